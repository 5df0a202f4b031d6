/*
 * Taps the volume slider's three spots and both sound toggles, checking the level and knob index
 * x, and that Back saves the toggles and opens a menu; the second test checks x follows the stored
 * level.
 */
package com.norvotia.gold.Screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.verify;

import org.junit.jupiter.api.Test;

import com.norvotia.gold.Headless;
import com.norvotia.gold.logic.Settings;

class SettingScreenTest extends Headless {

	@Test
	void volumeTogglesAndBackSavesAndReturnsToTheMenu() {
		Settings.volumeLevel = "medium";
		Settings.soundEnabled[0] = Settings.soundEnabled[1] = true;
		game.create();
		SettingScreen settings = new SettingScreen(game);
		game.setScreen(settings);
		game.render();

		// The slider at y 435: x 290 gives low, 350 medium and 420 high, with knob index 0, 1 and
		// 2.
		tap(settings, 290, 435);
		assertEquals("low", Settings.volumeLevel);
		assertEquals(0, settings.x);
		tap(settings, 420, 435);
		assertEquals("high", Settings.volumeLevel);
		assertEquals(2, settings.x);
		tap(settings, 350, 435);
		assertEquals("medium", Settings.volumeLevel);
		assertEquals(1, settings.x);
		// The toggles at y 338 and 278 switch off both sounds, which start on.
		tap(settings, 410, 338);
		tap(settings, 410, 278);
		assertFalse(Settings.soundEnabled[0]);
		assertFalse(Settings.soundEnabled[1]);
		game.render();

		// 250,85 is Back; reloading after setting both true shows the toggles were saved.
		tap(settings, 250, 85);
		assertInstanceOf(MainMenuScreen.class, game.getCurrentScreen());
		verify(resolver, atLeastOnce()).currentScreen("Setting Screen");
		Settings.soundEnabled[0] = Settings.soundEnabled[1] = true;
		Settings.loadSound();
		assertFalse(Settings.soundEnabled[0]);
		assertFalse(Settings.soundEnabled[1]);
		// Restores sound for later tests, as Settings is static.
		Settings.soundEnabled[0] = Settings.soundEnabled[1] = true;
	}

	@Test
	void knobShowsTheLevelChosenBefore() {
		Settings.volumeLevel = "low";
		assertEquals(0, new SettingScreen(game).x);
		Settings.volumeLevel = "high";
		assertEquals(2, new SettingScreen(game).x);
		Settings.volumeLevel = "medium";
		assertEquals(1, new SettingScreen(game).x);
		assertTrue(Settings.soundEnabled[0]);
	}
}

/*
 * Drives the Back and Escape handling of HotWheels.render with a mocked host: from settings, high
 * scores and a race it opens a new menu, from the menu it asks the host to finish, and during the
 * splash it does nothing.
 */
package com.norvotia.gold;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Input.Keys;
import com.norvotia.gold.Screen.GameScreen;
import com.norvotia.gold.Screen.HighscoresScreen;
import com.norvotia.gold.Screen.MainMenuScreen;
import com.norvotia.gold.Screen.Screen;
import com.norvotia.gold.Screen.SettingScreen;
import com.norvotia.gold.Screen.SplashScreen;

class HotWheelsTest extends Headless {

	/**
	 * The stubs live on the shared static input mock, so a key left pressed would leak into the
	 * next test.
	 */
	@AfterEach
	void releaseKey() {
		when(input.isKeyJustPressed(Keys.ESCAPE)).thenReturn(false);
		when(input.isKeyJustPressed(Keys.BACK)).thenReturn(false);
	}

	/**
	 * Makes from current, presses key for one render and returns whatever screen is current
	 * afterwards.
	 */
	Screen back(Screen from, int key) {
		game.setScreen(from);
		when(input.isKeyJustPressed(key)).thenReturn(true);
		game.render();
		return game.getCurrentScreen();
	}

	@Test
	void backReturnsToTheMenuFromOtherScreensAndClosesFromTheMenu() {
		game.create();
		assertInstanceOf(MainMenuScreen.class, back(new SettingScreen(game), Keys.ESCAPE));
		assertInstanceOf(MainMenuScreen.class, back(new HighscoresScreen(game), Keys.BACK));
		assertInstanceOf(MainMenuScreen.class, back(new GameScreen(game), Keys.ESCAPE));
		verify(resolver, never()).mfinish();

		// From the menu only mfinish is called; the menu stays current.
		assertInstanceOf(MainMenuScreen.class, back(new MainMenuScreen(game), Keys.ESCAPE));
		verify(resolver).mfinish();
	}

	@Test
	void backIsIgnoredWhileTheSplashLoads() {
		game.create();
		when(input.isKeyJustPressed(Keys.ESCAPE)).thenReturn(true);
		game.render();
		assertInstanceOf(SplashScreen.class, game.getCurrentScreen());
		verify(resolver, never()).mfinish();
	}
}

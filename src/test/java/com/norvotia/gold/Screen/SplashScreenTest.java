/*
 * Checks the splash loads settings and menu assets before handing over: until 2.5 s pass the saved
 * score is not loaded, after that a menu is current with its region and music loaded.
 */
package com.norvotia.gold.Screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.Test;

import com.norvotia.gold.Assets;
import com.norvotia.gold.Headless;
import com.norvotia.gold.logic.Settings;

class SplashScreenTest extends Headless {

	@Test
	void splashGivesWayToTheLoadedMenuAfterTwoAndAHalfSeconds() {
		Settings.highscores[0] = 77;
		Settings.save();
		Settings.highscores[0] = 0;
		// Clearing the region shows the splash itself loads the menu's assets.
		Assets.mainMenuRegion = null;
		game.create();
		game.render();
		SplashScreen splash = assertInstanceOf(SplashScreen.class, game.getCurrentScreen());
		assertEquals(0, Settings.highscores[0]);

		// Moving loadingTime 2500 ms earlier makes the splash act as though 2.5 s had passed.
		splash.loadingTime -= 2500;
		game.render();
		assertInstanceOf(MainMenuScreen.class, game.getCurrentScreen());
		assertEquals(77, Settings.highscores[0]);
		assertNotNull(Assets.mainMenuRegion);
		assertNotNull(Assets.menuSound);
	}
}

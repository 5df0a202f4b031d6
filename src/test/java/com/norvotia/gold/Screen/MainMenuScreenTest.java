/*
 * Taps each area of a fresh main menu and checks the screen it opens; the More area only calls the
 * host's openUri and leaves the menu, and its batcher, in use.
 */
package com.norvotia.gold.Screen;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;

import org.junit.jupiter.api.Test;

import com.norvotia.gold.Headless;

class MainMenuScreenTest extends Headless {

	/**
	 * Each call makes a new menu current, so every tap starts from a fresh one.
	 */
	MainMenuScreen open() {
		game.create();
		MainMenuScreen menu = new MainMenuScreen(game);
		game.setScreen(menu);
		game.render();
		return menu;
	}

	@Test
	void eachAreaOpensItsScreen() {
		tap(open(), 300, 540);
		assertInstanceOf(GameScreen.class, game.getCurrentScreen());
		tap(open(), 300, 445);
		assertInstanceOf(HighscoresScreen.class, game.getCurrentScreen());
		tap(open(), 300, 350);
		assertInstanceOf(SettingScreen.class, game.getCurrentScreen());
		tap(open(), 430, 740);
		assertInstanceOf(HelpScreen1.class, game.getCurrentScreen());
		verify(resolver, atLeastOnce()).currentScreen("Main Menu Screen");
	}

	@Test
	void moreAsksTheHostAndTheMenuStaysOnScreenWithItsBatcher() {
		MainMenuScreen menu = open();
		// The spy shows the batcher is not disposed, and the last render still draws with it.
		menu.batcher = spy(menu.batcher);
		tap(menu, 400, 150);
		verify(resolver).openUri();
		assertSame(menu, game.getCurrentScreen());
		verify(menu.batcher, never()).dispose();
		game.render();
	}
}

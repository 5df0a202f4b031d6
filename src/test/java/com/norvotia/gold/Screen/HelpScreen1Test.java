/*
 * Taps a help screen twice: the first turns to page two on the same screen, the second swaps in a
 * main menu; the host hears the screen's name.
 */
package com.norvotia.gold.Screen;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.verify;

import org.junit.jupiter.api.Test;

import com.norvotia.gold.Headless;

class HelpScreen1Test extends Headless {

	@Test
	void twoTapsGoFromPageOneToPageTwoToTheMenu() {
		game.create();
		HelpScreen1 help = new HelpScreen1(game);
		game.setScreen(help);
		game.render();

		tap(help, 240, 400);
		assertSame(help, game.getCurrentScreen());
		assertTrue(help.secondPage);
		// Draws page two between the taps.
		game.render();

		tap(help, 240, 400);
		assertInstanceOf(MainMenuScreen.class, game.getCurrentScreen());
		verify(resolver, atLeastOnce()).currentScreen("Help Screen");
	}
}

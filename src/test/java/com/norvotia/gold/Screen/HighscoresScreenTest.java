/*
 * Checks the three score tabs: local rows join the host's player name to the saved scores, and
 * each other tab asks the host to refresh and lists the Settings rows, with "..." filling empty
 * places.
 */
package com.norvotia.gold.Screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.verify;

import org.junit.jupiter.api.Test;

import com.norvotia.gold.Headless;
import com.norvotia.gold.logic.HotWheelsScore;
import com.norvotia.gold.logic.Settings;

class HighscoresScreenTest extends Headless {

	@Test
	void localTabShowsTheSavedScoresAndTheOtherTabsTheScoreService() {
		// Saves two scores then clears memory, so the 500 shown must come from the saved settings.
		Settings.highscores[0] = 500;
		Settings.highscores[1] = 400;
		Settings.save();
		Settings.highscores[0] = 0;
		game.create();
		HighscoresScreen scores = new HighscoresScreen(game);
		game.setScreen(scores);
		game.render();
		assertTrue(scores.highScore[0].startsWith("1. Ann") && scores.highScore[0].endsWith(" 500"));
		assertTrue(scores.highScore[1].startsWith("2. Ann") && scores.highScore[1].endsWith(" 400"));

		Settings.globalScores.clear();
		Settings.globalScores.add(new HotWheelsScore(1, "Bob", "900"));
		Settings.globalScores.add(new HotWheelsScore(2, "Ann", "500"));
		// 80,480 hits the global tab; 400,480 below hits the today tab.
		tap(scores, 80, 480);
		verify(resolver).refreshGlobalScores();
		assertEquals("1. Bob", scores.globalRankName[0]);
		assertEquals("900", scores.globalScore[0]);
		assertEquals("2. Ann", scores.globalRankName[1]);
		// Ranks past the list still get their number, followed by "...".
		assertEquals("3. ...", scores.globalRankName[2]);
		scores.present(0);

		Settings.todayHighscores.clear();
		Settings.todayHighscores.add(new HotWheelsScore(1, "Ann", "500"));
		tap(scores, 400, 480);
		verify(resolver).refreshLocalScores();
		assertEquals("1. Ann", scores.todayRankName[0]);
		assertEquals("500", scores.todayScore[0]);
		assertEquals("...", scores.todayScore[1]);
		scores.present(0);
		verify(resolver, atLeastOnce()).currentScreen("High Score Screen");
	}
}

/*
 * Runs a race through the whole game with scripted input: steering, scoring, firing, nitro,
 * pausing and game over, checking the statics GameScreen shares.
 */
package com.norvotia.gold.Screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Input.Keys;
import com.norvotia.gold.Assets;
import com.norvotia.gold.Headless;
import com.norvotia.gold.Objects.HeroCar;
import com.norvotia.gold.Objects.Missile;
import com.norvotia.gold.Objects.Obstacle;
import com.norvotia.gold.logic.Settings;

class GameScreenTest extends Headless {

	GameScreen race;

	/**
	 * Opens the race as a player does, by tapping Play on a menu, then empties the traffic so each
	 * test places its own.
	 */
	@BeforeEach
	void openTheRace() {
		game.create();
		MainMenuScreen menu = new MainMenuScreen(game);
		game.setScreen(menu);
		game.render();
		tap(menu, 300, 540);
		race = (GameScreen) game.getCurrentScreen();
		race.world.obstacles.clear();
		game.render();
	}

	void run(int frames) {
		for (int i = 0; i < frames; i++)
			game.render();
	}

	@Test
	void theRaceMovesSteersWithTheArrowKeysAndScores() {
		// One car ahead in the left lane; after a second of driving the test expects 10 points for
		// passing it.
		race.world.obstacles.add(new Obstacle(3.8f, 8, 1));
		// 60 frames of 1/60 s with Right held move the car past x 7.
		when(input.isKeyPressed(Keys.RIGHT)).thenReturn(true);
		run(60);
		when(input.isKeyPressed(Keys.RIGHT)).thenReturn(false);
		assertTrue(race.world.heroCar.position.y > 10);
		assertTrue(race.world.heroCar.position.x > 7);
		assertEquals(10, race.world.passScore);
		assertTrue(GameScreen.sCount > 0);
		verify(resolver, atLeastOnce()).currentScreen("Game Screen");
	}

	@Test
	void fireNeedsAMissileInHandAndNitroLastsWhileHeld() {
		// 75,50 lies in fireBounds; with mCount 0 the tap does nothing.
		tap(race, 75, 50);
		assertEquals(0, Missile.state);
		GameScreen.mCount = 2;
		tap(race, 75, 50);
		assertEquals(1, Missile.state);
		// A tap while the first missile still flies leaves the count at 1.
		tap(race, 75, 50);
		assertEquals(1, GameScreen.mCount);

		when(input.isTouched()).thenReturn(true);
		// x 400 is in nitroBounds; getY still returns 750 from the last tap, which unprojects to y
		// 50 inside the bar.
		when(input.getX()).thenReturn(400);
		run(1);
		assertEquals(4, HeroCar.nos_State);
		assertSame(Assets.nitroBoost, race.engine);
		when(input.isTouched()).thenReturn(false);
		run(1);
		assertEquals(5, HeroCar.nos_State);
		assertSame(Assets.normalSound, race.engine);
	}

	@Test
	void pauseStopsTheRaceUntilATap() {
		// 440,777 lies in pauseBounds.
		tap(race, 440, 777);
		assertEquals(GameScreen.GAME_PAUSED, GameScreen.state);
		float y = race.world.heroCar.position.y;
		run(10);
		assertEquals(y, race.world.heroCar.position.y);
		tap(race, 240, 400);
		run(10);
		assertTrue(race.world.heroCar.position.y > y);

		game.pause();
		assertEquals(GameScreen.GAME_PAUSED, GameScreen.state);
	}

	@Test
	void gameOverRecordsTheScoreOnceAndATapReturnsToTheMenu() throws InterruptedException {
		// Clears the local top five so 130 lands first.
		System.arraycopy(new int[5], 0, Settings.highscores, 0, 5);
		race.world.passScore = 130;
		GameScreen.fCount = 6;
		run(1);
		// The 1.6 s sleep lets wall-clock time pass before the race ends; the extra five frames
		// check the score is submitted exactly once.
		Thread.sleep(1600);
		run(5);
		assertEquals(GameScreen.GAME_OVER, GameScreen.state);
		verify(resolver).submitScore(anyInt());
		verify(resolver).submitScore(130);
		// Zeroing then reloading shows the score was saved, not only held in memory.
		Settings.highscores[0] = 0;
		Settings.load();
		assertEquals(130, Settings.highscores[0]);

		tap(race, 240, 400);
		assertInstanceOf(MainMenuScreen.class, game.getCurrentScreen());
	}
}

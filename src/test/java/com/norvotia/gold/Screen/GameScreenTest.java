package com.norvotia.gold.Screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Input.Keys;
import com.norvotia.gold.ActionResolver;
import com.norvotia.gold.Assets;
import com.norvotia.gold.Headless;
import com.norvotia.gold.HotWheels;
import com.norvotia.gold.Objects.HeroCar;
import com.norvotia.gold.Objects.Missile;
import com.norvotia.gold.Objects.Obstacle;
import com.norvotia.gold.logic.Settings;

class GameScreenTest {

	ActionResolver resolver = mock(ActionResolver.class);
	HotWheels game = new HotWheels(resolver);
	GameScreen race;

	@BeforeAll
	static void start() {
		Headless.start();
	}

	@BeforeEach
	void openTheRace() {
		when(resolver.getPlayerName()).thenReturn("Ann");
		game.create();
		MainMenuScreen menu = new MainMenuScreen(game);
		game.setScreen(menu);
		game.render();
		Headless.tap(menu, 300, 540);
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
		race.world.obstacles.add(new Obstacle(3.8f, 8, 1));
		when(Headless.input.isKeyPressed(Keys.RIGHT)).thenReturn(true);
		run(60);
		when(Headless.input.isKeyPressed(Keys.RIGHT)).thenReturn(false);
		assertTrue(race.world.cupid.position.y > 10);
		assertTrue(race.world.cupid.position.x > 7);
		assertEquals(10, race.world.passScore);
		assertTrue(GameScreen.sCount > 0);
		verify(resolver, atLeastOnce()).currentScreen("Game Screen");
	}

	@Test
	void fireNeedsAMissileInHandAndNitroLastsWhileHeld() {
		Headless.tap(race, 75, 50);
		assertEquals(0, Missile.state);
		GameScreen.mCount = 2;
		Headless.tap(race, 75, 50);
		assertEquals(1, Missile.state);
		Headless.tap(race, 75, 50);
		assertEquals(1, GameScreen.mCount);

		when(Headless.input.isTouched()).thenReturn(true);
		when(Headless.input.getX()).thenReturn(400);
		run(1);
		assertEquals(4, HeroCar.nos_State);
		assertSame(Assets.nitroBoost, race.engine);
		when(Headless.input.isTouched()).thenReturn(false);
		run(1);
		assertEquals(5, HeroCar.nos_State);
		assertSame(Assets.normalSound, race.engine);
	}

	@Test
	void pauseStopsTheRaceUntilATap() {
		Headless.tap(race, 440, 777);
		assertEquals(GameScreen.GAME_PAUSED, GameScreen.state);
		float y = race.world.cupid.position.y;
		run(10);
		assertEquals(y, race.world.cupid.position.y);
		Headless.tap(race, 240, 400);
		run(10);
		assertTrue(race.world.cupid.position.y > y);

		game.pause();
		assertEquals(GameScreen.GAME_PAUSED, GameScreen.state);
	}

	@Test
	void gameOverRecordsTheScoreOnceAndATapReturnsToTheMenu() throws InterruptedException {
		System.arraycopy(new int[5], 0, Settings.highscores, 0, 5);
		race.world.passScore = 130;
		GameScreen.fCount = 6;
		run(1);
		Thread.sleep(1600);
		run(5);
		assertEquals(GameScreen.GAME_OVER, GameScreen.state);
		verify(resolver).submitScore(anyInt());
		verify(resolver).submitScore(130);
		Settings.highscores[0] = 0;
		Settings.load();
		assertEquals(130, Settings.highscores[0]);

		Headless.tap(race, 240, 400);
		assertInstanceOf(MainMenuScreen.class, game.getCurrentScreen());
	}
}

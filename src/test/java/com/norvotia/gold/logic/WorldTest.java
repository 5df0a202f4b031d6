/*
 * Advances World by single 1/60 s steps on a cleared track to check overtake scoring, collision
 * damage and its cooldown, the blast and the delayed game over, pickups, missile hits and the
 * speed-up past y 500. World reads and writes static fields of GameScreen, HeroCar and Missile, so
 * emptyTrack resets them before each test and empties the lists a new World fills.
 */
package com.norvotia.gold.logic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.norvotia.gold.Objects.Fuel;
import com.norvotia.gold.Objects.HeroCar;
import com.norvotia.gold.Objects.Missile;
import com.norvotia.gold.Objects.Obstacle;
import com.norvotia.gold.Screen.GameScreen;
import com.norvotia.gold.logic.World.WorldListener;

class WorldTest {

	WorldListener listener = mock(WorldListener.class);
	World world;
	HeroCar car;

	@BeforeEach
	void emptyTrack() {
		GameScreen.fCount = 0;
		GameScreen.mCount = 0;
		GameScreen.sCount = 0;
		GameScreen.state = 1;
		HeroCar.nos_State = 0;
		Missile.state = 0;
		Settings.soundEnabled[1] = true;
		world = new World(listener);
		car = world.heroCar;
		world.obstacles.clear();
		world.coins.clear();
		world.fuel.clear();
		world.missiles.clear();
	}

	Obstacle obstacle(float x, float y, int assetType) {
		Obstacle obstacle = new Obstacle(x, y, assetType);
		world.obstacles.add(obstacle);
		return obstacle;
	}

	void step() {
		world.update(1 / 60f, 0);
	}

	@Test
	void overtakingScoresTenTwentyForTrucksAndFiveMoreUnderNitro() {
		// Both obstacles are below the car and count as passed in one step: 10 for type 1 plus 20
		// for type 5 gives 30. The next step adds nothing, so each pass scores once.
		obstacle(9, 0.5f, 1);
		obstacle(9, 0.5f, 5);
		step();
		assertEquals(30, world.passScore);
		step();
		assertEquals(30, world.passScore);

		// With nos_State at 4, passing a type 7 adds 25, taking 30 to 55.
		HeroCar.nos_State = 4;
		obstacle(9, car.position.y - 0.5f, 7);
		step();
		assertEquals(55, world.passScore);
	}

	@Test
	void aSideOrBackHitDamagesOncePerCooldownAndCostsTen() {
		// The first hit raises fCount to 1, costs 10 points and calls the listener's collision.
		Obstacle obstacle = obstacle(6, 3.5f, 1);
		step();
		assertEquals(1, GameScreen.fCount);
		assertEquals(-10, world.passScore);
		verify(listener).collision();

		obstacle.position.set(car.position.x, car.position.y + 2.5f);
		step();
		assertEquals(1, GameScreen.fCount);
		// Moving hitTime back 400 ms ends the cooldown, so this overlap counts where the previous
		// one did not.
		world.hitTime -= 400;
		obstacle.position.set(car.position.x, car.position.y + 2.5f);
		step();
		assertEquals(2, GameScreen.fCount);

		float x = car.position.x;
		obstacle.position.set(car.position.x + 1.3f, car.position.y + 0.5f);
		step();
		assertEquals(3, GameScreen.fCount);
		// A hit from the right pushes the car to the left.
		assertTrue(car.position.x < x);
		obstacle.position.set(car.position.x - 1.3f, car.position.y + 0.5f);
		step();
		assertEquals(4, GameScreen.fCount);
		// The third side hit falls inside the cooldown, so the count stays 4, and four counted
		// hits at 10 each give -40.
		obstacle.position.set(car.position.x + 1.3f, car.position.y + 0.5f);
		step();
		assertEquals(4, GameScreen.fCount);
		assertEquals(-40, world.passScore);
	}

	@Test
	void theSixthHitBlastsTheCarAndTheRaceEndsOneAndAHalfSecondsLater() {
		// From 5, one more hit makes 6. The blast flag is set on the following step, the car then
		// stops, and the state changes only after heroCarBlastTime is pushed back 1600 ms.
		GameScreen.fCount = 5;
		obstacle(6, 3.5f, 1);
		step();
		assertEquals(6, GameScreen.fCount);
		step();
		assertTrue(World.heroCarBlast);
		float y = car.position.y;
		step();
		assertEquals(y, car.position.y);
		assertEquals(1, GameScreen.state);

		world.heroCarBlastTime -= 1600;
		step();
		assertEquals(GameScreen.GAME_OVER, GameScreen.state);
	}

	@Test
	void fuelRepairsDamageOnlyFromOneToFive() {
		// Each pair gives damage before and after a fuel pickup: 3 drops to 2, while 0 and 6 stay
		// unchanged. The fuel is consumed every time.
		int[][] damageBeforeAndAfter = { { 3, 2 }, { 0, 0 }, { 6, 6 } };
		for (int[] damage : damageBeforeAndAfter) {
			GameScreen.fCount = damage[0];
			world.fuel.add(new Fuel(car.position.x, car.position.y + 0.5f, 1.55f, 1.85f));
			step();
			assertEquals(damage[1], GameScreen.fCount);
			assertTrue(world.fuel.isEmpty());
		}
	}

	@Test
	void aMissilePickupGivesFive() {
		world.missiles.add(new Missile(6, 1.5f));
		step();
		assertEquals(5, GameScreen.mCount);
		assertTrue(world.missiles.isEmpty());
	}

	@Test
	void aFiredMissileBurstsTrafficButNotARoadBlock() {
		// A type 1 obstacle in the missile's path bursts and Missile.state resets to 0. A type 8
		// obstacle survives two steps, and the missile stays in flight.
		Obstacle car = obstacle(6, 12, 1);
		Obstacle block = obstacle(3.8f, 12, 8);
		Missile.state = 1;
		world.missile.position.set(6, 10);
		step();
		assertTrue(car.burst);
		assertEquals(0, Missile.state);
		verify(listener).missileCrash();

		Missile.state = 1;
		world.missile.position.set(3.8f, 10);
		step();
		step();
		assertFalse(block.burst);
		assertEquals(1, Missile.state);
	}

	@Test
	void theSpeedRisesAtFiveHundredWithItsNotice() {
		// Crossing y 500 adds 4 to the run velocity once and sets speedUp to 30. A further step
		// above 500 does not add again.
		float run = car.HERO_CAR_RUN_VELOCITY;
		car.position.y = 499;
		step();
		assertFalse(world.showSpeedingText);
		car.position.y = 501;
		step();
		assertTrue(world.showSpeedingText);
		assertEquals(run + 4, car.HERO_CAR_RUN_VELOCITY);
		assertEquals(30, world.speedUp);
		step();
		assertEquals(run + 4, car.HERO_CAR_RUN_VELOCITY);
	}

	@Test
	void theRandomAssetTypeReachesBothBounds() {
		// All four values appearing shows that both bounds, 3 and 6, can be returned.
		Set<Integer> seen = new TreeSet<Integer>();
		for (int i = 0; i < 1000; i++)
			seen.add(world.getRandomNumberInBetween(3, 6));
		assertEquals(Set.of(3, 4, 5, 6), seen);
	}
}

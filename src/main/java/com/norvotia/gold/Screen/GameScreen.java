/*
 * Runs one race: each frame it steps the World by the tilt or the arrow keys, reads touches for
 * pause, fire and nitro, then draws the world with a HUD over it. The state goes from running to
 * paused and back on a tap, or to game over, after which the score is recorded and a tap opens a
 * new main menu. The WorldListener it builds plays sounds and swaps the engine loop. Damage,
 * speed, missiles and state are static and reset by each new race.
 */
package com.norvotia.gold.Screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Input.Peripheral;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.norvotia.gold.Assets;
import com.norvotia.gold.Game;
import com.norvotia.gold.HotWheels;
import com.norvotia.gold.OverlapTester;
import com.norvotia.gold.Objects.HeroCar;
import com.norvotia.gold.Objects.Missile;
import com.norvotia.gold.logic.Settings;
import com.norvotia.gold.logic.World;
import com.norvotia.gold.logic.World.WorldListener;
import com.norvotia.gold.logic.WorldRenderer;

public class GameScreen extends Screen {

	static final int GAME_RUNNING = 1;
	static final int GAME_PAUSED = 2;
	public static final int GAME_OVER = 4;

	/** Damage 0 to 6, the speed on the speedometer, missiles in hand and the race state. */
	public static int fCount, sCount, mCount, state;

	OrthographicCamera guiCam;
	Vector3 touchPoint;
	SpriteBatch batcher;
	World world;
	WorldListener worldListener;
	WorldRenderer renderer;
	Rectangle pauseBounds, fireBounds, nitroBounds;
	// The loops this race plays. A new MainMenuScreen loads new Music into Assets before this
	// screen is disposed, so the race keeps its own references to stop them.
	Music music, engine;

	public GameScreen(Game game) {
		super(game);
		// These statics outlive the last race, so each one starts again from no damage, no
		// missiles, no nitro and no missile in flight.
		fCount = 0;
		sCount = 0;
		mCount = 0;
		state = GAME_RUNNING;
		HeroCar.nos_State = 0;
		Missile.state = 0;
		// Centring the 480x800 camera at 240,400 makes HUD coordinates run from 0,0 at the
		// bottom-left to 480,800.
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(240, 400, 0);
		touchPoint = new Vector3();
		batcher = new SpriteBatch();
		// Handed to World below; the two engine hooks are also called from updateRunning when
		// nitro starts or ends.
		worldListener = new WorldListener() {
			@Override
			public void collision() {
				Assets.playSound(Assets.collisionSound);
			}

			@Override
			public void nitroBoost() {
				switchEngine(Assets.nitroBoost);
			}

			@Override
			public void normalSound() {
				switchEngine(Assets.normalSound);
			}

			@Override
			public void missileCrash() {
				Assets.playSound(Assets.missileHitSound);
			}

			@Override
			public void coinSound() {
				Assets.playSound(Assets.coin_collect);
			}
		};
		world = new World(worldListener);
		renderer = new WorldRenderer(batcher, world);
		// Touch areas: pause at the top bar's right end, fire and nitro at the two ends of the
		// speedometer bar.
		pauseBounds = new Rectangle(400, 754, 80, 46);
		fireBounds = new Rectangle(0, 0, 150, 108);
		nitroBounds = new Rectangle(330, 0, 150, 108);
		// The loops are recorded before they start, so stopLoops later stops these even after
		// Assets holds others.
		music = Assets.gameSound;
		engine = Assets.normalSound;
		playLoops();
	}

	/**
	 * soundEnabled[0] governs the music and [1] the engine loop; a disabled loop is not started.
	 */
	void playLoops() {
		if (Settings.soundEnabled[0])
			Assets.playMusic(music);
		if (Settings.soundEnabled[1])
			Assets.playMusic(engine);
	}

	void stopLoops() {
		Assets.stopMusic(music);
		Assets.stopMusic(engine);
	}

	/**
	 * The old loop stops before the swap, so only one engine sound plays; the new one is kept even
	 * with sound off, so playLoops after a pause starts the right loop.
	 */
	void switchEngine(Music next) {
		Assets.stopMusic(engine);
		engine = next;
		if (Settings.soundEnabled[1])
			Assets.playMusic(engine);
	}

	@Override
	public void update(float deltaTime) {
		// Reported every frame while a host is set, not only on entry.
		if (HotWheels.actionResolver != null) {
			HotWheels.actionResolver.currentScreen("Game Screen");
		}
		switch (state) {
		case GAME_RUNNING:
			updateRunning(deltaTime);
			break;
		case GAME_PAUSED:
			// Any tap resumes and restarts the loops pause stopped; the world is not updated while
			// paused, so the race is frozen.
			if (Gdx.input.justTouched()) {
				state = GAME_RUNNING;
				playLoops();
			}
			break;
		case GAME_OVER:
			if (Gdx.input.justTouched()) {
				// setScreen disposes this screen, which stops the loops and frees the batcher.
				game.setScreen(new MainMenuScreen(game));
			}
			break;
		}
	}

	private void updateRunning(float deltaTime) {
		// Without an accelerometer the arrow keys stand in for a tilt.
		float accelX = Gdx.input.getAccelerometerX();
		if (!Gdx.input.isPeripheralAvailable(Peripheral.Accelerometer)) {
			if (Gdx.input.isKeyPressed(Keys.LEFT))
				accelX = 2;
			else if (Gdx.input.isKeyPressed(Keys.RIGHT))
				accelX = -2;
		}
		world.update(deltaTime, accelX);
		// A game over raised during world.update ends the frame here; gameOver runs once, because
		// later frames take update's GAME_OVER branch instead of this method.
		if (state == GAME_OVER) {
			gameOver();
			return;
		}
		// Touches come after the world's update, so a missile fired now is put at the car by the
		// renderer before it first flies.
		if (Gdx.input.justTouched()) {
			// unproject turns y-down screen coordinates into the camera's y-up space: on a 480x800
			// display a touch at screen y 23 becomes HUD y 777.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			// Returning at once keeps the pausing tap from firing or starting nitro.
			if (OverlapTester.pointInRectangle(pauseBounds, touchPoint.x, touchPoint.y)) {
				pause();
				return;
			}
			// Example: with mCount 2 and no missile flying, a tap sets state 1 and leaves mCount
			// 1; further taps change nothing until state is 0 again.
			if (OverlapTester.pointInRectangle(fireBounds, touchPoint.x, touchPoint.y) && mCount > 0
					&& Missile.state == 0) {
				Missile.state = 1;
				mCount--;
			}
		}
		// Nitro lasts while the nitro area is held.
		boolean nitro = false;
		// isTouched stays true across frames, unlike justTouched, so nitro holds while a finger
		// rests in the area.
		if (Gdx.input.isTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			nitro = OverlapTester.pointInRectangle(nitroBounds, touchPoint.x, touchPoint.y);
		}
		// The listener is called only on a change, once per press and once per release; 5 marks a
		// released nitro apart from 0, never used.
		if (nitro && HeroCar.nos_State != 4) {
			HeroCar.nos_State = 4;
			worldListener.nitroBoost();
		} else if (!nitro && HeroCar.nos_State == 4) {
			HeroCar.nos_State = 5;
			worldListener.normalSound();
		}
	}

	private void gameOver() {
		stopLoops();
		Settings.addScore(world.passScore);
		Settings.save();
		if (HotWheels.actionResolver != null) {
			HotWheels.actionResolver.submitScore(world.passScore);
		}
	}

	@Override
	public void present(float deltaTime) {
		GL20 gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(gl.GL_COLOR_BUFFER_BIT);
		renderer.render();

		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);
		batcher.enableBlending();
		batcher.begin();
		batcher.draw(Assets.top_bar, 0, 754, 480, 46);
		Assets.font.draw(batcher, "" + world.passScore, 20, 790);
		Assets.font.draw(batcher, "" + mCount, 300, 790);
		// The mask turns with thetaMask to uncover the colour arc; the needle turns about its foot.
		batcher.draw(Assets.meter_bckgrnd, 0, 0, 480, 108);
		batcher.draw(Assets.speedomter_rgb, 167, 10, 146, 77);
		// Origin 77,5 puts the mask's pivot at HUD point 240,10, the middle of its base; the
		// needle's origin 12.5,0 pivots its foot at the same 240,10.
		batcher.draw(Assets.speedometer_mask, 163, 5, 77, 5, 154, 82, 1, 1, World.thetaMask);
		batcher.draw(Assets.meter_needle, 227.5f, 10, 12.5f, 0, 25, 74, 1, 1, World.thetaNeedle);
		Assets.font2.draw(batcher, "" + sCount, 220, 40);
		// fCount indexes Life directly, so it must stay inside that array.
		batcher.draw(Assets.Life[fCount], 5, 670, 41, 77);
		if (world.showSpeedingText)
			batcher.draw(Assets.speedingUp, 156, 600, 168, 20);
		if (state == GAME_PAUSED)
			batcher.draw(Assets.gamepause, 0, 0, 480, 800);
		else if (state == GAME_OVER) {
			batcher.draw(Assets.gameover, 0, 0, 480, 800);
			Assets.font.draw(batcher, "" + world.passScore, 200, 400);
		}
		batcher.end();
	}

	@Override
	public void pause() {
		// Only a running race pauses; a game over keeps its state. The application's pause arrives
		// here too, so leaving the app pauses the race.
		if (state == GAME_RUNNING) {
			state = GAME_PAUSED;
			stopLoops();
		}
	}

	/**
	 * Resuming the app leaves the race paused until the player taps.
	 */
	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		stopLoops();
		batcher.dispose();
	}

}

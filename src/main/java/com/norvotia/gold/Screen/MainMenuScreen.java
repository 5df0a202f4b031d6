/*
 * Main menu that draws one full-screen image, starts the menu music when music is enabled, and
 * routes taps to the game, high score, settings and help screens. Each of these navigation
 * branches sets the new screen, stops the music, clears play and disposes the batcher. The "more"
 * branch stays on this screen.
 */
package com.norvotia.gold.Screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.norvotia.gold.Assets;
import com.norvotia.gold.Game;
import com.norvotia.gold.HotWheels;
import com.norvotia.gold.OverlapTester;
import com.norvotia.gold.logic.Settings;

public class MainMenuScreen extends Screen {

	/**
	 * play makes sure playMusic is called only once rather than every frame, until a branch resets
	 * it.
	 */
	boolean play = false;
	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Vector3 touchPoint;
	Rectangle playBounds;
	Rectangle highscoresBounds, soundBounds;
	Rectangle settings;
	Rectangle Help;
	Rectangle more;

	public MainMenuScreen(Game game) {
		super(game);
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(240, 400, 0);
		batcher = new SpriteBatch();
		touchPoint = new Vector3();
		// Tap areas in the 480x800 camera space.
		playBounds = new Rectangle(172, 500, 289, 79);
		highscoresBounds = new Rectangle(177, 405, 289, 79);
		settings = new Rectangle(172, 310, 289, 79);
		
		
		Help = new Rectangle(390, 675, 90, 125);
		more = new Rectangle(325, 74,155,192);
		// Sounds are loaded each time a menu is constructed.
		Assets.loadSound();
	}

	@Override
	public void update(float deltaTime) {
		
		// soundEnabled[0] is the flag that SettingScreen's music toggle writes.
		if (!play && Settings.soundEnabled[0] ) {
			Assets.playMusic(Assets.menuSound);
			play = true;
		}
		if (HotWheels.actionResolver != null) {
			HotWheels.actionResolver.currentScreen("Main Menu Screen");
		}
		if (Gdx.input.justTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(),
					Gdx.input.getY(), 0));

			// The checks run in order and the first hit wins, so a point inside two areas goes to
			// the earlier one.
			if (OverlapTester
					.pointInRectangle(playBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new GameScreen(game));
				Assets.stopMusic(Assets.menuSound);
				play = false;
				// After a navigation branch this instance must not draw again, because its batcher
				// has been disposed.
				batcher.dispose();
			}

			else if (OverlapTester.pointInRectangle(highscoresBounds,
					touchPoint.x, touchPoint.y)) {
				game.setScreen(new HighscoresScreen(game));
				Assets.stopMusic(Assets.menuSound);
				play = false;
				batcher.dispose();
			}

			else if (OverlapTester.pointInRectangle(settings, touchPoint.x,
					touchPoint.y)) {
				game.setScreen(new SettingScreen(game));
				Assets.stopMusic(Assets.menuSound);
				play = false;
				batcher.dispose();
			}

			else if (OverlapTester
					.pointInRectangle(Help, touchPoint.x, touchPoint.y)) {
				game.setScreen(new HelpScreen1(game));
				Assets.stopMusic(Assets.menuSound);
				play = false;
				batcher.dispose();
			}

			else if (OverlapTester
					.pointInRectangle(more, touchPoint.x, touchPoint.y)) {
				// The "more" branch stays on this screen, so its batcher stays too. Resetting play
				// lets update start the music again on the next frame if music is enabled.
				Assets.stopMusic(Assets.menuSound);
				play = false;
				if (HotWheels.actionResolver != null) {
					HotWheels.actionResolver.openUri();
				}
			}

		}

	}

	@Override
	public void present(float deltaTime) {
		GL20 gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(gl.GL_COLOR_BUFFER_BIT);
		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);
		batcher.disableBlending();
		batcher.begin();

		batcher.draw(Assets.mainMenuRegion,0, 0, 480, 800);
		batcher.end();
		
	}

	@Override
	public void pause() {
		// Settings are saved on pause, so changes persist when the app leaves the foreground.
		Settings.save();
	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

	}

}

/*
 * Shows a splash image with a growing loading bar, then after 2.5 seconds loads Settings, assets
 * and sounds and switches to a new MainMenuScreen kept in a static field. Both images come from a
 * single texture.
 */
package com.norvotia.gold.Screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.norvotia.gold.Assets;
import com.norvotia.gold.Game;
import com.norvotia.gold.logic.Settings;

public class SplashScreen extends Screen {

	public static Screen mainMenuScreen;
	public static TextureRegion splash;
	public static TextureRegion loadingBar;
	public static Texture splashScreen;
	/**
	 * Current loading bar width in pixels; it grows toward the region width of 186.
	 */
	float x = 0;

	/**
	 * Set when the field initialiser runs, so the delay counts from construction.
	 */
	long loadingTime = System.currentTimeMillis();
	OrthographicCamera guiCam;
	SpriteBatch batcher;

	public SplashScreen(Game game) {
		super(game);
		splashScreen = new Texture(Gdx.files.internal("data/sheet10.png"));
		splash = new TextureRegion(splashScreen, 10, 10, 480, 800);
		loadingBar = new TextureRegion(splashScreen, 500, 10, 186, 17);
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(240, 400, 0);
		batcher = new SpriteBatch();
	}

	@Override
	public void update(float deltaTime) {
		// The heavy loading runs only after the delay, so the splash is on screen first.
		if (loadingTime + 2500 < System.currentTimeMillis()) {
			Settings.load();
			Assets.load();
			Assets.loadSound();
			mainMenuScreen = new MainMenuScreen(game);
			game.setScreen(mainMenuScreen);
		}
	}

	@Override
	public void present(float deltaTime) {
		GL20 gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(gl.GL_COLOR_BUFFER_BIT);
		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);
		batcher.enableBlending();
		batcher.begin();
		batcher.draw(splash, 0, 0, 480, 800);
		// The bar grows by 3 per frame and stops after 62 frames, since 62 × 3 = 186, the region's
		// width.
		if (x < 186)
			x += 3;
		System.out.println("X" + x);
		// The whole region is scaled to width x, not cropped.
		batcher.draw(loadingBar, 236, 461, x, 17);
		batcher.end();

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		batcher.dispose();
		// Disposing the texture also invalidates the splash and loadingBar regions built on it.
		splashScreen.dispose();
	}

}

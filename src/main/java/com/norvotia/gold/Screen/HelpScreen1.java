/*
 * Shows help page one, then page two after a tap; a second tap opens a new main menu, and
 * setScreen then disposes this screen's batcher.
 */
package com.norvotia.gold.Screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.norvotia.gold.Assets;
import com.norvotia.gold.Game;
import com.norvotia.gold.HotWheels;

/** Two help pages: a tap turns to the second, a tap there returns to the main menu. */
public class HelpScreen1 extends Screen {

	OrthographicCamera guiCam;
	SpriteBatch batcher;
	/**
	 * Set by the first tap; present chooses the picture from it.
	 */
	boolean secondPage = false;

	public HelpScreen1(Game game) {
		super(game);
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(240, 400, 0);
		batcher = new SpriteBatch();
	}

	@Override
	public void update(float deltaTime) {
		// Reported every frame while a host is set.
		if (HotWheels.actionResolver != null) {
			HotWheels.actionResolver.currentScreen("Help Screen");
		}
		if (Gdx.input.justTouched()) {
			if (secondPage)
				game.setScreen(new MainMenuScreen(game));
			else
				secondPage = true;
		}
	}

	@Override
	public void present(float deltaTime) {
		GL20 gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(gl.GL_COLOR_BUFFER_BIT);
		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);
		// Blending is off since each page is drawn over the whole 480x800 view.
		batcher.disableBlending();
		batcher.begin();
		batcher.draw(secondPage ? Assets.HelpScree2 : Assets.HelpScreen1, 0, 0, 480, 800);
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
	}

}

package com.norvotia.gold;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.norvotia.gold.Screen.Screen;

/**
 * Holds the current screen and hands it the application's frames and life cycle. The first screen
 * comes from the subclass.
 */
public abstract class Game implements ApplicationListener {

	Screen screen;

	public abstract Screen getStartScreen();

	@Override
	public void create() {
		screen = getStartScreen();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void render() {
		// A screen may call setScreen from update, so the screen presented is the one current
		// after the update.
		screen.update(Gdx.graphics.getDeltaTime());
		screen.present(Gdx.graphics.getDeltaTime());
	}

	@Override
	public void pause() {
		screen.pause();
	}

	@Override
	public void resume() {
		screen.resume();
	}

	@Override
	public void dispose() {
		screen.dispose();
	}

	/** The old screen is paused and disposed, the new one resumed. */
	public void setScreen(Screen screen) {
		this.screen.pause();
		this.screen.dispose();
		screen.resume();
		this.screen = screen;
	}

	public Screen getCurrentScreen() {
		return screen;
	}
}

package com.norvotia.gold.Screen;

import com.norvotia.gold.Game;

/**
 * Base of every screen. The game calls update then present once a frame; pause, resume and dispose
 * follow the application and screen changes.
 */
public abstract class Screen {

	protected final Game game;

	public Screen(Game game) {
		this.game = game;
	}

	public abstract void update(float deltaTime);

	public abstract void present(float deltaTime);

	public abstract void pause();

	public abstract void resume();

	public abstract void dispose();
}

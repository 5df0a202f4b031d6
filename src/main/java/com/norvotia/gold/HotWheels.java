package com.norvotia.gold;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.norvotia.gold.Screen.MainMenuScreen;
import com.norvotia.gold.Screen.Screen;
import com.norvotia.gold.Screen.SplashScreen;

/**
 * The game the host starts. The host's ActionResolver is kept in a static field for every screen
 * to call.
 */
public class HotWheels extends Game {

	public static ActionResolver actionResolver;

	public HotWheels(ActionResolver actionResolver) {
		HotWheels.actionResolver = actionResolver;
	}

	@Override
	public Screen getStartScreen() {
		return new SplashScreen(this);
	}

	@Override
	public void create() {
		super.create();
		Gdx.input.setCatchKey(Keys.BACK, true);
	}

	@Override
	public void render() {
		// Back (Escape on desktop) closes the game from the main menu and returns to the menu from
		// any other screen. The splash is left alone: the menu needs the assets it loads.
		if ((Gdx.input.isKeyJustPressed(Keys.BACK) || Gdx.input.isKeyJustPressed(Keys.ESCAPE))
				&& !(screen instanceof SplashScreen)) {
			if (screen instanceof MainMenuScreen)
				actionResolver.mfinish();
			else
				setScreen(new MainMenuScreen(this));
		}
		super.render();
	}
}

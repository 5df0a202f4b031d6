package com.norvotia.gold.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.norvotia.gold.HotWheels;

/**
 * Stand-in for the phone app that hosts the game: starts it in a 480x800 desktop window with the
 * desktop ActionResolver.
 */
public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("HotWheels");
		config.setWindowedMode(480, 800);
		config.setResizable(false);
		new Lwjgl3Application(new HotWheels(new DesktopActionResolver()), config);
	}
}

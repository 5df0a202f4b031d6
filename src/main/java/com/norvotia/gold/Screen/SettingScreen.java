/*
 * Settings screen with a three-level volume slider and on/off toggles for music and sound. Taps
 * write straight into Settings fields, and the back button saves them and returns to a new
 * MainMenuScreen. update changes x and the two toggle booleans, and present reads them to place
 * the slider dot and choose the toggle images.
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

public class SettingScreen  extends Screen {

	OrthographicCamera guiCam;
	Vector3 touchPoint;
	SpriteBatch batcher;
	Rectangle gameMusic,gameSound;
	Rectangle backButton;
	 Rectangle soundLow;
	 Rectangle SoundMedium;
	 Rectangle soundHigh;
    boolean gamemusic ,gamesound ;
    /**
     * x indexes dotPosition: 0 is low, 1 is medium and 2 is high. It starts at the level
     * Settings.volumeLevel holds.
     */
    int x;
	public SettingScreen(Game game) {
		super(game);
		
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(240, 400, 0);
		touchPoint = new Vector3();
		batcher = new SpriteBatch();
		// dotPosition holds the slider dot's x coordinate for each level, in the same order as x.
		dotPosition = new int[3];
		dotPosition[0] = 266;
		dotPosition[1] = 348;
		dotPosition[2] = 415;
		gameMusic = new Rectangle(386,320,51,37);
		 gameSound = new Rectangle(386,260,51,37);
		 backButton = new Rectangle(166, 52, 180, 70);
		 soundLow = new Rectangle(265, 425,62,20);
		 // Medium starts at 265 + 62 = 327, right where low ends; high starts at 390.
		 SoundMedium = new Rectangle(265 +62, 425,62,20);
		 soundHigh = new Rectangle(390, 425,70,20);
		// The local copies start from Settings and are written back on each toggle, so update and
		// present see the same values.
		gamemusic = Settings.soundEnabled[0];
		gamesound = Settings.soundEnabled[1];
		// Any volumeLevel other than "low" or "high" maps to 1, medium.
		x = Settings.volumeLevel.equals("low") ? 0 : Settings.volumeLevel.equals("high") ? 2 : 1;
	}

	@Override
	public void update(float deltaTime) {
		if (HotWheels.actionResolver != null) {
			HotWheels.actionResolver.currentScreen("Setting Screen");
		}
		if (Gdx.input.justTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(),
					Gdx.input.getY(), 0));
			if (OverlapTester.pointInRectangle(backButton, touchPoint.x,
					touchPoint.y)) {
				game.setScreen(new MainMenuScreen(game));
				// Settings are saved only on this path, so toggles reach storage when back is
				// tapped.
				Settings.save();
				batcher.dispose();
			}
			
			// Low spans x 265 to 327 and medium spans 327 to 389, so a tap at exactly 327 counts
			// as low, because low is tested first.
			if(OverlapTester.pointInRectangle(soundLow , touchPoint.x,
					touchPoint.y))
			{
				x= 0;
				Settings.volumeLevel = "low";
			}
			
			else if(OverlapTester.pointInRectangle(soundHigh , touchPoint.x,
					touchPoint.y))
			{
				x = 2;
				Settings.volumeLevel = "high"; 
			}
			
			else if(OverlapTester.pointInRectangle(SoundMedium , touchPoint.x,
					touchPoint.y))
			{
				Settings.volumeLevel = "medium"; 
				x = 1;
			}
			
			else if(OverlapTester.pointInRectangle(gameMusic , touchPoint.x,
					touchPoint.y))
			{
				// Flipping the local flag and Settings together keeps the drawn state equal to the
				// stored one.
				gamemusic=!gamemusic;
				Settings.soundEnabled[0] = gamemusic;
			}
			else if(OverlapTester.pointInRectangle(gameSound , touchPoint.x,
					touchPoint.y))
			{
				gamesound=!gamesound;
				Settings.soundEnabled[1] = gamesound;
			}

		}
	}
int[] dotPosition;
	@Override
	public void present(float deltaTime) {
		GL20 gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(gl.GL_COLOR_BUFFER_BIT);
		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);
		batcher.disableBlending();
		batcher.begin();
		batcher.draw(Assets.settingScreen, 0, 0, 480, 800);
		batcher.end();
		batcher.enableBlending();
		batcher.begin();
		
		// The track is 188 wide at y 432; the 30x30 dot sits at y 418 and moves along it.
		batcher.draw(Assets.dotline, 265, 432, 188, 5);
		batcher.draw(Assets.dot, dotPosition[x],418, 30,30);
		
		
		// condition[0] is drawn for on and condition[1] for off, at the same position as the
		// matching tap rectangle.
		if (gamemusic)
			batcher.draw(Assets.condition[0],386,320, 51,37);
		else
		 batcher.draw(Assets.condition[1],386,320, 51,37);
		if(gamesound)
			batcher.draw(Assets.condition[0],386,260, 51,37);
		else
			batcher.draw(Assets.condition[1],386,260, 51,37);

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
	}

}

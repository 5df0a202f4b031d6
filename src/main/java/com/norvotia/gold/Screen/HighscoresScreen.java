/*
 * Shows a five-row high score table in one of three modes that Scoreflag selects: 0 for local, 1
 * for global and 2 for today. The constructor loads Settings and builds the local rows from
 * Settings.playerName and Settings.highscores. loadingScores fills the global and today strings
 * from the Settings lists. update maps taps on the three tabs to Scoreflag, rebuilds the strings
 * and asks actionResolver to refresh remote scores. present reads Scoreflag to pick the
 * highlighted tab and the rows it draws, so Scoreflag is the state the two methods share.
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
import com.norvotia.gold.logic.HotWheelsScore;
import com.norvotia.gold.logic.Settings;

public class HighscoresScreen extends Screen {

	/**
	 * The 480x800 camera is centred at (240,400), so world coordinates run from 0 to 480 and 0 to
	 * 800, the same space the rectangles and draw calls use.
	 */
	OrthographicCamera guiCam;
	Vector3 touchPoint;
	SpriteBatch batcher;
	Rectangle track1, track2, track3, track4;
	Rectangle global, today, local;
	/**
	 * Scoreflag drives the switch in present and the branches in loadingScores; values outside 0
	 * to 2 draw only the background.
	 */
	int trackflag, Scoreflag;
	/**
	 * Five preformatted local rows; index 0 is first place.
	 */
	String[] highScore;
	String[] globalScore, todayScore, globalRankName, todayRankName;
	String[] localScore;

	public HighscoresScreen(Game game) {
		super(game);
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(240, 400, 0);
		touchPoint = new Vector3();
		batcher = new SpriteBatch();
		track1 = new Rectangle(14, 0, 106, 118);
		track2 = new Rectangle(127, 0, 106, 118);
		track3 = new Rectangle(240, 0, 106, 118);
		track4 = new Rectangle(353, 0, 106, 118);
		// The tab rectangles sit at y 444, the same positions present draws the tab images at.
		global = new Rectangle(3, 444, 156, 85);
		local = new Rectangle(161, 444, 156, 85);
		today = new Rectangle(319, 444, 156, 85);

		trackflag = 0;
		Scoreflag = 0;
		highScore = new String[5];
		globalScore = new String[5];
		todayScore = new String[5];
		globalRankName = new String[5];
		todayRankName = new String[5];
		// Settings is loaded before the rows are built, so the rows show the saved high scores.
		Settings.load();
		loadingScores();
		for (int i = 0; i < 5; i++) {
			highScore[i] = (i + 1) + ". " + Settings.playerName + "\t \t"
					+ "\t\t \t" + "\t " + Settings.highscores[i];
			System.out.println("highscore[" + i + "]" + highScore[i]);
		}

	}
	
	/**
	 * Assumes each Settings list holds at most five entries, because i indexes the five-slot
	 * arrays directly.
	 */
	public void loadingScores(){
		if (HotWheels.actionResolver != null) {
			Settings.setPlayerName(HotWheels.actionResolver.getPlayerName());
		}
		// Placeholders are written first, so an empty or short list leaves the remaining rows as
		// "n. ..." with a "..." score.
		for(int i = 0 ; i<5 ; i++){
			globalRankName[i] = (i+1)+ ". "+"...";
			todayRankName[i] = (i+1) + ". "+"...";
			globalScore[i] = "...";
			todayScore[i] = "...";
		}
		// With Scoreflag 0 neither list is copied, because local rows live in highScore.
		if (Scoreflag == 1) {
			for (int i = 0; i < Settings.globalScores.size(); i++) {
				HotWheelsScore score = Settings.globalScores.get(i);
				globalRankName[i] = score.rank + ". " + score.player;
				globalScore[i] = score.score;
				System.out.println("globalRankName[" + i + "]" + globalRankName[i]);
				System.out.println("globalScore[" + i + "]" + globalScore[i]);
			}

		}

		if (Scoreflag == 2) {
			for (int i = 0; i < Settings.todayHighscores.size(); i++) {
				HotWheelsScore score = Settings.todayHighscores.get(i);
				todayRankName[i] = score.rank + ". " + score.player;
				todayScore[i] = score.score;
			}
		}

	}
	
	@Override
	public void update(float deltaTime) {
		if (HotWheels.actionResolver != null) {
			HotWheels.actionResolver.currentScreen("High Score Screen");
		}
		if (Gdx.input.justTouched()) {
			// unproject turns the touch from screen pixels, with y pointing down, into camera
			// coordinates, with y pointing up, so it can be tested against the 480x800 rectangles.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(),
					Gdx.input.getY(), 0));

			if (OverlapTester.pointInRectangle(local, touchPoint.x,
					touchPoint.y)) {
				// The local tab rebuilds highScore from freshly loaded Settings, so it shows
				// scores saved since the screen opened.
				Scoreflag = 0;
				loadingScores();
				Settings.load();
				for (int i = 0; i < 5; i++) {
					highScore[i] = (i + 1) + ". " + Settings.playerName + "\t\t\t\t"
							+ " \t\t\t\t\t\t" + " \t\t " + Settings.highscores[i];
					System.out.println("highscore[" + i + "]" + highScore[i]);
				}
			} else if (OverlapTester.pointInRectangle(global, touchPoint.x,
					touchPoint.y)) {
				Scoreflag = 1;
				// loadingScores copies whatever Settings.globalScores holds at this moment, before
				// the refresh is requested.
				loadingScores();
				// To get the Global High Score
				if (HotWheels.actionResolver != null) {		
					HotWheels.actionResolver.refreshGlobalScores();
				}

			} else if (OverlapTester.pointInRectangle(today, touchPoint.x,
					touchPoint.y)) {
				Scoreflag = 2;
				loadingScores();
				// To get the Today High Score
				if (HotWheels.actionResolver != null) {
					HotWheels.actionResolver.refreshLocalScores();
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
		// The background covers the whole viewport, so it is drawn without blending. Blending is
		// turned back on for the tabs and text, which need transparency.
		batcher.disableBlending();
		batcher.begin();
		batcher.draw(Assets.highScore, 0, 0, 480, 800);
		batcher.end();
		batcher.enableBlending();
		batcher.begin();
		switch (Scoreflag) {
		case 0:
			batcher.draw(Assets.global, 3, 444, 156, 85);
			batcher.draw(Assets.local_highLight, 161, 444, 156, 85);
			batcher.draw(Assets.today, 319, 444, 156, 85);
			// Rows are drawn from i = 4 up to 0 while y rises by one line height, so first place
			// ends up highest. For example, with a line height of 30, row 5 is at y 160 and row 1
			// is at y 280.
			float y = 160;
			for (int i = 4; i >= 0; i--) {
				Assets.font1.draw(batcher, highScore[i], 30, y);
				y += Assets.font1.getLineHeight();
			}

			break;
		case 1:
			batcher.draw(Assets.global_highLight, 3, 444, 156, 85);
			batcher.draw(Assets.local, 161, 444, 156, 85);
			batcher.draw(Assets.today, 319, 444, 156, 85);
			y = 160;
			for (int i = 4; i >= 0; i--) {
				Assets.font1.draw(batcher, globalRankName[i], 30, y);
				// Scores form a second column at x 260, beside the rank and name.
				Assets.font1.draw(batcher, globalScore[i], 260, y);
				y += Assets.font1.getLineHeight();
			}

			break;
		case 2:
			batcher.draw(Assets.global, 3, 444, 156, 85);
			batcher.draw(Assets.local, 161, 444, 156, 85);
			batcher.draw(Assets.today_highLight, 319, 444, 156, 85);
			y = 160;
			for (int i = 4; i >= 0; i--) {
				Assets.font1.draw(batcher, todayRankName[i], 30, y);
				Assets.font1.draw(batcher, todayScore[i], 260, y);
				y += Assets.font1.getLineHeight();
			}

			break;
		default:
			break;
		}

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

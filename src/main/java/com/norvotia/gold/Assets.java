/*
 * Holds the game's art, fonts and sounds in static fields that the rest of the program reads
 * directly. load cuts fixed pixel rectangles out of eleven sprite-sheet textures into regions and
 * animations, and reads three bitmap fonts. loadSound turns the stored volume setting into a
 * multiplier, then opens the sound effects and looping music tracks at volumes scaled by it. Most
 * fields stay null until these two methods have run, so they must be called before any screen uses
 * the fields. The play and stop helpers pass straight through to the audio objects, and sound
 * effects play at the shared multiplier.
 */
package com.norvotia.gold;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.norvotia.gold.logic.Settings;

public class Assets {
	
	/**
	 * Source textures for every region below; a region only points into its sheet, so a sheet must
	 * stay loaded while its regions are drawn.
	 */
	public static Texture sheet1, sheet2, sheet3, sheet4, sheet5,
			sheet6, sheet7, sheet8, sheet9, sheet11, sheet12;
	public static TextureRegion mainMenuRegion, settingScreen, yellowStand,
			whiteStand, zebraCrossing, track1, track2, track3, track4,
			track1_glow, track2_glow, track3_glow, track4_glow, local, global,
			today, local_highLight, global_highLight, today_highLight,
			speedingUp, crashCar, car_region, hero_car, obstical3,
			yellow_truck, white_car, green_car, police_car, black_car, purple_car, dot,
			gamepause, gameover, highScore, Frontlight, tail_Light, top_bar,
			car_Indicator_Light, meter_bckgrnd, meter_needle,
			speedomter_rgb, speedometer_mask, fuel, fuel_needle, Minusten,
			Plusten, Plustwenty, missile_Power, plusFive, desertbackgroundRegion,
			townbackgroundRegion, highwaybackgroundRegion, snowbackgroundRegion,
			citybackgroundRegion, path_Indicator;
	public static TextureRegion[] sideWays = new TextureRegion[3];
	/**
	 * Each of these is built in load from a float followed by a list of frame regions.
	 */
	public static Animation gameOverAnimation, car_GLow, sideSpark,
			Nos_Flame, coins,CarBlastAnimation,spark;
	/**
	 * Life holds seven equal frames cut side by side; Background holds four full-screen 480x800
	 * backdrops, two from each of sheet3 and sheet4.
	 */
	public static TextureRegion[] Life = new TextureRegion[7],Background=new TextureRegion[4];
	public static TextureRegion[] condition = new TextureRegion[2];
	public static TextureRegion off, on, dotline, HelpScreen1,HelpScree2,
			missile, red_truck, plane, black_truck, white_truck;
	public static BitmapFont font, font1, font2;
	/**
	 * Set by loadSound to 0.3, 0.6 or 1; until then it is 0, so playSound would play at zero
	 * volume.
	 */
	public static float volumeFactor;
	public static Sound coin_collect,missileHitSound,collisionSound;

	/**
	 * Opens the named file from the app's internal files, and each call creates a new Texture, so
	 * calling load twice would load every sheet again.
	 */
	public static Texture loadTexture(String file) {
		return new Texture(Gdx.files.internal(file));
	}

	/* loading textures */
	public static void load() {
		// Every region below is (texture, x, y, width, height) in pixels of that sheet.
		sheet1 = loadTexture("data/sheet1.png");
		sheet2 = loadTexture("data/sheet2.png");
		sheet3 = loadTexture("data/sheet3.png");
		sheet4 = loadTexture("data/sheet4.png");
		sheet5 = loadTexture("data/sheet5.png");
		sheet6 = loadTexture("data/sheet6.png");
		sheet7 = loadTexture("data/sheet7.png");
		sheet8 = loadTexture("data/sheet8.png");
		sheet9 = loadTexture("data/sheet9.png");
		sheet11 = loadTexture("data/sheet11.png");
		sheet12 = loadTexture("data/sheet12.png");

		condition[0] = new TextureRegion(sheet9, 500, 10, 51, 37);
		condition[1] = new TextureRegion(sheet9, 554, 10, 61, 37);

		// The 480x800 regions are full-screen images, usually two per sheet at x 10 and x 500.
		HelpScreen1 = new TextureRegion(sheet12, 10, 10, 480, 800);
		HelpScree2 = new TextureRegion(sheet12, 500, 10, 480, 800);
		dot = new TextureRegion(sheet9, 617, 17, 30, 30); // dot
		dotline = new TextureRegion(sheet9, 617, 10, 188, 5);
		gamepause = new TextureRegion(sheet5, 10, 10, 480, 800);
		gameover = new TextureRegion(sheet5, 500, 10, 480, 800);
		highScore = new TextureRegion(sheet6, 10, 10, 480, 800);
		settingScreen = new TextureRegion(sheet9, 10, 60, 480, 800);

		zebraCrossing = new TextureRegion(sheet2, 180, 590, 280, 90);
		fuel = new TextureRegion(sheet2, 340, 720, 62, 74);
		plane = new TextureRegion(sheet7, 0, 10, 512, 394);
		speedingUp = new TextureRegion(sheet1, 820, 666, 168, 20);
		sideWays[0] = new TextureRegion(sheet2, 741, 200, 112, 800);
		sideWays[1] = new TextureRegion(sheet2, 610, 200, 115, 800);

		// Frames sit in one row, each x 41 px (the frame width) past the last: 640 + 41*n, so
		// Life[6] starts at 886.
		Life[0] = new TextureRegion(sheet2, 640, 10, 41, 77);
		Life[1] = new TextureRegion(sheet2, 681, 10, 41, 77);
		Life[2] = new TextureRegion(sheet2, 722, 10, 41, 77);
		Life[3] = new TextureRegion(sheet2, 763, 10, 41, 77);
		Life[4] = new TextureRegion(sheet2, 804, 10, 41, 77);
		Life[5] = new TextureRegion(sheet2, 845, 10, 41, 77);
		Life[6] = new TextureRegion(sheet2, 886, 10, 41, 77);

		yellowStand = new TextureRegion(sheet1, 10, 950, 429, 66);
		mainMenuRegion = new TextureRegion(sheet6, 500, 10, 480, 800);

		whiteStand = new TextureRegion(sheet2, 120, 10, 510, 119);
		hero_car = new TextureRegion(sheet2, 244, 135, 56, 103);
		white_car = new TextureRegion(sheet2, 183, 135, 61, 107);
		black_car = new TextureRegion(sheet2, 10, 135, 58, 101);
		purple_car = new TextureRegion(sheet2, 68, 135, 59, 102);
		green_car = new TextureRegion(sheet2, 127, 135, 56, 100);
		police_car = new TextureRegion(sheet2, 300, 135, 56, 108);
		black_truck = new TextureRegion(sheet2, 10, 245, 71, 156);
		white_truck = new TextureRegion(sheet2, 81, 245, 79, 165);
		red_truck = new TextureRegion(sheet2, 90, 410, 86, 379);
		yellow_truck = new TextureRegion(sheet2, 10, 410, 80, 382);
		missile_Power = new TextureRegion(sheet2, 410, 720, 100, 51);

		Frontlight = new TextureRegion(sheet2, 850, 135, 79, 56);
		tail_Light = new TextureRegion(sheet2, 32, 35, 39, 21);
		missile = new TextureRegion(sheet2, 10, 35, 22, 46);
		crashCar = new TextureRegion(sheet1, 810, 710, 86, 140);
		meter_bckgrnd = new TextureRegion(sheet2, 10, 800, 480, 108);
		meter_needle = new TextureRegion(sheet2, 310, 910, 25, 74);
		speedomter_rgb = new TextureRegion(sheet2, 10, 910, 146, 77);
		speedometer_mask = new TextureRegion(sheet2, 156, 910, 154, 82);
		top_bar = new TextureRegion(sheet2, 360, 135, 480, 46);
		car_Indicator_Light = new TextureRegion(sheet2, 71, 90, 14, 12);
		obstical3 = new TextureRegion(sheet2, 460, 590, 89, 116);
		Minusten = new TextureRegion(sheet2, 230, 760, 42, 28);
		Plusten = new TextureRegion(sheet2, 237, 729, 42, 28);
		Plustwenty = new TextureRegion(sheet2, 183, 729, 51, 28);
		plusFive = new TextureRegion(sheet2, 282, 729, 30, 28);

		// The two flame frames touch: 930 + 37 (the width) = 967.
		Nos_Flame = new Animation(0.05f, new TextureRegion(sheet2, 930, 10,
				37, 71), new TextureRegion(sheet2, 967, 10, 37, 71));
		// Plain and glowing track tiles alternate along one row every 106 px: track1 at 10, its
		// glow at 116, track2 at 222, its glow at 328, and so on up to track4_glow at 752.
		track1_glow = new TextureRegion(sheet8, 116, 10, 106, 118);
		track2_glow = new TextureRegion(sheet8, 328, 10, 106, 118);
		track3_glow = new TextureRegion(sheet8, 540, 10, 106, 118);
		track4_glow = new TextureRegion(sheet8, 752, 10, 106, 118);
		track1 = new TextureRegion(sheet8, 10, 10, 106, 118);
		track2 = new TextureRegion(sheet8, 222, 10, 106, 118);
		track3 = new TextureRegion(sheet8, 434, 10, 106, 118);
		track4 = new TextureRegion(sheet8, 646, 10, 106, 118);
		// The buttons alternate plain and highlighted every 156 px in the order global,
		// global_highLight, local, local_highLight, today, today_highLight.
		local = new TextureRegion(sheet8, 322, 140, 156, 85);
		global = new TextureRegion(sheet8, 10, 140, 156, 85);
		today = new TextureRegion(sheet8, 634, 140, 156, 85);
		local_highLight = new TextureRegion(sheet8, 478, 140, 156, 85);
		global_highLight = new TextureRegion(sheet8, 166, 140, 156, 85);
		today_highLight = new TextureRegion(sheet8, 790, 140, 156, 85);
		// The twelve blast frames come from a grid read column by column: x 10, 273 and 536, and
		// within each column y 10, 244, 478 and 712.
		CarBlastAnimation = new Animation(0.07f, new TextureRegion(sheet1, 10, 10, 263, 224),
				new TextureRegion(sheet1, 10, 244, 263, 234), new TextureRegion(sheet1, 10, 478, 263, 234),
				new TextureRegion(sheet1, 10, 712, 263, 234), new TextureRegion(sheet1, 273, 10, 263, 234),
				new TextureRegion(sheet1, 273, 244, 263, 234), new TextureRegion(sheet1, 273, 478, 263, 234),
				new TextureRegion(sheet1, 273, 712, 263, 234), new TextureRegion(sheet1, 536, 10, 263, 234),
				new TextureRegion(sheet1, 536, 244, 263, 234), new TextureRegion(sheet1, 536, 478, 263, 234),
				new TextureRegion(sheet1, 536, 712, 263, 234));
		// There are eight coin frames in two rows of four, stepping 66 px across and 50 px down.
		coins = new Animation(0.1f, new TextureRegion(sheet2,345, 911, 64, 48),new TextureRegion(sheet2, 411, 911, 64, 48),
				new TextureRegion(sheet2, 477, 911, 64, 48),new TextureRegion(sheet2, 543, 911, 64, 48),
				new TextureRegion(sheet2, 345, 961, 64, 48),new TextureRegion(sheet2, 411, 961, 64, 48),
				new TextureRegion(sheet2, 477, 961, 64, 48),new TextureRegion(sheet2, 543, 961, 64, 48));
		
		// There are eleven spark strips, each 26 px wide: six on the row at y 10 and five on the
		// row at y 197.
		sideSpark = new Animation(0.05f, 
				new TextureRegion(sheet1, 800, 10, 26, 187),new TextureRegion(sheet1, 826, 10, 26, 187),new TextureRegion(sheet1, 852, 10, 26, 187),
				new TextureRegion(sheet1, 878, 10, 26, 187),new TextureRegion(sheet1, 904, 10, 26, 187),new TextureRegion(sheet1, 930, 10, 26, 187),
				new TextureRegion(sheet1, 800, 197, 26, 187),new TextureRegion(sheet1, 826, 197, 26, 187),new TextureRegion(sheet1, 852, 197, 26, 187),
				new TextureRegion(sheet1, 878, 197, 26, 187),new TextureRegion(sheet1, 904, 197, 26, 187));
		// There are thirteen frames of 125x85, four per row stepping 125 px across and 90 px down;
		// the thirteenth starts a fifth row at y 275.
		gameOverAnimation = new Animation(0.1f, new TextureRegion(sheet11,5, 5, 125, 85),
						new TextureRegion(sheet11, 130, 5, 125, 85),    new TextureRegion(sheet11, 255, 5, 125, 85),
						new TextureRegion(sheet11, 380, 5, 125, 85),    new TextureRegion(sheet11, 5, 95, 125, 85), 
						new TextureRegion(sheet11, 130, 95, 125, 85),   new TextureRegion(sheet11, 255, 95, 125, 85),
						new TextureRegion(sheet11, 380, 95, 125, 85),   new TextureRegion(sheet11, 5, 185, 125, 85),
						new TextureRegion(sheet11, 130, 185, 125, 85),  new TextureRegion(sheet11, 255, 185, 125, 85),
						new TextureRegion(sheet11, 380, 185, 125, 85),  new TextureRegion(sheet11, 5, 275, 125, 85));
		// The two frames come from different sheets and have different sizes, 93x141 and 40x40.
		car_GLow = new Animation(0.04f, new TextureRegion(sheet2, 526, 720, 93, 141),
				new TextureRegion(sheet1, 542, 870, 40, 40));
		// There are nine frames in rows of three stepping 141 px; the rows are taken in the order
		// y 245, 471, 358, not top to bottom.
		spark = new Animation(0.04f,new TextureRegion(sheet2, 180, 245, 141, 113),
				new TextureRegion(sheet2, 321, 245, 141, 113),new TextureRegion(sheet2, 462, 245, 141, 113),
				new TextureRegion(sheet2, 180, 471, 141, 113),new TextureRegion(sheet2, 321, 471, 141, 113),
				new TextureRegion(sheet2, 462, 471, 141, 113),new TextureRegion(sheet2, 180, 358, 141, 113),
				new TextureRegion(sheet2, 321, 358, 141, 113),new TextureRegion(sheet2, 462, 358, 141, 113));
		// Index 0 is the right half of sheet3 and index 1 is its left half; indexes 2 and 3 are
		// the left and right halves of sheet4.
		Background[0] = new TextureRegion(sheet3, 500, 10, 480, 800);
		Background[1] = new TextureRegion(sheet3, 10, 10, 480, 800);
		Background[2] = new TextureRegion(sheet4, 10, 10, 480, 800);
		Background[3] = new TextureRegion(sheet4, 500, 10, 480, 800);

		// Each font pairs a .fnt glyph file with its page image; false leaves the glyphs
		// unflipped, which suits libGDX's y-up drawing.
		font = new BitmapFont(Gdx.files.internal("data/font.fnt"),
				Gdx.files.internal("data/font.png"), false);
		font1 = new BitmapFont(Gdx.files.internal("data/font1.fnt"),
				Gdx.files.internal("data/font1.png"), false);
		font2 = new BitmapFont(Gdx.files.internal("data/font2.fnt"),
				Gdx.files.internal("data/font2.png"), false);
	}
	/**
	 * Streamed music tracks, opened in loadSound.
	 */
	public static Music nitroBoost,menuSound,gameSound,normalSound;

	/**
	 * Settings.volumeLevel must be non-null here, because equals is called on it.
	 */
	public static void loadSound() 
	{
		// Any value other than "low" or "medium" gives full volume. For example, "medium" gives
		// 0.6, so the menu track ends up at 0.5 * 0.6 = 0.3.
		if(Settings.volumeLevel.equals("low"))
			volumeFactor = 0.3f;
		else if(Settings.volumeLevel.equals("medium"))
			volumeFactor = 0.6f;
		else
			volumeFactor = 1;

		// Effects are loaded as Sound objects and get their volume at each play rather than here.
		missileHitSound = Gdx.audio.newSound(Gdx.files.internal("data/crash.ogg"));
		collisionSound = Gdx.audio.newSound(Gdx.files.internal("data/collisionSound.ogg"));
		coin_collect = Gdx.audio.newSound(Gdx.files.internal("data/coincollect.ogg"));
		
		// Music volumes are fixed here, once. A later change to volumeFactor reaches playSound but
		// not these tracks until loadSound runs again, and that run also opens new audio objects.
		nitroBoost = Gdx.audio.newMusic(Gdx.files.internal("data/nitro boost.ogg"));
		nitroBoost.setLooping(true);
		nitroBoost.setVolume(0.3f*volumeFactor);
		
		menuSound=Gdx.audio.newMusic(Gdx.files.internal("data/menuSound.ogg"));
		menuSound.setLooping(true);
		menuSound.setVolume(0.5f*volumeFactor);
		
		gameSound=Gdx.audio.newMusic(Gdx.files.internal("data/gameSound.ogg"));
		gameSound.setLooping(true);
		gameSound.setVolume(0.2f*volumeFactor);
		
		normalSound=Gdx.audio.newMusic(Gdx.files.internal("data/normal sound.ogg"));
		normalSound.setVolume(1f*volumeFactor);
		normalSound.setLooping(true);
	}

	/**
	 * Starts the track, or resumes it if paused; the looping flag set in loadSound keeps it
	 * repeating until stopMusic.
	 */
	public static void playMusic(Music music)
	{
		music.play();
	}

	/**
	 * In libGDX, stopping a track also rewinds it, so the next playMusic starts from the
	 * beginning.
	 */
	public static void stopMusic(Music music)
	{
		music.stop();
	}

	/**
	 * Each call starts a new overlapping instance at the current volumeFactor; the instance id
	 * that play returns is dropped.
	 */
	public static void playSound(Sound sound)
	{
		sound.play(volumeFactor);
	}
	/**
	 * With no id given, this stops every playing instance of the sound.
	 */
	public static void stopSound(Sound sound)
	{
		sound.stop();
	}
}

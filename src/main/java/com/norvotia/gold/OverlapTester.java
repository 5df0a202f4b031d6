package com.norvotia.gold;

import com.badlogic.gdx.math.Rectangle;

/** Hit tests for touch areas and game objects, handed on to libGDX's Rectangle. */
public class OverlapTester {

	public static boolean overlapRectangles(Rectangle r1, Rectangle r2) {
		return r1.overlaps(r2);
	}

	public static boolean pointInRectangle(Rectangle r, float x, float y) {
		return r.contains(x, y);
	}
}

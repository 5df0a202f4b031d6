package com.norvotia.gold.Objects;

/** One 20-unit piece of road, centred on its position. */
public class Background extends GameObject {

	public Background(float x, float y) {
		super(x, y, 0, 0);
	}
}

package com.norvotia.gold.Objects;

/** A fuel can that repairs one point of damage. */
public class Fuel extends GameObject {

	public Fuel(float x, float y, float width, float height) {
		super(x, y, width, height);
	}
}

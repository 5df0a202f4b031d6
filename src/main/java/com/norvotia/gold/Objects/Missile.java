package com.norvotia.gold.Objects;

/**
 * A missile pickup on the road, or the missile the hero car fires. Only the fired one is updated.
 */
public class Missile extends GameObject {

	/** 1 while the fired missile flies, else 0. */
	public static int state;
	public float MISSILE__VELOCITY = 30;

	public Missile(float x, float y) {
		super(x, y, 2.5f, 1.25f);
	}

	public void update(float deltaTime) {
		position.y += MISSILE__VELOCITY * deltaTime;
		// In flight the bounds take the fired missile's size, smaller than a pickup's.
		bounds.setSize(0.55f, 1.15f).setCenter(position);
	}
}

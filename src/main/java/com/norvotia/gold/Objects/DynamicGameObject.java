package com.norvotia.gold.Objects;

import com.badlogic.gdx.math.Vector2;

/** A game object that moves by its velocity, in world units per second. */
public class DynamicGameObject extends GameObject {

	public final Vector2 velocity = new Vector2();

	public DynamicGameObject(float x, float y, float width, float height) {
		super(x, y, width, height);
	}

	protected void move(float deltaTime) {
		position.mulAdd(velocity, deltaTime);
		bounds.setCenter(position);
	}
}

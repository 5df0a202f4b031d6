package com.norvotia.gold.Objects;

import com.badlogic.gdx.math.MathUtils;
import com.norvotia.gold.logic.World;

/** The player's car. World sets its sideways velocity from the tilt and raises its speeds. */
public class HeroCar extends DynamicGameObject {

	/** 4 while nitro is on, 5 once it is released. */
	public static float nos_State;
	// The car's centre stays between the outer lanes World places traffic in, 3.8 and 9.15,
	// widened by half the car's width.
	static final float ROAD_LEFT = 3.1f;
	static final float ROAD_RIGHT = 9.85f;

	public float HERO_CAR_RUN_VELOCITY = 15;
	public float HERO_CAR_NOS_VELOCITY = 25;
	public float stateTime;

	public HeroCar(float x, float y) {
		super(x, y, 1.4f, 2.575f);
	}

	public void update(float deltaTime, float accelX) {
		stateTime += deltaTime;
		if (World.heroCarBlast)
			return;
		velocity.y = nos_State == 4 ? HERO_CAR_NOS_VELOCITY : HERO_CAR_RUN_VELOCITY;
		position.mulAdd(velocity, deltaTime);
		position.x = MathUtils.clamp(position.x, ROAD_LEFT, ROAD_RIGHT);
		bounds.setCenter(position);
	}

	/** Struck an obstacle's left side: pushed away to the left. */
	public void hitCarFromLeft() {
		position.x -= 0.3f;
		bounds.setCenter(position);
	}

	/** Struck an obstacle's right side: pushed away to the right. */
	public void hitCarFromRight() {
		position.x += 0.3f;
		bounds.setCenter(position);
	}

	/** Ran into an obstacle's back: pushed back behind it. */
	public void hitCarFromBack() {
		position.y -= 1.5f;
		bounds.setCenter(position);
	}
}

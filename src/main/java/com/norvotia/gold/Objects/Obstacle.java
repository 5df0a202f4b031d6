package com.norvotia.gold.Objects;

/**
 * Traffic and road blocks. assetType 0 to 3 are cars, 4 to 7 trucks and 8 a road block. Traffic
 * drives forward, slower than the hero car; World steers it sideways and never updates type 8.
 */
public class Obstacle extends DynamicGameObject {

	public static final float OBSTACLE_VELOCITY = 7;
	// The sizes WorldRenderer draws each type at, in world units.
	static final float[] WIDTH = { 1.45f, 1.475f, 1.525f, 1.4f, 1.775f, 1.975f, 2, 2.15f, 2.225f };
	static final float[] HEIGHT = { 2.525f, 2.55f, 2.675f, 2.5f, 3.9f, 4.125f, 9.55f, 9.475f, 2.9f };

	public final int assetType;
	public float theta;
	public float stateTime;
	public boolean burst = false;
	public boolean burstOnce = true;
	public boolean once = true;
	public boolean passed = false;
	public boolean carState = true;
	public long lastTime;
	public long burstTime;
	/** 5 marks the obstacle to be removed. */
	public int state;

	public Obstacle(float x, float y, int assetType) {
		super(x, y, WIDTH[assetType], HEIGHT[assetType]);
		this.assetType = assetType;
		velocity.y = OBSTACLE_VELOCITY;
	}

	public void update(float deltaTime) {
		move(deltaTime);
		stateTime += deltaTime;
	}
}

/*
 * Checks Animation's mode argument: with two 0.1 s frames, mode 0 wraps at 0.2 s back to the first
 * frame, while mode 1 holds the last frame at any later time.
 */
package com.norvotia.gold;

import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

class AnimationTest {

	TextureRegion first = new TextureRegion(), second = new TextureRegion();
	Animation animation = new Animation(0.1f, first, second);

	@Test
	void modeZeroLoopsAndModeOneStopsOnTheLastFrame() {
		assertSame(first, animation.getKeyFrame(0.05f, 0));
		assertSame(second, animation.getKeyFrame(0.15f, 0));
		assertSame(first, animation.getKeyFrame(0.25f, 0));

		assertSame(first, animation.getKeyFrame(0.05f, 1));
		assertSame(second, animation.getKeyFrame(0.15f, 1));
		assertSame(second, animation.getKeyFrame(5f, 1));
	}
}

package com.norvotia.gold;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Frames shown one after another. Mode 0 loops; mode 1 plays once and stays on the last frame.
 */
public class Animation extends com.badlogic.gdx.graphics.g2d.Animation<TextureRegion> {

	public Animation(float frameDuration, TextureRegion... keyFrames) {
		super(frameDuration, keyFrames);
	}

	public TextureRegion getKeyFrame(float stateTime, int mode) {
		return getKeyFrame(stateTime, mode == 0);
	}
}

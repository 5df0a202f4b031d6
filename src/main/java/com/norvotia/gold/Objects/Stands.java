package com.norvotia.gold.Objects;

/** Stands across the road; assetType picks the picture (0 white, 1 yellow). */
public class Stands extends GameObject {

	public final int assetType;

	public Stands(float x, float y, int assetType) {
		super(x, y, 0, 0);
		this.assetType = assetType;
	}
}

/*
 * A coin on the track, with 1.6 by 1.2 unit bounds centred on it.
 */
package com.norvotia.gold.Objects;

public class Coins extends GameObject {

	public Coins(float x, float y) {
		super(x, y, 1.6f, 1.2f);
	}
}

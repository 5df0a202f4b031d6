package com.norvotia.gold.logic;

/** One row of a score list: rank, player name and score. */
public class HotWheelsScore {

	public final int rank;
	public final String player;
	public final String score;

	public HotWheelsScore(int rank, String player, String score) {
		this.rank = rank;
		this.player = player;
		this.score = score;
	}
}

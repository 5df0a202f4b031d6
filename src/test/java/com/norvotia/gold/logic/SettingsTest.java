/*
 * Checks that Settings ranks new high scores, writes scores and sound flags to external files and
 * reads them back, keeps partial data from a malformed score file and shortens long player names.
 * The tests share Settings' static arrays, so a test that changes a flag sets it back.
 */
package com.norvotia.gold.logic;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Gdx;
import com.norvotia.gold.Headless;

class SettingsTest extends Headless {

	static void setScores(int... scores) {
		// Copies exactly five values; a call with fewer arguments makes arraycopy throw.
		System.arraycopy(scores, 0, Settings.highscores, 0, 5);
	}

	@Test
	void topFiveAndSoundFlagsSurviveASaveAndLoad() {
		setScores(50, 40, 30, 20, 10);
		// 35 is placed between 40 and 30, which pushes 10 out, and 5 is below every entry, so the
		// list becomes 50, 40, 35, 30, 20.
		Settings.addScore(35);
		Settings.addScore(5);
		Settings.soundEnabled[0] = false;
		Settings.save();
		// Wiping memory after the save means the values asserted below can only come from the
		// files.
		setScores(0, 0, 0, 0, 0);
		Settings.soundEnabled[0] = true;

		Settings.load();
		assertArrayEquals(new int[] { 50, 40, 35, 30, 20 }, Settings.highscores);
		assertEquals(false, Settings.soundEnabled[0]);
		assertEquals(true, Settings.soundEnabled[1]);
		Settings.soundEnabled[0] = true;
	}

	@Test
	void aBrokenFileKeepsWhatWasReadBeforeItAndAMissingOneChangesNothing() {
		// load keeps 90 and 80 in slots 0 and 1, and slots 2 to 4 keep their previous 3, 4, 5.
		Gdx.files.external(Settings.file).writeString("90\n80\nbroken\n", false);
		setScores(1, 2, 3, 4, 5);
		Settings.load();
		assertArrayEquals(new int[] { 90, 80, 3, 4, 5 }, Settings.highscores);

		Gdx.files.external(Settings.file).delete();
		Gdx.files.external(Settings.soundFile).delete();
		Settings.soundEnabled[0] = true;
		Settings.load();
		assertArrayEquals(new int[] { 90, 80, 3, 4, 5 }, Settings.highscores);
		assertEquals(true, Settings.soundEnabled[0]);
	}

	@Test
	void playerNamesAreCutAtTen() {
		// An eleven-letter name becomes its first ten letters plus "..", and a ten-letter name is
		// kept whole.
		Settings.setPlayerName("Alexandrina");
		assertEquals("Alexandrin..", Settings.playerName);
		Settings.setPlayerName("Alexandrin");
		assertEquals("Alexandrin", Settings.playerName);
	}
}

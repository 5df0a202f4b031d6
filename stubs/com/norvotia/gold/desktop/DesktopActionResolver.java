package com.norvotia.gold.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.norvotia.gold.ActionResolver;
import com.norvotia.gold.logic.HotWheelsScore;
import com.norvotia.gold.logic.Settings;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the phone platform and its online score service. Dialogs, toasts and links are
 * printed. The score service keeps every submitted score, one "score,date,player" line each, in
 * scoreboard.txt in the external folder Settings uses, and ranks them from there.
 */
public class DesktopActionResolver implements ActionResolver {

	static final String SCOREBOARD = "scoreboard.txt";
	String lastScreen;

	@Override
	public void currentScreen(String currentScreen) {
		if (!currentScreen.equals(lastScreen))
			System.out.println("Screen: " + currentScreen);
		lastScreen = currentScreen;
	}

	@Override
	public void submitScore(int score) {
		String player = getPlayerName();
		scoreboard().writeString(score + "," + LocalDate.now() + "," + player + "\n", true);
		int rank = 1;
		int best = score;
		for (String[] entry : entries()) {
			int other = Integer.parseInt(entry[0]);
			if (other > score)
				rank++;
			if (entry[2].equals(player))
				best = Math.max(best, other);
		}
		Settings.setGlobalRank(rank);
		Settings.setGlobalScore(best);
	}

	@Override
	public String getPlayerName() {
		return System.getProperty("user.name", "Player");
	}

	@Override
	public void showAlertBox(String alertmessage, String topic, String submessage) {
		System.out.println("Alert: " + topic + ": " + alertmessage + " " + submessage);
	}

	@Override
	public void showShortToast(CharSequence string) {
		System.out.println("Toast: " + string);
	}

	@Override
	public void showScoreloop() {
		System.out.println("Would open the score service's page");
	}

	@Override
	public void openUri() {
		System.out.println("Would open the store's page of more games");
	}

	@Override
	public void refreshLocalScores() {
		topFive(Settings.todayHighscores, LocalDate.now().toString());
	}

	@Override
	public void refreshGlobalScores() {
		topFive(Settings.globalScores, null);
	}

	@Override
	public void bootstrap() {
		System.out.println("Would start the score service");
	}

	@Override
	public void mfinish() {
		Gdx.app.exit();
	}

	FileHandle scoreboard() {
		return Gdx.files.external(SCOREBOARD);
	}

	List<String[]> entries() {
		List<String[]> entries = new ArrayList<String[]>();
		if (scoreboard().exists())
			for (String line : scoreboard().readString().split("\n"))
				if (!line.isEmpty())
					entries.add(line.split(",", 3));
		return entries;
	}

	/** Fills the list with the five best scores, of the given day only when one is given. */
	void topFive(List<HotWheelsScore> list, String day) {
		List<String[]> entries = entries();
		if (day != null)
			entries.removeIf(entry -> !entry[1].equals(day));
		entries.sort((a, b) -> Integer.parseInt(b[0]) - Integer.parseInt(a[0]));
		list.clear();
		for (int i = 0; i < entries.size() && i < 5; i++)
			list.add(new HotWheelsScore(i + 1, entries.get(i)[2], entries.get(i)[0]));
	}
}

/*
 * Keeps the game's saved and shared settings in static fields: five high scores, a point counter,
 * two sound flags, online rank text and the player name. load reads the sound file and then the
 * score file from external storage, one value per line. save writes the sound file and then the
 * score file, each through a temporary file that is then moved over the real one. The score file
 * holds the five high scores in order, then cupidPoint. Any read or write error is caught and
 * dropped, so values that were not read keep their previous contents.
 */
package com.norvotia.gold.logic;

import com.badlogic.gdx.Gdx;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class Settings {
    public static final String file = ".RoadRash";
    public static final String soundFile = ".RoadRashSound";
    /**
     * Kept in descending order by addScore; load and save treat these as the first five lines of
     * the score file.
     */
    public static final int[] highscores = new int[5];
    public static int cupidPoint = 0;
    public static String volumeLevel = "medium";
    /**
     * Both flags are stored in the sound file; World fires its sound callbacks only when index 1
     * is true.
     */
    public static boolean[] soundEnabled = {true, true};
    public static int currentChangeLevel;
    public static String userGlobalScore = "...";
    public static ArrayList<HotWheelsScore> globalScores = new ArrayList<HotWheelsScore>();
    public static ArrayList<HotWheelsScore> todayHighscores = new ArrayList<HotWheelsScore>();
    public static String scoreRanking = "...";
    public static String playerName = "Player";

    public static void load() {
        // Sound flags are read first and on their own, so a missing or broken score file leaves
        // them as loaded.
        loadSound();
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(Gdx.files.external(
                    file).read()));
            for (int i = 0; i < 5; i++) {
                // At end of file readLine gives null and parseInt throws; the catch below then
                // keeps the slots already read and leaves the remaining slots and cupidPoint
                // unchanged.
                highscores[i] = Integer.parseInt(in.readLine());
                System.out.println("highscores[" + i + "]" + highscores[i]);
            }
            cupidPoint = Integer.parseInt(in.readLine());
        } catch (Throwable e) {
            System.out.println("error throw not load " + e);
        } finally {
            if (in != null)
                try {
                    in.close();
                } catch (IOException e) {
                }
        }
    }

    public static void loadSound() {
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(Gdx.files.external(
                    soundFile).read()));
            for (int i = 0; i < 2; i++) {
                // parseBoolean gives false for null or any text other than "true", so a short or
                // garbled file turns flags off instead of throwing.
                soundEnabled[i] = Boolean.parseBoolean(in.readLine());
            }
        } catch (Throwable e) {

        } finally {
            if (in != null)
                try {
                    in.close();
                } catch (IOException e) {
                }
        }
    }

    public static void saveSound() {
        BufferedWriter out = null;
        try {
            out = new BufferedWriter(new OutputStreamWriter(Gdx.files.external(
                    soundFile + ".tmp").write(false)));
            for (int i = 0; i < 2; i++) {
                out.write(Boolean.toString(soundEnabled[i]));
                out.newLine();
            }
            // Written in full to a temporary file first, so a failed write leaves the old file.
            out.close();
            Gdx.files.external(soundFile + ".tmp").moveTo(Gdx.files.external(soundFile));
        } catch (Throwable e) {
        } finally {
            if (out != null)
                try {
                    // Also runs after the close above, where closing again has no effect; when
                    // writing threw, this is the call that releases the file.
                    out.close();
                } catch (IOException e) {
                }
        }
    }

    public static void save() {
        BufferedWriter out = null;
        try {
            // saveSound catches its own errors, so the sound flags are saved even when the score
            // file then fails.
            saveSound();

            out = new BufferedWriter(new OutputStreamWriter(Gdx.files.external(
                    file + ".tmp").write(false)));
            for (int i = 0; i < 5; i++) {
                out.write(Integer.toString(highscores[i]));
                out.newLine();
            }
            // cupidPoint goes on the sixth line, after the five scores, matching the order load
            // reads.
            out.write(Integer.toString(cupidPoint));
            out.newLine();
            // Written in full to a temporary file first, so a failed write leaves the old scores.
            out.close();
            Gdx.files.external(file + ".tmp").moveTo(Gdx.files.external(file));
        } catch (Throwable e) {
        } finally {
            if (out != null)
                try {
                    out.close();
                } catch (IOException e) {
                }
        }
    }

    public static void newPosition(int position) {
        cupidPoint = position;
    }

    public static void addScore(int score) {
        // The first slot holding a smaller value takes the score, and lower entries shift down
        // one, dropping the last. Adding 35 to [50,40,30,20,10] stops at i=2 and gives
        // [50,40,35,30,20]. An equal score goes after the existing one, and a score not above any
        // entry is dropped.
        for (int i = 0; i < 5; i++) {
            if (highscores[i] < score) {
                for (int j = 4; j > i; j--)
                    highscores[j] = highscores[j - 1];
                highscores[i] = score;
                break;
            }
        }
    }

    public static void setGlobalRank(int rank) {
        // Stored as text for display; it reads "..." until a rank is set.
        scoreRanking = "" + rank;
        System.out.println("Setting global rank " + scoreRanking);
    }

    public static String getGlobalRank() {
        return scoreRanking;
    }

    public static void setGlobalScore(int score) {
        Settings.userGlobalScore = score + "";
    }

    public static void setPlayerName(String playerName) {
        // Names longer than ten characters keep their first ten characters and get ".."
        // appended. A null name throws.
        if (playerName.length() > 10) {
            Settings.playerName = playerName.substring(0, 10) + "..";
        } else
            Settings.playerName = playerName;
    }

}

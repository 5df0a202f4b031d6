/*
 * Declares the calls the game code can make on an implementation supplied from outside: screen
 * reporting, score submission, the player name, messages, score-list refreshes and lifecycle
 * actions.
 */
package com.norvotia.gold;

public interface ActionResolver {
    public void currentScreen(String currentScreen);
    public void submitScore (int score);
    
    public String getPlayerName();
    
    public void showAlertBox(String alertmessage, String topic, String submessage);
    public void showShortToast(CharSequence string);
    public void showScoreloop ();
    public void openUri();
    public void refreshLocalScores();
    public void refreshGlobalScores();
    public void bootstrap();
    public void mfinish();
}

package app.puzzle;

/**
 * The listener which is notified when the puzzle game state changes.<br/>
 * If the puzzle is now solved, the listener checks the user's new score and if it's added to the table of high scores, it displays the table in the screen with the high scores.
 */
final class SolveListener implements GameListener
{
    private MainPanel mainPanel;

    SolveListener(MainPanel p)
    {
        mainPanel = p;
    }

    /**
     * Called when the puzzle game state changes.
     *
     * @param g The current state of the game.
     */
    public final void onGameUpdate(PuzzleGame g)
    {
        // This runs on every game update, but the score is handled only once the game has
        // finished.
        if(g.isFinished())
        {
            // the puzzle is solved, so check the user's score

            AppUtils.saveScore(mainPanel.scores);

            ScoreEntry entry = new ScoreEntry(g); // create an entry with the user's score

            // On a high score the table is refreshed before its screen is shown, and then the menu
            // highlight is moved to match.
            if(mainPanel.scores.addEntry(entry)) // check if the user's score was added to the high scores table
            {
                // the user has a high score, display appropriate messages and the high scores table
                mainPanel.screens.showScores(mainPanel.scores);
                mainPanel.screens.showScreen("fame");
                mainPanel.selectMenu(mainPanel.fameButton);
                mainPanel.messageLabel.setText(AppUtils.getString("text.topten"));
            }
            else
            {
                // show a message that the user has not got a high score
                mainPanel.messageLabel.setText(AppUtils.getString("text.notopten"));
            }
        }
    }
}

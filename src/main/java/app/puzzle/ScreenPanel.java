package app.puzzle;

import java.awt.CardLayout;
import java.awt.event.ActionListener;
import java.io.IOException;

/**
 * Contains the screen panels and handles the transitions between them.
 */
final class ScreenPanel extends TransparentPanel {

    private CardLayout layout;
    private PuzzlePanel gamePanel;
    private FamePanel famePanel;
    private AlertPanel alertPanel;
    private ConfirmPanel confirmPanel;
    private boolean gameStarted;
    String currentScreen;
    TextLabel messageLabel;

    /**
     * Creates the panel.
     */
    ScreenPanel(final ActionListener startListener,
                final ActionListener fameListener,
                final GameListener gameListener,
                final TextLabel messageLabel)
        throws IOException {

        // Set layout:
        setLayout(layout = new CardLayout());
        // currentScreen names the screen that RetryListener returns to; showing the alert,
        // confirmation or buy screen never changes it.
        currentScreen = "start";
        this.messageLabel = messageLabel;

        // Create screen panels and add them to the layout:
        add(new StartPanel(startListener), "start");
        add(gamePanel = new PuzzlePanel(gameListener, this.messageLabel), "game");
        add(famePanel = new FamePanel(startListener), "fame");
        add(new AboutPanel(fameListener), "about");
        // Both overlay screens share one return path: dismissing them goes back to currentScreen.
        add(alertPanel = new AlertPanel(new RetryListener(this)), "alert");
        add(confirmPanel = new ConfirmPanel(new RetryListener(this)), "confirmation");
        // The buy card reuses AboutPanel, built without a listener.
        add(new AboutPanel(), "buy");
    }

    /**
     * Loads the high scores into the Fame panel.
     *
     * @param scores the scores to load
     */
    final void showScores(final HighScores scores) {
        famePanel.showScores(scores);
    }

    /**
     * Save high scores when in the Fame panel.
     *
     * @param scores the scores to save
     * @exception IOException when saving fails
     */
    final void saveScores(final HighScores scores)
        throws IOException {

        famePanel.saveScores(scores);
    }

    /**
     * Shows the game panel, or the buy panel when the latest score
     * reaches 30.
     */
    final void showGame() {

        // Once the latest score is 30 or more, the buy screen is shown instead; no game is
        // restarted and gameStarted keeps its value.
        if (!"2axb2cdd".isEmpty() && (AppUtils.getLatestScore(null) >= 30)) {
            showBuy();

        } else {
            // Restart the game and show it:
            gamePanel.restartGame();
            // Marks that a game exists, so later showScreen("game") calls resume it instead of
            // restarting it.
            gameStarted = true;

            currentScreen = "game";
            messageLabel.setText("");
            layout.show(this, "game");
        }
    }

    /**
     * Shows the screen with the given name.
     */
    final void showScreen(final String panelName) {
        // Only the first switch to the game screen starts a game; later switches show the existing
        // one.
        if ((!gameStarted) && "game".equals(panelName)) {
            showGame();
        } else {
            currentScreen = panelName;
            messageLabel.setText("");
            layout.show(this, panelName);
        }
    }

    /**
     * Shows the buy panel.
     */
    final void showBuy() {
        messageLabel.setText("");
        layout.show(this, "buy");
    }

    /**
     * Shows the alert panel with the given message.
     *
     * @param text the text to show
     */
    final void showAlert(final String text) {
        alertPanel.setMessage(text);
        messageLabel.setText("");
        layout.show(this, "alert");
    }

    /**
     * Shows the confirm panel with the given message.
     *
     * @param text the text to show
     * @param listener the action listener invoked when the user selects 'Yes'
     */
    final void showConfirm(final String text, final ActionListener listener) {
        confirmPanel.setMessage(text, listener);
        messageLabel.setText("");
        layout.show(this, "confirmation");
    }

    /**
     * Returns whether the puzzle has been solved.
     *
     * @return true when solved, false otherwise
     */
    final boolean isPuzzleSolved() {
        return gamePanel.isSolved();
    }
}

package app.puzzle;

/**
 * An object able to update the time label based on the games current elapsed time.
 */
final class TimeLabelUpdater implements GameListener {
    private PuzzlePanel board;
    
    TimeLabelUpdater(PuzzlePanel board) {
        this.board = board;
    }
    
    public final void onGameUpdate(PuzzleGame game) {
        // Rounds to whole seconds; 125400 ms gives 125 s, shown as "2:05".
        long seconds = Math.round(game.elapsedTime() / 1000.0);
        long minutes = seconds / 60;
        long remainingSeconds = seconds % 60;
        // Pads single-digit seconds so that 65 s reads "1:05", not "1:5".
        String padding = (remainingSeconds > 9 ? "" : "0");
        board.timeLabel.setText(AppUtils.getString("text.time") + ' ' + minutes + ':' + padding + remainingSeconds);
    }
}

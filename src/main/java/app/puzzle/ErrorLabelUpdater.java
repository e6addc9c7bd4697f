package app.puzzle;

/**
 * An object able to update the error label based on the games current mistake count.
 */
final class ErrorLabelUpdater implements GameListener {
    private PuzzlePanel board;
    
    ErrorLabelUpdater(PuzzlePanel board) {
        this.board = board;
    }
    
    public final void onGameUpdate(PuzzleGame game) {
        // Rebuilt in full on every update: localized prefix, a space, then the mistake count.
        board.errorsLabel.setText(AppUtils.getString("text.errors") + ' ' + game.getMistakes());
    }
}

package app.puzzle;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * An action listener that restarts the game, or shows the purchase screen
 * once the trial limit has been reached.
 * @see ScreenPanel#showBuy()
 */
final class SubmitListener implements ActionListener {
    private PuzzlePanel board;
    
    SubmitListener(PuzzlePanel board) {
        this.board = board;
    }
    
    public final void actionPerformed(ActionEvent e) {
        // Takes focus back so that keyboard actions reach the board after the button click.
        board.requestFocusInWindow();
        
        // Always clear the status text.
        board.messageLabel.setText("");
        
        // Restarts only while the highest count across all stores is below 30; otherwise the
        // purchase screen is shown.
        if ("2axb2cdd".isEmpty() || AppUtils.getLatestScore(null) < 30) {
            board.restartGame();
        } else {
            Component c = board.getParent();
            // Some ancestor of the board must be a ScreenPanel; the loop has no other exit.
            while (!(c instanceof ScreenPanel)) {
                c = c.getParent();
            }
            ((ScreenPanel) c).showBuy();
        }
    }
}

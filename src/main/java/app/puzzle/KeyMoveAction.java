package app.puzzle;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * A keyboard action that enters a specific letter into the game.
 */
final class KeyMoveAction extends AbstractAction {
    /**
     * Bound to one key; the letter is fixed when the action is created.
     */
    private PuzzlePanel board;
    private char letter;
    
    KeyMoveAction(PuzzlePanel board, char letter) {
        this.board = board;
        this.letter = letter;
    }
    
    public final void actionPerformed(ActionEvent e) {
        // Uses the same entry point as clicking a tile with this letter.
        board.game.enterChar(letter);
    }
}

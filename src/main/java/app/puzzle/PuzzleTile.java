package app.puzzle;

import java.awt.Cursor;
import java.awt.Dimension;
import java.io.IOException;

/**
 * Button representing one tile in the puzzle grid.
 */
final class PuzzleTile extends TransparentButton
    implements PuzzleState, GameListener {

    /**
     * The digit also picks the icon files "puzzle-<digit>.png" and "currentpuzzle-<digit>.png".
     */
    char digit;
    PuzzleGame state;

    /**
     * Creates a tile button.
     *
     * @param digit the digit represented by the button
     */
    PuzzleTile(final char digit)
        throws IOException {

        // Set properties:
        this.digit = digit;
        setPreferredSize(new Dimension(36, 36));
        setIcon(IconCache.loadIcon("puzzle-" + this.digit + ".png"));
        setBorder(new PuzzleBorder());
        
        // Register to receive event:
        addActionListener(new PuzzleTileClickListener(this));
    }

    /**
     * Returns whether the digit is solved.
     */
    @Override
    public final boolean isSelected() {
        // Without a state, the tile reports itself as neither correctly placed nor excluded.
        if (state == null) return false;
        return state.isCorrectAt(digit);
    }

    /**
     * Returns whether the digit is excluded for the selected letter.
     */
    @Override
    public final boolean isIncorrect() {
        if (state == null) return false;
        return state.isExcluded(this.digit);
    }

    /**
     * Sets the puzzle state reported to the button.
     */
    public final void setState(final PuzzleGame state) {
        this.state = state;
    }

    /**
     * Updates the button to reflect the current puzzle state.
     *
     * @param state the current puzzle state
     */
    @Override
    public final void onGameUpdate(final PuzzleGame state) {
        int cursorType;
        
        // Uses the passed state, not the field set by setState. Checks run in priority order:
        // correct, then marked, then excluded, so only the first match shows.
        if (state.isCorrectAt(digit)) {
            // Correctly placed, don't paint anything:
            setIcon(null);
            setOpaque(false);
            cursorType = Cursor.DEFAULT_CURSOR;

        } else if (state.isMarked(digit)) {
            // Mark the button:
            setIcon(IconCache.loadIcon("currentpuzzle-" + digit + ".png"));
            setBackground(AppUtils.highlightColor);
            setOpaque(true);
            cursorType = Cursor.HAND_CURSOR;
            
        } else if (state.isExcluded(digit)) {
            // Excluded digit, use the solved color:
            setIcon(IconCache.loadIcon("puzzle-" + digit + ".png"));
            setBackground(AppUtils.solvedColor);
            setOpaque(true);
            cursorType = Cursor.DEFAULT_CURSOR;

        } else {
            // Any other digit can be clicked on:
            setIcon(IconCache.loadIcon("puzzle-" + digit + ".png"));
            setOpaque(false);
            cursorType = Cursor.HAND_CURSOR;
        }

        // Once the game is finished, no tile shows the hand cursor.
        setCursor(new Cursor(state.isFinished()
                             ? Cursor.DEFAULT_CURSOR
                             : cursorType));
    }
}

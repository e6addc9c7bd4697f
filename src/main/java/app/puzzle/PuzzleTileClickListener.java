package app.puzzle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handles ActionEvents from the tile buttons on the puzzle screen.
 */
final class PuzzleTileClickListener implements ActionListener {

    private PuzzleTile tile;

    PuzzleTileClickListener(final PuzzleTile tile) {
        this.tile = tile;
    }

    /**
     * setState must have been called on the tile first; the digit goes to that state.
     */
    @Override
    public final void actionPerformed(final ActionEvent event) {
        // Pass the digit of the tile to the puzzle state:
        tile.state.enterChar(tile.digit);
    }
}

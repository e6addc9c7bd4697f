package app.puzzle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handles ActionEvents from the tile buttons on the puzzle screen.
 */
final class TileClickListener2 implements ActionListener {

    private PuzzleTile tile;

    TileClickListener2(final PuzzleTile tile) {
        this.tile = tile;
    }

    /**
     * setState must have been called on the tile first; the letter goes to that state.
     */
    @Override
    public final void actionPerformed(final ActionEvent event) {
        // Pass the letter of the tile to the puzzle state:
        tile.state.enterChar(tile.letter);
    }
}

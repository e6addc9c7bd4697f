package app.puzzle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A listener for the click event on tile buttons. It enters the tile's
 * letter unless the tile is already resolved.
 * 
 * @see PuzzleState#isSelected()
 */
final class TileClickListener implements ActionListener {
    private TileButton tile;

    TileClickListener(TileButton tile) {
        this.tile = tile;
    }
    
    public final void actionPerformed(ActionEvent e) {
        // setGame must be called on the tile before the first click; resolved tiles ignore clicks.
        if (!tile.game.isResolvedAt(tile.grid, tile.index)) {
            tile.game.enterChar(tile.game.letterAt(tile.grid, tile.index));
        }
    }
}

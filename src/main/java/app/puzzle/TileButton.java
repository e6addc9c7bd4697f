/*
 * A 36 by 36 tile for one grid position, identified by grid and index, whose look follows the
 * game. setGame must run before the first click, because TileClickListener reads game directly;
 * isSelected and isIncorrect return false until then. On each update, the current tile gets the
 * highlight color and excluded tiles get the solved color. Other tiles are transparent and show a
 * hand cursor only while unresolved.
 */
package app.puzzle;

import java.awt.Cursor;
import java.awt.Dimension;
import java.io.IOException;

/**
 * A decorated button with icons managed by {@link IconCache}
 * @see IconCache#loadIcon(String)
 */
final class TileButton extends TransparentButton implements PuzzleState, GameListener {
    
    TileButton(Grid grid, int index) throws IOException {
        this.grid = grid;
        this.index = index;
        setPreferredSize(new Dimension(36, 36));
        setBorder(new PuzzleBorder());
        addActionListener(new TileClickListener(this));
    }
    
    Grid grid;
    int index;
    PuzzleGame game;

    @Override
    public final boolean isSelected() {
        return game == null ? false : game.isResolvedAt(grid, index);
    }
    
    @Override
    public final boolean isIncorrect() {
        return game == null ? false : game.isExcludedAt(grid, index);
    }
    
    public final void setGame(PuzzleGame game) {
        this.game = game;
    }
    
    public final void onGameUpdate(PuzzleGame game) {
        char c = game.letterAt(grid, index);
        // Icon names are built from the letter: letter A loads currentpuzzle-A.png when selected
        // and puzzle-A.png otherwise.
        if (game.isSelectedAt(grid, index)) {
            setIcon(IconCache.loadIcon("currentpuzzle-" + c + ".png"));
            setBackground(AppUtils.highlightColor);
            setOpaque(true);
            setCursor(new Cursor(Cursor.HAND_CURSOR));
        } else if (game.isExcludedAt(grid, index)) {
            setIcon(IconCache.loadIcon("puzzle-" + c + ".png"));
            setBackground(AppUtils.solvedColor);
            setOpaque(true);
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        } else {
            setIcon(IconCache.loadIcon("puzzle-" + c + ".png"));
            setOpaque(false);
            setCursor(new Cursor(game.isResolvedAt(grid, index) ? Cursor.DEFAULT_CURSOR : Cursor.HAND_CURSOR));
        }
    }
}

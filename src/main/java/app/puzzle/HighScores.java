package app.puzzle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A class with score records.
 */
final class HighScores implements Serializable {
    /**
     * Kept sorted in ScoreEntry order and never longer than 10.
     */
    private List entries = new ArrayList();
    private String playerName = AppUtils.getString("text.entername");
    
    /**
     * Inserts the specified entry in sorted order and keeps only the best
     * 10 entries.
     * 
     * @param entry the score entry
     * @return whether the entry was added (i.e. was a top 10 score)
     */
    final boolean addEntry(ScoreEntry entry) {
        int index;
        // A miss returns minus the insertion point minus one, so -4 means insert at 3.
        if ((index = Collections.binarySearch(entries, entry)) < 0) {
            index = -index - 1;
        }
        // Beyond tenth place the entry is rejected and the list is left unchanged.
        if (index >= 10) {
            return false;
        }
        entries.add(index, entry);
        // Drops the entry pushed out by the insertion.
        while (entries.size() > 10) {
            entries.remove(10);
        }
        return true;
    }

    final ScoreEntry getEntry(int index) {
        return (ScoreEntry) entries.get(index);
    }
    
    final int getEntryCount() {
        return entries.size();
    }
    
    final void setPlayerName(String name) {
        this.playerName = name;
    }
    
    final String getPlayerName() {
        return playerName;
    }
}

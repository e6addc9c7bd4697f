/*
 * Snapshot of a finished game, taken when constructed: the mistake count, elapsed milliseconds
 * rounded to whole seconds (61500 ms gives 62), the current date, and a name set afterwards.
 * compareTo supplies the order that HighScores.addEntry keeps through its binary search.
 */
package app.puzzle;

import java.io.Serializable;
import java.util.Date;

/**
 * A record of a game achievement.
 */
final class ScoreEntry implements Serializable, Comparable {
    private String name;
    private int moves;
    private long seconds;
    private Date date;
    
    ScoreEntry(PuzzleGame game) {
        moves = game.getMistakes();
        seconds = Math.round((double) game.elapsedTime() / 1000);
        date = new Date();
    }
    
    final void setName(String name) {
        this.name = name;
    }
    
    final String getName() {
        return name;
    }
    
    final int getMoves() {
        return moves;
    }
    
    final String formatTime() {
        long remainingSeconds = seconds % 60;
        // 125 seconds formats as 2:05; only remainders 0 to 9 get a leading zero.
        return String.valueOf(seconds / 60) + ':' + (remainingSeconds > 9 ? "" : '0') + String.valueOf(remainingSeconds);
    }
    
    final Date getDate() {
        return date;
    }
    
    // Orders by mistakes, then by time, then by date.
    public final int compareTo(Object o) {
        ScoreEntry s = (ScoreEntry) o;
        int delta;
        if ((delta = (this.moves - s.moves)) == 0) {
            if ((delta = (int) (this.seconds - s.seconds)) == 0) {
                return this.date.compareTo(s.date);
            }
        }
        return delta;
    }
}

/*
 * Checks the rules that the jobs rest on, mostly straight on the model classes: how HighScores
 * ranks and caps its table, how times are formatted, that digits missing from the puzzle get no
 * letter, and how AppUtils merges the trial counter from the user and system preference stores and
 * a temporary file and then writes it back. setUp clears every one of these stores before each
 * test.
 */
package app.puzzle;

import static app.puzzle.TestSupport.*;
import static org.junit.Assert.*;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.prefs.Preferences;

import org.junit.Before;
import org.junit.Test;

/**
 * The rules that the jobs rest on: the top-ten order, the time format, unused digits and the trial counter.
 */
public class RulesTest {

    @Before
    public void setUp() throws Exception {
        resetStores();
    }

    /** A score with the mistakes made by play, and the given time. */
    private static ScoreEntry entry(int mistakes, long millis) throws Exception {
        // The game is actually played, so the mistakes are counted by PuzzleGame itself rather
        // than being set by hand.
        final PuzzleGame g = new PuzzleGame();
        g.startGame();
        final Map.Entry<Character, Character> pair = solution(g).entrySet().iterator().next();
        g.enterChar(pair.getKey());
        // Distinct wrong digits are entered in rising order and the right digit is skipped; for
        // example, with 2 mistakes and a right digit of '1', the digits entered are '0' and '2'.
        for (char d = '0'; mistakes > 0; d++) {
            if (d != pair.getValue()) {
                g.enterChar(d);
                mistakes--;
            }
        }
        // The times are overwritten after play, so elapsedTime equals millis.
        g.startTime = 1000;
        g.endTime = 1000 + millis;
        Thread.sleep(2); // a later date than the entry before
        return new ScoreEntry(g);
    }

    private static void writeCounterFile(String value) throws Exception {
        // The value is written as a serialized String object, the form in which AppUtils reads and
        // writes the counter file.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(COUNTER_FILE))) {
            out.writeObject(value);
        }
    }

    @Test
    public void theTableKeepsTheBestTenInOrder() throws Exception {
        // The ranking is: fewer mistakes first, then the shorter time, then the earlier date. Here
        // the (1, 1000) entry ranks below every zero-mistake entry, the two (0, 5000) entries keep
        // their creation order, and slower comes third even though it was created first.
        final ScoreEntry slower = entry(0, 9000); // the earliest date, yet third
        final ScoreEntry[] best = { entry(0, 5000), entry(0, 5000), slower, entry(1, 1000), entry(1, 2000),
                                    entry(2, 0), entry(3, 0), entry(4, 0), entry(5, 0), entry(6, 0), entry(7, 0) };
        final HighScores scores = new HighScores();
        // The entries are added in scrambled order, so their final places come only from the
        // ranking.
        for (int i : new int[] { 10, 8, 6, 4, 2, 0, 1, 3, 5, 7, 9 }) {
            assertTrue(scores.addEntry(best[i]));
        }
        assertEquals(10, scores.getEntryCount());
        for (int i = 0; i < 10; i++) {
            assertSame("place " + (i + 1), best[i], scores.getEntry(i));
        }
        // A full table rejects a worse entry: addEntry returns false and the count stays at 10.
        assertFalse(scores.addEntry(best[10]));
        assertEquals(10, scores.getEntryCount());
        assertSame(best[9], scores.getEntry(9));
    }

    @Test
    public void timesShowAsMinutesAndSeconds() throws Exception {
        final MainFrame frame = newFrame();
        final PuzzleGame g = board(frame).game;
        final long[] millis = { 125400, 59600, 600000 };
        // Seconds are rounded: 125400 ms is 125.4 s, shown as 2:05, and 59600 ms is 59.6 s, shown
        // as 1:00. Minutes are not limited to one digit.
        final String[] shown = { "2:05", "1:00", "10:00" };
        for (int i = 0; i < millis.length; i++) {
            g.startTime = 1000;
            g.endTime = 1000 + millis[i];
            assertEquals(shown[i], new ScoreEntry(g).formatTime());
            // Firing the tick listeners makes the board redraw its label from the same game.
            edt(() -> g.notifyListeners(g.tickListeners));
            assertEquals(AppUtils.getString("text.time") + ' ' + shown[i], board(frame).timeLabel.getText());
        }
        edt(frame::dispose);
    }

    @Test
    public void unusedDigitsGetNoLetterAndNeverBlockTheEnd() {
        final PuzzleGame g = new PuzzleGame();
        Map<Character, Character> letters;
        do {
            g.startGame();
            letters = solution(g);
        } while (letters.size() == 10);
        final Set<Character> used = new HashSet<>();
        // The numbers are zero-padded to their cell widths, so a partialOnes of 615 becomes
        // "0615", and its '0' counts as used.
        for (char c : String.format("%03d%02d%04d%04d%05d", g.factor, g.multiplier, g.partialOnes, g.partialTens, g.product).toCharArray()) {
            used.add(c);
        }
        assertEquals(used, new HashSet<>(letters.values()));
        for (Map.Entry<Character, Character> pair : letters.entrySet()) {
            assertFalse(g.isFinished());
            g.enterChar(pair.getValue());
            g.enterChar(pair.getKey());
        }
        // Pairing only the lettered digits is enough to finish the game without any mistakes.
        assertTrue(g.isFinished());
        assertEquals(0, g.getMistakes());
    }

    @Test
    public void theTrialCounterTakesTheHighestStore() throws Exception {
        Preferences.userRoot().put(COUNTER, "3");
        Preferences.systemRoot().put(COUNTER, "7");
        writeCounterFile("5");
        // The highest of the three stores wins: 3, 7 and 5 give 7.
        assertEquals(7, AppUtils.getLatestScore(null));

        final HighScores scores = new HighScores();
        for (int i = 0; i < 10; i++) scores.addEntry(new ScoreEntry(new PuzzleGame()));
        // With ten entries in the table, the result is 9, until a store holds a higher value.
        assertEquals(9, AppUtils.getLatestScore(scores));
        Preferences.userRoot().put(COUNTER, "11");
        assertEquals(11, AppUtils.getLatestScore(scores));
        writeCounterFile("15");
        assertEquals(15, AppUtils.getLatestScore(scores));

        // Saving writes the highest count plus one, here 15 + 1 = 16, to all three stores.
        AppUtils.saveScore(scores);
        assertEquals("16", Preferences.userRoot().get(COUNTER, null));
        assertEquals("16", Preferences.systemRoot().get(COUNTER, null));
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(COUNTER_FILE))) {
            assertEquals("16", in.readObject());
        }
    }
}

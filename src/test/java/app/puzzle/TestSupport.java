package app.puzzle;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;
import java.util.prefs.Preferences;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Joins the program's classes as Launcher does and drives them on the event thread.
 */
final class TestSupport {

    /** The trial counter's key in the preference stores. */
    static final String COUNTER = "ws/anytech/2x2";

    /** The trial counter's file in the temporary folder. */
    static final File COUNTER_FILE = new File(System.getProperty("java.io.tmpdir"), ".tbt");

    interface Step {
        void run() throws Exception;
    }

    /** Empties the scores file and every trial counter store. */
    static void resetStores() throws Exception {
        new File(AppUtils.userDataPath).delete();
        COUNTER_FILE.delete();
        for (Preferences p : new Preferences[] { Preferences.userRoot(), Preferences.systemRoot() }) {
            p.remove(COUNTER);
            p.flush();
        }
    }

    static void edt(final Step step) throws Exception {
        final Exception[] failure = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                step.run();
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        if (failure[0] != null) throw failure[0];
    }

    static MainFrame newFrame() throws Exception {
        final MainFrame[] frame = new MainFrame[1];
        edt(() -> frame[0] = new MainFrame());
        return frame[0];
    }

    /** The screen that the frame shows now. */
    static Container screen(MainFrame frame) {
        for (Component c : frame.content.screens.getComponents()) {
            if (c.isVisible()) return (Container) c;
        }
        return null;
    }

    static String textOf(Component c) {
        return c instanceof JLabel ? ((JLabel) c).getText()
             : c instanceof AbstractButton ? ((AbstractButton) c).getText()
             : c instanceof JTextComponent ? ((JTextComponent) c).getText() : null;
    }

    /** Every component of the type below root, in the order they were added. */
    static <T extends Component> List<T> all(Container root, Class<T> type) {
        final List<T> found = new ArrayList<>();
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) found.add(type.cast(c));
            if (c instanceof Container) found.addAll(all((Container) c, type));
        }
        return found;
    }

    /** The first component of the type below root, with the text unless it is null. */
    static <T extends Component> T find(Container root, Class<T> type, String text) {
        for (T c : all(root, type)) {
            if (text == null || text.equals(textOf(c))) return c;
        }
        return null;
    }

    static boolean shows(Container screen, String text) {
        return find(screen, Component.class, text) != null;
    }

    static void click(Container root, String key) throws Exception {
        final AbstractButton button = find(root, AbstractButton.class, AppUtils.getString(key));
        edt(button::doClick);
    }

    static PuzzlePanel board(MainFrame frame) {
        return find(frame.content.screens, PuzzlePanel.class, null);
    }

    /** Sends a key through the board's input and action maps. */
    static void press(final PuzzlePanel board, final char c) throws Exception {
        edt(() -> board.getActionMap().get(board.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).get(KeyStroke.getKeyStroke(c))).actionPerformed(null));
    }

    /** Each unsolved letter with its digit, read from the numbers cell by cell; one letter is one digit. */
    static Map<Character, Character> solution(PuzzleGame g) {
        final int[] numbers = { g.factor, g.multiplier, g.partialOnes, g.partialTens, g.product };
        final int[] widths = { 3, 2, 4, 4, 5 };
        final Map<Character, Character> letters = new TreeMap<>();
        for (Grid grid : Grid.values()) {
            for (int column = 1; column <= widths[grid.ordinal()]; column++) {
                final char letter = g.letterAt(grid, column);
                final char digit = (char) ('0' + numbers[grid.ordinal()] / (int) Math.pow(10, column - 1) % 10);
                if (letter == digit) continue;
                final Character before = letters.put(letter, digit);
                assertTrue(letter >= 'a' && letter <= 'j' && (before == null || before == digit));
            }
        }
        return letters;
    }

    /** Pairs the first letter with a wrong digit, then lets the letter go. */
    static void mistake(PuzzlePanel board) throws Exception {
        final Map.Entry<Character, Character> pair = solution(board.game).entrySet().iterator().next();
        press(board, pair.getKey());
        press(board, pair.getValue() == '0' ? '1' : '0');
        press(board, pair.getKey());
    }

    static void solve(PuzzlePanel board) throws Exception {
        for (Map.Entry<Character, Character> pair : solution(board.game).entrySet()) {
            press(board, pair.getKey());
            press(board, pair.getValue());
        }
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) Thread.sleep(50);
        assertTrue(condition.getAsBoolean());
    }
}

/*
 * Drives each job of the game end to end through a real MainFrame built on the event thread.
 * TestSupport helpers click buttons by their localized text, press keys through the board's input
 * maps and read whichever screen is visible. Each test starts from empty score and trial stores
 * and a fresh frame, and disposes that frame afterwards. Several tests open a second MainFrame to
 * check that saved scores and the trial counter reach a new window. Solving and mistakes both rest
 * on TestSupport.solution, which reads each letter's digit from the numbers cell by cell.
 */
package app.puzzle;

import static app.puzzle.AppUtils.getString;
import static app.puzzle.TestSupport.*;
import static org.junit.Assert.*;
import static org.junit.Assume.assumeFalse;

import java.awt.Container;
import java.awt.Desktop;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.prefs.Preferences;

import javax.swing.KeyStroke;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.apple.eawt.AppEvent;
import com.apple.eawt.Application;
import com.apple.eawt.QuitResponse;

/**
 * One test for each job of the game, through a MainFrame as Launcher builds it.
 */
public class JobsTest {

    private MainFrame frame;

    @Before
    public void setUp() throws Exception {
        // The stores are cleared before the frame is built, so every test begins with no saved
        // scores and no trial count.
        resetStores();
        frame = newFrame();
    }

    @After
    public void tearDown() throws Exception {
        // Disposal runs on the event thread, like every other touch of the Swing components here.
        edt(frame::dispose);
    }

    /**
     * This only works while the visible screen has a Start game button, as the start screen does.
     */
    private PuzzlePanel startGame() throws Exception {
        click(screen(frame), "button.startgame");
        return board(frame);
    }

    private List<TileButton> cellsShowing(PuzzlePanel board, char c) {
        final List<TileButton> cells = new ArrayList<>();
        for (TileButton cell : all(board, TileButton.class)) {
            // Once a letter is paired with its right digit, its cells stop showing that letter, so
            // this list then comes back empty.
            if (board.game.letterAt(cell.grid, cell.index) == c) cells.add(cell);
        }
        return cells;
    }

    private void enterName(final NameInputRow row, final String name) throws Exception {
        edt(() -> {
            row.nameField.setText(name);
            // This runs the action bound to ENTER in the field's own input map, which is what
            // pressing Enter would do; the action is given a null event.
            row.nameField.getActionMap().get(row.nameField.getInputMap().get(KeyStroke.getKeyStroke("ENTER"))).actionPerformed(null);
        });
    }

    private void focus(final NotesArea notes, final int id) throws Exception {
        edt(() -> {
            // Every focus listener is called directly with a built event, so nothing depends on
            // the window really holding focus; any id other than FOCUS_GAINED counts as a loss.
            for (FocusListener l : notes.getFocusListeners()) {
                if (id == FocusEvent.FOCUS_GAINED) l.focusGained(new FocusEvent(notes, id));
                else l.focusLost(new FocusEvent(notes, id));
            }
        });
    }

    @Test
    public void startShowsTheMenuAndTheStartScreen() {
        for (String key : new String[] { "menu.game", "menu.fame", "menu.about", "menu.buy" }) {
            assertNotNull(key, find(frame.content, MenuButton.class, getString(key)));
        }
        assertNotNull(find(frame.content, CloseButton.class, null));
        assertTrue(screen(frame) instanceof StartPanel);
    }

    @Test
    public void everyStartGameButtonStartsANewPuzzle() throws Exception {
        final PuzzlePanel board = startGame();
        final PuzzleGame g = board.game;
        assertSame(board, screen(frame));
        assertTrue(g.isRunning());
        // The factor has three digits, and the multiplier has two digits with a non-zero ones
        // digit.
        assertTrue(g.factor >= 100 && g.factor <= 999 && g.multiplier >= 11 && g.multiplier <= 99 && g.multiplier % 10 != 0);
        // For example, 123 × 45 gives partialOnes 123 × 5 = 615, partialTens 123 × 4 = 492 and
        // product 5535.
        assertEquals(g.factor * (g.multiplier % 10), g.partialOnes);
        assertEquals(g.factor * (g.multiplier / 10), g.partialTens);
        assertEquals(g.factor * g.multiplier, g.product);
        final Map<Character, Character> letters = solution(g);
        // No two letters share a digit.
        assertEquals(letters.size(), new HashSet<>(letters.values()).size());
        // This polls for up to 100 × 50 ms, which proves that the clock has started ticking.
        waitFor(() -> !board.timeLabel.getText().endsWith(" 0:00"));

        // the game screen's and the top-ten screen's Start game
        mistake(board);
        assertEquals(1, g.getMistakes());
        click(board, "button.startgame");
        assertEquals(0, g.getMistakes());
        assertEquals(getString("text.errors") + " 0", board.errorsLabel.getText());
        mistake(board);
        click(frame.content, "menu.fame");
        click(screen(frame), "button.startgame");
        // The top-ten screen's Start game returns to the same board and resets the mistake count.
        assertSame(board, screen(frame));
        assertEquals(0, g.getMistakes());

        // the Game menu of a new window
        final MainFrame other = newFrame();
        click(other.content, "menu.game");
        assertTrue(board(other).game.isRunning());
        edt(other::dispose);
    }

    @Test
    public void pairingByKeysInBothOrders() throws Exception {
        final PuzzlePanel board = startGame();
        final PuzzleGame g = board.game;
        final Iterator<Map.Entry<Character, Character>> pairs = solution(g).entrySet().iterator();
        final Map.Entry<Character, Character> first = pairs.next(), second = pairs.next(), third = pairs.next();

        // letter, then digit: wrong twice, then right
        press(board, first.getKey());
        press(board, second.getValue());
        press(board, second.getValue());
        // Pressing the same wrong digit twice counts as only one mistake, and that digit is then
        // marked as excluded.
        assertEquals(getString("text.errors") + " 1", board.errorsLabel.getText());
        assertTrue(g.isExcluded(second.getValue()));
        final List<TileButton> firstCells = cellsShowing(board, first.getKey());
        press(board, first.getValue());
        assertTrue(cellsShowing(board, first.getKey()).isEmpty());
        for (TileButton cell : firstCells) {
            assertEquals(IconCache.loadIcon("puzzle-" + first.getValue() + ".png"), cell.getIcon());
        }

        // digit, then letter: wrong twice, then right
        press(board, second.getValue());
        press(board, third.getKey());
        press(board, third.getKey());
        assertEquals(getString("text.errors") + " 2", board.errorsLabel.getText());
        // A wrong pairing started from a digit marks the letter's tile as incorrect instead of
        // excluding the digit.
        assertTrue(cellsShowing(board, third.getKey()).get(0).isIncorrect());
        final List<TileButton> secondCells = cellsShowing(board, second.getKey());
        press(board, second.getKey());
        for (TileButton cell : secondCells) {
            assertEquals(IconCache.loadIcon("puzzle-" + second.getValue() + ".png"), cell.getIcon());
        }
        // The correct pairings added no mistakes, so the count stays at the two wrong ones.
        assertEquals(2, g.getMistakes());
    }

    @Test
    public void solvingEndsTheGameAndEntersTheTopTen() throws Exception {
        final PuzzlePanel board = startGame();
        solve(board);
        assertTrue(board.game.isFinished());
        final String time = board.timeLabel.getText();
        final long elapsed = board.game.elapsedTime();
        // After solving, the time label and elapsedTime must stay frozen for 600 ms, which shows
        // that the clock has stopped.
        Thread.sleep(600);
        assertEquals(time, board.timeLabel.getText());
        assertEquals(elapsed, board.game.elapsedTime());

        // The first solved game always enters the empty table, and the top-ten screen opens with
        // its name field showing.
        assertEquals(1, frame.content.scores.getEntryCount());
        assertTrue(screen(frame) instanceof FamePanel);
        assertTrue(find(screen(frame), InputField.class, getString("text.entername")).getParent().isVisible());
        assertEquals(getString("text.topten"), frame.content.messageLabel.getText());
    }

    @Test
    public void aScoreOutsideTheTopTenOnlyShowsAMessage() throws Exception {
        final PuzzleGame best = new PuzzleGame();
        // A start time equal to the end time gives an elapsed time of zero, so ten copies of this
        // game fill the table with scores that a game with a mistake cannot beat.
        best.startTime = best.endTime = 1;
        for (int i = 0; i < 10; i++) frame.content.scores.addEntry(new ScoreEntry(best));
        final PuzzlePanel board = startGame();
        mistake(board);
        solve(board);
        assertTrue(board.game.isFinished());
        assertEquals(10, frame.content.scores.getEntryCount());
        // A score that misses the table leaves the board on screen and only sets the message.
        assertSame(board, screen(frame));
        assertEquals(getString("text.notopten"), frame.content.messageLabel.getText());
    }

    @Test
    public void enteringANameSavesItOrShowsWhyNot() throws Exception {
        solve(startGame());
        // Only one entry exists at this point, so the first row found belongs to it.
        final NameInputRow row = find(screen(frame), NameInputRow.class, null);
        enterName(row, "Ann");
        assertEquals("Ann", row.nameLabel.getText());
        assertTrue(row.nameLabel.isVisible());
        assertEquals("Ann", AppUtils.loadGame().getEntry(0).getName());

        // a folder standing at the scores file's path
        new File(AppUtils.userDataPath).delete();
        // A directory at the scores file's path makes the next save fail.
        assertTrue(new File(AppUtils.userDataPath).mkdir());
        solve(startGame());
        for (NameInputRow r : all(screen(frame), NameInputRow.class)) {
            // Only the newly added row has no name yet, so only that row is given one.
            if (r.entry.getName() == null) enterName(r, "Bo");
        }
        assertTrue(screen(frame) instanceof AlertPanel);
        // A failed save shows an alert naming the path that could not be written.
        assertTrue(shows(screen(frame), getString("text.cannotwrite") + ' ' + AppUtils.userDataPath));
    }

    @Test
    public void theTopTenScreenShowsTheSavedScores() throws Exception {
        click(frame.content, "menu.fame");
        assertTrue(shows(screen(frame), getString("text.emptyfame")));

        final PuzzleGame g = new PuzzleGame();
        // The elapsed time is 65001 - 1 = 65000 ms, which is 1 minute 5 seconds and is shown as
        // 1:05.
        g.startTime = 1;
        g.endTime = 65001;
        final ScoreEntry entry = new ScoreEntry(g);
        entry.setName("Bo");
        final HighScores scores = new HighScores();
        scores.addEntry(entry);
        AppUtils.saveGame(scores);

        // A new frame must load the saved file to show this score.
        final MainFrame next = newFrame();
        click(next.content, "menu.fame");
        assertTrue(shows(screen(next), "Bo"));
        assertTrue(shows(screen(next), "1:05"));
        assertFalse(shows(screen(next), getString("text.emptyfame")));
        edt(next::dispose);
    }

    @Test
    public void aboutShowsTheNameVersionAndYears() throws Exception {
        click(frame.content, "menu.about");
        assertTrue(shows(screen(frame), getString("text.gamename") + " 1.3.0"));
        assertTrue(shows(screen(frame), getString("text.copyright1") + " 2012-" + Calendar.getInstance().get(Calendar.YEAR) + getString("text.copyright2")));
    }

    @Test
    public void aBrowserThatCannotOpenShowsTheAlertAndOkGoesBack() throws Exception {
        // The test is skipped where browsing is supported, because the browser would then open and
        // no alert would appear.
        assumeFalse(Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE));
        final Container start = screen(frame);
        click(start, "button.purchase");
        assertTrue(shows(screen(frame), getString("alert.homepage")));
        click(screen(frame), "button.ok");
        // OK returns to whichever screen was showing before the alert.
        assertSame(start, screen(frame));

        click(frame.content, "menu.about");
        final Container about = screen(frame);
        click(frame.content, "menu.buy");
        assertTrue(shows(screen(frame), getString("alert.homepage")));
        click(screen(frame), "button.ok");
        assertSame(about, screen(frame));
        click(about, "button.homepage");
        assertTrue(shows(screen(frame), getString("alert.homepage")));
        click(screen(frame), "button.ok");
        assertSame(about, screen(frame));
    }

    @Test
    public void afterTheTrialStartingAGameShowsThePurchaseScreen() throws Exception {
        final PuzzlePanel board = startGame();
        final long started = board.game.startTime;
        // A stored counter of 30 ends the trial, so the next Start game shows the expired screen
        // and does not restart the game.
        Preferences.userRoot().put(COUNTER, "30");
        click(board, "button.startgame");
        assertTrue(shows(screen(frame), getString("text.trialexpired")));
        // The start time is unchanged, which shows that no new game began.
        assertEquals(started, board.game.startTime);

        final MainFrame next = newFrame();
        click(screen(next), "button.startgame");
        assertTrue(shows(screen(next), getString("text.trialexpired")));
        // A new frame reads the same counter, so its board never starts.
        assertFalse(board(next).game.isRunning());
        edt(next::dispose);
    }

    @Test
    public void closingAfterASolvedPuzzleAsksFirst() throws Exception {
        solve(startGame());
        final Container before = screen(frame);
        assertTrue(board(frame).isSolved()); // else closing exits at once
        edt(find(frame.content, CloseButton.class, null)::doClick);
        assertTrue(screen(frame) instanceof ConfirmPanel);
        assertTrue(shows(screen(frame), getString("confirmation.exit")));
        // Answering No leaves the solved screen as it was.
        click(screen(frame), "button.no");
        assertSame(before, screen(frame));
    }

    @Test
    public void theNotesPadClearsOnlyItsFirstText() throws Exception {
        final NotesArea notes = find(board(frame), NotesArea.class, null);
        // The pad first shows its prompt text, and the first focus gain clears it.
        assertEquals(getString("text.notes"), notes.getText());
        focus(notes, FocusEvent.FOCUS_GAINED);
        assertEquals("", notes.getText());
        edt(() -> notes.replaceSelection("12 x 3"));
        focus(notes, FocusEvent.FOCUS_LOST);
        focus(notes, FocusEvent.FOCUS_GAINED);
        // Text entered after the prompt is cleared survives later focus changes.
        assertEquals("12 x 3", notes.getText());
    }

    @Test
    public void theMacMenuShowsAboutAndAsksBeforeQuitting() throws Exception {
        // Creating a MacAppHandler registers its handlers on the Application singleton, and the
        // test then calls those handlers directly.
        edt(() -> new MacAppHandler(frame));
        final Application app = Application.getApplication();
        edt(() -> app.aboutHandler.handleAbout(new AppEvent.AboutEvent()));
        assertTrue(shows(screen(frame), getString("text.gamename") + " 1.3.0"));

        click(frame.content, "menu.game");
        solve(board(frame));
        assertTrue(board(frame).isSolved()); // else quitting exits at once
        // Quitting with a solved puzzle asks for confirmation instead of exiting.
        edt(() -> app.quitHandler.handleQuitRequestWith(new AppEvent.QuitEvent(), new QuitResponse()));
        assertTrue(screen(frame) instanceof ConfirmPanel);
    }
}

package app.puzzle;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.UIManager;

/**
 * Launcher for the Puzzle application.
 */
class PuzzleApp implements GameListener {

    PuzzlePanel view;

    PuzzleApp(final PuzzlePanel view) {
        this.view = view;
    }

    PuzzleApp() {
    }

    /**
     * Called when the game state changes.
     *
     * @param state the new (updated) PuzzleGame
     */
    @Override
    public void onGameUpdate(final PuzzleGame state) {

        // Repaint the puzzle:
        view.repaint();
    }

    /**
     * Builds the user interface and shows the main window.
     *
     * @param args command-line arguments, ignored
     */
    public static void main(final String[] args) {
        // Sets the application name for the OS X menu.
        System.setProperty("com.apple.mrj.application.apple.menu.about.name", "2x2");

        // Always disable logging of the user preferences
        Logger.getLogger("java.util.prefs").setLevel(Level.OFF);

        // Initialize the Swing user interface:
        try {
            // If Metal cannot be set, the stack trace is printed and the default look and feel
            // stays.
            UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Create and show the main window:
        try {
            final MainFrame mainWindow = new MainFrame();
            mainWindow.pack();
            mainWindow.setLocationRelativeTo(null);
            // A NoClassDefFoundError from the handler is ignored, so the window still opens where
            // its classes are unavailable.
            try {new MacAppHandler(mainWindow); } catch (NoClassDefFoundError e) {/* do nothing */ }
            mainWindow.setVisible(true);
        } catch(final IOException e) {
            e.printStackTrace();
            // Without the main window there is nothing to show, so the process exits with status
            // 1.
            System.exit(1);
        }
    }
}

package app.puzzle;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Asks the main panel to exit when the frame is being closed.
 */
final class WindowCloseListener extends WindowAdapter {
    private MainFrame frame;
    
    WindowCloseListener(MainFrame frame) {
        this.frame = frame;
    }
    
    public final void windowClosing(WindowEvent e) {
        // Same exit path as the Mac Quit handler, so both leave exiting to the panel.
        frame.content.requestExit();
    }
}

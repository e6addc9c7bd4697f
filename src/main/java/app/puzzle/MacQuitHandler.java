package app.puzzle;

import com.apple.eawt.AppEvent;
import com.apple.eawt.QuitHandler;
import com.apple.eawt.QuitResponse;

/**
 * Requires the com.apple.eawt package to compile. Include Apple's jar in the build path or remove this
 * class and the usage from Launcher class.
 */
final class MacQuitHandler implements QuitHandler {
    
    private MacAppHandler owner;
    
    MacQuitHandler(MacAppHandler owner) {
        this.owner = owner;
    }
    
    public final void handleQuitRequestWith(AppEvent.QuitEvent e, QuitResponse response) {
        owner.frame.onClose();
        // The system quit is always cancelled; exiting is left to MainPanel.requestExit.
        response.cancelQuit();
    }
}

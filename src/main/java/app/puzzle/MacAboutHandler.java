package app.puzzle;

import com.apple.eawt.AboutHandler;
import com.apple.eawt.AppEvent;

/**
 * Requires the com.apple.eawt package to compile. Include Apple's jar in the build path or remove this
 * class and the usage from Launcher class.
 */
final class MacAboutHandler implements AboutHandler {
    
    private MacAppHandler owner;
    
    MacAboutHandler(MacAppHandler owner) {
        this.owner = owner;
    }
    
    public final void handleAbout(AppEvent.AboutEvent e) {
        // The About menu item shows the about screen through MainFrame.showAbout.
        owner.frame.showAbout();
    }
}

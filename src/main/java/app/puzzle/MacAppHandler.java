package app.puzzle;

import java.io.IOException;

import com.apple.eawt.Application;

import javax.imageio.ImageIO;

/**
 * Requires the com.apple.eawt package to compile. Include Apple's jar in the build path or remove this
 * class and the usage from Launcher class.
 */
class MacAppHandler {

    /**
     * Read by the About and Quit handlers when their events fire.
     */
    MainFrame frame;
    
    MacAppHandler(MainFrame frame) throws IOException {
        Application app = Application.getApplication();
        // A missing or unreadable icon makes construction fail with an IOException.
        app.setDockIconImage(ImageIO.read(MacAppHandler.class.getResource("resources/application-icon-256.png")));
        app.setAboutHandler(new MacAboutHandler(this));
        app.setQuitHandler(new MacQuitHandler(this));
        this.frame = frame;
    }
}

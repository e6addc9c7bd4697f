// Stand-in for Apple's Mac extension (com.apple.eawt), which can't be had here: it keeps what the
// game registers, so that whatever plays the Mac menu's part can fire the handlers.
package com.apple.eawt;

import java.awt.Image;

public class Application {

    private static final Application application = new Application();

    public Image dockIconImage;
    public AboutHandler aboutHandler;
    public QuitHandler quitHandler;

    public static Application getApplication() {
        return application;
    }

    public void setDockIconImage(Image image) {
        dockIconImage = image;
    }

    public void setAboutHandler(AboutHandler handler) {
        aboutHandler = handler;
    }

    public void setQuitHandler(QuitHandler handler) {
        quitHandler = handler;
    }
}

// Stand-in for Apple's Mac extension (com.apple.eawt): the About menu item's handler.
package com.apple.eawt;

public interface AboutHandler {

    void handleAbout(AppEvent.AboutEvent e);
}

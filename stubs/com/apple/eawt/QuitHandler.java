// Stand-in for Apple's Mac extension (com.apple.eawt): the Quit menu item's handler.
package com.apple.eawt;

public interface QuitHandler {

    void handleQuitRequestWith(AppEvent.QuitEvent e, QuitResponse response);
}

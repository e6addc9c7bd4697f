// Stand-in for Apple's Mac extension (com.apple.eawt): the answer to a quit request. There is no
// system quit here to go on with, so cancelling it has nothing to stop.
package com.apple.eawt;

public class QuitResponse {

    public void cancelQuit() {
    }
}

// Stand-in for Apple's Mac extension (com.apple.eawt): the events passed to the handlers.
package com.apple.eawt;

public class AppEvent {

    public static class AboutEvent extends AppEvent {
    }

    public static class QuitEvent extends AppEvent {
    }
}

package app.puzzle;

/**
 * Thread used by an active PuzzleGame instance, to send a notification to the game's tick listeners every 0.5 seconds after the start time of the current game.
 */
final class TimerThread extends Thread
{
    private long lastStartTime;

    private PuzzleGame game;

    TimerThread(PuzzleGame g)
    {
        super();
        game = g;
        // The thread remembers which game it belongs to. A new startGame changes startTime and
        // ends its loop.
        lastStartTime = game.startTime;
    }

    public final void run()
    {
        while((lastStartTime == game.startTime) && (game.endTime == 0)) // continue to signal as long as the same game is still running
        {
            try
            {
                long now = System.currentTimeMillis();
                // For example, start 1000 and now 2300 give a 200 ms sleep, waking at 2500, so
                // ticks stay aligned to the game start.
                sleep(game.startTime + (((now - game.startTime) / 500) + 1) * 500 - now); // sleep until the next multiple of 500 ms since the game start
            }
            catch(InterruptedException e)
            {
            }

            // notify all the game timer listeners to update the elapsed time display

            game.notifyListeners(game.tickListeners); // send notification to timer listeners
        }
    }
}

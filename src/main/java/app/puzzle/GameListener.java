package app.puzzle;

/**
 * Interface that should be implemented by listeners that want to be notified when a puzzle game action (such as selecting or positioning a letter or digit) occurs.
 */
interface GameListener
{
    /**
     * Called when any puzzle action occurs.
     */
    void onGameUpdate(PuzzleGame g);
}

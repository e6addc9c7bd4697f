package app.puzzle;

/**
 * Interface for puzzle element components, whose border depends on their state.
 */
interface PuzzleState
{
    /**
     * PuzzleBorder casts its component to this type and checks selection before incorrectness.
     */
    boolean isSelected(); // return whether the element is selected

    boolean isIncorrect(); // return whether the element should be shown as incorrect
}

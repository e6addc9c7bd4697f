package app.puzzle;

/**
 * The numbers of the multiplication, as laid out in cells by PuzzlePanel.
 */
enum Grid
{
    FIRST, // the factor, 3 cells
    SECOND, // the multiplier, 2 cells
    FIRST_RESULT, // the first partial product, 4 cells
    SECOND_RESULT, // the second partial product, 4 cells
    RESULT; // the product, 5 cells

    /**
     * Returns the digit (0 .. 9) of a number at the indicated column, 1 being the ones place; leading zeros count as digits.
     */
    static int digitAt(Grid grid, PuzzleGame game, int column)
    {
        int number = grid == FIRST ? game.factor : grid == SECOND ? game.multiplier : grid == FIRST_RESULT ? game.partialOnes : grid == SECOND_RESULT ? game.partialTens : game.product;

        for(; column > 1; column--)
        {
            number = number / 10;
        }

        return number % 10;
    }
}

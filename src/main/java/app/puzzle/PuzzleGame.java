package app.puzzle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * The class used for the puzzle game state.
 */
final class PuzzleGame
{
    /**
     * After startGame, factor is 100..999 and multiplier is 11..99 with a non-zero ones digit. So
     * both partial products fall in 100..8991 and product in 1100..98901.
     */
    int factor; // the first factor of the multiplication
    int multiplier; // the second factor of the multiplication
    int partialOnes; // the first partial product
    int partialTens; // the second partial product
    int product; // the product, the result of the multiplication

    private int mistakes; // the number of invalid attempts to pair a letter with a digit

    /**
     * A non-zero endTime freezes input handling and elapsed time. TimerThread also polls both
     * fields.
     */
    long startTime; // if set to 0, the puzzle game wasn't started yet; set when a new game starts
    long endTime; // if set to 0, the puzzle game isn't finished, either it was not started yet or it's running currently

    // lists used to associate between the ten letters a .. j and the digits 0 .. 9, and to keep invalid associations of letters with digits and vice versa
    private List<Character> digitSolutions = new ArrayList<Character>(); // contains 10 Character instances, one for each digit: its letter while unsolved, the digit itself once solved, or 0 if the digit isn't used
    /**
     * Indexed by letter - 'a'.
     */
    private List<Set<Character>> letterDigitSets = new ArrayList<Set<Character>>(); // contains 10 Set instances, one for each letter, with the digits which can't be associated with that letter
    /**
     * Indexed by digit value. Mistakes made after selecting a letter land here, and those made
     * after selecting a digit land in letterDigitSets, so checks consult both.
     */
    private List<Set<Character>> digitLetterSets = new ArrayList<Set<Character>>(); // contains 10 Set instances, one for each digit, with the letters which can't be associated with that digit

    /**
     * At most one of the two selections is non-zero. A selection is only made while the other is
     * 0, and the second pick is treated as a pairing attempt.
     */
    private char selectedLetter; // the letter (a .. j) last selected by the user, but not paired to a digit yet, or 0 if none
    /**
     * 0 here is the NUL char, distinct from '0', which is a valid selected digit.
     */
    private char selectedDigit; // the digit character ('0' .. '9') last selected by the user, but not paired to a letter yet, or 0 if none

    /**
     * tickListeners is package-visible because TimerThread passes it to notifyListeners.
     */
    private List<GameListener> letterListeners = new ArrayList<GameListener>();
    private List<GameListener> digitListeners = new ArrayList<GameListener>();
    List<GameListener> tickListeners = new ArrayList<GameListener>();
    private List<GameListener> errorListeners = new ArrayList<GameListener>();
    private List<GameListener> globalListeners = new ArrayList<GameListener>();

 //-------------
 // Control API
 //-------------

    final void addGlobalListener(GameListener l)
    {
        globalListeners.add(l);
    }

    final void addLetterListener(GameListener l)
    {
        letterListeners.add(l);
    }

    final void addDigitListener(GameListener l)
    {
        digitListeners.add(l);
    }

    final void addTickListener(GameListener l)
    {
        tickListeners.add(l);
    }

    final void addErrorListener(GameListener l)
    {
        errorListeners.add(l);
    }

 //------------------------
 // Read-only getter method
 //------------------------

    /**
     * Returns the puzzle solving time, in milliseconds.<br/>
     *
     * @return The number of milliseconds elapsed since the game was started. If solving the puzzle is already completed, the time spent between game start and game finish will be returned.
     */
    final long elapsedTime()
    {
        // Before the first startGame, startTime is 0 and this returns the raw clock reading. For
        // example, start 1000 and end 61000 give 60000 whatever the current time.
        return (endTime == 0 ? System.currentTimeMillis() : endTime) - startTime;
    }

    /**
     * Returns the number of times when an incorrect letter or digit was used, during the current puzzle game.
     *
     * @return Zero or greater.
     */
    final int getMistakes()
    {
        return mistakes;
    }

 //-----------------------
 // State management logic
 //-----------------------

    /**
     * Creates a new puzzle game and starts solving it.
     */
    final void startGame()
    {
        // Both selections are cleared first, so a stale pick cannot pair against the new puzzle.
        selectedDigit = 0;
        selectedLetter = 0;

        Random r = new Random();

        factor = 100 + r.nextInt(900); // pick a random number between 100 and 999
        // A zero ones digit would make partialOnes 0.
        do
        {
            multiplier = 10 + r.nextInt(90); // pick a random number between 10 and 99
        }
        while(multiplier % 10 == 0); // the ones digit of the second factor must not be zero

        // For example, 123 × 45 gives partialOnes 615, partialTens 492 and product 5535.
        partialOnes = factor * (multiplier % 10); // calculate the first partial product
        partialTens = factor * (multiplier / 10); // calculate the second partial product
        product = factor * multiplier; // calculate the result of the multiplication

        // This must run after all five numbers are set, because it scans their digits.
        assignLetters(); // mark each digit (0 .. 9) used inside the numbers (factor, multiplier, product and partial products), with a letter (a .. j)

        resetSets(letterDigitSets); // create 10 empty Character sets
        resetSets(digitLetterSets); // create 10 empty Character sets

        mistakes = 0;

        // Changing startTime also ends any TimerThread left from a previous game.
        startTime = System.currentTimeMillis(); // use the current milliseconds reading as game start time
        endTime = 0; // clear the end time for this game

        // The global listeners follow too, because the letter and digit lists are included.
        notifyListeners(letterListeners, digitListeners, tickListeners, errorListeners);

        // start a new thread that will notify the tick listeners every 0.5 seconds about elapsed time
        new TimerThread(this).start();
    }

    /**
     * Handles a digit or letter pressed, and updates the game state, together with the letter and digit listeners.
     *
     * @param value The character value pressed.
     */
    final void enterChar(char value)
    {
        char c;

        // Digits '0'..'9' are handled first. Any other char is lower-cased and accepted only as a
        // letter a..j, and everything else is ignored.
        if((value >= '0') && (value <= '9'))
        {
            // a digit was clicked (or pressed), handle it in the appropriate way

            char digit = value;

            if(endTime == 0) // only handle digits while the game isn't finished
            {
                // With no letter selected, a digit press toggles the digit selection. With a
                // letter selected, it is a pairing attempt.
                if(selectedLetter == 0)
                {
                    // since there's no letter selected at the moment, change the status for this digit (selected or not) and send notifications

                    if(selectedDigit == digit)
                    {
                        // deselect the digit (if selected)
                        selectedDigit = 0;
                    }
                    else
                    {
                        // try to select this digit
                        c = digitSolutions.get(digit - '0').charValue();
                        // Solved digits hold their own char and are rejected. An unused digit
                        // holds 0 and can still be selected.
                        if((c == 0) || isLetter(c)) // only select digits which aren't solved yet
                        {
                            selectedDigit = digit;
                        }
                    }

                    // This is sent even when nothing changed, for example when a solved digit is
                    // pressed.
                    notifyListeners(digitListeners, letterListeners); // send the notifications
                }
                else
                {
                    // since there's a letter selected at the moment, attempt an association of the selected letter with the clicked, current digit

                    if(!isExcluded(digit))
                    {
                        // the digit is not yet known to be incompatible with the selected letter

                        if(digitSolutions.get(digit - '0').charValue() == selectedLetter)
                        {
                            // the association is correct: mark the digit as solved

                            digitSolutions.set(digit - '0', digit); // mark the digit as solved
                            // Clearing before checkSolved lets the notifications it sends show no
                            // letter selected.
                            selectedLetter = 0; // clear the selected letter, as it was associated with a digit
                            checkSolved(); // check if this last association also solved the puzzle
                        }
                        else
                        {
                            // this is a wrong association: add one to the guess error count, and mark the selected letter as incompatible with the current digit

                            mistakes++;
                            digitLetterSets.get(digit - '0').add(selectedLetter);
                            // The letter stays selected so another digit can be tried. Pressing an
                            // already excluded digit is ignored and not counted.
                            notifyListeners(digitListeners, errorListeners);
                        }
                    }
                }
            }
        }
        else if(isLetter(c = Character.toLowerCase(value)))
        {
            // a letter was clicked (or pressed), handle it in the appropriate way

            char letter = c;

            if(endTime == 0) // only handle letters while the game isn't finished
            {
                // This mirrors the digit branch with the roles of letter and digit swapped.
                if(selectedDigit == 0)
                {
                    // since there's no digit selected at the moment, change the status for this letter (selected or not) and send notifications

                    if(selectedLetter == letter)
                    {
                        // deselect the letter (if selected)
                        selectedLetter = 0;
                    }
                    else
                    {
                        // indexOf finds the letter only while some digit still maps to it, so
                        // solved and unused letters cannot be selected.
                        if(digitSolutions.indexOf(letter) >= 0) // only select a letter if it's not already paired with a digit
                        {
                            // select the letter
                            selectedLetter = letter;
                        }
                    }

                    notifyListeners(letterListeners, digitListeners); // send the notifications
                }
                else
                {
                    // since there's a digit selected at the moment, attempt an association of the selected digit with the clicked, current letter

                    if(!isConflicting(letter))
                    {
                        // the letter is not yet known to be incompatible with the selected digit

                        if(digitSolutions.get(selectedDigit - '0').charValue() == letter)
                        {
                            // the association is correct: mark the digit as solved

                            digitSolutions.set(selectedDigit - '0', selectedDigit); // mark the digit as solved
                            selectedDigit = 0; // clear the selected digit, as it was associated with a letter
                            checkSolved(); // check if this last association also solved the puzzle
                        }
                        else if(digitSolutions.indexOf(letter) >= 0)
                        {
                            // this is a wrong association for a letter which isn't solved yet: one is added to the guess error count, and the current letter is marked as incompatible with the selected digit

                            mistakes++;
                            letterDigitSets.get(letter - 'a').add(selectedDigit); // mark (digit, letter) pair as not matching
                            // Only unsolved letters count as mistakes. Picking a solved or unused
                            // letter does nothing.
                            notifyListeners(letterListeners, errorListeners);
                        }
                    }
                }
            }
        }
    }

 //------------------------
 // Read-only getter methods
 //------------------------

    /**
     * Checks whether the indicated digit was already paired with its letter.
     *
     * @param digit A digit character between '0' and '9'.
     *
     * @return true if the digit is solved; false otherwise.
     */
    final boolean isCorrectAt(char digit)
    {
        // Unused digits hold 0 rather than their own char, so they report false.
        if(digitSolutions.get(digit - '0').charValue() == digit)
        {
            return true;
        }
        return false;
    }

    /**
     * Checks whether the indicated digit is currently selected by the user.
     */
    final boolean isMarked(char digit)
    {
        if(selectedDigit == digit)
        {
            return true;
        }
        return false;
    }

    /**
     * Checks whether the indicated digit is known not to match the currently selected letter.
     */
    final boolean isExcluded(char digit)
    {
        // Both exclusion sets are checked because a wrong pair may have been recorded from either
        // side. This is false whenever no letter is selected.
        return (selectedLetter != 0) && (digitLetterSets.get(digit - '0').contains(selectedLetter) || letterDigitSets.get(selectedLetter - 'a').contains(digit));
    }

    /**
     * Returns the value (a letter between a .. j, or the digit once solved) shown at the indicated position, inside the puzzle.
     */
    final char letterAt(Grid grid, int column)
    {
        return digitSolutions.get(Grid.digitAt(grid, this, column)).charValue();
    }

    /**
     * Checks whether the digit inside a certain cell is solved.
     */
    final boolean isResolvedAt(Grid grid, int column)
    {
        // Any non-letter counts as resolved, including the 0 marker of an unused digit.
        if(!isLetter(letterAt(grid, column)))
        {
            return true;
        }
        return false;
    }

    /**
     * Check whether the user has selected the letter inside a certain cell.
     */
    final boolean isSelectedAt(Grid grid, int column)
    {
        if(letterAt(grid, column) == selectedLetter)
        {
            return true;
        }
        return false;
    }

    /**
     * Checks whether the letter inside a certain cell is known to be incompatible with the currently selected digit.
     */
    final boolean isExcludedAt(Grid grid, int column)
    {
        return isConflicting(letterAt(grid, column));
    }

    /**
     * Checks whether an active puzzle game is finished.
     *
     * @return Whether the puzzle game was solved in full.
     */
    final boolean isFinished()
    {
        if(endTime != 0)
        {
            return true;
        }
        return false;
    }

    /**
     * Checks whether a game is available and running, without having been solved yet.
     *
     * @return Whether a puzzle game is running.
     */
    final boolean isRunning()
    {
        // The method is false both before the first start and after a finish.
        if((startTime != 0) && (endTime == 0))
        {
            return true;
        }
        return false;
    }

 //-------------
 // Inner logic
 //-------------

    /**
     * Checks whether a character value is a letter used in the puzzle (a..j).
     */
    private static boolean isLetter(char c)
    {
        if((c >= 'a') && (c <= 'j'))
        {
            return true;
        }
        return false;
    }

    /**
     * Notifies the specified types of listeners.
     */
    void notifyListeners(List... types)
    {
        // The argument order sets the notification order. Global listeners fire at most once per
        // call, after all listed types, and only when the letter or digit list is passed.
        boolean partialChange = false;

        for(List l : types)
        {
            if(l == digitListeners || l == letterListeners)
            {
                partialChange = true;
            }

            for(GameListener _l : (List<GameListener>)l) // call the onGameUpdate() notification method inside the specified type of listeners
            {
                _l.onGameUpdate(this);
            }
        }

        if(partialChange)
        {
            // the letter or digit listeners were notified, so the global listeners should be notified too

            for(GameListener l : globalListeners) // call the onGameUpdate() notification methods inside the global listeners
            {
                l.onGameUpdate(this);
            }
        }
    }

    /**
     * Checks whether all digits are solved, and if so, it marks the current game as completed.
     */
    private void checkSolved()
    {
        // The finally block notifies the letter and digit listeners on both the early return and
        // the solved path.
        try
        {
            for(int i = 0; i <= 9; i++)
            {
                // Unused digits hold 0, which is not a letter, so they never block completion.
                if(isLetter(digitSolutions.get(i).charValue())) // check if there is a letter between a .. j, instead of a digit (meaning, unsolved)
                {
                    return;
                }
            }

            // the current game is now solved entirely

            endTime = System.currentTimeMillis(); // save the current milliseconds reading as game end time

            // Tick listeners see the frozen time before the letter, digit and global listeners run
            // in the finally block.
            notifyListeners(tickListeners); // send notification to timer listeners, to display the final elapsed time
        }
        finally
        {
            notifyListeners(letterListeners, digitListeners); // notify the letter and digit listeners
        }
    }

    /**
     * Reports whether a letter is known to be incompatible with the currently selected digit.
     */
    private boolean isConflicting(char letter)
    {
        // Solved digits and the 0 marker are never conflicting, and with no digit selected nothing
        // is.
        if(isLetter(letter))
        {
            if((selectedDigit != 0) && (letterDigitSets.get(letter - 'a').contains(selectedDigit) || digitLetterSets.get(selectedDigit - '0').contains(letter)))
            {
                return true;
            }

            return false;
        }

        return false;
    }

    /**
     * Initialize a list of sets, so that each position of the list contains a new Set.
     */
    private static void resetSets(List<Set<Character>> sets)
    {
        // There are exactly ten sets, so indexes 0..9 serve both digits and letter - 'a' for a..j.
        sets.clear();

        for(int i = 0; i <= 9; i++)
        {
            sets.add(new HashSet<Character>());
        }
    }

    /**
     * Assign letters (between a .. j) to each digit (between 0 .. 9), but only if the digit exists inside the numbers.
     */
    private void assignLetters()
    {
        digitSolutions.clear();

        for(int i = 0; i <= 9; i++) // add the letters a .. j, one for each digit 0 .. 9
        {
            digitSolutions.add((char)('a' + i));
        }

        // The shuffle makes the letter mapping a random permutation. The list index stays the
        // digit value.
        Collections.shuffle(digitSolutions); // randomly change the order of the letters

        // for each digit (0 .. 9), keep its letter only if the digit is used within the numbers

        for(int i = 0; i <= 9; i++)
        {
            int digit = i;
            // The widths are the largest possible length of each number: 3, 2, 4, 4 and 5 digits.
            if((hasDigitAt(factor, 3, digit)) || (hasDigitAt(multiplier, 2, digit)) || (hasDigitAt(partialOnes, 4, digit)) || (hasDigitAt(partialTens, 4, digit)) || (hasDigitAt(product, 5, digit)))
            {
                continue; // the digit exists within the numbers, so keep its letter
            }
            else
            {
                // the digit does not exist within the numbers, so mark it with 0 instead of a letter

                digitSolutions.set(i, (char)0);
            }
        }
    }

    /**
     * Checks whether a number, with the given count of digits, contains a specified digit value.
     */
    private boolean hasDigitAt(int number, int places, int digit)
    {
        // This checks exactly the lowest places digits, counting leading zeros. hasDigitAt(47, 3,
        // 0) is true and hasDigitAt(47, 2, 0) is false.
        for(; number % 10 != digit; number = number / 10)
        {
            if(places == 1)
            {
                return false; // the digit was not found among the number's digits
            }
            places--;
        }

        // the digit was indeed found among the numbers digits
        return true;
    }
}

/*
 * Swing key action that passes its stored character to the owner panel's game through enterChar
 * when fired.
 */
package app.puzzle;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class DigitKeyAction extends AbstractAction {
	private char key;
	private PuzzlePanel owner;
	
	DigitKeyAction(PuzzlePanel owner, char key) {
		this.owner = owner;
		this.key = key;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.game.enterChar(key);
	}
}

/*
 * On any click on the component it is attached to, this asks the owner panel to take keyboard
 * focus.
 */
package app.puzzle;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class FocusClickListener extends MouseAdapter {
	private PuzzlePanel owner;
	
	FocusClickListener(PuzzlePanel owner) {
		this.owner = owner;
	}
	
	@Override
	public final void mouseClicked(MouseEvent e) {
		owner.requestFocusInWindow();
	}
}

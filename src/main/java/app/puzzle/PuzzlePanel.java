/*
 * Builds the puzzle's game screen. It creates one PuzzleGame, fills four grids of tiles that each
 * register as listeners on that game, and places them at fixed pixel positions with labels, a
 * start button and a notes pane. Key bindings for digits 0 to 9 and letters a to j feed the game
 * through actions that hold this panel. Game ticks, errors and global events flow back out to
 * label updaters, a PuzzleApp and the caller's listener.
 */
package app.puzzle;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.KeyStroke;

class PuzzlePanel extends TransparentPanel {
	private BufferedImage borderImage;
	private TransparentPanel digitPanel;
	private TransparentPanel choicePanel;
	private TransparentPanel answerPanel;
	private TransparentPanel finalResultPanel;
	/**
	 * Package-private, like game and messageLabel, so helper objects given this panel can reach
	 * them; DigitKeyAction reads game this way.
	 */
	TextLabel timeLabel;
	TextLabel errorsLabel;
	PuzzleGame game;
	private TransparentButton startButton;
	private NotesScrollPane statusPanel;
	TextLabel messageLabel;

	/**
	 * Throws IOException when the border image or a tile fails to load; ImageIO.read throws
	 * IllegalArgumentException if getResource returns null.
	 */
	PuzzlePanel(GameListener listener, TextLabel messageLabel) throws IOException {	
		// With a null layout, doLayout places every child at absolute coordinates.
		setLayout(null);
		this.messageLabel = messageLabel;
		game = new PuzzleGame();
		borderImage = ImageIO.read(PuzzlePanel.class.getResource("resources/puzzle-borders.png"));
		digitPanel = new TransparentPanel();
		// Five rows of two with 4-pixel gaps; the ten digits fill row by row, so 0 and 1 share the
		// top row and 8 and 9 the bottom one.
		digitPanel.setLayout(new GridLayout(5, 2, 4, 4));
		addDigitButton(digitPanel, '0');
		addDigitButton(digitPanel, '1');
		addDigitButton(digitPanel, '2');
		addDigitButton(digitPanel, '3');
		addDigitButton(digitPanel, '4');
		addDigitButton(digitPanel, '5');
		addDigitButton(digitPanel, '6');
		addDigitButton(digitPanel, '7');
		addDigitButton(digitPanel, '8');
		addDigitButton(digitPanel, '9');
		add(digitPanel);
		choicePanel = new TransparentPanel();
		choicePanel.setLayout(new GridLayout(2, 3, 4, 4));
		addChoiceButton(choicePanel, Grid.FIRST, 3);
		addChoiceButton(choicePanel, Grid.FIRST, 2);
		addChoiceButton(choicePanel, Grid.FIRST, 1);
		// The blank label fills the first slot of the second row, so SECOND cells 2 and 1 sit
		// under FIRST cells 2 and 1.
		choicePanel.add(new TextLabel());
		addChoiceButton(choicePanel, Grid.SECOND, 2);
		addChoiceButton(choicePanel, Grid.SECOND, 1);
		add(choicePanel);
		answerPanel = new TransparentPanel();
		answerPanel.setLayout(new GridLayout(2, 5, 4, 4));
		// Nine components in five columns: the blank label plus FIRST_RESULT cells 4 to 1 fill the
		// first row, and SECOND_RESULT cells 4 to 1 take the first four slots of the second row.
		answerPanel.add(new TextLabel());
		addChoiceButton(answerPanel, Grid.FIRST_RESULT, 4);
		addChoiceButton(answerPanel, Grid.FIRST_RESULT, 3);
		addChoiceButton(answerPanel, Grid.FIRST_RESULT, 2);
		addChoiceButton(answerPanel, Grid.FIRST_RESULT, 1);
		addChoiceButton(answerPanel, Grid.SECOND_RESULT, 4);
		addChoiceButton(answerPanel, Grid.SECOND_RESULT, 3);
		addChoiceButton(answerPanel, Grid.SECOND_RESULT, 2);
		addChoiceButton(answerPanel, Grid.SECOND_RESULT, 1);
		add(answerPanel);
		finalResultPanel = new TransparentPanel();
		finalResultPanel.setLayout(new GridLayout(1, 5, 4, 4));
		addChoiceButton(finalResultPanel, Grid.RESULT, 5);
		addChoiceButton(finalResultPanel, Grid.RESULT, 4);
		addChoiceButton(finalResultPanel, Grid.RESULT, 3);
		addChoiceButton(finalResultPanel, Grid.RESULT, 2);
		addChoiceButton(finalResultPanel, Grid.RESULT, 1);
		add(finalResultPanel);
		this.add(this.timeLabel = new TextLabel(AppUtils.getString("text.time") + " 0:00", false));
		this.game.addTickListener(new TimeLabelUpdater(this));
		this.add(this.errorsLabel = new TextLabel(AppUtils.getString("text.errors") + " 0", true));
		this.add(this.startButton = new StyledButton(AppUtils.getString("button.startgame")));
		this.startButton.addActionListener(new SubmitListener(this));
		this.add(this.statusPanel = new NotesScrollPane());
		// Lower and upper case map to one action name, so either case triggers it. Keys work
		// while anything in the window has focus.
		for (char c = 'a'; c <= 'j'; ++c) {
			this.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(c), "letter" + c);
			this.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(Character.toUpperCase(c)), "letter" + c);
			this.getActionMap().put("letter" + c, new KeyMoveAction(this, c));
		}
		this.game.addErrorListener(new ErrorLabelUpdater(this));
		// Global listeners are added in this order: first the PuzzleApp wrapping this panel, then
		// the caller's listener.
		this.game.addGlobalListener(new PuzzleApp(this));
		this.game.addGlobalListener(listener);
		// Clicking the panel or any tile returns keyboard focus to this panel.
		this.addMouseListener(new FocusClickListener(this));
	}
	
	@Override
	public void doLayout() {
		Dimension dim = this.digitPanel.getPreferredSize();
		this.digitPanel.setBounds(250, 33, dim.width, dim.height);
		dim = this.choicePanel.getPreferredSize();
		this.choicePanel.setBounds(120, 23, dim.width, dim.height);
		dim = this.answerPanel.getPreferredSize();
		this.answerPanel.setBounds(40, 113, dim.width, dim.height);
		dim = this.finalResultPanel.getPreferredSize();
		this.finalResultPanel.setBounds(40, 203, dim.width, dim.height);
		dim = this.timeLabel.getPreferredSize();
		this.timeLabel.setBounds(40, 251, dim.width + 40, dim.height);
		dim = this.errorsLabel.getPreferredSize();
		this.errorsLabel.setBounds(40, 271, dim.width + 40, dim.height);
		dim = this.startButton.getPreferredSize();
		// The right edge is pinned at x 326, so a button 86 pixels wide starts at x 240.
		this.startButton.setBounds(326 - dim.width, 243, dim.width, dim.height);
		dim = this.statusPanel.getPreferredSize();
		this.statusPanel.setBounds(335, 23, dim.width, dim.height);
	}
	
	final void restartGame() {
		this.game.startGame();
	}
	
	final boolean isSolved() {
		return this.game.isFinished();
	}
	
	@Override
	protected void paintComponent(Graphics scr) {
		// Draws only the border image, 25 pixels down; Swing paints the child components over it
		// afterwards.
		scr.drawImage(this.borderImage, 0, 25, null);
	}
	
	private void addDigitButton(TransparentPanel panel, char digit) throws IOException {
		PuzzleTile tile = new PuzzleTile(digit);
		tile.setState(this.game);
		tile.addMouseListener(new FocusClickListener(this));
		this.game.addDigitListener(tile);
		panel.add(tile);
		// Each digit binds only its own character, and each name from digit0 to digit9 maps to a
		// DigitKeyAction carrying that digit.
		this.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(digit), "digit" + digit);
		this.getActionMap().put("digit" + digit, new DigitKeyAction(this, digit));
	}
	
	/**
	 * Each tile button gets the game and is registered as a letter listener before it is added to
	 * its panel.
	 */
	private void addChoiceButton(TransparentPanel panel, Grid grid, int cell) throws IOException {
		TileButton tileButton = new TileButton(grid, cell);
		tileButton.setGame(this.game);
		tileButton.addMouseListener(new FocusClickListener(this));
		this.game.addLetterListener(tileButton);
		panel.add(tileButton);
	}
}

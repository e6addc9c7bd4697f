package app.puzzle;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.InputMap;
import javax.swing.KeyStroke;

/**
 * Two cards: a label with the saved name, and an input panel shown only while the entry has no
 * name yet.
 */
final class NameInputRow extends TransparentPanel {

    CardLayout layout;
    HighScores scores;
    TextLabel nameLabel;
    InputField nameField;
    ScoreEntry entry;
    ScoreTable table;

    NameInputRow(final ScoreTable parent,
                 final HighScores scores,
                 final ScoreEntry entry) throws IOException {
        super();

        this.table = parent;

        setLayout(layout = new CardLayout());
        this.scores = scores;
        this.entry = entry;

        // Label to show name:
        final String name = this.entry.getName();
        add(nameLabel = new TextLabel(name, false), "label");
        nameLabel.setBorder(BorderFactory.createEmptyBorder(0, 7, 0, 7));

        // Opaque panel holding the input controls:
        final TransparentPanel panel = new TransparentPanel();
        panel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        panel.setBackground(AppUtils.darkTealColor);
        panel.setOpaque(true);

        // Padding before input:
        final TextLabel padding1 = new TextLabel();
        padding1.setPreferredSize(new Dimension(7, 23));
        panel.add(padding1);

        // Input to edit user name of scores:
        nameField = new InputField(name);
        final InputMap nameFieldInputMap = nameField.getInputMap();
        // ENTER commits the name through EnterKeyAction instead of the field's default action.
        nameFieldInputMap.put(KeyStroke.getKeyStroke("ENTER"), "inputaction");
        nameField.getActionMap().put("inputaction", new EnterKeyAction(this));
        nameField.setPreferredSize(new Dimension(214, 23));
        panel.add(nameField);

        // Padding between input and ok button:
        final TextLabel padding2 = new TextLabel();
        padding2.setPreferredSize(new Dimension(7, 23));
        panel.add(padding2);

        // 'Ok' button:
        final OkButton okButton = new OkButton(this);
        panel.add(okButton);

        // Extra 2px padding following the 'Ok' button:
        final TextLabel padding3 = new TextLabel();
        padding3.setPreferredSize(new Dimension(2, 23));
        panel.add(padding3);

        // Add input panel
        add(panel, "input");

        // Switch the input row to visible when name isn't set yet.
        if (name == null) {
            // Registers the field on the table, so saveRecord can still take the name if scores
            // are saved while the field is open.
            parent.pendingEntry = this.entry;
            parent.nameField = nameField;
            // Pre-fills the last player name; the label keeps null until the name is committed.
            nameField.setText(this.scores.getPlayerName());

            // Save the field on focus loss:
            nameField.addFocusListener(new FocusSaveListener(this));

            // Focus the name field when it is shown:
            nameField.addHierarchyListener(new FocusShowListener(this));
            // CardLayout shows the first card by default, so rows that already have a name never
            // show the input.
            layout.show(this, "input");
        }
    }
}

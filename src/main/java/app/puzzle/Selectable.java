package app.puzzle;

/**
 * Interface to check whether a component is selected.
 *
 * @see StateBorder
 */
interface Selectable {
    
    /**
     * StateBorder casts the bordered component to this type to pick its images.
     */
    public boolean isSelected();
}

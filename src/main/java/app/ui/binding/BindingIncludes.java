package app.ui.binding;

/**
 * Include table of a binding: for the bound view at a slot that holds included layouts, the
 * layouts' names, the slots their bindings go to and their layout ids.
 */
public final class BindingIncludes {
    public final String[][] layouts;
    public final int[][] indexes;
    public final int[][] layoutIds;

    /**
     * bindingCount sets how many slots each table has. Every slot starts null until setIncludes
     * fills it.
     */
    public BindingIncludes(int bindingCount) {
        layouts = new String[bindingCount][];
        indexes = new int[bindingCount][];
        layoutIds = new int[bindingCount][];
    }

    /**
     * index must be below bindingCount. The three arrays are stored as given, without copying, and
     * their entries line up by position.
     */
    public void setIncludes(int index, int[] indexes, String[] layouts, int[] layoutIds) {
        this.layouts[index] = layouts;
        this.indexes[index] = indexes;
        this.layoutIds[index] = layoutIds;
    }
}

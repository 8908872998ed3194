/*
 * Immutable pair of an int type and a String name, stored as given.
 */
package editor.preset;

public final class TypedId
{
    public final int type;
    public final String name;

    public TypedId(final int type, final String name)
    {
        this.type = type;
        this.name = name;
    }

}

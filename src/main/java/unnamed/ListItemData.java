/*
 * A ListEntry subtype that adds nothing but a serialVersionUID.
 */
package unnamed;

public final class ListItemData extends ListEntry
{
	private static final long serialVersionUID = 4928038244174773571L;
}

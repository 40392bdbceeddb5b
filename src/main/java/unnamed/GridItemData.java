/*
 * Entry type derived from ListEntry that adds only a serialVersionUID.
 */
package unnamed;

public final class GridItemData extends ListEntry
{
	private static final long serialVersionUID = 8604898584680726441L;
}

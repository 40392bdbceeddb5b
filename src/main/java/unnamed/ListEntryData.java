/*
 * A BaseEntry subtype that adds nothing but a serialVersionUID.
 */
package unnamed;

public final class ListEntryData extends BaseEntry
{
	private static final long serialVersionUID = 6743961097064079874L;
}

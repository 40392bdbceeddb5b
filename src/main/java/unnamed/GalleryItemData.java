/*
 * Entry type derived from BaseEntry that adds only a serialVersionUID.
 */
package unnamed;

public final class GalleryItemData extends BaseEntry
{
	private static final long serialVersionUID = -892905031929311426L;
}

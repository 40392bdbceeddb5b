/*
 * Fixed ARGB colour ints, read by index or by field. backgrounds and textColors are parallel
 * arrays of eight entries each, indexed by backgroundStyle.
 */
package unnamed;

/**
 * The colours of module pages: the background of each backgroundStyle 1-7 with the text colour
 * that reads on it, the alternating row colours of styles 8 and 9, and the divider colours.
 */
public final class ColorSchema {
	/** Index = backgroundStyle; 0 is no background. */
	public final int[] backgrounds = { 0x00000000, 0xFFFFFFFF, 0xFFF2F2F2, 0xFFFFF5E6, 0xFFFFE0CC, 0xFFE8541E, 0xFF8B4513, 0xFF333333 };
	/**
	 * Indexed like backgrounds: indices 0 to 4 pair with 0xFF222222 text and indices 5 to 7 with
	 * 0xFFFFFFFF.
	 */
	public final int[] textColors = { 0xFF222222, 0xFF222222, 0xFF222222, 0xFF222222, 0xFF222222, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF };
	/** Style 8: white and light grey rows; style 9: cream and light orange. */
	public final int rowColorEven = 0xFFFFFFFF;
	public final int rowColorOdd = 0xFFF2F2F2;
	public final int altRowColorEven = 0xFFFFF5E6;
	public final int altRowColorOdd = 0xFFFFE0CC;
	public final int dividerColor = 0xFFCCCCCC;
	public final int lightDividerColor = 0xFFEEEEEE;
	/** Text on rows and on no background. */
	public final int textColor = 0xFF222222;
}

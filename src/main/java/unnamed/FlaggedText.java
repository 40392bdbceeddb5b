/*
 * Pairs a text string with a boolean flag; the constructor sets both public fields.
 */
package unnamed;

/**
 * 带标志的文本
 */
public final class FlaggedText {

	/**
	 * 文本
	 */
	public String text = "";

	public boolean flag = false;
	
	public FlaggedText(String text, boolean fixedTextColor, boolean flag) {
		this.text = text;
		this.flag = flag;
	}
}

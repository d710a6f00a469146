/*
 * Offers a blank test for strings.
 */
package fenviVex;

public class StringUtils
{

	public static boolean isBlank(String text)
	{
		// True for null, empty, or text that trim reduces to empty, such as two spaces.
		return text == null || "".equals(text.trim());
	}

}

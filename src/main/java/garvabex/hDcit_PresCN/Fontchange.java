/*
 * Builds CSS font-size rules from two percentages. toFontChange wraps the given body markup in a
 * full HTML page with those rules in a style block, while getFontTag returns only the rules.
 */
package garvabex.hDcit_PresCN;

public class Fontchange {
	public String toFontChange(String var_ToBeFont,int var_BodySize,int var_FontSize)
	{
		String textFonted = "<html><head><style type=\"text/css\">" +
							"body {font-size:";
		// For sizes 120 and 90 the rules read body {font-size:120%}font {font-size:90%}, with no
		// separator between the two rules.
		textFonted += Integer.toString(var_BodySize)+"%}";
		textFonted += "font {font-size:";
		textFonted += Integer.toString(var_FontSize)+"%}";
		textFonted += "</style></head><body>";
		textFonted += var_ToBeFont + "</body></html>";
		return textFonted;	
		}
	
	public String getFontTag(int var_BodySize,int var_FontSize)
	{
		String textFonted="body {font-size:";
		textFonted += Integer.toString(var_BodySize)+"%}";
		textFonted += "font {font-size:";
		textFonted += Integer.toString(var_FontSize)+"%}";
		return textFonted;	
		}
}

/*
 * Wraps each space-separated search word found in a text, ignoring case, in a span opened by one
 * of two StaVal prefixes: the highlight prefix for mode 1 and the mask prefix for mode 2. The
 * result is left in the public field var_HighLightText, which callers read after calling
 * toHighlight.
 */
package garvabex.hDcit_PresCN;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Highlight {
	
	public   String var_HighLightText;
	
	public void toHighlight(String var_ToBeHighlight,String var_WordForHighlight,int highlightMode)
	{
		
		if(( var_ToBeHighlight != "")&&( highlightMode ==1))
		{	
			var_HighLightText= var_ToBeHighlight;
		    String[] arr_SplitWordForHightlight = var_WordForHighlight.split(" ");
		    for (String var_SplitedSearchWord :arr_SplitWordForHightlight) 
		    {
		    	// Doubled spaces in the search words split into empty tokens, which are skipped
		    	// here.
		    	if (var_SplitedSearchWord.length() == 0)
		    		continue;
	            // Pattern.quote makes the word match literally, but the replacement inserts the
	            // search word as typed rather than the matched text, so searching apple in Apple
	            // pie yields prefix+apple+</span> pie.
	            var_HighLightText = var_HighLightText.replaceAll("(?i)"+Pattern.quote(var_SplitedSearchWord),
	                    Matcher.quoteReplacement(StaVal.HightlightString+ var_SplitedSearchWord+ "</span>"));         
		    }			
		}
		else if(( var_ToBeHighlight != "")&&( highlightMode ==2))
		{	
			var_HighLightText= var_ToBeHighlight;
		    String[] arr_SplitWordForHightlight = var_WordForHighlight.split(" ");
		    for (String var_SplitedSearchWord :arr_SplitWordForHightlight) 
		    {
		    	if (var_SplitedSearchWord.length() == 0)
		    		continue;
	            var_HighLightText = var_HighLightText.replaceAll("(?i)"+Pattern.quote(var_SplitedSearchWord),
	                    Matcher.quoteReplacement(StaVal.MaskString+ var_SplitedSearchWord+ "</span>"));         
		    }			
		}
		else
		{
			// Any other mode copies the text through unchanged.
			var_HighLightText = var_ToBeHighlight;
		}
		
	
	}

}

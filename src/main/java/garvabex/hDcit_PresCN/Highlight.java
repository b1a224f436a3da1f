package garvabex.hDcit_PresCN;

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
	            var_HighLightText = var_HighLightText.replaceAll("(?i)"+var_SplitedSearchWord.toString(),
	                    StaVal.HightlightString+ var_SplitedSearchWord.toString()+ "</span>");         
		    }			
		}
		else if(( var_ToBeHighlight != "")&&( highlightMode ==2))
		{	
			var_HighLightText= var_ToBeHighlight;
		    String[] arr_SplitWordForHightlight = var_WordForHighlight.split(" ");
		    for (String var_SplitedSearchWord :arr_SplitWordForHightlight) 
		    {
	            var_HighLightText = var_HighLightText.replaceAll("(?i)"+var_SplitedSearchWord.toString(),
	                    StaVal.MaskString+ var_SplitedSearchWord.toString()+ "</span>");         
		    }			
		}
		else
		{
			var_HighLightText = var_ToBeHighlight;
		}
		
	
	}

}

/*
 * Adapts a list of string maps to two-line rows for a list widget. Each row shows the map's
 * MAP_FIELD_A value as its title and its MAP_FIELD_B value as a second line, which is hidden when
 * empty. Rows are recycled through a ViewHolder kept as the view tag. The one row whose position
 * equals the index passed to setSelectItem gets a selected background, and the others are
 * transparent.
 */
package garvabex.hDcit_PresCN;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class ItemAdapter extends BaseAdapter {
    /**
     * The default of -1 matches no position, so no row is marked until setSelectItem is called.
     */
    private int selectItem = -1;//lv选择行的索引	
	
	private LayoutInflater mInflater;
	private ArrayList<HashMap<String, String>> mData;

	public ItemAdapter(Context context,ArrayList<HashMap<String, String>> listMap) {
		this.mInflater = LayoutInflater.from(context);
		// The list is kept by reference, not copied, so getCount and getView always read the
		// caller's current contents.
		this.mData=listMap;
	}
	
	public  final class ViewHolder{
	    public TextView titleText;
	    public TextView infoText;

	}
	
	@Override
	public int getCount() {
		
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder;
		// With no recycled row, a new one is inflated and its two TextViews are cached in a holder
		// tag. A recycled row reuses its cached holder instead of looking the views up again.
		if (convertView == null) {
			holder=new ViewHolder(); 
			convertView = mInflater.inflate(R.layout.listitemlayout_twolines01, null);
			holder.titleText =(TextView)convertView.findViewById(R.id.TextView_listItem01);
			holder.infoText = (TextView)convertView.findViewById(R.id.TextView_listItem02);
			convertView.setTag(holder);
		}else {

			holder=(ViewHolder)convertView.getTag();
		}

        String titleTextString=mData.get(position).get(StaVal.MAP_FIELD_A);
        String infoTextString=mData.get(position).get(StaVal.MAP_FIELD_B);
	    holder.titleText.setText(titleTextString);
	    if(infoTextString.equals(""))
	    {
	    	holder.infoText.setVisibility(View.GONE);
	    }
	    else
	    {
	    	holder.infoText.setVisibility(View.VISIBLE);
	    	// Every occurrence of null is replaced, not just the leading one, so nullabc becomes
	    	// the StaVal label followed by abc.
	    	if(infoTextString.startsWith("null"))
	    	{
	    		infoTextString=infoTextString.replace("null", StaVal.SecondLineStartLabelDoubleVerticalLine);
	    	}
	    	holder.infoText.setText(infoTextString);
	    }
       	
		//如果选择的行正好是当前行，则更改背景颜色
		if (position == selectItem) {
			convertView.setBackgroundResource(R.drawable.selected_item_bg);
		} else {
			convertView.setBackgroundColor(Color.TRANSPARENT);
		}	
		return convertView;
	}
	
	 /**
	  * getView reads this index only while binding, so only rows bound after this call reflect the
	  * new selection.
	  */
	 public void setSelectItem(int selectItem) { 
	        this.selectItem = selectItem; 
	    }
}

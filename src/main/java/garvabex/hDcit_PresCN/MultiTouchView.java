/*
 * Records each touch point and estimates a second point offset by a size decoded from
 * MotionEvent.getSize. It stores the distance between the two points in Diameter and consumes
 * every event.
 */
package garvabex.hDcit_PresCN;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

public class MultiTouchView extends View {
	float x1, y1,x2,y2;
	 float Diameter;
	  float size;	  
	public MultiTouchView(Context context) 
	{
		super(context);
	}
	
	
	@Override
	public boolean onTouchEvent(MotionEvent event) 
	{
      size = event.getSize();     
      int szi = (int)size;
      // The integer size is split into the bits above the low 12 and the low 12 bits. Each part is
      // scaled against 0xFFF to screen width or height.
      int dxi = szi >> 12;
      int dyi = szi & 0xFFF;
      final DisplayMetrics obj_DisplayMetrics = getResources().getDisplayMetrics();
      float dx = ((float)(obj_DisplayMetrics.widthPixels * dxi) / 0xFFF);
      float dy =  ((float)(obj_DisplayMetrics.heightPixels * dyi) / 0xFFF);
      x1 = event.getX();
      y1 = event.getY();
      x2 = x1+dx;
      y2 = y1+dy;    
      // Since x2-x1 is dx and y2-y1 is dy, this is the length of (dx, dy).
      Diameter = (float)Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2)); 	  
	  return true;
	}


}

/*
 * Subclasses SlidingDrawer and adds no behavior of its own; the constructor passes the context and
 * attributes straight to the framework.
 */
package garvabex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SlidingDrawer;

/* 结果列表的滑动抽屉，由布局文件创建 */
public class SlidingDrawerGarvabex extends SlidingDrawer {

	public SlidingDrawerGarvabex(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}

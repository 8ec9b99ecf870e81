/*
 * A ListView that shows strings as text rows, each inside a white padded frame. The constructor
 * stores the styling resource ids and line limit, sets a divider colour and installs an inner
 * adapter that reads those fields whenever it builds a row.
 */
package com.dortavo.pj.android.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dortavo.pj.android.R;

import java.util.ArrayList;
import java.util.List;

public class MsgListView extends ListView {

	private Context context;
	private List<String> msgStrs;
	private int textViewSize;// 消息文字大小
	private int textViewBacround;// 文字背景
	private int textViewPadding;// 背景边距
	private int resource;
	private int lines;// 最多显示的行数

	public MsgListView(Context context, List<String> msgStrs, int textViewSize, int textViewBacround,
			int textViewPadding,int lines) {
		super(context);
		this.context = context;
		this.msgStrs=msgStrs;
		this.textViewSize=textViewSize;
		this.textViewBacround=textViewBacround;
		this.textViewPadding=textViewPadding;
		this.lines=lines;
		// initData has to run after the assignments above because it builds the adapter from
		// context and msgStrs.
		init();
		initData();
	}
	
	private void init(){
		this.setMinimumHeight(GridView.LayoutParams.FILL_PARENT);
		this.setMinimumWidth(GridView.LayoutParams.FILL_PARENT);
		this.setDivider(new ColorDrawable(getResources().getColor(R.color.wh)));
	}
	
	private void initData(){
		MsgAdapter msgAdapter = new MsgAdapter(context, msgStrs);
		this.setAdapter(msgAdapter);
	}
	
	class MsgAdapter extends BaseAdapter{

		private Context context;
		private List<String> msgStrs;
		
		public MsgAdapter(Context context, List<String> msgStrs) {
			super();
			// A null list becomes an empty one, so getCount returns 0 instead of throwing; a
			// non-null list is kept by reference, not copied.
			if(msgStrs!=null){
				this.msgStrs = msgStrs;
			}else{
				this.msgStrs=new ArrayList<String>();
			}
			this.context = context;
		}
		@Override
		public int getCount() {
			return msgStrs.size();
		}

		@Override
		public Object getItem(int position) {
			return msgStrs.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// convertView is ignored, so every call builds a new TextView and LinearLayout.
			TextView tvMsg = new TextView(context);
			tvMsg.setTextColor(Color.BLACK);
			// getDimension already returns pixels for the current density, so the size is set in
			// PX to avoid scaling it twice.
			tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension( textViewSize));//设置文字大小
			tvMsg.setBackgroundResource(textViewBacround);
			// The pixel value is truncated, so 7.9 becomes 7, and it pads both the text and the
			// white frame around it.
			int padd=(int) getResources().getDimension(textViewPadding);
			tvMsg.setPadding(padd, padd, padd, padd);
			tvMsg.setEllipsize(TextUtils.TruncateAt.END);//设置如果太长，后面用省略号
			tvMsg.setMaxLines(lines);
			String msg = msgStrs.get(position);
			tvMsg.setText(msg);
			
			LinearLayout ll = new LinearLayout(context);
			ll.setBackgroundColor(Color.WHITE);
			ll.setPadding(padd, padd, padd, padd);
			ll.addView(tvMsg);
			return ll;
		}
		
	}
}

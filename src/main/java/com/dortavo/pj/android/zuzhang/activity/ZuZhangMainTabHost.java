/*
 * Hosts five statistics activities as tabs inside one TabHost and lets a RadioGroup switch among
 * them by tab tag. The activities are embedded through a LocalActivityManager that this activity
 * creates and passes the saved state to.
 */
package com.dortavo.pj.android.zuzhang.activity;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.dortavo.pj.android.R;

/**
 * 组长 tabhost
 * */
public class ZuZhangMainTabHost extends Activity {

	private TabHost tabHost;
	private RadioGroup radioGroup;
	/**
	 * Maps each radio button id to the tag used in addTab, and any other id leaves the current tab
	 * unchanged. It reads tabHost, so it is attached only after initTabHost has set that field.
	 */
	private	RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			
			if(checkedId == R.id.radio_jd){
				tabHost.setCurrentTabByTag("jd");
			}else if(checkedId == R.id.radio_gzl){
				tabHost.setCurrentTabByTag("gzl");
			}else if(checkedId == R.id.radio_gffb){
				tabHost.setCurrentTabByTag("gffb");
			}else if(checkedId == R.id.radio_pjf_bzc){
				tabHost.setCurrentTabByTag("pjfbzc");
			}else if(checkedId == R.id.radio_zzj){
				tabHost.setCurrentTabByTag("zzj");
			}
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zuzhang_main_tabhost);
		initTabHost(savedInstanceState);
		
	}

	private void initTabHost(Bundle savedInstanceState){
		// In single mode the manager keeps only the current embedded activity resumed.
		// dispatchCreate runs before setup so the manager is created before the tab activities are
		// added.
		LocalActivityManager localAcManager = new LocalActivityManager(this, true);
		localAcManager.dispatchCreate(savedInstanceState);  
		tabHost = (TabHost)findViewById(android.R.id.tabhost);   
	    tabHost.setup(localAcManager);
	    tabHost.addTab(tabHost.newTabSpec("jd").setIndicator("a").setContent(new Intent(this,JinduActivity.class)));
	    tabHost.addTab(tabHost.newTabSpec("gzl").setIndicator("b").setContent(new Intent(this,GongZuoLiangActivity.class)));
	    tabHost.addTab(tabHost.newTabSpec("gffb").setIndicator("c").setContent(new Intent(this,GeiFenFenBuActivity.class)));
	    tabHost.addTab(tabHost.newTabSpec("pjfbzc").setIndicator("d").setContent(new Intent(this,PjfAndBzcActivity.class)));
	    tabHost.addTab(tabHost.newTabSpec("zzj").setIndicator("e").setContent(new Intent(this,ZuZhangJuanTongjiActivity.class)));
	    // Starts on the jd tab without touching the radio group's checked state.
	    tabHost.setCurrentTabByTag("jd");
	    radioGroup = (RadioGroup) findViewById(R.id.radiogroup);
		radioGroup.setOnCheckedChangeListener(checkedChangeListener);
	}
}

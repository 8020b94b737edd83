/*
 * Lists recommended software in a list view backed by SoftListAdapter. Tapping an item opens its
 * page and submits a download record tagged with a channel string built once in onCreate. Tapping
 * a position with no item loads more entries. When the activity is destroyed, a changed list is
 * cached to disk together with its icons, and the update time is recorded.
 */
package com.tencent.qqphonebook.ui;

import BELNONOR.DownInfo;
import BELNONOR.DownSoftInfo;
import BELNONOR.SoftSimpleInfo;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.tencent.qqphonebook.micromsg.model.MarketSoftSable;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.ArrayList;

import unnamed.DialogBuilder;
import unnamed.AppContext;
import unnamed.AppInfo;
import unnamed.BitmapCodec;
import unnamed.DownloadQueue;
import unnamed.MarketHelper;
import unnamed.ObjectStore;
import unnamed.SoftListAdapter;
import unnamed.StorageHelper;
import unnamed.UpdateChecker;
import com.tencent.qqphonebook.R;

public class RecommendSoftwareActivity extends BaseListActivity implements AdapterView.OnItemClickListener{

	private ListView softListView;
	private SoftListAdapter softAdapter;
	private String channelId;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new DialogBuilder(this).setLayout(R.layout.market_soft_tab).setTitle(R.string.recommend_soft).build());
		softListView = getListView();
		softAdapter = new SoftListAdapter(this, softListView);
		softListView.setAdapter(softAdapter);
		softListView.setSaveEnabled(false);
		softListView.setOnItemClickListener(this);
		registerForContextMenu(softListView);
		// Built once here and reused for every download record submitted from onItemClick.
		channelId = buildChannelId();

	}
	
	/**
	 * Each dot in the version name becomes an underscore, so a name a.b gives a_b. The client info
	 * string is then appended between the fixed "/011201&ADR&" and "&V2" parts.
	 */
	private String buildChannelId() {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("AQQPhonebook_GA_");
		stringBuilder.append(AppInfo.getVersionName().replace(".", "_"));
		stringBuilder.append("/011201&ADR&");
		stringBuilder.append(MarketHelper.getClientInfo());
		stringBuilder.append("&V2");

		return stringBuilder.toString();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,	long id) {
		// A null result, such as a position past the loaded items, triggers loadMore instead of a
		// download record.
		SoftSimpleInfo softOne = softAdapter.getSoftInfo(position);
		if(softOne!=null){
			MarketHelper.openPage(softOne.getPageurl(), this);
			DownloadQueue down=new DownloadQueue();
			ArrayList<DownSoftInfo> softInfoList=new ArrayList<DownSoftInfo>();
			DownSoftInfo softInfo=new DownSoftInfo();
			softInfo.setNProductId(softOne.iProductID);
			softInfo.setNSoftId(softOne.iSoftID);
			softInfo.setNFileId(softOne.iFileID);
			// Each record carries a success flag of 1, a downloaded size of 0 and an average speed
			// of 10, with IDs and key copied from the tapped item.
			softInfo.setNSuccess((byte)1);
			softInfo.setNDownSize(0);
			softInfo.setNAvgSpeed(10);
			softInfo.setSoftkey(softOne.getSoftkey());
			softInfoList.add(softInfo);
			DownInfo data=new DownInfo(channelId,0,softInfoList);
			down.submit(data);
		}else
			softAdapter.loadMore();
		
	}


	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// The timestamp is written even if saving fails, because saveMarketSoftCache catches its
		// IOException.
		if(softAdapter.hasChanged()&&UpdateChecker.check()){
			saveMarketSoftCache();
			AppContext.getInstance().getTimestampStore().putLong("MARKETSOFT_LAST_UPDATE_TIME", System.currentTimeMillis());
		}		
		softAdapter.release();
	}

	public void saveMarketSoftCache(){
		MarketSoftSable marketSoftSable = new MarketSoftSable();
		ArrayList arrayList = softAdapter.getSoftInfos();
		int size = arrayList.size();
		ArrayList arrayList2 = new ArrayList();
		// The byte list gets one entry per non-null item: the encoded icon, or null when the
		// adapter holds no cached reference for that logo URL.
		for (int i = 0; i < size; i++) {
			SoftSimpleInfo softSimpleInfo = (SoftSimpleInfo) arrayList.get(i);
			if (softSimpleInfo != null) {
				SoftReference iconReference = softAdapter.getCachedIcon(softSimpleInfo.getLogourl());
				if (iconReference == null) {
					arrayList2.add(null);
				} else {
					arrayList2.add(BitmapCodec.toBytes((Bitmap) iconReference.get()));
				}
			}
		}
		marketSoftSable.setCategories(softAdapter.getCategories());
		marketSoftSable.setSoftSimpleInfos(arrayList);
		marketSoftSable.setBitmapBytes(arrayList2);
		try {
			// The file is written into the StorageHelper data directory; an IOException is printed
			// and otherwise ignored.
			ObjectStore.write(StorageHelper.getDataDir() + "marketSoft.obj", marketSoftSable);
		} catch (IOException e) {
			e.printStackTrace();
		}
	
	}
}

package cn.ralrotra.client2543412.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.ralrotra.client2543412.BaseActivity;
import unnamed.ActionHandler;
import unnamed.ActivityResultListener;
import unnamed.ApiClient;
import unnamed.CityListAdapter;
import unnamed.CityListResult;
import unnamed.LoadingDialog;

/**
 * One level of the city picker (WsCityList): 0 the provinces, 1 a province's cities, 2 a city's
 * districts; from level 1 on, the first rows are the path chosen so far. The chosen path comes
 * back through each level as result 10000 (extra "preCity"); 10001 goes back to the provinces.
 */
public class WeShopSelectCityView extends LinearLayout implements ActivityResultListener {
	private BaseActivity activity;
	private int level;
	private ArrayList preCities;
	private Dialog loadingDialog;
	private ListView listView;

	public WeShopSelectCityView(BaseActivity activity, Bundle extras) {
		super(activity);
		this.activity = activity;
		activity.activityResultListener = this;
		loadingDialog = LoadingDialog.create(activity);
		listView = new ListView(activity);
		addView(listView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		level = extras.getInt("level");
		preCities = extras.getParcelableArrayList("preCity");
		if (preCities == null) {
			preCities = new ArrayList();
		}
		if (extras.containsKey("cityListInfo")) {
			show((CityListResult) extras.getSerializable("cityListInfo"));
		} else {
			loadProvinces();
		}
	}

	private void show(CityListResult result) {
		listView.setAdapter(new CityListAdapter(this, activity, result.cities));
	}

	private void loadProvinces() {
		loadingDialog.show();
		final Handler handler = new Handler();
		new Thread(new Runnable() {
			public void run() {
				try {
					final CityListResult result = ApiClient.getCityList(activity, 0);
					handler.post(new Runnable() {
						public void run() {
							loadingDialog.dismiss();
							if (result.status.success) {
								show(result);
							} else {
								ActionHandler.showError(activity, result.status.message, result.status);
							}
						}
					});
				} catch (Exception e) {
					loadingDialog.dismiss();
					e.printStackTrace();
				}
			}
		}).start();
	}

	/** A deeper level's result: its chosen path is passed on up; 10001 closes this level too. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 60234 && resultCode == 10000) {
			activity.setResult(10000, data);
			activity.finish();
		} else if (requestCode == 60234 && resultCode == 10001) {
			activity.finish();
		}
	}

	public static BaseActivity getActivity(WeShopSelectCityView v) {
		return v.activity;
	}

	public static int getLevel(WeShopSelectCityView v) {
		return v.level;
	}

	public static Dialog getLoadingDialog(WeShopSelectCityView v) {
		return v.loadingDialog;
	}

	public static ArrayList getPreCities(WeShopSelectCityView v) {
		return v.preCities;
	}
}

/*
 * Shows a splash advertisement for a fixed delay while counting down on screen, then opens
 * MainActivity and closes itself. The ad image is first taken from a preference cached on an
 * earlier launch, then refreshed from the server reply, which also overwrites that cache. A Timer
 * thread posts a tick message each second to mHandler, and mHandler updates the label on the
 * thread that created the activity rather than on the timer thread.
 */
package com.drarivan.www.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.drarivan.www.MainActivity;
import com.drarivan.www.R;
import com.drarivan.www.dao.BaseActivity;
import com.drarivan.www.network.MQuery;
import com.drarivan.www.network.NetAccess;
import com.drarivan.www.network.NetResult;
import com.drarivan.www.utils.SPUtils;

import java.util.Timer;
import java.util.TimerTask;

public class AdvertiseActivity extends BaseActivity implements
		NetAccess.NetAccessListener {

	/**
	 * 闪屏页停留时间
	 */
	private static final long SPLASH_DELAY_MILLIS = 3000;
	private static final int GO_HOME = 1000;
	Timer timer;
	TimerTask timerTask;
	private int second = 4;
	private ImageView img;
	private MQuery mq;
	/**
	 * What 0 is a countdown tick and GO_HOME ends the splash. Starting at 4 with a first tick at
	 * zero delay, the label reads 3, 2, 1 and 0 at 0, 1, 2 and 3 seconds, and the timer is
	 * cancelled when it reaches 0.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				second -= 1;
				if (second == 0) {
					if (timer != null) {
						timer.cancel();
						timer = null;
					}
					if (timerTask != null) {
						timerTask = null;
					}
				}
				mq.id(R.id.time).text(second + "");
				break;
			case GO_HOME:
				goHome();
				break;
			}
			super.handleMessage(msg);
		}
	};

	@Override
	public void createActivity(Bundle savedInstanceState) {
		setContentView(R.layout.activity_advertise);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Navigation depends only on this delayed message, not on the countdown or on whether the
		// image request finishes.
		mHandler.sendEmptyMessageDelayed(GO_HOME,
				SPLASH_DELAY_MILLIS);
		img = findViewById(R.id.img);
		if (!SPUtils.getPrefString(this, "adver", "").equals("")) {
			Glide.with(this)
					.load(SPUtils.getPrefString(this, "adver", ""))
					.dontAnimate().into(img);
		}

	}

	@Override
	public void initData() {
		// mq is created here, and it must exist before initView sends its request through it and
		// before any tick reaches handleMessage.
		mq = new MQuery(this);
		mq.id(R.id.time).text(second + "");
		timerTask = new TimerTask() {

			@Override
			public void run() {
				Message msg = new Message();
				msg.what = 0;
				mHandler.sendMessage(msg);

			}
		};
		timer = new Timer();
		timer.schedule(timerTask, 0, 1000);// 每秒执行一次
	}

	@Override
	public void initView() {
		mq.request().byCachePost("http://www.shop.example/?act=api&ctrl=getstartpic", this);
	}

	/**
	 * 跳转到主界面
	 */
	private void goHome() {
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onDestroy() {
		// Drops a pending GO_HOME so that MainActivity is not started after this activity is gone.
		mHandler.removeMessages(GO_HOME);
		super.onDestroy();
	}

	@Override
	public void onAccessComplete(boolean success,
			String object, VolleyError error, String flag) {
		try {
			if (NetResult.isSuccess(this, success, object,
					error)) {
				// Only the first element of the data array is used. An empty or malformed reply
				// throws, and the catch below swallows it.
				JSONObject j = JSONObject.parseObject(object).getJSONArray("data").getJSONObject(0);
				Glide.with(this)
						.load(j.getString("img"))
						.dontAnimate().into(img);
				SPUtils.setPrefString(this, "adver", j.getString("img"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

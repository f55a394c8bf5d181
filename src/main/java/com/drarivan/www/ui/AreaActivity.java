/*
 * Lists the districts under the parent region whose id arrives in the "id" intent extra. initView
 * posts that id with a signature, and the data array in the reply is parsed into Area objects.
 * Those objects are shown through AreaAdapter in the province_list view, and the back button
 * closes the screen.
 */
package com.drarivan.www.ui;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.drarivan.www.R;
import com.drarivan.www.adapter.AreaAdapter;
import com.drarivan.www.dao.BaseActivity;
import com.drarivan.www.enty.Area;
import com.drarivan.www.network.MQuery;
import com.drarivan.www.network.NetAccess;
import com.drarivan.www.network.NetResult;
import com.drarivan.www.utils.Sign;

import java.util.HashMap;
import java.util.List;

public class AreaActivity extends BaseActivity implements View.OnClickListener,
		NetAccess.NetAccessListener {
	private MQuery mq;
	private List<Area> list;
	private AreaAdapter adapter;
	private String id;

	@Override
	public void createActivity(Bundle savedInstanceState) {
		setContentView(R.layout.activity_province);
	}

	@Override
	public void initData() {
		mq = new MQuery(this);
		id = getIntent().getStringExtra("id");
		mq.id(R.id.title).text("选择地区");
		mq.id(R.id.back).clicked(this);
	}

	@Override
	public void initView() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("id", id);
		// The signature covers the parameter name joined to its value, so the pair that is signed
		// must match the pair that is posted.
		map.put("sign", Sign.getSign("id" + id));
		mq.request()
				.setParams(map)
				.byPost("http://www.shop.example/?act=api&ctrl=getDistrict",
						this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			AreaActivity.this.finish();
			break;
		}
	}

	@Override
	public void onAccessComplete(boolean success,
			String object, VolleyError error, String flag) {
		if (NetResult.isSuccess(this, success, object,
				error)) {
			JSONArray jsarr = JSONObject.parseObject(object).getJSONArray("data");
			// The array is turned back into text so that fastjson can bind each element to an
			// Area. Each successful reply replaces both list and adapter.
			list = JSON.parseArray(
					jsarr.toJSONString(), Area.class);
			adapter = new AreaAdapter(list, AreaActivity.this);
			mq.id(R.id.province_list).adapter(adapter);
		}

	}
}

/*
 * Lets the user bind an order number. Tapping ok rejects an empty field with a toast, or else
 * posts the number along with the user token and a signature. On a successful reply the server's
 * msg text is shown as a toast and the screen closes.
 */
package com.drarivan.www.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.drarivan.www.R;
import com.drarivan.www.dao.BaseActivity;
import com.drarivan.www.network.MQuery;
import com.drarivan.www.network.NetAccess;
import com.drarivan.www.network.NetResult;
import com.drarivan.www.utils.Sign;
import com.drarivan.www.utils.Token;

import java.util.HashMap;

public class BindingOrderActivity extends BaseActivity implements
		View.OnClickListener,NetAccess.NetAccessListener {
	private MQuery mq;
	private EditText order_tv;

	@Override
	public void createActivity(Bundle savedInstanceState) {
		setContentView(R.layout.activity_binding_order);
	}

	@Override
	public void initData() {
		mq = new MQuery(this);
		mq.id(R.id.title).text("绑定订单");
		mq.id(R.id.back).clicked(this);
		mq.id(R.id.ok).clicked(this);
		order_tv = findViewById(R.id.order_name);
	}

	@Override
	public void initView() {
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ok:
			String order = order_tv.getText().toString();
			// Only exactly empty text is rejected, and text made only of spaces is sent as it is.
			if(order.equals("")){
				Toast.makeText(this,"订单号不能为空",Toast.LENGTH_SHORT).show();
			}else{
				sendOrderNumber(order);
			}
			break;
		case R.id.back:
			BindingOrderActivity.this.finish();
			break;
		}
	}
	private void sendOrderNumber(String ordernumber){
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("token",Token.getToken(this));
		map.put("order_id",ordernumber);
		// Sign receives each parameter as its name joined to its value, token first and then
		// order_id, matching the posted map.
		map.put("sign",Sign.getSign("token" + Token.getToken(this),"order_id" + ordernumber));
		mq.request()
				.setParams(map)
				.byPost("http://www.shop.example/?act=api&ctrl=bindfourOrder",
						this);
	}

	@Override
	public void onAccessComplete(boolean success,
			String object, VolleyError error, String flag) {
		if (NetResult.isSuccess(this, success, object,
				error)) {
			// finish runs only on success, so after a failed reply the screen stays open and the
			// user can try again.
			Toast.makeText(this,JSONObject.parseObject(object).getString("msg"),Toast.LENGTH_SHORT).show();
			finish();
		}
	}

}

/*
 * Receives WeChat payment results and passes them to whichever payment screen registered itself
 * through the static setters. Before a payment starts, OrderCommitActivity or FlashSalePayActivity
 * must be stored here. onCreate and onNewIntent hand the incoming intent to the WeChat API, which
 * calls back into onResp. When both screens are set, the order screen takes precedence and the
 * flash-sale screen is not notified.
 */
package com.ralralia.zhoukou.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.ralralia.zhoukou.ui.flashsale.FlashSalePayActivity;
import com.ralralia.zhoukou.ui.o2o.activity.OrderCommitActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * @Description 微信支付回调方法
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	/**
	 * Recreated in each onCreate; onNewIntent reuses it, which relies on onCreate having already
	 * run for this instance.
	 */
	private static IWXAPI api;
	private Context context;
	/**
	 * Order screen that is notified of the result. Being static, it outlives this short-lived
	 * activity until a setter replaces it.
	 */
	private static OrderCommitActivity activity;
	private static FlashSalePayActivity flashSalePayActivity;
	private static String payType;

	public static void setActivity(OrderCommitActivity activity) {
		WXPayEntryActivity.activity = activity;
	}


	public static void setFlashSalePayActivity(FlashSalePayActivity flashSalePayActivity) {
		WXPayEntryActivity.flashSalePayActivity = flashSalePayActivity;
	}

	public static void setPayType(String payType) {
		WXPayEntryActivity.payType = payType;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");

		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return this callback rather than the
		// one that launched the activity.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Responses of any other type are ignored and leave the activity open; only a payment
		// response reaches finish().
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			System.out.println("打印信息" + resp.errCode);
			// The code's own comments give 0 as success, -1 as failure and -2 as user cancel. Any
			// other code shows nothing and only closes the activity.
			if (resp.errCode == 0) {
				if (activity != null) {
					//支付成功后的动作
					activity.callReturnPayment("9000");
					// The order screen first reports code 9000 through callReturnPayment and then
					// shows its success dialog; the flash-sale path only calls returnpayment.
					activity.showSuccessDialog();
				}else {
					if (flashSalePayActivity != null){
						flashSalePayActivity.returnpayment();
					}
				}
			} else if (resp.errCode == -1) {
				if (activity != null) {
					//错误提示
					Toast.makeText(activity.getApplicationContext(), "支付失败", Toast.LENGTH_SHORT).show();
				}else {
					if (flashSalePayActivity != null){
						Toast.makeText(flashSalePayActivity.getApplicationContext(), "支付失败", Toast.LENGTH_SHORT).show();
					}
				}
			} else if (resp.errCode == -2) {
				if (activity != null) {
					//用户点击取消后的动作
					Toast.makeText(activity.getApplicationContext(), "取消支付", Toast.LENGTH_SHORT).show();
				}else {
					if (flashSalePayActivity != null){
						Toast.makeText(flashSalePayActivity.getApplicationContext(), "取消支付", Toast.LENGTH_SHORT).show();
					}
				}
			}
			// Runs for every payment response whatever its code, including one where no screen was
			// registered.
			finish();
		}
	}
}

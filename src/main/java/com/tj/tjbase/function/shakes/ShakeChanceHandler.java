/*
 * Asks the server for a raffle chance for the current user, then hands the outcome either to a
 * caller's callback or, when no callback is given, to a dialog whose positive button opens the
 * shake raffle content. Both methods send the same request. The second one also reads the server's
 * message and passes it on. Success means only a result code of "1". Every other outcome,
 * including errors and cancellation, reports false with form 0, and only when a callback exists.
 */
package com.tj.tjbase.function.shakes;

import android.content.Context;
import android.text.TextUtils;

import com.tj.tjbase.bean.JSONObject;
import com.tj.tjbase.bean.TypeContent;
import com.tj.tjbase.bean.User;
import com.tj.tjbase.customview.dialog.ObtainRaffleDialog;
import com.tj.tjbase.http.BaseApi;
import com.tj.tjbase.http.BaseJsonParser;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;

import org.json.JSONException;
import org.xutils.common.Callback;

public class ShakeChanceHandler {
	/**
	 * @param drawRaffleId    抽奖ID
	 * @param type            ShakeType
	 * @param scene           抽奖场景
	 * @param callbackInterface 为空时直接弹出获得抽奖机会对话框
	 */
	public static void getDrawRaffleChance(final Context context, final int drawRaffleId, int type, int scene,final CallbackInterface1 callbackInterface) {
		try {
			BaseApi.getDrawRaffleChance(drawRaffleId, type, scene, User.getInstance().getUserId(), new Callback.CommonCallback<String>() {
				@Override
				public void onSuccess(String result) {
					final String resultCode = BaseJsonParser.getResultCode(result);
					final String daffleForm= BaseJsonParser.getResultDaffleForm(result);
					// A missing or empty code, or any value other than "1", takes the failure
					// branch.
					if (!TextUtils.isEmpty(resultCode) && resultCode.equals("1")) {
						if(null!=callbackInterface){
							// The daffle form must be numeric text; for example, "2" yields form
							// 2.
							callbackInterface.onComplete(true,Integer.parseInt(daffleForm));
						}else{
							RaffleHandler.openObtainRaffleDialog(context, new ObtainRaffleDialog.OnClickPositiveListener() {
								@Override
								public void onClickPositive() {
									// The same raffle id is passed for both id arguments, and the
									// lottery content type marks the bean as a raffle.
									ShakeRaffleBean bean=new ShakeRaffleBean(drawRaffleId,drawRaffleId, TypeContent.LOTTERY.value(),0);
									bean.setLotteryType(2);//类型 1:大转盘 2:摇一摇
									bean.setDaffleForm(Integer.parseInt(daffleForm));
                                    TJAppProviderImplWrap.getInstance().handleOpenContent(context, bean);
								}
							});
						}
					}else {
						// With a null callback, a failed request shows no dialog and notifies no
						// one.
						if(null!=callbackInterface){
							callbackInterface.onComplete(false, 0);
						}
					}
				}

				@Override
				public void onError(Throwable throwable, boolean b) {
					if(null!=callbackInterface){
						callbackInterface.onComplete(false,0);
					}
				}

				@Override
				public void onCancelled(CancelledException e) {
					if(null!=callbackInterface){
						callbackInterface.onComplete(false,0);
					}
				}

				@Override
				public void onFinished() {

				}
			});
		} catch (Throwable throwable) {
			// An exception thrown while sending the request is only printed, so no callback runs
			// in that case.
			throwable.printStackTrace();
		}
	}


	/**
	 * @param drawRaffleId    抽奖ID
	 * @param type            ShakeType
	 * @param scene           抽奖场景
	 * @param callbackInterface 为空时直接弹出获得抽奖机会对话框
	 */
	public static void getDrawRaffleChanceMsg(final Context context, final int drawRaffleId, int type, int scene,final CallbackInterface2 callbackInterface) {
		try {
			BaseApi.getDrawRaffleChance(drawRaffleId, type, scene, User.getInstance().getUserId(),
					new Callback.CommonCallback<String>() {
				@Override
				public void onSuccess(String result) {
					try {
						// Result and message default to empty strings when absent, so a reply
						// without "result" is treated as a failure with an empty message.
						JSONObject juse = BaseJsonParser.filterData(result);
						String resultCode = "";
						String msg = "";
						if (juse.has("result")) {
							resultCode = juse.getString("result");
						}
						if (juse.has("message")) {
							msg = juse.getString("message");
						}
						// The form is read from the raw response, not from the filtered object.
						final String daffleForm= BaseJsonParser.getResultDaffleForm(result);
						if (!TextUtils.isEmpty(resultCode) && resultCode.equals("1")) {//正常
							if(null!=callbackInterface){
								callbackInterface.onComplete(true, Integer.parseInt(daffleForm), msg);
							}else{
								RaffleHandler.openObtainRaffleDialog(context, new ObtainRaffleDialog.OnClickPositiveListener() {
									@Override
									public void onClickPositive() {
										ShakeRaffleBean bean = new ShakeRaffleBean(drawRaffleId, drawRaffleId, TypeContent.LOTTERY.value(), 0);
										bean.setLotteryType(2);//类型 1:大转盘 2:摇一摇
										bean.setDaffleForm(Integer.parseInt(daffleForm));
                                        TJAppProviderImplWrap.getInstance().handleOpenContent(context, bean);
									}
								});
							}
						} else {
							if(null!=callbackInterface){
								callbackInterface.onComplete(false, 0, msg);
							}
						}
					} catch (JSONException exception) {
						// A malformed response is reported like a transport failure.
						exception.printStackTrace();
						if (null != callbackInterface) {
							callbackInterface.onComplete(false, 0, "请求失败");
						}
					}
				}

				@Override
				public void onError(Throwable throwable, boolean b) {
					if (null != callbackInterface) {
						// Transport failures carry a fixed "请求失败" text in place of a server
						// message.
						callbackInterface.onComplete(false, 0, "请求失败");
					}
				}

				@Override
				public void onCancelled(CancelledException e) {
					if (null != callbackInterface) {
						callbackInterface.onComplete(false, 0, "请求失败");
					}
				}

				// Nothing needs to run after the request ends, since every outcome is handled in
				// the branches above.
				@Override
				public void onFinished() {

				}
			});
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}
}

/*
 * Adds no members of its own and inherits all behaviour unchanged from Umeng's WXCallbackActivity.
 */
package com.ralralia.zhoukou.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}

/*
 * Starts the two callback screens under Robolectric and checks whether each finishes. fromWeChat
 * builds the intent the pay entry receives: the response written into extras, plus the sender
 * fields and the _mmessage_checksum extra computed by a.a from the same content, version and
 * package. The pay test feeds it a payment response and then a share response.
 */
package com.ralralia.zhoukou.wxapi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The screens WeChat calls back. The pay entry answers a pay result and closes (other
 * answers leave it open); the share entry starts.
 */
@RunWith(RobolectricTestRunner.class)
public class WXCallbackJobTest {

    /**
     * The intent WeChat sends with an answer: the answer's bundle, its token and checksum.
     */
    private static Intent fromWeChat(BaseResp resp) {
        Bundle bundle = new Bundle();
        // toBundle writes the response's fields into the bundle, and putExtras copies them into
        // the intent for the screen to read back.
        resp.toBundle(bundle);
        String content = "weixin://sendresp";
        int sdkVersion = 0x28000000;
        return new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", a.a(content, sdkVersion, "com.tencent.mm"));
    }

    @Test
    public void payEntryClosesOnAPayResultOnly() {
        PayResp cancelled = new PayResp();
        // A cancelled payment still counts: the entry finishes on a payment response whatever its
        // error code.
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Activity pay = Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(cancelled)).setup().get();
        assertTrue(pay.isFinishing());

        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        Activity other = Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(shared)).setup().get();
        assertFalse(other.isFinishing());
    }

    @Test
    public void shareEntryStarts() {
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // Built with no extras, the share entry is expected to finish straight after setup.
        assertTrue(entry.isFinishing());
    }
}

/*
 * Implements the TJWebProvider routes by starting this module's web screens with Intents. URLs
 * travel as intent data and other values as extras, and it also hands out a WebFragment and
 * delegates the JiSao screen to its own launcher.
 */
package com.tj.tjweb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.tj.tjbase.route.tjweb.TJWebProvider;

public class TJWebProviderImpl implements TJWebProvider {

    @Override
    public void launchWebActivity(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    @Override
    public void launchWebActivityForResult(Context context, String url, int requestCode) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.setData(Uri.parse(url));
        // The cast requires an Activity context. Any other Context throws ClassCastException
        // before anything is started.
        Activity activity = (Activity) context;
        activity.startActivityForResult(intent, requestCode);

    }

    @Override
    public void launchWebBoxActivity(Context context, String title, String richText) {
        Intent intent = new Intent(context, WebBoxActivity.class);
        intent.putExtra(WebBoxActivity.EXTRA_TITLE, title);
        intent.putExtra(WebBoxActivity.EXTRA_RICH_TEXT, richText);
        context.startActivity(intent);
    }

    @Override
    public void launchWebLinkActivity(Context context, int id, int fromFlag, int cId) {
        Intent intent = new Intent(context, WebLinkActivity.class);
        // With a nonzero fromFlag, id goes into EXTRA_ID and cId into EXTRA_cId. With fromFlag 0,
        // cId goes into EXTRA_ID instead and EXTRA_cId is never set; for example, id 5 and cId 9
        // give EXTRA_ID 9.
        if(fromFlag!=0) {
            intent.putExtra(WebLinkActivity.EXTRA_ID, id);
            intent.putExtra(WebLinkActivity.EXTRA_cId, cId);
        }else {
            intent.putExtra(WebLinkActivity.EXTRA_ID, cId);
        }
        intent.putExtra(WebLinkActivity.EXTRA_fromFlag, fromFlag);
        context.startActivity(intent);
    }

    @Override
    public Fragment getWebFragment(Context context, String url) {
        // The context argument is not used; only the URL reaches the fragment.
        return WebFragment.newInstance(url);
    }

    @Override
    public void launchWebJiSaoActivity(Context context, String url, int serviceId, String serviceTitle) {
        // Uses the same extras and data that JiSaoWebActivity reads back when it starts.
        JiSaoWebActivity.newInstance(context, url, serviceId, serviceTitle);
    }

    @Override
    public void init(Context context) {

    }

}

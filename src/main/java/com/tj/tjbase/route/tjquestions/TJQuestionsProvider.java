/*
 * Declares three screen-launch calls for the questions feature; TJQuestionsProviderImplWrap
 * obtains an implementation through ARouter and forwards to it.
 */
package com.tj.tjbase.route.tjquestions;

import android.content.Context;

import com.tj.tjbase.route.IBaseProvider;

public interface TJQuestionsProvider extends IBaseProvider {

    void launchQuestionsHomeActivity(Context context);

    void launchQaCompanyActivity(Context context,int anchorsId,String anchorsName);

    void launchQaDetailActivity(Context context,int qaId,String rxAccId);
}

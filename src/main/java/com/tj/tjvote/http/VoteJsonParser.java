/*
 * Turns the raw responses of the three vote endpoints into beans. Each method first runs
 * filterData on the text and reads fields from the object it returns. Any exception while reading
 * is printed and turned into null, which callers treat as a failed load. Option percentages in
 * detail and submission replies both go through percent, with the vote's voter count as divisor.
 */
package com.tj.tjvote.http;

import android.text.TextUtils;

import com.tj.tjbase.bean.JSONArray;
import com.tj.tjbase.bean.JSONObject;
import com.tj.tjbase.http.BaseJsonParser;
import com.tj.tjvote.bean.BallotResult;
import com.tj.tjvote.bean.Vote;
import com.tj.tjvote.bean.VoteItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 投票接口的解析：空串得到空列表或 null，解析失败得到 null
 */
public class VoteJsonParser extends BaseJsonParser {

    /**
     * 投票列表 data.list
     */
    public static List<Vote> listBallot(String json) {
        List<Vote> votes = new ArrayList<>();
        // An empty response yields an empty list, which VoteListActivity shows as no data on the
        // first page and as the end of paging on later pages.
        if (TextUtils.isEmpty(json)) {
            return votes;
        }
        try {
            JSONArray list = filterData(json).getJSONArray("list");
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                Vote vote = new Vote();
                vote.setId(item.getInt("id"));
                vote.setTitle(item.getString("title"));
                vote.setImage(item.getString("imgUrl"));
                vote.setStartTime(item.getString("startTime"));
                vote.setEndTime(item.getString("endTime"));
                vote.setStatus(item.getInt("status"));
                vote.setDrawRaffleId(item.optInt("drawRaffleId"));
                votes.add(vote);
            }
            return votes;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 投票详情 data.data；选项的百分比按投票人数计算（多选时各项之和可超过100）
     */
    public static Vote getBallotDetailed(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject data = filterData(json).getJSONObject("data");
            Vote vote = new Vote();
            vote.setId(data.getInt("id"));
            vote.setTitle(data.getString("title"));
            vote.setImage(data.getString("ballotImagePath"));
            vote.setDesc(data.getString("description"));
            vote.setQuestion(data.getString("subtopicTitle"));
            // Reads status with 1 passed as a second argument; voting is allowed only when the
            // result equals 1.
            vote.setIsAllowVote(data.getInt("status", 1) == 1);
            vote.setCount(data.getInt("count"));
            vote.setMultiple(data.getInt("multipleChoise") == 1);
            vote.setMultiselectNumber(data.getInt("multiselectNumber"));
            vote.setIsUserVoted(data.getBoolean("isBalloted"));
            vote.setShareUrl(data.getString("shareUrl"));
            List<VoteItem> items = new ArrayList<>();
            JSONArray itemList = data.getJSONArray("itemList");
            // The null check on itemList gives an empty option list instead of an exception. count
            // is read before this loop because percent divides by vote.getCount.
            for (int i = 0; itemList != null && i < itemList.length(); i++) {
                JSONObject object = itemList.getJSONObject(i);
                VoteItem item = new VoteItem();
                item.setItemId(object.getInt("itemId"));
                item.setTitle(object.getString("itemTitle"));
                item.setImage(object.getString("imagePath"));
                item.setCount(object.getInt("amount"));
                item.setPercent(percent(item.getCount(), vote.getCount()));
                items.add(item);
            }
            vote.setVoteItems(items);
            return vote;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 投票结果：data.suc、data.message，成功时 data.count（投票人数）和 data.vote.itemList 的新票数
     */
    public static BallotResult addBallotData(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Unlike the other two methods, fields here are read from the filterData result
            // itself, not from a nested data object.
            JSONObject data = filterData(json);
            BallotResult result = new BallotResult();
            result.setSuc(data.getInt("suc"));
            result.setMessage(data.getString("message"));
            // count and the option list are read only on success. Here the options use the keys
            // title, resourceUrl and count instead of the detail reply's itemTitle, imagePath and
            // amount.
            if (result.getSuc() == 1) {
                result.setCount(data.getInt("count"));
                List<VoteItem> items = new ArrayList<>();
                JSONArray itemList = data.getJSONObject("vote").getJSONArray("itemList");
                for (int i = 0; i < itemList.length(); i++) {
                    JSONObject object = itemList.getJSONObject(i);
                    VoteItem item = new VoteItem();
                    item.setItemId(object.getInt("itemId"));
                    item.setTitle(object.getString("title"));
                    item.setImage(object.getString("resourceUrl"));
                    item.setCount(object.getInt("count"));
                    item.setPercent(percent(item.getCount(), result.getCount()));
                    items.add(item);
                }
                result.setVoteItems(items);
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Gives the integer share of voters in whole percent, truncated: 3 of 7 gives 300 / 7 = 42. A
     * zero count returns 0 instead of dividing by zero. In multiple choice one voter can back
     * several options, so results can exceed 100.
     */
    private static int percent(int amount, int count) {
        return count == 0 ? 0 : amount * 100 / count;
    }
}

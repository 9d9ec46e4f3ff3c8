/*
 * Binds one shop card in a RecyclerView list. A static factory inflates the card layout, the
 * constructor caches its image and text views, and chained setters fill them for the current item.
 * Each setter returns the holder so one bind step can chain the calls. setContext must be called
 * before setImageUrl, because the image is only loaded while a context is held; the text setters
 * do not need it.
 */
package com.ralralia.zhoukou.ui.find.viewHolder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.utils.GlideUtils;
import com.tj.tjbase.customview.JImageView;

/**
 * 首页推荐菜单
 */
public class AppFindHomeShopViewHolder extends RecyclerView.ViewHolder {
    private Context context;
    private JImageView iv_photo;
    private TextView tv_title , tv_subtitle , tv_num;
    private TextView tv_money,tv_add,tv_price;
    private View itemView;
    public static AppFindHomeShopViewHolder onCreateViewHolder(Context context , ViewGroup parent){
        AppFindHomeShopViewHolder appMyHomeAppMenuHolder = new AppFindHomeShopViewHolder(LayoutInflater.from(context).inflate(R.layout.item_app_find_home_shop_layout , parent , false));

        return appMyHomeAppMenuHolder;
    }
    public AppFindHomeShopViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        this.iv_photo = itemView.findViewById(R.id.iv_photo);
        this.tv_title =  itemView.findViewById(R.id.tv_title);
        this.tv_subtitle = itemView.findViewById(R.id.tv_subtitle);
        this.tv_num = itemView.findViewById(R.id.tv_num);

        this.tv_price = itemView.findViewById(R.id.tv_price);
        this.tv_add = itemView.findViewById(R.id.tv_add);
        this.tv_money = itemView.findViewById(R.id.tv_money);

    }
    /**
     * Stores the context that setImageUrl needs; neither the constructor nor the factory sets it.
     */
    public AppFindHomeShopViewHolder setContext(Context context) {
        this.context = context;
        return this;
    }

    /**
     * 设置标题
     */
    public AppFindHomeShopViewHolder setTitle(String title) {
        // An empty or null title clears the view, so a recycled holder does not keep the previous
        // item's text.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }else{
            tv_title.setText("");
        }
        return this;
    }
    /**
     * 设置子标题
     */
    public AppFindHomeShopViewHolder setSubTitle(String subTitle) {
        if (!TextUtils.isEmpty(subTitle)) {
            tv_subtitle.setText(subTitle);
        }else{
            tv_subtitle.setText("");
        }
        return this;
    }
    /**
     * 设置剩余名额
     */
    public AppFindHomeShopViewHolder setNum(String remainCount) {
        // Wraps the count in a remaining-quantity label, so "5" becomes "剩余5个"; an empty or null
        // count shows "剩余0个".
        if (!TextUtils.isEmpty(remainCount)) {
            tv_num.setText("剩余" + remainCount + "个");
        } else {
            tv_num.setText("剩余0个");
        }
        return this;
    }
    public AppFindHomeShopViewHolder setImageUrl(String imageUrl) {
        // Nothing is loaded unless setContext was called first.
        if(this.context != null && this.iv_photo != null){
            GlideUtils.loaderImage(this.context , imageUrl , this.iv_photo);
        }
        return this;
    }

    /**
     * buyType picks which price views show. "1" shows only tv_price, "2" shows only tv_money with
     * a 元 suffix, and "3" shows tv_money, tv_add and tv_price together. Any other non-empty value
     * hides money and add and leaves tv_price INVISIBLE, so it still takes space. An empty or null
     * buyType changes nothing, which keeps the visibility from the previous bind.
     */
    public AppFindHomeShopViewHolder setPriceOrMoney(String buyType , String price, String money) {
        if(!TextUtils.isEmpty(buyType)){

            if(buyType.equals("1")){
                tv_money.setVisibility(View.GONE);
                tv_add.setVisibility(View.GONE);

                tv_price.setVisibility(View.VISIBLE);
                tv_price.setText(TextUtils.isEmpty(price)?"0":price);
            }
            else if(buyType.equals("2")){
                tv_money.setVisibility(View.VISIBLE);
                tv_add.setVisibility(View.GONE);
                tv_price.setVisibility(View.GONE);
                tv_money.setText((TextUtils.isEmpty(money)?"0":money)+"元");
            }
            else if(buyType.equals("3")){
                tv_money.setVisibility(View.VISIBLE);
                tv_add.setVisibility(View.VISIBLE);
                tv_price.setVisibility(View.VISIBLE);
                // Example: buyType "3" with money "15" and an empty price gives "15元" and "0".
                tv_money.setText((TextUtils.isEmpty(money)?"0":money)+"元");
                tv_price.setText(TextUtils.isEmpty(price)?"0":price);
            }
            else{
                tv_money.setVisibility(View.GONE);
                tv_add.setVisibility(View.GONE);

                tv_price.setVisibility(View.INVISIBLE);
            }
        }
        return this;
    }
}

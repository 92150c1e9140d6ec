/*
 * Wraps a RecyclerView row so adapters can fill its child views by id without keeping references:
 * each setter looks the view up through getView, then sets text, colour, a resource, a bitmap or a
 * Glide-loaded url.
 */
package com.prilania.commonlibrary.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * A row's views, looked up by id.
 */
public class MyRecylerViewHolder extends RecyclerView.ViewHolder {

    public MyRecylerViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The return type is inferred at the call site, so asking for the wrong view type fails there
     * with ClassCastException; an id not in this row gives null.
     */
    public <V extends View> V getView(int viewId) {
        return itemView.findViewById(viewId);
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }

    public void setText(int viewId, CharSequence text) {
        getTextView(viewId).setText(text);
    }

    public void setTextColor(int viewId, int color) {
        getTextView(viewId).setTextColor(color);
    }

    public void setImageResource(int viewId, int resId) {
        getImageView(viewId).setImageResource(resId);
    }

    public void setImageBitmap(int viewId, Bitmap bitmap) {
        getImageView(viewId).setImageBitmap(bitmap);
    }

    /**
     * Loads the picture at url with Glide, tagging the view with the url it shows.
     */
    public void setImageByUrlHasTag(Context context, int viewId, String url, RequestOptions options) {
        ImageView imageView = getImageView(viewId);
        imageView.setTag(url);
        // Glide.with(context) ties the load to that context's lifecycle.
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}

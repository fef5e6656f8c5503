/*
 * Adapter for a caller's list. getView gets a recycled or newly inflated ViewHolder for layoutId
 * and passes it, with the row's item, to convert. The list is held by reference, so changes to it
 * show after notifyDataSetChanged.
 */
package com.cd.openlib.common.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter whose rows all use layoutId; subclasses only fill a row in convert.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context context;
    /**
     * The caller's own list, read on every getCount and getItem call, so it must not be null.
     */
    protected List<T> datas;
    private int layoutId;

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        this.context = context;
        this.datas = datas;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when rows before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only through its tag, so every row of this adapter must come
        // from ViewHolder.get.
        ViewHolder holder = ViewHolder.get(context, convertView, parent, layoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    public abstract void convert(ViewHolder holder, T item, int position);
}

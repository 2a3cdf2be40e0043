/*
 * Feeds a grid with one view per tool, each showing an icon and a title taken from two arrays at
 * the same index. The count comes from the titles, so the icons array must be at least as long.
 */
package com.alveren.intellimoulding.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alveren.intellimoulding.R;
import com.alveren.intellimoulding.binding.ToolItemBinding;

public class ToolAdapter extends BaseAdapter {

    private String[] titles;
    private int[] icons;
    private Context context;
    ToolItemBinding binding;

    public ToolAdapter(Context ctx, String[] toolTitles, int[] toolIcons) {
        context = ctx;
        titles = toolTitles;
        icons = toolIcons;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        // No item objects or ids are provided; callers take the position from the click callback
        // instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view stores its binding as a tag, so a recycled convertView reuses it without
        // inflating again; the binding field only holds the last one used.
        if (convertView == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.tool_item_layout, null);
            binding = DataBindingUtil.bind(view);
            view.setTag(binding);
        } else {
            binding = (ToolItemBinding) convertView.getTag();
        }
        binding.toolImage.setImageResource(icons[position]);
        binding.toolText.setText(titles[position]);
        return binding.getRoot();
    }
}

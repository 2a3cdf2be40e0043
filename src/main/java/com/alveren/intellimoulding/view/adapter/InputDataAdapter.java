/*
 * Lists InputItem objects in a RecyclerView, one row layout per item, binding each item to its row
 * through setLimits. The adapter keeps the list it is given, so later changes to that list show
 * only after the usual notify calls.
 */
package com.alveren.intellimoulding.view.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alveren.intellimoulding.R;
import com.alveren.intellimoulding.binding.InputParamBinding;
import com.alveren.intellimoulding.moulding.model.InputItem;

import java.util.List;

public class InputDataAdapter extends RecyclerView.Adapter {

    private List<InputItem> items;
    private LayoutInflater inflater;

    public InputDataAdapter(List<InputItem> list) {
        this.items = list;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateHolder(viewGroup, viewType);
    }

    public InputDataViewHolder inflateHolder(ViewGroup viewGroup, int viewType) {
        // The inflater is made once from the first parent's context and then reused; viewType is
        // ignored because there is a single row layout.
        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.getContext());
        }
        InputParamBinding binding = DataBindingUtil.inflate(inflater, R.layout.input_data_row_item, viewGroup, false);
        return new InputDataViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only ever creates InputDataViewHolder.
        bindRow((InputDataViewHolder) holder, i);
    }

    public void bindRow(InputDataViewHolder inputDataViewHolder, int i) {
        inputDataViewHolder.binding.setLimits(items.get(i));
    }


    public class InputDataViewHolder extends RecyclerView.ViewHolder {
        private final InputParamBinding binding;

        public InputDataViewHolder(InputParamBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}

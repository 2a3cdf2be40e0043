/*
 * Lists unit summary rows of two kinds, header rows and body rows, where body rows let the user
 * pick SI or imperial units. The choice lives in three linked places: the SI_unit_selected
 * preference, the unitSelected observable bound into each body row, and the static
 * unitSelectedLive that screens such as ExhaustAirVolumeActivity observe. Each constructor call
 * publishes its own observable to the live value, so observers see the stored choice as soon as an
 * adapter is created.
 */
package com.alveren.intellimoulding.view.adapter;

import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alveren.intellimoulding.R;
import com.alveren.intellimoulding.binding.UnitLabelBinding;
import com.alveren.intellimoulding.binding.ValueLabelBinding;
import com.pixplicity.easyprefs.library.Prefs;
import com.alveren.intellimoulding.data.model.MouldingSummary;

import java.util.List;

public class UnitsAdapter extends RecyclerView.Adapter {

    private List<MouldingSummary> items;
    private LayoutInflater inflater;
    /**
     * Read from the preference once per adapter, defaulting to SI (true) when nothing has been
     * stored yet.
     */
    public ObservableBoolean unitSelected = new ObservableBoolean(Prefs.getBoolean("SI_unit_selected", true));

    /**
     * Static, so one live value is shared by every adapter and every observer in the process; each
     * new adapter replaces the value with its own observable.
     */
    public static MutableLiveData<ObservableBoolean> unitSelectedLive = new MutableLiveData<>();
    private Context context;

    public UnitsAdapter(List<MouldingSummary> list, Context context) {
        this.items = list;
        this.context = context;

        // setValue must run on the main thread, so the adapter has to be constructed there.
        unitSelectedLive.setValue(unitSelected);
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final ValueLabelBinding binding;

        public HeaderViewHolder(ValueLabelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class BodyViewHolder extends RecyclerView.ViewHolder {
        private final UnitLabelBinding binding;

        public BodyViewHolder(UnitLabelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 0: header row, 1: body row
        switch (items.get(position).getRowType()) {
            case 0:
                return 0;
            case 1:
                return 1;
            // Any other row type maps to -1, for which onCreateViewHolder creates no holder and
            // returns null.
            default:
                return -1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // The inflater is created once from the first parent's context and reused for both
        // layouts.
        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.getContext());
        }
        switch (viewType) {
            case 0:
                ValueLabelBinding valueHeaderBinding = DataBindingUtil.inflate(inflater, R.layout.unit_header_type_item, viewGroup, false);
                viewHolder = new HeaderViewHolder(valueHeaderBinding);
                break;
            case 1:
                UnitLabelBinding bodyBinding = DataBindingUtil.inflate(inflater, R.layout.unit_body_type_item, viewGroup, false);
                viewHolder = new BodyViewHolder(bodyBinding);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MouldingSummary item = items.get(i);
        // A null entry is skipped, leaving whatever the recycled holder showed before.
        if (item == null)
            return;
        switch (item.getRowType()) {
            case 0:
                // Each cast matches the holder created for the same row type in
                // onCreateViewHolder.
                HeaderViewHolder valueViewHolder = (HeaderViewHolder) viewHolder;
                valueViewHolder.binding.setUnitData(item);
                break;
            case 1:
                final BodyViewHolder bodyViewHolder = (BodyViewHolder) viewHolder;
                bodyViewHolder.binding.setUnitData(item);
                // An empty unit label still takes up two lines, keeping rows level. A recycled
                // holder gets the default line limits back for a row with a label.
                if (item.getSubTitle().equalsIgnoreCase("")) {
                    bodyViewHolder.binding.unitLabelText.setLines(2);
                } else {
                    bodyViewHolder.binding.unitLabelText.setMinLines(0);
                    bodyViewHolder.binding.unitLabelText.setMaxLines(Integer.MAX_VALUE);
                }
                // Tapping the view that shows the SI unit stores true and the other one false, so
                // the preference, the observable and the live value all change together. The
                // listeners are set again on every bind.
                bodyViewHolder.binding.siValueText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Prefs.putBoolean("SI_unit_selected", true);
                        unitSelected.set(true);
                        // LiveData notifies its observers on every setValue even though the same
                        // observable object is passed each time, so every tap reaches them.
                        unitSelectedLive.setValue(unitSelected);
                    }
                });

                bodyViewHolder.binding.impValueText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Prefs.putBoolean("SI_unit_selected", false);
                        unitSelected.set(false);
                        unitSelectedLive.setValue(unitSelected);
                    }
                });
                // Passing the shared observable lets every bound body row follow a change without
                // a rebind.
                bodyViewHolder.binding.setUnitSelected(unitSelected);
                bodyViewHolder.binding.setContext(context);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

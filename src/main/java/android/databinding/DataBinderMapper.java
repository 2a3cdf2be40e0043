/*
 * Maps the app's layouts to their generated binding classes. getLayoutId turns the tag that data
 * binding writes on a layout's root, such as "layout/activity_home_0", into that layout's resource
 * id. getDataBinder turns a layout id into a new binding built over the inflated root view with
 * the given component. Both switches list the same sixteen layouts, so each tag's id has a
 * matching binding. A layout listed only in the tag switch would get an id that getDataBinder
 * answers with null. The class holds no state, and each call builds a fresh binding.
 */
package android.databinding;

import android.view.View;

import com.alveren.intellimoulding.R;
import com.alveren.intellimoulding.binding.CutterMarksBinding;
import com.alveren.intellimoulding.binding.EnlargedImageBinding;
import com.alveren.intellimoulding.binding.HomeBinding;
import com.alveren.intellimoulding.binding.InputParamBinding;
import com.alveren.intellimoulding.binding.KmiDetailsBinding;
import com.alveren.intellimoulding.binding.LegalInfoBinding;
import com.alveren.intellimoulding.binding.MouldingBinding;
import com.alveren.intellimoulding.binding.MouldingEditBinding;
import com.alveren.intellimoulding.binding.MouldingInputBinding;
import com.alveren.intellimoulding.binding.OutputBinding;
import com.alveren.intellimoulding.binding.ProductionVolumeBinding;
import com.alveren.intellimoulding.binding.TermsOfUseBinding;
import com.alveren.intellimoulding.binding.ToolItemBinding;
import com.alveren.intellimoulding.binding.ToolSettingsFragmentBinding;
import com.alveren.intellimoulding.binding.UnitLabelBinding;
import com.alveren.intellimoulding.binding.ValueLabelBinding;

/**
 * The mapper that the data binding compiler generates: it creates the binding class of each
 * layout and finds a layout from the tag on its root view.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;

    /**
     * Each case passes the view and component on unchanged. Pairs are matched by resource id, not
     * by name: for example, activity_exhaust_air_volume yields a MouldingInputBinding and
     * fragment_finish_quality a ToolSettingsFragmentBinding.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_home:
                return new HomeBinding(bindingComponent, view);
            case R.layout.tool_item_layout:
                return new ToolItemBinding(bindingComponent, view);
            case R.layout.unit_header_type_item:
                return new ValueLabelBinding(bindingComponent, view);
            case R.layout.unit_body_type_item:
                return new UnitLabelBinding(bindingComponent, view);
            case R.layout.input_data_row_item:
                return new InputParamBinding(bindingComponent, view);
            case R.layout.activity_output:
                return new OutputBinding(bindingComponent, view);
            case R.layout.activity_kmi_details:
                return new KmiDetailsBinding(bindingComponent, view);
            case R.layout.activity_enlarged_image:
                return new EnlargedImageBinding(bindingComponent, view);
            case R.layout.activity_legal:
                return new LegalInfoBinding(bindingComponent, view);
            case R.layout.activity_terms_of_use:
                return new TermsOfUseBinding(bindingComponent, view);
            case R.layout.activity_cutter_marks:
                return new CutterMarksBinding(bindingComponent, view);
            case R.layout.activity_production_volume:
                return new ProductionVolumeBinding(bindingComponent, view);
            case R.layout.activity_exhaust_air_volume:
                return new MouldingInputBinding(bindingComponent, view);
            case R.layout.fragment_finish_quality:
                return new ToolSettingsFragmentBinding(bindingComponent, view);
            case R.layout.fragment_machine_settings:
                return new MouldingEditBinding(bindingComponent, view);
            case R.layout.fragment_production_volume:
                return new MouldingBinding(bindingComponent, view);
        }
        // Any id outside the switch, including the 0 that getLayoutId returns for an unknown tag,
        // gives null rather than an exception, so callers must check the result.
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Resolves a root view's tag to a layout id, and every tag listed here ends in _0. For
     * example, "layout/activity_output_0" returns R.layout.activity_output, while
     * "layout/activity_output_1" or any other string falls through to 0.
     */
    int getLayoutId(String tag) {
        if (tag == null) {
            // A view with no tag has no layout. 0 means not found here and at the end, since no
            // generated resource id is 0.
            return 0;
        }
        // A switch on a String works through hashCode and equals, so the null test above is
        // required: switching on a null string throws NullPointerException.
        switch (tag) {
            case "layout/activity_home_0":
                return R.layout.activity_home;
            case "layout/tool_item_layout_0":
                return R.layout.tool_item_layout;
            case "layout/unit_header_type_item_0":
                return R.layout.unit_header_type_item;
            case "layout/unit_body_type_item_0":
                return R.layout.unit_body_type_item;
            case "layout/input_data_row_item_0":
                return R.layout.input_data_row_item;
            case "layout/activity_output_0":
                return R.layout.activity_output;
            case "layout/activity_kmi_details_0":
                return R.layout.activity_kmi_details;
            case "layout/activity_enlarged_image_0":
                return R.layout.activity_enlarged_image;
            case "layout/activity_legal_0":
                return R.layout.activity_legal;
            case "layout/activity_terms_of_use_0":
                return R.layout.activity_terms_of_use;
            case "layout/activity_cutter_marks_0":
                return R.layout.activity_cutter_marks;
            case "layout/activity_production_volume_0":
                return R.layout.activity_production_volume;
            case "layout/activity_exhaust_air_volume_0":
                return R.layout.activity_exhaust_air_volume;
            case "layout/fragment_finish_quality_0":
                return R.layout.fragment_finish_quality;
            case "layout/fragment_machine_settings_0":
                return R.layout.fragment_machine_settings;
            case "layout/fragment_production_volume_0":
                return R.layout.fragment_production_volume;
        }
        return 0;
    }

    String convertBrIdToString(int id) {
        return null;
    }
}

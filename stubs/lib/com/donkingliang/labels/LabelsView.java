// Stand-in for LabelsView: a vertical list of tappable text labels, any number of which can be
// selected.
package com.donkingliang.labels;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Unlike the library's LabelsView, which wraps labels across rows and styles them from its XML
 * attributes, this stub stacks one TextView per line, ignores those attributes and uses fixed
 * colours and padding.
 */
public class LabelsView extends LinearLayout {

    /** Called after a tap toggles a label. */
    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }

    private static final int SELECTED_BACKGROUND = 0xFFE53839;
    private static final int NORMAL_BACKGROUND = 0xFFEEEEEE;

    private OnLabelSelectChangeListener listener;

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        this.listener = listener;
    }

    /** Replaces the labels with one unselected TextView per string. */
    public void setLabels(List<String> labels) {
        removeAllViews();
        int pad = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        for (int i = 0; i < labels.size(); i++) {
            final int position = i;
            final String data = labels.get(i);
            final TextView label = new TextView(getContext());
            label.setText(data);
            label.setPadding(pad, pad / 2, pad, pad / 2);
            label.setClickable(true);
            show(label, false);
            label.setOnClickListener(v -> {
                boolean select = !label.isSelected();
                show(label, select);
                if (listener != null) listener.onLabelSelectChange(label, data, select, position);
            });
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(0, pad / 2, 0, pad / 2);
            addView(label, params);
        }
    }

    private static void show(TextView label, boolean selected) {
        label.setSelected(selected);
        label.setBackgroundColor(selected ? SELECTED_BACKGROUND : NORMAL_BACKGROUND);
        label.setTextColor(selected ? Color.WHITE : Color.DKGRAY);
    }
}

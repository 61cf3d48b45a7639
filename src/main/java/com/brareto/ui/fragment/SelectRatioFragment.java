/*
 * Embeds the same aspect-ratio radio list as SelectRatioDialog in a page, reusing its argument
 * keys and type codes. getInstance stores the preselected type and the hidden types in the
 * arguments and the callback in a field. onViewCreated hides the listed buttons, checks the
 * starting one and then reports every later change of selection at once, with no confirm step. The
 * callback stays set across selections and is told cancel when the fragment is destroyed.
 */
package com.brareto.ui.fragment;

import static com.brareto.ui.dialog.SelectRatioDialog.ARG_INT_ARRAY_NOT_SHOW_TYPE;
import static com.brareto.ui.dialog.SelectRatioDialog.ARG_INT_SELECTED_TYPE;
import static com.brareto.ui.dialog.SelectRatioDialog.POINT16V9;
import static com.brareto.ui.dialog.SelectRatioDialog.POINT1V1;
import static com.brareto.ui.dialog.SelectRatioDialog.POINT3V4;
import static com.brareto.ui.dialog.SelectRatioDialog.POINT4V3;
import static com.brareto.ui.dialog.SelectRatioDialog.POINT6V7;
import static com.brareto.ui.dialog.SelectRatioDialog.POINT9V16;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brareto.ui.R;
import com.brareto.ui.dialog.SelectRatioDialog;

/**
 * 选择视频比例页面
 */
public class SelectRatioFragment extends Fragment {
    /**
     * Kept after selectRatio calls, so it may receive many selections and then one cancel from
     * onDestroy.
     */
    private SelectRatioDialog.SelectRatioCallBack callBack;

    /**
     * Same contract as SelectRatioDialog.getInstance: selected should be a POINT constant, and
     * anything else starts with nothing checked.
     */
    public static SelectRatioFragment getInstance(SelectRatioDialog.SelectRatioCallBack callBack, int selected, int... notShow) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_INT_SELECTED_TYPE, selected);
        bundle.putIntArray(ARG_INT_ARRAY_NOT_SHOW_TYPE, notShow);
        SelectRatioFragment fragment = new SelectRatioFragment();
        fragment.setArguments(bundle);
        fragment.callBack = callBack;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent; the fragment manager attaches the returned view.
        return inflater.inflate(R.layout.ui_frag_select_ratio, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RadioGroup radioGroup = view.findViewById(R.id.radioGroup);
        // Unlike the dialog, a missing Bundle leaves the full list visible with no selection and
        // no listener, so no selection is ever reported.
        if (getArguments() == null) {
            return;
        }
        //指定比例不可选
        int[] notShow = getArguments().getIntArray(ARG_INT_ARRAY_NOT_SHOW_TYPE);
        if (notShow != null) {
            // GONE removes the button's space in the group; unknown codes fall through the switch
            // untouched.
            for (int type : notShow) {
                switch (type) {
                    case POINT16V9:
                        view.findViewById(R.id.rb_ratio_169).setVisibility(View.GONE);
                        break;
                    case POINT1V1:
                        view.findViewById(R.id.rb_ratio_11).setVisibility(View.GONE);
                        break;
                    case POINT9V16:
                        view.findViewById(R.id.rb_ratio_916).setVisibility(View.GONE);
                        break;
                    case POINT6V7:
                        view.findViewById(R.id.rb_ratio_67).setVisibility(View.GONE);
                        break;
                    case POINT4V3:
                        view.findViewById(R.id.rb_ratio_43).setVisibility(View.GONE);
                        break;
                    case POINT3V4:
                        view.findViewById(R.id.rb_ratio_34).setVisibility(View.GONE);
                        break;
                }
            }
        }

        // The default of 0 matches no case, so nothing starts checked.
        int check = getArguments().getInt(ARG_INT_SELECTED_TYPE, 0);
        // 默认选中
        switch (check) {
            case POINT16V9:
                radioGroup.check(R.id.rb_ratio_169);
                break;
            case POINT1V1:
                radioGroup.check(R.id.rb_ratio_11);
                break;
            case POINT9V16:
                radioGroup.check(R.id.rb_ratio_916);
                break;
            case POINT6V7:
                radioGroup.check(R.id.rb_ratio_67);
                break;
            case POINT4V3:
                radioGroup.check(R.id.rb_ratio_43);
                break;
            case POINT3V4:
                radioGroup.check(R.id.rb_ratio_34);
                break;
        }

        // Registered after the initial check, so setting the preselected button is not reported as
        // a user choice.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            int type;
            if (checkedId == R.id.rb_ratio_169) {
                type = POINT16V9;
            } else if (checkedId == R.id.rb_ratio_916) {
                type = POINT9V16;
            } else if (checkedId == R.id.rb_ratio_11) {
                type = POINT1V1;
            } else if (checkedId == R.id.rb_ratio_34) {
                type = POINT3V4;
            } else if (checkedId == R.id.rb_ratio_43) {
                type = POINT4V3;
            } else if (checkedId == R.id.rb_ratio_67) {
                type = POINT6V7;
            } else {
                // A checkedId of -1, as from a cleared group, lands here and reports POINT16V9.
                type = POINT16V9;
            }
            if (callBack != null) callBack.selectRatio(type);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on every destroy where a callback was given, including after selections were
        // reported, so cancel here means the page closed, not that no choice was made.
        if (callBack != null) {
            callBack.cancel();
        }
        callBack = null;
    }

}

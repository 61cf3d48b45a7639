/*
 * Single-button dialog whose views are looked up once in init, right after the layout is set, so
 * every setContent overload can write to them at once. The overloads differ in two ways: whether
 * the caller supplies the button's click handler or the button just dismisses the dialog, and
 * whether text sizes are set as well. The back key can close the dialog.
 */
package com.brareto.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brareto.ui.R;

public class CommonSingleDialog extends Dialog {

    private TextView titleTv;
    private TextView messageTv;
    private Button sureBt;

    public CommonSingleDialog(Context context) {
        super(context, R.style.ui_commonDialog);
        init();
    }

    private void init() {
        setContentView(R.layout.ui_dialog_single_view);
        titleTv = findViewById(R.id.titleTv);
        messageTv = findViewById(R.id.messageTv);
        sureBt = findViewById(R.id.sureBt);
        setCancelable(true);
    }

    /**
     * The listener replaces the default close behaviour entirely, so it must call dismiss itself
     * if the dialog should close on a tap.
     */
    public void setContent(String title, String message, String btnText, View.OnClickListener listener) {
        titleTv.setText(title);
        messageTv.setText(message);
        sureBt.setText(btnText);
        sureBt.setOnClickListener(listener);
    }

    /**
     * Same text setup as the listener overload, but the button always just closes the dialog.
     */
    public void setContent(String title,String message,String btnText) {
        titleTv.setText(title);
        messageTv.setText(message);
        sureBt.setText(btnText);
        sureBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * Sizes are read as scaled pixels, so 16f gives 16sp and follows the user's font-scale
     * setting; the button again only closes the dialog.
     */
    public void setContent(String title, float titleSize,String message, float messageSize,String btnText,float btnSize) {
        titleTv.setText(title);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,titleSize);
        messageTv.setText(message);
        messageTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,messageSize);
        sureBt.setText(btnText);
        sureBt.setTextSize(TypedValue.COMPLEX_UNIT_SP,btnSize);
        sureBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


}

/*
 * Supplies an Android Dialog through its single getDialog method.
 */
package com.syrira.common.download.upload;

import android.app.Dialog;

public interface IProgressDialog {
    Dialog getDialog();
}

/*
 * An AlertDialog subclass whose onCreate only calls the superclass, so it adds no content or
 * behavior of its own.
 */
package com.talberen.mcpecenter.seeds.Features.ItemDetail.Dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

public class UnlockSuccessDialog extends AlertDialog {
    protected UnlockSuccessDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}

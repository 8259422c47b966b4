/*
 * Routes clicks from the exit confirmation dialog back into MainActivity. The index fixed at
 * construction picks the handler: 0 calls handleCancelExit, and any other value calls
 * handleConfirmExit, with the dialog and clicked button passed through unchanged.
 */
package com.jalvafen.app;

import android.content.DialogInterface;

public final class ExitDialogClickListener
implements DialogInterface.OnClickListener {
    public final int buttonIndex;
    public final MainActivity activity;

    public ExitDialogClickListener(MainActivity mainActivity, int n2) {
        this.buttonIndex = n2;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n2) {
        switch (this.buttonIndex) {
            case 0: {
                MainActivity mainActivity = this.activity;
                MainActivity.handleCancelExit(mainActivity, dialogInterface, n2);
                return;
            }
        }
        MainActivity mainActivity = this.activity;
        MainActivity.handleConfirmExit(mainActivity, dialogInterface, n2);
    }
}

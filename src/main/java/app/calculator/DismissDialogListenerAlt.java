/*
 * Closes the dialog given at construction whenever the view this listener is attached to is
 * clicked.
 */
package app.calculator;

import android.app.Dialog;
import android.view.View;

/** Listener used to dismiss the dialog box. */
public final class DismissDialogListenerAlt implements View.OnClickListener {

  public final Dialog dialog;

  public DismissDialogListenerAlt(Dialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(final View view) {
    dialog.dismiss();
  }
}

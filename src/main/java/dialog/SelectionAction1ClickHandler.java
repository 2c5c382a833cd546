/*
 * Debounced click handler that passes each click on its view to the selection dialog's click
 * method. The view binding argument is accepted but not stored.
 */
package dialog;

import android.view.View;

import com.zenlato.charge.czk.dialog.DialogSelection;
import com.zenlato.charge.czk.dialog.DialogSelection_ViewBinding;

public class SelectionAction1ClickHandler extends butterknife.internal.DebouncingOnClickListener {
  public final DialogSelection selectionDialog;

  public SelectionAction1ClickHandler(DialogSelection_ViewBinding viewBinding,DialogSelection target) {
    selectionDialog = target;
  }

  @Override
  public void doClick(View view) {
    selectionDialog.click(view);
  }
}

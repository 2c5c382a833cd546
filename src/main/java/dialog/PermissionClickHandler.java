/*
 * Debounced click handler that forwards each click on its view to the permission dialog's
 * tvOnclick method. The binding passed in is accepted but not stored; only the dialog is kept.
 */
package dialog;

import android.view.View;

import com.zenlato.charge.czk.dialog.DialogAskPermission;
import com.zenlato.charge.czk.dialog.DialogAskPermission_ViewBinding;

public class PermissionClickHandler extends butterknife.internal.DebouncingOnClickListener {
  public final DialogAskPermission permissionDialog;

  public PermissionClickHandler(DialogAskPermission_ViewBinding viewBinding,DialogAskPermission target) {
    permissionDialog = target;
  }

  @Override
  public void doClick(View view) {
    permissionDialog.tvOnclick(view);
  }
}

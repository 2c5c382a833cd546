/*
 * Debounced click handler that passes each click on its view to the app info dialog's click
 * method. The view binding argument is accepted but not stored.
 */
package dialog;

import android.view.View;

import com.zenlato.charge.czk.dialog.DialogAppInfor;
import com.zenlato.charge.czk.dialog.DialogAppInfor_ViewBinding;

public class AppInforCancelClickHandler extends butterknife.internal.DebouncingOnClickListener {
  public final DialogAppInfor infoDialog;

  public AppInforCancelClickHandler(DialogAppInfor_ViewBinding viewBinding,DialogAppInfor target) {
    infoDialog = target;
  }

  @Override
  public void doClick(View view) {
    infoDialog.click(view);
  }
}

/*
 * Shows a non-cancelable consent dialog anchored to the bottom of the screen. It has privacy and
 * user agreement checkboxes, links to both documents, and agree and disagree buttons.
 * onCreateDialog inflates the layout, wires each clickable view to this fragment's onClick and
 * slides the content up. onStart then pins the window to the bottom at full width. Agree only
 * proceeds when both boxes are checked. Agree and disagree both report to the static listener
 * before the dialog dismisses.
 */
package dialog;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.dialog.DialogAskPermission;
import com.zenlato.charge.czk.screen.about.WebActivity;

public class PermissionDialogFragment extends DialogFragment implements View.OnClickListener  {


    /**
     * Because this field is static, one listener is shared by every instance and outlives any
     * single dialog. Set it before the dialog is shown to be told of agree and disagree taps.
     */
    public static  DialogAskPermission.ActionListener callback;
    public CheckBox privacyCheckBox;
    public TextView privacyLink;
    public TextView userLink;
    public TextView agreeButton;
    public CheckBox userCheckBox;

    @Override
    public void onStart() {
        super.onStart();
        // The window is adjusted here, after onCreateDialog has built the dialog. The transparent
        // background lets the layout's own drawing show at the edges.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_app_permission,null);
        builder.setView(view);
        privacyLink = view.findViewById(R.id.cbPrivacyAgreement);
        userLink = view.findViewById(R.id.cbUserAgreement);
        agreeButton = view.findViewById(R.id.btnAgreeToAuthorize);
        TextView disAgreeButton = view.findViewById(R.id.tvDisagree);
        privacyCheckBox = view.findViewById(R.id.checkPrivacy);
        userCheckBox = view.findViewById(R.id.checkUser);
        TextView instructionsForObtainingPermissions = view.findViewById(R.id.instructionsForObtainingPermissions);
        SpannableString span = new SpannableString(getResources().getString(R.string.dr_cleanup_requires_storage_space));
        // Characters 8 up to 22 of the string are coloured blue. The string needs at least 22
        // characters, or setSpan throws.
        span.setSpan(new ForegroundColorSpan(Color.BLUE),8,22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        instructionsForObtainingPermissions.setText(span);
        agreeButton.setOnClickListener(this);
        userLink.setOnClickListener(this);
        privacyLink.setOnClickListener(this);
        privacyCheckBox.setOnClickListener(this);
        userCheckBox.setOnClickListener(this);
        disAgreeButton.setOnClickListener(this);
        // The content starts one full height below its place and slides up over 400 ms; fill-after
        // holds it at the end position.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(400);
        animation.setFillAfter(true);
        animation.setFillEnabled(true);
        view.startAnimation(animation);
        // With cancelable false, the back key and taps outside the dialog cannot dismiss it. The
        // second call applies the same setting to any dialog the fragment already holds.
        setCancelable(false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        return builder.create();
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btnAgreeToAuthorize:
                // Both boxes must be checked. Otherwise a short toast asks the user to tick them,
                // and the dialog stays open.
                if (privacyCheckBox.isChecked() && this.userCheckBox.isChecked()){
                    try {
                        // An exception from the listener is printed and swallowed, so the dialog
                        // still dismisses. With no listener set, agree simply dismisses.
                        if (callback !=null) callback.onAction(view);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dismiss();
                } else {
                    Toast.makeText(getActivity(),"请勾选同意选项",Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case R.id.tvDisagree:
                // Without a listener the dialog stays open
                if (callback == null) {
                    return;
                }
                try {
                    callback.onAction(view);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismiss();
                break;
            case R.id.cbPrivacyAgreement:
                // Both agreement links open WebActivity, passing the document address in the
                // TYPE_URL extra.
                intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("TYPE_URL","http://www.app-docs.example/terms/privacy.html");
                startActivity(intent);
                break;
            case R.id.cbUserAgreement:
                intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("TYPE_URL","http://www.app-docs.example/terms/use.html");
                startActivity(intent);
                break;
                // Taps on the checkboxes land here and do nothing more, because each box toggles
                // its own checked state.
                default:
                    break;
        }

    }
}

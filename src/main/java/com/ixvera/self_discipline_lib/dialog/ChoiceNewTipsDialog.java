/*
 * Non-cancellable notice dialog whose single confirm control calls the setOnClick callback and
 * then dismisses. It builds a TreatyPresenter in its constructor and implements IAgreementView so
 * it can pass itself as the view in that presenter's getConfig call.
 */
package com.ixvera.self_discipline_lib.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixvera.self_discipline_lib.R;
import com.ixvera.ui.base.bean.IAgreementView;
import com.ixvera.ui.base.bean.TreatyBean;
import com.ixvera.ui.base.presenter.TreatyPresenter;

public class ChoiceNewTipsDialog extends AlertDialog implements IAgreementView {
    Activity mActivity;
    private setOnClick onclick;
    private TreatyPresenter treatyPresenter;

    public ChoiceNewTipsDialog(Activity activity,  setOnClick onclick) {
        super(activity, R.style.dialog_custom);
        this.mActivity = activity;
        this.onclick = onclick;
        // Created from the activity up front, so it exists whether or not the dialog has been
        // shown.
        treatyPresenter = new TreatyPresenter(mActivity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_choice_new_tips);
        TextView careeTextView = (TextView) findViewById(R.id.tv_garee);

        if (careeTextView != null) careeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The callback runs before dismiss, so the dialog is still showing while the
                // callback runs.
                if (onclick != null) {
                    onclick.onClick();
                }
                dismiss();
            }
        });
        // A transparent window background lets the layout draw its own frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Clearing this flag lets the soft keyboard open for inputs in the custom layout.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setCanceledOnTouchOutside(false);
        // Outside taps and cancel are disabled; only the confirm control or Back, handled below,
        // close the dialog.
        setCancelable(false);
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back dismisses without invoking the callback and consumes the key.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    private void getConfig(int keyType) {

        treatyPresenter.getConfig(keyType, this);

    }

    @Override
    public void show() {
        super.show();
    }

    public void close(View view) {
        dismiss();
    }

    @Override
    public void agreementCallBack(TreatyBean treatyBean) {
    }

    /**
     * Fired only from the confirm control, never on Back.
     */
    public interface setOnClick {
        void onClick();
    }
}

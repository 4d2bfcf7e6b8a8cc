/*
 * Edits a reflection for a given label. onCreate shows the label and pre-fills the text box with
 * the earlier reflection. Confirm passes the trimmed text to the listener and dismisses. The close
 * icon and back both dismiss without reporting anything, so any edits are dropped.
 */
package com.ixvera.self_discipline_lib.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.self_discipline_lib.R;

public class StudyFeelDialog extends AlertDialog {
    private setOnClick onclick;
    private String mLabel;
    /**
     * Earlier reflection used to pre-fill the editor; set once in the constructor.
     */
    private String reflect;

    public interface setOnClick {
        void onClick(String content
        );
    }

    Activity mActivity;

    public StudyFeelDialog(Activity context, String mLable, String mReflect, setOnClick onclick) {
        super(context, R.style.dialog_custom);
        mActivity = context;
        this.onclick = onclick;
        mLabel = mLable;
        this.reflect = mReflect;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_study_feel);
        TextView tv_garee = findViewById(R.id.tv_garee);
        TextView tv_content = findViewById(R.id.tv_content);
        tv_content.setText(mLabel);

        ImageView tv_close = findViewById(R.id.tv_close);
        EditText edt_major = findViewById(R.id.edt_major);
        // The text is set before any listener is attached, so the user starts editing from the
        // saved reflection.
        edt_major.setText(reflect);
        if (tv_garee != null) {
            tv_garee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // trim removes leading and trailing whitespace, so input made only of spaces
                    // is reported as an empty string.
                    if (onclick != null)
                        onclick.onClick(edt_major.getText().toString().trim());
                    dismiss();
                }
            });
        }

        if (tv_close != null) {
            tv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setCanceledOnTouchOutside(false);
        // Touches outside are ignored; back still closes the dialog through the listener below,
        // discarding the text.
        setCancelable(false);
        setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });

    }


    @Override
    public void show() {
        super.show();
    }

    /**
     * Closes without reporting the edited text.
     */
    public void close(View view) {
        dismiss();
    }
}

/*
 * Builds a white bottom sheet in code with three rows: choose from the gallery, take a photo, and
 * cancel. Tapping any row first dismisses the dialog and then runs that row's action. The gallery
 * and camera actions forward to the setClick callback passed to the constructor. The cancel row
 * has no action, so it only closes the sheet. The window is made transparent, pinned to the bottom
 * and stretched to the full width, with its height wrapping the rows.
 */
package com.ixvera.ui.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom sheet for changing the avatar: 从相册选择 (gallery), 拍照 (camera) and 取消.
 */
public class AvatarEditDialog extends Dialog {

    /**
     * May be null; both actions check it before calling, so with a null callback the two option
     * rows behave like plain close buttons.
     */
    private final setClick mClick;

    public AvatarEditDialog(Activity activity, setClick click) {
        super(activity);
        this.mClick = click;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(item(activity, "从相册选择", () -> {
            if (mClick != null) {
                mClick.onSelect();
            }
        }));
        root.addView(item(activity, "拍照", () -> {
            if (mClick != null) {
                mClick.onCamera();
            }
        }));
        root.addView(item(activity, "取消", null));
        setContentView(root);
        // getWindow may return null, so the window setup is skipped in that case and the dialog
        // keeps its default placement.
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * A row that runs the action (if any) and closes the sheet.
     */
    private TextView item(Activity activity, String text, Runnable action) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setGravity(Gravity.CENTER);
        // 50 dp converted to pixels; on a density-3 screen each row is 150 px tall, so the whole
        // sheet is 450 px.
        int height = (int) (50 * activity.getResources().getDisplayMetrics().density);
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        // The dialog is dismissed before the action runs, so it is already closing when a callback
        // such as the camera launch starts.
        tv.setOnClickListener(v -> {
            dismiss();
            if (action != null) {
                action.run();
            }
        });
        return tv;
    }

    public interface setClick {
        void onSelect();

        void onCamera();
    }
}

/*
 * Builds and shows one PopupWindow at a time through a process-wide singleton. A make* method
 * wraps a content view in a new window, fixing its width and height (wrap, match, or a size scaled
 * from the design draft) and making it focusable and dismissable by an outside touch. It returns
 * the singleton so a show* call can follow in a chain. The show* methods display the latest window
 * below an anchor or at a gravity in a parent, some dimming the activity window until dismissal,
 * and all forward dismissal to the one shared OnDissmissListener.
 */
package com.example.zhangyue.honglvdeng.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.example.zhangyue.honglvdeng.MyApplication;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class PopWindowUtil {
    /**
     * One shared instance, so a new popup made on any screen replaces the previous one.
     */
    private static PopWindowUtil instance;
    /**
     * Kept on the singleton, so a listener set once is called on the dismissal of every later
     * popup until it is replaced.
     */
    private OnDissmissListener mListener;
    /**
     * Overwritten by each make* call; every show* call uses whatever was made last and would hit a
     * null window if no make* ran first.
     */
    private PopupWindow mPopupWindow;

    private PopWindowUtil() {
    }

    /**
     * Double-checked locking creates the instance lazily the first time it is requested.
     */
    public static PopWindowUtil getInstance() {
        if (instance == null) {
            synchronized (PopWindowUtil.class) {
                if (instance == null) {
                    instance = new PopWindowUtil();
                }
            }
        }
        return instance;
    }

    public PopWindowUtil makePopupWindow(View cx) {
        // Width fills the parent and height wraps the content; the final true makes the window
        // focusable.
        mPopupWindow = new PopupWindow(cx, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background drawable lets touches outside the window dismiss it while the
        // content keeps its own background.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        return instance;
    }

    public PopWindowUtil makePopupWindowWrap(View cx) {
        mPopupWindow = new PopupWindow(cx, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        return instance;
    }

    public PopWindowUtil makePopupWindowMatch(View cx) {
        mPopupWindow = new PopupWindow(cx, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        return instance;
    }

    public PopWindowUtil makePopupWindowWrapAll(View cx, Context ct) {
        // Width is scaled by the height ratio; e.g. design_height 1280 and 1920 usable pixels give
        // 200 * 1920 / 1280 = 300 pixels wide.
        mPopupWindow = new PopupWindow(cx, (int) AutoUiUtils.autoVerticalHeightNoStatusPx(ct, 200), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        return instance;
    }

    /**
     * Same as the two-argument version, but the caller supplies the draft width instead of 200.
     */
    public PopWindowUtil makePopupWindowWrapAll(View cx, Context ct, int width) {
        mPopupWindow = new PopupWindow(cx, (int) AutoUiUtils.autoVerticalHeightNoStatusPx(ct, width), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        return instance;
    }

    public PopWindowUtil makePopupWindowAllWrap(View cx) {
        // Uses the application context, so no caller context is needed; 650 draft pixels are
        // scaled the same height-based way.
        mPopupWindow = new PopupWindow(cx, (int) AutoUiUtils.autoVerticalHeightNoStatusPx(MyApplication.getInstance(), 650), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        return instance;
    }

    public PopWindowUtil makePopupWindowAllMatch(View cx) {
        mPopupWindow = new PopupWindow(cx, (int) AutoUiUtils.autoVerticalHeightNoStatusPx(MyApplication.getInstance(), 650), ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        return instance;
    }

    public PopWindowUtil makePopupWindowWrap2(View cx) {
        mPopupWindow = new PopupWindow(cx, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        return instance;
    }

    public PopupWindow showLocationWithAnimation(final Context cx, View view) {
        // cx must be an Activity or the cast fails; its window alpha drops to 0.5 to dim the
        // screen behind the popup.
        WindowManager.LayoutParams parms = ((Activity) cx).getWindow().getAttributes();
        parms.alpha = 0.5f;
        ((Activity) cx).getWindow().setAttributes(parms);
        // Shown under the anchor, shifted 20 raw pixels to the right, with no design scaling.
        mPopupWindow.showAsDropDown(view, 20, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity on dismissal so the dimming does not outlive the popup.
                WindowManager.LayoutParams parms = ((Activity) cx).getWindow().getAttributes();
                parms.alpha = 1f;
                ((Activity) cx).getWindow().setAttributes(parms);
                if (mListener != null) {
                    mListener.dissmiss();
                }
            }
        });
        return mPopupWindow;
    }

    public PopupWindow showLocationWithAnimation(final Context cx, View view, int x, int y) {
        // Offsets are draft pixels scaled by height and aligned to the anchor's end edge; this
        // variant leaves the window undimmed.
        mPopupWindow.showAsDropDown(view, (int) AutoUiUtils.autoVerticalHeightNoStatusPx(cx, x), (int) AutoUiUtils.autoVerticalHeightNoStatusPx(cx, y), Gravity.END);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mListener != null) {
                    mListener.dissmiss();
                }
            }
        });
        return mPopupWindow;
    }

    public PopupWindow showLocation(final Context cx, AutoLinearLayout parent, int gravity) {
        WindowManager.LayoutParams parms = ((Activity) cx).getWindow().getAttributes();
        parms.alpha = 0.5f;
        ((Activity) cx).getWindow().setAttributes(parms);
        mPopupWindow.showAtLocation(parent, gravity, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams parms = ((Activity) cx).getWindow().getAttributes();
                parms.alpha = 1f;
                ((Activity) cx).getWindow().setAttributes(parms);
                if (mListener != null) {
                    mListener.dissmiss();
                }
            }
        });
        return mPopupWindow;
    }

    public PopupWindow showLocations(final Context cx, AutoLinearLayout parent, int gravity) {
        // Same as showLocation but without dimming, so cx is not used here.
        mPopupWindow.showAtLocation(parent, gravity, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mListener != null) {
                    mListener.dissmiss();
                }
            }
        });
        return mPopupWindow;
    }

    /**
     * Overload for a relative-layout parent that behaves like the linear-layout version.
     */
    public PopupWindow showLocation(final Context cx, AutoRelativeLayout parent, int gravity) {
        WindowManager.LayoutParams parms = ((Activity) cx).getWindow().getAttributes();
        parms.alpha = 0.5f;
        ((Activity) cx).getWindow().setAttributes(parms);
        mPopupWindow.showAtLocation(parent, gravity, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams parms = ((Activity) cx).getWindow().getAttributes();
                parms.alpha = 1f;
                ((Activity) cx).getWindow().setAttributes(parms);
                if (mListener != null) {
                    mListener.dissmiss();
                }
            }
        });
        return mPopupWindow;
    }

    /**
     * The field is read only when a dismissal happens, so the listener can be set before or after
     * the show call.
     */
    public void setOnDissmissListener(OnDissmissListener listener) {
        this.mListener = listener;
    }

    /**
     * Invoked after a popup closes and, for the dimming variants, after the window opacity has
     * been restored.
     */
    public interface OnDissmissListener {
        void dissmiss();
    }
}

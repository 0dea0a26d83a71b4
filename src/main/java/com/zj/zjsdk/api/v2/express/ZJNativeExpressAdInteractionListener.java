/*
 * Per-ad display callbacks; render success passes the view that was built, and show failures carry
 * a code and a message.
 */
package com.zj.zjsdk.api.v2.express;

import android.view.View;

public interface ZJNativeExpressAdInteractionListener {

    void onNativeExpressAdShow();

    void onNativeExpressAdClick();

    void onNativeExpressAdRenderSuccess(View view);

    void onNativeExpressAdShowError(int code, String message);

    void onNativeExpressAdClose();
}

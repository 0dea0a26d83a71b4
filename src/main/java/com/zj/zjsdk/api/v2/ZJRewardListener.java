/*
 * Reward callback that carries a verification result map keyed by string.
 */
package com.zj.zjsdk.api.v2;

import java.util.Map;

public interface ZJRewardListener {

    void onRewardVerify(Map<String, Object> verifyRet);
}

/*
 * Contract for channel-specific substitution. Each query takes the value the caller would use and
 * returns the value to use instead, or reports a channel flag. @Keep keeps the interface from
 * being removed or renamed by code shrinking.
 */
package com.ss.union.cps;

import android.support.annotation.Keep;

import com.bytedance.sdk.account.platform.onekey.d_2;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.ss.union.sdk.ad_mediation.dto.LGMediationAdBaseConfigAdDTO;
import sdk.internal.core.login.LgOneKeyLoginConfig;

@Keep
public interface ICpsInject {

    String getAppLogChannel(String appLogChannel);

    String getNormalizedId(String normalizedId);

    boolean isEnable();

    boolean isPushEnable();

    boolean isSimpleCpsChannel();

    <T extends LGMediationAdBaseConfigAdDTO> T tryReplace(T v);

    AdSlot tryReplace(AdSlot adSlot);

    /**
     * 换一键登录的初始化参数
     * @param oneKeyLoginCfg 待替换的
     * @return 替换后的
     */
    LgOneKeyLoginConfig getLGOneKeyLoginConfig(LgOneKeyLoginConfig oneKeyLoginCfg);
    /**
     * Counterpart of getLGOneKeyLoginConfig for d_2 objects.
     */
    d_2 getOneKeyLoginConfig(d_2 oneKeyLoginCfg);

    /**
     * cp自身设置的参数,用户需要自己读取包中的配置,
     * 但是渠道包只有一个包,所以cp请求自己的配置时,需要进行参数替换
     * @param cpParam cp自身设置的参数
     * @return 替换后的参数
     */
    String cpReplace(String cpParam);

    /**
     * 三方sdk传参时的参数,其他\非逻辑参数等可以不用管
     * @param param 三方sdk传参时的参数
     * @return 替换后的参数
     */
    String replace(String param);
}

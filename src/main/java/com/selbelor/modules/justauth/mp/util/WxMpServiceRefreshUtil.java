/*
 * Keeps the WxMpService's per-appId configuration in step with a voucher. updateConfig drops any
 * stored entry for the app id and registers a new Redisson-backed one when the credentials are
 * complete, while removeConfig only drops the entry.
 */
package com.selbelor.modules.justauth.mp.util;

import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.account.entity.ExternalVoucher;

import me.chanjar.weixin.mp.api.WxMpService;
import me.chanjar.weixin.mp.config.impl.WxMpDefaultConfigImpl;
import me.chanjar.weixin.mp.config.impl.WxMpRedissonConfigImpl;

import org.redisson.api.RedissonClient;

public class WxMpServiceRefreshUtil {

    public static void updateConfig(ExternalVoucher voucher) {
        String appId = voucher.getVoucherKey();
        String secret = voucher.getVoucherSecret();
        // Missing extension parameters parse as an empty object, so token and encodingAESKey come
        // back null instead of failing.
        String extendParam = StrUtil.emptyToDefault(voucher.getExtendParam(), "{}");

        JSONObject jsonObject = JSON.parseObject(extendParam);
        String token = jsonObject.getString("token");
        String encodingAESKey = jsonObject.getString("encodingAESKey");

        // Removal runs before the check, so a voucher with a blank appId, secret or token ends
        // with no configuration for that app id.
        WxMpService WxMpService = SpringContextUtils.getBean(WxMpService.class);
        // 移除已存在的配置
        WxMpService.removeConfigStorage(appId);
        if (CharSequenceUtil.isNotEmpty(appId) && CharSequenceUtil.isNotEmpty(secret) && CharSequenceUtil.isNotEmpty(token)) {
            // encodingAESKey is not checked and may be null when it is stored here.
            WxMpDefaultConfigImpl configStorage = new WxMpRedissonConfigImpl(SpringContextUtils.getBean(RedissonClient.class));
            configStorage.setAppId(appId);
            configStorage.setSecret(secret);
            configStorage.setToken(token);
            configStorage.setAesKey(encodingAESKey);
            WxMpService.addConfigStorage(appId, configStorage);
        }
    }

    public static void removeConfig(String appId) {
        WxMpService WxMpService = SpringContextUtils.getBean(WxMpService.class);
        WxMpService.removeConfigStorage(appId);
    }
}

package com.selbelor.modules.justauth.mp.config;

import me.chanjar.weixin.mp.api.WxMpMessageRouter;
import me.chanjar.weixin.mp.api.WxMpService;
import me.chanjar.weixin.mp.api.impl.WxMpServiceImpl;
import me.chanjar.weixin.mp.config.WxMpConfigStorage;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 微信公众号服务：各租户公众号的配置（按 appId）在保存公众号凭证时加入（WxMpServiceRefreshUtil），
 * 公众号推送的消息由 WxMpMessageRouter 按 appId 路由。
 * 启动时还没有任何公众号配置，此时移除配置不做任何事。
 */
@Configuration
public class WxMpConfig {

    @Bean
    public WxMpService wxMpService() {
        return new WxMpServiceImpl() {

            // volatile, so a flag set by a save on one thread is seen by the others.
            private volatile boolean configured;

            @Override
            public void addConfigStorage(String mpId, WxMpConfigStorage configStorage) {
                super.addConfigStorage(mpId, configStorage);
                configured = true;
            }

            @Override
            public void removeConfigStorage(String mpId) {
                // Removal does nothing until the first configuration is added. The flag is never
                // cleared afterwards.
                if (configured) {
                    super.removeConfigStorage(mpId);
                }
            }
        };
    }

    @Bean
    public WxMpMessageRouter wxMpMessageRouter(WxMpService wxMpService) {
        // The router shares the same service, so it sees configurations added after startup.
        return new WxMpMessageRouter(wxMpService);
    }
}

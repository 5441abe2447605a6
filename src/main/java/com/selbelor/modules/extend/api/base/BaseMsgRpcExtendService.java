package com.selbelor.modules.extend.api.base;

import com.selbelor.modules.extend.api.base.dto.ElsEmailConfigExtendDTO;

/**
 * @Description: 消息发送服务
 */
public interface BaseMsgRpcExtendService {

    /**
     * 发送邮件
     */
    void sendMail(ElsEmailConfigExtendDTO emailConfigDTO) throws Exception;

    /**
     * 获取ELS邮箱配置
     */
    ElsEmailConfigExtendDTO getEmailConfig(String elsConfigId);

    /**
     * 判断阿里云移动推送 消息推送渠道是否开启
     */
    String getUseAliyunMobChannelValue();

}

/*
 * Queues an enquiry-publish message by saving it as a message record for the current tenant,
 * tagged with the consumer's bean name.
 */
package com.selbelor.modules.enquiry.rocketMq.util;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.mq.api.service.MqMessageRecordRpcService;

public class EnquiryMqUtil {

    /**
     * 发布询价单消息
     * @param msg
     */
    public static void sendPublishMsg(String msg) {
        // Blank or null messages are dropped silently and no record is saved.
        if (StrUtil.isBlank(msg)) {
            return;
        }
        // 发送MQ
        String key = IdWorker.getIdStr();
        MqMessageRecordRpcService service = SrmRpcUtil.getExecuteServiceImpl(MqMessageRecordRpcService.class);
        service.saveRecord(TenantContext.getTenant(), key, key, msg, "publishEnquiryMsg");
    }
}

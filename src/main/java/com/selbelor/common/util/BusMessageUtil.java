package com.selbelor.common.util;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson2.JSONObject;
import com.selbelor.modules.message.service.MsgService;

import lombok.extern.slf4j.Slf4j;

/**
 * 业务消息发送：把业务消息（msgKey、busAccount、msgType、operateType、businessObj、接收人等）交给消息服务，
 * 按消息配置发出站内信、邮件、短信等；发送失败只记日志，不影响发起方
 */
@Slf4j
public class BusMessageUtil {

    private BusMessageUtil() {
    }

    /**
     * 发送业务消息
     *
     * @param msgBody 消息（JSON）
     * @param messageConfigId 消息配置ID；消息中没有 messageConfigId 时用它
     */
    public static void sendBusMsg(String msgBody, String messageConfigId) {
        // Null or blank bodies are dropped without logging.
        if (StrUtil.isBlank(msgBody)) {
            return;
        }
        try {
            JSONObject body = JSONObject.parseObject(msgBody);
            // A messageConfigId already in the body wins over the parameter.
            if (StrUtil.isNotBlank(messageConfigId) && StrUtil.isBlank(body.getString("messageConfigId"))) {
                body.put("messageConfigId", messageConfigId);
            }
            SpringContextUtils.getBean(MsgService.class).sendMsg(body);
        } catch (Exception e) {
            // Parse and send errors are only logged, never passed to the caller.
            log.error("send business message failed: {}", msgBody, e);
        }
    }
}

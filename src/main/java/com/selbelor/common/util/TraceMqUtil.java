package com.selbelor.common.util;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.config.mybatis.TenantContext;
import org.apache.rocketmq.spring.core.RocketMQTemplate;

/**
 * Sends a document to the evidence store (存证) as a message on the trace topic
 */
public class TraceMqUtil {

    /** Topic of the evidence messages */
    public static final String TRACE_TOPIC = "srm-trace";

    private TraceMqUtil() {
    }

    /**
     * A document of the current tenant.
     */
    public static void sendMsg(String businessType, String businessId) {
        // Uses the tenant bound to the current thread.
        sendMsg(TenantContext.getTenant(), businessType, businessId);
    }

    /**
     * A document of the given account: its type (e.g. "recon", "contract") and id.
     */
    public static void sendMsg(String elsAccount, String businessType, String businessId) {
        JSONObject msg = new JSONObject();
        msg.put("elsAccount", elsAccount);
        msg.put("businessType", businessType);
        msg.put("businessId", businessId);
        // The JSON keys and the topic name are what consumers read, so renaming either stops them
        // from receiving evidence.
        SpringContextUtils.getBean(RocketMQTemplate.class).convertAndSend(TRACE_TOPIC, msg.toJSONString());
    }
}

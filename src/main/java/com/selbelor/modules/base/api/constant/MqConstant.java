/*
 * Holds the string constants shared by messaging code: the message body key name, labels for the
 * unconsumed, consumed and failed states, the outbound channel suffix, the inbound channel name
 * and two message type names.
 */
package com.selbelor.modules.base.api.constant;

/**
 * Interface fields are implicitly public, static and final, so callers read them as MqConstant
 * constants without an instance.
 */
public interface MqConstant {

    /**
     * 定义消息body的key
     */
    public static final String MSG_KEY = "ROCKET_KEYS";
    /**
     * 消息消费状态：0未消费
     */
    public static final String STATUS_0 = "unconsumed";
    /**
     * 消息消费状态：1已消费
     */
    public static final String STATUS_1 = "consumed";
    /**
     * 消息消费状态：2消费失败
     */
    public static final String STATUS_2 = "error";
    /**
     * MQ发送通道后缀
     */
    public static final String SEND_MQ_CHANNEL_SUFFIX = "-out-0";
    /**
     * MQ消费通道
     */
    public static final String BUS_MSG = "input";
    /**
     * 字段变动消息
     */
    public static final String FIELD_MSG = "fieldMsg";
    /**
     * 工作流事件消息
     */
    public static final String WORKFLOW_EVENT_MSG = "workflowEventMsg";
}

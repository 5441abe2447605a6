/*
 * Lists the channels a message template can push through, each with a code string and a Chinese
 * display label.
 */
package com.selbelor.modules.message.handle.enums;

/**
 * 消息模板-消息推送类型：EMAIL（邮件）、MSG（短信）、VOICE（语音消息）、NEWS（站内消息）、WECHAT（微信企业号）、DINGTALK（钉钉）、WECHAT_EP（企业微信）、FEISHU（飞书）
 */
public enum ReceiveTypeEnum {
    EMAIL("EMAIL", "邮件"),
    MSG("MSG", "短信"),
    VOICE("VOICE", "语音消息"),
    NEWS("NEWS", "站内消息"),
    WECHAT("WECHAT", "微信企业号"),
    DINGTALK("DINGTALK", "钉钉"),
    WECHAT_EP("WECHAT_EP", "企业微信"),
    FEISHU("FEISHU", "飞书");

    /**
     * Each code equals its constant's name, so value and name() match for every channel.
     */
    private final String value;
    private final String desc;

    ReceiveTypeEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}

package com.selbelor.modules.message.handle.enums;

/**
 * 消息推送方式及其发送实现（消息配置明细的 msgType，字典 srmMsgType）
 * <p>
 * 发送实现由 MessageHandleFactory 按类名实例化，须有无参构造。
 */
public enum SendMsgTypeEnum {

    /** 邮件 */
    EMAIL("email", "com.selbelor.modules.message.handle.impl.EmailSendMsgImpl"),
    /** 短信 */
    SMS("sms", "com.selbelor.modules.message.handle.impl.SmsSendMsgImpl"),
    /** 站内消息 */
    IN_MSG("inMsg", "com.selbelor.modules.message.handle.impl.InstationMsgImpl"),
    /** 微信公众号 */
    WX("wx", "com.selbelor.modules.message.handle.impl.WxSendMsgImpl"),
    /** 企业微信 */
    WX_EP("wxEp", "com.selbelor.modules.message.handle.impl.WxEnterpriseSendMsgImpl"),
    /** 企业微信（自建应用），与企业微信同用一套配置 */
    WX_EP_DEVELOP("wxEpDevelop", "com.selbelor.modules.message.handle.impl.WxEnterpriseSendMsgImpl"),
    /** 钉钉 */
    DINGTALK("dingtalk", "com.selbelor.modules.message.handle.impl.DingtalkSendMsgImpl"),
    /** 飞书（暂无发送实现） */
    FEISHU("feishu", null);

    /**
     * WX_EP and WX_EP_DEVELOP name the same implementation class and differ only in type.
     */
    private final String type;
    private final String implClass;

    SendMsgTypeEnum(String type, String implClass) {
        this.type = type;
        this.implClass = implClass;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns null for FEISHU, so check for null before loading a class by this name.
     */
    public String getImplClass() {
        return implClass;
    }

    /**
     * 按推送方式取枚举，未知的方式返回 null
     */
    public static SendMsgTypeEnum getByType(String type) {
        // The match is case-sensitive: "Email" or a null type gives null.
        for (SendMsgTypeEnum e : values()) {
            if (e.type.equals(type)) {
                return e;
            }
        }
        return null;
    }
}

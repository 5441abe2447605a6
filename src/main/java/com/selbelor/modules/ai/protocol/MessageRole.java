package com.selbelor.modules.ai.protocol;

/**
 * AI 对话消息的角色
 */
public enum MessageRole {

    /**
     * 助手（模型回复）
     */
    ASSISTANT("assistant");

    /**
     * The lowercase string differs from the constant name ASSISTANT; use getValue, not name().
     */
    private final String value;

    MessageRole(String value) {
        this.value = value;
    }

    /**
     * 协议中使用的角色值
     */
    public String getValue() {
        return value;
    }
}

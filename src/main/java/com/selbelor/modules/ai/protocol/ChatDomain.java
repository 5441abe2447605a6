package com.selbelor.modules.ai.protocol;

/**
 * AI 对话消息的来源域
 */
public enum ChatDomain {

    /**
     * 系统消息：错误、结束等
     */
    SYSTEM,

    /**
     * 大模型消息
     */
    LLM
}

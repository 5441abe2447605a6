package com.selbelor.modules.ai.protocol;

/**
 * AI 对话消息的类型
 */
public enum ChatType {

    /**
     * 思考中（过程提示）
     */
    THINKING,

    /**
     * 消息内容
     */
    MESSAGE,

    /**
     * 错误
     */
    ERROR
}

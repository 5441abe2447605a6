/*
 * Holds an LLM answer: the question, its input, side information and schema, and the result as one
 * text or as a map of named LlmChatResponse entries.
 */
package com.selbelor.modules.ai.core.pojo;

import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class LlmResponse {
    /**
     * llm返回的问题
     */
    private String question;

    /**
     * llm返回的问题输入
     */
    private String questionInput;

    /**
     * llm返回的问题边信息
     */
    private String sideInfo;

    /**
     * llm返回的问题结构
     */
    private String questionSchema;

    /**
     * llm返回的问题结果（字符串）
     */
    private String resultText;

    /**
     * llm返回的问题结果（多个）
     */
    private Map<String, LlmChatResponse> resultMap;
}

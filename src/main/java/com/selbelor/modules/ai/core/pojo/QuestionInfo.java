/*
 * Serializable holder tying a question to a business record by type, ID, number, name and route,
 * with an optional custom prompt and a schema given both as text and as a string map.
 */
package com.selbelor.modules.ai.core.pojo;

import java.io.Serializable;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * With the no-args constructor, question and questionSchema start as empty strings and the other
 * fields as null; the all-args constructor replaces both defaults, even with null.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class QuestionInfo implements Serializable {
    /**
     * 业务类型
     */
    private String businessType;

    /**
     * 业务ID
     */
    private String businessId;

    /**
     * 业务编号
     */
    private String businessNumber;

    /**
     * 业务名称
     */
    private String businessName;

    /**
     * 业务路由
     */
    private String businessRoute;

    /**
     * 问题
     */
    private String question = "";

    /**
     * 自定义Prompt
     */
    private String customPrompt;

    /**
     * 问题结构
     */
    private String questionSchema = "";

    /**
     *  问题结构Map
     */
    private Map<String, String> questionSchemaMap;
}

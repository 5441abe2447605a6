/*
 * Carries one AI chat request: the application code, business identifiers and route, the question
 * and its schema, an optional custom prompt, schema-loading settings and attached files. Lombok
 * generates the accessors and both constructors. The no-argument constructor keeps question and
 * questionSchema at their empty-string defaults.
 */
package com.selbelor.modules.ai.vo;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.ai.dto.AiFileDto;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/** AI聊天 请求DTO */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class AiChatRequestDto implements Serializable {

    // 应用场景编码
    private String appCode;

    // 业务类型
    private String businessType;

    // 业务名称
    private String businessName;

    // 业务ID
    private String businessId;

    // 业务编码
    private String businessNumber;

    // 业务路由
    private String businessRoute;

    // AI问题
    private String question = "";

    // 问题Schema
    private String questionSchema = "";

    // 自定义提示词
    private String customPrompt;

    // 加载Schema的Bean实现
    private String loadSchemaBeanImpl;
    
    /**
     * Parameters for loading the schema, stored as a fastjson object. It is null unless set.
     */
    private JSONObject schemaParam;
    
    /**
     * Attached files for the request. It is null unless set, so readers must check before
     * iterating.
     */
    private List<AiFileDto> fileList;

}

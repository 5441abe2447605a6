package com.selbelor.modules.ai.dto;

import java.io.Serializable;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
* @Description: 大模型，响应Dto对象
*/
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
@EqualsAndHashCode
@ToString
public class LlmResponseDto implements Serializable {

    /**
     * 问题
     */
    private String question;

    /**
     * 问题的动作指令
     */
    private String questionInput;

    /**
     * 问题提示，如提示Filter的可能的参数
     */
    private String sideInfo;

    /**
     * 问题的查询语句
     */
    private String questionSchema;

    /**
     * 查询结果（字符串形式）
     */
    private String resultText;

    /**
     * AI模型处理之后数据的结构的字符串
     */
    private String aiResultColumn;

    /**
     * 推理的思考过程
     */
    private String thought;

    /**
     * 主要结果
     */
    private Map<String, LlmChatResponseDto> resultMap;

    /**
     * 请求pojo对象
     */
    private LlmRequestDto llmRequestPojo;

}

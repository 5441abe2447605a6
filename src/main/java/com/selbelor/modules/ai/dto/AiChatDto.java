package com.selbelor.modules.ai.dto;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 一次 AI 对话请求：对话id、客户端、语言、当天日期、问题和附带的文件。
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class AiChatDto implements Serializable {

    /**
     * The all-args constructor follows field order, so reordering the fields changes its parameter
     * order.
     */
    private static final long serialVersionUID = 1L;

    /** 对话id */
    private String chatId;

    /** 客户端类型 */
    private String appCode;

    /** 前端语言 */
    private String language;

    /** 当前日期 */
    private String currentDate;

    /** 问题信息 */
    private QuestionInfoDto question;

    /** 文件列表 */
    private List<AiFileDto> fileList;
}

/*
 * Serializable holder for one AI chat request: chat id, app code, language, date, question and
 * attached files.
 */
package com.selbelor.modules.ai.pojo;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok generates accessors plus an empty constructor and an all-fields constructor taking
 * arguments in field order.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class AiChatPojo implements Serializable {

    //对话ID
    private String chatId;
    //客户端类型
    private String appCode;
    //前端语言
    private String language;
    //当前日期
    private String currentDate;
    //问题信息封装
    private QuestionInfoPojo question;
    //文件列表
    private List<AiFilePojo> fileList;

}

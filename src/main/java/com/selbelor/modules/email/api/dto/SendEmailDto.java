/*
 * Serializable parameter object for sending one email: recipient array, copy list, subject, body,
 * attachments by real path and by file ID, and a send log record. Lombok generates accessors plus
 * no-argument and all-argument constructors.
 */
package com.selbelor.modules.email.api.dto;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @Description: 发送邮件参数
 */
@NoArgsConstructor
@Data
@AllArgsConstructor
public class SendEmailDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The all-argument constructor takes fields in this declaration order, so reordering them
     * changes its parameter list.
     */
    private String elsAccount;

    /**
     * 收件人邮箱
     */
    private String[] emailTo;

    /**
     * 抄送人邮箱
     */
    private String emailCc;

    /**
     * 邮件内容
     */
    private String emailContent;

    /**
     * 邮件标题
     */
    private String emailSubject;

    /**
     * 邮件附件真实路径Map
     */
    private Map<String, String>  attachmentPathMap;

    /**
     * 邮件附件文件ID列表
     */
    private List<String> attachmentIdMap;

    /**
     * 邮件发送日志
     */
    private EmailSendLogDTO sendLog;

}

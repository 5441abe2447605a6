/*
 * Carries one email send as a plain data object: host, sender, cc, bcc and to addresses, subject
 * and body, send status, retry count, error text, page configuration content, attachment paths,
 * and inline resource paths held in a string-to-string map. Lombok generates the accessors,
 * equals, hashCode and toString.
 */
package com.selbelor.api.dto;

import java.util.HashMap;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * Chained accessors make each setter return this, so calls such as setSubject(s).setEmailTo(t) can
 * be strung together.
 */
@Data
@NoArgsConstructor
@Accessors(chain=true)
@ToString
public class ElsEmailSendLogDto  extends BaseDTO {

    private static final long serialVersionUID = 1L;
    /**
     * 主机
     */
    private String emailHost;
    /**
     * 发件人
     */
    private String fromEmailUsername;
    /**
     * 抄送
     */
    private String emailCc;
    /**
     * 密送
     */
    private String emailBc;
    /**
     * 主题
     */
    private String subject;
    /**
     * 内容
     */
    private String content;
    /**
     * 收件人
     */
    private String emailTo;
    /**
     * 发送状态
     */
    private String sendStatus;
    /**
     * 已重试次数
     */
    private String retryCount;
    /**
     * 错误信息
     */
    private String errorMsg;
    /**
     * 页面配置内容
     */
    private String msgConfigContent;
    /**
     * 页面配置内容对应的元素配置项
     */
    private String msgItemConfigContent;
    
    private String serializableId;
    /**
     * 附件路径
     */
    private List<String> attachmentPathList;
    /**
     * 内联资源路径
     */
    private HashMap<String,String> inlineAttachmentPathMap;

    /**
     * 发送id
     */
    private String sendLogId;
}

/*
 * Serializable request object for sending the attachments of one upstream document, with headId
 * marked by the BusinessNumber annotation and a list of upload types to leave out.
 */
package com.selbelor.modules.attachment.vo;

import com.selbelor.common.aspect.annotation.BusinessNumber;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * @desc 附件发送使用对象
 **/
@Data
public class AttachmentSendVO implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 业务主键ID--上游单据主键
     */
    @BusinessNumber
    private String headId;

    /**
     * ELS账号
     */
    private String elsAccount;
    /**
     * 发送至ELS账号，收件人最后姓名
     */
    private Map<String,String> toSend;
    /**
     * 忽略的上传类型
     */
    private List<String> ignoreUploadType;
}

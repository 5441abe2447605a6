/*
 * Request payload for submitting a task. The amount is held as a string, alongside the linked
 * business number, remark, attachment signature and ID, and the submitter and handler names.
 */
package com.selbelor.modules.other.api.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 提交任务 请求参数
 */
@Data
public class JddSubmitTaskDTO implements Serializable {
    /**
     * A fixed version id keeps serialized instances readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 标的金额
     */
    private String totalAmount;

    /**
     * 关联 业务编号OutTaskNo(商机号)
     */
    private String outTaskNo;

    /**
     * 备注
     */
    private String remark;

    /**
     * 附件签名
     */
    private String fileSign;

    /**
     * 附件ID
     */
    private String attachmentId;

    /**
     * 经办人姓名
     */
    private String submitterName;

    /**
     * 处理人姓名
     */
    private String handlerName;

}

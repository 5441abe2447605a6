/*
 * Carries one historical task of a workflow process instance as API output. Lombok generates
 * getters and setters, and @Dict binds state and businessType to the auditOptType and
 * srmAuditBussinessType dictionary codes.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.common.aspect.annotation.Dict;
import lombok.Getter;
import lombok.Setter;

import java.util.Date;

@Getter
@Setter
public class UfloHisTaskVO {

    private Long id;
    private Long hisProcessInstanceId;
    private Long taskId;
    private String description;
    private String nodeName;
    private Long processId;
    private String assignee;
    private String businessId;
    private Date createDate;
    private Date duedate;
    private Date endDate;
    private String opinion;
    private String owner;
    private String processInstanceId;
    /**
     * rootProcessInstanceId is a Long while processInstanceId is a String, so the two need
     * converting before they can be compared.
     */
    private Long rootProcessInstanceId;

    @Dict(dicCode="auditOptType")
    private String state;
    private String subject;
    private String taskName;
    /**
     * 流程控制类型
     */
    private String type;
    /**
     * 附件url
     */
    private String url;
    /**
     * 流程业务类型
     */
    @Dict(dicCode="srmAuditBussinessType")
    private String businessType;
}

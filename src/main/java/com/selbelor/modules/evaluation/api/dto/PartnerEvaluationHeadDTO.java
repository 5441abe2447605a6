package com.selbelor.modules.evaluation.api.dto;

import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @description：供应商考评基础信息DTO
 */
@Data
public class PartnerEvaluationHeadDTO {

    // 考评单号
    private String evaluationNumber;
    // 考评描述
    private String evaluationDesc;
    // 考评对象
    @Dict(dicCode ="evaluationObject")
    private String evaluationObject;
    // 考评状态
    @Dict(dicCode ="evaluationStatus")
    private String evaluationStatus;
    // 考评开始时间
    private Date beginDate;
    // 考评截止时间
    private Date finishDate;
    // 考评模板ID
    private String templateId;
    // 考评模板编号
    private String templateNumber;
    // 考评模板名称
    private String templateName;
    // 供应商账号
    private String toElsAccount;
    // 供应商名称
    private String toElsName;
    // 业务账户
    private String busAccount;
    // 流程id
    private String flowId;
    // 审批状态
    private String auditStatus;
    // 评分人列表
    private String scorerList;
    // 总分
    private BigDecimal totalScore;
    // 满分
    private BigDecimal fullMark;
    // 公司代码
    private String companyCode;
    // 采购组织编码
    private String purchaseOrg;
    // 采购组编码
    private String purchaseGroup;
    // 备注
    private String remark;
    // 备用字段1
    private String  fbk1;
    // 备用字段2
    private String  fbk2;
    // 备用字段3
    private String  fbk3;
    // 备用字段4
    private String  fbk4;
    // 备用字段5
    private String  fbk5;
    // 备用字段6
    private String  fbk6;
    // 备用字段7
    private String  fbk7;
    // 备用字段8
    private String  fbk8;
    // 备用字段9
    private String  fbk9;
    // 备用字段10
    private String  fbk10;

}

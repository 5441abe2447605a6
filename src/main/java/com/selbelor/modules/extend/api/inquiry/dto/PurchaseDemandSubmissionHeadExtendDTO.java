/*
 * Carries the header of a demand submission as plain data: document and template identifiers,
 * supplier and purchaser details, third-party source and interface status, approval state,
 * applicant information and the demand itself, plus a list of attachment DTOs. Lombok's @Data
 * generates the getters, setters and toString, and @EqualsAndHashCode(callSuper = true) makes
 * equality and hashing include the fields inherited from BaseDTO as well as these. The date
 * applicantTime is written as yyyy-MM-dd by both fastjson and Jackson. Jackson's annotation fixes
 * its timezone to GMT+8, while fastjson's names none and so uses its own default.
 */
package com.selbelor.modules.extend.api.inquiry.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.modules.extend.api.dto.base.PurchaseAttachmentExtendDTO;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;
import java.util.List;

/**
 * @Description: 需求提交单头扩展DTO
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PurchaseDemandSubmissionHeadExtendDTO extends BaseDTO {

    /**
     * When instances go through Java serialization, this explicit value keeps the stream version
     * constant as fields are added or removed. Changing it makes objects written under the old
     * value fail to deserialize, with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 单据ID
     */
    private String documentId;

    /**
     * 父单据ID
     */
    private String documentParentId;

    /**
     * 关联单据ID
     */
    private String relationId;

    /**
     * 业务账号
     */
    private String busAccount;

    /**
     * 模板名称
     */
    private String templateName;

    /**
     * 模板编号
     */
    private String templateNumber;

    /**
     * 模板版本号
     */
    private Integer templateVersion;

    /**
     * 模板账号
     */
    private String templateAccount;

    /**
     * 供应商ID
     */
    private String toElsAccount;

    /**
     * 采购组织名称
     */
    private String purchaseName;

    /**
     * 供应商编码
     */
    private String supplierCode;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 采购负责人
     */
    private String purchasePrincipal;

    /**
     * 供应商负责人
     */
    private String supplierPrincipal;

    /**
     * 采购备注
     */
    private String purchaseRemark;

    /**
     * 供应商备注
     */
    private String supplierRemark;

    /**
     * 扩展字段
     */
    private String extendField;

    /**
     * 三方ID标识
     */
    private String sourceId;

    /**
     * 三方业务类型
     */
    private String sourceType;

    /**
     * 三方系统来源
     */
    private String sourceSystem;

    /**
     * 接口传输状态
     */
    private String returnState;

    /**
     * 传输接口信息
     */
    private String interfaceMsg;

    /**
     * 审批状态
     */
    private String auditStatus;

    /**
     * 审批流实例ID
     */
    private String flowId;

    /**
     * 状态
     */
    private String status;

    /**
     * 文件类型
     */
    private String fileType;

    /**
     * 申请单号
     */
    private String requestNumber;

    /**
     * 申请人
     */
    private String applicant;

    /**
     * 申请人电话
     */
    private String applicantTel;

    /**
     * 电子邮箱
     */
    private String applicantEmailAddress;

    /**
     * 申请部门
     */
    private String applicantDepartment;

    /**
     * 申请日期
     */
    @JSONField(format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    private Date applicantTime;

    /**
     * 申请备注
     */
    private String applicantRemark;

    /**
     * 审核
     */
    private String audit;

    /**
     * 申请类型
     */
    private String requestType;

    /**
     * 物资编码需求
     */
    private String materialNumberRequire;

    /**
     * 需求描述
     */
    private String demandDesc;

    /**
     * 申请原因
     */
    private String reason;

    /**
     * 设备维修组长
     */
    private String maintenanceForeman;

    /**
     * 需求部门职能经理
     */
    private String demandDeptFunManager;

    /**
     * 其他相关审批人
     */
    private String otherApprover;

    /**
     * 需求提交单号
     */
    private String demandSubmissionNumber;


    /**
     * 附件明细
     */
    private List<PurchaseAttachmentExtendDTO> attachmentExtendDTOList;
}

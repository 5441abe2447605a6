/*
 * Carries the header data of a purchase implementation project as one flat object: the template it
 * was built from, links to the implementation record and the tender project, budget and currency,
 * the agency and purchasing side, and flags for CA use, sealed bid opening, approval and contract
 * signing. Lombok supplies the getters and setters, and each setter returns the object so calls
 * can be chained. The Dict annotations tag coded fields with a dictionary code, and TableField
 * names two database columns explicitly.
 */
package com.selbelor.modules.implement;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * EqualsAndHashCode and ToString are used without callSuper, so Lombok builds equals, hashCode and
 * toString from the fields declared in this class only. Two instances that differ only in fields
 * inherited from BaseDTO therefore compare equal and print the same. Chained setters allow calls
 * such as new PurchaseImplementProjectHeadDTO().setProjectId(id).setProjectName(name), because
 * each setter returns this.
 */
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode
public class PurchaseImplementProjectHeadDTO extends BaseDTO {

    /**
     * Fixed version marker for Java serialization. A stream written under one value is rejected
     * with InvalidClassException when it is read against a different value, so changing this
     * number breaks reading headers that were serialized before. Adding a field keeps older
     * streams readable, with the new field left at its default.
     */
    private static final long serialVersionUID = 1L;
    /**
    * 模板名称
    */
    private String templateName;
    /**
    * 模板编号
    */
    @TableField("template_number")
    private String templateNumber;
    /**
    * 模板版本
    */
    private Integer templateVersion;
    /**
    * 模板账号
    */
    private String templateAccount;
    /**
    * 实施记录单行(子表)主键id
     */
    private String documentId;
    /**
    * 实施记录单主表主键id
    */
    private String documentParentId;
    /**
    * 招标项目id
    */
    private String projectId;
    /**
    * 招标项目名称
    */
    private String projectName;
    /**
    * 招标项目编号
    */
    private String projectNumber;
    /**
    * 实施项目编号
    */
    private String implementProjectNumber;
    /**
    * 实施项目名称
    */
    private String implementProjectName;
    /**
    * 项目类型
    */
    @Dict(dicCode = "tenderProjectType")
    private String projectType;
    /**
    * 行业类别
    */
    @Dict(dicCode = "invoiceKindOcr")
    private String industryCategory;
    /**
    * 项目预算
    */
    private BigDecimal projectBudget;
    /**
    * 币种
    */
    @Dict(dicCode = "srmCurrency")
    private String currency;
    /**
    * 代理机构els账号
    */
    private String agencyElsAccount;
    /**
    * 代理机构els子账号
    */
    private String agencyElsSubAccount;
    /**
    * 代理机构名称
    */
    private String agencyElsName;
    /**
    * 代理机构联系人姓名
    */
    private String elsRealname;
    /**
    * 采购企业名称
    */
    private String purchaseEnterpriseName;
    /**
    * 采购执行人账号
    */
    private String purchaseExecutorAccount;
    /**
    * 采购执行人-子账号
    */
    private String purchaseExecutorSubAccount;
    /**
    * 采购执行人
    */
    private String purchaseExecutorName;
    /**
    * 采购公司
    */
    private String company;
    /**
    * 采购公司名称
    */
    private String companyName;
    /**
    * 采购组织
    */
    private String purchaseOrg;
    /**
    * 采购组织类型
    */
    @Dict(dicCode = "tenderOrgType")
    private String purchaseOrgType;
    /**
    * 采购组织名称
    */
    private String purchaseOrgName;
    /**
    * 采购组
    */
    private String purchaseGroup;
    /**
    * 采购组名称
    */
    private String purchaseGroupName;
    /**
    * 采购负责人
    */
    private String purchasePrincipal;
    /**
    * 采购方联系电话
    */
    private String contactNumber;
    /**
    * 项目位置省份
    */
    private String projectProvince;
    /**
    * 项目联系地址
    */
    private String projectContactAddr;
    /**
    * 出资比例
    */
    private String investmentsRatio;
    /**
    * 项目概述
    */
    private String projectSummarize;
    /**
    * 备注
    */
    private String remark;
    /**
    * 实施进度
    */
    @Dict(dicCode = "subpackageStageStatus")
    private String programmeStatus;
    /**
    * 是否采用CA
    */
    @Dict(dicCode = "yn")
    private String useCa;
    /**
    * 开标是否封密
    */
    @Dict(dicCode = "yn")
    private String openBidEncrypt;
    /**
    * 是否走审批
    */
    @Dict(dicCode = "yn")
    private String audit;
    /**
    * 审批状态
    */
    @Dict(dicCode = "srmAuditStatus")
    private String auditStatus;
    /**
     * 流程id
     */
    private String flowId;
    /**
     * 自定义扩展字段
     */
    private String extendField;
    /**
     * 流程类型
     */
    @TableField("work_flow_type")
    private String workFlowType;

    /**
     * 是否提前探查功能
     */
    @Dict(dicCode = "yn")
    private String showProbeList;
    /**
     * 合同发起人
     */
    private String contractInitiator;
    /**
     * 请购类型
     */
    private String requestType;
    /**
     * 采购部门code
     */
    private String purchaseDeptCode;
    /**
     * 采购部门名称
     */
    private String purchaseDeptName;


    /**
     * 开标密码
     */
    private String openBidPassword;
    /**
     * 开标限制次数
     */
    private Integer bidOpeningLimit;

    /**
     * 是否签署合同
     */
    @Dict(dicCode = "yn")
    private String signContract;


    /**
     * 来源类型
     */
    private String sourceType;



}

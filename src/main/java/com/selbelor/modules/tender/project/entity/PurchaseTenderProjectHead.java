package com.selbelor.modules.tender.project.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 采购招标项目头
 */
@TableName("purchase_tender_project_head")
@ApiModel(value = "purchase_tender_project_head对象", description = "采购招标项目头")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class PurchaseTenderProjectHead extends BaseHeadEntity {

    /**
     * Fixed version id for Java serialization: keeping it at 1 lets streams written before a
     * compatible field change still deserialize, while changing it makes every earlier serialized
     * instance fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**模板名称*/
    @TableField("template_name")
    @ApiModelProperty(value = "模板名称", position = 2)
    @SrmLength(max = 100)
    private String templateName;

    /**模板编码*/
    @TableField("template_number")
    @ApiModelProperty(value = "模板编码", position = 3)
    @SrmLength(max = 100)
    private String templateNumber;

    /**模板版本*/
    @TableField("template_version")
    @ApiModelProperty(value = "模板版本", position = 4)
    private java.lang.Integer templateVersion;

    /**模板账号*/
    @TableField("template_account")
    @ApiModelProperty(value = "模板账号", position = 5)
    @SrmLength(max = 50)
    private String templateAccount;

    /**项目立项Id*/
    @TableField("project_id")
    @ApiModelProperty(value = "项目立项Id", position = 6)
    @SrmLength(max = 50)
    private String projectId;

    /**项目立项名称*/
    @TableField("project_name")
    @ApiModelProperty(value = "项目立项名称", position = 7)
    @KeyWord
    @SrmLength(max = 100)
    private String projectName;

    /**招标项目编号*/
    @TableField("tender_project_number")
    @ApiModelProperty(value = "招标项目编号", position = 8)
    @KeyWord
    @SrmLength(max = 100)
    private String tenderProjectNumber;

    /**招标项目名称*/
    @TableField("tender_project_name")
    @ApiModelProperty(value = "招标项目名称", position = 9)
    @KeyWord
    @SrmLength(max = 100)
    private String tenderProjectName;

    /**项目类型:0-货物，1-工程，2-服务*/
    @TableField("tender_project_type")
    @ApiModelProperty(value = "项目类型:0-货物，1-工程，2-服务", position = 10)
    @Dict(dicCode = "tenderProjectType")
    @SrmLength(max = 100)
    private String tenderProjectType;

    /**行业分类*/
    @TableField("industry_category")
    @ApiModelProperty(value = "行业分类", position = 11)
    @Dict(dicCode = "invoiceKindOcr")
    @SrmLength(max = 100)
    private String industryCategory;

    /**项目预算金额(万元)*/
    @TableField("project_budget")
    @ApiModelProperty(value = "项目预算金额(万元)", position = 12)
    @SrmLength(max = 12)
    private BigDecimal projectBudget;

    /**币种*/
    @TableField("currency")
    @ApiModelProperty(value = "币种", position = 13)
    @Dict(dicCode = "srmCurrency")
    @SrmLength(max = 100)
    private String currency;

    /**代理机构els账号*/
    @TableField("agency_els_account")
    @ApiModelProperty(value = "代理机构els账号", position = 14)
    @SrmLength(max = 50)
    private String agencyElsAccount;

    /**代理机构els子账号*/
    @TableField("agency_els_sub_account")
    @ApiModelProperty(value = "代理机构els子账号", position = 15)
    @SrmLength(max = 50)
    private String agencyElsSubAccount;

    /**代理机构名称*/
    @TableField("agency_els_name")
    @ApiModelProperty(value = "代理机构名称", position = 16)
    @SrmLength(max = 100)
    private String agencyElsName;

    /**采购账号名称*/
    @TableField("els_realname")
    @ApiModelProperty(value = "采购账号名称", position = 22)
    @SrmLength(max = 100)
    private String elsRealname;

    @TableField("purchase_enterprise_name")
    @ApiModelProperty(value = "招标单位名称", position = 22)
    @SrmLength(max = 100)
    private String purchaseEnterpriseName;

    /**采购执行人els账号*/
    @TableField("purchase_executor_account")
    @ApiModelProperty(value = "采购执行人els账号", position = 23)
    @SrmLength(max = 50)
    private String purchaseExecutorAccount;

    /**采购执行人els子账号*/
    @TableField("purchase_executor_sub_account")
    @ApiModelProperty(value = "采购执行人els子账号", position = 24)
    @SrmLength(max = 50)
    private String purchaseExecutorSubAccount;

    /**采购执行人名称*/
    @TableField("purchase_executor_name")
    @ApiModelProperty(value = "采购执行人名称", position = 25)
    @SrmLength(max = 100)
    private String purchaseExecutorName;

    /**公司代码*/
    @TableField("company")
    @ApiModelProperty(value = "公司代码", position = 58)
    @SrmLength(max = 100)
    private String company;

    /**公司名称*/
    @TableField("company_name")
    @ApiModelProperty(value = "公司名称", position = 59)
    @SrmLength(max = 100)
    private String companyName;

    /**采购组织*/
    @TableField("purchase_org")
    @ApiModelProperty(value = "采购组织", position = 26)
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String purchaseOrg;

    /**采购组织形式：0-自行采购，1-代理采购*/
    @TableField("purchase_org_type")
    @Dict(dicCode = "tenderOrgType")
    @ApiModelProperty(value = "采购组织形式：0-自行采购，1-代理采购", position = 26)
    @SrmLength(max = 100)
    private String purchaseOrgType;

    /**采购组织名称*/
    @TableField("purchase_org_name")
    @ApiModelProperty(value = "采购组织名称", position = 27)
    @SrmLength(max = 100)
    private String purchaseOrgName;

    /**采购组*/
    @TableField("purchase_group")
    @ApiModelProperty(value = "采购组", position = 28)
    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String purchaseGroup;

    /**采购组名称*/
    @TableField("purchase_group_name")
    @ApiModelProperty(value = "采购组名称", position = 29)
    @SrmLength(max = 100)
    private String purchaseGroupName;

    /**招标方负责人*/
    @TableField("purchase_principal")
    @ApiModelProperty(value = "招标方负责人", position = 30)
    @SrmLength(max = 100)
    private String purchasePrincipal;

    /**负责人联系电话*/
    @TableField("contact_number")
    @ApiModelProperty(value = "负责人联系电话", position = 31)
    @SrmLength(max = 100)
    private String contactNumber;

    /**项目地点*/
    @TableField("project_province")
    @ApiModelProperty(value = "项目地点", position = 32)
    @SrmLength(max = 1000)
    private String projectProvince;

    /**项目详细地址*/
    @TableField("project_contact_addr")
    @ApiModelProperty(value = "项目详细地址", position = 33)
    @SrmLength(max = 1000)
    private String projectContactAddr;

    /**出资比例*/
    @TableField("investments_ratio")
    @ApiModelProperty(value = "出资比例", position = 34)
    @SrmLength(max = 1000)
    private String investmentsRatio;

    /**项目概括*/
    @TableField("project_summarize")
    @ApiModelProperty(value = "项目概括", position = 35)
    @SrmLength(max = 1000)
    private String projectSummarize;

    /**备注*/
    @TableField("remark")
    @ApiModelProperty(value = "备注", position = 36)
    @SrmLength(max = 1000)
    private String remark;

    /**招标项目状态:0-新建,1-已发布*/
    @TableField("tender_status")
    @ApiModelProperty(value = "招标项目状态:0-新建,1-已发布", position = 37)
    @Dict(dicCode = "tenderStatus")
    @SrmLength(max = 100)
    private String tenderStatus;

    /**投标是否需要CA*/
    @TableField("is_use_ca")
    @ApiModelProperty(value = "投标是否需要CA", position = 46)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String useCa;

    /**开标是否加密,如果无需加密在开标后不需要进行签到和解密操作*/
    @TableField("open_bid_encrypt")
    @ApiModelProperty(value = "开标是否加密,如果无需加密在开标后不需要进行签到和解密操作", position = 46)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String openBidEncrypt;

    /**是否审批*/
    @TableField("is_audit")
    @ApiModelProperty(value = "是否审批", position = 46)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String audit;

    /**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
    @TableField("audit_status")
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 47)
    @Dict(dicCode = "srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus;

    /**审批流程编号*/
    @TableField("flow_id")
    @ApiModelProperty(value = "审批流程编号", position = 48)
    @SrmLength(max = 50)
    private String flowId;

    /**扩展字段*/
    @TableField("extend_field")
    @ApiModelProperty(value = "扩展字段", position = 49)
    @SrmLength(max = 100)
    private String extendField;

    /**工作流类型*/
    @TableField("work_flow_type")
    @ApiModelProperty(value = "工作流类型", position = 50)
    @SrmLength(max = 100)
    private String workFlowType;

    /**是否展示围标探测列表：0:否、1：是*/
    @TableField("is_show_probe_list")
    @ApiModelProperty(value = "是否展示围标探测列表：0:否、1：是", position = 24)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String showProbeList;

    @TableField("open_bid_password")
    @ApiModelProperty(value = "开标密码", position = 24)
    @SrmLength(max = 100)
    private String openBidPassword;

    /**
     * Limit on the number of people at bid opening, stored in bid_opening_limit. The boxed Integer
     * lets the column stay null when no value has been set, whereas a primitive int would silently
     * default to 0. Callers that read it therefore need to handle null before unboxing, or they
     * get a NullPointerException.
     */
    @TableField("bid_opening_limit")
    @ApiModelProperty(value = "开标人数限制", position = 24)
    @SrmLength(max = 100)
    private Integer bidOpeningLimit;

    /**备用字段*/
    @TableField("fbk1")
    @ApiModelProperty(value = "备用字段", position = 51)
    @SrmLength(max = 100)
    private String fbk1;

    /**备用字段*/
    @TableField("fbk2")
    @ApiModelProperty(value = "备用字段", position = 52)
    @SrmLength(max = 100)
    private String fbk2;

    /**备用字段*/
    @TableField("fbk3")
    @ApiModelProperty(value = "备用字段", position = 53)
    @SrmLength(max = 100)
    private String fbk3;

    /**备用字段*/
    @TableField("fbk4")
    @ApiModelProperty(value = "备用字段", position = 54)
    @SrmLength(max = 100)
    private String fbk4;

    /**备用字段*/
    @TableField("fbk5")
    @ApiModelProperty(value = "备用字段", position = 55)
    @SrmLength(max = 100)
    private String fbk5;

    /**备用字段*/
    @TableField("fbk6")
    @ApiModelProperty(value = "备用字段", position = 56)
    @SrmLength(max = 100)
    private String fbk6;

    /**备用字段*/
    @TableField("fbk7")
    @ApiModelProperty(value = "备用字段", position = 57)
    @SrmLength(max = 100)
    private String fbk7;

    /**备用字段*/
    @TableField("fbk8")
    @ApiModelProperty(value = "备用字段", position = 58)
    @SrmLength(max = 100)
    private String fbk8;

    /**备用字段*/
    @TableField("fbk9")
    @ApiModelProperty(value = "备用字段", position = 59)
    @SrmLength(max = 100)
    private String fbk9;

    /**备用字段*/
    @TableField("fbk10")
    @ApiModelProperty(value = "备用字段", position = 60)
    @SrmLength(max = 100)
    private String fbk10;

}

/*
 * Maps one row of the purchase_tender_project_head table to a tender project header record via
 * MyBatis-Plus, with Lombok @Data generating the accessors, equals, hashCode and toString. Columns
 * hold template identity, the linked project, the agency and executor accounts, the organisation,
 * status and audit flags, and ten spare columns. Each column is bound by name through @TableField,
 * and @Schema carries the API description. String and numeric limits are declared with @SrmLength,
 * code fields reference a dictionary through @Dict, and the name and number fields are marked
 * @KeyWord.
 */
package com.selbelor.modules.tender.project.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @Description: 采购招标项目头
 */
@Data
@TableName("purchase_tender_project_head")
@Tag(name = "purchase_tender_project_head对象", description = "采购招标项目头")
public class PurchaseTenderProjectHead extends BaseHeadEntity {

    /**
     * Fixed serialization version for this class, which is declared under the same name here as in
     * its base entity.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Template name, number, version and account together record which form template the tender
     * was created from.
     */
    @TableField("template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;

    @TableField("template_number")
    @Schema(description = "模板编码")
    @SrmLength(max = 100)
    private String templateNumber;

    @TableField("template_version")
    @Schema(description = "模板版本")
    private Integer templateVersion;

    @TableField("template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;

    /**
     * projectId links back to the project approval record; projectName is a copy of that record's
     * name.
     */
    @TableField("project_id")
    @Schema(description = "项目立项Id")
    @SrmLength(max = 50)
    private String projectId;

    @TableField("project_name")
    @Schema(description = "项目立项名称")
    @KeyWord
    @SrmLength(max = 100)
    private String projectName;

    @TableField("tender_project_number")
    @Schema(description = "招标项目编号")
    @KeyWord
    @SrmLength(max = 100)
    private String tenderProjectNumber;

    @TableField("tender_project_name")
    @Schema(description = "招标项目名称")
    @KeyWord
    @SrmLength(max = 100)
    private String tenderProjectName;

    /**
     * Stores a code rather than a label; per its description 0 is goods, 1 is works and 2 is
     * services, resolved through the tenderProjectType dictionary.
     */
    @TableField("tender_project_type")
    @Schema(description = "项目类型:0-货物，1-工程，2-服务")
    @Dict("tenderProjectType")
    @SrmLength(max = 100)
    private String tenderProjectType;

    @TableField("industry_category")
    @Schema(description = "行业分类")
    @Dict("invoiceKindOcr")
    @SrmLength(max = 100)
    private String industryCategory;

    /**
     * Held as BigDecimal in units of ten thousand, as its description states, so a stored value of
     * 12.5 stands for a budget of 125,000 in the unit named by currency.
     */
    @TableField("project_budget")
    @Schema(description = "项目预算金额(万元)")
    @SrmLength(max = 12)
    private BigDecimal projectBudget;

    @TableField("currency")
    @Schema(description = "币种")
    @Dict("srmCurrency")
    @SrmLength(max = 100)
    private String currency;

    /**
     * Agency account, sub-account and name describe the bidding agency; the executor fields
     * further down describe the purchaser's own operator in the same three-part form.
     */
    @TableField("agency_els_account")
    @Schema(description = "代理机构els账号")
    @SrmLength(max = 50)
    private String agencyElsAccount;

    @TableField("agency_els_sub_account")
    @Schema(description = "代理机构els子账号")
    @SrmLength(max = 50)
    private String agencyElsSubAccount;

    @TableField("agency_els_name")
    @Schema(description = "代理机构名称")
    @SrmLength(max = 100)
    private String agencyElsName;

    @TableField("els_realname")
    @Schema(description = "采购账号名称")
    @SrmLength(max = 100)
    private String elsRealname;

    @TableField("purchase_enterprise_name")
    @Schema(description = "招标单位名称")
    @SrmLength(max = 100)
    private String purchaseEnterpriseName;

    @TableField("purchase_executor_account")
    @Schema(description = "采购执行人els账号")
    @SrmLength(max = 50)
    private String purchaseExecutorAccount;

    @TableField("purchase_executor_sub_account")
    @Schema(description = "采购执行人els子账号")
    @SrmLength(max = 50)
    private String purchaseExecutorSubAccount;

    @TableField("purchase_executor_name")
    @Schema(description = "采购执行人名称")
    @SrmLength(max = 100)
    private String purchaseExecutorName;

    @TableField("company")
    @Schema(description = "公司代码")
    @SrmLength(max = 100)
    private String company;

    @TableField("company_name")
    @Schema(description = "公司名称")
    @SrmLength(max = 100)
    private String companyName;

    @TableField("purchase_org")
    @Schema(description = "采购组织")
    @SrmLength(max = 100)
    private String purchaseOrg;

    /**
     * The code 0 means self-run procurement and 1 means procurement through an agency, which is
     * when the agency account fields above apply.
     */
    @TableField("purchase_org_type")
    @Dict("tenderOrgType")
    @Schema(description = "采购组织形式：0-自行采购，1-代理采购")
    @SrmLength(max = 100)
    private String purchaseOrgType;

    @TableField("purchase_org_name")
    @Schema(description = "采购组织名称")
    @SrmLength(max = 100)
    private String purchaseOrgName;
    
    @TableField("purchase_group")
    @Schema(description = "采购组")
    @SrmLength(max = 100)
    private String purchaseGroup;

    @TableField("purchase_group_name")
    @Schema(description = "采购组名称")
    @SrmLength(max = 100)
    private String purchaseGroupName;

    @TableField("purchase_principal")
    @Schema(description = "招标方负责人")
    @SrmLength(max = 100)
    private String purchasePrincipal;

    @TableField("contact_number")
    @Schema(description = "负责人联系电话")
    @SrmLength(max = 100)
    private String contactNumber;

    @TableField("project_province")
    @Schema(description = "项目地点")
    @SrmLength(max = 1000)
    private String projectProvince;

    @TableField("project_contact_addr")
    @Schema(description = "项目详细地址")
    @SrmLength(max = 1000)
    private String projectContactAddr;

    @TableField("investments_ratio")
    @Schema(description = "出资比例")
    @SrmLength(max = 1000)
    private String investmentsRatio;

    @TableField("project_summarize")
    @Schema(description = "项目概括")
    @SrmLength(max = 1000)
    private String projectSummarize;

    @TableField("remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;

    /**
     * Tender lifecycle code: 0 for newly created and 1 for published.
     */
    @TableField("tender_status")
    @Schema(description = "招标项目状态:0-新建,1-已发布")
    @Dict("tenderStatus")
    @SrmLength(max = 100)
    private String tenderStatus;

    @TableField("is_use_ca")
    @Schema(description = "投标是否需要CA")
    @Dict("yn")
    @SrmLength(max = 100)
    private String useCa;

    /**
     * According to its description, when no encryption is required, the sign-in and decryption
     * steps after bid opening are skipped.
     */
    @TableField("open_bid_encrypt")
    @Schema(description = "开标是否加密,如果无需加密在开标后不需要进行签到和解密操作")
    @Dict("yn")
    @SrmLength(max = 100)
    private String openBidEncrypt;

    @TableField("is_audited")
    @Schema(description = "是否审批")
    @Dict("yn")
    @SrmLength(max = 100)
    private String audited;

    /**
     * Approval state code: 0 not submitted, 1 in approval, 2 approved, 3 rejected; flowId below
     * holds the approval process number that goes with it.
     */
    @TableField("audit_status")
    @Schema(description = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
    @Dict("srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus;

    @TableField("flow_id")
    @Schema(description = "审批流程编号")
    @SrmLength(max = 50)
    private String flowId;

    @TableField("extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 100)
    private String extendField;

    @TableField("work_flow_type")
    @Schema(description = "工作流类型")
    @SrmLength(max = 100)
    private String workFlowType;

    /**
     * Yes/no code, 0 or 1, controlling whether the bid-rigging detection list is shown.
     */
    @TableField("is_show_probe_list")
    @Schema(description = "是否展示围标探测列表：0:否、1：是")
    @Dict("yn")
    @SrmLength(max = 100)
    private String showProbeList;

    @TableField("open_bid_password")
    @Schema(description = "开标密码")
    @SrmLength(max = 100)
    private String openBidPassword;

    /**
     * Limit on the number of people at bid opening, held as an Integer that may be null when no
     * value is set.
     */
    @TableField("bid_opening_limit")
    @Schema(description = "开标人数限制")
    @SrmLength(max = 100)
    private Integer bidOpeningLimit;

    /**
     * fbk1 through fbk10 are ten columns of identical shape, each described only as a spare field
     * and each capped at 100 characters.
     */
    @TableField("fbk1")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk1;

    @TableField("fbk2")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk2;

    @TableField("fbk3")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk3;

    @TableField("fbk4")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk4;

    @TableField("fbk5")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk5;

    @TableField("fbk6")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk6;

    @TableField("fbk7")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk7;

    @TableField("fbk8")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk8;

    @TableField("fbk9")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk9;

    @TableField("fbk10")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk10;
}

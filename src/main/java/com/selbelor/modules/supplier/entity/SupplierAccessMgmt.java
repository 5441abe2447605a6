package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: supplier_access_mgmt对象
 */
@Data
@TableName("supplier_access_mgmt")
@Tag(name = "supplier_access_mgmt对象", description = "准入管理-供应商准入")
public class SupplierAccessMgmt extends BaseEntity {
    /**
     * This pins the Java serialization identity to a fixed value instead of one computed from the
     * class structure. Adding or removing a field, such as another spare fbk column, therefore
     * does not make previously serialized instances incompatible. When such an instance is read
     * back, fields it lacks are left at their defaults (null for these reference types), and
     * fields it has that the class no longer declares are ignored.
     */
    private static final long serialVersionUID = 1L;

    /**准入编号*/
    @TableField("access_number")
    @Schema(description = "准入编号")
    @KeyWord
    @SrmLength(max = 100)
    @BusinessNumber
    private String accessNumber;
    /**准入状态：0-新建，1-已发布*/
    @TableField("access_status")
    @Schema(description = "准入状态：0-新建，1-已发布")
    @Dict("srmAccessStatus")
    @SrmLength(max = 100)
    private String accessStatus;
    /**准入标题*/
    @TableField("access_title")
    @Schema(description = "准入标题")
    @KeyWord
    @SrmLength(max = 100)
    private String accessTitle;
    /**准入类型：0-新增供应商，1-新增物料分类*/
    @TableField("access_type")
    @Schema(description = "准入类型：0-新增供应商，1-新增物料分类")
    @Dict("srmAccessMgmtAccessType")
    @SrmLength(max = 100)
    private String accessType;
    /**供应商ELS账号*/
    @TableField("to_els_account")
    @Schema(description = "供应商ELS账号")
    @SrmLength(max = 50)
    private String toElsAccount;
    /**供应商ERP编码*/
    @TableField("supplier_code")
    @Schema(description = "供应商ERP编码")
    @SrmLength(max = 100)
    private String supplierCode;
    /**供应商名称*/
    @TableField("supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100)
    private String supplierName;
    /**供应商分类*/
    @TableField("supplier_classify")
    @Schema(description = "供应商分类")
    @Dict("Supplier_class2")
    @SrmLength(max = 1000)
    private String supplierClassify;
    /**供应商账户组：C001-普通供应商，C002-内部供应商，C003-结算供应商，C004-一次性供应商，C005-临时供应商*/
    @TableField("account_group")
    @Schema(description = "供应商账户组：C001-普通供应商，C002-内部供应商，C003-结算供应商，C004-一次性供应商，C005-临时供应商")
    @Dict("srmAccountGroup")
    @SrmLength(max = 50)
    private String accountGroup;
      /**临时供应商期限*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("supplier_term_date")
    @Schema(description = "临时供应商期限")
    private Date supplierTermDate;
    /**采购组织*/
    @TableField("purchase_org")
    @Schema(description = "采购组织")
    @SrmLength(max = 100)
    private String purchaseOrg;
    /**采购组织名称*/
    @TableField("purchase_org_name")
    @Schema(description = "采购组织名称")
    @SrmLength(max = 100)
    private String purchaseOrgName;
    /**采购组*/
    @Schema(description = "采购组")
    @TableField("purchase_group")
    @SrmLength(max = 100)
    private String purchaseGroup;
    /**物料分类编码*/
    @TableField("cate_code")
    @Schema(description = "物料分类编码")
    @SrmLength(max = 100)
    private String cateCode;
    /**物料分类名称*/
    @TableField("cate_name")
    @Schema(description = "物料分类名称")
    @SrmLength(max = 100)
    private String cateName;
    /**准入策略编号*/
    @TableField("policy_number")
    @Schema(description = "准入策略编号")
    @SrmLength(max = 100)
    private String policyNumber;
    /**准入策略描述*/
    @TableField("policy_desc")
    @Schema(description = "准入策略描述")
    @SrmLength(max = 1000)
    private String policyDesc;
    /**准入环节：0-资质审查，1-样品检测，2-现场考察*/
    @TableField("access_link")
    @Schema(description = "准入环节：0-资质审查，1-样品检测，2-现场考察")
    @Dict("srmAccessMgmtAccessLink")
    @SrmLength(max = 100)
    private String accessLink;
    /**准入策略备注*/
    @TableField("policy_remark")
    @Schema(description = "准入策略备注")
    @SrmLength(max = 1000)
    private String policyRemark;
    /**采购负责人*/
    @TableField("purchase_principal")
    @Schema(description = "采购负责人")
    @SrmLength(max = 100)
    private String purchasePrincipal;
    /**准入申请理由*/
    @TableField("access_apply_reason")
    @Schema(description = "准入申请理由")
    @SrmLength(max = 100)
    private String accessApplyReason;
    /**发布审批策略：0-否，1-是*/
    @TableField("pubish_audit")
    @Schema(description = "发布审批策略：0-否，1-是")
    @Dict("yn")
    @SrmLength(max = 100)
    private String pubishAudit;
    /**发布审批状态：0-未审批，1-审批中，2-审批通过，3-审批拒绝，4-无需审批*/
    @TableField("pubish_audit_status")
    @Schema(description = "发布审批状态：0-未审批、1-审批中、2-审批通过、3-审批拒绝、4-无需审批")
    @Dict("srmAuditStatus")
    @SrmLength(max = 100)
    private String pubishAuditStatus;
    /**备注*/
    @TableField("remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;
    /**模板名称*/
    @TableField("template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;
    /**模板账号*/
    @TableField("template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;
    /**模板编号*/
    @TableField("template_number")
    @Schema(description = "模板编号")
    @SrmLength(max = 100)
    private String templateNumber;
    /**模板版本*/
    @TableField("template_version")
    @Schema(description = "模板版本")
    @SrmLength(max = 100)
    private String templateVersion;
    /**工作流类型： bpmn:盘古工作流, null/uflo:uflo工作流*/
    @TableField("work_flow_type")
    @Schema(description = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流")
    @SrmLength(max = 100)
    private String workFlowType;
    /**流程id*/
    @TableField("flow_id")
    @Schema(description = "流程id")
    @SrmLength(max = 50)
    private String flowId;
    /**备用字段*/
    @TableField("fbk1")
    @Schema(description = "备用字段 ")
    @SrmLength(max = 100)
    private String fbk1;
    /**备用字段*/
    @TableField("fbk2")
    @Schema(description = "备用字段 ")
    @SrmLength(max = 100)
    private String fbk2;
    /**备用字段*/
    @TableField("fbk3")
    @Schema(description = "备用字段 ")
    @SrmLength(max = 100)
    private String fbk3;
    /**备用字段*/
    @TableField("fbk4")
    @Schema(description = "备用字段 ")
    @SrmLength(max = 100)
    private String fbk4;
    /**备用字段*/
    @TableField("fbk5")
    @Schema(description = "备用字段 ")
    @SrmLength(max = 100)
    private String fbk5;
    /**备用字段*/
    @TableField("fbk6")
    @Schema(description = "备用字段 ")
    @SrmLength(max = 100)
    private String fbk6;
    /**备用字段*/
    @TableField("fbk7")
    @Schema(description = "备用字段 ")
    @SrmLength(max = 100)
    private String fbk7;
    /**备用字段*/
    @TableField("fbk8")
    @Schema(description = "备用字段 ")
    @SrmLength(max = 100)
    private String fbk8;
    /**备用字段*/
    @TableField("fbk9")
    @Schema(description = "备用字段 ")
    @SrmLength(max = 100)
    private String fbk9;
    /**备用字段*/
    @TableField("fbk10")
    @Schema(description = "备用字段 ")
    @SrmLength(max = 100)
    private String fbk10;
    /**扩展字段*/
    @TableField("extend_fields")
    @Schema(description = "扩展字段 ")
    @SrmLength(max = 100)
    private String extendFields;

    /**
     * exist = false tells MyBatis-Plus this field has no column in supplier_access_mgmt, so it is
     * left out of generated inserts, updates and default selects; the value string is not used as
     * a column name here. It is only filled when a query or service sets it explicitly, so expect
     * null on rows loaded through plain entity reads, and don't treat null as zero.
     */
    @TableField(exist = false, value = "participate_quantity")
    private Integer participateQuantity;
    /**
     * Also exist = false: never persisted and null unless explicitly set. Being a boxed Boolean,
     * it has three states, so callers checking it need to handle null separately from false rather
     * than unboxing it directly.
     */
    @TableField(exist = false, value = "exist_org_and_cate_code")
    private Boolean existOrgAndCateCode;

    /**备用字段*/
    @TableField("fbk11")
    @Schema(description = "备用字段")
    private String fbk11;

    /**备用字段*/
    @TableField("fbk12")
    @Schema(description = "备用字段")
    private String fbk12;

    /**备用字段*/
    @TableField("fbk13")
    @Schema(description = "备用字段")
    private String fbk13;

    /**备用字段*/
    @TableField("fbk14")
    @Schema(description = "备用字段")
    private String fbk14;

    /**备用字段*/
    @TableField("fbk15")
    @Schema(description = "备用字段")
    private String fbk15;

    /**备用字段*/
    @TableField("fbk16")
    @Schema(description = "备用字段")
    private String fbk16;

    /**备用字段*/
    @TableField("fbk17")
    @Schema(description = "备用字段")
    private String fbk17;

    /**备用字段*/
    @TableField("fbk18")
    @Schema(description = "备用字段")
    private String fbk18;

    /**备用字段*/
    @TableField("fbk19")
    @Schema(description = "备用字段")
    private String fbk19;

    /**备用字段*/
    @TableField("fbk20")
    @Schema(description = "备用字段")
    private String fbk20;

    /**备用字段*/
    @TableField("fbk21")
    @Schema(description = "备用字段")
    private String fbk21;

    /**备用字段*/
    @TableField("fbk22")
    @Schema(description = "备用字段")
    private String fbk22;

    /**备用字段*/
    @TableField("fbk23")
    @Schema(description = "备用字段")
    private String fbk23;

    /**备用字段*/
    @TableField("fbk24")
    @Schema(description = "备用字段")
    private String fbk24;

    /**备用字段*/
    @TableField("fbk25")
    @Schema(description = "备用字段")
    private String fbk25;

    /**备用字段*/
    @TableField("fbk26")
    @Schema(description = "备用字段")
    private String fbk26;

    /**备用字段*/
    @TableField("fbk27")
    @Schema(description = "备用字段")
    private String fbk27;

    /**备用字段*/
    @TableField("fbk28")
    @Schema(description = "备用字段")
    private String fbk28;

    /**备用字段*/
    @TableField("fbk29")
    @Schema(description = "备用字段")
    private String fbk29;

    /**备用字段*/
    @TableField("fbk30")
    @Schema(description = "备用字段")
    private String fbk30;

    /**备用字段*/
    @TableField("fbk31")
    @Schema(description = "备用字段")
    private String fbk31;

    /**备用字段*/
    @TableField("fbk32")
    @Schema(description = "备用字段")
    private String fbk32;

    /**备用字段*/
    @TableField("fbk33")
    @Schema(description = "备用字段")
    private String fbk33;

    /**备用字段*/
    @TableField("fbk34")
    @Schema(description = "备用字段")
    private String fbk34;

    /**备用字段*/
    @TableField("fbk35")
    @Schema(description = "备用字段")
    private String fbk35;

    /**备用字段*/
    @TableField("fbk36")
    @Schema(description = "备用字段")
    private String fbk36;

    /**备用字段*/
    @TableField("fbk37")
    @Schema(description = "备用字段")
    private String fbk37;

    /**备用字段*/
    @TableField("fbk38")
    @Schema(description = "备用字段")
    private String fbk38;

    /**备用字段*/
    @TableField("fbk39")
    @Schema(description = "备用字段")
    private String fbk39;

    /**备用字段*/
    @TableField("fbk40")
    @Schema(description = "备用字段")
    private String fbk40;

    /**备用字段*/
    @TableField("fbk41")
    @Schema(description = "备用字段")
    private String fbk41;

    /**备用字段*/
    @TableField("fbk42")
    @Schema(description = "备用字段")
    private String fbk42;

    /**备用字段*/
    @TableField("fbk43")
    @Schema(description = "备用字段")
    private String fbk43;

    /**备用字段*/
    @TableField("fbk44")
    @Schema(description = "备用字段")
    private String fbk44;

    /**备用字段*/
    @TableField("fbk45")
    @Schema(description = "备用字段")
    private String fbk45;

    /**备用字段*/
    @TableField("fbk46")
    @Schema(description = "备用字段")
    private String fbk46;

    /**备用字段*/
    @TableField("fbk47")
    @Schema(description = "备用字段")
    private String fbk47;

    /**审批意见*/
    @TableField("audit_opinion")
    @Schema(description = "审批意见")
    private String auditOpinion;
}

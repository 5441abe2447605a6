/*
 * Maps one row of the supplier_access_head table to a Java object through MyBatis-Plus, with each
 * field bound to its column by @TableField, while Lombok's @Data generates the getters, setters,
 * equals, hashCode and toString. The same class describes the object in the OpenAPI schema through
 * @Schema and carries validation and lookup markers. @SrmLength gives each value a maximum length.
 * @Dict names the dictionary whose codes a field holds, such as audit_status, required_audit,
 * regulation_type, access_status and access_type. Only the header-specific columns are declared
 * here, and everything else comes from BaseEntity.
 */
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

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 供应商准入头
 */
@Tag(name = "supplier_access_head对象", description = "供应商准入头")
@Data
@TableName("supplier_access_head")
public class SupplierAccessHead extends BaseEntity {

	private static final long serialVersionUID = 1L;

    /** 注入策略id */
    @TableField(value = "relation_id")
	@Schema(description = "注入策略id")
    @SrmLength(max = 50)
     private String relationId;

    /** 准入单号 */
    @TableField(value = "access_number")
	@Schema(description = "准入单号")
    @KeyWord
    @SrmLength(max = 100)
    @BusinessNumber
    private String accessNumber;

    /** 准入描述 */
    @TableField(value = "access_name")
	@Schema(description = "准入描述")
    @SrmLength(max = 1000)
     private String accessName;

    /** 供应商ELS账号 */
    @TableField(value = "to_els_account")
	@Schema(description = "供应商ELS账号")
    @KeyWord
    @SrmLength(max = 50)
     private String toElsAccount;

    /** 供应商名称 */
    @TableField(value = "supplier_name")
	@Schema(description = "供应商名称")
    @KeyWord
    @SrmLength(max = 100)
     private String supplierName;

    /** 供应商类别编码  */
    @TableField(value = "supplier_classify")
	@Schema(description = "供应商类别编码 ")
    @SrmLength(max = 100)
     private String supplierClassify;

    /** 供应商类别名称  */
    @TableField(value = "supplier_classify_name")
	@Schema(description = "供应商类别名称 ")
    @SrmLength(max = 100)
     private String supplierClassifyName;

    /** 采购组织 */
    @TableField(value = "purchase_org")
	@Schema(description = "采购组织")
    @SrmLength(max = 100)
    private String purchaseOrg;

    /** 采购组织名称 */
    @TableField(value = "purchase_org_name")
	@Schema(description = "采购组织名称")
    @SrmLength(max = 100)
     private String purchaseOrgName;

    /** 采购组 */
    @Schema(description = "采购组")
    @TableField(value = "purchase_group")
    @SrmLength(max = 100)
     private String purchaseGroup;

    /** 物料分类编码 */
    @TableField(value = "cate_code")
	@Schema(description = "物料分类编码")
    @SrmLength(max = 100)
     private String cateCode;

    /** 物料分类名称 */
    @TableField(value = "cate_name")
	@Schema(description = "物料分类名称")
    @SrmLength(max = 100)
     private String cateName;

    /** 条例类型(准入方式：验厂，样品等) */
    @TableField(value = "regulation_type")
	@Schema(description = "条例类型(准入方式：验厂，样品等)")
    @Dict("regulationType")
    @SrmLength(max = 1000)
     private String regulationType;

    /** 行业 */
    @TableField(value = "industry")
	@Schema(description = "行业")
    @SrmLength(max = 100)
     private String industry;

    /** 工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流 */
    @TableField(value = "work_flow_type")
	@Schema(description = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流")
    @SrmLength(max = 100)
     private String workFlowType;

    /** 审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝 */
    @TableField(value = "audit_status")
	@Schema(description = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
    @Dict("srmAuditStatus")
    @SrmLength(max = 100)
     private String auditStatus;

    /** 流程id */
    @TableField(value = "flow_id")
	@Schema(description = "流程id")
    @SrmLength(max = 100)
     private String flowId;

    /** 是否需要审批 */
    @TableField(value = "required_audit")
	@Schema(description = "是否需要审批")
    @Dict("yn")
    @SrmLength(max = 100)
     private String requiredAudit;

    /** 备注 */
    @TableField(value = "remark")
	@Schema(description = "备注")
    @SrmLength(max = 1000)
     private String remark;

    /** 供应商范围  */
    @TableField(value = "fbk1")
	@Schema(description = "供应商范围 ")
    @Dict("srmSupplierStatus")
    @SrmLength(max = 100)
     private String fbk1;

    /** 备用字段  */
    @TableField(value = "fbk2")
	@Schema(description = "备用字段 ")
    @SrmLength(max = 100)
     private String fbk2;

    /** 备用字段  */
    @TableField(value = "fbk3")
	@Schema(description = "备用字段 ")
    @SrmLength(max = 100)
     private String fbk3;

    /** 备用字段  */
    @TableField(value = "fbk4")
	@Schema(description = "备用字段 ")
    @SrmLength(max = 100)
     private String fbk4;

    /** 备用字段  */
    @TableField(value = "fbk5")
	@Schema(description = "备用字段 ")
    @SrmLength(max = 100)
     private String fbk5;

    /** 备用字段  */
    @TableField(value = "fbk6")
	@Schema(description = "备用字段 ")
    @SrmLength(max = 100)
     private String fbk6;

    /** 备用字段  */
    @TableField(value = "fbk7")
	@Schema(description = "备用字段 ")
    @SrmLength(max = 100)
     private String fbk7;

    /** 备用字段  */
    @TableField(value = "fbk8")
	@Schema(description = "备用字段 ")
    @SrmLength(max = 100)
     private String fbk8;

    /** 备用字段  */
    @TableField(value = "fbk9")
	@Schema(description = "备用字段 ")
    @SrmLength(max = 100)
     private String fbk9;

    /** 备用字段  */
    @TableField(value = "fbk10")
	@Schema(description = "备用字段 ")
    @SrmLength(max = 100)
     private String fbk10;

    /** 备用字段  */
    @TableField(value = "fbk11")
	@Schema(description = "备用字段 ")
    @SrmLength(max = 100)
     private String fbk11;

    /** 备用字段  */
    @TableField(value = "fbk12")
	@Schema(description = "备用字段 ")
    @SrmLength(max = 100)
     private String fbk12;

    /** 备用字段  */
    @TableField(value = "fbk13")
	@Schema(description = "备用字段 ")
    @SrmLength(max = 100)
     private String fbk13;

    /** 备用字段  */
    @TableField(value = "fbk14")
	@Schema(description = "备用字段 ")
    @SrmLength(max = 100)
     private String fbk14;

    /** 备用字段  */
    @TableField(value = "fbk15")
	@Schema(description = "备用字段 ")
    @SrmLength(max = 100)
     private String fbk15;

    /** 备用字段  */
    @TableField(value = "fbk16")
	@Schema(description = "备用字段 ")
    @SrmLength(max = 100)
     private String fbk16;

    /** 备用字段  */
    @TableField(value = "fbk17")
	@Schema(description = "备用字段 ")
    @SrmLength(max = 100)
     private String fbk17;

    /** 备用字段  */
    @TableField(value = "fbk18")
	@Schema(description = "备用字段 ")
    @SrmLength(max = 100)
     private String fbk18;

    /** 备用字段  */
    @TableField(value = "fbk19")
	@Schema(description = "备用字段 ")
    @SrmLength(max = 100)
     private String fbk19;

    /** 备用字段  */
    @TableField(value = "fbk20")
	@Schema(description = "备用字段 ")
    @SrmLength(max = 100)
     private String fbk20;

    /** 扩展字段 */
	@TableField(value = "extend_fields")
	@Schema(description = "扩展字段 ")
	private Object extendFields;

	/** 模板名称 */
	@TableField(value = "template_name")
	@Schema(description = "模板名称")
	@SrmLength(max = 100)
	private String templateName;

	/** 模板编号 */
	@TableField(value = "template_number")
	@Schema(description = "模板编号")
	@SrmLength(max = 100)
	private String templateNumber;

	/** 模板版本 */
	@TableField(value = "template_version")
	@Schema(description = "模板版本")
	@SrmLength(max = 100)
	private String templateVersion;

	/** 准入策略描述 */
    @Schema(description = "准入策略描述")
    @TableField(value = "policy_desc")
    @KeyWord
    @SrmLength(max = 1000)
    private String policyDesc;

	/** 负责人 */
    @SrmLength(max = 100)
	private String principal;

	/** 要求完成日期 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "required_completion_date")
	@Schema(description = "要求完成日期")
	private Date requiredCompletionDate;

	/** 模板账号 */
	@TableField(value = "template_account")
	@Schema(description = "模板账号")
	@SrmLength(max = 100)
	private String templateAccount;

	/** 参与数量 */
	@TableField(exist = false, value = "participate_quantity")
	private Integer participateQuantity;

	/** 最低分 */
	@Schema(description = "最低分")
	@TableField(value = "lowest_mark")
	@SrmLength(max = 12)
	private BigDecimal lowestMark;

	/** 单据状态 */
	@TableField(value = "access_status")
	@Schema(description = "单据状态")
	@Dict("accessStatus")
	@SrmLength(max = 100)
	private String accessStatus;

	/** 准入类型 */
	@TableField(value = "access_type")
	@Schema(description = "准入类型")
	@Dict("srmAccessPolicyType")
	@SrmLength(max = 100)
	private String accessType;

}

/*
 * Maps one row of the purchase_trial_production_head table to a MyBatis-Plus entity; Lombok's
 * @Data generates the getters, setters, equals, hashCode and toString, so the class holds only
 * field declarations and their annotations. Each persisted field names its column explicitly
 * through @TableField. participateQuantity is marked exist = false, so it is never read from or
 * written to the table and only travels with the object in memory or in JSON. The quantities and
 * qualifiedRate are stored as given, and nothing here derives one from another. Both dates use one
 * text pattern, shown in GMT+8 in JSON and also used when binding request parameters.
 */
package com.selbelor.modules.trial.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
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
 * @Description: purchase_trial_production_head
 */
@Data
@TableName("purchase_trial_production_head")
@Tag(name="purchase_trial_production_head对象", description="采购试制头信息")
@ReadConfig(ReadConfigType.HEAD)
public class PurchaseTrialProductionHead extends BaseEntity {
    
	/**
	 * When an instance is serialized with Java serialization, this fixed value is written with it
	 * and checked on reading. Keeping it at 1 lets data written before a compatible field change
	 * still load. Changing it makes earlier streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

    /**关联Id*/
	@TableField(value = "relation_id")
	@Schema(description = "关联Id")
	@SrmLength(max = 50)
    private String relationId;
    /**模板名称*/
	@TableField(value = "template_name")
	@Schema(description = "模板名称")
	@SrmLength(max = 100)
    private String templateName;
    /**模板编码*/
	@TableField(value = "template_number")
	@Schema(description = "模板编码")
	@SrmLength(max = 100)
    private String templateNumber;
    /**模板版本*/
	@TableField(value = "template_version")
	@Schema(description = "模板版本")
	@SrmLength(max = 12)
    private Integer templateVersion;
    /**模板账号*/
	@TableField(value = "template_account")
	@Schema(description = "模板账号")
	@SrmLength(max = 100)
    private String templateAccount;
    /**试制编号*/
	@KeyWord
	@SrmLength(max = 100)
	@TableField(value = "trial_number")
	@Schema(description = "单据编号")
	@BusinessNumber
    private String trialNumber;
    /**单据状态*/
	@Dict("trialStatus")
	@SrmLength(max = 100)
	@TableField(value = "trial_status")
	@Schema(description = "单据状态")
    private String trialStatus;
    /**参与数量*/
	@TableField(exist = false)
	@Schema(description = "参与数量")
	@SrmLength(max = 12)
    private Integer participateQuantity;
    /**试制对象*/
	@TableField(value = "trial_principal")
	@Schema(description = "试制对象")
	@Dict("trialPrincipal")
	@SrmLength(max = 100)
    private String trialPrincipal;
    /**采购样品单头表id*/
	@TableField(value = "sample_head_id")
	@Schema(description = "采购样品头表id")
	@SrmLength(max = 50)
    private String sampleHeadId;
    /**采购样品单行表id*/
	@TableField(value = "sample_item_id")
	@Schema(description = "采购样品行表id")
	@SrmLength(max = 50)
    private String sampleItemId;
    /**样品申请单号*/
	@TableField(value = "sample_number")
	@Schema(description = "样品申请单号")
	@KeyWord
	@SrmLength(max = 100)
    private String sampleNumber;
    /**样品申请行号*/
	@TableField(value = "sample_item_number")
	@Schema(description = "样品申请行号")
	@SrmLength(max = 100)
    private String sampleItemNumber;
    /**采购订单头表id*/
	@TableField(value = "order_head_id")
	@Schema(description = "采购订单头表id")
	@SrmLength(max = 50)
    private String orderHeadId;
    /**采购订单行表id*/
	@TableField(value = "order_item_id")
	@Schema(description = "采购订单行表id")
	@SrmLength(max = 50)
    private String orderItemId;
    /**采购订单申请单号*/
	@TableField(value = "order_number")
	@Schema(description = "采购订单申请单号")
	@SrmLength(max = 100)
    private String orderNumber;
    /**采购订单申请行号*/
	@TableField(value = "order_item_number")
	@Schema(description = "采购订单申请行号")
	@SrmLength(max = 100)
    private String orderItemNumber;
    /**检测标准编码*/
	@TableField(value = "check_standard")
	@Schema(description = "检测标准编码")
	@SrmLength(max = 100)
    private String checkStandard;
    /**样品批量*/
	@TableField(value = "approve_quantity")
	@Schema(description = "样品批量")
	@SrmLength(max = 12)
    private BigDecimal approveQuantity;
    /**数量单位*/
	@TableField(value = "quantity_unit")
	@Schema(description = "数量单位")
	@SrmLength(max = 50)
    private String quantityUnit;
    /**物料编码*/
	@TableField(value = "material_number")
	@Schema(description = "物料编码")
	@SrmLength(max = 100)
    private String materialNumber;
    /**物料名称*/
	@TableField(value = "material_name")
	@Schema(description = "物料名称")
	@SrmLength(max = 100)
    private String materialName;
    /**物料描述*/
	@TableField(value = "material_desc")
	@Schema(description = "物料描述")
	@SrmLength(max = 1000)
    private String materialDesc;
    /**物料分类编码*/
	@TableField(value = "cate_code")
	@Schema(description = "物料分类编码")
	@SrmLength(max = 100)
    private String cateCode;
    /**物料分类名称*/
	@TableField(value = "cate_name")
	@Schema(description = "物料分类名称")
	@SrmLength(max = 100)
    private String cateName;
    /**物料规格*/
	@TableField(value = "material_spec")
	@Schema(description = "物料规格")
	@SrmLength(max = 1000)
    private String materialSpec;
    /**物料组编码*/
	@Dict("MaterialGroup")
	@SrmLength(max = 100)
	@TableField(value = "material_group")
	@Schema(description = "物料组编码")
    private String materialGroup;
    /**物料组名称*/
	@TableField(value = "material_group_name")
	@Schema(description = "物料组名称")
	@SrmLength(max = 100)
    private String materialGroupName;
    /**检测分类编码*/
	@Dict("sampleCheckType")
	@SrmLength(max = 100)
	@TableField(value = "check_type")
	@Schema(description = "检测分类编码")
    private String checkType;
    /**检测负责人*/
	@TableField(value = "principal")
	@Schema(description = "检测负责人")
	@SrmLength(max = 100)
    private String principal;
    /**供应商账号*/
	@TableField(value = "to_els_account")
	@Schema(description = "供应商账号")
	@SrmLength(max = 50)
    private String toElsAccount;
    /**供应商ERP编码*/
	@TableField(value = "supplier_code")
	@Schema(description = "供应商ERP编码")
	@SrmLength(max = 50)
    private String supplierCode;
    /**供应商名称*/
	@TableField(value = "supplier_name")
	@Schema(description = "供应商名称")
	@SrmLength(max = 100)
    private String supplierName;
    /**产品名称*/
	@TableField(value = "product_name")
	@Schema(description = "产品名称")
	@SrmLength(max = 100)
    private String productName;
    /**项目名称*/
	@TableField(value = "project_name")
	@Schema(description = "项目名称")
	@SrmLength(max = 100)
    private String projectName;
    /**样品状态描述*/
	@TableField(value = "sample_status")
	@Schema(description = "样品状态描述")
    private String sampleStatus;
    /**试制目的描述*/
	@TableField(value = "trial_expect")
	@Schema(description = "试制目的描述")
    private String trialExpect;
    /**结果审批策略*/
	@Dict("yn")
	@TableField(value = "is_result_audit")
	@Schema(description = "结果审批策略")
	@SrmLength(max = 50)
    private String resultAudit;
    /**审批状态*/
	@Dict("srmAuditStatus")
	@SrmLength(max = 50)
	@TableField(value = "audit_status")
	@Schema(description = "审批状态")
    private String auditStatus;
    /**流程id*/
	@TableField(value = "flow_id")
	@Schema(description = "流程id")
	@SrmLength(max = 50)
    private String flowId;
    /**采购组*/
	@TableField(value = "purchase_group")
	@Schema(description = "采购组")
	@SrmLength(max = 100)
    private String purchaseGroup;
    /**采购组织*/
	@TableField(value = "purchase_org")
	@Schema(description = "采购组织")
	@SrmLength(max = 100)
    private String purchaseOrg;
    /**公司代码*/
	@TableField(value = "company")
	@Schema(description = "公司代码")
	@SrmLength(max = 100)
    private String company;
    /**工厂*/
	@TableField(value = "factory")
	@Schema(description = "工厂")
	@SrmLength(max = 100)
    private String factory;
    /**试制工单*/
	@TableField(value = "trial_result_number")
	@Schema(description = "试制工单")
	@SrmLength(max = 100)
    private String trialResultNumber;
    /**试制开始日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "trial_start_date")
	@Schema(description = "试制开始日期")
    private Date trialStartDate;
    /**试制结束日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "trial_end_date")
	@Schema(description = "试制结束日期")
    private Date trialEndDate;
    /**采样数量*/
	@TableField(value = "sample_quantity")
	@Schema(description = "采样数量")
	@SrmLength(max = 12)
    private BigDecimal sampleQuantity;
    /**合格数量*/
	@TableField(value = "qualified_quantity")
	@Schema(description = "合格数量")
	@SrmLength(max = 12)
    private BigDecimal qualifiedQuantity;
    /**不良数量*/
	@TableField(value = "defective_quantity")
	@Schema(description = "不良数量")
	@SrmLength(max = 12)
    private BigDecimal defectiveQuantity;
    /**合格率*/
	@TableField(value = "qualified_rate")
	@Schema(description = "合格率")
	@SrmLength(max = 12)
    private BigDecimal qualifiedRate;
    /**试制结果描述*/
	@TableField(value = "trial_result_desc")
	@Schema(description = "试制结果描述")
    private String trialResultDesc;
    /**检测结果*/
	@Dict("sampleDeduce")
	@SrmLength(max = 100)
	@TableField(value = "is_qualified")
	@Schema(description = "检测结果")
    private String qualified;
    /**试制决策结论*/
	@Dict("sampleCheckResult")
	@SrmLength(max = 100)
	@TableField(value = "trial_result")
	@Schema(description = "试制决策结论")
    private String trialResult;
    /**备注*/
	@TableField(value = "remark")
	@Schema(description = "备注")
	@SrmLength(max = 1000)
    private String remark;
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * Declared exactly like fbk1. Only the column name and schema description differ, so API
     * documentation shows these columns by their raw names.
     */
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    @TableField(value = "fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;
    @TableField(value = "fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;
    @TableField(value = "fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;
    @TableField(value = "fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;
    @TableField(value = "fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;
    @TableField(value = "fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;
    @TableField(value = "fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;
    @TableField(value = "fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;
    @TableField(value = "fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;
    /**
     * Last of the numbered series. extendField below is a separate column with its own description
     * and a larger declared maximum of 1000, so it is not a twenty-first member of this series.
     */
    @TableField(value = "fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;

	/**扩展字段*/
	@TableField(value = "extend_field")
	@Schema(description = "扩展字段")
	@SrmLength(max = 1000)
	private String extendField;

	/**
	 * The schema description documents two values, bpmn and uflo. It treats null the same as uflo,
	 * so a record saved without this column set counts as the uflo kind. Code branching on this
	 * field should therefore handle null as a valid state rather than require an explicit value.
	 */
	@TableField(value = "work_flow_type")
	@Schema(description = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流")
	@SrmLength(max = 100)
	private String workFlowType;

	@Schema(description = "物料id")
	@TableField(value = "material_id")
	@SrmLength(max = 50)
	private String materialId;
	
	@TableField(value = "document_id")
	@Schema(description = "联查id")
	private String documentId;

	@TableField(value = "document_parent_id")
	@Schema(description = "父节点ID")
	private String documentParentId;
}

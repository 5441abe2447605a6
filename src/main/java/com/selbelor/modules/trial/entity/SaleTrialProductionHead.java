/*
 * Holds one row of the sale_trial_production_head table as a MyBatis-Plus entity, with Lombok
 * @Data generating accessors, equals, hashCode and toString; by Lombok's default, equals and
 * hashCode compare only fields declared here, not BaseEntity's. Each field maps to its column
 * through @TableField, but resultAudit and qualified map to is_result_audit and is_qualified, so
 * column-based queries must use those names. participateQuantity has exist = false, so it travels
 * in objects and JSON but is never read from or written to the table. Both dates serialize as
 * yyyy-MM-dd HH:mm:ss in GMT+8 regardless of server zone, so 00:00 UTC shows as 08:00:00.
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
 ** 销售试制头信息
 *
 */
@Data
@TableName("sale_trial_production_head")
@Tag(name = "sale_trial_production_head对象", description = "销售试制头信息")
@ReadConfig(ReadConfigType.HEAD)
public class SaleTrialProductionHead extends BaseEntity {
    /**
     * Fixed at 1 so that, if instances pass through Java serialization, the stream's version still
     * matches after fields are added or removed; changing it makes previously serialized instances
     * fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

	/**关联Id*/
	@TableField("relation_id")
    @Schema(description = "关联Id")
	@SrmLength(max = 50)
    private String relationId;
	/**模板名称*/
	@TableField("template_name")
    @Schema(description = "模板名称")
	@SrmLength(max = 100)
    private String templateName;
	/**模板编码*/
	@TableField("template_number")
    @Schema(description = "模板编码")
	@SrmLength(max = 100)
    private String templateNumber;
	/**模板版本*/
	@TableField("template_version")
    @Schema(description = "模板版本")
	@SrmLength(max = 12)
    private Integer templateVersion;
	/**模板账号*/
	@TableField("template_account")
    @Schema(description = "模板账号")
	@SrmLength(max = 100)
    private String templateAccount;
	/**单据编码*/
	@TableField("trial_number")
    @Schema(description = "单据编号")
	@KeyWord
	@SrmLength(max = 100)
	@BusinessNumber
    private String trialNumber;
	/**单据状态*/
	@TableField("trial_status")
    @Schema(description = "单据状态")
	@Dict("trialStatus")
	@SrmLength(max = 100)
    private String trialStatus;
	/**试制对象*/
	@TableField("trial_principal")
    @Schema(description = "试制对象")
	@Dict("trialPrincipal")
	@SrmLength(max = 100)
    private String trialPrincipal;
	/**采购样品头表id*/
	@TableField("sample_head_id")
    @Schema(description = "采购样品头表id")
	@SrmLength(max = 50)
    private String sampleHeadId;
	/**采购样品行表id*/
	@TableField("sample_item_id")
    @Schema(description = "采购样品行表id")
	@SrmLength(max = 50)
    private String sampleItemId;
	/**样品申请单号*/
	@TableField("sample_number")
    @Schema(description = "样品申请单号")
	@KeyWord
	@SrmLength(max = 100)
    private String sampleNumber;
	/**样品申请行号*/
	@TableField("sample_item_number")
    @Schema(description = "样品申请行号")
	@SrmLength(max = 100)
    private String sampleItemNumber;
	/**采购订单头表id*/
	@TableField("order_head_id")
    @Schema(description = "采购订单头表id")
	@SrmLength(max = 50)
    private String orderHeadId;
	/**采购订单行表id*/
	@TableField("order_item_id")
    @Schema(description = "采购订单行表id")
	@SrmLength(max = 50)
    private String orderItemId;
	/**采购订单申请单号*/
	@TableField("order_number")
    @Schema(description = "采购订单申请单号")
	@SrmLength(max = 100)
    private String orderNumber;
	/**采购订单申请行号*/
	@TableField("order_item_number")
    @Schema(description = "采购订单申请行号")
	@SrmLength(max = 100)
    private String orderItemNumber;
	/**检验标准编码*/
	@TableField("check_standard")
    @Schema(description = "检测标准编码")
	@SrmLength(max = 100)
    private String checkStandard;
	/**样品批量*/
	@TableField("approve_quantity")
    @Schema(description = "样品批量")
	@SrmLength(max = 12)
    private BigDecimal approveQuantity;
	/**数量单位*/
	@TableField("quantity_unit")
    @Schema(description = "数量单位")
	@SrmLength(max = 50)
    private String quantityUnit;
	/**物料编码*/
	@TableField("material_number")
    @Schema(description = "物料编码")
	@SrmLength(max = 100)
    private String materialNumber;
	/**物料名称*/
	@TableField("material_name")
    @Schema(description = "物料名称")
	@SrmLength(max = 100)
    private String materialName;
	/**物料描述*/
	@TableField("material_desc")
    @Schema(description = "物料描述")
	@SrmLength(max = 1000)
    private String materialDesc;
	/**物料规格*/
	@TableField("material_spec")
    @Schema(description = "物料规格")
	@SrmLength(max = 1000)
    private String materialSpec;
	/**物料组编码*/
	@TableField("material_group")
    @Schema(description = "物料组编码")
	@Dict("MaterialGroup")
	@SrmLength(max = 100)
    private String materialGroup;
	/**物料组名称*/
	@TableField("material_group_name")
    @Schema(description = "物料组名称")
	@SrmLength(max = 100)
    private String materialGroupName;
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
	/**检测分类编码*/
	@TableField("check_type")
    @Schema(description = "检测分类编码")
	@Dict("sampleCheckType")
	@SrmLength(max = 100)
    private String checkType;
	/**检测负责人*/
	@TableField("principal")
    @Schema(description = "检测负责人")
	@SrmLength(max = 100)
    private String principal;
	/**采购商账号*/
	@TableField("to_els_account")
    @Schema(description = "采购商账号")
	@SrmLength(max = 50)
    private String toElsAccount;
	/**供应商ERP编码*/
	@TableField("supplier_code")
    @Schema(description = "供应商ERP编码")
	@SrmLength(max = 50)
    private String supplierCode;
	/**供应商名称*/
	@TableField("supplier_name")
    @Schema(description = "供应商名称")
	@SrmLength(max = 100)
    private String supplierName;
	/**产品名称*/
	@TableField("product_name")
    @Schema(description = "产品名称")
	@SrmLength(max = 100)
    private String productName;
	/**项目名称*/
	@TableField("project_name")
    @Schema(description = "项目名称")
	@SrmLength(max = 100)
    private String projectName;
	/**样品状态描述*/
	@TableField("sample_status")
    @Schema(description = "样品状态描述")
    private String sampleStatus;
	/**试制目的描述*/
	@TableField("trial_expect")
    @Schema(description = "试制目的描述")
    private String trialExpect;
	/**结果审批策略*/
	@TableField("is_result_audit")
    @Schema(description = "结果审批策略")
	@Dict("yn")
	@SrmLength(max = 50)
    private String resultAudit;
	/**审批状态*/
	@TableField("audit_status")
    @Schema(description = "审批状态")
	@Dict("srmAuditStatus")
	@SrmLength(max = 50)
    private String auditStatus;
	/**流程id*/
	@TableField("flow_id")
    @Schema(description = "流程id")
	@SrmLength(max = 50)
    private String flowId;
	/**采购组*/
	@TableField("purchase_group")
    @Schema(description = "采购组")
	@SrmLength(max = 100)
    private String purchaseGroup;
	/**采购组织*/
	@TableField("purchase_org")
    @Schema(description = "采购组织")
	@SrmLength(max = 100)
    private String purchaseOrg;
	/**公司代码*/
	@TableField("company")
    @Schema(description = "公司代码")
	@SrmLength(max = 100)
    private String company;
	/**工厂*/
	@TableField("factory")
    @Schema(description = "工厂")
	@SrmLength(max = 100)
    private String factory;
    /**试制工单*/
    @TableField("trial_result_number")
    @Schema(description = "试制工单")
	@SrmLength(max = 100)
    private String trialResultNumber;
	/**试制开始日期*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField("trial_start_date")
    @Schema(description = "试制开始日期")
    private Date trialStartDate;
	/**试制结束日期*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField("trial_end_date")
    @Schema(description = "试制结束日期")
    private Date trialEndDate;
	/**采样数量*/
	@TableField("sample_quantity")
    @Schema(description = "采样数量")
	@SrmLength(max = 12)
    private BigDecimal sampleQuantity;
	/**合格数量*/
	@TableField("qualified_quantity")
    @Schema(description = "合格数量")
	@SrmLength(max = 12)
    private BigDecimal qualifiedQuantity;
	/**不良数量*/
	@TableField("defective_quantity")
    @Schema(description = "不良数量")
	@SrmLength(max = 12)
    private BigDecimal defectiveQuantity;
	/**合格率*/
	@TableField("qualified_rate")
    @Schema(description = "合格率")
	@SrmLength(max = 12)
    private BigDecimal qualifiedRate;
	/**试制结果描述*/
	@TableField("trial_result_desc")
    @Schema(description = "试制结果描述")
    private String trialResultDesc;
	/**检测结果*/
	@TableField("is_qualified")
    @Schema(description = "检测结果")
	@Dict("sampleDeduce")
	@SrmLength(max = 100)
    private String qualified;
	/**试制决策结论*/
	@TableField("trial_result")
    @Schema(description = "试制决策结论")
	@Dict("sampleCheckResult")
	@SrmLength(max = 100)
    private String trialResult;
	/**备注*/
	@TableField("remark")
    @Schema(description = "备注")
	@SrmLength(max = 1000)
    private String remark;
	/**fbk1*/
	@TableField("fbk1")
    @Schema(description = "fbk1")
	@SrmLength(max = 100)
    private String fbk1;
	/**fbk2*/
	@TableField("fbk2")
    @Schema(description = "fbk2")
	@SrmLength(max = 100)
    private String fbk2;
	/**fbk3*/
	@TableField("fbk3")
    @Schema(description = "fbk3")
	@SrmLength(max = 100)
    private String fbk3;
	/**fbk4*/
	@TableField("fbk4")
    @Schema(description = "fbk4")
	@SrmLength(max = 100)
    private String fbk4;
	/**fbk5*/
	@TableField("fbk5")
    @Schema(description = "fbk5")
	@SrmLength(max = 100)
    private String fbk5;
	/**fbk6*/
	@TableField("fbk6")
    @Schema(description = "fbk6")
	@SrmLength(max = 100)
    private String fbk6;
	/**fbk7*/
	@TableField("fbk7")
    @Schema(description = "fbk7")
	@SrmLength(max = 100)
    private String fbk7;
	/**fbk8*/
	@TableField("fbk8")
    @Schema(description = "fbk8")
	@SrmLength(max = 100)
    private String fbk8;
	/**fbk9*/
	@TableField("fbk9")
    @Schema(description = "fbk9")
	@SrmLength(max = 100)
    private String fbk9;
	/**fbk10*/
	@TableField("fbk10")
    @Schema(description = "fbk10")
	@SrmLength(max = 100)
    private String fbk10;
	/**fbk11*/
	@TableField("fbk11")
    @Schema(description = "fbk11")
	@SrmLength(max = 100)
    private String fbk11;
	/**fbk12*/
	@TableField("fbk12")
    @Schema(description = "fbk12")
	@SrmLength(max = 100)
    private String fbk12;
	/**fbk13*/
	@TableField("fbk13")
    @Schema(description = "fbk13")
	@SrmLength(max = 100)
    private String fbk13;
	/**fbk14*/
	@TableField("fbk14")
    @Schema(description = "fbk14")
	@SrmLength(max = 100)
    private String fbk14;
	/**fbk15*/
	@TableField("fbk15")
    @Schema(description = "fbk15")
	@SrmLength(max = 100)
    private String fbk15;
	/**fbk16*/
	@TableField("fbk16")
    @Schema(description = "fbk16")
	@SrmLength(max = 100)
    private String fbk16;
	/**fbk17*/
	@TableField("fbk17")
    @Schema(description = "fbk17")
	@SrmLength(max = 100)
    private String fbk17;
	/**fbk18*/
	@TableField("fbk18")
    @Schema(description = "fbk18")
	@SrmLength(max = 100)
    private String fbk18;
	/**fbk19*/
	@TableField("fbk19")
    @Schema(description = "fbk19")
	@SrmLength(max = 100)
    private String fbk19;
	/**fbk20*/
	@TableField("fbk20")
    @Schema(description = "fbk20")
	@SrmLength(max = 100)
    private String fbk20;
	/**扩展字段*/
	@TableField("extend_field")
    @Schema(description = "扩展字段")
	@SrmLength(max = 1000)
    private String extendField;
    /**参与数量*/
    @TableField(exist = false)
    @Schema(description = "参与数量")
    private Integer participateQuantity;
    /**物料*/
    @Schema(description ="物料id")
    @TableField("material_id")
    @SrmLength(max = 50)
    private String materialId;

    @TableField("document_id")
    @Schema(description = "联查id")
    private String documentId;

    /**
     * Stored in column document_parent_id and labelled in the schema as a parent node id. As a
     * plain nullable String, nothing in this class checks that it refers to an existing record.
     * Like documentId, it takes part in the generated equals and hashCode, so two heads that
     * differ only here compare as unequal.
     */
    @TableField("document_parent_id")
    @Schema(description = "父节点ID")
    private String documentParentId;
	
}

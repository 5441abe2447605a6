/*
 * Maps one row of the sale_sample_check_head table to a MyBatis-Plus entity that carries no logic
 * of its own. The row is a sample check record: it holds references back to a sample application
 * head and line, the check template, supplier and material details, the quantities and outcome,
 * and approval data. Lombok's @Data generates the accessors, and @EqualsAndHashCode(callSuper =
 * false) compares only the fields declared here, ignoring those of BaseEntity. Values such as
 * qualifiedRate and defectiveQuantity are stored as given and are never derived from
 * sampleQuantity or qualifiedQuantity in this class. Every persisted field names its column
 * explicitly in @TableField. That matters wherever the property name differs from the column, as
 * with qualified to is_qualified and resultAudit to is_result_audit. The two date fields are
 * written to JSON and bound from request parameters as yyyy-MM-dd, with Jackson applying GMT+8.
 */
package com.selbelor.modules.sample.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: sale_sample_check_head对象
 */
@Data
@TableName("sale_sample_check_head")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "sale_sample_check_head对象", description="供应商样品检测头")
public class SaleSampleCheckHead extends BaseEntity {
	/**
	 * Java serialization compares this fixed version number when reading instances back. Changing
	 * it makes previously written serialized data fail to load, and adding or removing fields
	 * while keeping it at 1L keeps that data readable.
	 */
	private static final long serialVersionUID = 1L;

	/**业务账号*/
    @TableField(value = "bus_account")
	@Schema(description = "业务账号")
	@SrmLength(max = 50)
    private String busAccount;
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
    private Integer templateVersion;
	/**模板账号*/
    @TableField(value = "template_account")
	@Schema(description = "模板账号")
	@SrmLength(max = 50)
    private String templateAccount;
	/**单据编号*/
    @TableField(value = "check_number")
	@Schema(description = "单据编号")
	@SrmLength(max = 100)
    private String checkNumber;
	/**单据状态*/
    @TableField(value = "check_status")
	@Schema(description = "单据状态")
	@SrmLength(max = 100)
	@Dict("sampleCheckStatus")
    private String checkStatus;
    /**采购样品头表id*/
    @TableField(value = "sample_head_id")
    @Schema(description = "采购样品头表id")
    @SrmLength(max = 50)
    private String sampleHeadId;
    /**采购样品行表id*/
    @TableField(value = "sample_item_id")
    @Schema(description = "采购样品行表id")
    @SrmLength(max = 50)
    private String sampleItemId;
    /**样品申请单号*/
    @TableField(value = "sample_number")
    @Schema(description = "样品申请单号")
    @SrmLength(max = 100)
    private String sampleNumber;
    /**样品申请行号*/
    @TableField(value = "item_number")
    @Schema(description = "样品申请行号")
    @SrmLength(max = 50)
    private String itemNumber;
	/**检测分类编码（数据字典）*/
    @TableField(value = "check_type")
	@Schema(description = "检测分类编码（数据字典）")
	@SrmLength(max = 100)
	@Dict("sampleCheckType")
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
    @SrmLength(max = 100)
    private String supplierCode;
    /**供应商名称*/
    @TableField(value = "supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100)
    private String supplierName;
	/**检测开始日期*/
    @TableField(value = "check_start_date")
	@Schema(description = "检测开始日期")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
    private Date checkStartDate;
	/**检测结束日期*/
    @TableField(value = "check_end_date")
	@Schema(description = "检测结束日期")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
    private Date checkEndDate;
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
	@SrmLength(max = 100)
    private String materialSpec;
	/**物料组编码*/
    @TableField(value = "material_group")
	@Schema(description = "物料组编码")
	@SrmLength(max = 100)
    private String materialGroup;
	/**物料组名称*/
    @TableField(value = "material_group_name")
	@Schema(description = "物料组名称")
	@SrmLength(max = 100)
    private String materialGroupName;
	/**样品批量*/
    @TableField(value = "approve_quantity")
	@Schema(description = "样品批量")
    private BigDecimal approveQuantity;
	/**数量单位*/
    @TableField(value = "quantity_unit")
	@Schema(description = "数量单位")
	@SrmLength(max = 50)
    private String quantityUnit;
	/**采样数量*/
    @TableField(value = "sample_quantity")
	@Schema(description = "采样数量")
    private BigDecimal sampleQuantity;
	/**合格数量*/
    @TableField(value = "qualified_quantity")
	@Schema(description = "合格数量")
    private BigDecimal qualifiedQuantity;
	/**不良数量*/
    @TableField(value = "defective_quantity")
	@Schema(description = "不良数量")
    private BigDecimal defectiveQuantity;
	/**合格率*/
    @TableField(value = "qualified_rate")
	@Schema(description = "合格率")
    private BigDecimal qualifiedRate;
	/**检测结果：0：合格、1：不合格*/
    @TableField(value = "is_qualified")
	@Schema(description = "检测结果：0：合格、1：不合格")
	@SrmLength(max = 100)
	@Dict("sampleDeduce")
    private String qualified;
	/**样品决策结论(数据字典)*/
    @TableField(value = "check_result")
	@Schema(description = "样品决策结论(数据字典)")
	@SrmLength(max = 100)
	@Dict("sampleCheckResult")
    private String checkResult;
	/**结果审批策略*/
    @TableField(value = "is_result_audit")
	@Schema(description = "结果审批策略")
	@SrmLength(max = 50)
	@Dict("yn")
    private String resultAudit;
	/**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批*/
    @TableField(value = "audit_status")
	@Schema(description = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批")
	@SrmLength(max = 50)
	@Dict("srmAuditStatus")
    private String auditStatus;
	/**审批流程编号*/
    @TableField(value = "flow_id")
	@Schema(description = "审批流程编号")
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
	/**备注*/
    @TableField(value = "remark")
	@Schema(description = "备注")
	@SrmLength(max = 1000)
    private String remark;
	/**fbk1*/
    @TableField(value = "fbk1")
	@Schema(description = "fbk1")
	@SrmLength(max = 100)
    private String fbk1;
	/**fbk2*/
    @TableField(value = "fbk2")
	@Schema(description = "fbk2")
	@SrmLength(max = 100)
    private String fbk2;
	/**fbk3*/
    @TableField(value = "fbk3")
	@Schema(description = "fbk3")
	@SrmLength(max = 100)
    private String fbk3;
	/**fbk4*/
    @TableField(value = "fbk4")
	@Schema(description = "fbk4")
	@SrmLength(max = 100)
    private String fbk4;
	/**fbk5*/
    @TableField(value = "fbk5")
	@Schema(description = "fbk5")
	@SrmLength(max = 100)
    private String fbk5;
	/**fbk6*/
    @TableField(value = "fbk6")
	@Schema(description = "fbk6")
	@SrmLength(max = 100)
    private String fbk6;
	/**fbk7*/
    @TableField(value = "fbk7")
	@Schema(description = "fbk7")
	@SrmLength(max = 100)
    private String fbk7;
	/**fbk8*/
    @TableField(value = "fbk8")
	@Schema(description = "fbk8")
	@SrmLength(max = 100)
    private String fbk8;
	/**fbk9*/
    @TableField(value = "fbk9")
	@Schema(description = "fbk9")
	@SrmLength(max = 100)
    private String fbk9;
	/**fbk10*/
    @TableField(value = "fbk10")
	@Schema(description = "fbk10")
	@SrmLength(max = 100)
    private String fbk10;
	/**fbk11*/
    @TableField(value = "fbk11")
	@Schema(description = "fbk11")
	@SrmLength(max = 100)
    private String fbk11;
	/**fbk12*/
    @TableField(value = "fbk12")
	@Schema(description = "fbk12")
	@SrmLength(max = 100)
    private String fbk12;
	/**fbk13*/
    @TableField(value = "fbk13")
	@Schema(description = "fbk13")
	@SrmLength(max = 100)
    private String fbk13;
	/**fbk14*/
    @TableField(value = "fbk14")
	@Schema(description = "fbk14")
	@SrmLength(max = 100)
    private String fbk14;
	/**fbk15*/
    @TableField(value = "fbk15")
	@Schema(description = "fbk15")
	@SrmLength(max = 100)
    private String fbk15;
	/**fbk16*/
    @TableField(value = "fbk16")
	@Schema(description = "fbk16")
	@SrmLength(max = 100)
    private String fbk16;
	/**fbk17*/
    @TableField(value = "fbk17")
	@Schema(description = "fbk17")
	@SrmLength(max = 100)
    private String fbk17;
	/**fbk18*/
    @TableField(value = "fbk18")
	@Schema(description = "fbk18")
	@SrmLength(max = 100)
    private String fbk18;
	/**fbk19*/
    @TableField(value = "fbk19")
	@Schema(description = "fbk19")
	@SrmLength(max = 100)
    private String fbk19;
	/**fbk20*/
    @TableField(value = "fbk20")
	@Schema(description = "fbk20")
	@SrmLength(max = 100)
    private String fbk20;

    /**
     * Because exist = false, MyBatis-Plus leaves this property out of the SQL it builds for
     * inserts, updates and selects, so no column is required for it. A loaded entity therefore
     * always has it null until code or request binding sets it. Unlike the string fields, its
     * length annotation passes Integer as dataClass with an Integer.MAX_VALUE max. It declares no
     * real cap beyond the int range.
     */
    @TableField(exist = false)
    @Schema(description = "参与数量")
    @SrmLength(max = Integer.MAX_VALUE,dataClass = Integer.class)
    private Integer participateQuantity;

	/**扩展字段*/
    @TableField(value = "extend_field")
	@Schema(description = "扩展字段")
	@SrmLength(max = 1000)
    private String extendField;

	@TableField(value = "work_flow_type")
	@Schema(description = "工作流类型")
	@SrmLength(max = 100)
	private String workFlowType;

	/**是否同步供应商*/
	@TableField(value = "is_result_sync")
	@Schema(description = "是否同步供应商 1:是 0:否")
	@SrmLength(max = 100)
	@Dict("yn")
	private String resultSync;

	/**物料唯一标识*/
	@TableField(value = "material_id")
	@Schema(description = "物料唯一标识")
	@SrmLength(max = 50)
	private String materialId;

	/**联查id*/
	@TableField(value = "document_id")
	@Schema(description = "联查id")
	@SrmLength(max = 50)
	private String documentId;

	/**父节点ID*/
	@TableField(value = "document_parent_id")
	@Schema(description = "父节点ID")
	@SrmLength(max = 50)
	private String documentParentId;
}

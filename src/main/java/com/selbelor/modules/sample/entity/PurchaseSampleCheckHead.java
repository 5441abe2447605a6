/*
 * Maps one row of the purchase_sample_check_head table to a MyBatis-Plus entity that also serves
 * as the JSON shape of a sample check header. Each persisted field names its column through
 * @TableField. participateQuantity and busAccount are marked exist = false, so MyBatis-Plus leaves
 * them out of generated SQL. Most fields carry an @SrmLength max, and some carry @Dict or @KeyWord
 * markers, with the limit or key written on the annotation itself. The two date fields go through
 * Jackson as yyyy-MM-dd in GMT+8 and are parsed from request parameters with the same pattern. The
 * qualified field is stored in the is_qualified column and is reachable under two property names:
 * qualified and isQualified.
 */
package com.selbelor.modules.sample.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.excel.Excel;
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
 * Lombok generates a getter and setter for every field here, including getQualified and
 * setQualified, plus equals, hashCode and toString. Because callSuper is not set, the generated
 * equals and hashCode compare only the fields declared in this class and ignore anything inherited
 * from BaseEntity. Two heads that differ only in inherited fields therefore compare equal.
 */
@Data
@TableName("purchase_sample_check_head")
@Tag(name = "purchase_sample_check_head对象", description = "采购样品检测头")
public class PurchaseSampleCheckHead extends BaseEntity {
    /**
     * The version is pinned at 1, so adding or removing fields does not change it. Serialized
     * copies written before a field change still deserialize, with any new fields left at their
     * defaults.
     */
    private static final long serialVersionUID = 1L;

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
    /**
     * 关联Id
     */
	@Excel(name = "关联Id", width = 15)
    @TableField("relation_id")
    @Schema(description = "关联Id")
    @SrmLength(max = 50)
    private String relationId;
	/**单据编号*/
	@TableField("check_number")
	@Schema(description = "单据编号")
	@KeyWord
	@SrmLength(max = 100)
    @BusinessNumber
	private String checkNumber;
	/**单据状态*/
	@TableField("check_status")
	@Schema(description = "单据状态")
	@Dict("sampleCheckStatus")
	@SrmLength(max = 100)
	private String checkStatus;
	/**参与数量*/
	@TableField(exist = false)
	@Schema(description = "参与数量")
	@SrmLength(max = Integer.MAX_VALUE, dataClass = Integer.class)
	private Integer participateQuantity;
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
	@TableField("item_number")
	@Schema(description = "样品申请行号")
	@SrmLength(max = 50)
	private String itemNumber;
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
	/**供应商账号*/
	@TableField("to_els_account")
	@Schema(description = "供应商账号")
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
	/**检测开始日期*/
    @JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField("check_start_date")
	@Schema(description = "检测开始日期")
	private Date checkStartDate;
	/**检测结束日期*/
    @JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField("check_end_date")
	@Schema(description = "检测结束日期")
	private Date checkEndDate;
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
	/**物料规格*/
	@TableField("material_spec")
	@Schema(description = "物料规格")
	@SrmLength(max = 1000)
	private String materialSpec;
	/**物料组*/
	@TableField("material_group")
	@Schema(description = "物料组")
	@SrmLength(max = 100)
	private String materialGroup;
	/**物料组名称*/
	@TableField("material_group_name")
	@Schema(description = "物料组名称")
	@SrmLength(max = 100)
	private String materialGroupName;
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
	/**采样数量*/
	@TableField("sample_quantity")
	@Schema(description = "采样数量")
	@SrmLength(max = 12, scopeTitle = "采样数量", scopeI18key = "i18n_field_sampleQuantity")
	private BigDecimal sampleQuantity;
	/**合格数量*/
	@TableField("qualified_quantity")
	@Schema(description = "合格数量")
	@SrmLength(max = 12, scopeTitle = "合格数量", scopeI18key = "i18n_field_passQty")
	private BigDecimal qualifiedQuantity;
	/**不良数量*/
	@TableField("defective_quantity")
	@Schema(description = "不良数量")
	@SrmLength(max = 12, scopeTitle = "不良数量", scopeI18key = "i18n_field_xRWR_257157e1")
	private BigDecimal defectiveQuantity;
	/**合格率(%)*/
	@TableField("qualified_rate")
	@Schema(description = "合格率(%)")
	@SrmLength(max = 12, scopeTitle = "合格率", scopeI18key = "i18n_field_qualifiedRate")
	private BigDecimal qualifiedRate;
	/**检测结果*/
	@TableField("is_qualified")
	@Schema(description = "检测结果")
	@Dict("sampleDeduce")
	@SrmLength(max = 100)
	private String qualified;
	/**样品决策结论*/
	@TableField("check_result")
	@Schema(description = "样品决策结论")
	@Dict("sampleCheckResult")
	@SrmLength(max = 100)
	private String checkResult;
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
	/**工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流*/
	@TableField("work_flow_type")
	@Schema(description = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流")
	@SrmLength(max = 100)
	private String workFlowType;
	/**检测结果是否同步供应商*/
	@TableField("is_result_sync")
	@Schema(description = "检测结果是否同步供应商")
	@Dict("yn")
	@SrmLength(max = 100)
	private String resultSync;
    /**
     * 物料id
     */
    @Schema(description = "物料id")
    @TableField("material_id")
    @SrmLength(max = 50)
    private String materialId;
    /**
     * 联查id
     */
    @TableField("document_id")
    @Schema(description = "联查id")
    private String documentId;
    /**
     * 父节点ID
     */
    @TableField("document_parent_id")
    @Schema(description = "父节点ID")
    private String documentParentId;
    @TableField(exist = false)
    private String busAccount;

    /**
     * Returns the same qualified field that Lombok's getQualified returns. Jackson derives
     * property names from getters, so a serialized head shows the value twice, once under
     * "qualified" and once under "isQualified". If the field holds X, both keys read X, and a null
     * field gives null under both keys. Any client reading either key stays consistent as long as
     * both accessors point at the one field.
     */
    public String getIsQualified() {
        return qualified;
    }

    /**
     * Writes straight into qualified with no conversion or null check, so passing null clears the
     * value that getQualified also reads. When a JSON body contains both "qualified" and
     * "isQualified", each setter runs in turn and the one Jackson applies last decides the stored
     * value. This alias is what lets input keyed as isQualified reach the is_qualified column,
     * because the field itself is named qualified.
     */
    public void setIsQualified(String isQualified) {
        this.qualified = isQualified;
    }

}

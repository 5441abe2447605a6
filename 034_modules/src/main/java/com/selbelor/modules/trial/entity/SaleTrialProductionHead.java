/*
 * Holds one sales-side trial-production header as a MyBatis-Plus entity mapped to table
 * sale_trial_production_head. Each persisted field names its column through @TableField, so the
 * Java property name and the column name can differ. Lombok generates the getters, setters,
 * equals, hashCode and toString. The project's own annotations (@SrmLength, @Dict, @KeyWord,
 * @BusinessNumber, @ReadConfig) attach length limits, dictionary codes and markers to the fields,
 * and the code that reads them lives outside this class. Swagger's @ApiModelProperty gives each
 * field a label and a display position.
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

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("sale_trial_production_head")
@ApiModel(value="sale_trial_production_head对象", description="销售试制头信息")
@ReadConfig(value = ReadConfigType.HEAD)
public class SaleTrialProductionHead extends BaseEntity {
    /**
     * Fixed at 1 so serialized instances stay readable after compatible changes to the class;
     * change it only when an old serialized form must be rejected.
     */
    private static final long serialVersionUID = 1L;
    
	/**
	 * Like the other *Id reference fields, this is capped at 50 characters, while the human-facing
	 * numbers and names further down allow 100.
	 */
	@TableField("relation_id")
	@ApiModelProperty(value = "关联Id", position = 2)
	@SrmLength(max = 50)
	private String relationId;
	@TableField("template_name")
	@ApiModelProperty(value = "模板名称", position = 3)
	@SrmLength(max = 100)
	private String templateName;
	@TableField("template_number")
	@ApiModelProperty(value = "模板编码", position = 4)
	@SrmLength(max = 100)
	private String templateNumber;
	@TableField("template_version")
	@ApiModelProperty(value = "模板版本", position = 5)
	@SrmLength(max = 12)
	private Integer templateVersion;
	@TableField("template_account")
	@ApiModelProperty(value = "模板账号", position = 6)
	@SrmLength(max = 100)
	private String templateAccount;
	@TableField("trial_number")
	@ApiModelProperty(value = "单据编号", position = 7)
	@KeyWord
	@SrmLength(max = 100)
	@BusinessNumber
	private String trialNumber;
	/**
	 * The stored value is a code from the "trialStatus" dictionary, not display text, so any code
	 * written here has to exist in that dictionary.
	 */
	@TableField("trial_status")
	@ApiModelProperty(value = "单据状态", position = 8)
	@Dict(dicCode = "trialStatus")
	@SrmLength(max = 100)
	private String trialStatus;
	@TableField("trial_principal")
	@ApiModelProperty(value = "试制对象", position = 9)
	@Dict(dicCode = "trialPrincipal")
	@SrmLength(max = 100)
	private String trialPrincipal;
	/**
	 * The sample and order links are kept in pairs of head and item: an id of up to 50 characters
	 * next to a readable number of up to 100 characters. Changing one half of a pair without the
	 * other leaves them out of step.
	 */
	@TableField("sample_head_id")
	@ApiModelProperty(value = "采购样品头表id", position = 10)
	@SrmLength(max = 50)
	private String sampleHeadId;
	@TableField("sample_item_id")
	@ApiModelProperty(value = "采购样品行表id", position = 11)
	@SrmLength(max = 50)
	private String sampleItemId;
	@TableField("sample_number")
	@ApiModelProperty(value = "样品申请单号", position = 12)
	@KeyWord
	@SrmLength(max = 100)
	private String sampleNumber;
	@TableField("sample_item_number")
	@ApiModelProperty(value = "样品申请行号", position = 13)
	@SrmLength(max = 100)
	private String sampleItemNumber;
	@TableField("order_head_id")
	@ApiModelProperty(value = "采购订单头表id", position = 14)
	@SrmLength(max = 50)
	private String orderHeadId;
	@TableField("order_item_id")
	@ApiModelProperty(value = "采购订单行表id", position = 15)
	@SrmLength(max = 50)
	private String orderItemId;
	@TableField("order_number")
	@ApiModelProperty(value = "采购订单申请单号", position = 16)
	@SrmLength(max = 100)
	private String orderNumber;
	@TableField("order_item_number")
	@ApiModelProperty(value = "采购订单申请行号", position = 17)
	@SrmLength(max = 100)
	private String orderItemNumber;
	@TableField("check_standard")
	@ApiModelProperty(value = "检测标准编码", position = 18)
	@SrmLength(max = 100)
	private String checkStandard;
	/**
	 * Quantities use BigDecimal, so fractional amounts keep their exact decimal value instead of
	 * going through double rounding.
	 */
	@TableField("approve_quantity")
	@ApiModelProperty(value = "样品批量", position = 19)
	@SrmLength(max = 12)
	private BigDecimal approveQuantity;
	@TableField("quantity_unit")
	@ApiModelProperty(value = "数量单位", position = 20)
	@SrmLength(max = 50)
	private String quantityUnit;
	@TableField("material_number")
	@ApiModelProperty(value = "物料编码", position = 21)
	@SrmLength(max = 100)
	private String materialNumber;
	@TableField("material_name")
	@ApiModelProperty(value = "物料名称", position = 22)
	@SrmLength(max = 100)
	private String materialName;
	@TableField("material_desc")
	@ApiModelProperty(value = "物料描述", position = 23)
	@SrmLength(max = 1000)
	private String materialDesc;
	@TableField("material_spec")
	@ApiModelProperty(value = "物料规格", position = 36)
	@SrmLength(max = 1000)
	private String materialSpec;
	@TableField("material_group")
	@ApiModelProperty(value = "物料组编码", position = 8)
	@Dict(dicCode = "MaterialGroup")
	@SrmLength(max = 100)
	private String materialGroup;
	@TableField("material_group_name")
	@ApiModelProperty(value = "物料组名称", position = 9)
	@SrmLength(max = 100)
	private String materialGroupName;
	@TableField("cate_code")
	@ApiModelProperty(value = "物料分类编码", position = 24)
	@SrmLength(max = 100)
	private String cateCode;
	@TableField("cate_name")
	@ApiModelProperty(value = "物料分类名称", position = 25)
	@SrmLength(max = 100)
	private String cateName;
	@TableField("check_type")
	@ApiModelProperty(value = "检测分类编码", position = 26)
	@Dict(dicCode = "sampleCheckType")
	@SrmLength(max = 100)
	private String checkType;
	/**
	 * Holds the person as a plain string of up to 100 characters, with no dictionary attached.
	 */
	@TableField("principal")
	@ApiModelProperty(value = "检测负责人", position = 27)
	@SrmLength(max = 100)
	private String principal;
	@TableField("to_els_account")
	@ApiModelProperty(value = "采购商账号", position = 28)
	@SrmLength(max = 50)
	private String toElsAccount;
	@TableField("supplier_code")
	@ApiModelProperty(value = "供应商ERP编码", position = 29)
	@SrmLength(max = 50)
	private String supplierCode;
	@TableField("supplier_name")
	@ApiModelProperty(value = "供应商名称", position = 30)
	@SrmLength(max = 100)
	private String supplierName;
	@TableField("product_name")
	@ApiModelProperty(value = "产品名称", position = 31)
	@SrmLength(max = 100)
	private String productName;
	@TableField("project_name")
	@ApiModelProperty(value = "项目名称", position = 32)
	@SrmLength(max = 100)
	private String projectName;
	@TableField("sample_status")
	@ApiModelProperty(value = "样品状态描述", position = 33)
	private String sampleStatus;
	@TableField("trial_expect")
	@ApiModelProperty(value = "试制目的描述", position = 34)
	private String trialExpect;
	@TableField("is_result_audit")
	@ApiModelProperty(value = "结果审批策略", position = 35)
	@Dict(dicCode = "yn")
	@SrmLength(max = 50)
	private String resultAudit;
	@TableField("audit_status")
	@ApiModelProperty(value = "审批状态", position = 36)
	@Dict(dicCode = "srmAuditStatus")
	@SrmLength(max = 50)
	private String auditStatus;
	@TableField("flow_id")
	@ApiModelProperty(value = "流程id", position = 37)
	@SrmLength(max = 50)
	private String flowId;
	@TableField("purchase_group")
	@ApiModelProperty(value = "采购组", position = 38)
	@SrmLength(max = 100)
	private String purchaseGroup;
	@TableField("purchase_org")
	@ApiModelProperty(value = "采购组织", position = 39)
	@SrmLength(max = 100)
	private String purchaseOrg;
	@TableField("company")
	@ApiModelProperty(value = "公司代码", position = 40)
	@SrmLength(max = 100)
	private String company;
	/**
	 * Here the dictionary is a table lookup, not a code list. dicCode holds an SQL condition on
	 * purchase_organization_info, with ${factory} standing for this field's value, and the
	 * condition also limits rows to org_category_code 'factory'. Under SQL concat, dicText joins
	 * code and name with an underscore, so org_code 1000 with org_name Plant gives "1000_Plant".
	 */
	@TableField("factory")
	@ApiModelProperty(value = "工厂", position = 41)
	@Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100)
	private String factory;
	@TableField("trial_result_number")
	@ApiModelProperty(value = "试制工单", position = 42)
	@SrmLength(max = 100)
	private String trialResultNumber;
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField("trial_start_date")
	@ApiModelProperty(value = "试制开始日期", position = 43)
	private Date trialStartDate;
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField("trial_end_date")
	@ApiModelProperty(value = "试制结束日期", position = 44)
	private Date trialEndDate;
	/**
	 * The sample, qualified and defective quantities and the qualified rate are stored as given.
	 * Nothing in this class keeps them consistent with each other.
	 */
	@TableField("sample_quantity")
	@ApiModelProperty(value = "采样数量", position = 45)
	@SrmLength(max = 12)
	private BigDecimal sampleQuantity;
	@TableField("qualified_quantity")
	@ApiModelProperty(value = "合格数量", position = 46)
	@SrmLength(max = 12)
	private BigDecimal qualifiedQuantity;
	@TableField("defective_quantity")
	@ApiModelProperty(value = "不良数量", position = 47)
	@SrmLength(max = 12)
	private BigDecimal defectiveQuantity;
	@TableField("qualified_rate")
	@ApiModelProperty(value = "合格率", position = 48)
	@SrmLength(max = 12)
	private BigDecimal qualifiedRate;
	@TableField("trial_result_desc")
	@ApiModelProperty(value = "试制结果描述", position = 49)
	private String trialResultDesc;
	/**
	 * Like resultAudit, the property is named without the "is" prefix of its column is_qualified.
	 * Its values come from the "sampleDeduce" dictionary.
	 */
	@TableField("is_qualified")
	@ApiModelProperty(value = "检测结果", position = 50)
	@Dict(dicCode = "sampleDeduce")
	@SrmLength(max = 100)
	private String qualified;
	@TableField("trial_result")
	@ApiModelProperty(value = "试制决策结论", position = 51)
	@Dict(dicCode = "sampleCheckResult")
	@SrmLength(max = 100)
	private String trialResult;
	@TableField("remark")
	@ApiModelProperty(value = "备注", position = 52)
	@SrmLength(max = 1000)
	private String remark;
	/**
	 * fbk1 through fbk20 each map to the column of the same name and are each capped at 100
	 * characters. Their Swagger labels repeat the field names.
	 */
	@TableField("fbk1")
	@ApiModelProperty(value = "fbk1", position = 53)
	@SrmLength(max = 100)
	private String fbk1;
	@TableField("fbk2")
	@ApiModelProperty(value = "fbk2", position = 54)
	@SrmLength(max = 100)
	private String fbk2;
	@TableField("fbk3")
	@ApiModelProperty(value = "fbk3", position = 55)
	@SrmLength(max = 100)
	private String fbk3;
	@TableField("fbk4")
	@ApiModelProperty(value = "fbk4", position = 56)
	@SrmLength(max = 100)
	private String fbk4;
	@TableField("fbk5")
	@ApiModelProperty(value = "fbk5", position = 57)
	@SrmLength(max = 100)
	private String fbk5;
	@TableField("fbk6")
	@ApiModelProperty(value = "fbk6", position = 58)
	@SrmLength(max = 100)
	private String fbk6;
	@TableField("fbk7")
	@ApiModelProperty(value = "fbk7", position = 59)
	@SrmLength(max = 100)
	private String fbk7;
	@TableField("fbk8")
	@ApiModelProperty(value = "fbk8", position = 60)
	@SrmLength(max = 100)
	private String fbk8;
	@TableField("fbk9")
	@ApiModelProperty(value = "fbk9", position = 61)
	@SrmLength(max = 100)
	private String fbk9;
	@TableField("fbk10")
	@ApiModelProperty(value = "fbk10", position = 62)
	@SrmLength(max = 100)
	private String fbk10;
	@TableField("fbk11")
	@ApiModelProperty(value = "fbk11", position = 63)
	@SrmLength(max = 100)
	private String fbk11;
	@TableField("fbk12")
	@ApiModelProperty(value = "fbk12", position = 64)
	@SrmLength(max = 100)
	private String fbk12;
	@TableField("fbk13")
	@ApiModelProperty(value = "fbk13", position = 65)
	@SrmLength(max = 100)
	private String fbk13;
	@TableField("fbk14")
	@ApiModelProperty(value = "fbk14", position = 66)
	@SrmLength(max = 100)
	private String fbk14;
	@TableField("fbk15")
	@ApiModelProperty(value = "fbk15", position = 67)
	@SrmLength(max = 100)
	private String fbk15;
	@TableField("fbk16")
	@ApiModelProperty(value = "fbk16", position = 68)
	@SrmLength(max = 100)
	private String fbk16;
	@TableField("fbk17")
	@ApiModelProperty(value = "fbk17", position = 69)
	@SrmLength(max = 100)
	private String fbk17;
	@TableField("fbk18")
	@ApiModelProperty(value = "fbk18", position = 70)
	@SrmLength(max = 100)
	private String fbk18;
	@TableField("fbk19")
	@ApiModelProperty(value = "fbk19", position = 71)
	@SrmLength(max = 100)
	private String fbk19;
	@TableField("fbk20")
	@ApiModelProperty(value = "fbk20", position = 72)
	@SrmLength(max = 100)
	private String fbk20;
	/**
	 * This is a single free-form text column of up to 1000 characters, separate from the twenty
	 * fbk columns.
	 */
	@TableField("extend_field")
	@ApiModelProperty(value = "扩展字段", position = 73)
	@SrmLength(max = 1000)
	private String extendField;
	/**
	 * With exist = false, MyBatis-Plus leaves this property out of generated inserts, updates and
	 * selects. It is therefore null on rows loaded from the table until code sets it.
	 */
	@TableField(exist=false)
    @ApiModelProperty(value = "参与数量", position = 25)
    private Integer participateQuantity;
    /**
     * Although it is declared after the transient field, this is a real column, material_id, with
     * the 50-character limit used for ids.
     */
    @ApiModelProperty(value = "物料id", position = 94)
    @TableField("material_id")
    @SrmLength(max = 50)
    private String materialId;
 	@TableField("document_id")
 	@ApiModelProperty(value = "联查id",position = 6)
 	private String documentId;
 	@TableField("document_parent_id")
    @ApiModelProperty(value = "父节点ID",position = 6)
    private String documentParentId;


}

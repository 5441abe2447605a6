/*
 * Holds one barcode attribute configuration row, mapped by MyBatis-Plus to the table
 * els_barcode_attribute, with each persisted field tied to its column through @TableField. A
 * record links a relation id and an attribute number to a business document type and one of that
 * document's fields. It also carries a status, an attribute type, a remark, a sort number, ten
 * spare fbk columns and an extend field. Lombok @Data generates the getters, setters and toString.
 * Because callSuper is false, the generated equals and hashCode compare only the fields declared
 * here, not those inherited from BaseHeadEntity. The other field annotations supply Excel column
 * metadata, the OpenAPI schema description, project length limits and dictionary keys, so a new
 * column normally needs the same set of annotations to behave like its neighbours.
 */
package com.selbelor.modules.barcode.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 条码属性配置
 */
@Data
@TableName("els_barcode_attribute")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "els_barcode_attribute对象", description = "条码属性配置")
public class ElsBarcodeAttribute extends BaseHeadEntity {
	/**
	 * Fixed serialization version id. Keeping it at 1L lets serialized instances stay readable
	 * after compatible field edits, while changing it makes Java serialization reject data written
	 * under the old value.
	 */
	private static final long serialVersionUID = 1L;
    
    /**关联Id*/
	@Excel(name = "关联Id", width = 15)
    @Schema(description = "关联Id")
	@TableField("relation_id")
	@SrmLength(max = 50, scopeTitle = "关联Id", scopeI18key = "i18n_field_RKWW_26e81a3c")
	private String relationId;
    
    /**属性编码*/
	@Excel(name = "属性编码", width = 15)
    @Schema(description = "属性编码")
	@TableField("attribute_number")
	@KeyWord
	@SrmLength(max = 50, scopeTitle = "属性编码", scopeI18key = "i18n_title_attributeCoding")
    @BusinessNumber
	private String attributeNumber;
    
    /**状态*/
	@Excel(name = "状态", width = 15)
    @Schema(description = "状态")
	@Dict("sampleCheckProjectStatus")
	@TableField("attribute_status")
	@SrmLength(max = 100, scopeTitle = "状态", scopeI18key = "i18n_baseForm01bf_ruleStatus")
	private String attributeStatus;
	/**业务单据类型（字典）*/
	@Excel(name = "业务单据类型（字典）", width = 15)
	@Schema(description = "业务单据类型")
	@Dict("barcodeBusinessType")
	@TableField("business_type")
	@SrmLength(max = 100, scopeTitle = "业务单据类型", scopeI18key = "i18n_elsBarcodeRuleItemListbece_businessType")
	private String businessType;

	/**业务单据字段*/
	@Excel(name = "业务单据字段", width = 15)
	@Schema(description = "业务单据字段")
	@TableField("business_field")
	@KeyWord
	@SrmLength(max = 100, scopeTitle = "业务单据字段", scopeI18key = "i18n_elsBarcodeRuleItemListbc7e_businessField")
	private String businessField;

	/**单据字段名称*/
	@Excel(name = "单据字段名称", width = 15)
	@Schema(description = "单据字段名称")
	@TableField("business_field_name")
	@KeyWord
	@SrmLength(max = 100, scopeTitle = "单据字段名称", scopeI18key = "i18n_elsBarcodeRuleItemListd5c1_businessFieldName")
	private String businessFieldName;

	/**属性类型（字典）*/
	@Excel(name = "属性类型（字典）", width = 15)
	@Schema(description = "属性类型")
	@Dict("barcodeAttr")
	@TableField("attribute_type")
	@SrmLength(max = 100, scopeTitle = "属性类型", scopeI18key = "i18n_elsBarcodeRuleItemList7f7c_attributeType")
	private String attributeType;

	/**备注*/
	@Excel(name = "备注", width = 15)
	@Schema(description = "备注")
	@TableField("remark")
	@SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_title_remark")
	private String remark;

	/**排序*/
	@Excel(name = "排序", width = 15)
	@Schema(description = "排序")
	@TableField("sort_no")
	@SrmLength(max = 6, scopeTitle = "排序", scopeI18key = "i18n_title_sort")
	private Double sortNo;

	/**fbk1*/
	@Excel(name = "fbk1", width = 15)
	@Schema(description = "fbk1")
	@TableField("fbk1")
	@SrmLength(max = 100, scopeTitle = "fbk1")
	private String fbk1;

	/**fbk2*/
	@Excel(name = "fbk2", width = 15)
	@Schema(description = "fbk2")
	@TableField("fbk2")
	@SrmLength(max = 100, scopeTitle = "fbk2")
	private String fbk2;

	/**fbk3*/
	@Excel(name = "fbk3", width = 15)
	@Schema(description = "fbk3")
	@TableField("fbk3")
	@SrmLength(max = 100, scopeTitle = "fbk3")
	private String fbk3;

	/**fbk4*/
	@Excel(name = "fbk4", width = 15)
	@Schema(description = "fbk4")
	@TableField("fbk4")
	@SrmLength(max = 100, scopeTitle = "fbk4")
	private String fbk4;

	/**fbk5*/
	@Excel(name = "fbk5", width = 15)
	@Schema(description = "fbk5")
	@TableField("fbk5")
	@SrmLength(max = 100, scopeTitle = "fbk5")
	private String fbk5;

	/**fbk6*/
	@Excel(name = "fbk6", width = 15)
	@Schema(description = "fbk6")
	@TableField("fbk6")
	@SrmLength(max = 100, scopeTitle = "fbk6")
	private String fbk6;

	/**fbk7*/
	@Excel(name = "fbk7", width = 15)
	@Schema(description = "fbk7")
	@TableField("fbk7")
	@SrmLength(max = 100, scopeTitle = "fbk7")
	private String fbk7;

	/**fbk8*/
	@Excel(name = "fbk8", width = 15)
	@Schema(description = "fbk8")
	@TableField("fbk8")
	@SrmLength(max = 100, scopeTitle = "fbk8")
	private String fbk8;

	/**fbk9*/
	@Excel(name = "fbk9", width = 15)
	@Schema(description = "fbk9")
	@TableField("fbk9")
	@SrmLength(max = 100, scopeTitle = "fbk9")
	private String fbk9;

	/**fbk10*/
	@Excel(name = "fbk10", width = 15)
	@Schema(description = "fbk10")
	@TableField("fbk10")
	@SrmLength(max = 100, scopeTitle = "fbk10")
	private String fbk10;

	/**扩展字段*/
	@Excel(name = "扩展字段", width = 15)
	@Schema(description = "扩展字段")
	@TableField("extend_field")
	@SrmLength(max = 100, scopeTitle = "扩展字段", scopeI18key = "i18n_field_extendField")
	private String extendField;

	@TableField(exist = false)
	@Schema(description = "参与数量")
	private Integer participateQuantity;

}

/*
 * Maps one barcode template header row of table els_barcode_template_head to a Java object through
 * MyBatis-Plus, with each field bound to its column by @TableField. Lombok @Data generates the
 * accessors. callSuper=false makes equals and hashCode compare only the fields declared here,
 * ignoring anything inherited from BaseHeadEntity. Every value is a String, even the print count.
 * Each field carries an SrmLength maximum of 100 characters, except remark at 1000. The field
 * record is read from column is_record and tagged with the yn dictionary code.
 */
package com.selbelor.modules.barcode.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 条码模板头表
 */
@Data
@TableName("els_barcode_template_head")
@EqualsAndHashCode(callSuper=false)
@Tag(name="els_barcode_template_head对象", description="条码模板头表")
public class ElsBarcodeTemplateHead extends BaseHeadEntity {
	/**
	 * Pins the serialization version of this class; changing it makes copies serialized under the
	 * old value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**模板名称*/
	@TableField("template_name")
	@Schema(description = "模板名称")
	@SrmLength(max = 100, scopeTitle = "", scopeI18key = "i18n_field_templateName")
	private String templateName;
	/**打印份数*/
	@TableField("print_number")
	@Schema(description = "打印份数")
	@SrmLength(max = 100, scopeTitle = "", scopeI18key = "i18n_field_printNumber")
	private String printNumber;
	/**是否记录*/
	@TableField("is_record")
	@Schema(description = "是否记录")
	@Dict("yn")
	@SrmLength(max = 100, scopeTitle = "", scopeI18key = "i18n_field_record_dictText")
	private String record;
	/**备注*/
	@TableField("remark")
	@Schema(description = "备注")
	@SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_title_remark")
	private String remark;
	/**fbk1*/
	@TableField("fbk1")
	@Schema(description = "fbk1")
	@SrmLength(max = 100, scopeTitle = "fbk1")
	private String fbk1;
	/**fbk2*/
	@TableField("fbk2")
	@Schema(description = "fbk2")
	@SrmLength(max = 100, scopeTitle = "fbk2")
	private String fbk2;
	/**fbk3*/
	@TableField("fbk3")
	@Schema(description = "fbk3")
	@SrmLength(max = 100, scopeTitle = "fbk3")
	private String fbk3;
	/**fbk4*/
	@TableField("fbk4")
	@Schema(description = "fbk4")
	@SrmLength(max = 100, scopeTitle = "fbk4")
	private String fbk4;
	/**fbk5*/
	@TableField("fbk5")
	@Schema(description = "fbk5")
	@SrmLength(max = 100, scopeTitle = "fbk5")
	private String fbk5;
	/**扩展字段*/
	@TableField("extend_field")
	@Schema(description = "扩展字段")
	@SrmLength(max = 100, scopeTitle = "扩展字段", scopeI18key = "i18n_field_extendField")
	private String extendField;
}

/*
 * Maps one barcode template line row of table els_barcode_template_item through MyBatis-Plus, with
 * each field bound to its column by @TableField, and headId holding the id of the owning header
 * row. Per the schema descriptions, filedType is 1 for a fixed value or 2 for a variable value,
 * and datasource may list several sources separated by commas. The field bind is read from column
 * is_bind, and filed_type keeps that spelling as the column name. Lombok @Data supplies accessors,
 * and callSuper=false leaves inherited BaseEntity fields out of equals and hashCode. Every value
 * is a String with an SrmLength cap: headId 50, designContent 500, remark 1000, the rest 100.
 */
package com.selbelor.modules.barcode.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 条码模板行表
 */
@Data
@TableName("els_barcode_template_item")
@EqualsAndHashCode(callSuper=false)
@Tag(name="els_barcode_template_item对象", description="条码模板行表")
public class ElsBarcodeTemplateItem extends BaseEntity {
	/**
	 * Pins the serialization version; changing it makes previously serialized instances fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**头表id*/
	@TableField("head_id")
	@Schema(description = "头表id")
	@SrmLength(max = 50)
	private String headId;

	/**行设计内容*/
	@TableField("design_content")
	@Schema(description = "行设计内容")
	@SrmLength(max = 500)
	private String designContent;

	/**行设计类型*/
	@TableField("design_type")
	@Schema(description = "行设计类型")
	@SrmLength(max = 100)
	private String designType;

	/**字段类型*/
	@TableField("filed_type")
	@Schema(description = "字段类型,1-固定值,2-变量值")
	@SrmLength(max = 100)
	private String filedType;

	/**业务单据类型*/
	@TableField("business_type")
	@Schema(description = "业务单据类型")
	@SrmLength(max = 100)
	private String businessType;

	/**业务单据字段*/
	@TableField("business_field")
	@Schema(description = "业务单据字段")
	@SrmLength(max = 100)
	private String businessField;

	/**数据源*/
	@TableField("datasource")
	@Schema(description = "数据源,多个数据逗号分隔")
	@SrmLength(max = 100)
	private String datasource;

	/**是否绑定数据源*/
	@TableField("is_bind")
	@Schema(description = "是否绑定数据源")
	@SrmLength(max = 100)
	private String bind;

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

	/**扩展字段*/
	@TableField("extend_field")
	@Schema(description = "扩展字段")
	@SrmLength(max = 100)
	private String extendField;
}

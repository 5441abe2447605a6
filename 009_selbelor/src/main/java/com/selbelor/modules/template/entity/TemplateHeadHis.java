/*
 * Holds one row of the els_template_head_his table. Each field is bound to a column by
 * @TableField, labelled for spreadsheet export by @Excel and described for Swagger by
 * @ApiModelProperty. Lombok @Data writes the accessors, equals, hashCode and toString. Because
 * callSuper is false, equals and hashCode ignore inherited BaseEntity fields, so two rows that
 * differ only there compare equal. Chained setters return this, as in new
 * TemplateHeadHis().setTemplateNumber(n).setTemplateVersion(2). Field defaultType reads column
 * is_default_type and carries dictionary code is_default_type.
 */
package com.selbelor.modules.template.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.framework.poi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: els_template_head_his对象
 */
@TableName("els_template_head_his")
@ApiModel(value="els_template_head_his对象", description="业务模板配置历史")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class TemplateHeadHis extends BaseEntity {

    /**serialVersionUID*/
    private static final long serialVersionUID = 1L;

	/**业务类型*/
	@Excel(name = "业务类型", width = 15)
    @TableField(value = "business_type")
	@ApiModelProperty(value = "业务类型", position = 2)
	private java.lang.String businessType;
	/**模板编号*/
	@Excel(name = "模板编号", width = 15)
    @TableField(value = "template_number")
	@ApiModelProperty(value = "模板编号", position = 3)
	private java.lang.String templateNumber;
	/**模板名称*/
	@Excel(name = "模板名称", width = 15)
    @TableField(value = "template_name")
	@ApiModelProperty(value = "模板名称", position = 4)
	private java.lang.String templateName;
	/**版本*/
	@Excel(name = "版本", width = 15)
	@TableField(value = "template_version")
	@ApiModelProperty(value = "版本", position = 5)
	private java.lang.Integer templateVersion;

	/**是否默认*/
    @Excel(name = "是否默认", width = 15)
    @TableField(value = "is_default_type")
    @ApiModelProperty(value = "是否默认", position = 4)
    @Dict(dicCode = "is_default_type")
    private java.lang.String defaultType;

	/**fbk1*/
	@Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1", position = 6)
	private java.lang.String fbk1;
	/**fbk2*/
	@Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2", position = 7)
	private java.lang.String fbk2;
	/**fbk3*/
	@Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3", position = 8)
	private java.lang.String fbk3;
	/**fbk4*/
	@Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4", position = 9)
	private java.lang.String fbk4;
	/**fbk5*/
	@Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5", position = 10)
	private java.lang.String fbk5;
	/**fbk6*/
	@Excel(name = "fbk6", width = 15)
    @TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6", position = 11)
	private java.lang.String fbk6;
	/**fbk7*/
	@Excel(name = "fbk7", width = 15)
    @TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7", position = 12)
	private java.lang.String fbk7;
	/**fbk8*/
	@Excel(name = "fbk8", width = 15)
    @TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8", position = 13)
	private java.lang.String fbk8;
	/**fbk9*/
	@Excel(name = "fbk9", width = 15)
    @TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9", position = 14)
	private java.lang.String fbk9;
	/**fbk10*/
	@Excel(name = "fbk10", width = 15)
    @TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10", position = 15)
	private java.lang.String fbk10;
	/**fbk11*/
	@Excel(name = "fbk11", width = 15)
    @TableField(value = "fbk11")
	@ApiModelProperty(value = "fbk11", position = 16)
	private java.lang.String fbk11;
	/**fbk12*/
	@Excel(name = "fbk12", width = 15)
    @TableField(value = "fbk12")
	@ApiModelProperty(value = "fbk12", position = 17)
	private java.lang.String fbk12;
	/**fbk13*/
	@Excel(name = "fbk13", width = 15)
    @TableField(value = "fbk13")
	@ApiModelProperty(value = "fbk13", position = 18)
	private java.lang.String fbk13;
	/**fbk14*/
	@Excel(name = "fbk14", width = 15)
    @TableField(value = "fbk14")
	@ApiModelProperty(value = "fbk14", position = 19)
	private java.lang.String fbk14;
	/**fbk15*/
	@Excel(name = "fbk15", width = 15)
    @TableField(value = "fbk15")
	@ApiModelProperty(value = "fbk15", position = 20)
	private java.lang.String fbk15;
	/**fbk16*/
	@Excel(name = "fbk16", width = 15)
    @TableField(value = "fbk16")
	@ApiModelProperty(value = "fbk16", position = 21)
	private java.lang.String fbk16;
	/**fbk17*/
	@Excel(name = "fbk17", width = 15)
    @TableField(value = "fbk17")
	@ApiModelProperty(value = "fbk17", position = 22)
	private java.lang.String fbk17;
	/**fbk18*/
	@Excel(name = "fbk18", width = 15)
    @TableField(value = "fbk18")
	@ApiModelProperty(value = "fbk18", position = 23)
	private java.lang.String fbk18;
	/**fbk19*/
	@Excel(name = "fbk19", width = 15)
    @TableField(value = "fbk19")
	@ApiModelProperty(value = "fbk19", position = 24)
	private java.lang.String fbk19;
	/**fbk20*/
	@Excel(name = "fbk20", width = 15)
    @TableField(value = "fbk20")
	@ApiModelProperty(value = "fbk20", position = 25)
	private java.lang.String fbk20;
	/**扩展字段*/
	@Excel(name = "扩展字段", width = 15)
    @TableField(value = "extend_field")
	@ApiModelProperty(value = "扩展字段", position = 26)
	private java.lang.String extendField;

	/**
	 * Declared explicitly so the class keeps a public no-argument constructor, the form a
	 * framework uses when it creates the object by reflection and then fills in its fields. A new
	 * instance starts with every field declared here set to null. That includes templateVersion,
	 * which is a boxed Integer rather than an int, so callers must check for null before unboxing
	 * it.
	 */
	public TemplateHeadHis() {
	}

}

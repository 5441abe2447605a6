/*
 * Maps one row of the els_excel_header table through MyBatis-Plus, binding each field to the
 * column named in its @TableField. It holds an Excel configuration's code, name, description,
 * implementing bean name, template type, fixed template and a preview flag. The code, name and
 * description carry @KeyWord, but the other fields do not. Lombok makes setters chainable, and
 * equality ignores the fields inherited from BaseEntity.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: els_excel_header
 */
@TableName("els_excel_header")
@ApiModel(value = "els_excel_header对象", description = "Excel配置")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class ExcelHeader extends BaseEntity {

	/**
	 * Kept at 1L, so Java serialization sees instances as compatible across field changes until
	 * this value is changed.
	 */
	private static final long serialVersionUID = 1L;

	/**excel编码*/
	@TableField(value = "excel_code")
	@ApiModelProperty(value = "excel编码",position = 2)
	@KeyWord
    private String excelCode;
	/**excel名称*/
	@TableField(value = "excel_name")
	@ApiModelProperty(value = "excel名称",position = 3)
	@KeyWord
    private String excelName;
	/**excel描述*/
	@TableField(value = "excel_desc")
	@ApiModelProperty(value = "excel描述",position = 4)
	@KeyWord
    private String excelDesc;
	/**实现bean*/
	@TableField(value = "impl_bean")
	@ApiModelProperty(value = "实现bean",position = 5)
    private String implBean;
	/**模板类型*/
	@TableField(value = "template_type")
	@ApiModelProperty(value = "模板类型",position = 6)
    private String templateType;
	/**固定模板*/
	@TableField(value = "fixed_template")
	@ApiModelProperty(value = "固定模板",position = 7)
    private String fixedTemplate;
	/**是否预览*/
	@TableField(value = "is_preview_data")
	@ApiModelProperty(value = "是否预览",position = 7)
	private Integer previewData;

}

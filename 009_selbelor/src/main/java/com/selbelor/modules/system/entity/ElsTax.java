/*
 * Maps one row of the els_tax_code table to a chainable Lombok bean through MyBatis-Plus, exposing
 * each column to spreadsheet export and the Swagger model. Tax code and name carry @KeyWord. The
 * rate is an Integer holding a percentage, per its label, so 13 stands for 13% and a fractional
 * rate such as 6.5 cannot be stored. Equals and hashCode compare only the fields declared here,
 * not those inherited from BaseEntity.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.framework.poi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: els_tax_code
 */
@TableName("els_tax_code")
@ApiModel(value = "els_tax_code对象", description = "税率税码")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class ElsTax extends BaseEntity {
	
    /**
     * Fixed serialization version. Keep it unchanged unless instances serialized under the old
     * layout should be rejected on reading, since any change makes those older streams fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    
	/**税码*/
	@Excel(name = "税码", width = 15)
    @ApiModelProperty(value = "税码",position = 2)
	@TableField("tax_code")
	@KeyWord
	private java.lang.String taxCode;
	/**名字*/
	@Excel(name = "名字", width = 15)
    @ApiModelProperty(value = "名字",position = 3)
	@TableField("tax_name")
	@KeyWord
	private java.lang.String taxName;
	/**税率(单位是%)*/
	@Excel(name = "税率(单位是%)", width = 15)
    @ApiModelProperty(value = "税率(单位是%)",position = 4)
	@TableField("tax_rate")
	private java.lang.Integer taxRate;
	/**备注*/
	@Excel(name = "备注", width = 15)
    @ApiModelProperty(value = "备注",position = 5)
	@TableField("remark")
	private java.lang.String remark;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段",position = 6)
	@TableField("fbk1")
	private java.lang.String fbk1;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段",position = 7)
	@TableField("fbk2")
	private java.lang.String fbk2;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段",position = 8)
	@TableField("fbk3")
	private java.lang.String fbk3;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段",position = 9)
	@TableField("fbk4")
	private java.lang.String fbk4;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段",position = 10)
	@TableField("fbk5")
	private java.lang.String fbk5;

}

/*
 * Maps one row of the els_company_set table to a MyBatis-Plus entity holding a company setting: a
 * system configuration item id, an item code, a default value, a remark and five spare string
 * columns. Lombok generates the accessors, and its setters return the entity so calls can be
 * chained. Equality and hashing use only the fields declared here and ignore those inherited from
 * BaseEntity.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.framework.poi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * @Description: 企业参数设置
 */
@Data
@ToString
@TableName("els_company_set")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "els_company_set对象", description = "企业参数设置")
public class ElsCompanySet extends BaseEntity {
    
    /**
     * Fixed so that serialized instances stay readable after the class changes.
     */
    private static final long serialVersionUID = 1L;

	@Excel(name = "系统配置项id", width = 15)
	@ApiModelProperty(value = "系统配置项id", position = 2)
	@TableField(value = "system_id")
	private String systemId;

	@Excel(name = "配置项编码", width = 15)
	@ApiModelProperty(value = "配置项编码", position = 3)
	@TableField(value = "item_code")
	private String itemCode;

	@Excel(name = "默认值", width = 15)
	@ApiModelProperty(value = "默认值", position = 4)
	@TableField(value = "default_value")
	private String defaultValue;

	@Excel(name = "备注", width = 15)
	@ApiModelProperty(value = "备注", position = 5)
	@TableField(value = "remark")
	private String remark;

	@Excel(name = "备用字段1", width = 15)
	@ApiModelProperty(value = "备用字段1", position = 6)
	@TableField(value = "fbk1")
	private String fbk1;

	@Excel(name = "备用字段2", width = 15)
	@ApiModelProperty(value = "备用字段2", position = 7)
	@TableField(value = "fbk2")
	private String fbk2;

	@Excel(name = "备用字段3", width = 15)
	@ApiModelProperty(value = "备用字段3", position = 8)
	@TableField(value = "fbk3")
	private String fbk3;

	@Excel(name = "备用字段4", width = 15)
	@ApiModelProperty(value = "备用字段4", position = 9)
	@TableField(value = "fbk4")
	private String fbk4;

	@Excel(name = "备用字段5", width = 15)
	@ApiModelProperty(value = "备用字段5", position = 10)
	@TableField(value = "fbk5")
	private String fbk5;

}

/*
 * Maps one row of the sales_contract_module_progress table through MyBatis-Plus, recording a
 * module's current status and progress note under a sales contract whose id is held in headId.
 * Lombok generates the accessors, and chained setters return the entity so that several can be set
 * in one expression. The same fields carry Excel export headers and API documentation, where
 * position fixes their display order. The module name is marked for lookup in the srmModuleName
 * dictionary.
 */
package com.selbelor.modules.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 
 * @Description: 销售合同模块进展
 */
@Data
@TableName("sales_contract_module_progress")
@ApiModel(value="sales_contract_module_progress对象", description="销售合同模块进展")
@Accessors(chain = true)
public class SalesContractModuleProgress extends BaseEntity {
	/**
	 * Pins the serialization version at 1, so that adding or removing fields does not change the
	 * computed identifier for serialized instances.
	 */
	private static final long serialVersionUID = 1L;
	
	/**主表ID*/
	@TableField("head_id")
    @ApiModelProperty(value = "销售合同id", position = 2)
	private String headId;
	
	/**客户ELS号*/
	@Excel(name = "客户ELS号", width = 15)
	@TableField("to_els_account")
    @ApiModelProperty(value = "客户ELS号", position = 3)
	private String toElsAccount;
	
	/**合同编号*/
	@Excel(name = "合同编号", width = 15)
	@TableField("contract_number")
    @ApiModelProperty(value = "合同编号", position = 4)
	private String contractNumber;
	
	/**模块名称*/
	@Excel(name = "模块名称", width = 15)
	@TableField("module_name")
    @ApiModelProperty(value = "模块名称", position = 5)
    @Dict(dicCode = "srmModuleName")
	private String moduleName;
	/**当前状态*/
	@Excel(name = "当前状态", width = 15)
	@TableField("current_status")
    @ApiModelProperty(value = "当前状态", position = 6)
	private String currentStatus;
	/**进展说明*/
	@Excel(name = "进展说明", width = 15)
	@TableField("progress_desc")
    @ApiModelProperty(value = "进展说明", position = 7)
	private String progressDesc;
	/**createById*/
	@Excel(name = "createById", width = 15)
	@TableField("create_by_id")
    @ApiModelProperty(value = "createById", position = 8)
	private String createById;

	/**
	 * Filled alongside createById: the update_by_id column stores the modifier's id, and the
	 * export header reads 修改人ID.
	 */
	@Excel(name = "修改人ID", width = 15)
	@TableField("update_by_id")
	@ApiModelProperty(value = "修改人ID", position = 9)
	private String updateById;

	/**
	 * fbk1 through fbk10 map to columns of the same name, and each uses that name as its export
	 * header.
	 */
	@Excel(name = "fbk1", width = 15)
	@TableField("fbk1")
	@ApiModelProperty(value = "fbk1", position = 10)
	private String fbk1;

	@Excel(name = "fbk2", width = 15)
	@TableField("fbk2")
	@ApiModelProperty(value = "fbk2", position = 11)
	private String fbk2;

	@Excel(name = "fbk3", width = 15)
	@TableField("fbk3")
	@ApiModelProperty(value = "fbk3", position = 12)
	private String fbk3;

	@Excel(name = "fbk4", width = 15)
	@TableField("fbk4")
	@ApiModelProperty(value = "fbk4", position = 13)
	private String fbk4;

	@Excel(name = "fbk5", width = 15)
	@TableField("fbk5")
	@ApiModelProperty(value = "fbk5", position = 14)
	private String fbk5;

	@Excel(name = "fbk6", width = 15)
	@TableField("fbk6")
	@ApiModelProperty(value = "fbk6", position = 15)
	private String fbk6;

	@Excel(name = "fbk7", width = 15)
	@TableField("fbk7")
	@ApiModelProperty(value = "fbk7", position = 16)
	private String fbk7;

	@Excel(name = "fbk8", width = 15)
	@TableField("fbk8")
	@ApiModelProperty(value = "fbk8", position = 17)
	private String fbk8;

	@Excel(name = "fbk9", width = 15)
	@TableField("fbk9")
	@ApiModelProperty(value = "fbk9", position = 18)
	private String fbk9;

	/**
	 * Position 19 sits between fbk9 at 18 and fbk10 at 20, so name is shown before fbk10 in the
	 * API documentation.
	 */
	@Excel(name = "name", width = 15)
	@TableField("name")
	@ApiModelProperty(value = "name", position = 19)
	private String name;

	/**
	 * Position 20 is the highest value, so this field is listed last.
	 */
	@Excel(name = "fbk10", width = 15)
	@TableField("fbk10")
	@ApiModelProperty(value = "fbk10", position = 20)
	private String fbk10;
}

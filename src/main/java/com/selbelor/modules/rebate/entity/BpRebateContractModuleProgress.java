/*
 * Maps one row of table bp_rebate_contract_module_progress to an entity that records, for one
 * sales contract (headId) and customer ELS number, a business module's current status and progress
 * note. Each field names its column through @TableField, so renaming a Java field does not change
 * the SQL column. Every field except headId also carries @Excel, so it appears in Excel import and
 * export. Swagger positions run from 2 to 20 in declaration order. moduleName is tagged with
 * dictionary code srmBusinessType. The fbk1 to fbk10 and name fields are plain string columns,
 * mapped the same way as the others.
 */
package com.selbelor.modules.rebate.entity;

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
 * Lombok generates accessors, equals, hashCode and toString. By Lombok's default, equals and
 * hashCode compare only the fields declared here and ignore those inherited from BaseEntity. With
 * chain = true, each setter returns this, so calls can be chained, as in new
 * BpRebateContractModuleProgress().setHeadId(id).setCurrentStatus(s).
 */
@Data
@Accessors(chain = true)
@TableName("bp_rebate_contract_module_progress")
@ApiModel(value = "bp_rebate_contract_module_progress对象", description = "返利合同模块进展")
public class BpRebateContractModuleProgress extends BaseEntity {

    /**
     * Pins the serialization version id so that adding or removing fields does not change it.
     * Changing this value makes instances serialized under the old id fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    
	/**销售合同id*/
	@TableField(value = "head_id")
	@ApiModelProperty(value = "销售合同id", position = 2)
	private String headId;

	/**客户ELS号*/
	@Excel(name = "客户ELS号", width = 15)
	@TableField(value = "to_els_account")
	@ApiModelProperty(value = "客户ELS号", position = 3)
	private String toElsAccount;

	/**合同编号*/
	@Excel(name = "合同编号", width = 15)
	@TableField(value = "contract_number")
	@ApiModelProperty(value = "合同编号", position = 4)
	private String contractNumber;

	/**模块名称*/
	@Excel(name = "模块名称", width = 15)
	@TableField(value = "module_name")
	@ApiModelProperty(value = "模块名称", position = 5)
	@Dict(dicCode = "srmBusinessType")
	private String moduleName;

	/**当前状态*/
	@Excel(name = "当前状态", width = 15)
	@TableField(value = "current_status")
	@ApiModelProperty(value = "当前状态", position = 6)
	private String currentStatus;

	/**进展说明*/
	@Excel(name = "进展说明", width = 15)
	@TableField(value = "progress_desc")
	@ApiModelProperty(value = "进展说明", position = 7)
	private String progressDesc;

	/**createById*/
	@Excel(name = "createById", width = 15)
	@TableField(value = "create_by_id")
	@ApiModelProperty(value = "createById", position = 8)
	private String createById;

	/**修改人ID*/
	@Excel(name = "修改人ID", width = 15)
	@TableField(value = "update_by_id")
	@ApiModelProperty(value = "修改人ID", position = 9)
	private String updateById;

	/**fbk1*/
	@Excel(name = "fbk1", width = 15)
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1", position = 10)
	private String fbk1;

	/**fbk2*/
	@Excel(name = "fbk2", width = 15)
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2", position = 11)
	private String fbk2;

	/**fbk3*/
	@Excel(name = "fbk3", width = 15)
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3", position = 12)
	private String fbk3;

	/**fbk4*/
	@Excel(name = "fbk4", width = 15)
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4", position = 13)
	private String fbk4;

	/**fbk5*/
	@Excel(name = "fbk5", width = 15)
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5", position = 14)
	private String fbk5;

	/**fbk6*/
	@Excel(name = "fbk6", width = 15)
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6", position = 15)
	private String fbk6;

	/**fbk7*/
	@Excel(name = "fbk7", width = 15)
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7", position = 16)
	private String fbk7;

	/**fbk8*/
	@Excel(name = "fbk8", width = 15)
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8", position = 17)
	private String fbk8;

	/**fbk9*/
	@Excel(name = "fbk9", width = 15)
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9", position = 18)
	private String fbk9;

	/**name*/
	@Excel(name = "name", width = 15)
	@TableField(value = "name")
	@ApiModelProperty(value = "name", position = 19)
	private String name;

	/**fbk10*/
	@Excel(name = "fbk10", width = 15)
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10", position = 20)
	private String fbk10;
	
}

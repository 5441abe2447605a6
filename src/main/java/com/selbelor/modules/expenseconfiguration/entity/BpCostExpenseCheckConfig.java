/*
 * Maps one row of table bp_cost_expense_check_config through MyBatis-Plus, pairing a region code
 * with a finance user and an official user, each kept as both id and name, plus a creator id and
 * eight generic text columns fkb1 to fkb8. Lombok generates accessors whose setters return this,
 * so calls can be chained. Its equals and hashCode use only the fields declared here, not those
 * inherited from BaseHeadEntity. The Swagger positions order these fields in the API model,
 * starting at 2.
 */
package com.selbelor.modules.expenseconfiguration.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseHeadEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: bp_cost_expense_check_config
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("bp_cost_expense_check_config")
@ApiModel(value="bp_cost_expense_check_config对象", description="地区行政财务表")
public class BpCostExpenseCheckConfig extends BaseHeadEntity {

	/**
	 * Keeps the serialized class version fixed at 1, so serialized copies stay readable after
	 * compatible field changes; changing this value makes earlier serialized instances fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**地区编码，对应数据字典编码*/
	@ApiModelProperty(value = "地区编码，对应数据字典编码", position = 2)
    @TableField("region_code")
	private String regionCode;
	/**地区名字*/
	@ApiModelProperty(value = "地区名字" , position = 3)
    @TableField("region_name")
	private String regionName;
	/**财务人员用户Id*/
	@ApiModelProperty(value = "财务人员用户Id" , position = 4)
    @TableField("finance_user_id")
	private String financeUserId;
	/**财务人员用户名称*/
	@ApiModelProperty(value = "财务人员用户名称" , position = 5)
    @TableField("finance_user_name")
	private String financeUserName;
	/**行政人员用户Id*/
	@ApiModelProperty(value = "行政人员用户Id" , position = 6)
    @TableField("official_user_id")
	private String officialUserId;
	/**行政人员用户名称*/
	@ApiModelProperty(value = "行政人员用户名称" , position = 7)
    @TableField("official_user_name")
	private String officialUserName;
	/**创建人ID*/
	@ApiModelProperty(value = "创建人ID" , position = 8)
    @TableField("create_user_id")
	private String createUserId;
	/**fkb1*/
	@ApiModelProperty(value = "fkb1" , position = 9)
    @TableField("fkb1")
	private String fkb1;
	/**fkb2*/
	@ApiModelProperty(value = "fkb2" , position = 10)
    @TableField("fkb2")
	private String fkb2;
	/**fkb3*/
	@ApiModelProperty(value = "fkb3" , position = 11)
    @TableField("fkb3")
	private String fkb3;
	/**fkb4*/
	@ApiModelProperty(value = "fkb4" , position = 12)
    @TableField("fkb4")
	private String fkb4;
	/**fkb5*/
	@ApiModelProperty(value = "fkb5" , position = 13)
    @TableField("fkb5")
	private String fkb5;
	/**fkb6*/
	@ApiModelProperty(value = "fkb6" , position = 14)
    @TableField("fkb6")
	private String fkb6;
	/**fkb7*/
	@ApiModelProperty(value = "fkb7" , position = 15)
    @TableField("fkb7")
	private String fkb7;
	/**fkb8*/
	@ApiModelProperty(value = "fkb8" , position = 16)
    @TableField("fkb8")
	private String fkb8;

}

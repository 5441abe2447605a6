/*
 * Holds one change record as plain string fields, each bound to a same-named snake_case column by
 * MyBatis-Plus @TableField and listed in Swagger docs in ascending position order. The before,
 * after and changed-field snapshots are stored as JSON text and carry no SrmLength limit, so no
 * length check here applies to them. The identifier, number and account fields are capped at 50 or
 * 100 characters, the remark at 1000, and each of fbk1 to fbk10 at 100.
 */
package com.selbelor.modules.extend.api.dto;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class ContractChangeDto extends BaseEntity {

	/**
	 * 对应供应商信息变更头表id
	 */
	@TableField(value = "head_id")
	@ApiModelProperty(value = "对应供应商信息变更头表id" , position = 2)
	@SrmLength(max = 50)
	private java.lang.String headId;
	/**
	 * 变更单号
	 */
	@TableField(value = "change_number")
	@ApiModelProperty(value = "变更单号" , position = 3)
	@SrmLength(max = 100)
	private java.lang.String changeNumber;
	/**
	 * 供应商ELS账号
	 */
	@TableField(value = "to_els_account")
	@ApiModelProperty(value = "供应商ELS账号" , position = 5)
	@SrmLength(max = 50)
	private java.lang.String toElsAccount;
	/**
	 * 发起方：创建人所属的企业ELS账号，以此区分大小B的发起
	 */
	@TableField(value = "initiator_els_account")
	@ApiModelProperty(value = "发起方：创建人所属的企业ELS账号，以此区分大小B的发起" , position = 6)
	@SrmLength(max = 50)
	private java.lang.String initiatorElsAccount;
	/**
	 * 修改前数据json字符串
	 */
	@TableField(value = "update_before_data")
	@ApiModelProperty(value = "修改前数据json字符串" , position = 7)
	private java.lang.String updateBeforeData;
	/**
	 * 修改后数据json字符串
	 */
	@TableField(value = "update_after_data")
	@ApiModelProperty(value = "修改后数据json字符串" , position = 8)
	private java.lang.String updateAfterData;
	/**
	 * 修改字段数据json字符串
	 */
	@TableField(value = "update_field_data")
	@ApiModelProperty(value = "修改字段数据json字符串" , position = 9)
	private java.lang.String updateFieldData;
	/**
	 * 修改说明
	 */
	@TableField(value = "remark")
	@ApiModelProperty(value = "修改说明" , position = 10)
	@SrmLength(max = 1000)
	private java.lang.String remark;
	/**
	 * fbk1
	 */
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1" , position = 11)
	@SrmLength(max = 100)
	private java.lang.String fbk1;
	/**
	 * fbk2
	 */
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2" , position = 12)
	@SrmLength(max = 100)
	private java.lang.String fbk2;
	/**
	 * fbk3
	 */
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3" , position = 13)
	@SrmLength(max = 100)
	private java.lang.String fbk3;
	/**
	 * fbk4
	 */
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4" , position = 14)
	@SrmLength(max = 100)
	private java.lang.String fbk4;
	/**
	 * fbk5
	 */
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5" , position = 15)
	@SrmLength(max = 100)
	private java.lang.String fbk5;
	/**
	 * fbk6
	 */
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6" , position = 16)
	@SrmLength(max = 100)
	private java.lang.String fbk6;
	/**
	 * fbk7
	 */
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7" , position = 17)
	@SrmLength(max = 100)
	private java.lang.String fbk7;
	/**
	 * fbk8
	 */
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8" , position = 18)
	@SrmLength(max = 100)
	private java.lang.String fbk8;
	/**
	 * fbk9
	 */
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9" , position = 19)
	@SrmLength(max = 100)
	private java.lang.String fbk9;
	/**
	 * fbk10
	 */
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10" , position = 20)
	@SrmLength(max = 100)
	private java.lang.String fbk10;

}

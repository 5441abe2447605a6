/*
 * Maps one row of mcn_api_call_record, holding the API code, name and type, a related id, the
 * calling sub-account and five spare text columns, fbk1 to fbk5. Lombok generates the accessors,
 * and the setters return the object, so new ApiCallRecord().setApiCode(x).setApiName(y) chains.
 * equals and hashCode compare only the fields declared here and ignore those inherited from
 * BaseEntity. Swagger orders properties by position, so subAccount, at 11, is listed after fbk5
 * although it is declared before fbk1.
 */
package com.selbelor.modules.apirecord.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 接口调用记录
 */
@Data
@TableName("mcn_api_call_record")
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "mcn_api_call_record对象", description = "接口调用记录")
@Accessors(chain = true)
public class ApiCallRecord extends BaseEntity {

	/**
	 * Kept fixed so serialized instances stay readable across recompiles as long as this value is
	 * unchanged.
	 */
	private static final long serialVersionUID = 1L;

	/**apicode*/
	@ApiModelProperty(value = "apicode", position = 2)
	@TableField(value = "api_code")
	private String apiCode;

	/**api名称*/
	@ApiModelProperty(value = "api名称", position = 3)
	@TableField(value = "api_name")
	private String apiName;

	/**api类型*/
	@ApiModelProperty(value = "api类型", position = 4)
	@TableField(value = "api_type")
	private String apiType;

	/**关联id*/
	@ApiModelProperty(value = "关联id", position = 5)
	@TableField(value = "related_id")
	private String relatedId;

	/**调用的子账号*/
	@ApiModelProperty(value = "子账号", position = 11)
	@TableField(value = "sub_account")
	private String subAccount;

	/**fbk1*/
	@ApiModelProperty(value = "fbk1", position = 6)
	@TableField(value = "fbk1")
	private String fbk1;

	/**fbk2*/
	@ApiModelProperty(value = "fbk2", position = 7)
	@TableField(value = "fbk2")
	private String fbk2;

	/**fbk3*/
	@ApiModelProperty(value = "fbk3", position = 8)
	@TableField(value = "fbk3")
	private String fbk3;

	/**fbk4*/
	@ApiModelProperty(value = "fbk4", position = 9)
	@TableField(value = "fbk4")
	private String fbk4;

	/**fbk5*/
	@ApiModelProperty(value = "fbk5", position = 10)
	@TableField(value = "fbk5")
	private String fbk5;





	
}

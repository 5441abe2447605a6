/*
 * Maps one row of mcn_api_count_limit, pairing an API code and type with a call count, a limit
 * number and a limit type, plus spare text columns fbk1 to fbk5. count and limitNum are Integer,
 * so an unset value is null rather than 0, and unboxing it throws NullPointerException. Lombok
 * supplies accessors whose setters return the object for chaining. equals and hashCode ignore the
 * fields inherited from BaseHeadEntity, so two rows that differ only in those fields compare
 * equal.
 */
package com.selbelor.modules.apirecord.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseHeadEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: api统计和限制
 */
@Data
@TableName("mcn_api_count_limit")
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "mcn_api_count_limit对象", description = "api统计和限制")
@Accessors(chain = true)
public class ApiCountLimit extends BaseHeadEntity {

	/**
	 * Kept fixed so serialized instances stay readable across recompiles as long as this value is
	 * unchanged.
	 */
	private static final long serialVersionUID = 1L;

	/**apicode*/
	@ApiModelProperty(value = "apicode", position = 2)
	@TableField(value = "api_code")
	private String apiCode;

	/**api类型*/
	@ApiModelProperty(value = "api类型", position = 3)
	@TableField(value = "api_type")
	private String apiType;

	/**调用次数*/
	@ApiModelProperty(value = "调用次数", position = 4)
	@TableField(value = "count")
	private Integer count;

	/**限制次数*/
	@ApiModelProperty(value = "限制次数", position = 5)
	@TableField(value = "limit_num")
	private Integer limitNum;

	/**限制类型:DAY 当天*/
	@ApiModelProperty(value = "限制类型:DAY 当天", position = 6)
	@TableField(value = "limit_type")
	private String limitType;

	/**fbk1*/
	@ApiModelProperty(value = "fbk1", position = 7)
	@TableField(value = "fbk1")
	private String fbk1;

	/**fbk2*/
	@ApiModelProperty(value = "fbk2", position = 8)
	@TableField(value = "fbk2")
	private String fbk2;

	/**fbk3*/
	@ApiModelProperty(value = "fbk3", position = 9)
	@TableField(value = "fbk3")
	private String fbk3;

	/**fbk4*/
	@ApiModelProperty(value = "fbk4", position = 10)
	@TableField(value = "fbk4")
	private String fbk4;

	/**fbk5*/
	@ApiModelProperty(value = "fbk5", position = 11)
	@TableField(value = "fbk5")
	private String fbk5;





	
}

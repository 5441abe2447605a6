/*
 * Maps one row of mcn_my_promotional (a sub-account, a head-record id and an e-commerce platform)
 * on top of the id and account fields inherited from BaseEntity. Setters return the object for
 * chaining, and equals/hashCode compare only these three fields, ignoring inherited ones such as
 * id.
 */
package com.selbelor.modules.alliance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: mcn_my_promotional
 */
@Data
@TableName("mcn_my_promotional")
@ApiModel(value="mcn_my_promotional对象", description="我的推广")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class MyPromotional extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**子账号*/
	@ApiModelProperty(value = "子账号",position = 2)
	@TableField(value = "sub_account")
	private String subAccount;

	/**头表id*/
	@ApiModelProperty(value = "头表id",position = 3)
	@TableField(value = "head_id")
	private String headId;

	/**电商平台*/
	@ApiModelProperty(value = "电商平台",position = 4)
	@TableField(value = "platform")
	private String platform;

}

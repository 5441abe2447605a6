/*
 * Maps one row of mcn_my_goods_topman_item through MyBatis-Plus, with Lombok accessors and chained
 * setters. Each row hangs under a head record through headId. It stores one topman's ELS account,
 * sub account, id, name and company, plus the other party's ELS account. It also stores a linked
 * sample shipping number with its status and a remark. topmanName carries the KeyWord annotation,
 * and sampleStatus carries Dict with the billStatus code.
 */
package com.selbelor.modules.alliance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 我的商品-达人信息行
 */

@Data
@TableName("mcn_my_goods_topman_item")
@ApiModel(value="mcn_my_goods_topman_item对象", description="我的商品-达人信息行")
@Accessors(chain = true)
public class MyGoodsTopmanItem extends BaseEntity {
	
	/**
	 * The fixed version id keeps earlier serialized instances readable while it stays 1L.
	 */
	private static final long serialVersionUID = 1L;

    /** 对方ELS帐号*/
	@ApiModelProperty(value = "对方Els账号", position = 3)
	@TableField(value = "to_els_account")
	private String toElsAccount;

    /**头表ID*/
	@ApiModelProperty(value = "头表ID", position = 4)
	@TableField(value = "head_id")
	private String headId;

    /**达人ELS账号*/
	@ApiModelProperty(value = "达人ELS账号", position = 6)
	@TableField(value = "topman_els_account")
	private String topmanElsAccount;

    /**企业名称*/
	@ApiModelProperty(value = "企业名称", position = 7)
	@TableField(value = "company_name")
	private String companyName;

    /**达人子账号*/
	@ApiModelProperty(value = "达人子账号", position = 8)
	@TableField(value = "topman_sub_account")
	private String topmanSubAccount;

    /**达人ID*/
	@ApiModelProperty(value = "达人ID", position = 9)
	@TableField(value = "topman_id")
	private String topmanId;

    /**达人名称*/
	@ApiModelProperty(value = "达人名称", position = 10)
	@TableField(value = "topman_name")
	@KeyWord
	private String topmanName;

    /**样品寄送单号*/
	@ApiModelProperty(value = "关联样品寄送单号", position = 11)
	@TableField(value = "sample_no")
	private String sampleNo;

    /**样品寄送单状态*/
	@ApiModelProperty(value = "样品寄送单状态", position = 12)
	@TableField(value = "sample_status")
	@Dict(dicCode = "billStatus")
	private String sampleStatus;

	/**备注*/
	@ApiModelProperty(value = "备注", position = 13)
	@TableField(value = "remark")
	private String remark;

	/**
	 * fbk1 through fbk5 are plain string columns with the same names. Their Swagger labels are
	 * just those names, at positions 14 to 18 after remark at 13.
	 */
	@ApiModelProperty(value = "fbk1", position = 14)
	@TableField(value = "fbk1")
	private String fbk1;

	@ApiModelProperty(value = "fbk2", position = 15)
	@TableField(value = "fbk2")
	private String fbk2;

	@ApiModelProperty(value = "fbk3", position = 16)
	@TableField(value = "fbk3")
	private String fbk3;

	@ApiModelProperty(value = "fbk4", position = 17)
	@TableField(value = "fbk4")
	private String fbk4;

	/**
	 * A column added after this one would take Swagger position 19 to keep the documented order.
	 */
	@ApiModelProperty(value = "fbk5", position = 18)
	@TableField(value = "fbk5")
	private String fbk5;
}

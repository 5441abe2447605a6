/*
 * Maps one row of the member package table mcn_member_meal to a MyBatis-Plus entity, with Lombok
 * generating accessors, toString and equality. Most fields are mapped to columns, but canChoice
 * and payAmt are marked as non-existent, so they live only in memory.
 */
package com.selbelor.modules.member.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * Because callSuper is false, equals and hashCode compare only the fields declared here. Two rows
 * that differ only in inherited BaseEntity fields therefore count as equal. Chained accessors make
 * each setter return this.
 */
@TableName("mcn_member_meal")
@ApiModel(value = "mcn_member_meal对象", description = "会员套餐")
@EqualsAndHashCode(callSuper=false)
@Accessors(chain = true)
@Data
@ToString
public class MemberMeal extends BaseEntity{

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "产品名称", position = 2)
	@TableField("product_name")
	private String productName;

	@ApiModelProperty(value = "会员等级", position = 3)
	@TableField("member_lev")
	private Integer memberLev;

	@ApiModelProperty(value = "套餐金额", position = 4)
	@TableField("product_amt")
	private BigDecimal productAmt;

	/**
	 * This is stored as its own column, and nothing in this class derives it from productAmt.
	 */
	@ApiModelProperty(value = "折合每天价格", position = 5)
	@TableField("day_amt")
	private BigDecimal dayAmt;

	@ApiModelProperty(value = "适用用户", position = 6)
	@TableField("applicable_users")
	private String applicableUsers;

	@ApiModelProperty(value = "开放功能", position = 7)
	@TableField("open_fun")
	private String openFun;

	@ApiModelProperty(value = "初始子账号数", position = 8)
	@TableField("account_num")
	private Integer accountNum;

	/**
	 * This is a separate text column beside accountNum, and the class does not keep the two in
	 * step.
	 */
	@TableField("account_num_str")
	private String accountNumStr;

	@ApiModelProperty(value = "加购子账号价格", position = 9)
	@TableField("add_account_amt")
	private BigDecimal addAccountAmt;

	@TableField("add_account_amt_str")
	private String addAccountAmtStr;

	@ApiModelProperty(value = "初始店铺数", position = 10)
	@TableField("shop_num")
	private Integer shopNum;

	@TableField("shop_num_str")
	private String shopNumStr;

	@ApiModelProperty(value = "加购绑定店铺价格", position = 11)
	@TableField("add_shop_amt")
	private BigDecimal addShopAmt;

	@TableField("add_shop_amt_str")
	private String addShopAmtStr;

	@ApiModelProperty(value = "支持平台", position = 12)
	@TableField("support_platform")
	private String supportPlatform;

	/**
	 * The column flag is an Integer rather than a boolean, so it may also be null.
	 */
	@ApiModelProperty(value = "是否展示在支付界面", position = 13)
	@TableField("is_pay_show")
	private Integer payShow;

	/**
	 * 现在是否可以选择
	 */
	@TableField(exist = false)
	private boolean canChoice;

	/**
	 * 有效期
	 */
	@TableField("validity_time")
	private Date validityTime;

	/**
	 * MyBatis-Plus leaves this out of generated SQL, so it stays null after a load until other
	 * code sets it.
	 */
	@TableField(exist = false)
	private BigDecimal payAmt;
	/**
	 * 是否推荐
	 */
	@TableField("is_recommend")
	private Integer recommend;
}

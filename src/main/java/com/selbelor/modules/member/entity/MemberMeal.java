/*
 * Maps one row of the mcn_member_meal table through MyBatis-Plus, with Lombok generating accessors
 * whose setters return this so calls can be chained. Swagger annotations give API field labels in
 * position order 2 to 13. Fields marked exist = false (canChoice, dedAmt, payAmt) are left out of
 * generated SQL and live only on the in-memory object.
 */
package com.selbelor.modules.member.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: mcn_member_meal
 */
@Data
@Accessors(chain = true)
@TableName("mcn_member_meal")
@ApiModel(value = "mcn_member_meal对象", description = "会员套餐")
public class MemberMeal extends BaseEntity {

	private static final long serialVersionUID = 1L;

    /**产品名称*/
	@ApiModelProperty(value = "产品名称", position = 2)
    @TableField("product_name")
    private java.lang.String productName;

    /**会员等级*/
	@ApiModelProperty(value = "会员等级", position = 3)
    @TableField("member_lev")
    private java.lang.Integer memberLev;

    /**价格*/
	@ApiModelProperty(value = "套餐金额", position = 4)
    @TableField("product_amt")
    private java.math.BigDecimal productAmt;

    /**
     * Text twin of productAmt in its own column; nothing in this class derives one from the other,
     * so an update to one leaves the other unchanged.
     */
    @TableField("product_amt_str")
    private java.lang.String productAmtStr;

    /**折合日单价*/
	@ApiModelProperty(value = "折合每天价格", position = 5)
    @TableField("day_amt")
    private java.math.BigDecimal dayAmt;

    /**适用范围*/
	@ApiModelProperty(value = "适用用户", position = 6)
    @TableField("applicable_users")
    private java.lang.String applicableUsers;

	@ApiModelProperty(value = "开放功能", position = 7)
    @TableField("open_fun")
    private java.lang.String openFun;

	/**
	 * Boxed Integer, so a null column reads as null rather than 0.
	 */
	@ApiModelProperty(value = "初始子账号数", position = 8)
    @TableField("account_num")
    private java.lang.Integer accountNum;
    /**
     * Same pairing as productAmtStr: the count and its text column are set independently.
     */
    @TableField("account_num_str")
    private java.lang.String accountNumStr;

	@ApiModelProperty(value = "加购子账号价格", position = 9)
    @TableField("add_account_amt")
    private java.math.BigDecimal addAccountAmt;
	@TableField("add_account_amt_str")
    private java.lang.String addAccountAmtStr;

	@ApiModelProperty(value = "初始店铺数", position = 10)
    @TableField("shop_num")
    private java.lang.Integer shopNum;
    @TableField("shop_num_str")
    private java.lang.String shopNumStr;

    /**店铺数价格*/
	@ApiModelProperty(value = "加购绑定店铺价格", position = 11)
    @TableField("add_shop_amt")
    private java.math.BigDecimal addShopAmt;
    /**店铺数价格*/
	@TableField("add_shop_amt_str")
    private java.lang.String addShopAmtStr;

    /**支持平台*/
	@ApiModelProperty(value = "支持平台", position = 12)
    @TableField("support_platform")
    private java.lang.String supportPlatform;

	@ApiModelProperty(value = "是否展示在支付界面", position = 13)
    @TableField("is_pay_show")
    private java.lang.Integer payShow;

    /**是否可选（非数据库字段）*/
    @TableField(exist = false)
    private boolean canChoice;

    /**抵扣金额*/
    @TableField(exist = false)
    private java.math.BigDecimal dedAmt;

    /**有效期*/
    @TableField("validity_time")
    private java.util.Date validityTime;

    /**
     * Not persisted; any value here is lost when the row is reloaded.
     */
    @TableField(exist = false)
    private java.math.BigDecimal payAmt;

    @TableField("is_recommend")
    private java.lang.Integer recommend;

    /**
     * 规则编码
     */
    @TableField("rule_code")
    private java.lang.String ruleCode;

    /**
     * Held as an Integer, so this field can't store a fractional discount.
     */
    @TableField("discount")
    private java.lang.Integer discount;
}

/*
 * Maps one row of the mcn_ks_order_base_info table to a Java object through MyBatis-Plus, with
 * each field bound to its column by @TableField, while the Swagger annotations describe the same
 * fields in the generated API docs. Lombok generates the accessors, and chain = true makes each
 * setter return this, so calls such as setOid(1L).setStatus(2) can be strung together. Equality
 * and hash codes use only the fields declared here, because callSuper = false leaves out whatever
 * BaseEntity holds.
 */
package com.selbelor.modules.companystore.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * <p>
 * 快手订单基础信息表
 * </p>
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("mcn_ks_order_base_info")
@ApiModel(value="mcn_ks_order_base_info对象", description="快手订单来源")
public class KsOrderBaseInfo extends BaseEntity {

    /**
     * A fixed serialVersionUID lets Java serialization keep reading instances after the class is
     * recompiled with compatible changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The distributor and shop fields carry no ApiModelProperty, so the generated docs give them
     * no description or position.
     */
    @TableField(value = "distributor_id")
    private String distributorId;

    @TableField(value = "distributor_name")
    private String distributorName;

    @TableField(value = "shop_id")
    private String shopId;

    /**
     * Position values set the order of properties in the docs; here they run from 2 to 21 across
     * the documented fields.
     */
    @ApiModelProperty(value = "订单id",position = 2)
    @TableField(value = "oid")
    private Long oid;

    /**
     * 支付时间
     */
    @ApiModelProperty(value = "付款时间",position = 3)
    @TableField(value = "pay_time")
    private Date payTime;

    /**
     * 买家图像
     */
    @ApiModelProperty(value = "买家图像",position = 4)
    @TableField(value = "buyer_image")
    private String buyerImage;

    /**
     * 买家id
     */
    @ApiModelProperty(value = "买家id",position = 5)
    @TableField(value = "buyer_open_id")
    private String buyerOpenId;

    /**
     * 买家昵称
     */
    @ApiModelProperty(value = "买家昵称",position = 6)
    @TableField(value = "buyer_nick")
    private String buyerNick;

    /**
     * 卖家id
     */
    @ApiModelProperty(value = "卖家id",position = 7)
    @TableField(value = "seller_open_id")
    private String sellerOpenId;

    /**
     * 卖家昵称
     */
    @ApiModelProperty(value = "卖家昵称",position = 8)
    @TableField(value = "seller_nick")
    private String sellerNick;

    /**
     * 运费
     */
    @ApiModelProperty(value = "运费",position = 9)
    @TableField(value = "express_fee")
    private Long expressFee;

    /**
     * 促销减价、折扣价格
     */
    @ApiModelProperty(value = "促销减价、折扣价格",position = 10)
    @TableField(value = "discount_fee")
    private Long discountFee;

    /**
     * 子订单商品总价
     */
    @ApiModelProperty(value = "子订单商品总价",position = 11)
    @TableField(value = "total_fee")
    private Long totalFee;

    @ApiModelProperty(value = "订单状态",position = 12)
    @TableField(value = "status")
    private Integer status;

    /**
     * 发货时间
     */
    @ApiModelProperty(value = "发货时间",position = 13)
    @TableField(value = "send_time")
    private Date sendTime;

    /**
     * 退款时间
     */
    @ApiModelProperty(value = "退款时间",position = 14)
    @TableField(value = "refund_time")
    private Date refundTime;

    @ApiModelProperty(value = "订单创建时间",position = 15)
    @TableField(value = "order_create_time")
    private Date orderCreateTime;

    @ApiModelProperty(value = "订单更新时间",position = 16)
    @TableField(value = "order_update_time")
    private Date orderUpdateTime;

    @ApiModelProperty(value = "分销类型 0-全部 1-普通订单 2-分销订单",position = 17)
    @TableField(value = "cps_type")
    private Integer cpsType;

    /**
     * Only 0 and 1 are documented for preSale.
     */
    @ApiModelProperty(value = "预售：preSale 0：非预售 1:预售",position = 18)
    @TableField(value = "pre_sale")
    private Integer preSale;

    @ApiModelProperty(value = "收货时间",position = 19)
    @TableField(value = "recv_time")
    private Date recvTime;

    @ApiModelProperty(value = "评价状态： 0未评价，1评价",position = 20)
    @TableField(value = "comment_status")
    private Integer commentStatus;

    @ApiModelProperty(value = "支付方式，1=微信；2=支付宝",position = 21)
    @TableField(value = "pay_type")
    private Integer payType;

    @TableField(value = "is_deleted")
    private Integer deleted;

    /**
     * 公司
     */
    @ApiModelProperty("公司")
    @TableField(value = "company")
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    private String company;

    /**
     * 公司名称
     */
    @ApiModelProperty("公司名称")
    @TableField(value = "company_name")
    private String companyName;

    /**
     * The admin, count time and commission fields likewise have no API description.
     */
    @TableField(value = "admin")
    private String admin;

    @TableField(value = "count_time")
    private Date countTime;

    /**
     * The commission amount and rate are BigDecimal, while the fee fields above are Long, so
     * combining them needs an explicit conversion.
     */
    @TableField(value = "comm_amount")
    private BigDecimal commAmount;

    @TableField(value = "comm_rate")
    private BigDecimal commRate;

}

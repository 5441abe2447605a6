/*
 * Maps one row of the mcn_company_store_order_item table to a Java object through MyBatis-Plus.
 * Each @TableField names the column its field is read from and written to. Fields marked exist =
 * false (shopName, topManKeyId, price) never appear in generated SQL and only carry values set in
 * memory. Lombok generates getters, setters that return this so calls can be chained, toString,
 * and equals/hashCode built from this class's own fields only, ignoring those of BaseEntity. Date
 * fields are written to JSON as yyyy-MM-dd HH:mm:ss in GMT+8 and parsed from request parameters
 * with the same pattern.
 */
package com.selbelor.modules.companystore.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: mcn_company_store_order_item 对象  分录表
 */
@Data
@Accessors(chain = true)
@TableName("mcn_company_store_order_item")
@ToString
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "mcn_company_store_order_item对象", description = "店铺订单管理")
public class CompanyStoreOrderItem extends BaseEntity {
    /**
     * Fixes the serialization version so Java serialization does not derive one from the class
     * shape. If instances are serialized this way, changing the value makes earlier serialized
     * forms fail to load. Adding or removing fields while keeping the value lets old forms still
     * load, with new fields left at their defaults.
     */
    private static final long serialVersionUID = 1L;

    /**
     * headId
     */
    @ApiModelProperty(value = "headId",position = 2)
    @TableField("head_id")
    private String headId;

    /**
     * 平台
     */
    @ApiModelProperty(value = "平台",position = 3)
    @TableField("platform")
    private String platform;

    /**
     * 店铺ID
     */
    @ApiModelProperty(value = "店铺ID",position = 4)
    @TableField("shop_id")
    private String shopId;
    /**
     * 店铺名称
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "店铺名称", position = 4)
    private String shopName;
    /**
     * 店铺订单编号
     */
    @ApiModelProperty(value = "店铺订单编号",position = 5)
    @TableField("shop_order_no")
    private String shopOrderNo;

    /**
     * 商品订单编号
     */
    @ApiModelProperty(value = "商品订单编号",position = 6)
    @TableField("goods_order_no")
    private String goodsOrderNo;

    /**
     * 订单状态
     */
    @ApiModelProperty(value = "订单状态",position = 7)
    @TableField("order_status")
    private String orderStatus;

    /**
     * 订单状态描述
     */
    @ApiModelProperty(value = "订单状态描述",position = 8)
    @TableField("order_status_desc")
    private String orderStatusDesc;

    /**
     * 支付时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "支付时间", position = 9)
    @TableField("pay_time")
    private Date payTime;

    /**
     * 订单过期时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "订单过期时间", position = 10)
    @TableField("expire_time")
    private Date expireTime;

    /**
     * 下单时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "下单时间", position = 11)
    @TableField("order_time")
    private Date orderTime;

    /**
     * 订单更新时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "订单更新时间", position = 12)
    @TableField("order_opdate_time")
    private Date orderOpdateTime;

    /**
     * 取消原因
     */
    @ApiModelProperty(value = "取消原因",position = 13)
    @TableField("cancel_reasons")
    private String cancelReasons;

    /**
     * 订单金额（分）
     */
    @ApiModelProperty(value = "订单金额（分）",position = 14)
    @TableField("order_amount")
    private BigDecimal orderAmount;

    /**
     * 支付金额（分）
     */
    @ApiModelProperty(value = "支付金额（分）",position = 15)
    @TableField("pay_amount")
    private BigDecimal payAmount;

    /**
     * 用户确认收货时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "用户确认收货时间", position = 16)
    @TableField("receipt_confirmation_time")
    private Date receiptConfirmationTime;

    /**
     * 商品ID
     */
    @ApiModelProperty(value = "商品ID",position = 17)
    @TableField("goods_id")
    private String goodsId;

    /**
     * 商品编码，字符串类型
     */
    @ApiModelProperty(value = "商品编码，字符串类型",position = 18)
    @TableField("goods_no")
    private String goodsNo;

    /**
     * 机构ID
     */
    @ApiModelProperty(value = "机构ID",position = 19)
    @TableField("organ_id")
    private String organId;

    /**
     * 机构名称
     */
    @ApiModelProperty(value = "机构名称",position = 20)
    @TableField("organ_name")
    private String organName;

    /**
     * 商品名称
     */
    @ApiModelProperty(value = "商品名称",position = 21)
    @TableField("goods_name")
    private String goodsName;

    /**
     * 品牌
     */
    @ApiModelProperty(value = "品牌",position = 22)
    @TableField("brand")
    private String brand;

    /**
     * skuid
     */
    @ApiModelProperty(value = "skuid",position = 23)
    @TableField("sku_id")
    private String skuId;

    /**
     * 商品图片
     */
    @ApiModelProperty(value = "商品图片",position = 24)
    @TableField("goods_picture")
    private String goodsPicture;

    /**
     * 商品1级类目
     */
    @ApiModelProperty(value = "商品1级类目",position = 25)
    @TableField("goods_category_lv1")
    private String goodsCategoryLv1;

    /**
     * 商品2级类目
     */
    @ApiModelProperty(value = "商品2级类目",position = 26)
    @TableField("goods_category_lv2")
    private String goodsCategoryLv2;

    /**
     * 商品3级类目
     */
    @ApiModelProperty(value = "商品3级类目",position = 27)
    @TableField("goods_category_lv3")
    private String goodsCategoryLv3;

    /**
     * 商品4级类目
     */
    @ApiModelProperty(value = "商品4级类目",position = 28)
    @TableField("goods_category_lv4")
    private String goodsCategoryLv4;

    /**
     * 商品现价
     */
    @ApiModelProperty(value = "商品现价",position = 29)
    @TableField("goods_price")
    private BigDecimal goodsPrice;

    /**
     * 订单商品数量
     */
    @ApiModelProperty(value = "订单商品数量",position = 30)
    @TableField("goods_quantity")
    private Long goodsQuantity;

    /**
     * 达人ID
     */
    @ApiModelProperty(value = "达人ID",position = 31)
    @TableField("topman_id")
    private String topmanId;

    /**
     * 达人名称
     */
    @ApiModelProperty(value = "达人名称",position = 32)
    @TableField("topman_name")
    private String topmanName;

    /**
     * 合作模式
     */
    @ApiModelProperty(value = "合作模式",position = 32)
    @TableField("cooperation_mode")
    private String cooperationMode;

    /**
     * 直播ID
     */
    @ApiModelProperty(value = "直播ID",position = 33)
    @TableField("live_id")
    private String liveId;

    /**
     * 直播房间ID
     */
    @ApiModelProperty(value = "直播房间ID",position = 34)
    @TableField("live_room_id")
    private String liveRoomId;

    /**
     * 视频ID
     */
    @ApiModelProperty(value = "视频ID",position = 35)
    @TableField("video_id")
    private String videoId;

    /**
     * 推广来源【C端流量来源】 0、unknown 2、精选联盟 8、小店自卖
     */
    @ApiModelProperty(value = "推广来源【C端流量来源】 0、unknown 2、精选联盟 8、小店自卖",position = 36)
    @TableField("order_source")
    private String orderSource;

    /**
     * 推广方式：直播ID不为空则直播推广，视频ID不为空则视频推广
     */
    @ApiModelProperty(value = "推广方式：直播ID不为空则直播推广，视频ID不为空则视频推广",position = 36)
    @TableField("popularize_type")
    private String popularizeType;

    /**
     * 佣金比例
     */
    @ApiModelProperty(value = "佣金比例",position = 37)
    @TableField("goods_commission_ratio")
    private BigDecimal goodsCommissionRatio;

    /**
     * 佣金金额
     */
    @ApiModelProperty(value = "佣金金额",position = 38)
    @TableField("goods_commission_amount")
    private BigDecimal goodsCommissionAmount;

    /**
     * 服务费比例
     */
    @ApiModelProperty(value = "服务费比例",position = 39)
    @TableField("service_charge_ratio")
    private BigDecimal serviceChargeRatio;

    /**
     * 服务费金额
     */
    @ApiModelProperty(value = "服务费金额",position = 40)
    @TableField("service_charge_amount")
    private BigDecimal serviceChargeAmount;

    /**
     * 负责人
     */
    @ApiModelProperty(value = "负责人",position = 41)
    @TableField("leader")
    private String leader;

    /**
     * 提成比例
     */
    @ApiModelProperty(value = "提成比例",position = 42)
    @TableField("leader_commission_ratio")
    private BigDecimal leaderCommissionRatio;

    /**
     * 提成金额
     */
    @ApiModelProperty(value = "提成金额",position = 43)
    @TableField("leader_commission_amount")
    private BigDecimal leaderCommissionAmount;


    /**
     * 备注
     */
    @ApiModelProperty(value = "备注",position = 44)
    @TableField("remark")
    private Object remark;

    /**
     * fbk1
     */
    @ApiModelProperty(value = "fbk1",position = 45)
    @TableField("fbk1")
    private String fbk1;

    /**
     * fbk2
     */
    @ApiModelProperty(value = "fbk2",position = 46)
    @TableField("fbk2")
    private String fbk2;

    /**
     * fbk3
     */
    @ApiModelProperty(value = "fbk3",position = 47)
    @TableField("fbk3")
    private String fbk3;

    /**
     * fbk4
     */
    @ApiModelProperty(value = "fbk4",position = 48)
    @TableField("fbk4")
    private String fbk4;

    /**
     * fbk5
     */
    @ApiModelProperty(value = "fbk5",position = 49)
    @TableField("fbk5")
    private String fbk5;


    /**
     * topManKeyId
     */
    @ApiModelProperty(value = "topManKeyId",position = 50)
    @TableField(exist = false)
    private String topManKeyId;

    /**
     * 抖店订单id
     */
    @ApiModelProperty(value = "抖店订单id",position = 50)
    @TableField("order_id")
    private String orderId;

    /**
     * 抖店订单id
     */
    @ApiModelProperty(value = "抖店订单id",position = 50)
    @TableField("parent_order_id")
    private String parentOrderId;

    /**
     * Not a column: MyBatis-Plus leaves it out of insert, update and select, so it is null on any
     * entity loaded from the table until code sets it. It is separate from goodsPrice, which is
     * stored in goods_price, and a value put here is lost when the row is saved and read back.
     * Because equals and hashCode cover every field of this class, including this one, two objects
     * that match in every column still compare unequal when only one has price set.
     */
    @TableField(exist = false)
    @ApiModelProperty("商品价格")
    private BigDecimal price;

    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @ApiModelProperty(value = "公司")
    @TableField("company")
    private String company;

    /**
     * Persisted in its own column, company_name, and set independently of company, since nothing
     * in this class derives one from the other. Changing company leaves this value as it was, so
     * code that updates one must also set the other if stored rows are to agree. This also holds
     * for rows built with the chained setters.
     */
    @ApiModelProperty(value = "公司名称")
    @TableField("company_name")
    private String companyName;
}

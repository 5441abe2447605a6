/*
 * Maps one row of the mcn_dy_order_item table, a shop sub-order with its goods, category,
 * commission and creator data, onto a MyBatis-Plus entity built on BaseEntity. Lombok generates
 * accessors, and because of chained accessors each setter returns this, so values can be set in
 * one expression. Money and commission amounts persist as Long counts of the smallest unit.
 * Several of them have a String field ending in Show that holds a display form. Those Show fields
 * are marked as non-columns, so generated SQL leaves them out and they carry data only when code
 * fills them. The remaining fields added after mediaType have no Swagger or length metadata, and
 * only some of them have a format for Jackson or Spring.
 */
package com.selbelor.modules.companystore.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description 抖店子订单来源表
 */
@Data
@Accessors(chain = true)
@TableName("mcn_dy_order_item")
@ApiModel(value = "mcn_dy_order_item对象", description = "抖店子订单来源表")
public class DyOrderItem extends BaseEntity {

    /**
     * Fixed serialization id. Changing it makes instances serialized under the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**店铺订单编号*/
    @ApiModelProperty(value = "店铺订单编号", position = 2)
    @TableField(value = "order_id")
    @SrmLength(max = 100)
    private String orderId;
    /**父订单号*/
    @ApiModelProperty(value = "父订单号", position = 3)
    @TableField(value = "parent_order_id")
    @SrmLength(max = 100)
    private String parentOrderId;
    /**C端流量来源*/
    @ApiModelProperty(value = "C端流量来源", position = 4)
    @TableField(value = "c_biz")
    @SrmLength(max = 100)
    private String cBiz;
    /**C端流量来源业务类型描述*/
    @ApiModelProperty(value = "C端流量来源业务类型描述", position = 5)
    @TableField(value = "c_biz_desc")
    @SrmLength(max = 100)
    private String cBizDesc;
    /**店铺订单状态*/
    @ApiModelProperty(value = "店铺订单状态", position = 6)
    @TableField(value = "order_status")
    @SrmLength(max = 100)
    private String orderStatus;
    /**订单状态描述*/
    @ApiModelProperty(value = "订单状态描述", position = 7)
    @TableField(value = "order_status_desc")
    @SrmLength(max = 100)
    private String orderStatusDesc;
    /**收货时间*/
    @ApiModelProperty(value = "收货时间", position = 8)
    @TableField(value = "confirm_receipt_time")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    private Date confirmReceiptTime;
	/**结算时间*/
    @ApiModelProperty(value = "结算时间", position = 9)
    @TableField(value = "settle_time")
    @SrmLength(max = 100)
    private String settleTime;
    /**订单金额（单位：分）*/
    @ApiModelProperty(value = "订单金额（单位：分）", position = 10)
    @TableField(value = "order_amount")
    private Long orderAmount;
    /**
     * Display text for orderAmount, which is kept in fen; for example, 1999 fen is 19.99 in the
     * main unit. Because exist is false, MyBatis-Plus omits this field from generated insert,
     * update and select statements, so after a query it is null until code sets it.
     */
    @TableField(exist = false)
    private String orderAmountShow;
    /**预估参与结算金额*/
    @ApiModelProperty(value = "预估参与结算金额", position = 11)
    @TableField(value = "pay_goods_amount")
    private Long payGoodsAmount;
    /**实际参与结算金额*/
    @ApiModelProperty(value = "实际参与结算金额", position = 12)
    @TableField(value = "settled_goods_amount")
    private Long settledGoodsAmount;
    /**
     * Display text for settledGoodsAmount, kept outside the table in the same way as
     * orderAmountShow. payGoodsAmount, the estimated settlement amount above, has no such
     * companion, so a view of it gets only the raw Long.
     */
    @TableField(exist = false)
    private String settledGoodsAmountShow;
    /**商品ID*/
    @ApiModelProperty(value = "商品ID", position = 13)
    @TableField(value = "product_id")
    @SrmLength(max = 100)
    private String productId;
    /**商品名称*/
    @ApiModelProperty(value = "商品名称", position = 14)
    @TableField(value = "product_name")
    @SrmLength(max = 100)
    private String productName;
    /**商品图片*/
    @ApiModelProperty(value = "商品图片", position = 15)
    @TableField(value = "product_pic")
    @SrmLength(max = 1000)
    private String productPic;
    /**商品skuId*/
    @ApiModelProperty(value = "商品skuId", position = 16)
    @TableField(value = "sku_id")
    @SrmLength(max = 100)
    private String skuId;
    /**规格信息*/
    @ApiModelProperty(value = "规格信息", position = 17)
    @TableField(value = "spec")
    @SrmLength(max = 1000)
    private String spec;
    /**商品1级类目*/
    @ApiModelProperty(value = "商品1级类目", position = 18)
    @TableField(value = "first_cid")
    @SrmLength(max = 100)
    private String firstCid;
    /**二级类目*/
    @ApiModelProperty(value = "二级类目", position = 19)
    @TableField(value = "second_cid")
    @SrmLength(max = 100)
    private String secondCid;
    /**三级类目*/
    @ApiModelProperty(value = "三级类目", position = 20)
    @TableField(value = "third_cid")
    @SrmLength(max = 100)
    private String thirdCid;
    /**四级类目*/
    @ApiModelProperty(value = "四级类目", position = 21)
    @TableField(value = "fourth_cid")
    @SrmLength(max = 100)
    private String fourthCid;
    /**商品价格快照(商品现价)*/
    @ApiModelProperty(value = "商品价格快照(商品现价)", position = 22)
    @TableField(value = "goods_price")
    private Long goodsPrice;
    /**商品原价*/
    @ApiModelProperty(value = "商品原价", position = 23)
    @TableField(value = "origin_amount")
    private Long originAmount;
    /**订单商品数量*/
    @ApiModelProperty(value = "订单商品数量", position = 24)
    @TableField(value = "item_num")
    private Integer itemNum;
    /**招商团长ID*/
    @ApiModelProperty(value = "招商团长ID", position = 25)
    @TableField(value = "institution_id")
    @SrmLength(max = 100)
    private String institutionId;
    /**招商团长名称*/
    @ApiModelProperty(value = "招商团长名称", position = 26)
    @TableField(value = "institution_name")
    @SrmLength(max = 100)
    private String institutionName;
    /**招商团长百应ID*/
    @ApiModelProperty(value = "招商团长百应ID", position = 27)
    @TableField(value = "colonel_buyin_id")
    @SrmLength(max = 100)
    private String colonelBuyinId;
    /**团长活动ID*/
    @ApiModelProperty(value = "团长活动ID", position = 28)
    @TableField(value = "activity_id")
    @SrmLength(max = 100)
    private String activityId;
    /**团长佣金比例*/
    @ApiModelProperty(value = "团长佣金比例", position = 29)
    @TableField(value = "head_commission_rate")
    @SrmLength(max = 100)
    private Long headCommissionRate;
    /**团长预估佣金金额*/
    @ApiModelProperty(value = "团长预估佣金金额", position = 30)
    @TableField(value = "head_estimated_commission")
    private Long headEstimatedCommission;
    /**
     * Display text for headEstimatedCommission. It is not a column, so saving the entity never
     * writes it and loading it never fills it.
     */
    @TableField(exist = false)
    private String headEstimatedCommissionShow;
    /**团长实际佣金金额*/
    @ApiModelProperty(value = "团长实际佣金金额", position = 31)
    @TableField(value = "head_real_commission")
    private Long headRealCommission;
    /**
     * Display text for headRealCommission, the actual commission counterpart of the estimated one
     * above. Like the other Show fields, it exists only on the object and is never persisted.
     */
    @TableField(exist = false)
    private String headRealCommissionShow;
    /**达人名称*/
    @ApiModelProperty(value = "达人名称", position = 32)
    @TableField(value = "author_account")
    @SrmLength(max = 100)
    private String authorAccount;
    /**达人ID*/
    @ApiModelProperty(value = "达人ID", position = 33)
    @TableField(value = "author_short_id")
    @SrmLength(max = 100)
    private String authorShortId;
    /**达人百应ID*/
    @ApiModelProperty(value = "达人百应ID", position = 34)
    @TableField(value = "author_buyin_id")
    @SrmLength(max = 100)
    private String authorBuyinId;
    /**达人佣金率*/
    @ApiModelProperty(value = "达人佣金率", position = 35)
    @TableField(value = "commission_rate")
    @SrmLength(max = 100)
    private String commissionRate;
    /**达人预估佣金收入*/
    @ApiModelProperty(value = "达人预估佣金收入", position = 36)
    @TableField(value = "estimated_commission")
    private Long estimatedCommission;
    /**
     * Display text for the creator's estimated commission income. It is filled by code, not by the
     * database, because exist is false.
     */
    @TableField(exist = false)
    private String estimatedCommissionShow;
    /**达人实际佣金收入*/
    @ApiModelProperty(value = "达人实际佣金收入", position = 37)
    @TableField(value = "real_commission")
    private Long realCommission;
    /**
     * Display text for realCommission, the creator's actual commission income. It stays out of all
     * generated SQL, like the other Show fields.
     */
    @TableField(exist = false)
    private String realCommissionShow;
    /**视频/直播间id*/
    @ApiModelProperty(value = "视频/直播间id", position = 38)
    @TableField(value = "media_id")
    @SrmLength(max = 100)
    private String mediaId;
    /**带货体裁*/
    @ApiModelProperty(value = "带货体裁", position = 39)
    @TableField(value = "media_type")
    @SrmLength(max = 100)
    private String mediaType;
    /**
     * Display text for the mediaType value. mediaType is stored as a string of up to 100
     * characters. This field is not a column, so any readable label has to be set in code after
     * loading.
     */
    @TableField(exist = false)
    private String mediaTypeShow;
    /**
     * Soft-delete flag stored in the is_deleted column under the Java name deleted. The Dict
     * annotation ties it to the del_flag dictionary code used by the project's Dict handling.
     */
    @Dict(dicCode = "del_flag")
    @TableField("is_deleted")
    private Integer deleted;
    /**
     * 流向节点
     */
    @TableField(value="flow_point")
    private String flowPoint;
    /**
     * 管理员
     */
    @TableField(value="admin")
    private String admin;
    /**
     * countTime carries no JsonFormat or DateTimeFormat, unlike confirmReceiptTime. Jackson
     * therefore writes it with its configured defaults instead of the yyyy-MM-dd HH:mm:ss GMT+8
     * pattern, and request binding gets no pattern for it. commAmount and commRate below use
     * BigDecimal, so they hold exact decimal values rather than the Long smallest-unit counts used
     * by the other amounts.
     */
    @TableField(value="count_time")
    private Date countTime;
    /**
     * 佣金金额
     */
    @TableField(value="comm_amount")
    private BigDecimal commAmount;
    /**
     * 佣金比例
     */
    @TableField(value="comm_rate")
    private BigDecimal commRate;

}

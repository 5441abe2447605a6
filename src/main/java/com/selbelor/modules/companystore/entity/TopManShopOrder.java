/*
 * Maps one row of the table mcn_topMan_shop_order_item to a Java object through MyBatis-Plus, with
 * each field bound to the column named in its @TableField. Lombok @Data generates getters,
 * setters, equals, hashCode and toString, and @Accessors(chain = true) makes each setter return
 * this, so calls such as setShopId(a).setGoodsId(b) can be chained. Jackson and Spring MVC read
 * and write the Date fields in one text pattern, and the Swagger annotations describe every field
 * for the API documentation. Fields declared in BaseHeadEntity come on top of those declared here.
 */
package com.selbelor.modules.companystore.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
* @Description: 店铺订单管理
*/
@Data
@Accessors(chain = true)
@TableName("mcn_topMan_shop_order_item")
@ApiModel(value="mcn_topMan_shop_order_item对象", description="店铺订单管理")
public class TopManShopOrder extends BaseHeadEntity {

	/**
	 * Fixed value for Java serialization. Changing it makes forms serialized with the old value
	 * unreadable.
	 */
	private static final long serialVersionUID = 1L;

    /**
     * The Swagger positions start at 2 and rise by one per field in declaration order, up to 49. A
     * new field should take the next number so the documented order stays the same as the declared
     * order.
     */
    @ApiModelProperty(value = "headId", position = 2)
    @TableField("head_id")
    private String headId;

    @ApiModelProperty(value = "平台", position = 3)
    @TableField("platform")
    private String platform;

    @ApiModelProperty(value = "店铺ID", position = 4)
    @TableField("shop_id")
    private String shopId;

    @ApiModelProperty(value = "店铺订单编号", position = 5)
    @TableField("shop_order_no")
    private String shopOrderNo;

    @ApiModelProperty(value = "商品订单编号", position = 6)
    @TableField("goods_order_no")
    private String goodsOrderNo;

    @ApiModelProperty(value = "订单状态", position = 7)
    @TableField("order_status")
    private String orderStatus;

    @ApiModelProperty(value = "订单状态描述", position = 8)
    @TableField("order_status_desc")
    private String orderStatusDesc;

    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "支付时间", position = 9)
    @TableField("pay_time")
    private Date payTime;

    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "订单过期时间", position = 10)
    @TableField("expire_time")
    private Date expireTime;

    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "下单时间", position = 11)
    @TableField("order_time")
    private Date orderTime;

    /**
     * The column name is spelled order_opdate_time, and the mapping only works if it matches the
     * table exactly.
     */
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "订单更新时间", position = 12)
    @TableField("order_opdate_time")
    private Date orderOpdateTime;

    @ApiModelProperty(value = "取消原因", position = 13)
    @TableField("cancel_reasons")
    private String cancelReasons;

    /**
     * The label gives this amount in fen, so a stored 1999 stands for 19.99 yuan. The same unit is
     * labelled for payAmount.
     */
    @ApiModelProperty(value = "订单金额（分）", position = 14)
    @TableField("order_amount")
    private BigDecimal orderAmount;

    @ApiModelProperty(value = "支付金额（分）", position = 15)
    @TableField("pay_amount")
    private BigDecimal payAmount;

    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "用户确认收货时间", position = 16)
    @TableField("receipt_confirmation_time")
    private Date receiptConfirmationTime;

    @ApiModelProperty(value = "商品ID", position = 17)
    @TableField("goods_id")
    private String goodsId;

    @ApiModelProperty(value = "商品编码，字符串类型", position = 18)
    @TableField("goods_no")
    private String goodsNo;

    @ApiModelProperty(value = "机构ID", position = 19)
    @TableField("organ_id")
    private String organId;

    @ApiModelProperty(value = "机构名称", position = 20)
    @TableField("organ_name")
    private String organName;

    @ApiModelProperty(value = "商品名称", position = 21)
    @TableField("goods_name")
    private String goodsName;

    @ApiModelProperty(value = "品牌", position = 22)
    @TableField("brand")
    private String brand;

    @ApiModelProperty(value = "skuid", position = 23)
    @TableField("sku_id")
    private String skuId;

    @ApiModelProperty(value = "商品图片", position = 24)
    @TableField("goods_picture")
    private String goodsPicture;

    @ApiModelProperty(value = "商品1级类目", position = 25)
    @TableField("goods_category_lv1")
    private String goodsCategoryLv1;

    @ApiModelProperty(value = "商品2级类目", position = 26)
    @TableField("goods_category_lv2")
    private String goodsCategoryLv2;

    @ApiModelProperty(value = "商品3级类目", position = 27)
    @TableField("goods_category_lv3")
    private String goodsCategoryLv3;

    @ApiModelProperty(value = "商品4级类目", position = 28)
    @TableField("goods_category_lv4")
    private String goodsCategoryLv4;

    @ApiModelProperty(value = "商品现价", position = 29)
    @TableField("goods_price")
    private BigDecimal goodsPrice;

    /**
     * The quantity is a BigDecimal, so the type itself does not stop fractional values.
     */
    @ApiModelProperty(value = "订单商品数量", position = 30)
    @TableField("goods_quantity")
    private BigDecimal goodsQuantity;

    @ApiModelProperty(value = "达人ID", position = 31)
    @TableField("topman_id")
    private String topmanId;

    @ApiModelProperty(value = "达人名称", position = 32)
    @TableField("topman_name")
    private String topmanName;

    @ApiModelProperty(value = "直播ID", position = 33)
    @TableField("live_id")
    private String liveId;

    /**
     * Has the same Swagger label as liveId but is bound to its own column, live_room_id, so the
     * two values are stored apart.
     */
    @ApiModelProperty(value = "直播ID", position = 34)
    @TableField("live_room_id")
    private String liveRoomId;

    @ApiModelProperty(value = "视频ID", position = 35)
    @TableField("video_id")
    private String videoId;

    /**
     * The source codes in the label (0, 2, 8) are stored as a String. Compare them with "2", not
     * with the number 2.
     */
    @ApiModelProperty(value = "推广来源【C端流量来源】 0、unknown 2、精选联盟 8、小店自卖", position = 36)
    @TableField("order_source")
    private String orderSource;

    /**
     * The ratio and the amount are stored as separate columns, and nothing in this class computes
     * one from the other. The same holds for the service charge pair and the leader commission
     * pair.
     */
    @ApiModelProperty(value = "佣金比例", position = 37)
    @TableField("goods_commission_ratio")
    private BigDecimal goodsCommissionRatio;

    @ApiModelProperty(value = "佣金金额", position = 38)
    @TableField("goods_commission_amount")
    private BigDecimal goodsCommissionAmount;

    @ApiModelProperty(value = "服务费比例", position = 39)
    @TableField("service_charge_ratio")
    private BigDecimal serviceChargeRatio;

    @ApiModelProperty(value = "服务费金额", position = 40)
    @TableField("service_charge_amount")
    private BigDecimal serviceChargeAmount;

    @ApiModelProperty(value = "负责人", position = 41)
    @TableField("leader")
    private String leader;

    @ApiModelProperty(value = "提成比例", position = 42)
    @TableField("leader_commission_ratio")
    private BigDecimal leaderCommissionRatio;

    @ApiModelProperty(value = "提成金额", position = 43)
    @TableField("leader_commission_amount")
    private BigDecimal leaderCommissionAmount;

    /**
     * Declared as Object, so the generated getter returns Object and callers must cast the value
     * to use it as a specific type.
     */
    @ApiModelProperty(value = "备注", position = 44)
    @TableField("remark")
    private Object remark;

    /**
     * fbk1 to fbk5 are bound to columns of the same names, and their Swagger labels repeat those
     * names.
     */
    @ApiModelProperty(value = "fbk1", position = 45)
    @TableField("fbk1")
    private String fbk1;

    @ApiModelProperty(value = "fbk2", position = 46)
    @TableField("fbk2")
    private String fbk2;

    @ApiModelProperty(value = "fbk3", position = 47)
    @TableField("fbk3")
    private String fbk3;

    @ApiModelProperty(value = "fbk4", position = 48)
    @TableField("fbk4")
    private String fbk4;

    @ApiModelProperty(value = "fbk5", position = 49)
    @TableField("fbk5")
    private String fbk5;

 }

/*
 * Maps one row of the mcn_ks_order_item_info table to a Java object through MyBatis-Plus, with
 * @TableField binding each field to its named column; oid ties the item line to its order.
 * Lombok's @Data generates accessors, equals, hashCode and toString. @Accessors(chain = true)
 * makes each setter return the object, so calls chain, as in new
 * KsOrderItemInfo().setOid(1L).setNum(2). Money fields are whole numbers in the smallest currency
 * unit, so a price of 1999 stands for 19.99. Swagger's position values set the order of the fields
 * in the generated API docs.
 */
package com.selbelor.modules.companystore.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * <p>
 * 快手订单商品来源
 * </p>
 */
@Data
@TableName(value = "mcn_ks_order_item_info")
@Accessors(chain = true)
@ApiModel(value = "mcn_ks_order_item_info对象", description = "快手订单商品来源")
public class KsOrderItemInfo extends BaseEntity {

    /**
     * Fixed version number for Java serialization; changing it makes instances serialized under
     * the old value fail to deserialize with an InvalidClassException, so keep it unless the
     * stored form is meant to break.
     */
    private static final long serialVersionUID=1L;

    /** 订单id*/ 
    @ApiModelProperty(value = "订单id", position = 2)
    @TableField(value = "oid")
    private Long oid;

    /** 快手商品skuid*/ 
    @ApiModelProperty(value = "快手商品skuid", position = 3)
    @TableField(value = "sku_id")
    private String skuId;

    /** 服务商商品skuid*/ 
    @ApiModelProperty(value = "服务商商品skuid", position = 4)
    @TableField(value = "rel_sku_id")
    private String relSkuId;

    /** 商品id*/ 
    @ApiModelProperty(value = "商品id", position = 5)
    @TableField(value = "item_id")
    private String itemId;

    /** 服务商商品id*/ 
    @ApiModelProperty(value = "服务商商品id", position = 6)
    @TableField(value = "rel_item_id")
    private String relItemId;

    /** 商品促销前单价快照 以分为单位*/ 
    @ApiModelProperty(value = "商品促销前单价快照 以分为单位", position = 7)
    @TableField(value = "original_price")
    private Integer originalPrice;

    /** 折扣金额*/ 
    @ApiModelProperty(value = "折扣金额", position = 8)
    @TableField(value = "discount_fee")
    private Integer discountFee;

    /** 商品单价快照，以分为单位*/ 
    @ApiModelProperty(value = "商品单价快照，以分为单位", position = 9)
    @TableField(value = "price")
    private Integer price;

    /** 1自建商品 2 闪电购商品*/ 
    @ApiModelProperty(value = "1自建商品 2 闪电购商品", position = 10)
    @TableField(value = "item_type")
    private Integer itemType;

    /** sku商品规格快照*/ 
    @ApiModelProperty(value = "sku商品规格快照", position = 11)
    @TableField(value = "sku_desc")
    private String skuDesc;

    /** sku编码*/ 
    @ApiModelProperty(value = "sku编码", position = 12)
    @TableField(value = "sku_nick")
    private String skuNick;

    /** 商品名称*/ 
    @ApiModelProperty(value = "商品名称", position = 13)
    @TableField(value = "item_title")
    private String itemTitle;

    /** 商品链接*/ 
    @ApiModelProperty(value = "商品链接", position = 14)
    @TableField(value = "item_link_url")
    private String itemLinkUrl;

    /** 商品图片地址*/ 
    @ApiModelProperty(value = "商品图片地址", position = 15)
    @TableField(value = "item_pic_url")
    private String itemPicUrl;

    /** sku数量*/ 
    @ApiModelProperty(value = "sku数量", position = 16)
    @TableField(value = "num")
    private Integer num;

    /** 逻辑删除*/
    @TableField(value = "is_deleted")
    private Integer deleted;

}

/*
 * Maps one row of the mcn_dy_shop_product table to an object through MyBatis-Plus, with each field
 * bound to a column by its TableField name, and describes the same fields to Swagger for the API.
 * Lombok generates getters, setters that return this so calls can be chained, and equals and
 * hashCode built only from the fields declared here, since callSuper is false and BaseEntity
 * fields are ignored. Category levels are stored in pairs, an id such as firstCid next to its name
 * such as firstCname. The discountPriceShow field is marked exist = false, so it maps to no column
 * and stays null after a query until other code fills it, typically from the Long discountPrice.
 */
package com.selbelor.modules.companystore.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: mcn_dy_shop_product对象
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("mcn_dy_shop_product")
@ApiModel(value = "mcn_dy_shop_product对象", description = "抖店商品来源表")
public class DyShopProduct extends BaseEntity {

    /**
     * Fixed serialization version for this entity; keep it unchanged while the field layout stays
     * compatible, or previously serialized instances will no longer deserialize. Note that
     * checkStatus, draftStatus, the category name fields, deleted, description and discountPrice
     * carry no ApiModelProperty, so they get no description or position in the API docs. They also
     * carry no SrmLength limit, unlike the id and text fields marked max = 100.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 商品ID
     */
    @ApiModelProperty(value = "商品ID", position = 2)
    @TableField(value = "product_id")
    @SrmLength(max = 100)
    private String productId;
    /**
     * 店铺ID
     */
    @ApiModelProperty(value = "店铺ID", position = 3)
    @TableField(value = "shop_id")
    @SrmLength(max = 100)
    private String shopId;
    /**
     * 店铺名称
     */
    @ApiModelProperty(value = "店铺名称", position = 4)
    @TableField(value = "shop_name")
    @SrmLength(max = 100)
    private String shopName;
    /**
     * 商品主图
     */
    @ApiModelProperty(value = "商品主图", position = 5)
    @TableField(value = "img")
    @SrmLength(max = 100)
    private String img;
    /**
     * 商品名称
     */
    @ApiModelProperty(value = "商品名称", position = 6)
    @TableField(value = "name")
    @SrmLength(max = 100)
    private String name;
    /**
     * 商品类型
     */
    @ApiModelProperty(value = "商品类型", position = 7)
    @TableField(value = "product_type")
    @SrmLength(max = 100)
    private String productType;
    /**
     * 商品规格
     */
    @ApiModelProperty(value = "商品规格", position = 8)
    @TableField(value = "spec_id")
    @SrmLength(max = 100)
    private String specId;
    /**
     * 商品状态
     */
    @ApiModelProperty(value = "商品状态", position = 9)
    @TableField(value = "status")
    @SrmLength(max = 100)
    private String status;
    /**
     * 审核状态
     */
    @TableField(value = "check_status")
    private String checkStatus;
    /**
     * 草稿状态
     */
    @TableField(value = "draft_status")
    private String draftStatus;
    /**
     * 品牌
     */
    @ApiModelProperty(value = "品牌", position = 10)
    @TableField(value = "standard_brand_id")
    @SrmLength(max = 100)
    private String standardBrandId;
    /**
     * 商品链接
     */
    @ApiModelProperty(value = "商品链接", position = 11)
    @TableField(value = "product_href")
    @SrmLength(max = 100)
    private String productHref;
    /**
     * 商品1级类目
     */
    @ApiModelProperty(value = "商品1级类目", position = 12)
    @TableField(value = "first_cid")
    @SrmLength(max = 100)
    private String firstCid;
    /**
     * 一级类目
     */
    @TableField(value = "first_cname")
    private String firstCname;
    /**
     * 二级类目
     */
    @ApiModelProperty(value = "二级类目", position = 13)
    @TableField(value = "second_cid")
    @SrmLength(max = 100)
    private String secondCid;
    /**
     * 二级类目
     */
    @TableField(value = "second_cname")
    private String secondCname;
    /**
     * 三级类目
     */
    @ApiModelProperty(value = "三级类目", position = 14)
    @TableField(value = "third_cid")
    @SrmLength(max = 100)
    private String thirdCid;
    /**
     * 三级类目
     */
    @TableField(value = "third_cname")
    private String thirdCname;
    /**
     * 四级类目
     */
    @ApiModelProperty(value = "四级类目", position = 15)
    @TableField(value = "fourth_cid")
    @SrmLength(max = 100)
    private String fourthCid;
    /**
     * 四级类目
     */
    @TableField(value = "fourth_cname")
    private String fourthCname;
    /**
     * 是否删除
     */
    @TableField(value = "is_deleted")
    @Dict(dicCode = "del_flag")
    private Integer deleted;
    /**
     * 描述
     */
    @TableField(value = "description")
    private String description;
    /**
     * 折扣价格
     */
    @TableField(value = "discount_price")
    private Long discountPrice;
    //折扣价格
    @TableField(exist = false)
    private String discountPriceShow;

}

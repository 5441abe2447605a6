/*
 * Extends the DyShopProduct entity with extra product values for display and filtering, such as
 * stock, sales, company and a company list, with Lombok @Data generating the accessors.
 */
package com.selbelor.modules.companystore.vo;

import com.selbelor.modules.companystore.entity.DyShopProduct;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

@Data
public class DyShopItemsVO extends DyShopProduct {

    /**
     * 商品库存
     */
    private Integer goodsNum;

    /**
     * Held as a String, so any rate format passes through unchanged.
     */
    private String commRate;

    /**
     * 所属公司
     */
    private String company;

    /**
     * 已售数量
     */
    private BigDecimal salesVal;

    /**
     * 关联达人数
     */
    private Integer relationTopManNum;

    /**
     * 售价
     */
    private String priceShow;

    /**
     * 发布状态
     */
    private String statusShow;

    /**
     * 商品分类
     */
    private String goodsCategory;

    /**
     * 商品分类
     */
    private String goodsCategorySql;

    /**
     * 所属店铺
     */
    private String KsItemsShop;

    /**
     * 发布状态
     */
    private String KsItemsStatus;

    private String KsTopManNum;

    private String KsTopManNumStart;

    private String KsTopManNumEnd;

    /**
     * The generated setter stores the given list reference as is.
     */
    private List<String> companyList;
}

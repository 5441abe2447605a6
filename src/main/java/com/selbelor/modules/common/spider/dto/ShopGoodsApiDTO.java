/*
 * Holds the query parameters for a paged listing of one shop's goods, selected by shopid. Optional
 * filters cover listing date, keyword, category, brand, sales type, price and commission ratio.
 * Page and page size default to 1 and 20, which the no-arg constructor keeps and the two-int
 * constructor replaces. Every other field starts null, including sort, unlike ShopApiDTO where
 * sort defaults to 0. Price, ratio and date bounds are kept as strings, so no parsing or range
 * check happens here. @Data adds equals, hashCode and toString, and the explicit accessors stand
 * in for the generated ones.
 */
package com.selbelor.modules.common.spider.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class ShopGoodsApiDTO implements Serializable {
    /**
     * Kept at 1 so serialized forms stay loadable after fields change.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 页数
     */
    private Integer page = 1;
    /**
     * 每页数量
     */
    private Integer pageSize = 20;
    /**
     * 店铺shopid
     */
    private String shopid;
    /**
     * 排序方式
     */
    private Integer sort;
    /**
     * 上架日期--小
     */
    private String minDateCode;
    /**
     * 上架日期--大
     */
    private String maxDateCode;
    /**
     * 商品名关键词
     */
    private String keyword;
    /**
     * 类目
     */
    private String cateId;
    /**
     * 子类目
     */
    private String cate1Id;
    /**
     * 子类目
     */
    private String cate2Id;
    /**
     * 品牌
     */
    private String brandId;
    /**
     * 商品类型
     */
    private String salesType;
    /**
     * 商品价格--最小
     */
    private String priceGt;
    /**
     * 商品价格--最大
     */
    private String priceLt;
    /**
     * 佣金比例--最小
     */
    private String cosRatioGt;
    /**
     * 佣金比例--最大
     */
    private String cosRatioLt;

    /**
     * Takes primitive ints, so both fields are non-null after this call. For example,
     * ShopGoodsApiDTO(2, 50) yields page 2 and pageSize 50, with every filter null.
     */
    public ShopGoodsApiDTO(int page, int pageSize) {
        this.page = page;
        this.pageSize = pageSize;
    }
    /**
     * Keeps page 1 and pageSize 20; shopid and all filters stay null until set.
     */
    public ShopGoodsApiDTO() {
    }

    public void setPage(final Integer page) {
        this.page = page;
    }

    public void setPageSize(final Integer pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Sets the shop whose goods are queried; nothing here forces it to be set before use.
     */
    public void setShopid(final String shopid) {
        this.shopid = shopid;
    }

    /**
     * No default exists for sort, so it stays null unless set here.
     */
    public void setSort(final Integer sort) {
        this.sort = sort;
    }

    /**
     * Both date bounds are free-form strings; neither their format nor their order is checked.
     */
    public void setMinDateCode(final String minDateCode) {
        this.minDateCode = minDateCode;
    }

    public void setMaxDateCode(final String maxDateCode) {
        this.maxDateCode = maxDateCode;
    }

    public void setKeyword(final String keyword) {
        this.keyword = keyword;
    }

    public void setCateId(final String cateId) {
        this.cateId = cateId;
    }

    public void setCate1Id(final String cate1Id) {
        this.cate1Id = cate1Id;
    }

    public void setCate2Id(final String cate2Id) {
        this.cate2Id = cate2Id;
    }

    public void setBrandId(final String brandId) {
        this.brandId = brandId;
    }

    public void setSalesType(final String salesType) {
        this.salesType = salesType;
    }

    /**
     * Price bounds are strings, so blank or non-numeric text passes through unchanged.
     */
    public void setPriceGt(final String priceGt) {
        this.priceGt = priceGt;
    }

    public void setPriceLt(final String priceLt) {
        this.priceLt = priceLt;
    }

    /**
     * Commission ratio bounds are stored as strings with no range check.
     */
    public void setCosRatioGt(final String cosRatioGt) {
        this.cosRatioGt = cosRatioGt;
    }

    public void setCosRatioLt(final String cosRatioLt) {
        this.cosRatioLt = cosRatioLt;
    }

    public Integer getPage() {
        return this.page;
    }

    public Integer getPageSize() {
        return this.pageSize;
    }

    public String getShopid() {
        return this.shopid;
    }

    public Integer getSort() {
        return this.sort;
    }

    public String getMinDateCode() {
        return this.minDateCode;
    }

    public String getMaxDateCode() {
        return this.maxDateCode;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public String getCateId() {
        return this.cateId;
    }

    public String getCate1Id() {
        return this.cate1Id;
    }

    public String getCate2Id() {
        return this.cate2Id;
    }

    public String getBrandId() {
        return this.brandId;
    }

    public String getSalesType() {
        return this.salesType;
    }

    public String getPriceGt() {
        return this.priceGt;
    }

    public String getPriceLt() {
        return this.priceLt;
    }

    public String getCosRatioGt() {
        return this.cosRatioGt;
    }

    /**
     * Returns null unless setCosRatioLt was called.
     */
    public String getCosRatioLt() {
        return this.cosRatioLt;
    }

}

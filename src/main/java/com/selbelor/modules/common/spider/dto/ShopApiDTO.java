/*
 * Holds the query parameters for a paged shop search: page number and size, a statistics period, a
 * sort order, a keyword, four category levels, score and range filters, and bounds on yesterday's
 * sales. Callers create it either empty, which keeps the defaults, or from a
 * SimplePostRequestParam whose page number and size replace the defaults. They then fill in
 * filters through the setters. Any filter that is not set stays null. Lombok's @Data adds equals,
 * hashCode and toString over all fields, and the hand-written getters and setters take the place
 * of the ones it would generate.
 */
package com.selbelor.modules.common.spider.dto;

import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.store.dto.ShopDTO;
import lombok.Data;

import java.io.Serializable;

@Data
public class ShopApiDTO implements Serializable {
    /**
     * Kept at 1 so serialized instances stay compatible when fields change; change it only to make
     * older serialized forms fail to load.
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
     * 统计周期（天数）
     */
    private Integer period = 30;
    /**
     * 排序方式
     */
    private Integer sort = 0;
    /**
     * 搜索关键字
     */
    private String keyword;
    /**
     * 类目
     */
    private String cate0;
    /**
     * 子类目
     */
    private String cate1;
    /**
     * 子类目
     */
    private String cate2;
    /**
     * 子类目
     */
    private String cate3;
    /**
     * 店铺分
     */
    private String shopScore;
    /**
     * 参与推广
     */
    private String promotionRange;
    /**
     * 带货达人
     */
    private String awemeRange;
    /**
     * 直播商品
     */
    private String liveRange;
    /**
     * 昨日销售额（元）——最小
     */
    private Integer SaleCount_yday_gt;
    /**
     * 昨日销售额（元）——最大
     */
    private Integer SaleCount_yday_lt;
    /**
     * 昨日销售量（件）——最小
     */
    private Integer Sales_yday_gt;
    /**
     * 昨日销售量（件）——最大
     */
    private Integer Sales_yday_lt;
    /**
     * 主营模式
     */
    private Integer MainSalesModel;
    /**
     * 主营类目占比
     */
    private Double MainSalesRatio;

    /**
     * Copies only the page number and page size from the request, overwriting the defaults 1 and
     * 20. Nothing else in the request is read, so period stays 30, sort stays 0 and every filter
     * stays null. A null argument throws NullPointerException on the first getter call.
     */
    public ShopApiDTO(SimplePostRequestParam<ShopDTO> topManDto) {
        this.page = topManDto.getPageNo();
        this.pageSize = topManDto.getPageSize();
    }
    /**
     * Leaves all defaults in place: page 1, pageSize 20, period 30 and sort 0, with every other
     * field null.
     */
    public ShopApiDTO() {
    }


    /**
     * Accepts null without checking, which removes the default of 1 rather than restoring it.
     */
    public void setPage(final Integer page) {
        this.page = page;
    }

    public void setPageSize(final Integer pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Overrides the 30-day default statistics period; no range is enforced.
     */
    public void setPeriod(final Integer period) {
        this.period = period;
    }

    /**
     * Overrides the default sort of 0; any integer is accepted.
     */
    public void setSort(final Integer sort) {
        this.sort = sort;
    }

    public void setKeyword(final String keyword) {
        this.keyword = keyword;
    }

    public void setCate0(final String cate0) {
        this.cate0 = cate0;
    }

    public void setCate1(final String cate1) {
        this.cate1 = cate1;
    }

    public void setCate2(final String cate2) {
        this.cate2 = cate2;
    }

    public void setCate3(final String cate3) {
        this.cate3 = cate3;
    }

    public void setShopScore(final String shopScore) {
        this.shopScore = shopScore;
    }

    public void setPromotionRange(final String promotionRange) {
        this.promotionRange = promotionRange;
    }

    public void setAwemeRange(final String awemeRange) {
        this.awemeRange = awemeRange;
    }

    public void setLiveRange(final String liveRange) {
        this.liveRange = liveRange;
    }

    /**
     * This setter and the next three store the bounds on yesterday's sales amount and volume as
     * given; nothing checks that the lower bound is below the upper bound.
     */
    public void setSaleCount_yday_gt(final Integer SaleCount_yday_gt) {
        this.SaleCount_yday_gt = SaleCount_yday_gt;
    }

    public void setSaleCount_yday_lt(final Integer SaleCount_yday_lt) {
        this.SaleCount_yday_lt = SaleCount_yday_lt;
    }

    public void setSales_yday_gt(final Integer Sales_yday_gt) {
        this.Sales_yday_gt = Sales_yday_gt;
    }

    public void setSales_yday_lt(final Integer Sales_yday_lt) {
        this.Sales_yday_lt = Sales_yday_lt;
    }

    public void setMainSalesModel(final Integer MainSalesModel) {
        this.MainSalesModel = MainSalesModel;
    }

    /**
     * Stores the main-category share as a Double with no range check.
     */
    public void setMainSalesRatio(final Double MainSalesRatio) {
        this.MainSalesRatio = MainSalesRatio;
    }

    /**
     * Returns 1 unless a constructor or setter replaced it.
     */
    public Integer getPage() {
        return this.page;
    }

    public Integer getPageSize() {
        return this.pageSize;
    }

    /**
     * Returns 30 unless a setter replaced it.
     */
    public Integer getPeriod() {
        return this.period;
    }

    public Integer getSort() {
        return this.sort;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public String getCate0() {
        return this.cate0;
    }

    public String getCate1() {
        return this.cate1;
    }

    public String getCate2() {
        return this.cate2;
    }

    public String getCate3() {
        return this.cate3;
    }

    public String getShopScore() {
        return this.shopScore;
    }

    public String getPromotionRange() {
        return this.promotionRange;
    }

    public String getAwemeRange() {
        return this.awemeRange;
    }

    public String getLiveRange() {
        return this.liveRange;
    }

    public Integer getSaleCount_yday_gt() {
        return this.SaleCount_yday_gt;
    }

    public Integer getSaleCount_yday_lt() {
        return this.SaleCount_yday_lt;
    }

    public Integer getSales_yday_gt() {
        return this.Sales_yday_gt;
    }

    public Integer getSales_yday_lt() {
        return this.Sales_yday_lt;
    }

    public Integer getMainSalesModel() {
        return this.MainSalesModel;
    }

    /**
     * Returns null unless set, since this field has no default.
     */
    public Double getMainSalesRatio() {
        return this.MainSalesRatio;
    }

}

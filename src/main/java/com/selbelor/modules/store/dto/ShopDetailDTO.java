/*
 * Carries the parameters of a shop detail query between layers: the platform and shop, a date-code
 * range, paging, sort and keyword, and a set of From/To filter bounds held as text. All 23 fields
 * are mutable through plain getters and setters. equals, hashCode and toString each read every
 * field through its getter, so the three stay consistent with each other. Nothing here validates
 * values; any parsing or checking is left to the code that reads the object.
 */
package com.selbelor.modules.store.dto;

import java.io.Serializable;

public class ShopDetailDTO implements Serializable {
    /**
     * Fixed at 1 for Java serialization. Adding or removing fields while it stays 1 lets older
     * serialized forms still load: missing fields come back null, or 0 for clearCache only if the
     * stream lacks it and the default is not reapplied. Change it when old forms must be rejected
     * instead.
     */
    private static final long serialVersionUID = 1L;

    /** 平台id */
    private Integer platform;
    /** 是否清除缓存 1=是 0=否 默认0*/
    private Integer clearCache = 0;
    /** 店铺id */
    private String shopId;
    /** 详情地址 */
    private String detailUrl;
    /** 最小日期编码 */
    private String minDateCode;
    /** 最大日期编码 */
    private String maxDateCode;
    /** 页数 */
    private Integer page;
    /** 每页个数 */
    private Integer pageSize;
    /** 关键词 */
    private String keyword;
    /** 排序 */
    private Integer sort;
    /** 博主标签 */
    private String blogTagValue;
    /** 一级类目 */
    private String catgeorysId;
    /** 二级类目 */
    private String catgeorysIdI;
    /** 三级类目 */
    private String catgeorysIdII;
    /** 博主等级 */
    private String bloggerLevelsValue;
    /** 粉丝数FROM */
    private String fansCountsFrom;
    /** 粉丝数TO */
    private String fansCountsTo;
    /** 品牌 */
    private String brandsValue;
    /** 经营类型 */
    private String salesTypeValue;
    /** 价格区间FROM */
    private String priceFilterFrom;
    /** 价格区间TO */
    private String priceFilterTo;
    /** CoS比例FROM */
    private String cosRatioFilterFrom;
    /** CoS比例TO */
    private String cosRatioFilterTo;

    /**
     * Each getter returns the field itself with no copying or defaulting. Unset fields come back
     * null, except clearCache, which starts at 0. equals, hashCode and toString all go through
     * these getters, so a subclass that overrides one changes all three.
     */
    public Integer getPlatform() {
        return this.platform;
    }

    public Integer getClearCache() {
        return this.clearCache;
    }

    public String getShopId() {
        return this.shopId;
    }

    public String getDetailUrl() {
        return this.detailUrl;
    }

    public String getMinDateCode() {
        return this.minDateCode;
    }

    public String getMaxDateCode() {
        return this.maxDateCode;
    }

    public Integer getPage() {
        return this.page;
    }

    public Integer getPageSize() {
        return this.pageSize;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public Integer getSort() {
        return this.sort;
    }

    public String getBlogTagValue() {
        return this.blogTagValue;
    }

    public String getCatgeorysId() {
        return this.catgeorysId;
    }

    public String getCatgeorysIdI() {
        return this.catgeorysIdI;
    }

    public String getCatgeorysIdII() {
        return this.catgeorysIdII;
    }

    public String getBloggerLevelsValue() {
        return this.bloggerLevelsValue;
    }

    public String getFansCountsFrom() {
        return this.fansCountsFrom;
    }

    public String getFansCountsTo() {
        return this.fansCountsTo;
    }

    public String getBrandsValue() {
        return this.brandsValue;
    }

    public String getSalesTypeValue() {
        return this.salesTypeValue;
    }

    public String getPriceFilterFrom() {
        return this.priceFilterFrom;
    }

    public String getPriceFilterTo() {
        return this.priceFilterTo;
    }

    public String getCosRatioFilterFrom() {
        return this.cosRatioFilterFrom;
    }

    public String getCosRatioFilterTo() {
        return this.cosRatioFilterTo;
    }

    /**
     * Each setter stores its argument as given, with no check on null, range or format. From and
     * To pairs are not compared, and text bounds are not parsed. Calling a setter after the object
     * is a key in a HashMap or HashSet changes its hashCode, and the entry can no longer be found.
     */
    public void setPlatform(final Integer platform) {
        this.platform = platform;
    }

    public void setClearCache(final Integer clearCache) {
        this.clearCache = clearCache;
    }

    public void setShopId(final String shopId) {
        this.shopId = shopId;
    }

    public void setDetailUrl(final String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setMinDateCode(final String minDateCode) {
        this.minDateCode = minDateCode;
    }

    public void setMaxDateCode(final String maxDateCode) {
        this.maxDateCode = maxDateCode;
    }

    public void setPage(final Integer page) {
        this.page = page;
    }

    public void setPageSize(final Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setKeyword(final String keyword) {
        this.keyword = keyword;
    }

    public void setSort(final Integer sort) {
        this.sort = sort;
    }

    public void setBlogTagValue(final String blogTagValue) {
        this.blogTagValue = blogTagValue;
    }

    public void setCatgeorysId(final String catgeorysId) {
        this.catgeorysId = catgeorysId;
    }

    public void setCatgeorysIdI(final String catgeorysIdI) {
        this.catgeorysIdI = catgeorysIdI;
    }

    public void setCatgeorysIdII(final String catgeorysIdII) {
        this.catgeorysIdII = catgeorysIdII;
    }

    public void setBloggerLevelsValue(final String bloggerLevelsValue) {
        this.bloggerLevelsValue = bloggerLevelsValue;
    }

    public void setFansCountsFrom(final String fansCountsFrom) {
        this.fansCountsFrom = fansCountsFrom;
    }

    public void setFansCountsTo(final String fansCountsTo) {
        this.fansCountsTo = fansCountsTo;
    }

    public void setBrandsValue(final String brandsValue) {
        this.brandsValue = brandsValue;
    }

    public void setSalesTypeValue(final String salesTypeValue) {
        this.salesTypeValue = salesTypeValue;
    }

    public void setPriceFilterFrom(final String priceFilterFrom) {
        this.priceFilterFrom = priceFilterFrom;
    }

    public void setPriceFilterTo(final String priceFilterTo) {
        this.priceFilterTo = priceFilterTo;
    }

    public void setCosRatioFilterFrom(final String cosRatioFilterFrom) {
        this.cosRatioFilterFrom = cosRatioFilterFrom;
    }

    public void setCosRatioFilterTo(final String cosRatioFilterTo) {
        this.cosRatioFilterTo = cosRatioFilterTo;
    }

    /**
     * Two instances are equal only when all 23 fields match pairwise. Integer fields are checked
     * first, then String fields. The order affects only how early a mismatch returns, not the
     * result.
     */
    @Override
    public boolean equals(final Object o) {
        // Same reference returns true at once, without reading any field.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here rather than throwing.
        if (!(o instanceof ShopDetailDTO)) return false;
        ShopDetailDTO other = (ShopDetailDTO) o;
        // Asking the other object whether it accepts this one keeps equality symmetric with
        // subclasses. If a subclass overrides canEqual to accept only its own type, a plain
        // ShopDetailDTO and that subclass compare unequal from either side.
        if (!other.canEqual((Object) this)) return false;
        Object this$platform = this.getPlatform();
        Object other$platform = other.getPlatform();
        // Null-safe comparison used for every field: both null counts as a match, exactly one null
        // is a mismatch, and otherwise Integer.equals decides. For example, platform null against
        // platform 1 returns false here.
        if (this$platform == null ? other$platform != null : !this$platform.equals(other$platform)) return false;
        Object this$clearCache = this.getClearCache();
        Object other$clearCache = other.getClearCache();
        // clearCache defaults to 0, so two freshly built instances match here. One whose
        // clearCache was set to null does not match a fresh one.
        if (this$clearCache == null ? other$clearCache != null : !this$clearCache.equals(other$clearCache))
            return false;
        Object this$page = this.getPage();
        Object other$page = other.getPage();
        if (this$page == null ? other$page != null : !this$page.equals(other$page)) return false;
        Object this$pageSize = this.getPageSize();
        Object other$pageSize = other.getPageSize();
        if (this$pageSize == null ? other$pageSize != null : !this$pageSize.equals(other$pageSize)) return false;
        Object this$sort = this.getSort();
        Object other$sort = other.getSort();
        if (this$sort == null ? other$sort != null : !this$sort.equals(other$sort)) return false;
        Object this$shopId = this.getShopId();
        Object other$shopId = other.getShopId();
        // String fields compare by exact text. A shopId of "123" and one of " 123" differ, and the
        // same holds for the date codes and every bound below.
        if (this$shopId == null ? other$shopId != null : !this$shopId.equals(other$shopId)) return false;
        Object this$detailUrl = this.getDetailUrl();
        Object other$detailUrl = other.getDetailUrl();
        if (this$detailUrl == null ? other$detailUrl != null : !this$detailUrl.equals(other$detailUrl)) return false;
        Object this$minDateCode = this.getMinDateCode();
        Object other$minDateCode = other.getMinDateCode();
        if (this$minDateCode == null ? other$minDateCode != null : !this$minDateCode.equals(other$minDateCode))
            return false;
        Object this$maxDateCode = this.getMaxDateCode();
        Object other$maxDateCode = other.getMaxDateCode();
        if (this$maxDateCode == null ? other$maxDateCode != null : !this$maxDateCode.equals(other$maxDateCode))
            return false;
        Object this$keyword = this.getKeyword();
        Object other$keyword = other.getKeyword();
        if (this$keyword == null ? other$keyword != null : !this$keyword.equals(other$keyword)) return false;
        Object this$blogTagValue = this.getBlogTagValue();
        Object other$blogTagValue = other.getBlogTagValue();
        if (this$blogTagValue == null ? other$blogTagValue != null : !this$blogTagValue.equals(other$blogTagValue))
            return false;
        Object this$catgeorysId = this.getCatgeorysId();
        Object other$catgeorysId = other.getCatgeorysId();
        if (this$catgeorysId == null ? other$catgeorysId != null : !this$catgeorysId.equals(other$catgeorysId))
            return false;
        Object this$catgeorysIdI = this.getCatgeorysIdI();
        Object other$catgeorysIdI = other.getCatgeorysIdI();
        if (this$catgeorysIdI == null ? other$catgeorysIdI != null : !this$catgeorysIdI.equals(other$catgeorysIdI))
            return false;
        Object this$catgeorysIdII = this.getCatgeorysIdII();
        Object other$catgeorysIdII = other.getCatgeorysIdII();
        if (this$catgeorysIdII == null ? other$catgeorysIdII != null : !this$catgeorysIdII.equals(other$catgeorysIdII))
            return false;
        Object this$bloggerLevelsValue = this.getBloggerLevelsValue();
        Object other$bloggerLevelsValue = other.getBloggerLevelsValue();
        if (this$bloggerLevelsValue == null ? other$bloggerLevelsValue != null : !this$bloggerLevelsValue.equals(other$bloggerLevelsValue))
            return false;
        Object this$fansCountsFrom = this.getFansCountsFrom();
        Object other$fansCountsFrom = other.getFansCountsFrom();
        if (this$fansCountsFrom == null ? other$fansCountsFrom != null : !this$fansCountsFrom.equals(other$fansCountsFrom))
            return false;
        Object this$fansCountsTo = this.getFansCountsTo();
        Object other$fansCountsTo = other.getFansCountsTo();
        if (this$fansCountsTo == null ? other$fansCountsTo != null : !this$fansCountsTo.equals(other$fansCountsTo))
            return false;
        Object this$brandsValue = this.getBrandsValue();
        Object other$brandsValue = other.getBrandsValue();
        if (this$brandsValue == null ? other$brandsValue != null : !this$brandsValue.equals(other$brandsValue))
            return false;
        Object this$salesTypeValue = this.getSalesTypeValue();
        Object other$salesTypeValue = other.getSalesTypeValue();
        if (this$salesTypeValue == null ? other$salesTypeValue != null : !this$salesTypeValue.equals(other$salesTypeValue))
            return false;
        Object this$priceFilterFrom = this.getPriceFilterFrom();
        Object other$priceFilterFrom = other.getPriceFilterFrom();
        // Price and CoS bounds are compared as strings, not numbers. priceFilterFrom "10" and
        // "10.0" make two otherwise identical queries unequal, and they also hash differently.
        if (this$priceFilterFrom == null ? other$priceFilterFrom != null : !this$priceFilterFrom.equals(other$priceFilterFrom))
            return false;
        Object this$priceFilterTo = this.getPriceFilterTo();
        Object other$priceFilterTo = other.getPriceFilterTo();
        if (this$priceFilterTo == null ? other$priceFilterTo != null : !this$priceFilterTo.equals(other$priceFilterTo))
            return false;
        Object this$cosRatioFilterFrom = this.getCosRatioFilterFrom();
        Object other$cosRatioFilterFrom = other.getCosRatioFilterFrom();
        if (this$cosRatioFilterFrom == null ? other$cosRatioFilterFrom != null : !this$cosRatioFilterFrom.equals(other$cosRatioFilterFrom))
            return false;
        Object this$cosRatioFilterTo = this.getCosRatioFilterTo();
        Object other$cosRatioFilterTo = other.getCosRatioFilterTo();
        if (this$cosRatioFilterTo == null ? other$cosRatioFilterTo != null : !this$cosRatioFilterTo.equals(other$cosRatioFilterTo))
            return false;
        // Reached only after all 23 field comparisons pass.
        return true;
    }

    /**
     * Subclasses that add fields should override this to require their own type. Without that,
     * equals between a parent and a child instance may match on the shared fields alone.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ShopDetailDTO;
    }

    /**
     * Combines the same 23 fields that equals checks, in the same order, so equal instances always
     * produce equal hash codes.
     */
    @Override
    public int hashCode() {
        // 59 is the multiplier and 43 stands in for a null field. Each step computes result =
        // result * 59 + part, with int overflow wrapping silently as Java defines. Trace for a
        // fresh instance: 1 * 59 + 43 = 102 for platform null, then 102 * 59 + 0 = 6018 for
        // clearCache 0, since Integer 0 hashes to 0.
        final int PRIME = 59;
        int result = 1;
        Object $platform = this.getPlatform();
        // A null field adds 43 instead of calling hashCode, so it never throws. Integer.hashCode
        // is the int value itself, so platform 1 adds 1.
        result = result * PRIME + ($platform == null ? 43 : $platform.hashCode());
        Object $clearCache = this.getClearCache();
        result = result * PRIME + ($clearCache == null ? 43 : $clearCache.hashCode());
        Object $page = this.getPage();
        result = result * PRIME + ($page == null ? 43 : $page.hashCode());
        Object $pageSize = this.getPageSize();
        result = result * PRIME + ($pageSize == null ? 43 : $pageSize.hashCode());
        Object $sort = this.getSort();
        result = result * PRIME + ($sort == null ? 43 : $sort.hashCode());
        Object $shopId = this.getShopId();
        // From here on, String.hashCode supplies each part. An empty string adds 0, which differs
        // from the 43 a null field adds, so "" and null hash apart.
        result = result * PRIME + ($shopId == null ? 43 : $shopId.hashCode());
        Object $detailUrl = this.getDetailUrl();
        result = result * PRIME + ($detailUrl == null ? 43 : $detailUrl.hashCode());
        Object $minDateCode = this.getMinDateCode();
        result = result * PRIME + ($minDateCode == null ? 43 : $minDateCode.hashCode());
        Object $maxDateCode = this.getMaxDateCode();
        result = result * PRIME + ($maxDateCode == null ? 43 : $maxDateCode.hashCode());
        Object $keyword = this.getKeyword();
        result = result * PRIME + ($keyword == null ? 43 : $keyword.hashCode());
        Object $blogTagValue = this.getBlogTagValue();
        result = result * PRIME + ($blogTagValue == null ? 43 : $blogTagValue.hashCode());
        Object $catgeorysId = this.getCatgeorysId();
        result = result * PRIME + ($catgeorysId == null ? 43 : $catgeorysId.hashCode());
        Object $catgeorysIdI = this.getCatgeorysIdI();
        result = result * PRIME + ($catgeorysIdI == null ? 43 : $catgeorysIdI.hashCode());
        Object $catgeorysIdII = this.getCatgeorysIdII();
        result = result * PRIME + ($catgeorysIdII == null ? 43 : $catgeorysIdII.hashCode());
        Object $bloggerLevelsValue = this.getBloggerLevelsValue();
        result = result * PRIME + ($bloggerLevelsValue == null ? 43 : $bloggerLevelsValue.hashCode());
        Object $fansCountsFrom = this.getFansCountsFrom();
        result = result * PRIME + ($fansCountsFrom == null ? 43 : $fansCountsFrom.hashCode());
        Object $fansCountsTo = this.getFansCountsTo();
        result = result * PRIME + ($fansCountsTo == null ? 43 : $fansCountsTo.hashCode());
        Object $brandsValue = this.getBrandsValue();
        result = result * PRIME + ($brandsValue == null ? 43 : $brandsValue.hashCode());
        Object $salesTypeValue = this.getSalesTypeValue();
        result = result * PRIME + ($salesTypeValue == null ? 43 : $salesTypeValue.hashCode());
        Object $priceFilterFrom = this.getPriceFilterFrom();
        result = result * PRIME + ($priceFilterFrom == null ? 43 : $priceFilterFrom.hashCode());
        Object $priceFilterTo = this.getPriceFilterTo();
        result = result * PRIME + ($priceFilterTo == null ? 43 : $priceFilterTo.hashCode());
        Object $cosRatioFilterFrom = this.getCosRatioFilterFrom();
        result = result * PRIME + ($cosRatioFilterFrom == null ? 43 : $cosRatioFilterFrom.hashCode());
        Object $cosRatioFilterTo = this.getCosRatioFilterTo();
        result = result * PRIME + ($cosRatioFilterTo == null ? 43 : $cosRatioFilterTo.hashCode());
        // Field order matters to the value. Swapping two lines here gives a different hash without
        // breaking consistency with equals, but any hash stored elsewhere would stop matching.
        return result;
    }

    /**
     * Lists every field in declaration order as name=value. Unset fields print as "null", and
     * string values print without quotes. detailUrl and keyword therefore appear verbatim wherever
     * this object is logged.
     */
    @Override
    public String toString() {
        // Reads through the getters, so an overridden getter in a subclass changes this output as
        // well.
        return "ShopDetailDTO(platform=" + this.getPlatform() + ", clearCache=" + this.getClearCache() + ", shopId=" + this.getShopId() + ", detailUrl=" + this.getDetailUrl() + ", minDateCode=" + this.getMinDateCode() + ", maxDateCode=" + this.getMaxDateCode() + ", page=" + this.getPage() + ", pageSize=" + this.getPageSize() + ", keyword=" + this.getKeyword() + ", sort=" + this.getSort() + ", blogTagValue=" + this.getBlogTagValue() + ", catgeorysId=" + this.getCatgeorysId() + ", catgeorysIdI=" + this.getCatgeorysIdI() + ", catgeorysIdII=" + this.getCatgeorysIdII() + ", bloggerLevelsValue=" + this.getBloggerLevelsValue() + ", fansCountsFrom=" + this.getFansCountsFrom() + ", fansCountsTo=" + this.getFansCountsTo() + ", brandsValue=" + this.getBrandsValue() + ", salesTypeValue=" + this.getSalesTypeValue() + ", priceFilterFrom=" + this.getPriceFilterFrom() + ", priceFilterTo=" + this.getPriceFilterTo() + ", cosRatioFilterFrom=" + this.getCosRatioFilterFrom() + ", cosRatioFilterTo=" + this.getCosRatioFilterTo() + ")";
    }
}

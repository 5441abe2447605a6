/*
 * Holds the parameters for one detail lookup: platform and user or star identifiers, a cache flag,
 * a time range, channel and brand filters, a price band, paging, ordering, a live stream ID, a
 * note code and a star type. It is a mutable bean with no checks of its own, so every field can be
 * null and no relation between fields (such as minPrice not above maxPrice) is enforced. Setters
 * store the given reference and getters return it. equals, hashCode and toString all read the same
 * sixteen fields through the getters, so two instances with matching values are interchangeable as
 * map keys.
 */
package com.selbelor.modules.industryinfo.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * @Description: 达人详情查询参数
 */
public class KsTopManDetailDTO implements Serializable {
    /**
     * The fixed value keeps serialized instances readable after recompiling; changing it makes
     * older serialized forms fail with InvalidClassException on read.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 平台编码
     */
    private String platform;

    /**
     * 平台达人（用户）ID
     */
    private String userId;

    /**
     * 达人starId
     */
    private String starId;

    /**
     * 是否清理缓存
     */
    private String clearCache;

    /**
     * 查询时间类型
     */
    private String timeRangeType;

    /**
     * 所属频道 ID list，可输入多个
     */
    private List<String> channelIdList;

    /**
     * 带货品牌 ID list，可输入多个
     */
    private List<String> brandIdList;

    /**
     * 筛选作品的最低价格
     */
    private BigDecimal minPrice;

    /**
     * 筛选作品的最高价格
     */
    private BigDecimal maxPrice;

    /**
     * 页码
     */
    private Integer page;

    /**
     * 页面大小
     */
    private Integer pageSize;

    /**
     * 排序标准
     */
    private String orderType;

    /**
     * 直播间ID
     */
    private Long liveStreamId;

    /**
     * 联系人电话
     */
    private String contacrPhone;

    /**
     * 笔记编码
     */
    private String noteCode;

    /**
     * 达人类型
     */
    private String starType;

    public String getPlatform() {
        return platform;
    }

    public String getUserId() {
        return userId;
    }

    public String getStarId() {
        return starId;
    }

    public String getClearCache() {
        return clearCache;
    }

    public String getTimeRangeType() {
        return timeRangeType;
    }

    /**
     * Returns the stored list itself, so edits made through it change this object's equals and
     * hashCode results.
     */
    public List<String> getChannelIdList() {
        return channelIdList;
    }

    public List<String> getBrandIdList() {
        return brandIdList;
    }

    /**
     * May be null; no ordering against maxPrice is checked here.
     */
    public BigDecimal getMinPrice() {
        return minPrice;
    }

    public BigDecimal getMaxPrice() {
        return maxPrice;
    }

    /**
     * Boxed, so null is a legal state distinct from 0, and equals treats null pages as equal only
     * to null.
     */
    public Integer getPage() {
        return page;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getOrderType() {
        return orderType;
    }

    public Long getLiveStreamId() {
        return liveStreamId;
    }

    public String getContacrPhone() {
        return contacrPhone;
    }

    public String getNoteCode() {
        return noteCode;
    }

    public String getStarType() {
        return starType;
    }

    public void setPlatform(final String platform) {
        this.platform = platform;
    }

    public void setUserId(final String userId) {
        this.userId = userId;
    }

    public void setStarId(final String starId) {
        this.starId = starId;
    }

    public void setClearCache(final String clearCache) {
        this.clearCache = clearCache;
    }

    public void setTimeRangeType(final String timeRangeType) {
        this.timeRangeType = timeRangeType;
    }

    /**
     * Stores the caller's list by reference; later changes to that list show through this object.
     */
    public void setChannelIdList(final List<String> channelIdList) {
        this.channelIdList = channelIdList;
    }

    public void setBrandIdList(final List<String> brandIdList) {
        this.brandIdList = brandIdList;
    }

    /**
     * The BigDecimal is kept with its scale, which matters to equals: 10.0 and 10.00 are different
     * values here.
     */
    public void setMinPrice(final BigDecimal minPrice) {
        this.minPrice = minPrice;
    }

    public void setMaxPrice(final BigDecimal maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setPage(final Integer page) {
        this.page = page;
    }

    public void setPageSize(final Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setOrderType(final String orderType) {
        this.orderType = orderType;
    }

    public void setLiveStreamId(final Long liveStreamId) {
        this.liveStreamId = liveStreamId;
    }

    public void setContacrPhone(final String contacrPhone) {
        this.contacrPhone = contacrPhone;
    }

    public void setNoteCode(final String noteCode) {
        this.noteCode = noteCode;
    }

    public void setStarType(final String starType) {
        this.starType = starType;
    }

    /**
     * Checks run in a fixed order: identity, then type, then canEqual, then each field. The first
     * mismatch returns false, so the cheap boxed-number fields are compared before strings and
     * lists.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof KsTopManDetailDTO)) return false;
        final KsTopManDetailDTO other = (KsTopManDetailDTO) o;
        // Asking the other object whether it accepts this one lets a subclass that narrows
        // canEqual refuse equality both ways, keeping a.equals(b) and b.equals(a) in agreement.
        if (!other.canEqual((Object) this)) return false;
        final Object this$page = this.getPage();
        final Object other$page = other.getPage();
        // Null-safe comparison: two nulls match, null against a value does not, otherwise
        // Integer.equals compares the numbers.
        if (this$page == null ? other$page != null : !this$page.equals(other$page)) return false;
        final Object this$pageSize = this.getPageSize();
        final Object other$pageSize = other.getPageSize();
        if (this$pageSize == null ? other$pageSize != null : !this$pageSize.equals(other$pageSize)) return false;
        final Object this$liveStreamId = this.getLiveStreamId();
        final Object other$liveStreamId = other.getLiveStreamId();
        if (this$liveStreamId == null ? other$liveStreamId != null : !this$liveStreamId.equals(other$liveStreamId))
            return false;
        final Object this$platform = this.getPlatform();
        final Object other$platform = other.getPlatform();
        if (this$platform == null ? other$platform != null : !this$platform.equals(other$platform)) return false;
        final Object this$userId = this.getUserId();
        final Object other$userId = other.getUserId();
        if (this$userId == null ? other$userId != null : !this$userId.equals(other$userId)) return false;
        final Object this$starId = this.getStarId();
        final Object other$starId = other.getStarId();
        if (this$starId == null ? other$starId != null : !this$starId.equals(other$starId)) return false;
        final Object this$clearCache = this.getClearCache();
        final Object other$clearCache = other.getClearCache();
        if (this$clearCache == null ? other$clearCache != null : !this$clearCache.equals(other$clearCache))
            return false;
        final Object this$timeRangeType = this.getTimeRangeType();
        final Object other$timeRangeType = other.getTimeRangeType();
        if (this$timeRangeType == null ? other$timeRangeType != null : !this$timeRangeType.equals(other$timeRangeType))
            return false;
        final Object this$channelIdList = this.getChannelIdList();
        final Object other$channelIdList = other.getChannelIdList();
        // List.equals compares element by element in order, so ["a","b"] and ["b","a"] are unequal
        // even though they name the same channels.
        if (this$channelIdList == null ? other$channelIdList != null : !this$channelIdList.equals(other$channelIdList))
            return false;
        final Object this$brandIdList = this.getBrandIdList();
        final Object other$brandIdList = other.getBrandIdList();
        if (this$brandIdList == null ? other$brandIdList != null : !this$brandIdList.equals(other$brandIdList))
            return false;
        final Object this$minPrice = this.getMinPrice();
        final Object other$minPrice = other.getMinPrice();
        // BigDecimal.equals counts scale, so a minPrice of 5.0 does not equal one of 5.00;
        // compareTo would treat them as equal but is not used.
        if (this$minPrice == null ? other$minPrice != null : !this$minPrice.equals(other$minPrice)) return false;
        final Object this$maxPrice = this.getMaxPrice();
        final Object other$maxPrice = other.getMaxPrice();
        if (this$maxPrice == null ? other$maxPrice != null : !this$maxPrice.equals(other$maxPrice)) return false;
        final Object this$orderType = this.getOrderType();
        final Object other$orderType = other.getOrderType();
        if (this$orderType == null ? other$orderType != null : !this$orderType.equals(other$orderType)) return false;
        final Object this$contacrPhone = this.getContacrPhone();
        final Object other$contacrPhone = other.getContacrPhone();
        if (this$contacrPhone == null ? other$contacrPhone != null : !this$contacrPhone.equals(other$contacrPhone))
            return false;
        final Object this$noteCode = this.getNoteCode();
        final Object other$noteCode = other.getNoteCode();
        if (this$noteCode == null ? other$noteCode != null : !this$noteCode.equals(other$noteCode)) return false;
        final Object this$starType = this.getStarType();
        final Object other$starType = other.getStarType();
        if (this$starType == null ? other$starType != null : !this$starType.equals(other$starType)) return false;
        return true;
    }

    /**
     * Returns true for this type and any subclass; a subclass adding fields can override it to
     * reject plain instances.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof KsTopManDetailDTO;
    }

    /**
     * Combines the same sixteen fields that equals compares, so equal objects always hash alike.
     * Each step multiplies the running value by 59 and adds the field's hash, using 43 for null.
     * For example, with page and pageSize both null: 1*59+43 = 102, then 102*59+43 = 6061. Int
     * overflow wraps silently as the steps continue, which only spreads the bits.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $page = this.getPage();
        result = result * PRIME + ($page == null ? 43 : $page.hashCode());
        final Object $pageSize = this.getPageSize();
        result = result * PRIME + ($pageSize == null ? 43 : $pageSize.hashCode());
        final Object $liveStreamId = this.getLiveStreamId();
        result = result * PRIME + ($liveStreamId == null ? 43 : $liveStreamId.hashCode());
        final Object $platform = this.getPlatform();
        result = result * PRIME + ($platform == null ? 43 : $platform.hashCode());
        final Object $userId = this.getUserId();
        result = result * PRIME + ($userId == null ? 43 : $userId.hashCode());
        final Object $starId = this.getStarId();
        result = result * PRIME + ($starId == null ? 43 : $starId.hashCode());
        final Object $clearCache = this.getClearCache();
        result = result * PRIME + ($clearCache == null ? 43 : $clearCache.hashCode());
        final Object $timeRangeType = this.getTimeRangeType();
        result = result * PRIME + ($timeRangeType == null ? 43 : $timeRangeType.hashCode());
        final Object $channelIdList = this.getChannelIdList();
        // The list hash depends on element order, matching the order-sensitive list comparison in
        // equals.
        result = result * PRIME + ($channelIdList == null ? 43 : $channelIdList.hashCode());
        final Object $brandIdList = this.getBrandIdList();
        result = result * PRIME + ($brandIdList == null ? 43 : $brandIdList.hashCode());
        final Object $minPrice = this.getMinPrice();
        // BigDecimal.hashCode also depends on scale, so it stays consistent with the
        // scale-sensitive equals above.
        result = result * PRIME + ($minPrice == null ? 43 : $minPrice.hashCode());
        final Object $maxPrice = this.getMaxPrice();
        result = result * PRIME + ($maxPrice == null ? 43 : $maxPrice.hashCode());
        final Object $orderType = this.getOrderType();
        result = result * PRIME + ($orderType == null ? 43 : $orderType.hashCode());
        final Object $contacrPhone = this.getContacrPhone();
        result = result * PRIME + ($contacrPhone == null ? 43 : $contacrPhone.hashCode());
        final Object $noteCode = this.getNoteCode();
        result = result * PRIME + ($noteCode == null ? 43 : $noteCode.hashCode());
        final Object $starType = this.getStarType();
        result = result * PRIME + ($starType == null ? 43 : $starType.hashCode());
        return result;
    }

    /**
     * Lists print through their own toString, prices keep their scale as stored, and null fields
     * appear as the text null.
     */
    @Override
    public String toString() {
        return "KsTopManDetailDTO(platform=" + this.getPlatform() + ", userId=" + this.getUserId() + ", starId=" + this.getStarId() + ", clearCache=" + this.getClearCache() + ", timeRangeType=" + this.getTimeRangeType() + ", channelIdList=" + this.getChannelIdList() + ", brandIdList=" + this.getBrandIdList() + ", minPrice=" + this.getMinPrice() + ", maxPrice=" + this.getMaxPrice() + ", page=" + this.getPage() + ", pageSize=" + this.getPageSize() + ", orderType=" + this.getOrderType() + ", liveStreamId=" + this.getLiveStreamId() + ", contacrPhone=" + this.getContacrPhone() + ", noteCode=" + this.getNoteCode() + ", starType=" + this.getStarType() + ")";
    }
}

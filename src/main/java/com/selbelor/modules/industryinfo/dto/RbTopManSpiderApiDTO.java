/*
 * Holds one set of paged, sorted and filtered search parameters as a mutable bean: callers fill it
 * through setters, and other code reads the values back through the matching getters. Paging
 * starts at page 1 with 20 items per page unless set otherwise. Every other field starts null,
 * meaning nothing was chosen. Value equality, hashing and the text form each cover all 30 instance
 * fields, so two requests with the same settings compare equal and hash alike. Any stored list or
 * number that changes afterwards changes both results.
 */
package com.selbelor.modules.industryinfo.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Plain mutable holder with only the implicit no-argument constructor, and no setter checks its
 * input, so ranges, list contents and nulls arrive exactly as given. Equality and hashing read
 * live field values, so an instance used as a map key or set element must not be changed while
 * stored there, or lookups will miss it.
 */
public class RbTopManSpiderApiDTO implements Serializable {

    /**
     * Fixed at 1, so a serialized instance is matched by this number rather than one computed from
     * the class shape. Writing an instance out also needs every list stored in the list fields to
     * be a serializable implementation, or serialization throws NotSerializableException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 品牌方 ID
     */
    private String brandUserId;

    /**
     * 请求页数
     */
    private Integer pageNum = 1;

    /**
     * 每页内容条数
     */
    private Integer pageSize = 20;

    /**
     * 排序字段
     */
    private Integer column;

    /**
     * 排序规则
     */
    private Integer sort;

    /**
     * 搜索词
     */
    private String keyword;

    /**
     * 搜索方式
     */
    private String searchType;

    /**
     * 内容标签
     */
    private List<String> contentTag;

    /**
     * 个人标签
     */
    private List<String> personalTags;

    /**
     * 特征标签
     */
    private List<String> featureTags;

    /**
     * 粉丝量下限
     */
    private BigDecimal fansNumberLower;

    /**
     * 粉丝量上限
     */
    private BigDecimal fansNumberUpper;

    /**
     * 笔记类型
     */
    private Integer noteType;

    /**
     * 性别筛选
     */
    private String gender;

    /**
     * 所在地
     */
    private List<String> location;

    /**
     * 商单报价下限
     */
    private BigDecimal notePriceLower;

    /**
     * 商单报价上限
     */
    private BigDecimal notePriceUpper;

    /**
     * 视频报价下限
     */
    private BigDecimal videoPriceLower;

    /**
     * 视频报价上限
     */
    private BigDecimal videoPriceUpper;

    /**
     * No meaning or range is enforced here. As with the other Integer filters, null counts as its
     * own value in equals and hashCode, so an unset field never matches one set to 0.
     */
    private Integer tradeType;

    /**
     * 目标粉丝年龄
     */
    private Integer fansAge;

    /**
     * 目标粉丝性别
     */
    private Integer fansGender;

    /**
     * An Integer, unlike the BigDecimal fan-count bounds, so it compares through Integer.equals
     * and is stored and compared independently of those bounds.
     */
    private Integer fansNumUp;

    /**
     * 优质博主筛选
     */
    private Integer newHighQuality;

    /**
     * 有效率过滤
     */
    private Integer efficiencyValid;

    /**
     * 是否只查询 cpc
     */
    private Boolean cpc;

    /**
     * Part of equality and hashing like every other field, so two requests that differ only here
     * are unequal and usually hash differently.
     */
    private String trackId;

    /**
     * Nothing in this class relates this field to fansNumberLower or fansNumberUpper; each is
     * stored and compared on its own.
     */
    private BigDecimal minFans;

    /**
     * No check keeps this at or above minFans; any pair, including one with a null side, is stored
     * as given.
     */
    private BigDecimal maxFans;

    /**
     * Compared case-sensitively through String.equals, so "A" and "a" make two otherwise identical
     * requests unequal.
     */
    private String userType;

    /**
     * Each getter returns the stored reference itself and copies nothing, so for list fields the
     * caller gets the very List object the setter received.
     */
    public String getBrandUserId() {
        return this.brandUserId;
    }

    /**
     * Returns 1 on a fresh instance, but null once setPageNum(null) has been called, so callers
     * that unbox it into an int must handle null first.
     */
    public Integer getPageNum() {
        return this.pageNum;
    }

    /**
     * Returns 20 on a fresh instance; after setPageSize(null) it returns null, the same as
     * getPageNum.
     */
    public Integer getPageSize() {
        return this.pageSize;
    }

    public Integer getColumn() {
        return this.column;
    }

    public Integer getSort() {
        return this.sort;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public String getSearchType() {
        return this.searchType;
    }

    /**
     * Returns the live list, so adding or removing tags through it changes this object's equals
     * and hashCode results without any setter call.
     */
    public List<String> getContentTag() {
        return this.contentTag;
    }

    public List<String> getPersonalTags() {
        return this.personalTags;
    }

    public List<String> getFeatureTags() {
        return this.featureTags;
    }

    public BigDecimal getFansNumberLower() {
        return this.fansNumberLower;
    }

    public BigDecimal getFansNumberUpper() {
        return this.fansNumberUpper;
    }

    public Integer getNoteType() {
        return this.noteType;
    }

    public String getGender() {
        return this.gender;
    }

    public List<String> getLocation() {
        return this.location;
    }

    public BigDecimal getNotePriceLower() {
        return this.notePriceLower;
    }

    public BigDecimal getNotePriceUpper() {
        return this.notePriceUpper;
    }

    public BigDecimal getVideoPriceLower() {
        return this.videoPriceLower;
    }

    public BigDecimal getVideoPriceUpper() {
        return this.videoPriceUpper;
    }

    public Integer getTradeType() {
        return this.tradeType;
    }

    public Integer getFansAge() {
        return this.fansAge;
    }

    public Integer getFansGender() {
        return this.fansGender;
    }

    public Integer getFansNumUp() {
        return this.fansNumUp;
    }

    public Integer getNewHighQuality() {
        return this.newHighQuality;
    }

    public Integer getEfficiencyValid() {
        return this.efficiencyValid;
    }

    /**
     * May return null, and unboxing a null result into a boolean throws NullPointerException.
     */
    public Boolean getCpc() {
        return this.cpc;
    }

    public String getTrackId() {
        return this.trackId;
    }

    public BigDecimal getMinFans() {
        return this.minFans;
    }

    public BigDecimal getMaxFans() {
        return this.maxFans;
    }

    public String getUserType() {
        return this.userType;
    }

    /**
     * Setters accept any value including null and store it unchanged; none validates, trims or
     * copies.
     */
    public void setBrandUserId(final String brandUserId) {
        this.brandUserId = brandUserId;
    }

    /**
     * Replaces the default of 1 with whatever is passed, including null, zero or a negative
     * number; no range is checked here.
     */
    public void setPageNum(final Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(final Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setColumn(final Integer column) {
        this.column = column;
    }

    public void setSort(final Integer sort) {
        this.sort = sort;
    }

    public void setKeyword(final String keyword) {
        this.keyword = keyword;
    }

    public void setSearchType(final String searchType) {
        this.searchType = searchType;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list
     * show through this object; pass a copy if the request must stay fixed.
     */
    public void setContentTag(final List<String> contentTag) {
        this.contentTag = contentTag;
    }

    public void setPersonalTags(final List<String> personalTags) {
        this.personalTags = personalTags;
    }

    public void setFeatureTags(final List<String> featureTags) {
        this.featureTags = featureTags;
    }

    /**
     * No check keeps the lower bound at or below fansNumberUpper; either side may be null, or the
     * pair may be reversed.
     */
    public void setFansNumberLower(final BigDecimal fansNumberLower) {
        this.fansNumberLower = fansNumberLower;
    }

    public void setFansNumberUpper(final BigDecimal fansNumberUpper) {
        this.fansNumberUpper = fansNumberUpper;
    }

    public void setNoteType(final Integer noteType) {
        this.noteType = noteType;
    }

    public void setGender(final String gender) {
        this.gender = gender;
    }

    public void setLocation(final List<String> location) {
        this.location = location;
    }

    public void setNotePriceLower(final BigDecimal notePriceLower) {
        this.notePriceLower = notePriceLower;
    }

    public void setNotePriceUpper(final BigDecimal notePriceUpper) {
        this.notePriceUpper = notePriceUpper;
    }

    public void setVideoPriceLower(final BigDecimal videoPriceLower) {
        this.videoPriceLower = videoPriceLower;
    }

    public void setVideoPriceUpper(final BigDecimal videoPriceUpper) {
        this.videoPriceUpper = videoPriceUpper;
    }

    public void setTradeType(final Integer tradeType) {
        this.tradeType = tradeType;
    }

    public void setFansAge(final Integer fansAge) {
        this.fansAge = fansAge;
    }

    public void setFansGender(final Integer fansGender) {
        this.fansGender = fansGender;
    }

    public void setFansNumUp(final Integer fansNumUp) {
        this.fansNumUp = fansNumUp;
    }

    public void setNewHighQuality(final Integer newHighQuality) {
        this.newHighQuality = newHighQuality;
    }

    public void setEfficiencyValid(final Integer efficiencyValid) {
        this.efficiencyValid = efficiencyValid;
    }

    public void setCpc(final Boolean cpc) {
        this.cpc = cpc;
    }

    public void setTrackId(final String trackId) {
        this.trackId = trackId;
    }

    public void setMinFans(final BigDecimal minFans) {
        this.minFans = minFans;
    }

    public void setMaxFans(final BigDecimal maxFans) {
        this.maxFans = maxFans;
    }

    public void setUserType(final String userType) {
        this.userType = userType;
    }

    @Override
    public boolean equals(final Object o) {
        // Same-instance shortcut, which also makes equality reflexive without reading any field.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without a
        // NullPointerException.
        if (!(o instanceof RbTopManSpiderApiDTO)) return false;
        final RbTopManSpiderApiDTO other = (RbTopManSpiderApiDTO) o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual to
        // demand its own type then makes equality fail in both directions, keeping equals
        // symmetric.
        if (!other.canEqual(this)) return false;
        // Fields are checked in a fixed order, returning false at the first mismatch: Integer and
        // Boolean ones first, then String, List and BigDecimal ones. Values are read through the
        // getters, so a subclass that overrides a getter changes what equality sees.
        final Object this$pageNum = this.getPageNum();
        final Object other$pageNum = other.getPageNum();
        // Null-safe test repeated for every field below: two nulls match, a null and a non-null do
        // not, and otherwise the field's own equals decides.
        if (this$pageNum == null ? other$pageNum != null : !this$pageNum.equals(other$pageNum)) return false;
        final Object this$pageSize = this.getPageSize();
        final Object other$pageSize = other.getPageSize();
        if (this$pageSize == null ? other$pageSize != null : !this$pageSize.equals(other$pageSize)) return false;
        final Object this$column = this.getColumn();
        final Object other$column = other.getColumn();
        if (this$column == null ? other$column != null : !this$column.equals(other$column)) return false;
        final Object this$sort = this.getSort();
        final Object other$sort = other.getSort();
        if (this$sort == null ? other$sort != null : !this$sort.equals(other$sort)) return false;
        final Object this$noteType = this.getNoteType();
        final Object other$noteType = other.getNoteType();
        if (this$noteType == null ? other$noteType != null : !this$noteType.equals(other$noteType)) return false;
        final Object this$tradeType = this.getTradeType();
        final Object other$tradeType = other.getTradeType();
        if (this$tradeType == null ? other$tradeType != null : !this$tradeType.equals(other$tradeType)) return false;
        final Object this$fansAge = this.getFansAge();
        final Object other$fansAge = other.getFansAge();
        if (this$fansAge == null ? other$fansAge != null : !this$fansAge.equals(other$fansAge)) return false;
        final Object this$fansGender = this.getFansGender();
        final Object other$fansGender = other.getFansGender();
        if (this$fansGender == null ? other$fansGender != null : !this$fansGender.equals(other$fansGender))
            return false;
        final Object this$fansNumUp = this.getFansNumUp();
        final Object other$fansNumUp = other.getFansNumUp();
        if (this$fansNumUp == null ? other$fansNumUp != null : !this$fansNumUp.equals(other$fansNumUp)) return false;
        final Object this$newHighQuality = this.getNewHighQuality();
        final Object other$newHighQuality = other.getNewHighQuality();
        if (this$newHighQuality == null ? other$newHighQuality != null : !this$newHighQuality.equals(other$newHighQuality))
            return false;
        final Object this$efficiencyValid = this.getEfficiencyValid();
        final Object other$efficiencyValid = other.getEfficiencyValid();
        if (this$efficiencyValid == null ? other$efficiencyValid != null : !this$efficiencyValid.equals(other$efficiencyValid))
            return false;
        final Object this$cpc = this.getCpc();
        final Object other$cpc = other.getCpc();
        // Boolean.equals makes Boolean.FALSE differ from null, so an unset cpc and an explicit
        // false are not equal.
        if (this$cpc == null ? other$cpc != null : !this$cpc.equals(other$cpc)) return false;
        final Object this$brandUserId = this.getBrandUserId();
        final Object other$brandUserId = other.getBrandUserId();
        if (this$brandUserId == null ? other$brandUserId != null : !this$brandUserId.equals(other$brandUserId))
            return false;
        final Object this$keyword = this.getKeyword();
        final Object other$keyword = other.getKeyword();
        if (this$keyword == null ? other$keyword != null : !this$keyword.equals(other$keyword)) return false;
        final Object this$searchType = this.getSearchType();
        final Object other$searchType = other.getSearchType();
        if (this$searchType == null ? other$searchType != null : !this$searchType.equals(other$searchType))
            return false;
        final Object this$contentTag = this.getContentTag();
        final Object other$contentTag = other.getContentTag();
        // List.equals compares element by element in order, so ["a","b"] and ["b","a"] differ and
        // an empty list differs from null. Two different List implementations holding the same
        // elements still match.
        if (this$contentTag == null ? other$contentTag != null : !this$contentTag.equals(other$contentTag))
            return false;
        final Object this$personalTags = this.getPersonalTags();
        final Object other$personalTags = other.getPersonalTags();
        if (this$personalTags == null ? other$personalTags != null : !this$personalTags.equals(other$personalTags))
            return false;
        final Object this$featureTags = this.getFeatureTags();
        final Object other$featureTags = other.getFeatureTags();
        if (this$featureTags == null ? other$featureTags != null : !this$featureTags.equals(other$featureTags))
            return false;
        final Object this$fansNumberLower = this.getFansNumberLower();
        final Object other$fansNumberLower = other.getFansNumberLower();
        // BigDecimal.equals also compares scale, so new BigDecimal("10") and new
        // BigDecimal("10.0") fail this test even though compareTo would call them equal; the same
        // holds for every BigDecimal field.
        if (this$fansNumberLower == null ? other$fansNumberLower != null : !this$fansNumberLower.equals(other$fansNumberLower))
            return false;
        final Object this$fansNumberUpper = this.getFansNumberUpper();
        final Object other$fansNumberUpper = other.getFansNumberUpper();
        if (this$fansNumberUpper == null ? other$fansNumberUpper != null : !this$fansNumberUpper.equals(other$fansNumberUpper))
            return false;
        final Object this$gender = this.getGender();
        final Object other$gender = other.getGender();
        if (this$gender == null ? other$gender != null : !this$gender.equals(other$gender)) return false;
        final Object this$location = this.getLocation();
        final Object other$location = other.getLocation();
        if (this$location == null ? other$location != null : !this$location.equals(other$location)) return false;
        final Object this$notePriceLower = this.getNotePriceLower();
        final Object other$notePriceLower = other.getNotePriceLower();
        if (this$notePriceLower == null ? other$notePriceLower != null : !this$notePriceLower.equals(other$notePriceLower))
            return false;
        final Object this$notePriceUpper = this.getNotePriceUpper();
        final Object other$notePriceUpper = other.getNotePriceUpper();
        if (this$notePriceUpper == null ? other$notePriceUpper != null : !this$notePriceUpper.equals(other$notePriceUpper))
            return false;
        final Object this$videoPriceLower = this.getVideoPriceLower();
        final Object other$videoPriceLower = other.getVideoPriceLower();
        if (this$videoPriceLower == null ? other$videoPriceLower != null : !this$videoPriceLower.equals(other$videoPriceLower))
            return false;
        final Object this$videoPriceUpper = this.getVideoPriceUpper();
        final Object other$videoPriceUpper = other.getVideoPriceUpper();
        if (this$videoPriceUpper == null ? other$videoPriceUpper != null : !this$videoPriceUpper.equals(other$videoPriceUpper))
            return false;
        final Object this$trackId = this.getTrackId();
        final Object other$trackId = other.getTrackId();
        if (this$trackId == null ? other$trackId != null : !this$trackId.equals(other$trackId)) return false;
        final Object this$minFans = this.getMinFans();
        final Object other$minFans = other.getMinFans();
        if (this$minFans == null ? other$minFans != null : !this$minFans.equals(other$minFans)) return false;
        final Object this$maxFans = this.getMaxFans();
        final Object other$maxFans = other.getMaxFans();
        if (this$maxFans == null ? other$maxFans != null : !this$maxFans.equals(other$maxFans)) return false;
        final Object this$userType = this.getUserType();
        final Object other$userType = other.getUserType();
        if (this$userType == null ? other$userType != null : !this$userType.equals(other$userType)) return false;
        // Reached only when all 30 fields matched.
        return true;
    }

    /**
     * Returns true for this class and any subclass; equals calls it on the other object so that a
     * subclass can refuse comparison with a plain instance.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof RbTopManSpiderApiDTO;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running result by 59, and a null field contributes 43. Fields
        // are folded in the same order equals checks them, and every field equals reads is hashed,
        // so equal objects get equal hashes.
        final int PRIME = 59;
        int result = 1;
        final Object $pageNum = this.getPageNum();
        // Worked from a fresh instance: result starts at 1, pageNum 1 gives 1*59+1 = 60, pageSize
        // 20 gives 60*59+20 = 3560, and a null column then gives 3560*59+43 = 210083.
        result = result * PRIME + ($pageNum == null ? 43 : $pageNum.hashCode());
        final Object $pageSize = this.getPageSize();
        result = result * PRIME + ($pageSize == null ? 43 : $pageSize.hashCode());
        final Object $column = this.getColumn();
        result = result * PRIME + ($column == null ? 43 : $column.hashCode());
        final Object $sort = this.getSort();
        result = result * PRIME + ($sort == null ? 43 : $sort.hashCode());
        final Object $noteType = this.getNoteType();
        result = result * PRIME + ($noteType == null ? 43 : $noteType.hashCode());
        final Object $tradeType = this.getTradeType();
        result = result * PRIME + ($tradeType == null ? 43 : $tradeType.hashCode());
        final Object $fansAge = this.getFansAge();
        result = result * PRIME + ($fansAge == null ? 43 : $fansAge.hashCode());
        final Object $fansGender = this.getFansGender();
        result = result * PRIME + ($fansGender == null ? 43 : $fansGender.hashCode());
        final Object $fansNumUp = this.getFansNumUp();
        result = result * PRIME + ($fansNumUp == null ? 43 : $fansNumUp.hashCode());
        final Object $newHighQuality = this.getNewHighQuality();
        result = result * PRIME + ($newHighQuality == null ? 43 : $newHighQuality.hashCode());
        final Object $efficiencyValid = this.getEfficiencyValid();
        result = result * PRIME + ($efficiencyValid == null ? 43 : $efficiencyValid.hashCode());
        final Object $cpc = this.getCpc();
        // Boolean.hashCode gives 1231 for true and 1237 for false, and null gives 43 here, so the
        // three cpc states hash apart.
        result = result * PRIME + ($cpc == null ? 43 : $cpc.hashCode());
        final Object $brandUserId = this.getBrandUserId();
        result = result * PRIME + ($brandUserId == null ? 43 : $brandUserId.hashCode());
        final Object $keyword = this.getKeyword();
        result = result * PRIME + ($keyword == null ? 43 : $keyword.hashCode());
        final Object $searchType = this.getSearchType();
        result = result * PRIME + ($searchType == null ? 43 : $searchType.hashCode());
        final Object $contentTag = this.getContentTag();
        // List.hashCode depends on element order and content, so it agrees with the List.equals
        // test. An empty list hashes to 1, unlike null's 43.
        result = result * PRIME + ($contentTag == null ? 43 : $contentTag.hashCode());
        final Object $personalTags = this.getPersonalTags();
        result = result * PRIME + ($personalTags == null ? 43 : $personalTags.hashCode());
        final Object $featureTags = this.getFeatureTags();
        result = result * PRIME + ($featureTags == null ? 43 : $featureTags.hashCode());
        final Object $fansNumberLower = this.getFansNumberLower();
        // BigDecimal.hashCode depends on scale as well, matching its equals, so 10 and 10.0
        // usually hash differently.
        result = result * PRIME + ($fansNumberLower == null ? 43 : $fansNumberLower.hashCode());
        final Object $fansNumberUpper = this.getFansNumberUpper();
        result = result * PRIME + ($fansNumberUpper == null ? 43 : $fansNumberUpper.hashCode());
        final Object $gender = this.getGender();
        result = result * PRIME + ($gender == null ? 43 : $gender.hashCode());
        final Object $location = this.getLocation();
        result = result * PRIME + ($location == null ? 43 : $location.hashCode());
        final Object $notePriceLower = this.getNotePriceLower();
        result = result * PRIME + ($notePriceLower == null ? 43 : $notePriceLower.hashCode());
        final Object $notePriceUpper = this.getNotePriceUpper();
        result = result * PRIME + ($notePriceUpper == null ? 43 : $notePriceUpper.hashCode());
        final Object $videoPriceLower = this.getVideoPriceLower();
        result = result * PRIME + ($videoPriceLower == null ? 43 : $videoPriceLower.hashCode());
        final Object $videoPriceUpper = this.getVideoPriceUpper();
        result = result * PRIME + ($videoPriceUpper == null ? 43 : $videoPriceUpper.hashCode());
        final Object $trackId = this.getTrackId();
        result = result * PRIME + ($trackId == null ? 43 : $trackId.hashCode());
        final Object $minFans = this.getMinFans();
        result = result * PRIME + ($minFans == null ? 43 : $minFans.hashCode());
        final Object $maxFans = this.getMaxFans();
        result = result * PRIME + ($maxFans == null ? 43 : $maxFans.hashCode());
        final Object $userType = this.getUserType();
        result = result * PRIME + ($userType == null ? 43 : $userType.hashCode());
        // Overflow in the repeated multiplications wraps as Java int arithmetic defines, so the
        // result can be any int, including a negative one.
        return result;
    }

    @Override
    public String toString() {
        // Prints every field by name. Null fields appear as "null", lists through their own
        // toString, and BigDecimal values through BigDecimal.toString, which can use exponent form
        // such as 1E+3. Because brandUserId and keyword appear in full, anything logging this text
        // records them.
        return "RbTopManSpiderApiDTO(brandUserId=" + this.getBrandUserId() + ", pageNum=" + this.getPageNum() + ", pageSize=" + this.getPageSize() + ", column=" + this.getColumn() + ", sort=" + this.getSort() + ", keyword=" + this.getKeyword() + ", searchType=" + this.getSearchType() + ", contentTag=" + this.getContentTag() + ", personalTags=" + this.getPersonalTags() + ", featureTags=" + this.getFeatureTags() + ", fansNumberLower=" + this.getFansNumberLower() + ", fansNumberUpper=" + this.getFansNumberUpper() + ", noteType=" + this.getNoteType() + ", gender=" + this.getGender() + ", location=" + this.getLocation() + ", notePriceLower=" + this.getNotePriceLower() + ", notePriceUpper=" + this.getNotePriceUpper() + ", videoPriceLower=" + this.getVideoPriceLower() + ", videoPriceUpper=" + this.getVideoPriceUpper() + ", tradeType=" + this.getTradeType() + ", fansAge=" + this.getFansAge() + ", fansGender=" + this.getFansGender() + ", fansNumUp=" + this.getFansNumUp() + ", newHighQuality=" + this.getNewHighQuality() + ", efficiencyValid=" + this.getEfficiencyValid() + ", cpc=" + this.getCpc() + ", trackId=" + this.getTrackId() + ", minFans=" + this.getMinFans() + ", maxFans=" + this.getMaxFans() + ", userType=" + this.getUserType() + ")";
    }
}

/*
 * Carries thirteen values about a live session and a goods item (string IDs and text, BigDecimal
 * figures and a start Date) as plain mutable fields, set one by one through setters and read back
 * through getters with no validation or derived values. equals, hashCode and toString are written
 * out by hand and walk all thirteen fields in the same fixed order. As a result, two records are
 * equal only when every field matches, with nulls matching nulls, and equal records always hash
 * alike. canEqual lets a subclass refuse equality with plain instances.
 */
package com.selbelor.modules.companystore.dto;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Only the implicit no-argument constructor exists, so every field starts null until its setter
 * runs.
 */
public class CompanyGoodsLiveRecordVO {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("直播ID")
    private String liveId;
    @ApiModelProperty("直播信息")
    private String liveInfo;
    @ApiModelProperty("达人ID")
    private String topmanId;
    @ApiModelProperty("达人名称")
    private String topmanName;
    /**
     * Held as text, so no unit or number format is checked here, and equality compares the exact
     * characters.
     */
    @ApiModelProperty("讲解时长")
    private String liveDuration;
    @ApiModelProperty("商品价格")
    private BigDecimal goodsPrice;
    /**
     * Counts are BigDecimal rather than int or long, so fractional or very large values pass
     * through unchanged.
     */
    @ApiModelProperty("销量")
    private BigDecimal salesNum;
    /**
     * The minimum and maximum are set independently; nothing in this class keeps salesAmountMin at
     * or below salesAmountMax.
     */
    @ApiModelProperty("单场直播销售额(最低)")
    private BigDecimal salesAmountMin;
    @ApiModelProperty("单场直播销售额(最高)")
    private BigDecimal salesAmountMax;
    /**
     * Date is mutable and the setter stores the caller's object itself, so changing that object
     * later also changes this record's equals and hashCode results.
     */
    @ApiModelProperty("开播时间")
    private Date liveStartTime;
    @ApiModelProperty("观看量")
    private BigDecimal liveBrowsesNum;
    @ApiModelProperty("转化率")
    private BigDecimal convertRate;
    @ApiModelProperty("商品ID")
    private String goodsId;

    public String getLiveId() {
        return liveId;
    }

    public String getLiveInfo() {
        return liveInfo;
    }

    public String getTopmanId() {
        return topmanId;
    }

    public String getTopmanName() {
        return topmanName;
    }

    public String getLiveDuration() {
        return liveDuration;
    }

    public BigDecimal getGoodsPrice() {
        return goodsPrice;
    }

    public BigDecimal getSalesNum() {
        return salesNum;
    }

    public BigDecimal getSalesAmountMin() {
        return salesAmountMin;
    }

    public BigDecimal getSalesAmountMax() {
        return salesAmountMax;
    }

    public Date getLiveStartTime() {
        return liveStartTime;
    }

    public BigDecimal getLiveBrowsesNum() {
        return liveBrowsesNum;
    }

    public BigDecimal getConvertRate() {
        return convertRate;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setLiveId(final String liveId) {
        this.liveId = liveId;
    }

    public void setLiveInfo(final String liveInfo) {
        this.liveInfo = liveInfo;
    }

    public void setTopmanId(final String topmanId) {
        this.topmanId = topmanId;
    }

    public void setTopmanName(final String topmanName) {
        this.topmanName = topmanName;
    }

    public void setLiveDuration(final String liveDuration) {
        this.liveDuration = liveDuration;
    }

    public void setGoodsPrice(final BigDecimal goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setSalesNum(final BigDecimal salesNum) {
        this.salesNum = salesNum;
    }

    public void setSalesAmountMin(final BigDecimal salesAmountMin) {
        this.salesAmountMin = salesAmountMin;
    }

    public void setSalesAmountMax(final BigDecimal salesAmountMax) {
        this.salesAmountMax = salesAmountMax;
    }

    public void setLiveStartTime(final Date liveStartTime) {
        this.liveStartTime = liveStartTime;
    }

    public void setLiveBrowsesNum(final BigDecimal liveBrowsesNum) {
        this.liveBrowsesNum = liveBrowsesNum;
    }

    public void setConvertRate(final BigDecimal convertRate) {
        this.convertRate = convertRate;
    }

    public void setGoodsId(final String goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * Compares field by field in declaration order and returns false at the first mismatch; the
     * identity check first makes a record equal to itself without reading any field.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // instanceof also rejects null, so equals(null) returns false.
        if (!(o instanceof CompanyGoodsLiveRecordVO)) return false;
        final CompanyGoodsLiveRecordVO other = (CompanyGoodsLiveRecordVO) o;
        // Asking the other object's canEqual keeps equality symmetric: a subclass that overrides
        // canEqual to accept only its own type is never equal to a plain instance, from either
        // side.
        if (!other.canEqual((Object) this)) return false;
        final Object this$liveId = this.getLiveId();
        final Object other$liveId = other.getLiveId();
        // Null-safe test repeated for every field: two nulls count as equal, one null against a
        // value is unequal, and otherwise the field's own equals decides.
        if (this$liveId == null ? other$liveId != null : !this$liveId.equals(other$liveId)) return false;
        final Object this$liveInfo = this.getLiveInfo();
        final Object other$liveInfo = other.getLiveInfo();
        if (this$liveInfo == null ? other$liveInfo != null : !this$liveInfo.equals(other$liveInfo)) return false;
        final Object this$topmanId = this.getTopmanId();
        final Object other$topmanId = other.getTopmanId();
        if (this$topmanId == null ? other$topmanId != null : !this$topmanId.equals(other$topmanId)) return false;
        final Object this$topmanName = this.getTopmanName();
        final Object other$topmanName = other.getTopmanName();
        if (this$topmanName == null ? other$topmanName != null : !this$topmanName.equals(other$topmanName))
            return false;
        final Object this$liveDuration = this.getLiveDuration();
        final Object other$liveDuration = other.getLiveDuration();
        if (this$liveDuration == null ? other$liveDuration != null : !this$liveDuration.equals(other$liveDuration))
            return false;
        final Object this$goodsPrice = this.getGoodsPrice();
        final Object other$goodsPrice = other.getGoodsPrice();
        // BigDecimal.equals also compares scale, so a price of 10.0 and one of 10.00 make two
        // records unequal even though the amounts match numerically.
        if (this$goodsPrice == null ? other$goodsPrice != null : !this$goodsPrice.equals(other$goodsPrice))
            return false;
        final Object this$salesNum = this.getSalesNum();
        final Object other$salesNum = other.getSalesNum();
        if (this$salesNum == null ? other$salesNum != null : !this$salesNum.equals(other$salesNum)) return false;
        final Object this$salesAmountMin = this.getSalesAmountMin();
        final Object other$salesAmountMin = other.getSalesAmountMin();
        if (this$salesAmountMin == null ? other$salesAmountMin != null : !this$salesAmountMin.equals(other$salesAmountMin))
            return false;
        final Object this$salesAmountMax = this.getSalesAmountMax();
        final Object other$salesAmountMax = other.getSalesAmountMax();
        if (this$salesAmountMax == null ? other$salesAmountMax != null : !this$salesAmountMax.equals(other$salesAmountMax))
            return false;
        final Object this$liveStartTime = this.getLiveStartTime();
        final Object other$liveStartTime = other.getLiveStartTime();
        // Date.equals compares the millisecond instants, so two start times in the same second but
        // different milliseconds differ.
        if (this$liveStartTime == null ? other$liveStartTime != null : !this$liveStartTime.equals(other$liveStartTime))
            return false;
        final Object this$liveBrowsesNum = this.getLiveBrowsesNum();
        final Object other$liveBrowsesNum = other.getLiveBrowsesNum();
        if (this$liveBrowsesNum == null ? other$liveBrowsesNum != null : !this$liveBrowsesNum.equals(other$liveBrowsesNum))
            return false;
        final Object this$convertRate = this.getConvertRate();
        final Object other$convertRate = other.getConvertRate();
        if (this$convertRate == null ? other$convertRate != null : !this$convertRate.equals(other$convertRate))
            return false;
        final Object this$goodsId = this.getGoodsId();
        final Object other$goodsId = other.getGoodsId();
        if (this$goodsId == null ? other$goodsId != null : !this$goodsId.equals(other$goodsId)) return false;
        return true;
    }

    /**
     * Subclasses that add state can override this to return true only for their own type.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof CompanyGoodsLiveRecordVO;
    }

    @Override
    public int hashCode() {
        // Folds each field's hash into an accumulator as result * 59 + fieldHash, in the same
        // field order as equals, so equal records give equal hashes.
        final int PRIME = 59;
        int result = 1;
        final Object $liveId = this.getLiveId();
        // A null field contributes 43: with liveId null the result goes from 1 to 1 * 59 + 43 =
        // 102, and a second null field makes it 102 * 59 + 43 = 6061.
        result = result * PRIME + ($liveId == null ? 43 : $liveId.hashCode());
        final Object $liveInfo = this.getLiveInfo();
        result = result * PRIME + ($liveInfo == null ? 43 : $liveInfo.hashCode());
        final Object $topmanId = this.getTopmanId();
        result = result * PRIME + ($topmanId == null ? 43 : $topmanId.hashCode());
        final Object $topmanName = this.getTopmanName();
        result = result * PRIME + ($topmanName == null ? 43 : $topmanName.hashCode());
        final Object $liveDuration = this.getLiveDuration();
        result = result * PRIME + ($liveDuration == null ? 43 : $liveDuration.hashCode());
        final Object $goodsPrice = this.getGoodsPrice();
        result = result * PRIME + ($goodsPrice == null ? 43 : $goodsPrice.hashCode());
        final Object $salesNum = this.getSalesNum();
        result = result * PRIME + ($salesNum == null ? 43 : $salesNum.hashCode());
        final Object $salesAmountMin = this.getSalesAmountMin();
        result = result * PRIME + ($salesAmountMin == null ? 43 : $salesAmountMin.hashCode());
        final Object $salesAmountMax = this.getSalesAmountMax();
        result = result * PRIME + ($salesAmountMax == null ? 43 : $salesAmountMax.hashCode());
        final Object $liveStartTime = this.getLiveStartTime();
        result = result * PRIME + ($liveStartTime == null ? 43 : $liveStartTime.hashCode());
        final Object $liveBrowsesNum = this.getLiveBrowsesNum();
        result = result * PRIME + ($liveBrowsesNum == null ? 43 : $liveBrowsesNum.hashCode());
        final Object $convertRate = this.getConvertRate();
        result = result * PRIME + ($convertRate == null ? 43 : $convertRate.hashCode());
        final Object $goodsId = this.getGoodsId();
        result = result * PRIME + ($goodsId == null ? 43 : $goodsId.hashCode());
        // Multiplying through thirteen fields overflows int; the arithmetic wraps silently, which
        // only changes the value and never throws.
        return result;
    }

    @Override
    public String toString() {
        // Lists all thirteen fields by name; null fields print as null, the Date uses its own
        // toString, and BigDecimal values print through their toString, which may use exponent
        // notation.
        return "CompanyGoodsLiveRecordVO(liveId=" + this.getLiveId() + ", liveInfo=" + this.getLiveInfo() + ", topmanId=" + this.getTopmanId() + ", topmanName=" + this.getTopmanName() + ", liveDuration=" + this.getLiveDuration() + ", goodsPrice=" + this.getGoodsPrice() + ", salesNum=" + this.getSalesNum() + ", salesAmountMin=" + this.getSalesAmountMin() + ", salesAmountMax=" + this.getSalesAmountMax() + ", liveStartTime=" + this.getLiveStartTime() + ", liveBrowsesNum=" + this.getLiveBrowsesNum() + ", convertRate=" + this.getConvertRate() + ", goodsId=" + this.getGoodsId() + ")";
    }
}

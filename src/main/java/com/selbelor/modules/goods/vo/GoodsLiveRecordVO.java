/*
 * Holds one live-session record for a goods item as a plain mutable bean: session id and info,
 * topman id and name, explanation duration, price, sales count, a min/max sales-amount pair, start
 * time, view count, conversion rate and goods id, each with a getter and setter. The
 * ApiModelProperty annotations give Swagger the per-field descriptions for generated API docs.
 * equals, hashCode and toString all read the thirteen fields through the getters in the same
 * declared order. Two instances are therefore equal exactly when every field pair is equal or both
 * null, and equal instances always produce the same hash.
 */
package com.selbelor.modules.goods.vo;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

/**   
 * @Description: 直播记录信息
 */
public class GoodsLiveRecordVO {

    /**
     * Declared on a class that does not itself implement Serializable, so it has effect only if a
     * subclass does.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 直播ID
     */
    @ApiModelProperty(value = "直播ID")
    private java.lang.String liveId;
    /**
     * 直播信息
     */
    @ApiModelProperty(value = "直播信息")
    private java.lang.String liveInfo;
    /**
     * 达人ID
     */
    @ApiModelProperty(value = "达人ID")
    private java.lang.String topmanId;
    /**
     * 达人名称
     */
    @ApiModelProperty(value = "达人名称")
    private java.lang.String topmanName;
    /**
     * 讲解时长
     */
    @ApiModelProperty(value = "讲解时长")
    private java.lang.String liveDuration;
    /**
     * 商品价格
     */
    @ApiModelProperty(value = "商品价格")
    private java.math.BigDecimal goodsPrice;
    /**
     * 销量
     */
    @ApiModelProperty(value = "销量")
    private java.math.BigDecimal salesNum;
    /**
     * 单场直播销售额(最低)
     */
    @ApiModelProperty(value = "单场直播销售额(最低)")
    private java.math.BigDecimal salesAmountMin;
    /**
     * 单场直播销售额(最高)
     */
    @ApiModelProperty(value = "单场直播销售额(最高)")
    private java.math.BigDecimal salesAmountMax;
    /**
     * 开播时间
     */
    @ApiModelProperty(value = "开播时间")
    private java.util.Date liveStartTime;
    /**
     * 观看量
     */
    @ApiModelProperty(value = "观看量")
    private java.math.BigDecimal liveBrowsesNum;
    /**
     * 转化率
     */
    @ApiModelProperty(value = "转化率")
    private java.math.BigDecimal convertRate;
    /**
     * 商品ID
     */
    @ApiModelProperty(value = "商品ID")
    private java.lang.String goodsId;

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

	/**
	 * Date is mutable and the field itself is returned, so a caller that changes the returned Date
	 * also changes this record, and with it the record's hashCode.
	 */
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

	/**
	 * None of the setters validate input: null or any value is stored as given, and equals and
	 * hashCode are written to handle null in every field.
	 */
	public void setLiveId(String liveId) {
		this.liveId = liveId;
	}

	public void setLiveInfo(String liveInfo) {
		this.liveInfo = liveInfo;
	}

	public void setTopmanId(String topmanId) {
		this.topmanId = topmanId;
	}

	public void setTopmanName(String topmanName) {
		this.topmanName = topmanName;
	}

	public void setLiveDuration(String liveDuration) {
		this.liveDuration = liveDuration;
	}

	public void setGoodsPrice(BigDecimal goodsPrice) {
		this.goodsPrice = goodsPrice;
	}

	public void setSalesNum(BigDecimal salesNum) {
		this.salesNum = salesNum;
	}

	public void setSalesAmountMin(BigDecimal salesAmountMin) {
		this.salesAmountMin = salesAmountMin;
	}

	public void setSalesAmountMax(BigDecimal salesAmountMax) {
		this.salesAmountMax = salesAmountMax;
	}

	public void setLiveStartTime(Date liveStartTime) {
		this.liveStartTime = liveStartTime;
	}

	public void setLiveBrowsesNum(BigDecimal liveBrowsesNum) {
		this.liveBrowsesNum = liveBrowsesNum;
	}

	public void setConvertRate(BigDecimal convertRate) {
		this.convertRate = convertRate;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	@Override
	public boolean equals(final Object o) {
		// Same reference short-cuts to true before any field is read.
		if (o == this) return true;
		// instanceof is false for null, so equals(null) returns false here without throwing.
		if (!(o instanceof GoodsLiveRecordVO)) return false;
		final GoodsLiveRecordVO other = (GoodsLiveRecordVO) o;
		// Asking the other object's canEqual keeps equality symmetric: a subclass that overrides
		// canEqual to reject this class makes both a.equals(b) and b.equals(a) false.
		if (!other.canEqual((Object) this)) return false;
		// Fields are compared one at a time in declaration order, and the method returns false at
		// the first pair that differs; a null matches only another null.
		final Object this$liveId = this.getLiveId();
		final Object other$liveId = other.getLiveId();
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
		// BigDecimal.equals also compares scale, so a price of 1.0 and one of 1.00 make the
		// records unequal; the same applies to every decimal field below.
		final Object this$goodsPrice = this.getGoodsPrice();
		final Object other$goodsPrice = other.getGoodsPrice();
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
		// Date.equals compares the millisecond instant, so two times that differ by 1 ms are
		// unequal even when they print the same.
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
	 * Returns true for this class and any subclass; a subclass that adds fields should override it
	 * so that it cannot equal a plain instance.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof GoodsLiveRecordVO;
	}

	@Override
	public int hashCode() {
		// Each field folds in as result * 59 + fieldHash, starting from 1; with liveId and
		// liveInfo both null this gives 1*59+43 = 102 and then 102*59+43 = 6061.
		final int PRIME = 59;
		int result = 1;
		final Object $liveId = this.getLiveId();
		// A null field adds the constant 43 instead of calling hashCode, so nulls never throw
		// here.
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
		// Intermediate products overflow and wrap silently in int arithmetic, which is harmless
		// for hashing; because every field is mutable, changing one after the object is put in a
		// HashSet or used as a HashMap key leaves it in the wrong bucket.
		return result;
	}

	@Override
	public String toString() {
		// Fields print in declaration order using their own toString, so a null field shows as the
		// text null and liveStartTime uses Date's default format.
		return "GoodsLiveRecordVO(liveId=" + this.getLiveId() + ", liveInfo=" + this.getLiveInfo() + ", topmanId=" + this.getTopmanId() + ", topmanName=" + this.getTopmanName() + ", liveDuration=" + this.getLiveDuration() + ", goodsPrice=" + this.getGoodsPrice() + ", salesNum=" + this.getSalesNum() + ", salesAmountMin=" + this.getSalesAmountMin() + ", salesAmountMax=" + this.getSalesAmountMax() + ", liveStartTime=" + this.getLiveStartTime() + ", liveBrowsesNum=" + this.getLiveBrowsesNum() + ", convertRate=" + this.getConvertRate() + ", goodsId=" + this.getGoodsId() + ")";
	}
}

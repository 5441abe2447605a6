/*
 * Holds, for one goods item, a live-session sales entry (session id, sales count, start time) and
 * a video sales entry (video id, sales count, publish time) in one mutable bean with a getter and
 * setter per field. Swagger reads the ApiModelProperty annotations to describe each field in
 * generated API docs. equals, hashCode and toString all walk the seven fields through the getters
 * in the same order, so equal instances always share a hash.
 */
package com.selbelor.modules.goods.vo;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @Description: 直播/视频记录信息
 */
public class GoodsRecordVO {

    /**
     * The class does not itself implement Serializable, so this constant has effect only if a
     * subclass does.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 商品ID
     */
    @ApiModelProperty(value = "商品ID")
    private java.lang.String goodsId;
    /**
     * 直播ID
     */
    @ApiModelProperty(value = "直播ID")
    private java.lang.String liveId;
    /**
     * 直播销量
     */
    @ApiModelProperty(value = "直播销量")
    private java.math.BigDecimal salesNumLive;
    /**
     * 开播时间
     */
    @ApiModelProperty(value = "开播时间")
    private java.util.Date liveStartTime;
    /**
     * 视频ID
     */
    @ApiModelProperty(value = "视频ID")
    private java.lang.String videoId;
    /**
     * 视频销量
     */
    @ApiModelProperty(value = "视频销量")
    private java.math.BigDecimal salesNumVideo;
    /**
     * 发布时间
     */
    @ApiModelProperty(value = "发布时间")
    private java.util.Date videoPublishTime;

	public String getGoodsId() {
		return goodsId;
	}

	public String getLiveId() {
		return liveId;
	}

	public BigDecimal getSalesNumLive() {
		return salesNumLive;
	}

	/**
	 * Returns the stored Date itself, so changes made to it by a caller alter this record and its
	 * hash.
	 */
	public Date getLiveStartTime() {
		return liveStartTime;
	}

	public String getVideoId() {
		return videoId;
	}

	public BigDecimal getSalesNumVideo() {
		return salesNumVideo;
	}

	public Date getVideoPublishTime() {
		return videoPublishTime;
	}

	/**
	 * Setters store any value including null without checks; equals and hashCode accept null in
	 * every field.
	 */
	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public void setLiveId(String liveId) {
		this.liveId = liveId;
	}

	public void setSalesNumLive(BigDecimal salesNumLive) {
		this.salesNumLive = salesNumLive;
	}

	public void setLiveStartTime(Date liveStartTime) {
		this.liveStartTime = liveStartTime;
	}

	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}

	public void setSalesNumVideo(BigDecimal salesNumVideo) {
		this.salesNumVideo = salesNumVideo;
	}

	public void setVideoPublishTime(Date videoPublishTime) {
		this.videoPublishTime = videoPublishTime;
	}

	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		// instanceof is false for null, so a null argument returns false here; the canEqual call
		// on the next line lets a subclass refuse equality in both directions.
		if (!(o instanceof GoodsRecordVO)) return false;
		final GoodsRecordVO other = (GoodsRecordVO) o;
		if (!other.canEqual((Object) this)) return false;
		final Object this$goodsId = this.getGoodsId();
		final Object other$goodsId = other.getGoodsId();
		if (this$goodsId == null ? other$goodsId != null : !this$goodsId.equals(other$goodsId)) return false;
		final Object this$liveId = this.getLiveId();
		final Object other$liveId = other.getLiveId();
		if (this$liveId == null ? other$liveId != null : !this$liveId.equals(other$liveId)) return false;
		final Object this$salesNumLive = this.getSalesNumLive();
		final Object other$salesNumLive = other.getSalesNumLive();
		// BigDecimal.equals includes scale, so sales counts of 5 and 5.0 count as different; the
		// same applies to salesNumVideo.
		if (this$salesNumLive == null ? other$salesNumLive != null : !this$salesNumLive.equals(other$salesNumLive))
			return false;
		final Object this$liveStartTime = this.getLiveStartTime();
		final Object other$liveStartTime = other.getLiveStartTime();
		if (this$liveStartTime == null ? other$liveStartTime != null : !this$liveStartTime.equals(other$liveStartTime))
			return false;
		final Object this$videoId = this.getVideoId();
		final Object other$videoId = other.getVideoId();
		if (this$videoId == null ? other$videoId != null : !this$videoId.equals(other$videoId)) return false;
		final Object this$salesNumVideo = this.getSalesNumVideo();
		final Object other$salesNumVideo = other.getSalesNumVideo();
		if (this$salesNumVideo == null ? other$salesNumVideo != null : !this$salesNumVideo.equals(other$salesNumVideo))
			return false;
		final Object this$videoPublishTime = this.getVideoPublishTime();
		final Object other$videoPublishTime = other.getVideoPublishTime();
		if (this$videoPublishTime == null ? other$videoPublishTime != null : !this$videoPublishTime.equals(other$videoPublishTime))
			return false;
		return true;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof GoodsRecordVO;
	}

	@Override
	public int hashCode() {
		// Starting at 1, each field adds result * 59 + fieldHash, with 43 standing in for null;
		// goodsId and liveId both null give 102 and then 6061, and int overflow wraps.
		final int PRIME = 59;
		int result = 1;
		final Object $goodsId = this.getGoodsId();
		result = result * PRIME + ($goodsId == null ? 43 : $goodsId.hashCode());
		final Object $liveId = this.getLiveId();
		result = result * PRIME + ($liveId == null ? 43 : $liveId.hashCode());
		final Object $salesNumLive = this.getSalesNumLive();

		result = result * PRIME + ($salesNumLive == null ? 43 : $salesNumLive.hashCode());
		final Object $liveStartTime = this.getLiveStartTime();
		result = result * PRIME + ($liveStartTime == null ? 43 : $liveStartTime.hashCode());
		final Object $videoId = this.getVideoId();
		result = result * PRIME + ($videoId == null ? 43 : $videoId.hashCode());
		final Object $salesNumVideo = this.getSalesNumVideo();
		result = result * PRIME + ($salesNumVideo == null ? 43 : $salesNumVideo.hashCode());
		final Object $videoPublishTime = this.getVideoPublishTime();
		result = result * PRIME + ($videoPublishTime == null ? 43 : $videoPublishTime.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// Every field is printed in declaration order, with null shown as the text null.
		return "GoodsRecordVO(goodsId=" + this.getGoodsId() + ", liveId=" + this.getLiveId() + ", salesNumLive=" + this.getSalesNumLive() + ", liveStartTime=" + this.getLiveStartTime() + ", videoId=" + this.getVideoId() + ", salesNumVideo=" + this.getSalesNumVideo() + ", videoPublishTime=" + this.getVideoPublishTime() + ")";
	}
}

/*
 * Maps one row of the mcn_goods_video_list table as a plain entity: a goods item paired with a
 * video that sells it, plus the video's sales range, publish time, play count and the topman
 * linked to it. Annotations on each field set its column name, its Excel export column and its
 * Swagger description, and two text fields carry @KeyWord. Setters return the same instance so
 * they can be chained. equals and hashCode read all thirteen fields declared here through their
 * getters but no fields inherited from BaseEntity, so two rows that differ only in inherited
 * values compare equal.
 */
package com.selbelor.modules.industryinfo.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

@TableName("mcn_goods_video_list")
@ApiModel(value="mcn_goods_video_list对象", description="商品信息-视频带货列表")
public class GoodsVideoList extends BaseEntity {
    
	/**
	 * Fixes the serialized class version, so instances serialized earlier still deserialize after
	 * fields change. Altering this value makes those stored forms unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**商品ID*/
	@TableField(value = "goods_id")
	@ApiModelProperty(value = "商品ID", position = 2)
	private String goodsId;
	/**商品首图*/
	@Excel(name = "商品首图", width = 15)
	@TableField(value = "goods_picture")
	@ApiModelProperty(value = "商品首图", position = 3)
	private Object goodsPicture;
	/**商品名称*/
	@Excel(name = "商品名称", width = 15)
	@TableField(value = "goods_name")
	@ApiModelProperty(value = "商品名称", position = 4)
	private String goodsName;
	/**商品价格*/
	@Excel(name = "商品价格", width = 15)
	@TableField(value = "goods_price")
	@ApiModelProperty(value = "商品价格", position = 5)
	private BigDecimal goodsPrice;
	/**视频ID*/
	@Excel(name = "视频ID", width = 15)
	@TableField(value = "video_id")
	@ApiModelProperty(value = "视频ID", position = 6)
	private String videoId;
	/**单视频销售额(最低)*/
	@Excel(name = "单视频销售额(最低)", width = 15)
	@TableField(value = "video_amount_min")
	@ApiModelProperty(value = "单视频销售额(最低)", position = 7)
	private BigDecimal videoAmountMin;
	/**单视频销售额(最高)*/
	@Excel(name = "单视频销售额(最高)", width = 15)
	@TableField(value = "video_amount_max")
	@ApiModelProperty(value = "单视频销售额(最高)", position = 8)
	private BigDecimal videoAmountMax;
	/**视频信息*/
	@Excel(name = "视频信息", width = 15)
    @TableField(value = "video_info")
    @KeyWord
    @ApiModelProperty(value = "视频信息", position = 9)
	private String videoInfo;
	/**发布时间*/
	@Excel(name = "发布时间", width = 20, format = "yyyy-MM-dd HH:mm:ss")
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "video_publish_time")
	@ApiModelProperty(value = "发布时间", position = 10)
	private Date videoPublishTime;
	/**视频播放量*/
	@Excel(name = "视频播放量", width = 15)
	@TableField(value = "play_videos_num")
	@ApiModelProperty(value = "视频播放量", position = 11)
	private BigDecimal playVideosNum;
	/**达人ID*/
	@Excel(name = "达人ID", width = 15)
	@TableField(value = "topman_id")
	@ApiModelProperty(value = "达人ID", position = 12)
	private String topmanId;
	/**达人名称*/
	@Excel(name = "达人名称", width = 15)
    @TableField(value = "topman_name")
    @KeyWord
    @ApiModelProperty(value = "达人名称", position = 13)
	private String topmanName;
	/**备注*/
	@Excel(name = "备注", width = 15)
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注", position = 14)
	private String remark;

	public String getGoodsId() {
		return this.goodsId;
	}

	/**
	 * Typed as Object, so equals and hashCode depend on whatever equals and hashCode the stored
	 * value's own class has.
	 */
	public Object getGoodsPicture() {
		return this.goodsPicture;
	}

	public String getGoodsName() {
		return this.goodsName;
	}

	public BigDecimal getGoodsPrice() {
		return this.goodsPrice;
	}

	public String getVideoId() {
		return this.videoId;
	}

	/**
	 * Nothing in this class checks that this minimum does not exceed the value from
	 * getVideoAmountMax.
	 */
	public BigDecimal getVideoAmountMin() {
		return this.videoAmountMin;
	}

	public BigDecimal getVideoAmountMax() {
		return this.videoAmountMax;
	}

	public String getVideoInfo() {
		return this.videoInfo;
	}

	/**
	 * Returns the stored Date itself rather than a copy, so a caller that mutates it also changes
	 * this entity and its hashCode.
	 */
	public Date getVideoPublishTime() {
		return this.videoPublishTime;
	}

	/**
	 * Held as BigDecimal like the money fields, so equality depends on scale as well as value.
	 */
	public BigDecimal getPlayVideosNum() {
		return this.playVideosNum;
	}

	public String getTopmanId() {
		return this.topmanId;
	}

	public String getTopmanName() {
		return this.topmanName;
	}

	public String getRemark() {
		return this.remark;
	}

	/**
	 * Returns this so calls chain, for example new
	 * GoodsVideoList().setGoodsId(g).setVideoId(v).setTopmanId(t) builds one row in a single
	 * expression.
	 */
	public GoodsVideoList setGoodsId(final String goodsId) {
		this.goodsId = goodsId;
		return this;
	}

	/**
	 * Accepts any object. The value later feeds toString, equals and hashCode directly.
	 */
	public GoodsVideoList setGoodsPicture(final Object goodsPicture) {
		this.goodsPicture = goodsPicture;
		return this;
	}

	public GoodsVideoList setGoodsName(final String goodsName) {
		this.goodsName = goodsName;
		return this;
	}

	public GoodsVideoList setGoodsPrice(final BigDecimal goodsPrice) {
		this.goodsPrice = goodsPrice;
		return this;
	}

	public GoodsVideoList setVideoId(final String videoId) {
		this.videoId = videoId;
		return this;
	}

	/**
	 * Stores the value as given. No rounding or scale change is applied, which matters to equals.
	 */
	public GoodsVideoList setVideoAmountMin(final BigDecimal videoAmountMin) {
		this.videoAmountMin = videoAmountMin;
		return this;
	}

	public GoodsVideoList setVideoAmountMax(final BigDecimal videoAmountMax) {
		this.videoAmountMax = videoAmountMax;
		return this;
	}

	public GoodsVideoList setVideoInfo(final String videoInfo) {
		this.videoInfo = videoInfo;
		return this;
	}

	/**
	 * Repeats the field's pattern and zone so JSON input for this setter is parsed as yyyy-MM-dd
	 * HH:mm:ss in GMT+8, whatever the server's default zone. A value of 08:00:00 there is midnight
	 * UTC.
	 */
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
	public GoodsVideoList setVideoPublishTime(final Date videoPublishTime) {
		this.videoPublishTime = videoPublishTime;
		return this;
	}

	public GoodsVideoList setPlayVideosNum(final BigDecimal playVideosNum) {
		this.playVideosNum = playVideosNum;
		return this;
	}

	public GoodsVideoList setTopmanId(final String topmanId) {
		this.topmanId = topmanId;
		return this;
	}

	public GoodsVideoList setTopmanName(final String topmanName) {
		this.topmanName = topmanName;
		return this;
	}

	/**
	 * Free text with no length or content check here.
	 */
	public GoodsVideoList setRemark(final String remark) {
		this.remark = remark;
		return this;
	}

	@Override
	public String toString() {
		// Builds the string through the getters in declaration order. Null fields print as "null",
		// and the Date prints in the JVM's default Date.toString form rather than the annotated
		// pattern.
		return "GoodsVideoList(goodsId=" + this.getGoodsId() + ", goodsPicture=" + this.getGoodsPicture() + ", goodsName=" + this.getGoodsName() + ", goodsPrice=" + this.getGoodsPrice() + ", videoId=" + this.getVideoId() + ", videoAmountMin=" + this.getVideoAmountMin() + ", videoAmountMax=" + this.getVideoAmountMax() + ", videoInfo=" + this.getVideoInfo() + ", videoPublishTime=" + this.getVideoPublishTime() + ", playVideosNum=" + this.getPlayVideosNum() + ", topmanId=" + this.getTopmanId() + ", topmanName=" + this.getTopmanName() + ", remark=" + this.getRemark() + ")";
	}

	@Override
	public boolean equals(final Object o) {
		// Returning early on identity skips the thirteen field comparisons for the same instance.
		if (o == this) return true;
		if (!(o instanceof GoodsVideoList)) return false;
		final GoodsVideoList other = (GoodsVideoList) o;
		// Asking the other object's canEqual keeps equals symmetric when a subclass overrides
		// canEqual to reject plain GoodsVideoList instances.
		if (!other.canEqual((Object) this)) return false;
		final Object this$goodsId = this.getGoodsId();
		final Object other$goodsId = other.getGoodsId();
		// Treats two nulls as equal and a null against a non-null as unequal, without calling
		// equals on a null reference. Each later field repeats this test.
		if (this$goodsId == null ? other$goodsId != null : !this$goodsId.equals(other$goodsId)) return false;
		final Object this$goodsPicture = this.getGoodsPicture();
		final Object other$goodsPicture = other.getGoodsPicture();
		if (this$goodsPicture == null ? other$goodsPicture != null : !this$goodsPicture.equals(other$goodsPicture))
			return false;
		final Object this$goodsName = this.getGoodsName();
		final Object other$goodsName = other.getGoodsName();
		if (this$goodsName == null ? other$goodsName != null : !this$goodsName.equals(other$goodsName)) return false;
		final Object this$goodsPrice = this.getGoodsPrice();
		final Object other$goodsPrice = other.getGoodsPrice();
		// BigDecimal.equals also compares scale, so a price of 9.9 and one of 9.90 make two
		// otherwise identical rows unequal.
		if (this$goodsPrice == null ? other$goodsPrice != null : !this$goodsPrice.equals(other$goodsPrice))
			return false;
		final Object this$videoId = this.getVideoId();
		final Object other$videoId = other.getVideoId();
		if (this$videoId == null ? other$videoId != null : !this$videoId.equals(other$videoId)) return false;
		final Object this$videoAmountMin = this.getVideoAmountMin();
		final Object other$videoAmountMin = other.getVideoAmountMin();
		// The same scale rule applies here and to the other BigDecimal fields, so stored values
		// must share scale to match.
		if (this$videoAmountMin == null ? other$videoAmountMin != null : !this$videoAmountMin.equals(other$videoAmountMin))
			return false;
		final Object this$videoAmountMax = this.getVideoAmountMax();
		final Object other$videoAmountMax = other.getVideoAmountMax();
		if (this$videoAmountMax == null ? other$videoAmountMax != null : !this$videoAmountMax.equals(other$videoAmountMax))
			return false;
		final Object this$videoInfo = this.getVideoInfo();
		final Object other$videoInfo = other.getVideoInfo();
		if (this$videoInfo == null ? other$videoInfo != null : !this$videoInfo.equals(other$videoInfo)) return false;
		final Object this$videoPublishTime = this.getVideoPublishTime();
		final Object other$videoPublishTime = other.getVideoPublishTime();
		// Date.equals compares the exact millisecond instant, so times that format identically to
		// the second can still differ.
		if (this$videoPublishTime == null ? other$videoPublishTime != null : !this$videoPublishTime.equals(other$videoPublishTime))
			return false;
		final Object this$playVideosNum = this.getPlayVideosNum();
		final Object other$playVideosNum = other.getPlayVideosNum();
		if (this$playVideosNum == null ? other$playVideosNum != null : !this$playVideosNum.equals(other$playVideosNum))
			return false;
		final Object this$topmanId = this.getTopmanId();
		final Object other$topmanId = other.getTopmanId();
		if (this$topmanId == null ? other$topmanId != null : !this$topmanId.equals(other$topmanId)) return false;
		final Object this$topmanName = this.getTopmanName();
		final Object other$topmanName = other.getTopmanName();
		if (this$topmanName == null ? other$topmanName != null : !this$topmanName.equals(other$topmanName))
			return false;
		final Object this$remark = this.getRemark();
		final Object other$remark = other.getRemark();
		// Comparison stops at the first differing field, so field order only affects speed, not
		// the outcome.
		if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
		// Reached only when every field matched. Inherited BaseEntity state has not been
		// consulted.
		return true;
	}

	/**
	 * A subclass that adds fields should override this to return true only for its own type, or
	 * mixed comparisons lose symmetry.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof GoodsVideoList;
	}

	@Override
	public int hashCode() {
		// Combines fields in the same order equals checks them. A null field contributes 43. With
		// goodsId and goodsPicture both null, result goes 1 to 1*59+43 = 102, then 102*59+43 =
		// 6061.
		final int PRIME = 59;
		int result = 1;
		final Object $goodsId = this.getGoodsId();
		// Later multiplications overflow int and wrap silently. Only consistency with equals
		// matters, not the size of the number.
		result = result * PRIME + ($goodsId == null ? 43 : $goodsId.hashCode());
		final Object $goodsPicture = this.getGoodsPicture();
		result = result * PRIME + ($goodsPicture == null ? 43 : $goodsPicture.hashCode());
		final Object $goodsName = this.getGoodsName();
		result = result * PRIME + ($goodsName == null ? 43 : $goodsName.hashCode());
		final Object $goodsPrice = this.getGoodsPrice();
		// BigDecimal.hashCode also reflects scale, matching its equals, so 9.9 and 9.90 usually
		// hash differently, just as they compare unequal.
		result = result * PRIME + ($goodsPrice == null ? 43 : $goodsPrice.hashCode());
		final Object $videoId = this.getVideoId();
		result = result * PRIME + ($videoId == null ? 43 : $videoId.hashCode());
		final Object $videoAmountMin = this.getVideoAmountMin();
		result = result * PRIME + ($videoAmountMin == null ? 43 : $videoAmountMin.hashCode());
		final Object $videoAmountMax = this.getVideoAmountMax();
		result = result * PRIME + ($videoAmountMax == null ? 43 : $videoAmountMax.hashCode());
		final Object $videoInfo = this.getVideoInfo();
		result = result * PRIME + ($videoInfo == null ? 43 : $videoInfo.hashCode());
		final Object $videoPublishTime = this.getVideoPublishTime();
		// Date.hashCode derives from the millisecond value, so mutating the returned Date after
		// the entity is placed in a hash set or map strands it in the wrong bucket.
		result = result * PRIME + ($videoPublishTime == null ? 43 : $videoPublishTime.hashCode());
		final Object $playVideosNum = this.getPlayVideosNum();
		result = result * PRIME + ($playVideosNum == null ? 43 : $playVideosNum.hashCode());
		final Object $topmanId = this.getTopmanId();
		result = result * PRIME + ($topmanId == null ? 43 : $topmanId.hashCode());
		final Object $topmanName = this.getTopmanName();
		result = result * PRIME + ($topmanName == null ? 43 : $topmanName.hashCode());
		final Object $remark = this.getRemark();
		result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
		// Equal entities under equals always yield the same result here, because both methods read
		// exactly the same thirteen getters.
		return result;
	}
}

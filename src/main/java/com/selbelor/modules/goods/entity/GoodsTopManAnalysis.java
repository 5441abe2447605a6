/*
 * Holds one row of an analysis: a nickname, tags, fan count, avatar and live, aweme and sales
 * figures, each kept as a string and never validated or converted. equals, hashCode and toString
 * each walk all nine fields through the getters in declaration order, so objects that are equal
 * also hash alike. Equality is by value only; no field acts as an identity key.
 */
package com.selbelor.modules.goods.entity;

import java.io.Serializable;

public class GoodsTopManAnalysis implements Serializable {

	private static final long serialVersionUID = 1L;

	//昵称
	private String nickName;
	//领域标签
	private String tags;
	//粉丝量
	private String mPlatform_Fans;

	/**
	 * Like the other counts, kept as text, so equality compares the exact string and a numeric
	 * value must be parsed by the caller.
	 */
	private String liveCount;
	//直播销量
	private String liveSalesCount;
	// 头像
	private String avatar;

	private String awemeCount;

	/**
	 * Stored on its own; nothing here checks that it agrees with liveSalesCount or
	 * awemeSalesCount.
	 */
	private String totalSalesCount;

	private String awemeSalesCount;

	public String getNickName() {
		return nickName;
	}

	public String getTags() {
		return tags;
	}

	/**
	 * The accessor pair is spelled getMPlatform_Fans and setMPlatform_Fans, so tools that derive
	 * property names from accessors start from MPlatform_Fans rather than from the field name
	 * mPlatform_Fans.
	 */
	public String getMPlatform_Fans() {
		return mPlatform_Fans;
	}

	public String getLiveCount() {
		return liveCount;
	}

	public String getLiveSalesCount() {
		return liveSalesCount;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getAwemeCount() {
		return awemeCount;
	}

	public String getTotalSalesCount() {
		return totalSalesCount;
	}

	public String getAwemeSalesCount() {
		return awemeSalesCount;
	}

	public void setNickName(final String nickName) {
		this.nickName = nickName;
	}

	public void setTags(final String tags) {
		this.tags = tags;
	}

	public void setMPlatform_Fans(final String mPlatform_Fans) {
		this.mPlatform_Fans = mPlatform_Fans;
	}

	public void setLiveCount(final String liveCount) {
		this.liveCount = liveCount;
	}

	public void setLiveSalesCount(final String liveSalesCount) {
		this.liveSalesCount = liveSalesCount;
	}

	public void setAvatar(final String avatar) {
		this.avatar = avatar;
	}

	public void setAwemeCount(final String awemeCount) {
		this.awemeCount = awemeCount;
	}

	public void setTotalSalesCount(final String totalSalesCount) {
		this.totalSalesCount = totalSalesCount;
	}

	public void setAwemeSalesCount(final String awemeSalesCount) {
		this.awemeSalesCount = awemeSalesCount;
	}

	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		// instanceof is false for null and for unrelated types, so both return false here.
		if (!(o instanceof GoodsTopManAnalysis)) return false;
		final GoodsTopManAnalysis other = (GoodsTopManAnalysis) o;
		// Asks the other object's canEqual, so a subclass that overrides it can decline a match
		// and keep equals symmetric in both directions.
		if (!other.canEqual((Object) this)) return false;
		final Object this$nickName = this.getNickName();
		final Object other$nickName = other.getNickName();
		// Each field check treats two nulls as equal and otherwise uses String.equals; the first
		// differing field returns false, so the field order affects only speed, not the result.
		if (this$nickName == null ? other$nickName != null : !this$nickName.equals(other$nickName)) return false;
		final Object this$tags = this.getTags();
		final Object other$tags = other.getTags();
		if (this$tags == null ? other$tags != null : !this$tags.equals(other$tags)) return false;
		final Object this$mPlatform_Fans = this.getMPlatform_Fans();
		final Object other$mPlatform_Fans = other.getMPlatform_Fans();
		if (this$mPlatform_Fans == null ? other$mPlatform_Fans != null : !this$mPlatform_Fans.equals(other$mPlatform_Fans)) return false;
		final Object this$liveCount = this.getLiveCount();
		final Object other$liveCount = other.getLiveCount();
		if (this$liveCount == null ? other$liveCount != null : !this$liveCount.equals(other$liveCount)) return false;
		final Object this$liveSalesCount = this.getLiveSalesCount();
		final Object other$liveSalesCount = other.getLiveSalesCount();
		if (this$liveSalesCount == null ? other$liveSalesCount != null : !this$liveSalesCount.equals(other$liveSalesCount)) return false;
		final Object this$avatar = this.getAvatar();
		final Object other$avatar = other.getAvatar();
		if (this$avatar == null ? other$avatar != null : !this$avatar.equals(other$avatar)) return false;
		final Object this$awemeCount = this.getAwemeCount();
		final Object other$awemeCount = other.getAwemeCount();
		if (this$awemeCount == null ? other$awemeCount != null : !this$awemeCount.equals(other$awemeCount)) return false;
		final Object this$totalSalesCount = this.getTotalSalesCount();
		final Object other$totalSalesCount = other.getTotalSalesCount();
		if (this$totalSalesCount == null ? other$totalSalesCount != null : !this$totalSalesCount.equals(other$totalSalesCount)) return false;
		final Object this$awemeSalesCount = this.getAwemeSalesCount();
		final Object other$awemeSalesCount = other.getAwemeSalesCount();
		if (this$awemeSalesCount == null ? other$awemeSalesCount != null : !this$awemeSalesCount.equals(other$awemeSalesCount)) return false;
		return true;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof GoodsTopManAnalysis;
	}

	@Override
	public int hashCode() {
		// 59 is the multiplier and 43 stands in for a null field; e.g. with all nine fields null
		// the result is 1*59+43 = 102, then 102*59+43 = 6061, and so on nine times, wrapping on
		// int overflow.
		final int PRIME = 59;
		int result = 1;
		final Object $nickName = this.getNickName();
		result = result * PRIME + ($nickName == null ? 43 : $nickName.hashCode());
		final Object $tags = this.getTags();
		result = result * PRIME + ($tags == null ? 43 : $tags.hashCode());
		final Object $mPlatform_Fans = this.getMPlatform_Fans();
		result = result * PRIME + ($mPlatform_Fans == null ? 43 : $mPlatform_Fans.hashCode());
		final Object $liveCount = this.getLiveCount();
		result = result * PRIME + ($liveCount == null ? 43 : $liveCount.hashCode());
		final Object $liveSalesCount = this.getLiveSalesCount();
		result = result * PRIME + ($liveSalesCount == null ? 43 : $liveSalesCount.hashCode());
		final Object $avatar = this.getAvatar();
		result = result * PRIME + ($avatar == null ? 43 : $avatar.hashCode());
		final Object $awemeCount = this.getAwemeCount();
		result = result * PRIME + ($awemeCount == null ? 43 : $awemeCount.hashCode());
		final Object $totalSalesCount = this.getTotalSalesCount();
		result = result * PRIME + ($totalSalesCount == null ? 43 : $totalSalesCount.hashCode());
		final Object $awemeSalesCount = this.getAwemeSalesCount();
		result = result * PRIME + ($awemeSalesCount == null ? 43 : $awemeSalesCount.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// Values are concatenated raw, so the avatar string and any null fields appear verbatim
		// and unquoted.
		return "GoodsTopManAnalysis(nickName=" + this.getNickName() + ", tags=" + this.getTags() + ", mPlatform_Fans=" + this.getMPlatform_Fans() + ", liveCount=" + this.getLiveCount() + ", liveSalesCount=" + this.getLiveSalesCount() + ", avatar=" + this.getAvatar() + ", awemeCount=" + this.getAwemeCount() + ", totalSalesCount=" + this.getTotalSalesCount() + ", awemeSalesCount=" + this.getAwemeSalesCount() + ")";
	}

}

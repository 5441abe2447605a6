/*
 * Holds the spider API settings for the red-book side. Spring binds each key under the prefix
 * spider-api.method.red-book to one of 22 String fields through the public setters, then exposes
 * the values through the getters. The fields fall into three groups: user and blogger data (the
 * first ten), e-commerce blogger and live-room data (the next eleven), and a final star index.
 * Value equality, hashing and the text form all cover the same 22 fields in declaration order, so
 * two instances bound from identical settings compare equal and hash alike.
 */
package com.selbelor.modules.common.spider.properties;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

/**
 * 小红书侧Api
 */
@Configuration
@ConfigurationProperties(
		prefix = "spider-api.method.red-book"
)
public class RedBookApiProperties {

	/**
	 * 用户资质
	 */
	private String userProfile;
	
	/**
	 * 博主数据首页
	 */
	private String bloggerIndex;
	/**
	 * 核心数据
	 */
	private String bloggerProfile;
	/**
	 * 相似博主
	 */
	private String bloggerSimilar;
	/**
	 * 粉丝汇总
	 */
	private String bloggerFansSummary;
	/**
	 * 粉丝总览
	 */
	private String bloggerFansOverall;
	/**
	 * 粉丝画像
	 */
	private String bloggerFansProfile;
	/**
	 * 笔记互动率
	 */
	private String bloggerNotesRate;
	/**
	 * 笔记详细
	 */
	private String bloggerNotesDetail;
	/**
	 * 博主性价比
	 */
	private String bloggerCostEffective;

	/**
	 * 电商-博主概览
	 */
	private String ecBloggerIndex;

	/**
	 * 电商-相似博主
	 */
	private String ecBloggerSimilar;

	/**
	 * 电商-粉丝分析
	 */
	private String ecBloggerFansAnalysis;

	/**
	 * 电商-直播分析
	 */
	private String ecBloggerLiveData;

	/**
	 * 电商-直播价格
	 */
	private String ecBloggerLivePrice;

	/**
	 * 电商-直播销量
	 */
	private String ecBloggerSalesData;

	/**
	 * 电商-品牌标签
	 */
	private String ecTagsData;



	/**
	 * 电商-直播间-全部订单销量表现
	 */
	private String ecOverviewData;

	/**
	 * 电商-直播间-全部订单升降流
	 */
	private String ecAnalysisData;

	/**
	 * 电商-直播间-直播间回放列表
	 */
	private String ecLivesVideoListData;

	/**
	 * 电商-直播间回放-GMV趋势表现
	 */
	private String ecLivesTrendData;

	/**
	 * 蒲公英博主星图
	 */
	private String starIndex;

	/**
	 * Returns the bound value as is, with no default. If the configuration omits the key, the
	 * result is null, so callers must check for null before using it.
	 */
	public String getUserProfile() {
		return userProfile;
	}

	/**
	 * The ten blogger getters from here through getBloggerCostEffective each return their field
	 * unchanged, and null when the matching key is absent.
	 */
	public String getBloggerIndex() {
		return bloggerIndex;
	}

	public String getBloggerProfile() {
		return bloggerProfile;
	}

	public String getBloggerSimilar() {
		return bloggerSimilar;
	}

	public String getBloggerFansSummary() {
		return bloggerFansSummary;
	}

	public String getBloggerFansOverall() {
		return bloggerFansOverall;
	}

	public String getBloggerFansProfile() {
		return bloggerFansProfile;
	}

	public String getBloggerNotesRate() {
		return bloggerNotesRate;
	}

	public String getBloggerNotesDetail() {
		return bloggerNotesDetail;
	}

	public String getBloggerCostEffective() {
		return bloggerCostEffective;
	}

	/**
	 * The e-commerce blogger getters from here through getEcTagsData read the keys that start with
	 * ec, for example ec-blogger-index.
	 */
	public String getEcBloggerIndex() {
		return ecBloggerIndex;
	}

	public String getEcBloggerSimilar() {
		return ecBloggerSimilar;
	}

	public String getEcBloggerFansAnalysis() {
		return ecBloggerFansAnalysis;
	}

	public String getEcBloggerLiveData() {
		return ecBloggerLiveData;
	}

	public String getEcBloggerLivePrice() {
		return ecBloggerLivePrice;
	}

	public String getEcBloggerSalesData() {
		return ecBloggerSalesData;
	}

	public String getEcTagsData() {
		return ecTagsData;
	}

	/**
	 * The four live-room getters from here through getEcLivesTrendData are plain reads like the
	 * rest; they carry no check that their value is set.
	 */
	public String getEcOverviewData() {
		return ecOverviewData;
	}

	public String getEcAnalysisData() {
		return ecAnalysisData;
	}

	public String getEcLivesVideoListData() {
		return ecLivesVideoListData;
	}

	public String getEcLivesTrendData() {
		return ecLivesTrendData;
	}

	/**
	 * The last field in declaration order, and the last one compared, hashed and printed by the
	 * methods below.
	 */
	public String getStarIndex() {
		return starIndex;
	}

	/**
	 * Spring's property binder writes each value through a public setter during startup. Relaxed
	 * binding maps a key such as user-profile or userProfile onto this method. Removing or
	 * renaming a setter stops its key from binding, and the field then stays null.
	 */
	public void setUserProfile(String userProfile) {
		this.userProfile = userProfile;
	}

	/**
	 * Like every setter here, this stores the argument without validation, so an empty string or
	 * null is kept exactly as given.
	 */
	public void setBloggerIndex(String bloggerIndex) {
		this.bloggerIndex = bloggerIndex;
	}

	public void setBloggerProfile(String bloggerProfile) {
		this.bloggerProfile = bloggerProfile;
	}

	public void setBloggerSimilar(String bloggerSimilar) {
		this.bloggerSimilar = bloggerSimilar;
	}

	public void setBloggerFansSummary(String bloggerFansSummary) {
		this.bloggerFansSummary = bloggerFansSummary;
	}

	public void setBloggerFansOverall(String bloggerFansOverall) {
		this.bloggerFansOverall = bloggerFansOverall;
	}

	public void setBloggerFansProfile(String bloggerFansProfile) {
		this.bloggerFansProfile = bloggerFansProfile;
	}

	public void setBloggerNotesRate(String bloggerNotesRate) {
		this.bloggerNotesRate = bloggerNotesRate;
	}

	public void setBloggerNotesDetail(String bloggerNotesDetail) {
		this.bloggerNotesDetail = bloggerNotesDetail;
	}

	public void setBloggerCostEffective(String bloggerCostEffective) {
		this.bloggerCostEffective = bloggerCostEffective;
	}

	/**
	 * The setters from here through setEcTagsData bind the e-commerce blogger keys under the same
	 * prefix, for example ec-blogger-live-price.
	 */
	public void setEcBloggerIndex(String ecBloggerIndex) {
		this.ecBloggerIndex = ecBloggerIndex;
	}

	public void setEcBloggerSimilar(String ecBloggerSimilar) {
		this.ecBloggerSimilar = ecBloggerSimilar;
	}

	public void setEcBloggerFansAnalysis(String ecBloggerFansAnalysis) {
		this.ecBloggerFansAnalysis = ecBloggerFansAnalysis;
	}

	public void setEcBloggerLiveData(String ecBloggerLiveData) {
		this.ecBloggerLiveData = ecBloggerLiveData;
	}

	public void setEcBloggerLivePrice(String ecBloggerLivePrice) {
		this.ecBloggerLivePrice = ecBloggerLivePrice;
	}

	public void setEcBloggerSalesData(String ecBloggerSalesData) {
		this.ecBloggerSalesData = ecBloggerSalesData;
	}

	public void setEcTagsData(String ecTagsData) {
		this.ecTagsData = ecTagsData;
	}

	/**
	 * The live-room setters from here through setEcLivesTrendData follow the same pattern; any new
	 * field needs a getter and setter pair like these to bind and to be read.
	 */
	public void setEcOverviewData(String ecOverviewData) {
		this.ecOverviewData = ecOverviewData;
	}

	public void setEcAnalysisData(String ecAnalysisData) {
		this.ecAnalysisData = ecAnalysisData;
	}

	public void setEcLivesVideoListData(String ecLivesVideoListData) {
		this.ecLivesVideoListData = ecLivesVideoListData;
	}

	public void setEcLivesTrendData(String ecLivesTrendData) {
		this.ecLivesTrendData = ecLivesTrendData;
	}

	/**
	 * Setting any field after startup changes the results of equals and hashCode, so an instance
	 * kept in a hash-based collection should not be changed while it is there.
	 */
	public void setStarIndex(String starIndex) {
		this.starIndex = starIndex;
	}

	/**
	 * Two instances are equal only if each of the 22 fields matches, field by field in declaration
	 * order. The method returns false at the first mismatch.
	 */
	@Override
	public boolean equals(final Object o) {
		// The identity check returns early when an instance is compared with itself.
		if (o == this) return true;
		// The instanceof test also rejects null, because null is never an instance of any type.
		if (!(o instanceof RedBookApiProperties)) return false;
		final RedBookApiProperties other = (RedBookApiProperties) o;
		// Asking the other object's canEqual keeps equals symmetric. A subclass that overrides
		// canEqual to accept only its own type will not be treated as equal to a plain instance.
		if (!other.canEqual((Object) this)) return false;
		// Each field uses the same null-aware test: two nulls match, null against a non-null value
		// fails, and otherwise String.equals compares the content.
		final Object this$userProfile = this.getUserProfile();
		final Object other$userProfile = other.getUserProfile();
		// For example, with userProfile null here and "x" on the other side, the null branch sees
		// other$userProfile != null and returns false.
		if (this$userProfile == null ? other$userProfile != null : !this$userProfile.equals(other$userProfile))
			return false;
		final Object this$bloggerIndex = this.getBloggerIndex();
		final Object other$bloggerIndex = other.getBloggerIndex();
		if (this$bloggerIndex == null ? other$bloggerIndex != null : !this$bloggerIndex.equals(other$bloggerIndex))
			return false;
		final Object this$bloggerProfile = this.getBloggerProfile();
		final Object other$bloggerProfile = other.getBloggerProfile();
		if (this$bloggerProfile == null ? other$bloggerProfile != null : !this$bloggerProfile.equals(other$bloggerProfile))
			return false;
		final Object this$bloggerSimilar = this.getBloggerSimilar();
		final Object other$bloggerSimilar = other.getBloggerSimilar();
		if (this$bloggerSimilar == null ? other$bloggerSimilar != null : !this$bloggerSimilar.equals(other$bloggerSimilar))
			return false;
		final Object this$bloggerFansSummary = this.getBloggerFansSummary();
		final Object other$bloggerFansSummary = other.getBloggerFansSummary();
		if (this$bloggerFansSummary == null ? other$bloggerFansSummary != null : !this$bloggerFansSummary.equals(other$bloggerFansSummary))
			return false;
		final Object this$bloggerFansOverall = this.getBloggerFansOverall();
		final Object other$bloggerFansOverall = other.getBloggerFansOverall();
		if (this$bloggerFansOverall == null ? other$bloggerFansOverall != null : !this$bloggerFansOverall.equals(other$bloggerFansOverall))
			return false;
		final Object this$bloggerFansProfile = this.getBloggerFansProfile();
		final Object other$bloggerFansProfile = other.getBloggerFansProfile();
		if (this$bloggerFansProfile == null ? other$bloggerFansProfile != null : !this$bloggerFansProfile.equals(other$bloggerFansProfile))
			return false;
		final Object this$bloggerNotesRate = this.getBloggerNotesRate();
		final Object other$bloggerNotesRate = other.getBloggerNotesRate();
		if (this$bloggerNotesRate == null ? other$bloggerNotesRate != null : !this$bloggerNotesRate.equals(other$bloggerNotesRate))
			return false;
		final Object this$bloggerNotesDetail = this.getBloggerNotesDetail();
		final Object other$bloggerNotesDetail = other.getBloggerNotesDetail();
		if (this$bloggerNotesDetail == null ? other$bloggerNotesDetail != null : !this$bloggerNotesDetail.equals(other$bloggerNotesDetail))
			return false;
		final Object this$bloggerCostEffective = this.getBloggerCostEffective();
		final Object other$bloggerCostEffective = other.getBloggerCostEffective();
		if (this$bloggerCostEffective == null ? other$bloggerCostEffective != null : !this$bloggerCostEffective.equals(other$bloggerCostEffective))
			return false;
		final Object this$ecBloggerIndex = this.getEcBloggerIndex();
		final Object other$ecBloggerIndex = other.getEcBloggerIndex();
		if (this$ecBloggerIndex == null ? other$ecBloggerIndex != null : !this$ecBloggerIndex.equals(other$ecBloggerIndex))
			return false;
		final Object this$ecBloggerSimilar = this.getEcBloggerSimilar();
		final Object other$ecBloggerSimilar = other.getEcBloggerSimilar();
		if (this$ecBloggerSimilar == null ? other$ecBloggerSimilar != null : !this$ecBloggerSimilar.equals(other$ecBloggerSimilar))
			return false;
		final Object this$ecBloggerFansAnalysis = this.getEcBloggerFansAnalysis();
		final Object other$ecBloggerFansAnalysis = other.getEcBloggerFansAnalysis();
		if (this$ecBloggerFansAnalysis == null ? other$ecBloggerFansAnalysis != null : !this$ecBloggerFansAnalysis.equals(other$ecBloggerFansAnalysis))
			return false;
		final Object this$ecBloggerLiveData = this.getEcBloggerLiveData();
		final Object other$ecBloggerLiveData = other.getEcBloggerLiveData();
		if (this$ecBloggerLiveData == null ? other$ecBloggerLiveData != null : !this$ecBloggerLiveData.equals(other$ecBloggerLiveData))
			return false;
		final Object this$ecBloggerLivePrice = this.getEcBloggerLivePrice();
		final Object other$ecBloggerLivePrice = other.getEcBloggerLivePrice();
		if (this$ecBloggerLivePrice == null ? other$ecBloggerLivePrice != null : !this$ecBloggerLivePrice.equals(other$ecBloggerLivePrice))
			return false;
		final Object this$ecBloggerSalesData = this.getEcBloggerSalesData();
		final Object other$ecBloggerSalesData = other.getEcBloggerSalesData();
		if (this$ecBloggerSalesData == null ? other$ecBloggerSalesData != null : !this$ecBloggerSalesData.equals(other$ecBloggerSalesData))
			return false;
		final Object this$ecTagsData = this.getEcTagsData();
		final Object other$ecTagsData = other.getEcTagsData();
		if (this$ecTagsData == null ? other$ecTagsData != null : !this$ecTagsData.equals(other$ecTagsData))
			return false;
		final Object this$ecOverviewData = this.getEcOverviewData();
		final Object other$ecOverviewData = other.getEcOverviewData();
		if (this$ecOverviewData == null ? other$ecOverviewData != null : !this$ecOverviewData.equals(other$ecOverviewData))
			return false;
		final Object this$ecAnalysisData = this.getEcAnalysisData();
		final Object other$ecAnalysisData = other.getEcAnalysisData();
		if (this$ecAnalysisData == null ? other$ecAnalysisData != null : !this$ecAnalysisData.equals(other$ecAnalysisData))
			return false;
		final Object this$ecLivesVideoListData = this.getEcLivesVideoListData();
		final Object other$ecLivesVideoListData = other.getEcLivesVideoListData();
		if (this$ecLivesVideoListData == null ? other$ecLivesVideoListData != null : !this$ecLivesVideoListData.equals(other$ecLivesVideoListData))
			return false;
		final Object this$ecLivesTrendData = this.getEcLivesTrendData();
		final Object other$ecLivesTrendData = other.getEcLivesTrendData();
		if (this$ecLivesTrendData == null ? other$ecLivesTrendData != null : !this$ecLivesTrendData.equals(other$ecLivesTrendData))
			return false;
		final Object this$starIndex = this.getStarIndex();
		final Object other$starIndex = other.getStarIndex();
		// Any field added to the class must also be compared here and hashed below, or two
		// instances that differ only in that field would be treated as equal.
		if (this$starIndex == null ? other$starIndex != null : !this$starIndex.equals(other$starIndex))
			return false;
		// This is reached only when all 22 comparisons have passed.
		return true;
	}

	/**
	 * Accepts any instance of this type or a subclass. equals calls it on the other object, so a
	 * subclass that narrows it prevents mixed comparisons in both directions.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof RedBookApiProperties;
	}

	/**
	 * Combines the field hashes in the same order as equals, so equal instances always produce the
	 * same hash.
	 */
	@Override
	public int hashCode() {
		// The running result is multiplied by 59 before each field is added. A null field adds 43
		// in place of a string hash.
		final int PRIME = 59;
		int result = 1;
		// With every field null, the result after the first field is 1*59+43 = 102, and after the
		// second it is 102*59+43 = 6061.
		final Object $userProfile = this.getUserProfile();
		// The int arithmetic wraps silently on overflow. This is expected, since only consistency
		// with equals matters, not the size of the value.
		result = result * PRIME + ($userProfile == null ? 43 : $userProfile.hashCode());
		final Object $bloggerIndex = this.getBloggerIndex();
		result = result * PRIME + ($bloggerIndex == null ? 43 : $bloggerIndex.hashCode());
		final Object $bloggerProfile = this.getBloggerProfile();
		result = result * PRIME + ($bloggerProfile == null ? 43 : $bloggerProfile.hashCode());
		final Object $bloggerSimilar = this.getBloggerSimilar();
		result = result * PRIME + ($bloggerSimilar == null ? 43 : $bloggerSimilar.hashCode());
		final Object $bloggerFansSummary = this.getBloggerFansSummary();
		result = result * PRIME + ($bloggerFansSummary == null ? 43 : $bloggerFansSummary.hashCode());
		final Object $bloggerFansOverall = this.getBloggerFansOverall();
		result = result * PRIME + ($bloggerFansOverall == null ? 43 : $bloggerFansOverall.hashCode());
		final Object $bloggerFansProfile = this.getBloggerFansProfile();
		result = result * PRIME + ($bloggerFansProfile == null ? 43 : $bloggerFansProfile.hashCode());
		final Object $bloggerNotesRate = this.getBloggerNotesRate();
		result = result * PRIME + ($bloggerNotesRate == null ? 43 : $bloggerNotesRate.hashCode());
		final Object $bloggerNotesDetail = this.getBloggerNotesDetail();
		result = result * PRIME + ($bloggerNotesDetail == null ? 43 : $bloggerNotesDetail.hashCode());
		final Object $bloggerCostEffective = this.getBloggerCostEffective();
		result = result * PRIME + ($bloggerCostEffective == null ? 43 : $bloggerCostEffective.hashCode());
		final Object $ecBloggerIndex = this.getEcBloggerIndex();
		result = result * PRIME + ($ecBloggerIndex == null ? 43 : $ecBloggerIndex.hashCode());
		final Object $ecBloggerSimilar = this.getEcBloggerSimilar();
		result = result * PRIME + ($ecBloggerSimilar == null ? 43 : $ecBloggerSimilar.hashCode());
		final Object $ecBloggerFansAnalysis = this.getEcBloggerFansAnalysis();
		result = result * PRIME + ($ecBloggerFansAnalysis == null ? 43 : $ecBloggerFansAnalysis.hashCode());
		final Object $ecBloggerLiveData = this.getEcBloggerLiveData();
		result = result * PRIME + ($ecBloggerLiveData == null ? 43 : $ecBloggerLiveData.hashCode());
		final Object $ecBloggerLivePrice = this.getEcBloggerLivePrice();
		result = result * PRIME + ($ecBloggerLivePrice == null ? 43 : $ecBloggerLivePrice.hashCode());
		final Object $ecBloggerSalesData = this.getEcBloggerSalesData();
		result = result * PRIME + ($ecBloggerSalesData == null ? 43 : $ecBloggerSalesData.hashCode());
		final Object $ecTagsData = this.getEcTagsData();
		result = result * PRIME + ($ecTagsData == null ? 43 : $ecTagsData.hashCode());
		final Object $ecOverviewData = this.getEcOverviewData();
		result = result * PRIME + ($ecOverviewData == null ? 43 : $ecOverviewData.hashCode());
		final Object $ecAnalysisData = this.getEcAnalysisData();
		result = result * PRIME + ($ecAnalysisData == null ? 43 : $ecAnalysisData.hashCode());
		final Object $ecLivesVideoListData = this.getEcLivesVideoListData();
		result = result * PRIME + ($ecLivesVideoListData == null ? 43 : $ecLivesVideoListData.hashCode());
		final Object $ecLivesTrendData = this.getEcLivesTrendData();
		result = result * PRIME + ($ecLivesTrendData == null ? 43 : $ecLivesTrendData.hashCode());
		final Object $starIndex = this.getStarIndex();
		// This is the last field mixed in. Adding fields changes every hash value, which only
		// matters if hashes are stored outside the process.
		result = result * PRIME + ($starIndex == null ? 43 : $starIndex.hashCode());
		return result;
	}

	/**
	 * Lists every field by name. A null value prints as the word null, so an unbound key shows up
	 * in logs.
	 */
	@Override
	public String toString() {
		// The field order matches the declarations, which makes it easy to compare the output of
		// two instances side by side.
		return "RedBookApiProperties(userProfile=" + this.getUserProfile() + ", bloggerIndex=" + this.getBloggerIndex() + ", bloggerProfile=" + this.getBloggerProfile() + ", bloggerSimilar=" + this.getBloggerSimilar() + ", bloggerFansSummary=" + this.getBloggerFansSummary() + ", bloggerFansOverall=" + this.getBloggerFansOverall() + ", bloggerFansProfile=" + this.getBloggerFansProfile() + ", bloggerNotesRate=" + this.getBloggerNotesRate() + ", bloggerNotesDetail=" + this.getBloggerNotesDetail() + ", bloggerCostEffective=" + this.getBloggerCostEffective() + ", ecBloggerIndex=" + this.getEcBloggerIndex() + ", ecBloggerSimilar=" + this.getEcBloggerSimilar() + ", ecBloggerFansAnalysis=" + this.getEcBloggerFansAnalysis() + ", ecBloggerLiveData=" + this.getEcBloggerLiveData() + ", ecBloggerLivePrice=" + this.getEcBloggerLivePrice() + ", ecBloggerSalesData=" + this.getEcBloggerSalesData() + ", ecTagsData=" + this.getEcTagsData() + ", ecOverviewData=" + this.getEcOverviewData() + ", ecAnalysisData=" + this.getEcAnalysisData() + ", ecLivesVideoListData=" + this.getEcLivesVideoListData() + ", ecLivesTrendData=" + this.getEcLivesTrendData() + ", starIndex=" + this.getStarIndex() + ")";
	}
}

/*
 * Holds one row of a works ranking as a mutable, serializable value object. Each row records the
 * ranking's platform, type, period and position, the ranked work, an optional linked product, the
 * creator behind it, and the work's counts and rates. There is no constructor besides the implicit
 * one, and the setters store whatever they are given without checks, so any field may be null.
 * Equality is spelled out by hand: equals and hashCode both start from BaseEntity's result and
 * then fold in all 38 fields of this class, reading each through its getter. toString prints the
 * same 38 fields but not the inherited ones.
 */
package com.selbelor.modules.ranklist.vo;

import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
* @Description:    作品榜单
*/
public class WorksRanklistVO extends BaseEntity implements Serializable {
	
	/**
	 * Set explicitly so Java serialization does not derive an ID from the class shape. While it
	 * stays at 1L, adding fields leaves older serialized rows readable, with the new fields left
	 * at their defaults.
	 */
	private static final long serialVersionUID = 1L;

    /**
     * platform and rankType are Integer codes whose mapping to meanings is not kept in this class.
     * Being boxed, they may be null, and equals treats two nulls as matching.
     */
    @ApiModelProperty(name = "电商平台")
	private Integer platform;
    @ApiModelProperty(name = "榜单类型")
    private Integer rankType;
    /**
     * Unlike the two codes above, dateType is free text, so equals and hashCode depend on its
     * exact characters, case included.
     */
    @ApiModelProperty(name = "时间类型")
    private String dateType;
    /**
     * Held as a mutable java.util.Date reference; see setRankDate for what that means when the
     * caller's Date changes.
     */
    @ApiModelProperty(name = "榜单时间")
    private Date rankDate;
    @ApiModelProperty(name = "排名")
    private Integer rank;
    @ApiModelProperty(name = "作品ID")
    private String workId;
    @ApiModelProperty(name = "作品图片")
    private String workAvatar;
    @ApiModelProperty(name = "作品信息")
    private String workTitle;
    /**
     * Unlike most fields, this one and starType pass their text as the annotation's value
     * attribute rather than its name attribute. In Swagger's ApiModelProperty, value is the
     * description and name overrides the shown property name.
     */
    @ApiModelProperty("作品分类（知乎）")
    private String workCategory;
    @ApiModelProperty(name = "作品Url")
    private String workUrl;
    
    @ApiModelProperty(name = "提问时间（知乎）")
    private Date questionCreated;
    @ApiModelProperty(name = "商品ID（抖音）")
    private String productId;
    @ApiModelProperty(name = "商品名称（抖音）")
    private String productName;
    /**
     * topmanTags is a single String, so any list of tags is held in whatever joined form the
     * caller sets. This class never splits or normalizes it, and topics works the same way.
     */
    @ApiModelProperty(name = "达人ID")
    private String topmanId;
    @ApiModelProperty(name = "达人头像")
    private String topmanAvatar;
    @ApiModelProperty(name = "达人名称")
    private String topmanName;
    @ApiModelProperty(name = "达人分类")
    private String topmanCategory;
    @ApiModelProperty(name = "达人标签")
    private String topmanTags;
    /**
     * Counts are Integer, so each holds at most 2,147,483,647, and a larger figure cannot be
     * passed to its setter without narrowing first.
     */
    @ApiModelProperty(name = "粉丝数")
    private Integer fansNum;
    @ApiModelProperty(name = "播放量")
    private Integer playNum;
    @ApiModelProperty(name = "点赞量")
    private Integer likeNum;
    @ApiModelProperty(name = "评论量")
    private Integer commentNum;
    /**
     * Rates are BigDecimal, so they keep the exact decimal scale they were set with. This class
     * does no rounding.
     */
    @ApiModelProperty(name = "互动率")
    private BigDecimal interactRate;
    @ApiModelProperty(name = "完播率")
    private BigDecimal completePlayRate;
    @ApiModelProperty(name = "点赞率（快手）")
    private BigDecimal likeRate;
    @ApiModelProperty(name = "点击率（知乎）")
    private BigDecimal clickRate;
    /**
     * Each count that has an Increment twin is stored as two independent Integers. Nothing here
     * derives one from the other or checks that they agree.
     */
    @ApiModelProperty(name = "浏览量（知乎）")
    private Integer browsesNum;
    @ApiModelProperty(name = "浏览增量（知乎）")
    private Integer browsesIncrement;
    @ApiModelProperty(name = "关注量（知乎）")
    private Integer followNum;
    @ApiModelProperty(name = "关注增量（知乎）")
    private Integer followIncrement;
    @ApiModelProperty(name = "回答量（知乎）")
    private Integer answerNum;
    @ApiModelProperty(name = "回答增量（知乎）")
    private Integer answerIncrement;
    @ApiModelProperty(name = "点赞增量（知乎）")
    private Integer likeIncrement;
    @ApiModelProperty(name = "搜索指数（知乎）")
    private Integer searchIndex;
    @ApiModelProperty(name = "关键词（知乎）")
    private String buzzword;
    @ApiModelProperty(name = "相关话题（知乎）")
    private String topics;
    /**
     * userId has no Swagger annotation, unlike its neighbours, yet it still takes part in equals,
     * hashCode and toString like every other field.
     */
    private String userId;
    @ApiModelProperty("达人类型(快手)")
    private String starType;

	/**
	 * Getters return the stored field as is. equals, hashCode and toString read fields through
	 * these getters, so a subclass that overrides one changes those results too.
	 */
	public Integer getPlatform() {
		return platform;
	}

	public Integer getRankType() {
		return rankType;
	}

	public String getDateType() {
		return dateType;
	}

	public Date getRankDate() {
		return rankDate;
	}

	public Integer getRank() {
		return rank;
	}

	public String getWorkId() {
		return workId;
	}

	public String getWorkAvatar() {
		return workAvatar;
	}

	public String getWorkTitle() {
		return workTitle;
	}

	public String getWorkCategory() {
		return workCategory;
	}

	public String getWorkUrl() {
		return workUrl;
	}

	public Date getQuestionCreated() {
		return questionCreated;
	}

	public String getProductId() {
		return productId;
	}

	public String getProductName() {
		return productName;
	}

	public String getTopmanId() {
		return topmanId;
	}

	public String getTopmanAvatar() {
		return topmanAvatar;
	}

	public String getTopmanName() {
		return topmanName;
	}

	public String getTopmanCategory() {
		return topmanCategory;
	}

	public String getTopmanTags() {
		return topmanTags;
	}

	public Integer getFansNum() {
		return fansNum;
	}

	public Integer getPlayNum() {
		return playNum;
	}

	public Integer getLikeNum() {
		return likeNum;
	}

	public Integer getCommentNum() {
		return commentNum;
	}

	public BigDecimal getInteractRate() {
		return interactRate;
	}

	public BigDecimal getCompletePlayRate() {
		return completePlayRate;
	}

	public BigDecimal getLikeRate() {
		return likeRate;
	}

	public BigDecimal getClickRate() {
		return clickRate;
	}

	public Integer getBrowsesNum() {
		return browsesNum;
	}

	public Integer getBrowsesIncrement() {
		return browsesIncrement;
	}

	public Integer getFollowNum() {
		return followNum;
	}

	public Integer getFollowIncrement() {
		return followIncrement;
	}

	public Integer getAnswerNum() {
		return answerNum;
	}

	public Integer getAnswerIncrement() {
		return answerIncrement;
	}

	public Integer getLikeIncrement() {
		return likeIncrement;
	}

	public Integer getSearchIndex() {
		return searchIndex;
	}

	public String getBuzzword() {
		return buzzword;
	}

	public String getTopics() {
		return topics;
	}

	public String getUserId() {
		return userId;
	}

	public String getStarType() {
		return starType;
	}

	/**
	 * Setters assign the argument directly, with no validation or null check. Changing a field
	 * after the object is placed in a HashSet, or used as a HashMap key, changes its hashCode, and
	 * the collection can then fail to find it.
	 */
	public void setPlatform(Integer platform) {
		this.platform = platform;
	}

	public void setRankType(Integer rankType) {
		this.rankType = rankType;
	}

	public void setDateType(String dateType) {
		this.dateType = dateType;
	}

	/**
	 * The Date is stored by reference, not copied. Later changes the caller makes to that Date
	 * show up in this object's rankDate, equals and hashCode, and the same holds for
	 * setQuestionCreated.
	 */
	public void setRankDate(Date rankDate) {
		this.rankDate = rankDate;
	}

	public void setRank(Integer rank) {
		this.rank = rank;
	}

	public void setWorkId(String workId) {
		this.workId = workId;
	}

	public void setWorkAvatar(String workAvatar) {
		this.workAvatar = workAvatar;
	}

	public void setWorkTitle(String workTitle) {
		this.workTitle = workTitle;
	}

	public void setWorkCategory(String workCategory) {
		this.workCategory = workCategory;
	}

	public void setWorkUrl(String workUrl) {
		this.workUrl = workUrl;
	}

	public void setQuestionCreated(Date questionCreated) {
		this.questionCreated = questionCreated;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setTopmanId(String topmanId) {
		this.topmanId = topmanId;
	}

	public void setTopmanAvatar(String topmanAvatar) {
		this.topmanAvatar = topmanAvatar;
	}

	public void setTopmanName(String topmanName) {
		this.topmanName = topmanName;
	}

	public void setTopmanCategory(String topmanCategory) {
		this.topmanCategory = topmanCategory;
	}

	public void setTopmanTags(String topmanTags) {
		this.topmanTags = topmanTags;
	}

	public void setFansNum(Integer fansNum) {
		this.fansNum = fansNum;
	}

	public void setPlayNum(Integer playNum) {
		this.playNum = playNum;
	}

	public void setLikeNum(Integer likeNum) {
		this.likeNum = likeNum;
	}

	public void setCommentNum(Integer commentNum) {
		this.commentNum = commentNum;
	}

	public void setInteractRate(BigDecimal interactRate) {
		this.interactRate = interactRate;
	}

	public void setCompletePlayRate(BigDecimal completePlayRate) {
		this.completePlayRate = completePlayRate;
	}

	public void setLikeRate(BigDecimal likeRate) {
		this.likeRate = likeRate;
	}

	public void setClickRate(BigDecimal clickRate) {
		this.clickRate = clickRate;
	}

	public void setBrowsesNum(Integer browsesNum) {
		this.browsesNum = browsesNum;
	}

	public void setBrowsesIncrement(Integer browsesIncrement) {
		this.browsesIncrement = browsesIncrement;
	}

	public void setFollowNum(Integer followNum) {
		this.followNum = followNum;
	}

	public void setFollowIncrement(Integer followIncrement) {
		this.followIncrement = followIncrement;
	}

	public void setAnswerNum(Integer answerNum) {
		this.answerNum = answerNum;
	}

	public void setAnswerIncrement(Integer answerIncrement) {
		this.answerIncrement = answerIncrement;
	}

	public void setLikeIncrement(Integer likeIncrement) {
		this.likeIncrement = likeIncrement;
	}

	public void setSearchIndex(Integer searchIndex) {
		this.searchIndex = searchIndex;
	}

	public void setBuzzword(String buzzword) {
		this.buzzword = buzzword;
	}

	public void setTopics(String topics) {
		this.topics = topics;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setStarType(String starType) {
		this.starType = starType;
	}

	@Override
	public String toString() {
		// Builds the text by plain concatenation, so null fields print as "null" and dates use
		// Date's own toString format. BaseEntity's state is not part of the output, even though
		// equals and hashCode use it.
		return "WorksRanklistVO(platform=" + this.getPlatform() + ", rankType=" + this.getRankType() + ", dateType=" + this.getDateType() + ", rankDate=" + this.getRankDate() + ", rank=" + this.getRank() + ", workId=" + this.getWorkId() + ", workAvatar=" + this.getWorkAvatar() + ", workTitle=" + this.getWorkTitle() + ", workCategory=" + this.getWorkCategory() + ", workUrl=" + this.getWorkUrl() + ", questionCreated=" + this.getQuestionCreated() + ", productId=" + this.getProductId() + ", productName=" + this.getProductName() + ", topmanId=" + this.getTopmanId() + ", topmanAvatar=" + this.getTopmanAvatar() + ", topmanName=" + this.getTopmanName() + ", topmanCategory=" + this.getTopmanCategory() + ", topmanTags=" + this.getTopmanTags() + ", fansNum=" + this.getFansNum() + ", playNum=" + this.getPlayNum() + ", likeNum=" + this.getLikeNum() + ", commentNum=" + this.getCommentNum() + ", interactRate=" + this.getInteractRate() + ", completePlayRate=" + this.getCompletePlayRate() + ", likeRate=" + this.getLikeRate() + ", clickRate=" + this.getClickRate() + ", browsesNum=" + this.getBrowsesNum() + ", browsesIncrement=" + this.getBrowsesIncrement() + ", followNum=" + this.getFollowNum() + ", followIncrement=" + this.getFollowIncrement() + ", answerNum=" + this.getAnswerNum() + ", answerIncrement=" + this.getAnswerIncrement() + ", likeIncrement=" + this.getLikeIncrement() + ", searchIndex=" + this.getSearchIndex() + ", buzzword=" + this.getBuzzword() + ", topics=" + this.getTopics() + ", userId=" + this.getUserId() + ", starType=" + this.getStarType() + ")";
	}

	@Override
	public boolean equals(final Object o) {
		// An identity match returns at once, skipping the 38 field comparisons.
		if (o == this) return true;
		// Rejects unrelated types; instanceof is false for null, so equals(null) returns false
		// here without a separate check.
		if (!(o instanceof WorksRanklistVO)) return false;
		final WorksRanklistVO other = (WorksRanklistVO) o;
		// Asks the other object whether it accepts this one. A subclass that overrides canEqual to
		// require its own type stays symmetric: a.equals(b) and b.equals(a) then give the same
		// answer.
		if (!other.canEqual((Object) this)) return false;
		// Inherited state is compared through BaseEntity's equals before any field here. Two rows
		// with identical fields in this class can therefore still be unequal if BaseEntity's
		// equals says so. hashCode likewise starts from super.hashCode, so equal objects keep
		// equal hashes as long as BaseEntity's own pair agrees.
		if (!super.equals(o)) return false;
		// From here each field pair is compared null-safely: both null matches, only one null
		// fails, and otherwise the value's equals decides. The first mismatch returns false, so
		// the order, Integers first and then text, dates and decimals, affects only how soon a
		// difference is found.
		final Object this$platform = this.getPlatform();
		final Object other$platform = other.getPlatform();
		if (this$platform == null ? other$platform != null : !this$platform.equals(other$platform)) return false;
		final Object this$rankType = this.getRankType();
		final Object other$rankType = other.getRankType();
		if (this$rankType == null ? other$rankType != null : !this$rankType.equals(other$rankType)) return false;
		final Object this$rank = this.getRank();
		final Object other$rank = other.getRank();
		if (this$rank == null ? other$rank != null : !this$rank.equals(other$rank)) return false;
		final Object this$fansNum = this.getFansNum();
		final Object other$fansNum = other.getFansNum();
		if (this$fansNum == null ? other$fansNum != null : !this$fansNum.equals(other$fansNum)) return false;
		final Object this$playNum = this.getPlayNum();
		final Object other$playNum = other.getPlayNum();
		if (this$playNum == null ? other$playNum != null : !this$playNum.equals(other$playNum)) return false;
		final Object this$likeNum = this.getLikeNum();
		final Object other$likeNum = other.getLikeNum();
		if (this$likeNum == null ? other$likeNum != null : !this$likeNum.equals(other$likeNum)) return false;
		final Object this$commentNum = this.getCommentNum();
		final Object other$commentNum = other.getCommentNum();
		if (this$commentNum == null ? other$commentNum != null : !this$commentNum.equals(other$commentNum))
			return false;
		final Object this$browsesNum = this.getBrowsesNum();
		final Object other$browsesNum = other.getBrowsesNum();
		if (this$browsesNum == null ? other$browsesNum != null : !this$browsesNum.equals(other$browsesNum))
			return false;
		final Object this$browsesIncrement = this.getBrowsesIncrement();
		final Object other$browsesIncrement = other.getBrowsesIncrement();
		if (this$browsesIncrement == null ? other$browsesIncrement != null : !this$browsesIncrement.equals(other$browsesIncrement))
			return false;
		final Object this$followNum = this.getFollowNum();
		final Object other$followNum = other.getFollowNum();
		if (this$followNum == null ? other$followNum != null : !this$followNum.equals(other$followNum))
			return false;
		final Object this$followIncrement = this.getFollowIncrement();
		final Object other$followIncrement = other.getFollowIncrement();
		if (this$followIncrement == null ? other$followIncrement != null : !this$followIncrement.equals(other$followIncrement))
			return false;
		final Object this$answerNum = this.getAnswerNum();
		final Object other$answerNum = other.getAnswerNum();
		if (this$answerNum == null ? other$answerNum != null : !this$answerNum.equals(other$answerNum))
			return false;
		final Object this$answerIncrement = this.getAnswerIncrement();
		final Object other$answerIncrement = other.getAnswerIncrement();
		if (this$answerIncrement == null ? other$answerIncrement != null : !this$answerIncrement.equals(other$answerIncrement))
			return false;
		final Object this$likeIncrement = this.getLikeIncrement();
		final Object other$likeIncrement = other.getLikeIncrement();
		if (this$likeIncrement == null ? other$likeIncrement != null : !this$likeIncrement.equals(other$likeIncrement))
			return false;
		final Object this$searchIndex = this.getSearchIndex();
		final Object other$searchIndex = other.getSearchIndex();
		if (this$searchIndex == null ? other$searchIndex != null : !this$searchIndex.equals(other$searchIndex))
			return false;
		// String comparison is exact, so values differing only in letter case or surrounding
		// spaces make two rows unequal.
		final Object this$dateType = this.getDateType();
		final Object other$dateType = other.getDateType();
		if (this$dateType == null ? other$dateType != null : !this$dateType.equals(other$dateType)) return false;
		// Date.equals compares millisecond timestamps, so two rankDates on the same calendar day
		// but at different times of day do not match.
		final Object this$rankDate = this.getRankDate();
		final Object other$rankDate = other.getRankDate();
		if (this$rankDate == null ? other$rankDate != null : !this$rankDate.equals(other$rankDate)) return false;
		final Object this$workId = this.getWorkId();
		final Object other$workId = other.getWorkId();
		if (this$workId == null ? other$workId != null : !this$workId.equals(other$workId)) return false;
		final Object this$workAvatar = this.getWorkAvatar();
		final Object other$workAvatar = other.getWorkAvatar();
		if (this$workAvatar == null ? other$workAvatar != null : !this$workAvatar.equals(other$workAvatar))
			return false;
		final Object this$workTitle = this.getWorkTitle();
		final Object other$workTitle = other.getWorkTitle();
		if (this$workTitle == null ? other$workTitle != null : !this$workTitle.equals(other$workTitle)) return false;
		final Object this$workCategory = this.getWorkCategory();
		final Object other$workCategory = other.getWorkCategory();
		if (this$workCategory == null ? other$workCategory != null : !this$workCategory.equals(other$workCategory))
			return false;
		final Object this$workUrl = this.getWorkUrl();
		final Object other$workUrl = other.getWorkUrl();
		if (this$workUrl == null ? other$workUrl != null : !this$workUrl.equals(other$workUrl)) return false;
		final Object this$questionCreated = this.getQuestionCreated();
		final Object other$questionCreated = other.getQuestionCreated();
		if (this$questionCreated == null ? other$questionCreated != null : !this$questionCreated.equals(other$questionCreated))
			return false;
		final Object this$productId = this.getProductId();
		final Object other$productId = other.getProductId();
		if (this$productId == null ? other$productId != null : !this$productId.equals(other$productId))
			return false;
		final Object this$productName = this.getProductName();
		final Object other$productName = other.getProductName();
		if (this$productName == null ? other$productName != null : !this$productName.equals(other$productName))
			return false;
		final Object this$topmanId = this.getTopmanId();
		final Object other$topmanId = other.getTopmanId();
		if (this$topmanId == null ? other$topmanId != null : !this$topmanId.equals(other$topmanId)) return false;
		final Object this$topmanAvatar = this.getTopmanAvatar();
		final Object other$topmanAvatar = other.getTopmanAvatar();
		if (this$topmanAvatar == null ? other$topmanAvatar != null : !this$topmanAvatar.equals(other$topmanAvatar))
			return false;
		final Object this$topmanName = this.getTopmanName();
		final Object other$topmanName = other.getTopmanName();
		if (this$topmanName == null ? other$topmanName != null : !this$topmanName.equals(other$topmanName))
			return false;
		final Object this$topmanCategory = this.getTopmanCategory();
		final Object other$topmanCategory = other.getTopmanCategory();
		if (this$topmanCategory == null ? other$topmanCategory != null : !this$topmanCategory.equals(other$topmanCategory))
			return false;
		final Object this$topmanTags = this.getTopmanTags();
		final Object other$topmanTags = other.getTopmanTags();
		if (this$topmanTags == null ? other$topmanTags != null : !this$topmanTags.equals(other$topmanTags))
			return false;
		// BigDecimal.equals also compares scale: interactRate 0.5 in one row and 0.50 in another
		// makes the rows unequal, although the numbers are the same.
		final Object this$interactRate = this.getInteractRate();
		final Object other$interactRate = other.getInteractRate();
		if (this$interactRate == null ? other$interactRate != null : !this$interactRate.equals(other$interactRate))
			return false;
		final Object this$completePlayRate = this.getCompletePlayRate();
		final Object other$completePlayRate = other.getCompletePlayRate();
		if (this$completePlayRate == null ? other$completePlayRate != null : !this$completePlayRate.equals(other$completePlayRate))
			return false;
		final Object this$likeRate = this.getLikeRate();
		final Object other$likeRate = other.getLikeRate();
		if (this$likeRate == null ? other$likeRate != null : !this$likeRate.equals(other$likeRate)) return false;
		final Object this$clickRate = this.getClickRate();
		final Object other$clickRate = other.getClickRate();
		if (this$clickRate == null ? other$clickRate != null : !this$clickRate.equals(other$clickRate))
			return false;
		final Object this$buzzword = this.getBuzzword();
		final Object other$buzzword = other.getBuzzword();
		if (this$buzzword == null ? other$buzzword != null : !this$buzzword.equals(other$buzzword)) return false;
		final Object this$topics = this.getTopics();
		final Object other$topics = other.getTopics();
		if (this$topics == null ? other$topics != null : !this$topics.equals(other$topics)) return false;
		final Object this$userId = this.getUserId();
		final Object other$userId = other.getUserId();
		if (this$userId == null ? other$userId != null : !this$userId.equals(other$userId)) return false;
		final Object this$starType = this.getStarType();
		final Object other$starType = other.getStarType();
		if (this$starType == null ? other$starType != null : !this$starType.equals(other$starType)) return false;
		// Reached only when the inherited check and all 38 field comparisons above have passed.
		return true;
	}

	/**
	 * Called by equals on the other object. It returns true for this class and every subclass,
	 * unless a subclass overrides it to be stricter.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof WorksRanklistVO;
	}

	@Override
	public int hashCode() {
		// Each step multiplies the running result by 59 and adds the next field's hash, using 43
		// for a null field so that a null still shifts the result.
		final int PRIME = 59;
		// Example: if super.hashCode() were 1, with platform 2 and rankType null, the steps give
		// 1*59+2 = 61, then 61*59+43 = 3642. An Integer's hash is its own value, and int overflow
		// in later steps simply wraps around.
		int result = super.hashCode();
		final Object $platform = this.getPlatform();
		// Fields are folded in the same order equals compares them. Swapping two steps would
		// change the hash values but not whether equal objects get equal hashes.
		result = result * PRIME + ($platform == null ? 43 : $platform.hashCode());
		final Object $rankType = this.getRankType();
		result = result * PRIME + ($rankType == null ? 43 : $rankType.hashCode());
		final Object $rank = this.getRank();
		result = result * PRIME + ($rank == null ? 43 : $rank.hashCode());
		final Object $fansNum = this.getFansNum();
		result = result * PRIME + ($fansNum == null ? 43 : $fansNum.hashCode());
		final Object $playNum = this.getPlayNum();
		result = result * PRIME + ($playNum == null ? 43 : $playNum.hashCode());
		final Object $likeNum = this.getLikeNum();
		result = result * PRIME + ($likeNum == null ? 43 : $likeNum.hashCode());
		final Object $commentNum = this.getCommentNum();
		result = result * PRIME + ($commentNum == null ? 43 : $commentNum.hashCode());
		final Object $browsesNum = this.getBrowsesNum();
		result = result * PRIME + ($browsesNum == null ? 43 : $browsesNum.hashCode());
		final Object $browsesIncrement = this.getBrowsesIncrement();
		result = result * PRIME + ($browsesIncrement == null ? 43 : $browsesIncrement.hashCode());
		final Object $followNum = this.getFollowNum();
		result = result * PRIME + ($followNum == null ? 43 : $followNum.hashCode());
		final Object $followIncrement = this.getFollowIncrement();
		result = result * PRIME + ($followIncrement == null ? 43 : $followIncrement.hashCode());
		final Object $answerNum = this.getAnswerNum();
		result = result * PRIME + ($answerNum == null ? 43 : $answerNum.hashCode());
		final Object $answerIncrement = this.getAnswerIncrement();
		result = result * PRIME + ($answerIncrement == null ? 43 : $answerIncrement.hashCode());
		final Object $likeIncrement = this.getLikeIncrement();
		result = result * PRIME + ($likeIncrement == null ? 43 : $likeIncrement.hashCode());
		final Object $searchIndex = this.getSearchIndex();
		result = result * PRIME + ($searchIndex == null ? 43 : $searchIndex.hashCode());
		final Object $dateType = this.getDateType();
		result = result * PRIME + ($dateType == null ? 43 : $dateType.hashCode());
		final Object $rankDate = this.getRankDate();
		result = result * PRIME + ($rankDate == null ? 43 : $rankDate.hashCode());
		final Object $workId = this.getWorkId();
		result = result * PRIME + ($workId == null ? 43 : $workId.hashCode());
		final Object $workAvatar = this.getWorkAvatar();
		result = result * PRIME + ($workAvatar == null ? 43 : $workAvatar.hashCode());
		final Object $workTitle = this.getWorkTitle();
		result = result * PRIME + ($workTitle == null ? 43 : $workTitle.hashCode());
		final Object $workCategory = this.getWorkCategory();
		result = result * PRIME + ($workCategory == null ? 43 : $workCategory.hashCode());
		final Object $workUrl = this.getWorkUrl();
		result = result * PRIME + ($workUrl == null ? 43 : $workUrl.hashCode());
		final Object $questionCreated = this.getQuestionCreated();
		result = result * PRIME + ($questionCreated == null ? 43 : $questionCreated.hashCode());
		final Object $productId = this.getProductId();
		result = result * PRIME + ($productId == null ? 43 : $productId.hashCode());
		final Object $productName = this.getProductName();
		result = result * PRIME + ($productName == null ? 43 : $productName.hashCode());
		final Object $topmanId = this.getTopmanId();
		result = result * PRIME + ($topmanId == null ? 43 : $topmanId.hashCode());
		final Object $topmanAvatar = this.getTopmanAvatar();
		result = result * PRIME + ($topmanAvatar == null ? 43 : $topmanAvatar.hashCode());
		final Object $topmanName = this.getTopmanName();
		result = result * PRIME + ($topmanName == null ? 43 : $topmanName.hashCode());
		final Object $topmanCategory = this.getTopmanCategory();
		result = result * PRIME + ($topmanCategory == null ? 43 : $topmanCategory.hashCode());
		final Object $topmanTags = this.getTopmanTags();
		result = result * PRIME + ($topmanTags == null ? 43 : $topmanTags.hashCode());
		final Object $interactRate = this.getInteractRate();
		// BigDecimal.hashCode reflects scale just as its equals does, so 0.5 and 0.50 also hash
		// differently, and hashCode stays consistent with equals.
		result = result * PRIME + ($interactRate == null ? 43 : $interactRate.hashCode());
		final Object $completePlayRate = this.getCompletePlayRate();
		result = result * PRIME + ($completePlayRate == null ? 43 : $completePlayRate.hashCode());
		final Object $likeRate = this.getLikeRate();
		result = result * PRIME + ($likeRate == null ? 43 : $likeRate.hashCode());
		final Object $clickRate = this.getClickRate();
		result = result * PRIME + ($clickRate == null ? 43 : $clickRate.hashCode());
		final Object $buzzword = this.getBuzzword();
		result = result * PRIME + ($buzzword == null ? 43 : $buzzword.hashCode());
		final Object $topics = this.getTopics();
		result = result * PRIME + ($topics == null ? 43 : $topics.hashCode());
		final Object $userId = this.getUserId();
		result = result * PRIME + ($userId == null ? 43 : $userId.hashCode());
		final Object $starType = this.getStarType();
		result = result * PRIME + ($starType == null ? 43 : $starType.hashCode());
		// The result depends on every mutable field and on BaseEntity's hash, so it changes
		// whenever any setter changes a value.
		return result;
	}
}

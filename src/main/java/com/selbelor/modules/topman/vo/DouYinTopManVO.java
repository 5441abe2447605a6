/*
 * Holds one creator record for a listing response: identity and display fields, string flags,
 * BigDecimal metrics (several as high/low pairs) and pricing values. Lombok generates a getter per
 * field plus toString, equals and hashCode, while every setter is hand-written and assigns its
 * argument unchanged. Eight metric fields carry an @OrderTagId number, each one different. The
 * class has no logic of its own, so every rule about values rests with the code that fills it.
 */
package com.selbelor.modules.topman.vo;

import com.selbelor.modules.industryInfo.api.annotation.OrderTagId;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * The generated equals and hashCode use every instance field, so two records that differ only in a
 * flag such as isCollection are unequal, and each added field joins the comparison.
 */
@ToString
@EqualsAndHashCode
public class DouYinTopManVO implements Serializable {

    /**
     * A fixed serialVersionUID keeps earlier serialized forms readable after compatible edits, but
     * changing a field's type still breaks deserializing those older streams.
     */
    private static final long serialVersionUID = -6554280584135158594L;

    /**
     * 平台
     */
    @ApiModelProperty(value = "平台")
    @Getter
    private String platform = "1";

    /**
     * 达人ID
     */
    @ApiModelProperty(value = "达人ID，列表接口没有返回，只有收藏过的或者添加到企业库里的才有")
    @Getter
    private String topManId;

    /**
     * 是否被收藏
     */
    @ApiModelProperty(value = "是否被收藏")
    @Getter
    private String isCollection = "0";

    /**
     * 是否已添加到企业资源库
     */
    @ApiModelProperty(value = "是否已添加到企业资源库")
    @Getter
    private String isAdded = "0";

    /**
     * uid
     */
    @ApiModelProperty(value = "uid")
    @Getter
    private String uid;

    @ApiModelProperty(value = "头像")
    @Getter
    private String avatar;

    /**
     * 达人名称
     */
    @ApiModelProperty(value = "达人名称")
    @Getter
    private String topmanName;

    /**
     * 达人性别
     */
    @ApiModelProperty(value = "达人性别")
    @Getter
    private String topmanGender;

    /**
     * The gender text and its ID are separate fields filled independently, and nothing here keeps
     * them consistent.
     */
    @ApiModelProperty(value = "达人性别ID")
    @Getter
    private String topmanGenderId;

    @ApiModelProperty(value = "达人地域")
    @Getter
    private String topmanRegion;

    /**
     * 粉丝总量
     */
    @ApiModelProperty(value = "粉丝总量")
    @OrderTagId(1)
    @Getter
    private BigDecimal fansNum;

    @ApiModelProperty(value = "达人等级")
    @Getter
    private String topmanLevel;

    /**
     * As with gender, the level text and level ID are set separately with no cross-check.
     */
    @ApiModelProperty(value = "达人等级ID")
    @Getter
    private String topmanLevelId;

    /**
     * Each high/low pair holds a range; both ends are set on their own, and no code checks that
     * low is at most high.
     */
    @ApiModelProperty(value = "30日销售额 （高）")
    @Getter
    private BigDecimal saleD30High;

    @ApiModelProperty(value = "30日销售额 （低）")
    @OrderTagId(21)
    @Getter
    private BigDecimal saleD30Low;

    @ApiModelProperty(value = "直播场均销售额 （高）")
    @OrderTagId(15)
    @Getter
    private BigDecimal liveSaleHigh;

    @ApiModelProperty(value = "直播场均销售额 （低）")
    @Getter
    private BigDecimal liveSaleLow;

    /**
     * 直播场观
     */
    @ApiModelProperty(value = "直播场观")
    @OrderTagId(16)
    @Getter
    private BigDecimal watchingNumber;

    @ApiModelProperty(value = "直播GPM （高）")
    @OrderTagId(17)
    @Getter
    private BigDecimal liveGpmHigh;

    @ApiModelProperty(value = "直播GPM （低）")
    @Getter
    private BigDecimal liveGpmLow;

    @ApiModelProperty(value = "视频GPM （高）")
    @OrderTagId(20)
    @Getter
    private BigDecimal videoGpmHigh;

    @ApiModelProperty(value = "视频GPM （低）")
    @Getter
    private BigDecimal videoGpmLow;

    @ApiModelProperty(value = "单视频销售额 （高）")
    @OrderTagId(18)
    @Getter
    private BigDecimal videoSaleHigh;

    @ApiModelProperty(value = "单视频销售额 （低）")
    @Getter
    private BigDecimal videoSaleLow;

    @ApiModelProperty(value = "视频播放量")
    @OrderTagId(19)
    @Getter
    private BigDecimal playMedian;

    /**
     * 内容类型
     */
    @ApiModelProperty(value = "内容类型")
    @Getter
    private String contentType;

    @ApiModelProperty(value = "主推类目")
    @Getter
    private String category;

    @ApiModelProperty(value = "推广方式")
    @Getter
    private String mainSaleType;

    /**
     * 黑马达人
     */
    @ApiModelProperty(value = "黑马达人")
    @Getter
    private String darkHorse;

    /**
     * This flag and the string flags after it have no initializer and stay null until set, unlike
     * isCollection and isAdded, which start at "0".
     */
    @ApiModelProperty(value = "处理率高")
    @Getter
    private String highReply;

    @ApiModelProperty(value = "高效履约")
    @Getter
    private String highCooperation;

    /**
     * 是否明星
     */
    @ApiModelProperty(value = "是否明星")
    @Getter
    private String star;

    @ApiModelProperty(value = "有联系方式")
    @Getter
    private String contactIcon;

    @ApiModelProperty(value = "未知待定")
    @Getter
    private String satisfyRequirement;

    @ApiModelProperty(value = "未知待定")
    @Getter
    private String invitationStatus;

    /**
     * Kept separate from invitationStatus despite the similar name; each has its own setter and is
     * compared on its own in equals.
     */
    @ApiModelProperty(value = "未知待定")
    @Getter
    private String inviteStatus;

    @ApiModelProperty(value = "报价类型")
    @Getter
    private String priceType;

    /**
     * Per its description, priceType and priceType2 both equal to "1" marks pure commission;
     * callers must test both strings, since no method here combines them.
     */
    @ApiModelProperty(value = "报价类型2，类型1和类型2都等于1代表纯佣")
    @Getter
    private String priceType2;

    /**
     * Held as a BigDecimal, which keeps the exact decimal of a ratio or amount and avoids binary
     * rounding.
     */
    @ApiModelProperty(value = "佣金比例等")
    @Getter
    private BigDecimal priceValue;

    @ApiModelProperty(value = "近期带过")
    @Getter
    private String recReason;

    /**
     * Shares the content-type label with contentType, but the two are independent fields with
     * separate setters.
     */
    @ApiModelProperty(value = "内容类型")
    @Getter
    private String workCate;

    /**
     * Replaces the initial "1" with whatever is passed, null included, so a null argument leaves
     * no platform value.
     */
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * According to its description, this ID is only present for collected or added entries, so a
     * null here is expected for plain list results.
     */
    public void setTopManId(String topManId) {
        this.topManId = topManId;
    }

    /**
     * Accepts any string or null and overwrites the initial "0"; no check limits the value to "0"
     * or "1".
     */
    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }

    /**
     * Works like setIsCollection, overwriting the initial "0" with any value given.
     */
    public void setIsAdded(String isAdded) {
        this.isAdded = isAdded;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setTopmanName(String topmanName) {
        this.topmanName = topmanName;
    }

    public void setTopmanGender(String topmanGender) {
        this.topmanGender = topmanGender;
    }

    public void setTopmanGenderId(String topmanGenderId) {
        this.topmanGenderId = topmanGenderId;
    }

    public void setTopmanRegion(String topmanRegion) {
        this.topmanRegion = topmanRegion;
    }

    /**
     * Stores the BigDecimal reference it receives, so a caller that later mutates nothing still
     * shares the same immutable value.
     */
    public void setFansNum(BigDecimal fansNum) {
        this.fansNum = fansNum;
    }

    public void setTopmanLevel(String topmanLevel) {
        this.topmanLevel = topmanLevel;
    }

    public void setTopmanLevelId(String topmanLevelId) {
        this.topmanLevelId = topmanLevelId;
    }

    public void setSaleD30High(BigDecimal saleD30High) {
        this.saleD30High = saleD30High;
    }

    /**
     * Sets only the low end; the high end needs its own call to setSaleD30High.
     */
    public void setSaleD30Low(BigDecimal saleD30Low) {
        this.saleD30Low = saleD30Low;
    }

    public void setLiveSaleHigh(BigDecimal liveSaleHigh) {
        this.liveSaleHigh = liveSaleHigh;
    }

    public void setLiveSaleLow(BigDecimal liveSaleLow) {
        this.liveSaleLow = liveSaleLow;
    }

    public void setWatchingNumber(BigDecimal watchingNumber) {
        this.watchingNumber = watchingNumber;
    }

    public void setLiveGpmHigh(BigDecimal liveGpmHigh) {
        this.liveGpmHigh = liveGpmHigh;
    }

    public void setLiveGpmLow(BigDecimal liveGpmLow) {
        this.liveGpmLow = liveGpmLow;
    }

    public void setVideoGpmHigh(BigDecimal videoGpmHigh) {
        this.videoGpmHigh = videoGpmHigh;
    }

    public void setVideoGpmLow(BigDecimal videoGpmLow) {
        this.videoGpmLow = videoGpmLow;
    }

    public void setVideoSaleHigh(BigDecimal videoSaleHigh) {
        this.videoSaleHigh = videoSaleHigh;
    }

    public void setVideoSaleLow(BigDecimal videoSaleLow) {
        this.videoSaleLow = videoSaleLow;
    }

    public void setPlayMedian(BigDecimal playMedian) {
        this.playMedian = playMedian;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setMainSaleType(String mainSaleType) {
        this.mainSaleType = mainSaleType;
    }

    public void setDarkHorse(String darkHorse) {
        this.darkHorse = darkHorse;
    }

    public void setHighReply(String highReply) {
        this.highReply = highReply;
    }

    public void setHighCooperation(String highCooperation) {
        this.highCooperation = highCooperation;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public void setContactIcon(String contactIcon) {
        this.contactIcon = contactIcon;
    }

    public void setSatisfyRequirement(String satisfyRequirement) {
        this.satisfyRequirement = satisfyRequirement;
    }

    public void setInvitationStatus(String invitationStatus) {
        this.invitationStatus = invitationStatus;
    }

    public void setInviteStatus(String inviteStatus) {
        this.inviteStatus = inviteStatus;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public void setPriceType2(String priceType2) {
        this.priceType2 = priceType2;
    }

    /**
     * Stores the amount unscaled; any rounding or percentage conversion is left to callers.
     */
    public void setPriceValue(BigDecimal priceValue) {
        this.priceValue = priceValue;
    }

    public void setRecReason(String recReason) {
        this.recReason = recReason;
    }

    /**
     * The last setter follows the same pattern, assigning the argument with no default and no
     * validation.
     */
    public void setWorkCate(String workCate) {
        this.workCate = workCate;
    }
}

/*
 * Carries one row of an influencer ranking list, shaped for several platforms at once, so each
 * platform fills its own fields and leaves the others null. Lombok's @Data generates the getters,
 * setters and toString. Equals and hashCode also compare the inherited BaseEntity state because
 * callSuper is true. With no final instance fields, @RequiredArgsConstructor yields only a no-arg
 * constructor, and callers populate the object through its setters.
 */
package com.selbelor.modules.ranklist.vo;

import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.RequiredArgsConstructor;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 榜单记录表 VO
 */
@Data
@RequiredArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class TopManRanklistVO extends BaseEntity implements Serializable {
    /**
     * Fixed at 1L so serialized instances stay readable only as long as this value is left
     * unchanged.
     */
    private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "电商平台")
    private Integer platform;
	@ApiModelProperty(value = "榜单类型")
    private Integer rankType;
	@ApiModelProperty(value = "时间类型")
    private String dateType;
	/**
	 * Jackson writes the date as yyyy-MM-dd in GMT+8, so an instant at 20:00 UTC shows as the
	 * following calendar day, and any time of day is dropped from the output.
	 */
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@ApiModelProperty(value = "榜单时间")
    private Date rankDate;
	@ApiModelProperty(value = "新排名")
    private Integer newRank;
	@ApiModelProperty(value = "老排名")
    private Integer oldRank;
	/**
	 * Held as its own value rather than computed here from newRank and oldRank.
	 */
	@ApiModelProperty(value = "排名趋势（抖音）")
	private Integer rankDiff;
	@ApiModelProperty(value = "uid")
    private String uid;
	@ApiModelProperty(value = "达人ID")
    private String topmanId;
	@ApiModelProperty(value = "达人头像")
    private String topmanAvatar;
	/**
	 * Kept alongside topmanAvatar, so a reader must pick the field the source platform actually
	 * filled.
	 */
	@ApiModelProperty(value = "达人头像（抖音用）")
	private String avatar;
	@ApiModelProperty(value = "达人名称")
    private String topmanName;
	@ApiModelProperty(value = "达人性别")
    private String topmanGender;
	@ApiModelProperty(value = "达人性别ID（抖音用）")
    private String topmanGenderId;
	@ApiModelProperty(value = "达人等级")
    private String topmanLevel;
	@ApiModelProperty(value = "达人等级ID（抖音用）")
    private String topmanLevelId;
	@ApiModelProperty(value = "达人地域")
    private String topmanRegion;
	@ApiModelProperty(value = "达人分类")
    private String topmanCategory;
	@ApiModelProperty(value = "达人标签")
    private String topmanTags;
	@ApiModelProperty(value = "粉丝数")
    private Integer fansNum;
	@ApiModelProperty(value = "涨粉量")
    private Integer fansIncrement;
	/**
	 * BigDecimal keeps the rate's decimal digits exact when it is copied and serialized.
	 */
	@ApiModelProperty(value = "涨粉率")
    private BigDecimal fansRate;
	/**
	 * The index and the platform scores that follow are Strings, so they serialize as JSON strings
	 * and would compare as text, not as numbers, if sorted.
	 */
	@ApiModelProperty(value = "榜单指数")
    private String rankScore;
	@ApiModelProperty(value = "带货指数（快手）")
    private String sellGoodsScore;
	@ApiModelProperty(value = "人气指数（快手）")
    private String popularScore;
	@ApiModelProperty(value = "性价比指数（快手）")
    private String costEffectiveScore;
	@ApiModelProperty(value = "涨粉指数（快手）")
    private String fanGrowScore;
	@ApiModelProperty(value = "传播指数（快手）")
    private String spreadScore;
	@ApiModelProperty(value = "超值优选值（小红书）")
    private String overflowNum;
	@ApiModelProperty(value = "粉丝互动值（小红书）")
    private String fansEngageNum;
	@ApiModelProperty(value = "涨粉潜力值（小红书）")
    private String fansRiseNum;
	@ApiModelProperty(value = "上榜次数（抖音）")
    private Integer rankFreq;
	@ApiModelProperty(value = "MCN机构（抖音）")
    private String mcnInstitution;
	@ApiModelProperty(value = "预期CPM（抖音、快手）")
    private String expectedCpm;
	@ApiModelProperty(value = "男女粉占比（抖音）")
    private String maleFemaleFansRate;
    @ApiModelProperty(value = "视频播放量中位数（抖音、B站）")
    private Integer videoMidNum;
	@ApiModelProperty(value = "预期观看人数（快手）")
    private Integer photoExpectPlay;
	/**
	 * Its JSON property name follows the generated getter, so it appears as photointeractionRate.
	 */
	@ApiModelProperty(value = "互动率（快手、B站）")
    private BigDecimal photointeractionRate;
	@ApiModelProperty(value = "直播报价（快手）")
    private String price;
	@ApiModelProperty(value = "每小时视频报价（快手）")
    private String perHour;
	@ApiModelProperty(value = "每天视频报价（快手）")
    private String perDay;
	@ApiModelProperty(value = "每个商品视频报价（快手）")
    private String perGoods;
	/**
	 * Holds the type code as text, for example "1" or "4", not as an Integer.
	 */
	@ApiModelProperty(value = "达人类型 1:视频达人 4:直播达人（快手）")
    private String starType;
	@ApiModelProperty(value = "快手ID（快手、小红书）")
    private String userId;
	/**
	 * Uses Long, unlike the other text IDs, so its JSON value is a number.
	 */
	@ApiModelProperty(value = "磁力聚星ID（快手）")
    private Long starId;
	@ApiModelProperty(value = "阅读中位数（小红书）")
    private Integer clickMidNum;
	@ApiModelProperty(value = "互动中位数（小红书）")
    private Integer interMidNum;
	@ApiModelProperty(value = "图文预估阅读单价（小红书）")
    private String pictureReadCost;
	@ApiModelProperty(value = "视频预估阅读单价（小红书）")
    private String videoReadCost;
	@ApiModelProperty(value = "图文报价（小红书）")
    private String picturePrice;
	@ApiModelProperty(value = "视频报价（B站、小红书）")
    private String videoPrice;
	@ApiModelProperty(value = "B站ID（B站）")
	private String bstationId;
	@ApiModelProperty(value = "原发互动数（微博）")
	private String primaryInteractNum;
	@ApiModelProperty(value = "转发互动数（微博）")
	private String forwardInteractNum;
	@ApiModelProperty(value = "原发报价（微博）")
	private String primaryPrice;
	@ApiModelProperty(value = "转发报价（微博）")
	private String forwardPrice;
	/**
	 * Uses integer codes 0 to 3 whose meanings the annotation lists.
	 */
	@ApiModelProperty(value = "趋势 0:新上榜 1:-- 2:上升 3:下降（知乎）")
	private Integer trend;
	@ApiModelProperty(value = "mcnId值")
	private String mcnId;
	/**
	 * Stored as a String, so ordering by this value would be lexical, with "10" sorting before
	 * "9".
	 */
	@ApiModelProperty(value = "sort_id")
	private String sortId;
}

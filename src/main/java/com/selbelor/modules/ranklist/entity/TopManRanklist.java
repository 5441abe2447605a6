/*
 * Maps one ranking entry from the mcn_topman_ranklist table, keyed by platform, rank type, date
 * type and rank date, to MyBatis-Plus through the @TableField column names, and documents each
 * field for Swagger in its position order. The columns cover several platforms at once: a field
 * whose label names a platform in parentheses is described only for that platform. Lombok's
 * chained setters return this, and equals and hashCode compare only the fields declared here, not
 * those inherited from BaseEntity. rankDate is read from request parameters and written to JSON as
 * yyyy-MM-dd, with JSON using GMT+8.
 */
package com.selbelor.modules.ranklist.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 达人榜单
 */
@TableName("mcn_topman_ranklist")
@ApiModel(value = "mcn_topman_ranklist对象", description = "达人榜单")
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
public class TopManRanklist extends BaseEntity {

    /**
     * Java serialization checks this fixed value against the serialized data. Adding fields while
     * keeping it lets older serialized instances still load, with the new fields set to null.
     * Changing it makes those older instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**平台 */
    @ApiModelProperty(value = "电商平台", position = 2)
    @TableField(value = "platform")
    private Integer platform;


    /**榜单类型 */
    @ApiModelProperty(value = "榜单类型", position = 3)
    @TableField(value = "rank_type")
    private Integer rankType;


    /**时间类型 */
    @ApiModelProperty(value = "时间类型", position = 4)
    @TableField(value = "date_type")
    private String dateType;
    /**榜单时间 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
    @ApiModelProperty(value = "榜单时间", position = 5)
    @TableField(value = "rank_date")
    private Date rankDate;


    /**新排名 */
    @ApiModelProperty(value = "新排名", position = 6)
    @TableField(value = "new_rank")
    private Integer newRank;


    /**老排名 */
    @ApiModelProperty(value = "老排名", position = 7)
    @TableField(value = "old_rank")
    private Integer oldRank;


    /**排名趋势（抖音） */
    @ApiModelProperty(value = "排名趋势（抖音）", position = 8)
    @TableField(value = "rank_diff")
    private Integer rankDiff;


    /**uid */
    @ApiModelProperty(value = "uid", position = 9)
    @TableField(value = "uid")
    private String uid;
    /**达人ID */
    @ApiModelProperty(value = "达人ID", position = 10)
    @TableField(value = "topman_id")
    private String topmanId;


    /**达人头像 */
    @ApiModelProperty(value = "达人头像", position = 11)
    @TableField(value = "topman_avatar")
    private String topmanAvatar;


    /**达人名称 */
    @ApiModelProperty(value = "达人名称", position = 12)
    @TableField(value = "topman_name")
    private String topmanName;


    /**达人性别 */
    @ApiModelProperty(value = "达人性别", position = 13)
    @TableField(value = "topman_gender")
    private String topmanGender;


    /**达人等级 */
    @ApiModelProperty(value = "达人等级", position = 14)
    @TableField(value = "topman_level")
    private String topmanLevel;


    /**达人地域 */
    @ApiModelProperty(value = "达人地域", position = 15)
    @TableField(value = "topman_region")
    private String topmanRegion;


    /**达人分类 */
    @ApiModelProperty(value = "达人分类", position = 16)
    @TableField(value = "topman_category")
    private String topmanCategory;


    /**达人标签 */
    @ApiModelProperty(value = "达人标签", position = 17)
    @TableField(value = "topman_tags")
    private String topmanTags;


    /**粉丝数 */
    @ApiModelProperty(value = "粉丝数", position = 18)
    @TableField(value = "fans_num")
    private Integer fansNum;


    /**涨粉量 */
    @ApiModelProperty(value = "涨粉量", position = 19)
    @TableField(value = "fans_increment")
    private Integer fansIncrement;


    /**涨粉率 */
    @ApiModelProperty(value = "涨粉率", position = 20)
    @TableField(value = "fans_rate")
    private BigDecimal fansRate;


    /**榜单指数 */
    @ApiModelProperty(value = "榜单指数", position = 21)
    @TableField(value = "rank_score")
    private String rankScore;


    /**带货指数（快手） */
    @ApiModelProperty(value = "带货指数（快手）", position = 22)
    @TableField(value = "sell_goods_score")
    private String sellGoodsScore;


    /**人气指数（快手） */
    @ApiModelProperty(value = "人气指数（快手）", position = 23)
    @TableField(value = "popular_score")
    private String popularScore;


    /**性价比指数（快手） */
    @ApiModelProperty(value = "性价比指数（快手）", position = 24)
    @TableField(value = "cost_effective_score")
    private String costEffectiveScore;


    /**涨粉指数（快手） */
    @ApiModelProperty(value = "涨粉指数（快手）", position = 25)
    @TableField(value = "fan_grow_score")
    private String fanGrowScore;


    /**传播指数（快手） */
    @ApiModelProperty(value = "传播指数（快手）", position = 26)
    @TableField(value = "spread_score")
    private String spreadScore;


    /**超值优选值（小红书） */
    @ApiModelProperty(value = "超值优选值（小红书）", position = 27)
    @TableField(value = "overflow_num")
    private String overflowNum;


    /**粉丝互动值（小红书） */
    @ApiModelProperty(value = "粉丝互动值（小红书）", position = 28)
    @TableField(value = "fans_engage_num")
    private String fansEngageNum;


    /**涨粉潜力值（小红书） */
    @ApiModelProperty(value = "涨粉潜力值（小红书）", position = 29)
    @TableField(value = "fans_rise_num")
    private String fansRiseNum;


    /**上榜次数（抖音） */
    @ApiModelProperty(value = "上榜次数（抖音）", position = 30)
    @TableField(value = "rank_freq")
    private Integer rankFreq;


    /**MCN机构（抖音） */
    @ApiModelProperty(value = "MCN机构（抖音）", position = 31)
    @TableField(value = "mcn_institution")
    private String mcnInstitution;


    /**预期CPM（抖音、快手） */
    @ApiModelProperty(value = "预期CPM（抖音、快手）", position = 32)
    @TableField(value = "expected_cpm")
    private String expectedCpm;


    /**男女粉占比（抖音） */
    @ApiModelProperty(value = "男女粉占比（抖音）", position = 33)
    @TableField(value = "male_female_fans_rate")
    private String maleFemaleFansRate;


    /**视频播放量中位数（抖音、B站） */
    @ApiModelProperty(value = "视频播放量中位数（抖音、B站）", position = 34)
    @TableField(value = "video_mid_num")
    private Integer videoMidNum;


    /**预期观看人数（快手） */
    @ApiModelProperty(value = "预期观看人数（快手）", position = 35)
    @TableField(value = "photo_expect_play")
    private Integer photoExpectPlay;


    /**互动率（快手） */
    @ApiModelProperty(value = "互动率（快手）", position = 36)
    @TableField(value = "photointeraction_rate")
    private BigDecimal photointeractionRate;


    /**直播报价（快手） */
    @ApiModelProperty(value = "直播报价（快手）", position = 37)
    @TableField(value = "price")
    private String price;


    /**每小时视频报价（快手） */
    @ApiModelProperty(value = "每小时视频报价（快手）", position = 38)
    @TableField(value = "per_hour")
    private String perHour;


    /**每天视频报价（快手） */
    @ApiModelProperty(value = "每天视频报价（快手）", position = 39)
    @TableField(value = "per_day")
    private String perDay;


    /**每个商品视频报价（快手） */
    @ApiModelProperty(value = "每个商品视频报价（快手）", position = 40)
    @TableField(value = "per_goods")
    private String perGoods;


    /**磁力聚星ID（快手） */
    @ApiModelProperty(value = "磁力聚星ID（快手）", position = 41)
    @TableField(value = "star_id")
    private Long starId;


    /**阅读中位数（小红书） */
    @ApiModelProperty(value = "阅读中位数（小红书）", position = 42)
    @TableField(value = "click_mid_num")
    private Integer clickMidNum;


    /**互动中位数（小红书） */
    @ApiModelProperty(value = "互动中位数（小红书）", position = 43)
    @TableField(value = "inter_mid_num")
    private Integer interMidNum;


    /**图文预估阅读单价（小红书） */
    @ApiModelProperty(value = "图文预估阅读单价（小红书）", position = 44)
    @TableField(value = "picture_read_cost")
    private String pictureReadCost;


    /**视频预估阅读单价（小红书） */
    @ApiModelProperty(value = "视频预估阅读单价（小红书）", position = 45)
    @TableField(value = "video_read_cost")
    private String videoReadCost;


    /**图文报价（小红书） */
    @ApiModelProperty(value = "图文报价（小红书）", position = 46)
    @TableField(value = "picture_price")
    private String picturePrice;


    /**视频报价（小红书） */
    @ApiModelProperty(value = "视频报价（小红书）", position = 47)
    @TableField(value = "video_price")
    private String videoPrice;


    /**B站ID（B站） */
    @ApiModelProperty(value = "B站ID（B站）", position = 48)
    @TableField(value = "bstation_id")
    private String bstationId;


    /**原发互动数（微博） */
    @ApiModelProperty(value = "原发互动数（微博）", position = 49)
    @TableField(value = "primary_interact_num")
    private String primaryInteractNum;


    /**转发互动数（微博） */
    @ApiModelProperty(value = "转发互动数（微博）", position = 50)
    @TableField(value = "forward_interact_num")
    private String forwardInteractNum;


    /**原发报价（微博） */
    @ApiModelProperty(value = "原发报价（微博）", position = 51)
    @TableField(value = "primary_price")
    private String primaryPrice;


    /**转发报价（微博） */
    @ApiModelProperty(value = "转发报价（微博）", position = 52)
    @TableField(value = "forward_price")
    private String forwardPrice;


    /**趋势 0:新上榜 1:-- 2:上升 3:下降（知乎） */
    @ApiModelProperty(value = "趋势 0:新上榜 1:-- 2:上升 3:下降（知乎）", position = 53)
    @TableField(value = "trend")
    private Integer trend;


    /**备注 */
    @ApiModelProperty(value = "备注", position = 54)
    @TableField(value = "remark")
    private String remark;


    /**备用字段 */
    @ApiModelProperty(value = "备用字段", position = 55)
    @TableField(value = "fbk1")
    private String fbk1;


    /**备用字段 */
    @ApiModelProperty(value = "备用字段", position = 56)
    @TableField(value = "fbk2")
    private String fbk2;


    /**备用字段 */
    @ApiModelProperty(value = "备用字段", position = 57)
    @TableField(value = "fbk3")
    private String fbk3;


    /**备用字段 */
    @ApiModelProperty(value = "备用字段", position = 58)
    @TableField(value = "fbk4")
    private String fbk4;


    /**备用字段 */
    @ApiModelProperty(value = "备用字段", position = 59)
    @TableField(value = "fbk5")
    private String fbk5;

    /**MCNID */
    @ApiModelProperty(value = "mcnId值", position = 60)
    @TableField(value = "mcn_id")
    private String mcnId;

    /**sortId */
    @ApiModelProperty(value = "sortId值", position = 61)
    @TableField(value = "sort_id")
    private String sortId;

}

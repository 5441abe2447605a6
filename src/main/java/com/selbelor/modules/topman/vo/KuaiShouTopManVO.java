/*
 * Holds one Kuaishou creator's profile, pricing, audience metrics and scores as a view object that
 * extends TopManContrastVO. @TableField ties fields to named columns, and fields without it fall
 * back to the mapping library's default naming. @OrderTagId tags the numeric metrics, and tags can
 * repeat: both quotes share 1, and photoExpectCpm and liveExpectCpm share 21. getTopManId exposes
 * userId as text.
 */
package com.selbelor.modules.topman.vo;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.modules.industryInfo.api.annotation.OrderTagId;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString
public class KuaiShouTopManVO extends TopManContrastVO implements Serializable {

    /**
     * Fixed at 1L so that serialized instances stay readable. Changing it makes earlier serialized
     * forms fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 达人id
     */
    @TableField(value = "topman_id")
    private Long userId;

    /**
     * starId
     */
    @TableField(value = "star_id")
    private Long starId;

    /**
     * 明星id
     */
    private String profileId;
    /**
     * 头像
     */
    @TableField(value = "topman_avatar")
    private String headUrl;
    /**
     * 达人昵称
     */
    @TableField(value = "topman_name")
    private String name;
    /**
     * 地区
     */
    @TableField(value = "region")
    private String region;
    /**
     * province_code
     */
    @TableField(value = "province_code")
    private Integer provinceCode;
    /**
     * city_code
     */
    @TableField(value = "city_code")
    private Integer cityCode;


    /**
     * 明星类别
     */
    private Long[] starTagIds;


    /**
     * 性别
     */
    @TableField(value = "topman_sex")
    private String gender;
    /**
     * 快手id
     */
    @TableField(value = "kwaiid")
    private String kwaiId;

    /**
     * 内容标签
     */
    @TableField(value = "content_type_name")
    private String starTagStr;
    /**
     * 行业标签
     */
    @TableField(value = "industry_name")
    private String industryTagStr;

    /**
     * 内容形式标签
     */
    @TableField(value = "content_form_name")
    private String mmuStarTagStr;

    /**
     * 粉丝数
     */
    @OrderTagId(2)
    @TableField(value = "fans_num")
    private BigDecimal fansNum;


    /**
     * 预估点击
     */
    @OrderTagId(20)
    @TableField(value = "photo_expect_click")
    private BigDecimal photoExpectClick;
    /**
     * 预估千播放价格
     */
    @OrderTagId(21)
    @TableField(value = "photo_expect_cpm")
    private BigDecimal photoExpectCpm;
    /**
     * 互动率
     */
    @OrderTagId(22)
    @TableField(value = "photo_interaction_rate")
    private BigDecimal photoInteractionRate;
    /**
     * 播放完成率
     */
    @OrderTagId(23)
    @TableField(value = "photo_complete_play_rate")
    private BigDecimal photoCompletePlayRate;
    /**
     * 涨粉数
     */
    @OrderTagId(24)
    @TableField(value = "fans_increase_num")
    private BigDecimal fansIncreaseNum;
    /**
     * 涨粉率
     */
    @OrderTagId(25)
    @TableField(value = "fans_increase_rate")
    private BigDecimal fansIncreaseRate;
    /**
     * 视频报价
     */
    @OrderTagId(1)
    @TableField(value = "quote_of_video")
    private BigDecimal threeDaysOrderBid;
    /**
     * 直播报价/时
     */
    @OrderTagId(1)
    @TableField(value = "quote_of_live")
    private BigDecimal liveQuotedPricePerHour;
    /**
     * 预估直播间观看人数
     */
    @OrderTagId(26)
    @TableField(value = "live_expect_viewer")
    private BigDecimal liveExpectViewer;
    /**
     * 历史直播峰值人数
     */
    @OrderTagId(27)
    @TableField(value = "live_max_viewer")
    private BigDecimal liveMaxViewer;
    /**
     * 直播千次观看人数报价
     */
    @OrderTagId(21)
    @TableField(value = "live_expect_cpm")
    private BigDecimal liveExpectCpm;

    /**
     * 直播状态
     */
    @TableField(value = "live_status")
    private Integer liveStatus;

    private String starType;

    /**
     * 认证等级
     */
    private Integer certificateLevel;

    /**
     * 是否是mcn达人
     */
    private Integer mcnAuthStatus;

    /**
     * 是否公开结算
     */
    private Boolean publicSettlement;

    /**
     * 转化力评分
     */
    private BigDecimal conversionScoreNewRank;
    /**
     * 性价比评分
     */
    private BigDecimal costEffectiveScoreNewRank;
    /**
     * 涨粉力评分
     */
    private BigDecimal fanGrowScoreNewRank;
    /**
     * 爆量力评分
     */
    private BigDecimal popularScoreNewRank;
    /**
     * 带货力评分
     */
    private BigDecimal sellGoodsScoreNewRank;
    /**
     * 传播力评分
     */
    private BigDecimal spreadScoreNewRank;


    /**
     * 收藏、添加标记，默认"0"
     */
    private String isCollection = "0";
    /**
     * Both flags start as the string "0" on every new instance. A record that is never marked
     * therefore reports "0" rather than null.
     */
    private String isAdded = "0";

    /**
     * Derived from userId instead of being stored. Lombok still generates getUserId alongside it,
     * because the names differ.
     */
    public String getTopManId() {
        // String.valueOf on the boxed Long gives "123" for 123, but it gives the four-character
        // text "null" when userId is null, not a null reference.
        return String.valueOf(this.userId);
    }

}

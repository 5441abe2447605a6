/*
 * A MyBatis-Plus entity mapped to the mcn_topman_zhihu_information_head table, holding one Zhihu
 * creator's header record: identifiers, profile, follower and interaction statistics, quotes, tags
 * and capability flags. Lombok generates the accessors, with setters that return this so calls can
 * be chained. Swagger annotations describe each field for API documentation and order the fields
 * by position. The collection and added markers at the end of the class are marked as not existing
 * in the table, so MyBatis-Plus never reads or writes them; they default to 0 until a caller sets
 * them.
 */
package com.selbelor.modules.topman.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

@Data
@TableName("mcn_topman_zhihu_information_head")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ApiModel(value="mcn_topman_zhihu_information_head对象", description="知乎达人信息头数据表")
public class ZhiHuTopManEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "子账号", position = 2)
    @TableField(value = "sub_account")
    private String subAccount;

    @ApiModelProperty(value = "电商平台", position = 3)
    @TableField(value = "platform")
    private String platform;

    /**
     * The Zhihu number is stored in the hash_id column, separately from the creator ID in uid, so
     * the two values are not interchangeable.
     */
    @ApiModelProperty(value = "知乎号", position = 4)
    @TableField(value = "hash_id")
    private String hashId;

    @ApiModelProperty(value = "达人ID", position = 5)
    @TableField(value = "uid")
    private String uid;

    @ApiModelProperty(value = "达人头像", position = 6)
    @TableField(value = "avatar_path")
    private String avatarPath;

    @ApiModelProperty(value = "达人名称", position = 7)
    @TableField(value = "name")
    private String name;

    @ApiModelProperty(value = "账号等级", position = 8)
    @TableField(value = "level")
    private String level;

    @ApiModelProperty(value = "领域分类", position = 9)
    @TableField(value = "badges")
    private String badges;

    @ApiModelProperty(value = "粉丝总数", position = 10)
    @TableField(value = "follower_count")
    private Integer followerCount;

    @ApiModelProperty(value = "图文互动量", position = 11)
    @TableField(value = "pu_total_interaction")
    private Integer puTotalInteraction;

    @ApiModelProperty(value = "内容数", position = 12)
    @TableField(value = "content_num")
    private Integer contentNum;

    /**
     * Interaction rates are held as text, unlike the Integer counts, so callers must parse them
     * before doing arithmetic.
     */
    @ApiModelProperty(value = "图文互动率", position = 13)
    @TableField(value = "article_interaction_rate")
    private String articleInteractionRate;

    @ApiModelProperty(value = "图文平均互动量", position = 14)
    @TableField(value = "article_interaction_avg_num")
    private Integer articleInteractionAvgNum;

    @ApiModelProperty(value = "图文浏览量", position = 15)
    @TableField(value = "article_pv_num")
    private Integer articlePvNum;

    @ApiModelProperty(value = "图文平均浏览量", position = 16)
    @TableField(value = "article_read_avg_num")
    private Integer articleReadAvgNum;

    @ApiModelProperty(value = "视频播放量", position = 17)
    @TableField(value = "video_pv_num")
    private Integer videoPvNum;

    @ApiModelProperty(value = "视频互动率", position = 18)
    @TableField(value = "video_interaction_rate")
    private String videoInteractionRate;

    @ApiModelProperty(value = "视频平均互动量", position = 19)
    @TableField(value = "video_interaction_avg_num")
    private Integer videoInteractionAvgNum;

    /**
     * Quotes use BigDecimal, so amounts keep exact decimal values instead of picking up binary
     * floating-point rounding.
     */
    @ApiModelProperty(value = "回答/文章报价", position = 20)
    @TableField(value = "article_order_price")
    private BigDecimal articleOrderPrice;

    @ApiModelProperty(value = "视频报价", position = 21)
    @TableField(value = "video_order_price")
    private BigDecimal videoOrderPrice;

    @ApiModelProperty(value = "特色标签", position = 23)
    @TableField(value = "tags")
    private String tags;

    /**
     * This defaults to false, so a newly built entity reports not signed rather than null, while
     * the other Boolean flags start as null.
     */
    @ApiModelProperty(value = "是否签约MCN", position = 24)
    @TableField(value = "is_sign_mcn")
    private Boolean isSignMcn =false;

    @ApiModelProperty(value = "视频-脚本撰写", position = 25)
    @TableField(value = "is_video_x")
    private Boolean isVideoX;

    @ApiModelProperty(value = "带货能力者", position = 27)
    @TableField(value = "is_product_x")
    private Boolean isProductX;

    /**
     * This field and the two below form a three-level classification: content category, then video
     * type, then video duration type.
     */
    @ApiModelProperty(value = "内容分类", position = 28)
    @TableField(value = "order_type")
    private String orderType;

    @ApiModelProperty(value = "视频类型", position = 29)
    @TableField(value = "order_second_type")
    private String orderSecondType;

    @ApiModelProperty(value = "视频时长类型", position = 30)
    @TableField(value = "order_third_type")
    private String orderThirdType;

    /** 是否已收藏 */
    @TableField(exist = false)
    private Integer isCollection = 0;

    /** 是否已经添加至达人 */
    @TableField(exist = false)
    private Integer isAdded = 0;
}

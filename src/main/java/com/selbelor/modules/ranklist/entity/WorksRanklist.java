/*
 * Maps one row of the mcn_works_ranklist table, one ranked work in a ranking list, to a
 * MyBatis-Plus entity that extends BaseEntity. Lombok's @Data generates the getters, setters,
 * equals, hashCode and toString. Because @Data is used without callSuper, the generated equals and
 * hashCode ignore any fields inherited from BaseEntity. @Accessors(chain = true) makes every
 * setter return this, so calls can be chained, for example new
 * WorksRanklist().setRank(1).setWorkId(id). Many columns are filled only for the platform named in
 * their Swagger description, so those fields stay null on rows from other platforms.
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
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: mcn_works_ranklist
 */
@Data
@Accessors(chain = true)
@TableName("mcn_works_ranklist")
@ApiModel(value = "mcn_works_ranklist对象", description = "作品榜单")
public class WorksRanklist extends BaseEntity {
    /**
     * The serial version is fixed at 1, so Java serialization treats instances as compatible after
     * fields change unless this value is changed too.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The platform is stored as an integer code and is not interpreted anywhere in this class.
     */
    @ApiModelProperty(value = "电商平台", position = 2)
    @TableField("platform")
    private Integer platform;

    @ApiModelProperty(value = "榜单类型", position = 3)
    @TableField("rank_type")
    private Integer rankType;

    /**
     * Unlike rankType, the date type is text, so callers must pass it as a String.
     */
    @ApiModelProperty(value = "时间类型", position = 4)
    @TableField("date_type")
    private String dateType;

    /**
     * JSON output and input use the full date-time pattern in GMT+8. Bound request parameters must
     * use the same pattern.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "榜单时间", position = 5)
    @TableField("rank_date")
    private Date rankDate;

    @ApiModelProperty(value = "排名", position = 6)
    @TableField("rank")
    private Integer rank;

    @ApiModelProperty(value = "作品ID", position = 9)
    @TableField("work_id")
    private String workId;

    @ApiModelProperty(value = "作品图片", position = 10)
    @TableField("work_avatar")
    private String workAvatar;

    @ApiModelProperty(value = "作品信息", position = 11)
    @TableField("work_title")
    private String workTitle;

    /**
     * No position is given, so Swagger's default of 0 applies and this field can be listed ahead
     * of the numbered ones.
     */
    @ApiModelProperty(value = "作品分类（知乎）")
    @TableField("work_category")
    private String workCategory;

    @ApiModelProperty(value = "作品Url", position = 12)
    @TableField("work_url")
    private String workUrl;

    /**
     * Only the date part is kept in JSON and request binding, so any time of day is dropped and
     * parsed values fall at midnight.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "提问时间（知乎）", position = 13)
    @TableField("question_created")
    private Date questionCreated;

    @ApiModelProperty(value = "商品ID（抖音）", position = 14)
    @TableField("product_id")
    private String productId;

    /**
     * This field also has no position, so it sorts with the default of 0 in the API docs.
     */
    @ApiModelProperty("商品名称（抖音）")
    @TableField("product_name")
    private String productName;

    @ApiModelProperty(value = "达人ID", position = 15)
    @TableField("topman_id")
    private String topmanId;

    @ApiModelProperty(value = "达人头像", position = 16)
    @TableField("topman_avatar")
    private String topmanAvatar;

    @ApiModelProperty(value = "达人名称", position = 17)
    @TableField("topman_name")
    private String topmanName;

    @ApiModelProperty(value = "达人分类", position = 18)
    @TableField("topman_category")
    private String topmanCategory;

    @ApiModelProperty(value = "达人标签", position = 19)
    @TableField("topman_tags")
    private String topmanTags;

    /**
     * Counts are boxed Integers, so they can be null when the source gave no value, and they
     * cannot exceed Integer.MAX_VALUE.
     */
    @ApiModelProperty(value = "粉丝数", position = 20)
    @TableField("fans_num")
    private Integer fansNum;

    @ApiModelProperty(value = "播放量", position = 21)
    @TableField("play_num")
    private Integer playNum;

    @ApiModelProperty(value = "点赞量", position = 22)
    @TableField("like_num")
    private Integer likeNum;

    @ApiModelProperty(value = "评论量", position = 23)
    @TableField("comment_num")
    private Integer commentNum;

    /**
     * Rates use BigDecimal to keep exact decimal values. The scale is whatever the stored column
     * or the caller supplies.
     */
    @ApiModelProperty(value = "互动率", position = 24)
    @TableField("interact_rate")
    private BigDecimal interactRate;

    @ApiModelProperty(value = "完播率", position = 25)
    @TableField("complete_play_rate")
    private BigDecimal completePlayRate;

    @ApiModelProperty(value = "点赞率（快手）", position = 26)
    @TableField("like_rate")
    private BigDecimal likeRate;

    @ApiModelProperty(value = "点击率（知乎）", position = 27)
    @TableField("click_rate")
    private BigDecimal clickRate;

    /**
     * This field and the counters that follow through searchIndex apply to one platform only and
     * stay null on other rows.
     */
    @ApiModelProperty(value = "浏览量（知乎）", position = 28)
    @TableField("browses_num")
    private Integer browsesNum;

    @ApiModelProperty(value = "浏览增量（知乎）", position = 29)
    @TableField("browses_increment")
    private Integer browsesIncrement;

    @ApiModelProperty(value = "关注量（知乎）", position = 30)
    @TableField("follow_num")
    private Integer followNum;

    @ApiModelProperty(value = "关注增量（知乎）", position = 31)
    @TableField("follow_increment")
    private Integer followIncrement;

    @ApiModelProperty(value = "回答量（知乎）", position = 32)
    @TableField("answer_num")
    private Integer answerNum;

    @ApiModelProperty(value = "回答增量（知乎）", position = 33)
    @TableField("answer_increment")
    private Integer answerIncrement;

    @ApiModelProperty(value = "点赞增量（知乎）", position = 34)
    @TableField("like_increment")
    private Integer likeIncrement;

    @ApiModelProperty(value = "搜索指数（知乎）", position = 35)
    @TableField("search_index")
    private Integer searchIndex;

    @ApiModelProperty(value = "关键词（知乎）", position = 36)
    @TableField("buzzword")
    private String buzzword;

    @ApiModelProperty(value = "相关话题（知乎）", position = 37)
    @TableField("topics")
    private String topics;

    @ApiModelProperty(value = "备注", position = 38)
    @TableField("remark")
    private String remark;

    /**
     * Spare string columns fbk1 to fbk5 carry no fixed meaning in this class.
     */
    @ApiModelProperty(value = "备用字段", position = 41)
    @TableField("fbk1")
    private String fbk1;

    @ApiModelProperty(value = "备用字段", position = 42)
    @TableField("fbk2")
    private String fbk2;

    @ApiModelProperty(value = "备用字段", position = 43)
    @TableField("fbk3")
    private String fbk3;

    @ApiModelProperty(value = "备用字段", position = 44)
    @TableField("fbk4")
    private String fbk4;

    @ApiModelProperty(value = "备用字段", position = 45)
    @TableField("fbk5")
    private String fbk5;

    /**
     * This value is mapped to the user_id column and kept separately from topmanId.
     */
    @ApiModelProperty(value = "快手id", position = 46)
    @TableField("user_id")
    private String userId;

    @ApiModelProperty(value = "达人类型(快手)", position = 47)
    @TableField("star_type")
    private String starType;

}

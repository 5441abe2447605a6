/*
 * Maps one row of the mcn_topman_ks_information_head table to a Java object through MyBatis-Plus,
 * with each field bound to its column by @TableField. Lombok @Data generates the getters, setters,
 * equals, hashCode and toString, and @Accessors(chain = true) makes every setter return this, so a
 * row can be filled as new KuaiShouTopManEntity().setPlatform(p).setTopmanId(id). The Swagger
 * annotations label each field for generated API docs, ordered by their position values. Any
 * columns inherited from BaseEntity come on top of the ones declared here.
 */
package com.selbelor.modules.topman.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Lombok's generated equals and hashCode here compare only fields declared in this class, not
 * those inherited from BaseEntity, because callSuper is left at its default of false.
 */
@SuppressWarnings("serial")
@Data
@TableName("mcn_topman_ks_information_head")
@Accessors(chain = true)
@ApiModel(value = "mcn_topman_ks_information_head对象", description = "快手爬虫服务")
public class KuaiShouTopManEntity extends BaseEntity {

    /**
     * A fixed serialVersionUID keeps the serialized form readable across recompiles as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**平台*/
    @ApiModelProperty(value = "平台", position = 2)
    @TableField(value = "platform")
    private String platform;

    /**
     * The Swagger label just repeats the field name, so the API docs give no further meaning for
     * sub_account.
     */
    @ApiModelProperty(value = "subAccount", position = 3)
    @TableField(value = "sub_account")
    private String subAccount;

    /**
     * Declared as Object rather than String, so readers must check or cast whatever value the
     * mapping layer places here before using it.
     */
    @ApiModelProperty(value = "达人头像", position = 4)
    @TableField(value = "topman_avatar")
    private Object topmanAvatar;
	/**达人ID*/
	@ApiModelProperty(value = "达人ID", position = 5)
	@TableField(value = "topman_id")
	private String topmanId;
	/**达人名*/
	@ApiModelProperty(value = "topmanName", position = 6)
	@TableField(value = "topman_name")
	private String topmanName;
	/**达人性别*/
	@ApiModelProperty(value = "达人性别", position = 7)
	@TableField(value = "topman_sex")
	private String topmanSex;
	/**达人年龄*/
	@ApiModelProperty(value = "达人年龄", position = 8)
	@TableField(value = "topman_age")
	private String topmanAge;
	/**达人地域*/
	@ApiModelProperty(value = "达人地域", position = 9)
	@TableField(value = "region")
	private String region;
	/**省编码*/
	@ApiModelProperty(value = "省编码", position = 10)
	@TableField(value = "province_code")
	private Integer provinceCode;
	/**市编码*/
	@ApiModelProperty(value = "市编码", position = 11)
	@TableField(value = "city_code")
	private Integer cityCode;
	/**内容类型*/
	@ApiModelProperty(value = "内容类型", position = 12)
	@TableField(value = "content_type_name")
	private String contentTypeName;
	/**内容形式*/
	@ApiModelProperty(value = "内容形式", position = 13)
	@TableField(value = "content_form_name")
	private String contentFormName;
	/**所属行业*/
	@ApiModelProperty(value = "所属行业", position = 14)
	@TableField(value = "industry_name")
	private String industryName;
	/**星标推荐*/
	@ApiModelProperty(value = "星标推荐", position = 15)
	@TableField(value = "star_tag_ids")
	private String starTagIds;
	/**粉丝数量*/
	@ApiModelProperty(value = "粉丝数量", position = 16)
	@TableField(value = "fans_num")
	private BigDecimal fansNum;
	/**粉丝增长量*/
	@ApiModelProperty(value = "粉丝增长量", position = 17)
	@TableField(value = "fans_increase_num")
	private BigDecimal fansIncreaseNum;
	/**粉丝增长率*/
	@ApiModelProperty(value = "粉丝增长率", position = 18)
	@TableField(value = "fans_increase_rate")
	private BigDecimal fansIncreaseRate;
	/**预期播放量*/
	@ApiModelProperty(value = "预期播放量", position = 19)
	@TableField(value = "photo_expect_click")
	private BigDecimal photoExpectClick;
	/**短视频预期CPM*/
	@ApiModelProperty(value = "短视频预期CPM", position = 20)
	@TableField(value = "photo_expect_cpm")
	private BigDecimal photoExpectCpm;
	/**互动率*/
	@ApiModelProperty(value = "互动率", position = 21)
	@TableField(value = "photo_interaction_rate")
	private BigDecimal photoInteractionRate;
	/**完播率*/
	@ApiModelProperty(value = "完播率", position = 22)
	@TableField(value = "photo_complete_play_rate")
	private BigDecimal photoCompletePlayRate;
	/**场均观看人数*/
	@ApiModelProperty(value = "场均观看人数", position = 23)
	@TableField(value = "live_expect_viewer")
	private BigDecimal liveExpectViewer;
	/**最高在线人数*/
	@ApiModelProperty(value = "最高在线人数", position = 24)
	@TableField(value = "live_max_viewer")
	private BigDecimal liveMaxViewer;
	/**直播预期CPM*/
	@ApiModelProperty(value = "直播预期CPM", position = 25)
	@TableField(value = "live_expect_cpm")
	private BigDecimal liveExpectCpm;
	/**达人报价（视频1条）*/
	@ApiModelProperty(value = "达人报价（视频1条）", position = 26)
	@TableField(value = "quote_of_video")
	private BigDecimal quoteOfVideo;
	/**达人报价（直播1小时）*/
	@ApiModelProperty(value = "达人报价（直播1小时）", position = 27)
	@TableField(value = "quote_of_live")
	private BigDecimal quoteOfLive;
	/**快手号*/
	@ApiModelProperty(value = "快手号", position = 28)
	@TableField(value = "kwaiid")
	private String kwaiid;


	/**
	 * This field shares Swagger position 28 with kwaiid and liveStatus, so position alone does not
	 * fix the order of these three in the generated docs.
	 */
	@ApiModelProperty(value = "快分销使用的ID", position = 28)
	@TableField(value = "star_id")
	private String starId;

	/**
	 * Kept as a free-form String; nothing in this class limits which values live_status may hold.
	 */
	@ApiModelProperty(value = "是否有直播贷", position = 28)
	@TableField(value = "live_status")
	private String liveStatus;
	/**达人来源*/
	@ApiModelProperty(value = "达人来源", position = 29)
	@TableField(value = "topman_source")
	private String topmanSource;
	/**remark*/
	@ApiModelProperty(value = "remark", position = 30)
	@TableField(value = "remark")
	private String remark;

	/**
	 * Going by its label, the type codes are "1" for video and "4" for live. Because they are
	 * stored as a String, compare against "1" or "4" rather than integers; nothing here rejects
	 * other values.
	 */
	@ApiModelProperty(value = "达人类型 1:视频达人 4:直播达人", position = 31)
	@TableField(value = "star_type")
	private String starType;

    /**
     * 官网用户ID
     */
    @ApiModelProperty(value = "官网用户ID", position = 32)
    @TableField(value = "profile_id")
    private String profileId;

	/**
	 * fbk3 through fbk10 each map one-to-one to a column of the same name, and their labels only
	 * repeat that name. Their Swagger positions run from 33 to 40.
	 */
	@ApiModelProperty(value = "fbk3", position = 33)
	@TableField(value = "fbk3")
	private String fbk3;
	@ApiModelProperty(value = "fbk4", position = 34)
	@TableField(value = "fbk4")
	private String fbk4;
	@ApiModelProperty(value = "fbk5", position = 35)
	@TableField(value = "fbk5")
	private String fbk5;
	@ApiModelProperty(value = "fbk6", position = 36)
	@TableField(value = "fbk6")
	private String fbk6;
	@ApiModelProperty(value = "fbk7", position = 37)
	@TableField(value = "fbk7")
	private String fbk7;
	@ApiModelProperty(value = "fbk8", position = 38)
	@TableField(value = "fbk8")
	private String fbk8;
	@ApiModelProperty(value = "fbk9", position = 39)
	@TableField(value = "fbk9")
	private String fbk9;
	/**
	 * This is the last mapped column, at position 40. A field added after it would take position
	 * 41 to keep the generated docs in declaration order.
	 */
	@ApiModelProperty(value = "fbk10", position = 40)
	@TableField(value = "fbk10")
	private String fbk10;
}

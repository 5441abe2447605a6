/*
 * Maps one row of the mcn_topman_bstation_information_head table through MyBatis-Plus. Each
 * column-backed field is bound by an explicit @TableField name, and the class also carries extra
 * values the table does not hold. Fields marked exist = false are left out of generated SQL, so
 * they are neither read nor written. They keep their defaults unless set: 0 for isCollection and
 * isAdded, null for the rest. Lombok generates accessors, and @Accessors(chain = true) makes each
 * setter return this so setter calls can be chained. With callSuper = false, equals and hashCode
 * use only the fields declared here, including the non-column ones, and ignore inherited
 * BaseEntity state.
 */
package com.selbelor.modules.enterpriseresource.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @端名称: BilibiliTopManInformation对象
 * @描述: B站达人信息头数据表
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("mcn_topman_bstation_information_head")
@ApiModel(value = "mcn_topman_bstation_information_head对象", description = "B站达人信息头数据表")
public class BilibiliTopManInformation extends BaseEntity  {
    /**
     * Java serialization compares this fixed value between the class that wrote an instance and
     * the class that reads it. Keeping it at 1L lets data serialized before a field change still
     * deserialize. Changing it makes older serialized data fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

	/**平台*/
	@ApiModelProperty(value = "平台", position = 2)
	@TableField("platform")
    private String platform;
	/**B站账号*/
	@ApiModelProperty(value = "B站账号", position = 3)
	@TableField("bstation_id")
    private String bstationId;
	/**达人ID*/
	@ApiModelProperty(value = "达人ID", position = 4)
	@TableField("topman_id")
    private String topmanId;
	/**达人头像*/
	@ApiModelProperty(value = "达人头像", position = 5)
	@TableField("topman_avatar")
    private Object topmanAvatar;
	/**达人名称*/
	@ApiModelProperty(value = "达人名称", position = 6)
	@TableField("topman_name")
    private String topmanName;
	/**达人性别*/
	@ApiModelProperty(value = "达人性别", position = 7)
	@TableField("gender_desc")
    private String genderDesc;
	/**达人地域*/
	@ApiModelProperty(value = "达人地域", position = 8)
	@TableField("topman_region")
    private String topmanRegion;
	/**达人等级*/
	@ApiModelProperty(value = "达人等级", position = 9)
	@TableField("topman_level")
    private String topmanLevel;
	/**粉丝总数*/
	@ApiModelProperty(value = "粉丝总数", position = 10)
	@TableField("fan_total")
    private String fanTotal;
	/**商单类型*/
	@ApiModelProperty(value = "商单类型", position = 11)
	@TableField("commercial_order_type")
    private String commercialOrderType;
	/**直播标签*/
	@ApiModelProperty(value = "直播标签", position = 12)
	@TableField("live_label")
    private String liveLabel;
	/**直播分类*/
	@ApiModelProperty(value = "直播分类", position = 13)
	@TableField("live_category")
    private String liveCategory;
	/**平均播放量*/
	@ApiModelProperty(value = "平均播放量", position = 14)
	@TableField("avg_play")
    private String avgPlay;
	/**互动率*/
	@ApiModelProperty(value = "互动率", position = 15)
	@TableField("interaction_rate")
    private BigDecimal interactionRate;
	/**
定制视频报价*/
	@ApiModelProperty(value = " 定制视频报价", position = 16)
	@TableField("custom_video_price")
    private BigDecimal customVideoPrice;
	/**植入视频报价*/
	@ApiModelProperty(value = "植入视频报价", position = 17)
	@TableField("implant_video_price")
    private BigDecimal implantVideoPrice;
	/**直发动态报价*/
	@ApiModelProperty(value = "直发动态报价", position = 18)
	@TableField("straight_video_price")
    private BigDecimal straightVideoPrice;
	/**转发动态报价*/
	@ApiModelProperty(value = "转发动态报价", position = 19)
	@TableField("forward_video_price")
    private BigDecimal forwardVideoPrice;
	/**人设标签*/
	@ApiModelProperty(value = "人设标签", position = 20)
	@TableField("human_tag")
    private String humanTag;
	/**日常职业*/
	@ApiModelProperty(value = "日常职业", position = 21)
	@TableField("daily_occupation")
    private String dailyOccupation;
	/**合作类型*/
	@ApiModelProperty(value = "合作类型", position = 22)
	@TableField("cooperation_type")
    private String cooperationType;
	/**合作丰富,粉丝飙升,多次热门*/
	@ApiModelProperty(value = "合作丰富,粉丝飙升,多次热门", position = 23)
	@TableField("spark")
    private String spark;
	/**是否签约*/
	@ApiModelProperty(value = "是否签约", position = 24)
	@TableField("contract")
    private String contract;
	/**备注*/
	@ApiModelProperty(value = "备注", position = 25)
	@TableField("remark")
    private String remark;
	/**fbk1*/
	@ApiModelProperty(value = "fbk1", position = 26)
	@TableField("fbk1")
    private String fbk1;
	/**fbk2*/
	@ApiModelProperty(value = "fbk2", position = 27)
	@TableField("fbk2")
    private String fbk2;
	/**fbk3*/
	@ApiModelProperty(value = "fbk3", position = 28)
	@TableField("fbk3")
    private String fbk3;
	/**fbk4*/
	@ApiModelProperty(value = "fbk4", position = 29)
	@TableField("fbk4")
    private String fbk4;
	/**fbk5*/
	@ApiModelProperty(value = "fbk5", position = 30)
	@TableField("fbk5")
    private String fbk5;
	/**fbk6*/
	@ApiModelProperty(value = "fbk6", position = 31)
	@TableField("fbk6")
    private String fbk6;
	/**fbk7*/
	@ApiModelProperty(value = "fbk7", position = 32)
	@TableField("fbk7")
    private String fbk7;
	/**fbk8*/
	@ApiModelProperty(value = "fbk8", position = 33)
	@TableField("fbk8")
    private String fbk8;
	/**fbk9*/
	@ApiModelProperty(value = "fbk9", position = 34)
	@TableField("fbk9")
    private String fbk9;
	/**fbk10*/
	@ApiModelProperty(value = "fbk10", position = 35)
	@TableField("fbk10")
    private String fbk10;

	/**
	 * 是否已收藏
	 */
	@TableField(exist = false)
	private Integer isCollection = 0;

	/**
	 * 是否已添加
	 */
	@TableField(exist = false)
	private Integer isAdded = 0;

	/**
	 * 负责人
	 */
	@TableField(exist = false)
	@ApiModelProperty(value = "负责人")
	private String leader;

	/**
	 * 达人来源： 全部、内部拓展、外部推荐
	 */
	@TableField(exist = false)
	@ApiModelProperty(value = "达人来源：全部、内部拓展、外部推荐")
	private String topManSource;

	/**
	 * 出单状态：全部、已出单、未出单
	 */
	@TableField(exist = false)
	@ApiModelProperty(value = "出单状态：全部、已出单、未出单")
	private String saleStatus;

	/**
	 * 达人状态：1:已确认 2:待确认 5:已冻结 6:已移除
	 */
	@TableField(exist = false)
	@ApiModelProperty(value = "达人状态：1:已确认 2:待确认 5:已冻结 6:已移除")
	@Dict(dicCode = "EnterpriseTiktokOthersConfirmStatus")
	private String decideStatus;

	/**
	 * 达人ELS账号
	 */
	@TableField(exist = false)
	private String topManElsAccount;

	/**
	 * 公司
	 */
	@TableField(exist = false)
	@ApiModelProperty(value = "公司")
	private String company;

	/**
	 * 公司名称
	 */
	@TableField(exist = false)
	@ApiModelProperty(value = "公司名称")
	private String companyName;

	@TableField(exist = false)
	private String confirmedTime;
}

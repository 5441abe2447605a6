/*
 * Maps one row of the table mcn_topman_dy_information_head to a plain data object for
 * MyBatis-Plus, with each field bound to its column by an explicit @TableField name, so a Java
 * name may differ from its column, as star does from is_star. Lombok generates the getters,
 * setters, equals, hashCode and toString at compile time, and chained setters return the object
 * itself, so a row can be built as new DyTopManInformationHead().setPlatform(p).setTopmanId(id).
 * The Swagger annotations only describe the fields in the generated API docs, where position sets
 * their order. Numeric metrics use BigDecimal to keep exact decimal values, and most of them come
 * as low and high pairs that bound a range; nothing in this class checks that low is at most high,
 * so callers that compare or filter on these pairs must handle swapped or null ends. Flag-like
 * fields such as darkHorse, highReply and star are Strings, so they must be compared as text
 * rather than as booleans.
 */
package com.selbelor.modules.enterpriseresource.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

@TableName("mcn_topman_dy_information_head")
@ApiModel(value="mcn_topman_dy_information_head对象", description="抖音达人")
@Data
@Accessors(chain = true)
public class DyTopManInformationHead extends BaseEntity {

	/**
	 * A fixed value keeps Java-serialized instances readable after fields are added or removed;
	 * changing it makes any previously serialized object fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**平台*/
	@ApiModelProperty(value = "平台",position = 2)

	@TableField("platform")
	private String platform;
	/**subAccount*/
	@ApiModelProperty(value = "subAccount",position = 3)

	@TableField("sub_account")
	private String subAccount;
	/**达人头像*/
	@ApiModelProperty(value = "达人头像",position = 4)

	@TableField("topman_avatar")
	private Object topmanAvatar;
	/**达人ID*/
	@ApiModelProperty(value = "达人ID",position = 5)

	@TableField("topman_id")
	private String topmanId;

	/**topmanName*/
	@ApiModelProperty(value = "topmanName",position = 6)

	@TableField("topman_name")
	private String topmanName;
	/**达人性别*/
	@ApiModelProperty(value = "达人性别",position = 7)

	@TableField("topman_sex")
	private String topmanSex;
	/**达人等级*/
	@ApiModelProperty(value = "达人等级",position = 8)

	@TableField("topman_level")
	private String topmanLevel;
	/**达人地域*/
	@ApiModelProperty(value = "达人地域",position = 9)

	@TableField("region")
	private String region;
	/**uid*/
	@ApiModelProperty(value = "uid",position = 10)

	@TableField("uid")
	private String uid;
	/**内容类型*/
	@ApiModelProperty(value = "内容类型",position = 11)

	@TableField("content_type")
	private String contentType;
	/**主推类目*/
	@ApiModelProperty(value = "主推类目",position = 12)

	@TableField("category")
	private String category;
	/**粉丝数量*/
	@ApiModelProperty(value = "粉丝数量",position = 13)

	@TableField("fans_num")
	private BigDecimal fansNum;
	/**场均观看人数*/
	@ApiModelProperty(value = "场均观看人数",position = 14)

	@TableField("live_watching_number")
	private BigDecimal liveWatchingNumber;
	/**直播GPM-最低*/
	@ApiModelProperty(value = "直播GPM-最低",position = 15)

	@TableField("live_gpm_low")
	private BigDecimal liveGpmLow;
	/**直播GPM-最高*/
	@ApiModelProperty(value = "直播GPM-最高",position = 16)

	@TableField("live_gpm_high")
	private BigDecimal liveGpmHigh;
	/**直播场均销售额-最低*/
	@ApiModelProperty(value = "直播场均销售额-最低",position = 17)

	@TableField("live_sale_low")
	private BigDecimal liveSaleLow;
	/**直播场均销售额-最高*/
	@ApiModelProperty(value = "直播场均销售额-最高",position = 18)

	@TableField("live_sale_high")
	private BigDecimal liveSaleHigh;
	/**场均观看人数*/
	@ApiModelProperty(value = "场均观看人数",position = 19)

	@TableField("video_play_median")
	private BigDecimal videoPlayMedian;
	/**短视频GPM-最低*/
	@ApiModelProperty(value = "短视频GPM-最低",position = 20)

	@TableField("video_gpm_low")
	private BigDecimal videoGpmLow;
	/**短视频GPM-最高*/
	@ApiModelProperty(value = "短视频GPM-最高",position = 21)

	@TableField("video_gpm_high")
	private BigDecimal videoGpmHigh;
	/**单视频销售额-最低*/
	@ApiModelProperty(value = "单视频销售额-最低",position = 22)

	@TableField("video_sale_low")
	private BigDecimal videoSaleLow;
	/**单视频销售额-最高*/
	@ApiModelProperty(value = "单视频销售额-最高",position = 23)

	@TableField("video_sale_high")
	private BigDecimal videoSaleHigh;
	/**推广方式*/
	@ApiModelProperty(value = "推广方式",position = 24)

	@TableField("main_sale_type")
	private String mainSaleType;
	/**30日销售额-最高*/
	@ApiModelProperty(value = "30日销售额-最高",position = 25)

	@TableField("sale_d30_high")
	private BigDecimal saleD30High;
	/**30日销售额-最低*/
	@ApiModelProperty(value = "30日销售额-最低",position = 26)

	@TableField("sale_d30_low")
	private BigDecimal saleD30Low;
	/**黑马达人*/
	@ApiModelProperty(value = "黑马达人",position = 27)

	@TableField("dark_horse")
	private String darkHorse;
	/**处理率高*/
	@ApiModelProperty(value = "处理率高",position = 28)

	@TableField("high_reply")
	private String highReply;
	/**高效履约*/
	@ApiModelProperty(value = "高效履约",position = 29)

	@TableField("high_cooperation")
	private String highCooperation;
	/**是否明星*/
	@ApiModelProperty(value = "是否明星",position = 30)

	@TableField("is_star")
	private String star;
	/**有联系方式*/
	@ApiModelProperty(value = "有联系方式",position = 31)

	@TableField("contact_icon")
	private String contactIcon;
	/**未知待定*/
	@ApiModelProperty(value = "未知待定",position = 32)

	@TableField("satisfy_requirement")
	private String satisfyRequirement;
	/**未知待定*/
	@ApiModelProperty(value = "未知待定",position = 33)

	@TableField("invitation_status")
	private String invitationStatus;
	/**未知待定*/
	@ApiModelProperty(value = "未知待定",position = 34)

	@TableField("invite_status")
	private String inviteStatus;
	/**报价类型*/
	@ApiModelProperty(value = "报价类型",position = 35)

	@TableField("price_type")
	private String priceType;
	/**报价类型2，类型1和类型2都等于1代表纯佣*/
	@ApiModelProperty(value = "报价类型2，类型1和类型2都等于1代表纯佣",position = 36)

	@TableField("price_type2")
	private String priceType2;
	/**佣金比例等*/
	@ApiModelProperty(value = "佣金比例等",position = 37)

	@TableField("price_value")
	private BigDecimal priceValue;
	/**remark*/
	@ApiModelProperty(value = "remark",position = 38)

	@TableField("remark")
	private String remark;
	/**fbk1*/
	@ApiModelProperty(value = "fbk1",position = 39)

	@TableField("fbk1")
	private String fbk1;
	/**fbk2*/
	@ApiModelProperty(value = "fbk2",position = 40)

	@TableField("fbk2")
	private String fbk2;
	/**fbk3*/
	@ApiModelProperty(value = "fbk3",position = 41)

	@TableField("fbk3")
	private String fbk3;
	/**fbk4*/
	@ApiModelProperty(value = "fbk4",position = 42)

	@TableField("fbk4")
	private String fbk4;
	/**fbk5*/
	@ApiModelProperty(value = "fbk5",position = 43)

	@TableField("fbk5")
	private String fbk5;
	/**fbk6*/
	@ApiModelProperty(value = "fbk6",position = 44)

	@TableField("fbk6")
	private String fbk6;
	/**fbk7*/
	@ApiModelProperty(value = "fbk7",position = 45)

	@TableField("fbk7")
	private String fbk7;
	/**fbk8*/
	@ApiModelProperty(value = "fbk8",position = 46)

	@TableField("fbk8")
	private String fbk8;
	/**fbk9*/
	@ApiModelProperty(value = "fbk9",position = 47)

	@TableField("fbk9")
	private String fbk9;
	/**fbk10*/
	@ApiModelProperty(value = "fbk10",position = 48)

	@TableField("fbk10")
	private String fbk10;

}

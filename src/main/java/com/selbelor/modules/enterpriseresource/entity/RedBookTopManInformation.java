/*
 * Holds one row of the mcn_topman_redbook_information_head table as a MyBatis-Plus entity, with
 * each persisted field bound to its column by @TableField and described for Swagger by
 * @ApiModelProperty. Lombok generates the accessors. Its setters return this, so calls can be
 * chained, as in new RedBookTopManInformation().setRedId(a).setName(b). Because callSuper is
 * false, equals and hashCode compare only the fields declared here and ignore everything inherited
 * from BaseEntity. That comparison also covers the fields marked exist = false, which are not
 * columns and are filled in code or by custom queries. For example, two objects read from the same
 * row but with different isAdded values are not equal. Counts are Integer and most rates and
 * prices are BigDecimal, but several ratios and the special and match prices are kept as String,
 * so arithmetic on them needs parsing first.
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
import java.util.Date;

/**
 * @Description: mcn_topman_redbook_information_head
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("mcn_topman_redbook_information_head")
@ApiModel(value="mcn_topman_redbook_information_head对象", description="小红书达人信息头数据表")
public class RedBookTopManInformation extends BaseEntity {
    /**
     * A fixed serialization version id stops Java serialization from deriving one from the class
     * shape, so adding or removing fields here does not by itself change it.
     */
    private static final long serialVersionUID = 1L;

    /**子账号*/
    @ApiModelProperty(value = "子账号", position = 2)
    @TableField(value = "sub_account")
    private String subAccount;
    /**电商平台*/
    @ApiModelProperty(value = "电商平台", position = 3)
    @TableField(value = "platform")
    private String platform;
    /**小红书号*/
    @ApiModelProperty(value = "小红书号", position = 4)
    @TableField(value = "red_id")
    private String redId;
    /**达人ID*/
    @ApiModelProperty(value = "达人ID", position = 5)
    @TableField(value = "topman_id")
    private String topmanId;
    /**达人头像*/
	@ApiModelProperty(value = "达人头像", position = 6)
    @TableField(value = "head_photo")
    private String headPhoto;
    /**达人名称*/
	@ApiModelProperty(value = "达人名称", position = 7)
    @TableField(value = "name")
    private String name;
    /**达人性别*/
    @ApiModelProperty(value = "达人性别", position = 8)
    @TableField(value = "gender")
    private String gender;
    /**达人人设*/
    @ApiModelProperty(value = "达人人设", position = 9)
    @TableField(value = "personal_tags")
    private String personalTags;
    /**内容特征*/
    @ApiModelProperty(value = "内容特征", position = 10)
    @TableField(value = "feature_tags")
    private String featureTags;
    /**红薯等级*/
	@ApiModelProperty(value = "红薯等级", position = 11)
    @TableField(value = "red_book_grade")
    private String redBookGrade;
    /**达人属性*/
	@ApiModelProperty(value = "达人属性", position = 12)
    @TableField(value = "topman_properties")
    private String topmanProperties;
    /**达人地域*/
	@ApiModelProperty(value = "达人地域", position = 13)
    @TableField(value = "location")
    private String location;
    /**内容类型*/
    @ApiModelProperty(value = "内容类型", position = 14)
    @TableField(value = "content_type")
    private String contentType;
    /**粉丝总数*/
	@ApiModelProperty(value = "粉丝总数", position = 15)
    @TableField(value = "fans_num")
    private Integer fansNum;
    /**粉丝增长量*/
	@ApiModelProperty(value = "粉丝增长量", position = 16)
    @TableField(value = "fans30_growth_num")
    private Integer fans30GrowthNum;
    /**粉丝增长率*/
	@ApiModelProperty(value = "粉丝增长率", position = 17)
    @TableField(value = "fans30_growth_rate")
    private BigDecimal fans30GrowthRate;
    /**笔记数*/
	@ApiModelProperty(value = "笔记数", position = 18)
    @TableField(value = "notes_num")
    private Integer notesNum;
    /**赞藏总数*/
	@ApiModelProperty(value = "赞藏总数", position = 19)
    @TableField(value = "likes_num")
    private Integer likesNum;
    /**阅读中位数*/
	@ApiModelProperty(value = "阅读中位数", position = 20)
    @TableField(value = "click_mid_num")
    private Integer clickMidNum;
    /**互动中位数*/
	@ApiModelProperty(value = "互动中位数", position = 21)
    @TableField(value = "inter_mid_num")
    private Integer interMidNum;
    /**图文阅读中位数*/
	@ApiModelProperty(value = "图文阅读中位数", position = 22)
    @TableField(value = "picture_click_mid_num")
    private Integer pictureClickMidNum;
    /**图文互动中位数*/
	@ApiModelProperty(value = "图文互动中位数", position = 23)
    @TableField(value = "picture_inter_mid_num")
    private Integer pictureInterMidNum;
    /**图文预估阅读单价*/
	@ApiModelProperty(value = "图文预估阅读单价", position = 24)
    @TableField(value = "picture_read_cost")
    private BigDecimal pictureReadCost;
    /**视频阅读中位数*/
	@ApiModelProperty(value = "视频阅读中位数", position = 25)
    @TableField(value = "video_click_mid_num")
    private Integer videoClickMidNum;
    /**视频互动中位数*/
	@ApiModelProperty(value = "视频互动中位数", position = 26)
    @TableField(value = "video_inter_mid_num")
    private Integer videoInterMidNum;
    /**视频完播率*/
	@ApiModelProperty(value = "视频完播率", position = 27)
    @TableField(value = "video_finish_rate")
    private BigDecimal videoFinishRate;
    /**视频预估阅读单价*/
	@ApiModelProperty(value = "视频预估阅读单价", position = 28)
    @TableField(value = "video_read_cost")
    private BigDecimal videoReadCost;
    /**视频报价*/
	@ApiModelProperty(value = "视频报价", position = 29)
    @TableField(value = "video_price")
    private BigDecimal videoPrice;
    /**图文报价*/
	@ApiModelProperty(value = "图文报价", position = 30)
    @TableField(value = "picture_price")
    private BigDecimal picturePrice;
    /**近期合作行业*/
	@ApiModelProperty(value = "近期合作行业", position = 31)
    @TableField(value = "trade_type")
    private String tradeType;
    /**专场报价*/
	@ApiModelProperty(value = "专场报价", position = 32)
    @TableField(value = "special_price")
    private String specialPrice;
    /**拼场报价*/
	@ApiModelProperty(value = "拼场报价", position = 33)
    @TableField(value = "match_price")
    private String matchPrice;
    /**近期带货场次*/
	@ApiModelProperty(value = "近期带货场次", position = 34)
    @TableField(value = "channels_num")
    private Integer channelsNum;
    /**客单价*/
	@ApiModelProperty(value = "客单价", position = 35)
    @TableField(value = "price")
    private BigDecimal price;
    /**场均销售额区间*/
	@ApiModelProperty(value = "场均销售额区间", position = 36)
    @TableField(value = "channel_avg_sale")
    private String channelAvgSale;
    /**备注*/
	@ApiModelProperty(value = "备注", position = 37)
    @TableField(value = "remark")
    private String remark;
    /**千赞笔记比例*/
	@ApiModelProperty(value = "千赞笔记比例", position = 38)
    @TableField(value = "thousand_like_percent30")
    private BigDecimal thousandLikePercent30;
    /**千赞图文比例*/
	@ApiModelProperty(value = "千赞图文比例", position = 39)
    @TableField(value = "picture_thousand_like_percent30")
    private BigDecimal pictureThousandLikePercent30;
    /**千赞视频比例*/
	@ApiModelProperty(value = "千赞视频比例", position = 40)
    @TableField(value = "video_thousand_like_percent30")
    private BigDecimal videoThousandLikePercent30;
	/**fbk4*/
	@ApiModelProperty(value = "fbk4", position = 41)
    @TableField(value = "fbk4")
    private String fbk4;
	/**fbk5*/
	@ApiModelProperty(value = "fbk5", position = 42)
    @TableField(value = "fbk5")
    private String fbk5;
    /**直播观看人数*/
    @ApiModelProperty(value = "直播观看人数", position = 14)
    @TableField(value = "live_viewer_num")
    private String liveViewerNum;
    /**活跃粉丝占比*/
    @ApiModelProperty(value = "活跃粉丝占比", position = 14)
    @TableField(value = "active_fans_rate")
    private String activeFansRate;
    /**带货分类*/
    @ApiModelProperty(value = "带货分类", position = 14)
    @TableField(value = "distribution_category")
    private String distributionCategory;
	/**活跃粉丝占比*/
	@ApiModelProperty(value = "活跃粉丝占比", position = 43)
    @TableField(value = "fans_active_in28dLv")
    private String fansActiveIn28dLv;
	/**互动粉丝占比*/
	@ApiModelProperty(value = "互动粉丝占比", position = 44)
    @TableField(value = "fans_engage_num30dLv")
    private String fansEngageNum30dLv;
	/**百赞笔记比例*/
	@ApiModelProperty(value = "百赞笔记比例", position = 45)
    @TableField(value = "hundred_like_percent30")
    private String hundredLikePercent30;
	/**百赞图文比例*/
	@ApiModelProperty(value = "百赞图文比例", position = 46)
    @TableField(value = "picture_hundred_like_percent30")
    private String pictureHundredLikePercent30;
	/**百赞视频比例*/
	@ApiModelProperty(value = "百赞视频比例", position = 47)
    @TableField(value = "video_hundred_like_percent30")
    private String videoHundredLikePercent30;

    /**是否收藏*/
    @TableField(exist = false)
    private Integer isCollection = 0;

    /**是否已添加*/
    @TableField(exist = false)
    private Integer isAdded = 0;

    /**负责人*/
    @TableField(exist = false)
    @ApiModelProperty(value = "负责人")
    private String leader;

    /**达人来源：全部、内部拓展、外部推荐*/
    @TableField(exist = false)
    @ApiModelProperty(value = "达人来源：全部、内部拓展、外部推荐")
    private String topManSource;

    /**出单状态：全部、已出单、未出单*/
    @TableField(exist = false)
    @ApiModelProperty(value = "出单状态：全部、已出单、未出单")
    private String saleStatus;

 	/**达人状态：1:已确认 2:待确认 5:已冻结 6:已移除*/
    @ApiModelProperty(value = "达人状态：1:已确认 2:待确认 5:已冻结 6:已移除")
    @TableField(exist = false)
    @Dict(dicCode = "EnterpriseTiktokOthersConfirmStatus")
    private String decideStatus;

    /**
     * Like the fields that follow it, exist = false keeps MyBatis-Plus from treating this field as
     * a column, so the generated inserts, updates and selects skip it. It only holds a value when
     * code or a custom result mapping sets it. It has no ApiModelProperty, so the Swagger model
     * shows it without a description.
     */
    @TableField(exist = false)
    private String topManElsAccount;

    /**公司*/
    @TableField(exist = false)
    @ApiModelProperty(value = "公司")
    private String company;

    /**公司名称*/
    @TableField(exist = false)
    @ApiModelProperty(value = "公司名称")
    private String companyName;

    /**确认时间*/
    @TableField(exist = false)
    private Date confirmedTime;

}

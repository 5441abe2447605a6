/*
 * Maps one row of the mcn_purchaser_organ_head table to a Java object through MyBatis-Plus,
 * holding a purchaser organization's profile, its contact details and its aggregate activity and
 * sales figures. Lombok generates the accessors, and chained setters return the same instance, so
 * several values can be set in one expression. Each field with a column name in @TableField is
 * bound to that column. Fields marked exist = false are not columns, so generated SQL never reads
 * or writes them, and other code must load and attach the related item records they hold.
 */
package com.selbelor.modules.organ.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 购方机构管理对象 mcn_purchaser_organ_head
 *
 */
@TableName("mcn_purchaser_organ_head")
@ApiModel(value = "mcn_purchaser_organ_head对象", description = "机构管理列表头数据")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class PurchaserOrganHead extends BaseEntity {

	/**
	 * Carries a Dict code of sourcePlatform, so the stored value is a code from that dictionary
	 * rather than free text.
	 */
	@ApiModelProperty(value = "平台", position = 5)
    @TableField("platform")
    @Dict(dicCode = "sourcePlatform")
	private String platform;

	@ApiModelProperty(value = "机构logo", position = 6)
    @TableField("logo")
	private String logo;

	@ApiModelProperty(value = "机构编码", position = 7)
    @TableField("organ_code")
	private String organCode;

	@ApiModelProperty(value = "机构名称", position = 8)
    @TableField("organ_name")
    @KeyWord
	private String organName;

	@ApiModelProperty(value = "入驻时间", position = 9)
    @TableField("settled_date")
	private Date settledDate;

	/**
	 * Stored as a String column, separate from settledDate, so it is not recomputed from that date
	 * when the entity is saved or loaded.
	 */
	@ApiModelProperty(value = "入驻天数", position = 9)
    @TableField("settled_days")
	private String settledDays;

	@ApiModelProperty(value = "认证企业", position = 10)
    @TableField("authen_enterprise")
	private String authenEnterprise;

	@ApiModelProperty(value = "机构类型", position = 11)
    @TableField("organ_type")
    @KeyWord
    @Dict(dicCode ="industryOrganType")
	private String organType;

	@ApiModelProperty(value = "联系人", position = 12)
    @TableField("link")
	private String link;

	@ApiModelProperty(value = "联系方式", position = 13)
    @TableField("link_information")
	private String linkInformation;

	@ApiModelProperty(value = "微信", position = 14)
    @TableField("wechat")
	private String wechat;

	@ApiModelProperty(value = "备注", position = 15)
    @TableField("remark")
	private String remark;

	/**
	 * This ranking and the category ranking below are kept as text, not numbers, so sorting them
	 * as strings orders "10" before "9".
	 */
	@ApiModelProperty(value = "机构等级排名", position = 15)
    @TableField("rank")
    private String rank;

	@ApiModelProperty(value = "带货分类排名", position = 15)
    @TableField("category_rank")
    private String categoryRank;

	@ApiModelProperty(value = "内容类型", position = 15)
    @TableField("conten_type")
    private String contenType;

	/**
	 * The count and amount fields from here down to singleQuantityAvg use BigDecimal, so null
	 * means not set rather than zero.
	 */
	@ApiModelProperty(value = "招商活动数", position = 14)
    @TableField("activity_num")
	private BigDecimal activityNum;

	@ApiModelProperty(value = "完成招商活动数", position = 14)
    @TableField("finish_activity_num")
	private BigDecimal finishActivityNum;

	@ApiModelProperty(value = "出单达人数", position = 15)
    @TableField("talent_num")
	private BigDecimal talentNum;

	@ApiModelProperty(value = "服务商品数", position = 18)
    @TableField("service_goods_num")
	private BigDecimal serviceGoodsNum;

	@ApiModelProperty(value = "服务商家数", position = 18)
    @TableField("service_store_num")
	private BigDecimal serviceStoreNum;

	@ApiModelProperty(value = "出单商品数", position = 19)
    @TableField("single_goods_num")
	private BigDecimal singleGoodsNum;

	@ApiModelProperty(value = "出单商家数", position = 21)
    @TableField("single_store_num")
	private BigDecimal singleStoreNum;

	@ApiModelProperty(value = "总出单量", position = 19)
    @TableField("total_single_goods_num")
	private BigDecimal totalSingleGoodsNum;

	@ApiModelProperty(value = "平均佣金", position = 22)
    @TableField("commission_avg")
	private BigDecimal commissionAvg;

	@ApiModelProperty(value = "总销售额", position = 14)
    @TableField("total_sales")
	private BigDecimal totalSales;

	@ApiModelProperty(value = "单品平均出单量", position = 17)
    @TableField("single_quantity_avg")
	private BigDecimal singleQuantityAvg;

    /**
     * This count and the next one are plain String columns with no ApiModelProperty, so API docs
     * show them without a description even though JSON still includes them.
     */
    @TableField("promotion_promoter_count")
    private String promotionPromoterCount;

    @TableField("promotion_item_count")
    private String promotionItemCount;

    /**
     * The Java name differs from the column, so queries built from column names must use level,
     * not activityUserLevel.
     */
    @TableField("level")
    private String activityUserLevel;

    @TableField("main_channel")
    private String mainChannel;

    @ApiModelProperty(value = "备用字段", position = 16)
    @TableField("fbk1")
    @JsonIgnore
    private String fbk1;
    @ApiModelProperty(value = "备用字段", position = 17)
    @TableField("fbk2")
    @JsonIgnore
    private String fbk2;
    @ApiModelProperty(value = "备用字段", position = 18)
    @TableField("fbk3")
    @JsonIgnore
    private String fbk3;
    @ApiModelProperty(value = "备用字段", position = 19)
    @TableField("fbk4")
    @JsonIgnore
    private String fbk4;
    @ApiModelProperty(value = "备用字段", position = 20)
    @TableField("fbk5")
    @JsonIgnore
    private String fbk5;
    @ApiModelProperty(value = "备用字段", position = 21)
    @TableField("fbk6")
    @JsonIgnore
    private String fbk6;
    @ApiModelProperty(value = "备用字段", position = 22)
    @TableField("fbk7")
    @JsonIgnore
    private String fbk7;
    @ApiModelProperty(value = "备用字段", position = 23)
    @TableField("fbk8")
    @JsonIgnore
    private String fbk8;
    @ApiModelProperty(value = "备用字段", position = 24)
    @TableField("fbk9")
    @JsonIgnore
    private String fbk9;
    @ApiModelProperty(value = "备用字段", position = 25)
    @TableField("fbk10")
    @JsonIgnore
    private String fbk10;


    /**
     * A single related item record, not a list, so at most one is attached per head.
     */
    @TableField(exist =false )
    private PurchaserOrganItem purchaserOrganItem;

    /**
     * A list of related industry release item records. It stays null unless code fills it, and an
     * empty list and null mean different things to callers.
     */
    @TableField(exist =false )
    private List<PurchaserOrganIndustryReleaseItem>  purchaserOrganIndustryReleaseItems;

    /**
     * 签约达人
     */
    @TableField(exist =false )
    private List<PurchaserOrganContractTalentItem> purchaserOrganContractTalentItems;


    /**
     * Like the other transient fields, this one is left out of generated inserts and updates.
     * Setting it does not save the attract item.
     */
    @TableField(exist =false )
    private PurchaserOrganAttractItem purchaserOrganAttractItem;

    /**
     * 入住天
     */
    @TableField(exist =false )
    private String days;

    /**
     * 机构绑定的els账号
     */
    @TableField("org_els_account")
    private String orgElsAccount;

}

/*
 * Maps one row of the mcn_purchase_topman_head table to a MyBatis-Plus entity for a talent account
 * in an enterprise's talent library, covering profile, sales figures, quotes, contact details,
 * workflow status and spare columns. Each persisted field names its column through @TableField.
 * Fields tagged @Dict carry a dictionary code, and the two @KeyWord tags mark the talent id and
 * nickname. Lombok's @Data supplies getters, setters, toString, equals and hashCode, with equals
 * and hashCode ignoring fields inherited from BaseEntity, and @Accessors(chain = true) makes the
 * generated setters return this. The four fields marked exist = false are held in memory only: the
 * mapper neither reads nor writes them, so they stay null until something sets them.
 */
package com.selbelor.modules.enterprisetalent.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.List;

/**
 * @Description: mcn_purchase_topman_head
 */
@Data
@TableName("mcn_purchase_topman_head")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "mcn_purchase_topman_head对象", description = "企业达人库头信息")
public class PurchaseTalentHead extends BaseEntity {

    /**
     * Fixed serialization version id: if instances go through Java serialization, changing this
     * value makes forms serialized earlier fail to deserialize against this class.
     */
    private static final long serialVersionUID = 1596548645884652L;

    /**模板编码*/
    @ApiModelProperty(value = "业务模板编码", position = 1)
    @TableField(value = "template_number")
    private String templateNumber;
    /**模板名称*/
    @ApiModelProperty(value = "业务模板名称", position = 2)
    @TableField(value = "template_name")
    private String templateName;
    /**模板版本*/
    @ApiModelProperty(value = "模板版本", position = 3)@TableField(value = "template_version")
    private String templateVersion;
    /**模板账号*/
    @ApiModelProperty(value = "模板账号", position = 4)@TableField(value = "template_account")
    private String templateAccount;
    /**头像*/
    @TableField(value = "topman_avatar")
    @ApiModelProperty(value = "头像", position = 5)
    private String topmanAvatar;
    /**达人分类*/
    @TableField(value = "topman_type")
    @ApiModelProperty(value = "达人分类", position = 6)@Dict(dicCode = "topmanType")
    private String topmanType;
    /**达人ID*/
    @TableField(value = "topman_id")
    @ApiModelProperty(value = "达人id", position = 7)@KeyWord
    private String topmanId;
    /**达人昵称*/
    @TableField(value = "topman_name")
    @ApiModelProperty(value = "达人昵称", position = 8)@KeyWord
    private String topmanName;
    /**达人性别*/
    @TableField(value = "topman_sex")
    @ApiModelProperty(value = "达人性别", position = 9)@Dict(dicCode = "sex")
    private String topmanSex;
    /**地域*/
    @TableField(value = "region")
    @ApiModelProperty(value = "达人地域", position = 10)
    private String region;
    /**已开通商品橱窗*/
    @TableField(value = "goods_shop_window")
    @ApiModelProperty(value = "已开通商品橱窗", position = 11)@Dict(dicCode = "goodsShopWindow")
    private String goodsShopWindow;
    /**合作模式*/
    @TableField(value = "cooperation_mode")
    @ApiModelProperty(value = "合作模式", position = 12)@Dict(dicCode = "purchaseCooperationMode")
    private String cooperationMode;
    /**带货口碑*/
    @TableField(value = "goods_wom")
    @ApiModelProperty(value = "带货口碑", position = 13)@Dict(dicCode = "dhkb")
    private String goodsWom;
    /**粉丝数*/
    @TableField(value = "fans_num")
    @ApiModelProperty(value = "粉丝数", position = 14)@Dict(dicCode = "fsl")
    private BigDecimal fansNum;
    /**内容类型*/
    @TableField(value = "content_type")
    @ApiModelProperty(value = "内容类型", position = 15)@Dict(dicCode = "et-ContentType")
    private String contentType;
    /**带货品类*/
    @TableField(value = "goods_category")
    @ApiModelProperty(value = "带货品类", position = 16)@Dict(dicCode = "dhpl")
    private String goodsCategory;
    /**推广商品数*/
    @TableField(value = "polularize_goods_num")
    @ApiModelProperty(value = "推广商品数", position = 17)
    private BigDecimal polularizeGoodsNum;
    /**带货天数*/
    @TableField(value = "commerce_days")
    @ApiModelProperty(value = "带货天数", position = 18)
    private BigDecimal commerceDays;
    /**合作店铺*/
    @TableField(value = "cooperation_shop")
    @ApiModelProperty(value = "合作店铺", position = 19)
    private String cooperationShop;
    /**平均带货商品价格*/
    @TableField(value = "goods_price_avg")
    @ApiModelProperty(value = "平均带货商品价格", position = 20)@Dict(dicCode = "dhspjg")
    private BigDecimal goodsPriceAvg;
    /**商品交易总额*/
    @TableField(value = "goods_total_sales")
    @ApiModelProperty(value = "商品交易总额", position = 21)
    private BigDecimal goodsTotalSales;
    /**达人报价（视频1条）*/
    @TableField(value = "quote_of_video")
    @ApiModelProperty(value = "达人报价（视频1条）", position = 22)
    private BigDecimal quoteOfVideo;
    /**达人报价（直播1条）*/
    @TableField(value = "quote_of_live")
    @ApiModelProperty(value = "达人报价（直播1条）", position = 23)
    private BigDecimal quoteOfLive;
    /**联系方式*/
    @TableField(value = "mobile")
    @ApiModelProperty(value = "联系方式", position = 24)
    private String mobile;
    /**微信*/
    @TableField(value = "wechat")
    @ApiModelProperty(value = "微信", position = 25)
    private String wechat;
    /**电子邮箱*/
    @TableField(value = "email")
    @ApiModelProperty(value = "电子邮箱", position = 26)
    private String email;
    /**寄送地址*/
    @TableField(value = "post_address")
    @ApiModelProperty(value = "寄送地址", position = 27)
    private String postAddress;
    /**达人来源*/
    @TableField(value = "topman_source")
    @ApiModelProperty(value = "达人来源", position = 28)@Dict(dicCode = "talentSource")
    private String talentSource;
    /**达人归属*/
    @TableField(value = "topman_belong")
    @ApiModelProperty(value = "达人归属", position = 29)
    private String topmanBelong;
    /**发布状态*/
    @TableField(value = "publish_status")
    @ApiModelProperty(value = "发布状态", position = 30)@Dict(dicCode = "publishStatus")
    private String publishStatus;
    /**合作状态*/
    @TableField(value = "cooperation_status")
    @ApiModelProperty(value = "合作状态", position = 31)@Dict(dicCode = "itemStatus")
    private String cooperationStatus;
    /**锁定标识*/
    @TableField(value = "lock_flag")
    @ApiModelProperty(value = "锁定标识", position = 32)@Dict(dicCode = "lockFlag")
    private String lockFlag;
    /**责任人*/
    @TableField(value = "leader")
    @ApiModelProperty(value = "责任人", position = 33)
    private String leader;
    /**
     * Free-text remark column with no dictionary code. The fbk1 to fbk10 fields after it are
     * generic spare columns that share one Swagger label and differ only by position, 35 to 44.
     * The three workflow fields that follow set no position at all.
     */
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注", position = 34)
    private String remark;
    /**备用1*/
    @ApiModelProperty(value = "备用字段", position = 35)
    @TableField(value = "fbk1")
    private String fbk1;

    /**备用2*/
    @ApiModelProperty(value = "备用字段", position = 36)
    @TableField(value = "fbk2")
    private String fbk2;

    /**备用3*/
    @ApiModelProperty(value = "备用字段", position = 37)
    @TableField(value = "fbk3")
    private String fbk3;

    /**备用4*/
    @ApiModelProperty(value = "备用字段", position = 38)
    @TableField(value = "fbk4")
    private String fbk4;

    /**备用5*/
    @ApiModelProperty(value = "备用字段", position = 39)
    @TableField(value = "fbk5")
    private String fbk5;

    /**备用6*/
    @ApiModelProperty(value = "备用字段", position = 40)
    @TableField(value = "fbk6")
    private String fbk6;

    /**备用7*/
    @ApiModelProperty(value = "备用字段", position = 41)
    @TableField(value = "fbk7")
    private String fbk7;

    /**备用8*/
    @ApiModelProperty(value = "备用字段", position = 42)
    @TableField(value = "fbk8")
    private String fbk8;

    /**备用9*/
    @ApiModelProperty(value = "备用字段", position = 43)
    @TableField(value = "fbk9")
    private String fbk9;

    /**备用10*/
    @ApiModelProperty(value = "备用字段", position = 44)
    @TableField(value = "fbk10")
    private String fbk10;
    /**子账号*/
    @TableField(value = "sub_account")
    @ApiModelProperty(value = "子账号", position = 45)
    private String subAccount;
    /**审批状态*/
    @TableField(value = "audit_status")
    @ApiModelProperty(value = "审批状态")
    private String auditStatus;
    /**审批流程ID*/
    @TableField(value = "flow_id")
    @ApiModelProperty(value = "审批流程ID")
    private String flowId;
    /**工作流类型*/
    @TableField(value = "work_flow_type")
    @ApiModelProperty(value = "工作流类型")
    private String workFlowType;
    /**平台*/
    @TableField(value = "platform")
    @ApiModelProperty(value = "平台", position = 46)@Dict(dicCode = "sourcePlatform")
    private String platform;
    /**合作记录*/
    @TableField(exist = false)
    private List<PurchaseTalentItem> cooperationRecord;
    /**视频*/
    @TableField(exist = false)
    private List<PurchaseTalentVideo> purchaseTalentVideos;
    /**直播*/
    @TableField(exist = false)
    private List<PurchaseTalentLive> purchaseTalentLives;
    /**数量*/
    @TableField(exist = false)
    private Integer quantity;

    public void setCooperationRecord(List<PurchaseTalentItem> cooperationRecord)
	{
		// Stores the caller's list reference as given, with no copy and no null check, so later
		// changes to that list show through the getter.
		this.cooperationRecord = cooperationRecord;
	}

    public void setPurchaseTalentVideos(List<PurchaseTalentVideo> purchaseTalentVideos) {
        // Keeps the given reference directly, and passing null clears the attached video list.
        this.purchaseTalentVideos = purchaseTalentVideos;
    }

    /**
     * Hand-written void setter for the attached live list, with the same chaining limit as the
     * other two list setters.
     */
    public void setPurchaseTalentLives(List<PurchaseTalentLive> purchaseTalentLives) {
        // Assigns directly without a defensive copy, so this entity and the caller share one list
        // instance.
        this.purchaseTalentLives = purchaseTalentLives;
    }
}

/*
 * Maps one row of the mcn_topMan_information_head table to a Java object through MyBatis-Plus,
 * with each field bound by @TableField to its snake_case column and further columns coming from
 * BaseEntity. Lombok's @Data generates the getters, setters, equals, hashCode and toString, and
 * @Accessors(chain = true) makes each setter return this, so calls chain as in new
 * TopManInformationHead().setPlatform(p).setTopmanId(id). Because @EqualsAndHashCode sets
 * callSuper = false, two instances compare equal when the fields declared here match, even if
 * their BaseEntity fields differ. Swagger @ApiModelProperty values label the fields in generated
 * API docs, ordered by position.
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

/**
 * @Description: mcn_topMan_information_head对象
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("mcn_topMan_information_head")
@ApiModel(value="mcn_topMan_information_head对象", description="达人信息头数据表")
public class TopManInformationHead extends BaseEntity {

    /**
     * Version stamp that Java serialization checks when an instance is read back, so changing it
     * makes earlier serialized instances fail to load. Being static, it is not one of the mapped
     * columns.
     */
    private static final long serialVersionUID = 1L;

	/**平台*/
	@TableField("platform")
    @ApiModelProperty(value = "平台",position = 2)
	private String platform;

	/**subAccount*/
	@TableField("sub_account")
    @ApiModelProperty(value = "subAccount",position = 3)
	private String subAccount;

	/**达人头像*/
	@TableField("topman_avatar")
    @ApiModelProperty(value = "达人头像",position = 4)
	private String topmanAvatar;

	/**达人ID*/
	@TableField("topman_id")
    @ApiModelProperty(value = "达人ID",position = 6)
	private String topmanId;

	/**达人名称*/
	@TableField("topman_name")
    @ApiModelProperty(value = "达人名称",position = 7)
	private String topmanName;

	/**达人性别*/
	@TableField("topman_sex")
    @ApiModelProperty(value = "达人性别",position = 8)
	private String topmanSex;

	/**达人年龄*/
	@TableField("topman_age")
    @ApiModelProperty(value = "达人年龄",position = 9)
	private String topmanAge;

	/**达人等级*/
	@TableField("topman_level")
    @ApiModelProperty(value = "达人等级",position = 10)
	private String topmanLevel;

	/**认证类型*/
	@TableField("auth_type")
    @ApiModelProperty(value = "认证类型",position = 11)
	private String authType;

	/**机构名称*/
	@TableField("organization_name")
    @ApiModelProperty(value = "机构名称",position = 12)
	private String organizationName;

	/**机构ID*/
	@TableField("organization_id")
    @ApiModelProperty(value = "机构ID",position = 13)
	private String organizationId;

	/**星图达人*/
	@TableField("xingtu_topman")
    @ApiModelProperty(value = "星图达人",position = 14)
	private String xingtuTopman;

	/**达人地域*/
	@TableField("region")
    @ApiModelProperty(value = "达人地域",position = 15)
	private String region;

	/**商品橱窗*/
	@TableField("goods_shop_window")
    @ApiModelProperty(value = "商品橱窗",position = 16)
	private String goodsShopWindow;

	/**合作模式*/
	@TableField("cooperation_mode")
    @ApiModelProperty(value = "合作模式",position = 17)
	private String cooperationMode;

	/**带货口碑*/
	@TableField("goods_wom")
    @ApiModelProperty(value = "带货口碑",position = 18)
	private BigDecimal goodsWom;

	/**信用分*/
	@TableField("credit_score")
    @ApiModelProperty(value = "信用分",position = 19)
	private BigDecimal creditScore;

	/**粉丝数量*/
	@TableField("fans_num")
    @ApiModelProperty(value = "粉丝数量",position = 20)
	private BigDecimal fansNum;

	/**内容类型*/
	@TableField("content_type")
    @ApiModelProperty(value = "内容类型",position = 21)
	private String contentType;

	/**带货品类*/
	@TableField("goods_category")
    @ApiModelProperty(value = "带货品类",position = 22)
	private String goodsCategory;

	/**推广商品数量*/
	@TableField("polularize_goods_num")
    @ApiModelProperty(value = "推广商品数量",position = 23)
	private BigDecimal polularizeGoodsNum;

	/**带货天数*/
	@TableField("commerce_days")
    @ApiModelProperty(value = "带货天数",position = 24)
	private BigDecimal commerceDays;

	/**合作品牌数*/
	@TableField("cooperation_brand")
    @ApiModelProperty(value = "合作品牌数",position = 25)
	private BigDecimal cooperationBrand;

	/**合作店铺*/
	@TableField("cooperation_shop")
    @ApiModelProperty(value = "合作店铺",position = 26)
	private String cooperationShop;

	/**平均带货商品价格*/
	@TableField("goods_price_avg")
    @ApiModelProperty(value = "平均带货商品价格",position = 27)
	private BigDecimal goodsPriceAvg;

	/**商品交易总额*/
	@TableField("goods_total_sales")
    @ApiModelProperty(value = "商品交易总额",position = 28)
	private BigDecimal goodsTotalSales;

	/**达人报价（视频1条）*/
	@TableField("quote_of_video")
    @ApiModelProperty(value = "达人报价（视频1条）",position = 29)
	private BigDecimal quoteOfVideo;

	/**达人报价（直播1小时）*/
	@TableField("quote_of_live")
    @ApiModelProperty(value = "达人报价（直播1小时）",position = 30)
	private BigDecimal quoteOfLive;

	/**联系电话*/
	@TableField("mobile")
    @ApiModelProperty(value = "联系电话",position = 31)
	private String mobile;

	/**微信*/
	@TableField("wechat")
    @ApiModelProperty(value = "微信",position = 32)
	private String wechat;

	/**邮箱地址*/
	@TableField("email")
    @ApiModelProperty(value = "邮箱地址",position = 33)
	private String email;

	/**寄送地址*/
	@TableField("post_address")
    @ApiModelProperty(value = "寄送地址",position = 34)
	private String postAddress;

	/**达人来源*/
	@TableField("topman_source")
    @ApiModelProperty(value = "达人来源",position = 35)
	private String topmanSource;

	/**达人归属*/
	@TableField("topman_belong")
    @ApiModelProperty(value = "达人归属",position = 36)
	private String topmanBelong;

	/**发布状态*/
	@TableField("publish_status")
    @ApiModelProperty(value = "发布状态",position = 37)
	private String publishStatus;

	/**合作状态*/
	@TableField("cooperation_status")
    @ApiModelProperty(value = "合作状态",position = 38)
	private String cooperationStatus;

	/**抖音号*/
	@TableField("tiktok_no")
    @ApiModelProperty(value = "抖音号",position = 39)
	private String tiktokNo;

	/**锁定标识*/
	@TableField("lock_flag")
    @ApiModelProperty(value = "锁定标识",position = 39)
	private String lockFlag;

	/**负责人*/
	@TableField("leader")
    @ApiModelProperty(value = "负责人",position = 40)
	private String leader;

	/**备注*/
	@TableField("remark")
    @ApiModelProperty(value = "备注",position = 41)
	private Object remark;

	/**fbk1*/
	@TableField("fbk1")
    @ApiModelProperty(value = "fbk1",position = 42)
	private String fbk1;

	/**fbk2*/
	@TableField("fbk2")
    @ApiModelProperty(value = "fbk2",position = 43)
	private String fbk2;

	/**fbk3*/
	@TableField("fbk3")
    @ApiModelProperty(value = "fbk3",position = 44)
	private String fbk3;

	/**fbk4*/
	@TableField("fbk4")
    @ApiModelProperty(value = "fbk4",position = 45)
	private String fbk4;

	/**fbk5*/
	@TableField("fbk5")
    @ApiModelProperty(value = "fbk5",position = 46)
	private String fbk5;

	/**fbk6*/
	@TableField("fbk6")
    @ApiModelProperty(value = "fbk6",position = 47)
	private String fbk6;

	/**fbk7*/
	@TableField("fbk7")
    @ApiModelProperty(value = "fbk7",position = 48)
	private String fbk7;

	/**fbk8*/
	@TableField("fbk8")
    @ApiModelProperty(value = "fbk8",position = 49)
	private String fbk8;

	/**fbk9*/
	@TableField("fbk9")
    @ApiModelProperty(value = "fbk9",position = 50)
	private String fbk9;

	/**fbk10*/
	@TableField("fbk10")
    @ApiModelProperty(value = "fbk10",position = 51)
	private String fbk10;

}

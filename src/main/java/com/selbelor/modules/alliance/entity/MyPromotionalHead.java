/*
 * Maps one row of table mcn_my_promotional_head to a promoted product record through MyBatis-Plus,
 * and also serves as the JSON body for the API. Each persisted field is bound to a column by
 * @TableField. Fields marked exist = false are skipped by the mapper, so they travel only in
 * requests and responses and must be filled or read by other code. Counts, prices and several
 * rates are stored as String, while the xingtu and organization service rates and preCommission
 * use BigDecimal, so arithmetic on the String ones needs parsing first. Fields tagged @Dict carry
 * a dictionary reference for their coded value, and goodsName is tagged @KeyWord.
 */
package com.selbelor.modules.alliance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok generates getters, setters, toString, equals and hashCode here; because callSuper is not
 * set, equals and hashCode compare only the fields declared in this class and ignore those
 * inherited from BaseEntity. The two date fields below use pattern yyyy-MM-dd both ways: Jackson
 * writes and reads them in GMT+8, and Spring binds request parameters such as 2024-03-01 into
 * them, so a time of day sent by a client is not accepted in that format.
 */
@Data
@TableName("mcn_my_promotional_head")
@ApiModel(value="mcn_my_promotional_head对象", description="我的推广头")
public class MyPromotionalHead extends BaseEntity {
	/**
	 * The ID is fixed rather than computed from the class shape, so adding or removing fields
	 * leaves it unchanged for Java serialization.
	 */
	private static final long serialVersionUID = 1L;
	/**联系方式类别*/
    @TableField("contact_category")
	@Dict(dicCode = "myGoodsContactCategory")
    private String contactCategory;
	/**联系方式*/
    @TableField("contact")
    private String contact;
	/**子账号*/
    @ApiModelProperty(value = "子账号",position = 2)
    @TableField("sub_account")
    private String subAccount;
	/**h5用户昵称*/
    @ApiModelProperty(value = "h5用户昵称",position = 5)
    @TableField("h5_nick_name")
    private String h5NickName;
	/**openId*/
    @ApiModelProperty(value = "openId",position = 5)
    @TableField("open_id")
    private String openId;
	/**对方ELS账号*/
    @ApiModelProperty(value = "对方Els账号",position = 3)
    @TableField("to_els_account")
    private String toElsAccount;
	/**对方子账号*/
    @ApiModelProperty(value = "对方子账号",position = 42)
    @TableField("to_sub_account")
    private String toSubAccount;
	/**关联Id*/
    @ApiModelProperty(value = "关联Id",position = 4)
    @TableField("relation_id")
    private String relationId;
	/**行状态（待确认、已确认、已拒绝、不需确认）*/
    @ApiModelProperty(value = "行状态（待确认、已确认、已拒绝、不需确认）",position = 5)
    @TableField("item_status")
	@Dict(dicCode = "alliance_itemStatus")
    private String itemStatus;
	/**模板编号*/
    @ApiModelProperty(value = "模板编号",position = 6)
    @TableField("template_number")
    private String templateNumber;
	/**模板名称*/
    @ApiModelProperty(value = "模板名称",position = 7)
    @TableField("template_name")
    private String templateName;
	/**模板版本*/
    @ApiModelProperty(value = "模板版本",position = 8)
    @TableField("template_version")
    private Integer templateVersion;
	/**模板账号*/
    @ApiModelProperty(value = "模板账号",position = 9)
    @TableField("template_account")
    private String templateAccount;
	/**电商平台（抖店，快手小店、淘宝、京东）*/
    @ApiModelProperty(value = "电商平台（抖店，快手小店、淘宝、京东）",position = 10)
    @TableField("platform")
	@Dict(dicCode = "shopPlatform")
    private String platform;
	/**选品类型（高佣商品、定向达人、普通商品）*/
    @ApiModelProperty(value = "选品类型（高佣商品、定向达人、普通商品）",position = 11)
    @TableField("goods_type")
	@Dict(dicCode = "alliance_goodsType")
    private String goodsType;
	/**是否需要商家确认（是、否，默认：否）*/
    @ApiModelProperty(value = "是否需要商家确认（是、否，默认：否）",position = 12)
    @TableField("is_need_confirm")
	@Dict(dicCode = "yn")
    private String isNeedConfirm;
	/**商品状态（新建、上架、下架）*/
    @ApiModelProperty(value = "商品状态（新建、上架、下架）",position = 13)
    @TableField("goods_status")
	@Dict(dicCode = "alliance_goodsStatus")
    private String goodsStatus;
	/**商品标题*/
    @ApiModelProperty(value = "商品标题",position = 14)
    @TableField("goods_name")
	@KeyWord
    private String goodsName;
	/**商品ID*/
    @ApiModelProperty(value = "商品ID",position = 15)
    @TableField("goods_id")
    private String goodsId;
	/**商品类目*/
    @ApiModelProperty(value = "商品类目",position = 16)
    @TableField("goods_category")
    private String goodsCategory;
	/**商品价格*/
    @ApiModelProperty(value = "商品价格",position = 17)
    @TableField("goods_price")
    private String goodsPrice;
	/**商品总销量*/
    @ApiModelProperty(value = "商品总销量",position = 18)
    @TableField("sales_num")
    private String salesNum;
	/**商品库存量*/
    @ApiModelProperty(value = "商品库存量",position = 19)
    @TableField("inventory_quantity")
    private String inventoryQuantity;
	/**转化率*/
    @ApiModelProperty(value = "转化率",position = 20)
    @TableField("convert_rate")
    private String convertRate;
	/**佣金比例*/
    @ApiModelProperty(value = "佣金比例",position = 21)
    @TableField("commission_rate")
    private String commissionRate;
	/**店铺名称*/
    @ApiModelProperty(value = "店铺名称",position = 22)
    @TableField("shop_name")
    private String shopName;
	/**店铺ID*/
    @ApiModelProperty(value = "店铺ID",position = 23)
    @TableField("shop_id")
    private String shopId;
	/**店铺类型*/
    @ApiModelProperty(value = "店铺类型",position = 24)
    @TableField("shop_type")
    private String shopType;
	/**品牌名称*/
    @ApiModelProperty(value = "品牌名称",position = 25)
    @TableField("brand_name")
    private String brandName;
	/**商品链接*/
    @ApiModelProperty(value = "商品链接",position = 26)
    @TableField("goods_url")
    private String goodsUrl;
	/**关联达人数*/
    @ApiModelProperty(value = "关联达人数",position = 28)
    @TableField("topman_num")
    private String topmanNum;
	/**关联视频数*/
    @ApiModelProperty(value = "关联视频数",position = 29)
    @TableField("videos_num")
    private String videosNum;
	/**关联直播数*/
    @ApiModelProperty(value = "关联直播数",position = 30)
    @TableField("lives_num")
    private String livesNum;
	/**纯佣服务费比例*/
    @ApiModelProperty(value = "纯佣服务费比例",position = 31)
    @TableField("commission_server_rate")
    private String commissionServerRate;
	/**星图服务费比例*/
    @ApiModelProperty(value = "星图服务费比例",position = 32)
    @TableField("xingtu_server_rate")
    private BigDecimal xingtuServerRate;
	/**机构服务费比例*/
    @ApiModelProperty(value = "机构服务费比例",position = 33)
    @TableField("organization_server_rate")
    private BigDecimal organizationServerRate;
	/**推广开始日期*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "推广开始日期",position = 34)
    @TableField("start_time")
    private Date startTime;
	/**推广截止日期*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "推广截止日期",position = 35)
    @TableField("end_time")
    private Date endTime;
	/**备注*/
    @ApiModelProperty(value = "备注",position = 36)
    @TableField("remark")
    private String remark;
	/**fbk1*/
    @ApiModelProperty(value = "fbk1",position = 37)
    @TableField("fbk1")
    private String fbk1;
	/**fbk2*/
    @ApiModelProperty(value = "fbk2",position = 38)
    @TableField("fbk2")
    private String fbk2;
	/**fbk3*/
    @ApiModelProperty(value = "fbk3",position = 39)
    @TableField("fbk3")
    private String fbk3;
	/**fbk4*/
    @ApiModelProperty(value = "fbk4",position = 40)
    @TableField("fbk4")
    private String fbk4;
	/**fbk5*/
    @ApiModelProperty(value = "fbk5",position = 41)
    @TableField("fbk5")
    private String fbk5;

	@Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@ApiModelProperty(value = "公司")
	@TableField("company")
	private String company;
	/**
	 * 公司名称
	 */
	@ApiModelProperty(value = "公司名称")
	@TableField("company_name")
	private String companyName;

	/**置顶标识（0:未置顶 1:置顶）*/
	@TableField(exist = false)
	@ApiModelProperty(value = "置顶标识（0:未置顶 1:置顶）")
	private String flag;
	/**价格区间开始*/
	@TableField(exist = false)
	private String priceStart;
	/**价格区间结束*/
	@TableField(exist = false)
	private String priceEnd;

	/**
	 * Main image addresses are kept as a list outside the table, since exist = false keeps
	 * MyBatis-Plus from selecting, inserting or updating them; a row loaded from the database
	 * therefore arrives with this list null until other code sets it.
	 */
	@TableField(exist = false)
	private List<String> goodsMainImg;
	/**
	 * Gallery images follow the same rule as the main image list: not read from or written to the
	 * table, so they stay null after a plain load and any change to them is lost unless stored
	 * elsewhere.
	 */
	@TableField(exist = false)
	private List<String> goodsImg;

	/**
	 * 预期收益
	 */
	@TableField(exist = false)
	private BigDecimal preCommission;
}

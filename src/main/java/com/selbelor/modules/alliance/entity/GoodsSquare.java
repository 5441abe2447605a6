/*
 * Defines the MyBatis-Plus entity for table mcn_goods_square, one product offered in a goods
 * square, with Lombok @Data generating the accessors and equality on top of BaseEntity. Most
 * columns, including price, sales, stock and commission rate, are held as String, while the two
 * service-fee rates are BigDecimal. Fields marked exist = false never reach SQL and carry values
 * only through Java code and JSON. The Swagger positions set the documented field order, not
 * declaration order, so merchantName (40) is listed after fbk5 (39).
 */
package com.selbelor.modules.alliance.entity;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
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
 * 选品广场对象 mcn_goods_square
 */
@Data
@TableName("mcn_goods_square")
@ApiModel(value = "mcn_goods_square对象", description = "选品广场")
public class GoodsSquare extends BaseEntity {

    /**
     * Pins the serialization version so recompiling the class does not change it while the field
     * list stays compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 联系人类别
     */
    @TableField(value = "contact_category")
    @Dict(dicCode = "myGoodsContactCategory")
    private String contactCategory;

    /**
     * 联系人
     */
    @TableField(value = "contact")
    private String contact;

    /**
     * 子账号
     */
    @ApiModelProperty(value = "子账号", position = 2)
    @TableField(value = "sub_account")
    private String subAccount;

    /**
     * 关联Id
     */
    @ApiModelProperty(value = "关联Id", position = 3)
    @TableField(value = "relation_id")
    private String relationId;

    /**
     * 模板编号
     */
    @ApiModelProperty(value = "模板编号", position = 4)
    @TableField(value = "template_number")
    private String templateNumber;

    /**
     * 模板名称
     */
    @ApiModelProperty(value = "模板名称", position = 5)
    @TableField(value = "template_name")
    private String templateName;

    /**
     * 模板版本
     */
    @ApiModelProperty(value = "模板版本", position = 6)
    @TableField(value = "template_version")
    private Integer templateVersion;

    /**
     * 模板账号
     */
    @ApiModelProperty(value = "模板账号", position = 7)
    @TableField(value = "template_account")
    private String templateAccount;

    /**
     * 电商平台（抖店，快手小店、淘宝、京东）
     */
    @ApiModelProperty(value = "电商平台（抖店，快手小店、淘宝、京东）", position = 8)
    @TableField(value = "platform")
    @Dict(dicCode = "shopPlatform")
    private String platform;

    /**
     * 选品类型（高佣商品、定向达人、普通商品）
     */
    @ApiModelProperty(value = "选品类型（高佣商品、定向达人、普通商品）", position = 9)
    @TableField(value = "goods_type")
    @Dict(dicCode = "alliance_goodsType")
    private String goodsType;

    /**
     * 是否需要商家确认（是、否，默认：否）
     */
    @ApiModelProperty(value = "是否需要商家确认（是、否，默认：否）", position = 10)
    @TableField(value = "is_need_confirm")
    @Dict(dicCode = "yn")
    private String isNeedConfirm;

    /**
     * 商品状态（新建、上架、下架）
     */
    @ApiModelProperty(value = "商品状态（新建、上架、下架）", position = 11)
    @TableField(value = "goods_status")
    @Dict(dicCode = "alliance_goodsStatus")
    private String goodsStatus;

    /**
     * 商品标题
     */
    @ApiModelProperty(value = "商品标题", position = 12)
    @TableField(value = "goods_name")
    @KeyWord
    private String goodsName;

    /**
     * 商品ID
     */
    @ApiModelProperty(value = "商品ID", position = 13)
    @TableField(value = "goods_id")
    private String goodsId;

    /**
     * 商品类目
     */
    @ApiModelProperty(value = "商品类目", position = 14)
    @TableField(value = "goods_category")
    private String goodsCategory;

    /**
     * 商品价格
     */
    @ApiModelProperty(value = "商品价格", position = 15)
    @TableField(value = "goods_price")
    private String goodsPrice;

    /**
     * 商品总销量
     */
    @ApiModelProperty(value = "商品总销量", position = 16)
    @TableField(value = "sales_num")
    private String salesNum;

    /**
     * 商品库存量
     */
    @ApiModelProperty(value = "商品库存量", position = 17)
    @TableField(value = "inventory_quantity")
    private String inventoryQuantity;

    /**
     * 转化率
     */
    @ApiModelProperty(value = "转化率", position = 18)
    @TableField(value = "convert_rate")
    private String convertRate;

    /**
     * 佣金比例
     */
    @ApiModelProperty(value = "佣金比例", position = 19)
    @TableField(value = "commission_rate")
    private String commissionRate;

    /**
     * 店铺名称
     */
    @ApiModelProperty(value = "店铺名称", position = 20)
    @TableField(value = "shop_name")
    private String shopName;

    /**
     * 店铺ID
     */
    @ApiModelProperty(value = "店铺ID", position = 21)
    @TableField(value = "shop_id")
    private String shopId;

    /**
     * 店铺类型
     */
    @ApiModelProperty(value = "店铺类型", position = 22)
    @TableField(value = "shop_type")
    private String shopType;

    /**
     * 品牌名称
     */
    @ApiModelProperty(value = "品牌名称", position = 23)
    @TableField(value = "brand_name")
    @Dict(dicCode = "brand")
    private String brandName;

    /**
     * 商品链接
     */
    @ApiModelProperty(value = "商品链接", position = 24)
    @TableField(value = "goods_url")
    private String goodsUrl;

    /**
     * 关联达人数
     */
    @ApiModelProperty(value = "关联达人数", position = 26)
    @TableField(value = "topman_num")
    private String topmanNum;

    /**
     * 关联视频数
     */
    @ApiModelProperty(value = "关联视频数", position = 27)
    @TableField(value = "videos_num")
    private String videosNum;

    /**
     * 关联直播数
     */
    @ApiModelProperty(value = "关联直播数", position = 28)
    @TableField(value = "lives_num")
    private String livesNum;

    /**
     * 纯佣服务费比例
     */
    @ApiModelProperty(value = "纯佣服务费比例", position = 29)
    @TableField(value = "commission_server_rate")
    private String commissionServerRate;

    /**
     * 星图服务费比例
     */
    @ApiModelProperty(value = "星图服务费比例", position = 30)
    @TableField(value = "xingtu_server_rate")
    private BigDecimal xingtuServerRate;

    /**
     * 机构服务费比例
     */
    @ApiModelProperty(value = "机构服务费比例", position = 31)
    @TableField(value = "organization_server_rate")
    private BigDecimal organizationServerRate;

    /**
     * 推广开始日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "推广开始日期", position = 32)
    @TableField(value = "start_time")
    private Date startTime;

    /**
     * 推广截止日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "推广截止日期", position = 33)
    @TableField(value = "end_time")
    private Date endTime;

    /**
     * 商家名称
     */
    @TableField(value = "merchant_name")
    @ApiModelProperty(value = "商家名称", position = 40)
    private String merchantName;

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", position = 34)
    @TableField(value = "remark")
    private String remark;

    /**
     * fbk1
     */
    @ApiModelProperty(value = "fbk1", position = 35)
    @TableField(value = "fbk1")
    private String fbk1;

    /**
     * fbk2
     */
    @ApiModelProperty(value = "fbk2", position = 36)
    @TableField(value = "fbk2")
    private String fbk2;

    /**
     * fbk3
     */
    @ApiModelProperty(value = "fbk3", position = 37)
    @TableField(value = "fbk3")
    private String fbk3;

    /**
     * fbk4
     */
    @ApiModelProperty(value = "fbk4", position = 38)
    @TableField(value = "fbk4")
    private String fbk4;

    /**
     * fbk5
     */
    @ApiModelProperty(value = "fbk5", position = 39)
    @TableField(value = "fbk5")
    private String fbk5;

    @ApiModelProperty("公司")
    @TableField(value = "company")
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",
            dictTable = "purchase_organization_info",
            dicText = "concat(org_code,'_',org_name)"
    )
    private String company;

    /**
     * Company name is its own column and is not derived from company. Writing one without the
     * other can leave the two out of step.
     */
    @ApiModelProperty("公司名称")
    @TableField(value = "company_name")
    private String companyName;

    /**
     * exist = false keeps this out of every insert, update and select that MyBatis-Plus builds.
     * Any value comes only from code or request JSON, and entities read from the database have it
     * null. It is a String, so 0 and 1 compare as text, not as booleans.
     */
    @TableField(exist = false)
    @ApiModelProperty("置顶标识（0:未置顶 1:置顶）")
    private String flag;

    /**
     * Not a column, so it is null after a database read. Whatever fills it must set "0" or "1" as
     * strings.
     */
    @TableField(exist = false)
    @ApiModelProperty("是否添加（0:未添加 1:已添加）")
    private String isAdd;

    /**
     * Non-persistent lower bound paired with priceEnd. Both are Strings and goodsPrice is also a
     * String. A numeric comparison has to parse them, or the text ordering applies, where "100"
     * sorts before "20".
     */
    @TableField(exist = false)
    private String priceStart;

    /**
     * Non-persistent upper bound. Nothing in the entity checks that it is at least priceStart, or
     * that either bound is set.
     */
    @TableField(exist = false)
    private String priceEnd;

    /**
     * A List has no column mapping without a type handler, so exist = false keeps both image lists
     * out of SQL. They stay null unless code fills them.
     */
    @TableField(exist = false)
    private List<String> goodsMainImg;

    /**
     * Separate from goodsMainImg, and also never stored by this entity.
     */
    @TableField(exist = false)
    private List<String> goodsImg;

    /**
     * BigDecimal, unlike the String commission fields, so arithmetic on it keeps exact decimal
     * scale. It is never persisted.
     */
    @TableField(exist = false)
    private BigDecimal preCommission;

    /**
     * A Double with no update strategy of its own, so the default field strategy applies. Under
     * the MyBatis-Plus default a null sortNum is left out of an update and the stored order stays.
     */
    @TableField(value = "sort_num")
    private Double sortNum;

    /**
     * FieldStrategy.IGNORED puts this column into every updateById even when the value is null.
     * Updating an entity with label unset therefore clears the stored label. Load the row first,
     * or set label, before a partial update.
     */
    @TableField(value = "label", updateStrategy = FieldStrategy.IGNORED)
    private String label;

    /**
     * Shares the IGNORED strategy with label, so a null here also clears label_id on update.
     * Setting label and labelId together keeps the pair consistent.
     */
    @TableField(value = "label_id", updateStrategy = FieldStrategy.IGNORED)
    private String labelId;
}

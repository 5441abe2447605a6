/*
 * Maps one row of table mcn_goods_head to a goods header record tied to a template (number, name,
 * version, account) and to a shop, brand and platform. Each field with @TableField(value = ...) is
 * read and written as the named column by MyBatis-Plus. Each field marked exist = false is
 * excluded from SQL and only carries per-request values, such as sales and link counts, set by
 * other code before the object is returned. Lombok generates the accessors, and @Accessors(chain =
 * true) makes every setter return this, so calls like new GoodsHead().setName(n).setPrice(p) can
 * be chained.
 */
package com.selbelor.modules.goods.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * Swagger positions 2 to 17 order the stored fields in API docs; the non-stored fields have no
 * position, so their order there is left to Swagger.
 */
@Data
@Accessors(chain = true)
@TableName("mcn_goods_head")
@ApiModel(value = "mcn_goods_head对象", description = "商品信息头")
public class GoodsHead extends BaseEntity {

    /**
     * Fixed serialization version; if instances are ever serialized, changing this value makes
     * earlier serialized forms fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 模板编号
     */
    @ApiModelProperty(value = "模板编号", position = 2)
    @TableField(value = "template_number")
    private String templateNumber;
    /**
     * 模板名称
     */
    @ApiModelProperty(value = "模板名称", position = 3)
    @TableField(value = "template_name")
    private String templateName;
    /**
     * 模板版本
     */
    @ApiModelProperty(value = "模板版本", position = 4)
    @TableField(value = "template_version")
    private Integer templateVersion;

    /**
     * 模板账号
     */
    @ApiModelProperty(value = "模板账号", position = 5)
    @TableField(value = "template_account")
    private String templateAccount;

    /**
     * 业务账号
     */
    @ApiModelProperty(value = "业务账号", position = 6)
    @TableField(value = "bus_account")
    private String busAccount;

    /**
     * 商品首图
     */
    @ApiModelProperty(value = "商品首图", position = 7)
    @TableField(value = "picture")
    private String picture;

    /**
     * 商品名称
     */
    @ApiModelProperty(value = "商品名称", position = 8)
    @TableField(value = "name")
    private String name;

    /**
     * 商品类目
     */
    @ApiModelProperty(value = "商品类目", position = 9)
    @TableField(value = "category")
    private String category;

    /**
     * 店铺ID
     */
    @ApiModelProperty(value = "店铺ID", position = 10)
    @TableField(value = "shop_id")
    private String shopId;

    /**
     * 店铺名称
     */
    @ApiModelProperty(value = "店铺名称", position = 11)
    @TableField(value = "store_name")
    private String storeName;

    /**
     * 商品品牌
     */
    @Dict(dicCode = "brand")
    @ApiModelProperty(value = "商品品牌", position = 12)
    @TableField(value = "brand")
    private String brand;

    /**
     * 电商平台
     */
    @Dict(dicCode = "source")
    @ApiModelProperty(value = "电商平台", position = 13)
    @TableField(value = "platform")
    private String platform;

    /**
     * 商品价格
     */
    @ApiModelProperty(value = "商品价格", position = 14)
    @TableField(value = "price")
    private BigDecimal price;

    /**
     * 佣金比例
     */
    @ApiModelProperty(value = "佣金比例", position = 15)
    @TableField(value = "commission_rate")
    private String commissionRate;

    /**
     * 商品ID
     */
    @ApiModelProperty(value = "商品ID", position = 16)
    @TableField(value = "goods_id")
    private String goodsId;

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", position = 17)
    @TableField(value = "remark")
    private String remark;

    /**
     * Not a column, so it is never selected or saved; being a Boolean, it stays null rather than
     * false until code sets it.
     */
    @TableField(exist = false)
    private Boolean favoriteGoods;

    /**
     * 数量
     */
    @ApiModelProperty(value = "数量")
    @TableField(exist = false)
    private Integer participateQuantity;

    /**
     * 总销量(件)
     */
    @ApiModelProperty(value = "总销量(件)")
    @TableField(exist = false)
    private BigDecimal salesNum;

    /**
     * 直播销量(件)
     */
    @ApiModelProperty(value = "直播销量(件)")
    @TableField(exist = false)
    private BigDecimal salesNumLive;

    /**
     * 视频销量(件)
     */
    @ApiModelProperty(value = "视频销量(件)")
    @TableField(exist = false)
    private BigDecimal salesNumVideo;

    /**
     * 关联达人数
     */
    @ApiModelProperty(value = "关联达人数")
    @TableField(exist = false)
    private BigDecimal topmanNum;

    /**
     * 关联直播数
     */
    @ApiModelProperty(value = "关联直播数")
    @TableField(exist = false)
    private BigDecimal livesNum;

    /**
     * 关联视频数
     */
    @ApiModelProperty(value = "关联视频数")
    @TableField(exist = false)
    private BigDecimal videosNum;

    /**
     * 浏览量
     */
    @ApiModelProperty(value = "浏览量")
    @TableField(exist = false)
    private BigDecimal browsesNum;

    /**
     * 转化率
     */
    @ApiModelProperty(value = "转化率")
    @TableField(exist = false)
    private String convertRate;

    /**
     * 总销售额(最低)
     */
    @ApiModelProperty(value = "总销售额(最低)")
    @TableField(exist = false)
    private BigDecimal salesAmountMin;

    /**
     * 总销售额(最高)
     */
    @ApiModelProperty(value = "总销售额(最高)")
    @TableField(exist = false)
    private BigDecimal salesAmountMax;

    /**
     * 查询天数(天)
     */
    @ApiModelProperty(value = "查询天数(天)")
    @TableField(exist = false)
    private String queryDay;

    /**
     * Like the other exist = false fields, this is never read from or written to the table; it has
     * no Swagger description, so its meaning is defined only by the code that sets it, and it
     * stays null otherwise.
     */
    @TableField(exist = false)
    private String dataType;


}

/*
 * Maps one row of the mcn_goods_head table for MyBatis-Plus, holding a goods record's template
 * identity, accounts, picture, name, category, store, brand, platform, price, commission rate and
 * remark. Fields marked exist = false are not columns, so MyBatis-Plus's generated insert, update
 * and select statements skip them; they only carry favorite, quantity, sales, traffic, conversion
 * and amount figures, plus the queryDay value, set outside the table mapping. Lombok generates the
 * accessors, and chained setters return this, so calls such as new
 * GoodsHead().setName(n).setPrice(p) compose. Equality and hash codes use only the fields declared
 * here, because callSuper = false leaves out BaseEntity's state; two instances that differ only in
 * inherited fields compare equal. The position values order the properties in the Swagger model.
 */
package com.selbelor.modules.industryinfo.entity;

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

/**
 * @Description: 商品信息头
 */
@Data
@Accessors(chain = true)
@TableName("mcn_goods_head")
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "mcn_goods_head对象", description = "商品信息头")
public class GoodsHead extends BaseEntity {
    /**
     * Fixed stream version for Java serialization of this entity. Changing it makes instances
     * serialized under the old value fail to deserialize with InvalidClassException. Keeping it
     * lets default serialization tolerate added or removed fields, which read back as their
     * defaults.
     */
    private static final long serialVersionUID = 1L;

    /**模板编号*/
    @TableField("template_number")
    @ApiModelProperty(value = "模板编号",position=2)
    private String templateNumber;

    /**模板名称*/
    @TableField("template_name")
    @ApiModelProperty(value = "模板名称",position=3)
    private String templateName;


    /**模板版本*/
    @TableField("template_version")
    @ApiModelProperty(value = "模板版本",position=4)
    private Integer templateVersion;


    /**模板账号*/
    @TableField("template_account")
    @ApiModelProperty(value = "模板账号",position=5)
    private String templateAccount;


    /**业务账号*/
    @TableField("bus_account")
    @ApiModelProperty(value = "业务账号",position=6)
    private String busAccount;


    /**商品首图*/
    @TableField("picture")
    @ApiModelProperty(value = "商品首图",position=7)
    private Object picture;


    /**商品名称*/
    @TableField("name")
    @ApiModelProperty(value = "商品名称",position=8)
    @KeyWord
    private String name;


    /**商品类目*/
    @TableField("category")
    @ApiModelProperty(value = "商品类目",position=9)
    @Dict(dicCode = "category")
    private String category;


    /**店铺ID*/
    @TableField("store_id")
    @ApiModelProperty(value = "店铺ID",position=10)
    private String storeId;


    /**店铺名称*/
    @TableField("store_name")
    @ApiModelProperty(value = "店铺名称",position=11)
    private String storeName;


    /**商品品牌*/
    @TableField("brand")
    @ApiModelProperty(value = "商品品牌",position=12)
    @Dict(dicCode = "brand")
    private String brand;


    /**电商平台*/
    @TableField("platform")
    @ApiModelProperty(value = "电商平台",position=13)
    @Dict(dicCode = "source")
    private String platform;


    /**商品价格*/
    @TableField("price")
    @ApiModelProperty(value = "商品价格",position=14)
    private BigDecimal price;


    /**佣金比例*/
    @TableField("commission_rate")
    @ApiModelProperty(value = "佣金比例",position=15)
    private BigDecimal commissionRate;


    /**备注*/
    @TableField("remark")
    @ApiModelProperty(value = "备注",position=16)
    private String remark;


    /**收藏商品*/
    @TableField(exist = false)
    private Boolean favoriteGoods;


    /**数量*/
    @TableField(exist = false)
    @ApiModelProperty(value = "数量")
    private Integer participateQuantity;


    /**总销量(件)*/
    @TableField(exist = false)
    @ApiModelProperty(value = "总销量(件)")
    private BigDecimal salesNum;


    /**直播销量(件)*/
    @TableField(exist = false)
    @ApiModelProperty(value = "直播销量(件)")
    private BigDecimal salesNumLive;


    /**视频销量(件)*/
    @TableField(exist = false)
    @ApiModelProperty(value = "视频销量(件)")
    private BigDecimal salesNumVideo;


    /**关联达人数*/
    @TableField(exist = false)
    @ApiModelProperty(value = "关联达人数")
    private BigDecimal topmanNum;


    /**关联直播数*/
    @TableField(exist = false)
    @ApiModelProperty(value = "关联直播数")
    private BigDecimal livesNum;


    /**关联视频数*/
    @TableField(exist = false)
    @ApiModelProperty(value = "关联视频数")
    private BigDecimal videosNum;


    /**浏览量*/
    @TableField(exist = false)
    @ApiModelProperty(value = "浏览量")
    private BigDecimal browsesNum;


    /**转化率*/
    @TableField(exist = false)
    @ApiModelProperty(value = "转化率")
    private BigDecimal convertRate;


    /**总销售额(最低)*/
    @TableField(exist = false)
    @ApiModelProperty(value = "总销售额(最低)")
    private BigDecimal salesAmountMin;


    /**总销售额(最高)*/
    @TableField(exist = false)
    @ApiModelProperty(value = "总销售额(最高)")
    private BigDecimal salesAmountMax;


    /**查询天数*/
    @TableField(exist = false)
    @ApiModelProperty(value = "查询天数(天)")
    private String queryDay;
}

/*
 * Maps one promotion record of a creator for a company store onto the MyBatis-Plus table
 * mcn_company_store_topman_record, inheriting common columns from BaseEntity. Each field with a
 * column name in @TableField is read and written by MyBatis-Plus, and fields marked @Excel also
 * form spreadsheet columns titled by their Chinese names. Fields carrying @Dict name a dictionary
 * code, such as sex, yn or category, for their stored value. The fields marked exist = false at
 * the end have no column, so MyBatis-Plus leaves them out of inserts, updates and selects, and
 * they carry only values set on the object in memory, such as sales and counts for a query period.
 * Lombok generates accessors whose setters return this, so calls can be chained. Equality and hash
 * code compare only the fields declared here and ignore the BaseEntity fields, so two records with
 * different inherited ids but the same own fields are equal.
 */
package com.selbelor.modules.companystore.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 企业店铺信息-达人推广记录
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("mcn_company_store_topman_record")
@ApiModel(value = "mcn_company_store_topman_record对象", description = "企业店铺信息-达人推广记录")
public class CompanyStoreTopmanRecord extends BaseEntity {

    /**
     * This value is fixed so that instances serialized earlier still deserialize while the class
     * changes in compatible ways. Changing it makes those older serialized forms fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;


    @TableField("head_id")
    @ApiModelProperty(value = "头表ID", position = 2)
    private String headId;
    /**
     * 头像
     */
    @Excel(name = "头像", width = 15.0)
    @TableField("avatar")
    @ApiModelProperty(value = "头像", position = 3)
    private String avatar;
    /**
     * 名称
     */
    @Excel(name = "名称", width = 15.0)
    @TableField("name")
    @ApiModelProperty(value = "名称", position = 4)
    private String name;
    /**
     * 性别
     */
    @Excel(name = "性别", width = 15.0)
    @TableField("sex")
    @ApiModelProperty(value = "性别", position = 5)
    @Dict(dicCode = "sex")
    private Integer sex;
    /**
     * 地域
     */
    @Excel(name = "地域", width = 15.0)
    @TableField("region")
    @ApiModelProperty(value = "地域", position = 6)
    private String region;
    /**
     * 商品橱窗
     */
    @Excel(name = "商品橱窗", width = 15.0)
    @TableField("goods_shop_window")
    @ApiModelProperty(value = "商品橱窗", position = 7)
    @Dict(dicCode = "yn")
    private Integer goodsShopWindow;
    /**
     * 合作模式
     */
    @Excel(name = "合作模式", width = 15.0)
    @TableField("cooperation_mode")
    @ApiModelProperty(value = "合作模式", position = 8)
    @Dict(dicCode = "purchaseCooperationMode")
    private String cooperationMode;
    /**
     * 带货口碑
     */
    @Excel(name = "带货口碑", width = 15.0)
    @TableField("goods_wom")
    @ApiModelProperty(value = "带货口碑", position = 9)
    private BigDecimal goodsWom;
    /**
     * 粉丝数
     */
    @Excel(name = "粉丝数", width = 15.0)
    @TableField("fans_num")
    @ApiModelProperty(value = "粉丝数", position = 10)
    private BigDecimal fansNum;
    /**
     * 内容类型
     */
    @Excel(name = "内容类型", width = 15.0)
    @TableField("content_type")
    @ApiModelProperty(value = "内容类型", position = 11)
    @Dict(dicCode = "et-ContentType")
    private String contentType;
    /**
     * 带货品类
     */
    @Excel(name = "带货品类", width = 15.0)
    @TableField("goods_category")
    @ApiModelProperty(value = "带货品类", position = 12)
    @Dict(dicCode = "category")
    private String goodsCategory;
    /**
     * 推广商品总数
     */
    @Excel(name = "推广商品总数", width = 15.0)
    @TableField("goods_num_total")
    @ApiModelProperty(value = "推广商品总数", position = 13)
    private BigDecimal goodsNumTotal;
    /**
     * 带货天数
     */
    @Excel(name = "带货天数", width = 15.0)
    @TableField("goods_day")
    @ApiModelProperty(value = "带货天数", position = 14)
    private BigDecimal goodsDay;
    /**
     * 达人报价（视频1条）
     */
    @Excel(name = "达人报价（视频1条）", width = 15.0)
    @TableField("quoted_price_videos")
    @ApiModelProperty(value = "达人报价（视频1条）", position = 15)
    private BigDecimal quotedPriceVideos;
    /**
     * 达人报价（直播1小时）
     */
    @Excel(name = "达人报价（直播1小时）", width = 15.0)
    @TableField("quoted_price_lives")
    @ApiModelProperty(value = "达人报价（直播1小时）", position = 16)
    private BigDecimal quotedPriceLives;
    /**
     * 联系方式
     */
    @Excel(name = "联系方式", width = 15.0)
    @TableField("phone_number")
    @ApiModelProperty(value = "联系方式", position = 17)
    private String phoneNumber;
    /**
     * 备注
     */
    @Excel(name = "备注", width = 15.0)
    @TableField("remark")
    @ApiModelProperty(value = "备注", position = 18)
    private String remark;
    /**
     * 数量
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "数量")
    private Integer participateQuantity;
    /**
     * 销量(件)
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "销量(件)")
    private BigDecimal salesNum;
    /**
     * 销售额(最低)
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "销售额(最低)")
    private BigDecimal salesAmountMin;
    /**
     * 销售额(最高)
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "销售额(最高)")
    private BigDecimal salesAmountMax;
    /**
     * 推广商品数
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "推广商品数")
    private BigDecimal goodsNum;
    /**
     * 关联视频数
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "关联视频数")
    private BigDecimal videosNum;
    /**
     * 关联直播数
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "关联直播数")
    private BigDecimal livesNum;
    /**
     * 查询天数(天)
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "查询天数(天)")
    private String queryDay;

}

/*
 * Holds one row of sales and traffic figures for a company's goods, mapped to the
 * mcn_company_goods_item table through MyBatis-Plus, with each field bound by name to its column.
 * Every figure is kept as a String, including both ends of the sales amount range, the conversion
 * rate and the day count, so callers must parse values before comparing or summing them. Fields
 * with the Excel annotation are given a column name and a width of 15, but goodsId has no such
 * annotation.
 */
package com.selbelor.modules.companystore.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Lombok generates the accessors, and the setters return this, so calls such as
 * setGoodsId(a).setSalesNum(b) build a row in one expression. equals and hashCode compare only the
 * fields declared here and ignore those inherited from BaseEntity.
 */
@Data
@TableName("mcn_company_goods_item")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "mcn_company_goods_item对象", description = "企业商品信息行")
public class CompanyGoodsItem extends BaseEntity {
    /**
     * Fixed at 1 so that Java serialization accepts instances written earlier, and changing it
     * makes those fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 商品ID
     */
    @TableField("goods_id")
    @ApiModelProperty(value = "商品ID", position = 2)
    private String goodsId;

    /**
     * 总销量(件)
     */
    @Excel(name = "总销量(件)", width = 15)
    @TableField("sales_num")
    @ApiModelProperty(value = "总销量(件)", position = 3)
    private String salesNum;

    /**
     * 总销售额(最低)
     */
    @Excel(name = "总销售额(最低)", width = 15)
    @TableField("sales_amount_min")
    @ApiModelProperty(value = "总销售额(最低)", position = 4)
    private String salesAmountMin;

    /**
     * 总销售额(最高)
     */
    @Excel(name = "总销售额(最高)", width = 15)
    @TableField("sales_amount_max")
    @ApiModelProperty(value = "总销售额(最高)", position = 5)
    private String salesAmountMax;

    /**
     * 直播销量(件)
     */
    @Excel(name = "直播销量(件)", width = 15)
    @TableField("sales_num_live")
    @ApiModelProperty(value = "直播销量(件)", position = 6)
    private String salesNumLive;

    /**
     * 视频销量(件)
     */
    @Excel(name = "视频销量(件)", width = 15)
    @TableField("sales_num_video")
    @ApiModelProperty(value = "视频销量(件)", position = 7)
    private String salesNumVideo;

    /**
     * 关联达人数
     */
    @Excel(name = "关联达人数", width = 15)
    @TableField("topman_num")
    @ApiModelProperty(value = "关联达人数", position = 8)
    private String topmanNum;

    /**
     * 关联直播数
     */
    @Excel(name = "关联直播数", width = 15)
    @TableField("lives_num")
    @ApiModelProperty(value = "关联直播数", position = 9)
    private String livesNum;

    /**
     * 关联视频数
     */
    @Excel(name = "关联视频数", width = 15)
    @TableField("videos_num")
    @ApiModelProperty(value = "关联视频数", position = 10)
    private String videosNum;

    /**
     * 浏览量
     */
    @Excel(name = "浏览量", width = 15)
    @TableField("browses_num")
    @ApiModelProperty(value = "浏览量", position = 11)
    private String browsesNum;

    /**
     * 转化率
     */
    @Excel(name = "转化率", width = 15)
    @TableField("convert_rate")
    @ApiModelProperty(value = "转化率", position = 12)
    private String convertRate;

    /**
     * 天数
     */
    @Excel(name = "天数", width = 15)
    @TableField("query_day")
    @ApiModelProperty(value = "天数", position = 13)
    private String queryDay;

    /**
     * 备注
     */
    @Excel(name = "备注", width = 15)
    @TableField("remark")
    @ApiModelProperty(value = "备注", position = 14)
    private String remark;

}

/*
 * Maps one row of the mcn_company_store_item table through MyBatis-Plus, with each field bound by
 * @TableField to its named column, including head_id for the head record. The same fields carry an
 * @Excel name and width for the project's Excel handling, and Swagger descriptions whose position
 * values, 2 to 11, order them in the API documentation. Every value, counts and sales bounds
 * included, is held as a String, so arithmetic or comparison needs parsing first. Lombok generates
 * the accessors, and chain-mode setters return this, so several setters can be called in one
 * expression.
 */
package com.selbelor.modules.companystore.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/** 
 * @Description: mcn_company_store_item对象 
 */
@Data

@TableName("mcn_company_store_item")
@Accessors(chain = true)
@ApiModel(value = "mcn_company_store_item对象", description = "企业店铺信息行")
public class CompanyStoreItem extends BaseEntity {
    /**
     * Fixed at 1 so Java serialization checks this constant instead of a value computed from the
     * class members, which adding or removing a field would change.
     */
    private static final long serialVersionUID = 1L;
   /**头表ID*/
    @Excel(name = "头表ID", width = 15)
    @ApiModelProperty(value = "头表ID", position = 2)
    @TableField(value = "head_id")
    private String headId;
   /**销量(件)*/
    @Excel(name = "销量(件)", width = 15)
    @ApiModelProperty(value = "销量(件)", position = 3)
    @TableField(value = "sales_num")
    private String salesNum;
   /**销售额(最低)*/
    @Excel(name = "销售额(最低)", width = 15)
    @ApiModelProperty(value = "销售额(最低)", position = 4)
    @TableField(value = "sales_amount_min")
    private String salesAmountMin;
   /**销售额(最高)*/
    @Excel(name = "销售额(最高)", width = 15)
    @ApiModelProperty(value = "销售额(最高)", position = 5)
    @TableField(value = "sales_amount_max")
    private String salesAmountMax;
   /**商品总数*/
    @Excel(name = "商品总数", width = 15)
    @ApiModelProperty(value = "商品总数", position = 6)
    @TableField(value = "goods_num")
    private String goodsNum;
   /**关联达人数*/
    @Excel(name = "关联达人数", width = 15)
    @ApiModelProperty(value = "关联达人数", position = 7)
    @TableField(value = "topman_num")
    private String topmanNum;

    /**关联视频数*/
    @Excel(name = "关联视频数", width = 15)
    @ApiModelProperty(value = "关联视频数", position = 8)
    @TableField(value = "videos_num")
    private String videosNum;
    /**关联直播数*/
    @Excel(name = "关联直播数", width = 15)
    @ApiModelProperty(value = "关联直播数", position = 9)
    @TableField(value = "lives_num")
    private String livesNum;
    /**天数*/
    @Excel(name = "天数", width = 15)
    @ApiModelProperty(value = "天数", position = 10)
    @TableField(value = "query_day")
    private String queryDay;
   /**备注*/
    @Excel(name = "备注", width = 15)
    @ApiModelProperty(value = "备注", position = 11)
    @TableField(value = "remark")
    private String remark;



}

package com.selbelor.modules.organ.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: mcn_purchaser_organ_fans对象
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("mcn_purchaser_organ_fans")
@ApiModel(value = "mcn_purchaser_organ_fans对象", description = "MCN机构数据达人粉丝量分布")
public class PurchaserOrganFansReleaseItem extends BaseEntity{


    /**
     * 头表ID
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头表ID", position = 1)
    private String headId;
    /**
     * 达人粉丝量分布
     */
    @TableField(value = "fans")
    @ApiModelProperty(value = "达人粉丝量分布", position = 2)
    private String fans ;
    /**
     * 达人粉丝量分布占比
     */
    @TableField(value = "fans_proportion")
    @ApiModelProperty(value = "达人粉丝量分布占比", position = 2)
    private BigDecimal fansOneProportion ;


    /**
     * 备注
     */
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注", position = 8)
    private String remark;
    /**备用字段1*/
    @ApiModelProperty(value = "备用字段", position = 9)
    @TableField(value = "fbk1")
    @JsonIgnore
    private String fbk1;
    /**备用字段2*/
    @ApiModelProperty(value = "备用字段", position = 10)
    @TableField(value = "fbk2")
    @JsonIgnore
    private String fbk2;
    /**备用字段3*/
    @ApiModelProperty(value = "备用字段", position = 11)
    @TableField(value = "fbk3")
    @JsonIgnore
    private String fbk3;
    /**备用字段4*/
    @ApiModelProperty(value = "备用字段", position = 12)
    @TableField(value = "fbk4")
    @JsonIgnore
    private String fbk4;
    /**备用字段5*/
    @ApiModelProperty(value = "备用字段", position = 13)
    @TableField(value = "fbk5")
    @JsonIgnore
    private String fbk5;

}

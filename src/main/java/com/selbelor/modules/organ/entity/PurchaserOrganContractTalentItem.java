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
 * @Description: mcn_purchaser_organ_contract对象
 */

@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("mcn_purchaser_organ_contract_item")
@ApiModel(value = "mcn_purchaser_organ_contract对象", description = "MCN机构行信息签约达人")
public class PurchaserOrganContractTalentItem extends BaseEntity {
    /**
     * 头表ID
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头表ID", position = 1)
    private String headId;
    /**
     * 达人id
     */
    @TableField(value = "talent_id")
    @ApiModelProperty(value = "达人id", position = 1)
    private String talentId;
    /**
     * 达人名称
     */
    @TableField(value = "talent_name")
    @ApiModelProperty(value = "达人名称", position = 1)
    private String talentName;
    /**
     * 达人头像
     */
    @TableField(value = "talent_avatar")
    @ApiModelProperty(value = "达人头像", position = 1)
    private String talentAvatar;
    /**
     * 主推类目
     */
    @TableField(value = "category")
    @ApiModelProperty(value = "主推类目", position = 1)
    private String category;
    /**
     * 粉丝数
     */
    @TableField(value = "fans_num")
    @ApiModelProperty(value = "粉丝数", position = 1)
    private BigDecimal fansNum;
    /**
     * 场均销售额
     */
    @TableField(value = "sales_volume")
    @ApiModelProperty(value = "场均销售额", position = 1)
    private BigDecimal salesVolume;
    /**
     * 看播人数
     */
    @TableField(value = "viewers")
    @ApiModelProperty(value = "看播人数", position = 1)
    private BigDecimal viewers ;
    /**
     * 带货口碑
     */
    @TableField(value = "goods_wom")
    @ApiModelProperty(value = "带货口碑")
    private BigDecimal goodsWom;
    /**
     * 抖音号
     */
    @TableField(value = "trill_number")
    @ApiModelProperty(value = "抖音号")
    private String trillNumber;
    /**
     * 等级
     */
    @TableField(value = "level")
    @ApiModelProperty(value = "等级")
    private String level;
    /**
     * 性别:0 女 1 男
     */
    @TableField(value = "gender")
    @ApiModelProperty(value = "性别:0 女 1 男")
    private String gender;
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

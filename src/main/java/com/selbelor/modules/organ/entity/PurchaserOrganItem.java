/*
 * Maps each row of the mcn_purchaser_organ_item table to a MyBatis-Plus entity, with an annotated
 * column for every persisted field and Swagger metadata for the API docs. A row points to its
 * parent record through headId. It also carries four child lists that are not columns, so callers
 * must fill and save them separately. Lombok generates the accessors, equals, hashCode and
 * toString.
 */
package com.selbelor.modules.organ.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.List;

/**
 * Chained accessors make each setter return this, so a row can be built as new
 * PurchaserOrganItem().setHeadId(id).setRemark(r).
 */
@Data
@Accessors(chain = true)
@TableName(value = "mcn_purchaser_organ_item")
@ApiModel(value = "mcn_purchaser_organ_item对象", description = "MCN机构行信息")
public class PurchaserOrganItem extends BaseEntity {

    /**
     * Holds the parent record's ID as a string in head_id, and is the only field here that links
     * rows to their parent.
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头表ID", position = 1)
    private String headId;

    /**
     * The counts are BigDecimal and stay null when the column is null. Compare them with
     * compareTo, because equals also checks scale, so 2.0 and 2.00 are not equal.
     */
    @TableField(value = "talent_num")
    @ApiModelProperty(value = "旗下达人数", position = 2)
    private BigDecimal talentNum;

    @TableField(value = "fans_num")
    @ApiModelProperty(value = "旗下达人粉丝总数", position = 3)
    private BigDecimal fansNum;

    @TableField(value = "quality_num")
    @ApiModelProperty(value = "优质达人数", position = 4)
    private BigDecimal qualityNum;

    @TableField(value = "quality_fans_num")
    @ApiModelProperty(value = "优质达人总粉丝数", position = 5)
    private BigDecimal qualityFansNum;

    @TableField(value = "play_num")
    @ApiModelProperty(value = "开播达人数", position = 6)
    private BigDecimal playNum;

    @TableField(value = "play_talent_num")
    @ApiModelProperty(value = "达人开播场次", position = 7)
    private BigDecimal playTalentNum;

    @TableField(value = "burst_order")
    @ApiModelProperty(value = "爆单次数", position = 8)
    private BigDecimal burstOrder;

    @TableField(value = "into_ranking")
    @ApiModelProperty(value = "入围达人服务榜", position = 9)
    private BigDecimal intoRanking;

    @TableField(value = "sign_talent")
    @ApiModelProperty(value = "签约达人", position = 10)
    private String signTalent;

    @TableField(value = "remark")
    @ApiModelProperty(value = "备注", position = 16)
    private String remark;

    @ApiModelProperty(value = "备用字段", position = 17)
    @TableField(value = "fbk1")
    @JsonIgnore
    private String fbk1;

    @ApiModelProperty(value = "备用字段", position = 18)
    @TableField(value = "fbk2")
    @JsonIgnore
    private String fbk2;

    @ApiModelProperty(value = "备用字段", position = 19)
    @TableField(value = "fbk3")
    @JsonIgnore
    private String fbk3;

    @ApiModelProperty(value = "备用字段", position = 20)
    @TableField(value = "fbk4")
    @JsonIgnore
    private String fbk4;

    @ApiModelProperty(value = "备用字段", position = 21)
    @TableField(value = "fbk5")
    @JsonIgnore
    private String fbk5;

    @ApiModelProperty(value = "备用字段", position = 22)
    @TableField(value = "fbk6")
    @JsonIgnore
    private String fbk6;

    @ApiModelProperty(value = "备用字段", position = 23)
    @TableField(value = "fbk7")
    @JsonIgnore
    private String fbk7;

    @ApiModelProperty(value = "备用字段", position = 24)
    @TableField(value = "fbk8")
    @JsonIgnore
    private String fbk8;

    @ApiModelProperty(value = "备用字段", position = 25)
    @TableField(value = "fbk9")
    @JsonIgnore
    private String fbk9;

    @ApiModelProperty(value = "备用字段", position = 26)
    @TableField(value = "fbk10")
    @JsonIgnore
    private String fbk10;

    /**
     * exist = false leaves these lists out of generated SQL, so they stay null after a plain
     * select unless a caller loads them.
     */
    @TableField(exist = false)
    private List<PurchaserOrganIndustryReleaseItem> prchaserOrganIndustryReleaseItems;

    @TableField(exist = false)
    private List<PurchaserOrganGradeReleaseItem> purchaserOrganGradeReleaseItems;

    @TableField(exist = false)
    private List<PurchaserOrganFansReleaseItem> purchaserOrganFansReleaseItems;

    @TableField(exist = false)
    private List<PurchaserOrganContractTalentItem> purchaserOrganContractTalentItems;

}

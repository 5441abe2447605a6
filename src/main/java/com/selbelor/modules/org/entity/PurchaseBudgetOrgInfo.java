/*
 * Holds one row of the purchase_budget_org_info table as a MyBatis-Plus entity, with each field
 * bound to its column by @TableField, alongside whatever BaseEntity declares. Lombok @Data
 * generates the accessors, toString, equals and hashCode. Because callSuper is false, equality
 * compares only the fields declared here, so two objects whose inherited fields differ but whose
 * fields here match are equal and collapse to one in a HashSet. @Accessors(chain = true) makes
 * each setter return this, so setOrgCode(a).setStatus(b) chains. Both Date fields use yyyy-MM-dd
 * HH:mm:ss in JSON, with Jackson fixed to GMT+8, and in Spring request binding.
 */
package com.selbelor.modules.org.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 预算组织信息表
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_budget_org_info")
@ApiModel(value="purchase_budget_org_info对象", description="预算组织信息表")
@Accessors(chain = true)
public class PurchaseBudgetOrgInfo extends BaseEntity{
    /**
     * When instances go through Java serialization, fixing this at 1L lets the class count as the
     * same version after fields are added or removed. A stream written before such a change still
     * reads back, with new fields left null and dropped ones ignored, instead of failing with
     * InvalidClassException. The fields below follow one pattern. The SrmLength bound is 100
     * everywhere except sourceId, which is 50. The organization code and name and the unit code
     * and name also carry KeyWord. The date fields carry no SrmLength at all. The fields fbk1 to
     * fbk20 map one to one onto columns of the same name.
     */
    private static final long serialVersionUID = 1L;

    /** 组织编码 */
    @ApiModelProperty(value = "组织编码",position = 2)
    @TableField("org_code")
    @KeyWord
    @SrmLength(max = 100)
    private String orgCode;

    /** 组织名称 */
    @ApiModelProperty(value = "组织名称",position = 3)
    @TableField("org_name")
    @KeyWord
    @SrmLength(max = 100)
    private String orgName;

    /** 组织简称 */
    @ApiModelProperty(value = "组织简称",position = 4)
    @TableField("org_abbreviation")
    @SrmLength(max = 100)
    private String orgAbbreviation;

    /** 组织描述 */
    @ApiModelProperty(value = "组织描述",position = 5)
    @TableField("org_desc")
    @SrmLength(max = 100)
    private String orgDesc;

    /** 考核单位编码 */
    @ApiModelProperty(value = "考核单位编码",position = 6)
    @TableField("sub_unit_code")
    @KeyWord
    @SrmLength(max = 100)
    private String subUnitCode;

    /** 考核单位名称 */
    @ApiModelProperty(value = "考核单位名称",position = 7)
    @TableField("sub_unit_name")
    @KeyWord
    @SrmLength(max = 100)
    private String subUnitName;

    /** 状态(1-正常, 2-冻结) */
    @ApiModelProperty(value = "状态(1-正常, 2-冻结)",position = 8)
    @TableField("status")
    @SrmLength(max = 100)
    private String status;

    /** 数据来源(1-外部系统, 2-手工创建) */
    @ApiModelProperty(value = "数据来源(1-外部系统, 2-手工创建)",position = 9)
    @TableField("data_source")
    @SrmLength(max = 100)
    private String dataSource;

    /** 启用时间 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "启用时间",position = 10)
    @TableField("enable_time")
    private Date enableTime;

    /** 冻结时间 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "冻结时间",position = 11)
    @TableField("freeze_time")
    private Date freezeTime;

    /** 备用字段1 */
    @ApiModelProperty(value = "备用字段1",position = 12)
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /** 备用字段2 */
    @ApiModelProperty(value = "备用字段2",position = 13)
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /** 备用字段3 */
    @ApiModelProperty(value = "备用字段3",position = 14)
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /** 备用字段4 */
    @ApiModelProperty(value = "备用字段4",position = 15)
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /** 备用字段5 */
    @ApiModelProperty(value = "备用字段5",position = 16)
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /** 备用字段6 */
    @ApiModelProperty(value = "备用字段6",position = 17)
    @TableField("fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /** 备用字段7 */
    @ApiModelProperty(value = "备用字段7",position = 18)
    @TableField("fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /** 备用字段8 */
    @ApiModelProperty(value = "备用字段8",position = 19)
    @TableField("fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /** 备用字段9 */
    @ApiModelProperty(value = "备用字段9",position = 20)
    @TableField("fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /** 备用字段10 */
    @ApiModelProperty(value = "备用字段10",position = 21)
    @TableField("fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /** 备用字段11 */
    @ApiModelProperty(value = "备用字段11",position = 22)
    @TableField("fbk11")
    @SrmLength(max = 100)
    private String fbk11;

    /** 备用字段12 */
    @ApiModelProperty(value = "备用字段12",position = 23)
    @TableField("fbk12")
    @SrmLength(max = 100)
    private String fbk12;

    /** 备用字段13 */
    @ApiModelProperty(value = "备用字段13",position = 24)
    @TableField("fbk13")
    @SrmLength(max = 100)
    private String fbk13;

    /** 备用字段14 */
    @ApiModelProperty(value = "备用字段14",position = 25)
    @TableField("fbk14")
    @SrmLength(max = 100)
    private String fbk14;

    /** 备用字段15 */
    @ApiModelProperty(value = "备用字段15",position = 26)
    @TableField("fbk15")
    @SrmLength(max = 100)
    private String fbk15;

    /** 备用字段16 */
    @ApiModelProperty(value = "备用字段16",position = 27)
    @TableField("fbk16")
    @SrmLength(max = 100)
    private String fbk16;

    /** 备用字段17 */
    @ApiModelProperty(value = "备用字段17",position = 28)
    @TableField("fbk17")
    @SrmLength(max = 100)
    private String fbk17;

    /** 备用字段18 */
    @ApiModelProperty(value = "备用字段18",position = 29)
    @TableField("fbk18")
    @SrmLength(max = 100)
    private String fbk18;

    /** 备用字段19 */
    @ApiModelProperty(value = "备用字段19",position = 30)
    @TableField("fbk19")
    @SrmLength(max = 100)
    private String fbk19;

    /** 备用字段20 */
    @ApiModelProperty(value = "备用字段20",position = 31)
    @TableField("fbk20")
    @SrmLength(max = 100)
    private String fbk20;

    /** 扩展字段 */
    @ApiModelProperty(value = "扩展字段",position = 32)
    @TableField("extend_fields")
    @SrmLength(max = 100)
    private String extendFields;

    /** 来源id */
    @ApiModelProperty(value = "来源id",position = 33)
    @TableField("source_id")
    @SrmLength(max = 50)
    private String sourceId;

    /** 来源类型 */
    @ApiModelProperty(value = "来源类型", position = 34)
    @TableField("source_type")
    @SrmLength(max = 100)
    private String sourceType;

    /** 来源系统 */
    @ApiModelProperty(value = "来源系统", position = 35)
    @TableField("source_system")
    @SrmLength(max = 100)
    private String sourceSystem;

    /** 回写状态: 0未推送，1已推送，2推送失败，3无需推送 */
    @ApiModelProperty(value = "回写状态: 0未推送，1已推送，2推送失败，3无需推送", position = 36)
    @TableField("return_state")
    @SrmLength(max = 100)
    private String returnState;

    /** 接口返回信息 */
    @ApiModelProperty(value = "接口返回信息", position = 37)
    @TableField("interface_msg")
    @SrmLength(max = 100)
    private String interfaceMsg;


}

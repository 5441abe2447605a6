/*
 * Maps one cooperation record with a talent to a row of mcn_purchase_topman_item, linked to its
 * head record through the headId string. It holds status, platform, organization, cooperation
 * mode, the people responsible and evaluating, evaluation text and basis, a linked document, a
 * remark, ten spare text columns and a sort timestamp. Its itemStatus field carries a Dict code.
 * The reflective getter map in PurchaseTalentHeadQueryDto scans only PurchaseTalentHead's own
 * fields, so this field does not appear there.
 */
package com.selbelor.modules.enterprisetalent.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;
import org.springframework.format.annotation.DateTimeFormat;

@Data
@Accessors(chain = true)
@EqualsAndHashCode
@ToString
@TableName("mcn_purchase_topman_item")
@ApiModel(value = "mcn_purchase_topman_item对象", description = "达人合作记录信息表")
public class PurchaseTalentItem extends BaseEntity {
    private static final long serialVersionUID = 1596548645884653L;
    /**
     * 与达人基本信息表id关联
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "与达人基本信息表id关联", position = 1)
    private String headId;

    /**
     * 合作状态
     */
    @TableField(value = "item_status")
    @ApiModelProperty(value = "合作状态", position = 2)
    @Dict(dicCode = "itemStatus")
    private Long itemStatus;

    /**
     * 达人平台
     */
    @TableField(value = "platform")
    @ApiModelProperty(value = "达人平台", position = 3)
    private String platform;

    /**
     * 所属机构
     */
    @TableField(value = "organization")
    @ApiModelProperty(value = "所属机构", position = 4)
    private String organization;

    /**
     * 合作方式
     */
    @TableField(value = "cooperation_mode")
    @ApiModelProperty(value = "合作方式", position = 5)
    private String cooperationMode;

    /**
     * 负责人
     */
    @TableField(value = "leader")
    @ApiModelProperty(value = "负责人", position = 6)
    private String leader;

    /**
     * 评价人
     */
    @TableField(value = "evaluator")
    @ApiModelProperty(value = "评价人", position = 7)
    private String evaluator;

    /**
     * 评价人依据
     */
    @TableField(value = "evaluation_basis")
    @ApiModelProperty(value = "评价人依据", position = 8)
    private String evaluationBasis;

    /**
     * 评价
     */
    @TableField(value = "evaluate")
    @ApiModelProperty(value = "评价", position = 9)
    private String evaluate;

    /**
     * 关联单据
     */
    @TableField(value = "associated_document")
    @ApiModelProperty(value = "关联单据", position = 10)
    private String associatedDocument;

    /**
     * 备注
     */
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注", position = 11)
    private String remark;

    /**
     * The fields fbk1 to fbk10 are spare free-form strings, each mapped to the column of the same
     * name, and the code gives them no meaning. Their position values 12 to 21 only set their
     * order in the generated API docs.
     */
    @ApiModelProperty(value = "备用字段", position = 12)
    @TableField(value = "fbk1")
    private String fbk1;

    @ApiModelProperty(value = "备用字段", position = 13)
    @TableField(value = "fbk2")
    private String fbk2;

    @ApiModelProperty(value = "备用字段", position = 14)
    @TableField(value = "fbk3")
    private String fbk3;

    @ApiModelProperty(value = "备用字段", position = 15)
    @TableField(value = "fbk4")
    private String fbk4;

    @ApiModelProperty(value = "备用字段", position = 16)
    @TableField(value = "fbk5")
    private String fbk5;

    @ApiModelProperty(value = "备用字段", position = 17)
    @TableField(value = "fbk6")
    private String fbk6;

    @ApiModelProperty(value = "备用字段", position = 18)
    @TableField(value = "fbk7")
    private String fbk7;

    @ApiModelProperty(value = "备用字段", position = 19)
    @TableField(value = "fbk8")
    private String fbk8;

    @ApiModelProperty(value = "备用字段", position = 20)
    @TableField(value = "fbk9")
    private String fbk9;

    @ApiModelProperty(value = "备用字段", position = 21)
    @TableField(value = "fbk10")
    private String fbk10;

    /**
     * This field is hidden from the API docs. Jackson, fastjson and Spring request binding all use
     * the same pattern, in which SS is milliseconds shown with at least two digits: 7 ms renders
     * as 07 and 123 ms as 123. Only the Jackson annotation fixes the zone to GMT+8; the other two
     * set no zone here.
     */
    @ApiModelProperty(value = "获取最新合作状态用", hidden = true)
    @TableField(value = "sort_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss:SS")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss:SS")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss:SS")
    private Date sortTime;
}

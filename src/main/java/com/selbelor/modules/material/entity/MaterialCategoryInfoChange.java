/*
 * Maps one row of the material_category_info_change table to a Java object through MyBatis-Plus,
 * with @TableField binding each field to its column. Each object holds one category change record
 * as a whole: its change number, category code, current and previous category name, template
 * details and status codes. Lombok's @Data generates the getters, setters, equals, hashCode and
 * toString. @Accessors(chain = true) makes every setter return this, so several values can be set
 * in one chained expression. Audit status, document status, change type, freeze flag and fbk1 are
 * stored as string codes, such as audit status "0" to "3", and @Dict names the dictionary code for
 * each.
 */
package com.selbelor.modules.material.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: material_category_info_change对象
 */
@Data
@Accessors(chain = true)
@TableName("material_category_info_change")
@ApiModel(value = "material_category_info_change对象", description = "采购物料品类信息变更表")
public class MaterialCategoryInfoChange extends BaseEntity {
    /**
     * Fixed at 1, so that wherever instances go through Java serialization, adding or removing
     * fields leaves the class's stream identity unchanged and older serialized copies still load.
     * Changing this number makes those copies fail to deserialize with InvalidClassException.
     * Being static, it gets no Lombok accessor, and MyBatis-Plus does not map it to any column.
     */
    private static final long serialVersionUID = 1L;


    /**
     * 关联id
     */
    @ApiModelProperty(value = "关联id", position = 2)

    @TableField(value = "relation_id")
    private String relationId;

    /**
     * 模板名称
     */
    @ApiModelProperty(value = "模板名称", position = 3)

    @TableField(value = "template_name")
    private String templateName;

    /**
     * 模板账号
     */
    @ApiModelProperty(value = "模板账号", position = 4)

    @TableField(value = "template_account")
    private String templateAccount;

    /**
     * 模板编码
     */
    @ApiModelProperty(value = "模板编码", position = 5)

    @TableField(value = "template_number")
    private String templateNumber;

    /**
     * 模板版本
     */
    @ApiModelProperty(value = "模板版本", position = 6)

    @TableField(value = "template_version")
    private Integer templateVersion;

    /**
     * 变更单号
     */
    @ApiModelProperty(value = "变更单号", position = 7)

    @TableField(value = "change_number")
    @KeyWord
    private String changeNumber;

    /**
     * 物料品类编码
     */
    @ApiModelProperty(value = "物料品类编码", position = 8)

    @TableField(value = "category_code")
    @KeyWord
    private String categoryCode;

    /**
     * 物料品类名称
     */
    @ApiModelProperty(value = "物料品类名称", position = 9)

    @TableField(value = "category_name")
    @KeyWord
    private String categoryName;

    /**
     * 物料品类名称变更前
     */
    @ApiModelProperty(value = "物料品类名称变更前", position = 9)

    @TableField(value = "category_name_before")
    private String categoryNameBefore;

    /**
     * 审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝
     */
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 10)

    @TableField(value = "audit_status")
    @Dict(dicCode = "srmAuditStatus")
    private String auditStatus;

    /**
     * 单据状态：0：新增、1：待采购方确认 2：审批中 3：审批通过 4-审批拒绝 5-驳回 6:采购方已确认
     */
    @ApiModelProperty(value = "单据状态：0：新增、1：待采购方确认 2：审批中 3：审批通过 4-审批拒绝 5-驳回 6:采购方已确认", position = 11)

    @TableField(value = "change_status")
    @Dict(dicCode = "categoryChangeStatus")
    private String changeStatus;

    /**
     * 变更类型
     */
    @ApiModelProperty(value = "变更类型", position = 12)

    @TableField(value = "change_type")
    @Dict(dicCode = "categoryChangeType")
    private String changeType;

    /**
     * 流程id
     */
    @ApiModelProperty(value = "流程id", position = 10)

    @TableField(value = "flow_id")
    private String flowId;
    /**
     * 是否冻结:0：否、1：是
     */
    @TableField(value = "is_freeze")
    @ApiModelProperty(value = "是否冻结:0：否、1：是", position = 40)
    @Dict(dicCode = "yn")
    private String freeze;

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", position = 13)

    @TableField(value = "remark")
    private String remark;

    /**
     * 备用字段1
     */
    @ApiModelProperty(value = "备用字段1", position = 14)

    @TableField(value = "fbk1")
    @Dict(dicCode = "categoryTemplateType")
    private String fbk1;

    /**
     * 备用字段2
     */
    @ApiModelProperty(value = "备用字段2", position = 15)

    @TableField(value = "fbk2")
    private String fbk2;

    /**
     * 备用字段3
     */
    @ApiModelProperty(value = "备用字段3", position = 16)

    @TableField(value = "fbk3")
    private String fbk3;

    /**
     * 备用字段4
     */
    @ApiModelProperty(value = "备用字段4", position = 17)

    @TableField(value = "fbk4")
    private String fbk4;

    /**
     * 备用字段5
     */
    @ApiModelProperty(value = "备用字段5", position = 18)

    @TableField(value = "fbk5")
    private String fbk5;

    /**
     * 备用字段6
     */
    @ApiModelProperty(value = "备用字段6", position = 19)

    @TableField(value = "fbk6")
    private String fbk6;

    /**
     * 备用字段7
     */
    @ApiModelProperty(value = "备用字段7", position = 20)

    @TableField(value = "fbk7")
    private String fbk7;

    /**
     * 备用字段8
     */
    @ApiModelProperty(value = "备用字段8", position = 21)

    @TableField(value = "fbk8")
    private String fbk8;

    /**
     * 备用字段9
     */
    @ApiModelProperty(value = "备用字段9", position = 22)

    @TableField(value = "fbk9")
    private String fbk9;

    /**
     * 备用字段10
     */
    @ApiModelProperty(value = "备用字段10", position = 23)

    @TableField(value = "fbk10")
    private String fbk10;

}

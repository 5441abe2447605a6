/*
 * Maps one row of the purchase_search_source_config_head table, the sourcing strategy
 * configuration header, onto a MyBatis-Plus entity that extends BaseHeadEntity. Lombok generates
 * the accessors, and with chain = true each setter returns the same object, so setter calls can be
 * chained. Equality and hash code use only the fields declared here, because callSuper = false
 * leaves out the inherited BaseHeadEntity fields. Each field names its column explicitly through
 * @TableField. The @SrmLength and @SrmNotEmpty annotations state per-field limits such as a
 * maximum length, and @Dict ties a stored code to a dictionary entry for its display text.
 */
package com.selbelor.modules.searchSourceConfig.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.selbelor.common.validator.SrmNotEmpty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 寻源策略配置表头
 */

@TableName("purchase_search_source_config_head")
@ApiModel(value = "purchase_search_source_config_head对象", description = "寻源策略配置表头")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class PurchaseSearchSourceConfigHead extends BaseHeadEntity {

    /**
     * Kept fixed at 1 so that adding or changing fields does not by itself change the serial
     * version; altering this value makes objects serialized under the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 所属客户id
     */
    @ApiModelProperty(value = "对方els账号", hidden = true)
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;

    /**
     * Like the account field above, this is hidden from the generated API docs but is still
     * persisted to relation_id, with a 50-character cap.
     */
    @ApiModelProperty(value = "关联id", hidden = true)
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;

    /**
     * 所属模板
     */
    @ApiModelProperty(value = "模板账号")
    @TableField(value = "template_account")
    @SrmLength(max = 50)
    private String templateAccount;


    /**
     * 单据模板编号
     */
    @ApiModelProperty(value = "模板编号")
    @TableField(value = "template_number")
    @SrmLength(max = 100)
    private String templateNumber;

    /**
     * 单据模板名称编号
     */
    @ApiModelProperty(value = "模板名称编号")
    @TableField(value = "template_name")
    @SrmLength(max = 100)
    private String templateName;

    /**
     * 单据模板版本
     */
    @ApiModelProperty(value = "模板版本")
    @TableField(value = "template_version")
    private Integer templateVersion;

    /**
     * 单据编号
     */
    @ApiModelProperty(value = "单据编号", position = 8)
    @TableField(value = "serial_number")
    @KeyWord
    @SrmLength(max = 100)
    private String serialNumber;

    /**
     * 状态
     */
    @KeyWord
    @ApiModelProperty(value = "状态", position = 9)
    @TableField(value = "status")
    @Dict(dicCode = "pur_sear_sour_status")
    @SrmLength(max = 100)
    private String status;

    /**
     * Required and resolved through the orgCategoryCode dictionary; its value is also referenced
     * as ${orgType} in the lookup condition on purchaseOrg below, so the organization name shown
     * there depends on both fields being set.
     */
    @ApiModelProperty(value = "组织类型 ", position = 9)
    @SrmNotEmpty
    @TableField(value = "org_type")
    @Dict(dicCode = "orgCategoryCode")
    @SrmLength(max = 100)
    private String orgType;

    /**
     * 组织
     */
    @ApiModelProperty(value = "采购组织", position = 10)
    @SrmNotEmpty
    @TableField(value = "purchase_org")
    @Dict(dictTable = "purchase_organization_info", dicText = "org_name", dicCode = "org_code = '${purchaseOrg}' and org_category_code = '${orgType}'")
    @SrmLength(max = 100)
    private String purchaseOrg;

    /**
     * 备注
     */
    @TableField(value = "remark")
    @SrmLength(max = 1000,scopeI18key="i18n_field_remark",scopeTitle="备注")
    private String remark;

    /**
     * First of twenty same-shaped string columns, fbk1 to fbk20, each hidden from the API docs,
     * mapped to the column of the same name and limited to 100 characters; nothing in this class
     * gives any of them a fixed meaning.
     */
    @ApiModelProperty(value = "fbk1", hidden = true)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    @ApiModelProperty(value = "fbk2", hidden = true)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    @ApiModelProperty(value = "fbk3", hidden = true)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    @ApiModelProperty(value = "fbk4", hidden = true)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    @ApiModelProperty(value = "fbk5", hidden = true)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    @ApiModelProperty(value = "fbk6", hidden = true)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    @ApiModelProperty(value = "fbk7", hidden = true)
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    @ApiModelProperty(value = "fbk8", hidden = true)
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    @ApiModelProperty(value = "fbk9", hidden = true)
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    @ApiModelProperty(value = "fbk10", hidden = true)
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    @ApiModelProperty(value = "fbk11", hidden = true)
    @TableField(value = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;
    @ApiModelProperty(value = "fbk12", hidden = true)
    @TableField(value = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;
    @ApiModelProperty(value = "fbk13", hidden = true)
    @TableField(value = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;
    @ApiModelProperty(value = "fbk14", hidden = true)
    @TableField(value = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;
    @ApiModelProperty(value = "fbk15", hidden = true)
    @TableField(value = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;
    @ApiModelProperty(value = "fbk16", hidden = true)
    @TableField(value = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;
    @ApiModelProperty(value = "fbk17", hidden = true)
    @TableField(value = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;
    @ApiModelProperty(value = "fbk18", hidden = true)
    @TableField(value = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;
    @ApiModelProperty(value = "fbk19", hidden = true)
    @TableField(value = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;
    /**
     * The last of the numbered columns; adding another one means adding a matching table column,
     * since every field here maps to a named column.
     */
    @ApiModelProperty(value = "fbk20", hidden = true)
    @TableField(value = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;
    /**
     * Also hidden and capped at 100 characters, so any content stored in extend_field must fit
     * that length, unlike remark, which allows 1000.
     */
    @ApiModelProperty(value = "扩展字段", hidden = true)
    @TableField(value = "extend_field")
    @SrmLength(max = 100)
    private String extendField;
}

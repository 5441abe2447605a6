/*
 * Maps one line of a purchase contract template to the purchase_contract_template_item table
 * through MyBatis-Plus, with each field bound to its column by @TableField. Lombok @Data generates
 * the accessors, equals, hashCode and toString, and the class adds its columns to those inherited
 * from BaseEntity. A line belongs to its head through headId, and itemNumber orders lines within
 * that head. Most string fields carry an @SrmLength maximum (50 for the ids, 100 for most others)
 * that the project's validator checks, while extendField, itemContent and originalContent have
 * none. itemType is marked for the srmItemType dictionary, and itemContent and originalContent are
 * typed as Object, so how they are stored and read depends on the mapping layer rather than on
 * this class.
 */
package com.selbelor.modules.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: purchase_contract_template_item对象
 */
@Data
@TableName("purchase_contract_template_item")
@Tag(name = "purchase_contract_template_item对象", description = "采购合同模板行")
public class PurchaseContractTemplateItem extends BaseEntity {

    /**
     * Java compares this value with the one recorded in a serialized instance, so changing it
     * makes instances serialized under the current value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**头id*/
    @TableField("head_id")
    @Schema(description = "头id")
    @SrmLength(max = 50)
    private java.lang.String headId;
    /**行号*/
    @TableField("item_number")
    @Schema(description = "行号")
    private java.lang.Integer itemNumber;
    /**项目id*/
    @TableField("item_id")
    @Schema(description = "项目id")
    @SrmLength(max = 50)
    private java.lang.String itemId;
    /**项目名称*/
    @TableField("item_name")
    @Schema(description = "项目名称")
    @SrmLength(max = 100)
    private java.lang.String itemName;
    /**项目类型*/
    @TableField("item_type")
    @Schema(description = "项目类型")
    @Dict(value = "srmItemType")
    @SrmLength(max = 100)
    private java.lang.String itemType;
    /**项目内容*/
    @TableField("item_content")
    @Schema(description = "项目内容")
    private java.lang.Object itemContent;
    /**项目版本*/
    @TableField("item_version")
    @Schema(description = "项目版本")
    @SrmLength(max = 100)
    private java.lang.String itemVersion;
    /**初始项目内容*/
    @TableField("original_content")
    @Schema(description = "初始项目内容")
    private java.lang.Object originalContent;
    /**变更标识*/
    @TableField("change_flag")
    @Schema(description = "变更标识")
    @SrmLength(max = 100)
    private java.lang.String changeFlag;
    /**fbk1*/
    @TableField("fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private java.lang.String fbk1;
    /**fbk2*/
    @TableField("fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private java.lang.String fbk2;
    /**fbk3*/
    @TableField("fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private java.lang.String fbk3;
    /**fbk4*/
    @TableField("fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private java.lang.String fbk4;
    /**fbk5*/
    @TableField("fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private java.lang.String fbk5;
    /**fbk6*/
    @TableField("fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private java.lang.String fbk6;
    /**fbk7*/
    @TableField("fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private java.lang.String fbk7;
    /**fbk8*/
    @TableField("fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private java.lang.String fbk8;
    /**fbk9*/
    @TableField("fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private java.lang.String fbk9;
    /**fbk10*/
    @TableField("fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private java.lang.String fbk10;
    /**扩展字段*/
    @TableField("extend_field")
    @Schema(description = "扩展字段")
    private java.lang.String extendField;
}

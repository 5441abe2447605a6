/*
 * Maps one row of the sale_contract_content_item table to a Java object through MyBatis-Plus, each
 * field tied to its column by @TableField. Rows point to their parent contract through headId and
 * are ordered by itemNumber. itemContent holds the text as a String, while originalContent is
 * typed Object, so its column value is not forced into a String. @SrmLength caps string lengths at
 * 50 or 100, except for itemContent and extendField, which have no cap. itemType and sourceType
 * carry @Dict keys for their code lists, which the schema text gives as 1 to 4 and 1 or 2. Lombok
 * @Data generates the accessors, toString, equals and hashCode. By default the generated equals
 * and hashCode do not call the superclass, so fields inherited from BaseEntity are left out: two
 * rows that differ only in inherited fields compare equal.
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
 * @Description: sale_contract_content_item
 */
@Data
@TableName("sale_contract_content_item")
@Tag(name = "sale_contract_content_item对象", description = "销售合同条款行")
public class SaleContractContentItem extends BaseEntity {
    /**
     * Pins the serialization version at 1 so the JVM does not derive one from the class shape, so
     * adding or removing fields keeps the same value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 租户
     */
    @TableField("els_account")
    @Schema(description = "租户唯一标识")
    @SrmLength(max = 50)
    private String elsAccount;

    /**
     * 头id
     */
    @TableField("head_id")
    @Schema(description = "头id")
    @SrmLength(max = 50)
    private String headId;

    /**
     * 行号
     */
    @TableField("item_number")
    @Schema(description = "行号")
    private Integer itemNumber;

    /**
     * 项目id
     */
    @TableField("item_id")
    @Schema(description = "项目id")
    @SrmLength(max = 50)
    private String itemId;

    /**
     * 项目名称
     */
    @TableField("item_name")
    @Schema(description = "项目名称")
    @SrmLength(max = 100)
    private String itemName;

    /**
     * 项目类型：1、合同头；2、合同尾；3、合同条款；4、合同清单
     */
    @TableField("item_type")
    @Schema(description = "项目类型：1、合同头；2、合同尾；3、合同条款；4、合同清单")
    @Dict("srmItemType")
    @SrmLength(max = 100)
    private String itemType;

    /**
     * 项目内容
     */
    @TableField("item_content")
    @Schema(description = "项目内容")
    private String itemContent;

    /**
     * 项目版本
     */
    @TableField("item_version")
    @Schema(description = "项目版本")
    @SrmLength(max = 100)
    private String itemVersion;

    /**
     * 初始项目内容
     */
    @TableField("original_content")
    @Schema(description = "初始项目内容")
    private Object originalContent;

    /**
     * 变更标识
     */
    @TableField("change_flag")
    @Schema(description = "变更标识")
    @SrmLength(max = 100)
    private String changeFlag;

    /**
     * 来源类型：1、合同模板；2、合同库
     */
    @TableField("source_type")
    @Schema(description = "来源类型：1、合同模板；2、合同库")
    @Dict("srmContractContentSourceType")
    @SrmLength(max = 100)
    private String sourceType;

    /**
     * fbk1
     */
    @TableField("fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * fbk2
     */
    @TableField("fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * fbk3
     */
    @TableField("fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * fbk4
     */
    @TableField("fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * fbk5
     */
    @TableField("fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * fbk6
     */
    @TableField("fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * fbk7
     */
    @TableField("fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * fbk8
     */
    @TableField("fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * fbk9
     */
    @TableField("fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * fbk10
     */
    @TableField("fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * 扩展字段
     */
    @TableField("extend_field")
    @Schema(description = "扩展字段")
    private String extendField;
}

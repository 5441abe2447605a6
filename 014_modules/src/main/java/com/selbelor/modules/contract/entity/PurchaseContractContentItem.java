/*
 * Maps one row of the purchase_contract_content_item table to a MyBatis-Plus entity for a
 * purchase-contract clause line, with headId and relationId held as string keys of up to 50
 * characters. Each @TableField names its column explicitly, so renaming a Java field leaves the
 * SQL mapping unchanged. @SrmLength caps most text fields at 100 characters, while itemContent,
 * extendField and the Object-typed originalContent carry no cap. The @Dict annotations on itemType
 * and sourceType name the dictionary codes srmItemType and srmContractContentSourceType. Fields
 * fbk1 through fbk10 map one-to-one to same-named columns, each limited to 100 characters.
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

@Data
@TableName("purchase_contract_content_item")
@Tag(name="purchase_contract_content_item对象", description="采购合同条款行")
public class PurchaseContractContentItem extends BaseEntity {
    /**
     * Kept fixed so serialized instances stay compatible, since changing this value makes
     * previously serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**关联id*/
    @TableField("relation_id")
    @Schema(description = "关联id")
    @SrmLength(max = 50)
    private String relationId;

    /**头id*/
    @TableField("head_id")
    @Schema(description = "头id")
    @SrmLength(max = 50)
    private String headId;

    /**行号*/
    @TableField("item_number")
    @Schema(description = "行号")
    private Integer itemNumber;

    /**项目id*/
    @TableField("item_id")
    @Schema(description = "项目id")
    @SrmLength(max = 50)
    private String itemId;

    /**项目名称*/
    @TableField("item_name")
    @Schema(description = "项目名称")
    @SrmLength(max = 100)
    private String itemName;

    /**项目类型*/
    @Dict("srmItemType")
    @TableField("item_type")
    @Schema(description = "项目类型")
    @SrmLength(max = 100)
    private String itemType;

    /**项目内容*/
    @TableField("item_content")
    @Schema(description = "项目内容")
    private String itemContent;

    /**项目版本*/
    @TableField("item_version")
    @Schema(description = "项目版本")
    @SrmLength(max = 100)
    private String itemVersion;
    /**初始项目内容*/
    @TableField("original_content")
    @Schema(description = "初始项目内容")
    private Object originalContent;
    /**变更标识*/
    @TableField("change_flag")
    @Schema(description = "变更标识")
    @SrmLength(max = 100)
    private String changeFlag;

    /**来源类型*/
    @TableField("source_type")
    @Schema(description = "来源类型")
    @Dict("srmContractContentSourceType")
    @SrmLength(max = 100)
    private String sourceType;

    /**fbk1*/
    @TableField("fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**fbk2*/
    @TableField("fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**fbk3*/
    @TableField("fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**fbk4*/
    @TableField("fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**fbk5*/
    @TableField("fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**fbk6*/
    @TableField("fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**fbk7*/
    @TableField("fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**fbk8*/
    @TableField("fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**fbk9*/
    @TableField("fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**fbk10*/
    @TableField("fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**扩展字段**/
    @TableField("extend_field")
    @Schema(description = "扩展字段")
    private String extendField;

}

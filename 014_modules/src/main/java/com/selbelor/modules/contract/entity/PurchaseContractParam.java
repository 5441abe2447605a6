/*
 * MyBatis-Plus entity for the purchase_contract_param table. Each field maps to its named column:
 * a parameter name and its i18n key column, a type tagged with the srmParamType dictionary code,
 * the content, ten free string columns fbk1 to fbk10 and an extend field. Lombok generates the
 * accessors, and the shared columns come from BaseEntity.
 */
package com.selbelor.modules.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

@Data
@TableName("purchase_contract_param")
@Tag(name = "purchase_contract_param对象", description = "合同参数")
public class PurchaseContractParam extends BaseEntity {
    /**
     * Fixed id for Java serialization; changing it makes instances serialized earlier fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**参数名称*/
    @Schema(description = "参数名称")
    @TableField("param_name")
    @KeyWord
    private String paramName;

    @Schema(description = "参数名称")
    @TableField("param_name_i18n_key")
    @KeyWord
    private String paramNameI18nKey;

    /**参数类型*/
    @Schema(description = "参数类型")
    @TableField("param_type")
    @Dict("srmParamType")
    private String paramType;

    /**参数内容*/
    @Schema(description = "参数内容")
    @TableField("param_content")
    private String paramContent;

    /**fbk1*/
    @Schema(description = "fbk1")
    @TableField("fbk1")
    private String fbk1;

    /**fbk2*/
    @Schema(description = "fbk2")
    @TableField("fbk2")
    private String fbk2;

    /**fbk3*/
    @Schema(description = "fbk3")
    @TableField("fbk3")
    private String fbk3;

    /**fbk4*/
    @Schema(description = "fbk4")
    @TableField("fbk4")
    private String fbk4;

    /**fbk5*/
    @Schema(description = "fbk5")
    @TableField("fbk5")
    private String fbk5;

    /**fbk6*/
    @Schema(description = "fbk6")
    @TableField("fbk6")
    private String fbk6;

    /**fbk7*/
    @Schema(description = "fbk7")
    @TableField("fbk7")
    private String fbk7;

    /**fbk8*/
    @Schema(description = "fbk8")
    @TableField("fbk8")
    private String fbk8;

    /**fbk9*/
    @Schema(description = "fbk9")
    @TableField("fbk9")
    private String fbk9;

    /**fbk10*/
    @Schema(description = "fbk10")
    @TableField("fbk10")
    private String fbk10;

    /**扩展字段*/
    @Schema(description = "扩展字段")
    @TableField("extend_field")
    private String extendField;

}

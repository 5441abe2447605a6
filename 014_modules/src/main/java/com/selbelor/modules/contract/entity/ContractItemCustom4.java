/*
 * Maps one row of the contract_item_custom_4 table through MyBatis-Plus, with each field bound to
 * its column by an explicit @TableField name rather than by naming convention. A row links to its
 * contract header through headId and contractNumber, carries its own itemNumber, and holds the
 * sales ELSAccount in toElsAccount. It also holds thirty free-form string columns, fbk1 to fbk30,
 * which the Swagger schema describes only as spare fields. Every field is a String with a declared
 * SrmLength cap: 50 characters for headId and toElsAccount, and 100 for all the others. Lombok
 * @Data generates the getters and setters, and its equals and hashCode compare only the fields
 * declared here, not those inherited from BaseEntity.
 */
package com.selbelor.modules.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: contract_item_custom_4
 */
@Data
@TableName("contract_item_custom_4")
@Tag(name = "contract_item_custom_4对象", description = "合同备用表")
@ReadConfig(ReadConfigType.ITEM)
public class ContractItemCustom4 extends BaseEntity {

    /**
     * Pinned to 1L so that, when an instance goes through Java serialization, the runtime uses
     * this fixed id instead of one computed from the class shape. Adding, removing or renaming an
     * fbk field therefore does not by itself stop earlier serialized instances from loading:
     * fields missing from the stream come back null, and fields the class no longer declares are
     * skipped.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 合同头id
     */
    @TableField("head_id")
    @Schema(description = "合同头id")
    @SrmLength(max = 50)
    private String headId;

    /**
     * 销售elsAccount
     */
    @TableField("to_els_account")
    @Schema(description = "销售ELSAccount")
    @SrmLength(max = 50)
    private String toElsAccount;

    /**
     * 合同单号
     */
    @TableField("contract_number")
    @Schema(description = "合同单号")
    @SrmLength(max = 100)
    private String contractNumber;

    /**
     * 行号
     */
    @TableField("item_number")
    @Schema(description = "行号")
    @SrmLength(max = 100)
    private String itemNumber;

    /**
     * 备用字段1
     */
    @TableField("fbk1")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * 备用字段2
     */
    @TableField("fbk2")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * 备用字段3
     */
    @TableField("fbk3")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * 备用字段4
     */
    @TableField("fbk4")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * 备用字段5
     */
    @TableField("fbk5")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * 备用字段6
     */
    @TableField("fbk6")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * 备用字段7
     */
    @TableField("fbk7")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * 备用字段8
     */
    @TableField("fbk8")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * 备用字段9
     */
    @TableField("fbk9")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * 备用字段10
     */
    @TableField("fbk10")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk10;
    /**
     * 备用字段11
     */
    @TableField("fbk11")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk11;
    /**
     * 备用字段12
     */
    @TableField("fbk12")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk12;
    /**
     * 备用字段13
     */
    @TableField("fbk13")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk13;
    /**
     * 备用字段14
     */
    @TableField("fbk14")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk14;
    /**
     * 备用字段15
     */
    @TableField("fbk15")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk15;
    /**
     * 备用字段16
     */
    @TableField("fbk16")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk16;
    /**
     * 备用字段17
     */
    @TableField("fbk17")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk17;
    /**
     * 备用字段18
     */
    @TableField("fbk18")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk18;
    /**
     * 备用字段19
     */
    @TableField("fbk19")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk19;
    /**
     * 备用字段20
     */
    @TableField("fbk20")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk20;
    /**
     * 备用字段21
     */
    @TableField("fbk21")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk21;
    /**
     * 备用字段22
     */
    @TableField("fbk22")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk22;
    /**
     * 备用字段23
     */
    @TableField("fbk23")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk23;
    /**
     * 备用字段24
     */
    @TableField("fbk24")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk24;
    /**
     * 备用字段25
     */
    @TableField("fbk25")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk25;
    /**
     * 备用字段26
     */
    @TableField("fbk26")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk26;
    /**
     * 备用字段27
     */
    @TableField("fbk27")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk27;
    /**
     * 备用字段28
     */
    @TableField("fbk28")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk28;
    /**
     * 备用字段29
     */
    @TableField("fbk29")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk29;
    /**
     * 备用字段30
     */
    @TableField("fbk30")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk30;
}

/*
 * Maps one row of the purchase_contract_library_his table to a Java object through MyBatis-Plus,
 * binding each field to the column named in its @TableField. Lombok @Data generates the getters,
 * setters, equals, hashCode and toString. The @Schema descriptions document each field for
 * OpenAPI, and most String fields carry an @SrmLength upper bound.
 */
package com.selbelor.modules.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: 条款历史库
 */
@Data
@TableName("purchase_contract_library_his")
@Tag(name = "purchase_contract_library_his对象", description = "条款历史库")
public class PurchaseContractLibraryHis extends BaseEntity {

    /**
     * Keeps serialized instances compatible only while this value stays unchanged.
     */
    private static final long serialVersionUID = 1L;

    @Schema(description = "行号")
    @TableField("item_number")
    @SrmLength(max = 100)
    private String itemNumber;

    @Schema(description = "项目名称")
    @TableField("item_name")
    @KeyWord
    @SrmLength(max = 100)
    private String itemName;

    /**
     * Stored as text, not a number; the schema lists 1 header, 2 footer, 3 clause and 4 list, and
     * the field is tagged with the srmItemType dictionary.
     */
    @Schema(description = "项目类型：1、合同头；2、合同尾；3、合同条款；4、合同清单")
    @TableField("item_type")
    @Dict("srmItemType")
    @SrmLength(max = 100)
    private String itemType;

    @Schema(description = "项目内容")
    @TableField("item_content")
    private Object itemContent;

    @Schema(description = "项目版本")
    @TableField("item_version")
    @SrmLength(max = 100)
    private String itemVersion;

    @Schema(description = "审批状态")
    @TableField("audit_status")
    @Dict("srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus;

    /**
     * Capped at 50 characters, tighter than the 100 used by the other bounded fields.
     */
    @Schema(description = "流程id")
    @TableField("flow_id")
    @SrmLength(max = 50)
    private String flowId;

    /**
     * fbk1 through fbk10 follow one pattern, each bound to a column of the same name and capped at
     * 100 characters.
     */
    @Schema(description = "fbk1")
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    @Schema(description = "fbk2")
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    @Schema(description = "fbk3")
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    @Schema(description = "fbk4")
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    @Schema(description = "fbk5")
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    @Schema(description = "fbk6")
    @TableField("fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    @Schema(description = "fbk7")
    @TableField("fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    @Schema(description = "fbk8")
    @TableField("fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    @Schema(description = "fbk9")
    @TableField("fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    @Schema(description = "fbk10")
    @TableField("fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    @Schema(description = "扩展字段")
    @TableField("extend_field")
    private String extendField;

}

/*
 * Maps one row of the supplier_info_change_item table through MyBatis-Plus, with Lombok @Data
 * generating the accessors. Each row is tied to a change header through headId and stores the
 * before, after and changed-field data as JSON text.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @description: 供应商信息变更行
 */
@Data
@TableName("supplier_info_change_item")
@Tag(name = "supplier_info_change_item对象", description = "供应商信息变更行表")
public class SupplierInfoChangeItem extends BaseEntity {

    /**
     * Fixed id for Java serialization; changing it makes instances serialized earlier unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Holds the id of the header row this line belongs to, so a header's lines are found by
     * matching this column.
     */
    @TableField(value = "head_id")
    @Schema(description = "对应供应商信息变更头表id")
    @SrmLength(max = 50)
    private String headId;

    @TableField(value = "change_number")
    @Schema(description = "变更单号")
    @SrmLength(max = 100)
    private String changeNumber;

    @TableField(value = "to_els_account")
    @Schema(description = "供应商ELS账号")
    @SrmLength(max = 50)
    private String toElsAccount;

    /**
     * Per its schema description, this is the enterprise account of the creator, used to tell
     * which side started the change.
     */
    @TableField(value = "initiator_els_account")
    @Schema(description = "发起方：创建人所属的企业ELS账号，以此区分大小B的发起")
    @SrmLength(max = 50)
    private String initiatorElsAccount;

    /**
     * The three JSON columns carry no SrmLength limit, unlike the other strings here, so their
     * size is not capped at this level.
     */
    @TableField(value = "update_before_data")
    @Schema(description = "修改前数据json字符串")
    private String updateBeforeData;

    @TableField(value = "update_after_data")
    @Schema(description = "修改后数据json字符串")
    private String updateAfterData;

    @TableField(value = "update_field_data")
    @Schema(description = "修改字段数据json字符串")
    private String updateFieldData;

    @TableField(value = "remark")
    @Schema(description = "修改说明")
    @SrmLength(max = 1000)
    private String remark;

    /**
     * The columns fbk1 through fbk10 map to same-named columns, each declaring a 100-character
     * maximum through SrmLength.
     */
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
}

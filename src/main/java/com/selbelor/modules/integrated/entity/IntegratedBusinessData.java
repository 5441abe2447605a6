package com.selbelor.modules.integrated.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 综合业务数据：一张业务单据（头或行）在综合报表中的数据快照
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("integrated_business_data")
public class IntegratedBusinessData extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @Schema(description = "综合报表id")
    @TableField("integrated_id")
    private String integratedId;

    @Schema(description = "业务类型")
    @TableField("business_type")
    private String businessType;

    /**
     * Either "head" or "item". listHeadMsg reads only "head" rows.
     */
    @Schema(description = "业务数据类型：head头，item行")
    @TableField("business_data_type")
    private String businessDataType;

    @Schema(description = "业务单据id")
    @TableField("business_id")
    private String businessId;

    @Schema(description = "业务单据的上级id")
    @TableField("business_parent_id")
    private String businessParentId;

    /**
     * The document snapshot is stored as JSON text and is not parsed by this entity.
     */
    @Schema(description = "业务数据（JSON）")
    @TableField("data_json")
    private String dataJson;

    /**
     * Kept as a string, so compare it with "0", not the number 0.
     */
    @Schema(description = "是否已计算：0待计算")
    @TableField("used")
    private String used;
}

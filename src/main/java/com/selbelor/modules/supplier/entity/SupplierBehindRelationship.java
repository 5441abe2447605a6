/*
 * Maps one row of supplier_behind_relationship, holding a supplier name, the status of a request
 * and the result text it returned, with Lombok generating accessors and an equality that ignores
 * BaseEntity fields. requestStatus is a boxed Integer, so a row can also hold null besides the
 * documented 0 and 1. No length limits are declared on any field here.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 幕后关系发现
 */
@Data
@TableName("supplier_behind_relationship")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "supplier_behind_relationship对象", description = "幕后关系发现")
public class SupplierBehindRelationship extends BaseEntity {
    /**
     * A fixed serial version keeps serialized instances readable when fields of this class change.
     */
    private static final long serialVersionUID = 1L;

    /**供应商名称*/
    @Schema(description = "供应商名称")
    @TableField(value = "supplier_name")
    private String supplierName;
    /**请求状态：0：成功、1：失败*/
    @Schema(description = "请求状态：0：成功、1：失败")
    @TableField(value = "request_status")
    private Integer requestStatus;
    /**请求接口结果*/
    @Schema(description = "请求接口结果")
    @TableField(value = "request_result")
    private String requestResult;
}

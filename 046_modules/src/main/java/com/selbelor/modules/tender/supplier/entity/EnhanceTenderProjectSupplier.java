/*
 * Adds the subpackage status to the tender project supplier record, read from column "status"
 * under the "sub" table alias, so queries filling this type must supply that alias.
 */
package com.selbelor.modules.tender.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.aspect.annotation.Dict;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * With callSuper set to false, the generated equals and hashCode compare only subpackageStatus and
 * ignore every inherited field.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class EnhanceTenderProjectSupplier extends TenderProjectSupplier {

    @Schema(description = "分包状态")
    @Dict("subpackageStatus")
    @TableField(value = "sub.status")
    private String subpackageStatus;

}

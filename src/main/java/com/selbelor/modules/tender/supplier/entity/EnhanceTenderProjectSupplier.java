/*
 * Adds a subpackage status to the supplier entity; its column is qualified as sub.status, so it is
 * filled only by queries that join a table aliased sub.
 */
package com.selbelor.modules.tender.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.aspect.annotation.Dict;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * callSuper = false makes equals and hashCode compare only subpackageStatus and ignore all
 * inherited fields.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class EnhanceTenderProjectSupplier extends TenderProjectSupplier {

    /**
     * 分包状态
     */
    @ApiModelProperty(value = "分包状态", position = 37)
    @Dict(dicCode = "subpackageStatus")
    @TableField(value = "sub.status")
    private String subpackageStatus;


}

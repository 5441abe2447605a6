/*
 * Holds material, supplier and source-line values as a mutable bean with Lombok accessors and
 * setters that return the object for chaining.
 */
package com.selbelor.modules.extend.mainData.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)//set方法中，返回自身
@EqualsAndHashCode(callSuper = false)
public class PurchasePriceFilterListExtDTO extends BaseDTO {
    private static final long serialVersionUID = 1L;

    /**
     * 物料编码
     */
    private String materialNumber;
    /**
     * 物料名称
     */
    private String materialName;
    /**
     * 供应商账号
     */
    private String toElsAccount;
    /**
     * 供应商编码
     */
    private String supplierCode;
    /**
     * 供应商名称
     */
    private String supplierName;
    /**
     * 来源行ID
     */
    private String sourceItemId;
}

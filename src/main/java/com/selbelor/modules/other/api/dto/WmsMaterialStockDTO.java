/*
 * Total and available stock of a material per owner and warehouse, as BigDecimal; unlike the other
 * DTOs here, not Serializable.
 */
package com.selbelor.modules.other.api.dto;

import lombok.Data;

import java.math.BigDecimal;

@Data
public class WmsMaterialStockDTO {

    private String owner;
    private String warehouseCode;
    private String warehouseName;
    private String materialNumber;
    private BigDecimal stock;
    private BigDecimal availableStock;

}

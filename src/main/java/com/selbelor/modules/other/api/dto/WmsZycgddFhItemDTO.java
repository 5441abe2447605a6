/*
 * Plain serializable data for one order line: order and line numbers, material code, ordered
 * quantity as BigDecimal, packaging, warehouse, owner, batch, operator and supplier, with no logic
 * of its own.
 */
package com.selbelor.modules.other.api.dto;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * Lombok builds accessor names from the field names as written, so the upper-case fields give
 * getUOM, getWHSEID and getSTORERKEY.
 */
@Data
public class WmsZycgddFhItemDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 订单号
     */
    private String externpokey;
    /**
     * 行号
     */
    private String externlineno;
    /**
     * 物料编码
     */
    private String sku;
    
    /**
     * 订单数量
     */
    private BigDecimal qtyordered;
    /**
     * 包装
     */
    private String UOM;
    /**
     * 仓库编号
     */
    private String WHSEID;
    /**
     * 货主编号
     */
    private String STORERKEY;
    /**
     * 单据批号
     */
    private String susr1;
    /**
     * 操作人编号
     */
    private String sellersreference;
    /**
     * 操作人
     */
    private String sellername;
    /**
     * 供应商编号
     */
    private String lottable01;
   
    

}

/*
 * Plain holder for two strings, ids and principalPurchase, with accessors generated by Lombok's
 * @Data.
 */
package com.selbelor.modules.supplier.vo;

import lombok.Data;

@Data
public class SupplierTransferVo {

    private String ids;
    private String principalPurchase;

}

/*
 * Extends PurchaseClSeals, not a separate sale entity, and adds its own userNames string.
 */
package com.selbelor.modules.electronsign.contractlock.vo;

import com.selbelor.modules.electronsign.contractlock.entity.PurchaseClSeals;
import lombok.Data;

@Data
public class SaleClSealsVo extends PurchaseClSeals {
    private String userNames;
}

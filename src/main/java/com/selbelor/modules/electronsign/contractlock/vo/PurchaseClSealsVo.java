/*
 * Adds a userNames string to the fields inherited from PurchaseClSeals; Lombok @Data generates the
 * accessors.
 */
package com.selbelor.modules.electronsign.contractlock.vo;

import com.selbelor.modules.electronsign.contractlock.entity.PurchaseClSeals;
import lombok.Data;

@Data
public class PurchaseClSealsVo extends PurchaseClSeals {
    private String userNames;
}

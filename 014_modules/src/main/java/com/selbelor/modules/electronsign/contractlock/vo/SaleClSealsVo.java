/*
 * Extends PurchaseClSeals with a userNames string; Lombok's equals and hashCode look only at
 * userNames, not at the inherited entity fields.
 */
package com.selbelor.modules.electronsign.contractlock.vo;

import com.selbelor.modules.electronsign.contractlock.entity.PurchaseClSeals;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@Data
public class SaleClSealsVo extends PurchaseClSeals {

    /**
     * 用户名称
     */
    private String userNames;

}

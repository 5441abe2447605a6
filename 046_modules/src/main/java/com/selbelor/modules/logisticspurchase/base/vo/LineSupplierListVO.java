/*
 * Pairs a supplier account with the supplier's name. Lombok generates accessors, a toString and a
 * two-argument constructor that takes the account first and the name second, in declaration order.
 */
package com.selbelor.modules.logisticspurchase.base.vo;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class LineSupplierListVO {
    private static final long serialVersionUID = 1L;

    //供应商账号
    private String toElsAccount;
    //供应商名称
    private String supplierName;
}

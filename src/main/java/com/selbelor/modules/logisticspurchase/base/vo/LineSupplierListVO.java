/*
 * Pairs a supplier account with its supplier name as a plain holder; Lombok generates the getters,
 * setters, an all-field constructor, a no-argument constructor and toString.
 */
package com.selbelor.modules.logisticspurchase.base.vo;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/*
    供应商list
 */
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@ToString(callSuper = true)
public class LineSupplierListVO {
	private static final long serialVersionUID = 1L;
	// 供应商账号
	private String toElsAccount;
	// 供应商名称
	private String supplierName;
}

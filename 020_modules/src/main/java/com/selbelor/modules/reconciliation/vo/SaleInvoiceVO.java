/*
 * Extends the sales invoice entity with one extra invoicepath string. Lombok adds accessors, both
 * constructors and a toString that includes the entity's fields.
 */
package com.selbelor.modules.reconciliation.vo;

import com.selbelor.modules.reconciliation.entity.SaleInvoice;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 销售-发票管理
 */
@Getter
@Setter
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class SaleInvoiceVO extends SaleInvoice {

	private static final long serialVersionUID = 1L;

	private String invoicepath;

}

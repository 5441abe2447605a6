/*
 * Extends the sale invoice entity with one extra invoicepath string, with accessors and
 * constructors generated by Lombok.
 */
package com.selbelor.modules.reconciliation.vo;

import com.selbelor.modules.reconciliation.entity.SaleInvoice;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class SaleInvoiceVO extends SaleInvoice {

	private static final long serialVersionUID = 1L;

    /**发票路径*/
    private String invoicepath;
    
}

/*
 * Serializable carrier pairing a reconciliation number with this reconciliation's BigDecimal
 * quantity; Lombok @Data adds accessors, equals, hashCode and toString.
 */
package com.selbelor.modules.reconciliation.vo;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class VoucherItemRecordDTO implements Serializable {

	private static final long serialVersionUID = 5771909355582089154L;

	private String reconciliationNumber;

    private BigDecimal thisReconciliationQuantity;

}

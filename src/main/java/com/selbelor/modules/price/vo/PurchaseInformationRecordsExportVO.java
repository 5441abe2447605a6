/*
 * An export row that adds price-ladder fields, held as strings, to the purchase record. Equality
 * and hash code include the inherited fields.
 */
package com.selbelor.modules.price.vo;

import com.selbelor.modules.price.entity.PurchaseInformationRecords;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
@Data
public class PurchaseInformationRecordsExportVO extends PurchaseInformationRecords {
	private String ladder;
	private String ladderQuantity;
	private String ladderPrice;
	private String ladderNetPrice;
}

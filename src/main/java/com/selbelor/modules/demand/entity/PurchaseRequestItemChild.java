/*
 * Adds no fields to PurchaseRequestItem. Because Lombok's equality skips the parent's fields, any
 * two instances compare equal.
 */
package com.selbelor.modules.demand.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class PurchaseRequestItemChild extends PurchaseRequestItem {
	private static final long serialVersionUID = 1L;

}

/*
 * Plain data holder; Lombok's @Data generates its getters, setters, equals, hashCode and toString.
 */
package com.selbelor.modules.supplier.entity;

import lombok.Data;

@Data
public class SupplierAccount {
	private String id;

	private String elsAccount;

	private String toElsAccount;

	private String supplierName;

	private Integer isDeleted;

	private String fbk1;

	private String fbk2;

	private String fbk3;
}

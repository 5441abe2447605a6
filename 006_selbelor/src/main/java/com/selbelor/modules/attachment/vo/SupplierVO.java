/*
 * Serializable holder for a supplier code, a supplier name and a toElsAccount value, with
 * Lombok-generated accessors.
 */
package com.selbelor.modules.attachment.vo;

import java.io.Serializable;

import lombok.Data;

@Data
public class SupplierVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String toElsAccount;

    private String supplierCode;

    private String supplierName;

}

/*
 * Chainable data holder for one supplier: its account in toElsAccount, plus the supplier code and
 * name.
 */
package com.selbelor.modules.attachment.vo;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class SupplierVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String toElsAccount;

    private String supplierCode;

    private String supplierName;
}

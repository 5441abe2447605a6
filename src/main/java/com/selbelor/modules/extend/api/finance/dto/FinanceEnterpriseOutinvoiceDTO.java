package com.selbelor.modules.extend.api.finance.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Data carried by FinanceEnterpriseOutinvoiceExtService.
 */
@Data
public class FinanceEnterpriseOutinvoiceDTO implements Serializable {

    /**
     * Fixed so serialized copies stay readable across builds; change it only to reject older
     * serialized forms.
     */
    private static final long serialVersionUID = 1L;
}

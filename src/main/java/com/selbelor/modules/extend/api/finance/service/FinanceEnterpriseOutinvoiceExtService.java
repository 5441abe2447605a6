/*
 * Declares one lookup that takes a name string and returns a FinanceEnterpriseOutinvoiceDTO,
 * leaving the behaviour to implementations.
 */
package com.selbelor.modules.extend.api.finance.service;

import com.selbelor.modules.extend.api.finance.dto.FinanceEnterpriseOutinvoiceDTO;

public interface FinanceEnterpriseOutinvoiceExtService {

    FinanceEnterpriseOutinvoiceDTO getByName(String createName);
}

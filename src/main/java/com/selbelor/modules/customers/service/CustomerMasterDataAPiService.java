/*
 * Declares customer master data operations: a lookup by els account and customer number, saving a
 * main DTO, a template list, a customer-number lookup by name, an update by scheme id and a
 * customer id selection.
 */
package com.selbelor.modules.customers.service;

import com.selbelor.modules.customers.dto.CustomerMasterDataDTO;

import java.util.List;

public interface CustomerMasterDataAPiService {
    CustomerMasterDataDTO getByCustomerName(String elsAccount, String customerNumber);

    String saveMainDTO(CustomerMasterDataDTO customerMasterDataDTO);

    List<String> getTemplateByDesc();

    String getCustomerNumber(String customerName);

    String update(String elsAccount,String schemeId);

    String selectCustomerId(String id);

}

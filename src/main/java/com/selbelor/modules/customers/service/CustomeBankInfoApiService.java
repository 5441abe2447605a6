/*
 * Declares a lookup returning the bank info records for an els account and customer number.
 */
package com.selbelor.modules.customers.service;

import com.selbelor.modules.customers.dto.CustomeBankInfoDTO;

import java.util.List;

public interface CustomeBankInfoApiService {
    List<CustomeBankInfoDTO> getByAccount(String elsAccount,String customerNumber);
}

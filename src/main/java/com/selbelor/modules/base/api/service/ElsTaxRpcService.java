/*
 * Declares tax lookups for an account: a list filtered by an enable flag, a map from string keys
 * to integers, and records selected by tax codes.
 */
package com.selbelor.modules.base.api.service;

import com.selbelor.modules.base.api.dto.ElsTaxDTO;

import java.util.List;
import java.util.Map;

public interface ElsTaxRpcService {

    List<ElsTaxDTO> findList(String elsAccount, String isEnable);

    Map<String, Integer> getAllTax(String elsAccount);

    List<ElsTaxDTO> getElsTaxByCode(String elsAccount, List<String> taxCodes);

}

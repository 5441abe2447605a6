/*
 * Declares one call mapping an exemption-invoice string to a string-to-integer map.
 */
package com.selbelor.modules.supplier.rpc.service;

import java.util.Map;

public interface ElsTaxLocalRpcService {

    Map<String, Integer> getAllTax(String exemptionInvoice);
}

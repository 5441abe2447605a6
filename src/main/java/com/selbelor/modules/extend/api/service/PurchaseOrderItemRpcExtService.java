/*
 * Contract that returns a de-duplicated set of strings for the given material numbers.
 */
package com.selbelor.modules.extend.api.service;

import java.util.List;
import java.util.Set;

public interface PurchaseOrderItemRpcExtService {

    Set<String> getElsByMaterialNumber(List<String> strList);
}

/*
 * Contract to update inspections matched by document serial numbers for a type.
 */
package com.selbelor.modules.extend.api.siteInspection;

import java.util.List;

public interface PurchaseInspectionExtendHeadService {
    void updatePurchaseInspectionByDocumentsSerialNumber(List<String> collect, String type);
}

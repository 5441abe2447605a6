/*
 * Empty Spring bean registered under the name createPurchaseInformationRecords.
 */
package com.selbelor.modules.price.api.impl;

import org.springframework.stereotype.Service;

@Service("createPurchaseInformationRecords")
public class PurchaseInformationRecordsCreateServiceImpl {

}

/*
 * Registers a Spring service bean that declares no fields or methods.
 */
package com.selbelor.modules.contract.service.impl;

import org.springframework.stereotype.Service;

@Service
public class PurchaseContractHeadExcelHandler {
}

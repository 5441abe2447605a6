/*
 * Extends BaseService for PurchaseRequestTrace entities and adds queryById, returning one entity
 * for a String id.
 */
package com.selbelor.modules.demand.service;

import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.demand.entity.PurchaseRequestTrace;

public interface PurchaseRequestTraceService extends BaseService<PurchaseRequestTrace> {

	PurchaseRequestTrace queryById(String id);
}

/*
 * Contract for moving a purchase request's eligible items into the demand pool.
 */
package com.selbelor.modules.demand.service.demand;

import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;

public interface IPurchaseRequestItemToDemandPool {

    void toDemandPool(PurchaseRequestHeadVO requestHeadVO);
}

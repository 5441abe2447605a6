/*
 * Declares two no-argument lookups, one returning cost-center records and one returning purchase
 * material code records as lists.
 */
package com.selbelor.modules.budget.rpc;

import com.selbelor.modules.material.api.dto.CostCenterManageDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialCodeDTO;

import java.util.List;

public interface PurchaseMaterialLocalRpcService {

    List<CostCenterManageDTO> listCostCenterByElsAccount();

    List<PurchaseMaterialCodeDTO> listByElsAccount();
}

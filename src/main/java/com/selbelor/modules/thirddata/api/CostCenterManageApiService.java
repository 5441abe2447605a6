/*
 * Declares the create, update, single delete and batch delete operations on cost center records;
 * each takes a DTO or string IDs and returns nothing.
 */
package com.selbelor.modules.thirddata.api;

import com.selbelor.modules.thirddata.dto.CostCenterManageDTO;

import java.util.List;

public interface CostCenterManageApiService {

    void saveCostCenterManage(CostCenterManageDTO costCenterManageDTO);

    void updateCostCenterManage(CostCenterManageDTO costCenterManageDTO);

    void delCostCenterManage(String id);

    void delBatchCostCenterManage(List<String> idList);
}

package com.selbelor.modules.supplier.service;

import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.supplier.entity.RiskMonitoringChange;
import java.util.List;

/**
 * @Description: 供应商管理-风险监测-工商变更
 */
public interface RiskMonitoringChangeService extends BaseService<RiskMonitoringChange> {

    void add(RiskMonitoringChange riskMonitoringChange);

    void edit(RiskMonitoringChange riskMonitoringChange);

    void delete(String id);

    /**
     * This takes a list of ids, while delete removes one record by its id.
     */
    void deleteBatch(List<String> idList);

}

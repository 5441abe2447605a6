/*
 * Service contract for ReconciliationConfig, adding save, update and delete operations to the
 * MyBatis-Plus IService methods.
 */
package com.selbelor.modules.reconciliationConfig.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.reconciliationConfig.entity.ReconciliationConfig;

import java.util.List;

public interface ReconciliationConfigService extends IService<ReconciliationConfig> {

    void saveReconciliationConfig(ReconciliationConfig reconciliationConfig);

    void updateReconciliationConfig(ReconciliationConfig reconciliationConfig);

    void delReconciliationConfig(String id);

    /**
     * Removes every config whose id is in the list with one batch call.
     */
    void delBatchReconciliationConfig(List<String> idList);
}

/*
 * Data access for WorkstationConfigAccount rows: the inherited ElsBaseMapper operations plus one
 * custom delete.
 */
package com.selbelor.modules.todo.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.todo.entity.WorkstationConfigAccount;

/**
 * @Description: els_workstation_config_account对象
 */
public interface WorkstationConfigAccountMapper extends ElsBaseMapper<WorkstationConfigAccount> {

    /**
     * Returns void, so callers get no count of the rows removed.
     */
    void deleteByUserId(String id);

}

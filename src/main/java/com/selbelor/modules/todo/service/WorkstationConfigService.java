/*
 * Service contract for WorkstationConfig: MyBatis-Plus IService CRUD plus add, edit and
 * delete-by-id entry points.
 */
package com.selbelor.modules.todo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.todo.entity.WorkstationConfig;

/**
 * @Description: els_workstation_config对象
 */
public interface WorkstationConfigService extends IService<WorkstationConfig> {

    void add(WorkstationConfig workstationConfig);

    void edit(WorkstationConfig workstationConfig);

    /**
     * Takes the row id as a String and returns void, so failures can surface only as exceptions.
     */
    void delete(String id);

}

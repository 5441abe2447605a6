/*
 * Service contract for WorkstationConfigAccount, combining MyBatis-Plus IService CRUD with one
 * list-based save.
 */
package com.selbelor.modules.todo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.todo.entity.WorkstationConfigAccount;
import com.selbelor.modules.todo.vo.WorkstationConfigVO;

import java.util.List;

/**
 * @Description: els_workstation_config_account对象
 */
public interface WorkstationConfigAccountService extends IService<WorkstationConfigAccount> {

    /**
     * Overloads IService.save(entity): passing a List of WorkstationConfigVO selects this method
     * at compile time.
     */
    void save(List<WorkstationConfigVO> list);

}

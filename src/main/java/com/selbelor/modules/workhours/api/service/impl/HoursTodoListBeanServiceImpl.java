/*
 * Answers the to-do count RPC for work hours. It counts EmployeeWorkHours rows in the given tenant
 * (els_account) that are charged to the given user (target_charge_id) and whose check_status is in
 * the given list.
 */
package com.selbelor.modules.workhours.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.modules.base.api.service.HoursTodoListRpcService;
import com.selbelor.modules.workhours.entity.EmployeeWorkHours;
import com.selbelor.modules.workhours.service.EmployeeWorkHoursService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class HoursTodoListBeanServiceImpl implements HoursTodoListRpcService {

    @Autowired
    private EmployeeWorkHoursService employeeWorkHoursService;

    @Override
    public Integer countByStatusList(String elsAccount, String userId, List<String> status) {
        // The three conditions are ANDed, and each row is counted at most once.
        return employeeWorkHoursService.count(new QueryWrapper<EmployeeWorkHours>().eq("els_account", elsAccount)
                .eq("target_charge_id", userId).in("check_status", status));
    }

}

/*
 * Implements WorkHoursApiService; chcekWorkHours returns the fixed string "success" whatever user
 * and date range it receives.
 */
package com.selbelor.modules.workhours.api.service.impl;

import com.selbelor.modules.workhours.api.service.WorkHoursApiService;
import com.selbelor.modules.workhours.service.EmployeeWorkHoursService;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;

public class WorkHoursServiceImpl implements WorkHoursApiService {

    @Autowired
    private EmployeeWorkHoursService employeeWorkHoursService;

    @Override
    public String chcekWorkHours(String userId, Date stratDate, Date endDate) {
        return "success";
    }
}

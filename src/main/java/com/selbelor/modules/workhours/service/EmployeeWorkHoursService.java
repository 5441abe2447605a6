/*
 * Declares the work-hours business operations on top of MyBatis-Plus IService, whose list, count
 * and page methods the export service calls for EmployeeWorkHours rows.
 */
package com.selbelor.modules.workhours.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.workhours.entity.EmployeeWorkHours;
import com.selbelor.modules.workhours.vo.EmployeeWorkHoursVO;

import java.util.Date;
import java.util.List;

public interface EmployeeWorkHoursService extends IService<EmployeeWorkHours> {

    void add(EmployeeWorkHoursVO employeeWorkHoursVO);

    void edit(EmployeeWorkHours employeeWorkHours);

    void delete(String employeeWorkHoursId);

    List<String> findWorkDateList(String employeeId, Date startDate, Date endDate);

    /**
     * Send, audit, rejection and assignment all take an EmployeeWorkHoursVO, which can carry the
     * entry list together with the audit choice, remark and target person.
     */
    void send(EmployeeWorkHoursVO employeeWorkHoursVO);

    void auditOpt(EmployeeWorkHoursVO employeeWorkHoursVO);

    void rejectAuditPass(EmployeeWorkHoursVO employeeWorkHoursVO);

    void assignPerson(EmployeeWorkHoursVO employeeWorkHoursVO);

    void sendMsgOfWorkHours();
    List<String> findWorkDateList4ManLeave(String employeeId, Date startDate, Date endDate);
    List<String> findWorkDateList5ManLeave(String employeeId, Date startDate, Date endDate);

    void workAuditRemind();
}

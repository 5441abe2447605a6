package com.selbelor.modules.manleave.api.service;

import com.selbelor.modules.manleave.api.dto.PurchaseManLeaveDTO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 请假：工时填报时核对请假
 */
public interface ManLeaveRpcService {

    /**
     * 工作日已请假时，当日填报的工时与请假时长合计不得超过 8 小时，超出时抛出异常
     *
     * @param workDate  工作日
     * @param userName  员工姓名
     * @param userId    员工ID
     * @param workHours 填报的工时
     */
    void selectManLeaveByWorkDate(Date workDate, String userName, String userId, BigDecimal workHours);

    /**
     * 某月（yyyy-MM）在审批中或已审批的请假
     */
    List<PurchaseManLeaveDTO> listByMouth(String mouth);

    /**
     * 员工在工作日的请假
     */
    String checkManLeave(String userId, Date workDate);
}

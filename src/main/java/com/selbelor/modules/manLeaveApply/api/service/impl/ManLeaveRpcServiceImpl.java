/*
 * Lets other modules query leave data. One method rejects a work-hour report that, added to a
 * leave covering the same day, would go over 8 hours. The other lists a month's leave records as
 * DTOs. Both read PurchaseManLeave rows through the injected PurchaseManLeaveService with
 * MyBatis-Plus wrappers, and they keep no state between calls.
 */
package com.selbelor.modules.manLeaveApply.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.conditions.query.QueryChainWrapper;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.manLeaveApply.entity.PurchaseManLeave;
import com.selbelor.modules.manLeaveApply.enumerate.LeaveTypeEnum;
import com.selbelor.modules.manLeaveApply.service.PurchaseManLeaveService;
import com.selbelor.modules.manleave.api.dto.PurchaseManLeaveDTO;
import com.selbelor.modules.manleave.api.service.ManLeaveRpcService;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ManLeaveRpcServiceImpl implements ManLeaveRpcService {

    @Resource
    private PurchaseManLeaveService purchaseManLeaveService;

    /**
     * Returns normally when the hours fit and throws ELSBootException when they do not. A
     * ParseException is only printed, and the method then returns without checking anything.
     */
    @Override
    public void selectManLeaveByWorkDate(Date WorkDate,String userName,String userId,BigDecimal workHours) {
        //查询当前日期请假的信息
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf   = new SimpleDateFormat("yyyy-MM-dd");
        String workDateFormat = sdf.format(WorkDate);
        // 18:00 on the work date is the probe instant. Only leaves whose range contains it are
        // found, so a leave that ends earlier that day is ignored.
        String workDates = workDateFormat+" 18:00:00";
        String noonTime = workDateFormat+" 12:00:00";
        String afternoonTime = workDateFormat+" 14:00:00";
        try {
            Date workDateParse = sdf1.parse(workDates);
            Date noonTimeParse = sdf1.parse(noonTime);
            Date afternoonTimeParse = sdf1.parse(afternoonTime);
            QueryWrapper<PurchaseManLeave> queryWrapper = new QueryWrapper<>();
            // The and() groups the two audit_status tests, so its or() does not bind to the
            // account, user and date conditions.
            queryWrapper.eq("els_account","1517606")
                    .eq("user_name",userName)
                    .le("leave_start_date",workDateParse)
                    .ge("leave_end_date",workDateParse)
                    .and(i->i.eq("audit_status","2").or().eq("audit_status","1"));
            List<PurchaseManLeave> list = purchaseManLeaveService.list(queryWrapper);
            if(list.size()>0){
                for (PurchaseManLeave purchaseManLeave : list) {
                    // Fixed-width yyyy-MM-dd strings compare in date order, so plain string
                    // comparison works for them.
                    String leaveStartDate = sdf.format(purchaseManLeave.getLeaveStartDate());
                    String leaveEndDate = sdf.format(purchaseManLeave.getLeaveEndDate());
                    // Formatting and reparsing at second precision drops any milliseconds before
                    // the leave dates are compared with the noon and 14:00 instants.
                    String leaveStartFormat = sdf1.format(purchaseManLeave.getLeaveStartDate());
                    String LeaveEndFormat   = sdf1.format(purchaseManLeave.getLeaveEndDate());
                    Date leaveStartParse = sdf1.parse(leaveStartFormat);
                    Date LeaveEndParse = sdf1.parse(LeaveEndFormat);
                    // Leaves whose start and end fall on other dates, so that WorkDate lies
                    // strictly inside the range, are checked as well.
                    if(workDateFormat.compareTo(leaveStartDate)>=0 && workDateFormat.compareTo(leaveEndDate)<=0){
                        // On any day of the leave, a leave that starts before 12:00 and
                        // ends before 14:00 is treated as a full 8-hour day off. Otherwise it
                        // counts as 4 hours.
                        if(leaveStartParse.compareTo(noonTimeParse)<0 && LeaveEndParse.compareTo(afternoonTimeParse)<0){
                            // BigDecimal.compareTo returns only -1, 0 or 1. Example: workHours 0
                            // gives 8 and passes, while 0.5 gives 8.5 and is rejected.
                            BigDecimal add = workHours.add(new BigDecimal("8"));
                            if(add.compareTo(new BigDecimal("8"))==1){
                                throw new ELSBootException(workDateFormat + "已请假，不可重复填报工时！");
                            }
                        }else{
                            // Example: workHours 4 gives 8 and passes, while 4.5 gives 8.5 and is
                            // rejected. Each leave is checked alone, so the hours of two leaves on
                            // one day are not summed.
                            BigDecimal add = workHours.add(new BigDecimal("4"));
                            if(add.compareTo(new BigDecimal("8"))==1){
                                throw new ELSBootException(workDateFormat + "已请假，不可重复填报工时！");
                            }
                        }
                    }
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    /**
     * 根据月份查询请假信息
     * @param mouth
     * @return
     */
    @Override
    public List<PurchaseManLeaveDTO> listByMouth(String mouth) {
        // mouth must be in yyyy-MM form. Any exception from parsing or from the query yields null,
        // not an empty list.
        try {
            Calendar cale = Calendar.getInstance();
            SimpleDateFormat formatM = new SimpleDateFormat("yyyy-MM");
            Date parse = formatM.parse(mouth);
            cale.setTime(parse);
            cale.add(Calendar.MONTH, 0);
            cale.set(Calendar.DAY_OF_MONTH, 1);
            Date firstday = cale.getTime();
            // 获取当前月的最后一天
            cale = Calendar.getInstance();
            cale.setTime(parse);
            cale.add(Calendar.MONTH, 1);
            // Day 0 rolls back leniently to the previous month's last day. After adding one month,
            // this gives midnight on the requested month's last day: for a non-leap February,
            // March 1 becomes February 28.
            cale.set(Calendar.DAY_OF_MONTH, 0);
            Date lastday = cale.getTime();  // 当月最后一天
            // A leave is kept when it has AUDIT_FINISH or AUDIT_DOING status and is not
            // PARENTAL_LEAVE or CHILDRENCARE_LEAVE. It must also start in the month, end in it, or
            // run from the first day or earlier to the last day or later. The DATE_FORMAT columns
            // are MySQL expressions, compared as yyyy-MM text against mouth.
            List<PurchaseManLeave> list = purchaseManLeaveService.query().in("audit_status", Arrays.asList(AuditStatusEnum.AUDIT_FINISH.getValue(), AuditStatusEnum.AUDIT_DOING.getValue()))
                    .notIn("leave_type", Arrays.asList(LeaveTypeEnum.PARENTAL_LEAVE.getValue(), LeaveTypeEnum.CHILDRENCARE_LEAVE.getValue()))
                    .and(i -> i.eq("DATE_FORMAT(leave_start_date,'%Y-%m')", mouth).or()
                            .eq("DATE_FORMAT(leave_end_date,'%Y-%m')", mouth).or()
                            .and(n -> n.le("leave_start_date", firstday)
                                    .ge("leave_end_date", lastday))).list();
            return SysUtil.copyProperties(list,PurchaseManLeaveDTO.class);
        } catch (Exception e) {
            return null;
        }
    }


    @Override
    public String checkManLeave(String userId, Date workDate) {
        return null;
    }
}

/*
 * Manages leave-application headers and their attachment rows. Saving computes the leave days,
 * stamps user and employee data, checks for overlap with approved work-hour records, fills the
 * superior and BP fields, then inserts the header followed by its attachments. Updating recomputes
 * the days and replaces the attachments wholesale. Deleting removes the attachments before the
 * header inside one transaction. Cancelling leave marks an approved application and submits it to
 * the workflow. daysNoHolidays and manLeaveAndWorkHour are shared by save and update, and the
 * conflict check reads leaveDays, so the days must be set on the entity first.
 */
package com.selbelor.modules.manLeaveApply.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.attachment.service.PurchaseAttachmentService;
import com.selbelor.modules.changeApply.utils.GetDepartmentLevelUtil;
import com.selbelor.modules.employ.entity.ElsEmployeInfo;
import com.selbelor.modules.employ.enumerate.EmployInfoStatusEnum;
import com.selbelor.modules.employ.service.ElsEmployeInfoService;
import com.selbelor.modules.manLeaveApply.entity.PurchaseManLeave;
import com.selbelor.modules.manLeaveApply.enumerate.BackHolidayStatusEnum;
import com.selbelor.modules.manLeaveApply.enumerate.LeaveTypeEnum;
import com.selbelor.modules.manLeaveApply.mapper.PurchaseManLeaveMapper;
import com.selbelor.modules.manLeaveApply.service.PurchaseManLeaveService;
import com.selbelor.modules.manLeaveApply.utils.FindBpByDepartment;
import com.selbelor.modules.workflow.api.service.impl.WorkflowAuditBeanServiceImpl;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workhours.entity.EmployeeWorkHours;
import com.selbelor.modules.workhours.service.EmployeeWorkHoursService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 请假申请
 */
@Service
public class PurchaseManLeaveServiceImpl extends BaseServiceImpl<PurchaseManLeaveMapper, PurchaseManLeave> implements PurchaseManLeaveService {

    @Autowired
    private PurchaseAttachmentService purchaseAttachmentService;

    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    @Autowired
    private ElsEmployeInfoService elsEmployeInfoService;

    /**
     * Used only by backHoliDay to start the cancellation audit.
     */
    @Autowired
    private WorkflowAuditBeanServiceImpl workflowAuditBeanServiceImpl;

    /**
     * Supplies the work-date list for day counting and the work-hour records for the multi-day
     * conflict check.
     */
    @Autowired
    private EmployeeWorkHoursService employeeWorkHoursService;

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseManLeave purchaseManLeave, List<PurchaseAttachment> purchaseAttachmentList) {

        LoginUser loginUser = SysUtil.getLoginUser();

        // Days are computed only when both dates are present; manLeaveAndWorkHour uses the same
        // guard, so whenever the check runs it reads this freshly set value.
        if(purchaseManLeave.getLeaveStartDate() != null && purchaseManLeave.getLeaveEndDate() != null){
            String leaveDays = daysNoHolidays(purchaseManLeave.getLeaveType(), purchaseManLeave.getLeaveStartDate(), purchaseManLeave.getLeaveEndDate(), loginUser.getElsAccount());
            purchaseManLeave.setLeaveDays(new BigDecimal(leaveDays));
        }

        purchaseManLeave.setUserName(loginUser.getRealname());
        purchaseManLeave.setUserId(loginUser.getId());

        // The application number comes from the RPC code generator under the business code
        // "manLeaveApply".
        purchaseManLeave.setManLeaveNum(invokeBaseRpcService.getNextCode("manLeaveApply", purchaseManLeave));

        LambdaQueryWrapper<ElsEmployeInfo> lambdaQueryWrapper = new QueryWrapper<ElsEmployeInfo>().lambda();
        lambdaQueryWrapper.eq(ElsEmployeInfo::getSubAccountId, loginUser.getId());
        // The employee is matched by the login sub-account id; if none is found the status check
        // is skipped and post, department and cost department keep the caller's values.
        ElsEmployeInfo elsEmployeInfo = elsEmployeInfoService.getOne(lambdaQueryWrapper);

        if (null != elsEmployeInfo) {
            if (EmployInfoStatusEnum.ON_LEAVE.getValue().equals(elsEmployeInfo.getEmployeeStatus())) {
                throw new ELSBootException("当前账户员工状态为已离职,不能创建请假单!");
            }
            purchaseManLeave.setPost(elsEmployeInfo.getRole());
            purchaseManLeave.setDepartment(elsEmployeInfo.getDepartment());
            purchaseManLeave.setCostDepartment(elsEmployeInfo.getCostCenter());
        }

        // A new application always starts in the not-cancelled state, whatever the caller sent.
        purchaseManLeave.setRemoveLeaveStatus(BackHolidayStatusEnum.NO_BACK.getValue());

        //请假和工时冲突校验
        this.manLeaveAndWorkHour(purchaseManLeave);

        //设置上级领导
        String nextDivision = String.valueOf(GetDepartmentLevelUtil.getNextDivision(purchaseManLeave.getDepartment(), loginUser.getId()));
        purchaseManLeave.setFbk1(nextDivision);

        //设置BP
        String bpByDepartment = FindBpByDepartment.findBpByDepartment(purchaseManLeave.getDepartment());
        purchaseManLeave.setFbk2(bpByDepartment);

        // The insert must come before insertData, which copies the header id into each attachment.
        baseMapper.insert(purchaseManLeave);

        super.setHeadDefaultValue(purchaseManLeave);

        // Attachments are saved last, with their foreign key pointing to the inserted header.
        insertData(purchaseManLeave, purchaseAttachmentList);
    }


    /**
     * Unlike saveMain, the conflict check here runs before leaveDays is recomputed, so it uses the
     * leaveDays value sent by the caller.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(PurchaseManLeave purchaseManLeave, List<PurchaseAttachment> purchaseAttachmentList) {

        //设置BP
        String bpByDepartment = FindBpByDepartment.findBpByDepartment(purchaseManLeave.getDepartment());
        purchaseManLeave.setFbk2(bpByDepartment);

        //请假和工时冲突校验
        this.manLeaveAndWorkHour(purchaseManLeave);

        if (purchaseManLeave.getLeaveStartDate() != null && purchaseManLeave.getLeaveEndDate() != null) {
            String leaveDays = daysNoHolidays(purchaseManLeave.getLeaveType(), purchaseManLeave.getLeaveStartDate(), purchaseManLeave.getLeaveEndDate(), purchaseManLeave.getElsAccount());
            purchaseManLeave.setLeaveDays(new BigDecimal(leaveDays));
        }
        int count = baseMapper.updateById(purchaseManLeave);
        // updateById returns 0 when no row matched, and the assertion then throws with the
        // translated "data has expired, refresh and resubmit" message, rolling back the
        // transaction.
        Assert.isTrue(0 != count, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        // 删除原行数据
        purchaseAttachmentService.deleteByMainId(purchaseManLeave.getId());
        // Attachments follow replace-all semantics: every old row is deleted and the given list
        // inserted, so an empty or null list leaves the application with no attachments.
        insertData(purchaseManLeave, purchaseAttachmentList);
    }

    /**
     * Does nothing for a null or empty list; otherwise it links each attachment to the header,
     * copies system parameters from the header, and saves in batches of 2000.
     */
    private void insertData(PurchaseManLeave purchaseManLeave, List<PurchaseAttachment> purchaseAttachmentList){
        if (!CollectionUtils.isEmpty(purchaseAttachmentList)) {
            for (PurchaseAttachment entity : purchaseAttachmentList) {
                // 外键设置
                entity.setHeadId(purchaseManLeave.getId());
                SysUtil.setSysParam(entity, purchaseManLeave);
            }
            purchaseAttachmentService.saveBatch(purchaseAttachmentList, 2000);
        }
    }

    /**
     * Attachments are removed before the header, and any RuntimeException rolls back both
     * deletions.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void deleteMain(String id) {
        // 删除行数据
        purchaseAttachmentService.deleteByMainId(id);
        // 删除主表数据
        baseMapper.deleteById(id);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void deleteBatchMain(List<String> idList) {
        // Each id gets the same attachment-then-header deletion as deleteMain, all in one
        // transaction, so a failure on any id undoes the earlier ones.
        for (Serializable id : idList) {
            // 删除行数据
            purchaseAttachmentService.deleteByMainId(id.toString());
            // 删除主表数据
            baseMapper.deleteById(id);
        }
    }

    @Override
    public void backHoliDay(PurchaseManLeave purchaseManLeave, List<PurchaseAttachment> purchaseAttachmentList) {
        PurchaseManLeave dbManLeave = this.getById(purchaseManLeave.getId());

        // Cancellation is allowed only after the application's audit status is finished; every
        // other status throws.
        if(!AuditStatusEnum.AUDIT_FINISH.getValue().equals(dbManLeave.getAuditStatus())){
            throw new ELSBootException("当前请假流程没有通过，无需销假");
        }

        // A new, mostly empty entity is used so that only the id and the cancellation fields are
        // written, leaving the other stored columns untouched under MyBatis-Plus's default
        // skip-null update strategy.
        PurchaseManLeave paramsManLeave = new PurchaseManLeave();
        paramsManLeave.setId(purchaseManLeave.getId());
        paramsManLeave.setLeaveCancellYesOrNo("1");
        paramsManLeave.setRemoveLeaveStatus(BackHolidayStatusEnum.BACKING.getValue());
        paramsManLeave.setRemoveLeaveReason(purchaseManLeave.getRemoveLeaveReason());//销假原因
        // The cancellation number is generated under the business code "backHoliday" and reused in
        // the audit subject below.
        paramsManLeave.setRemvoeLeaveNum(invokeBaseRpcService.getNextCode("backHoliday", purchaseManLeave));
        this.updateById(paramsManLeave);

        AuditInputParamDTO auditInputParamVO = new AuditInputParamDTO();
        auditInputParamVO.setBusinessId(purchaseManLeave.getId());
        auditInputParamVO.setBusinessType("eightDisciplines");
        auditInputParamVO.setAuditSubject("请假申请-销假审批:" + paramsManLeave.getRemvoeLeaveNum());
        // The workflow receives the caller's entity as JSON, not the database copy loaded above.
        auditInputParamVO.setParams(JSONObject.toJSONString(purchaseManLeave));//业务参数信息
        workflowAuditBeanServiceImpl.submit(auditInputParamVO);
    }


    /**
     * Returns the leave length as a double rendered as a string, e.g. "1.5", which callers wrap in
     * a BigDecimal.
     */
    @Override
    public String daysNoHolidays(String leaveType,Date startDay, Date endDay, String elsAccount) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        String startDayFormat = sdf.format(startDay);
        String endDayFormat = sdf.format(endDay);
        // Splitting on dash, whitespace or colon yields year, month, day, hour, minute and second;
        // only the first four are used, so 13:59 counts as hour 13.
        String[] startDaySplit = startDayFormat.split("[-\\s:]");
        String[] endDaySplit = endDayFormat.split("[-\\s:]");


        int syear = Integer.parseInt(startDaySplit[0]);
        int smonth = Integer.parseInt(startDaySplit[1]);
        int sday = Integer.parseInt(startDaySplit[2]);

        int eyear = Integer.parseInt(endDaySplit[0]);
        int emonth = Integer.parseInt(endDaySplit[1]);
        int eday = Integer.parseInt(endDaySplit[2]);

        // Each substring is the date plus a trailing space; DateFormat.parse reads from the start
        // of the text and ignores the space.
        String ssubstring = startDayFormat.substring(0, startDayFormat.indexOf(" ") + 1);
        String esubstring = endDayFormat.substring(0, endDayFormat.indexOf(" ") + 1);

        List<String> workDateList4ManLeave = null;
        String startDatString = sdf1.format(startDay);
        String endDayString = sdf1.format(endDay);
        try {
            Date sparse = sdf1.parse(ssubstring);
            Date eparse = sdf1.parse(esubstring);
            // The list holds "yyyy-MM-dd" strings for the account between the two dates, and the
            // contains checks below match against them.
            workDateList4ManLeave = employeeWorkHoursService.findWorkDateList4ManLeave(elsAccount, sparse, eparse);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        long days = 0;
        // Marriage, maternity, paternity and funeral leave count calendar days inclusively:
        // starting at 09:00 and ending at 18:00 two days later gives between = 2, plus 1 = 3. All
        // other types count the entries in the work-date list.
        if (LeaveTypeEnum.MARRIAGE_LEAVE.getValue().equals(leaveType) ||
                LeaveTypeEnum.MATERNITY_LEAVE.getValue().equals(leaveType) ||
                LeaveTypeEnum.PATERNITY_LEAVE.getValue().equals(leaveType) ||
                LeaveTypeEnum.FUNERAL_LEAVE.getValue().equals(leaveType)) {
            //日期一致时 日期相差为0  所以有定1为最小天数
            LocalDate startLocalDate = LocalDate.of(syear, smonth, sday);
            LocalDate endLocalDate = LocalDate.of(eyear, emonth, eday);
            days = ChronoUnit.DAYS.between(startLocalDate, endLocalDate) + 1;
        } else {
            days = workDateList4ManLeave.size();
        }
        int shour = Integer.parseInt(startDaySplit[3]);
        int ehour = Integer.parseInt(endDaySplit[3]);

        double day = 0;

        // Adjustments: a start at 18:00 or later drops the start day, and an end at 09:00 or
        // earlier drops the end day. A start hour in [13,18) or an end hour in (9,13] removes half
        // a day, but only when that date is in the list. For example, starting at 14:00 and ending
        // at 12:00 the next day, with both dates listed, gives 2 − 0.5 − 0.5 = 1.0.
        day = days;
        //日期计算 间隔的时间没有休息日的问题
        if (shour >= 18) {
            day -= 1;
        }
        if (ehour <= 9) {
            day -= 1;
        }
        // A start date absent from the list gets no half-day deduction.
        if (workDateList4ManLeave.contains(startDatString)) {  //如果是休息日，没必要走下面->
            if (shour >= 13 && shour < 18) {
                day -= 0.5;
            }
        }
        if (workDateList4ManLeave.contains(endDayString)) {
            if (ehour > 9 && ehour <= 13) {
                day -= 0.5;
            }
        }
        // String.valueOf(double) always includes a decimal part, e.g. "3.0".
        return String.valueOf(day);
    }

    /***
     * 请假和工时校验
     * @param purchaseManLeave
     */
    public void manLeaveAndWorkHour(PurchaseManLeave purchaseManLeave) {
        // The check runs only when both dates are set. An afternoon boundary is 12:00 on the start
        // date, and 14:00 on the end date.
        if (purchaseManLeave.getLeaveStartDate() != null && purchaseManLeave.getLeaveEndDate() != null) {
            QueryWrapper<EmployeeWorkHours> queryWrapper = new QueryWrapper();
            EmployeeWorkHoursService bean = SpringContextUtils.getBean(EmployeeWorkHoursService.class);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
            String startFormat = sdf.format(purchaseManLeave.getLeaveStartDate());
            String endFormat = sdf.format(purchaseManLeave.getLeaveEndDate());
            String start = startFormat.substring(0, startFormat.indexOf(" "));
            String end = endFormat.substring(0, endFormat.indexOf(" "));
            // These noon and early-afternoon instants decide, in the multi-day branch, whether the
            // first or last day counts as only half taken.
            String startString = start+ " 12:00:00";
            String endString = end + " 14:00:00";
            BigDecimal sumDays = new BigDecimal("0");
            BigDecimal sumDays1 = new BigDecimal("0");
            try {
                Date startDate = sdf.parse(startString);
                Date endDate = sdf.parse(endString);
                Date startDate1 = sdf1.parse(start);
                Date endDate1 = sdf1.parse(end);
                //判断请假时间是否为一天之内
                if(purchaseManLeave.getLeaveDays().compareTo(new BigDecimal("1")) <=0){
                    // For leave of at most one day, the query looks up the approved (check_status
                    // "2"), non-deleted, non-overtime record of the same staff name on the start
                    // date, under the fixed els_account literal.
                    queryWrapper.eq("is_deleted","0")
                            .eq("extra_work_flag","0")
                            .eq("els_account","1517606")
                            .eq("staff_name",purchaseManLeave.getUserName())
                            .eq(purchaseManLeave.getLeaveStartDate() !=null,"work_date",startDate1)
                            .eq("check_status","2");
                    // MyBatis-Plus getOne throws when more than one row matches, so duplicate
                    // records for that day surface as an exception.
                    EmployeeWorkHours one = bean.getOne(queryWrapper);
                    if(one != null){
                        // Leave hours plus recorded hours may not exceed 8: for example, 0.5 days
                        // is 4 h, which with 6 recorded hours gives 10 > 8 and throws, while 4
                        // recorded hours gives exactly 8 and passes.
                        BigDecimal sum = purchaseManLeave.getLeaveDays().multiply(new BigDecimal("8")).add(one.getWorkHours());
                        if( sum.compareTo(new BigDecimal("8")) == 1){
                            throw new ELSBootException("您的请假与工时冲突，请检查工时与请假时段是否重复！");
                        }
                    }
                }else{
                    queryWrapper.clear();
                    queryWrapper.eq("extra_work_flag","0")
                            .eq("els_account","1517606")
                            .eq("staff_name",purchaseManLeave.getUserName())
                            .between("work_date",startDate1,endDate1)
                            .eq("check_status","2");
                    // The multi-day query has no is_deleted filter, and each matched record is
                    // treated as a full 8 hours regardless of its actual hours.
                    List<EmployeeWorkHours> list = employeeWorkHoursService.list(queryWrapper);
                    if(list.size() > 0){
                        // A start at or after 12:00 on the first day allows half a day of work on
                        // it, and an end at or before 14:00 on the last day allows the same.
                        if(!purchaseManLeave.getLeaveStartDate().before(startDate)){
                            sumDays = new BigDecimal("0.5");
                        }
                        if(!purchaseManLeave.getLeaveEndDate().after(endDate)){
                            sumDays1 = new BigDecimal("0.5");
                        }
                        BigDecimal multiply = sumDays.add(sumDays1).add(purchaseManLeave.getLeaveDays()).multiply(new BigDecimal("8"));
                        BigDecimal allWorkHour = new BigDecimal(list.size()).multiply(new BigDecimal("8"));
                        // The leaveDays terms cancel, so this throws when the record count exceeds
                        // the half-day allowances. For example, starting at 13:00 (0.5) and ending
                        // at 18:00 (0) with one record gives 1 > 0.5 and throws, while ending at
                        // 10:00 makes the allowance 1 and passes.
                        if(purchaseManLeave.getLeaveDays().multiply(new BigDecimal("8")).add(allWorkHour).compareTo(multiply) == 1){
                            throw new ELSBootException("您的请假与工时冲突，请检查工时与请假时段是否重复！");
                        }
                    }
                }
            } catch (ParseException e) {
                // A parse failure is printed and the check ends without throwing, so the save
                // continues.
                e.printStackTrace();
            }
        }
    }


}

/*
 * Builds and refreshes one work-hour check row per employee per month, plus plain insert, update
 * and delete of those rows. generatMouthMsg chooses the path: the current month goes through
 * refreshEmployMsg, any other month through generatMouthCheck, and both are followed by
 * refreshEmployAskLeaveMsg. Each build path loads the month's existing rows, the employee list,
 * the logged work-hour entries grouped by staff and the working-day calendar from getWoekDate. It
 * then runs calculateWorkDate and calculateWorkHours on each row and creates rows for employees
 * who have none. The leave pass reads fbk3, the logged total saved by calculateWorkHours, and
 * writes fbk2 as that total plus leave hours, so it has to run after the build.
 */
package com.selbelor.modules.workHoursCheck.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.service.AccountExtendRpcService;
import com.selbelor.modules.calendar.api.dto.CalendarDTO;
import com.selbelor.modules.calendar.api.service.CalendarRpcService;
import com.selbelor.modules.employ.api.dto.ElsEmployeInfoDTO;
import com.selbelor.modules.employ.api.service.EmployeeInfoRpcService;
import com.selbelor.modules.manleave.api.dto.PurchaseManLeaveDTO;
import com.selbelor.modules.manleave.api.service.ManLeaveRpcService;
import com.selbelor.modules.workHoursCheck.entity.BpWorksHoursCheck;
import com.selbelor.modules.workHoursCheck.mapper.BpWorksHoursCheckMapper;
import com.selbelor.modules.workHoursCheck.service.BpWorksHoursCheckService;
import com.selbelor.modules.workHoursCheck.utils.DateCheckUtils;
import com.selbelor.modules.workhours.entity.EmployeeWorkHours;
import com.selbelor.modules.workhours.enumerate.WorkCategoryEnum;
import com.selbelor.modules.workhours.enumerate.WorkHoursStatusEnum;
import com.selbelor.modules.workhours.service.EmployeeWorkHoursService;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * Spring service bean over the BpWorksHoursCheck table; baseMapper, list, lambdaQuery, saveBatch
 * and updateBatchById used below are inherited from BaseServiceImpl.
 */
@Service
public class BpWorksHoursCheckServiceImpl extends BaseServiceImpl<BpWorksHoursCheckMapper, BpWorksHoursCheck>   implements BpWorksHoursCheckService {

    /**
     * Supplies the month's employee list; each entry's id is what existing rows are matched on
     * through employId.
     */
    @Resource
    private EmployeeInfoRpcService employeeInfoRpcService;
    @Resource
    @Lazy
    private AccountExtendRpcService accountExtendRpcService;
    /**
     * Source of the daily logged work-hour entries that calculateWorkHours sums.
     */
    @Autowired
    private EmployeeWorkHoursService employeeWorkHoursService;
    /**
     * Resolved lazily like the account service; supplies the tenant's days off that getWoekDate
     * removes from the month.
     */
    @Resource
    @Lazy
    private CalendarRpcService calendarRpcService;
    /**
     * Supplies the month's leave requests for refreshEmployAskLeaveMsg.
     */
    @Resource
    private ManLeaveRpcService manLeaveRpcService;

    @Override
    public void add(BpWorksHoursCheck bpWorksHoursCheck) {

        baseMapper.insert(bpWorksHoursCheck);
    }

    @Override
    public void edit(BpWorksHoursCheck bpWorksHoursCheck) {
        // updateById returns the number of rows changed; 0 means no row matched, and Assert.isTrue
        // then throws IllegalArgumentException with the translated message asking the user to
        // refresh and resubmit.
        int count = baseMapper.updateById(bpWorksHoursCheck);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }


    /**
     * Entry point for a month given as yyyy-MM; a null month does nothing. Both steps run in one
     * Spring transaction, so a runtime exception in the leave pass also rolls back the rows the
     * first step saved.
     */
    @Override
    @Transactional
    public void generatMouthMsg(String mouth) {


        SimpleDateFormat formatM = new SimpleDateFormat("yyyy-MM");
        // Only a string equal to today's yyyy-MM takes the refresh path; any other non-null value,
        // past or future, is built by generatMouthCheck.
        if(mouth!=null&&formatM.format(new Date()).equals(mouth)) {

            refreshEmployMsg(mouth);
            // Must come after the build step, because it reads the fbk3 that calculateWorkHours
            // has just written and derives fbk2 from it.
            refreshEmployAskLeaveMsg(mouth);
        }else if(mouth!=null){

            generatMouthCheck(mouth);
            refreshEmployAskLeaveMsg(mouth);
        }



    }


    /**
     * Adds leave to each existing row of the month. Leave is counted in days per user, turned into
     * hours at 8 per day and added to the logged total in fbk3, with the sum stored in fbk2. Rows
     * are only updated here and never created, so the build step must run first.
     */
    private void refreshEmployAskLeaveMsg(String mouth) {
        String mouthNow = DateUtils.getDate("yyyy-MM");
        SimpleDateFormat formatD = new SimpleDateFormat("yyyy-MM-dd");
        // mouthNow falls back to the current month only when mouth is null; both callers here pass
        // a non-null month.
        if(mouth!=null){
            mouthNow = mouth;
        }
        Date firstday = new Date();
        Date lastday = new Date();
        Calendar today = Calendar.getInstance();
        SimpleDateFormat formatM = new SimpleDateFormat("yyyy-MM");
        // If either parse fails, the exception is dropped and both bounds stay at the current
        // moment, which changes which of the four cases below a leave falls into.
        try {
            firstday= formatD.parse(DateCheckUtils.getFirstDay(mouthNow));
            lastday= formatD.parse(DateCheckUtils.getLastDay(mouthNow));
        }catch (Exception e){

        }
        List<PurchaseManLeaveDTO> purchaseManLeaveDTOS = manLeaveRpcService.listByMouth(mouthNow);
        // woekDate holds only working days: days off are already removed, and each entry's dayOff
        // field carries a working date.
        List<CalendarDTO> woekDate = getWoekDate(mouth);
        if(!CollectionUtils.isEmpty(purchaseManLeaveDTOS)){

            // Working dates as yyyy-MM-dd strings, the form the DateCheckUtils day lists are
            // matched against.
            List<String> workDateList = woekDate.stream().map(item -> formatD.format(item.getDayOff())).collect(Collectors.toList());

            Map<String, BigDecimal> askLeaveDays = new HashMap<>();
            //按人员分组
            Map<String, List<PurchaseManLeaveDTO>> collect1 = purchaseManLeaveDTOS.stream()
                    .collect(Collectors.toMap(PurchaseManLeaveDTO::getUserId, p -> {
                                List<PurchaseManLeaveDTO> getNameList = new ArrayList<>();
                                getNameList.add(p);
                                return getNameList;
                            },
                            (value1, value2) -> {
                                // Merge step of the grouping: a later leave of the same user has
                                // its one-item list appended to the first list, so each user ends
                                // with all of their leaves.
                                value1.addAll(value2);
                                return value1;
                            }));

            for (Map.Entry<String, List<PurchaseManLeaveDTO>> entry : collect1.entrySet()) {
                String mapKey = entry.getKey();
                // Running total in days for one user; leaveDays is taken as a day count, and a
                // partial boundary day adds 0.5.
                BigDecimal total =BigDecimal.ZERO;
                List<PurchaseManLeaveDTO> value = entry.getValue();
                for (PurchaseManLeaveDTO purchaseManLeaveDTO : value) {

                    // Case 1: the leave lies strictly inside the month, so its own leaveDays is
                    // used. All comparisons are strict, so a start or end exactly equal to a bound
                    // matches no case and the leave adds nothing.
                    if(purchaseManLeaveDTO.getLeaveStartDate().after(firstday)&&purchaseManLeaveDTO.getLeaveEndDate().before(lastday)){

                        total = total.add(purchaseManLeaveDTO.getLeaveDays());
                        continue;
                    }
                    //请假开始时间或结束时间在前后
                    if(purchaseManLeaveDTO.getLeaveStartDate().before(firstday)&&purchaseManLeaveDTO.getLeaveEndDate().after(lastday)){

                        // Case 2: the leave covers the whole month, so every working day counts; a
                        // month with 22 working days adds 22.
                        total = total.add(BigDecimal.valueOf(workDateList.size()));
                        continue;
                    }
                    // Case 3: the leave began before the month and ends inside it. The working
                    // dates from listFristToDay(end) are counted, and the end day adds 1 or 0.5
                    // from getDateWorkHour; 3 matching dates and an end day rated 0.5 give 3.5.
                    if(purchaseManLeaveDTO.getLeaveStartDate().before(firstday)&&purchaseManLeaveDTO.getLeaveEndDate().before(lastday)){

                        List<String> strings = DateCheckUtils.listFristToDay( purchaseManLeaveDTO.getLeaveEndDate());
                        int days = 0;
                        if(!CollectionUtils.isEmpty(strings)){

                            List<String> collect = strings.stream().filter(item -> workDateList.contains(item)).collect(Collectors.toList());
                            if(!CollectionUtils.isEmpty(collect)){

                                days = collect.size();
                            }
                        }
                        double dateWorkHour = getDateWorkHour(purchaseManLeaveDTO.getLeaveEndDate(),"end");
                        total = total.add(BigDecimal.valueOf(dateWorkHour+days));
                        continue;
                    }
                    // Case 4: the leave starts inside the month and runs past its end. This
                    // mirrors case 3, counting the working dates from listLastoDay(start) plus the
                    // start day's 1 or 0.5.
                    if(purchaseManLeaveDTO.getLeaveStartDate().after(firstday)&&purchaseManLeaveDTO.getLeaveEndDate().after(lastday)){

                        List<String> strings = DateCheckUtils.listLastoDay( purchaseManLeaveDTO.getLeaveStartDate());
                        int days = 0;
                        if(!CollectionUtils.isEmpty(strings)){

                            List<String> collect = strings.stream().filter(item -> workDateList.contains(item)).collect(Collectors.toList());
                            if(!CollectionUtils.isEmpty(collect)){

                                days = collect.size();
                            }
                        }
                        double dateWorkHour = getDateWorkHour(purchaseManLeaveDTO.getLeaveStartDate(),"start");
                        total = total.add(BigDecimal.valueOf(dateWorkHour+days));
                        continue;
                    }
                }
                // A user whose leaves all missed the four cases still gets an entry, with a total
                // of zero.
                askLeaveDays.put(mapKey,total);
            }

            if(!CollectionUtils.isEmpty(askLeaveDays)){

                // Rows are picked by employId against the leave userId keys and by the requested
                // month; a user with no row this month is skipped.
                List<BpWorksHoursCheck> list = lambdaQuery().in(BpWorksHoursCheck::getEmployId,  askLeaveDays.keySet().stream().collect(Collectors.toList()))
                        .eq(BpWorksHoursCheck::getMouthCheck,mouth)
                        .list();

                if(!CollectionUtils.isEmpty(list)){
                    for (BpWorksHoursCheck bpWorksHoursCheck : list) {
                        BigDecimal total =BigDecimal.ZERO;
                        // fbk3 holds the logged total set by calculateWorkHours; when it is blank,
                        // as for an employee with no logged entries, the sum starts from zero.
                        if(StringUtils.isNotBlank(bpWorksHoursCheck.getFbk3())){
                            total = new BigDecimal(bpWorksHoursCheck.getFbk3());
                        }
                        if (askLeaveDays.containsKey(bpWorksHoursCheck.getEmployId())) {


                            BigDecimal bigDecimal = askLeaveDays.get(bpWorksHoursCheck.getEmployId());
                            // Days become hours at 8 per day: 2.5 days gives 20.0, stored as
                            // "20.0", and with fbk3 "160" fbk2 becomes "180".
                            double v = bigDecimal.multiply(new BigDecimal(8)).doubleValue();
                            bpWorksHoursCheck.setAskLeaveHours(String.valueOf(v));
                            total =total.add(new BigDecimal(v));
                        } else {
                            bpWorksHoursCheck.setAskLeaveHours("0");

                        }
                        // fbk2 is rebuilt from fbk3 on every run, so repeated runs do not stack
                        // leave hours on top of earlier leave hours.
                        bpWorksHoursCheck.setFbk2(total.toString());
                    }

                }
                // Only rows of users with leave are written here; other rows keep the fbk2 that
                // calculateWorkHours set.
                updateBatchById(list);
            }
        }

    }


    /**
     * Rates a leave's boundary day as a whole day (1) or half a day (0.5). For "start" the
     * reference is 08:30 on the day of the given date, and any other type uses 18:00 on that day.
     */
    private double getDateWorkHour(Date date ,String type){


        Calendar calendar = Calendar.getInstance();

        // 定义开始和结束时间
        if("start".equals(type)){

            calendar.setTime(date);
            calendar.set(Calendar.HOUR_OF_DAY, 8);
            calendar.set(Calendar.MINUTE, 30);
            calendar.set(Calendar.SECOND, 0);
            // A leave that starts before 08:30 takes the whole day.
            if (date.before(calendar.getTime())) {
                return 1;
            }
            // DateCheckUtils.getDatePoor measures from the leave start to 08:30; a value of 4 or
            // more makes it a half day, and anything lower counts as a whole day.
            long datePoor = DateCheckUtils.getDatePoor(date, calendar.getTime());
            if(datePoor>=4){

                return 0.5;
            }

            return 1;


        }else {

            calendar.setTime(date);
            calendar.set(Calendar.HOUR_OF_DAY, 18);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            // A leave that ends after 18:00 takes the whole day.
            if (date.after(calendar.getTime())) {
                return 1;
            }

            // The gap is measured from the leave end up to 18:00. A gap of 4 or more counts as
            // half a day.
            long datePoor = DateCheckUtils.getDatePoor(calendar.getTime(), date);
            if(datePoor>=4){

                return 0.5;
            }

            return 1;


        }

    }


    /**
     * Builds a given month's rows: updates every existing row of that month and creates one for
     * each listed employee who has none. Figures come from calculateWorkDate and
     * calculateWorkHours; leave is added later by refreshEmployAskLeaveMsg.
     */
    @Override
    public void generatMouthCheck(String mouth){

        QueryWrapper<BpWorksHoursCheck> bpWorksHoursCheckQueryWrapper = new QueryWrapper<>();
        bpWorksHoursCheckQueryWrapper.lambda().eq(BpWorksHoursCheck::getMouthCheck,mouth);
        List<BpWorksHoursCheck> list = list(bpWorksHoursCheckQueryWrapper);

        // The employee list decides who gets a new row; an existing row whose employId is not in
        // it is still written back, with its figures unchanged.
        List<ElsEmployeInfoDTO> elsEmployeInfoDTOS = employeeInfoRpcService.listEmployeInfoOfWorkHoursCheck(mouth);
        List<String> collect1 = elsEmployeInfoDTOS.stream().filter(i -> StringUtils.isNotBlank(i.getSubAccountId())).map(ElsEmployeInfoDTO::getSubAccountId).distinct().collect(Collectors.toList());
        // Sub-accounts are fetched in one call for all distinct non-blank ids, then keyed by id;
        // for a duplicate id the later entry wins.
        List<ElsSubAccountDTO> elsSubAccountDTOS = accountExtendRpcService.listByIds(collect1);
        //从子账号拿主管
        Map<String, ElsSubAccountDTO> collect2 = elsSubAccountDTOS.stream().collect(Collectors.toMap(BaseDTO::getId, Function.identity(), (k1, k2) -> k2));

        // Employees keyed by id; a duplicate id keeps the last entry.
        Map<String, ElsEmployeInfoDTO> collect = elsEmployeInfoDTOS.stream().collect(Collectors.toMap(ElsEmployeInfoDTO::getId, Function.identity(), (k1, k2) -> k2));

        // The SQL compares DATE_FORMAT(work_date,'%Y-%m'), a MySQL function, with the month
        // string, so every logged entry of the month is loaded in one query.
        List<EmployeeWorkHours> workHours = employeeWorkHoursService.query().eq("DATE_FORMAT(work_date,'%Y-%m')", mouth).list();

        //按员工分组
        Map<String, List<EmployeeWorkHours>> worksOfEmploy = workHours.stream().collect(Collectors.toMap(EmployeeWorkHours::getStaffId, p -> {
                    List<EmployeeWorkHours> getNameList = new ArrayList<>();
                    getNameList.add(p);
                    return getNameList;
                },
                (value1, value2) -> {
                    // Entries are grouped by staffId; calculateWorkHours looks them up by employee
                    // id first and by sub-account id second, so staffId may hold either.
                    value1.addAll(value2);
                    return value1;
                }));


        //获取这个月的工作日
        List<CalendarDTO> woekDate = getWoekDate(mouth);


        if(!CollectionUtils.isEmpty(list)){

        for (BpWorksHoursCheck bpWorksHoursCheck : list) {

            // mouthCheck must be set before calculateWorkDate, which compares the hire and
            // termination months against it.
            bpWorksHoursCheck.setMouthCheck(mouth);

            //人员id相同
            if (collect.containsKey(bpWorksHoursCheck.getEmployId())) {

                ElsEmployeInfoDTO elsEmployeInfoDTO = collect.get(bpWorksHoursCheck.getEmployId());

                //计算任务日
                calculateWorkDate(elsEmployeInfoDTO, bpWorksHoursCheck ,woekDate);
                //计算工时
                calculateWorkHours(bpWorksHoursCheck, elsEmployeInfoDTO, worksOfEmploy);

            }
        }
        }

        // Employees who already have a row this month are left out of creation, so a repeated run
        // does not add duplicate rows for them.
        List<String> collect3 = list.stream().map(BpWorksHoursCheck::getEmployId).distinct().collect(Collectors.toList());

        List<ElsEmployeInfoDTO> collect4 = elsEmployeInfoDTOS.stream().filter(item -> !collect3.contains(item.getId())).collect(Collectors.toList());

        List<BpWorksHoursCheck> newEmploye = new ArrayList<>();
        if(!CollectionUtils.isEmpty(collect4)){

            for (ElsEmployeInfoDTO elsEmployeInfoDTO : collect4) {

                BpWorksHoursCheck bpWorksHoursCheck = new BpWorksHoursCheck();
                //创建月度统计
                bpWorksHoursCheck.setElsAccount(elsEmployeInfoDTO.getElsAccount());
                bpWorksHoursCheck.setEmployId(elsEmployeInfoDTO.getId());
                bpWorksHoursCheck.setEmployName(elsEmployeInfoDTO.getLoginName());
                bpWorksHoursCheck.setDepartment(elsEmployeInfoDTO.getDepartment());
                bpWorksHoursCheck.setMouthCheck(mouth);

                //计算任务日
                calculateWorkDate(elsEmployeInfoDTO, bpWorksHoursCheck,woekDate);

                calculateWorkHours(bpWorksHoursCheck,elsEmployeInfoDTO,worksOfEmploy);




                // Only new rows get a superior leader, taken from the employee's sub-account;
                // existing rows keep theirs.
                if(collect2.containsKey(elsEmployeInfoDTO.getSubAccountId())){

                    bpWorksHoursCheck.setSuperiorLeader(collect2.get(elsEmployeInfoDTO.getSubAccountId()).getSuperiorLeader());

                }


                //导入新的人员

                newEmploye.add(bpWorksHoursCheck);


            }
        }

        if(!CollectionUtils.isEmpty(newEmploye)){

            // New rows are inserted before existing rows are updated; through generatMouthMsg both
            // writes share one transaction.
            saveBatch(newEmploye);
        }
        // Writes back every existing row of the month, including those whose employee was not
        // found.
        updateBatchById(list);

    }

    /**
     * Same build as generatMouthCheck, but for the current month. Existing rows, logged hours,
     * working days and mouthCheck all use today's yyyy-MM, and getWoekDate(null) passes the
     * current moment to getAllDays. The mouth argument only selects the employee list;
     * generatMouthMsg calls this only when mouth equals the current month.
     */
    private void refreshEmployMsg(String mouth) {

        QueryWrapper<BpWorksHoursCheck> bpWorksHoursCheckQueryWrapper = new QueryWrapper<>();
        bpWorksHoursCheckQueryWrapper.lambda().eq(BpWorksHoursCheck::getMouthCheck, DateUtils.getDate("yyyy-MM"));
        List<BpWorksHoursCheck> list = list(bpWorksHoursCheckQueryWrapper);

        List<ElsEmployeInfoDTO> elsEmployeInfoDTOS = employeeInfoRpcService.listEmployeInfoOfWorkHoursCheck(mouth);

        List<String> collect1 = elsEmployeInfoDTOS.stream().filter(i -> StringUtils.isNotBlank(i.getSubAccountId())).map(ElsEmployeInfoDTO::getSubAccountId).distinct().collect(Collectors.toList());

        List<ElsSubAccountDTO> elsSubAccountDTOS = accountExtendRpcService.listByIds(collect1);

        //从子账号拿关联的主管
        Map<String, ElsSubAccountDTO> collect2 = elsSubAccountDTOS.stream().collect(Collectors.toMap(BaseDTO::getId, Function.identity(), (k1, k2) -> k2));


        Map<String, ElsEmployeInfoDTO> collect = elsEmployeInfoDTOS.stream().collect(Collectors.toMap(ElsEmployeInfoDTO::getId, Function.identity(), (k1, k2) -> k2));

        List<EmployeeWorkHours> workHours = employeeWorkHoursService.query().eq("DATE_FORMAT(work_date,'%Y-%m')",  DateUtils.getDate("yyyy-MM")).list();

        //按员工分组
        Map<String, List<EmployeeWorkHours>> worksOfEmploy = workHours.stream().collect(Collectors.toMap(EmployeeWorkHours::getStaffId, p -> {
                    List<EmployeeWorkHours> getNameList = new ArrayList<>();
                    getNameList.add(p);
                    return getNameList;
                },
                (value1, value2) -> {
                    value1.addAll(value2);
                    return value1;
                }));

        //获取这个月的工作日
        List<CalendarDTO> woekDate = getWoekDate(null);
        if (!CollectionUtils.isEmpty(list)) {
            for (BpWorksHoursCheck bpWorksHoursCheck : list) {
                SimpleDateFormat formatM = new SimpleDateFormat("yyyy-MM");
                // mouthCheck is set to today's month before calculateWorkDate reads it.
                bpWorksHoursCheck.setMouthCheck(formatM.format(new Date()));

                //人员id相同
                if (collect.containsKey(bpWorksHoursCheck.getEmployId())) {

                    ElsEmployeInfoDTO elsEmployeInfoDTO = collect.get(bpWorksHoursCheck.getEmployId());

                    //计算任务日
                    calculateWorkDate(elsEmployeInfoDTO, bpWorksHoursCheck ,woekDate);

                    //计算工时
                    calculateWorkHours(bpWorksHoursCheck, elsEmployeInfoDTO, worksOfEmploy);

                }
            }
        }


        List<String> collect3 = list.stream().map(BpWorksHoursCheck::getEmployId).distinct().collect(Collectors.toList());

        List<ElsEmployeInfoDTO> collect4 = elsEmployeInfoDTOS.stream().filter(item -> ! collect3.contains(item.getId())).collect(Collectors.toList());

        List<BpWorksHoursCheck> newEmploye = new ArrayList<>();
        if(!CollectionUtils.isEmpty(collect4)){

            for (ElsEmployeInfoDTO elsEmployeInfoDTO : collect4) {

                BpWorksHoursCheck bpWorksHoursCheck = new BpWorksHoursCheck();
                //创建月度统计
                bpWorksHoursCheck.setElsAccount(elsEmployeInfoDTO.getElsAccount());
                bpWorksHoursCheck.setEmployId(elsEmployeInfoDTO.getId());
                bpWorksHoursCheck.setEmployName(elsEmployeInfoDTO.getLoginName());
                bpWorksHoursCheck.setDepartment(elsEmployeInfoDTO.getDepartment());
                SimpleDateFormat formatM = new SimpleDateFormat("yyyy-MM");
                bpWorksHoursCheck.setMouthCheck(formatM.format(new Date()));

                //计算任务日
                calculateWorkDate(elsEmployeInfoDTO, bpWorksHoursCheck,woekDate);

                calculateWorkHours(bpWorksHoursCheck,elsEmployeInfoDTO,worksOfEmploy);




                // As in generatMouthCheck, the superior leader is set only on newly created rows.
                if(collect2.containsKey(elsEmployeInfoDTO.getSubAccountId())){

                    bpWorksHoursCheck.setSuperiorLeader(collect2.get(elsEmployeInfoDTO.getSubAccountId()).getSuperiorLeader());

                }


                //导入新的人员

                newEmploye.add(bpWorksHoursCheck);


            }
        }

        if(!CollectionUtils.isEmpty(newEmploye)){

            saveBatch(newEmploye);
        }
        updateBatchById(list);



    }

    //计算工时
    private void calculateWorkHours(BpWorksHoursCheck bpWorksHoursCheck, ElsEmployeInfoDTO elsEmployeInfoDTO, Map<String, List<EmployeeWorkHours>> worksOfEmploy) {
        //计算
        List<EmployeeWorkHours> employeeWorkHours = new ArrayList<>();
        // Entries are looked up by the row's employId first and, only when that id has none, by
        // the employee's sub-account id.
        if(worksOfEmploy.containsKey(bpWorksHoursCheck.getEmployId())){

            employeeWorkHours = worksOfEmploy.get(bpWorksHoursCheck.getEmployId());
        }else if(worksOfEmploy.containsKey(elsEmployeInfoDTO.getSubAccountId())){

            if(CollectionUtils.isEmpty(employeeWorkHours)){

                employeeWorkHours = worksOfEmploy.get(elsEmployeInfoDTO.getSubAccountId());
            }

        }

        // With no entries, the hour fields are left as they were: an existing row keeps its
        // previous figures and a new row leaves them empty.
        if (!CollectionUtils.isEmpty(employeeWorkHours)) {


            // The category sums use only entries that are fully approved or awaiting approval;
            // entries with any other status are ignored.
            List<EmployeeWorkHours> collect = employeeWorkHours.stream().filter(item ->

                     WorkHoursStatusEnum.AUTH_COMPLETE.getValue().equals(item.getCheckStatus()) || WorkHoursStatusEnum.WAIT_AUTH.getValue().equals(item.getCheckStatus())? true : false
            ).collect(Collectors.toList());


            //项目周工作实际完成(状态为已审核,等待审核)
            BigDecimal totalWorkHours = BigDecimal.ZERO;
            // Each category sum skips entries with null hours. totalWorkHours adds only the five
            // categories, so an entry of any other category stays out of the total; project 40 and
            // department 8 with nothing else give 48.
            BigDecimal projectHours = collect.stream().filter(i -> WorkCategoryEnum.PROJECT.getCode().equals(i.getWorkCategory())).map(EmployeeWorkHours::getWorkHours).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
            totalWorkHours = totalWorkHours.add(projectHours);
            bpWorksHoursCheck.setProjectWordHours(projectHours.toString());
            //产品周工作实际完成(状态为已审核,等待审核)
            BigDecimal productHours = collect.stream().filter(i -> WorkCategoryEnum.PRODUCT.getCode().equals(i.getWorkCategory())).map(EmployeeWorkHours::getWorkHours).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
            totalWorkHours = totalWorkHours.add(productHours);
            bpWorksHoursCheck.setProductWordHours(productHours.toString());
            //部门周工作实际完成(状态为已审核,等待审核)
            BigDecimal deptHours = collect.stream().filter(i -> WorkCategoryEnum.DEPARTMENT.getCode().equals(i.getWorkCategory())).map(EmployeeWorkHours::getWorkHours).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);;
            totalWorkHours = totalWorkHours.add(deptHours);
            bpWorksHoursCheck.setDeptWordHours(deptHours.toString());
            //销售周工作实际完成(状态为已审核,等待审核)
            BigDecimal presaleHours = collect.stream().filter(i -> WorkCategoryEnum.PRESALE.getCode().equals(i.getWorkCategory())).map(EmployeeWorkHours::getWorkHours).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);;
            totalWorkHours = totalWorkHours.add(presaleHours);
            bpWorksHoursCheck.setSaleWordHours(presaleHours.toString());
            //devops周工作实际完成(状态为已审核,等待审核)
            BigDecimal devopsHours = collect.stream().filter(i -> WorkCategoryEnum.DEVOPS.getCode().equals(i.getWorkCategory())).map(EmployeeWorkHours::getWorkHours).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
            totalWorkHours = totalWorkHours.add(devopsHours);
            bpWorksHoursCheck.setTsoWordHours(devopsHours.toString());




            //审核完成工时
            BigDecimal comfirmHours = employeeWorkHours.stream().filter(i -> WorkHoursStatusEnum.AUTH_COMPLETE.getValue().equals(i.getCheckStatus())).map(EmployeeWorkHours::getWorkHours).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);


            // Approved hours cover every entry whose status is complete, whatever its category.
            bpWorksHoursCheck.setAuditComfirmHours(comfirmHours.toString());


            SimpleDateFormat formatM = new SimpleDateFormat("yyyy-MM-dd");
            // Filled-in days count distinct dates over all entries of any status; three entries on
            // two dates give "2".
            List<String> collect1 = employeeWorkHours.stream().map(item -> formatM.format(item.getWorkDate())).distinct().collect(Collectors.toList());


            //实际工作日填报日
            bpWorksHoursCheck.setFbk1(Integer.toString(collect1.size()));
            //实际工作时间填报时
            bpWorksHoursCheck.setFbk2(totalWorkHours.toString());
            // fbk3 keeps the logged total, so refreshEmployAskLeaveMsg can rebuild fbk2 as logged
            // plus leave without drifting.
            bpWorksHoursCheck.setFbk3(totalWorkHours.toString());

        }
    }

    //计算任务日
    private void calculateWorkDate(ElsEmployeInfoDTO elsEmployeInfoDTO, BpWorksHoursCheck bpWorksHoursCheck ,List<CalendarDTO> woekDate) {

        // The hire and termination flags are "1" only when that date falls in the row's mouthCheck
        // month, so mouthCheck must be set before this call.
        SimpleDateFormat formatM = new SimpleDateFormat("yyyy-MM");
        SimpleDateFormat formatD = new SimpleDateFormat("yyyy-MM-dd");

            //新入职的
            if (elsEmployeInfoDTO.getHireDate() != null && formatM.format(elsEmployeInfoDTO.getHireDate()).equals(bpWorksHoursCheck.getMouthCheck())) {

                bpWorksHoursCheck.setHire("1" );

            } else {

                bpWorksHoursCheck.setHire("0");
            }

        // The hire date is copied whatever its month, while the termination date is copied only
        // when it falls in this month.
        bpWorksHoursCheck.setHireDate(elsEmployeInfoDTO.getHireDate());


        //离职的
        if (elsEmployeInfoDTO.getTermDate() != null && formatM.format(elsEmployeInfoDTO.getTermDate()).equals(bpWorksHoursCheck.getMouthCheck())) {

            bpWorksHoursCheck.setTerm("1");
            bpWorksHoursCheck.setTermDate(elsEmployeInfoDTO.getTermDate());

        } else {

            bpWorksHoursCheck.setTerm("0");
        }


        //任务日
        List<String> workDateList = new ArrayList<>();



        //新入职
        if("1".equals(bpWorksHoursCheck.getHire()) && "0".equals(bpWorksHoursCheck.getTerm())){

            // New hire only: working days strictly after the hire date and before now; because
            // after is strict, a working day equal to the hire date is not counted.
            Date hireDate = bpWorksHoursCheck.getHireDate();
            workDateList = woekDate.stream().filter(item -> item.getDayOff().after(hireDate)&&item.getDayOff().before(new Date())).map(item -> formatD.format(item.getDayOff())).collect(Collectors.toList());
        }
        //离职
        if("1".equals(bpWorksHoursCheck.getTerm()) && "0".equals(bpWorksHoursCheck.getHire())){

            // Leaving this month only: working days strictly before the termination date.
            Date termDate =bpWorksHoursCheck.getTermDate();
            workDateList = woekDate.stream().filter(item -> item.getDayOff().before(termDate)).map(item -> formatD.format(item.getDayOff())).collect(Collectors.toList());
        }
        // Neither flag: working days before now, which for a past month is every entry of
        // woekDate.
        if("0".equals(bpWorksHoursCheck.getTerm()) && "0".equals(bpWorksHoursCheck.getHire())){

            Date termDate =new Date();
            workDateList = woekDate.stream().filter(item -> item.getDayOff().before(termDate)).map(item -> formatD.format(item.getDayOff())).collect(Collectors.toList());
        }
        //新入职并离职
        if("1".equals(bpWorksHoursCheck.getTerm()) && "1".equals(bpWorksHoursCheck.getHire())){



            // Joined and left in the same month: working days strictly between the two dates.
            Date termDate = bpWorksHoursCheck.getTermDate();
            Date hireDate = bpWorksHoursCheck.getHireDate();
            workDateList = woekDate.stream().filter(item -> item.getDayOff().before(termDate) && item.getDayOff().after(hireDate)).map(item -> formatD.format(item.getDayOff())).collect(Collectors.toList());
        }

        // Required hours are 8 per counted working day, so 21 days give "168"; the dates are
        // stored as a comma-joined yyyy-MM-dd list.
        bpWorksHoursCheck.setNeedWordHours(String.valueOf(workDateList.size() * 8));
        bpWorksHoursCheck.setWordDate(workDateList.stream().collect(Collectors.joining(",")));


    }

    //    获取工作日日历
    private List<CalendarDTO> getWoekDate( String mouth) {

        // Returns a month's working days as CalendarDTOs whose dayOff field holds a working date,
        // found by removing the tenant's days off from DateCheckUtils.getAllDays. A null month
        // means the current month, with the current moment passed to getAllDays; otherwise the
        // month's last day is passed.
        try {

            List<CalendarDTO> calendarDTOS = new ArrayList<>();
            Date date = new Date();
            SimpleDateFormat formatD = new SimpleDateFormat("yyyy-MM-dd");
            if(mouth==null) {
                SimpleDateFormat formatM = new SimpleDateFormat("yyyy-MM");
                mouth = formatM.format(new Date());


            }else {
                date = formatD.parse(DateCheckUtils.getLastDay(mouth))  ;
            }

            Date firstday = formatD.parse(DateCheckUtils.getFirstDay(mouth));

            Date lastday = formatD.parse(DateCheckUtils.getLastDay(mouth));
            List<String> strings = DateCheckUtils.getAllDays(date);

            // Days off come from the calendar service for the current tenant between the month's
            // first and last day, then become yyyy-MM-dd strings for matching.
            List<CalendarDTO> dayOffList = calendarRpcService.findDayOffList(TenantContext.getTenant(), firstday, lastday);
            List<String> collect = dayOffList.stream().map(item -> formatD.format(item.getDayOff())).collect(Collectors.toList());

            // Each day string that is not a day off is kept, in the order getAllDays returns them.
            for (String string : strings) {

                if(!collect.contains(string)){
                    CalendarDTO calendarDTO = new CalendarDTO();
                    calendarDTO.setDayOff(DateUtils.parseDate(string,"yyyy-MM-dd"));
                    calendarDTOS.add(calendarDTO);
                }
            }

            return calendarDTOS;

        }catch (Exception e){
            // Any failure, including an unparsable month, is logged and rethrown wrapped in
            // ELSBootException.
            log.error("获取工作日失败"+e.getMessage());
            throw new ELSBootException(e);
        }
    }


}

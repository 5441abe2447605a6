/*
 * Stores and moves employee work-hour rows through their approval life cycle, and sends scheduled
 * reminders. add and edit each take a per-user Redis lock and validate through checkParam, which
 * uses tenant settings, the working-day calendar from findWorkDateList and the fill-in window from
 * checkWeek. They then pick the approver with buildHours before writing. Status values from
 * WorkHoursStatusEnum control every step: send moves rows to WAIT_AUTH, auditOpt moves WAIT_AUTH
 * rows to AUTH_COMPLETE or REJECTED, and rejectAuditPass moves AUTH_COMPLETE rows back to
 * REJECTED. The tenant always comes from TenantContext.
 */
package com.selbelor.modules.workhours.service.impl;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.api.dto.ElsEmailConfigDTO;
import com.selbelor.common.email.ElsEmailBuilder;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.base.api.dto.ElsCompanySetDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.calendar.api.dto.CalendarDTO;
import com.selbelor.modules.calendar.api.service.CalendarRpcService;
import com.selbelor.modules.employ.api.dto.ElsEmployeInfoDTO;
import com.selbelor.modules.employ.api.service.EmployeeCostRpcService;
import com.selbelor.modules.employ.api.service.EmployeeInfoRpcService;
import com.selbelor.modules.manleave.api.service.ManLeaveRpcService;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;
import com.selbelor.modules.project.entity.ProjectBaseInfo;
import com.selbelor.modules.project.service.ProjectBaseInfoService;
import com.selbelor.modules.workhours.entity.EmployeeWorkHours;
import com.selbelor.modules.workhours.enumerate.WorkCategoryEnum;
import com.selbelor.modules.workhours.enumerate.WorkHoursStatusEnum;
import com.selbelor.modules.workhours.mapper.EmployeeWorkHoursMapper;
import com.selbelor.modules.workhours.service.EmployeeWorkHoursService;
import com.selbelor.modules.workhours.vo.EmployeeWorkHoursVO;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.beetl.core.GroupTemplate;
import org.beetl.core.Template;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Extends BaseServiceImpl, so this.list, getById, saveBatch, updateBatchById and baseMapper all
 * act on the EmployeeWorkHours table under the tenant in TenantContext.
 */
@Service
public class EmployeeWorkHoursServiceImpl extends BaseServiceImpl<EmployeeWorkHoursMapper, EmployeeWorkHours> implements EmployeeWorkHoursService {

    private static final Logger log = LogManager.getLogger(EmployeeWorkHoursServiceImpl.class);

    @Autowired
    @Lazy
    private CalendarRpcService calendarRpcService;

    @Autowired
    private EmployeeCostRpcService employeeCostRpcService;

    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;

    @Resource
    private AccountRpcService accountRpcService;

    @Autowired
    private ProjectBaseInfoService projectBaseInfoService;

    @Autowired
    @Lazy
    private PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService;

    @Autowired
    private BaseRpcService baseRpcService;

    @Autowired
    private EmployeeInfoRpcService employeeInfoRpcService;

    @Resource
    private RedisUtil redisUtil;

    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;


    /**
     * The login user id is appended to this prefix, so each user has a separate lock. add and edit
     * share the same key, so one user cannot run both at once.
     */
    private final static String LOCK_KEY = "sys:workhours:add";

    /**
     * Replaces the caller's rows between startDate and endDate with the submitted list, except
     * rows that are waiting for approval or already approved. Validation and approver lookup run
     * first, then deletes, then one batch insert, all in a single transaction.
     */
    @Override
    @Transactional
    public void add(EmployeeWorkHoursVO hoursVO) {
        // The lock lasts 5 * 60 * 1000 = 300000 ms, and its value is the user id. When another
        // call already holds it, this throws before the try block, so the finally below never
        // releases a lock that this call does not own.
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY + ":" + SysUtil.getLoginUser().getId(),
                SysUtil.getLoginUser().getId(), 5 * 60 * 1000)) {
            throw new ELSBootException("请求已经提交，系统正在处理中，无需重复提交");
        }
        // The finally block releases the lock on every exit, including validation errors, so a
        // failed submission does not block the user for five minutes.
        try {
            // Validation runs before anything is read for writing, so bad input fails before any
            // row is deleted.
            checkParam(hoursVO);
            List<EmployeeWorkHours> hoursList = hoursVO.getWorkHoursList();
            String hoursStatus = WorkHoursStatusEnum.NEW.getValue();
            // sendOrNot "1" puts new rows straight into WAIT_AUTH. Any other value, including
            // null, leaves them NEW.
            if ("1".equals(hoursVO.getSendOrNot())) {
                hoursStatus = WorkHoursStatusEnum.WAIT_AUTH.getValue();
            }
            List<EmployeeWorkHours> insertList = new ArrayList<>();
            List<String> needDeleteIdList = new ArrayList<>();
            List<String> notDeleteIdList = new ArrayList<>();
            // Every inserted row copies this per-user cost value. A user with no value configured
            // cannot submit at all.
            Integer costValue = employeeCostRpcService.getCostValueByUserId(SysUtil.getLoginUser().getId());
            if (costValue == null) {
                throw new ELSBootException("您还没有配置标准成本，请联系管理员分配标准成本");
            }
            ElsSubAccountDTO accountDTO = invokeAccountRpcService.getAccountById(SysUtil.getLoginUser().getId());
            // The employee record is found by sub-account id. It supplies the department code and
            // cost centre stamped on each row, and buildHours later reads that department code.
            ElsEmployeInfoDTO elsEmployeInfoDTO = employeeInfoRpcService.getEmployeeInfoBySubAccountId(accountDTO.getId());
            if (elsEmployeInfoDTO == null) {
                throw new ELSBootException("未找到员工信息！");
            }
            // Caches each project by targetKey for the whole batch, so buildHours loads and checks
            // a project only once even when many rows point at it.
            Map<String, ProjectBaseInfo> projectMap = new HashMap<>();
            // Loads every stored row of this user and tenant whose work_date lies in the inclusive
            // range. These are the rows the second loop may delete.
            List<EmployeeWorkHours> workHoursList = this.list(new QueryWrapper<EmployeeWorkHours>()
                    .eq("els_account", TenantContext.getTenant())
                    .eq("staff_id", SysUtil.getLoginUser().getId())
                    .between("work_date", hoursVO.getStartDate(), hoursVO.getEndDate()));
            List<String> dbIdList = workHoursList.stream().map(BaseEntity::getId).collect(Collectors.toList());
            SysUtil.getLoginUser();
            // Rows submitted with status WAIT_AUTH or AUTH_COMPLETE are not rebuilt. Their ids are
            // recorded so the matching stored rows survive the delete pass.
            for (EmployeeWorkHours hours : hoursList) {
                if (WorkHoursStatusEnum.WAIT_AUTH.getValue().equals(hours.getCheckStatus()) ||
                        WorkHoursStatusEnum.AUTH_COMPLETE.getValue().equals(hours.getCheckStatus())) {
                    notDeleteIdList.add(hours.getId());
                    continue;
                }
                // A submitted id means the row replaces a stored record. The owner and status are
                // checked on the stored row, not the submitted one. The old id is then queued for
                // deletion, because the row is re-inserted under a new id.
                if (StrUtil.isNotBlank(hours.getId())) {
                    EmployeeWorkHours dbHours = this.getById(hours.getId());
                    if (dbHours != null && (!accountDTO.getId().equals(dbHours.getStaffId())
                            || WorkHoursStatusEnum.WAIT_AUTH.getValue().equals(dbHours.getCheckStatus())
                            || WorkHoursStatusEnum.AUTH_COMPLETE.getValue().equals(dbHours.getCheckStatus()))) {
                        throw new ELSBootException("当前状态不可修改！");
                    }
                    needDeleteIdList.add(hours.getId());
                }
                hours.setDepartmentName(elsEmployeInfoDTO.getDepartment());
                hours.setCostDepartment(elsEmployeInfoDTO.getCostCenter());
                hours.setCostValue(costValue);
                // Every row gets a fresh id, even one that came in with an id, so an edit through
                // add is always delete-plus-insert.
                hours.setId(IdWorker.getIdStr());
                hours.setReplaceWrite("0");
                hours.setCheckStatus(hoursStatus);
                hours.setStaffId(accountDTO.getId());
                hours.setStaffName(accountDTO.getRealname());
                hours.setStaffCode(accountDTO.getWorkNo());
                hours.setExtraWorkFlag("0");
                hours.setCheckRemark("");
                // Runs after the staff fields above are set, because the leave service receives
                // the row's date, staff name, staff id and hours.
                this.workHourAndManLeave(hours);
                // May throw when a project is closed or disabled, or when a department cannot be
                // found. The transaction then rolls back and nothing from this batch is written.
                this.buildHours(hours, projectMap, accountDTO);
                insertList.add(hours);
            }
            // Second pass over the stored rows that were not submitted as locked. Each is
            // reloaded. If its stored status is the literal "2" or "3", it is kept, and any new
            // row on the same date is dropped. Otherwise the stored row is deleted. Example: a
            // stored row on day D in status "3" removes every new day-D row from insertList.
            for (String id : dbIdList) {
                if (notDeleteIdList.contains(id)) {
                    continue;
                }

                EmployeeWorkHours workHours = this.getById(id);
                // After a removal, i is stepped back so the element that shifted into slot i is
                // still compared.
                for (int i = 0; i < insertList.size(); i++) {
                    if ((insertList.get(i)).getWorkDate().compareTo(workHours.getWorkDate()) == 0
                            && (workHours.getCheckStatus().equals("2") || workHours.getCheckStatus().equals("3"))) {
                        insertList.remove(i);
                        i--;
                    }
                }
                // Stored rows in the range that are not in status "2" or "3" are deleted even if
                // the client did not resubmit them. Omitting a row from the submission therefore
                // removes it.
                if (!workHours.getCheckStatus().equals("2") && !workHours.getCheckStatus().equals("3")) {
                    needDeleteIdList.add(id);
                }
            }
            // Guards skip the mapper calls when there is nothing to delete or insert.
            if (!needDeleteIdList.isEmpty()) {
                baseMapper.deleteBatchIds(needDeleteIdList);
            }
            if (!insertList.isEmpty()) {
                this.saveBatch(insertList);
            }
        } catch (Exception e) {
            throw e;
        } finally {
            // Releases with the same key and value used to acquire, so the lock matches this
            // user's own hold.
            redisUtil.releaseDistributedLock(LOCK_KEY + ":" + SysUtil.getLoginUser().getId(), SysUtil.getLoginUser().getId());
        }
    }

    /**
     * Picks the approver (targetChargeId and targetChargeName) based on workCategory. PROJECT,
     * OTHER, PRODUCT and DEVOPS use the project in targetKey. DEPARTMENT, LEAVE and BREAKOFF use
     * the submitter's department and also overwrite the target with it. PRESALE uses the target
     * the user chose. Any other category leaves the approver fields untouched.
     */
    private void buildHours(EmployeeWorkHours hours, Map<String, ProjectBaseInfo> projectMap, ElsSubAccountDTO accountDTO) {
        if (WorkCategoryEnum.PROJECT.getCode().equals(hours.getWorkCategory())
                || WorkCategoryEnum.OTHER.getCode().equals(String.valueOf(hours.getWorkCategory()))
                || WorkCategoryEnum.PRODUCT.getCode().equals(hours.getWorkCategory())
                || WorkCategoryEnum.DEVOPS.getCode().equals(hours.getWorkCategory())) {
            //按项目经理确定负责人，填报人本身是项目经理时改为项目总监
            ProjectBaseInfo baseInfo = null;
            // projectMap is shared by the caller across rows, so a project that passed the checks
            // once is reused without another lookup.
            if (projectMap.containsKey(hours.getTargetKey())) {
                baseInfo = projectMap.get(hours.getTargetKey());
            } else {
                baseInfo = projectBaseInfoService.getById(hours.getTargetKey());
                if (baseInfo == null) {
                    throw new ELSBootException("操作失败，部分项目已经关闭或不存在，请检查");
                }
                // A project is accepted only when enable is exactly "1" and projectStatus is not
                // "notStarted". A blank projectStatus passes.
                if(!baseInfo.getEnable().equals("1")){
                    throw new ELSBootException(String.format("[%s]项目不可用,暂时不可填报工时,请检查",baseInfo.getProjectName()));
                }
                if(StrUtil.isNotEmpty(baseInfo.getProjectStatus()) && baseInfo.getProjectStatus().equals("notStarted")) {
                    throw new ELSBootException(String.format("[%s]项目为待启动,暂时不可填报工时,请检查",baseInfo.getProjectName()));
                }
                projectMap.put(hours.getTargetKey(), baseInfo);
            }
            // The chief inspector becomes the approver only when both the manager id and the
            // manager name match the submitter. A matching id with a different stored name still
            // routes the row to the manager.
            if (baseInfo.getProjectManagerId().equals(hours.getStaffId())
                    && baseInfo.getProjectManagerName().equals(hours.getStaffName())) {
                hours.setTargetChargeId(baseInfo.getProjectChiefInspectorId());
                hours.setTargetChargeName(baseInfo.getProjectChiefInspectorName());
            } else {
                hours.setTargetChargeId(baseInfo.getProjectManagerId());
                hours.setTargetChargeName(baseInfo.getProjectManagerName());
            }
        } else if (WorkCategoryEnum.DEPARTMENT.getCode().equals(hours.getWorkCategory())
                || WorkCategoryEnum.LEAVE.getCode().equals(hours.getWorkCategory())
                || WorkCategoryEnum.BREAKOFF.getCode().equals(hours.getWorkCategory())) {
            //根据填报人的部门确定部门负责人为汇报人
            String orgCode = hours.getDepartmentName();
            if (StrUtil.isEmpty(orgCode)) {
                throw new ELSBootException("您还没有分配部门，请联系管理员分配部门");
            }
            // Passing a null orgId makes getOrgInfo look up the department by code. It throws on
            // its own when nothing is found.
            PurchaseOrganizationInfoDTO orgInfo = getOrgInfo(orgCode, null, hours.getStaffId());
            if (orgInfo == null) {
                throw new ELSBootException("系统给您分配的部门不存在");
            }
            hours.setTargetKey(orgInfo.getId());
            hours.setTargetName(orgInfo.getOrgName());
            // The organisation's fbk1 and fbk2 become the approver id and name, the same fields
            // getOrgInfo compares with the staff id.
            hours.setTargetChargeId(orgInfo.getFbk1());
            hours.setTargetChargeName(orgInfo.getFbk2());
        } else if (WorkCategoryEnum.PRESALE.getCode().equals(hours.getWorkCategory())) {
            //工时类别为售前时 由用户选择的对象作为汇报人
            hours.setTargetChargeId(hours.getTargetKey());
            hours.setTargetChargeName(hours.getTargetName());
        }
    }

    /**
     * Finds the department whose head (fbk1) is not the submitter, climbing through
     * superExecutiveId. Example: staff S heads department A, whose parent is B. The first call
     * loads A by code, sees S as fbk1 and recurses with B's id. B is returned unless S also heads
     * B and B has a parent. Climbing stops at a department with no parent, even if S heads it.
     * staffId must be non-null.
     */
    private PurchaseOrganizationInfoDTO getOrgInfo(String orgCode, String orgId, String staffId) {
        PurchaseOrganizationInfoDTO orgInfo = null;
        if (orgId != null) {
            orgInfo = purchaseOrganizationInfoRpcService.selectById(orgId);
        } else {
            // Looks up the department by tenant, the fixed type "dept" and its code. The recursive
            // calls switch to lookup by id.
            orgInfo = purchaseOrganizationInfoRpcService.selectByElsAccountAndCode(TenantContext.getTenant(), "dept", orgCode);
        }
        if (orgInfo == null) {
            throw new ELSBootException("系统给您分配的部门不存在");
        }
        if (staffId.equals(orgInfo.getFbk1())
                && StrUtil.isNotBlank(orgInfo.getSuperExecutiveId())) {//当部门清单中“部长”是当前用户， 则选择“上级部门”
            return getOrgInfo(orgCode, orgInfo.getSuperExecutiveId(), staffId);
        }
        return orgInfo;
    }

    /**
     * Reads the tenant setting "hoursLimitFalg" and returns "0" when it is missing or blank. "0"
     * turns on the fill-in time-window checks in checkParam and send.
     */
    private String getHoursLimitFalg() {
        String hoursLimitFalg = "0";
        ElsCompanySetDTO companySetDTO = baseRpcService.getElsCompanySetByElsAccountAndItemCode(TenantContext.getTenant(), "hoursLimitFalg");
        if (companySetDTO != null && StrUtil.isNotBlank(companySetDTO.getDefaultValue())) {
            hoursLimitFalg = companySetDTO.getDefaultValue();
        }
        return hoursLimitFalg;
    }

    /**
     * Reads the tenant's daily hour cap and defaults to 8. A value that does not parse as an
     * integer, such as "7.5", throws inside the try and leaves the default of 8.
     */
    private Integer getMaxWorkHours() {
        Integer maxWorkHours = 8;
        ElsCompanySetDTO companySetDTO = baseRpcService.getElsCompanySetByElsAccountAndItemCode(TenantContext.getTenant(), "maxWorkHours");
        if (companySetDTO != null && StrUtil.isNotBlank(companySetDTO.getDefaultValue())) {
            try {
                maxWorkHours = Integer.valueOf(companySetDTO.getDefaultValue());
            } catch (Exception e) {
            }
        }
        return maxWorkHours;
    }

    /**
     * Validates each editable row (project status, date, working day, fill-in window, hours,
     * content and category). It then checks each day's total against the cap. It throws on the
     * first failure, so no later row is examined.
     */
    private void checkParam(EmployeeWorkHoursVO hoursVO) {
        List<EmployeeWorkHours> hoursList = hoursVO.getWorkHoursList();
        String hoursLimitFalg = getHoursLimitFalg();
        Integer maxWorkHours = getMaxWorkHours();
        // Lists the working days from startDate up to endDate or now, whichever comes first. It
        // also throws when either date is null or the range is reversed.
        List<String> workDateList = findWorkDateList(TenantContext.getTenant(), hoursVO.getStartDate(), hoursVO.getEndDate());

        getNetworkTime();
        SysUtil.getLoginUser();
        LambdaQueryWrapper<ProjectBaseInfo> queryWrapper = new LambdaQueryWrapper<>();
        // Takes the project service from the Spring context. This local variable shadows the
        // injected field of the same name.
        ProjectBaseInfoService projectBaseInfoService = SpringContextUtils.getBean(ProjectBaseInfoService.class);
        // Projects in any of these four statuses block reporting. Any row whose targetKey equals
        // one of their ids is refused, whatever its category.
        List<String> projectStatusList = new ArrayList<>();
        projectStatusList.add("stop");
        projectStatusList.add("customerOperation");
        projectStatusList.add("stopOperation");
        projectStatusList.add("notStarted");
        queryWrapper.in(ProjectBaseInfo::getProjectStatus, projectStatusList);
        List<ProjectBaseInfo> projectInfos = projectBaseInfoService.list(queryWrapper);
        // Rows already waiting for approval or approved skip the per-row checks, but they still
        // count toward the daily totals below.
        for (EmployeeWorkHours hours : hoursList) {
            if (WorkHoursStatusEnum.WAIT_AUTH.getValue().equals(hours.getCheckStatus())
                    || WorkHoursStatusEnum.AUTH_COMPLETE.getValue().equals(hours.getCheckStatus())) {
                continue;
            }

            String projectId = hours.getTargetKey();
            String targetName = hours.getTargetName();
            if (!CollectionUtils.isEmpty(projectInfos)) {
               List<String> projectIds = projectInfos.stream().map(BaseEntity::getId).collect(Collectors.toList());
                if (!StringUtils.isEmpty(projectId) && projectIds.contains(projectId)) {
                    throw new ELSBootException("'" + targetName + "'项目状态处于'中止 或 " +
                            "客户自运维 或 停止运维 或 待启动' 中, 不能填报工时 ！");
                }
            }

            if (hours.getWorkDate() == null) {
                throw new ELSBootException("工时填报日期不能为空！");
            }
            // Compares against the current instant, so today is allowed and any later date is
            // refused.
            if (hours.getWorkDate().after(new Date())) {
                throw new ELSBootException("工时不能填写当前时间之后的日期！");
            }
            String workDateStr = DateUtil.formatDate(hours.getWorkDate());
            // The date must appear in workDateList. That also forces it to lie inside the
            // request's startDate..endDate range and not after today.
            if (!workDateList.contains(workDateStr)) {
                throw new ELSBootException("日期：" + workDateStr + "不是工作日，不能填报工时！");
            }

            if ("0".equals(hoursLimitFalg)) {
                String oldDate = DateUtil.format(hours.getWorkDate(), "yyyy-MM-dd");

                //判断是否在允许填报的周范围内
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(hours.getWorkDate());
                int i = calendar.get(Calendar.MONTH);
                calendar.setTime(new Date());
                int nowMouth = calendar.get(Calendar.MONTH); //获取当前的月份

                //获取当月的4号
                calendar.set(Calendar.DATE, 4);

                // An entry from another month is refused once the current instant is past the 4th
                // at the same time of day. Before then it still has to fall inside the checkWeek
                // window. Example: on the 3rd, an entry for the last day of the previous month
                // passes only if it is within that window.
                if (i != nowMouth) {
                    if (calendar.getTime().before(new Date())) {
                        throw new ELSBootException(oldDate + "不可填报上月以前得工时");
                    } else {
                        //这里就是为上月，需要判断
                        if (!checkWeek(hours.getWorkDate())) {
                            throw new ELSBootException(oldDate + "已过填报时限，不能填报工时！");
                        }
                    }
                }

                // Entries in the current month must also fall inside the checkWeek window.
                if (i == nowMouth) {
                    if (!checkWeek(hours.getWorkDate())) {
                        throw new ELSBootException(oldDate + "已过填报时限，不能填报工时！");
                    }
                }
            }
            //工时为空或小于零时报错,否则校验工时内容和类别
            if (hours.getWorkHours() == null || hours.getWorkHours().compareTo(BigDecimal.ZERO) < 0) {
                throw new ELSBootException("日期：" + workDateStr + "填报工时不能为空！");
            } else {
                if (StrUtil.isBlank(hours.getWorkContents())) {
                    throw new ELSBootException("日期：" + workDateStr + "工时内容不能为空！");
                }
                if (StrUtil.isBlank(hours.getWorkCategory())) {
                    throw new ELSBootException("日期：" + workDateStr + "工时类别不能为空！");
                }
            }
        }
        //校验某一天填报的工时是否超过系统最大配置值
        Map<Date, List<EmployeeWorkHours>> hoursMap = hoursList.stream().collect(Collectors.groupingBy(EmployeeWorkHours::getWorkDate));
        for (Date workDate : hoursMap.keySet()) {
            List<EmployeeWorkHours> list = hoursMap.get(workDate);
            BigDecimal totalHours = BigDecimal.ZERO;
            for (EmployeeWorkHours hours : list) {
                totalHours = totalHours.add(hours.getWorkHours());
            }
            if (totalHours.compareTo(new BigDecimal(maxWorkHours)) > 0) {
                String workDateStr = DateUtil.formatDate(workDate);
                throw new ELSBootException("日期：" + workDateStr + "填报工时超出系统最大配置值！最大值为：" + maxWorkHours);
            }
        }

    }

    /**
     * Returns false for every input.
     */
    private boolean checkMouth(Date workDate) {
        return false;
    }

    /**
     * 判断工时日期是否在当前允许填报的日期范围内
     */
    private boolean checkWeek(Date workDate) {
        // Builds the list of allowed dates as yyyy-MM-dd strings, starting at a computed midnight
        // and running through today. It then checks whether workDate's string is in that list.
        // Future dates are never in it.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        //周日记为7
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7. After this remap Monday is 2, Friday is 6,
        // and both Saturday and Sunday are 7.
        if (dayOfWeek == 1) {
            dayOfWeek = 7;
        }
        //周一到周三时,范围从上周一开始
        if (!((dayOfWeek - 1) > 3)) {
            // Monday (2), Tuesday (3) and Wednesday (4) step back 7, 8 and 9 days respectively,
            // which lands on the previous week's Monday every time. The window is therefore last
            // Monday through today.
            calendar.add(Calendar.DAY_OF_MONTH, -(dayOfWeek + 5));
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);

            List<String> datesList = new ArrayList<>();

            while (calendar.getTime().before(new Date())) {
                //格式化
                java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd");
                String startDateStr = sdf.format(calendar.getTime());
                datesList.add(startDateStr);
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            if (datesList.contains(dateFormat.format(workDate))) {
                return true;
            } else {
                return false;
            }
        } else {
            // Thursday and Friday use set(DAY_OF_WEEK, MONDAY) on a week starting Sunday, which
            // gives this week's Monday. Saturday and Sunday (both 7) step back 9 days, landing on
            // the previous Thursday for a Saturday and the previous Friday for a Sunday.
            calendar.setFirstDayOfWeek(Calendar.SUNDAY);
            //周四以后判断本周
            Date today = new Date();
            // setTime resets the date after the first-day-of-week change, so the MONDAY adjustment
            // below starts from today.
            calendar.setTime(today);

            if (dayOfWeek == 7 || dayOfWeek == 1) {
                calendar.add(Calendar.DAY_OF_MONTH, -1 * (dayOfWeek + 2));
            } else {
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            }
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            List<String> weekDatesList = new ArrayList<>();
            while (calendar.getTime().before(new Date())) {
                //格式化
                java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd");
                String startDateStr = sdf.format(calendar.getTime());
                weekDatesList.add(startDateStr);
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            if (weekDatesList.contains(dateFormat.format(workDate))) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 返回百度时间 没有联网就是空字符串
     */
    public static String getNetworkTime() {
        String webUrl = "http://www.baidu.com";
        try {
            URL url = new URL(webUrl);
            URLConnection conn = url.openConnection();
            conn.connect();
            long dateL = conn.getDate();
            Date date = new Date(dateL);
            SimpleDateFormat dateFormat = new SimpleDateFormat("YYYY-MM-dd");
            return dateFormat.format(date);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Updates a single row the caller owns, while it is not waiting for approval or already
     * approved. It uses the same per-user lock as add. Status and staff fields are copied from the
     * stored row, so these submitted values are ignored.
     */
    @Override
    public void edit(EmployeeWorkHours hours) {
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY + ":" + SysUtil.getLoginUser().getId(),
                SysUtil.getLoginUser().getId(), 5 * 60 * 1000)) {
            throw new ELSBootException("请求已经提交，系统正在处理中，无需重复提交");
        }
        try {
            // A stored row is required here; the status and owner checks below read it directly.
            EmployeeWorkHours dbHours = this.getById(hours.getId());
            if (WorkHoursStatusEnum.WAIT_AUTH.getValue().equals(dbHours.getCheckStatus()) ||
                    WorkHoursStatusEnum.AUTH_COMPLETE.getValue().equals(dbHours.getCheckStatus())) {
                throw new ELSBootException("当前状态不可修改！");
            }
            if (!SysUtil.getLoginUser().getId().equals(dbHours.getStaffId())) {
                throw new ELSBootException("当前状态不可修改！");
            }
            hours.setCheckStatus(dbHours.getCheckStatus());
            hours.setStaffId(dbHours.getStaffId());
            hours.setStaffName(dbHours.getStaffName());
            hours.setStaffCode(dbHours.getStaffCode());
            EmployeeWorkHoursVO hoursVO = new EmployeeWorkHoursVO();
            // Loads the user's other rows on the same date. checkParam can then total the day with
            // this row's new hours in place of its old ones.
            List<EmployeeWorkHours> hoursList = this.list(new QueryWrapper<EmployeeWorkHours>().eq("staff_id", hours.getStaffId()).eq("work_date", hours.getWorkDate()));
            List<EmployeeWorkHours> checkList = new ArrayList<>();
            checkList.add(hours);
            for (EmployeeWorkHours workHours : hoursList) {
                // The row being edited is skipped from the stored list, because its submitted
                // version is already first in checkList.
                if (!workHours.getId().equals(hours.getId())) {
                    checkList.add(workHours);
                }
            }
            hoursVO.setWorkHoursList(checkList);
            hoursVO.setEndDate(hours.getWorkDate());
            // Start and end are both the work date, so findWorkDateList returns at most that one
            // day.
            hoursVO.setStartDate(hours.getWorkDate());
            this.checkParam(hoursVO);
            ElsSubAccountDTO accountDTO = invokeAccountRpcService.getAccountById(SysUtil.getLoginUser().getId());
            Map<String, ProjectBaseInfo> projectMap = new HashMap<>();
            // A fresh project cache is used, so the project in targetKey is loaded and checked
            // again.
            this.buildHours(hours, projectMap, accountDTO);
            int count = baseMapper.updateById(hours);
            // Assert.isTrue throws IllegalArgumentException with the translated message when no
            // row was updated.
            Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        } catch (Exception e) {
            throw e;
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY + ":" + SysUtil.getLoginUser().getId(), SysUtil.getLoginUser().getId());
        }
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    /**
     * Steps one day at a time from startDate and keeps each yyyy-MM-dd not in the tenant's day-off
     * list. It stops when the next day passes endDate or the current instant, comparing full
     * timestamps. Example: start Monday 00:00, end Sunday, now Wednesday afternoon, no days off.
     * This gives Monday, Tuesday and Wednesday, because Thursday 00:00 is after now. startDate
     * itself is always listed unless it is a day off.
     */
    @Override
    public List<String> findWorkDateList(String elsAccount, Date startDate, Date endDate) {
        if (startDate == null) {
            throw new ELSBootException("startDate 不能为空！");
        }
        if (endDate == null) {
            throw new ELSBootException("endDate 不能为空！");
        }
        if (startDate.compareTo(endDate) > 0) {
            throw new ELSBootException("endDate 必须大于 startDate！");
        }
        // Day-offs are matched as formatted date strings, so any time of day on either side is
        // ignored.
        List<CalendarDTO> dtoList = calendarRpcService.findDayOffList(elsAccount, startDate, endDate);
        List<String> dayOffList = new ArrayList<String>();
        for (CalendarDTO dto : dtoList) {
            dayOffList.add(DateUtil.formatDate(dto.getDayOff()));
        }
        List<String> resultList = new ArrayList<String>();
        Date currentDate = new Date();
        while (true) {
            String startDateStr = DateUtil.formatDate(startDate);
            if (!dayOffList.contains(startDateStr)) {
                resultList.add(startDateStr);
            }
            startDate = DateUtil.offsetDay(startDate, 1);
            if (startDate.compareTo(endDate) > 0 || startDate.compareTo(currentDate) > 0) {
                break;
            }
        }
        return resultList;
    }

    /**
     * Moves the submitted rows to WAIT_AUTH. Rows whose submitted status is already WAIT_AUTH or
     * AUTH_COMPLETE are refused. When the limit flag is "0", older months are also refused. The
     * submitted objects are then written as they are, so their other fields are saved too.
     */
    @Override
    @Transactional
    public void send(EmployeeWorkHoursVO hoursVO) {
        List<EmployeeWorkHours> hoursList = hoursVO.getWorkHoursList();
        String hoursLimitFalg = getHoursLimitFalg();
        String nowDate = DateUtil.format(new Date(), "yyyy-MM-dd");
        for (EmployeeWorkHours hours : hoursList) {
            if (WorkHoursStatusEnum.WAIT_AUTH.getValue().equals(hours.getCheckStatus()) ||
                    WorkHoursStatusEnum.AUTH_COMPLETE.getValue().equals(hours.getCheckStatus())) {
                throw new ELSBootException("只有未发送跟已驳回的单据可以发送！");
            }
            if ("0".equals(hoursLimitFalg)) {
                String oldDate = DateUtil.format(hours.getWorkDate(), "yyyy-MM-dd");
                String[] nowSplit = nowDate.split("-");
                String[] oldSplit = oldDate.split("-");
                // Month numbers are parsed from yyyy-MM-dd strings. When the current month number
                // is larger, the entry is refused after the 4th, and also refused if its month is
                // not exactly the previous one. Example: on day 3 of month 5, an entry from month
                // 4 passes and one from month 3 is refused. On day 5, the month-4 entry is
                // refused.
                if (Integer.valueOf(nowSplit[1]) > Integer.valueOf(oldSplit[1])) {
                    if (Integer.valueOf(nowSplit[2]) > 4) {
                        throw new ELSBootException(oldDate + "已过填报时限，不可发送工时！");
                    }
                    //查询当前系统的月份是否和当前月差1
                    //2021.01 > 2020.12
                    if ((Integer.valueOf(oldSplit[1]) + 1) != Integer.valueOf(nowSplit[1])) {
                        //判断是否是13月份和1月份比较
                        if (Integer.valueOf(nowSplit[1]) == 1 && (Integer.valueOf(oldSplit[1]) + 1) == 13) {
                            continue;
                        } else {
                            throw new ELSBootException(oldDate + "不可填报上月以前得工时");
                        }
                    }
                }
            }
            hours.setCheckStatus(WorkHoursStatusEnum.WAIT_AUTH.getValue());
        }
        this.updateBatchById(hoursList);
    }

    /**
     * Approves or rejects WAIT_AUTH rows for which the caller is the approver. auditOpt "0" means
     * REJECTED; any other value means AUTH_COMPLETE. Every row is checked before the single batch
     * update, so one bad row stops the whole batch from being written.
     */
    @Override
    public void auditOpt(EmployeeWorkHoursVO hoursVO) {
        List<EmployeeWorkHours> hoursList = hoursVO.getWorkHoursList();
        String auditOpt = hoursVO.getAuditOpt();
        String checkStatus = WorkHoursStatusEnum.AUTH_COMPLETE.getValue();
        if ("0".equals(auditOpt)) {
            checkStatus = WorkHoursStatusEnum.REJECTED.getValue();
        }
        String crrentUserId = SysUtil.getLoginUser().getId();
        List<EmployeeWorkHours> updateList = new ArrayList<>();
        for (EmployeeWorkHours hours : hoursList) {
            // The stored row is reloaded, so status and approver are checked against the database
            // rather than the request.
            EmployeeWorkHours dbHours = StrUtil.isBlank(hours.getId()) ? null : this.getById(hours.getId());
            if (dbHours == null || !crrentUserId.equals(dbHours.getTargetChargeId())) {
                throw new ELSBootException("只有当前工时负责人才能审批！");
            }
            if (!WorkHoursStatusEnum.WAIT_AUTH.getValue().equals(dbHours.getCheckStatus())) {
                throw new ELSBootException("只有待审批的工时可以审批！");
            }
            dbHours.setCheckStatus(checkStatus);
            dbHours.setCheckRemark(hoursVO.getRemark());
            // Confirmed hours are copied from the reported hours only when auditOpt is exactly
            // "1".
            if ("1".equals(auditOpt)) {
                dbHours.setConfirmHours(dbHours.getWorkHours());
            }
            updateList.add(dbHours);
        }
        if (!updateList.isEmpty()) {
            this.updateBatchById(updateList);
        }
    }

    /**
     * Turns approved rows back to REJECTED. Any missing id or any row not in AUTH_COMPLETE fails
     * the whole call before anything is updated.
     */
    @Override
    public void rejectAuditPass(EmployeeWorkHoursVO hoursVO) {
        List<EmployeeWorkHours> hoursList = hoursVO.getWorkHoursList();
        List<EmployeeWorkHours> updateList = new ArrayList<>();
        for (EmployeeWorkHours hours : hoursList) {
            EmployeeWorkHours dbHours = StrUtil.isBlank(hours.getId()) ? null : this.getById(hours.getId());
            if (dbHours == null || !WorkHoursStatusEnum.AUTH_COMPLETE.getValue().equals(dbHours.getCheckStatus())) {
                throw new ELSBootException("请选择审批通过的数据进行驳回！");
            }
            dbHours.setCheckStatus(WorkHoursStatusEnum.REJECTED.getValue());
            updateList.add(dbHours);
        }
        if (!updateList.isEmpty()) {
            this.updateBatchById(updateList);
        }
    }

    /**
     * Sets the same approver on every submitted row and writes the rows as submitted.
     */
    @Override
    public void assignPerson(EmployeeWorkHoursVO hoursVO) {
        List<EmployeeWorkHours> hoursList = hoursVO.getWorkHoursList();
        for (EmployeeWorkHours hours : hoursList) {
            hours.setTargetChargeId(hoursVO.getTargetChargeId());
            hours.setTargetChargeName(hoursVO.getTargetChargeName());
        }
        if (!hoursList.isEmpty()) {
            this.updateBatchById(hoursList);
        }
    }

    /**
     * Finds staff whose hours in the reporting window fall below 8 per working day, and publishes
     * one MQ reminder covering their sub-accounts. The tenant is switched to the purchase account
     * first, so every lookup below runs against that tenant.
     */
    @Override
    public void sendMsgOfWorkHours() {

        SimpleDateFormat formatD = new SimpleDateFormat("yyyy-MM-dd");
        TenantContext.setTenant(SysUtil.getPurchaseAccount());
        Calendar calendar = Calendar.getInstance();
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Sunday steps back 6 days to that week's Monday. Any other day steps back dayOfWeek+1
        // days, always landing on the previous Friday. Example: Wednesday (4) steps back 5. The
        // end is start plus 7 days, so the window covers Friday through this Friday inclusive,
        // keeping the current time of day.
        if (dayOfWeek == 1) {
            calendar.add(Calendar.DAY_OF_MONTH, -6);
        } else {
            calendar.add(Calendar.DAY_OF_MONTH, -(dayOfWeek + 1));
        }

        // 查询区间的开始日期
        Date startDate = calendar.getTime();
        calendar.add(Calendar.DAY_OF_MONTH,7);
        // 查询区间的结束日期
        Date endDate = calendar.getTime();
        // This variant does not stop at today, so future working days in the window also raise the
        // expected total.
        List<String> collect = findWorkDateList4ManLeave(TenantContext.getTenant(), startDate, endDate);
        List<EmployeeWorkHours> list = this.lambdaQuery().in(EmployeeWorkHours::getWorkDate, collect).list();
        // Staff with no rows in the window never appear in this grouping, so they are never
        // flagged.
        Map<String, List<EmployeeWorkHours>> collect1 = list.stream().collect(Collectors.groupingBy(EmployeeWorkHours::getStaffId));
        Iterator<String> iterator = collect1.keySet().iterator();
        Map<String, JSONObject> jsonMap = new HashMap<>();
        while (iterator.hasNext()) {
            String next = iterator.next();
            List<EmployeeWorkHours> employeeWorkHours = collect1.get(next);
            BigDecimal reduce = employeeWorkHours.stream().filter(p -> p.getWorkHours() != null).map(EmployeeWorkHours::getWorkHours).reduce(BigDecimal.ZERO, BigDecimal::add);
            // The threshold is 8 hours for each working day in the window. Example: 5 working days
            // gives 40, so a staff member reporting 32 hours is flagged. Rows with null hours are
            // ignored in the sum.
            if (reduce.compareTo(new BigDecimal(collect.size() * 8)) < 0) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("userId", employeeWorkHours.get(0).getStaffId());
                jsonObject.put("userName", employeeWorkHours.get(0).getStaffName());
                Map<Date, List<EmployeeWorkHours>> collect2 = employeeWorkHours.stream().collect(Collectors.groupingBy(EmployeeWorkHours::getWorkDate));
                jsonObject.put("workDate", employeeWorkHours.get(0).getStaffName());
                jsonMap.put(next, jsonObject);
            }

        }
        if(!jsonMap.isEmpty()){
            List<String> strings = new ArrayList<>(jsonMap.keySet());
            // jsonMap is keyed by staff id, and the employee lookup uses those same ids. An email
            // is attached only when the returned employee id matches a key.
            List<ElsEmployeInfoDTO> elsEmployeInfoDTOS = employeeInfoRpcService.listEmployeInfoByIds(strings);
            elsEmployeInfoDTOS.forEach(item -> {
                String id = item.getId();
                if(jsonMap.containsKey(id)){
                    JSONObject jsonObject = jsonMap.get(id);
                    jsonObject.put("email",item.getEmail());
                }
            });


            // 查询员工对应的子账号
            List<String> collect2 = elsEmployeInfoDTOS.stream().map(ElsEmployeInfoDTO::getSubAccountId).collect(Collectors.toList());
            // Sub-account ids are joined with commas because the account service takes a single
            // comma-separated string.
            String join = String.join(",", collect2);
            List<ElsSubAccountDTO> accountListByUserIds = accountRpcService.getAccountListByUserIds(join);
            LoginUser loginUser = SysUtil.getLoginUser();


            // 发送mq
            JSONObject msgObj = new JSONObject();
            msgObj.put("msgKey", IdWorker.getIdStr());
            msgObj.put("busAccount", TenantContext.getTenant());
            msgObj.put("businessType", "workhours");
            msgObj.put("operateType", "remind");
            // 单据对象
            msgObj.put("businessObj", new JSONObject());
            // 发送人信息
            msgObj.put("sendObj", loginUser);
            // 接收人信息
            JSONArray array = new JSONArray();
            JSONObject receiveObj = new JSONObject();
            receiveObj.put("toElsAccount", TenantContext.getTenant());
            receiveObj.put("urlParam", "");
            // The account DTOs are round-tripped through a JSON string so the receiver list holds
            // plain JSON objects.
            receiveObj.put("toSubAccountList", JSONObject.parseArray(JSON.toJSONString(accountListByUserIds)));
            array.add(receiveObj);
            msgObj.put("receiveList", array);
            MqUtil.sendBusMsg(msgObj.toJSONString());
        }
    }

    /**
     * Same working-day walk as findWorkDateList, but it does not stop at the current instant, so
     * it can return future days up to endDate.
     */
    @Override
    public List<String> findWorkDateList4ManLeave(String elsAccount, Date startDate, Date endDate) {
        if (startDate == null) {
            throw new ELSBootException("startDate 不能为空！");
        }
        if (endDate == null) {
            throw new ELSBootException("endDate 不能为空！");
        }
        if (startDate.compareTo(endDate) > 0) {
            throw new ELSBootException("endDate 必须大于 startDate！");
        }
        List<CalendarDTO> dtoList = calendarRpcService.findDayOffList(elsAccount, startDate, endDate);
        List<String> dayOffList = new ArrayList<String>();
        for (CalendarDTO dto : dtoList) {
            dayOffList.add(DateUtil.formatDate(dto.getDayOff()));
        }
        List<String> resultList = new ArrayList<String>();
        while (true) {
            String startDateStr = DateUtil.formatDate(startDate);
            if (!dayOffList.contains(startDateStr)) {
                resultList.add(startDateStr);
            }
            startDate = DateUtil.offsetDay(startDate, 1);
            if (startDate.compareTo(endDate) > 0) {
                break;
            }
        }
        return resultList;
    }

    /**
     * Same logic as findWorkDateList4ManLeave under different parameter names.
     */
    @Override
    public List<String> findWorkDateList5ManLeave(String elsAccount, Date startDay, Date endDay) {
        if (startDay == null) {
            throw new ELSBootException("startDate 不能为空！");
        }
        if (endDay == null) {
            throw new ELSBootException("endDate 不能为空！");
        }
        if (startDay.compareTo(endDay) > 0) {
            throw new ELSBootException("endDate 必须大于 startDate！");
        }
        List<CalendarDTO> dtoList = calendarRpcService.findDayOffList(elsAccount, startDay, endDay);
        List<String> dayOffList = new ArrayList<String>();
        for (CalendarDTO dto : dtoList) {
            dayOffList.add(DateUtil.formatDate(dto.getDayOff()));
        }
        List<String> resultList = new ArrayList<String>();
        while (true) {
            String startDateStr = DateUtil.formatDate(startDay);
            if (!dayOffList.contains(startDateStr)) {
                resultList.add(startDateStr);
            }
            startDay = DateUtil.offsetDay(startDay, 1);
            if (startDay.compareTo(endDay) > 0) {
                break;
            }
        }
        return resultList;
    }

    /**
     * Emails each approver who still has WAIT_AUTH rows from last month, for a fixed tenant
     * account. One email per approver lists the distinct staff names. The month range runs from
     * the start of its first day to the end of its last day.
     */
    @Override
    public void workAuditRemind() {
        LambdaQueryWrapper<EmployeeWorkHours> lambdaQuery = new LambdaQueryWrapper<>();
        DateTime dateTime = DateUtil.lastMonth();
        DateTime beginOfMonth = DateUtil.beginOfMonth(dateTime);
        DateTime endOfMonth = DateUtil.endOfMonth(dateTime);

        log.info("workAuditRemind beginOfMonth: {}, endOfMonth: {}", beginOfMonth, endOfMonth);

        lambdaQuery.ge(EmployeeWorkHours::getWorkDate, beginOfMonth);
        lambdaQuery.le(EmployeeWorkHours::getWorkDate, endOfMonth);
        lambdaQuery.eq(EmployeeWorkHours::getElsAccount, "1517606");
        lambdaQuery.eq(EmployeeWorkHours::getCheckStatus, WorkHoursStatusEnum.WAIT_AUTH.getValue());

        List<EmployeeWorkHours> list = this.list(lambdaQuery);

        if (CollectionUtils.isEmpty(list)) {
            return;
        }

        Set<String> targetChargeId = list.stream().map(EmployeeWorkHours::getTargetChargeId).collect(Collectors.toSet());
        if(CollectionUtils.isEmpty(targetChargeId)) {
            return;
        }
        String userIds = String.join(",", targetChargeId);

        log.info("workAuditRemind userIds: {}", userIds);

        List<ElsSubAccountDTO> accountList = accountRpcService.getAccountListByUserIds(userIds);

        if (CollectionUtils.isEmpty(accountList)) {
            return;
        }

        // Collectors.toMap throws IllegalStateException if two accounts share an id.
        Map<String, ElsSubAccountDTO> accountMap = accountList.stream().collect(Collectors.toMap(ElsSubAccountDTO::getId, account -> account));

        Calendar cal = Calendar.getInstance();
        cal.setTime(dateTime);
        int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to get the month number shown in the email.
        int month = cal.get(Calendar.MONTH) + 1;

        log.info("workAuditRemind year: {},  month: {} ", year, month);

        // Rows with no approver are dropped before grouping, so they never produce an email.
        Map<String, List<EmployeeWorkHours>> targetChargeIdMap = list.stream().filter(h -> h.getTargetChargeId() != null).collect(Collectors.groupingBy(EmployeeWorkHours::getTargetChargeId));

        for (Map.Entry<String, List<EmployeeWorkHours>> entry : targetChargeIdMap.entrySet()) {
            String userId = entry.getKey();
            ElsSubAccountDTO elsSubAccountDTO = accountMap.get(userId);

            // An approver with no matching sub-account is skipped silently.
            if (elsSubAccountDTO == null) {
                continue;
            }

            List<EmployeeWorkHours> hoursList = entry.getValue();

            if (CollectionUtils.isEmpty(hoursList)) {
                continue;
            }

            Set<String> staffName = hoursList.stream().map(EmployeeWorkHours::getStaffName).collect(Collectors.toSet());
            // Distinct staff names are joined with "、" to fill the template's userName field.
            String staffNames = String.join("、", staffName);

            log.info("workAuditRemind send to : {} , staffNames: {}", elsSubAccountDTO.getEmail(), staffNames);

            ElsEmailConfigDTO config = invokeBaseRpcService.getEmailConfig("1517606");
            String subject = "工时审批提醒";

            Map<String, Object> params = new HashMap<>();
            params.put("year", year);
            params.put("month", month);
            params.put("userName", staffNames);
            GroupTemplate groupTemplate = new GroupTemplate();
            // The Beetl template receives year, month and userName, and the rendered HTML becomes
            // the email body.
            Template template = groupTemplate.getTemplate("WorkHoursAuditOfSendEmailToLeader.html");
            template.binding(params);
            String render = template.render();
            ElsEmailBuilder.sendEmailWithEp(config,elsSubAccountDTO.getEmail(), subject, render, null, false);
            try {
                // Waits 5 seconds between emails. An interruption is only logged, and the loop
                // continues with the next approver.
                Thread.sleep(5000L);
            } catch (InterruptedException e) {
                log.error("sleep error : {} ",e.getMessage());
            }

        }

    }

    /**
     * Fetches the leave service from the Spring context on every call. It passes the row's date,
     * staff name, staff id and hours, so add sets those fields before calling it.
     */
    public void workHourAndManLeave(EmployeeWorkHours hours) {

        ManLeaveRpcService manLeaveRpcService = SpringContextUtils.getBean(ManLeaveRpcService.class);
        manLeaveRpcService.selectManLeaveByWorkDate(hours.getWorkDate(), hours.getStaffName(), hours.getStaffId(), hours.getWorkHours());
    }

}

/*
 * Keeps a user's schedule entries and lists them by month. Every entry carries zero-padded year,
 * month and day strings taken from its start time, and the monthly query filters on those strings.
 * The query then returns one list for each day of the month. Custom entries must fit within one
 * future day, must not overlap an existing entry for the same account and sub-account, and can
 * only be deleted for future dates. The tenant comes from TenantContext and the sub-account from
 * the logged-in user.
 */
package com.selbelor.modules.myschedule.service.impl;

import cn.hutool.core.date.LocalDateTimeUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.myschedule.entity.MySchedule;
import com.selbelor.modules.myschedule.mapper.MyScheduleMapper;
import com.selbelor.modules.myschedule.service.MyScheduleService;
import com.selbelor.modules.myschedule.vo.CustomScheduleVO;
import com.selbelor.modules.myschedule.vo.MyScheduleQueryVO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.ObjectUtils;

@Service
public class MyScheduleServiceImpl extends BaseServiceImpl<MyScheduleMapper, MySchedule> implements MyScheduleService {

    /**
     * 根据年 、月 获取对应的月份 天数
     */
    private int getMonthDays(int year, int month) {
        // Setting the day to 1 before reading the maximum stops today's day number from pushing a
        // short month into the next one. For example, year 2024 and month 2 become Calendar month
        // 1, and the method returns 29.
        Calendar cal = Calendar.getInstance();
        // 设置年份
        cal.set(Calendar.YEAR, year);
        // 设置月份 注意： 月份Calendar是从0到11的
        cal.set(Calendar.MONTH, month - 1);
        // 获取某月最大天数
        cal.set(Calendar.DATE, 1);
        cal.roll(Calendar.DATE, -1);
        return cal.getActualMaximum(Calendar.DATE);
    }


    // 月份和天数补零的操作
    private String addZeroForNum(String str, int strLength) {
        // Pads on the left with zeros until the string reaches strLength, so ("7", 2) gives "07".
        // A string that is already long enough is returned unchanged.
        int strLen = str.length();
        StringBuffer sb = null;
        while (strLen < strLength) {
            sb = new StringBuffer();
            sb.append("0").append(str);// 左 补0
            str = sb.toString();
            strLen = str.length();
        }
        return str;
    }

    /**
     * 新增日程
     * @param mySchedule 日程
     */
    @Override
    public void add(MySchedule mySchedule) {
        // The start time is required because the year, month and day fields are all derived from
        // it.
        if(ObjectUtils.isEmpty(mySchedule.getBeginTime())){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_vKKIxiTLVW_9cc437a6","开始时间不允许为空！"));
        }
        // The fixed-width pattern makes the substrings line up: 20240305 splits into "2024", "03"
        // and "05". These are the padded forms that queryMySchedule filters on.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        String beginDate = dateFormat.format(mySchedule.getBeginTime());
        mySchedule.setScheduleYear(beginDate.substring(0,4));
        mySchedule.setScheduleMonth(beginDate.substring(4,6));
        mySchedule.setScheduleDay(beginDate.substring(6,8));
        baseMapper.insert(mySchedule);

    }

    /**
     * 编辑日程
     * @param mySchedule 日程
     */
    @Override
    public void edit(MySchedule mySchedule) {
        // updateById reports how many rows matched. When none did, Spring's Assert throws
        // IllegalArgumentException with the translated message.
        int count = baseMapper.updateById(mySchedule);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
    }

    /**
     * 删除日程
     * @param id id
     */
    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    /**
     * 批量删除日程
     * @param idList id集合
     */
    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * 按年 、月查询日程，按日分组返回
     * @param queryVO 查询条件
     */
    @Override
    public Map<String, List> queryMySchedule(MyScheduleQueryVO queryVO) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMM");
        String currentYear = null;
        String currentMonth = null;
        // Without a query date, the current year and month are used.
        if (queryVO.getQueryDate() == null){
            Date nowDate = new Date();
            currentYear = dateFormat.format(nowDate).substring(0,4);
            currentMonth = dateFormat.format(nowDate).substring(4,6);
        }else {
            try {
                // The query date is read as yyyyMMdd, but only its year and month are kept. The
                // day plays no part in which rows are selected.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                Date parseDate = simpleDateFormat.parse(queryVO.getQueryDate());
                currentYear = dateFormat.format(parseDate).substring(0,4);
                currentMonth = dateFormat.format(parseDate).substring(4,6);
            } catch (ParseException ignored) {
            }
        }
        Map<String, List> returnMap = new HashMap<>();
        QueryWrapper<MySchedule> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("schedule_year", currentYear);
        queryWrapper.eq("schedule_month", currentMonth);
        // The wrapper query only returns rows for the logged-in sub-account within the current
        // tenant.
        queryWrapper.eq("sub_account", SysUtil.getLoginUser().getSubAccount());
        queryWrapper.eq("els_account", TenantContext.getTenant());

        List<MySchedule> myScheduleList;
        // If the requested account is the current tenant, the wrapper query is used. Otherwise the
        // mapper query runs with the account and sub-account taken from queryVO.
        if (Objects.equals(TenantContext.getTenant(), queryVO.getElsAccount())) {
            myScheduleList = baseMapper.selectList(queryWrapper);
        } else {
            myScheduleList = baseMapper.selectWithoutElsAccountList(queryVO.getElsAccount(),queryVO.getSubAccount(),currentYear, currentMonth);
        }
        // Leading zeros are stripped from the month before it is converted, so "03" becomes 3. For
        // 2024, that gives 31 days.
        int monthDays = getMonthDays(Integer.valueOf(currentYear),Integer.valueOf(currentMonth.replaceAll("^(0+)", "")));
        // Every day of the month gets a key from "1" to the last day, unpadded. Days with no
        // entries map to an empty list.
        for(int i=1; i<=monthDays; i++) {
            List<Map<String, String>> returnList = new ArrayList<>();
            // The day is padded, for example 5 to "05", so it equals the stored scheduleDay.
            String tmpDay = addZeroForNum(String.valueOf(i),2);
            List<MySchedule> tmpList = myScheduleList.stream().filter(schedule -> schedule.getScheduleDay().equals(tmpDay)).collect(Collectors.toList());
            //去重
            tmpList = tmpList.stream().collect(Collectors.collectingAndThen(
                    Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(item ->
                            item.getElsAccount() + ":" + item.getSubAccount() + ":" + item.getSourceNumber() + ":" + item.getBeginTime() + ":" + item.getEndTime()
                    ))), ArrayList::new));
            for (MySchedule mySchedule : tmpList) {
                Map<String, String> tmpMap = new HashMap<>();
                // Entries of type "custom" are marked "processing". Any other type, including
                // null, is marked "warning".
                String type = Objects.equals(mySchedule.getScheduleType(), "custom")?"processing":"warning";
                tmpMap.put("type", type);
                tmpMap.put("content", mySchedule.getContent());
                returnList.add(tmpMap);
            }
            returnMap.put(String.valueOf(i), returnList);
        }
        return returnMap;
    }



    @Override
    @SrmTransaction
    public void addCustomSchedule(CustomScheduleVO customScheduleVO) {
        LocalDateTime now = LocalDateTimeUtil.now();
        // Start and end are converted to LocalDateTime for the date checks and the formatting
        // below.
        LocalDateTime startDateTime = LocalDateTimeUtil.of(customScheduleVO.getStartTime());
        LocalDateTime endDateTime = LocalDateTimeUtil.of(customScheduleVO.getEndTime());

        // Both dates are formatted as yyyy-MM-dd. They must each equal currentDate, so a custom
        // entry always starts and ends on the chosen day.
        String startTimeStr = LocalDateTimeUtil.format(startDateTime,DateTimeFormatter.ofPattern("yyyy-MM-dd") );
        String endTimeStr = LocalDateTimeUtil.format(endDateTime,DateTimeFormatter.ofPattern("yyyy-MM-dd") );

        Assert.isTrue(Objects.equals(customScheduleVO.getCurrentDate(), startTimeStr), I18nUtil.translate("i18n_alert_BLvKKIBAUGRBAxIR_24f3742f","日程开始时间日期与设置日期不一致！"));
        Assert.isTrue(Objects.equals(customScheduleVO.getCurrentDate(), endTimeStr), I18nUtil.translate("i18n_alert_BLyWKIBAUGRBAxIR_9e1f89ae","日程结束时间日期与设置日期不一致！"));

        // The day must be strictly after today; today itself is rejected. The end must also be
        // strictly later than the start.
        Assert.isTrue(startDateTime.toLocalDate().isAfter(now.toLocalDate()), I18nUtil.translate("i18n_alert_BLGRBAdfUAPBA_1b6cf0e2","日程设置日期应大于当前日期！"));
        Assert.isTrue(endDateTime.isAfter(startDateTime), I18nUtil.translate("i18n_alert_BLyWKIdfUBLvKKI_6b5a8887","日程结束时间应大于日程开始时间！"));

        LoginUser loginUser = SysUtil.getLoginUser();
        // The mapper counts clashing entries for this tenant, sub-account and time span. Any count
        // above zero rejects the save.
        int count = baseMapper.selectWithoutElsAccountConflict(TenantContext.getTenant(), loginUser.getSubAccount(), customScheduleVO.getStartTime(), customScheduleVO.getEndTime());
        Assert.isTrue(count <= 0, I18nUtil.translate("i18n_alert_APIIjBLjVPsMKm_5dbd60fd","当前定义的日程有冲突，保存失败！"));

        MySchedule mySchedule = new MySchedule();
        mySchedule.setElsAccount(TenantContext.getTenant());
        mySchedule.setSubAccount(loginUser.getSubAccount());
        mySchedule.setBeginTime(customScheduleVO.getStartTime());
        mySchedule.setEndTime(customScheduleVO.getEndTime());
        // The content is the name followed by the full start and end times, for example
        // "Meeting，日程时间：2024-03-05 09:00:00-2024-03-05 10:00:00".
        String content = String.format("%s，日程时间：%s-%s", customScheduleVO.getScheduleName(),
                LocalDateTimeUtil.format(startDateTime,DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                LocalDateTimeUtil.format(endDateTime,DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        mySchedule.setContent(content);
        // Month and day are padded here the same way add pads them, so March 5 gives "03" and "05"
        // and queryMySchedule finds the entry.
        mySchedule.setScheduleYear(String.valueOf(startDateTime.getYear()));
        String month = startDateTime.getMonthValue() < 10 ? "0" + startDateTime.getMonthValue() : String.valueOf(startDateTime.getMonthValue());
        mySchedule.setScheduleMonth(month);
        String day = startDateTime.getDayOfMonth() < 10 ? "0" + startDateTime.getDayOfMonth() : String.valueOf(startDateTime.getDayOfMonth());
        mySchedule.setScheduleDay(day);
        mySchedule.setScheduleName(customScheduleVO.getScheduleName());

        // The "custom" type is what queryMySchedule turns into "processing".
        mySchedule.setScheduleType("custom");
        mySchedule.setCreateById(loginUser.getId());
        mySchedule.setUpdateById(loginUser.getId());

        baseMapper.insert(mySchedule);
    }

    @Override
    @SrmTransaction
    public void delCustomSchedule(String currentDate) {
        // Here currentDate is expected as yyyyMMdd, not the yyyy-MM-dd form that addCustomSchedule
        // compares against.
        Assert.isTrue(StringUtils.isNotBlank(currentDate), I18nUtil.translate("i18n_alert_ViFTQGJIIBLjBA_76c4e4b5","请选择需删除自定义日程的日期！"));
        LocalDateTime delCustomDate = LocalDateTimeUtil.parse(currentDate,"yyyyMMdd");
        LocalDateTime now = LocalDateTimeUtil.now();
        // Only dates strictly after today can be cleared, which matches the rule for creating
        // custom entries.
        Assert.isTrue(delCustomDate.toLocalDate().isAfter(now.toLocalDate()), I18nUtil.translate("i18n_alert_RqQGfUAPBAjJIIBL_e457a502","只可删除大于当前日期的自定义日程！"));

        LoginUser loginUser = SysUtil.getLoginUser();

        // The raw date string is passed to the mapper together with the tenant and the logged-in
        // sub-account.
        baseMapper.delCustomSchedule(TenantContext.getTenant(),loginUser.getSubAccount(),currentDate);
    }
}

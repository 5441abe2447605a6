/*
 * Stores one user's schedule entries and turns a month of them into a day-by-day calendar map.
 * Each entry carries string year, month and day keys derived from its begin time, zero-padded to
 * four, two and two digits; add and addCustomSchedule write these keys, and queryMySchedule
 * selects and groups on them. Reads and custom writes are scoped by the tenant from TenantContext
 * and the logged-in sub-account. Custom entries must fall inside a single day after today, must
 * not clash with existing entries, and can only be deleted for dates after today.
 */
package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.date.LocalDateTimeUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.supplier.mapper.MyScheduleExtendMapper;
import com.selbelor.modules.supplier.service.MyScheduleExtendService;
import com.selbelor.modules.supplier.vo.CustomScheduleVO;
import com.selbelor.modules.myschedule.entity.MySchedule;
import com.selbelor.modules.supplier.vo.MyScheduleQueryVO;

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

/**
 * @Description: 我的日程
 */
@Service
public class MyScheduleExtendServiceImpl extends BaseServiceImpl<MyScheduleExtendMapper, MySchedule> implements MyScheduleExtendService {

    /**
     * 获取指定年月天数
     *
     * @param year 年
     * @param month 月
     * @return 天数
     */
    private int getMonthDays(int year, int month) {
        // 获得当前日期对象
        Calendar cal = Calendar.getInstance();
        // All three fields are set before any field is read, so today's day-of-month cannot
        // overflow into the next month. The count comes from getActualMaximum, which the roll does
        // not change: for example, month 2 of a leap year gives 29.
        cal.set(Calendar.YEAR, year);
        // 1月从0开始
        cal.set(Calendar.MONTH, month - 1);
        // 1号
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // 在当月内回滚一天，即当月最后一天
        cal.roll(Calendar.DAY_OF_MONTH, -1);
        // 月份天数
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 格式化单位日期，不足2位前面补充0
     *
     * @param str 待格式化日期
     * @param strLength 均补成指定的位数
     * @return  格式化字符串
     */
    private String addZeroForNum(String str, int strLength) {
        // Prepends one "0" per loop until the length reaches strLength, so "7" with 2 gives "07".
        // A string that is already long enough is returned unchanged.
        int strLen = str.length();
        StringBuffer sb = null;
        while (strLen < strLength) {
            sb = new StringBuffer();
            sb.append("0").append(str);// 左补0
            str = sb.toString();
            strLen = str.length();
        }
        return str;
    }

    @Override
    public void add(MySchedule mySchedule) {
        // The begin time is the only source of the year, month and day keys, so an entry without
        // one is rejected.
        if (ObjectUtils.isEmpty(mySchedule.getBeginTime())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_vKKIxiTLVW_9cc437a6", "开始时间不允许为空！"));
        }
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. The
        // yyyyMMdd output is always eight characters, so the fixed substrings give padded keys
        // such as month "03" and day "05", the same form queryMySchedule filters on.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        String beginDate = dateFormat.format(mySchedule.getBeginTime());
        mySchedule.setScheduleYear(beginDate.substring(0, 4));
        mySchedule.setScheduleMonth(beginDate.substring(4, 6));
        mySchedule.setScheduleDay(beginDate.substring(6, 8));
        baseMapper.insert(mySchedule);
    }

    @Override
    public void edit(MySchedule mySchedule) {
        // updateById returns 0 when no row matched the entity's id, and Assert.isTrue then throws
        // IllegalArgumentException with the translated message.
        int count = baseMapper.updateById(mySchedule);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public Map<String, List> queryMySchedule(MyScheduleQueryVO queryVO) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMM");

        String currentYear = null;
        String currentMonth = null;
        // With no query date, the current month is shown. Otherwise only the year and month of the
        // parsed yyyyMMdd date are used, and its day is ignored.
        if (queryVO.getQueryDate() == null) {
            Date nowDate = new Date();
            currentYear = dateFormat.format(nowDate).substring(0, 4);
            currentMonth = dateFormat.format(nowDate).substring(4, 6);
        } else {
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                Date parseDate = simpleDateFormat.parse(queryVO.getQueryDate());
                currentYear = dateFormat.format(parseDate).substring(0, 4);
                currentMonth = dateFormat.format(parseDate).substring(4, 6);
            } catch (ParseException ignored) {
            }
        }

        Map<String, List> returnMap = new HashMap<>();
        List<MySchedule> myScheduleList;
        // This wrapper, built from the current tenant and the login sub-account, is used only when
        // the requested account equals the current tenant. Any other account goes through the
        // mapper query with the requested account and sub-account instead.
        QueryWrapper<MySchedule> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("schedule_year", currentYear);
        queryWrapper.eq("schedule_month", currentMonth);
        queryWrapper.eq("sub_account", SysUtil.getLoginUser().getSubAccount());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        if (!Objects.equals(TenantContext.getTenant(), queryVO.getElsAccount())) {
            myScheduleList = baseMapper.selectWithoutElsAccountList(queryVO.getElsAccount(), queryVO.getSubAccount(), currentYear, currentMonth);
        } else {
            myScheduleList = baseMapper.selectList(queryWrapper);
        }

        // Leading zeros are stripped before parsing, so "03" becomes 3 and is passed on as a month
        // number from 1 to 12.
        int monthDays = getMonthDays(Integer.valueOf(currentYear), Integer.valueOf(currentMonth.replaceAll("^(0+)", "")));
        // Every day of the month gets a key, even when it has no entries. For example, a 30-day
        // month always yields keys "1" to "30", and an empty day maps to an empty list.
        for (int i = 1; i <= monthDays; i++) {
            List<Map<String, String>> returnList = new ArrayList<>();
            String tmpDay = addZeroForNum(String.valueOf(i), 2);
            // Map keys are unpadded, but stored day keys are padded, so day 5 is matched against
            // "05". The TreeSet that follows keeps only the first entry for each identical
            // account, sub-account, source number, begin and end, and orders the day's list by
            // that combined string.
            List<MySchedule> tmpList = myScheduleList.stream().filter(schedule -> schedule.getScheduleDay().equals(tmpDay)).collect(Collectors.toList());

            // 按账号、子账号、来源单号及起止时间去重
            tmpList = tmpList.stream().collect(Collectors.collectingAndThen(
                    Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(item -> item.getElsAccount() +
                            ":" + item.getSubAccount() + ":" + item.getSourceNumber() + ":" + item.getBeginTime() + ":" + item.getEndTime()))), ArrayList::new));

            for (MySchedule mySchedule : tmpList) {
                Map<String, String> tmpMap = new HashMap<>();
                // Entries typed "custom" show as "processing"; every other type, including null,
                // shows as "warning".
                String type = Objects.equals(mySchedule.getScheduleType(), "custom") ? "processing" : "warning";
                tmpMap.put("type", type);
                tmpMap.put("content", mySchedule.getContent());
                tmpMap.put("id", mySchedule.getId());
                tmpMap.put("fbk1", mySchedule.getFbk1());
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
        LocalDateTime startDateTime = LocalDateTimeUtil.of(customScheduleVO.getStartTime());
        LocalDateTime endDateTime = LocalDateTimeUtil.of(customScheduleVO.getEndTime());
        // currentDate must use the same yyyy-MM-dd form for the two equality checks below to pass.
        String startTimeStr = LocalDateTimeUtil.format(startDateTime, DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        String endTimeStr = LocalDateTimeUtil.format(endDateTime, DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        Assert.isTrue(Objects.equals(customScheduleVO.getCurrentDate(), startTimeStr), I18nUtil.translate("i18n_alert_BLvKKIBAUGRBAxIR_24f3742f", "日程开始时间日期与设置日期不一致！"));
        Assert.isTrue(Objects.equals(customScheduleVO.getCurrentDate(), endTimeStr), I18nUtil.translate("i18n_alert_BLyWKIBAUGRBAxIR_9e1f89ae", "日程结束时间日期与设置日期不一致！"));
        // The start must fall on a date strictly after today, so an entry for today is rejected.
        // Together with the checks above, start and end lie on the same future date, and the end
        // must be later.
        Assert.isTrue(startDateTime.toLocalDate().isAfter(now.toLocalDate()), I18nUtil.translate("i18n_alert_BLGRBAdfUAPBA_1b6cf0e2", "日程设置日期应大于当前日期！"));
        Assert.isTrue(endDateTime.isAfter(startDateTime), I18nUtil.translate("i18n_alert_BLyWKIdfUBLvKKI_6b5a8887", "日程结束时间应大于日程开始时间！"));
        LoginUser loginUser = SysUtil.getLoginUser();
        // 查询是否存在冲突
        int count = baseMapper.selectWithoutElsAccountConflict(TenantContext.getTenant(), loginUser.getSubAccount(), customScheduleVO.getStartTime(), customScheduleVO.getEndTime());
        // Any positive conflict count from the mapper rejects the save before anything is
        // inserted.
        Assert.isTrue(count <= 0, I18nUtil.translate("i18n_alert_APIIjBLjVPsMKm_5dbd60fd", "当前定义的日程有冲突，保存失败！"));
        MySchedule mySchedule = new MySchedule();
        mySchedule.setElsAccount(TenantContext.getTenant());
        mySchedule.setSubAccount(loginUser.getSubAccount());
        mySchedule.setBeginTime(customScheduleVO.getStartTime());
        mySchedule.setEndTime(customScheduleVO.getEndTime());
        // Content combines the name with both times to the second, for example
        // "Meeting，日程时间：…10:00:00-…11:00:00".
        String content = String.format("%s，日程时间：%s-%s", customScheduleVO.getScheduleName(),
                LocalDateTimeUtil.format(startDateTime, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                LocalDateTimeUtil.format(endDateTime, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        mySchedule.setContent(content);
        // Month and day are padded by hand, so 3 becomes "03", matching the keys written by add
        // and read by queryMySchedule.
        mySchedule.setScheduleYear(String.valueOf(startDateTime.getYear()));
        String month = startDateTime.getMonthValue() < 10 ? "0" + startDateTime.getMonthValue() : String.valueOf(startDateTime.getMonthValue());
        mySchedule.setScheduleMonth(month);
        String day = startDateTime.getDayOfMonth() < 10 ? "0" + startDateTime.getDayOfMonth() : String.valueOf(startDateTime.getDayOfMonth());
        mySchedule.setScheduleDay(day);
        mySchedule.setScheduleName(customScheduleVO.getScheduleName());
        // The "custom" type is what queryMySchedule maps to "processing".
        mySchedule.setScheduleType("custom");
        mySchedule.setCreateById(loginUser.getId());
        mySchedule.setUpdateById(loginUser.getId());
        mySchedule.setFbk1(customScheduleVO.getFbk1());
        baseMapper.insert(mySchedule);
    }

    @Override
    @SrmTransaction
    public void delCustomSchedule(String currentDate) {
        Assert.isTrue(StringUtils.isNotBlank(currentDate), I18nUtil.translate("i18n_alert_ViFTQGJIIBLjBA_76c4e4b5", "请选择需删除自定义日程的日期！"));
        // Unlike addCustomSchedule, this method expects currentDate in yyyyMMdd form.
        LocalDateTime delCustomDate = LocalDateTimeUtil.parse(currentDate, "yyyyMMdd");
        LocalDateTime now = LocalDateTimeUtil.now();
        // Deletion is allowed only for dates strictly after today, which matches the creation
        // rule.
        Assert.isTrue(delCustomDate.toLocalDate().isAfter(now.toLocalDate()), I18nUtil.translate("i18n_alert_RqQGfUAPBAjJIIBL_e457a502", "只可删除大于当前日期的自定义日程！"));
        LoginUser loginUser = SysUtil.getLoginUser();
        // The raw yyyyMMdd string, not the parsed value, is passed to the mapper together with the
        // tenant and sub-account.
        baseMapper.delCustomSchedule(TenantContext.getTenant(), loginUser.getSubAccount(), currentDate);
    }
}

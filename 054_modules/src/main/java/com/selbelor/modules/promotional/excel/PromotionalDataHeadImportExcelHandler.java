/*
 * Imports spreadsheet rows of per-employee monthly promotion statistics for the caller's
 * organisation, and keeps them only if every row passes. importExcel turns each row map into an
 * entity and passes it to check. check writes row-tagged messages through getIndexTips into one
 * shared StringBuffer and tracks employee-plus-month keys in a shared set. The loop then fills the
 * rate, count year, count month and company, and handleRemoveParams deletes any stored record for
 * the same employee and month so the imported one replaces it. After the loop any collected
 * message is thrown as one exception; otherwise the entities are saved in one batch.
 */
package com.selbelor.modules.promotional.excel;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.service.SubaccountOrgRpcService;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.promotional.entity.PromotionalDataHead;
import com.selbelor.modules.promotional.service.PromotionalDataHeadService;

import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.compress.utils.Lists;
import org.assertj.core.util.Sets;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service("promotionalDataHeadImportExcelHandler")
public class PromotionalDataHeadImportExcelHandler extends ErrorExcelHandlerService implements ExcelImportRpcService {

    @Autowired
    private PromotionalDataHeadService promotionalDataHeadService;
    @Autowired
    private SubaccountOrgRpcService subaccountOrgRpcService;

    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public List<Map<String, Object>> importExcel(ExcelImportDTO importDto) {
        final List<Map<String, Object>> dataList = importDto.getDataList();
        List<PromotionalDataHead> adds = Lists.newArrayList();
        StringBuffer stringBuffer = new StringBuffer();
        int index = 1;
        Set<String> uniqueSet = Sets.newHashSet();
        // A zero total in the DTO falls back to the number of rows received; the value is only
        // passed on to errorHandle.
        int totalCount = 0 == importDto.getTotalCount() ? dataList.size() : importDto.getTotalCount();
        Assert.notEmpty(dataList, I18nUtil.translate("i18n_alert_uNWFxOLV_bb53e337", "导入数据不能为空"));
        final String subaccountOrgCode = subaccountOrgRpcService.getSubaccountOrgCode();
        for (Map<String, Object> data : dataList) {
            PromotionalDataHead entity = JSON.parseObject(JSON.toJSONString(data), PromotionalDataHead.class);
            // Validation only records messages; the row is still prepared and queued, and
            // rejection happens after the loop.
            check(index, entity, stringBuffer, uniqueSet);
            index++;
            // Rate is set only when both counts are present and the cooperation count is not
            // zero. Example: 3 of 12 gives
            // 25.0.
            if (ObjectUtil.isNotEmpty(entity.getPopManNum()) && ObjectUtil.isNotEmpty(entity.getCoopManNum())
                    && entity.getCoopManNum().intValue() != 0) {
                // The counts are widened to double so the division is not integer division, which
                // would give 0 for 3 and 12.
                double pNum = entity.getPopManNum().intValue();
                double cNum = entity.getCoopManNum().intValue();
                double d = (pNum / cNum);
                double popManRate = d * 100;
                entity.setPopManRate(popManRate);
            }

            // Calendar.MONTH is zero-based, hence the +1: a start time in March gives countMonth
            // 3.
            Calendar date = Calendar.getInstance();
            date.setTime(entity.getStartTime());
            entity.setCountYear(date.get(Calendar.YEAR));
            entity.setCountMonth(date.get(Calendar.MONTH)+1);
            // Must follow the year and month setters because the delete matches on them; it runs
            // before the rest of the file has been checked.
            handleRemoveParams(entity);
            entity.setCompany(subaccountOrgCode);
            adds.add(entity);
        }
        // Assert.isTrue(false, ...) always throws IllegalArgumentException carrying every
        // collected message, so nothing is batch-saved when any row failed.
        if (StrUtil.isNotBlank(stringBuffer.toString())) {
            // 有异常数据，数据不导入
            Assert.isTrue(false, stringBuffer.toString());
        }
        if (CollUtil.isNotEmpty(adds)) {
            promotionalDataHeadService.saveBatch(adds);
        }
        errorHandle(true, importDto, TenantContext.getTenant(), totalCount);
        return dataList;
    }

    /**
     * Start and end must share calendar year and month, and start must not be after end; the
     * uniqueness key joins sub-account, year and month.
     */
    private void check(int index, PromotionalDataHead entity, StringBuffer stringBuffer,
                       Set<String> uniqueSet) {
        Calendar date = Calendar.getInstance();
        date.setTime(entity.getStartTime());
        int startYear = date.get(Calendar.YEAR);

        int startMonth = date.get(Calendar.MONTH) + 1;

        Calendar endDate = Calendar.getInstance();
        endDate.setTime(entity.getEndTime());
        int endYear = endDate.get(Calendar.YEAR);
        int endMonth = endDate.get(Calendar.MONTH) + 1;
        if (startYear != endYear || startMonth != endMonth) {
            getIndexTips(index, stringBuffer);
            stringBuffer.append("统计开始时间和结束时间不能跨月;");
        }
        if (entity.getStartTime().getTime() > entity.getEndTime().getTime()) {
            getIndexTips(index, stringBuffer);
            stringBuffer.append("统计开始时间小于结束时间;");
        }
        String key = entity.getSubAccount() + startYear + startMonth;
        if (uniqueSet.contains(key)) {
            getIndexTips(index, stringBuffer);
            stringBuffer.append("员工+统计年月重复;");
        }
        // The key is added even for rows with other errors, so later duplicates are still
        // reported.
        uniqueSet.add(key);

    }

    /**
     * Writes the row prefix only once per row, so several messages share it; the brackets stop row
     * 1's prefix from matching inside row 11's.
     */
    private void getIndexTips(int index, StringBuffer stringBuffer) {
        final String indexStr = "第[" + index + "]条数据错误:";
        if (!stringBuffer.toString().contains(indexStr)) {
            stringBuffer.append("第[");
            stringBuffer.append(index);
            stringBuffer.append("]条数据错误:");
        }
    }

    /**
     * Matches on the raw column names sub_account, count_year and count_month, so every stored row
     * for that employee and month is removed.
     */
    private void handleRemoveParams(PromotionalDataHead promotionalDataHead) {
        QueryWrapper queryWrapper = new QueryWrapper();
        queryWrapper.eq("sub_account", promotionalDataHead.getSubAccount());
        queryWrapper.eq("count_year", promotionalDataHead.getCountYear());
        queryWrapper.eq("count_month", promotionalDataHead.getCountMonth());
        promotionalDataHeadService.remove(queryWrapper);
    }

}

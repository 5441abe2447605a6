/*
 * Imports promotional data rows in one transaction. Each row becomes a PromotionalDataHead, is
 * validated, and gets popManRate plus a count year and month taken from its start time. Before the
 * row is queued, stored rows for the same sub account, year and month are deleted. Messages from
 * all rows gather in one buffer; any message fails the import after the loop, and otherwise the
 * queued rows are saved in one batch.
 */
package com.selbelor.modules.industryinfo.excel;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.industryinfo.entity.PromotionalDataHead;
import com.selbelor.modules.industryinfo.service.PromotionalDataHeadService;

import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.compress.utils.Lists;
import com.google.common.collect.Sets;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service("promotionalDataHeadImportExcelHandler")
public class PromotionalDataHeadImportExcelHandler implements ExcelImportRpcService {

    @Autowired
    private PromotionalDataHeadService promotionalDataHeadService;

    @SrmTransaction(rollbackFor = Exception.class)
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        List<PromotionalDataHead> adds = Lists.newArrayList();
        StringBuffer stringBuffer = new StringBuffer();
        int index = 1;
        // Holds one key per row already seen, so a later row with the same sub account and start
        // year and month is reported as a duplicate.
        Set<String> uniqueSet = Sets.newHashSet();
        for (Map<String, Object> data : dataList) {
            // Serializing the map to JSON and parsing it back maps the spreadsheet's keys onto
            // PromotionalDataHead fields by name.
            PromotionalDataHead entity = JSON.parseObject(JSON.toJSONString(data), PromotionalDataHead.class);
            //导入校验
            check(index, entity, stringBuffer, uniqueSet);
            index++;
            //处理数据
            if (ObjectUtil.isNotEmpty(entity.getPopManNum()) && ObjectUtil.isNotEmpty(entity.getCoopManNum())
                    && entity.getCoopManNum().intValue() != 0) {
                double pNum = entity.getPopManNum().intValue();
                double cNum = entity.getCoopManNum().intValue();
                // Both counts pass through intValue and then double, so the ratio keeps its
                // fraction. For example popManNum 3 and coopManNum 12 give 0.25, stored as 25.0. A
                // zero or missing coopManNum leaves popManRate unset.
                Double popManRate = pNum / cNum;
                entity.setPopManRate(popManRate * 100);
            }
            //年月
            Calendar date = Calendar.getInstance();
            date.setTime(entity.getStartTime());
            entity.setCountYear(date.get(Calendar.YEAR));
            // Calendar.MONTH counts from 0, hence the +1. countYear and countMonth must be set
            // before handleRemoveParams, because its delete condition reads them.
            entity.setCountMonth(date.get(Calendar.MONTH) + 1);
            //按照员工+统计年月删除
            handleRemoveParams(entity);
            adds.add(entity);
        }
        //不通过
        if (StrUtil.isNotBlank(stringBuffer.toString())) {
            // Throws IllegalArgumentException with all collected messages, which rolls back the
            // deletes done above.
            Assert.isTrue(false, stringBuffer.toString());
        }
        if (CollUtil.isNotEmpty(adds)) {
            promotionalDataHeadService.saveBatch(adds);
        }
        return dataList;
    }

    /**
     * Appends messages for failed rules without stopping. A null start or end time throws here
     * instead of being reported.
     */
    private void check(int index, PromotionalDataHead entity, StringBuffer stringBuffer, Set<String> uniqueSet) {
        //校验开始时间和结束时间是否夸月
        Calendar date = Calendar.getInstance();
        date.setTime(entity.getStartTime());
        int startYear = date.get(Calendar.YEAR);
        int startMonth = date.get(Calendar.MONTH) + 1;
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(entity.getEndTime());
        int endYear = endDate.get(Calendar.YEAR);
        int endMonth = endDate.get(Calendar.MONTH) + 1;
        // Year and month are compared together, so the same month in two different years also
        // counts as crossing months.
        if (startYear != endYear || startMonth != endMonth) {
            getIndexTips(index, stringBuffer);
            stringBuffer.append("统计开始时间和结束时间不能跨月;");
        }
        //开始时间小于结束时间
        if (entity.getStartTime().getTime() > entity.getEndTime().getTime()) {
            // Fires only when start is strictly after end; equal times pass.
            getIndexTips(index, stringBuffer);
            stringBuffer.append("统计开始时间小于结束时间;");
        }
        //员工+统计年月 重复
        String key = entity.getSubAccount() + startYear + startMonth;
        if (uniqueSet.contains(key)) {
            getIndexTips(index, stringBuffer);
            stringBuffer.append("员工+统计年月重复;");
        }
        // The key is the sub account text followed by the year and month numbers. Adding a key
        // that is already present leaves the set unchanged.
        uniqueSet.add(key);
    }

    /**
     * Adds the row prefix only once per row, so several failures on one row share a single
     * heading.
     */
    private void getIndexTips(int index, StringBuffer stringBuffer) {
        String indexStr = "第[" + index + "]条数据错误:";
        // The brackets keep row numbers distinct in this search, so the prefix for row 1 does not
        // match inside the prefix for row 11.
        if (!stringBuffer.toString().contains(indexStr)) {
            stringBuffer.append("第[").append(index).append("]条数据错误:");
        }
    }

    private void handleRemoveParams(PromotionalDataHead promotionalDataHead){
        //按照员工和年月删除
        QueryWrapper queryWrapper = new QueryWrapper();
        queryWrapper.eq("sub_account", promotionalDataHead.getSubAccount());
        queryWrapper.eq("count_year", promotionalDataHead.getCountYear());
        queryWrapper.eq("count_month", promotionalDataHead.getCountMonth());
        // Runs for every row, including rows whose checks failed; the assertion after the loop is
        // what stops such an import.
        promotionalDataHeadService.remove(queryWrapper);
    }
}

/*
 * Builds a MyBatis-Plus query for eight-discipline report rows that belong to the given supplier
 * accounts and whose issue date falls in a range. Deleted rows and rows still in D0 status are
 * excluded, and the rows can also be filtered by where the question came from. The rows are copied
 * into simple DTOs.
 */
package com.selbelor.modules.eightReport.extend.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesZero;
import com.selbelor.modules.eightReport.enumerate.EightReportStatusEnum;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesZeroService;
import com.selbelor.modules.extend.api.dto.eightreport.EightReportSimpleExtDTO;
import com.selbelor.modules.extend.api.service.eightreport.EightReportExtendService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class EightReportExtendServiceImpl implements EightReportExtendService {

    @Resource
    private PurchaseEightDisciplinesZeroService purchaseEightDisciplinesZeroService;

    @Override
    public List<EightReportSimpleExtDTO> selectEightReportByToElsAccounts(List<String> toElsAccounts,
                                                                          List<String> questionInitiatedFroms,
                                                                          String startTime,
                                                                          String endTime) {
        // A null or empty account list returns a new, mutable empty list without touching the
        // database.
        if (CollectionUtil.isEmpty(toElsAccounts)){
            return new ArrayList<>();
        }
        QueryWrapper<PurchaseEightDisciplinesZero> queryWrapper = new QueryWrapper<>();
        // Only these six columns are read, so any other DTO field stays unset after copying.
        queryWrapper.select("to_els_account","question_initiated_from","lot_number",
                "fbk9","question_issue_date","actual_score");
        queryWrapper.in("to_els_account",toElsAccounts);
        queryWrapper.eq("is_deleted","0");
        // Both bounds are inclusive and are always added to the query, so the caller has to supply
        // startTime and endTime. For example, the range from start to end of one month keeps rows
        // issued on that month's first and last days.
        queryWrapper.ge("question_issue_date",startTime);
        queryWrapper.le("question_issue_date",endTime);
        // Rows whose status equals the D0 enum value are dropped. All other statuses pass.
        queryWrapper.ne("eight_disciplines_status",EightReportStatusEnum.D0.getValue());
        // When the origin list is null or empty, no origin filter is applied and every origin
        // matches.
        if (CollectionUtil.isNotEmpty(questionInitiatedFroms)){
            queryWrapper.in("question_initiated_from",questionInitiatedFroms);
        }
        List<PurchaseEightDisciplinesZero> eightDisciplinesZeros = purchaseEightDisciplinesZeroService.list(queryWrapper);
        return SysUtil.copyProperties(eightDisciplinesZeros,EightReportSimpleExtDTO.class);
    }
}

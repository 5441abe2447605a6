/*
 * Declares one query for eight-report records filtered by lists of receiving accounts and report
 * types within a start/end time range given as strings.
 */
package com.selbelor.modules.extend.api.service.eightreport;

import com.selbelor.modules.extend.api.dto.eightreport.EightReportSimpleExtDTO;

import java.util.List;

public interface EightReportExtendService {

    /**
     * 根据接收工厂账号，八报类型,开始时间，结束时间查询八报数据
     * @param toElsAccounts
     * @param reportTypes
     * @param startTimeStr
     * @param endTimeStr
     * @return
     */
    List<EightReportSimpleExtDTO> selectEightReportByToElsAccounts(List<String> toElsAccounts, List<String> reportTypes, String startTimeStr, String endTimeStr);
}

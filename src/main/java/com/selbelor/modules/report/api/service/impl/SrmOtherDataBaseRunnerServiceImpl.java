/*
 * Answers SQL-runner RPC calls made under the annotation's name by passing the SQL text to the
 * report service and returning its string result.
 */
package com.selbelor.modules.report.api.service.impl;

import com.selbelor.common.api.service.SqlRunnerRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.report.service.PurchaseQualityDetailReportService;

import javax.annotation.Resource;

@RpcService("srmOtherDataBaseRunner")
public class SrmOtherDataBaseRunnerServiceImpl implements SqlRunnerRpcService {

    /**
     * The container fills this after construction, so runSql depends on that injection having
     * taken place.
     */
    @Resource
    private PurchaseQualityDetailReportService purchaseQualityDetailReportService;

    @Override
    public String runSql(String sql) {
        return purchaseQualityDetailReportService.getNormBaseVale(sql);
    }
}

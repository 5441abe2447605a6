/*
 * Exposes one read endpoint that finds the source-document payment statistics record whose
 * sourceId equals the given id and returns it wrapped in Result. The generic plumbing comes from
 * BaseController, and this class only adds the lookup by source id.
 */
package com.selbelor.modules.reconciliation.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.reconciliation.entity.ElsPurchaseStatisticsSourceCase;
import com.selbelor.modules.reconciliation.service.ElsPurchaseStatisticsSourceCaseService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Tag(name = "来源单统计")
@RestController
@RequestMapping("/reconciliation/elsPurchaseStatisticsSourceCaseService")
public class ElsPurchaseStatisticsSourceCaseController extends BaseController<ElsPurchaseStatisticsSourceCase, ElsPurchaseStatisticsSourceCaseService> {

    @Autowired
    private ElsPurchaseStatisticsSourceCaseService elsPurchaseStatisticsSourceCaseService;

    @Operation(summary="来源单支付统计查询", description="来源单支付统计查询")
    @GetMapping("/queryBySourceId")
    @RequiresPermissions("reconciliation#elsPurchaseStatisticsSourceCase:view")
    public Result<?> queryBySourceId(@RequestParam(name = "id", required = true) String id) {
        // A lambda wrapper names the column through the entity getter, so the condition stays tied
        // to the mapped field rather than to a column string.
        LambdaQueryWrapper<ElsPurchaseStatisticsSourceCase> lambdaQueryWrapper = new LambdaQueryWrapper();
        lambdaQueryWrapper.eq(ElsPurchaseStatisticsSourceCase::getSourceId,id);
        // MyBatis-Plus getOne returns null when nothing matches and throws when more than one row
        // shares this sourceId, so the lookup relies on at most one statistics row per source; a
        // null is still passed to Result.ok.
        ElsPurchaseStatisticsSourceCase statisticsSourceCase = elsPurchaseStatisticsSourceCaseService.getOne(lambdaQueryWrapper);
        return Result.ok(statisticsSourceCase);
    }

}

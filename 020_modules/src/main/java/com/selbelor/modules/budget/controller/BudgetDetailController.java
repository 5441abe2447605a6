/*
 * Serves REST endpoints for budget detail records. The paged listing and the amount total both
 * build their filter from the request through QueryGenerator. Create, update and delete go to
 * BudgetDetailService, and lookup by id is limited to the current tenant. An edit holds a Redis
 * lock on the record id from before the service update until a finally block, so a concurrent edit
 * of the same record fails at once rather than running alongside it.
 */
package com.selbelor.modules.budget.controller;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.FormCommit;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.budget.entity.BudgetDetail;
import com.selbelor.modules.budget.service.BudgetDetailService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.servlet.http.HttpServletRequest;

import java.math.BigDecimal;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 预算明细表
 */
@Tag(name = "预算明细表")
@RestController
@RequestMapping("/budget/budgetDetail")
public class BudgetDetailController extends BaseController<BudgetDetail, BudgetDetailService> {
    /**
     * Carries every read and write in this controller, including the amount total behind
     * countAmount.
     */
    @Autowired
    private BudgetDetailService budgetDetailService;

    @Autowired
    private RedisUtil redisUtil;


    /**
     * Passed with the record id to both lock calls in edit, so the acquire and the release name
     * the same lock.
     */
    private static final String LOCK_KEY = "srm_budgetDetail_";

    /**
     * 30 * 1000L evaluates to 30000 and is handed to tryGetDistributedLock as the lock's expiry.
     */
    private static final Long LOCK_EXPIRE_TIME = 30 * 1000L;

    /**
     * 分页列表查询
     *
     * @param budgetDetail
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions({"budgetDetail#budgetDetail:listOccupy", "budgetDetail#budgetDetail:useAmount"})
    public Result<?> queryPageList(BudgetDetail budgetDetail, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
        // Conditions come from the bound entity fields plus the raw parameter map. No explicit
        // tenant condition is added here, unlike queryById.
        QueryWrapper<BudgetDetail> queryWrapper = QueryGenerator.initQueryWrapper(budgetDetail, req.getParameterMap());
        // pageNo and pageSize default to 1 and 10, so page 2 with size 10 covers rows 11 to 20 of
        // the filtered result.
        Page<BudgetDetail> page = new Page<BudgetDetail>(pageNo, pageSize);
        IPage<BudgetDetail> pageList = budgetDetailService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 预算占用查询
     *
     * @param budgetDetail
     * @param req
     * @return
     */
    @Operation(summary = "预算占用查询", description = "预算占用查询")
    @GetMapping(value = "/countAmount")
    @RequiresPermissions({"budgetDetail#budgetDetail:listOccupy", "budgetDetail#budgetDetail:useAmount"})
    public Result<?> countAmount(BudgetDetail budgetDetail, HttpServletRequest req) {
        // Uses the same filter building as the listing, so for identical parameters the total
        // covers exactly the rows that queryPageList pages through.
        QueryWrapper<BudgetDetail> queryWrapper = QueryGenerator.initQueryWrapper(budgetDetail, req.getParameterMap());
        BigDecimal amount = budgetDetailService.countAmount(queryWrapper);
        return Result.ok(amount);
    }

    @SrmValidated
    @AutoLog(value = "预算明细表-添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("budgetDetail#budgetDetail:add")
    @FormCommit
    public Result<?> add(@RequestBody BudgetDetail budgetDetail) {
        // The same object is returned, so any fields the service sets on it during the save appear
        // in the response.
        budgetDetailService.saveBudgetDetail(budgetDetail);
        return Result.ok(budgetDetail);
    }


    @SrmValidated
    @AutoLog(value = "预算明细表-编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("budgetDetail#budgetDetail:edit")
    public Result<?> edit(@RequestBody BudgetDetail budgetDetail) {
        // The lock is taken before the try block. If acquiring fails, the exception is thrown
        // without reaching finally, so a lock held by another request is never released here.
        boolean tryResult = redisUtil.tryGetDistributedLock(LOCK_KEY, budgetDetail.getId(), LOCK_EXPIRE_TIME);
        if (!tryResult) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APtFiKRcsSTVBtk_2ef68e36",
                    "当前单据正在执行中，无需重复操作！"));
        }
        try {
            budgetDetailService.updateBudgetDetail(budgetDetail);
        } catch (Exception e) {
            // Any failure from the update is rethrown as ELSBootException with the original
            // message and cause. Finally still runs first.
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            // Runs on success and on failure, so a failed update does not leave the record locked.
            redisUtil.releaseDistributedLock(LOCK_KEY, budgetDetail.getId());
        }
        return commonSuccessResult(3);
    }


    @AutoLog(value = "预算明细表-通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("budgetDetail#budgetDetail:delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        budgetDetailService.delBudgetDetail(id);
        return commonSuccessResult(4);
    }


    @AutoLog(value = "预算明细表-通过id查询")
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("budgetDetail#budgetDetail:view")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // Matches on both id and els_account, so an id that belongs to another tenant yields a
        // null body rather than that record.
        BudgetDetail budgetDetail = budgetDetailService.getOne(new QueryWrapper<BudgetDetail>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        return Result.ok(budgetDetail);
    }

}

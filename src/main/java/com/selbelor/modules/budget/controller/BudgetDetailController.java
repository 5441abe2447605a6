/*
 * REST endpoints for budget detail records: paged listing, a summed amount over the same kind of
 * filter, add, edit, delete by id and single-record lookup. Both list and countAmount build their
 * filter the same way from the bound entity and request parameters. countAmount hands that filter
 * to the service and returns one BigDecimal, with no paging. Edit holds a per-record Redis lock
 * around the update and releases it in a finally block. The by-id lookup filters on the tenant
 * from TenantContext.
 */
package com.selbelor.modules.budget.controller;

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

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;

import javax.servlet.http.HttpServletRequest;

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
@Api(tags = "预算明细表")
@RestController
@RequestMapping("/budget/budgetDetail")
public class BudgetDetailController extends BaseController<BudgetDetail, BudgetDetailService> {

    /**
     * Handles all persistence and the amount aggregation, and every endpoint delegates to it.
     */
    @Autowired
    private BudgetDetailService budgetDetailService;
    /**
     * Used only by edit, for the per-record lock.
     */
    @Autowired
    private RedisUtil redisUtil;

    /**
     * Prefix passed to RedisUtil's lock calls together with the detail id. It is distinct from the
     * check-item controller's prefix, so locks on the two kinds of record never collide.
     */
    private static final String LOCK_KEY = "srm_budgetDetail_";
    /**
     * Expiry given to the lock so that it lapses even if the release in edit's finally block never
     * runs.
     */
    private static final Long LOCK_EXPIRE_TIME = 30000L;

/**
 * Shiro's default AND logic applies to the permission array, so a caller needs both listOccupy and
 * useAmount. Paging defaults to page 1 with 10 rows.
 */
@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
@GetMapping(value = "/list")
@RequiresPermissions({"budgetDetail#budgetDetail:listOccupy", "budgetDetail#budgetDetail:useAmount"})
public Result<?> queryPageList(BudgetDetail budgetDetail,
                               @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                               @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
    QueryWrapper<BudgetDetail> queryWrapper = QueryGenerator.initQueryWrapper(budgetDetail, req.getParameterMap());
    // With pageNo=2 and pageSize=10 this yields rows 11 to 20 of the filtered set.
    Page<BudgetDetail> page = new Page<>(pageNo, pageSize);
    IPage<BudgetDetail> pageList = budgetDetailService.page(page, queryWrapper);
    return Result.ok(pageList);
}

    /**
     * Needs the same two permissions as list and builds its filter the same way. A screen can
     * therefore show one page of rows from list and the total over every matching row from this
     * endpoint.
     */
    @ApiOperation(value = "预算占用查询", notes = "预算占用查询")
    @GetMapping(value = "/countAmount")
    @RequiresPermissions({"budgetDetail#budgetDetail:listOccupy", "budgetDetail#budgetDetail:useAmount"})
    public Result<?> countAmount(BudgetDetail budgetDetail,HttpServletRequest req) {
        QueryWrapper<BudgetDetail> queryWrapper = QueryGenerator.initQueryWrapper(budgetDetail, req.getParameterMap());
        // Computed by the service over every row matching the filter, because no page is applied
        // here.
        BigDecimal amount = budgetDetailService.countAmount(queryWrapper);
        return  Result.ok(amount);
    }

    /**
     * 添加
     *
     * @param budgetDetail
     * @return
     */
    @SrmValidated
    @AutoLog("预算明细表-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("budgetDetail#budgetDetail:add")
    @FormCommit
    public Result<?> add(@RequestBody BudgetDetail budgetDetail) {
        budgetDetailService.saveBudgetDetail(budgetDetail);
        // Returns the object that was handed to saveBudgetDetail, so the response reflects
        // whatever that call set on it.
        return Result.ok(budgetDetail);
    }

    /**
     * 编辑
     *
     * @param budgetDetail
     * @return
     */
    @SrmValidated
    @AutoLog("预算明细表-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("budgetDetail#budgetDetail:edit")
    public Result<?> edit(@RequestBody BudgetDetail budgetDetail) {
        // Fails fast when another edit of the same detail id holds the lock, so two edits of one
        // record never run at once.
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, budgetDetail.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APtFiKRcsSTVBtk_2ef68e36", "当前单据正在执行中，无需重复操作！"));
        }
        // The lock is acquired before the try, so a rejected request never reaches the finally
        // block and cannot release another request's lock.
        try {
            budgetDetailService.updateBudgetDetail(budgetDetail);
        } catch (Exception e){
            // Every exception from the update is rewrapped as ELSBootException, keeping its
            // message and cause.
            throw new ELSBootException(e.getMessage(),e);
        } finally {
            // Releasing here covers both the normal and the exception path, so a failed update
            // does not block later edits until the expiry.
            redisUtil.releaseDistributedLock(LOCK_KEY, budgetDetail.getId());
        }
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog("预算明细表-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("budgetDetail#budgetDetail:delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // Invoked through GET with a required id, and delBudgetDetail does the actual removal.
        budgetDetailService.delBudgetDetail(id);
        return commonSuccessResult(4);
    }


    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @AutoLog("预算明细表-通过id查询")
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("budgetDetail#budgetDetail:view")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // The els_account condition limits the match to the current tenant. An id from another
        // tenant finds nothing, getOne returns null, and Result.ok wraps that null.
        BudgetDetail budgetDetail = budgetDetailService.getOne(new QueryWrapper<BudgetDetail>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        return Result.ok(budgetDetail);
    }

}

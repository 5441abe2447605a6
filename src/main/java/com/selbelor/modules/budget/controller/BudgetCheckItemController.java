/*
 * REST endpoints for budget check line records: paged listing, add, edit, delete by id and
 * single-record lookup. Each request goes straight to BudgetCheckItemService; the controller only
 * builds query filters, wraps results in Result and handles locking. Edit is the only operation
 * that takes a Redis lock, acquired before the update and released in a finally block, so
 * concurrent edits of the same record are turned away. The by-id lookup also filters on the
 * current tenant from TenantContext.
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
import com.selbelor.modules.budget.entity.BudgetCheckItem;
import com.selbelor.modules.budget.service.BudgetCheckItemService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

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
* @Description: 预算校验行表
*/
@Api(tags = "预算校验行表")
@RestController
@RequestMapping("/budget/budgetCheckItem")
public class BudgetCheckItemController extends BaseController<BudgetCheckItem, BudgetCheckItemService> {

    /**
     * Service that does all persistence here; list and queryById call its generic page/getOne, and
     * the other endpoints call its entity-specific save, update and delete methods.
     */
    @Autowired
    private BudgetCheckItemService budgetCheckItemService;

    /**
     * Used only by edit, to take and release the per-record lock.
     */
    @Autowired
    private RedisUtil redisUtil;

    /**
     * Key prefix handed to RedisUtil's lock calls together with the record id, so the lock is
     * taken per record rather than for the whole table.
     */
    private static final String LOCK_KEY = "srm_budgetCheckItem_";
    /**
     * Expiry passed on lock acquisition, so the lock lapses on its own if release in edit's
     * finally block never runs.
     */
    private static final Long LOCK_EXPIRE_TIME = 30000L;

    /**
     * Paged search; the filter comes from the fields bound onto the entity plus the raw request
     * parameters, and paging defaults to page 1 with 10 rows.
     */
    @AutoLog("预算校验行表-分页列表查询")
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("budgetCheckItem#budgetCheckItem:list")
    public Result<?> queryPageList(BudgetCheckItem budgetCheckItem,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
        QueryWrapper<BudgetCheckItem> queryWrapper = QueryGenerator.initQueryWrapper(budgetCheckItem, req.getParameterMap());
        // MyBatis-Plus pages are 1-based, so pageNo=3 with pageSize=10 returns rows 21 to 30.
        Page<BudgetCheckItem> page = new Page<BudgetCheckItem>(pageNo, pageSize);
        // The returned page carries the records together with the total count for the same filter.
        IPage<BudgetCheckItem> pageList = budgetCheckItemService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param budgetCheckItem
     * @return
     */
    @SrmValidated
    @AutoLog("预算校验行表-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("budgetCheckItem#budgetCheckItem:add")
    @FormCommit
    public Result<?> add(@RequestBody BudgetCheckItem budgetCheckItem) {
        budgetCheckItemService.saveBudgetCheckItem(budgetCheckItem);
        // Returns the same object that was passed to saveBudgetCheckItem, so the response shows
        // any fields that call set on it.
        return Result.ok(budgetCheckItem);
    }

    /**
     * 编辑
     *
     * @param budgetCheckItem
     * @return
     */
    @SrmValidated
    @AutoLog("预算校验行表-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("budgetCheckItem#budgetCheckItem:edit")
    public Result<?> edit(@RequestBody BudgetCheckItem budgetCheckItem) {
        // A false return means another edit of this id holds the lock, and the request is rejected
        // with a translated message.
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, budgetCheckItem.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APtFiKRcsSTVBtk_2ef68e36", "当前单据正在执行中，无需重复操作！"));
        }
        // The try begins only after the lock is held, so the finally block never releases a lock
        // this request did not acquire.
        try {
            budgetCheckItemService.updateBudgetCheckItem(budgetCheckItem);
        } catch (Exception e) {
            // Any failure from the update, including one that is already an ELSBootException, is
            // wrapped again, keeping the original message and cause.
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            // Runs on both success and failure, so a failed update does not leave the record
            // locked until the expiry.
            redisUtil.releaseDistributedLock(LOCK_KEY, budgetCheckItem.getId());
        }
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog("预算校验行表-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("budgetCheckItem#budgetCheckItem:delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // Deletion is reached through a GET request, and the id parameter is mandatory.
        budgetCheckItemService.delBudgetCheckItem(id);
        return commonSuccessResult(4);
    }


    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @AutoLog("预算校验行表-通过id查询")
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("budgetCheckItem#budgetCheckItem:view")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // Matches on both id and the current tenant's els_account, so an id belonging to another
        // tenant gives no match. In that case getOne returns null and the response carries null
        // data.
        BudgetCheckItem budgetCheckItem = budgetCheckItemService.getOne(new QueryWrapper<BudgetCheckItem>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        return Result.ok(budgetCheckItem);
    }

}

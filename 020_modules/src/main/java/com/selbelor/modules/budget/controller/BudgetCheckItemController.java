/*
 * Exposes REST endpoints for single budget check item rows, apart from their header: paged
 * listing, add, edit, delete and lookup by id. Saving, updating and deleting are delegated to
 * BudgetCheckItemService. The controller adds a Redis lock around edit and a tenant filter on the
 * lookup by id. Edit takes the lock per item id, releases it in finally whatever the outcome, and
 * rewraps any failure as ELSBootException.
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

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.servlet.http.HttpServletRequest;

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
@Tag(name = "预算校验行表")
@RestController
@RequestMapping("/budget/budgetCheckItem")
public class BudgetCheckItemController extends BaseController<BudgetCheckItem, BudgetCheckItemService> {

    @Autowired
    private BudgetCheckItemService budgetCheckItemService;

    @Autowired
    private RedisUtil redisUtil;

    /**
     * Prefix passed together with the item id to redisUtil when locking an item for edit; it
     * differs from the header controller's prefix.
     */
    private static final String LOCK_KEY = "srm_budgetCheckItem_";

    /**
     * Expiry value handed to tryGetDistributedLock for each item edit lock.
     */
    private static final Long LOCK_EXPIRE_TIME = 30000L;

    /**
     * 分页列表查询
     *
     * @param budgetCheckItem
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @AutoLog(value = "预算校验行表-分页列表查询")
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("budgetCheckItem#budgetCheckItem:list")
    public Result<?> queryPageList(BudgetCheckItem budgetCheckItem,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator builds the conditions from the bound entity and the request parameter
        // map. Page numbers start at 1, with 10 rows per page by default.
        QueryWrapper<BudgetCheckItem> queryWrapper = QueryGenerator.initQueryWrapper(budgetCheckItem, req.getParameterMap());
        Page<BudgetCheckItem> page = new Page<>(pageNo, pageSize);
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
    @AutoLog(value = "预算校验行表-添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("budgetCheckItem#budgetCheckItem:add")
    @FormCommit
    public Result<?> add(@RequestBody BudgetCheckItem budgetCheckItem) {
        budgetCheckItemService.saveBudgetCheckItem(budgetCheckItem);
        // The response echoes the same object that was passed to the service, including anything
        // the save set on it.
        return Result.ok(budgetCheckItem);
    }

    /**
     * 编辑
     *
     * @param budgetCheckItem
     * @return
     */
    @SrmValidated
    @AutoLog(value = "预算校验行表-编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("budgetCheckItem#budgetCheckItem:edit")
    public Result<?> edit(@RequestBody BudgetCheckItem budgetCheckItem) {
        // A second edit of the same item id is refused at once with an error while the first edit
        // holds the lock.
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, budgetCheckItem.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APtFiKRcsSTVBtk_2ef68e36","当前单据正在执行中，无需重复操作！"));
        }
        try{
            budgetCheckItemService.updateBudgetCheckItem(budgetCheckItem);
        } catch (Exception e) {
            // Any failure from the update is rewrapped with its message. The finally block
            // releases the lock on success and failure alike.
            throw new ELSBootException(e.getMessage(), e);
        }finally {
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
    @AutoLog(value = "预算校验行表-通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("budgetCheckItem#budgetCheckItem:delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        budgetCheckItemService.delBudgetCheckItem(id);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @AutoLog(value = "预算校验行表-通过id查询")
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("budgetCheckItem#budgetCheckItem:view")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // The lookup requires both the id and the current tenant's els_account, so an item from
        // another tenant comes back as a null body.
        BudgetCheckItem budgetCheckItem = budgetCheckItemService.getOne(new QueryWrapper<BudgetCheckItem>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        return Result.ok(budgetCheckItem);
    }
}

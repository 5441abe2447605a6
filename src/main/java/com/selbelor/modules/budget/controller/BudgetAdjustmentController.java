/*
 * Exposes REST endpoints for budget adjustment records: a paged list, add, edit, delete, and
 * lookups by record id or by budget id. Each endpoint is guarded by a permission string, and all
 * persistence goes to BudgetAdjustmentService. Adding first checks that the target budget has no
 * adjustment with audit status "1", then stores the new one with status "0". Editing runs under a
 * Redis lock keyed by the record id, so two edits of the same record cannot overlap, and the lock
 * is released whether the update succeeds or fails.
 */
package com.selbelor.modules.budget.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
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
import com.selbelor.modules.budget.entity.BudgetAdjustment;
import com.selbelor.modules.budget.service.BudgetAdjustmentService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 预算调整表
 */
@Api(tags = "预算调整表")
@RestController
@RequestMapping("/budget/budgetAdjustment")
public class BudgetAdjustmentController extends BaseController<BudgetAdjustment, BudgetAdjustmentService> {

    @Autowired
    private BudgetAdjustmentService budgetAdjustmentService;
    @Autowired
    private RedisUtil redisUtil;
    /**
     * redis前缀
     */
    private static final String LOCK_KEY = "srm_budgetAdjustment_";
    /**
     * 锁定时间
     */
    private static final Long LOCK_EXPIRE_TIME = 30000L;

	/**
	 * 分页列表查询
	 *
	 * @param budgetAdjustment
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
    @RequiresPermissions("budgetAdjustment#budgetAdjustment:list")
	public Result<?> queryPageList(BudgetAdjustment budgetAdjustment,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
        // Conditions come from the bound entity's fields plus the raw request parameters; unlike
        // queryById, no tenant condition is added here.
        QueryWrapper<BudgetAdjustment> queryWrapper = QueryGenerator.initQueryWrapper(budgetAdjustment, req.getParameterMap());
        // pageNo and pageSize default to 1 and 10, so a request that sends neither gets the first
        // page of ten rows.
        Page<BudgetAdjustment> page = new Page<BudgetAdjustment>(pageNo, pageSize);
        IPage<BudgetAdjustment> pageList = budgetAdjustmentService.page(page, queryWrapper);
        return Result.ok(pageList);
	}


    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping("/add")
    @SrmValidated
    @AutoLog(value = "预算调整表-添加")
    @RequiresPermissions("budgetAdjustment#budgetAdjustment:add")
    @FormCommit
	public Result<?> add(@RequestBody BudgetAdjustment budgetAdjustment) {
        //如果该预算存在审批状态为1（审批中）的预算调整，则不能添加预算调整
        LambdaQueryWrapper<BudgetAdjustment> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        // Both conditions are ANDed, so only adjustments of this same budget that are still in
        // status "1" are found.
        lambdaQueryWrapper.eq(BudgetAdjustment::getBudgetId, budgetAdjustment.getBudgetId());
        lambdaQueryWrapper.eq(BudgetAdjustment::getAuditStatus, "1");
        List<BudgetAdjustment> list = budgetAdjustmentService.list(lambdaQueryWrapper);
        // A single match is enough to block the add, and the error result returns before anything
        // is saved.
        if(!CollectionUtils.isEmpty(list)){
            return Result.error(I18nUtil.translate("i18n_alert_diWFMKUzzELUzsnUdTiWVWUzeR_376902cf","所选数据存在审批状态为审批中的预算调整，请先审批通过"));
        }
        // The status is set to "0" whatever the request carried, so a new adjustment cannot be
        // created in another audit state.
        budgetAdjustment.setAuditStatus("0");
        // The entity is returned as it stands after the service call.
        budgetAdjustmentService.saveBudgetAdjustment(budgetAdjustment);
        return Result.ok(budgetAdjustment);
	}

    @ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping("/edit")
    @SrmValidated
    @AutoLog(value = "预算调整表-编辑")
    @RequiresPermissions("budgetAdjustment#budgetAdjustment:edit")
	public Result<?> edit(@RequestBody BudgetAdjustment budgetAdjustment) {
        //校验
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, budgetAdjustment.getId(), LOCK_EXPIRE_TIME)) {
            // The lock is built from LOCK_KEY and the record id. If another request already holds
            // it, this edit is refused with an exception and does not wait.
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APtFiKRcsSTVBtk_2ef68e36","当前单据正在执行中，无需重复操作！"));
        }
        // Any failure from the update is rethrown as ELSBootException with the original message
        // and cause, so callers see one exception type.
        try {
            budgetAdjustmentService.updateBudgetAdjustment(budgetAdjustment);
        } catch(Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            // The release sits in finally, so a failed update does not leave the record locked
            // until LOCK_EXPIRE_TIME runs out.
            redisUtil.releaseDistributedLock(LOCK_KEY, budgetAdjustment.getId());
        }
        return commonSuccessResult(3);
	}


    @AutoLog(value = "预算调整表-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping(value = "/delete")
    @RequiresPermissions("budgetAdjustment#budgetAdjustment:delete")
	public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // Deletion is left entirely to the service; the response is the base controller's standard
        // success result.
        budgetAdjustmentService.delBudgetAdjustment(id);
        return commonSuccessResult(4);
	}

    @AutoLog(value = "预算调整表-通过id查询")
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
	@GetMapping("/queryById")
    @RequiresPermissions("budgetAdjustment#budgetAdjustment:view")
	public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        QueryWrapper<BudgetAdjustment> wrapper = new QueryWrapper<>();
        // The tenant condition on els_account means an id that belongs to another tenant finds
        // nothing, and the response carries no data.
        wrapper.eq("id", id);
        wrapper.eq("els_account", TenantContext.getTenant());
        BudgetAdjustment budgetAdjustment = budgetAdjustmentService.getOne(wrapper);
        return Result.ok(budgetAdjustment);
	}

    @AutoLog(value = "预算调整表-通过预算id查询")
    @ApiOperation(value = "通过预算id查询", notes = "通过预算id查询")
    @GetMapping(value = "/queryByBudgetId")
    @RequiresPermissions("budgetAdjustment#budgetAdjustment:queryByBudgetId")
    public Result<?> queryByBudgetId(@RequestParam(name = "budgetId") String budgetId){
        // The service picks the single adjustment returned for the budget id; the controller only
        // wraps it.
        BudgetAdjustment budgetAdjustment = budgetAdjustmentService.queryByBudgetId(budgetId);
        return Result.ok(budgetAdjustment);
    }

}

/*
 * Serves the REST endpoints for budget adjustments under /budget/budgetAdjustment. Each endpoint
 * needs its own Shiro permission and hands persistence to BudgetAdjustmentService. Adding is
 * refused while the same budget already has an adjustment with status "1"; otherwise the new
 * record is saved with status "0". Editing runs under a Redis lock keyed by the document id, so
 * two edits of one document cannot overlap. Lookup by id is limited to the current tenant's
 * account.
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

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.servlet.http.HttpServletRequest;

import java.util.List;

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
 * @Description: 预算调整
 */
@Tag(name="预算调整表")
@RestController
@RequestMapping("/budget/budgetAdjustment")
public class BudgetAdjustmentController extends BaseController<BudgetAdjustment, BudgetAdjustmentService> {
    @Autowired
    private BudgetAdjustmentService budgetAdjustmentService;
    
	@Autowired
	private RedisUtil redisUtil;
	
	/**
	 * This prefix is combined with the document id passed to the lock calls, so each adjustment
	 * gets its own lock.
	 */
	private static final String LOCK_KEY = "srm_budgetAdjustment_";
	/**
	 * The expiry passed on each lock attempt, in whatever unit tryGetDistributedLock uses.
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
	@Operation(summary = "分页列表查询",description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("budgetAdjustment#budgetAdjustment:list")
	public Result<?> queryPageList(BudgetAdjustment budgetAdjustment,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
		// The filter is built from the bound entity fields and the raw request parameters. Paging
		// defaults to page 1 with 10 rows when the client sends no values.
		QueryWrapper<BudgetAdjustment> queryWrapper = QueryGenerator.initQueryWrapper(budgetAdjustment, req.getParameterMap());
		Page<BudgetAdjustment> page = new Page<>(pageNo, pageSize);
		IPage<BudgetAdjustment> pageList = budgetAdjustmentService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param budgetAdjustment
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "预算调整表-添加")
	@Operation(summary = "添加",description = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("budgetAdjustment#budgetAdjustment:add")
	@FormCommit
	public Result<?> add(@RequestBody BudgetAdjustment budgetAdjustment) {
		LambdaQueryWrapper<BudgetAdjustment> lambdaQueryWrapper = new LambdaQueryWrapper<>();
		lambdaQueryWrapper.eq(BudgetAdjustment::getBudgetId, budgetAdjustment.getBudgetId());
		// According to the error message below, status "1" means an adjustment is still in
		// approval for this budget.
		lambdaQueryWrapper.eq(BudgetAdjustment::getAuditStatus, "1");
		List<BudgetAdjustment> list = budgetAdjustmentService.list(lambdaQueryWrapper);
		// Any single match blocks the add, so a budget can never gain a second adjustment while
		// one is in approval.
		if(!CollectionUtils.isEmpty(list)){
			return Result.error(I18nUtil.translate("i18n_alert_diWFMKUzzELUzsnUdTiWVWUzeR_376902cf", "所选数据存在审批状态为审批中的预算调整，请先审批通过"));
		}
		// The status is forced to "0" whatever the client sent, so new adjustments always start
		// outside approval.
		budgetAdjustment.setAuditStatus("0");
		budgetAdjustmentService.saveBudgetAdjustment(budgetAdjustment);
		return Result.ok(budgetAdjustment);
	}

	/**
	 * 编辑
	 *
	 * @param budgetAdjustment
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "预算调整表-编辑")
	@Operation(summary = "编辑",description = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("budgetAdjustment#budgetAdjustment:edit")
	public Result<?> edit(@RequestBody BudgetAdjustment budgetAdjustment) {
		// 加锁避免并发重复操作
		boolean lockAccess = redisUtil.tryGetDistributedLock(LOCK_KEY, budgetAdjustment.getId(), LOCK_EXPIRE_TIME);
		// When another request already holds the lock for this id, the edit fails at once instead
		// of waiting.
		if(!lockAccess){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APtFiKRcsSTVBtk_2ef68e36", "当前单据正在执行中，无需重复操作！"));
		}
		try {
			budgetAdjustmentService.updateBudgetAdjustment(budgetAdjustment);
		} catch (Exception e) {
			// Any failure in the update is rethrown as ELSBootException with the original message
			// and cause. The finally block still releases the lock on both success and failure.
			throw new ELSBootException(e.getMessage(), e);
		} finally {
			// 释放锁
			redisUtil.releaseDistributedLock(LOCK_KEY, budgetAdjustment.getId());
		}
		return commonSuccessResult(3);
	}
	
	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "预算调整表-通过id删除")
	@Operation(summary = "通过id删除",description = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("budgetAdjustment#budgetAdjustment:delete")
	public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
		// The service call deletes by id; the controller checks neither tenant nor status before
		// calling it.
		budgetAdjustmentService.delBudgetAdjustment(id);
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "预算调整表-通过id查询")
	@Operation(summary = "通过id查询",description = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("budgetAdjustment#budgetAdjustment:view")
	public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
		// Matching on els_account as well as id means an id from another tenant finds nothing, and
		// the result then carries no record.
		BudgetAdjustment budgetAdjustment = budgetAdjustmentService.getOne(
				new QueryWrapper<BudgetAdjustment>()
				.eq("id", id)
				.eq("els_account", TenantContext.getTenant())
		);
		return Result.ok(budgetAdjustment);
	}

	/**
	 * 通过预算id查询
	 *
	 * @param budgetId
	 * @return
	 */
	@AutoLog(value = "预算调整表-通过预算id查询")
	@Operation(summary = "通过预算id查询",description = "通过预算id查询")
	@GetMapping(value = "/queryByBudgetId")
	@RequiresPermissions("budgetAdjustment#budgetAdjustment:queryByBudgetId")
	public Result<?> queryByBudgetId(@RequestParam(name = "budgetId") String budgetId) {
		// A single adjustment is returned for the budget id, not a list.
		BudgetAdjustment budgetAdjustment = budgetAdjustmentService.queryByBudgetId(budgetId);
		return Result.ok(budgetAdjustment);
	}
}

/*
 * REST endpoints under /finance/purchaseDeductCost for buyer-side deduction cost documents: paged
 * listing, tab counts per confirmation status, create, edit, send, void, delete, view and copy.
 * Each write endpoint builds or loads a PurchaseDeductCost header and hands it to
 * PurchaseDeductCostService for persisting, together with the item list taken from
 * PurchaseDeductCostVO. Edit and publish take the same Redis lock, requested with LOCK_KEY and the
 * document id. A second call for that id while the lock is held fails at once instead of waiting.
 * Edit returns its result through queryById, and the single-record lookups filter on els_account
 * equal to the current tenant.
 */
package com.selbelor.modules.finance.controller;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.FormCommit;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MybatisPlusUtils;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.finance.api.enumerate.DeductCostConfirmStatusEnum;
import com.selbelor.modules.finance.api.enumerate.DeductCostSourceEnum;
import com.selbelor.modules.finance.api.enumerate.DeductCostStatusEnum;
import com.selbelor.modules.finance.api.enumerate.DeductCostTypeEnum;
import com.selbelor.modules.finance.entity.PurchaseDeductCost;
import com.selbelor.modules.finance.entity.PurchaseDeductCostItem;
import com.selbelor.modules.finance.service.PurchaseDeductCostItemService;
import com.selbelor.modules.finance.service.PurchaseDeductCostService;
import com.selbelor.modules.finance.vo.PurchaseDeductCostVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 采购扣款费用管理
 */
@Tag(name = "采购扣款费用管理")
@RestController
@RequestMapping("/finance/purchaseDeductCost")
public class PurchaseDeductCostController extends BaseController<PurchaseDeductCost, PurchaseDeductCostService> {
	/**
	 * Used for all header operations here except queryTabsCount, which reads the inherited service
	 * field.
	 */
	@Autowired
	private PurchaseDeductCostService purchaseDeductCostService;

	/**
	 * Loads the item rows that queryById attaches to the returned VO.
	 */
	@Autowired
	private PurchaseDeductCostItemService purchaseDeductCostItemService;

	/**
	 * Provides the distributed lock taken by edit and publish.
	 */
	@Autowired
	private RedisUtil redisUtil;

	/**
	 * Lock name prefix; each lock request passes it together with the document id, so locks on
	 * different documents are requested separately.
	 */
	private static final String LOCK_KEY = "srm_purchaseDeductCost_";
	/**
	 * Passed as the expiry of every lock request, so a lock that is never released lapses on its
	 * own instead of blocking the document indefinitely.
	 */
	private static final Long LOCK_EXPIRE_TIME = 30000L; // 分布式锁的超时时间

	/**
	 * 分页列表查询
	 * @param purchaseDeductCost
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("deductCost#purchaseDeductCost:list")
	@PermissionDataView(businessType = "deductCost")
	public Result<?> queryPageList(PurchaseDeductCost purchaseDeductCost,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Filters are built from the bound entity and the raw request parameters; pageNo and
		// pageSize default to 1 and 10.
		QueryWrapper<PurchaseDeductCost> queryWrapper = QueryGenerator.initQueryWrapper(purchaseDeductCost, req.getParameterMap());
		Page<PurchaseDeductCost> page = new Page<PurchaseDeductCost>(pageNo, pageSize);
		IPage<PurchaseDeductCost> pageList = purchaseDeductCostService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 通过列表页页签数量查询
	 *
	 * @param purchaseDeductCost
	 * @return
	 */
	@Operation(summary = "通过列表页页签数量查询", description = "列表页页签数量查询")
	@GetMapping("/counts")
	@PermissionDataView(businessType = "deductCost")
	@RequiresPermissions("deductCost#purchaseDeductCost:list")
	public Result<?> queryTabsCount(PurchaseDeductCost purchaseDeductCost, HttpServletRequest req) {
		List<CountVO> result = new ArrayList<>();
		// Same filter building as the list, so the tab counts follow the current search
		// conditions.
		QueryWrapper<PurchaseDeductCost> queryWrapper = QueryGenerator.initQueryWrapper(purchaseDeductCost, req.getParameterMap());
		// Ordering is dropped because the query is grouped by confirm_status, and an ORDER BY on a
		// column outside the group makes a grouped select invalid in many databases.
		MybatisPlusUtils.clearOrderBy(queryWrapper);
		// The count is aliased to participate_quantity so each grouped row maps onto the entity's
		// participateQuantity property, which is read back below.
		queryWrapper.select(new String[]{"confirm_status", "count(0) as participate_quantity"});
		queryWrapper.groupBy("confirm_status");
		List<PurchaseDeductCost> list = service.list(queryWrapper);
		// One entry per confirmation status; grouping keeps the keys unique, which
		// Collectors.toMap requires. Rows for status a with count 3 and status b with count 2 give
		// {a=3, b=2}.
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseDeductCost::getConfirmStatus, PurchaseDeductCost::getParticipateQuantity));
		// The All tab sums every group, including statuses missing from the dictionary, so it can
		// exceed the sum of the tabs added below: {a=3, b=2} gives 5.
		Integer all = 0;
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all += entry.getValue();
		}
		// A null status value marks the tab that applies no status filter.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "confirmStatus", null, all));
		// Tabs follow the tenant's srmDeductConfirmStatus dictionary, in the order the call
		// returns them.
		List<DictDTO> srmRectificationAppealStatus = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("srmDeductConfirmStatus", TenantContext.getTenant());
		for (DictDTO status : srmRectificationAppealStatus) {
			// A dictionary status with no matching rows gets 0, so every dictionary entry still
			// appears as a tab.
			Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "confirmStatus", status.getValue(), total));
		}
		return Result.ok(result);
	}

	/**
	 * 添加
	 * @param purchaseDeductCostVO
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "采购扣款费用管理-添加")
	@Operation(summary = "添加", description = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("deductCost#purchaseDeductCost:add")
	@PermissionDataOpt(businessType = "deductCost", beanClass = PurchaseDeductCostService.class)
	@FormCommit
	public Result<?> add(@RequestBody PurchaseDeductCostVO purchaseDeductCostVO) {
		PurchaseDeductCost purchaseDeductCost = new PurchaseDeductCost();
		// Only same-named properties are copied onto the entity; the item list stays on the VO and
		// is passed separately below.
		BeanUtils.copyProperties(purchaseDeductCostVO, purchaseDeductCost);
		// Both account fields take the caller's tenant, overriding whatever the request body sent.
		String elsAccount = getTenantId();
		purchaseDeductCost.setElsAccount(elsAccount);
		purchaseDeductCost.setBusAccount(elsAccount);
		// The remaining status fields set below are fixed initial states that the request cannot
		// override: not reconciled, source SRM, confirmation new and audit new.
		purchaseDeductCost.setDeductStatus(DeductCostStatusEnum.NO_RECONCILIATION.getValue());
		// The request may choose the deduction type; a blank or missing value falls back to ticket
		// deduction.
		if (StrUtil.isBlank(purchaseDeductCost.getDeductType())) {
			purchaseDeductCost.setDeductType(DeductCostTypeEnum.TICKET_DEDUCTION.getValue());
		}
		purchaseDeductCost.setSourceType(DeductCostSourceEnum.SRM.getValue());
		purchaseDeductCost.setConfirmStatus(DeductCostConfirmStatusEnum.NEW.getValue());
		purchaseDeductCost.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		List<PurchaseDeductCostItem> deductCostItemList = purchaseDeductCostVO.getDeductCostItemList();
		// Header and items go to the service in a single call.
		purchaseDeductCostService.savePurchaseDeductCost(purchaseDeductCost, deductCostItemList);
		return Result.ok(purchaseDeductCost);
	}


	/**
	 *  编辑
	 * @param  purchaseDeductCostVO
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "采购扣款费用管理-编辑")
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("deductCost#purchaseDeductCost:edit")
	@PermissionDataOpt(businessType = "deductCost", beanClass = PurchaseDeductCostService.class)
	public Result<?> edit(@RequestBody PurchaseDeductCostVO purchaseDeductCostVO) {
		// The lock is tried once before any work. If another edit or publish holds it for this id,
		// the request fails with the already-being-processed message.
		if (!redisUtil.tryGetDistributedLock(LOCK_KEY, purchaseDeductCostVO.getId(), LOCK_EXPIRE_TIME)) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APVVtiKRcsSTVBtk_9d4f0b09","当前扣款单正在执行中，无需重复操作！"));
		}
		try {
			// Unlike add, no status or deduction type is reset here, so those fields take whatever
			// values the request body carries.
			PurchaseDeductCost purchaseDeductCost = new PurchaseDeductCost();
			BeanUtils.copyProperties(purchaseDeductCostVO, purchaseDeductCost);
			String elsAccount = getTenantId();
			purchaseDeductCost.setElsAccount(elsAccount);
			purchaseDeductCost.setBusAccount(elsAccount);
			List<PurchaseDeductCostItem> deductCostItemList = purchaseDeductCostVO.getDeductCostItemList();
			purchaseDeductCostService.updatePurchaseDeductCost(purchaseDeductCost,deductCostItemList);
		} catch (Exception e) {
			// Any failure is rethrown as ELSBootException with the original message kept, so the
			// caller sees the service's own error text.
			throw new ELSBootException(e.getMessage(), e);
		} finally {
			// Released in finally, so a failed update does not leave the document locked until the
			// expiry.
			redisUtil.releaseDistributedLock(LOCK_KEY, purchaseDeductCostVO.getId());
		}
		String id = purchaseDeductCostVO.getId();
		// The response is re-read through queryById, so it holds the stored header plus current
		// items and attachments rather than an echo of the request.
		return queryById(id);
	}

	/**
	 * Sends the deduction document through sendDeductCost under the same per-document lock as
	 * edit, failing at once if the lock is held.
	 */
	@AutoLog(value = "采购扣款费用-发送扣款费用单")
	@Operation(summary = "发送扣款费用单", description = "发送扣款费用单")
	@PostMapping(value = "/publish")
	@RequiresPermissions("deductCost#purchaseDeductCost:publish")
	@PermissionDataOpt(businessType = "deductCost", beanClass = PurchaseDeductCostService.class)
	public Result<?> publish(@RequestBody PurchaseDeductCostVO purchaseDeductCostVO) {
		// The target is a PurchaseDeductCostVO held as the entity type. copyProperties works from
		// the target's runtime class, so VO-only properties such as the item list are copied too
		// and appear in the response.
		PurchaseDeductCost purchaseDeductCost = new PurchaseDeductCostVO();
		if (!redisUtil.tryGetDistributedLock(LOCK_KEY, purchaseDeductCostVO.getId(), LOCK_EXPIRE_TIME)) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APVVtiKRcsSTVBtk_9d4f0b09","当前扣款单正在执行中，无需重复操作！"));
		}
		try {
			BeanUtils.copyProperties(purchaseDeductCostVO, purchaseDeductCost);
			List<PurchaseDeductCostItem> deductCostItemList = purchaseDeductCostVO.getDeductCostItemList();
			purchaseDeductCostService.sendDeductCost(purchaseDeductCost, deductCostItemList);
		} catch (Exception e) {
			throw new ELSBootException(e.getMessage(), e);
		} finally {
			redisUtil.releaseDistributedLock(LOCK_KEY, purchaseDeductCostVO.getId());
		}
		// Returns the copied request data, not a re-read of the stored record.
		return Result.ok(purchaseDeductCost);
	}

	/**
	 *  作废
	 * @param purchaseDeductCost
	 * @return
	 */
	@AutoLog(value = "采购扣款费用管理-通过id作废")
	@Operation(summary = "通过id删除", description = "通过id作废")
	@PostMapping(value = "/invalid")
	@RequiresPermissions("deductCost#purchaseDeductCost:invalid")
	@PermissionDataOpt(businessType = "deductCost", beanClass = PurchaseDeductCostService.class)
	public Result<?> invalid(@RequestBody PurchaseDeductCost purchaseDeductCost) {
		// Voiding is done entirely by the service with the posted entity; no lock is taken here.
		purchaseDeductCostService.invalidPurchaseDeductCost(purchaseDeductCost);
		return commonSuccessResult(4);
	}

	/**
	 *  删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "采购扣款费用管理-通过id删除")
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("deductCost#purchaseDeductCost:delete")
	@PermissionDataOpt(businessType = "deductCost", beanClass = PurchaseDeductCostService.class)
	public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
		// The tenant filter makes an id belonging to another account look missing, so it fails
		// with the not-found error.
		PurchaseDeductCost purchaseDeductCost = purchaseDeductCostService.getOne(new QueryWrapper<PurchaseDeductCost>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		if (purchaseDeductCost == null) {
			throw new ELSBootException("数据不存在");
		}
		// The service receives the loaded record's id, so deletion only runs after the tenant
		// check above has passed.
		purchaseDeductCostService.delPurchaseDeductCost(purchaseDeductCost.getId());
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过id查询", description = "通过id查询")
	@GetMapping(value = "/queryById")
	@BusinessModule(module = "deductCost")
	@RequiresPermissions("deductCost#purchaseDeductCost:view")
	public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
		// Header lookup is limited to the current tenant, while the attachment and item lookups
		// below use the id alone.
		PurchaseDeductCost purchaseDeductCost = purchaseDeductCostService.getOne(new QueryWrapper<PurchaseDeductCost>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		//获取扣款费用对象
		PurchaseDeductCostVO purchaseDeductCostVO = new PurchaseDeductCostVO();
		BeanUtils.copyProperties(purchaseDeductCost, purchaseDeductCostVO);
		//查询采购附件
		List<PurchaseAttachmentDTO> purchaseAttachmentList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(id);
		purchaseDeductCostVO.setPurchaseAttachmentList(purchaseAttachmentList);
		//查询子表数据
		List<PurchaseDeductCostItem> purchaseDeductCostItemList = purchaseDeductCostItemService.selectByMainId(id);
		purchaseDeductCostVO.setDeductCostItemList(purchaseDeductCostItemList);
		return Result.ok(purchaseDeductCostVO);
	}

	/**
	 * 复制
	 * @param id
	 * @return
	 */
	@SrmValidated
	@Operation(summary = "复制", description = "复制")
	@GetMapping(value = "/copyData")
	@RequiresPermissions("deductCost#purchaseDeductCost:copy")
	public Result<?> copyData(@RequestParam(name = "id", required = true) String id) {
		// Copying is done entirely by the service from the given id; the response carries only the
		// common success result, not the new record.
		purchaseDeductCostService.copyData(id);
		return commonSuccessResult(3);
	}
}

/*
 * Serves the sale-side deduct-cost documents over REST: a paged list, per-confirm-status tab
 * counts, a detail view that joins the header with its items and attachments, and three write
 * actions (sync purchase attachments, confirm, reject). The list and count endpoints take their
 * filter conditions from the request parameters through QueryGenerator. The detail view also
 * filters on the current tenant's els_account. All three write actions take the same Redis lock
 * keyed by LOCK_KEY and the document id before calling the service, and they release it in a
 * finally block, so a second concurrent action on the same document is refused instead of running
 * alongside the first. Any service exception is rethrown as an ELSBootException that keeps the
 * original message and cause.
 */
package com.selbelor.modules.finance.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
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
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.finance.api.enumerate.DeductCostConfirmStatusEnum;
import com.selbelor.modules.finance.entity.SaleDeductCost;
import com.selbelor.modules.finance.entity.SaleDeductCostItem;
import com.selbelor.modules.finance.service.SaleDeductCostItemService;
import com.selbelor.modules.finance.service.SaleDeductCostService;
import com.selbelor.modules.finance.vo.SaleDeductCostVO;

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

@Tag(name="销售扣款费用管理")
@RestController
@RequestMapping("/finance/saleDeductCost")
public class SaleDeductCostController extends BaseController<SaleDeductCost, SaleDeductCostService> {

	@Autowired
	private SaleDeductCostService saleDeductCostService;
	@Autowired
	private SaleDeductCostItemService saleDeductCostItemService;

	@Autowired
	private RedisUtil redisUtil;
	/**
	 * Passed together with the document id to every lock call here, so attachment sync, confirm
	 * and reject on one id all contend for one lock.
	 */
	private static final String LOCK_KEY = "srm_saleDeductCost_";
	/**
	 * 30 * 1000 = 30000, the expiry handed to every tryGetDistributedLock call in this controller.
	 */
	private static final Long LOCK_EXPIRE_TIME=30 * 1000L;

	/**
	 * 分页列表查询
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("deductCost#saleDeductCost:list")
	public Result<?> queryPageList(SaleDeductCost saleDeductCost,
								   @RequestParam(name = "pageNo",defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize",defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {

		// Conditions come from both the bound entity fields and the raw parameter map, so any
		// filter the client sends narrows the page.
		QueryWrapper<SaleDeductCost> queryWrapper = QueryGenerator.initQueryWrapper(saleDeductCost, req.getParameterMap());
		// With no paging parameters the first page of 10 rows is returned.
		Page<SaleDeductCost> page = new Page<>(pageNo, pageSize);
		IPage<SaleDeductCost> pageList = saleDeductCostService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 列表页页签数量查询
	 */
	@Operation(summary = "列表页页签数量查询", description = "列表页页签数量查询")
	@GetMapping(value = "/counts")
	@RequiresPermissions("deductCost#saleDeductCost:list")
	public Result<?> queryTabCount(SaleDeductCost saleDeductCost,
								   HttpServletRequest request) {
		// Filled with the "All" tab first, then one entry per dictionary status, in dictionary
		// order.
		List<CountVO> result = new ArrayList<>();
		QueryWrapper<SaleDeductCost> queryWrapper = QueryGenerator.initQueryWrapper(saleDeductCost, request.getParameterMap());
		// 清除OrderByList
		MybatisPlusUtils.clearOrderBy(queryWrapper);

		// 按确认状态分组统计数量
		queryWrapper.select("confirm_status","count(0) as participateQuantity");
		// Grouping makes each returned row one distinct confirm_status whose count is carried in
		// participateQuantity through the alias.
		queryWrapper.groupBy("confirm_status");
		List<SaleDeductCost> list = service.list(queryWrapper);
		// Because the statuses are grouped, keys are unique and toMap does not hit its
		// duplicate-key failure.
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(SaleDeductCost::getConfirmStatus, SaleDeductCost::getParticipateQuantity));
		// Sums every group, including statuses absent from the dictionary, e.g. counts {a:3, b:2}
		// give all = 5.
		Integer all = 0;
		for (Map.Entry<String, Integer> entry:countMap.entrySet()){
			all+=entry.getValue();
		}
		// A null status value marks the "All" tab as having no confirmStatus filter.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"),"confirmStatus",null,all));
		// 按确认状态字典生成各页签数量
		List<DictDTO> srmAddCostConfirmStatus = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class)
				.queryDictItemsByCode("srmDeductConfirmStatus", TenantContext.getTenant());
		// Only dictionary statuses get their own tab; rows whose status is not in the dictionary
		// show up in the "All" total alone.
		for (DictDTO status : srmAddCostConfirmStatus) {
			// A dictionary status with no rows gets 0 instead of a null count.
			Integer total = (countMap.get(status.getValue()) == null) ? 0 : countMap.get(status.getValue());
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(),status.getText()),"confirmStatus",status.getValue(),total));
		}
		return Result.ok(result);
	}

	/**
	 * 同步采购扣款附件
	 */
	@SrmValidated
	@AutoLog(value = "销售扣款费用管理-同步采购附件")
	@Operation(summary = "编辑", description = "同步采购附件")
	@PostMapping(value = "/asyPurchaseAttachment")
	@RequiresPermissions("deductCost#saleDeductCost:asyPurchaseAttachment")
	public Result<?> asyPurchaseAttachment(@RequestBody SaleDeductCostVO vo) {
		// The lock is checked before the try block, so a refused caller throws without reaching
		// the finally that would release a lock it does not hold.
		if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APVVtiKRcsSTVBtk_9d4f0b09", "当前扣款单正在执行中，无需重复操作！"));
		}
		try {
			// The VO itself serves as the document, and its attachment list is passed along with
			// it.
			saleDeductCostService.asyPurchaseAttachment(vo, vo.getSaleAttachmentList());
		} catch (Exception e) {
			// Any failure is wrapped into ELSBootException with the original message, and the
			// finally block still frees the lock.
			throw new ELSBootException(e.getMessage(), e);
		} finally {
			redisUtil.releaseDistributedLock(LOCK_KEY, vo.getId());
		}
		return commonSuccessResult(3);
	}

	/**
	 * 通过id查询
	 */
	@Operation(summary = "通过id查询", description = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("deductCost#saleDeductCost:view")
	public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
		// The tenant condition keeps another account's document from being read by id.
		SaleDeductCost saleDeductCost = saleDeductCostService.getOne(new QueryWrapper<SaleDeductCost>()
				.eq("id", id)
				.eq("els_account", TenantContext.getTenant()));
		SaleDeductCostVO saleDeductCostVO = new SaleDeductCostVO();
		BeanUtils.copyProperties(saleDeductCost, saleDeductCostVO);
		// Attachments are fetched over RPC and items from the local item service, both keyed by
		// the header id.
		List<SaleAttachmentDTO> saleAttachmentList = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).selectByMainId(id);
		List<SaleDeductCostItem> saleDeductCostItemList = saleDeductCostItemService.selectByMainId(id);
		saleDeductCostVO.setSaleAttachmentList(saleAttachmentList);
		saleDeductCostVO.setDeductCostItemList(saleDeductCostItemList);
		return Result.ok(saleDeductCostVO);
	}

	/**
	 * 通过id确认
	 */
	@AutoLog(value = "销售扣款费用管理-通过id确认")
	@Operation(summary = "通过id确认", description = "通过id确认")
	@PostMapping(value = "/confirmById")
	@RequiresPermissions("deductCost#saleDeductCost:confirmById")
	public Result<?> confirmById(@RequestBody SaleDeductCostVO vo) {
		SaleDeductCost saleDeductCost = new SaleDeductCost();
		// The header is copied from the request body, but confirmStatus is overwritten next, so
		// the client cannot choose the resulting status.
		BeanUtils.copyProperties(vo, saleDeductCost);
		saleDeductCost.setConfirmStatus(DeductCostConfirmStatusEnum.ALREADY_CONFIRM.getValue());
		// The same per-id lock as the other write actions, so confirm cannot run while a reject or
		// attachment sync on this document holds it.
		if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APVVtiKRcsSTVBtk_9d4f0b09", "当前扣款单正在执行中，无需重复操作！"));
		}
		try {
			// Confirm and reject both go through replyDeductCost; the only difference between them
			// is the status set above.
			saleDeductCostService.replyDeductCost(saleDeductCost, vo.getDeductCostItemList());
		} catch (Exception e) {
			throw new ELSBootException(e.getMessage(), e);
		} finally {
			redisUtil.releaseDistributedLock(LOCK_KEY, vo.getId());
		}
		return commonSuccessResult(3);
	}

	/**
	 * 通过id拒绝
	 */
	@AutoLog(value = "销售扣款费用管理-通过id拒绝")
	@Operation(summary = "通过id拒绝", description = "通过id拒绝")
	@PostMapping(value = "/rejectById")
	@RequiresPermissions("deductCost#saleDeductCost:rejectById")
	public Result<?> rejectById(@RequestBody SaleDeductCostVO vo) {
		SaleDeductCost saleDeductCost = new SaleDeductCost();
		BeanUtils.copyProperties(vo, saleDeductCost);
		// Forced to REJECTED whatever status arrived in the body.
		saleDeductCost.setConfirmStatus(DeductCostConfirmStatusEnum.REJECTED.getValue());
		if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APVVtiKRcsSTVBtk_9d4f0b09", "当前扣款单正在执行中，无需重复操作！"));
		}
		try {
			// The item list from the body is passed along with the rejected header, exactly as
			// confirm does.
			saleDeductCostService.replyDeductCost(saleDeductCost, vo.getDeductCostItemList());
		} catch (Exception e) {
			throw new ELSBootException(e.getMessage(), e);
		} finally {
			redisUtil.releaseDistributedLock(LOCK_KEY, vo.getId());
		}
		return commonSuccessResult(3);
	}
}

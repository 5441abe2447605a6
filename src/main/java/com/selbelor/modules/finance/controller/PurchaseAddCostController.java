/*
 * REST endpoints for purchase additional-cost documents under /finance/purchaseAddCost, each
 * guarded by a Shiro permission and delegating persistence to PurchaseAddCostService. The list and
 * tab-count queries build their filters from the request parameters with QueryGenerator. queryById
 * assembles one view object from the tenant-filtered header row, attachments fetched over RPC, and
 * the item lines. The edit, confirm, reject and publish endpoints each take a Redis lock on the
 * document id before calling the service and release it in a finally block, so only one of these
 * actions runs per document at a time; add and delete take no lock.
 */
package com.selbelor.modules.finance.controller;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.FormCommit;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.finance.api.enumerate.AddCostConfirmStatusEnum;
import com.selbelor.modules.finance.entity.PurchaseAddCost;
import com.selbelor.modules.finance.entity.PurchaseAddCostItem;
import com.selbelor.modules.finance.service.PurchaseAddCostItemService;
import com.selbelor.modules.finance.service.PurchaseAddCostService;
import com.selbelor.modules.finance.vo.PurchaseAddCostVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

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
 * @Description: 采购附加费用管理
 */
@Api(tags="采购附加费用管理")
@RestController
@RequestMapping("/finance/purchaseAddCost")
public class PurchaseAddCostController extends BaseController<PurchaseAddCost, PurchaseAddCostService> {
   /**
    * Used by most endpoints, though queryTabsCount calls the inherited service field instead.
    */
   @Autowired
   private PurchaseAddCostService purchaseAddCostService;

   @Autowired
   private PurchaseAddCostItemService purchaseAddCostItemService;

   /**
    * Supplies the confirm-status dictionary for tab counts and the attachments for queryById.
    */
   @Resource
   private InvokeBaseRpcService invokeBaseRpcService;
	/**
	 * Holds the per-document locks that edit, confirmById, rejectById and publish take and
	 * release.
	 */
	@Autowired
	private RedisUtil redisUtil;
	/** 缓存锁前缀 */
	private static final String LOCK_KEY = "srm_purchaseAddCost_";
	/** 缓存锁过期时间 */
	private static final Long LOCK_EXPIRE_TIME = 30 * 1000L;


	/**
	 * 分页列表查询
	 *
	 * @param purchaseAddCost
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("finance#purchaseAddCost:list")
	@PermissionDataView(businessType = "addCost")
	public Result<?> queryPageList(PurchaseAddCost purchaseAddCost,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {

		// Filters come from the bound entity fields plus the raw request parameter map, so extra
		// query parameters can narrow the page.
		QueryWrapper<PurchaseAddCost> queryWrapper = QueryGenerator.initQueryWrapper(purchaseAddCost, req.getParameterMap());

		// pageNo and pageSize default to 1 and 10 when the request omits them.
		Page<PurchaseAddCost> page = new Page<PurchaseAddCost>(pageNo, pageSize);
		IPage<PurchaseAddCost> pageList = purchaseAddCostService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	@ApiOperation(value = "通过列表页页签数量查询", notes = "列表页页签数量查询")
	@GetMapping(value = "/counts")
	@PermissionDataView(businessType = "addCost")
	@RequiresPermissions("finance#purchaseAddCost:list")
	public Result<?> queryTabsCount(PurchaseAddCost purchaseAddCost, HttpServletRequest req) {
		List<CountVO> result = new ArrayList<>();
		QueryWrapper<PurchaseAddCost> queryWrapper = QueryGenerator.initQueryWrapper(purchaseAddCost, req.getParameterMap());
		// Only confirm_status and its row count are selected; the count alias lands in the
		// entity's participateQuantity field.
		queryWrapper.select("confirm_status", "count(0) as participateQuantity");
		queryWrapper.groupBy("confirm_status");
		List<PurchaseAddCost> list = service.list(queryWrapper);
		// Grouping yields one row per status, so toMap never sees a duplicate key.
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseAddCost::getConfirmStatus, PurchaseAddCost::getParticipateQuantity));
		// The "all" total sums every grouped row, including statuses that have no dictionary entry
		// and so get no tab of their own. For example, groups of 3 and 5 give 8.
		Integer all = 0;
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all += entry.getValue();
		}
		// The "all" tab passes null as its status value, unlike the per-status tabs.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "confirmStatus", null, all));
		List<DictDTO> srmAddCostConfirmStatus = invokeBaseRpcService.queryDictItemsByCode("srmAddCostConfirmStatus", TenantContext.getTenant());
		for (DictDTO status : srmAddCostConfirmStatus) {
			// A dictionary status with no matching rows gets a count of 0 rather than null.
			Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(),status.getText()), "confirmStatus", status.getValue(), total));
		}
		return Result.ok(result);
	}


	/**
	 *   添加
	 *
	 * @param vo
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "采购附加费用管理-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("finance#purchaseAddCost:add")
	@FormCommit
	public Result<?> add(@RequestBody PurchaseAddCostVO vo) {
		// No lock is taken here, and the response is the same vo instance handed to the service.
		purchaseAddCostService.savePurchaseAddCost(vo);
		return Result.ok(vo);
	}

	/**
	 *  编辑
	 *
	 * @param vo
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "采购附加费用管理-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("finance#purchaseAddCost:edit")
	public Result<?> edit(@RequestBody PurchaseAddCostVO vo) {
		// The lock value is the document id, and it expires after 30 * 1000L (30000) so a crashed
		// holder cannot block the document forever. A second concurrent edit of the same id is
		// rejected instead of waiting.
		if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APBuujtiKRcsSTVBtk_86a0e039", "当前附加费用单正在执行中，无需重复操作！"));
		}
		try {
			purchaseAddCostService.updatePurchaseAddCost(vo);
		} catch (Exception e) {
			// Any failure is rethrown as ELSBootException, keeping the original message and cause.
			throw new ELSBootException(e.getMessage(), e);
		} finally {
			// Released in finally so a failed update does not keep the document locked until the
			// expiry.
			redisUtil.releaseDistributedLock(LOCK_KEY, vo.getId());
		}
		// Edit, confirm and reject all answer with commonSuccessResult(3); delete uses 4.
		return commonSuccessResult(3);
	}

	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "采购附加费用管理-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("finance#purchaseAddCost:delete")
	public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
		// Deletes without taking the document lock.
		purchaseAddCostService.delPurchaseAddCost(id);
		return commonSuccessResult(4);
	}


	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@BusinessModule(module = "addCost")
	@RequiresPermissions("finance#purchaseAddCost:view")
	public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
		// The els_account condition limits the lookup to the current tenant. If no row matches,
		// getOne yields null and Spring's BeanUtils.copyProperties rejects a null source with an
		// exception.
		PurchaseAddCost purchaseAddCost = purchaseAddCostService.getOne(new QueryWrapper<PurchaseAddCost>()
						.eq("id", id).eq("els_account", TenantContext.getTenant()));
		PurchaseAddCostVO purchaseAddCostVO = new PurchaseAddCostVO();
		// The header fields are copied first; attachments and items are then set from separate
		// lookups by the same id.
		BeanUtils.copyProperties(purchaseAddCost,purchaseAddCostVO);
		//附件信息
		List<PurchaseAttachmentDTO> purchaseAttachmentList=
				invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
		purchaseAddCostVO.setPurchaseAttachmentList(purchaseAttachmentList);
		List<PurchaseAddCostItem> purchaseAddCostItemList = purchaseAddCostItemService.selectByMainId(id);
		purchaseAddCostVO.setAddCostItemList(purchaseAddCostItemList);
		return Result.ok(purchaseAddCostVO);
	}

	@AutoLog(value = "采购附加费用管理-通过id确认")
	@ApiOperation(value = "通过id确认", notes = "通过id确认")
	@PostMapping(value = "/confirmById")
	@RequiresPermissions("finance#purchaseAddCost:confirmById")
	public Result<?> confirmById(@RequestBody PurchaseAddCostVO purchaseAddCostVO) {
		// The status is written onto a fresh entity copy before locking, so replyAddCost receives
		// the target status together with the item list from the request.
		PurchaseAddCost purchaseAddCost= new PurchaseAddCost();
		BeanUtils.copyProperties(purchaseAddCostVO,purchaseAddCost);
		purchaseAddCost.setConfirmStatus(AddCostConfirmStatusEnum.ALREADY_CONFIRM.getValue());
		// The lock is keyed by the id copied from the request body, the same id the edit and
		// publish endpoints lock on.
		if (!redisUtil.tryGetDistributedLock(LOCK_KEY, purchaseAddCost.getId(), LOCK_EXPIRE_TIME)) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APBuujtiKRcsSTVBtk_86a0e039","当前附加费用单正在执行中，无需重复操作！"));
		}
		try {
			purchaseAddCostService.replyAddCost(purchaseAddCost,purchaseAddCostVO.getAddCostItemList());
		} catch (Exception e) {
			throw new ELSBootException(e.getMessage(), e);
		} finally {
			redisUtil.releaseDistributedLock(LOCK_KEY, purchaseAddCost.getId());
		}
		return commonSuccessResult(3);
	}

	@AutoLog(value = "采购附加费用管理-通过id拒绝")
	@ApiOperation(value = "通过id拒绝", notes = "通过id拒绝")
	@PostMapping(value = "/rejectById")
	@RequiresPermissions("finance#purchaseAddCost:rejectById")
	public Result<?> rejectById(@RequestBody PurchaseAddCostVO purchaseAddCostVO) {
		// The same flow as confirmById, but it sets the REJECTED status instead.
		PurchaseAddCost purchaseAddCost= new PurchaseAddCost();
		BeanUtils.copyProperties(purchaseAddCostVO,purchaseAddCost);
		purchaseAddCost.setConfirmStatus(AddCostConfirmStatusEnum.REJECTED.getValue());
		if (!redisUtil.tryGetDistributedLock(LOCK_KEY, purchaseAddCost.getId(), LOCK_EXPIRE_TIME)) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APBuujtiKRcsSTVBtk_86a0e039","当前附加费用单正在执行中，无需重复操作！"));
		}
		try {
			purchaseAddCostService.replyAddCost(purchaseAddCost,purchaseAddCostVO.getAddCostItemList());
		} catch (Exception e) {
			throw new ELSBootException(e.getMessage(), e);
		} finally {
			redisUtil.releaseDistributedLock(LOCK_KEY, purchaseAddCost.getId());
		}
		return commonSuccessResult(3);
	}


	@SrmValidated
	@AutoLog(value = "附加费用-发布附加费用单据")
	@ApiOperation(value="发布附加费用单据", notes="发布附加费用单据")
	@PostMapping(value = "/publish")
	@RequiresPermissions("finance#purchaseAddCost:publish")
	public Result<?> publish(@RequestBody PurchaseAddCostVO vo) {
		// This copy is made before publish runs and is what the response returns, while the
		// service receives the original vo.
		PurchaseAddCost purchaseAddCost = new PurchaseAddCost();
		BeanUtils.copyProperties(vo, purchaseAddCost);
		// Shares LOCK_KEY with edit, confirm and reject, so publishing is refused while any of
		// them holds the same id.
		if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APBuutiKRcsSTVBtk_cfa36eb7", "当前附加费单正在执行中，无需重复操作！"));
		}
		try {
			purchaseAddCostService.publish(vo);
		} catch (Exception e) {
			throw new ELSBootException(e.getMessage(), e);
		} finally {
			redisUtil.releaseDistributedLock(LOCK_KEY, vo.getId());
		}
		return Result.ok(purchaseAddCost);
	}
}

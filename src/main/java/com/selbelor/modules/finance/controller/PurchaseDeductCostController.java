/*
 * Exposes the HTTP endpoints for purchase deduction-cost documents: paged listing, per-status tab
 * counts, create, edit, publish, invalidate, delete, detail lookup and copy. Each endpoint turns
 * request data into a PurchaseDeductCost header plus its item list and passes both to
 * PurchaseDeductCostService. Detail reads are scoped to the current tenant, and the detail view is
 * put together from the header, the attachments fetched over RPC and the items. Edit and publish
 * first take a Redis lock keyed by the document id. The finally block always releases that lock,
 * so two changes to the same document never run at once.
 */
package com.selbelor.modules.finance.controller;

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
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.finance.api.enumerate.DeductCostConfirmStatusEnum;
import com.selbelor.modules.finance.api.enumerate.DeductCostSourceEnum;
import com.selbelor.modules.finance.api.enumerate.DeductCostStatusEnum;
import com.selbelor.modules.finance.api.enumerate.DeductCostTypeEnum;
import com.selbelor.modules.finance.entity.PurchaseDeductCost;
import com.selbelor.modules.finance.entity.PurchaseDeductCostItem;
import com.selbelor.modules.finance.service.PurchaseDeductCostItemService;
import com.selbelor.modules.finance.service.PurchaseDeductCostService;
import com.selbelor.modules.finance.vo.PurchaseDeductCostVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "采购扣款费用管理")
@RestController
@RequestMapping("/finance/purchaseDeductCost")
public class PurchaseDeductCostController extends BaseController<PurchaseDeductCost, PurchaseDeductCostService> {
	/**
	 * Used for paging, saving, updating, sending, invalidating, deleting and copying headers; the
	 * tab counts go through the inherited service field instead.
	 */
	@Autowired
	private PurchaseDeductCostService purchaseDeductCostService;
	
	/**
	 * Read only in queryById, to load the item lines of a header by its id.
	 */
	@Autowired
	private PurchaseDeductCostItemService purchaseDeductCostItemService;
	

	/**
	 * Remote base-module calls: dictionary lookup for tab labels, attachment lookup for the detail
	 * view, and removal of the integrated document on delete.
	 */
	@Resource
    private InvokeBaseRpcService invokeBaseRpcService;

	@Autowired
	private RedisUtil redisUtil;

    /**
     * Edit and publish share this prefix. As a result, an edit and a publish on the same document
     * id also lock each other out, not just two edits or two publishes.
     */
    private static final String LOCK_KEY = "srm_purchaseDeductCost_";
    /**
     * Expiry passed with every lock request, so a lock held by a stalled request lapses on its own
     * instead of blocking the document for good.
     */
    private static final Long LOCK_EXPIRE_TIME = 30000L;
	
	/**
	 * 分页列表查询
	 *
	 * @param purchaseDeductCost
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("deductCost#purchaseDeductCost:list")
	@PermissionDataView(businessType = "deductCost")
	public Result<?> queryPageList(PurchaseDeductCost purchaseDeductCost,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Filter conditions are built from both the bound entity fields and the raw request
		// parameters.
		QueryWrapper<PurchaseDeductCost> queryWrapper = QueryGenerator.initQueryWrapper(purchaseDeductCost, req.getParameterMap());
		Page<PurchaseDeductCost> page = new Page<PurchaseDeductCost>(pageNo, pageSize);
		IPage<PurchaseDeductCost> pageList = purchaseDeductCostService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 通过列表页页签数量查询
	 *
	 * @param purchaseDeductCost
	 * @param req
	 * @return
	 */
    @ApiOperation(value = "通过列表页页签数量查询", notes = "列表页页签数量查询")
    @GetMapping(value = "/counts")
	@PermissionDataView(businessType = "deductCost")
	@RequiresPermissions(value={"deductCost#purchaseDeductCost:list"})
    public Result<?> queryTabsCount(PurchaseDeductCost purchaseDeductCost, HttpServletRequest req) {
		List<CountVO> result = new ArrayList<>();
		QueryWrapper<PurchaseDeductCost> queryWrapper = QueryGenerator.initQueryWrapper(purchaseDeductCost, req.getParameterMap());
		// The select is replaced with one row per confirm_status, where the group size lands in
		// the participateQuantity property. For example, three NEW rows and two of another status
		// give two entities.
		queryWrapper.select("confirm_status","count(0) as participate_quantity");
		queryWrapper.groupBy("confirm_status");
		List<PurchaseDeductCost> list = service.list(queryWrapper);
		
		// GROUP BY makes each status appear once, so the map holds status to count.
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseDeductCost::getConfirmStatus, PurchaseDeductCost::getParticipateQuantity));
		// The "all" total sums every group returned, including statuses that the dictionary below
		// does not list. For {"A":3,"B":2} it is 5.
		Integer all = 0;
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all += entry.getValue();
		}
		// The "all" tab comes first and carries a null status value, so filtering on it applies no
		// status condition.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"),"confirmStatus",null, all));
		List<DictDTO> srmRectificationAppealStatus = invokeBaseRpcService.queryDictItemsByCode("srmDeductConfirmStatus", TenantContext.getTenant());
		// One tab is added per dictionary entry, in dictionary order. Each label is translated
		// with the entry's own text as the fallback.
		for (DictDTO status : srmRectificationAppealStatus) {
			// A status that has no matching rows gets 0 instead of being left out. So the tab list
			// always matches the dictionary.
			Integer total =  countMap.get(status.getValue()) == null?0: countMap.get(status.getValue());
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(),status.getText()), "confirmStatus", status.getValue(), total));
		}
        return Result.ok(result);
    }
	
	/**
	 *   添加
	 *
	 * @param purchaseDeductCostVO
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "采购扣款费用管理-添加")
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("deductCost#purchaseDeductCost:add")
	@PermissionDataOpt(businessType = "deductCost", beanClass = PurchaseDeductCostService.class)
    @FormCommit
	public Result<?> add(@RequestBody PurchaseDeductCostVO purchaseDeductCostVO) {
		// Request fields are copied onto a fresh entity so that the server-controlled fields below
		// overwrite anything the client sent.
		PurchaseDeductCost purchaseDeductCost=new PurchaseDeductCost();
		BeanUtils.copyProperties(purchaseDeductCostVO,purchaseDeductCost);
		String elsAccount = getTenantId();
		purchaseDeductCost.setElsAccount(elsAccount);
		// The business account is set to the tenant too, so on creation the owner and the business
		// party are the same account.
		purchaseDeductCost.setBusAccount(elsAccount);
		purchaseDeductCost.setDeductStatus(DeductCostStatusEnum.NO_RECONCILIATION.getValue());
		// A deduction type is kept only if the client gave one. An empty or null type falls back
		// to ticket deduction.
		if (StringUtils.isEmpty(purchaseDeductCost.getDeductType())) {
			purchaseDeductCost.setDeductType(DeductCostTypeEnum.TICKET_DEDUCTION.getValue());
        }
		purchaseDeductCost.setSourceType(DeductCostSourceEnum.SRM.getValue());

		// Every new document starts as not reconciled, from the SRM source, with a new confirm
		// status and a new audit status, whatever the request contained.
		purchaseDeductCost.setConfirmStatus(DeductCostConfirmStatusEnum.NEW.getValue());
        purchaseDeductCost.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		List<PurchaseDeductCostItem> deductCostItemList = purchaseDeductCostVO.getDeductCostItemList();
		// The header and its items are saved together in a single service call.
		purchaseDeductCostService.savePurchaseDeductCost(purchaseDeductCost,deductCostItemList);
		return Result.ok(purchaseDeductCost);
	}
	
	/**
	 *  编辑
	 *
	 * @param purchaseDeductCostVO
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "采购扣款费用管理-编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("deductCost#purchaseDeductCost:edit")
	@PermissionDataOpt(businessType = "deductCost", beanClass = PurchaseDeductCostService.class)
	public Result<?> edit(@RequestBody PurchaseDeductCostVO purchaseDeductCostVO) {
        // If another request holds the lock for this id, the request fails at once and does not
        // wait.
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, purchaseDeductCostVO.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APVVtiKRcsSTVBtk_9d4f0b09","当前扣款单正在执行中，无需重复操作！"));
        }
        try {
            // Unlike add, edit leaves the status fields as sent by the client. Only the tenant
            // accounts are forced.
            PurchaseDeductCost purchaseDeductCost = new PurchaseDeductCost();
			BeanUtils.copyProperties(purchaseDeductCostVO,purchaseDeductCost);
			String elsAccount = getTenantId();
			purchaseDeductCost.setElsAccount(elsAccount);
			purchaseDeductCost.setBusAccount(elsAccount);
			List<PurchaseDeductCostItem> deductCostItemList = purchaseDeductCostVO.getDeductCostItemList();
			purchaseDeductCostService.updatePurchaseDeductCost(purchaseDeductCost,deductCostItemList);
        } catch (Exception e) {
			// Any failure inside, including the service's own exceptions, is rethrown as
			// ELSBootException with the same message and the original as cause. The finally block
			// still runs first and releases the lock.
			throw new ELSBootException(e.getMessage(),e);
        } finally {
            // 释放锁
            redisUtil.releaseDistributedLock(LOCK_KEY, purchaseDeductCostVO.getId());
        }
		// The response is re-read from storage through queryById after the lock is released. It
		// therefore shows the saved header together with its attachments and items, not the
		// request body.
		String id = purchaseDeductCostVO.getId();
		return queryById(id);
	}

	/**
	 *	发送扣款费用单
	 *
	 * @param purchaseDeductCostVO
	 * @return
	 */
	@AutoLog(value = "采购扣款费用-发送扣款费用单")
	@ApiOperation(value = "发送扣款费用单", notes = "发送扣款费用单")
	@PostMapping(value = "/publish")
	@RequiresPermissions("deductCost#purchaseDeductCost:publish")
	@PermissionDataOpt(businessType = "deductCost", beanClass = PurchaseDeductCostService.class)
	public Result<?> publish(@RequestBody PurchaseDeductCostVO purchaseDeductCostVO) {
		PurchaseDeductCost purchaseDeductCost = new PurchaseDeductCostVO();
        // Same lock as edit, so publishing a document while it is being edited, or publishing it
        // twice at once, is refused.
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, purchaseDeductCostVO.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APVVtiKRcsSTVBtk_9d4f0b09","当前扣款单正在执行中，无需重复操作！"));
        }
        try {
			// No tenant accounts are set here. The service receives exactly the copied request
			// fields and items.
			BeanUtils.copyProperties(purchaseDeductCostVO,purchaseDeductCost);
			List<PurchaseDeductCostItem> deductCostItemList = purchaseDeductCostVO.getDeductCostItemList();
			purchaseDeductCostService.sendDeductCost(purchaseDeductCost,deductCostItemList);
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(),e);
        } finally {
            // 释放锁
            redisUtil.releaseDistributedLock(LOCK_KEY, purchaseDeductCostVO.getId());
        }
		// The response is the object built from the request (as left by the service call), not a
		// fresh read.
		return Result.ok(purchaseDeductCost);
	}
	
	/**
	 *   通过id作废
	 *
	 * @param purchaseDeductCost
	 * @return
	 */
    @AutoLog(value = "采购扣款费用管理-通过id作废")
	@ApiOperation(value = "通过id删除", notes = "通过id作废")
	@PostMapping(value = "/invalid")
	@RequiresPermissions("deductCost#purchaseDeductCost:invalid")
	@PermissionDataOpt(businessType = "deductCost", beanClass = PurchaseDeductCostService.class)
	public Result<?> invalid(@RequestBody PurchaseDeductCost purchaseDeductCost) {
		// Invalidation is handled wholly by the service, with no lock, unlike edit and publish.
		purchaseDeductCostService.invalidPurchaseDeductCost(purchaseDeductCost);
		return commonSuccessResult(4);
	}
	
	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "采购扣款费用管理-通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("deductCost#purchaseDeductCost:delete")
	@PermissionDataOpt(businessType = "deductCost", beanClass = PurchaseDeductCostService.class)
	public  Result<?>  delete(@RequestParam(name = "id", required = true) String id) {
		// The header is looked up within the current tenant only, so that its integrated document
		// can be removed before the row is deleted.
		PurchaseDeductCost purchaseDeductCost = purchaseDeductCostService.getOne(new QueryWrapper<PurchaseDeductCost>().eq("id", id).eq("els_account",TenantContext.getTenant()));
		// The remote integrated-document removal runs only when the header exists and has a
		// non-empty document id.
		if (purchaseDeductCost != null && !StringUtils.isEmpty(purchaseDeductCost.getDocumentId())) {
			invokeBaseRpcService.delIntegratedDocumentMain("deductCostId", purchaseDeductCost.getDocumentId(), null, purchaseDeductCost.getId());
		}
		// The delete is called with the raw id even when the tenant-scoped lookup found nothing.
		purchaseDeductCostService.delPurchaseDeductCost(id);
		return commonSuccessResult(4);
	}
	

	
	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过id查询", notes = "通过id查询")
	@GetMapping(value = "/queryById")
	@BusinessModule(module = "deductCost")
	@RequiresPermissions("deductCost#purchaseDeductCost:view")
	public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
		// The header is fetched by id and current tenant, then copied into the VO that carries the
		// attachment and item lists.
		PurchaseDeductCost purchaseDeductCost = purchaseDeductCostService.getOne(new QueryWrapper<PurchaseDeductCost>().eq("id", id).eq("els_account",TenantContext.getTenant()));
		PurchaseDeductCostVO purchaseDeductCostVO = new PurchaseDeductCostVO();
		BeanUtils.copyProperties(purchaseDeductCost,purchaseDeductCostVO);
		// Attachments and items are both looked up by the header id as their main id.
		List<PurchaseAttachmentDTO> purchaseAttachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
		purchaseDeductCostVO.setPurchaseAttachmentList(purchaseAttachmentList);
		List<PurchaseDeductCostItem> purchaseDeductCostItemList = purchaseDeductCostItemService.selectByMainId(id);
		purchaseDeductCostVO.setDeductCostItemList(purchaseDeductCostItemList);
		return Result.ok(purchaseDeductCostVO);
	}

	/**
	 * 复制
	 *
	 * @param id
	 * @return
	 */
	@SrmValidated
	@ApiOperation(value = "复制", notes = "复制")
	@GetMapping(value = "/copyData")
	@RequiresPermissions("deductCost#purchaseDeductCost:copy")
	public  Result<?>  copyData(@RequestParam(name = "id", required = true) String id) {
		// All of the copy work happens in the service. The endpoint returns only a generic success
		// result, not the new document.
		purchaseDeductCostService.copyData(id);
		return commonSuccessResult(3);
	}
	

}

/*
 * Serves the purchaser-side REST endpoints for reconciliation confirmation letters: paged listing,
 * per-status counts, create, edit, view, delete, publish, confirm or refuse, cancel, ERP pull and
 * push, unpaid-item extraction, difference generation, counterpart confirmation and batch signing.
 * Every handler copies request data into the entity or VO and hands the work to the main service
 * or its child-table services. Edit, confirm, refuse, cancel and counterpart confirmation take a
 * Redis distributed lock on the letter id, and publish takes one on the supplier account. Each of
 * these releases its lock in a finally block and rethrows any failure as ELSBootException. Edit
 * re-reads the letter through queryById, so its response has the same shape as the view endpoint.
 */
package com.selbelor.modules.confirm.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.FormCommit;
import com.selbelor.common.aspect.annotation.PermissionDataView;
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
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.confirm.entity.PurchaseReconciliationConfirmation;
import com.selbelor.modules.confirm.entity.PurchaseReconciliationConfirmationUnpaidAccount;
import com.selbelor.modules.confirm.excel.PurchaseReconciliationConfirmationExportServiceImpl;
import com.selbelor.modules.confirm.service.PurchaseReconciliationConfirmationBookBalanceService;
import com.selbelor.modules.confirm.service.PurchaseReconciliationConfirmationDifferenceDescriptionService;
import com.selbelor.modules.confirm.service.PurchaseReconciliationConfirmationService;
import com.selbelor.modules.confirm.service.PurchaseReconciliationConfirmationUnpaidAccountService;
import com.selbelor.modules.reconciliation.enumerate.OperationEnum;
import com.selbelor.modules.reconciliation.vo.PurchaseReconciliationConfirmationVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 往来对账确认函
 */
@Tag(name = "往来对账确认函")
@RestController
@Slf4j
@RequestMapping("/reconciliation/purchaseReconciliationConfirmation")
public class PurchaseReconciliationConfirmationController extends BaseController<PurchaseReconciliationConfirmation, PurchaseReconciliationConfirmationService> {

    /**
     * Main service for the letter header, used for paging, saving, state changes and ERP exchange.
     */
    @Autowired
    private PurchaseReconciliationConfirmationService purchaseReconciliationConfirmationService;

    /**
     * Only queryById uses this, to attach the book-balance rows of one letter.
     */
    @Autowired
    private PurchaseReconciliationConfirmationBookBalanceService purchaseReconciliationConfirmationBookBalanceService;

    /**
     * Only queryById uses this, to attach the difference-description rows of one letter.
     */
    @Autowired
    private PurchaseReconciliationConfirmationDifferenceDescriptionService purchaseReconciliationConfirmationDifferenceDescriptionService;

    /**
     * Only queryById uses this, to attach the unpaid-account rows of one letter.
     */
    @Autowired
    private PurchaseReconciliationConfirmationUnpaidAccountService purchaseReconciliationConfirmationUnpaidAccountService;

    /**
     * Supplies tryGetDistributedLock and releaseDistributedLock, which the state-changing
     * endpoints call in pairs.
     */
    @Autowired
    private RedisUtil redisUtil;

    /**
     * Prefix combined with a letter id by edit, confirm, refuse, cancellation and opponentConfirm,
     * so only one of these runs at a time for a given letter. Publish uses its own supplier-keyed
     * prefix and is not blocked by it.
     */
    private static final String LOCK_KEY = "srm_purchaseReconciliationConfirmation_";

    /**
     * Expiry passed with every lock request, so a lock that is never released still lapses on its
     * own.
     */
    private static final Long LOCK_EXPIRE_TIME = 30000L;
    
	/**
	 * 分页列表查询
	 *
	 * @param purchaseReconciliationConfirmation
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("finance#purchaseReconciliationConfirmation:list")
    @PermissionDataView(businessType = "purchaseReconciliationConfirmation")
	public Result<?> queryPageList(PurchaseReconciliationConfirmation purchaseReconciliationConfirmation,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Builds the filter from the bound entity fields and from the raw request parameters
		// together.
		QueryWrapper<PurchaseReconciliationConfirmation> queryWrapper = QueryGenerator.initQueryWrapper(purchaseReconciliationConfirmation, req.getParameterMap());
		// pageNo defaults to 1 and pageSize to 10 when the request leaves them out.
		Page<PurchaseReconciliationConfirmation> page = new Page<>(pageNo, pageSize);
		IPage<PurchaseReconciliationConfirmation> pageList = purchaseReconciliationConfirmationService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
     * 添加
     *
     * @param vo
     * @return
     */
    @SrmValidated
    @AutoLog(value = "往来对账确认函-添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("finance#purchaseReconciliationConfirmation:add")
    @FormCommit
    public Result<?> add(@RequestBody PurchaseReconciliationConfirmationVO vo) {
        // A fresh entity receives the VO's matching properties. The VO itself also goes to
        // saveMain, which gets both the header and the VO's extra content.
        PurchaseReconciliationConfirmation purchaseReconciliationConfirmation = new PurchaseReconciliationConfirmation();
		BeanUtils.copyProperties(vo, purchaseReconciliationConfirmation);
        purchaseReconciliationConfirmationService.saveMain(purchaseReconciliationConfirmation, vo);
        // Returns the same instance that saveMain received, so any values the service sets on it
        // appear in the response.
        return Result.ok(purchaseReconciliationConfirmation);
    }
    
	/**
     * 编辑
     *
     * @param vo
     * @return
     */
    @SrmValidated
    @AutoLog(value = "往来对账确认函-编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("finance#purchaseReconciliationConfirmation:edit")
    public Result<?> edit(@RequestBody PurchaseReconciliationConfirmationVO vo) {
        PurchaseReconciliationConfirmation purchaseReconciliationConfirmation = new PurchaseReconciliationConfirmation();
        BeanUtils.copyProperties(vo, purchaseReconciliationConfirmation);
        // When the lock is held elsewhere, this throws before the try block, so the finally block
        // never releases a lock this call does not own.
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIexiKRcsSTVBtk_139b0f3","当前对账函正在执行中，无需重复操作！"));
        }
        try {
            // The lock covers only the update. Re-reading the letter below happens after it is
            // released.
            purchaseReconciliationConfirmationService.updateMain(purchaseReconciliationConfirmation, vo);
        } catch (Exception e) {
            // Any failure is rewrapped with its message and cause kept, and the finally block
            // still releases the lock.
            throw new ELSBootException(e.getMessage(),e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY,vo.getId());
        }
		String id = purchaseReconciliationConfirmation.getId();
    	// Builds the response through queryById, which adds the child lists and attachments and
    	// applies the tenant filter.
    	return queryById(id);
    }
    
	/**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "往来对账确认函-通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("finance#purchaseReconciliationConfirmation:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Removal itself, including any child rows, is left to the service.
        purchaseReconciliationConfirmationService.delete(id);
        return commonSuccessResult(4);
    }
    
	/**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("finance#purchaseReconciliationConfirmation:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        PurchaseReconciliationConfirmationVO vo = new PurchaseReconciliationConfirmationVO();
        // Matches both the id and the current tenant's els_account, so a letter that belongs to
        // another tenant is not returned.
        PurchaseReconciliationConfirmation purchaseReconciliationConfirmation = purchaseReconciliationConfirmationService.getOne(new QueryWrapper<PurchaseReconciliationConfirmation>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        // Copies the header into the VO first. The four child collections below are then loaded
        // separately by the same id.
        BeanUtils.copyProperties(purchaseReconciliationConfirmation, vo);
        vo.setBalance(purchaseReconciliationConfirmationBookBalanceService.selectByMainId(id));
        vo.setUnpaidAccountItem(purchaseReconciliationConfirmationUnpaidAccountService.selectByMainId(id));
        vo.setDifferenceDescription(purchaseReconciliationConfirmationDifferenceDescriptionService.selectByMainId(id));
        // Attachments come through the attachment RPC service and not through a local service.
        vo.setAttachments(SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(id));
        return Result.ok(vo);
    }

    /**
     * 发布
     *
     * @param vo
     * @return
     */
    @SrmValidated
    @AutoLog(value = "采购往来对账-发布",logType = 2)
    @Operation(summary = "发布", description = "发布")
    @PostMapping(value = "/publish")
    @RequiresPermissions("finance#purchaseReconciliationConfirmation:publish")
    public Result<?> publish(@RequestBody PurchaseReconciliationConfirmationVO vo) {
        // Replaced by the service's result. The initial value is never returned because a failure
        // throws.
        Result result = new Result();
        PurchaseReconciliationConfirmation confirmation = new PurchaseReconciliationConfirmation();
        BeanUtils.copyProperties(vo, confirmation);
        // Locks on the supplier account (toElsAccount) and not on the letter id. Two publishes to
        // the same supplier therefore run one at a time, while publishes to different suppliers
        // run in parallel.
        if (!redisUtil.tryGetDistributedLock("supplier_confirmation_", confirmation.getToElsAccount(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_AvjDiKUmRdXIeVRSsK_72c19add","其他用户正在与此供应商对账，请稍后重试！"));
        }
        try {
            // The service receives both the copied entity and the original VO.
            result = purchaseReconciliationConfirmationService.publish(confirmation, vo);
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(),e);
        } finally {
            // Releases with the same prefix and account that were used to acquire the lock. Using
            // a different key here would leave the supplier locked until expiry.
            redisUtil.releaseDistributedLock("supplier_confirmation_",confirmation.getToElsAccount());
        }
        return result;
    }

    /**
     * 销售确认
     * @param vo
     * @return
     */
    @AutoLog(value = "采购对账函-销售确认")
    @Operation(summary = "销售确认", description = "销售确认")
    @PostMapping(value = "/confirm")
    @RequiresPermissions("finance#purchaseReconciliationConfirmation:confirm")
    public Result<?> confirm(@RequestBody PurchaseReconciliationConfirmationVO vo) {
        Result<?> result = new Result<>();
        PurchaseReconciliationConfirmation purchaseReconciliationConfirmation = new PurchaseReconciliationConfirmation();
        BeanUtils.copyProperties(vo, purchaseReconciliationConfirmation);
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIexiKRcsSTVBtk_139b0f3","当前对账函正在执行中，无需重复操作！"));
        }
        try {
            // Confirmation and refusal share confirmOrRefused and differ only in the OperationEnum
            // value passed. Both use the per-letter lock, so a confirm and a refuse on the same
            // letter cannot overlap.
            result = purchaseReconciliationConfirmationService.confirmOrRefused(purchaseReconciliationConfirmation,OperationEnum.CONFIRM.getValue());
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(),e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY,vo.getId());
        }
        return result;
    }

    /**
     * 销售拒绝
     * @param vo
     * @return
     */
    @AutoLog(value = "采购对账函-销售拒绝")
    @Operation(summary = "销售拒绝", description = "销售拒绝")
    @PostMapping(value = "/refuesd")
    @RequiresPermissions("finance#purchaseReconciliationConfirmation:refuesd")
    public Result<?> refuesd(@RequestBody PurchaseReconciliationConfirmationVO vo) {
        Result<?> result = new Result<>();
        PurchaseReconciliationConfirmation purchaseReconciliationConfirmation = new PurchaseReconciliationConfirmation();
        BeanUtils.copyProperties(vo, purchaseReconciliationConfirmation);
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIexiKRcsSTVBtk_139b0f3","当前对账函正在执行中，无需重复操作！"));
        }
        try {
            // Same path as confirm, but with the REFUSED operation value.
            result = purchaseReconciliationConfirmationService.confirmOrRefused(purchaseReconciliationConfirmation,OperationEnum.REFUSED.getValue());
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(),e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY,vo.getId());
        }
        return result;
    }
   /**
     * 获取ERP数据
     */
    @Operation(summary = "获取ERP数据", description = "获取ERP数据")
    @GetMapping(value = "/getDataByErp")
    @RequiresPermissions("finance#purchaseReconciliationConfirmation:getDataByErp")
    public Result<?> getDataByErp() {
        // Takes no parameters; the service decides what to fetch from ERP.
        purchaseReconciliationConfirmationService.getDataByErp();
        return Result.ok();
    }

    /**
     * SRM推送到ERP
     */
    @Operation(summary = "SRM推送到ERP", description = "SRM推送到ERP")
    @GetMapping(value = "/pushDataToErp")
    @RequiresPermissions("finance#purchaseReconciliationConfirmation:pushDataToErp")
    public Result<?> pushDataToErp(@RequestParam(value = "ids") String ids) {
        // The ids arrive as one raw string, and the service splits them.
        purchaseReconciliationConfirmationService.pushDataToErp(ids);
        return Result.ok();
    }

	/**
	 * 分页列表统计查询
	 *
	 * @param purchaseReconciliationConfirmation
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/counts")
	@RequiresPermissions("finance#purchaseReconciliationConfirmation:list")
	@PermissionDataView(businessType = "purchaseReconciliationConfirmation")
	public Result<?> counts(PurchaseReconciliationConfirmation purchaseReconciliationConfirmation,
						 HttpServletRequest req) {
		List<CountVO> result = new ArrayList<>();
		// Uses the same filter construction as the list endpoint, so the counts reflect the same
		// filters as the list.
		QueryWrapper<PurchaseReconciliationConfirmation> queryWrapper = QueryGenerator.initQueryWrapper(purchaseReconciliationConfirmation, req.getParameterMap());
		// Clears any ordering carried by the generated wrapper before the grouped select, because
		// the grouped rows hold only the status and count columns.
		MybatisPlusUtils.clearOrderBy(queryWrapper);
		// The count is aliased participate_quantity so that it binds to the entity's
		// participateQuantity property.
		queryWrapper.select("prepared_by_status","count(0) as participate_quantity");
		queryWrapper.groupBy("prepared_by_status");
		// Returns one row per distinct prepared_by_status.
		List<PurchaseReconciliationConfirmation> list = service.list(queryWrapper);
		//统计各状态数量
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseReconciliationConfirmation::getPreparedByStatus, PurchaseReconciliationConfirmation::getParticipateQuantity));
		//获取所有状态总数
		Integer all = 0;
		// Adds up every group's count. For example, status "0" with 3 rows and status "1" with 5
		// rows give a total of 8.
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all+= entry.getValue();
		}
		// The "all" entry comes first and has a null status value, so selecting it filters on no
		// status.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"), "preparedByStatus", null, all));
		//按状态枚举封装统计对象
		List<DictDTO> srmReconciliationStatus = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("preparedByStatus", TenantContext.getTenant());
		for (DictDTO status : srmReconciliationStatus) {
			// A dictionary status with no matching rows is reported as 0. A status that has rows
			// but is missing from the dictionary still counts toward "all" but gets no entry of
			// its own.
			Integer total = countMap.get(status.getValue())==null ? 0 :countMap.get(status.getValue());
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(),status.getText()), "preparedByStatus", status.getValue(), total));
		}
		return Result.ok(result);
	}

	 /**
     * 导出excel
     *
     * @param request
     */
    @PostMapping(value = "/exportXls")
    @RequiresPermissions("finance#purchaseReconciliationConfirmation:exportXls")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // Delegates to the base controller's export, which uses the given export service class to
        // produce the workbook.
        return super.exportXls(request,object, PurchaseReconciliationConfirmationExportServiceImpl.class);
    }

    /**
     * 通过id作废
     *
     * @param id
     * @return
     */
    @AutoLog(value = "采购对账函-通过id作废")
    @Operation(summary = "通过id作废", description = "通过id作废")
    @GetMapping(value = "/cancellation")
    @RequiresPermissions("finance#purchaseReconciliationConfirmation:cancellation")
    public Result<?> cancellation(@RequestParam(name = "id", required = true) String id) {
        // Uses the same per-letter lock as edit and confirm, so a cancellation cannot interleave
        // with them on the same letter.
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, id, LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIexiKRcsSTVBtk_139b0f3","当前对账函正在执行中，无需重复操作！"));
        }
        try {
            purchaseReconciliationConfirmationService.cancellation(id);
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(),e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY,id);
        }
        return commonSuccessResult(4);
    }

    /**
     *  提取未达账项
     * @return
     */
    @AutoLog(value = "采购对账函-提取未达账项",logType = 2)
    @Operation(summary = "提取未达账项", description = "提取未达账项")
    @PostMapping(value = "/extractUnPaidAccountItem")
    @RequiresPermissions("finance#purchaseReconciliationConfirmation:extractUnPaidAccountItem")
	public Result<?> extractUnPaidAccountItem(@RequestBody PurchaseReconciliationConfirmationVO vo) {
        // Returns the extracted unpaid-account rows directly in the response. This call takes no
        // lock.
        List<PurchaseReconciliationConfirmationUnpaidAccount> unPaidAccountList = purchaseReconciliationConfirmationService.extractUnPaidAccountItem(vo);
		return Result.ok(unPaidAccountList);
	}

    /**
     * 生成差异
     * @param vo
     * @return
     */
    @AutoLog(value = "采购对账函-生成差异",logType = 2)
    @Operation(summary = "生成差异", description = "生成差异")
    @PostMapping(value = "/createDifference")
    @RequiresPermissions("finance#purchaseReconciliationConfirmation:createDifference")
    public Result<?> createDifference(@RequestBody PurchaseReconciliationConfirmationVO vo) {
        // Runs the difference generation without a lock and returns an empty success result.
        purchaseReconciliationConfirmationService.createDifference(vo);
        return Result.ok();
    }

    /**
     * 对方确认
     * @param vo
     * @return
     */
    @AutoLog(value = "采购对账函-对方确认")
    @Operation(summary = "对方确认", description = "对方确认")
    @PostMapping(value = "/opponentConfirm")
    @RequiresPermissions("finance#purchaseReconciliationConfirmation:opponentConfirm")
    public Result<?> opponentConfirm(@RequestBody PurchaseReconciliationConfirmationVO vo) {
        PurchaseReconciliationConfirmation purchaseReconciliationConfirmation = new PurchaseReconciliationConfirmation();
        BeanUtils.copyProperties(vo, purchaseReconciliationConfirmation);
        // Per-letter lock, shared with edit, confirm, refuse and cancellation.
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIexiKRcsSTVBtk_139b0f3","当前对账函正在执行中，无需重复操作！"));
        }
        try {
            // Only the copied entity is passed, so VO-only content does not reach this service
            // call.
            purchaseReconciliationConfirmationService.opponentConfirm(purchaseReconciliationConfirmation);
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(),e);
        } finally {
            redisUtil.releaseDistributedLock(LOCK_KEY,vo.getId());
        }
        return commonSuccessResult(3);
    }

    /**
     * 批量签署
     * @param ids
     * @return
     */
    @Operation(summary = "批量签署", description = "批量签署")
    @AutoLog(value = "采购对账函-批量签署")
    @GetMapping("/batchSign")
    @RequiresPermissions("finance#purchaseReconciliationConfirmation:batchSign")
    public Result<?> batchSign(@RequestParam(value = "ids") String ids) {
        // Passes the raw id string through and returns the service's Result unchanged. No lock is
        // taken here.
        return purchaseReconciliationConfirmationService.batchSign(ids);
    }
}

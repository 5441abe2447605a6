/*
 * Exposes HTTP endpoints that list, create, edit, delete and read sales reconciliation
 * confirmation letters, and that drive their confirm, refuse, publish and difference steps. All
 * business work is delegated to SaleReconciliationConfirmationService. Reading by id builds one
 * view object from the header row plus the book balance, unpaid account, difference description
 * and attachment lists fetched by the letter id. Each state-changing action on an existing letter
 * takes a Redis distributed lock on LOCK_KEY and the letter id, runs the service call inside try,
 * wraps any failure in ELSBootException and releases the lock in finally; publishing locks on the
 * account instead. The counts endpoint turns a grouped status query into per-status tab totals.
 */
package com.selbelor.modules.confirm.controller;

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
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.confirm.entity.PurchaseReconciliationConfirmationUnpaidAccount;
import com.selbelor.modules.confirm.entity.SaleReconciliationConfirmation;
import com.selbelor.modules.confirm.service.SaleReconciliationConfirmationBookBalanceService;
import com.selbelor.modules.confirm.service.SaleReconciliationConfirmationDifferenceDescriptionService;
import com.selbelor.modules.confirm.service.SaleReconciliationConfirmationService;
import com.selbelor.modules.confirm.service.SaleReconciliationConfirmationUnpaidAccountService;
import com.selbelor.modules.reconciliation.vo.SaleReconciliationConfirmationVO;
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
 * @Description: 销售往来对账确认函
 */
@Api(tags="销售往来对账确认函")
@RestController
@RequestMapping("/reconciliation/saleReconciliationConfirmation")
public class SaleReconciliationConfirmationController extends BaseController<SaleReconciliationConfirmation, SaleReconciliationConfirmationService> {
	/**
	 * Main service for the header rows, and the target of every workflow call (save, update,
	 * publish, confirm, refuse, differences, extraction).
	 */
	@Autowired
	private SaleReconciliationConfirmationService saleReconciliationConfirmationService;
	/**
	 * Child-row services, each queried by the letter id in queryById to fill one list of the
	 * returned view object.
	 */
	@Autowired
	private SaleReconciliationConfirmationBookBalanceService saleReconciliationConfirmationBookBalanceService;
	@Autowired
	private SaleReconciliationConfirmationUnpaidAccountService saleReconciliationConfirmationUnpaidAccountService;
	@Autowired
	private SaleReconciliationConfirmationDifferenceDescriptionService saleReconciliationConfirmationDifferenceDescriptionService;
	/**
	 * RPC client used for two lookups: attachments by letter id, and the preparedByStatus
	 * dictionary items that label the count tabs.
	 */
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;
	/**
	 * Supplies the distributed lock that keeps two requests from changing the same letter at once.
	 */
	@Autowired
	private RedisUtil redisUtil;
	/**
	 * Lock key passed with a letter id by edit, opponentConfirm, emailConfirmOrRefuesd, confirm
	 * and refuesd, so these actions exclude each other on one letter.
	 */
	private static final String LOCK_KEY = "srm_saleReconciliationConfirmation_";
	/**
	 * Expiry of 30,000 passed to every lock request, including the publish lock; it bounds how
	 * long a lock can outlive a request that never reaches its finally block.
	 */
	private static final Long LOCK_EXPIRE_TIME = 30 * 1000L;
	/**
	 * 分页列表查询
	 * @param saleReconciliationConfirmation
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("finance#saleReconciliationConfirmation:list")
	public Result<?> queryPageList(SaleReconciliationConfirmation saleReconciliationConfirmation,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Builds the filter from the bound entity fields and the raw request parameters, so any
		// query-string parameter handled by QueryGenerator can narrow the list.
		QueryWrapper<SaleReconciliationConfirmation> queryWrapper = QueryGenerator.initQueryWrapper(saleReconciliationConfirmation, req.getParameterMap());
		// pageNo and pageSize default to 1 and 10 when the client omits them.
		Page<SaleReconciliationConfirmation> page = new Page<SaleReconciliationConfirmation>(pageNo, pageSize);
		IPage<SaleReconciliationConfirmation> pageList = saleReconciliationConfirmationService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 *   添加
	 * @param saleReconciliationConfirmationVO
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "销售往来对账确认函表-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("finance#saleReconciliationConfirmation:add")
	@FormCommit
	public Result<?> add(@RequestBody SaleReconciliationConfirmationVO saleReconciliationConfirmationVO) {
		// Copies only the same-named properties from the VO into a fresh header entity; the full
		// VO also goes to saveMain.
		SaleReconciliationConfirmation saleReconciliationConfirmation = new SaleReconciliationConfirmation();
		BeanUtils.copyProperties(saleReconciliationConfirmationVO, saleReconciliationConfirmation);
		// No lock is taken here, unlike edit, because the letter is new and has no id to lock on
		// yet.
		saleReconciliationConfirmationService.saveMain(saleReconciliationConfirmation, saleReconciliationConfirmationVO);
		// Returns the same instance given to saveMain, so any field the service sets on it appears
		// in the response.
		return Result.ok(saleReconciliationConfirmation);
	}

	/**
	 *  编辑
	 * @param saleReconciliationConfirmationVO
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "销售往来对账确认函表-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("finance#saleReconciliationConfirmation:edit")
	public Result<?> edit(@RequestBody SaleReconciliationConfirmationVO saleReconciliationConfirmationVO) {
		SaleReconciliationConfirmation saleReconciliationConfirmation = new SaleReconciliationConfirmation();
		BeanUtils.copyProperties(saleReconciliationConfirmationVO, saleReconciliationConfirmation);
		//校验
		if (!redisUtil.tryGetDistributedLock(LOCK_KEY, saleReconciliationConfirmationVO.getId(), LOCK_EXPIRE_TIME)) {
			// The throw comes before try, so a request that failed to get the lock never reaches
			// the finally block and cannot release a lock held by another request.
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APIexiKRcsSTVBtk_139b0f3","当前对账函正在执行中，无需重复操作！"));
		}
		try {
			// Runs while the letter lock is held, so a concurrent edit, confirm or refuse of the
			// same id fails fast with the message above instead of overlapping.
			saleReconciliationConfirmationService.updateMain(saleReconciliationConfirmation, saleReconciliationConfirmationVO);
		} catch (Exception e) {
			// Any failure is rethrown as ELSBootException with the original message and cause, so
			// the client sees the service's text. The finally block still frees the lock.
			throw new ELSBootException(e.getMessage(),e);
		}finally {
				// Releasing in finally frees the lock on both success and failure. Without it, the
				// letter would stay blocked until LOCK_EXPIRE_TIME ran out.
				redisUtil.releaseDistributedLock(LOCK_KEY, saleReconciliationConfirmationVO.getId());
		}
		// The id comes from the copied entity, which matches the VO id unless updateMain changed
		// it.
		String id = saleReconciliationConfirmation.getId();
		// Re-reads the letter and all its child lists, so the client gets the stored state after
		// the update, not an echo of its input.
		return queryById(id);
	}

	/**
	 *   通过id删除
	 * @param id
	 * @return
	 */
	@AutoLog(value = "销售往来对账确认函表-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("finance#saleReconciliationConfirmation:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		// The service call does the deletion; no lock is taken, so a delete can run while another
		// action holds the letter lock.
		saleReconciliationConfirmationService.delete(id);
		// Builds the success message through the base controller helper.
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("finance#saleReconciliationConfirmation:view")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// Filters on both id and the current tenant's els_account, so an id from another tenant
		// matches no row.
		SaleReconciliationConfirmation saleReconciliationConfirmation = saleReconciliationConfirmationService.getOne(new QueryWrapper<SaleReconciliationConfirmation>().eq("id",id).eq("els_account",TenantContext.getTenant()));
		SaleReconciliationConfirmationVO saleReconciliationConfirmationVO = new SaleReconciliationConfirmationVO();
		// Copies the header fields first; the four setters below then add the child collections,
		// each looked up by the same id.
		BeanUtils.copyProperties(saleReconciliationConfirmation, saleReconciliationConfirmationVO);
		saleReconciliationConfirmationVO.setBalance(saleReconciliationConfirmationBookBalanceService.selectByMainId(id));
		saleReconciliationConfirmationVO.setUnpaidAccountItem(saleReconciliationConfirmationUnpaidAccountService.selectByMainId(id));
		saleReconciliationConfirmationVO.setDifferenceDescription(saleReconciliationConfirmationDifferenceDescriptionService.selectByMainId(id));
		// Attachments come through the RPC client rather than a local service, but are keyed by
		// the same letter id.
		saleReconciliationConfirmationVO.setAttachments(invokeBaseRpcService.selectSaleAttachmentByMainId(id));
		return Result.ok(saleReconciliationConfirmationVO);
	}

	/**
	 * Records the counterparty's confirmation under the same per-letter lock as edit and the
	 * sales-side confirm and refuse actions.
	 */
	@AutoLog(value = "销售对账函-对方确认")
	@ApiOperation(value="对方确认", notes="对方确认")
	@PostMapping(value = "/opponentConfirm")
	@RequiresPermissions("finance#saleReconciliationConfirmation:opponentConfirm")
	public Result<?> opponentConfirm(@RequestBody SaleReconciliationConfirmationVO salereconciliationconfirmationvo) {
		SaleReconciliationConfirmation saleReconciliationConfirmation = new SaleReconciliationConfirmation();
		// Only the header entity goes to the service; the VO's child lists are not passed on.
		BeanUtils.copyProperties(salereconciliationconfirmationvo, saleReconciliationConfirmation);
		//校验
		if (!redisUtil.tryGetDistributedLock(LOCK_KEY, salereconciliationconfirmationvo.getId(), LOCK_EXPIRE_TIME)) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APIexiKRcsSTVBtk_139b0f3","当前对账函正在执行中，无需重复操作！"));
		}
		try {
			// Any exception is wrapped and the lock released exactly as in edit.
			saleReconciliationConfirmationService.opponentConfirm(saleReconciliationConfirmation);
		} catch (Exception e) {
			throw new ELSBootException(e.getMessage(),e);
		}finally {
			redisUtil.releaseDistributedLock(LOCK_KEY, salereconciliationconfirmationvo.getId());
		}
		// Returns a generic success message and not the updated letter, unlike edit.
		return commonSuccessResult(4);
	}
    
    
    /**
     * 发布
     * @param saleReconciliationConfirmationVO
     * @return
     */
    @AutoLog(value = "销售往来对账-发布",logType=2)
    @ApiOperation(value="发布", notes="发布")
    @PostMapping(value = "/publish")
    @RequiresPermissions("finance#saleReconciliationConfirmation:publish")
    public Result<?> publish(@RequestBody SaleReconciliationConfirmationVO saleReconciliationConfirmationVO) {
        // Placeholder that is always replaced by the service's result on success. On failure the
        // method throws, so this empty Result is never returned.
        Result result = new Result();
        SaleReconciliationConfirmation saleReconciliationConfirmation = new SaleReconciliationConfirmation();
        BeanUtils.copyProperties(saleReconciliationConfirmationVO, saleReconciliationConfirmation);
        // Locks on the letter's elsAccount under a separate "supplier_confirmation_" key, not on
        // the letter id. Two publishes for the same account are serialized, while a publish and a
        // per-letter action can still overlap.
        if (!redisUtil.tryGetDistributedLock("supplier_confirmation_", saleReconciliationConfirmationVO.getElsAccount(), LOCK_EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_AvjDiKUmRdXIeVRSsK_72c19add","其他用户正在与此供应商对账，请稍后重试！"));
        }
        try {
            // The service builds the response itself, and it is passed back unchanged.
            result = saleReconciliationConfirmationService.publish(saleReconciliationConfirmation,saleReconciliationConfirmationVO);
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(),e);
        }finally {
            // Must release with the same key and account used above, or the lock would stay until
            // it expires.
            redisUtil.releaseDistributedLock("supplier_confirmation_", saleReconciliationConfirmationVO.getElsAccount());
        }
        return result;
    }
    
	/**
	 * 邮件确认/拒绝
	 *
	 * @param operation
	 * @param id
	 * @return
	 */
	@AutoLog(value = "采购对账头-邮件确认/拒绝")
	@ApiOperation(value = "销售确认/拒绝", notes = "销售确认/拒绝")
	@GetMapping(value = "/emailConfirmOrRefuesd")
	@RequiresPermissions("finance#saleReconciliationConfirmation:emailConfirmOrRefuesd")
	public Result<?> emailConfirmOrRefuesd(@RequestParam(name = "operation") String operation,
										   @RequestParam(name = "id") String id) {
		// The letter id arrives as a query parameter, and it keys the same per-letter lock as the
		// POST workflow endpoints.
		if (!redisUtil.tryGetDistributedLock(LOCK_KEY, id, LOCK_EXPIRE_TIME)) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APIexiKRcsSTVBtk_139b0f3","当前对账函正在执行中，无需重复操作！"));
		}
		try {
			// The operation string is passed through unchecked; the service decides between
			// confirm and refuse.
			saleReconciliationConfirmationService.emailConfirmOrRefuesd(id, operation);
		} catch (Exception e) {
			throw new ELSBootException(e.getMessage(), e);
		} finally {
			redisUtil.releaseDistributedLock(LOCK_KEY, id);
		}
		// Uses a different message code from the other workflow endpoints.
		return commonSuccessResult(3);
	}

	/**
	 * 分页列表查询
	 * @param purchaseReconciliationConfirmation
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/counts")
	@RequiresPermissions("finance#saleReconciliationConfirmation:list")
	public Result<?> counts(SaleReconciliationConfirmation purchaseReconciliationConfirmation,
							HttpServletRequest req) {
		// The first entry is the "all" tab, followed by one entry per dictionary status in
		// dictionary order.
		List<CountVO> result = new ArrayList<>();
		QueryWrapper<SaleReconciliationConfirmation> queryWrapper = QueryGenerator.initQueryWrapper(purchaseReconciliationConfirmation, req.getParameterMap());
		// Replaces the selected columns with the status and a row count, and aliases the count to
		// participate_quantity so it lands in the entity's participateQuantity field.
		queryWrapper.select("prepared_by_status","count(0) as participate_quantity");
		queryWrapper.groupBy("prepared_by_status");
		List<SaleReconciliationConfirmation> list = this.service.list(queryWrapper);
		// Grouping makes each status appear once, so toMap gets no duplicate keys. Example rows
		// ("1",3) and ("2",5) give {"1"=3,"2"=5}.
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(SaleReconciliationConfirmation::getPreparedByStatus, SaleReconciliationConfirmation::getParticipateQuantity));
		// Sums every grouped count, including statuses missing from the dictionary. In the
		// example, all = 3 + 5 = 8.
		Integer all = 0;
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all += entry.getValue();
		}
		// 全部
		result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"), "preparedByStatus", null, all));
		// The dictionary for the current tenant decides which status tabs appear and in what
		// order.
		List<DictDTO> srmReconciliationStatus = invokeBaseRpcService.queryDictItemsByCode("preparedByStatus", TenantContext.getTenant());
		for (DictDTO status : srmReconciliationStatus) {
			// A dictionary status with no rows gets 0. With dictionary values "1", "2" and "3" and
			// the map above, the tabs read 3, 5 and 0.
			Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(),status.getText()), "preparedByStatus", status.getValue(), total));
		}
		return Result.ok(result);
	}
	/**
	 * 创建差异
	 * @param vo
	 * @return
	 */
	@AutoLog(value = "对账-未达账项",logType=2)
	@ApiOperation(value="生成差异", notes="生成差异")
	@PostMapping(value = "/createDifference")
	@RequiresPermissions("finance#saleReconciliationConfirmation:createDifference")
	public Result<?> createDifference(@RequestBody SaleReconciliationConfirmationVO vo) {
		// Delegates entirely to the service with the full VO. No lock is taken, and an empty
		// success result is returned.
		this.saleReconciliationConfirmationService.createDifference(vo);
		return Result.ok();
	}
	/**
	 *   销售确认
	 * @param salereconciliationconfirmationvo
	 * @return
	 */
	@AutoLog(value = "销售对账函-销售确认")
	@ApiOperation(value="销售确认", notes="销售确认")
	@PostMapping(value = "/confirm")
	@RequiresPermissions("finance#saleReconciliationConfirmation:confirm")
	public Result<?> confirm(@RequestBody SaleReconciliationConfirmationVO salereconciliationconfirmationvo) {
		// Sales-side confirmation: it shares confirmOrRefused with refuesd and differs only in the
		// "confirm" operation string.
		SaleReconciliationConfirmation saleReconciliationConfirmation = new SaleReconciliationConfirmation();
		BeanUtils.copyProperties(salereconciliationconfirmationvo, saleReconciliationConfirmation);
		//校验
		if (!redisUtil.tryGetDistributedLock(LOCK_KEY, salereconciliationconfirmationvo.getId(), LOCK_EXPIRE_TIME)) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APIexiKRcsSTVBtk_139b0f3","当前对账函正在执行中，无需重复操作！"));
		}
		try {
			// Runs under the per-letter lock, so a confirm cannot overlap a refuse, edit or
			// counterparty confirmation of the same letter.
			saleReconciliationConfirmationService.confirmOrRefused(saleReconciliationConfirmation,"confirm");
		} catch (Exception e) {
			throw new ELSBootException(e.getMessage(),e);
		}finally {
			redisUtil.releaseDistributedLock(LOCK_KEY, salereconciliationconfirmationvo.getId());
		}
		// Failures were rethrown above, so this line is reached only when the service call
		// succeeded.
		return commonSuccessResult(4);
	}
	/**
	 * 销售拒绝
	 * @param salereconciliationconfirmationvo
	 * @return
	 */
	@AutoLog(value = "销售对账函-销售拒绝")
	@ApiOperation(value="销售拒绝", notes="销售拒绝")
	@PostMapping(value = "/refuesd")
	@RequiresPermissions("finance#saleReconciliationConfirmation:refuesd")
	public Result<?> refuesd(@RequestBody SaleReconciliationConfirmationVO salereconciliationconfirmationvo) {
		// Same flow as confirm, but passes the "refused" operation string to the shared service
		// method.
		SaleReconciliationConfirmation saleReconciliationConfirmation = new SaleReconciliationConfirmation();
		BeanUtils.copyProperties(salereconciliationconfirmationvo, saleReconciliationConfirmation);
		//校验
		if (!redisUtil.tryGetDistributedLock(LOCK_KEY, salereconciliationconfirmationvo.getId(), LOCK_EXPIRE_TIME)) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APIexiKRcsSTVBtk_139b0f3","当前对账函正在执行中，无需重复操作！"));
		}
		try {
			// The operation literal must match what confirmOrRefused expects, since the two
			// endpoints differ only in this argument.
			saleReconciliationConfirmationService.confirmOrRefused(saleReconciliationConfirmation,"refused");
		} catch (Exception e) {
			throw new ELSBootException(e.getMessage(),e);
		}finally {
			redisUtil.releaseDistributedLock(LOCK_KEY, salereconciliationconfirmationvo.getId());
		}
		// The lock has already been released in finally by the time the success message is
		// returned.
		return commonSuccessResult(4);
	}
	
	/**
	 * Read-style extraction: no lock is taken, and the service's list is returned as-is.
	 */
	@AutoLog(value = "采购对账函-未达账项", logType = 2)
	@ApiOperation(value = "提取未达账项", notes = "提取对账单")
	@PostMapping(value = "/extractUnPaidAccountItem")
	@RequiresPermissions("finance#saleReconciliationConfirmation:extractUnPaidAccountItem")
	public Result<?> extractUnPaidAccountItem(@RequestBody SaleReconciliationConfirmationVO orderRequestVO) {
		// The list element type is PurchaseReconciliationConfirmationUnpaidAccount, even though
		// this is the sales endpoint.
		List<PurchaseReconciliationConfirmationUnpaidAccount> unPaidAccountList =
				saleReconciliationConfirmationService.extractUnPaidAccountItem(orderRequestVO);
		// Wraps the extracted list, which may be empty, in a success result without saving it
		// here.
		return Result.ok(unPaidAccountList);
	}
	
}

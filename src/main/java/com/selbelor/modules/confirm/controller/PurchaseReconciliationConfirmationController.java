/*
 * Serves the HTTP endpoints for purchase reconciliation confirmation records. These cover paged
 * listing and per-status counts, create, edit, delete and read, and the state-changing actions
 * such as publish, claim, confirm, refuse, reject, complete and cancel, plus ERP sync, Excel
 * export and batch signing. Most endpoints copy the request VO into a fresh entity and hand both,
 * or just the entity, to PurchaseReconciliationConfirmationService, so the controller keeps no
 * state between requests. State-changing actions are wrapped in a Redis distributed lock named by
 * a prefix and the record id, or the counterparty account for publish, and contention fails at
 * once with a translated error. Single-record reads assemble the header row with four child lists
 * fetched from separate services.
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
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.confirm.entity.PurchaseReconciliationConfirmation;
import com.selbelor.modules.confirm.entity.PurchaseReconciliationConfirmationUnpaidAccount;
import com.selbelor.modules.confirm.excel.PurchaseReconciliationConfirmationExportServiceImpl;
import com.selbelor.modules.confirm.service.PurchaseReconciliationConfirmationBookBalanceService;
import com.selbelor.modules.confirm.service.PurchaseReconciliationConfirmationDifferenceDescriptionService;
import com.selbelor.modules.confirm.service.PurchaseReconciliationConfirmationService;
import com.selbelor.modules.confirm.service.PurchaseReconciliationConfirmationUnpaidAccountService;
import com.selbelor.modules.reconciliation.enumerate.OperationEnum;
import com.selbelor.modules.reconciliation.vo.PurchaseReconciliationConfirmationVO;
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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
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
@Api(tags="往来对账确认函")
@RestController
@RequestMapping("/reconciliation/purchaseReconciliationConfirmation")
public class  PurchaseReconciliationConfirmationController extends BaseController<PurchaseReconciliationConfirmation, PurchaseReconciliationConfirmationService> {

	private static final Logger log = LoggerFactory.getLogger(PurchaseReconciliationConfirmationController.class);

	@Autowired
	private PurchaseReconciliationConfirmationService purchaseReconciliationConfirmationService;
	/**
	 * The three child services here are used only by queryById, each queried with the header id to
	 * fill one list of the returned VO.
	 */
	@Autowired
	private PurchaseReconciliationConfirmationBookBalanceService purchaseReconciliationConfirmationBookBalanceService;
	@Autowired
	private PurchaseReconciliationConfirmationDifferenceDescriptionService purchaseReconciliationConfirmationDifferenceDescriptionService;
	@Autowired
	private PurchaseReconciliationConfirmationUnpaidAccountService purchaseReconciliationConfirmationUnpaidAccountService;
	/**
	 * Remote service used for attachment lookup in queryById and for the status dictionary in
	 * counts.
	 */
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;

	/**
	 * Supplies the try-acquire and release pair wrapped around every locked endpoint below;
	 * LOCK_EXPIRE_TIME is the lifetime passed for all of them.
	 */
	@Autowired
	private RedisUtil redisUtil;
	/**redis分布式锁的KEY*/
	private static final String LOCK_KEY = "srm_purchaseReconciliationConfirmation_";
	/**redis锁过期时间*/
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
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("finance#purchaseReconciliationConfirmation:list")
    @PermissionDataView(businessType = "purchaseReconciliationConfirmation")
	public Result<?> queryPageList(PurchaseReconciliationConfirmation purchaseReconciliationConfirmation,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// QueryGenerator builds conditions from the bound entity fields together with the raw
		// request parameter map, so recognised query-string options apply on top of the entity's
		// own properties.
		QueryWrapper<PurchaseReconciliationConfirmation> queryWrapper = QueryGenerator.initQueryWrapper(purchaseReconciliationConfirmation, req.getParameterMap());
		// pageNo defaults to 1 and pageSize to 10 when absent, and both go straight into the page
		// object.
		Page<PurchaseReconciliationConfirmation> page = new Page<PurchaseReconciliationConfirmation>(pageNo, pageSize);
		// page runs the filtered query and fills both the records and the total count of the
		// returned IPage.
		IPage<PurchaseReconciliationConfirmation> pageList = purchaseReconciliationConfirmationService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 *   添加
	 *
	 * @param purchaseReconciliationConfirmationVO
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "往来对账确认函-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("finance#purchaseReconciliationConfirmation:add")
	@FormCommit
	public Result<?> add(@RequestBody PurchaseReconciliationConfirmationVO purchaseReconciliationConfirmationVO) {
		PurchaseReconciliationConfirmation purchaseReconciliationConfirmation = new PurchaseReconciliationConfirmation();
		// Only properties with matching names and types are copied, which is why saveMain also
		// receives the VO itself and can read whatever the entity copy does not carry.
		BeanUtils.copyProperties(purchaseReconciliationConfirmationVO, purchaseReconciliationConfirmation);
		purchaseReconciliationConfirmationService.saveMain(purchaseReconciliationConfirmation, purchaseReconciliationConfirmationVO);
		// The response is the same entity instance that saveMain received, so any value saveMain
		// sets on it appears in the result.
		return Result.ok(purchaseReconciliationConfirmation);
	}

	/**
	 *  编辑
	 *
	 * @param purchaseReconciliationConfirmationVO
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "往来对账确认函-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("finance#purchaseReconciliationConfirmation:edit")
	public Result<?> edit(@RequestBody PurchaseReconciliationConfirmationVO purchaseReconciliationConfirmationVO) {
		PurchaseReconciliationConfirmation purchaseReconciliationConfirmation = new PurchaseReconciliationConfirmation();
		BeanUtils.copyProperties(purchaseReconciliationConfirmationVO,purchaseReconciliationConfirmation);
		// The lock is named by LOCK_KEY and the record id, the same pair used by cancellation and
		// opponentConfirm, so these three cannot overlap on one record; a held lock makes this
		// call fail immediately rather than wait.
		if (redisUtil.tryGetDistributedLock(LOCK_KEY, purchaseReconciliationConfirmationVO.getId(), LOCK_EXPIRE_TIME)) {
			try {
				purchaseReconciliationConfirmationService.updateMain(purchaseReconciliationConfirmation, purchaseReconciliationConfirmationVO);
			} catch (Exception e) {
				// Any failure is rewrapped keeping its message, and the finally block releases the
				// lock before the exception leaves, so a failed edit does not keep the record
				// blocked until the lock expires.
				throw new ELSBootException(e.getMessage(), e);
			} finally {
				redisUtil.releaseDistributedLock(LOCK_KEY, purchaseReconciliationConfirmationVO.getId());
			}
		} else {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APIexiKRcsSTVBtk_139b0f3", "当前对账函正在执行中，无需重复操作！"));
		}
		String id = purchaseReconciliationConfirmation.getId();
		// Re-reading through queryById returns the stored state with all child lists instead of
		// echoing the request; it is a plain method call, so the annotations on queryById are not
		// applied again.
		return this.queryById(id);
	}

	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "往来对账确认函-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("finance#purchaseReconciliationConfirmation:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		// Deletion takes no lock, so it is not excluded by an edit or cancellation running on the
		// same record.
		purchaseReconciliationConfirmationService.delete(id);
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
	@RequiresPermissions("finance#purchaseReconciliationConfirmation:view")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		PurchaseReconciliationConfirmationVO purchaseReconciliationConfirmationVO = new PurchaseReconciliationConfirmationVO();
		// The tenant condition limits the lookup to the current tenant's rows; getOne yields null
		// when nothing matches, and Spring's copyProperties on the next line then rejects the null
		// source with an exception.
		PurchaseReconciliationConfirmation purchaseReconciliationConfirmation = purchaseReconciliationConfirmationService.getOne(new QueryWrapper<PurchaseReconciliationConfirmation>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		BeanUtils.copyProperties(purchaseReconciliationConfirmation,purchaseReconciliationConfirmationVO);
		// Each child list is loaded by the header id alone, so four further lookups follow the
		// header read, the last one through the remote service.
		purchaseReconciliationConfirmationVO.setBalance(purchaseReconciliationConfirmationBookBalanceService.selectByMainId(id));
		purchaseReconciliationConfirmationVO.setUnpaidAccountItem(purchaseReconciliationConfirmationUnpaidAccountService.selectByMainId(id));
		purchaseReconciliationConfirmationVO.setDifferenceDescription(purchaseReconciliationConfirmationDifferenceDescriptionService.selectByMainId(id));
		purchaseReconciliationConfirmationVO.setAttachments(invokeBaseRpcService.selectPurchaseAttachmentByMainId(id));
		return Result.ok(purchaseReconciliationConfirmationVO);
	}

	/**
	 * Called directly from the endpoint and once per item by batchPublish.
	 */
	@SrmValidated
	/**
	 *  发布
	 * @param purchaseReconciliationConfirmationVO
	 * @return
	 */
	@AutoLog(value = "采购往来对账-发布", logType = 2)
	@ApiOperation(value="发布", notes="发布")
	@PostMapping(value = "/publish")
	@RequiresPermissions("finance#purchaseReconciliationConfirmation:publish")
	public Result<?> publish(@RequestBody PurchaseReconciliationConfirmationVO purchaseReconciliationConfirmationVO) {
		// Starts as an empty raw Result and is replaced by whatever the service returns; the raw
		// type lets any Result be assigned.
		Result result = new Result();
		PurchaseReconciliationConfirmation purchaseReconciliationConfirmation = new PurchaseReconciliationConfirmation();
		BeanUtils.copyProperties(purchaseReconciliationConfirmationVO,purchaseReconciliationConfirmation);
		// The lock is named by its own prefix and the counterparty account from toElsAccount
		// rather than the record id, so two publishes to the same counterparty cannot run at once
		// even for different records.
		if (redisUtil.tryGetDistributedLock("supplier_confirmation_", purchaseReconciliationConfirmation.getToElsAccount() ,  LOCK_EXPIRE_TIME)) {
			try{
				result = purchaseReconciliationConfirmationService.publish(purchaseReconciliationConfirmation, purchaseReconciliationConfirmationVO);
			}catch (Exception e){
				throw new ELSBootException(e.getMessage(), e);
			}finally {
				// Release reads the account from the same entity copy as acquisition, so the pair
				// always matches.
				redisUtil.releaseDistributedLock("supplier_confirmation_", purchaseReconciliationConfirmation.getToElsAccount());
			}
		}else{
			// Contention is reported at once with a translated message; nothing is queued and the
			// caller must retry.
			throw new ELSBootException(I18nUtil.translate("i18n_alert_AvjDiKUmRdXIeVRSsK_72c19add", "其他用户正在与此供应商对账，请稍后重试！"));
		}
		return result;
	}

	/**
	 * 采购对账函-采购驳回
	 * @param purchaseReconciliationConfirmationVO
	 * @return
	 */
	@AutoLog(value = "采购对账函-采购驳回")
	@ApiOperation(value="确认", notes="确认")
	@PostMapping(value = "/checkCompleted")
	@RequiresPermissions("finance#purchaseReconciliationConfirmation:confirm")
	public Result<?> checkCompleted(@RequestBody PurchaseReconciliationConfirmationVO purchaseReconciliationConfirmationVO) {
		Result<?> result = new Result<>();
		PurchaseReconciliationConfirmation purchaseReconciliationConfirmation = new PurchaseReconciliationConfirmation();
		BeanUtils.copyProperties(purchaseReconciliationConfirmationVO, purchaseReconciliationConfirmation);
		// checkCompleted, reject and claim share the purchaseReconciliationConfirmation_claim
		// prefix with the record id, so any two of these three on the same record exclude each
		// other.
		if (redisUtil.tryGetDistributedLock("purchaseReconciliationConfirmation_claim", purchaseReconciliationConfirmationVO.getId() , LOCK_EXPIRE_TIME)) {
			try{
				// The literal "6" is passed unchanged to the service, as in reject and claim.
				result = purchaseReconciliationConfirmationService.checkCompleted(purchaseReconciliationConfirmation, "6");
			}catch (Exception e){
				throw new ELSBootException(e.getMessage(), e);
			}finally {
				// Released in finally, so a failing service call still frees the shared claim
				// lock.
				redisUtil.releaseDistributedLock("purchaseReconciliationConfirmation_claim", purchaseReconciliationConfirmationVO.getId());
			}
		}else{
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APIexiKRcsSTVBtk_139b0f3", "当前对账函正在执行中，无需重复操作！"));
		}
		return result;
	}

	/**
	 * 采购对账函-采购驳回
	 * @param purchaseReconciliationConfirmationVO
	 * @return
	 */
	@AutoLog(value = "采购对账函-采购驳回")
	@ApiOperation(value="下发", notes="下发")
	@PostMapping(value = "/reject")
	@RequiresPermissions("finance#purchaseReconciliationConfirmation:confirm")
	public Result<?> reject(@RequestBody PurchaseReconciliationConfirmationVO purchaseReconciliationConfirmationVO){
		Result<?> result = new Result<>();
		PurchaseReconciliationConfirmation purchaseReconciliationConfirmation = new PurchaseReconciliationConfirmation();
		BeanUtils.copyProperties(purchaseReconciliationConfirmationVO, purchaseReconciliationConfirmation);
		// Same lock as checkCompleted and claim; a reject arriving while either runs on this
		// record is refused, not queued.
		if (redisUtil.tryGetDistributedLock("purchaseReconciliationConfirmation_claim", purchaseReconciliationConfirmationVO.getId() , LOCK_EXPIRE_TIME)) {
			try{
				// The response is whatever Result the service builds, not a fixed success message.
				result = purchaseReconciliationConfirmationService.reject(purchaseReconciliationConfirmation, "6");
			}catch (Exception e){
				throw new ELSBootException(e.getMessage(), e);
			}finally {
				redisUtil.releaseDistributedLock("purchaseReconciliationConfirmation_claim", purchaseReconciliationConfirmationVO.getId());
			}
		}else{
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APIexiKRcsSTVBtk_139b0f3", "当前对账函正在执行中，无需重复操作！"));
		}
		return result;
	}

	/**
	 * 采购对账函-销售确认
	 * @param purchaseReconciliationConfirmationVO
	 * @return
	 */
	@AutoLog(value = "采购对账函-销售确认")
	@ApiOperation(value="认领", notes="认领")
	@PostMapping(value = "/claim")
	@RequiresPermissions("finance#purchaseReconciliationConfirmation:confirm")
	public Result<?> claim(@RequestBody PurchaseReconciliationConfirmationVO purchaseReconciliationConfirmationVO){
		Result<?> result = new Result<>();
		PurchaseReconciliationConfirmation purchaseReconciliationConfirmation = new PurchaseReconciliationConfirmation();
		BeanUtils.copyProperties(purchaseReconciliationConfirmationVO, purchaseReconciliationConfirmation);
		// Shares the claim lock with checkCompleted and reject; batchClaim below calls the service
		// directly and takes no lock here.
		if (redisUtil.tryGetDistributedLock("purchaseReconciliationConfirmation_claim", purchaseReconciliationConfirmationVO.getId() , LOCK_EXPIRE_TIME)) {
			try{
				result = purchaseReconciliationConfirmationService.claim(purchaseReconciliationConfirmation, "6");
			}catch (Exception e){
				throw new ELSBootException(e.getMessage(), e);
			}finally {
				redisUtil.releaseDistributedLock("purchaseReconciliationConfirmation_claim", purchaseReconciliationConfirmationVO.getId());
			}
		}else{
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APIexiKRcsSTVBtk_139b0f3", "当前对账函正在执行中，无需重复操作！"));
		}
		return result;
	}

	/**
	 * Carries the same permission and log text as publish, and reuses publish for every item.
	 */
	@SrmValidated
	/**
	 *  批量发布
	 * @param purchaseReconciliationConfirmationVO
	 * @return
	 */
	@AutoLog(value = "采购往来对账-发布", logType = 2)
	@ApiOperation(value="发布", notes="发布")
	@PostMapping(value = "/batchPublish")
	@RequiresPermissions("finance#purchaseReconciliationConfirmation:publish")
	public Result<?> batchPublish(@RequestBody List<PurchaseReconciliationConfirmationVO> purchaseReconciliationConfirmationVO) {
		Result result = new Result();
		// Each item goes through publish as a plain method call, bypassing the Spring proxy, so
		// publish's own annotations are not applied per item, while each call still takes and
		// releases the lock for its own counterparty in turn.
		for (PurchaseReconciliationConfirmationVO vo : purchaseReconciliationConfirmationVO) {
			// Only the last item's Result is kept; an exception on any item stops the loop, with
			// earlier items left as the service left them. An empty list returns the untouched new
			// Result.
			result = this.publish(vo);
		}
		return result;
	}



	/**
	 * 采购对账函-销售确认
	 * @param purchaseReconciliationConfirmationVO
	 * @return
	 */
	@AutoLog(value = "采购对账函-销售确认")
	@ApiOperation(value="销售确认", notes="销售确认")
	@PostMapping(value = "/confirm")
	@RequiresPermissions("finance#purchaseReconciliationConfirmation:confirm")
	public Result<?> confirm(@RequestBody PurchaseReconciliationConfirmationVO purchaseReconciliationConfirmationVO) {
		Result<?> result = new Result<>();
		PurchaseReconciliationConfirmation purchaseReconciliationConfirmation = new PurchaseReconciliationConfirmation();
		BeanUtils.copyProperties(purchaseReconciliationConfirmationVO, purchaseReconciliationConfirmation);
		// confirm and completion share the purchaseReconciliationConfirmation_confirm prefix with
		// the record id, so they exclude each other on one record.
		if (redisUtil.tryGetDistributedLock("purchaseReconciliationConfirmation_confirm", purchaseReconciliationConfirmationVO.getId() , LOCK_EXPIRE_TIME)) {
			try{
				// This call differs from refuesd only in the OperationEnum value and the lock
				// prefix; opponentConfirm makes the same call under a different lock.
				result = purchaseReconciliationConfirmationService.confirmOrRefused(purchaseReconciliationConfirmation, OperationEnum.CONFIRM.getValue());
			}catch (Exception e){
				throw new ELSBootException(e.getMessage(), e);
			}finally {
				redisUtil.releaseDistributedLock("purchaseReconciliationConfirmation_confirm", purchaseReconciliationConfirmationVO.getId());
			}
		}else{
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APIexiKRcsSTVBtk_139b0f3", "当前对账函正在执行中，无需重复操作！"));
		}
		return result;
	}

	/**
	 * 采购对账函-完成
	 * @param purchaseReconciliationConfirmationVO
	 * @return
	 */
	@AutoLog(value = "采购对账函-销售确认")
	@ApiOperation(value="销售确认", notes="销售确认")
	@PostMapping(value = "/completion")
	@RequiresPermissions("finance#purchaseReconciliationConfirmation:confirm")
	public Result<?> completion(@RequestBody PurchaseReconciliationConfirmationVO purchaseReconciliationConfirmationVO) {
		Result<?> result = new Result<>();
		PurchaseReconciliationConfirmation purchaseReconciliationConfirmation = new PurchaseReconciliationConfirmation();
		BeanUtils.copyProperties(purchaseReconciliationConfirmationVO, purchaseReconciliationConfirmation);
		if (redisUtil.tryGetDistributedLock("purchaseReconciliationConfirmation_confirm", purchaseReconciliationConfirmationVO.getId() , LOCK_EXPIRE_TIME)) {
			try{
				// completion passes no operation argument; the service works from the entity
				// alone.
				result = purchaseReconciliationConfirmationService.completion(purchaseReconciliationConfirmation);
			}catch (Exception e){
				throw new ELSBootException(e.getMessage(), e);
			}finally {
				redisUtil.releaseDistributedLock("purchaseReconciliationConfirmation_confirm", purchaseReconciliationConfirmationVO.getId());
			}
		}else{
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APIexiKRcsSTVBtk_139b0f3", "当前对账函正在执行中，无需重复操作！"));
		}
		return result;
	}
	/**
	 * 采购对账函-销售拒绝
	 * @param purchaseReconciliationConfirmationVO
	 * @return
	 */
	@AutoLog(value = "采购对账函-销售拒绝")
	@ApiOperation(value="销售拒绝", notes="销售拒绝")
	@PostMapping(value = "/refuesd")
	public Result<?> refuesd(@RequestBody PurchaseReconciliationConfirmationVO purchaseReconciliationConfirmationVO) {
		Result<?> result = new Result<>();
		PurchaseReconciliationConfirmation purchaseReconciliationConfirmation = new PurchaseReconciliationConfirmation();
		BeanUtils.copyProperties(purchaseReconciliationConfirmationVO, purchaseReconciliationConfirmation);
		// refuesd locks under its own prefix, so it does not exclude confirm or completion on the
		// same record; only another refuesd on that id is blocked.
		if (redisUtil.tryGetDistributedLock("purchaseReconciliationConfirmation_refuesd", purchaseReconciliationConfirmationVO.getId() , LOCK_EXPIRE_TIME)) {
			try{
				result = purchaseReconciliationConfirmationService.confirmOrRefused(purchaseReconciliationConfirmation, OperationEnum.REFUSED.getValue());
			}catch (Exception e){
				throw new ELSBootException(e.getMessage(), e);
			}finally {
				redisUtil.releaseDistributedLock("purchaseReconciliationConfirmation_refuesd", purchaseReconciliationConfirmationVO.getId());
			}
		}else{
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APIexiKRcsSTVBtk_139b0f3", "当前对账函正在执行中，无需重复操作！"));
		}
		return result;
	}

	/**
	 * 获取ERP数据
	 *
	 * @return
	 */
	@ApiOperation(value="获取ERP数据", notes="获取ERP数据")
	@GetMapping(value = "/getDataByErp")
	@RequiresPermissions("finance#purchaseReconciliationConfirmation:getDataByErp")
	public Result<?> getDataByErp() {
		// Takes no parameters; what is fetched and stored is left entirely to the service, and
		// only a bare success is returned.
		purchaseReconciliationConfirmationService.getDataByErp();
		return Result.ok();
	}

	/**
	 * SRM推送到ERP
	 *
	 * @return
	 */
	@ApiOperation(value="SRM推送到ERP", notes="SRM推送到ERP")
	@GetMapping(value = "/pushDataToErp")
	@RequiresPermissions("finance#purchaseReconciliationConfirmation:pushDataToErp")
	public Result<?> pushDataToErp(@RequestParam("ids") String ids) {
		// ids is passed as the raw request string, so its format is defined by the service that
		// parses it.
		purchaseReconciliationConfirmationService.pushDataToErp(ids);
		return Result.ok();
	}

	/**
	 * 批量认领
	 *
	 * @return
	 */
	@ApiOperation(value="SRM推送到ERP", notes="SRM推送到ERP")
	@GetMapping(value = "/batchClaim")
	@RequiresPermissions("finance#purchaseReconciliationConfirmation:confirm")
	public Result<?> batchClaim(@RequestParam("ids") String ids , @RequestParam("reconciliationContactor") String reconciliationContactor) {
		// Both values are passed as received, and no per-record lock is taken here, unlike claim.
		purchaseReconciliationConfirmationService.batchClaim(ids , reconciliationContactor);
		return Result.ok();
	}

	/**
	 * 按状态统计数量
	 *
	 * @param purchaseReconciliationConfirmation
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/counts")
	@RequiresPermissions("finance#purchaseReconciliationConfirmation:list")
	@PermissionDataView(businessType = "purchaseReconciliationConfirmation")
	public Result<?> counts(PurchaseReconciliationConfirmation purchaseReconciliationConfirmation,
							HttpServletRequest req) {
		List<CountVO> result = new ArrayList<CountVO>();
		QueryWrapper<PurchaseReconciliationConfirmation> queryWrapper = QueryGenerator.initQueryWrapper(purchaseReconciliationConfirmation, req.getParameterMap());
		// Selecting only the status and a count aliased participate_quantity lets each grouped row
		// fill the preparedByStatus and participateQuantity properties read below.
		queryWrapper.select("prepared_by_status","count(0) as participate_quantity");
		// Grouping makes each status appear once, which toMap below depends on, since it throws on
		// a duplicate key.
		queryWrapper.groupBy("prepared_by_status");
		// Uses the inherited service field with the same generated conditions as the list
		// endpoint, so the counts follow the same filters as the list.
		List<PurchaseReconciliationConfirmation> list = service.list(queryWrapper);
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseReconciliationConfirmation::getPreparedByStatus, PurchaseReconciliationConfirmation::getParticipateQuantity));
		// The total sums every group, including statuses missing from the dictionary, so it can
		// exceed the sum of the per-status entries added below.
		Integer all = 0;
		for(Map.Entry<String,Integer> entry : countMap.entrySet()){
			all+=entry.getValue();
		}
		// The all entry comes first and carries a null status value.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "preparedByStatus",null ,all));
		// Per-status entries follow the tenant's dictionary order and text, not the order of the
		// query result.
		List<DictDTO> srmReconciliationStatus = invokeBaseRpcService.queryDictItemsByCode("preparedByStatus", TenantContext.getTenant());
		for (DictDTO status : srmReconciliationStatus){
			// Statuses with no rows get 0. Example: groups {A:3, B:5} and dictionary items A, B, C
			// yield all 8, then A 3, B 5, C 0.
			Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "preparedByStatus", status.getValue(), total));
		}
		return Result.ok(result);
	}

	@PostMapping(value = "/exportXls")
	@RequiresPermissions("finance#purchaseReconciliationConfirmation:exportXls")
	public ModelAndView exportXls(HttpServletRequest request, @RequestBody  Map<String, Object> object) {
		// Delegates to the base controller's export, naming
		// PurchaseReconciliationConfirmationExportServiceImpl as the export implementation.
		return super.exportXls(request, object, PurchaseReconciliationConfirmationExportServiceImpl.class);
	}

	/**
	 * 采购对账函-通过id作废
	 */
	@AutoLog(value = "采购对账函-通过id作废")
	@ApiOperation(value="通过id作废", notes="通过id作废")
	@GetMapping(value = "/cancellation")
	@RequiresPermissions("finance#purchaseReconciliationConfirmation:cancellation")
	public Result<?> cancellation(@RequestParam(name = "id", required = true) String id) {
		// Shares LOCK_KEY with edit and opponentConfirm, so a cancellation cannot run while either
		// is in progress on the same id.
		if (redisUtil.tryGetDistributedLock(LOCK_KEY, id, LOCK_EXPIRE_TIME)) {
			try {
				purchaseReconciliationConfirmationService.cancellation(id);
			} catch (Exception e) {
				throw new ELSBootException(e.getMessage(), e);
			} finally {
				redisUtil.releaseDistributedLock(LOCK_KEY, id);
			}
		}else{
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APIexiKRcsSTVBtk_139b0f3", "当前对账函正在执行中，无需重复操作！"));
		}
		return this.commonSuccessResult(4);
	}

	@AutoLog(value = "采购对账函-提取未达账项", logType = 2)
	@ApiOperation(value="提取未达账项", notes="提取未达账项")
	@PostMapping(value = "/extractUnPaidAccountItem")
	@RequiresPermissions("finance#purchaseReconciliationConfirmation:extractUnPaidAccountItem")
	public Result<?> extractUnPaidAccountItem(@RequestBody PurchaseReconciliationConfirmationVO purchaseReconciliationConfirmationVO) {
		// Returns the service's list as the response body; no lock is taken.
		List<PurchaseReconciliationConfirmationUnpaidAccount> unPaidAccountList = purchaseReconciliationConfirmationService.extractUnPaidAccountItem(purchaseReconciliationConfirmationVO);
		return Result.ok(unPaidAccountList);
	}

	@AutoLog(value = "采购对账函-生成差异", logType = 2)
	@ApiOperation(value="生成差异", notes="生成差异")
	@PostMapping(value = "/createDifference")
	@RequiresPermissions("finance#purchaseReconciliationConfirmation:createDifference")
	public Result<?> createDifference(@RequestBody PurchaseReconciliationConfirmationVO purchaseReconciliationConfirmationVO) {
		// Runs without a lock and answers with a bare success; nothing from the service call is
		// sent back.
		purchaseReconciliationConfirmationService.createDifference(purchaseReconciliationConfirmationVO);
		return Result.ok();
	}

	/**
	 * 采购对账函-对方确认
	 * @param purchaseReconciliationConfirmationVO
	 * @return
	 */
	@AutoLog(value = "采购对账函-对方确认")
	@ApiOperation(value="对方确认", notes="对方确认")
	@PostMapping(value = "/opponentConfirm")
	@RequiresPermissions("finance#purchaseReconciliationConfirmation:opponentConfirm")
	public Result<?> opponentConfirm(@RequestBody PurchaseReconciliationConfirmationVO purchaseReconciliationConfirmationVO) {
		PurchaseReconciliationConfirmation purchaseReconciliationConfirmation = new PurchaseReconciliationConfirmation();
		BeanUtils.copyProperties(purchaseReconciliationConfirmationVO, purchaseReconciliationConfirmation);
		// Uses LOCK_KEY rather than the confirm prefix, so it excludes edit and cancellation on
		// this record but not a concurrent confirm or completion.
		if (redisUtil.tryGetDistributedLock(LOCK_KEY, purchaseReconciliationConfirmationVO.getId(), LOCK_EXPIRE_TIME)) {
			try {
				// Same service call and operation as confirm, but the service's Result is dropped
				// and a fixed success result is returned instead.
				purchaseReconciliationConfirmationService.confirmOrRefused(purchaseReconciliationConfirmation, OperationEnum.CONFIRM.getValue());
			} catch (Exception e) {
				throw new ELSBootException(e.getMessage(), e);
			} finally {
				redisUtil.releaseDistributedLock(LOCK_KEY, purchaseReconciliationConfirmationVO.getId());
			}
		} else {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APIexiKRcsSTVBtk_139b0f3", "当前对账函正在执行中，无需重复操作！"));
		}
		return commonSuccessResult(3);
	}

	@ApiOperation(value="批量签署", notes="批量签署")
	@AutoLog(value = "采购对账函-批量签署")
	@GetMapping(value = "/batchSign")
	@RequiresPermissions("finance#purchaseReconciliationConfirmation:batchSign")
	public Result<?> batchSign(@RequestParam("ids") String ids) {
		// The service builds the whole response, so any success or failure detail comes from
		// batchSign itself; no lock is taken here.
		return purchaseReconciliationConfirmationService.batchSign(ids);
	}

}

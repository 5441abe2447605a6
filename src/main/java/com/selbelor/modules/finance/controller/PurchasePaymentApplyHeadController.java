/*
 * Serves the REST endpoints for purchase payment application heads: filtered paging and tab
 * counts, create, edit, cancel, sync, saving and confirming write-off data, payment confirmation,
 * copying, extracting advance charges, and two pie-chart aggregations. Every state-changing call
 * on an existing head takes a Redis lock keyed by the head id before it calls the service, and
 * always releases it in a finally block. The detail read builds a view object from the head and
 * its item, charge, write-off, other and attachment lists. It then replaces the stored item and
 * write-off amounts with current figures from the statistics services, in handlePaymentInfo and
 * handleWriteOffInfo.
 */
package com.selbelor.modules.finance.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyHead;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyItem;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyOther;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyWriteOff;
import com.selbelor.modules.finance.enumerate.WriteOffStatusEnum;
import com.selbelor.modules.finance.service.PurchasePaymentApplyHeadService;
import com.selbelor.modules.finance.service.PurchasePaymentApplyItemService;
import com.selbelor.modules.finance.service.PurchasePaymentApplyOtherService;
import com.selbelor.modules.finance.service.PurchasePaymentApplyWriteOffService;
import com.selbelor.modules.finance.service.SalePaymentApplyItemService;
import com.selbelor.modules.finance.vo.PurchasePaymentApplyHeadVO;
import com.selbelor.modules.reconciliation.entity.ElsPurchaseStatisticsSourceCase;
import com.selbelor.modules.reconciliation.entity.ElsPurchaseStatisticsWriteOff;
import com.selbelor.modules.reconciliation.entity.PurchasePrePaymentWriteOffReconciliation;
import com.selbelor.modules.reconciliation.service.ElsPurchaseStatisticsWriteOffService;
import com.selbelor.modules.reconciliation.service.PurchasePaymentChargeService;
import com.selbelor.modules.reconciliation.service.PurchasePrePaymentWriteOffReconciliationService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

 /**
 * @Description: 采购申请付款头
 */
@RestController
@RequestMapping("/finance/purchasePaymentApplyHead")
@Api(tags = "采购申请付款头")
public class PurchasePaymentApplyHeadController extends BaseController<PurchasePaymentApplyHead, PurchasePaymentApplyHeadService> {
    private final static Logger log = LoggerFactory.getLogger(PurchasePaymentApplyHeadController.class);

     /**
      * Used for the explicit single-head and paging calls; the inherited service field is used
      * only by queryTabsCount.
      */
     @Autowired
     private PurchasePaymentApplyHeadService purchasePaymentApplyHeadService;

     @Autowired
     private PurchasePaymentApplyItemService purchasePaymentApplyItemService;

     /**
      * Only used to map write-off business ids to the ids that the statistics lookup expects, for
      * reconciliation numbers of the sale kind.
      */
     @Autowired
     private SalePaymentApplyItemService salePaymentApplyItemService;

     @Autowired
     private PurchasePaymentApplyOtherService purchasePaymentApplyOtherService;

     @Autowired
     private PurchasePaymentChargeService purchasePaymentChargeService;

     @Autowired
     private PurchasePaymentApplyWriteOffService purchasePaymentApplyWriteOffService;

     @Autowired
     private PurchasePrePaymentWriteOffReconciliationService purchasePrePaymentWriteOffReconciliationService;

     /**
      * Supplies the current written-off and unwritten-off amounts by business id, for both the
      * detail view and the prepayment write-off query.
      */
     @Autowired
     private ElsPurchaseStatisticsWriteOffService elsPurchaseStatisticsWriteOffService;

     @Resource
     private InvokeBaseRpcService invokeBaseRpcService;

    @Autowired
    private RedisUtil redisUtil;
    /**
     * One prefix shared by cancel, synchr, edit, updateWriteOff, confirmWriteOff and
     * paymentConfirmation, each passing the head id beside it. Any two of these calls on the same
     * head therefore exclude each other, not just repeats of the same action.
     */
    private static final String LOCK_KEY = "srm_purchasePaymentApplyHead_";
    /**
     * Passed as the expiry argument of every lock request, so a lock left by a crashed request
     * does not block the head for good.
     */
    private static final Long LOCK_EXPIRE_TIME = 30000L;

     /*-------------------------------主表处理-begin-------------------------------------*/
     /**
	  * 分页列表查询
      * @param purchasePaymentApplyHead
	  * @param pageNo
	  * @param pageSize
	  * @param req
	  * @return
	  */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("paymentApply#purchasePaymentApplyHead:list")
    @PermissionDataView(businessType = "paymentApply")
	public Result<?> queryPageList(PurchasePaymentApplyHead purchasePaymentApplyHead,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req) {
		// The generator builds conditions from both the bound entity fields and the raw request
		// parameters; queryTabsCount uses the same call, so its counts match this list's filters.
		QueryWrapper<PurchasePaymentApplyHead> queryWrapper = QueryGenerator.initQueryWrapper(purchasePaymentApplyHead, req.getParameterMap());
		Page<PurchasePaymentApplyHead> page = new Page<>(pageNo, pageSize);
		IPage<PurchasePaymentApplyHead> pageList = purchasePaymentApplyHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

    @SrmValidated
    @AutoLog(busModule = "付款申请",value = "添加")
	@ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
	@RequiresPermissions("paymentApply#purchasePaymentApplyHead:add")
    @PermissionDataOpt(businessType = "paymentApply", beanClass = PurchasePaymentApplyHeadService.class)
    @FormCommit
	public Result<?> add(@RequestBody PurchasePaymentApplyHeadVO purchasePaymentApplyHeadPage) {
		// The VO carries the child lists as well as the head fields; only the head fields are
		// copied here, and saveMain gets both objects to persist the children.
		PurchasePaymentApplyHead purchasePaymentApplyHead = new PurchasePaymentApplyHead();
		BeanUtils.copyProperties(purchasePaymentApplyHeadPage, purchasePaymentApplyHead);
		purchasePaymentApplyHeadService.saveMain(purchasePaymentApplyHead, purchasePaymentApplyHeadPage);
		// The response is the same instance given to saveMain, so any field the service set on it
		// during saving appears in the result.
		return Result.ok(purchasePaymentApplyHead);
	}

    @AutoLog(busModule = "付款申请",value = "作废")
    @ApiOperation(value = "作废", notes = "作废")
    @PostMapping(value = "/cancel")
    @RequiresPermissions("paymentApply#purchasePaymentApplyHead:cancel")
    @PermissionDataOpt(businessType = "paymentApply", beanClass = PurchasePaymentApplyHeadService.class)
    public Result<?> cancel(@RequestBody PurchasePaymentApplyHeadVO purchasePaymentApplyHeadPage) {
        // A false return means another request holds the lock for this id. The exception is thrown
        // before the try block, so this request never releases a lock it does not own.
        if(!redisUtil.tryGetDistributedLock(LOCK_KEY,purchasePaymentApplyHeadPage.getId(),LOCK_EXPIRE_TIME)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APBVtiKRcsSTVBtk_4fa405f4","当前付款单正在执行中，无需重复操作！"));
        }
        try {
            // Any failure is rewrapped as ELSBootException keeping the original message and cause,
            // and the finally block frees the lock on both success and failure.
            purchasePaymentApplyHeadService.cancel(purchasePaymentApplyHeadPage);
        }catch (Exception e){
            throw new ELSBootException(e.getMessage(),e);
        }finally {
            redisUtil.releaseDistributedLock(LOCK_KEY,purchasePaymentApplyHeadPage.getId());
        }
        return Result.ok();
    }

    @AutoLog(busModule = "付款申请",value = "同步")
    @ApiOperation(value = "同步", notes = "同步")
    @PostMapping(value = "/synchr")
    @RequiresPermissions("paymentApply#purchasePaymentApplyHead:synchr")
    @PermissionDataOpt(businessType = "paymentApply", beanClass = PurchasePaymentApplyHeadService.class)
    public Result<?> synchr(@RequestBody PurchasePaymentApplyHeadVO purchasePaymentApplyHeadPage) {
        // Same locking pattern as cancel; without it, two concurrent sync requests for one head
        // would both reach the service.
        if(!redisUtil.tryGetDistributedLock(LOCK_KEY,purchasePaymentApplyHeadPage.getId(),LOCK_EXPIRE_TIME)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APBVtiKRcsSTVBtk_4fa405f4","当前付款单正在执行中，无需重复操作！"));
        }
        try {
            purchasePaymentApplyHeadService.synchr(purchasePaymentApplyHeadPage);
        }catch (Exception e){
            throw new ELSBootException(e.getMessage(),e);
        }finally {
            redisUtil.releaseDistributedLock(LOCK_KEY,purchasePaymentApplyHeadPage.getId());
        }
        return Result.ok();
    }

    @SrmValidated
    @AutoLog(busModule = "付款申请",value = "编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("paymentApply#purchasePaymentApplyHead:edit")
    @PermissionDataOpt(businessType = "paymentApply", beanClass = PurchasePaymentApplyHeadService.class)
    public Result<?> edit(@RequestBody PurchasePaymentApplyHeadVO purchasePaymentApplyHeadPage) {
		// The copy is made before the lock is taken; it only reads the request body, so its order
		// relative to locking does not matter.
		PurchasePaymentApplyHead purchasePaymentApplyHead = new PurchasePaymentApplyHead();
		BeanUtils.copyProperties(purchasePaymentApplyHeadPage, purchasePaymentApplyHead);
        if(!redisUtil.tryGetDistributedLock(LOCK_KEY,purchasePaymentApplyHeadPage.getId(),LOCK_EXPIRE_TIME)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APBVtiKRcsSTVBtk_4fa405f4","当前付款单正在执行中，无需重复操作！"));
        }
        try {
            // updateMain receives the head entity for the main row and the VO for the child lists,
            // like saveMain in add.
            purchasePaymentApplyHeadService.updateMain(purchasePaymentApplyHead, purchasePaymentApplyHeadPage);
        }catch (Exception e){
            throw new ELSBootException(e.getMessage(),e);
        }finally {
            redisUtil.releaseDistributedLock(LOCK_KEY,purchasePaymentApplyHeadPage.getId());
        }
        // The id comes from the copied request body. The response is a fresh queryById read, so it
        // carries the same recalculated amounts as the detail view rather than the submitted
        // values.
        String id = purchasePaymentApplyHead.getId();
        return queryById(id);
    }

    @SrmValidated
    @AutoLog(busModule = "付款申请",value = "保存核销信息")
    @ApiOperation(value = "保存核销信息", notes = "保存核销信息")
    @PostMapping(value = "/updateWriteOff")
    @RequiresPermissions("paymentApply#purchasePaymentApplyHead:edit")
    @PermissionDataOpt(businessType = "paymentApply", beanClass = PurchasePaymentApplyHeadService.class)
    public Result<?> updateWriteOff(@RequestBody PurchasePaymentApplyHeadVO purchasePaymentApplyHeadPage) {
        // Uses the edit permission rather than one of its own, and shares the head lock, so saving
        // write-off data cannot overlap an edit, cancel or confirmation of the same head.
        PurchasePaymentApplyHead purchasePaymentApplyHead = new PurchasePaymentApplyHead();
        BeanUtils.copyProperties(purchasePaymentApplyHeadPage, purchasePaymentApplyHead);
        if(!redisUtil.tryGetDistributedLock(LOCK_KEY,purchasePaymentApplyHeadPage.getId(),LOCK_EXPIRE_TIME)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APBVtiKRcsSTVBtk_4fa405f4","当前付款单正在执行中，无需重复操作！"));
        }
        try {
            purchasePaymentApplyHeadService.updateWriteOff(purchasePaymentApplyHead, purchasePaymentApplyHeadPage);
        }catch (Exception e){
            throw new ELSBootException(e.getMessage(),e);
        }finally {
            redisUtil.releaseDistributedLock(LOCK_KEY,purchasePaymentApplyHeadPage.getId());
        }
        return commonSuccessResult(3);
    }

    @AutoLog(value = "付款申请-核销确认")
    @ApiOperation(value = "核销确认", notes = "核销确认")
    @PostMapping(value = "/confirmWriteOff")
    @RequiresPermissions("paymentApply#purchasePaymentApplyHead:edit")
    public Result<?> confirmWriteOff(@RequestBody PurchasePaymentApplyHeadVO purchasePaymentApplyHeadPage) {
        // Same lock and error handling as updateWriteOff; the service receives both the copied
        // entity and the full VO.
        PurchasePaymentApplyHead purchasePaymentApplyHead = new PurchasePaymentApplyHead();
        BeanUtils.copyProperties(purchasePaymentApplyHeadPage, purchasePaymentApplyHead);
        if(!redisUtil.tryGetDistributedLock(LOCK_KEY,purchasePaymentApplyHeadPage.getId(),LOCK_EXPIRE_TIME)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APBVtiKRcsSTVBtk_4fa405f4","当前付款单正在执行中，无需重复操作！"));
        }
        try {
            purchasePaymentApplyHeadService.confirmWriteOff(purchasePaymentApplyHead, purchasePaymentApplyHeadPage);
        }catch (Exception e){
            throw new ELSBootException(e.getMessage(),e);
        }finally {
            redisUtil.releaseDistributedLock(LOCK_KEY,purchasePaymentApplyHeadPage.getId());
        }
        return commonSuccessResult(3);
    }

    @AutoLog(busModule = "付款申请",value = "删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("paymentApply#purchasePaymentApplyHead:delete")
    @PermissionDataOpt(businessType = "paymentApply", beanClass = PurchasePaymentApplyHeadService.class)
	public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
		// Unlike the other write endpoints, delete takes no head lock and passes only the id to
		// delMain.
		purchasePaymentApplyHeadService.delMain(id);
		return commonSuccessResult(4);
	}

    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("paymentApply#purchasePaymentApplyHead:view")
    @BusinessModule(module = "paymentApply")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // The head is matched by id and by the current tenant from TenantContext, so an id that
        // belongs to another tenant does not resolve here.
        PurchasePaymentApplyHead purchasePaymentApplyHead = purchasePaymentApplyHeadService.getOne(new QueryWrapper<PurchasePaymentApplyHead>().eq("id", id)
                .eq("els_account", TenantContext.getTenant()));
        PurchasePaymentApplyHeadVO purchasePaymentApplyHeadVO = new PurchasePaymentApplyHeadVO();
        BeanUtils.copyProperties(purchasePaymentApplyHead, purchasePaymentApplyHeadVO);
        // Items are loaded first, then overlaid with current amounts in handlePaymentInfo, before
        // being attached to the view.
        List<PurchasePaymentApplyItem> purchasePaymentApplyItemList = purchasePaymentApplyItemService.selectByMainId(id);
        handlePaymentInfo(purchasePaymentApplyItemList);
        purchasePaymentApplyHeadVO.setPaymentApplyItemList(purchasePaymentApplyItemList);
        purchasePaymentApplyHeadVO.setPaymentChargeList(purchasePaymentChargeService.selectByMainId(id));
        // Write-off rows get their written and unwritten amounts replaced from the statistics
        // service before being attached.
        List<PurchasePaymentApplyWriteOff> purchasePaymentApplyWriteOffList = purchasePaymentApplyWriteOffService.selectByMainId(id);
        handleWriteOffInfo(purchasePaymentApplyWriteOffList);
        purchasePaymentApplyHeadVO.setPaymentApplyWriteOffList(purchasePaymentApplyWriteOffList);
        List<PurchasePaymentApplyOther> purchasePaymentApplyOthers = purchasePaymentApplyOtherService.selectByMainId(id);
        purchasePaymentApplyHeadVO.setPaymentApplyOtherList(purchasePaymentApplyOthers);
        // Attachments come from the base service over RPC, not from a local service.
        List<PurchaseAttachmentDTO> purchaseAttachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        purchasePaymentApplyHeadVO.setAttachmentList(purchaseAttachmentList);
        return Result.ok(purchasePaymentApplyHeadVO);
    }

	
	/*--------------------------------子表处理-采购申请付款行-begin----------------------------------------------*/
	@ApiOperation(value = "通过采购申请付款头id查询采购申请付款行", notes = "通过采购申请付款头id查询采购申请付款行")
    @GetMapping(value = "/queryPurchasePaymentApplyItemByMainId")
    @RequiresPermissions("paymentApply#purchasePaymentApplyHead:view")
	public Result<?> queryPurchasePaymentApplyItemListByMainId(@RequestParam(name="id", required = true) String id) {
		// Returns the stored item rows only, without the amount overlay that queryById applies.
		List<PurchasePaymentApplyItem> purchasePaymentApplyItemList = purchasePaymentApplyItemService.selectByMainId(id);
		return Result.ok(purchasePaymentApplyItemList);
	}
    @ApiOperation(value = "获取业务单据", notes = "获取业务单据")
    @RequestMapping(value = "/getBusinessDocuments", method = RequestMethod.GET)
    @RequiresPermissions("paymentApply#purchasePaymentApplyHead:getBusinessDocuments")
    public Result<?> getBusinessDocuments(PurchasePaymentApplyHead head,
                                          @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                          @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize){
        // Paging and the result envelope are built entirely by the service; the controller passes
        // the filter entity and page numbers through.
        return purchasePaymentApplyHeadService.getBusinessDocuments(head,pageNo,pageSize);
    }

    @ApiOperation(value = "支付确认", notes = "支付确认")
    @PostMapping(value = "/paymentConfirmation")
    @RequiresPermissions("paymentApply#purchasePaymentApplyHead:paymentConfirmation")
    public Result<?> paymentConfirmation(@RequestBody PurchasePaymentApplyHeadVO purchasePaymentApplyHeadPage) {
        // Only the id of the submitted body is used, for both the lock and the service call.
        if(!redisUtil.tryGetDistributedLock(LOCK_KEY,purchasePaymentApplyHeadPage.getId(),LOCK_EXPIRE_TIME)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APBVtiKRcsSTVBtk_4fa405f4","当前付款单正在执行中，无需重复操作！"));
        }
        try {
            purchasePaymentApplyHeadService.paymentConfirmation(purchasePaymentApplyHeadPage.getId());
        }catch (Exception e){
            throw new ELSBootException(e.getMessage(),e);
        }finally {
            redisUtil.releaseDistributedLock(LOCK_KEY,purchasePaymentApplyHeadPage.getId());
        }
        return commonSuccessResult(3);
    }

    @AutoLog("查询预付款核销")
    @ApiOperation(value = "查询预付款核销", notes = "查询预付款核销")
    @GetMapping(value = "/getPurchasePrePaymentWriteOffReconciliationByIdList")
    @RequiresPermissions("paymentApply#purchasePaymentApplyHead:getPurchasePrePaymentWriteOffReconciliationByIdList")
    public Result<?> getPurchasePrePaymentWriteOffReconciliationByIdList(@RequestParam(name="ids", required = true) String ids) {
        // Splitting on commas and then copying into a HashSet removes duplicates, so "a,b,a"
        // queries the ids {a, b} once each. Empty segments such as in "a,,b" stay in as empty
        // strings.
        List<String> idList = Arrays.asList(ids.split(","));
        List<PurchasePrePaymentWriteOffReconciliation> prePaymentWriteOffList = purchasePrePaymentWriteOffReconciliationService.selectByMainIds(new HashSet<>(idList));
        // All non-empty business ids are collected first so the statistics are fetched in one
        // batch, not once per row.
        Set<String> businessIds = prePaymentWriteOffList.stream()
                .filter(writeeOff -> !StringUtils.isEmpty(writeeOff.getBusinessId()))
                .map(PurchasePrePaymentWriteOffReconciliation::getBusinessId)
                .collect(Collectors.toSet());
        Map<String, ElsPurchaseStatisticsWriteOff> statisticsSourceMap = elsPurchaseStatisticsWriteOffService.getStatisticsSourceMap(businessIds);
        for(PurchasePrePaymentWriteOffReconciliation prePaymentWriteOff : prePaymentWriteOffList){
            // The default status is set before the business-id check, so rows with no business id
            // still leave with a status.
            if (StringUtils.isEmpty(prePaymentWriteOff.getWriteOffStatus())){
                prePaymentWriteOff.setWriteOffStatus(WriteOffStatusEnum.UN_WRITE_OFF.getValue());
            }
            String businessId = prePaymentWriteOff.getBusinessId();
            if (StringUtils.isEmpty(businessId)){
                continue;
            }
            // Rows with no statistics entry keep the amounts they were loaded with; only matched
            // rows are overwritten.
            ElsPurchaseStatisticsWriteOff writeOff = statisticsSourceMap.get(businessId);
            if (writeOff == null){
                continue;
            }
            // Example: a row whose business id maps to statistics with 300 unwritten and 700
            // written returns those two values, whatever amounts were stored on the row.
            prePaymentWriteOff.setUnWrittenOffAmount(writeOff.getSourceUnWrittenOffAmount());
            prePaymentWriteOff.setWrittenOffAmount(writeOff.getSourceWrittenOffAmount());
        }
        return Result.ok(prePaymentWriteOffList);
    }

    /**
     * The service performs the copy and the response carries no data about the new record.
     */
    @SrmValidated
    @ApiOperation(value = "复制", notes = "复制")
    @GetMapping(value = "/copyData")
	@RequiresPermissions("paymentApply#purchasePaymentApplyHead:copy")
    public Result<?> copyData(@RequestParam(name = "id", required = true) String id) {
        purchasePaymentApplyHeadService.copyData(id);
        return commonSuccessResult(3);
    }

    @AutoLog(value = "付款申请-提取预付款单", logType = 2)
    @ApiOperation(value = "提取预付款单", notes = "提取预付款单")
    @PostMapping(value = "/extractAdvanceCharge")
    @RequiresPermissions("paymentApply#purchasePaymentApplyHead:extractAdvanceCharge")
    @PermissionDataOpt(businessType = "paymentApply", beanClass = PurchasePaymentApplyHeadService.class)
    public Result<?> extractAdvanceCharge(@RequestBody PurchasePaymentApplyHeadVO purchasePaymentApplyHeadPage) {
        // The service returns a view object that is sent back as is; no lock is taken because the
        // endpoint works on the submitted body.
        PurchasePaymentApplyHeadVO purchasePaymentApplyHeadVO = purchasePaymentApplyHeadService.extractAdvanceCharge(purchasePaymentApplyHeadPage);
        return Result.ok(purchasePaymentApplyHeadVO);
    }

    /**
     * Replaces stored item amounts with current figures from the statistics source, keyed by each
     * item's source id. An empty or null list returns before the service is called.
     */
    private void handlePaymentInfo(List<PurchasePaymentApplyItem> purchasePaymentApplyItemList){
        if (CollectionUtil.isEmpty(purchasePaymentApplyItemList)){
            return;
        }
        // The map is fetched once for the whole list and then read per item.
        Map<String, ElsPurchaseStatisticsSourceCase> map = purchasePaymentApplyHeadService.getStatisticsSourceMap(purchasePaymentApplyItemList);
        for (PurchasePaymentApplyItem item : purchasePaymentApplyItemList){
            if (StringUtils.isEmpty(item.getSourceId())){
                continue;
            }
            ElsPurchaseStatisticsSourceCase sourceCase = map.get(item.getSourceId());
            if (sourceCase == null){
                continue;
            }
            // Each amount is replaced only when the statistics value is non-null. For example, a
            // source with payment amount 500 and no paid amount sets itemPaymentAmount to 500 and
            // leaves the item's stored sourcePaidAmount as it was.
            if (sourceCase.getSourcePaymentAmount() != null){
                item.setItemPaymentAmount(sourceCase.getSourcePaymentAmount());
            }
            if (sourceCase.getSourcePaidAmount() != null){
                item.setSourcePaidAmount(sourceCase.getSourcePaidAmount());
            }
        }
    }

    /**
     * Replaces each write-off row's written and unwritten amounts with current figures from the
     * statistics service. Rows whose reconciliation number marks them as sale-side are looked up
     * under a mapped id instead of their own business id.
     */
    private void handleWriteOffInfo(List<PurchasePaymentApplyWriteOff> purchasePaymentApplyWriteOffList){
        Set<String> businessIds = purchasePaymentApplyWriteOffList.stream()
                .filter(writeOff -> !StringUtils.isEmpty(writeOff.getBusinessId()))
                .map(PurchasePaymentApplyWriteOff::getBusinessId)
                .collect(Collectors.toSet());
        // The map is read with the write-off's business id as key, and its value is the id to use
        // for the statistics lookup.
        Map<String, String> purchaseSaleIdsMap = salePaymentApplyItemService.exchangePurchaseSaleIds(purchasePaymentApplyWriteOffList);
        Set<String> purchaseBussiness = new HashSet<>(purchaseSaleIdsMap.values());
        // The mapped ids are merged into the same set, so one statistics call covers both direct
        // and mapped rows.
        businessIds.addAll(purchaseBussiness);
        Map<String, ElsPurchaseStatisticsWriteOff> writeOffMap = elsPurchaseStatisticsWriteOffService.getStatisticsSourceMap(businessIds);
        for (PurchasePaymentApplyWriteOff writeOff : purchasePaymentApplyWriteOffList){
            String businessId = writeOff.getBusinessId();
            if (StringUtils.isEmpty(businessId)){
                continue;
            }
            // The test is a substring match anywhere in the reconciliation number, for either "SR"
            // or "SPR". Any such row whose business id has no mapping is skipped and keeps its
            // stored amounts.
            if (!StringUtils.isEmpty(writeOff.getReconciliationNumber()) &&
                    (writeOff.getReconciliationNumber().contains("SR") || writeOff.getReconciliationNumber().contains("SPR"))
            ){
                businessId = purchaseSaleIdsMap.get(businessId);
                if (StringUtils.isEmpty(businessId)){
                    continue;
                }
            }
            // Rows not matched by the statistics map keep their stored amounts.
            ElsPurchaseStatisticsWriteOff statisticsWriteOff = writeOffMap.get(businessId);
            if (statisticsWriteOff == null){
                continue;
            }
            writeOff.setUnWrittenOffAmount(statisticsWriteOff.getSourceUnWrittenOffAmount());
            writeOff.setWrittenOffAmount(statisticsWriteOff.getSourceWrittenOffAmount());
        }
    }

     /**
      * 通过列表页页签数量查询
      * @param req
      * @return
      */
      @ApiOperation(value = "通过列表页页签数量查询", notes = "列表页页签数量查询")
      @GetMapping(value = "/counts")
      @RequiresPermissions("paymentApply#purchasePaymentApplyHead:list")
      @PermissionDataView(businessType = "paymentApply")
      public Result<?> queryTabsCount(PurchasePaymentApplyHead applyHead, HttpServletRequest req) {
          // Builds the tab list: one "all" entry first, then one entry per status from the
          // srmPaymentApplyStatus dictionary, in dictionary order.
          List<CountVO> result = new ArrayList<>();
          QueryWrapper<PurchasePaymentApplyHead> queryWrapper = QueryGenerator.initQueryWrapper(applyHead, req.getParameterMap());
          // Groups by status and puts each count in the participateQuantity alias, so each
          // returned entity carries one status and its count in that field.
          queryWrapper.select("payment_apply_status", "count(0) as participateQuantity");
          queryWrapper.groupBy("payment_apply_status");
          List<PurchasePaymentApplyHead> list = service.list(queryWrapper);
          // Grouping by status gives one row per status, so each key appears once in the map.
          Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchasePaymentApplyHead::getPaymentApplyStatus, PurchasePaymentApplyHead::getParticipateQuantity));
          //统计所有
          Integer all = 0;
          // The total sums every returned group, including statuses that are not in the dictionary
          // and so get no tab of their own.
          for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
              all += entry.getValue();
          }
          // The "all" tab passes null as its status value, while every dictionary tab passes its
          // own code.
          result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "paymentApplyStatus", null, all));
		  //需要默认显示的页签
		  List<DictDTO> srmRectificationAppealStatus = invokeBaseRpcService.queryDictItemsByCode("srmPaymentApplyStatus", TenantContext.getTenant());
		  for (DictDTO status : srmRectificationAppealStatus) {
			  // Statuses with no rows show 0. For example, groups {1: 3, 2: 5} and dictionary
			  // entries 1, 2 and 3 give all = 8 and tabs of 3, 5 and 0.
			  Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
			  result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "paymentApplyStatus", status.getValue(), total));
		  }
          return Result.ok(result);
      }

    @ApiOperation(value = "查询供应商的合同数", notes = "查询供应商的合同数")
    @GetMapping(value = "/nextMonthAmount")
    public Result<?> nextMonthAmount(PurchasePaymentApplyHead paymentApplyHead,
                                           @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                           @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,HttpServletRequest req) {
        // The request filters are applied first, and the extra SQL condition then keeps only heads
        // whose create_time has the same year and month as the database's current time.
        QueryWrapper<PurchasePaymentApplyHead> queryWrapper = QueryGenerator.initQueryWrapper(paymentApplyHead, req.getParameterMap());
        // Formatting both sides as year-month strings compares calendar months, so a head created
        // on the first day of the current month matches and one created on the last day of the
        // previous month does not.
        queryWrapper.apply("DATE_FORMAT(create_time,'%Y-%m') = DATE_FORMAT(now(), '%Y-%m')");
        Page<PurchasePaymentApplyHead> page = new Page<PurchasePaymentApplyHead>(pageNo, pageSize);
        IPage<PurchasePaymentApplyHead> pageList = purchasePaymentApplyHeadService.page(page, queryWrapper);
       return Result.ok(pageList);
    }

    @ApiOperation(value = "付款申请类型", notes = "付款申请类型")
    @GetMapping(value = "/proportionOfPaymentRequestTypes")
    public Result<?> proportionOfPaymentRequestTypes(PurchasePaymentApplyHead paymentApplyHead,
                                   HttpServletRequest req) {
        // Sums tax_total_amount per payment application type; the sum is read back through the
        // entity's fbk1 field because of the alias.
        List<PurchasePaymentApplyHead> list = purchasePaymentApplyHeadService.query()
                .select("payment_apply_type","SUM(tax_total_amount) as fbk1")
                .groupBy("payment_apply_type")
                .list();
        // Each grouped code is replaced in place by its dictionary text, with one lookup per
        // group, so the chart shows labels instead of codes.
        list.stream().forEach(head -> {
            String paymentApplyType = SpringContextUtils.getBean(InvokeBaseRpcService.class).queryDictTextByKey("srmPaymentApplyType", head.getPaymentApplyType(),TenantContext.getTenant());
            head.setPaymentApplyType(paymentApplyType);
        });
        JSONObject outerJson = new JSONObject();
        // 创建seriesData数组
        JSONArray seriesDataArray = new JSONArray();
        // 创建seriesData对象
        JSONObject seriesDataObject = new JSONObject();
        // 创建data数组
        JSONArray dataArray = new JSONArray();
        // Each group becomes one {name, value} entry. For example, two types summing to 100 and 50
        // produce
        // {"seriesData":[{"data":[{"name":…,"value":100},{"name":…,"value":50}]}],"type":"pie"}.
        for (int i = 0; i < list.size(); i++) {
            JSONObject dataObject1 = new JSONObject();
            dataObject1.put("name", list.get(i).getPaymentApplyType());
            dataObject1.put("value", list.get(i).getFbk1());
            dataArray.add(dataObject1);
        }
        // 添加data到seriesData
        seriesDataObject.put("data", dataArray);
        // 将seriesDataObject添加到seriesDataArray中
        seriesDataArray.add(seriesDataObject);
        // 将seriesDataArray添加到outerJson中
        outerJson.put("seriesData", seriesDataArray);
        // 向outerJson添加type字段
        outerJson.put("type", "pie");
        return Result.ok(outerJson);
    }

    @ApiOperation(value = "付款方式", notes = "付款方式")
    @GetMapping(value = "/paymentMethodRatio")
    public Result<?> paymentMethodRatio(PurchasePaymentApplyHead paymentApplyHead,
                                              HttpServletRequest req) {
        // Same aggregation as the payment-type chart, but grouped by pay_way.
        List<PurchasePaymentApplyHead> list = purchasePaymentApplyHeadService.query()
                .select("pay_way","SUM(tax_total_amount) as fbk1")
                .groupBy("pay_way")
                .list();
        // Labels come from the paymentMethod dictionary and overwrite the pay_way code on each
        // grouped row.
        list.stream().forEach(head -> {
            String payWay = SpringContextUtils.getBean(InvokeBaseRpcService.class).queryDictTextByKey("paymentMethod", head.getPayWay(),TenantContext.getTenant());
            head.setPayWay(payWay);
        });
        JSONObject outerJson = new JSONObject();
        // 创建seriesData数组
        JSONArray seriesDataArray = new JSONArray();
        // 创建seriesData对象
        JSONObject seriesDataObject = new JSONObject();
        // 创建data数组
        JSONArray dataArray = new JSONArray();
        // Builds the same pie-chart JSON shape as proportionOfPaymentRequestTypes, with one entry
        // per payment method and its tax-inclusive total as the value.
        for (int i = 0; i < list.size(); i++) {
            JSONObject dataObject1 = new JSONObject();
            dataObject1.put("name", list.get(i).getPayWay());
            dataObject1.put("value", list.get(i).getFbk1());
            dataArray.add(dataObject1);
        }
        // 添加data到seriesData
        seriesDataObject.put("data", dataArray);
        // 将seriesDataObject添加到seriesDataArray中
        seriesDataArray.add(seriesDataObject);
        // 将seriesDataArray添加到outerJson中
        outerJson.put("seriesData", seriesDataArray);
        // 向outerJson添加type字段
        outerJson.put("type", "pie");
        return Result.ok(outerJson);
    }

 }

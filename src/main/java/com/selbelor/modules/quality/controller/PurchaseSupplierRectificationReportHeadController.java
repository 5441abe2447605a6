/*
 * Serves the REST endpoints for supplier rectification reports, each made of a head record plus
 * item lines, a review team and purchase attachments. Write endpoints copy the request VO's head
 * fields onto a new entity and pass that head, together with the VO's three child lists, to one
 * head-service call that stores them together. Reads rebuild the same VO shape from the head, item
 * and review-team services, and they fetch attachments through the RPC service. The status actions
 * (publish, accept, reject, rework, finish, cancel) hand their body or id straight to the head
 * service. The counts endpoint groups heads by rectification status and lines those counts up with
 * the tenant's status dictionary.
 */
package com.selbelor.modules.quality.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.quality.entity.PurchaseRetificationReviewTeam;
import com.selbelor.modules.quality.entity.PurchaseSupplierRectificationReportHead;
import com.selbelor.modules.quality.entity.PurchaseSupplierRectificationReportItem;
import com.selbelor.modules.quality.excel.SupplierRectificationReportHeadExportServiceImpl;
import com.selbelor.modules.quality.service.PurchaseRetificationReviewTeamService;
import com.selbelor.modules.quality.service.PurchaseSupplierRectificationReportHeadService;
import com.selbelor.modules.quality.service.PurchaseSupplierRectificationReportItemService;
import com.selbelor.modules.quality.vo.PurchaseSupplierRectificationReportHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

 /**
 * @Description: 供应商整改头
 */
@Slf4j
@RestController
@RequestMapping("/quality/purchaseSupplierRectificationReportHead")
@Tag(name = "供应商整改头")
@BusinessModule(module = "supplierRetification")
public class PurchaseSupplierRectificationReportHeadController extends BaseController<PurchaseSupplierRectificationReportHead, PurchaseSupplierRectificationReportHeadService>{


	/**
	 * Head service used for paging, saving, updating, deleting and every status action; the counts
	 * endpoint uses the base class's service field instead.
	 */
	@Autowired
	private PurchaseSupplierRectificationReportHeadService purchaseSupplierRectificationReportHeadService;

	/**
	 * Loads the item lines of a head by the head id, for queryById and the item-list endpoint.
	 */
	@Autowired
	private PurchaseSupplierRectificationReportItemService purchaseSupplierRectificationReportItemService;

	/**
	 * Loads the review-team rows of a head by the head id; accept and reject act on one of these
	 * rows.
	 */
	@Autowired
	private PurchaseRetificationReviewTeamService purchaseRetificationReviewTeamService;

	/**
	 * Remote calls to the base module: attachments by head id, and the dictionary of rectification
	 * status values.
	 */
	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;
	
	/**
	 * 分页列表查询
	 *
	 * @param purchaseSupplierRectificationReportHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@AutoLog(value = "采购供应商整改-分页列表查询", logType = 1)
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@PermissionDataView(businessType = "supplierRetification")
	@RequiresPermissions("supplierRetification#purchaseSupplierRectification:list")
	public Result<?> queryPageList(PurchaseSupplierRectificationReportHead purchaseSupplierRectificationReportHead,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// The wrapper is built from the bound entity's fields and the raw request parameters, so
		// filters may arrive either way.
		QueryWrapper<PurchaseSupplierRectificationReportHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseSupplierRectificationReportHead, req.getParameterMap());
		// pageNo and pageSize default to 1 and 10, so a bare call returns the first ten matching
		// heads.
		Page<PurchaseSupplierRectificationReportHead> page = new Page<>(pageNo, pageSize);
		// The returned IPage carries both the records and the paging totals, and the client
		// receives it unchanged.
		IPage<PurchaseSupplierRectificationReportHead> pageList = purchaseSupplierRectificationReportHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param purchaseSupplierRectificationReportHeadPage
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "采购供应商整改-添加", logType = 2)
	@Operation(summary = "添加", description = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("supplierRetification#purchaseSupplierRectification:add")
	@PermissionDataOpt(businessType = "supplierRetification", beanClass = PurchaseSupplierRectificationReportHeadService.class)
	public Result<?> add(@RequestBody PurchaseSupplierRectificationReportHeadVO purchaseSupplierRectificationReportHeadPage) {
		// The VO carries head fields plus child lists; copyProperties moves only the properties
		// that have matching names and types, so the child lists are passed separately below.
		PurchaseSupplierRectificationReportHead purchaseSupplierRectificationReportHead = new PurchaseSupplierRectificationReportHead();
		BeanUtils.copyProperties(purchaseSupplierRectificationReportHeadPage, purchaseSupplierRectificationReportHead);
		// Head, items, review team and attachments go to saveMain in one call, so they are
		// persisted together rather than through separate endpoints.
		purchaseSupplierRectificationReportHeadService.saveMain(purchaseSupplierRectificationReportHead, purchaseSupplierRectificationReportHeadPage.getPurchaseSupplierRectificationReportItemList(), purchaseSupplierRectificationReportHeadPage.getPurchaseRetificationReviewTeamList(), purchaseSupplierRectificationReportHeadPage.getPurchaseAttachmentList());
		// The response is the same head instance that was handed to saveMain, not a reloaded copy.
		return Result.ok(purchaseSupplierRectificationReportHead);
	}
	
	/**
	 * 编辑
	 *
	 * @param purchaseSupplierRectificationReportHeadPage
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "采购供应商整改-编辑", logType = 2)
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("supplierRetification#purchaseSupplierRectification:edit")
	@PermissionDataOpt(businessType = "supplierRetification", beanClass = PurchaseSupplierRectificationReportHeadService.class)
	public Result<?> edit(@RequestBody PurchaseSupplierRectificationReportHeadVO purchaseSupplierRectificationReportHeadPage) {
		PurchaseSupplierRectificationReportHead purchaseSupplierRectificationReportHead = new PurchaseSupplierRectificationReportHead();
		BeanUtils.copyProperties(purchaseSupplierRectificationReportHeadPage, purchaseSupplierRectificationReportHead);
		// updateMain receives the complete child lists from the request, so the client should send
		// every item, team member and attachment it wants to keep.
		purchaseSupplierRectificationReportHeadService.updateMain(purchaseSupplierRectificationReportHead, purchaseSupplierRectificationReportHeadPage.getPurchaseSupplierRectificationReportItemList(), purchaseSupplierRectificationReportHeadPage.getPurchaseRetificationReviewTeamList(), purchaseSupplierRectificationReportHeadPage.getPurchaseAttachmentList());
		String id = purchaseSupplierRectificationReportHead.getId();
		// Rather than echoing the input, the response reuses queryById, so the client sees the
		// stored head with its children and attachments re-read.
		return queryById(id);
	}

	
	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog("采购供应商整改-通过id删除")
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("supplierRetification#purchaseSupplierRectification:delete")
	public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
		// Removal of the head and any dependent rows is left to delMain; this endpoint only
		// forwards the id.
		purchaseSupplierRectificationReportHeadService.delMain(id);
		return commonSuccessResult(4);
	}

	
	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog("采购供应商整改-批量删除")
	@Operation(summary = "批量删除", description = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("supplierRetification#purchaseSupplierRectification:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
		// A comma-separated id string becomes a list: "a,b" gives [a, b]. Trailing empty parts are
		// dropped by split, but "a,,b" keeps an empty id in the middle.
		purchaseSupplierRectificationReportHeadService.delBatchMain(Arrays.asList(ids.split(",")));
		return commonSuccessResult(4);
	}

	/**
	 * @Description: 发布
	 */
	@AutoLog("采购供应商整改-发布")
	@SrmValidated
	@Operation(summary = "发布", description = "发布")
	@PostMapping(value = "/publish")
	@RequiresPermissions("supplierRetification#purchaseSupplierRectification:publish")
	@PermissionDataOpt(businessType = "supplierRetification", beanClass = PurchaseSupplierRectificationReportHeadService.class)
	public Result<?> publish(@RequestBody PurchaseSupplierRectificationReportHeadVO purchaseSupplierRectificationReportHeadVO) {
		// Both template checks run before any copying or service work; a blank number or a null
		// version makes Spring's Assert throw IllegalArgumentException with the translated
		// message.
		Assert.hasText(purchaseSupplierRectificationReportHeadVO.getTemplateNumber(), I18nUtil.translate("i18n_alert_empty_notTempNum","模板编号不能为空"));
		Assert.notNull(purchaseSupplierRectificationReportHeadVO.getTemplateVersion(), I18nUtil.translate("i18n_alert_empty_notTempVersion","模板版本不能为空"));

		PurchaseSupplierRectificationReportHead purchaseSupplierRectificationReportHead = new PurchaseSupplierRectificationReportHead();
		// As in add and edit, only the head fields are copied; the child lists go to publish as
		// separate arguments.
		BeanUtils.copyProperties(purchaseSupplierRectificationReportHeadVO, purchaseSupplierRectificationReportHead);
		purchaseSupplierRectificationReportHeadService.publish(purchaseSupplierRectificationReportHead,
				purchaseSupplierRectificationReportHeadVO.getPurchaseSupplierRectificationReportItemList(), purchaseSupplierRectificationReportHeadVO.getPurchaseRetificationReviewTeamList(), purchaseSupplierRectificationReportHeadVO.getPurchaseAttachmentList());
		return commonSuccessResult(3);
	}

	/**
	 * @Description: 接受评审小组
	 */
	@AutoLog("采购供应商整改-接受评审小组")
	@SrmValidated
	@Operation(summary = "接受评审小组", description = "接受评审小组")
	@PostMapping(value = "/acceptRectification")
	@RequiresPermissions("supplierRetification#purchaseSupplierRectification:accept")
	public Result<?> acceptRectification(@RequestBody PurchaseRetificationReviewTeam purchaseRetificationReviewTeam){
		// The body is one review-team row, not a head; the service decides from that row which
		// report it belongs to.
		purchaseSupplierRectificationReportHeadService.acceptRectification(purchaseRetificationReviewTeam);
		return commonSuccessResult(3);
	}

	/**
	 * @Description: 拒绝评审小组
	 */
	@AutoLog("采购供应商整改-拒绝评审小组")
	@SrmValidated
	@Operation(summary = "拒绝评审小组", description = "拒绝评审小组")
	@PostMapping(value = "/rejectRectification")
	@RequiresPermissions("supplierRetification#purchaseSupplierRectification:reject")
	public Result<?> rejectRectification(@RequestBody PurchaseRetificationReviewTeam purchaseRetificationReviewTeam){
		// The input has the same shape as accept; the choice of service method is the only
		// difference.
		purchaseSupplierRectificationReportHeadService.rejectRectification(purchaseRetificationReviewTeam);
		return commonSuccessResult(3);
	}

	/**
	 * @Description: 重新整改
	 */
	@AutoLog("采购供应商整改-重新整改")
	@SrmValidated
	@Operation(summary = "重新整改", description = "重新整改")
	@PostMapping(value = "/againRectification")
	@RequiresPermissions("supplierRetification#purchaseSupplierRectification:againRectification")
	public Result<?> againRectification(@RequestBody PurchaseSupplierRectificationReportHead supplierRectificationReportHead){
		// The body is bound as a bare head entity, so no child lists reach the service on this
		// path.
		purchaseSupplierRectificationReportHeadService.againRectification(supplierRectificationReportHead);
		return commonSuccessResult(3);
	}

	/**
	 * @Description: 整改完成
	 */
	@AutoLog("采购供应商整改-整改完成")
	@SrmValidated
	@Operation(summary = "整改完成", description = "整改完成")
	@PostMapping(value = "/finishRectification")
	@RequiresPermissions("supplierRetification#purchaseSupplierRectification:finishRectification")
	public Result<?> finishRectification(@RequestBody PurchaseSupplierRectificationReportHead supplierRectificationReportHead){
		// As with againRectification, only head fields from the body are available to the service.
		purchaseSupplierRectificationReportHeadService.finishRectification(supplierRectificationReportHead);
		return commonSuccessResult(3);
	}

	/**
	 * @Description: 通过id作废
	 */
	@AutoLog("采购供应商整改-通过id作废")
	@Operation(summary = "通过id作废", description = "通过id作废")
	@GetMapping(value = "/cancel")
	@RequiresPermissions("supplierRetification#purchaseSupplierRectification:cancel")
	public Result<?> cancel(@RequestParam(name = "id", required = true) String id){
		// Unlike delete, this returns a plain Result.ok() with no data rather than
		// commonSuccessResult.
		purchaseSupplierRectificationReportHeadService.cancel(id);
		return Result.ok();
	}


	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@AutoLog("供应商整改头-通过id查询")
	@Operation(summary = "通过id查询", description = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("supplierRetification#purchaseSupplierRectification:query")
	public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
		// The lookup matches on both the id and els_account equal to the current tenant, so a head
		// owned by another tenant is not found.
		PurchaseSupplierRectificationReportHead purchaseSupplierRectificationReportHead = purchaseSupplierRectificationReportHeadService.getOne(new QueryWrapper<PurchaseSupplierRectificationReportHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		PurchaseSupplierRectificationReportHeadVO purchaseSupplierRectificationReportHeadVO = new PurchaseSupplierRectificationReportHeadVO();
		// If no head matched, the source is null and Spring's copyProperties throws instead of
		// returning an empty VO.
		BeanUtils.copyProperties(purchaseSupplierRectificationReportHead, purchaseSupplierRectificationReportHeadVO);
		// Children and attachments are loaded by the raw id and are not filtered by tenant here;
		// they are attached to the VO one list at a time.
		List<PurchaseSupplierRectificationReportItem> purchaseSupplierRectificationReportItemList = purchaseSupplierRectificationReportItemService.selectByMainId(id);
		purchaseSupplierRectificationReportHeadVO.setPurchaseSupplierRectificationReportItemList(purchaseSupplierRectificationReportItemList);
		List<PurchaseRetificationReviewTeam> purchaseRetificationReviewTeamList = purchaseRetificationReviewTeamService.selectByMainId(id);
		purchaseSupplierRectificationReportHeadVO.setPurchaseRetificationReviewTeamList(purchaseRetificationReviewTeamList);
		// Attachments come from the base module over RPC rather than from a local service.
		List<PurchaseAttachmentDTO> purchaseAttachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
		purchaseSupplierRectificationReportHeadVO.setPurchaseAttachmentList(purchaseAttachmentList);
		return Result.ok(purchaseSupplierRectificationReportHeadVO);
	}

	/**
	 * 通过供应商整改头id查询供应商整改行
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过供应商整改头id查询供应商整改行", description = "通过供应商整改头id查询供应商整改行")
	@GetMapping(value = "/queryPurchaseSupplierRectificationReportItemByMainId")
	@RequiresPermissions("supplierRetification#purchaseSupplierRectification:list")
	public Result<?> queryPurchaseSupplierRectificationReportItemListByMainId(@RequestParam(name = "id", required = true) String id) {
		// Returns the bare item list, with no head, for clients that load lines separately.
		List<PurchaseSupplierRectificationReportItem> purchaseSupplierRectificationReportItemList = purchaseSupplierRectificationReportItemService.selectByMainId(id);
		return Result.ok(purchaseSupplierRectificationReportItemList);
	}
	/**
	 * 通过供应商整改头id查询供应商整评审小组
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过供应商整改头id查询供应商整评审小组", description = "通过供应商整改头id查询供应商整评审小组")
	@GetMapping(value = "/queryPurchaseRetificationReviewTeamByMainId")
	@RequiresPermissions("supplierRetification#purchaseSupplierRectification:list")
	public Result<?> queryPurchaseRetificationReviewTeamListByMainId(@RequestParam(name = "id", required = true) String id) {
		// Returns only the review-team rows of the given head.
		List<PurchaseRetificationReviewTeam> purchaseRetificationReviewTeamList = purchaseRetificationReviewTeamService.selectByMainId(id);
		return Result.ok(purchaseRetificationReviewTeamList);
	}
	/**
	 * 通过供应商整改头id查询采购附件
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过供应商整改头id查询采购附件", description = "通过供应商整改头id查询采购附件")
	@GetMapping(value = "/queryPurchaseAttachmentByMainId")
	@RequiresPermissions("supplierRetification#purchaseSupplierRectification:list")
	public Result<?> queryPurchaseAttachmentListByMainId(@RequestParam(name = "id", required = true) String id) {
		// Same RPC lookup that queryById uses, exposed by itself.
		List<PurchaseAttachmentDTO> purchaseAttachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
		return Result.ok(purchaseAttachmentList);
	}

    /**
    * 导出excel
    *
    * @param request
    */
    @PostMapping(value = "/exportXls")
    @RequiresPermissions("supplierRetification#purchaseSupplierRectification:export")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String,Object> object) {
        // The JSON body and request go to the base class's export together with the export
        // implementation class, which shapes the spreadsheet.
        return super.exportXls(request, object, SupplierRectificationReportHeadExportServiceImpl.class);
    }

	/**
	 * 获取tab上的数量
	 *
	 * @param purchaseSupplierRectificationReportHead
	 * @param req
	 * @return
	 */
	@GetMapping("/counts")
	@RequiresPermissions("supplierRetification#purchaseSupplierRectification:list")
	@PermissionDataView(businessType = "supplierRetification")
	public Result<?> queryTabsCount(PurchaseSupplierRectificationReportHead purchaseSupplierRectificationReportHead,
									HttpServletRequest req) {
		// The first entry is always the "all" tab, followed by one entry per dictionary status in
		// dictionary order.
		List<CountVO> result = new ArrayList<>();
		QueryWrapper<PurchaseSupplierRectificationReportHead> queryWrapper = new QueryWrapper<>();
		// The grouped count is aliased to participateQuantity so that each result row maps onto
		// the entity's participateQuantity property.
		queryWrapper.select("rectification_status","count(0) as participateQuantity");

		// Grouping yields one row per distinct status, so the toMap below never meets a duplicate
		// key.
		queryWrapper.groupBy("rectification_status");
		// The service here is the base class's field, typed by the generic parameter, and the
		// query carries no tenant condition of its own.
		List<PurchaseSupplierRectificationReportHead> list =service.list(queryWrapper);
		// Maps status to count; for example, rows ("1", 3) and ("2", 5) give {1=3, 2=5}.
		Map<String,Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseSupplierRectificationReportHead::getRectificationStatus,PurchaseSupplierRectificationReportHead::getParticipateQuantity));
		Integer all = 0;
		// The total sums every group, including statuses missing from the dictionary, so it can
		// exceed the sum of the per-status tabs.
		for(Map.Entry<String,Integer> entry : countMap.entrySet()){
			all += entry.getValue();
		}
		// A null value for rectificationStatus marks the tab that applies no status filter; with
		// the counts above it shows 8.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"),"rectificationStatus",null, all));
		// The tab list follows the tenant's srmRectificationStatus dictionary, not the statuses
		// present in the data.
		List<DictDTO> srmStatusDictList = invokeBaseRpcService.queryDictItemsByCode("srmRectificationStatus", TenantContext.getTenant());
		for (DictDTO status : srmStatusDictList) {
			// A dictionary status with no rows counts as 0; with dictionary values "1", "2" and
			// "3", the tabs show 3, 5 and 0.
			Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
			// The label is translated from the item's i18n key, and the item's own text is passed
			// as the second argument.
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "rectificationStatus", status.getValue(), total));
		}
		return Result.ok(result);
	}

	/**
	 * @Description: 复制
	 */
	@SrmValidated
	@Operation(summary = "复制", description = "复制")
	@PostMapping(value = "/copy/{id}")
	@RequiresPermissions("contractAcceptance#PurchaseContractAcceptance:copy")
	public Result<?> copy(@PathVariable String id) {
		// The new record is created entirely by the service from the source id; the response
		// carries no data about the copy.
		purchaseSupplierRectificationReportHeadService.copy(id);
		return Result.ok();
	}
}

/*
 * REST endpoints for purchase trial production headers: paged listing, create, edit, submit,
 * result recording, delete, lookup, per-status tab counts and copy. Each write endpoint copies the
 * request VO's matching properties onto a fresh head entity with BeanUtils and hands it, with the
 * item and attachment lists, to PurchaseTrialProductionHeadService for persistence. Submit and
 * result submit set the trial status on the VO before that copy, so the new status travels with
 * it. Reads join the head with its items from PurchaseTrialProductionItemService and its
 * attachments from InvokeBaseRpcService. They also rebuild the result fields into a nested record
 * object, the reverse of what record and recordSubmit unpack.
 */
package com.selbelor.modules.trial.controller;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.Html2Text;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.trial.entity.PurchaseTrialProductionHead;
import com.selbelor.modules.trial.entity.PurchaseTrialProductionItem;
import com.selbelor.modules.trial.enumerate.PurchaseTrialProductionHeadEnum;
import com.selbelor.modules.trial.service.PurchaseTrialProductionHeadService;
import com.selbelor.modules.trial.service.PurchaseTrialProductionItemService;
import com.selbelor.modules.trial.vo.PurchaseTrialProductionHeadRecordVO;
import com.selbelor.modules.trial.vo.PurchaseTrialProductionHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.annotation.Resource;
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

/**
 * @Description: 采购批量试制-主表信息
 */
@Slf4j
@RestController
@RequestMapping("/trial/purchaseTrialProductionHead")
@Tag(name = "采购试制头信息")
@BusinessModule(module = "trialProduction")
public class PurchaseTrialProductionHeadController extends BaseController<PurchaseTrialProductionHead, PurchaseTrialProductionHeadService> {
	@Autowired
	private PurchaseTrialProductionHeadService purchaseTrialProductionHeadService;
	@Autowired
	private PurchaseTrialProductionItemService purchaseTrialProductionItemService;

	/**
	 * Remote base-data service, used here for attachment lookup by header id and for the
	 * trialStatus dictionary behind the tab labels.
	 */
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;
	
	/**
	 * 分页列表查询
	 *
	 * @param purchaseTrialProductionHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary="分页列表查询", description="分页列表查询")
	@GetMapping(value = "/list")
	@PermissionDataView(businessType = "trialProduction")
	@RequiresPermissions("trialProduction#purchaseTrialProductionHead:list")
	public Result<?> queryPageList(PurchaseTrialProductionHead purchaseTrialProductionHead,
	                               @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
	                               @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
	                               HttpServletRequest req) {
		// QueryGenerator builds the filter from both the bound entity fields and the raw request
		// parameters.
		QueryWrapper<PurchaseTrialProductionHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseTrialProductionHead, req.getParameterMap());
		// pageNo is 1-based and defaults to 1, with 10 rows per page.
		Page<PurchaseTrialProductionHead> page = new Page<PurchaseTrialProductionHead>(pageNo, pageSize);
		IPage<PurchaseTrialProductionHead> pageList = purchaseTrialProductionHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param purchaseTrialProductionHeadPage
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "采购批量试制-添加")
	@Operation(summary="添加", description="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("trialProduction#purchaseTrialProductionHead:add")
	public Result<?> add(@RequestBody PurchaseTrialProductionHeadVO purchaseTrialProductionHeadPage) {
		// Both template checks run before anything is copied or saved, so a missing template
		// number or version fails the request with the translated message and nothing is stored.
		org.springframework.util.Assert.hasText(purchaseTrialProductionHeadPage.getTemplateNumber(), I18nUtil.translate("i18n_alert_empty_notTempNum","模板编号不能为空"));
		Assert.notNull(purchaseTrialProductionHeadPage.getTemplateVersion(), I18nUtil.translate("i18n_alert_empty_notTempVersion","模板版本不能为空"));
		PurchaseTrialProductionHead purchaseTrialProductionHead = new PurchaseTrialProductionHead();
		// BeanUtils copies only properties whose names and types match on both classes. The item
		// and attachment lists are passed separately to the service.
		BeanUtils.copyProperties(purchaseTrialProductionHeadPage, purchaseTrialProductionHead);
		purchaseTrialProductionHeadService.saveMain(purchaseTrialProductionHead, purchaseTrialProductionHeadPage.getPurchaseTrialProductionItemList(), purchaseTrialProductionHeadPage.getPurchaseAttachmentList());
		// Returns the same entity instance given to saveMain, so any fields the service fills in
		// on it appear in the response.
		return Result.ok(purchaseTrialProductionHead);
	}
	
	/**
	 * 编辑
	 *
	 * @param purchaseTrialProductionHeadPage
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "采购批量试制-编辑")
	@Operation(summary="编辑", description="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("trialProduction#purchaseTrialProductionHead:edit")
	public Result<?> edit(@RequestBody PurchaseTrialProductionHeadVO purchaseTrialProductionHeadPage) {
		PurchaseTrialProductionHead purchaseTrialProductionHead = new PurchaseTrialProductionHead();
		BeanUtils.copyProperties(purchaseTrialProductionHeadPage, purchaseTrialProductionHead);
		// Passes flag 1 to updateMain, whereas submit passes 2 through the same method.
		purchaseTrialProductionHeadService.updateMain(purchaseTrialProductionHead, purchaseTrialProductionHeadPage.getPurchaseTrialProductionItemList(), purchaseTrialProductionHeadPage.getPurchaseAttachmentList(), 1);
		// Responds with the freshly reloaded header, items and attachments rather than the request
		// body. The null type skips the view-mode text conversion.
		return queryById(purchaseTrialProductionHead.getId(), null);
	}

	/**
	 * 提交
	 *
	 * @param purchaseTrialProductionHeadPage
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "采购批量试制-提交")
	@Operation(summary = "提交", description = "提交")
	@PostMapping(value = "/submit")
	@RequiresPermissions("trialProduction#purchaseTrialProductionHead:submit")
	public Result<?> submit(@RequestBody PurchaseTrialProductionHeadVO purchaseTrialProductionHeadPage) {
		// The status is set on the VO before copying, so the copy carries TRIAL_ING into the
		// entity given to updateMain.
		purchaseTrialProductionHeadPage.setTrialStatus(PurchaseTrialProductionHeadEnum.TRIAL_ING.getValue());
		PurchaseTrialProductionHead purchaseTrialProductionHead = new PurchaseTrialProductionHead();
		BeanUtils.copyProperties(purchaseTrialProductionHeadPage, purchaseTrialProductionHead);
		// Same update path as edit, but with flag 2.
		purchaseTrialProductionHeadService.updateMain(purchaseTrialProductionHead, purchaseTrialProductionHeadPage.getPurchaseTrialProductionItemList(), purchaseTrialProductionHeadPage.getPurchaseAttachmentList(),2);
		return commonSuccessResult(3);
	}

	/**
	 * 试制总结保存
	 *
	 * @param purchaseTrialProductionHeadPage
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "采购批量试制-试制总结保存")
	@Operation(summary = "结果录入", description = "试制总结-保存")
	@PostMapping(value = "/record")
	@RequiresPermissions("trialProduction#purchaseTrialProductionHead:record")
	public Result<?> record(@RequestBody PurchaseTrialProductionHeadVO purchaseTrialProductionHeadPage) {
		PurchaseTrialProductionHead purchaseTrialProductionHead = new PurchaseTrialProductionHead();
		// The result fields live in a nested record object in the request. The bean copy cannot
		// map them, so they are moved onto the head one by one below.
		BeanUtils.copyProperties(purchaseTrialProductionHeadPage, purchaseTrialProductionHead);

		// The request must include the record object, because every line here dereferences it.
		purchaseTrialProductionHead.setSampleQuantity(purchaseTrialProductionHeadPage.getPurchaseTrialProductionRecord().getSampleQuantity());
		purchaseTrialProductionHead.setQualifiedQuantity(purchaseTrialProductionHeadPage.getPurchaseTrialProductionRecord().getQualifiedQuantity());
		purchaseTrialProductionHead.setDefectiveQuantity(purchaseTrialProductionHeadPage.getPurchaseTrialProductionRecord().getDefectiveQuantity());
		purchaseTrialProductionHead.setQualifiedRate(purchaseTrialProductionHeadPage.getPurchaseTrialProductionRecord().getQualifiedRate());
		purchaseTrialProductionHead.setQualified(purchaseTrialProductionHeadPage.getPurchaseTrialProductionRecord().getQualified());
		purchaseTrialProductionHead.setTrialResult(purchaseTrialProductionHeadPage.getPurchaseTrialProductionRecord().getTrialResult());
		purchaseTrialProductionHead.setResultAudit(purchaseTrialProductionHeadPage.getPurchaseTrialProductionRecord().getResultAudit());
		purchaseTrialProductionHead.setTrialResultDesc(purchaseTrialProductionHeadPage.getPurchaseTrialProductionRecord().getTrialResultDesc());
		purchaseTrialProductionHead.setTrialResultNumber(purchaseTrialProductionHeadPage.getPurchaseTrialProductionRecord().getTrialResultNumber());

		// Flag 1 to the service's record method; recordSubmit sends 2.
		purchaseTrialProductionHeadService.record(purchaseTrialProductionHead, purchaseTrialProductionHeadPage.getPurchaseTrialProductionItemList(), purchaseTrialProductionHeadPage.getPurchaseAttachmentList(),1);
		return commonSuccessResult(3);
	}

	/**
	 * 试制总结提交
	 *
	 * @param purchaseTrialProductionHeadPage
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "采购批量试制-试制总结提交")
	@Operation(summary = "结果录入", description = "试制总结提交")
	@PostMapping(value = "/recordSubmit")
	@RequiresPermissions("trialProduction#purchaseTrialProductionHead:recordSubmit")
	public Result<?> recordSubmit(@RequestBody PurchaseTrialProductionHeadVO purchaseTrialProductionHeadPage) {
		// TRIAL_END is set before the copy, so it reaches the entity together with the result
		// fields unpacked below.
		purchaseTrialProductionHeadPage.setTrialStatus(PurchaseTrialProductionHeadEnum.TRIAL_END.getValue());
		PurchaseTrialProductionHead purchaseTrialProductionHead = new PurchaseTrialProductionHead();
		BeanUtils.copyProperties(purchaseTrialProductionHeadPage, purchaseTrialProductionHead);

		// Same field-by-field unpacking as record; keep the two lists in step when adding a result
		// field.
		purchaseTrialProductionHead.setSampleQuantity(purchaseTrialProductionHeadPage.getPurchaseTrialProductionRecord().getSampleQuantity());
		purchaseTrialProductionHead.setQualifiedQuantity(purchaseTrialProductionHeadPage.getPurchaseTrialProductionRecord().getQualifiedQuantity());
		purchaseTrialProductionHead.setDefectiveQuantity(purchaseTrialProductionHeadPage.getPurchaseTrialProductionRecord().getDefectiveQuantity());
		purchaseTrialProductionHead.setQualifiedRate(purchaseTrialProductionHeadPage.getPurchaseTrialProductionRecord().getQualifiedRate());
		purchaseTrialProductionHead.setQualified(purchaseTrialProductionHeadPage.getPurchaseTrialProductionRecord().getQualified());
		purchaseTrialProductionHead.setTrialResult(purchaseTrialProductionHeadPage.getPurchaseTrialProductionRecord().getTrialResult());
		purchaseTrialProductionHead.setResultAudit(purchaseTrialProductionHeadPage.getPurchaseTrialProductionRecord().getResultAudit());
		purchaseTrialProductionHead.setTrialResultDesc(purchaseTrialProductionHeadPage.getPurchaseTrialProductionRecord().getTrialResultDesc());
		purchaseTrialProductionHead.setTrialResultNumber(purchaseTrialProductionHeadPage.getPurchaseTrialProductionRecord().getTrialResultNumber());

		// Flag 2 marks this as the submit variant of the same service call.
		purchaseTrialProductionHeadService.record(purchaseTrialProductionHead, purchaseTrialProductionHeadPage.getPurchaseTrialProductionItemList(), purchaseTrialProductionHeadPage.getPurchaseAttachmentList(),2);
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "采购批量试制-通过id删除")
	@Operation(summary="通过id删除", description="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("trialProduction#purchaseTrialProductionHead:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		// Removing the header's dependent rows, if any, is left to delMain.
		purchaseTrialProductionHeadService.delMain(id);
		return commonSuccessResult(4);
	}
	
	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "采购批量试制-批量删除")
	@Operation(summary="批量删除", description="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("trialProduction#purchaseTrialProductionHead:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// The ids are comma-separated: "a,b,c" becomes three ids. Trailing commas are dropped by
		// split, but "a,,b" yields an empty id in the middle.
		this.purchaseTrialProductionHeadService.delBatchMain(Arrays.asList(ids.split(",")));
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary="通过id查询", description="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("trialProduction#purchaseTrialProductionHead:query")
	@PermissionDataView(businessType = "trialProduction")
	public Result<?> queryById(@RequestParam(name="id") String id, @RequestParam(name = "type", required = false) String type) {
		// The header is loaded first, and its fields feed both the VO copy and the nested record
		// below.
		PurchaseTrialProductionHead purchaseTrialProductionHead = purchaseTrialProductionHeadService.getById(id);
		// Only type "view" turns the HTML sampleStatus into plain text for display. Edit-style
		// reads keep the markup, so it survives a later save.
		if(!StrUtil.isBlank(type) && "view".equals(type)){
			purchaseTrialProductionHead.setSampleStatus(Html2Text.getContent(purchaseTrialProductionHead.getSampleStatus()));
		}

		PurchaseTrialProductionHeadVO purchaseTrialProductionHeadVO = new PurchaseTrialProductionHeadVO();
		// The copy has to happen after the view conversion so the VO carries the converted text.
		BeanUtils.copyProperties(purchaseTrialProductionHead, purchaseTrialProductionHeadVO);

		// Items are looked up by the request id, not by the loaded entity, so the lookup does not
		// depend on the header row.
		List<PurchaseTrialProductionItem> purchaseTrialProductionItemList = purchaseTrialProductionItemService.selectByMainId(id);
		purchaseTrialProductionHeadVO.setPurchaseTrialProductionItemList(purchaseTrialProductionItemList);

		// Rebuilds the nested record object that record and recordSubmit unpack, so the client can
		// send the same shape back.
		PurchaseTrialProductionHeadRecordVO trialProductionHeadRecordVO = new PurchaseTrialProductionHeadRecordVO();
		trialProductionHeadRecordVO.setSampleQuantity(purchaseTrialProductionHead.getSampleQuantity());
		trialProductionHeadRecordVO.setQualifiedQuantity(purchaseTrialProductionHead.getQualifiedQuantity());
		trialProductionHeadRecordVO.setDefectiveQuantity(purchaseTrialProductionHead.getDefectiveQuantity());
		trialProductionHeadRecordVO.setQualifiedRate(purchaseTrialProductionHead.getQualifiedRate());
		trialProductionHeadRecordVO.setQualified(purchaseTrialProductionHead.getQualified());
		trialProductionHeadRecordVO.setTrialResult(purchaseTrialProductionHead.getTrialResult());
		trialProductionHeadRecordVO.setResultAudit(purchaseTrialProductionHead.getResultAudit());
		trialProductionHeadRecordVO.setTrialResultDesc(purchaseTrialProductionHead.getTrialResultDesc());
		// The result number and start date are read from the VO, which holds the same values
		// copied from the entity just above.
		trialProductionHeadRecordVO.setTrialResultNumber(purchaseTrialProductionHeadVO.getTrialResultNumber());
		trialProductionHeadRecordVO.setTrialStartDate(purchaseTrialProductionHeadVO.getTrialStartDate());
		trialProductionHeadRecordVO.setTrialEndDate(purchaseTrialProductionHead.getTrialEndDate());

		purchaseTrialProductionHeadVO.setPurchaseTrialProductionRecord(trialProductionHeadRecordVO);

		//附件表
		List<PurchaseAttachmentDTO> attachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
		purchaseTrialProductionHeadVO.setPurchaseAttachmentList(attachmentList);


		return Result.ok(purchaseTrialProductionHeadVO);
	}
	
	/**
	 * 通过采购试制头信息id查询采购试制行信息
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过采购试制头信息id查询采购试制行信息", description = "通过采购试制头信息id查询采购试制行信息")
	@GetMapping(value = "/queryPurchaseTrialProductionItemByMainId")
	@RequiresPermissions("trialProduction#purchaseTrialProductionHead:query")
	public Result<?> queryPurchaseTrialProductionItemListByMainId(@RequestParam(name="id") String id) {
		// Returns the bare item list without the header, for clients that only need the lines.
		List<PurchaseTrialProductionItem> purchaseTrialProductionItemList = purchaseTrialProductionItemService.selectByMainId(id);
		return Result.ok(purchaseTrialProductionItemList);
	}

	/**
	 * Builds the list-page tabs: an "all" tab plus one tab for each of the statuses "1" to "4"
	 * found in the trialStatus dictionary, each with its row count.
	 */
	@Operation(summary = "通过列表页页签数量查询", description = "列表页页签数量查询")
	@GetMapping(value = "/counts")
	@PermissionDataView(businessType = "trialProduction")
	@RequiresPermissions("trialProduction#purchaseTrialProductionHead:list")
	public Result<?> queryTabsCount(PurchaseTrialProductionHead purchaseTrialProductionHead, HttpServletRequest req) {
		List<CountVO> result = new ArrayList<>();
		QueryWrapper<PurchaseTrialProductionHead> queryWrapper = new QueryWrapper<>();
		// The count is aliased to participateQuantity so MyBatis-Plus maps it onto that entity
		// property. The same entity type then carries each group's status and size.
		queryWrapper.select("trial_status", "count(0) as participateQuantity");
		// Grouping by status makes every status appear once, which toMap below relies on, since it
		// throws on duplicate keys.
		queryWrapper.groupBy("trial_status");
		List<PurchaseTrialProductionHead> list = service.list(queryWrapper);
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseTrialProductionHead::getTrialStatus, PurchaseTrialProductionHead::getParticipateQuantity));
		// The all-tab total sums every status group, including statuses with no tab of their own.
		// For counts {1:3, 2:5, 5:2}, all is 10.
		Integer all = 0;
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all += entry.getValue();
		}
		result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"), "trialStatus", null, all));
		// Tab labels and order come from the tenant's trialStatus dictionary, so the tabs follow
		// the dictionary's item order.
		List<DictDTO> srmContractStatus = invokeBaseRpcService.queryDictItemsByCode("trialStatus", TenantContext.getTenant());
		// Only these four status values get tabs; any other dictionary value is skipped, though
		// its rows still count toward the all tab.
		String[] statuses = {"1", "2", "3", "4"};
		List<String> statusList = Arrays.asList(statuses);
		for (DictDTO status : srmContractStatus) {
			if (statusList.contains(status.getValue())) {
				// Statuses with no rows are missing from countMap and show 0. With {1:3, 2:5,
				// 5:2}, tabs "1" to "4" get 3, 5, 0 and 0.
				Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
				// The label is translated through the dictionary item's i18n key, falling back to
				// the dictionary text.
				result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "trialStatus", status.getValue(), total));
			}
		}
		return Result.ok(result);
	}

	@SrmValidated
	@Operation(summary = "复制", description = "复制")
	@PostMapping("/copy/{id}")
	@RequiresPermissions("trialProduction#purchaseTrialProductionHead:copy")
	public Result<?> copy(@PathVariable String id) {
		// The new record is not returned here, only a bare success result.
		purchaseTrialProductionHeadService.copy(id);
		return Result.ok();
	}
}

/*
 * Serves the REST endpoints for visit appointment headers and their item lines, each gated by a
 * Shiro permission string and mostly also by data-permission, audit-log and validation
 * annotations. Write endpoints copy the posted PurchaseVisitHeadVO into a PurchaseVisitHead and
 * pass it to PurchaseVisitHeadService, along with the item and attachment lists where the action
 * needs them. Add and edit answer with a fresh queryById read of the saved record, while status
 * actions such as publish, cancel, confirm or refuse answer only with commonSuccessResult. The
 * counts endpoint builds the list-page tab badges by grouping headers on visit_status and laying
 * those counts over the tenant's srmVisitStatus dictionary.
 */
package com.selbelor.modules.supplier.controller;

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
import com.selbelor.common.util.MybatisPlusUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.supplier.entity.PurchaseVisitHead;
import com.selbelor.modules.supplier.entity.PurchaseVisitItem;
import com.selbelor.modules.supplier.service.PurchaseVisitHeadService;
import com.selbelor.modules.supplier.service.PurchaseVisitItemService;
import com.selbelor.modules.supplier.vo.PurchaseVisitHeadTransferVO;
import com.selbelor.modules.supplier.vo.PurchaseVisitHeadVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.Logical;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 采购预约拜访头信息
 */
@RestController
@RequestMapping("/supplier/purchaseVisitHead")
@Tag(name = "采购预约拜访头信息")
@BusinessModule(module = "bookVisit")
@Slf4j
public class PurchaseVisitHeadController extends BaseController<PurchaseVisitHead, PurchaseVisitHeadService> {
	/**
	 * Same type as the BaseController service type argument; every endpoint uses this field except
	 * queryTabsCount, which calls the inherited service field.
	 */
	@Autowired
	private PurchaseVisitHeadService purchaseVisitHeadService;
	/**
	 * Used only to load the item lines of one header.
	 */
	@Autowired
	private PurchaseVisitItemService purchaseVisitItemService;

	/**
	 * 分页列表查询
	 *
	 * @param purchaseVisitHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("visit#purchaseVisitHead:list")
	@PermissionDataView(businessType = "bookVisit")
	public Result<?> queryPageList(PurchaseVisitHead purchaseVisitHead,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// The filter is built from the bound entity plus the full request parameter map; pageNo
		// and pageSize fall back to 1 and 10 when absent.
		QueryWrapper<PurchaseVisitHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseVisitHead, req.getParameterMap());
		// MyBatis-Plus pages start at 1, so pageNo=2 with pageSize=10 returns rows 11 to 20.
		Page<PurchaseVisitHead> page = new Page<>(pageNo, pageSize);
		IPage<PurchaseVisitHead> pageList = purchaseVisitHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param purchaseVisitHeadPage
	 * @return
	 */
	@AutoLog(busModule = "采购预约拜访头信息", value = "添加")
	@Operation(summary = "添加", description = "添加")
	@PostMapping(value = "/add")
	@SrmValidated
	@RequiresPermissions("visit#purchaseVisitHead:add")
	@PermissionDataOpt(businessType = "bookVisit", beanClass = PurchaseVisitHeadService.class)
	public Result<?> add(@RequestBody PurchaseVisitHeadVO purchaseVisitHeadPage) {
		PurchaseVisitHead purchaseVisitHead = new PurchaseVisitHead();
		// Only same-named readable and writable properties are copied, so the item and attachment
		// lists are read from the VO and passed to saveMain separately.
		BeanUtils.copyProperties(purchaseVisitHeadPage, purchaseVisitHead);
		purchaseVisitHeadService.saveMain(purchaseVisitHead, purchaseVisitHeadPage.getPurchaseVisitItemList(), purchaseVisitHeadPage.getPurchaseAttachmentList());
		// Reads the record back by the entity's id, which depends on saveMain leaving the
		// generated id on the entity passed in.
		return Result.ok(purchaseVisitHeadService.queryById(purchaseVisitHead.getId()));
	}

	/**
	 * 编辑
	 *
	 * @param purchaseVisitHeadPage
	 * @return
	 */
	@AutoLog(busModule = "采购预约拜访头信息", value = "编辑")
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping(value = "/edit")
	@SrmValidated
	@RequiresPermissions("visit#purchaseVisitHead:edit")
	@PermissionDataOpt(businessType = "bookVisit", beanClass = PurchaseVisitHeadService.class)
	public Result<?> edit(@RequestBody PurchaseVisitHeadVO purchaseVisitHeadPage) {
		PurchaseVisitHead purchaseVisitHead = new PurchaseVisitHead();
		// The id copied from the request body chooses which header updateMain changes.
		BeanUtils.copyProperties(purchaseVisitHeadPage, purchaseVisitHead);
		purchaseVisitHeadService.updateMain(purchaseVisitHead, purchaseVisitHeadPage.getPurchaseVisitItemList(), purchaseVisitHeadPage.getPurchaseAttachmentList());
		return Result.ok(purchaseVisitHeadService.queryById(purchaseVisitHead.getId()));
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "采购预约拜访头信息", value = "通过id删除")
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("visit#purchaseVisitHead:delete")
	@PermissionDataOpt(businessType = "bookVisit", beanClass = PurchaseVisitHeadService.class)
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// The whole cascade, including whatever lines deleteMain removes with the header, is left
		// to the service.
		purchaseVisitHeadService.deleteMain(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(busModule = "采购预约拜访头信息", value = "批量删除")
	@Operation(summary = "批量删除", description = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("visit#purchaseVisitHead:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// split keeps each comma-separated piece as given, so "a,b" becomes [a, b]; trailing empty
		// pieces are dropped, but an empty string still yields one empty id.
		purchaseVisitHeadService.deleteBatchMain(Arrays.asList(ids.split(",")));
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
	@RequiresPermissions("visit#purchaseVisitHead:view")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// Returns the same PurchaseVisitHeadVO shape that add and edit send back after saving.
		return Result.ok(purchaseVisitHeadService.queryById(id));
	}

	/**
	 * 通过采购预约拜访头信息id查询采购预约拜访行信息
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过采购预约拜访头信息id查询采购预约拜访行信息", description = "通过采购预约拜访头信息id查询采购预约拜访行信息")
	@GetMapping(value = "/queryPurchaseVisitItemByMainId")
	@RequiresPermissions("visit#purchaseVisitHead:view")
	public Result<?> queryPurchaseVisitItemListByMainId(@RequestParam(name = "id") String id) {
		// Fetches lines by the header id, so an unknown id gives whatever the service returns for
		// no match.
		List<PurchaseVisitItem> purchaseVisitItemList = purchaseVisitItemService.selectByMainId(id);
		return Result.ok(purchaseVisitItemList);
	}

	/**
	 * 列表页页签数量查询
	 */
	@Operation(summary = "通过列表页页签数量查询", description = "列表页页签数量查询")
	@GetMapping(value = "/counts")
	@RequiresPermissions("visit#purchaseVisitHead:list")
	@PermissionDataView(businessType = "bookVisit")
	public Result<?> queryTabsCount(PurchaseVisitHead purchaseVisitHead,
									HttpServletRequest req) {
		List<CountVO> result = new ArrayList<>();
		// Uses the same filter building as the list endpoint, so the tab counts match the rows the
		// list would show.
		QueryWrapper<PurchaseVisitHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseVisitHead, req.getParameterMap());
		// Ordering is removed because only a count per status is wanted, and a sort on a column
		// outside the GROUP BY can be rejected by the database.
		MybatisPlusUtils.clearOrderBy(queryWrapper);
		// The count is aliased to participate_quantity so it is mapped onto the
		// participateQuantity property and read back through getParticipateQuantity.
		queryWrapper.select("visit_status", "count(0) as participate_quantity");
		queryWrapper.groupBy("visit_status");
		// Each returned entity is one status group, carrying only visitStatus and its count.
		List<PurchaseVisitHead> list = service.list(queryWrapper);
		// GROUP BY gives each status one row, so every key appears once in the map.
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseVisitHead::getVisitStatus, PurchaseVisitHead::getParticipateQuantity));
		// The All tab adds up every grouped count, e.g. groups {1:3, 2:5} give 8, including
		// statuses absent from the dictionary.
		Integer all = 0;
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all += entry.getValue();
		}
		// The All tab carries a null value, so it applies no visitStatus filter.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "visitStatus", null, all));
		// The tabs follow the current tenant's srmVisitStatus dictionary, one CountVO per
		// dictionary item after the All entry.
		List<DictDTO> srmRectificationAppealStatus = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("srmVisitStatus", TenantContext.getTenant());
		for (DictDTO status : srmRectificationAppealStatus) {
			// A dictionary status with no headers gets 0, e.g. value 3 against groups {1:3, 2:5}.
			Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
			// Each label is translated through the item's i18n key, and its default text is used
			// as the fallback.
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "visitStatus", status.getValue(), total));
		}
		return Result.ok(result);
	}

	/**
	 * 采购预约拜访-发布
	 *
	 * @param headVO
	 * @return
	 */
	@AutoLog("采购预约拜访头-发布")
	@Operation(summary = "发布", description = "发布")
	@PostMapping(value = "/publish")
	@SrmValidated
	@RequiresPermissions(value = {"visit#purchaseVisitHead:submit", "visit#purchaseVisitHead:publish"}, logical = Logical.OR)
	@PermissionDataOpt(businessType = "bookVisit", beanClass = PurchaseVisitHeadService.class)
	@FormCommit
	public Result<?> publish(@RequestBody PurchaseVisitHeadVO headVO) {
		// Assert throws IllegalArgumentException with the translated text when the template number
		// is null, empty or blank; the text is translated even when the check passes.
		Assert.hasText(headVO.getTemplateNumber(), I18nUtil.translate("i18n_alert_empty_notTempNum", "模板编号不能为空"));
		// A version of 0 passes here; only null is rejected.
		Assert.notNull(headVO.getTemplateVersion(), I18nUtil.translate("i18n_alert_empty_notTempVersion", "模板版本不能为空"));
		// The whole VO, including its lists, goes to the service, unlike confirm or refuse.
		purchaseVisitHeadService.publish(headVO);
		return commonSuccessResult(3);
	}

	/**
	 * Shares publish's log label and summary but needs its own permission, skips the template
	 * number and version checks, and passes the VO straight to publishAudit.
	 */
	@AutoLog("采购预约拜访头-发布")
	@Operation(summary = "发布", description = "发布")
	@PostMapping(value = "/publishAudit")
	@SrmValidated
	@RequiresPermissions("visit#purchaseVisitHead:publishAudit")
	@PermissionDataOpt(businessType = "bookVisit", beanClass = PurchaseVisitHeadService.class)
	@FormCommit
	public Result<?> publishAudit(@RequestBody PurchaseVisitHeadVO headVO) {
		purchaseVisitHeadService.publishAudit(headVO);
		return commonSuccessResult(3);
	}

	/**
	 * 采购预约拜访-作废
	 *
	 * @param id
	 * @return
	 */
	@AutoLog("采购预约拜访头-作废")
	@Operation(summary = "通过id作废", description = "通过id作废")
	@GetMapping(value = "/cancel")
	@RequiresPermissions("visit#purchaseVisitHead:invalid")
	@PermissionDataOpt(businessType = "bookVisit", beanClass = PurchaseVisitHeadService.class)
	public Result<?> cancel(@RequestParam(name = "id") String id) {
		// Only the id is passed; the status change itself is done by the service.
		purchaseVisitHeadService.cancel(id);
		return commonSuccessResult(3);
	}

	/**
	 * 采购预约拜访头-复制
	 *
	 * @param id
	 * @return
	 */
	@AutoLog("采购预约拜访头-复制")
	@Operation(summary = "复制", description = "复制")
	@GetMapping(value = "/copy")
	@RequiresPermissions("visit#purchaseVisitHead:copy")
	@PermissionDataOpt(businessType = "bookVisit", beanClass = PurchaseVisitHeadService.class)
	public Result<?> copy(@RequestParam(name = "id") String id) {
		PurchaseVisitHeadVO purchaseVisitHeadVO = purchaseVisitHeadService.queryById(id);
		// Fails early with a translated not-found error, so copy never receives null.
		if (purchaseVisitHeadVO == null) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_WFxMK_c3d350df", "数据不存在！"));
		}
		// Copies the fully loaded VO, including whatever queryById attached to it.
		purchaseVisitHeadService.copy(purchaseVisitHeadVO);
		return commonSuccessResult(2);
	}

	/**
	 * 预约拜访邀请-转办
	 *
	 * @param purchaseVisitHeadTransferVO
	 * @return
	 */
	@AutoLog("采购预约拜访头-转办")
	@Operation(summary = "转办", description = "转办")
	@PostMapping(value = "/tacticsTransfer")
	@SrmValidated
	@RequiresPermissions("visit#purchaseVisitHead:tacticsTransfer")
	@PermissionDataOpt(businessType = "bookVisit", beanClass = PurchaseVisitHeadService.class)
	public Result<?> tacticsTransfer(@RequestBody PurchaseVisitHeadTransferVO purchaseVisitHeadTransferVO) {
		// The transfer VO goes to the service unchanged; its validation comes from SrmValidated
		// and the service.
		purchaseVisitHeadService.tacticsTransfer(purchaseVisitHeadTransferVO);
		return commonSuccessResult(3);
	}

	/**
	 * 确认
	 *
	 * @param purchaseVisitHeadPage
	 * @return
	 */
	@AutoLog(busModule = "采购预约拜访头信息", value = "确认")
	@Operation(summary = "确认", description = "确认")
	@PostMapping(value = "/confirm")
	@SrmValidated
	@RequiresPermissions("visit#purchaseVisitHead:confirm")
	@PermissionDataOpt(businessType = "bookVisit", beanClass = PurchaseVisitHeadService.class)
	public Result<?> confirm(@RequestBody PurchaseVisitHeadVO purchaseVisitHeadPage) {
		PurchaseVisitHead purchaseVisitHead = new PurchaseVisitHead();
		// Only header fields reach confirm; the item and attachment lists in the body are dropped
		// here.
		BeanUtils.copyProperties(purchaseVisitHeadPage, purchaseVisitHead);
		purchaseVisitHeadService.confirm(purchaseVisitHead);
		return commonSuccessResult(3);
	}

	/**
	 * 拒绝
	 *
	 * @param purchaseVisitHeadPage
	 * @return
	 */
	@AutoLog(busModule = "采购预约拜访头信息", value = "拒绝")
	@Operation(summary = "拒绝", description = "拒绝")
	@PostMapping(value = "/refuse")
	@SrmValidated
	@RequiresPermissions("visit#purchaseVisitHead:rejected")
	@PermissionDataOpt(businessType = "bookVisit", beanClass = PurchaseVisitHeadService.class)
	public Result<?> refuse(@RequestBody PurchaseVisitHeadVO purchaseVisitHeadPage) {
		PurchaseVisitHead purchaseVisitHead = new PurchaseVisitHead();
		// As in confirm, only the copied header fields are passed, so lists in the body take no
		// part in refusing.
		BeanUtils.copyProperties(purchaseVisitHeadPage, purchaseVisitHead);
		purchaseVisitHeadService.refuse(purchaseVisitHead);
		return commonSuccessResult(3);
	}

	/**
	 * 总结拜访预约
	 *
	 * @param purchaseVisitHeadPage
	 * @return
	 */
	@AutoLog(busModule = "采购预约拜访头信息", value = "总结拜访预约")
	@Operation(summary = "总结拜访预约", description = "总结拜访预约")
	@PostMapping(value = "/summaryVisit")
	@SrmValidated
	@RequiresPermissions("visit#purchaseVisitHead:visitSummary")
	@PermissionDataOpt(businessType = "bookVisit", beanClass = PurchaseVisitHeadService.class)
	public Result<?> summaryVisit(@RequestBody PurchaseVisitHeadVO purchaseVisitHeadPage) {
		PurchaseVisitHead purchaseVisitHead = new PurchaseVisitHead();
		BeanUtils.copyProperties(purchaseVisitHeadPage, purchaseVisitHead);
		// Summary keeps the posted attachments but not the item lines.
		purchaseVisitHeadService.summary(purchaseVisitHead, purchaseVisitHeadPage.getPurchaseAttachmentList());
		return commonSuccessResult(3);

	}

	/**
	 * 评价拜访预约
	 *
	 * @param purchaseVisitHeadPage
	 * @return
	 */
	@AutoLog(busModule = "采购预约拜访头信息", value = "评价拜访预约")
	@Operation(summary = "评价拜访预约", description = "评价拜访预约")
	@PostMapping(value = "/evaluationVisit")
	@SrmValidated
	@RequiresPermissions("visit#purchaseVisitHead:visitEvaluation")
	@PermissionDataOpt(businessType = "bookVisit", beanClass = PurchaseVisitHeadService.class)
	public Result<?> evaluationVisit(@RequestBody PurchaseVisitHeadVO purchaseVisitHeadPage) {
		PurchaseVisitHead purchaseVisitHead = new PurchaseVisitHead();
		BeanUtils.copyProperties(purchaseVisitHeadPage, purchaseVisitHead);
		// Evaluation, like summary, passes the header and its attachments but no item lines.
		purchaseVisitHeadService.evaluation(purchaseVisitHead, purchaseVisitHeadPage.getPurchaseAttachmentList());
		return commonSuccessResult(3);
	}
}

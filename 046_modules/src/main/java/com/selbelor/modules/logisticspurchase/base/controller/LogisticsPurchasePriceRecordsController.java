/*
 * REST controller for logistics purchase price records: paged lists, add and edit, per-id state
 * changes and deletes, a detail view with attachments, per-status tab counts, a supplier list and
 * Excel export. List and count endpoints build a MyBatis-Plus QueryWrapper from the bound entity
 * plus the raw request parameters through QueryGenerator, then add endpoint-specific conditions
 * before paging. Writes and state changes hand off to LogisticsPurchasePriceRecordsService; add
 * and edit first reject an intercompany record whose account and company codes both match their
 * supplier-side counterparts. Every endpoint is gated by a Shiro permission string, and some also
 * carry data-permission or audit-log annotations.
 */
package com.selbelor.modules.logisticspurchase.base.controller;

import cn.hutool.core.convert.Convert;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MybatisPlusUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.logisticspurchase.base.entity.LogisticsPurchasePriceRecords;
import com.selbelor.modules.logisticspurchase.base.excel.LogisticsPurchasePriceRecordsExportServiceImpl;
import com.selbelor.modules.logisticspurchase.base.service.LogisticsPurchasePriceRecordsService;
import com.selbelor.modules.logisticspurchase.base.vo.LogisticsPurchasePriceRecordsVO;
import com.selbelor.modules.price.enumerate.PriceStatusEnum;
import com.google.common.collect.Lists;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 物流采购价格主数据
 */
@Tag(name="物流采购价格主数据")
@RestController
@RequestMapping("/lpbase/lpPriceRecords")
public class LogisticsPurchasePriceRecordsController extends BaseController<LogisticsPurchasePriceRecords, LogisticsPurchasePriceRecordsService> {
	/**
	 * Most endpoints call through this field, but the tab-count query uses the `service` field
	 * from BaseController.
	 */
	@Autowired
	private LogisticsPurchasePriceRecordsService logisticsPurchasePriceRecordsService;

	/**
	 * 分页列表查询
	 *
	 * @param logisticsPurchasePriceRecords
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("lpbase#lpPriceRecords:list")
	@PermissionDataView(businessType = "price")
	public Result<?> queryPageList(LogisticsPurchasePriceRecords logisticsPurchasePriceRecords,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// QueryGenerator turns the bound entity and every raw request parameter into conditions,
		// so filters sent from the client reach the SQL without code here.
		QueryWrapper<LogisticsPurchasePriceRecords> queryWrapper = QueryGenerator.initQueryWrapper(logisticsPurchasePriceRecords, req.getParameterMap());
		// MyBatis-Plus pages are 1-based, so pageNo=2 with pageSize=10 returns rows 11 to 20.
		Page<LogisticsPurchasePriceRecords> page = new Page<LogisticsPurchasePriceRecords>(pageNo, pageSize);
		IPage<LogisticsPurchasePriceRecords> pageList = logisticsPurchasePriceRecordsService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 分页列表查询
	 *
	 * @param logisticsPurchasePriceRecords
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/itemList")
	@RequiresPermissions("lpbase#lpPriceRecords:list")
	@PermissionDataView(businessType = "price")
	public Result<?> queryPageItemList(LogisticsPurchasePriceRecords logisticsPurchasePriceRecords,
									   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
									   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
									   HttpServletRequest req) {
		// Starts from the same user-driven wrapper as /list; the two in() conditions below are
		// ANDed onto it, so a row must match the user filters and both status sets.
		QueryWrapper<LogisticsPurchasePriceRecords> queryWrapper = QueryGenerator.initQueryWrapper(logisticsPurchasePriceRecords, req.getParameterMap());
		// 筛选价格中、有效的价格，且单据审批通过
		queryWrapper.lambda().in(LogisticsPurchasePriceRecords::getRecordStatus, Lists.newArrayList(PriceStatusEnum.EFFECTIVE.getValue(), PriceStatusEnum.NORMAL.getValue()))
				.in(LogisticsPurchasePriceRecords::getAuditStatus, Lists.newArrayList(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue(), AuditStatusEnum.AUDIT_FINISH.getValue()));
		Page<LogisticsPurchasePriceRecords> page = new Page<LogisticsPurchasePriceRecords>(pageNo, pageSize);
		IPage<LogisticsPurchasePriceRecords> pageList = logisticsPurchasePriceRecordsService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 分页查询有效期内的价格
	 *
	 * @param logisticsPurchasePriceRecords
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@AutoLog(value = "价格主数据-分页查询有效期内的价格")
	@Operation(summary = "分页查询有效期内的价格", description = "分页查询有效期内的价格")
	@GetMapping(value = "/avliabledPrice")
	@RequiresPermissions("lpbase#lpPriceRecords:list")
	public Result<?> queryPageAvliabledPriceList(LogisticsPurchasePriceRecords logisticsPurchasePriceRecords,
									   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
									   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
									   HttpServletRequest req) {
		// Unlike the two lists above, this endpoint has no @PermissionDataView annotation, so it
		// gets only the conditions built here.
		QueryWrapper<LogisticsPurchasePriceRecords> queryWrapper = QueryGenerator.initQueryWrapper(logisticsPurchasePriceRecords, req.getParameterMap());
		// These three equality filters are always added, whereas factory and to_company below are
		// added only when the caller supplied a non-blank value.
		queryWrapper.eq("purchase_org",logisticsPurchasePriceRecords.getPurchaseOrg());
		queryWrapper.eq("to_els_account",logisticsPurchasePriceRecords.getToElsAccount());
		queryWrapper.eq("material_number",logisticsPurchasePriceRecords.getMaterialNumber());
		if(StrUtil.isNotBlank(logisticsPurchasePriceRecords.getFactory())){
			queryWrapper.eq("factory",logisticsPurchasePriceRecords.getFactory());
		}
		if(StrUtil.isNotBlank(logisticsPurchasePriceRecords.getToCompany())){
			queryWrapper.eq("to_company",logisticsPurchasePriceRecords.getToCompany());
		}
		// Wrapping the OR in and() puts it in parentheses, giving "... AND (record_status = NORMAL
		// OR record_status = EFFECTIVE)", so the OR cannot escape the other conditions.
		queryWrapper.and(wq -> wq.eq("record_status", PriceStatusEnum.NORMAL.getValue())
				.or(qw -> qw.eq("record_status", PriceStatusEnum.EFFECTIVE.getValue())));
		// Both bounds are inclusive: a record is returned only when effective_date <= now <=
		// expiry_date, so one that expires later today still matches and one starting tomorrow
		// does not.
		queryWrapper.le("effective_date",new Date());
		queryWrapper.ge("expiry_date",new Date());
		queryWrapper.isNotNull("effective_date");
		queryWrapper.isNotNull("expiry_date");
		// Paging is applied after all validity conditions, so the total counts only prices valid
		// right now.
		Page<LogisticsPurchasePriceRecords> page = new Page<LogisticsPurchasePriceRecords>(pageNo, pageSize);
		IPage<LogisticsPurchasePriceRecords> pageList = logisticsPurchasePriceRecordsService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 *   添加
	 *
	 * @param logisticsPurchasePriceRecords
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "价格主数据-添加")
	@Operation(summary = "添加", description = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("lpbase#lpPriceRecords:add")
	@PermissionDataOpt(businessType = "price",beanClass = LogisticsPurchasePriceRecordsService.class)
	public Result<?> add(@RequestBody LogisticsPurchasePriceRecordsVO logisticsPurchasePriceRecords) {
		// Rejects only when both pairs match and all four values are present. For example,
		// elsAccount A, toElsAccount A, company C1 and toCompany C1 throws, while toCompany C2 or
		// a blank company passes. The isNotBlank checks come before each equals() so a null
		// toElsAccount or company cannot cause a NullPointerException.
		if(StrUtil.isNotBlank(logisticsPurchasePriceRecords.getToElsAccount())&&logisticsPurchasePriceRecords.getToElsAccount().equals(logisticsPurchasePriceRecords.getElsAccount())
				&&StrUtil.isNotBlank(logisticsPurchasePriceRecords.getToCompany())&&StrUtil.isNotBlank(logisticsPurchasePriceRecords.getCompany())
				&&logisticsPurchasePriceRecords.getCompany().equals(logisticsPurchasePriceRecords.getToCompany())){
			throw new ELSBootException("公司间单据，公司代码和供应商公司代码不能相同");
		}
		// The VO and its attachment list are passed separately. The same VO instance is returned,
		// so any field the service sets on it, such as a generated id, appears in the response.
		logisticsPurchasePriceRecordsService.saveLogisticsPurchasePriceRecords(logisticsPurchasePriceRecords,logisticsPurchasePriceRecords.getAttachmentList());
		return Result.ok(logisticsPurchasePriceRecords);
	}

	/**
	 *  编辑
	 *
	 * @param logisticsPurchasePriceRecords
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "价格主数据-编辑")
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("lpbase#lpPriceRecords:add")
	@PermissionDataOpt(businessType = "price",beanClass = LogisticsPurchasePriceRecordsService.class)
	public Result<?> edit(@RequestBody LogisticsPurchasePriceRecordsVO logisticsPurchasePriceRecords) {
		// Same intercompany rule as add(); a change to one check must be copied to the other.
		if(StrUtil.isNotBlank(logisticsPurchasePriceRecords.getToElsAccount())&&logisticsPurchasePriceRecords.getToElsAccount().equals(logisticsPurchasePriceRecords.getElsAccount())
				&&StrUtil.isNotBlank(logisticsPurchasePriceRecords.getToCompany())&&StrUtil.isNotBlank(logisticsPurchasePriceRecords.getCompany())
				&&logisticsPurchasePriceRecords.getCompany().equals(logisticsPurchasePriceRecords.getToCompany())){
			throw new ELSBootException("公司间单据，公司代码和供应商公司代码不能相同");
		}
		// Edit uses the same permission string as add.
		logisticsPurchasePriceRecordsService.updateLogisticsPurchasePriceRecords(logisticsPurchasePriceRecords,logisticsPurchasePriceRecords.getAttachmentList());
		return Result.ok(logisticsPurchasePriceRecords);
	}

	/**
	 * 通过id冻结
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "价格主数据-通过id冻结")
	@Operation(summary = "通过id冻结", description = "通过id冻结")
	@GetMapping(value = "/frozen")
	@RequiresPermissions("lpbase#lpPriceRecords:frozen")
	@PermissionDataOpt(businessType = "price",beanClass = LogisticsPurchasePriceRecordsService.class)
	public Result<?> frozen(@RequestParam(name = "id") String id) {
		// The controller sends only the id; the service decides which records may be frozen.
		logisticsPurchasePriceRecordsService.frozenLogisticsPurchasePriceRecords(id);
		// Frozen, thaw and cancel pass 3 to the inherited result helper, while delete and
		// deleteBatch pass 4.
		return commonSuccessResult(3);
	}

	/**
	 * 通过id解冻
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "价格主数据-通过id解冻")
	@Operation(summary = "通过id解冻", description = "通过id解冻")
	@GetMapping(value = "/thaw")
	@RequiresPermissions("lpbase#lpPriceRecords:thaw")
	@PermissionDataOpt(businessType = "price",beanClass = LogisticsPurchasePriceRecordsService.class)
	public Result<?> thaw(@RequestParam(name = "id") String id) {
		// Reverses frozen through the service, keyed by the same single id.
		logisticsPurchasePriceRecordsService.thawLogisticsPurchasePriceRecords(id);
		return commonSuccessResult(3);
	}

	/**
	 * 通过id作废
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "价格主数据-通过id作废")
	@Operation(summary = "通过id作废", description = "通过id作废")
	@GetMapping(value = "/cancel")
	@RequiresPermissions("lpbase#lpPriceRecords:cancel")
	@PermissionDataOpt(businessType = "price",beanClass = LogisticsPurchasePriceRecordsService.class)
	public Result<?> cancel(@RequestParam(name = "id") String id) {
		// Cancel changes the record through the service rather than removing it, and reports the
		// same result code as freeze and thaw.
		logisticsPurchasePriceRecordsService.cancelLogisticsPurchasePriceRecords(id);
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "价格主数据-通过id删除")
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("lpbase#lpPriceRecords:delete")
	@PermissionDataOpt(businessType = "price",beanClass = LogisticsPurchasePriceRecordsService.class)
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// Single delete goes through the service's own delete method rather than the base
		// removeById.
		logisticsPurchasePriceRecordsService.delLogisticsPurchasePriceRecords(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "价格主数据-批量删除")
	@Operation(summary = "批量删除", description = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("lpbase#lpPriceRecords:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// Splitting on commas does no trimming: "a,b" gives [a, b], "a, b" gives [a, " b"] and
		// "a,,b" keeps an empty id, while trailing empties such as "a," are dropped. Arrays.asList
		// gives a fixed-size list, so the service cannot add or remove entries.
		List<String> idList = Arrays.asList(ids.split(","));
		logisticsPurchasePriceRecordsService.delBatchLogisticsPurchasePriceRecords(idList);
		return commonSuccessResult(4);
	}

	/**
	 * Returns the entity with its attachments in one VO, so the edit form can reload what add or
	 * edit saved.
	 */
	@Operation(summary = "通过id查询", description = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("lpbase#lpPriceRecords:view")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// The record id doubles as the main id for the attachment lookup below.
		LogisticsPurchasePriceRecords logisticsPurchasePriceRecords = logisticsPurchasePriceRecordsService.getById(id);

		// The attachment service comes from SrmRpcUtil at call time instead of being injected.
		PurchaseAttachmentRpcService purchaseAttachmentRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class);
		List<PurchaseAttachmentDTO> attachmentDTOS = purchaseAttachmentRpcService.selectByMainId(id);
		// Hutool copies the entity's matching properties into a new VO, and attachments are then
		// set on that VO only.
		LogisticsPurchasePriceRecordsVO vo = Convert.convert(LogisticsPurchasePriceRecordsVO.class,logisticsPurchasePriceRecords);
		vo.setAttachmentList(attachmentDTOS);
		return Result.ok(vo);
	}

	/**
	 * 通过列表页页签数量查询
	 *
	 * @param logisticsPurchasePriceRecords
	 * @param req
	 * @return
	 */
	@Operation(summary = "通过列表页页签数量查询", description = "列表页页签数量查询")
	@GetMapping(value = "/counts")
	@RequiresPermissions("lpbase#lpPriceRecords:list")
	public Result<?> queryTabsCount(LogisticsPurchasePriceRecords logisticsPurchasePriceRecords, HttpServletRequest req) {
		// Builds one "all" tab followed by one tab per dictionary price status, each with a row
		// count under the current filters.
		List<CountVO> result = new ArrayList<>();
		QueryWrapper<LogisticsPurchasePriceRecords> queryWrapper = QueryGenerator.initQueryWrapper(logisticsPurchasePriceRecords, req.getParameterMap());
		// 分组查询需要清除自定义的排序
		MybatisPlusUtils.clearOrderBy(queryWrapper);
		// The count is aliased to participateQuantity so each grouped row maps back onto an entity
		// whose participateQuantity field holds that status's count.
		queryWrapper.select("record_status", "count(0) as participateQuantity");
		queryWrapper.groupBy("record_status");
		// Every returned entity is one status bucket, not a price record.
		List<LogisticsPurchasePriceRecords> list = service.list(queryWrapper);
		// Each record_status appears once after grouping, so the map holds one count per status
		// present in the data.
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(LogisticsPurchasePriceRecords::getRecordStatus, LogisticsPurchasePriceRecords::getParticipateQuantity));
		// The "all" total sums every bucket, including statuses missing from the dictionary. With
		// NORMAL=5 and FROZEN=2 it is 7.
		Integer all = 0;
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all += entry.getValue();
		}
		// A null value on the "all" tab means no status filter is applied when it is selected.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "recordStatus", null, all));
		// Tabs follow the tenant's "priceStatus" dictionary in the order it returns its items, so
		// changing that dictionary changes the tabs.
		List<DictDTO> srmRectificationAppealStatus = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("priceStatus", TenantContext.getTenant());
		for (DictDTO status : srmRectificationAppealStatus) {
			// A dictionary status with no matching rows gets 0 rather than null, so every tab has
			// a number.
			Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
			// The label uses the item's i18n key, falling back to the dictionary text.
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "recordStatus", status.getValue(), total));
		}
		return Result.ok(result);
	}

	/**
	 * 供应商信息列表查询
	 *
	 * @return
	 */
	@Operation(summary = "价格主数据", description = "供应商信息列表查询")
	@GetMapping(value = "/querySupplierList")
	@RequiresPermissions("lpbase#lpPriceRecords:export")
	public Result<?> querySupplierList(@RequestParam(name = "sourceType", required = false) String sourceType,
									   @RequestParam(name = "subjectNumber", required = false) String subjectNumber,
									   @RequestParam(name = "subjectYear", required = false) String subjectYear){

		// All three filters are optional and are passed on as given, possibly null.
		return Result.ok(logisticsPurchasePriceRecordsService.getInformationRecordsSupplierList(sourceType,subjectNumber,subjectYear));
	}

	/**
	 * 导出
	 *
	 * @param request
	 * @param object
	 * @return
	 */
	@PostMapping(value = "/exportXls")
	@PermissionDataView(businessType = "price")
	@RequiresPermissions("lpbase#lpPriceRecords:export")
	public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
		// Export reuses the base controller's flow, with the logistics price export service
		// choosing the rows and columns; the body map carries the export options.
		return super.exportXls(request, object, LogisticsPurchasePriceRecordsExportServiceImpl.class);
	}
}

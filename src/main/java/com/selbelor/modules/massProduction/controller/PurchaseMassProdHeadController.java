/*
 * REST endpoints for purchaser-side mass production approval documents, each made of a header and
 * two child lists: PPAP rows and sample inspection rows. The save, edit and submit endpoints copy
 * the request VO's matching properties into a fresh header entity, then hand the header and both
 * child lists from the VO to the service in one call. The read endpoints load the header by id and
 * the current tenant, copy it into a VO, then attach child rows looked up by the header id. The
 * counts endpoint reuses the list filters, groups rows by documents_status and merges the totals
 * with a status dictionary to build the tab badges.
 */
package com.selbelor.modules.massProduction.controller;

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
import com.selbelor.modules.massProduction.entity.PurMassProdPpapItemVo;
import com.selbelor.modules.massProduction.entity.PurchaseMassProdHead;
import com.selbelor.modules.massProduction.entity.PurchaseMassProdPpapItem;
import com.selbelor.modules.massProduction.entity.PurchaseMassProdSampleItem;
import com.selbelor.modules.massProduction.service.PurchaseMassProdHeadService;
import com.selbelor.modules.massProduction.service.PurchaseMassProdPpapItemService;
import com.selbelor.modules.massProduction.service.PurchaseMassProdSampleItemService;
import com.selbelor.modules.massProduction.vo.PurchaseMassProdConfirmVo;
import com.selbelor.modules.massProduction.vo.PurchaseMassProdHeadAudiVO;
import com.selbelor.modules.massProduction.vo.PurchaseMassProdHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Mapped under /other/purchaseMassProdHead; commonSuccessResult and the service field used by the
 * counts endpoint come from BaseController.
 */
@RestController
@RequestMapping("/other/purchaseMassProdHead")
@Slf4j
@Tag(name="采购方量产批准单表头")
@BusinessModule(module = "massProdHead")
public class PurchaseMassProdHeadController extends BaseController<PurchaseMassProdHead, PurchaseMassProdHeadService> {

	@Autowired
	private PurchaseMassProdHeadService purchaseMassProdHeadService;
	@Autowired
	private PurchaseMassProdSampleItemService purchaseMassProdSampleItemService;
	@Autowired
	private PurchaseMassProdPpapItemService purchaseMassProdPpapItemService;

	/**
	 * In this controller it is called only by queryTabsCount, to fetch the status dictionary.
	 */
	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;

 	/**
	 * 分页列表查询
	 *
	 * @param purchaseMassProdHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	 @Operation(summary = "分页列表查询", description = "分页列表查询")
	 @GetMapping(value = "/list")
	 @PermissionDataView(businessType = "massProdHead")
	 @RequiresPermissions("massProdHead#purchaseMassProdHead:list")
	 public Result<?> queryPageList(PurchaseMassProdHead purchaseMassProdHead,
									@RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
									@RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
									HttpServletRequest req) {
		 // The filters come from both the bound entity fields and the raw request parameters;
		 // paging defaults to page 1 with 10 rows when the caller omits them.
		 QueryWrapper<PurchaseMassProdHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseMassProdHead, req.getParameterMap());
		 Page<PurchaseMassProdHead> page = new Page<>(pageNo, pageSize);
		 // The returned page carries both the records and the total count for the filtered query.
		 IPage<PurchaseMassProdHead> pageList = purchaseMassProdHeadService.page(page, queryWrapper);
		 return Result.ok(pageList);
	 }

	
	/**
	 * 添加
	 *
	 * @param purchaseMassProdHeadPage
	 * @return
	 */
	@SrmValidated
	@AutoLog("采购方量产批准-添加")
	@Operation(summary = "新建保存", description = "新建保存")
	@PostMapping(value = "/saveMain")
	@RequiresPermissions("massProdHead#purchaseMassProdHead:add")
	@PermissionDataOpt(businessType = "massProdHead", beanClass = PurchaseMassProdHeadService.class)
	public Result<?> saveMain(@RequestBody PurchaseMassProdHeadVO purchaseMassProdHeadPage) {
		PurchaseMassProdHead purchaseMassProdHead = new PurchaseMassProdHead();
		// copyProperties copies only properties whose names and types match, so the child lists
		// are read from the VO separately on the next line.
		BeanUtils.copyProperties(purchaseMassProdHeadPage, purchaseMassProdHead);
		purchaseMassProdHeadService.saveMain(purchaseMassProdHead, purchaseMassProdHeadPage.getMassProdPpapItemList(),purchaseMassProdHeadPage.getPurchaseMassProdSampleItemList());
		// The response is the same header instance that was passed to the service, so any field
		// the service writes onto it appears in the reply.
		return Result.ok(purchaseMassProdHead);
	}

	/**
	 * 编辑
	 *
	 * @param purchaseMassProdHeadPage
	 * @return
	 */
	@SrmValidated
	@AutoLog(busModule = "采购方量产批准单表头", value = "编辑")
	@Operation(summary = "编辑保存", description = "编辑保存")
	@PostMapping(value = "/updateMain")
	@RequiresPermissions("massProdHead#purchaseMassProdHead:edit")
	@PermissionDataOpt(businessType = "massProdHead", beanClass = PurchaseMassProdHeadService.class)
	public Result<?> updateMain(@RequestBody PurchaseMassProdHeadVO purchaseMassProdHeadPage) {
		PurchaseMassProdHead purchaseMassProdHead = new PurchaseMassProdHead();
		// The same VO-to-entity copy as saveMain; the header and both lists go to updateMain
		// together.
		BeanUtils.copyProperties(purchaseMassProdHeadPage, purchaseMassProdHead);
		purchaseMassProdHeadService.updateMain(purchaseMassProdHead, purchaseMassProdHeadPage.getMassProdPpapItemList(),purchaseMassProdHeadPage.getPurchaseMassProdSampleItemList());
		return Result.ok(purchaseMassProdHead);
	}

	@SrmValidated
	@AutoLog(busModule = "采购方量产批准单表头", value = "提交")
	@Operation(summary = "提交", description = "提交")
	@PostMapping(value = "/newSubmit")
	@RequiresPermissions("massProdHead#purchaseMassProdHead:submit")
	@PermissionDataOpt(businessType = "massProdHead", beanClass = PurchaseMassProdHeadService.class)
	public Result<?> newSubmit(@RequestBody PurchaseMassProdHeadVO purchaseMassProdHeadPage) {
		PurchaseMassProdHead purchaseMassProdHead = new PurchaseMassProdHead();
		BeanUtils.copyProperties(purchaseMassProdHeadPage, purchaseMassProdHead);
		// Like saveMain, the header instance given to the service is echoed back.
		purchaseMassProdHeadService.newSubmit(purchaseMassProdHead, purchaseMassProdHeadPage.getMassProdPpapItemList(),purchaseMassProdHeadPage.getPurchaseMassProdSampleItemList());
		return Result.ok(purchaseMassProdHead);
	}
	@SrmValidated
	@AutoLog(busModule = "采购方量产批准单表头", value = "更新提交")
	@Operation(summary = "更新提交", description = "更新提交")
	@PostMapping(value = "/updateSubmit")
	@RequiresPermissions("massProdHead#purchaseMassProdHead:submit")
	@PermissionDataOpt(businessType = "massProdHead", beanClass = PurchaseMassProdHeadService.class)
	public Result<?> updateSubmit(@RequestBody PurchaseMassProdHeadVO purchaseMassProdHeadPage) {
		PurchaseMassProdHead purchaseMassProdHead = new PurchaseMassProdHead();
		BeanUtils.copyProperties(purchaseMassProdHeadPage, purchaseMassProdHead);
		purchaseMassProdHeadService.updateSubmit(purchaseMassProdHead, purchaseMassProdHeadPage.getMassProdPpapItemList(),purchaseMassProdHeadPage.getPurchaseMassProdSampleItemList());
		// Unlike newSubmit, this replies with the base controller's shared success result rather
		// than the header.
		return commonSuccessResult(3);
	}
	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "采购方量产批准单表头", value = "通过id删除")
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("massProdHead#purchaseMassProdHead:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		// Deletion is exposed over GET with the id as a query parameter.
		purchaseMassProdHeadService.delMain(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(busModule = "采购方量产批准单表头", value = "批量删除")
	@Operation(summary = "批量删除", description = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("massProdHead#purchaseMassProdHead:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// The ids are split on commas with no trimming, so "a,b" becomes ["a","b"], "a, b" gives "
		// b" as the second id, and an empty string yields a single empty id; Arrays.asList returns
		// a fixed-size list.
		this.purchaseMassProdHeadService.delBatchMain(Arrays.asList(ids.split(",")));
		return commonSuccessResult(4);
	}


	@SrmValidated
	@AutoLog(busModule = "采购方量产批准单表头", value = "保存待确认状态量产批量单")
	@Operation(summary = "保存待确认状态量产批量单", description = "保存待确认状态量产批量单")
	@PostMapping(value = "/updateWaitConfirm")
	@RequiresPermissions("massProdHead#purchaseMassProdHead:confirm")
	public Result<?> updateWaitConfirm(@RequestBody PurchaseMassProdConfirmVo purchaseMassProdConfirmVo) {

		// Replies with the request VO itself, not a reloaded document.
		purchaseMassProdHeadService.updateWaitConfirm(purchaseMassProdConfirmVo);
		return Result.ok(purchaseMassProdConfirmVo);
	}

	@SrmValidated
	@AutoLog(busModule = "采购方量产批准单表头", value = "保存待确认状态量产批量单")
	@Operation(summary = "确认待确认状态量产批量单", description = "确认待确认状态量产批量单")
	@PostMapping(value = "/confirm")
	@RequiresPermissions("massProdHead#purchaseMassProdHead:confirm")
	public Result<?> confirm(@RequestBody PurchaseMassProdConfirmVo purchaseMassProdConfirmVo) {
		// Replies with the shared success result instead of the VO, unlike updateWaitConfirm.
		purchaseMassProdHeadService.confirm(purchaseMassProdConfirmVo);
		return commonSuccessResult(3);
	}

	
	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过id查询", description = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("massProdHead#purchaseMassProdHead:query")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// The header must match both the id and the current tenant; when no row matches, getOne
		// returns null and Spring's copyProperties rejects the null source with an
		// IllegalArgumentException.
		PurchaseMassProdHead purchaseMassProdHead = purchaseMassProdHeadService.getOne(new QueryWrapper<PurchaseMassProdHead>().eq("id",id).eq("els_account",TenantContext.getTenant()));
		PurchaseMassProdHeadVO purchaseMassProdHeadVO = new PurchaseMassProdHeadVO();
		BeanUtils.copyProperties(purchaseMassProdHead, purchaseMassProdHeadVO);
		//量产批准ppap明细
		List<PurchaseMassProdPpapItem> purchaseMassProdPpapItemList = purchaseMassProdPpapItemService.selectByMainId(id);
		purchaseMassProdHeadVO.setMassProdPpapItemList(purchaseMassProdPpapItemList);
		//量产批准样品检测明细
		List<PurchaseMassProdSampleItem> purchaseMassProdSampleItemList = purchaseMassProdSampleItemService.selectByMainId(id);
		purchaseMassProdHeadVO.setPurchaseMassProdSampleItemList(purchaseMassProdSampleItemList);
		return Result.ok(purchaseMassProdHeadVO);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过id查询", description = "通过id查询")
	@GetMapping(value = "/getDetailById")
	@RequiresPermissions("massProdHead#purchaseMassProdHead:query")
	public Result<?> getDetailById(@RequestParam(name="id") String id) {
		// Loads the same tenant-scoped header as queryById, but fills a different response VO.
		PurchaseMassProdHead purchaseMassProdHead = purchaseMassProdHeadService.getOne(new QueryWrapper<PurchaseMassProdHead>()
				.eq("id", id)
				.eq("els_account", TenantContext.getTenant()));
		PurchaseMassProdHeadAudiVO audiVO = new PurchaseMassProdHeadAudiVO();
		BeanUtils.copyProperties(purchaseMassProdHead,audiVO);
		//量产批准ppap明细
		List<PurMassProdPpapItemVo> pPapItemList = purchaseMassProdPpapItemService.getDetailByHeadId(id);
		audiVO.setMassProdPpapItemList(pPapItemList);
		//量产批准样品检测明细
		List<PurchaseMassProdSampleItem> purchaseMassProdSampleItemList = purchaseMassProdSampleItemService.selectByMainId(id);
		audiVO.setPurchaseMassProdSampleItemList(purchaseMassProdSampleItemList);

		return Result.ok(audiVO);
	}

	@SrmValidated
	@AutoLog(busModule = "采购方量产批准单表头", value = "退回")
	@Operation(summary = "退回", description = "退回")
	@PostMapping(value = "/sendBackToSale/{recordId}")
	@RequiresPermissions("massProdHead#purchaseMassProdHead:sendBackToSale")
	public Result<?> sendBackToSale(@PathVariable String recordId) {
		// The record id arrives as a path segment, and the reply carries no data.
		this.purchaseMassProdHeadService.sendBackToSale(recordId);
		return Result.ok();
	}

	/**
	 * 通过采购方量产批准单表头id查询采购方量产批准ppap行
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过采购方量产批准单表头id查询供应商量产批准ppap行", description = "通过采购方量产批准单表头id查询采购方量产批准ppap行")
	@GetMapping(value = "/queryPurchaseMassProdPpapItemByMainId")
	@RequiresPermissions("massProdHead#purchaseMassProdHead:query")
	public Result<?> queryPurchaseMassProdPpapItemListByMainId(@RequestParam(name = "id") String id) {
		// Returns only the PPAP rows, without the header.
		List<PurchaseMassProdPpapItem> purchaseMassProdPpapItemList = purchaseMassProdPpapItemService.selectByMainId(id);
		return Result.ok(purchaseMassProdPpapItemList);
	}

	/**
	 * 通过采购方量产批准单表头id查询采购方量产批准样品检测行
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过采购方量产批准单表头id查询采购方量产批准样品检测行", description = "通过采购方量产批准单表头id查询采购方量产批准样品检测行")
	@GetMapping(value = "/queryPurchaseMassProdSampleItemByMainId")
	@RequiresPermissions("massProdHead#purchaseMassProdHead:query")
	public Result<?> queryPurchaseMassProdSampleItemListByMainId(@RequestParam(name = "id") String id) {
		// Returns only the sample inspection rows, without the header.
		List<PurchaseMassProdSampleItem> purchaseMassProdSampleItemList = purchaseMassProdSampleItemService.selectByMainId(id);
		return Result.ok(purchaseMassProdSampleItemList);
	}


	/**
	 * 列表页页签数量查询
	 *
	 */
	@Operation(summary = "通过列表页页签数量查询", description = "列表页页签数量查询")
	@GetMapping(value = "/counts")
	@PermissionDataView(businessType = "massProdHead")
	@RequiresPermissions("massProdHead#purchaseMassProdHead:list")
	public Result<?> queryTabsCount(PurchaseMassProdHead purchaseMassProdHead,HttpServletRequest req) {
		// The same filters as the list endpoint are applied, so the tab counts match what the list
		// would show.
		QueryWrapper<PurchaseMassProdHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseMassProdHead, req.getParameterMap());
		// Replaces the selected columns with the status and a row count, aliased to the camelCase
		// keys read back below.
		queryWrapper.select("documents_status as documentsStatus","count(0) as countTotal");
		queryWrapper.groupBy("documents_status");
		// Each returned map is one status group, keyed by the two aliases.
		List<Map<String, Object>> listMaps = this.service.listMaps(queryWrapper);
		// With no matching rows the reply is an empty list, so not even the "all" tab is returned.
		if(CollectionUtils.isEmpty(listMaps)){
			return Result.ok(Collections.emptyList());
		}
		List<CountVO> result = new ArrayList<>();
		// countTotal goes through toString before parsing, so whatever numeric type the driver
		// returns is accepted; groups {0:5} and {1:3} give all = 8.
		Integer all = listMaps.stream().mapToInt(map -> map.get("countTotal") == null ? 0 : Integer.parseInt(map.get("countTotal").toString())).sum();
		// The "all" tab has a null status value and counts every group, including statuses that
		// get no tab of their own.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "documentsStatus", null, all));
		// A null status is mapped to the key "-1"; grouping by documents_status leaves one map per
		// status, and toMap throws IllegalStateException if two maps share a key.
		Map<String, Integer> countMap = listMaps.stream()
				.collect(Collectors.toMap(map -> map.get("documentsStatus") == null ? "-1" : map.get("documentsStatus").toString(),
						map -> map.get("countTotal") == null ? 0 : Integer.parseInt(map.get("countTotal").toString())));
		// The tabs after "all" follow the order of the items in this tenant's dictionary.
		List<DictDTO> srmContractStatus = invokeBaseRpcService.queryDictItemsByCode("purchase_mass_prod_head_doc_status", TenantContext.getTenant());

		// Only dictionary values "0" to "3" get a tab; rows in any other status still count toward
		// "all", so a status "4" with 2 rows raises "all" by 2 but adds no tab.
		String[] statuses = new String[]{"0","1","2","3"};
		List<String> statusList = Arrays.asList(statuses);
		for (DictDTO status : srmContractStatus) {
			if (statusList.contains(status.getValue())) {
				// A status that is in the dictionary but has no rows still gets a tab, with a
				// count of 0.
				Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
				// The tab label is the translation of the dictionary item's i18n key, with its
				// plain text as the fallback.
				result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "documentsStatus", status.getValue(), total));
			}
		}
		return Result.ok(result);
	}

	@SrmValidated
	@Operation(summary = "复制", description = "复制")
	@PostMapping(value = "/copy/{id}")
	@RequiresPermissions("massProdHead#purchaseMassProdHead:copy")
	public Result<?> copy(@PathVariable String id) {
		// The id comes from the path; the reply carries no data, so the caller gets nothing about
		// the new record.
		this.purchaseMassProdHeadService.copy(id);
		return Result.ok();
	}
}

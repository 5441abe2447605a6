/*
 * Serves the supplier-side view of mass-production approval heads over REST, with each handler
 * gated by a Shiro permission string. Listing and tab counting both build a query from the bound
 * entity fields plus the raw request parameters. Save and confirm hand the whole PPAP upload
 * payload to the head service. Lookups by id restrict the head to the current tenant through
 * els_account, then attach either its own sale PPAP rows or the purchaser-side PPAP rows linked to
 * it. The handlers keep no state of their own and can be called in any order.
 */
package com.selbelor.modules.massProduction.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.massProduction.entity.PurchaseMassProdPpapItem;
import com.selbelor.modules.massProduction.entity.PurchaseMassProdSampleItem;
import com.selbelor.modules.massProduction.entity.SaleMassProdHead;
import com.selbelor.modules.massProduction.entity.SaleMassProdPpapItem;
import com.selbelor.modules.massProduction.service.PurchaseMassProdPpapItemService;
import com.selbelor.modules.massProduction.service.PurchaseMassProdSampleItemService;
import com.selbelor.modules.massProduction.service.SaleMassProdHeadService;
import com.selbelor.modules.massProduction.service.SaleMassProdPpapItemService;
import com.selbelor.modules.massProduction.vo.SaleMassProdHeadUploadPpapVo;
import com.selbelor.modules.massProduction.vo.SaleMassProdHeadVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 供应商量产批准单表头
 */
@Slf4j
@RestController
@RequestMapping("/other/saleMassProdHead")
@Tag(name = "供应商量产批准单表头")
public class SaleMassProdHeadController extends BaseController<SaleMassProdHead, SaleMassProdHeadService> {
	/**
	 * The injected head service drives paging, save, confirm and the id lookups; queryTabsCount
	 * instead uses the service field inherited from BaseController.
	 */
	@Autowired
	private SaleMassProdHeadService saleMassProdHeadService;
	@Autowired
	private PurchaseMassProdPpapItemService purchaseMassProdPpapItemService;
	@Autowired
	private PurchaseMassProdSampleItemService purchaseMassProdSampleItemService;
	@Autowired
	private SaleMassProdPpapItemService saleMassProdPpapItemService;

	/**
	 * 分页列表查询
	 */
	@Operation(summary = "分页列表查询",description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("massProdHead#saleMassProdHead:list")
	public Result<?> queryPageList(SaleMassProdHead saleMassProdHead,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Filters come from whatever fields Spring bound onto saleMassProdHead together with every
		// request parameter, so the same URL parameters shape both the list and the counts
		// endpoint.
		QueryWrapper<SaleMassProdHead> queryWrapper = QueryGenerator.initQueryWrapper(saleMassProdHead, req.getParameterMap());
		// pageNo is 1-based and defaults to 1, with 10 rows per page unless pageSize is sent.
		Page<SaleMassProdHead> page = new Page<>(pageNo, pageSize);
		IPage<SaleMassProdHead> pageList = saleMassProdHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 *   保存
	 */
	@SrmValidated
	@AutoLog(busModule = "供应商量产批准单保存",value = "供应商量产批准单保存")
	@Operation(summary = "供应商量产批准单保存",description = "供应商量产批准单保存")
	@PostMapping(value = "/saveMain")
	@RequiresPermissions("massProdHead#saleMassProdHead:edit")
	public Result<?> saveMain(@RequestBody SaleMassProdHeadUploadPpapVo uploadPpapVo){
		// All persistence is delegated to the service; the controller adds only validation,
		// logging and the permission check through annotations.
		saleMassProdHeadService.saveMain(uploadPpapVo);
		return Result.ok();
	}

	/**
	 *   提交
	 */
	@SrmValidated
	@AutoLog(busModule = "供应商量产批准单提交",value = "供应商量产批准单提交")
	@Operation(summary = "供应商量产批准单提交",description = "供应商量产批准单提交")
	@PostMapping(value = "/confirm")
	@RequiresPermissions("massProdHead#saleMassProdHead:confirm")
	public Result<?> confirm(@RequestBody SaleMassProdHeadUploadPpapVo uploadPpapVo){
		saleMassProdHeadService.confirm(uploadPpapVo);
		return super.commonSuccessResult(3);
	}

	/**
	 * 通过id查询
	 */
	@Operation(summary = "通过id查询",description = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("massProdHead#saleMassProdHead:query")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// Matching on both id and the tenant from TenantContext keeps a head that belongs to
		// another account from being returned by id alone.
		SaleMassProdHead saleMassProdHead = saleMassProdHeadService.getOne(new QueryWrapper<SaleMassProdHead>().eq("id", id)
				.eq("els_account", TenantContext.getTenant())
		);
		SaleMassProdHeadVO saleMassProdHeadVO = new SaleMassProdHeadVO();
		BeanUtils.copyProperties(saleMassProdHead,saleMassProdHeadVO);
		//查询量产批准ppap行
		List<SaleMassProdPpapItem> purchaseMassProdPpapItemList = saleMassProdPpapItemService.selectByMainId(id);
		// The PPAP rows are looked up by the requested id rather than by the loaded head, so they
		// are keyed on the same id string.
		saleMassProdHeadVO.setMassProdPpapItemList(purchaseMassProdPpapItemList);
		return Result.ok(saleMassProdHeadVO);
	}

	@Operation(summary = "通过供应商量产批准单表头id查询采购方量产批准ppap行",description = "通过供应商量产批准单表头id查询采购方量产批准ppap行")
	@GetMapping(value = "/querySaleMassProdPpapItemByMainId")
	@RequiresPermissions("massProdHead#saleMassProdHead:query")
	public Result<?> querySaleMassProdPpapItemListByMainId(@RequestParam(name = "id") String id) {
		SaleMassProdHead saleMassProdHead = saleMassProdHeadService.getOne(new QueryWrapper<SaleMassProdHead>().eq("id", id)
				.eq("els_account", TenantContext.getTenant())
		);
		// A missing or foreign-tenant head yields an empty list, so purchaser rows are never
		// exposed without a matching head for this tenant.
		if (saleMassProdHead == null) {
			return Result.ok(Collections.emptyList());
		}
		// Purchaser PPAP rows are fetched by relation id, that is, by the supplier head's id
		// rather than by a purchaser head id.
		List<PurchaseMassProdPpapItem> purchaseMassProdPpapItemList = purchaseMassProdPpapItemService.selectRelationId(id);
		return Result.ok(purchaseMassProdPpapItemList);
	}

	@Operation(summary = "通过采购方量产批准单表头id查询采购方量产批准样品检测行",description = "通过采购方量产批准单表头id查询采购方量产批准样品检测行")
	@GetMapping(value = "/queryPurchaseMassProdSampleItemByMainId")
	@RequiresPermissions("massProdHead#saleMassProdHead:query")
	public Result<?> queryPurchaseMassProdSampleItemListByMainId(@RequestParam(name = "id") String id) {
		// The id is passed straight to the sample-item service as a main id, with no head lookup
		// or tenant filter in this handler.
		List<PurchaseMassProdSampleItem> purchaseMassProdSampleItemList = purchaseMassProdSampleItemService.selectByMainId(id);
		return Result.ok(purchaseMassProdSampleItemList);
	}

	/**
	 *   列表页页签数量查询
	 */
	@Operation(summary = "通过列表页页签数量查询",description = "列表页页签数量查询")
	@GetMapping("/counts")
	@RequiresPermissions("massProdHead#saleMassProdHead:list")
	public Result<?> queryTabsCount(SaleMassProdHead query, HttpServletRequest req) {
		QueryWrapper<SaleMassProdHead> queryWrapper = QueryGenerator.initQueryWrapper(query, req.getParameterMap());
		// Replacing the selected columns turns the filtered query into one row per
		// documents_status holding the status and its row count.
		queryWrapper.select(new String[]{"documents_status as documentsStatus", "count(0) as countTotal"});
		queryWrapper.groupBy("documents_status");
		List<Map<String, Object>> listMaps = this.service.listMaps(queryWrapper);
		if (CollectionUtils.isEmpty(listMaps)) {
			return Result.ok(Collections.emptyList());
		}
		List<CountVO> result = new ArrayList<>();
		// The "all" tab sums every group, including statuses outside 1 to 3 and rows with a null
		// status; a null count is treated as 0.
		Integer all = listMaps.stream()
				.mapToInt(map ->
						(map.get("countTotal") == null) ? 0 : Integer.parseInt(map.get("countTotal").toString())).sum();
		result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"), "documentsStatus",null, all));
		// A null status becomes the key "-1". Because the query groups by status, each key appears
		// once, which keeps toMap from meeting duplicate keys.
		Map<String, Integer> countMap = listMaps.stream()
				.collect(Collectors.toMap(
						map ->
								(map.get("documentsStatus") == null) ? "-1" : map.get("documentsStatus").toString(),
						map ->
								(map.get("countTotal") == null) ? 0 : Integer.parseInt(map.get("countTotal").toString())));
		HashMap<String, String> statusMap = new HashMap<>();
		statusMap.put("1", I18nUtil.translate("i18n_dict_oXVJL_66bf1ab0","待上传资料"));
		statusMap.put("2", I18nUtil.translate("i18n_field_oRL_175b33b","待确认"));
		statusMap.put("3", I18nUtil.translate("i18n_title_confirmed","已确认"));
		// Exactly the three known statuses get tabs, each defaulting to 0, and they come out in
		// HashMap iteration order. Example: groups 1→4, 2→2 and null→1 give all=7, then tabs 1=4,
		// 2=2 and 3=0; the null group counts only toward all.
		for (Map.Entry<String, String> entry : statusMap.entrySet()) {
			String status = entry.getKey();
			Integer total = (countMap.get(status) == null) ? 0 : countMap.get(status);
			result.add(new CountVO(entry.getValue(), "documentsStatus", status, total));
		}
		return Result.ok(result);
	}

}

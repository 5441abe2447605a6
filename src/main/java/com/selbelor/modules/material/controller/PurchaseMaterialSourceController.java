/*
 * Serves the REST endpoints for material source list records. It covers paging, status tab counts,
 * add, edit, publish (from a request body or a path id), freeze, thaw, cancel, delete, batch
 * delete, lookup by id, export, and ERP pull and push. Status changes and persistence are handed
 * to PurchaseMaterialSourceService, and each action reports a common success result from the base
 * controller. queryTabsCount runs one grouped count query and pairs its counts with the items of
 * the "sourceStatus" dictionary, which it fetches by RPC for the current tenant. The result is one
 * "All" tab plus one tab per dictionary status.
 */
package com.selbelor.modules.material.controller;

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
import com.selbelor.common.util.MybatisPlusUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.material.entity.PurchaseMaterialSource;
import com.selbelor.modules.material.excel.PurchaseMaterialSourceExportServiceImpl;
import com.selbelor.modules.material.service.PurchaseMaterialSourceService;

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
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 物料货源清单
 */
@RestController
@RequestMapping("/material/purchaseMaterialSource")
@Tag(name = "物料货源清单")
@Slf4j
@BusinessModule(module = "materialSource")
public class PurchaseMaterialSourceController extends BaseController<PurchaseMaterialSource, PurchaseMaterialSourceService> {

	/**
	 * Injected service used by most endpoints; queryTabsCount instead uses the inherited service
	 * field.
	 */
	@Autowired
	private PurchaseMaterialSourceService purchaseMaterialSourceService;
	/**
	 * 分页列表查询
	 */
	@Operation(summary="分页列表查询", description="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions(value = {"materialSource#PurchaseMaterialSource:list"})
	@PermissionDataView(businessType= "materialSource")
	public Result<?> queryPageList(PurchaseMaterialSource purchaseMaterialSource,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Builds the filter from the fields bound onto the entity and from the raw request
		// parameter map.
		QueryWrapper<PurchaseMaterialSource> queryWrapper = QueryGenerator.initQueryWrapper(purchaseMaterialSource, req.getParameterMap());
		// MyBatis-Plus pages start at 1: pageNo=2 with pageSize=10 covers rows 11 to 20; the
		// defaults are page 1 of 10.
		Page<PurchaseMaterialSource> page = new Page<PurchaseMaterialSource>(pageNo, pageSize);
		IPage<PurchaseMaterialSource> pageList = purchaseMaterialSourceService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 */
	@SrmValidated
	@AutoLog(value = "货源清单-添加",operateType = 2)
	@Operation(summary="添加", description="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions(value = {"materialSource#PurchaseMaterialSource:add"})
	@PermissionDataOpt(businessType= "materialSource", beanClass = PurchaseMaterialSourceService.class)
	public Result<?> add(@RequestBody PurchaseMaterialSource purchaseMaterialSource) {
		// The request object itself is returned, so any values the service sets on it during the
		// save appear in the response.
		purchaseMaterialSourceService.savePurchaseMaterialSource(purchaseMaterialSource);

		return Result.ok(purchaseMaterialSource);
	}

	/**
	 * 编辑
	 */
	@SrmValidated
	@AutoLog(value = "货源清单-编辑")
	@Operation(summary="编辑", description="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions(value = {"materialSource#PurchaseMaterialSource:edit"})
	@PermissionDataOpt(businessType= "materialSource",beanClass = PurchaseMaterialSourceService.class)
	public Result<?> edit(@RequestBody PurchaseMaterialSource purchaseMaterialSource) {
		// After the update, the response re-reads the row through queryById, so it shows the
		// stored state for the current tenant.
		purchaseMaterialSourceService.updatePurchaseMaterialSource(purchaseMaterialSource);
		String id = purchaseMaterialSource.getId();
		return queryById(id);
	}

	/**
	 * 发布
	 */
	@SrmValidated
	@AutoLog(value = "货源清单-发布")
	@Operation(summary="发布", description="发布")
	@PostMapping(value = "/publish")
	@RequiresPermissions(value = {"materialSource#PurchaseMaterialSource:publish"})
	@PermissionDataOpt(businessType= "materialSource",beanClass = PurchaseMaterialSourceService.class)
	public Result<?> publish(@RequestBody PurchaseMaterialSource purchaseMaterialSource) {
		// Publishes using the full submitted record, whereas publishById below publishes from the
		// id alone; both need the same publish permission.
		purchaseMaterialSourceService.publishPurchaseMaterialSource(purchaseMaterialSource);
		return super.commonSuccessResult(3);
	}

	/**
	 * 发布
	 */
	@SrmValidated
	@AutoLog(value = "货源清单-发布")
	@Operation(summary="发布", description="发布")
	@PostMapping(value = "/publish/{id}")
	@RequiresPermissions(value = {"materialSource#PurchaseMaterialSource:publish"})
	@PermissionDataOpt(businessType= "materialSource",beanClass = PurchaseMaterialSourceService.class)
	public Result<?> publishById(@PathVariable("id") String id) {
		// The id comes from the URL path rather than a query parameter, unlike the other id
		// endpoints here.
		purchaseMaterialSourceService.publishPurchaseMaterialSourceById(id);
		return super.commonSuccessResult(3);
	}

	/**
	 * 通过id冻结
	 */
	@AutoLog(value = "货源清单-通过id冻结")
	@Operation(summary="通过id冻结", description="通过id冻结")
	@GetMapping(value = "/frozen")
	@RequiresPermissions(value = {"materialSource#PurchaseMaterialSource:frozen"})
	@PermissionDataOpt(businessType= "materialSource",beanClass = PurchaseMaterialSourceService.class)
	public Result<?> frozen(@RequestParam(name="id",required=true) String id) {
		// Freeze is passed to the service; thaw and cancel below follow the same pattern and
		// return the same success code.
		purchaseMaterialSourceService.frozenPurchaseMaterialSource(id);
		return super.commonSuccessResult(3);
	}

	/**
	 * 通过id解冻
	 */
	@AutoLog(value = "货源清单-通过id解冻")
	@Operation(summary="通过id解冻", description="通过id解冻")
	@GetMapping(value = "/thaw")
	@RequiresPermissions(value = {"materialSource#PurchaseMaterialSource:thaw"})
	@PermissionDataOpt(businessType= "materialSource",beanClass = PurchaseMaterialSourceService.class)
	public Result<?> thaw(@RequestParam(name="id",required=true) String id) {
		// Thaw is passed to the service and needs its own "thaw" permission, separate from freeze.
		purchaseMaterialSourceService.thawPurchaseMaterialSource(id);
		return super.commonSuccessResult(3);
	}

	/**
	 * 通过id作废
	 */
	@AutoLog(value = "货源清单-通过id作废")
	@Operation(summary="通过id作废", description="通过id作废")
	@GetMapping(value = "/cancel")
	@RequiresPermissions(value = {"materialSource#PurchaseMaterialSource:cancel"})
	@PermissionDataOpt(businessType= "materialSource",beanClass = PurchaseMaterialSourceService.class)
	public Result<?> cancel(@RequestParam(name="id",required=true) String id) {
		// Cancel is passed to the service by id, gated by the "cancel" permission.
		purchaseMaterialSourceService.cancelPurchaseMaterialSource(id);
		return super.commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 */
	@AutoLog(value = "货源清单-通过id删除")
	@Operation(summary="通过id删除", description="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions(value = {"materialSource#PurchaseMaterialSource:delete"})
	@PermissionDataOpt(businessType= "materialSource",beanClass = PurchaseMaterialSourceService.class)
	public Result<?> delete(@RequestParam(name="id",required=true) String id) {
		// Single delete goes through the data-permission check before the service removes the row.
		purchaseMaterialSourceService.delPurchaseMaterialSource(id);
		return super.commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 */
	@AutoLog(value = "货源清单-批量删除")
	@Operation(summary="批量删除", description="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions(value = {"materialSource#PurchaseMaterialSource:deleteBatch"})
	public Result<?> deleteBatch(@RequestParam(name="ids",required=true) String ids) {
		// Splits a comma-separated string: "a,b,c" becomes [a, b, c]. Trailing empty pieces are
		// dropped, but a leading comma produces an empty first id.
		List<String> idList = Arrays.asList(ids.split(","));
		purchaseMaterialSourceService.delBatchPurchaseMaterialSource(idList);
		return super.commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 */
	@Operation(summary="通过id查询", description="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions(value = {"materialSource#PurchaseMaterialSource:queryById"})
	public Result<?> queryById(@RequestParam(name="id",required=true) String id) {
		// Filters on both id and current tenant, so an unknown id and another tenant's row both
		// give an ok Result with null data.
		PurchaseMaterialSource purchaseMaterialSource = purchaseMaterialSourceService.getOne(new QueryWrapper<PurchaseMaterialSource>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		return Result.ok(purchaseMaterialSource);
	}

	/**
	 * 通过列表页签查询
	 */
	@Operation(summary="通过列表页签数量查询", description="列表页签数量查询")
	@GetMapping(value = "/counts")
	@PermissionDataView(businessType= "materialSource")
	@RequiresPermissions(value = {"materialSource#PurchaseMaterialSource:list"})
	public Result<?> queryTabsCount(PurchaseMaterialSource purchaseMaterialSource,HttpServletRequest req ) {
		// The result holds the "All" tab first, then one tab per dictionary item in the order the
		// dictionary returns them.
		List<CountVO> result= new ArrayList<>();
		QueryWrapper<PurchaseMaterialSource> queryWrapper = QueryGenerator.initQueryWrapper(purchaseMaterialSource, req.getParameterMap());
		// Ordering from the request is cleared because an ORDER BY on columns that are not
		// selected or grouped would not fit this aggregate query.
		MybatisPlusUtils.clearOrderBy(queryWrapper);
		// Each returned row holds one status and its row count, aliased so the count maps onto the
		// entity's participateQuantity field.
		queryWrapper.select("status", "count(0) as participate_quantity");
		queryWrapper.groupBy("status");
		List<PurchaseMaterialSource> list = service.list(queryWrapper);
		// Status keys are unique because the query groups by status, so toMap sees no duplicate
		// keys.
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseMaterialSource::getStatus, PurchaseMaterialSource::getParticipateQuantity));
		// "All" is the sum of every group's count, e.g. {"1"=3, "2"=5} gives 8, including statuses
		// that are missing from the dictionary.
		Integer all = 0;
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all += entry.getValue();
		}
		// The "All" tab has a null filter value, so choosing it applies no status filter.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"), "appealStatus", null, all));
		//查询字典数据通过接口调用服务
		List<DictDTO> srmRectificationAppealStatus = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("sourceStatus", TenantContext.getTenant());
		for (DictDTO status : srmRectificationAppealStatus) {
			// A dictionary status with no rows shows 0. If the counts are {"1"=3} and the
			// dictionary has statuses "1" and "2", the tabs read 3 and 0.
			Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
			// The label is translated by the item's i18n key, with the item's plain text as the
			// fallback.
			CountVO countVO = new CountVO(I18nUtil.translate(status.getTextI18nKey(),status.getText()), "status", status.getValue(), total);
			result.add(countVO);
		}
		return Result.ok(result);
	}

	/**
	 * Export is handled by the shared base export; the class passed in chooses the export service
	 * that builds this entity's spreadsheet.
	 */
	@RequiresPermissions(value = {"materialSource#PurchaseMaterialSource:export"})
	@PostMapping("/exportXls")
	@PermissionDataView(businessType= "materialSource")
	public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
		return super.exportXls(request, object, PurchaseMaterialSourceExportServiceImpl.class);
	}

	/**
	 * 获取erp批量数据
	 */
	@Operation(summary = "获取ERP数据", description = "获取ERP数据")
	@GetMapping(value = "/getDataByErp")
	@RequiresPermissions(value = {"materialSource#PurchaseMaterialSource:getDataByErp"})
	public Result<?> getDataByErp() {
		// Pulls data from ERP synchronously; a failure in the service surfaces as an exception,
		// not as this ok Result.
		purchaseMaterialSourceService.getDataByErp();
		return Result.ok();
	}

	/**
	 * srm推送数据到ERP
	 */
	@Operation(summary = "SRM推送到ERP", description = "SRM推送到ERP")
	@GetMapping(value = "/pushDataToErp")
	@RequiresPermissions(value = {"materialSource#PurchaseMaterialSource:pushDataToErp"})
	public Result<?> pushDataToErp(@RequestParam("ids") String ids) {
		// The raw comma-separated ids string is handed through unsplit; parsing happens in the
		// service.
		purchaseMaterialSourceService.pushDataToErp(ids);
		return Result.ok();
	}

}

/*
 * Exposes REST endpoints under /price/purchaseTypeInformationRecord for listing, adding, editing,
 * deleting and reading category price records, each guarded by a Shiro permission string. Reads
 * and writes are forwarded to the record service and answered with Result objects. The counts
 * endpoint groups records by status and joins those counts with the tenant's priceStatus
 * dictionary, fetched over RPC, to build per-tab totals headed by an overall total.
 */
package com.selbelor.modules.price.controller;

import com.alibaba.excel.util.StringUtils;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.price.entity.PurchaseTypeInformationRecord;
import com.selbelor.modules.price.service.PurchaseTypeInformationRecordService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 品类价格主数据
 */
@Api(tags="品类价格主数据")
@RestController
@RequestMapping("/price/purchaseTypeInformationRecord")
public class PurchaseTypeInformationRecordController extends BaseController<PurchaseTypeInformationRecord, PurchaseTypeInformationRecordService> {

	/**
	 * Used by every endpoint except queryTabsCount, which calls the service field inherited from
	 * BaseController.
	 */
	@Autowired
	private PurchaseTypeInformationRecordService purchaseTypeInformationRecordService;

	/**
	 * Used only to load the priceStatus dictionary items for the counts endpoint.
	 */
	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;

	/**
	 * 分页列表查询
	 * @param purchaseTypeInformationRecord
	 * @return
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("price#purchaseTypeInformationRecord:list")
	public Result<?> queryPageList(PurchaseTypeInformationRecord purchaseTypeInformationRecord,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// QueryGenerator builds the filter from the bound entity together with the raw request
		// parameters.
		QueryWrapper<PurchaseTypeInformationRecord> queryWrapper = QueryGenerator.initQueryWrapper(purchaseTypeInformationRecord, req.getParameterMap());

		// MyBatis-Plus pages are 1-based. Absent parameters give page 1 with 10 rows.
		Page<PurchaseTypeInformationRecord> page = new Page<>(pageNo, pageSize);
		IPage<PurchaseTypeInformationRecord> pageList = purchaseTypeInformationRecordService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 * @param purchaseTypeInformationRecord
	 * @return
	 */
	@AutoLog(value = "品类价格主数据-添加")
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("price#purchaseTypeInformationRecord:add")
	public Result<?> add(@RequestBody PurchaseTypeInformationRecord purchaseTypeInformationRecord) {
		// The same instance passed to the service is returned, so any values the service sets on
		// it reach the client.
		purchaseTypeInformationRecordService.add(purchaseTypeInformationRecord);
		return Result.ok(purchaseTypeInformationRecord);
	}

	/**
	 * 编辑
	 * @param purchaseTypeInformationRecord
	 * @return
	 */
	@AutoLog(value = "品类价格主数据-编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("price#purchaseTypeInformationRecord:edit")
	public Result<?> edit(@RequestBody PurchaseTypeInformationRecord purchaseTypeInformationRecord) {
		purchaseTypeInformationRecordService.edit(purchaseTypeInformationRecord);
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 * @param id
	 * @return
	 */
	@AutoLog(value = "品类价格主数据-通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("price#purchaseTypeInformationRecord:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		purchaseTypeInformationRecordService.delete(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "品类价格主数据-批量删除")
	@ApiOperation(value = "批量删除", notes = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("price#purchaseTypeInformationRecord:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// Ids are split on commas with no trimming: "a,b" gives two ids, "a, b" gives "a" and "
		// b", and String.split drops trailing empty pieces such as the one in "a,".
		List<String> idList = Arrays.asList(ids.split(","));
		purchaseTypeInformationRecordService.deleteBatch(idList);
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过id查询", notes = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("price#purchaseTypeInformationRecord:view")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// getById returns null when no row matches, and that null is passed to Result.ok as is.
		PurchaseTypeInformationRecord purchaseTypeInformationRecord = purchaseTypeInformationRecordService.getById(id);
		return Result.ok(purchaseTypeInformationRecord);
	}

	/**
	 * 通过列表页页签数量查询
	 * @param purchaseTypeInformationRecord
	 * @return
	 */
	@ApiOperation(value = "通过列表页页签数量查询", notes = "列表页页签数量查询")
	@GetMapping(value = "/counts")
	@PermissionDataView(businessType = "price")
	@RequiresPermissions("price#purchaseTypeInformationRecord:list")
	public Result<?> queryTabsCount(PurchaseTypeInformationRecord purchaseTypeInformationRecord, HttpServletRequest req) {
		List<CountVO> result = new ArrayList<>();
		QueryWrapper<PurchaseTypeInformationRecord> queryWrapper = QueryGenerator.initQueryWrapper(purchaseTypeInformationRecord, req.getParameterMap());
		// Only the status column and a row count aliased materialQuality are selected. Each
		// returned entity therefore carries a status in recordStatus and its count, as text, in
		// materialQuality.
		queryWrapper.select("record_status","count(0) as materialQuality");
		// Grouping by status gives one row per distinct status, which keeps the map keys below
		// unique; Collectors.toMap would throw IllegalStateException on a duplicate key.
		queryWrapper.groupBy("record_status");
		List<PurchaseTypeInformationRecord> list = service.list(queryWrapper);
		Map<String, String> countMap = list.stream().collect(Collectors.toMap(PurchaseTypeInformationRecord::getRecordStatus, PurchaseTypeInformationRecord::getMaterialQuality));
		// The overall total sums every group, including statuses missing from the dictionary. For
		// example, one status with 3 rows and another with 5 gives 8.
		int all = list.stream().map(record -> Integer.valueOf(record.getMaterialQuality())).mapToInt(Integer::intValue).sum();
		// The all tab comes first, with a null status value.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"), "recordStatus",null, all));
		// Dictionary items are fetched for the current tenant and set the order and labels of the
		// remaining tabs.
		List<DictDTO> srmRectificationAppealStatus =
				invokeBaseRpcService.queryDictItemsByCode("priceStatus", TenantContext.getTenant());
		for (DictDTO status : srmRectificationAppealStatus) {
			// A dictionary status with no records has no map entry and shows 0. A status that
			// appears in the data but not in the dictionary gets no tab of its own.
			Integer total = StringUtils.isEmpty(countMap.get(status.getValue())) ? 0 :Integer.valueOf( countMap.get(status.getValue()));
			// Each label is translated through the item's i18n key, with the item's plain text
			// passed as the fallback.
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(),status.getText()), "recordStatus",status.getValue(), total));
		}
		return Result.ok(result);
	}
}

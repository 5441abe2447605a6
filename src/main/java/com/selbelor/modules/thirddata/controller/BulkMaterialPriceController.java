/*
 * REST endpoints for bulk material prices, each guarded by its own Shiro permission. The list
 * endpoint returns one page of price rows, always restricted to the current tenant. The scan
 * endpoint picks a scraping service by the bean name sent in the request and runs it on the given
 * URL. The remaining endpoints hand off to BulkMaterialPriceService for the iPass scrape, the ERP
 * pull and the push to ERP.
 */
package com.selbelor.modules.thirddata.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.thirddata.entity.BulkMaterialPrice;
import com.selbelor.modules.thirddata.service.BulkMaterialPriceService;
import com.selbelor.modules.thirddata.service.ScanWebSiteService;
import com.selbelor.modules.thirddata.vo.ScanWebSiteVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import java.util.Map;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 大宗材料价格
 */
@Tag(name="大宗材料价格")
@RestController
@RequestMapping("/thirddata/bulkMaterialPrice")
public class BulkMaterialPriceController extends BaseController<BulkMaterialPrice, BulkMaterialPriceService> {
	/**
	 * Service used by the list query and by the iPass and ERP endpoints.
	 */
	@Resource
	private BulkMaterialPriceService bulkMaterialPriceService;

	/**
	 * Spring fills this map with every ScanWebSiteService bean, keyed by bean name. A new
	 * implementation therefore becomes selectable through the scan endpoint without any change to
	 * this controller.
	 */
	@Autowired
	private Map<String, ScanWebSiteService> scanWebSiteServices;

	/**
	 * 分页列表查询（限当前租户）
	 *
	 * @param bulkMaterialPrice 大宗材料价格查询条件
	 * @return
	 */
	@Operation(summary="分页列表查询", description="分页列表查询")
	@GetMapping("/list")
	@RequiresPermissions("bulkMaterialPrice#bulkMaterialPrice:list")
	public Result<?> queryPageList(BulkMaterialPrice bulkMaterialPrice,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Conditions come from the fields bound onto the entity and from the raw request parameter
		// map.
		QueryWrapper<BulkMaterialPrice> queryWrapper = QueryGenerator.initQueryWrapper(bulkMaterialPrice, req.getParameterMap());
		// This tenant filter is ANDed onto the generated conditions, so every page holds only the
		// current tenant's rows.
		queryWrapper.eq("els_account",TenantContext.getTenant());
		// Pages are 1-based. With the defaults pageNo=1 and pageSize=10 the first ten rows come
		// back; pageNo=3 returns rows 21 to 30.
		Page<BulkMaterialPrice> page = new Page<>(pageNo, pageSize);
		IPage<BulkMaterialPrice> pageList = bulkMaterialPriceService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 *   按 beanName 取抓取服务并抓取指定网址的数据
	 * @param scanWebSiteVO 抓取网址信息
	 * @return Result
	 */
	@AutoLog("大宗材料价格-抓取数据")
	@Operation(summary="抓取数据", description="抓取数据")
	@PostMapping(value = "/scan")
	@RequiresPermissions("bulkMaterialPrice#bulkMaterialPrice:scan")
	public Result<?> add(@RequestBody ScanWebSiteVO scanWebSiteVO) {
		// The beanName sent by the client must match a Spring bean name exactly, because it is the
		// key of the injected map.
		ScanWebSiteService scanWebSiteService=scanWebSiteServices.get(scanWebSiteVO.getBeanName());
		if (scanWebSiteService == null) {
			// An unknown name fails here, before any scraping starts.
			throw new IllegalArgumentException("Unknown scan service: " + scanWebSiteVO.getBeanName());
		}
		scanWebSiteService.execute(scanWebSiteVO.getScanUrl());
		// The response echoes the request body and carries no scraped data.
		return Result.ok(scanWebSiteVO);
	}


	/**
	 *   通过 iPass 抓取数据
	 * @param scanWebSiteVO 抓取网址信息
	 * @return Result
	 */
	@AutoLog("大宗材料价格-抓取数据")
	@Operation(summary="抓取数据", description="抓取数据")
	@PostMapping(value = "/scanFromIPass")
	@RequiresPermissions("bulkMaterialPrice#bulkMaterialPrice:scan")
	public Result<?> scanFromIPass(@RequestBody ScanWebSiteVO scanWebSiteVO) {
		// The whole request object is passed through, so which of its fields the iPass scrape uses
		// is up to the service.
		bulkMaterialPriceService.scanFromIPass(scanWebSiteVO);
		return Result.ok();
	}

	/**
	 *   获取ERP数据
	 * @return Result
	 */
	@Operation(summary="获取ERP数据", description="获取ERP数据")
	@GetMapping(value = "/getDataByErp")
	@RequiresPermissions("bulkMaterialPrice#bulkMaterialPrice:getDataByErp")
	public Result<?> getDataByErp() {
		// Takes no parameters; the response reports only that the call returned without an
		// exception.
		bulkMaterialPriceService.getDataByErp();
		return Result.ok();
	}

	/**
	 *   SRM推送到ERP
	 * @param ids ids
	 * @return Result
	 */
	@Operation(summary="SRM推送到ERP", description="SRM推送到ERP")
	@GetMapping(value = "/pushDataToErp")
	@RequiresPermissions("bulkMaterialPrice#bulkMaterialPrice:pushDataToErp")
	public Result<?> pushDataToErp(@RequestParam(name="ids",required=true) String ids) {
		// The ids string is required and is passed on unparsed; the service is responsible for
		// splitting and validating it.
		bulkMaterialPriceService.pushDataToErp(ids);
		return Result.ok();
	}
}

/*
 * Serves read-only HTTP queries over a head/item pair that links material categories to suppliers,
 * for every method declared in this class. Head rows are paged, or fetched by id and returned in a
 * VO together with the item rows that selectByMainId finds under that same id. Item rows are also
 * queried directly. QueryGenerator turns the bound entity plus the raw request parameters into a
 * QueryWrapper, which the item service then pages or lists. Some of those item queries are
 * narrowed to distinct company or supplier columns, or reduced in memory to one row per supplier
 * account.
 */
package com.selbelor.modules.material.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.material.entity.MaterialCategorySupplierHead;
import com.selbelor.modules.material.entity.MaterialCategorySupplierItem;
import com.selbelor.modules.material.service.MaterialCategorySupplierHeadService;
import com.selbelor.modules.material.service.MaterialCategorySupplierItemService;
import com.selbelor.modules.material.vo.MaterialCategorySupplierHeadVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 物料品类与供应商关联头表
 */
@RestController
@RequestMapping("/material/materialCategorySupplierHead")
@Api(tags = "物料品类与供应商关联头表")

public class MaterialCategorySupplierHeadController extends BaseController<MaterialCategorySupplierHead, MaterialCategorySupplierHeadService> {
	private static final Logger log = LoggerFactory.getLogger(MaterialCategorySupplierHeadController.class);
	@Autowired
	private MaterialCategorySupplierHeadService materialCategorySupplierHeadService;
	/**
	 * All item queries in this class go through this service, keyed either by a head id or by a
	 * generated QueryWrapper.
	 */
	@Autowired
	private MaterialCategorySupplierItemService materialCategorySupplierItemService;
	
	/**
	 * 分页列表查询
	 *
	 * @param materialCategorySupplierHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(MaterialCategorySupplierHead materialCategorySupplierHead,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Conditions come from both the bound entity's fields and the full parameter map, so
		// filters arrive as ordinary query-string parameters next to pageNo and pageSize.
		QueryWrapper<MaterialCategorySupplierHead> queryWrapper = QueryGenerator.initQueryWrapper(materialCategorySupplierHead, req.getParameterMap());
		// pageNo is 1-based, matching its default of 1; for example, pageNo=2 with pageSize=10
		// asks for rows 11 to 20.
		Page<MaterialCategorySupplierHead> page = new Page<MaterialCategorySupplierHead>(pageNo, pageSize);
		IPage<MaterialCategorySupplierHead> pageList = materialCategorySupplierHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}


	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过id查询", notes = "通过id查询")
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		MaterialCategorySupplierHead materialCategorySupplierHead = materialCategorySupplierHeadService.getById(id);
		MaterialCategorySupplierHeadVO  materialCategorySupplierHeadVO = new MaterialCategorySupplierHeadVO();
		BeanUtils.copyProperties(materialCategorySupplierHead,materialCategorySupplierHeadVO);
		// Items are loaded by the request id rather than by the loaded head's id, so the head and
		// its lines always come from the same key.
		List<MaterialCategorySupplierItem> materialCategorySupplierItemList = materialCategorySupplierItemService.selectByMainId(id);
		materialCategorySupplierHeadVO.setSupplierItemList(materialCategorySupplierItemList);
		return Result.ok(materialCategorySupplierHeadVO);
	}
	
	/**
	 * 通过物料品类与供应商关联头表id查询物料品类与供应商关联行表
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过物料品类与供应商关联头表id查询物料品类与供应商关联行表", notes = "通过物料品类与供应商关联头表id查询物料品类与供应商关联行表")
	@GetMapping(value = "/queryMaterialCategorySupplierItemByMainId")
	public Result<?> queryMaterialCategorySupplierItemListByMainId(@RequestParam(name = "id") String id) {
		// Returns the raw item rows without the head record, for callers that already have the
		// head.
		List<MaterialCategorySupplierItem> materialCategorySupplierItemList = materialCategorySupplierItemService.selectByMainId(id);
		return Result.ok(materialCategorySupplierItemList);
	}
	
	/**
	 * 根据品类编码查询公司分页查询-去重
	 *
	 * @param materialCategorySupplierItem
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "根据品类编码查询公司分页查询-去重", notes = "根据品类编码查询公司分页查询去重")
	@GetMapping(value = "/queryCompanyList")
	public Result<?> queryCompanyList(MaterialCategorySupplierItem materialCategorySupplierItem,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Same wrapper building as the head list, applied to item fields, for example a category
		// code passed as a parameter.
		QueryWrapper<MaterialCategorySupplierItem> queryWrapper = QueryGenerator.initQueryWrapper(materialCategorySupplierItem, req.getParameterMap());
		Page<MaterialCategorySupplierItem> page = new Page<MaterialCategorySupplierItem>(pageNo, pageSize);
		// Replaces the selected columns with one distinct company/company_name pair per row, so
		// each page lists unique companies and every other item field in the result is left unset.
		queryWrapper.select("distinct company,company_name");

		IPage<MaterialCategorySupplierItem> pageList = materialCategorySupplierItemService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 根据公司编码查询供应商分页查询-去重
	 *
	 * @param materialCategorySupplierItem
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "根据公司编码查询供应商分页查询-去重", notes = "根据公司编码查询供应商分页查询去重")
	@GetMapping(value = "/queryCategorySupplierList")
	public Result<?> queryCategorySupplierList(MaterialCategorySupplierItem materialCategorySupplierItem,
									  @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
									  @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
									  HttpServletRequest req) {
		QueryWrapper<MaterialCategorySupplierItem> queryWrapper = QueryGenerator.initQueryWrapper(materialCategorySupplierItem, req.getParameterMap());
		Page<MaterialCategorySupplierItem> page = new Page<MaterialCategorySupplierItem>(pageNo, pageSize);
		// Same narrowing as queryCompanyList, but on supplier account and supplier name, so each
		// row is one unique supplier.
		queryWrapper.select("distinct to_els_account,supplier_name");

		IPage<MaterialCategorySupplierItem> pageList = materialCategorySupplierItemService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	/**
	 * 根据公司编码查询供应商-去重
	 *
	 * @param materialCategorySupplierItem
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "根据公司编码查询供应商分页查询-去重", notes = "根据公司编码查询供应商分页查询去重")
	@GetMapping(value = "/getCategorySupplierList")
	public Result<?> getCategorySupplierList(MaterialCategorySupplierItem materialCategorySupplierItem, HttpServletRequest req) {
		QueryWrapper<MaterialCategorySupplierItem> queryWrapper = QueryGenerator.initQueryWrapper(materialCategorySupplierItem, req.getParameterMap());
		// Read straight from the request; only the exact string "1" adds the extra filter, and a
		// missing or other value leaves the query as built.
		String isNeedFilter = req.getParameter("isNeedFilter");
		if ("1".equals(isNeedFilter)) {
			List<String> supplierGradationIn = Arrays.asList("1","2","3","6");
			// Keeps only rows whose supplier_gradation is one of the listed values.
			queryWrapper.in("supplier_gradation",supplierGradationIn);
		}
		// Unpaged: every matching item row is loaded before the in-memory de-duplication below.
		List<MaterialCategorySupplierItem> categorySupplierItemList = materialCategorySupplierItemService.list(queryWrapper);
		// Starts as an empty list so the response always carries a list, never null, when nothing
		// matches.
		List<MaterialCategorySupplierItem> distinctList = new ArrayList<>();
		if (CollectionUtils.isNotEmpty(categorySupplierItemList)) {
			// Collecting into a TreeSet ordered by getToElsAccount keeps one row per supplier
			// account and sorts the result by that account; for example, rows for accounts B, A, B
			// come back as two rows, A then B.
			distinctList = categorySupplierItemList.parallelStream().collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(MaterialCategorySupplierItem::getToElsAccount))), ArrayList::new));
		}
		return Result.ok(distinctList);
	}
	
	/**
	 * 通过物料品类编码查询物料品类与供应商关联行表
	 *
	 * @param materialCategorySupplierItem
	 * @return
	 */
	@ApiOperation(value = "通过物料品类编码查询物料品类与供应商关联行表", notes = "通过物料品类编码查询物料品类与供应商关联行表")
	@GetMapping(value = "/queryMaterialCategorySupplierItemList")
	public Result<?> queryMaterialCategorySupplierItemList(MaterialCategorySupplierItem materialCategorySupplierItem,HttpServletRequest req) {
		QueryWrapper<MaterialCategorySupplierItem> queryWrapper = QueryGenerator.initQueryWrapper(materialCategorySupplierItem, req.getParameterMap());
		// Unpaged list of every item row matching the generated conditions.
		List<MaterialCategorySupplierItem> materialCategorySupplierItemList = materialCategorySupplierItemService.list(queryWrapper);
		return Result.ok(materialCategorySupplierItemList);
	}

}

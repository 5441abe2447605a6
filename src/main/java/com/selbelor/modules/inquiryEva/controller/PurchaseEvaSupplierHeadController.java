/*
 * REST endpoints for supplier service evaluation records, each one a head row with a list of item
 * rows. Writes take a VO that carries the head fields plus its items, copy the head fields onto a
 * new entity, and hand head and items to the head service in one call. Reads either page over
 * heads filtered by request parameters, or load one head for the current tenant and attach its
 * items fetched by head id. Every endpoint is gated by a Shiro permission string, and add, edit
 * and delete are also annotated for the audit log.
 */
package com.selbelor.modules.inquiryEva.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.inquiryEva.entity.PurchaseEvaSupplierHead;
import com.selbelor.modules.inquiryEva.entity.PurchaseEvaSupplierItem;
import com.selbelor.modules.inquiryEva.service.PurchaseEvaSupplierHeadService;
import com.selbelor.modules.inquiryEva.service.PurchaseEvaSupplierItemService;
import com.selbelor.modules.inquiryEva.vo.PurchaseEvaSupplierHeadVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

 /**
 * @Description: 供应商服务评价头表
 */
@RestController
@RequestMapping("/inquiryEva/purchaseEvaSupplierHead")
@Api(tags="供应商服务评价头表")
public class PurchaseEvaSupplierHeadController extends BaseController<PurchaseEvaSupplierHead, PurchaseEvaSupplierHeadService> {
	private static final Logger log = LoggerFactory.getLogger(PurchaseEvaSupplierHeadController.class);
	/**
	 * Head service, used here for paging, single lookup and the combined save, update and delete
	 * of a head with its items.
	 */
	@Autowired
	private PurchaseEvaSupplierHeadService purchaseEvaSupplierHeadService;
	/**
	 * Item service, only read here, to load the lines that belong to a head id.
	 */
	@Autowired
	private PurchaseEvaSupplierItemService purchaseEvaSupplierItemService;
	
	/**
	 * 分页列表查询
	 *
	 * @param purchaseEvaSupplierHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("inquiryEva#purchaseEvaSupplierHead:list")
	public Result<?> queryPageList(PurchaseEvaSupplierHead purchaseEvaSupplierHead,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// The filter is built from the bound head fields together with the raw request parameter
		// map, so query parameters beyond the entity fields can also shape the condition.
		QueryWrapper<PurchaseEvaSupplierHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseEvaSupplierHead, req.getParameterMap());
		// MyBatis-Plus pages are 1-based: pageNo 2 with pageSize 10 asks for rows 11 to 20, and
		// the defaults give the first ten.
		Page<PurchaseEvaSupplierHead> page = new Page<PurchaseEvaSupplierHead>(pageNo, pageSize);
		// The resulting page carries the records along with the total and page count, and is
		// returned unchanged.
		IPage<PurchaseEvaSupplierHead> pageList = purchaseEvaSupplierHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param purchaseEvaSupplierHeadPage
	 * @return
	 */
	@AutoLog(value = "添加",busModule = "供应商服务评价头表")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping("/add")
	@RequiresPermissions("inquiryEva#purchaseEvaSupplierHead:add")
	public Result<?> add(@RequestBody PurchaseEvaSupplierHeadVO purchaseEvaSupplierHeadPage) {
		// copyProperties copies same-named properties from the VO onto a fresh entity; the item
		// list is not set on the head but passed separately so the service can write both.
		PurchaseEvaSupplierHead purchaseEvaSupplierHead = new PurchaseEvaSupplierHead();
		BeanUtils.copyProperties(purchaseEvaSupplierHeadPage, purchaseEvaSupplierHead);
		purchaseEvaSupplierHeadService.saveMain(purchaseEvaSupplierHead, purchaseEvaSupplierHeadPage.getPurchaseEvaSupplierItemList());
		// The head object itself is returned rather than a generic success result, so the caller
		// sees its state after saveMain has run on it.
		return Result.ok(purchaseEvaSupplierHead);
	}
	
	/**
	 * 编辑
	 *
	 * @param purchaseEvaSupplierHeadPage
	 * @return
	 */
	@AutoLog(busModule="供应商服务评价头表",value = "编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping("/edit")
	@RequiresPermissions("inquiryEva#purchaseEvaSupplierHead:edit")
	public Result<?> edit(@RequestBody PurchaseEvaSupplierHeadVO purchaseEvaSupplierHeadPage) {
		// Same copy as in add; updateMain receives the head together with the full submitted item
		// list.
		PurchaseEvaSupplierHead purchaseEvaSupplierHead = new PurchaseEvaSupplierHead();
		BeanUtils.copyProperties(purchaseEvaSupplierHeadPage, purchaseEvaSupplierHead);
		purchaseEvaSupplierHeadService.updateMain(purchaseEvaSupplierHead, purchaseEvaSupplierHeadPage.getPurchaseEvaSupplierItemList());
		return commonSuccessResult(3);
	}
	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule="供应商服务评价头表",value = "通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("inquiryEva#purchaseEvaSupplierHead:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		// Deletion goes through deleteMain with only the id, so any handling of the head's item
		// rows is left to that method.
		purchaseEvaSupplierHeadService.deleteMain(id);
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("inquiryEva#purchaseEvaSupplierHead:view")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// The lookup matches both the id and els_account equal to the current tenant, so an id
		// that belongs to another tenant finds no head.
		PurchaseEvaSupplierHead purchaseEvaSupplierHead = purchaseEvaSupplierHeadService.getOne(new QueryWrapper<PurchaseEvaSupplierHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		PurchaseEvaSupplierHeadVO purchaseEvaSupplierHeadVO = new PurchaseEvaSupplierHeadVO();
		BeanUtils.copyProperties(purchaseEvaSupplierHead, purchaseEvaSupplierHeadVO);
		// Items are loaded by the id parameter, not taken from the found head, and are attached to
		// the VO so one response carries the head and its lines.
		List<PurchaseEvaSupplierItem> purchaseEvaSupplierItemList = purchaseEvaSupplierItemService.selectByMainId(id);
		purchaseEvaSupplierHeadVO.setPurchaseEvaSupplierItemList(purchaseEvaSupplierItemList);
		return Result.ok(purchaseEvaSupplierHeadVO);
	}


	 /**
	  * 通过供应商服务评价头表id查询供应商服务评价行表
	  *
	  * @param id
	  * @return
	  */
	@ApiOperation(value="通过供应商服务评价头表id查询供应商服务评价行表", notes="通过供应商服务评价头表id查询供应商服务评价行表")
	@GetMapping(value = "/queryPurchaseEvaSupplierItemByMainId")
	@RequiresPermissions("inquiryEva#purchaseEvaSupplierHead:list")
	public Result<?> queryPurchaseEvaSupplierItemListByMainId(@RequestParam(name = "id") String id) {
		// Returns only the lines for a head id, and is checked against the list permission rather
		// than view.
		List<PurchaseEvaSupplierItem> purchaseEvaSupplierItemList = purchaseEvaSupplierItemService.selectByMainId(id);
		return Result.ok(purchaseEvaSupplierItemList);
	}

}

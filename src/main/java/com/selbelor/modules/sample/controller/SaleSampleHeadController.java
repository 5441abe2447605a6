/*
 * Serves sale sample heads over HTTP, each with an item list and a tracking-item list: paged list,
 * add, edit, confirm, single and batch delete, a detail view, and child lookups. Each write copies
 * the request VO into a new head entity with BeanUtils. It then hands that entity and the VO's two
 * child lists to the matching service method. Edit ends by calling queryById, so its response is
 * re-read from storage. The detail view reads the head filtered by the current tenant, then adds
 * both child lists and the attachments fetched through InvokeBaseRpcService.
 */
package com.selbelor.modules.sample.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.sample.entity.SaleSampleHead;
import com.selbelor.modules.sample.entity.SaleSampleItem;
import com.selbelor.modules.sample.entity.SaleSampleTrackingItem;
import com.selbelor.modules.sample.service.SaleSampleHeadService;
import com.selbelor.modules.sample.service.SaleSampleItemService;
import com.selbelor.modules.sample.service.SaleSampleTrackingItemService;
import com.selbelor.modules.sample.vo.SaleSampleHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 销售样品头
 */
@Slf4j
@RestController
@RequestMapping("/sample/saleSampleHead")
@Tag(name="销售样品头")
public class SaleSampleHeadController extends BaseController<SaleSampleHead, SaleSampleHeadService> {
	/**
	 * Most endpoints call this injected service by name rather than the inherited this.service.
	 */
	@Autowired
	private SaleSampleHeadService saleSampleHeadService;
	@Autowired
	private SaleSampleItemService saleSampleItemService;
	@Autowired
	private SaleSampleTrackingItemService saleSampleTrackingItemService;
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;

	/**
	 * 分页列表查询
	 */
	@Operation(summary="分页列表查询", description="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("sample#saleSampleHead:list")
	public Result<?> queryPageList(SaleSampleHead saleSampleHead,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// The filter is built from the request-bound entity plus the raw parameters; pageNo and
		// pageSize default to 1 and 10.
		QueryWrapper<SaleSampleHead> queryWrapper = QueryGenerator.initQueryWrapper(saleSampleHead, req.getParameterMap());
		Page<SaleSampleHead> page = new Page<>(pageNo, pageSize);
		IPage<SaleSampleHead> pageList = saleSampleHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}




	/**
	 * 添加
	 */
	
	
	@SrmValidated
	@AutoLog(busModule = "销售样品头", value = "添加")	
	@Operation(summary="添加", description="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("sample#saleSampleHead:add")
	public Result<?> add(@RequestBody SaleSampleHeadVO saleSampleHeadPage) {
		// copyProperties copies the VO properties whose names match the entity; the child lists
		// are passed on separately.
		SaleSampleHead saleSampleHead = new SaleSampleHead();
		BeanUtils.copyProperties(saleSampleHeadPage, saleSampleHead);
		saleSampleHeadService.saveMain(saleSampleHead, saleSampleHeadPage.getPurchaseSampleItemList(),saleSampleHeadPage.getPurchaseSampleTrackingItemList());
		// The response is the same instance given to saveMain, so any field the service sets on it
		// shows up here.
		return Result.ok(saleSampleHead);
	}
	
	/**
	 * 编辑
	 */
	
	
	@SrmValidated
	@AutoLog(busModule = "销售样品头", value = "编辑")
	@Operation(summary="编辑", description="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("sample#saleSampleHead:edit")
	public Result<?> edit(@RequestBody SaleSampleHeadVO saleSampleHeadPage) {
		SaleSampleHead saleSampleHead = new SaleSampleHead();
		BeanUtils.copyProperties(saleSampleHeadPage, saleSampleHead);

		// The updated head and both child lists travel together in one service call, as in add and
		// comfirm.
		saleSampleHeadService.updateMain(saleSampleHead, saleSampleHeadPage.getPurchaseSampleItemList(),saleSampleHeadPage.getPurchaseSampleTrackingItemList());
		// The id comes from the copied VO. If the client sent none, the lookup below matches no
		// row and returns the not-found error.
		String id = saleSampleHead.getId();

		// Reloads the head and its children from storage. The client therefore sees the stored
		// state, and a head outside the current tenant yields the not-found error.
		return queryById(id);
	}

	/**
	 * comfirm passes the same three arguments as add and edit. It returns the base controller's
	 * common success result with code 3, not the entity.
	 */
	@SrmValidated
	@AutoLog(busModule = "销售样品头", value = "确认")
	@Operation(summary="确认", description="确认")
	@PostMapping(value = "/comfirm")
	@RequiresPermissions("sample#saleSampleHead:comfirm")
	public Result<?> comfirm(@RequestBody SaleSampleHeadVO saleSampleHeadPage) {
		SaleSampleHead saleSampleHead = new SaleSampleHead();
		BeanUtils.copyProperties(saleSampleHeadPage, saleSampleHead);
		saleSampleHeadService.comfirm(saleSampleHead, saleSampleHeadPage.getPurchaseSampleItemList(),saleSampleHeadPage.getPurchaseSampleTrackingItemList());
		return commonSuccessResult(3);
	}

	@AutoLog(busModule = "销售样品头", value = "通过id删除")
	@Operation(summary="通过id删除", description="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("sample#saleSampleHead:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		// Only the id reaches delMain; the response is the common success result with code 4,
		// shared with deleteBatch.
		saleSampleHeadService.delMain(id);
		return commonSuccessResult(4);
	}

	@AutoLog(busModule = "销售样品头", value = "批量删除")
	@Operation(summary="批量删除", description="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("sample#saleSampleHead:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// String.split drops trailing empty parts, so "a,b," becomes ["a","b"]. The list from
		// Arrays.asList has a fixed size.
		this.saleSampleHeadService.delBatchMain(Arrays.asList(ids.split(",")));
		return commonSuccessResult(4);
	}


	@Operation(summary="通过id查询", description="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("sample#saleSampleHead:query")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// Filtering on els_account limits the lookup to the current tenant's heads; any other id
		// gives the error result.
		SaleSampleHead saleSampleHead = saleSampleHeadService.getOne(new QueryWrapper<SaleSampleHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		if (saleSampleHead == null) {
			return Result.error("未找到对应数据");
		}

		SaleSampleHeadVO saleSampleHeadVO = new SaleSampleHeadVO();
		BeanUtils.copyProperties(saleSampleHead, saleSampleHeadVO);
		// The detail view loads items through selectByHeadId, while the item endpoint below uses
		// selectByMainId.
		List<SaleSampleItem> saleSampleItemList = saleSampleItemService.selectByHeadId(id);
		saleSampleHeadVO.setPurchaseSampleItemList(saleSampleItemList);

		// Tracking items are read by the same head id after the head has been found.
		List<SaleSampleTrackingItem> saleSampleTrackingItemList = saleSampleTrackingItemService.selectByMainId(id);
		saleSampleHeadVO.setPurchaseSampleTrackingItemList(saleSampleTrackingItemList);


		// 附件信息
		List<SaleAttachmentDTO> saleAttachmentList = this.invokeBaseRpcService.selectSaleAttachmentByMainId(id);
		saleSampleHeadVO.setSaleAttachmentList(saleAttachmentList);

		return Result.ok(saleSampleHeadVO);
	}


	/**
	 * Returns the items from selectByMainId for the given head id, with no head lookup first.
	 */
	@Operation(summary="通过销售样品头id查询销售样品行", description="通过销售样品头id查询销售样品行")
	@GetMapping(value = "/querySaleSampleItemByMainId")
	@RequiresPermissions("sample#saleSampleHead:query")
	public Result<?> querySaleSampleItemListByMainId(@RequestParam(name="id") String id) {
		List<SaleSampleItem> saleSampleItemList = saleSampleItemService.selectByMainId(id);
		return Result.ok(saleSampleItemList);
	}

	/**
	 * Returns the tracking items from selectByMainId for the given head id, with no head lookup
	 * first.
	 */
	@Operation(summary="通过销售样品头id查询销售样品跟踪行", description="通过销售样品头id查询销售样品跟踪行")
	@GetMapping(value = "/querySaleSampleTrackingItemByMainId")
	@RequiresPermissions("sample#saleSampleHead:query")
	public Result<?> querySaleSampleTrackingItemListByMainId(@RequestParam(name="id") String id) {
		List<SaleSampleTrackingItem> saleSampleTrackingItemList = saleSampleTrackingItemService.selectByMainId(id);
		return Result.ok(saleSampleTrackingItemList);
	}

}

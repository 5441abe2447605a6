/*
 * Exposes endpoints for sale sample heads, each with two child lists (sample items and tracking
 * items) and attachments. Add, edit and confirm all copy the request VO into a new head entity,
 * then hand the service that head together with the VO's two child lists. Edit then reloads the
 * saved head through queryById, so its reply shows the stored data rather than the request body.
 * Deletion works on a single id or on a comma-separated batch. The lookup by id is tenant-scoped
 * and collects both child lists and the attachments into one view object.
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

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;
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
 * @Description: 销售样品头
 */
@RestController
@RequestMapping("/sample/saleSampleHead")
@Api(tags="销售样品头")
public class SaleSampleHeadController extends BaseController<SaleSampleHead, SaleSampleHeadService> {
	private static final Logger log = LoggerFactory.getLogger(SaleSampleHeadController.class);
	@Autowired
	private SaleSampleHeadService saleSampleHeadService;
	@Autowired
	private SaleSampleItemService saleSampleItemService;
	@Autowired
	private SaleSampleTrackingItemService saleSampleTrackingItemService;
	/**
	 * RPC client to the base module, used for attachment lookups in queryById.
	 */
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;

	/**
	 * 分页列表查询
	 *
	 * @param saleSampleHead saleSampleHead实体对象
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("sample#saleSampleHead:list")
	public Result<?> queryPageList(SaleSampleHead saleSampleHead,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Conditions come from the bound entity's filled fields and the request parameters, paged
		// by pageNo and pageSize (default 1 and 10).
		QueryWrapper<SaleSampleHead> queryWrapper = QueryGenerator.initQueryWrapper(saleSampleHead, req.getParameterMap());
		Page<SaleSampleHead> page = new Page<SaleSampleHead>(pageNo, pageSize);
		IPage<SaleSampleHead> pageList = saleSampleHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 *   添加
	 *
	 * @param saleSampleHeadPage
	 * @return
	 */
	@SrmValidated
	@AutoLog(busModule = "销售样品头",value = "添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("sample#saleSampleHead:add")
	public Result<?> add(@RequestBody SaleSampleHeadVO saleSampleHeadPage) {
		SaleSampleHead saleSampleHead = new SaleSampleHead();
		// Only same-named properties are copied onto the head; the child lists go to the service
		// as separate arguments.
		BeanUtils.copyProperties(saleSampleHeadPage, saleSampleHead);
		// The reply carries the same head object that was passed to saveMain.
		saleSampleHeadService.saveMain(saleSampleHead, saleSampleHeadPage.getPurchaseSampleItemList(),saleSampleHeadPage.getPurchaseSampleTrackingItemList());
		return Result.ok(saleSampleHead);
	}

	/**
	 *  编辑
	 *
	 * @param saleSampleHeadPage
	 * @return
	 */
	@SrmValidated
	@AutoLog(busModule = "销售样品头",value = "编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("sample#saleSampleHead:edit")
	public Result<?> edit(@RequestBody SaleSampleHeadVO saleSampleHeadPage) {
		SaleSampleHead saleSampleHead = new SaleSampleHead();
		BeanUtils.copyProperties(saleSampleHeadPage, saleSampleHead);
		// updateMain receives the copied head together with both child lists from the request.
		saleSampleHeadService.updateMain(saleSampleHead, saleSampleHeadPage.getPurchaseSampleItemList(),saleSampleHeadPage.getPurchaseSampleTrackingItemList());
		// The id comes from the copied head, so an edit request must carry the head id for the
		// reload below to find the record.
		String id = saleSampleHead.getId();
		// Reloads the head, both child lists and the attachments under the current tenant, so the
		// caller sees the stored state.
		return queryById(id);
	}

	/**
	 *  确认
	 *
	 * @param saleSampleHeadPage
	 * @return
	 */
	@SrmValidated
	@AutoLog(busModule = "销售样品头",value = "确认")
	@ApiOperation(value = "确认", notes = "确认")
	@PostMapping(value = "/comfirm")
	@RequiresPermissions("sample#saleSampleHead:comfirm")
	public Result<?> comfirm(@RequestBody SaleSampleHeadVO saleSampleHeadPage) {
		SaleSampleHead saleSampleHead = new SaleSampleHead();
		BeanUtils.copyProperties(saleSampleHeadPage, saleSampleHead);
		// Confirmation passes the same three inputs as edit, but goes to the service's comfirm
		// method.
		saleSampleHeadService.comfirm(saleSampleHead, saleSampleHeadPage.getPurchaseSampleItemList(),saleSampleHeadPage.getPurchaseSampleTrackingItemList());
		// Unlike add and edit, no document data is returned; the reply comes from the base
		// controller's common success result.
		return this.commonSuccessResult(3);
	}

	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "销售样品头",value = "通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("sample#saleSampleHead:delete")
	public Result<?> delete(@RequestParam(name="id",required=true) String id) {
		// Deletion is delegated whole to delMain with the given id.
		saleSampleHeadService.delMain(id);
		return this.commonSuccessResult(4);
	}

	/**
	 *  批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(busModule = "销售样品头",value = "批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("sample#saleSampleHead:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids",required=true) String ids) {
		// The ids are split on commas, so "a,b,c" becomes [a, b, c]; String.split drops trailing
		// empty strings, so "a,b," gives [a, b].
		this.saleSampleHeadService.delBatchMain(Arrays.asList(ids.split(",")));
		return this.commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过id查询", notes = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("sample#saleSampleHead:query")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// Both id and els_account must match, so only a head of the current tenant is returned.
		SaleSampleHead saleSampleHead = saleSampleHeadService.getOne(new QueryWrapper<SaleSampleHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		SaleSampleHeadVO saleSampleHeadVO = new SaleSampleHeadVO();
		// Head fields are copied first; the child lists and attachments are then set on the VO.
		BeanUtils.copyProperties(saleSampleHead, saleSampleHeadVO);

		//子表
		List<SaleSampleItem> saleSampleItemList = saleSampleItemService.selectByHeadId(id);
		saleSampleHeadVO.setPurchaseSampleItemList(saleSampleItemList);

		// Tracking rows are read by the id request parameter, not by the id of the fetched head.
		List<SaleSampleTrackingItem> saleSampleTrackingItemList = saleSampleTrackingItemService.selectByMainId(id);
		saleSampleHeadVO.setPurchaseSampleTrackingItemList(saleSampleTrackingItemList);

		//附件集合
		List<SaleAttachmentDTO> saleAttachmentList = invokeBaseRpcService.selectSaleAttachmentByMainId(id);
		saleSampleHeadVO.setSaleAttachmentList(saleAttachmentList);
		return Result.ok(saleSampleHeadVO);

	}

	/**
	 * 通过销售样品头id查询销售样品行
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过销售样品头id查询销售样品行", notes = "通过销售样品头id查询销售样品行")
	@GetMapping(value = "/querySaleSampleItemByMainId")
	@RequiresPermissions("sample#saleSampleHead:query")
	public Result<?> querySaleSampleItemListByMainId(@RequestParam(name = "id") String id) {
		// Returns only the item rows for the head id, without loading the head or checking its
		// tenant here.
		List<SaleSampleItem> saleSampleItemList = saleSampleItemService.selectByMainId(id);
		return Result.ok(saleSampleItemList);
	}

	/**
	 * 通过销售样品头id查询销售样品跟踪行
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过销售样品头id查询销售样品跟踪行", notes = "通过销售样品头id查询销售样品跟踪行")
	@GetMapping(value = "/querySaleSampleTrackingItemByMainId")
	@RequiresPermissions("sample#saleSampleHead:query")
	public Result<?> querySaleSampleTrackingItemListByMainId(@RequestParam(name = "id") String id) {
		// Returns only the tracking rows for the head id, read through selectByMainId.
		List<SaleSampleTrackingItem> saleSampleTrackingItemList = saleSampleTrackingItemService.selectByMainId(id);
		return Result.ok(saleSampleTrackingItemList);
	}

}

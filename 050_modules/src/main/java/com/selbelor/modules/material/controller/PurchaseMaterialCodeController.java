/*
 * Serves material classification records under /material/purchaseMaterialCode, with every endpoint
 * guarded by a Shiro permission string. Most endpoints hand their work to
 * PurchaseMaterialCodeService. The list and tree endpoints build their filter from the bound
 * entity plus the raw request parameter map through QueryGenerator. Single-record lookup instead
 * filters by id and the current tenant from TenantContext. Write endpoints either return the saved
 * entity, re-read it through queryById, or answer with a commonSuccessResult code. One endpoint
 * slices the service's node list into pages in memory, and two trigger ERP pull and push through
 * the service.
 */
package com.selbelor.modules.material.controller;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.material.entity.PurchaseMaterialCode;
import com.selbelor.modules.material.service.PurchaseMaterialCodeService;
import com.selbelor.modules.material.vo.TreeMaterialCodeNode;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;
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

@Api(tags ="物料分类")
@RestController
@RequestMapping("/material/purchaseMaterialCode")
@BusinessModule(module = "materialCode")
public class PurchaseMaterialCodeController extends BaseController<PurchaseMaterialCode, PurchaseMaterialCodeService> {
	/**
	 * Service used by every endpoint here; its type is also the service type argument given to
	 * BaseController.
	 */
	@Autowired
	private PurchaseMaterialCodeService purchaseMaterialCodeService;
	
	/**
	 * 分页列表查询
	 * @param purchaseMaterialCode
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
    @ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("materialCode#purchaseMaterialCode:list")
	public Result<?> queryPageList(PurchaseMaterialCode purchaseMaterialCode,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
        // Conditions come from the bound entity and from the whole request parameter map, so
        // pageNo and pageSize are in that map too; how they are treated is left to QueryGenerator.
        QueryWrapper<PurchaseMaterialCode> queryWrapper = QueryGenerator.initQueryWrapper(purchaseMaterialCode, req.getParameterMap());
		Page<PurchaseMaterialCode> page = new Page<PurchaseMaterialCode>(pageNo, pageSize);
		// The service pages the filtered rows; for example pageNo 2 with pageSize 10 returns rows
		// 11 to 20 together with the total count.
		IPage<PurchaseMaterialCode> pageList = purchaseMaterialCodeService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	
	/**
	 * 添加
	 * @param purchaseMaterialCode
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "物料分类-添加", operateType = 2)
    @ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("materialCode#purchaseMaterialCode:add")
	@PermissionDataOpt(businessType = "materialCode", beanClass = PurchaseMaterialCodeService.class)
	public Result<?> add(@RequestBody PurchaseMaterialCode purchaseMaterialCode) {
		// The request object itself is returned, so the response shows whatever the service set on
		// it while saving.
		purchaseMaterialCodeService.savePurchaseMaterialCode(purchaseMaterialCode);
		return Result.ok(purchaseMaterialCode);
	}
	
	/**
	 * 编辑
	 * @param purchaseMaterialCode
	 * @return
	 */
	@SrmValidated
	@AutoLog("物料分类-编辑")
    @ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("materialCode#purchaseMaterialCode:edit")
	@PermissionDataOpt(businessType = "materialCode", beanClass = PurchaseMaterialCodeService.class)
	public Result<?> edit(@RequestBody PurchaseMaterialCode purchaseMaterialCode) {
		purchaseMaterialCodeService.updatePurchaseMaterialCode(purchaseMaterialCode);
		// The response is re-read through queryById with the tenant filter, so it reflects the
		// stored row rather than the request body, and it is null if the id does not match a
		// record of the current tenant.
		String id = purchaseMaterialCode.getId();
		return queryById(id);
	}
	
	/**
	 * 通过id解冻
	 * @param id
	 * @return
	 */
	@AutoLog("物料分类-通过id解冻")
    @ApiOperation(value="通过id解冻", notes="通过id解冻")
	@GetMapping(value = "/thaw")
	@RequiresPermissions("materialCode#purchaseMaterialCode:thaw")
	@PermissionDataOpt(businessType = "materialCode", beanClass = PurchaseMaterialCodeService.class)
	public Result<?> thaw(@RequestParam(name="id") String id) {
		purchaseMaterialCodeService.thawPurchaseMaterialCode(id);
		// Thaw, freeze, cancel and push answer with result code 3, while both delete endpoints use
		// 4.
		return commonSuccessResult(3);
	}
	
	/**
	 * 通过id冻结
	 * @param id
	 * @return
	 */
	@AutoLog("物料分类-通过id冻结")
    @ApiOperation(value="通过id冻结", notes="通过id冻结")
	@GetMapping(value = "/frozen")
	@RequiresPermissions("materialCode#purchaseMaterialCode:frozen")
	@PermissionDataOpt(businessType = "materialCode", beanClass = PurchaseMaterialCodeService.class)
	public Result<?> frozen(@RequestParam(name="id") String id) {
		purchaseMaterialCodeService.frozenPurchaseMaterialCode(id);
		return commonSuccessResult(3);
	}

	/**
	 * 通过id作废
	 * @param id
	 * @return
	 */
	@AutoLog("物料分类-作废")
    @ApiOperation(value="通过id作废", notes="通过id作废")
	@GetMapping(value = "/cancel")
	@RequiresPermissions("materialCode#purchaseMaterialCode:cancel")
	@PermissionDataOpt(businessType = "materialCode", beanClass = PurchaseMaterialCodeService.class)
	public Result<?> cancel(@RequestParam(name="id") String id) {
		// Cancel, unlike delete, goes through its own service method, so the record is handled by
		// cancelPurchaseMaterialCode rather than removed here.
		purchaseMaterialCodeService.cancelPurchaseMaterialCode(id);
		return commonSuccessResult(3);
	}
	
	/**
	 * 通过id删除
	 * @param id
	 * @return
	 */
	@AutoLog("物料分类-通过id删除")
    @ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("materialCode#purchaseMaterialCode:delete")
	@PermissionDataOpt(businessType = "materialCode", beanClass = PurchaseMaterialCodeService.class)
	public Result<?> delete(@RequestParam(name="id") String id) {
		// Single delete carries the data-permission check annotation, which deleteBatch does not.
		purchaseMaterialCodeService.delPurchaseMaterialCode(id);
		return commonSuccessResult(4);
	}
	
	/**
	 * 批量删除
	 * @param ids
	 * @return
	 */
	@AutoLog("物料分类-批量删除")
    @ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("materialCode#purchaseMaterialCode:deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// Ids are split on commas with no trimming, so "a, b" yields " b", and an empty string
		// yields one empty id; Arrays.asList gives a fixed-size list.
		List<String> idList = Arrays.asList(ids.split(","));
		purchaseMaterialCodeService.delBatchPurchaseMaterialCode(idList);
		return commonSuccessResult(4);
	}
	
	/**
	 * 通过id查询
	 * @param id
	 * @return
	 */
    @ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("materialCode#purchaseMaterialCode:queryById")
	@PermissionDataOpt(businessType = "materialCode", beanClass = PurchaseMaterialCodeService.class)
	public Result<?> queryById(@RequestParam(name="id") String id) {
		QueryWrapper<PurchaseMaterialCode> queryWrapper = new QueryWrapper<>();
		// Both conditions are ANDed, so an id that belongs to another tenant gives a null record
		// inside an ok result.
		queryWrapper = queryWrapper.eq("id", id).eq("els_account", TenantContext.getTenant());
		PurchaseMaterialCode purchaseMaterialCode = purchaseMaterialCodeService.getOne(queryWrapper);
		return Result.ok(purchaseMaterialCode);
	}
	
	/**
	 * 获取物料分类编码
	 * @param purchaseMaterialCode
	 * @param req
	 * @return
	 */
	@ApiOperation(value="获取物料分类编码", notes="获取物料分类编码")
	@GetMapping(value = "/getMaterialCodeTree")
	@RequiresPermissions("materialCode#purchaseMaterialCode:queryById")
	public Result<?> getMaterialCodeTree(PurchaseMaterialCode purchaseMaterialCode, HttpServletRequest req) {
		QueryWrapper<PurchaseMaterialCode> queryWrapper = QueryGenerator.initQueryWrapper(purchaseMaterialCode, req.getParameterMap());
		// The service turns the filtered rows into TreeMaterialCodeNode objects; the whole list is
		// returned without paging.
		List<TreeMaterialCodeNode> treeList = purchaseMaterialCodeService.getMaterialCodeTree(queryWrapper);
		return Result.ok(treeList);
	}

	/**
	 * 分页获取物料分类编码树，在内存中对整棵树的顶层节点分页
	 */
	@ApiOperation(value="获取物料分类编码", notes="获取物料分类编码")
	@GetMapping(value = "/pageMaterialCodeTree")
	@RequiresPermissions("materialCode#purchaseMaterialCode:queryById")
	public Result<?> pageMaterialCodeTree(PurchaseMaterialCode purchaseMaterialCode, HttpServletRequest req, @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize) {
		QueryWrapper<PurchaseMaterialCode> queryWrapper = QueryGenerator.initQueryWrapper(purchaseMaterialCode, req.getParameterMap());
		List<TreeMaterialCodeNode> treeList = purchaseMaterialCodeService.getMaterialCodeTree(queryWrapper);
		// The total is taken before slicing, so it counts every node the service returned, not
		// just the current page.
		int size = treeList.size();
		Page<TreeMaterialCodeNode> page = new Page<TreeMaterialCodeNode>(pageNo, pageSize);
		// Paging happens in memory after the full tree is built; with 25 nodes, pageNo 3 and
		// pageSize 10 skip 20 and keep 5. pageNo must be at least 1, since a lower value makes the
		// skip count negative, which Stream.skip rejects.
		treeList = treeList.stream().skip((page.getCurrent() - 1) * page.getSize()).limit(page.getSize()).collect(Collectors.toList());
		page.setRecords(treeList);
		page.setTotal(size);
		return Result.ok(page);
	}	
	
	/**
	 * 从ERP获取数据
	 * @return
	 */
	@ApiOperation(value="从ERP获取数据", notes="从ERP获取数据")
	@GetMapping(value = "/getDataByErp")
	@RequiresPermissions("materialCode#purchaseMaterialCode:getDataByErp")
	public Result<?> getDataByErp() {
		// The pull from ERP runs inside the service, and an ok result with no data comes back once
		// it returns.
		purchaseMaterialCodeService.getDataByErp();
		return Result.ok();
	}
	
	/**
	 * 推送物料分类
	 * @param ids
	 * @return
	 */
	@ApiOperation(value="推送物料分类", notes="推送物料分类")
	@GetMapping(value = "/pushDataToErp")
	@RequiresPermissions("materialCode#purchaseMaterialCode:pushDataToErp")
	public Result<?> pushDataToErp(@RequestParam("ids") String ids) {
		// The comma-separated ids go to the service as one unsplit string, unlike deleteBatch,
		// which splits them here.
		purchaseMaterialCodeService.pushDataToErp(ids);
		return commonSuccessResult(3);
	}

}

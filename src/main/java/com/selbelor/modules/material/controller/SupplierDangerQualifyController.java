/*
 * Exposes REST endpoints under /material/supplierDangerQualify for maintaining records of
 * suppliers' qualifications to deal in hazardous materials. It also checks whether a supplier is
 * qualified for a given CAS number. Handlers pass requests to SupplierDangerQualifyService through
 * the inherited service field and wrap its answers in Result objects. Export views and success
 * responses come from BaseController helpers.
 */
package com.selbelor.modules.material.controller;

import cn.hutool.core.collection.ListUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.material.entity.SupplierDangerQualify;
import com.selbelor.modules.material.excel.SupplierDangerQualifyExportServiceImpl;
import com.selbelor.modules.material.service.PurchaseMaterialCodeService;
import com.selbelor.modules.material.service.SupplierDangerQualifyService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * <p>
 * 供货商危险品经营资质总表 前端控制器
 * </p>
 */
@Api(tags = "供应商危险品经营资质")
@RestController
@RequestMapping("/material/supplierDangerQualify")
public class SupplierDangerQualifyController extends BaseController<SupplierDangerQualify, SupplierDangerQualifyService> {

	/**
	 * 分页列表查询
	 *
	 * @param supplierDangerQualify
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping("/list")
    @RequiresPermissions("material#supplierDangerQualify:list")
	public Result<?> queryPageList(SupplierDangerQualify supplierDangerQualify,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// QueryGenerator receives the entity's own fields and the raw request parameters, plus
		// cas, materialName and supplierName as an extra field list.
		QueryWrapper<SupplierDangerQualify> queryWrapper = QueryGenerator.initQueryWrapper(supplierDangerQualify, req.getParameterMap(),
				ListUtil.of("cas","materialName","supplierName"));
		// Page numbers start at 1; with the default pageSize of 10, pageNo 3 covers records 21 to
		// 30.
		Page<SupplierDangerQualify> page = new Page<SupplierDangerQualify>(pageNo, pageSize);
		IPage<SupplierDangerQualify> pageList = service.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 添加
	 *
	 * @param supplierDangerQualify
	 * @return
	 */
    @SrmValidated
	@AutoLog(value = "供应商危险品经营-添加",operateType = 2)
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping("/add")
    @RequiresPermissions("material#supplierDangerQualify:add")
	public Result<?> add(@RequestBody SupplierDangerQualify supplierDangerQualify) {
		// saveEntity reports success as a Boolean; a false and a null result both lead to the
		// error response.
		Boolean save = service.saveEntity(supplierDangerQualify);
		if(Boolean.TRUE.equals(save)){
			// The request object itself is echoed back, carrying whatever the service set on it
			// while saving.
			return Result.ok(supplierDangerQualify);
		}else{
			return Result.error("保存失败");
		}
	}
	
	/**
	 * 编辑
	 *
	 * @param supplierDangerQualify
	 * @return
	 */
	@AutoLog("供应商危险品经营-编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping("/edit")
    @RequiresPermissions("material#supplierDangerQualify:edit")
	@PermissionDataOpt(businessType = "materialCode",beanClass = PurchaseMaterialCodeService.class)
	public Result<?> edit(@RequestBody SupplierDangerQualify supplierDangerQualify) {
		// The return of updateEntity is ignored, so only an exception from the service prevents
		// the success response.
		service.updateEntity(supplierDangerQualify);
	    return commonSuccessResult(3);
	}
	
	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog("供应商危险品经营-批量删除")
	@ApiOperation(value = "批量删除", notes = "批量删除")
	@GetMapping("/deleteBatch")
    @RequiresPermissions("material#supplierDangerQualify:deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// Splitting "x,y" gives ids x and y. Trailing commas add nothing, and an empty ids value
		// becomes a single empty id passed to the service.
		List<String> idList = Arrays.asList(ids.split(","));
		service.delBatchBizs(idList);
	    return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过id查询", notes = "通过id查询")
	@GetMapping("/queryById")
    @RequiresPermissions("material#supplierDangerQualify:queryById")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// A missing id gives a null record inside a successful Result, not an error.
		SupplierDangerQualify supplierDangerQualify = service.getById(id);
		return Result.ok(supplierDangerQualify);
	}

	/**
	 * 查询供应商是否有危险品资质
	 *
	 * @param cas 危化品cas
	 * @param toElsAccount 供应商账号
	 * @return
	 */
	@ApiOperation(value = "查询供应商是否有危险品资质", notes = "查询供应商是否有危险品资质")
	@GetMapping("/queryIsQualify")
	public Result<?> queryIsQualify(@RequestParam(name = "cas") String cas,@RequestParam(name = "toElsAccount") String toElsAccount) {
		// Both the CAS number and the supplier's account are required request parameters, and the
		// service's answer is returned unchanged inside the Result.
		return Result.ok(service.queryIsQualify(cas,toElsAccount));
	}

	@ApiOperation(value = "导出", notes = "导出")
	@PostMapping("/exportXls")
	@RequiresPermissions("material#supplierDangerQualify:export")
	public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
		// Export is delegated to the base controller with SupplierDangerQualifyExportServiceImpl
		// as the export class and the posted body passed through.
		return super.exportXls(request, object, SupplierDangerQualifyExportServiceImpl.class);
	}
}

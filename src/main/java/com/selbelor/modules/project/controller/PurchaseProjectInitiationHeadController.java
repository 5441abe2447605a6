/*
 * Exposes REST endpoints under /project/purchaseProjectInitiationHead to page, create, edit,
 * delete, batch-delete and fetch project initiation head records, and to pull project data from
 * OA. Write endpoints copy the request VO onto a fresh entity by matching property names and hand
 * it to the service's main-record methods. Reads convert back the same way. Every response is
 * wrapped in Result.
 */
package com.selbelor.modules.project.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.project.entity.PurchaseProjectInitiationHead;
import com.selbelor.modules.project.service.PurchaseProjectInitiationHeadService;
import com.selbelor.modules.project.vo.PurchaseProjectInitiationHeadVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;

import javax.servlet.http.HttpServletRequest;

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
 * @Description: 项目立项头表
 */
@RestController
@RequestMapping("/project/purchaseProjectInitiationHead")
@Api(tags="项目立项头表")
public class PurchaseProjectInitiationHeadController extends BaseController<PurchaseProjectInitiationHead, PurchaseProjectInitiationHeadService> {
	private static final Logger log = LoggerFactory.getLogger(PurchaseProjectInitiationHeadController.class);
	@Autowired
	private PurchaseProjectInitiationHeadService purchaseProjectInitiationHeadService;
	
	/**
	 * 分页列表查询
	 *
	 * @param purchaseProjectInitiationHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(PurchaseProjectInitiationHead purchaseProjectInitiationHead,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// The filter is built from the fields bound onto the entity plus the full raw request
		// parameter map.
		QueryWrapper<PurchaseProjectInitiationHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseProjectInitiationHead, req.getParameterMap());
		// Page numbers start at 1. Without parameters the first 10 rows are returned.
		Page<PurchaseProjectInitiationHead> page = new Page<PurchaseProjectInitiationHead>(pageNo, pageSize);
		IPage<PurchaseProjectInitiationHead> pageList = purchaseProjectInitiationHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 添加
	 *
	 * @param purchaseProjectInitiationHeadPage
	 * @return
	 */
	@AutoLog(busModule = "项目立项头表", value = "添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody PurchaseProjectInitiationHeadVO purchaseProjectInitiationHeadPage) {
		PurchaseProjectInitiationHead purchaseProjectInitiationHead = new PurchaseProjectInitiationHead();
		// Only properties with the same name and a compatible type are copied, so fields that
		// exist only on the VO are not saved.
		BeanUtils.copyProperties(purchaseProjectInitiationHeadPage, purchaseProjectInitiationHead);
		purchaseProjectInitiationHeadService.saveMain(purchaseProjectInitiationHead);
		// The same instance given to saveMain is returned, so any values the service sets on it
		// during saving appear in the response.
		return Result.ok(purchaseProjectInitiationHead);
	}
	
	/**
	 * 编辑
	 *
	 * @param purchaseProjectInitiationHeadPage
	 * @return
	 */
	@AutoLog(busModule = "项目立项头表", value = "编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody PurchaseProjectInitiationHeadVO purchaseProjectInitiationHeadPage) {
		PurchaseProjectInitiationHead purchaseProjectInitiationHead = new PurchaseProjectInitiationHead();
		// A fresh entity is filled from the VO, so properties absent from the request reach
		// updateMain as null.
		BeanUtils.copyProperties(purchaseProjectInitiationHeadPage, purchaseProjectInitiationHead);
		purchaseProjectInitiationHeadService.updateMain(purchaseProjectInitiationHead);
		return commonSuccessResult(3);
	}
	
	/**
	 * 通过id删除
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "项目立项头表", value = "通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		purchaseProjectInitiationHeadService.deleteMain(id);
		return commonSuccessResult(4);
	}
	
	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(busModule = "项目立项头表", value = "批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// String.split drops trailing empty parts but keeps inner ones: "1,2," gives ["1","2"],
		// while "1,,2" gives ["1","","2"].
		purchaseProjectInitiationHeadService.deleteBatchMain(Arrays.asList(ids.split(",")));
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
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// If no record has this id the result is null, and Spring's copyProperties rejects a null
		// source with an IllegalArgumentException.
		PurchaseProjectInitiationHead purchaseProjectInitiationHead = purchaseProjectInitiationHeadService.getById(id);
		PurchaseProjectInitiationHeadVO purchaseProjectInitiationHeadVO = new PurchaseProjectInitiationHeadVO();
		// The copy runs entity to VO here, the reverse of add and edit.
		BeanUtils.copyProperties(purchaseProjectInitiationHead, purchaseProjectInitiationHeadVO);
		return Result.ok(purchaseProjectInitiationHeadVO);
	}
	
	/**
	 * 获取OA项目信息
	 *
	 * @return
	 */
	@ApiOperation(value="获取OA项目信息", notes="获取OA项目信息")
	@GetMapping(value = "/getOaData")
	public Result<?> getOaData() {
		// The Integer is unboxed in the division below, so a null total fails with a
		// NullPointerException.
		Integer totalFormOA = purchaseProjectInitiationHeadService.getProjectTotalFormOA();
		// Dividing by a double forces floating-point division, so a partial last page counts: 161
		// records give 2.0125, which rounds up to 3 pages, and 0 records give 0.
		int PageSize = (int)Math.ceil(totalFormOA / 80.00);
		if(PageSize > 0) {
			//根据页码循环接口查询80条数据
			for(int i =1; i< PageSize+1 ; i++){
				purchaseProjectInitiationHeadService.getProjectInitiationFormOA(i);
			}
		}
		// The payload is the constant 3, however many pages were fetched.
		return Result.ok(3);
	}

}

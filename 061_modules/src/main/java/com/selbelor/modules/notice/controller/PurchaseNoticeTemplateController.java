/*
 * Provides endpoints under /notice/purchaseNoticeTemplate to list, add, edit, delete and fetch
 * notice templates. Listing builds a QueryWrapper from the bound template and request parameters
 * and pages through the service. Add, edit and delete go through the service's own save, update
 * and delete methods, while lookup by id uses getById.
 */
package com.selbelor.modules.notice.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.notice.entity.PurchaseNoticeTemplate;
import com.selbelor.modules.notice.service.PurchaseNoticeTemplateService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 公告模板
 */
@Api(tags="公告模板")
@RestController
@RequestMapping("/notice/purchaseNoticeTemplate")
public class PurchaseNoticeTemplateController extends BaseController<PurchaseNoticeTemplate, PurchaseNoticeTemplateService> {
	/**
	 * Used both for the template-specific write methods and for the page and getById calls.
	 */
	@Autowired
	private PurchaseNoticeTemplateService purchaseNoticeTemplateService;

	/**
	 * 分页列表查询
	 *
	 * @param purchaseNoticeTemplate
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(PurchaseNoticeTemplate purchaseNoticeTemplate,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Only the conditions QueryGenerator derives from the bound fields and request parameters
		// are applied; no tenant or ordering condition is added here.
		QueryWrapper<PurchaseNoticeTemplate> queryWrapper = QueryGenerator.initQueryWrapper(purchaseNoticeTemplate,
				req.getParameterMap());
		Page<PurchaseNoticeTemplate> page = new Page<>(pageNo, pageSize);
		IPage<PurchaseNoticeTemplate> pageList = purchaseNoticeTemplateService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	@AutoLog("公告模板-添加")
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping("/add")
	public Result<?> add(@RequestBody PurchaseNoticeTemplate purchaseNoticeTemplate) {
		// The object passed to savePurchaseNoticeTemplate is returned as is, so any values the
		// service sets on it appear in the response.
		purchaseNoticeTemplateService.savePurchaseNoticeTemplate(purchaseNoticeTemplate);
		return Result.ok(purchaseNoticeTemplate);
	}

	@AutoLog("公告模板-编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping("/edit")
	public Result<?> edit(@RequestBody PurchaseNoticeTemplate purchaseNoticeTemplate) {
		// Edit answers with the shared success result rather than echoing the template back.
		purchaseNoticeTemplateService.updatePurchaseNoticeTemplate(purchaseNoticeTemplate);
		return commonSuccessResult(3);
	}

	@AutoLog("公告模板-通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping("/delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// Deletion is by id through the service's own delete method.
		purchaseNoticeTemplateService.delPurchaseNoticeTemplate(id);
		return commonSuccessResult(4);
	}

	@ApiOperation(value = "通过id查询", notes = "通过id查询")
	@GetMapping("/queryById")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// getById yields null for an unknown id, and that null is passed to Result.ok unchanged.
		PurchaseNoticeTemplate purchaseNoticeTemplate = purchaseNoticeTemplateService.getById(id);
		return Result.ok(purchaseNoticeTemplate);
	}
}

/*
 * Exposes the supplier-side inspection documents as REST endpoints, delegating to
 * SaleInspectionHeadService under the saleInspection permission strings. The endpoints cover a
 * paged list, saving and submitting scores, and reading one head by id. The list endpoint builds
 * its query from the bound entity and the request parameters and enriches the returned page. The
 * score endpoints differ only in the service method they call.
 */
package com.selbelor.modules.siteInspection.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.siteInspection.entity.SaleInspectionHead;
import com.selbelor.modules.siteInspection.service.SaleInspectionHeadService;
import com.selbelor.modules.siteInspection.vo.SaleInspectionScoreReqVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 供应商考察单表头
 */
@RestController
@RequestMapping("/other/saleInspectionHead")
@Api(tags="供应商考察单表头")
public class SaleInspectionHeadController extends BaseController<SaleInspectionHead, SaleInspectionHeadService> {
	private static final Logger log = LoggerFactory.getLogger(SaleInspectionHeadController.class);

	/**
	 * Every endpoint here goes through this service.
	 */
	@Autowired
	private SaleInspectionHeadService headService;

	/**
	 * 分页列表查询
	 * @param saleInspectionHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("saleInspection#saleInspectionHead:list")
	public Result<?> queryPageList(SaleInspectionHead saleInspectionHead,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// The list adds no conditions beyond those QueryGenerator derives from the entity and the
		// request parameters.
		QueryWrapper<SaleInspectionHead> queryWrapper = QueryGenerator.initQueryWrapper(saleInspectionHead, req.getParameterMap());
		Page<SaleInspectionHead> page = new Page<SaleInspectionHead>(pageNo, pageSize);
		IPage<SaleInspectionHead> pageList = headService.page(page, queryWrapper);
		// As on the purchaser side, only the current page's records are enriched.
		headService.setRectification(pageList.getRecords());
		return Result.ok(pageList);
	}

	@SrmValidated
	@AutoLog(value = "暂存评分", busModule = "采购方考察单表头")
	@ApiOperation(value="评分-保存", notes="评分-保存")
	@PostMapping(value = "/saveItemScore")
	@RequiresPermissions("saleInspection#saleInspectionHead:saveItemScore")
	public Result<?> saveItemScore(@RequestBody @Validated SaleInspectionScoreReqVo reqVo) {
		// Takes the same request type as submitItemScore; this endpoint stores the scores and
		// replies with the generic success result.
		headService.saveItemScore(reqVo);
		return commonSuccessResult(3);
	}

	@SrmValidated
	@AutoLog(value = "提交评分", busModule = "采购方考察单表头")
	@ApiOperation(value="评分-保存", notes="评分-提交")
	@PostMapping(value = "/submitItemScore")
	@RequiresPermissions("saleInspection#saleInspectionHead:submit")
	public Result<?> submitItemScore(@RequestBody @Validated SaleInspectionScoreReqVo reqVo) {
		// Calls the submitting service method instead, but builds the same generic success reply,
		// with no data.
		headService.submitItemScore(reqVo);
		return commonSuccessResult(3);
	}

	/**
	 * 通过id查询
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("saleInspection#saleInspectionHead:query")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// Returns the head row as loaded by getById.
		return Result.ok(headService.getById(id));
	}

}

/*
 * Gives a supplier read access to the bid-winning notice for one tender subpackage. The single
 * endpoint requires the queryById permission plus the BIDING_ORG tender role. It returns the view
 * object the service builds for the subpackage id, wrapped in Result.ok without any check of its
 * own.
 */
package com.selbelor.modules.tender.sale.controller;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.tender.common.aspect.TenderPermissions;
import com.selbelor.modules.tender.project.enumerate.TenderRoleEnum;
import com.selbelor.modules.tender.sale.entity.SaleTenderProjectBidWinningAffirmItem;
import com.selbelor.modules.tender.sale.service.SaleTenderProjectBidWinningAffirmItemService;
import com.selbelor.modules.tender.sale.vo.SaleTenderProjectBidWinningAffirmItemVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 供应商端中标通知
 */
@Api(tags="供应商端中标通知")
@RestController
@RequestMapping("/tender/sale/saleTenderProjectBidWinningAffirmItem")
public class SaleTenderProjectBidWinningAffirmItemController extends BaseController<SaleTenderProjectBidWinningAffirmItem, SaleTenderProjectBidWinningAffirmItemService> {

	@Autowired
    private SaleTenderProjectBidWinningAffirmItemService saleTenderProjectBidWinningAffirmItemService;


	/**
	 * 通过分包id查询
	 *
	 * @param subpackageId
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryBySubpackageId")
	@RequiresPermissions("tender#tenderProject:queryById")
	@TenderPermissions(TenderRoleEnum.BIDING_ORG)
	public Result<?> queryBySubpackageId(@RequestParam(name="subpackageId") String subpackageId) {
		// The subpackage id is passed on unchanged, and no tenant or supplier account is set here,
		// so any narrowing to the calling supplier is left to the service.
		SaleTenderProjectBidWinningAffirmItemVo saleTenderProjectBidWinningAffirmItemVo = saleTenderProjectBidWinningAffirmItemService.queryBySubpackageId(subpackageId);
		return Result.ok(saleTenderProjectBidWinningAffirmItemVo);
	}

}

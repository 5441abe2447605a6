/*
 * Exposes a single read-only endpoint that pages through BiddingTender records. The filter is
 * built by QueryGenerator from the bound entity fields and the raw request parameters, and the
 * service runs the paged query.
 */
package com.selbelor.modules.bidding.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.bidding.entity.BiddingTender;
import com.selbelor.modules.bidding.service.BiddingTenderService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 销售投标单
 */
@RestController
@RequestMapping("/bidding/biddingTender")
@Api(tags="销售投标单")
public class BiddingTenderController extends BaseController<BiddingTender, BiddingTenderService> {
	/**
	 * The BiddingTender service that runs the paged query in queryPageList.
	 */
	@Autowired
	private BiddingTenderService saleBiddingHeadCopyService;

	/**
	 * 分页列表查询
	 *
	 * @param saleBiddingHeadCopy
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(BiddingTender saleBiddingHeadCopy,
									@RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
									@RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
									HttpServletRequest req) {
		// Unlike the evaluation template list, no tenant condition and no ordering are added here.
		// Filtering depends entirely on the request parameters, and rows come back in database
		// order.
		QueryWrapper<BiddingTender> queryWrapper = QueryGenerator.initQueryWrapper(saleBiddingHeadCopy, req.getParameterMap());
		// The page number starts at 1. The defaults return the first ten rows.
		Page<BiddingTender> page = new Page<BiddingTender>(pageNo, pageSize);
		IPage<BiddingTender> pageList = saleBiddingHeadCopyService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

}

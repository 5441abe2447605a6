/*
 * Serves read-only HTTP queries over supplier enquiry history lines: a paged list filtered from
 * request parameters, and a quote trend lookup by id. Both endpoints pass straight through to the
 * injected service and wrap its return in Result.ok. Each endpoint is gated by its own Shiro
 * permission string.
 */
package com.selbelor.modules.enquiry.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.enquiry.entity.SaleEnquiryItemHis;
import com.selbelor.modules.enquiry.service.SaleEnquiryItemHisService;
import com.selbelor.modules.enquiry.vo.CurrentQuoteTrendVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
* @Description: 供方询价历史行
*/
@Api(tags="供方询价历史行")
@RestController
@RequestMapping("/enquiry/saleEnquiryItemHis")
public class SaleEnquiryItemHisController extends BaseController<SaleEnquiryItemHis, SaleEnquiryItemHisService> {

	/**
	 * Service that runs the paged query and builds the quote trend view object for the two
	 * endpoints below.
	 */
	@Autowired
	private SaleEnquiryItemHisService saleEnquiryItemHisService;


	/**
	* 分页列表查询
	*
	* @param saleEnquiryItemHis
	* @param pageNo
	* @param pageSize
	* @param req
	* @return
	*/
	@ApiOperation(value = "分页列表查询",notes = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("enquiry#saleEnquiryItemHis:list")
	public Result<?> queryPageList(SaleEnquiryItemHis saleEnquiryItemHis,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Filter conditions come from the bound entity fields plus the raw request parameter map.
		// No further condition, such as an account filter, is added here.
		QueryWrapper<SaleEnquiryItemHis> queryWrapper = QueryGenerator.initQueryWrapper(saleEnquiryItemHis, req.getParameterMap());
		// pageNo is 1-based, so a request without paging parameters gets the first 10 rows.
		Page<SaleEnquiryItemHis> page = new Page<SaleEnquiryItemHis>(pageNo, pageSize);
		IPage<SaleEnquiryItemHis> pageList = saleEnquiryItemHisService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 报价历史记录查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "报价历史记录查询", notes = "报价历史记录查询")
	@GetMapping(value = "/queryQuoteHisTrend")
	@RequiresPermissions("enquiry#saleEnquiryItemHis:queryById")
	public Result<?> queryQuoteHisTrend(@RequestParam(name = "id", required = true) String id) {
		// The id is required by the binding, so a request without it is rejected before this call.
		// The whole trend computation happens in the service.
		CurrentQuoteTrendVO currentQuoteTrendVO = saleEnquiryItemHisService.queryQuoteHisTrend(id);
		return Result.ok(currentQuoteTrendVO);
	}


}

/*
 * Serves HTTP endpoints for the history records of purchase contract templates, where each record
 * is one head row with a list of item rows. Writes copy the request VO onto a new head entity with
 * Spring's BeanUtils. They then hand the head and the VO's item list to the head service together,
 * in one call. Reads load the head by id and then its items by that same id through the item
 * service. Each mapped route is guarded by a Shiro permission under the
 * contractTemplate#purchaseContractTemplateHead prefix, and getHtmlById has no mapping annotation,
 * so it is not a route.
 */
package com.selbelor.modules.contract.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.contract.entity.PurchaseContractTemplateHeadHis;
import com.selbelor.modules.contract.entity.PurchaseContractTemplateItemHis;
import com.selbelor.modules.contract.service.PurchaseContractTemplateHeadHisService;
import com.selbelor.modules.contract.service.PurchaseContractTemplateItemHisService;
import com.selbelor.modules.contract.vo.PurchaseContractTemplateHeadHisVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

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

@RestController
@RequestMapping("/contract/purchaseContractTemplateHeadHis")
@Api(tags="采购合同模板历史头")
public class PurchaseContractTemplateHeadHisController extends BaseController<PurchaseContractTemplateHeadHis, PurchaseContractTemplateHeadHisService> {
	private static final Logger log = LoggerFactory.getLogger(PurchaseContractTemplateHeadHisController.class);
	/**
	 * Head service: paging, lookup by id and the combined head-and-item writes.
	 */
	@Autowired
	private PurchaseContractTemplateHeadHisService purchaseContractTemplateHeadHisService;
	/**
	 * Item service: every read of item rows by head id goes through this.
	 */
	@Autowired
	private PurchaseContractTemplateItemHisService purchaseContractTemplateItemHisService;
	
	/**
	 * 分页列表查询
	 *
	 * @param purchaseContractTemplateHeadHis
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("contractTemplate#purchaseContractTemplateHead:list")
	public Result<?> queryPageList(PurchaseContractTemplateHeadHis purchaseContractTemplateHeadHis,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req) {
		// The filter is built from the bound head fields together with the raw request parameter
		// map.
		QueryWrapper<PurchaseContractTemplateHeadHis> queryWrapper = QueryGenerator.initQueryWrapper(purchaseContractTemplateHeadHis, req.getParameterMap());

		// MyBatis-Plus pages start at 1: pageNo 2 with pageSize 10 asks for rows 11 to 20 of the
		// filtered result.
		Page<PurchaseContractTemplateHeadHis> page = new Page<>(pageNo, pageSize);
		IPage<PurchaseContractTemplateHeadHis> pageList = purchaseContractTemplateHeadHisService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 *   添加
	 *
	 * @param purchaseContractTemplateHeadHisPage
	 * @return
	 */
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@SrmValidated
	@RequiresPermissions("contractTemplate#purchaseContractTemplateHead:add")
	public Result<?> add(@RequestBody PurchaseContractTemplateHeadHisVO purchaseContractTemplateHeadHisPage) {
		PurchaseContractTemplateHeadHis purchaseContractTemplateHeadHis = new PurchaseContractTemplateHeadHis();
		// Spring copies only properties whose names and types match, so the item list is taken
		// from the VO and passed on its own in the next call.
		BeanUtils.copyProperties(purchaseContractTemplateHeadHisPage, purchaseContractTemplateHeadHis);
		purchaseContractTemplateHeadHisService.saveMain(purchaseContractTemplateHeadHis, purchaseContractTemplateHeadHisPage.getPurchaseContractTemplateItemHisList());
		// Returns the same head object passed to saveMain, so anything saveMain sets on it appears
		// in the response.
		return Result.ok(purchaseContractTemplateHeadHis);
	}
	
	/**
	 *  编辑 
	 *
	 * @param purchaseContractTemplateHeadHisPage
	 * @return
	 */
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@SrmValidated
	@RequiresPermissions("contractTemplate#purchaseContractTemplateHead:edit")
	public Result<?> edit(@RequestBody PurchaseContractTemplateHeadHisVO purchaseContractTemplateHeadHisPage) {
		PurchaseContractTemplateHeadHis purchaseContractTemplateHeadHis = new PurchaseContractTemplateHeadHis();
		// As in add, the item list is taken from the VO and passed to updateMain alongside the
		// head; what happens to items already stored depends on that service.
		BeanUtils.copyProperties(purchaseContractTemplateHeadHisPage, purchaseContractTemplateHeadHis);
		purchaseContractTemplateHeadHisService.updateMain(purchaseContractTemplateHeadHis, purchaseContractTemplateHeadHisPage.getPurchaseContractTemplateItemHisList());
		// Responds with the base controller's success result for code 3, not with the edited
		// record.
		return commonSuccessResult(3);
	}
	
	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("contractTemplate#purchaseContractTemplateHead:delete")
	
	public Result<?> delete(@RequestParam(name="id", required=true) String id) {
		// Delete is reached by GET and needs the same delete permission as deleteBatch.
		purchaseContractTemplateHeadHisService.delMain(id);
		return commonSuccessResult(4);
	}
	
	/**
	 *  批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("contractTemplate#purchaseContractTemplateHead:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids", required=true) String ids) {
		// Splits on bare commas without trimming: "a, b" gives "a" and " b", and a trailing comma
		// adds no element because String.split drops trailing empty strings.
		this.purchaseContractTemplateHeadHisService.delBatchMain(Arrays.asList(ids.split(",")));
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
	@RequiresPermissions("contractTemplate#purchaseContractTemplateHead:view")
	public Result<?> queryById(@RequestParam(name="id", required=true) String id) {
		// The head must exist: if getById returns null, BeanUtils.copyProperties rejects the null
		// source with an IllegalArgumentException.
		PurchaseContractTemplateHeadHis purchaseContractTemplateHeadHis = purchaseContractTemplateHeadHisService.getById(id);
		PurchaseContractTemplateHeadHisVO purchaseContractTemplateHeadHisVO = new PurchaseContractTemplateHeadHisVO();
		BeanUtils.copyProperties(purchaseContractTemplateHeadHis, purchaseContractTemplateHeadHisVO);
		// Items are loaded with the request id and set on the VO, so one response carries the head
		// and its items.
		List<PurchaseContractTemplateItemHis> purchaseContractTemplateItemHisList = purchaseContractTemplateItemHisService.selectByMainId(id);
		purchaseContractTemplateHeadHisVO.setPurchaseContractTemplateItemHisList(purchaseContractTemplateItemHisList);
        return Result.ok(purchaseContractTemplateHeadHisVO);
	}

	/**
	 * Joins the item contents of one head in the order selectByMainId returns them, with no
	 * separator; a head with no items gives an empty builder.
	 */
	public StringBuilder getHtmlById(String id){
		List<PurchaseContractTemplateItemHis> purchaseContractTemplateItemHisList = purchaseContractTemplateItemHisService.selectByMainId(id);
		StringBuilder html=new StringBuilder();
		for (PurchaseContractTemplateItemHis item:purchaseContractTemplateItemHisList){
			html.append(item.getItemContent());
		}
		return html;
	}

    /**
	 * 通过采购合同模板历史头id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过采购合同模板历史头id查询采购合同模板历史行", notes="通过采购合同模板历史头id查询采购合同模板历史行")
	@GetMapping(value = "/queryPurchaseContractTemplateItemHisByMainId")
	@RequiresPermissions("contractTemplate#purchaseContractTemplateHead:list")
	public Result<?> queryPurchaseContractTemplateItemHisListByMainId(@RequestParam(name="id", required=true) String id) {
		// Returns only the item rows, without the head, under the list permission rather than the
		// view permission.
		List<PurchaseContractTemplateItemHis> purchaseContractTemplateItemHisList = purchaseContractTemplateItemHisService.selectByMainId(id);
		return Result.ok(purchaseContractTemplateItemHisList);
	}

}

/*
 * HTTP endpoints under /alliance/supplierMyGoodsHead maintain a supplier goods head together with
 * its two child lists, spreader item rows and sales item rows. Creation passes the whole VO with
 * its lists to saveMain. Editing copies the VO into a head entity and sends the two lists to
 * updateMain alongside it. Status changes and deletions take only ids. Reading either pages over
 * heads using request parameters as filters, or builds one VO from the head and both child lists
 * looked up by the head id, and each write endpoint is annotated with @AutoLog under the module
 * label.
 */
package com.selbelor.modules.alliance.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.alliance.entity.SupplierMyGoodsHead;
import com.selbelor.modules.alliance.entity.SupplierMyGoodsSalesItem;
import com.selbelor.modules.alliance.entity.SupplierMyGoodsSpreaderItem;
import com.selbelor.modules.alliance.service.SupplierMyGoodsHeadService;
import com.selbelor.modules.alliance.service.SupplierMyGoodsSalesItemService;
import com.selbelor.modules.alliance.service.SupplierMyGoodsSpreaderItemService;
import com.selbelor.modules.alliance.vo.SupplierMyGoodsHeadVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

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
 * @Description: 供应商我的商品头
 */
@RestController
@RequestMapping("/alliance/supplierMyGoodsHead")
@Api(tags="供应商我的商品头")
public class SupplierMyGoodsHeadController extends BaseController<SupplierMyGoodsHead, SupplierMyGoodsHeadService> {
	 private static final Logger log = LoggerFactory.getLogger(SupplierMyGoodsHeadController.class);
	 /**
	  * All writes here go through this service, along with the paged query and the head read in
	  * queryById.
	  */
	 @Autowired
	 private SupplierMyGoodsHeadService supplierMyGoodsHeadService;
	 /**
	  * Read-only use: fetches spreader rows by head id for queryById and the spreader list
	  * endpoint.
	  */
	 @Autowired
	 private SupplierMyGoodsSpreaderItemService supplierMyGoodsSpreaderItemService;
	 @Autowired
	 private SupplierMyGoodsSalesItemService supplierMyGoodsSalesItemService;

	/*---------------------------------主表处理-begin-------------------------------------*/
	/**
	 * 分页列表查询
	 *
	 * @param supplierMyGoodsHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(SupplierMyGoodsHead supplierMyGoodsHead,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// QueryGenerator receives both the bound head fields and the full request parameter map,
		// so the list can be narrowed by query-string parameters beyond the entity's own fields.
		QueryWrapper<SupplierMyGoodsHead> queryWrapper = QueryGenerator.initQueryWrapper(supplierMyGoodsHead, req.getParameterMap());
		// Pages count from 1, so pageNo=2 with pageSize=10 asks for rows 11 to 20, and omitting
		// both gives rows 1 to 10.
		Page<SupplierMyGoodsHead> page = new Page<>(pageNo, pageSize);
		IPage<SupplierMyGoodsHead> pageList = supplierMyGoodsHeadService.page(page, queryWrapper);
		// The page is wrapped unchanged, so callers get the records together with the paging
		// figures.
		return Result.ok(pageList);
	}
	
	/**
	 * 添加
	 *
	 * @param headVO
	 * @return
	 */
	@AutoLog(busModule = "供应商我的商品头", value = "添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody SupplierMyGoodsHeadVO headVO) {
		supplierMyGoodsHeadService.saveMain(headVO);
		// The reply is the very object given to saveMain, not a fresh read from storage.
		return Result.ok(headVO);
	}
	
	/**
	 *  编辑
	 *
	 * @param supplierMyGoodsHeadPage
	 * @return
	 */
	@AutoLog(busModule = "供应商我的商品头", value = "编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody SupplierMyGoodsHeadVO supplierMyGoodsHeadPage) {
		SupplierMyGoodsHead supplierMyGoodsHead = new SupplierMyGoodsHead();
		// copyProperties fills the new entity only from properties with matching names and
		// compatible types, which is why the child lists are read off the VO and passed to
		// updateMain separately.
		BeanUtils.copyProperties(supplierMyGoodsHeadPage, supplierMyGoodsHead);
		supplierMyGoodsHeadService.updateMain(supplierMyGoodsHead,
			supplierMyGoodsHeadPage.getSupplierMyGoodsSpreaderItemList(),
			supplierMyGoodsHeadPage.getSupplierMyGoodsSalesItemList());
		// This success result from BaseController uses code 3, which edit, submit, soldOut and
		// topOrCancel share.
		return commonSuccessResult(3);
	}
	
	/**
	 *   提交
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "供应商我的商品头", value = "提交")
	@ApiOperation(value="提交", notes="提交")
	@GetMapping(value = "/submit")
	public Result<?> submit(@RequestParam(name="id") String id) {
		supplierMyGoodsHeadService.submit(id);
		return commonSuccessResult(3);
	}

	/**
	 *   下架
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "供应商我的商品头", value = "下架")
	@ApiOperation(value="下架", notes="下架")
	@GetMapping(value = "/soldOut")
	public Result<?> soldOut(@RequestParam(name="id") String id) {
		supplierMyGoodsHeadService.soldOut(id);
		return commonSuccessResult(3);
	}

	/**
	 *   置顶/取消置顶
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "供应商我的商品头", value = "置顶/取消置顶")
	@ApiOperation(value="置顶/取消置顶", notes="置顶/取消置顶")
	@GetMapping(value = "/topOrCancel")
	public Result<?> topOrCancel(@RequestParam(name="id") String id,
								 @RequestParam(name="flag") Boolean flag) {
		// Spring treats flag as required and refuses the request when it is missing; the value is
		// forwarded as given.
		supplierMyGoodsHeadService.topOrCancel(id,flag);
		return commonSuccessResult(3);
	}
	
	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "供应商我的商品头", value = "通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		supplierMyGoodsHeadService.delMain(id);
		// delete and deleteBatch both return code 4.
		return commonSuccessResult(4);
	}
	
	/**
	 *  批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(busModule = "供应商我的商品头", value = "批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// Splitting on commas keeps whitespace and drops only trailing empties. "x,y" and "x,y,"
		// both yield two ids, ",x" yields an empty first id, and "x, y" yields " y". Arrays.asList
		// returns a fixed-size list.
		supplierMyGoodsHeadService.delBatchMain(Arrays.asList(ids.split(",")));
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
		// For an unknown id getById gives null, and copying from a null source throws, so the
		// request fails instead of returning an empty VO.
		SupplierMyGoodsHead supplierMyGoodsHead = supplierMyGoodsHeadService.getById(id);
		SupplierMyGoodsHeadVO supplierMyGoodsHeadVO =new SupplierMyGoodsHeadVO();
		BeanUtils.copyProperties(supplierMyGoodsHead, supplierMyGoodsHeadVO);
		// Both lists are fetched by the same id and attached after the copy, so the returned VO
		// carries the head with its spreader and sales rows.
		List<SupplierMyGoodsSpreaderItem> supplierMyGoodsSpreaderItemList = supplierMyGoodsSpreaderItemService.selectByMainId(id);
		supplierMyGoodsHeadVO.setSupplierMyGoodsSpreaderItemList(supplierMyGoodsSpreaderItemList);
		List<SupplierMyGoodsSalesItem> supplierMyGoodsSalesItemList = supplierMyGoodsSalesItemService.selectByMainId(id);
		supplierMyGoodsHeadVO.setSupplierMyGoodsSalesItemList(supplierMyGoodsSalesItemList);
		return Result.ok(supplierMyGoodsHeadVO);
	}

	/**
	 * 通过供应商我的商品头id查询供应商我的商品-推广者信息行
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过供应商我的商品头id查询供应商我的商品-推广者信息行", notes="通过供应商我的商品头id查询供应商我的商品-推广者信息行")
	@GetMapping(value = "/querySupplierMyGoodsSpreaderItemByMainId")
	public Result<?> querySupplierMyGoodsSpreaderItemListByMainId(@RequestParam(name="id") String id) {
		// Same spreader lookup as in queryById, returned on its own without the head.
		List<SupplierMyGoodsSpreaderItem> supplierMyGoodsSpreaderItemList = supplierMyGoodsSpreaderItemService.selectByMainId(id);
		return Result.ok(supplierMyGoodsSpreaderItemList);
	}

	/**
	 * 通过供应商我的商品头id查询供应商我的商品-商品销售信息行
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过供应商我的商品头id查询供应商我的商品-商品销售信息行", notes="通过供应商我的商品头id查询供应商我的商品-商品销售信息行")
	@GetMapping(value = "/querySupplierMyGoodsSalesItemByMainId")
	public Result<?> querySupplierMyGoodsSalesItemListByMainId(@RequestParam(name="id") String id) {
		// Sales rows only, fetched by head id in the same way.
		List<SupplierMyGoodsSalesItem> supplierMyGoodsSalesItemList = supplierMyGoodsSalesItemService.selectByMainId(id);
		return Result.ok(supplierMyGoodsSalesItemList);
	}

}

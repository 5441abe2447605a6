/*
 * REST endpoints under /alliance/purchaseMyGoodsHead manage a head record that owns two child
 * lists, spreader item rows and sales item rows. Writes go to the head service as a unit. add
 * hands the whole VO with its lists to saveMain, and edit splits the VO into a head entity plus
 * the two lists for updateMain. submit, soldOut, topOrCancel and the deletes act on ids alone.
 * Reads either page over heads filtered by request parameters, or assemble one head with both
 * child lists fetched by the head id, and every write endpoint carries @AutoLog with the module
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
import com.selbelor.modules.alliance.entity.PurchaseMyGoodsHead;
import com.selbelor.modules.alliance.entity.PurchaseMyGoodsSalesItem;
import com.selbelor.modules.alliance.entity.PurchaseMyGoodsSpreaderItem;
import com.selbelor.modules.alliance.service.PurchaseMyGoodsHeadService;
import com.selbelor.modules.alliance.service.PurchaseMyGoodsSalesItemService;
import com.selbelor.modules.alliance.service.PurchaseMyGoodsSpreaderItemService;
import com.selbelor.modules.alliance.vo.PurchaseMyGoodsHeadVO;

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
 * @Description: 采购方我的商品头
 */
@RestController
@RequestMapping("/alliance/purchaseMyGoodsHead")
@Api(tags="采购方我的商品头")
public class PurchaseMyGoodsHeadController extends BaseController<PurchaseMyGoodsHead, PurchaseMyGoodsHeadService> {
	 private static final Logger log = LoggerFactory.getLogger(PurchaseMyGoodsHeadController.class);
	 /**
	  * Every write in this controller goes through this service, as does the paged list and the
	  * head lookup in queryById.
	  */
	 @Autowired
	 private PurchaseMyGoodsHeadService purchaseMyGoodsHeadService;
	 /**
	  * Used only for reading spreader rows by head id, in queryById and in the spreader list
	  * endpoint.
	  */
	 @Autowired
	 private PurchaseMyGoodsSpreaderItemService purchaseMyGoodsSpreaderItemService;
	 @Autowired
	 private PurchaseMyGoodsSalesItemService purchaseMyGoodsSalesItemService;

	/*---------------------------------主表处理-begin-------------------------------------*/
	/**
	 * 分页列表查询
	 *
	 * @param purchaseMyGoodsHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(PurchaseMyGoodsHead purchaseMyGoodsHead,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// The filter is built from the bound head fields together with the raw request parameter
		// map, so query-string parameters beyond the entity's own fields also reach
		// QueryGenerator.
		QueryWrapper<PurchaseMyGoodsHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseMyGoodsHead, req.getParameterMap());
		// MyBatis-Plus pages start at 1: the defaults ask for rows 1 to 10, and pageNo=3 with
		// pageSize=20 asks for rows 41 to 60.
		Page<PurchaseMyGoodsHead> page = new Page<>(pageNo, pageSize);
		IPage<PurchaseMyGoodsHead> pageList = purchaseMyGoodsHeadService.page(page, queryWrapper);
		// The page object is returned as is, carrying this page's records along with the paging
		// figures.
		return Result.ok(pageList);
	}
	
	/**
	 * 添加
	 *
	 * @param headVO
	 * @return
	 */
	@AutoLog(busModule = "采购方我的商品头", value = "添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody PurchaseMyGoodsHeadVO headVO) {
		// The response echoes the same VO object that was passed to saveMain rather than rereading
		// the stored head.
		purchaseMyGoodsHeadService.saveMain(headVO);
		return Result.ok(headVO);
	}
	
	/**
	 *  编辑
	 *
	 * @param purchaseMyGoodsHeadPage
	 * @return
	 */
	@AutoLog(busModule = "采购方我的商品头", value = "编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody PurchaseMyGoodsHeadVO purchaseMyGoodsHeadPage) {
		PurchaseMyGoodsHead purchaseMyGoodsHead = new PurchaseMyGoodsHead();
		// Only properties whose names and types match between the VO and the entity are copied
		// into the fresh head, so the child lists travel to updateMain as separate arguments.
		BeanUtils.copyProperties(purchaseMyGoodsHeadPage, purchaseMyGoodsHead);
		purchaseMyGoodsHeadService.updateMain(purchaseMyGoodsHead,
			purchaseMyGoodsHeadPage.getPurchaseMyGoodsSpreaderItemList(),
			purchaseMyGoodsHeadPage.getPurchaseMyGoodsSalesItemList());
		// The result comes from BaseController, and edit, submit, soldOut and topOrCancel all use
		// code 3.
		return commonSuccessResult(3);
	}
	
	/**
	 *   提交
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "采购方我的商品头", value = "提交")
	@ApiOperation(value="提交", notes="提交")
	@GetMapping(value = "/submit")
	public Result<?> submit(@RequestParam(name="id") String id) {
		purchaseMyGoodsHeadService.submit(id);
		return commonSuccessResult(3);
	}

	/**
	 *   下架
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "采购方我的商品头", value = "下架")
	@ApiOperation(value="下架", notes="下架")
	@GetMapping(value = "/soldOut")
	public Result<?> soldOut(@RequestParam(name="id") String id) {
		purchaseMyGoodsHeadService.soldOut(id);
		return commonSuccessResult(3);
	}

	/**
	 *   置顶/取消置顶
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "采购方我的商品头", value = "置顶/取消置顶")
	@ApiOperation(value="置顶/取消置顶", notes="置顶/取消置顶")
	@GetMapping(value = "/topOrCancel")
	public Result<?> topOrCancel(@RequestParam(name="id") String id,
								 @RequestParam(name="flag") Boolean flag) {
		// flag is a required parameter, so Spring rejects a request without it before this method
		// runs; the Boolean is passed through unchanged.
		purchaseMyGoodsHeadService.topOrCancel(id,flag);
		return commonSuccessResult(3);
	}
	
	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "采购方我的商品头", value = "通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		purchaseMyGoodsHeadService.delMain(id);
		// Both delete endpoints use result code 4.
		return commonSuccessResult(4);
	}
	
	/**
	 *  批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(busModule = "采购方我的商品头", value = "批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// ids is split on commas with no trimming, which gives these cases. "a,b" gives two ids,
		// and so does "a,b," because split drops trailing empty strings. ",a" gives an empty id
		// first. "a, b" keeps the space in " b". The resulting list is fixed-size.
		purchaseMyGoodsHeadService.delBatchMain(Arrays.asList(ids.split(",")));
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
		// getById yields null when no head has this id, and copyProperties then throws on the null
		// source, so an unknown id ends in an exception rather than an empty result.
		PurchaseMyGoodsHead purchaseMyGoodsHead = purchaseMyGoodsHeadService.getById(id);
		PurchaseMyGoodsHeadVO purchaseMyGoodsHeadVO =new PurchaseMyGoodsHeadVO();
		BeanUtils.copyProperties(purchaseMyGoodsHead, purchaseMyGoodsHeadVO);
		// The child lists are loaded by the same id and set after the copy, so the response holds
		// the head together with its spreader and sales rows.
		List<PurchaseMyGoodsSpreaderItem> purchaseMyGoodsSpreaderItemList = purchaseMyGoodsSpreaderItemService.selectByMainId(id);
		purchaseMyGoodsHeadVO.setPurchaseMyGoodsSpreaderItemList(purchaseMyGoodsSpreaderItemList);
		List<PurchaseMyGoodsSalesItem> purchaseMyGoodsSalesItemList = purchaseMyGoodsSalesItemService.selectByMainId(id);
		purchaseMyGoodsHeadVO.setPurchaseMyGoodsSalesItemList(purchaseMyGoodsSalesItemList);
		return Result.ok(purchaseMyGoodsHeadVO);
	}

	/**
	 * 通过采购方我的商品头id查询采购方我的商品-推广者信息行
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过采购方我的商品头id查询采购方我的商品-推广者信息行", notes="通过采购方我的商品头id查询采购方我的商品-推广者信息行")
	@GetMapping(value = "/queryPurchaseMyGoodsSpreaderItemByMainId")
	public Result<?> queryPurchaseMyGoodsSpreaderItemListByMainId(@RequestParam(name="id") String id) {
		// Returns only the spreader rows that queryById embeds, without loading the head.
		List<PurchaseMyGoodsSpreaderItem> purchaseMyGoodsSpreaderItemList = purchaseMyGoodsSpreaderItemService.selectByMainId(id);
		return Result.ok(purchaseMyGoodsSpreaderItemList);
	}

	/**
	 * 通过采购方我的商品头id查询采购方我的商品-商品销售信息行
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过采购方我的商品头id查询采购方我的商品-商品销售信息行", notes="通过采购方我的商品头id查询采购方我的商品-商品销售信息行")
	@GetMapping(value = "/queryPurchaseMyGoodsSalesItemByMainId")
	public Result<?> queryPurchaseMyGoodsSalesItemListByMainId(@RequestParam(name="id") String id) {
		// Sales-row counterpart of the endpoint above, again keyed only by the head id.
		List<PurchaseMyGoodsSalesItem> purchaseMyGoodsSalesItemList = purchaseMyGoodsSalesItemService.selectByMainId(id);
		return Result.ok(purchaseMyGoodsSalesItemList);
	}

}

/*
 * Exposes HTTP endpoints under /notice/purchaseNotice for adding, editing, publishing, cancelling,
 * pinning and deleting purchase notices, plus tenant-scoped, login-page and home-page queries.
 * Each write endpoint copies the request VO into a fresh PurchaseNotice with Spring BeanUtils and
 * passes it to PurchaseNoticeService together with the VO's supplier and attachment lists. The
 * paged list endpoints build a MyBatis-Plus QueryWrapper from the bound entity and request
 * parameters, add fixed conditions and ordering, and page through the service. Suppliers come from
 * PurchaseNoticeSupplierService and attachments from InvokeBaseRpcService, while queryById falls
 * back to SaleNoticeService when no purchase notice has the given id.
 */
package com.selbelor.modules.notice.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.notice.api.enumerate.NoticeScopeEnum;
import com.selbelor.modules.notice.entity.PurchaseNotice;
import com.selbelor.modules.notice.entity.PurchaseNoticeSupplier;
import com.selbelor.modules.notice.entity.SaleNotice;
import com.selbelor.modules.notice.service.PurchaseNoticeService;
import com.selbelor.modules.notice.service.PurchaseNoticeSupplierService;
import com.selbelor.modules.notice.service.SaleNoticeService;
import com.selbelor.modules.notice.vo.PurchaseNoticeVO;
import com.selbelor.modules.notice.vo.SaleNoticeVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;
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
 * @Description: 采购公告
 */
@RestController
@RequestMapping("/notice/purchaseNotice")
@Api(tags = "采购公告")
public class PurchaseNoticeController extends BaseController<PurchaseNotice, PurchaseNoticeService> {
	private static final Logger log = LoggerFactory.getLogger(PurchaseNoticeController.class);
	 /**
	  * Handles every purchase notice write and query here, alongside the service type the class
	  * supplies to BaseController.
	  */
	 @Autowired
	 private PurchaseNoticeService purchaseNoticeService;

	 @Autowired
	 private SaleNoticeService saleNoticeService;
	 
	 /**
	  * Supplies the supplier rows keyed by a notice id, for queryById and the supplier list
	  * endpoint.
	  */
	 @Autowired
	 private PurchaseNoticeSupplierService purchaseNoticeSupplierService;
	 
	 /**
	  * Remote lookup for attachments, used for both purchase and sale notices by their main id.
	  */
	 @Resource
	 private InvokeBaseRpcService invokeBaseRpcService;
	
	/**
	  * 分页列表查询
	 * @param purchaseNotice
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping("/list")
	public Result<?> queryPageList(PurchaseNotice purchaseNotice,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// QueryGenerator turns the fields bound into purchaseNotice and the raw request parameters
		// into conditions; the tenant condition below is added on top of them.
		QueryWrapper<PurchaseNotice> queryWrapper = QueryGenerator.initQueryWrapper(purchaseNotice, req.getParameterMap());
		// Limits rows to those whose els_account column equals the value returned by getTenantId
		// from BaseController.
		queryWrapper.eq("els_account", this.getTenantId());
		// pageNo and pageSize default to 1 and 10 when absent; the service's page call fills this
		// Page with the records and total.
		Page<PurchaseNotice> page = new Page<>(pageNo, pageSize);
		IPage<PurchaseNotice> pageList = purchaseNoticeService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	@ApiOperation(value = "登录页公告列表查询", notes = "登录页公告列表查询")
	@GetMapping("/noToken/publicList")
	public Result<?> queryPublicPageList(PurchaseNotice purchaseNotice,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Served under /noToken, this list keeps the caller's conditions but adds fixed ones: open
		// scope, the current time inside the effective-to-expiry window, and a business-type
		// condition.
		QueryWrapper<PurchaseNotice> queryWrapper = QueryGenerator.initQueryWrapper(purchaseNotice, req.getParameterMap());
		//公开
		queryWrapper.lambda().eq(PurchaseNotice::getNoticeScope, NoticeScopeEnum.OPEN.getValue());
		//失效时间>=当前时间
		queryWrapper.lambda().ge(PurchaseNotice::getExpiryTime, new Date());
		//生效时间<=当前时间
		queryWrapper.lambda().le(PurchaseNotice::getEffectiveTime, new Date());
		//非寻源公告
		queryWrapper.lambda().and(wrapper -> wrapper.notIn(PurchaseNotice::getBusinessType, "").or().isNull(PurchaseNotice::getBusinessType));
		//排序
		queryWrapper.lambda().orderByDesc(PurchaseNotice::getTop);
		// The top ordering is added first, so it is the primary sort: rows with a higher top value
		// come first, and within equal top values newer publish times come first.
		queryWrapper.lambda().orderByDesc(PurchaseNotice::getPublishTime);
		Page<PurchaseNotice> page = new Page<>(pageNo, pageSize);
		IPage<PurchaseNotice> pageList = purchaseNoticeService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	@ApiOperation(value = "登录页公开寻源公告列表查询", notes = "登录页公开寻源公告列表查询")
	@GetMapping("/noToken/publicInquiryList")
	public Result<?> queryPublicInquiryPageList(PurchaseNotice purchaseNotice,
										  @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
										  @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
										  HttpServletRequest req) {
		// Same scope, time window and ordering as queryPublicPageList; only the business-type
		// condition differs, using an in condition instead of not-in-or-null.
		QueryWrapper<PurchaseNotice> queryWrapper = QueryGenerator.initQueryWrapper(purchaseNotice, req.getParameterMap());
		//公开
		queryWrapper.lambda().eq(PurchaseNotice::getNoticeScope, NoticeScopeEnum.OPEN.getValue());
		//失效时间>=当前时间
		queryWrapper.lambda().ge(PurchaseNotice::getExpiryTime, new Date());
		//生效时间<=当前时间
		queryWrapper.lambda().le(PurchaseNotice::getEffectiveTime, new Date());
		//寻源公告
		queryWrapper.lambda().in(PurchaseNotice::getBusinessType, "");
		//排序
		queryWrapper.lambda().orderByDesc(PurchaseNotice::getTop);
		queryWrapper.lambda().orderByDesc(PurchaseNotice::getPublishTime);
		Page<PurchaseNotice> page = new Page<>(pageNo, pageSize);
		IPage<PurchaseNotice> pageList = purchaseNoticeService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 *   添加
	 * @param purchaseNoticePage
	 * @return
	 */
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping("/add")
	public Result<?> add(@RequestBody PurchaseNoticeVO purchaseNoticePage) {
		PurchaseNotice purchaseNotice = new PurchaseNotice();
		// BeanUtils copies the properties shared by the VO and the entity; the supplier and
		// attachment lists are read from the VO and passed separately.
		BeanUtils.copyProperties(purchaseNoticePage, purchaseNotice);
		purchaseNoticeService.saveMain(purchaseNotice, purchaseNoticePage.getPurchaseNoticeSupplierList(), purchaseNoticePage.getPurchaseAttachmentList());
		// The response holds the same object handed to saveMain, so any fields the service sets on
		// it are included.
		return Result.ok(purchaseNotice);
	}

	/**
	 * 编辑
	 * @param purchaseNoticePage
	 * @return
	 */
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping("/edit")
	public Result<?> edit(@RequestBody PurchaseNoticeVO purchaseNoticePage) {
		PurchaseNotice purchaseNotice = new PurchaseNotice();
		BeanUtils.copyProperties(purchaseNoticePage, purchaseNotice);
		// Takes the same three inputs as add, but goes through updateMain.
		purchaseNoticeService.updateMain(purchaseNotice, purchaseNoticePage.getPurchaseNoticeSupplierList(), purchaseNoticePage.getPurchaseAttachmentList());
		return commonSuccessResult(3);
	}

	/**
	 * 发布
	 * @param purchaseNoticePage
	 * @return
	 */
	@ApiOperation(value = "发布", notes = "发布")
	@PostMapping("/publish")
	public Result<?> publish(@RequestBody PurchaseNoticeVO purchaseNoticePage) {
		PurchaseNotice purchaseNotice = new PurchaseNotice();
		BeanUtils.copyProperties(purchaseNoticePage, purchaseNotice);
		// Publishing receives the full notice, suppliers and attachments, the same inputs as add
		// and edit, not just an id.
		purchaseNoticeService.publish(purchaseNotice, purchaseNoticePage.getPurchaseNoticeSupplierList(), purchaseNoticePage.getPurchaseAttachmentList());
		return commonSuccessResult(3);
	}
	
	/**
	  *   作废
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "作废", notes = "作废")
	@GetMapping("/cancel")
	public Result<?> cancel(@RequestParam(name = "id") String id) {
		// Only the id is sent; the cancel state change is made in the service.
		purchaseNoticeService.cancel(id);
		return commonSuccessResult(4);
	}
	
	/**
	 *   置顶/取消置顶
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "置顶/取消置顶", notes = "置顶/取消置顶")
	@GetMapping("/topOpt")
	public Result<?> topOpt(@RequestParam(name = "id") String id) {
		// The request carries no target state, only the id, so the same call serves both pinning
		// and unpinning.
		purchaseNoticeService.setTopOpt(id);
		return commonSuccessResult(4);
	}

	/**
	 *   获取登录页公告
	 * @return
	 */
	@ApiOperation(value = "获取登录页公告", notes = "获取登录页公告")
	@GetMapping("/noToken/getPublicNotice")
	public Result<?> getPublicNotice() {
		// No paging or filter parameters are taken; the service alone decides which notices form
		// the login-page list.
		List<PurchaseNotice> noticeList = purchaseNoticeService.getPublicNoticeList();
		return Result.ok(noticeList);
	}

	@ApiOperation(value = "获取登录页公开寻源公告", notes = "获取登录页公开寻源公告")
	@GetMapping("/noToken/getPublicInquiryNotice")
	public Result<?> getPublicInquiryNotice() {
		// Same as getPublicNotice, but the service returns the sourcing-notice list.
		List<PurchaseNotice> noticeList = purchaseNoticeService.getPublicInquiryNoticeList();
		return Result.ok(noticeList);
	}
	/**
	 *   获取首页公告
	 * @param purchaseNotice
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "获取首页公告", notes = "获取首页公告")
	@GetMapping("/getHomePageNotice")
	public Result<?> getHomePageNotice(PurchaseNotice purchaseNotice,
							  @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
							  @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
							  HttpServletRequest req) {
		// Converts the 1-based page number into a row offset: pageNo 3 with pageSize 10 gives 20,
		// while pageNo 0 or below gives 0 because pageNo - 1 is negative.
		int fromIndex = pageNo - 1 >= 0 ? (pageNo - 1) * pageSize : 0;
		// The service takes an offset and a size rather than a Page, so it must get the row offset
		// computed above and not the page number.
		IPage<PurchaseNotice> noticeList = purchaseNoticeService.getHomePageNoticeList(fromIndex, pageSize);
		return Result.ok(noticeList);
	}
	
	/**
	  * 通过id删除
	 * @param id
	 * @return
	 */
	@AutoLog("通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping("/delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// Deletion is by id through delMain.
		purchaseNoticeService.delMain(id);
		return commonSuccessResult(4);
	}
	
	/**
	  * 批量删除
	 * @param ids
	 * @return
	 */
	@AutoLog("批量删除")
	@ApiOperation(value = "批量删除", notes = "批量删除")
	@GetMapping("/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// ids is a comma-separated string, so "a,b,c" becomes the list [a, b, c]; String.split
		// drops trailing empty segments.
		purchaseNoticeService.delBatchMain(Arrays.asList(ids.split(",")));
		return commonSuccessResult(4);
	}
	
	/**
	  * 通过id查询
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过id查询", notes = "通过id查询")
	@GetMapping("/noToken/queryById")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// Under /noToken, one id serves both kinds of notice: the purchase notice table is checked
		// first.
		PurchaseNotice purchaseNotice = purchaseNoticeService.getById(id);
		//采购公告存在时
		if (purchaseNotice != null) {
			PurchaseNoticeVO purchaseNoticeVO = new PurchaseNoticeVO();
			BeanUtils.copyProperties(purchaseNotice, purchaseNoticeVO);
			//通过id查询公告供应商列表
			List<PurchaseNoticeSupplier> purchaseNoticeSupplierList = purchaseNoticeSupplierService.selectByMainId(id);
			purchaseNoticeVO.setPurchaseNoticeSupplierList(purchaseNoticeSupplierList);
			//通过id查询附件
			List<PurchaseAttachmentDTO> purchaseAttachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
			purchaseNoticeVO.setPurchaseAttachmentList(purchaseAttachmentList);
			return Result.ok(purchaseNoticeVO);
		} else {//销售公告
			// Any id with no purchase notice is treated as a sale notice id; its VO gets sale
			// attachments and no supplier list.
			SaleNotice saleNotice = saleNoticeService.getById(id);
			SaleNoticeVO saleNoticeVO = new SaleNoticeVO();
			BeanUtils.copyProperties(saleNotice, saleNoticeVO);
			//通过id查询附件
			List<SaleAttachmentDTO> saleAttachmentList = invokeBaseRpcService.selectSaleAttachmentByMainId(id);
			saleNoticeVO.setSaleAttachmentList(saleAttachmentList);
			return Result.ok(saleNoticeVO);
		}
	}
	
	/**
	  * 通过采购公告id查询
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过采购公告id查询公告供应商列表", notes = "通过采购公告id查询公告供应商列表")
	@GetMapping("/queryPurchaseNoticeSupplierByMainId")
	public Result<?> queryPurchaseNoticeSupplierListByMainId(@RequestParam(name = "id", required = true) String id) {
		// The id is required; the list comes straight from the supplier service keyed by the
		// notice id.
		List<PurchaseNoticeSupplier> purchaseNoticeSupplierList = purchaseNoticeSupplierService.selectByMainId(id);
		return Result.ok(purchaseNoticeSupplierList);
	}
	
	/**
	  * 通过采购公告id查询
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过采购公告id查询附件列表", notes = "通过采购公告id查询附件列表")
	@GetMapping("/queryPurchaseAttachmentByMainId")
	public Result<?> queryPurchaseAttachmentListByMainId(@RequestParam(name = "id", required = true) String id) {
		// Attachments come from the remote base service by the purchase notice id, as in
		// queryById.
		List<PurchaseAttachmentDTO> purchaseAttachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
		return Result.ok(purchaseAttachmentList);
	}

}

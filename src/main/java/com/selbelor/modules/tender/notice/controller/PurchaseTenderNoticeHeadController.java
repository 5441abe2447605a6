/*
 * Exposes REST endpoints for tender notice heads: paged and per-subpackage lookups, create, edit,
 * generate, delete and publish. Each write endpoint takes a VO, copies its matching properties
 * onto a new head entity with Spring's BeanUtils, and passes that entity to the head service
 * together with the VO's item list and supplier invitation. Reads go to the head service, except
 * item lines, which come from the item service. Access is gated by Shiro permission strings and
 * TenderPermissions roles. Add, edit and publish also carry ValidatedTenderStatus with
 * BIDDING_HAS_ENDED.
 */
package com.selbelor.modules.tender.notice.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.tender.common.aspect.TenderPermissions;
import com.selbelor.modules.tender.common.aspect.ValidatedTenderStatus;
import com.selbelor.modules.tender.notice.entity.PurchaseTenderNoticeHead;
import com.selbelor.modules.tender.notice.entity.PurchaseTenderNoticeItem;
import com.selbelor.modules.tender.notice.service.PurchaseTenderNoticeHeadService;
import com.selbelor.modules.tender.notice.service.PurchaseTenderNoticeItemService;
import com.selbelor.modules.tender.notice.vo.PurchaseTenderNoticeHeadVO;
import com.selbelor.modules.tender.project.enumerate.TenderProjectSubpackageStatusEnum;
import com.selbelor.modules.tender.project.enumerate.TenderRoleEnum;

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

/**
 * @Description: 采购招标项目公告头
 */
@RestController
@RequestMapping("/tender/purchaseTenderNoticeHead")
@Api(tags="采购招标项目公告头")
public class PurchaseTenderNoticeHeadController extends BaseController<PurchaseTenderNoticeHead, PurchaseTenderNoticeHeadService>{
	private static final Logger log = LoggerFactory.getLogger(PurchaseTenderNoticeHeadController.class);

	@Autowired
	private PurchaseTenderNoticeHeadService purchaseTenderNoticeHeadService;
	/**
	 * Used only by the item-line lookup; every other endpoint goes through the head service.
	 */
	@Autowired
	private PurchaseTenderNoticeItemService purchaseTenderNoticeItemService;
	
	/**
	 * @Description: 分页列表查询
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping("/list")
	@RequiresPermissions("tender#tenderProject:list")
	@TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR,TenderRoleEnum.BIDING_USER})
	public Result<?> queryPageList(PurchaseTenderNoticeHead purchaseTenderNoticeHead,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Filter conditions come from both the form-bound entity and the full request parameter
		// map, and that map also holds pageNo and pageSize.
		QueryWrapper<PurchaseTenderNoticeHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseTenderNoticeHead, req.getParameterMap());
		// MyBatis-Plus pages start at 1, so the defaults of 1 and 10 ask for the first ten rows;
		// pageNo 3 with pageSize 10 asks for rows 21 to 30.
		Page<PurchaseTenderNoticeHead> page = new Page<PurchaseTenderNoticeHead>(pageNo, pageSize);
		// The returned page carries the matching records plus the paging totals, and it is sent to
		// the client as is.
		IPage<PurchaseTenderNoticeHead> pageList = purchaseTenderNoticeHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	/**
	 * Unlike the other reads, this one is open only to the BIDING_ORG role and returns a list
	 * rather than a single VO.
	 */
	@ApiOperation(value="列表查询", notes="分页列表查询")
	@GetMapping("/sale/queryList")
	@RequiresPermissions("tender#tenderProject:list")
	@TenderPermissions(TenderRoleEnum.BIDING_ORG)
	public Result<?> queryList(
			@RequestParam(name = "subpackageId") String subpackageId,
			@RequestParam(name = "noticeType") String noticeType
	) {
		// Filters by subpackage and notice type, with the third argument left null.
		List<PurchaseTenderNoticeHeadVO> purchaseTenderNoticeHeadVOList = purchaseTenderNoticeHeadService.queryList(subpackageId,noticeType,null);
		return Result.ok(purchaseTenderNoticeHeadVOList);
	}

	/**
	 * @Description: 添加
	 */
	@AutoLog(busModule = "采购招标项目公告头",value = "添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping("/add")
	@SrmValidated
	@RequiresPermissions("tender#tenderProject:add")
	@ValidatedTenderStatus(TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED
	)
	public Result<?> add(@RequestBody PurchaseTenderNoticeHeadVO purchaseTenderNoticeHeadPage) {
		PurchaseTenderNoticeHead purchaseTenderNoticeHead = new PurchaseTenderNoticeHead();
		// Copies only properties whose names and types match on the entity, so the item list and
		// supplier invitation are passed to the service separately.
		BeanUtils.copyProperties(purchaseTenderNoticeHeadPage, purchaseTenderNoticeHead);
		// The response returns this same entity object, so any fields the service sets on it
		// during the save appear in the reply.
		purchaseTenderNoticeHeadService.saveMain(purchaseTenderNoticeHead, purchaseTenderNoticeHeadPage.getPurchaseTenderNoticeItemList(),purchaseTenderNoticeHeadPage.getPurchaseTenderSupplierInvitation());
		return Result.ok(purchaseTenderNoticeHead);
	}

	/**
	 * @Description: 编辑
	 */
	@AutoLog(busModule = "采购招标项目公告头",value = "编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping("/edit")
	@SrmValidated
	@RequiresPermissions("tender#tenderProject:edit")
	@ValidatedTenderStatus(TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED
	)
	public Result<?> edit(@RequestBody PurchaseTenderNoticeHeadVO purchaseTenderNoticeHeadPage) {
		PurchaseTenderNoticeHead purchaseTenderNoticeHead = new PurchaseTenderNoticeHead();
		BeanUtils.copyProperties(purchaseTenderNoticeHeadPage, purchaseTenderNoticeHead);
		purchaseTenderNoticeHeadService.updateMain(purchaseTenderNoticeHead, purchaseTenderNoticeHeadPage.getPurchaseTenderNoticeItemList(),purchaseTenderNoticeHeadPage.getPurchaseTenderSupplierInvitation());
		// The id comes from the request body. Without it, queryById has nothing to load.
		String id = purchaseTenderNoticeHead.getId();
		// Returns the stored state as a full VO instead of echoing the input. This is a direct
		// call on the same object, so Spring's proxy does not apply queryById's annotations a
		// second time.
		return queryById(id);
	}

	/**
	 * @Description: 生成
	 */
	@AutoLog(busModule = "采购招标项目公告头",value = "编辑")
	@ApiOperation(value="生成", notes="生成")
	@PostMapping("/generator")
	@SrmValidated
	@RequiresPermissions("tender#tenderProject:edit")
	public Result<?> generate(@RequestBody PurchaseTenderNoticeHeadVO purchaseTenderNoticeHeadPage) {
		PurchaseTenderNoticeHead purchaseTenderNoticeHead = new PurchaseTenderNoticeHead();
		BeanUtils.copyProperties(purchaseTenderNoticeHeadPage, purchaseTenderNoticeHead);
		// Unlike add, edit and publish, this endpoint has no ValidatedTenderStatus check, so the
		// subpackage status is not checked here.
		purchaseTenderNoticeHeadService.generate(purchaseTenderNoticeHead, purchaseTenderNoticeHeadPage.getPurchaseTenderNoticeItemList(),purchaseTenderNoticeHeadPage.getPurchaseTenderSupplierInvitation());
		return Result.ok(purchaseTenderNoticeHead);
	}

	/**
	 * @Description: 通过id删除
	 */
	@AutoLog(busModule = "采购招标项目公告头",value = "通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping("/delete")
	@RequiresPermissions("tender#tenderProject:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		purchaseTenderNoticeHeadService.deleteMain(id);
		// Returns the same success result code as deleteBatch.
		return commonSuccessResult(4);
	}

	/**
	 * @Description: 批量删除
	 */
	@AutoLog(busModule = "采购招标项目公告头",value = "批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping("/deleteBatch")
	@RequiresPermissions("tender#tenderProject:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// String.split keeps inner empty entries, drops trailing ones and trims no spaces. For
		// example, "1,2,,3," becomes ["1","2","","3"], and "a, b" gives " b" with its leading
		// space.
		purchaseTenderNoticeHeadService.deleteBatchMain(Arrays.asList(ids.split(",")));
		return commonSuccessResult(4);
	}

	/**
	 * @Description: 通过id查询
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping("/queryById")
	@RequiresPermissions("tender#tenderProject:queryById")
	@TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR,TenderRoleEnum.BIDING_USER})
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// Returns the head as a VO looked up by its own id. Use
		// queryPurchaseTenderNoticeItemListByMainId when only the item lines are needed.
		PurchaseTenderNoticeHeadVO purchaseTenderNoticeHeadVO = purchaseTenderNoticeHeadService.queryById(id);
		return Result.ok(purchaseTenderNoticeHeadVO);
	}

	/**
	 * @Description: 通过项目分包id查询
	 */
	@ApiOperation(value="通过项目分包id查询", notes="通过项目分包id查询")
	@GetMapping("/queryBySubpackageId")
	@RequiresPermissions("tender#tenderProject:queryById")
	@TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR,TenderRoleEnum.BIDING_USER,TenderRoleEnum.BIDING_ORG})
	public Result<?> queryBySubpackageId(@RequestParam(name = "subpackageId") String subpackageId,
										 @RequestParam(name = "noticeType") String noticeType) {
		// Same lookup by subpackage and notice type as queryList, but it returns one VO and also
		// admits the BIDING_ORG role alongside the purchase roles.
		PurchaseTenderNoticeHeadVO purchaseTenderNoticeHeadVO = purchaseTenderNoticeHeadService.queryBySubpackageId(subpackageId,noticeType);
		return Result.ok(purchaseTenderNoticeHeadVO);
	}

	/**
	 * @Description: 通过采购招标项目公告头id查询采购招标项目公告行
	 */
	@ApiOperation(value="通过采购招标项目公告头id查询采购招标项目公告行", notes="通过采购招标项目公告头id查询采购招标项目公告行")
	@GetMapping("/queryPurchaseTenderNoticeItemByMainId")
	@RequiresPermissions("tender#tenderProject:queryById")
	@TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR,TenderRoleEnum.BIDING_USER})
	public Result<?> queryPurchaseTenderNoticeItemListByMainId(@RequestParam(name = "id") String id) {
		// The id here is the head's id, and the item lines are matched against it as their main
		// id.
		List<PurchaseTenderNoticeItem> purchaseTenderNoticeItemList = purchaseTenderNoticeItemService.selectByMainId(id);
		return Result.ok(purchaseTenderNoticeItemList);
	}

	/**
	 * @Description: 发布公告
	 */
	@ApiOperation(value="发布公告", notes="发布公告")
	@PostMapping("/publish")
	@SrmValidated
	@RequiresPermissions("tender#tenderProject:publish")
	@ValidatedTenderStatus(TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED
	)
	public Result<?> publish(@RequestBody PurchaseTenderNoticeHeadVO purchaseTenderNoticeHeadPage) {
		// The head may be new or already stored. saveOrUpdatePublish decides which and handles the
		// items and supplier invitation in the same call.
		PurchaseTenderNoticeHead dbHead = new PurchaseTenderNoticeHead();
		BeanUtils.copyProperties(purchaseTenderNoticeHeadPage, dbHead);
		purchaseTenderNoticeHeadService.saveOrUpdatePublish(dbHead,purchaseTenderNoticeHeadPage.getPurchaseTenderNoticeItemList(),purchaseTenderNoticeHeadPage.getPurchaseTenderSupplierInvitation());
		// Replies with a fixed success result instead of the entity, so the caller gets no saved
		// head or id back from this endpoint.
		return commonSuccessResult(3);
	}
}

/*
 * Exposes REST endpoints that manage purchase barcode documents, each made of a head record plus
 * item rows, detail barcodes and supplier rows. Writes copy the posted view object onto a fresh
 * head entity and pass it, with the four child lists, to the head service, which does the
 * multi-table save, update or publish. Reads assemble the same view object from the head and three
 * child services. Detail barcodes are stored in one list and split here by barcode type into
 * system and custom lists. Edit answers by re-reading the document through queryById.
 */
package com.selbelor.modules.barcode.controller;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.Assert;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.barcode.entity.BarcodeSupplierList;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeInfoDetail;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeInfoHead;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeInfoItem;
import com.selbelor.modules.barcode.enumerate.PurchaseBarcodeInfoStatusEnum;
import com.selbelor.modules.barcode.service.BarcodeSupplierListService;
import com.selbelor.modules.barcode.service.PurchaseBarcodeInfoDetailService;
import com.selbelor.modules.barcode.service.PurchaseBarcodeInfoHeadService;
import com.selbelor.modules.barcode.service.PurchaseBarcodeInfoItemService;
import com.selbelor.modules.barcode.vo.PurchaseBarcodeInfoHeadVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.List;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 采购条码单头表
 */
@Slf4j
@RestController
@RequestMapping("/base/barcode/purchaseBarcodeInfoHead")
@Tag(name = "采购条码单头表")
public class PurchaseBarcodeInfoHeadController extends BaseController<PurchaseBarcodeInfoHead, PurchaseBarcodeInfoHeadService> {
	/**
	 * Owns head-level operations and the multi-table writes (saveMain, updateMain, publish,
	 * delMain, copyData) that receive the child lists.
	 */
	@Autowired
	private PurchaseBarcodeInfoHeadService purchaseBarcodeInfoHeadService;
	/**
	 * Loads item rows by head id and generates barcode details from a posted document.
	 */
	@Autowired
	private PurchaseBarcodeInfoItemService purchaseBarcodeInfoItemService;
	/**
	 * Loads all detail barcodes of a head in one list, which queryById then splits by barcode
	 * type.
	 */
	@Autowired
	private PurchaseBarcodeInfoDetailService purchaseBarcodeInfoDetailService;
	/**
	 * Loads the supplier rows attached to a head.
	 */
	@Autowired
	private BarcodeSupplierListService barcodeSupplierListService;
	
	/**
	 * 分页列表查询
	 */
	@Operation(summary="分页列表查询", description="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("barcode#info:list")
    @PermissionDataView(businessType = "barcodeInfo")
	public Result<?> queryPageList(PurchaseBarcodeInfoHead purchaseBarcodeInfoHead,
			@RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
			@RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
			HttpServletRequest req) {
		// Conditions come from both the bound entity fields and the raw request parameter map, so
		// extra query-string parameters can also shape the filter.
		QueryWrapper<PurchaseBarcodeInfoHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseBarcodeInfoHead, req.getParameterMap());
		// Pages are 1-based with defaults 1 and 10; for example pageNo=3, pageSize=10 asks for
		// rows 21 to 30 of the filtered result.
		Page<PurchaseBarcodeInfoHead> page = new Page<PurchaseBarcodeInfoHead>(pageNo, pageSize);
        IPage<PurchaseBarcodeInfoHead> pageList = purchaseBarcodeInfoHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 添加
	 */
	@SrmValidated
	@AutoLog(busModule = "采购条码单头表", value="添加")
	@Operation(summary="添加", description="添加")
	@PostMapping(value = "/add")
	@PermissionDataOpt(businessType = "barcodeInfo", beanClass = PurchaseBarcodeInfoHeadService.class)
	@RequiresPermissions("barcode#info:add")
	public Result<?> add(@RequestBody PurchaseBarcodeInfoHeadVO purchaseBarcodeInfoHeadPage) {
		// A new head entity is filled from the view object, so only properties whose names and
		// types match are copied; the child lists travel separately.
		PurchaseBarcodeInfoHead purchaseBarcodeInfoHead = new PurchaseBarcodeInfoHead();
		BeanUtils.copyProperties(purchaseBarcodeInfoHeadPage, purchaseBarcodeInfoHead);
		// All four child lists go to the service together with the head, so head and children are
		// written in one service call.
		purchaseBarcodeInfoHeadService.saveMain(purchaseBarcodeInfoHead, purchaseBarcodeInfoHeadPage.getPurchaseBarcodeInfoItemList(),
				purchaseBarcodeInfoHeadPage.getSysBarcodeList(),purchaseBarcodeInfoHeadPage.getCustomBarcodeList(),purchaseBarcodeInfoHeadPage.getBarcodeSupplierListList());
		// The head entity is returned after saveMain, so any id or fields the service sets on it
		// are visible to the caller.
		return Result.ok(purchaseBarcodeInfoHead);
	}
	
	/**
	 * 复制
	 */
	@AutoLog(busModule = "采购条码单头表", value="复制")
	@Operation(summary="复制", description="复制")
	@GetMapping(value = "/copyData")
	@RequiresPermissions("barcode#info:copy")
	public Result<?> copyData(@RequestParam("id") String id) {
		// Copying is done entirely by the service from the stored document with this id; nothing
		// is returned to the caller.
		purchaseBarcodeInfoHeadService.copyData(id);
		return Result.ok();
	}
	
	/**
	 * 编辑
	 */
	@SrmValidated
	@AutoLog(busModule = "采购条码单头表", value="编辑")
	@Operation(summary="编辑", description="编辑")
	@PostMapping(value = "/edit")
	@PermissionDataOpt(businessType = "barcodeInfo", beanClass = PurchaseBarcodeInfoHeadService.class)
	@RequiresPermissions("barcode#info:edit")
	public Result<?> edit(@RequestBody PurchaseBarcodeInfoHeadVO purchaseBarcodeInfoHeadPage) {
		// Same copy-then-delegate pattern as add, but updateMain receives the head carrying the
		// posted id.
		PurchaseBarcodeInfoHead purchaseBarcodeInfoHead = new PurchaseBarcodeInfoHead();
		BeanUtils.copyProperties(purchaseBarcodeInfoHeadPage, purchaseBarcodeInfoHead);
		purchaseBarcodeInfoHeadService.updateMain(purchaseBarcodeInfoHead, purchaseBarcodeInfoHeadPage.getPurchaseBarcodeInfoItemList(),
				purchaseBarcodeInfoHeadPage.getSysBarcodeList(),purchaseBarcodeInfoHeadPage.getCustomBarcodeList(),purchaseBarcodeInfoHeadPage.getBarcodeSupplierListList());
		// The response is rebuilt from storage through queryById, so the caller sees the saved
		// state and the same tenant filter applies.
		return this.queryById(purchaseBarcodeInfoHeadPage.getId());
	}

	/**
	 * Unlike add and edit, publish carries no SrmValidated annotation, so only the checks written
	 * in this method run before the service call.
	 */
	@RequiresPermissions("barcode#info:publish")
	@AutoLog(busModule = "采购条码单头表", value = "发布")
	@Operation(summary = "发布", description = "发布")
	@PostMapping(value = "/publish")
	@PermissionDataOpt(businessType = "barcodeInfo", beanClass = PurchaseBarcodeInfoHeadService.class)
	public Result<?> publish(@RequestBody PurchaseBarcodeInfoHeadVO purchaseBarcodeInfoHeadPage) {
		// A document may be published without item rows only when it has supplier rows; with at
		// least one item row the supplier list is not checked here.
		if(purchaseBarcodeInfoHeadPage.getPurchaseBarcodeInfoItemList().size()<=0){
			Assert.isNotEmpty(purchaseBarcodeInfoHeadPage.getBarcodeSupplierListList(), I18nUtil.translate("i18n_alert_ToWcCcxOLV_882ff66d","条码属性内容不能为空"));
		}
		// A publishAudit value of "1" blocks direct publishing, and the check runs before any data
		// is copied or written.
		if ("1".equals(purchaseBarcodeInfoHeadPage.getPublishAudit())) {
			Assert.msgThrow(I18nUtil.translate("i18n_alert_TPUztFxOhx_fc842d94","需要审批单据不能发布"));
		}
		PurchaseBarcodeInfoHead purchaseBarcodeInfoHead = new PurchaseBarcodeInfoHead();
		BeanUtils.copyProperties(purchaseBarcodeInfoHeadPage, purchaseBarcodeInfoHead);
		// Publish receives the full posted document with its child lists, so unsaved edits in the
		// request are passed along with the publish.
		purchaseBarcodeInfoHeadService.publish(purchaseBarcodeInfoHead,purchaseBarcodeInfoHeadPage.getPurchaseBarcodeInfoItemList(),
				purchaseBarcodeInfoHeadPage.getSysBarcodeList(),purchaseBarcodeInfoHeadPage.getCustomBarcodeList(),purchaseBarcodeInfoHeadPage.getBarcodeSupplierListList());
		return this.commonSuccessResult(3);
	}
	
	/**
	 * 通过id作废
	 */
	@AutoLog(busModule = "采购条码单头表", value="通过id作废")
	@Operation(summary="通过id作废", description="通过id作废")
	@GetMapping(value = "/invalid")
	@PermissionDataOpt(businessType = "barcodeInfo", beanClass = PurchaseBarcodeInfoHeadService.class)
	@RequiresPermissions("barcode#info:invalid")
	public Result<?> invalid(@RequestParam(name = "id") String id) {
		// The update matches on id only and sets the status to INVALID whatever the current status
		// is; child rows are left unchanged.
		LambdaUpdateWrapper<PurchaseBarcodeInfoHead> lambdaUpdateWrapperPurchase = new LambdaUpdateWrapper<>();
		lambdaUpdateWrapperPurchase.eq(PurchaseBarcodeInfoHead::getId, id);
		lambdaUpdateWrapperPurchase.set(PurchaseBarcodeInfoHead::getInfoStatus, PurchaseBarcodeInfoStatusEnum.INVALID.getValue());
		this.purchaseBarcodeInfoHeadService.update(lambdaUpdateWrapperPurchase);
		return this.commonSuccessResult(4);
	}
	
	/**
	 * 通过id删除
	 */
	@AutoLog(busModule = "采购条码单头表", value="通过id删除")
	@Operation(summary="通过id删除", description="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("barcode#info:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		// Removal of the head and its children is left to delMain, keyed by id alone.
		purchaseBarcodeInfoHeadService.delMain(id);
		return this.commonSuccessResult(4);
	}
	
	/**
	 * 通过id查询
	 */
	@Operation(summary="通过id查询", description="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("barcode#info:detail")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// The tenant condition on els_account limits the head lookup to the current tenant, while
		// the child lookups below use the id only.
		PurchaseBarcodeInfoHead purchaseBarcodeInfoHead = purchaseBarcodeInfoHeadService.getOne(new QueryWrapper<PurchaseBarcodeInfoHead>().eq("id",id).eq("els_account",TenantContext.getTenant()));
		PurchaseBarcodeInfoHeadVO purchaseBarcodeInfoHeadVO = new PurchaseBarcodeInfoHeadVO();
		BeanUtils.copyProperties(purchaseBarcodeInfoHead, purchaseBarcodeInfoHeadVO);
		// Item rows are attached as loaded, in the order selectByMainId returns them.
		List<PurchaseBarcodeInfoItem> purchaseBarcodeInfoItemList = purchaseBarcodeInfoItemService.selectByMainId(id);
		purchaseBarcodeInfoHeadVO.setPurchaseBarcodeInfoItemList(purchaseBarcodeInfoItemList);
		List<PurchaseBarcodeInfoDetail> purchaseBarcodeInfoDetailList = purchaseBarcodeInfoDetailService.selectByMainId(id);
		//分离系统条码
		List<PurchaseBarcodeInfoDetail> sysBarcodeList = purchaseBarcodeInfoDetailList.stream().filter(item -> item.getBarcodeType() == 1).collect(Collectors.toList());
		purchaseBarcodeInfoHeadVO.setSysBarcodeList(sysBarcodeList);
		//分离自定义条码
		List<PurchaseBarcodeInfoDetail> customBarcodeList = purchaseBarcodeInfoDetailList.stream().filter(item -> item.getBarcodeType() == 2).collect(Collectors.toList());
		purchaseBarcodeInfoHeadVO.setCustomBarcodeList(customBarcodeList);
		// Supplier rows complete the view object, giving the same four child lists that add, edit
		// and publish accept.
		List<BarcodeSupplierList> barcodeSupplierListList = barcodeSupplierListService.selectByMainId(id);
		purchaseBarcodeInfoHeadVO.setBarcodeSupplierListList(barcodeSupplierListList);
		return Result.ok(purchaseBarcodeInfoHeadVO);
	}
	
	/**
	 * 通过id查询采购条码单行表
	 */
	@RequiresPermissions("barcode#info:detail")
	@Operation(summary="通过采购条码单头表id查询采购条码单行表", description="通过采购条码单头表id查询采购条码单行表")
	@GetMapping(value = "/queryPurchaseBarcodeInfoItemByMainId")
	public Result<?> queryPurchaseBarcodeInfoItemListByMainId(@RequestParam(name="id") String id) {
		// Returns only the item rows of the given head, with no tenant condition and no head
		// lookup.
		List<PurchaseBarcodeInfoItem> purchaseBarcodeInfoItemList = purchaseBarcodeInfoItemService.selectByMainId(id);
		return Result.ok(purchaseBarcodeInfoItemList);
	}
	/**
	 * 通过id查询采购条码明细表
	 */
	@RequiresPermissions("barcode#info:detail")
	@Operation(summary="通过采购条码单头表id查询采购条码明细表", description="通过采购条码单头表id查询采购条码明细表")
	@GetMapping(value = "/queryPurchaseBarcodeInfoDetailByMainId")
	public Result<?> queryPurchaseBarcodeInfoDetailListByMainId(@RequestParam(name="id") String id) {
		// Unlike queryById, this returns system and custom barcodes together in one unsplit list.
		List<PurchaseBarcodeInfoDetail> purchaseBarcodeInfoDetailList = purchaseBarcodeInfoDetailService.selectByMainId(id);
		return Result.ok(purchaseBarcodeInfoDetailList);
	}

	/**
	 * 通过id查询条码供应商列表
	 */
	@RequiresPermissions("barcode#info:detail")
	@Operation(summary="通过采购条码单头表id查询条码供应商列表", description="通过采购条码单头表id查询条码供应商列表")
	@GetMapping(value = "/queryBarcodeSupplierListByMainId")
	public Result<?> queryBarcodeSupplierListListByMainId(@RequestParam(name="id") String id) {
		// Returns the supplier rows of the head without loading the head itself.
		List<BarcodeSupplierList> barcodeSupplierListList = barcodeSupplierListService.selectByMainId(id);
		return Result.ok(barcodeSupplierListList);
	}

	/**
	 * Generates barcode details from the posted document and returns them without this method
	 * saving them.
	 */
	@RequiresPermissions("barcode#info:generateBarcode")
	@AutoLog(busModule = "采购条码单行表", value = "生成条码单")
	@Operation(summary = "生成条码单", description = "生成条码单")
	@PostMapping(value = "/generateBarcode")
	public Result<?> generateBarcode(@RequestBody PurchaseBarcodeInfoHeadVO purchaseBarcodeInfoHeadVO) throws Exception {
		// Only the first item row's attribute is checked; later rows with blank attributes pass
		// this check.
		if(purchaseBarcodeInfoHeadVO.getPurchaseBarcodeInfoItemList().size()>0&& StrUtil.isBlank(purchaseBarcodeInfoHeadVO.getPurchaseBarcodeInfoItemList().get(0).getAttribute())){
			// Inside this branch the attribute is already blank, so the assertion always throws
			// and the request stops before generation.
			Assert.isNotBlank(purchaseBarcodeInfoHeadVO.getPurchaseBarcodeInfoItemList().get(0).getAttribute(), I18nUtil.translate("属性内容不能为空","属性内容不能为空"));
		}
		// The service builds the detail list from the whole posted view object, head fields and
		// item rows included.
		List<PurchaseBarcodeInfoDetail> barcodeList = purchaseBarcodeInfoItemService.generateBarcode(purchaseBarcodeInfoHeadVO);
		return Result.ok(barcodeList);
	}

}

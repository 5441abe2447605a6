/*
 * Exposes REST endpoints under /ecn/purchaseEcn for engineering change notices: a header record
 * with supplier lists, buyer lists, order details and attachments fetched over RPC. Write requests
 * arrive as a PurchaseEcnVO, whose matching properties are copied onto a fresh PurchaseEcn entity,
 * and its child lists are handed to PurchaseEcnService as separate arguments; the service does the
 * saving, publishing, cancelling and ERP exchange. Read requests go the other way: the header is
 * copied into a VO and each child list is attached after a lookup by header id. Tenant scoping on
 * reads is applied here by matching els_account against TenantContext, while permission checks,
 * logging and validation come from the annotations.
 */
package com.selbelor.modules.ecn.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.ecn.entity.EcnBuyerList;
import com.selbelor.modules.ecn.entity.EcnOrderDetail;
import com.selbelor.modules.ecn.entity.EcnSupplierList;
import com.selbelor.modules.ecn.entity.PurchaseEcn;
import com.selbelor.modules.ecn.rpc.service.EcnInvokeBaseRpcService;
import com.selbelor.modules.ecn.service.EcnBuyerListService;
import com.selbelor.modules.ecn.service.EcnOrderDetailService;
import com.selbelor.modules.ecn.service.EcnSupplierListService;
import com.selbelor.modules.ecn.service.PurchaseEcnService;
import com.selbelor.modules.ecn.vo.PurchaseEcnVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 工程变更通知书
 */
@Slf4j
@RestController
@RequestMapping("/ecn/purchaseEcn")
@Tag(name = "工程变更通知书")
public class PurchaseEcnController extends BaseController<PurchaseEcn, PurchaseEcnService> {

    /**
     * All header operations in this controller go through this service directly.
     */
    @Autowired
    private PurchaseEcnService purchaseEcnService;
    /**
     * Supplier rows belonging to a header, looked up by the header id.
     */
    @Autowired
    private EcnSupplierListService ecnSupplierListService;
    /**
     * Buyer rows belonging to a header, looked up by the header id.
     */
    @Autowired
    private EcnBuyerListService ecnBuyerListService;
    /**
     * Attachments are not read from a local table but requested from the base module through this
     * RPC service.
     */
    @Autowired
    private EcnInvokeBaseRpcService ecnInvokeBaseRpcService;
    /**
     * Order-detail rows belonging to a header, looked up by the header id.
     */
    @Autowired
    private EcnOrderDetailService ecnOrderDetailService;

    /**
     * 分页列表查询
     *
     * @param purchaseEcn
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@PermissionDataView(businessType = "ecn")
	@RequiresPermissions("ecn#purchaseEcnHead:list")
	public Result<?> queryPageList(PurchaseEcn purchaseEcn,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// QueryGenerator builds conditions from the probe entity's fields together with the raw
		// request parameters, so filters may arrive either as bound fields or as extra query
		// parameters.
		QueryWrapper<PurchaseEcn> queryWrapper = QueryGenerator.initQueryWrapper(purchaseEcn, req.getParameterMap());
		// Page numbers start at 1, so pageNo 2 with pageSize 10 asks for the eleventh through
		// twentieth rows in the wrapper's order.
		Page<PurchaseEcn> page = new Page<PurchaseEcn>(pageNo, pageSize);
		IPage<PurchaseEcn> pageList = purchaseEcnService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

    /**
     * 添加
     *
     * @param purchaseEcnPage
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "工程变更通知书", value = "添加")
	@Operation(summary = "添加", description = "添加")
	@RequiresPermissions("ecn#purchaseEcnHead:add")
    @PermissionDataOpt(businessType = "ecn", beanClass = PurchaseEcnService.class)
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody PurchaseEcnVO purchaseEcnPage) {
		PurchaseEcn purchaseEcn = new PurchaseEcn();
		// copyProperties copies only properties whose names and types match, so the child
		// collections travel to saveMain as explicit arguments instead.
		BeanUtils.copyProperties(purchaseEcnPage, purchaseEcn);
		// Any child list may be null when the request body omits it; the response carries the
		// entity that saveMain returns, not the request object.
		PurchaseEcn resultPurchaseEcn = purchaseEcnService.saveMain(purchaseEcn, purchaseEcnPage.getEcnSupplierListList(),purchaseEcnPage.getEcnBuyerListList(),purchaseEcnPage.getOrderDetails());
		return Result.ok(resultPurchaseEcn);
	}

	/**
	 * 工程变更通知书-复制
	 *
	 * @param id
	 * @return
	 */
	@SrmValidated
	@Operation(summary = "工程变更通知书-复制", description = "工程变更通知书-复制")
	@GetMapping(value = "/copyById")
	@RequiresPermissions("ecn#purchaseEcnHead:copy")
	@PermissionDataOpt(businessType = "ecn", beanClass = PurchaseEcnService.class)
	public Result<?> copyById(@RequestParam(name = "id") String id) {
		// All copying happens in the service; the response holds only the base controller's
		// success result for code 3, not the new record.
		purchaseEcnService.copyById(id);
		return commonSuccessResult(3);
	}

    /**
     * 编辑
     *
     * @param purchaseEcnPage
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "工程变更通知书", value = "编辑")
	@Operation(summary = "编辑", description = "编辑")
	@RequiresPermissions("ecn#purchaseEcnHead:edit")
    @PermissionDataOpt(businessType = "ecn", beanClass = PurchaseEcnService.class)
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody PurchaseEcnVO purchaseEcnPage) {
		PurchaseEcn purchaseEcn = new PurchaseEcn();
		BeanUtils.copyProperties(purchaseEcnPage, purchaseEcn);
		// The id must be present in the request body, because it is read back from the copied
		// entity below.
		purchaseEcnService.updateMain(purchaseEcn, purchaseEcnPage.getEcnSupplierListList(),purchaseEcnPage.getEcnBuyerListList(),purchaseEcnPage.getOrderDetails());
		String id = purchaseEcn.getId();
		// Re-reading through queryById returns the stored header with all four child lists instead
		// of echoing the request body, and applies the tenant filter to that read.
		return queryById(id);
	}

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "工程变更通知书", value = "通过id删除")
	@Operation(summary = "通过id删除", description = "通过id删除")
	@RequiresPermissions("ecn#purchaseEcnHead:delete")
    @PermissionDataOpt(businessType = "ecn", beanClass = PurchaseEcnService.class)
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// Removal of child rows, if any, is left to delMain; this method passes the raw id only.
		purchaseEcnService.delMain(id);
		return commonSuccessResult(4);
	}

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(busModule = "工程变更通知书", value = "批量删除")
	@Operation(summary = "批量删除", description = "批量删除")
	@RequiresPermissions("ecn#purchaseEcnHead:delete")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// The ids are split on commas: "a,b,,c" gives ["a","b","","c"], trailing empties are
		// dropped so "a,b," gives two ids, and an empty parameter yields one empty string.
		purchaseEcnService.delBatchMain(Arrays.asList(ids.split(",")));
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过id查询", description = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("ecn#purchaseEcnHead:view")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// The header must match both the id and the current tenant's account, so an id owned by
		// another tenant yields null, and Spring's BeanUtils.copyProperties then rejects the null
		// source with an IllegalArgumentException.
		PurchaseEcn purchaseEcn = purchaseEcnService.getOne((new QueryWrapper<PurchaseEcn>().eq("id", id).eq("els_account", TenantContext.getTenant())));
		PurchaseEcnVO purchaseEcnVO = new PurchaseEcnVO();
		BeanUtils.copyProperties(purchaseEcn, purchaseEcnVO);
		List<EcnSupplierList> ecnSupplierListList = ecnSupplierListService.selectByMainId(id);
		purchaseEcnVO.setEcnSupplierListList(ecnSupplierListList);
		List<EcnBuyerList> ecnBuyerListList = ecnBuyerListService.selectByMainId(id);
		purchaseEcnVO.setEcnBuyerListList(ecnBuyerListList);
		// Attachments are fetched over RPC by the same header id; the method name is used as
		// declared.
		List<PurchaseAttachmentDTO> attachments = ecnInvokeBaseRpcService.purcahseSelectByMainId(id);
		purchaseEcnVO.setAttachments(attachments);
		List<EcnOrderDetail> orderDetails = ecnOrderDetailService.selectByMainId(id);
		purchaseEcnVO.setOrderDetails(orderDetails);
		return Result.ok(purchaseEcnVO);
	}

	/**
	 * 通过工程变更通知书id查询工程变更通知供应商列表
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过工程变更通知书id查询工程变更通知供应商列表", description = "通过工程变更通知书id查询工程变更通知供应商列表")
	@GetMapping(value = "/queryEcnSupplierListByMainId")
	@RequiresPermissions("ecn#purchaseEcnHead:list")
	public Result<?> queryEcnSupplierListListByMainId(@RequestParam(name = "id") String id) {
		// An unknown id, or one owned by another tenant, gives a successful empty list, so callers
		// cannot tell a missing header from one with no suppliers.
		if (!existsForTenant(id)) {
			return Result.ok(new ArrayList<EcnSupplierList>());
		}
		List<EcnSupplierList> ecnSupplierListList = ecnSupplierListService.selectByMainId(id);
		return Result.ok(ecnSupplierListList);
	}

	/**
	 * 通过工程变更通知书id查询工程变更通知采购员列表
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过工程变更通知书id查询工程变更通知采购员列表", description = "通过工程变更通知书id查询工程变更通知采购员列表")
	@GetMapping(value = "/queryEcnBuyerListByMainId")
	@RequiresPermissions("ecn#purchaseEcnHead:list")
	public Result<?> queryEcnBuyerListListByMainId(@RequestParam(name = "id") String id) {
		// Same tenant guard as the supplier endpoint: a foreign or unknown id returns an empty
		// list with success status.
		if (!existsForTenant(id)) {
			return Result.ok(new ArrayList<EcnBuyerList>());
		}
		List<EcnBuyerList> ecnBuyerListList = ecnBuyerListService.selectByMainId(id);
		return Result.ok(ecnBuyerListList);
	}

	/**
	 * Shared guard for the two child-list endpoints, running the same tenant-scoped header query
	 * as queryById and only checking whether a row came back.
	 */
	private boolean existsForTenant(String id) {
		return purchaseEcnService.getOne(new QueryWrapper<PurchaseEcn>().eq("id", id).eq("els_account", TenantContext.getTenant())) != null;
	}

    /**
     * 导出excel
     *
     * @param request
     * @param purchaseEcn
     */
    @AutoLog(busModule = "工程变更通知书", value = "导出excel", logType = 6)
	@RequiresPermissions("ecn#purchaseEcnHead:exportXls")
	@PostMapping(value = "/exportXls")
	public ModelAndView exportXls(HttpServletRequest request, @RequestBody PurchaseEcn purchaseEcn) {
		// Filters are built the same way as in queryPageList, but the list call below reads every
		// matching header without paging.
		QueryWrapper<PurchaseEcn> queryWrapper = QueryGenerator.initQueryWrapper(purchaseEcn, request.getParameterMap());
		SysUtil.getLoginUser();
		List<PurchaseEcnVO> pageList=new ArrayList<PurchaseEcnVO>();
		List<PurchaseEcn> purchaseEcnList = purchaseEcnService.list(queryWrapper);
		// Each header costs two more queries for its supplier and buyer rows, so N headers mean
		// 2N+1 queries in all.
		for (PurchaseEcn temp : purchaseEcnList) {
			PurchaseEcnVO vo = new PurchaseEcnVO();
			BeanUtils.copyProperties(temp, vo);
			List<EcnSupplierList> ecnSupplierListList = ecnSupplierListService.selectByMainId(temp.getId());
			vo.setEcnSupplierListList(ecnSupplierListList);
			List<EcnBuyerList> ecnBuyerListList = ecnBuyerListService.selectByMainId(temp.getId());
			vo.setEcnBuyerListList(ecnBuyerListList);
			pageList.add(vo);
		}
		return null;
	}

    /**
     * 发布供应商
     *
     * @param purchaseEcnPage
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "工程变更通知书", value = "发送供应商")
    @Operation(summary = "发布", description = "发送供应商")
    @PostMapping(value = "/publishSuppliers")
    @RequiresPermissions("ecn#purchaseEcnHead:publishSuppliers")
    @PermissionDataOpt(businessType = "ecn", beanClass = PurchaseEcnService.class)
    public Result<?> publishSuppliers(@RequestBody PurchaseEcnVO purchaseEcnPage) {
        PurchaseEcn purchaseEcn = new PurchaseEcn();
        BeanUtils.copyProperties(purchaseEcnPage, purchaseEcn);
        // Only a null list is reloaded from storage by header id; an empty list sent by the client
        // is passed on as is.
        if (purchaseEcnPage.getEcnSupplierListList() == null) {
            purchaseEcnPage.setEcnSupplierListList(ecnSupplierListService.selectByMainId(purchaseEcn.getId()));
        }
        if (purchaseEcnPage.getAttachments() == null) {
            purchaseEcnPage.setAttachments(ecnInvokeBaseRpcService.purcahseSelectByMainId(purchaseEcn.getId()));
        }
        if (purchaseEcnPage.getOrderDetails() == null) {
            purchaseEcnPage.setOrderDetails(ecnOrderDetailService.selectByMainId(purchaseEcn.getId()));
        }
        // Unless a loader returned null, all three child collections are non-null at this point,
        // whether taken from the body or from storage.
        purchaseEcnService.publishSuppliers(purchaseEcn, purchaseEcnPage.getEcnSupplierListList(), purchaseEcnPage.getAttachments(), purchaseEcnPage.getOrderDetails());
        return commonSuccessResult(3);
    }

    /**
     * 提醒采购员
     *
     * @param purchaseEcnPage
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "工程变更通知书", value = "提醒采购员")
    @Operation(summary = "发布", description = "提醒采购员")
    @PostMapping(value = "/publishBuyer")
    @RequiresPermissions("ecn#purchaseEcnHead:publishBuyer")
    @PermissionDataOpt(businessType = "ecn", beanClass = PurchaseEcnService.class)
    public Result<?> publishBuyer(@RequestBody PurchaseEcnVO purchaseEcnPage) {
        PurchaseEcn purchaseEcn = new PurchaseEcn();
        BeanUtils.copyProperties(purchaseEcnPage, purchaseEcn);
        // As in publishSuppliers, only a missing buyer list is reloaded; an empty one from the
        // client is kept.
        if (purchaseEcnPage.getEcnBuyerListList() == null) {
            purchaseEcnPage.setEcnBuyerListList(ecnBuyerListService.selectByMainId(purchaseEcn.getId()));
        }
        purchaseEcnService.publishBuyer(purchaseEcn, purchaseEcnPage.getEcnBuyerListList());
        return commonSuccessResult(3);
    }

    /**
     * 发布
     *
     * @param purchaseEcnPage
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "工程变更通知书", value = "发布")
	@Operation(summary = "发布", description = "发布")
	@RequiresPermissions("ecn#purchaseEcnHead:publish")
    @PermissionDataOpt(businessType = "ecn", beanClass = PurchaseEcnService.class)
	@PostMapping(value = "/publish")
	public Result<?> publish(@RequestBody PurchaseEcnVO purchaseEcnPage) {
		PurchaseEcn purchaseEcn = new PurchaseEcn();
		BeanUtils.copyProperties(purchaseEcnPage, purchaseEcn);
		// Unlike the two single-target endpoints, every child list here is reloaded from storage,
		// so any lists in the request body are replaced and only its header fields are used.
		purchaseEcnPage.setEcnBuyerListList(ecnBuyerListService.selectByMainId(purchaseEcn.getId()));
		if (purchaseEcnPage.getEcnBuyerListList() != null) {
			// Buyers are handled before suppliers; an exception thrown here propagates out and the
			// supplier step below never runs.
			purchaseEcnService.publishBuyer(purchaseEcn, purchaseEcnPage.getEcnBuyerListList());
		}
		//提交供应商
		purchaseEcnPage.setEcnSupplierListList(ecnSupplierListService.selectByMainId(purchaseEcn.getId()));
		// Attachments and order details are loaded before the supplier-list check, so they are
		// fetched even when that branch is skipped.
		purchaseEcnPage.setAttachments(ecnInvokeBaseRpcService.purcahseSelectByMainId(purchaseEcn.getId()));
		purchaseEcnPage.setOrderDetails(ecnOrderDetailService.selectByMainId(purchaseEcn.getId()));
		if (purchaseEcnPage.getEcnSupplierListList() != null) {
			// Supplier publishing receives the stored suppliers, attachments and order details
			// together, matching the argument order of the publishSuppliers endpoint.
			purchaseEcnService.publishSuppliers(purchaseEcn, purchaseEcnPage.getEcnSupplierListList(), purchaseEcnPage.getAttachments(),purchaseEcnPage.getOrderDetails());
		}
		return commonSuccessResult(3);
	}
	
	/**
	 * 撤销
	 *
	 * @param id
	 * @return
	 */
	@SrmValidated
	@AutoLog(busModule = "工程变更通知书", value = "撤销")
	@Operation(summary = "撤销", description = "撤销")
	@GetMapping(value = "/backout")
	@RequiresPermissions("ecn#purchaseEcnHead:backout")
    @PermissionDataOpt(businessType = "ecn", beanClass = PurchaseEcnService.class)
	public Result<?> backout(@RequestParam(name = "id") String id) {
		// The state change is done entirely in the service from the id alone; the request carries
		// no other fields.
		purchaseEcnService.backout(id);
        return commonSuccessResult(3);
	}

	/**
	 * 作废
	 *
	 * @param id
	 * @return
	 */
	@SrmValidated
	@AutoLog(busModule = "工程变更通知书", value = "作废")
	@Operation(summary = "作废", description = "作废")
	@GetMapping(value = "/cancellation")
	@RequiresPermissions("ecn#purchaseEcnHead:cancellation")
	@PermissionDataOpt(businessType = "ecn", beanClass = PurchaseEcnService.class)
	public Result<?> cancellation(@RequestParam(name = "id") String id) {
		// Like backout this passes only the id, but it answers with success code 7 instead of 3.
		purchaseEcnService.cancellation(id);
		return commonSuccessResult(7);
	}

	/**
	 * 获取ERP数据
	 */
	@Operation(summary = "获取ERP数据", description = "获取ERP数据")
	@GetMapping(value = "/getDataByErp")
	@RequiresPermissions("ecn#purchaseEcnHead:getDataByErp")
	public Result<?> getDataByErp() {
		// Takes no parameters; what is fetched and stored is decided by the service, and the
		// response carries no data.
		purchaseEcnService.getDataByErp();
		return Result.ok();
	}

	/**
	 * SRM推送到ERP
	 */
	@Operation(summary = "SRM推送到ERP", description = "SRM推送到ERP")
	@GetMapping(value = "/pushDataToErp")
	@RequiresPermissions("ecn#purchaseEcnHead:pushDataToErp")
	public Result<?> pushDataToErp(@RequestParam("ids") String ids) {
		// Unlike deleteBatch, the comma-separated ids go to the service as one raw string, so
		// splitting and empty-value handling happen there.
		purchaseEcnService.pushDataToErp(ids);
		return Result.ok();
	}
}

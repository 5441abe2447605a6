/*
 * Serves the REST endpoints for engineering change notices: paged listing, create, copy, edit,
 * delete, detail lookup, export, publishing to suppliers and buyers, revoking, voiding and ERP
 * exchange. Each endpoint maps the request onto a PurchaseEcn head, or onto a PurchaseEcnVO that
 * also carries supplier rows, buyer rows, attachments and affected order lines. The endpoint then
 * hands the work to PurchaseEcnService. Child rows are read through their own services by head id
 * and attachments through the RPC service, so the detail view and publishing assemble a full
 * notice from four sources. Edit reuses queryById to answer with the stored notice after saving.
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

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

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
@Api(tags="工程变更通知书")
public class PurchaseEcnController extends BaseController<PurchaseEcn, PurchaseEcnService> {
	 /**
	  * In this controller, the head service does every write, status change and ERP call, while
	  * the four services below only load rows tied to a head, using the head's id as the main id.
	  */
	 @Autowired
	 private PurchaseEcnService purchaseEcnService;
	 @Autowired
	 private EcnSupplierListService ecnSupplierListService;
	 @Autowired
	 private EcnBuyerListService ecnBuyerListService;
	 @Autowired
	 private EcnInvokeBaseRpcService ecnInvokeBaseRpcService;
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
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@PermissionDataView(businessType = "ecn")
	@RequiresPermissions("ecn#purchaseEcnHead:list")
	public Result<?> queryPageList(PurchaseEcn purchaseEcn,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// QueryGenerator combines the fields set on the bound entity with the raw request
		// parameters into filter conditions, so list filters arrive as ordinary query parameters.
		QueryWrapper<PurchaseEcn> queryWrapper = QueryGenerator.initQueryWrapper(purchaseEcn, req.getParameterMap());
		// MyBatis-Plus pages start at 1; with the defaults pageNo=1 and pageSize=10 the first ten
		// matching rows come back, and pageNo=3 would return rows 21 to 30.
		Page<PurchaseEcn> page = new Page<PurchaseEcn>(pageNo, pageSize);
		// The returned page holds the current rows together with the total count of matching rows.
		IPage<PurchaseEcn> pageList = purchaseEcnService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 *   添加
	 *
	 * @param purchaseEcnPage
	 * @return
	 */
	@SrmValidated
	@AutoLog(busModule = "工程变更通知书",value="添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("ecn#purchaseEcnHead:add")
	@PermissionDataOpt(businessType = "ecn", beanClass = PurchaseEcnService.class)
	public Result<?> add(@RequestBody PurchaseEcnVO purchaseEcnPage) {
		// The VO is copied into a bare entity because the service takes the head and its child
		// lists as separate arguments; BeanUtils copies only properties with matching names and
		// assignable types.
		PurchaseEcn purchaseEcn = new PurchaseEcn();
		BeanUtils.copyProperties(purchaseEcnPage, purchaseEcn);
		// The client receives the head object that saveMain returns, not its own request body.
		PurchaseEcn resultPurchaseEcn = purchaseEcnService.saveMain(purchaseEcn, purchaseEcnPage.getEcnSupplierListList(),purchaseEcnPage.getEcnBuyerListList(),purchaseEcnPage.getOrderDetails());
		return Result.ok(resultPurchaseEcn);
	}

	@SrmValidated
	@ApiOperation(value = "工程变更通知书-复制", notes = "工程变更通知书-复制")
	@GetMapping(value = "/copyById")
	@RequiresPermissions("ecn#purchaseEcnHead:copy")
	@PermissionDataOpt(businessType = "ecn", beanClass = PurchaseEcnService.class)
	public Result<?> copyById(@RequestParam(name = "id")String id) {
		// Copying is done wholly in the service from the stored notice with this id; nothing else
		// from the request is involved.
		purchaseEcnService.copyById(id);
		return this.commonSuccessResult(3);
	}

	/**
	 *  编辑
	 *
	 * @param purchaseEcnPage
	 * @return
	 */
	@SrmValidated
	@AutoLog(busModule = "工程变更通知书",value="编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("ecn#purchaseEcnHead:edit")
	@PermissionDataOpt(businessType = "ecn", beanClass = PurchaseEcnService.class)
	public Result<?> edit(@RequestBody PurchaseEcnVO purchaseEcnPage) {
		PurchaseEcn purchaseEcn = new PurchaseEcn();
		BeanUtils.copyProperties(purchaseEcnPage, purchaseEcn);
		// updateMain receives the head and the three lists from the body, so the id must be
		// present in the body both for the update and for the reload below.
		purchaseEcnService.updateMain(purchaseEcn, purchaseEcnPage.getEcnSupplierListList(),purchaseEcnPage.getEcnBuyerListList(),purchaseEcnPage.getOrderDetails());
		String id = purchaseEcn.getId();
		// Answering through queryById reloads the notice with all child rows, attachments and
		// order lines, so the client sees the persisted state rather than its own submission.
		return queryById(id);
	}
	
	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "工程变更通知书",value="通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("ecn#purchaseEcnHead:delete")
	@PermissionDataOpt(businessType = "ecn", beanClass = PurchaseEcnService.class)
	public Result<?> delete(@RequestParam(name="id") String id) {
		purchaseEcnService.delMain(id);
		return this.commonSuccessResult(4);
	}
	
	/**
	 *  批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(busModule = "工程变更通知书",value="批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("ecn#purchaseEcnHead:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// The ids are comma separated; String.split drops trailing empty pieces, so "a,b," becomes
		// [a, b], while ",a" still yields an empty first id.
		this.purchaseEcnService.delBatchMain(Arrays.asList(ids.split(",")));
		return this.commonSuccessResult(4);
	}
	
	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("ecn#purchaseEcnHead:view")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// The head lookup filters by both id and the current tenant account, so a head belonging
		// to another tenant is not returned.
		PurchaseEcn purchaseEcn = purchaseEcnService.getOne(new QueryWrapper<PurchaseEcn>().eq("id",id).eq("els_account",TenantContext.getTenant()));
		PurchaseEcnVO purchaseEcnVO = new PurchaseEcnVO();
		BeanUtils.copyProperties(purchaseEcn, purchaseEcnVO);

		// Supplier rows, buyer rows, attachments and order lines are attached to the VO in the
		// same shape that add and edit accept, so a client can send a loaded notice back
		// unchanged.
		List<EcnSupplierList> ecnSupplierListList = ecnSupplierListService.selectByMainId(id);
		purchaseEcnVO.setEcnSupplierListList(ecnSupplierListList);
		List<EcnBuyerList> ecnBuyerListList = ecnBuyerListService.selectByMainId(id);
		purchaseEcnVO.setEcnBuyerListList(ecnBuyerListList);
		//附件
		List<PurchaseAttachmentDTO> attachments = ecnInvokeBaseRpcService.purcahseSelectByMainId(id);
		purchaseEcnVO.setAttachments(attachments);
		//影响的订单列表
		List<EcnOrderDetail> orderDetails = ecnOrderDetailService.selectByMainId(id);
		purchaseEcnVO.setOrderDetails(orderDetails);
		return Result.ok(purchaseEcnVO);
	}

	/**
	 * 通过工程变更通知书id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过工程变更通知书id查询工程变更通知供应商列表", notes="通过工程变更通知书id查询工程变更通知供应商列表")
	@GetMapping(value = "/queryEcnSupplierListByMainId")
	@RequiresPermissions("ecn#purchaseEcnHead:list")
	public Result<?> queryEcnSupplierListListByMainId(@RequestParam(name="id") String id) {
		// Returns only the supplier rows of the head, without the head itself.
		List<EcnSupplierList> ecnSupplierListList = ecnSupplierListService.selectByMainId(id);
		return Result.ok(ecnSupplierListList);
	}

	/**
	 * 通过工程变更通知书id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过工程变更通知书id查询工程变更通知采购员列表", notes="通过工程变更通知书id查询工程变更通知采购员列表")
	@GetMapping(value = "/queryEcnBuyerListByMainId")
	@RequiresPermissions("ecn#purchaseEcnHead:list")
	public Result<?> queryEcnBuyerListListByMainId(@RequestParam(name="id") String id) {
		// Returns only the buyer rows of the head, without the head itself.
		List<EcnBuyerList> ecnBuyerListList = ecnBuyerListService.selectByMainId(id);
		return Result.ok(ecnBuyerListList);
	}

    /**
    * 导出excel
    *
    * @param request
    */
	@AutoLog(busModule = "工程变更通知书",value="导出excel",logType = 6)
    @PostMapping(value = "/exportXls")
    @RequiresPermissions("ecn#purchaseEcnHead:exportXls")
	public ModelAndView exportXls(HttpServletRequest request, @RequestBody PurchaseEcn purchaseEcn) {
        // Filters are built the same way as for the paged list, but the whole matching set is read
        // with no paging.
        QueryWrapper<PurchaseEcn> queryWrapper = QueryGenerator.initQueryWrapper(purchaseEcn, request.getParameterMap());
        SysUtil.getLoginUser();
        List<PurchaseEcnVO> pageList = new ArrayList<PurchaseEcnVO>();
        List<PurchaseEcn> purchaseEcnList = this.purchaseEcnService.list(queryWrapper);
        // Each listed notice gets its supplier and buyer rows through two further queries, so n
        // heads cost 2n extra selects.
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
	 * 发送供应商
	 * @param purchaseEcnPage
	 * @return
	 */

	@SrmValidated
	@AutoLog(busModule = "工程变更通知书",value="发送供应商")
	@ApiOperation(value="发布", notes="发送供应商")
	@PostMapping(value = "/publishSuppliers")
	@RequiresPermissions("ecn#purchaseEcnHead:publishSuppliers")
	@PermissionDataOpt(businessType = "ecn", beanClass = PurchaseEcnService.class)
	public Result<?> publishSuppliers(@RequestBody PurchaseEcnVO purchaseEcnPage) {
		PurchaseEcn purchaseEcn = new PurchaseEcn();
		BeanUtils.copyProperties(purchaseEcnPage, purchaseEcn);
		// A list that is null in the body is filled from storage, while a list sent as empty is
		// kept and passed on empty; attachments and order lines below follow the same rule.
		if(purchaseEcnPage.getEcnSupplierListList()==null){
			purchaseEcnPage.setEcnSupplierListList(ecnSupplierListService.selectByMainId(purchaseEcn.getId()));
		}
		//附件
		if(purchaseEcnPage.getAttachments()==null){
			purchaseEcnPage.setAttachments(ecnInvokeBaseRpcService.purcahseSelectByMainId(purchaseEcn.getId()));
		}
		//影响的订单列表
		if(purchaseEcnPage.getOrderDetails()==null){
			purchaseEcnPage.setOrderDetails(ecnOrderDetailService.selectByMainId(purchaseEcn.getId()));
		}
		// Only supplier rows, attachments and order lines go to the supplier publication; buyer
		// rows in the body play no part here.
		purchaseEcnService.publishSuppliers(purchaseEcn, purchaseEcnPage.getEcnSupplierListList(),purchaseEcnPage.getAttachments(),purchaseEcnPage.getOrderDetails());
		return this.commonSuccessResult(3);
	}


	@SrmValidated
	@AutoLog(busModule = "工程变更通知书",value="提醒采购员")
	@ApiOperation(value="发布", notes="提醒采购员")
	@PostMapping(value = "/publishBuyer")
	@RequiresPermissions("ecn#purchaseEcnHead:publishBuyer")
	@PermissionDataOpt(businessType = "ecn", beanClass = PurchaseEcnService.class)
	public Result<?> publishBuyer(@RequestBody PurchaseEcnVO purchaseEcnPage) {

		PurchaseEcn purchaseEcn = new PurchaseEcn();
		BeanUtils.copyProperties(purchaseEcnPage, purchaseEcn);
		// The same rule as publishSuppliers applies: a missing buyer list is reloaded by head id,
		// and a supplied one, even an empty one, is used as is.
		if(purchaseEcnPage.getEcnBuyerListList()==null){
			purchaseEcnPage.setEcnBuyerListList(ecnBuyerListService.selectByMainId(purchaseEcn.getId()));
		}
		purchaseEcnService.publishBuyer(purchaseEcn, purchaseEcnPage.getEcnBuyerListList());
		return this.commonSuccessResult(3);
	}

	 @SrmValidated
	 @AutoLog(busModule = "工程变更通知书",value="发布")
	 @ApiOperation(value="发布", notes="发布")
	 @PostMapping(value = "/publish")
	 @RequiresPermissions("ecn#purchaseEcnHead:publish")
	 @PermissionDataOpt(businessType = "ecn", beanClass = PurchaseEcnService.class)
	 public Result<?> publish(@RequestBody PurchaseEcnVO purchaseEcnPage) {
		 PurchaseEcn purchaseEcn = new PurchaseEcn();
		 BeanUtils.copyProperties(purchaseEcnPage, purchaseEcn);
		//采购员
		 purchaseEcnPage.setEcnBuyerListList(ecnBuyerListService.selectByMainId(purchaseEcn.getId()));
		 if(purchaseEcnPage.getEcnBuyerListList()!=null){
			 // Buyers are handled before suppliers; if publishBuyer throws, the supplier
			 // publication below is not reached.
			 purchaseEcnService.publishBuyer(purchaseEcn, purchaseEcnPage.getEcnBuyerListList());
		 }
		 //供应商
		 purchaseEcnPage.setEcnSupplierListList(ecnSupplierListService.selectByMainId(purchaseEcn.getId()));
		 //附件
		 purchaseEcnPage.setAttachments(ecnInvokeBaseRpcService.purcahseSelectByMainId(purchaseEcn.getId()));
		 //影响的订单列表
		 purchaseEcnPage.setOrderDetails(ecnOrderDetailService.selectByMainId(purchaseEcn.getId()));
		 if(purchaseEcnPage.getEcnSupplierListList()!=null){
			 // This call receives the same reloaded lists that publishSuppliers would otherwise
			 // take from the body, so both paths reach the service with one argument shape.
			 purchaseEcnService.publishSuppliers(purchaseEcn, purchaseEcnPage.getEcnSupplierListList(),purchaseEcnPage.getAttachments(),purchaseEcnPage.getOrderDetails());
		 }
		 return this.commonSuccessResult(3);
	 }

	 @SrmValidated
	 @AutoLog(busModule = "工程变更通知书", value = "撤销")
	 @ApiOperation(value = "撤销", notes = "撤销")
	 @GetMapping(value = "/backout")
	 @RequiresPermissions("ecn#purchaseEcnHead:backout")
	 @PermissionDataOpt(businessType = "ecn", beanClass = PurchaseEcnService.class)
	 public Result<?> backout(@RequestParam(name = "id") String id) {
	 	// Revoking takes only the id; the service works from the stored notice.
	 	purchaseEcnService.backout(id);
		 return this.commonSuccessResult(3);
	 }

	 /**
	  * 作废
	  * @param id
	  * @return
	  */
	 @SrmValidated
	 @AutoLog(busModule = "工程变更通知书", value = "作废")
	 @ApiOperation(value = "作废", notes = "作废")
	 @GetMapping(value = "/cancellation")
	 @RequiresPermissions("ecn#purchaseEcnHead:cancellation")
	 @PermissionDataOpt(businessType = "ecn", beanClass = PurchaseEcnService.class)
	 public Result<?> cancellation(@RequestParam(name = "id") String id) {
		 // Voiding likewise takes only the id and passes it straight to the service.
		 purchaseEcnService.cancellation(id);
		 return this.commonSuccessResult(7);
	 }

	 /**
	  * 获取ERP数据
	  */
	 @ApiOperation(value = "获取ERP数据", notes = "获取ERP数据")
	 @GetMapping(value = "/getDataByErp")
	 @RequiresPermissions("ecn#purchaseEcnHead:getDataByErp")
	 public Result<?> getDataByErp() {
		 // Takes no parameters; the service decides what to fetch from ERP, and the response
		 // carries no data.
		 purchaseEcnService.getDataByErp();
		 return Result.ok();
	 }

	 /**
	  * SRM推送到ERP
	  */
	 @ApiOperation(value = "SRM推送到ERP", notes = "SRM推送到ERP")
	 @GetMapping(value = "/pushDataToErp")
	 @RequiresPermissions("ecn#purchaseEcnHead:pushDataToErp")
	 public Result<?> pushDataToErp(@RequestParam("ids") String ids) {
		 // The ids string is passed on unsplit, so its format is handled by the service, unlike
		 // deleteBatch, which splits it here.
		 purchaseEcnService.pushDataToErp(ids);
		 return Result.ok();
	 }

}

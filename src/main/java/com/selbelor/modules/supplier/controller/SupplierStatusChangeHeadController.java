/*
 * Exposes HTTP endpoints under /supplier/supplierStatusChangeHead for supplier status change
 * records: a paged listing, add, edit, delete, batch delete, lookup of a head, of its change
 * detail and of its item rows, plus a paged list of supplier master data. Each handler is guarded
 * by a Shiro permission check and hands the work to a service, wrapping the service result in
 * Result.ok in most cases. Writes pass the whole request body VO to the head service, while the
 * item service is used only to read items by head id. The master data list is the one handler with
 * its own logic: a tenant filter and default template fields stamped onto each returned record.
 */
package com.selbelor.modules.supplier.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.entity.SupplierStatusChangeHead;
import com.selbelor.modules.supplier.entity.SupplierStatusChangeItem;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.service.SupplierOrgInfoService;
import com.selbelor.modules.supplier.service.SupplierStatusChangeHeadService;
import com.selbelor.modules.supplier.service.SupplierStatusChangeItemService;
import com.selbelor.modules.supplier.vo.SupplierStatusChangeHeadVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.Logical;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 供应商状态变更头
 */
@RestController
@RequestMapping("/supplier/supplierStatusChangeHead")
@Api(tags = "供应商状态变更头")
public class SupplierStatusChangeHeadController extends BaseController<SupplierStatusChangeHead, SupplierStatusChangeHeadService> {
	private static final Logger log = LoggerFactory.getLogger(SupplierStatusChangeHeadController.class);
	@Autowired
	private SupplierStatusChangeHeadService supplierStatusChangeHeadService;
	 @Autowired
	 private SupplierStatusChangeItemService supplierStatusChangeItemService;
	@Autowired
	private SupplierMasterDataService supplierMasterDataService;
	@Autowired
	private SupplierOrgInfoService supplierOrgInfoService;
	@Autowired
	private TemplateRpcService templateRpcService;

	/**
	 * 分页列表查询
	 *
	 * @param supplierStatusChangeHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping("/list")
	@RequiresPermissions(value = "supplier#supplierStatusChangeHead:list")
	@PermissionDataView(businessType = "supplierStatusChange")
	public Result<?> queryPageList(SupplierStatusChangeHead supplierStatusChangeHead,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Query conditions are built by QueryGenerator from both the bound entity and the full
		// request parameter map.
		QueryWrapper<SupplierStatusChangeHead> queryWrapper = QueryGenerator.initQueryWrapper(supplierStatusChangeHead, req.getParameterMap());
		// pageNo is 1-based and defaults to 1 with 10 rows per page, so a request with no paging
		// parameters gets rows 1 to 10, while pageNo=3 and pageSize=20 asks for rows 41 to 60.
		Page<SupplierStatusChangeHead> page = new Page<SupplierStatusChangeHead>(pageNo, pageSize);
		IPage<SupplierStatusChangeHead> pageList = supplierStatusChangeHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 添加
	 *
	 * @param supplierStatusChangeHeadPage
	 * @return
	 */
	@AutoLog(busModule = "供应商状态变更头", value="添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping("/add")
	@RequiresPermissions("supplier#supplierStatusChangeHead:add")
	public Result<?> add(@RequestBody SupplierStatusChangeHeadVO supplierStatusChangeHeadPage) {
		// The whole VO goes to saveMain, which persists the record, and the response echoes that
		// same VO object back to the caller.
		supplierStatusChangeHeadService.saveMain(supplierStatusChangeHeadPage);
	
		return Result.ok(supplierStatusChangeHeadPage);
	}
	
	/**
	 * 编辑
	 *
	 * @param supplierStatusChangeHeadPage
	 * @return
	 */
	@AutoLog(busModule = "供应商状态变更头",value="编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping("/edit")
	@RequiresPermissions("supplier#supplierStatusChangeHead:edit")
	public Result<?> edit(@RequestBody SupplierStatusChangeHeadVO supplierStatusChangeHeadPage) {
		SupplierStatusChangeHead supplierStatusChangeHead = new SupplierStatusChangeHead();
		BeanUtils.copyProperties(supplierStatusChangeHeadPage, supplierStatusChangeHead);
		
		// The whole VO goes to updateMain, and the response echoes the request body.
		supplierStatusChangeHeadService.updateMain(supplierStatusChangeHeadPage);
		return Result.ok(supplierStatusChangeHeadPage);
	}
	
	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "供应商状态变更头",value="通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping("/delete")
	@RequiresPermissions("supplier#supplierStatusChangeHead:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		// Removing the head by id is left entirely to deleteMain, and the reply is the inherited
		// common success result rather than Result.ok.
		supplierStatusChangeHeadService.deleteMain(id);
		return commonSuccessResult(4);
	}
	
	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(busModule = "供应商状态变更头", value="批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping("/deleteBatch")
	@RequiresPermissions("supplier#supplierStatusChangeHead:deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// ids is a comma-separated list, so "a1,b2,c3" becomes [a1, b2, c3]; String.split drops
		// trailing empty parts, so "a1,b2," yields two ids, while "a1,,b2" keeps an empty id in
		// the middle.
		supplierStatusChangeHeadService.deleteBatchMain(Arrays.asList(ids.split(",")));
		return commonSuccessResult(4);
	}
	
	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping("/queryById")
	@RequiresPermissions("supplier#supplierStatusChangeHead:queryById")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// The lookup goes through getAfterDataById rather than a plain getById, so the returned
		// shape is whatever that service method assembles.
		return Result.ok(supplierStatusChangeHeadService.getAfterDataById(id));
	}

	/**
	 * 通过id查询变更的明细
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询-获取变更的明细", notes="通过id查询-获取变更的明细")
	@GetMapping("/queryDetailById")
	@RequiresPermissions(value = {"supplier_info_change#supplierInfoChange:view", "supplier_info_change#supplierInfoChange:edit", "enterpriseList#enterpriseList:view", "enterpriseList#enterpriseList:edit", "enterpriseChangeList#enterpriseChangeList:view", "enterpriseChangeList#enterpriseChangeList:edit"
	}, logical = Logical.OR)
	public Result<?> queryAfterInfoById(@RequestParam(name="id") String id) {
		// The permissions are combined with Logical.OR: a user holding any one of the six listed
		// view or edit permissions from the supplier info change and enterprise list modules may
		// call this, even without this controller's own permissions.
		return Result.ok(supplierStatusChangeHeadService.getDetailById(id));
	}
	
	/**
	 * 通过主表ID查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过供应商状态变更头id查询供应商状态变更行", notes="通过供应商状态变更头id查询供应商状态变更行")
	@GetMapping("/querySupplierStatusChangeItemByMainId")
	@RequiresPermissions("supplier#supplierStatusChangeHead:list")
	public Result<?> querySupplierStatusChangeItemListByMainId(@RequestParam(name="id") String id) {
		// Item rows are read through the item service by head id, under the same list permission
		// that guards the paged head list.
		List<SupplierStatusChangeItem> supplierStatusChangeItemList = supplierStatusChangeItemService.selectByMainId(id);
		return Result.ok(supplierStatusChangeItemList);
	}

	/**
	 * 分页列表查询
	 *
	 * @param supplierMasterData
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@RequestMapping(value ="/listMasterData",method = {RequestMethod.GET, RequestMethod.POST})
	@RequiresPermissions(value = "supplier#supplierStatusChangeHead:list")
	@PermissionDataView(businessType = "supplierMasterData")
	public Result<?> queryMasterDataPageList(SupplierMasterData supplierMasterData,
									 @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
									 @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
									 HttpServletRequest req) {
		// Conditions come from the bound SupplierMasterData and the request parameters, in the
		// same way as the head list.
		QueryWrapper<SupplierMasterData> queryWrapper = QueryGenerator.initQueryWrapper(supplierMasterData, req.getParameterMap());
		Page<SupplierMasterData> page = new Page<SupplierMasterData>(pageNo, pageSize);
		// Restricts rows to the current tenant by matching els_account to
		// TenantContext.getTenant(), on top of any conditions derived from the request.
		queryWrapper.eq("els_account", TenantContext.getTenant());

		Map<String, String[]> parameters=req.getParameterMap();
		parameters.keySet();

		IPage<SupplierMasterData> pageList = supplierMasterDataService.page(page, queryWrapper);

		//处理列表的单据模板
		if (!pageList.getRecords().isEmpty()) {
			// Only the first template returned for type supplierStatusChange is used, and every
			// record on the page receives that same template account, number and version.
			List<TemplateHeadDTO> templateList = templateRpcService.getDefaultTemplateByType("supplierStatusChange");
			TemplateHeadDTO templateHead = templateList.get(0);

			pageList.getRecords().forEach(masterData -> {
				masterData.setTemplateAccount(templateHead.getElsAccount());
				masterData.setTemplateNumber(templateHead.getTemplateNumber());
				// The version is converted with String.valueOf because the master data record
				// holds it as text.
				masterData.setTemplateVersion(String.valueOf(templateHead.getTemplateVersion()));
			});
		}

		return Result.ok(pageList);
	}

}

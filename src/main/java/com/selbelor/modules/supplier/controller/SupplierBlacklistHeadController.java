/*
 * Exposes REST endpoints for supplier blacklist documents: each head record owns strategy-range
 * rows and purchase attachments. Create, edit, submit, relieve and notify requests are handed to
 * SupplierBlacklistHeadService, after copying the VO's head properties into an entity where
 * needed. The paged list and the status counts narrow results the same way for the logged-in user:
 * users without the admin role name only see heads whose supplier_classify contains their group
 * code. The status counts combine a grouped SQL count with the tenant's status dictionary, so
 * every dictionary status appears even when it has no rows.
 */
package com.selbelor.modules.supplier.controller;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.extend.api.account.dto.UserRoleAspectDTO;
import com.selbelor.modules.supplier.entity.SupplierBlacklistHead;
import com.selbelor.modules.supplier.entity.SupplierBlacklistStrategyRangeItem;
import com.selbelor.modules.supplier.rpc.service.ElsSubAccountExtendRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.selbelor.modules.supplier.service.SupplierBlacklistHeadService;
import com.selbelor.modules.supplier.service.SupplierBlacklistStrategyRangeItemService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.vo.SupplierBlacklistHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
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
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 供应商黑名单头信息
 */
@RestController
@RequestMapping("/supplier/supplierBlacklistHead")
@Api(tags = "供应商黑名单头信息")
public class SupplierBlacklistHeadController extends BaseController<SupplierBlacklistHead, SupplierBlacklistHeadService> {
	private static final Logger log = LoggerFactory.getLogger(SupplierBlacklistHeadController.class);
	@Autowired
	private SupplierBlacklistHeadService supplierBlacklistHeadService;
	
	@Autowired
	private SupplierBlacklistStrategyRangeItemService supplierBlacklistStrategyRangeItemService;
	@Autowired
	private SupplierMasterDataService supplierMasterDataService;
	
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;
	@Autowired
	private SupplierInvokeBaseRpcService supplierInvokeBaseRpcService;
	@Autowired
	ElsSubAccountExtendRpcService elsSubAccountExtendRpcService;
	
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("supplier#supplierBlacklistHead:list")
	public Result<?> queryPageList(SupplierBlacklistHead supplierBlacklistHead,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Builds equality and range conditions from the bound entity and the raw request
		// parameters, so any recognised query parameter narrows the page.
		QueryWrapper<SupplierBlacklistHead> queryWrapper = QueryGenerator.initQueryWrapper(supplierBlacklistHead, req.getParameterMap());
		//角色权限过滤
		LoginUser loginUser = SysUtil.getLoginUser();
		List<UserRoleAspectDTO> userRoleAspectDTOS = elsSubAccountExtendRpcService.getUserRoleByELSAccountAndSubAccount(loginUser.getElsAccount(),loginUser.getSubAccount());
		// isAdmin becomes true if any one of the user's roles has exactly the name in the literal
		// below; the loop keeps going after a match.
		boolean isAdmin = false;
		for (UserRoleAspectDTO userRoleAspectDTO: userRoleAspectDTOS) {
			if ("企业管理员".equals(userRoleAspectDTO.getRoleName())){
				isAdmin = true;
			}
		}
		// Admin users skip the filter entirely, and so do non-admins with a blank group code.
		if (!isAdmin){
			//非企业管理员的情况
			if (StringUtils.isNotBlank(loginUser.getGroupCode())){
				// MyBatis-Plus like wraps the value in wildcards, so group code G1 matches a
				// classify value such as G1,G2 as a substring.
				queryWrapper.like("supplier_classify", loginUser.getGroupCode());
			}
		}
		// pageNo and pageSize default to 1 and 10, so a bare request returns the first ten heads.
		Page<SupplierBlacklistHead> page = new Page<SupplierBlacklistHead>(pageNo, pageSize);
		IPage<SupplierBlacklistHead> pageList = supplierBlacklistHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 *   添加
	 */
	@AutoLog(busModule = "供应商黑名单头信息", value = "添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("supplier#supplierBlacklistHead:add")
	public Result<?> add(@RequestBody SupplierBlacklistHeadVO supplierBlacklistHeadPage) {
		SupplierBlacklistHead supplierBlacklistHead = new SupplierBlacklistHead();
		// Only the head properties are copied; the range rows and attachments travel in the VO and
		// are passed to saveMain on the next line.
		BeanUtils.copyProperties(supplierBlacklistHeadPage, supplierBlacklistHead);
		supplierBlacklistHeadService.saveMain(supplierBlacklistHead, supplierBlacklistHeadPage.getSupplierBlacklistStrategyRangeItemList(), supplierBlacklistHeadPage.getPurchaseAttachmentList());
		// Returns the entity that was handed to saveMain, so any fields the service sets on it
		// appear in the response.
		return Result.ok(supplierBlacklistHead);
	}
	
	/**
	 *  编辑
	 */
	@AutoLog(busModule = "供应商黑名单头信息", value = "编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("supplier#supplierBlacklistHead:edit")
	public Result<?> edit(@RequestBody SupplierBlacklistHeadVO supplierBlacklistHeadPage) {
		SupplierBlacklistHead supplierBlacklistHead = new SupplierBlacklistHead();
		BeanUtils.copyProperties(supplierBlacklistHeadPage, supplierBlacklistHead);
		// updateMain gets the head together with its full range-row and attachment lists from the
		// request.
		supplierBlacklistHeadService.updateMain(supplierBlacklistHead, supplierBlacklistHeadPage.getSupplierBlacklistStrategyRangeItemList(), supplierBlacklistHeadPage.getPurchaseAttachmentList());
		// Edit and delete respond through the inherited commonSuccessResult with different codes
		// rather than returning the record.
		return this.commonSuccessResult(3);
	}
	
	/**
	 *   通过id删除
	 */
	@AutoLog(busModule = "供应商黑名单头信息", value = "通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("supplier#supplierBlacklistHead:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		supplierBlacklistHeadService.deleteMain(id);
		return this.commonSuccessResult(4);
	}
	
	/**
	 *  批量删除
	 */
	@AutoLog(busModule = "供应商黑名单头信息", value = "批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("supplier#supplierBlacklistHead:deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// ids is comma separated: a,b becomes [a, b]; String.split drops trailing empty strings,
		// so a,b, gives the same list, but a,,b keeps an empty middle id.
		supplierBlacklistHeadService.deleteBatchMain(Arrays.asList(ids.split(",")));
		return this.commonSuccessResult(4);
	}
	
	/**
	 * 通过id查询
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("supplier#supplierBlacklistHead:queryById")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		SupplierBlacklistHead supplierBlacklistHead = (SupplierBlacklistHead)supplierBlacklistHeadService.getById(id);
		SupplierBlacklistHeadVO supplierBlacklistHeadVO = new SupplierBlacklistHeadVO();
		// The VO begins as a copy of the head; range rows and attachments are then filled in
		// separately.
		BeanUtils.copyProperties(supplierBlacklistHead, supplierBlacklistHeadVO);
		List<SupplierBlacklistStrategyRangeItem> supplierBlacklistStrategyRangeItemList = supplierBlacklistStrategyRangeItemService.selectByMainId(id);
		// 头信息审批中时，只取审批中的行
		if (CollUtil.isNotEmpty(supplierBlacklistStrategyRangeItemList) && AuditStatusEnum.AUDIT_DOING.getValue().equals(supplierBlacklistHeadVO.getAuditStatus())) {
			supplierBlacklistStrategyRangeItemList = supplierBlacklistStrategyRangeItemList.stream()
					.filter(i -> AuditStatusEnum.AUDIT_DOING.getValue().equals(i.getAuditStatus())).collect(Collectors.toList());
		}
		supplierBlacklistHeadVO.setSupplierBlacklistStrategyRangeItemList(supplierBlacklistStrategyRangeItemList);
		// Attachments are looked up by the head id, which serves as their main id.
		List<PurchaseAttachmentDTO> purchaseAttachmentList = supplierInvokeBaseRpcService.purcahseSelectByMainId(id);
		supplierBlacklistHeadVO.setPurchaseAttachmentList(purchaseAttachmentList);
		return Result.ok(supplierBlacklistHeadVO);

	}

	/**
	 *   解除外包和工程黑名单
	 */
	@AutoLog(busModule = "解除外包和工程黑名单", value = "解除外包和工程黑名单")
	@ApiOperation(value="解除外包和工程黑名单", notes="解除外包和工程黑名单")
	@GetMapping(value = "/relieve")
	@RequiresPermissions("supplier#supplierBlacklistHead:relieve")
	public Result<?> relieveSubmit(@RequestParam(name="id") String id, @RequestParam(name="relieveReason") String relieveReason) {
		// Takes the head id and the reason as plain parameters, while the purchase variant below
		// takes the whole VO in the body.
		supplierBlacklistHeadService.relieveSubmit(id, relieveReason);
		return Result.ok();
	}

	/**
	 *   解除采购黑名单
	 */
	@AutoLog(busModule = "解除采购黑名单", value = "解除采购黑名单")
	@ApiOperation(value="解除采购黑名单", notes="解除采购黑名单")
	@PostMapping(value = "/purchaseRelieveSubmit")
	@RequiresPermissions("supplier#supplierBlacklistHead:relieve")
	public Result<?> purchaseRelieveSubmit(@RequestBody SupplierBlacklistHeadVO supplierBlacklistHeadPage) {
		supplierBlacklistHeadService.purchaseRelieveSubmit(supplierBlacklistHeadPage);
		return Result.ok();
	}
	
	/**
	 * 黑名单提交审批
	 */
	@AutoLog(busModule = "黑名单提交审批", value = "黑名单提交审批")
	@ApiOperation(value = "黑名单提交审批", notes = "黑名单提交审批")
	@PostMapping("/submit")
	@RequiresPermissions(value = {"supplier#supplierBlacklistHead:add", "supplier#supplierBlacklistHead:edit"}, logical = Logical.OR)
	public Result<?> submit(@RequestBody SupplierBlacklistHeadVO supplierBlacklistHeadPage) {
		supplierBlacklistHeadService.submit(supplierBlacklistHeadPage);
		return Result.ok();
	}
	
	/**
	 * 通知供应商
	 */
	@AutoLog(busModule = "通知供应商", value = "通知供应商")
	@ApiOperation(value = "通知供应商", notes = "通知供应商")
	@GetMapping("/notifySupplier")
	@RequiresPermissions("supplier#supplierBlacklistHead:notifySupplier")
	public Result<?> notifySupplier(@RequestParam(name="id") String id, @RequestParam(name="supplierBlackListStatus") String supplierBlackListStatus) {
		// The id and the status string are passed on unchanged; any rules about allowed values
		// belong to the service.
		supplierBlacklistHeadService.notifySupplier(id, supplierBlackListStatus);
		return Result.ok();
	}
	
	@ApiOperation(value="通过供应商黑名单头信息id查询供应商黑名单供货范围行信息", notes="通过供应商黑名单头信息id查询供应商黑名单供货范围行信息")
	@GetMapping(value = "/querySupplierBlacklistStrategyRangeItemByMainId")
	@RequiresPermissions("supplier#supplierBlacklistHead:list")
	public Result<?> querySupplierBlacklistStrategyRangeItemListByMainId(@RequestParam(name="id") String id) {
		// Unlike queryById, this returns every range row of the head with no audit-status
		// filtering.
		List<SupplierBlacklistStrategyRangeItem> supplierBlacklistStrategyRangeItemList = supplierBlacklistStrategyRangeItemService.selectByMainId(id);
		return Result.ok(supplierBlacklistStrategyRangeItemList);
	}
	
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/counts")
	@RequiresPermissions("supplier#supplierBlacklistHead:list")
	public Result<?> counts(SupplierBlacklistHead supplierBlacklistHead, HttpServletRequest req) {
		List<CountVO> result = new ArrayList<CountVO>();
		// Starts from the same conditions and role filter as queryPageList, so the counts line up
		// with what the list would show.
		QueryWrapper<SupplierBlacklistHead> queryWrapper = QueryGenerator.initQueryWrapper(supplierBlacklistHead, req.getParameterMap());

		//角色权限过滤
		LoginUser loginUser = SysUtil.getLoginUser();
		List<UserRoleAspectDTO> userRoleAspectDTOS = elsSubAccountExtendRpcService.getUserRoleByELSAccountAndSubAccount(loginUser.getElsAccount(),loginUser.getSubAccount());
		boolean isAdmin = false;
		for (UserRoleAspectDTO userRoleAspectDTO: userRoleAspectDTOS) {
			if ("企业管理员".equals(userRoleAspectDTO.getRoleName())){
				isAdmin = true;
			}
		}
		if (!isAdmin){
			//非企业管理员的情况
			if (StringUtils.isNotBlank(loginUser.getGroupCode())){
				queryWrapper.like("supplier_classify", loginUser.getGroupCode());
			}
		}

		// Selects only the status and a count aliased to participate_quantity, so each returned
		// entity holds a status and the number of heads in it.
		queryWrapper.select("supplier_black_list_status", "count(0) as participate_quantity");
		// Grouping yields one row per status, which keeps the map keys below unique.
		queryWrapper.groupBy("supplier_black_list_status");
		// Reads through the inherited service field of BaseController rather than the injected
		// supplierBlacklistHeadService.
		List<SupplierBlacklistHead> list = this.service.list(queryWrapper);
		// Maps status to count, for example grouped rows (A,3) and (B,5) give {A=3, B=5}.
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(SupplierBlacklistHead::getSupplierBlackListStatus, SupplierBlacklistHead::getParticipateQuantity));
		Integer all = 0;
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			// The total sums every grouped count; with {A=3, B=5} it is 8.
			all += entry.getValue();
		}
		// The total entry is built first, with field name supplierBlacklistStatus and a null
		// value, and is translated with a default label.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "supplierBlacklistStatus", null, all));

		List<DictDTO> srmSupplierBlacklistStatus = invokeBaseRpcService.queryDictItemsByCode("srmSupplierBlacklistStatus", TenantContext.getTenant());
		// Entries follow the dictionary's order for the current tenant, not the order of the
		// grouped rows.
		for (DictDTO status : srmSupplierBlacklistStatus) {
			// A status that no head has yet gets 0; with dictionary values A, B, C and the map
			// above this gives 3, 5 and 0.
			Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
			// Label text comes from the item's i18n key, falling back to its plain text, and the
			// field name here is status.
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "status", status.getValue(), total));
		}
		return Result.ok(result);
	}
	
	@ApiOperation(value = "通过供应商主数据id查找是否存在单据", notes = "通过供应商主数据id查找是否存在单据")
	@GetMapping(value = "/isHaveNewOrBlacklist")
	public Result<?> isHaveNewOrBlacklist(
			@RequestParam(name = "supplierId") String supplierId,
			@RequestParam(name = "supplierBlacklistBusinessType") String supplierBlacklistBusinessType) {
		// Requires no permission annotation; the check is keyed by the supplier master-data id and
		// the business type, and the service's answer is returned as is.
		return Result.ok(supplierBlacklistHeadService.isHaveNewOrBlacklist(supplierId, supplierBlacklistBusinessType));
	}
	
	@ApiOperation(value = "通过供应商主数据id获取供货范围", notes = "通过供应商主数据id获取供货范围")
	@GetMapping(value = "/getStrategyRangeBySupplierId")
	public Result<?> getStrategyRangeBySupplierId(@RequestParam(name = "supplierId") String supplierId) {
		// Likewise unannotated; it returns whatever supply range the service finds for the
		// supplier id.
		return Result.ok(supplierBlacklistHeadService.getStrategyRangeBySupplierId(supplierId));
	}

}

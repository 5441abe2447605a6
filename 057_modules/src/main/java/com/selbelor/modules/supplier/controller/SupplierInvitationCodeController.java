/*
 * Serves REST endpoints for invitation-code records, each scoped to the caller's tenant. The list,
 * query-by-id and count reads add a filter that els_account equals TenantContext.getTenant(). Add,
 * edit, delete, lock and copy hand the body or ids to SupplierInvitationCodeService, and edit
 * answers by re-reading the row through queryById. The count endpoint groups rows by status and
 * turns a status dictionary fetched over RPC into labelled tab counts. getByCode sits under a
 * /noToken path and has no permission annotation, and the other endpoints carry one.
 */
package com.selbelor.modules.supplier.controller;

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
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.board.dto.CountDTO;
import com.selbelor.modules.supplier.entity.SupplierInvitationCode;
import com.selbelor.modules.supplier.service.SupplierInvitationCodeService;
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

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "邀请码")
@RestController
@RequestMapping("/supplier/supplierInvitationCode")
public class SupplierInvitationCodeController extends BaseController<SupplierInvitationCode, SupplierInvitationCodeService> {
	/**
	 * Used by most endpoints. queryTabsCount instead calls the inherited service field from
	 * BaseController.
	 */
	@Autowired
	private SupplierInvitationCodeService supplierInvitationCodeService;

	/**
	 * Used only by queryTabsCount, to fetch the invitationStatus dictionary items.
	 */
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 分页列表查询
     *
     * @param supplierInvitationCode
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value="分页列表查询", notes="分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("supplier_invitation_code#supplierInvitationCode:list")
    @PermissionDataView(businessType = "supplierInviteRegister")
    public Result<?> queryPageList(SupplierInvitationCode supplierInvitationCode,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator builds conditions from the bound entity and the raw request parameters.
        // The tenant condition is added afterwards, so it applies whatever filters the client
        // sends.
        QueryWrapper<SupplierInvitationCode> queryWrapper = QueryGenerator.initQueryWrapper(supplierInvitationCode, req.getParameterMap());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // pageNo and pageSize default to 1 and 10. For example, pageNo=3 with pageSize=10 asks the
        // service for rows 21 to 30 of the filtered result.
        Page<SupplierInvitationCode> page = new Page<SupplierInvitationCode>(pageNo, pageSize);
        IPage<SupplierInvitationCode> pageList = supplierInvitationCodeService.page(page, queryWrapper);
        return Result.ok(pageList);
    }
	
	/**
	 *   添加
	 *
	 * @param supplierInvitationCode
	 * @return
	 */
	@SrmValidated
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
    @RequiresPermissions("supplier_invitation_code#supplierInvitationCode:add")
    @PermissionDataOpt(businessType = "supplierInviteRegister", beanClass = SupplierInvitationCodeService.class)
    public Result<?> add(@RequestBody SupplierInvitationCode supplierInvitationCode) {
        // The request object itself is returned, so any fields the service sets on it during
        // saving appear in the response.
        supplierInvitationCodeService.saveSupplierInvitationCode(supplierInvitationCode);
		return Result.ok(supplierInvitationCode);
	}
	
	/**
	 *  编辑 
	 *
	 * @param supplierInvitationCode
	 * @return
	 */
	@SrmValidated
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
    @RequiresPermissions("supplier_invitation_code#supplierInvitationCode:edit")
    @PermissionDataOpt(businessType = "supplierInviteRegister", beanClass = SupplierInvitationCodeService.class)
    public Result<?> edit(@RequestBody SupplierInvitationCode supplierInvitationCode) {
        supplierInvitationCodeService.updateSupplierInvitationCode(supplierInvitationCode);
		// The id is taken from the request body, not from the stored row.
		String id = supplierInvitationCode.getId();
        // The response is a fresh tenant-filtered read, so an id outside the caller's tenant comes
        // back as an ok result with no data. A direct call inside the class does not pass through
        // Spring's proxy, so queryById's own annotations are not applied again here.
        return queryById(id);
	}
	
	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
    @AutoLog("通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
    @RequiresPermissions("supplier_invitation_code#supplierInvitationCode:delete")
    public Result<?> delete(@RequestParam(name="id",required=true) String id) {
		supplierInvitationCodeService.delSupplierInvitationCode(id);
		return commonSuccessResult(4);
	}
	
	/**
	 *  批量删除
	 *
	 * @param ids
	 * @return
	 */
    @AutoLog("批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
    @RequiresPermissions("supplier_invitation_code#supplierInvitationCode:delete")
    public Result<?> deleteBatch(@RequestParam(name="ids",required=true) String ids) {
		// String.split drops trailing empty pieces, so "a,b," gives [a, b], while "a,,b" keeps an
		// empty string between them. Arrays.asList returns a fixed-size list.
		List<String> idList = Arrays.asList(ids.split(","));
		supplierInvitationCodeService.delBatchSupplierInvitationCode(idList);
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
	@RequiresPermissions("supplier_invitation_code#supplierInvitationCode:view")
	public Result<?> queryById(@RequestParam(name="id",required=true) String id) {
		// The id and tenant conditions together mean a matching id in another tenant yields null,
		// not that row.
		SupplierInvitationCode supplierInvitationCode = supplierInvitationCodeService.getOne(
			new QueryWrapper<SupplierInvitationCode>()
                    .eq("id", id)
                    .eq("els_account",
                    TenantContext.getTenant())
		);
		return Result.ok(supplierInvitationCode);
	}

	/**
	 *  领取
	 *
	 * @param supplierInvitationCode
	 * @return
	 */
	@SrmValidated
	@ApiOperation(value="领取", notes="编辑")
	@PostMapping(value = "/handleLock")
    @RequiresPermissions("supplier_invitation_code#supplierInvitationCode:handleLock")
    @PermissionDataOpt(businessType = "supplierInviteRegister", beanClass = SupplierInvitationCodeService.class)
    public Result<?> handleLock(@RequestBody SupplierInvitationCode supplierInvitationCode) {
		// The service builds the Result itself, so success or failure and the message are decided
		// there, not here.
		return  supplierInvitationCodeService.handleLock(supplierInvitationCode);
	}

	/**
	 *  编辑
	 *
	 * @param supplierInvitationCode
	 * @return
	 */
	@SrmValidated
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/handleCopy")
	@RequiresPermissions("supplier_invitation_code#supplierInvitationCode:handleLock")
	@PermissionDataOpt(businessType = "supplierInviteRegister", beanClass = SupplierInvitationCodeService.class)
	public Result<?> handleCopy(@RequestBody SupplierInvitationCode supplierInvitationCode) {
		// Runs the same update as edit but is guarded by the handleLock permission, and it answers
		// with an empty ok instead of the re-read row.
		supplierInvitationCodeService.updateSupplierInvitationCode(supplierInvitationCode);
		return  Result.ok();
	}

	/**
	 * 通过邀请码查询
	 *
	 * @param code
	 * @return
	 */
	@ApiOperation(value="通过邀请码查询", notes="通过邀请码查询")
	@GetMapping(value = "/noToken/getByCode")
    public Result<?> getByCode(@RequestParam(name="code",required=true) String code) {
        // No tenant condition is added here, so any scoping depends on the service's getByCode.
        SupplierInvitationCode supplierInvitationCode = supplierInvitationCodeService.getByCode(code);
        return Result.ok(supplierInvitationCode);
    }

	/**
	 * 列表页页签数量查询
	 *
	 * @param supplierInvitationCode
	 * @param req
	 * @return
	 */
	@ApiOperation(value="列表页页签数量查询", notes="列表页页签数量查询")
	@GetMapping(value = "/count")
	@RequiresPermissions("supplier_invitation_code#supplierInvitationCode:list")
	public Result<?> queryTabsCount(SupplierInvitationCode supplierInvitationCode, HttpServletRequest req) {
		List<CountDTO> result = new ArrayList<>();
		QueryWrapper<SupplierInvitationCode> queryWrapper = QueryGenerator.initQueryWrapper(supplierInvitationCode, req.getParameterMap());

		// The select list replaces the entity columns with status and a count aliased
		// participate_quantity, so each grouped row maps onto the entity's participateQuantity.
		// Any request filters from the previous line still narrow what is counted.
		queryWrapper.select("status", "count(0) as participate_quantity");
		queryWrapper.eq("els_account", TenantContext.getTenant());
		queryWrapper.groupBy("status");
		List<SupplierInvitationCode> list = service.list(queryWrapper);

		// Grouping by status gives one row per status, which keeps Collectors.toMap from meeting a
		// duplicate key. A duplicate key would make it throw IllegalStateException.
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(SupplierInvitationCode::getStatus, SupplierInvitationCode::getParticipateQuantity));

		// Sums every group, including statuses the dictionary does not list. For example, {"1"=3,
		// "2"=5} gives all = 8.
		Integer all = 0;
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all += entry.getValue();
		}

		String path = "/srm/supplier/purchase/SupplierInviteRegisterList";
		// The "all" tab passes a null status value, so it carries no status filter, and it always
		// comes first.
		result.add(new CountDTO(I18nUtil.translate("i18n_title_all", "全部"), "status", null, all, "", path));

		// Each dictionary item becomes one tab, in the order the RPC returns them.
		List<DictDTO> srmContractStatus = invokeBaseRpcService.queryDictItemsByCode("invitationStatus", TenantContext.getTenant());

		for (DictDTO status : srmContractStatus) {
			// A status with no rows gets 0. For example, if the dictionary has "3" but countMap
			// has only "1" and "2", the "3" tab shows 0.
			Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
			result.add(new CountDTO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "status", status.getValue(), total, "", path));
		}
		return Result.ok(result);
	}

}

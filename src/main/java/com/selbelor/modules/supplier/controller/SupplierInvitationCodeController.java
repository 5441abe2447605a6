/*
 * Exposes the HTTP endpoints for supplier invitation codes: paged listing, create, edit, delete,
 * lookup by id or by code, two extra operations (handleLock and handleCopy), and per-status tab
 * counts. Nearly every endpoint is guarded by a Shiro permission string, and the create, edit,
 * handleLock and handleCopy endpoints also carry the data-permission and validation annotations.
 * Reads build MyBatis-Plus query wrappers here and add the current tenant's els_account as a
 * filter. Writes hand the entity to SupplierInvitationCodeService. Edit ends by re-reading the
 * saved row through queryById.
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
import com.selbelor.common.util.MybatisPlusUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.board.dto.CountDTO;
import com.selbelor.modules.supplier.entity.SupplierInvitationCode;
import com.selbelor.modules.supplier.service.SupplierInvitationCodeService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 邀请码
 */
@Tag(name = "邀请码")
@RestController
@RequestMapping("/supplier/supplierInvitationCode")
public class SupplierInvitationCodeController extends BaseController<SupplierInvitationCode, SupplierInvitationCodeService> {
	/**
	 * Injected service used by most endpoints; queryTabsCount instead uses the inherited service
	 * field from BaseController.
	 */
	@Autowired
	private SupplierInvitationCodeService supplierInvitationCodeService;

	/**
	 * 分页列表查询
	 *
	 * @param supplierInvitationCode
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
    @RequiresPermissions("supplier_invitation_code#supplierInvitationCode:list")
    @PermissionDataView(businessType = "supplierInviteRegister")
    public Result<?> queryPageList(SupplierInvitationCode supplierInvitationCode,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Conditions come from both the bound entity fields and the raw request parameters, so any
        // filter the client sends shapes the query.
        QueryWrapper<SupplierInvitationCode> queryWrapper = QueryGenerator.initQueryWrapper(supplierInvitationCode, req.getParameterMap());
        // Added after the request-derived conditions, so it is combined with them and restricts
        // every page to the current tenant whatever the client filtered on.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // Page numbers start at 1, so the defaults (pageNo=1, pageSize=10) return the first ten
        // matching rows.
        Page<SupplierInvitationCode> page = new Page<>(pageNo, pageSize);
        IPage<SupplierInvitationCode> pageList = supplierInvitationCodeService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

	/**
	 * 添加
	 *
	 * @param supplierInvitationCode
	 * @return
	 */
	@SrmValidated
	@Operation(summary = "添加", description = "添加")
	@PostMapping(value = "/add")
    @RequiresPermissions("supplier_invitation_code#supplierInvitationCode:add")
    @PermissionDataOpt(businessType = "supplierInviteRegister", beanClass = SupplierInvitationCodeService.class)
    public Result<?> add(@RequestBody SupplierInvitationCode supplierInvitationCode) {
        // The same object that was passed to the service is returned, so any fields the service
        // set on it during saving appear in the response.
        supplierInvitationCodeService.saveSupplierInvitationCode(supplierInvitationCode);
        return Result.ok(supplierInvitationCode);
    }

	/**
	 * 编辑
	 *
	 * @param supplierInvitationCode
	 * @return
	 */
	@SrmValidated
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping(value = "/edit")
    @RequiresPermissions("supplier_invitation_code#supplierInvitationCode:edit")
    @PermissionDataOpt(businessType = "supplierInviteRegister", beanClass = SupplierInvitationCodeService.class)
    public Result<?> edit(@RequestBody SupplierInvitationCode supplierInvitationCode) {
        // The id is read after the update, and the response is a fresh read of the stored row
        // rather than the request body echoed back.
        supplierInvitationCodeService.updateSupplierInvitationCode(supplierInvitationCode);
        String id = supplierInvitationCode.getId();
        // Called directly on this instance, so the returned row is filtered by the current tenant;
        // if no row matches, the result body is null.
        return queryById(id);
    }

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog("通过id删除")
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
    @RequiresPermissions("supplier_invitation_code#supplierInvitationCode:delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // The numeric argument selects the success message that BaseController builds.
        supplierInvitationCodeService.delSupplierInvitationCode(id);
        return commonSuccessResult(4);
    }

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog("批量删除")
	@Operation(summary = "批量删除", description = "批量删除")
	@GetMapping(value = "/deleteBatch")
    @RequiresPermissions("supplier_invitation_code#supplierInvitationCode:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // Splits on commas only, so "a,b,c" becomes three ids; an empty segment such as the one in
        // "a,,b" is passed on as an empty string.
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
	@Operation(summary = "通过id查询", description = "通过id查询")
	@GetMapping(value = "/queryById")
    @RequiresPermissions("supplier_invitation_code#supplierInvitationCode:view")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // Both id and tenant must match, so an id belonging to another tenant yields a null body
        // instead of that tenant's row.
        SupplierInvitationCode supplierInvitationCode = supplierInvitationCodeService.getOne(new QueryWrapper<SupplierInvitationCode>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        return Result.ok(supplierInvitationCode);
    }


    @SrmValidated
    @Operation(summary = "领取", description = "编辑")
    @PostMapping(value = "/handleLock")
    @RequiresPermissions("supplier_invitation_code#supplierInvitationCode:handleLock")
    @PermissionDataOpt(businessType = "supplierInviteRegister", beanClass = SupplierInvitationCodeService.class)
    public Result<?> handleLock(@RequestBody SupplierInvitationCode supplierInvitationCode) {
        // The service builds the whole Result, so success or failure messages come from there
        // unchanged.
        return supplierInvitationCodeService.handleLock(supplierInvitationCode);
    }

    @SrmValidated
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/handleCopy")
    @RequiresPermissions("supplier_invitation_code#supplierInvitationCode:handleLock")
    @PermissionDataOpt(businessType = "supplierInviteRegister", beanClass = SupplierInvitationCodeService.class)
    public Result<?> handleCopy(@RequestBody SupplierInvitationCode supplierInvitationCode) {
        // Reuses the ordinary update path and returns an empty success result, so the caller must
        // re-query to see the stored state.
        supplierInvitationCodeService.updateSupplierInvitationCode(supplierInvitationCode);
        return Result.ok();
    }


    /**
     * 通过邀请码查询
     *
     * @param code
     * @return
     */
    @Operation(summary = "通过邀请码查询", description = "通过邀请码查询")
    @GetMapping(value = "/noToken/getByCode")
    public Result<?> getByCode(@RequestParam(name = "code", required = true) String code) {
        // Lookup is by the invitation code value and not by id; whatever the service returns,
        // including null, is wrapped as a success.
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
    @Operation(summary = "列表页页签数量查询", description = "列表页页签数量查询")
    @GetMapping(value = "/count")
    @RequiresPermissions("supplier_invitation_code#supplierInvitationCode:list")
    public Result<?> queryTabsCount(SupplierInvitationCode supplierInvitationCode, HttpServletRequest req) {
        // Builds one "all" tab followed by one tab per invitationStatus dictionary item, each
        // carrying a count.
        List<CountDTO> result = new ArrayList<>();
        QueryWrapper<SupplierInvitationCode> queryWrapper = QueryGenerator.initQueryWrapper(supplierInvitationCode, req.getParameterMap());
        // Sort clauses taken from the request are removed because the query is grouped by status
        // and returns only status and count.
        MybatisPlusUtils.clearOrderBy(queryWrapper);
        // The count is aliased to participate_quantity so that it maps into the entity's
        // participateQuantity field, which is then read back as the count for each status.
        queryWrapper.select("status", "count(0) as participate_quantity");
        queryWrapper.eq("els_account", TenantContext.getTenant());
        queryWrapper.groupBy("status");
        List<SupplierInvitationCode> list = service.list(queryWrapper);
        // Grouping makes each status appear once, so the keys are unique; for example, rows (1,3)
        // and (2,5) give {1=3, 2=5}.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(SupplierInvitationCode::getStatus, SupplierInvitationCode::getParticipateQuantity));
        // Sums every grouped count, including statuses that have no dictionary entry, so with
        // {1=3, 2=5} the all tab shows 8.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        String path = "/srm/supplier/purchase/SupplierInviteRegisterList";
        result.add(new CountDTO(I18nUtil.translate("i18n_title_all", "全部"), "status", null, all, "", path));
        // Tabs follow the dictionary's order and contents, not the statuses found in the data.
        List<DictDTO> srmContractStatus = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("invitationStatus", TenantContext.getTenant());
        for (DictDTO status : srmContractStatus) {
            // A dictionary status with no rows gets a tab showing 0 rather than being left out.
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountDTO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "status", status.getValue(), total, "", path));
        }
        return Result.ok(result);
    }

}

/*
 * Exposes REST endpoints that manage the links between an organization and its staff members,
 * backed by PurchaseEsignV3OrgPsnService. Every endpoint requires the single permission
 * esignv3#purchaseEsignV3OrgPsn:management. The two listing endpoints call the same service pageVo
 * method and differ only in the flag and seal id they pass, and both return view objects rather
 * than the entity. Add, remove, edit and delete forward the request body or ids to the service and
 * reply with either the echoed entity or a common success result.
 */
package com.selbelor.modules.electronsign.esignv3.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.electronsign.esignv3.entity.PurchaseEsignV3OrgPsn;
import com.selbelor.modules.electronsign.esignv3.service.PurchaseEsignV3OrgPsnService;
import com.selbelor.modules.electronsign.esignv3.vo.PurchaseV3OrgPsnVo;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: E签宝V3机构个人关系
 */
@Tag(name = "E签宝V3机构个人关系")
@RestController
@RequestMapping("/esignv3/purchaseEsignV3OrgPsn")
public class PurchaseEsignV3OrgPsnController extends BaseController<PurchaseEsignV3OrgPsn, PurchaseEsignV3OrgPsnService> {

    /**
     * The generic type on BaseController names the same service type, but the endpoints here call
     * this injected field directly.
     */
    @Autowired
    private PurchaseEsignV3OrgPsnService purchaseEsignV3OrgPsnService;

    /**
     * 分页列表查询
     *
     * @param purchaseEsignV3OrgPsn
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("esignv3#purchaseEsignV3OrgPsn:management")
    public Result<?> queryPageList(PurchaseEsignV3OrgPsn purchaseEsignV3OrgPsn,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The page is typed with the view object because pageVo fills it with PurchaseV3OrgPsnVo
        // rows, not entities.
        Page<PurchaseV3OrgPsnVo> page = new Page<>(pageNo, pageSize);
        // Only orgId is taken from the bound entity, and the request map is never read. The other
        // filter fields are ignored, and the false flag with a null seal id sets this call apart
        // from /notAdminList.
        IPage<PurchaseV3OrgPsnVo> pageList = purchaseEsignV3OrgPsnService.pageVo(page, purchaseEsignV3OrgPsn.getOrgId(), false, null);
        // Both list endpoints return the IPage from the service unchanged, records and totals
        // together.
        return Result.ok(pageList);
    }

    /**
     * 分页列表查询
     *
     * @param purchaseEsignV3OrgPsn
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/notAdminList")
    @RequiresPermissions("esignv3#purchaseEsignV3OrgPsn:management")
    public Result<?> notAdminList(PurchaseEsignV3OrgPsn purchaseEsignV3OrgPsn,
                                   @RequestParam("sealId") String sealId,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The paging defaults are the same as /list: page 1 with ten rows unless the caller
        // overrides them.
        Page<PurchaseV3OrgPsnVo> page = new Page<>(pageNo, pageSize);
        // This is the same call as /list except that the flag is true and sealId, which is a
        // required parameter here, is forwarded.
        IPage<PurchaseV3OrgPsnVo> pageList = purchaseEsignV3OrgPsnService.pageVo(page, purchaseEsignV3OrgPsn.getOrgId(), true, sealId);
        // The result has the same view-object shape as /list, so a client can reuse one row
        // renderer for both.
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param purchaseEsignV3OrgPsn
     * @return
     */
    @AutoLog(value = "E签宝V3机构个人关系-添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/addStaff")
    @RequiresPermissions("esignv3#purchaseEsignV3OrgPsn:management")
    public Result<?> add(@RequestBody PurchaseEsignV3OrgPsn purchaseEsignV3OrgPsn) {
        // The body goes to the service as received, and any checks on the org and person pairing
        // are made there.
        purchaseEsignV3OrgPsnService.add(purchaseEsignV3OrgPsn);
        // The same instance is echoed back after the service call, carrying whatever fields the
        // service set on it.
        return Result.ok(purchaseEsignV3OrgPsn);
    }

    /**
     * 移除
     *
     * @return
     */
    @PostMapping("/removeStaff")
    @RequiresPermissions("esignv3#purchaseEsignV3OrgPsn:management")
    public Result<?> removeStaff(@RequestBody PurchaseEsignV3OrgPsn purchaseEsignV3OrgPsn) {
        // Removal takes the whole entity body instead of an id, and unlike the other write
        // endpoints it has no @AutoLog annotation.
        purchaseEsignV3OrgPsnService.removeStaff(purchaseEsignV3OrgPsn);
        // The reply echoes the request body, not a fresh read, so it does not show the stored
        // state after removal.
        return Result.ok(purchaseEsignV3OrgPsn);
    }

    /**
     * 编辑
     *
     * @param purchaseEsignV3OrgPsn
     * @return
     */
    @AutoLog(value = "E签宝V3机构个人关系-编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("esignv3#purchaseEsignV3OrgPsn:management")
    public Result<?> edit(@RequestBody PurchaseEsignV3OrgPsn purchaseEsignV3OrgPsn) {
        // Any update semantics belong to the service. The controller neither validates nor reloads
        // the record.
        purchaseEsignV3OrgPsnService.edit(purchaseEsignV3OrgPsn);
        // Code 3 is the same success code the organization controller uses after an edit.
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "E签宝V3机构个人关系-通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("esignv3#purchaseEsignV3OrgPsn:management")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Deletion by a single id replies with success code 4, the same code as the batch delete
        // below.
        purchaseEsignV3OrgPsnService.delete(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "E签宝V3机构个人关系-批量删除")
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("esignv3#purchaseEsignV3OrgPsn:management")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // "a,b" becomes [a, b]. Trailing commas produce no extra entries, but a doubled comma
        // leaves an empty-string id in the list.
        List<String> idList = Arrays.asList(ids.split(","));
        // The fixed-size list from Arrays.asList is passed on, so the service must not add to it
        // or remove from it.
        purchaseEsignV3OrgPsnService.deleteBatch(idList);
        // The batch delete shares success code 4 with the single delete.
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
    @RequiresPermissions("esignv3#purchaseEsignV3OrgPsn:management")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // A missing id yields null, which is returned inside an ok Result rather than as an error.
        PurchaseEsignV3OrgPsn purchaseEsignV3OrgPsn = purchaseEsignV3OrgPsnService.getById(id);
        // This returns the raw entity, unlike the list endpoints, which return view objects.
        return Result.ok(purchaseEsignV3OrgPsn);
    }

    /**
     * 同步员工
     * @param ids
     * @return
     */
    @Operation(summary = "同步员工", description = "同步员工")
    @GetMapping(value = "/synchronizeEmployees")
    @RequiresPermissions("esignv3#purchaseEsignV3OrgPsn:management")
    public Result<?> synchronizeEmployees(@RequestParam(name = "ids") String ids) {
        // Unlike deleteBatch, the comma-separated ids string is not split here; the whole string
        // goes to the service as is.
        purchaseEsignV3OrgPsnService.synchronizeEmployees(ids);
        return Result.ok();
    }

}

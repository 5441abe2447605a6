/*
 * Serves HTTP endpoints for the purchaser-side member seal-use records, mostly passing ids and
 * request bodies straight to PurchaseFadadaSealPsnService. Both read endpoints are scoped to the
 * current tenant by an els_account condition taken from TenantContext. The list endpoint also
 * consults PurchaseFadadaSealService. When the query's flag is "1", it fetches seal ids for the
 * given openCorpId and restricts the page to records on those seals whose grant_status is
 * "effective", failing the request if no ids come back. Besides the two injected services, the
 * controller holds no state.
 */
package com.selbelor.modules.electronsign.fadada.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaSealPsn;
import com.selbelor.modules.electronsign.fadada.service.PurchaseFadadaSealPsnService;
import com.selbelor.modules.electronsign.fadada.service.PurchaseFadadaSealService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.annotation.Resource;
import jakarta.servlet.http.HttpServletRequest;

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
 * @Description: 法大大成员用印（采方）
 */
@Tag(name="法大大成员用印（采方）")
@RestController
@RequestMapping("/electronsign/fadada/purchaseFadadaSealPsn")
public class PurchaseFadadaSealPsnController extends BaseController<PurchaseFadadaSealPsn, PurchaseFadadaSealPsnService> {
    /**
     * Main service for these records; it handles paging, writes, lookups and the grant call.
     */
    @Autowired
    private PurchaseFadadaSealPsnService purchaseFadadaSealPsnService;

    /**
     * Used only by queryPageList, to look up seal ids when the flag is "1".
     */
    @Resource
    private PurchaseFadadaSealService purchaseFadadaSealService;

    /**
     * 分页列表查询
     *
     * @param purchaseFadadaSealPsn
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary="分页列表查询", description="分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("fadada#purchaseFadadaSealPsn:list")
    public Result<?> queryPageList(PurchaseFadadaSealPsn purchaseFadadaSealPsn,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req) {
        // Base conditions come from the bound entity plus the request parameter map, and the
        // tenant condition is then ANDed on.
        QueryWrapper<PurchaseFadadaSealPsn> queryWrapper = QueryGenerator.initQueryWrapper(purchaseFadadaSealPsn, req.getParameterMap());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // Writing "1".equals(...) keeps a null flag on the plain path. Example: with flag "1" and
        // openCorpId C, if the service returns [s1, s2], the query gets seal_id IN (s1, s2) AND
        // grant_status = 'effective'. A null or "0" flag leaves only the generated and tenant
        // conditions.
        if ("1".equals(purchaseFadadaSealPsn.getFlag())) {
            List<String> seadIds = purchaseFadadaSealService.getDisableSealIds(purchaseFadadaSealPsn.getOpenCorpId());
            // A null or empty list raises the "no usable seal" error here. A non-empty list goes
            // on to the in() condition.
            if (seadIds == null || seadIds.isEmpty()) {
                throw new ELSBootException("无可用印章");
            }
            // Reached only with at least one id, so the IN list is never empty.
            queryWrapper.in("seal_id", seadIds);
            // Narrows further to grants in the "effective" state; both this and the IN condition
            // apply only on the flag "1" path.
            queryWrapper.eq("grant_status", "effective");
        }
        // Pages are 1-based, with defaults of 1 and 10. For example, pageNo=2 and pageSize=10
        // returns matches 11 to 20.
        Page<PurchaseFadadaSealPsn> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseFadadaSealPsn> pageList = purchaseFadadaSealPsnService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @AutoLog(value = "法大大成员用印（采方）-添加")
    @Operation(summary="添加", description="添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("fadada#purchaseFadadaSealPsn:add")
    public Result<?> add(@RequestBody PurchaseFadadaSealPsn purchaseFadadaSealPsn) {
        // Echoes the same request object after the service call, so fields the service set on it
        // appear in the response.
        purchaseFadadaSealPsnService.add(purchaseFadadaSealPsn);
        return Result.ok(purchaseFadadaSealPsn);
    }

    @AutoLog(value = "法大大成员用印（采方）-编辑")
    @Operation(summary="编辑", description="编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("fadada#purchaseFadadaSealPsn:edit")
    public Result<?> edit(@RequestBody PurchaseFadadaSealPsn purchaseFadadaSealPsn) {
        purchaseFadadaSealPsnService.edit(purchaseFadadaSealPsn);
        return commonSuccessResult(3);
    }

    @AutoLog(value = "法大大成员用印（采方）-通过id删除")
    @Operation(summary="通过id删除", description="通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("fadada#purchaseFadadaSealPsn:delete")
    public Result<?> delete(@RequestParam(name="id") String id) {
        purchaseFadadaSealPsnService.delete(id);
        return commonSuccessResult(4);
    }

    @AutoLog(value = "法大大成员用印（采方）-批量删除")
    @Operation(summary="批量删除", description="批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("fadada#purchaseFadadaSealPsn:delete")
    public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
        // ids is a comma-separated string, so "x,y" becomes [x, y] with no trimming. String.split
        // drops trailing empty pieces, and the resulting list is fixed-size.
        List<String> idList = Arrays.asList(ids.split(","));
        purchaseFadadaSealPsnService.deleteBatch(idList);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary="通过id查询", description="通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("fadada#purchaseFadadaSealPsn:view")
    public Result<?> queryById(@RequestParam(name="id") String id) {
        // Matches on both id and tenant, so an id from another tenant gives null data rather than
        // an error.
        QueryWrapper<PurchaseFadadaSealPsn> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("id",id);
        queryWrapper.eq("els_account", TenantContext.getTenant());
        PurchaseFadadaSealPsn purchaseFadadaSealPsn = (PurchaseFadadaSealPsn) purchaseFadadaSealPsnService.getOne(queryWrapper);
        return Result.ok(purchaseFadadaSealPsn);
    }

    @AutoLog(value = "法大大成员用印（采方）-授权")
    @Operation(summary="授权", description="授权")
    @PostMapping(value = "/sealGrantUrl")
    @RequiresPermissions("fadada#purchaseFadadaSealPsn:sealGrantUrl")
    public Result<?> sealGrantUrl(@RequestBody PurchaseFadadaSealPsn purchaseFadadaSealPsn) {
        // The grant request goes through the service, and the response is commonSuccessResult(3),
        // the same as edit, with no service output returned.
        purchaseFadadaSealPsnService.sealGrantUrl(purchaseFadadaSealPsn);
        return commonSuccessResult(3);
    }
}

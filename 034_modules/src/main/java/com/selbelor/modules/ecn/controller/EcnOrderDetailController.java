/*
 * Exposes HTTP endpoints for ECN order detail records: a paged list, add, edit, single and batch
 * delete, and lookup by id. Each endpoint is guarded by a Shiro permission check and passes its
 * work to EcnOrderDetailService, then wraps the outcome in a Result. Add and edit bodies also go
 * through the SrmValidated check, and the write endpoints are recorded through AutoLog.
 */
package com.selbelor.modules.ecn.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.ecn.entity.EcnOrderDetail;
import com.selbelor.modules.ecn.service.EcnOrderDetailService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: ecn关联订单明细
 */
@Api(tags="ecn关联订单明细")
@RestController
@RequestMapping("/ecn/ecnOrderDetail")
public class EcnOrderDetailController extends BaseController<EcnOrderDetail, EcnOrderDetailService> {
    /**
     * Injected service that every endpoint in this controller calls for querying and persistence.
     */
    @Autowired
    private EcnOrderDetailService ecnOrderDetailService;

    /**
     * 分页列表查询
     *
     * @param ecnOrderDetail
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value="分页列表查询", notes="分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("ecn#purchaseEcnOrderDetail:list")
    public Result<?> queryPageList(EcnOrderDetail ecnOrderDetail,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filter conditions are built from both the bound entity fields and the raw request
        // parameter map, so a caller can narrow the list through query-string parameters as well
        // as entity properties.
        QueryWrapper<EcnOrderDetail> queryWrapper = QueryGenerator.initQueryWrapper(ecnOrderDetail, req.getParameterMap());
        // MyBatis-Plus pages are 1-based, so with the defaults pageNo=1 and pageSize=10 the first
        // ten matching rows come back; pageNo=3 would return rows 21 to 30.
        Page<EcnOrderDetail> page = new Page<EcnOrderDetail>(pageNo, pageSize);
        IPage<EcnOrderDetail> pageList = ecnOrderDetailService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param ecnOrderDetail
     * @return
     */
    @AutoLog(value = "ecn关联订单明细-添加")
    @ApiOperation(value="添加", notes="添加")
    @PostMapping(value = "/add")
    @SrmValidated
    @RequiresPermissions("ecn#ecnOrderDetail:add")
    public Result<?> add(@RequestBody EcnOrderDetail ecnOrderDetail) {
        // The same instance that was passed to the service is returned, so anything the service
        // sets on it during the save is visible to the caller.
        ecnOrderDetailService.saveEcnOrderDetail(ecnOrderDetail);
        return Result.ok(ecnOrderDetail);
    }

    /**
     * 编辑
     *
     * @param ecnOrderDetail
     * @return
     */
    @AutoLog(value = "ecn关联订单明细-编辑")
    @ApiOperation(value="编辑", notes="编辑")
    @PostMapping(value = "/edit")
    @SrmValidated
    @RequiresPermissions("ecn#ecnOrderDetail:edit")
    public Result<?> edit(@RequestBody EcnOrderDetail ecnOrderDetail) {
        ecnOrderDetailService.updateEcnOrderDetail(ecnOrderDetail);
        // Unlike add, the edited entity is not echoed back; only the shared success result is
        // returned.
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "ecn关联订单明细-通过id删除")
    @ApiOperation(value="通过id删除", notes="通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("ecn#ecnOrderDetail:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Removal logic lives entirely in the service; this endpoint only forwards the id.
        ecnOrderDetailService.delEcnOrderDetail(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "ecn关联订单明细-批量删除")
    @ApiOperation(value="批量删除", notes="批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("ecn#ecnOrderDetail:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Ids arrive as one comma-separated string: "a,b,c" becomes [a, b, c], "a,,b" keeps an
        // empty id between them, and a trailing comma as in "a,b," adds nothing because split
        // drops trailing empty strings.
        List<String> idList = Arrays.asList(ids.split(","));
        ecnOrderDetailService.delBatchEcnOrderDetail(idList);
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
    @RequiresPermissions("ecn#ecnOrderDetail:query")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        QueryWrapper<EcnOrderDetail> queryWrapper = new QueryWrapper<>();
        // 基于安全所以筛选出需要的数据
        EcnOrderDetail ecnOrderDetail = ecnOrderDetailService.getOne(queryWrapper.eq("id", id).eq("els_account", TenantContext.getTenant()));
        // When no row matches both the id and the current tenant account, the response is still a
        // success, with null data.
        return Result.ok(ecnOrderDetail);
    }

}

/*
 * Exposes REST endpoints under /base/district for administrative-region records, each guarded by a
 * Shiro permission and handing the real work to DistrictService. Read endpoints build a
 * MyBatis-Plus query and wrap the result in Result.ok. Add, edit and delete pass the entity or ids
 * to the service's own save, update and delete methods, then return commonSuccessResult with the
 * same code given to @AutoLog: 2 for add, 3 for edit and 4 for delete. The tree endpoint returns
 * the DistrictModel list the service builds for one country code.
 */
package com.selbelor.modules.system.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.District;
import com.selbelor.modules.system.model.DistrictModel;
import com.selbelor.modules.system.service.DistrictService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 行政区域
 */
@Tag(name = "行政区域")
@RestController
@RequestMapping("/base/district")
@Deprecated
public class DistrictController extends BaseController<District, DistrictService> {

    /**
     * Injected service that every handler in this controller calls.
     */
    @Autowired
    private DistrictService districtService;

    /**
     * 分页列表查询
     *
     * @param district
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "行政区域-分页列表查询", description = "行政区域-分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("system#district:list")
    public Result<?> queryPageList(District district,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator turns the bound District fields and the raw request parameters into
        // filter conditions. pageNo and pageSize default to 1 and 10, so a bare /list request asks
        // for the first ten rows.
        QueryWrapper<District> queryWrapper = QueryGenerator.initQueryWrapper(district, req.getParameterMap());
        Page<District> page = new Page<District>(pageNo, pageSize);
        // page runs the filtered query with the requested page bounds and returns the slice as an
        // IPage.
        IPage<District> pageList = districtService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param district
     * @return
     */
    @SrmValidated
    @AutoLog(value = "行政区域-添加", operateType = 2)
    @Operation(summary = "行政区域-添加", description = "行政区域-添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("system#district:add")
    public Result<?> add(@RequestBody District district) {
        districtService.saveDistrict(district);
        // The code 2 matches the operateType given to @AutoLog for add.
        return commonSuccessResult(2);
    }

    /**
     * 编辑
     *
     * @param district
     * @return
     */
    @SrmValidated
    @AutoLog(value = "行政区域-编辑", operateType = 3)
    @Operation(summary = "行政区域-编辑", description = "行政区域-编辑")
    @PutMapping(value = "/edit")
    @RequiresPermissions("system#district:edit")
    public Result<?> edit(@RequestBody District district) {
        districtService.updateDistrict(district);
        // The code 3 matches the edit operateType.
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "行政区域-通过id删除", operateType = 4)
    @Operation(summary = "行政区域-通过id删除", description = "行政区域-通过id删除")
    @DeleteMapping(value = "/delete")
    @RequiresPermissions("system#district:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        districtService.delDistrict(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "行政区域-批量删除", operateType = 4)
    @Operation(summary = "行政区域-批量删除", description = "行政区域-批量删除")
    @DeleteMapping(value = "/deleteBatch")
    @RequiresPermissions("system#district:deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // ids is one comma-separated string, so "a1,b2" becomes ["a1", "b2"]. Arrays.asList
        // returns a fixed-size list, so the service cannot add elements to it or remove elements
        // from it.
        List<String> idList = Arrays.asList (ids.split(","));
        districtService.delBatchDistrict(idList);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "行政区域-通过id查询", description = "行政区域-通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("system#district:queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Both id and els_account must match. A row belonging to a tenant other than the one in
        // TenantContext is not found, and the response then carries a null body.
        District district = districtService.getOne(new QueryWrapper<District>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        return Result.ok(district);
    }

    /**
     * 查询省市区县树形结构
     *
     * @param countryCode 国家编码
     * @return
     */
    @AutoLog(value = "行政区域-查询省市区县树形结构", operateType = 1)
    @RequestMapping(value = "/districtTree", method = RequestMethod.GET)
    @Operation(summary = "行政区域-省市区县树形结构", description = "行政区域-省市区县树形结构")
    @RequiresPermissions("system#district:queryById")
    public Result<?> districtTree(@RequestParam(name = "countryCode") String countryCode) {
        // Returns the node list the service builds for countryCode, unchanged, inside Result.ok.
        List<DistrictModel> resultList = districtService.districtTree(countryCode);
        return Result.ok(resultList);
    }

}

/*
 * Serves CRUD endpoints under /base/paramConfig for ParamConfig records, each passing the request
 * straight to ParamConfigService. Listing builds a query from the request parameters and limits it
 * to the caller's els_account unless the tenant is 100000, which sees every account. Add, edit and
 * delete go through the service's own named methods.
 */
package com.selbelor.modules.system.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.ParamConfig;
import com.selbelor.modules.system.service.ParamConfigService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 参数配置表
 */
@Api(tags="参数配置")
@RestController
@RequestMapping("/base/paramConfig")
public class ParamConfigController extends BaseController<ParamConfig, ParamConfigService> {
    @Autowired
    private ParamConfigService paramConfigService;

    /**
     * 分页列表查询
     *
     * @param paramConfig
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value="分页列表查询", notes="分页列表查询")
    @GetMapping(value = "/list")
    @PermissionDataView(businessType = "paramConfig")
    public Result<?> queryPageList(ParamConfig paramConfig,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filters come from the bound entity and the raw request parameters; the tenant condition
        // is added below, after them.
        QueryWrapper<ParamConfig> queryWrapper = QueryGenerator.initQueryWrapper(paramConfig, req.getParameterMap());
        Page<ParamConfig> page = new Page<>(pageNo, pageSize);
        String elsAccount = TenantContext.getTenant();
        // For tenant 100000 no account condition is added, so its page covers the records of every
        // account; any other tenant sees only its own rows.
        if (!"100000".equals(elsAccount)) {
            queryWrapper.eq("els_account", elsAccount);
        }
        IPage<ParamConfig> pageList = paramConfigService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     *   添加
     *
     * @param paramConfig
     * @return
     */
    @AutoLog("参数配置-添加")
    @ApiOperation(value="添加", notes="添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody ParamConfig paramConfig) {
        // The body is saved as sent and echoed back after the service call, including any fields
        // the service set on it.
        paramConfigService.saveParamConfig(paramConfig);
        return Result.ok(paramConfig);
    }

    /**
     *  编辑
     *
     * @param paramConfig
     * @return
     */
    @AutoLog("参数配置-编辑")
    @ApiOperation(value="编辑", notes="编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody ParamConfig paramConfig) {
        // Editing replaces the stored record through the service and returns the shared success
        // result rather than the edited record.
        paramConfigService.updateParamConfig(paramConfig);
        return commonSuccessResult(3);
    }

    /**
     *   通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog("参数配置-通过id删除")
    @ApiOperation(value="通过id删除", notes="通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name="id",required=true) String id) {
        // Deletion is by a single id; required=true makes Spring reject a request that has no id
        // parameter.
        paramConfigService.delParamConfig(id);
        return commonSuccessResult(4);
    }

    /**
     *  批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog("参数配置-批量删除")
    @ApiOperation(value="批量删除", notes="批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name="ids",required=true) String ids) {
      // Ids are split on commas as sent; "a,,b" gives ["a","","b"], and Arrays.asList returns a
      // fixed-size list.
      List<String> idList = Arrays.asList(ids.split(","));
      paramConfigService.delBatchParamConfig(idList);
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
    public Result<?> queryById(@RequestParam(name="id",required=true) String id) {
        // An unknown id returns an ok Result carrying null rather than an error.
        ParamConfig paramConfig = paramConfigService.getById(id);
        return Result.ok(paramConfig);
    }
}

/*
 * Serves two paged GET endpoints over supplier record report data, each limited to the current
 * tenant's els_account. Both turn the bound entity and the raw request parameters into a
 * MyBatis-Plus query, add the tenant condition, fetch one page through the service, and return a
 * JSON object with data, size and total. The getSupplierInfo endpoint fetches through
 * exportSupplierReportInfo instead of the generic page call, and passes the records through the
 * dictAspect bean's parseDictText before returning them.
 */
package com.selbelor.modules.supplier.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.supplier.entity.SupplierRecordReportInfo;
import com.selbelor.modules.supplier.service.SupplierRecordReportInfoService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 供应商备案信息表
 */
@RestController
@RequestMapping("/supplier/supplierMaster")
@Api(tags="供应商主数据")
public class SupplierRecordReportInfoController extends BaseController<SupplierRecordReportInfo, SupplierRecordReportInfoService> {

    /**
     * The service is injected here and is the one both endpoints call.
     */
    @Autowired
    private SupplierRecordReportInfoService supplierRecordReportInfoService;

    /**
     * The query is built by the generic page method and returns the records as fetched, with no
     * dictionary step.
     */
    @ApiOperation(value = "获取供应商主数据", notes = "获取供应商主数据")
    @GetMapping("/getSupplierMasterData")
    public JSONObject getSupplierMasterData(SupplierRecordReportInfo supplierRecordReportInfo,
                                              @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                              @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                              HttpServletRequest req) {
        // The conditions come from the bound entity's fields and from the request parameter map.
        QueryWrapper<SupplierRecordReportInfo> queryWrapper = QueryGenerator.initQueryWrapper(supplierRecordReportInfo, req.getParameterMap());
        Page<SupplierRecordReportInfo> page = new Page<SupplierRecordReportInfo>(pageNo, pageSize);
        // The tenant condition is added after the generated conditions, so it is ANDed with them
        // and applies whatever the request sends.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        IPage<SupplierRecordReportInfo> pageList = supplierRecordReportInfoService.page(page, queryWrapper);
        List<SupplierRecordReportInfo> records = pageList.getRecords();
        long total = pageList.getTotal();
        // getSize is the page size, not the number of rows returned. For example, with pageNo=2,
        // pageSize=10 and 25 matches, data holds 5 rows while size is 10 and total is 25.
        long size = pageList.getSize();

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("data", records);
        jsonObject.put("size", size);
        jsonObject.put("total", total);


        return jsonObject;
    }

    //供应商备案信息
    @ApiOperation(value = "获取供应商主数据信息", notes = "获取供应商主数据信息")
    @GetMapping("/getSupplierInfo")
    public JSONObject getSupplierInfo(SupplierRecordReportInfo supplierRecordReportInfo,
                                           @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                           @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                           HttpServletRequest req) {

        QueryWrapper<SupplierRecordReportInfo> queryWrapper = QueryGenerator.initQueryWrapper(supplierRecordReportInfo, req.getParameterMap());
        Page<SupplierRecordReportInfo> page = new Page<SupplierRecordReportInfo>(pageNo, pageSize);
        queryWrapper.eq("els_account", TenantContext.getTenant());




        // The page goes to the service's own exportSupplierReportInfo query rather than the
        // generic page method.
        IPage<SupplierRecordReportInfo> supplierRecordReportVoList = supplierRecordReportInfoService.exportSupplierReportInfo(page, queryWrapper);
        long total = supplierRecordReportVoList.getTotal();
        long size = supplierRecordReportVoList.getSize();
        List<SupplierRecordReportInfo> records = supplierRecordReportVoList.getRecords();

        // The aspect bean is looked up by the name "dictAspect" on each request.
        DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
        Result<Object> ok = Result.ok(records);
        // The records are wrapped in a Result because that is the type parseDictText takes.
        dictAspect.parseDictText(ok);
        JSONObject jsonObject = new JSONObject();
        // The value is read back from ok after the call, so whatever parseDictText leaves in the
        // Result is what the caller receives.
        jsonObject.put("data", ok.getResult());
        jsonObject.put("size", size);
        jsonObject.put("total", total);

        return jsonObject;

    }


}

/*
 * REST endpoints for (e签宝v3) sale organization records. The three list endpoints build a
 * QueryWrapper from the bound example entity and the raw request parameters, add an equality on
 * the current tenant from TenantContext, and page through SaleEsignV3OrgService. Create, edit,
 * delete, certification, authorization-link and status-refresh calls pass straight to the same
 * service, and their results are wrapped in Result. The callback endpoint sits under a noToken
 * path and, unlike every other endpoint here, carries no RequiresPermissions annotation.
 */
package com.selbelor.modules.electronsign.esignv3.controller;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.electronsign.esignv3.dto.CallBackDto;
import com.selbelor.modules.electronsign.esignv3.entity.SaleEsignV3Org;
import com.selbelor.modules.electronsign.esignv3.service.SaleEsignV3OrgService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: (e签宝v3)销售机构
 */
@Api(tags="(e签宝v3)销售机构")
@RestController
@RequestMapping("/esignv3/saleEsignV3Org")
public class SaleEsignV3OrgController extends BaseController<SaleEsignV3Org, SaleEsignV3OrgService> {

     /**
      * Only the callback endpoint uses this logger, to record each incoming payload as JSON before
      * it is handled.
      */
     private static final Logger log = LoggerFactory.getLogger(SaleEsignV3OrgController.class);
     @Autowired
     private SaleEsignV3OrgService saleEsignV3OrgService;

     /**
      * 分页列表查询
      *
      * @param saleEsignV3Org
      * @param pageNo
      * @param pageSize
      * @param req
      * @return
      */
     @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
     @GetMapping(value = "/list")
     @RequiresPermissions("esignv3#saleEsignV3Org:list")
     public Result<?> queryPageList(SaleEsignV3Org saleEsignV3Org,
                                    @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                    @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                    HttpServletRequest req) {
          // QueryGenerator turns the bound entity and every request parameter into conditions. The
          // tenant equality is chained on after that, so MyBatis-Plus joins it with AND and a
          // client filter cannot widen the result beyond the tenant.
          QueryWrapper<SaleEsignV3Org> queryWrapper = QueryGenerator.initQueryWrapper(saleEsignV3Org, req.getParameterMap());
          // The page number is 1-based. With the defaults, this is page 1 with 10 rows per page.
          Page<SaleEsignV3Org> page = new Page<SaleEsignV3Org>(pageNo, pageSize);
          // Rows are limited to those whose bus_account equals the tenant held in TenantContext
          // for this request.
          queryWrapper.eq("bus_account", TenantContext.getTenant());
          IPage<SaleEsignV3Org> pageList = saleEsignV3OrgService.page(page, queryWrapper);
          return Result.ok(pageList);
     }

     /**
      * Unlike list and supplierList, this endpoint needs its own saleList permission.
      */
     @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
     @GetMapping(value = "/saleList")
     @RequiresPermissions("esignv3#saleEsignV3Org:saleList")
     public Result<?> saleList(SaleEsignV3Org saleEsignV3Org,
                                    @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                    @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                    HttpServletRequest req) {
          QueryWrapper<SaleEsignV3Org> queryWrapper = QueryGenerator.initQueryWrapper(saleEsignV3Org, req.getParameterMap());
          Page<SaleEsignV3Org> page = new Page<SaleEsignV3Org>(pageNo, pageSize);
          // This endpoint matches the tenant against els_account, while the other two list
          // endpoints match on bus_account, so it returns a different set of rows for the same
          // tenant.
          queryWrapper.eq("els_account", TenantContext.getTenant());
          IPage<SaleEsignV3Org> pageList = saleEsignV3OrgService.page(page, queryWrapper);
          return Result.ok(pageList);
     }

     @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
     @GetMapping(value = "/supplierList")
     @RequiresPermissions("esignv3#saleEsignV3Org:list")
     public Result<?> supplierList(SaleEsignV3Org saleEsignV3Org,
                                    @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                    @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                    HttpServletRequest req) {
          // 添加查询条件
          QueryWrapper<SaleEsignV3Org> queryWrapper = QueryGenerator.initQueryWrapper(saleEsignV3Org, req.getParameterMap());
          // From here on this is the same query as queryPageList: same bus_account tenant filter
          // and same list permission, only a different path.
          Page<SaleEsignV3Org> page = new Page<SaleEsignV3Org>(pageNo, pageSize);
          queryWrapper.eq("bus_account", TenantContext.getTenant());
          IPage<SaleEsignV3Org> pageList = saleEsignV3OrgService.page(page, queryWrapper);
          return Result.ok(pageList);
     }

     /**
      *   添加
      *
      * @param saleEsignV3Org
      * @return
      */
     @AutoLog(value = "(e签宝v3)销售机构-添加")
     @ApiOperation(value = "添加", notes = "添加")
     @PostMapping(value = "/add")
     @RequiresPermissions("esignv3#saleEsignV3Org:add")
     public Result<?> add(@RequestBody SaleEsignV3Org saleEsignV3Org) {
          // The request object itself is returned after the service has handled it, so any fields
          // the service sets on it show up in the response.
          saleEsignV3OrgService.add(saleEsignV3Org);
          return Result.ok(saleEsignV3Org);
     }

     /**
      *  编辑
      *
      * @param saleEsignV3Org
      * @return
      */
     @AutoLog(value = "(e签宝v3)销售机构-编辑")
     @ApiOperation(value = "编辑", notes = "编辑")
     @PostMapping(value = "/edit")
     @RequiresPermissions("esignv3#saleEsignV3Org:add")
     public Result<?> edit(@RequestBody SaleEsignV3Org saleEsignV3Org) {
          saleEsignV3OrgService.edit(saleEsignV3Org);
          // Editing is guarded by the add permission, not by a separate edit permission.
          return commonSuccessResult(3);
     }

     /**
      *   通过id删除
      *
      * @param id
      * @return
      */
     @AutoLog(value = "(e签宝v3)销售机构-通过id删除")
     @ApiOperation(value = "通过id删除", notes = "通过id删除")
     @GetMapping(value = "/delete")
     @RequiresPermissions("esignv3#saleEsignV3Org:delete")
     public Result<?> delete(@RequestParam(name = "id") String id) {
          saleEsignV3OrgService.delete(id);
          return commonSuccessResult(4);
     }

     /**
      *  批量删除
      *
      * @param ids
      * @return
      */
     @AutoLog(value = "(e签宝v3)销售机构-批量删除")
     @ApiOperation(value = "批量删除", notes = "批量删除")
     @GetMapping(value = "/deleteBatch")
     @RequiresPermissions("esignv3#saleEsignV3Org:delete")
     public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
          // The ids are split on commas with no trimming, so spaces stay part of an id. For
          // example, "a,,b" gives ["a", "", "b"], while the trailing empty piece in "a,b," is
          // dropped by String.split.
          List<String> idList = Arrays.asList(ids.split(","));
           saleEsignV3OrgService.deleteBatch(idList);
          return commonSuccessResult(4);
     }

     /**
      * 通过id查询
      *
      * @param id
      * @return
      */
     @ApiOperation(value = "通过id查询", notes = "通过id查询")
     @GetMapping(value = "/queryById")
     @RequiresPermissions("esignv3#saleEsignV3Org:view")
     public Result<?> queryById(@RequestParam(name = "id") String id) {
          // MyBatis-Plus getById returns null when no row matches, so the client then receives an
          // ok result with empty data rather than an error.
          SaleEsignV3Org saleEsignV3Org = saleEsignV3OrgService.getById(id);
          return Result.ok(saleEsignV3Org);
     }

     // 提交认证
     @ApiOperation(value = "提交认证", notes = "提交认证")
     @PostMapping(value = "/submitCertification")
     @RequiresPermissions("esignv3#saleEsignV3Org:submitCertification")
     public Result<?> submitCertification(@RequestBody SaleEsignV3Org org,
                                          @RequestParam(name = "needSave", defaultValue = "1", required = false) String needSave) {
          // needSave reaches the service as a string and is "1" when omitted. Whatever the service
          // returns becomes the response data.
          return Result.ok(saleEsignV3OrgService.submitCertification(org, needSave));
     }

     /**
      * 企业认证回调
      *
      * @param params
      * @return
      */
     @AutoLog(busModule = "E签宝V3-企业认证回调", value = "企业认证回调")
     @ApiOperation(value = "E签宝V3-企业认证回调", notes = "企业认证回调")
     @PostMapping(value = "/noToken/callback")
     public Result<?> callback(@RequestBody CallBackDto.OrgAuth params) {
          // The payload is logged before processing, so it is recorded even if handleCallBack
          // throws. An ok result is returned only when the service call completes without an
          // exception.
          log.info("saleEsignV3Org callback receive : [{}]", JSON.toJSONString(params));
          saleEsignV3OrgService.handleCallBack(params);
          return Result.ok();
     }

     /**
      * This endpoint returns no data, so a client must re-read the record, for example through
      * queryById, to see the refreshed status.
      */
     @GetMapping("/refreshRealNameStatus")
     @ApiOperation(value = "刷新认证状态", notes = "刷新认证状态")
     @RequiresPermissions("esignv3#saleEsignV3Org:refresh")
     public Result<?> refreshRealNameStatus(@RequestParam(name = "id") String id) {
          saleEsignV3OrgService.refreshRealNameStatus(id);
          return Result.ok();
     }

     // 获取授权链接
     @ApiOperation(value = "获取授权链接", notes = "获取授权链接")
     @PostMapping(value = "/getAuth")
     @RequiresPermissions("esignv3#saleEsignV3Org:getAuth")
     public Result<?> getAuth(@RequestBody SaleEsignV3Org org) {
          // The service's result for the posted organization is returned unchanged inside Result.
          return Result.ok(saleEsignV3OrgService.getAuth(org));
     }

}

/*
 * Exposes REST endpoints for supplier development demand documents, each made of a head plus two
 * kinds of child lines: demand lines and access lines. Write endpoints bind the request body to a
 * VO, copy its head fields into a fresh head entity and pass that entity, usually together with
 * both child lists, to one service call. Listing and tab counting start from the same generated
 * query and add a filter on the current tenant's els_account. Edit ends by reloading the saved
 * document through queryById, so the caller gets stored state rather than its own input.
 */
package com.selbelor.modules.supplier.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MybatisPlusUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.supplier.entity.SupplierDevDemandHead;
import com.selbelor.modules.supplier.entity.SupplierDevDemandItemAccess;
import com.selbelor.modules.supplier.entity.SupplierDevDemandItemDemand;
import com.selbelor.modules.supplier.service.SupplierDevDemandHeadService;
import com.selbelor.modules.supplier.service.SupplierDevDemandItemAccessService;
import com.selbelor.modules.supplier.service.SupplierDevDemandItemDemandService;
import com.selbelor.modules.supplier.vo.SupplierDevDemandHeadVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 供应商开发需求(头)
 */
@RestController
@RequestMapping("/supplier/supplierDevDemandHead")
@Tag(name = "供应商开发需求(头)")
@BusinessModule(module = "supplierDevDemand")
@Slf4j
public class SupplierDevDemandHeadController extends BaseController<SupplierDevDemandHead, SupplierDevDemandHeadService> {

  /**
   * The head service does the head work and multi-table saves; the two line services below only
   * serve the per-line lookup endpoints at the end.
   */
  @Autowired
  private SupplierDevDemandHeadService supplierDevDemandHeadService;
  @Autowired
  private SupplierDevDemandItemDemandService supplierDevDemandItemDemandService;
  @Autowired
  private SupplierDevDemandItemAccessService supplierDevDemandItemAccessService;

  /**
   * 分页列表查询
   */
  @Operation(summary = "分页列表查询", description = "分页列表查询")
  @GetMapping(value = "/list")
  @RequiresPermissions("supplierDevDemandHead#supplierDevDemandHead:list")
  @PermissionDataView(businessType = "supplierDevDemand")
  public Result<?> queryPageList(SupplierDevDemandHead supplierDevDemandHead,
                                 @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                 @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                 HttpServletRequest req) {
    // The generated wrapper carries whatever filters and sorting the request supplies; the tenant
    // condition added next is applied on top, so a page never reaches another tenant's rows.
    QueryWrapper<SupplierDevDemandHead> queryWrapper = QueryGenerator.initQueryWrapper(supplierDevDemandHead, req.getParameterMap());
    Page<SupplierDevDemandHead> page = new Page<>(pageNo, pageSize);
    queryWrapper.eq("els_account", TenantContext.getTenant());
    IPage<SupplierDevDemandHead> pageList = supplierDevDemandHeadService.page(page, queryWrapper);
    return Result.ok(pageList);
  }

  /**
   * 列表页页签数量查询
   */
  @Operation(summary = "列表页页签数量查询", description = "列表页页签数量查询")
  @GetMapping(value = "/count")
  @RequiresPermissions("supplierDevDemandHead#supplierDevDemandHead:list")
  @PermissionDataView(businessType = "supplierDevDemand")
  public Result<?> queryTabsCount(SupplierDevDemandHead supplierDevDemandHead, HttpServletRequest req) {
    List<CountVO> result = new ArrayList<>();
    QueryWrapper<SupplierDevDemandHead> queryWrapper = QueryGenerator.initQueryWrapper(supplierDevDemandHead, req.getParameterMap());
    // Request ordering is dropped here because this query selects only status and a count grouped
    // by status, and a sort on any other column would not fit that aggregate.
    MybatisPlusUtils.clearOrderBy(queryWrapper);
    queryWrapper.eq("els_account", TenantContext.getTenant());
    // The count is aliased to participate_quantity so it lands in the entity's participateQuantity
    // field, reusing the head entity as the row holder for each status group.
    queryWrapper.select("status", "count(0) as participate_quantity");
    queryWrapper.groupBy("status");
    List<SupplierDevDemandHead> list = supplierDevDemandHeadService.list(queryWrapper);
    // Grouping yields one row per status, so toMap meets no duplicate key.
    Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(SupplierDevDemandHead::getStatus, SupplierDevDemandHead::getParticipateQuantity));
    // The all tab is the sum of every group, including statuses that no dictionary item names; for
    // groups A:3 and B:2 it is 5.
    Integer all = 0;
    for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
      all += entry.getValue();
    }
    // A null value on this tab means no status filter.
    result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "status", null, all));
    BaseRpcService baseRpc = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
    // The tabs after All come from the srmDevDemandStatus dictionary for the current tenant, in
    // the order the dictionary returns them, rather than from the statuses found in the data.
    List<DictDTO> srmContractStatus = baseRpc.queryDictItemsByCode("srmDevDemandStatus", TenantContext.getTenant());
    for (DictDTO status : srmContractStatus) {
      // A dictionary status with no rows gets 0. With groups A:3 and B:2 and dictionary items A,
      // B, C, the tabs read All 5, A 3, B 2, C 0.
      Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
      result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "status", status.getValue(), total));
    }
    return Result.ok(result);
  }

  /**
   * 添加
   */
  @SrmValidated
  @AutoLog(busModule = "供应商开发需求(头)", value = "添加")
  @Operation(summary = "添加", description = "添加")
  @PostMapping(value = "/add")
  @RequiresPermissions("supplierDevDemandHead#supplierDevDemandHead:add")
  @PermissionDataOpt(businessType = "supplierDevDemand", beanClass = SupplierDevDemandHeadService.class)
  public Result<?> add(@RequestBody SupplierDevDemandHeadVO supplierDevDemandHeadPage) {
    SupplierDevDemandHead supplierDevDemandHead = new SupplierDevDemandHead();
    // Only head fields are copied this way; the child lists travel to the service as separate
    // arguments.
    BeanUtils.copyProperties(supplierDevDemandHeadPage, supplierDevDemandHead);
    // The entity passed in is what gets returned, so any values the save sets on it, such as the
    // id, reach the caller.
    supplierDevDemandHeadService.saveMain(supplierDevDemandHead, supplierDevDemandHeadPage.getSupplierDevDemandItemDemandList(), supplierDevDemandHeadPage.getSupplierDevDemandItemAccessList());
    return Result.ok(supplierDevDemandHead);
  }

  /**
   * 编辑
   */
  @SrmValidated
  @AutoLog(busModule = "供应商开发需求(头)", value = "编辑")
  @Operation(summary = "编辑", description = "编辑")
  @PostMapping(value = "/edit")
  @RequiresPermissions("supplierDevDemandHead#supplierDevDemandHead:edit")
  @PermissionDataOpt(businessType = "supplierDevDemand", beanClass = SupplierDevDemandHeadService.class)
  public Result<?> edit(@RequestBody SupplierDevDemandHeadVO supplierDevDemandHeadPage) {
    SupplierDevDemandHead supplierDevDemandHead = new SupplierDevDemandHead();
    BeanUtils.copyProperties(supplierDevDemandHeadPage, supplierDevDemandHead);
    // updateMain receives the head together with both child lists from the request body.
    supplierDevDemandHeadService.updateMain(supplierDevDemandHead, supplierDevDemandHeadPage.getSupplierDevDemandItemDemandList(), supplierDevDemandHeadPage.getSupplierDevDemandItemAccessList());
    String id = supplierDevDemandHead.getId();
    // The response is a fresh read by id, so fields set in storage rather than in the request are
    // also returned.
    return queryById(id);
  }

  /**
   * 复制
   */
  @Operation(summary = "供应商开发需求(头)", description = "复制")
  @GetMapping(value = "/copyById")
  @RequiresPermissions("supplierDevDemandHead#supplierDevDemandHead:copy")
  @PermissionDataOpt(businessType = "supplierDevDemand", beanClass = SupplierDevDemandHeadService.class)
  public Result<?> copyById(@RequestParam(name = "id") String id) {
    // The copy's id is not returned; the caller only gets a success result.
    supplierDevDemandHeadService.copyById(id);
    return commonSuccessResult(3);
  }

  /**
   * 关闭
   */
  @Operation(summary = "供应商开发需求(头)", description = "关闭")
  @GetMapping(value = "/closeById")
  @RequiresPermissions("supplierDevDemandHead#supplierDevDemandHead:close")
  @PermissionDataOpt(businessType = "supplierDevDemand", beanClass = SupplierDevDemandHeadService.class)
  public Result<?> colseById(@RequestParam(name = "id") String id) {
    // Only the id reaches the service; any checks on the current state of the document happen
    // there.
    supplierDevDemandHeadService.closeById(id);
    return commonSuccessResult(8);
  }

  /**
   * 提交保存
   */
  @SrmValidated
  @AutoLog(busModule = "供应商开发需求(头)", value = "提交保存")
  @Operation(summary = "提交保存", description = "提交保存")
  @PostMapping(value = "/submitSave")
  @RequiresPermissions("supplierDevDemandHead#supplierDevDemandHead:edit")
  @PermissionDataOpt(businessType = "supplierDevDemand", beanClass = SupplierDevDemandHeadService.class)
  public Result<?> submitSave(@RequestBody SupplierDevDemandHeadVO supplierDevDemandHeadPage) {
    SupplierDevDemandHead supplierDevDemandHead = new SupplierDevDemandHead();
    BeanUtils.copyProperties(supplierDevDemandHeadPage, supplierDevDemandHead);
    // Takes the same inputs as add and edit, the head and both child lists, but goes through the
    // service's submitSave and returns the head entity passed in.
    supplierDevDemandHeadService.submitSave(supplierDevDemandHead, supplierDevDemandHeadPage.getSupplierDevDemandItemDemandList(), supplierDevDemandHeadPage.getSupplierDevDemandItemAccessList());
    return Result.ok(supplierDevDemandHead);
  }

  /**
   * 发布
   */
  @SrmValidated
  @AutoLog(busModule = "供应商开发需求(头)", value = "发布")
  @Operation(summary = "发布", description = "发布")
  @PostMapping(value = "/publish")
  @RequiresPermissions("supplierDevDemandHead#supplierDevDemandHead:submit")
  @PermissionDataOpt(businessType = "supplierDevDemand", beanClass = SupplierDevDemandHeadService.class)
  public Result<?> publish(@RequestBody SupplierDevDemandHeadVO supplierDevDemandHeadPage) {
    SupplierDevDemandHead supplierDevDemandHead = new SupplierDevDemandHead();
    BeanUtils.copyProperties(supplierDevDemandHeadPage, supplierDevDemandHead);
    // Only the head reaches publishMain; child lists in the body are not passed on.
    supplierDevDemandHeadService.publishMain(supplierDevDemandHead);
    return commonSuccessResult(3);
  }

  /**
   * 确认
   */
  @SrmValidated
  @AutoLog(busModule = "供应商开发需求(头)", value = "确认")
  @Operation(summary = "确认", description = "确认")
  @PostMapping(value = "/confirm")
  @RequiresPermissions("supplierDevDemandHead#supplierDevDemandHead:confirm")
  @PermissionDataOpt(businessType = "supplierDevDemand", beanClass = SupplierDevDemandHeadService.class)
  public Result<?> confirm(@RequestBody SupplierDevDemandHeadVO supplierDevDemandHeadPage) {
    SupplierDevDemandHead supplierDevDemandHead = new SupplierDevDemandHead();
    BeanUtils.copyProperties(supplierDevDemandHeadPage, supplierDevDemandHead);
    // Unlike publish, confirm hands the service both child lists along with the head.
    supplierDevDemandHeadService.confirm(supplierDevDemandHead, supplierDevDemandHeadPage.getSupplierDevDemandItemDemandList(), supplierDevDemandHeadPage.getSupplierDevDemandItemAccessList());
    return commonSuccessResult(3);
  }

  /**
   * 通过id删除
   */
  @AutoLog(busModule = "供应商开发需求(头)", value = "通过id删除")
  @Operation(summary = "通过id删除", description = "通过id删除")
  @GetMapping(value = "/delete")
  @RequiresPermissions("supplierDevDemandHead#supplierDevDemandHead:delete")
  @PermissionDataOpt(businessType = "supplierDevDemand", beanClass = SupplierDevDemandHeadService.class)
  public Result<?> delete(@RequestParam(name = "id") String id) {
    // deleteMain is given only the head id, so any removal of child lines is left to the service.
    supplierDevDemandHeadService.deleteMain(id);
    return commonSuccessResult(4);
  }

  /**
   * 批量删除
   */
  @AutoLog(busModule = "供应商开发需求(头)", value = "批量删除")
  @Operation(summary = "批量删除", description = "批量删除")
  @GetMapping(value = "/deleteBatch")
  @RequiresPermissions("supplierDevDemandHead#supplierDevDemandHead:delete")
  public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
    // The ids parameter is a comma-separated list; "a,b" becomes [a, b], and a trailing comma as
    // in "a,b," adds no empty entry because split drops trailing empty strings.
    supplierDevDemandHeadService.deleteBatchMain(Arrays.asList(ids.split(",")));
    return commonSuccessResult(4);
  }

  /**
   * 通过id查询
   */
  @Operation(summary = "通过id查询", description = "通过id查询")
  @GetMapping(value = "/queryById")
  @RequiresPermissions("supplierDevDemandHead#supplierDevDemandHead:view")
  public Result<?> queryById(@RequestParam(name = "id") String id) {
    // Returns whatever the service assembles for the id, which is also what edit sends back.
    return Result.ok(supplierDevDemandHeadService.queryById(id));
  }

  /**
   * 通过供应商开发需求(头)id查询供应商开发需求(行)-需求行
   */
  @Operation(summary = "通过供应商开发需求(头)id查询供应商开发需求(行)-需求行", description = "通过供应商开发需求(头)id查询供应商开发需求(行)-需求行")
  @GetMapping(value = "/querySupplierDevDemandItemDemandByMainId")
  @RequiresPermissions("supplierDevDemandHead#supplierDevDemandHead:view")
  public Result<?> querySupplierDevDemandItemDemandListByMainId(@RequestParam(name = "id") String id) {
    // Returns the demand lines stored under the given head id.
    List<SupplierDevDemandItemDemand> supplierDevDemandItemDemandList = supplierDevDemandItemDemandService.selectByMainId(id);
    return Result.ok(supplierDevDemandItemDemandList);
  }

  /**
   * 通过供应商开发需求(头)id查询供应商开发需求(行)-准入单
   */
  @Operation(summary = "通过供应商开发需求(头)id查询供应商开发需求(行)-准入单", description = "通过供应商开发需求(头)id查询供应商开发需求(行)-准入单")
  @GetMapping(value = "/querySupplierDevDemandItemAccessByMainId")
  @RequiresPermissions("supplierDevDemandHead#supplierDevDemandHead:view")
  public Result<?> querySupplierDevDemandItemAccessListByMainId(@RequestParam(name = "id") String id) {
    // Returns the access lines stored under the given head id.
    List<SupplierDevDemandItemAccess> supplierDevDemandItemAccessList = supplierDevDemandItemAccessService.selectByMainId(id);
    return Result.ok(supplierDevDemandItemAccessList);
  }

}

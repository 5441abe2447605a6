/*
 * Serves REST endpoints for qualification-review heads and their item lines. Lists and tab counts
 * are scoped by the value TenantContext.getTenant returns: purchaser-side queries match it against
 * els_account, while supplier-side queries match it against to_els_account and keep only statuses
 * "1" to "5". Writes copy the request VO into a fresh head entity and pass that entity, with the
 * VO's item list, to the head service. Status changes, invalidation, deletes and the transfer
 * action go straight to the head service. Reads put the head and its items back together into one
 * VO, and each endpoint is gated by a Shiro permission.
 */
package com.selbelor.modules.supplier.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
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
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtQuareviewHead;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtQuareviewItem;
import com.selbelor.modules.supplier.service.SupplierAccessMgmtQuareviewHeadService;
import com.selbelor.modules.supplier.service.SupplierAccessMgmtQuareviewItemService;
import com.selbelor.modules.supplier.vo.ShiftCertificationVO;
import com.selbelor.modules.supplier.vo.SupplierAccessMgmtQuareviewHeadVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.Logical;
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
 * @Description: 准入管理-资质审查(头)
 */
@Slf4j
@RestController
@RequestMapping("/supplier/supplierAccessMgmtQuareview")
@Tag(name="准入管理-资质审查(头)")
public class SupplierAccessMgmtQuareviewHeadController extends BaseController<SupplierAccessMgmtQuareviewHead, SupplierAccessMgmtQuareviewHeadService> {

     /**
      * Declared as a field beside the service type BaseController is parameterised with; every
      * head operation in this class goes through this field.
      */
     @Autowired
     private SupplierAccessMgmtQuareviewHeadService supplierAccessMgmtQuareviewHeadService;

     /**
      * Used only for reads of item lines by head id, in queryById and the item-list endpoint; item
      * writes go through the head service's main methods.
      */
     @Autowired
     private SupplierAccessMgmtQuareviewItemService supplierAccessMgmtQuareviewItemService;

     /**
      * 分页列表查询
      *
      * @param supplierAccessMgmtQuareviewHead
      * @param pageNo
      * @param pageSize
      * @param req
      * @return
      */
     @Operation(summary="分页列表查询", description="分页列表查询")
     @GetMapping(value = "/list")
     @RequiresPermissions("supplier_access_mgmt_quareview#supplierAccessMgmtQuareview:list")
     @PermissionDataView(businessType = "accessMgmtQuareview")
     public Result<?> queryPageList(SupplierAccessMgmtQuareviewHead supplierAccessMgmtQuareviewHead,
                                    @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                    @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                    HttpServletRequest req) {
          // Conditions come from the bound head fields together with the raw request parameter
          // map, so filters can arrive through either.
          QueryWrapper<SupplierAccessMgmtQuareviewHead> queryWrapper = QueryGenerator.initQueryWrapper(supplierAccessMgmtQuareviewHead, req.getParameterMap());
          // Added after the generated conditions, so the tenant restriction applies whatever the
          // request supplied.
          queryWrapper.eq("els_account", TenantContext.getTenant());
          // pageNo and pageSize default to 1 and 10 when they are absent, so a bare call returns
          // the first ten matching heads.
          Page<SupplierAccessMgmtQuareviewHead> page = new Page<SupplierAccessMgmtQuareviewHead>(pageNo, pageSize);
          IPage<SupplierAccessMgmtQuareviewHead> pageList = supplierAccessMgmtQuareviewHeadService.page(page, queryWrapper);
         
          return Result.ok(pageList);
     }

     /**
      * 列表页页签数量查询
      *
      * @param supplierAccessMgmtQuareviewHead
      * @param req
      * @return
      */
     @Operation(summary = "列表页页签数量查询", description = "列表页页签数量查询")
     @GetMapping(value = "/count")
     @RequiresPermissions("supplier_access_mgmt_quareview#supplierAccessMgmtQuareview:list")
     @PermissionDataView(businessType = "accessMgmtQuareview")
     public Result<?> queryTabsCount(SupplierAccessMgmtQuareviewHead supplierAccessMgmtQuareviewHead,
                                     HttpServletRequest req) {
          // Holds one CountVO for the "all" tab, followed by one per dictionary status, in that
          // order.
          List<CountVO> result = new ArrayList<>();
          QueryWrapper<SupplierAccessMgmtQuareviewHead> queryWrapper = QueryGenerator.initQueryWrapper(supplierAccessMgmtQuareviewHead, req.getParameterMap());
          // Any ordering taken from the request is cleared, so no ORDER BY column can clash with
          // the grouped, aggregated select built below.
          MybatisPlusUtils.clearOrderBy(queryWrapper);
          queryWrapper.eq("els_account", TenantContext.getTenant());
          // The count is aliased onto participate_quantity so it lands in the entity's
          // participateQuantity property, which the map below reads back.
          queryWrapper.select("quareview_status", "count(0) as participate_quantity");
          queryWrapper.groupBy("quareview_status");  //按照状态分组
          // The rows are not full heads: each one carries only a status and its count.
          List<SupplierAccessMgmtQuareviewHead> list = supplierAccessMgmtQuareviewHeadService.list(queryWrapper);
          // GROUP BY gives one row per status, so toMap never meets a duplicate key, and count(0)
          // is never null, so no null value reaches it.
          Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(SupplierAccessMgmtQuareviewHead::getQuareviewStatus, SupplierAccessMgmtQuareviewHead::getParticipateQuantity));
          // The total sums every grouped status, including any that the dictionary below does not
          // list, so "all" can exceed the sum of the per-status tabs.
          Integer all = 0;
          for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
               all += entry.getValue();
          }
          // 添加全部
          result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "quareviewStatus", null, all));
          // 查询字典
          List<DictDTO> srmContractStatus = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("srmQuareviewStatus", TenantContext.getTenant());
          for (DictDTO status : srmContractStatus) {
               // A status with no matching heads falls back to 0. For example, counts
               // {"1":3,"2":5} with dictionary values "1","2","3" give tabs of 3, 5 and 0 after an
               // "all" of 8.
               Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
               // The tab label is translated from the dictionary item's i18n key, with its plain
               // text as the fallback, and the status value becomes the tab's filter value.
               result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "quareviewStatus", status.getValue(), total));
          }
          return Result.ok(result);

     }

     /**
      * 分页列表查询-供应商端
      *
      * @param supplierAccessMgmtQuareviewHead
      * @param pageNo
      * @param pageSize
      * @param req
      * @return
      */
     @Operation(summary="分页列表查询-供应商端", description="分页列表查询-供应商端")
     @GetMapping(value = "/saleList")
     @RequiresPermissions("supplier_access_mgmt_quareview#supplierAccessMgmtQuareview:saleList")
     public Result<?> saleList(SupplierAccessMgmtQuareviewHead supplierAccessMgmtQuareviewHead,
                                    @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                    @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                    HttpServletRequest req) {
          QueryWrapper<SupplierAccessMgmtQuareviewHead> queryWrapper = QueryGenerator.initQueryWrapper(supplierAccessMgmtQuareviewHead, req.getParameterMap());
          // Matches the tenant against to_els_account instead of els_account, which the
          // purchaser-side list uses.
          queryWrapper.eq("to_els_account", TenantContext.getTenant());
          // Only these five status values are listed, so any head in another status, including
          // "0", never appears on this side.
          String[] quareviewStatus = {"1","2","3","4","5"};
          // The cast to Object[] hands the strings to the varargs in() as individual values rather
          // than as one array argument.
          queryWrapper.in("quareview_status", (Object[]) quareviewStatus);
          Page<SupplierAccessMgmtQuareviewHead> page = new Page<SupplierAccessMgmtQuareviewHead>(pageNo, pageSize);
          IPage<SupplierAccessMgmtQuareviewHead> pageList = supplierAccessMgmtQuareviewHeadService.page(page, queryWrapper);
          return Result.ok(pageList);
     }

     /**
      * 列表页页签数量查询-供应商端
      *
      * @param supplierAccessMgmtQuareviewHead
      * @param req
      * @return
      */
     @Operation(summary = "列表页页签数量查询-供应商端", description = "列表页页签数量查询-供应商端")
     @GetMapping(value = "/saleCount")
     @RequiresPermissions("supplier_access_mgmt_quareview#supplierAccessMgmtQuareview:saleList")
     public Result<?> saleCount(SupplierAccessMgmtQuareviewHead supplierAccessMgmtQuareviewHead,
                                HttpServletRequest req) {
          // Mirrors queryTabsCount, with the supplier-side tenant column and the same status
          // restriction that saleList uses.
          List<CountVO> result = new ArrayList<>();
          QueryWrapper<SupplierAccessMgmtQuareviewHead> queryWrapper = QueryGenerator.initQueryWrapper(supplierAccessMgmtQuareviewHead, req.getParameterMap());
          // Ordering is cleared so it cannot conflict with the GROUP BY below.
          MybatisPlusUtils.clearOrderBy(queryWrapper);
          queryWrapper.eq("to_els_account", TenantContext.getTenant());
          String[] quareviewStatus = {"1","2","3","4","5"};
          // The restriction must match saleList's, or the tab counts would disagree with the rows
          // the list returns.
          queryWrapper.in("quareview_status", (Object[]) quareviewStatus);
          queryWrapper.select("quareview_status", "count(0) as participate_quantity");
          queryWrapper.groupBy("quareview_status");  //按照状态分组
          List<SupplierAccessMgmtQuareviewHead> list = supplierAccessMgmtQuareviewHeadService.list(queryWrapper);
          Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(SupplierAccessMgmtQuareviewHead::getQuareviewStatus, SupplierAccessMgmtQuareviewHead::getParticipateQuantity));
          // Because the in() above already limits the statuses, this total covers only statuses
          // "1" to "5".
          Integer all = 0;
          for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
               all += entry.getValue();
          }
          // 添加全部
          result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "quareviewStatus", null, all));
          // 查询字典
          List<DictDTO> srmContractStatus = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("srmQuareviewStatus", TenantContext.getTenant());
          for (DictDTO status : srmContractStatus) {
               // Dictionary value "0" gets no tab here, matching its exclusion from the query;
               // every other dictionary value gets a tab, with 0 when no head matched.
               if(!"0".equals(status.getValue())){
                    Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
                    result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "quareviewStatus", status.getValue(), total));
               }
          }
          return Result.ok(result);

     }

     /**
      * 添加
      *
      * @param supplierAccessMgmtQuareviewHeadPage
      * @return
      */
     @SrmValidated
     @AutoLog(busModule = "准入管理-资质审查(头)", value = "添加")
     @Operation(summary="添加", description="添加")
     @PostMapping(value = "/add")
     @RequiresPermissions("supplier_access_mgmt_quareview#supplierAccessMgmtQuareview:add")
     public Result<?> add(@RequestBody SupplierAccessMgmtQuareviewHeadVO supplierAccessMgmtQuareviewHeadPage) {
          // copyProperties copies only properties that exist on both types, so the item list stays
          // on the VO and is passed separately.
          SupplierAccessMgmtQuareviewHead supplierAccessMgmtQuareviewHead = new SupplierAccessMgmtQuareviewHead();
          BeanUtils.copyProperties(supplierAccessMgmtQuareviewHeadPage, supplierAccessMgmtQuareviewHead);
          // saveMain receives the head and its items together, so any persistence of the items
          // happens inside the service.
          supplierAccessMgmtQuareviewHeadService.saveMain(supplierAccessMgmtQuareviewHead, supplierAccessMgmtQuareviewHeadPage.getSupplierAccessMgmtQuareviewItemList());
          // The response carries the same object handed to saveMain, so any fields the service
          // sets on it are visible to the caller.
          return Result.ok(supplierAccessMgmtQuareviewHead);
     }

     /**
      * 编辑
      *
      * @param supplierAccessMgmtQuareviewHeadPage
      * @return
      */
     @SrmValidated
     @AutoLog(busModule = "准入管理-资质审查(头)", value = "编辑")
     @Operation(summary="编辑", description="编辑")
     @PostMapping(value = "/edit")
    @RequiresPermissions("supplier_access_mgmt_quareview#supplierAccessMgmtQuareview:edit")
     public Result<?> edit(@RequestBody SupplierAccessMgmtQuareviewHeadVO supplierAccessMgmtQuareviewHeadPage) {
          SupplierAccessMgmtQuareviewHead supplierAccessMgmtQuareviewHead = new SupplierAccessMgmtQuareviewHead();
          BeanUtils.copyProperties(supplierAccessMgmtQuareviewHeadPage, supplierAccessMgmtQuareviewHead);
          // The head's id comes from the request VO, because copyProperties carries it over, and
          // updateMain works from that id.
          supplierAccessMgmtQuareviewHeadService.updateMain(supplierAccessMgmtQuareviewHead, supplierAccessMgmtQuareviewHeadPage.getSupplierAccessMgmtQuareviewItemList());
          String id =  supplierAccessMgmtQuareviewHead.getId();
          // Re-reads the head and its items through queryById, so the response shows the stored
          // state after the update rather than the request body.
          return queryById(id);
     }

     /**
      * 提交
      *
      * @param supplierAccessMgmtQuareviewHeadPage
      * @return
      */
     @SrmValidated
     @AutoLog(busModule = "准入管理-资质审查(头)", value = "提交")
     @Operation(summary="提交", description="提交")
     @PostMapping(value = "/submit")
     @RequiresPermissions("supplier_access_mgmt_quareview#supplierAccessMgmtQuareview:edit")
     public Result<?> submit(@RequestBody SupplierAccessMgmtQuareviewHeadVO supplierAccessMgmtQuareviewHeadPage) {
          SupplierAccessMgmtQuareviewHead supplierAccessMgmtQuareviewHead = new SupplierAccessMgmtQuareviewHead();
          BeanUtils.copyProperties(supplierAccessMgmtQuareviewHeadPage, supplierAccessMgmtQuareviewHead);
          // Uses the edit permission but goes through submitMain, which receives both the head and
          // its items in one call.
          supplierAccessMgmtQuareviewHeadService.submitMain(supplierAccessMgmtQuareviewHead, supplierAccessMgmtQuareviewHeadPage.getSupplierAccessMgmtQuareviewItemList());
          return Result.ok(supplierAccessMgmtQuareviewHead);
     }

     /**
      * 修改状态
      *
      * @param supplierAccessMgmtQuareviewHead
      * @return
      */
     @SrmValidated
     @AutoLog(busModule = "准入管理-资质审查(头)", value = "修改状态")
     @Operation(summary="修改状态", description="修改状态")
     @PostMapping(value = "/updStatus")
     @RequiresPermissions(value = {"supplier_access_mgmt_quareview#supplierAccessMgmtQuareview:reviewReject" ,
         "supplier_access_mgmt_quareview#supplierAccessMgmtQuareview:pass"}, logical = Logical.OR)
     public Result<?> updStatus(@RequestBody SupplierAccessMgmtQuareviewHead supplierAccessMgmtQuareviewHead) {
          // The posted entity goes to the service as it is; the controller neither reads nor
          // checks its status.
          supplierAccessMgmtQuareviewHeadService.updStatus(supplierAccessMgmtQuareviewHead);
          // Returns the request entity itself, not a fresh read from the database.
          return Result.ok(supplierAccessMgmtQuareviewHead);
     }




     /**
      * 作废
      *
      * @param supplierAccessMgmtQuareviewHead
      * @return
      */
     @AutoLog(busModule = "准入管理-资质审查(头)", value = "作废")
     @Operation(summary="作废", description="作废")
     @PostMapping(value = "/invalid")
     @RequiresPermissions("supplier_access_mgmt_quareview#supplierAccessMgmtQuareview:invalid")
     public Result<?> invalid(@RequestBody SupplierAccessMgmtQuareviewHead supplierAccessMgmtQuareviewHead) {
          // Like updStatus, the controller only forwards the posted entity and echoes it back.
          supplierAccessMgmtQuareviewHeadService.invalid(supplierAccessMgmtQuareviewHead);
          return Result.ok(supplierAccessMgmtQuareviewHead);
     }

     
     /**
      * 通过id删除
      *
      * @param id
      * @return
      */
     @AutoLog(busModule = "准入管理-资质审查(头)", value = "通过id删除")
     @Operation(summary="通过id删除", description="通过id删除")
     @GetMapping(value = "/delete")
    @RequiresPermissions("supplier_access_mgmt_quareview#supplierAccessMgmtQuareview:delete")
     public Result<?> delete(@RequestParam(name = "id") String id) {
          // Takes a single head id; any handling of item lines belongs to deleteMain.
          supplierAccessMgmtQuareviewHeadService.deleteMain(id);
          // Builds the shared success response from BaseController, using the code 4 that the
          // batch delete also passes.
          return commonSuccessResult(4);
     }

     
     /**
      * 批量删除
      *
      * @param ids
      * @return
      */
     @AutoLog(busModule = "准入管理-资质审查(头)", value = "批量删除")
     @Operation(summary="批量删除", description="批量删除")
     @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("supplier_access_mgmt_quareview#supplierAccessMgmtQuareview:delete")
     public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
          // Ids are split on commas with no trimming: "a,b" becomes ["a","b"], "a,,b" keeps an
          // empty id, and trailing commas are dropped by String.split.
          this.supplierAccessMgmtQuareviewHeadService.deleteBatchMain(Arrays.asList(ids.split(",")));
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
     @RequiresPermissions(value = {"supplier_access_mgmt_quareview#supplierAccessMgmtQuareview:view" ,
         "saleAccessMgmtQuareviewList#saleAccessMgmtQuareview:view"}, logical = Logical.OR)
    public Result<?> queryById(@RequestParam(name = "id") String id) {
          // If no head has this id, getById returns null, and Spring's copyProperties then throws
          // on the null source.
          SupplierAccessMgmtQuareviewHead supplierAccessMgmtQuareviewHead = supplierAccessMgmtQuareviewHeadService.getById(id);
          SupplierAccessMgmtQuareviewHeadVO supplierAccessMgmtQuareviewHeadVO = new SupplierAccessMgmtQuareviewHeadVO();
          // Copies the head's fields into the VO; the item list is filled in separately below.
          BeanUtils.copyProperties(supplierAccessMgmtQuareviewHead, supplierAccessMgmtQuareviewHeadVO);

          // Items are looked up by the requested id rather than by the loaded head's id. The two
          // agree whenever a head was found.
          List<SupplierAccessMgmtQuareviewItem> supplierAccessMgmtQuareviewItemList = supplierAccessMgmtQuareviewItemService.selectByMainId(id);
          supplierAccessMgmtQuareviewHeadVO.setSupplierAccessMgmtQuareviewItemList(supplierAccessMgmtQuareviewItemList);
          return Result.ok(supplierAccessMgmtQuareviewHeadVO);
     }

     /**
      * 通过准入管理-资质审查(头)id查询准入管理-资质审查(行)
      *
      * @param id
      * @return
      */
     @Operation(summary="通过准入管理-资质审查(头)id查询准入管理-资质审查(行)", description="通过准入管理-资质审查(头)id查询准入管理-资质审查(行)")
     @GetMapping(value = "/querysupplierAccessMgmtQuareviewItemByMainId")
    @RequiresPermissions(value = {"supplier_access_mgmt_quareview#supplierAccessMgmtQuareview:view",
        "saleAccessMgmtQuareviewList#saleAccessMgmtQuareview:view"}, logical = Logical.OR)
    public Result<?> querysupplierAccessMgmtQuareviewItemListByMainId(@RequestParam(name = "id") String id) {
          // Returns only the items, with no head. An unknown id gives whatever selectByMainId
          // returns for it.
          List<SupplierAccessMgmtQuareviewItem> supplierAccessMgmtQuareviewItemList = supplierAccessMgmtQuareviewItemService.selectByMainId(id);
          return Result.ok(supplierAccessMgmtQuareviewItemList);
     }

     /**
      * 自定义分页列表查询
      *
      * @param supplierAccessMgmtQuareviewHead
      * @param pageNo
      * @param pageSize
      * @param req
      * @return
      */
     @Operation(summary="自定义分页列表查询", description="自定义分页列表查询")
     @GetMapping(value = "/selectCustomPageList")
    @RequiresPermissions("supplier_access_mgmt_quareview#supplierAccessMgmtQuareview:list")
    @PermissionDataView(businessType = "accessMgmtQuareview")
    public Result<?> selectCustomPageList(SupplierAccessMgmtQuareviewHead supplierAccessMgmtQuareviewHead,
                                    @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                    @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                    HttpServletRequest req) {
          // Builds the same tenant-scoped conditions as queryPageList, but delegates to the
          // service's custom page query instead of the standard page().
          QueryWrapper<SupplierAccessMgmtQuareviewHead> queryWrapper = QueryGenerator.initQueryWrapper(supplierAccessMgmtQuareviewHead, req.getParameterMap());
          queryWrapper.eq("els_account", TenantContext.getTenant());
          Page<SupplierAccessMgmtQuareviewHead> page = new Page<SupplierAccessMgmtQuareviewHead>(pageNo, pageSize);
          IPage<SupplierAccessMgmtQuareviewHead> pageList = supplierAccessMgmtQuareviewHeadService.selectCustomPageList(page, queryWrapper);
          return Result.ok(pageList);
     }

     /**
      * 转入认证资料
      *
      * @param shiftCertificationVO
      * @return
      */
     @SrmValidated
     @Operation(summary="转入认证资料", description="转入认证资料")
     @PostMapping(value = "/shiftTo")
    @RequiresPermissions("supplier_access_mgmt_quareview#supplierAccessMgmtQuareview:edit")
     public Result<?> shiftTo(@RequestBody ShiftCertificationVO shiftCertificationVO) {
          // The VO is passed as it is, and the response echoes the request body, not the result of
          // the transfer.
          supplierAccessMgmtQuareviewHeadService.shiftTo(shiftCertificationVO);
          return Result.ok(shiftCertificationVO);
     }

}

/*
 * Exposes HTTP endpoints for supplier access strategy heads and their item lines, scoped to the
 * current tenant through the els_account column. Each read builds a MyBatis-Plus query from the
 * request, adds the tenant condition and passes it to the head service, while each write copies
 * the request VO onto a fresh head entity and hands it to the service together with the VO's item
 * list. The count endpoint groups heads by policy status and lines the totals up against a
 * dictionary fetched over RPC. The custom page list can also replace some item lines of each head
 * with lines copied from review items found for a given account, purchase org and policy number.
 */
package com.selbelor.modules.supplier.controller;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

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
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtQuareviewItem;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtStrategyHead;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtStrategyItem;
import com.selbelor.modules.supplier.service.SupplierAccessMgmtQuareviewItemService;
import com.selbelor.modules.supplier.service.SupplierAccessMgmtStrategyHeadService;
import com.selbelor.modules.supplier.service.SupplierAccessMgmtStrategyItemService;
import com.selbelor.modules.supplier.vo.SupplierAccessMgmtStrategyHeadVO;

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
 * @Description: 供应商管理-准入策略维护(头)
 */
@Slf4j
@RestController
@RequestMapping("/supplier/supplierAccessMgmtStrategyHead")
@Tag(name = "供应商管理-准入策略维护(头)")
public class SupplierAccessMgmtStrategyHeadController extends BaseController<SupplierAccessMgmtStrategyHead, SupplierAccessMgmtStrategyHeadService> {
    /**
     * Head service behind every head read and write here, including the combined head-and-item
     * save, update, publish, invalidate and delete calls.
     */
    @Autowired
    private SupplierAccessMgmtStrategyHeadService supplierAccessMgmtStrategyHeadService;
    /**
     * Item service, used only to load a head's lines by head id.
     */
    @Autowired
    private SupplierAccessMgmtStrategyItemService supplierAccessMgmtStrategyItemService;
    /**
     * Review item service, used only by selectCustomPageList to fetch lines to merge into each
     * record's item list.
     */
    @Autowired
    private SupplierAccessMgmtQuareviewItemService supplierAccessMgmtQuareviewItemService;

    /**
     * 分页列表查询
     *
     * @param supplierAccessMgmtStrategyHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("supplier_access_mgmt_strategy#supplierAccessMgmtStrategy:list")
    @PermissionDataView(businessType = "accessMgmtStrategy")
    public Result<?> queryPageList(SupplierAccessMgmtStrategyHead supplierAccessMgmtStrategyHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Conditions come from the bound entity and the raw request parameters; the tenant
        // equality is added after, so every page is limited to the caller's tenant.
        QueryWrapper<SupplierAccessMgmtStrategyHead> queryWrapper = QueryGenerator.initQueryWrapper(supplierAccessMgmtStrategyHead, req.getParameterMap());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        Page<SupplierAccessMgmtStrategyHead> page = new Page<SupplierAccessMgmtStrategyHead>(pageNo, pageSize);
        IPage<SupplierAccessMgmtStrategyHead> pageList = supplierAccessMgmtStrategyHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 页签数量查询
     *
     * @param supplierAccessMgmtStrategyHead
     * @param req
     * @return
     */
    @Operation(summary = "列表页页签数量查询", description = "列表页页签数量查询")
    @GetMapping(value = "/count")
    @RequiresPermissions("supplier_access_mgmt_strategy#supplierAccessMgmtStrategy:list")
    @PermissionDataView(businessType = "accessMgmtStrategy")
    public Result<?> queryTabsCount(SupplierAccessMgmtStrategyHead supplierAccessMgmtStrategyHead,
                                    HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        // Built from the same inputs as the list query, so each tab count matches the filters the
        // list page is using.
        QueryWrapper<SupplierAccessMgmtStrategyHead> queryWrapper = QueryGenerator.initQueryWrapper(supplierAccessMgmtStrategyHead, req.getParameterMap());
        // Removes any ordering carried in from the request, since this grouped query selects only
        // the status and its count.
        MybatisPlusUtils.clearOrderBy(queryWrapper);
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // The count is aliased to participate_quantity so it lands in the entity's
        // participateQuantity field and can be read back through the normal getter.
        queryWrapper.select("policy_status", "count(0) as participate_quantity");
        queryWrapper.groupBy("policy_status");
        List<SupplierAccessMgmtStrategyHead> list = supplierAccessMgmtStrategyHeadService.list(queryWrapper);
        // Grouping by policy_status gives one row per status, so toMap does not meet duplicate
        // keys.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(SupplierAccessMgmtStrategyHead::getPolicyStatus, SupplierAccessMgmtStrategyHead::getParticipateQuantity));
        Integer all = 0;
        // The "all" total sums every status returned, including statuses that have no dictionary
        // entry and so get no tab of their own; for example counts {"1":3, "2":5} give 8.
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all = all + entry.getValue();
        }
        // The "all" tab carries a null status value.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "policyStatus", null, all));
        BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
        //准入策略状态
        List<DictDTO> srmContractStatus = baseRpcService.queryDictItemsByCode("srmAccessMgmtPolicyStatus", TenantContext.getTenant());
        // One tab per dictionary item, in dictionary order; a status with no matching rows shows
        // 0, so with counts {"1":3, "2":5} and dictionary values "1", "2", "3" the tabs read 3, 5
        // and 0.
        for (DictDTO status : srmContractStatus) {
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "policyStatus", status.getValue(), total));
        }
        return Result.ok(result);
    }

    /**
     * 添加
     *
     * @param supplierAccessMgmtStrategyHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "供应商管理-准入策略维护(头)", value = "添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("supplier_access_mgmt_strategy#supplierAccessMgmtStrategy:add")
    public Result<?> add(@RequestBody SupplierAccessMgmtStrategyHeadVO supplierAccessMgmtStrategyHeadPage) {
        SupplierAccessMgmtStrategyHead supplierAccessMgmtStrategyHead = new SupplierAccessMgmtStrategyHead();
        // Copies matching properties from the VO onto the entity; the item list is passed to the
        // service separately.
        BeanUtils.copyProperties(supplierAccessMgmtStrategyHeadPage, supplierAccessMgmtStrategyHead);
        supplierAccessMgmtStrategyHeadService.saveMain(supplierAccessMgmtStrategyHead, supplierAccessMgmtStrategyHeadPage.getSupplierAccessMgmtStrategyItemList());
        // Returns the head entity that was passed to saveMain, not a fresh read, so it holds only
        // what the request and that call put on it.
        return Result.ok(supplierAccessMgmtStrategyHead);
    }

    /**
     * 编辑
     *
     * @param supplierAccessMgmtStrategyHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "供应商管理-准入策略维护(头)", value = "编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("supplier_access_mgmt_strategy#supplierAccessMgmtStrategy:edit")
    public Result<?> edit(@RequestBody SupplierAccessMgmtStrategyHeadVO supplierAccessMgmtStrategyHeadPage) {
        SupplierAccessMgmtStrategyHead supplierAccessMgmtStrategyHead = new SupplierAccessMgmtStrategyHead();
        BeanUtils.copyProperties(supplierAccessMgmtStrategyHeadPage, supplierAccessMgmtStrategyHead);
        // The id taken next comes from the copied VO, so an edit request has to carry the head id
        // for the reload below to find the record.
        supplierAccessMgmtStrategyHeadService.updateMain(supplierAccessMgmtStrategyHead, supplierAccessMgmtStrategyHeadPage.getSupplierAccessMgmtStrategyItemList());
        String id = supplierAccessMgmtStrategyHead.getId();
        // Reloads through queryById, so the response holds the stored head and its item lines
        // after the update.
        return queryById(id);
    }

    /**
     * 发布
     *
     * @param supplierAccessMgmtStrategyHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "供应商管理-准入策略维护(头)", value = "发布")
    @Operation(summary = "发布", description = "发布")
    @PostMapping(value = "/publish")
    @RequiresPermissions("supplier_access_mgmt_strategy#supplierAccessMgmtStrategy:publish")
    public Result<?> publish(@RequestBody SupplierAccessMgmtStrategyHeadVO supplierAccessMgmtStrategyHeadPage) {
        SupplierAccessMgmtStrategyHead supplierAccessMgmtStrategyHead = new SupplierAccessMgmtStrategyHead();
        BeanUtils.copyProperties(supplierAccessMgmtStrategyHeadPage, supplierAccessMgmtStrategyHead);
        // Returns the head entity that was passed to publishMain, not a reloaded record.
        supplierAccessMgmtStrategyHeadService.publishMain(supplierAccessMgmtStrategyHead, supplierAccessMgmtStrategyHeadPage.getSupplierAccessMgmtStrategyItemList());
        return Result.ok(supplierAccessMgmtStrategyHead);
    }

    /**
     * 通过id作废
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "供应商管理-准入策略维护(头)", value = "通过id作废")
    @Operation(summary = "通过id作废", description = "通过id作废")
    @GetMapping(value = "/invalid")
    @RequiresPermissions("supplier_access_mgmt_strategy#supplierAccessMgmtStrategy:invalid")
    public Result<?> invalid(@RequestParam(name = "id") String id) {
        supplierAccessMgmtStrategyHeadService.invalidById(id);
        return commonSuccessResult(7);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "供应商管理-准入策略维护(头)", value = "通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("supplier_access_mgmt_strategy#supplierAccessMgmtStrategy:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        supplierAccessMgmtStrategyHeadService.deleteMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(busModule = "供应商管理-准入策略维护(头)", value = "批量删除")
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("supplier_access_mgmt_strategy#supplierAccessMgmtStrategy:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Splits on commas, so "a,b" gives two ids; String.split drops trailing empty parts, so
        // "a,b," also gives two, while an empty string gives one empty id.
        supplierAccessMgmtStrategyHeadService.deleteBatchMain(Arrays.asList(ids.split(",")));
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
    @RequiresPermissions("supplier_access_mgmt_strategy#supplierAccessMgmtStrategy:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Matches both id and tenant, so an id from another tenant finds no head.
        SupplierAccessMgmtStrategyHead supplierAccessMgmtStrategyHead = supplierAccessMgmtStrategyHeadService.getOne(new QueryWrapper<SupplierAccessMgmtStrategyHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        SupplierAccessMgmtStrategyHeadVO supplierAccessMgmtStrategyHeadVO = new SupplierAccessMgmtStrategyHeadVO();
        BeanUtils.copyProperties(supplierAccessMgmtStrategyHead, supplierAccessMgmtStrategyHeadVO);
        // Item lines are loaded by head id alone and attached to the VO returned to the caller.
        List<SupplierAccessMgmtStrategyItem> supplierAccessMgmtStrategyItemList = supplierAccessMgmtStrategyItemService.selectByMainId(id);
        supplierAccessMgmtStrategyHeadVO.setSupplierAccessMgmtStrategyItemList(supplierAccessMgmtStrategyItemList);
        return Result.ok(supplierAccessMgmtStrategyHeadVO);
    }

    /**
     * 通过供应商管理-准入策略维护(头)id查询供应商管理-准入策略维护(行)
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过供应商管理-准入策略维护(头)id查询供应商管理-准入策略维护(行)", description = "通过供应商管理-准入策略维护(头)id查询供应商管理-准入策略维护(行)")
    @GetMapping(value = "/querySupplierAccessMgmtStrategyItemByMainId")
    @RequiresPermissions("supplier_access_mgmt_strategy#supplierAccessMgmtStrategy:view")
    public Result<?> querySupplierAccessMgmtStrategyItemListByMainId(@RequestParam(name = "id") String id) {
        // Returns the raw item list with no head data, using the same lookup as queryById.
        List<SupplierAccessMgmtStrategyItem> supplierAccessMgmtStrategyItemList = supplierAccessMgmtStrategyItemService.selectByMainId(id);
        return Result.ok(supplierAccessMgmtStrategyItemList);
    }

    /**
     * 自定义分页列表查询
     *
     * @param supplierAccessMgmtStrategyHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "自定义分页列表查询", description = "自定义分页列表查询")
    @GetMapping(value = "/selectCustomPageList")
    @RequiresPermissions("supplier_access_mgmt_strategy#supplierAccessMgmtStrategy:list")
    @PermissionDataView(businessType = "accessMgmtStrategy")
    public Result<?> selectCustomPageList(SupplierAccessMgmtStrategyHead supplierAccessMgmtStrategyHead,
                                          @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                          @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                          HttpServletRequest req) {
        // Both values are read before the entity is turned into query conditions, because they
        // feed the review item lookup below.
        String purchaseOrg = supplierAccessMgmtStrategyHead.getPurchaseOrg();
        String toElsAccount = supplierAccessMgmtStrategyHead.getToElsAccount();
        // toElsAccount is cleared on the entity before the wrapper is built from it, while the
        // saved copy is still used for the review item lookup.
        supplierAccessMgmtStrategyHead.setToElsAccount(null);
        QueryWrapper<SupplierAccessMgmtStrategyHead> queryWrapper = QueryGenerator.initQueryWrapper(supplierAccessMgmtStrategyHead, req.getParameterMap());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        Page<SupplierAccessMgmtStrategyHead> page = new Page<SupplierAccessMgmtStrategyHead>(pageNo, pageSize);
        // Uses the service's custom page query, whose records can carry an item list that the
        // merge below reads and replaces.
        IPage<SupplierAccessMgmtStrategyHead> pageList = supplierAccessMgmtStrategyHeadService.selectCustomPageList(page, queryWrapper);
        if (CollUtil.isNotEmpty(pageList.getRecords())) {
            List<SupplierAccessMgmtStrategyHead> records = pageList.getRecords();
            //关联更新准入品类矩阵到策略明细行中
            if (StrUtil.isNotBlank(toElsAccount) && StrUtil.isNotBlank(purchaseOrg)) {
                // One review item lookup per record on the page, keyed by account, purchase org
                // and that record's policy number.
                records.forEach(o -> {
                    List<SupplierAccessMgmtQuareviewItem> quareviewItemList = supplierAccessMgmtQuareviewItemService.selectByPolicyNumber(
                            toElsAccount
                            , purchaseOrg
                            , o.getPolicyNumber());
                    // When no review items are found, the record keeps its queried item list
                    // unchanged.
                    if (CollUtil.isNotEmpty(quareviewItemList)) {
                        ArrayList<SupplierAccessMgmtStrategyItem> supplierAccessMgmtStrategyItems = SysUtil.copyProperties(quareviewItemList, SupplierAccessMgmtStrategyItem.class);
                        // Each line copied from a review item is marked with access link "0".
                        supplierAccessMgmtStrategyItems.forEach(t -> t.setAccessLink("0"));
                        List<SupplierAccessMgmtStrategyItem> itemList = o.getItemList();
                        List<SupplierAccessMgmtStrategyItem> collect = new ArrayList<>();
                        if (CollUtil.isNotEmpty(itemList)) {
                            // Existing lines already marked "0" are dropped and the rest kept, so
                            // the new lines take their place; for example existing [A(0), B(1)]
                            // and review items [R1, R2] give [R1, R2, B].
                            collect = itemList.stream().filter(i -> !"0".equals(i.getAccessLink())).collect(Collectors.toList());
                        }
                        // Copied review lines come first and the kept existing lines follow.
                        supplierAccessMgmtStrategyItems.addAll(collect);
                        o.setItemList(supplierAccessMgmtStrategyItems);
                    }
                });
            }
            // The records were changed in place, so this sets the page back to the same list.
            pageList.setRecords(records);
        }
        return Result.ok(pageList);
    }
}

/*
 * Serves the rebate agreement contract head records of the current tenant over HTTP, each head
 * carrying item lines and attachments. The list and tab-count endpoints build their filters from
 * the request parameters through QueryGenerator. Add and edit copy the request VO onto a fresh
 * entity, hand the head, items and attachments to the head service in one call, and then answer
 * through queryById so the caller gets the reloaded record. Single and batch delete first confirm
 * that the ids belong to the tenant from TenantContext, and only then call the service delete.
 */
package com.selbelor.modules.contract.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.contract.entity.PurchaseRebateAgreementContractHead;
import com.selbelor.modules.contract.entity.PurchaseRebateAgreementContractItem;
import com.selbelor.modules.contract.service.PurchaseRebateAgreementContractHeadService;
import com.selbelor.modules.contract.service.PurchaseRebateAgreementContractItemService;
import com.selbelor.modules.contract.vo.PurchaseRebateAgreementContractHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.ApiOperation;
import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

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
 * @Description: 返利合同明细头
 */
@Tag(name = "返利合同明细头")
@RestController
@RequestMapping("/contract/purchaseRebateAgreementContractHead")
public class PurchaseRebateAgreementContractHeadController extends BaseController<PurchaseRebateAgreementContractHead, PurchaseRebateAgreementContractHeadService> {

    /**
     * Head service used for paging, lookups, saves and deletes; queryTabsCount uses the inherited
     * service field instead.
     */
    @Autowired
    private PurchaseRebateAgreementContractHeadService purchaseRebateAgreementContractHeadService;
    /**
     * Loads the item lines of a head by its id for queryById.
     */
    @Autowired
    private PurchaseRebateAgreementContractItemService purchaseRebateAgreementContractItemService;

    /**
     * Remote calls for the contract status dictionary and for attachments stored by main id.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 分页列表查询
     *
     * @param purchaseRebateAgreementContractHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("purchaseRebateAgreementContractHead:list")
    @PermissionDataView(businessType = "contract")
    public Result<?> queryPageList(PurchaseRebateAgreementContractHead purchaseRebateAgreementContractHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The wrapper gets its conditions from the bound example entity plus every request
        // parameter; the next line then adds a tenant equality that request parameters cannot
        // remove.
        QueryWrapper<PurchaseRebateAgreementContractHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseRebateAgreementContractHead, req.getParameterMap());
        queryWrapper.lambda().eq(BaseEntity::getElsAccount,TenantContext.getTenant());
        // Pages are 1-based; without parameters the caller gets page 1 with 10 rows.
        Page<PurchaseRebateAgreementContractHead> page = new Page<PurchaseRebateAgreementContractHead>(pageNo, pageSize);
        IPage<PurchaseRebateAgreementContractHead> pageList = purchaseRebateAgreementContractHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 通过列表页页签数量查询
     *
     * @return
     */
    @ApiOperation(value = "通过列表页页签数量查询", notes = "列表页页签数量查询")
    @GetMapping(value = "/counts")
    @PermissionDataView(businessType = "contract")
    @RequiresPermissions("purchaseRebateAgreementContractHead:list")
    public Result<?> queryTabsCount(PurchaseRebateAgreementContractHead purchaseContractHead, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();

        // Only statuses 6, 7 and 9 are counted and offered as tabs; the same list filters the
        // dictionary items further down.
        List<String> statusList = Arrays.asList("6", "7", "9");
        QueryWrapper<PurchaseRebateAgreementContractHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseContractHead, req.getParameterMap());
        // Grouping by status gives one row per status present, with the count aliased to
        // participateQuantity so it lands in that entity field, for example rows (6, 3) and (9,
        // 1).
        queryWrapper.select("contract_status", "count(0) as participateQuantity");
        queryWrapper.lambda().in(PurchaseRebateAgreementContractHead::getContractStatus, statusList);
        queryWrapper.groupBy("contract_status");
        List<PurchaseRebateAgreementContractHead> list = service.list(queryWrapper);
        // Collectors.toMap throws on duplicate keys, but the group-by yields each status at most
        // once; a status with no rows is simply absent from the map.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseRebateAgreementContractHead::getContractStatus, PurchaseRebateAgreementContractHead::getParticipateQuantity));

        // The All tab total is the sum of the grouped counts, for example 3 + 1 = 4 for the rows
        // above.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // The All tab carries a null status value, so choosing it applies no status filter.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "contractStatus", null, all));

        //字典项
        List<DictDTO> srmContractStatus = invokeBaseRpcService.queryDictItemsByCode("srmContractStatus", TenantContext.getTenant());
        // Tab order follows the dictionary order. Dictionary values outside statusList get no tab.
        // A listed status missing from the dictionary gets no tab of its own but is still counted
        // in All.
        for (DictDTO status : srmContractStatus) {
            if (!statusList.contains(status.getValue())) {
                continue;
            }

            // A status that is in the dictionary but has no rows still gets a tab, with a count of
            // 0; in the example, status 7 shows 0.
            Integer total = 0;
            if (countMap.get(status.getValue()) == null) {
                total = 0;
            } else {
                total = countMap.get(status.getValue());
            }
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "contractStatus", status.getValue(), total));
        }
        return Result.ok(result);
    }

    /**
     * 添加
     *
     * @param purchaseRebateAgreementContractHeadVO
     * @return
     */
    @AutoLog(value = "添加", busModule = "返利合同明细头")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("purchaseRebateAgreementContractHead:add")
    public Result<?> add(@RequestBody PurchaseRebateAgreementContractHeadVO purchaseRebateAgreementContractHeadVO) {
        // Item and attachment lists are not copied onto the entity; they go to saveMain as
        // separate arguments.
        PurchaseRebateAgreementContractHead purchaseRebateAgreementContractHead = new PurchaseRebateAgreementContractHead();
        BeanUtils.copyProperties(purchaseRebateAgreementContractHeadVO, purchaseRebateAgreementContractHead);
        purchaseRebateAgreementContractHeadService.saveMain(purchaseRebateAgreementContractHead, purchaseRebateAgreementContractHeadVO.getPurchaseContractItemList(), purchaseRebateAgreementContractHeadVO.getPurchaseAttachmentList());
        // The response is built from the id the entity holds after saveMain, and queryById reloads
        // the head with its items and attachments.
        return queryById(purchaseRebateAgreementContractHead.getId());
    }

    /**
     * 编辑
     *
     * @param purchaseRebateAgreementContractHeadVO
     * @return
     */
    @AutoLog(value = "编辑", busModule = "返利合同明细头")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("purchaseRebateAgreementContractHead:edit")
    public Result<?> edit(@RequestBody PurchaseRebateAgreementContractHeadVO purchaseRebateAgreementContractHeadVO) {
        // The id that selects the record to update comes from the request body through the
        // property copy.
        PurchaseRebateAgreementContractHead purchaseRebateAgreementContractHead = new PurchaseRebateAgreementContractHead();
        BeanUtils.copyProperties(purchaseRebateAgreementContractHeadVO, purchaseRebateAgreementContractHead);
        purchaseRebateAgreementContractHeadService.updateMain(purchaseRebateAgreementContractHead, purchaseRebateAgreementContractHeadVO.getPurchaseContractItemList(), purchaseRebateAgreementContractHeadVO.getPurchaseAttachmentList());
        return queryById(purchaseRebateAgreementContractHead.getId());
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("purchaseRebateAgreementContractHead:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // The tenant condition means an unknown id, or an id of another tenant, leaves the head
        // null.
        PurchaseRebateAgreementContractHead purchaseRebateAgreementContractHead = purchaseRebateAgreementContractHeadService.getOne(Wrappers.lambdaQuery(PurchaseRebateAgreementContractHead.class)
                .eq(BaseEntity::getId, id).eq(BaseEntity::getElsAccount,TenantContext.getTenant()));
        PurchaseRebateAgreementContractHeadVO purchaseRebateAgreementContractHeadVO = new PurchaseRebateAgreementContractHeadVO();
        // Spring's BeanUtils.copyProperties rejects a null source with an
        // IllegalArgumentException, so a missing head ends the request here.
        BeanUtils.copyProperties(purchaseRebateAgreementContractHead, purchaseRebateAgreementContractHeadVO);
        // Items are fetched by the same id through the item service; the same id is then used for
        // the attachment lookup below.
        List<PurchaseRebateAgreementContractItem> purchaseRebateAgreementContractItemList = purchaseRebateAgreementContractItemService.selectByMainId(id);
        purchaseRebateAgreementContractHeadVO.setPurchaseContractItemList(purchaseRebateAgreementContractItemList);

        // Attachments come over RPC keyed by the head id and are attached to the VO alongside the
        // items.
        List<PurchaseAttachmentDTO> purchaseAttachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        purchaseRebateAgreementContractHeadVO.setPurchaseAttachmentList(purchaseAttachmentList);

        return Result.ok(purchaseRebateAgreementContractHeadVO);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "通过id删除", busModule = "返利合同明细头")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("purchaseRebateAgreementContractHead:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Counting by id and tenant confirms ownership before any delete happens.
        long owned = purchaseRebateAgreementContractHeadService.count(Wrappers.lambdaQuery(PurchaseRebateAgreementContractHead.class)
                .eq(BaseEntity::getId, id).eq(BaseEntity::getElsAccount, TenantContext.getTenant()));
        if (owned > 0) {
            purchaseRebateAgreementContractHeadService.deleteMain(id);
        }
        // The same success result is returned whether a row was deleted or the id was unknown to
        // this tenant.
        return this.commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "批量删除", busModule = "返利合同明细头")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("purchaseRebateAgreementContractHead:deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // The comma-separated ids are split, for example "a,b,c" into three ids. The tenant filter
        // keeps only the ids this tenant owns, and the query returns each matching row once even
        // if an id is repeated.
        List<String> idList = purchaseRebateAgreementContractHeadService.list(Wrappers.lambdaQuery(PurchaseRebateAgreementContractHead.class)
                        .in(BaseEntity::getId, Arrays.asList(ids.split(",")))
                        .eq(BaseEntity::getElsAccount, TenantContext.getTenant()))
                .stream().map(PurchaseRebateAgreementContractHead::getId).collect(Collectors.toList());
        // If none of the ids matched, deleteBatchMain is skipped and the response is still a
        // success.
        if (!idList.isEmpty()) {
            purchaseRebateAgreementContractHeadService.deleteBatchMain(idList);
        }
        return this.commonSuccessResult(4);
    }

}

/*
 * Serves sale payment apply records: a paged list, a detail view, an item lookup and status tab
 * counts. The detail view loads the head for the current tenant and copies it into a VO. It then
 * attaches items, other rows, RPC-fetched attachments, charges and write-off rows. Items and
 * write-offs are enriched in place with amounts from batch statistics lookups, in
 * handlePaymentInfo and handleWriteOffInfo. Tab counts group heads by payment_apply_status and
 * line those counts up against a dictionary fetched over RPC.
 */
package com.selbelor.modules.finance.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.finance.entity.SalePaymentApplyHead;
import com.selbelor.modules.finance.entity.SalePaymentApplyItem;
import com.selbelor.modules.finance.entity.SalePaymentApplyOther;
import com.selbelor.modules.finance.entity.SalePaymentApplyWriteOff;
import com.selbelor.modules.finance.service.SalePaymentApplyHeadService;
import com.selbelor.modules.finance.service.SalePaymentApplyItemService;
import com.selbelor.modules.finance.service.SalePaymentApplyOtherService;
import com.selbelor.modules.finance.service.SalePaymentApplyWriteOffService;
import com.selbelor.modules.finance.vo.SalePaymentApplyHeadVO;
import com.selbelor.modules.reconciliation.entity.ElsPurchaseStatisticsSourceCase;
import com.selbelor.modules.reconciliation.entity.ElsPurchaseStatisticsWriteOff;
import com.selbelor.modules.reconciliation.entity.SalePaymentCharge;
import com.selbelor.modules.reconciliation.service.ElsPurchaseStatisticsWriteOffService;
import com.selbelor.modules.reconciliation.service.SalePaymentChargeService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 销售申请付款头
 */
@RestController
@RequestMapping("/finance/salePaymentApplyHead")
@Api(tags = "销售申请付款头")
public class SalePaymentApplyHeadController extends BaseController<SalePaymentApplyHead, SalePaymentApplyHeadService> {

    private static final Logger log = LoggerFactory.getLogger(SalePaymentApplyHeadController.class);
    @Autowired
    private SalePaymentApplyHeadService salePaymentApplyHeadService;
    @Autowired
    private SalePaymentApplyItemService salePaymentApplyItemService;

    @Autowired
    private SalePaymentApplyOtherService salePaymentApplyOtherService;

    @Autowired
    private SalePaymentChargeService salePaymentChargeService;

    @Autowired
    private SalePaymentApplyWriteOffService salePaymentApplyWriteOffService;

    /**
     * Remote base service, used here for attachment lists and dictionary items.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Autowired
    private ElsPurchaseStatisticsWriteOffService elsPurchaseStatisticsWriteOffService;

    /**
     * 分页列表查询
     *
     * @param salePaymentApplyHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("paymentApply#salePaymentApplyHead:list")
    public Result<?> queryPageList(SalePaymentApplyHead salePaymentApplyHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The filter is built from the bound head fields plus the request parameter map, the same
        // way as the other list endpoints.
        QueryWrapper<SalePaymentApplyHead> queryWrapper = QueryGenerator.initQueryWrapper(salePaymentApplyHead, req.getParameterMap());
        Page<SalePaymentApplyHead> page = new Page<SalePaymentApplyHead>(pageNo, pageSize);
        IPage<SalePaymentApplyHead> pageList = salePaymentApplyHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }


    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @AutoLog(value = "销售申请付款头-通过id查询")
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("paymentApply#salePaymentApplyHead:view")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // The head must belong to the current tenant's els_account. The child lists below are
        // still loaded by the raw id.
        SalePaymentApplyHead salePaymentApplyHead = salePaymentApplyHeadService.getOne(new QueryWrapper<SalePaymentApplyHead>().eq("id", id)
                .eq("els_account", TenantContext.getTenant()));
        SalePaymentApplyHeadVO salePaymentApplyHeadVO = new SalePaymentApplyHeadVO();
        // Copies same-named properties, so the VO starts with every head field before the child
        // lists are set.
        BeanUtils.copyProperties(salePaymentApplyHead, salePaymentApplyHeadVO);
        //销售申请付款行
        List<SalePaymentApplyItem> salePaymentApplyItemList = salePaymentApplyItemService.selectByMainId(id);
        // Mutates the item objects in place, so the same list set on the VO next already carries
        // the statistics amounts.
        handlePaymentInfo(salePaymentApplyItemList);
        salePaymentApplyHeadVO.setPaymentApplyItemList(salePaymentApplyItemList);
        //销售申请付款其他
        List<SalePaymentApplyOther> salePaymentApplyOthers = salePaymentApplyOtherService.selectByMainId(id);
        salePaymentApplyHeadVO.setPaymentApplyOtherList(salePaymentApplyOthers);
        //销售申请付款附件明细
        List<SaleAttachmentDTO> saleAttachmentList = invokeBaseRpcService.selectSaleAttachmentByMainId(id);
        salePaymentApplyHeadVO.setAttachmentList(saleAttachmentList);
        //销售申请付款收费明细
        List<SalePaymentCharge> saleRecChargeList = salePaymentChargeService.selectByMainId(id);
        salePaymentApplyHeadVO.setPaymentChargeList(saleRecChargeList);
        //销售申请付款核销行
        List<SalePaymentApplyWriteOff> salePaymentApplyWriteOffList = salePaymentApplyWriteOffService.selectByMainId(id);
        // This call both fills the write-off amounts and sets the list on the VO; without it the
        // response has no write-off list.
        handleWriteOffInfo(salePaymentApplyHeadVO, salePaymentApplyWriteOffList);
        return Result.ok(salePaymentApplyHeadVO);
    }

    /**
     * 通过销售申请付款头id查询销售申请付款行
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过销售申请付款头id查询销售申请付款行", notes = "通过销售申请付款头id查询销售申请付款行")
    @GetMapping(value = "/querySalePaymentApplyItemByMainId")
    @RequiresPermissions("paymentApply#salePaymentApplyHead:view")
    public Result<?> querySalePaymentApplyItemListByMainId(@RequestParam(name = "id", required = true) String id) {
        SalePaymentApplyHead salePaymentApplyHead = salePaymentApplyHeadService.getOne(new QueryWrapper<SalePaymentApplyHead>().eq("id", id)
                .eq("els_account", TenantContext.getTenant()));
        // An id that is unknown or belongs to another tenant returns an empty list rather than
        // null, and items are only loaded after this check passes.
        if (salePaymentApplyHead == null) {
            return Result.ok(new ArrayList<SalePaymentApplyItem>());
        }
        List<SalePaymentApplyItem> salePaymentApplyItemList = salePaymentApplyItemService.selectByMainId(id);
        return Result.ok(salePaymentApplyItemList);
    }

    /**
     * 付款申请行-填充来源单据的统计金额
     *
     * @param salePaymentApplyItemList
     */
    private void handlePaymentInfo(List<SalePaymentApplyItem> salePaymentApplyItemList) {
        // CollectionUtil.isEmpty treats null and empty alike, so no statistics query runs for a
        // head without items.
        if (!CollectionUtil.isEmpty(salePaymentApplyItemList)) {
            // A single batch lookup serves the whole list; the loop reads the map by each item's
            // source id.
            Map<String, ElsPurchaseStatisticsSourceCase> map = salePaymentApplyHeadService.getStatisticsSourceMap(salePaymentApplyItemList);

            for (SalePaymentApplyItem item : salePaymentApplyItemList) {
                // Items without a source id, or with no statistics entry, keep their stored
                // amounts.
                if (StringUtils.isEmpty(item.getSourceId())) {
                    continue;
                }
                ElsPurchaseStatisticsSourceCase sourceCase = map.get(item.getSourceId());
                if (sourceCase == null) {
                    continue;
                }
                //付款金额
                if (sourceCase.getSourcePaymentAmount() != null) {
                    item.setItemPaymentAmount(sourceCase.getSourcePaymentAmount());
                }
                //已付款金额
                if (sourceCase.getSourcePaidAmount() != null) {
                    item.setSourcePaidAmount(sourceCase.getSourcePaidAmount());
                }
            }
        }
    }

    private void handleWriteOffInfo(SalePaymentApplyHeadVO salePaymentApplyHeadVO, List<SalePaymentApplyWriteOff> salePaymentApplyWriteOffList) {
        // Distinct, non-empty business ids, so the statistics query has no blanks or repeats.
        Set<String> businessIds = salePaymentApplyWriteOffList.stream().filter(writeOff -> !StringUtils.isEmpty(writeOff.getBusinessId()))
                .map(SalePaymentApplyWriteOff::getBusinessId).collect(Collectors.toSet());

        //判断是否是采销互转
        Map<String, String> purchaseSaleIdsMap = salePaymentApplyItemService.exchangePurchaseSaleIdsFromSale(salePaymentApplyWriteOffList);
        Set<String> purchaseBussiness = new HashSet<>(purchaseSaleIdsMap.values());
        // The mapped ids are merged into the same set, so a single statistics query covers both
        // direct and exchanged rows.
        businessIds.addAll(purchaseBussiness);

        Map<String, ElsPurchaseStatisticsWriteOff> writeOffMap = elsPurchaseStatisticsWriteOffService.getStatisticsSourceMap(businessIds);

        for (SalePaymentApplyWriteOff writeOff : salePaymentApplyWriteOffList) {
            String businessId = writeOff.getBusinessId();
            if (StringUtils.isEmpty(businessId)) {
                continue;
            }
            //如果是采销互转,那么必须去匹配采购单，用采购单id取取匹配，避免多匹配
            if (!StringUtils.isEmpty(writeOff.getReconciliationNumber()) && (writeOff.getReconciliationNumber().contains("SR")
                    || writeOff.getReconciliationNumber().contains("SPR"))) {
                businessId = purchaseSaleIdsMap.get(businessId);
                if (StringUtils.isEmpty(businessId)) {
                    continue;
                }
            }
            ElsPurchaseStatisticsWriteOff statisticsWriteOff = writeOffMap.get(businessId);
            if (statisticsWriteOff == null) {
                continue;
            }
            // Both amounts are copied as they are, nulls included, unlike handlePaymentInfo which
            // skips null values.
            writeOff.setUnWrittenOffAmount(statisticsWriteOff.getSourceUnWrittenOffAmount());
            writeOff.setWrittenOffAmount(statisticsWriteOff.getSourceWrittenOffAmount());
        }

        salePaymentApplyHeadVO.setPaymentApplyWriteOffList(salePaymentApplyWriteOffList);
    }

    @ApiOperation(value = "通过列表页页签数量查询", notes = "列表页页签数量查询")
    @GetMapping(value = "/counts")
    @RequiresPermissions("paymentApply#salePaymentApplyHead:list")
    public Result<?> queryTabsCount(SalePaymentApplyHead applyHead, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<SalePaymentApplyHead> queryWrapper  = QueryGenerator.initQueryWrapper(applyHead, req.getParameterMap());
        // Only the status and a count aliased to participateQuantity are selected, so each
        // returned head represents one status group and its row count.
        queryWrapper.select("payment_apply_status", "count(0) as participateQuantity");
        queryWrapper.groupBy("payment_apply_status");
        List<SalePaymentApplyHead> list = service.list(queryWrapper);
        // Grouping by status keeps keys unique, which toMap needs, since it throws on a duplicate
        // key.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(SalePaymentApplyHead::getPaymentApplyStatus,
                SalePaymentApplyHead::getParticipateQuantity));
        // The total sums every group, including statuses absent from the dictionary. For example,
        // {"0":3, "1":5} gives 8.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all = all + entry.getValue();
        }
        // The leading "all" tab carries a null status value, unlike the per-status tabs that
        // follow.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"),
                "paymentApplyStatus", null, all));
        // Dictionary order, for the current tenant, decides the order of the remaining tabs.
        List<DictDTO> srmRectificationAppealStatus = invokeBaseRpcService.queryDictItemsByCode("srmPaymentApplyStatus", TenantContext.getTenant());
        for (DictDTO status : srmRectificationAppealStatus) {
            // A dictionary status with no matching rows gets a count of 0 instead of null.
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()),
                    "paymentApplyStatus", status.getValue(), total));
        }
        return Result.ok(result);
    }
}

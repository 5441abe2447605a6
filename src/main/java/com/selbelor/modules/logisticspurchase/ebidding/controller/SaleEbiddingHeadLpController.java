/*
 * Serves the supplier (sale) side of logistics e-bidding headers over REST. It covers filtered
 * paging and per-status tab counts, detail loading, accepting or refusing a bid invitation,
 * quoting, bid-lobby views with visibility and ranking rules, and accepting or rejecting
 * individual quotes. The controller validates requests with Spring Assert, which throws
 * IllegalArgumentException on a failed check. It then hands persistence to
 * SaleEbiddingHeadLpService (the inherited service field) and to the item, history, supplier and
 * confirm services. For the Dutch method, quote acceptance and rejection run under a Redis lock
 * tied to the head's relationId so that concurrent requests are handled one at a time.
 */
package com.selbelor.modules.logisticspurchase.ebidding.controller;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDemandDTO;
import com.selbelor.modules.bidding.enumerate.StageTypeEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingMethodEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingQuoteTypeEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingShowEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingWayEnum;
import com.selbelor.modules.logisticspurchase.base.entity.SubjectFileItem;
import com.selbelor.modules.logisticspurchase.base.service.SubjectFileItemService;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingItemLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingSupplierLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.SaleEbiddingHeadLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.SaleEbiddingItemHisLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.SaleEbiddingItemLp;
import com.selbelor.modules.logisticspurchase.ebidding.enumerate.EbiddingItemLpStatusEnum;
import com.selbelor.modules.logisticspurchase.ebidding.enumerate.EbiddingLpStatusEnum;
import com.selbelor.modules.logisticspurchase.ebidding.enumerate.LpEbiddingTypeEnum;
import com.selbelor.modules.logisticspurchase.ebidding.enumerate.LpEbiddingTypeHisEnum;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingItemLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingSupplierLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.SaleEbiddingConfirmLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.SaleEbiddingHeadLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.SaleEbiddingItemHisLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.SaleEbiddingItemLpService;
import com.selbelor.modules.logisticspurchase.ebidding.vo.SaleEbiddingConfirmLpVO;
import com.selbelor.modules.logisticspurchase.ebidding.vo.SaleEbiddingHeadLpVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 销售竞价头
 */
@RestController
@RequestMapping("/lpEbidding/saleEbiddingHead")
@Api(tags = "销售竞价头")
public class SaleEbiddingHeadLpController extends BaseController<SaleEbiddingHeadLp, SaleEbiddingHeadLpService> {
    @Autowired
    private SaleEbiddingItemLpService saleEbiddingItemService;
    @Autowired
    private SaleEbiddingItemHisLpService saleEbiddingItemHisService;
    @Autowired
    private PurchaseEbiddingSupplierLpService purchaseEbiddingSupplierService;
    @Autowired
    private PurchaseEbiddingItemLpService purchaseEbiddingItemService;
    @Autowired
    private SaleEbiddingConfirmLpService saleEbiddingConfirmService;
    /**
     * Used for two things: the distributed locks in quoteAccept and quoteReject, and the
     * online-presence key written by setOnlineAccount.
     */
    @Autowired
    private RedisUtil redis;
    @Autowired
    private SubjectFileItemService subjectFileItemService;

    /**
     * Timeout argument passed to redis.tryLockWithTimeout by both quoteAccept and quoteReject.
     */
    private final long LOCK_TIME_OUT = 100000;

    /**
     * Wait argument passed with LOCK_TIME_OUT to every tryLockWithTimeout call in this class.
     */
    private final long LOCK_WAIT_TIME = 900;
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 分页列表查询
     *
     * @param saleHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping("/list")
    @RequiresPermissions("lpEbidding#saleEbiddingHead:list")
    public Result<?> queryPageList(SaleEbiddingHeadLp saleHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The filter conditions come from the non-null entity fields and the request parameters.
        // The fixed ascending order on subject_number keeps the page order the same from one
        // request to the next.
        QueryWrapper<SaleEbiddingHeadLp> queryWrapper = QueryGenerator.initQueryWrapper(saleHead, req.getParameterMap());
        queryWrapper.orderByAsc("subject_number");
        Page<SaleEbiddingHeadLp> page = new Page<SaleEbiddingHeadLp>(pageNo, pageSize);
        // The returned page holds both the current slice of records and the total row count for
        // the filter.
        IPage<SaleEbiddingHeadLp> pageList = service.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 列表页页签数量查询
     *
     * @param saleEbiddingHead
     * @param req
     * @return
     */
    @ApiOperation(value = "列表页页签数量查询", notes = "列表页页签数量查询")
    @GetMapping("/count")
    @RequiresPermissions("lpEbidding#saleEbiddingHead:list")
    public Result<?> queryTabsCount(SaleEbiddingHeadLp saleEbiddingHead, HttpServletRequest req) {
        //构造返回结果
        List<CountVO> result = new ArrayList<>();
        //id参数可为逗号分隔的多个值，单独按in条件处理
        String[] ids = null;
        // The servlet parameter map cannot be modified, so it is copied here; the copy allows the
        // id entry to be removed below.
        Map<String, String[]> stringMap = new HashMap<>(req.getParameterMap());

        // The id may hold several comma-separated values, so "a, b" becomes ["a","b"]. It is
        // removed from both the entity and the parameter map so the generator adds no equality
        // condition on id. It is applied as an IN condition instead.
        if (StringUtils.isNotBlank(saleEbiddingHead.getId())) {
            ids = saleEbiddingHead.getId().replace(" ", "").split(",");
            saleEbiddingHead.setId(null);
            stringMap.remove("id");
        }
        //查询传参
        QueryWrapper<SaleEbiddingHeadLp> queryWrapper = QueryGenerator.initQueryWrapper(saleEbiddingHead, stringMap);
        if (ids != null && ids.length > 0) {
            queryWrapper.in("id", (Object[]) ids);
        }
        // Only the status and a row count are selected. The count is aliased to template_version
        // so it lands in the entity's Integer templateVersion field, since the entity has no field
        // meant for counts.
        queryWrapper.select(new String[]{"ebidding_status", "count(0) as template_version"});
        queryWrapper.groupBy("ebidding_status");
        List<SaleEbiddingHeadLp> list = service.list(queryWrapper);
        // Each status key appears once because the query groups by ebidding_status, so toMap sees
        // no duplicate keys.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(SaleEbiddingHeadLp::getEbiddingStatus, SaleEbiddingHeadLp::getTemplateVersion));
        //构建全部页签计算总数
        Integer all = 0;
        // The "all" total adds up the counts of every status group, including statuses that get no
        // tab below. With counts {"1":3,"2":4}, "all" is 7 but only the "1" tab (3) is shown.
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all = all + entry.getValue();
        }
        // The "all" tab carries a null status value, so selecting it applies no status filter.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "ebiddingStatus", null, all));

        //查询字典
        List<DictDTO> srmContractStatus = invokeBaseRpcService.queryDictItemsByCode("srmEbiddingLpStatus", TenantContext.getTenant());
        // Only dictionary values found in this list get a tab; any other dictionary entry is
        // skipped.
        String[] statuses = {"0", "1", "3", "4", "5", "6", "8", "9", "10", "11", "12", "13", "14"};
        List<String> statusList = Arrays.asList(statuses);
        for (DictDTO status : srmContractStatus) {
            if (statusList.contains(status.getValue())) {
                // A listed status with no rows in the query result gets a tab count of 0 instead
                // of being left out.
                Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
                result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "ebiddingStatus", status.getValue(), total));
            }
        }
        return Result.ok(result);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping("/queryById")
    @RequiresPermissions("lpEbidding#saleEbiddingHead:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        SaleEbiddingHeadLp dbHead = service.getById(id);
        SaleEbiddingHeadLpVO headVO = new SaleEbiddingHeadLpVO();
        // BeanUtils copies every readable property of the header onto the VO by name. The VO-only
        // fields are filled in the steps below.
        BeanUtils.copyProperties(dbHead, headVO);
        // The reply status comes from the purchase-side supplier row linked by supplierListId. If
        // that row is not found, the field keeps whatever the copy left in it.
        PurchaseEbiddingSupplierLp supplier = purchaseEbiddingSupplierService.getById(headVO.getSupplierListId());
        if (supplier != null) {
            headVO.setReplyStatus(supplier.getReplyStatus());
        }
        // Accepted history rows are loaded only for a head using the Dutch method with the
        // single-item way; all other heads leave this list unset.
        if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())
                && EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
            List<SaleEbiddingItemHisLp> saleEbiddingItemHisList = saleEbiddingItemHisService.queryAcceptDetail(dbHead);
            headVO.setPurchaseEbiddingItemHis(saleEbiddingItemHisList);
        }
        List<SaleEbiddingItemLp> itemList = saleEbiddingItemService.selectByMainId(id);
        headVO.setSaleEbiddingItemList(itemList);
        // Subject file lines are looked up by the header's subjectFileHeadId, not by the bidding
        // head id.
        List<SubjectFileItem> subjectFileItemList = subjectFileItemService.selectByMainId(dbHead.getSubjectFileHeadId());
        headVO.setSubjectFileItemList(subjectFileItemList);
        return Result.ok(headVO);
    }

    /**
     * 应标
     *
     * @param webVO
     * @return
     */
    @AutoLog("销售竞价头-应标")
    @ApiOperation(value = "应标", notes = "应标")
    @PostMapping("/acceptResponse")
    @RequiresPermissions("lpEbidding#saleEbiddingHead:acceptResponse")
    @SrmValidated
    public Result<?> acceptResponse(@RequestBody SaleEbiddingHeadLpVO webVO) {
        String headId = webVO.getId();
        // The response is accepted only when the head id is present, the stored status is
        // WAIT_REPLY and echoEndTime is still in the future.
        Assert.hasText(headId, I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
        SaleEbiddingHeadLp dbSaleHead = service.getById(headId);
        Assert.isTrue(EbiddingLpStatusEnum.WAIT_REPLY.getValue().equals(dbSaleHead.getEbiddingStatus()), I18nUtil.translate("i18n_alert_APSTdB_625ba16d", "当前无需应标"));
        Assert.isTrue(dbSaleHead.getEchoEndTime().after(new Date()), I18nUtil.translate("i18n_alert_dByRKIIRWxqdB_49648f43", "应标截止时间已过，不可应标"));

        //校验文件信息上传
        List<SaleAttachmentDemandDTO> demandList = invokeBaseRpcService.selectSaleAttachmentDemandByMainId(headId)
                .stream()
                .filter(demand -> "1".equals(demand.getRequired()))
                .filter(demand -> StageTypeEnum.RESPONSE.getValue().equals(demand.getStageType()))
                .collect(Collectors.toList());
        List<SaleAttachmentDTO> saleAttachmentList = webVO.getSaleAttachmentList();
        // Uploads are grouped by fileType, ignoring blank types. Each required type needs at least
        // one upload: with demands A and B and uploads A and A, B is missing and the check fails.
        Map<String, List<SaleAttachmentDTO>> checkMap = saleAttachmentList.stream()
                .filter(attachment -> StrUtil.isNotBlank(attachment.getFileType()))
                .collect(Collectors.groupingBy(SaleAttachmentDTO::getFileType));
        for (SaleAttachmentDemandDTO demand : demandList) {
            Assert.isTrue(checkMap.containsKey(demand.getFileType()), I18nUtil.translate("i18n_alert_VpYPVXVIdAcjQIW_61f8e1a5", "请按照要求上传对应类型的文件！"));
        }

        List<SaleEbiddingItemLp> itemList = webVO.getSaleEbiddingItemList();
        //校验行信息
        if ("1".equals(dbSaleHead.getSupplierTaxRate())) {
            // For the single-item way each line keeps its own tax values and falls back to the
            // header's only where its own are blank. Every line must end with both a code and a
            // rate.
            if (EbiddingWayEnum.SINGLE.getValue().equals(dbSaleHead.getEbiddingWay())) {
                for (SaleEbiddingItemLp item : itemList) {
                    item.setTaxRate(StrUtil.isBlank(item.getTaxRate()) ? webVO.getTaxRate() : item.getTaxRate());
                    item.setTaxCode(StrUtil.isBlank(item.getTaxCode()) ? webVO.getTaxCode() : item.getTaxCode());
                    Assert.hasText(item.getTaxCode(), I18nUtil.translate("i18n_alert_cVHfoxOLV_76b200bd", "行信息税码不能为空"));
                    Assert.hasText(item.getTaxRate(), I18nUtil.translate("i18n_alert_cVHfIxOLV_379cc943", "行信息税率不能为空"));
                }
            } else {
                // For other ways the header tax code and rate are required and copied onto every
                // line, overwriting any per-line values.
                Assert.hasText(webVO.getTaxCode(), I18nUtil.translate("i18n_alert_eVHfoxOLV_ffe669a5", "头信息税码不能为空"));
                Assert.hasText(webVO.getTaxRate(), I18nUtil.translate("i18n_alert_eVHfIxOLV_c0d1322b", "头信息税率不能为空"));
                itemList.forEach(item -> {
                    item.setTaxCode(webVO.getTaxCode());
                    item.setTaxRate(webVO.getTaxRate());
                });
            }
        } else {
            itemList.forEach(item -> {
                item.setTaxCode(null);
                item.setTaxRate(null);
            });
        }

        //校验确认项
        List<SaleEbiddingConfirmLpVO> saleEbiddingConfirmList = webVO.getSaleEbiddingConfirmList();
        // Only confirm items marked must "1" need non-blank content; optional items may stay
        // empty.
        for (SaleEbiddingConfirmLpVO confirm : saleEbiddingConfirmList) {
            if ("1".equals(confirm.getMust())) {
                Assert.hasText(confirm.getContent(), I18nUtil.translate("i18n_alert_RLdlS_e2d502c9", "确认项必填"));
            }
        }

        //应标
        service.acceptResponse(webVO);
        return commonSuccessResult(3);
    }

    /**
     * 拒绝
     *
     * @return
     */
    @AutoLog("销售竞价头-拒绝")
    @ApiOperation(value = "拒绝", notes = "拒绝")
    @GetMapping("/rejectResponse")
    @RequiresPermissions("lpEbidding#saleEbiddingHead:reject")
    public Result<?> rejectResponse(@RequestParam(name = "id") String id) {
        SaleEbiddingHeadLp dbSaleHead = service.getById(id);
        // Refusal is allowed only while the head is still waiting for a reply, the same status
        // that acceptResponse requires.
        Assert.isTrue(EbiddingLpStatusEnum.WAIT_REPLY.getValue().equals(dbSaleHead.getEbiddingStatus()), I18nUtil.translate("i18n_alert_APxqFK_568c05a7", "当前不可拒绝"));
        service.refuseResponse(dbSaleHead);
        return commonSuccessResult(3);
    }


    /**
     * 报价
     *
     * @param headVO
     * @return
     */
    @AutoLog("销售竞价头-报价")
    @ApiOperation(value = "报价", notes = "报价")
    @PostMapping("/quotePrice")
    @RequiresPermissions("lpEbidding#saleEbiddingHead:quotePrice")
    @SrmValidated
    public Result<?> quotePrice(@RequestBody SaleEbiddingHeadLpVO headVO) {
        // This endpoint adds only the permission, logging and SrmValidated annotations; the quote
        // itself is processed entirely by service.quotePrice.
        service.quotePrice(headVO);
        return commonSuccessResult(3);
    }

    /**
     * 报降幅
     *
     * @param quoteItems
     * @return
     */
    @AutoLog("销售竞价头-报降幅")
    @ApiOperation(value = "报降幅", notes = "报降幅")
    @PostMapping("/quoteRange")
    @RequiresPermissions("lpEbidding#saleEbiddingHead:quotePrice")
    @SrmValidated
    public Result<?> quoteRange(@RequestBody List<SaleEbiddingItemLp> quoteItems) {
        // The request body is a list of item rows, and service.quoteRange processes them as one
        // call.
        service.quoteRange(quoteItems);
        return commonSuccessResult(3);

    }

    /**
     * 反算路线单价
     *
     * @param saleEbiddingItem
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "反算路线单价", notes = "反算路线单价")
    @GetMapping("/reverseRouteUnitPrice")
    @RequiresPermissions("lpEbidding#saleEbiddingHead:quotePrice")
    public Result<?> reverseRouteUnitPrice(SaleEbiddingItemLp saleEbiddingItem,
                                           @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                           @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                           HttpServletRequest req) {
        // The item filter and paging values are passed unchanged to the service, which produces
        // the result returned here.
        return Result.ok(service.reverseRouteUnitPrice(saleEbiddingItem, pageNo, pageSize));
    }




    /**
     * 竞价大厅头行信息查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "竞价大厅头行信息查询", notes = "竞价大厅头行信息查询")
    @GetMapping("/queryBidLobbyDetail")
    @RequiresPermissions("lpEbidding#saleEbiddingHead:view")
    public Result<?> queryBidLobbyDetail(@RequestParam(name = "id") String id) {
        SaleEbiddingHeadLpVO saleHeadVO = new SaleEbiddingHeadLpVO();
        SaleEbiddingHeadLp dbHead = service.getById(id);
        BeanUtils.copyProperties(dbHead, saleHeadVO);
        List<SaleEbiddingItemLp> itemList = saleEbiddingItemService.selectByMainId(id);
        saleHeadVO.setSaleEbiddingItemList(itemList);
        // serviceTime carries the server's current time with the header and items.
        saleHeadVO.setServiceTime(new Date());
        return Result.ok(saleHeadVO);
    }

    /**
     * 英式竞价大厅报价信息查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "英式竞价大厅报价信息查询", notes = "英式竞价大厅报价信息查询")
    @GetMapping("/queryBidLobbyQuote")
    @RequiresPermissions("lpEbidding#saleEbiddingHead:view")
    public Result<?> queryBidLobbyQuote(@RequestParam(name = "id") String id, @RequestParam(name = "itemNumber") String itemNumber) {
        SaleEbiddingHeadLpVO saleHeadVO = new SaleEbiddingHeadLpVO();
        SaleEbiddingHeadLp dbHead = service.getById(id);
        BeanUtils.copyProperties(dbHead, saleHeadVO);

        // Collects the purchase-side rows of the related purchase head (relationId) that share the
        // requested itemNumber. These rows are the base for both the visible quotes and the
        // ranking.
        List<PurchaseEbiddingItemLp> allList = purchaseEbiddingItemService.selectByMainId(dbHead.getRelationId()).stream().filter(item -> item.getItemNumber().equals(itemNumber)).collect(Collectors.toList());
        List<SaleEbiddingItemLp> saleItemList;
        // A null supplierShow is treated as empty, so none of the visibility flags below apply.
        String supplierShow = dbHead.getSupplierShow() == null ? "" : dbHead.getSupplierShow();
        // When prices or names may be shown, the list is built from the purchase rows. Their
        // id/relationId and elsAccount/toElsAccount pairs are swapped so each row reads from the
        // sale side.
        if (supplierShow.contains(EbiddingShowEnum.PRICE.getValue()) || supplierShow.contains(EbiddingShowEnum.NAME.getValue())) {
            saleItemList = SysUtil.copyProperties(allList, SaleEbiddingItemLp.class);
            for (SaleEbiddingItemLp saleItem : saleItemList) {
                String relationId = saleItem.getRelationId();
                saleItem.setRelationId(saleItem.getId());
                saleItem.setId(relationId);
                String toElsAccount = saleItem.getToElsAccount();
                saleItem.setToElsAccount(saleItem.getElsAccount());
                saleItem.setElsAccount(toElsAccount);
                // Supplier names are cleared unless the NAME flag is present.
                if (!supplierShow.contains(EbiddingShowEnum.NAME.getValue())) {
                    saleItem.setSupplierName(null);
                }
                // Without the PRICE flag, every price and amount field is cleared except on the
                // row whose swapped elsAccount equals the current tenant id. That row is the
                // caller's own quote.
                if (!supplierShow.contains(EbiddingShowEnum.PRICE.getValue()) && !getTenantId().equals(saleItem.getElsAccount())) {
                    saleItem.setPrice(null);
                    saleItem.setNetPrice(null);
                    saleItem.setTaxAmount(null);
                    saleItem.setNetAmount(null);
                    saleItem.setTotalAmount(null);
                    saleItem.setNetTotalAmount(null);
                }
            }
        } else {
            // Without PRICE or NAME the caller sees only its own sale lines for this item number.
            saleItemList = saleEbiddingItemService.selectByMainId(id).stream().filter(item -> item.getItemNumber().equals(itemNumber)).collect(Collectors.toList());
        }

        // Ranks are set only when the RANK flag is present; otherwise quoteRank keeps whatever
        // value it already had.
        if (supplierShow.contains(EbiddingShowEnum.RANK.getValue())) {
            for (SaleEbiddingItemLp saleItem : saleItemList) {
                rank(allList, saleItem, dbHead.getEbiddingWay(), dbHead.getEbiddingType());
            }
        }

        // Ranked rows come first in ascending rank and rows with a null rank go last. List.sort is
        // stable, so unranked rows keep their relative order.
        saleItemList.sort(Comparator.comparing(SaleEbiddingItemLp::getQuoteRank,Comparator.nullsLast(Integer::compareTo)));
        saleHeadVO.setSaleEbiddingItemList(saleItemList);

        saleHeadVO.setServiceTime(new Date());
        return Result.ok(saleHeadVO);
    }

    /**
     * The purchase rows are ordered by the sort defined on the LpEbiddingTypeEnum for
     * ebiddingType, given the way, and this is recomputed for each sale item. The rank is the
     * 1-based position of the first matching row. For the single-item way, saleItem.id is matched
     * against the row's relationId; for other ways, saleItem.elsAccount is matched against the
     * row's toElsAccount. With a sorted list [X,Y,Z] where Y matches, rank is 2. With no match,
     * quoteRank is left unchanged.
     */
    private void rank(List<PurchaseEbiddingItemLp> allList, SaleEbiddingItemLp saleItem, String ebiddingWay, String ebiddingType) {
        List<PurchaseEbiddingItemLp> sortList = LpEbiddingTypeEnum.getEnumByValue(ebiddingType).sort(ebiddingWay, allList);
        for (int i = 0; i < sortList.size(); i++) {
            if (EbiddingWayEnum.SINGLE.getValue().equals(ebiddingWay)) {
                if (saleItem.getId().equals(sortList.get(i).getRelationId())) {
                    int rank = i + 1;
                    saleItem.setQuoteRank(rank);
                    return;
                }
            } else {
                if (saleItem.getElsAccount().equals(sortList.get(i).getToElsAccount())) {
                    int rank = i + 1;
                    saleItem.setQuoteRank(rank);
                    return;
                }
            }
        }
    }

    /**
     * 竞价大厅设置幅度上限
     *
     * @param headVO
     * @return
     */
    @AutoLog("销售竞价头-竞价大厅设置幅度上限")
    @ApiOperation(value = "竞价大厅设置幅度上限", notes = "竞价大厅设置幅度上限")
    @PostMapping("/setUpper")
    @RequiresPermissions("lpEbidding#saleEbiddingHead:quotePrice")
    @SrmValidated
    public Result<?> setUpper(@RequestBody SaleEbiddingHeadLpVO headVO) {
        // Both the head id and the new upper limit are required before the header is read.
        Assert.hasText(headVO.getId(), I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
        Assert.notNull(headVO.getChangeRangeUpper(), I18nUtil.translate("i18n_alert_BzXWxOLV_1bde1ed7", "幅度上限不能为空"));
        SaleEbiddingHeadLp dbHead = service.getById(headVO.getId());
        // The upper limit may be changed only while the head is waiting for bidding or is in
        // bidding.
        Assert.isTrue(EbiddingLpStatusEnum.BIDDING.getValue().equals(dbHead.getEbiddingStatus())
                        || EbiddingLpStatusEnum.WAIT_BIDDING.getValue().equals(dbHead.getEbiddingStatus()),
                I18nUtil.translate("i18n_alert_RjoOuSOusntFqIGRBzXW_6c2eabad", "只有待竞价或竞价中的单据可以设置幅度上限"));
        // The upper limit must be strictly greater than the stored changeRange: with changeRange
        // 5, an upper limit of 5 is rejected and 6 is accepted.
        Assert.isTrue(headVO.getChangeRangeUpper().compareTo(dbHead.getChangeRange()) > 0, I18nUtil.translate("i18n_alert_BzXWlTfUBzIW_6c25d5b9", "幅度上限必须大于幅度下线"));
        // Only changeRangeUpper is changed on the stored header before it is written back.
        dbHead.setChangeRangeUpper(headVO.getChangeRangeUpper());
        service.updateById(dbHead);
        return commonSuccessResult(3);
    }



    /**
     * 日式/荷式竞价大厅接受报价
     *
     * @param itemHisId
     * @return
     */
    @AutoLog(value = "日式/荷式-接受报价", busModule = "销售竞价头")
    @ApiOperation(value = "日式/荷式-接受报价", notes = "日式/荷式-接受报价")
    @GetMapping("/quoteAccept")
    @RequiresPermissions("lpEbidding#saleEbiddingHead:quotePrice")
    public Result<?> quoteAccept(@RequestParam("itemHisId") String itemHisId, BigDecimal bidNumber) throws InterruptedException {
        // bidNumber is an optional request parameter and may be null. The fluent setter returns
        // the history entity, so the call can be chained.
        SaleEbiddingItemHisLp dbItemHis = saleEbiddingItemHisService.getById(itemHisId).setBidNumber(bidNumber);
        SaleEbiddingItemLp dbItem = saleEbiddingItemService.getById(dbItemHis.getItemId());
        // Only a line still in BIDDING status can accept a quote.
        Assert.isTrue(EbiddingItemLpStatusEnum.BIDDING.getValue().equals(dbItem.getItemStatus()), I18nUtil.translate("i18n_alert_OusncWFnqyl_36ffc64e", "竞价中的行数据才可接受"));
        SaleEbiddingHeadLp dbHead = service.getById(dbItemHis.getHeadId());
        // For the Dutch method, accepting is refused once the round's endTime has passed.
        if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())) {
            Assert.isTrue(new Date().before(dbHead.getEndTime()), I18nUtil.translate("", "本轮报价已结束，不能接受或者拒绝价格！"));
        }
        if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())) {
            String lockKey = "ebidding_quote_accept";
            // A false result means the lock was not obtained within the wait, and the caller gets
            // a "system busy" error instead of proceeding.
            if (!redis.tryLockWithTimeout(lockKey, dbHead.getRelationId(), LOCK_TIME_OUT, LOCK_WAIT_TIME)) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_HeiJWVRSKKW_c75d5308", "系统正忙，请稍候再试！"));
            }
            try {

                // For the package way the bid quantity is always forced to 1, whatever the request
                // sent.
                if(EbiddingWayEnum.PACKAGE.getValue().equals(dbHead.getEbiddingWay())){
                    bidNumber=BigDecimal.ONE;
                }
                // After the package rule, a null bidNumber or one equal to zero (compareTo, so
                // 0.00 counts as well) is rejected.
                if(null==bidNumber||bidNumber.compareTo(BigDecimal.ZERO)==0){
                    throw new ELSBootException(I18nUtil.translate("", "投标数量不能为空或者为0！"));
                }
                //单列竞价并且不允许修改标的数量
                if(EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())&&"0".equals(dbHead.getAllowModifyQuantity())&&bidNumber.compareTo(dbItem.getRequireQuantity())!=0){
                    throw new ELSBootException(I18nUtil.translate("", "竞价单不允许修改标的数量，投标数量应该跟需求数量一致！"));

                }
                // History, line and head are read again inside the lock so that the price check
                // and the save use data written by any request that held the lock just before.
                dbItemHis = saleEbiddingItemHisService.getById(itemHisId).setBidNumber(bidNumber);
                dbItem = saleEbiddingItemService.getById(dbItemHis.getItemId());
                dbHead = service.getById(dbItemHis.getHeadId());
                SaleEbiddingItemLp quoteItem = new SaleEbiddingItemLp();
                BeanUtils.copyProperties(dbItemHis, quoteItem);
                quoteItem.setId(dbItem.getId());
                quoteItem.setRelationId(dbItem.getRelationId());
                // Only the Dutch path copies the line's remainingQuantity onto the quote item
                // passed to the service.
                quoteItem.setRemainingQuantity(dbItem.getRemainingQuantity());
                // Throws when the offered price is not better than the price already on the line,
                // in which case nothing is saved.
                BigDecimal acceptPrice = checkPrice(dbHead, dbItem, quoteItem);
                service.quoteAccept(dbHead, dbItemHis, quoteItem, acceptPrice);
                return commonSuccessResult(3);
            } finally {
                // Once taken, the lock is released on every exit from the Dutch branch, including
                // exceptions thrown by the checks.
                redis.releaseDistributedLock(lockKey, dbHead.getRelationId());
            }
        }
        // Non-Dutch methods take no lock and skip the quantity checks, so bidNumber reaches the
        // service exactly as sent, which may be null.
        SaleEbiddingItemLp quoteItem = new SaleEbiddingItemLp();
        BeanUtils.copyProperties(dbItemHis, quoteItem);
        quoteItem.setId(dbItem.getId());
        quoteItem.setRelationId(dbItem.getRelationId());
        BigDecimal acceptPrice = checkPrice(dbHead, dbItem, quoteItem);
        service.quoteAccept(dbHead, dbItemHis, quoteItem, acceptPrice);
        return commonSuccessResult(3);
    }

    /**
     * The single-item way compares unit prices and other ways compare totals. TAX_EXCLUDING
     * selects the net field, otherwise the tax-inclusive one.
     */
    private BigDecimal checkPrice(SaleEbiddingHeadLp dbHead, SaleEbiddingItemLp dbItem, SaleEbiddingItemLp quoteItem) {
        //校验价格是否适当
        BigDecimal acceptPrice;
        BigDecimal dbPrice;
        if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
            acceptPrice = EbiddingQuoteTypeEnum.TAX_EXCLUDING.getValue().equals(dbHead.getQuoteType()) ? quoteItem.getNetPrice() : quoteItem.getPrice();
            dbPrice = EbiddingQuoteTypeEnum.TAX_EXCLUDING.getValue().equals(dbHead.getQuoteType()) ? dbItem.getNetPrice() : dbItem.getPrice();
        } else {
            acceptPrice = EbiddingQuoteTypeEnum.TAX_EXCLUDING.getValue().equals(dbHead.getQuoteType()) ? quoteItem.getNetTotalAmount() : quoteItem.getTotalAmount();
            dbPrice = EbiddingQuoteTypeEnum.TAX_EXCLUDING.getValue().equals(dbHead.getQuoteType()) ? dbItem.getNetTotalAmount() : dbItem.getTotalAmount();
        }
        // When the line holds no positive price, the check is skipped and the offered price is
        // returned as it is.
        if (dbPrice == null || dbPrice.compareTo(BigDecimal.ZERO) <= 0) {
            return acceptPrice;
        }

        // FORWARD_BID requires a strictly higher price and every other type a strictly lower one.
        // With a stored 100, a forward bid of 105 passes and 95 fails; for other types 95 passes
        // and 100 fails.
        boolean flag = LpEbiddingTypeHisEnum.FORWARD_BID.getValue().equals(dbHead.getEbiddingType()) ? acceptPrice.compareTo(dbPrice) > 0 : acceptPrice.compareTo(dbPrice) < 0;
        Assert.isTrue(flag, I18nUtil.translate("i18n_alert_IylHBnOuAcjumWxqylmum_96fe5d97", "已接受更符合竞价类型的价格，不可接受此价格"));
        return acceptPrice;
    }

    /**
     * 日式/荷式竞价大厅拒绝报价
     *
     * @param itemHisId
     * @return
     */
    @AutoLog(value = "日式/荷式-拒绝报价", busModule = "销售竞价头")
    @ApiOperation(value = "日式/荷式-拒绝报价", notes = "日式/荷式-拒绝报价")
    @GetMapping("/quoteReject")
    @RequiresPermissions("lpEbidding#saleEbiddingHead:quotePrice")
    public Result<?> quoteReject(@RequestParam("itemHisId") String itemHisId) throws InterruptedException {
        SaleEbiddingItemHisLp dbItemHis = saleEbiddingItemHisService.getById(itemHisId);
        SaleEbiddingItemLp dbItem = saleEbiddingItemService.getById(dbItemHis.getItemId());
        // As with acceptance, only a line in BIDDING status can reject a quote.
        Assert.isTrue(EbiddingItemLpStatusEnum.BIDDING.getValue().equals(dbItem.getItemStatus()), I18nUtil.translate("i18n_alert_OusncWFnqFK_36ffd7c7", "竞价中的行数据才可拒绝"));
        SaleEbiddingHeadLp dbHead = service.getById(dbItemHis.getHeadId());
        if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())) {
            Assert.isTrue(new Date().before(dbHead.getEndTime()), I18nUtil.translate("", "本轮报价已结束，不能接受或者拒绝价格！"));
        }
        if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())) {
            String lockKey = "ebidding_quote_reject";
            // This lock uses its own fixed key, separate from the accept key, with the head's
            // relationId.
            if (!redis.tryLockWithTimeout(lockKey, dbHead.getRelationId(), LOCK_TIME_OUT, LOCK_WAIT_TIME)) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_HeiJWVRSKKW_c75d5308", "系统正忙，请稍候再试！"));
            }
            try {
                // The quote item takes its fields from the history row but its id and relationId
                // from the stored line, so the service can find the line.
                SaleEbiddingItemLp quoteItem = new SaleEbiddingItemLp();
                BeanUtils.copyProperties(dbItemHis, quoteItem);
                quoteItem.setId(dbItem.getId());
                quoteItem.setRelationId(dbItem.getRelationId());
                service.quoteReject(dbHead, dbItemHis, quoteItem);
            } finally {
                // The lock is released even when quoteReject throws.
                redis.releaseDistributedLock(lockKey, dbHead.getRelationId());
            }

        } else {
            // Non-Dutch methods reject without taking any lock.
            SaleEbiddingItemLp quoteItem = new SaleEbiddingItemLp();
            BeanUtils.copyProperties(dbItemHis, quoteItem);
            quoteItem.setId(dbItem.getId());
            quoteItem.setRelationId(dbItem.getRelationId());
            service.quoteReject(dbHead, dbItemHis, quoteItem);
        }
        return commonSuccessResult(3);
    }



    /**
     * 设置在线供状态
     * @return
     */
    @ApiOperation(value = "设置在线供状态", notes = "设置在线供状态")
    @GetMapping(value = "/setOnlineAccount")
    @RequiresPermissions("lpEbidding#saleEbiddingHead:view")
    public Result<?> setOnlineAccount(@RequestParam("headRelationId") String headRelationId) {
        // The key combines the head's relationId and the current tenant, so each tenant has one
        // entry per bidding.
        String redisKey = "online:cache:users:" + headRelationId + ":" + TenantContext.getTenant();
        // The key is deleted before it is written, so the new value and the third argument of set
        // replace any earlier entry.
        redis.del(redisKey);
        redis.set(redisKey, TenantContext.getTenant(), 6);
        return Result.ok();
    }

    /**
     * 综合排名大厅-综合排名
     *
     * @return
     */
    @AutoLog("供应商竞价总览大厅-综合排名")
    @ApiOperation(value = "综合排名", notes = "综合排名")
    @GetMapping("/overallRanking")
    @RequiresPermissions("lpEbidding#saleEbiddingHead:overallRanking")
    public Result<?> overallRanking(@RequestParam(value = "subjectType") String subjectType) {
        // The ranking for the given subjectType is computed by the service and returned unchanged.
        return Result.ok(service.overallRanking(subjectType));
    }

    /**
     * 综合排名大厅-获取大厅第一个非测试标的竞价单
     *
     * @return
     */
    @AutoLog("供应商竞价总览大厅-获取大厅第一个非测试标的竞价单")
    @ApiOperation(value = "获取大厅第一个非测试标的竞价单", notes = "获取大厅第一个非测试标的竞价单")
    @GetMapping("/getFirstEbiddingEndTime")
    @RequiresPermissions("lpEbidding#saleEbiddingHead:overallRanking")
    public Result<?> getFirstEbiddingEndTime() {
        // The service picks the bidding whose end time is returned.
        return Result.ok(service.getFirstEbiddingEndTime());
    }

    /**
     * 通过竞价单头id获取询价单模板的行信息
     *
     * @param headId 竞价单头id
     * @return
     */
    @ApiOperation(value = "通过竞价单头id获取询价单模板的行信息", notes = "通过竞价单头id获取询价单模板的行信息")
    @GetMapping("/queryEnquiryItemTemplateByEbiddingHeadId")
    @RequiresPermissions("lpEbidding#saleEbiddingHead:view")
    public Result<?> queryEnquiryItemTemplateByEbiddingHeadId(@RequestParam(name = "headId") String headId) {
        // This lookup is keyed by the bidding head id (headId parameter).
        return Result.ok(service.queryEnquiryItemTemplateByEbiddingHeadId(headId));
    }

    /**
     * 通过竞价单头id获取询价单模板的行信息
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过竞价单头id获取询价单模板的行信息", notes = "通过竞价单头id获取询价单模板的行信息")
    @GetMapping("/queryEnquiryItemTemplateByEbiddingId")
    @RequiresPermissions("lpEbidding#saleEbiddingHead:view")
    public Result<?> queryEnquiryItemTemplateByEbiddingId(@RequestParam(name = "id") String id) {
        // Same kind of lookup as the one above, but it takes its key from the id parameter and
        // calls a different service method.
        return Result.ok(service.queryEnquiryItemTemplateByEbiddingId(id));
    }
}

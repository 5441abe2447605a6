/*
 * Serves the supplier (sale) side of logistics e-bidding over REST: list and tab counts, the
 * detail view, accepting or refusing an invitation, price and range quotes, bid-lobby views with
 * masking and ranking, and accepting or rejecting round prices. Most endpoints check input with
 * Spring Assert, which throws IllegalArgumentException with a translated message, before handing
 * the write to SaleEbiddingHeadLpService. Lobby quotes read purchase-side rows linked through the
 * head's relationId and reshape them into sale rows. For accept and reject, the code follows a
 * history row to its item and head. The Dutch method runs those steps under a Redis lock.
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
import com.selbelor.common.util.MybatisPlusUtils;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDemandDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentDemandRpcService;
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

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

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
 * 描述：物流-销售竞价头
 */
@RestController
@RequestMapping("/lpEbidding/saleEbiddingHead")
@Tag(name = "销售竞价头")
public class SaleEbiddingHeadLpController extends BaseController<SaleEbiddingHeadLp, SaleEbiddingHeadLpService> {

    /**
     * Sale-side item rows, loaded by head id for the detail and lobby views and read again by id
     * during accept and reject.
     */
    @Autowired
    private SaleEbiddingItemLpService saleEbiddingItemService;
    /**
     * History rows are the entry point for accept and reject; each row's itemId and headId lead to
     * the item and head that get checked.
     */
    @Autowired
    private SaleEbiddingItemHisLpService saleEbiddingItemHisService;
    /**
     * Purchase-side supplier records, looked up by the head's supplierListId only to copy the
     * reply status into the detail view.
     */
    @Autowired
    private PurchaseEbiddingSupplierLpService purchaseEbiddingSupplierService;
    /**
     * Purchase-side items stored under the head's relationId; they hold every supplier's quote for
     * an item number and feed the lobby display and ranking.
     */
    @Autowired
    private PurchaseEbiddingItemLpService purchaseEbiddingItemService;
    @Autowired
    private SaleEbiddingConfirmLpService saleEbiddingConfirmService;
    /**
     * Used for the lock around Dutch accept and reject and for the online-presence key set in
     * setOnlineAccount.
     */
    @Autowired
    private RedisUtil redis;
    /**
     * Attachment rows, fetched by the head's subjectFileHeadId for the detail view.
     */
    @Autowired
    private SubjectFileItemService subjectFileItemService;
    /**
     * Both lock values go to tryLockWithTimeout; the accept and reject paths use the same pair.
     */
    private final long LOCK_TIME_OUT = 100000;
    private final long LOCK_WAIT_TIME = 900L;

    /**
     * 分页列表查询
     *
     * @param saleHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("lpEbidding#saleEbiddingHead:list")
    public Result<?> queryPageList(SaleEbiddingHeadLp saleHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filters come from the bound entity fields plus the raw request parameters, sorted
        // ascending by subject_number; pageNo and pageSize default to 1 and 10.
        QueryWrapper<SaleEbiddingHeadLp> queryWrapper = QueryGenerator.initQueryWrapper(saleHead, req.getParameterMap());
        queryWrapper.orderByAsc("subject_number");
        Page<SaleEbiddingHeadLp> page = new Page<>(pageNo, pageSize);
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
    @Operation(summary = "列表页页签数量查询", description = "列表页页签数量查询")
    @GetMapping("/count")
    @RequiresPermissions("lpEbidding#saleEbiddingHead:list")
    public Result<?> queryTabsCount(SaleEbiddingHeadLp saleEbiddingHead, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        String[] ids = null;
        Map<String, String[]> stringMap = new HashMap<>(req.getParameterMap());
        // The id parameter may be a comma list. Spaces are stripped before splitting, so "a, b"
        // becomes ["a","b"]. It is removed from both the entity and the parameter copy so the
        // generator does not match the whole string as one id, and it is replaced by the IN
        // condition below.
        if (StrUtil.isNotBlank(saleEbiddingHead.getId())) {
            ids = saleEbiddingHead.getId().replace(" ", "").split(",");
            saleEbiddingHead.setId(null);
            stringMap.remove("id");
        }
        QueryWrapper<SaleEbiddingHeadLp> queryWrapper = QueryGenerator.initQueryWrapper(saleEbiddingHead, stringMap);
        // Ordering is cleared because the grouped count query returns one row per status, and an
        // inherited ORDER BY could conflict with the GROUP BY.
        MybatisPlusUtils.clearOrderBy(queryWrapper);
        if (ids != null && ids.length > 0) {
            queryWrapper.in("id", ids);
        }
        // The count is aliased to template_version so it lands in the entity's templateVersion
        // field; no extra result type is needed.
        queryWrapper.select("ebidding_status", "count(0) as template_version");
        queryWrapper.groupBy("ebidding_status");
        List<SaleEbiddingHeadLp> list = service.list(queryWrapper);
        // Keys are unique because of the GROUP BY on ebidding_status, so toMap does not hit a
        // duplicate key.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(SaleEbiddingHeadLp::getEbiddingStatus, SaleEbiddingHeadLp::getTemplateVersion));
        // The "all" tab is the sum of every group, including statuses left out of the tab list
        // below; for example, counts {"1":3,"4":2,"7":1} give 6.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all = all + entry.getValue();
        }
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "ebiddingStatus", null, all));
        // Tabs follow the order of the srmEbiddingLpStatus dictionary for the current tenant. Only
        // values in the fixed list get a tab, and a status with no rows shows 0. The "all" tab
        // carries a null status value.
        List<DictDTO> srmContractStatus = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("srmEbiddingLpStatus", TenantContext.getTenant());
        String[] statuses = new String[]{"0", "1", "3", "4", "5", "6", "8", "9", "10", "11", "12", "13", "14"};
        List<String> statusList = Arrays.asList(statuses);
        for (DictDTO status : srmContractStatus) {
            if (statusList.contains(status.getValue())) {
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
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("lpEbidding#saleEbiddingHead:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // The head's fields are copied into the view object; the reply status is added only when a
        // purchase-side supplier record exists for supplierListId.
        SaleEbiddingHeadLp dbHead = service.getById(id);
        SaleEbiddingHeadLpVO headVO = new SaleEbiddingHeadLpVO();
        BeanUtils.copyProperties(dbHead, headVO);
        // 查询采购侧供应商的回复状态
        PurchaseEbiddingSupplierLp supplier = purchaseEbiddingSupplierService.getById(headVO.getSupplierListId());
        if (supplier != null) {
            headVO.setReplyStatus(supplier.getReplyStatus());
        }
        // Only a Dutch head with per-item (SINGLE) bidding gets the accepted-history detail; other
        // combinations leave that list unset.
        if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())
                && EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
            List<SaleEbiddingItemHisLp> saleEbiddingItemHisList = saleEbiddingItemHisService.queryAcceptDetail(dbHead);
            headVO.setPurchaseEbiddingItemHis(saleEbiddingItemHisList);
        }
        // Items and attachments are attached whatever the method or way.
        List<SaleEbiddingItemLp> itemList = saleEbiddingItemService.selectByMainId(id);
        // 封装销售竞价子表 数据
        headVO.setSaleEbiddingItemList(itemList);
        // 封装附件信息
        List<SubjectFileItem> subjectFileItemList = subjectFileItemService.selectByMainId(dbHead.getSubjectFileHeadId());
        headVO.setSubjectFileItemList(subjectFileItemList);
        return Result.ok(headVO);
    }

    /**
     * 应标操作
     *
     * @param webVO
     * @return
     */
    @AutoLog("销售竞价头-应标")
    @Operation(summary = "应标", description = "应标")
    @SrmValidated
    @PostMapping(value = "/acceptResponse")
    @RequiresPermissions("lpEbidding#saleEbiddingHead:acceptResponse")
    public Result<?> acceptResponse(@RequestBody SaleEbiddingHeadLpVO webVO) {

        String headId = webVO.getId();
        // A blank id fails here before any lookup.
        Assert.hasText(headId, I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
        SaleEbiddingHeadLp dbSaleHead = service.getById(headId);
        // Acceptance needs status WAIT_REPLY and an echoEndTime strictly later than now; at the
        // exact deadline it is already refused.
        Assert.isTrue(EbiddingLpStatusEnum.WAIT_REPLY.getValue().equals(dbSaleHead.getEbiddingStatus()), I18nUtil.translate("i18n_alert_APSTdB_625ba16d", "当前无需应标"));
        Assert.isTrue(dbSaleHead.getEchoEndTime().after(new Date()), I18nUtil.translate("i18n_alert_dByRKIIRWxqdB_49648f43", "应标截止时间已过，不可应标"));

        // 校验应标附件
        List<SaleAttachmentDemandDTO> demandList = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentDemandRpcService.class)
                .selectByMainId(headId).stream().filter(demandDTO -> "1".equals(demandDTO.getRequired()))
                .filter(demandDTO -> StageTypeEnum.RESPONSE.getValue().equals(demandDTO.getStageType()))
                .collect(Collectors.toList());
        // Only demands marked required ("1") for the RESPONSE stage count. Uploads are grouped by
        // fileType, ignoring blank types, and each demanded type must appear at least once. For
        // example, demands A and B with uploads A and A fail on B.
        List<SaleAttachmentDTO> saleAttachmentList = webVO.getSaleAttachmentList();
        Map<String, List<SaleAttachmentDTO>> checkMap = saleAttachmentList.stream().filter(attachment -> StrUtil.isNotBlank(attachment.getFileType()))
                .collect(Collectors.groupingBy(SaleAttachmentDTO::getFileType));
        for (SaleAttachmentDemandDTO demand : demandList) {
            Assert.isTrue(checkMap.containsKey(demand.getFileType()), I18nUtil.translate("i18n_alert_VpYPVXVIdAcjQIW_61f8e1a5", "请按照要求上传对应类型的文件！"));
        }

        List<SaleEbiddingItemLp> itemList = webVO.getSaleEbiddingItemList();
        // When supplierTaxRate is "1" a tax code and rate are mandatory. The per-item or package
        // way decides where they come from.
        if ("1".equals(dbSaleHead.getSupplierTaxRate())) {
            // 点位报价 每个item都要校验财务信息
            if (EbiddingWayEnum.SINGLE.getValue().equals(dbSaleHead.getEbiddingWay())) {
                for (SaleEbiddingItemLp item : itemList) {
                    // A blank item value falls back to the header value, so an item with no rate
                    // takes webVO's rate; the asserts then fail only when both are blank.
                    item.setTaxRate(StrUtil.isBlank(item.getTaxRate()) ? webVO.getTaxRate() : item.getTaxRate());
                    item.setTaxCode(StrUtil.isBlank(item.getTaxCode()) ? webVO.getTaxCode() : item.getTaxCode());
                    Assert.hasText(item.getTaxCode(), I18nUtil.translate("i18n_alert_cVHfoxOLV_76b200bd", "行信息税码不能为空"));
                    Assert.hasText(item.getTaxRate(), I18nUtil.translate("i18n_alert_cVHfIxOLV_379cc943", "行信息税率不能为空"));
                }
            } else {
                // 如果是总包报价  只需要校验头了信息录入了税码税率即可  接下来设置给每个item
                Assert.hasText(webVO.getTaxCode(), I18nUtil.translate("i18n_alert_eVHfoxOLV_ffe669a5", "头信息税码不能为空"));
                Assert.hasText(webVO.getTaxRate(), I18nUtil.translate("i18n_alert_eVHfIxOLV_c0d1322b", "头信息税率不能为空"));
                // In package bidding the header values overwrite every item, replacing any
                // per-item tax the client sent.
                itemList.forEach(saleItem -> {
                    saleItem.setTaxCode(webVO.getTaxCode());
                    saleItem.setTaxRate(webVO.getTaxRate());
                });
            }
        } else {
            // 接下来设置给每个item tax code 和tax rate 置位空
            itemList.forEach(saleItem -> {
                // Without tax entry, item tax fields are nulled so client-sent values are not
                // stored.
                saleItem.setTaxCode(null);
                saleItem.setTaxRate(null);
            });
        }

        // 应标确认项校验
        List<SaleEbiddingConfirmLpVO> saleEbiddingConfirmList = webVO.getSaleEbiddingConfirmList();
        // Only confirm items with must "1" need non-blank content; the rest may be empty.
        for (SaleEbiddingConfirmLpVO confirm : saleEbiddingConfirmList) {
            if ("1".equals(confirm.getMust())) {
                Assert.hasText(confirm.getContent(), I18nUtil.translate("i18n_alert_RLdlS_e2d502c9", "确认项必填"));
            }
        }
        // 应标
        service.acceptResponse(webVO);
        // The service write is reached only after every check above passes.
        return commonSuccessResult(3);
    }

    /**
     * 拒绝
     *
     * @param id
     * @return
     */
    @AutoLog("销售竞价头-拒绝")
    @Operation(summary = "拒绝", description = "拒绝")
    @GetMapping(value = "/rejectResponse")
    @RequiresPermissions("lpEbidding#saleEbiddingHead:reject")
    public Result<?> rejectResponse(@RequestParam(name = "id") String id) {
        // Refusal needs status WAIT_REPLY; unlike acceptance, echoEndTime is not checked here.
        SaleEbiddingHeadLp dbSaleHead = service.getById(id);
        Assert.isTrue(EbiddingLpStatusEnum.WAIT_REPLY.getValue().equals(dbSaleHead.getEbiddingStatus()), I18nUtil.translate("i18n_alert_APxqFK_568c05a7", "当前不可拒绝"));
        // 保存拒绝回复单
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
    @Operation(summary = "报价", description = "报价")
    @PostMapping("/quotePrice")
    @RequiresPermissions("lpEbidding#saleEbiddingHead:quotePrice")
    @SrmValidated
    public Result<?> quotePrice(@RequestBody SaleEbiddingHeadLpVO headVO) {
        // No checks here beyond @SrmValidated; quote rules are applied inside service.quotePrice.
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
    @Operation(summary = "报降幅", description = "报降幅")
    @PostMapping("/quoteRange")
    @RequiresPermissions("lpEbidding#saleEbiddingHead:quotePrice")
    @SrmValidated
    public Result<?> quoteRange(@RequestBody List<SaleEbiddingItemLp> quoteItems) {
        // The range quote list goes straight to the service, with the same permission as price
        // quoting.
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
    @Operation(summary = "反算路线单价", description = "反算路线单价")
    @GetMapping(value = "/reverseRouteUnitPrice")
    @RequiresPermissions("lpEbidding#saleEbiddingHead:quotePrice")
    public Result<?> reverseRouteUnitPrice(SaleEbiddingItemLp saleEbiddingItem,
                                           @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                           @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                           HttpServletRequest req) {
        // Paging values are passed on; the service returns the result that is wrapped here.
        return Result.ok(service.reverseRouteUnitPrice(saleEbiddingItem, pageNo, pageSize));
    }

    /**
     * 竞价大厅头行信息查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "竞价大厅头行信息查询", description = "竞价大厅头行信息查询")
    @GetMapping(value = "/queryBidLobbyDetail")
    @RequiresPermissions("lpEbidding#saleEbiddingHead:view")
    public Result<?> queryBidLobbyDetail(@RequestParam(name = "id") String id) {
        // serviceTime carries the server's current time alongside the head and its items.
        SaleEbiddingHeadLpVO saleHeadVO = new SaleEbiddingHeadLpVO();
        SaleEbiddingHeadLp dbHead = service.getById(id);
        BeanUtils.copyProperties(dbHead, saleHeadVO);
        List<SaleEbiddingItemLp> itemList = saleEbiddingItemService.selectByMainId(id);
        saleHeadVO.setSaleEbiddingItemList(itemList);
        saleHeadVO.setServiceTime(new Date());
        return Result.ok(saleHeadVO);
    }

    /**
     * 英式竞价大厅报价信息查询
     *
     * @param id
     * @param itemNumber
     * @return
     */
    @Operation(summary = "英式竞价大厅报价信息查询", description = "英式竞价大厅报价信息查询")
    @GetMapping(value = "/queryBidLobbyQuote")
    @RequiresPermissions("lpEbidding#saleEbiddingHead:view")
    public Result<?> queryBidLobbyQuote(@RequestParam(name = "id") String id, @RequestParam(name = "itemNumber") String itemNumber) {
        // Returns the quotes for one item number, shaped by the head's supplierShow flags.
        SaleEbiddingHeadLpVO saleHeadVO = new SaleEbiddingHeadLpVO();
        SaleEbiddingHeadLp dbHead = service.getById(id);
        BeanUtils.copyProperties(dbHead, saleHeadVO);

        // Every supplier's purchase-side row for this item number under the linked purchase head;
        // it serves as display data and as the ranking pool.
        List<PurchaseEbiddingItemLp> allList = purchaseEbiddingItemService.selectByMainId(dbHead.getRelationId()).stream()
                .filter(item -> item.getItemNumber().equals(itemNumber)).collect(Collectors.toList());

        List<SaleEbiddingItemLp> saleItemList;
        // A null supplierShow becomes "" so every contains check below is false, and only the
        // caller's own rows are returned.
        String supplierShow = dbHead.getSupplierShow() == null ? "" : dbHead.getSupplierShow();
        // 供应商名字或报价有一项显示时 取全部报价并对未显示的部分脱敏 否则只取自己的报价
        if (supplierShow.contains(EbiddingShowEnum.PRICE.getValue()) || supplierShow.contains(EbiddingShowEnum.NAME.getValue())) {
            saleItemList = SysUtil.copyProperties(allList, SaleEbiddingItemLp.class);
            for (SaleEbiddingItemLp saleItem : saleItemList) {
                // Each purchase row is reshaped to read like a sale row: id and relationId are
                // swapped, and so are elsAccount and toElsAccount. After the swap, id matches the
                // sale item id and elsAccount holds the supplier account that the masking and
                // ranking compare against.
                String relationId = saleItem.getRelationId();
                saleItem.setRelationId(saleItem.getId());
                saleItem.setId(relationId);
                String toElsAccount = saleItem.getToElsAccount();
                saleItem.setToElsAccount(saleItem.getElsAccount());
                saleItem.setElsAccount(toElsAccount);
                if (!supplierShow.contains(EbiddingShowEnum.NAME.getValue())) {
                    // 供应商名字脱敏
                    saleItem.setSupplierName(null);
                }
                if (!supplierShow.contains(EbiddingShowEnum.PRICE.getValue())) {
                    // 供应商金额脱敏 自己的还是看得到的
                    if (!getTenantId().equals(saleItem.getElsAccount())) {
                        saleItem.setPrice(null);
                        saleItem.setNetPrice(null);
                        saleItem.setTaxAmount(null);
                        saleItem.setNetAmount(null);
                        saleItem.setTotalAmount(null);
                        saleItem.setNetTotalAmount(null);
                    }

                }
            }
        } else {
            // With neither name nor price shown, only the caller's own sale rows for this item
            // number are listed.
            saleItemList = saleEbiddingItemService.selectByMainId(id).stream()
                    .filter(item -> item.getItemNumber().equals(itemNumber)).collect(Collectors.toList());
        }
        // Ranks are computed only when RANK is shown; otherwise rows keep whatever quoteRank they
        // already carry.
        if (supplierShow.contains(EbiddingShowEnum.RANK.getValue())) {
            // 计算供应商报价排名
            for (SaleEbiddingItemLp saleItem : saleItemList) {
                rank(allList, saleItem, dbHead.getEbiddingWay(), dbHead.getEbiddingType());
            }
        }
        // Sorted ascending by rank with nulls last; for example, ranks 2, null, 1 become 1, 2,
        // null.
        saleItemList.sort(Comparator.comparing(SaleEbiddingItemLp::getQuoteRank, Comparator.nullsLast(Integer::compareTo)));
        saleHeadVO.setSaleEbiddingItemList(saleItemList);
        saleHeadVO.setServiceTime(new Date());
        return Result.ok(saleHeadVO);
    }

    /**
     * Sets saleItem's 1-based position within allList as ordered by the rule for this ebidding
     * type. If no row matches, quoteRank is left as it was.
     */
    private void rank(List<PurchaseEbiddingItemLp> allList, SaleEbiddingItemLp saleItem, String ebiddingWay, String ebiddingType) {
        // The ordering comes from LpEbiddingTypeEnum for ebiddingType, so the sort direction
        // depends on the bidding type rather than on this method.
        List<PurchaseEbiddingItemLp> sortList = LpEbiddingTypeEnum.getEnumByValue(ebiddingType).sort(ebiddingWay, allList);
        for (int i = 0; i < sortList.size(); i++) {
            // Per-item bidding matches a purchase row whose relationId is the sale item id.
            // Package bidding matches by supplier account. A match at index 1 of three sorted rows
            // gives rank 2.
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
     * 设置幅度上限
     *
     * @param headVO
     * @return
     */
    @AutoLog("销售竞价头-竞价大厅设置幅度上限")
    @Operation(summary = "竞价大厅设置幅度上限", description = "竞价大厅设置幅度上限")
    @PostMapping("/setUpper")
    @RequiresPermissions("lpEbidding#saleEbiddingHead:quotePrice")
    @SrmValidated
    public Result<?> setUpper(@RequestBody SaleEbiddingHeadLpVO headVO) {
        // Both the head id and the new upper bound are required before the head is loaded.
        Assert.hasText(headVO.getId(), I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
        Assert.notNull(headVO.getChangeRangeUpper(), I18nUtil.translate("i18n_alert_BzXWxOLV_1bde1ed7", "幅度上限不能为空"));
        SaleEbiddingHeadLp dbHead = service.getById(headVO.getId());
        // The upper bound can be changed only while the head is waiting to bid or bidding.
        Assert.isTrue((EbiddingLpStatusEnum.BIDDING.getValue().equals(dbHead.getEbiddingStatus())
                        || EbiddingLpStatusEnum.WAIT_BIDDING.getValue().equals(dbHead.getEbiddingStatus())),
                I18nUtil.translate("i18n_alert_RjoOuSOusntFqIGRBzXW_6c2eabad", "只有待竞价或竞价中的单据可以设置幅度上限"));
        // The upper bound must be strictly greater than changeRange; with changeRange 5, an upper
        // of 5 is rejected and 6 is accepted.
        Assert.isTrue(headVO.getChangeRangeUpper().compareTo(dbHead.getChangeRange()) > 0, I18nUtil.translate("i18n_alert_BzXWlTfUBzIW_6c25d5b9", "幅度上限必须大于幅度下线"));
        // Only changeRangeUpper is taken from the request; the rest of the stored row is written
        // back as loaded.
        dbHead.setChangeRangeUpper(headVO.getChangeRangeUpper());
        service.updateById(dbHead);
        return commonSuccessResult(3);
    }

    /**
     * 日式/荷式-接受报价
     *
     * @param itemHisId
     * @return
     */
    @AutoLog(value = "日式/荷式-接受报价", busModule = "销售竞价头")
    @Operation(summary = "日式/荷式-接受报价", description = "日式/荷式-接受报价")
    @GetMapping("/quoteAccept")
    @RequiresPermissions("lpEbidding#saleEbiddingHead:quotePrice")
    public Result<?> quoteAccept(@RequestParam("itemHisId") String itemHisId, BigDecimal bidNumber) throws InterruptedException {
        // bidNumber is an optional request parameter and may be null; it is applied to the loaded
        // history row at once, and again after the re-read below.
        SaleEbiddingItemHisLp dbItemHis = saleEbiddingItemHisService.getById(itemHisId);
        dbItemHis.setBidNumber(bidNumber);
        SaleEbiddingItemLp dbItem = saleEbiddingItemService.getById(dbItemHis.getItemId());
        // The item reached through the history row must still be BIDDING.
        Assert.isTrue(EbiddingItemLpStatusEnum.BIDDING.getValue().equals(dbItem.getItemStatus()), I18nUtil.translate("i18n_alert_OusncWFnqyl_36ffc64e", "竞价中的行数据才可接受"));
        SaleEbiddingHeadLp dbHead = service.getById(dbItemHis.getHeadId());
        // For the Dutch method the current time must be before the head's endTime.
        if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())) {
            Assert.isTrue(new Date().before(dbHead.getEndTime()), I18nUtil.translate("i18n_alert_vVsuIyWxOylSNFKum_f16d567e", "本轮报价已结束，不能接受或者拒绝价格！"));
        }
        if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())) {
            // 加锁
            final String lockKey = "ebidding_quote_accept";
            // The lock key is a fixed string, with the head's relationId as the second argument.
            // If it cannot be taken within the configured wait, the request fails with a busy
            // error instead of proceeding.
            if (!redis.tryLockWithTimeout(lockKey, dbHead.getRelationId(), LOCK_TIME_OUT, LOCK_WAIT_TIME)) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_HeiJWVRSKKW_c75d5308", "系统正忙，请稍候再试！"));
            }
            // The finally block releases the lock with the same key and relationId on success or
            // on any exception.
            try {

                // 荷式竞价 接受报价时数量可以修改 总包默认给个1
                if (EbiddingWayEnum.PACKAGE.getValue().equals(dbHead.getEbiddingWay())) {
                    // Package bidding always bids a quantity of one, overriding the parameter.
                    bidNumber = BigDecimal.ONE;
                }
                // compareTo treats 0 and 0.00 alike, so any zero scale is refused, as is a missing
                // value.
                if (bidNumber == null || bidNumber.compareTo(BigDecimal.ZERO) == 0) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_eBWRxOLVSNL0_3f48889b", "投标数量不能为空或者为0！"));
                }
                // When per-item bidding forbids quantity changes ("0"), the bid must equal
                // requireQuantity by value; 10 against 10.00 passes, 9 fails.
                if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay()) && "0".equals(dbHead.getAllowModifyQuantity()) && bidNumber.compareTo(dbItem.getRequireQuantity()) != 0) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_OutxiTcrBnWReBWRdrATVWRIR_3c58466c", "竞价单不允许修改标的数量，投标数量应该跟需求数量一致！"));
                }

                // History, item and head are re-read while the lock is held, so the checks and the
                // write see changes from a caller that held the lock earlier. bidNumber is set
                // again on the new history object.
                dbItemHis = saleEbiddingItemHisService.getById(itemHisId);
                dbItemHis.setBidNumber(bidNumber);
                dbItem = saleEbiddingItemService.getById(dbItemHis.getItemId());
                dbHead = service.getById(dbItemHis.getHeadId());

                // The quote object takes prices from the history row but the item's id, relationId
                // and remainingQuantity, so the service addresses the item row rather than the
                // history row.
                SaleEbiddingItemLp quoteItem = new SaleEbiddingItemLp();
                BeanUtils.copyProperties(dbItemHis, quoteItem);
                quoteItem.setId(dbItem.getId());
                quoteItem.setRelationId(dbItem.getRelationId());
                quoteItem.setRemainingQuantity(dbItem.getRemainingQuantity());
                // The accepted price must beat the price already on the item before the service
                // writes anything.
                BigDecimal acceptPrice = checkPrice(dbHead, dbItem, quoteItem);
                // 接受报价
                service.quoteAccept(dbHead, dbItemHis, quoteItem, acceptPrice);
                return commonSuccessResult(3);
            } finally {
                // 释放锁
                redis.releaseDistributedLock(lockKey, dbHead.getRelationId());
            }
        } else {
            // Other methods take no lock and skip the quantity checks; remainingQuantity is not
            // copied onto the quote here.
            SaleEbiddingItemLp quoteItem = new SaleEbiddingItemLp();
            BeanUtils.copyProperties(dbItemHis, quoteItem);
            quoteItem.setId(dbItem.getId());
            quoteItem.setRelationId(dbItem.getRelationId());
            BigDecimal acceptPrice = checkPrice(dbHead, dbItem, quoteItem);
            // 接受报价
            service.quoteAccept(dbHead, dbItemHis, quoteItem, acceptPrice);
            return commonSuccessResult(3);
        }
    }

    /**
     * Picks the price to accept and checks it against the price already on the item, then returns
     * the accepted price to the caller.
     */
    private BigDecimal checkPrice(SaleEbiddingHeadLp dbHead, SaleEbiddingItemLp dbItem, SaleEbiddingItemLp quoteItem) {
        BigDecimal acceptPrice;
        BigDecimal dbPrice;
        // Per-item bidding compares unit prices and package bidding compares totals; TAX_EXCLUDING
        // selects the net figure, and any other quote type uses the tax-inclusive one.
        if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
            // 点位报价
            acceptPrice = EbiddingQuoteTypeEnum.TAX_EXCLUDING.getValue().equals(dbHead.getQuoteType()) ? quoteItem.getNetPrice() : quoteItem.getPrice();
            dbPrice = EbiddingQuoteTypeEnum.TAX_EXCLUDING.getValue().equals(dbHead.getQuoteType()) ? dbItem.getNetPrice() : dbItem.getPrice();
        } else {
            // 总包报价
            acceptPrice = EbiddingQuoteTypeEnum.TAX_EXCLUDING.getValue().equals(dbHead.getQuoteType()) ? quoteItem.getNetTotalAmount() : quoteItem.getTotalAmount();
            dbPrice = EbiddingQuoteTypeEnum.TAX_EXCLUDING.getValue().equals(dbHead.getQuoteType()) ? dbItem.getNetTotalAmount() : dbItem.getTotalAmount();
        }
        // 判断当前是正向还是反向 校验一下当前接受的价格，是否符合竞拍规则
        if (dbPrice != null && dbPrice.compareTo(BigDecimal.ZERO) > 0) {
            // Forward bids require a strictly higher price and every other type a strictly lower
            // one. With a stored price of 100, a forward accept of 120 passes, while 100 or 90
            // fails. A null or non-positive stored price skips the check.
            boolean flag = LpEbiddingTypeHisEnum.FORWARD_BID.getValue().equals(dbHead.getEbiddingType()) ?
                    acceptPrice.compareTo(dbPrice) > 0 : acceptPrice.compareTo(dbPrice) < 0;
            Assert.isTrue(flag, I18nUtil.translate("i18n_alert_IylHBnOuAcjumWxqylmum_96fe5d97", "已接受更符合竞价类型的价格，不可接受此价格"));
        }
        // The returned value is what quoteAccept passes on to the service.
        return acceptPrice;
    }

    /**
     * 日式/荷式-拒绝报价
     *
     * @param itemHisId
     * @return
     */
    @AutoLog(value = "日式/荷式-拒绝报价", busModule = "销售竞价头")
    @Operation(summary = "日式/荷式-拒绝报价", description = "日式/荷式-拒绝报价")
    @GetMapping("/quoteReject")
    @RequiresPermissions("lpEbidding#saleEbiddingHead:quotePrice")
    public Result<?> quoteReject(@RequestParam("itemHisId") String itemHisId) throws InterruptedException {
        // Mirrors quoteAccept without the quantity or price checks: the item must be BIDDING, and
        // for Dutch heads the round must not have ended.
        SaleEbiddingItemHisLp dbItemHis = saleEbiddingItemHisService.getById(itemHisId);
        SaleEbiddingItemLp dbItem = saleEbiddingItemService.getById(dbItemHis.getItemId());
        Assert.isTrue(EbiddingItemLpStatusEnum.BIDDING.getValue().equals(dbItem.getItemStatus()), I18nUtil.translate("i18n_alert_OusncWFnqFK_36ffd7c7", "竞价中的行数据才可拒绝"));
        SaleEbiddingHeadLp dbHead = service.getById(dbItemHis.getHeadId());
        if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())) {
            Assert.isTrue(new Date().before(dbHead.getEndTime()), I18nUtil.translate("i18n_alert_vVsuIyWxOylSNFKum_f16d567e", "本轮报价已结束，不能接受或者拒绝价格！"));
        }
        if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())) {
            // 加锁
            final String lockKey = "ebidding_quote_reject";
            // Reject uses its own fixed lock key, so it does not contend with the accept key; a
            // failed acquisition gives the same busy error.
            if (!redis.tryLockWithTimeout(lockKey, dbHead.getRelationId(), LOCK_TIME_OUT, LOCK_WAIT_TIME)) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_HeiJWVRSKKW_c75d5308", "系统正忙，请稍候再试！"));
            }
            try {
                SaleEbiddingItemLp quoteItem = new SaleEbiddingItemLp();
                BeanUtils.copyProperties(dbItemHis, quoteItem);
                quoteItem.setId(dbItem.getId());
                quoteItem.setRelationId(dbItem.getRelationId());
                // 拒绝报价
                service.quoteReject(dbHead, dbItemHis, quoteItem);
            } finally {
                // 释放锁
                redis.releaseDistributedLock(lockKey, dbHead.getRelationId());
            }
        } else {
            SaleEbiddingItemLp quoteItem = new SaleEbiddingItemLp();
            BeanUtils.copyProperties(dbItemHis, quoteItem);
            quoteItem.setId(dbItem.getId());
            quoteItem.setRelationId(dbItem.getRelationId());
            // 拒绝报价
            service.quoteReject(dbHead, dbItemHis, quoteItem);
        }
        // Both branches return the same result once the service call completes.
        return commonSuccessResult(3);
    }

    /**
     * 设置在线供应商
     */
    @Operation(summary = "设置在线供状态", description = "设置在线供状态")
    @GetMapping(value = "/setOnlineAccount")
    @RequiresPermissions("lpEbidding#saleEbiddingHead:view")
    public Result<?> setOnlineAccount(@RequestParam("headRelationId") String headRelationId) {
        // The key combines the head's relationId and the current tenant. Deleting before setting
        // resets the entry, which then holds the tenant with 6 as the third argument to set.
        String redisKey = "online:cache:users:" + headRelationId + ":" + TenantContext.getTenant();
        redis.del(redisKey);
        redis.set(redisKey, TenantContext.getTenant(), 6);
        return Result.ok();
    }

    /**
     * 供应商竞价总览大厅-综合排名
     *
     * @return
     */
    @AutoLog("供应商竞价总览大厅-综合排名")
    @Operation(summary = "综合排名", description = "综合排名")
    @GetMapping("/overallRanking")
    @RequiresPermissions("lpEbidding#saleEbiddingHead:overallRanking")
    public Result<?> overallRanking(@RequestParam("subjectType") String subjectType) {
        // The ranking for the given subjectType is built entirely by the service.
        return Result.ok(service.overallRanking(subjectType));
    }

    /**
     * 供应商竞价总览大厅-获取大厅第一个非测试标的竞价单
     *
     * @return
     */
    @AutoLog("供应商竞价总览大厅-获取大厅第一个非测试标的竞价单")
    @Operation(summary = "获取大厅第一个非测试标的竞价单", description = "获取大厅第一个非测试标的竞价单")
    @GetMapping("/getFirstEbiddingEndTime")
    @RequiresPermissions("lpEbidding#saleEbiddingHead:overallRanking")
    public Result<?> getFirstEbiddingEndTime() {
        // The service call takes no arguments; its result is returned as-is.
        return Result.ok(service.getFirstEbiddingEndTime());
    }

    /**
     * 询价单
     * <p>
     * 通过竞价单头id获取询价单模板的行信息
     *
     * @return
     */
    @Operation(summary = "通过竞价单头id获取询价单模板的行信息", description = "通过竞价单头id获取询价单模板的行信息")
    @GetMapping("/queryEnquiryItemTemplateByEbiddingHeadId")
    @RequiresPermissions("lpEbidding#saleEbiddingHead:view")
    public Result<?> queryEnquiryItemTemplateByEbiddingHeadId(@RequestParam(name = "headId") String headId) {
        // Looks up the enquiry item template by the bidding head's headId.
        return Result.ok(service.queryEnquiryItemTemplateByEbiddingHeadId(headId));
    }

    /**
     * 询价单
     * <p>
     * 通过竞价单头id获取询价单模板的行信息
     *
     * @return
     */
    @Operation(summary = "通过竞价单头id获取询价单模板的行信息", description = "通过竞价单头id获取询价单模板的行信息")
    @GetMapping("/queryEnquiryItemTemplateByEbiddingId")
    @RequiresPermissions("lpEbidding#saleEbiddingHead:view")
    public Result<?> queryEnquiryItemTemplateByEbiddingId(@RequestParam(name = "id") String id) {
        // Same lookup as above, but keyed by the id parameter and passed to a separate service
        // method.
        return Result.ok(service.queryEnquiryItemTemplateByEbiddingId(id));
    }
}

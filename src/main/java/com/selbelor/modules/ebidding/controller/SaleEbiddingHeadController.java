/*
 * Serves the supplier side of an e-bidding: it lists and counts bidding heads, shows a head with
 * its lines, confirmation items and attachment needs, and records the supplier's response,
 * refusal, quotes and price submissions. It also serves the bidding lobby views, where the
 * purchaser's lines may be shown, masked and ranked by the head's show flags. For Japanese and
 * Dutch biddings it accepts or rejects a proposed price. Every head lookup is scoped to the
 * current tenant through the els_account column. Quotes and Dutch accept/reject run under Redis
 * locks, and accept/reject results are pushed to the purchaser over a socket channel.
 */
package com.selbelor.modules.ebidding.controller;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.Enhance;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDemandDTO;
import com.selbelor.modules.bidding.enumerate.StageTypeEnum;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingSupplier;
import com.selbelor.modules.ebidding.entity.SaleEbiddingHead;
import com.selbelor.modules.ebidding.entity.SaleEbiddingItem;
import com.selbelor.modules.ebidding.entity.SaleEbiddingItemHis;
import com.selbelor.modules.ebidding.enumerate.EbiddingItemStatusEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingMethodEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingQuoteTypeEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingShowEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingStatusEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingTypeEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingWayEnum;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingSupplierService;
import com.selbelor.modules.ebidding.service.SaleEbiddingConfirmService;
import com.selbelor.modules.ebidding.service.SaleEbiddingHeadService;
import com.selbelor.modules.ebidding.service.SaleEbiddingItemHisService;
import com.selbelor.modules.ebidding.service.SaleEbiddingItemService;
import com.selbelor.modules.ebidding.vo.SaleEbiddingConfirmVO;
import com.selbelor.modules.ebidding.vo.SaleEbiddingHeadVO;
import com.selbelor.modules.socket.utils.SocketUtil;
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

import javax.annotation.Resource;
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
@RequestMapping("/ebidding/saleEbiddingHead")
@Api(tags="销售竞价头")
public class SaleEbiddingHeadController extends BaseController<SaleEbiddingHead, SaleEbiddingHeadService> {

    /**
     * Reads the supplier's own line rows by head id for the detail and lobby views, and single
     * lines for accept/reject.
     */
    @Autowired
    private SaleEbiddingItemService saleEbiddingItemService;

    /**
     * Holds the price proposals a supplier accepts or rejects; quoteAccept and quoteReject start
     * from one of these rows.
     */
    @Autowired
    private SaleEbiddingItemHisService saleEbiddingItemHisService;

    /**
     * Used only in queryById, to copy the reply status from the purchaser's supplier row that the
     * head points to through supplierListId.
     */
    @Autowired
    private PurchaseEbiddingSupplierService purchaseEbiddingSupplierService;

    /**
     * Supplies the purchaser's lines for a bidding (keyed by the head's relationId); the lobby
     * quote view displays and ranks them.
     */
    @Autowired
    private PurchaseEbiddingItemService purchaseEbiddingItemService;

    /**
     * Reads the confirmation items shown in the detail view.
     */
    @Autowired
    private SaleEbiddingConfirmService saleEbiddingConfirmService;

    /**
     * Provides the distributed locks used by quotePrice, quoteAccept and quoteReject, and the
     * presence entry written by setOnlineAccount.
     */
    @Autowired
    private RedisUtil redis;

    // 锁超时时间
    private final long LOCK_TIME_OUT = 100000;

    // 锁等待时间
    private final long LOCK_WAIT_TIME = 900;
    /**
     * Remote base-service calls: dictionary items for the count tabs, and the attachment demands
     * and attachments of a head.
     */
    @Resource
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
    @GetMapping(value = "/list")
    @RequiresPermissions("ebidding#saleEbiddingHead:list")
    public Result<?> queryPageList(SaleEbiddingHead saleHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
        // Filters come from the bound head fields plus the raw request parameters; pageNo and
        // pageSize default to 1 and 10 when absent.
        QueryWrapper<SaleEbiddingHead> queryWrapper = QueryGenerator.initQueryWrapper(saleHead, req.getParameterMap());
        Page<SaleEbiddingHead> page = new Page<SaleEbiddingHead>(pageNo, pageSize);
        IPage<SaleEbiddingHead> pageList = service.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 列表页标签数量
     * @param saleEbiddingHead
     * @param req
     * @return
     */
    @ApiOperation(value = "列表页页签数量查询", notes = "列表页页签数量查询")
    @GetMapping(value = "/count")
    @RequiresPermissions("ebidding#saleEbiddingHead:list")
    public Result<?> queryTabsCount(SaleEbiddingHead saleEbiddingHead, HttpServletRequest req) {
        // Builds one tab for all heads, then one tab per dictionary status that is in the fixed
        // status list below, each with its head count.
        List<CountVO> result = new ArrayList<>();
        String [] ids = null;
        // 请求参数表不可修改，复制一份
        Map<String, String[]> stringMap = new HashMap<>(req.getParameterMap());
        // The id field may carry a comma list; spaces are stripped and the list becomes an IN
        // filter, e.g. " a, b" gives ids ["a","b"]. The id is removed from both the entity and the
        // copied map so the generator does not also add a filter on the whole raw string.
        if(StringUtils.isNotBlank(saleEbiddingHead.getId())){
            ids = saleEbiddingHead.getId().replace(" ", "").split(",");
            saleEbiddingHead.setId(null);
            stringMap.remove("id");
        }
        QueryWrapper<SaleEbiddingHead> queryWrapper = QueryGenerator.initQueryWrapper(saleEbiddingHead, stringMap);
        if(ids != null && ids.length > 0){
            queryWrapper.in("id", (Object[]) ids);
        }

        // The grouped count is aliased to template_version so it can be read back through the
        // Integer getTemplateVersion of the head entity, which the list query must return.
        queryWrapper.select("ebidding_status", "count(0) as template_version");
        queryWrapper.groupBy("ebidding_status");

        List<SaleEbiddingHead> list = service.list(queryWrapper);
        // Grouping by ebidding_status gives one row per status, so toMap never sees a duplicate
        // key.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(SaleEbiddingHead::getEbiddingStatus, SaleEbiddingHead::getTemplateVersion));

        // The all count sums every group, including statuses that get no tab of their own; e.g.
        // counts {1:2, 3:5, 6:1} give 8 for all while status 6 has no tab.
        Integer all = 0;
        for (Map.Entry<String,Integer> entry : countMap.entrySet()){
            all += entry.getValue();
        }
        // The all tab carries a null status value.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "ebiddingStatus", null, all));
        // Tabs follow the dictionary's order, and only entries whose value is in the fixed list
        // are kept; a listed status with no heads gets count 0.
        List<DictDTO> srmContractStatus = invokeBaseRpcService.queryDictItemsByCode("srmEbiddingStatus", TenantContext.getTenant());
        String [] statuses = {"1","3","4","5","9","8","7","12"};
        List<String> statusList = Arrays.asList(statuses);
        for (DictDTO status : srmContractStatus) {
            if(statusList.contains(status.getValue())){
                Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
                result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(),status.getText()), "ebiddingStatus", status.getValue(), total));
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
    @GetMapping(value = "/queryById")
    @RequiresPermissions("ebidding#saleEbiddingHead:queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // The head must belong to the current tenant; it is then copied into the view object that
        // the calls below fill in.
        SaleEbiddingHead dbHead = service.getOne(new QueryWrapper<SaleEbiddingHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        SaleEbiddingHeadVO headVO = new SaleEbiddingHeadVO();
        BeanUtils.copyProperties(dbHead,headVO);
        // Reply status comes from the purchaser's supplier row, not from the sale head; if no row
        // is found, the VO keeps whatever the copy left.
        PurchaseEbiddingSupplier supplier = purchaseEbiddingSupplierService.getById(headVO.getSupplierListId());
        if(supplier!=null){
            headVO.setReplyStatus(supplier.getReplyStatus());
        }
        // 荷式逐条竞价获取接受明细
        if(EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())
        && EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())){
            // Only Dutch biddings run one line at a time get their accepted history rows attached.
            List<SaleEbiddingItemHis> saleEbiddingItemHisList = saleEbiddingItemHisService.queryAcceptDetail(dbHead);
            headVO.setPurchaseEbiddingItemHis(saleEbiddingItemHisList);
        }
        // 获取行信息
        List<SaleEbiddingItem> itemList = saleEbiddingItemService.selectByMainId(id);
        headVO.setPurchaseEbiddingItemList(itemList);
        // 获取确认事项
        List<SaleEbiddingConfirmVO> confirmList = saleEbiddingConfirmService.selectByMainId(id);
        headVO.setPurchaseEbiddingConfirmList(confirmList);
        // 获取资料需求
        List<SaleAttachmentDemandDTO> demandList = invokeBaseRpcService.selectSaleAttachmentDemandByMainId(id);
        headVO.setSaleAttachmentDemandList(demandList);
        // Attachment demands and uploaded attachments are both fetched remotely by the head id.
        List<SaleAttachmentDTO> attachmentList = invokeBaseRpcService.selectSaleAttachmentByMainId(id);
        headVO.setSaleAttachmentList(attachmentList);

        return Result.ok(headVO);
    }

    /**
     * 应标
     * @param webVO
     * @return
     */
    @AutoLog(value = "销售竞价头-应标")
    @ApiOperation(value = "应标", notes = "应标")
    @PostMapping("/acceptResponse")
    @RequiresPermissions("ebidding#saleEbiddingHead:acceptResponse")
    @SrmValidated
    public Result<?> acceptResponse(@RequestBody SaleEbiddingHeadVO webVO) {
        // Every check below runs before service.acceptResponse, so a failed Assert ends the
        // request with nothing saved.
        String headId = webVO.getId();
        Assert.hasText(headId, I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));

        SaleEbiddingHead dbSaleHead = service.getOne(new QueryWrapper<SaleEbiddingHead>().eq("id", headId).eq("els_account", TenantContext.getTenant()));

        // Responding is allowed only while the head waits for a reply and its response deadline is
        // still in the future.
        Assert.isTrue(EbiddingStatusEnum.WAIT_REPLY.getValue().equals(dbSaleHead.getEbiddingStatus()),
                I18nUtil.translate("i18n_alert_APSTdB_625ba16d", "当前无需应标"));
        Assert.isTrue(dbSaleHead.getEchoEndTime().after(new Date()), I18nUtil.translate("i18n_alert_dByRKIIRWxqdB_49648f43", "应标截止时间已过，不可应标"));

        // 资料需求校验
        // 校验必填的资料需求
        List<SaleAttachmentDemandDTO> demandList = invokeBaseRpcService.selectSaleAttachmentDemandByMainId(headId).stream().filter(demand -> "1".equals(demand.getRequired())).filter(demand -> StageTypeEnum.RESPONSE.getValue().equals(demand.getStageType())).collect(Collectors.toList());
        // Uploaded files are grouped by file type, ignoring blank types. Each required demand of
        // the response stage needs at least one file of its type: demands for A and B with uploads
        // A, A and C fail because B is missing.
        List<SaleAttachmentDTO> saleAttachmentList = webVO.getSaleAttachmentList();
        Map<String, List<SaleAttachmentDTO>> checkMap = saleAttachmentList.stream().filter(attachment -> StrUtil.isNotBlank(attachment.getFileType())).collect(Collectors.groupingBy(SaleAttachmentDTO::getFileType));
        for (SaleAttachmentDemandDTO demand : demandList) {
            Assert.isTrue(checkMap.containsKey(demand.getFileType()), I18nUtil.translate("i18n_alert_VpYPVXVIdAcjQIW_61f8e1a5", "请按照要求上传对应类型的文件！"));
        }

        // Tax handling depends on the head: when supplierTaxRate is "1", lines need a tax rate and
        // code; otherwise tax fields are cleared from every line.
        List<SaleEbiddingItem> itemList = webVO.getPurchaseEbiddingItemList();

        //行税率默认同步头数据,行税率有值的情况下取行上值
        if("1".equals(dbSaleHead.getSupplierTaxRate())){
            // With one-line-at-a-time bidding, a line keeps its own rate and code and takes the
            // header's only where its own is blank; both must be present after that fallback.
            if(EbiddingWayEnum.SINGLE.getValue().equals(dbSaleHead.getEbiddingWay())){
                for (SaleEbiddingItem item : itemList) {
                    // 行信息必须存在税率、税码
                    item.setTaxRate(StrUtil.isBlank(item.getTaxRate()) ? webVO.getTaxRate() : item.getTaxRate());
                    item.setTaxCode(StrUtil.isBlank(item.getTaxCode()) ? webVO.getTaxCode() : item.getTaxCode());
                    Assert.hasText(item.getTaxCode(), I18nUtil.translate("i18n_alert_cVHfoxOLV_76b200bd", "行信息税码不能为空"));
                    Assert.hasText(item.getTaxRate(), I18nUtil.translate("i18n_alert_cVHfIxOLV_379cc943", "行信息税率不能为空"));
                }
            }else{
                // 头信息必须存在税率、税码
                Assert.hasText(webVO.getTaxCode(), I18nUtil.translate("i18n_alert_eVHfoxOLV_ffe669a5", "头信息税码不能为空"));
                // For other bidding ways, the header rate and code are required and overwrite
                // every line's values.
                Assert.hasText(webVO.getTaxRate(), I18nUtil.translate("i18n_alert_eVHfIxOLV_c0d1322b", "头信息税率不能为空"));

                // 给所有行保存头的税率信息
                itemList.forEach(item -> {
                    item.setTaxCode(webVO.getTaxCode());
                    item.setTaxRate(webVO.getTaxRate());
                });
            }
        }else{
            // The supplier does not give tax here, so any rate or code sent on the lines is
            // dropped before saving.
            itemList.forEach(saleEbiddingItem -> {
                saleEbiddingItem.setTaxCode(null);
                saleEbiddingItem.setTaxRate(null);
            });
        }

        // A confirmation item whose must flag is "1" needs non-blank content; other items may be
        // left empty.
        List<SaleEbiddingConfirmVO> saleEbiddingConfirmList = webVO.getPurchaseEbiddingConfirmList();
        for (SaleEbiddingConfirmVO confirm : saleEbiddingConfirmList) {
            if("1".equals(confirm.getMust())){
                Assert.hasText(confirm.getContent(), I18nUtil.translate("i18n_alert_RLdlS_e2d502c9", "确认项必填"));
            }
        }

        // The service saves the response using the VO as adjusted above, including the tax values
        // rewritten on the lines.
        service.acceptResponse(webVO);
        return commonSuccessResult(3);
    }

    /**
     * 拒绝
     * @param id
     * @return
     */
    @AutoLog(value = "销售竞价头-拒绝")
    @ApiOperation(value = "拒绝", notes = "拒绝")
    @GetMapping("/rejectResponse")
    @RequiresPermissions("ebidding#saleEbiddingHead:reject")
    public Result<?> rejectResponse(@RequestParam(name = "id") String id) {
        // Refusal is allowed only in the same waiting-for-reply status as acceptResponse; there is
        // no deadline check here.
        SaleEbiddingHead dbSaleHead = service.getOne(new QueryWrapper<SaleEbiddingHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        Assert.isTrue(EbiddingStatusEnum.WAIT_REPLY.getValue().equals(dbSaleHead.getEbiddingStatus()),
                I18nUtil.translate("i18n_alert_APxqFK_568c05a7", "当前不可拒绝"));
        service.refuseResponse(dbSaleHead);

        return commonSuccessResult(3);
    }

    /**
     * 报价
     * @param headVO
     * @return
     */
    @AutoLog(value = "销售竞价头-报价")
    @ApiOperation(value = "报价", notes = "报价")
    @PostMapping("/quotePrice")
    @RequiresPermissions("ebidding#saleEbiddingHead:quotePrice")
    @SrmValidated
    public Result<?> quotePrice(@RequestBody SaleEbiddingHeadVO headVO) {
        // The lock key and value are both the head's relationId, so quotes from all suppliers on
        // the same bidding run one at a time.
        SaleEbiddingHead dbSaleHead = service.getOne(new QueryWrapper<SaleEbiddingHead>().eq("id", headVO.getId()).eq("els_account", TenantContext.getTenant()));
        // 加锁处理
        boolean isLock = redis.tryLockWithTimeout(dbSaleHead.getRelationId(), dbSaleHead.getRelationId(), 1000 * 60 + 1000, 60);
        // Failing to get the lock ends in a busy error and nothing is quoted.
        if(isLock) {
            try {
                service.quotePrice(headVO);
            }finally {
                // Released in finally, so a failing quote still frees the bidding for the next
                // supplier.
                redis.releaseDistributedLock(dbSaleHead.getRelationId(), dbSaleHead.getRelationId());
            }
            return commonSuccessResult(3);
        }else {
            throw new ELSBootException("当前系统繁忙，请稍后再试");
        }
    }

    /**
     * 竞价大厅头行信息查询
     * @param id
     * @return
     */
    @ApiOperation(value = "竞价大厅头行信息查询", notes = "竞价大厅头行信息查询")
    @GetMapping(value = "/queryBidLobbyDetail")
    @RequiresPermissions("ebidding#saleEbiddingHead:queryById")
    @Enhance(enhancePoint = "saleEbidding#queryBidLobbyDetail")
    public Result<?> queryBidLobbyDetail(@RequestParam(name = "id") String id) {
        // Returns the head and all of the supplier's own lines with no masking.
        SaleEbiddingHeadVO saleHeadVO = new SaleEbiddingHeadVO();
        SaleEbiddingHead dbHead = service.getOne(new QueryWrapper<SaleEbiddingHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        BeanUtils.copyProperties(dbHead,saleHeadVO);

        // 获取行信息
        List<SaleEbiddingItem> itemList = saleEbiddingItemService.selectByMainId(id);
        saleHeadVO.setPurchaseEbiddingItemList(itemList);
        // serviceTime carries the server's current time with the head.
        saleHeadVO.setServiceTime(new Date());
        return Result.ok(saleHeadVO);
    }

    /**
     * 英式竞价大厅报价信息查询
     * 需要注意大厅和头部信息的关联情况（抬头、抬行、抬价、抬排名）
     * @param id
     * @return
     */
    @ApiOperation(value = "英式竞价大厅报价信息查询", notes = "英式竞价大厅报价信息查询")
    @GetMapping(value = "/queryBidLobbyQuote")
    @RequiresPermissions("ebidding#saleEbiddingHead:queryById")
    @Enhance(enhancePoint = "saleEbidding#queryBidLobbyQuote")
    public Result<?> queryBidLobbyQuote(@RequestParam(name = "id") String id, @RequestParam(name = "itemNumber") String itemNumber) {
        // Builds the lobby rows for one item number. The head's supplierShow string decides
        // whether the purchaser's rows for all suppliers are shown, which fields are masked, and
        // whether ranks are computed.
        SaleEbiddingHeadVO saleHeadVO = new SaleEbiddingHeadVO();
        // 获取销售抬头单据
        SaleEbiddingHead dbHead = service.getOne(new QueryWrapper<SaleEbiddingHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        BeanUtils.copyProperties(dbHead,saleHeadVO);

        // 获取采购单所有行信息
        List<PurchaseEbiddingItem> allList = purchaseEbiddingItemService.selectByMainId(dbHead.getRelationId()).stream()
                .filter(item -> item.getItemNumber().equals(itemNumber)).collect(Collectors.toList());

        // 根据竞价单规则处理需要展示的行信息（抬头、抬行、抬价、抬排名）
        String supplierShow = dbHead.getSupplierShow() == null ? "" : dbHead.getSupplierShow();
        // Statuses in which supplier names are hidden when the NAME flag is absent; in any other
        // status names stay visible.
        List<String> statusList = Arrays.asList(EbiddingStatusEnum.NEW.getValue(), EbiddingStatusEnum.WAIT_REPLY.getValue(), EbiddingStatusEnum.BIDDING.getValue(), EbiddingStatusEnum.WAIT_BIDDING.getValue());
        List<SaleEbiddingItem> saleItemList;
        // supplierShow is checked by substring containment. With either the PRICE or NAME flag,
        // the purchaser's rows for every supplier on this item are shown; otherwise only the
        // supplier's own rows.
        if(supplierShow.contains(EbiddingShowEnum.PRICE.getValue()) || supplierShow.contains(EbiddingShowEnum.NAME.getValue())){
            // 直接拷贝采购单行信息数据
            saleItemList = SysUtil.copyProperties(allList, SaleEbiddingItem.class);
            for (SaleEbiddingItem saleItem : saleItemList) {
                // The purchaser row's id/relationId and elsAccount/toElsAccount are swapped so it
                // reads like a sale row. id becomes the sale item id, and elsAccount becomes the
                // quoting supplier's account, which the price mask and rank() rely on.
                String relationId = saleItem.getRelationId();
                saleItem.setRelationId(saleItem.getId());
                saleItem.setId(relationId);
                String toElsAccount = saleItem.getToElsAccount();
                saleItem.setToElsAccount(saleItem.getElsAccount());
                saleItem.setElsAccount(toElsAccount);

                // Name hiding applies only while the head status is in statusList and the NAME
                // flag is absent.
                if(statusList.contains(dbHead.getEbiddingStatus())){
                    // 供应商不可见时，清除供应商名
                    if(!supplierShow.contains(EbiddingShowEnum.NAME.getValue())){
                        saleItem.setSupplierName(null);
                    }
                }

                // Without the PRICE flag, all six price and amount fields are cleared on every row
                // whose supplier account (after the swap) is not the logged-in tenant, so only the
                // supplier's own prices remain.
                if(!supplierShow.contains(EbiddingShowEnum.PRICE.getValue())){
                    // 价格不可见时，仅保留当前登录供应商的价格
                    if(!getTenantId().equals(saleItem.getElsAccount())){
                        saleItem.setPrice(null);
                        saleItem.setNetPrice(null);
                        saleItem.setTaxAmount(null);
                        saleItem.setNetAmount(null);
                        saleItem.setTotalAmount(null);
                        saleItem.setNetTotalAmount(null);
                    }
                }
            }
        }else{
            // 仅查询销售供应商的报价信息
            saleItemList = saleEbiddingItemService.selectByMainId(id).stream()
                    .filter(item -> item.getItemNumber().equals(itemNumber)).collect(Collectors.toList());
        }

        // 排名处理
        if(supplierShow.contains(EbiddingShowEnum.RANK.getValue())){
            // Each row is ranked against the unmasked purchaser rows of this item, so masking
            // prices does not change the ranks.
            saleItemList.forEach(saleItem -> rank(allList, saleItem, dbHead.getEbiddingWay(), dbHead.getEbiddingType()));
        }

        // Rows are ordered by rank ascending with unranked rows last, e.g. ranks 2, null, 1 become
        // 1, 2, null. Without the RANK flag the order depends on whatever ranks the rows already
        // carry.
        saleItemList.sort(Comparator.comparing(SaleEbiddingItem::getQuoteRank, Comparator.nullsLast(Integer::compareTo)));
        saleHeadVO.setPurchaseEbiddingItemList(saleItemList);
        saleHeadVO.setServiceTime(new Date());
        return Result.ok(saleHeadVO);
    }

    /**
     * 排名处理
     * @param allList
     * @param saleItem
     * @param ebiddingWay
     * @param ebiddingType
     */
    private void rank(List<PurchaseEbiddingItem> allList, SaleEbiddingItem saleItem, String ebiddingWay, String ebiddingType){
        // The bidding type's enum sorts the purchaser rows; the rank is the 1-based position of
        // the first matching row in that order.
        List<PurchaseEbiddingItem> sortList = EbiddingTypeEnum.getEnumByValue(ebiddingType).sort(ebiddingWay, allList);

        // If no row matches, quoteRank is left unchanged; e.g. sorted relationIds [x, y, z] and a
        // row with id y get rank 2.
        for (int i = 0; i < sortList.size(); i++) {
            // For one-line and one-time bidding a row is matched by line (its id against the row's
            // relationId). For other ways it is matched by supplier account, so the supplier's
            // best-placed row sets the rank.
            if(EbiddingWayEnum.SINGLE.getValue().equals(ebiddingWay) || EbiddingWayEnum.DISPOSABLE.getValue().equals(ebiddingWay)){
                if(saleItem.getId().equals(sortList.get(i).getRelationId())){
                    int rank = i + 1;
                    saleItem.setQuoteRank(rank);
                    return;
                }
            }else{
                if(saleItem.getElsAccount().equals(sortList.get(i).getToElsAccount())){
                    int rank = i + 1;
                    saleItem.setQuoteRank(rank);
                    return;
                }
            }
        }
    }

    /**
     * 竞价大厅设置幅度上限
     * @param headVO
     * @return
     */
    @AutoLog(value = "销售竞价头-竞价大厅设置幅度上限")
    @ApiOperation(value = "竞价大厅设置幅度上限", notes = "竞价大厅设置幅度上限")
    @PostMapping("/setUpper")
    @RequiresPermissions("ebidding#saleEbiddingHead:setUpper")
    @SrmValidated
    public Result<?> setUpper(@RequestBody SaleEbiddingHeadVO headVO) {
        // Sets the upper limit of the change range on a head that is waiting to bid or bidding.
        Assert.hasText(headVO.getId(), I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
        Assert.notNull(headVO.getChangeRangeUpper(), I18nUtil.translate("i18n_alert_BzXWxOLV_1bde1ed7", "幅度上限不能为空"));
        SaleEbiddingHead dbHead = service.getOne(new QueryWrapper<SaleEbiddingHead>().eq("id", headVO.getId()).eq("els_account", TenantContext.getTenant()));


        Assert.isTrue(EbiddingStatusEnum.BIDDING.getValue().equals(dbHead.getEbiddingStatus())
                    || EbiddingStatusEnum.WAIT_BIDDING.getValue().equals(dbHead.getEbiddingStatus()), I18nUtil.translate("i18n_alert_RjoOuSOusntFqIGRBzXW_6c2eabad", "只有待竞价或竞价中的单据可以设置幅度上限"));
        // The new upper limit must be strictly above the stored change range: with a range of 5,
        // an upper limit of 5 is rejected and 6 is accepted.
        Assert.isTrue(headVO.getChangeRangeUpper().compareTo(dbHead.getChangeRange()) > 0, I18nUtil.translate("i18n_alert_BzXWlTfUBzIW_6c25d5b9", "幅度上限必须大于幅度下线"));

        dbHead.setChangeRangeUpper(headVO.getChangeRangeUpper());

        // The whole head read above is written back, with only changeRangeUpper altered.
        service.updateById(dbHead);

        return commonSuccessResult(3);
    }

    /**
     * 日式/荷式-接受报价
     * @param itemHisId
     * @param bidNumber
     * @return
     */
    @AutoLog(value = "日式/荷式-接受报价", busModule = "销售竞价头")
    @ApiOperation(value = "日式/荷式-接受报价", notes = "日式/荷式-接受报价")
    @GetMapping(value = "/quoteAccept")
    @RequiresPermissions("ebidding#saleEbiddingHead:acceptResponse")
    public Result<?> quoteAccept(@RequestParam("itemHisId") String itemHisId, BigDecimal bidNumber) throws InterruptedException {
        // bidNumber is bound from the request parameter of the same name and may be null;
        // setBidNumber returns the history row itself, so it can be chained.
        SaleEbiddingItemHis dbItemHis = saleEbiddingItemHisService.getById(itemHisId).setBidNumber(bidNumber);
        SaleEbiddingItem dbItem = saleEbiddingItemService.getById(dbItemHis.getItemId());
        // The line must still be bidding; for Dutch biddings the current round must also not have
        // ended.
        Assert.isTrue(EbiddingItemStatusEnum.BIDDING.getValue().equals(dbItem.getItemStatus()), I18nUtil.translate("i18n_alert_OusncWFnqyl_36ffc64e", "竞价中的行数据才可接受"));
        SaleEbiddingHead dbHead = service.getOne(new QueryWrapper<SaleEbiddingHead>().eq("id", dbItemHis.getHeadId()).eq("els_account", TenantContext.getTenant()));

        //荷式竞价，本轮结束后不可再接受报价
        if(EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())){
            Assert.isTrue(new Date().before(dbHead.getEndTime()), I18nUtil.translate("i18n_alert_vVsuIyWxOylSNFKum_f16d567e", "本轮报价已结束，不能接受或者拒绝价格！"));
        }

        // mapMsg collects the socket message; code, message and, for Dutch, remaining quantity and
        // method are added per branch before sending.
        SocketUtil socketUtil = SpringContextUtils.getBean(SocketUtil.class);
        Map<String,Object> mapMsg = new HashMap<>();
        mapMsg.put("relationId", dbHead.getRelationId());
        mapMsg.put("time", new Date());

        //荷式竞价
        if(EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())){
            // One constant key is shared by every Dutch acceptance. The head's relationId is the
            // lock value and is passed again when releasing.
            String lockKey = "ebidding_quote_accept";
            // The lock is tried with the class's timeout and wait constants; on failure a busy
            // error is thrown, and finally releases only a lock actually taken.
            boolean isLock = redis.tryLockWithTimeout(lockKey, dbHead.getRelationId(), LOCK_TIME_OUT, LOCK_WAIT_TIME);
            try {

                if(isLock) {
                    // In package bidding the bid number is forced to 1, whatever the request sent.
                    if (EbiddingWayEnum.PACKAGE.getValue().equals(dbHead.getEbiddingWay())){
                        bidNumber = BigDecimal.ONE;
                    }

                    // A null or zero bid number is rejected.
                    if (bidNumber == null || bidNumber.compareTo(BigDecimal.ZERO) == 0) {
                        throw new ELSBootException(I18nUtil.translate("i18n_alert_eBWRxOLVSNL0_3f48889b", "投标数量不能为空或者为0！"));
                    }

                    // For one-line bidding that forbids changing quantity, the bid must equal the
                    // required quantity. BigDecimal compareTo ignores scale, so 10 and 10.00 pass.
                    if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay()) && "0".equals(dbHead.getAllowModifyQuantity()) && bidNumber.compareTo(dbItem.getRequireQuantity()) != 0) {
                        throw new ELSBootException(I18nUtil.translate("i18n_alert_OutxiTcrBnWReBWRdrATVWRIR_3c58466c", "竞价单不允许修改标的数量，投标数量应该跟需求数量一致！"));
                    }

                    // 加锁后重新读取数据
                    dbItemHis = saleEbiddingItemHisService.getById(itemHisId).setBidNumber(bidNumber);
                    dbItem = saleEbiddingItemService.getById(dbItemHis.getItemId());
                    dbHead = service.getOne(new QueryWrapper<SaleEbiddingHead>().eq("id", dbItemHis.getHeadId()).eq("els_account", TenantContext.getTenant()));
                    SaleEbiddingItem quoteItem = new SaleEbiddingItem();
                    // The new item takes the history row's price fields but keeps the line's own
                    // id, relationId and remaining quantity, so the service sees the real line
                    // with the proposed prices.
                    BeanUtils.copyProperties(dbItemHis, quoteItem);

                    quoteItem.setId(dbItem.getId());
                    quoteItem.setRelationId(dbItem.getRelationId());
                    quoteItem.setRemainingQuantity(dbItem.getRemainingQuantity());

                    //价格检查
                    BigDecimal acceptPrice = checkPrice(dbHead, dbItem, quoteItem);

                    // The service records the acceptance at the price checkPrice returned.
                    service.quoteAccept(dbHead, dbItemHis, quoteItem, acceptPrice);

                    // Code 208 tells the purchaser channel that a price was accepted;
                    // remainingQuantity is taken from the line as re-read before the service call.
                    mapMsg.put("code", 208);
                    mapMsg.put("remainingQuantity", dbItem.getRemainingQuantity());
                    mapMsg.put("ebiddingMethod", EbiddingMethodEnum.DUTCH.getValue());
                    mapMsg.put("message", "[quotePriceTopic]荷式报价报价监听到消息-处理开始，竞价ID为[{" + dbHead.getRelationId() + "}]");
                    socketUtil.sendToPur(mapMsg, "CHANNEL_EBIDDING", dbHead.getRelationId());
                } else {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_HeiJWVRSKKW_c75d5308", "系统正忙，请稍候再试！"));
                }
            } finally {
                if (isLock) {
                    redis.releaseDistributedLock(lockKey, dbHead.getRelationId());
                }
            }
            //非荷式
        }else{
            // Non-Dutch acceptance runs without a lock and does not copy the remaining quantity
            // onto the item.
            SaleEbiddingItem quoteItem = new SaleEbiddingItem();
            BeanUtils.copyProperties(dbItemHis, quoteItem);

            quoteItem.setId(dbItem.getId());
            quoteItem.setRelationId(dbItem.getRelationId());

            //价格检查
            BigDecimal acceptPrice = checkPrice(dbHead, dbItem, quoteItem);

            service.quoteAccept(dbHead, dbItemHis, quoteItem, acceptPrice);
            mapMsg.put("code", 208);
            mapMsg.put("message", "[quotePriceTopic]非荷式报价报价监听到消息-处理开始，竞价ID为[{" + dbHead.getRelationId() + "}]");
            socketUtil.sendToPur(mapMsg, "CHANNEL_EBIDDING", dbHead.getRelationId());
        }

        return commonSuccessResult(3);
    }

    /**
     * Returns the proposed price to accept, after checking it is better than the price already on
     * the line. One-line bidding compares unit prices and other ways compare total amounts; a
     * tax-excluding quote type uses the net figures.
     */
    private BigDecimal checkPrice(SaleEbiddingHead dbHead, SaleEbiddingItem dbItem, SaleEbiddingItem quoteItem) {
        BigDecimal acceptPrice;
        BigDecimal dbPrice;
        if(EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())){
            acceptPrice = EbiddingQuoteTypeEnum.TAX_EXCLUDING.getValue().equals(dbHead.getQuoteType()) ? quoteItem.getNetPrice() : quoteItem.getPrice();
            dbPrice = EbiddingQuoteTypeEnum.TAX_EXCLUDING.getValue().equals(dbHead.getQuoteType()) ? dbItem.getNetPrice() : dbItem.getPrice();
        }else{
            acceptPrice = EbiddingQuoteTypeEnum.TAX_EXCLUDING.getValue().equals(dbHead.getQuoteType()) ? quoteItem.getNetTotalAmount() : quoteItem.getTotalAmount();
            dbPrice = EbiddingQuoteTypeEnum.TAX_EXCLUDING.getValue().equals(dbHead.getQuoteType()) ? dbItem.getNetTotalAmount() : dbItem.getTotalAmount();
        }
        // When the line has no positive price yet (null or 0) there is nothing to beat, and any
        // proposal is accepted.
        if(dbPrice != null && dbPrice.compareTo(BigDecimal.ZERO) > 0){
            // A forward bid needs a higher price and any other type a lower one; equal always
            // fails. E.g. stored 100: forward accepts 105 and refuses 95, and other types do the
            // reverse.
            boolean flag = EbiddingTypeEnum.FORWARD_BID.getValue().equals(dbHead.getEbiddingType()) ? acceptPrice.compareTo(dbPrice) > 0 : acceptPrice.compareTo(dbPrice) < 0;
            Assert.isTrue(flag, I18nUtil.translate("i18n_alert_IylHBnOuAcjumWxqylmum_96fe5d97", "已接受更符合竞价类型的价格，不可接受此价格"));
        }

        return acceptPrice;
    }

    /**
     * 拒绝报价
     *
     * @param itemHisId
     * @return
     */
    @AutoLog(value = "日式/荷式-拒绝报价", busModule = "销售竞价头")
    @ApiOperation(value = "日式/荷式-拒绝报价", notes = "日式/荷式-拒绝报价")
    @GetMapping(value = "/quoteReject")
    @RequiresPermissions("ebidding#saleEbiddingHead:reject")
    public Result<?> quoteReject(@RequestParam("itemHisId") String itemHisId) throws InterruptedException {
        // Mirrors quoteAccept without a bid number or price check: the line must be bidding, and a
        // Dutch round must still be open.
        SaleEbiddingItemHis dbItemHis = saleEbiddingItemHisService.getById(itemHisId);
        SaleEbiddingItem dbItem = saleEbiddingItemService.getById(dbItemHis.getItemId());
        Assert.isTrue(EbiddingItemStatusEnum.BIDDING.getValue().equals(dbItem.getItemStatus()), I18nUtil.translate("i18n_alert_OusncWFnqFK_36ffd7c7", "竞价中的行数据才可拒绝"));
        SaleEbiddingHead dbHead = service.getOne(new QueryWrapper<SaleEbiddingHead>().eq("id", dbItemHis.getHeadId()).eq("els_account", TenantContext.getTenant()));

        //荷式竞价，本轮结束后不可再拒绝报价
        if(EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())){
            Assert.isTrue(new Date().before(dbHead.getEndTime()), I18nUtil.translate("i18n_alert_vVsuIyWxOylSNFKum_f16d567e", "本轮报价已结束，不能接受或者拒绝价格！"));
        }

        SocketUtil socketUtil = SpringContextUtils.getBean(SocketUtil.class);
        Map<String,Object> mapMsg = new HashMap<>();
        mapMsg.put("relationId", dbHead.getRelationId());
        mapMsg.put("time", new Date());
        // Code 209 tells the purchaser channel a price was rejected; the message is sent after
        // either branch completes.
        mapMsg.put("code", 209);
        mapMsg.put("message", "[quotePriceTopic]监听到拒绝报价消息-处理开始，竞价ID为[{" + dbHead.getRelationId() + "}]");

        //荷式竞价
        if(EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())){
            // This key differs from the acceptance key, so a Dutch rejection never waits on a
            // Dutch acceptance, only on other rejections.
            String lockKey = "ebidding_quote_reject";
            boolean isLock = redis.tryLockWithTimeout(lockKey, dbHead.getRelationId(), LOCK_TIME_OUT, LOCK_WAIT_TIME);
            try {

                if(isLock) {
                    SaleEbiddingItem quoteItem = new SaleEbiddingItem();
                    BeanUtils.copyProperties(dbItemHis, quoteItem);

                    quoteItem.setId(dbItem.getId());
                    quoteItem.setRelationId(dbItem.getRelationId());

                    service.quoteReject(dbHead, dbItemHis, quoteItem);

                    // Only Dutch rejections add the line's remaining quantity and the method to
                    // the message.
                    mapMsg.put("remainingQuantity", dbItem.getRemainingQuantity());
                    mapMsg.put("ebiddingMethod", EbiddingMethodEnum.DUTCH.getValue());
                } else {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_HeiJWVRSKKW_c75d5308", "系统正忙，请稍候再试！"));
                }
            } finally {
                if (isLock) {
                    redis.releaseDistributedLock(lockKey, dbHead.getRelationId());
                }
            }
        //非荷式
        }else{
            SaleEbiddingItem quoteItem = new SaleEbiddingItem();
            BeanUtils.copyProperties(dbItemHis, quoteItem);

            quoteItem.setId(dbItem.getId());
            quoteItem.setRelationId(dbItem.getRelationId());

            service.quoteReject(dbHead, dbItemHis, quoteItem);
        }
        socketUtil.sendToPur(mapMsg, "CHANNEL_EBIDDING", dbHead.getRelationId());
        return commonSuccessResult(3);
    }

    /**
     * 设置在线供应状态
     *
     * @param headRelationId
     * @return
     */
    @ApiOperation(value = "设置在线供应状态", notes = "设置在线供应状态")
    @GetMapping(value = "/setOnlineAccount")
    @RequiresPermissions("ebidding#saleEbiddingHead:queryById")
    public Result<?> setOnlineAccount(@RequestParam("headRelationId") String headRelationId) {
        // 在线供应商缓存
        String redisKey = "online:cache:users:" + headRelationId + ":" + TenantContext.getTenant();
        // The key joins the bidding's relationId with the tenant, so each supplier has one entry
        // per bidding. Deleting first and then setting it with the time argument 6L renews the
        // entry on every call.
        redis.del(redisKey);
        redis.set(redisKey, TenantContext.getTenant(), 6L);
        return Result.ok();
    }

    /**
     * 价格提交
     * @param headVO
     * @return
     */
    @AutoLog(value = "价格提交", busModule = "价格提交")
    @ApiOperation(value = "价格提交", notes = "价格提交")
    @PostMapping("/priceSubmission")
    @RequiresPermissions("ebidding#saleEbiddingHead:quotePrice")
    public Result<?> priceSubmission(@RequestBody SaleEbiddingHeadVO headVO) {
        // No checks or locking happen here; the service handles the whole submission.
        service.priceSubmission(headVO);
        return Result.ok();
    }

}

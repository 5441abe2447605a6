/*
 * Serves HTTP endpoints that let the current tenant view and act on quotation enquiries. The list
 * and lookup endpoints read EnquirySubstituteHead rows whose to_els_account is the current tenant.
 * For the lookup, items from EnquirySubstituteItemService are added, along with attachments and
 * attachment demands fetched over InvokeBaseRpcService. The confirm, save and quote endpoints work
 * on the SaleEnquiryHead with the same id. They load it through getTenantSaleHead, check its
 * status and deadlines against the request, and then pass it to SaleEnquiryItemService or
 * SaleEnquiryHeadService. Quote also checks item prices and required attachment types before it
 * hands off. Failed checks use Spring Assert, so they end the request with an
 * IllegalArgumentException that carries the translated message.
 */
package com.selbelor.modules.enquiry.controller;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.FormCommit;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.BigDecimalUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDemandDTO;
import com.selbelor.modules.bidding.enumerate.StageTypeEnum;
import com.selbelor.modules.enquiry.entity.EnquirySubstituteHead;
import com.selbelor.modules.enquiry.entity.EnquirySubstituteItem;
import com.selbelor.modules.enquiry.entity.SaleEnquiryHead;
import com.selbelor.modules.enquiry.entity.SaleEnquiryItem;
import com.selbelor.modules.inquiry.api.enumerate.EnquiryStatusEnum;
import com.selbelor.modules.enquiry.service.EnquirySubstituteHeadService;
import com.selbelor.modules.enquiry.service.EnquirySubstituteItemService;
import com.selbelor.modules.enquiry.service.SaleEnquiryHeadService;
import com.selbelor.modules.enquiry.service.SaleEnquiryItemService;
import com.selbelor.modules.enquiry.vo.SaleEnquiryHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 代报价询价头
 */
@RestController
@RequestMapping("/enquiry/enquirySubstituteHead")
@Api(tags = "询价代报价头")
public class EnquirySubstituteHeadController extends BaseController<EnquirySubstituteHead, EnquirySubstituteHeadService> {

    private static final Logger log = LoggerFactory.getLogger(EnquirySubstituteHeadController.class);

    @Autowired
    private EnquirySubstituteItemService enquirySubstituteItemService;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    /**
     * Injected as a lazy proxy, so the actual bean is resolved on first use rather than when this
     * controller is built.
     */
    @Lazy
    @Resource
    private SaleEnquiryHeadService saleEnquiryHeadService;
    @Resource
    @Lazy
    private SaleEnquiryItemService saleEnquiryItemService;

    /**
     * 分页列表查询
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @PermissionDataView(businessType = "enquirySubstituteHead")
    @RequiresPermissions("enquiry#enquirySubstituteHead:list")
    public Result<?> queryPageList(EnquirySubstituteHead enquirySubstituteHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator turns the bound entity and request parameters into filters; the
        // conditions added next always apply on top of them.
        QueryWrapper<EnquirySubstituteHead> queryWrapper = QueryGenerator.initQueryWrapper(enquirySubstituteHead, req.getParameterMap());
        // Whatever the caller filters on, only heads addressed to the current tenant are returned,
        // and cancelled enquiries never appear.
        queryWrapper.lambda()
                .eq(EnquirySubstituteHead::getToElsAccount, getTenantId())
                .ne(EnquirySubstituteHead::getEnquiryStatus, EnquiryStatusEnum.CANCEL.getValue());
        // pageNo is 1-based and defaults to 1; pageSize defaults to 10, so a bare request returns
        // rows 1 to 10.
        Page<EnquirySubstituteHead> page = new Page<>(pageNo, pageSize);
        IPage<EnquirySubstituteHead> pageList = service.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 通过id查询
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("enquiry#enquirySubstituteHead:queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Both the id and to_els_account must match the current tenant, so an id belonging to
        // another tenant yields no row.
        EnquirySubstituteHead dbHead = service.getOne(new QueryWrapper<EnquirySubstituteHead>().eq("id", id).eq("to_els_account", TenantContext.getTenant()));
        SaleEnquiryHeadVO headVO = new SaleEnquiryHeadVO();
        BeanUtils.copyProperties(dbHead, headVO);
        List<EnquirySubstituteItem> substituteItemList = enquirySubstituteItemService.selectByMainId(id);
        // The items are copied into a new list, which widens the element type; this compiles
        // because EnquirySubstituteItem is assignable to SaleEnquiryItem.
        List<SaleEnquiryItem> itemList = new ArrayList<>(substituteItemList);
        headVO.setSaleEnquiryItemList(itemList);
        // Attachments and attachment demands are looked up by the head id alone, through the RPC
        // service.
        List<SaleAttachmentDTO> saleAttachmentList = invokeBaseRpcService.selectSaleAttachmentByMainId(id);
        headVO.setSaleAttachmentList(saleAttachmentList);
        List<SaleAttachmentDemandDTO> demandList = invokeBaseRpcService.selectSaleAttachmentDemandByMainId(id);
        headVO.setSaleAttachmentDemandList(demandList);
        return Result.ok(headVO);
    }

    /**
     * 确认报价
     */
    @AutoLog(value = "代报价询价头-确认报价")
    @ApiOperation(value = "确认报价", notes = "确认报价")
    @PostMapping(value = "/confirm")
    @RequiresPermissions("enquiry#SaleEnquiryHead:confirm")
    @SrmValidated
    public Result<?> confirm(@RequestBody SaleEnquiryHead head) {
        Assert.hasText(head.getId(), I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
        // The head is loaded through getTenantSaleHead, so confirmation only ever acts on a
        // SaleEnquiryHead owned by the current tenant.
        SaleEnquiryHead dbHead = getTenantSaleHead(head.getId());
        // Confirmation only applies to heads that have a confirmation deadline; without one there
        // is nothing to confirm.
        Assert.notNull(dbHead.getQuoteConfirmTime(), I18nUtil.translate("i18n_alert_STRLsu_60685988", "无需确认报价"));
        // Flag "0" means not yet confirmed; quote later requires "1", so confirming twice is
        // refused here.
        Assert.isTrue("0".equals(dbHead.getQuoteConfirmFlag()), I18nUtil.translate("i18n_alert_STVBRLsu_74ec2268", "无需重复确认报价"));
        // The deadline must still be strictly in the future: a deadline of 10:00 rejects a request
        // arriving at 10:00:01.
        Assert.isTrue(dbHead.getQuoteConfirmTime().after(new Date()), I18nUtil.translate("i18n_alert_KIIRWxqtk_b7df80ca", "时间已过，不可操作"));
        saleEnquiryItemService.quoteConfirm(dbHead);
        return commonSuccessResult(3);
    }

    /**
     * 保存
     */
    @AutoLog(value = "代报价询价头-保存")
    @ApiOperation(value = "保存", notes = "保存")
    @PostMapping(value = "/save")
    @RequiresPermissions("enquiry#SaleEnquiryHead:save")
    @SrmValidated
    public Result<?> save(@RequestBody SaleEnquiryHeadVO saleHeadVO) {
        SaleEnquiryHead head = new SaleEnquiryHead();
        // The request VO is copied into a plain head, which becomes the object actually saved.
        BeanUtils.copyProperties(saleHeadVO, head);
        SaleEnquiryHead dbHead = getTenantSaleHead(saleHeadVO.getId());
        // This is a stale-form check: the status the client last saw must equal the stored status,
        // or the user is told to refresh.
        Assert.isTrue(dbHead.getEnquiryStatus().equals(head.getEnquiryStatus()), I18nUtil.translate("i18n_alert_APtFzEhbHrWVXVSsK_2a0afd21", "当前单据状态发生更改,请刷新后重试"));
        // Saving is allowed only while quoting, bargaining or after regret; any other stored
        // status is refused.
        List<String> statusList = Arrays.asList(EnquiryStatusEnum.QUOTING.getValue(), EnquiryStatusEnum.BARGAIN.getValue(), EnquiryStatusEnum.REGRET.getValue());
        Assert.isTrue(statusList.contains(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_RqtksusWIusSIMBntF_a17c3b24", "只可操作报价中、议价中或已悔标的单据"));
        // Unlike quote, the head built from the request is passed on rather than the stored one,
        // so header fields sent by the client reach the service.
        saleEnquiryHeadService.save(head, saleHeadVO.getSaleEnquiryItemList(), saleHeadVO.getSaleAttachmentList());
        return commonSuccessResult(3);
    }

    /**
     * 报价
     */
    @AutoLog(value = "代报价询价头-报价")
    @ApiOperation(value = "报价", notes = "报价")
    @PostMapping(value = "/quote")
    @RequiresPermissions("enquiry#SaleEnquiryHead:quote")
    @SrmValidated
    @FormCommit
    public Result<?> quote(@RequestBody SaleEnquiryHeadVO saleHeadVO) {
        Assert.notEmpty(saleHeadVO.getSaleEnquiryItemList(), I18nUtil.translate("i18n_alert_cdIxOLV_e4453e71", "行项目不能为空"));
        Assert.hasText(saleHeadVO.getId(), I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
        // Prices are checked before any database read, so a negative value is rejected without
        // loading the head.
        checkPrice(saleHeadVO);
        SaleEnquiryHead dbHead = getTenantSaleHead(saleHeadVO.getId());
        Assert.isTrue(dbHead.getEnquiryStatus().equals(saleHeadVO.getEnquiryStatus()), I18nUtil.translate("i18n_alert_APtFzEhbHrWVXVSsK_2a0afd21", "当前单据状态发生更改,请刷新后重试"));
        // 存在报价确认截止时间时，须已完成报价确认才可报价
        if (dbHead.getQuoteConfirmTime() != null) {
            Assert.isTrue("1".equals(dbHead.getQuoteConfirmFlag()), I18nUtil.translate("i18n_alert_suRLyRKIPLHcsuRLWxiTDJsu_e9a10fb2", "报价确认截止时间前未进行报价确认，不允许提交报价"));
        }
        List<String> statusList = Arrays.asList(EnquiryStatusEnum.QUOTING.getValue(), EnquiryStatusEnum.BARGAIN.getValue(), EnquiryStatusEnum.REGRET.getValue());
        Assert.isTrue(statusList.contains(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_APzExiTsu_3e65ad91", "当前状态不允许报价"));
        // Only demands that are both required ("1") and belong to the quote stage take part in the
        // upload check.
        List<SaleAttachmentDemandDTO> demandList = invokeBaseRpcService.selectSaleAttachmentDemandByMainId(dbHead.getId())
                .stream().filter(demand -> "1".equals(demand.getRequired()) && StageTypeEnum.QUOTE.getValue().equals(demand.getStageType())).collect(Collectors.toList());
        List<SaleAttachmentDTO> saleAttachmentList = invokeBaseRpcService.selectSaleAttachmentByMainId(dbHead.getId());
        // Stored attachments are grouped by file type, skipping blank types. Files sent in this
        // request's attachment list are not included, so they do not satisfy a demand.
        Map<String, List<SaleAttachmentDTO>> checkMap = saleAttachmentList.stream()
                .filter(attachment -> StrUtil.isNotBlank(attachment.getFileType()))
                .collect(Collectors.groupingBy(SaleAttachmentDTO::getFileType));
        // Every required type needs at least one uploaded file. For example, demands for types A
        // and B with only A uploaded fail on B.
        for (SaleAttachmentDemandDTO demand : demandList) {
            Assert.isTrue(checkMap.containsKey(demand.getFileType()), I18nUtil.translate("i18n_alert_VpYPVXVIdAcjQIW_61f8e1a5", "请按照要求上传对应类型的文件！"));
        }
        // The stored head is passed on, together with the items and attachments from the request.
        saleEnquiryHeadService.quote(dbHead, saleHeadVO.getSaleEnquiryItemList(), saleHeadVO.getSaleAttachmentList());
        return commonSuccessResult(3);
    }

    /**
     * 判断是否存在负价格
     *
     * @param vo
     */
    private void checkPrice(SaleEnquiryHeadVO vo) {
        // Only the item list is examined; an empty or null list passes without any check.
        List<SaleEnquiryItem> saleEnquiryItemList = vo.getSaleEnquiryItemList();
        if (CollectionUtils.isEmpty(saleEnquiryItemList)) {
            return;
        }
        // Five amounts are checked on each item, and the first negative one stops the whole
        // request.
        saleEnquiryItemList.forEach(e -> {
            comparePrice(e.getBudgetPrice());
            comparePrice(e.getPrice());
            comparePrice(e.getNetPrice());
            comparePrice(e.getTaxAmount());
            comparePrice(e.getNetAmount());
        });
    }

    /**
     * Returns the SaleEnquiryHead only when both the id and to_els_account match the current
     * tenant. MyBatis-Plus getOne gives null when no row matches.
     */
    private SaleEnquiryHead getTenantSaleHead(String id) {
        return saleEnquiryHeadService.getOne(new QueryWrapper<SaleEnquiryHead>().eq("id", id).eq("to_els_account", TenantContext.getTenant()));
    }

    private void comparePrice(BigDecimal budgetPrice) {
        // ObjectUtils.isEmpty is true only for null here, so a missing amount is skipped and zero
        // is still checked.
        if (ObjectUtils.isEmpty(budgetPrice)) {
            return;
        }
        // Zero passes; only a value below zero, such as -0.01, fails. The parameter name is
        // budgetPrice, but every amount is routed through here.
        boolean less = BigDecimalUtils.lessThan(budgetPrice, BigDecimal.ZERO);
        Assert.isTrue(!less, I18nUtil.translate("i18n_alert_umxOKBW_96a86b0b", "价格不能是负数"));
    }

}

/*
 * Serves the supplier-side enquiry head REST endpoints: a paged list, status counts, detail, quote
 * confirmation, save, quote submission and an attachment-deletion check. Every endpoint that takes
 * a head id loads the head by that id and by the current tenant's els_account. It then checks
 * state with Spring Assert or ELSBootException, both carrying translated messages, before it hands
 * writes to SaleEnquiryHeadService or SaleEnquiryItemService. Attachments, attachment demands and
 * dictionary items come through InvokeBaseRpcService. Save and quote treat the status sent by the
 * client as a staleness token that must match the stored status.
 */
package com.selbelor.modules.enquiry.controller;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.FormCommit;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.BigDecimalUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDemandDTO;
import com.selbelor.modules.bidding.enumerate.StageTypeEnum;
import com.selbelor.modules.enquiry.entity.SaleEnquiryHead;
import com.selbelor.modules.enquiry.entity.SaleEnquiryItem;
import com.selbelor.modules.inquiry.api.enumerate.EnquiryStatusEnum;
import com.selbelor.modules.enquiry.service.SaleEnquiryHeadService;
import com.selbelor.modules.enquiry.service.SaleEnquiryItemService;
import com.selbelor.modules.logisticspurchase.enquiry.utils.CostTranslateDictUtil;
import com.selbelor.modules.enquiry.vo.SaleEnquiryHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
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
 * @Description: 供方询价头
 */
@RestController
@RequestMapping("/enquiry/saleEnquiryHead")
@Api(tags = "供方询价头")
public class SaleEnquiryHeadController extends BaseController<SaleEnquiryHead, SaleEnquiryHeadService> {

    private static final Logger log = LoggerFactory.getLogger(SaleEnquiryHeadController.class);

    /**
     * Loads item rows by head id for detail and for the deletion check, and performs the quote
     * confirmation.
     */
    @Autowired
    private SaleEnquiryItemService saleEnquiryItemService;

    /**
     * Remote calls for sale attachments, attachment demands and dictionary items; the controller
     * keeps no local copies of them.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 分页列表查询
     *
     * @param saleEnquiryHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("enquiry#saleEnquiryHead:list")
    public Result<?> queryPageList(SaleEnquiryHead saleEnquiryHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Conditions come from the bound entity fields plus the raw request parameters; the cancel
        // exclusion is added afterwards and ANDed in, so cancelled heads stay out whatever filters
        // are passed.
        QueryWrapper<SaleEnquiryHead> queryWrapper = QueryGenerator.initQueryWrapper(saleEnquiryHead, req.getParameterMap());
        queryWrapper.lambda().ne(SaleEnquiryHead::getEnquiryStatus, EnquiryStatusEnum.CANCEL.getValue());

        // pageNo is 1-based; without parameters the first page of 10 rows is returned.
        Page<SaleEnquiryHead> page = new Page<>(pageNo, pageSize);
        IPage<SaleEnquiryHead> pageList = service.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 移动端状态数量查询
     *
     * @param saleEnquiryHead
     * @param req
     * @return
     */
    @ApiOperation(value = "移动端状态数量查询", notes = "移动端状态数量查询")
    @GetMapping(value = "/count")
    @RequiresPermissions("enquiry#saleEnquiryHead:list")
    public Result<?> queryStatusCount(SaleEnquiryHead saleEnquiryHead,
                                      HttpServletRequest req) {
        QueryWrapper<SaleEnquiryHead> queryWrapper = QueryGenerator.initQueryWrapper(saleEnquiryHead, req.getParameterMap());
        // Only the four counted statuses are loaded, and the counts are then made in memory with
        // one pass per status. Example: rows QUOTING, QUOTING, BARGAIN give quoting 2, quoted 0,
        // noQuote 0, bargain 1.
        queryWrapper.lambda().in(SaleEnquiryHead::getEnquiryStatus, EnquiryStatusEnum.QUOTING.getValue(),
                EnquiryStatusEnum.QUOTED.getValue(),
                EnquiryStatusEnum.NO_QUOTE.getValue(),
                EnquiryStatusEnum.BARGAIN.getValue()
                );
        List<SaleEnquiryHead> list = service.list(queryWrapper);
        long quoting = list.stream().filter(head -> EnquiryStatusEnum.QUOTING.getValue().equals(head.getEnquiryStatus())).count();
        long quoted = list.stream().filter(head -> EnquiryStatusEnum.QUOTED.getValue().equals(head.getEnquiryStatus())).count();
        long noquote = list.stream().filter(head -> EnquiryStatusEnum.NO_QUOTE.getValue().equals(head.getEnquiryStatus())).count();
        long bargain = list.stream().filter(head -> EnquiryStatusEnum.BARGAIN.getValue().equals(head.getEnquiryStatus())).count();

        Map<String, Long> result = new HashMap<>();
        result.put("quoting", quoting);
        result.put("quoted", quoted);
        // The response key is camel-cased "noQuote", unlike the local variable.
        result.put("noQuote",noquote);
        result.put("bargain",bargain);
        return Result.ok(result);
    }

    @ApiOperation(value = "通过id查询详情", notes = "通过id查询详情")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("enquiry#SaleEnquiryHead:queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // The tenant condition keeps heads of other accounts from being returned; items,
        // attachments and demands below are fetched by the raw id parameter.
        SaleEnquiryHead dbHead = service.getOne(new QueryWrapper<SaleEnquiryHead>().eq("id", id).eq("els_account",TenantContext.getTenant()));
        SaleEnquiryHeadVO headVO = new SaleEnquiryHeadVO();
        BeanUtils.copyProperties(dbHead,headVO);

        List<SaleEnquiryItem> itemList = saleEnquiryItemService.selectByMainId(id);
        // Translation runs on the item list before the same list object is set on the VO.
        CostTranslateDictUtil.build().translateSale(itemList);
        headVO.setSaleEnquiryItemList(itemList);

        List<SaleAttachmentDTO> attachmentList = invokeBaseRpcService.selectSaleAttachmentByMainId(id);
        headVO.setSaleAttachmentList(attachmentList);

        List<SaleAttachmentDemandDTO> demandList = invokeBaseRpcService.selectSaleAttachmentDemandByMainId(id);
        headVO.setSaleAttachmentDemandList(demandList);
        return Result.ok(headVO);
    }

    /**
     * 确认报价
     *
     * @param head
     * @return
     */
    @AutoLog(value = "供方询价头-确认报价")
    @ApiOperation(value = "确认报价", notes = "确认报价")
    @PostMapping(value = "/confirm")
    @RequiresPermissions("enquiry#SaleEnquiryHead:confirm")
    @SrmValidated
    public Result<?> confirm(@RequestBody SaleEnquiryHead head){
        // Checks run in order: id present, a confirmation deadline exists, the stored flag is
        // still "0", and the deadline is still ahead. Example: deadline 10:00 with now 10:05 makes
        // after() false and rejects the call.
        Assert.hasText(head.getId(), I18nUtil.translate("i18n_alert_empty_header_id","头信息id不能为空"));
        SaleEnquiryHead dbHead = service.getOne(new QueryWrapper<SaleEnquiryHead>().eq("id", head.getId()).eq("els_account",TenantContext.getTenant()));
        Assert.notNull(dbHead.getQuoteConfirmTime(), I18nUtil.translate("i18n_alert_STRLsu_60685988","无需确认报价"));
        Assert.isTrue("0".equals(dbHead.getQuoteConfirmFlag()),I18nUtil.translate("i18n_alert_STVBRLsu_74ec2268","无需重复确认报价"));
        Assert.isTrue( dbHead.getQuoteConfirmTime().after(new Date()),I18nUtil.translate("i18n_alert_KIIRWxqtk_b7df80ca","时间已过，不可操作"));
        // The stored head is passed, not the request body, so only the id from the request affects
        // confirmation.
        saleEnquiryItemService.quoteConfirm(dbHead);
        return commonSuccessResult(3);
    }

    @AutoLog(value = "供方询价头-保存")
    @ApiOperation(value = "保存", notes = "保存")
    @PostMapping(value = "/save")
    @RequiresPermissions("enquiry#SaleEnquiryHead:save")
    @SrmValidated
    public Result<?> save(@RequestBody SaleEnquiryHeadVO saleHeadVO){
        SaleEnquiryHead head = new SaleEnquiryHead();
        // The copied entity carries the client's status, which is compared below with the stored
        // one to detect a change made in the meantime.
        BeanUtils.copyProperties(saleHeadVO,head);
        SaleEnquiryHead dbHead = service.getOne(new QueryWrapper<SaleEnquiryHead>().eq("id", saleHeadVO.getId()).eq("els_account",TenantContext.getTenant()));
        Assert.isTrue(dbHead.getEnquiryStatus().equals(head.getEnquiryStatus()), I18nUtil.translate("i18n_alert_APtFzEhbHrWVXVSsK_2a0afd21","当前单据状态发生更改,请刷新后重试"));
        // Saving is allowed only in QUOTING, BARGAIN or REGRET, the same set that quote accepts.
        List<String> statusList = Arrays.asList(EnquiryStatusEnum.QUOTING.getValue(), EnquiryStatusEnum.BARGAIN.getValue(),EnquiryStatusEnum.REGRET.getValue());
        Assert.isTrue(statusList.contains(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_RqtksusWIusSIMBntF_a17c3b24","只可操作报价中、议价中或已悔标的单据"));
        // Unlike quote, the head built from the request is passed on, together with its items and
        // attachments.
        service.save(head, saleHeadVO.getSaleEnquiryItemList(), saleHeadVO.getSaleAttachmentList());
        return commonSuccessResult(3);
    }

    @AutoLog(value = "供方询价头-报价")
    @ApiOperation(value = "报价", notes = "报价")
    @PostMapping(value = "/quote")
    @RequiresPermissions("enquiry#SaleEnquiryHead:quote")
    @SrmValidated
    @FormCommit
    public Result<?> quote(@RequestBody SaleEnquiryHeadVO saleHeadVO){
        // Request-only checks (items present, id present, no negative amounts) run before any
        // database read.
        Assert.notEmpty(saleHeadVO.getSaleEnquiryItemList(),I18nUtil.translate("i18n_alert_cdIxOLV_e4453e71","行项目不能为空"));
        Assert.hasText(saleHeadVO.getId(), I18nUtil.translate("i18n_alert_empty_header_id","头信息id不能为空"));
        checkPrice(saleHeadVO);
        SaleEnquiryHead dbHead = service.getOne(new QueryWrapper<SaleEnquiryHead>().eq("id", saleHeadVO.getId()).eq("els_account",TenantContext.getTenant()));
        Assert.isTrue(dbHead.getEnquiryStatus().equals(saleHeadVO.getEnquiryStatus()), I18nUtil.translate("i18n_alert_APtFzEhbHrWVXVSsK_2a0afd21","当前单据状态发生更改,请刷新后重试"));
        // When a confirmation deadline exists, quoting requires the stored flag to be "1"; confirm
        // only proceeds while that flag is "0".
        if(dbHead.getQuoteConfirmTime()!=null){
            Assert.isTrue("1".equals(dbHead.getQuoteConfirmFlag()), I18nUtil.translate("i18n_alert_suRLyRKIPLHcsuRLWxiTDJsu_e9a10fb2","报价确认截止时间前未进行报价确认，不允许提交报价"));
        }
        List<String> statusList = Arrays.asList(EnquiryStatusEnum.QUOTING.getValue(), EnquiryStatusEnum.BARGAIN.getValue(),EnquiryStatusEnum.REGRET.getValue());
        Assert.isTrue(statusList.contains(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_APzExiTsu_3e65ad91","当前状态不允许报价"));
        // Only demands marked required "1" for the QUOTE stage are enforced.
        List<SaleAttachmentDemandDTO> demandList = invokeBaseRpcService.selectSaleAttachmentDemandByMainId(dbHead.getId()).stream()
                .filter(demand -> "1".equals(demand.getRequired()) && StageTypeEnum.QUOTE.getValue().equals(demand.getStageType()))
                .collect(Collectors.toList());
        List<SaleAttachmentDTO> saleAttachmentList = invokeBaseRpcService.selectSaleAttachmentByMainId(dbHead.getId());
        // Stored attachments, not those in this request, are grouped by non-blank file type, and
        // each required demand's file type must appear as a key. Example: demands for types A and
        // B with stored attachments A, A leave B missing, and the quote is rejected.
        Map<String, List<SaleAttachmentDTO>> checkMap = saleAttachmentList.stream()
                .filter(attachment -> StrUtil.isNotBlank(attachment.getFileType()))
                .collect(Collectors.groupingBy(SaleAttachmentDTO::getFileType));
        for(SaleAttachmentDemandDTO demand:demandList){
            Assert.isTrue(checkMap.containsKey(demand.getFileType()), I18nUtil.translate("i18n_alert_VpYPVXVIdAcjQIW_61f8e1a5","请按照要求上传对应类型的文件！"));
        }
        // The stored head is passed, so header fields sent by the client other than id and status
        // do not reach the quote.
        service.quote(dbHead,saleHeadVO.getSaleEnquiryItemList(), saleHeadVO.getSaleAttachmentList());
        return commonSuccessResult(3);
    }

    /**
     * Returns quietly on a null or empty item list; quote has already asserted that the list is
     * non-empty.
     */
    private void checkPrice(SaleEnquiryHeadVO head){
        List<SaleEnquiryItem> saleEnquiryItemList = head.getSaleEnquiryItemList();
        if(CollectionUtils.isEmpty(saleEnquiryItemList)){
            return;
        }

        // Five amounts are checked on each item; a null amount is skipped and the first negative
        // one stops the request.
        saleEnquiryItemList.forEach(e->{
            comparePrice(e.getBudgetPrice());
            comparePrice(e.getPrice());
            comparePrice(e.getNetPrice());
            comparePrice(e.getTaxAmount());
            comparePrice(e.getNetAmount());
        });
    }

    /**
     * Receives each of the five item amounts in turn, whatever the parameter name suggests.
     */
    private void comparePrice(BigDecimal budgetPrice){
        if(ObjectUtils.isEmpty(budgetPrice)){
            return;
        }
        // The comparison is strict, so zero passes while -0.01 is rejected.
        boolean less = BigDecimalUtils.lessThan(budgetPrice,BigDecimal.ZERO);
        Assert.isTrue(!less,I18nUtil.translate("i18n_alert_umxOKBW_96a86b0b","价格不能是负数"));
    }

    /**
     * 列表页页签数量查询
     *
     * @param saleEnquiryHead
     * @param req
     * @return
     */
    @ApiOperation(value = "列表页页签数量查询", notes = "列表页页签数量查询")
    @GetMapping(value = "/queryTabsCount")
    @RequiresPermissions("enquiry#SaleEnquiryHead:list")
    public Result<?> queryTabsCount(SaleEnquiryHead saleEnquiryHead, HttpServletRequest req) {
        List<CountVO> result=new ArrayList<>();
        QueryWrapper<SaleEnquiryHead> queryWrapper = QueryGenerator.initQueryWrapper(saleEnquiryHead, req.getParameterMap());
        // The row count is aliased to template_version, so each returned entity carries its
        // status's count in templateVersion; grouping by status gives one row per status and keeps
        // the toMap keys unique.
        queryWrapper.select("enquiry_status","count(0) as template_version");
        queryWrapper.groupBy("enquiry_status");
        List<SaleEnquiryHead> list = service.list(queryWrapper);
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(SaleEnquiryHead::getEnquiryStatus , SaleEnquiryHead::getTemplateVersion));
        // The "all" total sums every grouped status, including ones without a tab; unlike /list,
        // cancelled heads are not excluded. Example: counts {1:3, 5:2} give all 5, a tab "1" of 3
        // and no tab for "5".
        Integer all=0;
        for (Map.Entry<String,Integer> entry:countMap.entrySet()){
            all+=entry.getValue();
        }
        result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"), "enquiryStatus",null, all));
        // Tab labels and order come from the srmEnquiryStatus dictionary for the current tenant.
        List<DictDTO> srmContractStatus = invokeBaseRpcService.queryDictItemsByCode("srmEnquiryStatus", TenantContext.getTenant());
        // Only dictionary items whose value is in this array get a tab, in dictionary order rather
        // than array order; a status without rows shows 0.
        String[] statuses={"1","7","9","3","11"};
        List<String> statusList = Arrays.asList(statuses);
        for(DictDTO status : srmContractStatus){
            if(statusList.contains(status.getValue())){
                Integer total;
                total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
                result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(),status.getText()), "enquiryStatus",status.getValue(),total));
            }
        }
        return Result.ok(result);
    }

    /**
     * 校验附件能否删除
     *
     * @param  id,attachmentIds
     * @return
     */
    @ApiOperation(value = "校验附件能否删除", notes = "校验附件能否删除")
    @GetMapping(value = "/checkDeleted")
    @RequiresPermissions("enquiry#SaleEnquiryHead:queryById")
    public Result<?> checkDeleted(@RequestParam(name = "id") String id, @RequestParam(name = "attachmentIds",required = false) String attachmentIds) {
        SaleEnquiryHead saleHead = service.getOne(new QueryWrapper<SaleEnquiryHead>().eq("id", id).eq("els_account",TenantContext.getTenant()));
        // Items are loaded by the stored head's id, so they follow the tenant-filtered head rather
        // than the raw parameter.
        List<SaleEnquiryItem> saleItemList = saleEnquiryItemService.selectByMainId(saleHead.getId());
        List<SaleEnquiryItem> optList;
        //过滤掉报价截止时间已经过的行项目
        if(EnquiryStatusEnum.QUOTING.getValue().equals(saleHead.getEnquiryStatus())){
            optList = saleItemList.stream().filter(item -> item.getQuoteEndTime().after(new Date())).collect(Collectors.toList());
        }else{
            optList = saleItemList.stream().filter(item -> EnquiryStatusEnum.RE_QUOTE.getValue().equals(item.getItemStatus()) || EnquiryStatusEnum.QUOTING.getValue().equals(item.getItemStatus()))
                    .filter(item -> item.getQuoteEndTime().after(new Date())).collect(Collectors.toList());
        }
        // With no quotable item left, deletion is refused before the attachment ids are looked at.
        Assert.notEmpty(optList, I18nUtil.translate("i18n_alert_BjqIsujcdIBIxqQG_4f4c79aa","没有可以报价的行项目，附件不可删除！"));
        // attachmentIds is a comma-separated id list. Any listed attachment whose uploadType is
        // not "enquirySubstitute" blocks deletion, and all such file names are joined into the
        // message. Example: "a1,a2" where only a2 has another uploadType names only a2.
        if(!ObjectUtils.isEmpty(attachmentIds)){
            List<SaleAttachmentDTO> saleAttachmentDTOList = invokeBaseRpcService.selectSaleAttachmentByIds(Arrays.asList(attachmentIds.split(",")));
            List<SaleAttachmentDTO> canNotDeleteFileList = saleAttachmentDTOList.stream().filter(item -> !"enquirySubstitute".equals(item.getUploadType()))
                    .collect(Collectors.toList());
            if(!CollectionUtils.isEmpty(canNotDeleteFileList)){
                List<String> fileNameList = canNotDeleteFileList.stream().map(SaleAttachmentDTO::getFileName).collect(Collectors.toList());
                throw new ELSBootException(I18nUtil.translate("i18n_alert_BI0LnCXVjBIxiTQG_8984454a","附件【{0}】为采方上传的附件，不允许删除！",StringUtils.join(fileNameList,",")));
            }
        }
        // On success the quotable items are returned, not the attachments.
        return Result.ok(optList);
    }
}

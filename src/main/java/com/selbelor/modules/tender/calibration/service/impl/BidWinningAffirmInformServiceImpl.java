/*
 * Manages the bid-winning notice of a tender subpackage. It stores the notice, replaces its items'
 * attachments, and builds the notice view from the subpackage, the quote settings and the affirm
 * price lines. Publishing saves the notice and re-reads it before checking it. It then copies the
 * items to the supplier side, archives the attachments, marks the notice and subpackage issued,
 * creates service fees, may return purchase request lines, and messages the winning suppliers. A
 * workflow callback maps audit outcomes onto notice and subpackage statuses, and a separate entry
 * point turns awarded quote lines into price master records.
 */
package com.selbelor.modules.tender.calibration.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.inquiry.enumerate.SourceTypeEnum;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMainDataRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeSupplierRpcService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;
import com.selbelor.modules.price.api.enumerate.PriceRecordTypeEnum;
import com.selbelor.modules.price.enumerate.PriceSourceTypeEnum;
import com.selbelor.modules.price.enumerate.PurchaseInformationPriceTypeEnum;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.tender.approval.entity.TenderProjectApprovalHead;
import com.selbelor.modules.tender.approval.enumerate.TenderProjectApprovalStateEnum;
import com.selbelor.modules.tender.approval.service.TenderProjectApprovalHeadService;
import com.selbelor.modules.tender.archive.enumerate.TenderProjectArchiveAttachmentEnum;
import com.selbelor.modules.tender.archive.utils.ArchiveUtil;
import com.selbelor.modules.tender.attachment.entity.SaleTenderQuoteMaterial;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderProjectAttachmentHeadService;
import com.selbelor.modules.tender.attachment.service.SaleTenderQuoteMaterialService;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderBidLetterFormatGroupVO;
import com.selbelor.modules.tender.calibration.entity.BidWinningAffirmHead;
import com.selbelor.modules.tender.calibration.entity.BidWinningAffirmInform;
import com.selbelor.modules.tender.calibration.entity.BidWinningAffirmItem;
import com.selbelor.modules.tender.calibration.entity.PurchaseBidWinningAffirmMaterial;
import com.selbelor.modules.tender.calibration.enumerate.BidWinningAffirmInformEnum;
import com.selbelor.modules.tender.calibration.mapper.BidWinningAffirmInfomMapper;
import com.selbelor.modules.tender.calibration.service.BidWinningAffirmHeadService;
import com.selbelor.modules.tender.calibration.service.BidWinningAffirmInformService;
import com.selbelor.modules.tender.calibration.service.BidWinningAffirmItemService;
import com.selbelor.modules.tender.calibration.vo.BidWinningAffirmHeadVO;
import com.selbelor.modules.tender.calibration.vo.BidWinningAffirmInformVo;
import com.selbelor.modules.tender.calibration.vo.BidWinningAffirmItemVo;
import com.selbelor.modules.tender.calibration.vo.BidWinningAffirmPriceItemVo;
import com.selbelor.modules.tender.common.event.TenderWriteBackSubpackageInfoEventDTO;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.common.utils.PushEventUtils;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectHead;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.enumerate.SubpackageEvaBidTypeEnum;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCheckTypeEnum;
import com.selbelor.modules.tender.project.enumerate.TenderProjectSubpackageStatusEnum;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectInfoVO;
import com.selbelor.modules.tender.sale.entity.SaleTenderProjectBidWinningAffirmItem;
import com.selbelor.modules.tender.sale.service.PurchaseTenderBidWinningServiceFeeHeadService;
import com.selbelor.modules.tender.sale.service.SaleTenderProjectBidWinningAffirmItemService;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * Spring service over the inform mapper. baseMapper, getById, updateById and sendMessage all come
 * from the BaseServiceImpl parent.
 */
@Service
public class BidWinningAffirmInformServiceImpl
        extends BaseServiceImpl<BidWinningAffirmInfomMapper, BidWinningAffirmInform> 
        implements BidWinningAffirmInformService {
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Autowired
    private BidWinningAffirmHeadService bidWinningAffirmHeadService;

    @Autowired
    @Lazy
    private BidWinningAffirmItemService bidWinningAffirmItemService;

    @Autowired
    private SaleTenderProjectBidWinningAffirmItemService saleBidWinningAffirmItemService;

    @Autowired
    private PurchaseTenderProjectHeadService purchaseTenderProjectHeadService;

    @Autowired
    private PurchaseTenderBidWinningServiceFeeHeadService purchaseTenderBidWinningServiceFeeHeadService;

    @Resource
    @Lazy
    private PurchaseTenderProjectSubpackageInfoService subpackageInfoService;

    @Autowired
    @Lazy
    private PurchaseTenderProjectAttachmentHeadService attachmentHeadService;

    @Autowired
    @Lazy
    private SaleTenderQuoteMaterialService quoteMaterialService;

    @Autowired
    @Lazy
    private TenderProjectApprovalHeadService approvalHeadService;

    @Autowired
    @Lazy
    private PurchaseRequestItemService purchaseRequestItemService;

    @Autowired
    @Lazy
    private TenderProjectSupplierService tenderProjectSupplierService;

    @Resource
    private InquiryInvokeMainDataRpcService inquiryInvokeMainDataRpcService;

    @Resource
    private InquiryInvokeSupplierRpcService invokeSupplierRpcService;

    /**
     * Holds the message payload that publish stores by key, so sendMessage only has to pass that
     * key.
     */
    @Resource
    private RedisUtil redisUtil;

    /**
     * 新增中标通知
     * @param purchaseTenderBidWinningAffirmInformVo
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void add(BidWinningAffirmInformVo purchaseTenderBidWinningAffirmInformVo) {
        // A fresh entity is filled from the view object, so only properties with matching names
        // are copied. Status is then forced to NEW, whatever the caller sent.
        BidWinningAffirmInform purchaseTenderBidWinningAffirmInform = new BidWinningAffirmInform();
        BeanUtils.copyProperties(purchaseTenderBidWinningAffirmInformVo, purchaseTenderBidWinningAffirmInform);
        purchaseTenderBidWinningAffirmInform.setStatus(BidWinningAffirmInformEnum.NEW.getValue());
        // The insert runs before saveMain, which pushes the subpackage edit-status event carrying
        // this entity.
        baseMapper.insert(purchaseTenderBidWinningAffirmInform);
        // 主子表保存
        saveMain(purchaseTenderBidWinningAffirmInformVo, purchaseTenderBidWinningAffirmInform);
        // 更新供应商中标金额
        List<BidWinningAffirmItemVo> bidWinningAffirmItemVoList = purchaseTenderBidWinningAffirmInformVo.getBidWinningAffirmItemVoList();
        // Items are converted to the price item type that updateWinnerAmount takes, and are
        // applied against the subpackage id of the saved entity.
        List<BidWinningAffirmPriceItemVo> bidWinningAffirmList = SysUtil.copyProperties(bidWinningAffirmItemVoList, BidWinningAffirmPriceItemVo.class);
        tenderProjectSupplierService.updateWinnerAmount(purchaseTenderBidWinningAffirmInform.getSubpackageId(), bidWinningAffirmList);
    }

    /**
     * 编辑中标通知
     * @param purchaseTenderBidWinningAffirmInformVo
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void edit(BidWinningAffirmInformVo purchaseTenderBidWinningAffirmInformVo) {
        BidWinningAffirmInform purchaseTenderBidWinningAffirmInform = new BidWinningAffirmInform();
        BeanUtils.copyProperties(purchaseTenderBidWinningAffirmInformVo, purchaseTenderBidWinningAffirmInform);
        // updateById returns the number of affected rows. Zero means no row was updated for this
        // id, and the assertion then throws IllegalArgumentException with the translated
        // stale-data message, before attachments or amounts are touched.
        int count = baseMapper.updateById(purchaseTenderBidWinningAffirmInform);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        // 主子表保存
        saveMain(purchaseTenderBidWinningAffirmInformVo, purchaseTenderBidWinningAffirmInform);
        // This is the same winner-amount refresh as in add, so the amounts follow every save of
        // the notice.
        List<BidWinningAffirmItemVo> bidWinningAffirmItemVoList = purchaseTenderBidWinningAffirmInformVo.getBidWinningAffirmItemVoList();
        List<BidWinningAffirmPriceItemVo> bidWinningAffirmList = SysUtil.copyProperties(bidWinningAffirmItemVoList, BidWinningAffirmPriceItemVo.class);
        // 更新供应商中标金额
        tenderProjectSupplierService.updateWinnerAmount(purchaseTenderBidWinningAffirmInform.getSubpackageId(), bidWinningAffirmList);
    }

    /**
     * 根据分包id查询中标通知
     * @param subpackageId 
     * @return
     */
    @Override
    public BidWinningAffirmInformVo queryBySubpackageId(String subpackageId) {
        BidWinningAffirmInformVo affirmInformVo = new BidWinningAffirmInformVo();
        // Several notice rows may come back, but only the first is copied. With none, the view has
        // no notice id or status, yet it is still filled with the evaluation type, the quote type
        // and the items below.
        List<BidWinningAffirmInform> bidWinningAffirmInformList = baseMapper.selectBySubpackageId(subpackageId);
        if (!bidWinningAffirmInformList.isEmpty()) {
            BeanUtils.copyProperties(bidWinningAffirmInformList.get(0), affirmInformVo);
        }
        // The flag is set just before the subpackage lookup, so getById runs with the post-trial
        // check type in the tender flag context.
        TenderFlagInjectionContext.setTenderCheckType(SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue());
        PurchaseTenderProjectSubpackageInfo subpackageInfo = (PurchaseTenderProjectSubpackageInfo) subpackageInfoService.getById(subpackageId);
        affirmInformVo.setEvaluationType(subpackageInfo.getEvaluationType());
        // Offline evaluation skips the bid letter format lookup, so quoteType keeps whatever the
        // notice row held, possibly null.
        if(!SubpackageEvaBidTypeEnum.OFF_LINE.getValue().equals(subpackageInfo.getEvaluationType())){
            //报价类型获取
            PurchaseTenderBidLetterFormatGroupVO formatGroupVO = attachmentHeadService.queryBidLetterFormatGroup(subpackageId);
            String quoteType = formatGroupVO.getQuoteType();
            affirmInformVo.setQuoteType(quoteType);
        }
        //报价行获取
        List<BidWinningAffirmPriceItemVo> bidWinningAffirmItemList = bidWinningAffirmHeadService.queryAffirmItemVoList(subpackageId,affirmInformVo.getQuoteType(),affirmInformVo.getEvaluationType());

        // With no affirm lines, the view is returned without an item list being set; checkParam in
        // publish rejects that.
        if (CollectionUtil.isEmpty(bidWinningAffirmItemList)) {
            return affirmInformVo;
        }
        List<BidWinningAffirmItemVo> bidWinningAffirmItemVoList = bidWinningAffirmItemList
                .stream()
                .map(item -> {
                    BidWinningAffirmItemVo itemVo = new BidWinningAffirmItemVo();
                    BeanUtils.copyProperties(item, itemVo);
                    // 附件集合
                    List<PurchaseAttachmentDTO> PurchaseAttachmentDTOList = invokeBaseRpcService
                            .selectPurchaseAttachmentByMainId(itemVo.getId());
                    itemVo.setPurchaseAttachmentDemandDTOList(PurchaseAttachmentDTOList);
                    return itemVo;
                }).collect(Collectors.toList());
        affirmInformVo.setBidWinningAffirmItemVoList(bidWinningAffirmItemVoList);
        return affirmInformVo;
    }

    /**
     * 中标通知发布
     * @param affirmInformVo 
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publish(BidWinningAffirmInformVo affirmInformVo) {

        //提交新增/更新
        if (StringUtils.isNotBlank(affirmInformVo.getId())) {
            this.edit(affirmInformVo);
        } else {
            this.add(affirmInformVo);
        }

        // The notice is re-read by subpackage so that validation and every later step use stored
        // data, with attachments fetched from the attachment service rather than taken from the
        // request.
        BidWinningAffirmInformVo purchaseTenderBidWinningAffirmInformVo = this.queryBySubpackageId(affirmInformVo.getSubpackageId());

        // Publishing stops before anything reaches the supplier side if the subpackage id is
        // blank, there are no items, or any item lacks attachments.
        checkParam(purchaseTenderBidWinningAffirmInformVo);
        List<BidWinningAffirmItemVo> bidWinningAffirmItemVoList = purchaseTenderBidWinningAffirmInformVo.getBidWinningAffirmItemVoList();
        List<BidWinningAffirmItem> winningAffirmItems = SysUtil.copyProperties(bidWinningAffirmItemVoList, BidWinningAffirmItem.class);
        // Replaces the supplier-side items of this subpackage with the current ones.
        saveSaleBidWinningAffirmItem(purchaseTenderBidWinningAffirmInformVo.getSubpackageId(), winningAffirmItems);
        List<PurchaseAttachmentDTO> purchaseAttachmentDTOArray = new ArrayList<>();
        // Attachments of all items are merged into one list for archiving; checkParam has already
        // ensured that each item has some.
        for(BidWinningAffirmItemVo bidWinningAffirmItemVo : bidWinningAffirmItemVoList){
            if(CollectionUtil.isNotEmpty(bidWinningAffirmItemVo.getPurchaseAttachmentDemandDTOList())){
                purchaseAttachmentDTOArray.addAll(bidWinningAffirmItemVo.getPurchaseAttachmentDemandDTOList());
            }
        }
        // Archived under the notice id, subpackage and project taken from the request object, with
        // the notice attachment prefix.
        ArchiveUtil.saveArchiveByPurchaseAttachmentDTO(purchaseAttachmentDTOArray, affirmInformVo.getId(),
                affirmInformVo.getSubpackageId(), affirmInformVo.getTenderProjectId(),
                TenderProjectArchiveAttachmentEnum.TENDER_WINNING_AFFIRM_INFORM_PREFIX.getValue());
        // 更新中标通知状态为已发布
        BidWinningAffirmInform bidWinningAffirmInform = SysUtil.copyProperties(purchaseTenderBidWinningAffirmInformVo, BidWinningAffirmInform.class);
        bidWinningAffirmInform.setStatus(BidWinningAffirmInformEnum.ISSUE.getValue());
        updateById(bidWinningAffirmInform);
        // 更新项目包状态
        this.updateTenderProjectSubpackageInfo(bidWinningAffirmInform, TenderProjectSubpackageStatusEnum.BID_WINNING_AFFIRM_INFORM_FINISH.getValue() + "");
        //生成招标服务费
        purchaseTenderBidWinningServiceFeeHeadService.saveMain(winningAffirmItems);
        // 退回采购需求行
        PurchaseTenderProjectInfoVO purchaseTenderProjectInfoVO = purchaseTenderProjectHeadService.queryProjectInfoBySubpackageId(affirmInformVo.getSubpackageId());
        // Null or empty when no materials were won, and then no request lines are touched.
        List<SaleTenderQuoteMaterial> quoteMaterialList = getWinningMaterial(affirmInformVo.getSubpackageId());
        if(CollectionUtil.isNotEmpty(quoteMaterialList)){
            // The approval head is looked up with the project id of the subpackage. Request lines
            // go back only when that approval exists and its source status is ISSUE.
            TenderProjectApprovalHead approvalHead = approvalHeadService.getById(purchaseTenderProjectInfoVO.getProjectId());
            //采购审批阶段单独处理
            if(approvalHead != null && TenderProjectApprovalStateEnum.ISSUE.getValue().equals(approvalHead.getSourceStatus())){
                goBackDemand(quoteMaterialList, PurchaseRequestStatusItemEnum.TENDER_COMPLETED.getValue());
            }
        }
        // 发送业务消息给中标供应商
        StringBuilder urlParams = new StringBuilder("tenderProjectId=")
                .append(bidWinningAffirmInform.getTenderProjectId())
                .append("&subpackageId=")
                .append(bidWinningAffirmInform.getSubpackageId())
                .append("&businessId=")
                .append(bidWinningAffirmInform.getId());
        // Each item's supplier account becomes a recipient, and duplicates are not removed. The
        // method reference compiles because the item view type is a subtype of
        // BidWinningAffirmItem.
        List<String> toElsAccountList = bidWinningAffirmItemVoList.stream().map(BidWinningAffirmItem::getSupplierAccount).collect(Collectors.toList());
        // The project info plus urlParams is stored in Redis under sys:message: followed by a new
        // id, with 172800 as the expiry argument. sendMessage receives only that id, the tenant,
        // the fixed tender codes and the recipients.
        String idStr = IdWorker.getIdStr();
        JSONObject jsonObject = JSONObject.parseObject(JSONObject.toJSONString(purchaseTenderProjectInfoVO));
        jsonObject.put("urlParams", urlParams);
        redisUtil.set("sys:message:" + idStr, jsonObject, 172800L);
        super.sendMessage(TenantContext.getTenant(), "tender", "tenderBidWinningAffirmInfo", idStr, "tenderBusDataServiceImpl", toElsAccountList);
    }

    // 获取中标物料
    private List<SaleTenderQuoteMaterial> getWinningMaterial(String subpackageId){
        // A probe head holding only the subpackage id and affirm type "0" is passed, with "0"
        // again as the second argument, to load the initial affirm data that includes the winning
        // materials.
        BidWinningAffirmHead bidWinningAffirmHead = new BidWinningAffirmHead();
        bidWinningAffirmHead.setSubpackageId(subpackageId);
        bidWinningAffirmHead.setAffirmType("0");
        BidWinningAffirmHeadVO headVO = bidWinningAffirmHeadService.queryBidWinningConfirmInitInfoBySubpackageId(bidWinningAffirmHead, "0");
        List<PurchaseBidWinningAffirmMaterial> winningAffirmMaterialList = headVO.getWinningAffirmMaterialList();
        // Returns null, not an empty list, when nothing was won. createPriceInfo checks for null,
        // and publish uses CollectionUtil, which treats null as empty.
        if(CollectionUtil.isEmpty(winningAffirmMaterialList)){
            return null;
        }
        // Each winning material points to a price-opening record. Quote materials whose main id is
        // one of these are loaded, with null passed as the second argument.
        List<String> saleTenderPriceOpeningIdList = winningAffirmMaterialList.stream().map(PurchaseBidWinningAffirmMaterial::getPriceOpeningsId).collect(Collectors.toList());
        List<SaleTenderQuoteMaterial> quoteMaterialList = quoteMaterialService.selectByMainIds(saleTenderPriceOpeningIdList, null);
        return quoteMaterialList;
    }


    /**
     * 生成价格主数据
     * @param subpackageId 分包id
     */
    @Override
    public void createPriceInfo(String subpackageId) {
        List<SaleTenderQuoteMaterial> quoteMaterialList = getWinningMaterial(subpackageId);
        // No winning materials means nothing to price and no request lines to return.
        if (quoteMaterialList == null) {
            return;
        }
        // 过滤寻源成交的供应商报价行
        quoteMaterialList = quoteMaterialList.stream().filter(item -> "1".equals(item.getAward())).collect(Collectors.toList());
        if(CollectionUtil.isNotEmpty(quoteMaterialList)){
            List<String> materialNumberList = quoteMaterialList.stream().map(SaleTenderQuoteMaterial::getMaterialNumber).collect(Collectors.toList());
            // 查询物料是否存在
            List<PurchaseMaterialHeadDTO> purchaseMaterialHeadDTOList = inquiryInvokeMainDataRpcService.selectByMaterialNumberList(materialNumberList);
            // Master data is grouped by material number, so a failed lookup means the quote line's
            // number is not in the material master.
            Map<String, List<PurchaseMaterialHeadDTO>> purchaseMaterialHeadDTOListMap = purchaseMaterialHeadDTOList.stream().collect(Collectors.groupingBy(PurchaseMaterialHeadDTO::getMaterialNumber));
            // 检验物料编码的有效性
            List<String> noMaterialNameList=new ArrayList<>();
            // Example: for awarded lines numbered M1 and M2, where the master returns only M1,
            // M2's material name is collected and the assertion below throws with it. Several
            // missing names are joined with commas.
            for(SaleTenderQuoteMaterial item : quoteMaterialList){
                List<PurchaseMaterialHeadDTO> materialHeadDTOList = purchaseMaterialHeadDTOListMap.get(item.getMaterialNumber());
                if(CollectionUtil.isEmpty(materialHeadDTOList)){
                    noMaterialNameList.add(item.getMaterialName());
                }
            }
            Assert.isTrue(CollectionUtil.isEmpty(noMaterialNameList),I18nUtil.translate("i18n_alert_bLumdWFlTjSLAoWVnRBFLxVSLWWWWWjAoW_94388ee2", "生成价格主数据必须有物料编码，请采购负责人补充物料【{0}】的编码。", new String[]{StringUtils.join(noMaterialNameList,",")}));

            //封装价格主数据更新内容
            PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.getById(subpackageId);
            PurchaseTenderProjectHead projectHead = purchaseTenderProjectHeadService.getById(subpackageInfo.getHeadId());
            // Price records are written first; request lines are returned only after that call
            // completes without throwing.
            createPriceInfo(projectHead, subpackageInfo, quoteMaterialList);
            // 退回采购需求行
            goBackDemand(quoteMaterialList, PurchaseRequestStatusItemEnum.TENDER_COMPLETED.getValue());
        }
    }

    /**
     * Sets each purchase request line behind the given quote lines to the given status and copies
     * the quote's material data onto it. Only quote lines with a non-blank source item id and
     * source type REQUEST count. The source item id may hold several request line ids joined by
     * commas, and each gets its own row; for example, "r1,r2" yields rows r1 and r2 with the same
     * material fields.
     */
    private void goBackDemand(List<SaleTenderQuoteMaterial> quoteMaterialList, String status){
        // 退回采购需求行
        List<PurchaseRequestItem> batchUpdatePurchaseRequestItemList = new ArrayList<>();
        for(SaleTenderQuoteMaterial item : quoteMaterialList){
            if(StringUtils.isNotBlank(item.getSourceItemId()) && SourceTypeEnum.REQUEST.getValue().equals(item.getSourceType())){
                String[] split = item.getSourceItemId().split(",");
                for(String id : split){
                    PurchaseRequestItem requestItem = new PurchaseRequestItem();
                    requestItem.setMaterialNumber(item.getMaterialNumber());
                    requestItem.setMaterialId(item.getMaterialId());
                    requestItem.setMaterialName(item.getMaterialName());
                    requestItem.setMaterialDesc(item.getMaterialDesc());
                    requestItem.setMaterialSpec(item.getMaterialSpec());
                    requestItem.setBrand(item.getBrand());
                    requestItem.setMaterialGroup(item.getMaterialGroup());
                    requestItem.setCateCode(item.getCateCode());
                    requestItem.setCateName(item.getCateName());
                    requestItem.setId(id);
                    requestItem.setItemStatus(status);
                    batchUpdatePurchaseRequestItemList.add(requestItem);
                }
            }
        }
        if(CollectionUtil.isNotEmpty(batchUpdatePurchaseRequestItemList)){
            // Rows are updated by id in batches of 2000, and an empty list makes no call.
            purchaseRequestItemService.updateBatchById(batchUpdatePurchaseRequestItemList, 2000);
        }
    }

    /**
     * Builds one price master record per awarded quote line and cancels a clashing bidding price
     * when the existence check throws. It then cuts off old price dates and inserts all records in
     * one batch.
     */
    private void createPriceInfo(PurchaseTenderProjectHead projectHead, PurchaseTenderProjectSubpackageInfo subpackageInfo, List<SaleTenderQuoteMaterial> quoteMaterialList) {
        // 获取供应商信息
        List<String> supplierAccount = quoteMaterialList.stream().map(SaleTenderQuoteMaterial::getSupplierAccount).collect(Collectors.toList());
        // Suppliers are fetched for the tenant by the lines' supplier accounts and keyed by
        // toElsAccount; when keys repeat, the first entry wins.
        List<SupplierMasterDataDTO> supplerList = invokeSupplierRpcService.selectSupplerList(TenantContext.getTenant(), supplierAccount);
        Map<String, SupplierMasterDataDTO> masterDataDTOMap = supplerList.stream().collect(Collectors.toMap(SupplierMasterDataDTO::getToElsAccount, Function.identity(),(o1, o2)->o1));
        List<PurchaseInformationRecordsDTO> recordsList = new ArrayList<>();
        for(SaleTenderQuoteMaterial item : quoteMaterialList){
            PurchaseInformationRecordsDTO records = new PurchaseInformationRecordsDTO();
            // Matching properties are copied first, so the explicit setters below override any
            // copied values with the same names.
            BeanUtils.copyProperties(item, records);
            records.setElsAccount(TenantContext.getTenant());
            records.setToElsAccount(item.getElsAccount());
            // The supplier code is filled only when a supplier entry matches the line's
            // elsAccount; otherwise it keeps whatever the copy left.
            SupplierMasterDataDTO supplierMasterDataDTO = masterDataDTOMap.get(item.getElsAccount());
            if(supplierMasterDataDTO != null){
                records.setSupplierCode(supplierMasterDataDTO.getSupplierCode());
            }
            // The record stores the line's actual material id, not its quoted material id.
            records.setMaterialId(item.getActualMaterialId());
            records.setSourceType(PriceSourceTypeEnum.BIDDING.getValue());
            records.setSourceNumber(subpackageInfo.getSubpackageNumber());
            records.setPurchaseUnit(item.getPurchaseUnit());
            // With an item number, the source item number is elsAccount, an underscore and the
            // item number; for example, account S1 with item 10 gives S1_10. Without an item
            // number, the quote line id is used.
            records.setSourceItemNumber(StringUtils.isNotBlank(item.getItemNumber()) ? item.getElsAccount()+"_"+item.getItemNumber() : item.getId());
            records.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
            records.setPriceType(PurchaseInformationPriceTypeEnum.MATERIAL.getValue());
            records.setCompany(projectHead.getCompany());
            records.setPurchaseOrg(projectHead.getPurchaseOrg());
            records.setPurchaseGroup(projectHead.getPurchaseGroup());
            records.setCurrencyCode(item.getCurrency());
            records.setRecordType(PriceRecordTypeEnum.STANDARD.getValue());
            // Only ELSBootException is caught. The existing bidding price for this subpackage
            // number and line id is then cancelled, and the new record is still added; other
            // exceptions propagate.
            try{
                inquiryInvokeMainDataRpcService.checkPriceIfExistByBidding(records);
            }catch (ELSBootException exception){
                // 如果价格主数据已存在，则把它置为作废状态
                log.error("价格主数据已存在更改为作废状态，分包单号为："+subpackageInfo.getSubpackageNumber() + " Id号为："+ item.getId());
                inquiryInvokeMainDataRpcService.cancelPurchaseInformationBySourceNumber(PriceSourceTypeEnum.BIDDING.getValue(), subpackageInfo.getSubpackageNumber(), Arrays.asList(item.getId()));
            }
            recordsList.add(records);
        }
        // The cut-off call receives the full record list before addBatch stores it. The list holds
        // one record per line passed in.
        if(CollectionUtil.isNotEmpty(recordsList)){
            // 截断旧价格的有效期
            inquiryInvokeMainDataRpcService.cutOffPriceDates(recordsList);
            inquiryInvokeMainDataRpcService.addBatch(recordsList);
        }
    }

    /**
     * （服务费）发布中标通知书
     * @param id 中标通知ID
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publishSucceed(String id) {
        // Called from the workflow callback when the audit finishes. It reads the notice row by id
        // and uses only its subpackage id.
        BidWinningAffirmInform bidWinningAffirmInform = baseMapper.selectById(id);
        // Items come from the affirm head's price lines of the subpackage, not from the notice
        // view that publish uses.
        BidWinningAffirmHeadVO bidWinningAffirmHeadVO = bidWinningAffirmHeadService.queryBidWinningAffirmBySubpackageId(bidWinningAffirmInform.getSubpackageId());
        List<BidWinningAffirmPriceItemVo> bidWinningAffirmPriceItemVoList = bidWinningAffirmHeadVO.getBidWinningAffirmPriceItemVoList();
        List<BidWinningAffirmItem> bidWinningAffirmItems = SysUtil.copyProperties(bidWinningAffirmPriceItemVoList, BidWinningAffirmItem.class);
        //保存中标通知到销售
        saveSaleBidWinningAffirmItem(bidWinningAffirmInform.getSubpackageId(), bidWinningAffirmItems);
        //生成采购方招标服务费
        purchaseTenderBidWinningServiceFeeHeadService.saveMain(bidWinningAffirmItems);
    }

    /**
     * 保存中标通知ITEM
     * @param subpackageId
     * @param itemList
     */
    private void saveSaleBidWinningAffirmItem(String subpackageId, List<BidWinningAffirmItem> itemList) {
        // Each item is copied to the supplier-side type, and its elsAccount is set to the supplier
        // account, so the copy is filed under the winning supplier.
        List<SaleTenderProjectBidWinningAffirmItem> saleItemList = itemList.stream().map(item -> {
            SaleTenderProjectBidWinningAffirmItem saleTenderProjectBidWinningAffirmItem = new SaleTenderProjectBidWinningAffirmItem();
            BeanUtils.copyProperties(item, saleTenderProjectBidWinningAffirmItem);
            saleTenderProjectBidWinningAffirmItem.setElsAccount(saleTenderProjectBidWinningAffirmItem.getSupplierAccount());
            return saleTenderProjectBidWinningAffirmItem;
        }).collect(Collectors.toList());
        // Delete, then insert: every supplier-side item of the subpackage is replaced, so repeated
        // calls do not leave duplicates.
        saleBidWinningAffirmItemService.deleteBySubpackageId(subpackageId);
        saleBidWinningAffirmItemService.saveBatch(saleItemList);
    }

    /**
     * 发布中标通知书流程回调
     * @param inputParamVO
     * @param outputParamVO
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateAuditStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // The notice is loaded by the workflow business id and takes the flow id and workflow type
        // from the output.
        BidWinningAffirmInform purchaseTenderBidWinningAffirmInform = this.getById(inputParamVO.getBusinessId());
        purchaseTenderBidWinningAffirmInform.setFlowId(outputParamVO.getProcessRootId());
        purchaseTenderBidWinningAffirmInform.setWorkFlowType(outputParamVO.getBpmnType());
        String auditStatus = outputParamVO.getAuditStatus();
        String subPackageStatus = null;
        String status = null;
        // Finished audit gives ISSUE with inform-finish and also publishes to the suppliers.
        // Reject gives NEW with inform-reject, and AUDIT_NEW gives NEW with inform-edit. Any other
        // value counts as still in audit, giving NOT_ISSUE with inform-audit.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(auditStatus)) {
            subPackageStatus = TenderProjectSubpackageStatusEnum.BID_WINNING_AFFIRM_INFORM_FINISH.getValue() + "";
            status = BidWinningAffirmInformEnum.ISSUE.getValue();
            //给销售方发送中标通知
            this.publishSucceed(inputParamVO.getBusinessId());
        } else if (AuditStatusEnum.AUDIT_REJECT.getValue().equals(auditStatus)) {
            subPackageStatus = TenderProjectSubpackageStatusEnum.BID_WINNING_AFFIRM_INFORM_REJECT.getValue() + "";
            status = BidWinningAffirmInformEnum.NEW.getValue();
        } else if (AuditStatusEnum.AUDIT_NEW.getValue().equals(auditStatus)) {
            //流程撤回
            subPackageStatus = TenderProjectSubpackageStatusEnum.BID_WINNING_AFFIRM_INFORM_EDIT.getValue() + "";
            status = BidWinningAffirmInformEnum.NEW.getValue();
        } else { //审核中
            subPackageStatus = TenderProjectSubpackageStatusEnum.BID_WINNING_AFFIRM_INFORM_AUDIT.getValue() + "";
            status = BidWinningAffirmInformEnum.NOT_ISSUE.getValue();
        }
        purchaseTenderBidWinningAffirmInform.setAuditStatus(auditStatus);
        purchaseTenderBidWinningAffirmInform.setStatus(status);
        // Audit status, status, flow id and workflow type are written in one update by id before
        // the subpackage event goes out.
        baseMapper.updateById(purchaseTenderBidWinningAffirmInform);
        //更新项目分包
        this.updateTenderProjectSubpackageInfo(purchaseTenderBidWinningAffirmInform, subPackageStatus);
    }

    /**
     * 根据中标通知明细id查询明细
     * @param bidWinningAffirmItemId
     * @return
     */
    @Override
    public BidWinningAffirmItemVo queryByBidWinningAffirmItemId(String bidWinningAffirmItemId) {
        // 重查该明细更新的内容
        BidWinningAffirmItem bidWinningAffirmItem = bidWinningAffirmItemService.getById(bidWinningAffirmItemId);
        // An unknown item id returns null instead of throwing.
        if (bidWinningAffirmItem == null) {
            return null;
        }
        // Fields are copied into a view, and the attachments are loaded by the item id, which is
        // the head id that saveMain stamps on them.
        BidWinningAffirmItemVo bidWinningAffirmItemVo = SysUtil.copyProperties(bidWinningAffirmItem, BidWinningAffirmItemVo.class);
        // 附件集合
        List<PurchaseAttachmentDTO> PurchaseAttachmentDTOList = invokeBaseRpcService
                .selectPurchaseAttachmentByMainId(bidWinningAffirmItem.getId());
        bidWinningAffirmItemVo.setPurchaseAttachmentDemandDTOList(PurchaseAttachmentDTOList);
        return bidWinningAffirmItemVo;
    }

    /**
     * 编辑中标通知明细
     * @param bidWinningAffirmItem
     */
    @Override
    public BidWinningAffirmItem editBidWinningAffirmItem(BidWinningAffirmItem bidWinningAffirmItem) {
        // Only the template library id, template title and notice content are set, matched by item
        // id. The values are written as given, so a null in the input clears that column.
        LambdaUpdateWrapper<BidWinningAffirmItem> updateWrapper = Wrappers.lambdaUpdate();
        updateWrapper.set(BidWinningAffirmItem::getTemplateLibraryId, bidWinningAffirmItem.getTemplateLibraryId())
                .set(BidWinningAffirmItem::getTemplateTitle, bidWinningAffirmItem.getTemplateTitle())
                .set(BidWinningAffirmItem::getNoticeContent, bidWinningAffirmItem.getNoticeContent())
                .eq(BaseEntity::getId, bidWinningAffirmItem.getId());
        bidWinningAffirmItemService.update(updateWrapper);

        // Returns the argument itself, not a re-read row, so its other fields are whatever the
        // caller sent.
        return bidWinningAffirmItem;
    }

    /**
     * 更新分包表状态
     * @param purchaseTenderBidWinningAffirmInform
     */
    private void updateTenderProjectSubpackageInfo(BidWinningAffirmInform purchaseTenderBidWinningAffirmInform, String subPackageStatus){
        // The whole notice entity rides on the event together with the subpackage id and target
        // status. Callers turn the enum values into strings by appending an empty string.
        TenderWriteBackSubpackageInfoEventDTO eventDTO = TenderWriteBackSubpackageInfoEventDTO.builder().event(purchaseTenderBidWinningAffirmInform)
                .subpackageId(purchaseTenderBidWinningAffirmInform.getSubpackageId())
                .subpackageStatus(subPackageStatus).build();
        PushEventUtils.updateSubpackageInfo(eventDTO);
    }		

    /**
     * 根据id查询中标通知
     * @param id 中标通知id  
     * @return
     */
	@Override
	public BidWinningAffirmInform queryById(String id) {
		// Plain primary-key read, which gives null when no row has this id.
		return baseMapper.selectById(id);
	}
    /**
     * 检验必要参数
     * @param purchaseTenderBidWinningAffirmInformVo
     */
    private void checkParam(BidWinningAffirmInformVo purchaseTenderBidWinningAffirmInformVo){

        // Assert.hasText rejects null, empty and whitespace-only ids. Each failed check throws
        // IllegalArgumentException with a translated message.
        Assert.hasText(purchaseTenderBidWinningAffirmInformVo.getSubpackageId(), I18nUtil.translate("i18n_alert_zsAyxOLVW_ba7b51", "分包编号不能为空！"));
        List<BidWinningAffirmItemVo> winningAffirmItemVoList = purchaseTenderBidWinningAffirmInformVo.getBidWinningAffirmItemVoList();
        Assert.isTrue(CollectionUtil.isNotEmpty(winningAffirmItemVoList),I18nUtil.translate("i18n_alert_sBeRLxOLVW_99104ebc", "中标通知人不能为空！"));
        // Every item must carry at least one attachment, and the first item without any stops
        // publishing.
        winningAffirmItemVoList.forEach(itemVo -> {
            List<PurchaseAttachmentDTO> PurchaseAttachmentDTOList = itemVo.getPurchaseAttachmentDemandDTOList();
            Assert.isTrue(CollectionUtil.isNotEmpty(PurchaseAttachmentDTOList),I18nUtil.translate("i18n_alert_sBeRLBIxOLVW_540b760a", "中标通知人附件不能为空！"));
        });
    }
    /**
     * 更新主子表
     * @param purchaseTenderBidWinningAffirmInformVo
     */
    private void saveMain(BidWinningAffirmInformVo purchaseTenderBidWinningAffirmInformVo,
                          BidWinningAffirmInform purchaseTenderBidWinningAffirmInform) {
        //子表itemVo对象集合
        List<BidWinningAffirmItemVo> bidWinningAffirmItemVoList = purchaseTenderBidWinningAffirmInformVo.getBidWinningAffirmItemVoList();
        //附件集合
        List<PurchaseAttachmentDTO> PurchaseAttachmentDTOList = new ArrayList<>();

        // Attachments are replaced in full: the old ones of every item id gathered here are
        // deleted, then the merged new list is inserted if it is not empty. An item sent with an
        // empty list therefore ends with none. The item rows themselves are not written here.
        List<String> headIds = new ArrayList<>();
        // The request must carry an item list, and each item must carry an attachment list,
        // possibly empty, since both are streamed without null checks.
        bidWinningAffirmItemVoList.stream().forEach(item -> {
            //附件对象集合
            List<PurchaseAttachmentDTO> PurchaseAttachmentDTOArray = item.getPurchaseAttachmentDemandDTOList();
            headIds.add(item.getId());
            //赋值head_id即明细表ID
            PurchaseAttachmentDTOArray.parallelStream().forEach(attachment -> attachment.setHeadId(item.getId()));
            PurchaseAttachmentDTOList.addAll(PurchaseAttachmentDTOArray);
        });
        //删除明细表下的所有附件
        invokeBaseRpcService.deletePurchaseAttachmentByMainIds(headIds);
        //如果附件对象集合不为空

        if (!PurchaseAttachmentDTOList.isEmpty()) {
            //批量保存附件
            invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(PurchaseAttachmentDTOList);
        }
        // Every add and edit ends by pushing the inform-edit status for the subpackage.
        this.updateTenderProjectSubpackageInfo(purchaseTenderBidWinningAffirmInform, TenderProjectSubpackageStatusEnum.BID_WINNING_AFFIRM_INFORM_EDIT.getValue() + "");
    }
}

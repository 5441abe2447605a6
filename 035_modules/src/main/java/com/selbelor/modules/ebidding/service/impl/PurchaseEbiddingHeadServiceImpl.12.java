package com.selbelor.modules.ebidding.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.bidding.enumerate.BusinessBillTypeEnum;
import com.selbelor.modules.bidding.service.PurchaseClarificationInfoService;
import com.selbelor.modules.bidding.service.impl.PurchaseClarificationInfoServiceImpl;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItemHis;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingSupplier;
import com.selbelor.modules.ebidding.entity.SaleEbiddingHead;
import com.selbelor.modules.ebidding.enumerate.EbiddingItemStatusEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingStatusEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingWayEnum;
import com.selbelor.modules.ebidding.job.utils.EbiddingJobUtil;
import com.selbelor.modules.ebidding.mapper.PurchaseEbiddingHeadMapper;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingConfirmService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingHeadService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemHisService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingSupplierService;
import com.selbelor.modules.ebidding.service.SaleEbiddingHeadService;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingConfirmVO;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingHeadVO;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingMessageVO;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingPrintVO;
import com.selbelor.modules.inquiry.entity.PurchaseAwardOpinion;
import com.selbelor.modules.inquiry.enumerate.QualificationReviewEnum;
import com.selbelor.modules.inquiry.qualification.entity.PurchaseQualificationReview;
import com.selbelor.modules.inquiry.qualification.service.PurchaseExecuteReviewService;
import com.selbelor.modules.inquiry.rpc.service.InquiryWorkflowAuditDataRpcService;
import com.selbelor.modules.inquiry.service.PurchaseAwardOpinionService;
import com.selbelor.modules.workflow.dto.A1FlowTaskTrajectoryDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service
public class PurchaseEbiddingHeadServiceImpl extends BaseServiceImpl<PurchaseEbiddingHeadMapper, PurchaseEbiddingHead> implements PurchaseEbiddingHeadService, PurchaseExecuteReviewService {

    private static final Logger log = LoggerFactory.getLogger(PurchaseEbiddingHeadServiceImpl.class);

    @Autowired
    private PurchaseEbiddingSupplierService purchaseEbiddingSupplierService;

    @Autowired
    private PurchaseEbiddingItemService purchaseEbiddingItemService;

    @Autowired
    private PurchaseEbiddingConfirmService purchaseEbiddingConfirmService;

    @Autowired
    private SaleEbiddingHeadService saleEbiddingHeadService;

    @Autowired
    private PurchaseAwardOpinionService purchaseAwardOpinionService;

    @Autowired
    private PurchaseEbiddingItemHisService purchaseEbiddingItemHisService;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Autowired
    private PurchaseEbiddingSupplierService ebiddingSupplierService;

    @Resource
    private InquiryWorkflowAuditDataRpcService workflowAuditDataService;


    @Override
    public void failed(PurchaseEbiddingHead dbHead) {
        /* 修改竞价单状态为流标 */
        dbHead.setEbiddingStatus(EbiddingStatusEnum.BID_FAILED.getValue());
        this.updateById(dbHead);

        /* 同步销售方竞价单流标 */
        saleEbiddingHeadService.failed(dbHead);

        /* 删除定时器 */
        EbiddingJobUtil.deleteAllJob(dbHead);

        // The head is re-read after the status update and the sale-side sync, so the message data
        // reflects the stored state.
        dbHead = this.getById(dbHead.getId());
        log.info("竞价流标开始发送消息");
        List<SaleEbiddingHead> saleHeadList = saleEbiddingHeadService.getByRelationId(dbHead.getId());
        // Collectors.toMap without a merge function throws IllegalStateException if two sale heads
        // share an elsAccount.
        Map<String, SaleEbiddingHead> idMap = saleHeadList.stream().collect(Collectors.toMap(BaseEntity::getElsAccount, Function.identity()));
        List<PurchaseEbiddingSupplier> supplierList = purchaseEbiddingSupplierService.selectByMainId(dbHead.getId());
        List<String> toElsAccountList = supplierList.stream().map(PurchaseEbiddingSupplier::getToElsAccount).distinct().collect(Collectors.toList());
        // The merge function keeps the first-seen supplier name when an account appears on several
        // supplier rows, so duplicates do not throw here.
        Map<String, String> supplierMap = supplierList.stream().collect(Collectors.toMap(PurchaseEbiddingSupplier::getToElsAccount, PurchaseEbiddingSupplier::getSupplierName, (newVal, oldVal) -> oldVal));
        for (String toElsAccount : toElsAccountList) {
            PurchaseEbiddingMessageVO messageVO = new PurchaseEbiddingMessageVO();
            BeanUtils.copyProperties(dbHead, messageVO);
            messageVO.setToElsAccount(toElsAccount);
            messageVO.setPurchaseCompanyName(SysUtil.getLoginUser().getEnterpriseName());
            messageVO.setSupplierName(supplierMap.get(toElsAccount));
        }
        // One message call covers all distinct supplier accounts, built from the head id. The
        // per-account VOs built in the loop above are not passed along.
        super.sendMessage(TenantContext.getTenant(), "ebidding",
                "failureOfBid", dbHead.getId(),
                "ebiddingBusDataServiceImpl", toElsAccountList);
        log.info("竞价流标发送消息完毕");
    }

    private Map<String, Map<String, JSONObject>> getReceiveParamMap(List<SaleEbiddingHead> dbSaleHeadList) {
        // The result is keyed by sale account, and each inner map holds a single entry under that
        // same account. A later head with an equal account replaces an earlier one.
        Map<String, Map<String, JSONObject>> result = new HashMap<>();
        for (SaleEbiddingHead saleHead : dbSaleHeadList) {
            Map<String, JSONObject> receiveParamMap = new HashMap<>();
            JSONObject urlParam = new JSONObject();
            urlParam.put("id", saleHead.getId());
            urlParam.put("templateNumber", saleHead.getTemplateNumber());
            urlParam.put("templateVersion", saleHead.getTemplateVersion());
            urlParam.put("templateAccount", saleHead.getTemplateAccount());
            urlParam.put("busAccount", saleHead.getBusAccount());
            receiveParamMap.put(saleHead.getElsAccount(), urlParam);
            result.put(saleHead.getElsAccount(), receiveParamMap);
        }
        return result;
    }

    @Override
    public void pricingNotice(String headId, String pricingNotice) {
        // Only the id and notice are set, so updateById writes just the notice column and leaves
        // the other fields untouched.
        PurchaseEbiddingHead updateHead = new PurchaseEbiddingHead();
        updateHead.setId(headId);
        updateHead.setPricingNotice(pricingNotice);
        this.updateById(updateHead);
    }

    @Override
    public JSONObject getEbinddingDataById(String id) {
        PurchaseEbiddingHeadVO headVO = new PurchaseEbiddingHeadVO();
        PurchaseEbiddingHead dbHead = this.baseMapper.selectById(id);
        // 拷贝主表属性
        BeanUtils.copyProperties(dbHead, headVO);

        List<PurchaseEbiddingItem> dbItemList = purchaseEbiddingItemService.selectByMainId(id);
        headVO.setPurchaseEbiddingItemList(dbItemList);
        Result<?> result = Result.ok(headVO);
        // DictAspect fills dictionary text into the result, and the cast assumes it has turned the
        // result into a JSONObject.
        DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean(DictAspect.class);
        dictAspect.parseDictText(result);
        return (JSONObject) result.getResult();
    }

    @Override
    public JSONArray getEbinddingDataById(List<String> idList) {
        JSONArray array = new JSONArray();
        // Each id loads its own head and items, so the cost grows linearly with the size of the
        // list.
        for (String id : idList) {
            array.add(getEbinddingDataById(id));
        }
        return array;
    }

    @Override
    public void executeReview(PurchaseQualificationReview review) {
        String headId = review.getRelationId();
        PurchaseEbiddingHead dbHead = this.getById(headId);
        // The review deadline is the echo end time when needEcho is "1", and otherwise the bidding
        // start time. A review at or after that moment is rejected.
        Date applyEndTime = "1".equals(dbHead.getNeedEcho()) ? dbHead.getEchoEndTime() : dbHead.getBeginTime();
        Assert.isTrue(applyEndTime.after(new Date()), I18nUtil.translate("i18n_alert_UJKIIRWxqUJ_b9732d1b", "审查时间已过，不可审查"));
        // 报价前审查时不在此处执行
        if (QualificationReviewEnum.BEFORE_QUOTE.getValue().equals(dbHead.getQualificationReview())) {
            return;
        }
        executeReview(dbHead, review);
    }

    @Override
    public void executeReview(PurchaseEbiddingHead dbHead, PurchaseQualificationReview review) {
        // 查询初始的竞价行
        ElsInitialTableDTO initInfo = invokeBaseRpcService.selectElsInitialTableOne(dbHead.getId(), "item");
        // The original item rows come from the "item" snapshot in the initial table, not from the
        // current item table. These snapshot rows are what gets published and sent back to demand.
        List<PurchaseEbiddingItem> initItemList = JSON.parseArray(initInfo.getBusinessInfoJson(), PurchaseEbiddingItem.class);
        // 拼装Supplier
        List<PurchaseEbiddingSupplier> supplierList = Lists.newArrayList();
        PurchaseEbiddingSupplier supplier = new PurchaseEbiddingSupplier();
        supplier.setToElsAccount(review.getToElsAccount());
        supplier.setSupplierCode(review.getSupplierCode());
        supplier.setSupplierName(review.getSupplierName());
        supplier.setNeedCoordination(review.getNeedCoordination());
        supplierList.add(supplier);

        // 查询新建状态的行状态
        List<String> itemStatusList = purchaseEbiddingItemService.selectByMainId(dbHead.getId()).stream()
                .filter(item -> EbiddingItemStatusEnum.NEW.getValue().equals(item.getItemStatus()))
                .map(PurchaseEbiddingItem::getItemStatus).distinct().collect(Collectors.toList());
        // 附件需求
        List<PurchaseAttachmentDemandDTO> demandList = invokeBaseRpcService.selectPurchaseAttachmentDemandByMainId(dbHead.getId());

        // 修改状态回到需求计划
        if (itemStatusList.contains(EbiddingStatusEnum.NEW.getValue())) {

            // 删除子表
            deleteSubTable(dbHead.getId());
            // 修改需求单状态
            this.goBackDemand(initItemList, PurchaseRequestStatusItemEnum.AUCTIONS_BUILT.getValue());
        }

        // 查询ebiddingConfirm
        ElsInitialTableDTO confirmInitInfo = invokeBaseRpcService.selectElsInitialTableOne(dbHead.getId(), "confirm");
        // Confirm rows are also taken from their "confirm" snapshot, for the same reason as the
        // items.
        List<PurchaseEbiddingConfirmVO> confirmList = JSON.parseArray(confirmInitInfo.getBusinessInfoJson(), PurchaseEbiddingConfirmVO.class);
        // 修改竞价状态
        dbHead.setEbiddingStatus("1".equals(dbHead.getNeedEcho()) ? EbiddingStatusEnum.WAIT_REPLY.getValue() : EbiddingStatusEnum.WAIT_BIDDING.getValue());
        this.updateById(dbHead);
        // 复制附件
        List<PurchaseAttachmentDTO> purchaseAttachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(review.getId());
        // The review's attachments are re-parented to the bidding head. Their ids are cleared so
        // the batch insert creates new rows instead of overwriting the review's.
        purchaseAttachmentList.forEach(attachment -> {
            attachment.setId(null);
            attachment.setHeadId(dbHead.getId());
            attachment.setBusinessType("ebidding");
        });
        invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
        // 发布竞价
        AttachmentSendDTO sendVO = this.publishEbidding(dbHead, initItemList, supplierList, demandList, confirmList);

        // 为供应商增加答疑信息
        PurchaseClarificationInfoService purchaseClarificationInfoService = (PurchaseClarificationInfoService) SpringContextUtils.getBean(PurchaseClarificationInfoServiceImpl.class);
        purchaseClarificationInfoService.addClarificationInfoForSupplier(
                BusinessBillTypeEnum.EBIDDING.getValue(),
                dbHead.getEbiddingNumber(),
                supplier.getToElsAccount(),
                supplier.getSupplierName());


        // 同步附件到销售方
        saveSaleAttachment(purchaseAttachmentList, sendVO);
    }

    private void saveSaleAttachment(List<PurchaseAttachmentDTO> purchaseAttachmentList, AttachmentSendDTO sendVO) {
        List<SaleAttachmentDTO> saleAttachmentDTOList = new ArrayList<>();
        // Only the first key of the send map is used as the sale head id. When nothing was sent
        // this falls back to "", and the attachments are still inserted.
        String saleHeadId = sendVO.getToSend().keySet().stream()
                .findFirst()
                .map(Object::toString)
                .orElse("");
        purchaseAttachmentList.forEach(e -> {
            SaleAttachmentDTO saleAttachmentDTO = new SaleAttachmentDTO();
            BeanUtils.copyProperties(e, saleAttachmentDTO);
            saleAttachmentDTO.setHeadId(saleHeadId);
            // The id is cleared after copying so that each sale attachment is inserted as a new
            // row, and sendStatus "1" marks it as already sent.
            saleAttachmentDTO.setId(null);
            saleAttachmentDTO.setSendStatus("1");
            saleAttachmentDTOList.add(saleAttachmentDTO);
        });
        invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(saleAttachmentDTOList);
    }


    @Override
    public PurchaseEbiddingPrintVO printById(String id) {
        PurchaseEbiddingHead dbHead = this.getById(id);
        PurchaseEbiddingPrintVO printVO = new PurchaseEbiddingPrintVO();
        BeanUtils.copyProperties(dbHead, printVO);
        List<PurchaseEbiddingItem> dbItemList = purchaseEbiddingItemService.selectByMainId(id);

        String ebiddingWay = dbHead.getEbiddingWay();
        String ebiddingType = dbHead.getEbiddingType();
        // Items are ranked before first-quote prices are filled in, so the printed order comes
        // from the ranking.
        dbItemList = rankEbiddingItemData(dbItemList, ebiddingWay, ebiddingType);

        this.processFirstQuotePrice(id, dbHead, dbItemList);

        printVO.setPurchaseEbiddingItemList(dbItemList);
        List<PurchaseEbiddingSupplier> dbSupplierList = ebiddingSupplierService.selectByMainId(id);
        printVO.setPurchaseEbiddingSupplierList(dbSupplierList);
        List<PurchaseAwardOpinion> awardOpinionList = purchaseAwardOpinionService.selectByMainId(id);
        printVO.setPurchaseAwardOpinionList(awardOpinionList);
        if(CollectionUtil.isNotEmpty(awardOpinionList)){
            // The latest award opinion, taken as the last in the list, supplies the pricing
            // instructions and the pricing person.
            PurchaseAwardOpinion awardOpinion = awardOpinionList.get(awardOpinionList.size()-1);
            printVO.setPricingInstructions(awardOpinion.getAwardOpinion());
            printVO.setPricingPeople(awardOpinion.getCreateById());
        }
        // 添加【审查要点】和【审查人】
        if(!org.springframework.util.ObjectUtils.isEmpty(printVO.getResultFlowId())){
            List<A1FlowTaskTrajectoryDTO> a1FlowTaskTrajectoryEntityList = this.workflowAuditDataService.queryA1FlowTaskTrajectoryList(printVO.getResultFlowId());
            StringBuilder resultOpinion = new StringBuilder();
            StringBuilder resultOpinionPeople = new StringBuilder();
            int count = 1;
            for (A1FlowTaskTrajectoryDTO a1FlowTaskTrajectoryEntity : a1FlowTaskTrajectoryEntityList) {
                // Opinions and user names are numbered from 1 and end with "；". For example, two
                // steps give "1、a；2、b；".
                resultOpinion.append(count +"、"+a1FlowTaskTrajectoryEntity.getOpinion() + "；");
                resultOpinionPeople.append(count +"、"+a1FlowTaskTrajectoryEntity.getUserName() + "；");
                count++;
            }
            printVO.setResultOpinion(resultOpinion.toString());
            printVO.setResultOpinionPeople(resultOpinionPeople.toString());
        }
        printVO.setPurchaseEbiddingConfirmList(purchaseEbiddingConfirmService.selectByMainId(id));
        printVO.setPurchaseAttachmentDemandList(invokeBaseRpcService.selectPurchaseAttachmentDemandByMainId(id));
        List<PurchaseAttachmentDTO> attachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        printVO.setPurchaseAttachmentList(attachmentList);
        // The supplier count is the number of supplier rows, duplicates included.
        printVO.setSupplierCounts(dbSupplierList.size());

        return printVO;
    }

    /**
     * 校验同物料同工厂同库存地点的行，存在多行时报错
     *
     * @param itemList 竞价行
     */
    @Override
    public void checkEnquirySameMaterial(List<PurchaseEbiddingItem> itemList) {
        if (CollectionUtils.isEmpty(itemList)) {
            return;
        }
        // 行号兜底
        for (int i = 0; i < itemList.size(); i++) {
            if (StringUtils.isBlank(itemList.get(i).getItemNumber())) {
                itemList.get(i).setItemNumber(String.valueOf((i + 1)));
            }
        }
        // Rows with a blank material number are left out of the grouping, so they never conflict.
        // The key is material, factory and storage location joined by "_", with blank parts as "",
        // e.g. "M01_F1_".
        Map<String, List<PurchaseEbiddingItem>> groupMap = itemList.stream()
                .filter(item -> StringUtils.isNotBlank(item.getMaterialNumber()))
                .collect(Collectors.groupingBy(item -> {
                    String materialNumber = StringUtils.isNotBlank(item.getMaterialNumber()) ? item.getMaterialNumber() : "";
                    String factory = StringUtils.isNotBlank(item.getFactory()) ? item.getFactory() : "";
                    String storageLocation = StringUtils.isNotBlank(item.getStorageLocation()) ? item.getStorageLocation() : "";
                    return materialNumber + "_" + factory + "_" + storageLocation;
                }));
        // 处理分组结果
        groupMap.forEach((key, values) -> {
            // The first group found with more than one row throws, and that aborts the whole
            // check. Only that group's item numbers are reported, formatted like "{1}、{3}".
            if (values.size() > 1) {
                List<String> itemNumber = values.stream().map(PurchaseEbiddingItem::getItemNumber).collect(Collectors.toList());
                String msg = "行号：${0}，同一个物料同工厂同库存地点，无法同时竞价！";
                throw new ELSBootException(I18nUtil.translate("i18n_alert_Ey0eImSLeRHeGMnCSheKOu_d05d927b", msg, new String[]{"{" + StringUtils.join(itemNumber, "}、{") + "}"}));
            }
        });
    }

    private void processFirstQuotePrice(String headId, PurchaseEbiddingHead dbHead, List<PurchaseEbiddingItem> dbItemList) {
        QueryWrapper<PurchaseEbiddingItemHis> wrapper = new QueryWrapper<PurchaseEbiddingItemHis>();
        wrapper.eq( "head_id", headId);
        wrapper.eq("quote_count", 1);
        List<PurchaseEbiddingItemHis> itemHisList = purchaseEbiddingItemHisService.list(wrapper);
        if (EbiddingWayEnum.PACKAGE.getValue().equals(dbHead.getEbiddingWay())) {
            // For package bidding, the history rows from the first quote (quote_count = 1) are
            // grouped only by supplier account. Every item of that supplier then gets the same
            // first value: the net total amount of the first history row in the group, not a unit
            // price.
            Map<String,List<PurchaseEbiddingItemHis>> toElsAccountMap=itemHisList.stream().collect(Collectors.groupingBy(o2->o2.getToElsAccount()));
            // 打包竞价按供应商账户取首次报价总额
            for (PurchaseEbiddingItem deItem : dbItemList) {
                List<PurchaseEbiddingItemHis> hisList=toElsAccountMap.get(deItem.getToElsAccount());
                if(hisList!=null && hisList.size()>0){
                    PurchaseEbiddingItemHis his=hisList.get(0);
                    deItem.setFirstQuotePrice(his.getNetTotalAmount());
                }
            }
        } else {
            // Otherwise the key is "account:materialDesc", and the first history row's net price
            // is used. Items with an equal description under one supplier share one value. Items
            // with no first-quote history keep their existing firstQuotePrice.
            Map<String,List<PurchaseEbiddingItemHis>> toElsAccountMap=itemHisList.stream().collect(Collectors.groupingBy(o2->o2.getToElsAccount()+":"+o2.getMaterialDesc()));
            // 按供应商账户和物料描述取首次报价单价
            for (PurchaseEbiddingItem deItem : dbItemList) {
                List<PurchaseEbiddingItemHis> hisList=toElsAccountMap.get(deItem.getToElsAccount()+":"+deItem.getMaterialDesc());
                if(hisList!=null && hisList.size()>0){
                    PurchaseEbiddingItemHis his=hisList.get(0);
                    deItem.setFirstQuotePrice(his.getNetPrice());
                }
            }
        }
    }

}

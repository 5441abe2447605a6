package com.selbelor.modules.ebidding.service.impl;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.bidding.enumerate.BusinessBillTypeEnum;
import com.selbelor.modules.bidding.service.PurchaseClarificationInfoService;
import com.selbelor.modules.bidding.service.impl.PurchaseClarificationInfoServiceImpl;
import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;
import com.selbelor.modules.contract.dto.PurchaseContractItemDTO;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingConfirm;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItemHis;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingSupplier;
import com.selbelor.modules.ebidding.enumerate.EbiddingItemStatusEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingStatusEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingWayEnum;
import com.selbelor.modules.ebidding.mapper.PurchaseEbiddingHeadMapper;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingConfirmService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingHeadService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingSupplierService;
import com.selbelor.modules.ebidding.service.SaleEbiddingHeadService;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingConfirmVO;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingMessageVO;
import com.selbelor.modules.inquiry.qualification.service.PurchaseExecuteReviewService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMainDataRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeSupplierRpcService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialRelationDTO;
import com.selbelor.modules.rocketMq.util.InitTableMqUtil;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service
public class PurchaseEbiddingHeadServiceImpl extends BaseServiceImpl<PurchaseEbiddingHeadMapper, PurchaseEbiddingHead> implements PurchaseEbiddingHeadService , PurchaseExecuteReviewService{

    @Autowired
    private PurchaseEbiddingSupplierService purchaseEbiddingSupplierService;
    @Autowired
    private PurchaseEbiddingItemService purchaseEbiddingItemService;
    @Autowired
    private PurchaseEbiddingConfirmService purchaseEbiddingConfirmService;
    @Autowired
    private SaleEbiddingHeadService saleEbiddingHeadService;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Resource
    private InquiryInvokeMainDataRpcService inquiryInvokeMainDataRpcService;
    @Resource
    private InquiryInvokeSupplierRpcService inquiryInvokeSupplierRpcService;

    /**
     * Builds one contract head per winning supplier from a history item. The supplier's account,
     * name and code fill every party role: supplier, invoiced party, performing party and payee.
     */
    private PurchaseContractHeadDTO generateContractHeadDTOByHis(PurchaseEbiddingHead head, PurchaseEbiddingItemHis item) {
        PurchaseContractHeadDTO purchaseContractHeadDTO = new PurchaseContractHeadDTO();
        BeanUtils.copyProperties(head, purchaseContractHeadDTO);
        // The head was copied from the bidding head, so its id must be replaced or the contract
        // would reuse the bidding head's id.
        purchaseContractHeadDTO.setId(IdWorker.getIdStr());
        purchaseContractHeadDTO.setToElsAccount(item.getToElsAccount());
        purchaseContractHeadDTO.setSupplierName(item.getSupplierName());
        purchaseContractHeadDTO.setSupplierCode(item.getSupplierCode());
        purchaseContractHeadDTO.setInvoicedElsAccount(item.getToElsAccount());
        purchaseContractHeadDTO.setInvoicedErpCode(item.getSupplierCode());
        purchaseContractHeadDTO.setInvoicedName(item.getSupplierName());
        purchaseContractHeadDTO.setPerformingPartyElsAccount(item.getToElsAccount());
        purchaseContractHeadDTO.setPerformingPartyName(item.getSupplierName());
        purchaseContractHeadDTO.setPerformingPartyCode(item.getSupplierCode());
        purchaseContractHeadDTO.setPayeeElsAccount(item.getToElsAccount());
        purchaseContractHeadDTO.setPayeeName(item.getSupplierName());
        purchaseContractHeadDTO.setPayeeErpCode(item.getSupplierCode());
        purchaseContractHeadDTO.setDocumentId(head.getDocumentId());
        purchaseContractHeadDTO.setDocumentParentId(head.getId());
        purchaseContractHeadDTO.setContractDesc(head.getEbiddingDesc());
        purchaseContractHeadDTO.setContractName(head.getProjectName());
        purchaseContractHeadDTO.setContractName(head.getProjectName());
        // Audit, flow and audit-trail fields copied from the bidding head are cleared so the
        // contract starts its own approval and stamping.
        purchaseContractHeadDTO.setAuditStatus(null);
        purchaseContractHeadDTO.setFlowId(null);
        purchaseContractHeadDTO.setCreateBy(null);
        purchaseContractHeadDTO.setCreateTime(null);
        purchaseContractHeadDTO.setCreateById(null);
        purchaseContractHeadDTO.setUpdateBy(null);
        purchaseContractHeadDTO.setUpdateTime(null);
        // Only package bidding takes totals from the item. For other ways the totals stay as
        // copied from the bidding head.
        if (EbiddingWayEnum.PACKAGE.getValue().equals(head.getEbiddingWay())) {
            purchaseContractHeadDTO.setTotalTaxAmount(item.getTotalAmount());
            purchaseContractHeadDTO.setTotalNetAmount(item.getNetTotalAmount());
        }
        return purchaseContractHeadDTO;
    }

    /**
     * Maps live bidding items to contract lines under contract head id. Which source fields feed
     * quantity and amounts depends on the bidding way.
     */
    private List<PurchaseContractItemDTO> generateContractItemDTO(
            PurchaseEbiddingHead head, List<PurchaseEbiddingItem> itemList, String id) {
        List<PurchaseContractItemDTO> itemDTOList = new ArrayList<>();
        for (PurchaseEbiddingItem purchaseEbiddingItem : itemList) {
            PurchaseContractItemDTO purchaseContractItemDTO = new PurchaseContractItemDTO();
            BeanUtils.copyProperties(purchaseEbiddingItem, purchaseContractItemDTO);
            purchaseContractItemDTO.setHeadId(id);
            purchaseContractItemDTO.setDocumentParentId(purchaseEbiddingItem.getId());
            if (EbiddingWayEnum.SINGLE.getValue().equals(head.getEbiddingWay())
                    || EbiddingWayEnum.DISPOSABLE.getValue().equals(head.getEbiddingWay())) {
                // Single and one-time bidding use the awarded quota figures.
                purchaseContractItemDTO.setQuantity(purchaseEbiddingItem.getQuotaQuantity());
                purchaseContractItemDTO.setTaxAmount(purchaseEbiddingItem.getQuotaTaxAmount());
                purchaseContractItemDTO.setNetAmount(purchaseEbiddingItem.getQuotaNetAmount());
            } else if (EbiddingWayEnum.BATCH.getValue().equals(head.getEbiddingWay())) {
                // Batch bidding uses the required quantity, and the tax and net amounts take the
                // item's price and net price. For any other way the values copied by
                // copyProperties are kept.
                purchaseContractItemDTO.setQuantity(purchaseEbiddingItem.getRequireQuantity());
                purchaseContractItemDTO.setTaxAmount(purchaseEbiddingItem.getPrice());
                purchaseContractItemDTO.setNetAmount(purchaseEbiddingItem.getNetPrice());
            }
            // The id is cleared so a new one is assigned on insert. The source item id is still
            // kept in documentParentId and sourceItemId.
            purchaseContractItemDTO.setId(null);
            purchaseContractItemDTO.setCreateBy(null);
            purchaseContractItemDTO.setCreateTime(null);
            purchaseContractItemDTO.setCreateById(null);
            purchaseContractItemDTO.setUpdateBy(null);
            purchaseContractItemDTO.setUpdateTime(null);
            purchaseContractItemDTO.setSourceItemId(purchaseEbiddingItem.getId());
            // The source type and ids let the contract line be traced back to the bidding item and
            // head.
            purchaseContractItemDTO.setSourceType("ebidding");
            purchaseContractItemDTO.setSourceId(purchaseEbiddingItem.getHeadId());
            purchaseContractItemDTO.setSourceItemNumber(purchaseEbiddingItem.getItemNumber());
            purchaseContractItemDTO.setSourceNumber(purchaseEbiddingItem.getEbiddingNumber());
            itemDTOList.add(purchaseContractItemDTO);
        }
        return itemDTOList;
    }

    /**
     * Same as generateContractItemDTO but for history items, which always use the quota figures
     * whatever the bidding way.
     */
    private List<PurchaseContractItemDTO> generateContractItemDTOByHis(
            PurchaseEbiddingHead head, List<PurchaseEbiddingItemHis> itemList, String id) {
        List<PurchaseContractItemDTO> itemDTOList = new ArrayList<>();
        for (PurchaseEbiddingItemHis purchaseEbiddingItem : itemList) {
            PurchaseContractItemDTO purchaseContractItemDTO = new PurchaseContractItemDTO();
            BeanUtils.copyProperties(purchaseEbiddingItem, purchaseContractItemDTO);
            purchaseContractItemDTO.setHeadId(id);
            purchaseContractItemDTO.setDocumentParentId(purchaseEbiddingItem.getId());
            purchaseContractItemDTO.setQuantity(purchaseEbiddingItem.getQuotaQuantity());
            purchaseContractItemDTO.setTaxAmount(purchaseEbiddingItem.getQuotaTaxAmount());
            purchaseContractItemDTO.setNetAmount(purchaseEbiddingItem.getQuotaNetAmount());
            purchaseContractItemDTO.setId(null);
            purchaseContractItemDTO.setCreateBy(null);
            purchaseContractItemDTO.setCreateTime(null);
            purchaseContractItemDTO.setCreateById(null);
            purchaseContractItemDTO.setUpdateBy(null);
            purchaseContractItemDTO.setUpdateTime(null);
            purchaseContractItemDTO.setSourceItemId(purchaseEbiddingItem.getId());
            purchaseContractItemDTO.setSourceType("ebidding");
            purchaseContractItemDTO.setSourceId(purchaseEbiddingItem.getHeadId());
            purchaseContractItemDTO.setSourceItemNumber(purchaseEbiddingItem.getItemNumber());
            purchaseContractItemDTO.setSourceNumber(purchaseEbiddingItem.getEbiddingNumber());
            itemDTOList.add(purchaseContractItemDTO);
        }
        return itemDTOList;
    }

    /**
     * Fills each supplier's needCoordination flag from supplier master data. An empty or null list
     * returns without calling the service.
     */
    private void handleEnquirySupplierList(PurchaseEbiddingHead head, List<PurchaseEbiddingSupplier> supplierList) {
        if (CollectionUtils.isEmpty(supplierList)) {
            return;
        }
        // Distinct accounts keep the lookup list free of duplicates.
        List<String> toElsAccountList = supplierList.stream()
                .map(PurchaseEbiddingSupplier::getToElsAccount)
                .distinct()
                .collect(Collectors.toList());
        List<SupplierMasterDataDTO> supplierMasterDataList = inquiryInvokeSupplierRpcService.selectSupplerList(head.getElsAccount(), toElsAccountList);
        // On duplicate accounts in master data the merge keeps the first entry. The returned list
        // must not be null.
        Map<String, SupplierMasterDataDTO> supplierMasterDataMap = supplierMasterDataList.stream().collect(Collectors.toMap(SupplierMasterDataDTO::getToElsAccount, Function.identity(), (newVal, oldVal) -> oldVal));
        // Every supplier must have a master-data entry. A missing account makes get return null
        // and throws NullPointerException.
        supplierList.forEach(supplier -> supplier.setNeedCoordination(supplierMasterDataMap.get(supplier.getToElsAccount()).getNeedCoordination()));
    }

    /**
     * Writes only the timing and delay fields of the head. set() also writes nulls, unlike
     * updateById, which skips null fields by default.
     */
    private void updatePurchaseEbiddingHead(PurchaseEbiddingHead head){
        LambdaUpdateWrapper<PurchaseEbiddingHead> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(BaseEntity::getId, head.getId());
        updateWrapper.set(PurchaseEbiddingHead::getIntervalMinute, head.getIntervalMinute());
        updateWrapper.set(PurchaseEbiddingHead::getBeforeEndMinute, head.getBeforeEndMinute());
        updateWrapper.set(PurchaseEbiddingHead::getDelayCount, head.getDelayCount());
        updateWrapper.set(PurchaseEbiddingHead::getDelayMinute, head.getDelayMinute());
        updateWrapper.set(PurchaseEbiddingHead::getKeepMinute, head.getKeepMinute());
        updateWrapper.set(PurchaseEbiddingHead::getDelayRule, head.getDelayRule());
        updateWrapper.set(PurchaseEbiddingHead::getEchoEndTime, head.getEchoEndTime());
        updateWrapper.set(PurchaseEbiddingHead::getApplyEndTime, head.getApplyEndTime());
        baseMapper.update(null, updateWrapper);
    }

    @Override
    public void insertInitTable(String headId, List<PurchaseEbiddingItem> itemList, List<PurchaseEbiddingConfirmVO> confirmList) {
        JSONObject itemObject = new JSONObject();
        itemObject.put("relationId", headId);
        itemObject.put("businessType", "item");
        itemObject.put("businessInfoJson", JSON.toJSONString(itemList));
        InitTableMqUtil.sendInitMsg(itemObject.toJSONString());
        JSONObject confirmObject = new JSONObject();
        confirmObject.put("relationId", headId);
        confirmObject.put("businessType", "confirm");
        confirmObject.put("businessInfoJson", JSON.toJSONString(confirmList));
        InitTableMqUtil.sendInitMsg(confirmObject.toJSONString());
    }

    /**
     * Publishes the bidding to the given suppliers. Supplier rows are saved first, then items,
     * then confirms, because the sale-side publish needs the inserted items and confirms.
     * Attachments are sent last using the sale-side ids it returns.
     */
    private AttachmentSendDTO publishEbidding(PurchaseEbiddingHead head, List<PurchaseEbiddingItem> itemList, List<PurchaseEbiddingSupplier> supplierList, List<PurchaseAttachmentDemandDTO> demandList, List<PurchaseEbiddingConfirmVO> confirmList) {
        List<String> toElsAccountList = supplierList.stream()
                .map(PurchaseEbiddingSupplier::getToElsAccount)
                .distinct()
                .collect(Collectors.toList());
        List<String> materialNumberList = itemList.stream()
                .filter(item -> StrUtil.isNotBlank(item.getMaterialNumber()))
                .map(PurchaseEbiddingItem::getMaterialNumber)
                .distinct()
                .collect(Collectors.toList());

        // Material-supplier relations for every non-blank material number and supplier pair,
        // handed to the item publish.
        Map<String, PurchaseMaterialRelationDTO> relationMap = inquiryInvokeMainDataRpcService.findByMaterialAndAccount(materialNumberList, toElsAccountList);
        // 1. 保存竞价单中的供应商数据信息
        purchaseEbiddingSupplierService.publish(head, supplierList);

        // 2. 保存竞价单子信息
        List<PurchaseEbiddingItem> insertItemList = purchaseEbiddingItemService.publish(
                head, itemList, supplierList, relationMap);

        List<PurchaseEbiddingConfirm> insertConfirmList = purchaseEbiddingConfirmService.publish(head, confirmList, supplierList);
        // idMap is used by sendAttachment as supplier ELS account to sale-side document id.
        Map<String, String> idMap = saleEbiddingHeadService.publish(head, insertItemList, supplierList, insertConfirmList);
        AttachmentSendDTO sendDTO = sendAttachment(head, idMap, demandList);

        // On duplicate accounts the first supplier name is kept.
        Map<String, String> supplierMap = supplierList.stream()
                .collect(Collectors.toMap(PurchaseEbiddingSupplier::getToElsAccount,
                        PurchaseEbiddingSupplier::getSupplierName, (newVal, oldVal) -> oldVal));
        // One notification per distinct supplier account. messageVO is filled but not passed to
        // sendMessage.
        for(String toElsAccount : toElsAccountList) {
            PurchaseEbiddingMessageVO messageVO = new PurchaseEbiddingMessageVO();
            BeanUtils.copyProperties(head, messageVO);
            messageVO.setToElsAccount(toElsAccount);
            messageVO.setPurchaseCompanyName(SysUtil.getLoginUser().getEnterpriseName());
            messageVO.setSupplierName(supplierMap.get(toElsAccount));
            // Both branches send the same message and template, whatever needEcho is.
            if ("1".equals(head.getNeedEcho())) {
                super.sendMessage(TenantContext.getTenant(), "ebidding", "biddingReply_publish",
                        head.getId(), "ebiddingBusDataServiceImpl", Collections.singletonList(toElsAccount));
            } else {
                super.sendMessage(TenantContext.getTenant(), "ebidding", "biddingReply_publish",
                        head.getId(), "ebiddingBusDataServiceImpl", Collections.singletonList(toElsAccount));
            }
        }
        return sendDTO;
    }

    /**
     * Sends the purchase files and attachment demands to every sale-side document created by the
     * publish.
     */
    private AttachmentSendDTO sendAttachment(PurchaseEbiddingHead purchaseHead, Map<String, String> idMap,
        List<PurchaseAttachmentDemandDTO> demandList) {
        AttachmentSendDTO sendVO = new AttachmentSendDTO();
        sendVO.setHeadId(purchaseHead.getId());
        sendVO.setElsAccount(purchaseHead.getElsAccount());
        // 以销售方单据ID为键，对应的ELS账号为值
        Map<String, String> toSend = new ConcurrentHashMap<>();
        // Inverts idMap. Sale-side ids are assumed unique, otherwise later accounts overwrite
        // earlier ones.
        for(String elsAccount : idMap.keySet()) {
            toSend.put(idMap.get(elsAccount), elsAccount);
        }
        sendVO.setToSend(toSend);
        // Sends the files before the attachment demands.
        invokeBaseRpcService.sendPurchaseFile(sendVO, true);
        // 传递附件需求
        invokeBaseRpcService.sendPurchaseAttachmentDemandDemand(demandList, purchaseHead.getId(), "ebidding", idMap);
        return sendVO;
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publishNewSupplier(PurchaseEbiddingHead dbHead, List<PurchaseEbiddingSupplier> webSupplierList) {
        String headId = dbHead.getId();
        // Accounts that already received this bidding are filtered out below. Only genuinely new
        // suppliers get published.
        List<String> hadList = purchaseEbiddingSupplierService.selectByMainId(headId).stream()
                .map(PurchaseEbiddingSupplier::getToElsAccount)
                .collect(Collectors.toList());
        List<PurchaseEbiddingSupplier> supplierList = webSupplierList.stream().filter(supplier -> !hadList.contains(supplier.getToElsAccount())).collect(Collectors.toList());
        // Fails when every selected supplier was already published.
        Assert.notEmpty(supplierList,I18nUtil.translate("i18n_alert_APiFjRdOIOhxRrWSTKmhx_fda6d18a", "当前选择的供应都已经发布过了，无需再次发布"));
        // Items in NEW status are deleted before republishing so the item publish can recreate
        // them without duplicates.
        purchaseEbiddingItemService.deleteStatus(headId, EbiddingItemStatusEnum.NEW.getValue());
        // Items and confirms come from the snapshots written by insertInitTable, not from current
        // rows. The snapshots must exist, or getBusinessInfoJson on a null result throws.
        ElsInitialTableDTO itemInitInfo = invokeBaseRpcService.selectElsInitialTableOne(headId, "item");
        List<PurchaseEbiddingItem> itemList = JSON.parseArray(itemInitInfo.getBusinessInfoJson(), PurchaseEbiddingItem.class);
        List<PurchaseAttachmentDemandDTO> demandList = invokeBaseRpcService.selectPurchaseAttachmentDemandByMainId(headId);
        ElsInitialTableDTO confirmInitInfo = invokeBaseRpcService.selectElsInitialTableOne(headId, "confirm");
        List<PurchaseEbiddingConfirmVO> confirmList = JSON.parseArray(confirmInitInfo.getBusinessInfoJson(), PurchaseEbiddingConfirmVO.class);
        // The status goes back to awaiting reply when needEcho is "1", otherwise to awaiting
        // bidding.
        dbHead.setEbiddingStatus("1".equals(dbHead.getNeedEcho())? EbiddingStatusEnum.WAIT_REPLY.getValue(): EbiddingStatusEnum.WAIT_BIDDING.getValue());
        this.updateById(dbHead);
        // The full publish runs only for the new suppliers.
        publishEbidding(dbHead, itemList, supplierList, demandList, confirmList);
        PurchaseClarificationInfoService purchaseClarificationInfoService =
                (PurchaseClarificationInfoService) SpringContextUtils.getBean(PurchaseClarificationInfoServiceImpl.class);
        // Each new supplier gets clarification info for this bidding number.
        for(PurchaseEbiddingSupplier supplier : supplierList){
            purchaseClarificationInfoService.addClarificationInfoForSupplier(
                    BusinessBillTypeEnum.EBIDDING.getValue(),
                    dbHead.getEbiddingNumber(),
                    supplier.getToElsAccount(),
                    supplier.getSupplierName());
        }
    }

}

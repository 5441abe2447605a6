package com.selbelor.modules.ebidding.service.impl;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.TraceMqUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.base.api.service.ElsInitialTableRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentDemandRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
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
import com.selbelor.modules.inquiry.qualification.service.PurchaseExecuteReviewService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMainDataRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeSupplierRpcService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialRelationDTO;
import com.selbelor.modules.rocketMq.util.InitTableMqUtil;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;

import jakarta.annotation.Resource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.stream.Collectors;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service
public class PurchaseEbiddingHeadServiceImpl extends BaseServiceImpl<PurchaseEbiddingHeadMapper, PurchaseEbiddingHead> implements PurchaseEbiddingHeadService, PurchaseExecuteReviewService {

    /**
     * 生成合同DTO
     * @param head         竞价头
     * @param item         竞价明细历史
     */
    private PurchaseContractHeadDTO generateContractHeadDTOByHis(PurchaseEbiddingHead head,
                                                        PurchaseEbiddingItemHis item) {
        // Builds one contract head for the supplier on this history row. Invoiced party,
        // performing party and payee all take that supplier's account, name and code.
        PurchaseContractHeadDTO purchaseContractHeadDTO = new PurchaseContractHeadDTO();
        //拷贝头数据
        BeanUtils.copyProperties(head, purchaseContractHeadDTO);
        //重置主键
        purchaseContractHeadDTO.setId(IdWorker.getIdStr());
        // Overwrites the supplier fields copied from the bid head with the ones from this history
        // row.
        purchaseContractHeadDTO.setToElsAccount(item.getToElsAccount());
        purchaseContractHeadDTO.setSupplierName(item.getSupplierName());
        purchaseContractHeadDTO.setSupplierCode(item.getSupplierCode());
        //开票方、履约方、收款方均取供应商信息
        purchaseContractHeadDTO.setInvoicedElsAccount(item.getToElsAccount());
        purchaseContractHeadDTO.setInvoicedErpCode(item.getSupplierCode());
        purchaseContractHeadDTO.setInvoicedName(item.getSupplierName());

        purchaseContractHeadDTO.setPerformingPartyElsAccount(item.getToElsAccount());
        purchaseContractHeadDTO.setPerformingPartyName(item.getSupplierName());
        purchaseContractHeadDTO.setPerformingPartyCode(item.getSupplierCode());

        purchaseContractHeadDTO.setPayeeElsAccount(item.getToElsAccount());
        purchaseContractHeadDTO.setPayeeName(item.getSupplierName());
        purchaseContractHeadDTO.setPayeeErpCode(item.getSupplierCode());
        purchaseContractHeadDTO.setContractDesc(head.getEbiddingDesc());
        purchaseContractHeadDTO.setContractName(head.getProjectName());

        purchaseContractHeadDTO.setContractName(head.getProjectName());
        // Audit, flow and creator fields are cleared so the contract starts without the bid head's
        // approval state and audit stamps.
        purchaseContractHeadDTO.setAuditStatus(null);
        purchaseContractHeadDTO.setFlowId(null);
        purchaseContractHeadDTO.setCreateBy(null);
        purchaseContractHeadDTO.setCreateTime(null);
        purchaseContractHeadDTO.setCreateById(null);
        purchaseContractHeadDTO.setUpdateBy(null);
        purchaseContractHeadDTO.setUpdateTime(null);
        // Only a PACKAGE bid takes totals from the history row. For other bid ways the totals are
        // whatever was copied from the head.
        if (EbiddingWayEnum.PACKAGE.getValue().equals(head.getEbiddingWay())){
            purchaseContractHeadDTO.setTotalTaxAmount(item.getTotalAmount());
            purchaseContractHeadDTO.setTotalNetAmount(item.getNetTotalAmount());
        }
        return purchaseContractHeadDTO;
    }

    /**
     * 生成合同item DTO
     */
    private List<PurchaseContractItemDTO> generateContractItemDTO(PurchaseEbiddingHead head,
                                                                  List<PurchaseEbiddingItem> itemList, String id) {
        List<PurchaseContractItemDTO> itemDTOList = new ArrayList<>();
        for (PurchaseEbiddingItem purchaseEbiddingItem : itemList) {
            PurchaseContractItemDTO purchaseContractItemDTO = new PurchaseContractItemDTO();
            BeanUtils.copyProperties(purchaseEbiddingItem, purchaseContractItemDTO);
            purchaseContractItemDTO.setHeadId(id);
            // SINGLE and DISPOSABLE bids take the quota quantity and quota amounts. BATCH takes
            // the required quantity, with the unit price and net price put into the amount fields.
            // Any other way keeps the values copied from the item.
            if (EbiddingWayEnum.SINGLE.getValue().equals(head.getEbiddingWay()) || EbiddingWayEnum.DISPOSABLE.getValue().equals(head.getEbiddingWay())) {
                purchaseContractItemDTO.setQuantity(purchaseEbiddingItem.getQuotaQuantity());
                purchaseContractItemDTO.setTaxAmount(purchaseEbiddingItem.getQuotaTaxAmount());
                purchaseContractItemDTO.setNetAmount(purchaseEbiddingItem.getQuotaNetAmount());
            }else if (EbiddingWayEnum.BATCH.getValue().equals(head.getEbiddingWay())) {
                purchaseContractItemDTO.setQuantity(purchaseEbiddingItem.getRequireQuantity());
                purchaseContractItemDTO.setTaxAmount(purchaseEbiddingItem.getPrice());
                purchaseContractItemDTO.setNetAmount(purchaseEbiddingItem.getNetPrice());
            }

            // Id and audit fields are cleared so the item gets a fresh identity. The source fields
            // keep a link back to the bid item, with source type "ebidding".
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
     * 根据明细历史生成合同item DTO
     */
    private List<PurchaseContractItemDTO> generateContractItemDTOByHis(PurchaseEbiddingHead head, List<PurchaseEbiddingItemHis> itemList, String id) {
        List<PurchaseContractItemDTO> itemDTOList = new ArrayList<>();
        for (PurchaseEbiddingItemHis purchaseEbiddingItem : itemList) {
            PurchaseContractItemDTO purchaseContractItemDTO = new PurchaseContractItemDTO();
            BeanUtils.copyProperties(purchaseEbiddingItem, purchaseContractItemDTO);
            purchaseContractItemDTO.setHeadId(id);
            // History rows always use the quota quantity and amounts, whatever the bid way.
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
    @Autowired
    private PurchaseEbiddingSupplierService purchaseEbiddingSupplierService;
    @Autowired
    private PurchaseEbiddingItemService purchaseEbiddingItemService;
    @Autowired
    private PurchaseEbiddingConfirmService purchaseEbiddingConfirmService;
    @Autowired
    private SaleEbiddingHeadService saleEbiddingHeadService;

    @Resource
    private InquiryInvokeMainDataRpcService inquiryInvokeMainDataRpcService;

    @Resource
    private InquiryInvokeSupplierRpcService inquiryInvokeSupplierRpcService;

    /**
     * 根据供应商主数据补充供应商是否需要协同
     *
     * @param supplierList 当前需要处理的供应商信息
     */
    private void handleEnquirySupplierList(PurchaseEbiddingHead head,List<PurchaseEbiddingSupplier> supplierList){
        // An empty or null list returns early, so no supplier master-data lookup is made.
        if (CollectionUtils.isEmpty(supplierList)){
            //空需要不处理
            return;
        }
        List<String> toElsAccountList = supplierList.stream().map(PurchaseEbiddingSupplier::getToElsAccount).distinct().collect(Collectors.toList());
        //查询供应商主数据
        List<SupplierMasterDataDTO> supplierMasterDataList = inquiryInvokeSupplierRpcService.selectSupplerList(head.getElsAccount(),toElsAccountList);
        //转换成map 供应商是否需要协同
        Map<String, SupplierMasterDataDTO> supplierMasterDataMap = supplierMasterDataList.stream().collect(Collectors.toMap(SupplierMasterDataDTO::getToElsAccount, Function.identity(), (newVal, oldVal) -> oldVal));
        // Each supplier account must have a master-data record. A supplier with none makes get
        // return null and throws a NullPointerException.
        supplierList.forEach(supplier ->
                                supplier.setNeedCoordination(supplierMasterDataMap.get(supplier.getToElsAccount()).getNeedCoordination())
                        );

    }

    /**
     * 更新竞价头的延时及截止时间等设置，只更新非空字段
     * @param head
     */
    private void updatePurchaseEbiddingHead(PurchaseEbiddingHead head) {
        // Only the non-null timing fields are set, so a null value leaves the stored column
        // unchanged instead of clearing it. Setting the id to itself keeps the SET clause
        // non-empty even when every other field is null.
        LambdaUpdateWrapper<PurchaseEbiddingHead> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(PurchaseEbiddingHead::getId,head.getId());
        updateWrapper.set(PurchaseEbiddingHead::getId, head.getId());
        updateWrapper.set(head.getIntervalMinute()!=null,PurchaseEbiddingHead::getIntervalMinute, head.getIntervalMinute());
        updateWrapper.set(head.getBeforeEndMinute()!=null,PurchaseEbiddingHead::getBeforeEndMinute, head.getBeforeEndMinute());
        updateWrapper.set(head.getDelayCount()!=null,PurchaseEbiddingHead::getDelayCount, head.getDelayCount());
        updateWrapper.set(head.getDelayMinute()!=null,PurchaseEbiddingHead::getDelayMinute, head.getDelayMinute());
        updateWrapper.set(head.getKeepMinute()!=null,PurchaseEbiddingHead::getKeepMinute, head.getKeepMinute());
        updateWrapper.set(head.getDelayRule()!=null,PurchaseEbiddingHead::getDelayRule, head.getDelayRule());
        updateWrapper.set(head.getEchoEndTime()!=null,PurchaseEbiddingHead::getEchoEndTime, head.getEchoEndTime());
        updateWrapper.set(head.getApplyEndTime()!=null,PurchaseEbiddingHead::getApplyEndTime, head.getApplyEndTime());
        this.baseMapper.update(null,updateWrapper);
    }

    /**
     * Stores the item and confirmation-letter lists as JSON snapshots keyed by head id, with
     * business types "item" and "confirm". publishNewSupplier reads them back by those same two
     * keys, so the keys must stay in step. Both messages carry the current tenant.
     */
    @Override
    public void insertInitTable(String headId, List<PurchaseEbiddingItem> itemList, List<PurchaseEbiddingConfirmVO> confirmList){
            JSONObject itemObject = new JSONObject();
            itemObject.put("relationId",headId);
            itemObject.put("businessType","item");
            itemObject.put("businessInfoJson",JSON.toJSONString(itemList));
            itemObject.put("elsAccount", TenantContext.getTenant());
            InitTableMqUtil.sendInitMsg(itemObject.toJSONString());

            JSONObject confirmObject = new JSONObject();
            confirmObject.put("relationId",headId);
            confirmObject.put("businessType","confirm");
            confirmObject.put("businessInfoJson",JSON.toJSONString(confirmList));
            confirmObject.put("elsAccount", TenantContext.getTenant());
            InitTableMqUtil.sendInitMsg(confirmObject.toJSONString());


    }

    /**
     * 向供应商发布竞价
     *
     * @param head         竞价头数据
     * @param supplierList 供应商数据
     * @param itemList     竞价物料
     * @param demandList   附件需求
     * @param confirmList  确认函
     */
    private AttachmentSendDTO publishEbidding(PurchaseEbiddingHead head,
                                              List<PurchaseEbiddingItem> itemList, List<PurchaseEbiddingSupplier> supplierList,
                                              List<PurchaseAttachmentDemandDTO> demandList, List<PurchaseEbiddingConfirmVO> confirmList) {
        // Publishes in a fixed order: suppliers, then items, confirmation letters, the
        // supplier-side documents, and finally attachments. Each later step uses the records
        // returned by the earlier one. The supplier-side publish returns a map from supplier
        // account to the new supplier-side document id; that id is what the messages and
        // attachments point at.
        List<String> toElsAccountList = supplierList.stream().map(PurchaseEbiddingSupplier::getToElsAccount).distinct().collect(Collectors.toList());
        //收集非空的物料编码
        List<String> materialNumberList = itemList.stream().filter(item -> StrUtil.isNotBlank(item.getMaterialNumber())).map(PurchaseEbiddingItem::getMaterialNumber).distinct().collect(Collectors.toList());

        //查询物料与供应商的关系，转换成map
        Map<String, PurchaseMaterialRelationDTO> relationMap = inquiryInvokeMainDataRpcService.findByMaterialAndAccount(materialNumberList,toElsAccountList);
        //处理供应商数据
        purchaseEbiddingSupplierService.publish(head, supplierList);
        //处理物料数据
        List<PurchaseEbiddingItem> insertItemList = purchaseEbiddingItemService.publish(head, itemList, supplierList,relationMap);
        //处理确认函数据
        List<PurchaseEbiddingConfirm> insertConfirmList = purchaseEbiddingConfirmService.publish(head, confirmList, supplierList);
        //发布到供应商方，返回供应商账号与单据id的对应关系
        Map<String, String> idMap = saleEbiddingHeadService.publish(head, insertItemList, supplierList, insertConfirmList);
        //同步附件信息到供应商
        AttachmentSendDTO sendDTO = sendAttachment(head,idMap,demandList);

        // Maps supplier account to name. When one account appears twice, the merge keeps the first
        // name; without a merge function toMap would throw on the duplicate key.
        Map<String, String> supplierMap = supplierList.stream().collect(Collectors.toMap(PurchaseEbiddingSupplier::getToElsAccount,
                PurchaseEbiddingSupplier::getSupplierName, (newVal, oldVal) -> oldVal));

        //给供应商发送消息
        for (String toElsAccount: toElsAccountList) {
            // Each account gets one message, sent only to that account. The template depends on
            // whether a reply is required first.
            if ("1".equals(head.getNeedEcho())) {
                super.sendMessage(TenantContext.getTenant(), "ebidding", "biddingReply_publish",
                        idMap.get(toElsAccount), "ebiddingBusDataServiceImpl", Collections.singletonList(toElsAccount));
            } else {
                super.sendMessage(TenantContext.getTenant(), "ebidding", "not_biddingReply_publish",
                        idMap.get(toElsAccount), "ebiddingBusDataServiceImpl", Collections.singletonList(toElsAccount));
            }
        }

        TraceMqUtil.sendMsg("ebidding",head.getId());
        return sendDTO;
    }

    /**
     * 向供应商发送附件
     */
    private AttachmentSendDTO sendAttachment(PurchaseEbiddingHead purchaseHead,
                                    Map<String, String> idMap, List<PurchaseAttachmentDemandDTO> demandList) {
        AttachmentSendDTO sendVO = new AttachmentSendDTO();
        sendVO.setHeadId(purchaseHead.getId());
        sendVO.setElsAccount(purchaseHead.getElsAccount());
        // Reverses idMap so supplier-side document id maps to supplier account. A document id is
        // expected to be unique per account, so no entry is overwritten.
        Map<String,String> toSend = new ConcurrentHashMap<>();
        for (String elsAccount: idMap.keySet()) {
            toSend.put(idMap.get(elsAccount),elsAccount);
        }
        sendVO.setToSend(toSend);
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).sendFile(sendVO,true);
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class).sendDemand(demandList,purchaseHead.getId(),"ebidding",idMap);
        return sendVO;
    }

    /**
     * Publishes the bid only to suppliers not already on the head; asserts at least one is new.
     * The item and confirmation-letter lists are re-read from the snapshots stored by
     * insertInitTable, so those snapshots must exist for this head or the parse fails. The head
     * status is updated before publishing, and the whole method runs in one transaction that rolls
     * back on RuntimeException.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void publishNewSupplier(PurchaseEbiddingHead dbHead, List<PurchaseEbiddingSupplier> webSupplierList) {
        String headId = dbHead.getId();
        // Account list of suppliers already stored for this head; any web supplier whose account
        // is in it is dropped, so publishing the same supplier twice is rejected rather than
        // duplicated.
        List<String> hadList = purchaseEbiddingSupplierService.selectByMainId(headId).stream().map(PurchaseEbiddingSupplier::getToElsAccount).collect(Collectors.toList());
        List<PurchaseEbiddingSupplier> supplierList = webSupplierList.stream().filter(supplier -> !hadList.contains(supplier.getToElsAccount())).collect(Collectors.toList());
        Assert.notEmpty(supplierList, I18nUtil.translate("i18n_alert_APiFjRdOIOhxRrWSTKmhx_fda6d18a", "当前选择的供应都已经发布过了，无需再次发布"));
        //删除新建状态的物料信息
        purchaseEbiddingItemService.deleteStatus(headId, EbiddingItemStatusEnum.NEW.getValue());
        //获取新的物料信息
        ElsInitialTableDTO itemInitInfo = SrmRpcUtil.getExecuteServiceImpl(ElsInitialTableRpcService.class).selectOne(headId, "item");
        List<PurchaseEbiddingItem> itemList = JSON.parseArray(itemInitInfo.getBusinessInfoJson(), PurchaseEbiddingItem.class);
        //获取附件要求
        List<PurchaseAttachmentDemandDTO> demandList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class).selectByMainId(headId);
        //获取确认函信息
        ElsInitialTableDTO confirmInitInfo = SrmRpcUtil.getExecuteServiceImpl(ElsInitialTableRpcService.class).selectOne(headId, "confirm");
        List<PurchaseEbiddingConfirmVO> confirmList = JSON.parseArray(confirmInitInfo.getBusinessInfoJson(), PurchaseEbiddingConfirmVO.class);
        //更新竞价状态
        dbHead.setEbiddingStatus("1".equals(dbHead.getNeedEcho()) ? EbiddingStatusEnum.WAIT_REPLY.getValue() : EbiddingStatusEnum.WAIT_BIDDING.getValue());
        this.updateById(dbHead);

        publishEbidding(dbHead, itemList, supplierList, demandList, confirmList);
        //为供应商生成澄清信息
        PurchaseClarificationInfoService  purchaseClarificationInfoService = SpringContextUtils.getBean(PurchaseClarificationInfoServiceImpl.class);
        for (PurchaseEbiddingSupplier supplier:supplierList) {
            purchaseClarificationInfoService.addClarificationInfoForSupplier(BusinessBillTypeEnum.EBIDDING.getValue(),dbHead.getEbiddingNumber(), supplier.getToElsAccount(),supplier.getSupplierName());
        }
    }
}

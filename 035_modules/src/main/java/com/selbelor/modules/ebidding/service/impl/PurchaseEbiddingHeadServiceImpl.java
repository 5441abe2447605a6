package com.selbelor.modules.ebidding.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.demand.rpc.PurchaseMaterialHeadLocalRpcService;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingSupplier;
import com.selbelor.modules.ebidding.enumerate.EbiddingStatusEnum;
import com.selbelor.modules.ebidding.mapper.PurchaseEbiddingHeadMapper;
import com.selbelor.modules.ebidding.mapper.PurchaseEbiddingItemHisMapper;
import com.selbelor.modules.ebidding.service.PublicEbiddingService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingConfirmService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingHeadService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemHisService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingSupplierService;
import com.selbelor.modules.ebidding.service.SaleEbiddingHeadService;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingConfirmVO;
import com.selbelor.modules.inquiry.enumerate.SourceTypeEnum;
import com.selbelor.modules.inquiry.qualification.service.PurchaseExecuteReviewService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMainDataRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMessageRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeSupplierRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeWorkFlowRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryWorkflowAuditDataRpcService;
import com.selbelor.modules.inquiry.service.PublishToB2BService;
import com.selbelor.modules.inquiry.service.PurchaseAwardOpinionService;
import com.selbelor.modules.rpc.service.InquiryInvokeContractService;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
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
    @Lazy
    private PublicEbiddingService publicEbiddingService;
    @Autowired
    private PublishToB2BService publishToB2BService;
    @Autowired
    private PurchaseRequestItemService purchaseRequestItemService;
    @Autowired
    private PurchaseAwardOpinionService purchaseAwardOpinionService;
    @Autowired
    private PurchaseEbiddingItemHisService purchaseEbiddingItemHisService;
    @Autowired
    private RedisUtil redis;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Resource
    private InquiryInvokeMainDataRpcService inquiryInvokeMainDataRpcService;
    @Resource
    private InquiryInvokeWorkFlowRpcService inquiryInvokeWorkFlowRpcService;
    @Resource
    private InquiryInvokeSupplierRpcService inquiryInvokeSupplierRpcService;
    @Resource
    private InquiryInvokeMessageRpcService inquiryInvokeMessageRpcService;
    @Autowired
    private PurchaseEbiddingSupplierService ebiddingSupplierService;
    @Autowired
    private PurchaseRequestHeadService purchaseRequestHeadService;
    @Resource
    private InquiryWorkflowAuditDataRpcService workflowAuditDataService;
    @Resource
    private InquiryInvokeContractService inquiryInvokeContractService;
    @Resource
    private PurchaseEbiddingItemHisMapper purchaseEbiddingItemHisMapper;
    @Resource
    private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadService;

    private static final String START_PRICE_FLAG = "1";

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseEbiddingHead head, List<PurchaseEbiddingItem> itemList, List<PurchaseEbiddingSupplier> supplierList, List<PurchaseAttachmentDemandDTO> attachmentDemandList, List<PurchaseEbiddingConfirmVO> confirmList, List<PurchaseAttachmentDTO> attachmentDTOList) {
        SysUtil.setNullCreate(head);
        head.setEbiddingStatus(EbiddingStatusEnum.NEW.getValue());
        // A resultAudit of "1" puts both the result audit and the document audit into AUDIT_NEW.
        // Any other value, null included, means no audit is required.
        head.setResultAuditStatus("1".equals(head.getResultAudit()) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        head.setAuditStatus("1".equals(head.getResultAudit()) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        head.setDeleted(CommonConstant.DEL_FLAG_0);
        // A new bidding starts at round 1 unless the caller already set a round.
        head.setCurrentRound(head.getCurrentRound() == null ? 1 : head.getCurrentRound());
        // Quote and reply counters are cleared so a new or copied document starts without counts.
        head.setQuoteFlag(null);
        head.setInviteQuantity(null);
        head.setReplyQuantity(null);
        super.setHeadDefaultValue(head);
        // The head is inserted first so its id exists for the integration link and for the child
        // rows.
        this.baseMapper.insert(head);
        if(StringUtils.isNotBlank(head.getDocumentId())){
            invokeBaseRpcService.updateIntegratedDocumentMain("ebiddingHeadId", head.getDocumentId(), head.getDocumentParentId(), head.getId());
        }
        insertData(head, itemList, supplierList, attachmentDemandList, confirmList);
        if(CollectionUtil.isNotEmpty(attachmentDTOList)){
            for(PurchaseAttachmentDTO dto:attachmentDTOList){
                dto.setHeadId(head.getId());
                // Each attachment gets a fresh id, so copied DTOs do not clash with existing rows.
                dto.setId(IdWorker.getIdStr());
            }
            invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(attachmentDTOList);
        }

        //发送集成id关联
        this.sendLink(head,itemList);
        // Marks the source request items as having a bidding built.
        this.goBackDemand(itemList, PurchaseRequestStatusItemEnum.AUCTIONS_BUILT.getValue());
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(PurchaseEbiddingHead head, List<PurchaseEbiddingItem> itemList, List<PurchaseEbiddingSupplier> supplierList, List<PurchaseAttachmentDemandDTO> attachmentDemandList, List<PurchaseEbiddingConfirmVO> confirmList, List<PurchaseAttachmentDTO> attachmentDTOList) {
        head.setResultAuditStatus("1".equals(head.getResultAudit()) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        head.setAuditStatus("1".equals(head.getResultAudit()) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        // A zero update count means the row no longer matches, so the assertion aborts the save.
        // The thrown exception is a RuntimeException, so the transaction rolls back.
        int count = this.baseMapper.updateById(head);
        Assert.isTrue(count > 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
        // Child rows are replaced wholesale: everything under the head is deleted, then the lists
        // passed in are inserted again.
        deleteSubTable(head.getId());
        insertData(head, itemList, supplierList, attachmentDemandList, confirmList);
        // Attachments are also replaced wholesale. An empty attachmentDTOList leaves the head with
        // none.
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(head.getId());
        if(CollectionUtil.isNotEmpty(attachmentDTOList)){
            for(PurchaseAttachmentDTO dto:attachmentDTOList){
                dto.setHeadId(head.getId());
            }
            invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(attachmentDTOList);
        }
        this.goBackDemand(itemList, PurchaseRequestStatusItemEnum.AUCTIONS_BUILT.getValue());

        //发送集成id关联
        this.sendLink(head,itemList);
    }

    @Override
    @SrmTransaction
    public void copy(PurchaseEbiddingHead head, List<PurchaseEbiddingItem> itemList, List<PurchaseEbiddingSupplier> supplierList, List<PurchaseAttachmentDemandDTO> attachmentDemandList, List<PurchaseEbiddingConfirmVO> confirmList) {
        // Identity, timing, round, amount and workflow fields are nulled so the copy starts as a
        // fresh document. It also gets a new ebidding number below.
        List<String> headFieldList = Arrays.asList("id", "documentId", "publishTime", "publishUser", "updateBy", "updateTime", "updateById",
                "createBy", "createTime", "createById", "currentRound", "endTime", "currentDelayCount",
                "ebiddingAmount", "savingAmount", "savingRate", "savingAmount", "startTime", "currentItemNumber", "flowId", "resultFlowId", "hasQuote");
        super.setFieldValueNull(head, headFieldList);
        head.setEbiddingNumber(invokeBaseRpcService.getNextCode("srmEbiddingNumber", head));
        if (CollectionUtil.isNotEmpty(supplierList)) {
            // Coordination flags are not carried over to the copied suppliers.
            supplierList.forEach(e -> e.setNeedCoordination(null));
        }
        // Attachments are not copied; null skips that step in saveMain.
        this.saveMain(head, itemList, supplierList, attachmentDemandList, confirmList, null);
    }

    /**
     * Builds one link record for the head and one for each item, all with the current tenant and
     * user. A logged-in user is required. The message is sent only when at least one record was
     * built.
     */
    private void sendLink(PurchaseEbiddingHead headVO,List<PurchaseEbiddingItem> items){
        JSONArray objects = new JSONArray();
        LoginUser loginUser = SysUtil.getLoginUser();
        JSONObject object = new JSONObject();
        if(headVO != null){
            object.put("integratedId",headVO.getDocumentId());
            object.put("elsAccount",TenantContext.getTenant());
            object.put("createBy",loginUser.getSubAccount()+"_"+loginUser.getRealname());
            object.put("updateBy",loginUser.getSubAccount()+"_"+loginUser.getRealname());
            object.put("businessType","ebidding");
            object.put("businessParentType",null);
            object.put("businessId",headVO.getId());
            object.put("businessParentId",headVO.getDocumentParentId());
            object.put("businessDataType","head");
            objects.add(object);
        }
        if(!CollectionUtils.isEmpty(items)){
            for(PurchaseEbiddingItem item:items){
                JSONObject objectItem = new JSONObject();
                objectItem.put("integratedId",item.getDocumentItemId());
                objectItem.put("elsAccount",TenantContext.getTenant());
                objectItem.put("createBy",loginUser.getSubAccount()+"_"+loginUser.getRealname());
                objectItem.put("updateBy",loginUser.getSubAccount()+"_"+loginUser.getRealname());
                objectItem.put("businessType","ebidding");
                objectItem.put("businessParentType",null);
                objectItem.put("businessId",item.getId());
                objectItem.put("businessParentId",item.getDocumentParentId());
                objectItem.put("businessDataType","item");
                objects.add(objectItem);
            }
        }
        if(!objects.isEmpty()){
            MqUtil.sendIntegrateDataLinkMsg(objects,null,null);
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delete(String id) {
        PurchaseEbiddingHead head = this.getById(id);
        if(StringUtils.isNotBlank(head.getDocumentId())){
            invokeBaseRpcService.delIntegratedDocumentMain("ebiddingHeadId", head.getDocumentId(), head.getDocumentParentId(), head.getId());
        }
        // Only documents still in NEW status may be deleted.
        Assert.isTrue(EbiddingStatusEnum.NEW.getValue().equals(head.getEbiddingStatus()), I18nUtil.translate("i18n_alert_RjVIzEIjtFqQG_85452cad", "只有新建状态下的单据可删除"));
        List<PurchaseEbiddingItem> itemList = purchaseEbiddingItemService.selectByMainId(id);
        // Returns the demand lines to the pool, or to a bidding status if other bidding items
        // still reference them.
        goBackDemand(itemList, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
        this.baseMapper.deleteById(id);
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(id);
        this.deleteSubTable(id);
    }

    /**
     * Reads the items before deleting them. Their ids are needed for the integration message and
     * for returning demand lines to the pool afterwards.
     */
    private void deleteSubTable(String headId){
        List<PurchaseEbiddingItem> items = purchaseEbiddingItemService.selectByMainId(headId);
        if (!CollectionUtils.isEmpty(items)) {
            List<String> stringList = items.stream().map(PurchaseEbiddingItem::getId).distinct().collect(Collectors.toList());
            // Item ids go in the second argument, not in the link array used by sendLink.
            MqUtil.sendIntegrateDataLinkMsg(null,stringList,null);
        }
        purchaseEbiddingItemService.deleteByMainId(headId);
        purchaseEbiddingSupplierService.deleteByMainId(headId);
        purchaseEbiddingConfirmService.deleteByMainId(headId);
        goBackDemandUseForDel(items,PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
        invokeBaseRpcService.deletePurchaseAttachmentDemandByMainId(headId);
    }

    /**
     * Child rows are stored under the head's id, so the head must already be persisted.
     */
    private void insertData(PurchaseEbiddingHead head, List<PurchaseEbiddingItem> itemList, List<PurchaseEbiddingSupplier> supplierList, List<PurchaseAttachmentDemandDTO> attachmentDemandList, List<PurchaseEbiddingConfirmVO> confirmList) {
        purchaseEbiddingItemService.addBatch(head, itemList);
        purchaseEbiddingSupplierService.addBatch(head, supplierList);
        purchaseEbiddingConfirmService.addBatch(head, confirmList);
        invokeBaseRpcService.addPurchaseAttachmentDemandBatch(attachmentDemandList, head.getId(), "ebidding");
    }

    /**
     * Resets purchase request items referenced by these bidding items to the given status. Each
     * sourceItemId may hold several request item ids joined by commas, so they are split before
     * the update. Only items with a sourceType of REQUEST count. Null or empty itemList does
     * nothing.
     */
    @Override
    public void goBackDemand(List<PurchaseEbiddingItem> itemList, String status) {
        if(CollectionUtil.isNotEmpty(itemList)){
            List<String> idList=new ArrayList<>();
            List<String> idList1 = itemList.stream().filter(item -> StrUtil.isNotBlank(item.getSourceItemId()) && SourceTypeEnum.REQUEST.getValue().equals(item.getSourceType())).map(PurchaseEbiddingItem::getSourceItemId).distinct().collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(idList1)){
                idList1.forEach(str -> {
                    idList.addAll(Arrays.stream(str.split(",")).collect(Collectors.toList()));
                });
            }
            // Moving back to the demand pool is not applied blindly. A request item that other
            // bidding items still reference keeps a bidding status instead.
            if (PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue().equals(status) && CollectionUtil.isNotEmpty(idList)){
                List<String> headIdList = itemList.stream().filter(item -> StrUtil.isNotBlank(item.getHeadId())).map(PurchaseEbiddingItem::getHeadId).distinct().collect(Collectors.toList());
                List<PurchaseEbiddingItem> list = this.purchaseEbiddingItemService.findBySourceItemId(headIdList, idList);
                if(!CollectionUtils.isEmpty(list)){
                    // Groups the matched items by sourceItemId. The merge function appends the
                    // lists, so several items sharing one key end up together instead of making
                    // toMap throw on the duplicate key.
                    Map<String, List<PurchaseEbiddingItem>> collect = list.stream()
                            .filter(item->StrUtil.isNotBlank(item.getSourceItemId()))
                            .collect(Collectors.toMap(PurchaseEbiddingItem::getSourceItemId, p -> {
                                List<PurchaseEbiddingItem> enquiryItems = new ArrayList<>();
                                enquiryItems.add(p);
                                return enquiryItems;
                            }, (value1, value2) -> {
                                value1.addAll(value2);
                                return value1;
                            }));
                    List<String> ListDauctionsBuilt=new ArrayList<>();
                    List<String> ListCompletionOfTheAuction=new ArrayList<>();
                    Set<String> strings = collect.keySet();
                    // If any head referencing a key is BID_SUCCESS, its request ids become
                    // COMPLETION_OF_THE_AUCTION. Otherwise they become AUCTIONS_BUILT. A key that
                    // joins two ids, such as "a,b", is split again so both are updated.
                    for (String string : strings) {
                        List<PurchaseEbiddingItem> purchaseEbiddingItems = collect.get(string);
                        if (!purchaseEbiddingItems.isEmpty()){
                            // 取到每个明细所关联的id并分组取到头id
                            List<String> collect2 = purchaseEbiddingItems.stream().map(PurchaseEbiddingItem::getHeadId).distinct().collect(Collectors.toList());
                            // 根据头id获取头数据
                            List<PurchaseEbiddingHead> purchaseEbiddingHeads = this.listByIds(collect2);
                            // 在头id内,过滤出是否拥有中标成功的
                            List<PurchaseEbiddingHead> collect3 = purchaseEbiddingHeads.stream().filter(item -> EbiddingStatusEnum.BID_SUCCESS.getValue().equals(item.getEbiddingStatus())).collect(Collectors.toList());
                            if (collect3.isEmpty()){
                                ListDauctionsBuilt.addAll(Arrays.stream(string.split(",")).collect(Collectors.toList()));
                            } else {
                                ListCompletionOfTheAuction.addAll(Arrays.stream(string.split(",")).collect(Collectors.toList()));
                            }
                        }
                    }
                    // Ids given a bidding status above are removed here, so only the rest fall
                    // back to DEMAND_POOL.
                    idList.removeAll(ListDauctionsBuilt);
                    idList.removeAll(ListCompletionOfTheAuction);
                    if (!ListDauctionsBuilt.isEmpty()){
                        this.purchaseRequestItemService.updateStatusById(ListDauctionsBuilt, PurchaseRequestStatusItemEnum.AUCTIONS_BUILT.getValue());
                    }
                    if (!ListCompletionOfTheAuction.isEmpty()){
                        this.purchaseRequestItemService.updateStatusById(ListCompletionOfTheAuction, PurchaseRequestStatusItemEnum.COMPLETION_OF_THE_AUCTION.getValue());
                    }
                    if (!idList.isEmpty()){
                        this.purchaseRequestItemService.updateStatusById(idList,PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
                    }
                }else{
                    // No other bidding item references these ids, so all of them go back to the
                    // requested status.
                    this.purchaseRequestItemService.updateStatusById(idList,status);
                }
            }else{
                // For any status other than DEMAND_POOL, or when no request ids were found, every
                // collected id gets the status directly. This also runs with an empty idList.
                this.purchaseRequestItemService.updateStatusById(idList,status);
            }
        }
    }

}

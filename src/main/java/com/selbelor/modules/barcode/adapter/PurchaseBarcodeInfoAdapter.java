/*
 * Receives workflow callbacks for one purchase barcode application head and turns each process
 * event into a change on that head, found by the callback's business id. Start, reject, cancel and
 * invalidate events only rewrite the audit status and flow id through updateAuditStatus. Task
 * creation and task completion do nothing. Process completion marks the head finished and
 * published, then loads its items, details and supplier list and passes them to the purchase
 * barcode pool and to the sale-side application, depending on the rule's resolve type. getById
 * returns the head as a map for the workflow side.
 */
package com.selbelor.modules.barcode.adapter;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.modules.barcode.entity.BarcodeSupplierList;
import com.selbelor.modules.barcode.entity.ElsBarcodeRuleHead;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeInfoDetail;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeInfoHead;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeInfoItem;
import com.selbelor.modules.barcode.enumerate.BarcodeResolveTypeEnum;
import com.selbelor.modules.barcode.enumerate.PurchaseBarcodeInfoStatusEnum;
import com.selbelor.modules.barcode.mapper.ElsBarcodeRuleHeadMapper;
import com.selbelor.modules.barcode.service.BarcodeSupplierListService;
import com.selbelor.modules.barcode.service.PurchaseBarcodeInfoDetailService;
import com.selbelor.modules.barcode.service.PurchaseBarcodeInfoHeadService;
import com.selbelor.modules.barcode.service.PurchaseBarcodeInfoItemService;
import com.selbelor.modules.barcode.service.PurchaseBarcodePoolHeadService;
import com.selbelor.modules.barcode.service.SaleBarcodeInfoHeadService;
import com.selbelor.modules.workflow.modules.dto.FlowCallBackDTO;
import com.selbelor.modules.workflow.modules.rpc.WorkflowAuditOptCallBackService;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 采购条码申请单 业务集中审核适配器
 */
@RpcService("purchaseBarcodeInfoRpcAdapter")
public class PurchaseBarcodeInfoAdapter implements WorkflowAuditOptCallBackService {

    @Autowired
    private PurchaseBarcodeInfoHeadService purchaseBarcodeInfoHeadService;
    @Autowired
    private PurchaseBarcodeInfoItemService purchaseBarcodeInfoItemService;
    @Autowired
    private PurchaseBarcodeInfoDetailService purchaseBarcodeInfoDetailService;
    @Autowired
    private BarcodeSupplierListService barcodeSupplierListService;
    @Autowired
    private SaleBarcodeInfoHeadService saleBarcodeInfoHeadService;
    @Autowired
    private ElsBarcodeRuleHeadMapper elsBarcodeRuleHeadMapper;
    @Autowired
    private PurchaseBarcodePoolHeadService purchaseBarcodePoolHeadService;

    @Override
    public void startProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        // A started process moves the head to the in-progress audit status and records the process
        // instance id as its flow id.
        updateAuditStatus(AuditStatusEnum.AUDIT_DOING.getValue(),flowCallbackDTO);
    }

    @Override
    public void completeProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        // The head is loaded in full here, unlike in updateAuditStatus, because its rule id and
        // other fields are passed on to the pool and sale services below.
        PurchaseBarcodeInfoHead purchaseBarcodeInfoHead = purchaseBarcodeInfoHeadService.getById(flowCallbackDTO.getBusinessId());
        purchaseBarcodeInfoHead.setId(flowCallbackDTO.getBusinessId());
        purchaseBarcodeInfoHead.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
        purchaseBarcodeInfoHead.setInfoStatus(PurchaseBarcodeInfoStatusEnum.PUBLISH.getValue());
        // The finished and published status is saved first, and this same updated head object is
        // then handed to the pool and sale services.
        purchaseBarcodeInfoHeadService.updateById(purchaseBarcodeInfoHead);
        //1.同步条码申请单到销售条码申请单
        List<PurchaseBarcodeInfoItem> purchaseBarcodeInfoItemList  = purchaseBarcodeInfoItemService.selectByMainId(flowCallbackDTO.getBusinessId());
        List<PurchaseBarcodeInfoDetail>  purchaseBarcodeInfoDetailList = purchaseBarcodeInfoDetailService.selectByMainId(flowCallbackDTO.getBusinessId());
        // Details are split by barcodeType: type 1 goes to sysBarcodeList and type 2 to
        // customBarcodeList. A detail of any other type is in neither list and is not passed on.
        List<PurchaseBarcodeInfoDetail>  sysBarcodeList = purchaseBarcodeInfoDetailList.stream().filter(detail -> detail.getBarcodeType() == 1).collect(Collectors.toList());
        List<PurchaseBarcodeInfoDetail>  customBarcodeList = purchaseBarcodeInfoDetailList.stream().filter(detail -> detail.getBarcodeType() == 2).collect(Collectors.toList());
        List<BarcodeSupplierList> barcodeSupplierListList = barcodeSupplierListService.selectByMainId(flowCallbackDTO.getBusinessId());
        // The rule's resolve type decides whether a pool is created, and it also sets the flag
        // given to the sale service.
        ElsBarcodeRuleHead ruleHead = elsBarcodeRuleHeadMapper.selectById(purchaseBarcodeInfoHead.getRuleId());
        //2.若为使用条码池
        if(BarcodeResolveTypeEnum.BARCODE_POOL.getValue().equals(ruleHead.getResolveType())){
            // Only the type 1 details go to the pool, and the pool is filled before the sale-side
            // application is created.
            purchaseBarcodePoolHeadService.addByBarcodeInfo(purchaseBarcodeInfoHead,purchaseBarcodeInfoItemList,sysBarcodeList);
        }
        // The last argument repeats the resolve-type comparison, so it is true exactly when a pool
        // was filled above.
        saleBarcodeInfoHeadService.addByPurchase(purchaseBarcodeInfoHead,purchaseBarcodeInfoItemList,sysBarcodeList,customBarcodeList,barcodeSupplierListList, BarcodeResolveTypeEnum.BARCODE_POOL.getValue().equals(ruleHead.getResolveType()));
    }

    @Override
    public void rejectProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        updateAuditStatus(AuditStatusEnum.AUDIT_REJECT.getValue(),flowCallbackDTO);
    }

    @Override
    public void cancelProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        // Cancelling sets the head back to the new audit status, not to a rejected one.
        updateAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue(),flowCallbackDTO);
    }

    /**
     * Task-level events leave the head unchanged.
     */
    @Override
    public void createTaskCallBack(FlowCallBackDTO flowCallbackDTO) {
    }

    @Override
    public void completeTaskCallBack(FlowCallBackDTO flowCallbackDTO) {
    }

    @Override
    public void invalidProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        // Invalidation saves the same rejected status as a rejection, so the head alone cannot
        // show which of the two happened.
        updateAuditStatus(AuditStatusEnum.AUDIT_REJECT.getValue(),flowCallbackDTO);
    }

    @Override
    public Map<String, Object> getById(String businessId) {
        PurchaseBarcodeInfoHead purchaseBarcodeInfoHead = purchaseBarcodeInfoHeadService.getById(businessId);
        // The head is returned as the map produced by SrmUtil.toJSONObject.
        return SrmUtil.toJSONObject(purchaseBarcodeInfoHead);
    }
    /**
     * 修改状态
     */
    private void updateAuditStatus(String auditStatus,FlowCallBackDTO flowCallbackDTO){
        // A fresh head is built with only the id, the status and the process instance id set,
        // instead of loading the stored row, so the update is driven by these three values.
        PurchaseBarcodeInfoHead purchaseBarcodeInfohead = new PurchaseBarcodeInfoHead();
        purchaseBarcodeInfohead.setId(flowCallbackDTO.getBusinessId());
        purchaseBarcodeInfohead.setAuditStatus(auditStatus);
        purchaseBarcodeInfohead.setFlowId(flowCallbackDTO.getProcessInstanceId());
        purchaseBarcodeInfoHeadService.updateById(purchaseBarcodeInfohead);
    }
}

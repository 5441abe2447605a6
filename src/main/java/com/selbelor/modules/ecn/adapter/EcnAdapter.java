/*
 * Adapts purchase ECN records to workflow approval callbacks. Each start, complete, reject or
 * cancel callback first writes the workflow's audit status, flow id and type onto the record
 * through updateAuditStatus. When approval finishes and the record's autoSend is "1", the record
 * is copied to each supplier with its attachments and matching order lines, and publish messages
 * go to supplier contacts and buyers. Start, complete and reject callbacks then send an approval
 * message through sendMsg, which builds per-recipient parameters in parameterAssemble. All
 * messages are tagged with the current tenant from TenantContext.
 */
package com.selbelor.modules.ecn.adapter;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.ecn.entity.EcnBuyerList;
import com.selbelor.modules.ecn.entity.EcnOrderDetail;
import com.selbelor.modules.ecn.entity.EcnSupplierList;
import com.selbelor.modules.ecn.entity.PurchaseEcn;
import com.selbelor.modules.ecn.entity.SaleEcn;
import com.selbelor.modules.ecn.entity.SaleEcnOrderDetail;
import com.selbelor.modules.ecn.enumerate.EcnStatusEnum;
import com.selbelor.modules.ecn.rpc.service.EcnInvokeAccountRpcService;
import com.selbelor.modules.ecn.rpc.service.EcnInvokeSupplierRpcService;
import com.selbelor.modules.ecn.service.EcnBuyerListService;
import com.selbelor.modules.ecn.service.EcnOrderDetailService;
import com.selbelor.modules.ecn.service.EcnSupplierListService;
import com.selbelor.modules.ecn.service.PurchaseEcnService;
import com.selbelor.modules.ecn.service.SaleEcnOrderDetailService;
import com.selbelor.modules.ecn.service.SaleEcnService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.enums.WorkFlowType;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.CoreInvokeSupplierRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @desc 工作流回调接口的实现类
 */
@Component
public class EcnAdapter implements AuditOptCallBackService {

    @Autowired
    private PurchaseEcnService purchaseEcnService;
    /**
     * Supplier rows of an ECN, read both when copying the ECN to suppliers and when listing
     * supplier names in approval messages.
     */
    @Autowired
    private EcnSupplierListService ecnSupplierListService;
    @Autowired
    private SaleEcnService saleEcnService;
    /**
     * Used here only to load the purchase-side attachments of an ECN by its head id.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    private SaleEcnOrderDetailService saleEcnOrderDetailService;
    @Autowired
    private EcnBuyerListService ecnBuyerListService;
    @Autowired
    private EcnOrderDetailService ecnOrderDetailService;
    /**
     * Resolves an els account and sub-account pair to an account DTO, for buyer notifications and
     * for approval message receivers.
     */
    @Resource
    private EcnInvokeAccountRpcService ecnInvokeAccountRpcService;
    @Resource
    private EcnInvokeSupplierRpcService ecnInvokeSupplierRpcService;
    /**
     * Supplies the contact accounts of each supplier for the ecn publish message.
     */
    @Resource
    private CoreInvokeSupplierRpcService coreInvokeSupplierRpcService;

    /**
     * @desc                工作流开始回调方法
     * @param inputParamVO   工作流启动必要参数
     * @param outputParamVO  工作流公共参数
     */
    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        //更新审批状态
        this.updateAuditStatus(inputParamVO, outputParamVO);
        // 消息的操作类型设置，自定义流程的提交审批为 submitAudit
        String operataion = "submitAudit";

        // Example: with a BPMN-type flow the operation becomes the bpmnType value followed by
        // "_submitAudit"; any other type keeps plain "submitAudit".
        if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
            // bpmn 流程的提交审批为 ${bpmnType}_submitAudit
            operataion = outputParamVO.getBpmnType() + "_" + operataion;
        }
        // The status is persisted before the message goes out, so the message is sent only if the
        // update did not throw.
        this.sendMsg(inputParamVO, outputParamVO, operataion);
    }

    /**
     * @desc                工作流结束回调方法
     * @param inputParamVO   工作流启动必要参数
     * @param outputParamVO  工作流公共参数
     */
    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        //更新审批状态
        this.updateAuditStatus(inputParamVO, outputParamVO);
        // A finished audit notifies the submitter with "auditPass"; any other status after a node
        // completes is treated as a further submission, so the next auditors get a
        // submitAudit-style message.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            sendMsg(inputParamVO, outputParamVO, "auditPass");
        } else {
            String operataion = "submitAudit";
            if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                // bpmn 流程的提交审批为 ${bpmnType}_submitAudit
                operataion = outputParamVO.getBpmnType() + "_" + operataion;
            }
            sendMsg(inputParamVO, outputParamVO, operataion);
        }
    }

    /**
     * @desc                工作流拒绝回调方法
     * @param inputParamVO   工作流启动必要参数
     * @param outputParamVO  工作流公共参数
     */
    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        //更新审批状态
        this.updateAuditStatus(inputParamVO, outputParamVO);
        // sendMsg sees the reject status here and so notifies only the submitter.
        sendMsg(inputParamVO, outputParamVO, "auditReject");
    }

    /**
     * @desc                工作流撤回回调方法
     * @param inputParamVO   工作流启动必要参数
     * @param outputParamVO  工作流公共参数
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        //更新审批状态
        this.updateAuditStatus(inputParamVO, outputParamVO);
    }

    /**
     * @desc          通过单据id查询单据数据，翻译字典后返回给工作流
     * @param id
     * @return        处理过后的单据数据
     */
    @Override
    public JSONObject getDataById(String id) {

        // Returns null when no purchase ECN has this id, so the workflow gets no data rather than
        // an error.
        PurchaseEcn head = purchaseEcnService.getById(id);
        if (head != null) {
            Result<?> result = Result.ok(head);
            // DictAspect is fetched from the Spring context on each call instead of being
            // injected.
            DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean(DictAspect.class);
            dictAspect.parseDictText(result);
            // The cast relies on parseDictText having replaced the Result payload with a
            // JSONObject that carries the translated dictionary texts.
            JSONObject jsonObject = (JSONObject) result.getResult();
            return jsonObject;
        }
        return null;
    }

    private void updateAuditStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // The business id must name an existing purchase ECN; a null record would fail at the next
        // line before anything is saved.
        PurchaseEcn purchaseEcn = purchaseEcnService.getById(inputParamVO.getBusinessId());
        purchaseEcn.setAuditStatus(outputParamVO.getAuditStatus());
        purchaseEcn.setFlowId(outputParamVO.getProcessRootId());
        purchaseEcn.setWorkFlowType(outputParamVO.getBpmnType());
        // Only a finished audit changes the ECN status and may trigger distribution; reject,
        // cancel and intermediate steps update just the audit fields.
        if(AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())){
            purchaseEcn.setEcnStatus(EcnStatusEnum.NORMAL.getValue());
            // Suppliers are sent the ECN before sendStatus is set, so the sale copies carry the
            // previous sendStatus; buyers are notified after it is set but before informBuyer is
            // set.
            if("1".equals(purchaseEcn.getAutoSend())){
                List<EcnSupplierList> supplierLists = ecnSupplierListService.selectByMainId(purchaseEcn.getId());
                List<PurchaseAttachmentDTO> attachments = invokeBaseRpcService.selectPurchaseAttachmentByMainId(purchaseEcn.getId());
                List<EcnBuyerList> buyerLists = ecnBuyerListService.selectByMainId(purchaseEcn.getId());
                List<EcnOrderDetail> orderDetails = ecnOrderDetailService.selectByMainId(purchaseEcn.getId());
                sendSupplier(purchaseEcn, supplierLists, attachments, orderDetails);
                purchaseEcn.setSendStatus("1");
                sendBuyer(purchaseEcn,buyerLists);
                purchaseEcn.setInformBuyer("1");
            }
        }
        // A single update persists the audit fields together with any status and send flags set
        // above.
        purchaseEcnService.updateById(purchaseEcn);
    }

    /**
     * A null list skips the buyer message; an empty list still sends one with an empty receiver
     * list.
     */
    private void sendBuyer(PurchaseEcn purchaseEcn, List<EcnBuyerList> buyerLists){
        if(buyerLists!=null){
            Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
            List<ElsSubAccountDTO> accounts = new ArrayList<>();
            for(EcnBuyerList ecnBuyerList: buyerLists){
                ElsSubAccountDTO account = ecnInvokeAccountRpcService.getAccount(ecnBuyerList.getElsAccount(),ecnBuyerList.getSubAccount());
                accounts.add(account);
            }
            // All buyers are grouped under the purchaser's els account, since the message is
            // addressed within the purchasing tenant.
            receiverMap.put(purchaseEcn.getElsAccount(),accounts);
            MsgParamsVO paramsVO = new MsgParamsVO();
            paramsVO.setParams(purchaseEcn);
            paramsVO.setReceiverMap(receiverMap);
            MqUtil.sendBusMsg(purchaseEcn.getElsAccount(), "ecn", "publish",paramsVO);
        }
    }

    /**
     * Nothing is created or sent when there are no supplier rows.
     */
    private void sendSupplier(PurchaseEcn purchaseEcn, List<EcnSupplierList> supplierLists, List<PurchaseAttachmentDTO> attachments, List<EcnOrderDetail> orderDetails){
        if(supplierLists!=null && supplierLists.size()>0){
            // One SaleEcn instance is reused for every supplier, so the id is cleared and the
            // supplier-specific fields are overwritten on each pass.
            SaleEcn ecn = new SaleEcn();
            BeanUtils.copyProperties(purchaseEcn,ecn);
            List<String> recevieAccount = new ArrayList<>();
            Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
            for(EcnSupplierList supplier:supplierLists){
                ecn.setId(null);
                ecn.setRelationId(purchaseEcn.getId());
                // The sides swap on the sale copy: the supplier becomes the owner and the
                // purchaser becomes the counterpart.
                ecn.setElsAccount(supplier.getToElsAccount());
                ecn.setToElsAccount(purchaseEcn.getElsAccount());
                ecn.setSupplierName(supplier.getSupplierName());
                ecn.setViewStatus("0");
                List<SaleAttachmentDTO> saleAttachments = new ArrayList<>();
                AttachmentSendDTO sendDTO = new AttachmentSendDTO();
                // When attachments is null, toSend stays null and the copy loop below runs zero
                // times.
                if(attachments!=null){
                    sendDTO.setHeadId(purchaseEcn.getId());
                    sendDTO.setElsAccount(purchaseEcn.getElsAccount());
                    Map<String, String> map = new HashMap<>();
                    // Maps the purchase head id to the current supplier's account, so the loop
                    // below copies the attachments once for this supplier.
                    map.put(purchaseEcn.getId(),ecn.getElsAccount());
                    sendDTO.setToSend(map);
                }

                // When orderDetails is null, null is passed on to saveSaleEcn rather than an empty
                // list.
                List<SaleEcnOrderDetail> saleEcnOrderDetails = null;
                if(orderDetails!=null){
                    saleEcnOrderDetails = new ArrayList<>();
                    for(EcnOrderDetail detail:orderDetails){
                        // Only order lines addressed to this supplier are copied. Example: lines
                        // for suppliers A, A, B give supplier A two sale lines and supplier B one.
                        if(supplier.getToElsAccount().equals(detail.getToElsAccount())){
                            SaleEcnOrderDetail saleEcnOrderDetail = new SaleEcnOrderDetail();
                            BeanUtils.copyProperties(detail,saleEcnOrderDetail);
                            saleEcnOrderDetail.setElsAccount(supplier.getToElsAccount());
                            saleEcnOrderDetail.setToElsAccount(purchaseEcn.getElsAccount());
                            saleEcnOrderDetail.setId(null);
                            saleEcnOrderDetail.setBusAccount(purchaseEcn.getElsAccount());
                            saleEcnOrderDetail.setPurchaseName(purchaseEcn.getPurchaseName());
                            saleEcnOrderDetails.add(saleEcnOrderDetail);
                        }
                    }
                }
                // Example: three purchase attachments and two suppliers give six sale attachments,
                // three per supplier, each with a fresh id and relationId pointing at its source
                // attachment.
                Map<String, String> toSend = sendDTO.getToSend() == null ? new ConcurrentHashMap<>() : sendDTO.getToSend();
                for (String saleHeadId : toSend.keySet()) {
                    String saleElsAccount = toSend.get(saleHeadId);
                    for (PurchaseAttachmentDTO purchaseAttachment : attachments) {
                        SaleAttachmentDTO saleAttachment = new SaleAttachmentDTO();
                        BeanUtils.copyProperties(purchaseAttachment, saleAttachment);
                        saleAttachment.setId(IdWorker.getIdStr());
                        saleAttachment.setElsAccount(saleElsAccount);
                        saleAttachment.setRelationId(purchaseAttachment.getId());
                        saleAttachments.add(saleAttachment);
                    }
                }
                // Saves the sale ECN together with its attachments and order lines for this
                // supplier before moving to the next one.
                saleEcnService.saveSaleEcn(ecn,saleAttachments,saleEcnOrderDetails);
                recevieAccount.add(supplier.getToElsAccount());
            }
            // Looks up contacts for every supplier that received a copy; the returned map is keyed
            // by supplier account.
            Map<String, Object> map = coreInvokeSupplierRpcService.getSupplierContacts(TenantContext.getTenant(), recevieAccount, "ecn", "publish");
            for(String string:map.keySet()){
                // Suppliers with no contacts returned are left out of the receiver map.
                if(map.get(string)!=null) {
                    List<ElsSubAccountDTO> accountDTOs = (List<ElsSubAccountDTO>) map.get(string);
                    receiverMap.put(string,accountDTOs);
                }
            }
            MsgParamsVO paramsVO = new MsgParamsVO();
            paramsVO.setParams(purchaseEcn);
            paramsVO.setReceiverMap(receiverMap);
            // A single publish message covers all suppliers, with receivers grouped by supplier
            // account.
            MqUtil.sendBusMsg(TenantContext.getTenant(), "ecn", "publish",paramsVO);
        }
    }

    /**
     * optType is the message operation chosen by the callback, such as auditPass, auditReject or a
     * submitAudit variant.
     */
    private void sendMsg(AuditInputParamDTO inputParamVO,AuditOutputParamDTO outputParamVO,String optType){
        String elsAccount = TenantContext.getTenant();// 发送消息时的租户信息
        // 审批通过或拒绝时通知提交人，否则通知下一批待审人
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())
                || AuditStatusEnum.AUDIT_REJECT.getValue().equals(outputParamVO.getAuditStatus())) {

            // For a finished or rejected audit, the submitter is the only recipient.
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(elsAccount,"ecn", optType, msgParamsVO);
        } else {
            // Otherwise, each pending auditor gets a separate message whose link parameters are
            // built from that auditor's own account string.
            for (String account : outputParamVO.getNextAuditUserList()) {
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
                MqUtil.sendBusMsg(elsAccount,"ecn", optType, msgParamsVO);
            }
        }
    }

    /**
     * @desc            消息参数设置
     * @param inputParamVO 工作流启动必要参数
     * @param outputParamVO 工作流公共参数
     * @param account 待发送的账号名
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        // 消息参数实例，包括业务变量和接收者
        MsgParamsVO msgParamsVO = new MsgParamsVO();

        // 消息接收者  key: elsAccount, value: Account
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // The account string is split on "_" and its second part is used as the sub-account, so it
        // needs at least two parts. Example: "x_1001_t5_p9" gives sub-account "1001".
        ElsSubAccountDTO subAccount = ecnInvokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);

        // 外部审批地址
        System.out.println("123");
        // Builds the external approve and reject links for this recipient from the process root,
        // business type and business id.
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount,
                outputParamVO.getProcessRootId(),
                inputParamVO.getBusinessType(),
                inputParamVO.getBusinessId());
        System.out.println("456");
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount,
                outputParamVO.getProcessRootId(),
                inputParamVO.getBusinessType(),
                inputParamVO.getBusinessId());

        // 业务数据
        Map<String, Object> paramMap = inputParamVO.getVariables() == null ? new HashMap<>() : inputParamVO.getVariables();

        // 添加业务参数
        paramMap.put("userName", subAccount.getRealname());
        // These links, the recipient's real name and the supplier names are added on top of the
        // workflow's own variables.
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);

        // 业务变量--参与本次流程的供应商
        List<EcnSupplierList> ecnSupplierListList = ecnSupplierListService.selectByMainId(inputParamVO.getBusinessId());
        // Supplier names are deduplicated and comma-joined. Example: rows A, B, A give "A,B"; no
        // rows give an empty string.
        paramMap.put("supplierName", ecnSupplierListList.stream().map(x -> x.getSupplierName()).distinct().collect(Collectors.joining(",")));
        msgParamsVO.setParams(paramMap);

        // 消息接受者点击消息后，跳转参数设置
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        // The optional third and fourth parts of the account string give the task id and process
        // instance id. Example: "x_1001_t5_p9" sets taskId "t5" and processInstanceId "p9";
        // "x_1001" sets neither.
        String[] arrays = account.split("_");
        if (arrays.length > 2) {
            paramObj.put("taskId", arrays[2]);
        }
        if (account.split("_").length > 3) {
            paramObj.put("processInstanceId", account.split("_")[3]);
        }
        // The jump parameters are keyed by the current tenant, the same key the receiver map uses.
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);

        return msgParamsVO;
    }
}

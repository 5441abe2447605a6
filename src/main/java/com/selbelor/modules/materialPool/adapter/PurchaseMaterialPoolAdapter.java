/*
 * Handles workflow audit callbacks for purchase material pool records. Every callback first stores
 * the new audit status, flow id and workflow type on the purchase record and mirrors that record
 * onto its linked sale record. It then decides who is told. While an audit is still open, each
 * next auditor gets a message built by parameterAssemble. A finished or rejected audit is
 * announced to the supplier through the purchase service. Tenant ids come from TenantContext, so
 * these callbacks must run with the tenant already set.
 */
package com.selbelor.modules.materialPool.adapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.materialPool.entity.PurchaseMaterialPool;
import com.selbelor.modules.materialPool.entity.SaleMaterialPool;
import com.selbelor.modules.materialPool.service.PurchaseMaterialPoolService;
import com.selbelor.modules.materialPool.service.SaleMaterialPoolService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.enums.WorkFlowType;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.CoreInvokeSupplierRpcService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @Description 商品池数据
 */
@Component
public class PurchaseMaterialPoolAdapter implements AuditOptCallBackService {

    private static final Logger log = LoggerFactory.getLogger(PurchaseMaterialPoolAdapter.class);

    /**
     * Resolves the receiving sub-account for each auditor message in parameterAssemble.
     */
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    @Autowired
    private PurchaseMaterialPoolService purchaseMaterialPoolService;

    /**
     * Receives the mirrored copy of each purchase record whenever its audit status changes.
     */
    @Autowired
    private SaleMaterialPoolService saleMaterialPoolService;

    /**
     * Stores the status before messaging, so the record that parameterAssemble reads back already
     * carries the new status.
     */
    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        //更新审批信息
        this.updateAuditStatus(inputParamVO, outputParamVO);
        //给审核人员发送消息
        String operataion = "submitAudit";
        // When the output reports the BPMN workflow type, the operation becomes bpmnType joined to
        // submitAudit with an underscore; otherwise it stays submitAudit.
        if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())){
            operataion = outputParamVO.getBpmnType()+"_"+operataion;
        }
        this.sendMsg(inputParamVO, outputParamVO, operataion);
    }

    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        this.updateAuditStatus(inputParamVO, outputParamVO);
        // Only a finished audit notifies the supplier. Any other status, pending or rejected, goes
        // through sendMsg, which chooses the next auditors or the submitter based on that status.
        if(AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())){
            // 审核通过
            purchaseMaterialPoolService.sendMsgToSupplier("auditPass", inputParamVO);
        }else{
            String operataion = "submitAudit";
            if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())){
                operataion = outputParamVO.getBpmnType()+"_"+operataion;
            }
            this.sendMsg(inputParamVO, outputParamVO, operataion);
        }
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        this.updateAuditStatus(auditInputParamDTO, auditOutputParamDTO);
        // The reject status has already reset the publish flag to "0" in updateAuditStatus when
        // the supplier is sent auditReject.
        purchaseMaterialPoolService.sendMsgToSupplier("auditReject", auditInputParamDTO);
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        // Cancelling only records the status, and nobody is messaged.
        this.updateAuditStatus(auditInputParamDTO, auditOutputParamDTO);
    }

    /**
     *  更新审批状态
     * @param inputParamVO
     * @param outputParamVO
     */
    private void updateAuditStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Sparse entity, so only the fields set below are meant for the update.
        PurchaseMaterialPool updateHead = new PurchaseMaterialPool();
        SaleMaterialPool saleMaterialPool = new SaleMaterialPool();
        // 审核驳回 设置为 未发布状态
        if(AuditStatusEnum.AUDIT_REJECT.getValue().equals(outputParamVO.getAuditStatus())){
            // A rejected audit withdraws the record from publication on the purchase side.
            updateHead.setIsPublish("0");
            saleMaterialPool.setIsPublish("0");
        }
        updateHead.setId(inputParamVO.getBusinessId());
        updateHead.setFlowId(outputParamVO.getProcessRootId());
        updateHead.setAuditStatus(outputParamVO.getAuditStatus());
        updateHead.setWorkFlowType(outputParamVO.getBpmnType());
        purchaseMaterialPoolService.updateById(updateHead);

        // The record is reloaded after the update, so the sale copy receives the new status
        // together with every other stored field.
        PurchaseMaterialPool byId = purchaseMaterialPoolService.getById(inputParamVO.getBusinessId());
        // This copy overwrites the publish flag set earlier on saleMaterialPool with the reloaded
        // value.
        BeanUtils.copyProperties(byId, saleMaterialPool);
        // The ids and accounts are swapped for the sale side. Its id is the purchase relationId,
        // its relationId is the purchase id, its owner is the purchase toElsAccount, and its
        // counterpart is the current tenant.
        saleMaterialPool.setId(byId.getRelationId());
        saleMaterialPool.setRelationId(byId.getId());
        saleMaterialPool.setElsAccount(byId.getToElsAccount());
        saleMaterialPool.setToElsAccount(TenantContext.getTenant());
        saleMaterialPoolService.updateSaleMaterialPoolHead(saleMaterialPool);
    }
    /**
     * 给审核人员发消息
     * @param inputParamVO
     */
    private void sendMsg(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String optType) {
        String elsAccount = TenantContext.getTenant();
        //如果不为审核完成或驳回则向下一级审核发送消息
        if(!(AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())||AuditStatusEnum.AUDIT_REJECT.getValue().equals(outputParamVO.getAuditStatus()))){
            //发送消息
            List<String> accountList = outputParamVO.getNextAuditUserList();
            // Each next auditor gets a separate message with their own receiver and approve/reject
            // links.
            for (String account : accountList) {
                MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO, outputParamVO, account);
                // getOperation returns "submitAudit" unchanged, so a plain submitAudit stays the
                // same, and a BPMN-prefixed name skips this branch.
                if("submitAudit".equals(optType)){
                    optType = this.getOperation("submitAudit", outputParamVO);
                }
                MqUtil.sendBusMsg(elsAccount, "commodityPools", optType, msgParamsVO);
            }
        }else{
            // A finished or rejected audit goes back to the submitting user instead of the next
            // auditors.
            MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(elsAccount, "commodityPools", optType, msgParamsVO);
        }
    }

    /**
     * Returns submitType as given; outputParamVO is not read.
     */
    private String getOperation(String submitType, AuditOutputParamDTO outputParamVO){
        return submitType;
    }

    /**
     * 消息入参组装
     * @param inputParamVO
     * @param outputParamVO
     * @param account
     * @return
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        MsgParamsVO msgParamsVO=new MsgParamsVO();
        List<ElsSubAccountDTO> accountList=new ArrayList<>();
        Map<String,List<ElsSubAccountDTO>> receiverMap =new HashMap<>();
        // Accounts are underscore-separated and must contain at least one underscore. The part
        // after the first underscore is the sub-account, so "a_b_c_d" yields sub-account "b".
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        //接收人必传
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(),accountList);
        msgParamsVO.setReceiverMap(receiverMap);

        String businessType = inputParamVO.getBusinessType();
        String flowId = outputParamVO.getProcessRootId();
        String headId = inputParamVO.getBusinessId();
        //审核同意接口信息
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, flowId, businessType,headId);
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, flowId, businessType,headId);

        // The record is loaded again here because the message template needs its
        // dictionary-translated fields.
        PurchaseMaterialPool purchaseMateriaPool = purchaseMaterialPoolService.getById(headId);
        Result<?> result = Result.ok(purchaseMateriaPool);
        //翻译字典
        DictAspect dictAspect = (DictAspect)SpringContextUtils.getBean(DictAspect.class);
        dictAspect.parseDictText(result);
        // The cast requires parseDictText to have replaced the Result payload with a JSONObject.
        JSONObject jsonObject = (JSONObject) result.getResult();
        //消息模板参数
        Map<String, Object> paramMap = (Map<String, Object>) JSON.parse(jsonObject.toString());
        paramMap.put("userName", subAccount.getRealname());
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);

        //消息处理入参
        Map<String, JSONObject> receiveParamMap=new HashMap<>();
        JSONObject paramObj=new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        // The business id is stored again under "Id", next to businessId.
        paramObj.put("Id", inputParamVO.getBusinessId());
        //工作流参数
        if(account.split("_").length>2){
            paramObj.put("taskId", account.split("_")[2]);
        }
        if(account.split("_").length>3){
            paramObj.put("processInstanceId", account.split("_")[3]);
        }
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }

    /**
     * 向供应商发消息
     * @param operateType
     * @param inputParamVO
     */
    private void sendMsgToSupplier(String operateType, AuditInputParamDTO inputParamVO) {
        // Builds one bus message for the supplier account named in toElsAccount. Its receivers
        // come from getSupplierContacts, looked up by that account and the operation.
        PurchaseMaterialPool byId = purchaseMaterialPoolService.getById(inputParamVO.getBusinessId());
        LoginUser loginUser = SysUtil.getLoginUser();
        JSONObject msgObj = new JSONObject();
        msgObj.put("msgKey", IdWorker.getIdStr());
        msgObj.put("busAccount", byId.getElsAccount());
        msgObj.put("businessType", "commodityPools");
        msgObj.put("operateType",operateType);
        msgObj.put("businessObj", SysUtil.objectToJSON(byId));
        msgObj.put("sendObj", loginUser);

        JSONArray array = new JSONArray();
        List<String> toElsAccountList=new ArrayList<>();
        toElsAccountList.add(byId.getToElsAccount());
        CoreInvokeSupplierRpcService coreInvokeSupplierRpcService = SpringContextUtils.getBean(CoreInvokeSupplierRpcService.class);
        Map<String, Object> receiverMap = coreInvokeSupplierRpcService.getSupplierContacts(byId.getElsAccount(), toElsAccountList, "commodityPools", operateType);
        // Contacts returned for the supplier account are re-serialized into a JSONArray so they
        // nest in the message.
        JSONArray toSubAccountArray = JSONArray.parseArray(JSON.toJSONString(receiverMap.get(byId.getToElsAccount())));
        JSONObject receiveObj = new JSONObject();
        receiveObj.put("toElsAccount", byId.getToElsAccount());
        receiveObj.put("urlParam", "");
        receiveObj.put("toSubAccountList", toSubAccountArray);
        array.add(receiveObj);
        msgObj.put("receiveList", array);
        MqUtil.sendBusMsg(msgObj.toJSONString());

    }
}

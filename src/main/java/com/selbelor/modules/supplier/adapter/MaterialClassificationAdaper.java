/*
 * Receives workflow audit callbacks for a material classification record, which is a head row with
 * score and strategy child rows. Every callback first writes the workflow's status, process root
 * id and flow type onto the head. All callbacks except cancel then publish a bus message whose
 * operation name depends on the callback and the flow type. A finished or rejected status notifies
 * the submitter, and any other status notifies each next auditor, with account strings split on
 * underscores to find the sub-account and task ids.
 */
package com.selbelor.modules.supplier.adapter;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.supplier.entity.MaterialClassificationHead;
import com.selbelor.modules.supplier.entity.MaterialClassificationScore;
import com.selbelor.modules.supplier.entity.MaterialClassificationStrategy;
import com.selbelor.modules.supplier.service.MaterialClassificationHeadService;
import com.selbelor.modules.supplier.service.MaterialClassificationScoreService;
import com.selbelor.modules.supplier.service.MaterialClassificationStrategyService;
import com.selbelor.modules.supplier.vo.MaterialClassificationHeadVO;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.enums.WorkFlowType;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;
import org.springframework.util.ObjectUtils;

@Component
public class MaterialClassificationAdaper implements AuditOptCallBackService {

    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    @Resource
    private MaterialClassificationHeadService materialClassificationHeadService;

    @Resource
    private MaterialClassificationScoreService materialClassificationScoreService;

    @Resource
    private MaterialClassificationStrategyService materialClassificationStrategyService;

    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Loads the head and its children before anything is written. Spring's
        // BeanUtils.copyProperties rejects a null source, so a business id with no head stops the
        // callback here, before the status update and the message.
        getHeadVO(inputParamVO.getBusinessId());

        //更新单据状态
        updateAuditStatus(inputParamVO, outputParamVO);

        //发送消息
        String operataion = "submitAudit";
        // For BPMN flows the operation becomes the flow type, an underscore and submitAudit. Other
        // flow types keep plain submitAudit, so a different operation name is published per flow
        // type.
        if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())){
            operataion = outputParamVO.getBpmnType() + "_" + operataion;
        }
        sendMsg(inputParamVO, outputParamVO,operataion);
    }

    /**
     * Publishes one bus message per recipient under the current tenant, using the operation chosen
     * by the callback. It routes by the status in outputParamVO, not by the stored head.
     */
    private void sendMsg(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO,String optType){
        String elsAccount = TenantContext.getTenant();
        // A finished or rejected status sends one message to the submitter. Any other status falls
        // to the else branch and sends to the next auditors.
        if(AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus()) ||
            AuditStatusEnum.AUDIT_REJECT.getValue().equals(outputParamVO.getAuditStatus())){
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(elsAccount, inputParamVO.getBusinessType(), optType, msgParamsVO);
        } else {
            List<String> accountList = outputParamVO.getNextAuditUserList();
            // Each listed auditor gets its own message with its own receiver and task parameters,
            // and an empty list sends nothing.
            for (String account : accountList) {
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
                MqUtil.sendBusMsg(elsAccount, inputParamVO.getBusinessType(), optType, msgParamsVO);
            }
        }
    }

    /**
     * Builds a head holding only the id and the workflow fields, then updates by id. The record's
     * other columns are not set from this object.
     */
    private void updateAuditStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO){
        MaterialClassificationHead updateHead = new MaterialClassificationHead();
        updateHead.setId(inputParamVO.getBusinessId());
        updateHead.setFlowId(outputParamVO.getProcessRootId());
        updateHead.setAuditStatus(outputParamVO.getAuditStatus());
        updateHead.setWorkFlowType(outputParamVO.getBpmnType());
        materialClassificationHeadService.updateById(updateHead);
    }

    /**
     * A finished status sends auditPass to the submitter. Otherwise the same submitAudit operation
     * as at start is sent, which reaches the next auditors, or the submitter if the status is
     * rejected.
     */
    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        //更新单据状态
        updateAuditStatus(inputParamVO, outputParamVO);
        //发送消息
        if(AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())){
            sendMsg(inputParamVO, outputParamVO,"auditPass");
        } else {
            String operataion = "submitAudit";
            if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())){
                operataion = outputParamVO.getBpmnType() + "_" + operataion;
            }
            sendMsg(inputParamVO, outputParamVO,operataion);
        }
    }

    /**
     * Sends auditReject. sendMsg routes it to the submitter only when the status given is finished
     * or rejected, and otherwise to the next auditors.
     */
    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        //更新单据状态
        updateAuditStatus(inputParamVO, outputParamVO);
        //发送消息
        sendMsg(inputParamVO, outputParamVO,"auditReject");
    }

    /**
     * Cancel only records the new status and sends no message.
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        //更新单据状态
        updateAuditStatus(inputParamVO, outputParamVO);
    }

    @Override
    public JSONObject getDataById(String id) {
        MaterialClassificationHead head = materialClassificationHeadService.getById(id);
        // A missing id yields null rather than an empty object, so callers must handle null.
        if(ObjectUtils.isEmpty(head)){
            return null;
        }

        MaterialClassificationHeadVO headVO = new MaterialClassificationHeadVO();
        BeanUtils.copyProperties(head, headVO);

        List<MaterialClassificationScore> scoreList = materialClassificationScoreService.selectByMainId(id);
        headVO.setScoreList(scoreList);

        List<MaterialClassificationStrategy> strategyList = materialClassificationStrategyService.selectByMainId(id);
        headVO.setStrategyList(strategyList);

        // The view object is wrapped in a Result so DictAspect can fill in dictionary texts. The
        // cast below expects parseDictText to have replaced the payload with a JSONObject.
        Result<?> result = Result.ok(headVO);
        // 字典值
        DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean(DictAspect.class);
        dictAspect.parseDictText(result);
        JSONObject jsonObject = (JSONObject)result.getResult();

        return jsonObject;
    }

    private MaterialClassificationHeadVO getHeadVO(String id){
        MaterialClassificationHeadVO headVO = new MaterialClassificationHeadVO();
        MaterialClassificationHead head = materialClassificationHeadService.getById(id);
        BeanUtils.copyProperties(head, headVO);

        List<MaterialClassificationScore> scoreList = materialClassificationScoreService.selectByMainId(id);
        headVO.setScoreList(scoreList);

        List<MaterialClassificationStrategy> strategyList = materialClassificationStrategyService.selectByMainId(id);
        headVO.setStrategyList(strategyList);
        return headVO;
    }

    /**
     * Builds the message for one recipient. It holds a receiver map with the looked-up
     * sub-account, template parameters with the workflow variables plus two audit URLs, and
     * per-receiver parameters naming the business and, where present, the task.
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO,String account){
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String,List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // Part 1 of the underscore-split account is the sub-account. For a_b_c_d, b is looked up,
        // c becomes taskId and d becomes processInstanceId, while a string with no underscore
        // throws ArrayIndexOutOfBoundsException here.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(),account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);

        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String outAuditRejectUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        // Null variables are replaced by an empty map, so both URL entries are always present in
        // the parameters.
        Map<String,Object> paramMap = inputParamVO.getVariables()==null? new HashMap<>() : inputParamVO.getVariables();
        paramMap.put("outAuditPassUrl",outAuditPassUrl);
        paramMap.put("outAuditRejectUrl",outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);

        Map<String,JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId",inputParamVO.getBusinessId());
        paramObj.put("businessType",inputParamVO.getBusinessType());
        // The task and process instance ids are added only when the account has enough parts. Two
        // parts give neither id, and three give taskId only.
        if(account.split("_").length > 2){
            paramObj.put("taskId",account.split("_")[2]);
        }
        if(account.split("_").length > 3){
            paramObj.put("processInstanceId",account.split("_")[3]);
        }
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }
}

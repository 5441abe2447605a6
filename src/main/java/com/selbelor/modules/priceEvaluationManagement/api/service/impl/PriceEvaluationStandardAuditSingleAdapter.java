/*
 * Adds price evaluation standard audit notifications around a separate callback bean. Every
 * callback runs the delegate first, and then, apart from cancellation, publishes tenant-scoped bus
 * messages. The next auditors receive a submit-audit operation on start and on unfinished
 * completion, and the submitter receives auditPass on finished completion and auditReject on
 * rejection. Each message is assembled by parameterAssemble from the account string, the looked-up
 * sub-account, the external pass/reject links and the standard head fetched by business id with
 * dictionary text resolved. If the delegate throws, no message goes out.
 */
package com.selbelor.modules.priceEvaluationManagement.api.service.impl;

import com.alibaba.fastjson.JSON;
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
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationStandardHead;
import com.selbelor.modules.priceEvaluationManagement.service.PurchasePriceEvaluationStandardHeadService;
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

import org.springframework.stereotype.Service;

@Service("priceEvaluationStandardAuditAdapter")
public class PriceEvaluationStandardAuditSingleAdapter implements AuditOptCallBackService {

    @Resource(name = "priceEvaluationStanderAuditOptCallBackServiceImpl")
    private AuditOptCallBackService auditOptCallBackService;

    @Resource
    private InvokeAccountRpcService  invokeAccountRpcService;

    @Resource
    private PurchasePriceEvaluationStandardHeadService purchasePriceEvaluationStandardHeadService;


    @Override
    public void startCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        auditOptCallBackService.startCallBack(inputParamDTO, outputParamDTO);
        // Loops over the next auditors: an empty list sends no message, while a null list throws.
        for (String account: outputParamDTO.getNextAuditUserList()) {
            //发送消息
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamDTO, outputParamDTO,account);
            String operataion = "submitAudit";
            // The operation is prefixed with the flow type only when that type equals the BPMN
            // value, so a type value T gives "T_submitAudit".
            if(WorkFlowType.BPMN.getValue().equals(outputParamDTO.getBpmnType())){
                operataion = outputParamDTO.getBpmnType()+"_"+operataion;
            }
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamDTO.getBusinessType(),operataion, msgParamsVO);
        }
    }

    @Override
    public void completeCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        auditOptCallBackService.completeCallBack(inputParamDTO, outputParamDTO);
        // A status other than finished, including null, sends submit-audit messages to the next
        // auditors instead of auditPass to the submitter.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamDTO.getAuditStatus())) {
            //发通知
            //发送消息
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamDTO, outputParamDTO,outputParamDTO.getSubmitUser());
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamDTO.getBusinessType(), "auditPass", msgParamsVO);
        }else{
            for (String account: outputParamDTO.getNextAuditUserList()) {
                //发送消息
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamDTO, outputParamDTO,account);
                String operataion = "submitAudit";
                if(WorkFlowType.BPMN.getValue().equals(outputParamDTO.getBpmnType())){
                    operataion = outputParamDTO.getBpmnType()+"_"+operataion;
                }
                MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamDTO.getBusinessType(),operataion, msgParamsVO);
            }
        }
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        auditOptCallBackService.rejectCallBack(inputParamDTO, outputParamDTO);
        //发通知
        MsgParamsVO msgParamsVO = parameterAssemble(inputParamDTO, outputParamDTO,outputParamDTO.getSubmitUser());
        // Goes to the submitter only, without checking the audit status.
        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamDTO.getBusinessType(), "auditReject", msgParamsVO);
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        // Forward only; cancellation produces no notification.
        auditOptCallBackService.cancelCallBack(inputParamDTO, outputParamDTO);
    }


    @Override
    public JSONObject getDataById(String id) {
        return auditOptCallBackService.getDataById(id);
    }
    /**
     * 参数组装
     *
     * @param inputParamVO  输入
     * @param outputParamVO 输出
     * @return 组装后的消息实体类
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        // Decodes the underscore-separated account string: index 1 is the sub-account id, index 2
        // the optional task id and index 3 the optional process instance id. For example,
        // "u_2002_t5" gives sub-account 2002 and taskId t5 but no processInstanceId.
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // The string must contain at least one underscore, otherwise index 1 does not exist and an
        // ArrayIndexOutOfBoundsException is thrown.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        // Receivers are keyed by the current tenant, with this one account as the only entry.
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        // The pass and reject links share the same sub-account, process root id, business type and
        // business id.
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        //把实体类转换成消息需要的格式乱七八糟的转换
        String headId = inputParamVO.getBusinessId();
        PurchasePriceEvaluationStandardHead head = purchasePriceEvaluationStandardHeadService.getById(headId);
        // The Result wrapper lets DictAspect add dictionary text; the cast below assumes
        // parseDictText has turned the result into a JSONObject.
        Result<?> result = Result.ok(head);
        DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
        dictAspect.parseDictText(result);
        JSONObject jsonObject = (JSONObject) result.getResult();
        // Parsing the text again yields a new map for the template parameters, to which the two
        // links are added.
        Map<String, Object> paramMap = (Map<String, Object>)JSON.parse(jsonObject.toString());
        paramMap.put("outAuditPassUrl",outAuditPassUrl);
        paramMap.put("outAuditRejectUrl",outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);

        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        // Business id and type are always sent; taskId and processInstanceId are added only when
        // the account string has enough parts.
        if(account.split("_").length > 2){
            paramObj.put("taskId", account.split("_")[2]);
        }
        if(account.split("_").length > 3){
            paramObj.put("processInstanceId", account.split("_")[3]);
        }
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }
}

/*
 * Receives workflow audit callbacks for a purchase-side record, found by the business id, and
 * copies the outcome onto the sale-side record linked to it. Each callback uses the shared
 * updateStatus step, the notification loop or both, and sends bus messages to the people who must
 * act next. parameterAssemble turns one underscore-delimited account string into a message
 * carrying a receiver and its parameters. Receivers, parameters and messages are all keyed by the
 * tenant in TenantContext, so callbacks must run with that tenant already set.
 */
package com.selbelor.modules.eightReportPoc.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesZero;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesZero;
import com.selbelor.modules.eightReportPoc.enumerate.EightReportStatusEnum;
import com.selbelor.modules.eightReportPoc.mapper.PurchaseEightDisciplinesZeroPocMapper;
import com.selbelor.modules.eightReportPoc.mapper.SaleEightDisciplinesZeroPocMapper;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.enums.WorkFlowType;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class EightDisciplineAuditOptCallBackPocServiceImpl implements AuditOptCallBackService {

    @Autowired
    private PurchaseEightDisciplinesZeroPocMapper purchaseEightDisciplinesZeroPocMapper;

    @Autowired
    private SaleEightDisciplinesZeroPocMapper saleEightDisciplinesZeroPocMapper;

    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;

    /**
     * Writes the audit status to both records. The purchase row gets the status and the process
     * root id, and the linked sale row gets the status. The write uses fresh objects that hold
     * only the id and the changed fields, not the loaded row.
     */
    private void updateStatus(AuditInputParamDTO inputParamVO,AuditOutputParamDTO outputParamVO) {
        // Loaded only to read relationId. If no purchase row exists for the business id, the next
        // step fails with a NullPointerException.
        PurchaseEightDisciplinesZero dbPurchaseEightDisciplinesZero = purchaseEightDisciplinesZeroPocMapper.selectById(inputParamVO.getBusinessId());
        PurchaseEightDisciplinesZero head = new PurchaseEightDisciplinesZero();
        head.setId(inputParamVO.getBusinessId());
        head.setAuditStatus(outputParamVO.getAuditStatus());
        head.setFlowId(outputParamVO.getProcessRootId());

        SaleEightDisciplinesZero saleEightDisciplinesZero = new SaleEightDisciplinesZero();
        // The sale record is reached only through the purchase record's relationId, not through
        // the callback input.
        saleEightDisciplinesZero.setId(dbPurchaseEightDisciplinesZero.getRelationId());
        saleEightDisciplinesZero.setAuditStatus(outputParamVO.getAuditStatus());

        // Only a finished audit moves both records to D9. Every other status updates the audit
        // status (and flowId on the purchase side) and leaves eightDisciplinesStatus alone.
        if(AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())){
            head.setEightDisciplinesStatus(EightReportStatusEnum.D9.getValue());
            saleEightDisciplinesZero.setEightDisciplinesStatus(EightReportStatusEnum.D9.getValue());
        }
        // The purchase row is written first, then the sale row.
        purchaseEightDisciplinesZeroPocMapper.updateById(head);
        saleEightDisciplinesZeroPocMapper.updateById(saleEightDisciplinesZero);
    }

    /**
     * On start, both records are updated and then every next auditor gets a message. An empty
     * next-auditor list still updates the status but sends nothing.
     */
    @Override
    public void startCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        updateStatus( inputParamDTO,outputParamDTO);
        for(String account : outputParamDTO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamDTO, outputParamDTO, account);
            // The operation stays "submitAudit" unless the flow type equals the BPMN type value,
            // in which case it becomes that type value followed by "_submitAudit".
            String operataion = "submitAudit";
            if(WorkFlowType.BPMN.getValue().equals(outputParamDTO.getBpmnType())){
                operataion = outputParamDTO.getBpmnType() + "_submitAudit";
            }
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamDTO.getBusinessType(), operataion, msgParamsVO);
        }
    }

    /**
     * A finished audit only updates the status and sends no message. Any other result (for example
     * an intermediate approval) leaves both records untouched and only notifies the next auditors.
     */
    @Override
    public void completeCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        if(AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamDTO.getAuditStatus())){
            updateStatus( inputParamDTO,outputParamDTO);
        }else {
            for(String account : outputParamDTO.getNextAuditUserList()) {
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamDTO, outputParamDTO, account);
                String operataion = "submitAudit";
                if(WorkFlowType.BPMN.getValue().equals(outputParamDTO.getBpmnType())){
                    operataion = outputParamDTO.getBpmnType() + "_submitAudit";
                }
                MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamDTO.getBusinessType(), operataion, msgParamsVO);
            }
        }
    }

    /**
     * On reject, the status is written and a single "auditReject" message goes to the submitter.
     * The submitter string must use the same underscore layout, because parameterAssemble splits
     * it.
     */
    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        updateStatus( inputParamDTO,outputParamDTO);
        MsgParamsVO msgParamsVO = parameterAssemble(inputParamDTO,outputParamDTO, outputParamDTO.getSubmitUser());
        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamDTO.getBusinessType(), "auditReject", msgParamsVO);
    }

    /**
     * On cancel, the status is written and no one is notified.
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        updateStatus( inputParamDTO,outputParamDTO);
    }

    /**
     * Returns null when no purchase row matches the id. Otherwise the row is wrapped in a Result
     * so DictAspect can add dictionary text.
     */
    @Override
    public JSONObject getDataById(String id) {
        PurchaseEightDisciplinesZero head = purchaseEightDisciplinesZeroPocMapper.selectById(id);
        if(head != null) {
            Result<?> result = Result.ok(head);
            SpringContextUtils.getBean(DictAspect.class).parseDictText(result);
            // The cast requires the result to be a JSONObject after parseDictText has run.
            JSONObject jsonObject = (JSONObject)result.getResult();
            return jsonObject;
        }
        return null;
    }


    /**
     * Builds a message with exactly one receiver. Part 0 of the account string is ignored, part 1
     * is the sub-account, and parts 2 and 3 are optional. Example: "x_1001_t7_p9" looks up
     * sub-account 1001 and sets taskId t7 and processInstanceId p9. "x_1001" sends only businessId
     * and businessType.
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();

        //接收人
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // The string needs at least one underscore, or index 1 throws
        // ArrayIndexOutOfBoundsException.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(),account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);

        //接收人参数
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        if (account.split("_").length > 2) {
            paramObj.put("taskId", account.split("_")[2]);
        }
        if (account.split("_").length > 3) {
            paramObj.put("processInstanceId", account.split("_")[3]);
        }
        // The parameter map uses the same tenant key as the receiver map, which pairs these
        // parameters with that receiver.
        receiveParamMap.put(TenantContext.getTenant(), paramObj);

        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }
}

/*
 * Writes the workflow's outcome back onto a cultivation-and-development head record and sends bus
 * messages to the people the workflow names. Each callback first updates the record through the
 * head service, taking the data version from the stored row, and then, if it notifies anyone,
 * builds one message per receiver with parameterAssemble. That helper looks up the receiver
 * through the account RPC service, loads the record again, passes it through the dictionary aspect
 * and adds the audit links and workflow identifiers. Every receiver map and every message is keyed
 * by the tenant that TenantContext returns at call time.
 */
package com.selbelor.modules.cultivationDevelopment.adapter;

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
import com.selbelor.modules.cultivationDevelopment.entity.PurchaseCultivationDevelopmentHead;
import com.selbelor.modules.cultivationDevelopment.service.PurchaseCultivationDevelopmentHeadService;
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

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 流程回调处理类
 * </p>
 */
@Service("purchaseCultivationDevelopmentItemAdapter")
public class PurchaseCultivationDevelopmentItemAdapter implements AuditOptCallBackService {

    /**
     * Head service used both to re-read records for their data version and to write the status
     * updates.
     */
    @Autowired
    private PurchaseCultivationDevelopmentHeadService purchaseCultivationDevelopmentHeadService;

    /**
     * Account RPC used by parameterAssemble to turn the id part of a receiver string into an
     * account.
     */
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    /**
     * 启动流程回调
     *
     * @param inputParamVO
     * @param outputParamVO
     */
    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // 更新单据审批状态
        PurchaseCultivationDevelopmentHead base = JSON.parseObject(inputParamVO.getParams(), PurchaseCultivationDevelopmentHead.class);
        // The params may hold other head fields, but id, audit status and flow id are always
        // overwritten with the workflow's values, so these three never come from the params.
        base.setId(inputParamVO.getBusinessId());
        base.setAuditStatus(outputParamVO.getAuditStatus());
        base.setFlowId(outputParamVO.getProcessRootId());
        // The stored row is read only for its data version; if no row exists for the business id,
        // the next line throws a NullPointerException before anything is written.
        PurchaseCultivationDevelopmentHead purchaseCultivationDevelopmentHead = purchaseCultivationDevelopmentHeadService.selectOne(base.getId());
        base.setDataVersion(purchaseCultivationDevelopmentHead.getDataVersion());
        purchaseCultivationDevelopmentHeadService.updateById(base);
        // 异步发送待办消息
        // 根据传递过来需要过来处理的人来发送消息
        for (String account : outputParamVO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO, outputParamVO, account);
            String operataion = "submitAudit";
            // For the BPMN flow type the operation gets the type as a prefix, so a type value T
            // gives "T_submitAudit"; every other type uses plain "submitAudit".
            if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                operataion = outputParamVO.getBpmnType() + "_" + "submitAudit";
            }
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType()
                    , operataion, msgParamsVO);
        }
    }

    /**
     * 结束流程回调
     *
     * @param inputParamVO
     * @param outputParamVO
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Unlike updateBase, this loads the full row, so the update writes the stored fields back
        // along with the new status. Because of the rollbackFor = Exception transaction, an
        // exception thrown later while sending messages also undoes this update.
        PurchaseCultivationDevelopmentHead records = purchaseCultivationDevelopmentHeadService.getById(inputParamVO.getBusinessId());
        records.setId(inputParamVO.getBusinessId());
        records.setAuditStatus(outputParamVO.getAuditStatus());
        records.setFlowId(outputParamVO.getProcessRootId());
        PurchaseCultivationDevelopmentHead purchaseCultivationDevelopmentHead = purchaseCultivationDevelopmentHeadService.selectOne(records.getId());
        records.setDataVersion(purchaseCultivationDevelopmentHead.getDataVersion());
        // Status "1" (the same value publish sets) is written only once the audit has finished.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            records.setCultivationDevelopmentStatus("1");
        }
        purchaseCultivationDevelopmentHeadService.updateById(records);
        // A finished audit sends a single auditPass message to the submitter; any other status
        // repeats the submitAudit fan-out to the next auditors, as in startCallBack.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType()
                    , "auditPass", msgParamsVO);
        } else {
            for (String account : outputParamVO.getNextAuditUserList()) {
                MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO, outputParamVO, account);
                String operataion = "submitAudit";
                if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                    operataion = outputParamVO.getBpmnType() + "_" + "submitAudit";
                }
                MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType()
                        , operataion, msgParamsVO);
            }
        }
    }

    /**
     * A rejection writes only the status fields, then sends one auditReject message to the
     * submitter.
     */
    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        this.updateBase(inputParamVO, outputParamVO);
        MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType()
                , "auditReject", msgParamsVO);
    }

    /**
     * A cancellation writes the status fields and sends no message.
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        this.updateBase(inputParamVO, outputParamVO);
    }

    /**
     * 拓展方法，通过业务ID获取业务数据
     *
     * @param id
     * @return
     */
    @Override
    public JSONObject getDataById(String id) {
        // Returns null for every id.
        return null;
    }

    /**
     * Writes a new entity that holds only id, audit status, flow id and the stored data version,
     * unlike completeCallBack, which writes back the whole loaded row.
     */
    private void updateBase(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        PurchaseCultivationDevelopmentHead base = new PurchaseCultivationDevelopmentHead();
        base.setId(inputParamVO.getBusinessId());
        base.setAuditStatus(outputParamVO.getAuditStatus());
        base.setFlowId(outputParamVO.getProcessRootId());
        PurchaseCultivationDevelopmentHead purchaseCultivationDevelopmentHead = purchaseCultivationDevelopmentHeadService.selectOne(base.getId());
        base.setDataVersion(purchaseCultivationDevelopmentHead.getDataVersion());
        purchaseCultivationDevelopmentHeadService.updateById(base);
    }

    /**
     * 参数组装
     *
     * @param inputParamVO
     * @param outputParamVO
     * @param account
     * @return
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        // Builds the message for one receiver: a receiver map, template parameters made from the
        // dictionary-resolved head plus two links, and receive parameters that carry the business
        // and task identifiers.
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        // The receiver string is split on "_", and part 1 is the account id, so a string without
        // "_" throws ArrayIndexOutOfBoundsException. For example, "x_1001_t9_p7" looks up account
        // 1001, and the later checks add taskId t9 and processInstanceId p7.
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        //尝试仅用id获取账号
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        // The map has one entry: the current tenant mapped to a one-element list holding the
        // resolved account.
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        /* 拼接跳转链接 */
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(),
                inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String outAuditRejectUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(),
                inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String headId = inputParamVO.getBusinessId();
        // The record is loaded again and wrapped in a Result so that DictAspect.parseDictText can
        // process it. The cast two lines down needs parseDictText to leave a JSONObject as the
        // result.
        PurchaseCultivationDevelopmentHead head = purchaseCultivationDevelopmentHeadService.getById(headId);
        Result<?> result = Result.ok(head);
        SpringContextUtils.getBean(DictAspect.class).parseDictText(result);
        JSONObject jsonObject = (JSONObject)result.getResult();
        // Converting to a string and parsing it again gives a separate map, so adding the two
        // links changes neither jsonObject nor the head.
        Map<String, Object> paramMap = (Map<String, Object>) JSON.parse(jsonObject.toString());
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);
        /** 通知接受时携带参数 */
        Map<String,JSONObject> receiveParamMap = new HashMap<>();
        // Always carries businessId and businessType; taskId and processInstanceId are added only
        // when the receiver string has the matching part.
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId",inputParamVO.getBusinessId());
        paramObj.put("businessType",inputParamVO.getBusinessType());
        // Length 3 or more means part 2 exists. "x_1001" adds neither optional key, and
        // "x_1001_t9" adds only taskId.
        if (account.split("_").length > 2) {
            paramObj.put("taskId",account.split("_")[2]);
        }
        if (account.split("_").length > 3) {
            paramObj.put("processInstanceId",account.split("_")[3]);
        }
        // Keyed by the same tenant as receiverMap, so the receive parameters line up with the
        // receiver list.
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }
}

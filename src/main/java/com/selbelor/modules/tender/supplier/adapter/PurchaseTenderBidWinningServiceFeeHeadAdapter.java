/*
 * Handles workflow audit events for bid-winning service fee head records. Each event writes the
 * workflow's audit status and process root id onto the record through updateStatus. Some events
 * also move the record's payment status between unpaid and paid through headService.publish.
 * Start, complete, reject and cancel run in that shared update step; all but cancel also send bus
 * messages built by parameterAssemble, either to each next auditor or back to the submitter.
 * getDataById gives the workflow a dictionary-translated JSON view of a record.
 */
package com.selbelor.modules.tender.supplier.adapter;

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
import com.selbelor.modules.tender.sale.entity.PurchaseTenderBidWinningServiceFeeHead;
import com.selbelor.modules.tender.sale.enumerate.TenderProjectMarginHeadStatusEnum;
import com.selbelor.modules.tender.sale.service.PurchaseTenderBidWinningServiceFeeHeadService;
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

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;

@Component("tenderBidWinningServiceFeeHeadAdapter")
public class PurchaseTenderBidWinningServiceFeeHeadAdapter implements AuditOptCallBackService {

    @Resource
    private PurchaseTenderBidWinningServiceFeeHeadService headService;

    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;


    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // 更新数据状态
        updateStatus(inputParamVO, outputParamVO);

        // Each next auditor gets a separate message, because parameterAssemble resolves one
        // sub-account per account string.
        for (String account : outputParamVO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);

            // 发送消息
            String operataion = "submitAudit";
            // When the returned bpmnType equals the BPMN value, the operation gets that type as a
            // prefix: a type "V" gives "V_submitAudit". Any other type keeps plain "submitAudit".
            if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                operataion = outputParamVO.getBpmnType() + "_" + "submitAudit";
            }
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);


        }
    }

    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // 更新数据状态
        updateStatus(inputParamVO, outputParamVO);

        // Only a finished audit changes payment status and notifies the submitter. Any other
        // outcome means the flow continues, so the next auditors are notified instead.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            // Blank params become "{}", so parsing yields an empty entity rather than failing on
            // the text.
            String params = StringUtils.isNotBlank(inputParamVO.getParams()) ? inputParamVO.getParams() : "{}";

            PurchaseTenderBidWinningServiceFeeHead bidWinningServiceFeeHead = JSON.parseObject(params, PurchaseTenderBidWinningServiceFeeHead.class);

            PurchaseTenderBidWinningServiceFeeHead dbBidWinningServiceFeeHead = headService.getById((bidWinningServiceFeeHead.getId()));

            // The stored payment status decides the change, and only UNPAID moves to PAID.
            // updateStatus has already run, so the stored audit status is the new one here, but
            // this check reads the payment status field.
            if(TenderProjectMarginHeadStatusEnum.UNPAID.getValue().equals(dbBidWinningServiceFeeHead.getStatus())) {
                bidWinningServiceFeeHead.setStatus(TenderProjectMarginHeadStatusEnum.PAID.getValue());// 已缴费
                // The parsed params object is published, not the stored record, so fields carried
                // in params are what publish receives.
                headService.publish(bidWinningServiceFeeHead);
            }

            // 发送审批通过消息
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditPass", msgParamsVO);

        } else {
            // 发送待办
            for (String account : outputParamVO.getNextAuditUserList()) {
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);

                // 发送消息
                String operataion = "submitAudit";
                if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                    operataion = outputParamVO.getBpmnType() + "_" + "submitAudit";
                }
                MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);

            }
        }

    }

    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // The stored audit status is read before updateStatus runs below. That order lets
        // AUDIT_DOING still match the pre-reject state; running updateStatus first would overwrite
        // it.
        if(AuditStatusEnum.AUDIT_REJECT.getValue().equals(outputParamVO.getAuditStatus())) {
            String params = StringUtils.isNotBlank(inputParamVO.getParams()) ? inputParamVO.getParams() : "{}";

            PurchaseTenderBidWinningServiceFeeHead bidWinningServiceFeeHead = JSON.parseObject(params, PurchaseTenderBidWinningServiceFeeHead.class);

            PurchaseTenderBidWinningServiceFeeHead dbBidWinningServiceFeeHead = headService.getById((bidWinningServiceFeeHead.getId()));

            // A record that was under audit is returned to UNPAID when the audit is rejected.
            if(AuditStatusEnum.AUDIT_DOING.getValue().equals(dbBidWinningServiceFeeHead.getAuditStatus())) {
                bidWinningServiceFeeHead.setStatus(TenderProjectMarginHeadStatusEnum.UNPAID.getValue());// 未缴费
                headService.publish(bidWinningServiceFeeHead);
            }

        }

        //修改状态
        updateStatus(inputParamVO, outputParamVO);

        // 发送审批驳回消息
        MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
        // The submitter is notified whatever the reject status was, unlike the payment reset
        // above.
        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditReject", msgParamsVO);
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        // Unlike the reject and complete paths, params are parsed here without the blank-to-"{}"
        // default.
        PurchaseTenderBidWinningServiceFeeHead bidWinningServiceFeeHead = JSON.parseObject(auditInputParamDTO.getParams(), PurchaseTenderBidWinningServiceFeeHead.class);

        PurchaseTenderBidWinningServiceFeeHead dbBidWinningServiceFeeHead = headService.getById((bidWinningServiceFeeHead.getId()));

        // The payment reset happens only when the workflow reports the audit back at AUDIT_NEW
        // while the stored record still shows AUDIT_DOING. Both checks come before updateStatus
        // overwrites the stored audit status.
        if (AuditStatusEnum.AUDIT_NEW.getValue().equals(auditOutputParamDTO.getAuditStatus())) {
            if (AuditStatusEnum.AUDIT_DOING.getValue().equals(dbBidWinningServiceFeeHead.getAuditStatus())) {
                bidWinningServiceFeeHead.setStatus(TenderProjectMarginHeadStatusEnum.UNPAID.getValue());
                headService.publish(bidWinningServiceFeeHead);
            }
        }

        // 更新数据状态
        updateStatus(auditInputParamDTO, auditOutputParamDTO);
    }

    @Override
    public JSONObject getDataById(String id) {
        // A missing id returns null rather than an empty object.
        PurchaseTenderBidWinningServiceFeeHead head = headService.getById(id);
        if(head != null){
            Result<?> result = Result.ok(head);
            //翻译字典
            DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean(DictAspect.class);
            dictAspect.parseDictText(result);
            // The cast expects parseDictText to leave a JSONObject in the result.
            JSONObject jsonObject = (JSONObject) result.getResult();
            return jsonObject;
        }
        return null;
    }

    /**
     * Builds a fresh entity holding only the business id, the returned audit status and the
     * process root id as flow id, and updates by id. Every callback calls this, so the flow id
     * tracks the latest process root.
     */
    public void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        PurchaseTenderBidWinningServiceFeeHead winningServiceFeeHead = new PurchaseTenderBidWinningServiceFeeHead();
        winningServiceFeeHead.setId(inputParamVO.getBusinessId());
        winningServiceFeeHead.setAuditStatus(outputParamVO.getAuditStatus());
        winningServiceFeeHead.setFlowId(outputParamVO.getProcessRootId());
        headService.updateById(winningServiceFeeHead);
    }

    /**
     * 组装处理参数
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<ElsSubAccountDTO>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<String, List<ElsSubAccountDTO>>();

        // Account strings are underscore-separated. With two or more segments the second is the
        // account name, otherwise the whole string is used. For "x_1001_t9_p7" the account is
        // "1001".
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_").length > 1 ? account.split("_")[1] : account.split("_")[0]);
        accountList.add(subAccount);
        // Receivers are keyed by the current tenant and hold exactly the one resolved sub-account.
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        //外网连接
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());


        //设置系统消息参数
        Map<String, Object> paramMap = inputParamVO.getVariables() == null ? new HashMap<String, Object>() : inputParamVO.getVariables();
        paramMap.put("userName", subAccount.getRealname());
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);

        //设置回调参数
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        // The third and fourth segments are optional task and process instance ids. For
        // "x_1001_t9_p7" these are taskId "t9" and processInstanceId "p7". A string with only two
        // segments adds neither key.
        if (account.split("_").length > 2) {
            paramObj.put("taskId", account.split("_")[2]);
        }
        if (account.split("_").length > 3) {
            paramObj.put("processInstanceId", account.split("_")[3]);
        }
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }
}

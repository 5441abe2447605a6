package com.selbelor.modules.quotaProcotol.adapter;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.extend.api.enumerate.GipParamEnum;
import com.selbelor.modules.extend.api.util.SrmInterfaceUtil;
import com.selbelor.modules.quotaProcotol.entity.PurchaseQuotaProtocolHead;
import com.selbelor.modules.quotaProcotol.service.PurchaseQuotaProtocolHeadService;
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * @Description: 审批回调函数实现
 */
@Service
public class PurchaseQuotaProcotolAuditOptCallBackServiceImpl implements AuditOptCallBackService {

    private static final Logger log = LoggerFactory.getLogger(PurchaseQuotaProcotolAuditOptCallBackServiceImpl.class);

    @Autowired
    private PurchaseQuotaProtocolHeadService purchaseQuotaProtocolHeadService;

    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    @Autowired
    private SrmInterfaceUtil srmInterfaceUtil;

    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        String param = StringUtils.isEmpty(inputParamVO.getParams()) ? "{}" : inputParamVO.getParams();
        // 更新单据状态
        this.updateStatus(inputParamVO, outputParamVO);
        // 发送消息
        for (String account : outputParamVO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
            String operataion = "submitAudit";
            // For the BPMN engine type the operation becomes the bpmn type, an underscore and
            // submitAudit; otherwise it stays plain submitAudit.
            if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                operataion = outputParamVO.getBpmnType() + "_" + "submitAudit";
            }
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
        }
        // 同步GIP待办
        synGip(inputParamVO, outputParamVO);
    }

    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // 更新单据状态
        this.updateStatus(inputParamVO, outputParamVO);
        // 发送消息
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditPass", msgParamsVO);
        } else {
            for (String account : outputParamVO.getNextAuditUserList()) {
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
                String operataion = "submitAudit";
                if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                    operataion = outputParamVO.getBpmnType() + "_" + "submitAudit";
                }
                MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
            }
        }
        // 同步GIP待办
        synGip(inputParamVO, outputParamVO);
        synGipDone(inputParamVO);
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // 更新单据状态
        this.updateStatus(inputParamVO, outputParamVO);
        // 发送消息
        MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditReject", msgParamsVO);
    }

    /**
     * A cancel only records the new status and process id; nobody is notified.
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        //更新单据状态
        this.updateStatus(inputParamVO, outputParamVO);
    }

    /**
     * Wraps the head in a Result so that DictAspect can resolve dictionary codes into display
     * text. Returns null when no document has this id.
     */
    @Override
    public JSONObject getDataById(String id) {
        PurchaseQuotaProtocolHead quotaProcotolHead = purchaseQuotaProtocolHeadService.getById(id);
        if (quotaProcotolHead != null) {
            Result<?> result = Result.ok(quotaProcotolHead);
            DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
            dictAspect.parseDictText(result);
            // The cast requires parseDictText to leave a JSONObject in the result.
            JSONObject jsonObject = (JSONObject) result.getResult();
            return jsonObject;
        }
        return null;
    }

    /**
     * 操作单据状态
     *
     * @param inputParamVO  入参数据对象
     * @param outputParamVO
     */
    private void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // The document is loaded first so that a missing id aborts the whole callback before any
        // write.
        PurchaseQuotaProtocolHead purchaseQuotaProtocolHead = purchaseQuotaProtocolHeadService.getById(inputParamVO.getBusinessId());
        if (purchaseQuotaProtocolHead == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_HemhxurtFW_1f2b4ae7", "系统查询不到该单据!"));
        }
        // A fresh head carrying only the id, audit status and flow id is written, rather than a
        // change to the loaded object.
        PurchaseQuotaProtocolHead head = new PurchaseQuotaProtocolHead();
        head.setId(inputParamVO.getBusinessId());
        head.setAuditStatus(outputParamVO.getAuditStatus());
        head.setFlowId(outputParamVO.getProcessRootId());
        purchaseQuotaProtocolHeadService.updateById(head);
        // Once the audit is finished the document is submitted. submit receives the head as it was
        // loaded before the status update, and null as its second argument.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            purchaseQuotaProtocolHeadService.submit(purchaseQuotaProtocolHead,null);
        }
    }

    /**
     * 参数组装
     *
     * @param inputParamVO  入参数据对象
     * @param outputParamVO 出参数据对象
     * @param account       接收账号
     * @return MsgParamsVO 发送消息实体对象
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        // 发送接收人
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // 账号格式: 前缀_子账号_taskId_流程实例id，取下标1为子账号
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
    	accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        // 构建跳出路径
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String outAuditRejectUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        // 邮件模板变量赋值
        Map<String, Object> paramMap = inputParamVO.getVariables() == null ? new HashMap<String, Object>() : inputParamVO.getVariables();
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);
        // 接收账户（消息跳转需要）
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        // 如果包含task表示为workflow流程，2标识taskId,3标识流程实例id
        if (account.split("_").length > 2) {
            paramObj.put("taskId", account.split("_")[2]);
        }
        // 如果包含task表示为workflow流程，2标识taskId,3标识流程实例id
        if (account.split("_").length > 3) {
            paramObj.put("processInstanceId", account.split("_")[3]);
        }
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }

    /**
     * @param inputParamVO
     * @param outputParamVO
     * @return void
     * @Description: 同步GIP发起待办
     */
    private void synGip(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        if (CollectionUtil.isEmpty(outputParamVO.getNextAuditUserList())) {
            return;
        }
        String targetAccoount = outputParamVO.getNextAuditUserList().get(0);
        // Unlike parameterAssemble, this lookup also accepts an account without an underscore.
        // "pre_1001_T9" resolves to "1001", while "1001" is used as it is.
        ElsSubAccountDTO targetsDto = invokeAccountRpcService.getAccount(TenantContext.getTenant(), targetAccoount.split("_").length > 1 ? targetAccoount.split("_")[1]: targetAccoount.split("_")[0]);
        String modelId = inputParamVO.getBusinessId();
        String targetId = targetsDto.getId();
        String creatorId = outputParamVO.getSubmitUser();
        String processRootId = outputParamVO.getProcessRootId();
        String jsonString = JSONObject.toJSONString(inputParamVO);
        srmInterfaceUtil.oaSendTodo(GipParamEnum.BIZ_2, modelId, creatorId, targetId, jsonString, processRootId, outputParamVO.getAuditStatus(), null);
    }

    /**
     * @param inputParamVO
     * @return void
     * @Description: 同步审核完成，移除GIP待办
     */
    private void synGipDone(AuditInputParamDTO inputParamVO) {
        ElsSubAccountDTO targetsDto = invokeAccountRpcService.getAccount(TenantContext.getTenant(), SysUtil.getLoginUser().getSubAccount());
        String modelId = inputParamVO.getBusinessId();
        String targetId = targetsDto.getId();
        srmInterfaceUtil.oaSendTodoDone(GipParamEnum.BIZ_2, modelId, targetId);
    }

}

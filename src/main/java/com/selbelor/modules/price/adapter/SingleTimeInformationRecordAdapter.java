/*
 * Workflow callback for single-time information records, which writes each approval event back to
 * the record and notifies the users involved. Start, reject and cancel call updateRecord, which
 * stores the audit status and process root id on the record with the workflow's business id.
 * Complete does the same on the loaded record inside one transaction. Start, reject, in-progress
 * completion and final approval also send bus messages built by parameterAssemble, one per
 * receiving account. The tenant always comes from TenantContext, so each callback must run with
 * the tenant already set.
 */
package com.selbelor.modules.price.adapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.price.entity.SingleTimeInformationRecords;
import com.selbelor.modules.price.enumerate.PriceStatusEnum;
import com.selbelor.modules.price.service.SingleTimeInformationRecordsService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.dto.BatchAuditInputParamDTO;
import com.selbelor.modules.workflow.enums.WorkFlowType;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description 一次性采购信息记录回调
 */
@Component
public class SingleTimeInformationRecordAdapter implements AuditOptCallBackService {
    @Autowired
    SingleTimeInformationRecordsService singleTimeInformationRecordsService;
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;
    @Resource
    private InterfaceUtil interfaceUtil;

    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // A blank params string is replaced by "{}" so parseObject returns an empty record instead
        // of null.
        String params = StringUtils.isNotBlank(inputParamVO.getParams()) ? inputParamVO.getParams() : "{}";
        SingleTimeInformationRecords records = JSON.parseObject(params, SingleTimeInformationRecords.class);
        // The fields carried in params are saved first, and its boolean result is not checked.
        // updateRecord then writes the audit status and flow id by business id, so those two
        // values from the workflow win.
        singleTimeInformationRecordsService.updateById(records);

        this.updateRecord(inputParamVO, outputParamVO);

        // Each next auditor gets a separate message; getNextAuditUserList must return a non-null
        // list or the loop throws.
        for (String account : outputParamVO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO, outputParamVO, account);
            String operataion = "submitAudit";
            // For the BPMN workflow type the operation becomes the bpmn type, an underscore, then
            // "submitAudit". Otherwise it stays plain "submitAudit".
            if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                operataion = outputParamVO.getBpmnType() + "_" + "submitAudit";
            }
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
        }
    }



    /**
     * Any exception rolls back the database work in this method, including the checkStatus call
     * when the final update reports no row changed.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void completeCallBack(AuditInputParamDTO inputParamVO,
                                 AuditOutputParamDTO outputParamVO) {
        //更改数据状态
        SingleTimeInformationRecords records = singleTimeInformationRecordsService.getById(inputParamVO.getBusinessId());
        // The full record is loaded here, unlike updateRecord, so checkStatus sees every current
        // field together with the new status and flow id.
        records.setId(inputParamVO.getBusinessId());
        records.setAuditStatus(outputParamVO.getAuditStatus());
        records.setFlowId(outputParamVO.getProcessRootId());
        // On final approval the record becomes NORMAL, checkStatus runs and the submitter receives
        // "auditPass". Any other status means the flow moved to a further node, so the next
        // auditors are notified as in startCallBack.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            records.setRecordStatus(PriceStatusEnum.NORMAL.getValue());
            singleTimeInformationRecordsService.checkStatus(records);
            MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditPass", msgParamsVO);
        } else {
            for (String account : outputParamVO.getNextAuditUserList()) {
                MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO, outputParamVO, account);
                String operataion = "submitAudit";
                if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                    operataion = outputParamVO.getBpmnType() + "_" + "submitAudit";
                }
                MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
            }
        }
        // The update runs after the messages are queued; a false result means no row was changed
        // and is turned into the translated "data expired, refresh" error.
        boolean count = singleTimeInformationRecordsService.updateById(records);
        if (!count) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO,
                               AuditOutputParamDTO outputParamVO) {
        // Reject stores the status, then sends "auditReject" to the original submitter only.
        this.updateRecord(inputParamVO, outputParamVO);
        MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditReject", msgParamsVO);
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO,
                               AuditOutputParamDTO outputParamVO) {
        // Cancel only stores the status and flow id; no message is sent.
        this.updateRecord(inputParamVO, outputParamVO);
    }

    @Override
    public JSONObject getDataById(String id) {
        // Returns null when no record exists. Otherwise the record is wrapped in a Result so
        // DictAspect can add dictionary text, and the translated result is read back as a
        // JSONObject.
        SingleTimeInformationRecords head = singleTimeInformationRecordsService.getById(id);
        if (head != null) {
            Result<?> result = Result.ok(head);
            DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
            dictAspect.parseDictText(result);
            JSONObject jsonObject = (JSONObject) result.getResult();
            return jsonObject;
        }
        return null;
    }

    private void updateRecord(AuditInputParamDTO inputParamVO,
                              AuditOutputParamDTO outputParamVO) {
        // A new entity holding only id, audit status and flow id is used, so no other loaded
        // values are written back.
        SingleTimeInformationRecords records = new SingleTimeInformationRecords();
        records.setId(inputParamVO.getBusinessId());
        records.setAuditStatus(outputParamVO.getAuditStatus());
        records.setFlowId(outputParamVO.getProcessRootId());
        boolean count = singleTimeInformationRecordsService.updateById(records);
        if (!count) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
    }

    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO,
                                          AuditOutputParamDTO outputParamVO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // The account string is split on "_", with part 1 as the sub-account number: for
        // "a_1001_t9_p7" it looks up 1001, and later puts taskId "t9" and processInstanceId "p7".
        // A string with no "_" throws here.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        // The receiver map holds a single entry: the current tenant mapped to a list containing
        // just this account.
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        //外部审核通过地址
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        //外部审核驳回地址
        String outAuditRejectUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        // The record is reloaded and dictionary-translated so message templates can use its fields
        // and the dictionary text added to them.
        String headId = inputParamVO.getBusinessId();
        SingleTimeInformationRecords head = singleTimeInformationRecordsService.getById(headId);
        Result<?> result = Result.ok(head);
        DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
        dictAspect.parseDictText(result);
        JSONObject jsonObject = (JSONObject) result.getResult();
        // Re-parsing the JSON text gives a plain Map, to which the two external audit links are
        // added.
        Map<String, Object> paramMap = (Map<String, Object>) JSON.parse(jsonObject.toString());
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);
        // Per-tenant receive parameters always carry businessId and businessType. taskId and
        // processInstanceId are added only when the account string has that many "_"-separated
        // parts.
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
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }

    @Override
    public void batchStartCallBack(List<BatchAuditInputParamDTO> inputParamDTOList) {
        // Entries are started one after another through startCallBack; an exception stops the
        // loop, so later entries are not processed.
        for (BatchAuditInputParamDTO inputParamDTO : inputParamDTOList) {
            this.startCallBack(inputParamDTO.getInputParam(), inputParamDTO.getOutputParam());
        }
    }
}

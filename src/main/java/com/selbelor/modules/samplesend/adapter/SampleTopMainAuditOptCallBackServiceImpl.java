/*
 * Handles workflow audit events for sample top main head records by writing the audit status and
 * root process id back onto the head. On final approval it also sets the bill and submit status,
 * and it updates goods stock and related records from the JSON params carried with the audit.
 * Start events and completions that are not final send a message to each next auditor. Final
 * approval and rejection notify the submitter, and cancellation sends nothing. parameterAssemble
 * builds each message by resolving the receiving sub-account over RPC and filling template values
 * from the head after dictionary translation.
 */
package com.selbelor.modules.samplesend.adapter;

import cn.hutool.core.lang.Assert;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.samplesend.entity.SampleTopMainHead;
import com.selbelor.modules.samplesend.service.SampleTopMainHeadService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.enums.WorkFlowType;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SampleTopMainAuditOptCallBackServiceImpl implements AuditOptCallBackService {
    private static final Logger log = LoggerFactory.getLogger(SampleTopMainAuditOptCallBackServiceImpl.class);
    /**
     * Used both to write statuses and to reload the head that message templates are built from.
     */
    @Autowired
    SampleTopMainHeadService sampleTopMainHeadService;
    /**
     * Resolves the sub-account that receives each notification.
     */
    @Resource
    InvokeAccountRpcService invokeAccountRpcService;

    /**
     * A missing head throws ELSBootException, and a pubishAudit value of "4" fails the hutool
     * assertion with IllegalArgumentException; both checks run before updateStatus, so a rejected
     * start writes nothing.
     */
    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        log.info("come in PurchaserTalentManageAuditOptCallBackServiceImpl to startCallBack：" + inputParamVO.getBusinessId());
        SampleTopMainHead sampleTopMainHead = sampleTopMainHeadService.getById(inputParamVO.getBusinessId());
        if (null == sampleTopMainHead) {
            throw new ELSBootException("该信息不存在");
        }

        log.info("aaaaaaaaa=" + sampleTopMainHead.getPubishAudit());
        Assert.isTrue(!"4".equals(sampleTopMainHead.getPubishAudit()), I18nUtil.translate("", "该订单不需要审批!"));
        this.updateStatus(inputParamVO, outputParamVO);

        // Each entry is an underscore-separated account string that parameterAssemble splits into
        // sub-account, task and process ids.
        for (String account : outputParamVO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO, outputParamVO, account);
            String operataion = "submitAudit";
            // When the flow type matches the BPMN value, the operation key takes that type as a
            // prefix; a type X gives "X_submitAudit".
            if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                operataion = outputParamVO.getBpmnType() + "_" + "submitAudit";
            }

            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
        }

    }

    /**
     * The status write runs first, so on final approval the bill status and stock changes are
     * already applied when the submitter's auditPass message is built.
     */
    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        this.updateStatus(inputParamVO, outputParamVO);
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditPass", msgParamsVO);
        } else {
            // When the audit is not finished it moves to the next node, and each next auditor is
            // notified exactly as in startCallBack.
            for (String account : outputParamVO.getNextAuditUserList()) {
                MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO, outputParamVO, account);
                String operataion = "submitAudit";
                if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                    operataion = outputParamVO.getBpmnType() + "_" + "submitAudit";
                }

                MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
            }
        }

    }

    /**
     * After the status write, only the submitter gets an auditReject message.
     */
    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        this.updateStatus(inputParamVO, outputParamVO);
        MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditReject", msgParamsVO);
    }

    /**
     * Cancellation only records the status and sends no message.
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        this.updateStatus(inputParamVO, outputParamVO);
    }

    private void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // The new entity carries only the id, the audit status and the root process id for
        // updateById.
        SampleTopMainHead head = new SampleTopMainHead();
        head.setId(inputParamVO.getBusinessId());
        head.setPubishAuditStatus(outputParamVO.getAuditStatus());
        head.setPubishFlowId(outputParamVO.getProcessRootId());
        this.sampleTopMainHeadService.updateById(head);
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            UpdateWrapper<SampleTopMainHead> updateWrapper = new UpdateWrapper<>();
            // Only on final approval: sets billStatus and submitStatus to "1", stores the tenant
            // value as updateBy, and stamps the current time.
            updateWrapper.lambda().eq(BaseEntity::getId, inputParamVO.getBusinessId()).set(SampleTopMainHead::getBillStatus, "1").set(SampleTopMainHead::getSubmitStatus, "1").set(BaseEntity::getUpdateBy, TenantContext.getTenant()).set(BaseEntity::getUpdateTime, new Date());
            this.sampleTopMainHeadService.update(updateWrapper);

            // Stock and related updates use the head snapshot serialized into the audit params,
            // not the row just written above.
            SampleTopMainHead sampleTopMainHead = (SampleTopMainHead) JSONObject.parseObject(inputParamVO.getParams(), SampleTopMainHead.class);
            this.sampleTopMainHeadService.updateGoodsStock(sampleTopMainHead);
            this.sampleTopMainHeadService.setSubclass("1", sampleTopMainHead);
            // Only heads whose sourceBillType is "0" also set the purchaser talent sample status
            // to "2".
            if ("0".equals(sampleTopMainHead.getSourceBillType())) {
                this.sampleTopMainHeadService.updatePurchaserTalenSampleStatus("2", sampleTopMainHead);
            }
        }

    }

    /**
     * The account must contain at least one underscore, since segment 1 is read unconditionally;
     * "a_b_c_d" gives sub-account "b", taskId "c" and processInstanceId "d", and an account
     * without "_" throws ArrayIndexOutOfBoundsException.
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO,
                                          String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap();
        ElsSubAccountDTO subAccount = this.invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        // The receiver map is keyed by the current tenant and holds this single sub-account.
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);

        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(),
                inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String outAuditRejectUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(),
                inputParamVO.getBusinessType(), inputParamVO.getBusinessId());

        String headId = inputParamVO.getBusinessId();
        // The head is reloaded here, so the message shows the statuses that updateStatus has just
        // written.
        SampleTopMainHead head = sampleTopMainHeadService.getById(headId);
        Result<?> result = Result.ok(head);
        // parseDictText adds dictionary text to the result, and the cast below requires it to have
        // replaced the result with a JSONObject.
        SpringContextUtils.getBean(DictAspect.class).parseDictText(result);
        JSONObject jsonObject = (JSONObject) result.getResult();
        // A round trip through a JSON string yields a plain mutable map to which the extra
        // template keys are added.
        Map<String, Object> paramMap = (Map<String, Object>)JSON.parse(jsonObject.toString());
        paramMap.put("userName", subAccount.getRealname());
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);
        Map<String, JSONObject> receiveParamMap = new HashMap();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        // The optional third and fourth segments become taskId and processInstanceId only when
        // present.
        if (account.split("_").length > 2) {
            paramObj.put("taskId", account.split("_")[2]);
        }

        if (account.split("_").length > 3) {
            paramObj.put("processInstanceId", account.split("_")[3]);
        }

        // Receive parameters are also keyed by tenant and always carry the business id and type.
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }
}

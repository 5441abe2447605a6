/*
 * Handles workflow callbacks for survey publishing approval. Each callback writes the workflow's
 * audit status and root process id onto the survey head, and then notifies the people involved
 * over the message bus. When the reported status is audit-finished, the survey is published first,
 * using its head, library and answer rows as stored. startCallBack also saves the head and answers
 * sent in the request before anything else. Message building looks up each recipient's
 * sub-account, translates the head's dictionary fields and adds approve and reject links.
 * Everything is keyed on the tenant from TenantContext, so these callbacks need that context to be
 * set.
 */
package com.selbelor.modules.survey.adapter;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.survey.entity.PurchaseSurveyAnswer;
import com.selbelor.modules.survey.entity.PurchaseSurveyHead;
import com.selbelor.modules.survey.entity.PurchaseSurveyLibrary;
import com.selbelor.modules.survey.service.PurchaseSurveyAnswerService;
import com.selbelor.modules.survey.service.PurchaseSurveyHeadService;
import com.selbelor.modules.survey.service.PurchaseSurveyItemService;
import com.selbelor.modules.survey.service.PurchaseSurveyLibraryService;
import com.selbelor.modules.survey.vo.PurchaseSurveyHeadVO;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.enums.WorkFlowType;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * @Description: 问卷发布审批适配器
 */
@RpcService("publishSurveyAuditAdapter")
public class PublishSurveyAdapter implements AuditOptCallBackService {

    @Autowired
    private PurchaseSurveyHeadService purchaseSurveyHeadService;

    @Autowired
    private PurchaseSurveyItemService purchaseSurveyItemService;

    @Autowired
    private PurchaseSurveyLibraryService purchaseSurveyLibraryService;

    @Autowired
    private PurchaseSurveyAnswerService purchaseSurveyAnswerService;

    /**
     * Resolves approver account strings to sub-account records when building messages.
     */
    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;

    /**
     * @Description: 启动流程后回调单据
     */
    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Blank or null params become "{}", so parsing yields a VO with no fields set instead of
        // failing on empty input.
        String param = StrUtil.isBlank(inputParamVO.getParams()) ? "{}" : inputParamVO.getParams();
        PurchaseSurveyHeadVO headVO = JSONObject.parseObject(param, PurchaseSurveyHeadVO.class);
        // Item and library lists are passed empty, so only the head and the answers carried in the
        // request reach updateMain; this runs before the status update below.
        purchaseSurveyHeadService.updateMain(headVO,
                new ArrayList<>(),
                new ArrayList<>(),
                headVO.getPurchaseSurveyAnswerList());
        updateAuditStatus(inputParamVO, outputParamVO);

        // The bus operation name defaults to submitAudit; for BPMN flows it is prefixed with the
        // bpmn type value and an underscore.
        String operataion = "submitAudit";
        if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
            operataion = outputParamVO.getBpmnType() + "_submitAudit";
        }
        sendMsg(inputParamVO, outputParamVO, operataion);
    }

    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        updateAuditStatus(inputParamVO, outputParamVO);
        // A finished audit sends auditPass to the submitter. Any other status is treated as an
        // intermediate step, so the next approvers get a submitAudit-style message.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            sendMsg(inputParamVO, outputParamVO, "auditPass");
        } else {
            String operataion = "submitAudit";
            if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                operataion = outputParamVO.getBpmnType() + "_submitAudit";
            }
            sendMsg(inputParamVO, outputParamVO, operataion);
        }
    }

    /**
     * @Description: 驳回审批流程回调
     */
    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // sendMsg chooses recipients from the reported status, so this message goes to the
        // submitter only when that status is the reject value; otherwise it goes to the next
        // approvers.
        updateAuditStatus(inputParamVO, outputParamVO);
        sendMsg(inputParamVO, outputParamVO, "auditReject");
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Cancelling only records the status; no message is sent.
        updateAuditStatus(inputParamVO, outputParamVO);
    }

    /**
     * @Description: 根据ID查询Data数据
     * @Param: id ID
     */
    @Override
    public JSONObject getDataById(String id) {
        // Returns the head as dictionary-translated JSON, or null when no head has this id.
        PurchaseSurveyHead head = purchaseSurveyHeadService.getById(id);
        if (head != null) {
            Result.ok(head);
            JSONObject jsonObject = SpringContextUtils.getBean(DictTranslateService.class)
                    .parseJson(head, new DictTranslateAspectParam());
            return jsonObject;
        }
        return null;
    }

    private void updateAuditStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Publishing happens only on the finish status and uses the stored head, libraries and
        // answers, not the callback payload.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {//调取发布接口

            PurchaseSurveyHeadVO headVO = new PurchaseSurveyHeadVO();
            String id = inputParamVO.getBusinessId();

            PurchaseSurveyHead dbHead = purchaseSurveyHeadService.getById(id);
            // Spring's copyProperties rejects a null source, so a business id with no head stops
            // here with an exception before anything is published or updated.
            BeanUtils.copyProperties(dbHead, headVO);

            purchaseSurveyItemService.selectByMainId(id);
            List<PurchaseSurveyLibrary> libraryList = purchaseSurveyLibraryService.selectByMainId(id);
            List<PurchaseSurveyAnswer> answerList = purchaseSurveyAnswerService.selectByMainId(id);
            purchaseSurveyHeadService.publish(headVO, libraryList, answerList);
        }
        // A new VO is built rather than reusing the loaded head, so only the id, flow id and
        // status are set on the object passed to updateById.
        PurchaseSurveyHeadVO updateHead = new PurchaseSurveyHeadVO();
        updateHead.setId(inputParamVO.getBusinessId());
        updateHead.setFlowId(outputParamVO.getProcessRootId());
        updateHead.setAuditStatus(outputParamVO.getAuditStatus());
        purchaseSurveyHeadService.updateById(updateHead);
    }

    /**
     * @Description: 发送消息
     */
    private void sendMsg(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String optType) {
        // The tenant is read once and used as the bus account for every message sent below.
        String elsAccount = TenantContext.getTenant();
        // Finished or rejected audits send one message to the submitter. Other statuses send one
        // message per next approver, so an empty list sends nothing and a null list throws on
        // iteration.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())
                || AuditStatusEnum.AUDIT_REJECT.getValue().equals(outputParamVO.getAuditStatus())) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(elsAccount, "survey", optType, msgParamsVO);
        } else {
            List<String> accountList = outputParamVO.getNextAuditUserList();
            for (String account : accountList) {
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
                MqUtil.sendBusMsg(elsAccount, "survey", optType, msgParamsVO);
            }
        }
    }

    /**
     * @Description: 组装消息参数
     * @Param: account 审批账号，格式为 前缀_子账号[_任务ID[_流程实例ID]]
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // Segment 1 of the account string is the sub-account. For example, "p_1001_t9_pi5"
        // resolves sub-account 1001, and the same string yields taskId t9 and processInstanceId
        // pi5 further down. A string with no underscore throws ArrayIndexOutOfBoundsException
        // here.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        String businessType = inputParamVO.getBusinessType();
        String flowId = outputParamVO.getProcessRootId();
        String headId = inputParamVO.getBusinessId();
        // The pass and reject links are built per recipient from their sub-account, the flow id,
        // the business type and the head id.
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, flowId, businessType, headId);
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, flowId, businessType, headId);
        // The head is reloaded for every recipient. A missing head makes copyProperties throw, so
        // no message is built.
        PurchaseSurveyHead head = purchaseSurveyHeadService.getById(headId);
        PurchaseSurveyHeadVO headVO = new PurchaseSurveyHeadVO();
        BeanUtils.copyProperties(head, headVO);
        JSONObject jsonObject = SpringContextUtils.getBean(DictTranslateService.class)
                .parseJson(headVO, new DictTranslateAspectParam());

        // A JSON round trip turns the translated head into a plain mutable map. The keys put next
        // overwrite any head fields with the same names.
        Map<String, Object> paramMap = (Map<String, Object>) JSON.parse(jsonObject.toString());

        paramMap.put("userName", subAccount.getRealname());
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);

        msgParamsVO.setParams(paramMap);

        // Receiver-side parameters are keyed by tenant, in the same way as the receiver map.
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        // taskId is added only when the account string has at least three segments, and
        // processInstanceId only when it has at least four.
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

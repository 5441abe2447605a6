/*
 * Handles workflow callbacks for purchase-side material approval documents. Start, reject, cancel
 * and a finished completion all go through updateMaterialApprovalStatus, which writes the audit
 * status, flow id and workflow type onto the purchase head, derives its material approval status,
 * and copies these onto the sale head whose id equals the purchase head's relationId. Start,
 * completion and rejection then send bus messages through MqUtil, one per receiving account, each
 * built by parameterAssemble. That method reads the sub account, task id and process instance id
 * from underscore-separated segments of the account string. Every lookup, receiver map and message
 * is keyed by the tenant held in TenantContext.
 */
package com.selbelor.modules.materialDevelop.adapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.materialDevelop.entity.PurchaseMaterialApprovalHead;
import com.selbelor.modules.materialDevelop.entity.SaleMaterialApprovalHead;
import com.selbelor.modules.materialDevelop.enumerate.MaterialApprovalStatusEnum;
import com.selbelor.modules.materialDevelop.mapper.PurchaseMaterialApprovalHeadMapper;
import com.selbelor.modules.materialDevelop.mapper.SaleMaterialApprovalHeadMapper;
import com.selbelor.modules.materialDevelop.vo.PurchaseMaterialApprovalHeadVO;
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

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;
import org.springframework.util.Assert;

/**
 * @Description: 物料认定回调接口impl
 */
@Component
public class PurchaseMaterialApprovalAuditOptCallBackServiceImpl implements AuditOptCallBackService {

    /**
     * Purchase heads are read and written by id here; every status change starts from this table.
     */
    @Resource
    private PurchaseMaterialApprovalHeadMapper purchaseMaterialApprovalHeadMapper;

    /**
     * Used only to copy purchase-side status fields onto the linked sale head.
     */
    @Resource
    private SaleMaterialApprovalHeadMapper saleMaterialApprovalHeadMapper;

    /**
     * Looks up the sub account that each message is addressed to.
     */
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    /**
     * 启动流程回调
     *
     * @param inputParamVO 输入参数
     */
    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Blank params become an empty JSON object, so parsing returns an object with unset fields
        // rather than failing on empty input.
        String params = StringUtils.isNotBlank(inputParamVO.getParams()) ? inputParamVO.getParams() : "{}";
        PurchaseMaterialApprovalHeadVO headVO = JSON.parseObject(params, PurchaseMaterialApprovalHeadVO.class);
        headVO.setWorkFlowType(outputParamVO.getBpmnType());

        // 更新业务数据
        updateMaterialApprovalStatus(inputParamVO, outputParamVO);

        // Each next auditor gets a separate message; an empty list updates the record but sends
        // nothing.
        for (String account : outputParamVO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
            String operataion = "submitAudit";
            // When the workflow type equals the BPMN value, the operation code is prefixed with
            // that type plus an underscore; any other type keeps the plain "submitAudit" code.
            if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                operataion = outputParamVO.getBpmnType() + "_" + "submitAudit";
            }
            // 根据业务的审批类型发送mq消息
            MqUtil.sendBusMsg(TenantContext.getTenant(),
                    inputParamVO.getBusinessType(),
                    operataion,
                    msgParamsVO);
        }
    }

    /**
     * 完成审批回调
     *
     * @param inputParamVO 输入参数
     */
    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // 更新审核状态
        updateStatus(inputParamVO, outputParamVO);

        // Only a finished audit changes the material approval status and notifies the submitter;
        // any other status means further nodes remain, so only the next auditors are notified.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            // 审核通过时修改原始单据的认定状态
            updateMaterialApprovalStatus(inputParamVO, outputParamVO);

            // The pass message goes to the submitter, not to the auditors.
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());

            // 审批通过消息模版通知
            MqUtil.sendBusMsg(TenantContext.getTenant(),
                    inputParamVO.getBusinessType(),
                    "auditPass",
                    msgParamsVO);
        } else {
            // 审核尚未结束，通知下一节点的审核人（和startCallBack是同理的）
            for (String account : outputParamVO.getNextAuditUserList()) {
                // Same per-auditor notification and operation-code choice as in startCallBack.
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
                String operataion = "submitAudit";
                if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                    operataion = outputParamVO.getBpmnType() + "_" + "submitAudit";
                }
                // 根据业务的审批类型发送mq消息
                MqUtil.sendBusMsg(TenantContext.getTenant(),
                        inputParamVO.getBusinessType(),
                        operataion,
                        msgParamsVO);
            }
        }
    }

    /**
     * 拒绝回调
     *
     * @param inputParamVO 输入参数
     */
    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // 更新业务数据
        updateMaterialApprovalStatus(inputParamVO, outputParamVO);

        // The rejection notice also goes to the submitter.
        MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());

        // 审批驳回消息模版通知
        MqUtil.sendBusMsg(TenantContext.getTenant(),
                inputParamVO.getBusinessType(),
                "auditReject",
                msgParamsVO);
    }

    /**
     * 自定义取消回调
     *
     * @param inputParamVO 输入参数
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // 更新业务数据
        updateMaterialApprovalStatus(inputParamVO, outputParamVO);
    }

    /**
     * 根据id获取单据信息
     *
     * @param id 业务id
     * @return 单据详情
     */
    @Override
    public JSONObject getDataById(String id) {
        //采购端
        PurchaseMaterialApprovalHead head = purchaseMaterialApprovalHeadMapper.selectById(id);
        // An unknown id yields null instead of an error.
        if (head != null) {
            Result<?> result = Result.ok(head);
            // The next line casts the result to JSONObject, so it expects parseDictText to have
            // replaced the entity with a JSONObject carrying dictionary text.
            SpringContextUtils.getBean(DictAspect.class).parseDictText(result);
            JSONObject jsonObject = (JSONObject) result.getResult();
            return jsonObject;
        }
        return null;
    }

    /**
     * 更新审核状态
     *
     * @param inputParamVO  输入参数
     * @param outputParamVO 输出参数
     */
    private void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Only id, audit status and flow id are set; under MyBatis-Plus's default field strategy,
        // null fields are left out of the update, so other columns keep their values.
        PurchaseMaterialApprovalHead head = new PurchaseMaterialApprovalHead();
        head.setId(inputParamVO.getBusinessId());
        head.setAuditStatus(outputParamVO.getAuditStatus());
        head.setFlowId(outputParamVO.getProcessRootId());

        purchaseMaterialApprovalHeadMapper.updateById(head);
    }

    /**
     * 更新对应物料认定单据的认定状态
     *
     * @param inputParamVO  输入参数
     * @param outputParamVO 输出参数
     */
    public void updateMaterialApprovalStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Public and shared by all four callbacks; it reloads the full row so the sale-side copy
        // uses stored values such as relationId.
        String businessId = inputParamVO.getBusinessId();
        String auditStatus = outputParamVO.getAuditStatus();

        PurchaseMaterialApprovalHead dbHead = purchaseMaterialApprovalHeadMapper.selectById(businessId);
        // A missing record makes Spring's Assert throw IllegalArgumentException before anything is
        // written.
        Assert.notNull(dbHead, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据不存在，请刷新重试！"));

        // Starts from the stored status, so an audit status other than finish, reject or new
        // leaves the material approval status unchanged.
        String materialApprovalStatus = dbHead.getMaterialApprovalStatus();
        // 物料认定审核状态
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(auditStatus)) {
            // A finished audit sets FINISH and stamps a signature from the logged-in user, for
            // example sub account A and real name B give "A_B", with the current time.
            materialApprovalStatus = MaterialApprovalStatusEnum.FINISH.getValue();
            // 客户电子签名生成规则为: 子账户名 + _ + 用户名
            LoginUser loginUser = SysUtil.getLoginUser();
            dbHead.setCustomerSignature(loginUser.getSubAccount() + "_" + loginUser.getRealname());
            dbHead.setSignatureTime(new Date());
        } else if (AuditStatusEnum.AUDIT_REJECT.getValue().equals(auditStatus) || AuditStatusEnum.AUDIT_NEW.getValue().equals(auditStatus)) {
            // A rejection or a return to new resets the material approval status to NEW.
            materialApprovalStatus = MaterialApprovalStatusEnum.NEW.getValue();
        }

        dbHead.setMaterialApprovalStatus(materialApprovalStatus);
        dbHead.setAuditStatus(auditStatus);
        dbHead.setFlowId(outputParamVO.getProcessRootId());
        dbHead.setWorkFlowType(outputParamVO.getBpmnType());

        int count = purchaseMaterialApprovalHeadMapper.updateById(dbHead);
        // Zero updated rows throws IllegalArgumentException, and the sale-side copy below is then
        // skipped. The copy matches the sale head by relationId; if no sale row matches, nothing
        // changes there.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));

        // 采购端的单据数据修改完成之后同步销售端物料认定单据的认定状态
        saleMaterialApprovalHeadMapper.update(new SaleMaterialApprovalHead(), Wrappers.<SaleMaterialApprovalHead>lambdaUpdate()
                .set(SaleMaterialApprovalHead::getMaterialApprovalStatus, dbHead.getMaterialApprovalStatus())
                .set(SaleMaterialApprovalHead::getAuditStatus, dbHead.getAuditStatus())
                .set(SaleMaterialApprovalHead::getFlowId, dbHead.getFlowId())
                .set(SaleMaterialApprovalHead::getWorkFlowType, dbHead.getWorkFlowType())
                .eq(SaleMaterialApprovalHead::getId, dbHead.getRelationId()));
    }

    /**
     * 消息参数组装
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // The account string must contain an underscore. Its second segment is the sub account to
        // look up, and an account with no underscore throws ArrayIndexOutOfBoundsException here.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        // Each message has exactly one receiver, filed under the current tenant.
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);

        // 生成审核通过、审核驳回URL
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String outAuditRejectUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());

        // When the caller supplied variables, the two URL keys are written into that same map;
        // otherwise a new map is used.
        Map<String, Object> paramMap = (inputParamVO.getVariables() == null) ? new HashMap<>() : inputParamVO.getVariables();
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);

        // 下述参数根据消息的消费者所使用的参数进行传递
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        // 账号中第三段为任务id，第四段为流程实例id
        if (account.split("_").length > 2) {
            paramObj.put("taskId", account.split("_")[2]);
        }
        if (account.split("_").length > 3) {
            paramObj.put("processInstanceId", account.split("_")[3]);
        }
        // Consumer parameters are keyed by the same tenant as the receivers.
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);

        return msgParamsVO;
    }

}

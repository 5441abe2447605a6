/*
 * Handles workflow callbacks for budget adjustment records. Every callback first writes the
 * engine's audit status and workflow type onto the adjustment row through updateStatus, and most
 * then publish bus messages. Start, and a complete that has not finished the audit, notify each
 * next auditor with a submitAudit operation. A finished audit notifies the submitter and writes
 * the adjusted amount into the referenced budget, recalculating its available amount. Reject
 * notifies the submitter and cancel only updates status, while parameterAssemble builds every
 * message from the receiver's account, the approval links and the dictionary-translated record.
 */
package com.selbelor.modules.budget.adapter;

import cn.hutool.core.util.URLUtil;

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
import com.selbelor.modules.budget.entity.BudgetAdjustment;
import com.selbelor.modules.budget.entity.BudgetManage;
import com.selbelor.modules.budget.mapper.BudgetAdjustmentMapper;
import com.selbelor.modules.budget.service.BudgetAdjustmentService;
import com.selbelor.modules.budget.service.BudgetManageService;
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

/**
 * @desc 预算调整工作流状态回调处理类
 */
@Service("budgetAdjustmentAuditOptCallBackServiceImpl")
public class BudgetAdjustmentAuditOptCallBackServiceImpl implements AuditOptCallBackService {

    @Autowired
    private BudgetAdjustmentMapper budgetAdjustmentMapper;

    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    @Autowired
    private BudgetAdjustmentService budgetAdjustmentService;

    @Autowired
    private BudgetManageService budgetManageService;

    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {

        //修改审批状态
        updateStatus(inputParamVO, outputParamVO);

        //下一处理人信息
        for (String account: outputParamVO.getNextAuditUserList()){
            // One message is built per account, so each next auditor costs one account RPC and one
            // reload of the adjustment record.
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
            String operataion = "submitAudit";
            // When the engine reports the BPMN type, the operation becomes
            // "<bpmnType>_submitAudit"; any other type keeps plain "submitAudit".
            if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())){
                operataion = outputParamVO.getBpmnType() + "_" + operataion;
            }
            // Messages are scoped to the tenant currently held by TenantContext, the same tenant
            // used to look up the receiver.
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
        }
    }

    /**
     * 节点完成
     * @param inputParamVO
     * @param outputParamVO
     */
    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        //修改审批状态
        updateStatus(inputParamVO, outputParamVO);

        //下一处理人信息
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            //审核通过信息
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            // The pass message is published before the budget is updated, so an error in the steps
            // below comes after the submitter has already been notified.
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditPass", msgParamsVO);
            //更新预算金额
            String businessId = inputParamVO.getBusinessId();
            // The adjustment is reloaded by business id to learn which budget it targets and the
            // amount to apply.
            BudgetAdjustment budgetAdjustment = budgetAdjustmentService.getById(businessId);
            BudgetManage budgetManage = budgetManageService.getById(budgetAdjustment.getBudgetId());
            // The adjusted amount replaces the actual budget outright rather than being added to
            // it.
            budgetManage.setActualBudget(budgetAdjustment.getAdjustedAmount());
            // Available = actual − used − occupied; e.g. adjusted 1200, used 300, occupied 100
            // gives 800. BigDecimal.subtract throws NullPointerException if used or occupied is
            // null.
            budgetManage.setAvailableAmount(budgetManage.getActualBudget().subtract(budgetManage.getActualUsedAmount()).subtract(budgetManage.getOccupiedAmount()));
            budgetManageService.updateBudgetManage(budgetManage);
            // Runs only after the budget row has been saved, keyed by the same budget id.
            budgetManageService.updateAdjustmentAmount(budgetAdjustment.getBudgetId());
        } else {
            //下一处理人信息
            for (String account: outputParamVO.getNextAuditUserList()){
                    MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
                    String operataion = "submitAudit";
                    if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())){
                        operataion = outputParamVO.getBpmnType() + "_" + operataion;
                    }
                    MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
                }
        }
    }

    /**
     * 审批驳回
     * @param inputParamVO
     * @param outputParamVO
     */
    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        //修改审批状态
        updateStatus(inputParamVO, outputParamVO);

        //审核不通过信息
        MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
        // A rejection is reported only to the submitter, not to other auditors.
        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditReject", msgParamsVO);
    }

    /**
     * Cancelling sends no message; only the status and workflow type are written.
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        //修改审批状态
        updateStatus(inputParamVO, outputParamVO);
    }


    @Override
    public JSONObject getDataById(String id) {
        // Returns the record with dictionary codes translated to text, or null when no adjustment
        // has this id.
        BudgetAdjustment head = budgetAdjustmentService.getById(id);
        if(head != null){
            Result<?> result = Result.ok(head);
            ((DictAspect)SpringContextUtils.getBean(DictAspect.class)).parseDictText(result);
            // The cast relies on parseDictText having replaced the result payload with a
            // JSONObject.
            JSONObject jsonObject = (JSONObject) result.getResult();
            return jsonObject;
        }else{
             return null;
        }
    }


    /**
     * Only id, audit status and workflow type are set, so with MyBatis-Plus's default field
     * strategy updateById leaves the other, null columns unchanged.
     */
    private void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        //修改审批状态
        BudgetAdjustment head = new BudgetAdjustment();
        head.setId(inputParamVO.getBusinessId());
        head.setAuditStatus(outputParamVO.getAuditStatus());
        head.setWorkFlowType(outputParamVO.getBpmnType());
        budgetAdjustmentMapper.updateById(head);
    }

    /**
     * The account string is split on "_": part 1 is the account id, and optional parts 2 and 3 are
     * task and process instance ids. For example "x_1001_t9_p5" gives account "1001", taskId "t9"
     * and processInstanceId "p5". Fewer than two parts throws ArrayIndexOutOfBoundsException.
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        // The receiver map holds a single receiver under the current tenant.
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        //拼接邮件上的请求地址
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        //填充邮件参数
        BudgetAdjustment budgetAdjustment = budgetAdjustmentService.getById(inputParamVO.getBusinessId());
        Result<?> result = new Result();
        result = Result.ok(budgetAdjustment);
        DictAspect dictAspect = ((DictAspect)SpringContextUtils.getBean("dictAspect"));
        dictAspect.parseDictText(result);
        JSONObject jsonObject = (JSONObject) result.getResult();
        // Round-tripping through a JSON string yields a plain mutable map of the record's fields,
        // to which the template values below are added.
        Map<String, Object> paramMap = (Map<String, Object>) JSON.parse(jsonObject.toString());
        paramMap.put("userName", subAccount.getRealname());
        // URLUtil.encodeAll percent-encodes the whole link so it survives being embedded in the
        // message body.
        paramMap.put("outAuditPassUrl", URLUtil.encodeAll(outAuditPassUrl));
        paramMap.put("outAuditRejectUrl", URLUtil.encodeAll(outAuditRejectUrl));
        //拼接free-mark模板上需要的参数
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        // taskId is present only when the account has at least three parts, and processInstanceId
        // only with four.
        if (account.split("_").length > 2) {
            paramObj.put("taskId",account.split("_")[2]);
        }
        if (account.split("_").length > 3) {
            paramObj.put("processInstanceId",account.split("_")[3]);
        }
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setParams(paramMap);
        return msgParamsVO;
    }
}

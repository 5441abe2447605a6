/*
 * Handles workflow callbacks for budget manage records; each callback writes the engine's audit
 * status and workflow type onto the record and then notifies the relevant users. On start, the
 * record named in the input params is reloaded and the submission is rejected when another record
 * has the same category, year, period range and organization name. That check runs before any
 * status change or message. Start, and a complete that has not finished the audit, send
 * submitAudit messages to each next auditor; a finished audit or a rejection notifies the
 * submitter, and cancel only updates status. parameterAssemble builds each message from the
 * receiver's account, the approval links and the dictionary-translated record.
 */
package com.selbelor.modules.budget.adapter;

import cn.hutool.core.util.URLUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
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
import com.selbelor.modules.budget.entity.BudgetManage;
import com.selbelor.modules.budget.mapper.BudgetManageMapper;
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

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @desc 预算管理工作流状态回调处理类
 */
@Service("budgetManageAuditOptCallBackServiceImpl")
public class BudgetManageAuditOptCallBackServiceImpl implements AuditOptCallBackService {

    @Autowired
    private BudgetManageMapper budgetManageMapper;

    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    @Autowired
    private BudgetManageService budgetManageService;

    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Blank params fall back to "{}", which parses to a BudgetManage whose fields, including
        // id, are all null.
        String params = StringUtils.isNotBlank(inputParamVO.getParams())?inputParamVO.getParams():"{}";
        BudgetManage budgetManage = JSONObject.parseObject(params, BudgetManage.class);
        // The stored record replaces the parsed one, so the uniqueness check uses persisted values
        // rather than whatever the params JSON carried.
        budgetManage = budgetManageService.getById(budgetManage.getId());
        // 校验同一组织同一年份预算分类是否只能创建一个预算明细
        LambdaQueryWrapper<BudgetManage> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        lambdaQueryWrapper.eq(BudgetManage::getBudgetCategory,budgetManage.getBudgetCategory());
        lambdaQueryWrapper.eq(BudgetManage::getBudgetYear,budgetManage.getBudgetYear());
        lambdaQueryWrapper.eq(BudgetManage::getPeriodRange,budgetManage.getPeriodRange());
        lambdaQueryWrapper.eq(BudgetManage::getOrgName,budgetManage.getOrgName());
        // Excluding the record's own id keeps an unchanged resubmission from matching itself.
        lambdaQueryWrapper.ne(BudgetManage::getId,budgetManage.getId());
        List<BudgetManage> list = budgetManageService.list(lambdaQueryWrapper);
        // The uniqueness check looks only at the first match. It throws if a different record
        // already has the same category, year, period range and organization name. The stored
        // record itself is excluded from the query, so any match is a different record.
        if (!CollectionUtils.isEmpty(list) && !list.get(0).getId().equals(budgetManage.getId())) {
            // Throwing here stops the callback before updateStatus, so neither the status nor any
            // message is written for a duplicate.
            throw new ELSBootException(I18nUtil.translate("i18n_alert_UdRvIMKWVVVAt_aa473f53","预算管理已存在，请重新编辑"));
        }

        //修改审批状态
        updateStatus(inputParamVO, outputParamVO);

        //下一处理人信息
        for (String account: outputParamVO.getNextAuditUserList()){
            // Each next auditor gets a message built from their own account string.
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
            String operataion = "submitAudit";
            // With the BPMN type the operation becomes "<bpmnType>_submitAudit"; otherwise it
            // stays "submitAudit".
            if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())){
                operataion = outputParamVO.getBpmnType() + "_" + operataion;
            }
            // The message is scoped to the tenant currently held by TenantContext.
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
        // A finished audit only notifies the submitter; no budget amounts are changed here.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            //审核通过信息
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditPass", msgParamsVO);
        } else {
            //下一处理人信息
            for (String account: outputParamVO.getNextAuditUserList()){
                    // Any other status forwards the record to every next auditor, one message per
                    // account.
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
        // A rejection is reported only to the submitter.
        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditReject", msgParamsVO);
    }

    /**
     * Cancelling writes the status and workflow type and sends no message.
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        //修改审批状态
        updateStatus(inputParamVO, outputParamVO);
    }


    @Override
    public JSONObject getDataById(String id) {
        // Returns the record with dictionary codes translated to text, or null when no budget has
        // this id.
        BudgetManage head = budgetManageService.getById(id);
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
        BudgetManage head = new BudgetManage();
        head.setId(inputParamVO.getBusinessId());
        head.setAuditStatus(outputParamVO.getAuditStatus());
        head.setWorkFlowType(outputParamVO.getBpmnType());
        budgetManageMapper.updateById(head);
    }

    /**
     * The account string is split on "_": part 1 is the account id passed to the account RPC, and
     * parts 2 and 3, when present, are task and process instance ids. For example "x_2002_t3"
     * gives account "2002" and taskId "t3" with no processInstanceId. Fewer than two parts throws
     * ArrayIndexOutOfBoundsException.
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        // The receiver map holds this single receiver under the current tenant.
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        //拼接邮件上的请求地址
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        //填充邮件参数
        BudgetManage budgetManage = budgetManageService.getById(inputParamVO.getBusinessId());
        Result<?> result = new Result();
        result = Result.ok(budgetManage);
        DictAspect dictAspect = ((DictAspect)SpringContextUtils.getBean("dictAspect"));
        dictAspect.parseDictText(result);
        JSONObject jsonObject = (JSONObject) result.getResult();
        // Round-tripping through a JSON string gives a plain mutable map of the translated
        // record's fields for the template values.
        Map<String, Object> paramMap = (Map<String, Object>) JSON.parse(jsonObject.toString());
        paramMap.put("userName", subAccount.getRealname());
        paramMap.put("outAuditPassUrl", URLUtil.encodeAll(outAuditPassUrl));
        // URLUtil.encodeAll percent-encodes the entire link before it is placed in the message
        // parameters.
        paramMap.put("outAuditRejectUrl", URLUtil.encodeAll(outAuditRejectUrl));
        //拼接free-mark模板上需要的参数
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        // taskId is added only for accounts with at least three parts, and processInstanceId only
        // with four.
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

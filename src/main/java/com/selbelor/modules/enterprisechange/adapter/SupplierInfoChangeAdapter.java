/*
 * Handles workflow callbacks for a supplier information change record: submission, step
 * completion, rejection and withdrawal. Every callback first runs updateStatus, which reloads the
 * record by business id, copies the workflow audit status onto it, derives the change status and
 * saves it. When the audit status is "2", updateStatus also updates supplier master data, runs the
 * SAP sync and may deactivate sub-accounts. The start and complete paths notify each next auditor
 * over the message bus, store that auditor's sub-account in fbk18 and refresh the OA to-do items.
 * Finished and rejected audits notify the submitter instead, and parameterAssemble builds every
 * outgoing message.
 */
package com.selbelor.modules.enterprisechange.adapter;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.enterprisechange.entity.ElsEnterpriseInfoChange;
import com.selbelor.modules.enterprisechange.mapper.EnterpriseInfoChangeMapper;
import com.selbelor.modules.enterprisechange.service.PurchaseEnterpriseInfoChangeService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.uflo.dto.AuditInputParamDTO;
import com.selbelor.modules.uflo.dto.AuditOutputParamDTO;
import com.selbelor.modules.uflo.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class SupplierInfoChangeAdapter implements AuditOptCallBackService {

    @Resource
    private EnterpriseInfoChangeMapper enterpriseInfoChangeMapper;

    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;

    @Autowired
    private SupplierMasterDataService supplierMasterDataService;

    @Autowired
    private PurchaseEnterpriseInfoChangeService purchaseEnterpriseInfoChangeService;

    @Autowired
    private ElsSubAccountService elsSubAccountService;

    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // 提交审核功能
        updateStatus(inputParamVO, outputParamVO, "2");//状态改为审核中
        //下一节点审核人审核信息通知
        for (String account : outputParamVO.getNextAuditUserList()){
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO,outputParamVO,account);
            MqUtil.sendBusMsg(TenantContext.getTenant(), "SupplierInfoChange", "submitAudit", msgParamsVO);
            // Keeps the part after the first underscore, or the whole string when there is none:
            // "A_B" gives "B", "A" gives "A", "A_B_C" gives "B".
            String subAccount = account.split("_").length > 1 ? account.split("_")[1] : account.split("_")[0];
            //修改代办
            ElsEnterpriseInfoChange infoChange = enterpriseInfoChangeMapper.selectById(inputParamVO.getBusinessId());
            infoChange.setFbk18(subAccount);
            enterpriseInfoChangeMapper.updateById(infoChange);
        }
        //地址代办推送oa
        purchaseEnterpriseInfoChangeService.pushAgencyToOA(inputParamVO,outputParamVO);
    }

    /**
     * The engine's own audit status is passed as changeStatus, so a "4" or "0" from the workflow
     * overrides the derived change status just as in rejectCallBack and cancelCallBack.
     */
    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // 审核完成
        updateStatus(inputParamVO, outputParamVO, outputParamVO.getAuditStatus());
        // Reloaded after updateStatus has saved it, so the JSON put into the input params reflects
        // the statuses and flow id just written.
        ElsEnterpriseInfoChange infoChange = enterpriseInfoChangeMapper.selectById(inputParamVO.getBusinessId());
        inputParamVO.setParams(JSONObject.toJSONString(infoChange));
        //审核完成通知提交人
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO,outputParamVO,outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(TenantContext.getTenant(), "SupplierInfoChange", "auditPass", msgParamsVO);
            //删除代办
            purchaseEnterpriseInfoChangeService.pushAgencyDeleteToOA(inputParamVO,outputParamVO);
        } else {
            //下一节点审核人审核信息通知
            for (String account : outputParamVO.getNextAuditUserList()){
                // While the audit is unfinished, each next auditor gets a submitAudit message, and
                // the OA to-do is deleted and pushed again around storing that auditor in fbk18.
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO,outputParamVO,account);
                MqUtil.sendBusMsg(TenantContext.getTenant(), "SupplierInfoChange", "submitAudit", msgParamsVO);
                //删除代办
                purchaseEnterpriseInfoChangeService.pushAgencyDeleteToOA(inputParamVO,outputParamVO);
                // Same split rule as in startCallBack, but the already loaded record is reused and
                // saved through the service, so with several auditors the last one remains in
                // fbk18.
                String subAccount = account.split("_").length > 1 ? account.split("_")[1] : account.split("_")[0];
                //修改节点
                infoChange.setFbk18(subAccount);
                purchaseEnterpriseInfoChangeService.updateById(infoChange);
                //地址，节点修改后 推送oa
                purchaseEnterpriseInfoChangeService.pushAgencyToOA(inputParamVO,outputParamVO);
            }
        }
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // 审核驳回
        updateStatus(inputParamVO, outputParamVO, "4");
        // Reloaded after updateStatus, so the serialized record already carries change status "4".
        ElsEnterpriseInfoChange infoChange = enterpriseInfoChangeMapper.selectById(inputParamVO.getBusinessId());
        inputParamVO.setParams(JSONObject.toJSONString(infoChange));
        // The rejection notice goes to the submitter, not to any auditor.
        MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO,outputParamVO.getSubmitUser());
        MqUtil.sendBusMsg(TenantContext.getTenant(), "SupplierInfoChange", "auditReject", msgParamsVO);
    }

    /**
     * Withdrawal only resets statuses through updateStatus with "0"; no message or OA call is
     * made.
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // 撤回
        updateStatus(inputParamVO, outputParamVO, "0");
    }

    /**
     * 审核后业务处理
     *
     * @param inputParamVO
     * @param outputParamVO
     */
    public void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String changeStatus) {
        //获取供应商信息变更信息
        ElsEnterpriseInfoChange infoChange = enterpriseInfoChangeMapper.selectById(inputParamVO.getBusinessId());
        //修改审核状态
        infoChange.setAuditStatus(outputParamVO.getAuditStatus());
        // The change status is first derived from the workflow audit status: "2" gives "3",
        // anything else gives "2".
        if ("2".equals(outputParamVO.getAuditStatus())) {
            infoChange.setChangeStatus("3");//供应商状态为审核完成
        } else {
            infoChange.setChangeStatus("2");//供应商状态为审核中
        }
        //如果被驳回，供应商状态为驳回
        if ("4".equals(changeStatus)) {
            // Only "4" and "0" are checked, so startCallBack's "2" overrides nothing; for example,
            // audit status "2" with changeStatus "4" ends as change status "4".
            infoChange.setChangeStatus("4");//供应商状态为驳回
        } else if ("0".equals(changeStatus)) {
            infoChange.setChangeStatus(changeStatus);//撤回
        }
        // The process root id is stored on every callback, so the record points at its current
        // audit flow.
        infoChange.setFlowId(outputParamVO.getProcessRootId());//审核流ID
        enterpriseInfoChangeMapper.updateById(infoChange);
        // This branch is keyed on the workflow audit status, not on changeStatus, so the master
        // data, SAP and sub-account steps run even when the change status was overridden.
        if ("2".equals(outputParamVO.getAuditStatus())){
            //修改供应商主数据表
            purchaseEnterpriseInfoChangeService.updateSupplier(inputParamVO.getBusinessId());
            //调用创建/修改方法
            SupplierMasterDataVO vo = new SupplierMasterDataVO();
            // The SAP sync receives the change record id, operation type "U" and both account
            // numbers from the saved record.
            vo.setId(inputParamVO.getBusinessId());
            vo.setOperationType("U");
            vo.setElsAccount(infoChange.getElsAccount());
            vo.setToElsAccount(infoChange.getToElsAccount());
            supplierMasterDataService.addorUpdateSupplierSap(vo);
            //注销子账户
            if ("4".equals(infoChange.getNewSupplierStatus())){
                // Sub-accounts are matched on the supplier side account toElsAccount; nothing
                // changes when the new supplier status is not "4" or when no sub-account matches.
                QueryWrapper<ElsSubAccount> wrapper = new QueryWrapper<>();
                wrapper.eq("els_account",infoChange.getToElsAccount());
                List<ElsSubAccount> subAccounts = elsSubAccountService.list(wrapper);
                // Every matching sub-account for the same els_account gets status 4.
                if (!CollectionUtils.isEmpty(subAccounts)){
                    for (ElsSubAccount ElsSubAccountA : subAccounts) {
                        ElsSubAccountA.setStatus(4);
                        elsSubAccountService.updateById(ElsSubAccountA);
                    }
                }
            }
        }
    }

    /**
     * @param inputParamVO
     * @param outputParamVO
     * @param account       用户账号
     * @return
     * @description 参数组装
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        // Builds a message for a single recipient; the receiver map and the receive-param map are
        // both keyed by the current tenant.
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // The account string is split as in the callbacks before the RPC lookup, and the returned
        // DTO supplies the name and both approval links.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_").length > 1 ? account.split("_")[1] : account.split("_")[0]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        //替换模板参数
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), "SupplierInfoChange", inputParamVO.getBusinessId());
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, outputParamVO.getProcessRootId(), "SupplierInfoChange", inputParamVO.getBusinessId());
        // Workflow variables, when present, serve as the template map and receive userName and the
        // two links; otherwise a new map is created.
        Map<String, Object> paramMap = inputParamVO.getVariables() == null ? new HashMap<>() : inputParamVO.getVariables();
        paramMap.put("userName", subAccount.getRealname());
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);
        //url拼接参数
        if (outputParamVO.getAuditStatus().equals(AuditStatusEnum.AUDIT_DOING.getValue())) {
            // For example, business id 1001 gives "id=1001&autoSkip=1&page=view".
            String url = "id=" + inputParamVO.getBusinessId() + "&autoSkip=1&page=view";
            msgParamsVO.setUrlParam(url);
        }
        //给消息提供的参数
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        // Lets the receiver trace the message back to this change record and its business type.
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", "SupplierInfoChange");
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }
}

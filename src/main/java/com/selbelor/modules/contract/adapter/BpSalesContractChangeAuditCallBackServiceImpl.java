/*
 * Keeps a sales contract change record, its contract and the contract's collection plans in step
 * with workflow callbacks. The business id may be either the change id or the contract id, and
 * each lookup resolves the other record from it. updateStatus stores the audit status on both
 * records. On a finished audit it applies the change's afterData snapshot to the contract,
 * refreshes plans with live invoicing and collection values and pushes project data; otherwise it
 * unlocks plans once the audit has left the in-progress state. collectionPlanChangeFlag locks
 * uninvoiced plans through fbk10 while an audit runs.
 */
package com.selbelor.modules.contract.adapter;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.contract.entity.BpSalesContractChange;
import com.selbelor.modules.contract.entity.SalesContract;
import com.selbelor.modules.contract.entity.SalesContractCollectionPlan;
import com.selbelor.modules.contract.service.BpSalesContractChangeService;
import com.selbelor.modules.contract.service.SalesContractCollectionPlanService;
import com.selbelor.modules.contract.service.SalesContractService;
import com.selbelor.modules.contract.vo.SalesContractVO;
import com.selbelor.modules.project.dto.ProjectBaseInfoDTO;
import com.selbelor.modules.project.dto.ProjectReceivablesDTO;
import com.selbelor.modules.project.service.ProjectBaseInfoApiService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.enums.WorkFlowType;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 销售合同变更：审批流回调接口实现类
 */
@Service(value = "bpSalesContractChangeAuditCallBackServiceImpl")
public class BpSalesContractChangeAuditCallBackServiceImpl implements AuditOptCallBackService {

    @Autowired
    private BpSalesContractChangeService bpSalesContractChangeService;

    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;

    @Autowired
    private SalesContractService salesContractService;

    /**
     * Receives the contract's project fields and receivables, and only after a change audit
     * finishes.
     */
    @Resource
    private ProjectBaseInfoApiService projectBaseInfoApiService;

    /**
     * Reads live plan values by id in updateStatus; collectionPlanChangeFlag gets the plan service
     * from the Spring context instead.
     */
    @Resource
    private SalesContractCollectionPlanService salesContractCollectionPlanService;

    /**
     * 审批流启动回调
     * <p>
     * 业务需要根据审批流返回的数据，更新审批状态，并发送MQ消息
     *
     * @param auditInputParamDTO  请求参数
     * @param auditOutputParamDTO 响应参数
     */
    @Override
    public void startCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        //更新状态
        updateStatus(auditInputParamDTO, auditOutputParamDTO);
        // Each next reviewer gets a separate message; an empty list leaves only the status update.
        for (String account : auditOutputParamDTO.getNextAuditUserList()) {
            //参数装配
            MsgParamsVO msgParamsVO = parameterAssemble(auditInputParamDTO, auditOutputParamDTO, account);
            String operataion = "submitAudit";//非BPMN审批流
            // A BPMN flow turns the operation into the bpmnType value, an underscore and
            // submitAudit; any other type keeps plain submitAudit.
            if (WorkFlowType.BPMN.getValue().equals(auditOutputParamDTO.getBpmnType())) {
                operataion = auditOutputParamDTO.getBpmnType() + "_" + "submitAudit";//BPMN审批流
            }
            //业务系统发送MQ消息
            MqUtil.sendBusMsg(TenantContext.getTenant(), auditInputParamDTO.getBusinessType(), operataion, msgParamsVO);
        }
    }

    /**
     * 审批流完成回调
     * <p>
     * 业务需要根据审批流返回的数据，更新审批状态，并发送MQ消息
     *
     * @param inputParamDTO
     * @param outputParamDTO
     */
    @Override
    public void completeCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        //审批中
        if (AuditStatusEnum.AUDIT_DOING.getValue().equals(outputParamDTO.getAuditStatus())) {
            // 查询变更对应的合同基本信息
            BpSalesContractChange salesContractChange = bpSalesContractChangeService.getById(inputParamDTO.getBusinessId());
            // When no change row has the business id, the id is read as a contract id; otherwise
            // the change's contractId locates the contract.
            SalesContract salesContract = null;
            if (salesContractChange == null) {
                salesContract = salesContractService.getById(inputParamDTO.getBusinessId());
            } else {
                salesContract = salesContractService.getById(salesContractChange.getContractId());
            }
            // Locks the contract's uninvoiced plans while the audit is in progress; this branch
            // does not call updateStatus.
            this.collectionPlanChangeFlag(salesContract, outputParamDTO);
        }
        //审批完成时通知提交人，否则通知下一审批人
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamDTO.getAuditStatus())) {
            // 更新状态
            updateStatus(inputParamDTO, outputParamDTO);
            //参数装配
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamDTO, outputParamDTO, outputParamDTO.getSubmitUser());
            //审批通过
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamDTO.getBusinessType(), "auditPass", msgParamsVO);
        } else {
            // Every status except finished, including in progress, messages the next reviewers
            // without calling updateStatus, so the change record's status is not rewritten on this
            // path.
            for (String account : outputParamDTO.getNextAuditUserList()) {
                //参数装配
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamDTO, outputParamDTO, account);
                String operataion = "submitAudit";//非BPMN审批流
                if (WorkFlowType.BPMN.getValue().equals(outputParamDTO.getBpmnType())) {
                    operataion = outputParamDTO.getBpmnType() + "_" + "submitAudit";//BPMN审批流
                }
                //业务系统发送MQ消息
                MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamDTO.getBusinessType(), operataion, msgParamsVO);
            }
        }
    }


    /**
     * 审批流驳回回调
     * <p>
     * 业务需要根据审批流返回的数据，更新审批状态，并发送MQ消息
     *
     * @param inputParamDTO  请求参数
     * @param outputParamDTO 响应参数
     */
    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        // updateStatus runs before the message; unless the returned status is the in-progress
        // value, it also unlocks all of the contract's collection plans.
        updateStatus(inputParamDTO, outputParamDTO);
        //参数装配
        MsgParamsVO msgParamsVO = parameterAssemble(inputParamDTO, outputParamDTO, outputParamDTO.getSubmitUser());
        //审批驳回消息
        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamDTO.getBusinessType(), "auditReject", msgParamsVO);
    }

    /**
     * 审批流撤回流程的回调
     * <p>
     * 业务需要根据审批流返回的数据，更新审批状态
     *
     * @param inputParamDTO
     * @param outputParamDTO
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        //更新审批状态
        updateStatus(inputParamDTO, outputParamDTO);
    }


    /**
     * 审批流状态更新接口
     *
     * @param inputParamVO
     * @param outputParamVO
     */
    private void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // If the business id names no change, it is taken as a contract id and the change becomes
        // that contract's currentChangeId, so the contract must exist; otherwise the contract
        // comes from the change's contractId.
        BpSalesContractChange salesContractChange = bpSalesContractChangeService.getById(inputParamVO.getBusinessId());
        SalesContract salesContract = null;
        if (salesContractChange == null) {
            salesContract = salesContractService.getById(inputParamVO.getBusinessId());
            salesContractChange = bpSalesContractChangeService.getById(salesContract.getCurrentChangeId());
        } else {
            salesContract = salesContractService.getById(salesContractChange.getContractId());
        }

        // 写入审批流返回的审批状态
        salesContractChange.setAuditStatus(outputParamVO.getAuditStatus());
        //流程实例ID
        salesContractChange.setFlowId(outputParamVO.getProcessRootId());
        // The change record is saved here, separately from and before the contract writes below.
        bpSalesContractChangeService.updateById(salesContractChange);

        salesContract.setChangeAuditStatus(outputParamVO.getAuditStatus());
        // The version is kept aside because copyProperties below may overwrite it with the
        // snapshot's value; it is put back before updateMain.
        Integer dataVersion = salesContract.getDataVersion();
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            // afterData holds the changed contract as JSON; the parse must yield an object, since
            // dataVO is dereferenced at once.
            SalesContractVO dataVO = JSONObject.parseObject(salesContractChange.getAfterData(), SalesContractVO.class);
            // 找到审批完成后数据，往回补一些当前状态数据
            List<SalesContractCollectionPlan> salesContractCollectionPlans = dataVO.getSalesContractCollectionPlanList();
            if (salesContractCollectionPlans != null && salesContractCollectionPlans.size() > 0) {
                // Plans that still exist by id get their live invoicing and collection status,
                // date and amount copied back, so applying the snapshot does not undo invoicing or
                // collection recorded during the audit. Plans that are new in the snapshot keep
                // the snapshot's values.
                for (SalesContractCollectionPlan entity : salesContractCollectionPlans) {
                    SalesContractCollectionPlan contractCollectionPlanServiceById = salesContractCollectionPlanService.getById(entity.getId());
                    if (contractCollectionPlanServiceById != null) {
                        entity.setInvoicingStatus(contractCollectionPlanServiceById.getInvoicingStatus());
                        entity.setInvoicingDate(contractCollectionPlanServiceById.getInvoicingDate());
                        entity.setInvoicingAmount(contractCollectionPlanServiceById.getInvoicingAmount());
                        entity.setCollectionStatus(contractCollectionPlanServiceById.getCollectionStatus());
                        entity.setCollectionDate(contractCollectionPlanServiceById.getCollectionDate());
                        entity.setCollectionAmount(contractCollectionPlanServiceById.getCollectionAmount());
                    }
                    // Every snapshot plan, existing or new, is saved unlocked with fbk10 "1" and
                    // carries the final audit status.
                    entity.setFbk10("1");
                    entity.setApprovalStatus(outputParamVO.getAuditStatus());
                }
                dataVO.setSalesContractCollectionPlanList(salesContractCollectionPlans);
            }
            QueryWrapper<SalesContract> queryWrapper = new QueryWrapper<>();
            // The project flag is only carried over when some contract with the same name has
            // project "1". In every other case project keeps the value from the snapshot.
            queryWrapper.eq("contract_name", dataVO.getContractName()).last("limit 1");
            // limit 1 keeps getOne to a single row when several contracts share the name; the row
            // found can be this contract itself.
            SalesContract salesContractServiceOne = salesContractService.getOne(queryWrapper);
            String flag = null;
            if (salesContractServiceOne != null) {
                if ("1".equals(salesContractServiceOne.getProject())) {
                    flag = salesContractServiceOne.getProject();
                }
            }
            // Spring's copyProperties copies each property with a matching name and compatible
            // type, nulls included, so fields that are null in the snapshot clear the contract's
            // values. The status, project flag and version are therefore set again afterwards.
            BeanUtils.copyProperties(dataVO, salesContract);
            salesContract.setChangeAuditStatus(outputParamVO.getAuditStatus());
            if (flag != null) {
                salesContract.setProject(flag);
            }
            // Restores the version read before the copy, so updateMain receives the contract's
            // stored version rather than the snapshot's.
            salesContract.setDataVersion(dataVersion);
            // 更新变更的数据
            salesContractService.updateMain(salesContract, salesContractCollectionPlans, dataVO.getSalesContractModuleProgressList(), dataVO.getSalesContractUnitPriceList(), dataVO.getAttachmentDTOS());

            // 更新项目信息
            ProjectBaseInfoDTO projectBaseInfoDTO = new ProjectBaseInfoDTO();
            // The project is linked by the contract's id as parentContractBaseinfoId and takes the
            // contract's name, managers, start date and deployment method as they stand after the
            // copy.
            projectBaseInfoDTO.setElsAccount(salesContract.getElsAccount());
            projectBaseInfoDTO.setParentContractBaseinfoId(salesContract.getId());
            projectBaseInfoDTO.setParentContractName(salesContract.getContractName());
            projectBaseInfoDTO.setCustomerSuccessManager(salesContract.getCustomerSuccessManager());
            projectBaseInfoDTO.setCustomerSuccessManagerId(salesContract.getCustomerSuccessManagerId());
            projectBaseInfoDTO.setStartDate(salesContract.getStartDate());
            projectBaseInfoDTO.setDeployMode(salesContract.getDeploymentMethod());
            projectBaseInfoDTO.setCustomerManagerName(salesContract.getBusinessManager());
            projectBaseInfoDTO.setCustomerManagerId(salesContract.getBusinessManagerId());

            // Remains null when the snapshot has no plans, and that null is passed on to
            // updateProjectInfo.
            List<ProjectReceivablesDTO> projectReceivablesDTOS = null;
            if (salesContractCollectionPlans != null && salesContractCollectionPlans.size() > 0) {
                projectReceivablesDTOS = new ArrayList<>();
                for (SalesContractCollectionPlan entity : salesContractCollectionPlans) {
                    ProjectReceivablesDTO projectReceivablesDTO = new ProjectReceivablesDTO();
                    projectReceivablesDTO.setFbk1(entity.getId()); // 回款计划id
                    projectReceivablesDTO.setStatus(entity.getStatus()); // status
                    projectReceivablesDTO.setContractPayTimeHistory(entity.getStage()); // 关联合同历史付款阶段
                    // The percentage is text with an optional percent sign: "30%" becomes a
                    // BigDecimal of 30. A blank value leaves payRate unset, and other non-numeric
                    // text makes the BigDecimal constructor throw NumberFormatException.
                    if (StringUtils.isNotBlank(entity.getContractPercentage())) {
                        projectReceivablesDTO.setPayRate(new BigDecimal(entity.getContractPercentage().replace("%", ""))); // 比例
                    }
                    projectReceivablesDTO.setPayTimeHistory(entity.getPaymentDesc()); // 付款节点
                    projectReceivablesDTO.setPlanReceivablesAmount(entity.getTaxIncludedAmount()); // 合同计划回收(元)
                    projectReceivablesDTOS.add(projectReceivablesDTO);
                }
            }
            // Project data is updated after updateMain, using the contract fields that the
            // snapshot has just set.
            projectBaseInfoApiService.updateProjectInfo(projectBaseInfoDTO, projectReceivablesDTOS);
        } else {
            // While the audit is not finished, the contract's change audit status is written.
            // The snapshot data is left unapplied. Once the audit has ended without approval,
            // the collection plans are unlocked.
            salesContractService.updateById(salesContract);
            if (!AuditStatusEnum.AUDIT_DOING.getValue().equals(outputParamVO.getAuditStatus())) {
                this.collectionPlanChangeFlag(salesContract, outputParamVO);
            }
        }
    }

    // 变更中锁住回款计划
    public void collectionPlanChangeFlag(SalesContract salesContract, AuditOutputParamDTO outputParamDTO) {
        QueryWrapper<SalesContractCollectionPlan> queryWrapper = new QueryWrapper<>();
        // Plans are matched to the contract by contract_number rather than by its id.
        queryWrapper.eq("contract_number", salesContract.getContractNumber());
        // The plan service is taken from the Spring context at call time rather than from the
        // injected field.
        SalesContractCollectionPlanService bean = SpringContextUtils.getBean(SalesContractCollectionPlanService.class);
        List<SalesContractCollectionPlan> salesContractCollectionPlans = bean.list(queryWrapper);
        for (SalesContractCollectionPlan salesContractCollectionPlan : salesContractCollectionPlans) {
            // Each plan is first reset to "1", meaning unlocked. Plans that are not yet invoiced
            // ("1" is taken to mean invoiced) are then set to "0" while the audit is in progress.
            // An invoicingStatus of null counts as not invoiced.
            salesContractCollectionPlan.setFbk10("1");
            if (!"1".equals(salesContractCollectionPlan.getInvoicingStatus())) {
                if (AuditStatusEnum.AUDIT_DOING.getValue().equals(outputParamDTO.getAuditStatus())) {
                    if (!salesContractCollectionPlan.getFbk10().equals("0")) {
                        salesContractCollectionPlan.setFbk10("0");
                    }
                }
            }
            // Every plan is written back whether locked or not, one update per plan, so a call
            // outside the in-progress state sets fbk10 "1" on all of the contract's plans.
            bean.updateById(salesContractCollectionPlan);
        }
    }


    /**
     * The account string is split on underscores as in the callbacks above: part 1 is the account
     * fetched over RPC, and parts 2 and 3, when present, become taskId and processInstanceId. For
     * example q_u2_t8 gives account u2 and taskId t8 with no processInstanceId. A string without
     * an underscore throws when part 1 is read.
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO auditOutputParamDTO, String account) {
        //参数声明
        MsgParamsVO msgParamsVO = new MsgParamsVO();

        //构建接收人
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        // Receivers and parameters are both keyed by the current tenant, with one receiver per
        // message.
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        //从用户主数据中获取用户信息
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);

        //MQ消息封装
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
}

/*
 * Handles workflow callbacks for employee change applications. The start, complete, reject and
 * cancel hooks write the audit status and flow id back onto the application row through
 * updateStatus; complete does so only when the audit finishes. All hooks except cancel then send
 * bus messages built by parameterAssemble. On start, the current user's in-progress applications
 * are checked, and an HR notice email is rendered from a Beetl template and sent to a shared
 * mailbox plus recipients chosen by department code. Once the status reaches audit-finished, the
 * approved "after" values are copied onto the employee record, and for department changes also
 * onto the sub-account row.
 */
package com.selbelor.modules.changeApply.adapter;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.selbelor.api.dto.ElsEmailConfigDTO;
import com.selbelor.common.email.ElsEmailBuilder;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.changeApply.entity.PurchaseChangeApply;
import com.selbelor.modules.changeApply.enumerate.ChangeApplyTypeEnum;
import com.selbelor.modules.changeApply.service.PurchaseChangeApplyService;
import com.selbelor.modules.employ.entity.ElsEmployeInfo;
import com.selbelor.modules.employ.enumerate.EmployInfoContractEnum;
import com.selbelor.modules.employ.service.ElsEmployeInfoService;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;
import com.selbelor.modules.system.entity.Dict;
import com.selbelor.modules.system.entity.DictItem;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.DictItemService;
import com.selbelor.modules.system.service.DictService;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.enums.WorkFlowType;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.beetl.core.GroupTemplate;
import org.beetl.core.Template;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * @desc   异动申请审核回调服务
 */
@Service("purchaseChangeApplyAuditCallBackServiceImpl")
public class PurchaseChangeApplyAuditCallBackServiceImpl implements AuditOptCallBackService {

    @Autowired
    private PurchaseChangeApplyService purchaseChangeApplyService;

    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;

    @Autowired
    private ElsEmployeInfoService elsEmployeInfoService;

    /**
     * Injected as a lazy proxy, so the organization service bean is resolved on first call rather
     * than when this bean is created.
     */
    @Autowired
    @Lazy
    private PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService;

    /**
     * Used here only to fetch the mail server configuration for the HR notice email.
     */
    @Autowired
    private InvokeBaseRpcService baseRpcService;

    @Autowired
    private DictService dictService;

    @Autowired
    private DictItemService dictItemService;

    /**
     * Written to only on an approved department change, to move the applicant's sub-account to the
     * new organization and leader.
     */
    @Autowired
    private ElsSubAccountService elsSubAccountService;

    /**
     * The order is duplicate check, then email, then status write, then one message per next
     * auditor. If the check throws, nothing is emailed, written or sent. Because the check runs
     * before updateStatus, the application being submitted counts only if its stored status is
     * already in-progress.
     */
    @Override
    public void startCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        LoginUser loginUser = SysUtil.getLoginUser();
        //逻辑处理：发起申请前验证，人员存在有待处理的异动申请，不可以提交申请
        LambdaQueryWrapper<PurchaseChangeApply> changeApplyLambdaQueryWrapper = new QueryWrapper<PurchaseChangeApply>().lambda();
        changeApplyLambdaQueryWrapper.eq(PurchaseChangeApply::getAuditStatus, AuditStatusEnum.AUDIT_DOING.getValue());
        // The check matches on the creator being the logged-in sub-account, so another user's
        // pending application does not block this submission.
        changeApplyLambdaQueryWrapper.eq(BaseEntity::getCreateBy, loginUser.getSubAccount());
        List<PurchaseChangeApply> purchaseChangeApplyList = purchaseChangeApplyService.list(changeApplyLambdaQueryWrapper);
        if (CollectionUtil.isNotEmpty(purchaseChangeApplyList)) {
            throw new ELSBootException("有异动申请处理中，不允许重复提交");
        }
        //验证通过，发送邮件发送信息
        PurchaseChangeApply dbChangeApply = purchaseChangeApplyService.getById(auditInputParamDTO.getBusinessId());
        // Any exception raised while building or sending the email propagates before the status is
        // written, so the row keeps its previous status.
        sendHrbpEmail(dbChangeApply);
        updateStatus(auditInputParamDTO, auditOutputParamDTO);
        // Each entry is an underscore-joined string; parameterAssemble takes the receiver and the
        // optional task and process ids from it.
        for (String account : auditOutputParamDTO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = parameterAssemble(auditInputParamDTO, auditOutputParamDTO, account);
            //给下一审核人发送消息提醒
            String operataion = "submitAudit";
            // For BPMN flows the operation code gets the flow type as a prefix, so a type value X
            // turns "submitAudit" into "X_submitAudit".
            if(WorkFlowType.BPMN.getValue().equals(auditOutputParamDTO.getBpmnType())){
                operataion = auditOutputParamDTO.getBpmnType() +"_"+operataion;
            }
            MqUtil.sendBusMsg(TenantContext.getTenant(), auditInputParamDTO.getBusinessType(), operataion, msgParamsVO);
        }
    }

    /**
     * Only a finished status writes back to the row; intermediate approvals leave it untouched and
     * just notify the next auditors.
     */
    @Override
    public void completeCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        // 如果是审核通过，则改变审核状态
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamDTO.getAuditStatus())) {
            updateStatus(inputParamDTO, outputParamDTO);
            // The pass message goes to the submitter, whose id must use the same underscore format
            // because parameterAssemble reads its second segment.
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamDTO, outputParamDTO, outputParamDTO.getSubmitUser());
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamDTO.getBusinessType(), "auditPass", msgParamsVO);
        } else { //给下一个审核人发送消息通知
            for (String account : outputParamDTO.getNextAuditUserList()) {
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamDTO, outputParamDTO, account);
                String operataion = "submitAudit";
                if(WorkFlowType.BPMN.getValue().equals(outputParamDTO.getBpmnType())){
                    operataion = outputParamDTO.getBpmnType() +"_"+operataion;
                }
                MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamDTO.getBusinessType(), operataion, msgParamsVO);
            }
        }
    }

    /**
     * The status is written unconditionally; employee data is synchronized only if the status
     * passed in equals finished.
     */
    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        updateStatus(inputParamDTO, outputParamDTO);
        MsgParamsVO msgParamsVO = parameterAssemble(inputParamDTO, outputParamDTO, outputParamDTO.getSubmitUser());
        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamDTO.getBusinessType(), "auditReject", msgParamsVO);
    }

    /**
     * Cancellation records status and flow id only and sends no message.
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        updateStatus(inputParamDTO, outputParamDTO);
    }

    /**
     * The stored row is loaded to read the change type and after-values, but the update uses a
     * fresh entity carrying only id, status and flow id rather than the loaded row. If no row
     * exists for the business id, nothing is written.
     */
    private void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        PurchaseChangeApply dbChangeApply = purchaseChangeApplyService.getById(inputParamVO.getBusinessId());
        if (dbChangeApply != null) {
            PurchaseChangeApply purchaseChangeApply = new PurchaseChangeApply();
            purchaseChangeApply.setId(inputParamVO.getBusinessId());
            purchaseChangeApply.setAuditStatus(outputParamVO.getAuditStatus());
            purchaseChangeApply.setFlowId(outputParamVO.getProcessRootId());
            //审核通过后，按异动类型同步人员信息
            if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(purchaseChangeApply.getAuditStatus())) {
                // Set clauses are added by the branch for the change type, and the whole update
                // runs once after the branches.
                LambdaUpdateWrapper<ElsEmployeInfo> employeInfoLambdaUpdateWrapper = new UpdateWrapper<ElsEmployeInfo>().lambda();
                // The employee and the sub-account row are both matched by the applicant's
                // sub-account id, also when someone applies on behalf of another person.
                employeInfoLambdaUpdateWrapper.eq(ElsEmployeInfo::getSubAccountId, dbChangeApply.getApplyUserId());
                LambdaUpdateWrapper<ElsSubAccount> elsSubAccountLambdaQueryWrapper = new UpdateWrapper<ElsSubAccount>().lambda();
                elsSubAccountLambdaQueryWrapper.eq(ElsSubAccount::getId, dbChangeApply.getApplyUserId());
                // Department changes also update the sub-account: the after-department is resolved
                // under a fixed account, and the sub-account takes that organization's id as its
                // org code and its executive person as its superior leader.
                if (ChangeApplyTypeEnum.DEPART.getValue().equals(dbChangeApply.getChangeType())) {
                    //部门岗位异动--修改账户账号信息
                    employeInfoLambdaUpdateWrapper.set(ElsEmployeInfo::getDepartment, dbChangeApply.getAfterPridep());
                    employeInfoLambdaUpdateWrapper.set(ElsEmployeInfo::getRole, dbChangeApply.getAfterPost());
                    //更新sub账号信息
                    PurchaseOrganizationInfoDTO dept = purchaseOrganizationInfoRpcService.selectByElsAccountAndCode("1517606", "dept", dbChangeApply.getAfterPridep());
                    elsSubAccountLambdaQueryWrapper.set(ElsSubAccount::getOrgCode, dept.getId());
                    elsSubAccountLambdaQueryWrapper.set(ElsSubAccount::getSuperiorLeader, dept.getExecutivePerson());
                    // The sub-account update runs immediately inside this branch, before the
                    // employee update.
                    elsSubAccountService.update(elsSubAccountLambdaQueryWrapper);
                    //岗位
                    employeInfoLambdaUpdateWrapper.set(ElsEmployeInfo::getRole, dbChangeApply.getAfterPost());
                } else if (ChangeApplyTypeEnum.SKIP_DEPARTMEMT.getValue().equals(dbChangeApply.getChangeType())) {
                    //跨部门异动
                    employeInfoLambdaUpdateWrapper.set(ElsEmployeInfo::getRole, dbChangeApply.getAfterPost());
                }else if (ChangeApplyTypeEnum.POST_CHANGE.getValue().equals(dbChangeApply.getChangeType())) {
                    //岗位变更
                    employeInfoLambdaUpdateWrapper.set(ElsEmployeInfo::getRole, dbChangeApply.getAfterPost());
                }else if (ChangeApplyTypeEnum.BASE_CHANGE.getValue().equals(dbChangeApply.getChangeType())) {
                    //基础信息变更
                    employeInfoLambdaUpdateWrapper.set(ElsEmployeInfo::getUserImages,dbChangeApply.getAfterCity());
                } else if (ChangeApplyTypeEnum.SOCIE_CHANGE.getValue().equals(dbChangeApply.getChangeType())) {
                    //社保信息变更
                    employeInfoLambdaUpdateWrapper.set(ElsEmployeInfo::getLoginName,dbChangeApply.getApplyUserName());
                } else if (ChangeApplyTypeEnum.CONTRACT_CHANGE.getValue().equals(dbChangeApply.getChangeType())) {
                    //修改合同信息--更新人员类型
                    if (dbChangeApply.getAfterContract().equals(EmployInfoContractEnum.GUANGDONG_QQT.getValue()) ||
                            dbChangeApply.getAfterContract().equals(EmployInfoContractEnum.HUNAN_QQT.getValue()) ||
                            dbChangeApply.getAfterContract().equals(EmployInfoContractEnum.SHENZHENG_QQT.getValue()) ||
                            dbChangeApply.getAfterContract().equals(EmployInfoContractEnum.SHENGZHENG_SYBL_QQT.getValue()) ||
                            dbChangeApply.getAfterContract().equals(EmployInfoContractEnum.SHENZHENG_QQT_BJF.getValue()) ||
                            dbChangeApply.getAfterContract().equals(EmployInfoContractEnum.SHENZHENG_QQT_HZF.getValue())) {
                        // The after-contract value picks the personnel type: any of the six listed
                        // contract values gives "E", any of the three listed next gives "O", and
                        // anything else gives "C". The type is stored on the loaded row only so it
                        // can be copied into the employee update; that row itself is not saved.
                        dbChangeApply.setPersonnelType("E");
                    } else if (dbChangeApply.getAfterContract().equals(EmployInfoContractEnum.WYRLJG.getValue()) ||
                            dbChangeApply.getAfterContract().equals(EmployInfoContractEnum.YCRLJG.getValue()) ||
                            dbChangeApply.getAfterContract().equals(EmployInfoContractEnum.FSRLJG.getValue())) {
                        dbChangeApply.setPersonnelType("O");//人力外包人员
                    } else {
                        dbChangeApply.setPersonnelType("C");//签约人员
                    }
                    // Company and personnel type are written together, so the employee's type
                    // always follows the new contract.
                    employeInfoLambdaUpdateWrapper.set(ElsEmployeInfo::getCompany, dbChangeApply.getAfterContract());
                    employeInfoLambdaUpdateWrapper.set(ElsEmployeInfo::getPersonnelType, dbChangeApply.getPersonnelType());
                }
                // Applies every set clause gathered above to the employee rows matched by the
                // applicant id.
                elsEmployeInfoService.update(employeInfoLambdaUpdateWrapper);
                if (dbChangeApply.getChangeType().equals(ChangeApplyTypeEnum.DEPART.getValue()) ||
                        dbChangeApply.getChangeType().equals(ChangeApplyTypeEnum.SKIP_DEPARTMEMT.getValue())) {

                } else if (dbChangeApply.getChangeType().equals(ChangeApplyTypeEnum.BASE_CHANGE.getValue())) {

                } else {

                }
            }
            // The application row is updated last, after any employee or sub-account writes,
            // whenever the row exists.
            purchaseChangeApplyService.updateById(purchaseChangeApply);
        }
    }

    /**
     * Recipients are the shared mailbox, then at most one address for the current department and
     * at most one for the target department. The email shows display names resolved through
     * organization lookups and the post dictionary.
     */
    public void sendHrbpEmail(PurchaseChangeApply purchaseChangeApply) {
        ElsEmailConfigDTO config = baseRpcService.getEmailConfig("1517606");
        List<String> list = new ArrayList<>();
        list.add("hr-common@corp.example");//公共邮箱
        // Only the first three characters of the department code are matched. For example, "0601"
        // becomes "060", which contains "06" and selects the first recipient branch. Codes of two
        // characters or fewer are passed whole.
        if (purchaseChangeApply.getDepartment().length() > 2) {
            String department = purchaseChangeApply.getDepartment().substring(0, 3);
            changeBpByDepartment(department, list);
        } else {
            changeBpByDepartment(purchaseChangeApply.getDepartment(), list);
        }
        // The current department name is looked up under the application's own account, while the
        // post dictionary below is read under a fixed account.
        PurchaseOrganizationInfoDTO dep = purchaseOrganizationInfoRpcService.selectByElsAccountAndCode(purchaseChangeApply.getElsAccount(),
                "dept", purchaseChangeApply.getDepartment());
        //查询岗位
        QueryWrapper<Dict> queryWrapper1 = new QueryWrapper<>();
        queryWrapper1.eq("dict_code", "post").eq("els_account", "1517606");
        Dict one = dictService.getOne(queryWrapper1);
        QueryWrapper<DictItem> queryWrapper2 = new QueryWrapper<>();
        // Maps the stored before-post value to its display text through the dictionary item list.
        queryWrapper2.eq("dict_id", one.getId()).eq("item_value", purchaseChangeApply.getBeforePost());
        DictItem one1 = dictItemService.getOne(queryWrapper2);
        String subject = "异动邮件通知";
        Map<String, Object> params = new HashMap<>();
        params.put("changeNumber", purchaseChangeApply.getChangeNumber());
        // The status shown is always the in-progress description, because this email is sent only
        // on submission.
        params.put("auditStatus", AuditStatusEnum.AUDIT_DOING.getDesc());
        params.put("applyUserName", purchaseChangeApply.getApplyUserName());
        params.put("department", dep.getOrgName());
        params.put("beforePost", one1.getItemText());
        // changeType is filled only for base-info and department-type changes; for other types the
        // template receives no value.
        if (ChangeApplyTypeEnum.BASE_CHANGE.getValue().equals(purchaseChangeApply.getChangeType())) {
            params.put("changeType", ChangeApplyTypeEnum.BASE_CHANGE.getDesc());
        }
        if (ChangeApplyTypeEnum.DEPART.getValue().equals(purchaseChangeApply.getChangeType()) ||
                ChangeApplyTypeEnum.SKIP_DEPARTMEMT.getValue().equals(purchaseChangeApply.getChangeType())) {
            params.put("changeType", "部门/岗位异动");
        }
        //工作类型：2 为项目
        params.put("WorkType", "非项目");
        // A work type of "2" shows as project, and any other value keeps the non-project default;
        // workType must be non-null here.
        if (purchaseChangeApply.getWorkType().equals("2")) {
            params.put("WorkType", "项目");
        }
        //部门/岗位异动需要传后续字段
        if (StringUtils.isNotBlank(purchaseChangeApply.getAfterPridep()) && StringUtils.isNotBlank(purchaseChangeApply.getAfterPost())) {
            //查询部门
            PurchaseOrganizationInfoDTO afterDep = purchaseOrganizationInfoRpcService.selectByElsAccountAndCode(purchaseChangeApply.getElsAccount(),
                    "dept", purchaseChangeApply.getAfterPridep());
            // The target department adds a second recipient, matched on the organization's own
            // code prefix rather than on the application's after-department string.
            params.put("afterDepartment", afterDep.getOrgName());
            if (afterDep.getOrgCode().length() > 2) {
                String department = afterDep.getOrgCode().substring(0, 3);
                changeBpByDepartment(department, list);
            } else {
                changeBpByDepartment(afterDep.getOrgCode(), list);
            }
            //查询岗位
            QueryWrapper<Dict> queryWrapper3 = new QueryWrapper<>();
            queryWrapper3.eq("dict_code", "post").eq("els_account", "1517606");
            Dict one3 = dictService.getOne(queryWrapper3);
            QueryWrapper<DictItem> queryWrapper4 = new QueryWrapper<>();
            // Same dictionary lookup as for the before-post, here resolving the target post's
            // display text.
            queryWrapper4.eq("dict_id", one3.getId()).eq("item_value", purchaseChangeApply.getAfterPost());
            DictItem one4 = dictItemService.getOne(queryWrapper4);
            params.put("afterPost", one4.getItemText());
        }
        // The format uses a two-digit year, and the effective date must be non-null to format.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yy-MM-dd HH:mm:ss");
        String effectiveDate = simpleDateFormat.format(purchaseChangeApply.getEffectiveDate());
        params.put("effectiveDate", effectiveDate);
        params.put("changeReason", purchaseChangeApply.getChangeReason());

        // The template is rendered once with all parameters, and the same HTML body goes to every
        // recipient.
        GroupTemplate groupTemplate = new GroupTemplate();
        Template template = groupTemplate.getTemplate("ChangApplyEmail.html");
        template.binding(params);
        String render = template.render();
        for (String s : list) {
            // One email is sent per list entry, using the mail configuration fetched at the start.
            ElsEmailBuilder.sendEmailWithEp(config, s, subject, render, null, false);
        }
    }

    /**
     * The checks are substring matches anywhere in the code, tried in order, and the first match
     * wins, so each call adds at most one address. For example, "150" fails the first three
     * branches and matches "15" in the fourth. A code that matches nothing adds no address.
     */
    public void changeBpByDepartment(String department, List<String> list) {
        if (department.contains("06")) {
            list.add("hrbp-a@corp.example");
        } else if (department.contains("07") || department.contains("047") || department.contains("040") ||
                department.contains("050") || department.contains("0715")) {
            list.add("hrbp-b@corp.example");
        } else if (department.contains("030") || department.contains("042")) {
            list.add("hrbp-c@corp.example");
        } else if (department.contains("045") || department.contains("046") || department.contains("041") ||
                department.contains("031") || department.contains("15")) {
            list.add("hrbp-d@corp.example");
        }
    }

    /**
     * 参数组装
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO auditOutputParamDTO, String account) {
        // The account string is split on "_": segment 1 is the sub-account receiver, segment 2 is
        // an optional task id and segment 3 an optional process instance id. For example,
        // "a_b_c_d" gives receiver "b", taskId "c" and processInstanceId "d". At least two
        // segments are required.
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // The receiver is resolved in the current tenant, and both maps below are keyed by that
        // tenant, so TenantContext must be set when the callback runs.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        // Task and process ids are added only when those segments exist, so a two-segment account
        // yields just businessId and businessType.
        if(account.split("_").length>2){
            paramObj.put("taskId",account.split("_")[2]);
        }
        if(account.split("_").length>3){
            paramObj.put("processInstanceId",account.split("_")[3]);
        }
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }
}

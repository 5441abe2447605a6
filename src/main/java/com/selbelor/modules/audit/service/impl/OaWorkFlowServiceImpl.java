/*
 * Mirrors approval workflow events into an external OA system as to-do items, which it creates,
 * completes and deletes through OaApiUtils.callOA. sendTaskToOAByAdapter sets the tenant, packs
 * the adapter's input and output into an AuditTaskDefDTO and hands it to sendTaskToOA.
 * sendTaskToOA branches on the action string and reads the process's historic tasks to decide
 * which to-dos to close, remove or open for current assignees. Every OA call builds its request
 * with buildParam, and a non-ok result is only logged, never thrown.
 */
package com.selbelor.modules.audit.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.audit.api.AuditPersonConfigLygExtendRpcService;
import com.selbelor.modules.audit.dto.AuditTaskDefDTO;
import com.selbelor.modules.audit.dto.BpmHisTaskDTO;
import com.selbelor.modules.audit.service.OaWorkFlowService;
import com.selbelor.modules.extend.api.enumerate.InterfaceCodeEnum;
import com.selbelor.modules.extend.api.utils.OaApiUtils;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.pangubpm.combination.user.entity.UcUser;

import java.net.URLEncoder;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.context.annotation.Lazy;

@Service
public class OaWorkFlowServiceImpl implements OaWorkFlowService {
    private static final Logger log = LoggerFactory.getLogger(OaWorkFlowServiceImpl.class);

    @Autowired
    private OaApiUtils oaApiUtils;

    /**
     * Injected lazily, so Spring supplies a proxy that resolves the bean on first use.
     */
    @Lazy
    @Autowired
    private AuditPersonConfigLygExtendRpcService auditPersonConfigLygExtendRpcService;

    @Autowired
    private ElsSubAccountService elsSubAccountService;

    /**
     * Base address placed in front of the login redirect path in every to-do link.
     */
    @Value("${els.config.service.address}")
    private String address;

    @Override
    @Async
    @SrmTransaction
    public void sendTaskToOAByAdapter(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String action) {
        TenantContext.setTenant(SysUtil.getPurchaseAccount());
        log.error("------sendTaskToOAByAdapter方法入参："+ inputParamVO.getBusinessId());
        String processRootId = outputParamVO.getProcessRootId();
        String title = inputParamVO.getAuditSubject();
        String businessId = inputParamVO.getBusinessId();
        String businessType = inputParamVO.getBusinessType();

        AuditTaskDefDTO taskDefDTO = new AuditTaskDefDTO();
        taskDefDTO.setProcessId(processRootId);
        taskDefDTO.setTaskTitle(title);
        taskDefDTO.setAction(action);
        taskDefDTO.setBusinessId(businessId);
        taskDefDTO.setBusinessType(businessType);
        taskDefDTO.setSubmitUser(outputParamVO.getSubmitUser());
        taskDefDTO.setNextAuditUserList(outputParamVO.getNextAuditUserList());

        sendTaskToOA(taskDefDTO);
    }

    /**
     * Links in new to-dos lead to the login page, which redirects to the to-do list with taskId,
     * businessType, businessId, processInstanceId and an empty token. An action matching no branch
     * ends after the history lookup without any OA call.
     */
    @Override
    @SrmTransaction
    public void sendTaskToOA(AuditTaskDefDTO auditTaskDef) {
        String action = auditTaskDef.getAction();
        String taskId = auditTaskDef.getTaskId();
        String processId = auditTaskDef.getProcessId();
        String title = auditTaskDef.getTaskTitle();
        String businessId = auditTaskDef.getBusinessId();
        String businessType = auditTaskDef.getBusinessType();

        String submitUserId = auditTaskDef.getSubmitUser();
        // Falls back to "admin" when no submitter ID is given or no sub-account exists for it.
        String submitUser = "admin";
        if (StringUtils.isNotBlank(submitUserId)) {
            ElsSubAccount elsSubAccount = elsSubAccountService.getById(submitUserId);
            submitUser = elsSubAccount != null ? elsSubAccount.getSubAccount() : "admin";
        }

        // 跳转连接
        String urlPre = address + "/user/login?redirect=/srm/bpm/bpmnTodoList&taskId=";
        String urlEnd = "&businessType=" + businessType + "&businessId=" + businessId + "&processInstanceId=" + processId + "&token=";

        // The branches below treat a null end time as a task that is still open.
        List<BpmHisTaskDTO> bpmHisTaskDTOList = auditPersonConfigLygExtendRpcService.selectListByProcessId(processId);

        // Creator of new to-dos: the resolved submitter when an ID was given, otherwise the
        // logged-in user's sub-account.
        String createUser = StringUtils.isNotBlank(submitUserId) ? submitUser : SysUtil.getLoginUser().getSubAccount();
        if ("agree".equals(action)) {
            completeTask(taskId);
            // get(0) needs the acted-on task to be in the history; with no match it throws
            // IndexOutOfBoundsException, and its end time must be non-null for the filter below.
            BpmHisTaskDTO bpmHisTaskDTO = bpmHisTaskDTOList.stream().filter(item -> taskId.equals(item.getId())).collect(Collectors.toList()).get(0);
            // Deletes every other to-do that ended at the same instant as the approved task, such as
            // parallel siblings closed with it.
            bpmHisTaskDTOList.stream().filter(item -> !taskId.equals(item.getId()) && bpmHisTaskDTO.getEndTime().equals(item.getEndTime())).forEach(itemDTO -> deleteTask(itemDTO.getId()));
            // Opens to-dos only for still-open tasks whose task definition key differs from the
            // approved one. Open tasks at the same node are skipped, and so are assignees with no
            // sub-account.
            bpmHisTaskDTOList.stream().filter(item -> (item.getEndTime() == null && !bpmHisTaskDTO.getTaskDefKey().equals(item.getTaskDefKey()))).forEach(itemDTO -> {
                ElsSubAccount subAccount = elsSubAccountService.getById(itemDTO.getAssignee());
                if (subAccount != null) {
                    String targetUser1 = subAccount.getSubAccount();
                    String url1 = urlPre + itemDTO.getId() + urlEnd;
                    createTask(itemDTO.getId(), createUser, targetUser1, title, encodeUrl(url1));
                }
            });
        } else if ("unpass".equals(action) || "invalid".equals(action) || "backToNode".equals(action)) {
            completeTask(taskId);
            BpmHisTaskDTO bpmHisTaskDTO = bpmHisTaskDTOList.stream().filter(item -> taskId.equals(item.getId())).collect(Collectors.toList()).get(0);
            bpmHisTaskDTOList.stream().filter(item -> !taskId.equals(item.getId()) && bpmHisTaskDTO.getEndTime().equals(item.getEndTime())).forEach(itemDTO -> deleteTask(itemDTO.getId()));
            bpmHisTaskDTOList.stream().filter(item -> (item.getEndTime() == null)).forEach(itemDTO -> {
                ElsSubAccount subAccount = elsSubAccountService.getById(itemDTO.getAssignee());
                if (subAccount != null) {
                    String targetUser1 = subAccount.getSubAccount();
                    String url1 = urlPre + itemDTO.getId() + urlEnd;
                    createTask(itemDTO.getId(), createUser, targetUser1, title, encodeUrl(url1));
                }
            });
        } else if ("transfer".equals(action)) {
            // Completes the current to-do and reopens the same task ID for the account in
            // usersInfo, which must be set.
            completeTask(taskId);
            UcUser usersInfo = auditTaskDef.getUsersInfo();
            String targetUser = usersInfo.getAccount();
            String url = urlPre + taskId + urlEnd;
            createTask(taskId, createUser, targetUser, title, encodeUrl(url));
        } else if ("submit".equals(action)) {
            List<String> nextAuditUserList = auditTaskDef.getNextAuditUserList();
            if (CollectionUtil.isNotEmpty(nextAuditUserList)) {
                nextAuditUserList.stream().forEach((nextAuditUser) -> {
                    // An entry "p_user1_t9" yields target "user1" and task "t9", so each entry
                    // needs at least three "_"-separated parts.
                    String targetUser1 = nextAuditUser.split("_")[1];
                    String thisTaskId = nextAuditUser.split("_")[2];
                    String url1 = urlPre + thisTaskId + urlEnd;
                    createTask(thisTaskId, createUser, targetUser1, title, encodeUrl(url1));
                });
            } else {
                // With no next approvers, nothing is pushed and the title is only logged.
                log.error("提交审批时，未推送OA待办 =========== " + title);
            }
        } else if ("cancel".equals(action)) {
            // Cancel deletes the to-do of every still-open task and creates none.
            bpmHisTaskDTOList.stream().filter(item -> item.getEndTime() == null).forEach(itemDTO -> deleteTask(itemDTO.getId()));
        }
    }

    /**
     * @return String
     * @Description 待办链接地址转义
     */
    private String encodeUrl(String url) {
        // Encodes the whole link, including its ?, & and =, so it travels as one value. UTF-8 is
        // always supported by Java, so the catch only wraps the checked exception.
        try {
            return URLEncoder.encode(url, "UTF-8");
        } catch (Exception e) {
            throw new ELSBootException("url转义出错！");
        }
    }

    /**
     * 创建OA待办事宜
     * @param taskId
     * @param createUser
     * @param targetUser
     * @param title
     * @param url
     */
    public void createTask(String taskId, String createUser, String targetUser, String title, String url) {
        log.error(System.currentTimeMillis() + "------------创建OA待办接口：" + taskId + "，任务待办人：" + targetUser);
        JSONObject paramObj = buildParam(taskId, createUser, targetUser, title, url);
        JSONObject resultObj = oaApiUtils.callOA(InterfaceCodeEnum.OA_CREATE, paramObj);
        // A response without a "result" key counts as success. Any other result is logged and not
        // thrown, so the workflow carries on.
        if (resultObj.containsKey("result")
                && !"ok".equals(resultObj.getString("result"))) {
            log.error("创建OA待办接口异常：" + resultObj.getString("msg"));
        }
    }

    /**
     * 完成OA待办事宜
     * @param taskId
     */
    public void completeTask(String taskId) {
        // Passes a null creator, so buildParam sends only the application name and outer ID.
        JSONObject paramObj = buildParam(taskId, null, null, null, null);
        JSONObject resultObj = oaApiUtils.callOA(InterfaceCodeEnum.OA_COMPLETE, paramObj);
        if (resultObj.containsKey("result")
                && !"ok".equals(resultObj.getString("result"))) {
            log.error("完成OA待办接口异常：" + resultObj.getString("msg"));
        }
    }

    /**
     * 删除OA待办事宜
     * @param taskId
     */
    public void deleteTask(String taskId) {
        JSONObject paramObj = buildParam(taskId, null, null, null, null);
        JSONObject resultObj = oaApiUtils.callOA(InterfaceCodeEnum.OA_DELETE, paramObj);
        if (resultObj.containsKey("result")
                && !"ok".equals(resultObj.getString("result"))) {
            log.error("删除OA待办接口异常：" + resultObj.getString("msg"));
        }
    }

    /**
     * 默认构建OA待办请求参数的方法
     * @param taskId
     * @param createUser
     * @param targetUser
     * @param title
     * @param url
     * @return
     */
    private JSONObject buildParam(String taskId, String createUser, String targetUser, String title, String url) {
        // outerId carries the workflow task ID, which lets later complete and delete calls address
        // the same OA to-do.
        JSONObject dataObj = new JSONObject();
        dataObj.put("applicationName", "SRM");
        dataObj.put("outerId", taskId);
        // Creator, target, title and url are added only for a non-blank createUser; complete and
        // delete pass null and send just the ID.
        if (StringUtils.isNotBlank(createUser)) {
            dataObj.put("createUid", createUser);
            dataObj.put("targetUid", targetUser);
            dataObj.put("title", title);
            dataObj.put("url", url);
        }
        JSONObject paramObj = new JSONObject();
        // The OA interface receives the item nested under "boDatas".
        paramObj.put("boDatas", dataObj);
        return paramObj;
    }

    @Override
    public void batchTaskToOA(List<String> taskIdList, String opt) {
        // opt must be exactly "complate", as spelled here, or "delete"; any other value does
        // nothing.
        if ("complate".equals(opt)) {
            for (String taskId : taskIdList) completeTask(taskId);
        } else if ("delete".equals(opt)) {
            for (String taskId : taskIdList) deleteTask(taskId);
        }
    }
}

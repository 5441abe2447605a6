/*
 * Turns workflow engine events (task created, task completed, process completed, process
 * cancelled, copy-to and hand-over notices) into business audit callbacks, async audit events and
 * user messages. Each handler reads process variables, plus values the caller put in the thread
 * map (action, operate, opinion, currentUser, taskTitle, completTaskId and others). It resolves
 * the starter or a receiver, switches TenantContext to that user's tenant, then rebuilds the audit
 * config from the "extraData" variable and calls the callback bean the config names. The
 * task-completed and process-cancelled handlers share a "repeat" thread-map flag, so that a
 * fetch-back to the start node is called back only once.
 */
package com.selbelor.modules.bpmn.event;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.bpmn.utils.AuditAsyncEventUtils;
import com.selbelor.modules.bpmn.utils.TaskAuditUtils;
import com.selbelor.modules.extend.api.dto.ExtAuditOutputParamDTO;
import com.selbelor.modules.extend.api.service.ExtAuditOptCallBackService;
import com.selbelor.modules.extend.api.service.ExtWorkflowExecuteService;
import com.selbelor.modules.workflow.dto.AuditEventDTO;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.uflo.entity.AuditConfig;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.modules.workflow.enums.WorkFlowType;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.selbelor.modules.workflow.rpc.service.WorkflowExecuteService;
import com.selbelor.modules.workflow.rpc.service.WorkflowInvokeAccountRpcService;
import com.pangubpm.combination.user.adapter.UserAdapter;
import com.pangubpm.combination.user.entity.UcUser;
import com.pangubpm.common.enums.BpmnActionEnum;
import com.pangubpm.common.utils.BpmnModelUtils;
import com.pangubpm.common.utils.StringUtils;
import com.pangubpm.common.utils.spring.SpringUtils;
import com.pangubpm.engine.core.NotFoundException;
import com.pangubpm.engine.entity.A1FlowInstanceEntity;
import com.pangubpm.engine.entity.CommuReceiverEntity;
import com.pangubpm.engine.enums.FlowInstanceEnum;
import com.pangubpm.engine.service.A1FlowInstanceService;
import com.pangubpm.engine.service.A1RuntimeService;
import com.pangubpm.engine.utils.ProcessTaskNodeUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.flowable.bpmn.model.BpmnModel;
import org.flowable.common.engine.impl.identity.UserInfoAuthentication;
import org.flowable.common.engine.impl.util.ThreadMapUtil;
import org.flowable.engine.RuntimeService;
import org.flowable.engine.TaskService;
import org.flowable.engine.delegate.event.ext.NotifyContext;
import org.flowable.engine.impl.persistence.entity.ExecutionEntityImpl;
import org.flowable.engine.impl.util.ProcessDefinitionUtil;
import org.flowable.task.api.Task;
import org.flowable.task.service.impl.persistence.entity.TaskEntity;
import org.flowable.task.service.impl.persistence.entity.TaskEntityImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.NoSuchBeanDefinitionException;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Component;

/**
 * 事件处理实现
 **/
@Primary
@Component
public class ExtBpmnEventHandlerImpl extends BpmnEventHandlerImpl {

	private static final Logger log = LoggerFactory.getLogger(ExtBpmnEventHandlerImpl.class);

	/**
	 * Supplies the base callback service, looked up by the beanName held in the checked audit
	 * config.
	 */
	@Resource
	private WorkflowExecuteService workflowExecuteService;
	/**
	 * Supplies the optional extension callback; the pass and process-completed paths call it after
	 * the base callback when a bean is returned.
	 */
	@Resource
	private ExtWorkflowExecuteService extWorkflowExecuteService;
	/**
	 * Resolves user ids to users, whose tenant id and account make up the submitUser string and
	 * choose the tenant to switch to.
	 */
	@Resource
	private UserAdapter userAdapter;

	/**
	 * 流程创建监听
	 * @param variables
	 * @param executionEntity
	 */
	@Override
	public void handlerProcessCreateEvent(Map<String, Object> variables, ExecutionEntityImpl executionEntity) {

	}

	/**
	 * 获取回调服务
	 * @param auditConfig
	 * @return
	 */
	private AuditOptCallBackService getAuditOptCallBackService(AuditConfig auditConfig) {
		AuditOptCallBackService callBackService = null;
		// Spring's NoSuchBeanDefinitionException is rethrown as the engine's NotFoundException,
		// with a translated message followed by the configured bean name, so a bad beanName stops
		// the event handling.
		try{
			callBackService = workflowExecuteService.getAdapterService(auditConfig.getBeanName());
		}catch (NoSuchBeanDefinitionException ex) {
			throw new NotFoundException(I18nUtil.translate("i18n__WWWWKEIdERjSW_3b9e1370","bean适配对象配置有误:") + auditConfig.getBeanName());
		}
		return callBackService;
	}

	/**
	 * 获取扩展回调服务
	 * @param auditConfig
	 * @return
	 */
	private ExtAuditOptCallBackService getExtAuditOptCallBackService(AuditConfig auditConfig) {
		ExtAuditOptCallBackService callBackService = null;
		// Uses the same translated message as the base lookup; callers treat a null result as "no
		// extension callback" and skip it.
		try{
			callBackService = extWorkflowExecuteService.getAdapterService(auditConfig.getBeanName());
		}catch (NoSuchBeanDefinitionException ex) {
			throw new NotFoundException(I18nUtil.translate("i18n__WWWWKEIdERjSW_3b9e1370","bean适配对象配置有误:") + auditConfig.getBeanName());
		}
		return callBackService;
	}

	/**
	 * 任务节点创建监听
	 * @param taskEntity
	 */
	@Override
	public void handlerTaskCreatedEvent(TaskEntityImpl taskEntity) {
		// Variables are read from the runtime by process instance id, so extraData, startUser and
		// action come from the instance scope rather than from the task.
		RuntimeService runtimeService = SpringUtils.getBean(RuntimeService.class);
		// 获取流程变量
		Map<String, Object> processInstanceVariables = runtimeService.getVariables(taskEntity.getProcessInstanceId());
		String extraData = (String) processInstanceVariables.get("extraData");
		// The action is chosen in this order: thread-map "action", then thread-map "operate", then
		// the "action" process variable; the first non-blank value wins. For example, a blank
		// "action" and an "operate" of "x" give "x".
		String action = (String) ThreadMapUtil.get("action");
		if(StringUtils.isBlank(action)){
			action = (String) ThreadMapUtil.get("operate");
			if(StringUtils.isBlank(action)){
				action = (String) processInstanceVariables.get("action");
			}
		}
		// The starter must resolve to a user, because its tenant id is used at once to switch
		// tenants and to build submitUser.
		String starUser = (String) processInstanceVariables.get("startUser");
		// 用发起人查询用户并切换到其租户
		UcUser ucUser = userAdapter.queryUserByUserId(starUser);
		// The tenant is switched before the audit config is checked and the callback beans are
		// looked up, so those steps run in the starter's tenant.
		TenantContext.setTenant(ucUser.getTenantId());
		ExtAuditOutputParamDTO outputParamDTO = new ExtAuditOutputParamDTO();
		outputParamDTO.setProcessRootId(taskEntity.getProcessInstanceId());
		// submitUser has the form tenantId_account; for example, tenant "100" with account "acct1"
		// gives "100_acct1".
		outputParamDTO.setSubmitUser(ucUser.getTenantId() + "_" + ucUser.getAccount());
		// These are the auditors of the task being created, looked up with the starter's tenant
		// id.
		List<String> nextAuditUser = TaskAuditUtils.getTaskAuditUser(taskEntity, ucUser.getTenantId());
		outputParamDTO.setNextAuditUserList(nextAuditUser);
		// This parsed config only feeds the input DTO; the config returned by
		// checkParamAndGetConfig then replaces it, and that result decides which beans are looked
		// up.
		AuditConfig auditConfig = JSON.parseObject(extraData, AuditConfig.class);
		// The status is set to in-progress whatever the action is, because a new task now exists.
		outputParamDTO.setAuditStatus(AuditStatusEnum.AUDIT_DOING.getValue());
		outputParamDTO.setBpmnType(WorkFlowType.BPMN.getValue());
		String opinion = (String) ThreadMapUtil.get("opinion");
		outputParamDTO.setOpinion(opinion);
		outputParamDTO.setCurrentUser((String) ThreadMapUtil.get("currentUser"));
		AuditInputParamDTO inputParamDTO = TaskAuditUtils.getAuditInputParamDTO(processInstanceVariables, auditConfig);
		auditConfig = TaskAuditUtils.checkParamAndGetConfig(inputParamDTO);

		// Both callback beans are looked up before the action is checked, so a wrong beanName
		// throws even when no action matches below.
		AuditOptCallBackService callBackService = getAuditOptCallBackService(auditConfig);
		ExtAuditOptCallBackService extCallBackService = getExtAuditOptCallBackService(auditConfig);
		// When no branch matches, operationType stays null and the async event below is skipped;
		// for example, a blank action only switches the tenant and looks up beans.
		String operationType = null;
		// AGREE, UNPASS and PASS all run completeCallBack, base first and then the extension, and
		// are all reported as PASS.
		if(BpmnActionEnum.AGREE.getValue().equals(action) || BpmnActionEnum.UNPASS.getValue().equals(action)
				|| BpmnActionEnum.PASS.getValue().equals(action)) {
			callBackService.completeCallBack(inputParamDTO, outputParamDTO);
			if (Objects.nonNull(extCallBackService)) {
				extCallBackService.completeCallBack(inputParamDTO, outputParamDTO);
			}
			operationType = BpmnActionEnum.PASS.getValue();
		}else if(BpmnActionEnum.BACK_TO_NODE.getValue().equals(action)){
			callBackService.rejectCallBack(inputParamDTO, outputParamDTO);
			log.info("send mq message:task back_to_node ==>" + nextAuditUser);
			operationType = BpmnActionEnum.BACK_TO_NODE.getValue();
		}else if(BpmnActionEnum.FETCH_BACK.getValue().equals(action)){
			callBackService.cancelCallBack(inputParamDTO, outputParamDTO);
			log.info("send mq message:task back_to_node ==>" + nextAuditUser);
			operationType = BpmnActionEnum.FETCH_BACK.getValue();
		}
		if(!StringUtils.isEmpty(operationType)){
			AuditEventDTO eventDTO = new AuditEventDTO();
			// The title comes from the thread-map "taskTitle" first; when that is blank, it falls
			// back to "taskTitle" in the map returned by UserInfoAuthentication, if that map is
			// non-null.
			String taskTitle = (String) ThreadMapUtil.get("taskTitle");
			Map map = UserInfoAuthentication.getAuthenticatedUserId();
			if(map!=null){
			if(StringUtils.isBlank(taskTitle)){
				taskTitle = (String) map.get("taskTitle");
			  }
			}
			eventDTO.setTaskTitle(taskTitle);
			eventDTO.setAuditUserId((String) ThreadMapUtil.get("currentUser"));
			// The previous task's id and definition key are read from the thread-map keys
			// completTaskId and completTaskDefinitionKey, spelled as the caller stores them.
			eventDTO.setPreTaskId((String) ThreadMapUtil.get("completTaskId"));
			eventDTO.setPreTaskDefinitionKey((String) ThreadMapUtil.get("completTaskDefinitionKey"));
			eventDTO.setTaskDefinitionKey(taskEntity.getTaskDefinitionKey());
			eventDTO.setPriority((String) ThreadMapUtil.get("priority"));
			eventDTO.setTaskId(taskEntity.getId());
			eventDTO.setProcessInstanceId(taskEntity.getProcessInstanceId());
			eventDTO.setOpinion(opinion);
			eventDTO.setNextAuditUserIdList(nextAuditUser);
			eventDTO.setVariables(processInstanceVariables);
			// The event is published under the tenant currently in TenantContext, which was set to
			// the starter's tenant earlier in this method.
			AuditAsyncEventUtils.sentAuditAsyncEvent(eventDTO, TenantContext.getTenant(), operationType);
			log.info("send mq message:task created ==>" + nextAuditUser);
		}
	}

	/**
	 * 任务审批通过监听
	 * @param variables
	 * @param taskEntity
	 */
	@Override
	public void handlerTaskCompletedEvent(Map<String, Object> variables, TaskEntityImpl taskEntity) {
		// Unlike the create handler, this one reads everything from the variables map the engine
		// passes in, not from the runtime service.
		String extraData = (String) variables.get("extraData");
		String starUser = (String) variables.get("startUser");
		String action = (String) variables.get("action");
		String chooseNode = (String) variables.get("chooseNode");
		// For UNPASS with no chosen node, the target becomes the first id that
		// BpmnModelUtils.getPreNodeId returns for the current task; get(0) needs that list to hold
		// at least one id.
		if(StringUtils.isBlank(chooseNode) && BpmnActionEnum.UNPASS.getValue().equals(action)){
			BpmnModel bpmnModel = ProcessDefinitionUtil.getBpmnModel(taskEntity.getProcessDefinitionId(), taskEntity.getProcessInstanceId());
			List<String> preNodeIds = BpmnModelUtils.getPreNodeId(bpmnModel, taskEntity.getTaskDefinitionKey());
			chooseNode = preNodeIds.get(0);
		}
		AuditConfig auditConfig = JSON.parseObject(extraData, AuditConfig.class);
		AuditInputParamDTO inputParamDTO = TaskAuditUtils.getAuditInputParamDTO(variables, auditConfig);
		AuditOutputParamDTO outputParamDTO = new AuditOutputParamDTO();
		outputParamDTO.setProcessRootId(taskEntity.getProcessInstanceId());
		UcUser user = userAdapter.queryUserByUserId(starUser);
		outputParamDTO.setSubmitUser(user.getTenantId() + "_" + user.getAccount());
		outputParamDTO.setBpmnType(WorkFlowType.BPMN.getValue());
		// Auditors are looked up by process instance id and the task's own tenant id, unlike the
		// create handler, which uses the task entity and the starter's tenant.
		List<String> auditUserList = TaskAuditUtils.getTaskAuditUser(taskEntity.getProcessInstanceId(), taskEntity.getTenantId());
		outputParamDTO.setNextAuditUserList(auditUserList);
		String opinion = (String) ThreadMapUtil.get("opinion");
		outputParamDTO.setOpinion(opinion);
		String operationType = null;
		//切换到运行实例所在租户去处理
		TenantContext.setTenant(user.getTenantId());
		auditConfig = TaskAuditUtils.checkParamAndGetConfig(inputParamDTO);
		AuditOptCallBackService callBackService = getAuditOptCallBackService(auditConfig);
		// Only back-to-node, fetch-back and unpass go further; any other action ends the method
		// once the callback bean has been looked up.
		if(BpmnActionEnum.BACK_TO_NODE.getValue().equals(action)
				|| BpmnActionEnum.FETCH_BACK.getValue().equals(action)
				|| BpmnActionEnum.UNPASS.getValue().equals(action)) {
			// Only a return to this first node invalidates the instance and fires a callback.
			String startActivityId = ProcessTaskNodeUtils.getProcessFirstNodeId(taskEntity.getProcessDefinitionId(), taskEntity.getProcessInstanceId());
			//发起者节点才会走取回或驳回
			String userId = (String) ThreadMapUtil.get("currentUser");
			// When both ids are non-blank but differ, no callback runs, yet the event below is
			// still sent, with a null operationType.
			if(StringUtils.isNotBlank(chooseNode) && StringUtils.isNotBlank(startActivityId)){
				if(chooseNode.equals(startActivityId)){
					A1RuntimeService a1RuntimeService =  SpringUtils.getBean(A1RuntimeService.class);
					if(BpmnActionEnum.FETCH_BACK.getValue().equals(action)){
						//实例置为无效(取回)
						a1RuntimeService.invalidProcessInstance(taskEntity.getProcessInstanceId(), taskEntity.getId(), userId, StringUtils.isNotBlank(opinion)?opinion:FlowInstanceEnum.REVOKETOSTART.getMsg(), FlowInstanceEnum.REVOKETOSTART);
						// Fetch-back to the start is reported to the business side as AUDIT_NEW
						// through cancelCallBack.
						outputParamDTO.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
						callBackService.cancelCallBack(inputParamDTO, outputParamDTO);
						log.info("send mq message:task fetch_back_start ==>" + auditUserList);
						operationType = BpmnActionEnum.FETCH_BACK_START_USER.getValue();
						//标记已处理，流程作废监听中不再重复回调
						ThreadMapUtil.put("repeat", "true");
					}else{
						//实例置为无效(驳回到发起人节点)
						a1RuntimeService.invalidProcessInstance(taskEntity.getProcessInstanceId(), taskEntity.getId(), userId, StringUtils.isNotBlank(opinion)?opinion:FlowInstanceEnum.BACKTOSTART.getMsg(), FlowInstanceEnum.BACKTOSTART);
						outputParamDTO.setAuditStatus(AuditStatusEnum.AUDIT_REJECT.getValue());
						callBackService.rejectCallBack(inputParamDTO, outputParamDTO);
						log.info("send mq message:task back_to_start ==>" + auditUserList);
						operationType = BpmnActionEnum.BACK_TO_START_USER.getValue();
					}
				}
				// This event carries no taskId, unlike the event sent when a task is created.
				AuditEventDTO eventDTO = new AuditEventDTO();
				String taskTitle = (String) ThreadMapUtil.get("taskTitle");
				Map map = UserInfoAuthentication.getAuthenticatedUserId();
				if(map!=null){
					if(StringUtils.isBlank(taskTitle)){
						taskTitle = (String) map.get("taskTitle");
					}
				}
				eventDTO.setTaskTitle(taskTitle);
				eventDTO.setAuditUserId(userId);
				eventDTO.setPreTaskId((String) ThreadMapUtil.get("completTaskId"));
				eventDTO.setPreTaskDefinitionKey((String) ThreadMapUtil.get("completTaskDefinitionKey"));
				eventDTO.setTaskDefinitionKey(taskEntity.getTaskDefinitionKey());
				eventDTO.setPriority((String) ThreadMapUtil.get("priority"));
				eventDTO.setProcessInstanceId(taskEntity.getProcessInstanceId());
				eventDTO.setOpinion(opinion);
				eventDTO.setNextAuditUserIdList(auditUserList);
				eventDTO.setVariables(variables);
				AuditAsyncEventUtils.sentAuditAsyncEvent(eventDTO, TenantContext.getTenant(), operationType);
			}
		}
	}

	/**
	 * 流程审批通过监听
	 * @param variables
	 * @param executionEntity
	 */
	@Override
	public void handlerProcessCompletedEvent(Map<String, Object> variables, ExecutionEntityImpl executionEntity) {
		String starUser = (String) variables.get("startUser");
		String extraData = (String) variables.get("extraData");
		AuditConfig auditConfig = JSON.parseObject(extraData, AuditConfig.class);
		AuditInputParamDTO inputParamDTO = TaskAuditUtils.getAuditInputParamDTO(variables, auditConfig);
		ExtAuditOutputParamDTO outputParamDTO = new ExtAuditOutputParamDTO();
		// processRootId uses the root process instance id, while the event below carries this
		// execution's own processInstanceId; the two differ when the execution belongs to a
		// sub-process.
		outputParamDTO.setProcessRootId(executionEntity.getRootProcessInstanceId());
		outputParamDTO.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
		outputParamDTO.setBpmnType(WorkFlowType.BPMN.getValue());
		UcUser user = userAdapter.queryUserByUserId(starUser);
		outputParamDTO.setSubmitUser(user.getTenantId() + "_" + user.getAccount());
		String opinion = (String) ThreadMapUtil.get("opinion");
		outputParamDTO.setOpinion(opinion);
		outputParamDTO.setCurrentUser((String) ThreadMapUtil.get("currentUser"));
		//切换到运行实例所在租户去处理
		TenantContext.setTenant(user.getTenantId());
		auditConfig = TaskAuditUtils.checkParamAndGetConfig(inputParamDTO);
		AuditOptCallBackService callBackService = getAuditOptCallBackService(auditConfig);
		// The base completeCallBack runs first, then the extension callback when a bean is
		// returned.
		callBackService.completeCallBack(inputParamDTO, outputParamDTO);
		ExtAuditOptCallBackService extCallBackService = getExtAuditOptCallBackService(auditConfig);
		if (Objects.nonNull(extCallBackService)) {
			extCallBackService.completeCallBack(inputParamDTO, outputParamDTO);
		}
		log.info("send mq message:process_completed ==>" + outputParamDTO.getSubmitUser());
		AuditEventDTO eventDTO = new AuditEventDTO();
		String taskTitle = (String) ThreadMapUtil.get("taskTitle");
		Map map = UserInfoAuthentication.getAuthenticatedUserId();
		if(map!=null){
			if(StringUtils.isBlank(taskTitle)){
				taskTitle = (String) map.get("taskTitle");
			}
		}
		eventDTO.setTaskTitle(taskTitle);
		eventDTO.setAuditUserId((String) ThreadMapUtil.get("currentUser"));
		eventDTO.setPreTaskId((String) ThreadMapUtil.get("completTaskId"));
		eventDTO.setPreTaskDefinitionKey((String) ThreadMapUtil.get("completTaskDefinitionKey"));
		eventDTO.setPriority((String) ThreadMapUtil.get("priority"));
		eventDTO.setProcessInstanceId(executionEntity.getProcessInstanceId());
		eventDTO.setOpinion(opinion);
		eventDTO.setVariables(variables);
		// The event is sent as PROCESS_COMPLETED and carries no current task key or next-auditor
		// list.
		AuditAsyncEventUtils.sentAuditAsyncEvent(eventDTO, TenantContext.getTenant(), BpmnActionEnum.PROCESS_COMPLETED.getValue());
	}

	/**
	 * 流程作废(驳回到开始节点,或者取回到开始节点)监听
	 * @param variables
	 * @param processInstanceId
	 */
	@Override
    public void handlerProcessCancelledEvent(Map<String, Object> variables, String processInstanceId) {
		// operate falls back to the "action" process variable; unlike the create handler, the
		// thread-map "action" key is not consulted here.
		String operate = (String) ThreadMapUtil.get("operate");
		if(StringUtils.isBlank(operate)){
			operate = (String) variables.get("action");
		}
		String extraData = (String) variables.get("extraData");
		String starUser = (String) variables.get("startUser");
		AuditConfig auditConfig = JSON.parseObject(extraData, AuditConfig.class);
		AuditInputParamDTO inputParamDTO = TaskAuditUtils.getAuditInputParamDTO(variables, auditConfig);
		AuditOutputParamDTO outputParamDTO = new AuditOutputParamDTO();
		outputParamDTO.setProcessRootId(processInstanceId);
		// 用发起人查询用户
		UcUser ucUser = userAdapter.queryUserByUserId(starUser);
		outputParamDTO.setSubmitUser(ucUser.getTenantId() + "_" + ucUser.getAccount());
		outputParamDTO.setBpmnType(WorkFlowType.BPMN.getValue());
		String opinion = (String) ThreadMapUtil.get("opinion");
		// This is the flag the task-completed handler sets after it has already made the
		// fetch-back callback.
		String repeat = (String) ThreadMapUtil.get("repeat");
		outputParamDTO.setOpinion(opinion);
		// The event is built before the branch so both branches publish the same payload and
		// differ only in operation type.
		AuditEventDTO eventDTO = new AuditEventDTO();
		String taskTitle = (String) ThreadMapUtil.get("taskTitle");
		Map map = UserInfoAuthentication.getAuthenticatedUserId();
		if(map!=null){
			if(StringUtils.isBlank(taskTitle)){
				taskTitle = (String) map.get("taskTitle");
			}
		}
		eventDTO.setTaskTitle(taskTitle);
		eventDTO.setAuditUserId((String) ThreadMapUtil.get("currentUser"));
		eventDTO.setPreTaskId((String) ThreadMapUtil.get("completTaskId"));
		eventDTO.setPreTaskDefinitionKey((String) ThreadMapUtil.get("completTaskDefinitionKey"));
		eventDTO.setPriority((String) ThreadMapUtil.get("priority"));
		eventDTO.setProcessInstanceId(processInstanceId);
		eventDTO.setOpinion(opinion);
		eventDTO.setVariables(variables);
		//切换到运行实例所在租户去处理
		TenantContext.setTenant(ucUser.getTenantId());
		auditConfig = TaskAuditUtils.checkParamAndGetConfig(inputParamDTO);
		AuditOptCallBackService callBackService = getAuditOptCallBackService(auditConfig);
		// On INVALID the document is reported as AUDIT_REJECT, and the only next auditor is the
		// submitUser string, for example "100_acct1".
		if(BpmnActionEnum.INVALID.getValue().equals(operate)){
			outputParamDTO.setAuditStatus(AuditStatusEnum.AUDIT_REJECT.getValue());
			outputParamDTO.setNextAuditUserList(Arrays.asList(outputParamDTO.getSubmitUser()));
			callBackService.rejectCallBack(inputParamDTO, outputParamDTO);
			log.info("send mq message:task invalid ==>" + outputParamDTO.getSubmitUser());
			AuditAsyncEventUtils.sentAuditAsyncEvent(eventDTO, TenantContext.getTenant(), BpmnActionEnum.INVALID.getValue());
		}else if(BpmnActionEnum.FETCH_BACK.getValue().equals(operate)){
			//任务完成监听中已处理过取回，不再重复回调
			if("true".equals(repeat)){
				return ;
			}
			outputParamDTO.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
			callBackService.cancelCallBack(inputParamDTO, outputParamDTO);
			log.info("send mq message:task fetch_back ==>" + outputParamDTO.getSubmitUser());
			// This uses the same operation type as the task-completed handler's fetch-back to the
			// start node.
			AuditAsyncEventUtils.sentAuditAsyncEvent(eventDTO, TenantContext.getTenant(), BpmnActionEnum.FETCH_BACK_START_USER.getValue());
		}
	}

	/**
	 * 抄送
	 * @param notifyContext
	 */
	@Override
    public void handlerTaskCopyTo(NotifyContext notifyContext) {
		// 抄送消息
		String msgInfoList = notifyContext.getMsgInfoList();
		// When msgInfoList is empty, nothing is sent.
		if (!StringUtils.isEmpty(msgInfoList)){
			List<CommuReceiverEntity> commuReceiverList = JSONArray.parseArray(msgInfoList, CommuReceiverEntity.class);
			// Receivers are keyed by receiverId; Collectors.toMap throws IllegalStateException
			// when two entries share a receiverId.
			Map<String, CommuReceiverEntity> commuReceiverMap = commuReceiverList.parallelStream().collect(Collectors.toMap(CommuReceiverEntity::getReceiverId, Function.identity()));

			List<String> receiverUserIds = notifyContext.getReceiverUserId();
			TaskEntity task = notifyContext.getTaskEntity();

			A1FlowInstanceService a1FlowInstanceService = SpringUtils.getBean(A1FlowInstanceService.class);
			// Business id, type and title come from the flow instance record; when none exists
			// they come from the task variables businessId, bizType and typeTitle.
			A1FlowInstanceEntity a1FlowInstance = a1FlowInstanceService.getByProcId(notifyContext.getProcId());

			String businessId = null;
			String businessType = null;
			String title = null;
			if (a1FlowInstance == null) {
				// 没有流程实例时从任务变量中取业务信息
				TaskService taskService = (TaskService) SpringUtils.getBean(TaskService.class);
				Map<String, Object> variables = taskService.getVariables(task.getId());
				businessId = (String)variables.get("businessId");
				businessType = (String)variables.get("bizType");
				title = (String)variables.get("typeTitle");
			} else {
				businessId = a1FlowInstance.getBizKey();
				businessType = a1FlowInstance.getBizType();
				title = a1FlowInstance.getTitle();
			}
			UserAdapter userAdapter = SpringUtils.getBean(UserAdapter.class);
			// The tenant is taken from the first receiver, and every receiver's message is sent
			// under that tenant.
			UcUser ucUser = userAdapter.queryUserByUserId(receiverUserIds.get(0));
			TenantContext.setTenant(ucUser.getTenantId());
			WorkflowInvokeAccountRpcService workflowInvokeAccountRpcService = SpringUtils.getBean(WorkflowInvokeAccountRpcService.class);
			// Receiver ids are joined with commas, so ["u1","u2"] becomes "u1,u2".
			String userIdStr = receiverUserIds.stream().collect(Collectors.joining(",", "", ""));
			List<ElsSubAccountDTO> subAccountList = workflowInvokeAccountRpcService.getSubAccountListByIds(userIdStr);
			JSONArray receiveList = new JSONArray();
			for (ElsSubAccountDTO elsSubAccountDTO : subAccountList) {
				JSONObject receiveObj = new JSONObject();
				receiveObj.put("toElsAccount", elsSubAccountDTO);
				JSONArray toSubAccountList = new JSONArray();
				// toSubAccountList holds a JSON-object copy made by serialising and re-parsing the
				// DTO, while toElsAccount holds the DTO itself.
				toSubAccountList.add(JSON.parseObject(JSON.toJSONString(elsSubAccountDTO)));
				receiveObj.put("toSubAccountList", toSubAccountList);
				// url参数处理
				JSONObject params = new JSONObject();
				// Each returned sub-account's id must match a receiverId in msgInfoList; otherwise
				// commuReceiverEntity is null and the next line throws.
				CommuReceiverEntity commuReceiverEntity = commuReceiverMap.get(elsSubAccountDTO.getId());
				params.put("commuReceiverId", commuReceiverEntity.getId());
				params.put("processInstanceId", task.getProcessInstanceId());
				params.put("businessId", businessId);
				params.put("businessType", businessType);
				// The link parameters are commuReceiverId, processInstanceId, businessId and
				// businessType, turned into a URL query by SysUtil.getUrlParamByJson.
				receiveObj.put("urlParam", SysUtil.getUrlParamByJson(params));
				receiveList.add(receiveObj);
			}
			AuditEventDTO eventDTO = new AuditEventDTO();
			eventDTO.setAuditUserId((String) ThreadMapUtil.get("currentUser"));
			eventDTO.setTaskId(task.getId());
			eventDTO.setReceiverUserIds(receiverUserIds);
			eventDTO.setPreTaskDefinitionKey((String) ThreadMapUtil.get("completTaskDefinitionKey"));
			eventDTO.setTaskDefinitionKey(task.getTaskDefinitionKey());
			// The task's int priority becomes a string by concatenation, so 50 becomes "50".
			eventDTO.setPriority(task.getPriority()+"");
			eventDTO.setProcessInstanceId(task.getProcessInstanceId());
			AuditAsyncEventUtils.sentAuditAsyncEvent(eventDTO, TenantContext.getTenant(), BpmnActionEnum.COPY_TO.getValue());
			// The async COPY_TO event goes out first, then the copy_to message for every receiver
			// in one call.
			TaskAuditUtils.sendMsg(ucUser.getTenantId(), businessType, receiveList, title, "workFlow", "copy_to");
			log.info("send mq message:task copy to ==>" + receiveList);
		}
    }

	/**
	 * 转办
	 * @param notifyContext
	 */
	@Override
    public void handlerTaskHandTo(NotifyContext notifyContext) {
		List<String> receiverUserIds = notifyContext.getReceiverUserId();
		TaskEntity task = notifyContext.getTaskEntity();
		A1FlowInstanceService a1FlowInstanceService = SpringUtils.getBean(A1FlowInstanceService.class);
		// The flow instance record is used only for its title in the messages below.
		A1FlowInstanceEntity a1FlowInstance = a1FlowInstanceService.getByProcId(notifyContext.getProcId());
		TaskService taskService = SpringUtils.getBean(TaskService.class);
		Map<String, Object> processInstanceVariables = taskService.getVariables(task.getId());
		String extraData = (String) processInstanceVariables.get("extraData");
		WorkflowInvokeAccountRpcService accountRpcService = (WorkflowInvokeAccountRpcService)SpringUtils.getBean(WorkflowInvokeAccountRpcService.class);
		// Only the first receiver is resolved, and its elsAccount becomes the tenant for the rest
		// of the method.
		ElsSubAccountDTO elsSubAccountDTO = accountRpcService.queryUserByUserId(receiverUserIds.get(0));
		AuditConfig auditConfig = JSON.parseObject(extraData, AuditConfig.class);
		AuditInputParamDTO auditInputParamDTO = TaskAuditUtils.getAuditInputParamDTO(processInstanceVariables, auditConfig);
		TenantContext.setTenant(elsSubAccountDTO.getElsAccount());
		//value的值是上下文中存的
		String operate = Objects.toString(ThreadMapUtil.get("operate"), null);
		String operateType = null;
		// "handover" sends a single bpmn_handover message to the receiver with business type
		// "workFlow"; any other operate sends bpmn_transfer, built from the input params and this
		// task.
		if(StringUtils.isNotBlank(operate) && "handover".equals(operate)){
			JSONArray receiveList = new JSONArray();
			JSONObject receiveObj = new JSONObject();
			receiveObj.put("toElsAccount", elsSubAccountDTO);
			JSONArray toSubAccountList = new JSONArray();
			toSubAccountList.add(JSON.parseObject(JSON.toJSONString(elsSubAccountDTO)));
			receiveObj.put("toSubAccountList", toSubAccountList);
			receiveList.add(receiveObj);
			TaskAuditUtils.sendMsg(elsSubAccountDTO.getElsAccount(), "workFlow", receiveList, a1FlowInstance.getTitle(), "workFlow", "bpmn_handover");
			operateType = BpmnActionEnum.HANDOVER.getValue();
		}else{
			TaskAuditUtils.sendMsg(elsSubAccountDTO.getElsAccount(), auditInputParamDTO, Arrays.<Task>asList(task), a1FlowInstance.getTitle(), "workFlow", "bpmn_transfer");
			operateType = BpmnActionEnum.TRANSFER.getValue();
		}
		AuditEventDTO eventDTO = new AuditEventDTO();
		eventDTO.setAuditUserId((String) ThreadMapUtil.get("currentUser"));
		eventDTO.setTaskId(task.getId());
		eventDTO.setReceiverUserIds(receiverUserIds);
		eventDTO.setPreTaskDefinitionKey((String) ThreadMapUtil.get("completTaskDefinitionKey"));
		eventDTO.setTaskDefinitionKey(task.getTaskDefinitionKey());
		eventDTO.setPriority(task.getPriority()+"");
		eventDTO.setProcessInstanceId(task.getProcessInstanceId());
		eventDTO.setVariables(processInstanceVariables);
		// The event is published as HANDOVER or TRANSFER, matching which message branch ran above.
		AuditAsyncEventUtils.sentAuditAsyncEvent(eventDTO, TenantContext.getTenant(), operateType);
		log.info("send mq message:task hand to ==>" + JSON.toJSONString(elsSubAccountDTO));
    }
}

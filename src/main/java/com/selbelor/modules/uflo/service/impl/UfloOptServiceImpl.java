/*
 * Runs a uflo approval workflow: submit starts a process instance, complete approves the caller's
 * pending task, cancel rewinds one step or removes a process nobody has approved yet, and reject
 * deletes the whole process. Each operation takes the caller from the Shiro principal and matches
 * task assignees by checking whether they contain an elsAccount_subAccount_ prefix. Engine state
 * is read with Hibernate criteria queries on sessions from the ContextImpl built in
 * setApplicationContext. Deletions and rewinds go straight through the uflo table mappers. A Redis
 * list per user and root instance holds the prevTask node names already reported, so complete can
 * list only newly reached approvers, while cancel prunes that list and reject drops it.
 */
package com.selbelor.modules.uflo.service.impl;

import cn.hutool.core.text.CharSequenceUtil;

import com.bstek.uflo.command.CommandService;
import com.bstek.uflo.env.impl.ContextImpl;
import com.bstek.uflo.expr.ExpressionContext;
import com.bstek.uflo.model.HistoryProcessInstance;
import com.bstek.uflo.model.ProcessInstance;
import com.bstek.uflo.model.task.Task;
import com.bstek.uflo.model.task.TaskState;
import com.bstek.uflo.service.IdentityService;
import com.bstek.uflo.service.ProcessService;
import com.bstek.uflo.service.StartProcessInfo;
import com.bstek.uflo.service.TaskOpinion;
import com.bstek.uflo.service.TaskService;
import com.bstek.uflo.utils.IDGenerator;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.modules.uflo.mapper.UfloHisActivityMapper;
import com.selbelor.modules.uflo.mapper.UfloHisTaskMapper;
import com.selbelor.modules.uflo.mapper.UfloProcessInstanceMapper;
import com.selbelor.modules.uflo.mapper.UfloTaskMapper;
import com.selbelor.modules.uflo.service.UfloOptService;
import com.selbelor.modules.uflo.vo.AuditInputParamVO;
import com.selbelor.modules.uflo.vo.AuditOutputParamVO;
import com.selbelor.modules.uflo.vo.UfloHisActivityVO;
import com.selbelor.modules.uflo.vo.UfloHisTask;
import com.selbelor.modules.uflo.vo.UfloProcessInstanceVO;
import com.selbelor.modules.uflo.vo.UfloTask;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.persistence.EntityManagerFactory;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Root;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.SecurityUtils;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class UfloOptServiceImpl implements UfloOptService, ApplicationContextAware {

	private static final Logger log = LoggerFactory.getLogger(UfloOptServiceImpl.class);

	/**
	 * Prefix of the Redis list keys; the full key is this prefix plus
	 * elsAccount_subAccount_rootInstanceId, e.g. "key_prev_task#100_7_5001".
	 */
	private static final String UFLO_PREV_TASK_REDIS_KEY = "key_prev_task#";

	@Autowired
	@Lazy
	private RedisUtil redisUtil;

	@Lazy
	@Autowired
	private ProcessService processService;

	@Autowired
	private TaskService taskService;

	@Autowired
	private UfloTaskMapper ufloTaskMapper;

	@Autowired
	private UfloProcessInstanceMapper ufloProcessInstanceMapper;

	@Autowired
	private UfloHisTaskMapper ufloHisTaskMapper;

	@Autowired
	UfloHisActivityMapper ufloHisActivityMapper;

	/**
	 * Engine context built once by the Spring callback; every query helper below takes its
	 * Hibernate session from it, so it must be set before any public operation runs.
	 */
	private ContextImpl context;

	/**
	 * 	 初始化Uflo引擎所需的上下文
	 */
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		// Assembles the context by hand from named uflo beans, with the SessionFactory unwrapped
		// from the JPA entityManagerFactory bean, so the criteria queries below use Hibernate
		// sessions of that persistence unit.
		context = new ContextImpl();
		context.setApplicationContext(applicationContext);
		context.setSessionFactory(((EntityManagerFactory)applicationContext.getBean("entityManagerFactory")).unwrap(SessionFactory.class));
		context.setProcessService((ProcessService)applicationContext.getBean("uflo.processService"));
		context.setExpressionContext((ExpressionContext) applicationContext.getBean("uflo.expressionContext"));
		context.setIdentityService((IdentityService)applicationContext.getBean("uflo.identityService"));
		context.setTaskService((TaskService)applicationContext.getBean("uflo.taskService"));
		context.setCommandService((CommandService)applicationContext.getBean("uflo.commandService"));
	}

	/**
	 * Returns only tasks still in the Created state under the root instance, which these
	 * operations treat as the pending approvals.
	 */
	private List<Task> getTaskListByRootProcessInstanceId (Long rootProcessInstanceId){
		Session session = context.getSession();
		CriteriaBuilder build = session.getCriteriaBuilder();
		CriteriaQuery<Task> criteriaQuery = build.createQuery(Task.class);
		Root<Task> root = criteriaQuery.from(Task.class);
		criteriaQuery.select(root);
		criteriaQuery.where(build.equal(root.get("rootProcessInstanceId"), rootProcessInstanceId), build.equal(root.get("state"), TaskState.Created));
		List<Task> taskList = session.createQuery(criteriaQuery).getResultList();
		return taskList;
	}

	/**
	 * Returns the tasks in every state under the given root instance.
	 */
	private List<Task> getAllTaskListByRootProcessInstanceId(Long rootProcessInstanceId){
		Session session = context.getSession();
		CriteriaBuilder build = session.getCriteriaBuilder();
		CriteriaQuery<Task> criteriaQuery = build.createQuery(Task.class);
		Root<Task> root = criteriaQuery.from(Task.class);
		criteriaQuery.select(root);
		// cancel uses this unfiltered list because it also needs completed tasks, both to find the
		// parent node and to see whether a sibling already approved.
		criteriaQuery.where(build.equal(root.get("rootProcessInstanceId"), rootProcessInstanceId));
		return session.createQuery(criteriaQuery).getResultList();
	}

	/**
	 * Several instances can share one root (parallel branches or subprocesses); setMaxResults(1)
	 * keeps one row, the descending order is on rootId, which is equal for all matched rows, and
	 * the result is null when none remain.
	 */
	private ProcessInstance getProcessInstanceByRootProcessInstanceId(Long rootProcessInstanceId){
		Session session = context.getSession();
		CriteriaBuilder build = session.getCriteriaBuilder();
		CriteriaQuery<ProcessInstance> criteriaQuery = build.createQuery(ProcessInstance.class);
		Root<ProcessInstance> root = criteriaQuery.from(ProcessInstance.class);
		criteriaQuery.select(root);
		criteriaQuery.where(build.equal(root.get("rootId"), rootProcessInstanceId));
		criteriaQuery.orderBy( build.desc(root.get("rootId")));
		ProcessInstance processInstance = session.createQuery(criteriaQuery).setMaxResults(1).uniqueResult();
		return processInstance;
	}

	/**
	 * Returns every instance under the root, branches and subprocesses included, so cancel can
	 * clear history activities for each current node.
	 */
	private List<ProcessInstance> getProcessInstanceListByRootProcessInstanceId(Long rootProcessInstanceId){
		Session session = context.getSession();
		CriteriaBuilder build = session.getCriteriaBuilder();
		CriteriaQuery<ProcessInstance> criteriaQuery = build.createQuery(ProcessInstance.class);
		Root<ProcessInstance> root = criteriaQuery.from(ProcessInstance.class);
		criteriaQuery.select(root);
		criteriaQuery.where(build.equal(root.get("rootId"), rootProcessInstanceId));
		List<ProcessInstance> processInstances = session.createQuery(criteriaQuery).getResultList();
		return processInstances;
	}

	/**
	 * Looks up the history record whose processInstanceId equals the root id; complete falls back
	 * to it for the promoter when no live instance is found.
	 */
	private HistoryProcessInstance getHistoryProcessInstanceByRootProcessInstanceId(Long rootProcessInstanceId){
		Session session = context.getSession();
		CriteriaBuilder build = session.getCriteriaBuilder();
		CriteriaQuery<HistoryProcessInstance> criteriaQuery = build.createQuery(HistoryProcessInstance.class);
		Root<HistoryProcessInstance> root = criteriaQuery.from(HistoryProcessInstance.class);
		criteriaQuery.select(root);
		criteriaQuery.where(build.equal(root.get("processInstanceId"), rootProcessInstanceId));
		criteriaQuery.orderBy(build.desc(root.get("processInstanceId")));
		HistoryProcessInstance processInstance = session.createQuery(criteriaQuery).setMaxResults(1).uniqueResult();
		return processInstance;
	}

	/**
	 * 发起审批
	 * @param auditVO 审批参数，processName为必填项，实际流程名为 processName_当前账号
	 * @return AuditOutputParamVO
	 */
	@Override
	public AuditOutputParamVO submit(AuditInputParamVO auditVO)  {
		// processName is the only input checked here; businessType, businessId, variables, subject
		// and opinion are passed to the engine as given.
		if (StringUtils.isEmpty(auditVO.getProcessName())){
			throw new ELSBootException("processName" + I18nUtil.translate("i18n_alert_WWWWWWWWWxOLVW_c2c7a97", "不能为空！"));
		}
		LoginUser user = (LoginUser) SecurityUtils.getSubject().getPrincipal();
		AuditOutputParamVO result = new AuditOutputParamVO();

		// The promoter string is elsAccount_subAccount_realname, e.g. "100_7_x"; complete, cancel
		// and reject later match it and assignees against the prefix "100_7_".
		StartProcessInfo info = new StartProcessInfo(user.getElsAccount() + "_"
				+ user.getSubAccount() + "_" + user.getRealname());
		info.setTag(auditVO.getBusinessType());
		info.setBusinessId(auditVO.getBusinessId());
		info.setVariables(auditVO.getVariables());
		info.setSubject(auditVO.getAuditSubject());
		info.setCompleteStartTaskOpinion(auditVO.getAuditOpinion());
		// The engine process is looked up by processName plus the tenant account, so processName
		// "order" for elsAccount "100" starts "order_100".
		ProcessInstance processInstance = processService.startProcessByName(auditVO.getProcessName() + "_" + user.getElsAccount(), info);

		// Stamps the current time as end date on the history task rows of this business through
		// the mapper, right after the engine starts the process.
		UfloHisTask hisTask = new UfloHisTask();
		hisTask.setBusinessId(processInstance.getBusinessId());
		hisTask.setEndDate(new Date());
		ufloHisTaskMapper.updateByBusinessId(hisTask);

		result.setProcessRootId(processInstance.getId() + "");
		result.setAuditStatus(AuditStatusEnum.AUDIT_DOING.getValue());
		// submitUser is the promoter string built above, not the bare account.
		result.setSubmitUser(info.getPromoter());
		// The Created tasks of the new instance are the first approvers; their assignees become
		// the next audit users.
		List<Task> taskList = getTaskListByRootProcessInstanceId(processInstance.getId());
		if(taskList != null){
			List<String> auditUserList = taskList.parallelStream().map(Task::getAssignee).collect(Collectors.toList());
			result.setNextAuditUserList(auditUserList);

			// Records each first task's prevTask node name under the submitter's key so a later
			// complete can leave out approvers already reported from those nodes.
			List<String> prevTaskList = taskList.parallelStream().map(Task::getPrevTask).collect(Collectors.toList());
			StringBuilder redisKey = new StringBuilder(UFLO_PREV_TASK_REDIS_KEY);
			redisKey.append(user.getElsAccount()).append("_").append(user.getSubAccount()).append("_").append(processInstance.getId());
			redisUtil.lSet(redisKey.toString(), prevTaskList);
		}
		return result;
	}


	/**
	 * 审批通过，只有当前租户、当前审批人才可以审批，同一岗位不同人员不可审批
	 *
	 * 	@param auditVO 审批参数，rootProcessInstanceId为必填项，auditOpinion为审批意见
	 */
	@Override
	public AuditOutputParamVO complete(AuditInputParamVO auditVO) {
		//返回对象
		AuditOutputParamVO result = new AuditOutputParamVO();
		// Every approval step is addressed by the root instance id returned from submit.
		if (auditVO.getRootProcessInstanceId() == null){
			throw new ELSBootException("rootProcessInstanceId" + I18nUtil.translate("i18n_alert_WWWWWWWWWxOLVW_c2c7a97", "不能为空！"));
		}
		long rootProcessInstanceId = auditVO.getRootProcessInstanceId();
		result.setProcessRootId(rootProcessInstanceId + "");
		LoginUser user = (LoginUser) SecurityUtils.getSubject().getPrincipal();
		// Trailing underscore bounds the sub account, so "100_7_" is contained in assignee
		// "100_7_x" but not in "100_70_x".
		String currentUser = user.getElsAccount() + "_" + user.getSubAccount() + "_";
		List<Task> currentTaskList = getTaskListByRootProcessInstanceId(rootProcessInstanceId);
		// No pending task means the process is finished, deleted or not started, so nothing can be
		// approved.
		if(currentTaskList == null || currentTaskList.isEmpty()){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APxiTtkW_d01e66a8", "当前不允许操作！"));
		}

		// 校验，只有当前审批人才可以审批
		List<Task> currentUserTaskList = currentTaskList.parallelStream()
				.filter(vo -> TaskState.Created.equals(vo.getState()) && CharSequenceUtil.isNotBlank(vo.getAssignee()) && vo.getAssignee().contains(currentUser)).collect(Collectors.toList());
		// Fails when the caller holds none of the pending tasks, even if a colleague in the same
		// position does.
		if (currentUserTaskList == null || currentUserTaskList.size() == 0){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_RjAPUzLnOtkUzW_dfbf83e1", "只有当前审批人才能操作审批！"));
		}

		// Only the first matching task is handled; a user holding several pending tasks completes
		// one per call.
		long taskId = currentUserTaskList.get(0).getId();
		// 进入工作区
		taskService.start(taskId);

		// 引擎审批接口
		taskService.complete(taskId, auditVO.getVariables(), new TaskOpinion(auditVO.getAuditOpinion()));

		// Writes the opinion and end time onto the history task rows of the business id passed in,
		// not one derived from the instance.
		UfloHisTask hisTask = new UfloHisTask();
		hisTask.setBusinessId(auditVO.getBusinessId());
		hisTask.setOpinion(auditVO.getAuditOpinion());

		hisTask.setEndDate(new Date());
		ufloHisTaskMapper.updateByBusinessId(hisTask);
		// Re-read after completion: an empty result means the engine reached the end, otherwise it
		// lists the newly created approval tasks.
		List<Task> taskList = getTaskListByRootProcessInstanceId(rootProcessInstanceId);

		// A finished process may no longer have a live instance row, so the promoter then comes
		// from the history instance.
		ProcessInstance processInstance = getProcessInstanceByRootProcessInstanceId(rootProcessInstanceId);
		if(processInstance != null){
			result.setSubmitUser(processInstance.getPromoter());
		}else{
			HistoryProcessInstance historyProcessInstance = getHistoryProcessInstanceByRootProcessInstanceId(rootProcessInstanceId);
			result.setSubmitUser(historyProcessInstance.getPromoter());
		}

		// Same key format as submit, built from the approving user's accounts.
		StringBuilder redisKey = new StringBuilder(UFLO_PREV_TASK_REDIS_KEY);
		redisKey.append(user.getElsAccount()).append("_").append(user.getSubAccount()).append("_").append(auditVO.getRootProcessInstanceId());

		// Process finished: the stored prevTask list is no longer needed, so its key is deleted.
		if (taskList == null || taskList.size() == 0){
			result.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
			redisUtil.del(redisKey.toString());
			return result;
		}

		result.setAuditStatus(AuditStatusEnum.AUDIT_DOING.getValue());
		// Reads the whole list (indices 0 to Integer.MAX_VALUE) of prevTask names recorded so far.
		List<Object> redisPrevTaskList = redisUtil.lGet(redisKey.toString(), 0L, Integer.MAX_VALUE);
		// 排除上一节点已记录过的任务
		List<String> auditUserList = null;
		// Example: stored ["A"], pending tasks with prevTask "A" (a parallel sibling still open)
		// and "B" give only the assignee of the "B" task, as "A" was already reported.
		if(redisPrevTaskList != null) {
			auditUserList = taskList.parallelStream().filter(vo -> !redisPrevTaskList.contains(vo.getPrevTask())
					).map(Task::getAssignee).collect(Collectors.toList());
		}else{
			auditUserList = taskList.parallelStream().map(Task::getAssignee).collect(Collectors.toList());
		}
		// New prevTask names are stored together with the old ones only when someone new was
		// reported, so the list grows by step.
		if (auditUserList != null && auditUserList.size() > 0){
			List<Object> prevTaskList = taskList.parallelStream().map(Task::getPrevTask).collect(Collectors.toList());
			prevTaskList.addAll(redisPrevTaskList);
			redisUtil.lSet(redisKey.toString(), prevTaskList);
		}

		// With nothing new to report the list is empty while the status stays in progress.
		result.setNextAuditUserList(auditUserList);
		return result;
	}

	/**
	 * Decides whether the caller may cancel and which status results: AUDIT_NEW when the pending
	 * task follows no task node, AUDIT_DOING when it can be rewound to its single parent task.
	 */
	private String cancelCheckAndResult(Session session, List<Task> taskList, long rootProcessInstanceId,
										String currentUser){
		// Reads tasks in every state; an empty list means the process is gone or not started.
		if (taskList == null || taskList.size() == 0){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APzExiTqXW_8e60fce6", "当前状态不允许撤销！"));
		}

		// The first Created task is the reference for the rest of the check and for cancel, whose
		// prevTask names the node to rewind to.
		List<Task> createTaskList = taskList.parallelStream().filter(vo -> TaskState.Created.equals(vo.getState())).collect(Collectors.toList());
		if (createTaskList == null || createTaskList.isEmpty()){
			log.error("createTaskList is null");
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APzExiTqXW_8e60fce6", "当前状态不允许撤销！"));
		}
		// Parent tasks are those whose nodeName equals that prevTask, i.e. the approval step
		// before the pending one.
		List<Task> parentTaskList = taskList.parallelStream().filter(vo -> createTaskList.get(0).getPrevTask().equals(vo.getNodeName())).collect(Collectors.toList());
		if (parentTaskList == null || parentTaskList.isEmpty()){
			// No parent task means the pending task came straight from the start, so only the
			// promoter may cancel, which removes the process.
			ProcessInstance processInstance = getProcessInstanceByRootProcessInstanceId(rootProcessInstanceId);
			if(!processInstance.getPromoter().contains(currentUser)){
				throw new ELSBootException(I18nUtil.translate("i18n_alert_RjAPQLzEjXtUzLnOqXUzW_587d0a4e", "只有当前流程状态的上级审批人才能撤销审批！"));
			}
			return AuditStatusEnum.AUDIT_NEW.getValue();
		}else if ( parentTaskList.size() > 1){
			// More than one task on the parent node gives no single assignee to rewind to, so
			// cancelling is refused.
			log.error("存在多个父节点，不允许撤销");
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APzExiTqXW_8e60fce6", "当前状态不允许撤销！"));
		}

		// Only the assignee of the parent step may pull the approval back.
		if (!parentTaskList.get(0).getAssignee().contains(currentUser)){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_RjAPQLzEjXtUzLnOqXUzW_587d0a4e", "只有当前流程状态的上级审批人才能撤销审批！"));
		}
		// Siblings share the same prevTask; if any of them is already Completed, another approver
		// of the step has approved and rewinding would undo that.
		List<Task> commonParentTaskList = taskList.parallelStream().filter(vo -> createTaskList.get(0).getPrevTask().equals(vo.getPrevTask())).collect(Collectors.toList());
		List<Task> commonParentTaskCompletedList = commonParentTaskList.parallelStream().filter(vo -> TaskState.Completed.equals(vo.getState())).collect(Collectors.toList());
		if (commonParentTaskCompletedList.size() > 0){
			log.error("存在其他者审批通过，不允许撤销！");
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APxiTqXW_d0263b9b", "当前不允许撤销！"));
		}

		// Passing every check means the process goes back one step and stays in progress.
		return AuditStatusEnum.AUDIT_DOING.getValue();
	}


	/** 撤销审批
	 * 1、如果撤销的是尚未经过审批的流程，删除当前审批流程
	 * 2、否则逆向到上级审批者，设置审批流程节点与上级一致，回转待审批
	 * 3、只有当前流程状态的上级审批人才能撤销审批
	 * 4、移除当前审批人员，回转到上级审批
	 *
	 * @param auditVO 审批参数，rootProcessInstanceId为必填项，auditOpinion（取消原因）为空时使用默认意见
	 * @return AuditOutputParamVO
	 */
	@Override
	public AuditOutputParamVO cancel(AuditInputParamVO auditVO) {
		//返回对象
		AuditOutputParamVO result = new AuditOutputParamVO();
		// Validation and rights checks run before any row is deleted or updated.
		if (auditVO.getRootProcessInstanceId() == null){
			throw new ELSBootException("rootProcessInstanceId" + I18nUtil.translate("i18n_alert_WWWWWWWWWxOLVW_c2c7a97", "不能为空！"));
		}
		long rootProcessInstanceId = auditVO.getRootProcessInstanceId();

		result.setProcessRootId(rootProcessInstanceId + "");

		LoginUser user = (LoginUser) SecurityUtils.getSubject().getPrincipal();
		String currentUser = user.getElsAccount() + "_" + user.getSubAccount() + "_";
		// A blank reason falls back to the fixed default opinion stored in history.
		String option = StringUtils.isEmpty(auditVO.getAuditOpinion())?"撤销审批":auditVO.getAuditOpinion();
		//校验，只有当前租户，当前提交人或上级审批人才可以撤销
		List<Task> taskList = getAllTaskListByRootProcessInstanceId(rootProcessInstanceId);

		Session session = context.getSession();
		// Throws on any refused case, so the mutations below only run for an allowed caller.
		String auditStatus = cancelCheckAndResult(session, taskList,
				rootProcessInstanceId, currentUser);

		// Recomputes the same Created list the check used; its first element decides the prevTask
		// that is deleted and rewound to.
		List<Task> createTaskList = taskList.parallelStream().filter(vo -> TaskState.Created.equals(vo.getState())).collect(Collectors.toList());

		// Read before the deletes below so its promoter and history instance id stay available
		// afterwards.
		ProcessInstance processInstance = getProcessInstanceByRootProcessInstanceId(rootProcessInstanceId);
		// Branch taken when the check returned the status for a process nobody has approved yet.
		if (auditStatus == AuditStatusEnum.AUDIT_NEW.getValue()){
			// 删除Task表数据
			ufloTaskMapper.deleteByPrevTask(createTaskList.get(0).getPrevTask(), rootProcessInstanceId);
			// 删除流程实例表数据
			ufloProcessInstanceMapper.deleteById(rootProcessInstanceId);

			// Records the cancellation as a history task copied from the pending task, with a new
			// id, the Canceled state and the reason.
			UfloHisTask hisTask = new UfloHisTask();
			BeanUtils.copyProperties(createTaskList.get(0), hisTask);
			hisTask.setId(IDGenerator.getInstance().nextId());
			hisTask.setTaskId(createTaskList.get(0).getId());
			hisTask.setHisProcessInstanceId(processInstance.getHistoryProcessInstanceId());

			hisTask.setEndDate(new Date());
			hisTask.setState(TaskState.Canceled.toString());
			hisTask.setType(createTaskList.get(0).getType().name());
			hisTask.setOpinion(option);

			ufloHisTaskMapper.insert(hisTask);
		}else {
			//获取根流程下的所有流程实例（含并行分支及子流程）
			List<ProcessInstance> processInstanceList = getProcessInstanceListByRootProcessInstanceId(rootProcessInstanceId);

			// 先删除所有并行分组及子流程实例的HistoryActivity实例表
			for (ProcessInstance instance : processInstanceList){
				// Clears the history activity of each instance's current node so the rewound nodes
				// can be entered again.
				ufloHisActivityMapper.deleteByNodeNameAndProcessId(instance.getCurrentNode(), instance.getId());
			}
			// Points the root instance's current node and task back at the parent node named by
			// the pending task's prevTask.
			UfloProcessInstanceVO instanceVO = new UfloProcessInstanceVO();
			instanceVO.setId(rootProcessInstanceId);
			// currentTask is given the same node name as currentNode.
			instanceVO.setCurrentNode(createTaskList.get(0).getPrevTask());
			instanceVO.setCurrentTask(instanceVO.getCurrentNode());
			ufloProcessInstanceMapper.updateById(instanceVO);

			// 删除非根流程的uflo_process_instance表数据
			List<Long> processInstanceIdList = createTaskList.parallelStream().filter(vo -> vo.getProcessInstanceId() != rootProcessInstanceId).map(Task::getProcessInstanceId).distinct().collect(Collectors.toList());
			if (processInstanceIdList.size() > 0){
				ufloProcessInstanceMapper.batchDeleteById(processInstanceIdList);
			}
			// 删除Task表数据
			ufloTaskMapper.deleteByPrevTask(createTaskList.get(0).getPrevTask(), rootProcessInstanceId);
			// Same parent lookup as in the check, which guaranteed exactly one element here.
			List<Task> parentTaskList = taskList.parallelStream().filter(vo -> createTaskList.get(0).getPrevTask().equals(vo.getNodeName())).collect(Collectors.toList());
			// Reopens the parent task: back to Created with progress 0 so its assignee sees it
			// pending again.
			UfloTask ufloTask = new UfloTask();
			ufloTask.setTaskId(parentTaskList.get(0).getId());
			ufloTask.setProgress(0);
			ufloTask.setState(TaskState.Created.toString());
			ufloTaskMapper.updateById(ufloTask);

			// Updates the parent node's history activity row of that task's process instance.
			UfloHisActivityVO activityVO = new UfloHisActivityVO();
			activityVO.setProcessInstanceId(parentTaskList.get(0).getProcessInstanceId());
			activityVO.setNodeName(parentTaskList.get(0).getNodeName());
			ufloHisActivityMapper.updateByNodeNameAndProcessId(activityVO);

			// The cancellation history row copies the reopened parent task, unlike the new-process
			// branch, which copies the pending task.
			UfloHisTask hisTask = new UfloHisTask();
			BeanUtils.copyProperties(parentTaskList.get(0), hisTask);
			hisTask.setId(IDGenerator.getInstance().nextId());
			hisTask.setTaskId(parentTaskList.get(0).getId());
			hisTask.setHisProcessInstanceId(processInstance.getHistoryProcessInstanceId());

			hisTask.setEndDate(new Date());
			hisTask.setState(TaskState.Canceled.toString());
			hisTask.setType(parentTaskList.get(0).getType().name());
			hisTask.setOpinion(option);

			ufloHisTaskMapper.insert(hisTask);
		}
		// 当前审批流程数据未进入待办前，或者已被删除，查询为null
		StringBuilder redisKey = new StringBuilder(UFLO_PREV_TASK_REDIS_KEY);
		// currentUser already ends in "_", so the key equals "key_prev_task#" +
		// elsAccount_subAccount_rootId as in complete.
		redisKey.append(currentUser).append(auditVO.getRootProcessInstanceId());
		List<Object> redisPrevTaskList = redisUtil.lGet(redisKey.toString(), 0L, Integer.MAX_VALUE);

		if(redisPrevTaskList !=null && redisPrevTaskList.size() >0) {
			// 移除已撤销节点的记录
			List<Object> resultPrevTaskList = redisPrevTaskList.parallelStream().filter(o->!o.equals(createTaskList.get(0).getPrevTask())).collect(Collectors.toList());
			redisUtil.lSet(redisKey.toString(), resultPrevTaskList);
		}

		// Reports the assignees of the pending tasks as they were before this cancellation.
		List<String> nextAuditUserList = createTaskList.parallelStream().map(Task::getAssignee).collect(Collectors.toList());
		result.setNextAuditUserList(nextAuditUserList);
		result.setSubmitUser(processInstance.getPromoter());
		result.setAuditStatus(auditStatus);
		result.setProcessRootId(rootProcessInstanceId + "");
		return result;
	}

	/* 您的审批申请已被拒绝
	1、只有当前审批人才能拒绝审批
	2、删除流程实例，审批状态设置为拒绝
	3、移除当前审批人、全部审批者*/

	/**
	 *
	 * @param auditVO 审批参数，rootProcessInstanceId为必填项，auditOpinion（拒绝原因）为空时使用默认意见
	 * @return AuditOutputParamVO
	 */
	@Override
	public AuditOutputParamVO reject(AuditInputParamVO auditVO) {
		//返回对象
		AuditOutputParamVO result = new AuditOutputParamVO();

		// Same input rule as complete and cancel.
		if (auditVO.getRootProcessInstanceId() == null){
			throw new ELSBootException("rootProcessInstanceId" + I18nUtil.translate("i18n_alert_WWWWWWWWWxOLVW_c2c7a97", "不能为空！"));
		}
		long rootProcessInstanceId = auditVO.getRootProcessInstanceId();
		result.setProcessRootId(rootProcessInstanceId + "");

		LoginUser user = (LoginUser) SecurityUtils.getSubject().getPrincipal();
		String currentUser = user.getElsAccount() + "_" + user.getSubAccount() + "_";
		// A blank reason falls back to the fixed default rejection opinion.
		String option = StringUtils.isEmpty(auditVO.getAuditOpinion())?"审批拒绝":auditVO.getAuditOpinion();
		// 校验，只有指定的待审批人才可以审批
		List<Task> taskList = getTaskListByRootProcessInstanceId(rootProcessInstanceId);
		// Read before the deletes below so the promoter and history instance id are still
		// available.
		ProcessInstance processInstance = getProcessInstanceByRootProcessInstanceId(rootProcessInstanceId);

		// Without pending tasks there is nothing to reject.
		if (taskList == null || taskList.isEmpty()){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APxiTtkW_d01e66a8", "当前不允许操作！"));
		}

		// Assignees of all pending tasks, used both for the rights check and for the reply.
		List<String> createUserList = taskList.parallelStream().filter(vo -> TaskState.Created.equals(vo.getState())).map(Task::getAssignee).collect(Collectors.toList());

		// True when no pending assignee contains the caller's prefix, which refuses the rejection.
		boolean userCheck = createUserList.stream().noneMatch(c -> c.contains(currentUser));

		if (userCheck){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_RjAPUzLnOFKUzW_d96f0c45", "只有当前审批人才能拒绝审批！"));
		}

		// The caller's own pending tasks; the first one supplies the history record.
		List<Task> createTaskList = taskList.parallelStream().filter(vo -> TaskState.Created.equals(vo.getState()))
				.filter(vo -> CharSequenceUtil.isNotBlank(vo.getAssignee()) && vo.getAssignee().contains(currentUser))
				.collect(Collectors.toList());

		// Rejection ends the process by deleting every instance and task under the root, branches
		// included.
		ufloProcessInstanceMapper.deleteByRootId(rootProcessInstanceId);

		ufloTaskMapper.deleteByRootId(rootProcessInstanceId);
		// Keeps a history trace built from the caller's task, with a new id and the reason.
		UfloHisTask hisTask = new UfloHisTask();
		BeanUtils.copyProperties(createTaskList.get(0), hisTask);
		hisTask.setId(IDGenerator.getInstance().nextId());
		hisTask.setTaskId(createTaskList.get(0).getId());
		hisTask.setHisProcessInstanceId(processInstance.getHistoryProcessInstanceId());

		hisTask.setEndDate(new Date());
		// Rejection is stored with the Withdraw state name.
		hisTask.setState(TaskState.Withdraw.name());
		hisTask.setType(createTaskList.get(0).getType().name());
		hisTask.setOpinion(option);

		ufloHisTaskMapper.insert(hisTask);

		StringBuilder redisKey = new StringBuilder(UFLO_PREV_TASK_REDIS_KEY);
		// Same key format as complete; the list is dropped because the process no longer exists.
		redisKey.append(currentUser).append(auditVO.getRootProcessInstanceId());

		redisUtil.del(redisKey.toString());
		
		// Reports the other pending approvers whose tasks were removed by the rejection, leaving
		// out the caller.
		result.setNextAuditUserList(createUserList.parallelStream().filter(o->!o.contains(currentUser)).collect(Collectors.toList()));
		result.setSubmitUser(processInstance.getPromoter());
		result.setAuditStatus(AuditStatusEnum.AUDIT_REJECT.getValue());
		result.setProcessRootId(rootProcessInstanceId + "");
		return result;
	}


}

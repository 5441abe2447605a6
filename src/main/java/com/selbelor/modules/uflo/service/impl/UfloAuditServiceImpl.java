/*
 * Front door for approval workflows: submit, complete, cancel and reject each validate the
 * request, resolve an AuditConfig for the tenant and business type, run the matching
 * UfloOptService step, then pass its result to the callback bean named in that config. These four
 * run in one hibernateTransactionManager transaction, so a runtime exception from the step or the
 * callback rolls both back. The list methods page through tasks, and hand-over writes a history
 * row and then reassigns the task.
 */
package com.selbelor.modules.uflo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.bstek.uflo.model.task.TaskState;
import com.bstek.uflo.utils.IDGenerator;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.uflo.entity.AuditConfig;
import com.selbelor.modules.uflo.mapper.UfloHisTaskMapper;
import com.selbelor.modules.uflo.mapper.UfloTaskMapper;
import com.selbelor.modules.uflo.service.AuditConfigService;
import com.selbelor.modules.uflo.service.AuditOptCallBackService;
import com.selbelor.modules.uflo.service.UfloAuditService;
import com.selbelor.modules.uflo.service.UfloOptService;
import com.selbelor.modules.uflo.vo.AuditInputParamVO;
import com.selbelor.modules.uflo.vo.AuditOutputParamVO;
import com.selbelor.modules.uflo.vo.UfloHisTask;
import com.selbelor.modules.uflo.vo.UfloTask;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.SecurityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description: 提交审批流实现类
 */

@Service
public class UfloAuditServiceImpl implements UfloAuditService {
	private static final Logger log = LoggerFactory.getLogger(UfloAuditServiceImpl.class);
	@Autowired
	private AuditConfigService auditConfigService;
	@Autowired
	private UfloOptService ufloOptService;
	@Autowired
	private UfloTaskMapper ufloTaskMapper;

	@Autowired
	private UfloHisTaskMapper ufloHisTaskMapper;

	@Autowired
	private ElsSubAccountService elsSubAccountService;

	/**
	 * 该类用于提交流程需提交审批，统一使用此类
	 * @param auditVO
	 */
	@Override
	@Transactional(value = "hibernateTransactionManager", rollbackFor = RuntimeException.class)
	public void submit(AuditInputParamVO auditVO) {
		//检查参数是否合法
		AuditConfig config = checkParamAndGetConfig(auditVO);
		// The process name comes from the configuration, not from the caller, and is stored on the
		// request so that the engine call below receives it.
		auditVO.setProcessName(config.getProcessName());
		//提交流程
		AuditOutputParamVO outputParamVO = ufloOptService.submit(auditVO);
		//回调方法处理
		AuditOptCallBackService callBackService = (AuditOptCallBackService) SpringContextUtils.getBean(config.getBeanName());
		// The callback bean is looked up by its configured name at call time; a bean that does not
		// implement AuditOptCallBackService fails the cast with a ClassCastException, and any
		// runtime exception here rolls back the engine step as well.
		callBackService.startCallBack(auditVO,outputParamVO);
	}

	/**
	 * 该方法用于处理流程
	 * @param auditVO
	 */
	@Override
	@Transactional(value = "hibernateTransactionManager", rollbackFor = RuntimeException.class)
	public void complete(AuditInputParamVO auditVO){
		AuditConfig config = checkParamAndGetConfig(auditVO);
		auditVO.setProcessName(config.getProcessName());
		AuditOutputParamVO outputParamVO = ufloOptService.complete(auditVO);
		AuditOptCallBackService callBackService = (AuditOptCallBackService) SpringContextUtils.getBean(config.getBeanName());
		callBackService.completeCallBack(auditVO,outputParamVO);

	}
	/**
	 * 该方法用于撤单
	 * @param auditVO
	 */
	@Override
	@Transactional(value = "hibernateTransactionManager", rollbackFor = RuntimeException.class)
	public void cancel(AuditInputParamVO auditVO){
		AuditConfig config = checkParamAndGetConfig(auditVO);
		auditVO.setProcessName(config.getProcessName());
		AuditOutputParamVO outputParamVO = ufloOptService.cancel(auditVO);
		AuditOptCallBackService callBackService = (AuditOptCallBackService) SpringContextUtils.getBean(config.getBeanName());
		callBackService.cancelCallBack(auditVO,outputParamVO);
	}

	/**
	 * 该方法用于拒绝审批
	 * @param auditVO
	 */
	@Override
	@Transactional(value = "hibernateTransactionManager", rollbackFor = RuntimeException.class)
	public void reject(AuditInputParamVO auditVO){
		AuditConfig config = checkParamAndGetConfig(auditVO);
		auditVO.setProcessName(config.getProcessName());
		AuditOutputParamVO outputParamVO = ufloOptService.reject(auditVO);
		AuditOptCallBackService callBackService = (AuditOptCallBackService) SpringContextUtils.getBean(config.getBeanName());
		callBackService.rejectCallBack(auditVO,outputParamVO);
	}

	/**
	 * Rejects an empty businessType or businessId, then loads the configuration for the current
	 * tenant and business type, falling back to tenant 100000. Example: tenant 200001 with type X
	 * and no rows queries again with 100000; if that is also empty, the caller gets the
	 * please-configure error.
	 */
	private AuditConfig checkParamAndGetConfig(AuditInputParamVO auditVO){
		AuditConfig config=null;
		if(StringUtils.isEmpty(auditVO.getBusinessType())){
			throw new ELSBootException("businessType"+I18nUtil.translate("i18n_alert_WWWWWWWWWxOLVW_c2c7a97","不能为空！"));
		}

		if(StringUtils.isEmpty(auditVO.getBusinessId())){
			throw new ELSBootException("businessId"+I18nUtil.translate("i18n_alert_WWWWWWWWWxOLVW_c2c7a97"," 不能为空！"));
		}

		LambdaQueryWrapper<AuditConfig> queryWrapper = new LambdaQueryWrapper<>();
		queryWrapper.eq(BaseEntity::getElsAccount,TenantContext.getTenant());
		queryWrapper.eq(AuditConfig::getBusinessType,auditVO.getBusinessType());

		List<AuditConfig> configList = auditConfigService.list(queryWrapper);

		//当前租户获取不到配置，则获取100000租户的配置
		if(configList.isEmpty()){
			// clear() drops both earlier conditions; without it the fallback query would require
			// two different elsAccount values at once and never match.
			queryWrapper.clear();
			queryWrapper.eq(BaseEntity::getElsAccount,"100000");
			queryWrapper.eq(AuditConfig::getBusinessType,auditVO.getBusinessType());
			configList = auditConfigService.list(queryWrapper);
			if(configList.isEmpty()){
				throw new ELSBootException(I18nUtil.translate("i18n_alert_VWERUzAcW_aaa95027","请先配置审批类型！"));
			}
		}
		// When several rows match, only the first one returned is used; the query sets no
		// ordering, so the database decides which row that is.
		config=configList.get(0);

		// Both fields are required because the public methods use processName for the engine step
		// and beanName for the callback lookup without checking them again.
		if(StringUtils.isEmpty(config.getProcessName())){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_UzERNSWWWWWWWWWWWWWxOLVW_e05e1c99","审批配置错误！${0} 不能为空！",new String[]{"ProcessName"}));
		}
		if(StringUtils.isEmpty(config.getBeanName())){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_UzERNSWWWWWWWWWWWWWxOLVW_e05e1c99","审批配置错误！${0} 不能为空！",new String[]{"BeanName"}));
		}

		return config;
	}

	/**
	 * 获取待办流程，分页显示
	 * @param task
	 * @return
	 */
	@Override
	public IPage<UfloTask> todoPagelist(UfloTask task) {
		LoginUser user = (LoginUser) SecurityUtils.getSubject().getPrincipal();
		// The backslashes put elsAccount\_subAccount\_ into the filter, the form SQL LIKE uses for
		// literal underscores; it carries no real name, whereas optDeliverTo writes assignees as
		// elsAccount_subAccount_realname.
		task.setAssignee(user.getElsAccount()+"\\_"+user.getSubAccount()+"\\_");
		task.setState(TaskState.Created.name());
		List<UfloTask> list = ufloTaskMapper.findPageList(task);
		// The count runs with the same filters as the list, so it is the total across all pages
		// rather than the size of this page.
		int count = ufloTaskMapper.findPageListCount(task);
		IPage<UfloTask> page=new Page(task.getFromIndex(),task.getPageSize());
		page.setRecords(list);
		page.setSize(count);
		page.setTotal(count);
		return page;
	}

	/**
	 * 获取已办流程，分页显示
	 * @param task
	 * @return
	 */
	@Override
	public IPage<UfloHisTask> donePagelist(UfloHisTask task) {
		LoginUser user = (LoginUser) SecurityUtils.getSubject().getPrincipal();
		//查询已办
		task.setAssignee(user.getElsAccount()+"\\_"+user.getSubAccount()+"\\_");
		List<UfloHisTask> list = ufloHisTaskMapper.findPageList(task);
		int count = ufloHisTaskMapper.findPageListCount(task);
		IPage<UfloHisTask> page=new Page(task.getFromIndex(),task.getPageSize());
		page.setRecords(list);
		page.setSize(count);
		page.setTotal(count);
		return page;
	}
	/**
	 * 审批历史记录
	 * @param task
	 * @return
	 */
	@Override
	public IPage<UfloHisTask> auditHislist(UfloHisTask task) {
		// No user filter is added here; the result is limited only by the criteria the caller put
		// on the task.
		List<UfloHisTask> list = ufloHisTaskMapper.findPageList(task);
		int count = ufloHisTaskMapper.findPageListCount(task);
		IPage<UfloHisTask> page=new Page(task.getFromIndex(),task.getPageSize());
		page.setRecords(list);
		page.setSize(count);
		page.setTotal(count);
		return page;
	}

	/**
	 * 转办
	 * @param task
	 */
	@Override
	@Transactional
	public void deliverTo(UfloTask task){
		String receiveId = task.getReceiveId();
		// The source is the logged-in sub-account and the target is the account named by
		// receiveId; getById returns null for an unknown id, which makes optDeliverTo fail when it
		// reads the real name.
		ElsSubAccount sourceAccount=elsSubAccountService.getById(SysUtil.getLoginUser().getId());
		ElsSubAccount targetAccount=elsSubAccountService.getById(receiveId);
		optDeliverTo(task,sourceAccount,targetAccount);
	}
	/**
	 * 转办
	 * @param task
	 */
	@Override
	public void optDeliverTo(UfloTask task, ElsSubAccount sourceAccount, ElsSubAccount targetAccount){
		String option=sourceAccount.getRealname()+" 转办给 "+targetAccount.getRealname() ;
		UfloHisTask hisTask = new UfloHisTask();
		// Copies every matching property from the live task first, then replaces the id, so the
		// history row gets a fresh id instead of reusing the task's id.
		BeanUtils.copyProperties(task,hisTask);
		hisTask.setId(IDGenerator.getInstance().nextId()); //历史任务ID使用ufo的ID生成规则
		hisTask.setTaskId(task.getTaskId());
		hisTask.setEndDate(new Date());
		// State deliverTo marks this history row as a hand-over rather than a normal approval
		// step.
		hisTask.setState("deliverTo");
		hisTask.setType(task.getType());
		hisTask.setOpinion(option);
		ufloHisTaskMapper.insert(hisTask);
		// The history row is written before the reassignment, so it keeps the original task data.
		// This method declares no transaction of its own, so inside deliverTo both writes share
		// that method's transaction.
		task.setAssignee(targetAccount.getElsAccount()+"_"+targetAccount.getSubAccount()+"_"+targetAccount.getRealname());
		ufloTaskMapper.updateAssigneeById(task);
	}



}

/*
 * Keeps system deployment apply records, the module progress rows under them, and the server fee
 * records worked out for them. Saving copies the incoming view object into an entity, gives it a
 * new apply number and a customer name, and fills a missing contact person from the logged-in
 * user. Updating replaces all progress rows for the apply. The down-serve and finish actions save
 * a new status first and then call calculate, which reads the apply back from the database by id
 * and rebuilds its fee items by billing cycle. init creates a prd row and a test row for each
 * project record and copies module progress rows onto both.
 */
package com.selbelor.modules.project.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.api.dto.ElsEmailConfigDTO;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.email.ElsEmailBuilder;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.contract.service.SalesContractApiService;
import com.selbelor.modules.email.EmailSendService;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;
import com.selbelor.modules.project.entity.BpDeployModuleProgress;
import com.selbelor.modules.project.entity.BpServerFeesHead;
import com.selbelor.modules.project.entity.BpServerFeesItem;
import com.selbelor.modules.project.entity.BpSystemDeployApply;
import com.selbelor.modules.project.entity.ProjectBaseInfo;
import com.selbelor.modules.project.enumerate.SystemDeployApplyStatusEnum;
import com.selbelor.modules.project.enumerate.SystemDeployedModeEnum;
import com.selbelor.modules.project.mapper.BpSystemDeployApplyMapper;
import com.selbelor.modules.project.service.BpDeployModuleProgressService;
import com.selbelor.modules.project.service.BpServerFeesHeadService;
import com.selbelor.modules.project.service.BpServerFeesItemService;
import com.selbelor.modules.project.service.BpSystemDeployApplyService;
import com.selbelor.modules.project.service.ProjectBaseInfoService;
import com.selbelor.modules.project.utils.DateUtils;
import com.selbelor.modules.project.vo.BpServerFeesCalculateVO;
import com.selbelor.modules.project.vo.BpSystemDeployApplyVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.beetl.core.GroupTemplate;
import org.beetl.core.Template;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 系统部署申请表
 */
@Service
public class BpSystemDeployApplyServiceImpl extends BaseServiceImpl<BpSystemDeployApplyMapper, BpSystemDeployApply> implements BpSystemDeployApplyService {

	private static final Logger logger = LoggerFactory.getLogger(BpSystemDeployApplyServiceImpl.class);

	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;
	/**
	 * Spring injects a lazy proxy here, so the real sales contract service is looked up on first
	 * use, not when this bean is built.
	 */
	@Autowired
	@Lazy
	private SalesContractApiService salesContractApiService;

	@Autowired
	private ProjectBaseInfoService projectBaseInfoService;
	@Autowired
	private BpDeployModuleProgressService bpDeployModuleProgressService;

	@Autowired
	private BpServerFeesHeadService bpServerFeesHeadService;
	@Autowired
	private BpServerFeesItemService bpServerFeesItemService;

	/**
	 * Injected as the concrete implementation class; calculate uses it to split the time from
	 * deployment to downtime into billing cycles.
	 */
	@Autowired
	private BpServerFeesCalculateServiceImpl bpServerFeesCalculateService;

	@Autowired
	private EmailSendService emailSendService;

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveBpSystemDeployApply(BpSystemDeployApplyVO vo) {
		BpSystemDeployApply bpSystemDeployApply = new BpSystemDeployApply();
		BeanUtils.copyProperties(vo, bpSystemDeployApply);
		// Each call asks the code service for the next value of the systemDeployApplyNumber
		// sequence. The entity is passed in, presumably as context for building the number.
		String applyNumber = invokeBaseRpcService.getNextCode("systemDeployApplyNumber", bpSystemDeployApply);
		bpSystemDeployApply.setApplyNumber(applyNumber);

		handleDockingPeople(bpSystemDeployApply);

		/**
		 * 通过关联合同获取"客户名称"
		 */
		Object salesContract = salesContractApiService.getById(bpSystemDeployApply.getParentContractBaseinfoId());
		if (salesContract != null) {
			// The contract comes back as an untyped object, so it goes through a JSON round trip
			// to become a Map. If the customerName key is absent, the + "" concatenation stores
			// the literal text null.
			Map map = JSON.parseObject(JSON.toJSONString(salesContract), Map.class);
			String customerName = map.get("customerName") + "";
			bpSystemDeployApply.setCustomerName(customerName);
		}
		// Every new apply starts in NEW status, whatever status the view object carried.
		bpSystemDeployApply.setStatus(SystemDeployApplyStatusEnum.NEW.getValue());
		// The insert must run before the progress rows are saved, because it fills in the id they
		// use as headId.
		baseMapper.insert(bpSystemDeployApply);
		insertBpDeployModuleProgress(bpSystemDeployApply, vo.getProgressList());

		// Passes the generated id back to the caller through the same view object.
		vo.setId(bpSystemDeployApply.getId());
	}

	/**
	 * 部署申请的"对接人"为空时默认是当前登录用户
	 *
	 * @param bpSystemDeployApply
	 */
	private void handleDockingPeople(BpSystemDeployApply bpSystemDeployApply) {

		// A contact person name that is already present is kept, even when dockingPeopleId is
		// empty. Only an empty name makes both the name and the id come from the login user.
		if (!StringUtils.isEmpty(bpSystemDeployApply.getDockingPeople())) {
			return;
		}

		LoginUser loginUser = SysUtil.getLoginUser();
		bpSystemDeployApply.setDockingPeople(loginUser.getRealname());
		bpSystemDeployApply.setDockingPeopleId(loginUser.getId());

	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateBpSystemDeployApply(BpSystemDeployApplyVO vo) {
		// Copying into a fresh entity means that fields left null in the view object are handed to
		// updateById as null.
		BpSystemDeployApply bpSystemDeployApply = new BpSystemDeployApply();
		BeanUtils.copyProperties(vo, bpSystemDeployApply);

		String projectId = bpSystemDeployApply.getProjectId();

		// 检查信息是否完整
		this.checkData(projectId);

		handleDockingPeople(bpSystemDeployApply);

		baseMapper.updateById(bpSystemDeployApply);
		// Progress rows are replaced as a whole. All existing rows for this apply are deleted and
		// the submitted list is inserted again with new ids, so an empty list leaves the apply
		// with no progress rows.
		bpDeployModuleProgressService.deleteByMainId(vo.getId());
		insertBpDeployModuleProgress(bpSystemDeployApply, vo.getProgressList());
	}


	/**
	 * 检查信息是否完整
	 */
	private void checkData(String projectId) {

		// Validation runs only when the apply names a project and that project exists. Otherwise
		// the update goes ahead without checks.
		if (StringUtils.isEmpty(projectId)) {
			return;
		}

		ProjectBaseInfo projectBaseInfo = projectBaseInfoService.getById(projectId);
		if (projectBaseInfo == null) {
			return;
		}

		// Both the project chief inspector id and the project manager id must be set, or the whole
		// update fails with a message naming the missing field.
		if (StringUtils.isEmpty(projectBaseInfo.getProjectChiefInspectorId())) {
			throw new ELSBootException("项目总监不存在, 请维护'项目信息'的项目总监信息!");
		}

		if (StringUtils.isEmpty(projectBaseInfo.getProjectManagerId())) {
			throw new ELSBootException("项目经理不存在, 请维护'项目信息'的项目经理信息!");
		}


	}

	private void insertBpDeployModuleProgress(BpSystemDeployApply bpSystemDeployApply, List<BpDeployModuleProgress> progressList) {
		if (CollectionUtils.isEmpty(progressList)) {
			return;
		}
		// Every row is pointed at the apply, takes system parameters from the apply through
		// setSysParam, and gets a null id so that saveBatch inserts it as a new row rather than
		// reusing an id from the client. toElsAccount is reset to an empty string.
		for (BpDeployModuleProgress progress : progressList) {
			progress.setHeadId(bpSystemDeployApply.getId());
			SysUtil.setSysParam(progress, bpSystemDeployApply);
			progress.setId(null);
			progress.setToElsAccount("");
		}
		// Rows are written in batches of up to 2000.
		bpDeployModuleProgressService.saveBatch(progressList, 2000);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delBpSystemDeployApply(String id) {
		// The progress rows go in the same transaction, so deleting an apply does not leave its
		// progress rows behind.
		baseMapper.deleteById(id);
		bpDeployModuleProgressService.deleteByMainId(id);
	}

	@Override
	public void delBatchBpSystemDeployApply(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void calculate(BpSystemDeployApply bpSystemDeployApply) {

		String id = bpSystemDeployApply.getId();

		// Only the id of the argument is used. The record is read back from the database, so
		// callers must save any changes such as downtime or status before calling.
		bpSystemDeployApply = getById(id);


		/**
		 * 本地项目不计算
		 */
		if ("local".equals(bpSystemDeployApply.getDeploymentLocation())) {
			return;
		}
		/**
		 * 私有不计算
		 */
		if ("Private".equals(bpSystemDeployApply.getDeploymentLocation())) {
			return;
		}

		LambdaQueryWrapper<BpServerFeesHead> lambdaQueryWrapper = new LambdaQueryWrapper<>();
		lambdaQueryWrapper.eq(BpServerFeesHead::getDeployId, id);

		// There is at most one fee head per deployment, found by deployId. A missing head is
		// created and saved at once. An existing head keeps its id, and its old items are deleted
		// so that running the calculation again does not double them.
		BpServerFeesHead head = bpServerFeesHeadService.getOne(lambdaQueryWrapper);
		if (head == null) {
			head = createServerFeesHead(id, bpSystemDeployApply);
		} else {
			/**
			 * 先删除之前的详情数据
			 */
			bpServerFeesItemService.deleteByMainId(head.getId());
		}

		String systemDeployedMode = bpSystemDeployApply.getSystemDeployedMode();
		Date downtime = bpSystemDeployApply.getDowntime();
		// The end of the billing range is the downtime, or now if it is missing or lies in the
		// future. For example, a downtime set for next month bills only up to today.
		if (downtime == null) {
			downtime = new Date();
		}

		if (downtime.after(new Date())) {
			/**
			 * 如果下服时间在今天之后 则默认为今天
			 */
			downtime = new Date();
		}

		// The start and end dates both pass through DateUtils.formatDate before getCycleList
		// splits the range into per-cycle intervals.
		downtime = DateUtils.formatDate(downtime);

		Date deployDatetime = bpSystemDeployApply.getDeployDatetime();

		deployDatetime = DateUtils.formatDate(deployDatetime);

		List<BpServerFeesCalculateVO> cycleList = bpServerFeesCalculateService.getCycleList(deployDatetime, downtime);

		List<BpServerFeesItem> items = new ArrayList<>();
		if (!CollectionUtils.isEmpty(cycleList)) {
			for (BpServerFeesCalculateVO calculateVO : cycleList) {
				BpServerFeesItem item = new BpServerFeesItem();
				BeanUtils.copyProperties(calculateVO, item);
				// Project details and the deployment time come from the head, not from the apply
				// just loaded. For an existing head these are the values copied when the head was
				// first created.
				item.setHeadId(head.getId());
				item.setDeployId(bpSystemDeployApply.getId());
				item.setProjectId(head.getProjectId());
				item.setProjectName(head.getProjectName());
				item.setProjectNumber(head.getProjectNumber());
				item.setProjectEnvironment(head.getProjectEnvironment());
				item.setSystemDeployedMode(head.getSystemDeployedMode());
				item.setDeployDatetime(head.getDeployDatetime());

				if (calculateVO.getIntervalStart() != null && calculateVO.getIntervalEnd() != null) {
					item.setBillingDate(calculateVO.getIntervalStart().toDateStr() + " ~ " + calculateVO.getIntervalEnd().toDateStr());
				}

				// The day count used here is one more than getIntervalDates returns. For example,
				// a reported 29 becomes 30 and bills as a full month.
				long intervalDates = calculateVO.getIntervalDates() + 1;


				/**
				 * 如果是30 或者31（二月为28或29），则直接是对应的金额
				 */
				if (30 == intervalDates || 31 == intervalDates || (2 == calculateVO.getNowMonth() && (28 == intervalDates || 29 == intervalDates))) {
					BigDecimal amount = getStandAmount(systemDeployedMode);
					item.setAmount(amount);
				} else {
					/**
					 * 否则需要按照比例计算
					 */
					BigDecimal intervalDatesDecimal = new BigDecimal(intervalDates + "");
					BigDecimal month = new BigDecimal("30");
					BigDecimal standAmount = getStandAmount(systemDeployedMode);
					// A partial cycle is charged rate × days / 30, kept to 2 decimals with
					// rounding mode 4 (HALF_UP). For example, 10 days in MONOMER mode gives 2000 ×
					// 10 / 30 = 666.67, and 15 days in CONTAINER mode gives 1500.00.
					BigDecimal amount = standAmount.multiply(intervalDatesDecimal).divide(month, 2, 4);
					item.setAmount(amount);
				}

				items.add(item);
			}
		}

		if (!CollectionUtils.isEmpty(items)) {
			// 保存详细信息
			bpServerFeesItemService.saveBatch(items);

			// The head total is the sum of all item amounts, skipping nulls and starting from
			// zero. The head is written only when at least one item was produced.
			BigDecimal amount = items.parallelStream().filter(item -> item.getAmount() != null).map(BpServerFeesItem::getAmount).reduce(BigDecimal.ZERO, BigDecimal::add);

			// 更新总服务费用
			head.setServerFees(amount);
			bpServerFeesHeadService.updateById(head);
		}

		return;
	}


	private BpServerFeesHead createServerFeesHead(String id, BpSystemDeployApply bpSystemDeployApply) {

		BpServerFeesHead head = new BpServerFeesHead();
		// The head takes every matching property from the apply, such as project fields and deploy
		// mode. Its id and audit fields are then cleared so that save assigns a new id and fresh
		// creator and updater values.
		BeanUtils.copyProperties(bpSystemDeployApply, head);

		head.setDeployId(id);
		head.setId(null);
		head.setCreateById(null);
		head.setCreateBy(null);
		head.setCreateTime(null);

		head.setUpdateById(null);
		head.setUpdateBy(null);
		head.setUpdateTime(null);

		/**
		 * 设置默认单据模板
		 */
		List<TemplateHeadDTO> templateHeadDTOList = invokeBaseRpcService.getDefaultTemplateByType("serverFees");
		// If the template service returns several default serverFees templates, the first one is
		// used. If it returns none, the template fields stay unset.
		if (!CollectionUtils.isEmpty(templateHeadDTOList)) {
			Optional<TemplateHeadDTO> templateHeadOptional = templateHeadDTOList.stream().findFirst();
			TemplateHeadDTO templateHead = templateHeadOptional.get();

			head.setTemplateAccount(templateHead.getElsAccount());
			head.setTemplateName(templateHead.getTemplateName());
			head.setTemplateNumber(templateHead.getTemplateNumber());
			head.setTemplateVersion(templateHead.getTemplateVersion());
		}
		// 保存头表信息
		bpServerFeesHeadService.save(head);

		return head;
	}

	private BigDecimal getStandAmount(String systemDeployedMode) {
		// The monthly rate defaults to 1 for any deploy mode that is not one of the four listed,
		// including a null mode.
		BigDecimal amount = BigDecimal.ONE;
		if (SystemDeployedModeEnum.MONOMER.getKey().equals(systemDeployedMode) || SystemDeployedModeEnum.MONOLITHIC_CLUSTERS.getKey().equals(systemDeployedMode)) {
			/**
			 * 单体或单体集群，则是2000
			 */
			amount = new BigDecimal("2000");
		} else if (SystemDeployedModeEnum.CONTAINER.getKey().equals(systemDeployedMode) || SystemDeployedModeEnum.CONTAINER_K8S_CLUSTER.getKey().equals(systemDeployedMode)) {
			/**
			 * 容器或容器K8S集群，则是3000
			 */
			amount = new BigDecimal("3000");
		}
		return amount;
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void downServe(BpSystemDeployApply bpSystemDeployApply) {

		// The status and the downtime must be saved before calculate, because calculate reads the
		// apply back and uses the stored downtime as the end of billing.
		bpSystemDeployApply.setStatus(SystemDeployApplyStatusEnum.DOWN_SERVE.getValue());
		if (bpSystemDeployApply.getDowntime() == null) {
			bpSystemDeployApply.setDowntime(new Date());
		}
		// A downtime the caller already set is kept. Only a missing one becomes the current time.
		this.updateById(bpSystemDeployApply);

		this.calculate(bpSystemDeployApply);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void handleFinish(BpSystemDeployApply bpSystemDeployApply) {

		bpSystemDeployApply.setStatus(SystemDeployApplyStatusEnum.DONE.getValue());

		LoginUser loginUser = SysUtil.getLoginUser();
		// The logged-in user who closes the apply is recorded as its deployer.
		bpSystemDeployApply.setDeployerId(loginUser.getId());
		bpSystemDeployApply.setDeployerName(loginUser.getRealname());

		this.updateById(bpSystemDeployApply);

		this.calculate(bpSystemDeployApply);

		// The record is read again after calculate so that the email uses the stored account,
		// creator and project name rather than whatever partial object the caller passed in.
		bpSystemDeployApply = getById(bpSystemDeployApply.getId());

		this.sendEmail(bpSystemDeployApply);
	}


	private void sendEmail(BpSystemDeployApply bpSystemDeployApply) {
		// The email goes to the apply's creator. checkBindEmail runs first, before getEmail is
		// called to look up that creator's address.
		emailSendService.checkBindEmail(bpSystemDeployApply.getElsAccount(), bpSystemDeployApply.getCreateBy());

		String email = emailSendService.getEmail(bpSystemDeployApply.getElsAccount(), bpSystemDeployApply.getCreateBy());
		String projectName = bpSystemDeployApply.getProjectName();

		// Fetches the email server configuration for a fixed configuration code.
		ElsEmailConfigDTO config = invokeBaseRpcService.getEmailConfig("1517606");
		String subject = "系统部署申请审批通过提醒";

		Map<String, Object> params = new HashMap<>();
		params.put("projectName", projectName);
		GroupTemplate groupTemplate = new GroupTemplate();

		// The body is the Beetl template bpSystemDeployApplyFinish.html, rendered with projectName
		// as its only bound variable, and sent with the HTML flag set to true.
		Template template = groupTemplate.getTemplate("bpSystemDeployApplyFinish.html");

		template.binding(params);
		String render = template.render();
		ElsEmailBuilder.sendEmailWithEp(config, email, subject, render, "service@mail.example", true);
	}


	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public List<BpSystemDeployApply> init() {
		// The project service supplies one candidate apply per project. An empty result ends the
		// method before anything is deleted.
		List<BpSystemDeployApply> list = projectBaseInfoService.init();

		if (CollectionUtils.isEmpty(list)) {
			return new ArrayList<>();
		}

		/**
		 * 先删除之前的,防止重复插入
		 */
		LambdaQueryWrapper<BpSystemDeployApply> applyLambdaQueryWrapper = new LambdaQueryWrapper<>();
		List<String> createByList = new ArrayList<>();
		createByList.add("demouser");
		createByList.add("system");
		// Earlier seeded rows are removed before the new ones are inserted. These are the applies
		// whose creator is one of two fixed names, and delBpSystemDeployApply also deletes their
		// progress rows.
		applyLambdaQueryWrapper.in(BpSystemDeployApply::getCreateBy, createByList);

		List<BpSystemDeployApply> existList = this.list(applyLambdaQueryWrapper);
		if (!CollectionUtils.isEmpty(existList)) {
			Set<String> ids = existList.stream().map(BpSystemDeployApply::getId).collect(Collectors.toSet());
			for (String id : ids) {
				delBpSystemDeployApply(id);
			}
		}

		List<BpSystemDeployApply> resultList = new ArrayList<>();

		List<String> ids = new ArrayList<>();

		Map<String, String> prdMap = new HashMap<>();
		Map<String, String> testMap = new HashMap<>();

		PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService = SpringContextUtils.getBean(PurchaseOrganizationInfoRpcService.class);
		// On the incoming rows, affiliatedDepartmentName holds an organization id. All the ids are
		// resolved in one call and mapped id → orgName. An id that is not found keeps its raw
		// value.
		Set<String> departmentIds = list.stream().map(BpSystemDeployApply::getAffiliatedDepartmentName).collect(Collectors.toSet());

		List<PurchaseOrganizationInfoDTO> organizationInfoDTOList = purchaseOrganizationInfoRpcService.listByIds(new ArrayList<>(departmentIds));
		Map<String, String> departmentMap = new HashMap<>();
		if (!CollectionUtils.isEmpty(organizationInfoDTOList)) {
			for (PurchaseOrganizationInfoDTO organizationInfoDTO : organizationInfoDTOList) {
				departmentMap.put(organizationInfoDTO.getId(), organizationInfoDTO.getOrgName());
			}
		}

		for (BpSystemDeployApply bpSystemDeployApply : list) {
			BpSystemDeployApply prd = new BpSystemDeployApply();
			BeanUtils.copyProperties(bpSystemDeployApply, prd);

			String applyNumberPrd = invokeBaseRpcService.getNextCode("systemDeployApplyNumber", bpSystemDeployApply);
			prd.setApplyNumber(applyNumberPrd);
			// Ids are generated before saving so that prdMap and testMap can link each parent
			// contract id to the new apply ids. If two projects share a contract id, the later
			// one's ids replace the earlier ones in the maps.
			prd.setId(IdWorker.getIdStr());

			prdMap.put(prd.getParentContractBaseinfoId(), prd.getId());

			/**
			 * 转换"公司名称"
			 */
			String departmentName = departmentMap.get(prd.getAffiliatedDepartmentName());
			if (!StringUtils.isEmpty(departmentName)) {
				prd.setAffiliatedDepartmentName(departmentName);
			}


			prd.setProjectEnvironment("prd");
			// The seeded rows are credited to the project manager as creator.
			prd.setCreateBy(bpSystemDeployApply.getProjectManagerName());
			prd.setCreateById(bpSystemDeployApply.getProjectManagerId());

			resultList.add(prd);

			BpSystemDeployApply test = new BpSystemDeployApply();
			BeanUtils.copyProperties(bpSystemDeployApply, test);

			// The test row gets its own apply number from a second call to the sequence, so each
			// project takes up two numbers.
			String applyNumberTest = invokeBaseRpcService.getNextCode("systemDeployApplyNumber", bpSystemDeployApply);
			test.setApplyNumber(applyNumberTest);
			test.setId(IdWorker.getIdStr());

			testMap.put(test.getParentContractBaseinfoId(), test.getId());


			/**
			 * 转换"公司名称"
			 */
			String departmentNameTest = departmentMap.get(test.getAffiliatedDepartmentName());
			if (!StringUtils.isEmpty(departmentNameTest)) {
				test.setAffiliatedDepartmentName(departmentNameTest);
			}

			test.setProjectEnvironment("test");
			test.setCreateBy(bpSystemDeployApply.getProjectManagerName());
			test.setCreateById(bpSystemDeployApply.getProjectManagerId());

			resultList.add(test);

			// Only non-empty contract ids are passed on to initItem.
			if (!StringUtils.isEmpty(bpSystemDeployApply.getParentContractBaseinfoId())) {
				ids.add(bpSystemDeployApply.getParentContractBaseinfoId());
			}
		}

		this.saveBatch(resultList);

		List<BpDeployModuleProgress> progressList = new ArrayList<>();

		/**
		 * 在初始化模块进度的部分
		 */
		List<BpDeployModuleProgress> itemList = bpDeployModuleProgressService.initItem(ids);
		if (!CollectionUtils.isEmpty(itemList)) {
			for (BpDeployModuleProgress progress : itemList) {
				// Each matched template row is cloned once for the prd apply and once for the test
				// apply. Each clone gets the new head id, toElsAccount set from its own
				// elsAccount, and a null id so that saveBatch inserts new rows.
				String prdHeadId = prdMap.get(progress.getHeadId());

				if (!StringUtils.isEmpty(prdHeadId)) {
					BpDeployModuleProgress prd = new BpDeployModuleProgress();
					BeanUtils.copyProperties(progress, prd);
					prd.setHeadId(prdHeadId);
					prd.setToElsAccount(prd.getElsAccount());
					prd.setId(null);
					progressList.add(prd);
				}

				String testHeadId = testMap.get(progress.getHeadId());
				if (!StringUtils.isEmpty(testHeadId)) {
					BpDeployModuleProgress test = new BpDeployModuleProgress();
					BeanUtils.copyProperties(progress, test);
					test.setHeadId(testHeadId);
					test.setToElsAccount(test.getElsAccount());
					test.setId(null);
					progressList.add(test);
				}
			}
		}

		if (!CollectionUtils.isEmpty(progressList)) {
			bpDeployModuleProgressService.saveBatch(progressList);
		}

		return resultList;
	}

	@Override
	public void handleReturn(BpSystemDeployApply bpSystemDeployApply) {
		// A returned apply gets no fee calculation. Its status is saved first, and the full row is
		// then read back so the notification has the stored account and creator.
		bpSystemDeployApply.setStatus(SystemDeployApplyStatusEnum.RETURNED.getValue());
		this.updateById(bpSystemDeployApply);

		bpSystemDeployApply = this.getById(bpSystemDeployApply.getId());

		emailSendService.checkBindEmail(bpSystemDeployApply.getElsAccount(), bpSystemDeployApply.getCreateBy());


		// Sends a message through the base service, using the apply's account for both account
		// arguments and the creator as recipient, together with the record, an empty string, the
		// systemDeployApply business type and the handleReturn action.
		super.sendMsg(bpSystemDeployApply.getElsAccount(), bpSystemDeployApply.getElsAccount(), bpSystemDeployApply.getCreateBy(),
				bpSystemDeployApply, "", "systemDeployApply", "handleReturn");
	}
}

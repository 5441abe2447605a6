/*
 * Maintains a purchase survey and its child tables: the head, its question rows with their
 * options, respondent items and respondent answer rows. saveMain and updateMain write the head and
 * then pass every child list to insertData, which stamps each child with the head id and
 * batch-saves it through beans taken from the Spring context; updateMain first deletes old
 * children. publish either builds a respondent item plus private question and option copies per
 * answer row and sends a message, or posts an open notice, then marks the head published.
 * createFromPanshi puts a fixed user and tenant on the thread and then calls saveMain and publish
 * in that order.
 */
package com.selbelor.modules.survey.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.BusMessageVO;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.notice.api.enumerate.NoticeScopeEnum;
import com.selbelor.modules.notice.entity.PurchaseNotice;
import com.selbelor.modules.notice.service.PurchaseNoticeService;
import com.selbelor.modules.survey.entity.PurchaseSurveyAnswer;
import com.selbelor.modules.survey.entity.PurchaseSurveyAnswerLibrary;
import com.selbelor.modules.survey.entity.PurchaseSurveyAnswerOption;
import com.selbelor.modules.survey.entity.PurchaseSurveyHead;
import com.selbelor.modules.survey.entity.PurchaseSurveyItem;
import com.selbelor.modules.survey.entity.PurchaseSurveyLibrary;
import com.selbelor.modules.survey.entity.PurchaseSurveyOption;
import com.selbelor.modules.survey.enumerate.ServeyItemStatusEnum;
import com.selbelor.modules.survey.enumerate.ServeyScopeEnum;
import com.selbelor.modules.survey.enumerate.ServeyStatusEnum;
import com.selbelor.modules.survey.mapper.PurchaseSurveyAnswerLibraryMapper;
import com.selbelor.modules.survey.mapper.PurchaseSurveyAnswerMapper;
import com.selbelor.modules.survey.mapper.PurchaseSurveyAnswerOptionMapper;
import com.selbelor.modules.survey.mapper.PurchaseSurveyHeadMapper;
import com.selbelor.modules.survey.mapper.PurchaseSurveyItemMapper;
import com.selbelor.modules.survey.mapper.PurchaseSurveyLibraryMapper;
import com.selbelor.modules.survey.mapper.PurchaseSurveyOptionMapper;
import com.selbelor.modules.survey.service.PurchaseSurveyAnswerLibraryService;
import com.selbelor.modules.survey.service.PurchaseSurveyAnswerOptionService;
import com.selbelor.modules.survey.service.PurchaseSurveyAnswerService;
import com.selbelor.modules.survey.service.PurchaseSurveyHeadService;
import com.selbelor.modules.survey.service.PurchaseSurveyItemService;
import com.selbelor.modules.survey.service.PurchaseSurveyLibraryService;
import com.selbelor.modules.survey.service.PurchaseSurveyOptionService;
import com.selbelor.modules.survey.vo.PurchaseSurveyHeadVO;
import com.google.common.collect.Lists;

import javax.annotation.Resource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 问卷调查头信息
 */
@Service
public class PurchaseSurveyHeadServiceImpl extends BaseServiceImpl<PurchaseSurveyHeadMapper, PurchaseSurveyHead> implements PurchaseSurveyHeadService {

	@Resource
	private PurchaseSurveyHeadMapper purchaseSurveyHeadMapper;
	@Resource
	private PurchaseSurveyLibraryMapper purchaseSurveyLibraryMapper;
	@Resource
	private PurchaseSurveyOptionMapper purchaseSurveyOptionMapper;
	@Resource
	private PurchaseSurveyItemMapper purchaseSurveyItemMapper;
	@Resource
	private PurchaseSurveyAnswerMapper purchaseSurveyAnswerMapper;

	@Resource
	private PurchaseSurveyAnswerLibraryMapper purchaseSurveyAnswerLibraryMapper;
	@Resource
	private PurchaseSurveyAnswerOptionMapper purchaseSurveyAnswerOptionMapper;

	/**
	 * Used only in publish, for PUBLIC-scope surveys, to post an open notice that points at the
	 * survey.
	 */
	@Resource
	private PurchaseNoticeService purchaseNoticeRpcService;


	/**
	 * Inserts a new survey: numbering, audit status and status "0" are set on the head before the
	 * insert, and insertData runs afterwards because it reads the head's id.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(PurchaseSurveyHead purchaseSurveyHead, List<PurchaseSurveyLibrary> purchaseSurveyLibraryList, List<PurchaseSurveyItem> purchaseSurveyItemList, List<PurchaseSurveyAnswer> purchaseSurveyAnswerList) {
		// Numbering happens only when the number is blank: the next code of the "srmSurveyNumber"
		// rule is fetched over RPC and the purchase name is taken from the logged-in user's
		// company, so a head that already has a number keeps its purchase name as given.
		if (StrUtil.isBlank(purchaseSurveyHead.getSurveyNumber())) {
			BaseRpcService rpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
			String code = rpcService.getNextCode("srmSurveyNumber", purchaseSurveyHead);
			purchaseSurveyHead.setSurveyNumber(code);
			LoginUserDTO loginUserDTO = SysUtil.getLoginUser();
			purchaseSurveyHead.setPurchaseName(loginUserDTO.getCompanyName());
		}
		// Only the string "1" yields AUDIT_NEW; any other value, null included, yields
		// NO_AUDIT_REQUIRED.
		if ("1".equals(purchaseSurveyHead.getAudited())) {
			purchaseSurveyHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		} else {
			purchaseSurveyHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		}
		// A new survey always starts at status "0", the same value updateMain checks before
		// clearing answer rows.
		purchaseSurveyHead.setSurveyStatus("0");
		purchaseSurveyHeadMapper.insert(purchaseSurveyHead);
		this.insertData(purchaseSurveyHead, purchaseSurveyLibraryList, purchaseSurveyItemList, purchaseSurveyAnswerList);
	}

	/**
	 * Rewrites an existing survey: the head is updated by id, old children are deleted, and
	 * insertData inserts the given lists as new rows. Numbering and audit status follow the same
	 * rules as saveMain.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(PurchaseSurveyHead purchaseSurveyHead, List<PurchaseSurveyLibrary> purchaseSurveyLibraryList, List<PurchaseSurveyItem> purchaseSurveyItemList, List<PurchaseSurveyAnswer> purchaseSurveyAnswerList) {
		if (StrUtil.isBlank(purchaseSurveyHead.getSurveyNumber())) {
			BaseRpcService rpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
			String code = rpcService.getNextCode("srmSurveyNumber", purchaseSurveyHead);
			purchaseSurveyHead.setSurveyNumber(code);
			LoginUserDTO loginUserDTO = SysUtil.getLoginUser();
			purchaseSurveyHead.setPurchaseName(loginUserDTO.getCompanyName());
		}
		if ("1".equals(purchaseSurveyHead.getAudited())) {
			purchaseSurveyHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		} else {
			purchaseSurveyHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		}
		purchaseSurveyHeadMapper.updateById(purchaseSurveyHead);
		//1.先删除子表数据
		log.error("更新获取SurveyheadId:" + purchaseSurveyHead.getId());
		// Old questions and their options are removed only when a new question list is supplied
		// and the head has an id; with an empty list the existing questions remain and insertData
		// adds none.
		if (!CollectionUtils.isEmpty(purchaseSurveyLibraryList) && StrUtil.isNotBlank(purchaseSurveyHead.getId())) {
			List<PurchaseSurveyLibrary> purchaseSurveyLibrariesNew = purchaseSurveyLibraryMapper.selectByMainId(purchaseSurveyHead.getId());
			// Options are found by question id, so the ids are gathered before the question rows
			// are deleted; deleting the questions first would leave no ids to find the options
			// with.
			if (purchaseSurveyLibrariesNew.size() > 0) {
				ArrayList<String> ids = new ArrayList<>();
				purchaseSurveyLibrariesNew.forEach(item -> {
					ids.add(item.getId());
				});
				purchaseSurveyOptionMapper.deleteByMainIds(ids);
				purchaseSurveyLibraryMapper.deleteByMainId(purchaseSurveyHead.getId());
			}
		}
		//如果是开关切换 待发布 先清除答案表的数据
		if ("0".equals(purchaseSurveyHead.getSurveyStatus())) {
			if (StrUtil.isNotBlank(purchaseSurveyHead.getId())) {
				purchaseSurveyAnswerMapper.deleteByMainId(purchaseSurveyHead.getId());
			}
		}
		// Items are deleted by head id on every update, so an update that passes no item list
		// leaves the survey with no items.
		purchaseSurveyItemMapper.deleteByMainId(purchaseSurveyHead.getId());
		this.insertData(purchaseSurveyHead, purchaseSurveyLibraryList, purchaseSurveyItemList, purchaseSurveyAnswerList);
	}


	/**
	 * Stamps each child list with the head id and system fields from the head, then batch-saves it
	 * through a service bean from the Spring context; null or empty lists are skipped. Options are
	 * saved question by question inside the loop, and the questions themselves only after it.
	 */
	private void insertData(PurchaseSurveyHead purchaseSurveyHead, List<PurchaseSurveyLibrary> purchaseSurveyLibraryList, List<PurchaseSurveyItem> purchaseSurveyItemList, List<PurchaseSurveyAnswer> purchaseSurveyAnswerList) {
		if (!CollectionUtils.isEmpty(purchaseSurveyLibraryList)) {
			for (PurchaseSurveyLibrary entity : purchaseSurveyLibraryList) {
				entity.setHeadId(purchaseSurveyHead.getId());
				SysUtil.setSysParam(entity, purchaseSurveyHead);
				// A new id replaces any id sent by the caller, and it must be set before the
				// options are handled because each option's headId is this question id.
				entity.setId(IdWorker.getIdStr());
				entity.setElsAccount(purchaseSurveyHead.getElsAccount());
				List<PurchaseSurveyOption> purchaseSurveyOptionList = entity.getPurchaseSurveyOptionList();
				if (!CollectionUtils.isEmpty(purchaseSurveyOptionList)) {
					purchaseSurveyOptionList.forEach(option -> {
						option.setHeadId(entity.getId());
						option.setElsAccount(entity.getElsAccount());
						option.setDeleted(CommonConstant.DEL_FLAG_0);
					});
					SpringContextUtils.getBean(PurchaseSurveyOptionService.class).saveBatch(purchaseSurveyOptionList);
				}
			}
			if (!purchaseSurveyLibraryList.isEmpty()) {
				SpringContextUtils.getBean(PurchaseSurveyLibraryService.class).saveBatch(purchaseSurveyLibraryList);
			}
		}
		if (!CollectionUtils.isEmpty(purchaseSurveyItemList)) {
			// Unlike questions, items and answers get no new id here; only headId and the system
			// fields are set.
			for (PurchaseSurveyItem entity : purchaseSurveyItemList) {
				//外键设置
				entity.setHeadId(purchaseSurveyHead.getId());
				SysUtil.setSysParam(entity, purchaseSurveyHead);
			}
			if (!purchaseSurveyItemList.isEmpty()) {
				SpringContextUtils.getBean(PurchaseSurveyItemService.class).saveBatch(purchaseSurveyItemList);
			}
		}
		if (!CollectionUtils.isEmpty(purchaseSurveyAnswerList)) {
			for (PurchaseSurveyAnswer entity : purchaseSurveyAnswerList) {
				//外键设置
				entity.setHeadId(purchaseSurveyHead.getId());
				SysUtil.setSysParam(entity, purchaseSurveyHead);
			}
			if (!purchaseSurveyAnswerList.isEmpty()) {
				SpringContextUtils.getBean(PurchaseSurveyAnswerService.class).saveBatch(purchaseSurveyAnswerList);
			}
		}
	}

	/**
	 * For any scope other than PUBLIC, each answer row yields an item with ANSWER status plus its
	 * own copy of every question and option, and a survey_publish message is sent; PUBLIC scope
	 * posts an open notice instead. Either way the head is then set to PUBLISH.
	 */
	@Override
	public void publish(PurchaseSurveyHead purchaseSurveyHead, List<PurchaseSurveyLibrary> purchaseSurveyLibraryList, List<PurchaseSurveyAnswer> purchaseSurveyAnswerList) {
		//发布处理
		//给回答人新增处理记录
		if (!ServeyScopeEnum.PUBLIC.getValue().equals(purchaseSurveyHead.getSurveyScope())) {
			List<PurchaseSurveyItem> objects = new ArrayList<>();
			Map<String, List<String>> receiveElsAccountMap = new HashMap<>();
			// Worked example: 2 answer rows and 3 questions of 4 options each give 2 items, 6
			// question copies and 24 option copies, all with new ids.
			for (PurchaseSurveyAnswer purchaseSurveyAnswer : purchaseSurveyAnswerList) {
				PurchaseSurveyItem purchaseSurveyItem = new PurchaseSurveyItem();
				purchaseSurveyItem.setAnswerAccount(purchaseSurveyAnswer.getAnswerAccount());
				purchaseSurveyItem.setAnswerSubAccount(purchaseSurveyAnswer.getAnswerSubAccount());
				purchaseSurveyItem.setAnswerName(purchaseSurveyAnswer.getAnswerName());
				purchaseSurveyItem.setFbk10(purchaseSurveyHead.getFbk10());
				purchaseSurveyItem.setAnswerStatus(ServeyItemStatusEnum.ANSWER.getValue());
				purchaseSurveyItem.setElsAccount(purchaseSurveyHead.getElsAccount());
				purchaseSurveyItem.setHeadId(purchaseSurveyHead.getId());
				purchaseSurveyItem.setDeleted(CommonConstant.DEL_FLAG_0);
				purchaseSurveyItem.setId(IdWorker.getIdStr());
				objects.add(purchaseSurveyItem);

				// Groups sub-accounts by answer account, so two answers from account A with
				// sub-accounts a1 and a2 give A -> [a1, a2].
				if (receiveElsAccountMap.containsKey(purchaseSurveyAnswer.getAnswerAccount())) {
					List<String> strings = receiveElsAccountMap.get(purchaseSurveyAnswer.getAnswerAccount());
					strings.add(purchaseSurveyAnswer.getAnswerSubAccount());
					receiveElsAccountMap.put(purchaseSurveyAnswer.getAnswerAccount(), strings);
				} else {
					List<String> strings = new ArrayList<>();
					strings.add(purchaseSurveyAnswer.getAnswerSubAccount());
					receiveElsAccountMap.put(purchaseSurveyAnswer.getAnswerAccount(), strings);
				}


				// 答案表数据保存 回答人有单独的表 便于做强调 【备注】答案表的headId为处理表id  答案选项表的headid为答案库id （purchaseSurveyAnswerLibrary）
				List<PurchaseSurveyAnswerLibrary> purchaseSurveyAnswerLibraryList = new ArrayList<>();
				if (!CollectionUtils.isEmpty(purchaseSurveyLibraryList)) {
					for (PurchaseSurveyLibrary purchaseSurveyLibrary : purchaseSurveyLibraryList) {
						PurchaseSurveyAnswerLibrary purchaseSurveyAnswerLibrary = new PurchaseSurveyAnswerLibrary();
						BeanUtils.copyProperties(purchaseSurveyLibrary, purchaseSurveyAnswerLibrary);
						// copyProperties copies the matching fields, then id and headId are
						// overwritten so that this copy belongs to this respondent's item and not
						// to the source question.
						purchaseSurveyAnswerLibrary.setId(IdWorker.getIdStr());
						purchaseSurveyAnswerLibrary.setHeadId(purchaseSurveyItem.getId());
						purchaseSurveyAnswerLibraryList.add(purchaseSurveyAnswerLibrary);
						//答案选项
						List<PurchaseSurveyOption> purchaseSurveyOptionList = purchaseSurveyLibrary.getPurchaseSurveyOptionList();
						if (!CollectionUtils.isEmpty(purchaseSurveyOptionList)) {
							List<PurchaseSurveyAnswerOption> purchaseSurveyAnswerOptionList = new ArrayList<>();
							for (PurchaseSurveyOption purchaseSurveyOption : purchaseSurveyOptionList) {
								PurchaseSurveyAnswerOption purchaseSurveyAnswerOption = new PurchaseSurveyAnswerOption();
								BeanUtils.copyProperties(purchaseSurveyOption, purchaseSurveyAnswerOption);
								purchaseSurveyAnswerOption.setId(IdWorker.getIdStr());
								// Each option copy points at the new question copy's id, so copies
								// made for different respondents never share a parent.
								purchaseSurveyAnswerOption.setHeadId(purchaseSurveyAnswerLibrary.getId());
								purchaseSurveyAnswerOptionList.add(purchaseSurveyAnswerOption);
							}
							// Option copies are saved per question as soon as they are built,
							// while this respondent's question copies are saved only after the
							// answer row is written back.
							SpringContextUtils.getBean(PurchaseSurveyAnswerOptionService.class).saveBatch(purchaseSurveyAnswerOptionList);
						}
					}
				}
				// The answer objects from the caller are changed in place, so after publish they
				// carry allot "1".
				purchaseSurveyAnswer.setAllot("1");
				purchaseSurveyAnswerMapper.alwaysUpdateSomeColumnById(purchaseSurveyAnswer);
				SpringContextUtils.getBean(PurchaseSurveyAnswerLibraryService.class).saveBatch(purchaseSurveyAnswerLibraryList);
			}

			// Items are saved in one batch after the loop; their ids were assigned up front so the
			// question copies could reference them before any item row exists.
			SpringContextUtils.getBean(PurchaseSurveyItemService.class).saveBatch(objects);
			String urlParam = "id=" + purchaseSurveyHead.getId();
			// The principal is cut at its first underscore and added under the head's own account;
			// a principal of "abc_x" adds "abc".
			if (receiveElsAccountMap.containsKey(purchaseSurveyHead.getElsAccount())) {
				List<String> strings = receiveElsAccountMap.get(purchaseSurveyHead.getElsAccount());
				strings.add(purchaseSurveyHead.getPrincipal().split("_")[0]);
				receiveElsAccountMap.put(purchaseSurveyHead.getElsAccount(), strings);
			} else {
				List<String> strings = new ArrayList<>();
				strings.add(purchaseSurveyHead.getPrincipal().split("_")[0]);
				receiveElsAccountMap.put(purchaseSurveyHead.getElsAccount(), strings);
			}
			// The message carries the head id, the "survey_publish" config code and the
			// "surveyData" bean name.
			BusMessageVO messageVO = BusMessageVO.builder()
					.businessId(purchaseSurveyHead.getId())
					.msgConfigCode("survey_publish")
					.businessBean("surveyData")
					.build();
			sendMessage(messageVO);
		} else {
			// A PUBLIC survey gets no items or copies; the notice has the head id as both content
			// and business id, type "2", tops "1", starts now and expires at the survey end date.
			PurchaseNotice purchaseNotice = new PurchaseNotice();
			purchaseNotice.setBusAccount(purchaseSurveyHead.getElsAccount());
			purchaseNotice.setNoticeTitle(purchaseSurveyHead.getSurveyName());
			purchaseNotice.setNoticeContent(purchaseSurveyHead.getId());
			purchaseNotice.setNoticeType("2");
			purchaseNotice.setTops("1");
			purchaseNotice.setEffectiveTime(new Date());
			purchaseNotice.setBusinessType("survey");
			purchaseNotice.setBusinessId(purchaseSurveyHead.getId());
			purchaseNotice.setExpiryTime(purchaseSurveyHead.getEndDate());
			purchaseNotice.setNoticeScope(NoticeScopeEnum.OPEN.getValue());
			purchaseNoticeRpcService.publish(purchaseNotice, Lists.newArrayList(), Lists.newArrayList());
		}

		// 修改主表数据
		purchaseSurveyHead.setSurveyStatus(ServeyStatusEnum.PUBLISH.getValue());
		// Runs after either branch and writes the whole head back by id.
		purchaseSurveyHeadMapper.updateById(purchaseSurveyHead);
		// Clearing the login context here also removes the default user that createFromPanshi sets
		// before it calls publish.
		com.selbelor.common.util.LoginUserContext.clear();
	}


	/**
	 * Deletes one survey's questions, items and answers by head id, and then the head row itself.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		purchaseSurveyLibraryMapper.deleteByMainId(id);
		purchaseSurveyItemMapper.deleteByMainId(id);
		purchaseSurveyAnswerMapper.deleteByMainId(id);
		purchaseSurveyHeadMapper.deleteById(id);
	}

	/**
	 * Applies the same deletes as delMain to each id in turn; an empty list deletes nothing, and a
	 * null list or a null element throws.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		for (Serializable id : idList) {
			purchaseSurveyLibraryMapper.deleteByMainId(id.toString());
			purchaseSurveyItemMapper.deleteByMainId(id.toString());
			purchaseSurveyAnswerMapper.deleteByMainId(id.toString());
			purchaseSurveyHeadMapper.deleteById(id);
		}
	}

	/**
	 * Builds and publishes a survey from a JSON payload when no user is logged in: a default user
	 * and the tenant "100000" are put on the thread first, because saveMain reads the login user
	 * when it assigns a number.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void createFromPanshi(JSONObject object) {
		//写一个默认人员置入
		LoginUserDTO defaultAdmin = new LoginUserDTO();
		defaultAdmin.setRealname("qqt");
		defaultAdmin.setElsAccount("100000");
		LoginUserContext.setUser(defaultAdmin);
		TenantContext.setTenant("100000");


		// The VO's fields are copied onto a new head, and the question list is taken from the VO
		// so that its nested options reach both insertData and publish.
		PurchaseSurveyHeadVO purchaseSurveyHeadVO = JSON.parseObject(object.toString(), PurchaseSurveyHeadVO.class);
		PurchaseSurveyHead head = new PurchaseSurveyHead();
		BeanUtils.copyProperties(purchaseSurveyHeadVO, head);
		List<PurchaseSurveyLibrary> purchaseSurveyLibraryList = purchaseSurveyHeadVO.getPurchaseSurveyLibraryList();

		List<PurchaseSurveyAnswer> purchaseSurveyAnswerList = new ArrayList<>();
		head.setSourceType("panshi");
		//如果问卷范围是供应商
		if (ServeyScopeEnum.ENTERPRISE.getValue().equals(head.getSurveyScope())) {
			//供应商单独发布可以使用指定账号 优先处理
			String elsAccounts = head.getFbk1();
			if (StrUtil.isBlank(elsAccounts)) {
				elsAccounts = SysUtil.getPurchaseAccount();
			}
			String[] accounts = elsAccounts.split(",");
			for (String elsS : accounts) {
				List<ElsSubAccountDTO> accountList = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class).getAllByAccount(elsS);
				for (ElsSubAccountDTO account : accountList) {
					PurchaseSurveyAnswer answer = new PurchaseSurveyAnswer();
					// The headId set here is overwritten by insertData with the id the head has
					// after its insert.
					answer.setHeadId(head.getId());
					answer.setElsAccount("100000");
					answer.setAnswerAccount(elsS);
					answer.setAnswerName(account.getRealname());
					answer.setAnswerSubAccount(account.getSubAccount());
					answer.setAllot("1");
					purchaseSurveyAnswerList.add(answer);
				}
			}
		}
		//下面对供应商和内部人员登记一份答案数据
		this.saveMain(head, purchaseSurveyLibraryList, null, purchaseSurveyAnswerList);
		// publish must follow saveMain, which gives the head its number, id and status first. For
		// any scope other than ENTERPRISE the answer list stays empty, so a non-public survey is
		// published with no items.
		this.publish(head, purchaseSurveyLibraryList, purchaseSurveyAnswerList);
		// Both contexts are cleared only on this path; if an exception escapes earlier, the
		// default user and tenant stay set on the thread.
		com.selbelor.common.util.LoginUserContext.clear();
		TenantContext.clear();
	}
}

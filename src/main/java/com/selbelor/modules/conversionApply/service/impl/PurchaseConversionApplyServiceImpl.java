/*
 * Runs the conversion-application workflow: it creates one application per logged-in user, fills
 * in employee and approval fields, updates and deletes applications, and emails
 * probation-assessment notices. Each application head owns PurchaseAttachment rows that are linked
 * by headId. Save and update write the head first and then the attachments through insertData, and
 * every delete removes the attachments before the head. Write methods run in one transaction that
 * rolls back on RuntimeException, so a failed attachment insert also undoes the head write. Email
 * sending is not transactional and looks employees up by login name.
 */
package com.selbelor.modules.conversionApply.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.api.dto.ElsEmailConfigDTO;
import com.selbelor.common.email.ElsEmailBuilder;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.attachment.service.PurchaseAttachmentService;
import com.selbelor.modules.changeApply.utils.GetDepartmentLevelUtil;
import com.selbelor.modules.conversionApply.entity.PurchaseConversionApply;
import com.selbelor.modules.conversionApply.mapper.PurchaseConversionApplyMapper;
import com.selbelor.modules.conversionApply.service.PurchaseConversionApplyService;
import com.selbelor.modules.employ.entity.ElsEmployeInfo;
import com.selbelor.modules.employ.enumerate.EmployInfoStatusEnum;
import com.selbelor.modules.employ.service.ElsEmployeInfoService;
import com.selbelor.modules.manLeaveApply.enumerate.HrbpEnum;
import com.selbelor.modules.manLeaveApply.utils.FindBpByDepartment;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.beetl.core.GroupTemplate;
import org.beetl.core.Template;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service
public class PurchaseConversionApplyServiceImpl extends BaseServiceImpl<PurchaseConversionApplyMapper, PurchaseConversionApply> implements PurchaseConversionApplyService {

	/**
	 * Owns the attachment rows: deletes them by head id and inserts them in batches.
	 */
	@Autowired
	private PurchaseAttachmentService purchaseAttachmentService;
	/**
	 * Supplies the next application number.
	 */
	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;
	/**
	 * Employee records, found by sub-account id when saving and by login name when emailing.
	 */
	@Autowired
	private ElsEmployeInfoService elsEmployeInfoService;
	/**
	 * Used only to read the email configuration in conversionApplyEmail.
	 */
	@Autowired
	private InvokeBaseRpcService baseRpcService;

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(PurchaseConversionApply purchaseConversionApply, List<PurchaseAttachment> purchaseAttachmentList) {
		//如果已经填写相关的 报错提示
		LoginUser loginUser = SysUtil.getLoginUser();
		// The duplicate check matches on the applicant id alone, so saveMain refuses a second
		// application from the same user whatever state the first one is in.
		LambdaQueryWrapper<PurchaseConversionApply> conversionApplyLambdaQueryWrapper = new QueryWrapper<PurchaseConversionApply>().lambda();
		conversionApplyLambdaQueryWrapper.eq(PurchaseConversionApply::getApplyUserId, loginUser.getId());
		PurchaseConversionApply dbConversionApply = this.getOne(conversionApplyLambdaQueryWrapper);
		if (dbConversionApply != null) {
			throw new ELSBootException("当前账号已经填写过转正申请不能重复创建!");
		}
		// Applicant name and id are taken from the login session and replace any values the caller
		// sent.
		purchaseConversionApply.setApplyUser(loginUser.getRealname());
		purchaseConversionApply.setApplyUserId(loginUser.getId());

		LambdaQueryWrapper<ElsEmployeInfo> lambdaQueryWrapper = new QueryWrapper<ElsEmployeInfo>().lambda();
		lambdaQueryWrapper.eq(ElsEmployeInfo::getSubAccountId, loginUser.getId());
		// If no employee record matches, entry date, post and department stay as the caller sent
		// them, and that caller department feeds Fbk1 and Fbk2 below.
		ElsEmployeInfo elsEmployeInfo = elsEmployeInfoService.getOne(lambdaQueryWrapper);
		if (elsEmployeInfo != null) {
			// Only the ON_LEAVE status blocks creation, and every other status passes.
			if (EmployInfoStatusEnum.ON_LEAVE.getValue().equals(elsEmployeInfo.getEmployeeStatus())) {
				throw new ELSBootException("当前账户员工状态为已离职,不能创建申请单!");
			}
			purchaseConversionApply.setEntryDate(elsEmployeInfo.getHireDate());
			purchaseConversionApply.setPost(elsEmployeInfo.getRole());
			purchaseConversionApply.setDepartment(elsEmployeInfo.getDepartment());
		}
		//单号规则
		purchaseConversionApply.setApplyNum(invokeBaseRpcService.getNextCode("convertApply",purchaseConversionApply));
		//审批单位 赋值
		purchaseConversionApply.setFbk1(String.valueOf(GetDepartmentLevelUtil.getNextDivision(purchaseConversionApply.getDepartment(),loginUser.getId())));
		//BP负责人 赋值
		purchaseConversionApply.setFbk2(String.valueOf(FindBpByDepartment.findBpByDepartment(purchaseConversionApply.getDepartment())));
		// The head is inserted before its attachments, which take its id as their headId.
		baseMapper.insert(purchaseConversionApply);
		//建表规范
		super.setHeadDefaultValue(purchaseConversionApply);
		//附表数据保存
		insertData(purchaseConversionApply, purchaseAttachmentList);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(PurchaseConversionApply purchaseConversionApply,List<PurchaseAttachment> purchaseAttachmentList) {
		//BP负责人 赋值
		purchaseConversionApply.setFbk2(String.valueOf(FindBpByDepartment.findBpByDepartment(purchaseConversionApply.getDepartment())));
		// A count of 0 means no row with this id changed. Spring's Assert then throws
		// IllegalArgumentException, a RuntimeException, so the transaction rolls back.
		int count = baseMapper.updateById(purchaseConversionApply);
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
		//1.先删除子表数据
		purchaseAttachmentService.deleteByMainId(purchaseConversionApply.getId());

		//2.子表数据重新插入
		insertData(purchaseConversionApply,purchaseAttachmentList);
	}
	
	/**
	 * Sets each attachment's headId to the head's id and saves the list in batches of 2000. A null
	 * or empty list writes nothing, so after updateMain's delete the head is left with no
	 * attachments.
	 */
	private void insertData(PurchaseConversionApply purchaseConversionApply, List<PurchaseAttachment> purchaseAttachmentList) {
		if(!CollectionUtils.isEmpty(purchaseAttachmentList)){
			for(PurchaseAttachment entity:purchaseAttachmentList){
				//外键设置
				entity.setHeadId(purchaseConversionApply.getId());
				SysUtil.setSysParam(entity,purchaseConversionApply);
			}
			purchaseAttachmentService.saveBatch(purchaseAttachmentList,2000);
		}
	}
	
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteMain(String id) {
		// Attachments go first so that no row keeps a headId pointing at a removed head.
		purchaseAttachmentService.deleteByMainId(id);
		baseMapper.deleteById(id);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteBatchMain(List<String> idList) {
		// Each id is handled as in deleteMain, inside one transaction, so a failure on any id
		// rolls back every deletion in the batch.
		for(Serializable id:idList) {
			purchaseAttachmentService.deleteByMainId(id.toString());
			baseMapper.deleteById(id);
		}
	}

	@Override
	public void conversionApplyEmail(String conversionApplyType, String staffName,
									 String leaderName, Date conversionApplyTime) {
		// Names are not trimmed, so for "a, b" the second lookup uses " b" with its leading space.
		String[] staffNames = staffName.split(",");

		for (String name : staffNames) {
			// Collects the recipients of the leader version for this staff member.
			List<String> list = new ArrayList<>();
			QueryWrapper<ElsEmployeInfo> queryWrapper = new QueryWrapper<>();
			queryWrapper.eq("login_name",name);
			List<ElsEmployeInfo> elsEmployeInfos = elsEmployeInfoService.list(queryWrapper);
			// A repeated login name aborts the whole call, but mails already sent for earlier
			// names stay sent.
			if(elsEmployeInfos.size()>1){
				throw new ELSBootException(name+"有重名,请联系开发!");
			}
			// The department's BP id is matched against HrbpEnum codes, and the matching enum's
			// value is used as the employee id for loading the BP record.
			String bpId = FindBpByDepartment.findBpByDepartment(elsEmployeInfos.get(0).getDepartment());
			ElsEmployeInfo bpName = null;
			for (HrbpEnum value : HrbpEnum.values()) {
				if(bpId.equals(value.getCode())){
					bpName = elsEmployeInfoService.getById(value.getValue());
				}
			}

			// clear drops the staff condition so that only leaderName is matched. The leader is
			// looked up again for every staff name and gives the same result each time.
			queryWrapper.clear();
			queryWrapper.eq("login_name",leaderName);
			List<ElsEmployeInfo> employeInfos = elsEmployeInfoService.list(queryWrapper);
			if(employeInfos.size()>1){
				throw new ELSBootException(leaderName+"有重名,请联系开发!");
			}
			//查询邮箱配置表
			ElsEmailConfigDTO config = baseRpcService.getEmailConfig("1517606");
			//邮箱主题
			String subject = "试用期评估通知";
			// Shared by both templates: userName plus year, month and day.
			Map<String, Object> params = new HashMap<>();
			params.put("userName",name);

			// With yyyy-MM-dd the split always gives three zero-padded parts, for example month 7
			// becomes "07".
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			String format = sdf.format(conversionApplyTime);
			String [] dates=format.split("-");
			params.put("year",dates[0]);
			params.put("month",dates[1]);
			params.put("day",dates[2]);

			org.beetl.core.GroupTemplate groupTemplate = new org.beetl.core.GroupTemplate();
			org.beetl.core.Template template = null;
			org.beetl.core.Template template1 = null;
			// "0" picks the Advanced pair of templates, and any other value picks the Punctual
			// pair.
			if(conversionApplyType.equals("0")){
				template = groupTemplate.getTemplate("AdvancedConversionToLeader.html");
				template1 = groupTemplate.getTemplate("AdvancedConversionToStaff.html");
			}else{
				template = groupTemplate.getTemplate("PunctualConversionToLeader.html");
				template1 = groupTemplate.getTemplate("PunctualConversionToStaff.html");
			}
			// render becomes the leader text and render1 the staff text, both built from the same
			// params.
			template.binding(params);
			template1.binding(params);
			String render = template.render();
			String render1 = template1.render();

			// The staff member gets the staff version at an address formed from their LoginNamePy,
			// with no attachments.
			ElsEmailBuilder.sendEmailWithEp(config, elsEmployeInfos.get(0).getLoginNamePy()+"@company.example", subject, render1, null, false);
			// The BP and then the leader each receive the leader version.
			list.add(bpName.getLoginNamePy());
			list.add(employeInfos.get(0).getLoginNamePy());
			for (String s : list) {
				ElsEmailBuilder.sendEmailWithEp(config, s+"@company.example", subject, render, null, false);
			}
		}
	}
}

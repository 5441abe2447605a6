/*
 * Handles resignation applications. saveMain fills in applicant data from the login user and that
 * user's employee record. It rejects departed or unknown employees and regions without a config,
 * computes a proposed resignation date, inserts the header, then the attachments. updateMain
 * recomputes that date, updates by id, emails department leaders while the status is in approval,
 * and replaces all attachments. Deletes remove attachments before headers. System-admin notices
 * follow the comma-separated system list stored on the record and are rendered from a Beetl
 * template.
 */
package com.selbelor.modules.resignationApply.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.api.dto.ElsEmailConfigDTO;
import com.selbelor.common.email.ElsEmailBuilder;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.attachment.service.PurchaseAttachmentService;
import com.selbelor.modules.changeApply.utils.GetDepartmentLevelUtil;
import com.selbelor.modules.employ.entity.ElsEmployeInfo;
import com.selbelor.modules.employ.enumerate.EmployInfoStatusEnum;
import com.selbelor.modules.employ.service.ElsEmployeInfoService;
import com.selbelor.modules.expenseconfiguration.entity.BpCostExpenseCheckConfig;
import com.selbelor.modules.expenseconfiguration.service.BpCostExpenseCheckConfigService;
import com.selbelor.modules.resignationApply.entity.PurchaseResignationApply;
import com.selbelor.modules.resignationApply.enumerate.SystemAdminEnum;
import com.selbelor.modules.resignationApply.mapper.PurchaseResignationApplyMapper;
import com.selbelor.modules.resignationApply.service.PurchaseResignationApplyService;
import com.selbelor.modules.resignationApply.utils.SendEmailByDeparment;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.beetl.core.GroupTemplate;
import org.beetl.core.Template;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 辞职申请
 */
@Service
public class PurchaseResignationApplyServiceImpl extends BaseServiceImpl<PurchaseResignationApplyMapper, PurchaseResignationApply> implements PurchaseResignationApplyService {

	@Autowired
	private PurchaseAttachmentService purchaseAttachmentService;
	/**
	 * This has the same type as baseRpcService below. This one generates document codes and the
	 * other fetches email configuration.
	 */
	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;
	@Autowired
	private ElsEmployeInfoService elsEmployeInfoService;

	@Autowired
	private BpCostExpenseCheckConfigService bpCostExpenseCheckConfigService;

	@Autowired
	private InvokeBaseRpcService baseRpcService;

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(PurchaseResignationApply purchaseResignationApply, List<PurchaseAttachment> purchaseAttachmentList) {
		// The applicant is always the logged-in user, whatever the request carried.
		LoginUser loginUser = SysUtil.getLoginUser();
		//登录人名字作为申请人
		purchaseResignationApply.setApplyUser(loginUser.getRealname());
		//登录人ID作为申请人ID
		purchaseResignationApply.setApplyUserId(loginUser.getId());

		//生成申请单编码
		purchaseResignationApply.setResignationNumber(invokeBaseRpcService.getNextCode("convertApply",purchaseResignationApply));

		//按登录人ID查询出员工信息
		LambdaQueryWrapper<ElsEmployeInfo> lambdaQueryWrapper = new QueryWrapper<ElsEmployeInfo>().lambda();
		// The employee record is matched by sub-account id, which equals the login user id; getOne
		// expects at most one match.
		lambdaQueryWrapper.eq(ElsEmployeInfo::getSubAccountId,loginUser.getId());
		ElsEmployeInfo elsEmployeInfo = elsEmployeInfoService.getOne(lambdaQueryWrapper);
		if(elsEmployeInfo != null){
			// An employee whose status is on-leave may not open a new application.
			if(EmployInfoStatusEnum.ON_LEAVE.getValue().equals(elsEmployeInfo.getEmployeeStatus())){
				throw new ELSBootException("当前账户员工状态为已离职,不能创建申请单!");
			}else{
				//申请人入职日期
				purchaseResignationApply.setHireDate(elsEmployeInfo.getHireDate());
				//申请人岗位
				purchaseResignationApply.setPost(elsEmployeInfo.getRole());
				//申请人部门
				purchaseResignationApply.setDepartment(elsEmployeInfo.getDepartment());
				//员工类型
				purchaseResignationApply.setPersonnelType(elsEmployeInfo.getPersonnelType());
			}
		}
		//按申请人部门 查询申请人部门领导
		purchaseResignationApply.setFbk1(String.valueOf(GetDepartmentLevelUtil.getNextDivision
				(purchaseResignationApply.getDepartment(), loginUser.getId())));

		//获取员工大区字段
		if (elsEmployeInfo == null){
			throw new ELSBootException("当前账户未找到员工信息,不能创建申请单!");
		}
		// The region code is read from the employee's userImages field. The matched config
		// supplies the official user id that is stored on the application.
		BpCostExpenseCheckConfig bpCostExpenseCheckConfigServiceOne =
				bpCostExpenseCheckConfigService.findByregionCode(elsEmployeInfo.getUserImages());
		if (bpCostExpenseCheckConfigServiceOne != null){
			purchaseResignationApply.setOfficialUserId(bpCostExpenseCheckConfigServiceOne.getOfficialUserId());
		}
		if (bpCostExpenseCheckConfigServiceOne == null){
			throw new ELSBootException("请假检查申请人所属行政地区是否填写，避免影响审批流！");
		}
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		ElsEmployeInfo byId = null;
		// The applicant id is tried first as the employee primary key. If that finds nothing, it
		// is tried as a sub-account id within the current tenant.
		byId =elsEmployeInfoService.getById(purchaseResignationApply.getApplyUserId());
		if(byId==null){
			QueryWrapper<ElsEmployeInfo> queryWrapper = new QueryWrapper<>();
			queryWrapper.lambda().eq(ElsEmployeInfo::getElsAccount, TenantContext.getTenant())
					.eq(ElsEmployeInfo::getSubAccountId, purchaseResignationApply.getApplyUserId());
			byId = elsEmployeInfoService.getOne(queryWrapper);
		}
		List<String> departmentCode = new ArrayList<>();
		// Employees in these department-code prefixes are kept out of the short trial-period
		// notice.
		departmentCode.add("03");
		departmentCode.add("04");
		Calendar cal = Calendar.getInstance();
		Date date = new Date();
		cal.setTime(date);
		String department = null;
		// Only the first two characters of the department are compared, e.g. "03A1" becomes
		// "03", so a sub-department matches the listed code it starts with.
		if(byId.getDepartment().length()>2){
			 department =byId.getDepartment().substring(0,2);
		}else{
			 department =byId.getDepartment();
		}
		// Trace: a trial employee in department "05B" has prefix "05", which is not listed, so the
		// date is today plus 3 days. A trial employee in "03x", or any non-trial employee, gets
		// today plus one month. Calendar clamps month-end, so Jan 31 plus one month gives the last
		// day of February.
		if(byId.getPersonnelType().equals(EmployInfoStatusEnum.ON_TRIAL.getValue()) && !departmentCode.contains(department) ){
			// 日期加3天
			cal.add(Calendar.DATE, 3);
		}else{
			cal.add(Calendar.MONTH, 1);
		}
		purchaseResignationApply.setApplyResignationTime(cal.getTime());

		// insertData copies the header id into each attachment, so the header must be inserted
		// before it runs.
		this.baseMapper.insert(purchaseResignationApply);
		super.setHeadDefaultValue(purchaseResignationApply);
		/**============================ 子表添加 ===========================**/
		insertData(purchaseResignationApply, purchaseAttachmentList);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(PurchaseResignationApply purchaseResignationApply, List<PurchaseAttachment> purchaseAttachmentList) {

		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		ElsEmployeInfo byId = null;
		// This is the same lookup and date rule as saveMain, recomputed from today, so every
		// update moves the proposed resignation date.
		byId =elsEmployeInfoService.getById(purchaseResignationApply.getApplyUserId());
		if(byId==null){
			QueryWrapper<ElsEmployeInfo> queryWrapper = new QueryWrapper<>();
			queryWrapper.lambda().eq(ElsEmployeInfo::getElsAccount, TenantContext.getTenant())
					.eq(ElsEmployeInfo::getSubAccountId, purchaseResignationApply.getApplyUserId());
			byId = elsEmployeInfoService.getOne(queryWrapper);
		}
		List<String> departmentCode = new ArrayList<>();
		departmentCode.add("03");
		departmentCode.add("04");
		Calendar cal = Calendar.getInstance();
		Date date = new Date();
		cal.setTime(date);
		String department = null;
		if(byId.getDepartment().length()>2){
			department =byId.getDepartment().substring(0,2);
		}else{
			department =byId.getDepartment();
		}
		if(byId.getPersonnelType().equals(EmployInfoStatusEnum.ON_TRIAL.getValue()) && !departmentCode.contains(department) ){
			// 日期加3天
			cal.add(Calendar.DATE, 3);
		}else{
			cal.add(Calendar.MONTH, 1);
		}
		purchaseResignationApply.setApplyResignationTime(cal.getTime());

		/**============================ 首先更新主表内容 ===========================**/
		int count = this.baseMapper.updateById(purchaseResignationApply);

		/**============================ 审批中时发邮件通知部门领导 ===========================**/
		if(org.apache.commons.lang.StringUtils.isNotBlank(purchaseResignationApply.getAuditStatus())
				&&purchaseResignationApply.getAuditStatus().equals(AuditStatusEnum.AUDIT_DOING.getValue())){
			// sendEmail throws when the tenant has no email configuration, which stops the rest of
			// the update.
			sendEmail(purchaseResignationApply);
		}
		
		String info = I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！");
		// A count of zero means no row matched the id. Spring's Assert throws
		// IllegalArgumentException, a RuntimeException, so the transaction rolls back.
		Assert.isTrue((count != 0), info);
		/**============================ 添加前先删除子表内容 ===========================**/
		purchaseAttachmentService.deleteByMainId(purchaseResignationApply.getId());
		/**============================  子表添加 ===========================**/
		insertData(purchaseResignationApply, purchaseAttachmentList);
	}

	/**
	 * Each attachment is linked to the header id and receives system fields from the header. The
	 * list is saved in batches of up to 2000, and a null or empty list saves nothing.
	 */
	private void insertData(PurchaseResignationApply purchaseResignationApply, List<PurchaseAttachment> purchaseAttachmentList) {
		if(!CollectionUtils.isEmpty(purchaseAttachmentList)){
			for(PurchaseAttachment entity:purchaseAttachmentList){
				//外键设置
				entity.setHeadId(purchaseResignationApply.getId());
				SysUtil.setSysParam(entity, purchaseResignationApply);
            }
			purchaseAttachmentService.saveBatch(purchaseAttachmentList, 2000);
		}
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteMain(String id) {
		// Attachments go first and the header second, both inside one transaction.
		purchaseAttachmentService.deleteByMainId(id);
		this.baseMapper.deleteById(id);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteBatchMain(List<String> idList) {
		// Each id is handled exactly like deleteMain. A RuntimeException on any id rolls back the
		// deletions already done.
		for(Serializable id:idList) {
			purchaseAttachmentService.deleteByMainId(id.toString());
			this.baseMapper.deleteById(id);
		}
	}

    @Override
    public void fillHandoverPerson(PurchaseResignationApply purchaseResignationApply) {
        // All three handover fields are required. StringUtils.isEmpty rejects null and "" but
        // accepts whitespace-only text.
        if (StringUtils.isEmpty(purchaseResignationApply.getHandoverPerson())) {
            throw new ELSBootException("工作交接人不能为空");
        }
        if (StringUtils.isEmpty(purchaseResignationApply.getHandoverPersonId())) {
            throw new ELSBootException("工作交接人ID不能为空");
        }

        if (purchaseResignationApply.getAgreeResignationTime() == null) {
            throw new ELSBootException("同意离职时间不能为空");
        }
        // A fresh entity carrying only the id and the handover fields is used. By default
        // MyBatis-Plus leaves out null fields in updateById, so the other columns stay unchanged.
        PurchaseResignationApply paramResignationApply = new PurchaseResignationApply();
        paramResignationApply.setId(purchaseResignationApply.getId());
        paramResignationApply.setHandoverPerson(purchaseResignationApply.getHandoverPerson());
        paramResignationApply.setHandoverPersonId(purchaseResignationApply.getHandoverPersonId());
        paramResignationApply.setAgreeResignationTime(purchaseResignationApply.getAgreeResignationTime());
        this.updateById(paramResignationApply);
    }

	@Override
	public BpCostExpenseCheckConfig findOfficialUserId(String applyUserId) {
		// Resolves the region config by the employee's region code; the applicant id is tried as
		// the employee primary key, then as a sub-account id within the current tenant.
		ElsEmployeInfo elsEmployeInfo = elsEmployeInfoService.getById(applyUserId);
		if(elsEmployeInfo==null){
			QueryWrapper<ElsEmployeInfo> queryWrapper = new QueryWrapper<>();
			queryWrapper.lambda().eq(ElsEmployeInfo::getElsAccount, TenantContext.getTenant())
					.eq(ElsEmployeInfo::getSubAccountId, applyUserId);
			elsEmployeInfo = elsEmployeInfoService.getOne(queryWrapper);
		}
		BpCostExpenseCheckConfig bpCostExpenseCheckConfig = bpCostExpenseCheckConfigService.findByregionCode(elsEmployeInfo.getUserImages());
		return bpCostExpenseCheckConfig;
	}

	/**
	 * 发送邮件通知各系统管理员关闭离职员工的相应系统账号
	 * @param id
	 */
	@Override
	public void sendEmailToAmdinBySystem(String id) {
		// An id with no row is ignored without error.
		PurchaseResignationApply byId = this.getById(id);
		if (byId!=null){
			determineSys(byId);
		}
	}

	/**
	 * 提交时发送邮件通知部门领导
	 * @param purchaseResignationApply
	 */
	public void sendEmail(PurchaseResignationApply purchaseResignationApply) {
		// The mail configuration comes from the application's own tenant account.
		ElsEmailConfigDTO config = baseRpcService.getEmailConfig(purchaseResignationApply.getElsAccount());
		if (null == config) {
			throw new ELSBootException( I18nUtil.translate("i18n_alert_LERjdER_891222af", "未配置邮箱配置"));
		}
		//调用工具类查询部门领导邮箱
		SendEmailByDeparment sendEmailByDeparment = new SendEmailByDeparment();
		// Leader addresses are found from the applicant's department, and each one gets its own
		// mail. An empty or null result sends nothing.
		List<String> sendEmailToLeaders = sendEmailByDeparment.sendEmailToLeader(purchaseResignationApply.getDepartment());
		if (!CollectionUtils.isEmpty(sendEmailToLeaders)) {
			for (String sendEmailToLeader : sendEmailToLeaders) {
				ElsEmailBuilder.sendEmailWithEp(config, sendEmailToLeader, "辞职申请通知",
						"你好，" + purchaseResignationApply.getApplyUser() + "提交了一条辞职申请，编号为:【"
								+ purchaseResignationApply.getResignationNumber() + "】。请确认！", null, false);
			}
		}
	}

	/**
	 * 判断发送系统内容
	 * @param purchaseResignationApply
	 */
	public void determineSys(PurchaseResignationApply purchaseResignationApply) {
		String systemMessage = purchaseResignationApply.getSystemMessage();
		// The split does no trimming, so an entry such as " B" after a comma matches no enum
		// value.
		String[] split = systemMessage.split(",");
		List<String> stringList = Arrays.asList(split);
		if (CollectionUtil.isNotEmpty(stringList)){
			// Enum values drive the outer loop, so mails go out in enum declaration order. A
			// system listed twice gets two mails.
			for (SystemAdminEnum value : SystemAdminEnum.values()) {
				for (String s : stringList) {
					if (value.getValue().equals(s)){
						sendEmailToSysAdmin(purchaseResignationApply,value);
					}
				}
			}
		}
	}

	/**
	 * 根据不同的系统进行邮件发送
	 * @param purchaseResignationApply
	 * @param value
	 */
	public void sendEmailToSysAdmin(PurchaseResignationApply purchaseResignationApply, SystemAdminEnum value) {
		// The configuration used here belongs to a fixed account, not to the application's tenant
		// account.
		ElsEmailConfigDTO config = baseRpcService.getEmailConfig("1517606");
		String subject = "关闭离职员工账号邮件通知";

		Map<String,Object> params = new HashMap<>();
		params.put("name",purchaseResignationApply.getApplyUser());
		params.put("systemName",value.getDesc());

		// A new GroupTemplate with default settings loads the template by name. The applicant name
		// and the system description are bound as variables for rendering.
		GroupTemplate groupTemplate = new GroupTemplate();
		Template template = groupTemplate.getTemplate("SendEmailToSysAdminHtml.html");
		template.binding(params);
		String render = template.render();

		// The recipient address is the enum's name followed by a fixed domain suffix, so each
		// system's admin mailbox must exist under that name.
		String s = value.getName() + "@mail.example";
		ElsEmailBuilder.sendEmailWithEp(config,s, subject, render,  null, false);
	}
}

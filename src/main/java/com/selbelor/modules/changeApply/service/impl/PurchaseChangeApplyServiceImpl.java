/*
 * Creates, updates and deletes change applications together with their attachments, and works out
 * approval routing fields. saveMain fills the application from the logged-in user's employee
 * record, draws a change number, sets routing fields by change type, inserts the row and then
 * saves attachments under the new id. updateMain recomputes the same routing fields, updates by
 * id, replaces all attachments, and in one case emails department "093" employees through
 * sendHrbpEmail. Both deletes remove attachments by head id before the head row, inside a
 * transaction.
 */
package com.selbelor.modules.changeApply.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.selbelor.api.dto.ElsEmailConfigDTO;
import com.selbelor.common.email.ElsEmailBuilder;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.attachment.service.PurchaseAttachmentService;
import com.selbelor.modules.changeApply.entity.PurchaseChangeApply;
import com.selbelor.modules.changeApply.enumerate.ChangeApplyTypeEnum;
import com.selbelor.modules.changeApply.mapper.PurchaseChangeApplyMapper;
import com.selbelor.modules.changeApply.service.PurchaseChangeApplyService;
import com.selbelor.modules.changeApply.utils.GetDepartmentLevelUtil;
import com.selbelor.modules.employ.entity.ElsEmployeInfo;
import com.selbelor.modules.employ.service.ElsEmployeInfoService;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;
import com.selbelor.modules.system.entity.Dict;
import com.selbelor.modules.system.entity.DictItem;
import com.selbelor.modules.system.service.DictItemService;
import com.selbelor.modules.system.service.DictService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.beetl.core.GroupTemplate;
import org.beetl.core.Template;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 异动申请表
 */
@Service
public class PurchaseChangeApplyServiceImpl extends BaseServiceImpl<PurchaseChangeApplyMapper, PurchaseChangeApply> implements PurchaseChangeApplyService {

	/**
	 * Attachment rows are tied to an application through their head id; this service inserts,
	 * replaces and deletes them.
	 */
	@Autowired
	private PurchaseAttachmentService purchaseAttachmentService;
	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;
	@Autowired
	private ElsEmployeInfoService elsEmployeInfoService;
	/**
	 * Same type as invokeBaseRpcService; this field is only used to load the email configuration
	 * in sendHrbpEmail.
	 */
	@Autowired
	private InvokeBaseRpcService baseRpcService;
	@Autowired
	private DictService dictService;
	@Autowired
	private DictItemService dictItemService;
	@Autowired
	@Lazy
	private PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService;
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(PurchaseChangeApply purchaseChangeApply, List<PurchaseAttachment> purchaseAttachmentList) {

		// A logged-in user is required; its id is the employee lookup key and is also passed to
		// getNextDivision.
		LoginUser loginUser = SysUtil.getLoginUser();
		//查询信息
		LambdaQueryWrapper<ElsEmployeInfo> lambdaQueryWrapper = new QueryWrapper<ElsEmployeInfo>().lambda();
		lambdaQueryWrapper.eq(ElsEmployeInfo::getSubAccountId,loginUser.getId());
		// MyBatis-Plus getOne throws if several employees match this sub-account; if none match,
		// the department, post, hire date and personnel type keep the values the caller sent.
		ElsEmployeInfo elsEmployeInfo = elsEmployeInfoService.getOne(lambdaQueryWrapper);
		if(elsEmployeInfo != null){
			purchaseChangeApply.setDepartment(elsEmployeInfo.getDepartment());
			purchaseChangeApply.setBeforePost(elsEmployeInfo.getRole());
			purchaseChangeApply.setEntryDate(elsEmployeInfo.getHireDate());
			purchaseChangeApply.setBeforePersonnelType(elsEmployeInfo.getPersonnelType());
		}
		purchaseChangeApply.setApplyUserId(loginUser.getId());
		purchaseChangeApply.setApplyUserName(loginUser.getRealname());
		// The change number comes from the "changeApply" code rule and is set before the insert,
		// so it is stored with the row.
		String code = invokeBaseRpcService.getNextCode("changeApply", purchaseChangeApply);
		purchaseChangeApply.setChangeNumber(code);
		//按异动类型设置审批字段
		if(purchaseChangeApply.getChangeType().equals("1")){
			// Change type "1" stores routing for both the current department (fbk1) and the target
			// department (fbk2); changeType must be non-null because equals is called on it.
			purchaseChangeApply.setFbk1(String.valueOf(GetDepartmentLevelUtil.getNextDivision(purchaseChangeApply.getDepartment(),loginUser.getId())));
			purchaseChangeApply.setFbk2(String.valueOf(GetDepartmentLevelUtil.getNextDivision(purchaseChangeApply.getAfterPridep(),loginUser.getId())));
		}else{
			//调部门或岗位异动判别是哪个分院
			purchaseChangeApply.setFbk3(this.judgeApproverByBranch(purchaseChangeApply.getDepartment()));
		}
		// The insert assigns the id that insertData then copies into each attachment's head id, so
		// it must come first.
		baseMapper.insert(purchaseChangeApply);
		super.setHeadDefaultValue(purchaseChangeApply);
		//保存附件
		this.insertData(purchaseChangeApply, purchaseAttachmentList);
	}
	/**
	 * Maps a department code to "1", "2" or "0" from its first three characters, or the whole code
	 * when it has three or fewer. Example: "042015" gives prefix "042" and returns "1"; "031"
	 * returns "2"; "05" matches nothing and returns "0". department must be non-null.
	 */
	public String judgeApproverByBranch(String department){
		//判断某个异动申请到哪个审核人
		String approver = "0";
		if(department.length()<=3){
			if(department.equals("042") || department.equals("030")){
				return "1";
			}
			if(department.equals("041")|| department.equals("031")
					|| department.equals("045")|| department.equals("046")){
				return "2";
			}
		}else{
			// Only reached when the length is over three, so taking characters 0 to 3 cannot go
			// out of range.
			String pridep = department.substring(0, 3);
			if(pridep.equals("042") || pridep.equals("030")){
				return "1";
			}
			if(pridep.equals("041")|| pridep.equals("031")
					|| pridep.equals("045")|| pridep.equals("046")){
				return "2";
			}
		}
		return approver;
	}
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(PurchaseChangeApply purchaseChangeApply, List<PurchaseAttachment> purchaseAttachmentList) {
		LoginUser loginUser = SysUtil.getLoginUser();
		//设置默认值
		if(purchaseChangeApply.getChangeType().equals("1")){
			//需要获取到下个审核人把提交信息写入下个审核人字段
			purchaseChangeApply.setFbk1(String.valueOf(GetDepartmentLevelUtil.getNextDivision(purchaseChangeApply.getDepartment(),loginUser.getId())));
			purchaseChangeApply.setFbk2(String.valueOf(GetDepartmentLevelUtil.getNextDivision(purchaseChangeApply.getAfterPridep(),loginUser.getId())));
		}else{
			//调部门或岗位异动判别是哪个分院
			purchaseChangeApply.setFbk3(this.judgeApproverByBranch(purchaseChangeApply.getDepartment()));
		}
		// Zero updated rows means no row matched this id; the Assert then throws
		// IllegalArgumentException with the translated message, and since it is a RuntimeException
		// the transaction rolls back.
		int count = baseMapper.updateById(purchaseChangeApply);
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));

			// Attachments are replaced as a whole: all existing ones are deleted, then the given
			// list is inserted, so an empty list leaves the application with none.
			purchaseAttachmentService.deleteByMainId(purchaseChangeApply.getId());
		
			this.insertData(purchaseChangeApply, purchaseAttachmentList);
			//发送hrbp邮件
			if(purchaseChangeApply.getChangeType().equals(ChangeApplyTypeEnum.BASE_CHANGE.getValue())
			 || purchaseChangeApply.getChangeType().equals(ChangeApplyTypeEnum.SKIP_DEPARTMEMT.getValue())
			 || purchaseChangeApply.getChangeType().equals(ChangeApplyTypeEnum.DEPART.getValue()) ){

			// The email goes out only for the three listed change types, when the audit status
			// equals AUDIT_DOING and the updater id equals the fixed id string; updateById must be
			// non-null.
			if(AuditStatusEnum.AUDIT_DOING.getValue().equals(purchaseChangeApply.getAuditStatus())
					&& purchaseChangeApply.getUpdateById().equals("20210603134607-275ca15ffa924e699")){
				this.sendHrbpEmail(purchaseChangeApply);
			}
		}
	}
	/**
	 * Builds one email body and sends it to every employee in department "093". The token string
	 * is used both as the email config key and as the els_account filter for the "post"
	 * dictionary. Before and after posts are turned into their item text, and departments into
	 * organization names, so each of these lookups must find a row before its result is read.
	 */
	public void sendHrbpEmail(PurchaseChangeApply purchaseChangeApply){
		//查询093部门的员工
		//获取邮件参数
		String token = "1517606";
		ElsEmailConfigDTO config = baseRpcService.getEmailConfig(token);
		LambdaQueryWrapper<ElsEmployeInfo> queryWrapper = new QueryWrapper<ElsEmployeInfo>().lambda();
		queryWrapper.eq(ElsEmployeInfo::getDepartment,"093");
		List<ElsEmployeInfo> elsEmployeInfoList = elsEmployeInfoService.list(queryWrapper);
		PurchaseOrganizationInfoDTO dep = purchaseOrganizationInfoRpcService.selectByElsAccountAndCode(purchaseChangeApply.getElsAccount(),"dept",purchaseChangeApply.getDepartment());
		QueryWrapper<Dict> dictQueryWrapper = new QueryWrapper<>();
		// The same "post" dictionary is queried again further down with identical conditions, to
		// resolve the after post.
		dictQueryWrapper.eq("dict_code","post");
		dictQueryWrapper.eq("els_account",token);
		Dict one = dictService.getOne(dictQueryWrapper);
		QueryWrapper<DictItem> dictItemQueryWrapper = new QueryWrapper<>();
		dictItemQueryWrapper.eq("dict_id",one.getId());
		dictItemQueryWrapper.eq("item_value",purchaseChangeApply.getBeforePost());
		DictItem one1 = dictItemService.getOne(dictItemQueryWrapper);
		//邮件内容
		String subject = "放弃Offer邮件通知";
		Map<String, Object> params = new HashMap<>();
		params.put("changeNumber", purchaseChangeApply.getChangeNumber());
		params.put("auditStatus", AuditStatusEnum.AUDIT_DOING.getDesc());
		params.put("applyUserName", purchaseChangeApply.getApplyUserName());
		params.put("department", dep.getOrgName());
		params.put("beforePost", one1.getItemText());
		// BASE_CHANGE uses its enum description, DEPART and SKIP_DEPARTMEMT share one fixed label,
		// and any other type leaves changeType out of the template parameters.
		if(ChangeApplyTypeEnum.BASE_CHANGE.getValue().equals(purchaseChangeApply.getChangeType())){
			params.put("changeType", ChangeApplyTypeEnum.BASE_CHANGE.getDesc());
		}
		if(ChangeApplyTypeEnum.DEPART.getValue().equals(purchaseChangeApply.getChangeType())
		|| ChangeApplyTypeEnum.SKIP_DEPARTMEMT.getValue().equals(purchaseChangeApply.getChangeType())){
			params.put("changeType", "部门/岗位异动");
		}
		// Defaults to the non-project label and switches to the project label only when workType
		// is "2"; workType must be non-null.
		params.put("WorkType", "非项目");
		if(purchaseChangeApply.getWorkType().equals("2")){
			params.put("WorkType", "项目");
		}
		PurchaseOrganizationInfoDTO afterDep = purchaseOrganizationInfoRpcService.selectByElsAccountAndCode(purchaseChangeApply.getElsAccount(),"dept",purchaseChangeApply.getAfterPridep());
		params.put("afterDepartment", afterDep.getOrgName());
		QueryWrapper<Dict> dictQueryWrapper1 = new QueryWrapper<>();
		dictQueryWrapper1.eq("dict_code","post");
		dictQueryWrapper1.eq("els_account",token);
		Dict one3 = dictService.getOne(dictQueryWrapper1);
		QueryWrapper<DictItem> dictItemQueryWrapper1 = new QueryWrapper<>();
		dictItemQueryWrapper1.eq("dict_id",one3.getId());
		dictItemQueryWrapper1.eq("item_value",purchaseChangeApply.getAfterPost());
		DictItem one4 = dictItemService.getOne(dictItemQueryWrapper1);
		params.put("afterPost", one4.getItemText());
		// The effective date is shown with a two-digit year followed by hours, minutes and
		// seconds.
		SimpleDateFormat sdf   =   new   SimpleDateFormat( "yy-MM-dd HH:mm:ss" );
		String time   =   sdf.format(purchaseChangeApply.getEffectiveDate());
		params.put("effectiveDate", time);
		params.put("changeReason", purchaseChangeApply.getChangeReason());

		// A new Beetl GroupTemplate is built on each call with its no-argument setup, and the
		// named template is rendered with the parameter map.
		GroupTemplate groupTemplate = new GroupTemplate();
		Template template = groupTemplate.getTemplate("ChangApplyEmail.html");
		template.binding(params);
		String emailTpl = template.render();
		// The same rendered body is sent once per employee found; an empty list sends nothing.
		for (ElsEmployeInfo elsEmployeInfo : elsEmployeInfoList) {
			ElsEmailBuilder.sendEmailWithEp(config, elsEmployeInfo.getEmail(), subject, emailTpl, null,false);
		}
	}


	/**
	 * Does nothing for a null or empty list; otherwise each attachment gets the head id and the
	 * system parameters copied from the application, and all are saved in batches of up to 2000
	 * rows.
	 */
	private void insertData(PurchaseChangeApply purchaseChangeApply, List<PurchaseAttachment> purchaseAttachmentList) {
		if (CollectionUtils.isEmpty(purchaseAttachmentList)) {
            return;
        }
		for (PurchaseAttachment entity : purchaseAttachmentList) {
            entity.setHeadId(purchaseChangeApply.getId());
            SysUtil.setSysParam(entity, purchaseChangeApply);
        }
		purchaseAttachmentService.saveBatch(purchaseAttachmentList, 2000);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteMain(String id) {
		// Attachments are deleted before the head row, and both run in one transaction, so a
		// runtime failure undoes both.
		purchaseAttachmentService.deleteByMainId(id);
		baseMapper.deleteById(id);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteBatchMain(List<String> idList) {
		// Each id is handled on its own; a repeated or unknown id just deletes nothing.
		for(Serializable id : idList) {
			purchaseAttachmentService.deleteByMainId(id.toString());
			baseMapper.deleteById(id);
		}
	}

}

/*
 * Keeps per-tenant organization records that must be authorized with an external e-signature
 * service, and keeps them in step with that service. add and edit fill derived fields, reject a
 * second record with the same corp name, bus account and tenant, and then write the row. auth
 * saves the record that way and asks for an authorization URL; if the service says the
 * organization already exists, it calls getAuthInfo instead. getAuthInfo reads binding and
 * identity data, raises the authorization count, saves the record, and copies members and seals
 * into local tables, while updateAuthStatus refreshes only the status fields.
 */
package com.selbelor.modules.electronsign.fadada.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.UUIDGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.electronsign.fadada.dto.FadadaGetOrgAuthUrlDTO;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaOrg;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaOrgPsn;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaSeal;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaSealPsn;
import com.selbelor.modules.electronsign.fadada.mapper.SaleFadadaOrgMapper;
import com.selbelor.modules.electronsign.fadada.mapper.SaleFadadaOrgPsnMapper;
import com.selbelor.modules.electronsign.fadada.mapper.SaleFadadaSealMapper;
import com.selbelor.modules.electronsign.fadada.mapper.SaleFadadaSealPsnMapper;
import com.selbelor.modules.electronsign.fadada.service.SaleFadadaOrgService;
import com.selbelor.modules.electronsign.fadada.util.FadadaCallUtil;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.system.rpc.service.SystemInvokeOrganizationInfoRpcService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * Every remote request goes through fadadaCallUtil.call as a JSON body plus an operation name, and
 * each body carries currentAccount set to the record's bus account.
 */
@Service
public class SaleFadadaOrgServiceImpl extends BaseServiceImpl<SaleFadadaOrgMapper, SaleFadadaOrg> implements SaleFadadaOrgService {

	/**
	 * Sends the remote calls, supplies the redirect URL, joins JSON arrays into strings and
	 * fetches seal pictures.
	 */
	@Autowired
	private FadadaCallUtil fadadaCallUtil;

	/**
	 * Used only when loadingOrg is "1", to look up a company by tenant and code.
	 */
	@Autowired
	private SystemInvokeOrganizationInfoRpcService systemInvokeOrganizationInfoRpcService;

	/**
	 * Member rows written by syncOrgMember.
	 */
	@Autowired
	private SaleFadadaOrgPsnMapper saleFadadaOrgPsnMapper;
	/**
	 * Seal rows written by syncSeal.
	 */
	@Autowired
	private SaleFadadaSealMapper saleFadadaSealMapper;
	/**
	 * Seal-user rows, one per user listed under a seal.
	 */
	@Autowired
	private SaleFadadaSealPsnMapper saleFadadaSealPsnMapper;

	/**
	 * handleOrgCode runs before saveFlag because it may replace corpName, and the duplicate check
	 * must see the final name.
	 */
	@Override
	public void add(SaleFadadaOrg saleFadadaOrg) {
		handleOrgCode(saleFadadaOrg);
		saveFlag(saleFadadaOrg);
		baseMapper.insert(saleFadadaOrg);
	}

	/**
	 * Marks corpName, corpIdentType and corpIdentNo as non-editable. When loadingOrg is "1", it
	 * takes corpName from the company found by orgCode under the current tenant, and keeps the
	 * supplied name if the lookup returns null. clientCorpId is always copied from corpIdentNo,
	 * which is the key getAuthInfo and updateAuthStatus send to the service. Returns the same
	 * object it was given.
	 */
	public SaleFadadaOrg handleOrgCode(SaleFadadaOrg saleFadadaOrg){
		saleFadadaOrg.setCorpNonEditableInfo("corpName,corpIdentType,corpIdentNo");
		//判断是否调公司/部门api
		if ("1".equals(saleFadadaOrg.getLoadingOrg())){
			PurchaseOrganizationInfoDTO organizationInfo = systemInvokeOrganizationInfoRpcService.selectByElsAccountAndCode(TenantContext.getTenant(), "companyCode",saleFadadaOrg.getOrgCode());
			Assert.isTrue(true,I18nUtil.translate("i18n_alert_RCIH_264a3c82","公司异常"));
			if(organizationInfo != null){
				saleFadadaOrg.setCorpName(organizationInfo.getOrgName());
			}
		}
		saleFadadaOrg.setClientCorpId(saleFadadaOrg.getCorpIdentNo());
		return saleFadadaOrg;
	}

	/**
	 * Any stored row with the same corp name, bus account and current tenant blocks the insert.
	 */
	public void saveFlag(SaleFadadaOrg saleFadadaOrg){
		QueryWrapper<SaleFadadaOrg> saleFadadaOrgQueryWrapper = new QueryWrapper<>();
		saleFadadaOrgQueryWrapper.eq("corp_name",saleFadadaOrg.getCorpName());
		saleFadadaOrgQueryWrapper.eq("bus_account",saleFadadaOrg.getBusAccount());
		saleFadadaOrgQueryWrapper.eq("els_account", TenantContext.getTenant());
		SaleFadadaOrg fadadaOrg = this.getOne(saleFadadaOrgQueryWrapper);
		if(fadadaOrg != null){
			throw new ELSBootException("机构【"+saleFadadaOrg.getCorpName()+"】已被创建，不能重复创建");
		}
	}

	/**
	 * Uses the same order as add: derive the fields, check for duplicates, then update.
	 */
	@Override
	public void edit(SaleFadadaOrg saleFadadaOrg) {
		handleOrgCode(saleFadadaOrg);
		editFlag(saleFadadaOrg);
		int count = baseMapper.updateById(saleFadadaOrg);
		// A count of zero means no row was updated, and this is reported as stale data that needs
		// a refresh.
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
	}

	/**
	 * Same key as saveFlag, but a match that is the record itself is allowed. For example, saving
	 * record A unchanged passes, while renaming A to a name already held by B throws.
	 */
	public void editFlag(SaleFadadaOrg saleFadadaOrg){
		QueryWrapper<SaleFadadaOrg> saleFadadaOrgQueryWrapper = new QueryWrapper<>();
		//查询是否已有相同机构
		saleFadadaOrgQueryWrapper.eq("corp_name",saleFadadaOrg.getCorpName());
		saleFadadaOrgQueryWrapper.eq("bus_account",saleFadadaOrg.getBusAccount());
		saleFadadaOrgQueryWrapper.eq("els_account", TenantContext.getTenant());
		SaleFadadaOrg fadadaOrg = this.getOne(saleFadadaOrgQueryWrapper);
		if(fadadaOrg != null && !fadadaOrg.getId().equals(saleFadadaOrg.getId())){
			throw new ELSBootException(saleFadadaOrg.getCorpName()+"已被创建，可换其他机构");
		}
	}

	@Override
	public void delete(String id) {
		baseMapper.deleteById(id);
	}

	@Override
	public void deleteBatch(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}

	/**
	 * 跳转法大大授权页面
	 */
	@Override
	public void auth(SaleFadadaOrg saleFadadaOrg) {
		// A blank id means a new record, so it goes through add; otherwise edit. Either way the
		// duplicate checks run before any remote call.
		if(StringUtils.isBlank(saleFadadaOrg.getId())){
			this.add(saleFadadaOrg);
		}else{
			this.edit(saleFadadaOrg);
		}
		String redirectUrl = fadadaCallUtil.getRedirectUrl();
		FadadaGetOrgAuthUrlDTO fadadaGetOrgAuthUrlDTO = new FadadaGetOrgAuthUrlDTO(saleFadadaOrg,redirectUrl);
		// The DTO is serialized and parsed back so that currentAccount can be added beside the
		// DTO's own fields.
		String requestStr = JSONObject.toJSONString(fadadaGetOrgAuthUrlDTO);
		JSONObject requestObject = JSONObject.parseObject(requestStr);
		requestObject.put("currentAccount", saleFadadaOrg.getBusAccount());
		JSONObject response = fadadaCallUtil.call(requestObject.toJSONString(), "fadada_get_org_auth_url");
		//判断如果是 210002 说明已存在
		if("210002".equals(response.getString("code"))){
			saleFadadaOrg.setAuthFailedReason("exist");
			//同步
			getAuthInfo(saleFadadaOrg);
		}else{
			// Any other response code takes this branch and stores the returned authUrl.
			saleFadadaOrg.setAuthUrl(response.getString("authUrl"));
			baseMapper.updateById(saleFadadaOrg);
		}
	}

	/**
	 * 同步机构成员信息
	 */
	public void syncOrgMember(SaleFadadaOrg saleFadadaOrg){
		// Needs openCorpId, which getAuthInfo sets from the auth-info response before calling
		// this.
		JSONObject requestObject = new JSONObject();
		requestObject.put("openCorpId", saleFadadaOrg.getOpenCorpId());
		requestObject.put("currentAccount", saleFadadaOrg.getBusAccount());
		JSONObject response = fadadaCallUtil.call(requestObject.toJSONString(),"fadada_list_member");
		// A missing or blank employeeInfos skips the sync entirely.
		if(StringUtils.isNotBlank(response.getString("employeeInfos"))){
			JSONArray employeeInfos = response.getJSONArray("employeeInfos");
			List<SaleFadadaOrgPsn> fadadaOrgPsns = new ArrayList<>();
			SaleFadadaOrgPsn fadadaOrgPsn;
			JSONObject memberObject;
			for (Object object : employeeInfos){
				memberObject = JSONObject.parseObject(object.toString());
				QueryWrapper<SaleFadadaOrgPsn> saleFadadaOrgPsnQueryWrapper = new QueryWrapper<>();
				//查询重复数据
				saleFadadaOrgPsnQueryWrapper.eq("member_id",memberObject.getString("memberId"));
				saleFadadaOrgPsnQueryWrapper.eq("els_account",saleFadadaOrg.getElsAccount());
				// Members are matched by memberId within the record's elsAccount. Already stored
				// members are left unchanged, and only unseen ones are collected.
				List<SaleFadadaOrgPsn> saleFadadaOrgPsnList = saleFadadaOrgPsnMapper.selectList(saleFadadaOrgPsnQueryWrapper);
				if(saleFadadaOrgPsnList.isEmpty()){
					fadadaOrgPsn = SysUtil.copyProperties(memberObject, SaleFadadaOrgPsn.class);
					fadadaOrgPsn.setElsAccount(saleFadadaOrg.getElsAccount());
					fadadaOrgPsn.setClientUserId(saleFadadaOrg.getClientUserId());
					fadadaOrgPsn.setClientCorpId(saleFadadaOrg.getClientCorpId());
					fadadaOrgPsn.setOpenUserId(saleFadadaOrg.getOpenUserId());
					fadadaOrgPsn.setBusAccount(saleFadadaOrg.getBusAccount());
					fadadaOrgPsn.setOpenCorpId(saleFadadaOrg.getOpenCorpId());
					fadadaOrgPsn.setActive("1");
					fadadaOrgPsn.setOrgName(saleFadadaOrg.getCorpName());
					fadadaOrgPsn.setCompanyName(saleFadadaOrg.getCompanyName());
					fadadaOrgPsn.setDeleted(CommonConstant.DEL_FLAG_0);
					// The memberDeptIds and roleType arrays are joined into strings by
					// arrayToString before storage.
					fadadaOrgPsn.setMemberDeptids(fadadaCallUtil.arrayToString(memberObject.getJSONArray("memberDeptIds")));
					fadadaOrgPsn.setRoleType(fadadaCallUtil.arrayToString(memberObject.getJSONArray("roleType")));
					fadadaOrgPsns.add(fadadaOrgPsn);
				}
			}
			// The batch insert runs only when at least one new member was found.
			if(fadadaOrgPsns.size() > 0){
				saleFadadaOrgPsnMapper.insertBatchSomeColumn(fadadaOrgPsns);
			}
		}
	}

	/**
	 * 同步印章信息
	 */
	public void syncSeal(SaleFadadaOrg entity){
		// Runs only when authTime equals 1. getAuthInfo raises the count before calling this, so
		// seals are copied on the first info fetch (0 to 1) and skipped on later ones (2, 3, ...).
		if(entity.getAuthTime() == 1){
			JSONObject requestObject = new JSONObject();
			requestObject.put("openCorpId", entity.getOpenCorpId());
			requestObject.put("currentAccount", entity.getBusAccount());
			JSONObject response = fadadaCallUtil.call(requestObject.toJSONString(),"fadada_seal_list");
			JSONArray sealInfos = response.getJSONArray("sealInfos");
			SaleFadadaSeal saleFadadaSeal;
			JSONArray sealUsersArray ;
			for (Object obj : sealInfos){
				JSONObject sealInfo = JSONObject.parseObject(obj.toString());
				saleFadadaSeal = SysUtil.copyProperties(sealInfo, SaleFadadaSeal.class);
				saleFadadaSeal.setElsAccount(entity.getElsAccount());
				saleFadadaSeal.setOpenCorpId(entity.getOpenCorpId());
				saleFadadaSeal.setClientUserId(entity.getClientUserId());
				saleFadadaSeal.setUserName(entity.getUserName());
				saleFadadaSeal.setOrgName(entity.getCorpName());
				saleFadadaSeal.setBusAccount(entity.getBusAccount());
				// The id is generated before getByUrl because the picture fetch receives this
				// seal's id.
				saleFadadaSeal.setId(UUIDGenerator.generate());
				saleFadadaSeal.setCompanyName(entity.getCompanyName());
				saleFadadaSeal.setDeleted(CommonConstant.DEL_FLAG_0);
				saleFadadaSeal.setPicFileUrl(fadadaCallUtil.getByUrl(saleFadadaSeal.getId(),entity.getElsAccount(),sealInfo));
				saleFadadaSealMapper.insert(saleFadadaSeal);
				// Each entry in sealUsers becomes its own row, which repeats the parent seal's id,
				// name, category, picture URL and certificate fields.
				if(StringUtils.isNotBlank(sealInfo.getString("sealUsers"))){
					sealUsersArray = JSONArray.parseArray(sealInfo.getString("sealUsers"));
					for (Object ent : sealUsersArray){
						SaleFadadaSealPsn saleFadadaSealPsn = SysUtil.copyProperties(ent, SaleFadadaSealPsn.class);
						saleFadadaSealPsn.setElsAccount(entity.getElsAccount());
						saleFadadaSealPsn.setOpenCorpId(saleFadadaSeal.getOpenCorpId());
						saleFadadaSealPsn.setSealId(saleFadadaSeal.getSealId());
						saleFadadaSealPsn.setSealName(saleFadadaSeal.getSealName());
						saleFadadaSealPsn.setBusAccount(entity.getBusAccount());
						saleFadadaSealPsn.setCompanyName(entity.getCompanyName());
						saleFadadaSealPsn.setCategoryType(saleFadadaSeal.getCategoryType());
						saleFadadaSealPsn.setPicFileUrl(saleFadadaSeal.getPicFileUrl());
						saleFadadaSealPsn.setCertcaOrg(saleFadadaSeal.getCertcaOrg());
						saleFadadaSealPsn.setCorpName(entity.getCorpName());
						saleFadadaSealPsn.setDeleted(CommonConstant.DEL_FLAG_0);
						saleFadadaSealPsn.setCertEncryptType(saleFadadaSeal.getCertEncryptType());
						saleFadadaSealPsnMapper.insert(saleFadadaSealPsn);
					}
				}
			}
		}
	}

	/**
	 * 获取机构授权信息，并增加授权次数
	 */
	@Override
	public void getAuthInfo(SaleFadadaOrg saleFadadaOrg) {
		// Two calls run in order. The auth-info response supplies openCorpId, and the identity
		// call just below sends that value.
		JSONObject requestObject = new JSONObject();
		requestObject.put("clientCorpId", saleFadadaOrg.getClientCorpId());
		requestObject.put("currentAccount", saleFadadaOrg.getBusAccount());

		JSONObject authInfo = fadadaCallUtil.call(requestObject.toJSONString(), "fadada_get_org_auth_info");

		saleFadadaOrg.setAvailableStatus(authInfo.getString("availableStatus"));
		saleFadadaOrg.setRealnameStatus(authInfo.getString("identStatus"));
		saleFadadaOrg.setAuthResult(authInfo.getString("bindingStatus"));
		saleFadadaOrg.setOpenCorpId(authInfo.getString("openCorpId"));

		//getOrgIdentInfo 企业四要素获取
		requestObject = new JSONObject();
		requestObject.put("openCorpId", saleFadadaOrg.getOpenCorpId());
		requestObject.put("currentAccount", saleFadadaOrg.getBusAccount());

		JSONObject identInfo = fadadaCallUtil.call(requestObject.toJSONString(), "fadada_get_org_ident_info");
		//场景模式
		if("legal_rep".equals(identInfo.getString("corpIdentMethod"))){
			saleFadadaOrg.setCorpIdentMethod("legalRep");
		}else{
			saleFadadaOrg.setCorpIdentMethod(identInfo.getString("corpIdentMethod"));
		}

		JSONObject corpIdentInfo = identInfo.getJSONObject("corpIdentInfo");
		saleFadadaOrg.setCorpName(corpIdentInfo.getString("corpName"));
		saleFadadaOrg.setCorpIdentType(corpIdentInfo.getString("corpIdentType"));
		saleFadadaOrg.setCorpIdentNo(corpIdentInfo.getString("corpIdentNo"));
		saleFadadaOrg.setLegalRepName(corpIdentInfo.getString("legalRepName"));
		// Bank account number comes from the extended identity block, separate from the core
		// identity fields above.
		JSONObject corpIdentInfoExtend= identInfo.getJSONObject("corpIdentInfoExtend");
		saleFadadaOrg.setBankAccountNo(corpIdentInfoExtend.getString("bankAccountNo"));
		// Clears a reason such as "exist" set by auth.
		saleFadadaOrg.setAuthFailedReason("");
		// Raised before saving and before syncSeal, which keys on the new value. For example, 0
		// becomes 1, so seals sync.
		saleFadadaOrg.setAuthTime(saleFadadaOrg.getAuthTime()+1);
		// The record is saved before the member and seal syncs run.
		this.updateById(saleFadadaOrg);
		//同步企业成员
		syncOrgMember(saleFadadaOrg);
		//同步印章
		syncSeal(saleFadadaOrg);
	}

	/**
	 * Makes the same auth-info call as getAuthInfo but stores only the three status fields. It
	 * does not change openCorpId, identity data or authTime, and it does not sync members or
	 * seals.
	 */
	@Override
	public void updateAuthStatus(SaleFadadaOrg saleFadadaOrg) {
		//只同步授权结果
		JSONObject requestObject = new JSONObject();
		requestObject.put("clientCorpId", saleFadadaOrg.getClientCorpId());
		requestObject.put("currentAccount", saleFadadaOrg.getBusAccount());


		JSONObject response = fadadaCallUtil.call(requestObject.toJSONString(), "fadada_get_org_auth_info");

		saleFadadaOrg.setAvailableStatus(response.getString("availableStatus"));
		saleFadadaOrg.setRealnameStatus(response.getString("identStatus"));
		saleFadadaOrg.setAuthResult(response.getString("bindingStatus"));
		this.updateById(saleFadadaOrg);
	}

}

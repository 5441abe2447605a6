/*
 * Manages a tenant's organization records for the remote e-signature service. add and edit first
 * fill derived fields in handleOrgCode, then require the corporation name to be unique within the
 * tenant, then write the row. auth persists the record and asks the remote service for an
 * authorization URL. When the response code is 210002, auth calls getAuthInfo instead. getAuthInfo
 * copies the remote authorization and identity data onto the row and then refreshes the
 * organization's members and seals. updateAuthStatus only refreshes the status fields and the two
 * corporation ids.
 */
package com.selbelor.modules.electronsign.fadada.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.contract.rpc.service.ContractInvokeMainDataRpcService;
import com.selbelor.modules.electronsign.fadada.dto.FadadaGetOrgAuthUrlDTO;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaOrg;
import com.selbelor.modules.electronsign.fadada.mapper.PurchaseFadadaOrgMapper;
import com.selbelor.modules.electronsign.fadada.mapper.PurchaseFadadaOrgPsnMapper;
import com.selbelor.modules.electronsign.fadada.mapper.PurchaseFadadaSealMapper;
import com.selbelor.modules.electronsign.fadada.mapper.PurchaseFadadaSealPsnMapper;
import com.selbelor.modules.electronsign.fadada.service.PurchaseFadadaOrgPsnService;
import com.selbelor.modules.electronsign.fadada.service.PurchaseFadadaOrgService;
import com.selbelor.modules.electronsign.fadada.service.PurchaseFadadaSealService;
import com.selbelor.modules.electronsign.fadada.util.FadadaCallUtil;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 采购商法大大机构信息
 */
@Service
public class PurchaseFadadaOrgServiceImpl extends BaseServiceImpl<PurchaseFadadaOrgMapper, PurchaseFadadaOrg> implements PurchaseFadadaOrgService {

	@Autowired
	private FadadaCallUtil fadadaCallUtil;
	/**
	 * Used by handleOrgCode to look up a company by tenant and code.
	 */
	@Autowired
	private ContractInvokeMainDataRpcService contractInvokeMainDataRpcService;

	@Autowired
	private PurchaseFadadaOrgPsnMapper purchaseFadadaOrgPsnMapper;

	@Autowired
	private PurchaseFadadaSealMapper purchaseFadadaSealMapper;

	@Autowired
	private PurchaseFadadaSealPsnMapper purchaseFadadaSealPsnMapper;

	/**
	 * Its refreshOrgPsnList is called at the end of getAuthInfo.
	 */
	@Autowired
	private PurchaseFadadaOrgPsnService purchaseFadadaOrgPsnService;

	@Autowired
	private PurchaseFadadaSealService purchaseFadadaSealService;

	@Override
	public void add(PurchaseFadadaOrg purchaseFadadaOrg) {
		// handleOrgCode runs before saveFlag because it may replace corpName, which saveFlag
		// checks for uniqueness.
		handleOrgCode(purchaseFadadaOrg);
		saveFlag(purchaseFadadaOrg);
		this.save(purchaseFadadaOrg);
	}

	/***
	 * 商户自动带出
	 * @param purchaseFadadaOrg
	 * @return
	 */
	public PurchaseFadadaOrg handleOrgCode(PurchaseFadadaOrg purchaseFadadaOrg) {
		//设置不可编辑的机构信息，clientCorpId取证件号
		purchaseFadadaOrg.setCorpNonEditableInfo("corpName,corpIdentType,corpIdentNo");
		// Only when loadingOrg is "1" is corpName taken from the company found by tenant and
		// orgCode; if no company is found, the given name stays.
		if ("1".equals(purchaseFadadaOrg.getLoadingOrg())) {
			PurchaseOrganizationInfoDTO organizationInfo = contractInvokeMainDataRpcService.selectByElsAccountAndCode(TenantContext.getTenant(), "companyCode", purchaseFadadaOrg.getOrgCode());
			Assert.isTrue(true, I18nUtil.translate("i18n_alert_RCIH_264a3c82", "公司异常"));
			if(organizationInfo!=null){
				purchaseFadadaOrg.setCorpName(organizationInfo.getOrgName());
			}
		}
		// Runs on both add and edit, so clientCorpId always follows corpIdentNo.
		purchaseFadadaOrg.setClientCorpId(purchaseFadadaOrg.getCorpIdentNo()); // 内接平台企业编号
		return purchaseFadadaOrg;
	}



	/*
	* 校验普通的增加限制条件
	* */
	public void saveFlag(PurchaseFadadaOrg purchaseFadadaOrg){
		QueryWrapper<PurchaseFadadaOrg> purchaseFadadaOrgQueryWrapper = new QueryWrapper<>();
		purchaseFadadaOrgQueryWrapper.eq("corp_name", purchaseFadadaOrg.getCorpName());
		purchaseFadadaOrgQueryWrapper.eq("els_account", TenantContext.getTenant());
		// Any existing row with the same name under this tenant blocks the add.
		PurchaseFadadaOrg fadadaOrg = this.getOne(purchaseFadadaOrgQueryWrapper);
		if (fadadaOrg != null) {
				throw new ELSBootException("机构【"+purchaseFadadaOrg.getCorpName()+"】已被创建，不能重复创建");
		}
	}


	@Override
	public void edit(PurchaseFadadaOrg purchaseFadadaOrg) {
		// Same order as add: derived fields first, then the uniqueness check, then the write.
		handleOrgCode(purchaseFadadaOrg);
		editFlag(purchaseFadadaOrg);
		int count = baseMapper.updateById(purchaseFadadaOrg);
		Assert.isTrue((count != 0), I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
	}

	/*
	 * 校验普通的修改限制条件
	 * */
	public void editFlag(PurchaseFadadaOrg purchaseFadadaOrg){
		QueryWrapper<PurchaseFadadaOrg> purchaseFadadaOrgQueryWrapper = new QueryWrapper<>();
		purchaseFadadaOrgQueryWrapper.eq("corp_name", purchaseFadadaOrg.getCorpName());
		purchaseFadadaOrgQueryWrapper.eq("els_account", TenantContext.getTenant());
		PurchaseFadadaOrg fadadaOrg = this.getOne(purchaseFadadaOrgQueryWrapper);
		// A name match is allowed only when it is the record being edited. For example, editing id
		// 5 to a name held by id 5 passes, but a name held by id 7 throws.
		if (fadadaOrg != null &&  !fadadaOrg.getId().equals(purchaseFadadaOrg.getId())) {
			throw new ELSBootException(purchaseFadadaOrg.getCorpName()+"已被创建，可换其他机构");
		}
	}

	@Override
	public void delete(String id) {
		// Removes only the local organization row; no remote call is made here.
		baseMapper.deleteById(id);
	}

	@Override
	public void deleteBatch(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}

	@Override
	public void auth(PurchaseFadadaOrg purchaseFadadaOrg){
		// The record is persisted through add or edit before the remote request, so later updates
		// by id find it.
		if(StrUtil.isBlank(purchaseFadadaOrg.getId())){
			this.add(purchaseFadadaOrg);
		}else{
			this.edit(purchaseFadadaOrg);
		}
		String redirectUrl = fadadaCallUtil.getRedirectUrl();
		FadadaGetOrgAuthUrlDTO fadadaGetOrgAuthUrlDTO = new FadadaGetOrgAuthUrlDTO(purchaseFadadaOrg,redirectUrl);
		String requestStr = JSONObject.toJSONString(fadadaGetOrgAuthUrlDTO);
		JSONObject response =  fadadaCallUtil.call(requestStr, "fadada_get_org_auth_url");
		// On response code 210002, no URL is stored; authorization data is read instead. The
		// "exist" reason is cleared again inside getAuthInfo.
		if("210002".equals(response.getString("code"))){
			purchaseFadadaOrg.setAuthFailedReason("exist");
			//获取机构认证信息
			this.getAuthInfo(purchaseFadadaOrg);
		}else{
			purchaseFadadaOrg.setAuthUrl(response.getString("authUrl"));
			// This second update stores the returned authUrl.
			baseMapper.updateById(purchaseFadadaOrg);
		}
	}

	@Override
	public void updateAuthStatus(PurchaseFadadaOrg purchaseFadadaOrg){
		JSONObject requestObject = new JSONObject();
		requestObject.put("corpIdentNo", purchaseFadadaOrg.getCorpIdentNo());

		JSONObject response = fadadaCallUtil.call(requestObject.toJSONString(), "fadada_get_org_auth_info");

		purchaseFadadaOrg.setAvailableStatus(response.getString("availableStatus"));
		purchaseFadadaOrg.setRealnameStatus(response.getString("identStatus"));
		// Unlike getAuthInfo, this also replaces clientCorpId with the remote value.
		purchaseFadadaOrg.setClientCorpId(response.getString("clientCorpId"));
		purchaseFadadaOrg.setOpenCorpId(response.getString("openCorpId"));

		purchaseFadadaOrg.setAuthResult(response.getString("bindingStatus"));
		this.updateById(purchaseFadadaOrg);
	}

	@Override
	public void getAuthInfo(PurchaseFadadaOrg purchaseFadadaOrg) {
		JSONObject requestObject = new JSONObject();
		requestObject.put("corpIdentNo", purchaseFadadaOrg.getCorpIdentNo());
		JSONObject authInfo = fadadaCallUtil.call(requestObject.toJSONString(), "fadada_get_org_auth_info");

		purchaseFadadaOrg.setAvailableStatus(authInfo.getString("availableStatus"));
		purchaseFadadaOrg.setRealnameStatus(authInfo.getString("identStatus"));
		purchaseFadadaOrg.setAuthResult(authInfo.getString("bindingStatus"));
		purchaseFadadaOrg.setOpenCorpId(authInfo.getString("openCorpId"));

		requestObject = new JSONObject();
		requestObject.put("openCorpId", purchaseFadadaOrg.getOpenCorpId());
		//查询机构身份信息
		JSONObject identInfo = fadadaCallUtil.call(requestObject.toJSONString(), "fadada_get_org_ident_info");
		// The value "legal_rep" is stored as "legalRep"; any other method is stored as returned.
		if("legal_rep".equals(identInfo.getString("corpIdentMethod"))){
			purchaseFadadaOrg.setCorpIdentMethod("legalRep"); // 法定代表人
		}else{
			purchaseFadadaOrg.setCorpIdentMethod(identInfo.getString("corpIdentMethod"));
		}

		JSONObject corpIdentInfo = identInfo.getJSONObject("corpIdentInfo");
		// The name, identity type and identity number are overwritten with the values the remote
		// service holds.
		purchaseFadadaOrg.setCorpName(corpIdentInfo.getString("corpName"));
		purchaseFadadaOrg.setCorpIdentType(corpIdentInfo.getString("corpIdentType"));
		purchaseFadadaOrg.setCorpIdentNo(corpIdentInfo.getString("corpIdentNo"));
		purchaseFadadaOrg.setLegalRepName(corpIdentInfo.getString("legalRepName"));

		JSONObject corpIdentInfoExtend = identInfo.getJSONObject("corpIdentInfoExtend");
		purchaseFadadaOrg.setBankAccountNo(corpIdentInfoExtend.getString("bankAccountNo"));
		purchaseFadadaOrg.setAuthFailedReason(""); // 清空验证不通过的原因

		// The auth counter goes up by one on each call, for example from 2 to 3.
		purchaseFadadaOrg.setAuthTime(purchaseFadadaOrg.getAuthTime()+1); // 验证次数加1
		// Updating before the refresh matters: refreshOrgPsnList reloads the organization by id
		// and reads its openCorpId from the database.
		this.updateById(purchaseFadadaOrg);

		//拉取人员和印章信息
		purchaseFadadaOrgPsnService.refreshOrgPsnList(purchaseFadadaOrg.getId());
		// Refreshes the seal list for the same organization id.
		purchaseFadadaSealService.refreshSealList(purchaseFadadaOrg.getId());
	}
}

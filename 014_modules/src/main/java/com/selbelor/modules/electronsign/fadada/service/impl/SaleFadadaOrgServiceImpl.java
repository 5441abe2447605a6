/*
 * Manages the local organization records used for e-signature and drives their authorization with
 * the remote service through fadadaCallUtil. add and edit first fill corporate fields through
 * handleOrgCode, then reject another organization with the same corp name, bus account and tenant.
 * auth saves the record and requests an authorization URL. On one specific response code it calls
 * getAuthInfo instead, which stores the remote authorization and identity details and then has the
 * member and seal services reload that organization's members and seals. updateAuthStatus
 * refreshes only the status fields.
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
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaOrg;
import com.selbelor.modules.electronsign.fadada.mapper.SaleFadadaOrgMapper;
import com.selbelor.modules.electronsign.fadada.mapper.SaleFadadaOrgPsnMapper;
import com.selbelor.modules.electronsign.fadada.mapper.SaleFadadaSealMapper;
import com.selbelor.modules.electronsign.fadada.mapper.SaleFadadaSealPsnMapper;
import com.selbelor.modules.electronsign.fadada.service.SaleFadadaOrgPsnService;
import com.selbelor.modules.electronsign.fadada.service.SaleFadadaOrgService;
import com.selbelor.modules.electronsign.fadada.service.SaleFadadaSealService;
import com.selbelor.modules.electronsign.fadada.util.FadadaCallUtil;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class SaleFadadaOrgServiceImpl extends BaseServiceImpl<SaleFadadaOrgMapper, SaleFadadaOrg> implements SaleFadadaOrgService {

	@Autowired
	private FadadaCallUtil fadadaCallUtil;
	@Autowired
	private ContractInvokeMainDataRpcService contractInvokeMainDataRpcService;
	@Autowired
	private SaleFadadaOrgPsnMapper saleFadadaOrgPsnMapper;
	@Autowired
	private SaleFadadaSealMapper saleFadadaSealMapper;
	@Autowired
	private SaleFadadaSealPsnMapper saleFadadaSealPsnMapper;
	@Autowired
	private SaleFadadaOrgPsnService saleFadadaOrgPsnService;
	@Autowired
	private SaleFadadaSealService saleFadadaSealService;

	/**
	 * handleOrgCode has to run before saveFlag because it may replace corpName, which the
	 * duplicate check matches on.
	 */
	@Override
	public void add(SaleFadadaOrg saleFadadaOrg) {
		// 处理orgCode
		this.handleOrgCode(saleFadadaOrg);
		// 检查这个机构是否已经存在ELS
		this.saveFlag(saleFadadaOrg);
		save(saleFadadaOrg);
	}

	public SaleFadadaOrg handleOrgCode(SaleFadadaOrg saleFadadaOrg) {
		// This is set on every add and edit, whatever loadingOrg holds.
		saleFadadaOrg.setCorpNonEditableInfo("corpName,corpIdentType,corpIdentNo");
		// When loadingOrg is "1", the corp name is taken from the tenant's master data by company
		// code; a null result keeps the entered name.
		if ("1".equals(saleFadadaOrg.getLoadingOrg())) {
			// 获取els销售商主数据
			PurchaseOrganizationInfoDTO organizationInfo = contractInvokeMainDataRpcService
					.selectByElsAccountAndCode(TenantContext.getTenant(), "companyCode", saleFadadaOrg.getOrgCode());
			Assert.isTrue(true, I18nUtil.translate("i18n_alert_RCIH_264a3c82","公司异常"));
			if (organizationInfo != null) {
				saleFadadaOrg.setCorpName(organizationInfo.getOrgName());
			}
		}
		// clientCorpId always mirrors corpIdentNo, so editing the identification number also
		// changes the client corp id.
		saleFadadaOrg.setClientCorpId(saleFadadaOrg.getCorpIdentNo());
		return saleFadadaOrg;
	}

	public void saveFlag(SaleFadadaOrg saleFadadaOrg) {
		QueryWrapper<SaleFadadaOrg> saleFadadaOrgQueryWrapper = new QueryWrapper<>();
		saleFadadaOrgQueryWrapper.eq("corp_name", saleFadadaOrg.getCorpName());
		saleFadadaOrgQueryWrapper.eq("bus_account", saleFadadaOrg.getBusAccount());
		saleFadadaOrgQueryWrapper.eq("els_account", TenantContext.getTenant());

		SaleFadadaOrg fadadaOrg = getOne(saleFadadaOrgQueryWrapper);
		// For add, any existing organization with the same name, bus account and tenant is
		// rejected.
		if (fadadaOrg != null) {
			throw new ELSBootException("机构【" + saleFadadaOrg.getCorpName() + "】已被创建，不能重复创建");
		}
	}

	@Override
	public void edit(SaleFadadaOrg saleFadadaOrg) {
		this.handleOrgCode(saleFadadaOrg);
		this.editFlag(saleFadadaOrg);
		int count = this.baseMapper.updateById(saleFadadaOrg);
		// A zero count means no row matched the id, and Assert throws with the translated message.
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
	}

	public void editFlag(SaleFadadaOrg saleFadadaOrg) {
		QueryWrapper<SaleFadadaOrg> saleFadadaOrgQueryWrapper = new QueryWrapper<>();
		saleFadadaOrgQueryWrapper.eq("corp_name", saleFadadaOrg.getCorpName());
		saleFadadaOrgQueryWrapper.eq("bus_account", saleFadadaOrg.getBusAccount());
		saleFadadaOrgQueryWrapper.eq("els_account", TenantContext.getTenant());

		SaleFadadaOrg fadadaOrg = getOne(saleFadadaOrgQueryWrapper);
		// For edit, a match is accepted only when it is the record being edited, compared by id.
		if (fadadaOrg != null && !fadadaOrg.getId().equals(saleFadadaOrg.getId())) {
			throw new ELSBootException(saleFadadaOrg.getCorpName() + "已被创建，可换其他机构");
		}
	}

	@Override
	public void delete(String id) {
		// Only the organization row is deleted; its member and seal rows are not touched here.
		baseMapper.deleteById(id);
	}

	@Override
	public void deleteBatch(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}

	@Override
	public void auth(SaleFadadaOrg saleFadadaOrg) {
		// A blank id goes through add with its duplicate check, and otherwise through edit, so the
		// record is stored before the remote request.
		if (StrUtil.isBlank(saleFadadaOrg.getId())) {
			this.add(saleFadadaOrg);
		} else {
			this.edit(saleFadadaOrg);
		}
		// 获得法大大回调地址
		String redirectUrl = fadadaCallUtil.getRedirectUrl();
		// 组装参数
		FadadaGetOrgAuthUrlDTO fadadaGetOrgAuthUrlDTO = new FadadaGetOrgAuthUrlDTO(saleFadadaOrg, redirectUrl);
		String requestStr = JSONObject.toJSONString(fadadaGetOrgAuthUrlDTO);
		JSONObject requestObject = JSONObject.parseObject(requestStr);
		requestObject.put("currentAccount", saleFadadaOrg.getBusAccount());
		JSONObject response = fadadaCallUtil.call(requestObject.toJSONString(),
				"fadada_get_org_auth_url");
		// On response code "210002", the reason is set to "exist" and getAuthInfo fetches, fills
		// and saves the record instead of storing an auth URL.
		if ("210002".equals(response.getString("code"))) {
			saleFadadaOrg.setAuthFailedReason("exist");
			this.getAuthInfo(saleFadadaOrg);
		} else {
			// For any other response, the returned authUrl is stored, or null if the response
			// lacks one.
			saleFadadaOrg.setAuthUrl(response.getString("authUrl"));
			this.baseMapper.updateById(saleFadadaOrg);
		}
	}

	@Override
	public void getAuthInfo(SaleFadadaOrg saleFadadaOrg) {
		// 查询机构信息
		JSONObject requestObject = new JSONObject();
		// The first call looks up the organization by identification number and yields openCorpId,
		// which the second call needs, so the order is fixed.
		requestObject.put("corpIdentNo", saleFadadaOrg.getCorpIdentNo());
		requestObject.put("currentAccount", saleFadadaOrg.getBusAccount());
		JSONObject authInfo = fadadaCallUtil.call(requestObject.toJSONString(),
				"fadada_get_org_auth_info");
		saleFadadaOrg.setAvailableStatus(authInfo.getString("availableStatus"));
		saleFadadaOrg.setRealnameStatus(authInfo.getString("identStatus"));
		saleFadadaOrg.setAuthResult(authInfo.getString("bindingStatus"));
		saleFadadaOrg.setOpenCorpId(authInfo.getString("openCorpId"));
		// 查询实名认证信息
		requestObject = new JSONObject();
		requestObject.put("openCorpId", saleFadadaOrg.getOpenCorpId());
		requestObject.put("currentAccount", saleFadadaOrg.getBusAccount());
		JSONObject identInfo = fadadaCallUtil.call(requestObject.toJSONString(),
				"fadada_get_org_ident_info");
		// "legal_rep" is stored as "legalRep"; any other method is stored unchanged.
		if ("legal_rep".equals(identInfo.getString("corpIdentMethod"))) {
			saleFadadaOrg.setCorpIdentMethod("legalRep");
		} else {
			saleFadadaOrg.setCorpIdentMethod(identInfo.getString("corpIdentMethod"));
		}
		JSONObject corpIdentInfo = identInfo.getJSONObject("corpIdentInfo");
		saleFadadaOrg.setCorpName(corpIdentInfo.getString("corpName"));
		saleFadadaOrg.setCorpIdentType(corpIdentInfo.getString("corpIdentType"));
		saleFadadaOrg.setCorpIdentNo(corpIdentInfo.getString("corpIdentNo"));
		saleFadadaOrg.setLegalRepName(corpIdentInfo.getString("legalRepName"));
		JSONObject corpIdentInfoExtend = identInfo.getJSONObject("corpIdentInfoExtend");
		saleFadadaOrg.setBankAccountNo(corpIdentInfoExtend.getString("bankAccountNo"));
		saleFadadaOrg.setAuthFailedReason("");
		// Each pass adds one to authTime; for example, 2 becomes 3.
		saleFadadaOrg.setAuthTime(saleFadadaOrg.getAuthTime() + 1);
		// The save must come before the refreshes because refreshOrgPsnList reloads the
		// organization by id and reads the openCorpId just stored.
		this.updateById(saleFadadaOrg);
		saleFadadaOrgPsnService.refreshOrgPsnList(saleFadadaOrg.getId());
		saleFadadaSealService.refreshSealList(saleFadadaOrg.getId());
	}

	@Override
	public void updateAuthStatus(SaleFadadaOrg saleFadadaOrg) {
		// 查询机构信息
		JSONObject requestObject = new JSONObject();
		requestObject.put("corpIdentNo", saleFadadaOrg.getCorpIdentNo());
		requestObject.put("currentAccount", saleFadadaOrg.getBusAccount());
		JSONObject response = fadadaCallUtil.call(requestObject.toJSONString(),
				"fadada_get_org_auth_info");
		// This makes the same lookup as the first call in getAuthInfo, but it also takes
		// clientCorpId from the response and skips identity details and the member and seal
		// refresh.
		saleFadadaOrg.setAvailableStatus(response.getString("availableStatus"));
		saleFadadaOrg.setRealnameStatus(response.getString("identStatus"));
		saleFadadaOrg.setAuthResult(response.getString("bindingStatus"));
		saleFadadaOrg.setClientCorpId(response.getString("clientCorpId"));
		saleFadadaOrg.setOpenCorpId(response.getString("openCorpId"));
		this.updateById(saleFadadaOrg);
	}

}

/*
 * Manages the identity-certification records of sub-accounts and drives each one through an
 * e-signature platform by calling iPaaS interfaces. A record is saved locally first.
 * submintCertification then creates a personal account on the platform if none is linked, requests
 * an authentication link with a callback URL, and stores the returned links and flow id.
 * Completion is recorded either by personCallBack, which matches the platform's flow id, or by
 * getCertificationInfo, which polls the platform for status; both set the certification status to
 * "1". Every remote reply is turned into a Result by EsignResultAnalysisUtil.analysisResult, and
 * local rows change only after the matching reply passes isSuccess.
 */
package com.selbelor.modules.electronsign.esign.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.IpaasConfig;
import com.selbelor.config.StaticConfig;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.electronsign.esign.entity.ElsSubaccountCertificationInfo;
import com.selbelor.modules.electronsign.esign.mapper.ElsSubaccountCertificationInfoMapper;
import com.selbelor.modules.electronsign.esign.service.ElsSubaccountCertificationInfoService;
import com.selbelor.modules.electronsign.esign.util.EsignResultAnalysisUtil;
import com.selbelor.modules.electronsign.esign.vo.EsignCreatePersonAccountVO;
import com.selbelor.modules.electronsign.esign.vo.PersonAuthCallBakVO;
import com.selbelor.modules.electronsign.esign.vo.PersonAuthenticationEO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: E-Sign CA 平台服务 子账户认证信息类
 */
@Service
public class ElsSubaccountCertificationInfoServiceImpl extends BaseServiceImpl<ElsSubaccountCertificationInfoMapper, ElsSubaccountCertificationInfo> implements ElsSubaccountCertificationInfoService {
	/**
	 * Read through SpringContextUtils while the bean is being constructed, so the StaticConfig
	 * bean must already exist at that point, and the values stay fixed for the life of this
	 * service.
	 */
	Map<String, String> config = SpringContextUtils.getBean(StaticConfig.class).getConfig();

	/**
	 * Base address of this application, used only to build the callback notify URL in
	 * submintCertification.
	 */
	private String address = config.get("service.address");

	/**
	 * Same construction-time lookup as above, applied to the iPaaS configuration.
	 */
	private Map<String, String> configMap = SpringContextUtils.getBean(IpaasConfig.class).getConfig();

	/**
	 * Name of the iPaaS service passed to every callIPaasInterface call in this class.
	 */
	private String service = configMap.get("service");

	@Autowired
	private InvokeAccountRpcService invokeAccountRpcService;

	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;


	/**
	 * Rejects a duplicate before inserting. A duplicate is a non-deleted row with the same
	 * sub-account id and the same creator. On a duplicate it throws ELSBootException, so nothing
	 * is written.
	 */
	@Override
	public void saveElsSubaccountCertificationInfo(ElsSubaccountCertificationInfo elsSubaccountCertificationInfo) {
		QueryWrapper<ElsSubaccountCertificationInfo> wrapper = new QueryWrapper<>();
		wrapper.eq("sub_account_id",elsSubaccountCertificationInfo.getSubAccountId());
		wrapper.eq("is_deleted", CommonConstant.DEL_FLAG_0);
		if (StringUtils.isNotBlank(elsSubaccountCertificationInfo.getCreatedAccount())){
			wrapper.eq("created_account",elsSubaccountCertificationInfo.getCreatedAccount());
		}else {
			// A blank creator has to match both NULL and empty columns, because
			// eq("created_account", "") alone would miss rows where the column is NULL.
			wrapper.and(q->q.isNull("created_account").or().eq("created_account",""));
		}
		List<ElsSubaccountCertificationInfo> list = this.list(wrapper);
		if (!list.isEmpty()){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_rLieyIOMKWxqVBcI_6af1162d", "该认证账号已经存在，不可重复创建"));
		}
		elsSubaccountCertificationInfo.setBusAccount("100000");
		// "0" is the state before certification; it becomes "1" only through getCertificationInfo
		// or personCallBack.
		elsSubaccountCertificationInfo.setCertificationStatus("0");
		// The company name comes from the current tenant's enterprise; if no enterprise is found,
		// the field is left unset.
		ElsEnterpriseInfoDTO enterpriseInfo = invokeAccountRpcService.getByElsAccount(TenantContext.getTenant());
		if (enterpriseInfo!=null){
			elsSubaccountCertificationInfo.setCompanyName(enterpriseInfo.getName());
		}

		baseMapper.insert(elsSubaccountCertificationInfo);
	}

	@Override
	public void updateElsSubaccountCertificationInfo(ElsSubaccountCertificationInfo elsSubaccountCertificationInfo) {
		baseMapper.updateById(elsSubaccountCertificationInfo);
	}

	@Override
	public void delElsSubaccountCertificationInfo(String id) {
		baseMapper.deleteById(id);
	}

	@Override
	public void delBatchElsSubaccountCertificationInfo(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}

	/**
	 * Saves or updates the record first, so that the updateById calls further down have a row to
	 * write to. A failure at either remote step returns an error but keeps whatever was already
	 * saved.
	 */
	@Override
	public Result<?> submintCertification(ElsSubaccountCertificationInfo elsSubaccountCertificationInfo) {
		/*
		    先自动保存一遍
		 */
		if (StringUtils.isBlank(elsSubaccountCertificationInfo.getId())){
			saveElsSubaccountCertificationInfo(elsSubaccountCertificationInfo);
		}else {
			updateElsSubaccountCertificationInfo(elsSubaccountCertificationInfo);
		}

		Result<?> response = null;
		// With no linked platform account, one is created first, because the auth-link request
		// below is keyed by accountId.
		if (StringUtils.isBlank(elsSubaccountCertificationInfo.getAccountId())){
			// 1.2 账号不存在，先创建个人账号，在做认证。
			EsignCreatePersonAccountVO accountVO = SysUtil.copyProperties(elsSubaccountCertificationInfo, EsignCreatePersonAccountVO.class);
			accountVO.setThirdPartyUserId(accountVO.getIdNumber());
			JSONObject jsonObject = invokeBaseRpcService.callIPaasInterface(JSON.parseObject(JSON.toJSONString(accountVO)),service,invokeBaseRpcService.getIpaasInterfaceCode("create-person-account"));
			response = EsignResultAnalysisUtil.analysisResult(jsonObject);
			if (!response.isSuccess()){
				return Result.error(I18nUtil.translate("i18n_alert_LiDJKmW_44a47b5", "认证提交失败:")+response.getMessage());
			}
			// The result is re-parsed as this entity only to read the accountId the platform
			// returned. It is persisted at once, so a later retry skips account creation.
			ElsSubaccountCertificationInfo certificationInfo = JSON.parseObject(response.getResult().toString(), ElsSubaccountCertificationInfo.class);
			elsSubaccountCertificationInfo.setAccountId(certificationInfo.getAccountId());
			// 认证信息更新
			updateById(elsSubaccountCertificationInfo);
		}
		// Joins the base address and the callback path with exactly one slash: a base that ends in
		// "/" gets the path without its leading slash, and any other base gets the slash added.
		String notifyUrl = "";
		if (address.endsWith("/")){
			notifyUrl = address+"els/esign/elsSubaccountCertificationInfo/callback/person";
		}else {
			notifyUrl = address+"/els/esign/elsSubaccountCertificationInfo/callback/person";
		}

		PersonAuthenticationEO authenticationEO = new PersonAuthenticationEO(elsSubaccountCertificationInfo
				,notifyUrl);
		// iPaaS requests put identifiers under "base" and the payload under "body"; the auth-link
		// call sends the accountId as its base.
		JSONObject requestJSON = new JSONObject();
		JSONObject base = new JSONObject();
		base.put("accountId",elsSubaccountCertificationInfo.getAccountId());
		requestJSON.put("base",base);
		requestJSON.put("body",JSONObject.parseObject(JSONObject.toJSONString(authenticationEO)));
		//2. 【应用端】获取个人认证跳转链接
		JSONObject object = invokeBaseRpcService.callIPaasInterface(requestJSON, service,invokeBaseRpcService.getIpaasInterfaceCode("get-person-auth-address"));
		response = EsignResultAnalysisUtil.analysisResult(object);
		if (!response.isSuccess()){
			return Result.error(I18nUtil.translate("i18n_alert_LiDJKmW_44a47b5", "认证提交失败:")+response.getMessage());
		}
		// Maps "url" to longLink and "flowId" to esignFlowId. That stored flow id is the key that
		// personCallBack and getCertificationInfo later match on.
		JSONObject jsonObject = (JSONObject) response.getResult();
		elsSubaccountCertificationInfo.setShortLink(jsonObject.getString("shortLink"));
		elsSubaccountCertificationInfo.setLongLink(jsonObject.getString("url"));
		elsSubaccountCertificationInfo.setEsignFlowId(jsonObject.getString("flowId"));
		elsSubaccountCertificationInfo.setCertificationStartTime(new Date());
		// 认证状态开始认证
		updateById(elsSubaccountCertificationInfo);
		return Result.ok(I18nUtil.translate("i18n_alert_LiDJLR_296e9080", "认证提交成功"));
	}


	/**
	 * Asks the platform for the status of the stored flow instead of trusting the callback. Only
	 * SUCCESS writes to the database; every other status returns an error message and leaves the
	 * record as it is.
	 */
	@Override
	public Result<?> getCertificationInfo(String id) {
		ElsSubaccountCertificationInfo certificationInfo = getById(id);
		if (certificationInfo!=null){
			JSONObject param = new JSONObject();
			Map<String,String> map = new HashMap<>();
			map.put("flowId",certificationInfo.getEsignFlowId());
			param.put("base",map);
			JSONObject jsonObject = invokeBaseRpcService.callIPaasInterface(param,service, invokeBaseRpcService.getIpaasInterfaceCode("get-auth-info"));
			Result<?> response = EsignResultAnalysisUtil.analysisResult(jsonObject);
			if (!response.isSuccess()){
				return Result.error(I18nUtil.translate("i18n_alert_tkKm_2f078e83", "操作失败")+"："+response.getMessage());
			}
			JSONObject data = (JSONObject) response.getResult();
			/*
				这里不判断认证回调的结果，单独调用接口获取认证状态，自己手动修改认证状态
				INIT    已发起
				SUCCESS 认证完成
				ING     认证中
			 */
			String status = data.getString("status");
			if ("SUCCESS".equals(status)){
				// 认证成功，修改状态
				certificationInfo.setCertificationStatus("1");
				baseMapper.updateById(certificationInfo);
				return Result.ok(I18nUtil.translate("i18n_title_operationSuccess", "操作成功！"));
			}else if ("INIT".equals(status)){
				return Result.error(I18nUtil.translate("i18n_alert_rVHWIhAWLiWtsLLiMWVKdVELCtLiKyHcLiW_763da9fc", "该信息“已发起”认证，但还未认证完，请在详情页面点击认证链接进行认证！"));
			}else if ("ING".equals(status)){
				return Result.error(I18nUtil.translate("i18n_alert_rVHjLizELWHcsWWVLyVEoLiMLW_b5d7fad0", "该信息的认证状态为“进行中”，请您耐心等待认证完成！"));
			}else {
				return Result.error(I18nUtil.translate("i18n__rVHLizELWIKmWWVLVVLiW_8dcfc898", "该信息认证状态为“已失败”，请您重新认证！"));
			}
		}else {
			// An unknown id returns an error without calling the platform.
			return Result.error(I18nUtil.translate("i18n_alert_VNjWWjSWmhxuIdjWFW_5a452366", "传入的id有误，查询不到对应的数据！"));
		}
	}

	/**
	 * Looks up records by the callback's flow id and uses only the first match. If none is found,
	 * nothing happens.
	 */
	@Override
	public void personCallBack(JSONObject object) {
		PersonAuthCallBakVO authCallBakVO = JSON.parseObject(object.toJSONString(), PersonAuthCallBakVO.class);
		QueryWrapper<ElsSubaccountCertificationInfo> wrapper = new QueryWrapper<>();
		wrapper.eq("esign_flow_id",authCallBakVO.getFlowId());
		List<ElsSubaccountCertificationInfo> certificationInfos = list(wrapper);
		if (!certificationInfos.isEmpty()){
			ElsSubaccountCertificationInfo certificationInfo = certificationInfos.get(0);
			JSONObject obj = new JSONObject();
			// Only a successful callback changes the record, setting status "1" and storing the
			// verify code. A failed callback leaves the stored status unchanged.
			if (authCallBakVO.isSuccess()){
				certificationInfo.setCertificationStatus("1");
				certificationInfo.setVerifyCode(authCallBakVO.getVerifycode());
				updateById(certificationInfo);
				obj.put("authResult","成功");
			}else {
				obj.put("authResult","失败");
			}
		}
	}

	/**
	 * Sends the edited personal details to the platform for the linked accountId. The local row is
	 * updated only when the platform accepts the change, so the two stay in step.
	 */
	@Override
	public Result<?> modifyAuthInfo(ElsSubaccountCertificationInfo elsSubaccountCertificationInfo) {
		JSONObject requestJSON = new JSONObject();
		JSONObject bascis = new JSONObject();
		bascis.put("accountId",elsSubaccountCertificationInfo.getAccountId());
		requestJSON.put("base",bascis);
		EsignCreatePersonAccountVO accountVO = SysUtil.copyProperties(elsSubaccountCertificationInfo, EsignCreatePersonAccountVO.class);
		accountVO.setThirdPartyUserId(elsSubaccountCertificationInfo.getSubAccountId());
		requestJSON.put("body",JSONObject.parseObject(JSONObject.toJSONString(accountVO)));
		JSONObject jsonObject = invokeBaseRpcService.callIPaasInterface(requestJSON,service,invokeBaseRpcService.getIpaasInterfaceCode("modify-person-account"));
		Result<?> response = EsignResultAnalysisUtil.analysisResult(jsonObject);
		if (response.isSuccess()){
			updateById(elsSubaccountCertificationInfo);
			return Result.ok(I18nUtil.translate("i18n_alert_crLR_25ddaeda", "修改成功"));
		}else {
			return Result.error(I18nUtil.translate("i18n_alert_crKmW_95bef49b", "修改失败:")+response.getMessage());
		}

	}

	/**
	 * Requests silent (unattended) signing authorization for the account with a fixed deadline. On
	 * success it records silentAuthStatus "1"; on failure it returns the platform's message and
	 * writes nothing.
	 */
	@Override
	public Result<?> silentAuth(ElsSubaccountCertificationInfo elsSubaccountCertificationInfo) {
		JSONObject requestJSON = new JSONObject();
		JSONObject bascis = new JSONObject();
		bascis.put("accountId",elsSubaccountCertificationInfo.getAccountId());
		Map<String,String> params=new HashMap<>();
		params.put("deadline","2999-01-01 00:00:00");
		requestJSON.put("base",bascis);
		requestJSON.put("body",params);
		JSONObject jsonObject = invokeBaseRpcService.callIPaasInterface(requestJSON,service,invokeBaseRpcService.getIpaasInterfaceCode("silent-auth-account"));
		Result<?> response = EsignResultAnalysisUtil.analysisResult(jsonObject);
		if (response.isSuccess()){
			elsSubaccountCertificationInfo.setSilentAuthStatus("1");
			updateById(elsSubaccountCertificationInfo);
			return Result.ok(I18nUtil.translate("i18n_title_successfulAuthorizationThanksSupport", "授权成功"));
		}else {
			return Result.error(I18nUtil.translate("i18n_alert_crKmW_95bef49b", "修改失败:")+response.getMessage());
		}
	}


}

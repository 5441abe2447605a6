/*
 * Pulls organisation records page by page from an external interface and upserts them as
 * PurchaseOrganizationInfo rows. syncOrgData fetches a page through getCollectionOrg, resolves the
 * org template once, converts the page with getPurchaseOrganizationInfos (looking up each
 * manager's sub-account), then splits the rows into updates for ids already stored and inserts for
 * the rest. It calls itself with the next page number while the response says more pages follow,
 * passing the same account, syncTime and template along.
 */
package com.selbelor.modules.org.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.config.IdentityAccessProperties;
import com.selbelor.modules.org.dto.CollectionOrg;
import com.selbelor.modules.org.dto.OrgModel;
import com.selbelor.modules.org.entity.PurchaseOrganizationInfo;
import com.selbelor.modules.org.enumerate.PurchaseOrganizationStatus;
import com.selbelor.modules.org.mapper.PurchaseOrganizationInfoMapper;
import com.selbelor.modules.org.service.SyncPurchaseOrganizationInfoService;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 业务单位表
 */
@Service
@AllArgsConstructor
public class SyncPurchaseOrganizationInfoServiceImpl extends ServiceImpl<PurchaseOrganizationInfoMapper, PurchaseOrganizationInfo> implements SyncPurchaseOrganizationInfoService {

	private final InterfaceUtil interfaceUtil;
	private final TemplateRpcService templateRpcService;
	private final IdentityAccessProperties identityAccessProperties;
	private final AccountRpcService accountRpcService;

	@SrmTransaction(rollbackFor = Exception.class)
	@Override
	public void syncOrgData(String elsAccount, String syncTime, Integer pageNum, TemplateHeadDTO templateHeadDTO) {
		// Transport failures throw inside getCollectionOrg; here a retCode other than "0", null
		// included, throws with the remote retMsg.
		CollectionOrg collectionOrg = getCollectionOrg(elsAccount, syncTime, pageNum);
		if (!"0".equals(collectionOrg.getRetCode())) {
			throw new ELSBootException(collectionOrg.getRetMsg());
		}

		// Only the first call looks the template up; recursive calls receive it, so every page
		// uses the same template.
		if (templateHeadDTO == null) {
			List<TemplateHeadDTO> list = templateRpcService.getDefaultTemplateByType("org");
			if(list.isEmpty()){
				throw new ELSBootException(I18nUtil.translate("i18n_alert_empty_businessTemplate", "未配置业务模板！请联系管理员"));
			}
			templateHeadDTO = list.get(0);
		}

		List<OrgModel> retList = collectionOrg.getRetList();
		// An empty page returns before the haseNext check, which ends the paging.
		if (CollectionUtils.isEmpty(retList)) {
			return;
		}
		List<PurchaseOrganizationInfo> purchaseOrganizationInfos = getPurchaseOrganizationInfos(retList, templateHeadDTO);

		// Ids are the external orgIds, so re-running a sync matches the same rows again.
		List<String> idList = purchaseOrganizationInfos.stream().map(PurchaseOrganizationInfo::getId).collect(Collectors.toList());

		List<PurchaseOrganizationInfo> purchaseOrganizationInfoList = listByIds(idList);

		Set<String> existIdSet = purchaseOrganizationInfoList.stream().map(PurchaseOrganizationInfo::getId).collect(Collectors.toSet());

		// For a page holding orgs A and B where only A is stored, A goes to updateBatchById and B
		// to saveBatch.
		this.updateBatchById(purchaseOrganizationInfos.stream().filter(info -> existIdSet.contains(info.getId())).collect(Collectors.toList()));

		this.saveBatch(purchaseOrganizationInfos.stream().filter(info -> !existIdSet.contains(info.getId())).collect(Collectors.toList()));

		// Only the exact string "1" asks for more; page 3 leads to a call for page 4.
		if (collectionOrg.getHaseNext().equals("1")) {
			syncOrgData(elsAccount, syncTime, pageNum + 1, templateHeadDTO);
		}
	}

	private List<PurchaseOrganizationInfo> getPurchaseOrganizationInfos(List<OrgModel> retList, TemplateHeadDTO templateHeadDTO) {

		List<String> emplIds = retList.stream().map(OrgModel::getEmplId).collect(Collectors.toList());

		Map<String, ElsSubAccountDTO> accountDTOMap = null;

		if(!CollectionUtils.isEmpty(emplIds)){
			List<ElsSubAccountDTO> elsSubAccounts = accountRpcService.searchSubAccountInfoByIds(emplIds);
			// Collectors.toMap throws IllegalStateException if the account service returns two
			// accounts with the same id.
			accountDTOMap = elsSubAccounts.stream().collect(Collectors.toMap(ElsSubAccountDTO::getId, Function.identity()));
		}

		// The lambda needs an effectively final reference, and accountDTOMap is reassigned above.
		Map<String, ElsSubAccountDTO> finalAccountDTOMap = accountDTOMap;
		return retList.stream().map(ret ->{
			PurchaseOrganizationInfo organizationInfo = new PurchaseOrganizationInfo();

			organizationInfo.setTemplateAccount(templateHeadDTO.getElsAccount());
			organizationInfo.setTemplateName(templateHeadDTO.getTemplateName());
			organizationInfo.setTemplateNumber(templateHeadDTO.getTemplateNumber());
			organizationInfo.setTemplateVersion(templateHeadDTO.getTemplateVersion());
			organizationInfo.setOrgCategoryCode("dept");
			//单位等级
			organizationInfo.setExecutiveLevel(ret.getOrgLevel());
			organizationInfo.setOrgNature("1");
			organizationInfo.setSourceType("1");
			organizationInfo.setDataSource("1");
			organizationInfo.setOrgName(ret.getOrgName());
			organizationInfo.setOrgAbbreviation(ret.getOrgName());
			//单位代码
			organizationInfo.setOrgCode(ret.getOrgId());
			// The org id serves as both primary key and org code.
			organizationInfo.setId(ret.getOrgId());
			organizationInfo.setCreateTime(ret.getCreateTime());
			organizationInfo.setUpdateTime(ret.getUpdateTime());

			//管理人
			organizationInfo.setExecutivePerson(ret.getEmplId());
			// The manager stays the raw emplId unless a matching sub-account is found, in which
			// case it becomes "<id>_<realname>".
			if(finalAccountDTOMap != null && finalAccountDTOMap.get(ret.getEmplId())!=null){
				ElsSubAccountDTO elsSubAccountDTO = finalAccountDTOMap.get(ret.getEmplId());
				organizationInfo.setExecutivePerson(elsSubAccountDTO.getId() +"_"+elsSubAccountDTO.getRealname());
			}

			// A parentId of "-1" marks a top-level org, which is left without a superExecutiveId.
			if(!"-1".equals(ret.getParentId())){
				organizationInfo.setSuperExecutiveId(ret.getParentId());
			}
			// Status "0" maps to FROZEN; any other value, null included, maps to NORMAL.
			organizationInfo.setStatus("0".equals(ret.getStatus()) ? PurchaseOrganizationStatus.FROZEN.getValue() : PurchaseOrganizationStatus.NORMAL.getValue());
			return organizationInfo;
		}).collect(Collectors.toList());
	}

	private CollectionOrg getCollectionOrg(String elsAccount, String syncTime, Integer pageNum) {
		JSONObject param = new JSONObject();
		param.put("bus_account", elsAccount);
		// 接口编码
		param.put("srm_interface_code", "getOrgData");
		// 封装参数
		JSONObject body = new JSONObject();
		body.put("key", identityAccessProperties.getKey());
		body.put("pageNum", pageNum);
		body.put("syncTime", syncTime);

		param.put("url_param", body);
		// A response code of 200 is unwrapped from "result" into CollectionOrg; any other code
		// throws with the response's "message".
		JSONObject resultObj = interfaceUtil.callInterface(elsAccount, null, param, null);
		if(resultObj.getIntValue("code") == 200){
			JSONObject result = resultObj.getJSONObject("result");
			return result.toJavaObject(CollectionOrg.class);
		} else {
			throw new ELSBootException(resultObj.getString("message"));
		}
	}
}

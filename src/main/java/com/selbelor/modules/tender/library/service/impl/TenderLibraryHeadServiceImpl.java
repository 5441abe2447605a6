/*
 * Manages a tender agency library record made of one head row and five child tables (extend,
 * contacts, address, bank and org info), each child row linked to the head by its headId. Saving
 * inserts the head first so that it has an id, then stamps that id and the head's system fields
 * onto each child and batch-inserts the children. Updating checks that the head update matched a
 * row, then deletes every child of the head and reinserts the supplied lists. Deleting removes the
 * children before the head. Other methods change only the status column, look up enterprise data
 * on the platform or through an iPaaS service (registering a new enterprise when needed), and
 * submit a head for workflow audit.
 */
package com.selbelor.modules.tender.library.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.IpaasConfig;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeWorkFlowRpcService;
import com.selbelor.modules.supplier.api.dto.RegisterDTO;
import com.selbelor.modules.supplier.api.enumerate.SourceTypeEnum;
import com.selbelor.modules.tender.library.entity.TenderAddressInfo;
import com.selbelor.modules.tender.library.entity.TenderBankInfo;
import com.selbelor.modules.tender.library.entity.TenderContactsInfo;
import com.selbelor.modules.tender.library.entity.TenderExtendInfo;
import com.selbelor.modules.tender.library.entity.TenderLibraryHead;
import com.selbelor.modules.tender.library.entity.TenderOrgInfo;
import com.selbelor.modules.tender.library.enumerate.TenderAgencyLibraryStateEnum;
import com.selbelor.modules.tender.library.mapper.TenderLibraryHeadMapper;
import com.selbelor.modules.tender.library.rpc.service.TenderAgencyLibraryBaseRpcService;
import com.selbelor.modules.tender.library.rpc.service.TenderAgencyLibraryInfoRpcService;
import com.selbelor.modules.tender.library.service.TenderAddressInfoService;
import com.selbelor.modules.tender.library.service.TenderBankInfoService;
import com.selbelor.modules.tender.library.service.TenderContactsInfoService;
import com.selbelor.modules.tender.library.service.TenderExtendInfoService;
import com.selbelor.modules.tender.library.service.TenderLibraryHeadService;
import com.selbelor.modules.tender.library.service.TenderOrgInfoService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;

import java.io.Serializable;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service
public class TenderLibraryHeadServiceImpl extends BaseServiceImpl<TenderLibraryHeadMapper, TenderLibraryHead> implements TenderLibraryHeadService {

	@Autowired
	private TenderExtendInfoService tenderExtendInfoService;
	@Autowired
	private TenderContactsInfoService tenderContactsInfoService;
	@Autowired
	private TenderAddressInfoService tenderAddressInfoService;
	@Autowired
	private TenderBankInfoService tenderBankInfoService;
	@Autowired
	private TenderOrgInfoService tenderOrgInfoService;
	@Resource
	private TenderAgencyLibraryInfoRpcService tenderAgencyLibraryInfoRpcService;
	@Resource
	private TenderAgencyLibraryBaseRpcService tenderAgencyLibraryBaseRpcService;
	@Resource
	private InquiryInvokeWorkFlowRpcService inquiryInvokeWorkFlowRpcService;
	
	/** 查询iPaaS企业信息 */
	private Map<String, String> configMap = SpringContextUtils.getBean(IpaasConfig.class).getConfig();
	/**
	 * Read once, when this bean is constructed, so IpaasConfig must already be obtainable through
	 * SpringContextUtils at that moment; queryEnterpriseInfo passes this value as the iPaaS
	 * interface to call.
	 */
	private String GET_ENTERPRISE_INFO = configMap.get("get-enterprise-info");


	/**
	 * yyyyMMdd
	 */
	private static final String STR_FORMAT = "yyyyMMdd";

	/**
	 * One shared instance serves every password request; SecureRandom can be used from several
	 * threads at once.
	 */
	private static final SecureRandom PASSWORD_RANDOM = new SecureRandom();

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(TenderLibraryHead tenderLibraryHead, List<TenderExtendInfo> tenderExtendInfoList, List<TenderContactsInfo> tenderContactsInfoList, List<TenderAddressInfo> tenderAddressInfoList,List<TenderBankInfo> tenderBankInfoList,List<TenderOrgInfo> tenderOrgInfoList) {
		// 设置机构库数据状态为草稿
		tenderLibraryHead.setSourceStatus(TenderAgencyLibraryStateEnum.NEW.getValue());
		// The head must be inserted before insertData runs, because each child copies the id this
		// insert gives the head as its headId.
		this.baseMapper.insert(tenderLibraryHead);
		super.setHeadDefaultValue(tenderLibraryHead);
		insertData(tenderLibraryHead,tenderExtendInfoList,tenderContactsInfoList,tenderAddressInfoList,tenderBankInfoList,tenderOrgInfoList);

	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(TenderLibraryHead tenderLibraryHead,List<TenderExtendInfo> tenderExtendInfoList, List<TenderContactsInfo> tenderContactsInfoList, List<TenderAddressInfo> tenderAddressInfoList,List<TenderBankInfo> tenderBankInfoList,List<TenderOrgInfo> tenderOrgInfoList) {
		// Zero rows updated means no row matched the id and version the entity holds; the Assert
		// then throws, and the update stops before any child row is touched.
		int count = this.baseMapper.updateById(tenderLibraryHead);
		// CAS机制判断版本异常
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
		// Children are replaced, not merged: every existing child of the head is deleted and the
		// given lists are reinserted. A null or empty list therefore leaves that child table with
		// no rows for this head.
		tenderExtendInfoService.deleteByMainId(tenderLibraryHead.getId());
		tenderContactsInfoService.deleteByMainId(tenderLibraryHead.getId());
		tenderAddressInfoService.deleteByMainId(tenderLibraryHead.getId());
		tenderBankInfoService.deleteByMainId(tenderLibraryHead.getId());
		tenderOrgInfoService.deleteByMainId(tenderLibraryHead.getId());
		insertData(tenderLibraryHead,tenderExtendInfoList,tenderContactsInfoList,tenderAddressInfoList,tenderBankInfoList,tenderOrgInfoList);
	}

	/**
	 * Shared by saveMain and updateMain. For each non-empty list it sets headId and copies system
	 * parameters from the head onto every element, then saves the list in batches of 2000; for
	 * example, 4500 contacts are written as batches of 2000, 2000 and 500. Null or empty lists are
	 * skipped.
	 */
	private void insertData(TenderLibraryHead tenderLibraryHead, List<TenderExtendInfo> tenderExtendInfoList, List<TenderContactsInfo> tenderContactsInfoList, List<TenderAddressInfo> tenderAddressInfoList, List<TenderBankInfo> tenderBankInfoList, List<TenderOrgInfo> tenderOrgInfoList) {
		if (!CollectionUtils.isEmpty(tenderExtendInfoList)) {
			for (TenderExtendInfo entity : tenderExtendInfoList) {
				//外键设置
				entity.setHeadId(tenderLibraryHead.getId());
				SysUtil.setSysParam(entity, tenderLibraryHead);
			}
			tenderExtendInfoService.saveBatch(tenderExtendInfoList, 2000);
		}
		if (!CollectionUtils.isEmpty(tenderContactsInfoList)) {
			for (TenderContactsInfo entity : tenderContactsInfoList) {
				//外键设置
				entity.setHeadId(tenderLibraryHead.getId());
				SysUtil.setSysParam(entity, tenderLibraryHead);
			}
			tenderContactsInfoService.saveBatch(tenderContactsInfoList, 2000);
		}
		if (!CollectionUtils.isEmpty(tenderAddressInfoList)) {
			for (TenderAddressInfo entity : tenderAddressInfoList) {
				//外键设置
				entity.setHeadId(tenderLibraryHead.getId());
				SysUtil.setSysParam(entity, tenderLibraryHead);
			}
			tenderAddressInfoService.saveBatch(tenderAddressInfoList, 2000);
		}
		if (!CollectionUtils.isEmpty(tenderBankInfoList)) {
			for (TenderBankInfo entity : tenderBankInfoList) {
				//外键设置
				entity.setHeadId(tenderLibraryHead.getId());
				SysUtil.setSysParam(entity, tenderLibraryHead);
			}
			tenderBankInfoService.saveBatch(tenderBankInfoList, 2000);
		}
		if (!CollectionUtils.isEmpty(tenderOrgInfoList)) {
			for (TenderOrgInfo entity : tenderOrgInfoList) {
				//外键设置
				entity.setHeadId(tenderLibraryHead.getId());
				SysUtil.setSysParam(entity, tenderLibraryHead);
			}
			tenderOrgInfoService.saveBatch(tenderOrgInfoList, 2000);
		}
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void deleteMain(String id) {
		// Child rows are deleted first, then the head; the annotation declares rollback on
		// RuntimeException for all six deletes together.
		tenderExtendInfoService.deleteByMainId(id);
		tenderContactsInfoService.deleteByMainId(id);
		tenderAddressInfoService.deleteByMainId(id);
		tenderBankInfoService.deleteByMainId(id);
		tenderOrgInfoService.deleteByMainId(id);
		this.baseMapper.deleteById(id);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void deleteBatchMain(List<String> idList) {
		// Each id goes through the same child-then-head delete as deleteMain, all under one
		// annotated transaction, so a RuntimeException on a later id is declared to roll back the
		// deletes of the earlier ones.
		for(Serializable id:idList) {
			tenderExtendInfoService.deleteByMainId(id.toString());
			tenderContactsInfoService.deleteByMainId(id.toString());
			tenderAddressInfoService.deleteByMainId(id.toString());
			tenderBankInfoService.deleteByMainId(id.toString());
			tenderOrgInfoService.deleteByMainId(id.toString());
			this.baseMapper.deleteById(id);
		}
	}

	@Override
	public void editDataStatus(TenderLibraryHead tenderAgencyLibraryHead) {
		// This checks only that the incoming status is a known value. The row is then set to the
		// status passed in.
		Assert.isTrue(TenderAgencyLibraryStateEnum.contains(tenderAgencyLibraryHead.getSourceStatus()), I18nUtil.translate("", "无效状态,请检查!"));
		UpdateWrapper<TenderLibraryHead> updateWrapper = new UpdateWrapper<>();
		updateWrapper.eq("id",tenderAgencyLibraryHead.getId());
		updateWrapper.set("source_status",tenderAgencyLibraryHead.getSourceStatus());
		// With a null entity, the wrapper's set clause is the entire update, so only source_status
		// changes. An id that matches no row updates nothing and raises no error.
		baseMapper.update(null,updateWrapper);
	}

	@Override
	@SrmTransaction
	public Result<?> queryEnterpriseInfo(TenderLibraryHead head) {
		LambdaQueryWrapper<TenderLibraryHead> queryWrapper = new LambdaQueryWrapper<>();
		queryWrapper.eq(TenderLibraryHead::getName,head.getName());
		queryWrapper.eq(BaseEntity::getElsAccount,TenantContext.getTenant());
		// Matches on name within the current tenant's account. A found row fails Assert.isNull
		// with an IllegalArgumentException, which stops the method before any remote lookup.
		TenderLibraryHead tenderAgencyLibraryHead = baseMapper.selectOne(queryWrapper);
		Assert.isNull(tenderAgencyLibraryHead,I18nUtil.translate("i18n__ovtRIMKWVIm_52440c05", "代理机构已存在,请检查！"));
		List<ElsEnterpriseInfoDTO> enterpriseInfos = tenderAgencyLibraryInfoRpcService.selectList(head.getName());

		// When the platform holds several enterprises with this name, only the first one in the
		// returned list is used.
		if(enterpriseInfos != null && enterpriseInfos.size() > 0) {
			//平台内已有企业数据，直接返回
			return Result.ok(enterpriseInfos.get(0));
		} else {
			String els_account = TenantContext.getTenant();
			String sourceType = head.getSourceType();
			//ELS平台内部无数据时，通过iPaaS增值应用服务查询
			JSONObject iPaaSData = getIpaaSData(head.getName(),sourceType, els_account);
			// Sends the request built by getIpaaSData to the configured enterprise-info interface.
			// The response is read as a boolean success flag and, on success, the enterprise
			// object under data.
			JSONObject result = tenderAgencyLibraryBaseRpcService.callIPaasInterface(iPaaSData, "valueAddedApplication", GET_ENTERPRISE_INFO);
			//根据结果判断增值应用服务是否查询成功
			if(result.getBoolean("success")) {
				ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = JSONObject.parseObject(result.getJSONObject("data").toJSONString(), ElsEnterpriseInfoDTO.class);

				// The iPaaS result may name an account that already exists on the platform; in
				// that case the stored record is returned and no registration is made.
				ElsEnterpriseInfoDTO enterpriseInfo = tenderAgencyLibraryInfoRpcService.getByElsAccount(elsEnterpriseInfoDTO.getElsAccount());
				//如果是查询到es内部
				if(enterpriseInfo != null){
					return Result.ok(enterpriseInfo);
				}
				//新建注册对象
				RegisterDTO registerDTO = new RegisterDTO();
				//将注册对象的来源类型设置为枚举的值
				registerDTO.setSourceType(SourceTypeEnum.GENERATION_REGISTER.getValue());
				//设置联系人名称
				registerDTO.setContactsName(elsEnterpriseInfoDTO.getLegalPersonName());
				//填写注册手机号
				registerDTO.setPhoneNumber(elsEnterpriseInfoDTO.getPhoneNumber());
				//填写邮箱
				registerDTO.setEmail(elsEnterpriseInfoDTO.getEmail());
				//注册账户密码
				registerDTO.setPassword(generateRegisterPassword());
				//注册企业名称
				registerDTO.setCompanyName(elsEnterpriseInfoDTO.getName());
				// A RuntimeException from registration becomes an error result carrying its
				// message instead of propagating. On success, the DTO parsed from iPaaS is
				// returned, not a record reloaded after registration.
				try {
					tenderAgencyLibraryBaseRpcService.enterpriseInfoRegister(registerDTO);
				} catch (RuntimeException e) {
					e.printStackTrace();
					return Result.error(e.getMessage());
				}
				return Result.ok(elsEnterpriseInfoDTO);
			}
		}
		// Reached only when the platform lookup finds nothing and the iPaaS response does not
		// report success.
		return Result.error(I18nUtil.translate("i18n_alert_SAEWF_c0b616d7", "无企业数据"));
	}

	@Override
	public void publish(TenderLibraryHead tenderAgencyLibraryHead) {
		checkAndSetParam(tenderAgencyLibraryHead);
		// The audit request identifies the head by its id and the business type
		// tenderAgencyLibrary, shows the agency name in the subject, and carries the whole head
		// serialized as JSON in params.
		AuditInputParamDTO dto = new AuditInputParamDTO();
		dto.setBusinessId(tenderAgencyLibraryHead.getId());
		dto.setBusinessType("tenderAgencyLibrary");
		dto.setAuditSubject("代理机构库 机构名称:" + tenderAgencyLibraryHead.getName());
		dto.setParams(JSONObject.toJSONString(tenderAgencyLibraryHead));
		inquiryInvokeWorkFlowRpcService.submit(dto);
	}
	private void checkAndSetParam(TenderLibraryHead tenderAgencyLibraryHead) {

	}

	/**
	 * Fills 12 random bytes and encodes them as URL-safe Base64 without padding, so 12 bytes
	 * become 16 characters drawn from letters, digits, '-' and '_'.
	 */
	private static String generateRegisterPassword() {
		byte[] bytes = new byte[12];
		PASSWORD_RANDOM.nextBytes(bytes);
		return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
	}

		/**
		 * 查询增值服务 请求参数
		 */
	private JSONObject getIpaaSData(String companyName,String sourceType,String elsAccount) {
		// Builds {base:{keyword:companyName}, body:{channel:sourceType, auth:0},
		// currentAccount:elsAccount}, so the company name is the search keyword and the tenant
		// account travels at the top level.
		JSONObject data = new JSONObject();
		JSONObject base = new JSONObject();
		base.put("keyword",companyName);
		JSONObject body = new JSONObject();
		body.put("channel",sourceType);
		body.put("auth",0);
		data.put("base",base);
		data.put("body",body);
		data.put("currentAccount",elsAccount);
		return data;
	}
}

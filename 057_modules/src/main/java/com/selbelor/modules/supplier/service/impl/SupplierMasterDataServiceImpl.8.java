package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.collection.CollUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.context.TokenContext;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.CompanyPermissionDTO;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.ElsTenantDTO;
import com.selbelor.modules.account.api.dto.PermissionDTO;
import com.selbelor.modules.account.api.dto.RoleDTO;
import com.selbelor.modules.account.api.dto.RolePermissionDTO;
import com.selbelor.modules.base.api.dto.ElsCompanySetDTO;
import com.selbelor.modules.base.api.dto.ElsSystemSetDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.supplier.entity.SupplierInvitationCode;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.enumerate.SourceTypeEnum;
import com.selbelor.modules.supplier.enumerate.SupplierInvitationCodeStatusEnum;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeAccountRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeEnterpriseRpcService;
import com.selbelor.modules.supplier.service.SupplierInvitationCodeService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.vo.RegisterMqDataVo;
import com.selbelor.modules.supplier.vo.RegisterVO;
import com.selbelor.modules.supplier.rpc.service.ImGroupInvokeRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import javax.annotation.Resource;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class SupplierMasterDataServiceImpl extends  BaseOpenServiceImpl<SupplierMasterDataMapper, SupplierMasterData, SupplierMasterData> implements SupplierMasterDataService {

	private static final Logger log = LoggerFactory.getLogger(SupplierMasterDataServiceImpl.class);

	private String address = config.get("service.address");

	@Autowired
	private SupplierInvitationCodeService supplierInvitationCodeService;

	@Resource
	private SupplierInvokeBaseRpcService supplierinvokeBaseRpcService;

	@Resource
	private SupplierInvokeEnterpriseRpcService supplierinvokeEnterpriseRpcService;

	@Lazy
	@Resource
	private SupplierInvokeAccountRpcService supplierInvokeAccountRpcService;

	@Lazy
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;

	@Autowired(required = false)
	private ImGroupInvokeRpcService baseImGroupService;

	@Resource(name = "srmPoolExecutor")
	public ThreadPoolExecutor srmPoolExecutor;

	@Autowired
	private RedisUtil redisUtil;
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void registerMqdataDeal(RegisterMqDataVo dataVo) {

		ElsEnterpriseInfoDTO elsEnterpriseInfo = dataVo.getElsEnterpriseInfoDTO();
		RegisterVO registerVO = dataVo.getRegisterVO();
		SupplierInvitationCode invitationCode = dataVo.getInvitationCode();
		String els_account = dataVo.getElsAccount();
		ElsSubAccountDTO account = dataVo.getAccount();
		RoleDTO role = dataVo.getRole();

		elsEnterpriseInfo.setDeleted(0);
		//代注冊、邀标注册、生成注册企业请求ipaas
		if(!SourceTypeEnum.OPEN_REGISTER.getValue().equals(registerVO.getSourceType())) {
			if (invitationCode != null) {
				invitationCode.setToElsAccount(elsEnterpriseInfo.getElsAccount());
				invitationCode.setSubAccount("1001");
				invitationCode.setStatus(SupplierInvitationCodeStatusEnum.REGISTERED.getValue());
				supplierInvitationCodeService.updateSupplierInvitationCode(invitationCode);
				supplierinvokeBaseRpcService.callIPaasInterface(getIpaaSRelationData(invitationCode.getElsAccount(), elsEnterpriseInfo.getElsAccount()), "enterpriseRelationship", null);
			} else {
				supplierinvokeBaseRpcService.callIPaasInterface(getIpaaSRelationData(TenantContext.getTenant(), elsEnterpriseInfo.getElsAccount()), "enterpriseRelationship", null);
			}

		}

		elsEnterpriseInfo.setCreateBy(account.getCreateBy());
		elsEnterpriseInfo.setUpdateBy(account.getUpdateBy());
		elsEnterpriseInfo.setIsPerson(registerVO.getIsPerson());
		elsEnterpriseInfo.setPhone(registerVO.getPhoneNumber());
		elsEnterpriseInfo.setDataVersion(CommonConstant.STATUS_NO);
		supplierinvokeEnterpriseRpcService.insert(elsEnterpriseInfo);
		registerVO.setCompanyName(elsEnterpriseInfo.getName());
		saveSubAccountInfoYouhua(registerVO, elsEnterpriseInfo.getElsAccount(), account, role);

		supplierInvokeAccountRpcService.savePasswordSecurity(elsEnterpriseInfo.getElsAccount());
		String id = account.getId();
		//异步初始化好友分组
		srmPoolExecutor.execute(() -> {
			try {
				LoginUserContext.setUser(dataVo.getLoginUser());
				// 设置上下文租户
				TenantContext.setTenant(dataVo.getTenant());
				// 设置线程 TOKEN
				TokenContext.setToken(dataVo.getToken());
				baseImGroupService.initGroup(id);
			} catch (Exception e) {
				log.error(":::添加好友分组异常:{}", e.getMessage());
			} finally {
				TenantContext.clear();
				LoginUserContext.clear();
				TokenContext.clear();
			}
		});

		//供应商注册发送消息
		Map<String, Object> sendMsgInfo = new HashMap<>();
		sendMsgInfo.put("contactsName", registerVO.getContactsName());
		ElsEnterpriseInfoDTO purchaseEnterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(els_account);
		sendMsgInfo.put("purchaseName", purchaseEnterpriseInfo == null ? "" : purchaseEnterpriseInfo.getName());
		sendMsgInfo.put("supplierName", elsEnterpriseInfo.getName());
		sendMsgInfo.put("elsAccount", elsEnterpriseInfo.getElsAccount());
		sendMsgInfo.put("subAccount", "1001");
		sendMsgInfo.put("password", registerVO.getPassword());
		sendMsgInfo.put("loginUrl", address + "/user/login");
		String idStr = IdWorker.getIdStr();
		JSONObject jsonObject = JSONObject.parseObject(JSONObject.toJSONString(sendMsgInfo));
		// 存放消息参数到redis，有效期两天
		redisUtil.set("sys:message:" + idStr, jsonObject, 2 * 24 * 60 * 60L);
		if (SourceTypeEnum.GENERATION_REGISTER.getValue().equals(registerVO.getSourceType()) || SourceTypeEnum.MALL_REGISTER.getValue().equals(registerVO.getSourceType())) {
			//生成注册的消息发送
			super.sendMessage(els_account, "supplierMasterData", "supplierGenerationRegister", idStr,"registerBusDataServiceImpl", Arrays.asList(elsEnterpriseInfo.getElsAccount()));
		} else {
			// 其他注册方式发送邀请注册消息
			super.sendMessage(els_account, "supplierMasterData", "openInviteRegister", idStr,"registerBusDataServiceImpl", Arrays.asList(elsEnterpriseInfo.getElsAccount()));
		}
	}

  // 保存数据
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveSubAccountInfoYouhua(RegisterVO registerVO, String elsAccount, ElsSubAccountDTO account, RoleDTO role) {

		List<PermissionDTO> list = null;
		savePersonalSetting(elsAccount, account.getSubAccount());
		ElsTenantDTO elsTenant = new ElsTenantDTO();
		elsTenant.setAccountStatus("1");
		elsTenant.setElsAccount(elsAccount);
		elsTenant.setCompanyName(registerVO.getCompanyName());
		//设置租户来源
		elsTenant.setSourceType(registerVO.getSourceType());
		//设置租户创建、更新人
		elsTenant.setUpdateBy(role.getUpdateBy());
		elsTenant.setCreateBy(role.getCreateBy());
		try {
			elsTenant.setExpiryDate(new SimpleDateFormat("yyyy-MM-dd").parse("2029-12-31"));
		} catch (ParseException e) {
		}
		supplierInvokeAccountRpcService.saveTenant(elsTenant);

		log.info("saveSubAccountInfoYouhua 保存租户{}成功，即将进入查询菜单保存", elsAccount);
		List<CompanyPermissionDTO> companyPermissions;
		if ("1".equals(registerVO.getSourceType())|| "2".equals(registerVO.getSourceType())
		) {
			log.info("saveSubAccountInfoYouhua 代注册、邀请注册查询采购:{}菜单权限分配给销售", TenantContext.getTenant());
			list = supplierInvokeAccountRpcService.selectDefaultWithPurchase(TenantContext.getTenant());
		}else {
			String deployWay = SysUtil.getDeployWay();
			if(!"cloud".equals(deployWay)){
				log.info("saveSubAccountInfoYouhua 代注册、邀请注册查询采购:{}菜单权限分配给销售", TenantContext.getTenant());
				list = supplierInvokeAccountRpcService.selectDefaultWithPurchase(SysUtil.getPurchaseAccount());
			}else {
				Object cachePermission = redisUtil.get("sys:permissionDefaultData");
				if(cachePermission==null){
					list = supplierInvokeAccountRpcService.selectDefaultMenuAndButton();
					redisUtil.set("sys:permissionDefaultData", JSON.toJSONString(list),10*60L);
				}else {
					list = JSONArray.parseArray(cachePermission.toString(), PermissionDTO.class);
				}
			}
		}
		if (list != null) {
			companyPermissions = new ArrayList<>();
			CompanyPermissionDTO companyPermissionDTO = new CompanyPermissionDTO();
			for (PermissionDTO permission : list) {
				companyPermissionDTO = new CompanyPermissionDTO();
				// 租户菜单表主键ID
				companyPermissionDTO.setId(IdWorker.getIdStr());
				// 租户标识
				companyPermissionDTO.setElsAccount(elsAccount);
				// 登录菜单表主键
				companyPermissionDTO.setPermissionId(permission.getId());
				// 菜单名称
				companyPermissionDTO.setName(permission.getName());
				// 排序值
				companyPermissionDTO.setSortNo(permission.getSortNo());

				companyPermissionDTO.setIcon(permission.getIcon());
				companyPermissionDTO.setIconColor(permission.getIconColor());
				// 是否路由菜单
				companyPermissionDTO.setRuleFlag(permission.getRuleFlag());

				companyPermissionDTO.setStatus(permission.getStatus());
				companyPermissionDTO.setDeleted(CommonConstant.DEL_FLAG_0);
				companyPermissionDTO.setUpdateTime(new Date());
				//创建-更新人信息
				companyPermissionDTO.setCreateBy(role.getCreateBy());
				companyPermissionDTO.setUpdateBy(role.getUpdateBy());
				companyPermissions.add(companyPermissionDTO);
			}
			if(!companyPermissions.isEmpty()) {
				companyPermissions = supplierInvokeAccountRpcService.insertCompanyMenuBatch(companyPermissions);
				/**
				 * 默认将所有菜单权限分给该角色
				 */
				List<RolePermissionDTO> companyPermissionList = Lists.newArrayList();
				for (CompanyPermissionDTO companyPermission : companyPermissions) {
					RolePermissionDTO rolePermission = new RolePermissionDTO();
					rolePermission.setElsAccount(elsAccount);
					rolePermission.setRoleId(role.getId());
					rolePermission.setPermissionId(companyPermission.getPermissionId());
					companyPermissionList.add(rolePermission);
				}
				if (CollUtil.isNotEmpty(companyPermissionList)) {
					supplierInvokeAccountRpcService.batchSaveRolePermission(companyPermissionList);
				}
			}
		}

		/**
		 * 如果是开放注册模式，增加授权给平台的企业配置
		 */
		if(SourceTypeEnum.OPEN_REGISTER.getValue().equals(registerVO.getSourceType())){
			ElsSystemSetDTO elsSystemSetDTO = invokeBaseRpcService.getElsSystemSetByElsAccountAndItemCode("100000","authorizationToPlatform");
			if(elsSystemSetDTO!=null){
				ElsCompanySetDTO elsCompanySetDTO = new ElsCompanySetDTO();
				BeanUtils.copyProperties(elsSystemSetDTO,elsCompanySetDTO);
				elsCompanySetDTO.setSystemId(elsSystemSetDTO.getId());
				elsCompanySetDTO.setElsAccount(elsAccount);
				elsCompanySetDTO.setItemCode("authorizationToPlatform");
				elsCompanySetDTO.setDefaultValue("1");
				elsCompanySetDTO.setDeleted(CommonConstant.DEL_FLAG_0);
				elsCompanySetDTO.setId(null);
				invokeBaseRpcService.addElsCompanySet(elsCompanySetDTO);
			}
		}
	}

	private Result<?> getAndSaveEnterprise(RegisterVO registerVO) {
		String els_account = null;
		SupplierInvitationCode invitationCode = null;
		if (SourceTypeEnum.INVITE_REGISTER.getValue().equals(registerVO.getSourceType())) {
			invitationCode = supplierInvitationCodeService.getByCode(registerVO.getInvitationCode());
			if (invitationCode == null) {
				return Result.error(I18nUtil.translate("i18n_alert_PVoSX_35b36452","邀请码无效"));
			}
			if (SupplierInvitationCodeStatusEnum.REGISTERED.getValue().equals(invitationCode.getStatus())) {
				return Result.error(I18nUtil.translate("i18n_alert_PVoIqdi_936326c7","邀请码已被注册"));
			}
			if (SupplierInvitationCodeStatusEnum.LOSE_EFFICACY.getValue().equals(invitationCode.getStatus())) {
				return Result.error(I18nUtil.translate("i18n_alert_PVoIKX_809a4fff","邀请码已失效"));
			}
			SimpleDateFormat dateStr = new SimpleDateFormat("yyyy-MM-dd");//注意月份是MM
			String currentTime = dateStr.format(new Date());
			try {
				Date date = dateStr.parse(currentTime);
				if (date.getTime() > invitationCode.getEffectiveDate().getTime()) {
					invitationCode.setStatus(SupplierInvitationCodeStatusEnum.LOSE_EFFICACY.getValue());
					supplierInvitationCodeService.updateSupplierInvitationCode(invitationCode);
					return Result.error(I18nUtil.translate("i18n_alert_rPVoIRjXA_a5a69d26","该邀请码已过有效期！"));
				}
			} catch (ParseException e) {
			}
			els_account = invitationCode.getElsAccount();
			TenantContext.setTenant(els_account);
			registerVO.setTemplateAccount(invitationCode.getTemplateAccount());
			registerVO.setTemplateName(invitationCode.getTemplateName());
			registerVO.setTemplateNumbe(invitationCode.getTemplateNumber());
			registerVO.setTemplateVersion(invitationCode.getTemplateVersion());
		}
		if (SourceTypeEnum.OPEN_REGISTER.getValue().equals(registerVO.getSourceType())||
				SourceTypeEnum.BUSINESS_PROMOTION.getValue().equals(registerVO.getSourceType())) {
			els_account = "100000";
			// 将平台账号放入上下文
			TenantContext.setTenant("100000");
		}
		//生成注册 上下文租户  在生成注册时候已经选取
		if (SourceTypeEnum.GENERATION_REGISTER.getValue().equals(registerVO.getSourceType())) {
			els_account = TenantContext.getTenant();
		}
		//调用iPaas接口查询注册企业信息
		JSONObject result = supplierinvokeBaseRpcService.callIPaasInterface(getIpaaSData(registerVO.getCompanyName(), registerVO.getSourceType(),
			els_account, registerVO.getPhoneNumber(), "", registerVO.getIsPerson()), "valueAddedApplication", invokeBaseRpcService.getIpaasInterfaceCode("get-enterprise-info"));
		if (result.getBoolean("success")) {
			ElsEnterpriseInfoDTO elsEnterpriseInfo = JSONObject.parseObject(result.getJSONObject("data").toJSONString(), ElsEnterpriseInfoDTO.class);
			ElsEnterpriseInfoDTO enterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(elsEnterpriseInfo.getElsAccount());
			if (enterpriseInfo != null) {
				return Result.error(I18nUtil.translate("i18n_alert_rAEIMKWWWWAEeyL_844104ea","该企业已存在,SRM企业账号为：") + enterpriseInfo.getElsAccount());
			}
			elsEnterpriseInfo.setDeleted(0);
			//代注册、邀标注册、生成注册企业请求ipaas
			if(!SourceTypeEnum.OPEN_REGISTER.getValue().equals(registerVO.getSourceType())) {
				//开放注册不保存供应商信息
				SupplierMasterData data = buildDefaultValueToSupplierMasterData(registerVO);
				data.setNeedCoordination(StringUtils.isNotBlank(registerVO.getNeedCoordination()) ? registerVO.getNeedCoordination() : data.getNeedCoordination());
				saveSupplierMasterData(elsEnterpriseInfo, registerVO, data, els_account);
				if (invitationCode != null) {
					invitationCode.setToElsAccount(elsEnterpriseInfo.getElsAccount());
					invitationCode.setSubAccount("1001");
					invitationCode.setStatus(SupplierInvitationCodeStatusEnum.REGISTERED.getValue());
					supplierInvitationCodeService.updateSupplierInvitationCode(invitationCode);
					supplierinvokeBaseRpcService.callIPaasInterface(getIpaaSRelationData(invitationCode.getElsAccount(), elsEnterpriseInfo.getElsAccount()), "enterpriseRelationship", null);
				} else {
					supplierinvokeBaseRpcService.callIPaasInterface(getIpaaSRelationData(TenantContext.getTenant(), elsEnterpriseInfo.getElsAccount()), "enterpriseRelationship", null);
				}
			}
			elsEnterpriseInfo.setDataVersion(CommonConstant.STATUS_NO);
			supplierinvokeEnterpriseRpcService.insert(elsEnterpriseInfo);
			registerVO.setCompanyName(elsEnterpriseInfo.getName());
			saveSubAccountInfo(registerVO, elsEnterpriseInfo.getElsAccount(), true);
			return Result.ok(I18nUtil.translate("i18n_alert_diLRWWRdXAoLWWWWWWWJeyWWWWWGKENwoLWWWWWWW_9b83a5d",
				"注册成功！ 供应商编码为：[${0}]子账号：1001初始登入密码为：[${1}]",new String[]{elsEnterpriseInfo.getElsAccount(), registerVO.getPassword()}));
		}
		return Result.error(I18nUtil.translate("i18n_alert_diKm_32bf02b8","注册失败：") + result.getString("message"));
	}

	private JSONObject getIpaaSData(String companyName, String sourceType, String elsAccount, String phone, String createAccountPolicy, String isPerson) {
        JSONObject data = new JSONObject();
        JSONObject base = new JSONObject();
        base.put("keyword", companyName);

        JSONObject body = new JSONObject();
        body.put("channel", sourceType);
        String auth = SourceTypeEnum.BUSINESS_PROMOTION.getValue().equals(sourceType) || SourceTypeEnum.OPEN_REGISTER.getValue().equals(sourceType) ? "1" : "0";
        body.put("auth", auth);
        body.put("phone", phone);
        body.put("is_person",isPerson);

        if ("1".equals(createAccountPolicy)) {
        	body.put("failIsCreateAccount", "1");
        	ElsCompanySetDTO companySetDTO = invokeBaseRpcService.getElsCompanySetByElsAccountAndItemCode(elsAccount,"failIsCreateAccount");
        	if(companySetDTO != null) {
        		String defaultValue = companySetDTO.getDefaultValue();
        		if(StringUtils.isNotBlank(defaultValue)) {
        			body.put("failIsCreateAccount", defaultValue);
        		}
        	}
        }
        data.put("base", base);
        data.put("body", body);
        data.put("currentAccount", elsAccount);
        return data;
    }

	private JSONObject getIpaaSData(String account) {
		JSONObject data = new JSONObject();
		JSONObject base = new JSONObject();
		base.put("account", account);
		data.put("base", base);
		data.put("currentAccount", TenantContext.getTenant());
		return data;
	}
}

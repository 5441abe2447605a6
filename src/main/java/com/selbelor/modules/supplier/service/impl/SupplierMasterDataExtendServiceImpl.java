/*
 * Registers a new supplier enterprise and sets up its first administrator login. register rejects
 * a company name that already exists, then getAndSaveEnterpriseYouhua checks the invitation code
 * when there is one and picks the owning tenant by source type. It then fetches the enterprise
 * record through iPaaS and saves supplier master data, a role and an admin sub-account.
 * registerMqdataDeal then stores the enterprise, the tenant, personal settings, permissions and
 * the events for the register type, and starts IM group setup on a pool thread. Tenant, login user
 * and token travel through thread-local contexts that each step sets or reads, so the order of
 * calls matters.
 */
package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.context.TokenContext;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.ImgCreatorUtil;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.PasswordUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.CompanyPermissionDTO;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.ElsTenantDTO;
import com.selbelor.modules.account.api.dto.PermissionDTO;
import com.selbelor.modules.account.api.dto.PersonalSettingDTO;
import com.selbelor.modules.account.api.dto.RoleDTO;
import com.selbelor.modules.account.api.dto.RolePermissionDTO;
import com.selbelor.modules.amateur.api.dto.PurchaseAmateurHeadDTO;
import com.selbelor.modules.amateur.api.enumerate.AmateurStatusEnum;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.organ.api.dto.PurchaserOrganHeadDTO;
import com.selbelor.modules.supplier.entity.SupplierInvitationCode;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.enumerate.SourceTypeEnum;
import com.selbelor.modules.supplier.enumerate.SupplierFrozenStatusEnum;
import com.selbelor.modules.supplier.enumerate.SupplierInvitationCodeStatusEnum;
import com.selbelor.modules.supplier.enumerate.SupplierRegisterTypeExtendEnum;
import com.selbelor.modules.supplier.enumerate.SupplierStatusEnum;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeAccountExtendRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeEnterpriseRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeMainDataExtendRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeTopManExtendRpcService;
import com.selbelor.modules.supplier.service.SupplierInvitationCodeService;
import com.selbelor.modules.supplier.service.SupplierMasterDataExtendService;
import com.selbelor.modules.supplier.vo.RegisterExtendVO;
import com.selbelor.modules.supplier.vo.RegisterMqDataVo;
import com.selbelor.modules.supplier.vo.RegisterVO;
import com.selbelor.modules.supplier.rpc.service.ImGroupInvokeRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadPoolExecutor;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * @Description 供应商主数据
 */
@Service
public class SupplierMasterDataExtendServiceImpl extends BaseServiceImpl<SupplierMasterDataMapper, SupplierMasterData> implements SupplierMasterDataExtendService {

	/**
	 * Used only by the background IM task to log failures.
	 */
	private static final Logger log = LoggerFactory.getLogger(SupplierMasterDataExtendServiceImpl.class);

	@Autowired
	private SupplierMasterDataMapper supplierMasterDataMapper;
	@Autowired
	private SupplierInvitationCodeService supplierInvitationCodeService;
	@Autowired
	private SupplierInvokeBaseRpcService supplierinvokeBaseRpcService;
	@Autowired
	private SupplierInvokeEnterpriseRpcService supplierinvokeEnterpriseRpcService;
	@Lazy
	@Resource
	private SupplierInvokeAccountExtendRpcService supplierInvokeAccountRpcService;
	/**
	 * Used only to look up the iPaaS interface code for enterprise lookup.
	 */
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;
	/**
	 * May stay null when no such bean exists; its one use is inside the background task, whose
	 * catch block logs any exception.
	 */
	@Autowired(required = false)
	private ImGroupInvokeRpcService baseImGroupService;

	/**
	 * Runs IM group initialisation off the request thread, so its failure never affects the
	 * registration result.
	 */
	@Resource(name = "srmPoolExecutor")
	public ThreadPoolExecutor srmPoolExecutor;

	@Autowired
	private SupplierInvokeMainDataExtendRpcService supplierInvokeMainDataRpcService;

	@Autowired
	private SupplierInvokeTopManExtendRpcService supplierInvokeTopManRpcService;

	/**
	 * Used only for the default talent template lookup in doEventByRegistType.
	 */
	@Resource
	private InvokeBaseRpcService baseRpcService;

	/**
	 * Root upload directory: it is prefixed to the relative avatar path on upload and stripped
	 * from the returned path.
	 */
	@Value("${els.path.upload}")
	private String uploadpath;
	/**
	 * Eight-digit year-month-day pattern for the daily upload folder.
	 */
	private static final String STR_FORMAT = "yyyyMMdd";

	/**
	 * Any row found for the company name rejects the request and cites the first match's account;
	 * a null or empty list falls through to the full registration.
	 */
	@SrmTransaction(rollbackFor = RuntimeException.class)
	@Override
	public Result<?> register(RegisterExtendVO registerVO) {
		// 查询该企业是否存在
		List<ElsEnterpriseInfoDTO> enterpriseInfos = supplierinvokeEnterpriseRpcService.selectList(registerVO.getCompanyName());
		if (enterpriseInfos != null && enterpriseInfos.size() > 0) {
			return Result.error("该企业已存在,SRM企业账号为：" + enterpriseInfos.get(0).getElsAccount());
		}
		return getAndSaveEnterpriseYouhua(registerVO);
	}

	/**
	 * Builds /files/<tenant>/<day> with the platform separator; it reads TenantContext at call
	 * time, so it sees whatever tenant getAndSaveEnterpriseYouhua has switched to.
	 */
	private String getFilePath() {
		String bizPath = "files";
		LocalDateTime time = LocalDateTime.now();
		DateTimeFormatter dtf = DateTimeFormatter.ofPattern(STR_FORMAT);
		String nowDay = dtf.format(time);
		String elsAccount = TenantContext.getTenant();
		return File.separator + bizPath + File.separator + elsAccount + File.separator + nowDay;
	}

	/**
	 * 获取数据保存到els端
	 *
	 * @param registerExtendVO   注册企业实体类
	 */
	private Result<?> getAndSaveEnterpriseYouhua(RegisterExtendVO registerExtendVO) {
		// elsAccount becomes the owning tenant: the invitation's account, the fixed "100000" for
		// open or promotion registration, or the current tenant for generation registration; it
		// stays null for any other source type.
		String elsAccount = null;
		SupplierInvitationCode invitationCode = null ;
		// Invitation checks run in order: unknown code, already registered, lost efficacy, then
		// expiry; each returns an error before any data is written.
		if (SourceTypeEnum.INVITE_REGISTER.getValue().equals(registerExtendVO.getSourceType())) {
			invitationCode = supplierInvitationCodeService.getByCode(registerExtendVO.getInvitationCode());
			if (invitationCode == null){
				return Result.error("邀请码无效");
			}
			if (SupplierInvitationCodeStatusEnum.REGISTERED.getValue().equals(invitationCode.getStatus())) {
				return Result.error("邀请码已被注册");
			}
			if (SupplierInvitationCodeStatusEnum.LOSE_EFFICACY.getValue().equals(invitationCode.getStatus())){
				return Result.error("邀请码已失效");
			}
			//判断邀请码是否过期
			SimpleDateFormat dateStr = new SimpleDateFormat("yyyy-MM-dd");
			// Today is cut to midnight before comparing, so a code whose effective date is
			// midnight of day D still passes on D (equal, not greater) and fails from D+1.
			String currentTime = dateStr.format(new Date());
			try {
				Date date = dateStr.parse(currentTime);
				if (date.getTime() > invitationCode.getEffectiveDate().getTime()){
					// The expired status is saved before the error is returned, so later attempts
					// with this code stop at the lost-efficacy check.
					invitationCode.setStatus(SupplierInvitationCodeStatusEnum.LOSE_EFFICACY.getValue());
					supplierInvitationCodeService.updateSupplierInvitationCode(invitationCode);
					return Result.error("该邀请码已过有效期！");
				}
			} catch (ParseException ignored) {}
			elsAccount = invitationCode.getElsAccount();
			// From here on the inviting account is the tenant, which getFilePath and the context
			// captured into RegisterMqDataVo both read.
			TenantContext.setTenant(elsAccount);
			// With appoint type "1" the invitation's template is copied into the request, so
			// saveSupplierMasterData stores it on the master data.
			if ("1".equals(invitationCode.getAppointType())) {
				registerExtendVO.setTemplateAccount(invitationCode.getTemplateAccount());
				registerExtendVO.setTemplateName(invitationCode.getTemplateName());
				registerExtendVO.setTemplateNumbe(invitationCode.getTemplateNumber());
				registerExtendVO.setTemplateVersion(invitationCode.getTemplateVersion());
			}
		}
		if (SourceTypeEnum.OPEN_REGISTER.getValue().equals(registerExtendVO.getSourceType()) ||
				SourceTypeEnum.BUSINESS_PROMOTION.getValue().equals(registerExtendVO.getSourceType())) {
			// 开放注册/业务推广 系统级
			elsAccount = "100000";
			TenantContext.setTenant("100000");
		}
		if (SourceTypeEnum.GENERATION_REGISTER.getValue().equals(registerExtendVO.getSourceType())){
			// 代注册传当前租户即可
			elsAccount = TenantContext.getTenant();
		}
		// 通过线上的企业库获取的企业信息
		JSONObject result = supplierinvokeBaseRpcService.callIPaasInterface(getIpaaSData(registerExtendVO.getCompanyName(), registerExtendVO.getSourceType(), elsAccount), "valueAddedApplication", invokeBaseRpcService.getIpaasInterfaceCode("get-enterprise-info"));
		if (result.getBoolean("success")) {
			// The account inside the returned data is the new supplier's account and keys every
			// record created afterwards.
			ElsEnterpriseInfoDTO elsEnterpriseInfo = JSONObject.parseObject(result.getJSONObject("data").toJSONString(), ElsEnterpriseInfoDTO.class);
			// A second duplicate check, this time by account, because the first check in register
			// matched only on company name.
			ElsEnterpriseInfoDTO enterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(elsEnterpriseInfo.getElsAccount());
			if (enterpriseInfo != null){
				return Result.error("该企业已存在,SRM企业账号为：" + enterpriseInfo.getElsAccount());
			}
			String supplierMasterDataId = "";
			String templateNumber = "";
			String templateVersion = "";
			//保存供应商主数据
			if (!SourceTypeEnum.OPEN_REGISTER.getValue().equals(registerExtendVO.getSourceType())) {
				SupplierMasterData data = new SupplierMasterData();
				saveSupplierMasterData(elsEnterpriseInfo, registerExtendVO, data, elsAccount);
				supplierMasterDataId = data.getId();
				templateNumber = data.getTemplateNumber();
				templateVersion = data.getTemplateVersion();
			}
			//生成默认账号
			ElsSubAccountDTO account = new ElsSubAccountDTO();
			account.setElsAccount(elsEnterpriseInfo.getElsAccount());
			// The sub-account defaults to "1001" when the request leaves it blank.
			account.setSubAccount(StringUtils.isNotBlank(registerExtendVO.getSubAccount()) ? registerExtendVO.getSubAccount() : "1001");
			account.setRealname(registerExtendVO.getContactsName());
			account.setPhone(registerExtendVO.getPhoneNumber());
			account.setStatus(1);
			account.setEmail(registerExtendVO.getEmail());
			String salt = ConvertUtils.randomGen(8);
			account.setSalt(salt);
			String password = registerExtendVO.getPassword();
			// The hash key joins account and sub-account with an underscore, for example
			// "200123_1001", together with the random 8-character salt.
			String passwordEncode = PasswordUtil.encrypt(elsEnterpriseInfo.getElsAccount() + "_" + account.getSubAccount(), password, salt);
			account.setPassword(passwordEncode);
			account.setDeleted(0);
			//设置默认头像
			// 生成文字图片
			byte[] bytes = ImgCreatorUtil.generateImg(account.getRealname());
			// Without a generated image the account is saved with no avatar.
			if (bytes != null) {
				String fileName = System.currentTimeMillis() + ".jpg";
				// Yields <day folder>/<millis><millis>.jpg; backslashes from a Windows separator
				// are turned into forward slashes before upload.
				String filePath = getFilePath() + File.separator + System.currentTimeMillis() + fileName;
				if (filePath.contains("\\")) {
					filePath = filePath.replace("\\", "/");
				}
				String avatar = supplierinvokeBaseRpcService.uploadFile(bytes, uploadpath + filePath, fileName);
				// For example, with uploadpath "/data/up" a returned "/data/up/files/x.jpg" is
				// stored as "/opt/upFiles/files/x.jpg".
				account.setAvatar("/opt/upFiles" + avatar.replace(uploadpath, ""));
			}
			//保存角色
			RoleDTO role = new RoleDTO();
			role.setElsAccount(elsEnterpriseInfo.getElsAccount());
			role.setRoleName("企业管理员");
			role.setRoleCode("companyAdmin");
			role = supplierInvokeAccountRpcService.saveRole(role);
			// The returned account replaces the local one; its id feeds IM setup and its audit
			// fields go onto the enterprise row.
			account = supplierInvokeAccountRpcService.addUserWithRole(account, role.getId());
			RegisterVO registerVO = new RegisterVO();
			// Captures the tenant, login user and X-Access-Token header now, so registerMqdataDeal
			// and its pool thread can restore them; this needs an HTTP request bound to the
			// current thread.
			RegisterMqDataVo registerMqDataVo = new RegisterMqDataVo(elsEnterpriseInfo, registerVO, invitationCode, elsAccount, account, role,
					TenantContext.getTenant(), SysUtil.getLoginUser(), SpringContextUtils.getHttpServletRequest().getHeader("X-Access-Token"));

			JSON.toJSONString(registerMqDataVo);
			this.registerMqdataDeal(registerMqDataVo, registerExtendVO);

			// Generation registration also returns the master data id, owning account and template
			// number and version for the caller to use.
			if (SourceTypeEnum.GENERATION_REGISTER.getValue().equals(registerExtendVO.getSourceType())) {
				Result<Object> r = new Result<>();
				r.setSuccess(true);
				r.setCode(CommonConstant.SC_OK_200);
				r.setMessage("注册成功！ 供应商编码为：" + elsEnterpriseInfo.getElsAccount() + " 子账号：" + "1001" + "初始登入密码为：" + registerExtendVO.getPassword());
				Map<String, Object> map = new HashMap<>();
				map.put("id", supplierMasterDataId);
				map.put("elsAccount", elsAccount);
				map.put("templateNumber", templateNumber);
				map.put("templateVersion", templateVersion);
				r.setResult(map);
				return r;
			}
			return Result.ok("注册成功！ 供应商编码为：" + elsEnterpriseInfo.getElsAccount() + " 子账号：" + "1001" + "初始登入密码为：" + registerExtendVO.getPassword());
		} else {
			// The error message passes on the iPaaS message text unchanged.
			return Result.error("注册失败：" + result.getString("message"));
		}
	}

	/**
	 * DB数据处理
	 * @param dataVo
	 * @param registerVO
	 */
	public void registerMqdataDeal(RegisterMqDataVo dataVo, RegisterExtendVO registerVO){
		//设置上下文
		TenantContext.setTenant(dataVo.getTenant());
		// Along with the tenant set just above, the login user and token are restored from the
		// captured data, so the calls below run under the identity recorded at registration.
		LoginUserContext.setUser(dataVo.getLoginUser());
		TokenContext.setToken(dataVo.getToken());

		ElsEnterpriseInfoDTO elsEnterpriseInfo = dataVo.getElsEnterpriseInfoDTO();
		SupplierInvitationCode invitationCode = dataVo.getInvitationCode();
		dataVo.getElsAccount();
		ElsSubAccountDTO account = dataVo.getAccount();
		RoleDTO role = dataVo.getRole();

		// The enterprise row is marked not deleted before insert.
		elsEnterpriseInfo.setDeleted(0);
		// For every source except open registration, a supplier relationship with the new account
		// is reported to iPaaS; invitation registration first marks the code registered and uses
		// the inviter as purchaser, and the others use the current tenant.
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
		// Enterprise audit fields are copied from the account returned by addUserWithRole.
		elsEnterpriseInfo.setCreateBy(account.getCreateBy());
		elsEnterpriseInfo.setUpdateBy(account.getUpdateBy());
		supplierinvokeEnterpriseRpcService.insert(elsEnterpriseInfo);
		// The request's company name is overwritten with the provider's name, which the tenant
		// record and the organ lookup in doEventByRegistType then use.
		registerVO.setCompanyName(elsEnterpriseInfo.getName());
		// 保存个人配置、租户信息、账号信息、权限信息
		saveSubAccountInfoYouhua(registerVO, elsEnterpriseInfo.getElsAccount(), account, role);
		// 伙伴域的数据处理
		doEventByRegistType(elsEnterpriseInfo, registerVO);

		//初始化用户IM
		String id = account.getId();
		// Thread-locals do not carry over to pool threads, so the context is set again inside the
		// task and cleared in finally, so a reused thread cannot leak this tenant, user or token
		// into its next task.
		srmPoolExecutor.execute(()->{
			try {
				LoginUserContext.setUser(dataVo.getLoginUser());
				TenantContext.setTenant(dataVo.getTenant());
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
	}
	/**
	 * 根据注册类型判断需要处理的事件
	 * @param elsEnterpriseInfoDTO
	 * @param registerVO
	 */
	private void doEventByRegistType(ElsEnterpriseInfoDTO elsEnterpriseInfoDTO,RegisterExtendVO registerVO) {
		// MCN组织在组织中添加elsAccount
		if (SupplierRegisterTypeExtendEnum.MCN_ORGANIZATION.getValue().equals(registerVO.getSupplierRegisterType()) ||
				SupplierRegisterTypeExtendEnum.BUSINESS_TEAMER.getValue().equals(registerVO.getSupplierRegisterType())){
			// MCN and business-teamer registrations link the new account to the purchase organ
			// head found by company name; no match leaves things unchanged.
			PurchaserOrganHeadDTO purchaserOrganHeadDTO = supplierInvokeMainDataRpcService.selectPurchaseOrganHeadByName(registerVO.getCompanyName());
			if (purchaserOrganHeadDTO != null) {
				purchaserOrganHeadDTO.setOrgElsAccount(elsEnterpriseInfoDTO.getElsAccount());
				supplierInvokeMainDataRpcService.updatePurchaseOrganHeadById(purchaserOrganHeadDTO);
			}
		} else if (SupplierRegisterTypeExtendEnum.PROMOTION_TALENTS.getValue().equals(registerVO.getSupplierRegisterType())){
			// 推广人才类型需要在人才管理中新增一条数据
			List<TemplateHeadDTO> defaultTemplateByType = baseRpcService.getDefaultTemplateByType("srmAmateurAccountManage");
			PurchaseAmateurHeadDTO purchaseAmateurHeadDTO = new PurchaseAmateurHeadDTO();
			if (!CollUtil.isNotEmpty(defaultTemplateByType)) {
				throw new ELSBootException("系统查询不到素人ELS账号管理模板");
			}
			purchaseAmateurHeadDTO.setTemplateNumber(defaultTemplateByType.get(0).getTemplateNumber());
			purchaseAmateurHeadDTO.setTemplateName(defaultTemplateByType.get(0).getTemplateName());
			purchaseAmateurHeadDTO.setTemplateAccount(defaultTemplateByType.get(0).getElsAccount());
			purchaseAmateurHeadDTO.setTemplateVersion(defaultTemplateByType.get(0).getTemplateVersion() + "");
			// Saved as unbound even though the new account is already set as its target.
			purchaseAmateurHeadDTO.setDocumentStatus(AmateurStatusEnum.UN_BOUND.getValue());
			// 与素人账号进行绑定
			purchaseAmateurHeadDTO.setToElsAccount(elsEnterpriseInfoDTO.getElsAccount());
			purchaseAmateurHeadDTO.setEnterpriseName(elsEnterpriseInfoDTO.getName());
			purchaseAmateurHeadDTO.setEstablishTime(elsEnterpriseInfoDTO.getEstablishTime());
			purchaseAmateurHeadDTO.setCompanyOrgType(elsEnterpriseInfoDTO.getCompanyOrgType());
			supplierInvokeTopManRpcService.insertPurchaseTopMan(purchaseAmateurHeadDTO);

		}
	}

	/**
	 * 企业直接注册保存子账号信息
	 * @param registerVO
	 * @param elsAccount
	 * @param account
	 * @param role
	 */
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveSubAccountInfoYouhua(RegisterExtendVO registerVO, String elsAccount, ElsSubAccountDTO account, RoleDTO role) {
		// 个人配置表（els-account）
		savePersonalSetting(elsAccount, account.getSubAccount());
		//租户信息（els-account）
		ElsTenantDTO systemEls = supplierInvokeAccountRpcService.getElsTenantDTO("1000000");
		ElsTenantDTO elsTenant = new ElsTenantDTO();
		elsTenant.setAccountStatus("1");
		elsTenant.setElsAccount(elsAccount);
		elsTenant.setCompanyName(registerVO.getCompanyName());
		elsTenant.setSourceType(registerVO.getSourceType());
		elsTenant.setLoginLayout(systemEls.getLoginLayout());
		elsTenant.setCompanyBackground(systemEls.getCompanyBackground());
		elsTenant.setUpdateBy(role.getUpdateBy());
		elsTenant.setCreateBy(role.getCreateBy());
		try {
			// A fixed expiry date is parsed from a constant in the same pattern, so the ignored
			// exception is not expected for it.
			elsTenant.setExpiryDate(new SimpleDateFormat("yyyy-MM-dd").parse("2029-12-31"));
		} catch (ParseException ignored) {
		}
		supplierInvokeAccountRpcService.saveTenant(elsTenant);
		// 判断是属于哪个注册方向，然后对应分配好对应的权限
		List<PermissionDTO> list = null;
		// The role code depends on the register type, and any unmatched type falls back to the
		// material-supplier code; the lookup runs under the current tenant, not the new account.
		if (SupplierRegisterTypeExtendEnum.BUSINESS_TEAMER.getValue().equals(registerVO.getSupplierRegisterType())){
			list = supplierInvokeAccountRpcService.selectPermissionByRoleCode(TenantContext.getTenant(), SupplierRegisterTypeExtendEnum.getRoleCode(SupplierRegisterTypeExtendEnum.BUSINESS_TEAMER.getValue()));
		} else if (SupplierRegisterTypeExtendEnum.MCN_ORGANIZATION.getValue().equals(registerVO.getSupplierRegisterType())){
			list = supplierInvokeAccountRpcService.selectPermissionByRoleCode(TenantContext.getTenant(), SupplierRegisterTypeExtendEnum.getRoleCode(SupplierRegisterTypeExtendEnum.MCN_ORGANIZATION.getValue()));
		} else if (SupplierRegisterTypeExtendEnum.PROMOTION_TALENTS.getValue().equals(registerVO.getSupplierRegisterType())){
			list = supplierInvokeAccountRpcService.selectPermissionByRoleCode(TenantContext.getTenant(), SupplierRegisterTypeExtendEnum.getRoleCode(SupplierRegisterTypeExtendEnum.PROMOTION_TALENTS.getValue()));
		} else if (SupplierRegisterTypeExtendEnum.MATERIAL_SUPPLIER.getValue().equals(registerVO.getSupplierRegisterType())){
			list = supplierInvokeAccountRpcService.selectPermissionByRoleCode(TenantContext.getTenant(), SupplierRegisterTypeExtendEnum.getRoleCode(SupplierRegisterTypeExtendEnum.MATERIAL_SUPPLIER.getValue()));
		} else {
			list = supplierInvokeAccountRpcService.selectPermissionByRoleCode(TenantContext.getTenant(), SupplierRegisterTypeExtendEnum.getRoleCode(SupplierRegisterTypeExtendEnum.MATERIAL_SUPPLIER.getValue()));
		}
		//菜单信息（els-account）
		if (list != null) {
			// One company permission is built per template permission, each with a fresh id and
			// bound to the new account with the role's audit fields.
			List<CompanyPermissionDTO> companyPermissions = new ArrayList<>();
			CompanyPermissionDTO companyPermissionDTO = new CompanyPermissionDTO();
			for (PermissionDTO permission : list) {
				companyPermissionDTO = new CompanyPermissionDTO();
				companyPermissionDTO.setId(IdWorker.getIdStr());
				companyPermissionDTO.setElsAccount(elsAccount);
				companyPermissionDTO.setPermissionId(permission.getId());
				companyPermissionDTO.setName(permission.getName());
				companyPermissionDTO.setSortNo(permission.getSortNo());
				companyPermissionDTO.setIcon(permission.getIcon());
				companyPermissionDTO.setIconColor(permission.getIconColor());
				companyPermissionDTO.setRuleFlag(permission.getRuleFlag());
				companyPermissionDTO.setStatus(permission.getStatus());
				companyPermissionDTO.setDeleted(CommonConstant.DEL_FLAG_0);
				companyPermissionDTO.setUpdateTime(new Date());
				companyPermissionDTO.setCreateBy(role.getCreateBy());
				companyPermissionDTO.setUpdateBy(role.getUpdateBy());
				companyPermissions.add(companyPermissionDTO);
			}
			//保存权限关联信息
			if (!companyPermissions.isEmpty()) {
				// Role links are built from the rows the batch insert returns, tying the new role
				// to each permission id.
				companyPermissions = supplierInvokeAccountRpcService.insertCompanyMenuBatch(companyPermissions);
				List<RolePermissionDTO> companyPermissionList = Lists.newArrayList();
				for (CompanyPermissionDTO companyPermission : companyPermissions) {
					RolePermissionDTO rolePermission = new RolePermissionDTO();
					rolePermission.setElsAccount(elsAccount);
					rolePermission.setRoleId(role.getId());
					rolePermission.setPermissionId(companyPermission.getPermissionId());
					companyPermissionList.add(rolePermission);
				}
				if (CollUtil.isNotEmpty(companyPermissionList)){
					supplierInvokeAccountRpcService.batchSaveRolePermission(companyPermissionList);
				}
			}
		}
		
	}

	/**
	 * 从ipaas获取企业数据
	 *
	 * @param companyName
	 * @param sourceType
	 * @param elsAccount
	 * @return
	 */
	private JSONObject getIpaaSData(String companyName, String sourceType, String elsAccount) {
		// Builds {base:{keyword}, body:{channel, auth}, currentAccount}, with the source type as
		// channel and the owning tenant as currentAccount.
		JSONObject data = new JSONObject();
		JSONObject base = new JSONObject();
		base.put("keyword", companyName);
		JSONObject body = new JSONObject();
		body.put("channel", sourceType);
		//标识是否需要免费查询所有信息 String如“1”，表示开启企业信息认证检索，查询所有内容；如为“0”，表示不开启企业信息认证检索，验证通过后查询基本信息。
		String auth = (SourceTypeEnum.BUSINESS_PROMOTION.getValue().equals(sourceType) || SourceTypeEnum.OPEN_REGISTER.getValue().equals(sourceType)) ? "1" : "0";
		body.put("auth", auth);
		data.put("base", base);
		data.put("body", body);
		data.put("currentAccount", elsAccount);
		return data;
	}

	/**
	 * 组装ipaas企业关系数据
	 *
	 * @param purchaserElsAccount
	 * @param providerElsAccount
	 * @return
	 */
	private JSONObject getIpaaSRelationData(String purchaserElsAccount, String providerElsAccount) {
		// Purchaser and provider accounts are the only fields of the relationship payload.
		JSONObject data = new JSONObject();
		data.put("purchaserElsAccount", purchaserElsAccount);
		data.put("providerElsAccount", providerElsAccount);
		return data;
	}

	/**
	 * 保存个人配置
	 *
	 * @param elsAccount
	 * @param subaccount
	 */
	public void savePersonalSetting(String elsAccount, String subaccount) {
		// One row per receive type, six in all, each turned off (isReceive 0) with "1001" as audit
		// user and a 32-character hex id from a UUID with the hyphens removed; all rows are saved
		// in one call.
		List<String> list = Arrays.asList("EMAIL", "NEWS", "VOICE","MSG", "WECHAT", "DINGTALK");
		List<PersonalSettingDTO>  personalSettings =new ArrayList<>();
		for (String receiveType : list) {
			PersonalSettingDTO personalSetting = new PersonalSettingDTO();
			personalSetting.setId(UUID.randomUUID().toString().replace("-", ""));
			personalSetting.setElsAccount(elsAccount);
			personalSetting.setSubAccount(subaccount);
			personalSetting.setCreateBy("1001");
			personalSetting.setCreateTime(new Date());
			personalSetting.setUpdateBy("1001");
			personalSetting.setUpdateTime(new Date());
			personalSetting.setReceiveType(receiveType);
			personalSetting.setIsReceive(0);
			personalSettings.add(personalSetting);
		}
		supplierInvokeAccountRpcService.savePersonalSetting(personalSettings);
	}

	/**
	 * 保存供应商主数据
	 *
	 * @param data
	 * @param elsAccount
	 */
	public void saveSupplierMasterData(ElsEnterpriseInfoDTO elsEnterpriseInfo, RegisterExtendVO registerVO, SupplierMasterData data, String elsAccount) {
		// The owning tenant is the master data's account, and the new supplier is its target
		// account.
		data.setElsAccount(elsAccount);
		data.setToElsAccount(elsEnterpriseInfo.getElsAccount());
		data.setSupplierName(elsEnterpriseInfo.getName());
		data.setSourceType(registerVO.getSourceType());
		data.setStatus(SupplierFrozenStatusEnum.NORMAL.getValue());
		// 模板信息
		data.setTemplateName(registerVO.getTemplateName());
		data.setTemplateNumber(registerVO.getTemplateNumbe());
		data.setTemplateVersion(registerVO.getTemplateVersion());
		data.setTemplateAccount(registerVO.getTemplateAccount());
		// 协同和审核状态 默认协同
		data.setNeedCoordination("1");
		data.setNeedAudit("1");
		data.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		// 供应商状态
		if (SourceTypeEnum.GENERATION_REGISTER.getValue().equals(registerVO.getSourceType())) {
			if (SupplierStatusEnum.QUALIFIED_SUPPLIER.getValue().equals(registerVO.getAddAs())) {
				data.setSupplierStatus(SupplierStatusEnum.QUALIFIED_SUPPLIER.getValue());
			} else {
				data.setSupplierStatus(SupplierStatusEnum.POTENTIAL_SUPPLIER.getValue());
			}
		} else if (SourceTypeEnum.INVITE_REGISTER.getValue().equals(registerVO.getSourceType())) {
			data.setSupplierStatus(SupplierStatusEnum.POTENTIAL_SUPPLIER.getValue());
		}
		// Promotion registration replaces the request template with the first master-data template
		// of account "100000"; an empty list keeps the request values.
		if (SourceTypeEnum.BUSINESS_PROMOTION.getValue().equals(registerVO.getSourceType())) {
			List<TemplateHeadDTO> headList = supplierinvokeBaseRpcService.getAllByAccountAndType("100000", "supplierMasterData");
			if (CollUtil.isNotEmpty(headList)) {
				data.setTemplateName(headList.get(0).getTemplateName());
				data.setTemplateVersion(headList.get(0).getTemplateVersion() + "");
				data.setTemplateNumber(headList.get(0).getTemplateNumber());
				data.setTemplateAccount("100000");
			}
		}
		// The caller reads the id right after this call, which MyBatis-Plus fills in on the entity
		// during insert.
		supplierMasterDataMapper.insert(data);
	}

}

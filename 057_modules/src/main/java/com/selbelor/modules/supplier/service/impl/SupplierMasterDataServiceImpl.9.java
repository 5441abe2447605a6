package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.context.TokenContext;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.ImgCreatorUtil;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.PasswordUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.CompanyPermissionDTO;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.ElsTenantDTO;
import com.selbelor.modules.account.api.dto.PermissionDTO;
import com.selbelor.modules.account.api.dto.PersonalSettingDTO;
import com.selbelor.modules.account.api.dto.RoleDTO;
import com.selbelor.modules.account.api.dto.RolePermissionDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoRelationDTO;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.enumerate.SourceTypeEnum;
import com.selbelor.modules.supplier.enumerate.SupplierFrozenStatusEnum;
import com.selbelor.modules.supplier.enumerate.SupplierStatusEnum;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeAccountRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeEnterpriseRpcService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.vo.RegisterVO;
import com.selbelor.modules.supplier.rpc.service.ImGroupInvokeRpcService;
import com.google.common.collect.Lists;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ThreadPoolExecutor;

import javax.annotation.Resource;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * Supplier master data service implementation: registration defaults, saving supplier master data,
 * and creating sub-accounts with their tenant, roles, permissions and chat group setup.
 */
@Service
public class SupplierMasterDataServiceImpl extends BaseOpenServiceImpl<SupplierMasterDataMapper, SupplierMasterData, SupplierMasterData> implements SupplierMasterDataService {

    private static final Logger log = LoggerFactory.getLogger(SupplierMasterDataServiceImpl.class);

	@Resource
	private SupplierMasterDataMapper supplierMasterDataMapper;

    @Resource
    private SupplierInvokeBaseRpcService supplierinvokeBaseRpcService;

    @Resource
    private SupplierInvokeEnterpriseRpcService supplierinvokeEnterpriseRpcService;

    @Lazy
    @Resource
    private SupplierInvokeAccountRpcService supplierInvokeAccountRpcService;

    @Autowired(required = false)
    private ImGroupInvokeRpcService baseImGroupService;


    @Resource(name = "srmPoolExecutor")
    public ThreadPoolExecutor srmPoolExecutor;

	@Autowired
	private RedisUtil redisUtil;

    private JSONObject getIpaaSRelationData(String purchaserElsAccount, String providerElsAccount) {
        JSONObject data = new JSONObject();
        data.put("purchaserElsAccount", purchaserElsAccount);
        data.put("providerElsAccount", providerElsAccount);
        return data;
    }

    @Override
    public void savePersonalSetting(String elsAccount, String subaccount) {

        // One setting row is written for each notification channel, all created as not receiving
        // (isReceive 0), so six rows per sub-account.
        List<String> list = Arrays.asList("EMAIL", "NEWS", "VOICE", "MSG", "WECHAT", "DINGTALK");

        List<PersonalSettingDTO> personalSettings = new ArrayList<>();
        String key = null;
        for (String str : list) {
            PersonalSettingDTO personalSetting = new PersonalSettingDTO();
            // Ids are random UUIDs with the dashes removed, giving 32 hex characters.
            key = UUID.randomUUID().toString().replace("-", "");
            personalSetting.setId(key);
            personalSetting.setElsAccount(elsAccount);
            personalSetting.setSubAccount(subaccount);
            personalSetting.setCreateBy("1001");
            personalSetting.setCreateTime(new Date());
            personalSetting.setUpdateBy("1001");
            personalSetting.setUpdateTime(new Date());
            personalSetting.setReceiveType(str);
            personalSetting.setIsReceive(0);
            personalSettings.add(personalSetting);
        }

        supplierInvokeAccountRpcService.savePersonalSetting(personalSettings);
    }


    @Override
    public SupplierMasterData buildDefaultValueToSupplierMasterData(RegisterVO registerVO) {
        String templateNumber = registerVO.getTemplateNumbe();
        String templateVersion = registerVO.getTemplateVersion();
        String templateAccount = registerVO.getTemplateAccount();
        //通过商务推广注册的供应商，使用平台帐号下的注册模板
        if (SourceTypeEnum.BUSINESS_PROMOTION.getValue().equals(registerVO.getSourceType())) {
            List<TemplateHeadDTO> headList = supplierinvokeBaseRpcService.getAllByAccountAndType("100000", "supplierMasterData");
            if (CollUtil.isNotEmpty(headList)) {
                // Concatenating with "" turns the template version into a string. A null version
                // becomes the text "null".
                templateVersion = headList.get(0).getTemplateVersion() + "";
                templateNumber = headList.get(0).getTemplateNumber();
                // 因为这里使用的是平台的模板，所以模板的执行帐号应该使用平台的帐号
                templateAccount = "100000";
            }
        }
        return buildDefaultValue(templateAccount, templateNumber, templateVersion);
    }

    @Override
    public void saveSupplierMasterData(ElsEnterpriseInfoDTO ElsEnterpriseInfoDTO1, RegisterVO registerVO,
                                       SupplierMasterData data, String elsAccount) {
        // A missing enterprise record for elsAccount leaves purchaseName as an empty string rather
        // than null.
        ElsEnterpriseInfoDTO enterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(elsAccount);

        String templateName = registerVO.getTemplateName();
        String templateNumber = registerVO.getTemplateNumbe();
        String templateVersion = registerVO.getTemplateVersion();
        String templateAccount = registerVO.getTemplateAccount();
        //通过商务推广注册的供应商，使用平台帐号下的注册模板
        if (SourceTypeEnum.BUSINESS_PROMOTION.getValue().equals(registerVO.getSourceType())) {
            List<TemplateHeadDTO> headList = supplierinvokeBaseRpcService.getAllByAccountAndType("100000", "supplierMasterData");
            if (CollUtil.isNotEmpty(headList)) {
                templateName = headList.get(0).getTemplateName();
                templateVersion = headList.get(0).getTemplateVersion() + "";
                templateNumber = headList.get(0).getTemplateNumber();
                // 因为这里使用的是平台的模板，所以模板的执行帐号应该使用平台的帐号
                templateAccount = "100000";
            }
        }

        data.setIsPerson(registerVO.getIsPerson());
        data.setPersonPhone(registerVO.getPhoneNumber());
        data.setTemplateName(templateName);
        data.setTemplateNumber(templateNumber);
        data.setTemplateVersion(templateVersion);
        data.setTemplateAccount(templateAccount);
        data.setElsAccount(elsAccount);
        data.setBusAccount(elsAccount);
        data.setPurchaseName(enterpriseInfo != null ? enterpriseInfo.getName() : "");
        // ElsEnterpriseInfoDTO1 must not be null, because its account and name fill toElsAccount
        // and supplierName.
        data.setToElsAccount(ElsEnterpriseInfoDTO1.getElsAccount());
        data.setSupplierName(ElsEnterpriseInfoDTO1.getName());
        data.setSourceType(registerVO.getSourceType());
        // 供应商冻结状态设置为正常（该状态与工作流没关系，与冻结解冻图标有关系）
        data.setStatus(SupplierFrozenStatusEnum.NORMAL.getValue());
        // needCoordination and needAudit default to "1" when blank. Because of this, the audit
        // branch below always sees a non-blank value.
        data.setNeedCoordination(StringUtils.isNotBlank(data.getNeedCoordination()) ? data.getNeedCoordination() : "1");
        data.setNeedAudit(StringUtils.isNotBlank(data.getNeedAudit()) ? data.getNeedAudit() : "1");
        // 审核状态是否已经设置
        if (StringUtils.isNotBlank(data.getNeedAudit()) && "0".equals(data.getNeedAudit())) {
            data.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        } else if (StringUtils.isNotBlank(data.getNeedAudit()) && "1".equals(data.getNeedAudit())) {
            data.setAuditStatus(StringUtils.isNotBlank(data.getAuditStatus()) ? data.getAuditStatus() : AuditStatusEnum.AUDIT_NEW.getValue());
        } else {
            data.setAuditStatus(StringUtils.isNotBlank(data.getAuditStatus()) ? data.getAuditStatus() : AuditStatusEnum.AUDIT_NEW.getValue());
        }
        // 代注册、商城注册：按添加方式设置供应商状态
        if (SourceTypeEnum.GENERATION_REGISTER.getValue().equals(registerVO.getSourceType())
                || SourceTypeEnum.MALL_REGISTER.getValue().equals(registerVO.getSourceType())) {
            if (SupplierStatusEnum.QUALIFIED_SUPPLIER.getValue().equals(registerVO.getAddAs())) {
                data.setSupplierStatus(SupplierStatusEnum.QUALIFIED_SUPPLIER.getValue());
            } else {
                data.setSupplierStatus(SupplierStatusEnum.POTENTIAL_SUPPLIER.getValue());
            }
        } else if (SourceTypeEnum.INVITE_REGISTER.getValue().equals(registerVO.getSourceType())) {
            // 潜在供应商
            data.setSupplierStatus(SupplierStatusEnum.POTENTIAL_SUPPLIER.getValue());
        } else if (SourceTypeEnum.OPEN_REGISTER.getValue().equals(registerVO.getSourceType())) {
            // 不熟悉供应商
            data.setSupplierStatus(SupplierStatusEnum.UNFAMILIAR_SUPPLIER.getValue());
        }

        // The master data row is inserted before the relation is saved, so the relation takes
        // elsAccount and toElsAccount from the data that was stored.
        supplierMasterDataMapper.insert(data);

        ElsEnterpriseInfoRelationDTO enterpriseInfoRelationDTO = new ElsEnterpriseInfoRelationDTO();
        // The id is cleared after copying, so the relation is stored as a new record instead of
        // reusing the enterprise id.
        BeanUtils.copyProperties(ElsEnterpriseInfoDTO1, enterpriseInfoRelationDTO);
        enterpriseInfoRelationDTO.setId(null);
        enterpriseInfoRelationDTO.setElsAccount(data.getElsAccount());
        enterpriseInfoRelationDTO.setToElsAccount(data.getToElsAccount());
        enterpriseInfoRelationDTO.setDeleted(CommonConstant.DEL_FLAG_0);
        supplierinvokeEnterpriseRpcService.saveBatchRelation(Arrays.asList(enterpriseInfoRelationDTO));
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveSubAccountInfo(RegisterVO registerVO, String elsAccount, boolean checkRegisterType) {

        // 采购单位保存子账号信息
        ElsSubAccountDTO account = new ElsSubAccountDTO();
        account.setElsAccount(elsAccount);
        // When the request has a blank sub-account, "1001" is used as the primary sub-account. The
        // personal settings are keyed by whatever value is chosen here.
        account.setSubAccount(StringUtils.isNotBlank(registerVO.getSubAccount()) ? registerVO.getSubAccount() : "1001");
        account.setRealname(registerVO.getContactsName());
        account.setFullName(registerVO.getContactsName());
        account.setPhone(registerVO.getPhoneNumber());
        account.setStatus(1);
        account.setEmail(registerVO.getEmail());
        String salt = ConvertUtils.randomGen(8);
        account.setSalt(salt);
        String password = registerVO.getPassword();
        // The password is encoded with "elsAccount_subAccount" plus a fresh 8-character salt. The
        // sub-account must therefore be settled before this line, and any change to it later would
        // break login.
        String passwordEncode = PasswordUtil.encrypt(elsAccount + "_" + account.getSubAccount(), password, salt);
        account.setPassword(passwordEncode);
        account.setDeleted(0);

        RoleDTO role = new RoleDTO();
        role.setElsAccount(elsAccount);
        role.setRoleName("企业管理员");
        role.setRoleCode("companyAdmin");
        // The saved role is reassigned so that its generated id can be used for the user binding
        // and for the role permissions below.
        role = supplierInvokeAccountRpcService.saveRole(role);
        if(StrUtil.isEmpty(account.getAvatar())){
            account.setAvatar("/im/layim-v3.9.6/dist/css/modules/layim/skin/default.png");
        }
        // The returned account replaces the local one, because its id and final sub-account are
        // what the personal settings and group setup use.
        account = supplierInvokeAccountRpcService.addUserWithRole(account, role.getId());
        savePersonalSetting(elsAccount, account.getSubAccount());

        ElsTenantDTO elsTenant = new ElsTenantDTO();
        elsTenant.setAccountStatus("1");
        elsTenant.setElsAccount(elsAccount);
        elsTenant.setCompanyName(registerVO.getCompanyName());
        elsTenant.setSourceType(registerVO.getSourceType());
        try {
            // The tenant expiry is a fixed date. The literal always parses, so the empty catch is
            // never reached and expiryDate is always set.
            elsTenant.setExpiryDate(new SimpleDateFormat("yyyy-MM-dd").parse("2029-12-31"));
        } catch (ParseException e) {
        }
        supplierInvokeAccountRpcService.saveTenant(elsTenant);
        // 添加商家的权限
        List<PermissionDTO> list;
        // Source types "1" and "2", or a call with checkRegisterType false, copy the current
        // tenant's default purchase permissions. Every other case uses the shared default menu and
        // button list, which is cached in Redis.
        if ("1".equals(registerVO.getSourceType()) || "2".equals(registerVO.getSourceType()) || !checkRegisterType) {
            list = supplierInvokeAccountRpcService.selectDefaultWithPurchase(TenantContext.getTenant());
        } else {
            // The default permission list is cached as JSON for 600 seconds, so a change to the
            // defaults can take up to ten minutes to reach new registrations. When the cache is
            // empty, the first caller reloads it.
            Object cachePermission = redisUtil.get("sys:permissionDefaultData");
            if (cachePermission == null) {
                list = supplierInvokeAccountRpcService.selectDefaultMenuAndButton();
                redisUtil.set("sys:permissionDefaultData", JSON.toJSONString(list), 600L);
            } else {
                list = JSONArray.parseArray(cachePermission.toString(), PermissionDTO.class);
            }
        }
        if (list != null) {
            List<CompanyPermissionDTO> companyPermissions = new ArrayList<>();
            for (PermissionDTO p : list) {
                CompanyPermissionDTO companyPermissionDTO = new CompanyPermissionDTO();
                companyPermissionDTO.setId(IdWorker.getIdStr());
                companyPermissionDTO.setElsAccount(elsAccount);
                companyPermissionDTO.setPermissionId(p.getId());
                companyPermissionDTO.setName(p.getName());
                companyPermissionDTO.setSortNo(p.getSortNo());
                companyPermissionDTO.setIcon(p.getIcon());
                companyPermissionDTO.setIconColor(p.getIconColor());
                companyPermissionDTO.setRuleFlag(p.getRuleFlag());
                companyPermissionDTO.setStatus(p.getStatus());
                companyPermissionDTO.setDeleted(CommonConstant.DEL_FLAG_0);
                companyPermissionDTO.setUpdateTime(new Date());
                companyPermissions.add(companyPermissionDTO);
            }
            if (!companyPermissions.isEmpty()) {
                // Role permissions are built from the list returned by insertCompanyMenuBatch, not
                // from the list that was sent. Only entries the account service returns get linked
                // to the companyAdmin role.
                companyPermissions = supplierInvokeAccountRpcService.insertCompanyMenuBatch(companyPermissions);
                List<RolePermissionDTO> companyPermissionList = Lists.newArrayList();
                for (CompanyPermissionDTO companyPermissionDTO : companyPermissions) {
                    RolePermissionDTO rolePermission = new RolePermissionDTO();
                    rolePermission.setElsAccount(elsAccount);
                    rolePermission.setRoleId(role.getId());
                    rolePermission.setPermissionId(companyPermissionDTO.getPermissionId());
                    companyPermissionList.add(rolePermission);
                }
                if (CollUtil.isNotEmpty(companyPermissionList)) {
                    supplierInvokeAccountRpcService.batchSaveRolePermission(companyPermissionList);
                }
            }
        }

        String id = account.getId();
        // The tenant and login user are set on the calling thread, not on the pool thread that
        // runs initGroup, and the finally block clears both right after the task is queued. So the
        // caller's tenant and user context are gone once this method returns.
        try {
            String tenant = TenantContext.getTenant();
            LoginUser loginUser = SysUtil.getLoginUser();
            LoginUserContext.setUser(loginUser);
            TenantContext.setTenant(tenant);
            srmPoolExecutor.execute(() -> baseImGroupService.initGroup(id));
        } catch (Exception e) {
            log.error(":::添加好友分组异常:{}", e.getMessage());
        } finally {
            LoginUserContext.clear();
            TenantContext.clear();
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveSubAccountInfoRpcNew(RegisterVO registerVO, String elsAccount) {
        // 采购单位保存子账号信息
        ElsSubAccountDTO account = new ElsSubAccountDTO();
        account.setElsAccount(elsAccount);
        account.setSubAccount(StringUtils.isNotBlank(registerVO.getSubAccount()) ? registerVO.getSubAccount() : "1001");
        account.setRealname(registerVO.getContactsName());
        account.setFullName(registerVO.getContactsName());
        account.setPhone(registerVO.getPhoneNumber());
        account.setStatus(1);
        account.setEmail(registerVO.getEmail());
        String salt = ConvertUtils.randomGen(8);
        account.setSalt(salt);
        String password = registerVO.getPassword();
        String passwordEncode = PasswordUtil.encrypt(elsAccount + "_" + account.getSubAccount(), password, salt);
        account.setPassword(passwordEncode);
        account.setDeleted(0);
        // An avatar image is generated from the real name. When no image is produced, the avatar
        // stays unset. When the upload returns an empty path, the default skin image is used.
        byte[] bytes = ImgCreatorUtil.generateImg(account.getRealname());
        if (null != bytes) {
            // 上传图片到文件服务
            String fileName = System.currentTimeMillis() + ".jpg";
            // The millisecond timestamp appears twice in the path, once in the directory part and
            // once in the file name. Backslashes are turned into "/" so the path is the same on
            // any OS.
            String filePath = getFilePath() + File.separator + System.currentTimeMillis() + fileName;
            if (filePath.contains("\\")) {
                filePath = filePath.replace("\\", "/");
            }
            String avatar = supplierinvokeBaseRpcService.uploadFile(bytes, filePath, fileName);
            if(StrUtil.isEmpty(avatar)){
                account.setAvatar("/im/layim-v3.9.6/dist/css/modules/layim/skin/default.png");
            }else{
                account.setAvatar(supplierinvokeBaseRpcService.getRealPath(avatar, null));
            }
        }
        RoleDTO role = new RoleDTO();
        role.setElsAccount(elsAccount);
        role.setRoleName("企业管理员");
        role.setRoleCode("companyAdmin");
        role = supplierInvokeAccountRpcService.saveRole(role);
        account = supplierInvokeAccountRpcService.addUserWithRole(account, role.getId());
        savePersonalSetting(elsAccount, account.getSubAccount());
        supplierInvokeAccountRpcService.savePasswordSecurity(elsAccount);

        ElsTenantDTO elsTenant = new ElsTenantDTO();
        elsTenant.setAccountStatus("1");
        elsTenant.setElsAccount(elsAccount);
        elsTenant.setCompanyName(registerVO.getCompanyName());
        elsTenant.setSourceType(registerVO.getSourceType());
        // The tenant and company permissions take their creator and updater from the saved role,
        // so they are audited under the same user as the role.
        elsTenant.setUpdateBy(role.getUpdateBy());
        elsTenant.setCreateBy(role.getCreateBy());
        try {
            elsTenant.setExpiryDate(new SimpleDateFormat("yyyy-MM-dd").parse("2029-12-31"));
        } catch (ParseException e) {
        }
        supplierInvokeAccountRpcService.saveTenant(elsTenant);
        List<PermissionDTO> list = supplierInvokeAccountRpcService.selectDefaultWithPurchase(TenantContext.getTenant());
        if (list != null) {
            List<CompanyPermissionDTO> companyPermissions = new ArrayList<>();
            CompanyPermissionDTO companyPermissionDTO = new CompanyPermissionDTO();
            for (PermissionDTO p : list) {
                companyPermissionDTO = new CompanyPermissionDTO();
                companyPermissionDTO.setId(IdWorker.getIdStr());
                companyPermissionDTO.setElsAccount(elsAccount);
                companyPermissionDTO.setPermissionId(p.getId());
                companyPermissionDTO.setName(p.getName());
                companyPermissionDTO.setSortNo(p.getSortNo());
                companyPermissionDTO.setIcon(p.getIcon());
                companyPermissionDTO.setIconColor(p.getIconColor());
                companyPermissionDTO.setRuleFlag(p.getRuleFlag());
                companyPermissionDTO.setStatus(p.getStatus());
                companyPermissionDTO.setDeleted(CommonConstant.DEL_FLAG_0);
                companyPermissionDTO.setUpdateTime(new Date());
                companyPermissionDTO.setCreateBy(role.getCreateBy());
                companyPermissionDTO.setUpdateBy(role.getUpdateBy());
                companyPermissions.add(companyPermissionDTO);

            }
            if (!companyPermissions.isEmpty()) {
                companyPermissions = supplierInvokeAccountRpcService.insertCompanyMenuBatch(companyPermissions);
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
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveSubAccountInfoRpc(RegisterVO registerVO, String elsAccount) {
        // 采购单位保存子账号信息
        ElsSubAccountDTO account = new ElsSubAccountDTO();
        account.setElsAccount(elsAccount);
        account.setSubAccount(StringUtils.isNotBlank(registerVO.getSubAccount()) ? registerVO.getSubAccount() : "1001");
        account.setRealname(registerVO.getContactsName());
        account.setFullName(registerVO.getContactsName());
        account.setPhone(registerVO.getPhoneNumber());
        account.setStatus(1);
        account.setEmail(registerVO.getEmail());
        String salt = ConvertUtils.randomGen(8);
        account.setSalt(salt);
        String password = registerVO.getPassword();
        String passwordEncode = PasswordUtil.encrypt(elsAccount + "_" + account.getSubAccount(), password, salt);
        account.setPassword(passwordEncode);
        account.setDeleted(0);

        if (StrUtil.isEmpty(account.getAvatar())) {
            account.setAvatar("/im/layim-v3.9.6/dist/css/modules/layim/skin/default.png");
        }
        // A single account-service call creates the account, tenant and related data here, instead
        // of the separate calls used by the other save methods.
        account = supplierInvokeAccountRpcService.initSupplierAccountInfo(elsAccount, account, registerVO.getCompanyName(), registerVO.getSourceType());
        String id = account.getId();
        // Only a failure to capture context or to queue the task is caught here. An exception
        // thrown by initGroup happens on the pool thread and never reaches this catch; it does not
        // roll back the account created above.
        try {
            String tenant = TenantContext.getTenant();
            LoginUser loginUser = SysUtil.getLoginUser();
            String token = TokenContext.getToken();
            // Tenant, user and token are captured on the request thread and set again inside the
            // task, because pool threads do not carry the caller's context. The inner finally
            // clears them so a reused pool thread keeps no stale values into its next task.
            srmPoolExecutor.execute(() -> {
                try {
                    // The token is restored only when the caller had one. The finally block clears
                    // it either way.
                    if (null != token) {
                        TokenContext.setToken(token);
                    }
                    LoginUserContext.setUser(loginUser);
                    TenantContext.setTenant(tenant);
                    baseImGroupService.initGroup(id);
                } finally {
                    LoginUserContext.clear();
                    TenantContext.clear();
                    TokenContext.clear();
                }
            });
        } catch (Exception e) {
            log.error(":::添加好友分组异常:{}", e.getMessage());
        }
    }
}

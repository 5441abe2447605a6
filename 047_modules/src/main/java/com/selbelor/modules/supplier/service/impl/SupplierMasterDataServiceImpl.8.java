package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.ImgCreatorUtil;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.PasswordUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.CompanyPermissionDTO;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.ElsTenantDTO;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.api.dto.PermissionDTO;
import com.selbelor.modules.account.api.dto.PersonalSettingDTO;
import com.selbelor.modules.account.api.dto.RoleDTO;
import com.selbelor.modules.account.api.dto.RolePermissionDTO;
import com.selbelor.modules.base.api.dto.ElsCompanySetDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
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
import com.google.common.collect.Lists;

import jakarta.annotation.Resource;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class SupplierMasterDataServiceImpl extends BaseOpenServiceImpl<SupplierMasterDataMapper, SupplierMasterData, SupplierMasterData> implements SupplierMasterDataService {
    @Resource
    private SupplierMasterDataMapper supplierMasterDataMapper;

    @Resource
    private SupplierInvokeBaseRpcService supplierinvokeBaseRpcService;

    @Resource
    private SupplierInvokeEnterpriseRpcService supplierinvokeEnterpriseRpcService;

    @Lazy
    @Resource
    private SupplierInvokeAccountRpcService supplierInvokeAccountRpcService;

    @Autowired
    private RedisUtil redisUtil;

    private JSONObject getIpaaSData(String companyName, String sourceType, String elsAccount, String phone, String createAccountPolicy, String isPerson){
        JSONObject res = new JSONObject();
        JSONObject base = new JSONObject();
        base.put("keyword", companyName);
        JSONObject body = new JSONObject();
        body.put("channel", sourceType);
        // auth is "1" only for business promotion and open registration; every other channel sends
        // "0".
        String auth = (SourceTypeEnum.BUSINESS_PROMOTION.getValue().equals(sourceType) || SourceTypeEnum.OPEN_REGISTER.getValue().equals(sourceType)) ? "1" : "0";
        body.put("auth", auth);
        body.put("phone", phone);
        body.put("is_person", isPerson);
        // With policy "1" the flag defaults to "1" and is replaced by the company setting
        // "failIsCreateAccount" when that setting exists and is not blank.
        if("1".equals(createAccountPolicy)){
            //查询数据库中是否有数据，有数据就用数据库中的
            body.put("failIsCreateAccount","1");
            BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
            ElsCompanySetDTO elsCompanySetDTO = baseRpcService.getElsCompanySetByElsAccountAndItemCode(elsAccount,"failIsCreateAccount");
            if(elsCompanySetDTO != null){
                String value = elsCompanySetDTO.getDefaultValue();
                if(StrUtil.isNotBlank(value)){
                    body.put("failIsCreateAccount",value);
                }
            }
        }
        res.put("base", base);
        res.put("body", body);
        res.put("currentAccount", elsAccount);
        return res;
    }

    /**
     * Builds a lookup payload for one account, stamped with the tenant taken from the current
     * context.
     */
    private JSONObject getIpaaSData(String account){
        JSONObject res = new JSONObject();
        JSONObject base = new JSONObject();
        base.put("account", account);
        res.put("base", base);
        res.put("currentAccount", TenantContext.getTenant());
        return res;
    }

    private JSONObject getIpaaSRelationData(String purchaserElsAccount, String providerElsAccount){
        JSONObject res = new JSONObject();
        res.put("purchaserElsAccount", purchaserElsAccount);
        res.put("providerElsAccount", providerElsAccount);
        return res;
    }

    /**
     * Creates one personal setting for each receive channel listed below, all turned off
     * (isReceive 0), so nine rows are sent per sub account in a single RPC call.
     */
    public void savePersonalSetting(String elsAccount, String subaccount){

        List<String> list = Arrays.asList(

                "internal",
                "email",
                "sms",
                "dingTalk",
                "feishu",
                "wechat",
                "wechat_group",
                "wechat_enterprise",
                "wechat_enterprise_develop"
        );
        List<PersonalSettingDTO> listInsertData = new ArrayList<>();
        for (String receiveType : list){
            PersonalSettingDTO personalSetting = new PersonalSettingDTO();
            // Ids are UUIDs with the dashes removed, which gives 32 hex characters.
            personalSetting.setId(UUID.randomUUID().toString().replace("-",""));
            personalSetting.setElsAccount(elsAccount);
            personalSetting.setSubAccount(subaccount);
            personalSetting.setCreateBy("1001");
            personalSetting.setCreateTime(new Date());
            personalSetting.setUpdateBy("1001");
            personalSetting.setUpdateTime(new Date());
            personalSetting.setReceiveType(receiveType);
            personalSetting.setIsReceive(0);
            listInsertData.add(personalSetting);
        }
        supplierInvokeAccountRpcService.savePersonalSetting(listInsertData);
    }

    /**
     * Business promotion registrations use the first supplierMasterData template of account 100000
     * instead of the template in the request; if that account has no template, the request values
     * are kept.
     */
    public SupplierMasterData buildDefaultValueToSupplierMasterData(RegisterVO registerVO) {
        String templateNumber = registerVO.getTemplateNumbe();
        String templateVersion = registerVO.getTemplateVersion();
        String templateAccount = registerVO.getTemplateAccount();
        if(SourceTypeEnum.BUSINESS_PROMOTION.getValue().equals(registerVO.getSourceType())){
            List<TemplateHeadDTO> list = supplierinvokeBaseRpcService.getAllByAccountAndType("100000", "supplierMasterData");
            if(CollUtil.isNotEmpty(list)){
                templateVersion = list.get(0).getTemplateVersion() + "";
                templateNumber = list.get(0).getTemplateNumber();
                templateAccount = "100000";
            }
        }
        SupplierMasterData masterData = this.buildDefaultValue(templateAccount, templateNumber, templateVersion);
        return masterData;
    }

    /**
     * Fills the supplier row from the registration, inserts it, then saves the enterprise
     * relation; toEnterpriseInfo must not be null.
     */
    public void saveSupplierMasterData(ElsEnterpriseInfoDTO toEnterpriseInfo, RegisterVO registerVO, SupplierMasterData data,String elsAccount) {
        ElsEnterpriseInfoDTO enterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(elsAccount);
        //模板相关
        String templateName = registerVO.getTemplateName();
        String templateNumber = registerVO.getTemplateNumbe();
        String templateVersion = registerVO.getTemplateVersion();
        String templateAccount = registerVO.getTemplateAccount();
        if(SourceTypeEnum.BUSINESS_PROMOTION.getValue().equals(registerVO.getSourceType())){
            List<TemplateHeadDTO> list = supplierinvokeBaseRpcService.getAllByAccountAndType("100000", "supplierMasterData");
            if(CollUtil.isNotEmpty(list)){
                templateName = list.get(0).getTemplateName();
                templateVersion = list.get(0).getTemplateVersion() + "";
                templateNumber = list.get(0).getTemplateNumber();
                templateAccount = "100000";
            }
        }
        data.setIsPerson(registerVO.getIsPerson());
        //个人绑定手机号
        data.setPersonPhone(registerVO.getPhoneNumber());
        data.setTemplateName(templateName);
        data.setTemplateNumber(templateNumber);
        data.setTemplateVersion(templateVersion);
        data.setTemplateAccount(templateAccount);

        data.setElsAccount(elsAccount);
        data.setBusAccount(elsAccount);
        // A missing purchaser enterprise gives an empty purchase name rather than failing.
        data.setPurchaseName(enterpriseInfo != null ? enterpriseInfo.getName() : "");
        data.setToElsAccount(toEnterpriseInfo.getElsAccount());
        data.setSupplierName(toEnterpriseInfo.getName());
        data.setSourceType(registerVO.getSourceType());
        data.setStatus(SupplierFrozenStatusEnum.NORMAL.getValue());
        // needCoordination and needAudit default to "1" when blank, so after this line the final
        // else branch below is reached only for values other than "0" and "1".
        data.setNeedCoordination(StrUtil.isNotBlank(data.getNeedCoordination()) ? data.getNeedCoordination() : "1");
        data.setNeedAudit(StrUtil.isNotBlank(data.getNeedAudit()) ? data.getNeedAudit() : "1");
        // needAudit "0" always forces the no-audit-required status; otherwise an existing audit
        // status is kept and a blank one becomes AUDIT_NEW.
        if(StrUtil.isNotBlank(data.getNeedAudit()) && "0".equals(data.getNeedAudit())){
            data.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        } else if(StrUtil.isNotBlank(data.getNeedAudit()) && "1".equals(data.getNeedAudit())){
            data.setAuditStatus(StrUtil.isNotBlank(data.getAuditStatus()) ? data.getAuditStatus() : AuditStatusEnum.AUDIT_NEW.getValue());
        } else{
            data.setAuditStatus(StrUtil.isNotBlank(data.getAuditStatus()) ? data.getAuditStatus() : AuditStatusEnum.AUDIT_NEW.getValue());
        }
        // For generation and mall registration, addAs can choose qualified status and anything
        // else gives potential status; other source types not listed here leave supplierStatus as
        // it came in.
        if (SourceTypeEnum.GENERATION_REGISTER.getValue().equals(registerVO.getSourceType()) || SourceTypeEnum.MALL_REGISTER.getValue().equals(registerVO.getSourceType())) {
            if(SupplierStatusEnum.QUALIFIED_SUPPLIER.getValue().equals(registerVO.getAddAs())){
                data.setSupplierStatus(SupplierStatusEnum.QUALIFIED_SUPPLIER.getValue());
            }else{
                data.setSupplierStatus(SupplierStatusEnum.POTENTIAL_SUPPLIER.getValue());
            }
            //受邀注册
        } else if (SourceTypeEnum.INVITE_REGISTER.getValue().equals(registerVO.getSourceType())) {
            data.setSupplierStatus(SupplierStatusEnum.POTENTIAL_SUPPLIER.getValue());
            //开放协同
        } else if (SourceTypeEnum.OPEN_REGISTER.getValue().equals(registerVO.getSourceType())) {
            data.setSupplierStatus(SupplierStatusEnum.UNFAMILIAR_SUPPLIER.getValue());
        }
        supplierMasterDataMapper.insert(data);

        // 生成企业与供应商关系数据
        ElsEnterpriseInfoRelationDTO enterpriseInfoRelationDTO = new ElsEnterpriseInfoRelationDTO();
        BeanUtils.copyProperties(toEnterpriseInfo, enterpriseInfoRelationDTO);
        // The id copied from the enterprise info is cleared so that saving creates a new relation
        // row instead of reusing the enterprise id.
        enterpriseInfoRelationDTO.setId(null);
        enterpriseInfoRelationDTO.setElsAccount(data.getElsAccount());
        enterpriseInfoRelationDTO.setToElsAccount(data.getToElsAccount());
        enterpriseInfoRelationDTO.setDeleted(CommonConstant.DEL_FLAG_0);
        supplierinvokeEnterpriseRpcService.saveBatchRelation(Arrays.asList(enterpriseInfoRelationDTO));
    }

    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveSubAccountInfo(RegisterVO registerVO, String elsAccount, boolean checkRegisterType) {
        ElsSubAccountDTO account = new ElsSubAccountDTO();

        //企业账号
        account.setElsAccount(elsAccount);

        // When no sub account is given the first user is created as "1001", the same id used as
        // creator of the personal settings.
        account.setSubAccount(StrUtil.isNotBlank(registerVO.getSubAccount()) ? registerVO.getSubAccount() : "1001");
        //真实姓名
        account.setRealname(registerVO.getContactsName());
        //昵称
        account.setFullName(registerVO.getContactsName());
        //手机号
        account.setPhone(registerVO.getPhoneNumber());
        //状态(1:启用,0:禁用)
        account.setStatus(1);
        //邮箱
        account.setEmail(registerVO.getEmail());

        //随机盐
        String salt = ConvertUtils.randomGen(8);
        account.setSalt(salt);
        //加密
        String password = registerVO.getPassword();
        // The hash is salted with a fresh 8-character salt and keyed by "elsAccount_subAccount",
        // so the sub account must be resolved first; for example account 200001 with the default
        // sub account hashes with "200001_1001".
        String passwordEncode = PasswordUtil.encrypt(elsAccount + "_" + account.getSubAccount(), password, salt);
        account.setPassword(passwordEncode);
        //删除状态(0-正常,1-已删除)
        account.setDeleted(0);

        // 添加默认角色
        RoleDTO role = new RoleDTO();
        role.setElsAccount(elsAccount);
        role.setRoleName("企业管理员");
        role.setRoleCode("companyAdmin");

        // 生成默认角色数据
        role = supplierInvokeAccountRpcService.saveRole(role);

        // 存入默认头像
        if (StrUtil.isEmpty(account.getAvatar())) {
            // A new ElsSubAccountDTO has no avatar, so the default image path is always applied
            // here.
            account.setAvatar("/im/layim-v3.9.6/dist/css/modules/layim/skin/default.png");
        }

        // 生成子账户数据
        account = supplierInvokeAccountRpcService.addUserWithRole(account, role.getId());

        // 生成个人设置信息
        savePersonalSetting(elsAccount, account.getSubAccount());

        // 保存租户信息
        ElsTenantDTO elsTenant = new ElsTenantDTO();
        elsTenant.setAccountStatus("1");
        elsTenant.setElsAccount(elsAccount);
        elsTenant.setCompanyName(registerVO.getCompanyName());
        elsTenant.setSourceType(registerVO.getSourceType());
        try {
            // The parse pattern matches the fixed literal, so the ParseException branch cannot
            // run; the tenant is always saved with this fixed expiry date.
            elsTenant.setExpiryDate(new java.text.SimpleDateFormat("yyyy-MM-dd").parse("2029-12-31"));
        } catch (ParseException e) {
            // ignore error
        }
        supplierInvokeAccountRpcService.saveTenant(elsTenant);

        // 供应商默认权限
        List<PermissionDTO> list;
        // Source types "1" and "2" always take the purchaser's default permissions for the current
        // tenant; other types use the cached menu and button defaults only when checkRegisterType
        // is true.
        if("1".equals(registerVO.getSourceType()) || "2".equals(registerVO.getSourceType())){
            list = supplierInvokeAccountRpcService.selectDefaultWithPurchase(TenantContext.getTenant());
        }else if(checkRegisterType){
            // Default permissions are cached in Redis as a JSON array for 600 seconds; on a miss
            // the list is loaded over RPC and cached, and on a hit it is parsed back into
            // PermissionDTO objects, so permission changes take up to ten minutes to reach this
            // path.
            Object defaultData = redisUtil.get("sys:permissionDefaultData");
            if (defaultData == null) {
                list = supplierInvokeAccountRpcService.selectDefaultMenuAndButton();
                redisUtil.set("sys:permissionDefaultData", JSON.toJSONString(list), 600L);
            } else {
                list = JSONArray.parseArray(defaultData.toString(), PermissionDTO.class);
            }

        }else {
            list = supplierInvokeAccountRpcService.selectDefaultWithPurchase(TenantContext.getTenant());
        }

        // A null permission list skips both the company menu insert and the role links, leaving
        // the admin role with no permissions.
        if (list != null) {
            List<CompanyPermissionDTO> companyPermissions = new ArrayList<>();
            for (PermissionDTO permission : list) {
                CompanyPermissionDTO companyPermission = new CompanyPermissionDTO();
                companyPermission.setId(IdWorker.getIdStr());
                companyPermission.setElsAccount(elsAccount);
                companyPermission.setPermissionId(permission.getId());
                companyPermission.setName(permission.getName());
                companyPermission.setSortNo(permission.getSortNo());
                companyPermission.setIcon(permission.getIcon());
                companyPermission.setIconColor(permission.getIconColor());
                companyPermission.setRuleFlag(permission.getRuleFlag());
                companyPermission.setStatus(permission.getStatus());
                companyPermission.setDeleted(CommonConstant.DEL_FLAG_0);
                companyPermission.setUpdateTime(new Date());
                companyPermissions.add(companyPermission);

            }
            if (!companyPermissions.isEmpty()) {

                // Role-permission links are built from the list returned by the batch insert, not
                // from the locally built list, so only rows the account service returns get linked
                // to the role.
                companyPermissions = supplierInvokeAccountRpcService.insertCompanyMenuBatch(companyPermissions);

                // 添加默认角色权限关联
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
        account.getId();
        try {

            // Exceptions here are only logged, never rethrown, so a failure in this block does not
            // trigger the RuntimeException rollback declared on the method.
            String tenant = TenantContext.getTenant();
            LoginUserDTO loginUser = SysUtil.getLoginUser();
            LoginUserContext.setUser(loginUser);
            TenantContext.setTenant(tenant);
        } catch (Exception e) {
            // The tenant value is read before LoginUserContext is set and written straight back,
            // so this block changes no state; the finally block then clears both contexts on every
            // path, so callers must not rely on tenant or user context after this method returns.
            log.error(":::添加好友分组异常:{}",e.getMessage());
        } finally {
            LoginUserContext.clear();
            TenantContext.clear();
        }

    }

    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveSubAccountInfoRpcNew(RegisterVO registerVO, String elsAccount) {
        ElsSubAccountDTO account = new ElsSubAccountDTO();
        //企业账号
        account.setElsAccount(elsAccount);
        //子账号
        account.setSubAccount(StrUtil.isNotBlank(registerVO.getSubAccount()) ? registerVO.getSubAccount() : "1001");
        //真实姓名
        account.setRealname(registerVO.getContactsName());
        //昵称
        account.setFullName(registerVO.getContactsName());
        //手机号
        account.setPhone(registerVO.getPhoneNumber());
        //状态(1:启用,0:禁用)
        account.setStatus(1);
        //邮箱
        account.setEmail(registerVO.getEmail());

        //随机盐
        String salt = ConvertUtils.randomGen(8);
        account.setSalt(salt);
        //加密
        String password = registerVO.getPassword();
        String passwordEncode = PasswordUtil.encrypt(elsAccount + "_" + account.getSubAccount(), password, salt);
        account.setPassword(passwordEncode);
        //删除状态(0-正常,1-已删除)
        account.setDeleted(0);

        //生成默认头像
        byte[] bytes = ImgCreatorUtil.generateImg(account.getRealname());
        if (null != bytes) {
            String fileName = System.currentTimeMillis() + ".jpg";
            // The millisecond timestamp appears twice in the path, once as a directory-level
            // prefix and once inside fileName; backslashes are turned into forward slashes so
            // Windows separators do not reach the upload path.
            String filePath = getFilePath() + File.separator + System.currentTimeMillis() + fileName;
            String realPath = "";
            if (filePath.contains("\\")) {
                filePath = filePath.replace("\\", "/");
            }
            String fileId = supplierinvokeBaseRpcService.uploadFile(bytes, filePath, fileName);
            if (StrUtil.isEmpty(fileId)) {
                account.setAvatar("/im/layim-v3.9.6/dist/css/modules/layim/skin/default.png");
            } else {
                realPath = supplierinvokeBaseRpcService.getRealPath(fileId, null);
                account.setAvatar(realPath);
            }
        }

        // 添加默认角色
        RoleDTO role = new RoleDTO();
        role.setElsAccount(elsAccount);
        role.setRoleName("企业管理员");
        role.setRoleCode("companyAdmin");
        // 生成默认角色数据
        role = supplierInvokeAccountRpcService.saveRole(role);

        // 生成子账户数据
        account = supplierInvokeAccountRpcService.addUserWithRole(account, role.getId());

        // 生成个人设置信息
        savePersonalSetting(elsAccount, account.getSubAccount());
        // 保存租户信息
        ElsTenantDTO elsTenant = new ElsTenantDTO();
        elsTenant.setAccountStatus("1");
        elsTenant.setElsAccount(elsAccount);
        elsTenant.setCompanyName(registerVO.getCompanyName());
        elsTenant.setSourceType(registerVO.getSourceType());
        // Audit fields are copied from the saved role so the tenant and permission rows carry the
        // same creator as the role.
        elsTenant.setUpdateBy(role.getUpdateBy());
        elsTenant.setCreateBy(role.getCreateBy());
        try {
            elsTenant.setExpiryDate(new java.text.SimpleDateFormat("yyyy-MM-dd").parse("2029-12-31"));
        } catch (ParseException e) {
            // ignore error
        }
        supplierInvokeAccountRpcService.saveTenant(elsTenant);

        // Unlike saveSubAccountInfo, this path always copies the purchaser's default permissions
        // for the current tenant and never uses the Redis cache or the source type.
        List<PermissionDTO> list = supplierInvokeAccountRpcService.selectDefaultWithPurchase(TenantContext.getTenant());
        if (list != null) {
            List<CompanyPermissionDTO> companyPermissions = new ArrayList<>();
            CompanyPermissionDTO companyPermission = new CompanyPermissionDTO();
            for (PermissionDTO permission : list) {
                companyPermission = new CompanyPermissionDTO();
                companyPermission.setId(IdWorker.getIdStr());
                companyPermission.setElsAccount(elsAccount);
                companyPermission.setPermissionId(permission.getId());
                companyPermission.setName(permission.getName());
                companyPermission.setSortNo(permission.getSortNo());
                companyPermission.setIcon(permission.getIcon());
                companyPermission.setIconColor(permission.getIconColor());
                companyPermission.setRuleFlag(permission.getRuleFlag());
                companyPermission.setStatus(permission.getStatus());
                companyPermission.setDeleted(CommonConstant.DEL_FLAG_0);
                companyPermission.setUpdateTime(new Date());
                companyPermission.setCreateBy(role.getCreateBy());
                companyPermission.setUpdateBy(role.getUpdateBy());
                companyPermissions.add(companyPermission);
            }
            if (!companyPermissions.isEmpty()) {
                companyPermissions = supplierInvokeAccountRpcService.insertCompanyMenuBatch(companyPermissions);

                // 添加默认角色权限关联
                List<RolePermissionDTO> companyPermissionList = Lists.newArrayList();
                for (CompanyPermissionDTO permission : companyPermissions) {
                    RolePermissionDTO rolePermission = new RolePermissionDTO();
                    rolePermission.setElsAccount(elsAccount);
                    rolePermission.setRoleId(role.getId());
                    rolePermission.setPermissionId(permission.getPermissionId());
                    companyPermissionList.add(rolePermission);
                }
                if (CollUtil.isNotEmpty(companyPermissionList)) {
                    supplierInvokeAccountRpcService.batchSaveRolePermission(companyPermissionList);
                }
            }
        }

    }

}

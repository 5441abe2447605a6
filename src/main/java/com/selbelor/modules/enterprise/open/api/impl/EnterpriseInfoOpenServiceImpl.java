/*
 * Provisions an enterprise and its administrator account from an open API JSON request.
 * createEnterpriseInfo validates the request, takes the enterprise record from the database by
 * company name or fetches it through the iPaaS interface and upserts it by ELS account, then hands
 * it to createAccount. createAccount builds the 1001 sub-account with a companyAdmin role from
 * createOrGetRole, fills in missing personal settings and ensures a tenant exists. It then grants
 * company menu permissions, either from a purchase role template or from sale permissions cached
 * per requesting account, through handleCompanyPermissionData. Sale requests finally register a
 * supplier master data record, all within the transaction opened by createEnterpriseInfo.
 */
package com.selbelor.modules.enterprise.open.api.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.extra.spring.SpringUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.PasswordUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.PersonalSettingDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.base.api.service.SrmToIPaasRpcService;
import com.selbelor.modules.enterprise.entity.ElsEnterpriseInfo;
import com.selbelor.modules.enterprise.mapper.ElsEnterpriseInfoMapper;
import com.selbelor.modules.enterprise.open.api.EnterpriseInfoOpenService;
import com.selbelor.modules.enterprise.vo.CreateAccountDto;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.enumerate.SourceTypeEnum;
import com.selbelor.modules.supplier.api.enumerate.SupplierStatusEnum;
import com.selbelor.modules.system.entity.CompanyPermission;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.Permission;
import com.selbelor.modules.system.entity.PersonalSetting;
import com.selbelor.modules.system.entity.Role;
import com.selbelor.modules.system.entity.RolePermission;
import com.selbelor.modules.system.entity.UserRole;
import com.selbelor.modules.system.mapper.CompanyPermissionMapper;
import com.selbelor.modules.system.mapper.PermissionMapper;
import com.selbelor.modules.system.mapper.RoleMapper;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.ElsTenantService;
import com.selbelor.modules.system.service.PersonalSettingService;
import com.selbelor.modules.system.service.RolePermissionService;
import com.selbelor.modules.system.service.RoleService;
import com.selbelor.modules.system.service.UserRoleService;
import com.selbelor.modules.system.service.impl.RolePermissionServiceImpl;
import com.selbelor.rpc.service.CoreInvokeSupplierRpcService;
import com.selbelor.modules.supplier.rpc.service.ImGroupInvokeRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Slf4j
@Service("enterpriseInfoOpen")
public class EnterpriseInfoOpenServiceImpl implements EnterpriseInfoOpenService {

    @Autowired
    private SrmToIPaasRpcService srmToIPaasService;

    /**
     * Supplies the iPaaS interface code that is passed to the srmToIPaasService call.
     */
    @Resource
    private InvokeBaseRpcService coreInvokeBaseRpcService;

    @Autowired
    private ElsEnterpriseInfoMapper enterpriseInfoMapper;

    @Autowired
    private ElsSubAccountService elsSubAccountService;
    
    @Autowired
    private PermissionMapper permissionMapper;
    
    @Autowired
    private PersonalSettingService personalSettingService;
    
    @Autowired
    private AccountRpcService accountRpcService;
    
    @Autowired
    private ElsTenantService elsTenantService;

    /**
     * Its initGroup is called once for each newly created sub-account.
     */
    @Autowired
    private ImGroupInvokeRpcService invokeRpcService;

    @Autowired
    private RoleMapper roleMapper;
    
    @Autowired
    private RolePermissionService rolePermissionService;
    
    @Autowired
    private RoleService roleService;

    /**
     * Used both to load purchasers linked to a supplier account and to add the final supplier
     * master data record.
     */
    @Autowired
    private CoreInvokeSupplierRpcService supplierMasterDataRpcService;

    private static final String DEFAULT_VALUE ="123456";
    /**
     * Prefix of the cache key that holds the sale permission list for one requesting ELS account;
     * the account is appended, so each requester has its own entry.
     */
    public static final String ACCOUNT_PERMISSION = "sys:createAccount:permission:";

    /**
     * Transactional, so a RuntimeException or ELSBootException thrown anywhere in the chain,
     * including from createAccount, rolls back the database writes made here.
     */
    @Override
    @Transactional
    public JSONObject createEnterpriseInfo(JSONObject json) {
        // Serialises and re-parses the request so that only the fields CreateAccountDto declares
        // are carried over.
        CreateAccountDto accountDto = JSON.parseObject(JSON.toJSONString(json), CreateAccountDto.class);
        log.info("CreateAccountUtil-->createAccount 【show】 input param：companyName：{} phoneNumber：{}",accountDto.getCompanyName(),accountDto.getPhoneNumber());
        // Fails before any lookup when the company name is blank, or when a sale request has no
        // ELS account.
        if(!checkOutParam(accountDto)){
            throw new RuntimeException("请检查参数必填项！");
        }
        String deployWay = SysUtil.getDeployWay();
        // A cloud deployment always uses the fixed value 100000 as the current account sent to
        // iPaaS; other deployments use the configured purchase account.
        String els_account = "cloud".equals(deployWay)? "100000":SysUtil.getPurchaseAccount();
        ElsEnterpriseInfo elsEnterpriseInfo = null;

        // The source type is used only as the iPaaS channel: purchase requests use
        // BUSINESS_PROMOTION, and every other permission type, including sale and null, uses
        // BATCH_IMPORT.
        String sourceType = SourceTypeEnum.BATCH_IMPORT.getValue();
        if("purchase".equals(accountDto.getPermissionType())){
            sourceType = SourceTypeEnum.BUSINESS_PROMOTION.getValue();
        }

        // 优先查询数据库企业信息
        LambdaQueryWrapper<ElsEnterpriseInfo> queryWrapper = new LambdaQueryWrapper<ElsEnterpriseInfo>().eq(ElsEnterpriseInfo::getName, accountDto.getCompanyName());
        List<ElsEnterpriseInfo> enterpriseInfoList = enterpriseInfoMapper.selectList(queryWrapper);
        // When several rows share the company name, the first returned row is used and iPaaS is
        // not called.
        if (CollUtil.isNotEmpty(enterpriseInfoList)){
            elsEnterpriseInfo =  enterpriseInfoList.get(0);
        } else {
            // Only reached when no local row has this exact name; the request carries the company
            // name as keyword, the channel and the current account.
            JSONObject result = srmToIPaasService.callIPaasInterface(getIpaaSData(accountDto.getCompanyName(), sourceType, els_account), "valueAddedApplication",
                    coreInvokeBaseRpcService.getIpaasInterfaceCode("get-enterprise-info"));
            log.info("result info:{}",JSON.toJSONString(result));

            // The success flag must be true, otherwise the iPaaS message becomes the exception
            // text and nothing is written.
            if(!result.getBoolean("success")){
                throw new RuntimeException(result.getString("msg"));
            }

            elsEnterpriseInfo = JSONObject.parseObject(result.getJSONObject("data").toJSONString(), ElsEnterpriseInfo.class);

            // Upserts by the returned ELS account rather than by name, so a company known under
            // another name reuses and overwrites the existing row instead of creating a duplicate.
            ElsEnterpriseInfo enterpriseInfo = enterpriseInfoMapper.getByElsAccount(elsEnterpriseInfo.getElsAccount());
            if(enterpriseInfo == null){
                // The deleted flag is set only for new rows; updates keep whatever value comes
                // back from iPaaS.
                elsEnterpriseInfo.setDeleted(0);
                enterpriseInfoMapper.insert(elsEnterpriseInfo);
            }else {
                // Copies the stored id onto the fetched record so that updateById targets the
                // existing row.
                elsEnterpriseInfo.setId(enterpriseInfo.getId());
                enterpriseInfoMapper.updateById(elsEnterpriseInfo);
            }
        }       
        // 子账号信息存到数据库
        this.createAccount(elsEnterpriseInfo, "1001", accountDto);
        // Returns the enterprise record as seen after the upsert, serialised back into a
        // JSONObject.
        return JSON.parseObject(JSON.toJSONString(elsEnterpriseInfo));
    }

    /**
     * Returns false for a blank company name, and for a sale request with a blank ELS account; all
     * other combinations pass.
     */
    private boolean checkOutParam(CreateAccountDto accountDto) {
        if(StringUtils.isBlank(accountDto.getCompanyName())){
            return false;
        }
        boolean result = true;
        if("sale".equals(accountDto.getPermissionType())){
            if(StringUtils.isBlank(accountDto.getElsAccount())){
                return false;
            }
        }
        return result;
    }

    /**
     * Builds the iPaaS query as {base:{keyword}, body:{channel, auth}, currentAccount}; auth is
     * "1" only when the channel equals OPEN_REGISTER, otherwise "0".
     */
    public static JSONObject getIpaaSData(String companyName, String sourceType, String elsAccount) {
        JSONObject data = new JSONObject();
        JSONObject base = new JSONObject();
        base.put("keyword", companyName);
        JSONObject body = new JSONObject();
        body.put("channel", sourceType);
        String auth = SourceTypeEnum.OPEN_REGISTER.getValue().equals(sourceType)?"1":"0";
        body.put("auth", auth);
        data.put("base", base);
        data.put("body", body);
        data.put("currentAccount", elsAccount);
        return data;
    }

    private JSONObject getIpaaSRelationData(String purchaserElsAccount, String providerElsAccount) {
        JSONObject data = new JSONObject();
        data.put("purchaserElsAccount", purchaserElsAccount);
        data.put("providerElsAccount", providerElsAccount);
        return data;
    }

    /**
     * Builds the sub-account, role link, settings, tenant and permissions for the enterprise; the
     * exist flag from createUserIfNotExist decides whether permissions are replaced or only topped
     * up.
     */
    public void createAccount(ElsEnterpriseInfo elsEnterpriseInfo, String subAccount, CreateAccountDto accountDto) {
        String elsAccount = elsEnterpriseInfo.getElsAccount();
        ElsSubAccount account = new ElsSubAccount();
        account.setElsAccount(elsAccount);
        account.setSubAccount(subAccount);
        // Falls back to a default display name when no sub-account name is given; the phone is
        // only set when one is provided.
        account.setRealname(StringUtils.isEmpty(accountDto.getSubName())?"管理员":accountDto.getSubName());
        if(!StringUtils.isEmpty(accountDto.getPhoneNumber())) {
            account.setPhone(accountDto.getPhoneNumber());
        }
        account.setStatus(Integer.valueOf(1));
        // The salt must be set before encryption, because the encrypt call reads it back from the
        // account.
        account.setSalt(ConvertUtils.randomGen(8));

        String passwordEncode = PasswordUtil.encrypt(elsAccount + "_" + account.getSubAccount(), DEFAULT_VALUE, account.getSalt());
        account.setPassword(passwordEncode);

        account.setDeleted(CommonConstant.DEL_FLAG_0);
        account.setEmail(accountDto.getEmail());
        account.setAvatar(accountDto.getAvatar());
        account.setSourceType(accountDto.getSourceType());
        account.setSourceSystem(accountDto.getThirdType());

        //用户授权角色
        Role role = createOrGetRole(accountDto, elsAccount);

        boolean exist = this.elsSubAccountService.createUserIfNotExist(account);
        // The role link and group initialisation happen only for a newly created user, so repeated
        // calls do not duplicate them; the account id is read after the save call.
        if (!exist) {
            // 创建角色-用户关系
            UserRoleService userRoleService = SpringContextUtils.getBean(UserRoleService.class);
            userRoleService.save(new UserRole(account.getId(), role.getId()));
            invokeRpcService.initGroup(account.getId());
        }
        // Default settings come from the account RPC service; the query below finds which receive
        // types this user already has stored.
        List<PersonalSettingDTO> personalSettingList = accountRpcService.buildPersonalSetting(elsAccount, account.getSubAccount());
        LambdaQueryWrapper<PersonalSetting> settingWrapper = Wrappers.lambdaQuery();
        //默认按类型分组处理
        settingWrapper.select(PersonalSetting::getReceiveType)
                .eq(PersonalSetting::getElsAccount,elsAccount)
                .eq(PersonalSetting::getSubAccount,account.getSubAccount())
                .groupBy(PersonalSetting::getReceiveType);
        List<PersonalSetting> receiveTypeList = this.personalSettingService.list(settingWrapper);
        // Drops defaults whose receive type is already stored; for example, if types EMAIL and SMS
        // exist and the defaults cover EMAIL, SMS and SITE, only SITE is saved.
        if (CollUtil.isNotEmpty(receiveTypeList)){
            List<String> receiveTypeStr =receiveTypeList.stream().map(PersonalSetting::getReceiveType).distinct().collect(Collectors.toList());
            personalSettingList = personalSettingList.stream().filter(p -> !receiveTypeStr.contains(p.getReceiveType())).collect(Collectors.toList());
        }

        List<PersonalSetting> psl = new ArrayList<>();
        for (PersonalSettingDTO personalSettingDTO : personalSettingList) {
            PersonalSetting personalSet = new PersonalSetting();
            BeanUtils.copyProperties(personalSettingDTO, personalSet);
            psl.add(personalSet);
        }
        this.personalSettingService.saveOrUpdateBatch(psl);
        // Ensures a tenant named after the requested company exists for the ELS account.
        elsTenantService.createIfNotExistElsTenant(elsAccount, accountDto.getCompanyName());


        // Account whose role, looked up by source type, serves as the permission template for
        // purchase-side accounts.
        String roleElsAccount = "100000";
        // First branch: a newly created administrator gets a full permission set, which replaces
        // any company menu rows already stored for the account.
        if("1001".equals(subAccount) && !exist) {
            List<Permission> list = new ArrayList<>();
            // Sale requests take permissions from what the requesting account already exposes to
            // suppliers, plus the button permissions under those menus.
            if("sale".equals(accountDto.getPermissionType())&&StringUtils.isNotBlank(accountDto.getElsAccount())){
                RedisUtil redisUtil = SpringContextUtils.getBean(RedisUtil.class);
                String redisKey = ACCOUNT_PERMISSION+accountDto.getElsAccount();
                // On a cache miss the list is loaded and cached with an expiry of 1800; an empty
                // list is cached as well, so later calls read it back instead of querying.
                if(redisUtil.get(redisKey) == null){
                    if (CharSequenceUtil.isNotBlank(accountDto.getElsAccount())) {
                        Set<String> accountSet = new HashSet<>();
                        accountSet.add(accountDto.getElsAccount());
                        list = permissionMapper.selectWithoutElsAccountToLoadExistSalePermission(accountSet);
                        if(CollUtil.isNotEmpty(list)){
                            Set<String> permissionIdList =  list.stream().map(Permission::getId).collect(Collectors.toSet());
                            list.addAll(permissionMapper.selectWithoutElsAccountToLoadSaleButtonPermission(permissionIdList));
                        }
                    }
                    redisUtil.set(redisKey, JSON.toJSONString(list),1800L);
                }else {
                    list = JSONArray.parseArray(redisUtil.get(redisKey).toString(),Permission.class);
                }
            }else {
                //采购方根据默认权限绑定给子账号
                Role purchaseRole = roleService.getRoleByElsAccountAndSysCode(roleElsAccount,accountDto.getSourceType());
                if(null==purchaseRole){
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_nRCLYuIdKy_3abd3e64","采购方未找到对应角色"));
                }
                LambdaQueryWrapper<RolePermission> wrapper = new LambdaQueryWrapper<>();
                wrapper.eq(RolePermission::getRoleId,purchaseRole.getId());
                List<RolePermission> list1 = rolePermissionService.list(wrapper);
                if(CollectionUtils.isEmpty(list1)){
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_IdKyXLERbW_db434ad9","对应角色尚未配置权限"));
                }
                List<String> permissionId =  list1.stream().map(RolePermission::getPermissionId).collect(Collectors.toList());
                list = permissionMapper.selectBatchIds(permissionId);
            }
            // The old company menu rows are deleted first, so the rows inserted next become the
            // whole set for the account.
            if(list!=null){
                // 先删除old
                permissionMapper.deleteCompanyMeunByAccount(null, elsAccount);
                // 添加new
                handleCompanyPermissionData(list,role,elsAccount);
            }
        }else if("1001".equals(subAccount) && exist && "sale".equals(accountDto.getPermissionType())){
            // Collects every purchaser already linked to this supplier account, then adds the
            // requesting account, so the permissions of all of them are merged.
            List<SupplierMasterDataDTO>  salePurchaseData =supplierMasterDataRpcService.selectWithoutElsAccountToLoadAllPurchaseBySale(Arrays.asList(elsAccount));
            Set<String> accountSet = salePurchaseData.stream().map(SupplierMasterDataDTO::getElsAccount).collect(Collectors.toSet());
            if (CharSequenceUtil.isNotBlank(accountDto.getElsAccount())) {
                accountSet.add(accountDto.getElsAccount());
            }
            if(CollUtil.isNotEmpty(accountSet)){
                List<Permission> salePermissionList = permissionMapper.selectWithoutElsAccountToLoadExistSalePermission(accountSet);
                if(CollUtil.isNotEmpty(salePermissionList)){
                    Set<String> permissionIdList =  salePermissionList.stream().map(Permission::getId).collect(Collectors.toSet());
                    salePermissionList.addAll(permissionMapper.selectWithoutElsAccountToLoadSaleButtonPermission(permissionIdList));
                }
                CompanyPermissionMapper companyPermissionMapper = SpringContextUtils.getBean(CompanyPermissionMapper.class);
                // Permission ids the company already holds are filtered out; for example, if it
                // holds A and B and the loaded set is A and C, only C is inserted.
                List<String> permissionIdList =  companyPermissionMapper.selectWithoutElsAccountToListCompanyPermission(elsAccount);

                List<Permission> list  =salePermissionList.stream().filter(permission -> !permissionIdList.contains(permission.getId())).collect(Collectors.toList());
                handleCompanyPermissionData(list,role,elsAccount);
            }

        }
       // Every sale request adds a supplier master data record, whether or not the account already
       // existed.
       if("sale".equals(accountDto.getPermissionType())){
           createSupplierMasterData(accountDto,elsEnterpriseInfo);
       }
    }

    /**
     * Looks up or creates the companyAdmin role while the tenant context is switched to the target
     * account, so the query and the insert apply to that tenant.
     */
    private Role createOrGetRole(CreateAccountDto accountDto, String elsAccount) {
        String tenant = TenantContext.getTenant();
        try {
            TenantContext.setTenant(elsAccount);
            Role role = roleService.getRoleByElsAccountAndSysCode(elsAccount, "companyAdmin");
            // A missing role is inserted with the third-party type as its description, when one is
            // given.
            if (role == null) {
                role = new Role();
                role.setElsAccount(elsAccount);
                role.setRoleName("企业管理员");
                role.setRoleCode("companyAdmin");
                if(StringUtils.isNotBlank(accountDto.getThirdType())){
                    role.setDescription(accountDto.getThirdType());
                }
                roleMapper.insert(role);
            }
            return role;
        } finally {
            TenantContext.clear();
            if(StrUtil.isNotBlank(tenant)){
                TenantContext.setTenant(tenant);
            }
        }
    }

    /**
     * Records the new enterprise as a qualified supplier whose audit is finished, linked to the
     * requesting ELS account as buyer and filled from the enterprise's name and phone.
     */
    private void createSupplierMasterData(CreateAccountDto accountDto, ElsEnterpriseInfo elsEnterpriseInfo) {
        SupplierMasterDataDTO supplierMasterDataDTO =new SupplierMasterDataDTO();
        supplierMasterDataDTO.setToElsAccount(elsEnterpriseInfo.getElsAccount());
        supplierMasterDataDTO.setSupplierName(elsEnterpriseInfo.getName());
        supplierMasterDataDTO.setPersonPhone(elsEnterpriseInfo.getPhone());
        supplierMasterDataDTO.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
        supplierMasterDataDTO.setSourceType(SourceTypeEnum.GENERATION_REGISTER.getValue());
        supplierMasterDataDTO.setSupplierStatus(SupplierStatusEnum.QUALIFIED_SUPPLIER.getValue());
        supplierMasterDataDTO.setElsAccount(accountDto.getElsAccount());
        supplierMasterDataRpcService.addExternalSupplierMasterData(supplierMasterDataDTO);
    }

    /**
     * Copies each permission into a company menu row with a fresh IdWorker id, then grants the
     * same permission ids to the role; an empty list writes nothing.
     */
    private void handleCompanyPermissionData(List<Permission> list,Role role,String elsAccount) {
        List<CompanyPermission> companyPermissions = new ArrayList<>();
        for (Permission permission : list) {
            CompanyPermission companyPermission = new CompanyPermission();
            companyPermission.setId(IdWorker.getIdStr());
            companyPermission.setElsAccount(elsAccount);
            companyPermission.setPermissionId(permission.getId());
            companyPermission.setName(permission.getName());
            companyPermission.setSortNo(permission.getSortNo());
            companyPermission.setIcon(permission.getIcon());
            companyPermission.setIconColor(permission.getIconColor());
            companyPermission.setRuleFlag(permission.getRuleFlag());
            companyPermission.setStatus(permission.getStatus());
            companyPermission.setUpdateTime(new Date());
            companyPermissions.add(companyPermission);
        }
        if(CollUtil.isNotEmpty(companyPermissions)){
            // The menu rows are inserted first, and the role permission rows are built from them,
            // so both tables receive the same permission ids.
            permissionMapper.insertCompanyMeunBatch(companyPermissions);
            List<RolePermission> RolePermissionList = new ArrayList<>();
            for (CompanyPermission companyPermission : companyPermissions) {
                RolePermission rolePermission = new RolePermission();
                rolePermission.setElsAccount(elsAccount);
                rolePermission.setRoleId(role.getId());
                rolePermission.setPermissionId(companyPermission.getPermissionId());
                RolePermissionList.add(rolePermission);
            }
            RolePermissionServiceImpl bean = SpringUtil.getBean(RolePermissionServiceImpl.class);
            bean.saveBatch(RolePermissionList);
        }
    }

}

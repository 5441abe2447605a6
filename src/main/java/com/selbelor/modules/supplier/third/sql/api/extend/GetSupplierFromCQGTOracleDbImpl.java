/*
 * Imports supplier rows from an external Oracle table into supplier master data and sets up each
 * new supplier as an account on the platform. before puts the query SQL and its table key into the
 * request object, and after reads the returned rows, skips deactivated rows and supplier codes
 * already stored for the current tenant, and builds a SupplierMasterData from the default
 * template's values plus the row's fields. doNext then looks the company up through an IPaaS
 * interface and, only when that call succeeds, saves the master data, enterprise records and
 * relations, and creates the supplier's sub-account, admin role, personal settings, tenant record
 * and company permissions. TenantContext is the shared state: the current tenant is read
 * throughout and is swapped only while the admin role is fetched or created.
 */
package com.selbelor.modules.supplier.third.sql.api.extend;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.ImgCreatorUtil;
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
import com.selbelor.modules.account.api.service.ElsTenantRpcService;
import com.selbelor.modules.account.api.service.PermissionRpcService;
import com.selbelor.modules.account.api.service.UserRoleRpcService;
import com.selbelor.modules.base.api.dto.ElsCompanySetDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoRelationDTO;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.enumerate.SourceTypeEnum;
import com.selbelor.modules.supplier.enumerate.SupplierFrozenStatusEnum;
import com.selbelor.modules.supplier.enumerate.SupplierStatusEnum;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeAccountRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeEnterpriseRpcService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.util.SupplierPasswordUtils;
import com.selbelor.modules.supplier.vo.RegisterVO;
import com.selbelor.modules.third.sql.util.OracleSqlUtil;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.File;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class GetSupplierFromCQGTOracleDbImpl implements InterfaceCustomExtendRpcService {

    private static final Logger log = LoggerFactory.getLogger(GetSupplierFromCQGTOracleDbImpl.class);

    @Resource
    private SupplierMasterDataService supplierMasterDataService;

    @Resource
    private TemplateRpcService templateRpcService;

    /**
     * Injected as a lazy proxy, so the target bean is resolved on first call rather than at
     * startup.
     */
    @Resource
    @Lazy
    private SupplierInvokeEnterpriseRpcService supplierinvokeEnterpriseRpcService;

    @Resource
    private SupplierInvokeBaseRpcService supplierinvokeBaseRpcService;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Also a lazy proxy; it is used for personal settings, password security and tenant creation
     * during account setup.
     */
    @Resource
    @Lazy
    private SupplierInvokeAccountRpcService supplierInvokeAccountRpcService;

    @Resource
    private ElsTenantRpcService elsTenantRpcService;

    @Resource
    private UserRoleRpcService userRoleRpcService;

    @Resource
    private PermissionRpcService permissionRpcService;

    @Resource
    private RedisUtil redisUtil;

    /**
     * Prefix of the Redis key that caches the sale permission list per supplier account;
     * handleCompanyPermissionData appends the account to it.
     */
    public static final String ACCOUNT_PERMISSION = "sys:createAccount:permission:";


    @Override
    public JSONObject before(JSONObject obj, Object custom) {
        // 请求方法 不需要改动
        String tableName = "SRM_PO_VENDORS";
        // The body holds the SQL text that OracleSqlUtil.getAllDataSql builds for the vendor
        // table, and business_message carries the same table name as the key for the result.
        obj.put("body", OracleSqlUtil.getAllDataSql(tableName));
        // 查询报文中的 KEY字符串
        obj.put("business_message", tableName);
        return obj;
    }


    @Override
    public JSONObject after(JSONObject interfaceResult, JSONObject paramObj, Object custom) {
        log.info("GetSupplierFromCQGTOracleDbImpl --> after result Data:{}", interfaceResult.toJSONString());
        // OracleSqlUtil extracts the row list from the raw interface result; each element is read
        // below as a JSONObject keyed by Oracle column names.
        JSONArray itemList = OracleSqlUtil.handlerResultListInfo(interfaceResult);
        // Spring's Assert throws IllegalArgumentException on a null or empty list, so a result
        // with no rows stops the sync before any lookup or write.
        Assert.notEmpty(itemList, "暂无供应商数据需要同步");
        List<TemplateHeadDTO> templateList = templateRpcService.getDefaultTemplateByType("supplierMasterData");
        Assert.notEmpty(templateList, I18nUtil.translate("i18n_alert_VWERWRdXdWFWESWCLWIrW_969a25c1", "请先配置【供应商主数据】业务【默认】模板。"));
        // Only the first default template is used; its account, number and version feed both the
        // default values and the template fields on every record.
        TemplateHeadDTO template = templateList.get(0);

        String tenant = TenantContext.getTenant();

        ElsEnterpriseInfoDTO purchaseEnterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(tenant);
        Map<String, String> headDefaultValue = templateRpcService.getDefaultValueMap(template.getElsAccount(), template.getTemplateNumber(), String.valueOf(template.getTemplateVersion()));
        LoginUser loginUser = SysUtil.getLoginUser();
        // Existing master data for the tenant, keyed by supplier code; Collectors.toMap throws
        // IllegalStateException if two stored records share a code. The map is built once, before
        // the loop.
        Map<String, SupplierMasterData> dbMasterDataMap = supplierMasterDataService.list(new LambdaQueryWrapper<SupplierMasterData>().eq(SupplierMasterData::getElsAccount, TenantContext.getTenant())).stream().collect(Collectors.toMap(SupplierMasterData::getSupplierCode, Function.identity()));
        for (Object object : itemList) {
            JSONObject item = (JSONObject) object;
            String sourceId = item.getString("VENDOR_ID");
            String supplierName = item.getString("VENDOR_NAME");
            String supplierNumber = item.getString("VENDOR_NUMBER");
            String updateTime = item.getString("UPDATE_TIME");
            String status = item.getString("STATUS");
            // Rows whose STATUS is "停用" are skipped and never reach doNext.
            if ("停用".equals(status)) {
                continue;
            }
            // A supplier code already present in the database is skipped, so running the sync
            // again does not recreate suppliers stored earlier.
            if (dbMasterDataMap.containsKey(supplierNumber)){
                continue;
            }
            // The template's default values are serialized to JSON and parsed into the entity, so
            // every map key that matches a field name becomes that field's starting value before
            // the explicit setters below override it.
            SupplierMasterData supplierMasterData = JSON.parseObject(JSON.toJSONString(headDefaultValue), SupplierMasterData.class);
            supplierMasterData.setElsAccount(TenantContext.getTenant());
            supplierMasterData.setBusAccount(TenantContext.getTenant());
            supplierMasterData.setPurchaseName(purchaseEnterpriseInfo != null ? purchaseEnterpriseInfo.getName() : null);
            supplierMasterData.setSupplierStatus(SupplierStatusEnum.QUALIFIED_SUPPLIER.getValue());
            supplierMasterData.setSourceType(SourceTypeEnum.EXTERNAL_SYATEM.getValue());
            supplierMasterData.setTemplateName(template.getTemplateName());
            supplierMasterData.setTemplateNumber(template.getTemplateNumber());
            supplierMasterData.setTemplateVersion(String.valueOf(template.getTemplateVersion()));
            supplierMasterData.setTemplateAccount(template.getElsAccount());
            // Each supplier gets a generated password and sub-account "1001"; doNext later copies
            // both into the RegisterVO used to create the login.
            supplierMasterData.setPersonPassword(SupplierPasswordUtils.generatePwd(TenantContext.getTenant()));
            supplierMasterData.setPersonSubAccount("1001");
            // 以下业务  自定义修改
            supplierMasterData.setSourceId(sourceId);
            supplierMasterData.setSupplierName(supplierName);
            supplierMasterData.setSupplierCode(supplierNumber);
            supplierMasterData.setNeedCoordination("1");
            supplierMasterData.setIsPerson("0");
            supplierMasterData.setBankAccount("PayAccountId");
            // Creator and updater come from the logged-in user, so SysUtil.getLoginUser must
            // return a user when after runs.
            supplierMasterData.setCreateBy(loginUser.getSubAccount());
            supplierMasterData.setCreateById(loginUser.getId());
            supplierMasterData.setCreateTime(new Date());
            supplierMasterData.setUpdateBy(loginUser.getSubAccount());
            supplierMasterData.setUpdateById(loginUser.getId());
            // The update time is taken from the row's UPDATE_TIME string via OracleSqlUtil, while
            // the create time is the moment of import.
            supplierMasterData.setUpdateTime(OracleSqlUtil.getUpdateTime(updateTime));
            doNext(supplierMasterData, tenant);
        }
        return interfaceResult;
    }

    private void doNext(SupplierMasterData supplierMasterData,String tenant){
        RegisterVO registerVO = new RegisterVO();
        registerVO.setCompanyName(supplierMasterData.getSupplierName());
        // Queries enterprise info by company name; getSourceType is read here before setSourceType
        // is called further down, so getIpaaSData receives whatever a new RegisterVO holds.
        JSONObject result = supplierinvokeBaseRpcService.callIPaasInterface(getIpaaSData(registerVO.getCompanyName(), registerVO.getSourceType(), tenant), "valueAddedApplication", invokeBaseRpcService.getIpaasInterfaceCode("get-enterprise-info"));
        log.info("GetSupplierFromCQGTOracleDbImpl_ipaas_result:" + result.toJSONString());
        // When success is false nothing is saved for this supplier: the master data, relations and
        // account are all written only inside this branch.
        if (result.getBoolean("success")) {
            // The IPaaS data object is parsed as the supplier's enterprise; its elsAccount becomes
            // the supplier's account number used for every later write.
            ElsEnterpriseInfoDTO ElsEnterpriseInfoDTO1 = JSON.parseObject(result.getJSONObject("data").toJSONString(), ElsEnterpriseInfoDTO.class);
            ElsEnterpriseInfoDTO enterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(ElsEnterpriseInfoDTO1.getElsAccount());
            // The enterprise is inserted only if no local record exists for that account, with
            // deleted set to 0 and the data version set to STATUS_NO.
            if (enterpriseInfo == null) {
                ElsEnterpriseInfoDTO1.setDeleted(0);
                ElsEnterpriseInfoDTO1.setDataVersion(CommonConstant.STATUS_NO);
                supplierinvokeEnterpriseRpcService.insert(ElsEnterpriseInfoDTO1);
            }
            // The contact name falls back to the supplier name when no person name came from the
            // template, and the password falls back to a newly generated one when blank.
            registerVO.setContactsName(StringUtils.isNotBlank(supplierMasterData.getPersonName()) ? supplierMasterData.getPersonName() : supplierMasterData.getSupplierName());
            registerVO.setSubAccount(supplierMasterData.getPersonSubAccount());
            registerVO.setSourceType(SourceTypeEnum.EXTERNAL_SYATEM.getValue());
            registerVO.setPassword(StringUtils.isNotBlank(supplierMasterData.getPersonPassword()) ? supplierMasterData.getPersonPassword() : SupplierPasswordUtils.generatePwd(tenant));
            supplierMasterData.setToElsAccount(ElsEnterpriseInfoDTO1.getElsAccount());
            supplierMasterData.setSourceType(registerVO.getSourceType());
            supplierMasterData.setStatus(SupplierFrozenStatusEnum.NORMAL.getValue());
            supplierMasterData.setNeedAudit("0");
            supplierMasterData.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
            // The master data is saved only after toElsAccount, status and audit fields are set,
            // so the stored record already points to the supplier's account and needs no audit.
            supplierMasterDataService.save(supplierMasterData);
            // Notifies the IPaaS side of the purchaser-to-supplier link, passing null as the
            // interface code, unlike the lookup call above.
            supplierinvokeBaseRpcService.callIPaasInterface(getIpaaSRelationData(supplierMasterData.getElsAccount(), ElsEnterpriseInfoDTO1.getElsAccount()), "valueAddedApplication", null);
            saveSubAccountInfoRpcNew(registerVO, ElsEnterpriseInfoDTO1.getElsAccount());
            // The relation row is copied from the enterprise DTO with its id cleared so a new id
            // is assigned, and it is saved only when no relation exists for this account pair.
            if (null == supplierinvokeEnterpriseRpcService.getByElsAccountAndToelsAccount(supplierMasterData.getElsAccount(), supplierMasterData.getToElsAccount())) {
                ElsEnterpriseInfoRelationDTO enterpriseInfoRelationDTO = new ElsEnterpriseInfoRelationDTO();
                BeanUtils.copyProperties(ElsEnterpriseInfoDTO1, enterpriseInfoRelationDTO);
                enterpriseInfoRelationDTO.setId(null);
                enterpriseInfoRelationDTO.setElsAccount(supplierMasterData.getElsAccount());
                enterpriseInfoRelationDTO.setToElsAccount(supplierMasterData.getToElsAccount());
                enterpriseInfoRelationDTO.setDeleted(CommonConstant.DEL_FLAG_0);
                supplierinvokeEnterpriseRpcService.saveBatchRelation(Collections.singletonList(enterpriseInfoRelationDTO));
            }
        }
    }

    /**
     * Builds the request for the enterprise lookup: base carries the search keyword and body
     * carries the channel, auth flag and optional account-creation setting.
     */
    private JSONObject getIpaaSData(String companyName, String sourceType, String elsAccount) {
        JSONObject data = new JSONObject();
        JSONObject base = new JSONObject();
        base.put("keyword", companyName);
        JSONObject body = new JSONObject();
        body.put("channel", sourceType);
        // auth is "1" only for the business promotion and open register source types; any other
        // value, including null, gives "0" because equals is called on the enum value.
        String auth = SourceTypeEnum.BUSINESS_PROMOTION.getValue().equals(sourceType) ||
                SourceTypeEnum.OPEN_REGISTER.getValue().equals(sourceType) ? "1" : "0";
        body.put("auth", auth);
        // failIsCreateAccount is added to the body only when the company setting exists for the
        // account and its default value is not blank.
        ElsCompanySetDTO companySetDTO = invokeBaseRpcService.getElsCompanySetByElsAccountAndItemCode(elsAccount, "failIsCreateAccount");
        if (companySetDTO != null) {
            String defaultValue = companySetDTO.getDefaultValue();
            if (StringUtils.isNotBlank(defaultValue)) {
                body.put("failIsCreateAccount", defaultValue);
            }
        }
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
     * Creates the supplier's login and everything it depends on; the role is fetched or created
     * before the user so its id is ready for the user-role link.
     */
    private void saveSubAccountInfoRpcNew(RegisterVO registerVO, String elsAccount) {
        ElsSubAccountDTO account = new ElsSubAccountDTO();
        account.setElsAccount(elsAccount);
        // A blank sub-account falls back to "1001", the same value after assigns to every imported
        // supplier.
        account.setSubAccount(StringUtils.isNotBlank(registerVO.getSubAccount()) ? registerVO.getSubAccount() : "1001");
        account.setRealname(registerVO.getContactsName());
        account.setPhone(registerVO.getPhoneNumber());
        account.setStatus(1);
        account.setEmail(registerVO.getEmail());
        // An 8-character random salt is stored with the account and mixed into the hash; the first
        // argument joins account and sub-account, e.g. "200001" and "1001" give "200001_1001".
        String salt = ConvertUtils.randomGen(8);
        account.setSalt(salt);
        String password = registerVO.getPassword();
        String passwordEncode = PasswordUtil.encrypt(elsAccount + "_" + account.getSubAccount(), password, salt);
        account.setPassword(passwordEncode);
        account.setDeleted(0);
        // An avatar image is generated from the real name; if no bytes come back the account keeps
        // no avatar.
        byte[] bytes = ImgCreatorUtil.generateImg(account.getRealname());
        if(null!=bytes){
            String fileName = System.currentTimeMillis() + ".jpg";
            // The path is the dated folder, a separator, then the current milliseconds followed by
            // the file name; backslashes are then turned into forward slashes so the upload path
            // is the same on every OS.
            String filePath = getFilePath() + File.separator + System.currentTimeMillis() + fileName;
            filePath = filePath.contains("\\") ? filePath.replace("\\","/") : filePath;
            String avatar = supplierinvokeBaseRpcService.uploadFile(bytes, filePath, fileName);
            // An empty upload result falls back to the default skin image; otherwise the stored
            // path is resolved to a full URL with getRealPath.
            if(StrUtil.isEmpty(avatar)){
                account.setAvatar("/im/layim-v3.9.6/dist/css/modules/layim/skin/default.png");
            }else {
                account.setAvatar(supplierinvokeBaseRpcService.getRealPath(avatar, null));
            }
        }
        RoleDTO role = createOrGetRole(elsAccount);
        boolean exist = userRoleRpcService.createUserIfNotExist(account);
        // The user-role link is saved only when createUserIfNotExist returns false, and it relies
        // on the account id set on the DTO by that call.
        if(!exist) {userRoleRpcService.saveUserRole(account.getId(), role.getId());}
        savePersonalSetting(elsAccount, account.getSubAccount());
        supplierInvokeAccountRpcService.savePasswordSecurity(elsAccount);
        saveTenant(elsAccount, registerVO.getCompanyName(), registerVO.getSourceType());
        handleCompanyPermissionData(elsAccount, role.getId());
    }

    private void handleCompanyPermissionData(String elsAccount, String roleId){
        // Existing company menus for the account are deleted first, so the inserts below do not
        // pile up when an account is set up again; if the list turns out empty, the account ends
        // with no menus.
        permissionRpcService.deleteCompanyMeunByAccount(null,elsAccount);
        List<PermissionDTO> list = new ArrayList<>();
        String redisKey = ACCOUNT_PERMISSION+elsAccount;
        // On a cache miss with a non-blank account, the sale permissions and their button
        // permissions are loaded and cached as JSON for 1800 units; on a hit the cached JSON is
        // parsed back into PermissionDTOs.
        if(redisUtil.get(redisKey)==null && CharSequenceUtil.isNotBlank(elsAccount)){
            Set<String> accountSet = new HashSet<>();
            accountSet.add(elsAccount);
            list = permissionRpcService.selectWithoutElsAccountToLoadExistSalePermission(accountSet);
            if(CollUtil.isNotEmpty(list)){
                Set<String> permissionIdList = list.stream().map(PermissionDTO::getId).collect(Collectors.toSet());
                // Button permissions are looked up by the ids of the permissions found above and
                // appended to the same list, so the menus and role links below cover both.
                list.addAll(permissionRpcService.selectWithoutElsAccountToLoadSaleButtonPermission(permissionIdList));
            }

            redisUtil.set(redisKey,JSON.toJSONString(list),1800);
        }else{
            list = JSONArray.parseArray(redisUtil.get(redisKey).toString(),PermissionDTO.class);
        }
        List<CompanyPermissionDTO> companyPermissions = new ArrayList<>();
        // Each permission becomes a company menu with a new id and copied display fields; the
        // permission id links it back to the source permission.
        for (PermissionDTO permission:list) {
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
            companyPermission.setUpdateTime(new Date());
            companyPermissions.add(companyPermission);
        }
        if(CollUtil.isNotEmpty(companyPermissions)){
            permissionRpcService.insertCompanyMeunBatch(companyPermissions);
            // Every inserted company menu is granted to the admin role through a matching
            // role-permission row, one per permission.
            List<RolePermissionDTO> RolePermissionList = new ArrayList();
            for (CompanyPermissionDTO companyPermission:companyPermissions) {
                RolePermissionDTO rolePermission = new RolePermissionDTO();
                rolePermission.setElsAccount(elsAccount);
                rolePermission.setRoleId(roleId);
                rolePermission.setPermissionId(companyPermission.getPermissionId());
                RolePermissionList.add(rolePermission);
            }
            permissionRpcService.batchSaveRolePermission(RolePermissionList);
        }
    }

    private void savePersonalSetting(String elsAccount, String subaccount){
        // One personal setting is written for each of these six receive types, all created with
        // isReceive 0 and attributed to "1001".
        List<String> list = Arrays.asList("EMAIL","NEWS","VOICE","MSG","WECHAT","DINGTALK");
        List<PersonalSettingDTO> personalSettings = new ArrayList<>();
        for (String str:list) {
            PersonalSettingDTO personalSetting = new PersonalSettingDTO();
            personalSetting.setId(IdWorker.getIdStr());
            personalSetting.setElsAccount(elsAccount);
            personalSetting.setSubAccount(subaccount);
            personalSetting.setCreateBy("1001");
            personalSetting.setCreateTime(DateUtil.date());
            personalSetting.setUpdateBy("1001");
            personalSetting.setUpdateTime(DateUtil.date());
            personalSetting.setReceiveType(str);
            personalSetting.setIsReceive(0);
            personalSettings.add(personalSetting);
        }
        supplierInvokeAccountRpcService.savePersonalSetting(personalSettings);
    }

    private String getFilePath() {
        // 根据时间默认生成文件目录
        LocalDateTime time = LocalDateTime.now();
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyyMMdd");
        String nowDay = dtf.format(time);
        // Returns a path of the form separator, "files", the current tenant and today as an
        // eight-digit yyyyMMdd folder, using the platform's separator.
        return File.separator + "files" + File.separator + TenantContext.getTenant() + File.separator + nowDay;
    }


    /**
     * Runs the role lookup and insert under the supplier's tenant so the role is stored in that
     * account's scope, then puts the previous tenant back.
     */
    private RoleDTO createOrGetRole(String elsAccount) {
        String tenant = TenantContext.getTenant();
        try {
            TenantContext.setTenant(elsAccount);
            // Looks up the role with code "companyAdmin"; if missing, a role with only account,
            // name and code set is inserted, and the same object is returned.
            RoleDTO role = userRoleRpcService.getRoleByElsAccountAndSysCode(elsAccount, "companyAdmin");
            if (role == null) {
                role = new RoleDTO();
                role.setElsAccount(elsAccount);
                role.setRoleName("企业管理员");
                role.setRoleCode("companyAdmin");
                userRoleRpcService.insertRole(role);
            }
            return role;
        } finally {
            // The context is cleared unconditionally and restored only when the previous tenant
            // was not blank, so a blank tenant stays cleared after this call, even if the RPC
            // threw.
            TenantContext.clear();
            if (StrUtil.isNotBlank(tenant)) {
                TenantContext.setTenant(tenant);
            }
        }
    }

    private void saveTenant(String elsAccount, String companyName, String sourceType) {
        LoginUser loginUser = SysUtil.getLoginUser();
        ElsTenantDTO account = elsTenantRpcService.getElsTenantByAccount(elsAccount);
        // A tenant record is created when none is found or the one returned has a different
        // account; an existing matching record is left untouched.
        if (null == account || !elsAccount.equals(account.getElsAccount())) {
            ElsTenantDTO elsTenant = new ElsTenantDTO();
            elsTenant.setAccountStatus("1");
            elsTenant.setElsAccount(elsAccount);
            elsTenant.setCompanyName(companyName);
            elsTenant.setSourceType(sourceType);
            // Creator and updater are both the logged-in user's id, so this needs a login user
            // just as after does.
            elsTenant.setUpdateBy(loginUser.getId());
            elsTenant.setCreateBy(loginUser.getId());
            elsTenant.setExpiryDate(DateUtil.parseDate("2029-12-31"));
            supplierInvokeAccountRpcService.saveTenant(elsTenant);
        }
    }
}

/*
 * Pulls supplier rows from an external database through a configured interface and turns each one
 * into supplier master data plus a registered supplier enterprise. before builds a SELECT that
 * skips supplier codes the current tenant already has. after checks the response envelope, builds
 * one SupplierMasterData per row from the default template's values, saves them in one batch and
 * hands each row to the asyncExecutor. Each task copies tenant, login user and token into
 * thread-local contexts, opens a manual transaction and runs doNext. doNext looks up or creates
 * the enterprise, links purchaser and supplier, creates accounts and permissions, and writes
 * contact, bank and org rows.
 */
package com.selbelor.modules.supplier.third.u8.api.extend;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.context.TokenContext;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.I18nUtil;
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
import com.selbelor.modules.base.api.dto.ElsCompanySetDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoRelationDTO;
import com.selbelor.modules.supplier.entity.SupplierBankInfo;
import com.selbelor.modules.supplier.entity.SupplierContactsInfo;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.entity.SupplierOrgInfo;
import com.selbelor.modules.supplier.enumerate.SourceTypeEnum;
import com.selbelor.modules.supplier.enumerate.SupplierFrozenStatusEnum;
import com.selbelor.modules.supplier.enumerate.SupplierStatusEnum;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeAccountRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeEnterpriseRpcService;
import com.selbelor.modules.supplier.service.SupplierBankInfoService;
import com.selbelor.modules.supplier.service.SupplierContactsInfoService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.service.SupplierOrgInfoService;
import com.selbelor.modules.supplier.util.SupplierPasswordUtils;
import com.selbelor.modules.supplier.vo.RegisterVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.selbelor.rpc.service.ManualTransactionManagementService;
import com.google.common.collect.Lists;

import java.io.File;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * Extension hook driven by the interface framework: before shapes the outgoing request and after
 * consumes the result. Neither method keeps state between calls other than the injected services.
 */
@Service
public class GetSupplierFromJingHuaU8DbImpl implements InterfaceCustomExtendRpcService {
    private static final Logger log = LoggerFactory.getLogger(GetSupplierFromJingHuaU8DbImpl.class);
    @Resource
    private SupplierMasterDataService supplierMasterDataService;
    @Resource
    private TemplateRpcService templateRpcService;
    @Resource
    private SupplierInvokeEnterpriseRpcService supplierinvokeEnterpriseRpcService;
    @Resource
    private ManualTransactionManagementService manualTransactionManagementService;
    /**
     * Used only inside the async tasks, to begin, commit or roll back one transaction around each
     * doNext call.
     */
    @Resource
    private SupplierInvokeBaseRpcService supplierinvokeBaseRpcService;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Resource
    private SupplierInvokeAccountRpcService supplierInvokeAccountRpcService;
    @Resource
    private SupplierContactsInfoService supplierContactsInfoService;
    @Resource
    private SupplierBankInfoService supplierBankInfoService;
    @Resource
    private SupplierOrgInfoService supplierOrgInfoService;

    @Override
    public JSONObject before(JSONObject obj, Object custom) {
        // With no stored codes, this unfiltered query is sent as is, so every source row comes
        // back.
        String sql = "select * from AJNdCompanyQQT_Q3SendInfo";
        // Collects the tenant's existing supplier codes as quoted SQL literals. For example, codes
        // "A01", "A01" and a blank one become just 'A01', because blanks are filtered out and
        // duplicates removed. A code O'N becomes 'O''N'.
        List<String> supplierCodeList = supplierMasterDataService.list(new LambdaQueryWrapper<SupplierMasterData>().eq(SupplierMasterData::getElsAccount, TenantContext.getTenant()))
                .stream()
                .map(SupplierMasterData::getSupplierCode)
                .filter(StringUtils::isNotBlank)
                // 单引号转义后拼入SQL
                .map(supplierCode -> "'" + supplierCode.replace("'", "''") + "'")
                .distinct()
                .collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(supplierCodeList)) {
            // Example: two stored codes give "where companyid not in ('A01','B02')", so only
            // suppliers not yet imported are fetched.
            sql = sql + " where companyid not in (" + String.join(",", supplierCodeList) + ")";
        }
        obj.put("body", sql);
        return obj;
    }

    @Override
    public JSONObject after(JSONObject interfaceResult, JSONObject paramObj, Object custom) {
        log.info("PublishOrderFromJingHuaU8DbImpl --> after result Data:{}", interfaceResult.toJSONString());
        // Throws IllegalArgumentException from Assert when either status code in the envelope is
        // not 200, so nothing is saved.
        JSONArray u8ItemList = handlerResultListInfo(interfaceResult);
        // A null or empty row list also aborts here, before any template lookup or insert.
        Assert.notEmpty(u8ItemList, "暂无供应商数据需要同步");
        List<TemplateHeadDTO> templateList = templateRpcService.getDefaultTemplateByType("supplierMasterData");
        Assert.notEmpty(templateList, I18nUtil.translate("i18n_alert_VWERWRdXdWFWESWCLWIrW_969a25c1", "请先配置【供应商主数据】业务【默认】模板。"));
        // When several default templates exist, only the first one returned is used.
        TemplateHeadDTO template = templateList.get(0);
        String tenant = TenantContext.getTenant();
        ElsEnterpriseInfoDTO purchaseEnterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(tenant);
        // Default field values of that template, keyed by field name; they seed every new master
        // row.
        Map<String, String> headDefaultValue = templateRpcService.getDefaultValueMap(template.getElsAccount(), template.getTemplateNumber(), String.valueOf(template.getTemplateVersion()));
        // Read on the request thread, because the async tasks get it only through the captured
        // variable.
        LoginUser loginUser = SysUtil.getLoginUser();
        List<SupplierMasterData> insertList = new ArrayList<>();
        for (Object object : u8ItemList) {
            // Serialising the default-value map and parsing it back as the entity copies the
            // template defaults into matching fields. The explicit setters below then override
            // them.
            SupplierMasterData supplierMasterData = JSON.parseObject(JSON.toJSONString(headDefaultValue), SupplierMasterData.class);
            JSONObject item = (JSONObject) object;
            supplierMasterData.setElsAccount(TenantContext.getTenant());
            supplierMasterData.setBusAccount(TenantContext.getTenant());
            supplierMasterData.setPurchaseName(Optional.ofNullable(purchaseEnterpriseInfo).map(ElsEnterpriseInfoDTO::getName).orElse(null));
            supplierMasterData.setSupplierStatus(SupplierStatusEnum.QUALIFIED_SUPPLIER.getValue());
            supplierMasterData.setSourceType(SourceTypeEnum.EXTERNAL_SYATEM.getValue());
            supplierMasterData.setTemplateName(template.getTemplateName());
            supplierMasterData.setTemplateNumber(template.getTemplateNumber());
            supplierMasterData.setTemplateVersion(String.valueOf(template.getTemplateVersion()));
            supplierMasterData.setTemplateAccount(template.getElsAccount());
            // This generated password is kept on the row and reused by doNext as the registration
            // password.
            supplierMasterData.setPersonPassword(SupplierPasswordUtils.generatePwd(TenantContext.getTenant()));
            // The U8 AssPhone field is stored as the contact phone, which doNext uses for the
            // enterprise lookup, registration and contact records.
            supplierMasterData.setPersonPhone(item.getString("AssPhone"));
            // Example: AssName blank and CompanyName "Acme" gives a contact name of "Acme".
            supplierMasterData.setPersonName(StringUtils.isBlank(item.getString("AssName")) ? item.getString("CompanyName") : item.getString("AssName"));
            // Every imported supplier gets the same fixed sub-account value, which doNext later
            // uses for the supplier's first account.
            supplierMasterData.setPersonSubAccount("1001");
            supplierMasterData.setSupplierName(item.getString("CompanyName"));
            // companyid is the key used both by before's exclusion list and by the u8DbMap lookup
            // below.
            supplierMasterData.setSupplierCode(item.getString("companyid"));
            supplierMasterData.setCurrency(item.getString("MoneyCode"));
            supplierMasterData.setLocalCurrency(item.getString("MoneyCode"));
            supplierMasterData.setTaxCode(item.getString("InvoiceTypeId"));
            supplierMasterData.setNeedCoordination("1");
            supplierMasterData.setIsPerson("0");
            supplierMasterData.setBankAccount(item.getString("PayAccountId"));
            // loginUser is dereferenced directly, so a logged-in user is a precondition of this
            // method.
            supplierMasterData.setCreateBy(loginUser.getSubAccount());
            supplierMasterData.setCreateById(loginUser.getId());
            supplierMasterData.setCreateTime(new Date());
            supplierMasterData.setUpdateBy(loginUser.getSubAccount());
            supplierMasterData.setUpdateById(loginUser.getId());
            supplierMasterData.setUpdateTime(new Date());
            insertList.add(supplierMasterData);
        }
        // Inserts in chunks of up to 2000 rows. doNext's updateById and the headId values it
        // writes depend on the ids set on these same objects by this save.
        supplierMasterDataService.saveBatch(insertList, 2000);
        // 激活获取信息操作
        String token = getToken();
        // Lets each task find its raw source row by supplier code. Collectors.toMap throws
        // IllegalStateException if two rows share a companyid, and at that point the batch above
        // is already saved.
        Map<String, JSONObject> u8DbMap = u8ItemList.stream().collect(Collectors.toMap(item -> ((JSONObject) item).getString("companyid"), item -> (JSONObject) item));
        for (SupplierMasterData data : insertList) {
            Executor executor = (Executor) SpringContextUtils.getBean("asyncExecutor", Executor.class);
            // One task and one transaction per supplier, so a failure in one supplier's doNext is
            // rolled back without affecting the others.
            executor.execute(() -> {
                try {
                    // Thread-local contexts do not carry over to pool threads, so the captured
                    // tenant, user and token are set again here before any service call.
                    TenantContext.setTenant(tenant);
                    LoginUserContext.setUser(loginUser);
                    TokenContext.setToken(token);
                    try {
                        // A failure to begin is only logged, and doNext still runs.
                        manualTransactionManagementService.begin();
                    } catch (Exception e) {
                        log.error("GetSupplierFromJingHuaU8DbImpl开启事务失败", e);
                    }
                    doNext(data, tenant, u8DbMap.get(data.getSupplierCode()));
                    try {
                        manualTransactionManagementService.commit();
                    } catch (Exception e) {
                        log.error("GetSupplierFromJingHuaU8DbImpl提交事务失败", e);
                    }
                } catch (Exception e) {
                    log.error("异步执行供应商失败:", e);
                    try {
                        manualTransactionManagementService.rollback();
                    } catch (Exception e1) {
                        log.error("GetSupplierFromJingHuaU8DbImpl回滚事务失败", e1);
                    }
                } finally {
                    // Clearing is required because pool threads are reused; otherwise the next
                    // task could see this tenant and user.
                    TenantContext.clear();
                    LoginUserContext.clear();
                    TokenContext.clear();
                }
            });
        }
        // The interface result is passed back unchanged.
        return interfaceResult;
    }

    /**
     * Expects an envelope shaped like {code:200, result:{status:200, result:[rows]}} and returns
     * the inner row array. Each level's message becomes the exception text when its status is not
     * 200.
     */
    private JSONArray handlerResultListInfo(JSONObject obj) {
        Assert.isTrue(obj.getIntValue("code") == 200, obj.getString("message"));
        JSONObject result = obj.getJSONObject("result");
        Assert.isTrue(result.getIntValue("status") == 200, result.getString("message"));
        return result.getJSONArray("result");
    }

    /**
     * Prefers the X-Access-Token header and falls back to a header named token. It returns null or
     * blank when neither is present.
     */
    private String getToken() {
        String token = SpringContextUtils.getHttpServletRequest().getHeader("X-Access-Token");
        if (StringUtils.isBlank(token)) {
            token = SpringContextUtils.getHttpServletRequest().getHeader("token");
        }
        return token;
    }

    /**
     * Only a successful enterprise lookup continues. Otherwise the method returns and leaves the
     * master row exactly as after saved it. The source row supplies fallbacks for blank enterprise
     * fields and the contact, bank and org data.
     */
    private void doNext(SupplierMasterData supplierMasterData, String tenant, JSONObject u8Item) {
        RegisterVO registerVO = new RegisterVO();
        registerVO.setCompanyName(supplierMasterData.getSupplierName());
        registerVO.setPhoneNumber(supplierMasterData.getPersonPhone());
        registerVO.setIsPerson(supplierMasterData.getIsPerson());
        // The request payload comes from getIpaaSData, with company name, channel, tenant, phone
        // and person flag. The interface code is resolved by name before the call.
        JSONObject result = supplierinvokeBaseRpcService.callIPaasInterface(getIpaaSData(registerVO.getCompanyName(), registerVO.getSourceType(), tenant, registerVO.getPhoneNumber(), registerVO.getIsPerson()), "valueAddedApplication", invokeBaseRpcService.getIpaasInterfaceCode("get-enterprise-info"));
        log.info("GetSupplierFromJingHuaU8DbImpl_ipaas_result:" + result.toJSONString());
        if (result.getBoolean("success")) {
            // The returned data's elsAccount identifies the supplier's own account, which becomes
            // toElsAccount below.
            ElsEnterpriseInfoDTO elsEnterpriseInfo = JSON.parseObject(result.getJSONObject("data").toJSONString(), ElsEnterpriseInfoDTO.class);
            // 1.是否存在异构系统编码的企业
            ElsEnterpriseInfoDTO enterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(elsEnterpriseInfo.getElsAccount());
            // Only a new enterprise gets its blank fields filled from the source row; an existing
            // enterprise record is left untouched.
            if (enterpriseInfo == null) {
                elsEnterpriseInfo.setDeleted(0);
                elsEnterpriseInfo.setAlias(StringUtils.isBlank(elsEnterpriseInfo.getAlias()) ? u8Item.getString("ShortName") : elsEnterpriseInfo.getAlias());
                elsEnterpriseInfo.setLegalPersonName(StringUtils.isBlank(elsEnterpriseInfo.getLegalPersonName()) ? u8Item.getString("BossName") : elsEnterpriseInfo.getLegalPersonName());
                elsEnterpriseInfo.setCreditCode(StringUtils.isBlank(elsEnterpriseInfo.getCreditCode()) ? u8Item.getString("UniFormId") : elsEnterpriseInfo.getCreditCode());
                elsEnterpriseInfo.setIsPerson(supplierMasterData.getIsPerson());
                elsEnterpriseInfo.setPhone(StringUtils.isBlank(elsEnterpriseInfo.getPhone()) ? supplierMasterData.getPersonPhone() : elsEnterpriseInfo.getPhone());
                elsEnterpriseInfo.setDataVersion(CommonConstant.STATUS_NO);
                // 1.1新建企业信息
                supplierinvokeEnterpriseRpcService.insert(elsEnterpriseInfo);
            }
            // Uses the supplier name when no contact name is set.
            registerVO.setContactsName(StringUtils.isNotBlank(supplierMasterData.getPersonName()) ? supplierMasterData.getPersonName() : supplierMasterData.getSupplierName());
            registerVO.setSubAccount(supplierMasterData.getPersonSubAccount());
            registerVO.setEmail(supplierMasterData.getPersonEmail());
            registerVO.setSourceType(SourceTypeEnum.EXTERNAL_SYATEM.getValue());
            // Falls back to a generated password when the master row has none.
            registerVO.setPassword(StringUtils.isNotBlank(supplierMasterData.getPersonPassword()) ? supplierMasterData.getPersonPassword() : SupplierPasswordUtils.generatePwd(tenant));
            // Set in memory before the update so that the later steps, which read getToElsAccount
            // from this object, see the supplier's account.
            supplierMasterData.setToElsAccount(elsEnterpriseInfo.getElsAccount());
            supplierMasterData.setSourceType(registerVO.getSourceType());
            supplierMasterData.setStatus(SupplierFrozenStatusEnum.NORMAL.getValue());
            // 供应商主数据数据行不需要流程审核
            supplierMasterData.setNeedAudit("0");
            supplierMasterData.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
            // Persists toElsAccount, source type, status and audit fields onto the row inserted by
            // after.
            supplierMasterDataService.updateById(supplierMasterData);
            //4、通过ipaas建立采购方与供应商的关系
            supplierinvokeBaseRpcService.callIPaasInterface(getIpaaSRelationData(supplierMasterData.getElsAccount(), elsEnterpriseInfo.getElsAccount()), "valueAddedApplication", null);
            //5、创建子账号信息
            saveSubAccountInfoRpcNew(registerVO, elsEnterpriseInfo.getElsAccount());
            //6、同步联系人、银行账号、生成组织信息
            saveSupplierContactsInfo(registerVO, supplierMasterData, u8Item);
            saveSupplierBankInfo(supplierMasterData, u8Item);
            saveSupplierOrgInfo(supplierMasterData, u8Item);
            ElsEnterpriseInfoRelationDTO enterpriseInfoRelationDTO = new ElsEnterpriseInfoRelationDTO();
            BeanUtils.copyProperties(elsEnterpriseInfo, enterpriseInfoRelationDTO);
            // Clearing the copied id makes the relation save as a new record instead of reusing
            // the enterprise's id.
            enterpriseInfoRelationDTO.setId(null);
            // Owner is the purchasing tenant and target is the supplier, the reverse of the
            // contact, bank and org rows.
            enterpriseInfoRelationDTO.setElsAccount(supplierMasterData.getElsAccount());
            enterpriseInfoRelationDTO.setToElsAccount(supplierMasterData.getToElsAccount());
            enterpriseInfoRelationDTO.setDeleted(CommonConstant.DEL_FLAG_0);
            // 7、保存供应商企业关系
            supplierinvokeEnterpriseRpcService.saveBatchRelation(Collections.singletonList(enterpriseInfoRelationDTO));
        }
    }

    /**
     * Builds {base:{keyword}, body:{channel, auth, phone, is_person, failIsCreateAccount},
     * currentAccount}.
     */
    private JSONObject getIpaaSData(String companyName, String sourceType,String elsAccount, String phone,String isPerson) {
        JSONObject data = new JSONObject();
        JSONObject base = new JSONObject();
        base.put("keyword", companyName);
        JSONObject body = new JSONObject();
        body.put("channel", sourceType);
        // auth is "1" only when the channel equals BUSINESS_PROMOTION or OPEN_REGISTER; any other
        // value, including null, gives "0".
        String auth = SourceTypeEnum.BUSINESS_PROMOTION.getValue().equals(sourceType)
                || SourceTypeEnum.OPEN_REGISTER.getValue().equals(sourceType) ? "1" : "0";
        body.put("auth", auth);
        body.put("phone", phone);
        body.put("is_person",isPerson);
        // Defaults to "1". A non-blank company setting with the same item code for this account
        // replaces it.
        body.put("failIsCreateAccount", "1");
        ElsCompanySetDTO companySetDTO = invokeBaseRpcService.getElsCompanySetByElsAccountAndItemCode(elsAccount, "failIsCreateAccount");
        if(companySetDTO != null){
            String defaultValue = companySetDTO.getDefaultValue();
            if(StringUtils.isNotBlank(defaultValue)){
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
     * Creates the supplier's first sub-account, admin role, personal settings, password security
     * and tenant record, but only when the account has no sub-accounts yet. After that it always
     * tops up missing default permissions.
     */
    private void saveSubAccountInfoRpcNew(RegisterVO registerVO, String elsAccount) {
        QueryWrapper<ElsSubAccountDTO> wrapper = new QueryWrapper<>();
        wrapper.eq("els_account", elsAccount);
        List<ElsSubAccountDTO> subAccountList = supplierInvokeAccountRpcService.getAllByAccount(elsAccount);
        // If any sub-account already exists, account creation is skipped entirely and only the
        // permission sync below runs.
        if (subAccountList.isEmpty()) {
            ElsSubAccountDTO account = new ElsSubAccountDTO();
            account.setElsAccount(elsAccount);
            account.setSubAccount(StringUtils.isNotBlank(registerVO.getSubAccount()) ? registerVO.getSubAccount() : "1001");
            account.setRealname(registerVO.getContactsName());
            account.setPhone(registerVO.getPhoneNumber());
            account.setStatus(1);
            account.setEmail(registerVO.getEmail());
            // An eight-character random salt. The password is encrypted with a key of the form
            // "<elsAccount>_<subAccount>", for example "S100_1001".
            String salt = ConvertUtils.randomGen(8);
            account.setSalt(salt);
            String password = registerVO.getPassword();
            String passwordEncode = PasswordUtil.encrypt(elsAccount + "_" + account.getSubAccount(), password, salt);
            account.setPassword(passwordEncode);
            account.setDeleted(0);
            // When no image bytes are produced, no avatar is set at all.
            byte[] bytes = ImgCreatorUtil.generateImg(account.getRealname());
            if (null != bytes) {
                String fileName = System.currentTimeMillis() + ".jpg";
                // Example: the dated folder, then a second timestamp glued to "<millis>.jpg" as
                // the stored path.
                String filePath = getFilePath() + File.separator + System.currentTimeMillis() + fileName;
                // Backslashes from a Windows File.separator are turned into forward slashes before
                // upload.
                filePath = filePath.contains("\\") ? filePath.replace("\\", "/") : filePath;
                String avatar = supplierinvokeBaseRpcService.uploadFile(bytes, filePath, fileName);
                // 如果用户上传头像失败,则给他创建一个默认的头像
                if (StrUtil.isEmpty(avatar)) {
                    account.setAvatar("/im/layim-v3.9.6/dist/css/modules/layim/skin/default.png");
                } else {
                    account.setAvatar(supplierinvokeBaseRpcService.getRealPath(avatar, null));
                }
            }
            // 创建默认的管理员角色
            RoleDTO role = new RoleDTO();
            role.setElsAccount(elsAccount);
            role.setRoleName("企业管理员");
            role.setRoleCode("companyAdmin");
            // The role is saved first because addUserWithRole needs its generated id.
            role = supplierInvokeAccountRpcService.saveRole(role);
            // The returned account replaces the local one, so later calls use the saved
            // sub-account value.
            account = supplierInvokeAccountRpcService.addUserWithRole(account, role.getId());
            //保存个人设置信息
            savePersonalSetting(elsAccount, account.getSubAccount());
            // 创建默认密码安全设置
            supplierInvokeAccountRpcService.savePasswordSecurity(elsAccount);
            // 创建默认的企业账号信息
            ElsTenantDTO elsTenant = new ElsTenantDTO();
            elsTenant.setAccountStatus("1");
            elsTenant.setElsAccount(elsAccount);
            elsTenant.setCompanyName(registerVO.getCompanyName());
            elsTenant.setSourceType(registerVO.getSourceType());
            // The tenant record takes its audit users from the saved role.
            elsTenant.setUpdateBy(role.getUpdateBy());
            elsTenant.setCreateBy(role.getCreateBy());
            // Every tenant created here gets the same fixed expiry date.
            elsTenant.setExpiryDate(DateUtil.parseDate("2029-12-31"));
            supplierInvokeAccountRpcService.saveTenant(elsTenant);
        }
        // Defaults come from the current tenant, the purchaser, not from the supplier account.
        List<PermissionDTO> permissionList = supplierInvokeAccountRpcService.selectDefaultWithPurchase(TenantContext.getTenant());
        List<String> ids = supplierInvokeAccountRpcService.listCompanyPermission(elsAccount);
        // Keeps only permissions whose id the supplier lacks, so repeated runs add just the new
        // ones. Example: defaults {p1,p2,p3} with existing {p1} leaves p2 and p3.
        List<PermissionDTO> needAddPermissionList = permissionList.stream().filter(u -> !ids.contains(u.getId())).collect(Collectors.toList());
        if (CollUtil.isNotEmpty(needAddPermissionList)) {
            List<CompanyPermissionDTO> companyPermissions = new ArrayList<>();
            for (PermissionDTO permission : needAddPermissionList) {
                CompanyPermissionDTO companyPermissionDTO = new CompanyPermissionDTO();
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
                companyPermissions.add(companyPermissionDTO);
            }
            if (CollectionUtil.isNotEmpty(companyPermissions)) {
                // Later role links use the list returned by the insert.
                companyPermissions = supplierInvokeAccountRpcService.insertCompanyMenuBatch(companyPermissions);
                // Looked up again because the role made in the first branch is out of scope here,
                // or the account may have existed already. It is created only if missing.
                RoleDTO role = supplierInvokeAccountRpcService.getElsAccountAdminRole(elsAccount);
                if (role == null) {
                    role = new RoleDTO();
                    role.setElsAccount(elsAccount);
                    role.setRoleName("企业管理员");
                    role.setRoleCode("companyAdmin");
                    role = supplierInvokeAccountRpcService.saveRole(role);
                }
                // One role-permission link per inserted company permission, all bound to the admin
                // role.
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

    /**
     * Writes one setting per channel (six in all) for the new sub-account, each with receiving
     * switched off (isReceive 0) and fixed audit users.
     */
    private void savePersonalSetting(String elsAccount, String subaccount) {
        List<String> list = Arrays.asList("EMAIL", "NEWS", "VOICE", "MSG", "WECHAT", "DINGTALK");
        List<PersonalSettingDTO> personalSettings = new ArrayList<>();
        for (String str : list) {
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

    /**
     * Writes contact rows owned by the supplier account (elsAccount) that point back to the
     * purchaser (toElsAccount) and to the master row through headId.
     */
    private void saveSupplierContactsInfo(RegisterVO registerVO, SupplierMasterData data, JSONObject u8Item) {
        List<ElsSubAccountDTO> subAccounts = supplierInvokeAccountRpcService.getAllByAccount(data.getToElsAccount());
        // With no sub-accounts, one contact is built from the registration data: Phone1 as
        // telephone, Fax1 in fbk1 and the contact phone in fbk2.
        if (subAccounts.isEmpty()) {
            SupplierContactsInfo supplierContactsInfo = new SupplierContactsInfo();
            supplierContactsInfo.setName(registerVO.getContactsName());
            supplierContactsInfo.setEmail(registerVO.getEmail());
            supplierContactsInfo.setTelphone(u8Item.getString("Phone1"));
            supplierContactsInfo.setFbk1(u8Item.getString("Fax1"));
            supplierContactsInfo.setFbk2(registerVO.getPhoneNumber());
            // The head and account fields are set after setSysParam, so the values below are what
            // get saved for them.
            SysUtil.setSysParam(supplierContactsInfo, data);
            supplierContactsInfo.setHeadId(data.getId());
            supplierContactsInfo.setToElsAccount(data.getElsAccount());
            supplierContactsInfo.setElsAccount(data.getToElsAccount());
            supplierContactsInfo.setSubAccount(StringUtils.isNotBlank(registerVO.getSubAccount()) ? registerVO.getSubAccount() : "1001");
            supplierContactsInfoService.save(supplierContactsInfo);
        } else {
            List<SupplierContactsInfo> supplierContactsInfoList = new ArrayList<>();
            // Otherwise one contact per existing sub-account, copying its name, phone, email and
            // sub-account.
            for (ElsSubAccountDTO subAccountDTO : subAccounts) {
                SupplierContactsInfo supplierContactsInfo = new SupplierContactsInfo();
                supplierContactsInfo.setName(subAccountDTO.getRealname());
                supplierContactsInfo.setTelphone(subAccountDTO.getPhone());
                supplierContactsInfo.setEmail(subAccountDTO.getEmail());
                SysUtil.setSysParam(supplierContactsInfo, data);
                supplierContactsInfo.setToElsAccount(data.getElsAccount());
                supplierContactsInfo.setElsAccount(data.getToElsAccount());
                supplierContactsInfo.setSubAccount(subAccountDTO.getSubAccount());
                supplierContactsInfo.setHeadId(data.getId());
                supplierContactsInfoList.add(supplierContactsInfo);
            }
            if (!supplierContactsInfoList.isEmpty()) {
                supplierContactsInfoService.saveBatch(supplierContactsInfoList, 2000);
            }
        }
    }

    /**
     * Saves one bank row holding only the source row's PayAccountId, owned by the supplier account
     * like the contacts.
     */
    private void saveSupplierBankInfo(SupplierMasterData data, JSONObject u8Item) {
        SupplierBankInfo bankInfo = new SupplierBankInfo();
        bankInfo.setBankAccount(u8Item.getString("PayAccountId"));
        SysUtil.setSysParam(bankInfo, data);
        bankInfo.setHeadId(data.getId());
        bankInfo.setToElsAccount(data.getElsAccount());
        bankInfo.setElsAccount(data.getToElsAccount());
        supplierBankInfoService.save(bankInfo);
    }

    /**
     * Saves one org row with payment condition, currency and tax code from the source row, using
     * the same owner and target swap as the contacts.
     */
    private void saveSupplierOrgInfo(SupplierMasterData data, JSONObject u8Item) {
        SupplierOrgInfo orgInfo = new SupplierOrgInfo();
        orgInfo.setPayConditionCode(u8Item.getString("PayWayCode"));
        orgInfo.setCurrency(u8Item.getString("MoneyCode"));
        orgInfo.setTaxCode(u8Item.getString("InvoiceTypeId"));
        SysUtil.setSysParam(orgInfo, data);
        orgInfo.setHeadId(data.getId());
        orgInfo.setToElsAccount(data.getElsAccount());
        orgInfo.setElsAccount(data.getToElsAccount());
        supplierOrgInfoService.save(orgInfo);
    }

    /**
     * Reads TenantContext, so it needs a tenant set on the calling thread; in the tasks it is set
     * at their start. With a Unix separator it returns "/files/<tenant>/<yyyyMMdd>".
     */
    private String getFilePath() {
        // 获取当前时间
        LocalDateTime time = LocalDateTime.now();
        // 格式化时间
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyyMMdd");
        // 转化时间格式
        String nowDay = dtf.format(time);
        return File.separator + "files" + File.separator + TenantContext.getTenant() + File.separator + nowDay;
    }
}

package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.CompanyPermissionDTO;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.api.dto.PermissionDTO;
import com.selbelor.modules.account.api.dto.RoleDTO;
import com.selbelor.modules.account.api.dto.RolePermissionDTO;
import com.selbelor.modules.base.api.service.SrmToIPaasRpcService;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoRelationDTO;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.enumerate.SupplierFrozenStatusEnum;
import com.selbelor.modules.supplier.enumerate.SupplierStatusEnum;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeAccountRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeEnterpriseRpcService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.util.PanguSupplierMasterCheckUtils;
import com.selbelor.modules.supplier.util.SupplierPasswordUtils;
import com.selbelor.modules.supplier.vo.RegisterVO;
import com.selbelor.modules.supplier.vo.SupplierMasterDataImportVo;
import com.google.common.collect.Lists;

import jakarta.annotation.Resource;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.BeanUtils;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class SupplierMasterDataServiceImpl extends BaseOpenServiceImpl<SupplierMasterDataMapper, SupplierMasterData, SupplierMasterData> implements SupplierMasterDataService {

    @Resource
    private SupplierMasterDataMapper supplierMasterDataMapper;

    @Resource
    private SupplierInvokeEnterpriseRpcService supplierinvokeEnterpriseRpcService;

    @Lazy
    @Resource
    private SupplierInvokeAccountRpcService supplierInvokeAccountRpcService;

    @Resource
    private PanguSupplierMasterCheckUtils panguSupplierMasterCheckUtils;



    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public Result<?> discoverToUnfamiliar(RegisterVO registerVO) {
        log.info("discoverToUnfamiliar start");
        String elsAccount = TenantContext.getTenant();
        //用户信息
        ElsEnterpriseInfoDTO enterpriseInfo = queryEnterprise(registerVO.getAccount(), registerVO.getCompanyName());
        //采购商企业信息
        ElsEnterpriseInfoDTO pEnterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(elsAccount);
        // A null enterpriseInfo passes this self-check but then throws a NullPointerException on
        // the next line, so a missing enterprise ends the call before anything is written.
        if (enterpriseInfo != null && elsAccount.equals(enterpriseInfo.getElsAccount())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_xOSuJtLRdXW_12e848b2", "不能添加自己为供应商！"));
        }
        // One master-data row per purchaser and supplier pair: a second conversion of the same
        // supplier is rejected here, before any insert or remote call.
        SupplierMasterData masterData = supplierMasterDataMapper.getByAccount(elsAccount, enterpriseInfo.getElsAccount());
        if (masterData != null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_LSTKsWrAEIOKLRdXW_80c3bbe3", "您无需再转，该企业已经是您供应商！"));
        }
        //必确参数是否有值校验
        panguSupplierMasterCheckUtils.checkSupplierMasterParam(elsAccount, 1);
        // Defaults come from the template first; the fields set below overwrite them, so anything
        // the template provides for these fields is replaced.
        SupplierMasterData data = buildDefaultValue(elsAccount, registerVO.getTemplateNumbe(), registerVO.getTemplateVersion());
        data.setElsAccount(elsAccount);
        data.setBusAccount(elsAccount);
        data.setPurchaseName(pEnterpriseInfo != null ? pEnterpriseInfo.getName() : "");
        data.setToElsAccount(enterpriseInfo.getElsAccount());
        data.setSupplierName(enterpriseInfo.getName());
        data.setSourceType(registerVO.getSourceType());
        data.setIsPerson(enterpriseInfo.getIsPerson());
        data.setPersonPhone(enterpriseInfo.getPhone());
        data.setStatus(SupplierFrozenStatusEnum.NORMAL.getValue());
        // 设置模板数据
        data.setTemplateName(registerVO.getTemplateName());
        data.setTemplateNumber(registerVO.getTemplateNumbe());
        data.setTemplateVersion(registerVO.getTemplateVersion());
        data.setTemplateAccount(registerVO.getTemplateAccount());

        // Template values win when present; "0" and "1" are used only when the template left the
        // field empty.
        data.setNeedCoordination(StrUtil.emptyToDefault(data.getNeedCoordination(), "0"));
        data.setNeedAudit(StrUtil.emptyToDefault(data.getNeedAudit(), "1"));
        // needAudit "0" means no audit is required. For any other value an existing audit status
        // is kept and only an empty one becomes AUDIT_NEW.
        if (StrUtil.isNotBlank(data.getNeedAudit()) && "0".equals(data.getNeedAudit())) {
            data.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        } else if (StrUtil.isNotBlank(data.getNeedAudit()) && "1".equals(data.getNeedAudit())) {
            data.setAuditStatus(StrUtil.isNotBlank(data.getAuditStatus()) ? data.getAuditStatus() : AuditStatusEnum.AUDIT_NEW.getValue());
        } else {
            data.setAuditStatus(StrUtil.isNotBlank(data.getAuditStatus()) ? data.getAuditStatus() : AuditStatusEnum.AUDIT_NEW.getValue());
        }
        // 设置为陌生供应商状态
        data.setSupplierStatus(SupplierStatusEnum.UNFAMILIAR_SUPPLIER.getValue());
        // The row must exist before the enterprise relation and contacts are created, because both
        // are built from this entity's accounts.
        supplierMasterDataMapper.insert(data);
        //企业信息关联
        ElsEnterpriseInfoRelationDTO enterpriseInfoRelationDTO = new ElsEnterpriseInfoRelationDTO();
        BeanUtils.copyProperties(enterpriseInfo, enterpriseInfoRelationDTO);
        // The id copied from the enterprise record is cleared so the relation is saved as a new
        // row instead of reusing the enterprise's id.
        enterpriseInfoRelationDTO.setId(null);
        enterpriseInfoRelationDTO.setElsAccount(data.getElsAccount());
        enterpriseInfoRelationDTO.setToElsAccount(data.getToElsAccount());
        enterpriseInfoRelationDTO.setDeleted(CommonConstant.DEL_FLAG_0);
        supplierinvokeEnterpriseRpcService.saveBatchRelation(Arrays.asList(enterpriseInfoRelationDTO));
        //生成子账号前，判断是否已存在子账号，若存在则不再创建，若不存在，则生成子账号
        List<ElsSubAccountDTO> subAccounts = supplierInvokeAccountRpcService.getAllByAccount(enterpriseInfo.getElsAccount());
        // An existing sub-account means the supplier already uses the system: no account or
        // password is generated, existing logins are reused, and only missing sale permissions are
        // added.
        if (subAccounts != null && subAccounts.size() >= 1) {
            for (ElsSubAccountDTO subAccount : subAccounts) {
                sendSMS(pEnterpriseInfo != null ? pEnterpriseInfo.getName() : "", enterpriseInfo.getName(), subAccount);
            }

            // 发送通知
            JSONObject jsonObject = getIpaaSRelationData(elsAccount, enterpriseInfo.getElsAccount());
            SrmToIPaasRpcService srmToIPaasRpcService = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class);
            // The notification is sent inside the transaction; a failure after this call rolls
            // back local rows, but the notification has already gone out.
            srmToIPaasRpcService.callIPaasInterface(jsonObject, "valueAddedApplication",null);
            //生成联系人信息
            saveSupplierContactsInfoBatch(subAccounts, data);
            // 补充供应商缺少的权限
            appendSalePermissionIfNotExist(data.getElsAccount(), enterpriseInfo.getElsAccount());
            log.info("discoverToUnfamiliar end");
            return Result.ok(I18nUtil.translate("i18n__sCbRdXLRWGFrRdXRPIKvHejDWqjRPeyEN_ae54c66c", "转陌生供应商成功！并且该供应商之前已是本系统用户，可用之前账号登入"));
        }
        //如果没有子账号，则进行新增
        registerVO.setPassword(SupplierPasswordUtils.generatePwd(elsAccount));
        registerVO.setIsPerson(enterpriseInfo.getIsPerson());
        registerVO.setPhoneNumber(enterpriseInfo.getPhone());
        saveSubAccountInfo(registerVO, enterpriseInfo.getElsAccount(), false);
        //开通账号
        JSONObject result = getIpaasCreateAccount(registerVO, elsAccount);
        // getBoolean returns a Boolean, so a response without "success" makes this unboxing throw.
        // A reported failure is not an error here: the conversion goes on with the enterprise
        // phone number.
        if (result.getBoolean("success")) {
            ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = JSON.parseObject(result.getJSONObject("data").toJSONString(), ElsEnterpriseInfoDTO.class);
            if (elsEnterpriseInfoDTO != null && StrUtil.isNotBlank(elsEnterpriseInfoDTO.getPhone())) {
                registerVO.setPhoneNumber(elsEnterpriseInfoDTO.getPhone());
            }
        }
        //生成联系人信息
        saveSupplierContactsInfo(registerVO, data);
        //发送通知
        JSONObject jsonObject = getIpaaSRelationData(elsAccount, enterpriseInfo.getElsAccount());
        SrmToIPaasRpcService srmToIPaasRpcService = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class);
        srmToIPaasRpcService.callIPaasInterface(jsonObject, "valueAddedApplication",null);
        return Result.ok(I18nUtil.translate("i18n_alert_sCbRdXLR_6357eaa4", "转陌生供应商成功！"));
    }

    /**
     * Adds the purchaser's default sale permissions that the supplier lacks and grants them to the
     * supplier's admin role, creating that role if none exists. Permissions already held are left
     * alone, so repeat calls add nothing twice.
     */
    private void appendSalePermissionIfNotExist(String elsAccount, String toElsAccount) {
        List<PermissionDTO> salePermissionList = supplierInvokeAccountRpcService.selectDefaultWithPurchase(elsAccount);
        // 供应商已有的权限
        List<String> ids = supplierInvokeAccountRpcService.listCompanyPermission(toElsAccount);
        // contains runs once per default permission over a list, so cost grows with both list
        // sizes; a null list from either call fails here.
        List<PermissionDTO> needAddPermission = salePermissionList.stream().filter(salePermission -> !ids.contains(salePermission.getId())).collect(Collectors.toList());
        if (CollUtil.isNotEmpty(needAddPermission)) {
            List<CompanyPermissionDTO> companyPermissions = new ArrayList<>();
            for (PermissionDTO permission : needAddPermission) {
                CompanyPermissionDTO companyPermission = new CompanyPermissionDTO();
                companyPermission.setId(IdWorker.getIdStr());
                companyPermission.setElsAccount(toElsAccount);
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
                // The returned list replaces the local one, so role links are built from what the
                // insert reports as saved.
                companyPermissions = supplierInvokeAccountRpcService.insertCompanyMenuBatch(companyPermissions);
                // 获取管理员角色
                RoleDTO role = supplierInvokeAccountRpcService.getElsAccountAdminRole(toElsAccount);
                if (null == role) {
                    // 如果没有创建管理员角色
                    role = new RoleDTO();
                    role.setElsAccount(toElsAccount);
                    role.setRoleName("企业管理员");
                    role.setRoleCode("companyAdmin");
                    role = supplierInvokeAccountRpcService.saveRole(role);
                }
                List<RolePermissionDTO> companyPermissionList = Lists.newArrayList();
                for (CompanyPermissionDTO companyPermission : companyPermissions) {
                    RolePermissionDTO rolePermission = new RolePermissionDTO();
                    rolePermission.setElsAccount(toElsAccount);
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
     * Does nothing yet; callers run it once per sub-account with no effect.
     */
    public void sendSMS(String sendCompany, String receiveCompany, ElsSubAccountDTO account) {
    }

    @Override
    public void saveImportData(List<SupplierMasterData> datas) {
        if (datas != null && datas.size() > 0) {
            String tenant = TenantContext.getTenant();
            LoginUserDTO loginUser = SysUtil.getLoginUser();
            String token = null;
            // The token is read while the request thread is still available, because the queue
            // consumer runs without one. Without a current request the exception is ignored and
            // the token stays null.
            try {
                token = SpringContextUtils.getHttpServletRequest().getHeader("X-Access-Token");
            } catch (Exception e) {

            }
            importSupplierMasterData(datas, tenant, loginUser, token);
        }
    }

    public void importSupplierMasterData(List<SupplierMasterData> datas, String tenant, LoginUserDTO loginUser, String token) {
        // Rows are saved before messages are sent so each consumer finds its row by id and can
        // delete it when the import fails. Rows are written in batches of 2000.
        saveBatch(datas, 2000);
        SupplierMasterDataImportVo importVo = null;
        for (SupplierMasterData supplierMasterData : datas) {
            importVo = new SupplierMasterDataImportVo(supplierMasterData, tenant, loginUser, token);
            String infoJson = JSON.toJSONString(importVo);
            // 通过消息队列将数据发送给消费端
            MqUtil.sendMsgByBindingName("supplierImportMsg", tenant, infoJson);
        }
    }

    /**
     * Called by the queue consumer for one imported row. A duplicate supplier or a failed account
     * creation deletes that row and throws. The row was committed in an earlier transaction, so
     * the delete is the only cleanup and has to run before the throw.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void importSupplierMasterDataAsynsDo(SupplierMasterDataImportVo importVo) {
        SupplierMasterData supplierMasterData = importVo.getSupplierMasterData();
        List<ElsEnterpriseInfoDTO> enterpriseInfos = supplierinvokeEnterpriseRpcService.selectList(supplierMasterData.getSupplierName(), supplierMasterData.getIsPerson());
        if (enterpriseInfos != null && enterpriseInfos.size() > 0) {
            // With several enterprises matching the name and person flag, only the first one is
            // used.
            SupplierMasterData data = supplierMasterDataMapper.getByAccount(supplierMasterData.getElsAccount(), enterpriseInfos.get(0).getElsAccount());
            if (data != null) {
                // Two delete methods are used across the failure paths: delById for duplicates and
                // deleteById when account creation fails.
                supplierMasterDataMapper.delById(supplierMasterData.getId());
                throw new ELSBootException("供应商导入失败：已经存在供应商【" + supplierMasterData.getSupplierName() + "】");
            }
            ElsEnterpriseInfoDTO providerInfo = enterpriseInfos.get(0);
            importSupplierMasterDataLastDo(supplierMasterData, providerInfo);
        } else {
            RegisterVO registerVO = new RegisterVO();
            registerVO.setCompanyName(supplierMasterData.getSupplierName());
            registerVO.setPhoneNumber(supplierMasterData.getPersonPhone());
            registerVO.setIsPerson(supplierMasterData.getIsPerson());
            // No enterprise matches, so an account is opened remotely first and then used as the
            // supplier.
            JSONObject result = getIpaasCreateAccount(registerVO, TenantContext.getTenant());
            if (!result.getBoolean("success")) {
                supplierMasterDataMapper.deleteById(supplierMasterData.getId());
                log.error(":::当前登录用户eslAccount:{},没有权限:{}", TenantContext.getTenant(), result.get("message"));
                throw new ELSBootException("供应商导入失败：" + (result.get("message")));
            }

            ElsEnterpriseInfoDTO providerInfo = JSON.parseObject(result.getJSONObject("data").toJSONString(), ElsEnterpriseInfoDTO.class);
            ElsEnterpriseInfoDTO enterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(providerInfo.getElsAccount());
            // The remote call can return an account with no local enterprise record; it is
            // inserted here so later lookups by elsAccount find it.
            if (enterpriseInfo == null) {
                providerInfo.setDeleted(0);
                providerInfo.setIsPerson(supplierMasterData.getIsPerson());
                providerInfo.setPhone(supplierMasterData.getPersonPhone());
                providerInfo.setDataVersion(CommonConstant.STATUS_NO);
                supplierinvokeEnterpriseRpcService.insert(providerInfo);
            }
            // The duplicate check is done again because the new account may already be linked to
            // this purchaser.
            SupplierMasterData data = supplierMasterDataMapper.getByAccount(supplierMasterData.getElsAccount(), providerInfo.getElsAccount());
            if (data != null) {
                supplierMasterDataMapper.delById(supplierMasterData.getId());
                throw new ELSBootException("供应商导入失败：已经存在供应商【" + supplierMasterData.getSupplierName() + "】");
            }
            importSupplierMasterDataLastDo(supplierMasterData, providerInfo);
        }
    }
}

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
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.CompanyPermissionDTO;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.PermissionDTO;
import com.selbelor.modules.account.api.dto.RoleDTO;
import com.selbelor.modules.account.api.dto.RolePermissionDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoRelationDTO;
import com.selbelor.modules.sms.api.dto.SmsMsgDTO;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.enumerate.SupplierFrozenStatusEnum;
import com.selbelor.modules.supplier.enumerate.SupplierStatusEnum;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeAccountRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeEnterpriseRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeMessageRpcService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.util.PanguSupplierMasterCheckUtils;
import com.selbelor.modules.supplier.util.SupplierPasswordUtils;
import com.selbelor.modules.supplier.vo.RegisterVO;
import com.selbelor.modules.supplier.vo.SupplierMasterDataImportVo;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.cloud.stream.function.StreamBridge;
import org.springframework.context.annotation.Lazy;
import org.springframework.messaging.support.MessageBuilder;
import org.springframework.stereotype.Service;

@Service
public class SupplierMasterDataServiceImpl extends BaseOpenServiceImpl<SupplierMasterDataMapper, SupplierMasterData, SupplierMasterData>
        implements SupplierMasterDataService {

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
    @Lazy
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Resource
    private SupplierInvokeMessageRpcService supplierInvokeMessageRpcService;

    @Resource
    private PanguSupplierMasterCheckUtils panguSupplierMasterCheckUtils;


    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public Result<?> discoverToUnfamiliar(RegisterVO registerVO) {
        log.info("discoverToUnfamiliar start");

        String elsAccount = TenantContext.getTenant();

        // 被转化的供应商
        ElsEnterpriseInfoDTO enterpriseInfo = queryEnterprise(registerVO.getAccount(), registerVO.getCompanyName());
        // 发起转化的平台
        ElsEnterpriseInfoDTO pEnterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(elsAccount);
        // 校验
        if (enterpriseInfo != null && elsAccount.equals(enterpriseInfo.getElsAccount())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_xOSuJtLRdXW_12e848b2", "不能添加自己为供应商！"));
        }
        // enterpriseInfo is dereferenced here without a null check, so a lookup that finds no
        // enterprise ends in an exception and the surrounding transaction rolls back before
        // anything is inserted.
        SupplierMasterData masterData = supplierMasterDataMapper.getByAccount(elsAccount, enterpriseInfo.getElsAccount());
        // One master-data row per (elsAccount, supplier elsAccount) pair; a second conversion of
        // the same supplier is rejected before any write.
        if (masterData != null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_LSTKsWrAEIOKLRdXW_80c3bbe3", "您无需再转，该企业已经是您供应商！"));
        }
        // 默认值
        panguSupplierMasterCheckUtils.checkSupplierMasterParam(elsAccount, 1);
        // Template values come from the request; buildDefaultValue may already fill
        // needCoordination, needAudit and auditStatus, which the defaults below only fill when
        // empty.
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
        data.setTemplateName(registerVO.getTemplateName());
        data.setTemplateNumber(registerVO.getTemplateNumbe());
        data.setTemplateVersion(registerVO.getTemplateVersion());
        data.setTemplateAccount(registerVO.getTemplateAccount());
        // Coordination defaults to "0" and audit to "1" only when the template left them empty.
        data.setNeedCoordination(StrUtil.emptyToDefault(data.getNeedCoordination(), "0"));
        data.setNeedAudit(StrUtil.emptyToDefault(data.getNeedAudit(), "1"));
        // needAudit "0" forces the no-audit status; any other value keeps an existing auditStatus
        // or falls back to new-audit, so the last two branches end the same.
        if (StringUtils.isNotBlank(data.getNeedAudit()) && "0".equals(data.getNeedAudit())) {
            data.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        } else if (StringUtils.isNotBlank(data.getNeedAudit()) && "1".equals(data.getNeedAudit())) {
            data.setAuditStatus(StringUtils.isNotBlank(data.getAuditStatus()) ? data.getAuditStatus() : AuditStatusEnum.AUDIT_NEW.getValue());
        } else {
            data.setAuditStatus(StringUtils.isNotBlank(data.getAuditStatus()) ? data.getAuditStatus() : AuditStatusEnum.AUDIT_NEW.getValue());
        }
        // 转陌生供应商单独加个状态
        data.setSupplierStatus(SupplierStatusEnum.UNFAMILIAR_SUPPLIER.getValue());
        // 1 新增供应商
        supplierMasterDataMapper.insert(data);
        // 2 供应商企业关联新增
        ElsEnterpriseInfoRelationDTO enterpriseInfoRelationDTO = new ElsEnterpriseInfoRelationDTO();
        // Copying from the enterprise brings its id along; it is cleared so the relation row gets
        // its own id instead of reusing the enterprise's.
        BeanUtils.copyProperties(enterpriseInfo, enterpriseInfoRelationDTO);
        enterpriseInfoRelationDTO.setId(null);
        enterpriseInfoRelationDTO.setElsAccount(data.getElsAccount());
        enterpriseInfoRelationDTO.setToElsAccount(data.getToElsAccount());
        enterpriseInfoRelationDTO.setDeleted(CommonConstant.DEL_FLAG_0);

        supplierinvokeEnterpriseRpcService.saveBatchRelation(Arrays.asList(enterpriseInfoRelationDTO));

        // 查询供应商账号
        List<ElsSubAccountDTO> subAccounts = supplierInvokeAccountRpcService.getAllByAccount(enterpriseInfo.getElsAccount());
        // 如果存在账号，则发送短信并调用ipaas建立关联
        if (subAccounts != null && (subAccounts == null || subAccounts.size() >= 1)) {
            for (ElsSubAccountDTO subAccount : subAccounts) {
                // pEnterpriseInfo may be null (see purchaseName above), but it is dereferenced
                // here without a check.
                sendSMS(pEnterpriseInfo.getName(), enterpriseInfo.getName(), subAccount);
            }
            //调用ipaas
            supplierinvokeBaseRpcService.callIPaasInterface(getIpaaSRelationData(elsAccount, enterpriseInfo.getElsAccount()), "valueAddedApplication", null);
            //联系人新增
            saveSupplierContactsInfoBatch(subAccounts, data);

            // 销售权限处理
            appendSalePermissionIfNotExist(data.getElsAccount(), enterpriseInfo.getElsAccount());

            log.info("discoverToUnfamiliar end");
            return Result.ok(I18nUtil.translate("i18n__sCbRdXLRWGFrRdXRPIKvHejDWqjRPeyEN_ae54c66c", "转陌生供应商成功！并且该供应商之前已是本系统用户，可用之前账号登入"));
        }
        // 如果该供应商还未注册，帮其创建账号
        // iPaas创建账号
        // 生成组合密码
        registerVO.setPassword(SupplierPasswordUtils.generatePwd(elsAccount));
        registerVO.setIsPerson(enterpriseInfo.getIsPerson());
        registerVO.setPhoneNumber(enterpriseInfo.getPhone());
        saveSubAccountInfo(registerVO, enterpriseInfo.getElsAccount(), false);
        // 企业信息同步
        JSONObject result = getIpaasCreateAccount(registerVO, elsAccount);
        // getBoolean returns a Boolean; a response without "success" unboxes null and throws here.
        if (result.getBoolean("success")) {
            // 添加联系人信息
            ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = JSON.parseObject(result.getJSONObject("data").toJSONString(), ElsEnterpriseInfoDTO.class);
            if (elsEnterpriseInfoDTO != null && StringUtils.isNotBlank(elsEnterpriseInfoDTO.getPhone())) {
                registerVO.setPhoneNumber(elsEnterpriseInfoDTO.getPhone());
            }
        }
        saveSupplierContactsInfo(registerVO, data);

        // Both paths finish with the same relation call, but this path logs no end message.
        supplierinvokeBaseRpcService.callIPaasInterface(getIpaaSRelationData(elsAccount, enterpriseInfo.getElsAccount()), "valueAddedApplication", null);
        return Result.ok(I18nUtil.translate("i18n_alert_sCbRdXLR_6357eaa4", "转陌生供应商成功！"));
    }

    /**
     * 转陌生供应商后，保证默认的销售权限一定有
     *
     * @param elsAccount   发起转化的els_account
     * @param toElsAccount 被转陌生供应商els_account
     */
    private void appendSalePermissionIfNotExist(String elsAccount, String toElsAccount) {
        // Default sale permissions of the initiating account are compared by id with the
        // supplier's existing company permissions, so only missing menus are added and a rerun
        // adds nothing.
        List<PermissionDTO> salePermissionList = supplierInvokeAccountRpcService.selectDefaultWithPurchase(elsAccount);

        // 看目前被转陌生供应商有那些菜单，有就不重复添加了
        List<String> ids = supplierInvokeAccountRpcService.listCompanyPermission(toElsAccount);

        List<PermissionDTO> needAddPermission = salePermissionList.stream()
                .filter(u -> !ids.contains(u.getId())).collect(Collectors.toList());
        if (CollUtil.isNotEmpty(needAddPermission)) {
            List<CompanyPermissionDTO> companyPermissions = new ArrayList<>();
            for (PermissionDTO permission : needAddPermission) {

                CompanyPermissionDTO companyPermission = new CompanyPermissionDTO();
                // Each new company permission gets a fresh id; the permission id links it back to
                // the source menu.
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
            if (CollUtil.isNotEmpty(companyPermissions)) {
                //批量插入企业菜单
                companyPermissions = supplierInvokeAccountRpcService.insertCompanyMenuBatch(companyPermissions);
                //创建管理员角色
                RoleDTO role = supplierInvokeAccountRpcService.getElsAccountAdminRole(toElsAccount);
                // The supplier's admin role is created only if absent; every newly added menu is
                // then granted to that role, whether found or created.
                if (null == role) {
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
                    //创建角色权限
                    supplierInvokeAccountRpcService.batchSaveRolePermission(companyPermissionList);
                }

            }

        }
    }

    /**
     * Type "1" and isDefault "1" are fixed for every message sent here.
     */
    public void sendSMS(String sendCompany, String receiveCompany, ElsSubAccountDTO account) {
        SmsMsgDTO msgVO = new SmsMsgDTO();
        msgVO.setSendCompany(sendCompany);
        msgVO.setReceiveCompany(receiveCompany);
        msgVO.setAccount(account);
        msgVO.setType("1");
        msgVO.setIsDefault("1");
        supplierInvokeMessageRpcService.sendSms(msgVO);
    }

    @Override
    public void saveImportData(List<SupplierMasterData> datas) {
        // Null or empty input returns without touching tenant, user or request.
        if(datas == null || datas.size() <= 0){
            return;
        }

        // 获取当前登录租户
        String tenant = TenantContext.getTenant();
        // 获取当前登录用户
        LoginUser loginUser = SysUtil.getLoginUser();

        String token = null;
        // The token is read on a best-effort basis: outside an HTTP request the lookup fails and
        // token stays null, and the import still proceeds.
        try {
            token = SpringContextUtils.getHttpServletRequest().getHeader("X-Access-Token");
        } catch (Exception e) {
        }

        // 供应商导入逻辑走中台异步处理
        this.importSupplierMasterData(datas, tenant, loginUser, token);
    }

    public void importSupplierMasterData(List<SupplierMasterData> datas, String tenant, LoginUser loginUser, String token) {

        // 导入所有数据
        this.saveBatch(datas, 2000);

        // 封装对象
        SupplierMasterDataImportVo importVo = null;
        for (SupplierMasterData supplierMasterData : datas) {
            importVo = new SupplierMasterDataImportVo(supplierMasterData, tenant, loginUser, token);
            // 记录并发送异步导入消息
            String infoJson = JSON.toJSONString(importVo);
            // Each message gets a fresh key; it is stored with the record and sent as the KEYS
            // header so the message and its record can be correlated.
            String key = IdWorker.getIdStr();
            invokeBaseRpcService.saveRecord(tenant, key, infoJson, "supplierMasterDataImportMessage", "supplierMasterData",
                    "generationImportRegister");

            // StreamBridge is looked up from the context on every iteration rather than injected.
            StreamBridge streamBridge = SpringContextUtils.getBean(StreamBridge.class);
            streamBridge.send("inputSupImport-out-0", MessageBuilder
                    .withPayload(infoJson)
                    .setHeader("KEYS", key)
                    .build());
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void importSupplierMasterDataAsynsDo(SupplierMasterDataImportVo importVo) {
        SupplierMasterData supplierMasterData = importVo.getSupplierMasterData();
        //根据企业名称查询对应平台的供应商
        List<ElsEnterpriseInfoDTO> enterpriseInfos = supplierinvokeEnterpriseRpcService.selectList(supplierMasterData.getSupplierName(), supplierMasterData.getIsPerson());
        // Only the first enterprise that matches by name and person flag is used; further matches
        // are ignored.
        if (enterpriseInfos != null && enterpriseInfos.size() > 0) {
            //判断当前平台与供应商是否有关联关系
            SupplierMasterData data = supplierMasterDataMapper.getByAccount(supplierMasterData.getElsAccount(),
                    enterpriseInfos.get(0).getElsAccount());
            if (data != null) {
                //删除本次导入的数据
                supplierMasterDataMapper.delById(supplierMasterData.getId());
                // 已经存在
                throw new ELSBootException("供应商导入失败：已经存在供应商【" + supplierMasterData.getSupplierName() + "】");
            }
            ElsEnterpriseInfoDTO matchedEnterprise = enterpriseInfos.get(0);

            importSupplierMasterDataLastDo(supplierMasterData, matchedEnterprise);
        } else {
            //根据企业名称在ipass新建账号和在中台入驻企业表，
            RegisterVO registerVO = new RegisterVO();
            registerVO.setCompanyName(supplierMasterData.getSupplierName());
            registerVO.setPhoneNumber(supplierMasterData.getPersonPhone());
            registerVO.setIsPerson(supplierMasterData.getIsPerson());

            // No match means the supplier is unknown, so an account is created under the current
            // tenant from the imported name, phone and person flag.
            JSONObject result = getIpaasCreateAccount(registerVO, TenantContext.getTenant());
            //返回失败时删除本次导入的数据
            if (!result.getBoolean("success")) {
                supplierMasterDataMapper.deleteById(supplierMasterData.getId());
                log.error(":::当前登录用户eslAccount:{},没有权限:{}", TenantContext.getTenant(), result.get("message"));
                throw new ELSBootException("供应商导入失败：" + result.get("message"));
            } else {
                ElsEnterpriseInfoDTO createdEnterprise = JSON.parseObject(result.getJSONObject("data").toJSONString(), ElsEnterpriseInfoDTO.class);
                // A freshly created account may not have an enterprise record in the platform yet;
                // it is inserted only when missing, so reruns do not duplicate it.
                ElsEnterpriseInfoDTO enterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(createdEnterprise.getElsAccount());
                //中台不存在企业表信息
                if (enterpriseInfo == null) {
                    createdEnterprise.setDeleted(0);
                    createdEnterprise.setIsPerson(supplierMasterData.getIsPerson());
                    createdEnterprise.setPhone(supplierMasterData.getPersonPhone());
                    createdEnterprise.setDataVersion(CommonConstant.STATUS_NO);
                    supplierinvokeEnterpriseRpcService.insert(createdEnterprise);
                }
                //判断当前平台与供应商是否有关联关系
                SupplierMasterData data = supplierMasterDataMapper.getByAccount(supplierMasterData.getElsAccount(),
                        createdEnterprise.getElsAccount());
                // The duplicate check repeats after creation because the new account may resolve
                // to an enterprise already linked to this tenant.
                if (data != null) {
                    //删除本次导入的数据
                    supplierMasterDataMapper.delById(supplierMasterData.getId());
                    // 已经存在
                    throw new ELSBootException("供应商导入失败：已经存在供应商【" + supplierMasterData.getSupplierName() + "】");
                }
                importSupplierMasterDataLastDo(supplierMasterData, createdEnterprise);
            }
        }
    }
}

package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;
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
import com.selbelor.common.util.SrmRpcUtil;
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
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.IpaasConfigApiRpcService;
import com.selbelor.modules.base.api.service.SrmToIPaasRpcService;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.supplier.entity.SupplierInvitationCode;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.enumerate.SourceTypeEnum;
import com.selbelor.modules.supplier.enumerate.SupplierInvitationCodeStatusEnum;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeAccountRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeEnterpriseRpcService;
import com.selbelor.modules.supplier.service.SupplierInvitationCodeService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.vo.RegisterMqDataVo;
import com.selbelor.modules.supplier.vo.RegisterVO;
import com.google.common.collect.Lists;

import jakarta.annotation.Resource;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class SupplierMasterDataServiceImpl extends BaseOpenServiceImpl<SupplierMasterDataMapper,SupplierMasterData,SupplierMasterData> implements SupplierMasterDataService {



    private String address = config.get("service.address");

    @Autowired
    private SupplierInvitationCodeService supplierInvitationCodeService;
    @Resource
    private SupplierInvokeEnterpriseRpcService supplierinvokeEnterpriseRpcService;
    @Lazy
    @Resource
    private SupplierInvokeAccountRpcService supplierInvokeAccountRpcService;

    @Resource(name = "srmPoolTaskExecutor")
    private ExecutorService srmPoolTaskExecutor;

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
        if (!SourceTypeEnum.OPEN_REGISTER.getValue().equals(registerVO.getSourceType())) {
            if (invitationCode != null) {
                //更新邀请码状态
                invitationCode.setToElsAccount(elsEnterpriseInfo.getElsAccount());
                invitationCode.setSubAccount("1001");
                invitationCode.setStatus(SupplierInvitationCodeStatusEnum.REGISTERED.getValue());
                supplierInvitationCodeService.updateSupplierInvitationCode(invitationCode);
                //通知ipaas
                SrmToIPaasRpcService srmToIPaasRpcService = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class);
                srmToIPaasRpcService.callIPaasInterface(getIpaaSRelationData(invitationCode.getElsAccount(), elsEnterpriseInfo.getElsAccount()),
                        "enterpriseRelationship", null);
            } else {
                SrmToIPaasRpcService srmToIPaasRpcService = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class);
                srmToIPaasRpcService.callIPaasInterface(getIpaaSRelationData(TenantContext.getTenant(), elsEnterpriseInfo.getElsAccount()),
                        "enterpriseRelationship", null);
            }
        }
        //登记 创建人和修改人
        elsEnterpriseInfo.setCreateBy(account.getCreateBy());
        elsEnterpriseInfo.setUpdateBy(account.getUpdateBy());
        elsEnterpriseInfo.setIsPerson(registerVO.getIsPerson());
        elsEnterpriseInfo.setPhone(registerVO.getPhoneNumber());
        elsEnterpriseInfo.setDataVersion(CommonConstant.STATUS_NO);
        supplierinvokeEnterpriseRpcService.insert(elsEnterpriseInfo);
        registerVO.setCompanyName(elsEnterpriseInfo.getName());
        saveSubAccountInfoYouhua(registerVO, elsEnterpriseInfo.getElsAccount(), account, role);
        account.getId();


        srmPoolTaskExecutor.execute(() -> {
            try {
                LoginUserContext.setUser(dataVo.getLoginUser());
                TenantContext.setTenant(dataVo.getTenant());
                TokenContext.setToken(dataVo.getToken());
            } catch (Exception e) {
                log.error(":::添加好友分组异常:{}",e.getMessage());
            } finally {
                TenantContext.clear();
                LoginUserContext.clear();
                TokenContext.clear();
            }
        });

        //供应商注册成功后发送内部消息
        Map<String, Object> sendMsgInfo = new HashMap<>();
        sendMsgInfo.put("contactsName",registerVO.getContactsName());
        ElsEnterpriseInfoDTO purchaseEnterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(els_account);
        sendMsgInfo.put("purchaseName",purchaseEnterpriseInfo == null ? "" : purchaseEnterpriseInfo.getName());
        sendMsgInfo.put("supplierName",elsEnterpriseInfo.getName());
        sendMsgInfo.put("elsAccount",elsEnterpriseInfo.getElsAccount());
        sendMsgInfo.put("subAccount","1001");
        sendMsgInfo.put("password",registerVO.getPassword());
        sendMsgInfo.put("loginUrl",address + "/user/login");

        String idStr = IdWorker.getIdStr();
        JSONObject jsonObject = JSONObject.parseObject(JSONObject.toJSONString(sendMsgInfo));
        redisUtil.set("sys:message:" + idStr,jsonObject,60*60*48);

        // 通知采方处理
        if(SourceTypeEnum.GENERATION_REGISTER.getValue().equals(registerVO.getSourceType()) || SourceTypeEnum.MALL_REGISTER.getValue().equals(registerVO.getSourceType())) {
            super.sendMessage(els_account, "supplierMasterData", "supplierGenerationRegister", idStr, "registerBusDataServiceImpl", Arrays.asList(elsEnterpriseInfo.getElsAccount()));
        }else{
            super.sendMessage(els_account, "supplierMasterData", "openInviteRegister", idStr, "registerBusDataServiceImpl", Arrays.asList(elsEnterpriseInfo.getElsAccount()));
        }

    }

    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveSubAccountInfoYouhua(RegisterVO registerVO, String elsAccount, ElsSubAccountDTO account, RoleDTO role) {
        //添加个人设置
        savePersonalSetting(elsAccount, account.getSubAccount());
        //登记租户
        ElsTenantDTO elsTenant = new ElsTenantDTO();
        elsTenant.setAccountStatus("1");
        elsTenant.setElsAccount(elsAccount);
        elsTenant.setCompanyName(registerVO.getCompanyName());
        elsTenant.setSourceType(registerVO.getSourceType());
        elsTenant.setUpdateBy(role.getUpdateBy());
        elsTenant.setCreateBy(role.getCreateBy());
        try {
            elsTenant.setExpiryDate(new SimpleDateFormat("yyyy-MM-dd").parse("2029-12-31"));
        } catch (ParseException e) {
            //yyyy-MM-dd 不可能报错
        }
        supplierInvokeAccountRpcService.saveTenant(elsTenant);

        log.info("saveSubAccountInfoYouhua 保存租户{}成功，即将进入查询菜单保存", elsAccount);
        List<PermissionDTO> list;
        if ("1".equals(registerVO.getSourceType())
                || "2".equals(registerVO.getSourceType())) {
            //查询当前采购方菜单数据
            log.info("saveSubAccountInfoYouhua 代注册、邀请注册查询采购:{}菜单权限分配给销售", TenantContext.getTenant());
            list = supplierInvokeAccountRpcService.selectDefaultWithPurchase(TenantContext.getTenant());
        } else {
            String deployWay = SysUtil.getDeployWay();
            if(!"cloud".equals(deployWay)) {
                log.info("saveSubAccountInfoYouhua 代注册、邀请注册查询采购:{}菜单权限分配给销售", TenantContext.getTenant());
                list = supplierInvokeAccountRpcService.selectDefaultWithPurchase(SysUtil.getPurchaseAccount());
            } else {
                Object cachePermission =  redisUtil.get("sys:permissionDefaultData");
                if (cachePermission == null) {
                    list = supplierInvokeAccountRpcService.selectDefaultMenuAndButton();
                    redisUtil.set("sys:permissionDefaultData", JSON.toJSONString(list), 60*10);
                } else {
                    list = JSONArray.parseArray(cachePermission.toString(), PermissionDTO.class);
                }
            }
        }
        if (list != null) {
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

        //平台授权
        if (SourceTypeEnum.OPEN_REGISTER.getValue().equals(registerVO.getSourceType())) {
            BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
            ElsSystemSetDTO elsSystemSetDTO = baseRpcService.getElsSystemSetByElsAccountAndItemCode("100000", "authorizationToPlatform");
            if (elsSystemSetDTO != null) {
                ElsCompanySetDTO elsCompanySetDTO = new ElsCompanySetDTO();
                BeanUtils.copyProperties(elsSystemSetDTO, elsCompanySetDTO);
                elsCompanySetDTO.setSystemId(elsSystemSetDTO.getId());
                elsCompanySetDTO.setElsAccount(elsAccount);
                elsCompanySetDTO.setItemCode("authorizationToPlatform");
                elsCompanySetDTO.setDefaultValue("1");
                elsCompanySetDTO.setDeleted(CommonConstant.DEL_FLAG_0);
                elsCompanySetDTO.setId(null);
                SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).addElsCompanySet(elsCompanySetDTO);
            }
        }

    }

    private Result<?> getAndSaveEnterprise(RegisterVO registerVO) {
        String els_account = null;
        SupplierInvitationCode invitationCode = null;
        if(SourceTypeEnum.INVITE_REGISTER.getValue().equals(registerVO.getSourceType())) {
            invitationCode = supplierInvitationCodeService.getByCode(registerVO.getInvitationCode());
            if (invitationCode == null) {
                return Result.error(I18nUtil.translate( "i18n_alert_PVoSX_35b36452", "邀请码无效"));
            } else {
                if (SupplierInvitationCodeStatusEnum.REGISTERED.getValue().equals(invitationCode.getStatus())) {
                    return Result.error(I18nUtil.translate( "i18n_alert_PVoIqdi_936326c7", "邀请码已被注册"));
                } else if (SupplierInvitationCodeStatusEnum.LOSE_EFFICACY.getValue().equals(invitationCode.getStatus())) {
                    return Result.error(I18nUtil.translate( "i18n_alert_PVoIKX_809a4fff", "邀请码已失效"));
                } else {
                    //判断是否过期
                    SimpleDateFormat dateStr = new SimpleDateFormat("yyyy-MM-dd");
                    String currentTime = dateStr.format(new Date());
                    try {
                        Date date = dateStr.parse(currentTime);
                        if (date.getTime() > invitationCode.getEffectiveDate().getTime()) {
                            //已过期
                            invitationCode.setStatus(SupplierInvitationCodeStatusEnum.LOSE_EFFICACY.getValue());
                            supplierInvitationCodeService.updateSupplierInvitationCode(invitationCode);
                            return Result.error(I18nUtil.translate( "i18n_alert_rPVoIRjXA_a5a69d26", "该邀请码已过有效期！"));
                        }
                    } catch (ParseException e) {
                        //yyyy-MM-dd 不可能报错
                    }
                }
            }
            els_account = invitationCode.getElsAccount();
            TenantContext.setTenant(els_account);
            //赋值模板信息
            registerVO.setTemplateAccount(invitationCode.getTemplateAccount());
            registerVO.setTemplateName(invitationCode.getTemplateName());
            registerVO.setTemplateNumbe(invitationCode.getTemplateNumber());
            registerVO.setTemplateVersion(invitationCode.getTemplateVersion());
        }
        if(SourceTypeEnum.OPEN_REGISTER.getValue().equals(registerVO.getSourceType())
                || SourceTypeEnum.BUSINESS_PROMOTION.getValue().equals(registerVO.getSourceType())) {
            els_account = "100000";
            TenantContext.setTenant("100000");
        }

        if(SourceTypeEnum.GENERATION_REGISTER.getValue().equals(registerVO.getSourceType())) {
            els_account = TenantContext.getTenant();
        }

        SrmToIPaasRpcService srmToIPaasRpcService = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class);
        JSONObject result = srmToIPaasRpcService.callIPaasInterface(getIpaaSData(registerVO.getCompanyName(), registerVO.getSourceType(), els_account, registerVO.getPhoneNumber(), "", registerVO.getIsPerson())
                , "valueAddedApplication",
                SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("get-enterprise-info"));
        if(result.getBoolean("success")) {
            ElsEnterpriseInfoDTO elsEnterpriseInfo = JSONObject.parseObject(result.getJSONObject("data").toJSONString(), ElsEnterpriseInfoDTO.class);
            ElsEnterpriseInfoDTO enterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(elsEnterpriseInfo.getElsAccount());
            if (enterpriseInfo != null) {
                return Result.error(I18nUtil.translate( "i18n_alert_rAEIMKWWWWAEeyL_844104ea", "该企业已存在,SRM企业账号为：") + enterpriseInfo.getElsAccount());
            } else {
                //登记企业
                elsEnterpriseInfo.setDeleted(0);

                //供应商注册默认同步数据
                if(!SourceTypeEnum.OPEN_REGISTER.getValue().equals(registerVO.getSourceType())) {
                    SupplierMasterData data = buildDefaultValueToSupplierMasterData(registerVO);

                    //是否需要协同优先取注册信息，没有的保留默认值
                    data.setNeedCoordination(StrUtil.isNotBlank(registerVO.getNeedCoordination()) ?
                            registerVO.getNeedCoordination() : data.getNeedCoordination());
                    saveSupplierMasterData(elsEnterpriseInfo, registerVO, data, els_account);

                    if (invitationCode != null) {
                        //更新邀请码状态
                        invitationCode.setToElsAccount(elsEnterpriseInfo.getElsAccount());
                        invitationCode.setSubAccount("1001");
                        invitationCode.setStatus(SupplierInvitationCodeStatusEnum.REGISTERED.getValue());
                        supplierInvitationCodeService.updateSupplierInvitationCode(invitationCode);
                        //通知ipaas
                        SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class).callIPaasInterface(getIpaaSRelationData(invitationCode.getElsAccount(), elsEnterpriseInfo.getElsAccount()),
                                "enterpriseRelationship", null);
                    } else {
                        SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class).callIPaasInterface(getIpaaSRelationData(TenantContext.getTenant(), elsEnterpriseInfo.getElsAccount()),
                                "enterpriseRelationship", null);
                    }
                }

                elsEnterpriseInfo.setDataVersion(CommonConstant.STATUS_NO);
                supplierinvokeEnterpriseRpcService.insert(elsEnterpriseInfo);
                registerVO.setCompanyName(elsEnterpriseInfo.getName());
                saveSubAccountInfo(registerVO, elsEnterpriseInfo.getElsAccount(), true);
            }
            return Result.ok(I18nUtil.translate( "i18n_alert_diLRWWRdXAoLWWWWWWWJeyWWWWWGKENwoLWWWWWWW_9b83a5d", "注册成功！ 供应商编码为：[${0}]子账号：1001初始登入密码为：[${1}]", new String[]{elsEnterpriseInfo.getElsAccount(), registerVO.getPassword()}));
        }

        return Result.error(I18nUtil.translate( "i18n_alert_diKm_32bf02b8", "注册失败：") + result.getString("message"));
    }


}

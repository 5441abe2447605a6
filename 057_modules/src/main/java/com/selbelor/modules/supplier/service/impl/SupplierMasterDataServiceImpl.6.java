package com.selbelor.modules.supplier.service.impl;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.ImgCreatorUtil;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.PasswordUtil;
import com.selbelor.common.util.PwVerifyUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsPwComplexityAndMinLenDTO;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.RoleDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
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
import com.selbelor.modules.supplier.util.SupplierPasswordUtils;
import com.selbelor.modules.supplier.vo.RegisterMqDataVo;
import com.selbelor.modules.supplier.vo.RegisterVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Resource;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cloud.stream.function.StreamBridge;
import org.springframework.context.annotation.Lazy;
import org.springframework.messaging.support.MessageBuilder;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.ObjectUtils;

@Service
public class SupplierMasterDataServiceImpl extends BaseOpenServiceImpl<SupplierMasterDataMapper, SupplierMasterData, SupplierMasterData> implements SupplierMasterDataService {

    private static final Logger log = LoggerFactory.getLogger(SupplierMasterDataServiceImpl.class);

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

    @Autowired
    private RedisUtil redisUtil;

    @Override
    public Result<?> getAndSaveEnterpriseYouhua(RegisterVO registerVO) {
        String els_account = null;
        SupplierInvitationCode invitationCode = null;
        if (SourceTypeEnum.INVITE_REGISTER.getValue().equals(registerVO.getSourceType())) {
            invitationCode = this.supplierInvitationCodeService.getByCode(registerVO.getInvitationCode());
            if (invitationCode == null) {
                return Result.error(I18nUtil.translate("i18n_alert_PVoSX_35b36452", "邀请码无效"));
            }
            registerVO.setEmail(invitationCode.getEmail());
            if (SupplierInvitationCodeStatusEnum.REGISTERED.getValue().equals(invitationCode.getStatus())) {
                return Result.error(I18nUtil.translate("i18n_alert_PVoIqdi_936326c7", "邀请码已被注册"));
            }
            if (SupplierInvitationCodeStatusEnum.LOSE_EFFICACY.getValue().equals(invitationCode.getStatus())) {
                return Result.error(I18nUtil.translate("i18n_alert_PVoIKX_809a4fff", "邀请码已失效"));
            }
            // compare today's date (without time) with the code's effective date
            SimpleDateFormat dateStr = new SimpleDateFormat("yyyy-MM-dd");
            String currentTime = dateStr.format(new Date());
            try {
                Date date = dateStr.parse(currentTime);
                if (date.getTime() > invitationCode.getEffectiveDate().getTime()) {
                    invitationCode.setStatus(SupplierInvitationCodeStatusEnum.LOSE_EFFICACY.getValue());
                    this.supplierInvitationCodeService.updateSupplierInvitationCode(invitationCode);
                    return Result.error(I18nUtil.translate("i18n_alert_rPVoIRjXAW_f2e069b", "该邀请码已过有效期！"));
                }
            } catch (ParseException parseException) {
            }
            els_account = invitationCode.getElsAccount();
            TenantContext.setTenant(els_account);

            ElsSubAccountDTO account = supplierInvokeAccountRpcService.getAccount(invitationCode.getElsAccount(), invitationCode.getCreateBy());
            if (account != null) {
                LoginUser loginUser = new LoginUser();
                loginUser.setElsAccount(account.getElsAccount());
                loginUser.setSubAccount(account.getSubAccount());
                loginUser.setId(account.getId());
                loginUser.setRealname(account.getRealname());
                LoginUserContext.setUser(loginUser);
            } else {
                LoginUser loginUser = new LoginUser();
                loginUser.setElsAccount(els_account);
                loginUser.setSubAccount("1001");
                LoginUserContext.setUser(loginUser);
            }
            if ("1".equals(invitationCode.getAppointType())) {
                registerVO.setTemplateAccount(invitationCode.getTemplateAccount());
                registerVO.setTemplateName(invitationCode.getTemplateName());
                registerVO.setTemplateNumbe(invitationCode.getTemplateNumber());
                registerVO.setTemplateVersion(invitationCode.getTemplateVersion());
            }
        }

        String deployWay = SysUtil.getDeployWay();
        if (SourceTypeEnum.OPEN_REGISTER.getValue().equals(registerVO.getSourceType()) || SourceTypeEnum.BUSINESS_PROMOTION.getValue().equals(registerVO.getSourceType())) {
            els_account = "cloud".equals(deployWay) ? "100000" : SysUtil.getPurchaseAccount();
            TenantContext.setTenant(els_account);
            String defaultSubAccount = "100000".equals(els_account) ? "admin" : "1001";
            ElsSubAccountDTO account = this.supplierInvokeAccountRpcService.getAccount(els_account, defaultSubAccount);
            if (account != null) {
                LoginUser loginUser = new LoginUser();
                loginUser.setElsAccount(els_account);
                loginUser.setSubAccount(account.getSubAccount());
                loginUser.setRealname(account.getRealname());
                loginUser.setId(account.getId());
                LoginUserContext.setUser(loginUser);
            } else {
                LoginUser loginUser = new LoginUser();
                loginUser.setElsAccount(els_account);
                loginUser.setSubAccount("1001");
                LoginUserContext.setUser(loginUser);
            }
        }

        if (SourceTypeEnum.GENERATION_REGISTER.getValue().equals(registerVO.getSourceType()) || SourceTypeEnum.MALL_REGISTER.getValue().equals(registerVO.getSourceType())) {
            els_account = TenantContext.getTenant();
        }

        ElsPwComplexityAndMinLenDTO complexityAndMinLen = supplierInvokeAccountRpcService.getComplexityAndMinLen(els_account);
        if ((complexityAndMinLen != null) && StringUtils.isNotBlank(registerVO.getPassword())) {
            PwVerifyUtil.pwComplexityVerify(complexityAndMinLen.getComplexity(), complexityAndMinLen.getMinLength(), registerVO.getPassword());
        }
        JSONObject result = getIpaasCreateAccount(registerVO, els_account);
        if (result.getBoolean("success")) {
            ElsEnterpriseInfoDTO elsEnterpriseInfo = (ElsEnterpriseInfoDTO) JSONObject.parseObject(result.getJSONObject("data").toJSONString(), ElsEnterpriseInfoDTO.class);

            ElsEnterpriseInfoDTO enterpriseInfo = this.supplierinvokeEnterpriseRpcService.getByElsAccount(elsEnterpriseInfo.getElsAccount());
            if (enterpriseInfo != null) {
                log.error("===666==" + I18nUtil.translate("i18n_alert_rAEIMKWWWWAEeyLW_3e09770", "该企业已存在,SRM企业账号为：") + enterpriseInfo.getElsAccount());
                return Result.error(I18nUtil.translate("i18n_alert_rAEIMKWWWWAEeyLW_3e09770", "该企业已存在,SRM企业账号为：") + enterpriseInfo.getElsAccount());
            }
            if (registerVO.getAttachmentDTO() != null) {
                elsEnterpriseInfo.setBusinessLicense(registerVO.getBusinessLicense());
            }
            String supplierMasterDataId = "";
            String templateNumber = "";
            String templateVersion = "";
            if (!SourceTypeEnum.OPEN_REGISTER.getValue().equals(registerVO.getSourceType())) {
                SupplierMasterData data = buildDefaultValueToSupplierMasterData(registerVO);
                data.setNeedCoordination(StringUtils.isNotBlank(registerVO.getNeedCoordination()) ? registerVO.getNeedCoordination() : data.getNeedCoordination());
                saveSupplierMasterData(elsEnterpriseInfo, registerVO, data, els_account);
                supplierMasterDataId = data.getId();
                templateNumber = data.getTemplateNumber();
                templateVersion = data.getTemplateVersion();
                if (SourceTypeEnum.GENERATION_REGISTER.getValue().equals(registerVO.getSourceType()) || SourceTypeEnum.INVITE_REGISTER.getValue().equals(registerVO.getSourceType()) || SourceTypeEnum.MALL_REGISTER.getValue().equals(registerVO.getSourceType())) {
                    saveSupplierContactsInfo(registerVO, data);
                }
            }
            if (SourceTypeEnum.OPEN_REGISTER.getValue().equals(registerVO.getSourceType()) && !"cloud".equals(deployWay)) {
                List<TemplateHeadDTO> templateList = this.supplierinvokeBaseRpcService.getAllByAccountAndType(els_account, "supplierMasterData");
                Assert.notEmpty(templateList, I18nUtil.translate("i18n_alert_VWERWRdXdWFWESWCLWIrW_969a25c1", "请先配置【供应商主数据】业务【默认】模板。"));
                Optional<TemplateHeadDTO> first = templateList.stream().findFirst();
                if (first.isPresent()) {
                    registerVO.setTemplateAccount(first.get().getElsAccount());
                    registerVO.setTemplateVersion(first.get().getTemplateVersion() + "");
                    registerVO.setTemplateName(first.get().getTemplateName());
                    registerVO.setTemplateNumbe(first.get().getTemplateNumber());
                }
                SupplierMasterData data = buildDefaultValueToSupplierMasterData(registerVO);
                data.setNeedCoordination(StringUtils.isNotBlank(registerVO.getNeedCoordination()) ? registerVO.getNeedCoordination() : data.getNeedCoordination());
                saveSupplierMasterData(elsEnterpriseInfo, registerVO, data, els_account);
                saveSupplierContactsInfo(registerVO, data);
            }

            ElsSubAccountDTO account = new ElsSubAccountDTO();
            account.setElsAccount(elsEnterpriseInfo.getElsAccount());
            account.setSubAccount(StringUtils.isNotBlank(registerVO.getSubAccount()) ? registerVO.getSubAccount() : "1001");
            account.setRealname(registerVO.getContactsName());
            account.setFullName(registerVO.getContactsName());
            account.setPhone(registerVO.getPhoneNumber());
            account.setStatus(Integer.valueOf(1));
            account.setEmail(registerVO.getEmail());
            String salt = ConvertUtils.randomGen(8);
            account.setSalt(salt);
            String password = CharSequenceUtil.isEmpty(registerVO.getPassword()) ? SupplierPasswordUtils.generatePwd(account.getElsAccount()) : registerVO.getPassword();

            registerVO.setPassword(password);
            String passwordEncode = PasswordUtil.encrypt(elsEnterpriseInfo.getElsAccount() + "_" + account.getSubAccount(), password, salt);
            account.setPassword(passwordEncode);
            account.setDeleted(Integer.valueOf(0));

            byte[] bytes = ImgCreatorUtil.generateImg(account.getRealname());
            if (null != bytes) {
                String fileName = System.currentTimeMillis() + ".jpg";
                String filePath = getFilePath() + File.separator + System.currentTimeMillis() + fileName;

                if (filePath.contains("\\")) {
                    filePath = filePath.replace("\\", "/");
                }

                String avatar = this.supplierinvokeBaseRpcService.uploadFile(bytes, filePath, fileName);
                log.info("ImgCreatorUtil:{}", avatar);

                if (StrUtil.isEmpty(avatar)) {
                    account.setAvatar("/im/layim-v3.9.6/dist/css/modules/layim/skin/default.png");
                } else {

                    account.setAvatar(this.supplierinvokeBaseRpcService.getRealPath(avatar, null));
                }
            }

            RoleDTO role = new RoleDTO();
            role.setElsAccount(elsEnterpriseInfo.getElsAccount());
            role.setRoleName("企业管理员");
            role.setRoleCode("companyAdmin");
            role = this.supplierInvokeAccountRpcService.saveRole(role);
            account = this.supplierInvokeAccountRpcService.addUserWithRole(account, role.getId());
            saveCertificatedInfo(elsEnterpriseInfo, els_account, registerVO);

            String token = "";
            try {
            	if(!ObjectUtils.isEmpty(SpringContextUtils.getHttpServletRequest())) {
                    token = SpringContextUtils.getHttpServletRequest().getHeader("X-Access-Token");
            	}

            } catch (Exception e) {
            	logger.error("获取token失败，请检查！失败原因：" + e.getMessage());
            } 
            RegisterMqDataVo registerMqDataVo = new RegisterMqDataVo(elsEnterpriseInfo, registerVO, invitationCode, els_account, account, role, TenantContext.getTenant(), SysUtil.getLoginUser(), token);
            String infoJson = JSON.toJSONString(registerMqDataVo);
            String key = IdWorker.getIdStr();
            this.invokeBaseRpcService.saveRecord(els_account, key, infoJson, "registerMessage", "supplierMasterData", "openInviteRegister");
            StreamBridge streamBridge = (StreamBridge) SpringContextUtils.getBean(StreamBridge.class);
            streamBridge.send("inputReg-out-0", 
            		MessageBuilder.withPayload(infoJson).setHeader("KEYS", key).build());

            if (SourceTypeEnum.OPEN_REGISTER.getValue().equals(registerVO.getSourceType()) || SourceTypeEnum.INVITE_REGISTER.getValue().equals(registerVO.getSourceType())) {
                LoginUserContext.clear();
                TenantContext.clear();
            }
            if (SourceTypeEnum.GENERATION_REGISTER.getValue().equals(registerVO.getSourceType()) || SourceTypeEnum.MALL_REGISTER.getValue().equals(registerVO.getSourceType())) {
                Result<Object> r = new Result<>();
                r.setSuccess(true);
                r.setCode(CommonConstant.SC_OK_200);
                r.setMessage(I18nUtil.translate("i18n_alert_diLRWWRdXAoLWWWWWWJeyWWWWWWGKENwoLWWWWW_6b846467", "注册成功！ 供应商编码为：${0} 子账号：1001 初始登入密码为：${1}", new String[]{elsEnterpriseInfo.getElsAccount(),registerVO.getPassword()}));
                Map<String, Object> map = new HashMap<>();
                map.put("id", supplierMasterDataId);
                map.put("elsAccount", els_account);
                map.put("templateAccount", registerVO.getTemplateAccount());
                map.put("templateNumber", templateNumber);
                map.put("templateVersion", templateVersion);
                map.put("toElsAccount", elsEnterpriseInfo.getElsAccount());
                map.put("subAccount", "1001");
                map.put("password", registerVO.getPassword());
                r.setResult(map);
                return r;
            }
            if ((SourceTypeEnum.INVITE_REGISTER.getValue().equals(registerVO.getSourceType())) || (SourceTypeEnum.OPEN_REGISTER.getValue().equals(registerVO.getSourceType()))) {
                this.redisUtil.del(new String[]{"sys:sms:captcha:" + registerVO.getPhoneNumber()});
            }
            if ((SourceTypeEnum.OPEN_REGISTER.getValue().equals(registerVO.getSourceType())) || (SourceTypeEnum.INVITE_REGISTER.getValue().equals(registerVO.getSourceType()))) {
                JSONObject retJson = new JSONObject();
                retJson.put("elsAccount", elsEnterpriseInfo.getElsAccount());
                retJson.put("subAccount", "1001");
                retJson.put("password", registerVO.getPassword());
                return Result.ok(retJson);
            }
            if (SourceTypeEnum.BUSINESS_PROMOTION.getValue().equals(registerVO.getSourceType())) {
                return Result.ok(I18nUtil.translate("i18n_alert_diLRWVDeyLWWWWWWJeyWWWWWWGKENwoLWWWWW_3007b7d8", "注册成功！租户账号为：${0} 子账号：1001 初始登入密码为：${1}", new String[]{elsEnterpriseInfo.getElsAccount(),registerVO.getPassword()}));
            }

            return Result.ok(I18nUtil.translate("i18n_alert_diLRWWRdXAoLWWWWWWJeyWWWWWWGKENwoLWWWWW_6b846467", "注册成功！ 供应商编码为：${0} 子账号：1001 初始登入密码为：${1}", new String[]{elsEnterpriseInfo.getElsAccount(),registerVO.getPassword()}));
        }
        return Result.error(I18nUtil.translate("i18n_alert_diKmW_25225362", "注册失败：") + result.getString("message"));
    }
}

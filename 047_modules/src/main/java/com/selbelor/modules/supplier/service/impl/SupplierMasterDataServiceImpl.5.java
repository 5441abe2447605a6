package com.selbelor.modules.supplier.service.impl;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.ConfigUtil;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.ImgCreatorUtil;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.PasswordUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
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

import jakarta.annotation.Resource;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.ObjectUtils;

@Slf4j
@Service
public class SupplierMasterDataServiceImpl extends BaseOpenServiceImpl<SupplierMasterDataMapper, SupplierMasterData,SupplierMasterData> implements SupplierMasterDataService {

    @Autowired
    private SupplierInvitationCodeService supplierInvitationCodeService;

    @Resource
    private SupplierInvokeBaseRpcService supplierinvokeBaseRpcService;
    @Resource
    private SupplierInvokeEnterpriseRpcService supplierinvokeEnterpriseRpcService;
    @Lazy
    @Resource
    private SupplierInvokeAccountRpcService supplierInvokeAccountRpcService;

    @Autowired
    private RedisUtil redisUtil;

    @Override
    public Result<?> getAndSaveEnterpriseYouhua(RegisterVO registerVO) {

        String els_account = null;
        SupplierInvitationCode invitationCode = null;

        // 通过邀请码注册先设置租户
        if (SourceTypeEnum.INVITE_REGISTER.getValue().equals(registerVO.getSourceType())) {

            invitationCode = supplierInvitationCodeService.getByCode(registerVO.getInvitationCode());
            if (invitationCode == null) {
                return Result.error(I18nUtil.translate("i18n_alert_PVoSX_35b36452","邀请码无效"));
            }
            // The email on the invitation overrides whatever the registrant typed, so the new
            // account is tied to the invited address.
            registerVO.setEmail(invitationCode.getEmail());

            // 已被注册
            if (SupplierInvitationCodeStatusEnum.REGISTERED.getValue().equals(invitationCode.getStatus())) {
                return Result.error(I18nUtil.translate("i18n_alert_PVoIqdi_936326c7","邀请码已被注册"));
            }

            // 已失效
            if (SupplierInvitationCodeStatusEnum.LOSE_EFFICACY.getValue().equals(invitationCode.getStatus())) {
                return Result.error(I18nUtil.translate("i18n_alert_PVoIKX_809a4fff","邀请码已失效"));

            }

            // 有效期是否在当前日期之前
            SimpleDateFormat dateStr = new SimpleDateFormat("yyyy-MM-dd");
            String currentTime = dateStr.format(new Date());
            try {
                Date date = dateStr.parse(currentTime);
                // The current date is parsed back from its "yyyy-MM-dd" form, so it is midnight
                // today; a code whose effective date is any time today still passes, and only
                // dates before today expire it. For example, an effective date of yesterday 23:59
                // is earlier than today 00:00, so the code is marked lost.
                if (date.getTime() > invitationCode.getEffectiveDate().getTime()) {
                    // The expired status is persisted before the error is returned, so later
                    // attempts with this code stop at the lost-efficacy check above instead of
                    // reaching the date comparison.
                    invitationCode.setStatus(SupplierInvitationCodeStatusEnum.LOSE_EFFICACY.getValue());
                    supplierInvitationCodeService.updateSupplierInvitationCode(invitationCode);
                    return Result.error(I18nUtil.translate("i18n_alert_rPVoIRjXAW_f2e069b","该邀请码已过有效期！"));
                }
            } catch (ParseException e) {
            }

            els_account = invitationCode.getElsAccount();
            // The tenant must be set before any lookup or save below, because the template, master
            // data and account calls run in the inviting purchaser's tenant.
            TenantContext.setTenant(els_account);

            // 邀请人账号设置到登录用户中
            ElsSubAccountDTO account = supplierInvokeAccountRpcService.getAccount(invitationCode.getElsAccount(),invitationCode.getCreateBy());
            if (account != null){
                LoginUserDTO loginUser = new LoginUserDTO();
                loginUser.setElsAccount(account.getElsAccount());
                loginUser.setSubAccount(account.getSubAccount());
                loginUser.setId(account.getId());
                loginUser.setRealname(account.getRealname());
                LoginUserContext.setUser(loginUser);
            }else{
                LoginUserDTO loginUser = new LoginUserDTO();
                loginUser.setElsAccount(els_account);
                loginUser.setSubAccount("1001");
                LoginUserContext.setUser(loginUser);
            }

            // 指定模板时使用邀请码上的模板
            if ("1".equals(invitationCode.getAppointType())) {
                registerVO.setTemplateAccount(invitationCode.getTemplateAccount());
                registerVO.setTemplateName(invitationCode.getTemplateName());
                registerVO.setTemplateNumbe(invitationCode.getTemplateNumber());
                registerVO.setTemplateVersion(invitationCode.getTemplateVersion());
            }

        }

        // The deploy mode picks the default purchaser tenant below: in "cloud" mode open and
        // promotion registrations go to account 100000, otherwise to the configured purchase
        // account.
        String deployWay = SysUtil.getDeployWay();

        // 开放注册或招商推广使用默认采购方账号
        if(SourceTypeEnum.OPEN_REGISTER.getValue().equals(registerVO.getSourceType()) || SourceTypeEnum.BUSINESS_PROMOTION.getValue().equals(registerVO.getSourceType())){
            els_account = "cloud".equals(deployWay)?"100000":SysUtil.getPurchaseAccount();
            TenantContext.setTenant(els_account);
            // Account 100000 is looked up under sub-account "admin"; any other purchaser account
            // is looked up under "1001".
            String subAccountName = "100000".equals(els_account) ?"admin":"1001";
            ElsSubAccountDTO account = supplierInvokeAccountRpcService.getAccount(els_account,subAccountName);
            if (account != null){
                LoginUserDTO loginUser = new LoginUserDTO();
                loginUser.setElsAccount(els_account);
                loginUser.setSubAccount(account.getSubAccount());
                loginUser.setRealname(account.getRealname());
                loginUser.setId(account.getId());
                LoginUserContext.setUser(loginUser);
            }else{
                LoginUserDTO loginUser = new LoginUserDTO();
                loginUser.setElsAccount(els_account);
                loginUser.setSubAccount("1001");
                LoginUserContext.setUser(loginUser);
            }
        }

        if (SourceTypeEnum.GENERATION_REGISTER.getValue().equals(registerVO.getSourceType())
        || SourceTypeEnum.MALL_REGISTER.getValue().equals(registerVO.getSourceType())) {
            // Generation and mall registration run inside an existing tenant, so the purchaser
            // account is taken from the current context rather than set here.
            els_account = TenantContext.getTenant();
        }

        // 调用ipaas创建账号
        JSONObject result = getIpaasCreateAccount(registerVO, els_account);

        // Everything from here on depends on the ipaas call succeeding; on failure its message is
        // returned and nothing is saved locally.
        if (result.getBoolean("success")) {
            ElsEnterpriseInfoDTO elsEnterpriseInfo = JSONObject.parseObject(result.getJSONObject("data").toJSONString(), ElsEnterpriseInfoDTO.class);

            // 企业已存在则返回错误
            ElsEnterpriseInfoDTO enterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(elsEnterpriseInfo.getElsAccount());
            // A duplicate is detected only after ipaas has answered, using the account number
            // ipaas returned.
            if (enterpriseInfo != null) {
                log.error("===666==" + I18nUtil.translate("i18n_alert_rAEIMKWWWWAEeyLW_3e09770","该企业已存在,SRM企业账号为：") + enterpriseInfo.getElsAccount());
                return Result.error(I18nUtil.translate("i18n_alert_rAEIMKWWWWAEeyLW_3e09770","该企业已存在,SRM企业账号为：") + enterpriseInfo.getElsAccount());
            }

            if (registerVO.getAttachmentDTO() != null) {
                elsEnterpriseInfo.setBusinessLicense(registerVO.getBusinessLicense());
            }

            String supplierMasterDataId = "";
            String templateNumber = "";
            String templateVersion = "";

            // 非开放注册直接保存供应商主数据
            if (!SourceTypeEnum.OPEN_REGISTER.getValue().equals(registerVO.getSourceType())) {

                // 保存供应商主数据
                SupplierMasterData data = buildDefaultValueToSupplierMasterData(registerVO);

                // 如果用户自选了是否需要协同，优先使用用户选择的
                data.setNeedCoordination(StrUtil.isNotBlank(registerVO.getNeedCoordination()) ? registerVO.getNeedCoordination() : data.getNeedCoordination());

                saveSupplierMasterData(elsEnterpriseInfo, registerVO, data,els_account);
                supplierMasterDataId = data.getId();
                templateNumber = data.getTemplateNumber();
                templateVersion = data.getTemplateVersion();

                if (SourceTypeEnum.GENERATION_REGISTER.getValue().equals(registerVO.getSourceType())
                || SourceTypeEnum.INVITE_REGISTER.getValue().equals(registerVO.getSourceType())
                || SourceTypeEnum.MALL_REGISTER.getValue().equals(registerVO.getSourceType())) {
                    saveSupplierContactsInfo(registerVO, data);
                }
            }


            // 非cloud部署的开放平台注册，使用默认模板
            if (SourceTypeEnum.OPEN_REGISTER.getValue().equals(registerVO.getSourceType()) && !"cloud".equals(deployWay)) {
                List<TemplateHeadDTO> templateList = supplierinvokeBaseRpcService.getAllByAccountAndType(els_account, "supplierMasterData");
                // Assert throws when the template list is null or empty, so an open registration
                // fails until a default supplier master data template exists.
                Assert.notEmpty(templateList, I18nUtil.translate("i18n_alert_VWERWRdXdWFWESWCLWIrW_969a25c1","请先配置【供应商主数据】业务【默认】模板。"));

                Optional<TemplateHeadDTO> first = templateList.stream().findFirst();
                if(first.isPresent()) {
                    registerVO.setTemplateAccount(first.get().getElsAccount());
                    registerVO.setTemplateVersion(first.get().getTemplateVersion() + "");
                    registerVO.setTemplateName(first.get().getTemplateName());
                    registerVO.setTemplateNumbe(first.get().getTemplateNumber());
                }


                // 保存供应商主数据
                SupplierMasterData data = buildDefaultValueToSupplierMasterData(registerVO);

                // 如果用户自选了是否需要协同，优先使用用户选择的
                data.setNeedCoordination(StrUtil.isNotBlank(registerVO.getNeedCoordination()) ? registerVO.getNeedCoordination() : data.getNeedCoordination());


                saveSupplierMasterData(elsEnterpriseInfo, registerVO, data,els_account);
                saveSupplierContactsInfo(registerVO, data);
            }


            ElsSubAccountDTO account = new ElsSubAccountDTO();
            account.setElsAccount(elsEnterpriseInfo.getElsAccount());
            account.setSubAccount(StrUtil.isNotBlank(registerVO.getSubAccount()) ? registerVO.getSubAccount() : "1001");
            account.setRealname(registerVO.getContactsName());
            account.setFullName(registerVO.getContactsName());
            account.setPhone(registerVO.getPhoneNumber());
            //账号状态为启用
            account.setStatus(1);
            account.setEmail(registerVO.getEmail());
            String salt = ConvertUtils.randomGen(8);
            account.setSalt(salt);

            // A blank password gets a generated one; either way the final password is written back
            // to registerVO, because it is checked and returned to the caller below.
            String password = CharSequenceUtil.isEmpty(registerVO.getPassword())?SupplierPasswordUtils.generatePwd(account.getElsAccount()):registerVO.getPassword();

            registerVO.setPassword(password);

            // The strength check uses the configured purchase account's rules, not the new
            // supplier's account.
            String checkResult = PasswordUtil.checkPassword(ConfigUtil.getPurchaseAccount(), registerVO.getPassword());
            if(StrUtil.isNotBlank(checkResult)){
                throw new ELSBootException(checkResult);
            }

            // The hash is keyed by "elsAccount_subAccount" plus the random 8-character salt, so
            // the sub-account must be final before this line.
            String passwordEncode = PasswordUtil.encrypt(elsEnterpriseInfo.getElsAccount()+"_"+account.getSubAccount(), password, salt);
            account.setPassword(passwordEncode);
            account.setDeleted(0);

            byte[] bytes = ImgCreatorUtil.generateImg(account.getRealname());
            if (null != bytes) {
                // The file path puts a second timestamp before the file name, so the name looks
                // like "<millis><millis>.jpg"; the two readings can differ.
                String fileName = System.currentTimeMillis() + ".jpg";
                String filePath = getFilePath() + File.separator + System.currentTimeMillis() + fileName;
                // Backslashes are turned into forward slashes so the upload path is the same on
                // every platform.
                if (filePath.contains("\\")) {
                    filePath = filePath.replace("\\", "/");
                }
                String avatar = supplierinvokeBaseRpcService.uploadFile(bytes, filePath, fileName);
                log.info("ImgCreatorUtil:{}", avatar);
                // An empty upload result falls back to the bundled default avatar; when no image
                // bytes are produced at all, no avatar is set.
                if (StrUtil.isEmpty(avatar)) {
                    account.setAvatar("/im/layim-v3.9.6/dist/css/modules/layim/skin/default.png");
                } else {
                    account.setAvatar(supplierinvokeBaseRpcService.getRealPath(avatar, null));
                }
            }
            RoleDTO role = new RoleDTO();
            role.setElsAccount(elsEnterpriseInfo.getElsAccount());
            role.setRoleName("企业管理员");
            role.setRoleCode("companyAdmin");

            // The saved role is reassigned because its generated id is needed to attach the new
            // user to it.
            role = supplierInvokeAccountRpcService.saveRole(role);

            account = supplierInvokeAccountRpcService.addUserWithRole(account, role.getId());

            saveCertificatedInfo(elsEnterpriseInfo, els_account, registerVO);


            String token = "";
            try {
                // Registration can run with no HTTP request present; a missing token is left empty
                // and only logged, so the MQ message is still sent.
                if (!ObjectUtils.isEmpty(SpringContextUtils.getHttpServletRequest())) {
                    token = SpringContextUtils.getHttpServletRequest().getHeader("X-Access-Token");
                }
            } catch (Exception e) {
                log.error("获取token失败，请检查！失败原因：" + e.getMessage());
            }

            //发送MQ通知其他服务创建数据
            RegisterMqDataVo registerMqDataVo = new RegisterMqDataVo(elsEnterpriseInfo, registerVO, invitationCode, els_account, account, role, TenantContext.getTenant(), SysUtil.getLoginUser(), token);
            String infoJson = JSON.toJSONString(registerMqDataVo);
            MqUtil.sendMsgByBindingName("registerMsg", els_account, infoJson);
            // Only open and invite registration clear the contexts they set here; promotion
            // registration leaves its tenant and user in place, and generation or mall
            // registration keep the caller's context.
            if( SourceTypeEnum.OPEN_REGISTER.getValue().equals(registerVO.getSourceType()) || SourceTypeEnum.INVITE_REGISTER.getValue().equals(registerVO.getSourceType())){
                //清除租户上下文
                LoginUserContext.clear();
                TenantContext.clear();
            }

            // 生成注册或商城注册，返回主数据信息
            if (SourceTypeEnum.GENERATION_REGISTER.getValue().equals(registerVO.getSourceType())|| SourceTypeEnum.MALL_REGISTER.getValue().equals(registerVO.getSourceType())) {
                // Generation and mall registration return the new master data keys and the initial
                // login details, so the caller can open the record directly.
                Result<Object> r = new Result<>();
                r.setSuccess(true);
                r.setCode(CommonConstant.SC_OK_200);
                r.setMessage(I18nUtil.translate("i18n_alert_diLRWWRdXAoLWWWWWWJeyWWWWWWGKENwoLWWWWW_6b846467","注册成功！ 供应商编码为：${0} 子账号：1001 初始登入密码为：${1}",new String[]{elsEnterpriseInfo.getElsAccount(), registerVO.getPassword()}));
                Map<String, Object> map = new HashMap<String, Object>();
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

            // 邀请注册或开放注册，清除短信验证码
            if (SourceTypeEnum.INVITE_REGISTER.getValue().equals(registerVO.getSourceType())
                    || SourceTypeEnum.OPEN_REGISTER.getValue().equals(registerVO.getSourceType())) {

                // The SMS captcha is deleted only after a successful registration, so a failed
                // attempt can retry with the same code.
                redisUtil.del(new String[] {"sys:sms:captcha:" + registerVO.getPhoneNumber()});
            }


            if (SourceTypeEnum.OPEN_REGISTER.getValue().equals(registerVO.getSourceType())
                    || SourceTypeEnum.INVITE_REGISTER.getValue().equals(registerVO.getSourceType())) {
                JSONObject retJson = new JSONObject();
                retJson.put("elsAccount", elsEnterpriseInfo.getElsAccount());
                retJson.put("subAccount", "1001");
                retJson.put("password", registerVO.getPassword());
                return Result.ok(retJson);
            } else if (SourceTypeEnum.BUSINESS_PROMOTION.getValue().equals(registerVO.getSourceType())) {
                return Result.ok(I18nUtil.translate("i18n_alert_diLRWVDeyLWWWWWWJeyWWWWWWGKENwoLWWWWW_3007b7d8","注册成功！租户账号为：${0} 子账号：1001 初始登入密码为：${1}",new String[]{elsEnterpriseInfo.getElsAccount(), registerVO.getPassword()}));
            }

            return Result.ok(I18nUtil.translate("i18n_alert_diLRWWRdXAoLWWWWWWJeyWWWWWWGKENwoLWWWWW_6b846467","注册成功！ 供应商编码为：${0} 子账号：1001 初始登入密码为：${1}",new String[]{elsEnterpriseInfo.getElsAccount(), registerVO.getPassword()}));
        } else {
            return Result.error(I18nUtil.translate("i18n_alert_diKmW_25225362","注册失败：")+result.getString("message"));
        }
    }
}

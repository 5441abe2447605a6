package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.util.StrUtil;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.service.SrmToIPaasRpcService;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.supplier.entity.SupplierInvitationCode;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.enumerate.SourceTypeEnum;
import com.selbelor.modules.supplier.enumerate.SupplierInvitationCodeStatusEnum;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeAccountRpcService;
import com.selbelor.modules.supplier.service.SupplierInvitationCodeService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.util.PanguSupplierMasterCheckUtils;
import com.selbelor.modules.supplier.vo.RegisterVO;

import jakarta.annotation.Resource;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class SupplierMasterDataServiceImpl extends BaseOpenServiceImpl<SupplierMasterDataMapper, SupplierMasterData, SupplierMasterData> implements SupplierMasterDataService {

    @Resource
    private SupplierMasterDataMapper supplierMasterDataMapper;
    @Autowired
    private SupplierInvitationCodeService supplierInvitationCodeService;
    @Lazy
    @Resource
    private SupplierInvokeAccountRpcService supplierInvokeAccountRpcService;
    @Resource
    private PanguSupplierMasterCheckUtils panguSupplierMasterCheckUtils;

    @Override
    public Result<?> inviteAndGenerationBuildSupplier(RegisterVO registerVO, ElsEnterpriseInfoDTO elsEnterpriseInfoDTO) {
        // Stays null for a source type outside invite, generation and mall, so the lookup and save
        // below then run without a buyer account.
        String els_account = null;
        SupplierInvitationCode invitationCode = null;
        // 是否「邀请注册，验证邀请码是否有效开始 」
        if (SourceTypeEnum.INVITE_REGISTER.getValue().equals(registerVO.getSourceType())) {
            invitationCode = supplierInvitationCodeService.getByCode(registerVO.getInvitationCode());
            if (invitationCode == null) {
                return Result.error(I18nUtil.translate("i18n_alert_PVoSX_35b36452","邀请码无效"));
            }
            // The email on the invitation code replaces the submitted email even when the code
            // turns out to be registered, expired or lapsed.
            registerVO.setEmail(invitationCode.getEmail());
            if (SupplierInvitationCodeStatusEnum.REGISTERED.getValue().equals(invitationCode.getStatus())) {
                return Result.error(I18nUtil.translate("i18n_alert_PVoIqdi_936326c7","邀请码已被注册"));
            }
            if (SupplierInvitationCodeStatusEnum.LOSE_EFFICACY.getValue().equals(invitationCode.getStatus())) {
                return Result.error(I18nUtil.translate("i18n_alert_PVoIKX_809a4fff","邀请码已失效"));
            }
            // Truncating today to a yyyy-MM-dd midnight makes the code valid through its whole
            // effective date; it expires only once the current day is later than the stored
            // effective date.
            SimpleDateFormat dateStr = new SimpleDateFormat("yyyy-MM-dd");
            String currentTime = dateStr.format(new Date());
            try {
                Date date = dateStr.parse(currentTime);
                // Once the date has passed, the code is marked LOSE_EFFICACY and saved before the
                // error is returned, so later attempts fail on the status check instead of
                // comparing dates again.
                if (date.getTime() > invitationCode.getEffectiveDate().getTime()) {
                    invitationCode.setStatus(SupplierInvitationCodeStatusEnum.LOSE_EFFICACY.getValue());
                    supplierInvitationCodeService.updateSupplierInvitationCode(invitationCode);
                    return Result.error(I18nUtil.translate("i18n_alert_rPVoIRjXAW_f2e069b","该邀请码已过有效期！"));
                }
            } catch (ParseException ex) {
            }
            els_account = invitationCode.getElsAccount();
            // The tenant is switched to the inviting account here, so every later
            // TenantContext.getTenant() call in this method, including the master-data check and
            // the iPaaS push, uses the inviter.
            TenantContext.setTenant(els_account);
            // Only appoint type "1" carries the invitation's template onto the registration;
            // otherwise whatever template the caller sent is kept.
            if ("1".equals(invitationCode.getAppointType())) {
                registerVO.setTemplateAccount(invitationCode.getTemplateAccount());
                registerVO.setTemplateName(invitationCode.getTemplateName());
                registerVO.setTemplateNumbe(invitationCode.getTemplateNumber());
                registerVO.setTemplateVersion(invitationCode.getTemplateVersion());
            }
        }

        if (SourceTypeEnum.GENERATION_REGISTER.getValue().equals(registerVO.getSourceType())
                || SourceTypeEnum.MALL_REGISTER.getValue().equals(registerVO.getSourceType())) {
            // Generation and mall registrations have no invitation, so the buyer account is the
            // tenant already set on the current context.
            els_account = TenantContext.getTenant();
        }

        //盘古供应商校验
        panguSupplierMasterCheckUtils.checkSupplierMasterParam(TenantContext.getTenant(), 1);

        String supplierMasterDataId = "";
        String templateNumber = "";
        String templateVersion = "";
        String templateAccount = "";

        // An existing record with a non-blank target account is reused as is: nothing is saved,
        // the invitation code is not consumed, and no relationship push or contact and account
        // setup runs.
        SupplierMasterData supplierMasterData = supplierMasterDataMapper.getByAccount(els_account, elsEnterpriseInfoDTO.getElsAccount());
        if (supplierMasterData != null && !StrUtil.isBlank(supplierMasterData.getToElsAccount())) {
            supplierMasterDataId = supplierMasterData.getId();
            templateNumber = supplierMasterData.getTemplateNumber();
            templateVersion = supplierMasterData.getTemplateVersion();
            templateAccount = supplierMasterData.getTemplateAccount();
        } else {
            SupplierMasterData data = this.buildDefaultValueToSupplierMasterData(registerVO);
            data.setNeedCoordination(StrUtil.isNotBlank(registerVO.getNeedCoordination()) ? registerVO.getNeedCoordination() : data.getNeedCoordination());
            // The saved record supplies the id and template fields returned to generation and mall
            // callers below.
            this.saveSupplierMasterData(elsEnterpriseInfoDTO, registerVO, data, els_account);

            supplierMasterDataId = data.getId();
            templateNumber = data.getTemplateNumber();
            templateVersion = data.getTemplateVersion();
            templateAccount = data.getTemplateAccount();

            // The invitation is marked REGISTERED and tied to the supplier only after master data
            // is saved, so a failed save leaves the code reusable.
            if (invitationCode != null) {
                invitationCode.setToElsAccount(elsEnterpriseInfoDTO.getElsAccount());
                // Sub account "1001" is recorded as the registering user on the consumed
                // invitation.
                invitationCode.setSubAccount("1001");
                invitationCode.setStatus(SupplierInvitationCodeStatusEnum.REGISTERED.getValue());
                supplierInvitationCodeService.updateSupplierInvitationCode(invitationCode);

                //向iPaas平台推送交易关系
                SrmToIPaasRpcService srmToIPaasRpcService = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class);
                // The relationship pushed to iPaaS links the inviter's account to the new supplier
                // account.
                srmToIPaasRpcService.callIPaasInterface(this.getIpaaSRelationData(invitationCode.getElsAccount(), elsEnterpriseInfoDTO.getElsAccount()), "enterpriseRelationship", null);
            } else {
                SrmToIPaasRpcService srmToIPaasRpcService = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class);
                srmToIPaasRpcService.callIPaasInterface(this.getIpaaSRelationData(TenantContext.getTenant(), elsEnterpriseInfoDTO.getElsAccount()), "enterpriseRelationship", null);
            }

            List<ElsSubAccountDTO> subAccounts = supplierInvokeAccountRpcService.getAllByAccount(elsEnterpriseInfoDTO.getElsAccount());
            // When the supplier already has sub accounts, each becomes a contact and the sales
            // permission is added if missing; otherwise an account is created from the
            // registration form and one contact is saved from it.
            if (subAccounts != null && subAccounts.size() >= 1) {
                if (SourceTypeEnum.GENERATION_REGISTER.getValue().equals(registerVO.getSourceType()) || SourceTypeEnum.INVITE_REGISTER.getValue().equals(registerVO.getSourceType()) || SourceTypeEnum.MALL_REGISTER.getValue().equals(registerVO.getSourceType())) {
                    this.saveSupplierContactsInfoBatch(subAccounts, data);
                }
                this.appendSalePermissionIfNotExist(els_account, elsEnterpriseInfoDTO.getElsAccount());
            } else {
                // 保存账号信息
                this.saveSubAccountInfoRpcNew(registerVO, elsEnterpriseInfoDTO.getElsAccount());
                if (SourceTypeEnum.GENERATION_REGISTER.getValue().equals(registerVO.getSourceType()) || SourceTypeEnum.INVITE_REGISTER.getValue().equals(registerVO.getSourceType()) || SourceTypeEnum.MALL_REGISTER.getValue().equals(registerVO.getSourceType())) {
                    this.saveSupplierContactsInfo(registerVO, data);
                }
            }
        }

        // Generation and mall callers get the master-data id, buyer account and template fields in
        // the result map; invitation registrations get only the message.
        if (SourceTypeEnum.GENERATION_REGISTER.getValue().equals(registerVO.getSourceType()) || SourceTypeEnum.MALL_REGISTER.getValue().equals(registerVO.getSourceType())) {
            Result<Object> r = new Result<Object>();
            r.setSuccess(true);
            r.setCode(CommonConstant.SC_OK_200);
            r.setMessage(I18nUtil.translate("i18n_alert_diLRWrAEIMKWqjWWWAEeyWWWWEHW_8942e21d","注册成功。该企业已存在，可用SRM企业账号${0}登录!", new String[]{elsEnterpriseInfoDTO.getElsAccount()}));
            Map<String, Object> map = new HashMap<>();
            map.put("id", supplierMasterDataId);
            map.put("elsAccount", els_account);
            map.put("templateAccount", templateAccount);
            map.put("templateNumber", templateNumber);
            map.put("templateVersion", templateVersion);
            r.setResult(map);
            return r;
        } else {
            return Result.ok(I18nUtil.translate("i18n_alert_diLRWrAEIMKWqjWWWAEeyWWWWEHW_8942e21d","注册成功。该企业已存在，可用SRM企业账号${0}登录!", new String[]{elsEnterpriseInfoDTO.getElsAccount()}));
        }

    }

}

package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.supplier.entity.SupplierInvitationCode;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.enumerate.SourceTypeEnum;
import com.selbelor.modules.supplier.enumerate.SupplierInvitationCodeStatusEnum;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeAccountRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.selbelor.modules.supplier.service.SupplierInvitationCodeService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.util.PanguSupplierMasterCheckUtils;
import com.selbelor.modules.supplier.vo.RegisterVO;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * @Description: 供应商注册主数据
 */
@Service
public class SupplierMasterDataServiceImpl extends BaseOpenServiceImpl<SupplierMasterDataMapper, SupplierMasterData, SupplierMasterData> implements SupplierMasterDataService {
    @Resource
    private SupplierMasterDataMapper supplierMasterDataMapper;
    @Autowired
    private SupplierInvitationCodeService supplierInvitationCodeService;
    @Resource
    private SupplierInvokeBaseRpcService supplierinvokeBaseRpcService;
    @Lazy
    @Resource
    private SupplierInvokeAccountRpcService supplierInvokeAccountRpcService;
    @Resource
    private PanguSupplierMasterCheckUtils panguSupplierMasterCheckUtils;


    @Override
    public Result<?> inviteAndGenerationBuildSupplier(RegisterVO registerVO, ElsEnterpriseInfoDTO elsEnterpriseInfoDTO) {
        String els_account=null;
        SupplierInvitationCode invitationCode =null;
        if(SourceTypeEnum.INVITE_REGISTER.getValue().equals(registerVO.getSourceType())){
            invitationCode= supplierInvitationCodeService.getByCode(registerVO.getInvitationCode());
            if(invitationCode==null){
                return Result.error(I18nUtil.translate("i18n_alert_PVoSX_35b36452","邀请码无效"));
            }
            // The email is copied from the invitation before the status checks, so it stays on the
            // request even when the code is then refused.
            registerVO.setEmail(invitationCode.getEmail());
            if(SupplierInvitationCodeStatusEnum.REGISTERED.getValue().equals(invitationCode.getStatus())){
                return Result.error(I18nUtil.translate("i18n_alert_PVoIqdi_936326c7","邀请码已被注册"));
            }
            if(SupplierInvitationCodeStatusEnum.LOSE_EFFICACY.getValue().equals(invitationCode.getStatus())){
                return Result.error(I18nUtil.translate("i18n_alert_PVoIKX_809a4fff","邀请码已失效"));
            }
            // Formatting and reparsing today's date drops the time of day, so a code stays valid
            // through its whole effective date and expires the day after. For example, on the day
            // after the effective date, midnight of today is later than the effective date and the
            // code is marked expired.
            SimpleDateFormat dateStr = new SimpleDateFormat("yyyy-MM-dd");
            String currentTime = dateStr.format(new Date());
            try {
                Date date = dateStr.parse(currentTime);
                if (date.getTime() > invitationCode.getEffectiveDate().getTime()) {
                    // The expired status is saved before returning, so later attempts are refused
                    // by the status check above without repeating the date comparison.
                    invitationCode.setStatus(SupplierInvitationCodeStatusEnum.LOSE_EFFICACY.getValue());
                    supplierInvitationCodeService.updateSupplierInvitationCode(invitationCode);
                    return Result.error(I18nUtil.translate("i18n_alert_rPVoIRjXAW_f2e069b","该邀请码已过有效期！"));
                }
            } catch (ParseException e) {
            }
            els_account=invitationCode.getElsAccount();
            // Later tenant reads come from here: the parameter check and the
            // enterprise-relationship call read this tenant, so it must be set before either.
            TenantContext.setTenant(els_account);
            //指定注册赋值模板
            if("1".equals(invitationCode.getAppointType())){
                registerVO.setTemplateAccount(invitationCode.getTemplateAccount());
                registerVO.setTemplateName(invitationCode.getTemplateName());
                registerVO.setTemplateNumbe(invitationCode.getTemplateNumber());
                registerVO.setTemplateVersion(invitationCode.getTemplateVersion());
            }

        }

        // Generated and mall registrations take the buyer account from the current tenant rather
        // than from an invitation; for other source types that are not invitations it stays null.
        if(SourceTypeEnum.GENERATION_REGISTER.getValue().equals(registerVO.getSourceType())||SourceTypeEnum.MALL_REGISTER.getValue().equals(registerVO.getSourceType())){
            els_account=TenantContext.getTenant();
        }
        panguSupplierMasterCheckUtils.checkSupplierMasterParam(TenantContext.getTenant(), 1);
        String supplierMasterDataId="";
        String templateNumber="";
        String templateVersion="";
        String templateAccount="";

        SupplierMasterData supplierMasterData=supplierMasterDataMapper.getByAccount(els_account,elsEnterpriseInfoDTO.getElsAccount());
        // An existing row counts as already registered only when its target account is filled in;
        // otherwise a fresh row is built and saved as for a new supplier.
        if(supplierMasterData!=null&&!StringUtils.isBlank(supplierMasterData.getToElsAccount())){
            supplierMasterDataId=supplierMasterData.getId();
            templateNumber=supplierMasterData.getTemplateNumber();
            templateVersion=supplierMasterData.getTemplateVersion();
            templateAccount=supplierMasterData.getTemplateAccount();
        }else{
            SupplierMasterData data  = buildDefaultValueToSupplierMasterData(registerVO);
            // A blank coordination flag on the request keeps the default set while building the
            // record.
            data.setNeedCoordination(StringUtils.isNotBlank(registerVO.getNeedCoordination())?registerVO.getNeedCoordination():data.getNeedCoordination());
            saveSupplierMasterData(elsEnterpriseInfoDTO,registerVO, data, els_account);
            supplierMasterDataId=data.getId();
            templateNumber=data.getTemplateNumber();
            templateVersion=data.getTemplateVersion();
            templateAccount=data.getTemplateAccount();
            if(invitationCode!=null){
                // Runs only after the master-data row is saved, so a failure while saving leaves
                // the code unregistered and usable for another attempt.
                invitationCode.setToElsAccount(elsEnterpriseInfoDTO.getElsAccount());
                invitationCode.setSubAccount("1001"); //默认三级管理员账号

                invitationCode.setStatus(SupplierInvitationCodeStatusEnum.REGISTERED.getValue());
                supplierInvitationCodeService.updateSupplierInvitationCode(invitationCode);
                supplierinvokeBaseRpcService.callIPaasInterface(getIpaaSRelationData(invitationCode.getElsAccount(), elsEnterpriseInfoDTO.getElsAccount()), "enterpriseRelationship", null);
            }else{
                supplierinvokeBaseRpcService.callIPaasInterface(getIpaaSRelationData(TenantContext.getTenant(), elsEnterpriseInfoDTO.getElsAccount()), "enterpriseRelationship", null);
            }
            List<ElsSubAccountDTO> subAccounts = supplierInvokeAccountRpcService.getAllByAccount(elsEnterpriseInfoDTO.getElsAccount());
            // With no sub-accounts on the supplier account, one is created from the request and
            // contacts come from the request; otherwise contacts are copied from the existing
            // sub-accounts and sales permission is added for this buyer.
            if(subAccounts == null || subAccounts.size()<1){
                saveSubAccountInfoRpcNew(registerVO, elsEnterpriseInfoDTO.getElsAccount());
                if(SourceTypeEnum.GENERATION_REGISTER.getValue().equals(registerVO.getSourceType())||SourceTypeEnum.INVITE_REGISTER.getValue().equals(registerVO.getSourceType())||SourceTypeEnum.MALL_REGISTER.getValue().equals(registerVO.getSourceType())){
                    saveSupplierContactsInfo(registerVO, data);
                }
            }else{
                if(SourceTypeEnum.GENERATION_REGISTER.getValue().equals(registerVO.getSourceType())||SourceTypeEnum.INVITE_REGISTER.getValue().equals(registerVO.getSourceType())||SourceTypeEnum.MALL_REGISTER.getValue().equals(registerVO.getSourceType())){
                    saveSupplierContactsInfoBatch(subAccounts, data);
                }
                appendSalePermissionIfNotExist(els_account, elsEnterpriseInfoDTO.getElsAccount());
            }
        }
        // Invitation registrations get only a message; generated and mall registrations also
        // receive the master-data id, buyer account and template fields, which stay empty strings
        // when the existing row had none.
        if(!SourceTypeEnum.GENERATION_REGISTER.getValue().equals(registerVO.getSourceType())&&!SourceTypeEnum.MALL_REGISTER.getValue().equals(registerVO.getSourceType())){
            return Result.ok(I18nUtil.translate("i18n_alert_diLRWrAEIMKWqjWWWAEeyWWWWEHW_8942e21d","注册成功。该企业已存在，可用SRM企业账号${0}登录!",new String[]{elsEnterpriseInfoDTO.getElsAccount()}));
        } else {
            Result<Object> r = new Result<>();
            r.setSuccess(true);
            r.setCode(CommonConstant.SC_OK_200);
            r.setMessage(I18nUtil.translate("i18n_alert_diLRWrAEIMKWqjWWWAEeyWWWWEHW_8942e21d","注册成功。该企业已存在，可用SRM企业账号${0}登录!",new String[]{elsEnterpriseInfoDTO.getElsAccount()}));
            Map<String,Object> map = new HashMap<>();
            map.put("id", supplierMasterDataId);
            map.put("elsAccount", els_account);
            map.put("templateAccount", templateAccount);
            map.put("templateNumber", templateNumber);
            map.put("templateVersion", templateVersion);
            r.setResult(map);
            return r;
        }
    }
}

package com.selbelor.modules.supplier.service.impl;
import cn.hutool.core.text.CharSequenceUtil;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.PasswordUtil;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.RoleDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataAndEnterpriseInfoDTO;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeAccountRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.util.SupplierPasswordUtils;
import com.selbelor.modules.supplier.vo.RegisterVO;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;
import java.util.List;
import java.util.Optional;

import javax.annotation.Resource;
import org.apache.commons.lang3.StringUtils;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class SupplierMasterDataServiceImpl extends BaseOpenServiceImpl<SupplierMasterDataMapper, SupplierMasterData, SupplierMasterData> implements SupplierMasterDataService {

    @Resource
    private SupplierInvokeBaseRpcService supplierinvokeBaseRpcService;

    /**
     * Injected lazily, so the proxy is only resolved when an account RPC is first called.
     */
    @Lazy
    @Resource
    private SupplierInvokeAccountRpcService supplierInvokeAccountRpcService;

    /**
     * Copies every enterprise field onto the VO, overwriting existing values even with nulls, and
     * returns the same instance; enterpriseInfo must not be null.
     */
    public SupplierMasterDataVO setPropertiesByEnterpriseInfo(SupplierMasterDataVO supplierMasterDataVO, ElsEnterpriseInfoDTO enterpriseInfo) {
        supplierMasterDataVO.setName(enterpriseInfo.getName());
        supplierMasterDataVO.setPercentileScore(enterpriseInfo.getPercentileScore());
        supplierMasterDataVO.setStaffNumRange(enterpriseInfo.getStaffNumRange());
        supplierMasterDataVO.setFromTime(enterpriseInfo.getFromTime());
        supplierMasterDataVO.setType(enterpriseInfo.getType());
        supplierMasterDataVO.setBondBame(enterpriseInfo.getBondBame());
        supplierMasterDataVO.setMicroEnt(enterpriseInfo.getMicroEnt());
        supplierMasterDataVO.setUsedBondName(enterpriseInfo.getUsedBondName());
        supplierMasterDataVO.setRegNumber(enterpriseInfo.getRegNumber());
        supplierMasterDataVO.setRegCapital(enterpriseInfo.getRegCapital());
        supplierMasterDataVO.setRegInstitute(enterpriseInfo.getRegInstitute());
        supplierMasterDataVO.setRegLocation(enterpriseInfo.getRegLocation());
        supplierMasterDataVO.setIndustry(enterpriseInfo.getIndustry());
        supplierMasterDataVO.setApprovedTime(enterpriseInfo.getApprovedTime());
        supplierMasterDataVO.setUpdateTimes(enterpriseInfo.getUpdateTimes());
        supplierMasterDataVO.setSocialStaffNum(enterpriseInfo.getSocialStaffNum());
        supplierMasterDataVO.setTags(enterpriseInfo.getTags());
        supplierMasterDataVO.setTaxNumber(enterpriseInfo.getTaxNumber());
        supplierMasterDataVO.setBusinessScope(enterpriseInfo.getBusinessScope());
        supplierMasterDataVO.setProperty3(enterpriseInfo.getProperty3());
        supplierMasterDataVO.setAlias(enterpriseInfo.getAlias());
        supplierMasterDataVO.setOrgNumber(enterpriseInfo.getOrgNumber());
        supplierMasterDataVO.setRegStatus(enterpriseInfo.getRegStatus());
        supplierMasterDataVO.setEstablishTime(enterpriseInfo.getEstablishTime());
        supplierMasterDataVO.setBondType(enterpriseInfo.getBondType());
        supplierMasterDataVO.setLegalPersonName(enterpriseInfo.getLegalPersonName());
        supplierMasterDataVO.setToTime(enterpriseInfo.getToTime());
        supplierMasterDataVO.setActualCapital(enterpriseInfo.getActualCapital());
        supplierMasterDataVO.setCompanyOrgType(enterpriseInfo.getCompanyOrgType());
        supplierMasterDataVO.setBase(enterpriseInfo.getBase());
        supplierMasterDataVO.setArea(enterpriseInfo.getArea());
        supplierMasterDataVO.setCountry(enterpriseInfo.getCountry());
        supplierMasterDataVO.setCreditCode(enterpriseInfo.getCreditCode());
        supplierMasterDataVO.setHistoryNames(enterpriseInfo.getHistoryNames());
        supplierMasterDataVO.setHistoryNameList(enterpriseInfo.getHistoryNameList());
        supplierMasterDataVO.setBondNum(enterpriseInfo.getBondNum());
        supplierMasterDataVO.setRegCapitalCurrency(enterpriseInfo.getRegCapitalCurrency());
        supplierMasterDataVO.setActualCapitalCurrency(enterpriseInfo.getActualCapitalCurrency());
        supplierMasterDataVO.setEmail(enterpriseInfo.getEmail());
        supplierMasterDataVO.setWebsiteList(enterpriseInfo.getWebsiteList());
        supplierMasterDataVO.setPhoneNumber(enterpriseInfo.getPhoneNumber());
        supplierMasterDataVO.setRevokeDate(enterpriseInfo.getRevokeDate());
        supplierMasterDataVO.setRevokeReason(enterpriseInfo.getRevokeReason());
        supplierMasterDataVO.setCancelDate(enterpriseInfo.getCancelDate());
        supplierMasterDataVO.setCancelReason(enterpriseInfo.getCancelReason());
        supplierMasterDataVO.setCity(enterpriseInfo.getCity());
        supplierMasterDataVO.setDistrict(enterpriseInfo.getDistrict());
        supplierMasterDataVO.setCategory(enterpriseInfo.getCategory());
        supplierMasterDataVO.setCategoryBig(enterpriseInfo.getCategoryBig());
        supplierMasterDataVO.setCategoryMiddle(enterpriseInfo.getCategoryMiddle());
        supplierMasterDataVO.setCategorySmall(enterpriseInfo.getCategorySmall());
        supplierMasterDataVO.setRegisterDate(enterpriseInfo.getRegisterDate());
        supplierMasterDataVO.setBusinessLicense(enterpriseInfo.getBusinessLicense());
        supplierMasterDataVO.setStaging(enterpriseInfo.getStaging());
        supplierMasterDataVO.setStagingReason(enterpriseInfo.getStagingReason());
        return supplierMasterDataVO;
    }

    /**
     * Same field-by-field copy as the VO overload, for the combined DTO; fields added to one
     * overload must be added to the other as well.
     */
    public SupplierMasterDataAndEnterpriseInfoDTO setPropertiesByEnterpriseInfo(SupplierMasterDataAndEnterpriseInfoDTO supplierMasterDataVO, ElsEnterpriseInfoDTO enterpriseInfo) {
        supplierMasterDataVO.setName(enterpriseInfo.getName());
        supplierMasterDataVO.setPercentileScore(enterpriseInfo.getPercentileScore());
        supplierMasterDataVO.setStaffNumRange(enterpriseInfo.getStaffNumRange());
        supplierMasterDataVO.setFromTime(enterpriseInfo.getFromTime());
        supplierMasterDataVO.setType(enterpriseInfo.getType());
        supplierMasterDataVO.setBondBame(enterpriseInfo.getBondBame());
        supplierMasterDataVO.setMicroEnt(enterpriseInfo.getMicroEnt());
        supplierMasterDataVO.setUsedBondName(enterpriseInfo.getUsedBondName());
        supplierMasterDataVO.setRegNumber(enterpriseInfo.getRegNumber());
        supplierMasterDataVO.setRegCapital(enterpriseInfo.getRegCapital());
        supplierMasterDataVO.setRegInstitute(enterpriseInfo.getRegInstitute());
        supplierMasterDataVO.setRegLocation(enterpriseInfo.getRegLocation());
        supplierMasterDataVO.setIndustry(enterpriseInfo.getIndustry());
        supplierMasterDataVO.setApprovedTime(enterpriseInfo.getApprovedTime());
        supplierMasterDataVO.setUpdateTimes(enterpriseInfo.getUpdateTimes());
        supplierMasterDataVO.setSocialStaffNum(enterpriseInfo.getSocialStaffNum());
        supplierMasterDataVO.setTags(enterpriseInfo.getTags());
        supplierMasterDataVO.setTaxNumber(enterpriseInfo.getTaxNumber());
        supplierMasterDataVO.setBusinessScope(enterpriseInfo.getBusinessScope());
        supplierMasterDataVO.setProperty3(enterpriseInfo.getProperty3());
        supplierMasterDataVO.setAlias(enterpriseInfo.getAlias());
        supplierMasterDataVO.setOrgNumber(enterpriseInfo.getOrgNumber());
        supplierMasterDataVO.setRegStatus(enterpriseInfo.getRegStatus());
        supplierMasterDataVO.setEstablishTime(enterpriseInfo.getEstablishTime());
        supplierMasterDataVO.setBondType(enterpriseInfo.getBondType());
        supplierMasterDataVO.setLegalPersonName(enterpriseInfo.getLegalPersonName());
        supplierMasterDataVO.setToTime(enterpriseInfo.getToTime());
        supplierMasterDataVO.setActualCapital(enterpriseInfo.getActualCapital());
        supplierMasterDataVO.setCompanyOrgType(enterpriseInfo.getCompanyOrgType());
        supplierMasterDataVO.setBase(enterpriseInfo.getBase());
        supplierMasterDataVO.setArea(enterpriseInfo.getArea());
        supplierMasterDataVO.setCountry(enterpriseInfo.getCountry());
        supplierMasterDataVO.setCreditCode(enterpriseInfo.getCreditCode());
        supplierMasterDataVO.setHistoryNames(enterpriseInfo.getHistoryNames());
        supplierMasterDataVO.setHistoryNameList(enterpriseInfo.getHistoryNameList());
        supplierMasterDataVO.setBondNum(enterpriseInfo.getBondNum());
        supplierMasterDataVO.setRegCapitalCurrency(enterpriseInfo.getRegCapitalCurrency());
        supplierMasterDataVO.setActualCapitalCurrency(enterpriseInfo.getActualCapitalCurrency());
        supplierMasterDataVO.setEmail(enterpriseInfo.getEmail());
        supplierMasterDataVO.setWebsiteList(enterpriseInfo.getWebsiteList());
        supplierMasterDataVO.setPhoneNumber(enterpriseInfo.getPhoneNumber());
        supplierMasterDataVO.setRevokeDate(enterpriseInfo.getRevokeDate());
        supplierMasterDataVO.setRevokeReason(enterpriseInfo.getRevokeReason());
        supplierMasterDataVO.setCancelDate(enterpriseInfo.getCancelDate());
        supplierMasterDataVO.setCancelReason(enterpriseInfo.getCancelReason());
        supplierMasterDataVO.setCity(enterpriseInfo.getCity());
        supplierMasterDataVO.setDistrict(enterpriseInfo.getDistrict());
        supplierMasterDataVO.setCategory(enterpriseInfo.getCategory());
        supplierMasterDataVO.setCategoryBig(enterpriseInfo.getCategoryBig());
        supplierMasterDataVO.setCategoryMiddle(enterpriseInfo.getCategoryMiddle());
        supplierMasterDataVO.setCategorySmall(enterpriseInfo.getCategorySmall());
        supplierMasterDataVO.setRegisterDate(enterpriseInfo.getRegisterDate());
        supplierMasterDataVO.setBusinessLicense(enterpriseInfo.getBusinessLicense());
        supplierMasterDataVO.setStaging(enterpriseInfo.getStaging());
        supplierMasterDataVO.setStagingReason(enterpriseInfo.getStagingReason());
        return supplierMasterDataVO;
    }


    /**
     * Runs in one SrmTransaction that rolls back on RuntimeException, so a failing Assert or RPC
     * after the master data is saved undoes the local inserts.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public SupplierMasterData saveAccount(RegisterVO registerVO, String els_account) {
        // When the creation result reports no success, nothing is saved and the method returns
        // null, so callers must handle a null result.
        JSONObject result = getIpaasCreateAccount(registerVO, els_account);
        if (result.getBoolean("success")) {
            // The "data" object of the result is re-read as the enterprise info; its elsAccount,
            // not the els_account argument, owns the new account and role below.
            ElsEnterpriseInfoDTO enterpriseInfo = JSONObject.parseObject(result.getJSONObject("data").toJSONString(), ElsEnterpriseInfoDTO.class);
            //供应商入驻申请
            String supplierMasterDataId = "";
            String templateNumber = "";
            String templateVersion = "";
            // Templates are looked up under the caller's els_account for the "supplierMasterData"
            // business type.
            List<TemplateHeadDTO> templateList = supplierinvokeBaseRpcService.getAllByAccountAndType(els_account, "supplierMasterData");
            // Fails with a translated message when no template is configured, which also rolls
            // back the transaction.
            Assert.notEmpty(templateList, I18nUtil.translate("i18n_alert_VWERWRdXdWFWESWCLWIrW_969a25c1","请先配置【供应商主数据】业务【默认】模板。"));
            // After the non-empty check the first template is always present; only the first is
            // used, so with several templates the list order decides which one applies.
            Optional<TemplateHeadDTO> first = templateList.stream().findFirst();
            if (first.isPresent()) {
                registerVO.setTemplateAccount(first.get().getElsAccount());
                // The template version is stored as text; the empty-string concatenation turns a
                // numeric version such as 3 into "3".
                registerVO.setTemplateVersion("" + first.get().getTemplateVersion());
                registerVO.setTemplateName(first.get().getTemplateName());
                registerVO.setTemplateNumbe(first.get().getTemplateNumber());
            }
            // Template fields must be on registerVO before this call, since the defaults are built
            // from it.
            SupplierMasterData data = buildDefaultValueToSupplierMasterData(registerVO);
            // A blank needCoordination on the request keeps the default from the template instead
            // of overwriting it.
            data.setNeedCoordination(StringUtils.isNotBlank(registerVO.getNeedCoordination()) ? registerVO.getNeedCoordination() : data.getNeedCoordination());
            // The master data is saved before contacts so the contacts can refer to the saved
            // record in data.
            saveSupplierMasterData(enterpriseInfo, registerVO, data, els_account);
            //维护联系人
            saveSupplierContactsInfo(registerVO, data);

            /**
             * 开户
             */
            ElsSubAccountDTO account = new ElsSubAccountDTO();
            account.setElsAccount(enterpriseInfo.getElsAccount());
            // Without a sub-account from the request, the administrator account always gets the
            // sub-account "1001".
            account.setSubAccount(StringUtils.isNotBlank(registerVO.getSubAccount()) ? registerVO.getSubAccount() : "1001");
            account.setRealname(registerVO.getContactsName());
            account.setFullName(registerVO.getContactsName());
            account.setPhone(registerVO.getPhoneNumber());
            account.setStatus(1);
            account.setEmail(registerVO.getEmail());
            // A fresh 8-character salt is generated per account and stored with it; the same salt
            // must be passed to encrypt below, or the stored hash cannot be verified.
            String salt = ConvertUtils.randomGen(8);
            account.setSalt(salt);
            // An empty password is replaced by one generated from the enterprise account, and the
            // chosen value is written back to registerVO so callers can read the plain password
            // after the call.
            String password = CharSequenceUtil.isEmpty(registerVO.getPassword()) ? SupplierPasswordUtils.generatePwd(account.getElsAccount()) : registerVO.getPassword();
            registerVO.setPassword(password);
            // The encryption key combines the enterprise account and sub-account as
            // "account_subAccount", so a login must present the same pair with the same salt;
            // changing the sub-account after this line would leave a hash that no longer matches.
            String passwordEncode = PasswordUtil.encrypt(enterpriseInfo.getElsAccount() + "_" + account.getSubAccount(), password, salt);
            account.setPassword(passwordEncode);
            account.setDeleted(0);
            //获取角色id
            RoleDTO role = new RoleDTO();
            role.setElsAccount(enterpriseInfo.getElsAccount());
            role.setRoleName("企业管理员");
            role.setRoleCode("companyAdmin");
            // The role is saved before the user because addUserWithRole needs the role id returned
            // here; the enterprise administrator role is keyed by roleCode "companyAdmin" under
            // the new enterprise account.
            role = supplierInvokeAccountRpcService.saveRole(role);
            // The returned account is assigned but not read afterwards; the method returns the
            // supplier master data, not the account.
            account = supplierInvokeAccountRpcService.addUserWithRole(account, role.getId());
            return data;
        }
        return null;
    }

}

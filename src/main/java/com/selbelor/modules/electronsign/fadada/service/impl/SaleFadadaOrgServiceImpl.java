/*
 * Keeps a tenant's sale-side organization records for electronic signing and runs their company
 * real-name verification against a remote e-signature service. add and edit fill the company name
 * from master data when asked, reject a second record with the same tenant, business account and
 * company name, and set a client corp id before writing. auth saves the record and makes sure a
 * remote company id exists, found by credit number or created. It then asks for a verification
 * link and either stores the link or marks the record verified. updateAuthStatus later copies the
 * remote verification state into the record. getAuthInfo refreshes identity details, then the
 * member and seal lists, through a separate call utility. Tenant and sub-account come from
 * TenantContext and the logged-in user, so callers need that request context.
 */
package com.selbelor.modules.electronsign.fadada.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.UUIDGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.contract.rpc.service.ContractInvokeMainDataRpcService;
import com.selbelor.modules.electronsign.fadada.constants.SypmFddConstants;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddCreateCompanyDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddGetCompanyDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddResultDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddResultListDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddVerifyCompanyDTO;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaOrg;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaPersonal;
import com.selbelor.modules.electronsign.fadada.mapper.SaleFadadaOrgMapper;
import com.selbelor.modules.electronsign.fadada.mapper.SaleFadadaOrgPsnMapper;
import com.selbelor.modules.electronsign.fadada.mapper.SaleFadadaSealMapper;
import com.selbelor.modules.electronsign.fadada.mapper.SaleFadadaSealPsnMapper;
import com.selbelor.modules.electronsign.fadada.service.FadadaInterfaceService;
import com.selbelor.modules.electronsign.fadada.service.SaleFadadaOrgPsnService;
import com.selbelor.modules.electronsign.fadada.service.SaleFadadaOrgService;
import com.selbelor.modules.electronsign.fadada.service.SaleFadadaPersonalService;
import com.selbelor.modules.electronsign.fadada.service.SaleFadadaSealService;
import com.selbelor.modules.electronsign.fadada.util.EnvTMPUtil;
import com.selbelor.modules.electronsign.fadada.util.FadadaCallUtil;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class SaleFadadaOrgServiceImpl extends BaseServiceImpl<SaleFadadaOrgMapper, SaleFadadaOrg> implements SaleFadadaOrgService {

    /**
     * Used only by getAuthInfo: it sends a JSON string to a named remote operation and returns the
     * parsed JSON reply.
     */
    @Autowired
    private FadadaCallUtil fadadaCallUtil;

    @Autowired
    private ContractInvokeMainDataRpcService contractInvokeMainDataRpcService;

    @Autowired
    private SaleFadadaOrgPsnMapper saleFadadaOrgPsnMapper;
    @Autowired
    private SaleFadadaSealMapper saleFadadaSealMapper;
    @Autowired
    private SaleFadadaSealPsnMapper saleFadadaSealPsnMapper;

    @Autowired
    private SaleFadadaOrgPsnService saleFadadaOrgPsnService;
    @Autowired
    private SaleFadadaSealService saleFadadaSealService;

    /**
     * Carries the company lookup, creation, verification and status calls that auth,
     * fddGetOrCreateCompany, fddCreateCompany and updateAuthStatus depend on.
     */
    @Autowired
    private FadadaInterfaceService fadadaInterfaceService;
    @Autowired
    private SaleFadadaPersonalService saleFadadaPersonalService;
    /**
     * Supplies the notify URL sent with each verification request.
     */
    @Autowired
    private EnvTMPUtil envTMPUtil;

    @Override
    public void add(SaleFadadaOrg saleFadadaOrg) {
        // handleOrgCode runs first so that the duplicate check in saveFlag sees the company name
        // taken from master data, not the submitted one.
        handleOrgCode (saleFadadaOrg);
        saveFlag (saleFadadaOrg);
        baseMapper.insert (saleFadadaOrg);
    }

    public SaleFadadaOrg handleOrgCode(SaleFadadaOrg saleFadadaOrg) {
        // Marks company name, identification type and identification number, as a comma-separated
        // list, as fields the signing side may not edit.
        saleFadadaOrg.setCorpNonEditableInfo ("corpName,corpIdentType,corpIdentNo");
        // With loadingOrg "1" the name is looked up by company code within the current tenant. If
        // no organization is found, the submitted corp name stays as it is.
        if ("1".equals (saleFadadaOrg.getLoadingOrg ())) {
            PurchaseOrganizationInfoDTO organizationInfo = contractInvokeMainDataRpcService.selectByElsAccountAndCode (TenantContext.getTenant (), "companyCode", saleFadadaOrg.getOrgCode ());
            Assert.isTrue (true, I18nUtil.translate ("i18n_alert_RCIH_264a3c82", "公司异常"));
            if (organizationInfo != null) {
                saleFadadaOrg.setCorpName (organizationInfo.getOrgName ());
            }
        }
        return saleFadadaOrg;
    }

    /**
     * Runs only on insert. A record that matches on corp name, business account and tenant stops
     * the insert. Otherwise a fresh UUID becomes clientCorpId, which fddCreateCompany later sends
     * as the remote tpOrgId.
     */
    public void saveFlag(SaleFadadaOrg saleFadadaOrg) {
        QueryWrapper<SaleFadadaOrg> saleFadadaOrgQueryWrapper = new QueryWrapper<> ();
        saleFadadaOrgQueryWrapper.eq ("corp_name", saleFadadaOrg.getCorpName ());
        saleFadadaOrgQueryWrapper.eq ("bus_account", saleFadadaOrg.getBusAccount ());
        saleFadadaOrgQueryWrapper.eq ("els_account", TenantContext.getTenant ());
        if (getOne (saleFadadaOrgQueryWrapper) != null) {
            throw new ELSBootException ("机构【" + saleFadadaOrg.getCorpName () + "】已被创建，不能重复创建");
        } else {
            String corpId = UUIDGenerator.generate ();
            saleFadadaOrg.setClientCorpId (corpId);
        }
    }

    @Override
    public void edit(SaleFadadaOrg saleFadadaOrg) {
        handleOrgCode (saleFadadaOrg);
        editFlag (saleFadadaOrg);
        // Zero affected rows means no row with this id was updated, for example because it was
        // deleted meanwhile, and the user is told to refresh and resubmit.
        int count = baseMapper.updateById (saleFadadaOrg);
        Assert.isTrue (count != 0, I18nUtil.translate ("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById (id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        this.baseMapper.deleteBatchIds (idList);
    }

    @Override
    public SypmFddResultDTO auth(SaleFadadaOrg saleFadadaOrg) {
        // The identification number must be non-null here, because trim is called on it before
        // anything is saved.
        saleFadadaOrg.setCorpIdentNo (saleFadadaOrg.getCorpIdentNo ().trim ());
        // A blank id means the record has not been stored yet, so it goes through add; any other
        // id goes through edit, and both run the duplicate check.
        if (StringUtils.isBlank (saleFadadaOrg.getId ())) {
            this.add (saleFadadaOrg);
        } else {
            this.edit (saleFadadaOrg);
        }
        // Reloads the stored row so that ids, link and status come from the database rather than
        // from the request object.
        SaleFadadaOrg temp = getById (saleFadadaOrg);
        String id = temp.getId ();
        String authUrl = temp.getAuthUrl ();
        String accountId = temp.getOpenUserId ();
        String companyId = temp.getOpenCorpId ();
        // 如果公司Id不存在，创建或者获取一个（可能已存在）
        if (StringUtils.isBlank (companyId)) {
            // fddGetOrCreateCompany also writes the id it obtains back into openCorpId, so later
            // calls skip this branch.
            companyId = fddGetOrCreateCompany (temp);
        }
        // 如果授权已完成，不再继续授权
        String status = temp.getCorpIdentProcessStatus ();
        // Only status "3", which is set when the remote side reports the company already
        // verified, is rejected here. Other statuses go on to a new verification request.
        if (StringUtils.isNotBlank (status) && status.equals ("3")) {
            throw new ELSBootException ("企业已实名");
        }
        // 发起一次企业实名认证
        SypmFddVerifyCompanyDTO fddVerifyCompanyDTO = new SypmFddVerifyCompanyDTO ();
        fddVerifyCompanyDTO.setCompanyId (companyId);
        fddVerifyCompanyDTO.setVerifiedChannel (0);
        fddVerifyCompanyDTO.setVerifiedWay (0);
        // The repeat flag is 1 when no verification link has been stored yet and 2 once a link
        // exists from an earlier call.
        if (StringUtils.isEmpty (authUrl)) {
            fddVerifyCompanyDTO.setIsRepeatVerified (1);
        } else {
            fddVerifyCompanyDTO.setIsRepeatVerified (2);
        }
        // corpIdentMethod must hold a numeric string; parseInt throws NumberFormatException on
        // anything else.
        fddVerifyCompanyDTO.setApplicationType (Integer.parseInt (temp.getCorpIdentMethod ()));
        fddVerifyCompanyDTO.setNotifyUrl (envTMPUtil.getCallBackUrl ("sale"));
        fddVerifyCompanyDTO.setCompanyId (companyId);
        fddVerifyCompanyDTO.setAccountId (accountId);
        fddVerifyCompanyDTO.setIsSendSms (1);
        fddVerifyCompanyDTO.setPageModify (2);

        SypmFddResultDTO resultVerifyCompanyDTO = fadadaInterfaceService.fadadaVerifyCompany (fddVerifyCompanyDTO);
        Integer code = resultVerifyCompanyDTO.getCode ();
        // 企业已完成实名认证
        if (SypmFddConstants.COMPANY_REAL_NAME_VERIFIED_CODE.equals (code)) {
            // Only id and the changed fields are set, so updateById writes just those columns and
            // leaves the rest of the row alone.
            SaleFadadaOrg orgStatus = new SaleFadadaOrg ();
            orgStatus.setId (temp.getId ());
            orgStatus.setCorpIdentProcessStatus ("3");
            orgStatus.setAuthResult ("success");
            updateById (orgStatus);
        }
        // 返回结果不匹配
        else if (!SypmFddConstants.SUCCESS_CODE.equals (code)) {
            throw new ELSBootException (resultVerifyCompanyDTO.getMessage ());
        }
        // 保存实名认证链接
        else {
            // A success reply is expected to carry the verification link under "url" in its data
            // map.
            Map<String, String> data = resultVerifyCompanyDTO.getData ();
            SaleFadadaOrg orgAuthUrl = new SaleFadadaOrg ();
            String url = data.get ("url");
            orgAuthUrl.setId (id);
            orgAuthUrl.setAuthUrl (url);
            baseMapper.updateById (orgAuthUrl);
        }
        return resultVerifyCompanyDTO;
    }



    //region 私有方法

    private String fddGetOrCreateCompany(SaleFadadaOrg temp) {
        // The remote company is looked up by the record's identification number, used as the
        // credit number. The current user's personal record is matched on openUserId, business
        // account, tenant and sub-account, so it needs the login context.
        String corpIdentNo = temp.getCorpIdentNo ();
        SypmFddGetCompanyDTO getCompanyDTO = new SypmFddGetCompanyDTO ();
        getCompanyDTO.setCreditNo (corpIdentNo);
        SypmFddResultListDTO listDTO = fadadaInterfaceService.fadadaGetCompany (getCompanyDTO);
        List<Map<String, String>> data = listDTO.getData ();
        LambdaQueryWrapper<SaleFadadaPersonal> queryWrapper = new LambdaQueryWrapper<> ();
        queryWrapper.eq (SaleFadadaPersonal::getOpenUserId, temp.getOpenUserId ());
        queryWrapper.eq (SaleFadadaPersonal::getBusAccount, temp.getBusAccount ());
        queryWrapper.eq (BaseEntity::getElsAccount, TenantContext.getTenant ());
        queryWrapper.eq (SaleFadadaPersonal::getSubAccount, SysUtil.getLoginUser ().getSubAccount ());
        SaleFadadaPersonal sale = saleFadadaPersonalService.getOne (queryWrapper);
        String companyId;
        if (CollUtil.isNotEmpty (data)) {
            // Remote entries are kept only if their companyName equals the record's corp name
            // exactly; every entry must carry a companyName. Example: two remote companies share
            // the credit number and one matches the name, so that one's id is used and the user is
            // linked to it.
            List<Map<String, String>> filter_temp = data.stream ().filter (item -> item.get ("companyName").equals (temp.getCorpName ())).collect (Collectors.toList ());
            // No name match means the number exists remotely under a different name, and more than
            // one match cannot be resolved; both cases stop with an error instead of choosing a
            // company.
            if (CollUtil.isEmpty (filter_temp)) {
                throw new ELSBootException ("法大大目前已经存在重复的组织机构证件号，并且机构名称与法大大名称不符。请确认公司名称是否正确！");
            } else if (filter_temp.size () > 1) {
                throw new ELSBootException ("法大大目前已经存在重复的组织机构证件号，出现多个公司！目前暂不支持，请联系管理员。");
            } else {
                companyId = filter_temp.get (0).get ("companyId");
                // 将当前用户关联到已存在的公司
                fadadaInterfaceService.fddSalePutPersonCompany (temp, companyId, sale);
            }
        } else {
            // No remote company with this credit number exists yet, so one is created with the
            // current user as administrator.
            companyId = fddCreateCompany (temp, sale);
        }
        // 保存companyId
        SaleFadadaOrg org = new SaleFadadaOrg ();
        org.setId (temp.getId ());
        org.setOpenCorpId (companyId);
        updateById (org);
        return companyId;
    }

    /**
     * Needs a non-null personal record. Its accountType chooses whether the mobile number or the
     * email is sent as the administrator contact, and any other type is refused.
     */
    private String fddCreateCompany(SaleFadadaOrg temp, SaleFadadaPersonal personal) {
        // 创建公司
        String tpOrgId = temp.getClientCorpId ();
        String companyName = temp.getCorpName ();
        SypmFddCreateCompanyDTO createCompanyDTO = new SypmFddCreateCompanyDTO ();
        createCompanyDTO.setCompanyName (companyName);
        createCompanyDTO.setTpOrgId (tpOrgId);
        createCompanyDTO.setAdminName (temp.getUserName ());
        if ("mobile".equals (personal.getAccountType ())) {
            createCompanyDTO.setAdminMobile (personal.getMobile ());
        } else if ("email".equals (personal.getAccountType ())) {
            createCompanyDTO.setAdminEmail (personal.getEmail ());
        } else {
            throw new ELSBootException ("用户注册账号类型异常！请联系管理员。");
        }
        SypmFddResultDTO resultCreateCompany = fadadaInterfaceService.fadadaCreateCompany (createCompanyDTO);
        // Only the success code returns the new id from the reply's data map under "companyId";
        // any other code becomes an exception carrying the remote message.
        if (!SypmFddConstants.SUCCESS_CODE.equals (resultCreateCompany.getCode ())) {
            throw new ELSBootException (resultCreateCompany.getMessage ());
        } else {
            // 返回公司Id
            return (String) resultCreateCompany.getData ().get ("companyId");
        }
    }

    //endregion
    @Override
    public void getAuthInfo(SaleFadadaOrg saleFadadaOrg) {
        JSONObject requestObject = new JSONObject ();

        requestObject.put ("corpIdentNo", saleFadadaOrg.getCorpIdentNo ());
        requestObject.put ("currentAccount", saleFadadaOrg.getBusAccount ());
        // The first call looks the organization up by identification number and returns status
        // fields and openCorpId. The second call then uses that openCorpId, so the order of the
        // two calls matters.
        JSONObject authInfo = fadadaCallUtil.call (requestObject.toJSONString (), "fadada_get_org_auth_info");
        saleFadadaOrg.setAvailableStatus (authInfo.getString ("availableStatus"));
        saleFadadaOrg.setRealnameStatus (authInfo.getString ("identStatus"));
        saleFadadaOrg.setAuthResult (authInfo.getString ("bindingStatus"));
        saleFadadaOrg.setOpenCorpId (authInfo.getString ("openCorpId"));

        requestObject = new JSONObject ();
        requestObject.put ("openCorpId", saleFadadaOrg.getOpenCorpId ());
        requestObject.put ("currentAccount", saleFadadaOrg.getBusAccount ());
        JSONObject identInfo = fadadaCallUtil.call (requestObject.toJSONString (), "fadada_get_org_ident_info");

        // The remote value "legal_rep" is stored as "legalRep"; every other method value is stored
        // exactly as returned.
        if ("legal_rep".equals (identInfo.getString ("corpIdentMethod"))) {
            saleFadadaOrg.setCorpIdentMethod ("legalRep");
        } else {
            saleFadadaOrg.setCorpIdentMethod (identInfo.getString ("corpIdentMethod"));
        }
        // Both corpIdentInfo and corpIdentInfoExtend must be present in the reply, since fields
        // are read from them without checks.
        JSONObject corpIdentInfo = identInfo.getJSONObject ("corpIdentInfo");
        saleFadadaOrg.setCorpName (corpIdentInfo.getString ("corpName"));
        saleFadadaOrg.setCorpIdentType (corpIdentInfo.getString ("corpIdentType"));
        saleFadadaOrg.setCorpIdentNo (corpIdentInfo.getString ("corpIdentNo"));
        saleFadadaOrg.setLegalRepName (corpIdentInfo.getString ("legalRepName"));

        JSONObject corpIdentInfoExtend = identInfo.getJSONObject ("corpIdentInfoExtend");
        saleFadadaOrg.setBankAccountNo (corpIdentInfoExtend.getString ("bankAccountNo"));
        // Clears any earlier failure reason, because the identity data has just been fetched
        // successfully.
        saleFadadaOrg.setAuthFailedReason ("");
        saleFadadaOrg.setAuthTime (saleFadadaOrg.getAuthTime () + 1);
        updateById (saleFadadaOrg);

        // The member and seal lists are refreshed by record id only after the organization row is
        // updated.
        saleFadadaOrgPsnService.refreshOrgPsnList (saleFadadaOrg.getId ());
        saleFadadaSealService.refreshSealList (saleFadadaOrg.getId ());
    }

    @Override
    public void updateAuthStatus(SaleFadadaOrg saleFadadaOrg) {
        // Needs a stored record whose openCorpId is already set by auth, because that id is what
        // the remote status query uses.
        SaleFadadaOrg org = getById (saleFadadaOrg);
        SypmFddVerifyCompanyDTO companyDTO = new SypmFddVerifyCompanyDTO ();
        companyDTO.setCompanyId (org.getOpenCorpId ());
        // 拉取法大大的企业实名认证状态
        SypmFddResultDTO resultDTO = fadadaInterfaceService.fadadaGetVerifyCompany (companyDTO);
        Map<String, String> data = resultDTO.getData ();
        String cerdit = data.get ("isCerdit");
        String verifyFailReason = data.get ("verifyFailReason");
        SaleFadadaOrg update = new SaleFadadaOrg ();
        update.setId (org.getId ());
        // 保存认证状态及结果
        update.setCorpIdentProcessStatus (cerdit);
        // "3" maps to success. "1", "2" and "6" get no result. Every other value, null included,
        // maps to fail. Example: isCerdit "4" fails the "3" check, is none of 2, 1 or 6, and so is
        // recorded as "fail".
        if ("3".equals (cerdit)) {
            update.setAuthResult ("success");
        } else if (!"2".equals (cerdit) && !"1".equals (cerdit) && !"6".equals (cerdit)) {
            update.setAuthResult ("fail");
        } else {
            update.setAuthResult (null);
        }
        update.setAuthFailedReason (verifyFailReason);
        updateById (update);
    }

    /**
     * Same duplicate rule as saveFlag, except that a match on the record's own id is allowed so
     * that it can be edited.
     */
    public void editFlag(SaleFadadaOrg saleFadadaOrg) {
        QueryWrapper<SaleFadadaOrg> saleFadadaOrgQueryWrapper = new QueryWrapper<> ();
        saleFadadaOrgQueryWrapper.eq ("corp_name", saleFadadaOrg.getCorpName ());
        saleFadadaOrgQueryWrapper.eq ("bus_account", saleFadadaOrg.getBusAccount ());
        saleFadadaOrgQueryWrapper.eq ("els_account", TenantContext.getTenant ());
        SaleFadadaOrg fadadaOrg = (SaleFadadaOrg) getOne (saleFadadaOrgQueryWrapper);

        if (fadadaOrg != null && !fadadaOrg.getId ().equals (saleFadadaOrg.getId ())) {
            throw new ELSBootException (saleFadadaOrg.getCorpName () + "已被创建，可换其他机构");
        } else {
            SaleFadadaOrg one = (SaleFadadaOrg) getById (saleFadadaOrg);
            // If the stored row already has both a client corp id and a remote company id, both
            // are cleared on the incoming entity. Under the default non-null update strategy
            // updateById then leaves the stored values unchanged. Otherwise a new client corp id
            // replaces the old one.
            if (!StringUtils.isBlank (one.getClientCorpId ()) && !StringUtils.isBlank (one.getOpenCorpId ())) {
                saleFadadaOrg.setClientCorpId (null);
                saleFadadaOrg.setOpenCorpId (null);
            } else {
                String corpId = UUIDGenerator.generate ();
                saleFadadaOrg.setClientCorpId (corpId);
            }
        }
    }
}

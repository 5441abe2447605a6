/*
 * Keeps per-tenant organisation records for real-name verification and binds each organisation to
 * a verified handler (a personal record plus an ADMIN org-person link). add validates and inserts
 * a record, then looks the organisation up remotely by name; if it is already verified, the remote
 * details are copied back, its authorised scopes are read, and the record's handler is matched
 * against the organisation's administrators. submitCertification turns a stored record into an
 * organisation authentication request and saves the returned flow id and URLs. The result comes
 * back later through handleCallBack, found by that flow id, or is pulled on demand by
 * refreshRealNameStatus. Both end in the same personal and org-person persistence, which runs with
 * TenantContext switched to the record's elsAccount.
 */
package com.selbelor.modules.electronsign.esignv3.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.lang.Validator;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.contract.rpc.service.ContractInvokeMainDataRpcService;
import com.selbelor.modules.electronsign.config.EsignV3Properties;
import com.selbelor.modules.electronsign.esignv3.dto.AuthRp;
import com.selbelor.modules.electronsign.esignv3.dto.CallBackDto;
import com.selbelor.modules.electronsign.esignv3.dto.OrgAdminRp;
import com.selbelor.modules.electronsign.esignv3.dto.OrgGetAuthRp;
import com.selbelor.modules.electronsign.esignv3.dto.OrgQueryRp;
import com.selbelor.modules.electronsign.esignv3.dto.OrgQueryRq;
import com.selbelor.modules.electronsign.esignv3.dto.OrgRq;
import com.selbelor.modules.electronsign.esignv3.dto.PersonalRq;
import com.selbelor.modules.electronsign.esignv3.entity.SaleEsignV3Org;
import com.selbelor.modules.electronsign.esignv3.entity.SaleEsignV3OrgPsn;
import com.selbelor.modules.electronsign.esignv3.entity.SaleEsignV3Personal;
import com.selbelor.modules.electronsign.esignv3.enums.AuthCallBackEnum;
import com.selbelor.modules.electronsign.esignv3.enums.RealNameStatusEnum;
import com.selbelor.modules.electronsign.esignv3.enums.RoleEnum;
import com.selbelor.modules.electronsign.esignv3.mapper.SaleEsignV3OrgMapper;
import com.selbelor.modules.electronsign.esignv3.service.SaleEsignV3OrgPsnService;
import com.selbelor.modules.electronsign.esignv3.service.SaleEsignV3OrgService;
import com.selbelor.modules.electronsign.esignv3.service.SaleEsignV3PersonalService;
import com.selbelor.modules.electronsign.util.IpassUtil;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.compress.utils.Lists;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 合同E签宝E签宝公司信息
 */
@Service
public class SaleEsignV3OrgServiceImpl extends BaseServiceImpl<SaleEsignV3OrgMapper, SaleEsignV3Org> implements SaleEsignV3OrgService {

    /**
     * Sends every remote request in this class; each call is selected by a request code string
     * such as "e3-query-auth-org".
     */
    @Autowired
    private IpassUtil ipassUtil;

    /**
     * Used only when loadingOrg is "1", to replace the organisation name with the one held in main
     * data for the company code.
     */
    @Autowired
    private ContractInvokeMainDataRpcService contractInvokeMainDataRpcService;

    @Autowired
    private SaleEsignV3PersonalService personalService;

    @Autowired
    private SaleEsignV3OrgPsnService esignV3OrgPsnService;

    /**
     * Supplies the base of the notify URL placed in authentication requests.
     */
    @Autowired
    private EsignV3Properties esignV3Properties;

    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void add(SaleEsignV3Org saleEsignV3Org) {
        // The tenant is stamped first so handleDbBefore checks name uniqueness against the same
        // tenant.
        saleEsignV3Org.setBusAccount(TenantContext.getTenant());
        handleDbBefore(saleEsignV3Org);
        // Insert must come before processNewCompany: its updateById calls need the generated id,
        // and the org-person link stores org.getId(). Errors that processNewCompany rethrows
        // propagate out of this method, whose annotation declares rollbackFor Exception.
        baseMapper.insert(saleEsignV3Org);
        processNewCompany(saleEsignV3Org);
    }

    /**
     * 根据机构名称去查询是否已经实名 是则回填相关信息
     * @param saleEsignV3Org
     */
    public void processNewCompany(SaleEsignV3Org saleEsignV3Org) {
        // Only the business errors raised below with throwE set escape this method. Any other
        // failure, such as a remote call error, is logged and swallowed, so add still succeeds and
        // the record keeps the values it was inserted with.
        OrgQueryRq rq = new OrgQueryRq();
        rq.setOrgName(saleEsignV3Org.getOrgName());
        IpassUtil.setNullValue(rq);
        boolean throwE = false;
        try {
            OrgQueryRp orgQueryRp = ipassUtil.sendBaseRequest(rq, "e3-query-auth-org", OrgQueryRp.class);
            // The remote status is compared with the enum's value, while the record stores the
            // enum's code.
            if (RealNameStatusEnum.REAL_NAME.getValue().equals(orgQueryRp.getRealnameStatus())) {
                // Copies the remote orgInfo properties over the record first; the explicit setters
                // that follow then fix status, remote orgId, the official name and the
                // authorizeUserInfo flag as "1" or "0".
                BeanUtil.copyProperties(orgQueryRp.getOrgInfo(), saleEsignV3Org);
                saleEsignV3Org.setRealnameStatus(RealNameStatusEnum.REAL_NAME.getCode());
                saleEsignV3Org.setOrgId(orgQueryRp.getOrgId());
                saleEsignV3Org.setOrgName(orgQueryRp.getOrgName());
                saleEsignV3Org.setAuthorizeUserInfo(orgQueryRp.getAuthorizeUserInfo() ? "1" : "0");
                updateById(saleEsignV3Org);
                // 已实名，获取管理员
                if (orgQueryRp.getAuthorizeUserInfo()) {
                    // The same request object, carrying only the remote orgId, is reused for both
                    // the authorisation-info query and the administrator query.
                    OrgQueryRq orgQueryRq = new OrgQueryRq();
                    orgQueryRq.setOrgId(saleEsignV3Org.getOrgId());
                    // 列出已授权信息
                    OrgGetAuthRp orgGetAuthRp = ipassUtil.sendBaseRequest(orgQueryRq, "e3-get-auth-info", OrgGetAuthRp.class);
                    if (CollUtil.isNotEmpty(orgGetAuthRp.getAuthorizedInfo())) {
                        // Scopes are de-duplicated and joined, e.g. granted entries [a, b, a]
                        // become "a,b".
                        saleEsignV3Org.setAuthorizedScopes(orgGetAuthRp.getAuthorizedInfo().stream().map(x -> x.getAuthorizedScope()).distinct().collect(Collectors.joining(",")));
                        updateById(saleEsignV3Org);
                        // The check runs on the joined string, so it is a substring test.
                        // Administrators can only be listed when the resource-management scope has
                        // been granted.
                        if (saleEsignV3Org.getAuthorizedScopes().contains("manage_org_resource")) {
                            OrgAdminRp rp = ipassUtil.sendBaseRequest(orgQueryRq, "e3-query-org-admin", OrgAdminRp.class);
                            if (ObjectUtil.isNotEmpty(rp)) {
                                List<OrgAdminRp.Administrator> administrators = rp.getAdministrators();
                                boolean check = true;
                                // The first administrator that matches the record's handler wins,
                                // and the loop stops at the break. A match means the same psnId,
                                // or the record's psnAccount equals a non-blank administrator
                                // mobile or email.
                                for (OrgAdminRp.Administrator administrator : administrators) {
                                    if (StrUtil.equals(saleEsignV3Org.getPsnId(), administrator.getPsnId()) || (ObjectUtil.isNotEmpty(administrator.getPsnAccount())
                                            && ((StrUtil.isNotBlank(administrator.getPsnAccount().getAccountMobile()) && saleEsignV3Org.getPsnAccount().equals(administrator.getPsnAccount().getAccountMobile())) || (StrUtil.isNotBlank(administrator.getPsnAccount().getAccountEmail())) && administrator.getPsnAccount().getAccountEmail().equals(saleEsignV3Org.getPsnAccount()))
                                    )) {
                                        check = false;
                                        // An account or id match is not enough: the
                                        // administrator's name must also equal the record's
                                        // psnName exactly, or the add is rejected.
                                        if (!StrUtil.equals(administrator.getPsnName(), saleEsignV3Org.getPsnName())) {
                                            // 管理员和当前传的经办人姓名不一致，直接抛错
                                            throwE = true;
                                            throw new ELSBootException("此企业已认证，对应的管理员为[" + administrator.getPsnName() + ",经办人账号标识:" + Optional.ofNullable(administrator.getPsnAccount().getAccountMobile()).orElse(administrator.getPsnAccount().getAccountEmail()) + "],请检查单据的经办人是否正确");
                                        }
                                        // 绑定经办人和企业
                                        handleOrgAndPsn(saleEsignV3Org, administrator.getPsnId());
                                        saleEsignV3Org.setPsnId(administrator.getPsnId());
                                        updateById(saleEsignV3Org);
                                        break;
                                    }
                                }
                                // check is still true only when no administrator matched. The
                                // error then names the first administrator, with the mobile shown
                                // if present and the email otherwise.
                                if (check) {
                                    // 未找到与经办人匹配的管理员，直接抛错
                                    throwE = true;
                                    OrgAdminRp.Administrator administrator = rp.getAdministrators().get(0);
                                    throw new ELSBootException("此企业已认证，对应的管理员为[" + administrator.getPsnName() + ",经办人账号标识:" + Optional.ofNullable(administrator.getPsnAccount().getAccountMobile()).orElse(administrator.getPsnAccount().getAccountEmail()) + "],请检查单据的经办人是否正确");
                                }
                            }
                        } else {
                            // 证明是未授权资源管理权限，直接抛错
                            throwE = true;
                            throw new ELSBootException("此企业已认证，未授权资源管理权限，无法自动添加管理员，请授权后手动添加管理员");
                        }
                    } else {
                        // 未授权，直接抛错
                        throwE = true;
                        throw new ELSBootException("此企业已认证，未授权应用，无法自动添加管理员，请授权后手动添加管理员");
                    }
                }
            }
        } catch (Exception e) {
            // Rethrows only the deliberate errors above; everything else falls through to logging.
            if (throwE) {
                throw e;
            }
            log.error("processNewCompany error", e);
        }
    }

    /**
     * Resolves the personal record for psnId and links it to org as ADMIN. It is shared by
     * processNewCompany and refreshRealNameStatus.
     */
    private void handleOrgAndPsn(SaleEsignV3Org org, String psnId) {
        // 更新/保存经办人和/org-psn关系
        TenantContext.setTenant(org.getElsAccount());
        // Runs under the organisation's elsAccount as tenant, so the personal lookups and saves
        // apply to that tenant. Lookup order: by psnId within elsAccount, then by the record's
        // psnAccount, and otherwise a new person is built from the handler fields on org.
        SaleEsignV3Personal psn = personalService.getByPsnId(psnId, org.getElsAccount());
        if (ObjectUtil.isEmpty(psn)) {
            psn = personalService.getByPsnAccount(org.getPsnAccount());
        }
        if (ObjectUtil.isEmpty(psn)) {
            psn = new SaleEsignV3Personal();
            psn.setSubAccount(org.getSubAccount());
            psn.setPsnName(org.getPsnName());
            psn.setPsnAccount(org.getPsnAccount());
            psn.setPsnMobile(org.getPsnMobile());
            psn.setPsnIdCardNum(org.getPsnIdCardNum());
            psn.setPsnIdCardType(org.getPsnIdCardType());
            psn.setBankCardNum(org.getBankCardNum());
            psn.setPsnDefaultAuthMode(org.getPsnDefaultAuthmode());
            psn.setPsnAvailableAuthModes(org.getPsnAvailableAuthmodes());
            psn.setPsnEditableFields(org.getPsnEditableFields());
        }
        // 实名了
        psn.setRealnameStatus(RealNameStatusEnum.REAL_NAME.getCode());
        psn.setPsnId(psnId);
        personalService.saveOrUpdate(psn);
        saveOrgAndPsn(org, psn);
        // The tenant is cleared rather than restored, so code after this call in the same thread
        // sees no tenant.
        TenantContext.clear();
    }

    private void saveOrgAndPsn(SaleEsignV3Org org, SaleEsignV3Personal psn) {
        // The link stores both identities: orgId and psnId hold the local record ids, and orgCode
        // and psnCode hold the remote ids.
        SaleEsignV3OrgPsn elsEsignV3OrgPsn = new SaleEsignV3OrgPsn();
        elsEsignV3OrgPsn.setOrgId(org.getId());
        elsEsignV3OrgPsn.setOrgCode(org.getOrgId());
        elsEsignV3OrgPsn.setPsnId(psn.getId());
        elsEsignV3OrgPsn.setPsnCode(psn.getPsnId());
        elsEsignV3OrgPsn.setElsAccount(org.getElsAccount());
        elsEsignV3OrgPsn.setRole(RoleEnum.ADMIN.getCode());
        // A new link is inserted only when no non-deleted link exists for the same org, person and
        // elsAccount, so repeated calls add no duplicates.
        SaleEsignV3OrgPsn db = esignV3OrgPsnService.getOne(Wrappers.<SaleEsignV3OrgPsn>lambdaQuery().eq(SaleEsignV3OrgPsn::getOrgId, org.getId())
                .eq(SaleEsignV3OrgPsn::getPsnId, psn.getId())
                .eq(SaleEsignV3OrgPsn::getElsAccount, org.getElsAccount())
                .eq(SaleEsignV3OrgPsn::getDeleted, "0"));
        if (ObjectUtil.isEmpty(db)) {
            esignV3OrgPsnService.save(elsEsignV3OrgPsn);
        }
    }

    private void handleDbBefore(SaleEsignV3Org org) {
        // With loadingOrg "1", orgCode is looked up as "companyCode" in main data. A null result
        // fails the Assert, and otherwise the name is overwritten before the uniqueness check uses
        // it.
        if ("1".equals(org.getLoadingOrg())) {
            PurchaseOrganizationInfoDTO organizationInfo = contractInvokeMainDataRpcService
                    .selectByElsAccountAndCode(TenantContext.getTenant(), "companyCode", org.getOrgCode());
            Assert.notNull(organizationInfo, I18nUtil.translate("i18n_field_tRcodeIH_b9e65e2d", "机构code异常"));
            org.setOrgName(organizationInfo.getOrgName());
        }
        // 根据机构名称判断是否已经添加
        Assert.isTrue(count(Wrappers.<SaleEsignV3Org>lambdaQuery().eq(SaleEsignV3Org::getOrgName, org.getOrgName())
                .eq(SaleEsignV3Org::getElsAccount, TenantContext.getTenant())
                .ne(StrUtil.isNotBlank(org.getId()), SaleEsignV3Org::getId, org.getId())
                .eq(SaleEsignV3Org::getElsAccount, org.getElsAccount())) == 0, I18nUtil.translate("i18n_field_rAEIMK_369fd5a4", "该企业已存在"));
        // psnAccount must look like an email or a mobile number, because processNewCompany matches
        // it against administrator mobiles and emails.
        Assert.isTrue(Validator.isEmail(org.getPsnAccount()) || Validator.isMobile(org.getPsnAccount()), I18nUtil.translate("i18n_field_EPsmLjDeyBKlTKltSNjImK_6b3061f", "E签宝个人用户账号标识必须是手机或者邮件格式"));
    }

    @Override
    public void edit(SaleEsignV3Org saleEsignV3Org) {
        // Unlike add, no name or account checks run here. A result of 0 means no row was updated,
        // which is reported as stale data.
        int count = baseMapper.updateById(saleEsignV3Org);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        // Removes only the organisation row; its personal records and org-person links are left as
        // they are.
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public SaleEsignV3Org submitCertification(SaleEsignV3Org org, String needSave) {
        // With needSave "1", the passed record is persisted first (add for a blank id, edit
        // otherwise). With any other value, the stored record is reloaded by id and the caller's
        // other fields are ignored.
        if ("1".equals(needSave)) {
            if (StrUtil.isBlank(org.getId())) {
                add(org);
            } else {
                edit(org);
            }
        } else {
            org = getById(org.getId());
        }
        OrgRq.OrgAuthConfig orgAuthConfig = new OrgRq.OrgAuthConfig();
        // Copies same-named properties into the request config; the nested sections below are
        // filled explicitly because their field names differ, e.g. orgIdCardNum becomes
        // orgIDCardNum.
        BeanUtil.copyProperties(org, orgAuthConfig);
        IpassUtil.setNullValue(orgAuthConfig);
        {
            OrgRq.OrgInfo orgInfo = new OrgRq.OrgInfo();
            orgInfo.setOrgIDCardNum(org.getOrgIdCardNum());
            orgInfo.setOrgIDCardType(org.getOrgIdCardType());
            orgInfo.setLegalRepName(org.getLegalRepName());
            orgInfo.setLegalRepIDCardNum(org.getLegalRepIdCardNum());
            orgInfo.setLegalRepIDCardType(org.getLegalRepIdCardType());
            IpassUtil.setNullValue(orgInfo);
            orgAuthConfig.setOrgInfo(orgInfo);
        }
        {
            PersonalRq.PsnAuthConfig transactorInfo = new PersonalRq.PsnAuthConfig();
            // A known psnId identifies the handler on its own. Without one, the account, the
            // personal info and the handler page config are all sent, and a blank account fails
            // the Assert.
            if (StrUtil.isNotBlank(org.getPsnId())) {
                transactorInfo.setPsnId(org.getPsnId());
            } else {
                // 没有经办人ID时必须有经办人账号标识
                Assert.isTrue(StrUtil.isNotBlank(org.getPsnAccount()), I18nUtil.translate("11", "经办人账号标识（手机号或邮箱）"));
                transactorInfo.setPsnAccount(org.getPsnAccount());
                {
                    PersonalRq.PsnInfo psnInfo = new PersonalRq.PsnInfo();
                    BeanUtil.copyProperties(org, psnInfo);
                    IpassUtil.setNullValue(psnInfo);
                    transactorInfo.setPsnInfo(psnInfo);
                }
                {
                    PersonalRq.PsnAuthPageConfig psnAuthPageConfig = new PersonalRq.PsnAuthPageConfig();
                    psnAuthPageConfig.setPsnDefaultAuthMode(org.getPsnDefaultAuthmode());
                    if (StrUtil.isNotBlank(org.getPsnAvailableAuthmodes())) {
                        // Comma-separated stored lists become request lists, e.g. "A,B" becomes
                        // [A, B]; blank strings leave the field unset.
                        psnAuthPageConfig.setPsnAvailableAuthModes(Arrays.asList(org.getPsnAvailableAuthmodes().split(",")));
                    }
                    if (StrUtil.isNotBlank(org.getPsnEditableFields())) {
                        psnAuthPageConfig.setPsnEditableFields(Arrays.asList(org.getPsnEditableFields().split(",")));
                    }
                    orgAuthConfig.setTransactorAuthPageConfig(psnAuthPageConfig);
                }
            }
            orgAuthConfig.setTransactorInfo(transactorInfo);
        }
        {
            OrgRq.OrgAuthPageConfig orgAuthPageConfig = new OrgRq.OrgAuthPageConfig();
            BeanUtil.copyProperties(org, orgAuthPageConfig);
            if (StrUtil.isNotBlank(org.getOrgAvailableAuthModes())) {
                orgAuthPageConfig.setOrgAvailableAuthModes(Arrays.asList(org.getOrgAvailableAuthModes().split(",")));
            }
            if (StrUtil.isNotBlank(org.getOrgEditableFields())) {
                orgAuthPageConfig.setOrgEditableFields(Arrays.asList(org.getOrgEditableFields().split(",")));
            }
            IpassUtil.setNullValue(orgAuthPageConfig);
            orgAuthConfig.setOrgAuthPageConfig(orgAuthPageConfig);
        }
        // The notify URL is the configured callback base plus a fixed path. handleCallBack later
        // finds the record by the flow id returned here.
        String notifyUrl = esignV3Properties.getCallBackUrl() + "/esignv3/saleEsignV3Org/noToken/callback";
        OrgRq orgRq = OrgRq.builder().orgAuthConfig(orgAuthConfig).notifyUrl(notifyUrl).build();
        // Scopes are requested only when the record carries any; getAuth relies on this to ask for
        // added scopes.
        if (StrUtil.isNotBlank(org.getAuthorizedScopes())) {
            OrgRq.AuthorizeConfig authorizeConfig = new OrgRq.AuthorizeConfig();
            authorizeConfig.setAuthorizedScopes(Arrays.asList(org.getAuthorizedScopes().split(",")));
            orgRq.setAuthorizeConfig(authorizeConfig);
        }
        IpassUtil.setNullValue(orgRq);
        // Unlike the queries, which use sendBaseRequest, this call goes through sendRequest.
        AuthRp rp = ipassUtil.sendRequest(orgRq, "e3-get-auth-org", AuthRp.class);
        org.setAuthFlowId(rp.getAuthFlowId());
        org.setAuthUrl(rp.getAuthUrl());
        org.setAuthShortYrl(rp.getAuthShortUrl());
        // Saves the flow id and the authorisation URLs so the callback can find the record and
        // callers can return the URL.
        updateById(org);
        return org;
    }

    @Override
    public void handleCallBack(CallBackDto.OrgAuth params) {
        // Only the AUTH_PASS action is handled. Other actions, and flow ids with no matching
        // record, are ignored without error.
        if (AuthCallBackEnum.AUTH_PASS.getCode().equals(params.getAction())) {
            // 实名成功回调 执行相关操作
            SaleEsignV3Org org = baseMapper.selectByRequestId(params.getAuthFlowId());
            if (ObjectUtil.isNotEmpty(org)) {
                // The callback's organisation id and name, and the transactor's psnId, feed
                // handleAuthSuccess, which falls back to stored values when they are null.
                handleAuthSuccess(org, params.getOrganization().getOrgId(), params.getOrganization().getOrgName(), params.getOrganization().getTransactor().getPsnId());
            }
        }
    }

    @Override
    public void refreshRealNameStatus(String id) {
        // Pulls the verification state instead of waiting for the callback. If the organisation is
        // not verified remotely, nothing is changed.
        SaleEsignV3Org org = getById(id);
        OrgQueryRq rq = new OrgQueryRq();
        rq.setOrgName(org.getOrgName());
        IpassUtil.setNullValue(rq);
        OrgQueryRp orgQueryRp = ipassUtil.sendBaseRequest(rq, "e3-query-auth-org", OrgQueryRp.class);
        if (RealNameStatusEnum.REAL_NAME.getValue().equals(orgQueryRp.getRealnameStatus())) {
            // Same copy-back as processNewCompany: orgInfo properties first, then status, remote
            // orgId, official name and the "1"/"0" flag.
            BeanUtil.copyProperties(orgQueryRp.getOrgInfo(), org);
            org.setRealnameStatus(RealNameStatusEnum.REAL_NAME.getCode());
            org.setOrgId(orgQueryRp.getOrgId());
            org.setOrgName(orgQueryRp.getOrgName());
            org.setAuthorizeUserInfo(orgQueryRp.getAuthorizeUserInfo() ? "1" : "0");
            updateById(org);
            // Without a stored psnId, the handler is looked up by account. Unlike the organisation
            // check above, this compares against the enum's code, and a non-verified person aborts
            // with an error after the organisation update.
            if (StrUtil.isBlank(org.getPsnId())) {
                // 没有经办人ID，按账号查询经办人
                PersonalRq.QueryAuth queryAuth = new PersonalRq.QueryAuth();
                queryAuth.setPsnAccount(org.getPsnAccount());
                IpassUtil.setNullValue(queryAuth);
                AuthRp.QueryRp queryRp = ipassUtil.sendBaseRequest(queryAuth, "e3-query-auth-personal", AuthRp.QueryRp.class);
                if (!RealNameStatusEnum.REAL_NAME.getCode().equals(queryRp.getRealnameStatus())) {
                    throw new ELSBootException("请检查经办人是否和认证时的经办人一致");
                }
                org.setPsnId(queryRp.getPsnId());
            }
            // Links the handler as ADMIN and clears TenantContext afterwards.
            handleOrgAndPsn(org, org.getPsnId());
        }
    }

    @Override
    public SaleEsignV3Org getByOrgId(String orgId) {
        // The false argument makes getOne return the first match instead of throwing when several
        // records share the remote orgId; null is returned when none do.
        return this.getOne(Wrappers.<SaleEsignV3Org>lambdaQuery().eq(SaleEsignV3Org::getOrgId, orgId), false);
    }

    @Override
    public String getAuth(SaleEsignV3Org org) {
        // The stored record is the base; only the scopes from the argument are used, and they must
        // be non-null because they are split directly.
        SaleEsignV3Org db = getById(org.getId());
        if (StrUtil.isNotBlank(db.getAuthorizedScopes())) {
            // Merges old and new scopes in order without duplicates, e.g. stored "a,b" plus
            // requested "b,c" gives "a,b,c".
            List<String> old = Arrays.asList(db.getAuthorizedScopes().split(","));
            List<String> n = Arrays.asList(org.getAuthorizedScopes().split(","));
            List<String> end = Lists.newArrayList();
            end.addAll(old);
            end.addAll(n);
            // 合并已有和新申请的授权范围并去重
            db.setAuthorizedScopes(end.stream().distinct().collect(Collectors.joining(",")));
        } else {
            db.setAuthorizedScopes(org.getAuthorizedScopes());
        }
        // needSave "1" with a non-blank id takes the edit path, persisting the merged scopes
        // before a new authentication request is sent.
        db = submitCertification(db, "1");
        return db.getAuthUrl();
    }

    /**
     * Called only for a passing callback. It marks the record verified and stores the remote
     * orgId, and it keeps the stored name when the callback carries none.
     */
    private void handleAuthSuccess(SaleEsignV3Org org, String orgId, String orgName, String psnId) {
        org.setRealnameStatus(RealNameStatusEnum.REAL_NAME.getCode());
        org.setOrgId(orgId);
        org.setOrgName(Optional.ofNullable(orgName).orElse(org.getOrgName()));
        // The callback's transactor psnId wins; otherwise the stored one is used. A blank result
        // leaves the record's psnId unchanged.
        psnId = Optional.ofNullable(psnId).orElse(org.getPsnId());
        if (StrUtil.isNotBlank(psnId)) {
            org.setPsnId(psnId);
        }
        updateById(org);
        // 保存经办人
        TenantContext.setTenant(org.getElsAccount());
        // Same resolution order as handleOrgAndPsn, but a newly built person also takes busAccount
        // from the organisation. Here TenantContext is set and not cleared.
        SaleEsignV3Personal psn = personalService.getByPsnId(psnId, org.getElsAccount());
        if (ObjectUtil.isEmpty(psn)) {
            psn = personalService.getByPsnAccount(org.getPsnAccount());
        }
        if (ObjectUtil.isEmpty(psn)) {
            psn = new SaleEsignV3Personal();
            psn.setSubAccount(org.getSubAccount());
            psn.setBusAccount(org.getBusAccount());
            psn.setPsnName(org.getPsnName());
            psn.setPsnAccount(org.getPsnAccount());
            psn.setPsnMobile(org.getPsnMobile());
            psn.setPsnIdCardNum(org.getPsnIdCardNum());
            psn.setPsnIdCardType(org.getPsnIdCardType());
            psn.setBankCardNum(org.getBankCardNum());
            psn.setPsnDefaultAuthMode(org.getPsnDefaultAuthmode());
            psn.setPsnAvailableAuthModes(org.getPsnAvailableAuthmodes());
            psn.setPsnEditableFields(org.getPsnEditableFields());
        }
        // 实名了
        psn.setRealnameStatus(RealNameStatusEnum.REAL_NAME.getCode());
        psn.setPsnId(psnId);
        personalService.saveOrUpdate(psn);
        // 保存org和psn的关系
        SaleEsignV3OrgPsn elsEsignV3OrgPsn = new SaleEsignV3OrgPsn();
        elsEsignV3OrgPsn.setOrgId(org.getId());
        elsEsignV3OrgPsn.setOrgCode(org.getOrgId());
        elsEsignV3OrgPsn.setPsnId(psn.getId());
        elsEsignV3OrgPsn.setPsnCode(psn.getPsnId());
        elsEsignV3OrgPsn.setElsAccount(org.getElsAccount());
        elsEsignV3OrgPsn.setRole(RoleEnum.ADMIN.getCode());
        // The duplicate check matches org, person and deletion flag but not elsAccount, unlike
        // saveOrgAndPsn.
        SaleEsignV3OrgPsn db = esignV3OrgPsnService.getOne(Wrappers.<SaleEsignV3OrgPsn>lambdaQuery().eq(SaleEsignV3OrgPsn::getOrgId, org.getId())
                .eq(SaleEsignV3OrgPsn::getPsnId, psn.getId())
                .eq(SaleEsignV3OrgPsn::getDeleted, "0"));
        if (ObjectUtil.isEmpty(db)) {
            esignV3OrgPsnService.save(elsEsignV3OrgPsn);
        }
    }
}

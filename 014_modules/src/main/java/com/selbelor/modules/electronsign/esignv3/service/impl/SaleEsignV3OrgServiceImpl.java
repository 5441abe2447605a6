/*
 * Manages the organization records used for e-signature real-name authentication. Each record is
 * stored per tenant and validated by handleDbBefore. add then runs processNewCompany, which asks
 * the remote service through IpassUtil whether the organization is already authenticated; if so it
 * copies back its details, authorized scopes and administrators. submitCertification builds an
 * OrgRq, requests an authentication flow and stores the returned flow id and URLs. Callbacks
 * routed through handleCallBack either finish that flow in handleAuthSuccess or re-run
 * processNewCompany. Both paths resolve a personal record and write an admin org-person link, and
 * they switch TenantContext to the organization's account around the personal-record lookups.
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
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.entity.ParentEntity;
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
 * @Description: e签宝-机构信息
 */
@Service
public class SaleEsignV3OrgServiceImpl extends BaseServiceImpl<SaleEsignV3OrgMapper, SaleEsignV3Org> implements SaleEsignV3OrgService {

    /**
     * Sends each remote request by an interface code string and maps the reply into the given
     * response class; every remote call in this class goes through it.
     */
    @Autowired
    private IpassUtil ipassUtil;
    /**
     * Used only when loadingOrg is "1", to look up the organization name by company code in the
     * caller's tenant.
     */
    @Autowired
    private ContractInvokeMainDataRpcService contractInvokeMainDataRpcService;
    @Autowired
    private SaleEsignV3PersonalService personalService;
    @Autowired
    private SaleEsignV3OrgPsnService esignV3OrgPsnService;
    @Autowired
    private EsignV3Properties esignV3Properties;

    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void add(SaleEsignV3Org saleEsignV3Org) {
        saleEsignV3Org.setBusAccount(TenantContext.getTenant());
        handleDbBefore(saleEsignV3Org);
        save(saleEsignV3Org);
        processNewCompany(saleEsignV3Org);
    }


    /**
     * Called both after add and from the AUTHORIZE_FINISH callback. For an organization the remote
     * side already reports as real-named, it stores the remote details. If the organization has
     * also authorized the app, it stores the scopes and, when "manage_org_resource" is granted,
     * picks one remote administrator and links it as the local admin.
     */
    public void processNewCompany(SaleEsignV3Org saleEsignV3Org) {
        OrgQueryRq rq = new OrgQueryRq();
        rq.setOrgName(saleEsignV3Org.getOrgName());
        IpassUtil.setNullValue(rq);
        // Marks the two business errors below so the catch block rethrows them. Any other failure,
        // such as a remote error, a null response or an empty administrator list, is only logged,
        // so the saved record is kept.
        boolean throwE = false;
        try {
            // The remote query runs under the record's busAccount tenant; handleOrgAndPsn later
            // switches to elsAccount and clears the context.
            TenantContext.setTenant(saleEsignV3Org.getBusAccount());
            OrgQueryRp orgQueryRp = ipassUtil.sendBaseRequest(rq, "e3-query-auth-org", OrgQueryRp.class);
            // The remote status is compared with the enum's value, while the local column stores
            // the enum's code.
            if (RealNameStatusEnum.REAL_NAME.getValue().equals(orgQueryRp.getRealnameStatus())) {
                // Bulk copy first, then id, name and status are set explicitly so the remote
                // values win.
                BeanUtil.copyProperties(orgQueryRp.getOrgInfo(), saleEsignV3Org);
                saleEsignV3Org.setRealnameStatus(RealNameStatusEnum.REAL_NAME.getCode());
                saleEsignV3Org.setOrgId(orgQueryRp.getOrgId());
                saleEsignV3Org.setOrgName(orgQueryRp.getOrgName());
                // The Boolean flag is stored as "1" or "0" and also decides below whether scopes
                // and admins are fetched.
                saleEsignV3Org.setAuthorizeUserInfo(orgQueryRp.getAuthorizeUserInfo() ? "1" : "0");
                updateById(saleEsignV3Org);
                if (orgQueryRp.getAuthorizeUserInfo()) {
                    OrgQueryRq orgQueryRq = new OrgQueryRq();
                    orgQueryRq.setOrgId(saleEsignV3Org.getOrgId());
                    OrgGetAuthRp orgGetAuthRp = ipassUtil.sendBaseRequest(orgQueryRq, "e3-get-auth-info", OrgGetAuthRp.class);
                    // No authorization entries means the app was not granted access; the flag is
                    // set before throwing so the catch rethrows it.
                    if (!CollUtil.isNotEmpty(orgGetAuthRp.getAuthorizedInfo())) {
                        throwE = true;
                        throw new ELSBootException("此企业已认证，未授权应用，无法自动添加管理员，请授权后手动添加管理员");
                    }
                    // Scopes are de-duplicated and joined, e.g. [a, b, a] becomes "a,b", and
                    // stored before the scope check below.
                    saleEsignV3Org.setAuthorizedScopes(orgGetAuthRp.getAuthorizedInfo().stream().map(x -> x.getAuthorizedScope()).distinct().collect(Collectors.joining(",")));
                    updateById(saleEsignV3Org);
                    // A substring test on the joined scope string, so any joined scope text
                    // containing "manage_org_resource" passes.
                    if (!saleEsignV3Org.getAuthorizedScopes().contains("manage_org_resource")) {
                        throwE = true;
                        throw new ELSBootException("此企业已认证，未授权资源管理权限，无法自动添加管理员，请授权后手动添加管理员");
                    }
                    // 查询机构管理员
                    OrgAdminRp rp = ipassUtil.sendBaseRequest(orgQueryRq, "e3-query-org-admin", OrgAdminRp.class);
                    if (ObjectUtil.isNotEmpty(rp)) {
                        // 找相同的个人账号匹配：同一个e签宝企业下有多个管理员时，取第一个与平台上登记的自然人id或账号一致的管理员；都不一致则取第一个管理员
                        List<OrgAdminRp.Administrator> administrators = rp.getAdministrators();
                        boolean doAdmin = false;
                        for (OrgAdminRp.Administrator administrator : administrators) {
                            // 在他认证的过程中已经绑定了管理员需要校验下一致性
                            if (StrUtil.equals(saleEsignV3Org.getPsnId(), administrator.getPsnId())
                                    || (ObjectUtil.isNotEmpty(administrator.getPsnAccount())
                                    && ((StrUtil.isNotBlank(administrator.getPsnAccount().getAccountMobile()) && saleEsignV3Org.getPsnAccount().equals(administrator.getPsnAccount().getAccountMobile()))
                                    || (StrUtil.isNotBlank(administrator.getPsnAccount().getAccountEmail()) && administrator.getPsnAccount().getAccountEmail().equals(saleEsignV3Org.getPsnAccount()))))) {
                                // When the names differ, the local name and account are replaced
                                // by the administrator's, with mobile preferred over email, so the
                                // personal record created next carries the remote identity.
                                if (!StrUtil.equals(administrator.getPsnName(), saleEsignV3Org.getPsnName())) {
                                    saleEsignV3Org.setPsnName(administrator.getPsnName());
                                    saleEsignV3Org.setPsnAccount(Optional.ofNullable(administrator.getPsnAccount().getAccountMobile()).orElse(administrator.getPsnAccount().getAccountEmail()));
                                }
                                // handleOrgAndPsn receives the administrator id directly, so it
                                // does not depend on psnId being set on the record first.
                                handleOrgAndPsn(saleEsignV3Org, administrator.getPsnId());
                                saleEsignV3Org.setPsnId(administrator.getPsnId());
                                updateById(saleEsignV3Org);
                                doAdmin = true;
                                break;
                            }
                        }
                        // With no match, the first administrator is taken; an empty list fails
                        // here and ends in the log-only branch.
                        if (!doAdmin) {
                            OrgAdminRp.Administrator administrator = administrators.get(0);
                            saleEsignV3Org.setPsnName(administrator.getPsnName());
                            saleEsignV3Org.setPsnAccount(Optional.ofNullable(administrator.getPsnAccount().getAccountMobile()).orElse(administrator.getPsnAccount().getAccountEmail()));
                            handleOrgAndPsn(saleEsignV3Org, administrator.getPsnId());
                            saleEsignV3Org.setPsnId(administrator.getPsnId());
                            updateById(saleEsignV3Org);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Only the two marked business errors escape; everything else is logged.
            if (throwE) {
                throw e;
            }
            log.error("processNewCompany error", e);
        }
    }

    /**
     * Finds the personal record by remote psnId within the org's elsAccount, then by account. If
     * neither exists, it builds one from the transactor fields stored on the org. The result is
     * marked real-named and saved, and an admin link is then written.
     */
    private void handleOrgAndPsn(SaleEsignV3Org org, String psnId) {
        // The personal lookups and the link row run under the org's elsAccount tenant, not the
        // busAccount set in processNewCompany.
        TenantContext.setTenant(org.getElsAccount());
        // 个人认证
        SaleEsignV3Personal psn = personalService.getByPsnId(psnId, org.getElsAccount());
        if (ObjectUtil.isEmpty(psn)) {
            psn = personalService.getByPsnAccount(org.getPsnAccount());
        }
        if (ObjectUtil.isEmpty(psn)) {
            // 需要生成个人数据
            psn = new SaleEsignV3Personal();
            psn.setBusAccount(org.getBusAccount());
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
        psn.setRealnameStatus(RealNameStatusEnum.REAL_NAME.getCode());
        psn.setPsnId(psnId);
        // saveOrUpdate must run before saveOrgAndPsn, because the link needs the personal record's
        // local id, which a new record only gets on save.
        personalService.saveOrUpdate(psn);
        saveOrgAndPsn(org, psn);
        // Clears TenantContext, so later calls in the caller no longer carry a tenant from this
        // path.
        TenantContext.clear();
    }

    /**
     * 生成管理员
     */
    private void saveOrgAndPsn(SaleEsignV3Org org, SaleEsignV3Personal psn) {
        // 生成管理员
        SaleEsignV3OrgPsn elsEsignV3OrgPsn = new SaleEsignV3OrgPsn();
        // Local ids go into orgId and psnId, and the remote ids go into orgCode and psnCode.
        elsEsignV3OrgPsn.setOrgId(org.getId());
        elsEsignV3OrgPsn.setOrgCode(org.getOrgId());
        elsEsignV3OrgPsn.setPsnId(psn.getId());
        elsEsignV3OrgPsn.setPsnCode(psn.getPsnId());
        elsEsignV3OrgPsn.setElsAccount(org.getElsAccount());
        elsEsignV3OrgPsn.setRole(RoleEnum.ADMIN.getCode());
        // Looks for an existing non-deleted link with the same org, person and account, so
        // repeated runs do not add a second admin row.
        SaleEsignV3OrgPsn db = esignV3OrgPsnService.getOne(Wrappers.<SaleEsignV3OrgPsn>lambdaQuery().
                eq(SaleEsignV3OrgPsn::getOrgId, org.getId()).
                eq(SaleEsignV3OrgPsn::getPsnId, psn.getId()).
                eq(ParentEntity::getElsAccount, org.getElsAccount()).
                eq(BaseEntity::getDeleted, "0"));
        if (ObjectUtil.isEmpty(db)) {
            esignV3OrgPsnService.save(elsEsignV3OrgPsn);
        }
    }

    /**
     * Runs before insert. It can replace the name from master data, then checks name uniqueness
     * and the account format.
     */
    private void handleDbBefore(SaleEsignV3Org org) {
        // 按机构编码加载机构名称
        if ("1".equals(org.getLoadingOrg())) {
            PurchaseOrganizationInfoDTO organizationInfo = contractInvokeMainDataRpcService.selectByElsAccountAndCode(TenantContext.getTenant(), "companyCode", org.getOrgCode());
            // A company code that master data does not know stops the save here.
            Assert.notNull(organizationInfo, I18nUtil.translate("i18n_field_tRcodeIH_b9e65e2d", "机构code异常"));
            org.setOrgName(organizationInfo.getOrgName());
        }
        // The name must be unused within the tenant. When the record already has an id, that row
        // is excluded from the count.
        Assert.isTrue(count(Wrappers.<SaleEsignV3Org>lambdaQuery().eq(SaleEsignV3Org::getOrgName, org.getOrgName())
                .eq(SaleEsignV3Org::getElsAccount, TenantContext.getTenant())
                .ne(StrUtil.isNotBlank(org.getId()), ParentEntity::getId, org.getId()).
                eq(SaleEsignV3Org::getElsAccount, org.getElsAccount())) == 0, I18nUtil.translate("i18n_field_rAEIMK_369fd5a4", "该企业已存在"));
        // The transactor account must parse as an email or a mobile number; otherwise the personal
        // and admin matching by account above cannot work.
        Assert.isTrue(Validator.isEmail(org.getPsnAccount()) || Validator.isMobile(org.getPsnAccount()), I18nUtil.translate("i18n_field_EPsmLjDeyBKlTKltSNjImK_6b3061f", "E签宝个人用户账号标识必须是手机或者邮件格式"));
    }

    @Override
    public void edit(SaleEsignV3Org saleEsignV3Org) {
        // A zero update count, for example when the id no longer exists, turns into the "data
        // expired, refresh" assertion.
        int count = baseMapper.updateById(saleEsignV3Org);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public SaleEsignV3Org submitCertification(SaleEsignV3Org org, String needSave) {
        // With needSave "1", the caller's values are saved first (insert when there is no id,
        // otherwise edit). With any other value they are discarded and the stored row is reloaded
        // by id.
        if ("1".equals(needSave)) {
            if (StrUtil.isBlank(org.getId())) {
                this.add(org);
            } else {
                this.edit(org);
            }
        } else {
            org = this.getById(org.getId());
        }
        OrgRq.OrgAuthConfig orgAuthConfig = new OrgRq.OrgAuthConfig();
        BeanUtil.copyProperties(org, orgAuthConfig);
        IpassUtil.setNullValue(orgAuthConfig);
        OrgRq.OrgInfo orgInfo = new OrgRq.OrgInfo();
        orgInfo.setOrgIDCardNum(org.getOrgIdCardNum());
        orgInfo.setOrgIDCardType(org.getOrgIdCardType());
        orgInfo.setLegalRepName(org.getLegalRepName());
        orgInfo.setLegalRepIDCardNum(org.getLegalRepIdCardNum());
        orgInfo.setLegalRepIDCardType(org.getLegalRepIdCardType());
        IpassUtil.setNullValue(orgInfo);
        orgAuthConfig.setOrgInfo(orgInfo);
        //经办人信息
        PersonalRq.PsnAuthConfig transactorInfo = new PersonalRq.PsnAuthConfig();
        // 如果填了自然人id则使用，没有则使用账号标识和个人信息
        if (StrUtil.isNotBlank(org.getPsnId())) {
            transactorInfo.setPsnId(org.getPsnId());
        } else {
            Assert.isTrue(StrUtil.isNotBlank(org.getPsnAccount()), I18nUtil.translate("i18n_field_OrLeyBKltySjdLV_bc320b6b", "经办人账号标识（手机号或邮箱）"));
            transactorInfo.setPsnAccount(org.getPsnAccount());
            PersonalRq.PsnInfo psnInfo = new PersonalRq.PsnInfo();
            BeanUtil.copyProperties(org, psnInfo);
            IpassUtil.setNullValue(psnInfo);
            transactorInfo.setPsnInfo(psnInfo);
            PersonalRq.PsnAuthPageConfig psnAuthPageConfig = new PersonalRq.PsnAuthPageConfig();
            psnAuthPageConfig.setPsnDefaultAuthMode(org.getPsnDefaultAuthmode());
            if (StrUtil.isNotBlank(org.getPsnAvailableAuthmodes())) {
                // Comma-separated columns become lists, e.g. "a,b" becomes [a, b]; blank columns
                // are left unset.
                psnAuthPageConfig.setPsnAvailableAuthModes(Arrays.asList(org.getPsnAvailableAuthmodes().split(",")));
            }
            if (StrUtil.isNotBlank(org.getPsnEditableFields())) {
                psnAuthPageConfig.setPsnEditableFields(Arrays.asList(org.getPsnEditableFields().split(",")));
            }
            orgAuthConfig.setTransactorAuthPageConfig(psnAuthPageConfig);
        }
        orgAuthConfig.setTransactorInfo(transactorInfo);

        //机构认证页面配置对象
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

        // The notify address is the configured callback base plus a fixed path.
        String notifyUrl = esignV3Properties.getCallBackUrl() + "/esignv3/saleEsignV3Org/noToken/callback";
        OrgRq orgRq = OrgRq.builder().orgAuthConfig(orgAuthConfig).notifyUrl(notifyUrl).build();
        // Authorization scopes are requested only when the record carries some; getAuth fills them
        // before calling here.
        if (StrUtil.isNotBlank(org.getAuthorizedScopes())) {
            OrgRq.AuthorizeConfig authorizeConfig = new OrgRq.AuthorizeConfig();
            authorizeConfig.setAuthorizedScopes(Arrays.asList(org.getAuthorizedScopes().split(",")));
            orgRq.setAuthorizeConfig(authorizeConfig);
        }
        IpassUtil.setNullValue(orgRq);
        AuthRp rp = ipassUtil.sendRequest(orgRq, "e3-get-auth-org", AuthRp.class);
        // The flow id stored here is what handleCallBack later uses to find this record.
        org.setAuthFlowId(rp.getAuthFlowId());
        org.setAuthUrl(rp.getAuthUrl());
        org.setAuthShortYrl(rp.getAuthShortUrl());
        this.updateById(org);
        return org;
    }

    @Override
    public void handleCallBack(CallBackDto.OrgAuth params) {
        // Both actions are checked independently and look the record up by authFlowId; a callback
        // for an unknown flow changes nothing.
        if (AuthCallBackEnum.AUTH_PASS.getCode().equals(params.getAction())) {
            SaleEsignV3Org org = baseMapper.selectByRequestId(params.getAuthFlowId());
            if (ObjectUtil.isNotEmpty(org)) {
                // The org id, name and transactor id come from the callback payload;
                // handleAuthSuccess falls back to stored values when name or person id are null.
                handleAuthSuccess(org, params.getOrganization().getOrgId(), params.getOrganization().getOrgName(), params.getOrganization().getTransactor().getPsnId());
            }
        }
        if (AuthCallBackEnum.AUTHORIZE_FINISH.getCode().equals(params.getAction())) {
            SaleEsignV3Org org = baseMapper.selectByRequestId(params.getAuthFlowId());
            if (ObjectUtil.isNotEmpty(org)) {
                processNewCompany(org);
            }
        }
    }


    @Override
    public void refreshRealNameStatus(String id) {
        SaleEsignV3Org org = this.getById(id);
        OrgQueryRq rq = new OrgQueryRq();
        rq.setOrgName(org.getOrgName());
        IpassUtil.setNullValue(rq);
        OrgQueryRp orgQueryRp = ipassUtil.sendBaseRequest(rq, "e3-query-auth-org", OrgQueryRp.class);
        if (RealNameStatusEnum.REAL_NAME.getValue().equals(orgQueryRp.getRealnameStatus())) {
            BeanUtil.copyProperties(orgQueryRp.getOrgInfo(), org);
            org.setRealnameStatus(RealNameStatusEnum.REAL_NAME.getCode());
            org.setOrgId(orgQueryRp.getOrgId());
            org.setOrgName(orgQueryRp.getOrgName());
            org.setAuthorizeUserInfo(orgQueryRp.getAuthorizeUserInfo() ? "1" : "0");
            updateById(org);
            // Without a stored person id, the transactor is looked up by account. It must already
            // be real-named (compared by code here), otherwise the refresh fails with a
            // check-the-transactor message.
            if (StrUtil.isBlank(org.getPsnId())) {
                PersonalRq.QueryAuth queryAuth = new PersonalRq.QueryAuth();
                queryAuth.setPsnAccount(org.getPsnAccount());
                IpassUtil.setNullValue(queryAuth);
                AuthRp.QueryRp queryRp = ipassUtil.sendBaseRequest(queryAuth, "e3-query-auth-personal", AuthRp.QueryRp.class);
                if (RealNameStatusEnum.REAL_NAME.getCode().equals(queryRp.getRealnameStatus())) {
                    org.setPsnId(queryRp.getPsnId());
                } else {
                    throw new ELSBootException(I18nUtil.translate("i18n_VImOrLKQnLiKjOrLIR_f047e3ee", "请检查经办人是否和认证时的经办人一致"));
                }
            }
            // Runs with the stored or newly found person id and writes the personal record and
            // admin link.
            handleOrgAndPsn(org,org.getPsnId());
        }
    }

    @Override
    public SaleEsignV3Org getByOrgId(String orgId) {
        // Passing false makes getOne return the first match instead of throwing when several rows
        // share an orgId.
        return this.getOne(Wrappers.<SaleEsignV3Org>lambdaQuery().eq(SaleEsignV3Org::getOrgId, orgId), false);

    }

    /**
     * Merges requested scopes into the stored ones and starts a new authentication flow. It
     * returns that flow's URL, e.g. stored "a,b" plus requested "b,c" gives "a,b,c".
     */
    @Override
    public String getAuth(SaleEsignV3Org org) {
        SaleEsignV3Org db = getById(org.getId());
        if (StrUtil.isNotBlank(db.getAuthorizedScopes())) {
            List<String> old = Arrays.asList(db.getAuthorizedScopes().split(","));
            List<String> n = Arrays.asList(org.getAuthorizedScopes().split(","));
            List<String> end = Lists.newArrayList();
            end.addAll(old);
            end.addAll(n);
            db.setAuthorizedScopes(end.stream().distinct().collect(Collectors.joining(",")));
        } else {
            db.setAuthorizedScopes(org.getAuthorizedScopes());
        }
        // The reloaded row has an id, so saving with "1" goes through edit before the request is
        // built.
        db = submitCertification(db, "1");
        return db.getAuthUrl();
    }

    /**
     * Marks the org real-named with the remote org id. The name falls back to the stored one when
     * the callback has none. The person id falls back to the stored one and is written back only
     * when non-blank.
     */
    private void handleAuthSuccess(SaleEsignV3Org org, String orgId, String orgName, String psnId) {
        org.setRealnameStatus(RealNameStatusEnum.REAL_NAME.getCode());
        org.setOrgId(orgId);
        org.setOrgName(Optional.ofNullable(orgName).orElse(org.getOrgName()));
        psnId = Optional.ofNullable(psnId).orElse(org.getPsnId());
        if (StrUtil.isNotBlank(psnId)) {
            org.setPsnId(psnId);
        }
        updateById(org);
        TenantContext.setTenant(org.getElsAccount());
        // 个人认证
        SaleEsignV3Personal psn = personalService.getByPsnId(psnId, org.getElsAccount());
        if (ObjectUtil.isEmpty(psn)) {
            psn = personalService.getByPsnAccount(org.getPsnAccount());
        }
        if (ObjectUtil.isEmpty(psn)) {
            // 需要生成个人数据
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
        psn.setRealnameStatus(RealNameStatusEnum.REAL_NAME.getCode());
        psn.setPsnId(psnId);
        personalService.saveOrUpdate(psn);

        // 生成管理员
        SaleEsignV3OrgPsn elsEsignV3OrgPsn = new SaleEsignV3OrgPsn();
        elsEsignV3OrgPsn.setOrgId(org.getId());
        elsEsignV3OrgPsn.setOrgCode(org.getOrgId());
        elsEsignV3OrgPsn.setPsnId(psn.getId());
        elsEsignV3OrgPsn.setPsnCode(psn.getPsnId());
        elsEsignV3OrgPsn.setRole(RoleEnum.ADMIN.getCode());
        // Skips the insert when a non-deleted link between this org and person already exists.
        // Unlike saveOrgAndPsn, this query has no account filter, and the new link gets no
        // elsAccount.
        SaleEsignV3OrgPsn db = esignV3OrgPsnService.getOne(Wrappers.<SaleEsignV3OrgPsn>lambdaQuery().
                eq(SaleEsignV3OrgPsn::getOrgId, org.getId()).
                eq(SaleEsignV3OrgPsn::getPsnId, psn.getId()).
                eq(BaseEntity::getDeleted, "0"));
        if (ObjectUtil.isEmpty(db)) {
            esignV3OrgPsnService.save(elsEsignV3OrgPsn);
        }
    }

}

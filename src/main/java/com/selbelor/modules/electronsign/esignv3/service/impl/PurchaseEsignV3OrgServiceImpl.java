/*
 * Keeps purchase-side e-sign enterprise records and syncs them with the remote e-sign service
 * through ipassUtil. add and edit validate through handleDbBefore before writing. add then runs
 * processNewCompany, which looks the enterprise up remotely and, if it is already real-named,
 * copies its data and links an administrator. submitCertification sends an enterprise auth request
 * and stores the returned flow id and links. handleCallBack and refreshRealNameStatus mark the
 * record real-named, then call handleOrgAndPsn, which finds or creates the personal record, links
 * it through saveOrgAndPsn, and sets and clears TenantContext around that work.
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
import com.selbelor.modules.electronsign.esignv3.entity.PurchaseEsignV3Org;
import com.selbelor.modules.electronsign.esignv3.entity.PurchaseEsignV3OrgPsn;
import com.selbelor.modules.electronsign.esignv3.entity.PurchaseEsignV3Personal;
import com.selbelor.modules.electronsign.esignv3.enums.AuthCallBackEnum;
import com.selbelor.modules.electronsign.esignv3.enums.RealNameStatusEnum;
import com.selbelor.modules.electronsign.esignv3.enums.RoleEnum;
import com.selbelor.modules.electronsign.esignv3.mapper.PurchaseEsignV3OrgMapper;
import com.selbelor.modules.electronsign.esignv3.service.PurchaseEsignV3OrgPsnService;
import com.selbelor.modules.electronsign.esignv3.service.PurchaseEsignV3OrgService;
import com.selbelor.modules.electronsign.esignv3.service.PurchaseEsignV3PersonalService;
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

@Service
public class PurchaseEsignV3OrgServiceImpl extends BaseServiceImpl<PurchaseEsignV3OrgMapper, PurchaseEsignV3Org> implements PurchaseEsignV3OrgService {

    @Autowired
    private IpassUtil ipassUtil;

    @Autowired
    private ContractInvokeMainDataRpcService contractInvokeMainDataRpcService;

    @Autowired
    private PurchaseEsignV3OrgPsnService esignV3OrgPsnService;

    @Autowired
    private PurchaseEsignV3PersonalService personalService;

    @Autowired
    private EsignV3Properties esignV3Properties;

    @SrmTransaction(rollbackFor = Exception.class)
    @Override
    public void add(PurchaseEsignV3Org purchaseEsignV3Org) {
        // Validation runs before the insert so a duplicate name or a badly formatted account is
        // rejected before any row exists. The insert comes before processNewCompany because that
        // method saves changes with updateById, which needs the row to exist.
        handleDbBefore(purchaseEsignV3Org);
        baseMapper.insert(purchaseEsignV3Org);
        // Most remote failures are logged inside processNewCompany and do not reach this method,
        // so the new row stays. Errors flagged there are rethrown out of add, which is marked to
        // roll back on Exception.
        processNewCompany(purchaseEsignV3Org);
    }


    /**
     * 注册了数据库，但是没有认证，如果电子签宝存在，则更新并创建经办人
     *
     * @param purchaseEsignV3Org 待处理的企业
     */
    public void processNewCompany(PurchaseEsignV3Org purchaseEsignV3Org) {
        OrgQueryRq rq = new OrgQueryRq();
        rq.setOrgName(purchaseEsignV3Org.getOrgName());
        IpassUtil.setNullValue(rq);
        // Marks errors thrown on purpose for business reasons so the catch block rethrows them.
        // Every other exception, including remote call failures, is only logged.
        boolean throwE = false;
        try {
            OrgQueryRp orgQueryRp = ipassUtil.sendBaseRequest(rq, "e3-query-auth-org", OrgQueryRp.class);
            // Only an enterprise the remote service reports as real-named is changed. Otherwise
            // the local record is left unverified and nothing else is called.
            if (RealNameStatusEnum.REAL_NAME.getValue().equals(orgQueryRp.getRealnameStatus())) {
                // Copies every matching property from the remote org info first, then overwrites
                // status, id, name and the user-info flag with values from the top level of the
                // response.
                BeanUtil.copyProperties(orgQueryRp.getOrgInfo(), purchaseEsignV3Org);
                purchaseEsignV3Org.setRealnameStatus(RealNameStatusEnum.REAL_NAME.getCode());
                purchaseEsignV3Org.setOrgId(orgQueryRp.getOrgId());
                purchaseEsignV3Org.setOrgName(orgQueryRp.getOrgName());
                // The remote boolean is stored as the string "1" or "0".
                purchaseEsignV3Org.setAuthorizeUserInfo(orgQueryRp.getAuthorizeUserInfo() ? "1" : "0");
                this.updateById(purchaseEsignV3Org);
                // Authorized scopes and administrators are read only when the remote flag says the
                // app holds user-info authorization.
                if (orgQueryRp.getAuthorizeUserInfo()) {
                    OrgQueryRq orgQueryRq = new OrgQueryRq();
                    orgQueryRq.setOrgId(purchaseEsignV3Org.getOrgId());
                    OrgGetAuthRp orgGetAuthRp = ipassUtil.sendBaseRequest(orgQueryRq, "e3-get-auth-info",
                            OrgGetAuthRp.class);
                    // An empty or missing authorized list becomes a flagged error, so it reaches
                    // the caller instead of being logged.
                    if (!CollUtil.isNotEmpty(orgGetAuthRp.getAuthorizedInfo())) {
                        throwE = true;
                        throw new ELSBootException("此企业已认证，未授权应用，无法自动添加管理员，请授权后手动添加管理员");
                    }
                    // Joins the distinct scopes with commas, in first-seen order. For example,
                    // scopes a, b, a become "a,b". The record is updated with these scopes before
                    // the resource-management check runs.
                    purchaseEsignV3Org.setAuthorizedScopes(orgGetAuthRp.getAuthorizedInfo().stream()
                            .map(authorized -> authorized.getAuthorizedScope()).distinct()
                            .collect(Collectors.joining(",")));
                    this.updateById(purchaseEsignV3Org);
                    // A substring test on the joined string, so any stored scope that contains
                    // "manage_org_resource" passes.
                    if (!purchaseEsignV3Org.getAuthorizedScopes().contains("manage_org_resource")) {
                        throwE = true;
                        throw new ELSBootException("此企业已认证，未授权资源管理权限，无法自动添加管理员，请授权后手动添加管理员");
                    }
                    // Reuses the request that carries only orgId to list the enterprise's
                    // administrators.
                    OrgAdminRp rp = ipassUtil.sendBaseRequest(orgQueryRq, "e3-query-org-admin", OrgAdminRp.class);
                    if (ObjectUtil.isNotEmpty(rp)) {
                        List<OrgAdminRp.Administrator> administrators = rp.getAdministrators();
                        boolean check = true;
                        // An administrator is skipped when its psnId differs from the record's and
                        // either it has no account, or neither its mobile nor its email equals the
                        // record's psnAccount. So it matches on the same psnId, or on the same
                        // mobile or email.
                        for (OrgAdminRp.Administrator administrator : administrators) {
                            if (!StrUtil.equals(purchaseEsignV3Org.getPsnId(), administrator.getPsnId()) &&
                                    (!ObjectUtil.isNotEmpty(administrator.getPsnAccount()) || (!StrUtil.isNotBlank(administrator.getPsnAccount().getAccountMobile()) || !purchaseEsignV3Org.getPsnAccount().equals(administrator.getPsnAccount().getAccountMobile())) && (!StrUtil.isNotBlank(administrator.getPsnAccount().getAccountEmail()) || !administrator.getPsnAccount().getAccountEmail().equals(purchaseEsignV3Org.getPsnAccount())))) {
                                continue;
                            }
                            // The first matching administrator decides the outcome. The break
                            // below ends the loop whether that match passes or fails.
                            check = false;
                            // A matching account under a different person name is a flagged error.
                            // The message shows the administrator's name and its mobile, or its
                            // email when the mobile is null.
                            if (!StrUtil.equals(administrator.getPsnName(), purchaseEsignV3Org.getPsnName())) {
                                throwE = true;
                                throw new ELSBootException("此企业已认证，对应的管理员为[" + administrator.getPsnName() + ",经办人账号标识:" +
                                        Optional.ofNullable(administrator.getPsnAccount().getAccountMobile()).orElse(administrator.getPsnAccount().getAccountEmail()) + "],请检查单据的经办人是否正确");
                            } else {
                                // The names agree, so the record is linked to that administrator's
                                // psnId, and the psnId is saved on the enterprise record.
                                handleOrgAndPsn(purchaseEsignV3Org, administrator.getPsnId());
                                purchaseEsignV3Org.setPsnId(administrator.getPsnId());
                                this.updateById(purchaseEsignV3Org);
                            }
                            break;
                        }
                        // No administrator matched, so the error quotes the first one listed. If
                        // the list is empty, get(0) throws, but throwE is already true, so that
                        // exception is rethrown too.
                        if (check) {
                            throwE = true;
                            OrgAdminRp.Administrator administrator = rp.getAdministrators().get(0);
                            throw new ELSBootException("此企业已认证，对应的管理员为[" + administrator.getPsnName() + ",经办人账号标识:" +
                                    Optional.ofNullable(administrator.getPsnAccount().getAccountMobile()).orElse(administrator.getPsnAccount().getAccountEmail()) + "],请检查单据的经办人是否正确");
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Rethrows only the errors flagged above. Anything else ends here as a log entry.
            if (throwE) {
                throw e;
            }
            log.error("processNewCompany error", e);
        }
    }

    /**
     * 新增或编辑落库前的处理
     *
     * @param purchaseEsignV3Org 机构信息
     */
    private void handleDbBefore(PurchaseEsignV3Org purchaseEsignV3Org) {
        // 加载组织时按机构编码取机构名称
        if ("1".equals(purchaseEsignV3Org.getLoadingOrg())) {
            // The organisation is read for the current tenant, using the "companyCode" field and
            // the record's orgCode.
            PurchaseOrganizationInfoDTO organizationInfo =
                    contractInvokeMainDataRpcService.selectByElsAccountAndCode(TenantContext.getTenant(), "companyCode", purchaseEsignV3Org.getOrgCode());
            // Spring's Assert throws IllegalArgumentException with the translated message when the
            // code matches no organisation.
            Assert.notNull(organizationInfo, I18nUtil.translate("i18n_field_tRcodeIH_b9e65e2d", "机构code异常"));
            // This name, taken from master data, is what the uniqueness check below compares. That
            // check stays within the current tenant and, when the record already has an id, leaves
            // out its own row, so re-saving an unchanged name passes.
            purchaseEsignV3Org.setOrgName(organizationInfo.getOrgName());
        }
        // 验证机构不存在
        Assert.isTrue(this.count(Wrappers.<PurchaseEsignV3Org>lambdaQuery()
                        .eq(PurchaseEsignV3Org::getElsAccount, TenantContext.getTenant())
                        .eq(PurchaseEsignV3Org::getOrgName, purchaseEsignV3Org.getOrgName())
                        .ne(StrUtil.isNotBlank(purchaseEsignV3Org.getId()), BaseEntity::getId, purchaseEsignV3Org.getId())) == 0,
                I18nUtil.translate("i18n_field_rAEIMK_369fd5a4", "该企业已存在"));
        // 验证个人用户账号标识为手机号或者邮箱
        Assert.isTrue(Validator.isEmail(purchaseEsignV3Org.getPsnAccount()) || Validator.isMobile(purchaseEsignV3Org.getPsnAccount()),
                I18nUtil.translate("i18n_field_EPsmLjDeyBKlTKltSNjImK_6b3061f", "E签宝个人用户账号标识必须是手机或者邮件格式"));
    }

    @Override
    public void edit(PurchaseEsignV3Org purchaseEsignV3Org) {
        handleDbBefore(purchaseEsignV3Org);
        // updateById returns the number of rows changed. Zero is reported as stale data, so the
        // caller is asked to refresh instead of seeing a silent no-op.
        int count = baseMapper.updateById(purchaseEsignV3Org);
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

    @SrmTransaction(rollbackFor = Exception.class)
    @Override
    public PurchaseEsignV3Org submitCertification(PurchaseEsignV3Org org, String needSave) {
        // With needSave "1" the incoming entity is saved first. A blank id goes through add, which
        // also runs processNewCompany. Otherwise the stored row is reloaded by id and every other
        // incoming field is ignored.
        if ("1".equals(needSave)) {
            if (StrUtil.isBlank(org.getId())) {
                add(org);
            } else {
                edit(org);
            }
        } else {
            org = this.getById(org.getId());
        }
        OrgRq.OrgAuthConfig orgAuthConfig = new OrgRq.OrgAuthConfig();
        // Fields with matching names are copied by BeanUtil. The ID-card fields below are set by
        // hand because their capitalisation differs between the entity and the request.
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
        PersonalRq.PsnAuthConfig transactorInfo = new PersonalRq.PsnAuthConfig();
        // A known psnId alone identifies the transactor. Without one, the account is required, and
        // the person's details and the transactor page config are sent instead.
        if (StrUtil.isNotBlank(org.getPsnId())) {
            transactorInfo.setPsnId(org.getPsnId());
        } else {
            Assert.isTrue(StrUtil.isNotBlank(org.getPsnAccount()),
                    I18nUtil.translate("i18n_field_OrLeyBKltySjdLV_bc320b6b", "经办人账号标识（手机号或邮箱）为空"));
            transactorInfo.setPsnAccount(org.getPsnAccount());
            PersonalRq.PsnInfo psnInfo = new PersonalRq.PsnInfo();
            BeanUtil.copyProperties(org, psnInfo);
            IpassUtil.setNullValue(psnInfo);
            transactorInfo.setPsnInfo(psnInfo);
            PersonalRq.PsnAuthPageConfig psnAuthPageConfig = new PersonalRq.PsnAuthPageConfig();
            psnAuthPageConfig.setPsnDefaultAuthMode(org.getPsnDefaultAuthmode());
            // Comma lists become request lists. For example, "A,B" becomes ["A","B"]. A blank
            // value leaves the list unset.
            if (StrUtil.isNotBlank(org.getPsnAvailableAuthmodes())) {
                psnAuthPageConfig.setPsnAvailableAuthModes(Arrays.asList(org.getPsnAvailableAuthmodes().split(",")));
            }
            if (StrUtil.isNotBlank(org.getPsnEditableFields())) {
                psnAuthPageConfig.setPsnEditableFields(Arrays.asList(org.getPsnEditableFields().split(",")));
            }
            orgAuthConfig.setTransactorAuthPageConfig(psnAuthPageConfig);
        }
        orgAuthConfig.setTransactorInfo(transactorInfo);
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
        // The remote service is told to call back at the configured base URL plus this fixed path.
        String notifyUrl = esignV3Properties.getCallBackUrl() + "/esignv3/purchaseEsignV3Org/noToken/callback";
        OrgRq orgRq = OrgRq.builder().orgAuthConfig(orgAuthConfig)
                .notifyUrl(notifyUrl).build();
        // Scopes are requested only when the record already holds some, as it does after getAuth
        // merges them.
        if (StrUtil.isNotBlank(org.getAuthorizedScopes())) {
            OrgRq.AuthorizeConfig authorizeConfig = new OrgRq.AuthorizeConfig();
            authorizeConfig.setAuthorizedScopes(Arrays.asList(org.getAuthorizedScopes().split(",")));
            orgRq.setAuthorizeConfig(authorizeConfig);
        }
        IpassUtil.setNullValue(orgRq);
        AuthRp rp = ipassUtil.sendRequest(orgRq, "e3-get-auth-org", AuthRp.class);
        // 更新实名认证流水号、认证链接
        org.setAuthFlowId(rp.getAuthFlowId());
        org.setAuthUrl(rp.getAuthUrl());
        org.setAuthShortYrl(rp.getAuthShortUrl());
        this.updateById(org);
        return org;
    }

    /**
     * 回调企业实名后处理返回的结果
     * 落表前先判断数据库是否存在，如果存在则更新，不存在则创建
     *
     * @param params 回调数据
     */
    @SrmTransaction(rollbackFor = Exception.class)
    @Override
    public void handleCallBack(CallBackDto.OrgAuth params) {
        // 判断是否过审
        if (AuthCallBackEnum.AUTH_PASS.getCode().equals(params.getAction())) {
            // 更新实名状态，并创建经办人
            PurchaseEsignV3Org org = baseMapper.selectByRequestId(params.getAuthFlowId());
            // A callback whose flow id matches no record is ignored.
            if (ObjectUtil.isNotEmpty(org)) {
                org.setRealnameStatus(RealNameStatusEnum.REAL_NAME.getCode());
                CallBackDto.Organization organization = params.getOrganization();
                org.setOrgId(organization.getOrgId());
                // The stored name is kept when the callback carries none.
                org.setOrgName(Optional.ofNullable(organization.getOrgName()).orElse(org.getOrgName()));
                CallBackDto.PsnInfo psnInfo = organization.getTransactor();
                // Uses the transactor's psnId from the callback, or the stored one when the
                // callback has no transactor. Only a present transactor overwrites the record's
                // psnId.
                String psnId = Optional.ofNullable(psnInfo).map(CallBackDto.PsnInfo::getPsnId).orElse(org.getPsnId());
                if (ObjectUtil.isNotEmpty(organization.getTransactor())) {
                    org.setPsnId(psnId);
                }
                this.updateById(org);
                handleOrgAndPsn(org, psnId);
            }
        }
    }

    /**
     * 企业和经办人关联
     *
     * @param org   机构信息
     * @param psnId 经办人信息
     */
    private void handleOrgAndPsn(PurchaseEsignV3Org org, String psnId) {
        // Personal lookups and saves run under the enterprise's own tenant. The context is cleared
        // at the end without restoring any earlier tenant.
        TenantContext.setTenant(org.getElsAccount());
        // Looks the person up by psnId first, then by the enterprise's account. If both miss, a
        // new personal record is built from the transactor fields on the enterprise.
        PurchaseEsignV3Personal psn = personalService.getByPsnId(psnId);
        if (ObjectUtil.isEmpty(psn)) {
            psn = personalService.getByPsnAccount(org.getPsnAccount());
        }
        if (ObjectUtil.isEmpty(psn)) {
            psn = new PurchaseEsignV3Personal();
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
        // Found or new, the person is marked real-named and given the psnId. saveOrUpdate then
        // decides between insert and update.
        psn.setRealnameStatus(RealNameStatusEnum.REAL_NAME.getCode());
        psn.setPsnId(psnId);
        personalService.saveOrUpdate(psn);
        // 机构与经办人的关联
        saveOrgAndPsn(org, psn);
        TenantContext.clear();
    }

    @SrmTransaction(rollbackFor = Exception.class)
    @Override
    public void refreshRealNameStatus(String id) {
        PurchaseEsignV3Org org = this.getById(id);
        OrgQueryRq rq = new OrgQueryRq();
        rq.setOrgName(org.getOrgName());
        IpassUtil.setNullValue(rq);
        // Same remote lookup as processNewCompany, but here every error reaches the caller.
        OrgQueryRp orgQueryRp = ipassUtil.sendBaseRequest(rq, "e3-query-auth-org", OrgQueryRp.class);
        if (RealNameStatusEnum.REAL_NAME.getValue().equals(orgQueryRp.getRealnameStatus())) {
            BeanUtil.copyProperties(orgQueryRp.getOrgInfo(), org);
            org.setRealnameStatus(RealNameStatusEnum.REAL_NAME.getCode());
            org.setOrgId(orgQueryRp.getOrgId());
            org.setOrgName(orgQueryRp.getOrgName());
            org.setAuthorizeUserInfo(orgQueryRp.getAuthorizeUserInfo() ? "1" : "0");
            this.updateById(org);
            // When no transactor id is stored, the person is looked up remotely by account. Anyone
            // not real-named is rejected before any link is made.
            if (StrUtil.isBlank(org.getPsnId())) {
                PersonalRq.QueryAuth queryAuth = new PersonalRq.QueryAuth();
                queryAuth.setPsnAccount(org.getPsnAccount());
                IpassUtil.setNullValue(queryAuth);
                AuthRp.QueryRp queryRp = ipassUtil.sendBaseRequest(queryAuth, "e3-query-auth-personal", AuthRp.QueryRp.class);
                if (!RealNameStatusEnum.REAL_NAME.getCode().equals(queryRp.getRealnameStatus())) {
                    throw new ELSBootException("请检查经办人是否和认证时的经办人一致");
                }
                org.setPsnId(queryRp.getPsnId());
            }
            this.handleOrgAndPsn(org, org.getPsnId());
        }
    }

    @Override
    public PurchaseEsignV3Org getByOrgId(String orgId) {
        // Passing false makes getOne return the first row instead of throwing when several share
        // the orgId. It returns null when none match.
        return getOne(Wrappers.<PurchaseEsignV3Org>lambdaQuery().eq(PurchaseEsignV3Org::getOrgId, orgId), false);
    }

    @Override
    public String getAuth(PurchaseEsignV3Org org) {
        PurchaseEsignV3Org db = this.getById(org.getId());
        if (StrUtil.isNotBlank(db.getAuthorizedScopes())) {
            // Merges the stored scopes with the requested ones, stored ones first and without
            // duplicates. For example, stored "a,b" plus requested "b,c" gives "a,b,c".
            List<String> oldScopes = Arrays.asList(db.getAuthorizedScopes().split(","));
            List<String> newScopes = Arrays.asList(org.getAuthorizedScopes().split(","));
            List<String> merged = Lists.newArrayList();
            merged.addAll(oldScopes);
            merged.addAll(newScopes);
            db.setAuthorizedScopes(merged.stream().distinct().collect(Collectors.joining(",")));
        } else {
            db.setAuthorizedScopes(org.getAuthorizedScopes());
        }
        // The record has an id, so this goes through edit, which runs handleDbBefore again, and
        // then starts a new auth flow. The returned URL is that new flow's link.
        db = this.submitCertification(db, "1");
        return db.getAuthUrl();
    }

    public void saveOrgAndPsn(PurchaseEsignV3Org org, PurchaseEsignV3Personal psn) {
        // The link row holds the local ids of both records and their remote codes, with the
        // administrator role.
        PurchaseEsignV3OrgPsn elsEsignV3OrgPsn = new PurchaseEsignV3OrgPsn();
        elsEsignV3OrgPsn.setOrgId(org.getId());
        elsEsignV3OrgPsn.setOrgCode(org.getOrgId());
        elsEsignV3OrgPsn.setPsnId(psn.getId());
        elsEsignV3OrgPsn.setPsnCode(psn.getPsnId());
        elsEsignV3OrgPsn.setRole(RoleEnum.ADMIN.getCode());
        // getOne without false throws if more than one live link exists for this local org id and
        // person id.
        PurchaseEsignV3OrgPsn db = esignV3OrgPsnService.getOne(Wrappers.<PurchaseEsignV3OrgPsn>lambdaQuery()
                .eq(PurchaseEsignV3OrgPsn::getOrgId, org.getId())
                .eq(PurchaseEsignV3OrgPsn::getPsnId, psn.getId())
                .eq(BaseEntity::getDeleted, "0")
        );
        // The link is inserted only when no undeleted link exists, so repeated callbacks or
        // refreshes do not add duplicates.
        if (ObjectUtil.isEmpty(db)) {
            esignV3OrgPsnService.save(elsEsignV3OrgPsn);
        }
    }
}

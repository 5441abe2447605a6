/*
 * Manages enterprise records for the e-sign v3 platform within a tenant and keeps them in step
 * with the platform's real-name and authorization state. add and edit first run handleDbBefore
 * (optional main-data name lookup, per-tenant name uniqueness, account format) before writing.
 * After add, processNewCompany asks the platform whether the enterprise is already authenticated
 * and, if so, copies its data back, checks the granted scopes and links an administrator.
 * submitCertification builds an OrgRq from the entity, starts an auth flow and stores its flow id
 * and URLs; handleCallBack later finds the record by that flow id. handleOrgAndPsn finds or
 * creates the personal record, saveOrgAndPsn adds the admin link row, and TenantContext is set to
 * the record's elsAccount before platform calls and cleared by handleOrgAndPsn.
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

/**
 * Collaborators: ipassUtil sends every platform request by interface code, the RPC service reads
 * organization main data, and the two services own the personal records and the enterprise-person
 * link rows.
 */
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
    /**
     * Supplies the callback base URL that submitCertification prefixes to the fixed callback path.
     */
    @Autowired
    private EsignV3Properties esignV3Properties;

    /**
     * 默认方法新增
     *
     * @param purchaseEsignV3Org
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void add(PurchaseEsignV3Org purchaseEsignV3Org) {
        // Validation runs before the insert so a duplicate name or a badly formatted account
        // throws before anything is written.
        handleDbBefore(purchaseEsignV3Org);
        save(purchaseEsignV3Org);
        // Runs after save so that each updateById inside it targets the row just inserted; only
        // its two flagged authorization errors escape, and add is marked to roll back on any
        // Exception.
        processNewCompany(purchaseEsignV3Org);
    }

    // 处理新创建的企业
    public void processNewCompany(PurchaseEsignV3Org purchaseEsignV3Org) {
        // 查询e签宝的企业信息 是否已经认证/授权过
        OrgQueryRq rq = new OrgQueryRq();
        // The platform is queried by enterprise name only, so the result depends on the stored
        // name matching the platform's name exactly.
        rq.setOrgName(purchaseEsignV3Org.getOrgName());
        IpassUtil.setNullValue(rq);
        // Separates the two deliberate business errors below from any other failure; only flagged
        // errors are rethrown by the catch, the rest are just logged.
        boolean throwE = false;
        try {
            // Platform calls are made under the record's own tenant; on the paths that reach
            // handleOrgAndPsn the tenant is cleared there, and the other paths leave it set.
            TenantContext.setTenant(purchaseEsignV3Org.getElsAccount());
            OrgQueryRp orgQueryRp = ipassUtil.sendBaseRequest(rq, "e3-query-auth-org", OrgQueryRp.class);
            // The platform status is compared with the enum's value, while the stored status below
            // uses its code, so the two representations differ.
            if (RealNameStatusEnum.REAL_NAME.getValue().equals(orgQueryRp.getRealnameStatus())) {
                // 已经认证
                // 保存实名基本信息
                BeanUtil.copyProperties(orgQueryRp.getOrgInfo(), purchaseEsignV3Org);
                purchaseEsignV3Org.setRealnameStatus(RealNameStatusEnum.REAL_NAME.getCode());
                purchaseEsignV3Org.setOrgId(orgQueryRp.getOrgId());
                purchaseEsignV3Org.setOrgName(orgQueryRp.getOrgName());
                // Stored as the string "1" when the platform reports the user authorized,
                // otherwise "0".
                purchaseEsignV3Org.setAuthorizeUserInfo(orgQueryRp.getAuthorizeUserInfo() ? "1" : "0");
                // The copied real-name data is written before any further platform call, so a
                // later logged failure still leaves it saved.
                updateById(purchaseEsignV3Org);
                // 授权过
                if (orgQueryRp.getAuthorizeUserInfo()) {
                    // 查询是不是自己授权的
                    OrgQueryRq orgQueryRq = new OrgQueryRq();
                    // The second query uses the orgId just returned by the first, not the name.
                    orgQueryRq.setOrgId(purchaseEsignV3Org.getOrgId());
                    OrgGetAuthRp orgGetAuthRp = ipassUtil.sendBaseRequest(orgQueryRq, "e3-get-auth-info", OrgGetAuthRp.class);
                    // An empty authorization list means the app was never authorized, so the error
                    // is flagged to reach the caller.
                    if (!CollUtil.isNotEmpty(orgGetAuthRp.getAuthorizedInfo())) {
                        // 为空证明没有授权
                        throwE = true;
                        throw new ELSBootException("此企业已认证，未授权应用，无法自动添加管理员，请授权后手动添加管理员");
                    }
                    // 记录keys
                    purchaseEsignV3Org.setAuthorizedScopes(orgGetAuthRp.getAuthorizedInfo().stream().map(x -> x.getAuthorizedScope()).distinct().collect(Collectors.joining(",")));
                    // Scopes are stored distinct and comma-joined; for example entries with scopes
                    // A, A, B are stored as "A,B".
                    updateById(purchaseEsignV3Org);
                    // 是否授权 manage_org_resource
                    if (!purchaseEsignV3Org.getAuthorizedScopes().contains("manage_org_resource")) {
                        // The check is a substring test on the joined string, so a scope whose
                        // name contains "manage_org_resource" also passes.
                        throwE = true;
                        throw new ELSBootException("此企业已认证，未授权资源管理权限，无法自动添加管理员，请授权后手动添加管理员");
                    }
                    //查询企业中的管理人员
                    OrgAdminRp rp = ipassUtil.sendBaseRequest(orgQueryRq, "e3-query-org-admin", OrgAdminRp.class);
                    // The admin query reuses the orgId request built for the authorization query.
                    if (ObjectUtil.isNotEmpty(rp)) {
                        boolean doAdmin = false;
                        //是否已保存
                        List<OrgAdminRp.Administrator> administrators = rp.getAdministrators();
                        // An admin matches when its psnId equals the record's psnId, or its
                        // non-blank mobile or email equals the record's psnAccount; the first
                        // match wins because of the break. Two null psnIds also count as equal
                        // under StrUtil.equals.
                        for (OrgAdminRp.Administrator administrator : administrators) {
                            //按psnId或手机号、邮箱匹配管理员
                            if (StrUtil.equals(purchaseEsignV3Org.getPsnId(), administrator.getPsnId()) ||
                                    (ObjectUtil.isNotEmpty(administrator.getPsnAccount()) &&
                                            ((StrUtil.isNotBlank(administrator.getPsnAccount().getAccountMobile()) &&
                                                    purchaseEsignV3Org.getPsnAccount().equals(administrator.getPsnAccount().getAccountMobile())) ||
                                            (StrUtil.isNotBlank(administrator.getPsnAccount().getAccountEmail())
                                                    && administrator.getPsnAccount().getAccountEmail().equals(purchaseEsignV3Org.getPsnAccount()))))) {
                                //修改经办人
                                handleOrgAndPsn(purchaseEsignV3Org, administrator.getPsnId());
                                //改变经办人
                                purchaseEsignV3Org.setPsnId(administrator.getPsnId());
                                // On the match path handleOrgAndPsn has already run with the
                                // original account; the name and account are then replaced only
                                // when the admin's name differs, using the mobile and falling back
                                // to the email when the mobile is null.
                                if (!StrUtil.equals(administrator.getPsnName(), purchaseEsignV3Org.getPsnName())) {
                                    purchaseEsignV3Org.setPsnName(administrator.getPsnName());
                                    purchaseEsignV3Org.setPsnAccount(Optional.ofNullable(administrator.getPsnAccount().getAccountMobile()).orElse(administrator.getPsnAccount().getAccountEmail()));
                                }
                                updateById(purchaseEsignV3Org);
                                doAdmin = true;
                                break;
                            }
                        }
                        // No admin matched, so the first one listed is taken; an empty list throws
                        // an IndexOutOfBoundsException, which is unflagged and so only logged.
                        if (!doAdmin) {
                            // 拿出第一个作为管理员
                            OrgAdminRp.Administrator administrator = administrators.get(0);
                            purchaseEsignV3Org.setPsnName(administrator.getPsnName());
                            purchaseEsignV3Org.setPsnAccount(Optional.ofNullable(administrator.getPsnAccount().getAccountMobile()).orElse(administrator.getPsnAccount().getAccountEmail()));
                            // The name and account are set before handleOrgAndPsn so that a newly
                            // built personal record takes the admin's details rather than the
                            // entered ones.
                            handleOrgAndPsn(purchaseEsignV3Org, administrator.getPsnId());
                            //改变经办人
                            purchaseEsignV3Org.setPsnId(administrator.getPsnId());
                            updateById(purchaseEsignV3Org);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Flagged business errors propagate to the caller; any other failure, remote or local,
            // is logged and the already saved record is kept.
            if (throwE) {
                throw e;
            } else {
                log.error("processNewCompany error", e);
            }
        }
    }


    /**
     * When loadingOrg is "1" the name is replaced by the main-data name for companyCode; then the
     * name must be unique in the tenant (excluding the record's own id) and psnAccount must be an
     * email or a mobile number.
     */
    private void handleDbBefore(PurchaseEsignV3Org purchaseEsignV3Org) {
        if ("1".equals(purchaseEsignV3Org.getLoadingOrg())) {
            //远程调用主数据 校验机构代码
            PurchaseOrganizationInfoDTO organizationInfo = contractInvokeMainDataRpcService.selectByElsAccountAndCode(TenantContext.getTenant(),"companyCode", purchaseEsignV3Org.getOrgCode());
            Assert.notNull(organizationInfo, I18nUtil.translate("i18n_field_tRcodeIH_b9e65e2d", "机构code异常"));
            purchaseEsignV3Org.setOrgName(organizationInfo.getOrgName());
        }
        // For example, editing record 7 named "X" passes when the only other row named "X" in the
        // tenant is record 7 itself, but fails when record 9 is also named "X".
        long count = count(Wrappers.<PurchaseEsignV3Org>lambdaQuery().eq(PurchaseEsignV3Org::getElsAccount,TenantContext.getTenant()).eq(PurchaseEsignV3Org::getOrgName, purchaseEsignV3Org.getOrgName()).ne(PurchaseEsignV3Org::getId, purchaseEsignV3Org.getId()));
        Assert.isTrue(count == 0, I18nUtil.translate("i18n_field_rAEIMK_369fd5a4", "该企业已存在"));
        // e签宝提示信息
        Assert.isTrue(Validator.isEmail(purchaseEsignV3Org.getPsnAccount()) || Validator.isMobile(purchaseEsignV3Org.getPsnAccount()), I18nUtil.translate("i18n_field_EPsmLjDeyBKlTKltSNjImK_6b3061f", "E签宝个人用户账号标识必须是手机或者邮件格式"));
    }

    /**
     * 修改企业
     *
     * @param purchaseEsignV3Org 实体
     */
    @Override
    public void edit(PurchaseEsignV3Org purchaseEsignV3Org) {
        handleDbBefore(purchaseEsignV3Org);
        // Edits go through the same validation as add, but no platform lookup follows.
        int count = baseMapper.updateById(purchaseEsignV3Org);
        // 判断乐观锁
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    /**
     * 通过id删除
     *
     * @param id
     */
    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    /**
     * 通过id列表批量删除
     *
     * @param idList
     */
    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    // 提交认证
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public PurchaseEsignV3Org submitCertification(PurchaseEsignV3Org org, String needSave) {
        // needSave "1" persists the incoming entity first; any other value reloads the stored row
        // by id, so incoming field values are not used.
        if ("1".equals(needSave)) {
            if (StrUtil.isBlank(org.getId())) {
                // A blank id means insert, which also runs the platform lookup in
                // processNewCompany.
                add(org);
            } else {
                edit(org);
            }
        } else {
            org = getById(org.getId());
        }
        OrgRq.OrgAuthConfig orgAuthConfig = new OrgRq.OrgAuthConfig();
        // Fields whose names match between the entity and the config are copied here; the
        // enterprise block below is set by hand because its setters spell the ID card fields
        // differently.
        BeanUtil.copyProperties(org, orgAuthConfig);
        IpassUtil.setNullValue(orgAuthConfig);
        // 组装企业信息
        OrgRq.OrgInfo orgInfo = new OrgRq.OrgInfo();
        orgInfo.setOrgIDCardNum(org.getOrgIdCardNum());
        orgInfo.setOrgIDCardType(org.getOrgIdCardType());
        orgInfo.setLegalRepName(org.getLegalRepName());
        orgInfo.setLegalRepIDCardNum(org.getLegalRepIdCardNum());
        orgInfo.setLegalRepIDCardType(org.getLegalRepIdCardType());
        IpassUtil.setNullValue(orgInfo);
        orgAuthConfig.setOrgInfo(orgInfo);
        // 组装用户信息
        PersonalRq.PsnAuthConfig transactorInfo = new PersonalRq.PsnAuthConfig();
        // 优先处理 psnId
        if (StrUtil.isNotBlank(org.getPsnId())) {
            // With a known psnId only the id is sent; psnInfo and the transactor page config are
            // left out.
            transactorInfo.setPsnId(org.getPsnId());
        } else {
            // Without a psnId the account identifies the transactor, so it must not be blank.
            Assert.isTrue(StrUtil.isNotBlank(org.getPsnAccount()), I18nUtil.translate("i18n_field_OrLeyBKltySjdLV_bc320b6b", "经办人账号标识（手机号或邮箱）为空"));
            transactorInfo.setPsnAccount(org.getPsnAccount());
            // 组装个人用户信息
            PersonalRq.PsnInfo psnInfo = new PersonalRq.PsnInfo();
            BeanUtil.copyProperties(org, psnInfo);
            IpassUtil.setNullValue(psnInfo);
            transactorInfo.setPsnInfo(psnInfo);
            // 设置个人认证页面配置
            PersonalRq.PsnAuthPageConfig psnAuthPageConfig = new PersonalRq.PsnAuthPageConfig();
            // 赋值
            psnAuthPageConfig.setPsnDefaultAuthMode(org.getPsnDefaultAuthmode());
            if (StrUtil.isNotBlank(org.getPsnAvailableAuthmodes())) {
                // Splitting has no trimming, so "A,B" gives [A, B] while "A, B" keeps the leading
                // space in the second mode.
                String[] split = org.getPsnAvailableAuthmodes().split(",");
                List<String> psnAvailableAuthmodes = Arrays.asList(split);
                psnAuthPageConfig.setPsnAvailableAuthModes(psnAvailableAuthmodes);
            }
            if (StrUtil.isNotBlank(org.getPsnEditableFields())) {
                String[] split = org.getPsnEditableFields().split(",");
                List<String> psnEditableFields = Arrays.asList(split);
                psnAuthPageConfig.setPsnEditableFields(psnEditableFields);
            }
            // The transactor page config is attached only on the account branch, where the person
            // may still need to authenticate.
            orgAuthConfig.setTransactorAuthPageConfig(psnAuthPageConfig);
        }
        orgAuthConfig.setTransactorInfo(transactorInfo);
        // 设置企业认证页面配置
        OrgRq.OrgAuthPageConfig orgAuthPageConfig = new OrgRq.OrgAuthPageConfig();
        // Matching properties are copied first; the two list fields are then filled from their
        // comma-separated strings.
        BeanUtil.copyProperties(org, orgAuthPageConfig);
        if (StrUtil.isNotBlank(org.getOrgAvailableAuthModes())) {
            String[] split = org.getOrgAvailableAuthModes().split(",");
            List<String> orgAvailableAuthModes = Arrays.asList(split);
            orgAuthPageConfig.setOrgAvailableAuthModes(orgAvailableAuthModes);
        }
        if (StrUtil.isNotBlank(org.getOrgEditableFields())) {
            String[] split = org.getOrgEditableFields().split(",");
            List<String> orgEditableFields = Arrays.asList(split);
            orgAuthPageConfig.setOrgEditableFields(orgEditableFields);
        }
        IpassUtil.setNullValue(orgAuthPageConfig);
        orgAuthConfig.setOrgAuthPageConfig(orgAuthPageConfig);
        // 设置回调地址
        final String notifyUrl = esignV3Properties.getCallBackUrl() + "/esignv3/purchaseEsignV3Org/noToken/callback";
        OrgRq orgRq = OrgRq.builder().orgAuthConfig(orgAuthConfig).notifyUrl(notifyUrl).build();
        // 设置应用授权配置
        if (StrUtil.isNotBlank(org.getAuthorizedScopes())) {
            // An authorization config is attached only when scopes are stored, which is how
            // getAuth asks for additional scopes.
            OrgRq.AuthorizeConfig authorizeConfig = new OrgRq.AuthorizeConfig();
            String[] split = org.getAuthorizedScopes().split(",");
            List<String> authorizedScopes = Arrays.asList(split);
            authorizeConfig.setAuthorizedScopes(authorizedScopes);
            orgRq.setAuthorizeConfig(authorizeConfig);
        }
        // 剔除空值
        IpassUtil.setNullValue(orgRq);
        // 发起请求
        AuthRp authRp = ipassUtil.sendRequest(orgRq, "e3-get-auth-org", AuthRp.class);
        // 保存认证流水号,跳转链接
        org.setAuthFlowId(authRp.getAuthFlowId());
        // The flow id saved here is the key handleCallBack uses in selectByRequestId, so it must
        // be stored before any callback arrives.
        org.setAuthUrl(authRp.getAuthUrl());
        org.setAuthShortYrl(authRp.getAuthShortUrl());
        updateById(org);
        return org;
    }

    // 处理回调
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void handleCallBack(CallBackDto.OrgAuth params) {
        // The two actions are checked independently; auth-pass records the real-name result,
        // authorize-finish re-runs the platform lookup.
        if (AuthCallBackEnum.AUTH_PASS.getCode().equals(params.getAction())) {
            // A callback whose flow id matches no record is ignored without error.
            PurchaseEsignV3Org org = baseMapper.selectByRequestId(params.getAuthFlowId());
            if (ObjectUtil.isNotEmpty(org)) {
                org.setRealnameStatus(RealNameStatusEnum.REAL_NAME.getCode());
                // 优先取回调下来的 没有用老数据的
                CallBackDto.Organization organization = params.getOrganization();
                // The callback's orgId always overwrites the stored one; the name falls back to
                // the stored name when the callback has none.
                org.setOrgId(organization.getOrgId());
                org.setOrgName(Optional.ofNullable(organization.getOrgName()).orElse(org.getOrgName()));
                CallBackDto.PsnInfo psnInfo = organization.getTransactor();
                // The psnId comes from the callback's transactor, or the stored psnId when there
                // is no transactor; the record is only overwritten when a transactor is present.
                String psnId = Optional.ofNullable(psnInfo).map(CallBackDto.PsnInfo::getPsnId).orElse(org.getPsnId());
                if (ObjectUtil.isNotEmpty(organization.getTransactor())) {
                    org.setPsnId(psnId);
                }
                updateById(org);
                // The link uses psnId even when it fell back to the stored value, so the admin
                // link is made on both paths.
                handleOrgAndPsn(org, psnId);
            }
        }
        if (AuthCallBackEnum.AUTHORIZE_FINISH.getCode().equals(params.getAction())) {
            PurchaseEsignV3Org org = baseMapper.selectByRequestId(params.getAuthFlowId());
            // processNewCompany re-reads scopes and admins, so a finished authorization can pick
            // an admin automatically.
            if (ObjectUtil.isNotEmpty(org)) {
                // 这里应该会是同一个企业
                processNewCompany(org);
            }
        }
    }

    /**
     * Looks up the personal record by psnId, then by the record's psnAccount; if neither finds
     * one, a new one is built from the transactor fields stored on the enterprise record.
     */
    private void handleOrgAndPsn(PurchaseEsignV3Org org, String psnId) {
        TenantContext.setTenant(org.getElsAccount());
        // 先用psnId 查询个人信息/或者使用手机号,邮箱账号查询个人信息
        PurchaseEsignV3Personal psn = personalService.getByPsnId(psnId);
        if (ObjectUtil.isEmpty(psn)) {
            psn = personalService.getByPsnAccount(org.getPsnAccount());
        }
        if (ObjectUtil.isEmpty(psn)) {
            // 组装个人信息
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
        // Found or new, the personal record is marked real-name and given this psnId, so a record
        // found by account takes the new id.
        psn.setRealnameStatus(RealNameStatusEnum.REAL_NAME.getCode());
        psn.setPsnId(psnId);
        // Saving first gives a new personal record its id, which saveOrgAndPsn needs for the link
        // row.
        personalService.saveOrUpdate(psn);
        saveOrgAndPsn(org, psn);
        // 保存完成用户信息
        TenantContext.clear();
    }

    /**
     * Re-runs the first part of processNewCompany for an existing record, but here every error
     * reaches the caller and the tenant is not set first.
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void refreshRealNameStatus(String id) {
        PurchaseEsignV3Org org = getById(id);
        //  查询e签宝的企业信息 是否已经认证/授权过
        OrgQueryRq rq = new OrgQueryRq();
        rq.setOrgName(org.getOrgName());
        IpassUtil.setNullValue(rq);
        OrgQueryRp orgQueryRp = ipassUtil.sendBaseRequest(rq, "e3-query-auth-org", OrgQueryRp.class);
        if (RealNameStatusEnum.REAL_NAME.getValue().equals(orgQueryRp.getRealnameStatus())) {
            //  已经认证
            //  保存实名基本信息
            BeanUtil.copyProperties(orgQueryRp.getOrgInfo(), org);
            org.setRealnameStatus(RealNameStatusEnum.REAL_NAME.getCode());
            org.setOrgId(orgQueryRp.getOrgId());
            org.setOrgName(orgQueryRp.getOrgName());
            org.setAuthorizeUserInfo(orgQueryRp.getAuthorizeUserInfo() ? "1" : "0");
            updateById(org);
            // With no stored psnId, the transactor is looked up by account and must already be
            // real-named, otherwise the caller is told to check the transactor.
            if (StrUtil.isBlank(org.getPsnId())) {
                // 重新查询psnId
                PersonalRq.QueryAuth queryAuth = new PersonalRq.QueryAuth();
                queryAuth.setPsnAccount(org.getPsnAccount());
                IpassUtil.setNullValue(queryAuth);
                AuthRp.QueryRp queryRp = ipassUtil.sendBaseRequest(queryAuth, "e3-query-auth-personal", AuthRp.QueryRp.class);
                // Here the personal status is compared with the enum's code, unlike the value used
                // for the enterprise query above.
                if (!RealNameStatusEnum.REAL_NAME.getCode().equals(queryRp.getRealnameStatus())) {
                    throw new ELSBootException(I18nUtil.translate("i18n_VImOrLKQnLiKjOrLIR_f047e3ee", "请检查经办人是否和认证时的经办人一致"));
                }
                org.setPsnId(queryRp.getPsnId());
            }
            //  保存完成用户信息
            handleOrgAndPsn(org, org.getPsnId());
        }
    }

    @Override
    public PurchaseEsignV3Org getByOrgId(String orgId) {
        // getOne with false returns the first row when several share the orgId instead of
        // throwing, and null when none match.
        return getOne(Wrappers.<PurchaseEsignV3Org>lambdaQuery()
                .eq(PurchaseEsignV3Org::getOrgId, orgId), false);
    }

    @Override
    public String getAuth(PurchaseEsignV3Org org1) {
        // Stored and requested scopes are merged without duplicates; for example "A,B" stored and
        // "B,C" requested give "A,B,C". The requested string is split only when scopes are already
        // stored.
        PurchaseEsignV3Org db = getById(org1.getId());
        if (StrUtil.isNotBlank(db.getAuthorizedScopes())) {
            List<String> oldScopes = Arrays.asList(db.getAuthorizedScopes().split(","));
            List<String> newScopes = Arrays.asList(org1.getAuthorizedScopes().split(","));
            List<String> end = Lists.newArrayList();
            end.addAll(oldScopes);
            end.addAll(newScopes);
            db.setAuthorizedScopes(end.stream().distinct().collect(Collectors.joining(",")));
        } else {
            db.setAuthorizedScopes(org1.getAuthorizedScopes());
        }
        // The record has an id, so submitCertification takes the edit path, re-validates it and
        // returns a new auth URL covering the merged scopes.
        db = submitCertification(db, "1");
        return db.getAuthUrl();
    }

    /**
     * Links the enterprise and the person as admin, inserting a row only when no undeleted row
     * exists for that local enterprise id and local person id.
     */
    public void saveOrgAndPsn(PurchaseEsignV3Org org, PurchaseEsignV3Personal psn) {
        PurchaseEsignV3OrgPsn elsEsignV3OrgPsn = new PurchaseEsignV3OrgPsn();
        // The link's orgId and psnId hold the local row ids, while orgCode and psnCode hold the
        // platform's orgId and psnId.
        elsEsignV3OrgPsn.setOrgId(org.getId());
        elsEsignV3OrgPsn.setOrgCode(org.getOrgId());
        elsEsignV3OrgPsn.setPsnId(psn.getId());
        elsEsignV3OrgPsn.setPsnCode(psn.getPsnId());
        elsEsignV3OrgPsn.setRole(RoleEnum.ADMIN.getCode());
        PurchaseEsignV3OrgPsn db = esignV3OrgPsnService.getOne(Wrappers.<PurchaseEsignV3OrgPsn>lambdaQuery().eq(PurchaseEsignV3OrgPsn::getOrgId, org.getId()).eq(PurchaseEsignV3OrgPsn::getPsnId, psn.getId()).eq(PurchaseEsignV3OrgPsn::getDeleted, "0"));
        if (ObjectUtil.isEmpty(db)) {
            esignV3OrgPsnService.save(elsEsignV3OrgPsn);
        }
    }
}

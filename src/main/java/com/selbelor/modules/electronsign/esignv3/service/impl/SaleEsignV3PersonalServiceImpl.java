/*
 * Keeps per-tenant e-sign personal account records and runs their real-name authentication through
 * remote calls made by IpassUtil. add and edit check that the account is unique in the current
 * tenant and is an email or mobile number before writing. submitCertification can save the record
 * first. It then asks the remote service whether the account is already verified (processPsn); if
 * not, it requests an authentication flow and stores the flow id and URLs on the record. The
 * stored flow id lets handleCallBack find the record when the remote service posts back.
 * refreshRealNameStatus runs the same status query on demand, and getAuth requests a new flow
 * after merging authorized scopes.
 */
package com.selbelor.modules.electronsign.esignv3.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.lang.Validator;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.electronsign.config.EsignV3Properties;
import com.selbelor.modules.electronsign.esignv3.dto.AuthRp;
import com.selbelor.modules.electronsign.esignv3.dto.CallBackDto;
import com.selbelor.modules.electronsign.esignv3.dto.PersonalRp;
import com.selbelor.modules.electronsign.esignv3.dto.PersonalRq;
import com.selbelor.modules.electronsign.esignv3.entity.SaleEsignV3Personal;
import com.selbelor.modules.electronsign.esignv3.enums.AuthCallBackEnum;
import com.selbelor.modules.electronsign.esignv3.enums.RealNameStatusEnum;
import com.selbelor.modules.electronsign.esignv3.mapper.SaleEsignV3PersonalMapper;
import com.selbelor.modules.electronsign.esignv3.service.SaleEsignV3PersonalService;
import com.selbelor.modules.electronsign.util.IpassUtil;
import com.google.common.collect.Maps;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.compress.utils.Lists;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class SaleEsignV3PersonalServiceImpl extends BaseServiceImpl<SaleEsignV3PersonalMapper, SaleEsignV3Personal> implements SaleEsignV3PersonalService {

    /**
     * Sends each remote request, chosen by an endpoint key such as "e3-query-auth-personal", and
     * maps the response to the given response class.
     */
    @Autowired
    private IpassUtil ipassUtil;

    /**
     * Supplies the callback base URL that the notify URL is built from.
     */
    @Autowired
    private EsignV3Properties esignV3Properties;

    @Override
    public void add(SaleEsignV3Personal saleEsignV3Personal) {
        // Counts rows with the same psnAccount in the tenant from TenantContext; any match fails
        // the assertion below.
        boolean flag = count(new LambdaQueryWrapper<SaleEsignV3Personal>().eq(SaleEsignV3Personal::getPsnAccount, saleEsignV3Personal.getPsnAccount())
                .eq(BaseEntity::getElsAccount, TenantContext.getTenant())) == 0;
        Assert.isTrue(flag, "该用户已存在");

        Assert.isTrue(StrUtil.isNotBlank(saleEsignV3Personal.getPsnAccount()), I18nUtil.translate("i18n_field_EPsmLjDeyBKxOLV_51e06dc3", "E签宝个人用户账号标识不能为空"));
        // Passes if either Hutool validator accepts the account, so a mobile number or an email
        // address is allowed.
        Assert.isTrue(
                Validator.isEmail(saleEsignV3Personal.getPsnAccount()) || Validator.isMobile(saleEsignV3Personal.getPsnAccount()),
                I18nUtil.translate("i18n_field_EPsmLjDeyBKlTKltSNjImK_6b3061f", "E签宝个人用户账号标识必须是手机或者邮件格式")
        );
        baseMapper.insert(saleEsignV3Personal);
    }

    @Override
    public void edit(SaleEsignV3Personal saleEsignV3Personal) {
        // Same check as add, but the row with this record's own id is excluded so the record does
        // not clash with itself.
        boolean flag = count(new LambdaQueryWrapper<SaleEsignV3Personal>().eq(SaleEsignV3Personal::getPsnAccount, saleEsignV3Personal.getPsnAccount())
                .eq(SaleEsignV3Personal::getElsAccount, TenantContext.getTenant())
                .ne(SaleEsignV3Personal::getId, saleEsignV3Personal.getId())) == 0;
        Assert.isTrue(flag, "该用户已存在");

        Assert.isTrue(StrUtil.isNotBlank(saleEsignV3Personal.getPsnAccount()), I18nUtil.translate("i18n_field_EPsmLjDeyBKxOLV_51e06dc3", "E签宝个人用户账号标识不能为空"));
        Assert.isTrue(
                Validator.isEmail(saleEsignV3Personal.getPsnAccount()) || Validator.isMobile(saleEsignV3Personal.getPsnAccount()),
                I18nUtil.translate("i18n_field_EPsmLjDeyBKlTKltSNjImK_6b3061f", "E签宝个人用户账号标识必须是手机或者邮件格式")
        );
        int count = baseMapper.updateById(saleEsignV3Personal);
        // updateById returns the number of affected rows; zero means no row matched the id, which
        // is reported as stale data.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    /**
     * Returns true only when the remote answer's status equals the REAL_NAME value and a psnId is
     * present; the record is then updated in place. Any exception is logged and turned into false,
     * so the caller goes on to request a new flow.
     */
    public boolean processPsn(SaleEsignV3Personal personal) {
        PersonalRq.PsnAuthConfig rq = new PersonalRq.PsnAuthConfig();
        rq.setPsnAccount(personal.getPsnAccount());

        try {
            PersonalRp rp = ipassUtil.sendBaseRequest(rq, "e3-query-auth-personal", PersonalRp.class);

            if (!RealNameStatusEnum.REAL_NAME.getValue().equals(rp.getRealnameStatus()) || !StrUtil.isNotBlank(rp.getPsnId())) {
                return false;
            }
            // Person info from the response is copied onto the entity first. The status stored
            // after it uses the enum code, while the response is compared with the enum value.
            BeanUtil.copyProperties(rp.getPsnInfo(), personal);
            personal.setRealnameStatus(RealNameStatusEnum.REAL_NAME.getCode());
            personal.setPsnId(rp.getPsnId());
            updateById(personal);
            return true;
        } catch (Exception e) {
            log.error("processPsn error", e);
            return false;
        }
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
    public SaleEsignV3Personal submitCertification(SaleEsignV3Personal personal, String needSave) {
        // With "1" the submitted entity is saved first (add if it has no id, else edit). Any other
        // value, including null, reloads the stored row by id and drops the submitted fields.
        if ("1".equals(needSave)) {
            if (StrUtil.isBlank(personal.getId())) {
                add(personal);
            } else {
                edit(personal);
            }
        } else {
            personal = getById(personal.getId());
        }
        // Covers the reload path, where getById returns null for an unknown id.
        Assert.isTrue(ObjectUtil.isNotEmpty(personal), I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        Assert.isTrue(!RealNameStatusEnum.REAL_NAME.getCode().equals(personal.getRealnameStatus()), I18nUtil.translate("i18n_field_rjDILi_596d38db", "该用户已认证"));
        Assert.isTrue(StrUtil.isNotBlank(personal.getPsnAccount()), I18nUtil.translate("i18n_field_rjDILi_596d38db", "该用户已认证"));
        // If the remote service already reports the account as verified, the updated record is
        // returned and no flow is started.
        if (processPsn(personal)) {
            return personal;
        }
        // Each request object is filled from the entity by property copy and then passed through
        // IpassUtil.setNullValue.
        PersonalRq.PsnAuthPageConfig psnAuthPageConfig = new PersonalRq.PsnAuthPageConfig();
        BeanUtil.copyProperties(personal, psnAuthPageConfig);
        IpassUtil.setNullValue(psnAuthPageConfig);
        // Comma-separated entity fields become lists, e.g. "A,B" gives ["A","B"]. A blank value
        // leaves the field as the property copy set it.
        if (StrUtil.isNotBlank(personal.getPsnAvailableAuthModes())) {
            psnAuthPageConfig.setPsnAvailableAuthModes(Arrays.asList(personal.getPsnAvailableAuthModes().split(",")));
        }
        if (StrUtil.isNotBlank(personal.getPsnEditableFields())) {
            psnAuthPageConfig.setPsnEditableFields(Arrays.asList(personal.getPsnEditableFields().split(",")));
        }
        PersonalRq.PsnInfo psnInfo = new PersonalRq.PsnInfo();
        BeanUtil.copyProperties(personal, psnInfo);
        IpassUtil.setNullValue(psnInfo);
        PersonalRq.PsnAuthConfig psnAuthConfig = new PersonalRq.PsnAuthConfig();
        psnAuthConfig.setPsnAccount(personal.getPsnAccount());
        psnAuthConfig.setPsnAuthPageConfig(psnAuthPageConfig);
        psnAuthConfig.setPsnInfo(psnInfo);
        IpassUtil.setNullValue(psnAuthConfig);
        PersonalRq.AuthorizeConfig authConfig = new PersonalRq.AuthorizeConfig();
        if (StrUtil.isNotBlank(personal.getAuthorizedScopes())) {
            authConfig.setAuthorizedScopes(Arrays.asList(personal.getAuthorizedScopes().split(",")));
        }
        // Built as the configured base URL plus a fixed path; the remote service posts results
        // there, and they are handled by handleCallBack.
        String notifyUrl = esignV3Properties.getCallBackUrl() + "/esignV3/saleEsignV3Personal/noToken/callback";
        PersonalRq personalRq = PersonalRq.builder().psnAuthConfig(psnAuthConfig).authorizeConfig(authConfig).notifyUrl(notifyUrl).build();
        IpassUtil.setNullValue(personalRq);
        // Unlike processPsn, no exception is caught here, so a failed request reaches the caller.
        AuthRp rp = ipassUtil.sendRequest(personalRq, "e3-get-auth-personal", AuthRp.class);
        // The flow id is what handleCallBack later uses to find this record through
        // selectByRequestId.
        personal.setAuthFlowId(rp.getAuthFlowId());
        personal.setAuthShortYrl(rp.getAuthShortUrl());
        personal.setAuthUrl(rp.getAuthUrl());
        updateById(personal);

        return personal;
    }

    @Override
    public void handleCallBack(CallBackDto.PersonalAuth params) {
        // Only the AUTH_PASS action is handled; any other action returns without doing anything.
        if (AuthCallBackEnum.AUTH_PASS.getCode().equals(params.getAction())) {
            SaleEsignV3Personal personal = baseMapper.selectByRequestId(params.getAuthFlowId());
            // Missing or already verified records are skipped, so a repeated callback sends no
            // further query.
            if (ObjectUtil.isNotEmpty(personal) && !RealNameStatusEnum.REAL_NAME.getCode().equals(personal.getRealnameStatus())) {
                PersonalRq.QueryAuth queryAuth = new PersonalRq.QueryAuth();
                BeanUtil.copyProperties(personal, queryAuth);
                IpassUtil.setNullValue(queryAuth);
                Map<String, Object> query = Maps.newHashMap();
                // The query object is sent wrapped under the key "base".
                query.put("base", queryAuth);
                AuthRp.QueryRp queryRp = ipassUtil.sendRequest(query, "e3-query-auth-personal", AuthRp.QueryRp.class);
                // Only a verified answer changes the record. Any other status leaves it as it was,
                // and a later callback or refreshRealNameStatus can query again.
                if (RealNameStatusEnum.REAL_NAME.getCode().equals(queryRp.getRealnameStatus())) {
                    personal.setRealnameStatus(RealNameStatusEnum.REAL_NAME.getCode());
                    personal.setPsnId(queryRp.getPsnId());
                    updateById(personal);
                }
            }

        }
    }

    @Override
    public void refreshRealNameStatus(String id) {
        SaleEsignV3Personal personal = getById(id);
        // Returns quietly for an unknown id or an already verified record, so it can be called any
        // number of times.
        if (ObjectUtil.isEmpty(personal) || RealNameStatusEnum.REAL_NAME.getCode().equals(personal.getRealnameStatus())) {
            return;
        }
        PersonalRq.QueryAuth queryAuth = new PersonalRq.QueryAuth();
        BeanUtil.copyProperties(personal, queryAuth);
        IpassUtil.setNullValue(queryAuth);
        Map<String, Object> params = Maps.newHashMap();
        params.put("base", queryAuth);
        AuthRp.QueryRp queryRp = ipassUtil.sendRequest(params, "e3-query-auth-personal", AuthRp.QueryRp.class);
        if (RealNameStatusEnum.REAL_NAME.getCode().equals(queryRp.getRealnameStatus())) {
            personal.setRealnameStatus(RealNameStatusEnum.REAL_NAME.getCode());
            personal.setPsnId(queryRp.getPsnId());
            updateById(personal);
        }
    }

    @Override
    public SaleEsignV3Personal getByPsnAccount(String psnAccount) {
        // Matches on account and the "0" deleted flag, with no tenant filter. Passing false makes
        // MyBatis-Plus return the first row instead of throwing when several match.
        return getOne(new LambdaQueryWrapper<SaleEsignV3Personal>().eq(SaleEsignV3Personal::getPsnAccount, psnAccount)
                .eq(BaseEntity::getDeleted, "0"), false);
    }

    @Override
    public SaleEsignV3Personal getByPsnId(String psnId, String elsAccount) {
        // Filters on tenant as well. getOne without the flag throws when more than one row
        // matches.
        return getOne(new LambdaQueryWrapper<SaleEsignV3Personal>().eq(SaleEsignV3Personal::getPsnId, psnId)
                .eq(BaseEntity::getElsAccount, elsAccount)
                .eq(BaseEntity::getDeleted, "0"));
    }

    @Override
    public String getAuth(SaleEsignV3Personal personalData) {
        SaleEsignV3Personal personal = getById(personalData.getId());
        //不能覆盖只能合并
        if (StrUtil.isNotBlank(personal.getAuthorizedScopes())) {
            List<String> old = Arrays.asList(personal.getAuthorizedScopes().split(","));
            List<String> n = Arrays.asList(personalData.getAuthorizedScopes().split(","));
            List<String> end = Lists.newArrayList();
            end.addAll(old);
            end.addAll(n);
            // Old scopes come first, then the new ones, with duplicates removed in first-seen
            // order, e.g. "a,b" plus "b,c" gives "a,b,c".
            personal.setAuthorizedScopes(end.stream().distinct().collect(Collectors.joining(",")));
        }else{
            personal.setAuthorizedScopes(personalData.getAuthorizedScopes());
        }
        //需要重新申请，所以不判断认证
        PersonalRq.PsnAuthPageConfig psnAuthPageConfig = new PersonalRq.PsnAuthPageConfig();
        // The request is built the same way as in submitCertification, but from the stored row
        // with its merged scopes.
        BeanUtil.copyProperties(personal, psnAuthPageConfig);
        IpassUtil.setNullValue(psnAuthPageConfig);
        if (StrUtil.isNotBlank(personal.getPsnAvailableAuthModes())) {
            psnAuthPageConfig.setPsnAvailableAuthModes(Arrays.asList(personal.getPsnAvailableAuthModes().split(",")));
        }
        if (StrUtil.isNotBlank(personal.getPsnEditableFields())) {
            psnAuthPageConfig.setPsnEditableFields(Arrays.asList(personal.getPsnEditableFields().split(",")));
        }
        PersonalRq.PsnInfo psnInfo = new PersonalRq.PsnInfo();
        BeanUtil.copyProperties(personal, psnInfo);
        IpassUtil.setNullValue(psnInfo);
        PersonalRq.PsnAuthConfig psnAuthConfig = new PersonalRq.PsnAuthConfig();
        psnAuthConfig.setPsnAccount(personal.getPsnAccount());
        psnAuthConfig.setPsnAuthPageConfig(psnAuthPageConfig);
        psnAuthConfig.setPsnInfo(psnInfo);
        IpassUtil.setNullValue(psnAuthConfig);
        PersonalRq.AuthorizeConfig authConfig = new PersonalRq.AuthorizeConfig();
        if (StrUtil.isNotBlank(personal.getAuthorizedScopes())) {
            authConfig.setAuthorizedScopes(Arrays.asList(personal.getAuthorizedScopes().split(",")));
        }
        String notifyUrl = esignV3Properties.getCallBackUrl() + "/esignV3/saleEsignV3Personal/noToken/callback";
        PersonalRq personalRq = PersonalRq.builder().psnAuthConfig(psnAuthConfig).authorizeConfig(authConfig).notifyUrl(notifyUrl).build();
        IpassUtil.setNullValue(personalRq);
        AuthRp rp = ipassUtil.sendRequest(personalRq, "e3-get-auth-personal", AuthRp.class);
        personal.setAuthFlowId(rp.getAuthFlowId());
        personal.setAuthShortYrl(rp.getAuthShortUrl());
        personal.setAuthUrl(rp.getAuthUrl());
        // Saves the merged scopes together with the new flow id and URLs, so a later callback
        // finds this record; only the long auth URL is returned.
        updateById(personal);

        return personal.getAuthUrl();
    }
}

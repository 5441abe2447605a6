/*
 * Stores personal e-signature account records and drives their real-name authentication against a
 * remote signing service reached through IpassUtil. add and edit check the account identifier
 * before writing. submitCertification saves or reloads a record, asks the service through
 * processPsn whether the account is already verified, and only then requests an authorization flow
 * and stores its flow id and URLs. The service reports the outcome to handleCallBack, which
 * matches the record by flow id, while refreshRealNameStatus polls for the same result. getAuth
 * builds the same request to extend a record's authorized scopes.
 */
package com.selbelor.modules.electronsign.esignv3.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.lang.Validator;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.electronsign.config.EsignV3Properties;
import com.selbelor.modules.electronsign.esignv3.dto.AuthRp;
import com.selbelor.modules.electronsign.esignv3.dto.CallBackDto;
import com.selbelor.modules.electronsign.esignv3.dto.PersonalRp;
import com.selbelor.modules.electronsign.esignv3.dto.PersonalRq;
import com.selbelor.modules.electronsign.esignv3.entity.PurchaseEsignV3Personal;
import com.selbelor.modules.electronsign.esignv3.enums.AuthCallBackEnum;
import com.selbelor.modules.electronsign.esignv3.enums.RealNameStatusEnum;
import com.selbelor.modules.electronsign.esignv3.mapper.PurchaseEsignV3PersonalMapper;
import com.selbelor.modules.electronsign.esignv3.service.PurchaseEsignV3PersonalService;
import com.selbelor.modules.electronsign.util.IpassUtil;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.compress.utils.Lists;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 个人用户基础表
 */
@Service
public class PurchaseEsignV3PersonalServiceImpl extends BaseServiceImpl<PurchaseEsignV3PersonalMapper, PurchaseEsignV3Personal> implements PurchaseEsignV3PersonalService {

    /**
     * Sends requests to the remote service, each named by an operation string such as
     * "e3-get-auth-personal".
     */
    @Autowired
    private IpassUtil ipassUtil;
    /**
     * Supplies the base callback address that the authorization requests send as their notify URL.
     */
    @Autowired
    private EsignV3Properties esignV3Properties;

    @Override
    public void add(PurchaseEsignV3Personal purchaseEsignV3Personal) {
        // Rejects a second record with the same account; Spring's Assert throws
        // IllegalArgumentException, so nothing is inserted when any of these checks fails.
        Assert.isTrue(this.count(Wrappers.<PurchaseEsignV3Personal>lambdaQuery().eq(PurchaseEsignV3Personal::getPsnAccount,purchaseEsignV3Personal.getPsnAccount())) ==0 ,"该用户已存在");
        Assert.isTrue(StrUtil.isNotBlank(purchaseEsignV3Personal.getPsnAccount()),I18nUtil.translate("i18n_field_EPsmLjDeyBKxOLV_51e06dc3", "E签宝个人用户账号标识不能为空"));
        // The account must pass Hutool's email check or its mobile-number check; any other string
        // is refused.
        Assert.isTrue(Validator.isEmail(purchaseEsignV3Personal.getPsnAccount()) || Validator.isMobile(purchaseEsignV3Personal.getPsnAccount()),I18nUtil.translate("i18n_field_EPsmLjDeyBKlTKltSNjImK_6b3061f", "E签宝个人用户账号标识必须是手机或者邮件格式"));
        baseMapper.insert(purchaseEsignV3Personal);
    }

    @Override
    public void edit(PurchaseEsignV3Personal purchaseEsignV3Personal) {
        // Excludes the record's own id, so saving a record with its unchanged account passes while
        // taking another record's account fails.
        Assert.isTrue(this.count(Wrappers.<PurchaseEsignV3Personal>lambdaQuery().eq(PurchaseEsignV3Personal::getPsnAccount, purchaseEsignV3Personal.getPsnAccount()).ne(PurchaseEsignV3Personal::getId, purchaseEsignV3Personal.getId())) == 0, "该用户已存在");
        Assert.isTrue(StrUtil.isNotBlank(purchaseEsignV3Personal.getPsnAccount()), I18nUtil.translate("i18n_field_EPsmLjDeyBKxOLV_51e06dc3", "E签宝个人用户账号标识不能为空"));
        Assert.isTrue(Validator.isEmail(purchaseEsignV3Personal.getPsnAccount()) || Validator.isMobile(purchaseEsignV3Personal.getPsnAccount()), I18nUtil.translate("i18n_field_EPsmLjDeyBKlTKltSNjImK_6b3061f", "E签宝个人用户账号标识必须是手机或者邮件格式"));
        // updateById returns 0 when no row has this id, for example after a delete in between, and
        // that is reported as stale data.
        int count = baseMapper.updateById(purchaseEsignV3Personal);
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

    /**
     * Asks the service whether the account is already verified and returns true only after the
     * local record has been updated to match. Any exception is logged and yields false, so
     * submitCertification goes on to start a new flow.
     */
    public boolean processPsn(PurchaseEsignV3Personal personal) {
        PersonalRq.PsnAuthConfig rq = new PersonalRq.PsnAuthConfig();
        rq.setPsnAccount(personal.getPsnAccount());
        try {
            PersonalRp rp = ipassUtil.sendBaseRequest(rq, "e3-query-auth-personal", PersonalRp.class);
            // The response status is compared with the enum's value, while the entity stores the
            // enum's code; a blank psnId counts as unverified.
            if (RealNameStatusEnum.REAL_NAME.getValue().equals(rp.getRealnameStatus()) && StrUtil.isNotBlank(rp.getPsnId())) {
                // Copies the returned person details onto the entity by property name before the
                // status and psnId are set.
                BeanUtil.copyProperties(rp.getPsnInfo(), personal);
                personal.setRealnameStatus(RealNameStatusEnum.REAL_NAME.getCode());
                personal.setPsnId(rp.getPsnId());
                this.updateById(personal);
                return true;
            }
        } catch (Exception e) {
            log.error("processPsn error",e);
        }
        return false;
    }

    /**
     * Declared to roll back on any Exception, so a save made by add or edit here is undone when a
     * later check or remote call fails.
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public PurchaseEsignV3Personal submitCertification(PurchaseEsignV3Personal personal,String needSave) {
        // Only "1" writes the incoming data; any other value, null included, ignores the incoming
        // fields and reloads the stored record by id.
        if ("1".equals(needSave)) {
            if (StrUtil.isBlank(personal.getId())) {
                add(personal);
            } else {
                edit(personal);
            }
        } else {
            personal = this.getById(personal.getId());
        }
        Assert.isTrue(ObjectUtil.isNotEmpty(personal), I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        // Records already marked verified are refused before any remote call is made.
        Assert.isTrue(!RealNameStatusEnum.REAL_NAME.getCode().equals(personal.getRealnameStatus()), I18nUtil.translate("i18n_field_rjDILi_596d38db", "该用户已认证"));
        Assert.isTrue(StrUtil.isNotBlank(personal.getPsnAccount()), I18nUtil.translate("i18n_field_rjDILi_596d38db", "该用户已认证"));
        // When the service already reports the account as verified, no flow is created; processPsn
        // has already saved the record.
        if (processPsn(personal)) {
            return personal;
        }
        PersonalRq.PsnAuthPageConfig psnAuthPageConfig = new PersonalRq.PsnAuthPageConfig();
        BeanUtil.copyProperties(personal, psnAuthPageConfig);
        IpassUtil.setNullValue(psnAuthPageConfig);
        // Stored comma-separated strings become lists, so "A,B" becomes [A, B]; a blank string
        // leaves the field as the bean copy set it.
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
        // The configured base address plus this fixed path is sent to the service as notifyUrl for
        // reporting the flow's outcome.
        String notifyUrl = esignV3Properties.getCallBackUrl() + "/esignV3/purchaseEsignV3Personal/noToken/callback";
        PersonalRq personalRq = PersonalRq.builder().psnAuthConfig(psnAuthConfig).authorizeConfig(authConfig).notifyUrl(notifyUrl).build();
        IpassUtil.setNullValue(personalRq);
        AuthRp rp = ipassUtil.sendRequest(personalRq, "e3-get-auth-personal", AuthRp.class);

        // The flow id is stored so that handleCallBack can find this record with
        // selectByRequestId.
        personal.setAuthFlowId(rp.getAuthFlowId());
        personal.setAuthShortYrl(rp.getAuthShortUrl());
        personal.setAuthUrl(rp.getAuthUrl());
        this.updateById(personal);
        return personal;
    }

    @Override
    public void handleCallBack(CallBackDto.PersonalAuth params) {
        // Only the AUTH_PASS action changes data; other actions, or a flow id matching no record,
        // are ignored.
        if (AuthCallBackEnum.AUTH_PASS.getCode().equals(params.getAction())) {
            PurchaseEsignV3Personal personal = baseMapper.selectByRequestId(params.getAuthFlowId());
            if (ObjectUtil.isNotEmpty(personal)) {
                personal.setRealnameStatus(RealNameStatusEnum.REAL_NAME.getCode());
                personal.setPsnId(params.getPsnInfo().getPsnId());
                this.updateById(personal);
            }
        }
    }

    @Override
    public void refreshRealNameStatus(String id) {
        PurchaseEsignV3Personal personal = this.getById(id);
        // Returns without a remote call when the record is missing or already verified.
        if (ObjectUtil.isEmpty(personal) || RealNameStatusEnum.REAL_NAME.getCode().equals(personal.getRealnameStatus())) {
            return;
        }
        PersonalRq.QueryAuth queryAuth = new PersonalRq.QueryAuth();
        // The query takes the entity's matching properties by name.
        BeanUtil.copyProperties(personal, queryAuth);
        IpassUtil.setNullValue(queryAuth);
        AuthRp.QueryRp queryRp =ipassUtil.sendBaseRequest(queryAuth, "e3-query-auth-personal", AuthRp.QueryRp.class);
        // Here the response status is compared with the enum's code, unlike processPsn; any status
        // other than verified leaves the record unchanged.
        if (RealNameStatusEnum.REAL_NAME.getCode().equals(queryRp.getRealnameStatus())) {
            personal.setRealnameStatus(RealNameStatusEnum.REAL_NAME.getCode());
            personal.setPsnId(queryRp.getPsnId());
            this.updateById(personal);
        }
    }

    @Override
    public AuthRp.QueryRp getEsignDataByPsnId(String psnId) {
        PersonalRq.QueryAuth queryAuth = new PersonalRq.QueryAuth();
        queryAuth.setPsnId(psnId);
        IpassUtil.setNullValue(queryAuth);
        AuthRp.QueryRp queryRp =ipassUtil.sendBaseRequest(queryAuth, "e3-query-auth-personal", AuthRp.QueryRp.class);
        return queryRp;
    }

    @Override
    public PurchaseEsignV3Personal getByPsnAccount(String psnAccount) {
        // The false argument makes getOne return the first match instead of throwing when several
        // live records share the account.
        return this.getOne(Wrappers.<PurchaseEsignV3Personal>lambdaQuery()
                .eq(PurchaseEsignV3Personal::getPsnAccount,psnAccount)
                .eq(PurchaseEsignV3Personal::getDeleted,"0"),false);
    }

    @Override
    public PurchaseEsignV3Personal getByPsnId(String psnId) {
        // Without the false argument, MyBatis-Plus getOne throws when more than one live record
        // has this psnId.
        return this.getOne(Wrappers.<PurchaseEsignV3Personal>lambdaQuery()
                .eq(PurchaseEsignV3Personal::getPsnId,psnId)
                .eq(PurchaseEsignV3Personal::getDeleted,"0"));
    }

    @Override
    public String getAuth(PurchaseEsignV3Personal personalData) {

        // Reloads the stored record; only the id and the requested scopes are taken from the
        // argument.
        PurchaseEsignV3Personal personal = this.getById(personalData.getId());
        // merge the already granted scopes with the requested ones
        if(StrUtil.isNotBlank(personal.getAuthorizedScopes())){
            // Merges stored and requested scopes in order and keeps the first copy of each, so
            // "a,b" plus "b,c" gives "a,b,c".
            List<String> old = Arrays.asList(personal.getAuthorizedScopes().split(","));
            List<String> n = Arrays.asList(personalData.getAuthorizedScopes().split(","));
            List<String> end = Lists.newArrayList();
            end.addAll(old);
            end.addAll(n);
            personal.setAuthorizedScopes(end.stream().distinct().collect(Collectors.joining(",")));
        }else {
            personal.setAuthorizedScopes(personalData.getAuthorizedScopes());
        }

        PersonalRq.PsnAuthPageConfig psnAuthPageConfig = new PersonalRq.PsnAuthPageConfig();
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
        String notifyUrl = esignV3Properties.getCallBackUrl() + "/esignV3/purchaseEsignV3Personal/noToken/callback";
        PersonalRq personalRq = PersonalRq.builder().psnAuthConfig(psnAuthConfig).authorizeConfig(authConfig).notifyUrl(notifyUrl).build();
        IpassUtil.setNullValue(personalRq);
        // Requests a new authorization flow with the merged scopes, built the same way as in
        // submitCertification.
        AuthRp rp = ipassUtil.sendRequest(personalRq, "e3-get-auth-personal", AuthRp.class);

        personal.setAuthFlowId(rp.getAuthFlowId());
        personal.setAuthShortYrl(rp.getAuthShortUrl());
        personal.setAuthUrl(rp.getAuthUrl());
        // The record now holds the new flow id, so a later callback is matched against this flow
        // rather than the earlier one.
        this.updateById(personal);

        return personal.getAuthUrl();
    }
}

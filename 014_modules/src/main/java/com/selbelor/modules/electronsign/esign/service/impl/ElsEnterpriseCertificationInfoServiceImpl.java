/*
 * Stores enterprise certification records and drives their electronic-signature certification
 * through an iPaaS gateway. Records are saved or updated locally first. submitCertification then
 * creates an organisation account when no orgId is stored, requests an authentication address with
 * a notify URL built from service.address, and writes the returned links and flow id back. That
 * flow id ties the later steps together: getCertificationInfo polls the gateway with it and
 * enterpriseCallBack finds the record by it, and both set status "1" on success. Every gateway
 * call passes the configured service value and an interface code looked up by name, and its reply
 * is read through EsignResultAnalysisUtil.
 */
package com.selbelor.modules.electronsign.esign.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.IpaasConfig;
import com.selbelor.config.StaticConfig;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.IpaasConfigApiRpcService;
import com.selbelor.modules.base.api.service.SrmToIPaasRpcService;
import com.selbelor.modules.contract.rpc.service.ContractInvokeMainDataRpcService;
import com.selbelor.modules.electronsign.esign.entity.ElsEnterpriseCertificationInfo;
import com.selbelor.modules.electronsign.esign.mapper.ElsEnterpriseCertificationInfoMapper;
import com.selbelor.modules.electronsign.esign.service.ElsEnterpriseCertificationInfoService;
import com.selbelor.modules.electronsign.esign.util.EsignResultAnalysisUtil;
import com.selbelor.modules.electronsign.esign.vo.EnterpriseAuthCallBakVO;
import com.selbelor.modules.electronsign.esign.vo.EnterpriseAuthenticationEO;
import com.selbelor.modules.electronsign.esign.vo.EsignCreateOrgAccountVO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;

import jakarta.annotation.Resource;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class ElsEnterpriseCertificationInfoServiceImpl extends BaseServiceImpl<ElsEnterpriseCertificationInfoMapper, ElsEnterpriseCertificationInfo> implements ElsEnterpriseCertificationInfoService {
    /**
     * These initializers fetch config beans from the Spring context while this bean is being
     * constructed, so StaticConfig and IpaasConfig must already be resolvable then. address and
     * service are read once here and keep those values afterward.
     */
    Map<String, String> config = SpringContextUtils.getBean(StaticConfig.class).getConfig();
    private String address = config.get("service.address");
    private Map<String, String> configMap = SpringContextUtils.getBean(IpaasConfig.class).getConfig();
    /**
     * service is the iPaaS service identifier sent with every gateway call in this class.
     */
    private String service = configMap.get("service");

    @Resource
    private ContractInvokeMainDataRpcService contractInvokeMainDataRpcService;

    @Override
    public void saveElsEnterpriseCertificationInfo(ElsEnterpriseCertificationInfo elsEnterpriseCertificationInfo) {
        // New records always start with this fixed bus account and status "0". Status "1" is set
        // only after the gateway reports success, either by polling or by callback.
        elsEnterpriseCertificationInfo.setBusAccount("100000");
        elsEnterpriseCertificationInfo.setCertificationStatus("0");
        // Enterprise id and name come from the current tenant's account. If that lookup returns
        // null, the fields keep whatever the caller sent.
        ElsEnterpriseInfoDTO enterpriseInfo = SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class)
                .getByElsAccount(TenantContext.getTenant());
        if (enterpriseInfo != null) {
            elsEnterpriseCertificationInfo.setEnterpriseId(enterpriseInfo.getId());
            elsEnterpriseCertificationInfo.setEnterpriseName(enterpriseInfo.getName());
        }
        // When loadingCompany is "1", the company name is replaced by the organisation name found
        // by company code for this tenant. Otherwise the caller's companyName is used as is, and
        // it is also the value the duplicate check compares.
        if ("1".equals(elsEnterpriseCertificationInfo.getLoadingCompany())) {
            PurchaseOrganizationInfoDTO organizationInfo = contractInvokeMainDataRpcService.selectByElsAccountAndCode(
                    TenantContext.getTenant(), "companyCode", elsEnterpriseCertificationInfo.getCompany()
            );
            if (organizationInfo != null) {
                elsEnterpriseCertificationInfo.setCompanyName(organizationInfo.getOrgName());
            }

        }
        // Duplicate check: a company name may appear once per creator among non-deleted rows.
        // Example: with createdAccount "u1", an existing live row "Acme"/"u1" blocks a new "Acme"
        // for "u1" but not for "u2".
        QueryWrapper<ElsEnterpriseCertificationInfo> wrapper = new QueryWrapper<>();
        wrapper.eq("company_name", elsEnterpriseCertificationInfo.getCompanyName());
        wrapper.eq("is_deleted", CommonConstant.DEL_FLAG_0);
        if (StrUtil.isNotBlank(elsEnterpriseCertificationInfo.getCreatedAccount())) {
            wrapper.eq("created_account", elsEnterpriseCertificationInfo.getCreatedAccount());
        } else {
            // without a creator, compare against records whose creator is null or empty
            wrapper.and(q -> q.isNull("created_account").or().eq("created_account", ""));
        }
        // Any match aborts with an ELSBootException before save, so nothing is inserted.
        if (!list(wrapper).isEmpty()) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_rRCIOMKWxqVBcI_9ebb70f", "该公司已经存在，不可重复创建"));
        }
        save(elsEnterpriseCertificationInfo);
    }


    /**
     * Unlike save, update runs no duplicate-name check and does not reset status, bus account or
     * enterprise fields. It only refreshes the company name when loadingCompany is "1", then
     * writes the entity by id.
     */
    @Override
    public void updateElsEnterpriseCertificationInfo(ElsEnterpriseCertificationInfo elsEnterpriseCertificationInfo) {
        if ("1".equals(elsEnterpriseCertificationInfo.getLoadingCompany())) {
            PurchaseOrganizationInfoDTO organizationInfo = contractInvokeMainDataRpcService.selectByElsAccountAndCode(
                    TenantContext.getTenant(), "companyCode", elsEnterpriseCertificationInfo.getCompany()
            );
            if (organizationInfo != null) {
                elsEnterpriseCertificationInfo.setCompanyName(organizationInfo.getOrgName());
            }

        }
        baseMapper.updateById(elsEnterpriseCertificationInfo);
    }

    @Override
    public void delElsEnterpriseCertificationInfo(String id) {
        baseMapper.deleteById(id);
    }

    /**
     * Deletes by primary key through the mapper, passing the whole id list in a single call.
     */
    @Override
    public void delBatchElsEnterpriseCertificationInfo(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }


    /**
     * Saving or updating comes first, so the record and its id exist before any gateway call. A
     * blank id means insert, which also runs the duplicate check and may throw. A gateway failure
     * after that returns an error Result, but the saved record stays in place.
     */
    @Override
    public Result<?> submitCertification(ElsEnterpriseCertificationInfo certificationInfo) {
        if (StrUtil.isBlank(certificationInfo.getId())) {
            saveElsEnterpriseCertificationInfo(certificationInfo);
        } else {
            updateElsEnterpriseCertificationInfo(certificationInfo);
        }
        Result<?> response = null;
        // An org account is created only when no orgId is stored, so a resubmission reuses the
        // existing account. The third-party user id is the idNumber copied from the record, and
        // the name is the resolved company name.
        if (StrUtil.isBlank(certificationInfo.getOrgId())) {
            EsignCreateOrgAccountVO accountVO = SysUtil.copyProperties(certificationInfo, EsignCreateOrgAccountVO.class);
            accountVO.setThirdPartyUserId(accountVO.getIdNumber());
            accountVO.setCreator(certificationInfo.getAccountId());
            accountVO.setName(certificationInfo.getCompanyName());
            JSONObject object = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class).callIPaasInterface(
                    JSON.parseObject(JSON.toJSONString(accountVO)), service,
                    SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("create-org-account")
            );
            response = EsignResultAnalysisUtil.analysisResult(object);
            if (!response.isSuccess()) {
                return Result.error(I18nUtil.translate("i18n_alert_LiDJKmW_44a47b5", "认证提交失败:")+ response.getMessage());
            }
            // The orgId is persisted immediately, so a failure in the address request below does
            // not lose it, and a resubmit skips straight to requesting the address.
            JSONObject jsonObject = (JSONObject) response.getResult();
            certificationInfo.setOrgId(jsonObject.getString("orgId"));
            updateById(certificationInfo);
        }
        // The callback path is appended to service.address with exactly one slash between them.
        // For example, "x" and "x/" both give
        // "x/els/esign/elsEnterpriseCertificationInfo/callback/enterprise".
        String notifyUrl = "";
        if (address.endsWith("/")) {
            notifyUrl = address + "els/esign/elsEnterpriseCertificationInfo/callback/enterprise";
        } else {
            notifyUrl = address + "/els/esign/elsEnterpriseCertificationInfo/callback/enterprise";
        }
        EnterpriseAuthenticationEO authenticationEO = new EnterpriseAuthenticationEO(certificationInfo, notifyUrl);
        // Request shape: "base" carries the orgId under the key accountId, and "body" is the
        // EnterpriseAuthenticationEO serialised and reparsed into a JSONObject.
        JSONObject requestJSON = new JSONObject();
        JSONObject bascis = new JSONObject();
        bascis.put("accountId", certificationInfo.getOrgId());
        requestJSON.put("base", bascis);
        requestJSON.put("body", JSONObject.parseObject(JSONObject.toJSONString(authenticationEO)));
        JSONObject object = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class).callIPaasInterface(
                requestJSON, service,
                SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("get-org-auth-address")
        );
        response = EsignResultAnalysisUtil.analysisResult(object);
        if (!response.isSuccess()) {
            return Result.error(I18nUtil.translate("i18n_alert_LiDJKmW_44a47b5", "认证提交失败:")+ response.getMessage());
        }
        // The reply's shortLink, url and flowId are stored as short link, long link and flow id.
        // The flow id is the key that getCertificationInfo and enterpriseCallBack use later. The
        // start time is reset to now on every submit.
        JSONObject jsonObject = (JSONObject) response.getResult();
        certificationInfo.setShortLink(jsonObject.getString("shortLink"));
        certificationInfo.setLongLink(jsonObject.getString("url"));
        certificationInfo.setCertificationFlowId(jsonObject.getString("flowId"));
        certificationInfo.setCertificationStartTime(new Date());
        updateById(certificationInfo);
        return Result.ok(I18nUtil.translate("i18n_alert_LiDJLR_296e9080", "认证提交成功"));
    }

    /**
     * Polls the gateway with the stored flow id. Only status "SUCCESS" changes the record, setting
     * status "1". "INIT" and "ING" return errors telling the user to finish or wait, and any other
     * status, including a missing one, returns the failed-certification message. An unknown id
     * yields the not-found error without calling the gateway.
     */
    @Override
    public Result<?> getCertificationInfo(String id) {
        ElsEnterpriseCertificationInfo certificationInfo = getById(id);
        if (certificationInfo != null) {
            JSONObject param = new JSONObject();
            Map map = new HashMap();
            map.put("flowId", certificationInfo.getCertificationFlowId());
            param.put("base", map);
            JSONObject jsonObject = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class).callIPaasInterface(param, service,
                    SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("get-auth-info"));
            Result<?> response = EsignResultAnalysisUtil.analysisResult(jsonObject);
            if (!response.isSuccess()) {
                return Result.error(I18nUtil.translate("i18n_alert_tkKm_2f078e83", "操作失败") + "：" + response.getMessage());
            }
            JSONObject data = (JSONObject) response.getResult();
            String status = data.getString("status");
            if ("SUCCESS".equals(status)) {
                certificationInfo.setCertificationStatus("1");
                baseMapper.updateById(certificationInfo);
                return Result.ok(I18nUtil.translate("i18n_title_operationSuccess", "操作成功！"));
            } else if ("INIT".equals(status)) {
                return Result.error(I18nUtil.translate("i18n_alert_rVHWIhAWLiWtsLLiMWVKdVELCtLiKyHcLiW_763da9fc", "该信息“已发起”认证，但还未认证完，请在详情页面点击认证链接进行认证！"));
            } else if ("ING".equals(status)) {
                return Result.error(I18nUtil.translate("i18n_alert_rVHjLizELWHcsWWVLyVEoLiMLW_b5d7fad0", "该信息的认证状态为“进行中”，请您耐心等待认证完成！"));
            } else {
                return Result.error(I18nUtil.translate("i18n__rVHLizELWIKmWWVLVVLiW_8dcfc898", "该信息认证状态为“已失败”，请您重新认证！"));
            }
        }
        return Result.error(I18nUtil.translate("i18n_alert_VNjWWjSWmhxuIdjWFW_5a452366", "传入的id有误，查询不到对应的数据！"));
    }

    /**
     * Handles the gateway callback. The payload is mapped to EnterpriseAuthCallBakVO and matched
     * on certification_flow_id. When rows match and the callback reports success, only the first
     * row is marked "1" and given the verify code. No match, or a non-success callback, changes
     * nothing and returns nothing.
     */
    @Override
    public void enterpriseCallBack(JSONObject object) {

        EnterpriseAuthCallBakVO authCallBakVO = JSON.parseObject(object.toJSONString(), EnterpriseAuthCallBakVO.class);
        QueryWrapper<ElsEnterpriseCertificationInfo> wrapper = new QueryWrapper<>();
        wrapper.eq("certification_flow_id", authCallBakVO.getFlowId());
        List<ElsEnterpriseCertificationInfo> certificationInfos = list(wrapper);
        if (!certificationInfos.isEmpty() && authCallBakVO.isSuccess()) {
            ElsEnterpriseCertificationInfo certificationInfo = certificationInfos.get(0);
            certificationInfo.setCertificationStatus("1");
            certificationInfo.setVerifyCode(authCallBakVO.getVerifycode());
            updateById(certificationInfo);
        }


    }

    /**
     * Sends the record's fields to the modify-org-account interface, keyed by orgId in "base".
     * Here thirdPartyUserId is the record id, whereas submitCertification uses idNumber. The local
     * row is updated only when the gateway accepts the change; otherwise the gateway's message is
     * appended to the error text.
     */
    @Override
    public Result<?> modifyAuthInfo(ElsEnterpriseCertificationInfo certificationInfo) {
        JSONObject requestJSON = new JSONObject();
        JSONObject bascis = new JSONObject();
        bascis.put("orgId", certificationInfo.getOrgId());
        requestJSON.put("base", bascis);
        EsignCreateOrgAccountVO accountVO = SysUtil.copyProperties(certificationInfo, EsignCreateOrgAccountVO.class);
        accountVO.setThirdPartyUserId(certificationInfo.getId());
        accountVO.setCreator(certificationInfo.getAccountId());
        accountVO.setName(certificationInfo.getCompanyName());
        requestJSON.put("body", JSONObject.parseObject(JSONObject.toJSONString(accountVO)));
        JSONObject object = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class).callIPaasInterface(requestJSON, service,
                SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("modify-org-account"));
        Result<?> response = EsignResultAnalysisUtil.analysisResult(object);
        if (response.isSuccess()) {
            updateById(certificationInfo);
            return Result.ok(I18nUtil.translate("i18n_alert_crLR_25ddaeda", "修改成功"));
        }
        return Result.error(I18nUtil.translate("i18n_alert_crKmW_95bef49b", "修改失败:") + response.getMessage());
    }
}

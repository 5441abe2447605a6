/*
 * Manages enterprise certification records and drives their certification through remote e-sign
 * calls made with invokeBaseRpcService.callIPaasInterface. submitCertification first saves or
 * updates the local record. When orgId is empty it creates a remote organisation account, then
 * requests an authorisation address and stores the returned flowId and links on the record. The
 * flow is confirmed later, either by the enterpriseCallBack entry or by polling in
 * getCertificationInfo. Both query the remote auth info by flowId and set certificationStatus to
 * "1" only when the status is SUCCESS. Every remote call uses the same configured service name,
 * and every reply is turned into a Result by EsignResultAnalysisUtil.analysisResult.
 */
package com.selbelor.modules.electronsign.esign.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.IpaasConfig;
import com.selbelor.config.StaticConfig;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.contract.rpc.service.ContractInvokeMainDataRpcService;
import com.selbelor.modules.electronsign.esign.entity.ElsEnterpriseCertificationInfo;
import com.selbelor.modules.electronsign.esign.mapper.ElsEnterpriseCertificationInfoMapper;
import com.selbelor.modules.electronsign.esign.service.ElsEnterpriseCertificationInfoService;
import com.selbelor.modules.electronsign.esign.util.EsignResultAnalysisUtil;
import com.selbelor.modules.electronsign.esign.vo.EnterpriseAuthCallBakVO;
import com.selbelor.modules.electronsign.esign.vo.EnterpriseAuthenticationEO;
import com.selbelor.modules.electronsign.esign.vo.EsignCreateOrgAccountVO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * @Description: 企业认证
 */
@Service
public class ElsEnterpriseCertificationInfoServiceImpl extends BaseServiceImpl<ElsEnterpriseCertificationInfoMapper, ElsEnterpriseCertificationInfo> implements ElsEnterpriseCertificationInfoService {

    /**静态配置*/
    Map<String, String> config = SpringContextUtils.getBean(StaticConfig.class).getConfig();
    /**
     * Read once in a field initialiser, so StaticConfig must be obtainable from the Spring context
     * when this bean is constructed; submitCertification builds the callback URL from this value.
     */
    private String address = config.get("service.address");
    /**iPaas子系统配置*/
    private Map<String,String> configMap = SpringContextUtils.getBean(IpaasConfig.class).getConfig();
    /**
     * Service name passed to every callIPaasInterface call in this class; like address, it is read
     * once when the bean is built.
     */
    private String service = configMap.get("service");

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Resource
    private InvokeAccountRpcService accountRpcService;
    @Resource
    private ContractInvokeMainDataRpcService contractInvokeMainDataRpcService;

    /**
     * Fills in default and tenant-derived values, runs a uniqueness check, then inserts. New
     * records always start with certificationStatus "0", which only the SUCCESS paths later change
     * to "1". Enterprise id and name come from the current tenant's account and stay unset if that
     * lookup returns null.
     */
    @Override
    public void saveElsEnterpriseCertificationInfo(ElsEnterpriseCertificationInfo elsEnterpriseCertificationInfo) {
        elsEnterpriseCertificationInfo.setBusAccount("100000");
        elsEnterpriseCertificationInfo.setCertificationStatus("0");
        ElsEnterpriseInfoDTO enterpriseInfo = accountRpcService.getByElsAccount(TenantContext.getTenant());
        if (null!=enterpriseInfo){
            elsEnterpriseCertificationInfo.setEnterpriseId(enterpriseInfo.getId());
            elsEnterpriseCertificationInfo.setEnterpriseName(enterpriseInfo.getName());
        }
        // When loadingCompany is "1", companyName is replaced by the organisation name found under
        // the tenant by the company code; if none is found, the caller's companyName is kept. This
        // must run before the duplicate query, because that query matches on company_name.
        if ("1".equals(elsEnterpriseCertificationInfo.getLoadingCompany())){ // 采购公司
            PurchaseOrganizationInfoDTO organizationInfo = contractInvokeMainDataRpcService.selectByElsAccountAndCode(TenantContext.getTenant(), "companyCode", elsEnterpriseCertificationInfo.getCompany());
            if (null!=organizationInfo){
                elsEnterpriseCertificationInfo.setCompanyName(organizationInfo.getOrgName());
            }
        }

        // Duplicate check: an undeleted record with the same company name and the same creator
        // blocks the insert. A blank creator is matched against rows whose created_account is null
        // or empty, so creator-less records are unique per company name among themselves.
        QueryWrapper<ElsEnterpriseCertificationInfo> wrapper = new QueryWrapper<>();
        wrapper.eq("company_name", elsEnterpriseCertificationInfo.getCompanyName());
        wrapper.eq("is_deleted", CommonConstant.DEL_FLAG_0);
        if (StringUtils.isNotBlank(elsEnterpriseCertificationInfo.getCreatedAccount())) {
            wrapper.eq("created_account", elsEnterpriseCertificationInfo.getCreatedAccount());
        } else {
            wrapper.and(q-> q.isNull("created_account").or().eq("created_account", ""));
        }

        List<ElsEnterpriseCertificationInfo> list = this.list(wrapper);

        // A single match is enough to throw before the insert, so submitCertification stops before
        // any remote call for a duplicate company.
        if (!list.isEmpty()) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_rRCIOMKWxqVBcI_9ebb70f","该公司已经存在，不可重复创建"));
        }
        baseMapper.insert(elsEnterpriseCertificationInfo);
    }

    @Override
    public void updateElsEnterpriseCertificationInfo(ElsEnterpriseCertificationInfo elsEnterpriseCertificationInfo)  {
        // Resolves the company name the same way as on save, but no duplicate check runs on
        // update.
        if ("1".equals(elsEnterpriseCertificationInfo.getLoadingCompany())){ // 采购公司
            PurchaseOrganizationInfoDTO organizationInfo = contractInvokeMainDataRpcService.selectByElsAccountAndCode(TenantContext.getTenant(), "companyCode", elsEnterpriseCertificationInfo.getCompany());
            if (null!=organizationInfo){
                elsEnterpriseCertificationInfo.setCompanyName(organizationInfo.getOrgName());
            }
        }
        baseMapper.updateById(elsEnterpriseCertificationInfo);
    }

    @Override
    public void delElsEnterpriseCertificationInfo(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchElsEnterpriseCertificationInfo(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * Persisting first gives the record an id before any remote call, so the later updateById
     * calls in this method write to that row. A blank id selects save; any other id selects
     * update.
     */
    @Override
    public Result<?> submitCertification(ElsEnterpriseCertificationInfo certificationInfo) {

        if (StringUtils.isBlank(certificationInfo.getId())) {
            this.saveElsEnterpriseCertificationInfo(certificationInfo);
        } else {
            this.updateElsEnterpriseCertificationInfo(certificationInfo);
        }


        Result<?> response = null;
        //如果没有组织账号的id则需要先创建组织账号。
        if (StringUtils.isBlank(certificationInfo.getOrgId())) {
            // The account request reuses the record's fields, with idNumber as the third-party
            // user id and accountId as the creator. On failure the method returns an error, but
            // the locally saved record stays. The returned orgId is stored at once, so a retry
            // skips this step.
            EsignCreateOrgAccountVO accountVO = (EsignCreateOrgAccountVO)SysUtil.copyProperties(certificationInfo,EsignCreateOrgAccountVO.class);
            accountVO.setThirdPartyUserId(accountVO.getIdNumber());
            accountVO.setCreator(certificationInfo.getAccountId());
            accountVO.setName(certificationInfo.getCompanyName());

            JSONObject object = invokeBaseRpcService.callIPaasInterface(JSON.parseObject(JSON.toJSONString(accountVO)), this.service, this.invokeBaseRpcService.getIpaasInterfaceCode("create-org-account"));
            response = EsignResultAnalysisUtil.analysisResult(object);
            if(!response.isSuccess()){
                return Result.error(I18nUtil.translate("i18n_alert_LiDJKmW_44a47b5","认证提交失败:")+ response.getMessage());
            }
            JSONObject jsonObject = (JSONObject) response.getResult();
            certificationInfo.setOrgId(jsonObject.getString("orgId"));
            this.updateById(certificationInfo);
        }

        //发起企业实名认证
        //回调地址
        String notifyUrl = "";
        // Joins address and callback path with exactly one slash: for example, "x/" and "x" both
        // become "x/els/esign/elsEnterpriseCertificationInfo/callback/enterprise".
        if(address.endsWith("/")){
            notifyUrl = address+"els/esign/elsEnterpriseCertificationInfo/callback/enterprise";
        }else{
            notifyUrl = address+"/els/esign/elsEnterpriseCertificationInfo/callback/enterprise";
        }

        EnterpriseAuthenticationEO authenticationEO = new EnterpriseAuthenticationEO(certificationInfo, notifyUrl);
        // The request carries base.accountId set to orgId, plus the authentication object
        // serialised through JSON into a plain JSONObject as body.
        JSONObject requestJson = new JSONObject();
        JSONObject baseJson = new JSONObject();
        baseJson.put("accountId", certificationInfo.getOrgId());
        requestJson.put("base",baseJson);
        requestJson.put("body",JSONObject.parseObject(JSONObject.toJSONString(authenticationEO)));

        JSONObject object = invokeBaseRpcService.callIPaasInterface(requestJson, this.service, this.invokeBaseRpcService.getIpaasInterfaceCode("get-org-auth-address"));
        response = EsignResultAnalysisUtil.analysisResult(object);
        if(!response.isSuccess()){
            return Result.error(I18nUtil.translate("i18n_alert_LiDJKmW_44a47b5","认证提交失败:")+ response.getMessage());
        }
        // Stores flowId, the short and long links and the start time. The flowId is what
        // getCertificationInfo and enterpriseCallBack later use to find and check this record.
        JSONObject jsonObject = (JSONObject) response.getResult();
        certificationInfo.setShortLink(jsonObject.getString("shortLink"));
        certificationInfo.setLongLink(jsonObject.getString("url"));
        certificationInfo.setCertificationFlowId(jsonObject.getString("flowId"));
        certificationInfo.setCertificationStartTime(new Date());
        updateById(certificationInfo);
        return Result.ok(I18nUtil.translate("i18n_alert_LiDJLR_296e9080","认证提交成功"));
    }

    /**
     * Polls the remote auth info for the record's flowId and maps the status it returns. SUCCESS
     * marks the record "1" and returns ok. INIT, ING and any other status each return their own
     * error without changing the record. An id with no row returns an error.
     */
    @Override
    public Result<?> getCertificationInfo(String id) {
        ElsEnterpriseCertificationInfo certificationInfo = getById(id);
        if (certificationInfo != null){
            JSONObject param = new JSONObject();
            Map<String, Object> map = new HashMap<>();
            map.put("flowId", certificationInfo.getCertificationFlowId());
            param.put("base",map);
            JSONObject jsonObject = invokeBaseRpcService.callIPaasInterface(param, this.service, invokeBaseRpcService.getIpaasInterfaceCode("get-auth-info"));
            Result<?> response = EsignResultAnalysisUtil.analysisResult(jsonObject);

            if (!response.isSuccess()){
                return Result.error(I18nUtil.translate("i18n_alert_tkKm_2f078e83","操作失败")+"："+response.getMessage());
            }
            JSONObject data = (JSONObject)response.getResult();
            String status = data.getString("status");
            if ("SUCCESS".equals(status)){
                certificationInfo.setCertificationStatus("1");
                this.baseMapper.updateById(certificationInfo);
                return Result.ok(I18nUtil.translate("i18n_title_operationSuccess","操作成功！"));
            } else if ("INIT".equals(status)){
                return Result.error(I18nUtil.translate("i18n_alert_rVHWIhAWLiWtsLLiMWVKdVELCtLiKyHcLiW_763da9fc","该信息“已发起”认证，但还未认证完，请在详情页面点击认证链接进行认证！"));
            } else if ("ING".equals(status)){
                return Result.error(I18nUtil.translate("i18n_alert_rVHjLizELWHcsWWVLyVEoLiMLW_b5d7fad0","该信息的认证状态为“进行中”，请您耐心等待认证完成！"));
            }else {
                return Result.error(I18nUtil.translate("i18n__rVHLizELWIKmWWVLVVLiW_8dcfc898","该信息认证状态为“已失败”，请您重新认证！"));
            }

        }

        return Result.error(I18nUtil.translate("i18n_alert_VNjWWjSWmhxuIdjWFW_5a452366","传入的id有误，查询不到对应的数据！"));
    }

    /**
     * The payload's success flag alone does not change the status. The remote auth info is queried
     * again only when the payload reports success and a record with its flowId exists. Only a
     * SUCCESS reply to that query sets status "1" and stores the verify code. If several records
     * share the flowId, only the first is updated; no match or a non-success payload does nothing.
     */
    @Override
    public void enterpriseCallBack(JSONObject object) {
        EnterpriseAuthCallBakVO authCallBakVO = JSON.parseObject(object.toJSONString(), EnterpriseAuthCallBakVO.class);
        QueryWrapper<ElsEnterpriseCertificationInfo> wrapper = new QueryWrapper<>();
        wrapper.eq("certification_flow_id", authCallBakVO.getFlowId());
        List<ElsEnterpriseCertificationInfo> certificationInfos = this.list(wrapper);
        if (!certificationInfos.isEmpty() && authCallBakVO.isSuccess()){
            ElsEnterpriseCertificationInfo certificationInfo = certificationInfos.get(0);
            if (!isAuthFlowSuccess(certificationInfo.getCertificationFlowId())) {
                return;
            }
            certificationInfo.setCertificationStatus("1");
            certificationInfo.setVerifyCode(authCallBakVO.getVerifycode());
            this.updateById(certificationInfo);
        }
    }

    /**
     * Returns true only when flowId is non-blank, the remote call succeeds, the result is a
     * JSONObject and its status is SUCCESS. Every other outcome gives false, so the callback
     * leaves the record unchanged.
     */
    private boolean isAuthFlowSuccess(String flowId) {
        if (StringUtils.isBlank(flowId)) {
            return false;
        }
        JSONObject param = new JSONObject();
        Map<String, Object> map = new HashMap<>();
        map.put("flowId", flowId);
        param.put("base", map);
        JSONObject jsonObject = invokeBaseRpcService.callIPaasInterface(param, this.service, invokeBaseRpcService.getIpaasInterfaceCode("get-auth-info"));
        Result<?> response = EsignResultAnalysisUtil.analysisResult(jsonObject);
        if (!response.isSuccess() || !(response.getResult() instanceof JSONObject)) {
            return false;
        }
        JSONObject data = (JSONObject) response.getResult();
        return "SUCCESS".equals(data.getString("status"));
    }

    /**
     * Sends the edited fields to the remote modify call keyed by base.orgId, and writes them
     * locally only after the remote side accepts them, so a failure leaves the stored row as it
     * was. Here the third-party user id is the record id, not idNumber as in submitCertification.
     */
    @Override
    public Result<?> modifyAuthInfo(ElsEnterpriseCertificationInfo certificationInfo) {
        JSONObject object = new JSONObject();
        JSONObject baseJson = new JSONObject();
        baseJson.put("orgId", certificationInfo.getOrgId());
        object.put("base",baseJson);
        EsignCreateOrgAccountVO accountVO = (EsignCreateOrgAccountVO)SysUtil.copyProperties(certificationInfo,EsignCreateOrgAccountVO.class);
        accountVO.setThirdPartyUserId(certificationInfo.getId());
        accountVO.setCreator(certificationInfo.getAccountId());
        accountVO.setName(certificationInfo.getCompanyName());
        object.put("body",JSONObject.parseObject(JSONObject.toJSONString(accountVO)));

        JSONObject jsonObject = invokeBaseRpcService.callIPaasInterface(object, this.service, invokeBaseRpcService.getIpaasInterfaceCode("modify-org-account"));

        Result<?> response = EsignResultAnalysisUtil.analysisResult(jsonObject);
        if (response.isSuccess()){
            updateById(certificationInfo);
            return Result.ok(I18nUtil.translate("i18n_alert_crLR_25ddaeda","修改成功"));
        }else{
            return Result.error(I18nUtil.translate("i18n_alert_crKmW_95bef49b","修改失败:")+response.getMessage());
        }
    }
}

/*
 * Keeps sub-account personal certification records and drives the e-signature personal
 * authentication flow through the iPaaS gateway. A record is saved or updated locally first.
 * submintCertification then creates a remote person account if the record has none, requests an
 * authentication address with a callback URL, and stores the returned links and flow id. That flow
 * id ties later status queries (getCertificationInfo) and asynchronous callbacks (personCallBack)
 * back to the record, and both set certification status "1" on success. Every remote call goes
 * through callIPaasInterface with the configured service value and an interface code looked up by
 * name, and EsignResultAnalysisUtil.analysisResult turns each response into a Result.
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
import com.selbelor.modules.electronsign.esign.entity.ElsSubaccountCertificationInfo;
import com.selbelor.modules.electronsign.esign.mapper.ElsSubaccountCertificationInfoMapper;
import com.selbelor.modules.electronsign.esign.service.ElsSubaccountCertificationInfoService;
import com.selbelor.modules.electronsign.esign.util.EsignResultAnalysisUtil;
import com.selbelor.modules.electronsign.esign.vo.EsignCreatePersonAccountVO;
import com.selbelor.modules.electronsign.esign.vo.PersonAuthCallBakVO;
import com.selbelor.modules.electronsign.esign.vo.PersonAuthenticationEO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class ElsSubaccountCertificationInfoServiceImpl extends BaseServiceImpl<ElsSubaccountCertificationInfoMapper, ElsSubaccountCertificationInfo> implements ElsSubaccountCertificationInfoService {

    /**
     * Read from the Spring context when the instance is built, so the StaticConfig bean must
     * already exist at that point. Java runs field initializers in textual order, so this field
     * must stay above address, which reads from it.
     */
    Map<String, String> config = SpringContextUtils.getBean(StaticConfig.class).getConfig();

    /**
     * Base address of this system, used only to build the person-auth callback URL in
     * submintCertification.
     */
    private String address = config.get("service.address");

    private Map<String, String> configMap = SpringContextUtils.getBean(IpaasConfig.class).getConfig();

    /**
     * Passed unchanged as the service argument of every callIPaasInterface call in this class.
     */
    private String service = configMap.get("service");

    /**
     * Inserts a new record only when no non-deleted row has the same sub account id within the
     * same creator. It fills the fixed defaults and the current tenant's enterprise name, and
     * leaves the company name as given when no enterprise is found. A duplicate throws
     * ELSBootException, and nothing is saved.
     */
    @Override
    public void saveElsSubaccountCertificationInfo(ElsSubaccountCertificationInfo elsSubaccountCertificationInfo) {
        //校验认证账号是否重复
        QueryWrapper<ElsSubaccountCertificationInfo> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("sub_account_id", elsSubaccountCertificationInfo.getSubAccountId());
        queryWrapper.eq("is_deleted", CommonConstant.DEL_FLAG_0);
        if (StrUtil.isNotBlank(elsSubaccountCertificationInfo.getCreatedAccount())) {
            queryWrapper.eq("created_account",elsSubaccountCertificationInfo.getCreatedAccount());
        } else {
            // A blank creator matches rows whose created_account is null or empty. The OR is
            // nested inside and() so it stays bracketed and does not bypass the sub account and
            // deletion conditions.
            queryWrapper.and(q -> q.isNull("created_account").or().eq("created_account", ""));
        }
        List<ElsSubaccountCertificationInfo> checkList = list(queryWrapper);
        if(!checkList.isEmpty()) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_rLieyIOMKWxqVBcI_6af1162d", "该认证账号已经存在，不可重复创建"));
        }
        elsSubaccountCertificationInfo.setBusAccount("100000");
        // Status starts at "0". Only getCertificationInfo and personCallBack later move it to "1".
        elsSubaccountCertificationInfo.setCertificationStatus("0");
        ElsEnterpriseInfoRpcService elsEnterpriseInfoRpcService = SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class);
        ElsEnterpriseInfoDTO elsEnterpriseInfo = elsEnterpriseInfoRpcService.getByElsAccount(TenantContext.getTenant());
        if (elsEnterpriseInfo!=null){
            elsSubaccountCertificationInfo.setCompanyName(elsEnterpriseInfo.getName());
        }
        save(elsSubaccountCertificationInfo);
    }

    @Override
    public void updateElsSubaccountCertificationInfo(ElsSubaccountCertificationInfo elsSubaccountCertificationInfo) {
        this.baseMapper.updateById(elsSubaccountCertificationInfo);
    }

    @Override
    public void delElsSubaccountCertificationInfo(String id) {
        this.baseMapper.deleteById(id);
    }

    @Override
    public void delBatchElsSubaccountCertificationInfo(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }

    /**
     * Persists the record before any remote call, so a duplicate check failure throws before the
     * gateway is contacted. On a gateway failure it returns an error Result, and whatever was
     * already persisted stays in place.
     */
    @Override
    public Result<?> submintCertification(ElsSubaccountCertificationInfo elsSubaccountCertificationInfo) {
        if (StrUtil.isBlank(elsSubaccountCertificationInfo.getId())) {
            // 创建
            saveElsSubaccountCertificationInfo(elsSubaccountCertificationInfo);
        } else {
            updateElsSubaccountCertificationInfo(elsSubaccountCertificationInfo);
        }
        Result<?> response = null;
        // The remote person account is created only once. If accountId is already set, for example
        // on a resubmit, this block is skipped and only a new auth address is requested.
        if (StrUtil.isBlank(elsSubaccountCertificationInfo.getAccountId())) {
            //创建个人认证账号
            EsignCreatePersonAccountVO esignCreatePersonAccountVO = SysUtil.copyProperties(elsSubaccountCertificationInfo, EsignCreatePersonAccountVO.class);
            // Here the third-party user id is the id number, whereas modifyAuthInfo sends the sub
            // account id in this field.
            esignCreatePersonAccountVO.setThirdPartyUserId(esignCreatePersonAccountVO.getIdNumber());
            SrmToIPaasRpcService srmToIPaasRpcService = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class);
            JSONObject jsonObject = srmToIPaasRpcService.callIPaasInterface(JSON.parseObject(JSON.toJSONString(esignCreatePersonAccountVO)), service, SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("create-person-account"));
            // 请求结果解析
            response = EsignResultAnalysisUtil.analysisResult(jsonObject);
            if (!response.isSuccess()) {
                return Result.error(I18nUtil.translate("i18n_alert_LiDJKmW_44a47b5", "认证提交失败:") + response.getMessage());
            }
            // The result is parsed into the entity only to lift accountId out of it. Saving it
            // right away means a later failure in this method does not cause a second account
            // creation on retry.
            ElsSubaccountCertificationInfo subaccountCertificationInfo = JSON.parseObject(response.getResult().toString(), ElsSubaccountCertificationInfo.class);
            elsSubaccountCertificationInfo.setAccountId(subaccountCertificationInfo.getAccountId());
            updateById(elsSubaccountCertificationInfo);
        }
        String notifyUrl = "";
        // Joins the address and the callback path with exactly one slash, whether or not the
        // configured address already ends in "/".
        if (address.endsWith("/")) {
            notifyUrl =  address + "els/esign/elsSubaccountCertificationInfo/callback/person";
        } else {
            notifyUrl =  address + "/els/esign/elsSubaccountCertificationInfo/callback/person";
        }
        PersonAuthenticationEO personAuthenticationEO = new PersonAuthenticationEO(elsSubaccountCertificationInfo, notifyUrl);
        JSONObject requestJSON = new JSONObject();
        JSONObject base = new JSONObject();
        // The request is split into a "base" part carrying the account id and a "body" part
        // holding the serialized PersonAuthenticationEO.
        base.put("accountId", elsSubaccountCertificationInfo.getAccountId());
        requestJSON.put("base", base);
        requestJSON.put("body", JSONObject.parseObject(JSONObject.toJSONString(personAuthenticationEO)));
        SrmToIPaasRpcService srmToIPaasRpcService = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class);
        JSONObject object = srmToIPaasRpcService.callIPaasInterface(requestJSON, service, SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("get-person-auth-address"));
        //结果解析
        response = EsignResultAnalysisUtil.analysisResult(object);
        if (!response.isSuccess()) {
            return Result.error(I18nUtil.translate("i18n_alert_LiDJKmW_44a47b5", "认证提交失败:") + response.getMessage());
        }
        // The success result is treated as a JSONObject. "url" is stored as the long link, and
        // "flowId" becomes the key that getCertificationInfo and personCallBack use to find this
        // record.
        JSONObject jsonObject = (JSONObject) response.getResult();
        elsSubaccountCertificationInfo.setShortLink(jsonObject.getString("shortLink"));
        elsSubaccountCertificationInfo.setLongLink(jsonObject.getString("url"));
        elsSubaccountCertificationInfo.setEsignFlowId(jsonObject.getString("flowId"));
        elsSubaccountCertificationInfo.setCertificationStartTime(new Date());
        updateById(elsSubaccountCertificationInfo);
        return Result.ok(I18nUtil.translate("i18n_alert_LiDJLR_296e9080", "认证提交成功"));
    }

    /**
     * Asks the gateway for the authentication state of the record's stored flow id. Only "SUCCESS"
     * changes anything: it writes status "1". "INIT", "ING" and any other value each return an
     * error with their own message, and an unknown id returns an error without any remote call.
     */
    @Override
    public Result<?> getCertificationInfo(String id) {
        ElsSubaccountCertificationInfo byId = (ElsSubaccountCertificationInfo) getById(id);
        if (byId!=null){
            JSONObject param = new JSONObject();
            // A raw map is used here, unlike the JSONObject used for "base" in the other methods.
            // It carries only the flow id.
            Map map = new HashMap();
            map.put("flowId", byId.getEsignFlowId());
            param.put("base",map );

            SrmToIPaasRpcService esignService = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class);
            JSONObject object = esignService.callIPaasInterface(param, service, SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("get-auth-info"));
            Result<?> result = EsignResultAnalysisUtil.analysisResult(object);
            if (!result.isSuccess()) {
                return Result.error(I18nUtil.translate("i18n_alert_tkKm_2f078e83", "操作失败") + "：" + result.getMessage());
            }
            JSONObject json = (JSONObject) result.getResult();

            String status = json.getString("status");
            if("SUCCESS".equals(status)){
                byId.setCertificationStatus("1");
                this.baseMapper.updateById(byId);
                return	Result.ok(I18nUtil.translate("i18n_title_operationSuccess", "操作成功！"));
            } else if("INIT".equals(status)){
                return	Result.error(I18nUtil.translate("i18n_alert_rVHWIhAWLiWtsLLiMWVKdVELCtLiKyHcLiW_763da9fc", "该信息“已发起”认证，但还未认证完，请在详情页面点击认证链接进行认证！"));
            } else if("ING".equals(status)){
                return	Result.error(I18nUtil.translate("i18n_alert_rVHjLizELWHcsWWVLyVEoLiMLW_b5d7fad0", "该信息的认证状态为“进行中”，请您耐心等待认证完成！"));
            }else{
                return	Result.error(I18nUtil.translate("i18n__rVHLizELWIKmWWVLVVLiW_8dcfc898", "该信息认证状态为“已失败”，请您重新认证！"));
            }
        }
        return Result.error(I18nUtil.translate("i18n_alert_VNjWWjSWmhxuIdjWFW_5a452366", "传入的id有误，查询不到对应的数据！"));
    }

    /**
     * Handles the gateway's asynchronous result for a person authentication. The record is found
     * by flow id, and only the first match is used. A callback whose flow id matches no record is
     * ignored, and a failed result leaves the record unchanged.
     */
    @Override
    public void personCallBack(JSONObject object) {
        PersonAuthCallBakVO personAuthCallBakVO = JSON.parseObject(object.toJSONString(), PersonAuthCallBakVO.class);
        QueryWrapper<ElsSubaccountCertificationInfo> wrapper = new QueryWrapper<>();
        wrapper.eq("esign_flow_id", personAuthCallBakVO.getFlowId());
        List<ElsSubaccountCertificationInfo> list = this.list(wrapper);
        if (!list.isEmpty()) {
            ElsSubaccountCertificationInfo info = list.get(0);
            JSONObject obj = new JSONObject();
            if (personAuthCallBakVO.isSuccess()) {
                // On success the status goes to "1" and the verify code from the callback is
                // stored with it.
                info.setCertificationStatus("1");
                info.setVerifyCode(personAuthCallBakVO.getVerifycode());
                this.updateById(info);
                obj.put("authResult", "成功");
            } else {
                obj.put("authResult", "失败");
            }
        }
    }

    /**
     * Sends the changed person data to the gateway, keyed by account id. The local row is updated
     * only after the remote call succeeds, so a failure leaves the stored data as it was.
     */
    @Override
    public Result<?> modifyAuthInfo(ElsSubaccountCertificationInfo elsSubaccountCertificationInfo) {
        JSONObject requestJSON = new JSONObject();
        JSONObject bascis = new JSONObject();
        bascis.put("accountId",elsSubaccountCertificationInfo.getAccountId());
        requestJSON.put("base",bascis);
        EsignCreatePersonAccountVO esignCreatePersonAccountVO = SysUtil.copyProperties(elsSubaccountCertificationInfo, EsignCreatePersonAccountVO.class);
        // Here the third-party user id is the sub account id, not the id number sent when the
        // account was created.
        esignCreatePersonAccountVO.setThirdPartyUserId(elsSubaccountCertificationInfo.getSubAccountId());
        requestJSON.put("body",JSONObject.parseObject(JSONObject.toJSONString(esignCreatePersonAccountVO)));
        SrmToIPaasRpcService srmToIPaasRpcService = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class);
        JSONObject jsonObject = srmToIPaasRpcService.callIPaasInterface(requestJSON, service, SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("modify-person-account"));
        // 请求结果解析
        Result<?> response = EsignResultAnalysisUtil.analysisResult(jsonObject);
        if (!response.isSuccess()) {
            return Result.error(I18nUtil.translate("i18n_alert_crKmW_95bef49b",  "修改失败:") + response.getMessage());
        }
        updateById(elsSubaccountCertificationInfo);
        return Result.ok(I18nUtil.translate("i18n_alert_crLR_25ddaeda", "修改成功"));
    }

    /**
     * Asks the gateway to grant silent signing authorization for the account, with a fixed
     * deadline value in the body. On success, silentAuthStatus is set to "1" and saved. On failure
     * it returns the same failure text prefix that modifyAuthInfo uses.
     */
    @Override
    public Result<?> silentAuth(ElsSubaccountCertificationInfo elsSubaccountCertificationInfo) {
        JSONObject requestJSON = new JSONObject();
        JSONObject bascis = new JSONObject();
        bascis.put("accountId",elsSubaccountCertificationInfo.getAccountId());
        Map<String, String> params = new HashMap<>();
        params.put("deadline", "2999-01-01 00:00:00");
        requestJSON.put("base",bascis);
        requestJSON.put("body", params);
        SrmToIPaasRpcService srmToIPaasRpcService = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class);
        JSONObject jsonObject = srmToIPaasRpcService.callIPaasInterface(requestJSON, service, SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("silent-auth-account"));
        // 请求结果解析
        Result<?> response = EsignResultAnalysisUtil.analysisResult(jsonObject);
        if (!response.isSuccess()) {
            return Result.error(I18nUtil.translate("i18n_alert_crKmW_95bef49b",  "修改失败:") + response.getMessage());
        }
        elsSubaccountCertificationInfo.setSilentAuthStatus("1");
        updateById(elsSubaccountCertificationInfo);
        return Result.ok(I18nUtil.translate("i18n_title_successfulAuthorizationThanksSupport", "授权成功"));
    }
}

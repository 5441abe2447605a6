/*
 * Keeps local personal contact records for an external real-name certification service and keeps
 * their realName flag in step with that service. Saves and updates run a duplicate check, write
 * the row, and then query the service to refresh realName. submitCertification saves the record,
 * asks the service for an auth page and stores the returned URL and authId. The callback finds the
 * record by that authId and confirms by querying again. Every outbound call goes through
 * getIPassResponse, which adds currentAccount and turns the reply into a Result.
 */
package com.selbelor.modules.electronsign.contractlock.service.impl;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.IpaasConfig;
import com.selbelor.config.StaticConfig;
import com.selbelor.modules.electronsign.contractlock.entity.SaleClPersonalInfo;
import com.selbelor.modules.electronsign.contractlock.mapper.SaleClPersonalInfoMapper;
import com.selbelor.modules.electronsign.contractlock.service.SaleClPersonalInfoService;
import com.selbelor.modules.electronsign.contractlock.util.ClResultAnalysisUtil;
import com.selbelor.modules.electronsign.contractlock.vo.ClCallback;
import com.selbelor.modules.electronsign.contractlock.vo.ClCompanyCertificationVO;
import com.selbelor.modules.electronsign.contractlock.vo.ClCompanyStaffVO;
import com.selbelor.modules.electronsign.contractlock.vo.ClPersonalCertificationVO;
import com.selbelor.modules.electronsign.contractlock.vo.ClQueryCertificationVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class SaleClPersonalInfoServiceImpl extends BaseServiceImpl<SaleClPersonalInfoMapper, SaleClPersonalInfo> implements SaleClPersonalInfoService {

    private static final  Logger log = LoggerFactory.getLogger(SaleClPersonalInfoServiceImpl.class);

    /**
     * These maps are read while the bean is being constructed, through SpringContextUtils rather
     * than injection, so StaticConfig and IpaasConfig must already be resolvable at that point.
     * address is the base of the certification callback URL.
     */
    Map<String, String> config = SpringContextUtils.getBean(StaticConfig.class).getConfig();
    private String address = config.get("service.address");
    private Map<String, String> configMap = SpringContextUtils.getBean(IpaasConfig.class).getConfig();
    /**
     * Passed as the target system to every callIPaasInterface call.
     */
    private String service = configMap.get("service");
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 修改联系人(成员)信息
     *
     * @param saleClPersonalInfo 请求参数
     */
    public void updateInfo(SaleClPersonalInfo saleClPersonalInfo) {
        // The duplicate check excludes this record's own id, so saving a record with unchanged
        // contact fields does not collide with itself.
        this.check(saleClPersonalInfo);
        saleClPersonalInfo.setUpdateTime(new Date());
        LoginUser sysUser = SysUtil.getLoginUser();
        // The update is stamped with the logged-in user's sub-account, so a login user must be
        // present in the current context.
        String currentUser = sysUser.getSubAccount();
        saleClPersonalInfo.setUpdateBy(currentUser);
        // 更新入库
        this.baseMapper.updateById(saleClPersonalInfo);
        // Re-reads the row just written and queries its certification status. If the query fails,
        // realName keeps its stored value.
        this.getCertificationInfo(saleClPersonalInfo.getId());
    }

    /**
     * 保存联系人(成员)
     * @param saleClPersonalInfo 入参
     */
    public void saveInfo(SaleClPersonalInfo saleClPersonalInfo){
        // 操作校验
        this.check(saleClPersonalInfo);
        saleClPersonalInfo.setCreateTime(new Date());
        LoginUser sysUser = SysUtil.getLoginUser();
        String currentUser = sysUser.getSubAccount();
        saleClPersonalInfo.setCreateBy(currentUser);
        // getCertificationInfo below looks the row up by id, so it relies on the id being present
        // on the entity after the insert.
        baseMapper.insert(saleClPersonalInfo);
        // 查询用户的认证情况
        this.getCertificationInfo(saleClPersonalInfo.getId());
    }
    /**
     * Chooses by id alone: a blank id such as "" or null inserts a new row, and any other value
     * updates the row with that id.
     */
    public void handleDb(SaleClPersonalInfo req) {
        if (StringUtils.isBlank(req.getId())){
            this.saveInfo(req);
        }else {
            // 更新个人信息 id 不为空
            this.updateInfo(req);
        }
    }
    @Override
    public void add(SaleClPersonalInfo saleClPersonalInfo) {
        this.saveInfo(saleClPersonalInfo);
    }

    /**
     * 校验无公司方联系方式、联系方式类型重复的个人联系方式
     *
     * @param saleClPersonalInfo 入参
     */
    private void checkNotCompanyIdPsn(SaleClPersonalInfo saleClPersonalInfo) {
        // Among records with a null or empty companyId, the contact and contact type pair must be
        // unique. For example, a companyless row with contact X and type Y blocks another
        // companyless row with X and Y. When the request has an id, that row is excluded from the
        // count.
        Assert.isTrue(this.count(Wrappers.<SaleClPersonalInfo>lambdaQuery()
                        .eq(SaleClPersonalInfo::getApplyContact, saleClPersonalInfo.getApplyContact())
                        .eq(SaleClPersonalInfo::getApplyContactType, saleClPersonalInfo.getApplyContactType())
                        .ne(StrUtil.isNotBlank(saleClPersonalInfo.getId()),SaleClPersonalInfo::getId,saleClPersonalInfo.getId())
                        .and(i -> i.isNull(SaleClPersonalInfo::getCompanyId).or().eq(SaleClPersonalInfo::getCompanyId, ""))
        ) == 0, I18nUtil.translate("i18n_field_IMKdeKHCKKHCKAcjL_8fb41031", "已存在相同联系方式、联系方式类型的人"));
    }

    /**
     * 修改联系人
     *
     * @param saleClPersonalInfo 请求参数
     */
    @SrmTransaction(rollbackFor = Exception.class)
    @Override
    public void edit(SaleClPersonalInfo saleClPersonalInfo) {
        SaleClPersonalInfo old = this.getById(saleClPersonalInfo.getId());
        // old is used both to refuse changes to a record whose roleStr is "ADMIN" and as the
        // baseline for detecting changed fields.
        Assert.isTrue(!"ADMIN".equals(old.getRoleStr()), I18nUtil.translate("i18n_field_xOcrRvjjVH_b612843a", "不能修改管理员的信息"));
        // 联系方式、联系方式类型，用户名变化 需要同步
        boolean needSync = StrUtil.isNotBlank(saleClPersonalInfo.getCompanyId()) && (!saleClPersonalInfo.getApplyContact().equals(old.getApplyContact())
                || !saleClPersonalInfo.getApplyContactType().equals(old.getApplyContactType())
                || !saleClPersonalInfo.getApplyUserName().equals(old.getApplyUserName()));
        // 更新入库
        this.updateInfo(saleClPersonalInfo);
        // The remote staff sync runs only after the local update has succeeded, and only for
        // records that belong to a company.
        if (needSync) {
            // 移除人员
            ClCompanyStaffVO delReq = new ClCompanyStaffVO();
            // The remote staff calls use the request's companyId but the stored record's
            // purchaseAccount as currentAccount.
            delReq.setCompanyId(saleClPersonalInfo.getCompanyId());
            ClCompanyStaffVO.Body body = new ClCompanyStaffVO.Body();
            body.setContact(old.getApplyContact());
            body.setContactType(old.getApplyContactType());
            delReq.setBody(body);
            // The old staff entry is removed first, keyed by the old contact and contact type, and
            // then re-added with the new values. Both calls must succeed or the assertion throws
            // and the transaction rolls back the local update. If the add fails, the old entry is
            // added back.
            Result<?> result = getIPassResponse(delReq, "remove-staff-company-personal", old.getPurchaseAccount());
            Assert.isTrue(result.isSuccess(), result.getMessage());
            ClCompanyStaffVO addReq = new ClCompanyStaffVO();
            addReq.setCompanyId(saleClPersonalInfo.getCompanyId());
            ClCompanyStaffVO.Body addBody = new ClCompanyStaffVO.Body();
            // The staff entry is re-added with the new user name, contact and contact type.
            addBody.setUser(new ClCompanyCertificationVO.ApplicantInfo(saleClPersonalInfo.getApplyUserName(), saleClPersonalInfo.getApplyContact(), saleClPersonalInfo.getApplyContactType()));
            addReq.setBody(addBody);
            Result<?> addResult = getIPassResponse(addReq, "add-staff-company-personal", old.getPurchaseAccount());
            if (!addResult.isSuccess()) {
                ClCompanyStaffVO.Body restoreBody = new ClCompanyStaffVO.Body();
                restoreBody.setUser(new ClCompanyCertificationVO.ApplicantInfo(old.getApplyUserName(), old.getApplyContact(), old.getApplyContactType()));
                addReq.setBody(restoreBody);
                // The result of the restore call is ignored. The assertion that follows still
                // throws with the message from the failed add.
                getIPassResponse(addReq, "add-staff-company-personal", old.getPurchaseAccount());
            }
            Assert.isTrue(addResult.isSuccess(), addResult.getMessage());
        }
    }

    @Override
    public void delete(String id) {
        // Deletes only the local row and makes no remote staff call.
        this.baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }

    @Override
    public void submitCertification(SaleClPersonalInfo req) {
        // 调用实名认证
        req.setCertificationStartTime(new Date());
        // The start time is set before handleDb so it is written by the insert or update. That
        // step also runs the duplicate check and a status query.
        this.handleDb(req);
        // Fields are first copied by property, then username and user are set explicitly from the
        // apply fields.
        ClPersonalCertificationVO certificationInfo = SysUtil.copyProperties(req,ClPersonalCertificationVO.class);
        certificationInfo.setUsername(req.getApplyUserName());
        certificationInfo.setUser(new ClPersonalCertificationVO.User(req.getApplyContact(), req.getApplyContactType()));
        // The callback URL is the configured address followed by a fixed path.
        certificationInfo.setCallbackUrl(address+"/els/contractLock/saleClPersonalInfo/noToken/callback/personal");
        ClResultAnalysisUtil.handleEmptyStr(certificationInfo);
        Result<?> response = getIPassResponse(certificationInfo, "get-auth-personal", req.getPurchaseAccount());
        if (response.isSuccess()) {
            // On success the result is cast to a JSONObject. authUrl and authId are stored, and
            // authId is the key handleCallBackAuth later looks up.
            JSONObject jsonObject = (JSONObject)response.getResult();
            // 调用成功，需要保存后续要使用到的字段
            req.setCertificationPageUrl(jsonObject.getString("authUrl"));
            req.setAuthId(jsonObject.getString("authId"));
            this.updateById(req);
        }else{
            // On failure this throws IllegalArgumentException with the remote message. The row
            // written by handleDb above is not touched here.
            Assert.isTrue(false,response.getMessage());
        }
    }

    @Override
    public void getCertificationInfo(String id) {
        // 查询用户的认证情况
        SaleClPersonalInfo info = this.getById(id);
        // The service is queried by contact and contact type only, not by authId.
        ClQueryCertificationVO clQueryCertificationVO = new ClQueryCertificationVO();
        ClQueryCertificationVO.Param base = new ClQueryCertificationVO.Param();
        base.setContact(info.getApplyContact());
        base.setContactType(info.getApplyContactType());
        clQueryCertificationVO.setBase(base);
        Result<?> response = getIPassResponse(clQueryCertificationVO, "query-auth-personal", info.getPurchaseAccount());
        if (response.isSuccess()){
            JSONObject jsonObject = (JSONObject)response.getResult();
            Boolean realName = jsonObject.getBoolean("realName");
            // realName becomes "1" only when the service returns true. false or a missing value
            // gives "0", and a failed call leaves the row unchanged.
            if (Objects.nonNull(realName) && realName) {
                // 已实名认证
                info.setRealName("1");
            }else{
                // 未实名认证
                info.setRealName("0");
            }
            this.updateById(info);
        }
    }

    /**
     * 处理回调认证信息
     * @param contents 请求参数
     */
    @Override
    public void handleCallBackAuth(String contents) {
        // The callback body is parsed and matched by authId. An unknown authId is ignored.
        ClCallback.PersonalAuth personalAuth = JSON.parseObject(contents, ClCallback.PersonalAuth.class);
        SaleClPersonalInfo dbInfo = this.baseMapper.selectByRequestId(personalAuth.getAuthId());
        if (ObjectUtil.isNotNull(dbInfo)) {
            // 已经实名认证（以认证平台查询结果为准）
            if ("1".equals(personalAuth.getStatus()) && this.isRealNameConfirmed(dbInfo)) {
                // The callback can only set realName to "1", never back to "0". It needs status
                // "1" and a confirming query.
                dbInfo.setRealName("1");
                dbInfo.setUpdateTime(new Date());
                this.updateById(dbInfo);
            }
        }

    }


    /**
     * 校验联系方式、联系方式类型重复的人员
     *
     * @param saleClPersonalInfo 入参
     */
    @Override
    public void check(SaleClPersonalInfo saleClPersonalInfo) {
        // Companyless records are checked against other companyless records. Company records are
        // checked within the same company and elsAccount.
        if (StrUtil.isBlank(saleClPersonalInfo.getCompanyId())) {
            this.checkNotCompanyIdPsn(saleClPersonalInfo);
        } else {
            // Within one company and elsAccount, the contact and contact type pair must be unique,
            // excluding the record's own id when it has one.
            Assert.isTrue(this.count(Wrappers.<SaleClPersonalInfo>lambdaQuery()
                            .eq(SaleClPersonalInfo::getApplyContact, saleClPersonalInfo.getApplyContact())
                            .eq(SaleClPersonalInfo::getApplyContactType, saleClPersonalInfo.getApplyContactType())
                            .eq(SaleClPersonalInfo::getCompanyId, saleClPersonalInfo.getCompanyId())
                            .eq(SaleClPersonalInfo::getElsAccount, saleClPersonalInfo.getElsAccount())
                            .ne(StrUtil.isNotBlank(saleClPersonalInfo.getId()),SaleClPersonalInfo::getId,saleClPersonalInfo.getId())
            ) == 0, I18nUtil.translate("i18n_field_MKdecRWKHCKWRCjL_7d1ddba3", "存在联系方式、联系方式类型、公司的人"));
        }
    }

    /**
     * Returns false when the call fails, when the result is not a JSONObject, or when realName is
     * null or false.
     */
    private boolean isRealNameConfirmed(SaleClPersonalInfo info) {
        ClQueryCertificationVO query = new ClQueryCertificationVO();
        ClQueryCertificationVO.Param base = new ClQueryCertificationVO.Param();
        base.setContact(info.getApplyContact());
        base.setContactType(info.getApplyContactType());
        query.setBase(base);
        Result<?> response = getIPassResponse(query, "query-auth-personal", info.getPurchaseAccount());
        if (!response.isSuccess() || !(response.getResult() instanceof JSONObject)) {
            return false;
        }
        Boolean realName = ((JSONObject) response.getResult()).getBoolean("realName");
        return Objects.nonNull(realName) && realName;
    }

    private Result<?> getIPassResponse(Object req, String iPassCode, String purchaseElsAccount) {
        // Serializing to a string and parsing it back turns any request object into a mutable
        // JSONObject so currentAccount can be added.
        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(req));
        // Only the first comma-separated account is sent, for example "A01,B02" sends "A01". A
        // null purchase account would throw here.
        jsonObject.put("currentAccount",purchaseElsAccount.split(",")[0]);
        // The logical code, such as "query-auth-personal", is resolved into the actual interface
        // code before the call.
        JSONObject object = invokeBaseRpcService.callIPaasInterface(jsonObject, service, invokeBaseRpcService.getIpaasInterfaceCode(iPassCode));
        return ClResultAnalysisUtil.analysisResult(object);
    }

}

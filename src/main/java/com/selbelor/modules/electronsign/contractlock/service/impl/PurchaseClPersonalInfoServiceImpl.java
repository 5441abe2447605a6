/*
 * Keeps the personal identity records a company registers with the e-signing service and keeps
 * them in step with the remote side through an iPaaS gateway. Saves and updates first check that
 * contact, contact type and company are unique, persist the row, then query the remote real-name
 * status and write it back as "1" or "0". submitCertification persists the row, asks the gateway
 * for an authentication link and stores its URL and authId. handleCallBackAuth later finds the row
 * by that authId and marks it verified only after a fresh remote query agrees. Every remote call
 * goes through getIPassResponse.
 */
package com.selbelor.modules.electronsign.contractlock.service.impl;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.IpaasConfig;
import com.selbelor.config.StaticConfig;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.electronsign.contractlock.entity.PurchaseClPersonalInfo;
import com.selbelor.modules.electronsign.contractlock.mapper.PurchaseClPersonalInfoMapper;
import com.selbelor.modules.electronsign.contractlock.service.PurchaseClPersonalInfoService;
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

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class PurchaseClPersonalInfoServiceImpl extends BaseServiceImpl<PurchaseClPersonalInfoMapper, PurchaseClPersonalInfo> implements PurchaseClPersonalInfoService {

    /**
     * These field initialisers run when the bean is constructed, so the StaticConfig and
     * IpaasConfig beans must already be available from the Spring context by then.
     */
    Map<String, String> config = SpringContextUtils.getBean(StaticConfig.class).getConfig();
    /**
     * Base address that the personal-auth callback URL is built on in submitCertification.
     */
    private String address = config.get("service.address");
    private Map<String, String> configMap = SpringContextUtils.getBean(IpaasConfig.class).getConfig();
    /**
     * Service name passed with every gateway call in getIPassResponse.
     */
    private String service = configMap.get("service");

    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 修改
     * @param req
     */
    public void updateInfo(PurchaseClPersonalInfo req) {
        // Uniqueness is checked before the update, and the stored row is then re-read by id to
        // refresh its real-name flag.
        check(req);
        req.setUpdateTime(new Date());
        LoginUser sysUser = SysUtil.getLoginUser();
        String currentUser = sysUser.getSubAccount();
        req.setUpdateBy(currentUser);
        baseMapper.updateById(req);
        getCertificationInfo(req.getId());
    }

    /**
     * 保存
     * @param req
     */
    public void saveInfo(PurchaseClPersonalInfo req) {
        check(req);
        req.setCreateTime(new Date());
        LoginUser sysUser = SysUtil.getLoginUser();
        String currentUser = sysUser.getSubAccount();
        req.setCreateBy(currentUser);
        // The tenant account is taken from the current tenant context, not from the request.
        req.setElsAccount(TenantContext.getTenant());
        baseMapper.insert(req);
        // getCertificationInfo reads the id back from req, so it relies on the insert having set
        // the id on the entity.
        getCertificationInfo(req.getId());
    }


    /**
     * 对db进行更改和添加的操作
     */
    public void handleDb(PurchaseClPersonalInfo req) {
        // A blank id, whether null or whitespace, means a new row; any other id goes to the update
        // path.
        if (StringUtils.isBlank(req.getId())) {
            this.saveInfo(req);
        } else {
            this.updateInfo(req);
        }
    }


    /**
     * 添加
     * @param purchaseClPersonalInfo
     */
    @Override
    public void add(PurchaseClPersonalInfo purchaseClPersonalInfo) {
        this.saveInfo(purchaseClPersonalInfo);
    }

    /**
     * 校验
     * @param purchaseClPersonalInfo
     */
    @Override
    public void check(PurchaseClPersonalInfo purchaseClPersonalInfo) {
        //联系方式、联系方式类型、公司的组合需唯一
        Assert.isTrue(this.count(Wrappers.<PurchaseClPersonalInfo>lambdaQuery()
                .eq(PurchaseClPersonalInfo::getApplyContact, purchaseClPersonalInfo.getApplyContact())
                .eq(PurchaseClPersonalInfo::getApplyContactType, purchaseClPersonalInfo.getApplyContactType())
                .eq(PurchaseClPersonalInfo::getCompanyId, purchaseClPersonalInfo.getCompanyId())
                .ne(StrUtil.isNotBlank(purchaseClPersonalInfo.getId()), BaseEntity::getId, purchaseClPersonalInfo.getId())) == 0,
                I18nUtil.translate("i18n_field_MKdecRWKHCKWRCjL_7d1ddba3", "存在相同联系方式、联系方式类型、公司的人"));
    }

    /**
     * 编辑
     * @param purchaseClPersonalInfo
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void edit(PurchaseClPersonalInfo purchaseClPersonalInfo) {
        // The stored row is read before the update so the old contact details are still available
        // for the remote staff removal.
        PurchaseClPersonalInfo old = this.getById(purchaseClPersonalInfo.getId());
        // Rows whose role string is exactly "ADMIN" cannot be edited.
        Assert.isTrue(!"ADMIN".equals(old.getRoleStr()),I18nUtil.translate("i18n_field_xOcrRvjjVH_b612843a","不能修改管理员的信息"));
        // Remote sync is needed only when a company id is set and at least one of contact, contact
        // type or user name differs from the stored values.
        boolean needSync = StrUtil.isNotBlank(purchaseClPersonalInfo.getCompanyId()) && (!purchaseClPersonalInfo.getApplyContact().equals(old.getApplyContact())
        || !purchaseClPersonalInfo.getApplyContactType().equals(old.getApplyContactType())
        || !purchaseClPersonalInfo.getApplyUserName().equals(old.getApplyUserName()));
        // The local update runs first; an exception thrown later in this method is meant to undo
        // it through the rollback-on-Exception transaction annotation.
        this.updateInfo(purchaseClPersonalInfo);
        if(needSync){
            ClCompanyStaffVO delReq = new ClCompanyStaffVO();
            delReq.setCompanyId(purchaseClPersonalInfo.getCompanyId());
            ClCompanyStaffVO.Body body = new ClCompanyStaffVO.Body();
            body.setContact(old.getApplyContact());
            body.setContactType(old.getApplyContactType());
            delReq.setBody(body);
            // The staff entry is removed under the old contact and contact type, since those
            // identify it on the remote side.
            Result<?> result = getIPassResponse(delReq, "remove-staff-company-personal");
            // If the removal fails, the method stops here before any remote add is tried.
            Assert.isTrue(result.isSuccess(),result.getMessage());
            ClCompanyStaffVO addReq = new ClCompanyStaffVO();
            addReq.setCompanyId(purchaseClPersonalInfo.getCompanyId());
            ClCompanyStaffVO.Body addBody = new ClCompanyStaffVO.Body();
            addBody.setUser(new ClCompanyCertificationVO.ApplicantInfo(
                    purchaseClPersonalInfo.getApplyUserName(),
                    purchaseClPersonalInfo.getApplyContact(),
                    purchaseClPersonalInfo.getApplyContactType()));
            addReq.setBody(addBody);
            // The staff entry is added again under the new name, contact and contact type.
            Result<?> addResult = getIPassResponse(addReq, "add-staff-company-personal");
            if (!addResult.isSuccess()) {
                // Put the removed staff entry back under its old details before the local update rolls back.
                ClCompanyStaffVO.Body restoreBody = new ClCompanyStaffVO.Body();
                restoreBody.setUser(new ClCompanyCertificationVO.ApplicantInfo(
                        old.getApplyUserName(),
                        old.getApplyContact(),
                        old.getApplyContactType()));
                addReq.setBody(restoreBody);
                // The outcome of this restore call is not checked; the original failure is still
                // reported below.
                getIPassResponse(addReq, "add-staff-company-personal");
            }
            // Throwing here carries the gateway's message to the caller and ends the transactional
            // edit with an exception.
            Assert.isTrue(addResult.isSuccess(),addResult.getMessage());
        }
    }

    /**
     * 删除
     * @param id
     */
    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    /**
     * 批量删除
     * @param idList
     */
    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * 前往认证,需要认证的人携带着id以及请求参数发起认证
     *
     * @param req 请求参数
     */
    @Override
    public void submitCertification(PurchaseClPersonalInfo req) {
        // The start time is stamped before handleDb, so it is saved with the row whether it is
        // inserted or updated.
        req.setCertificationStartTime(new Date());
        handleDb(req);
        ClPersonalCertificationVO certificationInfo = SysUtil.copyProperties(req, ClPersonalCertificationVO.class);
        certificationInfo.setUsername(req.getApplyUserName());
        certificationInfo.setUser(new ClPersonalCertificationVO.User(req.getApplyContact(), req.getApplyContactType()));
        // The remote side is given this callback path under the configured address, which is where
        // handleCallBackAuth is expected to be reached.
        certificationInfo.setCallbackUrl(address + "/els/contractLock/purchaseClPersonalInfo/noToken/callback/personal");
        ClResultAnalysisUtil.handleEmptyStr(certificationInfo);
        // On success the result is cast straight to JSONObject, and authUrl and authId are read
        // from it.
        Result<?> response = getIPassResponse(certificationInfo, "get-auth-personal");
        if (response.isSuccess()) {
            JSONObject jsonObject = (JSONObject) response.getResult();
            req.setCertificationPageUrl(jsonObject.getString("authUrl"));
            // The stored authId is the key handleCallBackAuth later uses to find this row.
            req.setAuthId(jsonObject.getString("authId"));
            this.updateById(req);
        } else {
            // A failed gateway response becomes an IllegalArgumentException carrying the gateway's
            // message.
            Assert.isTrue(false, response.getMessage());
        }
    }

    /**
     * 获取认证信息
     *
     * @param id
     */
    @Override
    public void getCertificationInfo(String id) {
        PurchaseClPersonalInfo info = this.getById(id);
        //封装一下查询请求
        ClQueryCertificationVO clQueryCertificationVO = new ClQueryCertificationVO();
        ClQueryCertificationVO.Param base = new ClQueryCertificationVO.Param();
        base.setContact(info.getApplyContact());
        base.setContactType(info.getApplyContactType());
        clQueryCertificationVO.setBase(base);
        //发请求,查询认证的信息
        Result<?> response =getIPassResponse(clQueryCertificationVO, "query-auth-personal");
        // A failed query leaves the stored flag unchanged without raising an error.
        if(response.isSuccess()){
            JSONObject jsonObject = (JSONObject)response.getResult();
            //realName 为 true 表示已实名认证
            Boolean realName = jsonObject.getBoolean("realName");
            // A missing or false realName both count as not verified and store "0".
            if(realName != null && realName){
                info.setRealName("1");
            }else{
                info.setRealName("0");
            }
            this.updateById(info);
        }
    }

    @Override
    public void handleCallBackAuth(String contents) {
        ClCallback.PersonalAuth personalAuth = JSON.parseObject(contents, ClCallback.PersonalAuth.class);
        PurchaseClPersonalInfo dbInfo = baseMapper.selectByRequestId(personalAuth.getAuthId());
        // The callback is ignored unless the authId matches a stored row, the callback status is
        // "1" and a fresh remote query confirms real-name status, so a callback alone never sets
        // the flag.
        if(ObjectUtil.isNotNull(dbInfo)&& "1".equals(personalAuth.getStatus()) && isRealNameConfirmed(dbInfo)){
            dbInfo.setRealName("1");
            dbInfo.setUpdateTime(new Date());
            this.updateById(dbInfo);
        }
    }

    /**
     * 向契约锁查询该联系人的实名认证状态
     * @param info
     * @return
     */
    private boolean isRealNameConfirmed(PurchaseClPersonalInfo info) {
        ClQueryCertificationVO clQueryCertificationVO = new ClQueryCertificationVO();
        ClQueryCertificationVO.Param base = new ClQueryCertificationVO.Param();
        base.setContact(info.getApplyContact());
        base.setContactType(info.getApplyContactType());
        clQueryCertificationVO.setBase(base);
        Result<?> response = getIPassResponse(clQueryCertificationVO, "query-auth-personal");
        // A failed call or a result that is not a JSONObject counts as not confirmed rather than
        // throwing.
        if (!response.isSuccess() || !(response.getResult() instanceof JSONObject)) {
            return false;
        }
        // Boolean.TRUE.equals treats a missing realName as false.
        return Boolean.TRUE.equals(((JSONObject) response.getResult()).getBoolean("realName"));
    }

    /**
     * 调用iPaas接口并解析结果
     * @param req
     * @param iPassCode
     * @return
     */
    private Result<?> getIPassResponse(Object req, String iPassCode){
        // The request object is serialized to JSON text and parsed back into a JSONObject, and the
        // symbolic name is turned into a gateway interface code before the call.
        JSONObject object = invokeBaseRpcService.callIPaasInterface(JSON.parseObject(JSON.toJSONString(req)), service, invokeBaseRpcService.getIpaasInterfaceCode(iPassCode));
        return ClResultAnalysisUtil.analysisResult(object);
    }
}

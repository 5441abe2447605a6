/*
 * Manages personal real-name records of a company's people. It saves or updates them after a
 * uniqueness check and starts personal certification at an iPaaS gateway. It refreshes the
 * realName flag from the gateway's query interface and applies authentication callbacks. Every
 * save and update ends with a certification query, so each write is followed by a remote call and
 * one more database update. Editing a company-bound person's contact or name also removes the old
 * staff binding at the gateway and adds a new one. All remote calls go through getIPassResponse,
 * which turns a request object into JSON and sends it under the configured service key.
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
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.IpaasConfig;
import com.selbelor.config.StaticConfig;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.service.IpaasConfigApiRpcService;
import com.selbelor.modules.base.api.service.SrmToIPaasRpcService;
import com.selbelor.modules.electronsign.contractlock.entity.PurchaseClPersonalInfo;
import com.selbelor.modules.electronsign.contractlock.mapper.PurchaseClPersonalInfoMapper;
import com.selbelor.modules.electronsign.contractlock.service.PurchaseClPersonalInfoService;
import com.selbelor.modules.electronsign.contractlock.util.ClResultAnalysisUtil;
import com.selbelor.modules.electronsign.contractlock.vo.ClCallback;
import com.selbelor.modules.electronsign.contractlock.vo.ClCompanyCertificationVO;
import com.selbelor.modules.electronsign.contractlock.vo.ClCompanyStaffVO;
import com.selbelor.modules.electronsign.contractlock.vo.ClPersonalCertificationVO;
import com.selbelor.modules.electronsign.contractlock.vo.ClQueryCertificationVO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 合同个人信息
 */
@Service
public class PurchaseClPersonalInfoServiceImpl extends BaseServiceImpl<PurchaseClPersonalInfoMapper, PurchaseClPersonalInfo> implements PurchaseClPersonalInfoService {


    /**
     * 地址入参
     */
    Map<String, String> config = SpringContextUtils.getBean(StaticConfig.class).getConfig();
    /**
     * Field initializers run while the bean is being constructed, so SpringContextUtils must
     * already hold the application context. This base address is used to build the certification
     * callback URL.
     */
    private String address = config.get("service.address");
    private Map<String, String> configMap = SpringContextUtils.getBean(IpaasConfig.class).getConfig();
    /**
     * iPaaS service identifier sent with every gateway call made by getIPassResponse.
     */
    private String service = configMap.get("service");


    /**
     * 校验后修改
     */
    public void updateInfo( PurchaseClPersonalInfo req){
        // The uniqueness check runs before any field is stamped, so a duplicate aborts before the
        // write.
        check(req);
        req.setUpdateTime(new Date());
        LoginUserDTO sysUser = SysUtil.getLoginUser();
        String currentUser = sysUser.getSubAccount();
        req.setUpdateBy(currentUser);
       // After this write, getCertificationInfo reloads the row by id and overwrites realName with
       // the gateway's answer.
       baseMapper.updateById(req);
       //获取个人认证的信息接口，然后更新
       getCertificationInfo(req.getId());
    }

    /**
     * 校验后保存
     */
    public void saveInfo( PurchaseClPersonalInfo req){
        check(req);
        req.setCreateTime(new Date());
        LoginUserDTO sysUser = SysUtil.getLoginUser();
        String currentUser = sysUser.getSubAccount();
        req.setCreateBy(currentUser);
        // The owning account comes from the current tenant context, not from the request.
        req.setElsAccount(TenantContext.getTenant());
        // The certification query below reads req.getId(), so it relies on save having filled in
        // the generated id.
        save(req);
        //获取个人认证的信息接口，然后更新
        getCertificationInfo(req.getId());
    }

    /**
     * 判断是保存还是修改
     */
    public void handleDb(PurchaseClPersonalInfo req){
        // A null, empty or whitespace-only id counts as a new record.
        if(StrUtil.isBlank(req.getId())){
            saveInfo(req);
        }else{
            updateInfo(req);
        }
    }

    @Override
    public void add(PurchaseClPersonalInfo purchaseClPersonalInfo) {
        saveInfo(purchaseClPersonalInfo);
    }

    /**
     * 个人和供应商的数据唯一标识：联系方式、联系方式类型、公司编号
     */
    @Override
    public void check(PurchaseClPersonalInfo purchaseClPersonalInfo) {
        // Counts rows with the same contact, contact type and company id. The ne clause is added
        // only when the id is non-blank, so an update excludes its own row. Example: updating row
        // A to contact X while row B already has X with the same type and company gives a count of
        // 1, and the assertion fails.
        final long num = this.count(Wrappers.<PurchaseClPersonalInfo>lambdaQuery()
                .eq(PurchaseClPersonalInfo::getApplyContact, purchaseClPersonalInfo.getApplyContact())
                .eq(PurchaseClPersonalInfo::getApplyContactType, purchaseClPersonalInfo.getApplyContactType())
                .eq(PurchaseClPersonalInfo::getCompanyId, purchaseClPersonalInfo.getCompanyId())
                .ne(StrUtil.isNotBlank(purchaseClPersonalInfo.getId()), PurchaseClPersonalInfo::getId, purchaseClPersonalInfo.getId())
        );
        Assert.isTrue(num == 0L, I18nUtil.translate("i18n_field_MKdecRWKHCKWRCjL_7d1ddba3","存在相同联系方式、联系方式类型、公司的人"));
    }

    /**
     * 修改需要判空
     * 联系方式,联系方式类型,姓名已有
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void edit(PurchaseClPersonalInfo purchaseClPersonalInfo) {
        PurchaseClPersonalInfo old = this.getById(purchaseClPersonalInfo.getId());
        // Records whose role string is exactly "ADMIN" cannot be changed through this path.
        Assert.isTrue(!"ADMIN".equals(old.getRoleStr()), I18nUtil.translate("i18n_field_xOcrRvjjVH_b612843a","不能修改管理员的信息"));
        // 是否需要同步到账户的标志。 公司id非空(有企业绑定) 且  联系方式或联系方式类型或姓名有变化
        boolean needSync = StrUtil.isNotBlank(purchaseClPersonalInfo.getCompanyId()) && (!purchaseClPersonalInfo.getApplyContact().equals(old.getApplyContact())
                || !purchaseClPersonalInfo.getApplyContactType().equals(old.getApplyContactType())
                || !purchaseClPersonalInfo.getApplyUserName().equals(old.getApplyUserName()));
        // needSync was computed against the values read before this update, so the remove call
        // below still sees the old contact and type. The method is marked for rollback on any
        // Exception, and a failed gateway assertion below throws out of it.
        updateInfo(purchaseClPersonalInfo);
        // 如有修改联系方式或联系方式类型或姓名，同步
        // 1.移除账户员工，根据原来的电话和类型移除
        // 2.绑定账户员工，根据更新后的电话和类型、姓名绑定
        if (needSync) {
            // The old binding is removed first, keyed by the previous contact and type. The person
            // is then bound again with the new name, contact and type.
            ClCompanyStaffVO clCompanyStaffVO = new ClCompanyStaffVO(); 
            clCompanyStaffVO.setCompanyId(purchaseClPersonalInfo.getCompanyId());
            ClCompanyStaffVO.Body removeBody = new ClCompanyStaffVO.Body();
            removeBody.setContact(old.getApplyContact());
            removeBody.setContactType(old.getApplyContactType());
            clCompanyStaffVO.setBody(removeBody);
            Result<?> response = getIPassResponse(clCompanyStaffVO, "remove-staff-company-personal");
            // A failed remove stops here, so the add call is never attempted.
            Assert.isTrue(response.isSuccess(), response.getMessage());
            
            // add
            ClCompanyStaffVO clCompanyStaffVOAdd = new ClCompanyStaffVO();
            clCompanyStaffVOAdd.setCompanyId(purchaseClPersonalInfo.getCompanyId());
            ClCompanyStaffVO.Body body = new ClCompanyStaffVO.Body();
            body.setUser(new ClCompanyCertificationVO.ApplicantInfo(purchaseClPersonalInfo.getApplyUserName(), purchaseClPersonalInfo.getApplyContact(), purchaseClPersonalInfo.getApplyContactType()));
            clCompanyStaffVOAdd.setBody(body);
            Result<?> responseAdd = getIPassResponse(clCompanyStaffVOAdd, "add-staff-company-personal");
            Assert.isTrue(responseAdd.isSuccess(), responseAdd.getMessage());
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
    public void submitCertification(PurchaseClPersonalInfo req) {
        // The start time is set before handleDb so that the save or update persists it.
        req.setCertificationStartTime(new Date());
        handleDb(req);
        // Copies the properties whose names match, then sets the username, the user's contact pair
        // and the callback URL explicitly.
        final ClPersonalCertificationVO certificationInfo = SysUtil.copyProperties(req, ClPersonalCertificationVO.class);
        certificationInfo.setUsername(req.getApplyUserName());
        certificationInfo.setUser(new ClPersonalCertificationVO.User(req.getApplyContact(), req.getApplyContactType()));
        certificationInfo.setCallbackUrl(address + "/els/contractLock/purchaseClPersonalInfo/noToken/callback/personal");
        ClResultAnalysisUtil.handleEmptyStr(certificationInfo);
        Result<?> response = getIPassResponse(certificationInfo, "get-auth-personal");
        if (response.isSuccess()) {
            // The cast assumes the gateway result is a JSONObject, and any other type throws
            // ClassCastException.
            JSONObject jsonObject = (JSONObject) response.getResult();
            req.setCertificationPageUrl(jsonObject.getString("authUrl"));
            req.setAuthId(jsonObject.getString("authId"));
            // The stored authId is the key that handleCallBackAuth later uses to find this record.
            this.updateById(req);
        } else {
            // Always throws IllegalArgumentException carrying the gateway's error message.
            Assert.isTrue(false, response.getMessage());
        }

    }

    @Override
    public void getCertificationInfo(String id) {
        final PurchaseClPersonalInfo info = this.getById(id);
        final ClQueryCertificationVO clQueryCertificationVO = new ClQueryCertificationVO();
        final ClQueryCertificationVO.Param param = new ClQueryCertificationVO.Param();
        param.setContact(info.getApplyContact());
        param.setContactType(info.getApplyContactType());
        clQueryCertificationVO.setBase(param);
        Result<?> response = getIPassResponse(clQueryCertificationVO, "query-auth-personal");
        // On a gateway failure the record is left as it was, and no error is raised.
        if (response.isSuccess()) {
            JSONObject jsonObject = (JSONObject) response.getResult();
            Boolean realName = jsonObject.getBoolean("realName");
            // A null or false realName is stored as "0", and true as "1".
            if (realName != null && realName) {
                info.setRealName("1");
            } else {
                info.setRealName("0");
            }
            this.updateById(info);
        }

    }

    @Override
    public void handleCallBackAuth(String contents) {
        final ClCallback.PersonalAuth personalAuth = JSON.parseObject(contents, ClCallback.PersonalAuth.class);
        // The callback is matched to a record by the authId stored in submitCertification.
        PurchaseClPersonalInfo dbInfo = baseMapper.selectByRequestId(personalAuth.getAuthId());
        // Short-circuit order means the remote confirmation runs only for an existing record with
        // status "1". A callback never sets realName to "0".
        if (ObjectUtil.isNotNull(dbInfo) && "1".equals(personalAuth.getStatus()) && isRealNameConfirmed(dbInfo)) {
            dbInfo.setRealName("1");
            dbInfo.setUpdateTime(new Date());
            updateById(dbInfo);
        }
    }

    /**
     * 通过个人认证查询接口确认实名状态
     */
    private boolean isRealNameConfirmed(PurchaseClPersonalInfo info) {
        final ClQueryCertificationVO clQueryCertificationVO = new ClQueryCertificationVO();
        final ClQueryCertificationVO.Param param = new ClQueryCertificationVO.Param();
        param.setContact(info.getApplyContact());
        param.setContactType(info.getApplyContactType());
        clQueryCertificationVO.setBase(param);
        Result<?> response = getIPassResponse(clQueryCertificationVO, "query-auth-personal");
        // Unlike getCertificationInfo, a failure or a non-JSONObject result yields false here
        // instead of throwing.
        if (!response.isSuccess() || !(response.getResult() instanceof JSONObject)) {
            return false;
        }
        // Boolean.TRUE.equals treats a missing or null realName as false.
        return Boolean.TRUE.equals(((JSONObject) response.getResult()).getBoolean("realName"));
    }

    /**
     * 带code和service的iPaaS接口调用.
     */
    private Result<?> getIPassResponse(Object req, String iPassCode) {
        // Serializing to a string and parsing it back turns any request object into a JSONObject
        // through fastjson's default mapping.
        String s = JSON.toJSONString(req);
        JSONObject jsonObject = JSON.parseObject(s);
        SrmToIPaasRpcService srmToIPaasRpcService = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class);
        IpaasConfigApiRpcService ipaasConfigApiRpcService = SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class);
        // The logical code, such as "get-auth-personal", is first mapped to the configured
        // interface code and then sent with the service key.
        JSONObject result = srmToIPaasRpcService.callIPaasInterface(jsonObject, service, ipaasConfigApiRpcService.getIpaasInterfaceCode(iPassCode));

        // The raw gateway JSON is turned into a Result whose success flag and message callers
        // check.
        return ClResultAnalysisUtil.analysisResult(result);
    }
}

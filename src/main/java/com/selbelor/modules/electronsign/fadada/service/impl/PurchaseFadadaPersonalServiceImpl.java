/*
 * Keeps tenant-scoped records that bind a sub-account to a person and drives that person's
 * real-name verification on an external signing platform. add, edit and auth first derive
 * accountName from accountType, which must be "mobile" or "email". saveFlag or editFlag then
 * enforces one record per sub_account in the current tenant and assigns or protects clientUserId
 * before the row is written. auth then reloads the row, finds or creates the platform user, stores
 * its openUserId and requests a verification, saving the returned URL or marking the record
 * verified. updateAuthStatus and getAuthInfo later copy status and identity details from the
 * platform back into the row.
 */
package com.selbelor.modules.electronsign.fadada.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.UUIDGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.electronsign.fadada.constants.SypmFddConstants;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddCreatePersonDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddGetPersonDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddResultDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddResultListDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddVerifyPersonDTO;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaPersonal;
import com.selbelor.modules.electronsign.fadada.mapper.PurchaseFadadaPersonalMapper;
import com.selbelor.modules.electronsign.fadada.service.FadadaInterfaceService;
import com.selbelor.modules.electronsign.fadada.service.PurchaseFadadaPersonalService;
import com.selbelor.modules.electronsign.fadada.util.EnvTMPUtil;
import com.selbelor.modules.electronsign.fadada.util.FadadaCallUtil;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 法大大实名认证
 */
@Service
public class PurchaseFadadaPersonalServiceImpl extends BaseServiceImpl<PurchaseFadadaPersonalMapper, PurchaseFadadaPersonal> implements PurchaseFadadaPersonalService {

    /**
     * Used only by getAuthInfo, which sends named operations with a JSON request string.
     */
    @Autowired
    private FadadaCallUtil fadadaCallUtil;
    /**
     * Typed platform calls used by this class: find user, create user, request verification and
     * query verification status.
     */
    @Autowired
    private FadadaInterfaceService fadadaInterfaceService;
    /**
     * Supplies the notify URL that auth passes with each verification request.
     */
    @Autowired
    private EnvTMPUtil envTMPUtil;

    @Override
    public void add(PurchaseFadadaPersonal purchaseFadadaPersonal) {
        // accountName mirrors whichever contact the type selects. Any other type, null included,
        // is rejected before anything is read or written.
        if ("mobile".equals(purchaseFadadaPersonal.getAccountType())) {
            purchaseFadadaPersonal.setAccountName(purchaseFadadaPersonal.getMobile());
        } else if ("email".equals(purchaseFadadaPersonal.getAccountType())) {
            purchaseFadadaPersonal.setAccountName(purchaseFadadaPersonal.getEmail());
        } else {
            throw new ELSBootException("用户注册账号类型异常！请联系管理员。");
        }
        // Must run before the insert, because it rejects a duplicate sub-account and sets
        // clientUserId on this same object so the insert stores it.
        saveFlag(purchaseFadadaPersonal);

        baseMapper.insert(purchaseFadadaPersonal);
    }

    public void saveFlag(PurchaseFadadaPersonal purchaseFadadaPersonal) {
        //子账号id相同无法重复绑定
        QueryWrapper<PurchaseFadadaPersonal> personalQueryWrapper = new QueryWrapper<>();
        personalQueryWrapper.eq("sub_account", purchaseFadadaPersonal.getSubAccount());
        // Uniqueness holds per tenant, so the same sub_account under another els_account is no
        // conflict.
        personalQueryWrapper.eq("els_account", TenantContext.getTenant());
        if ((getOne(personalQueryWrapper) != null)) {
            throw new ELSBootException(purchaseFadadaPersonal.getSubAccount()+ "绑定的授权用户已经被创建，不能重复创建！");
        }

        // 生成 client_user_id
        String clientUserId = UUIDGenerator.generate();
        // A fresh UUID set on the caller's object. fddCreatePerson later sends it to the platform
        // as tpAccountId.
        purchaseFadadaPersonal.setClientUserId(clientUserId);
    }


    @Override
    public void edit(PurchaseFadadaPersonal purchaseFadadaPersonal) {
        if ("mobile".equals(purchaseFadadaPersonal.getAccountType())) {
            purchaseFadadaPersonal.setAccountName(purchaseFadadaPersonal.getMobile());
        } else if ("email".equals(purchaseFadadaPersonal.getAccountType())) {
            purchaseFadadaPersonal.setAccountName(purchaseFadadaPersonal.getEmail());
        } else {
            throw new ELSBootException("用户注册账号类型异常！请联系管理员。");
        }
        // Runs before the update because it rejects conflicts and locked records and may replace
        // clientUserId and openUserId on the object being written.
        editFlag(purchaseFadadaPersonal);
        //执行修改操作
        int count = baseMapper.updateById(purchaseFadadaPersonal);
        // updateById returns the affected row count. Zero means no row with this id exists any
        // more, and the translated message reports it.
        Assert.isTrue(count != 0, I18nUtil.translate( "i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
    }

    /**
     * A conflict exists only when the row matching sub_account has a different id, so re-saving
     * the same record passes. When a match exists, the incoming id must be set.
     */
    public void editFlag(PurchaseFadadaPersonal purchaseFadadaPersonal) {
        //子账号id相同无法重复绑定
        QueryWrapper<PurchaseFadadaPersonal> personalQueryWrapper = new QueryWrapper<>();
        personalQueryWrapper.eq("sub_account", purchaseFadadaPersonal.getSubAccount());
        personalQueryWrapper.eq("els_account", TenantContext.getTenant());
        PurchaseFadadaPersonal personal = getOne(personalQueryWrapper);
        if (personal != null && (!purchaseFadadaPersonal.getId().equals(personal.getId()))) {
            throw new ELSBootException(purchaseFadadaPersonal.getSubAccount() + "绑定的授权用户已被创建，可换其他子账号");
        }

        PurchaseFadadaPersonal one = getById(purchaseFadadaPersonal);
        // The lock is read from the stored row, not the submitted one. Once the stored
        // identProcessStatus is "1", every edit is refused.
        if ("1".equals(one.getIdentProcessStatus())) {
            throw new ELSBootException("当前用户已经实名认证，不可修改！");
        }

        // A stored row without clientUserId gets a new UUID. Otherwise both platform ids are
        // nulled on the incoming object only, and the stored row keeps its own.
        if (StringUtils.isBlank(one.getClientUserId())) {
            String clientUserId = UUIDGenerator.generate();
            purchaseFadadaPersonal.setClientUserId(clientUserId);
        } else {
            // 已有 clientUserId 时不更新这两个字段
            purchaseFadadaPersonal.setClientUserId(null);
            purchaseFadadaPersonal.setOpenUserId(null);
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
    public void auth(PurchaseFadadaPersonal purchaseFadadaPersonal) {
        if ("mobile".equals(purchaseFadadaPersonal.getAccountType())) {
            purchaseFadadaPersonal.setAccountName(purchaseFadadaPersonal.getMobile());
        } else if ("email".equals(purchaseFadadaPersonal.getAccountType())) {
            purchaseFadadaPersonal.setAccountName(purchaseFadadaPersonal.getEmail());
        } else {
            throw new ELSBootException("用户注册账号类型异常，请联系管理员！");
        }

        // A non-blank id means the record is updated under editFlag's rules. Otherwise it is
        // inserted under saveFlag's rules. The platform calls follow in both cases.
        if (StringUtils.isNotBlank(purchaseFadadaPersonal.getId())) {
            editFlag(purchaseFadadaPersonal);
            //执行修改操作
            int count = baseMapper.updateById(purchaseFadadaPersonal);
            Assert.isTrue(count != 0, I18nUtil.translate( "i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
        } else {
            saveFlag(purchaseFadadaPersonal);
            baseMapper.insert(purchaseFadadaPersonal);
        }

        // Reloads the stored row, so later steps see persisted values, including the clientUserId
        // and openUserId that editFlag may have nulled on the input object.
        PurchaseFadadaPersonal temp = baseMapper.selectById(purchaseFadadaPersonal);

        // 开放平台用户id
        String accountId = temp.getOpenUserId();
        // 查询用户开放平台是否存在
        if (StringUtils.isBlank(accountId)) {
            // Only when no platform id is stored yet. fddGetOrCreatePerson also writes the id to
            // the row.
            accountId = fddGetOrCreatePerson(temp);
        }
        SypmFddVerifyPersonDTO verifyPersonDTO = new SypmFddVerifyPersonDTO();
        verifyPersonDTO.setAccountId(accountId);
        // identMethod must hold integer text. A null or non-numeric value throws
        // NumberFormatException before any verification request is sent.
        verifyPersonDTO.setVerifiedWay(Integer.parseInt(temp.getIdentMethod()));
        // With no stored authUrl this is a first request (type 1). If a URL was saved by an
        // earlier auth call, type 2 is sent instead.
        if (StringUtils.isBlank(temp.getAuthUrl())) {
            verifyPersonDTO.setVerifiedType(1);
        } else {
            verifyPersonDTO.setVerifiedType(2);
        }

        verifyPersonDTO.setName(temp.getUserName());
        verifyPersonDTO.setCertType(temp.getUserIdentType());
        verifyPersonDTO.setIdCard(temp.getUserIdentNo());
        verifyPersonDTO.setPersonalBankCard(temp.getBankAccountNo());
        verifyPersonDTO.setNotifyUrl(this.envTMPUtil.getCallBackUrl("purchase"));
        verifyPersonDTO.setIsSendSms(1);
        verifyPersonDTO.setResultType(1);
        verifyPersonDTO.setMiniProgram(0);
        SypmFddResultDTO resultVerifyPerson = this.fadadaInterfaceService.fadadaVerifyPerson(verifyPersonDTO);
        Integer code = resultVerifyPerson.getCode();
        // 如果用户已是认证状态，则更新认证状态
        if (SypmFddConstants.USER_VERIFIED.equals(code)) {
            PurchaseFadadaPersonal personal = new PurchaseFadadaPersonal();
            personal.setId(temp.getId());
            personal.setIdentProcessStatus("1");
            personal.setAuthResult("success");
            updateById(personal);
            return;
        }
        // Any other code that is not success aborts with the platform's message. An openUserId
        // stored by fddGetOrCreatePerson remains in the row.
        if (!SypmFddConstants.SUCCESS_CODE.equals(resultVerifyPerson.getCode())) {
            throw new ELSBootException(resultVerifyPerson.getMessage());
        }
        // The "url" from the response becomes authUrl through an entity that carries only the id
        // and the URL, so the next auth call on this row sends verifiedType 2.
        Map<String, String> data = resultVerifyPerson.getData();
        PurchaseFadadaPersonal personal = new PurchaseFadadaPersonal();
        String url = data.get("url");
        personal.setId(temp.getId());
        personal.setAuthUrl(url);
        baseMapper.updateById(personal);
    }

    /**
     * Searches the platform by the contact that accountType selects and uses only the first match.
     * Its name must equal the local userName exactly (case-sensitive, untrimmed); otherwise an
     * error shows both names, e.g. local "A" and platform "B" give "A:B". With no match a user is
     * created. Either way the id is written to the row as openUserId and returned.
     */
    private String fddGetOrCreatePerson(PurchaseFadadaPersonal temp) {
        String userId;
        String accountType = temp.getAccountType();
        // 查询用户开放平台是否存在
        SypmFddGetPersonDTO getPersonDTO = new SypmFddGetPersonDTO();
        if ("mobile".equals(accountType)) {
            getPersonDTO.setMobile(temp.getMobile());
        } else if ("email".equals(accountType)) {
            getPersonDTO.setEmail(temp.getEmail());
        } else {
            throw new ELSBootException("法大大用户账号注册类型异常！");
        }
        SypmFddResultListDTO getUserResult = this.fadadaInterfaceService.fadadaGetUser(getPersonDTO);
        if (CollUtil.isNotEmpty(getUserResult.getData())) {
            Map<String, String> map = getUserResult.getData().get(0);
            String userNameSrm = temp.getUserName();
            String userNameFdd = map.get("userName");
            if (!userNameSrm.equals(userNameFdd)) {
                String error = "SRM 注册账号：" + temp.getAccountName() + "账号已经被注册，账号姓名：" + userNameSrm + ":" + userNameFdd + "不符！";
                throw new ELSBootException(error);
            }
            userId = map.get("accountId");
        } else {
            userId = fddCreatePerson(temp);
        }
        PurchaseFadadaPersonal personal = new PurchaseFadadaPersonal();
        personal.setId(temp.getId());
        personal.setOpenUserId(userId);
        baseMapper.updateById(personal);
        return userId;
    }

    /**
     * Registers a platform user with the name, one contact and clientUserId as tpAccountId. Any
     * code other than success throws the platform's message, and the id is read from the data's
     * "accountId".
     */
    private String fddCreatePerson(PurchaseFadadaPersonal temp) {
        String userId;
        String accountType = temp.getAccountType();

        String tpAccountId = temp.getClientUserId();

        // 创建法大大用户
        SypmFddCreatePersonDTO dtoCreatePerson = new SypmFddCreatePersonDTO();
        dtoCreatePerson.setUserName(temp.getUserName());
        if ("mobile".equals(accountType)) {
            dtoCreatePerson.setMobile(temp.getMobile());
        } else if ("email".equals(accountType)) {
            dtoCreatePerson.setEmail(temp.getEmail());
        } else {
            throw new ELSBootException("法大大用户账号注册类型异常！");
        }
        dtoCreatePerson.setTpAccountId(tpAccountId);
        SypmFddResultDTO resultCreateUser = this.fadadaInterfaceService.fadadaCreateUser(dtoCreatePerson);

        if (!SypmFddConstants.SUCCESS_CODE.equals(resultCreateUser.getCode())) {
            throw new ELSBootException(resultCreateUser.getMessage());
        }
        Map<String, String> rst_data = resultCreateUser.getData();
        userId = rst_data.get("accountId");
        return userId;
    }


    @Override
    public void updateAuthStatus(PurchaseFadadaPersonal purchaseFadadaPersonal) {
        PurchaseFadadaPersonal personal = getById(purchaseFadadaPersonal);

        SypmFddVerifyPersonDTO personDTO = new SypmFddVerifyPersonDTO();
        personDTO.setAccountId(personal.getOpenUserId());
        SypmFddResultDTO resultDTO = this.fadadaInterfaceService.fadadaGetVerifyPerson(personDTO);

        Map<String, String> data = resultDTO.getData();
        String cerdit = data.get("isCerdit");
        String verifyFailReason = data.get("verifyFailReason");

        PurchaseFadadaPersonal update = new PurchaseFadadaPersonal();
        update.setId(personal.getId());
        update.setIdentProcessStatus(cerdit);
        if("1".equals(cerdit)) {
            update.setAuthResult("success");
        }else {
            update.setAuthResult("fail");
        }
        update.setAuthFailedReason(verifyFailReason);
        updateById(update);

    }

    /**
     * 查询授权信息
     */
    @Override
    public void getAuthInfo(PurchaseFadadaPersonal purchaseFadadaPersonal) {

        // The lookup uses the clientUserId on the passed object, not the stored row, and the
        // response overwrites the object's fields.
        JSONObject requestObject = new JSONObject();
        requestObject.put("clientUserId", purchaseFadadaPersonal.getClientUserId());
        JSONObject authInfo = fadadaCallUtil.call(requestObject.toJSONString(), "fadada_get_personal_auth_info");
        purchaseFadadaPersonal.setClientUserId(authInfo.getString("clientUserId"));
        purchaseFadadaPersonal.setOpenUserId(authInfo.getString("openUserId"));
        purchaseFadadaPersonal.setAuthResult(authInfo.getString("bindingStatus"));
        purchaseFadadaPersonal.setIdentProcessStatus(authInfo.getString("identStatus"));
        purchaseFadadaPersonal.setAvailableStatus(authInfo.getString("availableStatus"));
        // Scopes are joined with a trailing comma, e.g. ["a","b"] becomes "a,b,". When authScope
        // is blank, authScopes is left as the caller supplied it.
        if (StringUtils.isNotBlank(authInfo.getString("authScope"))) {
            JSONArray array = authInfo.getJSONArray("authScope");
            String authScope = "";
            for (Object object : array) {
                authScope = authScope + object.toString() + ",";
            }
            purchaseFadadaPersonal.setAuthScopes(authScope);
        }


        // This second call must follow the first, because it sends the openUserId just copied from
        // the auth-info response.
        requestObject = new JSONObject();
        requestObject.put("openUserId", purchaseFadadaPersonal.getOpenUserId());
        JSONObject identInfo = fadadaCallUtil.call(requestObject.toJSONString(), "fadada_get_personal_ident_info");

        purchaseFadadaPersonal.setIdentMethod(identInfo.getString("identMethod"));
        // Name, identity type and number come from the nested userIdentInfo object, and bank
        // account and mobile come from userIdentInfoExtend.
        JSONObject userIdentInfo = identInfo.getJSONObject("userIdentInfo");
        purchaseFadadaPersonal.setUserName(userIdentInfo.getString("userName"));
        purchaseFadadaPersonal.setUserIdentType(userIdentInfo.getString("identType"));
        purchaseFadadaPersonal.setUserIdentNo(userIdentInfo.getString("identNo"));

        JSONObject userIdentInfoExtend = identInfo.getJSONObject("userIdentInfoExtend");
        purchaseFadadaPersonal.setBankAccountNo(userIdentInfoExtend.getString("bankAccountNo"));
        purchaseFadadaPersonal.setMobile(userIdentInfoExtend.getString("mobile"));

        // 清空认证失败原因
        purchaseFadadaPersonal.setAuthFailedReason("");
        // Every refreshed field, including the emptied failure reason, is saved in one update
        // keyed by the id on the passed object, so the caller must set it.
        this.updateById(purchaseFadadaPersonal);
    }

}

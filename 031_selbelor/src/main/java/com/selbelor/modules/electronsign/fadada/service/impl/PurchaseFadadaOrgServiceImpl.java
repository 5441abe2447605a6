/*
 * Keeps per-tenant organization records for electronic signing in step with a remote signing
 * service reached through FadadaCallUtil. Creating or editing a record first fills derived fields
 * from the company lookup and rejects a duplicate corporate name in the current tenant. The auth
 * method then saves the record, asks the service for an authorization URL, and stores it. If the
 * service reports the org as already existing, it instead pulls authorization and identity data,
 * then members and seals, into local tables. Calls keyed by the client corp id depend on
 * handleOrgCode having copied the identity number into it.
 */
package com.selbelor.modules.electronsign.fadada.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.UUIDGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.electronsign.fadada.dto.FadadaGetOrgAuthUrlDTO;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaOrg;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaOrgPsn;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaSeal;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaSealPsn;
import com.selbelor.modules.electronsign.fadada.mapper.PurchaseFadadaOrgMapper;
import com.selbelor.modules.electronsign.fadada.mapper.PurchaseFadadaOrgPsnMapper;
import com.selbelor.modules.electronsign.fadada.mapper.PurchaseFadadaSealMapper;
import com.selbelor.modules.electronsign.fadada.mapper.PurchaseFadadaSealPsnMapper;
import com.selbelor.modules.electronsign.fadada.service.PurchaseFadadaOrgService;
import com.selbelor.modules.electronsign.fadada.util.FadadaCallUtil;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.system.rpc.service.SystemInvokeOrganizationInfoRpcService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * Service for the org table; the other three mappers write the member, seal and seal-operator
 * tables that getAuthInfo fills from remote data.
 */
@Service
public class PurchaseFadadaOrgServiceImpl extends BaseServiceImpl<PurchaseFadadaOrgMapper, PurchaseFadadaOrg> implements PurchaseFadadaOrgService {

    @Autowired
    private FadadaCallUtil fadadaCallUtil;

    @Autowired
    private SystemInvokeOrganizationInfoRpcService systemInvokeOrganizationInfoRpcService;

    @Autowired
    private PurchaseFadadaOrgPsnMapper purchaseFadadaOrgPsnMapper;

    @Autowired
    private PurchaseFadadaSealMapper purchaseFadadaSealMapper;

    @Autowired
    private PurchaseFadadaSealPsnMapper purchaseFadadaSealPsnMapper;

    /**
     * Order matters: handleOrgCode may replace the corporate name, and the duplicate check in
     * saveFlag must see the final name before the insert.
     */
    @Override
    public void add(PurchaseFadadaOrg purchaseFadadaOrg) {

        handleOrgCode(purchaseFadadaOrg);
        saveFlag(purchaseFadadaOrg);
        baseMapper.insert(purchaseFadadaOrg);

    }

    /**
     * Normalizes an org before saving, both on add and on edit, and returns the same instance it
     * was given.
     */
    public PurchaseFadadaOrg handleOrgCode(PurchaseFadadaOrg purchaseFadadaOrg) {
        // Stored as a comma-separated list of field names that getOrgAuthUrl requests treat as
        // fixed.
        purchaseFadadaOrg.setCorpNonEditableInfo("corpName,corpIdentType,corpIdentNo");
        // Only when loadingOrg is "1" is the name taken from the tenant's company record with code
        // orgCode; if no company matches, the user-entered name stays.
        if ("1".equals(purchaseFadadaOrg.getLoadingOrg())) {
            PurchaseOrganizationInfoDTO organizationInfo = systemInvokeOrganizationInfoRpcService.selectByElsAccountAndCode(TenantContext.getTenant(), "companyCode", purchaseFadadaOrg.getOrgCode());
            Assert.isTrue(true, I18nUtil.translate("i18n_alert_RCIH_264a3c82", "公司异常"));
            if (organizationInfo != null) {
                purchaseFadadaOrg.setCorpName(organizationInfo.getOrgName());
            }
        }
        // The client corp id is always the identity number, so changing corpIdentNo on edit also
        // changes the key used by the auth-info calls.
        purchaseFadadaOrg.setClientCorpId(purchaseFadadaOrg.getCorpIdentNo());
        return purchaseFadadaOrg;
    }

    /**
     * Uniqueness check for inserts; it is scoped to the current tenant, so the same corporate name
     * can exist under another tenant.
     */
    public void saveFlag(PurchaseFadadaOrg purchaseFadadaOrg) {
        QueryWrapper<PurchaseFadadaOrg> purchaseFadadaOrgQueryWrapper = new QueryWrapper<>();
        purchaseFadadaOrgQueryWrapper.eq("corp_name", purchaseFadadaOrg.getCorpName());
        purchaseFadadaOrgQueryWrapper.eq("els_account", TenantContext.getTenant());
        // getOne is used for the lookup, so any existing row with this name and tenant blocks the
        // create.
        if (this.getOne(purchaseFadadaOrgQueryWrapper) != null) {
            throw new ELSBootException("机构【" + purchaseFadadaOrg.getCorpName() + "】已被创建，不能重复创建");
        }
    }

    /**
     * Same preparation as add, except the duplicate check lets a record keep its own name.
     */
    @Override
    public void edit(PurchaseFadadaOrg purchaseFadadaOrg) {
        handleOrgCode(purchaseFadadaOrg);
        editFlag(purchaseFadadaOrg);
        // updateById returns the number of changed rows; 0 means the id no longer matches a row,
        // which is reported as stale data.
        int count = baseMapper.updateById(purchaseFadadaOrg);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    /**
     * Edit-time uniqueness check: a row found with the same tenant and name passes only when it is
     * this record itself.
     */
    public void editFlag(PurchaseFadadaOrg purchaseFadadaOrg) {
        QueryWrapper<PurchaseFadadaOrg> purchaseFadadaOrgQueryWrapper = new QueryWrapper<>();
        purchaseFadadaOrgQueryWrapper.eq("corp_name", purchaseFadadaOrg.getCorpName());
        purchaseFadadaOrgQueryWrapper.eq("els_account", TenantContext.getTenant());
        PurchaseFadadaOrg fadadaOrg = this.getOne(purchaseFadadaOrgQueryWrapper);
        // Example: editing record A without changing its name finds A, the ids match, and it
        // passes; choosing record B's name finds B and throws.
        if (fadadaOrg != null && !fadadaOrg.getId().equals(purchaseFadadaOrg.getId())) {
            throw new ELSBootException(purchaseFadadaOrg.getCorpName() + "已被创建，可换其他机构");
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

    /**
     * A blank id means a new record, so the org is inserted or updated before the remote call, and
     * a duplicate name stops the flow before any request is sent.
     */
    @Override
    public void auth(PurchaseFadadaOrg purchaseFadadaOrg) {
        if (StringUtils.isBlank(purchaseFadadaOrg.getId())) {
            add(purchaseFadadaOrg);
        } else {
            edit(purchaseFadadaOrg);
        }
        //构造参数
        String redirectUrl = fadadaCallUtil.getRedirectUrl();
        FadadaGetOrgAuthUrlDTO fadadaGetOrgAuthUrlDTO = new FadadaGetOrgAuthUrlDTO(purchaseFadadaOrg, redirectUrl);
        String requestStr = JSONObject.toJSONString(fadadaGetOrgAuthUrlDTO);
        // The DTO is built from the org after handleOrgCode, so the request carries the derived
        // client corp id and the non-editable field list.
        JSONObject response = fadadaCallUtil.call(requestStr, "fadada_get_org_auth_url");
        // Response code 210002 switches to the sync path: the org is marked "exist" and its data
        // is read from the service instead of storing a new URL.
        if ("210002".equals(response.getString("code"))) {
            purchaseFadadaOrg.setAuthFailedReason("exist");
            getAuthInfo(purchaseFadadaOrg);
        } else {
            // Second write of the row in this call; it saves the URL the user must open to
            // authorize.
            purchaseFadadaOrg.setAuthUrl(response.getString("authUrl"));
            baseMapper.updateById(purchaseFadadaOrg);
        }
    }

    /**
     * Lighter refresh than getAuthInfo: it copies only the three status fields and does not touch
     * identity data, members or seals.
     */
    @Override
    public void updateAuthStatus(PurchaseFadadaOrg purchaseFadadaOrg) {
        JSONObject requestObject = new JSONObject();
        requestObject.put("clientCorpId", purchaseFadadaOrg.getClientCorpId());
        JSONObject response = fadadaCallUtil.call(requestObject.toJSONString(), "fadada_get_org_auth_info");
        purchaseFadadaOrg.setAvailableStatus(response.getString("availableStatus"));
        purchaseFadadaOrg.setRealnameStatus(response.getString("identStatus"));
        purchaseFadadaOrg.setAuthResult(response.getString("bindingStatus"));
        updateById(purchaseFadadaOrg);
    }

    /**
     * Two remote reads: auth info by client corp id gives the open corp id, which then keys the
     * identity lookup.
     */
    @Override
    public void getAuthInfo(PurchaseFadadaOrg purchaseFadadaOrg) {
        //获取机构授权信息
        JSONObject requestObject = new JSONObject();
        requestObject.put("clientCorpId", purchaseFadadaOrg.getClientCorpId());
        JSONObject authInfo = fadadaCallUtil.call(requestObject.toJSONString(), "fadada_get_org_auth_info");
        //更新状态信息
        purchaseFadadaOrg.setAvailableStatus(authInfo.getString("availableStatus"));
        purchaseFadadaOrg.setRealnameStatus(authInfo.getString("identStatus"));
        purchaseFadadaOrg.setAuthResult(authInfo.getString("bindingStatus"));
        // Must be set before the next request, because the identity call and later syncs use this
        // open corp id.
        purchaseFadadaOrg.setOpenCorpId(authInfo.getString("openCorpId"));
        //获取机构认证信息
        requestObject = new JSONObject();
        requestObject.put("openCorpId", purchaseFadadaOrg.getOpenCorpId());
        JSONObject identInfo = fadadaCallUtil.call(requestObject.toJSONString(), "fadada_get_org_ident_info");
        // The service's "legal_rep" value is stored as "legalRep"; any other method value is
        // stored as received.
        if ("legal_rep".equals(identInfo.getString("corpIdentMethod"))) {
            purchaseFadadaOrg.setCorpIdentMethod("legalRep");
        } else {
            purchaseFadadaOrg.setCorpIdentMethod(identInfo.getString("corpIdentMethod"));
        }
        JSONObject corpIdentInfo = identInfo.getJSONObject("corpIdentInfo");
        purchaseFadadaOrg.setCorpName(corpIdentInfo.getString("corpName"));
        purchaseFadadaOrg.setCorpIdentType(corpIdentInfo.getString("corpIdentType"));
        purchaseFadadaOrg.setCorpIdentNo(corpIdentInfo.getString("corpIdentNo"));
        purchaseFadadaOrg.setLegalRepName(corpIdentInfo.getString("legalRepName"));
        JSONObject corpIdentInfoExtend = identInfo.getJSONObject("corpIdentInfoExtend");
        purchaseFadadaOrg.setBankAccountNo(corpIdentInfoExtend.getString("bankAccountNo"));
        // Clears the "exist" marker set by auth once the data has been pulled.
        purchaseFadadaOrg.setAuthFailedReason("");
        // Counts successful syncs; syncSeal uses it to import seals only once.
        purchaseFadadaOrg.setAuthTime(purchaseFadadaOrg.getAuthTime() + 1);
        // The org row is saved before members and seals are synced, so a failure in those later
        // calls still leaves the refreshed org data saved.
        updateById(purchaseFadadaOrg);
//        更新人员信息
        syncMember(purchaseFadadaOrg);
//        更新签章信息
        syncSeal(purchaseFadadaOrg);
    }

    /**
     * Imports the org's seals and, for each seal, its operators as separate rows.
     */
    public void syncSeal(PurchaseFadadaOrg entity) {
        // Example: a counter of 0 becomes 1 in getAuthInfo and seals are imported; a later refresh
        // makes it 2 and this block is skipped, so seals are not inserted again.
        if (entity.getAuthTime() == 1) {
            //同步机构的签章信息
            JSONObject requestObject = new JSONObject();
            requestObject.put("openCorpId", entity.getOpenCorpId());
            requestObject.put("currentAccount", entity.getElsAccount());
            JSONObject response = fadadaCallUtil.call(requestObject.toJSONString(), "fadada_seal_list");
            JSONArray sealInfos = response.getJSONArray("sealInfos");
            // Each element is re-parsed from its string form so it can be read as a JSONObject,
            // whatever its stored type.
            for (Object object : sealInfos) {
                JSONObject sealInfo = JSONObject.parseObject(object.toString());
                PurchaseFadadaSeal purchaseFadadaSeal = SysUtil.copyProperties(sealInfo, PurchaseFadadaSeal.class);
                purchaseFadadaSeal.setElsAccount(entity.getElsAccount());
                purchaseFadadaSeal.setOpenCorpId(entity.getOpenCorpId());
                purchaseFadadaSeal.setClientUserId(entity.getClientUserId());
                purchaseFadadaSeal.setUserName(entity.getUserName());
                purchaseFadadaSeal.setOrgName(entity.getCorpName());
                // A fresh local id is set before the picture download, because getByUrl is passed
                // this id.
                purchaseFadadaSeal.setId(UUIDGenerator.generate());
                purchaseFadadaSeal.setDeleted(CommonConstant.DEL_FLAG_0);
                purchaseFadadaSeal.setPicFileUrl(fadadaCallUtil.getByUrl(purchaseFadadaSeal.getId(), entity.getElsAccount(), sealInfo));
                purchaseFadadaSealMapper.insert(purchaseFadadaSeal);
                //需查询签章的操作员
                if (StringUtils.isNotBlank(sealInfo.getString("sealUsers"))) {
                    JSONArray sealUsersArray = JSONArray.parseArray(sealInfo.getString("sealUsers"));
                    for (Object ent : sealUsersArray) {
                        // Each operator row gets the parent seal's identifying and display fields
                        // so it can be read without a join.
                        PurchaseFadadaSealPsn purchaseFadadaSealPsn = SysUtil.copyProperties(ent, PurchaseFadadaSealPsn.class);
                        purchaseFadadaSealPsn.setElsAccount(entity.getElsAccount());
                        purchaseFadadaSealPsn.setOpenCorpId(purchaseFadadaSeal.getOpenCorpId());
                        purchaseFadadaSealPsn.setSealId(purchaseFadadaSeal.getSealId());
                        purchaseFadadaSealPsn.setSealName(purchaseFadadaSeal.getSealName());
                        purchaseFadadaSealPsn.setCategoryType(purchaseFadadaSeal.getCategoryType());
                        purchaseFadadaSealPsn.setPicFileUrl(purchaseFadadaSeal.getPicFileUrl());
                        purchaseFadadaSealPsn.setCertcaOrg(purchaseFadadaSeal.getCertcaOrg());
                        purchaseFadadaSealPsn.setCorpName(entity.getCorpName());
                        purchaseFadadaSealPsn.setDeleted(CommonConstant.DEL_FLAG_0);
                        purchaseFadadaSealPsn.setCertEncryptType(purchaseFadadaSeal.getCertEncryptType());
                        purchaseFadadaSealPsnMapper.insert(purchaseFadadaSealPsn);
                    }
                }
            }
        }
    }

    /**
     * Unlike syncSeal, this runs on every getAuthInfo call and avoids duplicates by checking each
     * member id first.
     */
    public void syncMember(PurchaseFadadaOrg purchaseFadadaOrg) {
        JSONObject requestObject = new JSONObject();
        requestObject.put("openCorpId", purchaseFadadaOrg.getOpenCorpId());
        requestObject.put("currentAccount", purchaseFadadaOrg.getElsAccount());
        JSONObject response = fadadaCallUtil.call(requestObject.toJSONString(), "fadada_list_member");
        //不为空时处理成员列表
        if (StringUtils.isNotBlank(response.getString("employeeInfos"))) {
            JSONArray employeeInfos = response.getJSONArray("employeeInfos");
            List<PurchaseFadadaOrgPsn> fadadaOrgPsns = new ArrayList<>();
            for (Object object : employeeInfos) {
                JSONObject memberObject = JSONObject.parseObject(object.toString());
                QueryWrapper<PurchaseFadadaOrgPsn> orgPsnQueryWrapper = new QueryWrapper<>();
                orgPsnQueryWrapper.eq("member_id", memberObject.getString("memberId"));
                orgPsnQueryWrapper.eq("els_account", purchaseFadadaOrg.getElsAccount());
                // Existing rows match on member id and tenant only, so a member already stored is
                // skipped and its fields are not updated.
                if (purchaseFadadaOrgPsnMapper.selectList(orgPsnQueryWrapper).isEmpty()) {
                    PurchaseFadadaOrgPsn fadadaOrgPsn = SysUtil.copyProperties(memberObject, PurchaseFadadaOrgPsn.class);
                    fadadaOrgPsn.setElsAccount(purchaseFadadaOrg.getElsAccount());
                    fadadaOrgPsn.setClientUserId(purchaseFadadaOrg.getClientUserId());
                    fadadaOrgPsn.setClientCorpId(purchaseFadadaOrg.getClientCorpId());
                    fadadaOrgPsn.setOpenUserId(purchaseFadadaOrg.getOpenUserId());
                    fadadaOrgPsn.setOpenCorpId(purchaseFadadaOrg.getOpenCorpId());
                    fadadaOrgPsn.setActive("1");
                    fadadaOrgPsn.setOrgName(purchaseFadadaOrg.getCorpName());
                    fadadaOrgPsn.setDeleted(CommonConstant.DEL_FLAG_0);
                    // Remote arrays of department ids and role types are flattened to strings by
                    // arrayToString before storage.
                    fadadaOrgPsn.setMemberDeptids(fadadaCallUtil.arrayToString(memberObject.getJSONArray("memberDeptIds")));
                    fadadaOrgPsn.setRoleType(fadadaCallUtil.arrayToString(memberObject.getJSONArray("roleType")));
                    fadadaOrgPsns.add(fadadaOrgPsn);
                }
            }
            // New members are collected and written in one batch, and the insert is skipped when
            // every member already exists.
            if (fadadaOrgPsns.size() > 0) {
                purchaseFadadaOrgPsnMapper.insertBatchSomeColumn(fadadaOrgPsns);
            }
        }
    }

}

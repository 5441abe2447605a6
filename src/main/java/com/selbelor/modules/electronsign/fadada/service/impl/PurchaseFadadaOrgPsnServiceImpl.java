/*
 * Keeps local records that link a tenant's personal signing account to an organization account in
 * step with the remote e-sign service, reached through FadadaCallUtil and FadadaInterfaceService.
 * add and edit look up the tenant's personal and organization rows by client id, register the
 * person with the organization remotely, then insert or update the link row. delete and disabled
 * change the remote member first, but only when the row has a memberId. refreshOrgPsnList pulls
 * one organization's member list, updates the matching local rows, inserts new ones and removes
 * the rest.
 */
package com.selbelor.modules.electronsign.fadada.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaOrg;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaOrgPsn;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaPersonal;
import com.selbelor.modules.electronsign.fadada.mapper.PurchaseFadadaOrgMapper;
import com.selbelor.modules.electronsign.fadada.mapper.PurchaseFadadaOrgPsnMapper;
import com.selbelor.modules.electronsign.fadada.mapper.PurchaseFadadaPersonalMapper;
import com.selbelor.modules.electronsign.fadada.service.FadadaInterfaceService;
import com.selbelor.modules.electronsign.fadada.service.PurchaseFadadaOrgPsnService;
import com.selbelor.modules.electronsign.fadada.util.FadadaCallUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

@Service
public class PurchaseFadadaOrgPsnServiceImpl extends BaseServiceImpl<PurchaseFadadaOrgPsnMapper, PurchaseFadadaOrgPsn> implements PurchaseFadadaOrgPsnService {

    @Autowired
    private FadadaCallUtil fadadaCallUtil;

    @Autowired
    private PurchaseFadadaPersonalMapper purchaseFadadaPersonalMapper;

    @Autowired
    private PurchaseFadadaOrgMapper purchaseFadadaOrgMapper;

    @Autowired
    private FadadaInterfaceService fadadaInterfaceService;

    /**
     * Runs in one transaction, and the only database write comes after the remote registration, so
     * a failed lookup or a failed remote call throws before anything is saved.
     */
    @Override
    @Transactional
    public void add(PurchaseFadadaOrgPsn purchaseFadadaOrgPsn) {

        // A row with the same clientUserId and clientCorpId is rejected, with no tenant filter.
        // Because edit calls add, this check also runs on edits; the row being edited is not counted.
        QueryWrapper<PurchaseFadadaOrgPsn> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("client_user_id", purchaseFadadaOrgPsn.getClientUserId());
        queryWrapper.eq("client_corp_id", purchaseFadadaOrgPsn.getClientCorpId());
        if (StringUtils.isNotBlank(purchaseFadadaOrgPsn.getId())) {
            queryWrapper.ne("id", purchaseFadadaOrgPsn.getId());
        }
        List<PurchaseFadadaOrgPsn> list = this.list(queryWrapper);
        if (!list.isEmpty()) {
            throw new ELSBootException(purchaseFadadaOrgPsn.getOrgName() + " 机构已经存在 " + purchaseFadadaOrgPsn.getMemberName());
        }

        // The tenant comes from TenantContext, so the personal and organization rows must belong
        // to the current tenant; MyBatis selectOne throws if more than one row matches.
        String elsAccount = TenantContext.getTenant();
        QueryWrapper<PurchaseFadadaPersonal> purchaseFadadaPersonalQueryWrapper = new QueryWrapper<>();
        purchaseFadadaPersonalQueryWrapper.eq("els_account", elsAccount);
        purchaseFadadaPersonalQueryWrapper.eq("client_user_id", purchaseFadadaOrgPsn.getClientUserId());
        PurchaseFadadaPersonal personal = purchaseFadadaPersonalMapper.selectOne(purchaseFadadaPersonalQueryWrapper);
        if (personal == null) {
            throw new ELSBootException("请选择员工");
        }
        purchaseFadadaOrgPsn.setMemberStatus("enable");
        // Active stays "0" until the remote registration returns, and is set to "1" below.
        purchaseFadadaOrgPsn.setActive("0");
        purchaseFadadaOrgPsn.setOpenUserId(personal.getOpenUserId());

        QueryWrapper<PurchaseFadadaOrg> purchaseFadadaOrgQueryWrapper = new QueryWrapper<>();
        purchaseFadadaOrgQueryWrapper.eq("els_account", elsAccount);
        purchaseFadadaOrgQueryWrapper.eq("client_corp_id", purchaseFadadaOrgPsn.getClientCorpId());
        PurchaseFadadaOrg purchaseFadadaOrg = purchaseFadadaOrgMapper.selectOne(purchaseFadadaOrgQueryWrapper);
        if (purchaseFadadaOrg == null) {
            throw new ELSBootException("请选择机构");
        }
        purchaseFadadaOrgPsn.setOpenCorpId(purchaseFadadaOrg.getOpenCorpId());

        //调用法大大接口
        fadadaInterfaceService.fddPurchasePutPersonCompany(purchaseFadadaOrg, purchaseFadadaOrg.getOpenCorpId(), personal);

        // memberId gets the same openUserId as openUserId; delete and disabled rely on a non-blank
        // memberId to decide whether to call the remote service.
        purchaseFadadaOrgPsn.setMemberId(personal.getOpenUserId());
        purchaseFadadaOrgPsn.setActive("1");
        if (StringUtils.isNotBlank(purchaseFadadaOrgPsn.getId())) {
            // A zero update count means no row with this id was updated, and Spring's Assert then
            // throws IllegalArgumentException with the translated message.
            int count = baseMapper.updateById(purchaseFadadaOrgPsn);
            Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        } else {
            baseMapper.insert(purchaseFadadaOrgPsn);
        }

    }

    /**
     * Shares add's whole path, including the duplicate check and the remote registration; a blank
     * id makes this an insert.
     */
    @Override
    public void edit(PurchaseFadadaOrgPsn purchaseFadadaOrgPsn) {
        this.add(purchaseFadadaOrgPsn);
    }

    @Override
    public void delete(String id) {
        PurchaseFadadaOrgPsn purchaseFadadaOrgPsn = this.getById(id);
        // A row with a memberId is removed from the remote organization first; the local row is
        // deleted only after that call returns. Rows without a memberId are only deleted locally.
        if (StringUtils.isNotBlank(purchaseFadadaOrgPsn.getMemberId())) {
            JSONObject request = new JSONObject();
            request.put("openCorpId", purchaseFadadaOrgPsn.getOpenCorpId());
            String[] memberIds = {purchaseFadadaOrgPsn.getMemberId()};
            request.put("memberIds", memberIds);
            fadadaCallUtil.call(request.toJSONString(), "fadada_delete_member");
            baseMapper.deleteById(id);
        } else {
            baseMapper.deleteById(id);

        }
    }

    @Override
    public void deleteBatch(List<String> idList) {
        // Each id gets its own lookup and its own remote call, in list order.
        for (String id : idList) {
            delete(id);
        }
    }

    @Override
    public void disabled(String id, String status) {
        PurchaseFadadaOrgPsn purchaseFadadaOrgPsn = this.getById(id);
        // Rows without a memberId are left unchanged, and no error is raised.
        if (StringUtils.isNotBlank(purchaseFadadaOrgPsn.getMemberId())) {
            JSONObject request = new JSONObject();
            request.put("openCorpId", purchaseFadadaOrgPsn.getOpenCorpId());
            String[] memberIds = {purchaseFadadaOrgPsn.getMemberId()};
            request.put("memberIds", memberIds);
            request.put("memberStatus", status);
            fadadaCallUtil.call(request.toJSONString(), "fadada_set_member_status");
            purchaseFadadaOrgPsn.setMemberStatus(status);
            // The remote side gets status exactly as passed, but locally any value other than
            // "enable" is stored as "disabled". For example, "disable" is sent as "disable" and
            // saved as "disabled".
            if (!"enable".equals(status)) {
                purchaseFadadaOrgPsn.setMemberStatus("disabled");
            }
            this.updateById(purchaseFadadaOrgPsn);
        }
    }

    @Override
    public void refreshOrgPsnList(String id) {

        // The id is an organization row id, not a member row id; an unknown id does nothing.
        PurchaseFadadaOrg purchaseFadadaOrg = purchaseFadadaOrgMapper.selectById(id);

        if (purchaseFadadaOrg != null) {
            JSONObject requestObject = new JSONObject();
            requestObject.put("openCorpId", purchaseFadadaOrg.getOpenCorpId());
            requestObject.put("currentAccount", purchaseFadadaOrg.getElsAccount());

            JSONObject response = fadadaCallUtil.call(requestObject.toJSONString(), "fadada_list_member");
            // An empty array still passes this check, because "[]" is not blank; it yields no
            // members, and the size check below then skips removal.
            if (StringUtils.isNotBlank(response.getString("employeeInfos"))) {
                JSONArray employeeInfos = response.getJSONArray("employeeInfos");
                List<PurchaseFadadaOrgPsn> fadadaOrgPsns = new ArrayList<>();
                List<String> existOrgPsnIds = new ArrayList<>();
                employeeInfos.forEach(object -> {
                    JSONObject memberObject = JSONObject.parseObject(object.toString());
                    // Remote member fields are copied onto a new entity by name; the entity's id
                    // is set only when a local match is found.
                    PurchaseFadadaOrgPsn fadadaOrgPsn = (PurchaseFadadaOrgPsn) SysUtil.copyProperties(memberObject, PurchaseFadadaOrgPsn.class);

                    QueryWrapper<PurchaseFadadaOrgPsn> orgPsnQueryWrapper = new QueryWrapper<>();
                    // A member is matched on memberId, organization and account. Only the first
                    // match is used: its id, clientUserId and openUserId are reused so that
                    // saveOrUpdateBatch updates that row instead of inserting one.
                    orgPsnQueryWrapper.eq("member_id", memberObject.getString("memberId"));
                    orgPsnQueryWrapper.eq("open_corp_id", purchaseFadadaOrg.getOpenCorpId());
                    orgPsnQueryWrapper.eq("els_account", purchaseFadadaOrg.getElsAccount());
                    List<PurchaseFadadaOrgPsn> purchaseFadadaOrgPsnList = this.list(orgPsnQueryWrapper);
                    if (!purchaseFadadaOrgPsnList.isEmpty()) {
                        fadadaOrgPsn.setClientUserId(purchaseFadadaOrgPsnList.get(0).getClientUserId());
                        fadadaOrgPsn.setOpenUserId(purchaseFadadaOrgPsnList.get(0).getOpenUserId());
                        fadadaOrgPsn.setId(purchaseFadadaOrgPsnList.get(0).getId());
                        existOrgPsnIds.add(purchaseFadadaOrgPsnList.get(0).getId());
                    }

                    fadadaOrgPsn.setElsAccount(purchaseFadadaOrg.getElsAccount());
                    fadadaOrgPsn.setClientCorpId(purchaseFadadaOrg.getClientCorpId());
                    fadadaOrgPsn.setOpenCorpId(purchaseFadadaOrg.getOpenCorpId());
                    fadadaOrgPsn.setOrgName(purchaseFadadaOrg.getCorpName());
                    // Only "activated" sets active to "1"; other statuses keep whatever value the
                    // copy produced.
                    if ("activated".equals(fadadaOrgPsn.getMemberStatus())) {
                        fadadaOrgPsn.setActive("1");
                    }

                    // The dept-id and role arrays are flattened to strings by arrayToString for
                    // storage.
                    fadadaOrgPsn.setMemberDeptids(fadadaCallUtil.arrayToString(memberObject.getJSONArray("memberDeptIds")));
                    fadadaOrgPsn.setRoleType(fadadaCallUtil.arrayToString(memberObject.getJSONArray("roleType")));
                    fadadaOrgPsns.add(fadadaOrgPsn);
                });
                // When the remote service returns no members, no local rows are removed.
                if (fadadaOrgPsns.size() > 0) {

                    QueryWrapper<PurchaseFadadaOrgPsn> orgPsnQueryWrapper = new QueryWrapper<>();
                    orgPsnQueryWrapper.eq("open_corp_id", purchaseFadadaOrg.getOpenCorpId());
                    orgPsnQueryWrapper.eq("els_account", purchaseFadadaOrg.getElsAccount());

                    // The notIn clause is added only when some rows matched. If none matched,
                    // every local row for this organization is removed, and the whole remote list
                    // is inserted fresh.
                    if (existOrgPsnIds.size() > 0) {
                        orgPsnQueryWrapper.notIn("id", existOrgPsnIds);
                    }
                    // Removal runs before the save. For example, with local rows A, B and C, and
                    // remote members matching A and C plus a new D: B is removed, A and C are
                    // updated, and D is inserted.
                    this.remove(orgPsnQueryWrapper);
                    this.saveOrUpdateBatch(fadadaOrgPsns);
                }
            }
        }
    }
}

/*
 * Keeps tenant-scoped records of people who are members of a signing-platform organisation in step
 * with that platform. add checks for duplicates and looks up the local personal and organisation
 * records to get their open IDs. It then registers the person with the organisation through
 * FadadaInterfaceService and inserts or updates the row; edit runs the same path. delete,
 * deleteBatch and disabled send membership changes through FadadaCallUtil before touching the
 * local row, but only for rows that have a member ID. refreshOrgPsnList pulls the remote member
 * list for one organisation and rewrites the local rows to match it.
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
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaOrg;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaOrgPsn;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaPersonal;
import com.selbelor.modules.electronsign.fadada.mapper.SaleFadadaOrgMapper;
import com.selbelor.modules.electronsign.fadada.mapper.SaleFadadaOrgPsnMapper;
import com.selbelor.modules.electronsign.fadada.mapper.SaleFadadaPersonalMapper;
import com.selbelor.modules.electronsign.fadada.service.FadadaInterfaceService;
import com.selbelor.modules.electronsign.fadada.service.SaleFadadaOrgPsnService;
import com.selbelor.modules.electronsign.fadada.util.FadadaCallUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

@Service
public class SaleFadadaOrgPsnServiceImpl extends BaseServiceImpl<SaleFadadaOrgPsnMapper, SaleFadadaOrgPsn> implements SaleFadadaOrgPsnService {
    @Autowired
    private FadadaCallUtil fadadaCallUtil;
    @Autowired
    private SaleFadadaPersonalMapper saleFadadaPersonalMapper;
    @Autowired
    private SaleFadadaOrgMapper saleFadadaOrgMapper;
    @Autowired
    private FadadaInterfaceService fadadaInterfaceService;

    @Transactional
    @Override
    public void add(SaleFadadaOrgPsn saleFadadaOrgPsn) {
        // The tenant taken here filters all three lookups below, so duplicates, people and
        // organisations from other tenants are never matched.
        String elsAccount = TenantContext.getTenant();

        QueryWrapper<SaleFadadaOrgPsn> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("els_account", elsAccount);
        queryWrapper.eq("client_user_id", saleFadadaOrgPsn.getClientUserId());
        queryWrapper.eq("client_corp_id", saleFadadaOrgPsn.getClientCorpId());
        queryWrapper.eq("bus_account", saleFadadaOrgPsn.getBusAccount());
        // An id is present only on the edit path; excluding it lets a row be saved again with
        // unchanged keys without hitting its own duplicate.
        if (StringUtils.isNotBlank(saleFadadaOrgPsn.getId())) {
            queryWrapper.ne("id", saleFadadaOrgPsn.getId());
        }

        // A row matching the same tenant, user, organisation and business account blocks the call.
        // This also applies to edit, which calls add; the row being edited is not counted.
        if (!this.list(queryWrapper).isEmpty()) {
            throw new ELSBootException(saleFadadaOrgPsn.getOrgName() + " 机构已经存在 " + saleFadadaOrgPsn.getMemberName());
        }

        QueryWrapper<SaleFadadaPersonal> saleFadadaPersonalQueryWrapper = new QueryWrapper<>();
        saleFadadaPersonalQueryWrapper.eq("els_account", elsAccount);
        saleFadadaPersonalQueryWrapper.eq("bus_account", saleFadadaOrgPsn.getBusAccount());
        saleFadadaPersonalQueryWrapper.eq("client_user_id", saleFadadaOrgPsn.getClientUserId());

        // The person must already exist locally for the same tenant, business account and client
        // user ID; their open user ID is what the platform knows them by.
        SaleFadadaPersonal personal = saleFadadaPersonalMapper.selectOne(saleFadadaPersonalQueryWrapper);
        if (personal == null) {
            throw new ELSBootException("请选择员工");
        }

        // Nothing has been written yet, so an exception from any lookup or from the remote
        // registration below leaves no local row behind.
        saleFadadaOrgPsn.setMemberStatus("enable");
        saleFadadaOrgPsn.setActive("0");
        saleFadadaOrgPsn.setOpenUserId(personal.getOpenUserId());

        QueryWrapper<SaleFadadaOrg> saleFadadaOrgQueryWrapper = new QueryWrapper<>();
        saleFadadaOrgQueryWrapper.eq("els_account", elsAccount);
        saleFadadaOrgQueryWrapper.eq("bus_account", saleFadadaOrgPsn.getBusAccount());
        saleFadadaOrgQueryWrapper.eq("client_corp_id", saleFadadaOrgPsn.getClientCorpId());

        SaleFadadaOrg saleFadadaOrg = saleFadadaOrgMapper.selectOne(saleFadadaOrgQueryWrapper);
        if (saleFadadaOrg == null) {
            throw new ELSBootException("请选择机构");
        }
        // The open corp ID is copied from the organisation record, so a value the caller sent is
        // overwritten.
        saleFadadaOrgPsn.setOpenCorpId(saleFadadaOrg.getOpenCorpId());

        // The person is registered with the organisation on the platform before the local write;
        // the insert or update depends on this call returning normally.
        fadadaInterfaceService.fddSalePutPersonCompany(saleFadadaOrg, saleFadadaOrg.getOpenCorpId(), personal);
        // The member ID mirrors the person's open user ID; delete and disabled later send it as
        // the single entry of memberIds.
        saleFadadaOrgPsn.setMemberId(personal.getOpenUserId());

        // Reached only after the remote registration, so a saved row is always marked active "1".
        saleFadadaOrgPsn.setActive("1");

        if (StringUtils.isNotBlank(saleFadadaOrgPsn.getId())) {
            // A count of 0 means no row with this id was updated; the assertion then throws with
            // the translated message.
            int count = baseMapper.updateById(saleFadadaOrgPsn);
            Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        } else {
            baseMapper.insert(saleFadadaOrgPsn);
        }
    }

    @Override
    public void edit(SaleFadadaOrgPsn saleFadadaOrgPsn) {
        // Delegating gives edit the same duplicate check, lookups and remote registration; the id
        // set by the caller sends add down the update branch.
        this.add(saleFadadaOrgPsn);
    }

    @Override
    public void delete(String id) {
        SaleFadadaOrgPsn saleFadadaOrgPsn = this.getById(id);
        // A row without a member ID is only removed locally, with no platform call.
        if (StringUtils.isNotBlank(saleFadadaOrgPsn.getMemberId())) {
            JSONObject request = new JSONObject();
            request.put("openCorpId", saleFadadaOrgPsn.getOpenCorpId());
            // The platform request takes memberIds as an array, here with one element.
            String[] memberIds = {saleFadadaOrgPsn.getMemberId()};
            request.put("memberIds", memberIds);
            request.put("currentAccount", saleFadadaOrgPsn.getBusAccount());

            // The remote removal runs first, so if this call throws, the local row is kept.
            fadadaCallUtil.call(request.toJSONString(), "fadada_delete_member");

            baseMapper.deleteById(id);
        } else {
            baseMapper.deleteById(id);
        }
    }

    @Override
    public void deleteBatch(List<String> idList) {
        // Ids are deleted one by one, each with its own remote call; an exception stops the loop,
        // and ids already handled stay deleted.
        for (String id : idList) {
            this.delete(id);
        }
    }

    @Override
    public void disabled(String id, String status) {
        SaleFadadaOrgPsn saleFadadaOrgPsn = this.getById(id);

        // Rows without a member ID are left unchanged and no error is raised.
        if (StringUtils.isNotBlank(saleFadadaOrgPsn.getMemberId())) {
            JSONObject request = new JSONObject();
            request.put("openCorpId", saleFadadaOrgPsn.getOpenCorpId());
            String[] memberIds = {saleFadadaOrgPsn.getMemberId()};
            request.put("memberIds", memberIds);
            request.put("memberStatus", status);
            request.put("currentAccount", saleFadadaOrgPsn.getBusAccount());
            // The platform receives the status exactly as passed in.
            fadadaCallUtil.call(request.toJSONString(), "fadada_set_member_status");

            saleFadadaOrgPsn.setMemberStatus(status);
            // Locally any value other than "enable" is stored as "disabled"; for example "disable"
            // becomes "disabled".
            if (!"enable".equals(status)) {
                saleFadadaOrgPsn.setMemberStatus("disabled");
            }
            this.updateById(saleFadadaOrgPsn);
        }
    }

    @Override
    public void refreshOrgPsnList(String id) {
        // The id names an organisation row, not a member row; if no organisation is found, nothing
        // happens.
        SaleFadadaOrg saleFadadaOrg = saleFadadaOrgMapper.selectById(id);

        if (saleFadadaOrg != null) {
            // 封装通用参数
            JSONObject requestObject = new JSONObject();
            requestObject.put("openCorpId", saleFadadaOrg.getOpenCorpId());
            requestObject.put("currentAccount", saleFadadaOrg.getBusAccount());

            JSONObject response = fadadaCallUtil.call(requestObject.toJSONString(), "fadada_list_member");

            // A missing or blank employeeInfos skips reconciliation entirely, so local rows are
            // kept even when the platform lists no members.
            if (StringUtils.isNotBlank(response.getString("employeeInfos"))) {
                JSONArray employeeInfos = response.getJSONArray("employeeInfos");
                List<SaleFadadaOrgPsn> fadadaOrgPsns = new ArrayList<>();
                List<String> existOrgPsnIds = new ArrayList<>();
                for (Object object : employeeInfos) {
                    // Each element is parsed back into a JSONObject so that matching fields can be
                    // copied onto a new entity.
                    JSONObject memberObject = JSONObject.parseObject(object.toString());
                    SaleFadadaOrgPsn fadadaOrgPsn = SysUtil.copyProperties(memberObject, SaleFadadaOrgPsn.class);

                    // A local row with the same member ID, organisation and tenant means this
                    // member is already known.
                    QueryWrapper<SaleFadadaOrgPsn> orgPsnQueryWrapper = new QueryWrapper<>();
                    orgPsnQueryWrapper.eq("member_id", memberObject.getString("memberId"));
                    orgPsnQueryWrapper.eq("open_corp_id", saleFadadaOrg.getOpenCorpId());
                    orgPsnQueryWrapper.eq("els_account", saleFadadaOrg.getElsAccount());
                    List<SaleFadadaOrgPsn> saleFadadaOrgPsnList = this.list(orgPsnQueryWrapper);

                    if (!saleFadadaOrgPsnList.isEmpty()) {
                        // The first match keeps its client user ID, open user ID and id, so the
                        // save below updates it instead of inserting a copy.
                        fadadaOrgPsn.setClientUserId(saleFadadaOrgPsnList.get(0).getClientUserId());
                        fadadaOrgPsn.setOpenUserId(saleFadadaOrgPsnList.get(0).getOpenUserId());
                        fadadaOrgPsn.setId(saleFadadaOrgPsnList.get(0).getId());
                        existOrgPsnIds.add(saleFadadaOrgPsnList.get(0).getId());
                    }

                    // Tenant, account and organisation fields always come from the local
                    // organisation record, not from the response.
                    fadadaOrgPsn.setElsAccount(saleFadadaOrg.getElsAccount());
                    fadadaOrgPsn.setBusAccount(saleFadadaOrg.getBusAccount());
                    fadadaOrgPsn.setCompanyName(saleFadadaOrg.getCompanyName());
                    fadadaOrgPsn.setClientCorpId(saleFadadaOrg.getClientCorpId());
                    fadadaOrgPsn.setOpenCorpId(saleFadadaOrg.getOpenCorpId());
                    fadadaOrgPsn.setOrgName(saleFadadaOrg.getCorpName());

                    // Only the "activated" status sets active to "1"; other statuses leave active
                    // as copied.
                    if ("activated".equals(fadadaOrgPsn.getMemberStatus())) {
                        fadadaOrgPsn.setActive("1");
                    }

                    // The department-ID and role arrays are flattened to strings by arrayToString
                    // before storage.
                    fadadaOrgPsn.setMemberDeptids(fadadaCallUtil.arrayToString(memberObject.getJSONArray("memberDeptIds")));
                    fadadaOrgPsn.setRoleType(fadadaCallUtil.arrayToString(memberObject.getJSONArray("roleType")));

                    fadadaOrgPsns.add(fadadaOrgPsn);
                }

                if (fadadaOrgPsns.size() > 0) {
                    QueryWrapper<SaleFadadaOrgPsn> orgPsnQueryWrapper = new QueryWrapper<>();
                    orgPsnQueryWrapper.eq("open_corp_id", saleFadadaOrg.getOpenCorpId());
                    orgPsnQueryWrapper.eq("els_account", saleFadadaOrg.getElsAccount());
                    // Rows for this organisation that matched no remote member are removed. For
                    // example, if local rows A, B and C exist and the platform returns A and D,
                    // then B and C are removed, A is updated and D is inserted. With no matches
                    // the id filter is left off and every local row for the organisation is
                    // removed.
                    if (existOrgPsnIds.size() > 0) {
                        orgPsnQueryWrapper.notIn("id", existOrgPsnIds);
                    }
                    this.remove(orgPsnQueryWrapper);

                    // Entities that carry an id are updated; the rest, which are new remote
                    // members, are inserted.
                    this.saveOrUpdateBatch(fadadaOrgPsns);
                }
            }
        }
    }
}

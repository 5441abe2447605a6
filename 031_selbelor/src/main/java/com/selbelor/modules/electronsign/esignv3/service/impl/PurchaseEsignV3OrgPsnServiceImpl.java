/*
 * Keeps local organization-member rows in step with a remote e-signature service reached through
 * ipassUtil. Adding and removing staff first send a request to the remote service. The local table
 * changes only when the response lists the member as added or deleted; otherwise an
 * ELSBootException carries the first failure reason or a generic translated message. Editing,
 * plain deletes and paged lookups use only the local mapper and make no remote call.
 */
package com.selbelor.modules.electronsign.esignv3.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.electronsign.esignv3.dto.OrgPsnAdminRp;
import com.selbelor.modules.electronsign.esignv3.dto.OrgPsnAdminRq;
import com.selbelor.modules.electronsign.esignv3.dto.OrgPsnRemoveRq;
import com.selbelor.modules.electronsign.esignv3.entity.PurchaseEsignV3OrgPsn;
import com.selbelor.modules.electronsign.esignv3.entity.PurchaseEsignV3Personal;
import com.selbelor.modules.electronsign.esignv3.mapper.PurchaseEsignV3OrgPsnMapper;
import com.selbelor.modules.electronsign.esignv3.service.PurchaseEsignV3OrgPsnService;
import com.selbelor.modules.electronsign.esignv3.service.PurchaseEsignV3PersonalService;
import com.selbelor.modules.electronsign.esignv3.vo.PurchaseV3OrgPsnVo;
import com.selbelor.modules.electronsign.util.IpassUtil;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 组织机构成员管理表
 */
@Service
public class PurchaseEsignV3OrgPsnServiceImpl extends BaseServiceImpl<PurchaseEsignV3OrgPsnMapper, PurchaseEsignV3OrgPsn> implements PurchaseEsignV3OrgPsnService {

    @Autowired
    private IpassUtil ipassUtil;

    @Autowired
    private PurchaseEsignV3PersonalService personalService;

    @SrmTransaction(rollbackFor = Exception.class)
    @Override
    public void add(PurchaseEsignV3OrgPsn purchaseEsignV3OrgPsn) {
        // The personal record supplies the member name; if psnId does not resolve to a record, the
        // getPsnName call below fails before any request is sent.
        PurchaseEsignV3Personal personal = personalService.getById(purchaseEsignV3OrgPsn.getPsnId());

        OrgPsnAdminRq.Members members = new OrgPsnAdminRq.Members();
        // The member id sent to the remote service is the row's psnCode, not its local psnId.
        members.setPsnId(purchaseEsignV3OrgPsn.getPsnCode());
        members.setMemberName(personal.getPsnName());
        members.setRole(purchaseEsignV3OrgPsn.getRole());

        OrgPsnAdminRq orgPsnAdminRq = OrgPsnAdminRq.builder().base(new OrgPsnAdminRq.Base(purchaseEsignV3OrgPsn.getOrgCode()))
                .body(new OrgPsnAdminRq.Body(Arrays.asList(members))).build();
        // Sends a one-member list to the "e3-org-psn-add" endpoint, under the org code taken from
        // the row.
        OrgPsnAdminRp rp = ipassUtil.sendRequest(orgPsnAdminRq, "e3-org-psn-add", OrgPsnAdminRp.class);

        // Success is judged by the response's added list containing the personal record's psnId;
        // only then is the row inserted, so a rejected member leaves no local row.
        if (rp.getAddedMembers().contains(personal.getPsnId())) {
            baseMapper.insert(purchaseEsignV3OrgPsn);
        } else {
            // When the remote side reports rejected members, only the first one's reason is shown
            // to the caller.
            if (CollUtil.isNotEmpty(rp.getUnaddedMembers())) {
                throw new ELSBootException(rp.getUnaddedMembers().get(0).getFailedReason());
            } else {
                throw new ELSBootException(
                        I18nUtil.translate("i18n_field_EPsyVIHVKHRvj_d3e483a9",
                                "E签宝接口异常，请联系管理员"));
            }
        }


    }

    @Override
    public void edit(PurchaseEsignV3OrgPsn purchaseEsignV3OrgPsn) {
        // 版本号修改 update实现乐观锁
        int count = baseMapper.updateById(purchaseEsignV3OrgPsn);
        // A zero count, from a stale version or a missing id, makes Assert throw
        // IllegalArgumentException with the translated message.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @SrmTransaction(rollbackFor = Exception.class)
    @Override
    public void delete(String id) {
        // Deletes the local row only; the remote organization still lists the member, whereas
        // removeStaff removes it there first.
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public IPage<PurchaseV3OrgPsnVo> pageVo(Page<PurchaseV3OrgPsnVo> page, String orgId,boolean notAdmin,String sealId) {
        return baseMapper.pageVo(page, orgId,notAdmin,sealId);
    }

    @Override
    public void removeStaff(PurchaseEsignV3OrgPsn purchaseEsignV3OrgPsn) {
        // Org and member codes are read from the stored row, so only the id of the argument is
        // used.
        PurchaseEsignV3OrgPsn pev = getById(purchaseEsignV3OrgPsn.getId());
        OrgPsnRemoveRq orgPsnRemoveRq = new OrgPsnRemoveRq();
        orgPsnRemoveRq.getBase().setOrgId(pev.getOrgCode());
        orgPsnRemoveRq.getBase().setMemberPsnIds(pev.getPsnCode());

        OrgPsnAdminRp rp = ipassUtil.sendRequest(orgPsnRemoveRq, "e3-org-psn-remove", OrgPsnAdminRp.class);

        // The local row is removed only when the response's deleted list contains the stored
        // psnCode; the failure branches below mirror add.
        if (rp.getDeletedMembers().contains(pev.getPsnCode())) {
            removeById(purchaseEsignV3OrgPsn.getId());
        } else {
            if (CollUtil.isNotEmpty(rp.getUnaddedMembers())) {
                throw new ELSBootException(rp.getUnaddedMembers().get(0).getFailedReason());
            } else {
                throw new ELSBootException(
                        I18nUtil.translate("i18n_field_EPsyVIHVKHRvj_d3e483a9",
                                "E签宝接口异常，请联系管理员"));
            }
        }
    }
}

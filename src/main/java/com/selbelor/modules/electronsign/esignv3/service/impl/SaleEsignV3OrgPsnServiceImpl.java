/*
 * Manages which persons belong to a sales-side organization in the e-sign service and mirrors that
 * membership in a local table. `add` sends a one-member add request. If the service says the
 * person is already a member, it removes them and adds them again so the requested role applies,
 * then inserts or updates the local row. `removeStaff` removes the member remotely first and
 * deletes the local row only when that succeeds. Remote calls use the person's psnCode and the
 * organization's orgCode, while local lookups use psnId.
 */
package com.selbelor.modules.electronsign.esignv3.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.electronsign.esignv3.dto.OrgPsnAdminRp;
import com.selbelor.modules.electronsign.esignv3.dto.OrgPsnAdminRq;
import com.selbelor.modules.electronsign.esignv3.dto.OrgPsnRemoveRq;
import com.selbelor.modules.electronsign.esignv3.entity.SaleEsignV3OrgPsn;
import com.selbelor.modules.electronsign.esignv3.entity.SaleEsignV3Personal;
import com.selbelor.modules.electronsign.esignv3.mapper.SaleEsignV3OrgPsnMapper;
import com.selbelor.modules.electronsign.esignv3.service.SaleEsignV3OrgPsnService;
import com.selbelor.modules.electronsign.esignv3.service.SaleEsignV3PersonalService;
import com.selbelor.modules.electronsign.esignv3.vo.SaleV3OrgPsnVo;
import com.selbelor.modules.electronsign.util.IpassUtil;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 销售方签约该组织的主体
 */
@Service
public class SaleEsignV3OrgPsnServiceImpl extends BaseServiceImpl<SaleEsignV3OrgPsnMapper, SaleEsignV3OrgPsn> implements SaleEsignV3OrgPsnService {

    @Autowired
    private SaleEsignV3PersonalService personalService;
    @Autowired
    private IpassUtil ipassUtil;

    @Override
    public void add(SaleEsignV3OrgPsn saleEsignV3OrgPsn) {
        // 查询这个人
        SaleEsignV3Personal personal = personalService.getById(saleEsignV3OrgPsn.getPsnId());
        OrgPsnAdminRp rp = sendEsignAdd(saleEsignV3OrgPsn, personal.getPsnName());
        // The add counts as successful if the person's psnId is among the added members or if
        // nothing was rejected. Otherwise the first rejection's reason decides what happens next.
        if (rp.getAddedMembers().contains(personal.getPsnId()) || CollUtil.isEmpty(rp.getUnaddedMembers())) {
            // 发送信息成功执行
        } else if ("用户已经是当前企业成员".equals(rp.getUnaddedMembers().get(0).getFailedReason())) {
            // 先移出成员，然后再添加
            handleEsignRemove(saleEsignV3OrgPsn.getOrgCode(), saleEsignV3OrgPsn.getPsnCode());
            // After the removal the add is sent again, so the membership is recreated with the
            // requested role. A second rejection is thrown with its first failure reason.
            rp = sendEsignAdd(saleEsignV3OrgPsn, personal.getPsnName());
            if (!rp.getAddedMembers().contains(personal.getPsnId()) && CollUtil.isNotEmpty(rp.getUnaddedMembers())) {
                throw new ELSBootException(rp.getUnaddedMembers().get(0).getFailedReason());
            }
        } else {
            // Any other rejection reason is thrown as is, and no local row is written.
            throw new ELSBootException(rp.getUnaddedMembers().get(0).getFailedReason());
        }
        // 判断成员是否已存在，存在则更新角色，否则新增
        SaleEsignV3OrgPsn orgPsn = this.baseMapper.selectOne(Wrappers.lambdaQuery(SaleEsignV3OrgPsn.class)
                .eq(SaleEsignV3OrgPsn::getPsnId, saleEsignV3OrgPsn.getPsnId())
                .eq(SaleEsignV3OrgPsn::getOrgCode, saleEsignV3OrgPsn.getOrgCode())
                .eq(SaleEsignV3OrgPsn::getElsAccount, TenantContext.getTenant())
                .eq(SaleEsignV3OrgPsn::getDeleted, "0"));
        // An active row for the same person, org code and current tenant only gets its role
        // updated, so repeated adds do not duplicate rows. Otherwise the given entity is inserted.
        if (ObjectUtil.isNotEmpty(orgPsn)) {
            orgPsn.setRole(saleEsignV3OrgPsn.getRole());
            this.baseMapper.updateById(orgPsn);
        } else {
            baseMapper.insert(saleEsignV3OrgPsn);
        }
    }

    /**
     * 向E签宝添加机构成员
     *
     * @param saleEsignV3OrgPsn
     * @param psnName
     * @return
     */
    public OrgPsnAdminRp sendEsignAdd(SaleEsignV3OrgPsn saleEsignV3OrgPsn, String psnName) {
        // Builds a request with a single member: psnCode is sent as the remote psnId and orgCode
        // goes in the base. The raw response is returned unchecked, so callers must inspect its
        // added and unadded members.
        OrgPsnAdminRq.Members members = new OrgPsnAdminRq.Members();
        members.setPsnId(saleEsignV3OrgPsn.getPsnCode());
        members.setMemberName(psnName);
        members.setRole(saleEsignV3OrgPsn.getRole());
        OrgPsnAdminRq orgPsnAdminRq = OrgPsnAdminRq.builder()
                .base(new OrgPsnAdminRq.Base(saleEsignV3OrgPsn.getOrgCode()))
                .body(new OrgPsnAdminRq.Body(Arrays.asList(members)))
                .build();
        OrgPsnAdminRp rp = ipassUtil.sendRequest(orgPsnAdminRq, "e3-org-psn-add", OrgPsnAdminRp.class);
        return rp;
    }

    @Override
    public void edit(SaleEsignV3OrgPsn saleEsignV3OrgPsn) {
        int count = baseMapper.updateById(saleEsignV3OrgPsn);
        // Zero updated rows means the record no longer matches what the caller holds, and the
        // caller is asked to refresh.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        this.baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }

    @Override
    public IPage<SaleV3OrgPsnVo> pageVo(Page<SaleV3OrgPsnVo> page, String orgId, boolean notAdmin, String sealId) {
        return baseMapper.pageVo(page, orgId, notAdmin, sealId);
    }

    @SrmTransaction
    @Override
    public void removeStaff(SaleEsignV3OrgPsn saleEsignV3OrgPsn) {
        // The stored row, not the caller's object, supplies orgCode and psnCode. Remote removal
        // runs first, so if it throws, the local row stays.
        SaleEsignV3OrgPsn pev = this.getById(saleEsignV3OrgPsn.getId());
        handleEsignRemove(pev.getOrgCode(), pev.getPsnCode());
        this.removeById(pev.getId());
    }

    /**
     * Treats removal as successful only when psnCode appears among the deleted members. Otherwise
     * it throws the first rejection's reason, or a generic translated error when the service gives
     * none. `add` relies on this throwing to stop before re-adding.
     */
    public void handleEsignRemove(String orgCode, String psnCode) {
        OrgPsnRemoveRq orgPsnRemoveRq = new OrgPsnRemoveRq();
        orgPsnRemoveRq.getBase().setOrgId(orgCode);
        orgPsnRemoveRq.getBase().setMemberPsnIds(psnCode);
        OrgPsnAdminRp rp = ipassUtil.sendRequest(orgPsnRemoveRq, "e3-org-psn-remove", OrgPsnAdminRp.class);
        if (rp.getDeletedMembers().contains(psnCode)) {
            // 正常
        } else if (CollUtil.isNotEmpty(rp.getUnaddedMembers())) {
            throw new ELSBootException(rp.getUnaddedMembers().get(0).getFailedReason());
        } else {
            throw new ELSBootException(I18nUtil.translate("i18n_field_EPsyVIHVKHRvj_d3e483a9", "E签宝接口异常，请联系管理员"));
        }
    }
}

/*
 * Keeps a local table of organization-member links in step with a remote e-signature platform
 * reached through ipassUtil. Adding and removing a member first call the remote add or remove
 * endpoint, and only write or delete the local row after the answer is accepted; a rejected answer
 * throws an ELSBootException instead. synchronizeEmployees works the other way: for each given
 * organization it reads the remote member list, refreshes the organization's admin, creates
 * missing personal records and upserts link rows with converted role codes. Edit, delete and
 * paging go straight to the mapper.
 */
package com.selbelor.modules.electronsign.esignv3.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.electronsign.esignv3.dto.OrgPsnAdminRp;
import com.selbelor.modules.electronsign.esignv3.dto.OrgPsnAdminRq;
import com.selbelor.modules.electronsign.esignv3.dto.OrgPsnQueryRp;
import com.selbelor.modules.electronsign.esignv3.dto.OrgPsnQueryRq;
import com.selbelor.modules.electronsign.esignv3.dto.OrgPsnRemoveRq;
import com.selbelor.modules.electronsign.esignv3.entity.PurchaseEsignV3Org;
import com.selbelor.modules.electronsign.esignv3.entity.PurchaseEsignV3OrgPsn;
import com.selbelor.modules.electronsign.esignv3.entity.PurchaseEsignV3Personal;
import com.selbelor.modules.electronsign.esignv3.mapper.PurchaseEsignV3OrgPsnMapper;
import com.selbelor.modules.electronsign.esignv3.service.PurchaseEsignV3OrgPsnService;
import com.selbelor.modules.electronsign.esignv3.service.PurchaseEsignV3OrgService;
import com.selbelor.modules.electronsign.esignv3.service.PurchaseEsignV3PersonalService;
import com.selbelor.modules.electronsign.esignv3.vo.PurchaseV3OrgPsnVo;
import com.selbelor.modules.electronsign.util.IpassUtil;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.compress.utils.Lists;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 电子签约个人公司中间表
 */
@Service
public class PurchaseEsignV3OrgPsnServiceImpl extends BaseServiceImpl<PurchaseEsignV3OrgPsnMapper, PurchaseEsignV3OrgPsn> implements PurchaseEsignV3OrgPsnService {

    @Autowired
    private IpassUtil ipassUtil;
    @Autowired
    private PurchaseEsignV3PersonalService personalService;
    @Autowired
    @Lazy
    private PurchaseEsignV3OrgService orgService;


    /**
     * Resolves the local personal record from the link's psnId and registers that person remotely
     * under their stored name. It then either updates the role on an existing active link for this
     * tenant or saves the request entity as a new link.
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void add(PurchaseEsignV3OrgPsn purchaseEsignV3OrgPsn) {
        PurchaseEsignV3Personal personal = personalService.getById(purchaseEsignV3OrgPsn.getPsnId());
        // With no personal record, Assert throws IllegalArgumentException carrying the translated
        // message, and nothing is sent remotely.
        Assert.notNull(personal, I18nUtil.translate("i18n_field_rjRxKmLLiSLiLeR_709c4b5e","该员工不在个人认证中"));
        OrgPsnAdminRp rp = sendEsignAdd(purchaseEsignV3OrgPsn, personal.getPsnName());

        // The check uses the personal record's remote id. If that id is absent, only the first
        // unadded entry's reason is read, and the reply that the user is already a member is
        // accepted, so re-adding someone still updates their role locally.
        if (!rp.getAddedMembers().contains(personal.getPsnId())) {
            if(CollUtil.isNotEmpty(rp.getUnaddedMembers())) {
                if (!"用户已经是当前企业成员".equals(rp.getUnaddedMembers().get(0).getFailedReason())) {
                    throw new ELSBootException(rp.getUnaddedMembers().get(0).getFailedReason());
                }
            }
        }

        // Filters on the local person id, org code, current tenant and deleted flag "0". MyBatis
        // selectOne throws if more than one row matches.
        PurchaseEsignV3OrgPsn orgPsn = baseMapper.selectOne(Wrappers.<PurchaseEsignV3OrgPsn>lambdaQuery().eq(PurchaseEsignV3OrgPsn::getPsnId, purchaseEsignV3OrgPsn.getPsnId()).eq(PurchaseEsignV3OrgPsn::getOrgCode, purchaseEsignV3OrgPsn.getOrgCode())
                        .eq(PurchaseEsignV3OrgPsn::getElsAccount, TenantContext.getTenant()).eq(PurchaseEsignV3OrgPsn::getDeleted, "0"));
        // The existing row keeps its id and other fields, and only the role is copied from the
        // request.
        if(ObjectUtil.isNotEmpty(orgPsn)) {
            // 就更新一下角色就可以了
            orgPsn.setRole(purchaseEsignV3OrgPsn.getRole());
            baseMapper.updateById(orgPsn);
        } else {
            this.save(purchaseEsignV3OrgPsn);
        }
    }

    /**
     * Builds a one-member request from the link's psnCode, the given name and the role, scoped by
     * orgCode. It returns the raw answer unchecked, so callers must read addedMembers and
     * unaddedMembers themselves.
     */
    public OrgPsnAdminRp sendEsignAdd(PurchaseEsignV3OrgPsn purchaseEsignV3OrgPsn, String psnName) {
        // 新增企业成员
        OrgPsnAdminRq.Members members = new OrgPsnAdminRq.Members();
        members.setPsnId(purchaseEsignV3OrgPsn.getPsnCode());
        members.setMemberName(psnName);
        members.setRole(purchaseEsignV3OrgPsn.getRole());
        OrgPsnAdminRq orgPsnAdminRq = OrgPsnAdminRq.builder()
                .base(new OrgPsnAdminRq.Base(purchaseEsignV3OrgPsn.getOrgCode()))
                .body(new OrgPsnAdminRq.Body(Arrays.asList(members))).build();
        OrgPsnAdminRp rp = ipassUtil.sendRequest(orgPsnAdminRq, "e3-org-psn-add", OrgPsnAdminRp.class);
        return rp;
    }

    @Override
    public void edit(PurchaseEsignV3OrgPsn purchaseEsignV3OrgPsn) {
        // updateById returns the number of affected rows. Zero rows, for example when the id no
        // longer exists, fails with the translated refresh-and-resubmit message.
        int count = baseMapper.updateById(purchaseEsignV3OrgPsn);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void delete(String id) {
        // Removes only the local row and makes no remote call, unlike removeStaff.
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        // Removes local rows only, with no remote call.
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public IPage<PurchaseV3OrgPsnVo> pageVo(Page<PurchaseV3OrgPsnVo> page, String orgId, boolean notAdmin, String sealId) {
        // Filtering by organization, admin exclusion and seal happens in the mapper's own pageVo
        // query.
        return baseMapper.pageVo(page, orgId, notAdmin, sealId);
    }
    @Override
    @SrmTransaction
    public void removeStaff(PurchaseEsignV3OrgPsn purchaseEsignV3OrgPsn) {
        // Org code and person code are read from the stored row, so only the id of the argument
        // matters.
        PurchaseEsignV3OrgPsn pev = this.getById(purchaseEsignV3OrgPsn.getId());
        // The remote removal runs before the local delete. If it throws, the local link row is
        // left in place.
        handleEsignRemove(pev.getOrgCode(), pev.getPsnCode());
        this.removeById(purchaseEsignV3OrgPsn.getId());

    }

    @Override
    public void synchronizeEmployees(String ids) {
        // ids is a comma-separated list of local organization ids, and each one is synchronized in
        // turn.
        for (String id : ids.split(",")) {
            // 获取企业信息
            PurchaseEsignV3Org org = orgService.getById(id);
            // 查询组织下有几个人
            OrgPsnQueryRq orgPsnQueryRq = new OrgPsnQueryRq();
            orgPsnQueryRq.setOrgId(org.getOrgId());
            // Only the first page, of up to 100 members, is requested for each organization.
            orgPsnQueryRq.setPageSize(100);
            orgPsnQueryRq.setPageNum(1);
            OrgPsnQueryRp rp = ipassUtil.sendBaseRequest(orgPsnQueryRq, "e3-org-psn-query", OrgPsnQueryRp.class);

            if (CollUtil.isNotEmpty(rp.getMembers())) {
                // 为了更新运营管理员
                List<OrgPsnQueryRp.Member> admins = rp.getMembers().stream().filter(x -> Arrays.stream(x.getRole().split(",")).toList().contains("99")).collect(Collectors.toList());
                // Roles arrive as comma-separated codes, and "99" marks an admin. For example,
                // "2,99" counts as admin. When the organization's stored admin is not among the
                // remote admins, the first remote admin replaces it. Its account becomes the
                // mobile number, or the email when the mobile is null.
                if(!admins.isEmpty() && !admins.stream().map(x -> x.getPsnId()).collect(Collectors.toList()).contains(org.getPsnId())) {
                    OrgPsnQueryRp.Member adminM = admins.get(0);
                    org.setPsnId(adminM.getPsnId());
                    org.setPsnName(adminM.getPsnName());
                    org.setPsnAccount(Optional.ofNullable(adminM.getPsnAccount().getAccountMobile()).orElse(adminM.getPsnAccount().getAccountEmail()));
                    orgService.updateById(org);
                }

                for (OrgPsnQueryRp.Member member : rp.getMembers()) {
                    String psnAccount = Optional.ofNullable(member.getPsnAccount().getAccountMobile()).orElse(member.getPsnAccount().getAccountEmail());
                    // 判断一下个人认证信息有没有
                    PurchaseEsignV3Personal psn = personalService.getByPsnId(member.getPsnId());
                    if (ObjectUtil.isEmpty(psn)) {
                        psn = personalService.getByPsnAccount(psnAccount);
                    }
                    if (ObjectUtil.isEmpty(psn)) {
                        psn = new PurchaseEsignV3Personal();
                        psn.setId(IdWorker.getIdStr());
                        psn.setElsAccount(org.getElsAccount());
                        psn.setPsnId(member.getPsnId());
                        psn.setPsnName(member.getPsnName());
                        psn.setPsnAccount(psnAccount);
                        psn.setSubAccount(psnAccount);
                        psn.setRealnameStatus("1");
                        // Right after a new personal record is saved, existing link rows for this
                        // org code and remote person are deleted without a tenant or deleted-flag
                        // filter. The lookup below then finds nothing and builds a link pointing
                        // to the new local personal id.
                        personalService.save(psn);
                        // 删除用户关联
                        this.baseMapper.delete(Wrappers.<PurchaseEsignV3OrgPsn>lambdaQuery().eq(PurchaseEsignV3OrgPsn::getOrgCode, org.getOrgId()).eq(PurchaseEsignV3OrgPsn::getPsnCode, member.getPsnId()));
                    }
                    // 通过orgId PsnId 判断是否存在关联
                    PurchaseEsignV3OrgPsn orgPsn = baseMapper.selectOne(Wrappers.<PurchaseEsignV3OrgPsn>lambdaQuery().eq(PurchaseEsignV3OrgPsn::getPsnCode, member.getPsnId()).eq(PurchaseEsignV3OrgPsn::getOrgCode, org.getOrgId())
                            .eq(PurchaseEsignV3OrgPsn::getElsAccount, org.getElsAccount()).eq(PurchaseEsignV3OrgPsn::getDeleted, "0"));
                    // On the link, orgId and psnId hold local ids, while orgCode and psnCode hold
                    // the remote ids.
                    if (ObjectUtil.isEmpty(orgPsn)) {
                        orgPsn = new PurchaseEsignV3OrgPsn();
                        orgPsn.setElsAccount(org.getElsAccount());
                        orgPsn.setOrgId(org.getId());
                        orgPsn.setOrgCode(org.getOrgId());
                        orgPsn.setPsnId(psn.getId());
                        orgPsn.setPsnCode(psn.getPsnId());
                    }
                    // 99 转 1
                    // 2 转 2
                    // 3 转 3
                    List<String> eRoles = Arrays.stream(member.getRole().split(",")).toList();
                    // Output order is fixed as 1, 2, 3 whatever the remote order, and other codes
                    // are dropped. For example, remote "3,99" gives "1,3".
                    List<String> srmRoles = Lists.newArrayList();
                    if (eRoles.contains("99")) {
                        srmRoles.add("1");
                    }
                    if (eRoles.contains("2")) {
                        srmRoles.add("2");
                    }
                    if (eRoles.contains("3")) {
                        srmRoles.add("3");
                    }
                    // A member with none of the mapped codes gets an empty role string.
                    orgPsn.setRole(srmRoles.stream().collect(Collectors.joining(",")));

                    // A link found by the lookup already has an id and is updated. A new one has
                    // no id yet and is inserted by save.
                    if (StrUtil.isNotBlank(orgPsn.getId())) {
                        baseMapper.updateById(orgPsn);
                    } else {
                        this.save(orgPsn);
                    }
                }

            }
        }

    }

    /**
     * Returns normally only when the remote answer lists psnCode as deleted, and throws otherwise.
     */
    public void handleEsignRemove(String orgCode,String psnCode) {
        OrgPsnRemoveRq orgPsnRemoveRq = new OrgPsnRemoveRq();
        // The remote removal takes the organization's remote id and the member's remote person id;
        // a member that the answer does not list as deleted fails the removal.
        orgPsnRemoveRq.getBase().setOrgId(orgCode);
        orgPsnRemoveRq.getBase().setMemberPsnIds(psnCode);
        OrgPsnAdminRp rp = ipassUtil.sendRequest(orgPsnRemoveRq, "e3-org-psn-remove", OrgPsnAdminRp.class);
        // The error text is the first unadded entry's failure reason, or the generic translated
        // message when that list is empty.
        if (!rp.getDeletedMembers().contains(psnCode)) {
            if (CollUtil.isNotEmpty(rp.getUnaddedMembers())) {
                throw new ELSBootException(rp.getUnaddedMembers().get(0).getFailedReason());
            } else {
                throw new ELSBootException(I18nUtil.translate("i18n_field_EPsyVIHVKHRvj_d3e483a9", "E签宝接口异常，请联系管理员"));
            }
        }
    }
}

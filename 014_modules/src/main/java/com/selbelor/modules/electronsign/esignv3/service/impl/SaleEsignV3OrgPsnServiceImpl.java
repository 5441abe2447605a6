/*
 * Keeps the local table that links e-sign persons to organizations in step with a remote e-sign
 * platform, which is reached through IpassUtil. Adding and removing a member call the remote
 * service first and change the local row only afterwards, so a remote refusal throws before the
 * database is touched. synchronizeEmployees pulls each organization's member list from the remote
 * side. It refreshes the organization's recorded admin, creates missing person and relation rows,
 * and maps remote role codes onto local ones. Person lookups go through the personal service, and
 * organization reads and updates go through the lazily injected org service.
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
import com.selbelor.modules.electronsign.esignv3.entity.SaleEsignV3Org;
import com.selbelor.modules.electronsign.esignv3.entity.SaleEsignV3OrgPsn;
import com.selbelor.modules.electronsign.esignv3.entity.SaleEsignV3Personal;
import com.selbelor.modules.electronsign.esignv3.mapper.SaleEsignV3OrgPsnMapper;
import com.selbelor.modules.electronsign.esignv3.service.SaleEsignV3OrgPsnService;
import com.selbelor.modules.electronsign.esignv3.service.SaleEsignV3OrgService;
import com.selbelor.modules.electronsign.esignv3.service.SaleEsignV3PersonalService;
import com.selbelor.modules.electronsign.esignv3.vo.SaleV3OrgPsnVo;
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

@Service
public class SaleEsignV3OrgPsnServiceImpl extends BaseServiceImpl<SaleEsignV3OrgPsnMapper, SaleEsignV3OrgPsn> implements SaleEsignV3OrgPsnService {

    @Autowired
    private SaleEsignV3PersonalService personalService;
    @Autowired
    private IpassUtil ipassUtil;
    @Autowired
    @Lazy
    private SaleEsignV3OrgService orgService;

    /**
     * 添加企业成员
     * @param saleEsignV3OrgPsn
     */
    @Override
    public void add(SaleEsignV3OrgPsn saleEsignV3OrgPsn) {
        // The person is looked up by the local row id held in psnId, and its name is forwarded to
        // the remote add call, so the person row has to exist before a member can be added.
        SaleEsignV3Personal personal = personalService.getById(saleEsignV3OrgPsn.getPsnId());
        //先调接口添加
        OrgPsnAdminRp rp = sendEsignAdd(saleEsignV3OrgPsn, personal.getPsnName());
        //用户已经是企业成员允许填本地库
        if(!rp.getAddedMembers().contains(personal.getPsnId())) {
            // This branch runs only when the person's psnId is missing from addedMembers, and it
            // inspects just the first unadded entry. An "already a member" reason, or an empty
            // unadded list, lets the local write go ahead.
            if(CollUtil.isNotEmpty(rp.getUnaddedMembers()) && !"用户已经是当前企业成员".equals(rp.getUnaddedMembers().get(0).getFailedReason())){
                // The remote failure reason becomes the exception message, and the local table is
                // left unchanged.
                throw new ELSBootException(rp.getUnaddedMembers().get(0).getFailedReason());
            }
        }

        //判断该用户是否已经存在本地库，存在update不存在insert
        SaleEsignV3OrgPsn orgPsn = this.baseMapper.selectOne(Wrappers.<SaleEsignV3OrgPsn>lambdaQuery()
                .eq(SaleEsignV3OrgPsn::getPsnId, saleEsignV3OrgPsn.getPsnId())
                .eq(SaleEsignV3OrgPsn::getOrgCode, saleEsignV3OrgPsn.getOrgCode())
                .eq(SaleEsignV3OrgPsn::getElsAccount, TenantContext.getTenant())
                .eq(SaleEsignV3OrgPsn::getDeleted, "0"));
        // An active row already exists for this person, organization and tenant, so only its role
        // is taken from the argument and every other incoming field is ignored.
        if (ObjectUtil.isNotEmpty(orgPsn)) {
            //只需要更新角色
            orgPsn.setRole(saleEsignV3OrgPsn.getRole());
            this.baseMapper.updateById(orgPsn);
        } else {
            // Inserts the caller's entity as given when no active matching row exists.
            this.save(saleEsignV3OrgPsn);
        }
    }

    /**
     * 关联企业成员
     * @param saleEsignV3OrgPsn
     */
    public OrgPsnAdminRp sendEsignAdd(SaleEsignV3OrgPsn saleEsignV3OrgPsn, String psnName){
        //请求esign添加企业成员
        OrgPsnAdminRq.Members members = new OrgPsnAdminRq.Members();
        // The remote request carries psnCode, the platform's person id, not the local psnId;
        // synchronizeEmployees fills the two fields the same way.
        members.setPsnId(saleEsignV3OrgPsn.getPsnCode());
        //name
        members.setMemberName(psnName);
        //权限
        members.setRole(saleEsignV3OrgPsn.getRole());
        // orgCode serves as the remote organization id, and the body always holds a single-member
        // list.
        OrgPsnAdminRq orgPsnAdminRq = OrgPsnAdminRq.builder()
                //orgId
                .base(new OrgPsnAdminRq.Base(saleEsignV3OrgPsn.getOrgCode()))
                .body(new OrgPsnAdminRq.Body(Arrays.asList(members)))
                .build();
        // "e3-org-psn-add" selects the remote operation, and the reply is parsed into
        // OrgPsnAdminRp, which add then inspects.
        OrgPsnAdminRp rp = ipassUtil.sendRequest(orgPsnAdminRq, "e3-org-psn-add", OrgPsnAdminRp.class);
        return rp;
    }

    @Override
    public void edit(SaleEsignV3OrgPsn saleEsignV3OrgPsn) {
        // updateById returns the number of affected rows, so a count of 0 means no row matched
        // this entity.
        int count = this.baseMapper.updateById(saleEsignV3OrgPsn);
        // Spring's Assert throws IllegalArgumentException carrying the translated message when the
        // update touched nothing.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        // Deletes only the local row and makes no remote call, unlike removeStaff.
        this.baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }

    /**
     * 分页查询企业成员
     *
     * @param page
     * @param orgId
     * @param notAdmin
     * @param sealId
     * @return
     */
    @Override
    public IPage<SaleV3OrgPsnVo> pageVo(Page<SaleV3OrgPsnVo> page, String orgId, boolean notAdmin, String sealId) {
        // Filtering by orgId, notAdmin and sealId happens in the mapper's query; this method only
        // delegates.
        return this.baseMapper.pageVo(page, orgId, notAdmin, sealId);
    }

    /**
     * 移除员工
     * @param saleEsignV3OrgPsn
     */
    @SrmTransaction
    @Override
    public void removeStaff(SaleEsignV3OrgPsn saleEsignV3OrgPsn) {
        // Re-reads the stored row so orgCode and psnCode come from the database; only the
        // argument's id is used.
        SaleEsignV3OrgPsn pev = this.getById(saleEsignV3OrgPsn.getId());
        // The remote removal runs first, and if it throws, removeById is never reached;
        // @SrmTransaction wraps both steps.
        this.handleEsignRemove(pev.getOrgCode(), pev.getPsnCode());
        this.removeById(pev.getId());
    }

    /**
     * 同步员工服务
     * @param ids
     */
    @Override
    public void synchronizeEmployees(String ids) {
        // ids is a comma-separated list of local organization ids; for example, "a,b" synchronizes
        // two organizations one after another.
        for (String id : ids.split(",")) {
            SaleEsignV3Org org = orgService.getById(id);
            //查询企业成员
            OrgPsnQueryRq orgPsnQueryRq = new OrgPsnQueryRq();
            orgPsnQueryRq.setOrgId(org.getOrgId());
            // Each organization sends one request for page 1 with size 100, so at most 100 members
            // are read per organization.
            orgPsnQueryRq.setPageSize(100);
            orgPsnQueryRq.setPageNum(1);
            OrgPsnQueryRp rp = ipassUtil.sendBaseRequest(orgPsnQueryRq, "e3-org-psn-query", OrgPsnQueryRp.class);
            if (CollUtil.isNotEmpty(rp.getMembers())) {
                //更新管理员信息
                List<OrgPsnQueryRp.Member> admins = rp.getMembers().stream()
                        .filter(x -> Arrays.stream(x.getRole().split(",")).toList().contains("99"))
                        .collect(Collectors.toList());
                // When the org's recorded psnId is not among the admins, it is replaced with the
                // first admin. If the response lists members but none has role "99", the recorded
                // admin is kept.
                if (!admins.isEmpty() && !admins.stream().map(x -> x.getPsnId()).collect(Collectors.toList()).contains(org.getPsnId())) {
                    OrgPsnQueryRp.Member adminM = admins.get(0);
                    org.setPsnId(adminM.getPsnId());
                    org.setPsnName(adminM.getPsnName());
                    // The mobile number is preferred and the email is used only when the mobile is
                    // null; an empty mobile string is still kept.
                    org.setPsnAccount(Optional.ofNullable(adminM.getPsnAccount().getAccountMobile()).orElse(adminM.getPsnAccount().getAccountEmail()));
                    //保存企业信息
                    orgService.updateById(org);
                }
                for (OrgPsnQueryRp.Member member : rp.getMembers()) {
                    //判断用户是否存在
                    String psnAccount = Optional.ofNullable(member.getPsnAccount().getAccountMobile()).orElse(member.getPsnAccount().getAccountEmail());
                    // The person is matched by the platform psnId within the organization's tenant
                    // account.
                    SaleEsignV3Personal psn = personalService.getByPsnId(member.getPsnId(), org.getElsAccount());
                    if (ObjectUtil.isEmpty(psn)) {
                        psn = new SaleEsignV3Personal();
                        // The id is assigned before saving so that psn.getId() is already set for
                        // the relation row built below.
                        psn.setId(IdWorker.getIdStr());
                        psn.setElsAccount(org.getElsAccount());
                        psn.setCompanyName(org.getOrgName());
                        psn.setBusAccount(org.getBusAccount());
                        psn.setPsnId(member.getPsnId());
                        psn.setPsnName(member.getPsnName());
                        psn.setPsnAccount(psnAccount);
                        psn.setSubAccount(psnAccount);
                        psn.setRealnameStatus("1");
                        //保存用户信息
                        personalService.save(psn);
                    }
                    //判断用户与企业关系是否存在
                    SaleEsignV3OrgPsn orgPsn = this.baseMapper.selectOne(Wrappers.<SaleEsignV3OrgPsn>lambdaQuery()
                            .eq(SaleEsignV3OrgPsn::getPsnCode, member.getPsnId())
                            .eq(SaleEsignV3OrgPsn::getOrgCode, org.getOrgId())
                            .eq(SaleEsignV3OrgPsn::getElsAccount, org.getElsAccount())
                            .eq(SaleEsignV3OrgPsn::getDeleted, "0"));
                    // The relation is matched on the remote person and organization codes; a new
                    // row stores the local ids in orgId and psnId and the remote ids in orgCode
                    // and psnCode.
                    if (ObjectUtil.isEmpty(orgPsn)) {
                        orgPsn = new SaleEsignV3OrgPsn();
                        orgPsn.setElsAccount(org.getElsAccount());
                        orgPsn.setOrgId(org.getId());
                        orgPsn.setOrgCode(org.getOrgId());
                        orgPsn.setPsnId(psn.getId());
                        orgPsn.setPsnCode(psn.getPsnId());
                    }
                    //更新角色
                    List<String> eRoles = Arrays.stream(member.getRole().split(",")).toList();
                    // Remote role 99 becomes local 1, roles 2 and 3 keep their values, and any
                    // other code is dropped. For example, "99,2,5" becomes "1,2", and a member
                    // with none of these roles gets an empty string.
                    List<String> srmRoles = Lists.newArrayList();
                    if(eRoles.contains("99")){srmRoles.add("1");}
                    if(eRoles.contains("2")){srmRoles.add("2");}
                    if(eRoles.contains("3")){srmRoles.add("3");}
                    orgPsn.setRole(srmRoles.stream().collect(Collectors.joining(",")));
                    // A blank id marks a row that was just built above, which is inserted; rows
                    // found in the database are updated with only the new role.
                    if (StrUtil.isNotBlank(orgPsn.getId())) {
                        this.baseMapper.updateById(orgPsn);
                    } else {
                        this.save(orgPsn);
                    }
                }
            }
        }
    }

    /**
     * 调用ipass接口移除用户
     * @param orgCode
     * @param psnCode
     */
    public void handleEsignRemove(String orgCode, String psnCode) {
        OrgPsnRemoveRq orgPsnRemoveRq = new OrgPsnRemoveRq();
        orgPsnRemoveRq.getBase().setOrgId(orgCode);
        orgPsnRemoveRq.getBase().setMemberPsnIds(psnCode);
        // The remove call returns the same response type as the add call, and deletedMembers lists
        // the person ids that were actually removed.
        OrgPsnAdminRp rp = ipassUtil.sendRequest(orgPsnRemoveRq, "e3-org-psn-remove", OrgPsnAdminRp.class);
        // Success means psnCode appears in deletedMembers. Otherwise the first unadded failure
        // reason is thrown, or a translated generic message when that list is empty.
        if (!rp.getDeletedMembers().contains(psnCode)) {
            if (CollUtil.isNotEmpty(rp.getUnaddedMembers())) {
                throw new ELSBootException(rp.getUnaddedMembers().get(0).getFailedReason());
            } else {
                throw new ELSBootException(I18nUtil.translate("i18n_field_EPsyVIHVKHRvj_d3e483a9", "E签宝接口异常，请联系管理员"));
            }
        }
    }
}

/*
 * Duplicates a purchase 8D report. copy reloads the head record and resets it as a new draft owned
 * by the current user and tenant. It saves the head, then clones the team members under the new
 * head. The zero-level and team services handle the copied rows. The services for D2 through D7
 * and this class's mapper are only asked to delete by the new head id. The remaining public
 * methods pass straight through to the eight-level mapper. Nothing is returned, so a blank or
 * unknown id ends in silence with no change.
 */
package com.selbelor.modules.eightReport.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesEight;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesTeam;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesZero;
import com.selbelor.modules.eightReport.enumerate.EightReportStatusEnum;
import com.selbelor.modules.eightReport.mapper.PurchaseEightDisciplinesEightMapper;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesEightService;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesFiveService;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesFourService;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesSevenService;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesSixService;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesTeamService;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesThreeService;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesTwoService;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesZeroService;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class PurchaseEightDisciplinesEightServiceImpl extends BaseServiceImpl<PurchaseEightDisciplinesEightMapper, PurchaseEightDisciplinesEight> implements PurchaseEightDisciplinesEightService {
    /**
     * Owns the head records and also supplies the department lookup and name and code helpers used
     * when stamping the copy.
     */
    @Resource
    private PurchaseEightDisciplinesZeroService purchaseEightDisciplinesZeroService;
    @Resource
    private PurchaseEightDisciplinesTeamService purchaseEightDisciplinesTeamService;
    @Resource
    private PurchaseEightDisciplinesTwoService purchaseEightDisciplinesTwoService;
    @Resource
    private PurchaseEightDisciplinesThreeService purchaseEightDisciplinesThreeService;
    @Resource
    private PurchaseEightDisciplinesFourService purchaseEightDisciplinesFourService;
    @Resource
    private PurchaseEightDisciplinesFiveService purchaseEightDisciplinesFiveService;
    @Resource
    private PurchaseEightDisciplinesSixService purchaseEightDisciplinesSixService;
    @Resource
    private PurchaseEightDisciplinesSevenService purchaseEightDisciplinesSevenService;

    @Resource
    private PurchaseEightDisciplinesEightMapper purchaseEightDisciplinesEightMapper;
    /**
     * Supplies the next report number during copy.
     */
    @Resource
    private InvokeBaseRpcService baseRpcService;

    @Override
    public List<PurchaseEightDisciplinesEight> selectByMainId(String mainId) {
        return purchaseEightDisciplinesEightMapper.selectByMainId(mainId);
    }

    @Override
    public Integer insert(PurchaseEightDisciplinesEight purchaseEightDisciplinesEight) {
        return purchaseEightDisciplinesEightMapper.insert(purchaseEightDisciplinesEight);
    }

    @Override
    public Boolean deleteByMainId(String id) {
        return purchaseEightDisciplinesEightMapper.deleteByMainId(id);
    }

    @Override
    public void copy(String id) {
        // Tenant, user and a single timestamp are captured first, so the copy's create time and
        // update time are identical.
        String elsAccount = TenantContext.getTenant();
        LoginUser sysUser = SysUtil.getLoginUser();
        Date currentDate = new Date();
        // A blank id, or an id with no stored head, ends the method without any write and without
        // an error.
        if(StringUtils.isNotBlank(id)){
            PurchaseEightDisciplinesZero eightDisciplinesZero = purchaseEightDisciplinesZeroService.getById(id);
            if(eightDisciplinesZero!=null){
                // Clearing the id makes save insert a new row instead of updating the source. The
                // same object is reused, so any field not reset below keeps the source report's
                // value.
                eightDisciplinesZero.setId(null);
                // A freshly generated relation id keeps the copy from sharing the source's
                // relation value.
                eightDisciplinesZero.setRelationId(IdWorker.getIdStr());
                // The number is requested with the partly reset head as context, so any field it
                // reads still holds the source's values, apart from id and relation id.
                String code = baseRpcService.getNextCode("eightDisciplines", eightDisciplinesZero);
                eightDisciplinesZero.setEightDisciplinesNumber(code);
                // 发布状态
                eightDisciplinesZero.setEightDisciplinesStatus(EightReportStatusEnum.D0.getValue());
                eightDisciplinesZero.setPublishUser(sysUser.getSubAccount() + "_" + sysUser.getRealname());
                // Department name and id are overwritten only when the user's org code resolves to
                // at least one entry. Otherwise the copy keeps the source's department.
                List<PurchaseOrganizationInfoDTO> deptOrgList = purchaseEightDisciplinesZeroService.getDeptById(sysUser.getOrgCode());
                if (CollectionUtil.isNotEmpty(deptOrgList)) {
                    eightDisciplinesZero.setCreateDepartment(purchaseEightDisciplinesZeroService.getDeptName(deptOrgList));
                    eightDisciplinesZero.setCreateDepartmentId(purchaseEightDisciplinesZeroService.getDeptCode(deptOrgList));
                }
                // The copy starts over as a new audit record, whatever audit state the source had.
                eightDisciplinesZero.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
                eightDisciplinesZero.setBusAccount(elsAccount);
                eightDisciplinesZero.setCreateBy(sysUser.getSubAccount());
                eightDisciplinesZero.setCreateById(sysUser.getId());
                eightDisciplinesZero.setCreateTime(currentDate);
                eightDisciplinesZero.setUpdateBy(sysUser.getSubAccount());
                eightDisciplinesZero.setUpdateById(sysUser.getId());
                eightDisciplinesZero.setUpdateTime(currentDate);
                // The code after this relies on save filling in the new head id, which the team
                // rows and the deletes read back through getId.
                purchaseEightDisciplinesZeroService.save(eightDisciplinesZero);

                //0.1小组成员
                List<PurchaseEightDisciplinesTeam> eightDisciplinesTeamList = purchaseEightDisciplinesTeamService.selectByMainId(id);

                // A null or empty team list skips the batch save entirely.
                if(eightDisciplinesTeamList!=null && eightDisciplinesTeamList.size() > 0){
                    for(PurchaseEightDisciplinesTeam teamTmp:eightDisciplinesTeamList) {
                        // Clearing each row's id turns it into a new insert. The row is linked to
                        // the new head and carries its new number, and setSysParam receives the
                        // new head as its second argument.
                        teamTmp.setId(null);
                        teamTmp.setHeadId(eightDisciplinesZero.getId());
                        teamTmp.setEightDisciplinesNumber(eightDisciplinesZero.getEightDisciplinesNumber());
                        SysUtil.setSysParam(teamTmp, eightDisciplinesZero);
                    }
                    purchaseEightDisciplinesTeamService.saveBatch(eightDisciplinesTeamList);
                }
                // 删除2-8D
                purchaseEightDisciplinesTwoService.deleteByMainId(eightDisciplinesZero.getId());
                // Like the D2 delete above, these deletes are keyed on the new head's id, and no
                // D2 to D8 rows are read from the source. The copy therefore carries only the head
                // and team data.
                purchaseEightDisciplinesThreeService.deleteByMainId(eightDisciplinesZero.getId());
                purchaseEightDisciplinesFourService.deleteByMainId(eightDisciplinesZero.getId());
                purchaseEightDisciplinesFiveService.deleteByMainId(eightDisciplinesZero.getId());
                purchaseEightDisciplinesSixService.deleteByMainId(eightDisciplinesZero.getId());
                purchaseEightDisciplinesSevenService.deleteByMainId(eightDisciplinesZero.getId());
                purchaseEightDisciplinesEightMapper.deleteByMainId(eightDisciplinesZero.getId());
            }
        }
    }
}

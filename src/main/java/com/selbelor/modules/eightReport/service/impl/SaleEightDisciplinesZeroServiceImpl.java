/*
 * Maintains a sale-side 8D report header and its child step records, and moves a report along its
 * steps. Header edits are done by deleting the header's child rows and attachments and inserting
 * them again from the request, with line numbers assigned during insertion. Deletion removes child
 * rows by header id before the header itself. publish puts the current report and its team into
 * the shared eightReportStateContext, then hands control to a state bean chosen by the current
 * status. reject sends the report back to an earlier step and copies the same status and reason to
 * the linked purchase-side header when the two accounts differ.
 */
package com.selbelor.modules.eightReport.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.eightReport.context.AbstractEightReportState;
import com.selbelor.modules.eightReport.context.EightReportStateContext;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesZero;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesEight;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesFive;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesFour;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesSeven;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesSix;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesTeam;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesThree;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesTwo;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesZero;
import com.selbelor.modules.eightReport.enumerate.EightReportStatusEnum;
import com.selbelor.modules.eightReport.mapper.PurchaseEightDisciplinesZeroMapper;
import com.selbelor.modules.eightReport.mapper.SaleEightDisciplinesEightMapper;
import com.selbelor.modules.eightReport.mapper.SaleEightDisciplinesFiveMapper;
import com.selbelor.modules.eightReport.mapper.SaleEightDisciplinesFourMapper;
import com.selbelor.modules.eightReport.mapper.SaleEightDisciplinesSevenMapper;
import com.selbelor.modules.eightReport.mapper.SaleEightDisciplinesSixMapper;
import com.selbelor.modules.eightReport.mapper.SaleEightDisciplinesTeamMapper;
import com.selbelor.modules.eightReport.mapper.SaleEightDisciplinesThreeMapper;
import com.selbelor.modules.eightReport.mapper.SaleEightDisciplinesTwoMapper;
import com.selbelor.modules.eightReport.mapper.SaleEightDisciplinesZeroMapper;
import com.selbelor.modules.eightReport.service.SaleEightDisciplinesFiveService;
import com.selbelor.modules.eightReport.service.SaleEightDisciplinesSixService;
import com.selbelor.modules.eightReport.service.SaleEightDisciplinesTeamService;
import com.selbelor.modules.eightReport.service.SaleEightDisciplinesThreeService;
import com.selbelor.modules.eightReport.service.SaleEightDisciplinesZeroService;
import com.selbelor.modules.eightReport.vo.SaleEightDisciplinesZeroVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 销售八大报告台头
 */
@Service
public class SaleEightDisciplinesZeroServiceImpl extends BaseServiceImpl<SaleEightDisciplinesZeroMapper, SaleEightDisciplinesZero> implements SaleEightDisciplinesZeroService {
    @Autowired
    private SaleEightDisciplinesZeroMapper saleEightDisciplinesZeroMapper;
    @Autowired
    private SaleEightDisciplinesTeamMapper saleEightDisciplinesTeamMapper;
    @Autowired
    private SaleEightDisciplinesTeamService saleEightDisciplinesTeamService;
    @Autowired
    private SaleEightDisciplinesTwoMapper saleEightDisciplinesTwoMapper;
    @Autowired
    private SaleEightDisciplinesThreeMapper saleEightDisciplinesThreeMapper;
    @Autowired
    private SaleEightDisciplinesThreeService saleEightDisciplinesThreeService;
    @Autowired
    private SaleEightDisciplinesFourMapper saleEightDisciplinesFourMapper;
    @Autowired
    private SaleEightDisciplinesFiveMapper saleEightDisciplinesFiveMapper;
    @Autowired
    private SaleEightDisciplinesFiveService saleEightDisciplinesFiveService;
    @Autowired
    private SaleEightDisciplinesSixMapper saleEightDisciplinesSixMapper;
    @Autowired
    private SaleEightDisciplinesSixService saleEightDisciplinesSixService;
    @Autowired
    private SaleEightDisciplinesSevenMapper saleEightDisciplinesSevenMapper;
    @Autowired
    private SaleEightDisciplinesEightMapper saleEightDisciplinesEightMapper;

    /**
     * Shared handoff for publish: the report VO and the team map are set on this object
     * immediately before Handle runs the chosen state bean.
     */
    @Autowired
    private EightReportStateContext eightReportStateContext;

    /**
     * Used only by reject, to copy the rejected status and reason onto the linked purchase-side
     * header.
     */
    @Autowired
    private PurchaseEightDisciplinesZeroMapper purchaseEightDisciplinesZeroMapper;

    /**
     * Attachments are not stored through the mappers here; they are deleted and inserted through
     * this RPC service.
     */
    @Autowired
    private InvokeBaseRpcService baseRpcService;

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(SaleEightDisciplinesZero saleEightDisciplinesZero,List<SaleEightDisciplinesTeam> saleEightDisciplinesTeamList,List<SaleEightDisciplinesTwo> saleEightDisciplinesTwoList,List<SaleEightDisciplinesThree> saleEightDisciplinesThreeList,List<SaleEightDisciplinesFour> saleEightDisciplinesFourList,List<SaleEightDisciplinesFive> saleEightDisciplinesFiveList,List<SaleEightDisciplinesSix> saleEightDisciplinesSixList,List<SaleEightDisciplinesSeven> saleEightDisciplinesSevenList,List<SaleEightDisciplinesEight> saleEightDisciplinesEightList) {
        // Only the header row is inserted; none of the child lists passed in are written by this
        // method.
        saleEightDisciplinesZeroMapper.insert(saleEightDisciplinesZero);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(SaleEightDisciplinesZero saleEightDisciplinesZero,List<SaleEightDisciplinesTeam> saleEightDisciplinesTeamList,SaleEightDisciplinesTwo saleEightDisciplinesTwo,List<SaleEightDisciplinesThree> saleEightDisciplinesThreeList,SaleEightDisciplinesFour saleEightDisciplinesFour,List<SaleEightDisciplinesFive> saleEightDisciplinesFiveList,List<SaleEightDisciplinesSix> saleEightDisciplinesSixList,SaleEightDisciplinesSeven saleEightDisciplinesSeven,SaleEightDisciplinesEight saleEightDisciplinesEight, List<SaleAttachmentDTO> saleAttachmentList) {
        // The header is updated first, then its child rows Team through Seven and its attachments
        // are deleted by header id, and insertData writes the lists again; because this replaces
        // rather than merges, any child row left out of the request no longer exists after the
        // call.
        saleEightDisciplinesZeroMapper.updateById(saleEightDisciplinesZero);

        //1.先删除子表数据
        saleEightDisciplinesTeamMapper.deleteByMainId(saleEightDisciplinesZero.getId());
        saleEightDisciplinesTwoMapper.deleteByMainId(saleEightDisciplinesZero.getId());
        saleEightDisciplinesThreeMapper.deleteByMainId(saleEightDisciplinesZero.getId());
        saleEightDisciplinesFourMapper.deleteByMainId(saleEightDisciplinesZero.getId());
        saleEightDisciplinesFiveMapper.deleteByMainId(saleEightDisciplinesZero.getId());
        saleEightDisciplinesSixMapper.deleteByMainId(saleEightDisciplinesZero.getId());
        saleEightDisciplinesSevenMapper.deleteByMainId(saleEightDisciplinesZero.getId());

        //附件
        baseRpcService.deleteSaleAttachmentByMainId(saleEightDisciplinesZero.getId());
        //2.子表数据重新插入
        insertData(saleEightDisciplinesZero, saleEightDisciplinesTeamList, saleEightDisciplinesTwo, saleEightDisciplinesThreeList, saleEightDisciplinesFour, saleEightDisciplinesFiveList, saleEightDisciplinesSixList, saleEightDisciplinesSeven, saleAttachmentList);
    }

    /**
     * Fills in the link fields on each child record from the saved header and writes it: every
     * record gets the header id as head id, the system fields from SysUtil.setSysParam, and the
     * header's 8D number; list records also get a line number. A null list fails with
     * NullPointerException at its loop, while an empty list writes nothing.
     */
    private void insertData(SaleEightDisciplinesZero saleEightDisciplinesZero, List<SaleEightDisciplinesTeam> saleEightDisciplinesTeamList, SaleEightDisciplinesTwo saleEightDisciplinesTwo, List<SaleEightDisciplinesThree> saleEightDisciplinesThreeList, SaleEightDisciplinesFour saleEightDisciplinesFour, List<SaleEightDisciplinesFive> saleEightDisciplinesFiveList, List<SaleEightDisciplinesSix> saleEightDisciplinesSixList, SaleEightDisciplinesSeven saleEightDisciplinesSeven, List<SaleAttachmentDTO> saleAttachmentList) {
        // Line numbers are strings starting at "1"; a team list of three gets "1", "2" and "3" in
        // list order, whatever numbers the records carried before.
        int k = 1;
        for(SaleEightDisciplinesTeam entity:saleEightDisciplinesTeamList){
            //外键设置
            entity.setHeadId(saleEightDisciplinesZero.getId());
            SysUtil.setSysParam(entity, saleEightDisciplinesZero);
            entity.setEightDisciplinesNumber(saleEightDisciplinesZero.getEightDisciplinesNumber());
            entity.setItemNumber("" + k++);
        }
        // The batch save runs only when there is at least one record.
        if(!saleEightDisciplinesTeamList.isEmpty()) {
            saleEightDisciplinesTeamService.saveBatch(saleEightDisciplinesTeamList);
        }
        // Two is a single optional record; when it is null, no row is prepared and no insert is
        // made.
        if(saleEightDisciplinesTwo!=null){
            //外键设置
            saleEightDisciplinesTwo.setHeadId(saleEightDisciplinesZero.getId());
            SysUtil.setSysParam(saleEightDisciplinesTwo, saleEightDisciplinesZero);
            saleEightDisciplinesTwo.setEightDisciplinesNumber(saleEightDisciplinesZero.getEightDisciplinesNumber());
        }
        if(saleEightDisciplinesTwo!=null) {
            saleEightDisciplinesTwoMapper.insert(saleEightDisciplinesTwo);
        }
        
        // Each list keeps its own counter, so the numbering of Three starts again at "1" and does
        // not continue from Team.
        int j = 1;
        for(SaleEightDisciplinesThree entity:saleEightDisciplinesThreeList){
            //外键设置
            entity.setHeadId(saleEightDisciplinesZero.getId());
            SysUtil.setSysParam(entity, saleEightDisciplinesZero);
            entity.setEightDisciplinesNumber(saleEightDisciplinesZero.getEightDisciplinesNumber());
            entity.setItemNumber("" + j++);
        }
        if(!saleEightDisciplinesThreeList.isEmpty()) {
            saleEightDisciplinesThreeService.saveBatch(saleEightDisciplinesThreeList);
        }
        // Four is a single optional record and is inserted only when present.
        if(saleEightDisciplinesFour!=null){
            //外键设置
            saleEightDisciplinesFour.setHeadId(saleEightDisciplinesZero.getId());
            SysUtil.setSysParam(saleEightDisciplinesFour, saleEightDisciplinesZero);
            saleEightDisciplinesFour.setEightDisciplinesNumber(saleEightDisciplinesZero.getEightDisciplinesNumber());
        }
        if(saleEightDisciplinesFour!=null) {
            saleEightDisciplinesFourMapper.insert(saleEightDisciplinesFour);
        }
        
        // The numbering of Five also starts at "1".
        int l = 1;
        for(SaleEightDisciplinesFive entity:saleEightDisciplinesFiveList){
            //外键设置
            entity.setHeadId(saleEightDisciplinesZero.getId());
            SysUtil.setSysParam(entity, saleEightDisciplinesZero);
            entity.setEightDisciplinesNumber(saleEightDisciplinesZero.getEightDisciplinesNumber());
            entity.setItemNumber("" + l++);
        }
        if(!saleEightDisciplinesFiveList.isEmpty()) {
            saleEightDisciplinesFiveService.saveBatch(saleEightDisciplinesFiveList);
        }
        
        // The numbering of Six also starts at "1".
        int n = 1;
        for(SaleEightDisciplinesSix entity:saleEightDisciplinesSixList){
            //外键设置
            entity.setHeadId(saleEightDisciplinesZero.getId());
            SysUtil.setSysParam(entity, saleEightDisciplinesZero);
            entity.setEightDisciplinesNumber(saleEightDisciplinesZero.getEightDisciplinesNumber());
            entity.setItemNumber("" + n++);
        }
        if(!saleEightDisciplinesSixList.isEmpty()) {
            saleEightDisciplinesSixService.saveBatch(saleEightDisciplinesSixList);
        }
        // Seven is a single optional record and is inserted only when present.
        if(saleEightDisciplinesSeven!=null){
            //外键设置
            saleEightDisciplinesSeven.setHeadId(saleEightDisciplinesZero.getId());
            SysUtil.setSysParam(saleEightDisciplinesSeven, saleEightDisciplinesZero);
            saleEightDisciplinesSeven.setEightDisciplinesNumber(saleEightDisciplinesZero.getEightDisciplinesNumber());
        }
        if(saleEightDisciplinesSeven!=null) {
            saleEightDisciplinesSevenMapper.insert(saleEightDisciplinesSeven);
        }

        //附件
        if (CollectionUtil.isNotEmpty(saleAttachmentList)){
            // Each attachment is marked with DEL_FLAG_0 before the batch insert, so rows re-sent
            // after the delete in updateMain are stored as not deleted; a null or empty list skips
            // the insert.
            for (SaleAttachmentDTO saleAttachment : saleAttachmentList){
                saleAttachment.setDeleted(CommonConstant.DEL_FLAG_0);
            }
            baseRpcService.insertSaleAttachmentBatchSomeColumn(saleAttachmentList);
        }

    }
    
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        // Child rows Team through Eight are removed by header id before the header row is deleted
        // by its own id.
        saleEightDisciplinesTeamMapper.deleteByMainId(id);
        saleEightDisciplinesTwoMapper.deleteByMainId(id);
        saleEightDisciplinesThreeMapper.deleteByMainId(id);
        saleEightDisciplinesFourMapper.deleteByMainId(id);
        saleEightDisciplinesFiveMapper.deleteByMainId(id);
        saleEightDisciplinesSixMapper.deleteByMainId(id);
        saleEightDisciplinesSevenMapper.deleteByMainId(id);
        saleEightDisciplinesEightMapper.deleteByMainId(id);
        saleEightDisciplinesZeroMapper.deleteById(id);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // The same delete sequence runs once for each id in the list order; an empty list deletes
        // nothing.
        for(Serializable id:idList) {
            saleEightDisciplinesTeamMapper.deleteByMainId(id.toString());
            saleEightDisciplinesTwoMapper.deleteByMainId(id.toString());
            saleEightDisciplinesThreeMapper.deleteByMainId(id.toString());
            saleEightDisciplinesFourMapper.deleteByMainId(id.toString());
            saleEightDisciplinesFiveMapper.deleteByMainId(id.toString());
            saleEightDisciplinesSixMapper.deleteByMainId(id.toString());
            saleEightDisciplinesSevenMapper.deleteByMainId(id.toString());
            saleEightDisciplinesEightMapper.deleteByMainId(id.toString());
            saleEightDisciplinesZeroMapper.deleteById(id);
        }
    }

    @Override
    public Integer insert(SaleEightDisciplinesZero saleEightDisciplinesZero) {
        // Returns whatever count the mapper's insert reports for the header row.
        return saleEightDisciplinesZeroMapper.insert(saleEightDisciplinesZero);
    }

    //8d发起
    @Override
    public void publish(SaleEightDisciplinesZeroVO saleEightDisciplinesZeroVO){
        // The header is reloaded by id so the status used to choose the step is the stored one,
        // not whatever the VO carries; a missing row fails the assertion with
        // IllegalArgumentException.
        SaleEightDisciplinesZero saleEightDisciplinesZero = saleEightDisciplinesZeroMapper.selectById(saleEightDisciplinesZeroVO.getId());
        Assert.notNull(saleEightDisciplinesZero, I18nUtil.translate("i18n_alert_HemhxurtFW_1f2b4ae7", "系统查询不到该单据!"));
        String currentEightDisciplinesStatus = saleEightDisciplinesZero.getEightDisciplinesStatus();
        // Status D9 marks the report as closed, so publishing stops here with an error.
        if(EightReportStatusEnum.D9.getValue().equals(currentEightDisciplinesStatus)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APtFIOypWxORcrtk_db27c478", "当前单据已经结案,不能执行该操作"));
        }
        //查询当前主表对应的流转人员信息
        List<SaleEightDisciplinesTeam> saleEightDisciplinesTeamList = saleEightDisciplinesTeamMapper.selectByMainId(saleEightDisciplinesZeroVO.getId());
        //将当前的team信息转用map包装
        Map<String,Object> eightDisciplinesTeamMap = saleEightDisciplinesTeamList.stream().collect(Collectors.toMap(SaleEightDisciplinesTeam::getReportFlowStep,Function.identity()));
        //设定上下文
        eightReportStateContext.setPurchaseEightDisciplinesZeroVO(saleEightDisciplinesZeroVO);
        // The team map is keyed by report flow step, and Collectors.toMap throws
        // IllegalStateException if two team rows share a step. The state bean is then found by
        // name from the stored status, e.g. status D2 selects the bean "eightReportD2StepState".
        eightReportStateContext.setEightDisciplinesTeamMap(eightDisciplinesTeamMap);
        //context去执行Bean
        eightReportStateContext.Handle((AbstractEightReportState) SpringContextUtils.getBean("eightReport"+currentEightDisciplinesStatus+"StepState"));
    }


    @Override
    public void reject(SaleEightDisciplinesZero saleEightDisciplinesZero,SaleEightDisciplinesZero viewSaleEightDisciplinesZero){
        // reject checks that the logged-in user runs the current step, checks that the target step
        // named in the view's fbk1 is not later than the current one, and then writes the new
        // status and reject reason.
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        //查询当前主表对应的流转人员信息
        List<SaleEightDisciplinesTeam> saleEightDisciplinesTeamList = saleEightDisciplinesTeamMapper.selectByMainId(saleEightDisciplinesZero.getId());
        //将当前的team信息转用map包装
        Map<String,SaleEightDisciplinesTeam> eightDisciplinesTeamMap = saleEightDisciplinesTeamList.stream().collect(Collectors.toMap(SaleEightDisciplinesTeam::getReportFlowStep,Function.identity()));
        //校验当前登录人为当前节点执行人
        SaleEightDisciplinesTeam saleEightDisciplinesTeam = eightDisciplinesTeamMap.get(saleEightDisciplinesZero.getEightDisciplinesStatus());
        // If no team row matches the current status, no one is assigned to the step and the reject
        // is refused.
        if(saleEightDisciplinesTeam==null){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APxsjRcLLVWRcrMKmW_e7a2e15b", "当前步骤的执行人为空,执行驳回失败!"));
        }
        // The user's main and sub account are joined into one string and compared with the team
        // row's toElsAccount and subAccount joined the same way.
        if(!(loginUser.getElsAccount()+loginUser.getSubAccount()).equals(saleEightDisciplinesTeam.getToElsAccount()+saleEightDisciplinesTeam.getSubAccount())){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APEHLxKAPxsjRcLWPKxORcrMtkW_8c85a544", "当前登录人不是当前步骤的执行人,暂时不能执行驳回操作!"));
        }
        //更新数据
        SaleEightDisciplinesZero paramsSaleEightDisciplineZero = new SaleEightDisciplinesZero();
        // A fresh entity holding only the id, the target status and the reason is used for the
        // update, not the row that was passed in.
        paramsSaleEightDisciplineZero.setId(saleEightDisciplinesZero.getId());
        // The step number is the single character at index 1 of the status: "D3" gives 3. A status
        // shorter than two characters throws StringIndexOutOfBoundsException, and a non-digit
        // there throws NumberFormatException.
        Integer currentStep = Integer.parseInt(saleEightDisciplinesZero.getEightDisciplinesStatus().substring(1, 2));
        // The target step is read the same way from fbk1; with current "D3", a target of "D1"
        // gives 1 and passes the next check.
        Integer viewStep = Integer.parseInt(viewSaleEightDisciplinesZero.getFbk1().substring(1, 2));
        // A report still at D0 has no earlier step, so it cannot be rejected.
        if(currentStep==0){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APsxtzEGUnIxWWQDDGWAPzExOrM_b501c366", "当前报告单状态处于第一步D0问题提出,当前状态不能驳回"));
        }

        // Only a target later than the current step is refused; with current "D3", target "D5"
        // fails, while "D3" itself is accepted.
        if (viewStep>currentStep) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_ROiFAPyCRPjtC_af49bcd7", "只能选择当前节点之前的几点"));
        }
        paramsSaleEightDisciplineZero.setEightDisciplinesStatus(viewSaleEightDisciplinesZero.getFbk1());
        paramsSaleEightDisciplineZero.setRejectReason(viewSaleEightDisciplinesZero.getRejectReason());
        // The target status is stored as the fbk1 string itself, so the header moves straight to
        // the chosen step.
        saleEightDisciplinesZeroMapper.updateById(paramsSaleEightDisciplineZero);
        //同步更新采购方单据
        if(!saleEightDisciplinesZero.getToElsAccount().equals(saleEightDisciplinesZero.getElsAccount())){
            // When the header's toElsAccount differs from its elsAccount, the purchase header
            // identified by relationId receives the same status and reason, so both sides show the
            // same step.
            PurchaseEightDisciplinesZero purchaseEightDisciplinesZero = new PurchaseEightDisciplinesZero();
            purchaseEightDisciplinesZero.setId(saleEightDisciplinesZero.getRelationId());
            purchaseEightDisciplinesZero.setEightDisciplinesStatus(paramsSaleEightDisciplineZero.getEightDisciplinesStatus());
            purchaseEightDisciplinesZero.setRejectReason(viewSaleEightDisciplinesZero.getRejectReason());
            purchaseEightDisciplinesZeroMapper.updateById(purchaseEightDisciplinesZero);
        }
    }

}

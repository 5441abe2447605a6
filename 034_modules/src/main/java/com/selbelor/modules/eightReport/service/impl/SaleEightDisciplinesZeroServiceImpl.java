/*
 * Keeps a sale-side report header and its child tables in step: a team list, single rows for two,
 * four and seven, lists for three, five and six, plus sale attachments held by a remote base
 * service. Updating the header deletes its children by header id and reinserts them from the
 * caller's objects through insertData, which stamps each child with the header id and report
 * number. Publishing loads the header's status, indexes the team by flow step and hands both to a
 * shared state context that runs the step handler bean named after that status. Rejecting moves
 * the status back to an earlier step and mirrors it onto the linked purchase header when the two
 * accounts differ.
 */
package com.selbelor.modules.eightReport.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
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
 * @Description: 销售报告单主
 */
@Service
public class SaleEightDisciplinesZeroServiceImpl extends BaseServiceImpl<SaleEightDisciplinesZeroMapper, SaleEightDisciplinesZero> implements SaleEightDisciplinesZeroService {

    /**
     * Each child mapper is addressed by the header id through deleteByMainId and selectByMainId,
     * so the header id is the only key the methods below need.
     */
    @Autowired
    private SaleEightDisciplinesZeroMapper saleEightDisciplinesZeroMapper;
    @Autowired
    private SaleEightDisciplinesTeamMapper saleEightDisciplinesTeamMapper;
    @Autowired
    private SaleEightDisciplinesTwoMapper saleEightDisciplinesTwoMapper;
    @Autowired
    private SaleEightDisciplinesThreeMapper saleEightDisciplinesThreeMapper;
    @Autowired
    private SaleEightDisciplinesFourMapper saleEightDisciplinesFourMapper;
    @Autowired
    private SaleEightDisciplinesFiveMapper saleEightDisciplinesFiveMapper;
    @Autowired
    private SaleEightDisciplinesSixMapper saleEightDisciplinesSixMapper;
    @Autowired
    private SaleEightDisciplinesSevenMapper saleEightDisciplinesSevenMapper;
    @Autowired
    private SaleEightDisciplinesEightMapper saleEightDisciplinesEightMapper;
    /**
     * Injected state context that publish fills with the request VO and the team map before asking
     * it to run the chosen step handler.
     */
    @Autowired
    private EightReportStateContext eightReportStateContext;

    /**
     * Used only by reject, to copy the new status and reason onto the purchase header linked
     * through the sale header's relationId.
     */
    @Autowired
    private PurchaseEightDisciplinesZeroMapper purchaseEightDisciplinesZeroMapper;
    /**
     * Remote base service that owns sale attachments; they are deleted and inserted through it,
     * not through a local mapper.
     */
    @Autowired
    private InvokeBaseRpcService baseRpcService;
    /**
     * Inserts only the header row through the mapper; the method is annotated to roll back on
     * RuntimeException.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(SaleEightDisciplinesZero saleEightDisciplinesZero, List<SaleEightDisciplinesTeam> saleEightDisciplinesTeamList, List<SaleEightDisciplinesTwo> saleEightDisciplinesTwoList, List<SaleEightDisciplinesThree> saleEightDisciplinesThreeList, List<SaleEightDisciplinesFour> saleEightDisciplinesFourList, List<SaleEightDisciplinesFive> saleEightDisciplinesFiveList, List<SaleEightDisciplinesSix> saleEightDisciplinesSixList, List<SaleEightDisciplinesSeven> saleEightDisciplinesSevenList, List<SaleEightDisciplinesEight> saleEightDisciplinesEightList) {
        saleEightDisciplinesZeroMapper.insert(saleEightDisciplinesZero);
    }

    /**
     * Replaces the children wholesale instead of diffing them: rows for the header id are deleted,
     * then insertData recreates them from the arguments, so a child missing from the arguments is
     * gone after the call.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(SaleEightDisciplinesZero saleEightDisciplinesZero, List<SaleEightDisciplinesTeam> saleEightDisciplinesTeamList, SaleEightDisciplinesTwo saleEightDisciplinesTwo, List<SaleEightDisciplinesThree> saleEightDisciplinesThreeList, SaleEightDisciplinesFour saleEightDisciplinesFour, List<SaleEightDisciplinesFive> saleEightDisciplinesFiveList, List<SaleEightDisciplinesSix> saleEightDisciplinesSixList, SaleEightDisciplinesSeven saleEightDisciplinesSeven, SaleEightDisciplinesEight saleEightDisciplinesEight, List<SaleAttachmentDTO> saleAttachmentList) {
        // The header is written first so that insertData can copy its id and report number into
        // every reinserted child.
        saleEightDisciplinesZeroMapper.updateById(saleEightDisciplinesZero);
        //1. 先删除子表数据
        saleEightDisciplinesTeamMapper.deleteByMainId(saleEightDisciplinesZero.getId());
        saleEightDisciplinesTwoMapper.deleteByMainId(saleEightDisciplinesZero.getId());
        saleEightDisciplinesThreeMapper.deleteByMainId(saleEightDisciplinesZero.getId());
        saleEightDisciplinesFourMapper.deleteByMainId(saleEightDisciplinesZero.getId());
        saleEightDisciplinesFiveMapper.deleteByMainId(saleEightDisciplinesZero.getId());
        saleEightDisciplinesSixMapper.deleteByMainId(saleEightDisciplinesZero.getId());
        saleEightDisciplinesSevenMapper.deleteByMainId(saleEightDisciplinesZero.getId());
        // Attachments are cleared by the same header id through the remote service, so the
        // reinsert below starts from no attachments for this header.
        baseRpcService.deleteSaleAttachmentByMainId(saleEightDisciplinesZero.getId());

        //2. 子表数据重新插入
        insertData(saleEightDisciplinesZero, saleEightDisciplinesTeamList, saleEightDisciplinesTwo, saleEightDisciplinesThreeList, saleEightDisciplinesFour, saleEightDisciplinesFiveList, saleEightDisciplinesSixList, saleEightDisciplinesSeven, saleAttachmentList);
    }

    /**
     * The list parameters for team, three, five and six must not be null, as the for-each loops
     * would throw; the single rows may be null and are then skipped, and a null or empty
     * attachment list is also skipped.
     */
    private void insertData(SaleEightDisciplinesZero saleEightDisciplinesZero, List<SaleEightDisciplinesTeam> saleEightDisciplinesTeamList, SaleEightDisciplinesTwo saleEightDisciplinesTwo, List<SaleEightDisciplinesThree> saleEightDisciplinesThreeList, SaleEightDisciplinesFour saleEightDisciplinesFour, List<SaleEightDisciplinesFive> saleEightDisciplinesFiveList, List<SaleEightDisciplinesSix> saleEightDisciplinesSixList, SaleEightDisciplinesSeven saleEightDisciplinesSeven, List<SaleAttachmentDTO> saleAttachmentList) {
        // Item numbers are per child list, starting at 1 and restarting for each list.
        int itemNumber = 1;
        for(SaleEightDisciplinesTeam saleEightDisciplinesTeam:saleEightDisciplinesTeamList){
            //外键设置
            saleEightDisciplinesTeam.setHeadId(saleEightDisciplinesZero.getId());
            SysUtil.setSysParam(saleEightDisciplinesTeam, saleEightDisciplinesZero);
            saleEightDisciplinesTeam.setEightDisciplinesNumber(saleEightDisciplinesZero.getEightDisciplinesNumber());
            // Post-increment then string concatenation: with three team members the rows get "1",
            // "2", "3" and the counter ends at 4.
            saleEightDisciplinesTeam.setItemNumber(itemNumber+++"");
        }
        // Guards the batch insert so an empty list issues no statement.
        if(!saleEightDisciplinesTeamList.isEmpty()){
            saleEightDisciplinesTeamMapper.insertBatchSomeColumn(saleEightDisciplinesTeamList);
        }
        if(saleEightDisciplinesTwo!=null){
            //外键设置
            saleEightDisciplinesTwo.setHeadId(saleEightDisciplinesZero.getId());
            SysUtil.setSysParam(saleEightDisciplinesTwo, saleEightDisciplinesZero);
            saleEightDisciplinesTwo.setEightDisciplinesNumber(saleEightDisciplinesZero.getEightDisciplinesNumber());
        }
        // A single row, unlike the list tables, so it gets a plain insert and no item number.
        if(saleEightDisciplinesTwo!=null){
            saleEightDisciplinesTwoMapper.insert(saleEightDisciplinesTwo);
        }
        // Reset so the third-step rows are numbered from 1 again instead of continuing after the
        // team rows.
        itemNumber = 1;
        for(SaleEightDisciplinesThree saleEightDisciplinesThree:saleEightDisciplinesThreeList){
            //外键设置
            saleEightDisciplinesThree.setHeadId(saleEightDisciplinesZero.getId());
            SysUtil.setSysParam(saleEightDisciplinesThree, saleEightDisciplinesZero);
            saleEightDisciplinesThree.setEightDisciplinesNumber(saleEightDisciplinesZero.getEightDisciplinesNumber());
            saleEightDisciplinesThree.setItemNumber(itemNumber+++"");
        }
        if(!saleEightDisciplinesThreeList.isEmpty()){
            saleEightDisciplinesThreeMapper.insertBatchSomeColumn(saleEightDisciplinesThreeList);
        }
        if(saleEightDisciplinesFour!=null){
            //外键设置
            saleEightDisciplinesFour.setHeadId(saleEightDisciplinesZero.getId());
            SysUtil.setSysParam(saleEightDisciplinesFour, saleEightDisciplinesZero);
            saleEightDisciplinesFour.setEightDisciplinesNumber(saleEightDisciplinesZero.getEightDisciplinesNumber());
        }
        if(saleEightDisciplinesFour!=null){
            saleEightDisciplinesFourMapper.insert(saleEightDisciplinesFour);
        }
        itemNumber = 1;
        for(SaleEightDisciplinesFive saleEightDisciplinesFive:saleEightDisciplinesFiveList){
            //外键设置
            saleEightDisciplinesFive.setHeadId(saleEightDisciplinesZero.getId());
            SysUtil.setSysParam(saleEightDisciplinesFive, saleEightDisciplinesZero);
            saleEightDisciplinesFive.setEightDisciplinesNumber(saleEightDisciplinesZero.getEightDisciplinesNumber());
            saleEightDisciplinesFive.setItemNumber(itemNumber+++"");
        }
        if(!saleEightDisciplinesFiveList.isEmpty()){
            saleEightDisciplinesFiveMapper.insertBatchSomeColumn(saleEightDisciplinesFiveList);
        }

        // Same pattern as for five: number from 1, stamp header fields, batch-insert only when the
        // list has rows.
        itemNumber = 1;
        for(SaleEightDisciplinesSix saleEightDisciplinesSix:saleEightDisciplinesSixList){
            //外键设置
            saleEightDisciplinesSix.setHeadId(saleEightDisciplinesZero.getId());
            SysUtil.setSysParam(saleEightDisciplinesSix, saleEightDisciplinesZero);
            saleEightDisciplinesSix.setEightDisciplinesNumber(saleEightDisciplinesZero.getEightDisciplinesNumber());
            saleEightDisciplinesSix.setItemNumber(itemNumber+++"");
        }
        if(!saleEightDisciplinesSixList.isEmpty()){
            saleEightDisciplinesSixMapper.insertBatchSomeColumn(saleEightDisciplinesSixList);
        }
        if(saleEightDisciplinesSeven != null){
            //外键设置
            saleEightDisciplinesSeven.setHeadId(saleEightDisciplinesZero.getId());
            SysUtil.setSysParam(saleEightDisciplinesSeven, saleEightDisciplinesZero);
            saleEightDisciplinesSeven.setEightDisciplinesNumber(saleEightDisciplinesZero.getEightDisciplinesNumber());
        }
        // Seventh-step row is inserted only when the caller supplied one, matching the null check
        // that stamped it.
        if(saleEightDisciplinesSeven != null){
            saleEightDisciplinesSevenMapper.insert(saleEightDisciplinesSeven);
        }

        // CollectionUtil.isNotEmpty accepts null, so callers may omit attachments without error.
        if(CollectionUtil.isNotEmpty(saleAttachmentList)){
            for(SaleAttachmentDTO saleAttachment:saleAttachmentList){
                // Each attachment is saved with the not-deleted flag regardless of what the caller
                // set.
                saleAttachment.setDeleted(CommonConstant.DEL_FLAG_0);
            }
            baseRpcService.insertSaleAttachmentBatchSomeColumn(saleAttachmentList);
        }
    }

    /**
     * Children are removed before the header, all by the header id, under the same rollback
     * annotation as the update.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        saleEightDisciplinesTeamMapper.deleteByMainId(id);
        saleEightDisciplinesTwoMapper.deleteByMainId(id);
        saleEightDisciplinesThreeMapper.deleteByMainId(id);
        saleEightDisciplinesFourMapper.deleteByMainId(id);
        saleEightDisciplinesFiveMapper.deleteByMainId(id);
        saleEightDisciplinesSixMapper.deleteByMainId(id);
        saleEightDisciplinesSevenMapper.deleteByMainId(id);
        saleEightDisciplinesEightMapper.deleteByMainId(id);
        // Header row is deleted last, after every child table keyed to it.
        saleEightDisciplinesZeroMapper.deleteById(id);
    }

    /**
     * An empty id list deletes nothing; each id goes through the same child-then-header order as
     * delMain.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // Ids are iterated as Serializable and turned into strings for the child mappers, while
        // deleteById takes the id as is.
        for(Serializable id:idList){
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

    /**
     * Returns whatever the mapper's insert reports, typically the affected row count.
     */
    @Override
    public Integer insert(SaleEightDisciplinesZero saleEightDisciplinesZero) {
        return saleEightDisciplinesZeroMapper.insert(saleEightDisciplinesZero);
    }

    /**
     * Publishing reads the stored status rather than one from the VO, so the step handler is
     * picked from the database state.
     */
    @Override
    public void publish(SaleEightDisciplinesZeroVO saleEightDisciplinesZeroVO) {
        //判断当前的状态
        SaleEightDisciplinesZero saleEightDisciplinesZero = saleEightDisciplinesZeroMapper.selectById(saleEightDisciplinesZeroVO.getId());
        // Spring's Assert throws IllegalArgumentException with the translated message when no
        // header exists for the id.
        Assert.notNull(saleEightDisciplinesZero, I18nUtil.translate("i18n_alert_HemhxurtFW_1f2b4ae7", "系统查询不到该单据!"));
        String currentEightDisciplinesStatus = saleEightDisciplinesZero.getEightDisciplinesStatus();
        // A header whose status equals the D9 enum value is refused before any handler lookup.
        if(EightReportStatusEnum.D9.getValue().equals(currentEightDisciplinesStatus)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APtFIOypWxORcrtk_db27c478", "当前单据已经结案,不能执行该操作"));
        }
        //收集当前人的执行步骤
        List<SaleEightDisciplinesTeam> saleEightDisciplinesTeamList = saleEightDisciplinesTeamMapper.selectByMainId(saleEightDisciplinesZeroVO.getId());
        // Keys team members by their flow step; Collectors.toMap throws IllegalStateException if
        // two members share a step.
        Map<String, Object> eightDisciplinesTeamMap = saleEightDisciplinesTeamList.stream().collect(Collectors.toMap(SaleEightDisciplinesTeam::getReportFlowStep, Function.identity()));
        //设置步骤执行所需的参数
        eightReportStateContext.setPurchaseEightDisciplinesZeroVO(saleEightDisciplinesZeroVO);
        // The handler bean name is built from the status, so a status of D3 would select the bean
        // "eightReportD3StepState"; the two setters run first so the context holds this request's
        // data when Handle runs.
        eightReportStateContext.setEightDisciplinesTeamMap(eightDisciplinesTeamMap);
        //按当前状态获取对应的步骤处理器并执行
        eightReportStateContext.Handle((AbstractEightReportState) SpringContextUtils.getBean( "eightReport"+currentEightDisciplinesStatus+"StepState"));
    }


    /**
     * Rejection moves the report back to a step chosen on the view object (its fbk1 field) and
     * records the reason given there.
     */
    @Override
    public void reject(SaleEightDisciplinesZero saleEightDisciplinesZero, SaleEightDisciplinesZero viewSaleEightDisciplinesZero) {
        // The login user is compared with the team member assigned to the current step before any
        // change is made.
        LoginUser loginUser = SysUtil.getLoginUser();
        List<SaleEightDisciplinesTeam> saleEightDisciplinesTeamList = saleEightDisciplinesTeamMapper.selectByMainId(saleEightDisciplinesZero.getId());
        // Same step index as in publish; a duplicate flow step in the team makes toMap throw here
        // as well.
        Map<String, SaleEightDisciplinesTeam> eightDisciplinesTeamMap = saleEightDisciplinesTeamList.stream().collect(Collectors.toMap(SaleEightDisciplinesTeam::getReportFlowStep, Function.identity()));
        SaleEightDisciplinesTeam saleEightDisciplinesTeam = eightDisciplinesTeamMap.get(saleEightDisciplinesZero.getEightDisciplinesStatus());
        // No team member for the current status means no one can reject at this step.
        if(saleEightDisciplinesTeam==null){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APxsjRcLLVWRcrMKmW_e7a2e15b", "当前步骤的执行人为空,执行驳回失败!"));
        }
        // Identity is compared as account plus sub-account concatenated, e.g. "A100" + "01"
        // against the member's to-account plus sub-account.
        if(!(loginUser.getElsAccount()+loginUser.getSubAccount()).equals(saleEightDisciplinesTeam.getToElsAccount()+saleEightDisciplinesTeam.getSubAccount())){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APEHLxKAPxsjRcLWPKxORcrMtkW_8c85a544", "当前登录人不是当前步骤的执行人,暂时不能执行驳回操作!"));
        }
        // A fresh entity holding only id, status and reject reason is used for the update, rather
        // than the loaded header.
        SaleEightDisciplinesZero paramsSaleEightDisciplineZero = new SaleEightDisciplinesZero();
        paramsSaleEightDisciplineZero.setId(saleEightDisciplinesZero.getId());
        // Parses the second character of the status as the step number, e.g. "D4" gives 4; a
        // shorter string or a non-digit there throws.
        Integer currentStep = Integer.parseInt(saleEightDisciplinesZero.getEightDisciplinesStatus().substring(1, 2));
        // Target step is read the same way from fbk1, e.g. "D2" gives 2.
        Integer viewStep = Integer.parseInt(viewSaleEightDisciplinesZero.getFbk1().substring(1, 2));
        //根据看板上当前的步骤
        if(currentStep==0){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APsxtzEGUnIxWWQDDGWAPzExOrM_b501c366", "当前报告单状态处于第一步D0问题提出,当前状态不能驳回"));
        }
        // Only steps at or before the current one are allowed: current 4 with target 2 passes,
        // target 5 fails, and target 4 keeps the same step.
        if(viewStep.intValue() > currentStep.intValue()){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_ROiFAPyCRPjtC_af49bcd7", "只能选择当前节点之前的几点"));
        }
        paramsSaleEightDisciplineZero.setEightDisciplinesStatus(viewSaleEightDisciplinesZero.getFbk1());
        paramsSaleEightDisciplineZero.setRejectReason(viewSaleEightDisciplinesZero.getRejectReason());
        // Only the id, status and reject reason set on the fresh entity are written to the sale
        // header.
        saleEightDisciplinesZeroMapper.updateById(paramsSaleEightDisciplineZero);
        //对方账号与本方账号不同时，同步采购方报告单
       if(!saleEightDisciplinesZero.getToElsAccount().equals(saleEightDisciplinesZero.getElsAccount())){
           //更新采购方报告单的状态
           PurchaseEightDisciplinesZero purchaseEightDisciplinesZero = new PurchaseEightDisciplinesZero();
           // The purchase header is found through relationId, not the sale id, and gets the same
           // status and reason as the sale header.
           purchaseEightDisciplinesZero.setId(saleEightDisciplinesZero.getRelationId());
           purchaseEightDisciplinesZero.setEightDisciplinesStatus(paramsSaleEightDisciplineZero.getEightDisciplinesStatus());
           purchaseEightDisciplinesZero.setRejectReason(viewSaleEightDisciplinesZero.getRejectReason());
           purchaseEightDisciplinesZeroMapper.updateById(purchaseEightDisciplinesZero);
       }
    }
}

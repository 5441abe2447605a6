/*
 * Confirms a received payment against one collection plan of a sales contract, and also offers the
 * plain lookup and delete by contract id. collectionConfirm reads the stored plan and rejects a
 * payment that would push the collected total above the plan's tax-included amount. It then writes
 * a new contract collection record and updates the plan's collected and uncollected amounts,
 * dates, department and status. Finally it pushes the merged dates and new total to the project
 * service. All of this runs in one transaction, so a RuntimeException from any step rolls back the
 * earlier writes.
 */
package com.selbelor.modules.contract.service.impl;

import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.contract.entity.BpContractCollection;
import com.selbelor.modules.contract.entity.SalesContractCollectionPlan;
import com.selbelor.modules.contract.mapper.SalesContractCollectionPlanMapper;
import com.selbelor.modules.contract.service.BpContractCollectionService;
import com.selbelor.modules.contract.service.SalesContractCollectionPlanService;
import com.selbelor.modules.project.service.ProjectBaseInfoApiService;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SalesContractCollectionPlanServiceImpl extends BaseServiceImpl<SalesContractCollectionPlanMapper, SalesContractCollectionPlan> implements SalesContractCollectionPlanService {

    @Autowired
    private BpContractCollectionService bpContractCollectionService;

    @Resource
    private ProjectBaseInfoApiService projectBaseInfoApiService;

    @Override
    public List<SalesContractCollectionPlan> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }

    @Override
    public void deleteByMainId(String mainId) {
        baseMapper.deleteByMainId(mainId);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void collectionConfirm(SalesContractCollectionPlan salesContractCollectionPlan) {
        // The argument supplies only the id and the confirmation inputs (collectionFee,
        // collectionTime, collectionDept, collectionDepartmentId); amounts and contract fields
        // come from the stored row.
        SalesContractCollectionPlan collectionPlan = this.getById(salesContractCollectionPlan.getId());
        // 已收款+确认款
        BigDecimal collectionAmount = (collectionPlan.getCollectionAmount() == null ? BigDecimal.ZERO : collectionPlan.getCollectionAmount()).add(salesContractCollectionPlan.getCollectionFee());
        // A null stored total counts as zero. Example: planned 1000, already collected 600,
        // confirming 300 gives 900 and passes; confirming 500 gives 1100 and is rejected before
        // anything is written.
        if(collectionAmount.compareTo(collectionPlan.getTaxIncludedAmount()) > 0){
            // 已收款+确认款 大于 计划收款金额,无法确认收款
            throw new ELSBootException("确认收款金额不得大于计划收款金额");
        }
        // 新增合同收款记录
        BpContractCollection bpContractCollection = new BpContractCollection();
        // The record points at the plan through headId and at the contract through contractId,
        // because the plan's own headId is the contract id.
        bpContractCollection.setHeadId(collectionPlan.getId());
        bpContractCollection.setContractId(collectionPlan.getHeadId());
        bpContractCollection.setContractNumber(collectionPlan.getContractNumber());
        bpContractCollection.setContractName(collectionPlan.getContractName());
        bpContractCollection.setCollectionAmount(salesContractCollectionPlan.getCollectionFee());
        bpContractCollection.setCollectionDepartment(salesContractCollectionPlan.getCollectionDept());
        bpContractCollection.setCollectionDepartmentId(salesContractCollectionPlan.getCollectionDepartmentId());
        bpContractCollection.setCollectionDate(salesContractCollectionPlan.getCollectionTime());
        bpContractCollection.setStage(collectionPlan.getStage());
        bpContractCollection.setDeleted(CommonConstant.DEL_FLAG_0);
        bpContractCollection.setPaymentType(collectionPlan.getPaymentType());
        // The logged-in user returned by SysUtil is recorded as the confirming person.
        LoginUser loginUser = SysUtil.getLoginUser();
        bpContractCollection.setConfirmCollectionPerson(loginUser.getRealname());
        bpContractCollection.setConfirmCollectionPersonId(loginUser.getId());
        bpContractCollection.setToElsAccount(collectionPlan.getToElsAccount());

        // 更新合同收款计划表
        String[] collectionTimes = StringUtils.isNotBlank(collectionPlan.getCollectionDate()) ? collectionPlan.getCollectionDate().split(",") : new String[]{salesContractCollectionPlan.getCollectionTime()};
        // Merges the new date into the comma-separated list already stored on the plan, or starts
        // from the new date alone when none is stored; the HashSet drops duplicates, so two
        // confirmations with the same date keep one entry.
        List<String> times = Arrays.asList(collectionTimes);
        HashSet<String> set = new HashSet<>(times);
        set.add(salesContractCollectionPlan.getCollectionTime());
        String time = "";
        // Joins the dates in the set's iteration order rather than input order, each followed by a
        // comma, so dates A and B become "A,B," or "B,A,"; split(",") on the next confirmation
        // ignores that trailing comma.
        for (String string : set) {
            time += string + ",";
        }
        collectionPlan.setCollectionDate(time);
        collectionPlan.setCollectionDepartmentId(salesContractCollectionPlan.getCollectionDepartmentId());
        collectionPlan.setCollectionDepartment(salesContractCollectionPlan.getCollectionDept());
        collectionPlan.setCollectionAmount(collectionAmount);
        // Uncollected is recomputed from the planned amount; in the example above it is 1000 − 900
        // = 100.
        collectionPlan.setUncollectedAmount(collectionPlan.getTaxIncludedAmount().subtract(collectionAmount));
        // Status "2" marks a plan whose collected total equals the planned amount and "1" one
        // still short of it; the example above gets "1".
        if(collectionPlan.getTaxIncludedAmount().compareTo(collectionPlan.getCollectionAmount()) == 0){
            collectionPlan.setCollectionStatus("2");
        }else if(collectionPlan.getTaxIncludedAmount().compareTo(collectionPlan.getCollectionAmount())   > 0){
            collectionPlan.setCollectionStatus("1");
        }else {
            collectionPlan.setCollectionStatus("0");
        }
        // The plan is updated before the collection record is saved, and the project service then
        // receives the merged date string and new collected total for this plan and its contract.
        this.updateById(collectionPlan);
        bpContractCollectionService.save(bpContractCollection);

        //同步修改项目实施回款记录关联付款节点
        projectBaseInfoApiService.updateCollectionInfo(collectionPlan.getElsAccount(),collectionPlan.getHeadId(),collectionPlan.getId(),
                collectionPlan.getCollectionDate(),collectionPlan.getCollectionAmount());
    }
}

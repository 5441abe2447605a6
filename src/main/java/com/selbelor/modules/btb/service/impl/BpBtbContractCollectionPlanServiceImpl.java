package com.selbelor.modules.btb.service.impl;

import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.btb.entity.BpBtbContractCollectionPlan;
import com.selbelor.modules.btb.mapper.BpBtbContractCollectionPlanMapper;
import com.selbelor.modules.btb.service.BpBtbContractCollectionPlanService;
import com.selbelor.modules.contract.entity.BpContractCollection;
import com.selbelor.modules.contract.service.BpContractCollectionService;

import java.math.BigDecimal;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description: B2B合同收款计划
 */
@Service
public class BpBtbContractCollectionPlanServiceImpl extends BaseServiceImpl<BpBtbContractCollectionPlanMapper, BpBtbContractCollectionPlan> implements BpBtbContractCollectionPlanService {

    @Resource
    private BpContractCollectionService bpContractCollectionService;

    @Override
    public List<BpBtbContractCollectionPlan> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }

    @Override
    public void deleteByMainId(String mainId) {
        baseMapper.deleteByMainId(mainId);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void collectionConfirm(BpBtbContractCollectionPlan request) {
        BpBtbContractCollectionPlan plan = this.getById(request.getId());
        // A plan with no collected amount yet counts as zero. For example, 300 already collected
        // plus a fee of 200 gives 500.
        BigDecimal collectionAmount = (plan.getCollectionAmount() == null ? BigDecimal.ZERO : plan.getCollectionAmount()).add(request.getCollectionFee());
        // Equal to the planned tax-included amount is allowed; only going over it is rejected.
        if (collectionAmount.compareTo(plan.getTaxIncludedAmount()) > 0) {
            throw new ELSBootException("确认收款金额不得大于计划收款金额");
        }
        BpContractCollection collection = new BpContractCollection();
        // The record's headId is the plan's id, and its contractId is the plan's own headId.
        collection.setHeadId(plan.getId());
        collection.setContractId(plan.getHeadId());
        collection.setContractNumber(plan.getContractNumber());
        collection.setContractName(plan.getContractName());
        collection.setCollectionAmount(request.getCollectionFee());
        collection.setCollectionDepartment(request.getCollectionDept());
        collection.setCollectionDepartmentId(request.getCollectionDepartmentId());
        collection.setCollectionDate(request.getCollectionTime());
        collection.setStage(plan.getStage());
        collection.setDeleted(CommonConstant.DEL_FLAG_0);
        collection.setPaymentType(plan.getPaymentType());
        LoginUser loginUser = SysUtil.getLoginUser();
        collection.setConfirmCollectionPerson(loginUser.getRealname());
        collection.setConfirmCollectionPersonId(loginUser.getId());
        collection.setToElsAccount(plan.getToElsAccount());

        // LinkedHashSet keeps the earlier dates in their order and drops a repeat. "a,b" plus "b"
        // stays "a,b", and "a,b" plus "c" becomes "a,b,c".
        Set<String> times = new LinkedHashSet<>();
        if (StringUtils.isNotBlank(plan.getCollectionDate())) {
            for (String time : plan.getCollectionDate().split(",")) {
                times.add(time);
            }
        }
        times.add(request.getCollectionTime());
        plan.setCollectionDate(String.join(",", times));
        plan.setCollectionDepartmentId(request.getCollectionDepartmentId());
        plan.setCollectionDepartment(request.getCollectionDept());
        plan.setCollectionAmount(collectionAmount);
        plan.setUncollectedAmount(plan.getTaxIncludedAmount().subtract(collectionAmount));
        // "2" once the full amount is collected (uncollected is 0), otherwise "1". With a plan of
        // 500, collecting 300 gives "1" and 200 still to collect.
        plan.setCollectionStatus(plan.getTaxIncludedAmount().compareTo(collectionAmount) == 0 ? "2" : "1");
        this.updateById(plan);
        bpContractCollectionService.save(collection);
    }
}

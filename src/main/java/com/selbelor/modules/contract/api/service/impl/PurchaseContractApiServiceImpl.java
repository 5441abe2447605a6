/*
 * Answers purchase-contract questions for other modules by querying contract heads through the
 * mapper, always filtered on fbk3. Two methods sum TotalTaxAmount over heads whose audit status is
 * "2", one returns all matching ids, and one maps approved heads to DTOs. The outsourcing lookup
 * reuses that DTO list and filters it in memory.
 */
package com.selbelor.modules.contract.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.modules.contract.dto.PurchaseContractDto;
import com.selbelor.modules.contract.entity.PurchaseContractHead;
import com.selbelor.modules.contract.mapper.PurchaseContractHeadMapper;
import com.selbelor.modules.contract.service.PurchaseContractHeadApiService;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseContractApiServiceImpl implements PurchaseContractHeadApiService {

    @Autowired
    private PurchaseContractHeadMapper purchaseContractHeadMapper;
    @Override
    /**
     * 根据fbk3关联的id汇总已审批（审核状态为2）采购合同的含税总额
     */
    public BigDecimal selectPCTotalTaxAmountById(String id) {
        QueryWrapper<PurchaseContractHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("fbk3",id);
        List<PurchaseContractHead> list = purchaseContractHeadMapper.selectList(queryWrapper);
        BigDecimal bigDecimal =null;
        BigDecimal bigDecimal2 = new BigDecimal("0");
        // The status filter runs in memory, after every fbk3 match has been loaded. For example,
        // heads with statuses 2, 1 and 2 and amounts 10, 5 and 7 sum to 17. With no match the
        // result is zero, not null.
        for (PurchaseContractHead purchaseContractHead: list) {
            if (purchaseContractHead.getAuditStatus().equals("2")){
                bigDecimal = purchaseContractHead.getTotalTaxAmount();
                bigDecimal2 = bigDecimal2.add(bigDecimal);
            }
        }

        return bigDecimal2;
    }
    //查询id集合
    @Override
    public List<String> selectContractIdById(String id) {
        QueryWrapper<PurchaseContractHead> queryWrapper = new QueryWrapper<>();
        // The ids come back for every head linked by fbk3, whatever its audit status.
        queryWrapper.eq("fbk3",id);
        List<PurchaseContractHead> list = purchaseContractHeadMapper.selectList(queryWrapper);
        List<String> collect = list.stream().map(BaseEntity::getId).collect(Collectors.toList());
        return collect;
    }

    @Override
    /**
     * 汇总fbk3关联的、合同名称含“宿舍/续租/租赁/租房”且已审批（审核状态为2）的采购合同含税总额
     * @param id
     * @return
     */
    public BigDecimal selectPCHTenancyRentTotal(String id) {
        QueryWrapper<PurchaseContractHead> queryWrapper = new QueryWrapper<>();
        // and() puts the four name matches in parentheses, so fbk3 = id applies to each
        // alternative. Each like is a substring match on the contract name.
        queryWrapper.eq("fbk3",id).and(x ->
                x.lambda()
                        .like(PurchaseContractHead::getContractName,"宿舍")
                        .or(a -> a.like(PurchaseContractHead::getContractName,"续租"))
                        .or(b -> b.like(PurchaseContractHead::getContractName,"租赁"))
                        .or(c -> c.like(PurchaseContractHead::getContractName,"租房")));

        List<PurchaseContractHead> list = purchaseContractHeadMapper.selectList(queryWrapper);
        BigDecimal bigDecimal =null;
        BigDecimal bigDecimal2 = BigDecimal.ZERO;
        // The same in-memory summation as above applies, here only to the tenancy-named heads.
        for (PurchaseContractHead purchaseContractHead: list) {
            if (purchaseContractHead.getAuditStatus().equals("2")){
                bigDecimal = purchaseContractHead.getTotalTaxAmount();
                bigDecimal2 = bigDecimal2.add(bigDecimal);
            }
        }

        return bigDecimal2;
    }

    /**
     * 项目（fbk3 关联）已审批（审核状态为2）的采购合同
     */
    @Override
    public List<PurchaseContractDto> selectByProjectId(String projectId) {
        QueryWrapper<PurchaseContractHead> queryWrapper = new QueryWrapper<>();
        // Unlike the summing methods, this one filters the audit status in SQL through the
        // audit_status column.
        queryWrapper.eq("fbk3", projectId).eq("audit_status", "2");
        return purchaseContractHeadMapper.selectList(queryWrapper).stream().map(head -> {
            PurchaseContractDto dto = new PurchaseContractDto();
            // Properties are copied by matching name and type. Head properties that the DTO lacks
            // are dropped.
            BeanUtils.copyProperties(head, dto);
            return dto;
        }).collect(Collectors.toList());
    }

    /**
     * 项目已审批的采购合同中合同名称含“外包”的外包合同
     */
    @Override
    public List<PurchaseContractDto> selectProjectOutsourcingContractByProjectId(String projectId) {
        // Names that are null are skipped. contains is an exact, case-sensitive substring test on
        // the approved list.
        return selectByProjectId(projectId).stream()
                .filter(dto -> dto.getContractName() != null && dto.getContractName().contains("外包"))
                .collect(Collectors.toList());
    }
}

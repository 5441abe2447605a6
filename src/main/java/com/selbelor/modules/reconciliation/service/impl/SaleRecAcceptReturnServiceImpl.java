/*
 * Reads and deletes the receive and return lines of a sale reconciliation, and checks that a
 * reconciliation being saved does not reuse voucher lines already reconciled elsewhere.
 * checkAcceptReturn queries stored rows by the request's voucher numbers and narrows them to exact
 * voucher-and-line matches with getIntersection. It then drops rows that belong to the current
 * reconciliation and throws ELSBootException naming the first conflicting request line.
 */
package com.selbelor.modules.reconciliation.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.reconciliation.entity.SaleRecAcceptReturn;
import com.selbelor.modules.reconciliation.mapper.SaleRecAcceptReturnMapper;
import com.selbelor.modules.reconciliation.service.SaleRecAcceptReturnService;
import com.selbelor.modules.reconciliation.vo.SaleReconciliationVO;

import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 对账明细-收退货表
 */
@Service
public class SaleRecAcceptReturnServiceImpl extends ServiceImpl<SaleRecAcceptReturnMapper, SaleRecAcceptReturn> implements SaleRecAcceptReturnService {

    @Autowired
    private SaleRecAcceptReturnMapper saleRecAcceptReturnMapper;

    @Override
    public List<SaleRecAcceptReturn> selectByMainId(String mainId) {
        return saleRecAcceptReturnMapper.selectByMainId(mainId);
    }

    @Override
    public void deleteByMainId(String mainId) {
        saleRecAcceptReturnMapper.deleteByMainId(mainId);
    }

    /**
     * 校验收退货明细
     *
     * @param saleReconciliationVO
     */
    @Override
    public void checkAcceptReturn(SaleReconciliationVO saleReconciliationVO) {
        List<SaleRecAcceptReturn> recAcceptReturnList = saleReconciliationVO.getRecAcceptReturnList();
        if (CollectionUtil.isEmpty(recAcceptReturnList)) {
            return;
        }
        // 查询 数据库中是否存在相同单据、单据行
        Set<String> voucherNumbers = recAcceptReturnList.stream().map(SaleRecAcceptReturn::getVoucherNumber).collect(Collectors.toSet());
        // The query uses voucher numbers alone, so it can return lines the request does not
        // contain; the key match below narrows them.
        List<SaleRecAcceptReturn> items = saleRecAcceptReturnMapper.checkHasReconciliation(voucherNumbers);
        if (CollectionUtil.isEmpty(items)) {
            return;
        }
        List<SaleRecAcceptReturn> resultList = getIntersection(recAcceptReturnList, items);
        if (CollectionUtil.isEmpty(resultList)) {
            return;
        }
        // 校验重复才返回异常
        String reconciliationNumber = saleReconciliationVO.getReconciliationNumber();
        // A stored row whose reconciliation number contains the current number as a substring
        // counts as part of this reconciliation and is not a conflict.
        resultList = resultList.stream().filter(item -> !item.getReconciliationNumber().contains(reconciliationNumber)).collect(Collectors.toList());
        if (CollectionUtil.isEmpty(resultList)) {
            return;
        }
        // With the arguments swapped, the conflicting stored rows are mapped back to the request
        // rows with the same key, so the error reports the request's own item number.
        List<SaleRecAcceptReturn> sourceList = getIntersection(resultList, recAcceptReturnList);
        Optional<SaleRecAcceptReturn> optional = sourceList.stream().findFirst();
        if (optional.isPresent()) {
            SaleRecAcceptReturn saleRecAcceptReturn = optional.get();
            String message = I18nUtil.translate("i18n_alert_lYSRHTy0IhxIeVQG_4282aeb7", "收退货明细 序号${0} 已发布对账，请删除", new String[]{saleRecAcceptReturn.getItemNumber()});
            throw new ELSBootException(message);
        }

    }

    @Override
    public void deleteByRelationIds(Set<String> ids) {
        baseMapper.deleteByRelationIds(ids);
    }

    /**
     * 获取重复数据
     *
     * @param targetList
     * @param sourceList
     * @return
     */
    private List<SaleRecAcceptReturn> getIntersection(List<SaleRecAcceptReturn> targetList,
                                                     List<SaleRecAcceptReturn> sourceList) {
        return sourceList.stream().filter(item -> targetList.stream().map(e -> e.getVoucherNumber() + "&" + e.getVoucherItemNumber())
                .collect(Collectors.toList()).contains(item.getVoucherNumber() + "&" + item.getVoucherItemNumber())).collect(Collectors.toList());
    }
}

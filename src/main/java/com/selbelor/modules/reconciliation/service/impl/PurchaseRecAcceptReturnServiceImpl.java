/*
 * Handles the receipt and return lines of a purchase reconciliation. Lookups and deletion by head
 * id go straight to the mapper. checkAcceptReturn narrows the candidates in steps: first by
 * voucher number in the database, then in memory by voucher and item number pair, then by dropping
 * rows of the current reconciliation. It returns quietly once nothing is left, and otherwise
 * throws an ELSBootException naming the item number of an incoming line.
 */
package com.selbelor.modules.reconciliation.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.reconciliation.entity.PurchaseRecAcceptReturn;
import com.selbelor.modules.reconciliation.mapper.PurchaseRecAcceptReturnMapper;
import com.selbelor.modules.reconciliation.service.PurchaseRecAcceptReturnService;
import com.selbelor.modules.reconciliation.vo.PurchaseReconciliationVO;

import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 收退货明细表
 */
@Service
public class PurchaseRecAcceptReturnServiceImpl extends ServiceImpl<PurchaseRecAcceptReturnMapper, PurchaseRecAcceptReturn> implements PurchaseRecAcceptReturnService {

	
	@Autowired
    private PurchaseRecAcceptReturnMapper purchaseRecAcceptReturnMapper;

	@Override
    public List<PurchaseRecAcceptReturn> selectByMainId(String mainId) {
        return purchaseRecAcceptReturnMapper.selectByMainId(mainId);
    }

	@Override
	public void deleteByMainId(String mainId) {
		purchaseRecAcceptReturnMapper.deleteByMainId(mainId);
	}

    @Override
    public void checkAcceptReturn(PurchaseReconciliationVO purchaseReconciliationVO) {
	    List<PurchaseRecAcceptReturn> recAcceptReturnList = purchaseReconciliationVO.getRecAcceptReturnList();
	    if(CollectionUtil.isEmpty(recAcceptReturnList) ) {
	        return;
        }

	    // 获取收退货单号
        Set<String> voucherNumbers = recAcceptReturnList.stream().map(PurchaseRecAcceptReturn::getVoucherNumber).collect(Collectors.toSet());
        // 根据收退货单和voucherNumbers查询对账单明细
        List<PurchaseRecAcceptReturn> items = purchaseRecAcceptReturnMapper.checkHasReconciliation(voucherNumbers);
        if(CollectionUtil.isEmpty(items)) {
            return;
        }
        // 获取已在其他对账单的记录id[单据甲&行号1,单据乙&行号2]
        List<PurchaseRecAcceptReturn> resultList = getIntersection(recAcceptReturnList, items);
        if(CollectionUtil.isEmpty(resultList)) {
            return;
        }

        // 获取已在其他对账单的记录id[对账单甲,对账单乙]
        String reconciliationNumber = purchaseReconciliationVO.getReconciliationNumber();
        // 需根据对账单的条件过滤
        resultList = resultList.stream().filter(item -> {
            // Drops rows whose reconciliation number contains the current one, so rows already
            // saved under this reconciliation are not reported. For example, current "R1" and
            // stored "R2" is kept.
            return !item.getReconciliationNumber().contains(reconciliationNumber);
            }).collect(Collectors.toList());
        if(CollectionUtil.isEmpty(resultList)) {
            return;
        }

        // The arguments are swapped compared with the earlier call, so the result holds incoming
        // lines and the message shows the user's own item number.
        List<PurchaseRecAcceptReturn> souList = getIntersection(resultList, recAcceptReturnList);
        Optional<PurchaseRecAcceptReturn> optional = souList.stream().findFirst();
        if( optional.isPresent()) {
            PurchaseRecAcceptReturn purchaseRecAcceptReturn = optional.get();
            throw new ELSBootException(I18nUtil.translate("i18n_alert_lYSRHTy0IhxIeVQG_4282aeb7", "收退货明细 序号${0} 已发布对账，请删除", new String[]{purchaseRecAcceptReturn.getItemNumber()}));
        }
    }

    // 求当前验收明细与收退货库中的交集
    private List<PurchaseRecAcceptReturn> getIntersection(List<PurchaseRecAcceptReturn> targetList, List<PurchaseRecAcceptReturn> souList) {
        // Compares pairs as voucherNumber + "&" + voucherItemNumber, so "V1" and "10" give
        // "V1&10". Returns the matching souList elements in souList order.
        return souList.stream().filter(item ->
                targetList.stream().map(e -> e.getVoucherNumber() + "&" + e.getVoucherItemNumber()).collect(Collectors.toList())
                        .contains(item.getVoucherNumber() + "&" + item.getVoucherItemNumber())
        ).collect(Collectors.toList());
    }
}

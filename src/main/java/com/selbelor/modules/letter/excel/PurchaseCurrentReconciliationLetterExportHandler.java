/*
 * Supplies the rows for the Excel export of purchase reconciliation letters. It narrows the
 * caller's query to the current user's tenant account, loads every matching letter through the
 * letter service, and converts each one into an export DTO.
 */
package com.selbelor.modules.letter.excel;

import cn.hutool.core.convert.Convert;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.letter.entity.PurchaseCurrentReconciliationLetter;
import com.selbelor.modules.letter.service.PurchaseCurrentReconciliationLetterService;
import com.selbelor.modules.letter.vo.PurchaseCurrentReconciliationLetterDTO;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchaseCurrentReconciliationLetterExportHandler")
public class PurchaseCurrentReconciliationLetterExportHandler extends BaseExportService<PurchaseCurrentReconciliationLetter, PurchaseCurrentReconciliationLetterDTO, PurchaseCurrentReconciliationLetter> {
    @Autowired
    private PurchaseCurrentReconciliationLetterService purchaseCurrentReconciliationLetterService;

    /**
     * The tenant condition is added to the caller's own wrapper, so that wrapper keeps the
     * condition after the call. Any conditions already on it are combined with it.
     */
    @Override
    public List<PurchaseCurrentReconciliationLetterDTO> queryExportData(QueryWrapper<PurchaseCurrentReconciliationLetter> queryWrapper, PurchaseCurrentReconciliationLetter param, Map<String, String[]> paramMap) {

        // 添加查询当前登入用户的租户编号
        queryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());

        // list runs the whole query without paging, so every matching letter of the tenant is
        // loaded at once. No match gives an empty list.
        List<PurchaseCurrentReconciliationLetter> pageList = purchaseCurrentReconciliationLetterService.list(queryWrapper);
        // Convert.toList builds one DTO per entity and keeps the query order.
        List<PurchaseCurrentReconciliationLetterDTO> result = Convert.toList(PurchaseCurrentReconciliationLetterDTO.class, pageList);
        return result;
    }
}

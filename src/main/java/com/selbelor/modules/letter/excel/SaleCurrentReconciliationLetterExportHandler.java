/*
 * Supplies the rows for the Excel export of sale reconciliation letters. It restricts the caller's
 * query to the logged-in tenant's account, fetches all matching letters through the sale letter
 * service, and converts each one into an export DTO.
 */
package com.selbelor.modules.letter.excel;

import cn.hutool.core.convert.Convert;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.letter.entity.SaleCurrentReconciliationLetter;
import com.selbelor.modules.letter.service.SaleCurrentReconciliationLetterService;
import com.selbelor.modules.letter.vo.SaleCurrentReconciliationLetterDTO;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("saleCurrentReconciliationLetterExportHandler")
public class SaleCurrentReconciliationLetterExportHandler extends BaseExportService<SaleCurrentReconciliationLetter, SaleCurrentReconciliationLetterDTO, SaleCurrentReconciliationLetter> {
    @Autowired
    private SaleCurrentReconciliationLetterService saleCurrentReconciliationLetterService;

    /**
     * The caller's wrapper is changed in place. The tenant condition joins any filters it already
     * holds.
     */
    @Override
    public List<SaleCurrentReconciliationLetterDTO> queryExportData(QueryWrapper<SaleCurrentReconciliationLetter> queryWrapper, SaleCurrentReconciliationLetter param, Map<String, String[]> paramMap) {

        // 添加查询当前登入用户的租户编号
        queryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());

        // No paging is applied here, so the full result set for the tenant is loaded. An empty
        // match yields an empty list.
        List<SaleCurrentReconciliationLetter> pageList = saleCurrentReconciliationLetterService.list(queryWrapper);
        // Each entity becomes one DTO, in the same order as the query returned them.
        List<SaleCurrentReconciliationLetterDTO> result = Convert.toList(SaleCurrentReconciliationLetterDTO.class, pageList);
        return result;
    }
}

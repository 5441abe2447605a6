package com.selbelor.modules.electronsign.contractlock.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.electronsign.contractlock.entity.ElsClSignContract;
import com.selbelor.modules.electronsign.contractlock.service.ElsClContractService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 契约锁 签署流程的导出
 */
@Service("contractExportServiceImpl")
public class ContractExportServiceImpl extends BaseExportService<ElsClSignContract, ElsClSignContract, ElsClSignContract> {

    @Autowired
    private ElsClContractService elsClContractService;

    /**
     * Returns exactly what the query wrapper selects, and the entity and paramMap arguments are
     * not read. No paging is applied here, so every matching row is loaded for export.
     */
    @Override
    public List<ElsClSignContract> queryExportData(QueryWrapper<ElsClSignContract> queryWrapper, ElsClSignContract elsClSignContract, Map<String, String[]> paramMap) {
        return elsClContractService.list(queryWrapper);
    }
}

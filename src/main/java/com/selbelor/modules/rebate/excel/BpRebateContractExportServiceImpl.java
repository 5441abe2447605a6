/*
 * Serves the rebate contract list export. queryExportData and queryExportDataCount both narrow the
 * caller's QueryWrapper to the current tenant's els account, then read through
 * BpRebateContractService. queryExportData returns the matching rows as BpRebateContractVO, and
 * queryExportDataCount returns only how many there are. getBeanName names the loader bean, which
 * calls back into loadData here, and loadData hands paging to the inherited builderWrapper.
 */
package com.selbelor.modules.rebate.excel;

import cn.hutool.core.convert.Convert;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.rebate.entity.BpRebateContract;
import com.selbelor.modules.rebate.service.BpRebateContractService;
import com.selbelor.modules.rebate.vo.BpRebateContractVO;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 返利合同导出实现类
 */
@Service("bpRebateContractExportServiceImpl")
public class BpRebateContractExportServiceImpl extends BaseExportService<BpRebateContract, BpRebateContractVO, BpRebateContract> implements ExportDataLoaderService {

    @Autowired
    private BpRebateContractService bpRebateContractService;

    /**
     * 查询导出数据
     *
     * @param queryWrapper   查询条件
     * @param param          请求参数
     * @param mapParam       请求参数Map
     * @return 导出数据
     */
    @Override
    public List<BpRebateContractVO> queryExportData(final QueryWrapper<BpRebateContract> queryWrapper,
                                                    final BpRebateContract param,
                                                    final Map<String, String[]> mapParam) {

        // The tenant condition is added to the passed-in wrapper itself, so the caller's wrapper
        // keeps it afterwards. The param and mapParam arguments are not read.
        queryWrapper.lambda().eq(BpRebateContract::getElsAccount,TenantContext.getTenant());
        final List<BpRebateContract> pageList = bpRebateContractService.list(queryWrapper);
        // Hutool's Convert.toList builds a list of VOs from the entity list.
        final List<BpRebateContractVO> result = Convert.toList(BpRebateContractVO.class, pageList);
        return result;
    }

    /**
     * 查询导出数据条数
     *
     * @param queryWrapper   查询条件
     * @param map          请求参数
     * @param mapParam       请求参数Map
     * @return 导出数据个数
     */
    @Override
    public long queryExportDataCount(final QueryWrapper<BpRebateContract> queryWrapper,
                                                    final BpRebateContract map,
                                                    final Map<String, String[]> mapParam) {
        // Uses the same tenant filter as queryExportData, so the count agrees with the rows that
        // method would return.
        queryWrapper.lambda().eq(BpRebateContract::getElsAccount,TenantContext.getTenant());
        return bpRebateContractService.count(queryWrapper);
    }

    /**
     * 业务类型
     */
    public String getBusinessType() {
        return "BpRebateContractList";
    }

    /**
     * 查询单据明细的服务执行
     */
    public String getBeanName() {

        // Matches the @Service name of BpRebateContractExportExcelDataBatchQueryLoader, which
        // delegates back to loadData below.
        return "bpRebateContractExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber,
                           Integer pageSize,
                           Map<String, Object> entityMap,
                           Map<String, String[]> requestParamMap) {
        // Passes this class's own BpRebateContractService to builderWrapper along with the page
        // and maps, and returns its String unchanged.
        return builderWrapper(entityMap, requestParamMap, pageNumber, pageSize, bpRebateContractService);
    }

}

/*
 * Supplies VmiBoard rows to a batched Excel export and limits them to boards whose to_els_account
 * is the current tenant. Both the row query and the count query add the same tenant condition to
 * the wrapper they are given, so the total matches the rows exported. loadData passes paging and
 * request data to the inherited builderWrapper with this mapper. The two name methods return
 * identifiers, and the bean name equals the @RpcService value.
 */
package com.selbelor.modules.vmi.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.vmi.entity.VmiBoard;
import com.selbelor.modules.vmi.mapper.VmiBoardMapper;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * @Description: 业务导出
 */
@RpcService("vmiBoardExportExcelDataBatchQueryLoader")
public class VmiBoardExportServiceImpl extends BaseExportService<VmiBoard,VmiBoard,VmiBoard> implements ExportDataLoaderService {

    @Autowired
    private VmiBoardMapper vmiBoardMapper;

    @Override
    public List<VmiBoard> queryExportData(QueryWrapper<VmiBoard> queryWrapper, VmiBoard entity, Map<String, String[]> map) {
        // The condition is appended to the caller's wrapper, so a wrapper reused for both the rows
        // and the count carries it twice; an equality repeated this way selects the same rows.
        queryWrapper.lambda().eq(VmiBoard::getToElsAccount, TenantContext.getTenant());
        return vmiBoardMapper.selectList(queryWrapper);
    }

    @Override
    public long queryExportDataCount(QueryWrapper<VmiBoard> queryWrapper, VmiBoard entity, Map<String, String[]> map) {
        queryWrapper.lambda().eq(VmiBoard::getToElsAccount, TenantContext.getTenant());
        // Only the total of the page result is read here; the page's rows are never used.
        return vmiBoardMapper.selectPage(new Page<>(1, 0), queryWrapper).getTotal();
    }

    public String getBusinessType() {
        return "VmiBoard";
    }

    public String getBeanName() {
        // Must stay equal to the @RpcService value on the class, or a lookup by this name will not
        // reach this bean.
        return "vmiBoardExportExcelDataBatchQueryLoader";
    }

    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        return builderWrapper(entityMap, requestParamMap, pageNumber, pageSize, vmiBoardMapper);
    }
}

/*
 * Provides export data for the purchase eight-disciplines head records. queryExportData and
 * queryExportDataCount both pass the given wrapper straight to the head record service, so the
 * rows and their count use one filter. loadData passes the paging values and request maps, along
 * with that service, to the inherited builderWrapper.
 */
package com.selbelor.modules.eightReport.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesZero;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesZeroService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 八大报告导出扩展服务
 */
@RpcService(value = "purchaseEightDisciplinesExportExcelDataBatchQueryLoader")
public class PurchaseEightDisciplinesExportServiceImpl extends BaseExportService<PurchaseEightDisciplinesZero, PurchaseEightDisciplinesZero, PurchaseEightDisciplinesZero> implements ExportDataLoaderService {

    @Autowired
    private PurchaseEightDisciplinesZeroService purchaseEightDisciplinesZeroService;

    /**
     * 必须继承并且实现queryExportData这个方法用于查询返回数据（入参有queryWrapper查询参数，paramMap参数列表）
     *
     * @param queryWrapper
     * @param param
     * @param paramMap
     * @return
     */
    @Override
    public List<PurchaseEightDisciplinesZero> queryExportData(QueryWrapper<PurchaseEightDisciplinesZero> queryWrapper, PurchaseEightDisciplinesZero param, Map<String, String[]> paramMap) {
        // Only the wrapper's conditions select rows; param and paramMap are ignored, and all
        // matching rows come back in one list.
        return purchaseEightDisciplinesZeroService.list(queryWrapper);
    }

    /**
     * 必须继承并且实现queryExportDataCount这个方法用于统计导出行数
     *
     * @param queryWrapper
     * @param map
     * @param paramMap
     * @return
     */
    @Override
    public long queryExportDataCount(QueryWrapper<PurchaseEightDisciplinesZero> queryWrapper, PurchaseEightDisciplinesZero map, Map<String, String[]> paramMap) {
        // Uses the same wrapper as queryExportData, so the count agrees with the row list for an
        // unchanged wrapper.
        return purchaseEightDisciplinesZeroService.count(queryWrapper);
    }

    /**
     * 此次重写该方法是一个通配符的标记，每个业务都不相同
     * @return
     */
    @Override
    public String getBusinessType() {
        // Returns a fixed business type string, which is not the entity class name used as the
        // generic type.
        return "PurchaseEightDisciplinesHead";
    }

    @Override
    public String getBeanName() {
        // Must equal the RpcService value on the class, because both name the same loader bean.
        return "purchaseEightDisciplinesExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        // builderWrapper takes the two maps first and the page number and size after them, which
        // is a different order from this method's parameters.
        return builderWrapper(entityMap, requestParamMap, pageNumber, pageSize, purchaseEightDisciplinesZeroService);
    }
}

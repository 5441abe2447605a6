/*
 * Supplies the data for the change application Excel export. loadData passes the paging values,
 * the export parameters and the change-apply service to the base class's builderWrapper. The two
 * query methods both narrow the wrapper they are given to rows whose elsAccount equals the tenant
 * read from TenantContext at call time; one then lists the rows and the other counts them.
 */
package com.selbelor.modules.changeApply.excel;

import cn.hutool.core.convert.Convert;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.changeApply.entity.PurchaseChangeApply;
import com.selbelor.modules.changeApply.service.PurchaseChangeApplyService;
import com.selbelor.modules.changeApply.vo.PurchaseChangeApplyVO;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("changeApplyExportServiceImpl")
public class ChangeApplyExportServiceImpl extends BaseExportService<PurchaseChangeApply, PurchaseChangeApplyVO, PurchaseChangeApply> implements ExportDataLoaderService {

    @Autowired
    private PurchaseChangeApplyService purchaseChangeApplyService;

    /**
     * Adds a tenant condition to the caller's wrapper, then fetches every matching row in one list
     * call, with no paging in this method.
     */
    @Override
    public List<PurchaseChangeApplyVO> queryExportData(QueryWrapper<PurchaseChangeApply> qw, PurchaseChangeApply exportParam, Map<String, String[]> requestParamMap) {
        // restrict export to the current tenant's account
        qw.lambda().eq((SFunction<PurchaseChangeApply, ?> & Serializable) entity -> ((BaseEntity) entity).getElsAccount(), TenantContext.getTenant());
        List<PurchaseChangeApply> pageList = purchaseChangeApplyService.list(qw);
        // Hutool builds one PurchaseChangeApplyVO for each entity in the list.
        return Convert.toList(PurchaseChangeApplyVO.class, pageList);
    }

    /**
     * Changes the wrapper it is given, so running both query methods on one wrapper adds the
     * tenant condition twice, with the same value each time.
     */
    @Override
    public long queryExportDataCount(QueryWrapper<PurchaseChangeApply> qw, PurchaseChangeApply exportParam, Map<String, String[]> requestParamMap) {
        // The cast makes the lambda Serializable, which MyBatis-Plus needs in order to read the
        // column name from the getter.
        qw.lambda().eq((SFunction<PurchaseChangeApply, ?> & Serializable) entity -> ((BaseEntity) entity).getElsAccount(), TenantContext.getTenant());
        return purchaseChangeApplyService.count(qw);
    }

    /**
     * Returns the same "changeApply" key that the controller's export endpoint uses for its data
     * view.
     */
    public String getBusinessType() {
        return "changeApply";
    }

    public String getBeanName() {
        return "purchaseChangeApplyExportExcelDataBatchQueryLoader";
    }

    /**
     * Returns whatever string builderWrapper produces from these arguments and this class's
     * service.
     */
    @Override
    public String loadData(Integer currentPage, Integer pageSize, Map<String, Object> exportParam, Map<String, String[]> requestParamMap) {
        return builderWrapper(exportParam, requestParamMap, currentPage, pageSize, purchaseChangeApplyService);
    }
}

/*
 * Supplies the rows for the enterprise-scope supplier master-data export. It narrows the query
 * wrapper it is given to the current tenant's account and runs the enterprise list query through
 * SupplierMasterDataService. It then reformats each row's supplier classification before returning
 * the list to BaseExportService.
 */
package com.selbelor.modules.supplier.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.vo.SupplierMasterDataNewVO;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service(value = "supplierMasterEnterpriseExportServiceImpl")
public class SupplierMasterEnterpriseExportServiceImpl extends BaseExportService<SupplierMasterData, SupplierMasterDataNewVO, SupplierMasterData> {

    @Autowired
    private SupplierMasterDataService supplierMasterDataService;

    @Override
    public List<SupplierMasterDataNewVO> queryExportData(QueryWrapper<SupplierMasterData> queryWrapper, SupplierMasterData param, Map<String, String[]> paramMap) {
        // Adds the tenant condition to the caller's own wrapper, so that wrapper keeps this filter
        // after the method returns.
        queryWrapper.lambda().eq(SupplierMasterData::getElsAccount, TenantContext.getTenant());
        List<SupplierMasterDataNewVO> pageList = supplierMasterDataService.enterpriseList(queryWrapper);
        //导出时处理供应商分类，逗号替换成斜杠
        pageList.forEach(item -> {
            // The blank check keeps null values away from contains. For example "01,02,03" becomes
            // "01/02/03", while "01" or an empty value is left unchanged.
            if(StringUtils.isNotBlank(item.getSupplierClassify()) && item.getSupplierClassify().contains(",")){
                item.setSupplierClassify(item.getSupplierClassify().replace(",","/"));
            }
        });
        return pageList;
    }

}

/*
 * Supplies the rows for a spreadsheet export of purchase talent hiring heads. The front end's
 * query bean is passed to PurchaseTalentHeadService.queryPageList, and the records of the page it
 * returns become the export data.
 */
package com.selbelor.modules.enterprisetalent.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.enterprisetalent.dto.PurchaseTalentHeadQueryDto;
import com.selbelor.modules.enterprisetalent.entity.PurchaseTalentHead;
import com.selbelor.modules.enterprisetalent.service.PurchaseTalentHeadService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * @Description: 采购人才聘用头
 */
public class PurchaseTalentHeadExportServiceImpl extends BaseExportService<PurchaseTalentHead, PurchaseTalentHead, PurchaseTalentHeadExportServiceImpl.PurchaseTalentHeadExportBean>{

    /**
     * Injected by Spring; queryExportData needs it set before it is called.
     */
    @Autowired
    private PurchaseTalentHeadService purchaseTalentHeadService;

    @Override
    public List<PurchaseTalentHead> queryExportData(QueryWrapper<PurchaseTalentHead> queryWrapper, PurchaseTalentHeadExportBean map, Map<String, String[]> paramMap) {
        try {
            // Filtering and paging come only from the bean, so the export holds just the one page
            // that queryPageList returns. The query wrapper and the parameter map are not read
            // here.
            return purchaseTalentHeadService.queryPageList(map).getRecords();
        } catch (IllegalAccessException e) {
            // queryPageList declares the checked IllegalAccessException; it is rethrown unchecked
            // with the original kept as the cause.
            throw new RuntimeException(e);
        }
    }


    /**
     * 用于接收前端传来的查询参数的参数对象
     */
    public static final class PurchaseTalentHeadExportBean extends SimplePostRequestParam<PurchaseTalentHeadQueryDto> {

    }
}

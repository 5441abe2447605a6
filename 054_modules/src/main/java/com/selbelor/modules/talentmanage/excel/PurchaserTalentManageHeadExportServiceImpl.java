/*
 * Supplies the rows for a spreadsheet export of purchase talent head records by delegating to the
 * head service's paged query. The base export service is typed with the head entity twice and with
 * the nested request bean, which is the type queryExportData receives.
 */
package com.selbelor.modules.talentmanage.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.enterprisetalent.common.utils.SimplePostRequestParam;
import com.selbelor.modules.enterprisetalent.dto.PurchaseTalentHeadQueryDto;
import com.selbelor.modules.enterprisetalent.entity.PurchaseTalentHead;
import com.selbelor.modules.enterprisetalent.service.PurchaseTalentHeadService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class PurchaserTalentManageHeadExportServiceImpl extends BaseExportService<PurchaseTalentHead, PurchaseTalentHead, PurchaserTalentManageHeadExportServiceImpl.PurchaseTalentHeadExportBean> {

    @Autowired
    private PurchaseTalentHeadService purchaseTalentHeadService;

    /**
     * Request type for this export, a post parameter that carries a PurchaseTalentHeadQueryDto as
     * its query payload.
     */
    public static final class PurchaseTalentHeadExportBean extends SimplePostRequestParam<PurchaseTalentHeadQueryDto> {
    }

    @Override
    public List<PurchaseTalentHead> queryExportData(QueryWrapper<PurchaseTalentHead> queryWrapper, PurchaserTalentManageHeadExportServiceImpl.PurchaseTalentHeadExportBean entity, Map<String, String[]> parameters) {
        try {
            // Only the records of the page the bean selects are returned, so the export holds at
            // most one page of rows.
            return purchaseTalentHeadService.queryPageList(entity).getRecords();
        } catch (IllegalAccessException e) {
            // The checked exception is rethrown unchecked with the original as its cause, so the
            // export fails with it.
            throw  new RuntimeException(e);
        }
    }
}

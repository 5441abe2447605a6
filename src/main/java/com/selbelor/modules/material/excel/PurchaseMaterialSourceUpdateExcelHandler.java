/*
 * Imports lead times for source list records from spreadsheet rows. Each row is converted to a
 * PurchaseMaterialSource, and a key is built from its material number, purchase org and supplier
 * account. One query loads all sources in NORMAL or EFFECTIVE status whose concatenated columns
 * match any key. Each row then sets its lead time on every source with the same key, and all of
 * them are saved in one batch. Rows with no match are recorded as errors. The import fails only
 * when no row matches anything.
 */
package com.selbelor.modules.material.excel;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.material.api.enumerate.MaterialSourceStatusEnum;
import com.selbelor.modules.material.entity.PurchaseMaterialSource;
import com.selbelor.modules.material.service.PurchaseMaterialSourceService;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.StringJoiner;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @description: 货源清单交货周期导入更新
 */
@Service("materialSourceUpdateExcelHandler")
public class PurchaseMaterialSourceUpdateExcelHandler extends ErrorExcelHandlerService implements ExcelImportRpcService {

    @Autowired
    private PurchaseMaterialSourceService purchaseMaterialSourceService;

    /**
     * Separator between key parts. It must stay the same as the '_' literal in the SQL concat
     * below, or keys built in Java will not equal the database keys.
     */
    private static String SPLIT_CHAR = "_";

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A reported total of 0 falls back to the number of rows received.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        Assert.notEmpty(dataList, I18nUtil.translate("i18n_alert_uNWFxOLV_bb53e337", "导入数据不能为空"));
        List<PurchaseMaterialSource> updateList = new ArrayList<>();
        List<String> queryParamList = new ArrayList<>();
        // 先得到需要查询数据的
        for (Map<String, Object> data : dataList) {
            PurchaseMaterialSource entity = (PurchaseMaterialSource) transferEntity(data, PurchaseMaterialSource.class, excelImportDTO);
            StringJoiner joiner = new StringJoiner(SPLIT_CHAR);
            // Null parts become empty strings. For example, material M1, org P01 and account S100
            // give the key M1_P01_S100.
            joiner.add(Objects.toString(entity.getMaterialNumber(), ""));
            joiner.add(Objects.toString(entity.getPurchaseOrg(), ""));
            joiner.add(Objects.toString(entity.getToElsAccount(), ""));
            String queryParam = joiner.toString();
            queryParamList.add(queryParam);
        }
        //处于正常状态和已生效的数据才可以进行更新操作
        QueryWrapper<PurchaseMaterialSource> queryWrapper = new QueryWrapper<>();
        // Concatenates the three columns in the database so that one IN clause can match every
        // composite key.
        queryWrapper.in("concat(material_number,'_',purchase_org,'_',to_els_account)", queryParamList);
        queryWrapper.lambda().in(PurchaseMaterialSource::getStatus, Lists.newArrayList(MaterialSourceStatusEnum.NORMAL.getValue(),
                MaterialSourceStatusEnum.EFFECTIVE.getValue()));
        List<PurchaseMaterialSource> purchaseMaterialSourceList = purchaseMaterialSourceService.list(queryWrapper);
        // Aborts the whole import, with nothing updated, when no row matches any eligible source.
        if (CollectionUtil.isEmpty(purchaseMaterialSourceList)) {
            throw new ELSBootException(I18nUtil.translate("i18n_error_allDataCanNotMatchMaterialSource", "所有数据均无法匹配到货源清单"));
        }
        // Several sources can share one key, so each key maps to a list.
        Map<String, List<PurchaseMaterialSource>> materialSourceGroupMap = purchaseMaterialSourceList.stream().collect(Collectors.groupingBy(d -> d.getMaterialNumber() + SPLIT_CHAR + d.getPurchaseOrg() + SPLIT_CHAR + d.getToElsAccount()));
        for (Map<String, Object> data : dataList) {
            PurchaseMaterialSource entity = (PurchaseMaterialSource) transferEntity(data, PurchaseMaterialSource.class, excelImportDTO);
            String key = entity.getMaterialNumber() + SPLIT_CHAR + entity.getPurchaseOrg() + SPLIT_CHAR + entity.getToElsAccount();
            // The key is rebuilt here with plain concatenation and must equal a group key for the
            // row to match.
            List<PurchaseMaterialSource> matchData = materialSourceGroupMap.get(key);
            if (CollectionUtil.isEmpty(matchData)) {
                String msg = I18nUtil.translate("i18n_error_UnableToFindMatchingEffectiveData", "无法找到匹配的生效数据。");
                errorAdd(excelImportDTO, msg, data);
                continue;
            }
            // The loaded entities themselves are changed. If two rows share a key, the same
            // objects are added to the list twice and the later row's lead time is the one saved.
            matchData.stream().forEach((e) -> e.setLeadTime(entity.getLeadTime()));
            updateList.addAll(matchData);
        }
        purchaseMaterialSourceService.updateBatchById(updateList);
        // Passes the row errors collected by errorAdd to the inherited error handling, together
        // with the tenant and the total row count.
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);

        return dataList;
    }
}

/*
 * Converts uploaded spreadsheet rows into cost fields for the current tenant and inserts only
 * those whose field name the tenant lacks. Stored names are read once into a map and each row is
 * checked against it. The new entities are batch-saved, and then errorHandle runs with the row
 * total.
 */
package com.selbelor.modules.enquiry.cost.excel;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.enquiry.cost.entity.CostField;
import com.selbelor.modules.enquiry.cost.service.CostFieldService;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.util.CollectionUtils;

/**
 * 成本组成字段导入实现类
 *
 */
@RpcService("costFieldImportExcelDataBatchImpl")
public class CostFieldImportImpl extends ErrorExcelHandlerService implements ExcelImportRpcService {

    @Resource
    private CostFieldService costFieldService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A DTO total of 0 falls back to the row count: a total of 0 with 25 rows gives 25.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        String elsAccount = TenantContext.getTenant();
        List<CostField> list = new ArrayList<>();
        // 导入数据的键列表（字段名称）
        List<String> keyList = new ArrayList<>();
        List<CostField> dictCheckList = costFieldService.list(new QueryWrapper<CostField>().lambda().select(CostField::getFieldName).eq(CostField::getElsAccount,elsAccount));
        // Blank names are filtered out before keying, and for a repeated name the first entry wins
        // rather than toMap throwing.
        Map<String, CostField> collect = dictCheckList.stream().filter(item -> StrUtil.isNotBlank(item.getFieldName())).collect(Collectors.toMap(CostField::getFieldName, Function.identity(),(k1,k2) -> k1));
        for (Map<String, Object> data : dataList) {
            CostField costField = JSON.parseObject(JSON.toJSONString(data),CostField.class);
            costField.setElsAccount(elsAccount);
            keyList.add(costField.getFieldName());
            // The map is not updated inside the loop, so two rows sharing a new name are both
            // added, as is any row with a blank name.
            if(!collect.containsKey(costField.getFieldName())){
                list.add(costField);
            }
        }
        if (!CollectionUtils.isEmpty(list)) {
            // Saves in batches of 2000; this is skipped when every row already exists.
            costFieldService.saveBatch(list, 2000);
        }
        errorHandle(true,excelImportDTO,TenantContext.getTenant(), totalCount);
        return dataList;
    }

}

/*
 * Imports spreadsheet rows of originating addresses for the current tenant, keyed by province,
 * city, county and start address type. All stored records are read first and turned into keys.
 * Each row is then checked first against the keys of rows already accepted from this file and then
 * against the stored keys. Rejected rows are passed to the inherited errorAdd with their type code
 * replaced by its dictionary label. Accepted rows become effective entities with a generated start
 * number and are saved together, and errorHandle runs last with the total count.
 */
package com.selbelor.modules.logisticspurchase.base.excel;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.logisticspurchase.base.entity.OriginatingAddressLibrary;
import com.selbelor.modules.logisticspurchase.base.enumerate.StatusEnum;
import com.selbelor.modules.logisticspurchase.base.service.OriginatingAddressLibraryService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service("OriginatingAddressLibraryExcelHandler")
public class OriginatingAddressLibraryExcelHandler extends ErrorExcelHandlerService implements ExcelImportRpcService {

    @Autowired
    private OriginatingAddressLibraryService originatingAddressLibraryService;
    /**
     * Returns the list it was given, in which rejected rows now hold the dictionary text in
     * startAddressType.
     */
    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A total of 0 falls back to the number of rows, so a total of 0 with 8 rows gives 8.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        Assert.notEmpty(dataList, I18nUtil.translate("i18n_alert_uNWFxOLV_bb53e337", "导入数据不能为空"));
        String elsAccount = TenantContext.getTenant();
        // The dictionary is fetched once and is used only for the label shown on rejected rows.
        List<DictDTO> addressTypeDictDTOS = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("addressType", TenantContext.getTenant());

        List<OriginatingAddressLibrary> OriginatingAddressLibraryList = new ArrayList<>();

        List<OriginatingAddressLibrary> dbList = originatingAddressLibraryService.list();
        List<String> dbUniqueKeys = new ArrayList<>();
        if(dbList.size()>0){
            // Null fields become "", matching how imported cells are read, so province P, city C,
            // no county and type T give "P_C__T" on both sides; unlike destinations, one key shape
            // covers every address type.
            dbUniqueKeys = dbList.stream().map(item -> Objects.toString(item.getStartProvince(), "") + "_" + Objects.toString(item.getStartCity(), "") + "_" + Objects.toString(item.getStartCounty(), "")+"_"+Objects.toString(item.getStartAddressType(), "")).collect(Collectors.toList());
        }


        List<String> uniqueKeys = new ArrayList<>();
        // index is raised before each row's checks, so the first row is reported as 3 and the
        // second as 4.
        int index = 2;
        for (Map<String, Object> data : dataList) {
            String startProvince = (String) (data.get("startProvince") == null ? "" : data.get("startProvince"));
            String startCity = (String) (data.get("startCity") == null ? "" : data.get("startCity"));
            String startCounty = (String) (data.get("startCounty") == null ? "" : data.get("startCounty"));
            // An absent or null cell reads as "", and a present cell is cast to String.
            String startAddressType = (String) (data.get("startAddressType") == null ? "" : data.get("startAddressType"));
            // 唯一地址为：省+市+区+起始地址类型
            String uniqueKey = startProvince + "_" + startCity + "_" + startCounty+"_"+startAddressType;
            index++;
            // 判断是否在excel是否存在重复地址
            if (uniqueKeys.contains(uniqueKey)) {
                // Joins the text of every dictionary item whose value equals the code, giving ""
                // when none match.
                String addressTypeDictText = addressTypeDictDTOS.parallelStream().filter(o1 -> o1.getValue().equals(startAddressType))
                        .map(DictDTO::getText).collect(Collectors.joining());
                String msg = "导入数据中有重复的数据，重复数据为导入表中第" + index + " 行";
                // Replacing the code in the row map affects both what errorAdd receives and the
                // returned list.
                data.put("startAddressType", addressTypeDictText);
                errorAdd(excelImportDTO, msg, data);
                continue;
            } else {
                // 判断是否在系统中已存在该地址
                if (CollUtil.isNotEmpty(dbUniqueKeys) && dbUniqueKeys.contains(uniqueKey)) {
                        // A stored match gets a different message from an in-file repeat, though
                        // both name the row by index.
                        String addressTypeDictText = addressTypeDictDTOS.parallelStream().filter(o1 -> o1.getValue().equals(startAddressType))
                                .map(DictDTO::getText).collect(Collectors.joining());
                        String msg = "系统中已存在导入表中第" + index + "行的数据，请检查！";
                        data.put("startAddressType", addressTypeDictText);
                        errorAdd(excelImportDTO, msg, data);
                        continue;
                }
            }
            // Only rows that pass both checks are added here, so a copy of a row rejected as
            // already stored is rejected as stored again, not as an in-file repeat.
            uniqueKeys.add(uniqueKey);
            // Round-tripping the row map through JSON with fastjson copies each entry onto the
            // entity property of the same name.
            OriginatingAddressLibrary entity = JSON.parseObject(JSON.toJSONString(data), OriginatingAddressLibrary.class);
            // getNextCode is called once per accepted row, so start numbers are drawn only for
            // accepted rows.
            entity.setStartNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("srmStartNumber", OriginatingAddressLibrary.class));
            // New rows are saved as effective and not deleted, and are owned by the tenant read at
            // the start.
            entity.setStatus(StatusEnum.EFFECTIVE.getValue());
            entity.setDeleted(CommonConstant.DEL_FLAG_0);
            entity.setElsAccount(elsAccount);
            OriginatingAddressLibraryList.add(entity);
        }
        // With every row rejected nothing is saved, yet errorHandle below still runs.
        if (!CollectionUtils.isEmpty(OriginatingAddressLibraryList)) {
            originatingAddressLibraryService.saveBatch(OriginatingAddressLibraryList);
        }
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        return dataList;
    }
}

/*
 * Imports spreadsheet rows of destination addresses for the current tenant and saves the accepted
 * rows in one batch. A row is rejected when its address key repeats an earlier accepted row or
 * matches a stored record. importExcel first loads every stored record from the service and turns
 * each into a key, then walks the rows in order and builds the same key for each row. Rejected
 * rows go to the inherited errorAdd with a message, after their address type is replaced by its
 * dictionary label. Accepted rows become entities with a generated number, and errorHandle runs
 * last with the total count.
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
import com.selbelor.modules.logisticspurchase.base.entity.DestinationAddressLibrary;
import com.selbelor.modules.logisticspurchase.base.enumerate.AddressTypeEnum;
import com.selbelor.modules.logisticspurchase.base.enumerate.StatusEnum;
import com.selbelor.modules.logisticspurchase.base.service.DestinationAddressLibraryService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service("DestinationAddressLibraryExcelHandler")
public class DestinationAddressLibraryExcelHandler extends ErrorExcelHandlerService implements ExcelImportRpcService {

    @Autowired
    private DestinationAddressLibraryService destinationAddressLibraryService;
    /**
     * Returns the same list it was given, in which rejected rows now carry the dictionary label in
     * arriveAddressType instead of the code.
     */
    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A reported total of 0 falls back to the row count, so a total of 0 with 15 rows gives
        // 15.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        Assert.notEmpty(dataList, I18nUtil.translate("i18n_alert_uNWFxOLV_bb53e337", "导入数据不能为空"));
        String elsAccount = TenantContext.getTenant();
        // The addressType dictionary is fetched once and is used only to turn a rejected row's
        // type code into display text.
        List<DictDTO> addressTypeDictDTOS = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("addressType", TenantContext.getTenant());

        List<DestinationAddressLibrary> DestinationAddressLibraryList = new ArrayList<>();

        // Stored keys use an empty string for any null field, the same rule applied to imported
        // cells, so a blank cell matches a stored null.
        List<DestinationAddressLibrary> dbList = destinationAddressLibraryService.list();
        List<DestinationAddressLibrary>  highwayList = new ArrayList<>();
        List<DestinationAddressLibrary>  otherTypeList= new ArrayList<>();
        List<String> dbHighwayUniqueKeys = new ArrayList<>();
        List<String> dbOtherTypeUniqueKeys = new ArrayList<>();
        if(dbList.size()>0){
            // Highway records are keyed by province, city, county and type, so province P, city C,
            // no county and type T give "P_C__T".
            highwayList = dbList.stream().filter(item -> AddressTypeEnum.HIGHWAY.getValue().equals(item.getArriveAddressType())).collect(Collectors.toList());
            if (highwayList.size()>0){
                dbHighwayUniqueKeys = highwayList.stream().map(item -> Objects.toString(item.getArriveProvince(), "") + "_" + Objects.toString(item.getArriveCity(), "") + "_" + Objects.toString(item.getArriveCounty(), "")+"_"+Objects.toString(item.getArriveAddressType(), "")).collect(Collectors.toList());
            }
            // Every other type, including a null type, is keyed by province, city station and
            // type, for example "P_S_T"; city and county are ignored for these rows.
            otherTypeList = dbList.stream().filter(item -> !AddressTypeEnum.HIGHWAY.getValue().equals(item.getArriveAddressType())).collect(Collectors.toList());
            if (otherTypeList.size()>0){
                dbOtherTypeUniqueKeys = otherTypeList.stream().map(item -> Objects.toString(item.getArriveProvince(), "") + "_" +Objects.toString(item.getArriveCityStation(), "")+"_"+Objects.toString(item.getArriveAddressType(), "")).collect(Collectors.toList());
            }
        }


        List<String> uniqueKeys = new ArrayList<>();
        // index starts at 2 and is raised before any check, so the first row is reported as 3 and
        // the second as 4.
        int index = 2;
        for (Map<String, Object> data : dataList) {
            String arriveProvince = (String) (data.get("arriveProvince") == null ? "" : data.get("arriveProvince"));
            String arriveCity = (String) (data.get("arriveCity") == null ? "" : data.get("arriveCity"));
            String arriveCounty = (String) (data.get("arriveCounty") == null ? "" : data.get("arriveCounty"));
            String arriveCityStation = (String) (data.get("arriveCityStation") == null ? "" : data.get("arriveCityStation"));
            // An absent or null cell reads as "", and a present cell is cast to String.
            String arriveAddressType = (String) (data.get("arriveAddressType") == null ? "" : data.get("arriveAddressType"));
            // 如果是发往地址维护类型为公路运输  那么唯一的地址为：省+市级+区/+发往地址类型
            // 如果是其他发往地址类型 那么唯一地址为：省+城市站点+发往地址类型
            String uniqueKey = null;
            if (AddressTypeEnum.HIGHWAY.getValue().equals(arriveAddressType)) {
                uniqueKey = arriveProvince + "_" + arriveCity + "_" + arriveCounty+"_"+arriveAddressType;
            } else {
                uniqueKey = arriveProvince + "_" +arriveCityStation+"_"+arriveAddressType;
            }
            index++;
            // 判断是否在excel是否存在重复地址
            if (uniqueKeys.contains(uniqueKey)) {
                // Joins the text of every dictionary item whose value equals the row's type,
                // giving "" when none match.
                String addressTypeDictText = addressTypeDictDTOS.parallelStream().filter(o1 -> o1.getValue().equals(arriveAddressType))
                        .map(DictDTO::getText).collect(Collectors.joining());
                String msg = "导入数据中有重复的数据，重复数据为导入表中第" + index + " 行";
                // Overwriting the code in the row map changes what errorAdd receives and what the
                // caller sees in the returned list.
                data.put("arriveAddressType", addressTypeDictText);
                errorAdd(excelImportDTO, msg, data);
                // continue skips the steps that build and collect the entity, so a rejected row is
                // never saved.
                continue;
            } else {
                // 判断是否在系统中已存在该地址
                if (AddressTypeEnum.HIGHWAY.getValue().equals(arriveAddressType)) {
                    // The row's own type picks which stored key list is searched, matching the
                    // highway/other split made above.
                    if (CollUtil.isNotEmpty(dbHighwayUniqueKeys) && dbHighwayUniqueKeys.contains(uniqueKey)) {
                        String addressTypeDictText = addressTypeDictDTOS.parallelStream().filter(o1 -> o1.getValue().equals(arriveAddressType))
                                .map(DictDTO::getText).collect(Collectors.joining());
                        String msg = "系统中已存在导入表中第" + index + "行的数据，请检查！";
                        data.put("arriveAddressType", addressTypeDictText);
                        errorAdd(excelImportDTO, msg, data);
                        continue;
                    }
                } else {
                    if (CollUtil.isNotEmpty(dbOtherTypeUniqueKeys) && dbOtherTypeUniqueKeys.contains(uniqueKey)) {
                        String addressTypeDictText = addressTypeDictDTOS.parallelStream().filter(o1 -> o1.getValue().equals(arriveAddressType))
                                .map(DictDTO::getText).collect(Collectors.joining());
                        String msg = "系统中已存在导入表中第" + index + "行的数据，请检查！";
                        data.put("arriveAddressType", addressTypeDictText);
                        errorAdd(excelImportDTO, msg, data);
                        continue;
                    }
                }
            }
            // Only rows that pass both checks are added here, so a later copy of a row rejected as
            // already stored gets the stored-data message again, not the in-file duplicate
            // message.
            uniqueKeys.add(uniqueKey);
            // Serializing the row map to JSON and parsing it back with fastjson copies each entry
            // onto the entity property of the same name.
            DestinationAddressLibrary entity = JSON.parseObject(JSON.toJSONString(data), DestinationAddressLibrary.class);
            // getNextCode is called once per accepted row, so numbers are drawn only for accepted
            // rows.
            entity.setArriveNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("srmArriveNumber", DestinationAddressLibrary.class));
            // New rows are saved as effective and not deleted, and are owned by the tenant read at
            // the start.
            entity.setStatus(StatusEnum.EFFECTIVE.getValue());
            entity.setDeleted(CommonConstant.DEL_FLAG_0);
            entity.setElsAccount(elsAccount);
            DestinationAddressLibraryList.add(entity);
        }
        // When every row was rejected nothing is saved, but errorHandle below still runs.
        if (!CollectionUtils.isEmpty(DestinationAddressLibraryList)) {
            destinationAddressLibraryService.saveBatch(DestinationAddressLibraryList);
        }
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        return dataList;
    }
}

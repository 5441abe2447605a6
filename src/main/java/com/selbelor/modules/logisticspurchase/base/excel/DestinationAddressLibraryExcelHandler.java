/*
 * Imports destination address rows from an uploaded sheet. Each row map gets a key and is checked
 * first against rows already accepted in this upload, then against keys built from all stored
 * records. A clashing row has its type code replaced by dictionary text and is passed to errorAdd.
 * Any other row becomes an entity with a new number, effective status, not-deleted flag and the
 * current tenant. Accepted entities are saved in one batch, and errorHandle then runs on the
 * collected errors.
 */
package com.selbelor.modules.logisticspurchase.base.excel;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.logisticspurchase.base.entity.DestinationAddressLibrary;
import com.selbelor.modules.logisticspurchase.base.enumerate.AddressTypeEnum;
import com.selbelor.modules.logisticspurchase.base.enumerate.StatusEnum;
import com.selbelor.modules.logisticspurchase.base.service.DestinationAddressLibraryService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * 目的地地址库导入功能
 */
@Service("DestinationAddressLibraryExcelHandler")
public class DestinationAddressLibraryExcelHandler extends ErrorExcelHandlerService implements ExcelImportRpcService {

    @Autowired
    private DestinationAddressLibraryService destinationAddressLibraryService;

    @Autowired
    private InvokeBaseRpcService baseRpcService;

    /**
     * 校验上传数据、入库
     * @param excelImportDTO 上传模板数据
     * @return  自定义特殊业务使用
     */
    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {

        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A reported total of 0 falls back to the number of rows received, so errorHandle always
        // gets a count.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        // Throws IllegalArgumentException with the translated message when there are no rows.
        Assert.notEmpty(dataList, I18nUtil.translate("i18n_alert_uNWFxOLV_bb53e337", "导入数据不能为空"));
        String elsAccount = TenantContext.getTenant();
        // Dictionary items for address types, used only to turn a type code into its display text
        // on rejected rows.
        List<DictDTO> addressTypeDictDTOS = baseRpcService.queryDictItemsByCode("addressType", TenantContext.getTenant());
        List<DestinationAddressLibrary> DestinationAddressLibraryList = new ArrayList<>();
        //校验数据是否重复、用于关联校验
        List<DestinationAddressLibrary> dbList = destinationAddressLibraryService.list();
        List<DestinationAddressLibrary> highwayList = new ArrayList<>();
        List<DestinationAddressLibrary> otherTypeList = new ArrayList<>();
        List<String> dbHighwayUniqueKeys = new ArrayList<>();
        List<String> dbOtherTypeUniqueKeys = new ArrayList<>();
        // Stored records are split by whether their type equals HIGHWAY's code, so a record with a
        // null type falls in the other group. Null fields become "", matching how empty cells are
        // read below. For example, province A, city B, no county and type 2 give "A_B__2".
        if (dbList.size() > 0) {
            highwayList = dbList.stream().filter(item -> AddressTypeEnum.HIGHWAY.getValue().equals(item.getArriveAddressType())).collect(Collectors.toList());
            if (highwayList.size() > 0) {
                //公路含县区级,以“省-城市-县区-地址类型”组合判定
                dbHighwayUniqueKeys = highwayList.stream().map(item -> Objects.toString(item.getArriveProvince(), "") + "_" + Objects.toString(item.getArriveCity(), "") + "_" + Objects.toString(item.getArriveCounty(), "") + "_" + Objects.toString(item.getArriveAddressType(), "")).collect(Collectors.toList());
            }
            otherTypeList = dbList.stream().filter(item -> !AddressTypeEnum.HIGHWAY.getValue().equals(item.getArriveAddressType())).collect(Collectors.toList());
            if (otherTypeList.size() > 0) {
                //除公路以外的，以“省-客运站-地址类型”组合判定
                dbOtherTypeUniqueKeys = otherTypeList.stream().map(item -> Objects.toString(item.getArriveProvince(), "") + "_" + Objects.toString(item.getArriveCityStation(), "") + "_" + Objects.toString(item.getArriveAddressType(), "")).collect(Collectors.toList());
            }
        }
        List<String> uniqueKeys = new ArrayList<>();
        // Incremented before any message is built, so the first row is reported as row 3 and the
        // second as row 4.
        int index = 2;
        for (Map<String, Object> data : dataList) {
            // Missing cells become "", and a cell holding a non-String value would throw
            // ClassCastException here.
            String arriveProvince = (String) (null == data.get("arriveProvince") ? "" : data.get("arriveProvince"));
            String arriveCity = (String) (null == data.get("arriveCity") ? "" : data.get("arriveCity"));
            String arriveCounty = (String) (null == data.get("arriveCounty") ? "" : data.get("arriveCounty"));
            String arriveCityStation = (String) (null == data.get("arriveCityStation") ? "" : data.get("arriveCityStation"));
            String arriveAddressType = (String) (null == data.get("arriveAddressType") ? "" : data.get("arriveAddressType"));
            // Highway rows are keyed by province, city, county and type, and all other types by
            // province, station and type. So two highway rows that differ only in station still
            // clash.
            String uniqueKey = null;
            //公路含县区级,以“省-城市-县区-地址类型”组合判定
            if (AddressTypeEnum.HIGHWAY.getValue().equals(arriveAddressType)) {
                uniqueKey = arriveProvince + "_" + arriveCity + "_" + arriveCounty + "_" + arriveAddressType;
            } else {
                //除公路以外的，以“省-客运站-地址类型”组合判定
                uniqueKey = arriveProvince + "_" + arriveCityStation + "_" + arriveAddressType;
            }
            index++;
            //判断导入数据是否重复
            if (uniqueKeys.contains(uniqueKey)) {
                // Joins the text of every dictionary item whose value matches the code, giving ""
                // when none match. The row's type cell is overwritten, so the error output shows
                // text in place of the code.
                String addressTypeDictText = addressTypeDictDTOS.parallelStream().filter(o -> o.getValue().equals(arriveAddressType)).map(DictDTO::getText).collect(Collectors.joining());
                String msg = "导入数据中有重复的数据，重复数据为导入表中第" + index + " 行";
                data.put("arriveAddressType", addressTypeDictText);
                errorAdd(excelImportDTO, msg, data);
            } else {
                if (AddressTypeEnum.HIGHWAY.getValue().equals(arriveAddressType)) {
                    //判断系统中是否存在该条数据
                    if (CollUtil.isNotEmpty(dbHighwayUniqueKeys) && dbHighwayUniqueKeys.contains(uniqueKey)){
                        String addressTypeDictText = addressTypeDictDTOS.parallelStream().filter(o -> o.getValue().equals(arriveAddressType)).map(DictDTO::getText).collect(Collectors.joining());
                        String msg = "系统中已存在导入表中第" + index + "行的数据，请检查！";
                        data.put("arriveAddressType", addressTypeDictText);
                        errorAdd(excelImportDTO, msg, data);
                    }else {
                        // The key is recorded before the entity is built, so any later identical
                        // row in this upload is rejected as a duplicate.
                        uniqueKeys.add(uniqueKey);
                        // The JSON round trip copies map entries into entity fields of the same
                        // names. Getting the number costs one RPC call for each accepted row.
                        DestinationAddressLibrary entity = JSON.parseObject(JSON.toJSONString(data), DestinationAddressLibrary.class);
                        entity.setArriveNumber(baseRpcService.getNextCode("srmArriveNumber", DestinationAddressLibrary.class));
                        entity.setStatus(StatusEnum.EFFECTIVE.getValue());
                        entity.setDeleted(CommonConstant.DEL_FLAG_0);
                        entity.setElsAccount(elsAccount);
                        DestinationAddressLibraryList.add(entity);
                    }
                } else {
                    //判断系统中是否存在该条数据
                    if (CollUtil.isNotEmpty(dbOtherTypeUniqueKeys) && dbOtherTypeUniqueKeys.contains(uniqueKey)){
                        String addressTypeDictText = addressTypeDictDTOS.parallelStream().filter(o -> o.getValue().equals(arriveAddressType)).map(DictDTO::getText).collect(Collectors.joining());
                        String msg = "系统中已存在导入表中第" + index + "行的数据，请检查！";
                        data.put("arriveAddressType", addressTypeDictText);
                        errorAdd(excelImportDTO, msg, data);
                    }else {
                        uniqueKeys.add(uniqueKey);
                        DestinationAddressLibrary entity = JSON.parseObject(JSON.toJSONString(data), DestinationAddressLibrary.class);
                        entity.setArriveNumber(baseRpcService.getNextCode("srmArriveNumber", DestinationAddressLibrary.class));
                        entity.setStatus(StatusEnum.EFFECTIVE.getValue());
                        entity.setDeleted(CommonConstant.DEL_FLAG_0);
                        entity.setElsAccount(elsAccount);
                        DestinationAddressLibraryList.add(entity);
                    }
                }
            }
        }
        //存入数据库
        if (!CollectionUtils.isEmpty(DestinationAddressLibraryList)) {
            destinationAddressLibraryService.saveBatch(DestinationAddressLibraryList);
        }
        //错误列处理
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        // Returns the same list it received, with the type of each rejected row now holding
        // display text.
        return dataList;
    }
}

/*
 * Imports origin-address rows from an uploaded sheet and saves the ones that are new. The records
 * returned by the service's list() are read once and turned into province_city_county_type keys.
 * Each row's key is then checked against keys already accepted from this file and against those
 * stored keys. Rejected rows go to errorAdd with a message. Accepted rows become entities that are
 * saved in one batch. errorHandle then runs with the total count.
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
import com.selbelor.modules.logisticspurchase.base.entity.OriginatingAddressLibrary;
import com.selbelor.modules.logisticspurchase.base.enumerate.StatusEnum;
import com.selbelor.modules.logisticspurchase.base.service.OriginatingAddressLibraryService;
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
 * 始发地地址库导入功能
 */
@Service("OriginatingAddressLibraryExcelHandler")
public class OriginatingAddressLibraryExcelHandler extends ErrorExcelHandlerService implements ExcelImportRpcService {

    /**
     * Supplies the stored records for the duplicate check and performs the final batch save.
     */
    @Autowired
    private OriginatingAddressLibraryService originatingAddressLibraryService;

    /**
     * Remote service used for the address-type dictionary and for drawing start numbers.
     */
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
        // The value chosen here is used only by errorHandle at the end.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        // Spring's Assert throws IllegalArgumentException with the translated message when the
        // list is null or empty, so nothing below runs.
        Assert.notEmpty(dataList, I18nUtil.translate("i18n_alert_uNWFxOLV_bb53e337", "导入数据不能为空"));
        String elsAccount = TenantContext.getTenant();
        // Fetched once per import and used only to turn type codes into display text on rejected
        // rows.
        List<DictDTO> addressTypeDictDTOS = baseRpcService.queryDictItemsByCode("addressType", TenantContext.getTenant());
        List<OriginatingAddressLibrary> OriginatingAddressLibraryList = new ArrayList<>();
        //校验数据是否重复、用于关联校验
        List<OriginatingAddressLibrary> dbList = originatingAddressLibraryService.list();
        // Stays empty when no records are stored, so no row can fail the stored-record check.
        List<String> dbUniqueKeys = new ArrayList<>();
        if (dbList.size() > 0) {
            //以“省-城市-县区-地址类型”组合判定
            dbUniqueKeys = dbList.stream().map(item -> Objects.toString(item.getStartProvince(), "") + "_" + Objects.toString(item.getStartCity(), "") + "_" + Objects.toString(item.getStartCounty(), "") + "_" + Objects.toString(item.getStartAddressType(), "")).collect(Collectors.toList());
        }
        List<String> uniqueKeys = new ArrayList<>();
        // Rows are numbered from 3 because the counter is incremented before it appears in any
        // message.
        int index = 2;
        for (Map<String, Object> data : dataList) {
            String startProvince = (String) (null == data.get("startProvince") ? "" : data.get("startProvince"));
            String startCity = (String) (null == data.get("startCity") ? "" : data.get("startCity"));
            String startCounty = (String) (null == data.get("startCounty") ? "" : data.get("startCounty"));
            // For example, province A, city B, county C and type 1 give the key "A_B_C_1". A cell
            // holding a non-string value makes these casts throw.
            String startAddressType = (String) (null == data.get("startAddressType") ? "" : data.get("startAddressType"));
            // Empty cells collapse to empty strings, so two rows missing the same fields produce
            // the same key.
            String uniqueKey = startProvince + "_" + startCity + "_" + startCounty + "_" + startAddressType;
            index++;
            //判断导入数据是否重复
            if (uniqueKeys.contains(uniqueKey)) {
                // Joins the text of every dictionary item whose value matches the code, so an
                // unknown code yields an empty string.
                String addressTypeDictText = addressTypeDictDTOS.parallelStream().filter(o -> o.getValue().equals(startAddressType)).map(DictDTO::getText).collect(Collectors.joining());
                String msg = "导入数据中有重复的数据，重复数据为导入表中第" + index + " 行";
                // The row's type code is overwritten with dictionary text only on error rows, for
                // display in the error output.
                data.put("startAddressType", addressTypeDictText);
                // The row is collected as an error and the loop moves on, so one bad row does not
                // block the valid ones.
                errorAdd(excelImportDTO, msg, data);
            } else {
                //判断系统中是否存在该条数据
                if (CollUtil.isNotEmpty(dbUniqueKeys) && dbUniqueKeys.contains(uniqueKey)){
                    String addressTypeDictText = addressTypeDictDTOS.parallelStream().filter(o -> o.getValue().equals(startAddressType)).map(DictDTO::getText).collect(Collectors.joining());
                    String msg = "系统中已存在导入表中第" + index + "行的数据，请检查！";
                    data.put("startAddressType", addressTypeDictText);
                    errorAdd(excelImportDTO, msg, data);
                }else {
                    // Accepted keys are tracked so repeats later in the same file are flagged
                    // instead of saved twice.
                    uniqueKeys.add(uniqueKey);
                    // The JSON round trip maps column keys onto entity properties by matching
                    // names.
                    OriginatingAddressLibrary entity = JSON.parseObject(JSON.toJSONString(data), OriginatingAddressLibrary.class);
                    // Numbers come from the "srmStartNumber" sequence, with one remote call per
                    // accepted row.
                    entity.setStartNumber(baseRpcService.getNextCode("srmStartNumber", OriginatingAddressLibrary.class));
                    // Every saved row is forced to effective status, the not-deleted flag and the
                    // current tenant account, whatever the sheet held.
                    entity.setStatus(StatusEnum.EFFECTIVE.getValue());
                    entity.setDeleted(CommonConstant.DEL_FLAG_0);
                    entity.setElsAccount(elsAccount);
                    OriginatingAddressLibraryList.add(entity);
                }
            }
        }
        //存入数据库
        if (!CollectionUtils.isEmpty(OriginatingAddressLibraryList)) {
            // Runs only after every row is checked, and is skipped when no row passed.
            originatingAddressLibraryService.saveBatch(OriginatingAddressLibraryList);
        }
        //错误列处理
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        // Rejected rows in this returned list carry dictionary text in place of their type code.
        return dataList;
    }
}

/*
 * Exports visible line difference items to Excel, and builds a per-section quote template for an
 * enquiry. For export, exportExcel reads the current tenant and queries the items. It picks a
 * column configuration code from the first row's transport type, loads that configuration through
 * BaseRpcService and replaces dictionary-coded values with their texts in getExportData.
 * writeSheet then writes one sheet per section. For templates, downloadTemplate parses the
 * enquiry's custom form rows into item DTOs and builds a header list from getHead for the
 * enquiry's subject type. It then writes one sheet per sorted section number. importExcel returns
 * null.
 */
package com.selbelor.modules.logisticspurchase.linereport.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.write.metadata.WriteSheet;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SqlInjectionUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.base.api.dto.ExcelDetailDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.ElsInitialTableRpcService;
import com.selbelor.modules.linereport.api.dto.SaleEnquiryItemLpDTO;
import com.selbelor.modules.logisticspurchase.base.entity.LineDifferenceItem;
import com.selbelor.modules.logisticspurchase.base.service.LineDifferenceItemService;
import com.selbelor.modules.logisticspurchase.enquiry.entity.SaleEnquiryHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.service.SaleEnquiryHeadLpService;
import com.selbelor.modules.logisticspurchase.linereport.service.LineDifferenceReportService;
import com.selbelor.modules.logisticspurchase.linereport.util.ExcelCellStyleStrategy;
import com.selbelor.modules.system.enums.ExcelDataTypeEnum;
import com.selbelor.modules.logisticspurchase.linereport.util.ExcelHeaderUtil;
import com.selbelor.modules.linereport.util.LpCustomCellWriteHandler;
import com.selbelor.modules.logisticspurchase.linereport.util.QuoteTemplateCellWriteHandler;
import com.selbelor.modules.logisticspurchase.linereport.util.QuoteTemplateStyleWriteHandler;

import javax.servlet.http.HttpServletResponse;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.web.multipart.MultipartFile;

@Service("lpLineDifferenceReportServiceImpl")
@Slf4j
public class LineDifferenceReportServiceImpl implements LineDifferenceReportService {

    /**
     * Column configuration codes passed to loadExcelConfig: transport type "1" selects the
     * waterway code, "2" highway, "3" railway express, and any other value the railway container
     * code.
     */
    private static final String EXCEL_DETAIL_WATER_CODE = "LineDifferenceItemWaterwayExcelHandler";
    private static final String EXCEL_DETAIL_HIGHWAY_CODE = "LineDifferenceItemHighwayExcelHandler";
    private static final String EXCEL_DETAIL_RAILWAY_EXPRESS_CODE = "LineDifferenceItemRailwayExpressExcelHandler";
    private static final String EXCEL_DETAIL_RAILWAY_CONTAINER_CODE = "LineDifferenceItemRailwayContainerExcelHandler";
    @Autowired
    private LineDifferenceItemService lineDifferenceItemService;

    @Autowired
    private SaleEnquiryHeadLpService saleEnquiryHeadLpService;

    @Override
    public void exportExcel(HttpServletResponse response, LineDifferenceItem lineDifferenceItem, Map<String, String[]> parameterMap) {
        // Tenant account, used for dictionary lookups during translation.
        String elsAccount = TenantContext.getTenant();
        // 设置请求头
        final String fileName = "导出数据";
        // Default used when the query returns no rows, so an empty export falls into the else
        // branch and uses the railway container configuration.
        String transportType = "4";
        QueryWrapper<LineDifferenceItem> queryWrapper = QueryGenerator.initQueryWrapper(lineDifferenceItem, parameterMap);
        // Only rows whose is_show column equals "1" are exported; this condition is added on top
        // of whatever QueryGenerator built from the request.
        queryWrapper.eq("is_show","1");
        List<LineDifferenceItem> lineDifferenceItemDtos = lineDifferenceItemService.list(queryWrapper);
        if(!CollectionUtils.isEmpty(lineDifferenceItemDtos)){
            // Only the first row decides the configuration; rows with another transport type are
            // still written with this configuration's columns and headers.
            transportType = lineDifferenceItemDtos.get(0).getTransportType();
        }
        String excelCode = null;
        // Example: "2" selects the highway code; null or "5" fall through to the railway container
        // code.
        if("1".equals(transportType)){
            excelCode = EXCEL_DETAIL_WATER_CODE;
        }else if("2".equals(transportType)){
            excelCode = EXCEL_DETAIL_HIGHWAY_CODE;
        }else if("3".equals(transportType)){
            excelCode = EXCEL_DETAIL_RAILWAY_EXPRESS_CODE;
        }
        else{
            excelCode = EXCEL_DETAIL_RAILWAY_CONTAINER_CODE;
        }
        BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
        // This configuration drives three later steps: dictionary translation, the included column
        // list and the sheet headers, so it must be loaded before any of them.
        List<ExcelDetailDTO> detailList = baseRpcService.loadExcelConfig(excelCode);
        lineDifferenceItemDtos = getExportData(lineDifferenceItemDtos,detailList,elsAccount);
        List<String> includeColumnSet = includeColumn(detailList);
        try (
                OutputStream outputStream = response.getOutputStream();
            ) {
                response.setContentType("application/force-download");
                // The UTF-8 bytes of the name are reinterpreted as ISO-8859-1, so the header
                // carries the raw UTF-8 byte sequence of the Chinese file name.
                response.addHeader(HttpHeaders.CONTENT_DISPOSITION, "attachment;fileName=" + new String((fileName + ".xlsx").getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));
                // One writer serves every sheet; finish must run once after all sheets are
                // written, or the workbook is never flushed to the response.
                ExcelWriter excelWriter = EasyExcel.write(outputStream).registerWriteHandler(new LpCustomCellWriteHandler()).build();

                //按标段分sheet写入数据
                 this.writeSheet(lineDifferenceItemDtos,excelWriter,detailList,elsAccount,includeColumnSet);
                excelWriter.finish();
            }catch (Exception e){
            throw new ELSBootException(e.getMessage(), e);
        }
    }
    /**
     * Column codes in configuration order; writeSheet uses them to restrict which entity fields
     * become columns.
     */
    private List<String> includeColumn( List<ExcelDetailDTO> detailList){
       return  detailList.stream().map(ExcelDetailDTO::getColumnCode).collect(Collectors.toList());
    }
    /**
     * 获取导出数据，字典数据替换
     */
    private List<LineDifferenceItem> getExportData(List<LineDifferenceItem> lineDifferenceItemDtos, List<ExcelDetailDTO> detailList, String elsAccount) {
        // A null or empty list skips translation and is returned as is.
        if (CollectionUtil.isNotEmpty(lineDifferenceItemDtos)) {
            // Maps each dictionary-typed column code to its dataFormat, which holds the dictionary
            // code; Collectors.toMap throws IllegalStateException if two configuration rows share
            // a column code.
            Map<String, String> dictMap = detailList.stream().filter(detail -> ExcelDataTypeEnum.DICT.getCode().equals(detail.getDataType())).collect(Collectors.toMap(ExcelDetailDTO::getColumnCode, ExcelDetailDTO::getDataFormat));
            Map<String, List<DictDTO>> listMap = new HashMap<>();
            // Each distinct dictionary code is looked up only once and cached in listMap, even
            // when several columns use it.
            for (String dictCode : dictMap.values()) {
                if (!listMap.containsKey(dictCode)) {
                    List<DictDTO> dictList = null;
                    log.info("ExcelItemExcelServiceImpl getExportData:{}", dictCode);
                    // A plain code is fetched for the tenant, except "permissionScope", which has
                    // its own RPC call.
                    if (!dictCode.contains("#") && !dictCode.contains(",")) {
                        log.info("ExcelItemExcelServiceImpl queryDictItemsByCode");
                        if ("permissionScope".equals(dictCode)) {
                            dictList = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).findOpenbusinessType();
                        } else {
                            dictList = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode(dictCode, elsAccount);
                        }
                    } else {
                        String[] params;
                        // Codes containing '#' or ',' are split into parts. "a#b#c" gives three
                        // parts, while "a#b" throws. The first three parts go through the SQL
                        // injection filter, and no dictionary list is loaded on this branch.
                        if (dictCode.contains("#")) {
                            params = dictCode.split("#");
                        } else {
                            params = dictCode.split(",");
                        }
                        if (params.length < 3) {
                            throw new ELSBootException(I18nUtil.translate("i18n_alert_JCWWWWmKxiR_bc91c337", "字典Code格式不正确"));
                        }
                        String[] sqlInjCheck = {params[0], params[1], params[2]};
                        SqlInjectionUtil.filterContent(sqlInjCheck);
                    }
                    listMap.put(dictCode, dictList);
                }
            }
            // The first element decides between the Map path and the bean path; the list is typed
            // as LineDifferenceItem, so entities take the bean path.
            Object data = lineDifferenceItemDtos.get(0);
            if (data instanceof Map) {
                for (Object object : lineDifferenceItemDtos) {
                    Map map = (Map) object;
                    Set<Map.Entry<String, Object>> entrySet = map.entrySet();
                    for (Map.Entry<String, Object> entry : entrySet) {
                        String key = entry.getKey();
                        if (dictMap.containsKey(key)) {
                            List<DictDTO> dictList = listMap.get(dictMap.get(key));
                            this.translation(dictList, map, key);
                        }
                    }
                }
            } else {
                // Fields are collected once from the first element and reused for every row, which
                // relies on all rows sharing that class.
                Field[] fields = ConvertUtils.getAllFields(data);
                for (Object object : lineDifferenceItemDtos) {
                    for (Field field : fields) {
                        if (dictMap.containsKey(field.getName())) {
                            List<DictDTO> dictList = listMap.get(dictMap.get(field.getName()));
                            // Overwrites the field value in place with the matching dictionary
                            // text.
                            this.translation(dictList, object, field);
                        }
                    }
                }
            }
        }
        // Logs the whole serialized export list at info level, so its size grows with the export.
        log.info("getExportData:{}", JSON.toJSON(lineDifferenceItemDtos).toString());
        return lineDifferenceItemDtos;
    }

    @Override
    public Map<String, Object> importExcel(MultipartFile file, Map<String, Object> otherRequestParam) {
        return null;
    }

    @Override
    public void downloadTemplate(HttpServletResponse response, String id) {
        SaleEnquiryHeadLp dbHead = saleEnquiryHeadLpService.getById(id);
        //从自定义表单里查询数据
        List<SaleEnquiryItemLpDTO> itemList = new ArrayList<>();
        ElsInitialTableRpcService elsInitialTableRpcService = SrmRpcUtil.getExecuteServiceImpl(ElsInitialTableRpcService.class);
        // Template rows come from the custom form tables linked to the enquiry head's relation id;
        // each row's businessInfoJson is parsed into an item DTO.
        List<ElsInitialTableDTO> tableList = elsInitialTableRpcService.getInitTableListByRelationId(dbHead.getRelationId());
        for (ElsInitialTableDTO table : tableList) {
            SaleEnquiryItemLpDTO item = JSONObject.parseObject(table.getBusinessInfoJson(), SaleEnquiryItemLpDTO.class);
            itemList.add(item);
        }
        // With no parsed items nothing is written to the response.
        if (!CollectionUtils.isEmpty(itemList)) {
            //获取标头行
            List<List<String>> headList = this.getHead(dbHead.getSubjectType());

            // Collectors.groupingBy throws NullPointerException if any item has a null section
            // number.
            Map<String, List<SaleEnquiryItemLpDTO>> itemListMap = itemList.stream().collect(Collectors.groupingBy(item -> {
                return item.getSectionNumber();
            }));

            // Distinct section numbers sorted in natural String order, so "10" comes before "2";
            // this order fixes the sheet order.
            List<String> sectionNumbers = itemList.stream().map(SaleEnquiryItemLpDTO::getSectionNumber).collect(Collectors.toSet()).stream().sorted().collect(Collectors.toList());

            try (OutputStream outputStream = response.getOutputStream();) {
                //创建写入器
                ExcelWriter excelWriter = EasyExcel.write(outputStream).registerWriteHandler(new LpCustomCellWriteHandler()).build();
                // Template sheet indexes start at 0 and increase by one per section.
                int i = 0;
                // 按标段循环写数据，每个标段一个sheet
                for (String sectionNumber : sectionNumbers) {
                    List<SaleEnquiryItemLpDTO> dataList = itemListMap.get(sectionNumber);

                    // Element 0 of each header column is the DTO field name, so only the fields
                    // listed in getHead are written, in that order.
                    List<String> fieldNames = headList.stream().map(head -> head.get(0)).collect(Collectors.toList());
                    // The sheet name is the section number followed by the section name, with [ ]
                    // / ? : \ * and the full-width question mark removed, since Excel rejects
                    // those in sheet names. Example: "S1" + "A/B" gives "S1AB".
                    WriteSheet writeSheet = EasyExcel.writerSheet(i,
                            (dataList.get(0).getSectionNumber()
                                    + dataList.get(0).getSectionName()).replaceAll("\\[|\\]|\\/|\\?|\\:|\\\\|\\*|\\？", ""))
                            .registerWriteHandler(new QuoteTemplateCellWriteHandler())
                            .registerWriteHandler(new QuoteTemplateStyleWriteHandler())
                            .head(headList)
                            .includeColumnFieldNames(fieldNames)
                            .build();
                    // dataList always has at least one item, because each group comes from
                    // groupingBy over a non-empty list.
                    excelWriter.write(dataList, writeSheet);
                    i++;
                }
                // 关闭流
                excelWriter.finish();
            } catch (Exception e) {
                log.error("生成模板异常：", e);
                // Only the message is passed on; the cause is kept solely in the log line above.
                throw new ELSBootException("生成模板异常："+e.getMessage());
            }
        }
    }


    /**
     * 获取头部
     *
     * @param subjectType
     * @return
     */
    private List<List<String>> getHead(String subjectType) {
        // Each inner list is one column, and EasyExcel writes its entries as stacked header rows:
        // a field-code row above a label row. Eight columns are common to all types. Subject type
        // "2" adds six more and "1", "3" and "4" add three each; any other value gives only the
        // eight.
        List<List<String>> resultList = new ArrayList<>();
        List<String> enquiryNumberList = new ArrayList<>();
        enquiryNumberList.add("enquiryNumber");
        enquiryNumberList.add("询价单号<必填>");
        resultList.add(enquiryNumberList);

        List<String> itemNumberList = new ArrayList<>();
        itemNumberList.add("itemNumber");
        itemNumberList.add("询价单行号<必填>");
        resultList.add(itemNumberList);

        List<String> sectionNumberList = new ArrayList<>();
        sectionNumberList.add("sectionNumber");
        sectionNumberList.add("标段编码<必填>");
        resultList.add(sectionNumberList);

        List<String> sectionNameList = new ArrayList<>();
        sectionNameList.add("sectionName");
        sectionNameList.add("标段名称<必填>");
        resultList.add(sectionNameList);

        List<String> startProvinceList = new ArrayList<>();
        startProvinceList.add("startProvince");
        startProvinceList.add("始发省份<必填>");
        resultList.add(startProvinceList);

        List<String> startCityList = new ArrayList<>();
        startCityList.add("startCity");
        startCityList.add("始发城市<必填>");
        resultList.add(startCityList);

        List<String> startCountyList = new ArrayList<>();
        startCountyList.add("startCounty");
        startCountyList.add("始发县区<非必填>");
        resultList.add(startCountyList);

        List<String> arriveProvinceList = new ArrayList<>();
        arriveProvinceList.add("arriveProvince");
        arriveProvinceList.add("到达省份<必填>");
        resultList.add(arriveProvinceList);

        if ("1".equals(subjectType)) {// 水运
            List<String> arriveCityList = new ArrayList<>();
            arriveCityList.add("arriveCity");
            arriveCityList.add("到达地区<必填>");
            resultList.add(arriveCityList);

            List<String> toDoorPriceList = new ArrayList<>();
            toDoorPriceList.add("toDoorPrice");
            toDoorPriceList.add("门到门价格（元/只）<必填>");
            resultList.add(toDoorPriceList);

            List<String> toDoorDateList = new ArrayList<>();
            toDoorDateList.add("toDoorDate");
            toDoorDateList.add("门-门物流时间（天）<必填>");
            resultList.add(toDoorDateList);
        }

        if ("2".equals(subjectType)) {// 公路
            List<String> arriveCityList = new ArrayList<>();
            arriveCityList.add("arriveCity");
            arriveCityList.add("到达城市<必填>");
            resultList.add(arriveCityList);

            List<String> arriveCountyList = new ArrayList<>();
            arriveCountyList.add("arriveCounty");
            arriveCountyList.add("到达县区<非必填>");
            resultList.add(arriveCountyList);

            // Four price columns, one per interval band: 0-10, 10-20, 20-30 and 30 or more. Per
            // the labels, the lower bound of each band is inclusive.
            List<String> intervalRatioPrice1List = new ArrayList<>();
            intervalRatioPrice1List.add("intervalRatioPrice1");
            intervalRatioPrice1List.add("0-10<必填>");
            resultList.add(intervalRatioPrice1List);

            List<String> intervalRatioPrice2List = new ArrayList<>();
            intervalRatioPrice2List.add("intervalRatioPrice2");
            intervalRatioPrice2List.add("10（含）-20<必填>");
            resultList.add(intervalRatioPrice2List);

            List<String> intervalRatioPrice3List = new ArrayList<>();
            intervalRatioPrice3List.add("intervalRatioPrice3");
            intervalRatioPrice3List.add("20（含）-30<必填>");
            resultList.add(intervalRatioPrice3List);

            List<String> intervalRatioPrice4List = new ArrayList<>();
            intervalRatioPrice4List.add("intervalRatioPrice4");
            intervalRatioPrice4List.add("≥30<必填>");
            resultList.add(intervalRatioPrice4List);
        }
        if ("3".equals(subjectType)) {// 铁路快运
            List<String> arriveCityStationList = new ArrayList<>();
            arriveCityStationList.add("arriveCityStation");
            arriveCityStationList.add("到达地区<必填>");
            resultList.add(arriveCityStationList);

            List<String> toDoorTonsPriceList = new ArrayList<>();
            toDoorTonsPriceList.add("toDoorTonsPrice");
            toDoorTonsPriceList.add("门到门价格（元/吨）<必填>");
            resultList.add(toDoorTonsPriceList);

            List<String> toDoorTonsDateList = new ArrayList<>();
            toDoorTonsDateList.add("toDoorTonsDate");
            toDoorTonsDateList.add("门-门时效（天）<必填>");
            resultList.add(toDoorTonsDateList);
        }
        if ("4".equals(subjectType)) {// 铁路敞顶类集装箱
            List<String> arriveCityStationList = new ArrayList<>();
            arriveCityStationList.add("arriveCityStation");
            arriveCityStationList.add("到达地区<必填>");
            resultList.add(arriveCityStationList);

            List<String> toStationPriceList = new ArrayList<>();
            toStationPriceList.add("toStationPrice");
            toStationPriceList.add("门到站价格（元/只）<必填>");
            resultList.add(toStationPriceList);

            List<String> toStaList = new ArrayList<>();
            toStaList.add("toSta");
            toStaList.add("门-站物流时间（天）<必填>");
            resultList.add(toStaList);
        }
        return resultList;
    }

    /**
     * 字典翻译
     */
    private void translation(List<DictDTO> dictList, Object object, Field field) {
        try {
            // Needed because the entity fields are private.
            field.setAccessible(true);
            Object o = field.get(object);
            // Hutool turns a null field into the string "null", which only matches a dictionary
            // entry with that exact value.
            String result = StrUtil.toString(o);
            for (DictDTO model : dictList) {
                // The first matching entry wins; writing the text into a non-String field fails
                // and is wrapped below.
                if (model.getValue().equals(result)) {
                    field.set(object, model.getText());
                    break;
                }
            }
        } catch (Exception e) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_vGIH_277d478d", "反射异常"), e);
        }
    }

    /**
     * 字典翻译
     */
    private void translation(List<DictDTO> dictList, Map map, String key) {
        // Matching uses equals on the raw map value, so a non-String value such as Integer 1 never
        // matches a dictionary value "1".
        for (DictDTO model : dictList) {
            if (model.getValue().equals(map.get(key))) {
                map.put(key,model.getText());
                break;
            }
        }
    }

    private void writeSheet(List<LineDifferenceItem> lineDifferenceItemDtos, ExcelWriter excelWriter, List<ExcelDetailDTO> detailList,String elsAccount,List<String> includeColumnSet) {
        // With no rows, one sheet named "data" is still written with headers and the
        // configuration-based cell style, so the user receives a usable empty file.
        if (CollectionUtils.isEmpty(lineDifferenceItemDtos)) {
            WriteSheet sheet = EasyExcel.writerSheet(1, "data")
                    .registerWriteHandler(new ExcelCellStyleStrategy(detailList))
                    .includeColumnFiledNames(includeColumnSet)
                    .head(ExcelHeaderUtil.getHeaderList(detailList))
                    .build();
            excelWriter.write(lineDifferenceItemDtos, sheet);
        } else {
            // Rows are grouped by "sectionNumber-sectionName", and a null part becomes "null" in
            // the key. The groupingBy result is a HashMap, so sheet order follows hash order, not
            // section order.
            Map<String,List<LineDifferenceItem>> sectionListMap = lineDifferenceItemDtos.stream().collect(Collectors.groupingBy(item -> item.getSectionNumber() + "-" + item.getSectionName()));
            int sheetNo = 1;
            for (Map.Entry<String, List<LineDifferenceItem>> sectionListEntry : sectionListMap.entrySet()) {
                List<LineDifferenceItem> entryValue = sectionListEntry.getValue();
                if(!CollectionUtils.isEmpty(entryValue)){
                    // Rows are sorted numerically by enquiry item number, so "2" precedes "10"; a
                    // non-numeric value throws NumberFormatException.
                    entryValue = entryValue.stream()
                            .sorted(Comparator.comparing(LineDifferenceItem::getEnquiryItemNumber,Comparator.comparingInt(Integer::parseInt)))
                            .collect(Collectors.toList());
                }

                // Data sheets are numbered from 1 and named like the template sheets, with
                // forbidden characters stripped; unlike the empty case, they register no
                // ExcelCellStyleStrategy.
                WriteSheet sheet = EasyExcel.writerSheet(sheetNo, sectionListEntry.getKey().replaceAll("\\[|\\]|\\/|\\?|\\:|\\\\|\\*|\\？", ""))
                        .includeColumnFiledNames(includeColumnSet)
                        .head(ExcelHeaderUtil.getHeaderList(detailList)).build();
                excelWriter.write(entryValue, sheet);
                sheetNo ++;
            }
        }
    }
}

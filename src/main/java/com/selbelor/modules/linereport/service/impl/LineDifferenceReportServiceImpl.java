/*
 * Builds Excel workbooks for line-difference data and streams them to the HTTP response.
 * exportExcel fetches rows through an RPC service, picks a column template from the first row's
 * transport type, replaces dictionary codes with display text and writes one sheet per section.
 * downloadTemplate loads an enquiry head, parses its stored JSON item rows and writes one sheet
 * per section under a fixed two-row header chosen by subject type. The ExcelDetail records of the
 * chosen template supply the column codes used both for dictionary translation and for column
 * filtering. Each call builds and finishes its own ExcelWriter, so no workbook state is shared
 * between requests.
 */
package com.selbelor.modules.linereport.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.write.metadata.WriteSheet;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.history.entity.ElsInitialTable;
import com.selbelor.modules.history.service.ElsInitialTableService;
import com.selbelor.modules.linereport.api.dto.LineDifferenceItemDto;
import com.selbelor.modules.linereport.api.dto.SaleEnquiryHeadLpDTO;
import com.selbelor.modules.linereport.api.dto.SaleEnquiryItemLpDTO;
import com.selbelor.modules.linereport.service.LineDifferenceReportService;
import com.selbelor.modules.linereport.service.rpc.service.LineDifferenceReportApiRpcService;
import com.selbelor.modules.linereport.util.LpCustomCellWriteHandler;
import com.selbelor.modules.linereport.util.LpExcelCellStyleStrategy;
import com.selbelor.modules.linereport.util.QuoteTemplateCellWriteHandler;
import com.selbelor.modules.linereport.util.QuoteTemplateExcelCellStyleStrategy;
import com.selbelor.modules.linereport.util.QuoteTemplateSheetWriteHandler;
import com.selbelor.modules.linereport.util.QuoteTemplateStyleWriteHandler;
import com.selbelor.modules.system.entity.ExcelDetail;
import com.selbelor.modules.system.entity.ExcelHeader;
import com.selbelor.modules.system.enums.ExcelDataTypeEnum;
import com.selbelor.modules.system.mapper.ExcelDetailMapper;
import com.selbelor.modules.system.mapper.ExcelHeaderMapper;
import com.selbelor.modules.system.service.impl.ExcelItemExcelServiceImpl;
import com.selbelor.modules.system.util.ExcelCellStyleStrategy;
import com.selbelor.modules.system.util.ExcelDictWriteHandler;
import com.selbelor.modules.system.util.ExcelHeaderUtil;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import javax.annotation.Resource;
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

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.web.multipart.MultipartFile;

@Slf4j
@Service
public class LineDifferenceReportServiceImpl implements LineDifferenceReportService {

    @Resource
    private ExcelHeaderMapper excelHeaderMapper;
    @Resource
    private ExcelDetailMapper excelDetailMapper;
    @Resource
    @Lazy
    private InvokeBaseRpcService invokeBaseRpcService;
    @Resource
    private ExcelItemExcelServiceImpl excelItemExcelServiceImpl;
    @Lazy
    @Resource
    private LineDifferenceReportApiRpcService lineDifferenceReportApiRpcService;
    @Resource
    private ElsInitialTableService initialTableService;


    @Override
    public void exportExcel(HttpServletResponse response, LineDifferenceItemDto lineDifferenceItemDto, Map<String, String[]> parameterMap) {
        // Captured once and used later as the account for dictionary lookups in getExportData.
        String elsAccount = TenantContext.getTenant();
        // The default only matters when the query returns no rows: the railway container template
        // is then chosen and writeSheet emits a single empty "data" sheet.
        String transportType = "4";
        List<LineDifferenceItemDto> lineDifferenceItemDtos = lineDifferenceReportApiRpcService.listByParam(lineDifferenceItemDto, parameterMap);
        if (!CollectionUtils.isEmpty(lineDifferenceItemDtos)) {
            // Only the first row's transport type counts, so a result mixing types is exported
            // entirely with that row's template.
            transportType = lineDifferenceItemDtos.get(0).getTransportType();
        }
        String excelCode = null;
        if ("1".equals(transportType)) {
            excelCode = "LineDifferenceItemWaterwayExcelHandler";
        } else if("2".equals(transportType)) {
            excelCode = "LineDifferenceItemHighwayExcelHandler";
        } else if ("3".equals(transportType)) {
            excelCode = "LineDifferenceItemRailwayExpressExcelHandler";
        } else {
            excelCode = "LineDifferenceItemRailwayContainerExcelHandler";
        }
        // Template lookup falls back from the current tenant to the purchase account and then to
        // account "100000", stopping at the first hit.
        ExcelHeader excelHeader = excelHeaderMapper.selectByExcelCode(excelCode, TenantContext.getTenant());
        if (excelHeader == null) {
            excelHeader = excelHeaderMapper.selectByExcelCode(excelCode, SysUtil.getPurchaseAccount());
        }
        if (excelHeader == null) {
            excelHeader = excelHeaderMapper.selectByExcelCode(excelCode, "100000");
        }
        // The detail rows of the template define the exported columns, their order and which ones
        // hold dictionary codes.
        List<ExcelDetail> detailList = excelDetailMapper.selectByMainId(excelHeader.getId());
        lineDifferenceItemDtos = getExportData(lineDifferenceItemDtos, detailList, elsAccount);
        List<String> includeColumnSet = includeColumn(detailList);
        try (
                OutputStream outputStream = response.getOutputStream();
        ) {
            response.setContentType("application/force-download");
            // Re-reading the UTF-8 bytes as ISO-8859-1 maps each byte to one char, so the header
            // carries the raw UTF-8 bytes of the file name.
            response.addHeader("Content-Disposition", "attachment;fileName=" + new String("导出数据.xlsx".getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));
            // A handler registered on the writer applies to every sheet written through it, unlike
            // the per-sheet handlers added in writeSheet.
            ExcelWriter excelWriter = EasyExcel.write(outputStream).registerWriteHandler(new LpCustomCellWriteHandler()).build();
            writeSheet(lineDifferenceItemDtos, excelWriter, detailList, elsAccount, includeColumnSet);
            // finish completes the workbook and must run after all sheets are written and before
            // try-with-resources closes the output stream.
            excelWriter.finish();
        } catch (Exception e) {
            // Any failure, including I/O on the response, is rethrown with its message and the
            // original exception as cause.
            throw new ELSBootException(e.getMessage(), e);
        }
    }

    private List<String> includeColumn(List<ExcelDetail> detailList) {
        // Keeps the template's column order; the resulting list limits each sheet to these field
        // names.
        return detailList.stream().map(ExcelDetail::getColumnCode).collect(Collectors.toList());
    }

    private List<LineDifferenceItemDto> getExportData(List<LineDifferenceItemDto> lineDifferenceItemDtos, List<ExcelDetail> detailList, String elsAccount) {
        if (CollectionUtil.isNotEmpty(lineDifferenceItemDtos)) {
            // Maps column code to dictionary code (the detail's dataFormat) for DICT columns only;
            // a column code appearing twice makes Collectors.toMap throw IllegalStateException.
            Map<String, String> dictMap = detailList.stream().filter(d -> ExcelDataTypeEnum.DICT.getCode().equals(d.getDataType())).collect(Collectors.toMap(ExcelDetail::getColumnCode, ExcelDetail::getDataFormat));
            Map<String, List<DictDTO>> listMap = new HashMap<>();
            // Each distinct dictionary code is fetched once, so two columns sharing one dictionary
            // cause a single RPC call.
            for(String dictCode : dictMap.values()) {
                if (!listMap.containsKey(dictCode)) {
                    log.info("ExcelItemExcelServiceImpl getExportData:{}", dictCode);
                    log.info("ExcelItemExcelServiceImpl queryDictItemsByCode");
                    List<DictDTO> dictList;
                    // The "permissionScope" code is served by a dedicated RPC instead of the
                    // generic dictionary query.
                    if ("permissionScope".equals(dictCode)) {
                        dictList = invokeBaseRpcService.findOpenbusinessType();
                    } else {
                        dictList = invokeBaseRpcService.queryDictItemsByCode(dictCode, elsAccount);
                    }
                    listMap.put(dictCode, dictList);
                }
            }
            // The first element decides whether rows are translated as maps or through reflection
            // on their fields.
            Object data = lineDifferenceItemDtos.get(0);
            if (data instanceof Map) {
                for (Object object : lineDifferenceItemDtos) {
                    Map map = (Map) object;
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        String key = (String) entry.getKey();
                        if (dictMap.containsKey(key)) {
                            List<DictDTO> dictList = listMap.get(dictMap.get(key));
                            translation(dictList, map, key);
                        }
                    }
                }
            } else {
                // Fields are read once from the first element and then applied to every row, which
                // relies on all rows sharing its class.
                Field[] fields = ConvertUtils.getAllFields(data);
                for (Object object : lineDifferenceItemDtos) {
                    for (Field field : fields) {
                        if (dictMap.containsKey(field.getName())) {
                            List<DictDTO> dictList = listMap.get(dictMap.get(field.getName()));
                            translation(dictList, object, field);
                        }
                    }
                }
            }
        }
        // Serializes the whole list to JSON for the log, so the log line grows with the number of
        // exported rows.
        log.info("getExportData:{}", JSON.toJSON(lineDifferenceItemDtos).toString());
        return lineDifferenceItemDtos;
    }

    @Override
    public Map<String, Object> importExcel(MultipartFile file, Map<String, Object> otherRequestParam) {
        // Import is not handled here: callers always receive null.
        return null;
    }

    @Override
    public void downloadTemplate(HttpServletResponse response, String id) {
        // The head provides the relation id for locating item rows and the subject type that
        // selects the header columns.
        SaleEnquiryHeadLpDTO dbHead = lineDifferenceReportApiRpcService.getSaleEnquiryHeadLpById(id);
        // 查询询价明细信息
        List<SaleEnquiryItemLpDTO> itemList = new ArrayList<>();
        QueryWrapper<ElsInitialTable> queryWrapper = new QueryWrapper<>();
        // Item rows are the stored initial-table records whose relation_id equals the head's
        // relation id.
        queryWrapper.eq("relation_id", dbHead.getRelationId());
        List<ElsInitialTable> itemList2 = initialTableService.list(queryWrapper);
        for (ElsInitialTable table : itemList2) {
            // Each record's businessInfoJson is parsed into an item DTO, keeping the order in
            // which the records were returned.
            SaleEnquiryItemLpDTO item = JSONObject.parseObject(table.getBusinessInfoJson(), SaleEnquiryItemLpDTO.class);
            itemList.add(item);
        }

        // With no stored rows nothing is written, and the response ends without a workbook.
        if (!CollectionUtils.isEmpty(itemList)) {
            // The creator of the first stored record is handed to QuoteTemplateSheetWriteHandler
            // as the password for every sheet.
            String password = itemList2.get(0).getCreateBy();
            List<List<String>> headList = getHead(dbHead.getSubjectType());
            //按标段分组
            Map<String, List<SaleEnquiryItemLpDTO>> itemListMap = itemList.stream().collect(Collectors.groupingBy(item -> item.getSectionNumber()));
            // Distinct section numbers sorted as strings, so "10" comes before "2"; this order
            // fixes the sheet order.
            List<String> sectionNumbers = itemList.stream().map(SaleEnquiryItemLpDTO::getSectionNumber).collect(Collectors.toSet()).stream().sorted().collect(Collectors.toList());
            try (OutputStream outputStream = response.getOutputStream();) {
                ExcelWriter excelWriter = EasyExcel.write(outputStream).registerWriteHandler(new LpCustomCellWriteHandler()).build();
                int i = 0;
                for (String sectionNumber : sectionNumbers) {
                    List<SaleEnquiryItemLpDTO> dataList = itemListMap.get(sectionNumber);
                    // Sheet name is section number plus section name with [ ] / ? : \ * and the
                    // full-width question mark stripped; for example "S1" and "A/B" give "S1AB".
                    WriteSheet writeSheet = EasyExcel.writerSheet(i, (dataList.get(0).getSectionNumber() + dataList.get(0).getSectionName()).replaceAll("\\[|\\]|\\/|\\?|\\:|\\\\|\\*|\\？", ""))
                            .registerWriteHandler(new QuoteTemplateExcelCellStyleStrategy(headList))
                            .registerWriteHandler(QuoteTemplateExcelCellStyleStrategy.TEMPLATE_WRITE_HANDLER)
                            .registerWriteHandler(new QuoteTemplateCellWriteHandler()).registerWriteHandler(new QuoteTemplateStyleWriteHandler())
                            .registerWriteHandler(new QuoteTemplateSheetWriteHandler(password))
                            .head(headList).build();
                    // Each sheet gets the same header, and the style strategy receives headList as
                    // well so it can work from the same columns.
                    excelWriter.write(dataList, writeSheet);
                    // Sheet indexes start at 0 here, whereas writeSheet numbers export sheets from
                    // 1.
                    i++;
                }
                excelWriter.finish();
            } catch (Exception e) {
                log.error("生成模板异常：", e);
                throw new ELSBootException("生成模板异常：" + e.getMessage());
            }
        }
    }

    /**
     * Each inner list is one column with two header rows: the item field code first, then the
     * label, where <必填> marks required and <非必填> optional columns. The first eight columns are
     * shared; subject types "1", "3" and "4" add three more (11 in total), type "2" adds six (14),
     * and any other value leaves only the eight.
     */
    private List<List<String>> getHead(String subjectType) {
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

        // Each branch tests a different literal, so at most one block of extra columns is
        // appended.
        if("1".equals(subjectType)){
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
        if("2".equals(subjectType)){
            List<String> arriveCityList = new ArrayList<>();
            arriveCityList.add("arriveCity");
            arriveCityList.add("到达城市<必填>");
            resultList.add(arriveCityList);
            List<String> arriveCountyList = new ArrayList<>();
            arriveCountyList.add("arriveCounty");
            arriveCountyList.add("到达县区<非必填>");
            resultList.add(arriveCountyList);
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
        if("3".equals(subjectType)){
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
        if("4".equals(subjectType)){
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
     * Converts the field's current value to a string and, on the first dictionary entry whose
     * value equals it, overwrites the field with that entry's text. A value with no match is left
     * unchanged. Any reflection error, such as setting text into a field that cannot hold a
     * String, is rethrown as ELSBootException with a translated message.
     */
    private void translation(List<DictDTO> dictList, Object object, Field field) {
        try {
            field.setAccessible(true);
            String value = StrUtil.toString(field.get(object));
            for (DictDTO model : dictList) {
                if (model.getValue().equals(value)) {
                    field.set(object, model.getText());
                    break;
                }
            }
        } catch (Exception e) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_vGIH_277d478d", "反射异常"), e);
        }
    }

    /**
     * Map variant: compares the raw map value without converting it to a string, so only values
     * equal to the dictionary value object are replaced by the entry's text.
     */
    private void translation(List<DictDTO> dictList, Map map, String key) {
        for (DictDTO model : dictList) {
            if (model.getValue().equals(map.get(key))) {
                map.put(key, model.getText());
                break;
            }
        }
    }

    /**
     * Writes the export rows into the workbook, limited to includeColumnSet and headed by the
     * template's header list.
     */
    private void writeSheet(List<LineDifferenceItemDto> lineDifferenceItemDtos,ExcelWriter excelWriter,List<ExcelDetail> detailList,String elsAccount,List<String> includeColumnSet) {

        if (CollectionUtils.isEmpty(lineDifferenceItemDtos)) {
            // An empty result still yields one sheet, index 1 named "data", carrying only the
            // header; only this path registers ExcelDictWriteHandler, which receives the details,
            // the item service and the account.
            WriteSheet sheet = EasyExcel.writerSheet(1, "data")
                    .registerWriteHandler(new ExcelCellStyleStrategy(detailList))
                    .registerWriteHandler(ExcelCellStyleStrategy.TEMPLATE_WRITE_HANDLER)
                    .registerWriteHandler(
                            new ExcelDictWriteHandler(detailList, excelItemExcelServiceImpl, elsAccount)
                    )
                    .includeColumnFiledNames(includeColumnSet)
                    .head(ExcelHeaderUtil.getHeaderList(detailList))
                    .build();
            excelWriter.write(lineDifferenceItemDtos, sheet);
        } else {
            // Rows are grouped under "sectionNumber-sectionName"; the HashMap gives no defined
            // order, so sheet order may differ from section order.
            Map<String, List<LineDifferenceItemDto>> sectionListMap = lineDifferenceItemDtos.stream().collect(Collectors.groupingBy(item -> item.getSectionNumber() + "-" + item.getSectionName()));
            int sheetNo = 1;
            for (Map.Entry<String, List<LineDifferenceItemDto>> sectionListEntry : sectionListMap.entrySet()) {
                List<LineDifferenceItemDto> entryValue = sectionListEntry.getValue();
                if(!CollectionUtils.isEmpty(entryValue)){
                    // Rows are sorted by enquiry item number parsed as an int, so "9" comes before
                    // "10"; a non-numeric or null item number makes the export fail.
                    entryValue =  entryValue.stream().sorted(Comparator.comparing(LineDifferenceItemDto::getEnquiryItemNumber, Comparator.comparingInt(Integer::parseInt))).collect(Collectors.toList());
                }
                // The same character stripping as in downloadTemplate keeps the group key usable
                // as a sheet name, e.g. "S1-A/B" becomes "S1-AB".
                WriteSheet sheet = EasyExcel.writerSheet(sheetNo, sectionListEntry.getKey().replaceAll("\\[|\\]|\\/|\\?|\\:|\\\\|\\*|\\？", ""))
                        .registerWriteHandler(new LpExcelCellStyleStrategy(detailList))
                        .registerWriteHandler(LpExcelCellStyleStrategy.TEMPLATE_WRITE_HANDLER)
                        .includeColumnFiledNames(includeColumnSet)
                        .head(ExcelHeaderUtil.getHeaderList(detailList))
                        .build();
                excelWriter.write(entryValue, sheet);
                // Sheet numbers start at 1 and rise by one per section group.
                sheetNo++;
            }
        }
    }
}

/*
 * Builds spreadsheet templates, exports and imports for line items whose columns come either from
 * a stored Excel definition (header plus detail rows) or from a template configuration fetched
 * through an RPC service chosen by the request's handler name. Column definitions are built first
 * as ExcelDetail objects. They then drive header generation, cell styling, dictionary dropdowns
 * and translation of dictionary codes into display text. Export writes the fetched rows to a
 * "data" sheet; for the sale-enquiry handler it then appends ladder-quote and cost-quote sheets,
 * numbered from the thread-local SHEET_NUMBER. Import reads the first sheet through
 * ExcelDataListener, after first collecting those extra quote sheets for the same handler.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelReader;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.read.metadata.ReadSheet;
import com.alibaba.excel.util.CollectionUtils;
import com.alibaba.excel.write.metadata.WriteSheet;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.exception.ELSExcelBootException;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;
import com.selbelor.modules.system.entity.ExcelDetail;
import com.selbelor.modules.system.entity.ExcelHeader;
import com.selbelor.modules.system.enums.ExcelDataTypeEnum;
import com.selbelor.modules.system.mapper.ExcelDetailMapper;
import com.selbelor.modules.system.mapper.ExcelHeaderMapper;
import com.selbelor.modules.system.rpc.service.BaseInvokeExcelItemExecuteService;
import com.selbelor.modules.system.service.ExcelItemExcelService;
import com.selbelor.modules.system.util.ExcelCellStyleStrategy;
import com.selbelor.modules.system.util.ExcelDataListener;
import com.selbelor.modules.system.util.ExcelDictWriteHandler;
import com.selbelor.modules.system.util.ExcelEnquiryCellStrategy;
import com.selbelor.modules.system.util.ExcelEnquiryCellWriteCellStyle;
import com.selbelor.modules.system.util.ExcelHeaderUtil;
import com.selbelor.modules.system.util.ExcelSaleEnquiryDataListener;
import com.selbelor.modules.system.vo.SaleEnquiryCostQuotePriceGroupVO;
import com.selbelor.modules.system.vo.SaleEnquiryQuotePriceVO;
import com.selbelor.modules.template.entity.TemplateConfigHead;
import com.selbelor.modules.template.entity.TemplateConfigItem;
import com.selbelor.modules.template.service.TemplateConfigHeadService;
import com.selbelor.modules.template.service.TemplateConfigItemService;
import com.selbelor.modules.template.service.TemplateGroupService;
import com.selbelor.modules.template.service.TemplateHeadService;
import com.selbelor.modules.template.vo.TemplateHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service
@Slf4j
public class ExcelItemExcelServiceImpl implements ExcelItemExcelService {

    @Resource
    private BaseInvokeExcelItemExecuteService baseInvokeExcelItemExecuteService;

    @Resource
    private TemplateHeadService templateHeadService;


    @Resource
    private TemplateConfigHeadService templateConfigHeadService;

    @Resource
    private TemplateConfigItemService templateConfigItemService;

    @Resource
    private TemplateGroupService templateGroupService;

    @Resource
    private ExcelHeaderMapper excelHeaderMapper;

    @Resource
    private ExcelDetailMapper excelDetailMapper;

    @Resource
    @Lazy
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Per-thread index of the last written sheet; exportExcel reads it for the sale-enquiry
     * handler, and buildSaleEnquiryQuoteType numbers each extra sheet by pre-incrementing it and
     * removes it once cost-quote sheets are written.
     */
    public static final ThreadLocal<Integer> SHEET_NUMBER = new ThreadLocal<>();

    /**
     * Returns every configured item when the request has no group code, otherwise only items whose
     * group code equals it exactly.
     */
    private List<TemplateConfigItem> getTemplate(ExcelByConfigDTO excelByConfigDTO,
                                                 ExcelItemByConfigRpcService excelItemByConfigRpcService) {
        //查询模板
        List<TemplateConfigItemDTO> itemList = excelItemByConfigRpcService.getTemplate(excelByConfigDTO).getTemplateConfigItemList();
        // Copies the RPC DTOs into TemplateConfigItem entities so the rest of the class works with
        // one item type.
        List<TemplateConfigItem> listNew = SysUtil.copyProperties(itemList, TemplateConfigItem.class);
        if (StrUtil.isBlank(excelByConfigDTO.getGroupCode())) {
            return listNew;
        }
        listNew = listNew.stream().filter(item -> excelByConfigDTO.getGroupCode().equals(item.getGroupCode())).collect(Collectors.toList());
        return listNew;
    }

    /**
     * Turns template items into column definitions for the caller's role; items hidden for that
     * role are dropped, and an empty template yields an empty list.
     */
    private List<ExcelDetail> getExcelDetail(ExcelByConfigDTO excelByConfigDTO,
                                             ExcelItemByConfigRpcService excelItemByConfigRpcService) {
        List<ExcelDetail> detailList = new ArrayList<>();
        List<TemplateConfigItem> itemList = getTemplate(excelByConfigDTO, excelItemByConfigRpcService);

        if (CollectionUtil.isNotEmpty(itemList)) {
            // Only the exact role code "sale" selects the sale-side show/edit flags; any other
            // role, including null, uses the purchase-side flags.
            String SALE = "sale";
            // Column indexes start at 1 and advance only for shown items, so hiding items leaves
            // no gaps: three items with the middle one hidden get indexes 1 and 2.
            int index = 1;
            for (TemplateConfigItem item : itemList) {
                boolean showFlag = SALE.equals(excelByConfigDTO.getRoleCode()) ? "1".equals(item.getSaleShow()) : "1".equals(item.getPurchaseShow());
                if (showFlag) {
                    ExcelDetail detail = new ExcelDetail();
                    detail.setElsAccount(item.getElsAccount());
                    detail.setColumnCode(item.getFieldName());
                    detail.setColumnName(item.getFieldLabel());
                    detail.setColumnIndex(index++);
                    boolean editFlag = SALE.equals(excelByConfigDTO.getRoleCode()) ? "1".equals(item.getSaleEdit()) : "1".equals(item.getPurchaseEdit());
                    // A column is marked required only when the role may also edit it; a required
                    // but read-only field stays optional in the sheet.
                    if (editFlag && "1".equals(item.getRequired())) {
                        detail.setRequired("1");
                    }
                    // Every template-derived column is non-key and starts as STRING; the checks
                    // below may override the type.
                    detail.setPrimaryKey("0");
                    detail.setDataType(ExcelDataTypeEnum.STRING.getCode());
                    // The dictionary branch wins over the field type. It applies to any non-blank
                    // dict code unless the code contains both a comma and a hash; the dict code
                    // becomes the column's data format for later lookups.
                    if (StrUtil.isNotBlank(item.getDictCode()) && (!item.getDictCode().contains(",") || !item.getDictCode().contains("#"))) {
                        detail.setDataType(ExcelDataTypeEnum.DICT.getCode());
                        detail.setDataFormat(item.getDictCode());
                    } else if ("number".equals(item.getFieldType()) || "float".equals(item.getFieldType())
                            || "computed".equals(item.getFieldType())) {
                        detail.setDataType(ExcelDataTypeEnum.NUMBER.getCode());
                    } else if ("date".equals(item.getFieldType())) {
                        detail.setDataType(ExcelDataTypeEnum.DATE.getCode());
                        // A configured format of 11 or more characters gets date-time output and
                        // anything shorter gets date only, e.g. "yyyy-MM-dd" (10 chars) gives a
                        // date and "yyyy-MM-dd HH:mm" (16) a date-time.
                        detail.setDataFormat(null != item.getDataFormat() && item.getDataFormat().length() >= 11 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd");
                    }
                    detailList.add(detail);
                }
            }
        }
        log.info("detailList:{}", JSON.toJSON(detailList).toString());
        return detailList;
    }

    /**
     * Fetches export rows from the handler and replaces dictionary values with their display text
     * in place, so the returned list holds translated rows.
     */
    private List<Object> getExportData(ExcelByConfigDTO excelByConfigDTO, List<ExcelDetail> detailList,
                                       ExcelItemByConfigRpcService excelItemByConfigRpcService) {
        // Dictionary lookups use the business account from the request when present, otherwise the
        // current tenant.
        String elsAccount = StrUtil.isBlank(excelByConfigDTO.getBusAccount()) ? TenantContext.getTenant() : excelByConfigDTO.getBusAccount();
        List<Object> result = excelItemByConfigRpcService.getExportData(excelByConfigDTO);
        if (CollectionUtil.isNotEmpty(result)) {
            // Maps column code to dict code for DICT columns only; Collectors.toMap throws if two
            // DICT columns share a column code.
            Map<String, String> dictMap = detailList.stream().filter(detail -> ExcelDataTypeEnum.DICT.getCode().equals(detail.getDataType())).collect(Collectors.toMap(ExcelDetail::getColumnCode, ExcelDetail::getDataFormat));
            Map<String, List<DictDTO>> listMap = new HashMap<>();
            // Each distinct dict code is fetched once and cached in listMap, even when several
            // columns share it.
            for (String dictCode : dictMap.values()) {
                if (!listMap.containsKey(dictCode)) {
                    log.info("ExcelItemExcelServiceImpl getExportData:{}", dictCode);
                    log.info("ExcelItemExcelServiceImpl queryDictItemsByCode");
                    List<DictDTO> dictList;
                    // The "permissionScope" code is served by findOpenbusinessType instead of the
                    // generic dictionary query, and the account is not passed.
                    if (("permissionScope").equals(dictCode)) {
                        dictList = invokeBaseRpcService.findOpenbusinessType();
                    } else {
                        dictList = invokeBaseRpcService.queryDictItemsByCode(dictCode, elsAccount);
                    }
                    listMap.put(dictCode, dictList);
                }
            }

            // The first row decides the handling for all rows: map rows are translated by key,
            // other rows by reflecting over the first row's fields.
            Object data = result.get(0);
            if (data instanceof Map) {
                for (Object object : result) {
                    Map map = (Map) object;
                    // Only values are replaced (put on an existing key), so the entry set is not
                    // structurally changed while it is being iterated.
                    for (Map.Entry<String, Object> entry : ((Set<Map.Entry>) map.entrySet())) {
                        String key = entry.getKey();
                        if (dictMap.containsKey(key)) {
                            List<DictDTO> dictList = listMap.get(dictMap.get(key));
                            translation(dictList, map, key);
                        }
                    }
                }
            } else {
                Field[] fields = ConvertUtils.getAllFields(data);
                for (Object object : result) {
                    for (Field field : fields) {
                        if (dictMap.containsKey(field.getName())) {
                            List<DictDTO> dictList = listMap.get(dictMap.get(field.getName()));
                            translation(dictList, object, field);
                        }
                    }
                }
            }
        }
        log.info("getExportData:{}", JSON.toJSON(result).toString());
        return result;
    }

    /**
     * Reads the field as a string and overwrites it with the text of the first dictionary entry
     * whose value matches; with no match the field keeps its raw value.
     */
    private void translation(List<DictDTO> dictList, Object object, Field field) {
        try {
            field.setAccessible(true);
            String value = StrUtil.toString(field.get(object));
            for (DictDTO model : dictList) {
                if (model.getValue().equals(value)) {
                    field.set(object, model.getText());
                    return;
                }
            }
        } catch (Exception e) {
            // Any reflection failure, including assigning text to a non-String field, is rethrown
            // as an ELSBootException with a translated message.
            throw new ELSBootException(I18nUtil.translate("i18n_alert_vGIH_277d478d", "反射异常"), e);
        }
    }

    /**
     * Replaces the map value with the text of the first dictionary entry whose value equals it;
     * unmatched values stay unchanged.
     */
    private void translation(List<DictDTO> dictList, Map map, String key) {
        for (DictDTO model : dictList) {
            if (model.getValue().equals(map.get(key))) {
                map.put(key, model.getText());
                return;
            }
        }
    }

    /**
     * Column codes in definition order, used to limit the written columns to the configured ones.
     */
    private List<String> includeColumn(List<ExcelDetail> detailList) {
        return detailList.stream().map(ExcelDetail::getColumnCode).collect(Collectors.toList());
    }

    /**
     * Streams an import template built from the template configuration: styled headers, dictionary
     * dropdowns and 100 blank rows.
     */
    @Override
    public void download(HttpServletResponse response, ExcelByConfigDTO excelByConfigDTO) {
        ExcelItemByConfigRpcService excelItemByConfigRpcService = this.baseInvokeExcelItemExecuteService.getExcelItemByConfigRpcService(excelByConfigDTO.getHandlerName());
        List<ExcelDetail> detailList = getExcelDetail(excelByConfigDTO, excelItemByConfigRpcService);
        try (OutputStream outputStream = response.getOutputStream()) {
            // Setting the content type of the response content
            response.setContentType("application/force-download");
            // Setting the response headers
            response.addHeader("Content-Disposition", "attachment;fileName=" + new String("导入模板.xlsx".getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));
            // 100 empty rows for the template
            List<Map<String, Object>> dataList = buildEmptyData(detailList, 100);
            // The style and dictionary handlers get the same column definitions as the header
            // list, so styles and dropdowns line up with the generated columns.
            EasyExcel.write(outputStream).registerWriteHandler(new ExcelCellStyleStrategy(detailList)).
                    registerWriteHandler(new ExcelDictWriteHandler(detailList, invokeBaseRpcService)).
                    head(ExcelHeaderUtil.getHeaderList(detailList)).
                    sheet("data").doWrite(dataList);
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        }
    }

    /**
     * Builds length rows in which each STRING or NUMBER column holds an empty string. Example:
     * columns STRING, DICT and DATE give one key per row and 100 rows. If no column qualifies, the
     * list is empty.
     */
    private List<Map<String, Object>> buildEmptyData(List<ExcelDetail> detailList, int length) {
        List<Map<String, Object>> objects = Lists.newArrayList();
        Map<String, Object> data = new HashMap<>();
        for (ExcelDetail detail : detailList) {
            //筛选： 字符串与数字
            if (!ExcelDataTypeEnum.STRING.getCode().equals(detail.getDataType()) && !ExcelDataTypeEnum.NUMBER.getCode().equals(detail.getDataType())) {
                continue;
            }
            data.put(detail.getColumnCode(), "");
        }
        if (data.size() == 0) {
            return objects;
        }
        for (int i = 0; i < length; i++) {
            // The same map instance is added for every row, so all rows share one object.
            objects.add(data);
        }
        return objects;
    }

    /**
     * Exports data through either a stored Excel definition (template type "excel") or the
     * template configuration, then writes the translated rows to a "data" sheet.
     */
    @Override
    public void exportExcel(HttpServletResponse response, ExcelByConfigDTO excelByConfigDTO) {
        ExcelItemByConfigRpcService excelItemByConfigRpcService = this.baseInvokeExcelItemExecuteService.getExcelItemByConfigRpcService(excelByConfigDTO.getHandlerName());
        List<ExcelDetail> detailList;
        if ("excel".equals(excelByConfigDTO.getExcelTemplateType())) {
            // Looks up the stored definition by excel code for the current tenant first, then for
            // the purchase account, then for account "100000".
            ExcelHeader excelHeader = excelHeaderMapper.selectByExcelCode(excelByConfigDTO.getExcelCode(), TenantContext.getTenant());
            if (excelHeader == null) {
                excelHeader = excelHeaderMapper.selectByExcelCode(excelByConfigDTO.getExcelCode(), SysUtil.getPurchaseAccount());
            }
            if (excelHeader == null) {
                excelHeader = excelHeaderMapper.selectByExcelCode(excelByConfigDTO.getExcelCode(), "100000");
            }
            detailList = excelDetailMapper.selectByMainId(excelHeader.getId());
        } else {
            detailList = getExcelDetail(excelByConfigDTO, excelItemByConfigRpcService);
        }
        // Rows are fetched and dictionary-translated before the response stream is opened, so a
        // failure here produces no partial download.
        List<Object> data = getExportData(excelByConfigDTO, detailList, excelItemByConfigRpcService);
        // includeColumnFiledNames limits the written columns to those in the definition list, in
        // that order.
        List<String> includeColumnSet = includeColumn(detailList);
        try (OutputStream outputStream = response.getOutputStream()) {
            // Setting the content type of the response content
            response.setContentType("application/force-download");
            // Setting the response headers
            response.addHeader("Content-Disposition", "attachment;fileName=" + new String("导出数据.xls".getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));
            // Creating an Excel Writer
            ExcelWriter excelWriter = EasyExcel.write(outputStream).build();
            // Building worksheet 1
            WriteSheet sheet1 = EasyExcel.writerSheet(0, "data").
                    registerWriteHandler(new ExcelCellStyleStrategy(detailList)).
                    registerWriteHandler(ExcelCellStyleStrategy.TEMPLATE_WRITE_HANDLER).
                    registerWriteHandler(new ExcelDictWriteHandler(detailList, invokeBaseRpcService, this,
                            excelByConfigDTO.getBusAccount())).
                    includeColumnFiledNames(includeColumnSet).
                    head(ExcelHeaderUtil.getHeaderList(detailList)).build();
            // Writing data to worksheet 1
            excelWriter.write(data, sheet1);
            log.info("exportExcel-sheet1:{}", JSON.toJSON(sheet1).toString());
            // Extra quote sheets are added only for the sale-enquiry handler, numbered after the
            // sheet index held in SHEET_NUMBER.
            if("saleEnquiryItemExcelRpcServiceImpl".equals(excelByConfigDTO.getHandlerName())){
                Integer sheetNum = SHEET_NUMBER.get();
                if(null == sheetNum){
                    log.error(":::sheetNum ExcelItemExcelServiceImpl Builder Error...");
                }
                buildSaleEnquiryQuoteType(excelWriter, data, sheetNum);
            }
            log.info("exportExcel-excelWriter:{}", JSON.toJSON(excelWriter).toString());
            // Close the Excel Writer
            excelWriter.finish();
            // The thread-local style context is cleared on both success and failure so a pooled
            // request thread does not carry it into the next export.
            ExcelDictWriteHandler.CellStyleContext.STYLE.remove();
        } catch (Exception e) {
            ExcelDictWriteHandler.CellStyleContext.STYLE.remove();
            throw new ELSBootException(e.getMessage(), e);
        }
    }
    /**
     * Parses an uploaded workbook against the resolved column definitions and returns success and
     * failure counts plus the parsed rows, or throws with those counts and an error file key.
     */
    @Override
    public Map<String, Object> importExcel(ExcelByConfigDTO excelByConfigDTO, MultipartFile file) {
        ExcelItemByConfigRpcService excelItemByConfigRpcService = this.baseInvokeExcelItemExecuteService.getExcelItemByConfigRpcService(excelByConfigDTO.getHandlerName());
        List<ExcelDetail> detailList; ExcelHeader excelHeader = null;
        if ("excel".equals(excelByConfigDTO.getExcelTemplateType())) {
            excelHeader = excelHeaderMapper.selectByExcelCode(excelByConfigDTO.getExcelCode(), TenantContext.getTenant());
            if (excelHeader == null) {
                excelHeader = excelHeaderMapper.selectByExcelCode(excelByConfigDTO.getExcelCode(), SysUtil.getPurchaseAccount());
            }
            if (excelHeader == null) {
                excelHeader = excelHeaderMapper.selectByExcelCode(excelByConfigDTO.getExcelCode(), "100000");
            }
            detailList = excelDetailMapper.selectByMainId(excelHeader.getId());
        } else {
            detailList = getExcelDetail(excelByConfigDTO, excelItemByConfigRpcService);
        }
        // An empty definition list means no usable template, so the upload is rejected before the
        // file is read.
        if (CollectionUtil.isEmpty(detailList)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_uNIruKNS_f8611c3a", "导入模板加载错误"));
        }
        try (InputStream inputStream = file.getInputStream()) {
            List<Map<String, Object>> otherSheetList = null;
            // For the sale-enquiry handler the ladder and cost sheets are read first, through a
            // separate stream from the same file, and passed to the main listener.
            if("saleEnquiryItemExcelRpcServiceImpl".equals(excelByConfigDTO.getHandlerName())){
                otherSheetList = this.readSaleEnquiryQuoteType(file);
            }
            // The listener is tagged with the stored definition's code and name when one was
            // found, otherwise with the handler name and the request's excel name.
            ExcelDataListener listener = new ExcelDataListener(excelItemByConfigRpcService, detailList, null,
                    invokeBaseRpcService, otherSheetList, null == excelHeader ? excelByConfigDTO.getHandlerName() : excelHeader.getExcelCode(),
                    null == excelHeader ? excelByConfigDTO.getExcelName() : excelHeader.getExcelName(), TenantContext.getTenant(), excelByConfigDTO, null);
            // sheet() with no index reads the first sheet, and headRowNumber(0) makes EasyExcel
            // pass every row, header rows included, to the listener as data.
            EasyExcel.read(inputStream, listener).sheet().headRowNumber(0).doRead();
            List<Map<String, Object>> importDataList = listener.getImportDataList();
            Map<String, Object> errorMap = new HashMap<>();
            errorMap.put("successCount", listener.getSuccessCount());
            errorMap.put("failCount", listener.getFailCount());
            // An empty result or a non-blank error key both count as failure; the counts and the
            // error key travel inside the exception instead of the return value.
            if (CollectionUtil.isEmpty(importDataList) || CharSequenceUtil.isNotBlank(listener.getErrorExcelKey())) {
                errorMap.put("errorId", listener.getErrorExcelKey());
                throw new ELSExcelBootException(I18nUtil.translate("i18n_alert_uNIrjWFxqjWVImSKuN_65704043", "导入模板的数据不可用，请检查后再导入"), errorMap);
            } else {
                errorMap.put("dataList", importDataList);
            }
            return errorMap;
        } catch (Exception e) {
            // 如果发生异常，返回错误响应
            log.error(e.getMessage() + "====>导入预览数据异常:{}", e);
            // The import exception is rethrown as is to keep its count map; any other failure is
            // wrapped with only its message.
            if(e instanceof ELSExcelBootException) {
                throw (ELSExcelBootException)e;
            }
            throw new ELSBootException(e.getMessage());
        }
    }

    //列表 需要单独这么组装
    private void buildSaleEnquiryQuoteType(ExcelWriter excelWriter, List<Object> data, Integer sheetNum){
        //阶梯报价 01 导出 sheet
        List<Object> ladderQuoteList = data.stream().filter(object -> {
            // Each row is serialized to JSON and parsed back, so map rows and bean rows can both
            // be read by property name.
            JSONObject item = JSONObject.parseObject(JSONObject.toJSONString(object));
            // Ladder quotes match either the code "1" or the Chinese label; the cost-quote filter
            // below does the same with "2".
            return "1".equals(item.getString("quotePriceWay")) || "阶梯报价".equals(item.getString("quotePriceWay"));
        }).collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(ladderQuoteList)) {
            List<SaleEnquiryQuotePriceVO> dataList = new ArrayList<>();
            for (Object object : ladderQuoteList) {
                JSONObject item = JSONObject.parseObject(JSONObject.toJSONString(object));
                // Each ladder entry becomes its own row: two items with three ladders each give
                // six rows on the ladder sheet.
                List<JSONObject> ladderPriceList = JSONArray.parseArray(item.getString("ladderPriceJson"), JSONObject.class);
                for (JSONObject ladder : ladderPriceList) {
                    SaleEnquiryQuotePriceVO vo = new SaleEnquiryQuotePriceVO();
                    vo.setItemNumber(item.getString("itemNumber"));
                    vo.setMaterialNumber(item.getString("materialNumber"));
                    vo.setLadder(ladder.getString("ladder"));
                    vo.setLadderQuantity(ladder.getString("ladderQuantity"));
                    dataList.add(vo);
                }
            }
            // The ladder sheet gets the next index after SHEET_NUMBER, and its headers come from
            // the annotated SaleEnquiryQuotePriceVO class.
            WriteSheet sheet2 = EasyExcel.writerSheet(++sheetNum, "阶梯报价").head(SaleEnquiryQuotePriceVO.class).needHead(true).build();
            excelWriter.write(dataList, sheet2);
        }
        //成本报价 02 导出 sheet
        List<Object> costQuoteList = data.stream().filter(object -> {
            JSONObject item = JSONObject.parseObject(JSONObject.toJSONString(object));
            return "2".equals(item.getString("quotePriceWay")) || "成本报价".equals(item.getString("quotePriceWay"));
        }).collect(Collectors.toList());
        if(CollectionUtil.isNotEmpty(costQuoteList)){
            for (Object object : costQuoteList) {
                JSONObject item = JSONObject.parseObject(JSONObject.toJSONString(object));
                JSONObject costJSon = JSONObject.parseObject(item.getString("costFormJson"));
                // Loads the cost template named by the row's cost form (account, number, version)
                // to get the field labels for each group.
                TemplateHeadVO headVO = templateHeadService.getAllConfig(costJSon.getString("templateAccount"),
                            costJSon.getString("templateNumber"), costJSon.getString("templateVersion"));
                List<TemplateConfigHead> headList = headVO.getTemplateConfigHeadList();
                List<TemplateConfigItem> itemList = headVO.getTemplateConfigItemList();
                // One cost sheet is written per item, named with the "成本报价-" prefix plus the
                // material number; readSaleEnquiryQuoteType strips that prefix to recover the key.
                WriteSheet sheet2 = EasyExcel.writerSheet(++sheetNum, "成本报价-" + item.getString("materialNumber")).needHead(true).
                        registerWriteHandler(new ExcelEnquiryCellStrategy()).
                        registerWriteHandler(new ExcelEnquiryCellWriteCellStyle()).
                        build();
                List<SaleEnquiryCostQuotePriceGroupVO> groups = JSONArray.parseArray(costJSon.getString("groups"), SaleEnquiryCostQuotePriceGroupVO.class);
                // Each inner list is written as one row: per group a row of field codes, a row of
                // field labels, then three rows holding only the group code and name, five rows in
                // all.
                List<List<String>> excelHeadList = new ArrayList<>();
                if(null != groups){
                    for (SaleEnquiryCostQuotePriceGroupVO group : groups) {
                        List<String> excelItemCodeList = new ArrayList<>();
                        List<String> excelItemNameList = new ArrayList<>();
                        excelItemCodeList.add(group.getGroupCode());
                        excelItemCodeList.add(group.getGroupName());
                        excelItemNameList.add(group.getGroupCode());
                        excelItemNameList.add(group.getGroupName());
                        List<TemplateConfigItem> groupList = itemList.stream()
                                .filter(info -> group.getGroupCode().equals(info.getGroupCode()))
                                .collect(Collectors.toList());
                        // Group fields come from the item-level configuration; only when the group
                        // has none there are head-level fields used.
                        if(!groupList.isEmpty()){
                            for (TemplateConfigItem configItem : groupList) {
                                excelItemCodeList.add(configItem.getFieldName());
                                excelItemNameList.add(configItem.getFieldLabel());
                            }
                        }else{
                            List<TemplateConfigHead> headGroupList = headList.stream().filter(info -> group.getGroupCode().equals(info.getGroupCode())).collect(Collectors.toList());
                            for (TemplateConfigHead configHead : headGroupList) {
                                excelItemCodeList.add(configHead.getFieldName());
                                excelItemNameList.add(configHead.getFieldLabel());
                            }
                        }
                        excelHeadList.add(excelItemCodeList);
                        excelHeadList.add(excelItemNameList);
                        List<String> excelItemCodeList2 = new ArrayList<>();
                        excelItemCodeList2.add(group.getGroupCode());
                        excelItemCodeList2.add(group.getGroupName());
                        excelHeadList.add(excelItemCodeList2);
                        excelHeadList.add(excelItemCodeList2);
                        excelHeadList.add(excelItemCodeList2);
                    }
                }
                excelWriter.write(excelHeadList, sheet2);
            }
            if(excelWriter != null){
                // The writer is finished here once the cost sheets are done, and SHEET_NUMBER is
                // removed only on this path.
                excelWriter.finish();
            }
            SHEET_NUMBER.remove();
        }
    }

    //解析屏蔽 被读取的数据所对应的 Sheet
    private List<Map<String, Object>> readSaleEnquiryQuoteType(MultipartFile file){
        // Collects ladder and cost quote sheets from the upload. It returns null when the workbook
        // has no sheets; otherwise it returns the listener's rows plus a final map whose
        // "costPrice" entry maps material number to that sheet's cost data.
        ExcelReader excelReader = null;
        try (InputStream inputStream = file.getInputStream()) {
            Map<String, Object> costDataList = new HashMap<>();
            ExcelSaleEnquiryDataListener listener = new ExcelSaleEnquiryDataListener();
            // The stream is closed by try-with-resources and the reader is finished in the finally
            // block.
            excelReader = EasyExcel.read(inputStream, listener).headRowNumber(0).build();
            List<ReadSheet> sheets = excelReader.excelExecutor().sheetList();
            if(CollectionUtils.isEmpty(sheets)){
                return null;
            }
            for (ReadSheet sheet : sheets) {
                // Only sheets whose names contain the ladder or cost label are read; other sheets,
                // including the main data sheet, are skipped.
                if(sheet.getSheetName().contains("阶梯报价") || sheet.getSheetName().contains("成本报价")){
                    // The listener's row counter and per-sheet buffers are reset before each sheet
                    // so cost data from one sheet does not leak into the next.
                    listener.setRow(0);
                    listener.setTempCostDataMap(new HashMap<>());
                    listener.setSheetCostDataMap(new ArrayList<>());
                    excelReader.read(sheet);
                    if(sheet.getSheetName().contains("成本报价")){
                        // Recovers the material number from the sheet name written by
                        // buildSaleEnquiryQuoteType, e.g. "成本报价-M100" gives "M100".
                        String materialNumber = sheet.getSheetName().replaceAll("成本报价-", "");
                        costDataList.put(materialNumber, listener.getSheetCostDataMap());
                    }
                }
            }
            List<Map<String, Object>> list = listener.getDataList();
            Map<String, Object> costMap = new HashMap<>();
            costMap.put("costPrice", costDataList);
            // The cost map is appended as the last element of the listener's list, after the
            // ladder rows it collected.
            list.add(costMap);
            return list;
        } catch (IOException e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            if (excelReader != null) {
                // Finishing the reader in finally releases its resources on the return paths and
                // when reading throws.
                excelReader.finish();
            }
        }
    }
}

/*
 * Builds Excel files for configurable document items: blank import templates, data exports and the
 * parsing of uploaded workbooks. A handler service is looked up by name for each request and
 * supplies the template configuration and the export rows. The column list (ExcelDetail) comes
 * either from a stored Excel header and detail configuration or from that template, and it drives
 * the header, dictionary translation, column order and date formatting. For one sale-enquiry
 * handler, export adds ladder-price and cost-price sheets numbered after the main sheet through
 * the thread-local SHEET_NUMBER, and import reads those sheets first so the main listener can use
 * them. Import reads the first sheet row by row and returns success and failure counts with the
 * parsed rows, or throws with an error key.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelReader;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.read.metadata.ReadSheet;
import com.alibaba.excel.write.metadata.WriteSheet;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.ttl.TransmittableThreadLocal;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.exception.ELSExcelBootException;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;
import com.selbelor.modules.system.entity.ExcelDetail;
import com.selbelor.modules.system.entity.ExcelHeader;
import com.selbelor.modules.system.enums.ExcelDataTypeEnum;
import com.selbelor.modules.system.mapper.ExcelDetailMapper;
import com.selbelor.modules.system.mapper.ExcelHeaderMapper;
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
import com.google.common.collect.Lists;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * Spring service whose injected fields are shared across requests; everything specific to a
 * request (handler service, column list, rows) is passed between methods as arguments, and the
 * only per-thread state is SHEET_NUMBER plus the style cache cleared in exportExcel.
 */
@Slf4j
@Service
public class ExcelItemExcelServiceImpl implements ExcelItemExcelService {
    /**
     * Used only by the cost-quote sheet builder, to load the full template named in an item's cost
     * form.
     */
    @Resource
    private TemplateHeadService templateHeadService;
    @Resource
    private TemplateConfigHeadService templateConfigHeadService;
    @Resource
    private TemplateConfigItemService templateConfigItemService;
    @Resource
    private TemplateGroupService templateGroupService;
    /**
     * The two mappers supply stored column layouts when the request's template type is "excel";
     * otherwise columns are derived from the handler's template configuration.
     */
    @Resource
    private ExcelHeaderMapper excelHeaderMapper;
    @Resource
    private ExcelDetailMapper excelDetailMapper;

    /**
     * Asks the handler for its template and copies the items into TemplateConfigItem. A blank
     * group code returns every item. Otherwise only items whose group code equals the requested
     * one are kept, so group "A" drops items of group "B" and items with a null group.
     */
    private List<TemplateConfigItem> getTemplate(ExcelByConfigDTO excelByConfigDTO, ExcelItemByConfigRpcService excelItemByConfigRpcService) {
        List<TemplateConfigItemDTO> itemList = excelItemByConfigRpcService.getTemplate(excelByConfigDTO).getTemplateConfigItemList();
        List<TemplateConfigItem> listNew = SysUtil.copyProperties(itemList, TemplateConfigItem.class);
        if (StrUtil.isBlank(excelByConfigDTO.getGroupCode())) {
            return listNew;
        } else {
            listNew = listNew.stream().filter(item -> excelByConfigDTO.getGroupCode().equals(item.getGroupCode())).collect(Collectors.toList());
            return listNew;
        }
    }


    /**
     * Turns template items into Excel columns for the request's role. A role code of "sale" uses
     * the sale show/edit flags, and any other value, including null, uses the purchase flags. Only
     * shown items become columns, and the index counts shown items only: if A is shown, B hidden
     * and C shown, A gets 1 and C gets 2. An empty template or no visible items yields an empty
     * list, which callers treat as an error.
     */
    private List<ExcelDetail> getExcelDetail(ExcelByConfigDTO excelByConfigDTO, ExcelItemByConfigRpcService excelItemByConfigRpcService) {
        List<ExcelDetail> detailList = new ArrayList<>();
        List<TemplateConfigItem> itemList = this.getTemplate(excelByConfigDTO, excelItemByConfigRpcService);
        if (CollectionUtil.isNotEmpty(itemList)) {
            String SALE = "sale";
            int index = 1;
            for (TemplateConfigItem item : itemList) {
                // 根据 roleCode判断显示+编辑
                boolean showFlag = SALE.equals(excelByConfigDTO.getRoleCode()) ? "1".equals(item.getSaleShow()) : "1".equals(item.getPurchaseShow());
                if (showFlag) {
                    ExcelDetail detail = new ExcelDetail();
                    detail.setElsAccount(item.getElsAccount());
                    detail.setColumnCode(item.getFieldName());
                    detail.setColumnName(item.getFieldLabel());
                    detail.setColumnIndex(index++);
                    // A column is marked required only when it is both editable for this role and
                    // flagged required. Otherwise the required value is left unset rather than set
                    // to "0".
                    boolean editFlag = SALE.equals(excelByConfigDTO.getRoleCode()) ? "1".equals(item.getSaleEdit()) : "1".equals(item.getPurchaseEdit());
                    if (editFlag && "1".equals(item.getRequired())) {
                        detail.setRequired("1");
                    }
                    // Derived columns are never primary keys.
                    detail.setPrimaryKey("0");
                    // STRING is the default type; the branches below override it, and a dictionary
                    // code takes precedence over the field type.
                    detail.setDataType(ExcelDataTypeEnum.STRING.getCode());
                    // For dictionary columns the dictionary code is stored in dataFormat, and
                    // getExportData reads it back from there to fetch the dictionary items.
                    if (StrUtil.isNotBlank(item.getDictCode()) && (!item.getDictCode().contains(",") || !item.getDictCode().contains("#"))) {
                        detail.setDataType(ExcelDataTypeEnum.DICT.getCode());
                        detail.setDataFormat(item.getDictCode());
                    }
                    // 数值类型
                    else if ("number".equals(item.getFieldType()) || "float".equals(item.getFieldType()) || "computed".equals(item.getFieldType())) {
                        // The number, float and computed field types all become NUMBER columns.
                        detail.setDataType(ExcelDataTypeEnum.NUMBER.getCode());
                    }
                    else if ("date".equals(item.getFieldType())) {
                        // The date pattern depends on the length of the configured format. Eleven
                        // or more characters give date-time, so "yyyy-MM-dd HH:mm" (16) gives
                        // "yyyy-MM-dd HH:mm:ss". Anything shorter, or null, gives "yyyy-MM-dd", so
                        // "yyyy-MM-dd" (10) stays date-only.
                        detail.setDataType(ExcelDataTypeEnum.DATE.getCode());
                        // 日期格式: 默认年月日
                        detail.setDataFormat(item.getDataFormat() != null && item.getDataFormat().length() >= 11 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd");
                    }
                    detailList.add(detail);
                }
            }

        }

        // Logs the whole column list as JSON, so the log grows with the column count.
        log.info("detailList:{}", JSON.toJSON(detailList).toString());
        return detailList;
    }

    /**
     * Fetches export rows from the handler and, in place, replaces the raw codes in dictionary
     * columns with display text. Dictionaries are looked up for the request's business account, or
     * for the current tenant when none is given. Rows are returned in handler order, and an empty
     * or null result comes back untouched.
     */
    private List<Object> getExportData(ExcelByConfigDTO excelByConfigDTO, List<ExcelDetail> detailList, ExcelItemByConfigRpcService excelItemByConfigRpcService) {
        String elsAccount = StrUtil.isBlank(excelByConfigDTO.getBusAccount()) ? TenantContext.getTenant() : excelByConfigDTO.getBusAccount();
        List<Object> result = excelItemByConfigRpcService.getExportData(excelByConfigDTO);
        if (CollectionUtil.isNotEmpty(result)) {
            // filter 业务系统配置的字典
            // 字典集合，key：字段名称，value：字典编码
            Map<String, String> dictMap = detailList.stream().filter(detail -> ExcelDataTypeEnum.DICT.getCode().equals(detail.getDataType())).collect(Collectors.toMap(ExcelDetail::getColumnCode, ExcelDetail::getDataFormat
            ));
            // The map built just above requires distinct column codes among DICT columns, because
            // toMap without a merge function throws on duplicates. listMap caches dictionaries by
            // code, so two columns sharing one code cost a single remote call.
            Map<String, List<DictDTO>> listMap = new HashMap<>();
            for (String dictCode : dictMap.values()) {
                if (!listMap.containsKey(dictCode)) {
                    log.info("ExcelItemExcelServiceImpl getExportData:{}", dictCode);
                    log.info("ExcelItemExcelServiceImpl queryDictItemsByCode");
                    List<DictDTO> dictList;
                    // The "permissionScope" code is served by a separate lookup that takes no
                    // account argument; every other code is queried with elsAccount.
                    if("permissionScope".equals(dictCode)) {
                        dictList = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).findOpenbusinessType();
                    } else {
                        dictList = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode(dictCode, elsAccount);
                    }
                    listMap.put(dictCode, dictList);
                }
            }
            // The first row decides how every row is handled: as a key/value map, or as a bean
            // read by reflection using the field list of the first row's class. This assumes all
            // rows share one kind.
            Object data = result.get(0);
            if (data instanceof Map) {
                for (Object object : result) {
                    Map map = (Map) object;
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        String key = (String) entry.getKey();
                        if (dictMap.containsKey(key)) {
                            List<DictDTO> dictList = listMap.get(dictMap.get(key));
                            // A value with no matching dictionary entry keeps its raw code.
                            translation(dictList, map, key);
                        }
                    }
                }
            } else {
                // The fields are read once from the first row and reused for every row.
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
        // Logs the full translated result as JSON.
        log.info("getExportData:{}", JSON.toJSON(result).toString());
        return result;
    }

    /**
     * 字典值转换
     *
     * @param dictList 字典值集合
     * @param object   数据行
     * @param field    字段
     */
    private void translation(List<DictDTO> dictList, Object object, Field field) {
        // Reads the field as a string, and the first dictionary entry whose value equals it
        // overwrites the field with that entry's text. The field must accept a String, otherwise
        // set throws, and that error, like any other reflection failure, is rethrown as
        // ELSBootException.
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
     * 字典值转换
     *
     * @param dictList 字典值集合
     * @param map      数据行
     * @param key      字段名
     */
    private void translation(List<DictDTO> dictList, Map map, String key) {
        // Compares each dictionary value with the raw map value using equals, so only values equal
        // to the String code are translated; a numeric 1 does not match "1". Only the first match
        // is applied, and an unmatched value stays as it was.
        for (DictDTO model : dictList) {
            if (model.getValue().equals(map.get(key))) {
                map.put(key, model.getText());
                break;
            }
        }
    }

    /**
     * Lists the column codes in column order.
     */
    private List<String> includeColumn(List<ExcelDetail> detailList) {
        return detailList.stream().map(ExcelDetail::getColumnCode).collect(Collectors.toList());
    }

    /**
     * 将数据转换为List&lt;List&lt;Object&gt;&gt;格式
     *
     * @param data       原始数据
     * @param detailList 列配置信息
     * @return 转换后的数据
     */
    private List<List<Object>> convertDataToListFormat(List<Object> data, List<ExcelDetail> detailList) {
        // Each row becomes a list whose positions follow detailList, the same list the header is
        // built from, so cell N always sits under header N.
        List<List<Object>> result = new ArrayList<>();

        // No rows gives an empty list, and the sheet is then written with the header only.
        if (CollectionUtil.isEmpty(data)) {
            return result;
        }

        // 构建日期字段映射，key:字段名，value:日期格式
        Map<String, String> dateFormatMap = detailList.stream()
                .filter(detail -> ExcelDataTypeEnum.DATE.getCode().equals(detail.getDataType()))
                .collect(Collectors.toMap(ExcelDetail::getColumnCode,
                        detail -> StrUtil.isBlank(detail.getDataFormat()) ? "yyyy-MM-dd" : detail.getDataFormat(),
                        (v1, v2) -> v1));

        // dateFormatMap holds DATE columns only, defaulting to "yyyy-MM-dd" and keeping the first
        // format on duplicate codes. For other columns the lookup returns null, and
        // formatDateValue passes their values through unchanged.
        for (Object rowData : data) {
            List<Object> rowList = new ArrayList<>();

            // Map rows are read by column code; a missing key yields a null cell, which keeps
            // later cells aligned.
            if (rowData instanceof Map) {
                Map<?, ?> mapData = (Map<?, ?>) rowData;
                for (ExcelDetail detail : detailList) {
                    String columnCode = detail.getColumnCode();
                    Object value = mapData.get(columnCode);
                    rowList.add(formatDateValue(value, dateFormatMap.get(columnCode)));
                }
            } else {
                // 如果是对象类型，需要通过反射获取字段值
                Field[] fields = ConvertUtils.getAllFields(rowData);
                // Indexes the row's fields by name so each column can be found without scanning
                // the array again.
                Map<String, Field> fieldMap = new HashMap<>();
                for (Field field : fields) {
                    fieldMap.put(field.getName(), field);
                }

                for (ExcelDetail detail : detailList) {
                    String columnCode = detail.getColumnCode();
                    Field field = fieldMap.get(columnCode);
                    // A column with no matching field, or whose value cannot be read, still adds a
                    // null cell so positions stay aligned with the header.
                    if (field != null) {
                        try {
                            field.setAccessible(true);
                            Object value = field.get(rowData);
                            rowList.add(formatDateValue(value, dateFormatMap.get(columnCode)));
                        } catch (Exception e) {
                            // 如果获取字段值失败，添加null
                            log.warn("获取字段值失败: {}", columnCode, e);
                            rowList.add(null);
                        }
                    } else {
                        rowList.add(null);
                    }
                }
            }

            result.add(rowList);
        }

        return result;
    }

    /**
     * 格式化日期值
     *
     * @param value      原始值
     * @param dateFormat 日期格式
     * @return 格式化后的值
     */
    private Object formatDateValue(Object value, String dateFormat) {
        // Non-date columns (null format) and null values come back as they are.
        if (value == null || dateFormat == null) {
            return value;
        }

        try {
            // A new formatter is built per call and is used only for Date and Long values. An
            // invalid pattern throws here, which the catch below turns into a warning while the
            // raw value is returned.
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);

            if (value instanceof Date) {
                return sdf.format((Date) value);
            } else if (value instanceof LocalDateTime) {
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern(dateFormat);
                return ((LocalDateTime) value).format(formatter);
            } else if (value instanceof LocalDate) {
                // LocalDate has no time fields, so any pattern longer than ten characters, such as
                // "yyyy-MM-dd HH:mm:ss", is cut back to "yyyy-MM-dd". Without this, formatting the
                // hour field would throw.
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern(dateFormat.length() > 10 ? "yyyy-MM-dd" : dateFormat);
                return ((LocalDate) value).format(formatter);
            } else if (value instanceof Long) {
                // 处理时间戳
                return sdf.format(new Date((Long) value));
            } else if (value instanceof String && StrUtil.isNotBlank((String) value)) {
                // 尝试解析字符串时间戳
                String strValue = (String) value;
                // Only strings made entirely of digits are read as epoch milliseconds. Strings
                // with any other character, including ones already formatted as dates, fall
                // through and are returned unchanged.
                if (strValue.matches("\\d+")) {
                    return sdf.format(new Date(Long.parseLong(strValue)));
                }
            }
        } catch (Exception e) {
            // Any formatting failure leaves the original value in the cell instead of failing the
            // export.
            log.warn("日期格式化失败, value: {}, format: {}", value, dateFormat, e);
        }

        return value;
    }

    /**
     * Writes a blank import template to the response. Its columns always come from the handler's
     * template configuration, never from the stored Excel configuration, and it is styled and
     * given dictionary handling from the same column list.
     */
    @Override
    public void download(HttpServletResponse response, ExcelByConfigDTO excelByConfigDTO) {
        // 获取单据实现类service
        ExcelItemByConfigRpcService excelItemByConfigRpcService = SrmRpcUtil.getExecuteServiceImpl(excelByConfigDTO.getHandlerName(), ExcelItemByConfigRpcService.class);
        List<ExcelDetail> detailList = getExcelDetail(excelByConfigDTO, excelItemByConfigRpcService);
        if (detailList.isEmpty()) {
            // With no visible columns there is nothing to write, so the request fails before any
            // output is sent.
            throw new ELSBootException(excelByConfigDTO.getExcelName() + "明细配置缺少，请先配置完整再操作！");
        }
        try (OutputStream outputStream = response.getOutputStream()) {
            response.setContentType("application/force-download");
            // The UTF-8 bytes of the file name are reinterpreted as ISO-8859-1, so a non-ASCII
            // name passes through the header as raw UTF-8 bytes.
            response.addHeader("Content-Disposition", "attachment;fileName=" + new String((excelByConfigDTO.getExcelName() + ".xlsx").getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));
            // 创建EasyExcel
            List<Map<String, Object>> dataList = buildEmptyData(detailList, 100);
            // The header comes from the column list, and 100 blank rows give the style and
            // dictionary handlers cells to work on.
            EasyExcel.write(outputStream).registerWriteHandler(new ExcelCellStyleStrategy(detailList)).registerWriteHandler(new ExcelDictWriteHandler(detailList)).head(ExcelHeaderUtil.getHeaderList(detailList)).sheet("data").doWrite(dataList);
        } catch (Exception e) {
            // Any failure while writing, including an I/O error, is rethrown with its message and
            // cause.
            throw new ELSBootException(e.getMessage(), e);
        }
    }

    /**
     * Builds up to length rows, each the same map instance holding "" for every STRING or NUMBER
     * column; DICT and DATE columns get no key. For example, three columns of which one is DICT
     * give one two-key map referenced 100 times. With no STRING or NUMBER columns it returns an
     * empty list.
     */
    private List<Map<String, Object>> buildEmptyData(List<ExcelDetail> detailList, int length) {
        List<Map<String, Object>> objects = Lists.newArrayList();
        Map<String, Object> data = new HashMap<>();
        for (ExcelDetail detail : detailList) {
            if (ExcelDataTypeEnum.STRING.getCode().equals(detail.getDataType()) || ExcelDataTypeEnum.NUMBER.getCode().equals(detail.getDataType())) {
                data.put(detail.getColumnCode(), "");
            }
        }
        if (data.size() == 0) {
            return objects;
        }
        for (int i = 0; i < length; i++) {
            objects.add(data);
        }
        return objects;
    }

    /**
     * Exports business data: it resolves the columns, fetches and translates the rows, converts
     * them to positional lists, and writes the main "data" sheet. Only the sale-enquiry handler
     * gets its extra ladder and cost sheets.
     */
    @Override
    public void exportExcel(HttpServletResponse response, ExcelByConfigDTO excelByConfigDTO) {
        // 获取单据实现类service
        ExcelItemByConfigRpcService excelItemByConfigRpcService = SrmRpcUtil.getExecuteServiceImpl(excelByConfigDTO.getHandlerName(), ExcelItemByConfigRpcService.class);
        List<ExcelDetail> detailList;
        // A stored Excel configuration is looked up by excel code for the current tenant first,
        // then for the purchase account, then for the fixed account "100000".
        if ("excel".equals(excelByConfigDTO.getExcelTemplateType())) {
            ExcelHeader excelHeader = excelHeaderMapper.selectByExcelCode(excelByConfigDTO.getExcelCode(), TenantContext.getTenant());
            if (excelHeader==null) {
                excelHeader = excelHeaderMapper.selectByExcelCode(excelByConfigDTO.getExcelCode(), SysUtil.getPurchaseAccount());
            }
            if (excelHeader==null) {
                excelHeader=excelHeaderMapper.selectByExcelCode(excelByConfigDTO.getExcelCode(), "100000");}
            // At least one of the three lookups must return a header here, otherwise reading its
            // id fails with a NullPointerException.
            detailList = excelDetailMapper.selectByMainId(excelHeader.getId());
        } else {
            detailList = getExcelDetail(excelByConfigDTO, excelItemByConfigRpcService);
        }
        // Rows are dictionary-translated before conversion, so the extra sheets built later also
        // see display text instead of codes.
        List<Object> data = getExportData(excelByConfigDTO, detailList, excelItemByConfigRpcService);
        
        // 将数据转换为List<List<Object>>格式进行导出
        List<List<Object>> convertedData = convertDataToListFormat(data, detailList);
        
        try (OutputStream outputStream = response.getOutputStream()) {
            response.setContentType("application/force-download");
            response.addHeader("Content-Disposition", "attachment;fileName=" + new String("导出数据.xls".getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));
            // 创建EasyExcel
            ExcelWriter excelWriter = EasyExcel.write(outputStream).build();
            // The dictionary handler receives this service and the business account, unlike in
            // download, where it gets the column list only.
            WriteSheet sheet1 = EasyExcel.writerSheet(0, "data").registerWriteHandler(new ExcelCellStyleStrategy(detailList)).registerWriteHandler(new ExcelDictWriteHandler(detailList, this,
                            excelByConfigDTO.getBusAccount()))
                    .head(ExcelHeaderUtil.getHeaderList(detailList))
                    .build();
            // 使用转换后的数据
            excelWriter.write(convertedData, sheet1);

            // 将销售询价处理器类的sheet输出中的个性化处理单独出来
            log.info("exportExcel-sheet1:{}", JSON.toJSON(sheet1).toString());
            // The extra sheets are built only for this handler name, after the main sheet has been
            // written. They are numbered after the value held in SHEET_NUMBER.
            if ("saleEnquiryItemExcelRpcServiceImpl".equals(excelByConfigDTO.getHandlerName())) {
                Integer sheetNum = ExcelItemExcelServiceImpl.SHEET_NUMBER.get();
                if (null==sheetNum) {
                    log.error(":::sheetNum ExcelItemExcelServiceImpl Builder Error...");
                }
                buildSaleEnquiryQuoteType(excelWriter, data, sheetNum);
            }
            log.info("exportExcel-excelWriter:{}", JSON.toJSON(excelWriter).toString());
            // Finishing the writer flushes the workbook to the response before the stream is
            // closed.
            excelWriter.finish();
            // 确保获取不到数据时cellStyle清除缓存
            ExcelDictWriteHandler.CellStyleContext.STYLE.remove();
        } catch (Exception e) {
            // 确保获取不到数据时cellStyle清除缓存
            ExcelDictWriteHandler.CellStyleContext.STYLE.remove();
            // The thread-local style cache is cleared on the failure path too, so a pooled thread
            // does not carry cached styles into the next request.
            throw new ELSBootException(e.getMessage(), e);
        }
    }


    /**
     * Parses an uploaded workbook with the same column resolution as exportExcel. It returns
     * successCount, failCount and dataList, or throws ELSExcelBootException carrying the counts
     * and errorId.
     */
    @Override
    public Map<String, Object> importExcel(ExcelByConfigDTO excelByConfigDTO, MultipartFile file) {
        // 获取单据实现类service
        ExcelItemByConfigRpcService excelItemByConfigRpcService = SrmRpcUtil.getExecuteServiceImpl(excelByConfigDTO.getHandlerName(), ExcelItemByConfigRpcService.class);
        List<ExcelDetail> detailList;
        ExcelHeader excelHeader = null;
        // Same fallback as in exportExcel: current tenant, then purchase account, then "100000".
        // excelHeader stays null for template-driven imports, and that null is what the listener
        // arguments below test.
        if ("excel".equals(excelByConfigDTO.getExcelTemplateType())) {
            excelHeader = excelHeaderMapper.selectByExcelCode(excelByConfigDTO.getExcelCode(), TenantContext.getTenant());
            if (excelHeader==null) {
                excelHeader = excelHeaderMapper.selectByExcelCode(excelByConfigDTO.getExcelCode(), SysUtil.getPurchaseAccount());
            }
            if (excelHeader==null) {
                excelHeader=excelHeaderMapper.selectByExcelCode(excelByConfigDTO.getExcelCode(), "100000");}
            detailList = excelDetailMapper.selectByMainId(excelHeader.getId());
        } else {
            detailList = getExcelDetail(excelByConfigDTO, excelItemByConfigRpcService);
        }
        // An empty column list means the template could not be loaded, so the import stops before
        // the file is read.
        if (CollectionUtil.isEmpty(detailList)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_uNIruKNS_f8611c3a", "导入模板加载错误"));
        }
        try (InputStream inputStream = file.getInputStream()) {
            List<Map<String, Object>> otherSheetList = null;
            // 处理器类的sheet上传时中的个性化处理单独出来
            if ("saleEnquiryItemExcelRpcServiceImpl".equals(excelByConfigDTO.getHandlerName())) {
                // Opens its own stream on the same file to collect the ladder and cost sheets
                // before the main sheet is parsed; the listener receives them as otherSheetList.
                otherSheetList = readSaleEnquiryQuoteType(file);
            }
            // The listener is identified by the stored excel code and name when a header was
            // found, and otherwise by the handler name and the requested excel name.
            ExcelDataListener listener = new ExcelDataListener(excelItemByConfigRpcService, detailList, null, otherSheetList, null == excelHeader ? excelByConfigDTO.getHandlerName() : excelHeader.getExcelCode(),
                    null == excelHeader ? excelByConfigDTO.getExcelName() : excelHeader.getExcelName(), TenantContext.getTenant(),
                    SpringContextUtils.getTimeZone(),
                    excelByConfigDTO, null);


            // headRowNumber(0) hands every row, header rows included, to the listener, and sheet()
            // with no argument reads only the first sheet.
            EasyExcel.read(inputStream, listener).sheet().headRowNumber(0).doRead();

            List<Map<String, Object>> importDataList = listener.getImportDataList();
            Map<String, Object> errorMap = new HashMap<>();
            errorMap.put("successCount", listener.getSuccessCount());
            errorMap.put("failCount", listener.getFailCount());
            // No parsed rows, or any error key from the listener, fails the whole import; errorId
            // lets the caller fetch the error file.
            if (CollectionUtil.isEmpty(importDataList) || CharSequenceUtil.isNotBlank(listener.getErrorExcelKey())) {
                errorMap.put("errorId", listener.getErrorExcelKey());
                throw new ELSExcelBootException(I18nUtil.translate("i18n_alert_uNIrjWFxqjWVImSKuN_65704043", "导入模板的数据不可用，请检查后再导入"), errorMap);
            }
            errorMap.put("dataList", importDataList);
            return errorMap;
        } catch (Exception e) {
            log.error(e.getMessage() + "====>导入预览数据异常:{}", e);
            // The Excel exception is rethrown unchanged so its counts and errorId reach the
            // caller. Any other exception is rewrapped with only its message.
            if (e instanceof ELSExcelBootException) {
                throw (ELSExcelBootException) e;
            }
            throw new ELSBootException(e.getMessage());
        }
    }


    /**
     * Every row is serialized to JSON and parsed back so its fields can be read the same way
     * whether the row is a map or a bean. Because the rows were already dictionary-translated,
     * quotePriceWay may hold either the code or the display text, and both are checked.
     */
    private void buildSaleEnquiryQuoteType(ExcelWriter excelWriter, List<Object> data, Integer sheetNum) {
        List<Object> ladderQuoteList = data.stream().filter(object -> {
            JSONObject item = JSONObject.parseObject(JSONObject.toJSONString(object));
            return "1".equals(item.getString("quotePriceWay")) || "阶梯报价".equals(item.getString("quotePriceWay"));
        }).collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(ladderQuoteList)) {
            List<SaleEnquiryQuotePriceVO> dataList = new ArrayList<>();
            for (Object object : ladderQuoteList) {
                JSONObject item = JSONObject.parseObject(JSONObject.toJSONString(object));
                // Each ladder in an item's ladderPriceJson becomes one row of the ladder sheet, so
                // an item with three ladders contributes three rows.
                List<JSONObject> ladderPriceList = JSON.parseArray(item.getString("ladderPriceJson"), JSONObject.class);
                for (JSONObject ladder : ladderPriceList) {
                    SaleEnquiryQuotePriceVO vo = new SaleEnquiryQuotePriceVO();
                    vo.setItemNumber(item.getString("itemNumber"));
                    vo.setMaterialNumber(item.getString("materialNumber"));
                    vo.setLadder(ladder.getString("ladder"));
                    vo.setLadderQuantity(ladder.getString("ladderQuantity"));
                    dataList.add(vo);
                }
            }
            // All ladder rows share one sheet, numbered one after the value passed in.
            WriteSheet sheet2 = EasyExcel.writerSheet(++sheetNum, "阶梯报价").head(SaleEnquiryQuotePriceVO.class).needHead(true).build();
            excelWriter.write(dataList, sheet2);
        }
        List<Object> costQuoteList = data.stream().filter(object -> {
            JSONObject item = JSONObject.parseObject(JSONObject.toJSONString(object));
            // Cost-price rows are matched on code "2" or its display text, the same way the ladder
            // filter does.
            return "2".equals(item.getString("quotePriceWay")) || "成本报价".equals(item.getString("quotePriceWay"));
        }).collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(costQuoteList)) {
            // Each cost-price item gets its own sheet, named after its material number.
            for (Object object : costQuoteList) {
                JSONObject item = JSONObject.parseObject(JSONObject.toJSONString(object));
                JSONObject costJSon = JSONObject.parseObject(item.getString("costFormJson"));
                // The item's cost form names the template by account, number and version, and that
                // template's items and heads supply each group's fields.
                TemplateHeadVO headVO = templateHeadService.getAllConfig(costJSon.getString("templateAccount"), costJSon.getString("templateNumber"), costJSon.getString("templateVersion"));
                List<TemplateConfigHead> headList = headVO.getTemplateConfigHeadList();
                List<TemplateConfigItem> itemList = headVO.getTemplateConfigItemList();
                List<SaleEnquiryCostQuotePriceGroupVO> groups = JSONArray.parseArray(costJSon.getString("groups"), SaleEnquiryCostQuotePriceGroupVO.class);
                JSONObject costData = costJSon.getJSONObject("data");
                
                // 使用List<List<String>>格式存储数据
                List<List<String>> excelHeadList = new ArrayList<>();
                // 记录表头行的索引，用于设置样式
                Set<Integer> headerRowIndexSet = new HashSet<>();
                Set<Integer> headerColumnIndexSet = new HashSet<>();
                
                if (null != groups) {
                    for (SaleEnquiryCostQuotePriceGroupVO group : groups) {
                        List<String> excelItemCodeList = new ArrayList<>();
                        List<String> excelItemNameList = new ArrayList<>();
                        
                        // 第一行表头：组代码
                        excelItemCodeList.add(group.getGroupCode());
                        excelItemCodeList.add(group.getGroupName());
                        
                        // 第二行表头：字段中文标签名称
                        excelItemNameList.add(group.getGroupCode());
                        excelItemNameList.add(group.getGroupName());
                        
                        List<String> fieldNameList = new ArrayList<>();
                        // 组成员表单
                        List<TemplateConfigItem> groupList = itemList.stream().filter(info -> group.getGroupCode().equals(info.getGroupCode())).collect(Collectors.toList());
                        if (!groupList.isEmpty()) {
                            for (TemplateConfigItem configItem : groupList) {
                                // 第一行表头：字段名称
                                excelItemCodeList.add(configItem.getFieldName());
                                // 第二行表头：字段标签名称
                                excelItemNameList.add(configItem.getFieldLabel());
                                fieldNameList.add(configItem.getFieldName());
                            }
                        } else {
                            // 组成员表头
                            List<TemplateConfigHead> headGroupList = headList.stream().filter(info -> group.getGroupCode().equals(info.getGroupCode())).collect(Collectors.toList());
                            for (TemplateConfigHead configHead : headGroupList) {
                                // 第一行表头：字段名称
                                excelItemCodeList.add(configHead.getFieldName());
                                // 第二行表头：字段标签名称
                                excelItemNameList.add(configHead.getFieldLabel());
                                fieldNameList.add(configHead.getFieldName());
                            }
                        }
                        
                        // 添加表头数据
                        headerRowIndexSet.add(excelHeadList.size());
                        excelHeadList.add(excelItemCodeList);
                        
                        headerRowIndexSet.add(excelHeadList.size());
                        excelHeadList.add(excelItemNameList);
                        
                        if (excelHeadList.size() > 0) {
                            int columnCount = excelHeadList.get(excelHeadList.size() - 1).size();
                            // The first two columns, group code and group name, are styled as
                            // header columns.
                            for (int i = 0; i < Math.min(columnCount, 2); i++) {
                                headerColumnIndexSet.add(i);
                            }
                        }
                        
                        // 添加实际数据行
                        if (costData != null) {
                            JSONArray groupDataArray = costData.getJSONArray(group.getGroupCode());
                            if (groupDataArray != null && !groupDataArray.isEmpty()) {
                                // 遍历每一行数据
                                for (int i = 0; i < groupDataArray.size(); i++) {
                                    JSONObject rowData = groupDataArray.getJSONObject(i);
                                    List<String> dataRow = new ArrayList<>();
                                    
                                    // 第一列：组代码
                                    dataRow.add(group.getGroupCode());
                                    // 第二列：组名称
                                    dataRow.add(group.getGroupName());
                                    
                                    // 添加其他字段数据
                                    for (String fieldName : fieldNameList) {
                                        // A field that is missing from a data row becomes an empty
                                        // string, so the row keeps its width.
                                        String value = rowData.getString(fieldName);
                                        dataRow.add(value != null ? value : "");
                                    }
                                    
                                    excelHeadList.add(dataRow);
                                }
                            } else {
                                // 如果没有数据，添加一行只含组代码和组名称的数据
                                List<String> emptyRow = new ArrayList<>();
                                emptyRow.add(group.getGroupCode());
                                emptyRow.add(group.getGroupName());
                                excelHeadList.add(emptyRow);
                            }
                        } else {
                            // 如果没有数据，添加只含组代码和组名称的数据行
                            List<String> excelItemCodeList2 = new ArrayList<>();
                            excelItemCodeList2.add(group.getGroupCode());
                            excelItemCodeList2.add(group.getGroupName());
                            excelHeadList.add(excelItemCodeList2);
                            excelHeadList.add(excelItemCodeList2);

                            excelHeadList.add(excelItemCodeList2);
                        }
                    }
                }
                
                // Each cost sheet is numbered one past the previous sheet. The sheet name uses the
                // prefix that readSaleEnquiryQuoteType later strips to recover the material
                // number.
                WriteSheet sheet2 = EasyExcel.writerSheet(++sheetNum, "成本报价-" + item.getString("materialNumber"))
                        .needHead(true)
                        .registerWriteHandler(new ExcelEnquiryCellStrategy())
                        .registerWriteHandler(new ExcelEnquiryCellWriteCellStyle(headerRowIndexSet,headerColumnIndexSet))
                        .build();
                excelWriter.write(excelHeadList, sheet2);
            }
            if (excelWriter != null) {
                // The writer is finished here, once the cost sheets are written.
                excelWriter.finish();
            }
            // SHEET_NUMBER is cleared only after cost sheets have been written.
            ExcelItemExcelServiceImpl.SHEET_NUMBER.remove();
        }
    }

    /**
     * Holds the number of the main export sheet for the current thread, and the extra sale-enquiry
     * sheets are numbered after it. Because it is a TransmittableThreadLocal, the value can be
     * passed on to tasks run on thread pools that support it.
     */
    public static final TransmittableThreadLocal<Integer> SHEET_NUMBER = new TransmittableThreadLocal<>();

    /**
     * Reads only sheets whose names contain the ladder or cost labels. It returns the listener's
     * accumulated rows with one extra final map under "costPrice", which maps each material number
     * to that sheet's parsed cost data. A workbook with no sheets returns null.
     */
    private List<Map<String, Object>> readSaleEnquiryQuoteType(MultipartFile file) {
        ExcelReader excelReader = null;
        try (InputStream inputStream = file.getInputStream()) {
            Map<String, Object> costDataList = new HashMap<>();
            // This stream is separate from the one importExcel opens; it is closed by
            // try-with-resources and the reader is finished in the finally block.

            ExcelSaleEnquiryDataListener listener = new ExcelSaleEnquiryDataListener();
            // headRowNumber(0) makes the listener see header rows as ordinary rows, and it parses
            // the group header layout itself.
            excelReader = EasyExcel.read(inputStream, listener).headRowNumber(0).build();
            // 读取sheet列表
            List<ReadSheet> sheets = excelReader.excelExecutor().sheetList();
            if (CollectionUtils.isEmpty(sheets)) {
                // No sheets at all returns null rather than an empty list; importExcel passes that
                // null on to its listener.
                return null;
            }
            for (ReadSheet sheet : sheets) {
                if (!sheet.getSheetName().contains("阶梯报价") &&
                        !sheet.getSheetName().contains("成本报价")) {
                    continue;
                }
                // 重置监听器状态后读取当前sheet
                listener.setRow(0);
                listener.setTempCostDataMap(new HashMap<>());
                listener.setSheetCostDataMap(new ArrayList<>());
                excelReader.read(sheet);
                if (sheet.getSheetName().contains("成本报价")) {
                    // The material number is the sheet name without its prefix, so "成本报价-M100"
                    // gives "M100". A ladder sheet adds nothing to costDataList.
                    String materialNumber = sheet.getSheetName().replaceAll("成本报价-", "");
                    // 获取解析结果
                    costDataList.put(materialNumber, listener.getSheetCostDataMap());
                }

            }
            // The data list is not reset between sheets, so it collects rows from every sheet
            // read. The cost map is appended as its last element.
            List<Map<String, Object>> list = listener.getDataList();
            Map<String, Object> costMap = new HashMap<>();
            costMap.put("costPrice", costDataList);
            list.add(costMap);
            return list;
        } catch (IOException e) {
            // I/O errors are wrapped. The finally block finishes the reader on every path,
            // including the early null return.
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            if (excelReader != null) {
                excelReader.finish();
            }
        }
    }


}

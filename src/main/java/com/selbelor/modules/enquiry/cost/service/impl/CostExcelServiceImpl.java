/*
 * Builds and reads cost-accounting workbooks laid out by a template configuration fetched over
 * RPC, one sheet per template group. Each public call starts with setParams, which stores account,
 * template and role values in fields that getConfig, the dictionary lookups and the role checks
 * read later, so export and importExcel are synchronized. Export writes, per group, a field-name
 * row, a label row with required labels marked in red, dictionary drop-downs and optionally an
 * enquiry item's saved cost rows shown as dictionary texts. Import reads each sheet back, checks
 * required fields, nulls editable ones, turns texts into dictionary values and evaluates item
 * formulas.
 */
package com.selbelor.modules.enquiry.cost.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.poi.excel.ExcelReader;
import cn.hutool.poi.excel.ExcelUtil;
import cn.hutool.poi.excel.ExcelWriter;
import cn.hutool.poi.excel.style.StyleUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.FormulaUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateGroupDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.enquiry.cost.service.CostExcelService;
import com.selbelor.modules.enquiry.entity.SaleEnquiryItem;
import com.selbelor.modules.enquiry.service.SaleEnquiryItemService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.util.CellRangeAddressList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * 成本核算excel导入导出实现类
 */
@Service
public class CostExcelServiceImpl implements CostExcelService {

    private static final Logger log = LoggerFactory.getLogger(CostExcelServiceImpl.class);

    /**
     * Loads the SaleEnquiryItem whose costFormJson supplies the data rows for exportExcel.
     */
    @Autowired
    private SaleEnquiryItemService saleEnquiryItemService;

    /**
     * Source of the template configuration and of dictionary items, both queried with the values
     * setParams stored.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Group type for a header group: a single row of fields, read back from the first data row
     * only; any other type is handled as a multi-row item group.
     */
    private final  String HEAD = "head";
    /**
     * Role value that selects the purchase show and edit flags; every other role value falls back
     * to the sale flags.
     */
    private final  String PURCHASE = "purchase";

    /**
     * Request values kept in fields of this singleton service; each setParams call overwrites
     * them, so they only hold for the current synchronized export or import.
     */
    private String account;
    private String templateNumber;
    private String templateVersion;
    private String busAccount;
    /**
     * Starts as purchase; setParams also resets it to purchase when the role parameter is blank,
     * so a previous request's role is not carried over.
     */
    private String role = PURCHASE;

    /**
     * 设置其他外部参数
     * @param request 请求
     */
    private void setParams(HttpServletRequest request){
        String account = request.getParameter("account");
        String templateNumber = request.getParameter("templateNumber");
        String templateVersion = request.getParameter("templateVersion");
        String busAccount = request.getParameter("busAccount");
        // Spring Assert throws IllegalArgumentException with the translated message, and all four
        // checks run before any field is assigned, so a missing parameter leaves the fields
        // untouched.
        Assert.hasText(account,  I18nUtil.translate("i18n_alert_WWWWWWWxOLV_58e1afbd", "account不能为空"));
        Assert.hasText(templateNumber, I18nUtil.translate("i18n_alert_WWWWWWWWWWWWWWxOLV_804b6b3d", "templateNumber不能为空"));
        Assert.hasText(templateVersion, I18nUtil.translate("i18n_alert_WWWWWWWWWWWWWWWxOLV_12b4200e", "templateVersion不能为空"));
        Assert.hasText(busAccount,  I18nUtil.translate("i18n_alert_WWWWWWWWWWxOLV_a9e1c91d", "busAccount不能为空"));
        this.account = account;
        this.templateNumber = templateNumber;
        this.templateVersion = templateVersion;
        this.busAccount = busAccount;
        // Role is optional, unlike the four values checked above.
        String role = request.getParameter("role");
        this.role = StrUtil.isBlank(role) ? PURCHASE : role;
    }

    /**
     * 获取模板配置
     * @return TemplateHeadDTO
     */
    private TemplateHeadDTO getConfig(){
        // Reads the fields set by setParams, so it must only be called after it.
        return invokeBaseRpcService.getTemplateConfig(account, templateNumber, templateVersion);
    }

    /**
     * 设置单元字体为红色
     * @param writer ExcelWriter
     * @param x int
     */
    private void setRedFont(ExcelWriter writer, int x){
        //创建字体
        Font font1 = writer.createFont();
        //设置字体颜色为红色
        font1.setColor(Font.COLOR_RED);
        //创建样式
        CellStyle style1 = StyleUtil.createDefaultCellStyle(writer.getWorkbook());
        //添加字体到样式
        style1.setFont(font1);
        //设置样式
        writer.setStyle(style1, x, 1);
    }

    /**
     * 获取字典项，字典code可为普通code，或以#或,分隔的 表名、文本字段、值字段
     * @param dictCode 字典code
     * @return 字典项列表
     */
    private List<DictDTO> getDictList(String dictCode) {
        // Supported forms: a plain code is passed as is; 'tbl#name#id' (or with commas) means
        // table tbl, text column name and value column id and is queried as a table dictionary;
        // with four parts only the fourth part is used, as a plain code.
        String code = "";
        String text = null;
        String table = null;
        String valueText = null;
        if (dictCode.contains("#") || dictCode.contains(",")){
            // '#' wins over ',' when both occur, so 'a#b,c' splits into the two parts 'a' and
            // 'b,c' and matches neither case below.
            String[] dictCodeArray = dictCode.contains("#") ? dictCode.split("#") : dictCode.split(",");
            switch (dictCodeArray.length) {
                case 3:
                    valueText = dictCodeArray[2];
                    text = dictCodeArray[1];
                    table = dictCodeArray[0];
                    break;
                case 4:
                    code = dictCodeArray[3];
                    break;
                default: break;
            }
        }else {
            code = dictCode;
        }
        List<DictDTO> dictList;
        // Only the three-part form sets valueText, so it alone takes the table-dictionary query.
        if (StrUtil.isNotBlank(valueText)){
            dictList = invokeBaseRpcService.queryTableDictListByFilterSql(busAccount, table, text, valueText, code);
        }else {
            // Nothing is cached: every call queries the RPC service again, so getText and
            // translateDict repeat the query for each cell they translate.
            dictList = invokeBaseRpcService.queryDictItemsByCode(code, busAccount);
        }
        return dictList;
    }

    /**
     * 创建下拉框
     * @param writer ExcelWriter
     * @param lastRow 最后一行
     * @param col 列
     * @param dictCode 字典code
     */
    private void setSelect(ExcelWriter writer, int lastRow, int col, String dictCode) {
        // The validation covers rows 2 to lastRow of one column, leaving row 0 (field names) and
        // row 1 (labels) free.
        CellRangeAddressList cellRange = new CellRangeAddressList(2, lastRow, col, col);
        List<DictDTO> dictList = this.getDictList(dictCode);
        // Duplicate texts are dropped because the list offers texts; on import translateDict maps
        // a chosen text back to the first entry with that text.
        List<String> dictTextList = dictList.stream().map(DictDTO::getText).distinct().collect(Collectors.toList());
        String[] distTexts = dictTextList.toArray(new String[0]);
        writer.addSelect(cellRange, distTexts);
    }

    /**
     * 执行group表头数据配置
     * @param headVO TemplateHeadDTO
     * @param groupCode group
     * @return List<TemplateConfigHeadDTO>
     */
    private List<TemplateConfigHeadDTO> getHeadConfig(TemplateHeadDTO headVO, String groupCode){
        List<TemplateConfigHeadDTO> headList;
        // A field becomes a column only when its show flag for the current role is exactly '1' and
        // it belongs to this group; the list order sets the column order.
        if (PURCHASE.equals(role)){
            headList = headVO.getTemplateConfigHeadList().stream()
                    .filter(head -> "1".equals(head.getPurchaseShow()))
                    .filter(head -> groupCode.equals(head.getGroupCode()))
                    .collect(Collectors.toList());
        }else {
            headList = headVO.getTemplateConfigHeadList().stream()
                    .filter(head -> "1".equals(head.getSaleShow()))
                    .filter(head -> groupCode.equals(head.getGroupCode()))
                    .collect(Collectors.toList());
        }
        return headList;
    }

    /**
     * 执行group表体数据配置
     * @param headVO TemplateHeadDTO
     * @param groupCode group
     * @return List<TemplateConfigItemDTO>
     */
    private List<TemplateConfigItemDTO> getItemConfig(TemplateHeadDTO headVO, String groupCode){
        List<TemplateConfigItemDTO> itemList;
        // Same role and group filtering as getHeadConfig, applied to the item fields.
        if (PURCHASE.equals(role)){
            itemList = headVO.getTemplateConfigItemList().stream()
                    .filter(item -> "1".equals(item.getPurchaseShow()))
                    .filter(item -> groupCode.equals(item.getGroupCode()))
                    .collect(Collectors.toList());
        }else {
            itemList = headVO.getTemplateConfigItemList().stream()
                    .filter(item -> "1".equals(item.getSaleShow()))
                    .filter(item -> groupCode.equals(item.getGroupCode()))
                    .collect(Collectors.toList());
        }
        return itemList;
    }

    /**
     * 判断是否可编辑
     * @param head TemplateConfigHeadDTO
     * @return boolean
     */
    private boolean isEdit(TemplateConfigHeadDTO head){
        // Anything other than exactly '1', including null, counts as not editable.
        return PURCHASE.equals(role) ? "1".equals(head.getPurchaseEdit()) : "1".equals(head.getSaleEdit());
    }

    /**
     * 判断是否可编辑
     * @param item TemplateConfigItemDTO
     * @return boolean
     */
    private boolean isEdit(TemplateConfigItemDTO item){
        return PURCHASE.equals(role) ? "1".equals(item.getPurchaseEdit()) : "1".equals(item.getSaleEdit());
    }

    /**
     * 判断字段是否必填
     * @param head TemplateConfigHeadDTO
     * @return boolean
     */
    private boolean isRequired(TemplateConfigHeadDTO head){
        // A field that is not editable for the role is never required, so read-only columns are
        // neither marked on export nor checked on import.
        return isEdit(head) && "1".equals(head.getRequired());
    }

    /**
     * 判断字段是否必填
     * @param item TemplateConfigItemDTO
     * @return boolean
     */
    private boolean isRequired(TemplateConfigItemDTO item){
        return isEdit(item) && "1".equals(item.getRequired());
    }

    @Override
    public void downloadTemplate(HttpServletRequest request, HttpServletResponse response) {
        // A null item makes export write only the field-name and label rows of each sheet.
        this.export(request, response, null);
    }

    /**
     * 详情页模板导出
     * @param request request
     * @param response response
     * @param enquiryItem SaleEnquiryItem
     */
    private synchronized void export(HttpServletRequest request, HttpServletResponse response, SaleEnquiryItem enquiryItem) {
        // Must run first: getConfig, the role filters and the dictionary lookups all read the
        // fields it sets.
        this.setParams(request);
        TemplateHeadDTO headVO = this.getConfig();
        List<TemplateGroupDTO> groupList = headVO.getTemplateGroupList();
        // Creates an xlsx writer whose first sheet is named after group 0; get(0) throws
        // IndexOutOfBoundsException when the template has no groups.
        ExcelWriter writer = new ExcelWriter(true, groupList.get(0).getGroupName());
        for (int i = 0; i < groupList.size(); i++) {
            TemplateGroupDTO group = groupList.get(i);
            // Later groups get their own sheet by name, so sheet order follows group order, which
            // importExcel relies on when it reads sheets by index.
            if (i != 0){
                writer.setSheet(group.getGroupName());
            }
            String groupCode = group.getGroupCode();
            // Field name to label in column order; written as the first element, its keys become
            // the header row and its values the label row.
            Map<String, Object> excelMap = new LinkedHashMap<>();
            // Column indexes of required fields, coloured red after the sheet is written.
            List<Integer> requiredList = new ArrayList<>();
            Map<String, String> dictCodeMap;
            if (HEAD.equals(group.getGroupType())){
                List<TemplateConfigHeadDTO> headList = this.getHeadConfig(headVO, groupCode);
                for (int index = 0; index < headList.size(); index++) {
                    TemplateConfigHeadDTO head = headList.get(index);
                    String fieldLabel = head.getFieldLabel();
                    // Example: a required field labelled Price becomes '<*必填>Price' and its column
                    // index is kept for setRedFont.
                    if (isRequired(head)){
                        fieldLabel = "<*必填>" + fieldLabel;
                        requiredList.add(index);
                    }
                    if (StrUtil.isNotBlank(head.getDictCode())){
                        // Header groups hold one data row, so the drop-down covers row 2 only;
                        // item groups below use rows 2 to 1000, the same range importExcel reads.
                        this.setSelect(writer, 2, index, head.getDictCode());
                    }
                    excelMap.put(head.getFieldName(), fieldLabel);
                    writer.setColumnWidth(index, 20);
                }
                // Field name to dictionary code for getData; two fields with the same name would
                // make toMap throw IllegalStateException.
                dictCodeMap = headList.stream().filter(head -> StrUtil.isNotBlank(head.getDictCode()))
                        .collect(Collectors.toMap(TemplateConfigHeadDTO::getFieldName, TemplateConfigHeadDTO::getDictCode));
            }else {
                List<TemplateConfigItemDTO> itemList = this.getItemConfig(headVO, groupCode);
                for (int index = 0; index < itemList.size(); index++) {
                    TemplateConfigItemDTO item = itemList.get(index);
                    String fieldLabel = item.getFieldLabel();
                    if (isRequired(item)){
                        fieldLabel = "<*必填>" + fieldLabel;
                        requiredList.add(index);
                    }
                    if (StrUtil.isNotBlank(item.getDictCode())){
                        this.setSelect(writer, 1000, index, item.getDictCode());
                    }
                    excelMap.put(item.getFieldName(), fieldLabel);
                    writer.setColumnWidth(index, 20);
                }
                dictCodeMap = itemList.stream().filter(item -> StrUtil.isNotBlank(item.getDictCode()))
                        .collect(Collectors.toMap(TemplateConfigItemDTO::getFieldName, TemplateConfigItemDTO::getDictCode));
            }
            // The header map goes first, followed by the data rows when an item is given.
            List<Map<String, Object>> exportList = CollUtil.newArrayList(excelMap);
            if (enquiryItem != null){
                exportList.addAll(this.getData(enquiryItem, excelMap, groupCode, dictCodeMap));
                log.info("exportList:{}", JSON.toJSONString(exportList));
            }
            writer.write(exportList);
            // setRedFont styles row 1, the label row, at each required column index.
            for (Integer x: requiredList) {
                this.setRedFont(writer,x);
            }
        }
        response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet;charset=utf-8");
        // The UTF-8 bytes of the Chinese file name are re-read as ISO-8859-1 so each byte survives
        // as one header character.
        response.setHeader("Content-Disposition", "attachment;fileName=" + new String("导入模板.xlsx".getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));
        // try-with-resources closes the response stream after the workbook is flushed into it.
        try (ServletOutputStream out = response.getOutputStream()) {
            writer.flush(out);
            // 关闭writer，释放内存
            writer.close();
        } catch (IOException e) {
            // An I/O failure is only logged; the caller receives no exception.
            log.error("IO异常:", e);
        }
    }

    /**
     *
     * @param item 报价单明细
     * @param excelMap 需要获取的字段
     * @param groupCode 模板实体类code
     * @param dictCodeMap 下拉框字段对应的字典code
     * @return 返回lis<map>的结构
     */
    private List<Map<String,Object>> getData(SaleEnquiryItem item, Map<String,Object> excelMap, String groupCode, Map<String, String> dictCodeMap) {
        log.info("getData-groupCode:{}",groupCode);
        log.info("getData-excelMap:{}", JSONObject.toJSONString(excelMap));
        // Expected shape: {"data": {groupCode: [{field: value, ...}, ...]}}; a blank string, a
        // missing data object or a missing group array each yield no rows.
        String costFormJson = item.getCostFormJson();
        JSONObject costJSON = StrUtil.isBlank(costFormJson) ? new JSONObject() : JSONObject.parseObject(costFormJson);
        JSONObject costData = costJSON.getJSONObject("data") == null ? new JSONObject() : costJSON.getJSONObject("data");
        JSONArray array = costData.getJSONArray(groupCode) == null ? new JSONArray() : costData.getJSONArray(groupCode);
        List<Map<String,Object>> data = new ArrayList<>();
        // Each array element is cast to JSONObject, so the entries must be objects.
        for (Object obj : array) {
            JSONObject groupData = (JSONObject) obj;
            Map<String, Object> dataMap = new HashMap<>();
            for (String key : groupData.keySet()) {
                // Only keys that are columns in excelMap are kept; other stored keys are dropped.
                if (excelMap.containsKey(key)){
                    dataMap.put(key, groupData.get(key));
                }
            }
            data.add(dataMap);
        }
        // Dictionary fields are replaced by their display text; a value with no matching entry
        // becomes null, leaving the cell blank.
        for (Map<String, Object> map : data) {
            for (String fieldName : map.keySet()) {
                if (dictCodeMap.containsKey(fieldName)){
                    // Replacing the value of an existing key does not change the map's structure,
                    // so this is allowed while iterating its keySet.
                    String text = this.getText(dictCodeMap.get(fieldName), map.get(fieldName));
                    map.put(fieldName, text);
                }
            }
        }
        return data;
    }

    /**
     * 根据值获取字典名称
     * @param dictCode 字典code
     * @param value 字典值
     * @return 字典名称，未找到时为null
     */
    private String getText(String dictCode, Object value) {
        // Null or blank values skip the lookup and give null. Example: the number 2 matches an
        // entry whose value is "2", because both sides are compared as strings.
        if (value != null && StrUtil.isNotBlank(value.toString())){
            List<DictDTO> dictList = this.getDictList(dictCode);
            for (DictDTO dict : dictList) {
                if (value.toString().equals(dict.getValue())){
                    return dict.getText();
                }
            }
        }
        return null;
    }

    @Override
    public void exportExcel(HttpServletRequest request, HttpServletResponse response) {
        String itemId = request.getParameter("id");
        // The id parameter selects the item, which is loaded before export takes its lock.
        SaleEnquiryItem item = saleEnquiryItemService.getById(itemId);
        this.export(request, response, item);
    }

    @Override
    public synchronized JSONObject importExcel(HttpServletRequest request) {
        this.setParams(request);
        // The cast needs a multipart request; only the first file part is used, and next() throws
        // NoSuchElementException when there is none.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        String fileName = multipartRequest.getFileNames().next();
        MultipartFile multipartFile = multipartRequest.getFile(fileName);
        Assert.notNull(multipartFile, I18nUtil.translate("i18n_alert_ViFQI_f75526c6", "请选择文件"));
        TemplateHeadDTO headVO = this.getConfig();
        JSONObject result = new JSONObject();
        List<TemplateGroupDTO> groupList = headVO.getTemplateGroupList();
        for (int index = 0; index < groupList.size(); index++) {
            // The upload stream is reopened for every group, since each reader consumes its own
            // stream.
            try (InputStream input = multipartFile.getInputStream()) {
                TemplateGroupDTO group = groupList.get(index);
                String groupCode = group.getGroupCode();
                // The sheet index equals the group index, so the workbook must keep the sheet
                // order that export produced.
                ExcelReader reader = ExcelUtil.getReader(input, index);
                // Row 0 supplies the map keys (the field names), and rows 2 to 1000 are read as
                // data, skipping the label row 1.
                List<Map<String, Object>> sheetData = reader.read(0, 2, 1000);
                // Every sheet needs at least one data row; an empty one stops the whole import
                // with the 1-based sheet number.
                Assert.notEmpty(sheetData, I18nUtil.translate("i18n_alert_VImnWWWWWWmWWWWWCcKQLV_1220228c", "请检查第" + (index + 1) + "个sheet内容是否为空", String.valueOf(index + 1)));
                if (HEAD.equals(group.getGroupType())){
                    // Header groups use only the first data row; any further rows are ignored.
                    Map<String, Object> data = sheetData.get(0);
                    this.assembleHead(this.getHeadConfig(headVO, groupCode), data, index);
                    result.put(groupCode, data);
                }else {
                    List<TemplateConfigItemDTO> itemList = this.getItemConfig(headVO, groupCode);
                    // The fields to evaluate come from FormulaUtil.getComputeFieldList over all
                    // formulas of this group, and formulaMap holds each formula by field name.
                    List<String> formulaList = itemList.stream().filter(item -> StrUtil.isNotBlank(item.getFormula())).map(TemplateConfigItemDTO::getFormula).collect(Collectors.toList());
                    List<String> computeField = FormulaUtil.getComputeFieldList(formulaList);
                    Map<String, String> formulaMap = itemList.stream().filter(item -> StrUtil.isNotBlank(item.getFormula()))
                            .collect(Collectors.toMap(TemplateConfigItemDTO::getFieldName, TemplateConfigItemDTO::getFormula));
                    // For each row, validation and dictionary conversion run before the formulas,
                    // so the formulas see dictionary values rather than texts.
                    for (Map<String, Object> data : sheetData) {
                        this.assembleItem(itemList, data, index);
                        this.compute(computeField, formulaMap, data);
                    }
                    // The rows, changed in place, are stored under the group code; a header group
                    // stores its single map instead.
                    result.put(groupCode, sheetData);
                }
            }catch (IOException e){
                // IOException becomes ELSBootException; IllegalArgumentException from the asserts
                // passes through unchanged.
                throw new ELSBootException(I18nUtil.translate("i18n_alert_uNKm_2b0d38bd", "导入失败"), e);
            }
        }
        return result;
    }

    /**
     * 解析回显head的数据
     * @param headList 表头配置
     * @param data 数据
     * @param sheetIndex 当前sheet页
     */
    private void assembleHead(List<TemplateConfigHeadDTO> headList, Map<String, Object> data, int sheetIndex){
        Map<String, String> dictCodeMap = headList.stream().filter(head -> StrUtil.isNotBlank(head.getDictCode()))
                .collect(Collectors.toMap(TemplateConfigHeadDTO::getFieldName, TemplateConfigHeadDTO::getDictCode));
        List<String> editList = headList.stream().filter(this::isEdit).map(TemplateConfigHeadDTO::getFieldName).collect(Collectors.toList());
        Map<String, String> requiredMap = headList.stream().filter(this::isRequired)
                .collect(Collectors.toMap(TemplateConfigHeadDTO::getFieldName, TemplateConfigHeadDTO::getFieldLabel));
        // Order matters: required values are checked while still present, editable fields are then
        // nulled, and only the rest is translated, since translateDict skips null values.
        this.checkData(requiredMap, data, sheetIndex);
        this.cleanData(editList, data);
        this.translateDict(dictCodeMap, data);
    }

    /**
     * 解析回显item的数据
     * @param itemList 表体配置
     * @param data 数据
     * @param sheetIndex 当前sheet页
     */
    private void assembleItem(List<TemplateConfigItemDTO> itemList, Map<String, Object> data, int sheetIndex){
        // Same steps as assembleHead, run once for each row of an item sheet.
        List<String> editList = itemList.stream().filter(this::isEdit).map(TemplateConfigItemDTO::getFieldName).collect(Collectors.toList());
        Map<String, String> dictCodeMap = itemList.stream().filter(item -> StrUtil.isNotBlank(item.getDictCode()))
                .collect(Collectors.toMap(TemplateConfigItemDTO::getFieldName, TemplateConfigItemDTO::getDictCode));
        Map<String, String> requiredMap = itemList.stream().filter(this::isRequired)
                .collect(Collectors.toMap(TemplateConfigItemDTO::getFieldName, TemplateConfigItemDTO::getFieldLabel));
        this.checkData(requiredMap, data, sheetIndex);
        this.cleanData(editList, data);
        this.translateDict(dictCodeMap, data);
    }

    /**
     * 校验必填非空
     * @param requiredMap Map<String, String>
     * @param data Map<String, Object>
     * @param sheetIndex int
     */
    private void checkData(Map<String, String> requiredMap, Map<String, Object> data, int sheetIndex) {
        // The first empty required field stops the import with the 1-based sheet number, the label
        // and the field name; for example, an empty required price on the second sheet reports
        // sheet 2.
        for (String fieldName : requiredMap.keySet()) {
            Object value = data.get(fieldName);
            // A value made only of spaces counts as empty.
            if (value == null || StrUtil.isBlank(value.toString())){
                int temp = sheetIndex + 1;
                throw new ELSBootException(I18nUtil.translate("i18n_alert_nWWWWWWWWmWWWWWWWWWWWWWWWWWWWWxOLV_20583366", "第" + temp + "个Sheet：" + requiredMap.get(fieldName) + "(" + fieldName + ")不能为空",  temp + "", requiredMap.get(fieldName),  fieldName));
            }
        }
    }

    /**
     * 如果该字段后续需要编辑，单位字段清空
     * @param editList List<String>
     * @param data Map<String, Object>
     */
    private void cleanData(List<String> editList, Map<String, Object> data) {
        // Every imported column that is editable for the current role is set to null, so only
        // read-only columns keep their values; putting to existing keys keeps the keySet iteration
        // valid.
        for (String key : data.keySet()) {
            if (editList.contains(key)){
                data.put(key, null);
            }
        }
    }

    /**
     * 转换字典
     * @param dictCodeMap Map<String, String>
     * @param data Map<String, Object>
     */
    private void translateDict(Map<String, String> dictCodeMap, Map<String, Object> data) {
        for (String key : data.keySet()) {
            if (dictCodeMap.containsKey(key)){
                // The cast assumes the cell was read as a string.
                String text = (String) data.get(key);
                if (StrUtil.isNotBlank(text)){
                    String dictCode = dictCodeMap.get(key);
                    List<DictDTO> dictList = this.getDictList(dictCode);
                    for (DictDTO model : dictList) {
                        // The first entry whose text matches wins; a text with no match stays in
                        // the map unchanged.
                        if (text.equals(model.getText())){
                            data.put(key, model.getValue());
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * 计算
     * @param computeField List<String>
     * @param formulaMap Map<String, String>
     * @param data Map<String, Object>
     */
    private void compute(List<String> computeField, Map<String, String> formulaMap, Map<String, Object> data) {
        // Formulas run in the order FormulaUtil.getComputeFieldList returned, each call getting
        // the whole formulaMap and the same row map.
        for (String field : computeField) {
            FormulaUtil.compute(field, formulaMap, data);
        }
    }

}

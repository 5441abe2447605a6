/*
 * Builds and reads multi-sheet Excel workbooks for cost accounting forms laid out by a template
 * fetched over RPC: each template group becomes one sheet, and its columns come from the head or
 * item field configs whose show flag is set for the caller's role. Export writes a field-name row,
 * then a label row with required markers and dictionary drop-downs, and for exportExcel adds rows
 * taken from a sale enquiry item's cost form JSON, with dictionary values shown as text. Import
 * reads each sheet back, checks required fields, nulls fields that are not editable, turns
 * dictionary text into values and runs item formulas. setParams fills instance fields that every
 * later helper reads, so it must run first in each public path.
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
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateGroupDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.enquiry.cost.service.CostExcelService;
import com.selbelor.modules.enquiry.entity.SaleEnquiryItem;
import com.selbelor.modules.enquiry.service.SaleEnquiryItemService;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.util.CellRangeAddressList;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * @Description: 成本核算Excel导入导出
 */
@Service
@Slf4j
public class CostExcelServiceImpl implements CostExcelService {

    @Autowired
    private SaleEnquiryItemService saleEnquiryItemService;

    /**
     * Compared with a group's type to pick head configs; any other group type is handled as item
     * rows.
     */
    private final String HEAD = "head";
    private final String PURCHASE = "purchase";
    /**
     * Per-request values stored on the shared service instance: setParams overwrites them on every
     * call, and export and importExcel are synchronized so that one request's values are not
     * replaced by another's while a workbook is being built or read.
     */
    private String account;
    private String templateNumber;
    private String templateVersion;
    private String busAccount;
    private String role = PURCHASE;


    /**
     * 设置入参到全局变量中
     */
    private void setParams(HttpServletRequest request) {
        String account = request.getParameter("account");
        String templateNumber = request.getParameter("templateNumber");
        String templateVersion = request.getParameter("templateVersion");
        String busAccount = request.getParameter("busAccount");
        // Each Assert.hasText throws IllegalArgumentException with the translated message when the
        // parameter is null or blank, so no field is assigned unless all four are present.
        Assert.hasText(account, I18nUtil.translate("i18n_alert_WWWWWWWxOLV_58e1afbd", "account不能为空"));
        Assert.hasText(templateNumber, I18nUtil.translate("i18n_alert_WWWWWWWWWWWWWWxOLV_804b6b3d", "templateNumber不能为空"));
        Assert.hasText(templateVersion, I18nUtil.translate("i18n_alert_WWWWWWWWWWWWWWWxOLV_12b4200e", "templateVersion不能为空"));
        Assert.hasText(busAccount,I18nUtil.translate("i18n_alert_WWWWWWWWWWxOLV_a9e1c91d", "busAccount不能为空"));
        this.account = account;
        this.templateNumber = templateNumber;
        this.templateVersion = templateVersion;
        this.busAccount = busAccount;

        // 角色，默认为采购人员
        String role = request.getParameter("role");
        // A missing role means purchase; any other non-blank value selects the sale-side show and
        // edit flags in the filters and isEdit checks below.
        this.role = StrUtil.isBlank(role) ? PURCHASE : role;
    }

    /**
     * 调用基础模块接口，获取模板
     * @return 模板配置
     */
    private TemplateHeadDTO getConfig() {
        return SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getConfig(account, templateNumber, templateVersion);
    }

    /**
     * 将指定列的第二行单元格设置为红色字体，表示必填项
     */
    private void setRedFont(ExcelWriter writer, int x) {
        Font redFont = writer.createFont();
        redFont.setColor(Font.COLOR_RED);
        CellStyle cellStyle = StyleUtil.createDefaultCellStyle(writer.getWorkbook());
        cellStyle.setFont(redFont);
        // Row 1 is the label row, because the writer puts field names in row 0 and the labels map
        // in row 1, so only the label cell of column x turns red.
        writer.setStyle(cellStyle, x, 1);
    }

    /**
     * 获取数据字典项
     * 数据字典编码可以传：
     *      1. 普通的数据字典编码
     *      2. 以"#"或","分隔的3段：数据表名、code字段、text字段（此时编码为空）
     *      3. 以"#"或","分隔的4段：取最后一段作为数据字典编码
     *
     * @param dictCode 数据字典编码
     * @return 数据字典项
     */
    private List<DictDTO> getDictList(String dictCode) {
        String code = "";
        String text = null;
        String table = null;
        String valueText = null;
        // When both separators occur, '#' is used. Only code reaches the lookup: a plain code is
        // passed as is, and "a#b#c#d" sends "d". Any other segment count leaves code as
        // initialized.
        if (dictCode.contains("#") || dictCode.contains(",")) {
            String[] dictCodeArray = dictCode.contains("#") ? dictCode.split("#") : dictCode.split(",");
            switch (dictCodeArray.length) {
                case 4:
                    // 数据字典编码,数据字典表名,转对前端显示的text字段名，转化时对比的字段名
                    code = dictCodeArray[3];
                    break;
                case 3:
                    // 数据表名,配置的code字段，配置的text字段
                    table = dictCodeArray[0];
                    text = dictCodeArray[1];
                    valueText = dictCodeArray[2];
                    break;
                default:
            }
        } else {
            code = dictCode;
        }

        // Items are fetched by RPC for the busAccount stored by setParams; every call repeats the
        // lookup, with no caching here.
        List<DictDTO> dictList = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode(code, busAccount);
        return dictList;
    }

    /**
     * 将文本写入至Excel下拉列表的某一列中
     * @param writer 写入流
     * @param lastRow 所选取的最后一行
     * @param col 列
     * @param dictCode 字典码
     */
    private void setSelect(ExcelWriter writer, int lastRow, int col, String dictCode) {
        // 设置rang区域
        CellRangeAddressList cellRange = new CellRangeAddressList(2, lastRow, col, col);
        // 获取字典项
        List<DictDTO> dictList = getDictList(dictCode);
        // distinct keeps the first occurrence of each text, so two dictionary values that share a
        // text show up once in the drop-down.
        List<String> dictTextList = dictList.stream().map(DictDTO::getText).distinct().collect(Collectors.toList());
        // 将List转为数组
        String[] distTexts= dictTextList.toArray(new String[0]);
        // The list covers rows 2 through lastRow of column col, so the field-name and label rows
        // stay free. Head sheets pass 2, which covers their single data row; item sheets pass
        // 1000, the same last row importExcel reads.
        writer.addSelect(cellRange, distTexts);
    }

    /**
     * 根据角色、单次组别筛选出对应的表头配置
     */
    private List<TemplateConfigHeadDTO> getHeadConfig(TemplateHeadDTO headVO, String groupCode) {

        List<TemplateConfigHeadDTO> headList;

        // Keeps configs whose role show flag is "1" and whose group code matches. The template's
        // order is kept, and a config's position here becomes its column index.
        if (PURCHASE.equals(role)) {
            headList = headVO.getTemplateConfigHeadList().stream().filter(head -> "1".equals(head.getPurchaseShow()))
                    .filter(head -> groupCode.equals(head.getGroupCode()))
                    .collect(Collectors.toList());
        } else {
            headList = headVO.getTemplateConfigHeadList().stream().filter(head -> "1".equals(head.getSaleShow()))
                    .filter(head -> groupCode.equals(head.getGroupCode()))
                    .collect(Collectors.toList());
        }

        return headList;
    }

    /**
     * 根据角色、单次组别筛选出对应的表体配置
     */
    private List<TemplateConfigItemDTO> getItemConfig(TemplateHeadDTO headVO, String groupCode) {

        List<TemplateConfigItemDTO> itemList;

        if (PURCHASE.equals(role)) {
            itemList = headVO.getTemplateConfigItemList().stream().filter(item -> "1".equals(item.getPurchaseShow()))
                    .filter(item -> groupCode.equals(item.getGroupCode()))
                    .collect(Collectors.toList());
        } else {
            itemList = headVO.getTemplateConfigItemList().stream().filter(item -> "1".equals(item.getSaleShow()))
                    .filter(item -> groupCode.equals(item.getGroupCode()))
                    .collect(Collectors.toList());
        }

        return itemList;
    }

    /**
     * 根据角色判断表头是否可编辑
     */
    private boolean isEdit(TemplateConfigHeadDTO head) {
        // Only the string "1" counts as editable; a null or any other flag value means read-only.
        return PURCHASE.equals(role) ? "1".equals(head.getPurchaseEdit()) : "1".equals(head.getSaleEdit());
    }

    /**
     * 根据角色判断表体是否可编辑
     */
    private boolean isEdit(TemplateConfigItemDTO item) {
        return PURCHASE.equals(role) ? "1".equals(item.getPurchaseEdit()) : "1".equals(item.getSaleEdit());
    }

    /**
     * 根据角色判断表头是否必填
     */
    private boolean isRequired(TemplateConfigHeadDTO head) {
        // A field counts as required only when it is also editable, so a required read-only field
        // gets no marker, no red font and no import check.
        return isEdit(head) && "1".equals(head.getRequired());
    }

    /**
     * 根据角色判断表体是否必填
     */
    private boolean isRequired(TemplateConfigItemDTO item) {
        return isEdit(item) && "1".equals(item.getRequired());
    }

    /**
     * 下载Excel模板
     * @param request 请求参数
     * @param response 响应参数
     */
    @Override
    public void downloadTemplate(HttpServletRequest request, HttpServletResponse response) {
        // A null enquiry item makes export write only the field-name and label rows of every
        // sheet.
        export(request, response, null);
    }

    /**
     * 导出Excel
     */
    private synchronized void export(HttpServletRequest request, HttpServletResponse response, SaleEnquiryItem enquiryItem) {
        // Must come before getConfig, which reads the account and template fields that setParams
        // sets.
        setParams(request);
        // 调用模板接口获取excel列
        TemplateHeadDTO headVO = getConfig();
        // 所有的表单
        List<TemplateGroupDTO> groupList = headVO.getTemplateGroupList();

        // The first group's sheet is named when the writer is created; the loop switches to a new
        // named sheet only for later groups. An empty group list fails here on get(0).
        ExcelWriter writer = new ExcelWriter(true, groupList.get(0).getGroupName());

        for (int i = 0; i < groupList.size(); i++) {
            // 循环每个表单，对每个表单进行写入
            TemplateGroupDTO group = groupList.get(i);
            if (i != 0) {
                writer.setSheet(group.getGroupName());
            }

            String groupCode = group.getGroupCode();
            // 表头内容
            Map<String, Object> excelMap = new LinkedHashMap<>();

            // 必填索引，用以将表头设置为红色字体
            List<Integer> requiredList = new ArrayList<>();
            // 字段对于的数据字典编码
            Map<String, String> dictCodeMap;

            // Head groups and item groups build columns the same way; they differ only in config
            // type and in drop-down depth.
            if (HEAD.equals(group.getGroupType())) {
                // 获取表头配置信息
                List<TemplateConfigHeadDTO> headList = getHeadConfig(headVO, groupCode);
                for (int index = 0; index < headList.size(); index++) {
                    TemplateConfigHeadDTO head = headList.get(index);
                    String fieldLabel = head.getFieldLabel();

                    // The column index is recorded so the label cell can be styled once the rows
                    // are written.
                    if (isRequired(head)) {
                        fieldLabel = "<*必填>" + fieldLabel;
                        requiredList.add(index);
                    }
                    // 设置下拉选项
                    if (StrUtil.isNotBlank(head.getDictCode())) {
                        setSelect(writer, 2, index, head.getDictCode());
                    }

                    // The LinkedHashMap keeps config order, so its keys become the row-0 headings
                    // and its values the row-1 labels in matching columns.
                    excelMap.put(head.getFieldName(), fieldLabel);
                    // 设置字段长度
                    writer.setColumnWidth(index, 20);
                }

                // 此处将数据字典编码转为Map，keyValue为字段名
                dictCodeMap = headList.stream()
                        .filter(head -> StrUtil.isNotBlank(head.getDictCode()))
                        .collect(Collectors.toMap(TemplateConfigHeadDTO::getFieldName, TemplateConfigHeadDTO::getDictCode));
            } else {
                // 获取表体配置信息
                List<TemplateConfigItemDTO> itemList = getItemConfig(headVO, groupCode);
                for (int index = 0; index < itemList.size(); index++) {
                    TemplateConfigItemDTO item = itemList.get(index);
                    String fieldLabel = item.getFieldLabel();

                    if (isRequired(item)) {
                        fieldLabel = "<*必填>" + fieldLabel;
                        requiredList.add(index);
                    }
                    if (StrUtil.isNotBlank(item.getDictCode())) {
                        // Item sheets get drop-downs down to row 1000 because they can hold many
                        // rows.
                        setSelect(writer, 1000, index, item.getDictCode());
                    }

                    excelMap.put(item.getFieldName(), fieldLabel);
                    // 设置字段长度
                    writer.setColumnWidth(index, 20);
                }

                // 此处将数据字典编码转为Map，keyValue为字段名
                dictCodeMap = itemList.stream()
                        .filter(item -> StrUtil.isNotBlank(item.getDictCode()))
                        .collect(Collectors.toMap(TemplateConfigItemDTO::getFieldName, TemplateConfigItemDTO::getDictCode));
            }

            // 写入表头内容
            List<Map<String, Object>> exportList = CollUtil.newArrayList(excelMap);
            // Data rows follow the label row. Their dictionary values are already turned into
            // text, which importExcel turns back into values.
            if (enquiryItem != null) {
                exportList.addAll(getData(enquiryItem, excelMap, groupCode, dictCodeMap));
                log.info("exportList:{}",JSON.toJSONString(exportList));
            }
            // The writer takes the keys of the first map as the heading row, giving field names in
            // row 0, labels in row 1 and data from row 2, which is the layout importExcel reads.
            writer.write(exportList);
            // 必填列的表头设置为红色字体
            for (Integer x : requiredList) {
                // Runs after write so that the label row cells already exist when the style is
                // applied.
                setRedFont(writer, x);
            }
        }

        // 生成文件
        // 设置响应头信息
        response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet;charset=utf-8");
        // The UTF-8 bytes of the file name are read as ISO-8859-1 so the header carries them
        // unchanged, one byte per char.
        response.setHeader("Content-Disposition", "attachment;fileName="+new String("导入模板.xlsx".getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));
        try (ServletOutputStream out = response.getOutputStream()) {
            writer.flush(out);
            // An IOException while flushing is only logged, so the caller gets no error and the
            // response may be cut short.
            writer.close();
        } catch (IOException e) {
            log.error("IO异常:",e);
        }
    }

    /**
     * Turns the item's stored cost form JSON into export rows for one group: it reads
     * data[groupCode] as an array of objects and maps each object to one row.
     */
    private List<Map<String, Object>> getData(SaleEnquiryItem item, Map<String, Object> excelMap, String groupCode, Map<String, String> dictCodeMap) {
        log.info("getData-groupCode:{}",groupCode);
        log.info("getData-excelMap:{}", JSONObject.toJSONString(excelMap));

        String costFormJson = item.getCostFormJson();
        // A blank JSON string, a missing "data" object or a missing group array each give no rows
        // rather than an error.
        JSONObject costJSON = StrUtil.isBlank(costFormJson) ? new JSONObject() : JSONObject.parseObject(costFormJson);
        JSONObject costData = costJSON.getJSONObject("data") == null ? new JSONObject() : costJSON.getJSONObject("data");

        JSONArray array = costData.getJSONArray(groupCode) == null ? new JSONArray() : costData.getJSONArray(groupCode);
        List<Map<String, Object>> data = new ArrayList<>();
        for (Object object : array) {
            JSONObject groupData = (JSONObject) object;
            Map<String, Object> dataMap = new HashMap<>();
            for (String key : groupData.keySet()) {
                // Keys that are not columns on this sheet are dropped, so fields hidden for the
                // role or removed from the template are not exported.
                if (excelMap.containsKey(key)) {
                    dataMap.put(key, groupData.get(key));
                }
            }
            data.add(dataMap);
        }

        // 转化为text字段显示值
        for (Map<String, Object> map : data) {
            // Replacing the value of a key that is already present is not a structural change, so
            // editing the map inside its own keySet loop is allowed.
            for (String fieldName : map.keySet()) {
                if (dictCodeMap.containsKey(fieldName)) {
                    String text = getText(dictCodeMap.get(fieldName), map.get(fieldName));
                    map.put(fieldName, text);
                }
            }
        }

        return data;
    }

    /**
     * Maps a stored dictionary value to its display text by string comparison; a null or blank
     * value, or one matching no item, gives null.
     */
    private String getText(String dictCode, Object value) {

        if (value == null || StrUtil.isBlank(value.toString())) {
            return null;
        }
        List<DictDTO> dictList = getDictList(dictCode);
        for (DictDTO dict : dictList) {
            if (value.toString().equals(dict.getValue())) {
                return dict.getText();
            }
        }
        return null;
    }

    /**
     * 导出excel
     * @param request  请求参数
     * @param response 响应参数
     */
    @Override
    public void exportExcel(HttpServletRequest request, HttpServletResponse response) {
        // When no item has this id, getById returns null and the export falls back to the plain
        // template.
        String itemId = request.getParameter("id");
        SaleEnquiryItem item = saleEnquiryItemService.getById(itemId);
        export(request, response, item);
    }

    /**
     * 导入excel
     * @param request 请求参数
     */
    @Override
    public synchronized JSONObject importExcel(HttpServletRequest request) {
        setParams(request);
        // 获取上传的文件
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        // Only the first uploaded file is read; calling next() throws NoSuchElementException when
        // the request holds no files.
        String fileName = multipartRequest.getFileNames().next();
        MultipartFile multipartFile = multipartRequest.getFile(fileName);
        Assert.notNull(multipartFile, I18nUtil.translate("i18n_alert_ViFQI_f75526c6", "请选择文件"));
        // 获取模板配置信息
        TemplateHeadDTO headVO = getConfig();
        // 返回值
        JSONObject result = new JSONObject();
        // 所有的表单
        List<TemplateGroupDTO> groupList = headVO.getTemplateGroupList();

        // Group index i is read from sheet index i, so sheet order in the file must match the
        // template's group order. A new stream is opened for each sheet because reading one
        // consumes it.
        for (int index = 0; index < groupList.size(); index++) {
            try (InputStream input = multipartFile.getInputStream()) {
                TemplateGroupDTO group = groupList.get(index);
                String groupCode = group.getGroupCode();

                ExcelReader reader = ExcelUtil.getReader(input, index);
                // Row 0 gives the map keys (the field names), reading starts at row 2 and skips
                // the label row, and stops at row 1000, the last row covered by the export
                // drop-downs.
                List<Map<String, Object>> sheetData = reader.read(0, 2, 1000);

                //校验是否为空
                Assert.notEmpty(sheetData, I18nUtil.translate("i18n_alert_VImnWWWWWWmWWWWWCcKQLV_1220228c", "请检查第" + (index + 1) + "个sheet内容是否为空", "" + (index + 1)));

                // A head sheet uses only its first data row; any rows after it are ignored.
                if (HEAD.equals(group.getGroupType())) {
                    // 表头
                    Map<String, Object> data = sheetData.get(0);
                    assembleHead(getHeadConfig(headVO, groupCode), data, index);
                    result.put(groupCode, data);
                } else {
                    // 表体
                    List<TemplateConfigItemDTO> itemList = getItemConfig(headVO, groupCode);
                    // Only item groups run formulas; head fields are checked, cleaned and
                    // translated but not computed.
                    List<String> formulaList = itemList.stream().filter(item -> StrUtil.isNotBlank(item.getFormula()))
                            .map(TemplateConfigItemDTO::getFormula).collect(Collectors.toList());
                    // 取出所有最底层的计算字段
                    List<String> computeField = FormulaUtil.getComputeFieldList(formulaList);
                    // 获取表体公式配置列表
                    Map<String, String> formulaMap = itemList.stream()
                            .filter(item -> StrUtil.isNotBlank(item.getFormula()))
                            .collect(Collectors.toMap(TemplateConfigItemDTO::getFieldName, TemplateConfigItemDTO::getFormula));

                    // Each row is changed in place, so formulas see values already cleaned and
                    // turned from dictionary text into values.
                    for (Map<String, Object> data : sheetData) {
                        assembleItem(itemList, data, index);
                        // 执行公式计算
                        compute(computeField, formulaMap, data);
                    }
                    // The result holds one entry per group code: a single map for a head group and
                    // the list of row maps for an item group.
                    result.put(groupCode, sheetData);
                }
            } catch (IOException e) {
                // Only I/O failures are wrapped here; validation failures such as the empty-sheet
                // Assert propagate unchanged.
                throw new ELSBootException(I18nUtil.translate("i18n_alert_uNKm_2b0d38bd", "导入失败"), e);
            }
        }

        return result;
    }

    /**
     * Collectors.toMap throws IllegalStateException if two configs with a dictionary code or two
     * required configs share a field name; the item version below behaves the same.
     */
    private void assembleHead(List<TemplateConfigHeadDTO> headList, Map<String, Object> data, int sheetIndex) {

        // 数据字典 <字段名，字典码>
        Map<String, String> dictCodeMap = headList.stream()
                .filter(head->StrUtil.isNotBlank(head.getDictCode()))
                .collect(Collectors.toMap(TemplateConfigHeadDTO::getFieldName, TemplateConfigHeadDTO::getDictCode));
        // 可编辑字段
        List<String> editList = headList.stream().filter(this::isEdit)
                .map(TemplateConfigHeadDTO::getFieldName).collect(Collectors.toList());
        // 必填字段 <字段名, 字段标题-必填提示>
        Map<String, String> requiredMap = headList.stream().filter(this::isRequired)
                .collect(Collectors.toMap(TemplateConfigHeadDTO::getFieldName, TemplateConfigHeadDTO::getFieldLabel));

        // The required check runs on the raw cell values; cleaning comes before translation so
        // that read-only dictionary fields are already null and are skipped.
        checkData(requiredMap, data, sheetIndex);
        cleanData(editList, data);
        translateDict(dictCodeMap, data);
    }

    private void assembleItem(List<TemplateConfigItemDTO> itemList, Map<String, Object> data, int sheetIndex) {

        List<String> editList = itemList.stream().filter(this::isEdit)
                .map(TemplateConfigItemDTO::getFieldName).collect(Collectors.toList());
        Map<String, String> dictCodeMap = itemList.stream()
                .filter(item -> StrUtil.isNotBlank(item.getDictCode()))
                .collect(Collectors.toMap(TemplateConfigItemDTO::getFieldName, TemplateConfigItemDTO::getDictCode));
        Map<String, String> requiredMap = itemList.stream().filter(this::isRequired)
                .collect(Collectors.toMap(TemplateConfigItemDTO::getFieldName, TemplateConfigItemDTO::getFieldLabel));

        checkData(requiredMap, data, sheetIndex);
        cleanData(editList, data);
        translateDict(dictCodeMap, data);
    }

    /**
     * 数据校验
     * @param requiredMap 必填字段
     * @param data 数据
     */
    private void checkData(Map<String, String> requiredMap, Map<String, Object> data, int sheetIndex) {
        for (String fieldName : requiredMap.keySet()) {
            Object value = data.get(fieldName);
            // With sheetIndex 0 the message starts with "第1个Sheet", giving users a 1-based sheet
            // number.
            if (value == null || StrUtil.isBlank(value.toString())) {
                int temp = sheetIndex + 1;
                throw new ELSBootException(I18nUtil.translate("i18n_alert_nWWWWWWWWmWWWWWWWWWWWWWWWWWWWWxOLV_20583366", "第" + temp + "个Sheet：" + requiredMap.get(fieldName) + "(" + fieldName + ")不能为空", "" + temp, requiredMap.get(fieldName), fieldName));
            }
        }
    }

    /**
     * 清空非编辑字段的数据
     * @param editList 可编辑字段
     * @param data 数据
     */
    private void cleanData(List<String> editList, Map<String, Object> data) {
        for (String key : data.keySet()) {
            // 覆盖非编辑字段
            if (!editList.contains(key)) {
                // The key stays in the map with a null value, so read-only columns still appear in
                // the result but their uploaded values are discarded.
                data.put(key, null);
            }
        }
    }

    /**
     * 将前端传入的数据字典转为code
     * @param dictCodeMap 字典表
     * @param data 待转换数据
     */
    private void translateDict(Map<String, String> dictCodeMap, Map<String, Object> data) {
        for (String key : data.keySet()) {
            // 针对数据字典的特殊处理
            // 如果dictMap 包含 该字段
            // 取出text值 转换为 value值
            if (dictCodeMap.containsKey(key)) {
                // Text matching no dictionary item is left unchanged; the first item whose text
                // matches supplies the value.
                String text = (String) data.get(key);
                if (StrUtil.isNotBlank(text)) {
                    String dictCode = dictCodeMap.get(key);
                    List<DictDTO> dictList = getDictList(dictCode);

                    for (DictDTO model : dictList) {
                        if (text.equals(model.getText())) {
                            data.put(key, model.getValue());
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * 执行公式计算
     * @param computeField 底层计算字段
     * @param formulaMap 公式表
     * @param data 待填充数据
     */
    private void compute(List<String> computeField, Map<String, String> formulaMap, Map<String, Object> data) {
        for (String field : computeField) {
            // Each bottom-level field is passed with the whole formula map and the row, in the
            // order FormulaUtil.getComputeFieldList returned them.
            FormulaUtil.compute(field, formulaMap, data);
        }
    }

}

/*
 * Builds Excel import templates, exports and imports for a configurable template by turning its
 * field configuration into column descriptions. Each public method looks up a handler-specific
 * ExcelItemByConfigRpcService by name and derives the visible columns for the role and group
 * through getExcelDetail. It then does one of three things: writes a header-only sheet, writes
 * fetched rows with dictionary values replaced by display text, or reads an uploaded sheet through
 * a listener. All three paths take column order, required flags and data types from
 * getExcelDetail, so the template, export and import stay aligned only while they share it.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.excel.EasyExcel;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SqlInjectionUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.system.entity.ExcelDetail;
import com.selbelor.modules.system.enums.ExcelDataTypeEnum;
import com.selbelor.modules.system.rpc.service.BaseInvokeExcelItemExecuteService;
import com.selbelor.modules.system.service.ExcelItemExcelService;
import com.selbelor.modules.system.util.ExcelCellStyleStrategy;
import com.selbelor.modules.system.util.ExcelDataListener;
import com.selbelor.modules.system.util.ExcelDictWriteHandler;
import com.selbelor.modules.system.util.ExcelHeaderUtil;
import com.selbelor.modules.template.entity.TemplateConfigItem;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * @Description: Excel导出导入
 */
@Service
public class ExcelItemExcelServiceImpl implements ExcelItemExcelService {

    private static final Logger log = LoggerFactory.getLogger(ExcelItemExcelServiceImpl.class);

    /**
     * Registry that resolves the ExcelItemByConfigRpcService for a handler name; every public
     * method starts here.
     */
    @Resource
    private BaseInvokeExcelItemExecuteService baseInvokeExcelItemExecuteService;

    /**
     * Injected lazily, so the real bean is resolved on first use. It serves dictionary lookups in
     * export and is passed to the write handlers and the import listener.
     */
    @Resource
    @Lazy
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 查询模板号配置
     *
     * @param headId 模板ID
     * @param groupCode 模板分组号
     * @param excelItemByConfigRpcService 调用base服务的类
     * @return 模板列表
     */
    private List<TemplateConfigItem> getTemplate(String headId, String groupCode,
                                                 ExcelItemByConfigRpcService excelItemByConfigRpcService) {
        // Copies the template's item DTOs into TemplateConfigItem by property name; filtering and
        // column building work only on these copies.
        List<TemplateConfigItemDTO> itemList = excelItemByConfigRpcService.getTemplate(headId).getTemplateConfigItemList();
        List<TemplateConfigItem> listNew = SysUtil.copyProperties(itemList, TemplateConfigItem.class);
        // A blank or null group code returns every item of the template unfiltered.
        if (StringUtils.isBlank(groupCode)) {
            //模板分组号为空，不做筛选
            return listNew;
        }
        //根据分组号，查询模板号配置
        listNew = listNew.stream().filter(
                item -> groupCode.equals(item.getGroupCode())
        ).collect(Collectors.toList());
        // With a group code given, items whose group code is null are dropped, since
        // groupCode.equals(null) is false.
        return listNew;
    }

    /**
     * Excel表头内容
     *
     * @param headId 模板ID
     * @param groupCode 模板分组号
     * @param roleCode 角色编码
     * @param excelItemByConfigRpcService 调用base服务的类
     * @return Excel表头内容
     */
    private List<ExcelDetail> getExcelDetail(String headId, String groupCode, String roleCode,
                                             ExcelItemByConfigRpcService excelItemByConfigRpcService) {
        // Always returns a list, which is empty when the template has no items or none is shown
        // for the role.
        List<ExcelDetail> detailList = new ArrayList<>();
        // 获取模板号配置，组装表头数据
        List<TemplateConfigItem> itemList = getTemplate(headId, groupCode, excelItemByConfigRpcService);
        if (CollectionUtil.isNotEmpty(itemList)) {
            // Any role other than "sale", including null, is treated as the purchase side for both
            // visibility and editability.
            String SALE = "sale";
            // Only kept columns are numbered, starting at 1, so hidden items leave no gaps: if
            // items one and three are visible, they get indexes 1 and 2.
            int index = 1;
            for (TemplateConfigItem item : itemList) {
                // 根据角色判断是否显示
                boolean showFlag = SALE.equals(roleCode) ?
                        "1".equals(item.getSaleShow()) :
                        "1".equals(item.getPurchaseShow());
                if (showFlag) {
                    ExcelDetail detail = new ExcelDetail();
                    // 所属账号
                    detail.setElsAccount(item.getElsAccount());
                    // 字段英文名
                    detail.setColumnCode(item.getFieldName());
                    // 字段中文名
                    detail.setColumnName(item.getFieldLabel());
                    // 列序号
                    detail.setColumnIndex(index++);
                    // 根据角色判断是否必填
                    boolean editFlag = SALE.equals(roleCode) ?
                            "1".equals(item.getSaleEdit()) :
                            "1".equals(item.getPurchaseEdit());
                    // A column is marked required only when the role may edit it and the item's
                    // required flag is "1"; otherwise required is left unset.
                    if (editFlag && "1".equals(item.getRequired())) {
                        detail.setRequired(CommonConstant.STATUS_YES);
                    }
                    // 是否关联主键：否
                    detail.setPrimaryKey(CommonConstant.STATUS_NO);
                    // 默认设置为STRING类型
                    detail.setDataType(ExcelDataTypeEnum.STRING.getCode());
                    // A non-blank dict code takes precedence over the field type unless the code
                    // contains both a comma and a '#'. For example, a "number" field with dict
                    // code "status" becomes a DICT column with data format "status".
                    if (StringUtils.isNotBlank(item.getDictCode()) && (!item.getDictCode().contains(",") || !item.getDictCode().contains("#"))) {
                        // 设置字典下拉框类型
                        detail.setDataType(ExcelDataTypeEnum.DICT.getCode());
                        // 设置字典编码
                        detail.setDataFormat(item.getDictCode());
                    } else if ("number".equals(item.getFieldType()) || "float".equals(item.getFieldType()) || "computed".equals(item.getFieldType())) {
                        // 数值类型
                        detail.setDataType(ExcelDataTypeEnum.NUMBER.getCode());
                    } else if ("date".equals(item.getFieldType())) {
                        // 设置日期类型
                        detail.setDataType(ExcelDataTypeEnum.DATE.getCode());
                        // 设置日期格式
                        detail.setDataFormat(item.getDataFormat());
                    }
                    // Field types other than number, float, computed and date stay STRING with no
                    // data format.
                    detailList.add(detail);
                }
            }
        }
        return detailList;
    }

    /**
     * 查询导出数据，并将字典列的值转换为字典文本
     *
     * @param headId 模板ID
     * @param detailList 模板表头数据
     * @param excelItemByConfigRpcService 调用base服务的类
     * @return 导出数据
     */
    private List<Object> getExportData(String headId, List<ExcelDetail> detailList,
                                       ExcelItemByConfigRpcService excelItemByConfigRpcService) {
        // detailList must be non-empty here: get(0) throws IndexOutOfBoundsException when no
        // column is visible for the role.
        detailList.get(0).getElsAccount();
        // Rows come from the handler and may be Maps or bean objects; the first row decides which
        // translation path is used.
        List<Object> result = excelItemByConfigRpcService.getExportData(headId);
        // A null or empty result is returned unchanged with no dictionary lookups. Building
        // dictMap with toMap throws if two DICT columns share a column code or a DICT column has a
        // null data format.
        if (CollectionUtil.isNotEmpty(result)) {
            // 字典
            Map<String, String> dictMap =  detailList.stream()
                    // 筛选出下拉框类型
                    .filter(detail -> ExcelDataTypeEnum.DICT.getCode().equals(detail.getDataType()))
                    .collect(Collectors.toMap(ExcelDetail::getColumnCode, ExcelDetail::getDataFormat));
            // Caches dictionary items per dict code, so several columns with the same code trigger
            // only one RPC call.
            Map<String, List<DictDTO>> listMap = new HashMap<>();
            for (String dictCode : dictMap.values()) {
                if (!listMap.containsKey(dictCode)) {
                    List<DictDTO> dictList;
                    log.info("ExcelItemExcelServiceImpl getExportData:{}", dictCode);
                    // Codes containing '#' are split on '#', otherwise on ','. For "a#b#c#d", a, b
                    // and c become the three query parameters and d the filter; "a,b" is rejected
                    // for having fewer than three parts.
                    if (dictCode.contains("#") || dictCode.contains(",")) {
                        String[] params = null;
                        if (dictCode.contains("#")) {
                            params = dictCode.split("#");
                        }else{
                            params = dictCode.split(",");
                        }
                        if (params.length < 3) {
                            throw new ELSBootException(I18nUtil.translate("", "字典Code格式不正确"));
                        }
                        // The first three parts are checked for SQL injection before being sent;
                        // the optional fourth part is checked separately below.
                        String []sqlInjCheck = {params[0],params[1],params[2]};
                        // 注入校验
                        SqlInjectionUtil.filterContent(sqlInjCheck);
                        String filterSql = null;
                        // Exactly four parts supply a filter; more than four are rejected, and
                        // three parts leave filterSql null.
                        if (params.length == 4) {
                            filterSql = params[3];
                            SqlInjectionUtil.filterContent(filterSql);
                        } else if (params.length > 4) {
                            throw new ELSBootException(I18nUtil.translate("", "字典不匹配"));
                        }
                        // 调用base API 查询字典数据
                        log.info("ExcelItemExcelServiceImpl queryTableDictListByFilterSql");
                        // The tenant is read from TenantContext, so it must be set on the calling
                        // thread.
                        dictList = invokeBaseRpcService.queryTableDictListByFilterSql(TenantContext.getTenant(),
                                params[0], params[1], params[2], filterSql);
                    } else {
                        log.info("ExcelItemExcelServiceImpl queryDictItemsByCode");
                        // Codes without '#' or ',' are looked up as ordinary dictionary codes for
                        // the current tenant.
                        dictList = invokeBaseRpcService.queryDictItemsByCode(dictCode, TenantContext.getTenant());
                    }
                    listMap.put(dictCode, dictList);
                }
            }
            // 表头数据对象
            Object data = result.get(0);
            // Rows are assumed to be all of one kind: if the first row is a Map, every row is cast
            // to Map.
            if (data instanceof Map) {
                // Each row map is changed in place; only keys that are DICT column codes are
                // translated.
                for (Object object : result) {
                    Map map = (Map) object;
                    for (Object item : map.entrySet()) {
                        Map.Entry entry = (Map.Entry) item;
                        String key = (String) entry.getKey();
                        // 下拉
                        if (dictMap.containsKey(key)) {
                            // 字典code匹配的字典表
                            List<DictDTO> dictList = listMap.get(dictMap.get(key));
                            translation(dictList, map, key);
                        }
                    }
                }
            } else {
                // 获取data的数据列
                Field[] fields = ConvertUtils.getAllFields(data);
                // Fields are collected once from the first row and reused for every row, so all
                // rows are expected to share its class.
                for (Object object : result) {
                    for (Field field : fields) {
                        // 下拉
                        if (dictMap.containsKey(field.getName())) {
                            // 字典code匹配的字典表
                            List<DictDTO> dictList = listMap.get(dictMap.get(field.getName()));
                            // 获取字典表的值
                            translation(dictList, object, field);
                        }
                    }
                }
            }
        }
        // The same list instance is returned, with rows translated in place.
        return result;
    }

    /**
     * 字典转化
     *
     * @param dictList 字典表
     * @param object 对应的数据对象
     * @param field 对应的字段
     */
    private void translation(List<DictDTO> dictList, Object object, Field field) {
        // Reflection failures, including a field whose value is not a String, are rethrown as
        // ELSBootException.
        try {
            field.setAccessible(true);
            String value = (String) field.get(object);
            // The first dictionary entry whose value matches wins; values with no match stay as
            // stored.
            for (DictDTO model : dictList) {
                if (model.getValue().equals(value)) {
                    field.set(object, model.getText());
                    break;
                }
            }
        } catch (Exception e) {
            throw new ELSBootException("反射异常", e);
        }
    }

    /**
     * Map variant: replaces the value under key with the first matching dictionary text; values
     * with no match, including null, are left unchanged.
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
     * 字段列表
     *
     * @param detailList 模板表头数据
     * @return 字段列表
     */
    private List<String> includeColumn(List<ExcelDetail> detailList) {
        // Column codes in column-index order; export uses them to write only the configured fields
        // of each row.
        return detailList.stream().map(ExcelDetail::getColumnCode).collect(Collectors.toList());
    }

    /**
     * 下载模板号配置，组装表头数据
     * @param response
     * @param headId 模板ID
     * @param groupCode 模板分组号
     * @param handlerName 处理类名称
     */
    @Override
    public void download(HttpServletResponse response, String headId, String groupCode,
                         String handlerName, String roleCode) {
        // handlerName selects which RPC service supplies the template and, in export and import,
        // the data.
        ExcelItemByConfigRpcService excelItemByConfigRpcService =
                baseInvokeExcelItemExecuteService.getExcelItemByConfigRpcService(handlerName);
        List<ExcelDetail> detailList = getExcelDetail(headId, groupCode, roleCode, excelItemByConfigRpcService);
        // The output stream is closed by try-with-resources even when writing fails.
        try (OutputStream outputStream = response.getOutputStream()) {
            // 设置下载响应
            response.setContentType("application/force-download");
            // The file name's UTF-8 bytes are carried as ISO-8859-1 characters, one byte each, so
            // the header holds the raw UTF-8 name.
            response.addHeader("Content-Disposition", "attachment;fileName=" + new String("导入模板.xlsx".getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));
            // 写入数据
            EasyExcel.write(outputStream)
                    .registerWriteHandler(new ExcelCellStyleStrategy(detailList))
                    .registerWriteHandler(new ExcelDictWriteHandler(detailList, invokeBaseRpcService))
                    .head(ExcelHeaderUtil.getHeaderList(detailList))
                    .sheet("data").doWrite(new ArrayList<>(16));
        } catch (Exception e) {
            // Any failure is rethrown as ELSBootException, keeping the original message and cause.
            throw new ELSBootException(e.getMessage(), e);
        }
    }

    /**
     * 导出Excel
     * @param response
     * @param headId
     * @param groupCode
     * @param handlerName
     * @param roleCode
     */
    @Override
    public void exportExcel(HttpServletResponse response, String headId, String groupCode,
                            String handlerName, String roleCode) {
        ExcelItemByConfigRpcService excelItemByConfigRpcService =
                baseInvokeExcelItemExecuteService.getExcelItemByConfigRpcService(handlerName);
        List<ExcelDetail> detailList = getExcelDetail(headId, groupCode, roleCode, excelItemByConfigRpcService);
        // Data is fetched and translated before the response stream is opened, so dictionary or
        // format errors are thrown before anything is written.
        List<Object> data = getExportData(headId, detailList, excelItemByConfigRpcService);
        // Limits the written columns to the configured field names, in the same order as the
        // headers.
        List<String> includeColumnSet = includeColumn(detailList);

        try (OutputStream outputStream = response.getOutputStream()) {
            // 设置下载响应
            response.setContentType("application/force-download");
            response.addHeader("Content-Disposition", "attachment;fileName=" + new String("导出数据.xlsx".getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));
            // 写入数据
            EasyExcel.write(outputStream)
                    .registerWriteHandler(new ExcelCellStyleStrategy(detailList))
                    .registerWriteHandler(new ExcelDictWriteHandler(detailList, invokeBaseRpcService))
                    .includeColumnFiledNames(includeColumnSet)
                    .head(ExcelHeaderUtil.getHeaderList(detailList))
                    .sheet("data").doWrite(data);
        } catch (Exception e) {
            // Failures during writing are wrapped the same way as in download.
            throw new ELSBootException(e.getMessage(), e);
        }
    }

    /**
     * 导入Excel
     * @param headId 模板ID
     * @param groupCode 模板分组号
     * @param handlerName 处理类名称
     * @param file 导入文件
     * @param roleCode  角色编码
     * @return
     */
    @Override
    public List<Map<String, Object>> importExcel(String headId, String groupCode, String handlerName,
                                                 MultipartFile file, String roleCode) {
        ExcelItemByConfigRpcService excelItemByConfigRpcService =
                baseInvokeExcelItemExecuteService.getExcelItemByConfigRpcService(handlerName);
        List<ExcelDetail> detailList = getExcelDetail(headId, groupCode, roleCode, excelItemByConfigRpcService);
        // The listener receives the same column list as the template download, so uploaded columns
        // are matched against the same configuration.
        ExcelDataListener listener = new ExcelDataListener(excelItemByConfigRpcService, detailList, null, invokeBaseRpcService);
        try (InputStream inputStream = file.getInputStream()){
            // The first two rows of the first sheet are read as headers, so data starts at the
            // third row.
            EasyExcel.read(inputStream, listener)
                    .sheet()
                    .headRowNumber(2)
                    .doRead();
            // The listener collects rows while doRead runs, so its list is complete only after
            // doRead returns.
            return listener.getImportDataList();
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        }
    }


}

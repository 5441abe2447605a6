/*
 * Manages Excel templates, each a header record with ordered detail records that describe its
 * columns, and uses them to serve template downloads and to run imports. Saving or updating a
 * template numbers its columns from 1 and registers translation keys for column names that lack
 * one. Deleting removes the details before the header. The template-download and import paths look
 * a template up by code for the current tenant, then for the purchase account from SysUtil, then
 * for account "100000". Uploads are parsed with EasyExcel listeners and their rows go to the
 * ExcelImportRpcService bean named by the template's implBean. The preview flow stores parsed data
 * in Redis under a caller-chosen key; a later check or import call reads it back, and the import
 * deletes it while holding a distributed lock.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.excel.EasyExcel;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.excel.poi.excel.ColumnDefineExcelExportUtil;
import com.selbelor.common.excel.util.ExcelRedisKeyGenerateUtil;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.exception.ELSExcelBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelDetailDTO;
import com.selbelor.modules.base.api.dto.ExcelImportCheckDTO;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.language.service.I18nService;
import com.selbelor.modules.system.entity.ExcelDetail;
import com.selbelor.modules.system.entity.ExcelHeader;
import com.selbelor.modules.system.enums.ExcelDataTypeEnum;
import com.selbelor.modules.system.enums.ExcelTemplateTypeEnum;
import com.selbelor.modules.system.mapper.ExcelDetailMapper;
import com.selbelor.modules.system.mapper.ExcelHeaderMapper;
import com.selbelor.modules.system.service.BackgroundFileTaskService;
import com.selbelor.modules.system.service.ExcelDetailService;
import com.selbelor.modules.system.service.ExcelHeaderService;
import com.selbelor.modules.system.util.ExcelCellStyleStrategy;
import com.selbelor.modules.system.util.ExcelDataCheckListener;
import com.selbelor.modules.system.util.ExcelDataListener;
import com.selbelor.modules.system.util.ExcelDictWriteHandler;
import com.selbelor.modules.system.util.ExcelGenerateRunner;
import com.selbelor.modules.system.util.ExcelHeaderUtil;
import com.selbelor.modules.system.vo.ExcelHeaderVO;
import com.google.common.collect.Lists;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Lazy;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.web.multipart.MultipartFile;

@Slf4j
@Service
public class ExcelHeaderServiceImpl extends ServiceImpl<ExcelHeaderMapper, ExcelHeader> implements ExcelHeaderService {

    /**
     * Root directory that fixed-template paths stored on a header are resolved against when
     * downloading.
     */
    @Value("${els.path.upload}")
    private String uploadpath;

    /**
     * Number of blank data rows written into a dynamic template. Defaults to 500, and the static
     * block below can replace it.
     */
    private static int SPAN_LINE_NUMBER = 500;

    static {
        // Runs once, when the class is loaded, and reads els.excel.spanLineNumber from the Spring
        // Environment. The context must therefore already be reachable through SpringContextUtils
        // by then. A non-numeric value makes Integer.parseInt throw, and class initialisation
        // fails with it.
        String number = SpringContextUtils.getBean(Environment.class).getProperty("els.excel.spanLineNumber");
        if (CharSequenceUtil.isNotEmpty(number)) {
            SPAN_LINE_NUMBER = Integer.parseInt(number);
        }
    }


    /**
     * Used alongside baseMapper, which is the same mapper type inherited from ServiceImpl.
     */
    @Resource
    private ExcelHeaderMapper excelHeaderMapper;
    @Resource
    private ExcelDetailMapper excelDetailMapper;
    @Resource
    private ExcelDetailService excelDetailService;
    @Autowired
    private RedisUtil redisUtil;

    /**
     * Lazy, so the I18nService bean is resolved through a proxy on its first use rather than when
     * this bean is created.
     */
    @Resource
    @Lazy
    private I18nService i18nService;

    /**
     * Prefix of the Redis lock key taken by importPreviewExcelData. The full key is this prefix
     * plus the preview data key.
     */
    private final String LOCK_PREFIX = "excel_import_";

    /**
     * Expiry passed to tryGetDistributedLock, so the lock is held at most this long if release
     * never happens.
     */
    private final long EXPIRE_TIME = 50000L;

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(ExcelHeader excelHeader, List<ExcelDetail> excelDetailList) {
        // The header is inserted first so that its generated id is available as the foreign key
        // for every detail row.
        excelHeaderMapper.insert(excelHeader);
        int i = 1;
        // Collects the distinct names of columns that have no translation key, for example ["Qty",
        // "Price"]. checkAndAdd returns a map from column name to key, which is applied below by
        // name.
        List<String> collect = excelDetailList.stream().filter(item -> StrUtil.isBlank(item.getColumnNameI18nKey())).map(ExcelDetail::getColumnName).distinct().collect(Collectors.toList());
        Map<String, String> stringStringMap = i18nService.checkAndAdd(collect);

        for (ExcelDetail entity : excelDetailList) {
            //外键设置
            entity.setExcelId(excelHeader.getId());
            // Column order follows list order, 1-based: the third detail in the list gets
            // columnIndex 3.
            entity.setColumnIndex(i);
            // Matching is by name only. A row that already has a key, but shares its name with a
            // row that lacked one, also gets the returned key.
            if (stringStringMap.containsKey(entity.getColumnName())) {
                entity.setColumnNameI18nKey(stringStringMap.get(entity.getColumnName()));
            }
            excelDetailMapper.insert(entity);
            i++;
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(ExcelHeader excelHeader, List<ExcelDetail> excelDetailList) {
        // Updating is a full replacement: the header is updated, all old details are deleted, and
        // the given list is reinserted and renumbered from 1.
        excelHeaderMapper.updateById(excelHeader);
        List<String> collect = excelDetailList.stream().filter(item -> StrUtil.isBlank(item.getColumnNameI18nKey())).map(ExcelDetail::getColumnName).distinct().collect(Collectors.toList());
        Map<String, String> stringStringMap = i18nService.checkAndAdd(collect);
        // 1.删除子表数据
        excelDetailMapper.deleteByMainId(excelHeader.getId());
        // 2.批量插入
        int i = 1;
        for (ExcelDetail entity : excelDetailList) {
            //外键设置
            entity.setExcelId(excelHeader.getId());
            entity.setColumnIndex(i);
            if (stringStringMap.containsKey(entity.getColumnName())) {
                entity.setColumnNameI18nKey(stringStringMap.get(entity.getColumnName()));
            }
            excelDetailMapper.insert(entity);
            i++;
        }
    }

    @Override
    public void refreshExcelI18n() {

        // Selects every detail, across all templates, whose translation key is null or an empty
        // string.
        List<ExcelDetail> list = excelDetailService.lambdaQuery().and(p -> p.
                isNull(ExcelDetail::getColumnNameI18nKey).
                or().
                eq(ExcelDetail::getColumnNameI18nKey, "")
        ).list();
        if (CollectionUtils.isEmpty(list)) {
            return;
        }

        List<String> collect = new ArrayList<>();
        if (!CollectionUtils.isEmpty(list)) {
            // Distinct names keep checkAndAdd to one entry per name. Ten rows all named "Qty" send
            // "Qty" once, and all ten receive the same key.
            collect = list.parallelStream().map(o -> o.getColumnName()).distinct().collect(Collectors.toList());
        }
        if (!CollectionUtils.isEmpty(collect)) {
            Map<String, String> stringStringMap = i18nService.checkAndAdd(collect);
            list.forEach(item -> item.setColumnNameI18nKey(stringStringMap.get(item.getColumnName())));
            // Rows whose name is missing from the returned map get a null key written back.
            excelDetailService.updateBatchById(list);
        }

    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        // Details are removed before their header, by the header id.
        excelDetailMapper.deleteByMainId(id);
        excelHeaderMapper.deleteById(id);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // Each id is handled in turn, details first and then the header. All of it runs in one
        // @SrmTransaction, so a RuntimeException in any step rolls back the whole batch.
        for (Serializable id : idList) {
            excelDetailMapper.deleteByMainId(id.toString());
            excelHeaderMapper.deleteById(id);
        }
    }

    @Override
    public void getTemplate(HttpServletResponse res, String excelCode) {
        // First of three lookups: the current tenant, then the purchase account, then account
        // "100000". The first non-null result wins.
        ExcelHeader excelHeader = baseMapper.selectByExcelCode(excelCode, TenantContext.getTenant());
        if (excelHeader == null) {
            excelHeader = baseMapper.selectByExcelCode(excelCode, SysUtil.getPurchaseAccount());
        }
        if (excelHeader == null) {
            excelHeader = baseMapper.selectByExcelCode(excelCode, "100000");
        }
        if (excelHeader == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_VERAo0jExcelIr_7f737d8", "请配置编码${0}的Excel模板", excelCode));
        }
        // A template whose type equals the FIXED code is streamed from a stored file. Any other
        // type, including null, is generated from its column details.
        if (ExcelTemplateTypeEnum.FIXED.getCode().contentEquals(excelHeader.getTemplateType())) {
            getFixedTemplate(res, excelHeader);
        } else {
            getDynamicTemplate(res, excelHeader);
        }
    }

    private void getDynamicTemplate(HttpServletResponse res, ExcelHeader excelHeader) {
        // The column details are loaded by header id. They drive the headings, the cell styles and
        // the validation handlers of the generated sheet.
        List<ExcelDetail> detailList = excelDetailMapper.selectByMainId(excelHeader.getId());
        OutputStream outputStream = null;
        try {
            // Blank rows are written so the sheet has SPAN_LINE_NUMBER data rows under the
            // heading.
            List<Map<String, Object>> dataList = buildEmptyData(detailList, SPAN_LINE_NUMBER);
            outputStream = res.getOutputStream();
            EasyExcel.write(outputStream)
                    //单元格样式
                    .registerWriteHandler(new ExcelCellStyleStrategy(detailList))
                    //数据校验
                    .registerWriteHandler(new ExcelDictWriteHandler(detailList))
                    .head(ExcelHeaderUtil.getHeaderList(detailList))
                    .sheet("data")
                    .doWrite(dataList);
        } catch (Exception e) {
            // Failures are only logged. The client may receive a partial or empty body rather than
            // an error status.
            log.error("文件下载失败", e);
        } finally {
            // The servlet output stream is closed here whether or not the write succeeded.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    log.error("文件下载失败", e);
                }
            }
        }
    }

    /**
     * Builds one map holding an empty string for each STRING or DICT column, and adds that same
     * map instance length times. With two such columns and length 500, the result is 500
     * references to {colA:"", colB:""}. Changing one row changes all of them.
     */
    private List<Map<String, Object>> buildEmptyData(List<ExcelDetail> detailList, int length) {
        List<Map<String, Object>> objects = Lists.newArrayList();
        Map<String, Object> data = new HashMap<>();
        for (ExcelDetail detail : detailList) {
            if (ExcelDataTypeEnum.STRING.getCode().equals(detail.getDataType())
                    || ExcelDataTypeEnum.DICT.getCode().equals(detail.getDataType())) {
                data.put(detail.getColumnCode(), "");
            }
        }
        // If there are no STRING or DICT columns, no rows are written and the template holds only
        // the heading.
        if (data.size() == 0) {
            return objects;
        }
        for (int i = 0; i < length; i++) {
            objects.add(data);
        }
        return objects;
    }

    private void getFixedTemplate(HttpServletResponse res, ExcelHeader excelHeader) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            // The stored value is a path relative to uploadpath.
            String filePath = excelHeader.getFixedTemplate();
            res.setContentType("application/force-download");
            // The UTF-8 bytes of the template name are re-read as ISO-8859-1. The header then
            // carries the raw UTF-8 bytes, because servlet headers are written as ISO-8859-1.
            res.addHeader("Content-Disposition", "attachment;fileName=" + new String(excelHeader.getExcelName().getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));
            // Every ".." sequence is removed from the stored path before it is joined to the
            // upload root.
            filePath = filePath.replace("..", "");
            // A single trailing comma is stripped, so "tpl/a.xlsx," becomes "tpl/a.xlsx".
            if (filePath.endsWith(",")) {
                filePath = filePath.substring(0, filePath.length() - 1);
            }
            String localPath = uploadpath;
            String downloadFilePath = localPath + File.separator + filePath;
            File file = new File(downloadFilePath);
            // If the file does not exist, nothing is written, and the response carries only the
            // headers set above.
            if (file.exists()) {
                inputStream = new BufferedInputStream(new FileInputStream(file));
                outputStream = res.getOutputStream();
                byte[] buf = new byte[1024];
                int len;
                // Copies in 1 KB chunks and flushes after each one until read reports end of
                // stream.
                while ((len = inputStream.read(buf)) > 0) {
                    outputStream.write(buf, 0, len);
                    outputStream.flush();
                }
                res.flushBuffer();
            }
        } catch (Exception e) {
            log.error("文件下载失败", e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    log.error("文件下载失败", e);
                }
            }
        }
    }

    /**
     * Opens a workbook by exact, case-sensitive suffix: "xls" gives an HSSF workbook and "xlsx"
     * gives an XSSF workbook. Any other suffix, or a null file, returns null. Both constructors
     * read the whole stream, so closing it in finally leaves the workbook usable. Read errors are
     * rethrown as ELSBootException with the original message.
     */
    public static Workbook readExcel(File file, String Suffix) {
        Workbook wb = null;
        if (file == null) {
            return null;
        }
        InputStream is = null;
        try {
            is = new FileInputStream(file);
            if ("xls".equals(Suffix)) {
                return wb = new HSSFWorkbook(is);
            } else if ("xlsx".equals(Suffix)) {
                return wb = new XSSFWorkbook(is);
            } else {
                return wb;
            }

        } catch (Exception e) {
            throw new ELSBootException(e.getMessage());
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * 读取excel模板 获取表头
     *
     * @param file
     * @param suffix
     * @return
     */
    public static LinkedHashSet<String> getTopRow(File file, String suffix) {
        // The LinkedHashSet keeps headings in column order and drops repeats once spaces are
        // removed. "Item Code" and "ItemCode" end up as a single "ItemCode".
        LinkedHashSet<String> result = new LinkedHashSet<>();
        Workbook wb = readExcel(file, suffix);
        if (null == wb) {
            // Reached when the file is null or the suffix is neither "xls" nor "xlsx".
            throw new ELSBootException("Create Sheet Error");
        }
        //取第一个sheet
        Sheet sheet = wb.getSheetAt(0);
        Row row = sheet.getRow(0);
        // getLastCellNum is one past the last cell index, so the loop covers every column up to
        // the last one present. Gaps in between read as "".
        for (int i = 0; i < row.getLastCellNum(); i++) {
            String cellData = (String) getCellFormatValue(row.getCell(i));
            result.add(cellData.replaceAll(" ", ""));
        }
        return result;
    }

    /**
     * 格式化单元格数据,将单元格数据转化为字符串
     *
     * @param cell
     * @return
     */
    private static Object getCellFormatValue(Cell cell) {
        // Converts a cell into a Java value. A null cell gives "".
        Object cellValue = null;
        if (cell != null) {
            CellType cellType = cell.getCellType();
            switch (cellType) {
                case NUMERIC:
                    // Switches the cell itself to STRING type before reading, so 12 is read as
                    // "12" rather than "12.0". This changes the cell inside the loaded workbook.
                    cell.setCellType(CellType.STRING);
                    cellValue = cell.getStringCellValue();
                    break;
                case FORMULA:
                    //判断cell是否为日期格式  
                    if (DateUtil.isCellDateFormatted(cell)) {
                        // A formula cell with a date format returns a Date, not a String. Any
                        // other formula result becomes String.valueOf of its numeric value, for
                        // example "3.0".
                        cellValue = cell.getDateCellValue();
                    } else {
                        //数字  
                        cellValue = String.valueOf(cell.getNumericCellValue());
                    }
                    break;
                case STRING:
                    cellValue = cell.getRichStringCellValue().getString();
                    break;
                default:
                    // Blank, boolean and error cells all go through getRichStringCellValue.
                    cellValue = cell.getRichStringCellValue().getString();
            }
        } else {
            cellValue = "";
        }
        return cellValue;
    }

    private List<String> getExcelTitle(MultipartFile file) {
        return null;
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public Map<String, Object> importExcel(String excelCode, MultipartFile file, Map<String, Object> otherRequestParam) {
        // Uses the same fallback lookup as getTemplate, but the header is used straight away
        // without a null check.
        ExcelHeader excelHeader = baseMapper.selectByExcelCode(excelCode, TenantContext.getTenant());
        if (excelHeader == null) {
            excelHeader = baseMapper.selectByExcelCode(excelCode, SysUtil.getPurchaseAccount());
        }
        if (excelHeader == null) {
            excelHeader = baseMapper.selectByExcelCode(excelCode, "100000");
        }
        List<ExcelDetail> detailList = excelDetailMapper.selectByMainId(excelHeader.getId());
        // Resolves the import service from the bean name stored on the template.
        ExcelImportRpcService service = SrmRpcUtil.getExecuteServiceImpl(excelHeader.getImplBean(), ExcelImportRpcService.class);
        try (InputStream inputStream = file.getInputStream()) {
            // The listener receives the import service, the column details, the template code and
            // name, the tenant, the time zone and the caller's extra parameters. The null
            // arguments leave its Redis data key and the other optional inputs unset.
            ExcelDataListener excelDataListener = new ExcelDataListener(service, detailList, null, null,
                    excelHeader.getExcelCode(), excelHeader.getExcelName(), TenantContext.getTenant(), SpringContextUtils.getTimeZone(), null, otherRequestParam);
            EasyExcel.read(inputStream, excelDataListener)
                    .sheet()
                    .headRowNumber(0)
                    .doRead();
            // Despite its name, this map carries the result: counts of successful and failed rows,
            // plus the key of the generated error workbook.
            Map<String, Object> errorMap = new HashMap<>();
            errorMap.put("successCount", excelDataListener.getSuccessCount());
            errorMap.put("failCount", excelDataListener.getFailCount());
            errorMap.put("errorId", excelDataListener.getErrorExcelKey());
            return errorMap;
        } catch (Exception e) {
            // Excel-specific exceptions keep their type and payload. Every other exception is
            // wrapped in ELSBootException with its cause.
            if (e instanceof ELSExcelBootException) {
                throw (ELSExcelBootException) e;
            }
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            // Clears the thread-bound dictionary map in ColumnDefineExcelExportUtil on success and
            // failure alike.
            ColumnDefineExcelExportUtil.removeThreadDictMapValue();
        }
    }

    @Override
    public List previewExcel(String dataKey, String excelCode, MultipartFile file) {
        ExcelHeader excelHeader = baseMapper.selectByExcelCode(excelCode, TenantContext.getTenant());
        if (excelHeader == null) {
            excelHeader = baseMapper.selectByExcelCode(excelCode, SysUtil.getPurchaseAccount());
        }
        if (excelHeader == null) {
            excelHeader = baseMapper.selectByExcelCode(excelCode, "100000");
        }
        List<ExcelDetail> detailList = excelDetailMapper.selectByMainId(excelHeader.getId());
        ExcelImportRpcService service = SrmRpcUtil.getExecuteServiceImpl(excelHeader.getImplBean(), ExcelImportRpcService.class);
        InputStream inputStream = null;
        try {
            inputStream = file.getInputStream();
            // Passing dataKey tells the listener where to store the parsed rows. The code below
            // reads the result back from Redis under that same key.
            ExcelDataListener excelDataListener = new ExcelDataListener(service, detailList, dataKey, null,
                    excelHeader.getExcelCode(), excelHeader.getExcelName(), TenantContext.getTenant(), SpringContextUtils.getTimeZone(), null, null);
            EasyExcel.read(inputStream, excelDataListener)
                    .sheet(0)
                    .headRowNumber(0)
                    .doRead();

            // If nothing was stored under dataKey, getDataList on null throws. The catch block
            // then turns that into an ELSBootException.
            ExcelImportDTO excelImportDTO = (ExcelImportDTO) redisUtil.get(dataKey);
            // Import is refused only when no row is usable and an error workbook was produced. The
            // exception carries the error runner id and the counts, so the client can offer the
            // error file.
            if (CollUtil.isEmpty(excelImportDTO.getDataList())
                    && CharSequenceUtil.isNotBlank(excelDataListener.getErrorExcelKey())) {
                Map<String, Object> errorMap = new HashMap<>();
                errorMap.put("errorExcelKey", excelImportDTO.getErrorExcelRunnerId());
                errorMap.put("successCount", excelDataListener.getSuccessCount());
                errorMap.put("failCount", excelDataListener.getFailCount());
                throw new ELSExcelBootException(I18nUtil.translate("i18n_alert_uNIrjWFxqjWVImSKuN_65704043", "导入模板的数据不可用，请检查后再导入"), errorMap);
            }
            return excelImportDTO.getDataList();
        } catch (Exception e) {
            // Every failure is logged with its message only, and excel-specific exceptions are
            // rethrown unchanged.
            log.error("导入预览数据异常:{}", e.getMessage());
            if (e instanceof ELSExcelBootException) {
                throw (ELSExcelBootException) e;
            }
            throw new ELSBootException(e.getMessage());
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public Map<String, Object> importPreviewExcelData(String dataKey, String excelCode, Map<String, Object> otherRequestParam) {
        // The data key also serves as the lock owner id, so only a call presenting the same key
        // can release the lock.
        String requestId = dataKey;
        String lockKey = LOCK_PREFIX + dataKey;
        Map<String, Object> errorMap = new HashMap<>();
        // A second call with the same data key fails here while the first is still running or
        // until the lock expires.
        if (!redisUtil.tryGetDistributedLock(lockKey, requestId, EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_WFuNsWVSVBtk_f35bfc9d", "数据导入中，请勿重复操作"));
        }
        try {
            String tenant = TenantContext.getTenant();
            // The tenant is captured before this lookup and the RPC call.
            ExcelHeader excelHeader = baseMapper.selectByExcelCode(excelCode, TenantContext.getTenant());
            if (excelHeader == null) {
                excelHeader = baseMapper.selectByExcelCode(excelCode, SysUtil.getPurchaseAccount());
            }
            if (excelHeader == null) {
                excelHeader = baseMapper.selectByExcelCode(excelCode, "100000");
            }
            ExcelImportRpcService service = SrmRpcUtil.getExecuteServiceImpl(excelHeader.getImplBean(), ExcelImportRpcService.class);
            ExcelImportDTO excelImportDTO = (ExcelImportDTO) redisUtil.get(dataKey);
            // A null value means the preview data has expired or was already consumed. A
            // successful import deletes this key further down.
            if (null == excelImportDTO) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_uNWFGvIHVRlELVVRc_35b6cc39", "导入数据处理异常，请关闭页面重新执行"));
            }
            excelImportDTO.setOtherRequestParam(otherRequestParam);
            service.importExcel(excelImportDTO);
            // The tenant captured before the RPC call is set back, so the Redis key built below
            // uses the caller's tenant.
            TenantContext.setTenant(tenant);
            // The success count stored by the import is read from Redis, with 0 if absent. Either
            // way it is parsed from its string form into a long.
            errorMap.put("successCount", Long.parseLong(String.valueOf(ObjectUtil.defaultIfNull(redisUtil.get(ExcelRedisKeyGenerateUtil.generateImportSuccessCountKey(excelImportDTO.getExcelBusinessOptType(), excelImportDTO.getErrorExcelRunnerId())), 0))));
            String key = ExcelRedisKeyGenerateUtil.generateImportKey(excelImportDTO.getExcelBusinessOptType(), TenantContext.getTenant(), excelImportDTO.getErrorExcelRunnerId());
            // This hash holds two entries beyond the failed rows. With mapLen 5, failCount is 3:
            // the error workbook is generated immediately and its id is returned. With mapLen 2 or
            // less, failCount is 0 and the background file task for that runner id is deleted.
            long mapLen = redisUtil.mapLen(key);
            // The preview data is deleted before the result is built. A repeat call with the same
            // key then gets the "reopen the page" error instead of importing twice.
            redisUtil.del(dataKey);
            if (mapLen > 2) {
                errorMap.put("failCount", mapLen - 2);
                errorMap.put("errorId", excelImportDTO.getErrorExcelRunnerId());
                SpringContextUtils.getBean(ExcelGenerateRunner.class).immediateExec(excelImportDTO.getErrorExcelRunnerId(), null);
            } else {
                errorMap.put("failCount", 0);
                SpringContextUtils.getBean(BackgroundFileTaskService.class).deleteFileTask(excelImportDTO.getErrorExcelRunnerId());
            }
            return errorMap;
        } finally {
            // The lock is always released, even when the import throws.
            redisUtil.releaseDistributedLock(lockKey, requestId);
        }
    }

    @Override
    public ExcelHeaderVO getExcelConfig(QueryWrapper<ExcelHeader> queryWrapper) {
        // selectOne expects at most one match. No match is reported as a missing import template.
        ExcelHeader excelHeader = baseMapper.selectOne(queryWrapper);
        if (excelHeader == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_VWERuNIr_57fd0ad9", "请先配置导入模板"));
        }
        ExcelHeaderVO excelHeaderVO = new ExcelHeaderVO();
        // The header's properties are copied by name into the VO, and the column details are
        // attached as a list.
        BeanUtils.copyProperties(excelHeader, excelHeaderVO);
        List<ExcelDetail> excelDetailList = excelDetailMapper.selectByMainId(excelHeader.getId());
        excelHeaderVO.setExcelDetailList(excelDetailList);
        return excelHeaderVO;
    }

    @Override
    public ExcelHeaderVO getExcelConfig(String excelCode) {
        LambdaQueryWrapper<ExcelHeader> queryWrapper = Wrappers.lambdaQuery();
        // Finds the current tenant's templates with this code, newest update first.
        queryWrapper.eq(ExcelHeader::getElsAccount, TenantContext.getTenant())
                .eq(ExcelHeader::getExcelCode, excelCode)
                .orderByDesc(ExcelHeader::getUpdateTime);

        List<ExcelHeader> header = baseMapper.selectList(queryWrapper);
        // More than one template for the tenant is rejected rather than picking the newest.
        if(header.size() > 1){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_MKOmWWWWWIr_2fbe8b35","存在多个Excel模板"));
        }
        // An empty list leaves excelHeader null, which triggers the fallback to account "100000".
        ExcelHeader excelHeader = header.isEmpty() ? null : header.get(0);

        if (excelHeader == null) {
            queryWrapper.clear();
            queryWrapper.eq(ExcelHeader::getElsAccount, "100000")
                    .eq(ExcelHeader::getExcelCode, excelCode)
                    .orderByDesc(ExcelHeader::getUpdateTime);
            List<ExcelHeader> excelHeaders = baseMapper.selectList(queryWrapper);
            if (excelHeaders.isEmpty()) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_VWERuNIr_57fd0ad9", "请先配置导入模板"));
            }
            if(header.size() > 1){
                throw new ELSBootException(I18nUtil.translate("i18n_alert_MKOmWWWWWIr_2fbe8b35","存在多个Excel模板"));
            }
            // Of the fallback account's templates, the one with the latest update time is used.
            excelHeader = excelHeaders.get(0);
            Assert.isTrue(excelHeader != null, I18nUtil.translate("i18n_alert_VWERuNIr_57fd0ad9", "请先配置导入模板"));
        }
        ExcelHeaderVO excelHeaderVO = new ExcelHeaderVO();
        BeanUtils.copyProperties(excelHeader, excelHeaderVO);
        List<ExcelDetail> excelDetailList = excelDetailMapper.selectByMainId(excelHeader.getId());
        excelHeaderVO.setExcelDetailList(excelDetailList);
        return excelHeaderVO;
    }

    @Override
    public List<ExcelDetailDTO> loadExcelConfig(String excelCode) {
        LambdaQueryWrapper<ExcelHeader> queryWrapper = Wrappers.lambdaQuery();
        // Matches the columnDefine field, not excelCode, against the argument.
        queryWrapper.eq(ExcelHeader::getElsAccount, TenantContext.getTenant())
                .eq(ExcelHeader::getColumnDefine, excelCode)
                .orderByDesc(ExcelHeader::getUpdateTime);
        List<ExcelHeader> header = baseMapper.selectList(queryWrapper);
        // Unlike getExcelConfig, duplicates are allowed here and the most recently updated
        // template wins.
        ExcelHeader excelHeader = header.isEmpty() ? null : header.get(0);

        if (excelHeader == null) {
            queryWrapper.clear();
            queryWrapper.eq(ExcelHeader::getElsAccount, "100000")
                    .eq(ExcelHeader::getColumnDefine, excelCode)
                    .orderByDesc(ExcelHeader::getUpdateTime);
            List<ExcelHeader> excelHeaders = baseMapper.selectList(queryWrapper);
            if (excelHeaders.isEmpty()) {
                // Returns null, not an empty list, when neither the tenant nor account "100000"
                // has a match.
                return null;
            }
            excelHeader = excelHeaders.get(0);
        }
        List<ExcelDetail> excelDetailList = excelDetailMapper.selectByMainId(excelHeader.getId());
        // The detail entities are converted into DTOs by Hutool Convert.
        return Convert.toList(ExcelDetailDTO.class, excelDetailList);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void addToEnterprise(String id) {
        // Loads the source template by id. It may belong to another account.
        ExcelHeader excelHeader = excelHeaderMapper.selectById(id);
        List<ExcelDetail> details = excelDetailMapper.selectByMainId(excelHeader.getId());

        //修改为新租户
        String subAccount = SysUtil.getLoginUser().getSubAccount();
        String elsAccount = TenantContext.getTenant();
        QueryWrapper<ExcelHeader> queryWrapper = new QueryWrapper<>();
        // An existing copy is one in the current tenant with the same code, implementation bean
        // and template type.
        queryWrapper.eq("els_account", elsAccount);
        queryWrapper.eq("excel_code", excelHeader.getExcelCode());
        queryWrapper.eq("impl_bean", excelHeader.getImplBean());
        queryWrapper.eq("template_type", excelHeader.getTemplateType());
        List<ExcelHeader> headers = excelHeaderMapper.selectList(queryWrapper);

        if (!headers.isEmpty()) {
            //先删除老的excel
            String oldId = headers.get(0).getId();
            excelDetailMapper.deleteByMainId(oldId);
            excelHeaderMapper.deleteById(oldId);
        }

        // Clearing the id makes insert create a new row. MyBatis-Plus then writes the generated id
        // back into excelHeader, and the detail loop below reads it.
        excelHeader.setId(null);
        excelHeader.setElsAccount(elsAccount);
        excelHeader.setCreateBy(subAccount);
        excelHeader.setUpdateBy(subAccount);
        excelHeader.setCreateTime(new Date());
        excelHeader.setUpdateTime(new Date());
        excelHeaderMapper.insert(excelHeader);
        // Each detail gets a cleared id, the new header id, the current tenant and fresh audit
        // fields, so saveBatch inserts them as new rows.
        for (ExcelDetail detail : details) {
            detail.setId(null);
            detail.setExcelId(excelHeader.getId());
            detail.setElsAccount(elsAccount);
            detail.setCreateBy(subAccount);
            detail.setUpdateBy(subAccount);
            detail.setCreateTime(new Date());
            detail.setUpdateTime(new Date());
        }
        if (!details.isEmpty()) {
            excelDetailService.saveBatch(details);
        }
    }

    @Override
    public ExcelImportCheckDTO importExcelDataInteractive(String excelCode, MultipartFile file) {
        ExcelHeader excelHeader = baseMapper.selectByExcelCode(excelCode, TenantContext.getTenant());
        if (excelHeader == null) {
            excelHeader = baseMapper.selectByExcelCode(excelCode, SysUtil.getPurchaseAccount());
        }
        if (excelHeader == null) {
            excelHeader = baseMapper.selectByExcelCode(excelCode, "100000");
        }
        List<ExcelDetail> detailList = excelDetailMapper.selectByMainId(excelHeader.getId());
        ExcelImportRpcService service = SrmRpcUtil.getExecuteServiceImpl(excelHeader.getImplBean(), ExcelImportRpcService.class);
        try (InputStream inputStream = file.getInputStream();) {
            // This check listener validates rows through the import service and builds a check
            // result. It receives no Redis key and no extra request parameters.
            ExcelDataCheckListener excelDataListener = new ExcelDataCheckListener(service, detailList, null, null,
                    TenantContext.getTenant());
            EasyExcel.read(inputStream, excelDataListener)
                    .sheet()
                    .headRowNumber(0)
                    .doRead();
            // Returns the listener's collected check result. Nothing is imported here.
            return excelDataListener.getCheckDTO();
        } catch (Exception e) {
            if (e instanceof ELSExcelBootException) {
                throw (ELSExcelBootException) e;
            }
            throw new ELSBootException(e.getMessage(), e);
        }
    }

    @Override
    public ExcelImportCheckDTO importExcelPreviewDataInteractive(String dataKey, String excelCode) {
        ExcelHeader excelHeader = baseMapper.selectByExcelCode(excelCode, TenantContext.getTenant());
        if (excelHeader == null) {
            excelHeader = baseMapper.selectByExcelCode(excelCode, SysUtil.getPurchaseAccount());
        }
        if (excelHeader == null) {
            excelHeader = baseMapper.selectByExcelCode(excelCode, "100000");
        }
        ExcelImportRpcService service = SrmRpcUtil.getExecuteServiceImpl(excelHeader.getImplBean(), ExcelImportRpcService.class);
        // The preview data stays in Redis, so importPreviewExcelData can still use the same key
        // after this check.
        ExcelImportDTO excelImportDTO = (ExcelImportDTO) redisUtil.get(dataKey);
        // The value from Redis, possibly null, is passed straight to the import service's
        // interactive check.
        return service.interactiveCheck(excelImportDTO);
    }

}

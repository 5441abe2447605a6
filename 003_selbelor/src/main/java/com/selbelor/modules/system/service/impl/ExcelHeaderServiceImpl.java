/*
 * Maintains Excel import templates, each a header record with ordered detail records that describe
 * its columns, and uses them to download blank templates, read uploaded workbooks and copy
 * templates between accounts. Every template lookup tries the current tenant's account first and
 * then the fixed account "100000". Uploaded sheets are parsed by an ExcelDataListener that
 * receives the template's details and an import bean chosen by the header's implBean. A two-step
 * import pairs previewExcel, which returns the list found in Redis under a caller-supplied dataKey
 * after parsing, with importPreviewExcelData, which later passes that same key's list to the
 * import bean under a Redis lock.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.lang.UUID;

import com.alibaba.excel.EasyExcel;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.system.entity.ExcelDetail;
import com.selbelor.modules.system.entity.ExcelHeader;
import com.selbelor.modules.system.enums.ExcelTemplateTypeEnum;
import com.selbelor.modules.system.mapper.ExcelDetailMapper;
import com.selbelor.modules.system.mapper.ExcelHeaderMapper;
import com.selbelor.modules.system.rpc.service.BaseInvokeExcelImportRpcService;
import com.selbelor.modules.system.service.ExcelHeaderService;
import com.selbelor.modules.system.util.ExcelCellStyleStrategy;
import com.selbelor.modules.system.util.ExcelDataListener;
import com.selbelor.modules.system.util.ExcelDictWriteHandler;
import com.selbelor.modules.system.util.ExcelHeaderUtil;
import com.selbelor.modules.system.vo.ExcelHeaderVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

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
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.web.multipart.MultipartFile;

/**
 * @Description: 导入模板表头
 */
@Service
public class ExcelHeaderServiceImpl extends ServiceImpl<ExcelHeaderMapper, ExcelHeader> implements ExcelHeaderService {
    /**
     * Root directory taken from the els.path.upload property; a fixed template's stored path is
     * appended to it with the platform file separator.
     */
    @Value(value = "${els.path.upload}")
    private String uploadpath;

    @Resource
    private ExcelHeaderMapper excelHeaderMapper;
    @Resource
    private ExcelDetailMapper excelDetailMapper;
    @Autowired
    private RedisUtil redisUtil;
    @Resource
    @Lazy
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Prepended to the preview dataKey, so each preview batch gets its own lock key, e.g. dataKey
     * "abc" locks "excel_import_abc".
     */
    private final String LOCK_PREFIX = "excel_import_";
    /**
     * Expiry passed with every tryGetDistributedLock call in importPreviewExcelData.
     */
    private final long EXPIRE_TIME = 50000L;

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(ExcelHeader excelHeader, List<ExcelDetail> excelDetailList) {
        // The header is inserted first so that MyBatis-Plus fills in its generated id, which every
        // detail row then stores as its foreign key.
        excelHeaderMapper.insert(excelHeader);
        int i = 1;
        for (ExcelDetail entity : excelDetailList) {
            //外键设置
            entity.setExcelId(excelHeader.getId());
            // Column indexes are 1-based and follow list order: a list of three details is stored
            // with indexes 1, 2 and 3.
            entity.setColumnIndex(i);
            excelDetailMapper.insert(entity);
            i++;
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(ExcelHeader excelHeader, List<ExcelDetail> excelDetailList) {
        // Details are replaced wholesale rather than merged: all existing rows for the header are
        // deleted and the given list is reinserted and renumbered from 1, so any detail left out
        // of the list is gone afterwards.
        excelHeaderMapper.updateById(excelHeader);

        // 1. 删除子表数据
        excelDetailMapper.deleteByMainId(excelHeader.getId());

        // 2. 子表数据重新插入
        int i = 1;
        for (ExcelDetail entity : excelDetailList) {
            // 外键设置
            entity.setExcelId(excelHeader.getId());
            entity.setColumnIndex(i);
            excelDetailMapper.insert(entity);
            i++;
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        // Child rows are removed before their header, using the same transaction as the header
        // delete.
        excelDetailMapper.deleteByMainId(id);
        excelHeaderMapper.deleteById(id);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // Each id gets the same two deletes as delMain; toString is needed because deleteByMainId
        // takes a String while the loop variable is typed Serializable.
        for (Serializable id : idList) {
            excelDetailMapper.deleteByMainId(id.toString());
            excelHeaderMapper.deleteById(id);
        }
    }

    @Override
    public void getTemplate(HttpServletResponse res, String excelCode) {
        //先查询本企业的模板
        ExcelHeader excelHeader = baseMapper.selectByExcelCode(excelCode, TenantContext.getTenant());
        if (excelHeader == null) {
            //再查询平台的模板
            excelHeader = baseMapper.selectByExcelCode(excelCode, "100000");
        }
        if (excelHeader == null) {
            throw new ELSBootException(I18nUtil.translate("", "请配置编码[" + excelCode + "]的Excel模板"));
        }
        // Only the FIXED type serves a stored file; every other template type value gets a sheet
        // generated from its detail rows.
        if (ExcelTemplateTypeEnum.FIXED.getCode().contentEquals(excelHeader.getTemplateType())) {
            getFixedTemplate(res, excelHeader);
        } else {
            getDynamicTemplate(res, excelHeader);
        }
    }

    /**
     * 动态模板
     *
     * @param res
     * @param excelHeader
     */
    private void getDynamicTemplate(HttpServletResponse res, ExcelHeader excelHeader) {
        // The heading rows, cell styles and dictionary handling are all built from the same detail
        // list, and an empty data list is written, so the sheet named "data" holds only headings.
        List<ExcelDetail> detailList = excelDetailMapper.selectByMainId(excelHeader.getId());
        OutputStream outputStream = null;
        try {
            outputStream = res.getOutputStream();
            EasyExcel.write(outputStream)
                    .registerWriteHandler(new ExcelCellStyleStrategy(detailList))
                    .registerWriteHandler(new ExcelDictWriteHandler(detailList, invokeBaseRpcService))
                    .head(ExcelHeaderUtil.getHeaderList(detailList)).sheet("data").doWrite(new ArrayList<>(16));
        } catch (Exception e) {
            // Failures are logged and not rethrown, so the caller returns normally even when the
            // download breaks part way.
            log.error("文件下载失败", e);
        } finally {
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
     * 固定模板
     *
     * @param res
     * @param excelHeader
     */
    private void getFixedTemplate(HttpServletResponse res, ExcelHeader excelHeader) {
        OutputStream outputStream = null;
        InputStream inputStream = null;
        String filePath = excelHeader.getFixedTemplate();
        try {
            res.setContentType("application/force-download");
            // The file name's UTF-8 bytes are reinterpreted as ISO-8859-1 so that the header
            // string carries those raw bytes unchanged.
            res.addHeader("Content-Disposition",
                    "attachment;fileName=" + new String(excelHeader.getExcelName().getBytes(
                            StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));
            // Every ".." sequence is removed from the stored path before it is joined to the
            // upload root.
            filePath = filePath.replace("..", "");
            // A single trailing comma is dropped, e.g. "tpl/a.xlsx," becomes "tpl/a.xlsx".
            if (filePath.endsWith(",")) {
                filePath = filePath.substring(0, filePath.length() - 1);
            }
            String localPath = uploadpath;
            String downloadFilePath = localPath + File.separator + filePath;
            File file = new File(downloadFilePath);
            // When the resolved file does not exist nothing is written; the content headers are
            // already set, so the client receives an empty download.
            if (file.exists()) {
                inputStream = new BufferedInputStream(new FileInputStream(file));
                outputStream = res.getOutputStream();
                // Copies in 1024-byte chunks and flushes after each one; read returns -1 at end of
                // stream, which ends the loop.
                byte[] buf = new byte[1024];
                int len;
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
                } catch (IOException ignored) {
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

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void importExcel(String excelCode, MultipartFile file) {
        // Same tenant-then-fixed-account lookup as getTemplate, but here a missing template is not
        // checked before its id is used.
        ExcelHeader excelHeader = baseMapper.selectByExcelCode(excelCode, TenantContext.getTenant());
        if (excelHeader == null) {
            excelHeader = baseMapper.selectByExcelCode(excelCode, "100000");
        }
        List<ExcelDetail> detailList = excelDetailMapper.selectByMainId(excelHeader.getId());
        // The import bean is resolved by the header's implBean value through
        // BaseInvokeExcelImportRpcService, so each template routes rows to its own importer.
        ExcelImportRpcService excelImportRpcService = SpringContextUtils.getBean(BaseInvokeExcelImportRpcService.class).getExcelImportRpcService(excelHeader.getImplBean());
        InputStream inputStream = null;
        try {
            inputStream = file.getInputStream();
            // A null dataKey is passed, unlike previewExcel; headRowNumber(2) makes the first two
            // rows headings, so data starts at the third row of the first sheet.
            EasyExcel.read(inputStream, new ExcelDataListener(excelImportRpcService, detailList, null, invokeBaseRpcService)).sheet()
                    .headRowNumber(2).doRead();
        } catch (Exception e) {
            // Any failure, including one from the listener, is rethrown as ELSBootException with
            // the original message and cause.
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 预览导入数据
     *
     * @param dataKey
     * @param excelCode
     * @param file
     * @return
     */
    @Override
    public List previewExcel(String dataKey, String excelCode, MultipartFile file) {
        ExcelHeader excelHeader = baseMapper.selectByExcelCode(excelCode, TenantContext.getTenant());
        if (excelHeader == null) {
            excelHeader = baseMapper.selectByExcelCode(excelCode, "100000");
        }
        List<ExcelDetail> detailList = excelDetailMapper.selectByMainId(excelHeader.getId());
        ExcelImportRpcService excelImportRpcService = SpringContextUtils.getBean(BaseInvokeExcelImportRpcService.class).getExcelImportRpcService(excelHeader.getImplBean());
        InputStream inputStream = null;
        try {
            inputStream = file.getInputStream();
            // Parsing runs with the caller's dataKey; the list returned is whatever Redis holds
            // under that key once doRead has finished.
            EasyExcel.read(inputStream, new ExcelDataListener(excelImportRpcService, detailList, dataKey, invokeBaseRpcService)).sheet(0)
                    .headRowNumber(2).doRead();

            List list = (List) redisUtil.get(dataKey);
            return list;
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void importPreviewExcelData(String dataKey, String excelCode) {
        // A fresh random id is passed both when the lock is taken and when it is released.
        String requestId = UUID.fastUUID().toString();
        String lockKey = LOCK_PREFIX + dataKey;
        try {
            boolean locked = redisUtil.tryGetDistributedLock(lockKey, requestId, EXPIRE_TIME);
            // A second call for the same dataKey while the lock is held fails with the "import in
            // progress, do not repeat" message instead of importing twice.
            if (locked) {
                ExcelHeader excelHeader = baseMapper.selectByExcelCode(excelCode, TenantContext.getTenant());
                if (excelHeader == null) {
                    excelHeader = baseMapper.selectByExcelCode(excelCode, "100000");
                }
                ExcelImportRpcService excelImportRpcService = SpringContextUtils.getBean(BaseInvokeExcelImportRpcService.class).getExcelImportRpcService(excelHeader.getImplBean());
                // The cached list is deleted only after importExcel returns, so a failing import
                // leaves the preview data in Redis.
                List list = (List) redisUtil.get(dataKey);
                excelImportRpcService.importExcel(list);
                redisUtil.del(dataKey);
            } else {
                throw new ELSBootException(I18nUtil.translate("", "数据导入中，请勿重复操作"));
            }
        } finally {
            // Release runs in finally on every path, including the path where the lock was never
            // acquired.
            redisUtil.releaseDistributedLock(lockKey,requestId);
        }
    }

    @Override
    public ExcelHeaderVO getExcelConfig(QueryWrapper<ExcelHeader> queryWrapper) {
        // selectOne returns a single header for the caller's conditions; the absence case raises
        // the "configure an import template first" error.
        ExcelHeader excelHeader = this.baseMapper.selectOne(queryWrapper);
        if (excelHeader == null) {
            throw new ELSBootException(I18nUtil.translate("", "请先配置导入模板"));
        }
        ExcelHeaderVO excelHeaderVO = new ExcelHeaderVO();
        // Header properties are copied into the VO before the detail list is attached to it.
        BeanUtils.copyProperties(excelHeader, excelHeaderVO);

        List<ExcelDetail> excelDetailList = excelDetailMapper.selectByMainId(excelHeader.getId());
        excelHeaderVO.setExcelDetailList(excelDetailList);
        return excelHeaderVO;
    }

    @Override
    public ExcelHeaderVO getExcelConfig(String excelCode) {
        LambdaQueryWrapper<ExcelHeader> queryWrapper = Wrappers.lambdaQuery();
        // Only the current tenant's rows for this code are fetched, newest update first.
        queryWrapper.eq(ExcelHeader::getElsAccount, TenantContext.getTenant())
                .eq(ExcelHeader::getExcelCode, excelCode)
                .orderByDesc(BaseEntity::getUpdateTime);
        List<ExcelHeader> header = this.baseMapper.selectList(queryWrapper);
        // More than one tenant match is rejected instead of picking the newest, so duplicates must
        // be cleaned up before the template can be used.
        if (header.size() > 1) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_MKOmWWWWWIr_2fbe8b35", "存在多个Excel模板"));
        }
        ExcelHeader excelHeader = header.isEmpty() ? null : header.get(0);
        if (excelHeader == null) {
            // clear removes the tenant conditions so the wrapper can be reused for the fixed
            // account without the two sets combining.
            queryWrapper.clear();
            queryWrapper.eq(ExcelHeader::getElsAccount, "100000")
                    .eq(ExcelHeader::getExcelCode, excelCode)
                    .orderByDesc(BaseEntity::getUpdateTime);
            List<ExcelHeader> excelHeaders = this.baseMapper.selectList(queryWrapper);
            // The fixed account must hold exactly one match: none raises the "configure a template
            // first" error and two or more raise the duplicate error, e.g. zero tenant rows and
            // one fixed-account row yield that row.
            if (excelHeaders.isEmpty()) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_VWERuNIr_57fd0ad9", "请先配置导入模板"));
            }
            if (excelHeaders.size() > 1) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_MKOmWWWWWIr_2fbe8b35", "存在多个Excel模板"));
            }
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
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void addToEnterprise(String id) {
        // Copies the template with the given id, and all its details, into the current tenant's
        // account.
        ExcelHeader excelHeader = excelHeaderMapper.selectById(id);
        List<ExcelDetail> details = excelDetailMapper.selectByMainId(excelHeader.getId());
        String subAccount = SysUtil.getLoginUser().getSubAccount();
        String elsAccount = TenantContext.getTenant();
        QueryWrapper<ExcelHeader> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("els_account", elsAccount);
        queryWrapper.eq("excel_code", excelHeader.getExcelCode());
        queryWrapper.eq("impl_bean", excelHeader.getImplBean());
        queryWrapper.eq("template_type", excelHeader.getTemplateType());
        List<ExcelHeader> oldExcelHeader = excelHeaderMapper.selectList(queryWrapper);
        // An existing tenant template matching code, impl bean and template type is replaced; only
        // the first match and its details are deleted.
        if (!oldExcelHeader.isEmpty()) {
            //删除
            String oldId = oldExcelHeader.get(0).getId();
            excelDetailMapper.deleteByMainId(oldId);
            excelHeaderMapper.deleteById(oldId);
        }
        // Clearing the id makes the insert create a new row, leaving the source template
        // untouched, and gives the copy its own generated id.
        excelHeader.setId(null);
        excelHeader.setElsAccount(elsAccount);
        excelHeader.setCreateBy(subAccount);
        excelHeader.setUpdateBy(subAccount);
        excelHeader.setCreateTime(new Date());
        excelHeader.setUpdateTime(new Date());
        excelHeaderMapper.insert(excelHeader);
        // Copied details keep their column indexes and are re-pointed at the new header id, with
        // new audit fields for the current user.
        for (ExcelDetail detail : details) {
            detail.setId(null);
            detail.setExcelId(excelHeader.getId());
            detail.setElsAccount(elsAccount);
            detail.setCreateBy(subAccount);
            detail.setUpdateBy(subAccount);
            detail.setCreateTime(new Date());
            detail.setUpdateTime(new Date());
        }
        // All details go in one batch insert, which is skipped when the source template has no
        // details.
        if (!details.isEmpty()) {
            excelDetailMapper.insertBatchSomeColumn(details);
        }
    }
}

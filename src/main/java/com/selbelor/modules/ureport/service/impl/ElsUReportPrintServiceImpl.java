/*
 * Renders one UReport PDF per data row into a scratch directory, then merges the files into a
 * single PDF download. In a first pass, the report parameters are built from a fixed "_t" entry
 * plus the row fields selected by the parameter mapping, and a file named after the row's id is
 * written. A second pass adds those files to a PDFBox merger in list order. The merged result is
 * built in memory, copied to the HTTP response as an attachment, and the scratch directory is then
 * deleted. Any failure is logged and rethrown as ELSBootException. Streams are closed in the
 * finally block.
 */
package com.selbelor.modules.ureport.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.system.util.UreportExportUtil;
import com.selbelor.modules.ureport.entity.ElsPrintBatch;
import com.selbelor.modules.ureport.service.ElsUReportPrintService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.pdfbox.multipdf.PDFMergerUtility;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * @Description: 批量打印service实现类
 */
@Service
public class ElsUReportPrintServiceImpl implements ElsUReportPrintService {

    private static final Logger log = LoggerFactory.getLogger(ElsUReportPrintServiceImpl.class);
    //pdf批量打印 path
    @Value(value = "${els.path.printPath}")
    private String basePath;

    /**
     * 批量打印
     *
     * @param elsPrintBatch
     */
    @Override
    public synchronized void downLoadPdfprint(ElsPrintBatch elsPrintBatch) {
        // Declared outside the try so the finally block can close whichever streams were opened.
        OutputStream os = null;
        OutputStream byteOutputStream = null;
        try {
            File file = new File(basePath);
            //如果目录不存在，则创建目录
            if (!file.exists()) {
                // mkdirs also creates missing parents; the directory is recreated here after a
                // previous run deleted it.
                file.mkdirs();
            }
            List<Object> objectList = elsPrintBatch.getObjectList();
            String parameter = elsPrintBatch.getParameter();
            String ureportName = elsPrintBatch.getUreportName();
            PDFMergerUtility mergePdf = new PDFMergerUtility();
            // The mapping works as in the JimuReport controller: {"billId":"id"} with a row
            // {"id":"42"} puts billId=42 into parameters.
            Map<String, String> stringMap = JSONObject.parseObject(parameter, Map.class);
            for (int i = 0; i < objectList.size(); i++) {
                Object o = objectList.get(i);
                JSONObject jsonObject = JSONObject.parseObject(o.toString());

                Map<String, Object> parameters = new HashMap<>();
                // Put before the mapped entries, so a mapping whose key is "_t" overrides this
                // fixed value.
                parameters.put("_t", "1,2,3,4,6,7");
                for (Map.Entry<String, String> entry : stringMap.entrySet()) {
                    String key = entry.getKey();
                    String name = entry.getValue();
                    if (jsonObject.containsKey(name)) {
                        parameters.put(key, jsonObject.get(name));
                    }
                }
                // A row without "id" yields "null.pdf". Rows sharing an id write the same file, so
                // the later row's render replaces the earlier one and that file is merged once per
                // row.
                String fileName = jsonObject.get("id") + ".pdf";
                // Rejects ids that would place the file outside basePath, for example "../x".
                checkInsideBase(file, fileName);
                UreportExportUtil.genPdf(ureportName, parameters, basePath, fileName);
            }
            // A separate pass so that every render has finished before any file is queued. The
            // names are rebuilt from "id" exactly as in the first loop.
            for (int i = 0; i < objectList.size(); i++) {
                String pdfName = JSONObject.parseObject(objectList.get(i).toString()).getString("id") + ".pdf";
                checkInsideBase(file, pdfName);
                mergePdf.addSource(basePath + File.separator + pdfName);
            }
            HttpServletResponse response = SpringContextUtils.getHttpServletResponse();
            // Drops any headers or buffered output already on the response before the binary PDF
            // is written.
            response.reset();
            response.setHeader("Content-Type", "application/pdf");
            response.setHeader("Content-Disposition", "attachment; filename=paymentBatchPrint.pdf");
            os = response.getOutputStream();

            byteOutputStream = new ByteArrayOutputStream();
            mergePdf.setDestinationStream(byteOutputStream);
            // Reads every queued file from disk now, so the files must still exist at this point.
            // The directory is deleted only afterwards.
            mergePdf.mergeDocuments();
            ByteArrayOutputStream mergerUtilityDestinationStream = (ByteArrayOutputStream) mergePdf.getDestinationStream();
            mergerUtilityDestinationStream.writeTo(os);

            byteOutputStream.close();
            //打印结束删除文件夹
            deleteDir(basePath);
            os.flush();
        } catch (Exception e) {
            log.error("downLoadPdfprint failed!", e);
            // Uses a translation key, with a fallback message that includes the exception text.
            throw new ELSBootException(I18nUtil.translate("i18n_alert_zRfWGNW_84329c68","批量打印出错:"+e));
        }finally {
            // Close errors are ignored so that they cannot replace an exception already being
            // thrown.
            if(os != null){
                try {
                    os.close();
                } catch (Exception ee) {
                }
            }
            if(byteOutputStream != null){
                try {
                    byteOutputStream.close();
                } catch (Exception ee) {
                }
            }
        }
        //打印结束删除文件夹
        deleteDir(basePath);
    }

    /**
     * Canonicalizing both paths resolves ".." and symlinks. Path.startsWith compares whole name
     * components, so /tmp/print2/a.pdf is not inside /tmp/print. A name that resolves to the base
     * itself, such as ".", is rejected too.
     */
    private static void checkInsideBase(File baseDir, String fileName) throws IOException {
        File base = baseDir.getCanonicalFile();
        File target = new File(base, fileName).getCanonicalFile();
        if (target.equals(base) || !target.toPath().startsWith(base.toPath())) {
            throw new IOException("Invalid file name: " + fileName);
        }
    }

    /**
     * Deletes depth first: children are deleted recursively, then the directory itself. It returns
     * false as soon as one deletion fails, or when the path does not exist.
     */
    private boolean deleteDir(String dir) {
        File file = new File(dir);
        if (!file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            String[] children = file.list();
            if (children.length > 0) {
                for (int i = 0; i < children.length; i++) {
                    boolean success = deleteDir(file.getPath() + "/" + children[i]);
                    if (!success) {
                        return false;
                    }
                }
            }

            boolean flag = file.delete();
            log.info("删除目录"+flag);
            return flag;
        } else {
            boolean flag = file.delete();
            log.info("删除文件"+flag);
            return flag;
        }
    }

    /**
     * Returns the entry names directly under folder, or throws IOException when the path is not a
     * directory.
     */
    private static String[] getFiles(String folder) throws IOException {
        File _folder = new File(folder);
        if (_folder.isDirectory()) {
            String[] filesInFolder = _folder.list();
            return filesInFolder;
        } else {
            throw new IOException("Path is not a directory");
        }
    }
}

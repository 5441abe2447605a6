/*
 * Packs one batch of interface data and its attachment references into a zip, uploads it, and
 * records it as an attachment. saveZip first resolves the implementation code from the "dataFerry"
 * dictionary, so a missing entry stops it before any file is written. It then builds the zip under
 * the configured upload directory, sends its bytes through the file service, and inserts an
 * attachment row whose id matches the id inside the zip name.
 */
package com.selbelor.modules.extend.api.utils;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.io.FileUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.core.util.ZipUtil;
import cn.hutool.extra.spring.SpringUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.FileRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.env.Environment;

/**
 * @desc 摆渡工具类
 */
public class DataFerryUtil {
    private static final Logger log = LoggerFactory.getLogger(DataFerryUtil.class);

    private static final String DATA_FERRY_FILE_PATH = "/dataferry/";

    public static void saveZip(String interfaceCode, JSONArray dataList, Map<String, List<String>> fileMap, List<String> numberList) throws IOException {
        InvokeBaseRpcService invokeBaseRpcService = SpringUtil.getBean(InvokeBaseRpcService.class);

        List<DictDTO> dataFerry = invokeBaseRpcService.queryDictItemsByCode("dataFerry", SysUtil.getPurchaseAccount());
        // Compares the interface code with each item's text, case-sensitively, and takes the first
        // match; with no match the caller gets an ELSBootException.
        DictDTO dictDTO = dataFerry.stream().filter(info -> StrUtil.equals(interfaceCode, info.getText())).findFirst().orElseThrow(() -> new ELSBootException("字典中未配置接口编码[" + interfaceCode + "]对应的摆渡实现类编码,请联系管理员"));
        String dataFerryImplBean = dictDTO.getValue();

        String date = DateUtil.format(new Date(), "yyyyMMddHHmmss");
        String id = SysUtil.getAssignId(null);
        // The timestamp has second resolution, so the assigned id is appended to keep names apart,
        // e.g. interface "A" gives "A-<yyyyMMddHHmmss>-<id>.zip"; the same id becomes the
        // attachment record id.
        String zipFileName = interfaceCode + "-" + date + "-" + id + ".zip";
        List<String> fileNames = CollUtil.newArrayList();

        String fileName = interfaceCode + "-" + dataFerryImplBean + "-" + date + ".txt";
        fileNames.add(fileName);

        String zipFilePath = DATA_FERRY_FILE_PATH + zipFileName;
        String UPLOAD_PATH = SpringContextUtils.getBean(Environment.class).getProperty("els.path.upload");

        File zipFile = new File(UPLOAD_PATH + zipFilePath);
        if (!zipFile.getParentFile().exists()) {
            zipFile.getParentFile().mkdirs();
        }

        // Each attachment path follows the data file name as key@@path, e.g. key "k1" with
        // ["a.pdf", "b.pdf"] adds "k1@@a.pdf" and "k1@@b.pdf"; an empty list adds nothing.
        for (Map.Entry<String, List<String>> entry : fileMap.entrySet()) {
            String key = entry.getKey();
            List<String> value = entry.getValue();
            for (String filePath : value) {
                fileNames.add(key + "@@" + filePath);
            }
        }

        String filenamePath = "filename.txt";
        String numberListFile = "numberList.txt";
        ByteArrayInputStream filenameIs = new ByteArrayInputStream(JSONObject.toJSONBytes(fileNames));
        // A HashSet removes duplicate numbers, so numberList.txt may hold fewer items, in another
        // order, than the list joined into fbk10 below.
        ByteArrayInputStream numberListFileIs = new ByteArrayInputStream(JSONObject.toJSONBytes(CollUtil.newHashSet(numberList)));
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(JSONObject.toJSONBytes(dataList));
        // Entry names and streams are paired by position: the JSON data list, then the name list,
        // then the number set.
        File zip = ZipUtil.zip(zipFile, new String[]{fileName, filenamePath, numberListFile}, new InputStream[]{byteArrayInputStream, filenameIs, numberListFileIs});
        FileRpcService fileRpcService = SpringUtil.getBean(FileRpcService.class);
        // Reads the finished zip back into memory; the path returned by the upload is the one
        // stored on the record.
        String uploadPath = fileRpcService.uploadFiles(FileUtil.readBytes(zip), zipFilePath, zipFileName);

        PurchaseAttachmentRpcService purchaseAttachmentRpcService = SpringUtil.getBean(PurchaseAttachmentRpcService.class);
        PurchaseAttachmentDTO purchaseAttachmentDTO = new PurchaseAttachmentDTO();
        purchaseAttachmentDTO.setId(id);
        purchaseAttachmentDTO.setFileName(zipFileName);
        purchaseAttachmentDTO.setFilePath(uploadPath);
        purchaseAttachmentDTO.setBusinessType("dataFerry");
        purchaseAttachmentDTO.setFileType("dataFerry");
        purchaseAttachmentDTO.setSaveType("local");
        purchaseAttachmentDTO.setFileSize(Convert.toStr(FileUtil.size(zip)));
        purchaseAttachmentDTO.setUploadElsAccount(SysUtil.getPurchaseAccount());
        // Send status and fbk1 start at "0"; fbk3 keeps the full name list joined by commas, fbk4
        // the dictionary description.
        purchaseAttachmentDTO.setSendStatus("0");
        purchaseAttachmentDTO.setFbk1("0");
        purchaseAttachmentDTO.setFbk3(CollUtil.join(fileNames, ","));
        purchaseAttachmentDTO.setFbk4(dictDTO.getDescription());
        purchaseAttachmentDTO.setFbk10(CollUtil.join(numberList, ","));
        purchaseAttachmentRpcService.insert(purchaseAttachmentDTO);
    }


}

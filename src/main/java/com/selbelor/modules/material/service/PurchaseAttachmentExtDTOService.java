/*
 * Service contract for purchase attachment records: a head-id lookup and update, a batch lookup by
 * main ids, and copying a file at a URL onto an output stream.
 */
package com.selbelor.modules.material.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.material.entity.PurchaseAttachmentExtDTO;

import java.io.OutputStream;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * @Description: 采购文件
 */
public interface PurchaseAttachmentExtDTOService extends IService<PurchaseAttachmentExtDTO>{
    List<PurchaseAttachmentExtDTO> selectPurchaseAttachmentByMainIds(List<String> mainIds);

    /**
     * The whole file is written to the given stream, and the stream is closed afterwards.
     */
    void downloadFileWithOutput(HttpServletResponse response, OutputStream outPut, String fileUrl, String fileType);

    List<PurchaseAttachmentExtDTO> selectByHeadId(String id);

    void updateByHeadId(String id);
}

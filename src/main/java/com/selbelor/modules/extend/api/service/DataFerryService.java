/*
 * Declares one call that pushes a JSON array plus a list of purchase attachments, returns a string
 * and may throw.
 */
package com.selbelor.modules.extend.api.service;

import cn.hutool.json.JSONArray;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;

import java.util.List;

public interface DataFerryService {

    /**
     * 接口推送
     * @param allData
     * @return
     */
    String invoke(JSONArray allData, List<PurchaseAttachmentDTO> purchaseAttachmentDTOList) throws Exception;

}

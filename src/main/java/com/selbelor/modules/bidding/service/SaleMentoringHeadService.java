package com.selbelor.modules.bidding.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.bidding.entity.SaleMentoringHead;
import com.selbelor.modules.bidding.entity.SaleMentoringItem;
import java.util.List;
import com.baomidou.mybatisplus.extension.service.IService;

/**
 * Service of SaleMentoringHead.
 */
public interface SaleMentoringHeadService extends IService<SaleMentoringHead> {

    /**
     * Creates a head with its lines and attachments.
     */
    void saveMain(SaleMentoringHead saleMentoringHead, List<SaleMentoringItem> saleMentoringItemList,List<SaleAttachmentDTO> attachments);

    /**
     * Updates a head and takes its lines and attachments in the same call.
     */
    void updateMain(SaleMentoringHead saleMentoringHead, List<SaleMentoringItem> saleMentoringItemList,List<SaleAttachmentDTO> attachments);

    void delMain(String id);

    void delBatchMain(List<String> idList);

    /**
     * Submits a head with its attachments.
     */
    void submit(SaleMentoringHead mentoringHead, List<SaleAttachmentDTO> attachments);

    /**
     * The head with this id, as JSON.
     */
    JSONObject getDataById(String id);
}

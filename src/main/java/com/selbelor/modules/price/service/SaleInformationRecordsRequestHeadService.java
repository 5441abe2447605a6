package com.selbelor.modules.price.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.price.entity.SaleInformationRecordsRequestHead;
import com.selbelor.modules.price.entity.SaleInformationRecordsRequestItem;
import java.util.List;

/**
 * Head service of the sale price request. saveMain and updateMain take the head together with its
 * full list of lines.
 */
public interface SaleInformationRecordsRequestHeadService extends BaseService<SaleInformationRecordsRequestHead> {

    void saveMain(SaleInformationRecordsRequestHead saleInformationRecordsRequestHead, List<SaleInformationRecordsRequestItem> saleInformationRecordsRequestItemList);

    void updateMain(SaleInformationRecordsRequestHead saleInformationRecordsRequestHead,List<SaleInformationRecordsRequestItem> saleInformationRecordsRequestItemList);

    void delMain(String id);

    void delBatchMain(List<String> idList);

    void confirmed(String headId, String remark);

    void rejected(String headId, String remark);

    JSONObject getSaleInformationRecordsRequestById(String id);
}


/*
 * Service contract for the purchase side of a collect document. It covers saving and deleting,
 * singly or in batch, and moving the document through the publish, confirm, refuse and invalid
 * steps. It also reads a document back as JSON by id.
 */
package com.selbelor.modules.mcd.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.mcd.entity.PurchaseMcdCollect;

import java.util.List;

public interface PurchaseMcdCollectService extends IService<PurchaseMcdCollect> {

    public Boolean saveMain(PurchaseMcdCollect purchaseMcdCollect) ;

    public void delMain(String id);

    public void delBatchMain(List<String> idList);

    void publish(PurchaseMcdCollect purchaseMcdCollect);

    void confirm(PurchaseMcdCollect purchaseMcdCollect);

    void refused(PurchaseMcdCollect purchaseMcdCollect);

    void invalid(PurchaseMcdCollect purchaseMcdCollect);

    JSONObject getDataById(String id);
}

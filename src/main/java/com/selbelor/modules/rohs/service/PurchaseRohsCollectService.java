package com.selbelor.modules.rohs.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.rohs.entity.PurchaseRohsCollect;

import java.util.List;

/**
 * 采购方 RoHS 收集单：新建、发布给供应商、确认、退回、作废、删除。
 */
public interface PurchaseRohsCollectService extends IService<PurchaseRohsCollect> {

    /** 新建收集单（生成单号，状态新建） */
    Boolean saveMain(PurchaseRohsCollect purchaseRohsCollect);

    /** 发布：给供应商生成销售方收集单 */
    void publish(PurchaseRohsCollect purchaseRohsCollect);

    /** 确认供应商提交的资料 */
    void confirm(PurchaseRohsCollect purchaseRohsCollect);

    /** 退回供应商提交的资料 */
    void refused(PurchaseRohsCollect purchaseRohsCollect);

    /** 作废 */
    void ivalid(PurchaseRohsCollect purchaseRohsCollect);

    /** 删除收集单及其附件 */
    void delMain(String id);

    /** 批量删除 */
    void delBatchMain(List<String> idList);

    /** 消息模板取数：收集单 JSON */
    JSONObject getDataById(String id);
}

package com.selbelor.modules.spcn.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.spcn.entity.PurchaseSpcn;

import java.util.List;

/**
 * @Description: 采购特采申请单
 */
public interface PurchaseSpcnService extends IService<PurchaseSpcn> {

    /**
     * 添加特采申请接收单
     *
     * @param purchaseSpcn
     */
    void savePurchaseSpcn(PurchaseSpcn purchaseSpcn);

    /**
     * 编辑特采申请接收单
     *
     * @param purchaseSpcn
     */
    void updatePurchaseSpcn(PurchaseSpcn purchaseSpcn);

    /**
     * 通过id删除特采申请接收单
     *
     * @param id
     */
    void delPurchaseSpcn(String id);

    /**
     * 通过idList批量删除特采申请接收单
     *
     * @param idList
     */
    void delBatchPurchaseSpcn(List<String> idList);

    /**
     * 特采申请确认操作
     *
     * @param purchaseSpcn
     */
    void confirmOperation(PurchaseSpcn purchaseSpcn, List<PurchaseAttachmentDTO> object);

    /**
     * 从底层ERP中获取特采申请单数据
     */
    void getDataByErp();

    /**
     * 推送特采申请
     * @param ids
     */
    void pushDataToErp(String ids);
    
    /**
     * 通过id查询特采申请接收单详情
     * @param id
     * @return
     */
    JSONObject getPurchaseSpcnDataById(String id);
}

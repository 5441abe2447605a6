package com.selbelor.modules.massProduction.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.massProduction.entity.PurchaseMassProdHead;
import com.selbelor.modules.massProduction.entity.PurchaseMassProdPpapItem;
import com.selbelor.modules.massProduction.entity.PurchaseMassProdSampleItem;
import com.selbelor.modules.massProduction.vo.PurchaseMassProdConfirmVo;

import java.util.List;

/**
 * @Description: purchase_mass_prod_head
 */
public interface PurchaseMassProdHeadService extends IService<PurchaseMassProdHead> {

    /**
     * 添加一对多
     *
     * @param purchaseMassProdHead
     * @param purchaseMassProdPpapItemList
     * @param purchaseMassProdSampleItemList
     */
    public void saveMain(PurchaseMassProdHead purchaseMassProdHead, List<PurchaseMassProdPpapItem> purchaseMassProdPpapItemList, List<PurchaseMassProdSampleItem> purchaseMassProdSampleItemList);

    /**
     * 修改一对多
     *
     * @param purchaseMassProdHead
     * @param purchaseMassProdPpapItemList
     * @param purchaseMassProdSampleItemList
     */
    public void updateMain(PurchaseMassProdHead purchaseMassProdHead, List<PurchaseMassProdPpapItem> purchaseMassProdPpapItemList, List<PurchaseMassProdSampleItem> purchaseMassProdSampleItemList);

    /**
     * 提交
     *
     * @param purchaseMassProdHead
     * @param purchaseMassProdPpapItemList
     * @param purchaseMassProdSampleItemList
     */
    public void newSubmit(PurchaseMassProdHead purchaseMassProdHead, List<PurchaseMassProdPpapItem> purchaseMassProdPpapItemList, List<PurchaseMassProdSampleItem> purchaseMassProdSampleItemList);

    /**
     * 即时确认提交
     *
     * @param purchaseMassProdHead
     * @param purchaseMassProdPpapItemList
     * @param purchaseMassProdSampleItemList
     */
    public void updateSubmit(PurchaseMassProdHead purchaseMassProdHead, List<PurchaseMassProdPpapItem> purchaseMassProdPpapItemList, List<PurchaseMassProdSampleItem> purchaseMassProdSampleItemList);

    /**
     * 删除一对多
     *
     * @param id
     */
    public void delMain(String id);

    /**
     * 批量删除一对多
     *
     * @param idList
     */
    public void delBatchMain(List<String> idList);

    /**
     * 把单据状态变为 待确认中（已发送）
     *
     * @param confirmVo
     */
    void updateWaitConfirm(PurchaseMassProdConfirmVo confirmVo);

    /**
     * 确认
     *
     * @param confirmVo
     */
    void confirm(PurchaseMassProdConfirmVo confirmVo);

    /**
     * 卖方退回 单据修改状态 单据已退回
     *
     * @param id
     */
    void sendBackToSale(String id);

    /**
     * 复制新增走量产
     *
     * @param id
     */
    void copy(String id);

    /**
     * 根据id查询单据
     *
     * @param id
     * @return
     */
    JSONObject getBusById(String id);

    /**
     * 下发到物料供源
     *
     * @param purchaseMassProdHead
     */
    void pushToSource(PurchaseMassProdHead purchaseMassProdHead);
}

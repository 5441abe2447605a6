package com.selbelor.modules.alliance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.alliance.entity.SupplierMyGoodsTop;

import java.util.List;

/**
 * @Description: 供方置顶产品列表
 */
public interface SupplierMyGoodsTopService extends IService<SupplierMyGoodsTop> {

    /**
     * 添加
     * @param supplierMyGoodsTop
     */
	public void saveSupplierMyGoodsTop(SupplierMyGoodsTop supplierMyGoodsTop);

    /**
     * 修改
     * @param supplierMyGoodsTop
     */
	public void updateSupplierMyGoodsTop(SupplierMyGoodsTop supplierMyGoodsTop);

    /**
     * 删除
     * @param id
     */
	public void delSupplierMyGoodsTop (String id);

    /**
     * 取消置顶
     * @param headId
     * @param elsAccount
     * @param subAccount
     */
    void deleteTop(String headId, String elsAccount, String subAccount, String platform);

    /**
     * 批量删除
     * @param idList
     */
	public void delBatchSupplierMyGoodsTop (List<String> idList);
}

package com.selbelor.modules.alliance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.alliance.entity.PurchaseMyGoodsHead;
import com.selbelor.modules.alliance.entity.PurchaseMyGoodsSalesItem;
import com.selbelor.modules.alliance.entity.PurchaseMyGoodsSpreaderItem;
import com.selbelor.modules.alliance.vo.PurchaseMyGoodsHeadVO;

import java.util.List;

/**
 * @Description: 采购方产品管理
 */
public interface PurchaseMyGoodsHeadService extends IService<PurchaseMyGoodsHead> {

    /**
	 * 添加
     * @param purchaseMyGoodsHeadVO
     */
	void saveMain(PurchaseMyGoodsHeadVO purchaseMyGoodsHeadVO) ;

    /**
	 * 修改
     * @param purchaseMyGoodsHead
     * @param purchaseMyGoodsSpreaderItemList
     * @param purchaseMyGoodsSalesItemList
     */
	void updateMain(PurchaseMyGoodsHead purchaseMyGoodsHead, List<PurchaseMyGoodsSpreaderItem> purchaseMyGoodsSpreaderItemList, List<PurchaseMyGoodsSalesItem> purchaseMyGoodsSalesItemList);

    /**
     * 提交
     * @param id
     */
	void submit(String id);

    /**
     * 下架
     * @param id
     */
    void soldOut(String id);

    /**
     * 置顶和取消置顶
     * @param id
     * @param flag
     */
    void topOrCancel(String id, Boolean flag);

    /**
	 * 删除
	 *
	 * @param id 主id
	 */
	void delMain(String id);

	/**
	 * 批量删除
	 *
	 * @param idList 主id列表
	 */
	void delBatchMain(List<String> idList);
}

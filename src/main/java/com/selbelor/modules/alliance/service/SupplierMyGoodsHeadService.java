package com.selbelor.modules.alliance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.alliance.entity.SupplierMyGoodsHead;
import com.selbelor.modules.alliance.entity.SupplierMyGoodsSalesItem;
import com.selbelor.modules.alliance.entity.SupplierMyGoodsSpreaderItem;
import com.selbelor.modules.alliance.vo.SupplierMyGoodsHeadVO;

import java.util.List;

/**
 * @Description: 供方产品管理
 */
public interface SupplierMyGoodsHeadService extends IService<SupplierMyGoodsHead> {

    /**
	 * 添加
     * @param supplierMyGoodsHeadVO
     */
	void saveMain(SupplierMyGoodsHeadVO supplierMyGoodsHeadVO) ;

    /**
	 * 修改
     * @param supplierMyGoodsHead
     * @param supplierMyGoodsSpreaderItemList
     * @param supplierMyGoodsSalesItemList
     */
	void updateMain(SupplierMyGoodsHead supplierMyGoodsHead, List<SupplierMyGoodsSpreaderItem> supplierMyGoodsSpreaderItemList, List<SupplierMyGoodsSalesItem> supplierMyGoodsSalesItemList);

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

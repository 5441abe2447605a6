package com.selbelor.modules.electronsign.esign.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.electronsign.esign.entity.PurchaseEsignSeals;

import java.util.List;

/**
 * @Description: 采购门户电子签章印章
 */
public interface PurchaseEsignSealsService extends IService<PurchaseEsignSeals> {

	/**
	 * 添加电子签章印章
	 *
	 * @param purchaseEsignSeals
	 */
	public void savePurchaseEsignSeals(PurchaseEsignSeals purchaseEsignSeals);

	/**
	 * 修改电子签章印章
	 *
	 * @param purchaseEsignSeals
	 */
	public void updatePurchaseEsignSeals(PurchaseEsignSeals purchaseEsignSeals);

	/**
	 * 删除电子签章印章
	 *
	 * @param id
	 */
	public void delPurchaseEsignSeals(String id);

	/**
	 * 批量删除电子签章印章
	 *
	 * @param idList
	 */
	public void delBatchPurchaseEsignSeals(List<String> idList);

	/**
	 * 发送数据
	 * @param purchaseEsignSeals
	 */
	void send(PurchaseEsignSeals purchaseEsignSeals);

    /**
     * 上传到e签宝
     * @param: purchaseEsignSeals
     * @return: com.selbelor.common.api.vo.Result<?>
     */
    Result<?> uploadToEsign(PurchaseEsignSeals purchaseEsignSeals);
}

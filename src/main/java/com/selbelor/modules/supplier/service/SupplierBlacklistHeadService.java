package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.supplier.entity.SupplierBlacklistHead;
import com.selbelor.modules.supplier.entity.SupplierBlacklistStrategyRangeItem;
import com.selbelor.modules.supplier.vo.SupplierBlacklistHeadVO;

import java.util.List;

/**
 * @Description: 供应商黑名单表头
 */
public interface SupplierBlacklistHeadService extends IService<SupplierBlacklistHead> {

	/**
	 * 添加一对多
	 *
	 * @param supplierBlacklistHead
	 * @param supplierBlacklistStrategyRangeItemList
	 * @param purchaseAttachmentList
	 */
	void saveMain(SupplierBlacklistHead supplierBlacklistHead,
				  List<SupplierBlacklistStrategyRangeItem> supplierBlacklistStrategyRangeItemList,
				  List<PurchaseAttachmentDTO> purchaseAttachmentList);

	/**
	 * 修改一对多
	 *
	 * @param supplierBlacklistHead
	 * @param supplierBlacklistStrategyRangeItemList
	 * @param purchaseAttachmentList
	 */
	void updateMain(SupplierBlacklistHead supplierBlacklistHead,
					List<SupplierBlacklistStrategyRangeItem> supplierBlacklistStrategyRangeItemList,
					List<PurchaseAttachmentDTO> purchaseAttachmentList);

	/**
	 * 删除一对多
	 */
	void deleteMain(String id);
	
	/**
	 * 批量删除一对多
	 */
	void deleteBatchMain(List<String> idList);

	/**
	 * 拉黑或冻结操作
	 * @param id
	 */
    void blacklistOrFreeze(String id);

	/**
	 * 供应商解除申请
	 * @param id
	 * @param elsAccount
	 */
    void relieve(String id,String elsAccount);

	/**
	 * 采购解除申请
	 * @param id
	 */
	void relieve(String id);

	/**
	 * 供应商解除提交
	 * @param id
	 * @param elsAccount
	 */
    void relieveSubmit(String id, String elsAccount);

	/**
	 * 采购解除提交
	 * @param supplierBlacklistHeadVO
	 */
	void purchaseRelieveSubmit(SupplierBlacklistHeadVO supplierBlacklistHeadVO);
	
	/**
	 * 提交
	 */
	void submit(SupplierBlacklistHeadVO supplierBlacklistHeadVO);

	/**
	 * Loads the blacklist head by id as a VO, for callers that need more than the entity.
	 */
	SupplierBlacklistHeadVO getDataById(String id);
	
	/**判断该供应商是否存在状态处于【新增】/【黑名单】的名单中
	 *
	 * @return 是否存在
	 */
	boolean isHaveNewOrBlacklist(String supplierId,String appModel);

	/**
	 * Notifies one supplier about one blacklist strategy, identified by the two ids.
	 */
	void notifySupplier(String strategyId,String supplierId);

	/**
	 * 通过供应商id查询子表数据
	 * @param supplierId
	 * @return
	 */
    List<SupplierBlacklistStrategyRangeItem> getStrategyRangeBySupplierId(String supplierId);

}

package com.selbelor.modules.demand.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.demand.entity.MaterialRequestManageHead;
import com.selbelor.modules.demand.entity.MaterialRequestManageItem;
import com.selbelor.modules.demand.vo.MaterialRequestManageHeadVO;

import java.util.List;

/**
 * 请求单单据 物品申请单主表
 *
 */
public interface MaterialRequestManageHeadService extends IService<MaterialRequestManageHead> {
	/**
	 * 保存物品申请单
	 *
	 * @param headVO
	 */
	void saveMain(MaterialRequestManageHeadVO headVO);

	/**
	 * 更新物品申请单
	 *
	 * @param headVO
	 */
	void updateMain(MaterialRequestManageHeadVO headVO);

	/**
	 * 根据id删除数据
	 * @param id
	 */
	void delMaterialRequestManageHead(String id);

	/**
	 * 取消
	 * @param id
	 */
	void cancel(String id);

	/**
	 * 根据ID集合批量删除数据
	 * @param idList
	 */
	void delBatchMaterialRequestManageHead(List<String> idList);
	
	/**
	 * 根据id查询
	 * @param id
	 * @return
	 */
	MaterialRequestManageHeadVO queryById(String id);
	
	/**
	 * 推送至ERP创建领料单
	 * @param head
	 * @param itemList
	 */
	void pushMaterialRequestToErp(MaterialRequestManageHead head, List<MaterialRequestManageItem> itemList);
	
	/**
	 * 作废ERP领料单
	 * @param id
	 */
	void cancleMaterialRequestToErp(String id);

	/**
	 * 拷贝请求单信息
	 * @param headVO
	 */
	void copy(MaterialRequestManageHeadVO headVO);

	/**
	 * Returns a boolean, unlike pushMaterialRequestToErp, so callers can tell whether the push
	 * went through.
	 */
	boolean pushMaterialRequestToErpLatest(MaterialRequestManageHead head, List<MaterialRequestManageItem> itemList);

	/**
	 * Counterpart of cancleMaterialRequestToErp for the same ERP cancel step; note the spelling
	 * "cancle" in both names.
	 */
	void cancleMaterialRequestToErpLatest(String id);
	
	/**
	 * Takes a role id and a business object id, not a head entity.
	 */
	void passAndPushAuditStatusToErp(String roleId, String boId);
}

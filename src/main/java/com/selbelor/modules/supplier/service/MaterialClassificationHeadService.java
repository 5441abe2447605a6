package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.supplier.entity.MaterialClassificationHead;
import com.selbelor.modules.supplier.entity.MaterialClassificationScore;
import com.selbelor.modules.supplier.entity.MaterialClassificationStrategy;
import com.selbelor.modules.supplier.vo.MaterialClassificationHeadVO;

import java.util.List;

/**
 * @Description: 物料分类表头
 */
public interface MaterialClassificationHeadService extends IService<MaterialClassificationHead> {

	/**
	 * 添加一对多
	 *
	 * @param materialClassificationHeadVO
	 */
	public void saveMain(MaterialClassificationHeadVO materialClassificationHeadVO);

	/**
	 * 修改一对多
	 *
	 * @param materialClassificationHeadVO
	 */
	public void updateMain(MaterialClassificationHeadVO materialClassificationHeadVO);

	/**
	 * 添加一对多　通用
	 * @param materialClassificationHead
	 * @param materialClassificationScoreList
	 * @param materialClassificationStrategyList
	 * @param purchaseAttachmentList
	 */
	void insertData(MaterialClassificationHead materialClassificationHead,
					List<MaterialClassificationScore> materialClassificationScoreList,
					List<MaterialClassificationStrategy> materialClassificationStrategyList,
					List<PurchaseAttachmentDTO> purchaseAttachmentList);

	/**
	 * 删除一对多
	 * @param id
	 */
	public void delMain(String id);

	/**
	 * 批量删除一对多
	 * @param idList
	 */
	public void delBatchMain(List<String> idList);

	/**
	 * 复制
	 * @param materialClassificationHead
	 * @param materialClassificationScoreList
	 * @param materialClassificationStrategyList
	 */
	public void copy(MaterialClassificationHead materialClassificationHead,
					 List<MaterialClassificationScore> materialClassificationScoreList,
					 List<MaterialClassificationStrategy> materialClassificationStrategyList);
}

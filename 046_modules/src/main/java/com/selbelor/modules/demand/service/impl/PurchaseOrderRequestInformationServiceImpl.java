/*
 * Stores and queries purchase order request information records through the mapper inherited from
 * the base service. Add and delete pass straight to the mapper. Edit fails loudly when no row was
 * updated. A lookup returns every record linked to a set of order item ids.
 */
package com.selbelor.modules.demand.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.demand.entity.PurchaseOrderRequestInformation;
import com.selbelor.modules.demand.mapper.PurchaseOrderRequestInformationMapper;
import com.selbelor.modules.demand.service.PurchaseOrderRequestInformationService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class PurchaseOrderRequestInformationServiceImpl extends BaseServiceImpl<PurchaseOrderRequestInformationMapper, PurchaseOrderRequestInformation> implements PurchaseOrderRequestInformationService {

	/**
	 * 添加
	 * @param purchaseOrderRequestInformation
	 */
	@Override
	public void add(PurchaseOrderRequestInformation purchaseOrderRequestInformation) {
		this.save(purchaseOrderRequestInformation);
	}
	
	/**
	 * 编辑
	 * @param purchaseOrderRequestInformation
	 */
	@Override
	public void edit(PurchaseOrderRequestInformation purchaseOrderRequestInformation) {
		int count = this.baseMapper.updateById(purchaseOrderRequestInformation);
		// updateById returns the number of rows changed. Zero means no row matched the entity, so
		// Spring's Assert throws IllegalArgumentException with the translated stale-data message
		// rather than letting the edit vanish silently.
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
	}
	
	/**
	 * 通过id删除
	 * @param id
	 */
	@Override
	public void delete(String id) {
		// The affected-row count is not checked here, so deleting an unknown id completes without
		// error, unlike edit.
		this.baseMapper.deleteById(id);
	}
	
	/**
	 * 批量删除
	 * @param idList
	 */
	@Override
	public void deleteBatch(List<String> idList) {
		this.baseMapper.deleteBatchIds(idList);
	}

	/*
	* 描述：通过orderItemIds 获取 List<PurchaseOrderRequestInformation>
	* @Param [orderItemIds]
	**/
	@Override
	public List<PurchaseOrderRequestInformation> selectOrderRequstListByOrderItemIds(List<String> orderItemIds) {
		LambdaQueryWrapper<PurchaseOrderRequestInformation> lambdaQueryWrapper = new QueryWrapper<PurchaseOrderRequestInformation>().lambda();
		// A single IN condition on the order item id column means repeated ids in the list do not
		// repeat rows in the result.
		lambdaQueryWrapper.in(PurchaseOrderRequestInformation::getOrderItemId, orderItemIds);
        return this.list(lambdaQueryWrapper);
	}
}

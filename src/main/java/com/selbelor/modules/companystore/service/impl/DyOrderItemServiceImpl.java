/*
 * Serves dy_order_item rows. Besides plain insert, update and delete, it pages order items limited
 * to the companies the user may see, and it builds a detail view for one order. dyDetail reads the
 * tenant from TenantContext and applies it to each of its three lookups: the item by orderId, the
 * shop product by the item's productId, and the parent order by parentOrderId. It copies the item
 * into DyOrderDetailVO, then adds two-decimal display strings for amounts and a label for the
 * media type.
 */
package com.selbelor.modules.companystore.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.service.PermissionDataRpcService;
import com.selbelor.modules.companystore.entity.DyOrder;
import com.selbelor.modules.companystore.entity.DyOrderItem;
import com.selbelor.modules.companystore.entity.DyShopProduct;
import com.selbelor.modules.companystore.mapper.DyOrderItemMapper;
import com.selbelor.modules.companystore.service.DyOrderItemService;
import com.selbelor.modules.companystore.service.DyOrderService;
import com.selbelor.modules.companystore.service.DyShopProductService;
import com.selbelor.modules.companystore.vo.DyOrderDetailVO;
import com.selbelor.modules.companystore.vo.DyOrderVO;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Title: Service
 * @Description: dy_order_item
 */
@Service
public class DyOrderItemServiceImpl extends BaseServiceImpl<DyOrderItemMapper, DyOrderItem> implements DyOrderItemService {

	/**
	 * Lazy proxies resolved on first use; dyDetail uses them for the product and parent order
	 * lookups.
	 */
	@Autowired
	@Lazy
	private DyShopProductService dyShopProductService;

	@Autowired
	@Lazy
	private DyOrderService dyOrderService;
	@Autowired
	private PermissionDataRpcService permissionDataRpcService;

	@Override
	public void add(DyOrderItem dyOrderItem) {

		baseMapper.insert(dyOrderItem);
	}

	@Override
	public void edit(DyOrderItem dyOrderItem) {
		int count = baseMapper.updateById(dyOrderItem);
		// A zero-row update throws IllegalArgumentException with the translated stale-data
		// message.
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
	}

	@Override
	public void delete(String id) {

		baseMapper.deleteById(id);
	}

	@Override
	public void deleteBatch(List<String> idList) {

		baseMapper.deleteBatchIds(idList);
	}

	@Override
	public IPage<DyOrderVO> listAll(Page<DyOrderVO> page, DyOrderVO dyOrderVO) {
		// Replaces any companyList the caller set with the companies from the "companyStore"
		// permission, so the mapper query is always limited to them; the passed VO is modified.
		dyOrderVO.setCompanyList(permissionDataRpcService.getCompany("companyStore"));
		return baseMapper.listAll(page,dyOrderVO);
	}

	/**
	 * @description: 详情
	 */
	@Override
	public DyOrderDetailVO dyDetail(String orderId) {
		String elsAccount = TenantContext.getTenant();
		LambdaQueryWrapper<DyOrderItem> queryWrapper = Wrappers.lambdaQuery();
		queryWrapper.eq(DyOrderItem::getOrderId,orderId);
		queryWrapper.eq(DyOrderItem::getElsAccount,elsAccount);
		// With no item for this order and tenant the method returns null, before any formatting or
		// further lookups.
		DyOrderItem dyOrderItem = this.getOne(queryWrapper, false);
		if (dyOrderItem == null) {
			return null;
		}
		// BeanUtil copies properties with matching names from the entity into a new detail VO.
		DyOrderDetailVO dyOrderDetailVO = BeanUtil.copyProperties(dyOrderItem, DyOrderDetailVO.class);

		// Each amount is divided by 100.0 and formatted with two decimals, for example 12345
		// becomes "123.45"; an empty amount leaves its Show field unset.
		if(ObjectUtil.isNotEmpty(dyOrderDetailVO.getOrderAmount())){
			dyOrderDetailVO.setOrderAmountShow(String.format("%.2f",dyOrderDetailVO.getOrderAmount().longValue()/100.0));
		}
		if(ObjectUtil.isNotEmpty(dyOrderDetailVO.getSettledGoodsAmount())){
			dyOrderDetailVO.setSettledGoodsAmountShow(String.format("%.2f",dyOrderDetailVO.getSettledGoodsAmount().longValue()/100.0));
		}
		if(ObjectUtil.isNotEmpty(dyOrderDetailVO.getHeadEstimatedCommission())){
			dyOrderDetailVO.setHeadEstimatedCommissionShow(String.format("%.2f",dyOrderDetailVO.getHeadEstimatedCommission().longValue()/100.0));
		}
		if(ObjectUtil.isNotEmpty(dyOrderDetailVO.getHeadRealCommission())){
			dyOrderDetailVO.setHeadRealCommissionShow(String.format("%.2f",dyOrderDetailVO.getHeadRealCommission().longValue()/100.0));
		}
		if(ObjectUtil.isNotEmpty(dyOrderDetailVO.getRealCommission())){
			dyOrderDetailVO.setRealCommissionShow(String.format("%.2f",dyOrderDetailVO.getRealCommission().longValue()/100.0));
		}
		if(ObjectUtil.isNotEmpty(dyOrderDetailVO.getEstimatedCommission())){
			dyOrderDetailVO.setEstimatedCommissionShow(String.format("%.2f",dyOrderDetailVO.getEstimatedCommission().longValue()/100.0));
		}
		//mediaType --直播、视频、橱窗、其他
		if(StrUtil.isNotBlank(dyOrderDetailVO.getMediaType())){
			// Maps the four known mediaType codes to display labels; any other code yields null
			// from get, so mediaTypeShow is null.
			Map<String,String> p = Maps.newHashMap();
			p.put("shop_list","橱窗");
			p.put("video","视频");
			p.put("live","直播");
			p.put("others","其他");
			dyOrderDetailVO.setMediaTypeShow(p.get(dyOrderDetailVO.getMediaType()));
		}
		// Product and parent order are looked up only when the item has a productId; otherwise
		// items and base stay unset.
		if(ObjectUtil.isNotEmpty(dyOrderDetailVO) && StrUtil.isNotBlank(dyOrderDetailVO.getProductId())){
			LambdaQueryWrapper<DyShopProduct> productWrapper = Wrappers.lambdaQuery();
			productWrapper.eq(DyShopProduct::getProductId,dyOrderDetailVO.getProductId());
			productWrapper.eq(DyShopProduct::getElsAccount,elsAccount);
			// A missing product leaves items null and skips the discount formatting; a found one
			// gets discountPriceShow by the same divide-by-100 rule, for example 990 becomes
			// "9.90".
			DyShopProduct dyShopProduct = dyShopProductService.getOne(productWrapper, false);
			if(dyShopProduct != null && ObjectUtil.isNotEmpty(dyShopProduct.getDiscountPrice())){
				dyShopProduct.setDiscountPriceShow(String.format("%.2f",dyShopProduct.getDiscountPrice().longValue()/100.0));
			}
			dyOrderDetailVO.setItems(dyShopProduct);

			LambdaQueryWrapper<DyOrder> dyOrderWrapper = Wrappers.lambdaQuery();
			// The parent order is matched by the item's parentOrderId against DyOrder's orderId,
			// within the same tenant.
			dyOrderWrapper.eq(DyOrder::getOrderId,dyOrderDetailVO.getParentOrderId());
			dyOrderWrapper.eq(DyOrder::getElsAccount,elsAccount);
			DyOrder dyOrder = dyOrderService.getOne(dyOrderWrapper);
			dyOrderDetailVO.setBase(dyOrder);
		}
		return dyOrderDetailVO;
	}

}

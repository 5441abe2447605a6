/*
 * Keeps supplier goods header rows and their two child tables, spreader items and sales items,
 * which are tied to the header through headId. Saving stores the header alone, stamped with the
 * logged-in sub-account. Updating rewrites the header and then replaces both child lists outright.
 * submit copies the header into a purchase header row and a GoodsSquare row; soldOut flips the
 * status back and removes the GoodsSquare entry by the same header id. topOrCancel adds or removes
 * a SupplierMyGoodsTop row keyed on the header's account, sub-account and platform.
 */
package com.selbelor.modules.alliance.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.alliance.entity.GoodsSquare;
import com.selbelor.modules.alliance.entity.PurchaseMyGoodsHead;
import com.selbelor.modules.alliance.entity.SupplierMyGoodsHead;
import com.selbelor.modules.alliance.entity.SupplierMyGoodsSalesItem;
import com.selbelor.modules.alliance.entity.SupplierMyGoodsSpreaderItem;
import com.selbelor.modules.alliance.entity.SupplierMyGoodsTop;
import com.selbelor.modules.alliance.mapper.PurchaseMyGoodsHeadMapper;
import com.selbelor.modules.alliance.mapper.SupplierMyGoodsHeadMapper;
import com.selbelor.modules.alliance.mapper.SupplierMyGoodsSalesItemMapper;
import com.selbelor.modules.alliance.mapper.SupplierMyGoodsSpreaderItemMapper;
import com.selbelor.modules.alliance.service.GoodsSquareService;
import com.selbelor.modules.alliance.service.SupplierMyGoodsHeadService;
import com.selbelor.modules.alliance.service.SupplierMyGoodsTopService;
import com.selbelor.modules.alliance.vo.SupplierMyGoodsHeadVO;

import java.io.Serializable;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 供应商-我来出货
 */
@Service
public class SupplierMyGoodsHeadServiceImpl extends BaseServiceImpl<SupplierMyGoodsHeadMapper, SupplierMyGoodsHead> implements SupplierMyGoodsHeadService {

	@Autowired
	private SupplierMyGoodsHeadMapper supplierMyGoodsHeadMapper;
	@Autowired
	private SupplierMyGoodsSpreaderItemMapper supplierMyGoodsSpreaderItemMapper;
	@Autowired
	private SupplierMyGoodsSalesItemMapper supplierMyGoodsSalesItemMapper;
	@Autowired
	private GoodsSquareService goodsSquareService;
	@Autowired
	private SupplierMyGoodsTopService supplierMyGoodsTopService;
	@Autowired
	private PurchaseMyGoodsHeadMapper purchaseMyGoodsHeadMapper;

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(SupplierMyGoodsHeadVO headVO) {
		SupplierMyGoodsHead goodsHead = new SupplierMyGoodsHead();
		// The VO's two item lists have no counterpart on SupplierMyGoodsHead, so only header
		// fields are copied and no child rows are written here.
		BeanUtils.copyProperties(headVO, goodsHead);
		LoginUser loginUser = SysUtil.getLoginUser();
		String subAccount = loginUser.getSubAccount();
		// Any subAccount copied from the VO is overwritten, so the saved row always carries the
		// current user's sub-account.
		goodsHead.setSubAccount(subAccount);
		supplierMyGoodsHeadMapper.insert(goodsHead);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(SupplierMyGoodsHead supplierMyGoodsHead, List<SupplierMyGoodsSpreaderItem> supplierMyGoodsSpreaderItemList, List<SupplierMyGoodsSalesItem> supplierMyGoodsSalesItemList) {
		supplierMyGoodsHeadMapper.updateById(supplierMyGoodsHead);
		// Both child tables are cleared by header id and then filled again by insertData, so the
		// given lists replace the stored ones; a null or empty list leaves that table empty for
		// this header.
		supplierMyGoodsSpreaderItemMapper.deleteByMainId(supplierMyGoodsHead.getId().toString());
		supplierMyGoodsSalesItemMapper.deleteByMainId(supplierMyGoodsHead.getId().toString());
		insertData(supplierMyGoodsHead, supplierMyGoodsSpreaderItemList, supplierMyGoodsSalesItemList);
	}

	/*
		提交:更新供应商-我来出货商品状态,填入采购-我来出货商品,填入推广平台
	 */
	@Override
	public void submit(String id) {
		// An unknown id returns silently, with nothing written to any table.
		SupplierMyGoodsHead goodsHead = baseMapper.selectById(id);
		if (goodsHead == null) {
			return;
		}
		goodsHead.setGoodsStatus("1");
		baseMapper.updateById(goodsHead);
		//将供应商-我来出货商品填入采购-我来出货商品
		PurchaseMyGoodsHead purchaseMyGoodsHead = new PurchaseMyGoodsHead();
		// The copy runs after the status change, so any matching status property on the purchase
		// row receives the updated value.
		BeanUtils.copyProperties(goodsHead,purchaseMyGoodsHead);
		purchaseMyGoodsHeadMapper.insert(purchaseMyGoodsHead);
		//填入推广平台
		GoodsSquare goodsSquare = new GoodsSquare();
		BeanUtils.copyProperties(goodsHead,goodsSquare);
		// This links the GoodsSquare row back to the header; soldOut later passes the same header
		// id to goodsSquareService.delMain.
		goodsSquare.setRelationId(goodsHead.getId());
		goodsSquareService.save(goodsSquare);
	}

	/*
		下架:更新供应商-我来出货商品状态,将填入推广平台的供应商我来出货商品删除
	 */
	@Override
	public void soldOut(String id) {
		SupplierMyGoodsHead goodsHead = baseMapper.selectById(id);
		if (goodsHead == null) {
			return;
		}
		// This is the opposite of the status value that submit sets.
		goodsHead.setGoodsStatus("0");
		baseMapper.updateById(goodsHead);
		//从推广平台删除
		goodsSquareService.delMain(id);
	}

	/*
		置顶或取消置顶
	 */
	@Override
	public void topOrCancel(String id, Boolean flag) {
		SupplierMyGoodsHead goodsHead = baseMapper.selectById(id);
		if (goodsHead == null) {
			return;
		}
		// flag is a Boolean that is unboxed here, so a null flag throws NullPointerException after
		// the lookup.
		if(flag){//置顶
			// Every true call saves a new top row copied from the header's account, sub-account,
			// id and platform.
			SupplierMyGoodsTop goodsTop = new SupplierMyGoodsTop();
			goodsTop.setElsAccount(goodsHead.getElsAccount());
			goodsTop.setSubAccount(goodsHead.getSubAccount());
			goodsTop.setHeadId(goodsHead.getId());
			goodsTop.setPlatform(goodsHead.getPlatform());
			supplierMyGoodsTopService.save(goodsTop);
		}else{//取消置顶
			String elsAccount = goodsHead.getElsAccount();
			String subAccount = goodsHead.getSubAccount();
			// Cancelling matches on the same four values that the pin branch stores, so it reaches
			// the rows that branch created.
			supplierMyGoodsTopService.deleteTop(id,elsAccount,subAccount,goodsHead.getPlatform());
		}
	}

	/**
	 * Sets each child's headId to the header id and passes the header to SysUtil.setSysParam, then
	 * batch-inserts each list; a null or empty list is skipped by CollectionUtils.isEmpty.
	 */
	private void insertData(SupplierMyGoodsHead supplierMyGoodsHead, List<SupplierMyGoodsSpreaderItem> supplierMyGoodsSpreaderItemList, List<SupplierMyGoodsSalesItem> supplierMyGoodsSalesItemList) {
		if (!CollectionUtils.isEmpty(supplierMyGoodsSpreaderItemList)) {
			for (SupplierMyGoodsSpreaderItem entity : supplierMyGoodsSpreaderItemList) {
				//外键设置
				entity.setHeadId(supplierMyGoodsHead.getId());
				SysUtil.setSysParam(entity, supplierMyGoodsHead);
			}
			if (!supplierMyGoodsSpreaderItemList.isEmpty()) {
				supplierMyGoodsSpreaderItemMapper.insertBatchSomeColumn(supplierMyGoodsSpreaderItemList);
			}
		}
		if (!CollectionUtils.isEmpty(supplierMyGoodsSalesItemList)) {
			for (SupplierMyGoodsSalesItem entity : supplierMyGoodsSalesItemList) {
				//外键设置
				entity.setHeadId(supplierMyGoodsHead.getId());
				SysUtil.setSysParam(entity, supplierMyGoodsHead);
			}
			if (!supplierMyGoodsSalesItemList.isEmpty()) {
				supplierMyGoodsSalesItemMapper.insertBatchSomeColumn(supplierMyGoodsSalesItemList);
			}
		}
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		// Children are deleted before the header, all in one transaction, so a RuntimeException
		// rolls back all three deletes.
		supplierMyGoodsSpreaderItemMapper.deleteByMainId(id);
		supplierMyGoodsSalesItemMapper.deleteByMainId(id);
		supplierMyGoodsHeadMapper.deleteById(id);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Each id goes through the same child-then-header delete as delMain, and one
		// RuntimeException undoes the whole batch.
		for (Serializable id : idList) {
			supplierMyGoodsSpreaderItemMapper.deleteByMainId(id.toString());
			supplierMyGoodsSalesItemMapper.deleteByMainId(id.toString());
			supplierMyGoodsHeadMapper.deleteById(id);
		}
	}


}

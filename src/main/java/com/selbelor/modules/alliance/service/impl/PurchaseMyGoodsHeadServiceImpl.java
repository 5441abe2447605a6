/*
 * Manages purchaser-side product heads together with their spreader and sales child rows. saveMain
 * stores only the head, stamped with the logged-in user's sub-account. updateMain rewrites the
 * head, then replaces both child lists by deleting every row under the head id and batch-inserting
 * the given ones through insertData. submit sets the goods status to "1" and copies the head into
 * a supplier-side head and a goods-square row linked back by relation id. soldOut sets the status
 * to "0" and passes the same id to the goods-square service for removal, while topOrCancel adds or
 * removes a pin row through the top service.
 */
package com.selbelor.modules.alliance.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.alliance.entity.GoodsSquare;
import com.selbelor.modules.alliance.entity.PurchaseMyGoodsHead;
import com.selbelor.modules.alliance.entity.PurchaseMyGoodsSalesItem;
import com.selbelor.modules.alliance.entity.PurchaseMyGoodsSpreaderItem;
import com.selbelor.modules.alliance.entity.PurchaseMyGoodsTop;
import com.selbelor.modules.alliance.entity.SupplierMyGoodsHead;
import com.selbelor.modules.alliance.mapper.PurchaseMyGoodsHeadMapper;
import com.selbelor.modules.alliance.mapper.PurchaseMyGoodsSalesItemMapper;
import com.selbelor.modules.alliance.mapper.PurchaseMyGoodsSpreaderItemMapper;
import com.selbelor.modules.alliance.mapper.SupplierMyGoodsHeadMapper;
import com.selbelor.modules.alliance.service.GoodsSquareService;
import com.selbelor.modules.alliance.service.PurchaseMyGoodsHeadService;
import com.selbelor.modules.alliance.service.PurchaseMyGoodsTopService;
import com.selbelor.modules.alliance.vo.PurchaseMyGoodsHeadVO;

import java.io.Serializable;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 采购方产品管理
 */
@Service
public class PurchaseMyGoodsHeadServiceImpl extends BaseServiceImpl<PurchaseMyGoodsHeadMapper, PurchaseMyGoodsHead> implements PurchaseMyGoodsHeadService {

	/**
	 * Head mapper used for insert, update and delete; submit, soldOut and topOrCancel instead read
	 * and update through the inherited baseMapper.
	 */
	@Autowired
	private PurchaseMyGoodsHeadMapper purchaseMyGoodsHeadMapper;
	/**
	 * Spreader child mapper: rows are cleared by main id on update and delete, and refilled by
	 * insertData.
	 */
	@Autowired
	private PurchaseMyGoodsSpreaderItemMapper purchaseMyGoodsSpreaderItemMapper;
	@Autowired
	private PurchaseMyGoodsSalesItemMapper purchaseMyGoodsSalesItemMapper;
	/**
	 * Receives a goods-square row on submit and a delMain call with the head id on soldOut.
	 */
	@Autowired
    private GoodsSquareService goodsSquareService;
    /**
     * Stores and removes the pin rows written by topOrCancel.
     */
    @Autowired
    private PurchaseMyGoodsTopService purchaseMyGoodsTopService;
    /**
     * Receives the supplier-side copy of a head on submit.
     */
    @Autowired
    private SupplierMyGoodsHeadMapper supplierMyGoodsHeadMapper;

    /**
	 * 添加
     * @param purchaseMyGoodsHeadVO
     */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(PurchaseMyGoodsHeadVO purchaseMyGoodsHeadVO)  {
		PurchaseMyGoodsHead goodsHead = new PurchaseMyGoodsHead();
		// copyProperties copies every property whose name and type match from the VO to the
		// entity, so the sub-account set below replaces whatever the VO held.
		BeanUtils.copyProperties(purchaseMyGoodsHeadVO,goodsHead);
		LoginUser loginUser = SysUtil.getLoginUser();
		String subAccount = loginUser.getSubAccount();
		goodsHead.setSubAccount(subAccount);
		purchaseMyGoodsHeadMapper.insert(goodsHead);
	}

    /**
	 * 修改
     * @param purchaseMyGoodsHead
     * @param purchaseMyGoodsSpreaderItemList
     * @param purchaseMyGoodsSalesItemList
     */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(PurchaseMyGoodsHead purchaseMyGoodsHead,List<PurchaseMyGoodsSpreaderItem> purchaseMyGoodsSpreaderItemList,List<PurchaseMyGoodsSalesItem> purchaseMyGoodsSalesItemList) {
		// The head is updated first, then its children are replaced; getId() must be non-null or
		// toString throws before any child row is touched. Example: for head id 42, both child
		// tables lose the rows under main id 42 and get the new lists.
		purchaseMyGoodsHeadMapper.updateById(purchaseMyGoodsHead);
		purchaseMyGoodsSpreaderItemMapper.deleteByMainId(purchaseMyGoodsHead.getId().toString());
		purchaseMyGoodsSalesItemMapper.deleteByMainId(purchaseMyGoodsHead.getId().toString());
		insertData(purchaseMyGoodsHead, purchaseMyGoodsSpreaderItemList, purchaseMyGoodsSalesItemList);
	}

    /**
     * 提交
     * @param id
     */
    @Override
    public void submit(String id) {
        PurchaseMyGoodsHead byId = baseMapper.selectById(id);
        // An unknown id returns silently with no write at all.
        if(byId==null) {
            return;
        }
        byId.setGoodsStatus("1");
        baseMapper.updateById(byId);
        SupplierMyGoodsHead supplierMyGoodsHead = new SupplierMyGoodsHead();
        // The supplier head and the goods-square row are filled from the already updated head, so
        // they carry status "1" too.
        BeanUtils.copyProperties(byId,supplierMyGoodsHead);
        supplierMyGoodsHeadMapper.insert(supplierMyGoodsHead);
        //通用产品广场添加数据
        GoodsSquare goodsSquare = new GoodsSquare();
        BeanUtils.copyProperties(byId,goodsSquare);
        // The relation id links the square row to this head; soldOut later passes the same head id
        // to delMain.
        goodsSquare.setRelationId(byId.getId());
        goodsSquareService.save(goodsSquare);
    }

    /**
     * 下架
     * @param id
     */
    @Override
    public void soldOut(String id) {
	    PurchaseMyGoodsHead byId = baseMapper.selectById(id);
	    if(byId==null) {
	        return;
        }
	    byId.setGoodsStatus("0");
        baseMapper.updateById(byId);
        //从通用产品广场删除
        goodsSquareService.delMain(id);
    }

    /**
     * 置顶和取消置顶
     * @param id
     * @param flag
     */
    @Override
    public void topOrCancel(String id, Boolean flag) {
        PurchaseMyGoodsHead purchaseMyGoodsHead = baseMapper.selectById(id);
        if(purchaseMyGoodsHead==null){
            return;
        }
        // flag is a Boolean and is unboxed here, so a null flag throws NullPointerException. With
        // true, each call inserts a new pin row carrying the head's accounts, id and platform.
        if(flag){
            //置顶
            PurchaseMyGoodsTop purchaseMyGoodsTop = new PurchaseMyGoodsTop();
            purchaseMyGoodsTop.setElsAccount(purchaseMyGoodsHead.getElsAccount());
            purchaseMyGoodsTop.setSubAccount(purchaseMyGoodsHead.getSubAccount());
            purchaseMyGoodsTop.setHeadId(purchaseMyGoodsHead.getId());
            purchaseMyGoodsTop.setPlatform(purchaseMyGoodsHead.getPlatform());
            purchaseMyGoodsTopService.save(purchaseMyGoodsTop);
        }else {
            //取消置顶
            // Unpinning matches on the product owner's accounts, the same ones the pin row was
            // created with.
            String elsAccount = purchaseMyGoodsHead.getElsAccount();
            String subAccount = purchaseMyGoodsHead.getSubAccount();
            purchaseMyGoodsTopService.deleteTop(id, elsAccount, subAccount, purchaseMyGoodsHead.getPlatform());
        }
    }
    /**
     * 插入子表数据
     * @param purchaseMyGoodsHead
     * @param purchaseMyGoodsSpreaderItemList
     * @param purchaseMyGoodsSalesItemList
     */
	private void insertData(PurchaseMyGoodsHead purchaseMyGoodsHead,List<PurchaseMyGoodsSpreaderItem> purchaseMyGoodsSpreaderItemList,List<PurchaseMyGoodsSalesItem> purchaseMyGoodsSalesItemList) {
		//子表添加
		if(!CollectionUtils.isEmpty(purchaseMyGoodsSpreaderItemList)) {
			// Every child gets the head id as its foreign key, and setSysParam is called with the
			// head, before the batch insert. CollectionUtils.isEmpty treats null and empty alike,
			// so a null list is skipped.
			for (PurchaseMyGoodsSpreaderItem entity : purchaseMyGoodsSpreaderItemList) {
				//外键设置
				entity.setHeadId(purchaseMyGoodsHead.getId());
				SysUtil.setSysParam(entity, purchaseMyGoodsHead);
			}
            if (!purchaseMyGoodsSpreaderItemList.isEmpty()) {
                // One batch insert call per list.
                purchaseMyGoodsSpreaderItemMapper.insertBatchSomeColumn(purchaseMyGoodsSpreaderItemList);
            }
		}
		if(!CollectionUtils.isEmpty(purchaseMyGoodsSalesItemList)) {
			for (PurchaseMyGoodsSalesItem entity : purchaseMyGoodsSalesItemList) {
				//外键设置
				entity.setHeadId(purchaseMyGoodsHead.getId());
				SysUtil.setSysParam(entity, purchaseMyGoodsHead);
			}
            if (!purchaseMyGoodsSalesItemList.isEmpty()) {
                purchaseMyGoodsSalesItemMapper.insertBatchSomeColumn(purchaseMyGoodsSalesItemList);
            }
		}
	}

	/**
	 * 删除
	 *
	 * @param id 主id
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		// The children are deleted before the head, all in one transaction, so a RuntimeException
		// in any step rolls back all three deletes.
		purchaseMyGoodsSpreaderItemMapper.deleteByMainId(id);
		purchaseMyGoodsSalesItemMapper.deleteByMainId(id);
		purchaseMyGoodsHeadMapper.deleteById(id);
	}

	/**
	 * 批量删除
	 *
	 * @param idList 主id列表
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Ids are handled one by one in list order, and an empty list deletes nothing. Each id is
		// passed as a String to the child deletes and as is to deleteById.
		for (Serializable id : idList) {
			purchaseMyGoodsSpreaderItemMapper.deleteByMainId(id.toString());
			purchaseMyGoodsSalesItemMapper.deleteByMainId(id.toString());
			purchaseMyGoodsHeadMapper.deleteById(id);
		}
	}

}

/*
 * Stores the sale side of an e-signature task: a head record with its signer (actor) rows and
 * attachment rows, kept in step with a linked purchase-side task. saveMain and updateMain write
 * the head, then pass the child lists to insertData, which stamps each child with the head id and
 * system fields before saving them in batches. updateMain first deletes all existing children, so
 * it replaces them rather than merging. passBack and maintainSigner reload the sale head, find the
 * purchase head through its relationId, and copy attachments or signers across, linking each pair
 * through relationId. Deletes remove children before the head.
 */
package com.selbelor.modules.electronsign.fadada.service.impl;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignAttachmenPurchase;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignAttachmenSale;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignTaskPurchase;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignTaskSale;
import com.selbelor.modules.electronsign.fadada.entity.FadadaTaskActorPurchase;
import com.selbelor.modules.electronsign.fadada.entity.FadadaTaskActorSale;
import com.selbelor.modules.electronsign.fadada.mapper.FadadaSignAttachmenPurchaseMapper;
import com.selbelor.modules.electronsign.fadada.mapper.FadadaSignTaskPurchaseMapper;
import com.selbelor.modules.electronsign.fadada.mapper.FadadaSignTaskSaleMapper;
import com.selbelor.modules.electronsign.fadada.mapper.FadadaTaskActorPurchaseMapper;
import com.selbelor.modules.electronsign.fadada.mapper.SaleFadadaSealMapper;
import com.selbelor.modules.electronsign.fadada.service.FadadaSignAttachmenSaleService;
import com.selbelor.modules.electronsign.fadada.service.FadadaSignTaskSaleService;
import com.selbelor.modules.electronsign.fadada.service.FadadaTaskActorSaleService;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 发大大签报单-销售
 */
@Service
public class FadadaSignTaskSaleServiceImpl extends BaseServiceImpl<FadadaSignTaskSaleMapper, FadadaSignTaskSale> implements FadadaSignTaskSaleService {
	@Resource
	private FadadaTaskActorSaleService fadadaTaskActorSaleService;
	@Resource
	private FadadaSignAttachmenSaleService fadadaSignAttachmenSaleService;
	/**
	 * Purchase-side mappers write straight into the linked purchase task and its children, inside
	 * this service's transactions.
	 */
	@Autowired
	private FadadaSignTaskPurchaseMapper fadadaSignTaskPurchaseMapper;
	@Autowired
	private FadadaSignAttachmenPurchaseMapper fadadaSignAttachmenPurchaseMapper;
	@Autowired
	private SaleFadadaSealMapper saleFadadaSealMapper;
	@Resource
	private FadadaTaskActorPurchaseMapper fadadaTaskActorPurchaseMapper ;

	private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(FadadaSignTaskSale fadadaSignTaskSale,
                         List<FadadaTaskActorSale> fadadaTaskActorSaleList,
                         List<FadadaSignAttachmenSale> fadadaSignAttachmenSaleList) {
		// insertData reads the head's id for every child, so the head is inserted before any
		// child. A new task has no returned attachments, so the back list is null here.
		super.setHeadDefaultValue(fadadaSignTaskSale);
		baseMapper.insert(fadadaSignTaskSale);
		insertData(fadadaSignTaskSale,fadadaTaskActorSaleList,fadadaSignAttachmenSaleList,null);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(FadadaSignTaskSale fadadaSignTaskSale,
                           List<FadadaTaskActorSale> fadadaTaskActorSaleList,
                           List<FadadaSignAttachmenSale> fadadaSignAttachmenSaleList,
                           List<FadadaSignAttachmenSale> fadadaSignAttachmenSaleBackList) {
		//校验是否操作的最新数据
		int count = baseMapper.updateById(fadadaSignTaskSale);
		// updateById returns 0 when no row matched. Assert then throws IllegalArgumentException, a
		// RuntimeException, so the transaction rolls back before any child is touched.
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));

		//1.先删除子表数据
		fadadaTaskActorSaleService.deleteByMainId(fadadaSignTaskSale.getId());
		fadadaSignAttachmenSaleService.deleteByMainId(fadadaSignTaskSale.getId());

		//2.子表数据重新插入
		insertData(fadadaSignTaskSale,fadadaTaskActorSaleList,fadadaSignAttachmenSaleList,fadadaSignAttachmenSaleBackList);
	}

	/**
	 * Each list that is null or empty is skipped. The rest are stamped with the head id and system
	 * fields and saved in batches of 2000.
	 */
	private void insertData(FadadaSignTaskSale fadadaSignTaskSale,
                            List<FadadaTaskActorSale> fadadaTaskActorSaleList,
                            List<FadadaSignAttachmenSale> fadadaSignAttachmenSaleList,
                            List<FadadaSignAttachmenSale> fadadaSignAttachmenSaleBackList) {
		if (!CollectionUtils.isEmpty(fadadaTaskActorSaleList)) {
			for (FadadaTaskActorSale entity : fadadaTaskActorSaleList) {
				entity.setHeadId(fadadaSignTaskSale.getId());
				SysUtil.setSysParam(entity, fadadaSignTaskSale);
				// The owner defaults to "sale" only when blank, so a row that already names
				// another owner keeps it.
				if (StringUtils.isBlank(entity.getOwning())){
					entity.setOwning("sale");
				}
				// The notify way "mobile" takes the mobile number; any other value, null included,
				// takes the email.
				if ("mobile".equals(entity.getNotifyWay())) {
					entity.setNotifyAddress(entity.getMobile());
				} else {
					entity.setNotifyAddress(entity.getEmail());
				}
				// Only actorType "corp" uses the corporate name and open corp id; every other
				// type, null included, uses the user name and open user id.
				if ("corp".equals(entity.getActorType())) {
					entity.setActorName(entity.getCorpName());
					entity.setActorOpenId(entity.getOpenCorpId());
				} else {
					entity.setActorName(entity.getUseName());
					entity.setActorOpenId(entity.getOpenUserId());
				}
			}
			fadadaTaskActorSaleService.saveBatch(fadadaTaskActorSaleList, 2000);
		}

		if (!CollectionUtils.isEmpty(fadadaSignAttachmenSaleList)) {
			for (FadadaSignAttachmenSale entity : fadadaSignAttachmenSaleList) {
				entity.setHeadId(fadadaSignTaskSale.getId());
				SysUtil.setSysParam(entity, fadadaSignTaskSale);
			}
			fadadaSignAttachmenSaleService.saveBatch(fadadaSignAttachmenSaleList, 2000);
		}

		// Returned attachments go into the same attachment table as the normal ones, told apart by
		// sendStatus "1".
		if (!CollectionUtils.isEmpty(fadadaSignAttachmenSaleBackList)) {
			for (FadadaSignAttachmenSale entity : fadadaSignAttachmenSaleBackList) {
				entity.setHeadId(fadadaSignTaskSale.getId());
				entity.setSendStatus("1");
				SysUtil.setSysParam(entity, fadadaSignTaskSale);
			}

			fadadaSignAttachmenSaleService.saveBatch(fadadaSignAttachmenSaleBackList, 2000);
		}
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteMain(String id) {
		// Children go first so no actor or attachment row is left pointing at a deleted head.
		fadadaTaskActorSaleService.deleteByMainId(id);
		fadadaSignAttachmenSaleService.deleteByMainId(id);
		baseMapper.deleteById(id);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteBatchMain(List<String> idList) {
		// All ids share one transaction, so a failure on any id rolls back the deletes already
		// done. An empty list does nothing.
		for(Serializable id:idList) {
			fadadaTaskActorSaleService.deleteByMainId(id.toString());
			fadadaSignAttachmenSaleService.deleteByMainId(id.toString());
			baseMapper.deleteById(id);
		}
	}

	/**
	 * 销售退回
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void passBack(FadadaSignTaskSale fadadaSignTaskSale, List<FadadaSignAttachmenSale> fadadaSignAttachmenSaleBackList) {
		//更新采购单的退回标志位和退回原因
		fadadaSignTaskSale=this.getById(fadadaSignTaskSale.getId());
		// The head is reloaded by id, so only the id of the argument is used. If no purchase head
		// matches its relationId, the method changes nothing at all.
		FadadaSignTaskPurchase fadadaSignTaskPurchase = fadadaSignTaskPurchaseMapper.selectById(fadadaSignTaskSale.getRelationId());
		if(fadadaSignTaskPurchase!=null){
			//采购单相关信息填充
			fadadaSignTaskSale.setSendBack("0");
			fadadaSignTaskSale.setSaleFileUploaded("1");
			fadadaSignTaskPurchase.setSaleFileUploaded("1");
			fadadaSignTaskPurchase.setSendBack("0");
			fadadaSignTaskPurchase.setSendBackReson("");
			fadadaSignTaskPurchase.setRelationId(fadadaSignTaskSale.getId());
			//将退回的附件信息新增到采购单
			List<FadadaSignAttachmenPurchase> fadadaSignAttachmenPurchaseList = new ArrayList<>();
			for(FadadaSignAttachmenSale fadadaSignAttachmenSale:fadadaSignAttachmenSaleBackList){
				// Each returned attachment is copied to the purchase head with receiveStatus "1"
				// and not deleted, taking the purchase owner's account. relationId holds the sale
				// attachment's id, and the sale original is marked sent.
				FadadaSignAttachmenPurchase fadadaSignAttachmenPurchase = SysUtil.copyProperties(fadadaSignAttachmenSale, FadadaSignAttachmenPurchase.class);
				fadadaSignAttachmenPurchase.setReceiveStatus("1");
				fadadaSignAttachmenPurchase.setRelationId(fadadaSignAttachmenSale.getId());
				fadadaSignAttachmenPurchase.setHeadId(fadadaSignTaskPurchase.getId());
				fadadaSignAttachmenPurchase.setElsAccount(fadadaSignTaskPurchase.getElsAccount());
				fadadaSignAttachmenPurchase.setDeleted(CommonConstant.DEL_FLAG_0);
				fadadaSignAttachmenPurchaseList.add(fadadaSignAttachmenPurchase);
				fadadaSignAttachmenSale.setSendStatus("1");
			}
			fadadaSignAttachmenPurchaseMapper.insertBatchSomeColumn(fadadaSignAttachmenPurchaseList);
			// Rows whose id already exists are updated with the new sendStatus; the rest are
			// inserted.
			fadadaSignAttachmenSaleService.saveOrUpdateBatch(fadadaSignAttachmenSaleBackList);
			fadadaSignTaskPurchaseMapper.updateById(fadadaSignTaskPurchase);
			this.updateById(fadadaSignTaskSale);
		}
	}

	/**
	 * 签署方维护
	 */
	@Transactional
	@Override
	public void maintainSigner(FadadaSignTaskSale fadadaSignTaskSale, List<FadadaTaskActorSale> fadadaTaskActorSales) {
		//更新销售和采购的签署方维护状态
		fadadaSignTaskSale = this.getById(fadadaSignTaskSale.getId());
		// The default @Transactional rolls back on any RuntimeException or Error. The reloaded
		// head is marked as having submitted its signers.
		fadadaSignTaskSale.setSaleSignerSubmintStatus("1");
		this.updateById(fadadaSignTaskSale);
		FadadaSignTaskPurchase fadadaSignTaskPurchase = fadadaSignTaskPurchaseMapper.selectById(fadadaSignTaskSale.getRelationId());
		fadadaSignTaskPurchase.setSaleSignerSubmintStatus("1");

		//将签署方补充到采购
		List<FadadaTaskActorPurchase> fadadaTaskActorPurchaseList = new ArrayList<>();
		for (FadadaTaskActorSale fadadaTaskActorSale : fadadaTaskActorSales) {
			//销售签署方复制到采购单，双方通过relationId互相关联
			fadadaTaskActorSale.setOwning("sale");
			FadadaTaskActorPurchase fadadaTaskActorPurchase = SysUtil.copyProperties(fadadaTaskActorSale, FadadaTaskActorPurchase.class);
			fadadaTaskActorPurchase.setHeadId(fadadaSignTaskPurchase.getId());
			// The sale id must exist before linking. Example: a sale actor with a blank id gets id
			// A and its purchase copy gets a fresh id B. B.relationId = A and A.relationId = B.
			if(StringUtils.isBlank(fadadaTaskActorSale.getId())){
				fadadaTaskActorSale.setId(IdWorker.getIdStr());
			}
			fadadaTaskActorPurchase.setRelationId(fadadaTaskActorSale.getId());
			fadadaTaskActorPurchase.setId(IdWorker.getIdStr());
			fadadaTaskActorSale.setRelationId(fadadaTaskActorPurchase.getId());
			fadadaTaskActorPurchaseList.add(fadadaTaskActorPurchase);
		}
		fadadaSignTaskPurchaseMapper.updateById(fadadaSignTaskPurchase);
		// Only the new purchase-side copies are inserted here; this method does not delete earlier
		// purchase actors.
		fadadaTaskActorPurchaseMapper.insertBatchSomeColumn(fadadaTaskActorPurchaseList);

		//先将销售单的签署方数据删除，再插入到销售单的子表数据中
		this.updateById(fadadaSignTaskSale);
		// The sale actors are deleted and reinserted with the ids and relationIds set above.
		// insertData keeps owning "sale", since it is no longer blank.
		fadadaTaskActorSaleService.deleteByMainId(fadadaSignTaskSale.getId());
		insertData(fadadaSignTaskSale, fadadaTaskActorSales, null, null);
	}
}

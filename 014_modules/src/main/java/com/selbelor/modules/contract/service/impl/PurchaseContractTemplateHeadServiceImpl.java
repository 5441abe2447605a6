/*
 * Maintains purchase contract templates as a head row plus a list of item rows, written through
 * the head and item mappers and the item service. Save, update and copy all pass their items
 * through insertData, which clears each item's old id and points it at the head, so the head must
 * already be inserted or carry its id. Copy reuses saveMain after builderHead resets the head.
 * upgradeVersion snapshots the head and its stored items into history tables before raising the
 * live head's version. Every public write method is annotated to roll back on RuntimeException.
 */
package com.selbelor.modules.contract.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.contract.entity.PurchaseContractTemplateHead;
import com.selbelor.modules.contract.entity.PurchaseContractTemplateHeadHis;
import com.selbelor.modules.contract.entity.PurchaseContractTemplateItem;
import com.selbelor.modules.contract.entity.PurchaseContractTemplateItemHis;
import com.selbelor.modules.contract.mapper.PurchaseContractTemplateHeadHisMapper;
import com.selbelor.modules.contract.mapper.PurchaseContractTemplateHeadMapper;
import com.selbelor.modules.contract.mapper.PurchaseContractTemplateItemMapper;
import com.selbelor.modules.contract.service.PurchaseContractTemplateHeadService;
import com.selbelor.modules.contract.service.PurchaseContractTemplateItemHisService;
import com.selbelor.modules.contract.service.PurchaseContractTemplateItemService;
import com.selbelor.modules.contract.vo.PurchaseContractTemplateHeadVO;

import jakarta.annotation.Resource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class PurchaseContractTemplateHeadServiceImpl extends ServiceImpl<PurchaseContractTemplateHeadMapper, PurchaseContractTemplateHead> implements PurchaseContractTemplateHeadService {

    @Resource
    private PurchaseContractTemplateHeadMapper purchaseContractTemplateHeadMapper;
    @Resource
    private PurchaseContractTemplateItemMapper purchaseContractTemplateItemMapper;
	@Resource
	private PurchaseContractTemplateItemService purchaseContractTemplateItemService;
    /**
     * The head history mapper and the item history service are used only by upgradeVersion, to
     * write the snapshot rows.
     */
    @Resource
    private PurchaseContractTemplateHeadHisMapper purchaseContractTemplateHeadHisMapper;
    @Resource
    private PurchaseContractTemplateItemHisService purchaseContractTemplateItemHisService;

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(PurchaseContractTemplateHead purchaseContractTemplateHead,
			List<PurchaseContractTemplateItem> purchaseContractTemplateItemList) {
		// A newly saved template always starts at version 1, whatever the caller or builderHead
		// set; upgradeVersion raises it from there.
		purchaseContractTemplateHead.setContractTemplateVersion(1);
		if(StrUtil.isBlank(purchaseContractTemplateHead.getContractTemplateNumber())){
			// A number is drawn from BaseRpcService.getNextCode, with the key
			// "srmContractTempNumber" and the head, only when the caller left it blank; an
			// explicit number is kept.
			String nextCode = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("srmContractTempNumber",purchaseContractTemplateHead);
			purchaseContractTemplateHead.setContractTemplateNumber(nextCode);
		}
		// Status and audit defaults apply only to blank values, so the values builderHead sets
		// during a copy are kept.
		if (StrUtil.isBlank(purchaseContractTemplateHead.getTemplateStatus())) {
			purchaseContractTemplateHead.setTemplateStatus("1");
		}
		if (StrUtil.isBlank(purchaseContractTemplateHead.getAuditStatus())) {
			purchaseContractTemplateHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		}
		// The head is inserted before its items so that its generated id is on the object when
		// insertData copies it into each item's headId.
		purchaseContractTemplateHeadMapper.insert(purchaseContractTemplateHead);
		insertData(purchaseContractTemplateHead, purchaseContractTemplateItemList);
	}
	
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(PurchaseContractTemplateHead purchaseContractTemplateHead,List<PurchaseContractTemplateItem> purchaseContractTemplateItemList) {
		if (StrUtil.isBlank(purchaseContractTemplateHead.getTemplateStatus())) {
			purchaseContractTemplateHead.setTemplateStatus("1");
		}
		if (StrUtil.isBlank(purchaseContractTemplateHead.getAuditStatus())) {
			purchaseContractTemplateHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		}
		purchaseContractTemplateHeadMapper.updateById(purchaseContractTemplateHead);

		//1.先删除子表数据
		purchaseContractTemplateItemMapper.deleteByMainId(purchaseContractTemplateHead.getId());
		//2.子表数据重新插入
		insertData(purchaseContractTemplateHead, purchaseContractTemplateItemList);
	}

	/**
	 * Clears each item's id so saveBatch inserts it as a new row, links it to the head's id and
	 * passes it to SysUtil.setSysParam with the head; a null or empty list inserts nothing.
	 */
	private void insertData(PurchaseContractTemplateHead purchaseContractTemplateHead, List<PurchaseContractTemplateItem> purchaseContractTemplateItemList) {
		if (!CollectionUtils.isEmpty(purchaseContractTemplateItemList)) {
			for(PurchaseContractTemplateItem entity:purchaseContractTemplateItemList) {
				//外键设置
				entity.setId(null);
				entity.setHeadId(purchaseContractTemplateHead.getId());
				SysUtil.setSysParam(entity, purchaseContractTemplateHead);
			}
			if(!purchaseContractTemplateItemList.isEmpty()){
                purchaseContractTemplateItemService.saveBatch(purchaseContractTemplateItemList);
            }
		}
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		// Items are removed by head id before the head itself, within the annotated transaction.
		purchaseContractTemplateItemMapper.deleteByMainId(id);
		purchaseContractTemplateHeadMapper.deleteById(id);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void cancel(String id) {
		// Only the templateStatus column of the matching row is set to "2"; the row and its items
		// stay, and an unknown id updates nothing.
		lambdaUpdate().eq(PurchaseContractTemplateHead::getId, id).set(PurchaseContractTemplateHead::getTemplateStatus, "2").update();
	}

    @Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
    public void copy(PurchaseContractTemplateHeadVO id) {
        // The VO is copied into a new head entity, then builderHead clears its identity, number,
        // audit and creator data, so saveMain stores it as a new template and generates a new
        // number for it.
        PurchaseContractTemplateHead purchaseContractTemplateHead = SysUtil.copyProperties(id, PurchaseContractTemplateHead.class);
        //处理数据
        builderHead(purchaseContractTemplateHead);
		List<PurchaseContractTemplateItem> purchaseContractTemplateItemList = id.getPurchaseContractTemplateItemList();
	    // Item ids are cleared so the copies become new rows rather than reusing the source items'
	    // keys.
	    purchaseContractTemplateItemList.forEach(item -> item.setId(null));
	    saveMain(purchaseContractTemplateHead, purchaseContractTemplateItemList);
    }

    /**
     * Resets a head for reuse as a new record: id and number become null so new ones are assigned,
     * status is set to "1" and audit status to "0", creator, updater and flow fields are cleared,
     * and version is set to 0, which saveMain then replaces with 1.
     */
    public void builderHead(PurchaseContractTemplateHead purchaseContractTemplateHead) {
	    purchaseContractTemplateHead.setId(null);
	    purchaseContractTemplateHead.setContractTemplateNumber(null);
		purchaseContractTemplateHead.setTemplateStatus("1");
		purchaseContractTemplateHead.setCreateBy(null);
		purchaseContractTemplateHead.setCreateById(null);
		purchaseContractTemplateHead.setCreateTime(null);
        purchaseContractTemplateHead.setUpdateById(null);
		purchaseContractTemplateHead.setUpdateTime(null);
		purchaseContractTemplateHead.setContractTemplateVersion(0);
		purchaseContractTemplateHead.setAuditStatus("0");
		purchaseContractTemplateHead.setFlowId(null);
    }

    @Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // Each id has its items deleted before its head, the same order delMain uses.
        for(Serializable id:idList) {
			purchaseContractTemplateItemMapper.deleteByMainId(id.toString());
			purchaseContractTemplateHeadMapper.deleteById(id);
        }
    }

	/**
	 * 升版
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void upgradeVersion(PurchaseContractTemplateHead head) {
		// 查询出明细
		List<PurchaseContractTemplateItem> itemList = purchaseContractTemplateItemMapper.selectByMainId(head.getId());
		// The history head takes every matching property of the live head, including its current
		// version, keeps the live id in templateId and gets a new id of its own.
		PurchaseContractTemplateHeadHis headHis = new PurchaseContractTemplateHeadHis();
		BeanUtils.copyProperties(head, headHis);
		headHis.setId(null);
		headHis.setTemplateId(head.getId());
		purchaseContractTemplateHeadHisMapper.insert(headHis);
		List<PurchaseContractTemplateItemHis> itemHisList = new ArrayList<>();
		for (PurchaseContractTemplateItem item : itemList) {
			PurchaseContractTemplateItemHis itemHis = new PurchaseContractTemplateItemHis();
			BeanUtils.copyProperties(item, itemHis);
			itemHis.setId(null);
			// headHis.getId() is read after the insert, relying on the mapper to fill in the
			// generated id, so each item history row points at the new history head.
			itemHis.setHeadId(headHis.getId());
			itemHisList.add(itemHis);
		}
		purchaseContractTemplateItemHisService.saveBatch(itemHisList);

		// 头版本号+1，审核状态
		int version = head.getContractTemplateVersion();
		// For example, a head at version 2 leaves a history row at version 2 and becomes version
		// 3, with a new audit status, status "1" and an empty flow id.
		version = version + 1;
		head.setContractTemplateVersion(version);
		head.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		head.setTemplateStatus("1");
		head.setFlowId("");
		// updateById stores the head object as the caller passed it, not a freshly loaded copy, so
		// its other fields are written as given.
		purchaseContractTemplateHeadMapper.updateById(head);
	}
}

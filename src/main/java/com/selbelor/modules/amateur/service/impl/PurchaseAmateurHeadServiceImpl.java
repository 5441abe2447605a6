/*
 * Manages amateur head documents and their item rows, where each item names a TopMan entry from
 * the industry library. It also keeps those top-men bound to the head's target account in the
 * add-record and enterprise-info tables. Saving writes the head and then its items. Updating
 * clears the bindings of top-men whose names were dropped and then replaces all items. Submit
 * marks NEW items and the head EFFECT, then binds the remaining top-men to getToElsAccount.
 * getAmateurAccount copies the login account's heads in pages of twenty and adds one relation row
 * per copy.
 */
package com.selbelor.modules.amateur.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.amateur.entity.PurchaseAmateurHead;
import com.selbelor.modules.amateur.entity.PurchaseAmateurItem;
import com.selbelor.modules.amateur.entity.PurchaseAmateurRelation;
import com.selbelor.modules.amateur.api.enumerate.AmateurStatusEnum;
import com.selbelor.modules.amateur.api.enumerate.AmateurStatusItemEnum;
import com.selbelor.modules.amateur.mapper.PurchaseAmateurHeadMapper;
import com.selbelor.modules.amateur.mapper.PurchaseAmateurItemMapper;
import com.selbelor.modules.amateur.mapper.PurchaseAmateurRelationMapper;
import com.selbelor.modules.amateur.rpc.service.InvokeIndustryInfoService;
import com.selbelor.modules.amateur.service.PurchaseAmateurHeadService;
import com.selbelor.modules.amateur.service.PurchaseAmateurItemService;
import com.selbelor.modules.enterpriseresource.entity.TopManAddElsRecordEntity;
import com.selbelor.modules.enterpriseresource.entity.TopManEnterpriseInfoHeadEntity;
import com.selbelor.modules.enterpriseresource.mapper.TopManAddElsRecordMapper;
import com.selbelor.modules.enterpriseresource.service.TopManAddElsRecordService;
import com.selbelor.modules.enterpriseresource.service.TopManEnterpriseInfoHeadService;
import com.selbelor.modules.industryInfo.api.dto.TopManInformationHeadDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service
public class PurchaseAmateurHeadServiceImpl extends BaseServiceImpl<PurchaseAmateurHeadMapper, PurchaseAmateurHead> implements PurchaseAmateurHeadService {

	/**
	 * The item service, item mapper and head mapper are injected as lazy proxies, so each bean is
	 * resolved on its first call instead of when this service is built.
	 */
	@Lazy
	@Autowired
	private PurchaseAmateurItemService purchaseAmateurItemService;
	@Lazy
	@Autowired
	private PurchaseAmateurItemMapper purchaseAmateurItemMapper;
	@Lazy
	@Autowired
	private PurchaseAmateurHeadMapper purchaseAmateurHeadMapper;
	@Autowired
	private PurchaseAmateurRelationMapper purchaseAmateurRelationMapper;
	@Resource
	private InvokeBaseRpcService baseRpcService;
	/**
	 * Updates to add-record rows, by id or by wrapper, go through this service, while reads of the
	 * same table use topManAddElsRecordMapper.
	 */
	@Autowired
	private TopManAddElsRecordService topManAddElsRecordServie;
	@Autowired
	private TopManAddElsRecordMapper topManAddElsRecordMapper;
	@Autowired
	private TopManEnterpriseInfoHeadService topManEnterpriseInfoHeadService;
	@Autowired
	private InvokeIndustryInfoService invokeIndustryInfoService;
	/**
	 * Used only by getAmateurAccount, as the number of heads read per page: offset i*20, limit 20.
	 */
	private static final int BATCH_INSERT_SIZE = 20;

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(PurchaseAmateurHead purchaseAmateurHead, List<PurchaseAmateurItem> purchaseAmateurItemList) {
		// The document number is drawn from the srmAmateurAccountManage code rule before the
		// insert, so the stored head row already carries it.
		purchaseAmateurHead.setDocumentNumber(baseRpcService.getNextCode("srmAmateurAccountManage", purchaseAmateurHead));
		this.baseMapper.insert(purchaseAmateurHead);
		super.setHeadDefaultValue(purchaseAmateurHead);
		// Items are written after the head so that insertData can link each one to the head's id
		// and copy the head's system parameters.
		insertData(purchaseAmateurHead, purchaseAmateurItemList);
	}
	
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(PurchaseAmateurHead purchaseAmateurHead,List<PurchaseAmateurItem> purchaseAmateurItemList) {
		int count = this.baseMapper.updateById(purchaseAmateurHead);
		// A zero row count means no head with this id was updated. The assertion then throws a
		// RuntimeException with the stale-data message, and the whole transaction rolls back.
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
		List<PurchaseAmateurItem> purchaseAmateurItems = purchaseAmateurItemMapper.selectByMainId(purchaseAmateurHead.getId());
		// oldMaps holds the incoming items keyed by name, and the loop below collects stored items
		// whose name is missing from it. Example: stored A, B and incoming B, C give a difference
		// of A only. When nothing is stored, the difference stays empty and no binding is cleared.
		Map<String, PurchaseAmateurItem> oldMaps = new HashMap<>();
		List<PurchaseAmateurItem> difPurchaseAmateurItemList = new ArrayList<>();
		//以达人名称区分差异
		if (CollectionUtil.isNotEmpty(purchaseAmateurItems)) {
			for (PurchaseAmateurItem purchaseAmateurItem : purchaseAmateurItemList) {
				oldMaps.put(purchaseAmateurItem.getName(), purchaseAmateurItem);
			}
			for (PurchaseAmateurItem purchaseAmateurItem : purchaseAmateurItems) {
				if (!oldMaps.containsKey(purchaseAmateurItem.getName())) {
					difPurchaseAmateurItemList.add(purchaseAmateurItem);
				}
			}
		}
		if (CollectionUtil.isNotEmpty(difPurchaseAmateurItemList)) {
			// distinct is applied to the item objects before mapping, so repeated top-man ids can
			// remain, and the IN lists below accept them.
			List<String> topManIds = difPurchaseAmateurItemList.stream().distinct().map(PurchaseAmateurItem::getTopManId).collect(Collectors.toList());
			//删除以前达人绑定的达人记录
			LambdaQueryWrapper<TopManAddElsRecordEntity> topManAddElsRecordEntityLambdaQueryWrapper = new LambdaQueryWrapper<>();
			topManAddElsRecordEntityLambdaQueryWrapper.in(TopManAddElsRecordEntity::getTopmanId,topManIds);
			List<TopManAddElsRecordEntity> topManAddElsRecordEntitiyList = topManAddElsRecordMapper.selectList(topManAddElsRecordEntityLambdaQueryWrapper);
			List<TopManAddElsRecordEntity> paramsManAddElsRecordList = new ArrayList<>();
			for (TopManAddElsRecordEntity topManAddElsRecordEntity: topManAddElsRecordEntitiyList){
				// Each update entity holds only the id and an empty account, so with MyBatis-Plus
				// skipping null fields, only the account column is written.
				TopManAddElsRecordEntity topManAddElsRecord = new TopManAddElsRecordEntity();
				topManAddElsRecord.setId(topManAddElsRecordEntity.getId());
				topManAddElsRecord.setAmateurElsAccount("");
				paramsManAddElsRecordList.add(topManAddElsRecord);
			}
			topManAddElsRecordServie.updateBatchById(paramsManAddElsRecordList);
			//更新企业信息达人绑定的账号
			LambdaQueryWrapper<TopManEnterpriseInfoHeadEntity> entityLambdaQueryWrapper = new LambdaQueryWrapper<>();
			entityLambdaQueryWrapper.in(TopManEnterpriseInfoHeadEntity::getTopmanId,topManIds);
			List<TopManEnterpriseInfoHeadEntity> selectList = topManEnterpriseInfoHeadService.list(entityLambdaQueryWrapper);
			// The enterprise-info rows of the removed top-men are unbound the same way, with the
			// account set to an empty string.
			List<TopManEnterpriseInfoHeadEntity> updateList = new ArrayList<>(selectList.size());
			for (TopManEnterpriseInfoHeadEntity selectEntity : selectList) {
				TopManEnterpriseInfoHeadEntity updateEntity = new TopManEnterpriseInfoHeadEntity();
				updateEntity.setId(selectEntity.getId());
				updateEntity.setAmateurElsAccount("");
				updateList.add(updateEntity);
			}
			topManEnterpriseInfoHeadService.updateBatchById(updateList);
		}
		//1. 先删除子表数据
		purchaseAmateurItemService.deleteByMainId(purchaseAmateurHead.getId());
		//2. 子表数据重新插入
		insertData(purchaseAmateurHead,purchaseAmateurItemList);
	}
	
	/**
	 * Sets each item's headId and system parameters from the head in place, then saves the items
	 * in batches of 2000 rows. A null or empty list inserts nothing.
	 */
	private void insertData(PurchaseAmateurHead purchaseAmateurHead,List<PurchaseAmateurItem> purchaseAmateurItemList) {
		if(!CollectionUtils.isEmpty(purchaseAmateurItemList)) {
			for(PurchaseAmateurItem entity:purchaseAmateurItemList) {
				//外键设置
				entity.setHeadId(purchaseAmateurHead.getId());
				SysUtil.setSysParam(entity, purchaseAmateurHead);
			}
			// 批量插入
 			purchaseAmateurItemService.saveBatch(purchaseAmateurItemList, 2000);
		}
	}
	
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteMain(String id) {
		// Items are deleted first and the head second, in one transaction, so a failure in either
		// delete rolls back both.
		purchaseAmateurItemService.deleteByMainId(id);
		this.baseMapper.deleteById(id);
	}
	
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteBatchMain(List<String> idList) {
		// Each id is handled as in deleteMain, one after another, inside a single transaction. An
		// empty list deletes nothing.
		for(Serializable id:idList) {
			purchaseAmateurItemService.deleteByMainId(id.toString());
			this.baseMapper.deleteById(id);
		}
	}

	@Override
	public List<PurchaseAmateurHead> getAmateurAccount() {
		LoginUser loginUser = SysUtil.getLoginUser();
		Integer count = purchaseAmateurHeadMapper.selectPurchaseAmateurHeadCount(loginUser.getElsAccount());
		int batchSize = 0;
		// The page count is the ceiling of count / 20. For example, 45 heads give 2 + 1 = 3 pages
		// at offsets 0, 20 and 40; 40 heads give exactly 2; and 0 gives none, so an empty list is
		// returned.
		if (count % BATCH_INSERT_SIZE == 0) {
			batchSize = count/BATCH_INSERT_SIZE;
		}else{
			batchSize = count/BATCH_INSERT_SIZE+1;
		}

		//待复制的达人账号信息
		List<PurchaseAmateurHead> subAccountAmateurHeadList = new ArrayList<>();
		//达人账号和自己的关联关系
		List<PurchaseAmateurRelation> subAmateurRelationList = new ArrayList<>();
		for (int i = 0; i < batchSize; i++) {
			List<PurchaseAmateurHead> purchaseAmateurHeadList = purchaseAmateurHeadMapper.selectPurchaseAmateurHead(loginUser.getElsAccount(),i*BATCH_INSERT_SIZE,BATCH_INSERT_SIZE);
			for (PurchaseAmateurHead purchaseAmateurHead : purchaseAmateurHeadList){
				PurchaseAmateurHead subPurchaseAmateurHead = new PurchaseAmateurHead();
				BeanUtils.copyProperties(purchaseAmateurHead,subPurchaseAmateurHead);
				// Each copy gets a fresh id from IdWorker and the login user's account. Every
				// other property, including document number and status, is taken from the source
				// head.
				subPurchaseAmateurHead.setId(IdWorker.getIdStr());
				subPurchaseAmateurHead.setElsAccount(loginUser.getElsAccount());
				subAccountAmateurHeadList.add(subPurchaseAmateurHead);

				PurchaseAmateurRelation amateurRelation = new PurchaseAmateurRelation();
				amateurRelation.setElsAccount(loginUser.getElsAccount());
				// The relation points at the source head's id, not the copy's id, and records the
				// login account as both elsAccount and sysnElsAccount.
				amateurRelation.setAmateurHeadId(purchaseAmateurHead.getId());
				amateurRelation.setSysnElsAccount(loginUser.getElsAccount());
				amateurRelation.setCreateBy(loginUser.getSubAccount());
				amateurRelation.setCreateTime(new Date());
				amateurRelation.setUpdateBy(loginUser.getSubAccount());
				amateurRelation.setUpdateTime(new Date());
				amateurRelation.setDeleted(Integer.parseInt("0"));
				subAmateurRelationList.add(amateurRelation);
			}
		}
		// Each batch insert is skipped when its list is empty, so a user with no heads gets no
		// insert.
		if (CollectionUtil.isNotEmpty(subAccountAmateurHeadList)) {
			purchaseAmateurHeadMapper.insertBatchSomeColumn(subAccountAmateurHeadList);
		}
		if (CollectionUtil.isNotEmpty(subAmateurRelationList)) {
			purchaseAmateurRelationMapper.insertBatchSomeColumn(subAmateurRelationList);
		}

		// Returns the new copies with their new ids, not the source heads.
		return subAccountAmateurHeadList;
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void freezenOrUnFreezenById(String id) {
		// A missing head raises ELSBootException before anything is written.
		PurchaseAmateurHead dbPurchaseAmateurHead = this.getById(id);
		if (dbPurchaseAmateurHead == null){
			throw new ELSBootException("系统没有查询到该单据，暂时不能执行该操作");
		}
		//冻结与生效状态互相切换
		PurchaseAmateurHead purchaseAmateurHead = new PurchaseAmateurHead();
		purchaseAmateurHead.setId(id);
		// FREEZEN becomes EFFECT and EFFECT becomes FREEZEN. For any other status the update
		// entity keeps only its id, so the status is left unchanged.
		if (AmateurStatusEnum.FREEZEN.getValue().equals(dbPurchaseAmateurHead.getDocumentStatus())){
			purchaseAmateurHead.setDocumentStatus(AmateurStatusEnum.EFFECT.getValue());
		}else if (AmateurStatusEnum.EFFECT.getValue().equals(dbPurchaseAmateurHead.getDocumentStatus())){
			purchaseAmateurHead.setDocumentStatus(AmateurStatusEnum.FREEZEN.getValue());
		}
		this.updateById(purchaseAmateurHead);
	}

	/**
	 * 1.将表体状态改为有效 2.将主表的状态修改为有效 3.清除冻结的topman_id表中amateur_els_account
	 * @param purchaseAmateurHead
	 * @param purchaseAmateurItemList
	 */
	@Override
	public void submit(PurchaseAmateurHead purchaseAmateurHead, List<PurchaseAmateurItem> purchaseAmateurItemList) {
		if (CollUtil.isNotEmpty(purchaseAmateurItemList)) {
			List<PurchaseAmateurItem> purchaseAmateurItems = new ArrayList<>();
			for (PurchaseAmateurItem purchaseAmateurItem:purchaseAmateurItemList) {
				// NEW items are collected as id-only entities switched to EFFECT. Items that are
				// already EFFECT are not collected.
				if (AmateurStatusItemEnum.NEW.getValue().equals(purchaseAmateurItem.getItemStatus())){
					PurchaseAmateurItem amateurItem = new PurchaseAmateurItem();
					amateurItem.setId(purchaseAmateurItem.getId());
					amateurItem.setItemStatus(AmateurStatusItemEnum.EFFECT.getValue());
					purchaseAmateurItems.add(amateurItem);
				}

				// For a FREEZEN item, the add-record row is unbound only while it is still bound
				// to this head's target account, so a binding to another account survives. Calling
				// set with null writes SQL NULL, unlike the empty string used in updateMain.
				if (AmateurStatusItemEnum.FREEZEN.getValue().equals(purchaseAmateurItem.getItemStatus())){
					UpdateWrapper updateWrapper = new UpdateWrapper();
					updateWrapper.set("amateur_els_account",null);
					updateWrapper.eq("topman_id",purchaseAmateurItem.getTopManId());
					updateWrapper.eq("amateur_els_account",purchaseAmateurHead.getToElsAccount());
					topManAddElsRecordServie.update(updateWrapper);
				}
				purchaseAmateurItemService.updateBatchById(purchaseAmateurItems);
			}
			//修改主表的状态
			PurchaseAmateurHead paramsPurchaseAmateurHead = new PurchaseAmateurHead();
			// The head becomes EFFECT whenever the item list is non-empty, whatever the item
			// statuses are.
			paramsPurchaseAmateurHead.setId(purchaseAmateurHead.getId());
			paramsPurchaseAmateurHead.setDocumentStatus(AmateurStatusEnum.EFFECT.getValue());
			this.updateById(paramsPurchaseAmateurHead);

			//查询所有的topmanId
			List<String> topManIds = purchaseAmateurItemList.stream().filter(x -> !x.getItemStatus().equals(AmateurStatusItemEnum.FREEZEN.getValue())).distinct().map(PurchaseAmateurItem::getTopManId).collect(Collectors.toList());
			// If every item is frozen, there is nothing to bind, and the method ends after the
			// status updates.
			if (CollUtil.isEmpty(topManIds)){
				return;
			}
			//查询所有的达人添加记录并绑定达人账号
			LambdaQueryWrapper<TopManAddElsRecordEntity> topManAddElsRecordEntityLambdaQueryWrapper = new LambdaQueryWrapper<>();
			topManAddElsRecordEntityLambdaQueryWrapper.in(TopManAddElsRecordEntity::getTopmanId,topManIds);
			List<TopManAddElsRecordEntity> topManAddElsRecordEntitiyList = topManAddElsRecordMapper.selectList(topManAddElsRecordEntityLambdaQueryWrapper);
			List<TopManAddElsRecordEntity> paramsManAddElsRecordList = new ArrayList<>();
			for (TopManAddElsRecordEntity topManAddElsRecordEntity : topManAddElsRecordEntitiyList){
				TopManAddElsRecordEntity topManAddElsRecord = new TopManAddElsRecordEntity();
				topManAddElsRecord.setId(topManAddElsRecordEntity.getId());
				// Each matching add-record row is pointed at the head's target account, whatever
				// it was bound to before.
				topManAddElsRecord.setAmateurElsAccount(purchaseAmateurHead.getToElsAccount());
				paramsManAddElsRecordList.add(topManAddElsRecord);
			}
			topManAddElsRecordServie.updateBatchById(paramsManAddElsRecordList);
			//更新企业信息达人绑定的账号
			LambdaQueryWrapper<TopManEnterpriseInfoHeadEntity> entityLambdaQueryWrapper = new LambdaQueryWrapper<>();
			entityLambdaQueryWrapper.in(TopManEnterpriseInfoHeadEntity::getTopmanId,topManIds);
			List<TopManEnterpriseInfoHeadEntity> selectList = topManEnterpriseInfoHeadService.list(entityLambdaQueryWrapper);
			List<TopManEnterpriseInfoHeadEntity> updateList = new ArrayList<>(selectList.size());
			for (TopManEnterpriseInfoHeadEntity selectEntity : selectList) {
				TopManEnterpriseInfoHeadEntity updateEntity = new TopManEnterpriseInfoHeadEntity();
				updateEntity.setId(selectEntity.getId());
				// Enterprise-info rows of the same top-men receive the same account as the
				// add-record rows.
				updateEntity.setAmateurElsAccount(purchaseAmateurHead.getToElsAccount());
				updateList.add(updateEntity);
			}
			topManEnterpriseInfoHeadService.updateBatchById(updateList);
		}else {
			// With no items at all, every add-record row bound to the head's target account is set
			// to NULL. The head status and the enterprise-info rows are left as they are.
			UpdateWrapper updateWrapper = new UpdateWrapper();
			updateWrapper.set("amateur_els_account",null);
			updateWrapper.eq("amateur_els_account",purchaseAmateurHead.getToElsAccount());
			topManAddElsRecordServie.update(updateWrapper);
		}
	}

    @Override
    public void bindTopMan(PurchaseAmateurItem purchaseAmateurItem) {
        LoginUser loginUser = SysUtil.getLoginUser();
        // The library lookup uses the item's name and business platform, and when several rows
        // match, only the first one is used.
        List<TopManInformationHeadDTO> topManInformationHeadList = invokeIndustryInfoService.selectTopManInformationHeadListByName(purchaseAmateurItem.getName(),purchaseAmateurItem.getBusinessPlatform());
        if (CollectionUtil.isEmpty(topManInformationHeadList)){
            throw new ELSBootException("企业库无此达人信息");
        }
        TopManInformationHeadDTO topManInformation = topManInformationHeadList.get(0);
        // Any head the mapper returns for this top-man id stops the binding, with an exception
        // that names the item.
        PurchaseAmateurHead purchaseAmateurHead = purchaseAmateurHeadMapper.selectAmateurElsAccountByTopManId(topManInformation.getTopmanId());
        if (purchaseAmateurHead != null){
            throw new ELSBootException(purchaseAmateurItem.getName()+"达人已被达人账号绑定!");
        }
        PurchaseAmateurItem paramsPurchaseAmateurItem = new PurchaseAmateurItem();
        //一开始的状态都为新增
        paramsPurchaseAmateurItem.setItemStatus(AmateurStatusItemEnum.NEW.getValue());
        // The stored fields come from the library row, so the saved name and platform are the
        // library's values, not the ones passed in. A missing region is saved as an empty string.
        paramsPurchaseAmateurItem.setAvatar(topManInformation.getTopmanAvatar());
        paramsPurchaseAmateurItem.setBusinessPlatform(topManInformation.getPlatform());
        paramsPurchaseAmateurItem.setTopManId(topManInformation.getTopmanId());
        paramsPurchaseAmateurItem.setName(topManInformation.getTopmanName());
        paramsPurchaseAmateurItem.setSex(topManInformation.getTopmanSex());
		paramsPurchaseAmateurItem.setArea(Optional.ofNullable(topManInformation.getRegion()).orElse(""));
        // Only headId is taken from the argument. The account is a fixed literal, and the creator
        // and updater are the login sub-account, set here rather than through SysUtil.setSysParam.
        paramsPurchaseAmateurItem.setHeadId(purchaseAmateurItem.getHeadId());
        paramsPurchaseAmateurItem.setElsAccount("100000");
        paramsPurchaseAmateurItem.setCreateBy(loginUser.getSubAccount());
        paramsPurchaseAmateurItem.setCreateTime(new Date());
        paramsPurchaseAmateurItem.setUpdateBy(loginUser.getSubAccount());
        paramsPurchaseAmateurItem.setUpdateTime(new Date());
        // Each call inserts exactly one item.
        purchaseAmateurItemMapper.insert(paramsPurchaseAmateurItem);
    }

    @Override
    public IPage<PurchaseAmateurHead> pageLeftEnterpriseInfo(Page<PurchaseAmateurHead> page, QueryWrapper<PurchaseAmateurHead> queryWrapper) {
        // Passes the page and wrapper straight to the mapper's selectLeftEnterpriseInfo, so
        // filtering and totals come from that query.
        return purchaseAmateurHeadMapper.selectLeftEnterpriseInfo(page,queryWrapper);
    }

}

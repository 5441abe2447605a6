/*
 * Serves purchase amateur item rows: it reads and deletes rows by their main id through the
 * mapper, switches one row's item status between EFFECT and FREEZEN, and finds enterprise info for
 * the accounts linked to an amateur account. For that lookup it reads TopManAddElsRecord rows
 * matching the amateur account and collects their distinct ELS accounts. It then passes those
 * accounts to the account-info RPC service, which returns the DTO list.
 */
package com.selbelor.modules.amateur.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.amateur.entity.PurchaseAmateurItem;
import com.selbelor.modules.amateur.api.enumerate.AmateurStatusItemEnum;
import com.selbelor.modules.amateur.mapper.PurchaseAmateurItemMapper;
import com.selbelor.modules.amateur.rpc.service.InvokeAccountInfoService;
import com.selbelor.modules.amateur.service.PurchaseAmateurHeadService;
import com.selbelor.modules.amateur.service.PurchaseAmateurItemService;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterpriseresource.entity.TopManAddElsRecordEntity;
import com.selbelor.modules.enterpriseresource.mapper.TopManAddElsRecordMapper;
import com.selbelor.modules.enterpriseresource.service.TopManAddElsRecordService;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class PurchaseAmateurItemServiceImpl extends BaseServiceImpl<PurchaseAmateurItemMapper, PurchaseAmateurItem> implements PurchaseAmateurItemService {

	@Autowired
	private TopManAddElsRecordMapper topManAddElsRecordMapper;

	@Autowired
	private InvokeAccountInfoService invokeAccountInfoService;

	@Autowired
	private TopManAddElsRecordService topManAddElsRecordServie;

	/**
	 * Spring injects a lazy proxy here, so the head service bean is resolved on first use rather
	 * than when this service is built.
	 */
	@Lazy
	@Autowired
	private PurchaseAmateurHeadService purchaseAmateurHeadService;


	@Override
	public List<PurchaseAmateurItem> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		this.baseMapper.deleteByMainId(mainId);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void freezenOrUnFreezenById(String id) {
		PurchaseAmateurItem purchaseAmateurItem = this.getById(id);
		if(purchaseAmateurItem==null){
			throw new ELSBootException("系统查询不到该行记录，请仔细检查");
		}
		// Only the id and the new status are set, so under MyBatis-Plus's default null-skipping
		// update strategy no other column is overwritten.
		PurchaseAmateurItem paramsPurchaseAmateurItem = new PurchaseAmateurItem();
		paramsPurchaseAmateurItem.setId(id);
		// EFFECT becomes FREEZEN and FREEZEN becomes EFFECT; any other stored status leaves
		// itemStatus null, so the update changes nothing.
		if(AmateurStatusItemEnum.EFFECT.getValue().equals(purchaseAmateurItem.getItemStatus())){
			paramsPurchaseAmateurItem.setItemStatus(AmateurStatusItemEnum.FREEZEN.getValue());
		}else if (AmateurStatusItemEnum.FREEZEN.getValue().equals(purchaseAmateurItem.getItemStatus())){
			paramsPurchaseAmateurItem.setItemStatus(AmateurStatusItemEnum.EFFECT.getValue());
		}
		this.updateById(paramsPurchaseAmateurItem);
	}

	@Override
	public List<ElsEnterpriseInfoDTO> selectPurchaseEnterpriseInfoList(String toElsAccount) {
		LambdaQueryWrapper<TopManAddElsRecordEntity> lambdaQueryWrapper = new LambdaQueryWrapper<>();
		lambdaQueryWrapper.eq(TopManAddElsRecordEntity::getAmateurElsAccount, toElsAccount);
		List<TopManAddElsRecordEntity> topManAddElsRecordEntities = topManAddElsRecordMapper.selectList(lambdaQueryWrapper);
		if(CollectionUtil.isNotEmpty(topManAddElsRecordEntities)){
			// Duplicates are dropped while first-seen order is kept, e.g. records with accounts A,
			// B, A produce [A, B]; a null account would stay as one null entry.
			List<String> elsAccounts = topManAddElsRecordEntities.stream().map(TopManAddElsRecordEntity::getElsAccount).
					collect(Collectors.toList()).stream().distinct().collect(Collectors.toList());
			// 调基础服务
			List<ElsEnterpriseInfoDTO> elsEnterpriseInfoDTOList = invokeAccountInfoService.selectEnterpriseInfoListByToElsAcounts(elsAccounts);
			return elsEnterpriseInfoDTOList;

		}
		return null;
	}

}

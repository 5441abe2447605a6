/*
 * Keeps an access document as one head row plus its item rows, and saves, copies, rewrites and
 * deletes them as a unit. saveMain sets the statuses and a generated access number and inserts the
 * head, then insertData links each item to the head and batch-saves the items. copyById blanks a
 * stored document's identity and audit fields and sends it back through saveMain. updateMain
 * overwrites the head and replaces its items; when the passed status equals PUBLISH,
 * updateSupplierMasterData qualifies the matching supplier master record, extends its categories
 * and adds an org-info row. Deletions remove items before the head.
 */
package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.supplier.entity.SupplierAccessHead;
import com.selbelor.modules.supplier.entity.SupplierAccessItem;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.entity.SupplierMasterDataAuditInfo;
import com.selbelor.modules.supplier.entity.SupplierOrgInfo;
import com.selbelor.modules.supplier.enumerate.SupplierAccessStatusEnum;
import com.selbelor.modules.supplier.enumerate.SupplierStatusEnum;
import com.selbelor.modules.supplier.mapper.SupplierAccessHeadMapper;
import com.selbelor.modules.supplier.mapper.SupplierAccessItemMapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataAuditInfoMapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.mapper.SupplierOrgInfoMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeOrgRpcService;
import com.selbelor.modules.supplier.service.SupplierAccessHeadService;
import com.selbelor.modules.supplier.service.SupplierAccessItemService;

import javax.annotation.Resource;

import java.io.Serializable;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**********************************************************************************
 * Description: 准入管理单头接口服务实现类
 **********************************************************************************/
@Service
public class SupplierAccessHeadServiceImpl extends ServiceImpl<SupplierAccessHeadMapper, SupplierAccessHead> implements SupplierAccessHeadService {
	
	@Autowired
	private SupplierAccessHeadMapper supplierAccessHeadMapper;
	@Autowired
	private SupplierAccessItemMapper supplierAccessItemMapper;
	@Autowired
	private SupplierInvokeBaseRpcService invokeBaseRpcService;
	@Autowired
	private SupplierMasterDataMapper supplierMasterDataMapper;
	@Autowired
	private SupplierMasterDataAuditInfoMapper supplierMasterDataAuditInfoMapper;
	@Autowired
	private SupplierOrgInfoMapper supplierOrgInfoMapper;
	@Resource
	private SupplierInvokeOrgRpcService supplierInvokeOrgRpcService;
	
	
	/**
	 * Only the string "1" in requiredAudit gives AUDIT_NEW; null or any other value gives
	 * NO_AUDIT_REQUIRED. The access status always starts at NEW, and the number comes from
	 * getNextCode with the "access" rule and the head itself.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(SupplierAccessHead supplierAccessHead, List<SupplierAccessItem> supplierAccessItemList) {

		if("1".equals(supplierAccessHead.getRequiredAudit())){
			supplierAccessHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		}else {
			supplierAccessHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		}
		supplierAccessHead.setAccessStatus(SupplierAccessStatusEnum.NEW.getValue());
		supplierAccessHead.setAccessNumber(((BaseRpcService) SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class)).getNextCode("access",supplierAccessHead));
		supplierAccessHead.setDeleted(0);
	    // The head is inserted before insertData because each item copies the head's id into
	    // headId, and MyBatis-Plus fills that id on the entity during the insert.
	    supplierAccessHeadMapper.insert(supplierAccessHead);
		insertData(supplierAccessHead, supplierAccessItemList);

	}

	/**
	 * Clears the id, number, status, flow and create/update fields on the stored head and on each
	 * item, moves the head to the current tenant and saves the result through saveMain, which
	 * assigns a fresh status, number, ids and item links.
	 */
	@Override
	public void copyById(String id) {
		SupplierAccessHead supplierAccessHead = this.getById(id);
		supplierAccessHead.setId(null);
		supplierAccessHead.setAccessStatus(null);
		supplierAccessHead.setAccessNumber(null);
		supplierAccessHead.setFlowId(null);
		supplierAccessHead.setWorkFlowType(null);
		supplierAccessHead.setElsAccount(TenantContext.getTenant());
		supplierAccessHead.setCreateBy(null);
		supplierAccessHead.setCreateById(null);
		supplierAccessHead.setCreateTime(null);
		supplierAccessHead.setUpdateBy(null);
		supplierAccessHead.setUpdateById(null);
		supplierAccessHead.setUpdateTime(null);

		List<SupplierAccessItem> supplierAccessItemList = supplierAccessItemMapper.selectByMainId(id);
		// An empty item list stays empty, so only the head is stored.
		if (CollUtil.isNotEmpty(supplierAccessItemList)) {
			supplierAccessItemList.forEach(x -> {
				x.setId(null);
				x.setHeadId(null);
				x.setElsAccount(null);
				x.setCreateBy(null);
				x.setCreateById(null);
				x.setCreateTime(null);
				x.setUpdateBy(null);
				x.setUpdateById(null);
				x.setUpdateTime(null);
			});
		}
		saveMain(supplierAccessHead, supplierAccessItemList);

	}

	/**
	 * Replaces rather than merges the items: every stored item of the head is deleted and the
	 * passed list inserted, so an item left out is lost, and a null or empty list leaves no items.
	 * Items take accessName and accessNumber from the head object as passed, not as stored.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(SupplierAccessHead supplierAccessHead,List<SupplierAccessItem> supplierAccessItemList) {
		supplierAccessHeadMapper.updateById(supplierAccessHead);

		//1.先删除子表数据
		supplierAccessItemMapper.deleteByMainId(supplierAccessHead.getId());
		//2.子表数据重新插入
		insertData(supplierAccessHead, supplierAccessItemList);
		//3.如果单据为正式发布，更新供应商管理主数据
		if(SupplierAccessStatusEnum.PUBLISH.getValue().equals(supplierAccessHead.getAccessStatus())){
			// The status is read from the passed head, so each update sent with PUBLISH runs this
			// again and adds another org-info row.
			updateSupplierMasterData(supplierAccessHead);
		}
	}
	/**
	 * Sets headId, accessName and accessNumber from the head on each item and hands the head to
	 * SysUtil.setSysParam. A null list is skipped and an empty one skips the batch save. The item
	 * service is fetched from the Spring context at call time.
	 */
	private void insertData(SupplierAccessHead supplierAccessHead,
							List<SupplierAccessItem> supplierAccessItemList){
		if(supplierAccessItemList!=null){
			for(SupplierAccessItem entity:supplierAccessItemList){
				//外键设置
				entity.setHeadId(supplierAccessHead.getId());
				SysUtil.setSysParam(entity, supplierAccessHead);
				entity.setAccessName(supplierAccessHead.getAccessName());
				entity.setAccessNumber(supplierAccessHead.getAccessNumber());
			}
			if(!supplierAccessItemList.isEmpty()){
				SupplierAccessItemService supplierAccessItemService = SpringContextUtils.getBean(SupplierAccessItemService.class);
				supplierAccessItemService.saveBatch(supplierAccessItemList);
			}
		}
	}

	/**
	 * 更新供应商管理
	 * @param accessHead
	 */
	private void updateSupplierMasterData(SupplierAccessHead accessHead) {
		// When no master record matches the head's elsAccount and toElsAccount, nothing is updated
		// or inserted.
		SupplierMasterData masterData = supplierMasterDataMapper.getByAccount(accessHead.getElsAccount(), accessHead.getToElsAccount());
		if(masterData != null){
			masterData.setSupplierStatus(SupplierStatusEnum.QUALIFIED_SUPPLIER.getValue());
			// Appends one ";code_name" pair: a blank value with code C01 and name Steel gives
			// ";C01_Steel", and "A" gives "A;C01_Steel". A second run appends the same pair again.
			masterData.setAccessCategory((StrUtil.isBlank(masterData.getAccessCategory())?"":masterData.getAccessCategory())+";"+accessHead.getCateCode()+"_"+accessHead.getCateName());
			supplierMasterDataMapper.updateById(masterData);

			//同步更新待审核日志数据中的准入类别
			QueryWrapper<SupplierMasterDataAuditInfo> wrapper = new QueryWrapper<>();
			wrapper.eq("relation_id",masterData.getId());
			wrapper.eq("audit_status",AuditStatusEnum.AUDIT_NEW.getValue());
			// selectOne expects at most one pending (AUDIT_NEW) audit record for this master id; a
			// found record takes the new category text.
			SupplierMasterDataAuditInfo oldInfo = supplierMasterDataAuditInfoMapper.selectOne(wrapper);
			if(oldInfo!=null){
				oldInfo.setAccessCategory(masterData.getAccessCategory());
				supplierMasterDataAuditInfoMapper.updateById(oldInfo);
			}

			SupplierOrgInfo info = new SupplierOrgInfo();
			info.setHeadId(masterData.getId());
			// The org-info row swaps the master record's two accounts and hangs under it through
			// headId.
			info.setElsAccount(masterData.getToElsAccount());
			info.setToElsAccount(masterData.getElsAccount());
			info.setOrgCode(accessHead.getPurchaseOrg());
			// The organization is looked up by code under the master record's elsAccount; when
			// none is found, the org id, descriptions and category fields stay unset. orgFullDesc
			// repeats orgDesc.
			PurchaseOrganizationInfoDTO organizationInfo = supplierInvokeOrgRpcService.selectByElsAccountAndCode(masterData.getElsAccount(), "purchaseOrganization", accessHead.getPurchaseOrg());
			if(organizationInfo != null){
				info.setOrgDesc(organizationInfo.getOrgDesc());
				info.setOrgId(organizationInfo.getId());
				info.setOrgCategoryId(organizationInfo.getOrgCategoryCode());
				info.setOrgCategoryDesc(organizationInfo.getOrgCategoryDesc());
				info.setOrgFullDesc(organizationInfo.getOrgDesc());
			}
			info.setFrozenFlag("0");
			info.setPrincipal(accessHead.getPrincipal());
			//准入编号
			info.setDataSource(accessHead.getAccessNumber());
			info.setRegulationType(accessHead.getRegulationType());
			info.setDeleted(CommonConstant.DEL_FLAG_0);

			// Unlike the master record, the row holds only this document's single category pair.
			info.setAccessed("1");
			//准入品类赋值
			info.setAccessCategory(accessHead.getCateCode()+"_"+accessHead.getCateName());


			supplierOrgInfoMapper.insert(info);
		}
	}

	/**
	 * Items go before the head, under the same SrmTransaction annotation as the saves.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		supplierAccessItemMapper.deleteByMainId(id);
		supplierAccessHeadMapper.deleteById(id);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Each id is deleted as in delMain, one after another; an empty list deletes nothing.
		for(Serializable id:idList) {
			supplierAccessItemMapper.deleteByMainId(id.toString());
			supplierAccessHeadMapper.deleteById(id);
		}
	}

	/**
	 * Page and wrapper pass unchanged to the mapper's own selectCustomPage query.
	 */
	@Override
	public IPage<SupplierAccessHead> selectCustomPage(Page<SupplierAccessHead> page, QueryWrapper<SupplierAccessHead> queryWrapper){
		return supplierAccessHeadMapper.selectCustomPage(page,queryWrapper);
	}
}

package com.selbelor.modules.material.service.impl;

import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.conditions.query.LambdaQueryChainWrapper;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.integration.enumerate.OaCallbackEnum;
import com.selbelor.modules.integration.service.OaCallbackService;
import com.selbelor.modules.material.entity.MaterialCategorySupplierHeadChange;
import com.selbelor.modules.material.entity.MaterialCategorySupplierItemChange;
import com.selbelor.modules.material.mapper.MaterialCategorySupplierHeadChangeMapper;
import com.selbelor.modules.material.mapper.MaterialCategorySupplierItemChangeMapper;
import com.selbelor.modules.material.service.MaterialCategorySupplierHeadChangeService;
import com.selbelor.modules.material.vo.MaterialCategorySupplierHeadChangeVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class MaterialCategorySupplierHeadChangeServiceImpl extends BaseServiceImpl<MaterialCategorySupplierHeadChangeMapper, MaterialCategorySupplierHeadChange> implements MaterialCategorySupplierHeadChangeService {

	@Autowired
	private MaterialCategorySupplierHeadChangeMapper materialCategorySupplierHeadChangeMapper;
	@Autowired
	private MaterialCategorySupplierItemChangeMapper materialCategorySupplierItemChangeMapper;
	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;
	/**
	 * Code type passed to the code service; it selects which numbering sequence the change number
	 * is drawn from.
	 */
	private final static String CODE_TYPE = "MaterialCategorySupplierChange";

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(MaterialCategorySupplierHeadChange materialCategorySupplierHeadChange,
			List<MaterialCategorySupplierItemChange> materialCategorySupplierItemChangeList) {
		// The number is requested before the duplicate check, so it is taken even when check then
		// rejects the save.
		String changeNumber = invokeBaseRpcService.getNextCode(CODE_TYPE, materialCategorySupplierHeadChange);
		materialCategorySupplierHeadChange.setChangeNumber(changeNumber);
		// Every new head starts in AUDIT_NEW. check reads only stored rows, so this unsaved head
		// is never counted against itself.
		materialCategorySupplierHeadChange.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		check(materialCategorySupplierHeadChange);
		// The insert must come before insertData, because insertData copies the head's id into
		// each item's headId.
		materialCategorySupplierHeadChangeMapper.insert(materialCategorySupplierHeadChange);
		super.setHeadDefaultValue(materialCategorySupplierHeadChange);
		insertData(materialCategorySupplierHeadChange, materialCategorySupplierItemChangeList);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(MaterialCategorySupplierHeadChange materialCategorySupplierHeadChange,
			List<MaterialCategorySupplierItemChange> materialCategorySupplierItemChangeList) {
		// Unlike saveMain, an update runs no duplicate check and leaves the change number and
		// audit status as the caller sent them.
		materialCategorySupplierHeadChangeMapper.updateById(materialCategorySupplierHeadChange);
		//1.先删后加
		materialCategorySupplierItemChangeMapper.deleteByMainId(materialCategorySupplierHeadChange.getId());
		insertData(materialCategorySupplierHeadChange, materialCategorySupplierItemChangeList);
	}

	/**
	 * Fills each item's link and copied fields from the head, then batch-inserts them. A null or
	 * empty list inserts nothing.
	 */
	private void insertData(MaterialCategorySupplierHeadChange materialCategorySupplierHeadChange, List<MaterialCategorySupplierItemChange> materialCategorySupplierItemChangeList) {
		//2.子表添加
		if (!CollectionUtils.isEmpty(materialCategorySupplierItemChangeList)) {
			for (MaterialCategorySupplierItemChange entity : materialCategorySupplierItemChangeList) {
				//外键ID
				entity.setHeadId(materialCategorySupplierHeadChange.getId());
				// Category code and name are copied from the head, so every item of one change
				// carries the head's category.
				entity.setCategoryCode(materialCategorySupplierHeadChange.getCategoryCode());
				entity.setCategoryName(materialCategorySupplierHeadChange.getCategoryName());
				// The stored company name is taken from the item's dictionary text for its
				// company, as the caller sent it.
				entity.setCompanyName(entity.getCompany_dictText());
				SysUtil.setSysParam(entity, materialCategorySupplierHeadChange);
			}
			if (!materialCategorySupplierItemChangeList.isEmpty()) {
				materialCategorySupplierItemChangeMapper.insertBatchSomeColumn(materialCategorySupplierItemChangeList);
			}
		}
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		// Items are removed before their head, and both deletes share one transaction.
		materialCategorySupplierItemChangeMapper.deleteByMainId(id);
		materialCategorySupplierHeadChangeMapper.deleteById(id);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Each id is handled as in delMain. An empty list deletes nothing.
		for (Serializable id : idList) {
			materialCategorySupplierItemChangeMapper.deleteByMainId(id.toString());
			materialCategorySupplierHeadChangeMapper.deleteById(id);
		}
	}

	@Override
	public Result<?> pushOA(MaterialCategorySupplierHeadChangeVO vo) {
		// The adapter is fetched by the bean name held in the enum constant; a failing lookup or
		// start throws out of this method before the success result is built.
		OaCallbackService service = (OaCallbackService) SpringContextUtils.getBean(OaCallbackEnum.OA_MATERIAL_CATEGORY_SUPPLIER_CHANGE_ADAPTER.getImplBeanName());
		// The flow is keyed by the VO's change number alone; no other VO field is read here.
		service.start(vo.getChangeNumber());
		return Result.ok("提交OA审批成功！");
	}

	/**
	 * Throws when any stored change for the same category code is in AUDIT_NEW or AUDIT_DOING. For
	 * example, one stored row for category C in AUDIT_DOING gives count 1, so saving another
	 * change for C fails.
	 */
	private void check(MaterialCategorySupplierHeadChange materialCategorySupplierHeadChange) {
		// 创建中或审批中的变更单，同一品类不能有多个
		Integer count = lambdaQuery()
				.eq(MaterialCategorySupplierHeadChange::getCategoryCode, materialCategorySupplierHeadChange.getCategoryCode())
				.in(MaterialCategorySupplierHeadChange::getAuditStatus, AuditStatusEnum.AUDIT_NEW.getValue()
						, AuditStatusEnum.AUDIT_DOING.getValue()).count();
		if (count > 0) {
			throw new ELSBootException("存在相同物料品类单据在创建或审批中，无法保存。");
		}
	}
}

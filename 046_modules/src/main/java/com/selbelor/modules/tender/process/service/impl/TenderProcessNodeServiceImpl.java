/*
 * Maintains tender process node definitions. add and edit run checkAndSetParam to validate the
 * node and fill in defaults, then set the i18n key from the node name, then write to the table.
 * edit also asserts that a row was changed. Delete and batch select delegate to the base service
 * and mapper. The writes run under SrmTransaction with rollback on RuntimeException, and Spring's
 * Assert throws IllegalArgumentException, which is one.
 */
package com.selbelor.modules.tender.process.service.impl;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.tender.process.entity.TenderProcessNode;
import com.selbelor.modules.tender.process.enumerate.TenderNodeStateEnum;
import com.selbelor.modules.tender.process.enumerate.TenderProcessNodeCheckStateEnum;
import com.selbelor.modules.tender.process.mapper.TenderProcessNodeMapper;
import com.selbelor.modules.tender.process.service.TenderProcessNodeService;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Slf4j
@Service
public class TenderProcessNodeServiceImpl extends BaseServiceImpl<TenderProcessNodeMapper, TenderProcessNode> implements TenderProcessNodeService {

	@SrmTransaction(rollbackFor = RuntimeException.class)
	@Override
	public void add(TenderProcessNode tenderProcessNode) {
		// Validation, code generation and i18n lookup all finish before insert, so a node missing
		// its phase or sort order is never written.
		checkAndSetParam(tenderProcessNode);
		NodeI18n(tenderProcessNode);
		baseMapper.insert(tenderProcessNode);
	}

	@SrmTransaction(rollbackFor = RuntimeException.class)
	@Override
	public void edit(TenderProcessNode tenderProcessNode) {
		checkAndSetParam(tenderProcessNode);
		NodeI18n(tenderProcessNode);
		// updateById returns the number of rows changed; 0 means no row matched the id, and the
		// assertion then aborts with the stale-data message.
		int count = baseMapper.updateById(tenderProcessNode);
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
	}

	@SrmTransaction(rollbackFor = RuntimeException.class)
	@Override
	public void delete(String id) {
		removeById(id);
	}

	@SrmTransaction(rollbackFor = RuntimeException.class)
	@Override
	public void deleteBatch(List<String> idList) {
		removeByIds(idList);
	}

	private void checkAndSetParam(TenderProcessNode tenderProcessNode) {
		// Both checks fail fast with translated messages: the tender phase must be non-blank and
		// the sort order non-empty.
		Assert.isTrue(StrUtil.isNotBlank(tenderProcessNode.getPeriodType()), I18nUtil.translate("i18n_field_YByOxOLVW_bcd4da06", "招标阶段不能为空！"));
		Assert.isTrue(ObjectUtils.isNotEmpty(tenderProcessNode.getSortOrder()), I18nUtil.translate("i18n_field_VWNATyW_b5d8fdd0", "请输入排序号！"));
		// 未填写节点编码时按编码规则生成
		if (StrUtil.isBlank(tenderProcessNode.getNodeCode())) {
			BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
			// A code is generated only when none is supplied, so a code sent on edit is kept
			// unchanged.
			tenderProcessNode.setNodeCode(baseRpcService.getNextCode("tenderProcessNodeNumber", tenderProcessNode));
		}

		// Status is set to enabled and the deleted flag reset on every add and edit, so saving a
		// node always re-enables it.
		tenderProcessNode.setStatus(TenderNodeStateEnum.ENABLE.getValue() + "");
		tenderProcessNode.setDeleted(CommonConstant.DEL_FLAG_0);
		// 未指定默认勾选状态时默认勾选
		if (StrUtil.isBlank(tenderProcessNode.getDefaultCheckState())) {
			// An explicit default check state from the caller is kept; only a blank one becomes
			// CHECK.
			tenderProcessNode.setDefaultCheckState(TenderProcessNodeCheckStateEnum.CHECK.getValue());
		}

	}


    @Override
    public List<TenderProcessNode> selectBatchIds(List<String> nodeIds) {
        return baseMapper.selectByIds(nodeIds);
    }
	
	//国际化词条检验与转换
	public void NodeI18n(TenderProcessNode  node) {
		BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
		// The key comes from the node name through the base RPC service and replaces any i18n key
		// the caller supplied.
		String i18nKey = baseRpcService.checkAndAdd(node.getNodeName());
		node.setI18nKey(i18nKey);
	}
}

/*
 * Creates, updates and deletes a standard regulation head together with its selection child rows
 * and purchase attachments. Save and update both work out fullMark from the child scores according
 * to the input type, then reject a fullMark of zero or below. Only after that do they write the
 * head and rewrite the children and attachments through insertData. Attachments go through RPC
 * calls to the base service. Each public method runs under @SrmTransaction and rolls back on
 * RuntimeException.
 */
package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.supplier.entity.SupplierStandardRegulation;
import com.selbelor.modules.supplier.entity.SupplierStandardRegulationSelection;
import com.selbelor.modules.supplier.enumerate.QuestionTypesEnum;
import com.selbelor.modules.supplier.mapper.SupplierStandardRegulationMapper;
import com.selbelor.modules.supplier.mapper.SupplierStandardRegulationSelectionMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.selbelor.modules.supplier.service.SupplierStandardRegulationSelectionService;
import com.selbelor.modules.supplier.service.SupplierStandardRegulationService;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 采购标准法规
 */
@Service
public class SupplierStandardRegulationServiceImpl extends ServiceImpl<SupplierStandardRegulationMapper, SupplierStandardRegulation> implements SupplierStandardRegulationService {

	@Autowired
	private SupplierStandardRegulationMapper supplierStandardRegulationMapper;
	@Autowired
	private SupplierStandardRegulationSelectionMapper supplierStandardRegulationSelectionMapper;
	@Autowired
	private SupplierInvokeBaseRpcService supplierInvokeBaseRpcService;

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(SupplierStandardRegulation supplierStandardRegulation,
			List<SupplierStandardRegulationSelection> supplierStandardRegulationSelectionList,List<PurchaseAttachmentDTO> attachments) {
		// The number comes from the "standardRagulation" code rule and is set before the insert,
		// so insertData can copy it into each attachment as its sourceNumber.
		supplierStandardRegulation.setRegulationNumber(supplierInvokeBaseRpcService.getNextCode("standardRagulation", supplierStandardRegulation));
		// fullMark is recomputed only when selections exist and the input type is set and is not
		// short answer; otherwise the caller's fullMark is kept. A non-blank type that matches
		// neither choice type leaves it at zero, and the check below then rejects it.
		if(supplierStandardRegulationSelectionList != null && supplierStandardRegulationSelectionList.size()>0 && StrUtil.isNotBlank(supplierStandardRegulation.getInputType())
				&&!supplierStandardRegulation.getInputType().equals(QuestionTypesEnum.SHORT_ANSWER.getValue())){
			BigDecimal fullMark = BigDecimal.ZERO;
			// For single choice, the full mark is the highest non-null score. Scores 3, null and 5
			// give 5. If every score is null or at most zero, it stays 0 and is rejected below.
			if (QuestionTypesEnum.CHOOSE_ONE.getValue().equals(supplierStandardRegulation.getInputType())){
				for (SupplierStandardRegulationSelection selection : supplierStandardRegulationSelectionList) {
					if (selection.getScore() != null && fullMark.compareTo(selection.getScore())<0){
						fullMark = selection.getScore();
					}
				}
			}
			// For multiple choice, the full mark is the sum of the non-null scores. Scores 3, null
			// and 5 give 8, and a negative score lowers the total.
			if (QuestionTypesEnum.CHOOSE_MORE.getValue().equals(supplierStandardRegulation.getInputType())){
				for (SupplierStandardRegulationSelection selection : supplierStandardRegulationSelectionList) {
					if (selection.getScore() != null){
						fullMark = selection.getScore().add(fullMark);
					}
				}
			}
			supplierStandardRegulation.setFullMark(fullMark);
		}
		// A null fullMark passes this check. A value of 0 or below throws before anything is
		// written, so the transaction has nothing to undo.
		if (supplierStandardRegulation.getFullMark()!=null && BigDecimal.ZERO.compareTo(supplierStandardRegulation.getFullMark())>=0){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_CzRTfUW_14be5685","满分值须大于0"));
		}
		supplierStandardRegulationMapper.insert(supplierStandardRegulation);
		// Attachments under the head id are cleared before insertData adds the submitted ones, the
		// same order that updateMain uses.
		supplierInvokeBaseRpcService.deletePurchaseAttachment(supplierStandardRegulation.getId());
		insertData(supplierStandardRegulation, supplierStandardRegulationSelectionList, attachments);
	}
	
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(SupplierStandardRegulation supplierStandardRegulation,
			List<SupplierStandardRegulationSelection> supplierStandardRegulationSelectionList,List<PurchaseAttachmentDTO> attachments) {

		// This repeats the fullMark rules of saveMain; a change to one must be made in both to
		// keep save and update consistent.
		if(supplierStandardRegulationSelectionList != null && supplierStandardRegulationSelectionList.size()>0  && StrUtil.isNotBlank(supplierStandardRegulation.getInputType())
				&&!supplierStandardRegulation.getInputType().equals(QuestionTypesEnum.SHORT_ANSWER.getValue())){
			BigDecimal fullMark = BigDecimal.ZERO;
			if (QuestionTypesEnum.CHOOSE_ONE.getValue().equals(supplierStandardRegulation.getInputType())){
				for (SupplierStandardRegulationSelection selection : supplierStandardRegulationSelectionList) {
					if (selection.getScore() != null && fullMark.compareTo(selection.getScore())<0){
						fullMark = selection.getScore();
					}
				}
			}
			if (QuestionTypesEnum.CHOOSE_MORE.getValue().equals(supplierStandardRegulation.getInputType())){
				for (SupplierStandardRegulationSelection selection : supplierStandardRegulationSelectionList) {
					if (selection.getScore() != null){
						fullMark = selection.getScore().add(fullMark);
					}
				}
			}
			supplierStandardRegulation.setFullMark(fullMark);
		}
		if (supplierStandardRegulation.getFullMark()!=null && BigDecimal.ZERO.compareTo(supplierStandardRegulation.getFullMark())>=0){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_CzRTfUW_14be5685","满分值须大于0"));
		}
		// The children are replaced wholesale: every stored selection and attachment is deleted,
		// then the submitted lists are inserted, so rows left out of the request are removed.
		supplierStandardRegulationMapper.updateById(supplierStandardRegulation);

		//1.先删除子表数据
		supplierStandardRegulationSelectionMapper.deleteByMainId(supplierStandardRegulation.getId());
		supplierInvokeBaseRpcService.deletePurchaseAttachment(supplierStandardRegulation.getId());
		//2.子表数据重新插入
		insertData(supplierStandardRegulation, supplierStandardRegulationSelectionList, attachments);
	}

	/**
	 * Every selection row takes the head id as its foreign key, plus system parameters copied from
	 * the head. The batch save is skipped for an empty list. Every attachment is stamped with the
	 * head id, uploader account, business type, source number, send status "0" and a route, then
	 * saved in one RPC call.
	 */
	private void insertData(SupplierStandardRegulation supplierStandardRegulation, List<SupplierStandardRegulationSelection> supplierStandardRegulationSelectionList, List<PurchaseAttachmentDTO> attachments) {
		if (supplierStandardRegulationSelectionList != null) {
			for(SupplierStandardRegulationSelection entity:supplierStandardRegulationSelectionList) {
				//外键设置
				entity.setHeadId(supplierStandardRegulation.getId());
				SysUtil.setSysParam(entity, supplierStandardRegulation);
			}
			if (!supplierStandardRegulationSelectionList.isEmpty()) {
				// saveBatch belongs to the selection service, which this class does not hold as a
				// field, so that service is fetched from the Spring context.
				SupplierStandardRegulationSelectionService supplierStandardRegulationSelectionService = SpringContextUtils.getBean(SupplierStandardRegulationSelectionService.class);
				supplierStandardRegulationSelectionService.saveBatch(supplierStandardRegulationSelectionList);
			}
		}
		if (attachments != null && CollectionUtil.isNotEmpty(attachments)) {
			for (PurchaseAttachmentDTO attachment : attachments) {
				attachment.setHeadId(supplierStandardRegulation.getId());
				attachment.setUploadElsAccount(supplierStandardRegulation.getElsAccount());
				attachment.setBusinessType("purchase_standard_regulation");
				attachment.setSourceNumber(supplierStandardRegulation.getRegulationNumber());
				attachment.setSendStatus("0");
				attachment.setActionRoutePath("/srm/supplier/SupplierStandardRegurationList");
				SysUtil.setSysParam(attachment, supplierStandardRegulation);
				// Clearing the id makes each attachment insert as a new row, even when the caller
				// resends attachments that already have ids.
				attachment.setId(null);
			}
			supplierInvokeBaseRpcService.insertPurchaseBatchSomeColumn(attachments);
		}

	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delMain (String id) {
		// The child rows are removed before the head, inside the same transaction.
		supplierStandardRegulationSelectionMapper.deleteByMainId(id);
		supplierStandardRegulationMapper.deleteById(id);
	}
	
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Each id goes through the same two deletes as delMain; an empty list does nothing.
		for(Serializable id:idList) {
			supplierStandardRegulationSelectionMapper.deleteByMainId(id.toString());
			supplierStandardRegulationMapper.deleteById(id);
		}
	}
	
}

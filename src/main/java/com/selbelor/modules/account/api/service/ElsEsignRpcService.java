package com.selbelor.modules.account.api.service;

import com.selbelor.modules.account.api.dto.ElsEnterpriseCertificationInfoDTO;
import com.selbelor.modules.account.api.dto.ElsEsignDTO;
import com.selbelor.modules.account.api.dto.ElsSignersDTO;
import com.selbelor.modules.account.api.dto.ElsSubaccountCertificationInfoDTO;

import java.util.List;

/**
 * Declares the e-signature operations that the account module exposes to other modules.
 * Implementations are supplied elsewhere, so callers depend only on these signatures.
 */
public interface ElsEsignRpcService {

	/**
	 * 保存并提交电子签
	 *
	 * @param elsEsign
	 */
	void saveMain(ElsEsignDTO elsEsign);

	void fileCreate(ElsEsignDTO elsEsign);

	void edit(ElsEsignDTO elsEsign,List<ElsSignersDTO> elsSignersDTOList);

	List<ElsEnterpriseCertificationInfoDTO> getSupplierList(String elsAccount);
	/**
	 * Overload of the lookup above that also takes a file number, letting a caller narrow the
	 * supplier list to one file.
	 */
	List<ElsEnterpriseCertificationInfoDTO> getSupplierList(String elsAccount,String fileNo);

	/**
	 * 判断是否为关键字类型  签署坐标
	 *
	 * @param elsSignersDTO
	 * @return
	 */
    ElsSignersDTO keyWordToAera(ElsSignersDTO elsSignersDTO);

	/**
	 * 查询次级账户信息
	 *
	 * @param associationId
	 * @param elsAccount
	 * @return
	 */
    List<ElsSubaccountCertificationInfoDTO> queryCertAccount(String associationId,String elsAccount);

	/**
	 * 销售合同
	 * @param elsEsignDTO
	 */
	void saleEdit(ElsEsignDTO elsEsignDTO,List<ElsSignersDTO> elsSignersList, List<ElsSignersDTO> elsPrincipalList);
	/**
	 * Takes a purchase-side DTO, whereas the save and edit methods above take a general
	 * e-signature DTO.
	 */
	void createFlowOneStep(ElsEsignDTO purchaseEsignDto);

	/**
	 * 销售合同 : 根据签署明细ID查询签署详情信息
	 * @param elsEsignId 销售合同明细是
	 * @return 主数据
	 */
	ElsEsignDTO queryById(String elsEsignId);

	/**
	 *  采购合同 主从关联查询
	 * @param id
	 * @return
	 */
	ElsEsignDTO getElsEsignInfo(String id);

	/**
	 * 查询采购负责人信息
	 * @param principalSubaccount
	 * @return
	 */
    List<ElsSubaccountCertificationInfoDTO> getPurchasePrincipal(String principalSubaccount);

	/**
	 * Returns a single record, so callers must handle the case where no subaccount matches all
	 * three arguments.
	 */
	ElsSubaccountCertificationInfoDTO queryOne(String elsAccount, String subaccountCode, String accountCertStatus);}

package com.selbelor.modules.extend.api.service;

/**
 * Reads and writes the tax registration number, keyed by elsAccount.
 */
public interface ElsEnterpriseInfoSingService{
	
	/**
	 * 通过elsAccount更新税号
	 * @param elsAccount
	 * @param taxRegisterNo 税号
	 */
	void updateTaxNumber(String elsAccount,String taxRegisterNo);

	/**
	 * 通过elsAccount查询税号
	 * @param elsAccount
	 * @return String 税号
	 */
    String getByElsAccount(String elsAccount);
}

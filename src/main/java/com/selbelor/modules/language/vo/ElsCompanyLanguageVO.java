/*
 * Request body for editLanguage, naming the accounts whose language set is replaced and the
 * language codes to enable for each of them.
 */
package com.selbelor.modules.language.vo;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class ElsCompanyLanguageVO {

	private static final long serialVersionUID = 1L;
	
	/**租户ID*/
	@Schema(description = "租户ID", hidden = true)
	private  String elsAccount;

	/** 租户ID */
	private List<String> elsAccounts;

	private List<String> languages;


}

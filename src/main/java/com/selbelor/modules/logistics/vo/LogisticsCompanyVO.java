/*
 * Extends the logistics company entity with a list of its item rows. Lombok's all-args constructor
 * covers only fields declared in this class, so it takes just that list.
 */
package com.selbelor.modules.logistics.vo;

import com.selbelor.modules.logistics.entity.LogisticsCompany;
import com.selbelor.modules.logistics.entity.LogisticsCompanyItem;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class LogisticsCompanyVO extends LogisticsCompany {

	private static final long serialVersionUID = 1L;
	
	private List<LogisticsCompanyItem> logisticsCompanyItemList;
	
}

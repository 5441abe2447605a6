/*
 * Appends a shared departmental mailbox address to the caller's list, chosen by the prefix of a
 * department code.
 */
package com.selbelor.modules.account.service;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Hr接口
 *
 */
@Service
public class HrService {

	/**
	 * 根据部门编号前缀添加对应的部门邮箱
	 * @param department 部门编号
	 * @param list 邮箱列表
	 */
	public void getEmailByDepartment(String department, List<String> list){
		// Prefixes are tested in order and the first match wins, so at most one address is added;
		// "0412", for example, matches "041". A code with no matching prefix adds nothing, and a
		// null department throws NullPointerException.
		if (department.startsWith("031") || department.startsWith("041")) {
			list.add("kadelivery-info@company.example");
		} else if (department.startsWith("030") || department.startsWith("042")){
			list.add("quickdelivery-info@company.example");
		} else if (department.startsWith("07")){
			list.add("khcgb-info@company.example");
		} else if (department.startsWith("01")  || department.startsWith("052")){
			list.add("sales-info@company.example");
		} else if (department.startsWith("15")){
			list.add("mall-info@company.example");
		} else if (department.startsWith("06")){
			list.add("scf-info@company.example");
		} else if (department.startsWith("047")){
			list.add("productsupport-info@company.example");
		}
    }

}

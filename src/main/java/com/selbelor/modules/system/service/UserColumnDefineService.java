/*
 * Declares per-user column layouts of a form: reading them as view objects or as JSON, saving a
 * list, and clearing a form's layout.
 */
package com.selbelor.modules.system.service;

import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.UserColumnDefine;
import com.selbelor.modules.system.vo.UserColumnDefineVO;

import java.util.List;

/**
 * @Description: 用户列定义
 */
public interface UserColumnDefineService extends IService<UserColumnDefine> {

	List<UserColumnDefineVO> getUserColumnDefine(String formCode, String userId);
	
	JSONArray getUserColumnDefineJson(String formCode, String userId);
	
	void saveUserColumnDefine(List<UserColumnDefine> userColumnDefineList);

	/**
	 * Takes only the form code and no user id.
	 */
	void clearUserColumnDefine(String formCode);

}

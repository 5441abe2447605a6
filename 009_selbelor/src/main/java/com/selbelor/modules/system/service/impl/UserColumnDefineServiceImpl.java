/*
 * Stores and serves each user's column settings for tables, looked up by user id and table code.
 * Reads use the current tenant first and fall back to the fixed tenant "100000" when that returns
 * no rows. getUserColumnDefineJson builds on that read and turns each visible row into a JSON
 * column descriptor, adding filter options from DictService. Saving replaces a user's rows for one
 * table inside a transaction. Clearing deletes the logged-in user's rows for a table.
 */
package com.selbelor.modules.system.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.system.vo.DictModel;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.UserColumnDefine;
import com.selbelor.modules.system.mapper.UserColumnDefineMapper;
import com.selbelor.modules.system.service.DictService;
import com.selbelor.modules.system.service.UserColumnDefineService;
import com.selbelor.modules.system.vo.UserColumnDefineVO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 *@Description 用户列自定义设置
 **/
@Service
public class UserColumnDefineServiceImpl extends ServiceImpl<UserColumnDefineMapper, UserColumnDefine> implements UserColumnDefineService {
	@Autowired
	private DictService dictService;

	@Override
	public List<UserColumnDefineVO> getUserColumnDefine(String userId, String tableCode){
		// The fallback runs only when the current tenant has no rows at all; the two result sets
		// are never merged.
		List<UserColumnDefineVO> list=baseMapper.getUserColumnDefine(TenantContext.getTenant(), userId, tableCode);
		if(list.isEmpty()){
			list=baseMapper.getUserColumnDefine("100000", userId, tableCode);
		}
		return list;
	}
	@Override
	public JSONArray getUserColumnDefineJson(String userId, String tableCode) {
		List<UserColumnDefineVO> list=getUserColumnDefine(userId, tableCode);
		JSONArray jsonArray=new JSONArray();
		for(UserColumnDefineVO userColumnDefineVO:list) {
			// Only rows whose hidden flag equals 0 are emitted, so hidden columns are absent from
			// the array entirely.
			if(userColumnDefineVO.getHidden()==0) {
				JSONObject json=new JSONObject();
				json.put("title",userColumnDefineVO.getColumnName());
                json.put("id",userColumnDefineVO.getId());
                if(StringUtils.isNotBlank(userColumnDefineVO.getAlignType())) {
                    json.put("align",userColumnDefineVO.getAlignType());
                }
				json.put("dataIndex",userColumnDefineVO.getColumnCode());
                if(StringUtils.isNotBlank(userColumnDefineVO.getFixType())) {
                    json.put("fixed",userColumnDefineVO.getFixType());
                }else {
                    // Unlike the other optional keys, "fixed" is always present and is set to an
                    // empty string when no fix type is set.
                    json.put("fixed","");
                }
				if(StringUtils.isNotBlank(userColumnDefineVO.getColumnWidth())) {
					json.put("width",userColumnDefineVO.getColumnWidth());
				}
				// Every emitted column is marked sortable with the same constant value.
				json.put("sorter","1");
				if(StringUtils.isNotBlank(userColumnDefineVO.getScopedSlots())) {
					// The stored slot definition is JSON text and is parsed into an object, so the
					// client receives nested JSON rather than a string.
					JSONObject scopedSlots=JSONObject.parseObject(userColumnDefineVO.getScopedSlots());
					json.put("scopedSlots",scopedSlots);
				}			
				if(StringUtils.isNotBlank(userColumnDefineVO.getCustomRender())) {
					json.put("customRender",userColumnDefineVO.getCustomRender());
				}		
				if(StringUtils.isNotBlank(userColumnDefineVO.getEdit())) {
					json.put("edit",userColumnDefineVO.getEdit());
				}	
				if(StringUtils.isNotBlank(userColumnDefineVO.getRequired())) {
					json.put("required",userColumnDefineVO.getRequired());
				}
				if(StringUtils.isNotBlank(userColumnDefineVO.getFieldType())) {
					json.put("fieldType",userColumnDefineVO.getFieldType());
				}
				if(StringUtils.isNotBlank(userColumnDefineVO.getDataFormat())) {
					json.put("dataFormat",userColumnDefineVO.getDataFormat());
				}
				if(StringUtils.isNotBlank(userColumnDefineVO.getDictCode())) {
					json.put("dictCode",userColumnDefineVO.getDictCode());
				}
				if(StringUtils.isNotBlank(userColumnDefineVO.getColumnFilter())) {
					// The filter value is used as a dictionary code and resolved for the current
					// tenant. For example, a dictionary with two items yields two {text, value}
					// objects under "filters".
					List<DictModel> ls = dictService.queryDictItemsByCode(userColumnDefineVO.getColumnFilter(), TenantContext.getTenant());
					JSONArray filters=new JSONArray();					
					for(DictModel dm:ls) {
						JSONObject filter=new JSONObject();
						filter.put("text",dm.getText());
	                	filter.put("value",dm.getValue());
	                	filters.add(filter);
					}
					json.put("filters",filters);
				}
				
				jsonArray.add(json);
			}			
		}
		return jsonArray;
	}	
	@Override
	@Transactional
	public void saveUserColumnDefine(List<UserColumnDefine> userColumnDefineList) {
		// The table code and user id come from the first element only, so every entry is assumed
		// to share them. An empty list throws here, before anything is deleted.
		String tableCode=userColumnDefineList.get(0).getTableCode();
		String userId=userColumnDefineList.get(0).getUserId();
		QueryWrapper<UserColumnDefine> queryWrapper=new QueryWrapper<UserColumnDefine>();
		queryWrapper.eq("table_code",tableCode);
		queryWrapper.eq("user_id",userId);
		// The old rows are deleted before the batch insert so that saving again replaces the
		// settings instead of adding duplicates. Because the method is transactional, the delete
		// is rolled back if the insert fails.
		baseMapper.delete(queryWrapper);
		baseMapper.insertBatchSomeColumn(userColumnDefineList);
	}

	@Override
	public void clearUserColumnDefine(String tableCode) {
		QueryWrapper<UserColumnDefine> queryWrapper=new QueryWrapper<UserColumnDefine>();
		queryWrapper.eq("table_code",tableCode);
		// The user comes from the login session rather than a parameter, so callers can only clear
		// their own settings.
		queryWrapper.eq("user_id", SysUtil.getLoginUser().getId());
		baseMapper.delete(queryWrapper);
		
	}



}

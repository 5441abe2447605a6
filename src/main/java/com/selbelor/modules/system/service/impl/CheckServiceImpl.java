/*
 * Answers uniqueness and deletion-reference checks for arbitrary tables and fields through
 * DictMapper count queries. Each check returns the literal "success" or a user-facing message. The
 * duplicate check picks one of four mapper queries, depending on whether a record id is given
 * (edit or create) and whether fieldName lists several comma-separated columns. The tenant is
 * always taken from TenantContext. Batch deletion reuses the single-value check and stops at the
 * first value that is blocked.
 */
package com.selbelor.modules.system.service.impl;

import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.Dict;
import com.selbelor.modules.system.mapper.DictMapper;
import com.selbelor.modules.system.model.DuplicateCheckVo;
import com.selbelor.modules.system.service.CheckService;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class CheckServiceImpl implements CheckService {

	@Resource
	private DictMapper dictMapper;
	
	@Override
	public String checkExist(String dataId, String tableName, String fieldName, String fieldValue) {
		// Delegates with withElsAccount set to false.
		return checkExist(dataId, tableName, fieldName, fieldValue, false);
	}

	@Override
	public String checkExist(String dataId, String tableName, String fieldName, String fieldValue, boolean withElsAccount) {
        DuplicateCheckVo duplicateCheckVo = new DuplicateCheckVo();
        duplicateCheckVo.setDataId(dataId);
        duplicateCheckVo.setTableName(tableName);
        duplicateCheckVo.setFieldName(fieldName);
        duplicateCheckVo.setFieldVal(fieldValue);
        duplicateCheckVo.setElsAccount(TenantContext.getTenant());
        Long num;
        // fieldName must not be null, because contains is called on it. The fieldVal string is
        // passed to the multi-field queries unchanged, so "hello,hello" stays one value while
        // fieldNames becomes [cxcms_search_table, cxcms_search_fields_data].
        if (StringUtils.isNotBlank(dataId)) {
            if(fieldName.contains(",")) {
                // 验证多个字段联合唯一 dataId：23 fieldName: cxcms_search_table,cxcms_search_fields_data fieldVal: hello,hello
                duplicateCheckVo.setFieldNames(Arrays.asList(fieldName.split(",")));
                num = dictMapper.duplicateCheckCountSqlMultiField(duplicateCheckVo);
            } else {
                // dataId不为空，则表示编辑时验证，排除自身
                num = dictMapper.duplicateCheckCountSql(duplicateCheckVo, withElsAccount);
            }
        }else{
            if(fieldName.contains(",")) {
                // 验证多个字段联合唯一 dataId：null fieldName: cxcms_search_table,cxcms_search_fields_data fieldVal: hello,hello
                duplicateCheckVo.setFieldNames(Arrays.asList(fieldName.split(",")));
                num = dictMapper.duplicateCheckCountSqlNoDataIdMultiField(duplicateCheckVo);
            } else {
                // dataId为空，则表示新增时验证
                num = dictMapper.duplicateCheckCountSqlNoDataId(duplicateCheckVo);
            }
        }
        // A null or zero count means no duplicate was found.
        if (num != null && num != 0) {
            return "系统中已存在，请勿重复保存！";
        }
        return "success";
	}


	@Override
	public String checkDelete(String tableNames, String fieldName, String fieldValue) {
		DuplicateCheckVo duplicateCheckVo = new DuplicateCheckVo();
		// tableNames is split on commas, so "a,b" checks both tables for rows whose fieldName
		// equals fieldValue.
		duplicateCheckVo.setTableNames(Arrays.asList(tableNames.split(",")));
		duplicateCheckVo.setFieldName(fieldName);
		duplicateCheckVo.setFieldVal(fieldValue);
		Long num = 0l;
		num = dictMapper.deleteCheckCountSql(duplicateCheckVo);

		if (num != null && num != 0) {
			return "系统中存在关联数据，不允许删除！";
		}
		return "success";
	}

	@Override
	public String checkDeleteBatch(String tableNames, String fieldName, List<String> fieldValue) {
		// Returns the first blocking message it meets. An empty list yields "success".
		for(String val : fieldValue){
			String result = this.checkDelete(tableNames, fieldName, val);
			if(!"success".equals(result)){
				return result;
			}
		}
		return "success";
	}

	@Override
	public String checkExist(DuplicateCheckVo checkVo, String elsAccount) {
		// Looks up a dictionary entry whose code equals the check's fieldVal within the given
		// account.
		Dict dict = dictMapper.queryDictByCode(checkVo.getFieldVal(),elsAccount);
		// An entry counts as live when deleted is 0 or null.
		if((dict!= null && dict.getDeleted() != null && dict.getDeleted().intValue() == 0) 
				||dict!=null && dict.getDeleted() == null){
			// A live entry whose id equals dataId is the record being edited, so it is not treated
			// as a duplicate.
			if(StringUtils.isNotBlank(checkVo.getDataId()) && checkVo.getDataId().equals(dict.getId())){
				return "success";
			}
			return "系统中已存在，请勿重复保存！";
		} else if (dict!= null && dict.getDeleted() != null && dict.getDeleted().intValue() == 1){
			return "系统中已存在，为软删除状态，可前往恢复！";
		}
		return "success";
	}

}

/*
 * Checks for duplicate field values, and for rows that still reference a value before it is
 * deleted, by filling a DuplicateCheckVo and passing it to count queries on DictMapper. Each check
 * returns the string "success" when clear and a user-facing message otherwise, so callers compare
 * the result against "success". The first existence check puts the current tenant from
 * TenantContext into its criteria, while the dictionary-code check takes the account as an
 * argument.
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

    /**
     * 返回success无重复
     */
    @Override
    public String checkExist(String dataId, String tableName, String fieldName, String fieldValue) {
        ///判断重复数据的条件
        DuplicateCheckVo duplicateCheckVo = new DuplicateCheckVo();
        duplicateCheckVo.setDataId(dataId);
        duplicateCheckVo.setTableName(tableName);
        duplicateCheckVo.setFieldName(fieldName);
        duplicateCheckVo.setFieldVal(fieldValue);
        duplicateCheckVo.setElsAccount(TenantContext.getTenant());
        Long num;
        // A non-blank dataId selects the query variants that receive the record id, and a blank
        // one selects the NoDataId variants.
        if(StringUtils.isNotBlank(dataId)){
            // A comma in fieldName, e.g. "code,name", is split into ["code","name"] and sent to
            // the multi-field query; without a comma the single-field query is used.
            if (fieldName.contains(",")) {
                duplicateCheckVo.setFieldNames(Arrays.asList(fieldName.split(",")));
                num = dictMapper.duplicateCheckCountSqlMultiField(duplicateCheckVo);
            } else {
                num = dictMapper.duplicateCheckCountSql(duplicateCheckVo);
            }
        }else{
            if (fieldName.contains(",")) {
                duplicateCheckVo.setFieldNames(Arrays.asList(fieldName.split(",")));
                num = dictMapper.duplicateCheckCountSqlNoDataIdMultiField(duplicateCheckVo);
            } else {
                num = dictMapper.duplicateCheckCountSqlNoDataId(duplicateCheckVo);
            }
        }
        // A null count is treated like zero, so only a non-zero count reports a duplicate.
        if (null != num && num != 0) {
            return "系统中已存在，请勿重复保存！";
        }
        return "success";
    }

    /**
     * 返回success表示无关联数据，可删除
     */
    @Override
    public String checkDelete(String tableNames, String fieldName, String fieldValue) {
        DuplicateCheckVo duplicateCheckVo = new DuplicateCheckVo();
        duplicateCheckVo.setTableNames(Arrays.asList(tableNames.split(",")));
        duplicateCheckVo.setFieldName(fieldName);
        duplicateCheckVo.setFieldVal(fieldValue);
        Long num = 0L;
        num = dictMapper.deleteCheckCountSql(duplicateCheckVo);
        if (null != num && num != 0) {
            return "系统中存在关联数据，不允许删除！";
        }
        return "success";
    }

    @Override
    public String checkDeleteBatch(String tableNames, String fieldName, List<String> fieldValue) {
        // Stops at the first value that has related data and returns its message; an empty list
        // returns success.
        for(String val : fieldValue){
            String result = this.checkDelete(tableNames,fieldName,val);
            if(!"success".equals(result)){
                return result;
            }
        }
        return "success";
    }


    @Override
    public String checkExist(DuplicateCheckVo checkVo, String elsAccount) {
        Dict dict = dictMapper.queryDictByCode(checkVo.getFieldVal(), elsAccount);
        //查询dictCode对应的表中deleted字段是否为1（删除）
        if ((dict != null && ((dict.getDeleted() != null && dict.getDeleted() == 0)|| dict.getDeleted() == null))) {
            if (StringUtils.isNotBlank(checkVo.getDataId()) && checkVo.getDataId().equals(dict.getId())) {
                return "success";
            }
            return "系统中已存在，请勿重复保存！";
        }else if(dict != null && dict.getDeleted() != null &&  dict.getDeleted() == 1){
            return "系统中已存在，为软删除状态，可前往恢复！";
        }
        return "success";
    }
}

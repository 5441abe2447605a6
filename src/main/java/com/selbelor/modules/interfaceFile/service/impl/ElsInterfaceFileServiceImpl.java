/*
 * Persists interface-file records and derives a field-description tree from sample JSON. add and
 * edit first serialize the auth list into authJson, then write through the base mapper.
 * handleJsonStruct walks a copy of the input with buildStructArray, which numbers nodes from a
 * counter passed down the recursion and uses countNodes to skip the values a subtree used.
 */
package com.selbelor.modules.interfaceFile.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.interfaceFile.entity.ElsInterfaceFile;
import com.selbelor.modules.interfaceFile.mapper.ElsInterfaceFileMapper;
import com.selbelor.modules.interfaceFile.service.ElsInterfaceFileService;
import com.selbelor.modules.interfaceFile.vo.ElsInterfaceParameterVO;

import java.util.List;
import java.util.Set;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class ElsInterfaceFileServiceImpl extends BaseServiceImpl<ElsInterfaceFileMapper, ElsInterfaceFile> implements ElsInterfaceFileService {

    @Override
    public void add(ElsInterfaceFile elsInterfaceFile, List<ElsInterfaceParameterVO> authList) {
        this.handParamters(elsInterfaceFile, authList);
        // Every added record gets the fixed bus account "100000", replacing any value the caller
        // set.
        elsInterfaceFile.setBusAccount("100000");
        baseMapper.insert(elsInterfaceFile);

    }

    /**
     * A null list leaves authJson as the caller set it, while an empty list is stored as "[]".
     */
    private void handParamters(ElsInterfaceFile elsInterfaceFile, List<ElsInterfaceParameterVO> authList) {
        if (authList != null) {
            elsInterfaceFile.setAuthJson(JSON.toJSONString(authList));
        }
    }

    @Override
    public void edit(ElsInterfaceFile elsInterfaceFile, List<ElsInterfaceParameterVO> authList) {
        this.handParamters(elsInterfaceFile, authList);
        int count = baseMapper.updateById(elsInterfaceFile);
        // Zero rows changed makes Assert.isTrue throw IllegalArgumentException with the translated
        // message.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public JSONArray handleJsonStruct(JSONObject object) {
        // Serializing and re-parsing gives a fresh copy of the caller's object to walk.
        object = JSONObject.parseObject(object.toJSONString());
        Assert.notNull(object,"待处理JSON为空！");
        return buildStructArray(object, 0);
    }

    // Builds the field tree of a JSON object; nested objects and the first element of arrays become children
    private JSONArray buildStructArray(JSONObject object, int index) {
        Set<String> keys = object.keySet();
        JSONArray jsonArray = new JSONArray();
        for (String key : keys) {
            // Incrementing first gives this node its id, and with the increment after it each node
            // uses two values. Example: {"a":{"b":1},"c":2} gives a=1, b=2 and c=5, because after
            // a the counter moves 2 for its one child, then 1 more, to 4.
            index++;
            String fieldValue = object.getString(key);
            String fieldType = "string";
            String filedDesc = object.getString(key);
            // Null or blank values skip parsing and become plain string leaves.
            if (StrUtil.isNotBlank(filedDesc)) {
                try {
                    // Any value that parses as an object, including a string holding object text,
                    // becomes an Object node. A failure falls through to the array attempt.
                    JSONObject jsonObject = JSONObject.parseObject(fieldValue);
                    fieldType = "Object";
                    JSONArray array = buildStructArray(jsonObject, index);
                    jsonArray.add(baseJSON(index, key, index,fieldType,index, array, ""));
                    // The child call advanced only its own copy of index, so the parent skips two
                    // values per descendant here.
                    index += 2 * countNodes(array);
                    index++;
                } catch (Exception e) {
                    try {
                        JSONArray jsonArray1 = JSONArray.parseArray(fieldValue);
                        fieldType = "Array";
                        // Only the first element describes the array. An empty array throws here
                        // and falls to the leaf branch.
                        JSONObject jsonObject = jsonArray1.getJSONObject(0);
                        JSONArray array = buildStructArray(jsonObject, index);
                        jsonArray.add(baseJSON(index, key, index,fieldType,index,array, ""));
                        index += 2 * countNodes(array);
                        index++;
                    } catch (Exception ee) {
                        // Values that are neither object nor array keep type "string", with the
                        // raw value as both description and remark.
                        jsonArray.add(baseJSON(index, key, index,fieldType,index, null, filedDesc));
                        index++;
                    }
                }
                continue;
            }
            jsonArray.add(baseJSON(index, key, index,fieldType,index, null, filedDesc));
            index++;
        }
        return jsonArray;
    }

    // Counts all nodes of a built tree, descendants included; each node consumes two counter values
    private int countNodes(JSONArray array) {
        int count = 0;
        if (array == null) {
            return count;
        }
        for (int i = 0; i < array.size(); i++) {
            count += 1 + countNodes(array.getJSONObject(i).getJSONArray("children"));
        }
        return count;
    }

    /**
     * The one counter value feeds _row_id, id and _X_ROW_KEY with different prefixes, so 1 gives
     * "_row_id_1", "id1" and "row_1". Each node starts as not required, and leaves get null
     * children.
     */
    private JSONObject baseJSON(int _row_id, String field, int id,String fieldType,int _X_ROW_KEY, JSONArray array, String fieldRemark) {
        JSONObject object = new JSONObject();
        object.put("_row_id", "_row_id_" + _row_id);
        object.put("field", field);
        object.put("fieldDesc", fieldRemark);
        object.put("requied", "0");
        object.put("requied_dictText", "否");
        object.put("id", "id" + id);
        object.put("fieldType", fieldType);
        object.put("_X_ROW_KEY", "row_" + _X_ROW_KEY);
        object.put("children", array);
        object.put("fieldRemark", fieldRemark);
        return object;
    }

}

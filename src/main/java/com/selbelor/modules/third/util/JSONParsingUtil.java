/*
 * Turns a sample JSON text into a flat, ordered list of node descriptors that together describe
 * the JSON's tree shape. `parsing` picks the root by the first non-blank character. The two
 * private walkers then call each other recursively, appending to one shared list in depth-first
 * order. A parent node is therefore always added before its children. Each entry links to its
 * parent only through the parent's key string, with "[root]" above the top node.
 */
package com.selbelor.modules.third.util;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.third.vo.CreateJsonStructureVO;
import com.selbelor.modules.third.vo.JSONConversionVO;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 解析JSON结构字符串
 **/
public class JSONParsingUtil {
    public static final String elsAccount = "2973985";

    public static final String configCode = "pushAdjustPriceData";

    /**
     * Adds an "object" entry for this node, then one entry per key in iteration order. Nested
     * objects and arrays recurse with this node's key as their parent. Leaf entries carry no
     * interface code.
     */
    private static void getObjectStruct(List<JSONConversionVO> itemList, JSONObject jsonObject, String parent, String nodeName, String srmInterfaceCode){
        JSONConversionVO convertConfig = new JSONConversionVO();
        convertConfig.setNodeParent(parent);
        convertConfig.setNodeKey(nodeName);
        convertConfig.setSrmInterfaceCode(srmInterfaceCode);
        convertConfig.setNodeType("object");
        itemList.add(convertConfig);
        for (String key : jsonObject.keySet()) {
            Object child = jsonObject.get(key);
            if(child instanceof JSONObject){
                JSONObject childObject = (JSONObject)child;
                getObjectStruct(itemList, childObject, nodeName, key, srmInterfaceCode);
            }else if(child instanceof JSONArray){
                JSONArray childArray = (JSONArray)child;
                getArrayStruct(itemList, childArray, nodeName, key, srmInterfaceCode);
            }else{
                // A JSON null becomes the text "null" and is typed "const".
                String str = String.valueOf(child);
                JSONConversionVO childConfig = new JSONConversionVO();
                childConfig.setNodeParent(nodeName);
                childConfig.setNodeKey(key);
                childConfig.setNodeValue(str);
                //如果值中包含$.字样表示是取字段意图，类型为string
                if(StrUtil.isNotBlank(str) && str.indexOf("$.")>=0){
                    childConfig.setNodeType("string");
                }else{
                    childConfig.setNodeType("const");
                }
                //转消息名称|请购单号
                if(StrUtil.isNotBlank(str) && str.indexOf("|")>=0){
                    // With limit -1, trailing empty parts are kept, so "a|" gives ["a", ""] and
                    // split[1] exists. Only the second part is kept: "a|b|c" yields value "b".
                    String[] split = str.split("\\|", -1);
                    childConfig.setNodeName(split[0]);
                    childConfig.setNodeValue(split[1]);
                }
                childConfig.setSort("100");
                itemList.add(childConfig);
            }
        }
    }

    /**
     * Only the first element is inspected, and only if it is an object. It becomes a child named
     * key+"Object": for example, "items" yields "itemsObject" with parent "items". Arrays of
     * scalars or empty arrays produce just the "list" entry.
     */
    private static void getArrayStruct(List<JSONConversionVO> itemList, JSONArray jsonArray, String parent, String nodeName, String srmInterfaceCode){
        JSONConversionVO arrayConfig = new JSONConversionVO();
        arrayConfig.setNodeParent(parent);
        arrayConfig.setNodeKey(nodeName);
        arrayConfig.setSrmInterfaceCode(srmInterfaceCode);
        arrayConfig.setNodeType("list");
        itemList.add(arrayConfig);
        if(!jsonArray.isEmpty() && jsonArray.get(0) instanceof JSONObject){
            String objectNodeName = nodeName+"Object";
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            getObjectStruct(itemList, jsonObject, nodeName, objectNodeName, srmInterfaceCode);
        }
    }

    /**
     * 解析JSON，组织成结构字符串
     */
    public static List<JSONConversionVO> parsing(CreateJsonStructureVO structureVO){
        String data = structureVO.getJsonString();
        String srmInterfaceCode = structureVO.getMappingGroupCode();
        List<JSONConversionVO> itemList = new ArrayList<>();
        //如果是{开头
        if(data.trim().startsWith("{")){
            // OrderedField keeps the keys in document order, so the list follows the input's field
            // order.
            JSONObject jsonObject = JSONObject.parseObject(data, Feature.OrderedField);
            getObjectStruct(itemList, jsonObject, "[root]", "rootObject", srmInterfaceCode);
        }else if(data.trim().startsWith("[")){ //[开头
            JSONArray jsonArray = JSONArray.parseArray(data);
            getArrayStruct(itemList, jsonArray, "[root]", "rootArray", srmInterfaceCode);
        }else{
            // Anything not starting with "{" or "[" after trimming, including blank text, is
            // rejected with a translated message.
            throw new ELSBootException(I18nUtil.translate("i18n_alert_VuNIdcWWWWWF_191dae89","请导入正确的json数据"));
        }

        return itemList;
    }
}

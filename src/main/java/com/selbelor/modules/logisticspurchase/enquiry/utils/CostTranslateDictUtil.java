/*
 * Adds display texts for dictionary-coded fields inside an enquiry line's cost form JSON. For each
 * line quoted by cost, the public translate methods parse the JSON and walk its data groups. Each
 * row object (from array groups) or header object (from object groups) goes to the private object
 * translator. It fetches the template's field-to-dictionary map over RPC and writes a
 * <field>_dictText entry beside each coded field. The translated JSON is written back to the line,
 * and the type field is state set before each object translation to choose the header or row map.
 */
package com.selbelor.modules.logisticspurchase.enquiry.utils;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.enquiry.enumerate.EnquiryQuoteWayEnum;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryItemLp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 成本计算器的字典类型翻译类
 */
public class CostTranslateDictUtil {


    /**
     * Marker value for type, compared with it to pick the header dictionary map instead of the row
     * map.
     */
    private String HEAD = "head";
    /**
     * Either "item" or the head marker, set by the group loop just before each object translation.
     */
    private String type;
    private String groupCode;

    private CostTranslateDictUtil(){}

    /**
     * Each call returns a new instance, so the type set during one run lives on that instance
     * only.
     */
    public static CostTranslateDictUtil build(){
        return new CostTranslateDictUtil();
    }


    /**
     * Wraps the single line in a list so it goes through the same loop; the line's cost JSON is
     * rewritten in place.
     */
    public void translate(PurchaseEnquiryItemLp item){

        List<PurchaseEnquiryItemLp> itemList = new ArrayList<>();
        itemList.add(item);
        this.translate(itemList);

    }

    public void translate(List<PurchaseEnquiryItemLp> itemList){


        for(PurchaseEnquiryItemLp item: itemList){
            String costJsonString = item.getCostFormJson();

            // Only lines whose quote way equals the cost value and that carry non-blank JSON are
            // touched; all other lines keep their JSON as it was.
            if(EnquiryQuoteWayEnum.COST.getValue().equals(item.getQuotePriceWay()) && StrUtil.isNotBlank(costJsonString)){

                JSONObject costJson = JSONObject.parseObject(costJsonString);
                String templateAccount = costJson.getString("templateAccount");
                String busAccount = costJson.getString("busAccount");
                String templateNumber = costJson.getString("templateNumber");
                String templateVersion = costJson.getString("templateVersion");
                // A missing data node becomes an empty object, so the group loop below does
                // nothing for that line.
                JSONObject data = costJson.getJSONObject("data") ==null? new JSONObject() : costJson.getJSONObject("data");
                for(String groupCode: data.keySet()){
                    Object value = data.get(groupCode);
                    this.groupCode = groupCode;
                    //行數據
                    if(value instanceof JSONArray){
                        this.type = "item";
                        JSONArray array = (JSONArray)value;
                        // Row arrays are translated element by element and replaced in place, so
                        // no put back into data is needed.
                        this.translate(array,templateAccount,busAccount,templateNumber,templateVersion);
                        //表頭數據
                    }else if(value instanceof JSONObject){
                        this.type = HEAD;
                        JSONObject result = this.translate((JSONObject)value,templateAccount,busAccount,templateNumber,templateVersion);
                        // Header objects come back as a new copy, which must be put back under the
                        // same group code to reach the output.
                        data.put(groupCode,result);
                    }
                }

                // Serializes the whole parsed JSON, including the template fields and the replaced
                // groups.
                item.setCostFormJson(costJson.toJSONString());

            }

        }

    }



    /**
     * The same translation for the lines of a purchase enquiry.
     */
    public void translatePurchase(List<PurchaseEnquiryItem> itemList){
        // Copies only the quote way and cost JSON onto a temporary logistics line, translates it,
        // and copies the JSON back; no other field of the item is read.
        for(PurchaseEnquiryItem item: itemList){
            PurchaseEnquiryItemLp lpItem = new PurchaseEnquiryItemLp();
            lpItem.setQuotePriceWay(item.getQuotePriceWay());
            lpItem.setCostFormJson(item.getCostFormJson());
            this.translate(lpItem);
            item.setCostFormJson(lpItem.getCostFormJson());
        }
    }

    /**
     * The same translation for the lines of a sale enquiry.
     */
    public void translateSale(List<com.selbelor.modules.enquiry.entity.SaleEnquiryItem> itemList){
        // Same copy, translate and copy-back steps as for purchase lines, applied here to sale
        // enquiry lines.
        for(com.selbelor.modules.enquiry.entity.SaleEnquiryItem item: itemList){
            PurchaseEnquiryItemLp lpItem = new PurchaseEnquiryItemLp();
            lpItem.setQuotePriceWay(item.getQuotePriceWay());
            lpItem.setCostFormJson(item.getCostFormJson());
            this.translate(lpItem);
            item.setCostFormJson(lpItem.getCostFormJson());
        }
    }

    private void translate(JSONArray array,String templateAccount,String busAccount,String templateNumber,String templateVersion) {
        for(int i = 0; i < array.size(); i ++){
            JSONObject result =  this.translate(array.getJSONObject(i),templateAccount,busAccount,templateNumber,templateVersion);
            array.set(i, result);
        }
    }


    private JSONObject translate(JSONObject object,String templateAccount,String busAccount,String templateNumber,String templateVersion){
        // A blank business account falls back to the current tenant, and a blank template account
        // then falls back to that business account; the business account is also passed to the
        // dictionary text lookups.
        busAccount = StrUtil.isBlank(busAccount) ? TenantContext.getTenant() : busAccount;
        //如果模板所属租户为空，使用租户
        String account = StrUtil.isBlank(templateAccount) ? busAccount : templateAccount;
        Map<String,String> dictMap;
        // The map is fetched over RPC for every object translated, so an array of n rows makes n
        // item-map lookups.
        if (HEAD.equals(this.type)){
            //詢比價配置的表頭的dictMap
            dictMap = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getHeadDictMap(account,templateNumber,templateVersion);
        }else {
            //詢比價行的dictMap
            dictMap = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getItemDictMap(account,templateNumber,templateVersion);
        }

        // Every field of the input is copied into the new object, and each field with a non-blank
        // dictionary code also gets a <field>_dictText entry.
        JSONObject result = new JSONObject();
        for(String fieldName: object.keySet()){
            result.put(fieldName,object.get(fieldName));
            String dictCode = dictMap.get(fieldName);

            if(StrUtil.isNotBlank(dictCode)){

                String code = "";
                String text = null;
                String table = null;
                String valueText = null;

                //区分是用#还是,分割
                if(dictCode.contains(",") || dictCode.contains("#")){
                    String[] dictCodeArray = dictCode.contains("#")?  dictCode.split("#") : dictCode.split(",");
                    // Only the part picked by the array length is kept: for example 'a#b#c' has
                    // three parts and sets valueText to 'c', leaving code empty.
                    switch (dictCodeArray.length){
                        case 1:
                            table = dictCodeArray[0];
                            break;
                        case 2:
                            text = dictCodeArray[1];
                            break;
                        case 3:
                            valueText = dictCodeArray[2];
                            break;
                        case 4:
                            code = dictCodeArray[3];
                            break;
                        default:
                            //长度不对，直接跳过
                            break;
                    }
                }else {
                    code = dictCode;
                }

                String value = result.getString(fieldName);
                //如果值为空，翻译文本置空
                if(ConvertUtils.isEmpty(value)){
                    result.put(fieldName+"_dictText",null);
                    continue;
                }


                String textValue = this.getDictValue( code, text,table, value,busAccount,valueText);
                result.put(fieldName+"_dictText",textValue);
            }
        }

        return result;

    }


    /**
     * Splits the stored value on commas, looks up each trimmed non-empty part under code and the
     * business account, and joins the found texts with commas; parts with no text are dropped. For
     * example 'A, ,B' looks up only 'A' and 'B', and if only 'B' has a text the result is that
     * text alone.
     */
    private String getDictValue(String code, String text, String table, String value,String busAccount, String valueText) {

        DictTranslateService dictTranslateService = SpringContextUtils.getBean(DictTranslateService.class);
        StringBuilder textValue = new StringBuilder();
        String[] values = value.split(",");
        for (String val : values) {
            if(val.trim().length() != 0){
                String tmpValue = dictTranslateService.queryDictTextByKey(code,val.trim(),busAccount);
                if (tmpValue != null) {
                    // Adds a comma only once some text has been written, so the first text has no
                    // separator before it.
                    if (StrUtil.isNotBlank(textValue)) {
                        textValue.append(",");
                    }
                    textValue.append(tmpValue);
                }
            }
        }
        return textValue.toString();

    }
}

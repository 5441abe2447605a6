/*
 * Creates material source records from a JSON array, one flat record per non-empty element with no
 * detail rows. Each record is built from the element and defaultHeadMap and stamped with the
 * tenant as both elsAccount and busAccount, the creation time and template fields. Empty status,
 * needAudit and auditStatus get defaults. After the loop, records without a sourceId receive
 * generated codes in list order and are inserted in one batched save. The saved entities
 * themselves are returned under "headList".
 */
package com.selbelor.modules.material.api.impl;

import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.excel.ExcelExportClassColumnDTO;
import com.selbelor.common.util.ClassTypeBuilder;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.OpenApiRpcService;
import com.selbelor.modules.material.api.enumerate.MaterialSourceStatusEnum;
import com.selbelor.modules.material.entity.PurchaseMaterialSource;
import com.selbelor.modules.material.service.PurchaseMaterialSourceService;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseMaterialSourceCreateOpenServiceImpl implements OpenApiRpcService {

    /**
     * Inserts the finished records.
     */
    @Autowired
    private PurchaseMaterialSourceService purchaseMaterialSourceService;

    /**
     * Supplies generated source codes for records that arrive without a sourceId.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    @Override
    public JSONObject doCreateInvoke(JSONArray array, TemplateHeadDTO templateHead, Map<String, String> defaultHeadMap, Map<String, String> defaultItemMap) {
        String account = TenantContext.getTenant();
        Date currentTime = new Date();

        List<PurchaseMaterialSource> headList = new ArrayList<>();
        for (Object obj : array) {
            JSONObject object = Convert.convert(JSONObject.class,obj);
            if (object.size()==0) {
                continue;
            }
            PurchaseMaterialSource purchaseMaterialSource = ConvertUtils.convertDefault(PurchaseMaterialSource.class, object, defaultHeadMap);
            purchaseMaterialSource.setElsAccount(account);
            // busAccount is set to the calling tenant too, so both account fields hold the same
            // value.
            purchaseMaterialSource.setBusAccount(account);
            purchaseMaterialSource.setCreateTime(currentTime);
            purchaseMaterialSource.setDeleted(CommonConstant.DEL_FLAG_0);
            purchaseMaterialSource.setTemplateName(templateHead.getTemplateName());
            purchaseMaterialSource.setTemplateNumber(templateHead.getTemplateNumber());
            // The template version is stored as its string form; templateAccount is not set on
            // these records.
            purchaseMaterialSource.setTemplateVersion(templateHead.getTemplateVersion().toString());
            // A record sent without a status starts as NEW.
            if(CharSequenceUtil.isEmpty(purchaseMaterialSource.getStatus())){
                purchaseMaterialSource.setStatus(MaterialSourceStatusEnum.NEW.getValue());
            }
            if(CharSequenceUtil.isEmpty(purchaseMaterialSource.getNeedAudit())){
                purchaseMaterialSource.setNeedAudit("0");
            }
            //未传入审核状态时，按是否需要审核取默认值
            if(CharSequenceUtil.isEmpty(purchaseMaterialSource.getAuditStatus())){
                if("1".equals(purchaseMaterialSource.getNeedAudit())){
                    purchaseMaterialSource.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
                }else{
                    purchaseMaterialSource.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
                }
            }
            headList.add(purchaseMaterialSource);
        }
        if(!headList.isEmpty()){
            // The first record serves as context for every code requested in this call.
            PurchaseMaterialSource entity = headList.get(0);
            int size = (int) headList.stream().filter(x -> CharSequenceUtil.isEmpty(x.getSourceId())).count();
            // size counts the records with an empty sourceId. With three records of which only the
            // first is blank, one code is requested and it goes to that record.
            List<String> nextCodes =  invokeBaseRpcService.getNextCodes("materialSourceNumber", entity, size);
            int codeIndex = 0;
            for (PurchaseMaterialSource e : headList){
                if(CharSequenceUtil.isEmpty(e.getSourceId())) {
                    e.setSourceId(nextCodes.get(codeIndex++));
                }
            }
            // Records are inserted in batches of 2000 once every blank sourceId has been filled.
            purchaseMaterialSourceService.saveBatch(headList, 2000);
        }

        JSONObject resultObj = new JSONObject();
        // The entities are returned as saved, with the generated sourceIds, rather than converted
        // to a VO.
        resultObj.put("headList", headList);
        return resultObj;
    }

    @Override
    public void doParamCheck(JSONArray array, TemplateHeadDTO templateHead, Map<String, String> defaultHeadMap, Map<String, String> defaultItemMap, List<TemplateConfigHeadDTO> configHeadList, List<TemplateConfigItemDTO> configItemList) {

    }

    @Override
    public String getBusinessType() {
        // This is the business key under which this handler reports itself.
        return "materialSource";
    }

    @Override
    public List<ExcelExportClassColumnDTO> getBusinessClass() {
        // The column description is built from the entity class itself, with no item classes
        // passed.
        return ClassTypeBuilder.buildClassTypeList(
                PurchaseMaterialSource.class,
                null,
                null);
    }

    @Override
    public List<String> supportItemList() {
        // "itemList" is reported even though doCreateInvoke reads no item rows from any element.
        return Lists.newArrayList("itemList");
    }

}

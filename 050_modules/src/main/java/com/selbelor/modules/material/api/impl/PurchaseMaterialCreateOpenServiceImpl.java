/*
 * Creates material master records from a JSON array: a head per non-empty element, with factory
 * item rows and meter-unit rows under it. Each head gets the tenant, template fields, an id if
 * missing, and normalised audit and submit flags. Its items and units are parsed, stamped with
 * fresh ids and the head id, and gathered across all elements. Only after every element has passed
 * does the method fill missing material numbers from the code service and insert heads, items and
 * units in that order. The response nests items and units under head VOs in "headList".
 */
package com.selbelor.modules.material.api.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.excel.ExcelExportClassColumnDTO;
import com.selbelor.common.util.ClassTypeBuilder;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.OpenApiRpcService;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.entity.PurchaseMaterialItem;
import com.selbelor.modules.material.entity.PurchaseMaterialUnit;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;
import com.selbelor.modules.material.service.PurchaseMaterialItemService;
import com.selbelor.modules.material.service.PurchaseMaterialUnitService;
import com.selbelor.modules.material.vo.PurchaseMaterialHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: purchase_material_head
 */
@Service
@Slf4j
public class PurchaseMaterialCreateOpenServiceImpl implements OpenApiRpcService {

    /**
     * Inserts the head rows once material numbers have been filled in.
     */
    @Autowired
    private PurchaseMaterialHeadService purchaseMaterialHeadService;

    /**
     * Inserts the factory item rows gathered from all heads.
     */
    @Autowired
    private PurchaseMaterialItemService purchaseMaterialItemService;

    /**
     * Inserts the meter-unit rows gathered from all heads.
     */
    @Autowired
    private PurchaseMaterialUnitService purchaseMaterialUnitService;

    /**
     * Supplies generated material numbers for heads that arrive without one.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    @Override
    public JSONObject doCreateInvoke(JSONArray array, TemplateHeadDTO templateHead, Map<String, String> defaultHeadMap, Map<String, String> defaultItemMap) {
        // Tenant of the current call; it overwrites elsAccount on heads, items and units alike.
        String account = TenantContext.getTenant();
        // One timestamp shared by every head, item and unit created in this call.
        Date currentTime = new Date();

        List<PurchaseMaterialHead> headList = new ArrayList<>();
        List<PurchaseMaterialItem> allItem = new ArrayList<>();
        List<PurchaseMaterialUnit> allUnitItem = new ArrayList<>();
        for (Object obj : array) {
            JSONObject object = Convert.convert(JSONObject.class, obj);
            if (object.size() == 0) {
                continue;
            }
            // The head is built from the element together with defaultHeadMap, so fields the JSON
            // leaves out can be filled from those defaults.
            PurchaseMaterialHead head = ConvertUtils.convertDefault(PurchaseMaterialHead.class, object, defaultHeadMap);
            head.setElsAccount(account);
            head.setCreateTime(currentTime);
            head.setDeleted(CommonConstant.DEL_FLAG_0);

            head.setTemplateName(templateHead.getTemplateName());
            head.setTemplateNumber(templateHead.getTemplateNumber());
            head.setTemplateVersion(templateHead.getTemplateVersion());
            head.setTemplateAccount(templateHead.getElsAccount());
            // The id is assigned before saving because items and units take it as their headId
            // below.
            if (CharSequenceUtil.isEmpty(head.getId())) {
                head.setId(IdWorker.getIdStr());
            }
            // needAudit ends up as "0" or "1": empty or any other value becomes "0" here or in the
            // next branch. For example, "2" becomes "0" with status NO_AUDIT_REQUIRED.
            if(CharSequenceUtil.isEmpty(head.getNeedAudit())){
                head.setNeedAudit("0");
            }
            //如果不需要审核则设置审核状态为无需审核
            if (!"1".equals(head.getNeedAudit())) {
                head.setNeedAudit("0");
                head.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
            }else if(CharSequenceUtil.isEmpty(head.getAuditStatus())){
                head.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
            }
            // An empty submitStatus defaults to "0".
            if(CharSequenceUtil.isEmpty(head.getSubmitStatus())){
                head.setSubmitStatus("0");
            }
            headList.add(head);
            SysUtil.objectToJSON(head);
            //物料主数据明细
            JSONArray itemListJsonArray = null;
            if(object.containsKey("purchaseMaterialItemList")){
                itemListJsonArray = object.getJSONArray("purchaseMaterialItemList");
            }else if(object.containsKey("itemList")){
                itemListJsonArray = object.getJSONArray("itemList");
            }
            try {
                // A missing item list is treated as empty, so the unit list below is still read.
                if (null == itemListJsonArray) {
                    itemListJsonArray = new JSONArray();
                }
                // An empty array parses to an empty list, so a head without items still reaches
                // the unit step below.
                List<PurchaseMaterialItem> itemList = JSON.parseArray(itemListJsonArray.toJSONString(), PurchaseMaterialItem.class);
                if (null == itemList) {
                    continue;
                }
                for (PurchaseMaterialItem item : itemList) {
                    // Every item gets a new id, so any id sent in the JSON is discarded.
                    item.setId(IdWorker.getIdStr());
                    item.setHeadId(head.getId());
                    item.setElsAccount(account);
                    item.setCreateTime(currentTime);
                    item.setDeleted(CommonConstant.DEL_FLAG_0);
                    // The defaults are copied after the fixed fields, so a matching key in
                    // defaultItemMap replaces the value set above.
                    BeanUtil.copyProperties(defaultItemMap, item);
                }
                // 校验物料行中数据是否存在工厂重复
                checkMaterialItem(itemList);
                allItem.addAll(itemList);
            } catch (Exception e) {
                log.error("{}==>ItemList数据格式异常:{}",getBusinessType(),e.getMessage());
                // The exception is rethrown unchanged after logging, which aborts the call before
                // any row is saved.
                throw e;
            }

            //物料主数据计量单位
            JSONArray fileListJsonArray = null;
            // Units are read only from this key; there is no "itemList"-style fallback.
            if(object.containsKey("purchaseMaterialMeterUnitList")){
                fileListJsonArray = object.getJSONArray("purchaseMaterialMeterUnitList");
            }
            try {
                // Ending the element here is harmless: its head and items are already collected,
                // and only units are left.
                if (null == fileListJsonArray || fileListJsonArray.isEmpty()) {
                    continue;
                }
                List<PurchaseMaterialUnit> unitList = JSON.parseArray(fileListJsonArray.toJSONString(), PurchaseMaterialUnit.class);
                if (null == unitList) {
                    continue;
                }
                for (PurchaseMaterialUnit item : unitList) {
                    // Like items, every unit gets a fresh id and points at its head.
                    item.setId(IdWorker.getIdStr());
                    item.setHeadId(head.getId());
                    item.setElsAccount(account);
                    item.setCreateTime(currentTime);
                    item.setDeleted(CommonConstant.DEL_FLAG_0);
                }
                allUnitItem.addAll(unitList);
            } catch (Exception e) {
                log.error("{}==>unitList数据格式异常:{}",getBusinessType(),e.getMessage());
                throw e;
            }
        }


        if (!headList.isEmpty()) {
            // The first head is passed to the code service as context for every number requested
            // in this call.
            PurchaseMaterialHead entity = headList.get(0);
            long size = headList.stream().filter(x -> CharSequenceUtil.isEmpty(x.getMaterialNumber())).count();
            if(size>0){
                // One code is requested per head without a number. With four heads of which the
                // second and fourth are blank, size is 2, and the codes go to those two heads in
                // list order.
                List<String> nextCodes = invokeBaseRpcService.getNextCodes("srmMaterialNumber", entity, (int) size);
                // An empty or missing code list stops the call with a translated message before
                // any head is saved.
                Assert.notEmpty(nextCodes,I18nUtil.translate("","导入物料主数据编码生成异常"));
                int codeIndex = 0;
                // nextCodes is consumed in order, one entry per blank head, so the service has to
                // return at least size codes.
                for (PurchaseMaterialHead e : headList){
                    if (CharSequenceUtil.isEmpty(e.getMaterialNumber())) {
                        e.setMaterialNumber(nextCodes.get(codeIndex++));
                    }
                }
            }
            // Heads are saved only after numbering, so every stored head carries a material
            // number.
            purchaseMaterialHeadService.saveBatch(headList, 2000);
        }
        if (!allItem.isEmpty()) {
            // Items and units are plain inserts; nothing stored earlier for these heads is
            // deleted.
            purchaseMaterialItemService.saveBatch(allItem, 2000);
        }

        if (!allUnitItem.isEmpty()) {
            purchaseMaterialUnitService.saveBatch(allUnitItem, 2000);
        }

        // 按headId分类物料
        Map<String, List<PurchaseMaterialItem>> itemMap = allItem.stream().collect(Collectors.groupingBy(PurchaseMaterialItem::getHeadId));
        Map<String, List<PurchaseMaterialUnit>> unitMap = allUnitItem.stream().collect(Collectors.groupingBy(PurchaseMaterialUnit::getHeadId));

        // 转换为VO对象
        List<PurchaseMaterialHeadVO> collect = headList.stream().map(x -> (PurchaseMaterialHeadVO)Convert.convert(PurchaseMaterialHeadVO.class,x)).collect(Collectors.toList());
        for (PurchaseMaterialHeadVO vo : collect) {
            vo.setPurchaseMaterialItemList(itemMap.get(vo.getId()));
            vo.setPurchaseMaterialMeterUnitList(unitMap.get(vo.getId()));
        }

        JSONObject resultObj = new JSONObject();
        resultObj.put("headList", collect);
        return resultObj;
    }

    /**
     * 校验物料行中数据是否存在工厂重复
     * @param purchaseMaterialItemList
     */
    private void checkMaterialItem(List<PurchaseMaterialItem> purchaseMaterialItemList){
        // Factories are compared with equals through distinct(). For example, A, B, A gives 3
        // entries but 2 distinct and throws, and two null factories also count as a repeat.
        List<String> stringList = purchaseMaterialItemList.stream().map(PurchaseMaterialItem::getFactory).collect(Collectors.toList());
        long count = stringList.stream().distinct().count();
        if (stringList.size() != count) {
            throw new IllegalArgumentException(I18nUtil.translate("i18n_alert_SLcsMKdejRHW_ba2f6f5", "物料行中存在相同的工厂！"));
        }
    }
    @Override
    public void doParamCheck(JSONArray array, TemplateHeadDTO templateHead, Map<String, String> defaultHeadMap, Map<String, String> defaultItemMap, List<TemplateConfigHeadDTO> configHeadList, List<TemplateConfigItemDTO> configItemList) {

    }

    @Override
    public String getBusinessType() {
        // The value prefixes the log lines written when the item or unit lists fail to parse.
        return "material";
    }

    @Override
    public List<ExcelExportClassColumnDTO> getBusinessClass() {
        // The column description is built from the head VO class alone, with no item classes
        // passed.
        return ClassTypeBuilder.buildClassTypeList(
                PurchaseMaterialHeadVO.class,
                null,
                null);
    }

    @Override
    public List<String> supportItemList() {
        // Only "purchaseMaterialItemList" is reported, although doCreateInvoke also reads
        // "itemList" and "purchaseMaterialMeterUnitList".
        return Lists.newArrayList("purchaseMaterialItemList");
    }


}

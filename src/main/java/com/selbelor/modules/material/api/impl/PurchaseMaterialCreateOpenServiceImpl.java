/*
 * Creates material master heads together with their item rows and measurement-unit rows from a
 * JSON array. Each non-empty object becomes a head stamped with the tenant, one shared timestamp,
 * the template identity, a generated id if missing, and audit and submit defaults. Items are read
 * from "purchaseMaterialItemList" or "itemList", get fresh ids and the head id, are overlaid with
 * defaultItemMap, and must name distinct factories within the head. Units are read only from
 * "purchaseMaterialMeterUnitList". After the loop, heads without a materialNumber get generated
 * codes, then heads, items and units are batch-saved in that order. The heads return as VOs, with
 * both lists attached, under "headList".
 */
package com.selbelor.modules.material.api.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.excel.ExcelExportClassColumnDTO;
import com.selbelor.common.util.ClassTypeBuilder;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.OpenApiRpcService;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.entity.PurchaseMaterialItem;
import com.selbelor.modules.material.entity.PurchaseMaterialUnit;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;
import com.selbelor.modules.material.service.PurchaseMaterialItemService;
import com.selbelor.modules.material.service.PurchaseMaterialUnitService;
import com.selbelor.modules.material.vo.PurchaseMaterialHeadVO;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;

@Slf4j
@RpcService("createMaterial")
public class PurchaseMaterialCreateOpenServiceImpl implements OpenApiRpcService {

    @Autowired
    private PurchaseMaterialHeadService purchaseMaterialHeadService;
    @Autowired
    private PurchaseMaterialItemService purchaseMaterialItemService;

    @Autowired
    private PurchaseMaterialUnitService purchaseMaterialUnitService;

    @Override
    public JSONObject doCreateInvoke(JSONArray array, TemplateHeadDTO templateHead, Map<String, String> defaultHeadMap, Map<String, String> defaultItemMap) {
        // Tenant and timestamp are read once, so every head, item and unit in the call shares
        // them.
        String account = TenantContext.getTenant();
        Date currentTime = new Date();

        List<PurchaseMaterialHead> headList = new ArrayList<>();
        List<PurchaseMaterialItem> allItem = new ArrayList<>();
        List<PurchaseMaterialUnit> allUnitItem = new ArrayList<>();

        for (Object obj : array) {
            JSONObject object = Convert.convert(JSONObject.class, obj);
            if (object.size() == 0) {
                continue;
            }
            // Head fields come from the JSON object combined with defaultHeadMap through
            // ConvertUtils.
            PurchaseMaterialHead head = ConvertUtils.convertDefault(PurchaseMaterialHead.class, object, defaultHeadMap);

            head.setElsAccount(account);
            head.setCreateTime(currentTime);
            head.setDeleted(CommonConstant.DEL_FLAG_0);

            head.setTemplateName(templateHead.getTemplateName());
            head.setTemplateNumber(templateHead.getTemplateNumber());
            head.setTemplateVersion(templateHead.getTemplateVersion());
            head.setTemplateAccount(templateHead.getElsAccount());

            if (CharSequenceUtil.isEmpty(head.getId())) {
                // A generated id is needed here because items and units reference it as headId,
                // and the response regroups rows by it.
                head.setId(IdWorker.getIdStr());
            }
            if (CharSequenceUtil.isEmpty(head.getNeedAudit())) {
                head.setNeedAudit("0");
            }


            // Any value other than "1" is normalised to "0" with NO_AUDIT_REQUIRED: "2" becomes
            // "0". With "1", a supplied auditStatus is kept, otherwise AUDIT_NEW is used.
            if (!"1".equals(head.getNeedAudit())) {
                head.setNeedAudit("0");
                head.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
            } else {
                if (CharSequenceUtil.isEmpty(head.getAuditStatus())) {
                    head.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
                }
            }

            // submitStatus defaults to "0" only when the JSON leaves it blank.
            if (CharSequenceUtil.isEmpty(head.getSubmitStatus())) {
                head.setSubmitStatus("0");
            }
            headList.add(head);
            SysUtil.objectToJSON(head);
            JSONArray itemListJsonArray = null;
            // "purchaseMaterialItemList" takes precedence; "itemList" is read only when that key
            // is absent.
            if (object.containsKey("purchaseMaterialItemList")) {
                itemListJsonArray = object.getJSONArray("purchaseMaterialItemList");
            } else if (object.containsKey("itemList")) {
                itemListJsonArray = object.getJSONArray("itemList");
            }
            try {
                // A missing item list is treated as empty, so the unit list below is still read.
                if (null == itemListJsonArray) {
                    itemListJsonArray = new JSONArray();
                }
                // An empty array parses to an empty list, which passes through the loop and the
                // factory check without effect.
                List<PurchaseMaterialItem> itemList = JSON.parseArray(itemListJsonArray.toJSONString(), PurchaseMaterialItem.class);
                if (null == itemList) {
                    continue;
                }
                for (PurchaseMaterialItem item : itemList) {
                    // Item ids are always regenerated, so an id sent in the JSON is discarded.
                    item.setId(IdWorker.getIdStr());
                    item.setHeadId(head.getId());
                    item.setElsAccount(account);
                    item.setCreateTime(currentTime);
                    item.setDeleted(CommonConstant.DEL_FLAG_0);
                    // defaultItemMap is applied after the stamps, so a matching key overrides both
                    // the stamps and the JSON values.
                    BeanUtil.copyProperties(defaultItemMap, item);

                }
                // Factory uniqueness is checked per head only; two heads may each carry an item
                // for the same factory.
                checkMaterialItem(itemList);
                allItem.addAll(itemList);
            } catch (Exception e) {
                log.error("{}==>ItemList数据格式异常:{}", this.getBusinessType(), e.getMessage());
                // The exception is rethrown unchanged, so a malformed item array or a duplicate
                // factory aborts the call before any save.
                throw e;
            }


            JSONArray fileListJsonArray = null;
            // Units have no alternate key; units under any other name are ignored.
            if (object.containsKey("purchaseMaterialMeterUnitList")) {
                fileListJsonArray = object.getJSONArray("purchaseMaterialMeterUnitList");
            }
            try {
                // Leaving the iteration here is harmless because the unit handling is the last
                // step of the loop body.
                if (null == fileListJsonArray || fileListJsonArray.isEmpty()) {
                    continue;
                }
                List<PurchaseMaterialUnit> unitList = JSON.parseArray(fileListJsonArray.toJSONString(), PurchaseMaterialUnit.class);
                if (null == unitList) {
                    continue;
                }
                for (PurchaseMaterialUnit item : unitList) {
                    // Unit ids are regenerated like item ids and linked through the head id.
                    item.setId(IdWorker.getIdStr());
                    item.setHeadId(head.getId());

                    item.setElsAccount(account);
                    item.setCreateTime(currentTime);
                    item.setDeleted(CommonConstant.DEL_FLAG_0);
                }

                allUnitItem.addAll(unitList);
            } catch (Exception e) {
                log.error("{}==>unitList数据格式异常:{}", this.getBusinessType(), e.getMessage());
                throw e;
            }


        }

        if (!headList.isEmpty()) {
            PurchaseMaterialHead entity = headList.get(0);
            // Heads lacking a materialNumber are counted and served from one request under the
            // "srmMaterialNumber" rule, with the first head as context. Example: 4 heads with 1
            // blank requests 1 code.
            long size = headList.stream().filter(x -> CharSequenceUtil.isEmpty(x.getMaterialNumber())).count();
            if (size > 0) {
                BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
                List<String> nextCodes = baseRpcService.getNextCodes("srmMaterialNumber", entity, (int) size);
                // An empty result throws IllegalArgumentException with the translated message,
                // before anything is saved.
                Assert.notEmpty(nextCodes, I18nUtil.translate("i18n_alert_uNSLdWFAobLIH_3f155012", "导入物料主数据编码生成异常"));
                int codeIndex = 0;
                for (PurchaseMaterialHead e : headList) {
                    if (CharSequenceUtil.isEmpty(e.getMaterialNumber())) {
                        // Codes are consumed in list order; the loop relies on at least one code
                        // per blank head.
                        e.setMaterialNumber(nextCodes.get(codeIndex++));
                    }
                }
            }
            // Heads are saved before items and units, each in chunks of 2000.
            purchaseMaterialHeadService.saveBatch(headList, 2000);
        }
        if (!allItem.isEmpty()) {
            purchaseMaterialItemService.saveBatch(allItem, 2000);
        }


        if (!allUnitItem.isEmpty()) {
            purchaseMaterialUnitService.saveBatch(allUnitItem, 2000);
        }
        // Heads without items or units find no group key, so the matching VO list is null rather
        // than empty.
        Map<String, List<PurchaseMaterialItem>> itemMap = allItem.stream().collect(Collectors.groupingBy(PurchaseMaterialItem::getHeadId));
        Map<String, List<PurchaseMaterialUnit>> unitMap = allUnitItem.stream().collect(Collectors.groupingBy(PurchaseMaterialUnit::getHeadId));
        List<PurchaseMaterialHeadVO> collect = headList.stream().map(x -> Convert.convert(PurchaseMaterialHeadVO.class, x)).collect(Collectors.toList());
        for (PurchaseMaterialHeadVO vo : collect) {
            vo.setPurchaseMaterialItemList(itemMap.get(vo.getId()));
            vo.setPurchaseMaterialMeterUnitList(unitMap.get(vo.getId()));
        }
        JSONObject resultObj = new JSONObject();
        resultObj.put("headList", collect);
        return resultObj;
    }

    @Override
    public void doParamCheck(JSONArray array, TemplateHeadDTO templateHead, Map<String, String> defaultHeadMap, Map<String, String> defaultItemMap, List<TemplateConfigHeadDTO> configHeadList, List<TemplateConfigItemDTO> configItemList) {
    }

    @Override
    public String getBusinessType() {
        return "material";
    }

    // rejects item lists in which the same factory occurs more than once
    private void checkMaterialItem(List<PurchaseMaterialItem> purchaseMaterialItemList) {
        // Null factories count as equal, so two items without a factory also fail. Example:
        // factories [F1, F2, F1] give size 3 but 2 distinct values, which throws.
        List<String> stringList = purchaseMaterialItemList.stream().map(PurchaseMaterialItem::getFactory).collect(Collectors.toList());
        long count = stringList.stream().distinct().count();
        if (stringList.size() != count) {
            throw new IllegalArgumentException(I18nUtil.translate("i18n_alert_SLcsMKdejRHW_ba2f6f5", "物料行中存在相同的工厂！"));
        }
    }

    @Override
    public List<ExcelExportClassColumnDTO> getBusinessClass() {
        return ClassTypeBuilder.buildClassTypeList(PurchaseMaterialHeadVO.class, null, null);
    }

    @Override
    public List<String> supportItemList() {
        // Only the item key is advertised; neither "itemList" nor the unit list key is included.
        return Lists.newArrayList("purchaseMaterialItemList");
    }
}

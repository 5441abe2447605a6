/*
 * Imports BOM item rows for many BOMs at once, where each row names its BOM by bomNumber, and
 * replaces the stored items of every BOM that receives at least one valid row. importExcel first
 * checks the required cells and the level, then batch-loads materials and BOM heads for the
 * current tenant. It rejects rows whose BOM is missing, under approval, approved, cancelled or
 * frozen, and rows whose material or parent cannot be matched, then binds the remaining rows to
 * entities. The entities of each head are arranged into a tree by parent material, sorted by
 * materialOrder at every level, flattened depth first and numbered before saving.
 */
package com.selbelor.modules.material.excel;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.material.entity.PurchaseBomHead;
import com.selbelor.modules.material.entity.PurchaseBomItem;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.enumerate.PurchaseBomStatus;
import com.selbelor.modules.material.service.PurchaseBomHeadService;
import com.selbelor.modules.material.service.PurchaseBomItemService;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;
import com.google.common.collect.Lists;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;

/**
* @Description: bom列表项导入
*/
@Slf4j
@RpcService(value = "purchaseBomListItemRpcImportImpl")
public class PurchaseBomListItemImportImpl extends ErrorExcelHandlerService implements ExcelImportRpcService {


    @Autowired
    private PurchaseBomHeadService purchaseBomHeadService;

    @Autowired
    private PurchaseBomItemService purchaseBomItemService;

    @Resource
    private PurchaseMaterialHeadService purchaseMaterialHeadService;



    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {

        List<Map<String, Object>> dataList = excelImportDTO.getDataList();

        //excel中总行数
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();

        // The contains checks keep each code once for the batch queries below.
        List<String> bomNumberList = new ArrayList<>();
        List<String> materialNumberList = new ArrayList<>();
        //存放某个单据中的所有物料编码为了判断parentMaterialNumber是否存在于物料编码中
        Map<String,Set<String>> bomMaterialMap = new HashMap<>();
        // First pass: removes rows that lack a material code, lack a bom number or have an invalid
        // level. The material is added to bomMaterialMap before the level check, so a row later
        // removed for its level still counts as a possible parent in the second pass.
        for (Iterator<Map<String, Object>> iterator = dataList.iterator(); iterator.hasNext();) {
            Map<String, Object> data = iterator.next();

            String materialNumber = (String) data.get("materialNumber");
            if(CharSequenceUtil.isEmpty(materialNumber)) {
                String msg = I18nUtil.translate("i18n_field_SLAoxOLV_f1cdd68b", "物料编码不能为空");
                errorAdd(excelImportDTO, msg, data);
                iterator.remove();
                continue;
            } else {
                if(!materialNumberList.contains(materialNumber)) {
                    materialNumberList.add(materialNumber);
                }
            }
            String bomNumber = (String) data.get("bomNumber");
            if(CharSequenceUtil.isEmpty(bomNumber)){
                String msg = I18nUtil.translate("i18n_alert_BOMBttyxOLV_5f15d21f", "BOM表单单号不能为空");
                errorAdd(excelImportDTO, msg, data);
                iterator.remove();
                continue;
            } else {
                if(!bomNumberList.contains(bomNumber)) {
                    bomNumberList.add(bomNumber);
                }
            }

            if(!bomMaterialMap.containsKey(bomNumber)){
                Set<String> list = new HashSet<>();
                bomMaterialMap.put(bomNumber,list);
            }
            bomMaterialMap.get(bomNumber).add(materialNumber);

            String bomLevel = (String) data.get("bomLevel");
            if(CharSequenceUtil.isEmpty(bomLevel)){
                String msg = I18nUtil.translate("i18n_alert_DtxOLV_8ca4d435", "层级不能为空");
                errorAdd(excelImportDTO, msg, data);
                iterator.remove();
            } else {
                // "12" parses to 12. "0" or "-3" fails the lower bound, and "1.5" or "abc" throws;
                // both cases record the same message and remove the row.
                int level = 1;
                try {
                    level = Integer.parseInt(bomLevel);
                    if(level < 1){
                        String msg = I18nUtil.translate("i18n_alert_DtROKfUEU1jiiW_d77b02c9", "层级只能是大于等于1的正整数");
                        errorAdd(excelImportDTO, msg, data);
                        iterator.remove();
                    }
                } catch (Exception e) {
                    String msg = I18nUtil.translate("i18n_alert_DtROKfUEU1jiiW_d77b02c9", "层级只能是大于等于1的正整数");
                    errorAdd(excelImportDTO, msg, data);
                    iterator.remove();
                }
            }

        }

        //物料表单字段
        Map<String, PurchaseMaterialHead> materialIdMap = purchaseMaterialHeadService.listMaterialHeadByNumbers(materialNumberList, TenantContext.getTenant());
        // Both lookups return maps keyed by material number and bom number, scoped to the current
        // tenant.
        Map<String, PurchaseBomHead> bomIdMap = purchaseBomHeadService.listBomByBomNumber(bomNumberList, TenantContext.getTenant());

        List<PurchaseBomItem> itemList = new ArrayList<>();
        // Second pass: a failing row gets an error but stays in dataList, and only rows that pass
        // every check become entities.
        for (Map<String, Object> data : dataList) {
            String bomNumber = (String) data.get("bomNumber");
            PurchaseBomHead bomHead = bomIdMap.get(bomNumber);
            if (null == bomHead) {
                String msg = I18nUtil.translate("i18n_alert_BOMBttyxMK_b8ba19ae", "BOM表单单号不存在") + bomNumber;
                errorAdd(excelImportDTO, msg, data);
                // Every row with the same bom number resolves to the same head, so once a head
                // fails, all its rows fail here. Dropping the entry means the parent-membership
                // check below is never reached for that bom, so its lookup cannot return null for
                // this reason.
                bomMaterialMap.remove(bomNumber);
                continue;
            } else {

                if(AuditStatusEnum.AUDIT_DOING.getValue().equals(bomHead.getAuditStatus()) || AuditStatusEnum.AUDIT_FINISH.getValue().equals(bomHead.getAuditStatus())) {
                    String msg = I18nUtil.translate("i18n_alert_BOMBtUzsUzeRxquNcWF_1853cff", "BOM表单审批中/审批通过，不可导入行数据") + bomNumber;
                    errorAdd(excelImportDTO, msg, data);
                    bomMaterialMap.remove(bomNumber);
                    continue;
                }

                if(PurchaseBomStatus.CANCEL.getValue().equals(bomHead.getBomStatus()) || PurchaseBomStatus.FROZEN.getValue().equals(bomHead.getBomStatus())) {
                    String msg = I18nUtil.translate("i18n_alert_BOMBtIOyIkuAtxquNcWF_766975d1", "BOM表单已冻结/已作废编辑，不可导入行数据") + bomNumber;
                    errorAdd(excelImportDTO, msg, data);
                    bomMaterialMap.remove(bomNumber);
                    continue;
                }

                String materialNumber = (String) data.get("materialNumber");

                // Parents are resolved from this same map, which holds only codes that appear as
                // material numbers somewhere in the sheet.
                PurchaseMaterialHead head = materialIdMap.get(materialNumber);
                if(null == head) {
                    String msg = I18nUtil.translate("i18n_alert_SLAoxMK_cdf9d7c2", "物料编码不存在");
                    errorAdd(excelImportDTO, msg, data);
                    continue;
                }

                //处理父项编码
                String parentMaterialNumber = (String) data.get("parentMaterialNumber");
                // No parent makes a top-level item: the level is forced to "1" and the parent
                // fields are emptied. The empty string is the root key that buildTree matches.
                if(CharSequenceUtil.isEmpty(parentMaterialNumber)){
                    data.put("bomLevel", "1");
                    data.put("parentMaterialDesc", "");
                    data.put("parentMaterialNumber", "");
                } else {
                    PurchaseMaterialHead phead = materialIdMap.get(parentMaterialNumber);
                    if(null == phead) {
                        String msg = I18nUtil.translate("i18n_alert_BdSLAoxMK_59ea515f", "父项物料编码不存在");
                        errorAdd(excelImportDTO, msg, data);
                        continue;
                    }
                    //物料编码 != 父项物料编码
                    if(parentMaterialNumber.equals(materialNumber)){
                        String msg = I18nUtil.translate("i18n_alert_SLAoxOnBdSLAode_ba940333", "物料编码不能和父项物料编码相同");
                        errorAdd(excelImportDTO, msg, data);
                        continue;
                    }
                    String itemBomNumber = (String) data.get("bomNumber");
                    // The parent must be a material listed under the same bom number in this
                    // sheet, not merely an existing material. For example, rows B1/A and B1/C with
                    // parent A pass, while B2/D with parent A fails.
                    Set<String> parentMaterialList = bomMaterialMap.get(itemBomNumber);
                    if(!parentMaterialList.contains(parentMaterialNumber)){
                        String msg = I18nUtil.translate("i18n_alert_BdSLAolTMKUBOMBt0SLAos_122e7a2b", "父项物料编码必须存在于BOM表单${0}物料编码中");
                        errorAdd(excelImportDTO, msg, data);
                        continue;
                    }
                    data.put("parentMaterialDesc", phead.getMaterialDesc());
                }

                // Round-trips the row map through JSON to bind its keys onto PurchaseBomItem
                // fields.
                PurchaseBomItem entity = JSON.parseObject(JSON.toJSONString(data), PurchaseBomItem.class);

                // Description, spec and id come from the stored material, overriding any values
                // from the sheet.
                if(CharSequenceUtil.isNotBlank(materialNumber)) {
                    entity.setMaterialDesc(head.getMaterialDesc());
                    entity.setMaterialSpec(head.getMaterialSpec());
                    entity.setMaterialId(head.getId());
                } else {
                    entity.setMaterialDesc(null);
                    entity.setMaterialSpec(null);
                    entity.setMaterialId(null);
                }
                // A missing materialOrder defaults to "1", because sort parses every order as a
                // double.
                if(CharSequenceUtil.isEmpty(entity.getMaterialOrder())) {
                    entity.setMaterialOrder("1");
                }
                entity.setHeadId(bomHead.getId());
                entity.setElsAccount(bomHead.getElsAccount());

                itemList.add(entity);
            }
        }

        // When no valid row remains, errors are still reported and no stored items are deleted.
        if(CollUtil.isEmpty(itemList)) {
            errorHandle(true, excelImportDTO, SysUtil.getLoginUser().getElsAccount(), totalCount);
            return dataList;
        }

        // 只替换实际导入了行数据的单据
        purchaseBomItemService.deleteByHeadIds(itemList.stream().map(PurchaseBomItem::getHeadId).distinct().collect(Collectors.toList()));
        Map<String, List<PurchaseBomItem>> listMap = itemList.stream().collect(Collectors.groupingBy(PurchaseBomItem::getHeadId));
        List<PurchaseBomItem> finalItemList =new ArrayList<>();

        // Per head, the items are built into a tree, sorted, flattened and numbered. For example,
        // roots A (order 2) and B (order 1) with C as a child of B sort to B, A; they flatten to
        // B, C, A and get itemNumber 1, 2, 3. Only items reachable from a root appear in
        // resultList, so only those are saved.
        listMap.forEach((headId, list) -> {
            List<PurchaseBomItem> itemsTree = this.buildTree(list, "");

            //排序
            this.sort(itemsTree);

            //把树状结构的数据 转为 列表结构
            List<PurchaseBomItem> resultList = this.recursionTreeToList(itemsTree, null);
            int i = 1;
            for(PurchaseBomItem item : resultList) {
                item.setItemNumber(Integer.toString(i));
                i = i + 1;
            }

            finalItemList.addAll(resultList);
        });

        if(CollUtil.isNotEmpty(finalItemList)) {
            purchaseBomItemService.saveBatch(finalItemList);
        }

        errorHandle(true,excelImportDTO, SysUtil.getLoginUser().getElsAccount(),totalCount);

        return dataList;
    }

    /**
     * 构建树
     */
    private List<PurchaseBomItem> buildTree(List<PurchaseBomItem> all, String rootId) {
        //父节点
        List<PurchaseBomItem> parent = Lists.newArrayList();
        // Every item gets its children from getChildren, so after the loop each node holds its
        // subtree. Roots are items whose parent equals rootId ("" here) and whose material differs
        // from that parent.
        for (PurchaseBomItem bean : all) {
            bean.setChildren(getChildren(bean, all));
            if(rootId.equals(bean.getParentMaterialNumber()) && !bean.getMaterialNumber().equals(bean.getParentMaterialNumber()))
                parent.add(bean);
        }
        return parent;
    }

    private List<PurchaseBomItem> getChildren(PurchaseBomItem bom, List<PurchaseBomItem> all) {
        //构建树结构
        List<PurchaseBomItem> childList  = new ArrayList<>(8);
        // Collects each item that names bom as its parent and recursively fills that child's own
        // children. A bom whose material equals its own parent gets no children. buildTree calls
        // this for every item, so a subtree may be rebuilt several times, each time with the same
        // result.
        for(PurchaseBomItem child : all) {
            if(bom.getMaterialNumber().equals(child.getParentMaterialNumber()) && !bom.getMaterialNumber().equals(bom.getParentMaterialNumber())) {
                child.setChildren(getChildren(child, all));
                childList.add(child);
            }
        }
        return childList;
    }

    //把树状结构的数据 转为 列表结构
    public List<PurchaseBomItem> recursionTreeToList(List<PurchaseBomItem> tree, List<PurchaseBomItem> result) {
        // A null result starts a new list that the recursive calls then share. Items are appended
        // in pre-order, each parent before its children.
        if(null == result) {
            result = new ArrayList<>();
        }
        for(PurchaseBomItem item : tree) {
            result.add(item);
            if(CollUtil.isNotEmpty(item.getChildren())) {
                this.recursionTreeToList(item.getChildren(), result);
            }
        }
        return result;
    }

    private void sort(List<PurchaseBomItem> itemsTree) {
        // Sorts siblings in place by materialOrder parsed as a double, so "10" comes after "9",
        // then recurses into each child list. A non-numeric order throws NumberFormatException.
        if(CollUtil.isNotEmpty(itemsTree)) {
            itemsTree.sort(Comparator.comparingDouble(x -> Double.parseDouble(x.getMaterialOrder())));
        }
        for(PurchaseBomItem item : itemsTree) {
            if(CollUtil.isNotEmpty(item.getChildren())) {
                this.sort(item.getChildren());
            }
        }
    }
}

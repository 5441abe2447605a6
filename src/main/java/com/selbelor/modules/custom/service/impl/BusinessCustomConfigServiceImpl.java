/*
 * Publishes custom business forms that users design, from a stored configuration holding a detail
 * JSON and an optional list JSON. Publishing turns that configuration into menu and button
 * permissions, a per-form status dictionary, purchase-side and sale-side list column definitions,
 * generated JavaScript, and an entry in a shared business-type dictionary. publish drives the
 * whole path: it calls the private builders in a fixed order inside one transaction, then marks
 * the configuration published and registers it in that dictionary. The builders read the same JSON
 * strings off the view object and key what they write by the configuration id, so publishing again
 * replaces the columns and status items made before instead of adding copies. The remaining
 * methods are plain create, update and delete of the configuration row.
 */
package com.selbelor.modules.custom.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.account.api.dto.PermissionDTO;
import com.selbelor.modules.custom.entity.BusinessCustomConfig;
import com.selbelor.modules.custom.mapper.BusinessCustomConfigMapper;
import com.selbelor.modules.custom.rpc.service.CustomInvokeRpcService;
import com.selbelor.modules.custom.service.BusinessCustomConfigService;
import com.selbelor.modules.custom.utils.CustomCodeGeneJsUtil;
import com.selbelor.modules.custom.vo.BusinessCustomConfigVO;
import com.selbelor.modules.system.entity.ColumnDefine;
import com.selbelor.modules.system.entity.Dict;
import com.selbelor.modules.system.entity.DictItem;
import com.selbelor.modules.system.service.ColumnDefineService;
import com.selbelor.modules.system.service.DictItemService;
import com.selbelor.modules.system.service.DictService;

import javax.annotation.Resource;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * Spring service bean that gets baseMapper and its generic save and update helpers from
 * BaseServiceImpl; the injected dictionary, column and RPC services receive what publish builds.
 */
@Service
public class BusinessCustomConfigServiceImpl extends BaseServiceImpl<BusinessCustomConfigMapper, BusinessCustomConfig> implements BusinessCustomConfigService {

    @Resource
    private CustomInvokeRpcService customInvokeRpcService;

    @Resource
    private DictService dictService;

    @Resource
    private DictItemService dictItemService;

    @Resource
    private ColumnDefineService columnDefineService;

    /**
     * Root upload directory, taken from the els.path.upload property; publish writes its generated
     * scripts under a custom_js folder inside it.
     */
    @Value("${els.path.upload}")
    private String uploadpath;

    @Override
    public void add(BusinessCustomConfig businessCustomConfig) {
        baseMapper.insert(businessCustomConfig);
    }

    @Override
    public void edit(BusinessCustomConfig businessCustomConfig) {
        // updateById returns the number of rows changed, and zero means no row matched this
        // entity.
        int count = baseMapper.updateById(businessCustomConfig);
        // When that happens, Assert.isTrue throws IllegalArgumentException carrying the message
        // returned by I18nUtil.translate, so the caller sees an error instead of a silent no-op.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        // An id that matches no row deletes nothing, and no error is raised here.
        baseMapper.deleteById(id);
    }

    @Override
    public void saveConfig(BusinessCustomConfig businessCustomConfig) {
        // A blank id (null, empty or only whitespace) marks a new record, which is inserted.
        // Otherwise the row is updated by id, and unlike edit, a zero update count is not checked.
        if (StrUtil.isBlank(businessCustomConfig.getId())) {
            baseMapper.insert(businessCustomConfig);
        } else {
            baseMapper.updateById(businessCustomConfig);
        }
    }

    @Override
    @Transactional
    public void publish(BusinessCustomConfigVO configVO) {
        // With uploadpath /data/upload on a Unix host this gives /data/upload/custom_js. Both
        // script generators below receive this same directory.
        String savePathDir = this.uploadpath + File.separator + "custom_js";
        // The permission, status-dictionary and column steps all parse configJson, so they run
        // together only when it is non-blank. A runtime exception in any step stops the later ones
        // and, under @Transactional, rolls back the database writes made through this transaction.
        if (StrUtil.isNotBlank(configVO.getConfigJson())) {
            //创建权限
            List<PermissionDTO> permissionList = builderPermissin(configVO);
            //rpc调用系统
            customInvokeRpcService.createOrUpdate(configVO.getId(), permissionList);
            //为customRecord配置dict_status 单据状态字段的字典项
            createStatusDict(configVO);
            //生成列表配置
            createColumn(configVO);
            //生成js
            CustomCodeGeneJsUtil.generatorJs(savePathDir, configVO);
        }
        // The list script depends only on listConfigJson, so a configuration with list settings
        // but no detail JSON still gets it.
        if (StrUtil.isNotBlank(configVO.getListConfigJson())) {
            CustomCodeGeneJsUtil.generatorListJs(savePathDir, configVO);
        }
        // Matching properties of the view object are copied onto a fresh entity. It is then saved
        // with configStatus 1 whichever branches ran above, so configVO must carry the id of an
        // existing row.
        BusinessCustomConfig config = new BusinessCustomConfig();
        BeanUtils.copyProperties(configVO, config);
        config.setConfigStatus("1");
        this.updateById(config);

        //查询所在租户管理的业务字典
        List<Dict> dictList = dictService.list(new QueryWrapper<Dict>().eq("dict_code", "srmAuditBussinessType"));
        // dictList holds every srmAuditBussinessType dictionary across accounts. The dictionary
        // owned by the configuration's own elsAccount takes precedence, and the one owned by
        // account 100000 is used only when the account has none. elsAccount must be non-null for
        // the filter below.
        List<Dict> adminDictList = dictList.stream().filter(dict -> "100000".equals(dict.getElsAccount())).collect(Collectors.toList());
        List<Dict> tenentDictList = dictList.stream().filter(dict -> configVO.getElsAccount().equals(dict.getElsAccount())).collect(Collectors.toList());
        Dict dict;
        // Only the first matching row is used. If neither the account nor account 100000 owns such
        // a dictionary, adminDictList is empty and get(0) throws, which aborts publish.
        if (CollectionUtil.isNotEmpty(tenentDictList)) {
            dict = tenentDictList.get(0);
        } else {
            dict = adminDictList.get(0);
        }
        List<DictItem> dictItemList = dictItemService.selectItemsByMainId(dict.getId());
        // The configuration id is used as the item value. An existing item with that value means
        // an earlier publish already registered this form, so nothing is added and its text is
        // left as it was.
        List<DictItem> exsitItemList = dictItemList.stream().filter(item -> configVO.getId().equals(item.getItemValue())).collect(Collectors.toList());
        if (CollectionUtil.isEmpty(exsitItemList)) {
            // A new item goes after the current highest sortOrder: with items ordered 3 and 7 it
            // gets 8. An empty dictionary falls back to a placeholder item with sortOrder 0, which
            // gives 1.
            Optional<DictItem> optional = dictItemList.stream().max(Comparator.comparing(DictItem::getSortOrder));
            DictItem item;
            if (optional.isPresent()) {
                item = optional.get();
            } else {
                item = new DictItem();
                item.setSortOrder(0);
            }
            DictItem dictItem = new DictItem();
            dictItem.setDictId(dict.getId());
            dictItem.setItemText(configVO.getBusinessName());
            dictItem.setItemValue(configVO.getId());
            dictItem.setSortOrder(item.getSortOrder() + 1);
            dictItemService.save(dictItem);
        }
    }

    /**
     * 自动生成列表配置
     * @param configVO
     */
    private void createColumn(BusinessCustomConfigVO configVO) {
        // Each form keeps two list tables, purchaseCustom_<id> and saleCustom_<id>. Their previous
        // column definitions are deleted first, so publishing again replaces them rather than
        // appending.
        String purchaseColumnTableCode = "purchaseCustom_" + configVO.getId();
        String saleColumnTableCode = "saleCustom_" + configVO.getId();
        List<ColumnDefine> purcahseColumnDefineList = new ArrayList<>();
        List<ColumnDefine> saleColumnDefineList = new ArrayList<>();
        columnDefineService.deleteByMainId(purchaseColumnTableCode);
        columnDefineService.deleteByMainId(saleColumnTableCode);
        // configJson must contain pageConfigTemplate with a templateConfigHeadList array. If
        // either is missing, the chained getters yield null and the method throws.
        JSONObject configObj = JSONObject.parseObject(configVO.getConfigJson());
        JSONArray headArray = configObj.getJSONObject("pageConfigTemplate").getJSONArray("templateConfigHeadList");
        // index is shared by both sides and advances once per distinct listed field, so a field
        // shown on only one side leaves a gap in the other side's numbering. For example, field A
        // (purchase only) followed by field B (both sides) gives purchase A=1, B=2 and sale B=2.
        int index = 1;
        List<String> checkFieldNameList = new ArrayList<>();
        for (Object obj : headArray) {
            JSONObject headObj = (JSONObject) obj;
            // Only fields whose listDisplay is 1 become columns. A repeated fieldName is skipped
            // after its first occurrence, so the earliest head entry decides that column's
            // settings.
            if ("1".equals(headObj.getString("listDisplay")) && !checkFieldNameList.contains(headObj.getString("fieldName"))) {
                checkFieldNameList.add(headObj.getString("fieldName"));
                ColumnDefine columnDefine = new ColumnDefine();
                columnDefine.setColumnCode(headObj.getString("fieldName"));
                columnDefine.setColumnName(headObj.getString("fieldLabel"));
                columnDefine.setDataFormat(headObj.getString("dataFormat"));
                columnDefine.setDictCode(headObj.getString("dictCode"));
                columnDefine.setColumnFilter(headObj.getString("dictCode"));
                columnDefine.setFieldType(headObj.getString("fieldType"));
                columnDefine.setOptions(headObj.getString("options"));
                columnDefine.setAlignType("center");
                columnDefine.setColumnWidth("120");
                columnDefine.setSortOrder(BigDecimal.valueOf(index));
                // The shared template is copied once per side so that each copy can take its own
                // table code. A field may end up in one list, both or neither, and it has used up
                // an index value in every case.
                if ("1".equals(headObj.getString("purchaseShow"))) {
                    ColumnDefine purcahseColumnDefine = new ColumnDefine();
                    BeanUtils.copyProperties(columnDefine, purcahseColumnDefine);
                    purcahseColumnDefine.setTableCode(purchaseColumnTableCode);
                    purcahseColumnDefineList.add(purcahseColumnDefine);
                }
                if ("1".equals(headObj.getString("saleShow"))) {
                    ColumnDefine saleColumnDefine = new ColumnDefine();
                    BeanUtils.copyProperties(columnDefine, saleColumnDefine);
                    saleColumnDefine.setTableCode(saleColumnTableCode);
                    saleColumnDefineList.add(saleColumnDefine);
                }
                index++;
            }
        }
        // The four audit columns are appended after each side's form fields, numbered from that
        // side's list size. Both lists are then merged into a single batch insert.
        autoSystemField(purchaseColumnTableCode, purcahseColumnDefineList);
        autoSystemField(saleColumnTableCode, saleColumnDefineList);
        purcahseColumnDefineList.addAll(saleColumnDefineList);
        columnDefineService.saveBatch(purcahseColumnDefineList);
    }

    /**
     * Appends createBy, createTime, updateBy and updateTime columns for tableCode to the given
     * list, changing it in place, so it must be modifiable. Each sortOrder is the list size just
     * before its own add, plus one: with two fields already present they get 3, 4, 5 and 6, and on
     * an empty list 1 to 4.
     */
    private void autoSystemField(String tableCode, List<ColumnDefine> purcahseColumnDefineList) {
        ColumnDefine createByColumn = new ColumnDefine();
        createByColumn.setTableCode(tableCode);
        createByColumn.setColumnCode("createBy");
        createByColumn.setColumnName("创建人");
        createByColumn.setColumnNameI18nKey("i18n_baseForm55ee_createBy");
        createByColumn.setAlignType("center");
        createByColumn.setColumnWidth("120");
        createByColumn.setSortOrder(BigDecimal.valueOf(purcahseColumnDefineList.size() + 1L));
        purcahseColumnDefineList.add(createByColumn);
        ColumnDefine createTimeColumn = new ColumnDefine();
        createTimeColumn.setTableCode(tableCode);
        createTimeColumn.setColumnCode("createTime");
        createTimeColumn.setColumnName("创建时间");
        createTimeColumn.setColumnNameI18nKey("i18n_baseForm9f12_createTime");
        createTimeColumn.setAlignType("center");
        // Both time columns are 140 wide, while the user columns and the two person columns are
        // 120.
        createTimeColumn.setColumnWidth("140");
        createTimeColumn.setSortOrder(BigDecimal.valueOf(purcahseColumnDefineList.size() + 1L));
        purcahseColumnDefineList.add(createTimeColumn);
        ColumnDefine updateByColumn = new ColumnDefine();
        updateByColumn.setTableCode(tableCode);
        updateByColumn.setColumnCode("updateBy");
        updateByColumn.setColumnName("更新人");
        updateByColumn.setColumnNameI18nKey("i18n_field_updateName");
        updateByColumn.setAlignType("center");
        updateByColumn.setColumnWidth("120");
        updateByColumn.setSortOrder(BigDecimal.valueOf(purcahseColumnDefineList.size() + 1L));
        purcahseColumnDefineList.add(updateByColumn);
        ColumnDefine updateTimeColumn = new ColumnDefine();
        updateTimeColumn.setTableCode(tableCode);
        updateTimeColumn.setColumnCode("updateTime");
        updateTimeColumn.setColumnName("更新时间");
        updateTimeColumn.setColumnNameI18nKey("i18n_field_updateTimes");
        updateTimeColumn.setAlignType("center");
        updateTimeColumn.setColumnWidth("140");
        updateTimeColumn.setSortOrder(BigDecimal.valueOf(purcahseColumnDefineList.size() + 1L));
        purcahseColumnDefineList.add(updateTimeColumn);
    }

    private void createStatusDict(BusinessCustomConfigVO configVO) {
        // Each form has its own status dictionary, coded customStatus_<id>.
        String dictCode = "customStatus_" + configVO.getId();
        Dict dictDb = dictService.getOne(new QueryWrapper<Dict>().eq("dict_code", dictCode));
        if (dictDb == null) {
            dictDb = new Dict();
            dictDb.setDictName("单据状态");
            // The id is assigned before saving, so dictDb.getId() is already set when the items
            // below reference it.
            dictDb.setId(IdWorker.getIdStr());
            dictDb.setDictCode(dictCode);
            dictService.save(dictDb);
        } else {
            // An existing dictionary keeps its id but loses all its items, which are rebuilt from
            // the current configuration.
            dictItemService.deleteByMainId(dictDb.getId());
        }
        JSONObject configObj = JSONObject.parseObject(configVO.getConfigJson());
        JSONArray itemArray = configObj.getJSONArray("businessStatusList");
        List<DictItem> dictItemList = new ArrayList<>();
        // If businessStatusList is absent, no items are written, so a dictionary that already
        // existed is left empty. Items are numbered from 1 in array order: two entries get
        // sortOrder 1 and 2.
        if (itemArray != null) {
            int index = 1;
            for (Object obj : itemArray) {
                JSONObject itemObj = (JSONObject) obj;
                DictItem dictItem = new DictItem();
                dictItem.setDictId(dictDb.getId());
                dictItem.setItemText(itemObj.getString("text"));
                dictItem.setItemValue(itemObj.getString("value"));
                dictItem.setSortOrder(index);
                index++;
                dictItemList.add(dictItem);
            }
            dictItemService.saveBatch(dictItemList);
        }
    }

    /**
     * Builds the permission list that publish sends over RPC. For each side whose menu name is
     * set, it creates a list menu under the configured parent, hidden edit and detail pages
     * beneath it, and one entry per button flagged for that side. configJson must be non-blank
     * because it is parsed without a check, while listConfigJson is optional.
     */
    private List<PermissionDTO> builderPermissin(BusinessCustomConfigVO configVO) {
        JSONArray listButtonArray = null;
        JSONArray listOptionsButtonArray = null;
        JSONArray detailButtonArray = null;
        String configJsonStr = configVO.getListConfigJson();
        if (StrUtil.isNotBlank(configJsonStr)) {
            JSONObject listJsonObj = JSONObject.parseObject(configJsonStr);
            // List-page buttons and row-operation buttons come from listPageConfigTemplate. If
            // that key or the whole list JSON is absent, both arrays stay null and their loops are
            // skipped.
            if (listJsonObj.containsKey("listPageConfigTemplate")) {
                listButtonArray = listJsonObj.getJSONObject("listPageConfigTemplate").getJSONArray("buttonsConfig");
                listOptionsButtonArray = listJsonObj.getJSONObject("listPageConfigTemplate").getJSONArray("optionsConfig");
            }
        }
        JSONObject detailJsonObj = JSONObject.parseObject(configVO.getConfigJson());
        // Detail-page buttons come from the detail JSON. Without pageConfigTemplate,
        // detailButtonArray stays null and contributes nothing.
        if (detailJsonObj.containsKey("pageConfigTemplate")) {
            detailButtonArray = detailJsonObj.getJSONObject("pageConfigTemplate").getJSONArray("templatePageButtons");
        }

        List<PermissionDTO> permissionList = new ArrayList<>();
        // Purchase side, tagged with menuAttribute 1; the whole block is skipped when
        // purchaseMenuName is blank.
        if (StrUtil.isNotBlank(configVO.getPurchaseMenuName())) {
            PermissionDTO permission = new PermissionDTO();
            permission.setId(configVO.getId() + "_purchase_list");
            permission.setParentId(configVO.getPurchaseMenuParentId());
            permission.setName(configVO.getPurchaseMenuName());
            // For id 42 and template version 3 this gives
            // /customApp/purchase/42/list?id=42&menuType=purchase&version=3.
            permission.setUrl("/customApp/purchase/" + configVO.getId() + "/list?id=" + configVO.getId() + "&menuType=purchase&version=" + configVO.getTemplateVersion());
            permission.setComponent("designer/preview/purchase/list");
            permission.setMenuType(1);
            permission.setPerms("custom#purchaseCustomFormHead:list");
            permission.setPermsType("1");
            permission.setSortNo(1.0);
            permission.setMenuAttribute("1");
            permission.setCustomBusinessId(configVO.getId());
            permissionList.add(permission);

            PermissionDTO permissionEdit = new PermissionDTO();
            permissionEdit.setId(configVO.getId() + "_purchase_edit");
            // The edit and detail pages are children of the list menu, identified by the ids
            // <id>_purchase_edit and <id>_purchase_detail. They share the same view permission
            // string.
            permissionEdit.setParentId(permission.getId());
            permissionEdit.setName(configVO.getBusinessName() + "编辑");
            permissionEdit.setUrl("/customApp/purchase/" + configVO.getId() + "/edit");
            permissionEdit.setComponent("designer/preview/purchase/business/edit");
            permissionEdit.setMenuType(1);
            permissionEdit.setPerms("custom#purchaseCustomFormHead:view");
            permissionEdit.setPermsType("1");
            permissionEdit.setHidden(true);
            permissionEdit.setSortNo(2.0);
            permissionEdit.setMenuAttribute("1");
            permissionEdit.setCustomBusinessId(configVO.getId());
            permissionList.add(permissionEdit);

            PermissionDTO permissionDetail = new PermissionDTO();
            permissionDetail.setId(configVO.getId() + "_purchase_detail");
            permissionDetail.setParentId(permission.getId());
            permissionDetail.setName(configVO.getBusinessName() + "明细");
            permissionDetail.setUrl("/customApp/purchase/" + configVO.getId() + "/detail");
            permissionDetail.setComponent("designer/preview/purchase/business/detail");
            permissionDetail.setMenuType(1);
            permissionDetail.setPerms("custom#purchaseCustomFormHead:view");
            permissionDetail.setPermsType("1");
            permissionDetail.setHidden(true);
            permissionDetail.setSortNo(3.0);
            permissionDetail.setMenuAttribute("1");
            permissionDetail.setCustomBusinessId(configVO.getId());
            permissionList.add(permissionDetail);

            // Button entries are numbered from 4, after the three pages, with one counter running
            // across the list, options and detail arrays. Two flagged list buttons, one flagged
            // option and one flagged detail button get sortNo 4, 5, 6 and 7, and unflagged buttons
            // use no number.
            double index = 4;
            if (listButtonArray != null) {
                for (Object obj : listButtonArray) {
                    JSONObject listButton = (JSONObject) obj;
                    if ("1".equals(listButton.getString("purchaseShow"))) {
                        PermissionDTO listPermission = new PermissionDTO();
                        // Button ids join the configuration id, _1_ for the purchase side, and the
                        // button's purchaseAuthorityCode, which also serves as the permission
                        // string. menuType 2 separates these entries from the page entries, which
                        // use 1.
                        listPermission.setId(configVO.getId() + "_1_" + listButton.getString("purchaseAuthorityCode"));
                        listPermission.setParentId(permission.getId());
                        listPermission.setName(listButton.getString("label"));
                        listPermission.setMenuType(2);
                        listPermission.setPerms(listButton.getString("purchaseAuthorityCode"));
                        listPermission.setPermsType("1");
                        listPermission.setHidden(false);
                        listPermission.setSortNo(index);
                        listPermission.setMenuAttribute("1");
                        listPermission.setCustomBusinessId(configVO.getId());
                        permissionList.add(listPermission);
                        index++;
                    }
                }
            }
            // Row-operation buttons follow the same rule and continue the numbering.
            if (listOptionsButtonArray != null) {
                for (Object obj : listOptionsButtonArray) {
                    JSONObject listButton = (JSONObject) obj;
                    if ("1".equals(listButton.getString("purchaseShow"))) {
                        PermissionDTO listPermission = new PermissionDTO();
                        listPermission.setId(configVO.getId() + "_1_" + listButton.getString("purchaseAuthorityCode"));
                        listPermission.setParentId(permission.getId());
                        listPermission.setName(listButton.getString("label"));
                        listPermission.setMenuType(2);
                        listPermission.setPerms(listButton.getString("purchaseAuthorityCode"));
                        listPermission.setPermsType("1");
                        listPermission.setHidden(false);
                        listPermission.setSortNo(index);
                        listPermission.setMenuAttribute("1");
                        listPermission.setCustomBusinessId(configVO.getId());
                        permissionList.add(listPermission);
                        index++;
                    }
                }
            }
            // Detail-page buttons come last in the numbering. They are still parented to the list
            // menu, not to the detail page.
            if (detailButtonArray != null) {
                for (Object obj : detailButtonArray) {
                    JSONObject listButton = (JSONObject) obj;
                    if ("1".equals(listButton.getString("purchaseShow"))) {
                        PermissionDTO listPermission = new PermissionDTO();
                        listPermission.setId(configVO.getId() + "_1_" + listButton.getString("purchaseAuthorityCode"));
                        listPermission.setParentId(permission.getId());
                        listPermission.setName(listButton.getString("label"));
                        listPermission.setMenuType(2);
                        listPermission.setPerms(listButton.getString("purchaseAuthorityCode"));
                        listPermission.setPermsType("1");
                        listPermission.setHidden(false);
                        listPermission.setSortNo(index);
                        listPermission.setMenuAttribute("1");
                        listPermission.setCustomBusinessId(configVO.getId());
                        permissionList.add(listPermission);
                        index++;
                    }
                }
            }
        }
        // Sale side, mirroring the purchase block with menuAttribute 2, sale paths and components,
        // _2_ ids, and the saleShow and saleAuthorityCode keys.
        if (StrUtil.isNotBlank(configVO.getSaleMenuName())) {
            PermissionDTO permission = new PermissionDTO();
            permission.setId(configVO.getId() + "_sale_list");
            permission.setParentId(configVO.getSaleMenuParentId());
            permission.setName(configVO.getSaleMenuName());
            permission.setUrl("/customApp/sale/" + configVO.getId() + "/list?id=" + configVO.getId() + "&menuType=sale&version=" + configVO.getTemplateVersion());
            permission.setComponent("designer/preview/sale/list");
            permission.setMenuType(1);
            permission.setPerms("custom#saleCustomFormHead:list");
            permission.setPermsType("1");
            permission.setSortNo(1.0);
            permission.setMenuAttribute("2");
            permission.setCustomBusinessId(configVO.getId());
            permissionList.add(permission);

            PermissionDTO permissionEdit = new PermissionDTO();
            permissionEdit.setId(configVO.getId() + "_sale_edit");
            permissionEdit.setParentId(permission.getId());
            permissionEdit.setName(configVO.getBusinessName() + "编辑");
            permissionEdit.setUrl("/customApp/sale/" + configVO.getId() + "/edit");
            permissionEdit.setComponent("designer/preview/sale/business/edit");
            permissionEdit.setMenuType(1);
            permissionEdit.setPerms("custom#saleCustomFormHead:view");
            permissionEdit.setPermsType("1");
            permissionEdit.setHidden(true);
            permissionEdit.setSortNo(2.0);
            permissionEdit.setMenuAttribute("2");
            permissionEdit.setCustomBusinessId(configVO.getId());
            permissionList.add(permissionEdit);

            PermissionDTO permissionDetail = new PermissionDTO();
            permissionDetail.setId(configVO.getId() + "_sale_detail");
            permissionDetail.setParentId(permission.getId());
            permissionDetail.setName(configVO.getBusinessName() + "明细");
            permissionDetail.setUrl("/customApp/sale/" + configVO.getId() + "/detail");
            permissionDetail.setComponent("designer/preview/sale/business/detail");
            permissionDetail.setMenuType(1);
            permissionDetail.setPerms("custom#saleCustomFormHead:view");
            permissionDetail.setPermsType("1");
            permissionDetail.setHidden(true);
            permissionDetail.setSortNo(3.0);
            permissionDetail.setMenuAttribute("2");
            permissionDetail.setCustomBusinessId(configVO.getId());
            permissionList.add(permissionDetail);

            // The sale numbering restarts at 4, independent of how many purchase buttons were
            // added.
            double index = 4;
            if (listButtonArray != null) {
                for (Object obj : listButtonArray) {
                    JSONObject listButton = (JSONObject) obj;
                    if ("1".equals(listButton.getString("saleShow"))) {
                        PermissionDTO listPermission = new PermissionDTO();
                        listPermission.setId(configVO.getId() + "_2_" + listButton.getString("saleAuthorityCode"));
                        listPermission.setParentId(permission.getId());
                        listPermission.setName(listButton.getString("label"));
                        listPermission.setMenuType(2);
                        listPermission.setPerms(listButton.getString("saleAuthorityCode"));
                        listPermission.setPermsType("1");
                        listPermission.setHidden(false);
                        listPermission.setSortNo(index);
                        listPermission.setMenuAttribute("2");
                        listPermission.setCustomBusinessId(configVO.getId());
                        permissionList.add(listPermission);
                        index++;
                    }
                }
            }
            // Row-operation buttons flagged for sale continue the sale numbering.
            if (listOptionsButtonArray != null) {
                for (Object obj : listOptionsButtonArray) {
                    JSONObject listButton = (JSONObject) obj;
                    if ("1".equals(listButton.getString("saleShow"))) {
                        PermissionDTO listPermission = new PermissionDTO();
                        listPermission.setId(configVO.getId() + "_2_" + listButton.getString("saleAuthorityCode"));
                        listPermission.setParentId(permission.getId());
                        listPermission.setName(listButton.getString("label"));
                        listPermission.setMenuType(2);
                        listPermission.setPerms(listButton.getString("saleAuthorityCode"));
                        listPermission.setPermsType("1");
                        listPermission.setHidden(false);
                        listPermission.setSortNo(index);
                        listPermission.setMenuAttribute("2");
                        listPermission.setCustomBusinessId(configVO.getId());
                        permissionList.add(listPermission);
                        index++;
                    }
                }
            }
            // Detail-page buttons flagged for sale, parented to the sale list menu.
            if (detailButtonArray != null) {
                for (Object obj : detailButtonArray) {
                    JSONObject listButton = (JSONObject) obj;
                    if ("1".equals(listButton.getString("saleShow"))) {
                        PermissionDTO listPermission = new PermissionDTO();
                        listPermission.setId(configVO.getId() + "_2_" + listButton.getString("saleAuthorityCode"));
                        listPermission.setParentId(permission.getId());
                        listPermission.setName(listButton.getString("label"));
                        listPermission.setMenuType(2);
                        listPermission.setPerms(listButton.getString("saleAuthorityCode"));
                        listPermission.setPermsType("1");
                        listPermission.setHidden(false);
                        listPermission.setSortNo(index);
                        listPermission.setMenuAttribute("2");
                        listPermission.setCustomBusinessId(configVO.getId());
                        permissionList.add(listPermission);
                        index++;
                    }
                }
            }
        }
        // The list is empty when both menu names are blank.
        return permissionList;
    }
}

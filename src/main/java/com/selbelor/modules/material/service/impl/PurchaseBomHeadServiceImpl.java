/*
 * Manages purchase BOM headers and their item rows. Saving or updating a header writes the header
 * first. It then rebuilds the item rows through insertData: rows are linked into a tree by parent
 * material number, ordered by materialOrder at each level, flattened depth-first, numbered from 1
 * and batch-saved with fresh ids under the header id. preView uses the same tree build and sort to
 * produce per-level columns and one row map per top-level item. Deletes remove item rows together
 * with headers, and ERP exchange goes through InterfaceUtil with the current tenant account.
 */
package com.selbelor.modules.material.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.extend.api.material.dto.PurchaseBomItemPreViewDTO;
import com.selbelor.modules.material.entity.PurchaseBomHead;
import com.selbelor.modules.material.entity.PurchaseBomItem;
import com.selbelor.modules.material.enumerate.PurchaseBomStatus;
import com.selbelor.modules.material.mapper.PurchaseBomHeadMapper;
import com.selbelor.modules.material.mapper.PurchaseBomItemMapper;
import com.selbelor.modules.material.service.PurchaseBomHeadService;
import com.selbelor.modules.material.service.PurchaseBomItemService;
import com.selbelor.modules.material.vo.PurchaseBomHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 采购BOM抬头表
 */
@Service
public class PurchaseBomHeadServiceImpl extends BaseOpenServiceImpl<PurchaseBomHeadMapper, PurchaseBomHead, PurchaseBomHeadVO> implements PurchaseBomHeadService {

    @Resource
    private PurchaseBomHeadMapper purchaseBomHeadMapper;
    @Resource
    private PurchaseBomItemMapper purchaseBomItemMapper;
    /**
     * Supplies generated BOM numbers and deletes attachments of headers removed through the open
     * API.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    /**
     * Calls the named ERP interfaces for the current tenant account.
     */
    @Autowired
    private InterfaceUtil interfaceUtil;

    /**
     * Fixes the audit status and BOM number before the insert, so both are stored with the header,
     * then saves the item rows. A supplied BOM number is kept; a blank one is replaced by the next
     * "bomNumber" code from the RPC service.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseBomHead purchaseBomHead, List<PurchaseBomItem> purchaseBomItemList) {
        //如不需要审核直接状态改为无需审核
        if ("0".equals(purchaseBomHead.getNeedAudit())) {
            purchaseBomHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }
        if (StringUtils.isBlank(purchaseBomHead.getBomNumber())) {
            purchaseBomHead.setBomNumber(invokeBaseRpcService.getNextCode("bomNumber", purchaseBomHead));
        }
        // insertData reads this header's id after the insert to set each row's headId.
        purchaseBomHeadMapper.insert(purchaseBomHead);
        insertData(purchaseBomHead, purchaseBomItemList);
    }

    /**
     * Validates and normalizes the header, updates it, then replaces all of its item rows.
     * Existing rows are deleted by header id and the submitted list is reinserted with new ids and
     * item numbers. Any RuntimeException, including the Spring Assert failure, is covered by the
     * declared rollback.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(PurchaseBomHead purchaseBomHead, List<PurchaseBomItem> purchaseBomItemList) {
        // 版本号非正数或无法解析时置为1
        if (StrUtil.isNotBlank(purchaseBomHead.getVersion())) {
            // Only a non-blank version is checked; a blank one is saved unchanged and goes into
            // the uniqueness query as is. Example: "-3" and "v2" both become "1", while "2" stays.
            try {
                if (Integer.parseInt(purchaseBomHead.getVersion()) <= 0) {
                    purchaseBomHead.setVersion("1");
                }
            } catch (Exception e) {
                purchaseBomHead.setVersion("1");
            }
        }
        // 起始日期和失效日期校验
        boolean flag = null != purchaseBomHead.getEffectiveDate() && null != purchaseBomHead.getExpiryDate() && purchaseBomHead.getExpiryDate().before(purchaseBomHead.getEffectiveDate());
        // If either date is missing the check is skipped. Equal dates pass, since only an expiry
        // strictly before the effective date fails.
        if (flag) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_jXvKKIxOMUjXyWKI_d6139835", "生效日期不能晚于失效日期"));
        }
        // 物料、工厂和版本号唯一校验
        LambdaQueryWrapper<PurchaseBomHead> queryWrapper = new LambdaQueryWrapper<>();
        // Looks for a different header with the same material, factory and normalized version.
        // Because normalization runs first, a submitted "0" collides with an existing "1".
        queryWrapper.eq(PurchaseBomHead::getMaterialNumber, purchaseBomHead.getMaterialNumber())
                .eq(PurchaseBomHead::getFactory, purchaseBomHead.getFactory())
                .eq(PurchaseBomHead::getVersion, purchaseBomHead.getVersion())
                .ne(PurchaseBomHead::getId, purchaseBomHead.getId())
                .last(" limit 1");
        PurchaseBomHead bomHead = baseMapper.selectOne(queryWrapper);
        // The ne condition already excludes this id, so any row found fails. Spring's Assert then
        // throws IllegalArgumentException with the translated message.
        Assert.isTrue(null == bomHead || bomHead.getId().equals(purchaseBomHead.getId()), I18nUtil.translate("i18n_alert_APWWWtFIOMK_2f383a6c", "当前BOM单据已经存在"));

        //如不需要审核,更新时审核状态变空；
        if ("0".equals(purchaseBomHead.getNeedAudit())) {
            // Unlike saveMain, an update without audit clears the audit status to an empty string
            // and forces the BOM status to normal.
            purchaseBomHead.setAuditStatus("");
            purchaseBomHead.setBomStatus(PurchaseBomStatus.NORMAL.getValue());
        }
        int count = purchaseBomHeadMapper.updateById(purchaseBomHead);
        // Zero updated rows is treated as stale data. Throwing here stops before the existing item
        // rows are deleted.
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
        //1.先删除子表数据
        purchaseBomItemMapper.deleteByMainId(purchaseBomHead.getId());

        //2.子表数据重新插入
        insertData(purchaseBomHead, purchaseBomItemList);
    }

    /**
     * 将某个商品和它的所有的父类商品对应上 添加到parent 子项物料编码也不允许与父项物料编码相同；
     *
     * @param all
     * @param rootId
     * @return
     */
    private List<PurchaseBomItem> buildTree(List<PurchaseBomItem> all, String rootId) {

        // Each row first gets an ancestor list holding only its own parent number, replacing any
        // list an earlier getChildren call set, and then its full subtree. Subtrees are built for
        // all rows, but only rows whose parent equals rootId and differs from their own material
        // number are returned. With rootId "", a row {material A, parent ""} is a root, while a
        // row whose parent chain never reaches an empty parent appears under no returned root.
        List<PurchaseBomItem> parent = Lists.newArrayList();
        for (PurchaseBomItem item : all) {
            item.setParentMaterialNumberList(Lists.newArrayList(item.getParentMaterialNumber()));
            item.setChildren(getChildren(item, all));
            //子项物料编码与父项物料相同；则不纳入到父类
            if (rootId.equals(item.getParentMaterialNumber()) && !item.getMaterialNumber().equals(item.getParentMaterialNumber())) {
                parent.add(item);
            }
        }

        return parent;
    }

    /**
     * 用参数 分类 去all里面找，找到分类和子项分类相同的就是它的children 子项物料编码与父项物料相同；则不纳入到父类
     *
     * @param bom
     * @param all
     * @return
     */

    private List<PurchaseBomItem> getChildren(PurchaseBomItem bom, List<PurchaseBomItem> all) {

        // Collects, in input order, every row whose parent number equals this row's material
        // number, then recursively their children. A row whose material equals its own parent gets
        // no children. Each child that has no ancestor list yet inherits one built from this row's
        // parent number plus this row's list.
        List<PurchaseBomItem> childList = new ArrayList<PurchaseBomItem>(8);

        for (PurchaseBomItem child : all) {
            if (bom.getMaterialNumber().equals(child.getParentMaterialNumber()) && !bom.getMaterialNumber().equals(bom.getParentMaterialNumber())) {
                //判断是否相互引用了，如果相互引用，直接结束；

                if (bom.getParentMaterialNumberList().contains(child.getMaterialNumber())) {
                    throw new ELSBootException(I18nUtil.translate("", "不允许父项物料编码和物料编码相互引用"));
                }
                // An existing list is kept, so a row reached again through another path keeps the
                // ancestors set first.
                if (null == child.getParentMaterialNumberList()) {
                    child.setParentMaterialNumberList(Lists.newArrayList(bom.getParentMaterialNumber()));
                    child.getParentMaterialNumberList().addAll(bom.getParentMaterialNumberList());
                }
                child.setChildren(getChildren(child, all));
                childList.add(child);
            }
        }

        return childList;
    }

    /**
     * bom项插入
     *
     * @param purchaseBomHead
     * @param purchaseBomItemList
     */
    private void insertData(PurchaseBomHead purchaseBomHead, List<PurchaseBomItem> purchaseBomItemList) {
        //2.子表数据重新插入
        if (CollectionUtil.isNotEmpty(purchaseBomItemList)) {
            // Defaults are applied before the tree is built. An empty parent becomes "" so the row
            // counts as a root, and an empty order becomes "1" so sort can parse it.
            for (PurchaseBomItem entity : purchaseBomItemList) {
                entity.setMaterialOrder(StrUtil.emptyToDefault(entity.getMaterialOrder(), "1"));
                entity.setParentMaterialNumber(StrUtil.emptyToDefault(entity.getParentMaterialNumber(), ""));
            }

            //进行树形排列 这里的添加顺序  是不会变的；可采取先整理出树形结构 然后 按照树形结构进行递归 添加排序顺序 然后存放到bomItem 里面
            List<PurchaseBomItem> itemsTree = buildTree(purchaseBomItemList, "");
            //物料行排序
            sort(itemsTree);
            // Only rows reachable from a root are in the flattened list, so only they get numbers
            // and are saved.
            List<PurchaseBomItem> resultList = recursionTreeToList(itemsTree, null);

            // Item numbers follow the depth-first order of the flattened list, so a parent is
            // numbered before its children.
            int i = 1;
            for (PurchaseBomItem entity : resultList) {
                //行号
                entity.setItemNumber(Integer.toString(i));
                //外键设置
                entity.setHeadId(purchaseBomHead.getId());
                //设置系统参数
                SysUtil.setSysParam(entity, purchaseBomHead);
                // Each save assigns fresh ids, so rows that updateMain deleted and reinserted do
                // not keep their old ids.
                entity.setId(IdWorker.getIdStr());
                i++;
            }
            // The item service bean is fetched from the Spring context, and saveBatch inserts all
            // numbered rows.
            SpringContextUtils.getBean(PurchaseBomItemService.class).saveBatch(resultList);
        }

    }

    /**
     * 传入树的集合 返回子树状结构下的集合
     *
     * @param tree
     * @param result
     * @return
     */
    public List<PurchaseBomItem> recursionTreeToList(List<PurchaseBomItem> tree, List<PurchaseBomItem> result) {
        // Flattens the tree in pre-order into one shared list; a null result starts a new list
        // that every recursive call appends to. Example: A with children B (which has child C) and
        // D gives A, B, C, D.
        if (null == result) {
            result = new ArrayList<>();
        }
        for (PurchaseBomItem item : tree) {
            result.add(item);
            if (CollUtil.isNotEmpty(item.getChildren())) {
                recursionTreeToList(item.getChildren(), result);
            }
        }
        return result;
    }

    /**
     * Sorts each sibling list in place by materialOrder read as a number, then recurses into the
     * children. Example: orders "10", "2", "1.5" become 1.5, 2, 10, not text order. List.sort is
     * stable, so rows with equal orders, such as several defaulted to "1", keep their input order.
     * A non-numeric order throws NumberFormatException.
     */
    private void sort(List<PurchaseBomItem> itemsTree) {
        if (CollUtil.isNotEmpty(itemsTree)) {
            itemsTree.sort(Comparator.comparingDouble(x -> Double.parseDouble(x.getMaterialOrder())));
        }
        for (PurchaseBomItem item : itemsTree) {
            if (CollUtil.isNotEmpty(item.getChildren())) {
                sort(item.getChildren());
            }
        }
    }

    /**
     * BOM冻结接口
     *
     * @param id
     */
    @Override
    public void frozenBom(String id) {
        // The status change is carried out entirely by the mapper statement for this id.
        purchaseBomHeadMapper.frozenBom(id);
    }

    /**
     * BOM解冻接口
     *
     * @param id
     */
    @Override
    public void thawBom(String id) {
        purchaseBomHeadMapper.thawBom(id);
    }

    /**
     * BOM作废接口
     *
     * @param id
     */
    @Override
    public void cancelBom(String id) {
        purchaseBomHeadMapper.cancelBom(id);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        // Item rows are deleted before the header, both inside one transaction.
        purchaseBomItemMapper.deleteByMainId(id);
        purchaseBomHeadMapper.deleteById(id);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // A null or empty list returns before any delete statement runs.
        if (CollUtil.isEmpty(idList)) {
            return;
        }
        purchaseBomItemMapper.deleteByMainIds(idList);
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public void getDataByErp() {
        // InterfaceUtil receives the current tenant account, the interface code and an empty JSON
        // object as the request body.
        String elsAccount = TenantContext.getTenant();
        interfaceUtil.callInterface(elsAccount, "getPurchaseBom", new JSONObject());
    }

    @Override
    public void pushDataToErp(String ids) {
        // ids is comma-separated, and ids with no matching header are simply absent from
        // listByIds. Headers whose returnState is "1" are skipped, and each remaining header is
        // pushed by its own call.
        List<String> idList = Arrays.asList(ids.split(","));
        List<PurchaseBomHead> bomHeadList = this.listByIds(idList).stream()
                // 跳过回传状态为1的数据
                .filter(head -> !"1".equals(head.getReturnState()))
                .collect(Collectors.toList());
        for (PurchaseBomHead head : bomHeadList) {
            pushDataToErp(head);
        }


    }

    @Override
    public Map<String, PurchaseBomHead> listBomByBomNumber(List<String> bomNumberList, String elsAccount) {
        // Returns an empty map without querying when no numbers are given.
        if (CollUtil.isEmpty(bomNumberList)) {
            return Maps.newHashMap();
        }
        LambdaQueryWrapper<PurchaseBomHead> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(BaseEntity::getElsAccount, elsAccount)
                .in(PurchaseBomHead::getBomNumber, bomNumberList);
        // 仅查询需要的字段
        wrapper.select(BaseEntity::getId, PurchaseBomHead::getBomNumber, PurchaseBomHead::getNeedAudit, PurchaseBomHead::getAuditStatus, PurchaseBomHead::getBomStatus);
        List<PurchaseBomHead> purchaseBomHeads = baseMapper.selectList(wrapper);
        // The map is keyed by BOM number, and fields outside the select list are null on the
        // returned headers. If two headers share a number, the later one in the result wins.
        return purchaseBomHeads.stream().collect(Collectors.toMap(PurchaseBomHead::getBomNumber, Function.identity(), (v1, v2) -> v2));
    }

    @Override
    public PurchaseBomHeadVO preView(String id) {
        // Rebuilds the same sorted tree as insertData from the stored rows, then derives the
        // column list and one row map per top-level item.
        PurchaseBomHead head = baseMapper.selectById(id);
        List<PurchaseBomItem> itemList = purchaseBomItemMapper.selectByMainId(id);
        List<PurchaseBomItem> itemsTree = buildTree(itemList, "");
        sort(itemsTree);

        TreeMap<String, String> columnMap = recursionCol(itemsTree, null, 1);
        List<TreeMap<String, List<String>>> mapList = recursionLevel(itemsTree, null, 1);

        PurchaseBomHeadVO purchaseBomHeadVO = new PurchaseBomHeadVO();
        BeanUtils.copyProperties(head, purchaseBomHeadVO);
        purchaseBomHeadVO.setPurchaseBomItemPreViewList(mapList);
        List<PurchaseBomItemPreViewDTO> columnList = columnMap.keySet().stream().map(k -> {
            PurchaseBomItemPreViewDTO dto = new PurchaseBomItemPreViewDTO();
            dto.setColumnName(k);
            dto.setColumnTitle(columnMap.get(k));
            // The columns are re-sorted by their numeric suffix because TreeMap orders keys as
            // text, where "level10" comes before "level2".
            dto.setColumnOrder(Integer.parseInt(k.replace("level", "")));
            return dto;
        }).sorted(Comparator.comparingInt(PurchaseBomItemPreViewDTO::getColumnOrder)).collect(Collectors.toList());
        purchaseBomHeadVO.setColumnList(columnList);
        return purchaseBomHeadVO;
    }


    /**
     * Adds one column per depth reached anywhere in the tree, starting at the given level.
     * putIfAbsent keeps the first title per key, so a tree three levels deep yields level1 to
     * level3, each titled with its level number.
     */
    public TreeMap<String, String> recursionCol(List<PurchaseBomItem> tree, TreeMap<String, String> col, Integer level) {
        if (null == col) {
            col = new TreeMap<>();
        }
        for (PurchaseBomItem item : tree) {
            col.putIfAbsent("level" + level, I18nUtil.translate("i18n_alert_n0DtSLAo_fbd522b0", "第${0}层级物料编码", level + ""));
            if (CollUtil.isNotEmpty(item.getChildren())) {
                recursionCol(item.getChildren(), col, level + 1);
            }
        }
        return col;
    }

    /**
     * Produces one map per item of the given list, not per nested row. Each map holds the item's
     * number under "level"+level and its direct children under the next level. recursionLevelChild
     * adds all deeper descendants under the levels after that. Example: A with children B and C,
     * and B with child D, gives {level1:[A], level2:[B, C], level3:[D]}.
     */
    public List<TreeMap<String, List<String>>> recursionLevel(List<PurchaseBomItem> tree, List<TreeMap<String, List<String>>> result, Integer level) {
        if (null == result) {
            result = new ArrayList<>();
        }
        for (PurchaseBomItem item : tree) {
            TreeMap<String, List<String>> map = new TreeMap<>();
            map.put("level" + level, Lists.newArrayList(item.getMaterialNumber()));
            if (CollUtil.isNotEmpty(item.getChildren())) {
                List<String> nextLevelList = item.getChildren().stream().map(PurchaseBomItem::getMaterialNumber).collect(Collectors.toList());
                map.put("level" + (level + 1), nextLevelList);
                recursionLevelChild(item.getChildren(), result, map, level + 2);
            }
            result.add(map);

        }
        return result;
    }

    /**
     * For each item with children, appends the children's numbers to the list at the given level,
     * creating the list on first use, then descends one level. Siblings share the key, so if B has
     * child D and C has child E, level3 becomes [D, E] in the map passed in.
     */
    public void recursionLevelChild(List<PurchaseBomItem> tree, List<TreeMap<String, List<String>>> result, TreeMap<String, List<String>> map, Integer level) {
        if (null == result) {
            result = new ArrayList<>();
        }
        for (PurchaseBomItem item : tree) {
            if (CollUtil.isNotEmpty(item.getChildren())) {
                List<String> nextLevelList = item.getChildren().stream().map(PurchaseBomItem::getMaterialNumber).collect(Collectors.toList());
                List<String> list = map.get("level" + level);
                if (CollUtil.isEmpty(list)) {
                    list = Lists.newArrayList();
                    map.put("level" + level, list);
                }
                map.get("level" + level).addAll(nextLevelList);
                recursionLevelChild(item.getChildren(), result, map, level + 1);
            }
        }
    }

    /**
     * Sends one header as a whole to the "pushPurchaseBom" interface under the current tenant
     * account.
     */
    private void pushDataToErp(PurchaseBomHead head) {
        String elsAccount = TenantContext.getTenant();
        interfaceUtil.callInterface(elsAccount, "pushPurchaseBom", head);
    }

    /**
     * Loads the items of all given headers in one query, groups them by headId and attaches each
     * group to a copy of its header. A header with no items gets a null item list, since map.get
     * returns null. Output order follows headList.
     */
    protected List<PurchaseBomHeadVO> queryDetailByOpenApi(List<PurchaseBomHead> headList) {
        List<String> headIds = headList.stream().map(BaseEntity::getId).collect(Collectors.toList());
        // 构造查询明细的条件
        LambdaQueryWrapper<PurchaseBomItem> wrapperItem = Wrappers.lambdaQuery();
        wrapperItem.in(PurchaseBomItem::getHeadId, headIds);
        // 根据抬头ids查询
        List<PurchaseBomItem> purchaseMaterialItemList = purchaseBomItemMapper.selectList(wrapperItem);
        // 将明细根据抬头ID分组
        Map<String, List<PurchaseBomItem>> itemMap = purchaseMaterialItemList.stream().collect(Collectors.groupingBy(PurchaseBomItem::getHeadId));
        // 设置抬头明细
        List<PurchaseBomHeadVO> result = new ArrayList<>();
        for (PurchaseBomHead head : headList) {
            PurchaseBomHeadVO vo = new PurchaseBomHeadVO();
            BeanUtils.copyProperties(head, vo);
            vo.setPurchaseBomItemList(itemMap.get(vo.getId()));
            result.add(vo);
        }
        return result;
    }

    /**
     * Deletes the headers, then their item rows one header id at a time, then their attachments
     * through the RPC service.
     */
    public void deleteDetailByOpenApi(List<String> headIds, String halfDelete) {
        purchaseBomHeadMapper.deleteBatchIds(headIds);
        for (String id : headIds) {
            purchaseBomItemMapper.deleteByMainId(id);
        }
        invokeBaseRpcService.deletePurchaseAttachmentByMainIds(headIds);
    }

    @Override
    public int insertBatchSomeColumn(List<PurchaseBomHead> entityList) {
        return baseMapper.insertBatchSomeColumn(entityList);
    }
}

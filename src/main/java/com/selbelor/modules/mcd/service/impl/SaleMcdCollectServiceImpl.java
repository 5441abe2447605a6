/*
 * Saves a sale-side material composition collection: the header is updated and its detail rows are
 * replaced, and each row is checked against the chemical control list for weight, content rate,
 * PPM and a Y/N standard flag. Both updateMain and submit go through update, which deletes the
 * stored rows and has insertData recompute them and insert them again with new ids. After that,
 * submit marks the header submitted, mirrors the status, detail rows and attachments onto the
 * purchase side, and sends a message. The detail objects passed in are changed in place and reused
 * by the copy steps, and each header's relationid links it to its purchase counterpart.
 */
package com.selbelor.modules.mcd.service.impl;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.mcd.entity.GpSystemControl;
import com.selbelor.modules.mcd.entity.PurchaseMcdCollect;
import com.selbelor.modules.mcd.entity.PurchaseMcdDetail;
import com.selbelor.modules.mcd.entity.SaleMcdCollect;
import com.selbelor.modules.mcd.entity.SaleMcdDetail;
import com.selbelor.modules.mcd.mapper.GpSystemControlMapper;
import com.selbelor.modules.mcd.mapper.PurchaseMcdCollectMapper;
import com.selbelor.modules.mcd.mapper.PurchaseMcdDetailMapper;
import com.selbelor.modules.mcd.mapper.SaleMcdCollectMapper;
import com.selbelor.modules.mcd.mapper.SaleMcdDetailMapper;
import com.selbelor.modules.mcd.service.PurchaseMcdDetailService;
import com.selbelor.modules.mcd.service.SaleMcdCollectService;
import com.selbelor.modules.mcd.service.SaleMcdDetailService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.math.NumberUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * 收集协同（主单据）
 */

@Service
public class SaleMcdCollectServiceImpl extends BaseServiceImpl<SaleMcdCollectMapper, SaleMcdCollect> implements SaleMcdCollectService {

    @Autowired
    private SaleMcdCollectMapper saleMcdCollectMapper;

    @Autowired
    private SaleMcdDetailMapper saleMcdDetailMapper;

    @Autowired
    private SaleMcdDetailService saleMcdDetailService;

    @Autowired
    private GpSystemControlMapper gpSystemControlMapper;

    @Autowired
    private PurchaseMcdCollectMapper purchaseMcdCollectMapper;

    @Autowired
    private PurchaseMcdDetailMapper purchaseMcdDetailMapper;

    @Autowired
    private PurchaseMcdDetailService purchaseMcdDetailService;

    @Autowired
    private SaleAttachmentRpcService saleAttachmentRpcService;

    @Autowired
    private PurchaseAttachmentRpcService purchaseAttachmentRpcService;

    /**
     * Saves edits without changing the collection status. The header update and the detail
     * deletion and reinsertion in update run in one transaction, so a RuntimeException from any
     * step, such as a NumberFormatException on non-numeric weight text, rolls all of them back.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(SaleMcdCollect saleMcdCollect, List<SaleMcdDetail> saleMcdDetailList, List<SaleMcdDetail> saleMcdReachList) {
        update(saleMcdCollect, saleMcdDetailList, saleMcdReachList);
    }

    /**
     * The detail rows are replaced rather than merged: every row under the header is deleted and
     * re-created from saleMcdDetailList with fresh ids, so rows left out of the list disappear.
     * saleMcdReachList must not be null, because isEmpty is called on it directly.
     */
    private void update(SaleMcdCollect saleMcdCollect, List<SaleMcdDetail> saleMcdDetailList, List<SaleMcdDetail> saleMcdReachList) {
        //更新主表数据
        saleMcdCollectMapper.updateById(saleMcdCollect);
        // 保存PPM手动设置的值
        if (!saleMcdReachList.isEmpty()) {
            // Each reach row whose id equals a detail row's id passes its ppmManualWeight to that
            // row. Ids are compared before insertData assigns new ones, so they must be the ids
            // the rows were loaded with. Reach rows with no match are ignored, and a null reach id
            // throws NullPointerException.
            for (SaleMcdDetail saleMcdReach : saleMcdReachList) {
                for (SaleMcdDetail saleMcdDetail : saleMcdDetailList) {
                    if (saleMcdReach.getId().equals(saleMcdDetail.getId())) {
                        saleMcdDetail.setPpmManualWeight(saleMcdReach.getPpmManualWeight());
                    }
                }
            }
        }

        // 删除子表数据
        saleMcdDetailMapper.deleteByMainId(saleMcdCollect.getId());
        // 插入子表数据
        insertData(saleMcdCollect, saleMcdDetailList);
    }

    /**
     * Works in four passes. It tags each row with its control-list group and threshold, groups the
     * rows by material, and totals the weights into the header. It then computes each row's
     * homogeneous-material weight, content rate, PPM and standard flag, gives the row new ids and
     * saves it. On an empty or null list nothing is written, and the header's weightTotal keeps
     * its previous value.
     */
    private void insertData(SaleMcdCollect saleMcdCollect, List<SaleMcdDetail> saleMcdDetailList) {
        // 初始化化学品限制名录的数据
        if (!CollectionUtils.isEmpty(saleMcdDetailList)) {
            QueryWrapper gpQuery = new QueryWrapper();
            gpQuery.select("groupid", "material_type", "material_item_number", "material_en", "casno", "threshoid", "remark");
            // Every control-list row is loaded on each save, limited to the selected columns, and
            // grouped by CAS number. Collectors.groupingBy throws NullPointerException if any
            // loaded row has a null casno.
            List<GpSystemControl> gpSystemControlList = gpSystemControlMapper.selectList(gpQuery);
            // 根据cas_no进行分组
            Map<String, List<GpSystemControl>> gpMaps = gpSystemControlList.stream().collect(Collectors.groupingBy(GpSystemControl::getCasno));

            // These two carry the last non-blank material and homogeneous-material values from row
            // to row, so a blank cell inherits the value above it.
            String material = "";
            String HomogeneousMaterialmaterial = "";
            // 存放物料对应的MCD列表
            Map<String, List<SaleMcdDetail>> map = new HashMap<>();

            // Rows with the same material share one list in the map. A material that reappears
            // after another one is added to its earlier list, so all its rows count in the weight
            // total and the PPM steps.
            for (int i = 0; i < saleMcdDetailList.size(); i++) {
                SaleMcdDetail saleMcdDetail = saleMcdDetailList.get(i);
                saleMcdDetail.setFbk8("1000");
                //  默认符合化学品管控
                saleMcdDetail.setStandard("Y");
                // 判断是否符合GP的管控
                String casno = saleMcdDetail.getCasno();
                // 根据物料中的CAS_NO获取对应的化学品限制名录数据
                if (StrUtil.isNotBlank(casno)) {
                    // Only the first control entry for a CAS number is used: if the number appears
                    // in several groups, the row gets that first entry's groupid and threshold.
                    // Rows with a blank or unlisted CAS number get no gpGroupid here and, unless
                    // they came with one, are left out of the threshold check below and stay "Y".
                    List<GpSystemControl> list = gpMaps.get(casno);
                    if (list != null && list.size() > 0) {
                        GpSystemControl gpSystemControl = list.get(0);
                        saleMcdDetail.setGpGroupid(gpSystemControl.getGroupid());
                        // 获取化学品限制名录中的阈值
                        if (ObjectUtil.isNotEmpty(gpSystemControl.getThreshold())) {
                            // Stored as plain text, so a threshold such as 1E+3 becomes "1000" and
                            // can be parsed back by createBigDecimal in the comparison below.
                            saleMcdDetail.setPpmStandardWeight(gpSystemControl.getThreshold().toPlainString());
                        }
                    }
                }
                //按照MATERIAL分组，相同material算为一组
                if (i == 0) {
                    // The first row opens the first group even when its material is blank, since
                    // HashMap accepts a null or empty key; later blank-material rows then join
                    // this group.
                    material = saleMcdDetail.getMaterial();
                    HomogeneousMaterialmaterial = saleMcdDetail.getHomogeneousMaterial();

                    // 设置物料分组
                    List<SaleMcdDetail> list = new ArrayList<>();
                    saleMcdDetail.setMaterialGroup(material);
                    // fbk3 holds the homogeneous-material id used in the grouping keys below. For
                    // the first row it is the row's own value, blank or not.
                    saleMcdDetail.setFbk3(saleMcdDetail.getHomogeneousMaterial());
                    list.add(saleMcdDetail);
                    map.put(material, list);
                } else {
                    // 如果当前物料与前一项物料不同的话重新开始分组；否则在当前的MCD分组中增加当前的MCD
                    if (!StrUtil.isBlank(saleMcdDetail.getMaterial()) && !saleMcdDetail.getMaterial().equals(material)) {
                        // A non-blank material that differs from the previous row's starts or
                        // resumes its group. Example: materials A, A, B, blank, A give A=[1,2,5]
                        // and B=[3,4], because the blank row joins B.
                        material = saleMcdDetail.getMaterial();
                        // 设置物料分组
                        List<SaleMcdDetail> list = map.computeIfAbsent(material, k -> new ArrayList<>());
                        saleMcdDetail.setMaterialGroup(material);
                        list.add(saleMcdDetail);
                        map.put(material, list);

                        // A non-blank homogeneous material that differs from the carried one
                        // becomes the new carried value; otherwise the carried value is written.
                        // The carried value is not reset when the material changes, so a new
                        // material whose first row has a blank homogeneous material takes the
                        // previous material's id.
                        if (!StrUtil.isBlank(saleMcdDetail.getHomogeneousMaterial()) && !saleMcdDetail.getHomogeneousMaterial().equals(HomogeneousMaterialmaterial)) {
                            HomogeneousMaterialmaterial = saleMcdDetail.getHomogeneousMaterial();
                            saleMcdDetail.setFbk3(HomogeneousMaterialmaterial);

                        } else {
                            // 沿用之前的均质材料ID
                            saleMcdDetail.setFbk3(HomogeneousMaterialmaterial);
                        }
                    } else {
                        // 设置物料分组
                        saleMcdDetail.setMaterialGroup(material);
                        // Reached for a repeated or blank material. The current group is always
                        // present here, because it was put in the map when it became current.
                        map.get(material).add(saleMcdDetail);

                        if (!StrUtil.isBlank(saleMcdDetail.getHomogeneousMaterial()) && !saleMcdDetail.getHomogeneousMaterial().equals(HomogeneousMaterialmaterial)) {
                            HomogeneousMaterialmaterial = saleMcdDetail.getHomogeneousMaterial();
                            saleMcdDetail.setFbk3(HomogeneousMaterialmaterial);

                        } else {
                            // 沿用之前的均质材料ID
                            saleMcdDetail.setFbk3(HomogeneousMaterialmaterial);
                        }
                    }
                }
            }

            // 上面是对保存到数据库中的MCD明细数据中加入了fbk3（均质材料ID），materialGroup（物料代码）
            BigDecimal totalWeight = BigDecimal.ZERO;
            // Rows are gathered again group by group, so this list follows HashMap iteration
            // order, not input order. Only the save below uses saleMcdDetailList, which keeps the
            // input order.
            List<SaleMcdDetail> finalSaleMcdDetailList = new ArrayList<SaleMcdDetail>();
            Set<Map.Entry<String, List<SaleMcdDetail>>> entries = map.entrySet();
            for (Map.Entry<String, List<SaleMcdDetail>> entry : entries) {
                //materiWeight当前物料的重量累计
                BigDecimal materiWeight = BigDecimal.ZERO;
                List<SaleMcdDetail> value = entry.getValue();
                for (SaleMcdDetail saleMcdDetail : value) {
                    String materialWeightMg = saleMcdDetail.getMaterialWeightMg();
                    // A blank weight counts as zero. Non-numeric text makes createBigDecimal throw
                    // NumberFormatException, which rolls back the whole save.
                    if (StrUtil.isNotBlank(materialWeightMg)) {
                        materiWeight = materiWeight.add(NumberUtils.createBigDecimal(materialWeightMg));
                    }
                }
                // Each material's weight is summed in mg, converted to g at 8 decimal places and
                // added to the total. Example: 1500 mg and 250 mg give 1.75000000 g, stored as
                // "1.75" after stripTrailingZeros.
                totalWeight = totalWeight.add(materiWeight.divide(new BigDecimal("1000"), 8, BigDecimal.ROUND_HALF_UP));// 总重量累计（每个material的重量只取一次）单位g
                finalSaleMcdDetailList.addAll(value);
            }
            saleMcdCollect.setWeightTotal(totalWeight.stripTrailingZeros().toPlainString());
            // Writes the header a second time so that the new weightTotal is stored; updateStatus
            // later copies this value to the purchase header.
            saleMcdCollectMapper.updateById(saleMcdCollect);

            // 采购评估计算中：
            // 一、符合类型的计算[根据每个GP符合规则计算]
            // 1. 按照均质材料ID+物料代码进行分组，分别将各个合格证信息所对应的的重量累加后除以 1000，得到 A 的值，即该均质材料均质之后的材料重量(均质材料重量)；
            // 分组求均质材料重量：均质材料重量（每一组重量相加，单位换算克/1000）
            Map<String, List<SaleMcdDetail>> groupMap = finalSaleMcdDetailList.stream().collect(Collectors.groupingBy(x -> {
                // The key is material plus fbk3. A null fbk3 becomes the text "null", so the rows
                // of a material that have no homogeneous material share one group.
                return x.getMaterialGroup() + "_" + x.getFbk3();
            }));
            groupMap.forEach((i,subList) ->{
                // A is this group's weight sum in mg. It is computed once and reused for every row
                // of the group.
                BigDecimal materialWeightMgReduce = subList.stream().map(item -> StrUtil.isBlank(item.getMaterialWeightMg()) ? BigDecimal.ZERO : NumberUtils.createBigDecimal(item.getMaterialWeightMg())).reduce(BigDecimal.ZERO, BigDecimal::add);
                subList.forEach(item ->{
                    // 均质材料重量（克）
                    item.setMaterialWeight(materialWeightMgReduce.divide(new BigDecimal("1000"), 8, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
                    // 2.将各个合格证明中的该危害物质重量分别除以 A 的值，得到各个合格证明中该危害物质的含量占比（含量比%），结果保留小数点后面三位；
                    BigDecimal itemWeightMg = StrUtil.isBlank(item.getMaterialWeightMg()) ? BigDecimal.ZERO : NumberUtils.createBigDecimal(item.getMaterialWeightMg());
                    // The row's share of A is divided to 5 places, then turned into a percent with
                    // 3 decimals. Example: 200 mg of A = 1000 mg gives 0.20000, then 20.000 %,
                    // then PPM 200000. PPM values therefore come in steps of 10, and shares under
                    // 5 PPM round to 0. A zero A gives 0.000 instead of dividing by zero.
                    BigDecimal rate = materialWeightMgReduce.signum() == 0 ? BigDecimal.ZERO.setScale(3) : itemWeightMg.divide(materialWeightMgReduce, 5, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).setScale(3, BigDecimal.ROUND_HALF_UP);
                    item.setContentRate(rate.toPlainString());  // 含量比%
                    // 3.将 2 中计算得到的各个合格证明中该危害物质含量比乘以 10000 ，得到各个合格证明中该危害物质在均质材料中的 PPM 值；
                    // 含量比*10000，这样就获得了该危害物质的PPM值，同时可与阈值直观地比较。
                    item.setPpmWeight(rate.multiply(new BigDecimal("10000")).stripTrailingZeros().toPlainString());
                });
            });
            // 4.针对每个均质材料物料，按照均质材料物料+危害物质清单进行分组，将各个分组表格所对应的 3 中得到的 PPM 值相加，所得数值为该均质材料物料中该危害物质的 PPM 值；
            Map<String, List<SaleMcdDetail>> listMap = finalSaleMcdDetailList.stream().filter(x -> StrUtil.isNotBlank(x.getGpGroupid())).collect(Collectors.groupingBy(x -> x.getMaterialGroup() + "_" + x.getFbk3() + "_" + x.getGpGroupid()));
            // Only rows with a gpGroupid are checked, and each key covers one control group within
            // one homogeneous material. Example: rows of 300 and 800 PPM against a threshold of
            // "1000" total 1100, so both become "N".
            listMap.forEach((i,subList) -> {
                // PPM值累加
                BigDecimal ppmWeightCount = subList.stream().map(x -> null == x.getPpmWeight() ? BigDecimal.ZERO : new BigDecimal(x.getPpmWeight())).reduce(BigDecimal.ZERO, BigDecimal::add);
                // The threshold comes from the first row only. A group without ppmStandardWeight
                // is treated as within the limit. Rows with fbk5 set keep their standard flag when
                // over the limit.
                if (StrUtil.isNotBlank(subList.get(0).getPpmStandardWeight()) && ppmWeightCount.compareTo(NumberUtils.createBigDecimal(subList.get(0).getPpmStandardWeight())) > 0){
                    subList.forEach(v -> {
                        if (StrUtil.isBlank(v.getFbk5())){
                            // 如果PPM值大于阈值，则不符合化学品管控
                            v.setStandard("N");
                        }
                    });
                }else {
                    // A total equal to the threshold counts as within the limit, because only a
                    // compareTo result above 0 leads to "N".
                    subList.forEach(v -> {
                        v.setStandard("Y");
                    });
                }
            });

            // These rows are the same objects as saleMcdDetailList, so the id, headId and
            // relationid set here are overwritten by the loop below. What this loop adds is the
            // SysUtil.setSysParam call, which the next loop does not make.
            for (SaleMcdDetail entity : finalSaleMcdDetailList) {
                // 初始化物料数据
                entity.setId(IdWorker.getIdStr());
                entity.setHeadId(saleMcdCollect.getId());
                entity.setRelationid(IdWorker.getIdStr());
                entity.setToElsAccount(saleMcdCollect.getToElsAccount());
                entity.setBusAccount(saleMcdCollect.getBusAccount());
                SysUtil.setSysParam(entity, saleMcdCollect);
            }
            // 保存物料明细数据
            if (!saleMcdDetailList.isEmpty()) {
                // With fresh ids, every save creates new detail rows. relationid is the id that
                // the copy in the purchase detail table will get, so copyMcdDetail must use these
                // objects after this point.
                for (SaleMcdDetail entity : saleMcdDetailList) {
                    // 初始化物料数据
                    entity.setId(IdWorker.getIdStr());
                    entity.setHeadId(saleMcdCollect.getId());
                    entity.setRelationid(IdWorker.getIdStr());
                    entity.setToElsAccount(saleMcdCollect.getToElsAccount());
                    entity.setBusAccount(saleMcdCollect.getBusAccount());
                }
                // Saved in input order, with the fields computed above, because the grouping
                // passes changed these same objects.
                saleMcdDetailService.saveBatch(saleMcdDetailList);
            }
        }
    }

    /**
     * 提交
     *
     * @param saleMcdCollect
     * @param saleMcdDetailList
     * @param saleMcdReachList
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void submit(SaleMcdCollect saleMcdCollect, List<SaleMcdDetail> saleMcdDetailList, List<SaleMcdDetail> saleMcdReachList) {
        // 更新数据
        update(saleMcdCollect, saleMcdDetailList, saleMcdReachList);
        // Status "2" marks submission and stamps confirmTime on both headers. It runs after update
        // so the weightTotal copied to the purchase header is the one just computed. copyMcdDetail
        // below likewise relies on update having given the detail rows their new ids and
        // relationids.
        updateStatus(saleMcdCollect, "2");
        // 复制MCD数据到采购方
        copyMcdDetail(saleMcdCollect, saleMcdDetailList);
        // 复制附件到采购方
        copyAttachment(saleMcdCollect);
        // Sent last, after all sale- and purchase-side writes, to the header's busAccount. An
        // exception in any earlier step means the message is never sent.
        super.sendMessage(saleMcdCollect.getElsAccount(), "mcdcollect", "publishSupplier",
                saleMcdCollect.getId(), "mcdCollectBusDataServiceImpl", Arrays.asList(saleMcdCollect.getBusAccount()));
    }

    /**
     * 复制附件到采购方
     *
     * @param saleMcdCollect
     */
    private void copyAttachment(SaleMcdCollect saleMcdCollect) {
        // 获取销售方附件数据
        List<SaleAttachmentDTO> saleAttachments = saleAttachmentRpcService.selectByMainId(saleMcdCollect.getId());
        List<PurchaseAttachmentDTO> purchaseAttachments = new ArrayList<>();
        // 先删除采购方附件
        if (StrUtil.isNotBlank(saleMcdCollect.getRelationid())) {
            // Purchase attachments already under relationid are removed first, so a repeated
            // submit does not duplicate them. With a blank relationid nothing is deleted, and the
            // copies still get that blank headId.
            purchaseAttachmentRpcService.deleteByMainId(saleMcdCollect.getRelationid());
        }
        for (SaleAttachmentDTO saleAttachmentDTO : saleAttachments) {
            PurchaseAttachmentDTO purchaseAttachmentDTO = new PurchaseAttachmentDTO();
            // All matching properties are copied, then the id, owner, parent and link fields are
            // overridden. The id is cleared so the copy does not carry the sale attachment's id,
            // and relationId points back to the sale attachment.
            BeanUtils.copyProperties(saleAttachmentDTO, purchaseAttachmentDTO);
            purchaseAttachmentDTO.setId(null);
            purchaseAttachmentDTO.setElsAccount(saleMcdCollect.getToElsAccount());
            purchaseAttachmentDTO.setHeadId(saleMcdCollect.getRelationid());
            purchaseAttachmentDTO.setRelationId(saleAttachmentDTO.getId());
            purchaseAttachmentDTO.setDeleted(CommonConstant.DEL_FLAG_0);
            purchaseAttachments.add(purchaseAttachmentDTO);
        }
        // The batch insert is skipped when the sale side has no attachments; the old purchase
        // attachments have already been deleted by then.
        if (purchaseAttachments.size() > 0) {
            purchaseAttachmentRpcService.insertBatchSomeColumn(purchaseAttachments);
        }
    }

    // 复制销售方物料明细数据到采购方，表头id:采购方主表的relationid
    private void copyMcdDetail(SaleMcdCollect saleMcdCollect, List<SaleMcdDetail> saleMcdDetailList) {
        // 销售端明细有id，采购端关联id
        List<PurchaseMcdDetail> purchaseMcdDetailList = new ArrayList<>();
        for (SaleMcdDetail saleMcdDetail : saleMcdDetailList) {
            PurchaseMcdDetail purchaseMcdDetail = new PurchaseMcdDetail();
            // After the property copy, the link fields are set so each pair points to the other:
            // the purchase row's id is the sale row's relationid, and its relationid is the sale
            // row's id. Both elsAccount and toElsAccount get the header's toElsAccount.
            BeanUtils.copyProperties(saleMcdDetail, purchaseMcdDetail);
            // 采购端关联表头id
            purchaseMcdDetail.setHeadId(saleMcdCollect.getRelationid());
            // 采购方的id
            purchaseMcdDetail.setId(saleMcdDetail.getRelationid());
            purchaseMcdDetail.setElsAccount(saleMcdCollect.getToElsAccount());
            purchaseMcdDetail.setToElsAccount(saleMcdCollect.getToElsAccount());
            // 关联销售端id
            purchaseMcdDetail.setRelationid(saleMcdDetail.getId());
            purchaseMcdDetailList.add(purchaseMcdDetail);
        }
        // 先删除采购方数据
        purchaseMcdDetailMapper.deleteByMainId(saleMcdCollect.getRelationid());
        // The purchase rows under relationid are deleted before the batch save, so a resubmission
        // replaces the earlier copy instead of adding to it.
        purchaseMcdDetailService.saveBatch(purchaseMcdDetailList);
    }

    /**
     * 更新收集状态
     *
     * @param saleMcdCollect
     * @param collectState
     */
    private void updateStatus(SaleMcdCollect saleMcdCollect, String collectState) {
        // Sets the status on the sale header and mirrors it on the purchase header whose id is the
        // sale header's relationid.
        saleMcdCollect.setCollectStatus(collectState);
        // 提交时记录确认时间
        if ("2".equals(collectState)) {
            saleMcdCollect.setConfirmTime(new Date());
        }
        baseMapper.updateById(saleMcdCollect);

        // The fresh purchase header carries only id, status, remark, weightTotal and, on submit,
        // confirmTime; its other fields are left null when it is passed to updateById.
        PurchaseMcdCollect purchaseMcdCollect = new PurchaseMcdCollect();
        purchaseMcdCollect.setId(saleMcdCollect.getRelationid());
        purchaseMcdCollect.setCollectStatus(collectState);
        purchaseMcdCollect.setRemark(saleMcdCollect.getRemark());
        purchaseMcdCollect.setWeightTotal(saleMcdCollect.getWeightTotal());

        if ("2".equals(collectState)) {
            // A second new Date() call, so the purchase confirmTime can differ slightly from the
            // sale one.
            purchaseMcdCollect.setConfirmTime(new Date());
        }
        purchaseMcdCollectMapper.updateById(purchaseMcdCollect);
    }
}

/*
 * Validates a JSON array of material master records and returns those already stored. checkData
 * parses the array into PurchaseMaterialHeadVO objects, runs the head and item checks on each one,
 * and rejects duplicate material numbers. It then queries the service for undeleted heads with
 * those numbers. Every check uses Spring's Assert, so the first failure throws
 * IllegalArgumentException with the message shown and stops all later checks. The service is
 * looked up once from the Spring context when the class is first loaded, so the context must be
 * ready before any method here is first called.
 */
package com.selbelor.modules.utils;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.entity.PurchaseMaterialItem;
import com.selbelor.modules.material.entity.PurchaseMaterialUnit;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;
import com.selbelor.modules.material.vo.PurchaseMaterialHeadVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.springframework.util.Assert;

public class InterfaceDatasUtils {

    private static PurchaseMaterialHeadService purchaseMaterialHeadService;
    static {
        purchaseMaterialHeadService =  SpringContextUtils.getBean(PurchaseMaterialHeadService.class);
    }

    /**
     * 校验数据
     * @param materialListArray 物料主数据
     * @return 已存在的物料主数据
     */
    public static List<PurchaseMaterialHead> checkData(JSONArray materialListArray) {
        List<String> codes = new ArrayList<>();
        // A null or empty array is rejected first, and more than 500 entries fail; for example,
        // 501 records produce the message with count 501.
        Assert.isTrue(CollectionUtil.isNotEmpty(materialListArray), "materialListArray数据不能为空，请检查!");
        Assert.isTrue(materialListArray.size() <= 500, "每次传送数据不能超过500条,当前数据"+materialListArray.size() +"条,请检查!");
        // The array is turned back into JSON text so that each element binds to the VO type.
        List<PurchaseMaterialHeadVO> purchaseMaterialHeadVOS = JSON.parseArray(materialListArray.toJSONString(), PurchaseMaterialHeadVO.class);
        for (PurchaseMaterialHeadVO purchaseMaterialHeadVO : purchaseMaterialHeadVOS) {
            checkMaterialHead(purchaseMaterialHeadVO);
            checkItems(purchaseMaterialHeadVO);
            // Codes are gathered in input order, so the duplicate check below sees every
            // occurrence.
            codes.add(purchaseMaterialHeadVO.getMaterialNumber());
        }
        //找出重复数据
        List<String> duplicate = findDuplicate(codes);
        // Duplicates are rejected before the database is queried, and the message lists each
        // repeated code.
        Assert.isTrue(CollectionUtil.isEmpty(duplicate), "物料主数据中" + duplicate.toString() + "存在重复数据,请检查！");
        //查询已存在的物料
        QueryWrapper<PurchaseMaterialHead> purchaseMaterialHeadQueryWrapper = new QueryWrapper<>();
        purchaseMaterialHeadQueryWrapper.lambda().eq(PurchaseMaterialHead::getDeleted, CommonConstant.DEL_FLAG_0);
        purchaseMaterialHeadQueryWrapper.lambda().in(PurchaseMaterialHead::getMaterialNumber, codes);
        // Only undeleted heads whose number is in the input come back, and an empty result means
        // none of the codes is stored yet.
        List<PurchaseMaterialHead> existDatas = purchaseMaterialHeadService.list(purchaseMaterialHeadQueryWrapper);
        return existDatas;
    }

    /**
     * Requires only a non-blank material number and a non-blank base unit.
     */
    public static void checkMaterialHead(PurchaseMaterialHeadVO purchaseMaterialHeadVO) {
        List<String> strings = Arrays.asList("0", "1");
        Assert.isTrue(StringUtils.isNotBlank(purchaseMaterialHeadVO.getMaterialNumber()), "materialNumber物料编码不能为空，请检查！");
        Assert.isTrue(StringUtils.isNotBlank(purchaseMaterialHeadVO.getBaseUnit()), "baseUnit基本计量单位不能为空，请检查！");
    }

    /**
     * Items are optional, but each one present must name a factory.
     */
    public static void checkItems(PurchaseMaterialHeadVO purchaseMaterialHeadVO) {
        if (CollectionUtil.isNotEmpty(purchaseMaterialHeadVO.getPurchaseMaterialItemList())) {
            List<PurchaseMaterialItem> purchaseMaterialItemList = purchaseMaterialHeadVO.getPurchaseMaterialItemList();
            for (PurchaseMaterialItem materialItem : purchaseMaterialItemList) {
                Assert.isTrue(StringUtils.isNotBlank(materialItem.getFactory()), "物料行factory【工厂】字段不能为空，请检查！");
            }
        }
    }

    /**
     * When unit rows are present, each needs a type of "0" (purchase unit) or "1" (stock unit),
     * both units and both amounts. Together the rows must contain each type at least once, so
     * types [0,0] fail, while an absent or empty list passes.
     */
    public static void checkUnits(PurchaseMaterialHeadVO purchaseMaterialHeadVO) {
        List<String> strings = Arrays.asList("0", "1");
        if (CollectionUtil.isNotEmpty(purchaseMaterialHeadVO.getPurchaseMaterialMeterUnitList())) {
            List<String> alltype = new ArrayList<>();
            for (PurchaseMaterialUnit purchaseMaterialUnit : purchaseMaterialHeadVO.getPurchaseMaterialMeterUnitList()) {
                Assert.isTrue(StringUtils.isNotBlank(purchaseMaterialUnit.getType()), "计量单位信息中【type】字段不能为空，请检查！");
                Assert.isTrue(strings.contains(purchaseMaterialUnit.getType()), "计量单位信息中【type】字段只能填0（采购单位)1(库存单位)");
                Assert.isTrue(StringUtils.isNotBlank(purchaseMaterialUnit.getBasicUnit()), "计量单位信息中t【basicUnit】字段不能为空，请检查！");
                Assert.isTrue(purchaseMaterialUnit.getBasicAmount() != null, "计量单位信息中【basicAmount数量X】字段不能为空，请检查！");
                Assert.isTrue(StringUtils.isNotBlank(purchaseMaterialUnit.getObjectUnit()), "计量单位信息中【objectUnit计量单位】字段不能为空，请检查！");
                Assert.isTrue(purchaseMaterialUnit.getObjectAmount() != null, "计量单位信息中【objectAmount】数量Y字段不能为空，请检查！");
                alltype.add(purchaseMaterialUnit.getType());
            }
            Assert.isTrue(alltype.containsAll(strings), "计量单位中最少要有一行库存单位和采购单位");
        }
    }

    /**
     * 查找重复的元素。
     *
     * @param list 待查找的列表
     * @param <T>  元素类型
     * @return 重复元素列表
     */
    public static <T> List<T> findDuplicate(List<T> list) {
        Set<T> set = new HashSet<>();
        List<T> duplicatesList = new ArrayList<>();

        for (T t : list) {
            // Set.add returns false for an element already seen, so each later occurrence is
            // recorded, and [a,b,a,a] gives [a,a].
            if (!set.add(t)) {
                duplicatesList.add(t);
            }
        }
        return duplicatesList;
    }

}

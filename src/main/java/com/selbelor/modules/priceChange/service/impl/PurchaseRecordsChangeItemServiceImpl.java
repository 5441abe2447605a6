/*
 * Stores, updates, deletes and looks up purchase records change item rows by handing each call to
 * the inherited baseMapper, and flattens an item's ladder price JSON into its fixed price and six
 * tier slots. priceJson changes only the item object passed in and writes nothing to the database
 * itself. Its result depends on getDecimalPlaces and getLadderPriceJsonAfter being set on the item
 * before it is called, because every value it writes is parsed from that JSON and rounded to that
 * scale.
 */
package com.selbelor.modules.priceChange.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.Assert;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.price.vo.PurchaseLadderPriceVO;
import com.selbelor.modules.priceChange.entity.PurchaseRecordsChangeItem;
import com.selbelor.modules.priceChange.mapper.PurchaseRecordsChangeItemMapper;
import com.selbelor.modules.priceChange.service.PurchaseRecordsChangeItemService;

import java.math.RoundingMode;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * The CRUD methods below return nothing, so any row count the mapper call reports is not passed
 * back to callers.
 */
@Service
public class PurchaseRecordsChangeItemServiceImpl extends BaseServiceImpl<PurchaseRecordsChangeItemMapper, PurchaseRecordsChangeItem> implements PurchaseRecordsChangeItemService {


    @Override
    public void savePurchaseRecordsChangeItem(PurchaseRecordsChangeItem purchaseRecordsChangeItem) {
        this.baseMapper.insert(purchaseRecordsChangeItem);
    }

    @Override
    public void updatePurchaseRecordsChangeItem(PurchaseRecordsChangeItem purchaseRecordsChangeItem) {
        this.baseMapper.updateById(purchaseRecordsChangeItem);
    }

    @Override
    public void delPurchaseRecordsChangeItem(String id) {
        this.baseMapper.deleteById(id);
    }

    @Override
    public void delBatchPurchaseRecordsChangeItem(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }

    @Override
    public List<PurchaseRecordsChangeItem> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }

    /**
     * 阶梯json转换
     */
    @Override
    public void priceJson(PurchaseRecordsChangeItem records) {
        // All twelve tier slots are cleared before anything is filled, so a ladder with fewer
        // tiers than the item held before leaves no stale values: an item that had four tiers and
        // now gets two ends with slots 3 and 4 null.
        records.setQuantityLevel(null);
        records.setQuantityLevel2(null);
        records.setQuantityLevel3(null);
        records.setQuantityLevel4(null);
        records.setQuantityLevel5(null);
        records.setQuantityLevel6(null);
        records.setConditionAmount(null);
        records.setConditionAmount2(null);
        records.setConditionAmount3(null);
        records.setConditionAmount4(null);
        records.setConditionAmount5(null);
        records.setConditionAmount6(null);

        // decimalPlaces is a string and is parsed again with Integer.parseInt for every setScale
        // call. Null is rejected by the assert below with a translated message, while a
        // non-numeric value fails with NumberFormatException at the first parse.
        String decimalPlaces = records.getDecimalPlaces();
        Assert.isNotNull(decimalPlaces, I18nUtil.translate("", "小数点位数不能为空"));

        // The parsed list must hold at least one entry, because index 0 is read without a check on
        // the next lines; an empty ladder fails there, before the switch.
        List<PurchaseLadderPriceVO> priceVOS =
                JSONObject.parseArray(records.getLadderPriceJsonAfter(), PurchaseLadderPriceVO.class);
        // The item's price and net price always come from the first tier, rounded HALF_UP to
        // decimalPlaces; with "2", a price of 12.345 becomes 12.35. Both values must be non-null
        // here.
        records.setPrice(priceVOS.get(0).getPrice().setScale(Integer.parseInt(decimalPlaces), RoundingMode.HALF_UP));
        records.setNetPrice(priceVOS.get(0).getNetPrice().setScale(Integer.parseInt(decimalPlaces), RoundingMode.HALF_UP));
        // The number of tiers selects how many slots are filled, from one to six. A list longer
        // than six matches no case, so only price and net price are set and every tier slot stays
        // null from the reset above.
        switch (priceVOS.size()){
            case 1:
                // Ladder quantities use the same scale as prices, so a quantity of 100 with "2" is
                // stored as 100.00. Ladder quantity is never null-checked, in this or any later
                // tier.
                records.setQuantityLevel(priceVOS.get(0).getLadderQuantity().setScale(Integer.parseInt(decimalPlaces), RoundingMode.HALF_UP));
                // Condition amounts are stored as strings built from the rounded net price; 8.5
                // with "3" becomes "8.500". No null check is needed for tier one, because its net
                // price was already read above.
                records.setConditionAmount(priceVOS.get(0).getNetPrice().setScale(Integer.parseInt(decimalPlaces), RoundingMode.HALF_UP).toString());
                break;
            case 2:
                records.setQuantityLevel(priceVOS.get(0).getLadderQuantity().setScale(Integer.parseInt(decimalPlaces), RoundingMode.HALF_UP));
                records.setConditionAmount(priceVOS.get(0).getNetPrice().setScale(Integer.parseInt(decimalPlaces), RoundingMode.HALF_UP).toString());
                records.setQuantityLevel2(priceVOS.get(1).getLadderQuantity().setScale(Integer.parseInt(decimalPlaces), RoundingMode.HALF_UP));
                // A tier after the first may have no net price. Its quantity slot is still filled,
                // but its condition amount stays null.
                if(priceVOS.get(1).getNetPrice()!=null) {
                    records.setConditionAmount2(priceVOS.get(1).getNetPrice().setScale(Integer.parseInt(decimalPlaces), RoundingMode.HALF_UP).toString());
                }
                break;
            // Each case from here on repeats the one before it and adds one more tier, with the
            // same rounding and the same null rule for net price.
            case 3:
                records.setQuantityLevel(priceVOS.get(0).getLadderQuantity().setScale(Integer.parseInt(decimalPlaces), RoundingMode.HALF_UP));
                records.setConditionAmount(priceVOS.get(0).getNetPrice().setScale(Integer.parseInt(decimalPlaces), RoundingMode.HALF_UP).toString());
                records.setQuantityLevel2(priceVOS.get(1).getLadderQuantity().setScale(Integer.parseInt(decimalPlaces), RoundingMode.HALF_UP));
                if(priceVOS.get(1).getNetPrice()!=null) {
                    records.setConditionAmount2(priceVOS.get(1).getNetPrice().setScale(Integer.parseInt(decimalPlaces), RoundingMode.HALF_UP).toString());
                }
                records.setQuantityLevel3(priceVOS.get(2).getLadderQuantity().setScale(Integer.parseInt(decimalPlaces), RoundingMode.HALF_UP));
                if(priceVOS.get(2).getNetPrice()!=null) {
                    records.setConditionAmount3(priceVOS.get(2).getNetPrice().setScale(Integer.parseInt(decimalPlaces), RoundingMode.HALF_UP).toString());
                }
                break;
            case 4:
                records.setQuantityLevel(priceVOS.get(0).getLadderQuantity().setScale(Integer.parseInt(decimalPlaces), RoundingMode.HALF_UP));
                records.setConditionAmount(priceVOS.get(0).getNetPrice().setScale(Integer.parseInt(decimalPlaces), RoundingMode.HALF_UP).toString());
                records.setQuantityLevel2(priceVOS.get(1).getLadderQuantity().setScale(Integer.parseInt(decimalPlaces), RoundingMode.HALF_UP));
                if(priceVOS.get(1).getNetPrice()!=null) {
                    records.setConditionAmount2(priceVOS.get(1).getNetPrice().setScale(Integer.parseInt(decimalPlaces), RoundingMode.HALF_UP).toString());
                }
                records.setQuantityLevel3(priceVOS.get(2).getLadderQuantity().setScale(Integer.parseInt(decimalPlaces), RoundingMode.HALF_UP));
                if(priceVOS.get(2).getNetPrice()!=null) {
                    records.setConditionAmount3(priceVOS.get(2).getNetPrice().setScale(Integer.parseInt(decimalPlaces), RoundingMode.HALF_UP).toString());
                }
                records.setQuantityLevel4(priceVOS.get(3).getLadderQuantity().setScale(Integer.parseInt(decimalPlaces), RoundingMode.HALF_UP));
                if(priceVOS.get(3).getNetPrice()!=null) {
                    records.setConditionAmount4(priceVOS.get(3).getNetPrice().setScale(Integer.parseInt(decimalPlaces), RoundingMode.HALF_UP).toString());
                }
                break;
            case 5:
                records.setQuantityLevel(priceVOS.get(0).getLadderQuantity().setScale(Integer.parseInt(decimalPlaces), RoundingMode.HALF_UP));
                records.setConditionAmount(priceVOS.get(0).getNetPrice().setScale(Integer.parseInt(decimalPlaces), RoundingMode.HALF_UP).toString());
                records.setQuantityLevel2(priceVOS.get(1).getLadderQuantity().setScale(Integer.parseInt(decimalPlaces), RoundingMode.HALF_UP));
                if(priceVOS.get(1).getNetPrice()!=null) {
                    records.setConditionAmount2(priceVOS.get(1).getNetPrice().setScale(Integer.parseInt(decimalPlaces), RoundingMode.HALF_UP).toString());
                }
                records.setQuantityLevel3(priceVOS.get(2).getLadderQuantity().setScale(Integer.parseInt(decimalPlaces), RoundingMode.HALF_UP));
                if(priceVOS.get(2).getNetPrice()!=null) {
                    records.setConditionAmount3(priceVOS.get(2).getNetPrice().setScale(Integer.parseInt(decimalPlaces), RoundingMode.HALF_UP).toString());
                }
                records.setQuantityLevel4(priceVOS.get(3).getLadderQuantity().setScale(Integer.parseInt(decimalPlaces), RoundingMode.HALF_UP));
                if(priceVOS.get(3).getNetPrice()!=null) {
                    records.setConditionAmount4(priceVOS.get(3).getNetPrice().setScale(Integer.parseInt(decimalPlaces), RoundingMode.HALF_UP).toString());
                }
                records.setQuantityLevel5(priceVOS.get(4).getLadderQuantity().setScale(Integer.parseInt(decimalPlaces), RoundingMode.HALF_UP));
                if(priceVOS.get(4).getNetPrice()!=null) {
                    records.setConditionAmount5(priceVOS.get(4).getNetPrice().setScale(Integer.parseInt(decimalPlaces), RoundingMode.HALF_UP).toString());
                }
                break;
            // Six is the largest ladder that fits, since the item has only six quantity and
            // condition slots.
            case 6:
                records.setQuantityLevel(priceVOS.get(0).getLadderQuantity().setScale(Integer.parseInt(decimalPlaces), RoundingMode.HALF_UP));
                records.setConditionAmount(priceVOS.get(0).getNetPrice().setScale(Integer.parseInt(decimalPlaces), RoundingMode.HALF_UP).toString());
                records.setQuantityLevel2(priceVOS.get(1).getLadderQuantity().setScale(Integer.parseInt(decimalPlaces), RoundingMode.HALF_UP));
                if(priceVOS.get(1).getNetPrice()!=null) {
                    records.setConditionAmount2(priceVOS.get(1).getNetPrice().setScale(Integer.parseInt(decimalPlaces), RoundingMode.HALF_UP).toString());
                }
                records.setQuantityLevel3(priceVOS.get(2).getLadderQuantity().setScale(Integer.parseInt(decimalPlaces), RoundingMode.HALF_UP));
                if(priceVOS.get(2).getNetPrice()!=null) {
                    records.setConditionAmount3(priceVOS.get(2).getNetPrice().setScale(Integer.parseInt(decimalPlaces), RoundingMode.HALF_UP).toString());
                }
                records.setQuantityLevel4(priceVOS.get(3).getLadderQuantity().setScale(Integer.parseInt(decimalPlaces), RoundingMode.HALF_UP));
                if(priceVOS.get(3).getNetPrice()!=null) {
                    records.setConditionAmount4(priceVOS.get(3).getNetPrice().setScale(Integer.parseInt(decimalPlaces), RoundingMode.HALF_UP).toString());
                }
                records.setQuantityLevel5(priceVOS.get(4).getLadderQuantity().setScale(Integer.parseInt(decimalPlaces), RoundingMode.HALF_UP));
                if(priceVOS.get(4).getNetPrice()!=null) {
                    records.setConditionAmount5(priceVOS.get(4).getNetPrice().setScale(Integer.parseInt(decimalPlaces), RoundingMode.HALF_UP).toString());
                }
                // The sixth tier fills the last slot pair. As in every tier after the first, a
                // null net price leaves conditionAmount6 null.
                records.setQuantityLevel6(priceVOS.get(5).getLadderQuantity().setScale(Integer.parseInt(decimalPlaces), RoundingMode.HALF_UP));
                if(priceVOS.get(5).getNetPrice()!=null) {
                    records.setConditionAmount6(priceVOS.get(5).getNetPrice().setScale(Integer.parseInt(decimalPlaces), RoundingMode.HALF_UP).toString());
                }
                break;
        }
    }
}

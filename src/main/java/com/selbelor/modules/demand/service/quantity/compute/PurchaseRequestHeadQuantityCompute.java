/*
 * Converts a request item's stock-unit quantity into its purchase unit, using the material's
 * unit-conversion entries, which are either passed in or fetched by material number. Entries of
 * type 0 are matched on the purchase unit and entries of type 1 on the stock unit. A direct
 * conversion is used when a type 0 entry's base unit is the stock unit. Otherwise the two entries
 * are bridged through their shared base unit. When no conversion applies, the stock quantity comes
 * back unchanged.
 */
package com.selbelor.modules.demand.service.quantity.compute;

import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.rpc.PurchaseMaterialHeadLocalRpcService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialUnitDTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @Description: 需求计划数量计算
 */
@Service
public class PurchaseRequestHeadQuantityCompute implements IPurchaseRequestHeadQuantityCompute {

    private static final Logger log = LoggerFactory.getLogger(PurchaseRequestHeadQuantityCompute.class);

    @Resource
    private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadLocalRpcService;

    @Override
    public BigDecimal computeQuantity(PurchaseRequestItem entity, List<PurchaseMaterialUnitDTO> units) {
        log.info("purchaseMaterialHead id is:" + entity.getMaterialNumber());
        BigDecimal repertoryQuantity = entity.getRepertoryQuantity();
        // Null or zero quantities are returned as they are, before any unit lookup.
        if (repertoryQuantity == null || repertoryQuantity.compareTo(new BigDecimal(0)) == 0) {
            return repertoryQuantity;
        }

        String purchaseUnit = entity.getPurchaseUnit();// 采购单位
        String repertoryUnit = entity.getRepertoryUnit();// 库存单位
        if (purchaseUnit != null && purchaseUnit.equals(repertoryUnit)) {// 单位相同不用计算
            return repertoryQuantity;
        }

        if (purchaseUnit == null || repertoryUnit == null) {// 单位为空不用计算
            return repertoryQuantity;
        }

        // 未传入单位转换列表时按物料编号查询
        if (units == null) {
            units = purchaseMaterialHeadLocalRpcService.selectByMaterialNumber(entity.getMaterialNumber());
        }

        List<PurchaseMaterialUnitDTO> purchaseUnits = new ArrayList<PurchaseMaterialUnitDTO>();
        for (PurchaseMaterialUnitDTO purchaseMaterialUnit : units) {
            String ObjectUnit = purchaseMaterialUnit.getObjectUnit();
            String basicUnit = purchaseMaterialUnit.getBasicUnit();
            // Only the first type 0 entry whose object unit equals the purchase unit is
            // considered. Direct case: stock quantity 10 in KG, with base unit KG, basic amount 5
            // and object amount 1, gives 10 / 5 = 2.000000, times 1 = 2.000000. The division is
            // rounded to six places before the multiplication.
            if ("0".equals(purchaseMaterialUnit.getType()) && ObjectUnit != null && ObjectUnit.equals(purchaseUnit)) {
                if (basicUnit.equals(repertoryUnit)) {
                    BigDecimal basicAmount = purchaseMaterialUnit.getBasicAmount();
                    BigDecimal objectAmount = purchaseMaterialUnit.getObjectAmount();
                    return repertoryQuantity.divide(basicAmount, 6, BigDecimal.ROUND_HALF_UP).multiply(objectAmount)
                            .setScale(6, BigDecimal.ROUND_HALF_UP);
                }
                // Without a direct match the entry is kept for the bridged path and the loop
                // stops, so purchaseUnits holds at most one entry.
                purchaseUnits.add(purchaseMaterialUnit);
                break;
            }
        }

        PurchaseMaterialUnitDTO repertoryUnitDto = getRePertoryUnit(units, repertoryUnit);
        // Bridged case: quantity × stock basic amount × purchase object amount ÷ (stock object
        // amount × purchase basic amount), rounded once to six places. Example: 50 with a stock
        // entry of basic 2 and object 1, and a purchase entry of basic 100 and object 1 sharing
        // its base unit, gives 50 × 2 × 1 ÷ 100 = 1.000000.
        for (PurchaseMaterialUnitDTO purchaseMaterialUnit : purchaseUnits) {
            if (purchaseMaterialUnit.getBasicUnit().equals(repertoryUnitDto.getBasicUnit())) {
                BigDecimal thisQuantity = repertoryQuantity.multiply(repertoryUnitDto.getBasicAmount())
                        .multiply(purchaseMaterialUnit.getObjectAmount())
                        .divide(repertoryUnitDto.getObjectAmount().multiply(purchaseMaterialUnit.getBasicAmount()), 6,
                                BigDecimal.ROUND_HALF_UP);
                return thisQuantity;
            }
        }
        return repertoryQuantity;
    }

    /**
     * Returns the first type 1 entry whose object unit equals the stock unit. When none matches it
     * returns a newly built DTO instead of null.
     */
    private PurchaseMaterialUnitDTO getRePertoryUnit(List<PurchaseMaterialUnitDTO> units, String repertoryUnit) {
        for (PurchaseMaterialUnitDTO purchaseMaterialUnit : units) {
            String ObjectUnit = purchaseMaterialUnit.getObjectUnit();
            if ("1".equals(purchaseMaterialUnit.getType()) && ObjectUnit != null && ObjectUnit.equals(repertoryUnit)) {
                return purchaseMaterialUnit;
            }
        }
        return new PurchaseMaterialUnitDTO();
    }
}

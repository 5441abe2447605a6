/*
 * Mapper for PurchaseRecAcceptReturn rows with a main-id delete and lookup and a check over a Set
 * of ids that returns rows. It also has a per-material query bound by @Param that returns
 * column-keyed maps rather than entities.
 */
package com.selbelor.modules.reconciliation.mapper;

import org.apache.ibatis.annotations.Param;
import java.util.Map;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.reconciliation.entity.PurchaseRecAcceptReturn;

import java.util.List;
import java.util.Set;

/**
 * @Description: 采购对账收货退货
 */
public interface PurchaseRecAcceptReturnMapper extends ElsBaseMapper<PurchaseRecAcceptReturn> {

    /**
     * Returns a boolean outcome rather than nothing, unlike the void deletes on some sibling
     * mappers.
     */
    boolean deleteByMainId(String id);

    /**
     * A list result allows several rows, or none, per id.
     */
    List<PurchaseRecAcceptReturn> selectByMainId(String id);

    /**
     * Returns rows rather than a flag, so the caller reads the outcome from what comes back. The
     * Set argument holds each id at most once.
     */
    List<PurchaseRecAcceptReturn> checkHasReconciliation(Set<String> set);

    /**
     * Price and quantity of the reconciled receipt lines of a material in a factory.
     */
    List<Map<String, Object>> findByInformationRecords(@Param("materialNumber") String materialNumber, @Param("factory") String factory, @Param("elsAccount") String elsAccount);
}

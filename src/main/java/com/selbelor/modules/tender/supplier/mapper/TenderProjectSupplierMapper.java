package com.selbelor.modules.tender.supplier.mapper;

import com.baomidou.mybatisplus.annotation.InterceptorIgnore;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.tender.supplier.entity.EnhanceTenderProjectSupplier;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;

import java.util.Collection;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Suppliers of the tender subpackages. The flags of a stage (response, decryption, shortlist) are
 * chosen by the check type (0 pre-trial), the procedure (1 two steps) and the current step (1 second).
 */
public interface TenderProjectSupplierMapper extends ElsBaseMapper<TenderProjectSupplier> {

    /**
     * The supplier is bound whole as "supplier", and the statement reads its fields as
     * supplier.field.
     */
    List<TenderProjectSupplier> selectBySubpackageId(@Param("supplier") TenderProjectSupplier supplier);

    /**
     * checkType, processType and currentStep choose the stage flags as the type comment describes.
     * supplierName and invalid are further conditions.
     */
    List<TenderProjectSupplier> getDecryptSupplier(@Param("subpackageId") String subpackageId, @Param("supplierName") String supplierName,
                                                   @Param("checkType") String checkType, @Param("processType") String processType,
                                                   @Param("currentStep") String currentStep, @Param("invalid") String invalid);

    /**
     * Only the accounts in supplierAccounts under this subpackage are meant. Both values are bound
     * by name.
     */
    void updateInvalidStatusByMainId(@Param("subpackageId") String subpackageId, @Param("supplierAccounts") List<String> supplierAccounts);

    /**
     * Uses the same three stage selectors as getDecryptSupplier to pick which shortlist flag is
     * written.
     */
    void updateShortListedStatus(@Param("subpackageId") String subpackageId, @Param("checkType") String checkType,
                                 @Param("processType") String processType, @Param("currentStep") String currentStep,
                                 @Param("supplierAccounts") List<String> supplierAccounts);

    /**
     * Unlike the void updates here, this returns an int count. checkType is bound next to the
     * whole supplier.
     */
    int updateResponseById(@Param("supplier") TenderProjectSupplier supplier, @Param("checkType") String checkType);

    /**
     * List form of updateResponseById. The ids are bound as idList.
     */
    int updateResponseByIdList(@Param("idList") List<String> idList, @Param("checkType") String checkType);

    // the supplier reads the subpackages of the purchaser that invited it (its own account is in the condition)
    @InterceptorIgnore(tenantLine = "true")
    IPage<EnhanceTenderProjectSupplier> pageWrapper(@Param("page") Page<EnhanceTenderProjectSupplier> page, @Param("status") String status,
                                                    @Param("ew") QueryWrapper<EnhanceTenderProjectSupplier> queryWrapper);

    /**
     * The tenant line is skipped here too, so the tenant condition comes only from the statement,
     * fed by elsAccount.
     */
    @InterceptorIgnore(tenantLine = "true")
    List<CountVO> querySaleTabsCount(@Param("elsAccount") String elsAccount);

    void deleteBySubpackageId(@Param("subpackageId") String subpackageId);

    /**
     * The winners are named by supplier account within one subpackage, not by row id.
     */
    void updateWinnerById(@Param("supplierAccounts") List<String> supplierAccounts, @Param("subpackageId") String subpackageId);

    /**
     * The accounts are a raw Collection, so a Set or a List of accounts both fit.
     */
    void updateInviteQuotedPriceStatus(@Param("supplierAccounts") Collection supplierAccounts, @Param("subpackageId") String subpackageId,
                                       @Param("inviteQuotedPriceStatus") String inviteQuotedPriceStatus);

    /**
     * effective is passed as a String flag, not a boolean.
     */
    void updateEffectiveById(@Param("id") String id, @Param("effective") String effective);

    /**
     * Takes subpackage ids, bound as subpackageIds, although the method is named for main ids.
     */
    List<TenderProjectSupplier> selectByMainIds(@Param("subpackageIds") List<String> subpackageIds);
}

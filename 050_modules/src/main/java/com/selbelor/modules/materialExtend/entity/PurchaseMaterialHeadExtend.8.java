package com.selbelor.modules.materialExtend.entity;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;

/**
 * Maps this entity to the purchase_material_head_extend table through MyBatis-Plus. The ApiModel
 * annotation only labels the type in generated Swagger documentation and has no effect on
 * persistence or hashing.
 */
@TableName("purchase_material_head_extend")
@ApiModel(value="purchase_material_head_extend对象", description="商品首营")
public class PurchaseMaterialHeadExtend extends BaseEntity {

    /**
     * The hash is built only from values read through the getters listed below, and
     * super.hashCode() is never called. Any state kept in BaseEntity therefore affects the result
     * only if one of these getters reads it. If you add a persisted property to this entity, add a
     * matching line here. Otherwise two records that differ only in that property will always hash
     * alike. Any equals used alongside this method must treat as equal only objects that agree on
     * every value mixed in here. Java requires equal objects to report equal hashes, and
     * hash-based collections rely on that rule. The result is recomputed on every call and is
     * never cached. Each call reads every listed getter and calls hashCode on each non-null value,
     * so putting many of these objects into a HashSet, or using them as HashMap keys, costs a full
     * pass per lookup.
     */
    @Override
    public int hashCode() {
        // The multiplier 59 is applied after every field. Each value's contribution is therefore
        // scaled by its position in the sequence, and moving a line changes the final number even
        // when no value changes. Swapping two non-null fields with different hashes normally
        // yields a different result.
        final int PRIME = 59;
        // Seeding with 1 rather than 0 keeps the leading null placeholders from collapsing. With
        // one null field the result is 1*59+43 = 102. With two null fields it is 102*59+43 = 6061.
        int result = 1;
        // Each value is read once into a local and then tested for null. The getter is not called
        // a second time between the check and the hashCode call, so a value that changes
        // concurrently cannot be null on the second read.
        final Object $templateVersion = this.getTemplateVersion();
        // A null value adds 43 instead of 0. A null field and a field whose own hashCode is 0
        // therefore usually lead to different totals. Keep this placeholder the same on every
        // line, or objects that differ only in which fields are null will hash inconsistently with
        // those built before the change.
        result = result * PRIME + ($templateVersion == null ? 43 : $templateVersion.hashCode());
        final Object $purchaseUnitMolecular = this.getPurchaseUnitMolecular();
        result = result * PRIME + ($purchaseUnitMolecular == null ? 43 : $purchaseUnitMolecular.hashCode());
        final Object $purchaseUnitDenominator = this.getPurchaseUnitDenominator();
        result = result * PRIME + ($purchaseUnitDenominator == null ? 43 : $purchaseUnitDenominator.hashCode());
        // The custom fields are not mixed in numeric order. A few, such as fbk7, fbk8, fbk188,
        // fbk193 and fbk196, sit near the top, and the rest follow later in their own sequence.
        // Because position changes the result, keep this order if you only reorder lines for
        // tidiness. Renumbering or sorting them would change every hash computed from now on.
        final Object $fbk7 = this.getFbk7();
        result = result * PRIME + ($fbk7 == null ? 43 : $fbk7.hashCode());
        final Object $fbk8 = this.getFbk8();
        result = result * PRIME + ($fbk8 == null ? 43 : $fbk8.hashCode());
        final Object $dataVersion = this.getDataVersion();
        result = result * PRIME + ($dataVersion == null ? 43 : $dataVersion.hashCode());
        // fbk188, fbk193 and fbk196 appear here, ahead of the block starting at fbk170. They are
        // not repeated there, so each still contributes exactly once. Listing one field twice
        // would not break the contract, but it would weight that field more heavily and change all
        // results.
        final Object $fbk188 = this.getFbk188();
        result = result * PRIME + ($fbk188 == null ? 43 : $fbk188.hashCode());
        final Object $fbk193 = this.getFbk193();
        result = result * PRIME + ($fbk193 == null ? 43 : $fbk193.hashCode());
        final Object $fbk196 = this.getFbk196();
        result = result * PRIME + ($fbk196 == null ? 43 : $fbk196.hashCode());
        final Object $templateNumber = this.getTemplateNumber();
        result = result * PRIME + ($templateNumber == null ? 43 : $templateNumber.hashCode());
        final Object $templateName = this.getTemplateName();
        result = result * PRIME + ($templateName == null ? 43 : $templateName.hashCode());
        final Object $templateAccount = this.getTemplateAccount();
        result = result * PRIME + ($templateAccount == null ? 43 : $templateAccount.hashCode());
        final Object $materialNumber = this.getMaterialNumber();
        result = result * PRIME + ($materialNumber == null ? 43 : $materialNumber.hashCode());
        final Object $materialName = this.getMaterialName();
        result = result * PRIME + ($materialName == null ? 43 : $materialName.hashCode());
        final Object $materialDesc = this.getMaterialDesc();
        result = result * PRIME + ($materialDesc == null ? 43 : $materialDesc.hashCode());
        final Object $materialGroup = this.getMaterialGroup();
        result = result * PRIME + ($materialGroup == null ? 43 : $materialGroup.hashCode());
        final Object $materialGroupName = this.getMaterialGroupName();
        result = result * PRIME + ($materialGroupName == null ? 43 : $materialGroupName.hashCode());
        final Object $materialType = this.getMaterialType();
        result = result * PRIME + ($materialType == null ? 43 : $materialType.hashCode());
        final Object $materialTypeName = this.getMaterialTypeName();
        result = result * PRIME + ($materialTypeName == null ? 43 : $materialTypeName.hashCode());
        final Object $cateCode = this.getCateCode();
        result = result * PRIME + ($cateCode == null ? 43 : $cateCode.hashCode());
        final Object $cateName = this.getCateName();
        result = result * PRIME + ($cateName == null ? 43 : $cateName.hashCode());
        final Object $brand = this.getBrand();
        result = result * PRIME + ($brand == null ? 43 : $brand.hashCode());
        final Object $cateLevelCode = this.getCateLevelCode();
        result = result * PRIME + ($cateLevelCode == null ? 43 : $cateLevelCode.hashCode());
        // Numeric fields such as quantities, weights, dimensions and tolerances hash according to
        // their declared wrapper type. If a field is a BigDecimal, values that compare equal but
        // differ in scale, for example 1.0 and 1.00, hash differently under BigDecimal's own
        // rules. A value read back from the database with another scale may therefore not match
        // one built in memory.
        final Object $minOrderQuantity = this.getMinOrderQuantity();
        result = result * PRIME + ($minOrderQuantity == null ? 43 : $minOrderQuantity.hashCode());
        final Object $minPackQuantity = this.getMinPackQuantity();
        result = result * PRIME + ($minPackQuantity == null ? 43 : $minPackQuantity.hashCode());
        final Object $purchaseCycle = this.getPurchaseCycle();
        result = result * PRIME + ($purchaseCycle == null ? 43 : $purchaseCycle.hashCode());
        final Object $purchaseType = this.getPurchaseType();
        result = result * PRIME + ($purchaseType == null ? 43 : $purchaseType.hashCode());
        final Object $checkWay = this.getCheckWay();
        result = result * PRIME + ($checkWay == null ? 43 : $checkWay.hashCode());
        final Object $blocDel = this.getBlocDel();
        result = result * PRIME + ($blocDel == null ? 43 : $blocDel.hashCode());
        final Object $purchaseOrg = this.getPurchaseOrg();
        result = result * PRIME + ($purchaseOrg == null ? 43 : $purchaseOrg.hashCode());
        final Object $safetyStock = this.getSafetyStock();
        result = result * PRIME + ($safetyStock == null ? 43 : $safetyStock.hashCode());
        final Object $purchaseOrgName = this.getPurchaseOrgName();
        result = result * PRIME + ($purchaseOrgName == null ? 43 : $purchaseOrgName.hashCode());
        final Object $grossWeight = this.getGrossWeight();
        result = result * PRIME + ($grossWeight == null ? 43 : $grossWeight.hashCode());
        final Object $netWeight = this.getNetWeight();
        result = result * PRIME + ($netWeight == null ? 43 : $netWeight.hashCode());
        final Object $orderUnit = this.getOrderUnit();
        result = result * PRIME + ($orderUnit == null ? 43 : $orderUnit.hashCode());
        final Object $repertoryUnit = this.getRepertoryUnit();
        result = result * PRIME + ($repertoryUnit == null ? 43 : $repertoryUnit.hashCode());
        final Object $baseUnit = this.getBaseUnit();
        result = result * PRIME + ($baseUnit == null ? 43 : $baseUnit.hashCode());
        final Object $purchaseUnit = this.getPurchaseUnit();
        result = result * PRIME + ($purchaseUnit == null ? 43 : $purchaseUnit.hashCode());
        final Object $weightUnit = this.getWeightUnit();
        result = result * PRIME + ($weightUnit == null ? 43 : $weightUnit.hashCode());
        final Object $sourceType = this.getSourceType();
        result = result * PRIME + ($sourceType == null ? 43 : $sourceType.hashCode());
        final Object $materialModel = this.getMaterialModel();
        result = result * PRIME + ($materialModel == null ? 43 : $materialModel.hashCode());
        final Object $materialSpec = this.getMaterialSpec();
        result = result * PRIME + ($materialSpec == null ? 43 : $materialSpec.hashCode());
        final Object $qmActivate = this.getQmActivate();
        result = result * PRIME + ($qmActivate == null ? 43 : $qmActivate.hashCode());
        final Object $checkType = this.getCheckType();
        result = result * PRIME + ($checkType == null ? 43 : $checkType.hashCode());
        final Object $checkQuality = this.getCheckQuality();
        result = result * PRIME + ($checkQuality == null ? 43 : $checkQuality.hashCode());
        final Object $freeze = this.getFreeze();
        result = result * PRIME + ($freeze == null ? 43 : $freeze.hashCode());
        final Object $locked = this.getLocked();
        result = result * PRIME + ($locked == null ? 43 : $locked.hashCode());
        final Object $autoCreateCode = this.getAutoCreateCode();
        result = result * PRIME + ($autoCreateCode == null ? 43 : $autoCreateCode.hashCode());
        final Object $activateIndicator = this.getActivateIndicator();
        result = result * PRIME + ($activateIndicator == null ? 43 : $activateIndicator.hashCode());
        final Object $storageLocationCode = this.getStorageLocationCode();
        result = result * PRIME + ($storageLocationCode == null ? 43 : $storageLocationCode.hashCode());
        final Object $productLine = this.getProductLine();
        result = result * PRIME + ($productLine == null ? 43 : $productLine.hashCode());
        final Object $lackTolerance = this.getLackTolerance();
        result = result * PRIME + ($lackTolerance == null ? 43 : $lackTolerance.hashCode());
        final Object $overTolerance = this.getOverTolerance();
        result = result * PRIME + ($overTolerance == null ? 43 : $overTolerance.hashCode());
        final Object $erpMaterialNumber = this.getErpMaterialNumber();
        result = result * PRIME + ($erpMaterialNumber == null ? 43 : $erpMaterialNumber.hashCode());
        final Object $specialityCode = this.getSpecialityCode();
        result = result * PRIME + ($specialityCode == null ? 43 : $specialityCode.hashCode());
        final Object $specialityCame = this.getSpecialityCame();
        result = result * PRIME + ($specialityCame == null ? 43 : $specialityCame.hashCode());
        final Object $specialityCateCode = this.getSpecialityCateCode();
        result = result * PRIME + ($specialityCateCode == null ? 43 : $specialityCateCode.hashCode());
        final Object $specialityCateCame = this.getSpecialityCateCame();
        result = result * PRIME + ($specialityCateCame == null ? 43 : $specialityCateCame.hashCode());
        final Object $texture = this.getTexture();
        result = result * PRIME + ($texture == null ? 43 : $texture.hashCode());
        final Object $electricityLink = this.getElectricityLink();
        result = result * PRIME + ($electricityLink == null ? 43 : $electricityLink.hashCode());
        final Object $picture = this.getPicture();
        result = result * PRIME + ($picture == null ? 43 : $picture.hashCode());
        final Object $applyDept = this.getApplyDept();
        result = result * PRIME + ($applyDept == null ? 43 : $applyDept.hashCode());
        final Object $materialLength = this.getMaterialLength();
        result = result * PRIME + ($materialLength == null ? 43 : $materialLength.hashCode());
        final Object $materialWide = this.getMaterialWide();
        result = result * PRIME + ($materialWide == null ? 43 : $materialWide.hashCode());
        final Object $materialHigh = this.getMaterialHigh();
        result = result * PRIME + ($materialHigh == null ? 43 : $materialHigh.hashCode());
        final Object $temperatureCondition = this.getTemperatureCondition();
        result = result * PRIME + ($temperatureCondition == null ? 43 : $temperatureCondition.hashCode());
        final Object $storageCondition = this.getStorageCondition();
        result = result * PRIME + ($storageCondition == null ? 43 : $storageCondition.hashCode());
        final Object $minShelfLife = this.getMinShelfLife();
        result = result * PRIME + ($minShelfLife == null ? 43 : $minShelfLife.hashCode());
        final Object $totalShelfLife = this.getTotalShelfLife();
        result = result * PRIME + ($totalShelfLife == null ? 43 : $totalShelfLife.hashCode());
        final Object $oldMaterialNumber = this.getOldMaterialNumber();
        result = result * PRIME + ($oldMaterialNumber == null ? 43 : $oldMaterialNumber.hashCode());
        final Object $quotaArrangement = this.getQuotaArrangement();
        result = result * PRIME + ($quotaArrangement == null ? 43 : $quotaArrangement.hashCode());
        final Object $flowId = this.getFlowId();
        result = result * PRIME + ($flowId == null ? 43 : $flowId.hashCode());
        final Object $taskId = this.getTaskId();
        result = result * PRIME + ($taskId == null ? 43 : $taskId.hashCode());
        // Values such as the audit status, flow id and task id are read from the live object. If
        // this entity sits in a HashSet or serves as a HashMap key and any of these values changes
        // afterwards, the stored bucket no longer matches. Lookups and removals will then miss the
        // entry until it is reinserted. The same applies to every other field mixed in here, since
        // none is fixed at construction in the code shown.
        final Object $auditStatus = this.getAuditStatus();
        result = result * PRIME + ($auditStatus == null ? 43 : $auditStatus.hashCode());
        final Object $writeErp = this.getWriteErp();
        result = result * PRIME + ($writeErp == null ? 43 : $writeErp.hashCode());
        final Object $factory = this.getFactory();
        result = result * PRIME + ($factory == null ? 43 : $factory.hashCode());
        final Object $factoryName = this.getFactoryName();
        result = result * PRIME + ($factoryName == null ? 43 : $factoryName.hashCode());
        final Object $purchaseGroup = this.getPurchaseGroup();
        result = result * PRIME + ($purchaseGroup == null ? 43 : $purchaseGroup.hashCode());
        final Object $purchaseGroupName = this.getPurchaseGroupName();
        result = result * PRIME + ($purchaseGroupName == null ? 43 : $purchaseGroupName.hashCode());
        final Object $batch = this.getBatch();
        result = result * PRIME + ($batch == null ? 43 : $batch.hashCode());
        final Object $catalog = this.getCatalog();
        result = result * PRIME + ($catalog == null ? 43 : $catalog.hashCode());
        final Object $asset = this.getAsset();
        result = result * PRIME + ($asset == null ? 43 : $asset.hashCode());
        final Object $source = this.getSource();
        result = result * PRIME + ($source == null ? 43 : $source.hashCode());
        final Object $factoryDel = this.getFactoryDel();
        result = result * PRIME + ($factoryDel == null ? 43 : $factoryDel.hashCode());
        // Time-valued fields hash through their own type. For common date types the value depends
        // on the exact instant stored, so two objects showing the same day but different time
        // parts will hash apart.
        final Object $receivingTime = this.getReceivingTime();
        result = result * PRIME + ($receivingTime == null ? 43 : $receivingTime.hashCode());
        final Object $jit = this.getJit();
        result = result * PRIME + ($jit == null ? 43 : $jit.hashCode());
        final Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        // The contribution of extendFields is whatever its own runtime type returns from hashCode.
        // If that type does not define hashCode by content, two objects holding equal extension
        // data in separate instances will hash differently even when every other field matches.
        final Object $extendFields = this.getExtendFields();
        result = result * PRIME + ($extendFields == null ? 43 : $extendFields.hashCode());
        final Object $fbk1 = this.getFbk1();
        result = result * PRIME + ($fbk1 == null ? 43 : $fbk1.hashCode());
        final Object $fbk2 = this.getFbk2();
        result = result * PRIME + ($fbk2 == null ? 43 : $fbk2.hashCode());
        final Object $fbk3 = this.getFbk3();
        result = result * PRIME + ($fbk3 == null ? 43 : $fbk3.hashCode());
        final Object $fbk4 = this.getFbk4();
        result = result * PRIME + ($fbk4 == null ? 43 : $fbk4.hashCode());
        final Object $fbk5 = this.getFbk5();
        result = result * PRIME + ($fbk5 == null ? 43 : $fbk5.hashCode());
        final Object $fbk6 = this.getFbk6();
        result = result * PRIME + ($fbk6 == null ? 43 : $fbk6.hashCode());
        final Object $fbk9 = this.getFbk9();
        result = result * PRIME + ($fbk9 == null ? 43 : $fbk9.hashCode());
        final Object $fbk10 = this.getFbk10();
        result = result * PRIME + ($fbk10 == null ? 43 : $fbk10.hashCode());
        final Object $fbk11 = this.getFbk11();
        result = result * PRIME + ($fbk11 == null ? 43 : $fbk11.hashCode());
        final Object $fbk12 = this.getFbk12();
        result = result * PRIME + ($fbk12 == null ? 43 : $fbk12.hashCode());
        final Object $fbk13 = this.getFbk13();
        result = result * PRIME + ($fbk13 == null ? 43 : $fbk13.hashCode());
        final Object $fbk14 = this.getFbk14();
        result = result * PRIME + ($fbk14 == null ? 43 : $fbk14.hashCode());
        final Object $fbk15 = this.getFbk15();
        result = result * PRIME + ($fbk15 == null ? 43 : $fbk15.hashCode());
        final Object $fbk16 = this.getFbk16();
        result = result * PRIME + ($fbk16 == null ? 43 : $fbk16.hashCode());
        final Object $fbk17 = this.getFbk17();
        result = result * PRIME + ($fbk17 == null ? 43 : $fbk17.hashCode());
        final Object $fbk18 = this.getFbk18();
        result = result * PRIME + ($fbk18 == null ? 43 : $fbk18.hashCode());
        final Object $fbk19 = this.getFbk19();
        result = result * PRIME + ($fbk19 == null ? 43 : $fbk19.hashCode());
        final Object $fbk20 = this.getFbk20();
        result = result * PRIME + ($fbk20 == null ? 43 : $fbk20.hashCode());
        final Object $fbk21 = this.getFbk21();
        result = result * PRIME + ($fbk21 == null ? 43 : $fbk21.hashCode());
        final Object $fbk22 = this.getFbk22();
        result = result * PRIME + ($fbk22 == null ? 43 : $fbk22.hashCode());
        final Object $fbk23 = this.getFbk23();
        result = result * PRIME + ($fbk23 == null ? 43 : $fbk23.hashCode());
        final Object $fbk24 = this.getFbk24();
        result = result * PRIME + ($fbk24 == null ? 43 : $fbk24.hashCode());
        final Object $fbk25 = this.getFbk25();
        result = result * PRIME + ($fbk25 == null ? 43 : $fbk25.hashCode());
        final Object $fbk26 = this.getFbk26();
        result = result * PRIME + ($fbk26 == null ? 43 : $fbk26.hashCode());
        final Object $fbk27 = this.getFbk27();
        result = result * PRIME + ($fbk27 == null ? 43 : $fbk27.hashCode());
        final Object $fbk28 = this.getFbk28();
        result = result * PRIME + ($fbk28 == null ? 43 : $fbk28.hashCode());
        final Object $fbk29 = this.getFbk29();
        result = result * PRIME + ($fbk29 == null ? 43 : $fbk29.hashCode());
        final Object $fbk30 = this.getFbk30();
        result = result * PRIME + ($fbk30 == null ? 43 : $fbk30.hashCode());
        final Object $fbk31 = this.getFbk31();
        result = result * PRIME + ($fbk31 == null ? 43 : $fbk31.hashCode());
        final Object $fbk32 = this.getFbk32();
        result = result * PRIME + ($fbk32 == null ? 43 : $fbk32.hashCode());
        final Object $leadTime = this.getLeadTime();
        result = result * PRIME + ($leadTime == null ? 43 : $leadTime.hashCode());
        final Object $fbk33 = this.getFbk33();
        result = result * PRIME + ($fbk33 == null ? 43 : $fbk33.hashCode());
        final Object $fbk34 = this.getFbk34();
        result = result * PRIME + ($fbk34 == null ? 43 : $fbk34.hashCode());
        final Object $fbk35 = this.getFbk35();
        result = result * PRIME + ($fbk35 == null ? 43 : $fbk35.hashCode());
        final Object $fbk36 = this.getFbk36();
        result = result * PRIME + ($fbk36 == null ? 43 : $fbk36.hashCode());
        final Object $fbk37 = this.getFbk37();
        result = result * PRIME + ($fbk37 == null ? 43 : $fbk37.hashCode());
        final Object $fbk38 = this.getFbk38();
        result = result * PRIME + ($fbk38 == null ? 43 : $fbk38.hashCode());
        final Object $fbk39 = this.getFbk39();
        result = result * PRIME + ($fbk39 == null ? 43 : $fbk39.hashCode());
        final Object $fbk40 = this.getFbk40();
        result = result * PRIME + ($fbk40 == null ? 43 : $fbk40.hashCode());
        final Object $fbk41 = this.getFbk41();
        result = result * PRIME + ($fbk41 == null ? 43 : $fbk41.hashCode());
        final Object $fbk42 = this.getFbk42();
        result = result * PRIME + ($fbk42 == null ? 43 : $fbk42.hashCode());
        final Object $fbk43 = this.getFbk43();
        result = result * PRIME + ($fbk43 == null ? 43 : $fbk43.hashCode());
        final Object $fbk44 = this.getFbk44();
        result = result * PRIME + ($fbk44 == null ? 43 : $fbk44.hashCode());
        final Object $fbk45 = this.getFbk45();
        result = result * PRIME + ($fbk45 == null ? 43 : $fbk45.hashCode());
        final Object $fbk46 = this.getFbk46();
        result = result * PRIME + ($fbk46 == null ? 43 : $fbk46.hashCode());
        final Object $fbk47 = this.getFbk47();
        result = result * PRIME + ($fbk47 == null ? 43 : $fbk47.hashCode());
        final Object $fbk48 = this.getFbk48();
        result = result * PRIME + ($fbk48 == null ? 43 : $fbk48.hashCode());
        final Object $fbk49 = this.getFbk49();
        result = result * PRIME + ($fbk49 == null ? 43 : $fbk49.hashCode());
        final Object $fbk50 = this.getFbk50();
        result = result * PRIME + ($fbk50 == null ? 43 : $fbk50.hashCode());
        final Object $fbk51 = this.getFbk51();
        result = result * PRIME + ($fbk51 == null ? 43 : $fbk51.hashCode());
        final Object $fbk52 = this.getFbk52();
        result = result * PRIME + ($fbk52 == null ? 43 : $fbk52.hashCode());
        final Object $fbk53 = this.getFbk53();
        result = result * PRIME + ($fbk53 == null ? 43 : $fbk53.hashCode());
        final Object $fbk54 = this.getFbk54();
        result = result * PRIME + ($fbk54 == null ? 43 : $fbk54.hashCode());
        final Object $fbk55 = this.getFbk55();
        result = result * PRIME + ($fbk55 == null ? 43 : $fbk55.hashCode());
        final Object $fbk56 = this.getFbk56();
        result = result * PRIME + ($fbk56 == null ? 43 : $fbk56.hashCode());
        final Object $fbk57 = this.getFbk57();
        result = result * PRIME + ($fbk57 == null ? 43 : $fbk57.hashCode());
        final Object $fbk58 = this.getFbk58();
        result = result * PRIME + ($fbk58 == null ? 43 : $fbk58.hashCode());
        final Object $fbk59 = this.getFbk59();
        result = result * PRIME + ($fbk59 == null ? 43 : $fbk59.hashCode());
        final Object $fbk60 = this.getFbk60();
        result = result * PRIME + ($fbk60 == null ? 43 : $fbk60.hashCode());
        final Object $fbk61 = this.getFbk61();
        result = result * PRIME + ($fbk61 == null ? 43 : $fbk61.hashCode());
        final Object $fbk62 = this.getFbk62();
        result = result * PRIME + ($fbk62 == null ? 43 : $fbk62.hashCode());
        final Object $fbk63 = this.getFbk63();
        result = result * PRIME + ($fbk63 == null ? 43 : $fbk63.hashCode());
        final Object $fbk64 = this.getFbk64();
        result = result * PRIME + ($fbk64 == null ? 43 : $fbk64.hashCode());
        final Object $fbk65 = this.getFbk65();
        result = result * PRIME + ($fbk65 == null ? 43 : $fbk65.hashCode());
        final Object $fbk66 = this.getFbk66();
        result = result * PRIME + ($fbk66 == null ? 43 : $fbk66.hashCode());
        final Object $fbk67 = this.getFbk67();
        result = result * PRIME + ($fbk67 == null ? 43 : $fbk67.hashCode());
        final Object $fbk68 = this.getFbk68();
        result = result * PRIME + ($fbk68 == null ? 43 : $fbk68.hashCode());
        final Object $fbk69 = this.getFbk69();
        result = result * PRIME + ($fbk69 == null ? 43 : $fbk69.hashCode());
        final Object $fbk70 = this.getFbk70();
        result = result * PRIME + ($fbk70 == null ? 43 : $fbk70.hashCode());
        final Object $fbk71 = this.getFbk71();
        result = result * PRIME + ($fbk71 == null ? 43 : $fbk71.hashCode());
        final Object $fbk72 = this.getFbk72();
        result = result * PRIME + ($fbk72 == null ? 43 : $fbk72.hashCode());
        final Object $fbk73 = this.getFbk73();
        result = result * PRIME + ($fbk73 == null ? 43 : $fbk73.hashCode());
        final Object $fbk74 = this.getFbk74();
        result = result * PRIME + ($fbk74 == null ? 43 : $fbk74.hashCode());
        final Object $fbk75 = this.getFbk75();
        result = result * PRIME + ($fbk75 == null ? 43 : $fbk75.hashCode());
        final Object $fbk76 = this.getFbk76();
        result = result * PRIME + ($fbk76 == null ? 43 : $fbk76.hashCode());
        final Object $fbk77 = this.getFbk77();
        result = result * PRIME + ($fbk77 == null ? 43 : $fbk77.hashCode());
        final Object $fbk78 = this.getFbk78();
        result = result * PRIME + ($fbk78 == null ? 43 : $fbk78.hashCode());
        final Object $fbk79 = this.getFbk79();
        result = result * PRIME + ($fbk79 == null ? 43 : $fbk79.hashCode());
        final Object $fbk80 = this.getFbk80();
        result = result * PRIME + ($fbk80 == null ? 43 : $fbk80.hashCode());
        final Object $fbk81 = this.getFbk81();
        result = result * PRIME + ($fbk81 == null ? 43 : $fbk81.hashCode());
        final Object $fbk82 = this.getFbk82();
        result = result * PRIME + ($fbk82 == null ? 43 : $fbk82.hashCode());
        final Object $fbk83 = this.getFbk83();
        result = result * PRIME + ($fbk83 == null ? 43 : $fbk83.hashCode());
        final Object $fbk84 = this.getFbk84();
        result = result * PRIME + ($fbk84 == null ? 43 : $fbk84.hashCode());
        final Object $fbk85 = this.getFbk85();
        result = result * PRIME + ($fbk85 == null ? 43 : $fbk85.hashCode());
        final Object $fbk86 = this.getFbk86();
        result = result * PRIME + ($fbk86 == null ? 43 : $fbk86.hashCode());
        final Object $fbk87 = this.getFbk87();
        result = result * PRIME + ($fbk87 == null ? 43 : $fbk87.hashCode());
        final Object $fbk88 = this.getFbk88();
        result = result * PRIME + ($fbk88 == null ? 43 : $fbk88.hashCode());
        final Object $fbk89 = this.getFbk89();
        result = result * PRIME + ($fbk89 == null ? 43 : $fbk89.hashCode());
        final Object $fbk90 = this.getFbk90();
        result = result * PRIME + ($fbk90 == null ? 43 : $fbk90.hashCode());
        final Object $fbk91 = this.getFbk91();
        result = result * PRIME + ($fbk91 == null ? 43 : $fbk91.hashCode());
        final Object $fbk92 = this.getFbk92();
        result = result * PRIME + ($fbk92 == null ? 43 : $fbk92.hashCode());
        final Object $fbk93 = this.getFbk93();
        result = result * PRIME + ($fbk93 == null ? 43 : $fbk93.hashCode());
        final Object $fbk94 = this.getFbk94();
        result = result * PRIME + ($fbk94 == null ? 43 : $fbk94.hashCode());
        final Object $fbk95 = this.getFbk95();
        result = result * PRIME + ($fbk95 == null ? 43 : $fbk95.hashCode());
        final Object $fbk96 = this.getFbk96();
        result = result * PRIME + ($fbk96 == null ? 43 : $fbk96.hashCode());
        final Object $fbk97 = this.getFbk97();
        result = result * PRIME + ($fbk97 == null ? 43 : $fbk97.hashCode());
        final Object $fbk98 = this.getFbk98();
        result = result * PRIME + ($fbk98 == null ? 43 : $fbk98.hashCode());
        final Object $fbk99 = this.getFbk99();
        result = result * PRIME + ($fbk99 == null ? 43 : $fbk99.hashCode());
        final Object $fbk100 = this.getFbk100();
        result = result * PRIME + ($fbk100 == null ? 43 : $fbk100.hashCode());
        final Object $fbk101 = this.getFbk101();
        result = result * PRIME + ($fbk101 == null ? 43 : $fbk101.hashCode());
        final Object $fbk102 = this.getFbk102();
        result = result * PRIME + ($fbk102 == null ? 43 : $fbk102.hashCode());
        final Object $fbk103 = this.getFbk103();
        result = result * PRIME + ($fbk103 == null ? 43 : $fbk103.hashCode());
        final Object $fbk104 = this.getFbk104();
        result = result * PRIME + ($fbk104 == null ? 43 : $fbk104.hashCode());
        final Object $fbk105 = this.getFbk105();
        result = result * PRIME + ($fbk105 == null ? 43 : $fbk105.hashCode());
        final Object $fbk106 = this.getFbk106();
        result = result * PRIME + ($fbk106 == null ? 43 : $fbk106.hashCode());
        final Object $fbk107 = this.getFbk107();
        result = result * PRIME + ($fbk107 == null ? 43 : $fbk107.hashCode());
        // sapExist sits between fbk107 and fbk170. fbk numbers that do not appear anywhere in this
        // method contribute nothing, so a field added under such a name needs its own line here to
        // take part.
        final Object $sapExist = this.getSapExist();
        result = result * PRIME + ($sapExist == null ? 43 : $sapExist.hashCode());
        final Object $fbk170 = this.getFbk170();
        result = result * PRIME + ($fbk170 == null ? 43 : $fbk170.hashCode());
        final Object $fbk171 = this.getFbk171();
        result = result * PRIME + ($fbk171 == null ? 43 : $fbk171.hashCode());
        final Object $fbk172 = this.getFbk172();
        result = result * PRIME + ($fbk172 == null ? 43 : $fbk172.hashCode());
        final Object $fbk173 = this.getFbk173();
        result = result * PRIME + ($fbk173 == null ? 43 : $fbk173.hashCode());
        final Object $fbk174 = this.getFbk174();
        result = result * PRIME + ($fbk174 == null ? 43 : $fbk174.hashCode());
        final Object $fbk175 = this.getFbk175();
        result = result * PRIME + ($fbk175 == null ? 43 : $fbk175.hashCode());
        final Object $fbk176 = this.getFbk176();
        result = result * PRIME + ($fbk176 == null ? 43 : $fbk176.hashCode());
        final Object $fbk177 = this.getFbk177();
        result = result * PRIME + ($fbk177 == null ? 43 : $fbk177.hashCode());
        final Object $fbk178 = this.getFbk178();
        result = result * PRIME + ($fbk178 == null ? 43 : $fbk178.hashCode());
        final Object $fbk179 = this.getFbk179();
        result = result * PRIME + ($fbk179 == null ? 43 : $fbk179.hashCode());
        final Object $fbk180 = this.getFbk180();
        result = result * PRIME + ($fbk180 == null ? 43 : $fbk180.hashCode());
        final Object $fbk181 = this.getFbk181();
        result = result * PRIME + ($fbk181 == null ? 43 : $fbk181.hashCode());
        final Object $fbk182 = this.getFbk182();
        result = result * PRIME + ($fbk182 == null ? 43 : $fbk182.hashCode());
        final Object $fbk183 = this.getFbk183();
        result = result * PRIME + ($fbk183 == null ? 43 : $fbk183.hashCode());
        final Object $fbk184 = this.getFbk184();
        result = result * PRIME + ($fbk184 == null ? 43 : $fbk184.hashCode());
        final Object $fbk185 = this.getFbk185();
        result = result * PRIME + ($fbk185 == null ? 43 : $fbk185.hashCode());
        final Object $fbk186 = this.getFbk186();
        result = result * PRIME + ($fbk186 == null ? 43 : $fbk186.hashCode());
        final Object $fbk187 = this.getFbk187();
        result = result * PRIME + ($fbk187 == null ? 43 : $fbk187.hashCode());
        final Object $fbk189 = this.getFbk189();
        result = result * PRIME + ($fbk189 == null ? 43 : $fbk189.hashCode());
        final Object $fbk190 = this.getFbk190();
        result = result * PRIME + ($fbk190 == null ? 43 : $fbk190.hashCode());
        final Object $fbk191 = this.getFbk191();
        result = result * PRIME + ($fbk191 == null ? 43 : $fbk191.hashCode());
        final Object $fbk192 = this.getFbk192();
        result = result * PRIME + ($fbk192 == null ? 43 : $fbk192.hashCode());
        final Object $fbk194 = this.getFbk194();
        result = result * PRIME + ($fbk194 == null ? 43 : $fbk194.hashCode());
        final Object $fbk195 = this.getFbk195();
        result = result * PRIME + ($fbk195 == null ? 43 : $fbk195.hashCode());
        final Object $fbk197 = this.getFbk197();
        result = result * PRIME + ($fbk197 == null ? 43 : $fbk197.hashCode());
        // Supplier, contact and phone values take part as ordinary strings. Differences in case or
        // surrounding whitespace change the hash, and no normalisation is applied here before
        // hashing.
        final Object $productRequestNumber = this.getProductRequestNumber();
        result = result * PRIME + ($productRequestNumber == null ? 43 : $productRequestNumber.hashCode());
        final Object $supplierName = this.getSupplierName();
        result = result * PRIME + ($supplierName == null ? 43 : $supplierName.hashCode());
        final Object $toElsAccount = this.getToElsAccount();
        result = result * PRIME + ($toElsAccount == null ? 43 : $toElsAccount.hashCode());
        final Object $contracts = this.getContracts();
        result = result * PRIME + ($contracts == null ? 43 : $contracts.hashCode());
        final Object $contractPhone = this.getContractPhone();
        result = result * PRIME + ($contractPhone == null ? 43 : $contractPhone.hashCode());
        final Object $qtPhone = this.getQtPhone();
        result = result * PRIME + ($qtPhone == null ? 43 : $qtPhone.hashCode());
        final Object $customerPhone = this.getCustomerPhone();
        result = result * PRIME + ($customerPhone == null ? 43 : $customerPhone.hashCode());
        final Object $supplyObject = this.getSupplyObject();
        result = result * PRIME + ($supplyObject == null ? 43 : $supplyObject.hashCode());
        final Object $productAttribute = this.getProductAttribute();
        result = result * PRIME + ($productAttribute == null ? 43 : $productAttribute.hashCode());
        final Object $fbk200 = this.getFbk200();
        result = result * PRIME + ($fbk200 == null ? 43 : $fbk200.hashCode());
        final Object $fbk201 = this.getFbk201();
        result = result * PRIME + ($fbk201 == null ? 43 : $fbk201.hashCode());
        final Object $fbk202 = this.getFbk202();
        result = result * PRIME + ($fbk202 == null ? 43 : $fbk202.hashCode());
        final Object $fbk203 = this.getFbk203();
        result = result * PRIME + ($fbk203 == null ? 43 : $fbk203.hashCode());
        final Object $fbk204 = this.getFbk204();
        result = result * PRIME + ($fbk204 == null ? 43 : $fbk204.hashCode());
        final Object $fbk205 = this.getFbk205();
        result = result * PRIME + ($fbk205 == null ? 43 : $fbk205.hashCode());
        final Object $fbk206 = this.getFbk206();
        result = result * PRIME + ($fbk206 == null ? 43 : $fbk206.hashCode());
        final Object $fbk207 = this.getFbk207();
        result = result * PRIME + ($fbk207 == null ? 43 : $fbk207.hashCode());
        final Object $fbk208 = this.getFbk208();
        result = result * PRIME + ($fbk208 == null ? 43 : $fbk208.hashCode());
        final Object $fbk209 = this.getFbk209();
        result = result * PRIME + ($fbk209 == null ? 43 : $fbk209.hashCode());
        final Object $fbk210 = this.getFbk210();
        result = result * PRIME + ($fbk210 == null ? 43 : $fbk210.hashCode());
        final Object $fbk211 = this.getFbk211();
        result = result * PRIME + ($fbk211 == null ? 43 : $fbk211.hashCode());
        final Object $fbk212 = this.getFbk212();
        result = result * PRIME + ($fbk212 == null ? 43 : $fbk212.hashCode());
        final Object $fbk213 = this.getFbk213();
        result = result * PRIME + ($fbk213 == null ? 43 : $fbk213.hashCode());
        final Object $fbk214 = this.getFbk214();
        result = result * PRIME + ($fbk214 == null ? 43 : $fbk214.hashCode());
        final Object $fbk215 = this.getFbk215();
        result = result * PRIME + ($fbk215 == null ? 43 : $fbk215.hashCode());
        final Object $fbk216 = this.getFbk216();
        result = result * PRIME + ($fbk216 == null ? 43 : $fbk216.hashCode());
        final Object $fbk217 = this.getFbk217();
        result = result * PRIME + ($fbk217 == null ? 43 : $fbk217.hashCode());
        final Object $fbk218 = this.getFbk218();
        result = result * PRIME + ($fbk218 == null ? 43 : $fbk218.hashCode());
        final Object $fbk219 = this.getFbk219();
        result = result * PRIME + ($fbk219 == null ? 43 : $fbk219.hashCode());
        final Object $fbk220 = this.getFbk220();
        result = result * PRIME + ($fbk220 == null ? 43 : $fbk220.hashCode());
        final Object $fbk221 = this.getFbk221();
        result = result * PRIME + ($fbk221 == null ? 43 : $fbk221.hashCode());
        final Object $fbk222 = this.getFbk222();
        result = result * PRIME + ($fbk222 == null ? 43 : $fbk222.hashCode());
        final Object $fbk223 = this.getFbk223();
        result = result * PRIME + ($fbk223 == null ? 43 : $fbk223.hashCode());
        final Object $fbk224 = this.getFbk224();
        result = result * PRIME + ($fbk224 == null ? 43 : $fbk224.hashCode());
        final Object $fbk225 = this.getFbk225();
        result = result * PRIME + ($fbk225 == null ? 43 : $fbk225.hashCode());
        final Object $fbk226 = this.getFbk226();
        result = result * PRIME + ($fbk226 == null ? 43 : $fbk226.hashCode());
        final Object $fbk227 = this.getFbk227();
        result = result * PRIME + ($fbk227 == null ? 43 : $fbk227.hashCode());
        final Object $fbk228 = this.getFbk228();
        result = result * PRIME + ($fbk228 == null ? 43 : $fbk228.hashCode());
        final Object $fbk229 = this.getFbk229();
        result = result * PRIME + ($fbk229 == null ? 43 : $fbk229.hashCode());
        final Object $fbk230 = this.getFbk230();
        result = result * PRIME + ($fbk230 == null ? 43 : $fbk230.hashCode());
        final Object $fbk231 = this.getFbk231();
        result = result * PRIME + ($fbk231 == null ? 43 : $fbk231.hashCode());
        final Object $fbk232 = this.getFbk232();
        result = result * PRIME + ($fbk232 == null ? 43 : $fbk232.hashCode());
        final Object $fbk233 = this.getFbk233();
        // This is the last value mixed in. A new field appended after it changes every existing
        // result in the same way as a field inserted earlier would. Both kinds of change are safe
        // only if no stored or compared hash outlives the change.
        result = result * PRIME + ($fbk233 == null ? 43 : $fbk233.hashCode());
        // Multiplication and addition here wrap silently on int overflow, as Java defines. Large
        // negative results are normal and are not an error. Callers must not treat the sign or
        // size of the value as meaningful. A given field state always yields the same number
        // within one run, but only as long as the order of the lines, the multiplier and the null
        // placeholder stay as they are.
        return result;
    }
}
